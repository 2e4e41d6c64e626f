/*
 * Fills each row of the sex popup with one SexBean's getSex text in tv_sex. The constructor keeps
 * the given context and its own reference to the given list. convert reads the row's text from
 * that list by position, not from its item argument.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.SexBean;

import java.util.List;

/**
 * 注册页选择性别的弹窗列表，显示性别的中文
 */
public class SexApt extends CommonAdapter<SexBean> {
    private final List<SexBean> mList;
    private Context context;

    public SexApt(Context context, List<SexBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
        this.context = context;
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, SexBean item, int position) {
        TextView tv = holder.getView(R.id.tv_sex);
        // position indexes mList directly, so a position at or past mList.size() throws
        // IndexOutOfBoundsException.
        tv.setText(mList.get(position).getSex());
    }
}

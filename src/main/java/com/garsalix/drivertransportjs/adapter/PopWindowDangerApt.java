/*
 * Fills each row of a popup list with one DangerBean's level name, shown in the row's tv_company
 * text view. The adapter keeps no list or state of its own; each row's text comes from the item
 * handed to convert.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.DangerBean;

import java.util.List;

/**
 * 行车情况快捷输入：每行一条常用记录
 */
public class PopWindowDangerApt extends CommonAdapter<DangerBean> {

    public PopWindowDangerApt(Context context, List<DangerBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
    }

    @Override
    public void convert(ViewHolder holder, DangerBean item, int position) {
        TextView tv = holder.getView(R.id.tv_company);
        tv.setText(item.getLoopholeLevelname());
    }
}

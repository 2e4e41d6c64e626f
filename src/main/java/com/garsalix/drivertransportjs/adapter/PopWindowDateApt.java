/*
 * Fills each row of the month popup with one RowsBean's setYm text in tv_dateitem. The constructor
 * keeps its own reference to the list it is given. convert reads the month from that reference by
 * row position, not from its item argument.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.CheckDateBean;

import java.util.List;

/**
 * 课程超市选择记录学时的月份
 */
public class PopWindowDateApt extends CommonAdapter<CheckDateBean.RowsBean> {
    private final List<CheckDateBean.RowsBean> mList;

    public PopWindowDateApt(Context context, List<CheckDateBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, CheckDateBean.RowsBean item, int position) {
        TextView tv = holder.getView(R.id.tv_dateitem);
        // position indexes mList directly, so a position at or past mList.size() throws
        // IndexOutOfBoundsException.
        tv.setText(mList.get(position).getSetYm());
    }
}

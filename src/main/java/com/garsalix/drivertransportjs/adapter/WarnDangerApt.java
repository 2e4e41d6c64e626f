/*
 * Fills each warning row with two texts from one WarningDangerBean.RowsBean: the hazard item in
 * tv_warn and the getLiNo value in tv_warn1. The adapter keeps no list or state of its own.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.WarningDangerBean;

import java.util.List;

/**
 * 隐患报警/预警项：隐患项和数量
 */
public class WarnDangerApt extends CommonAdapter<WarningDangerBean.RowsBean> {

    public WarnDangerApt(Context context, List<WarningDangerBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
    }

    @Override
    public void convert(ViewHolder holder, WarningDangerBean.RowsBean item, int position) {
        TextView tv_warn = holder.getView(R.id.tv_warn);
        TextView tv_warn1 = holder.getView(R.id.tv_warn1);
        tv_warn.setText(item.getLoopholeItem());
        // Appending "" turns the value into text. If an int were passed straight in, setText(int)
        // would look it up as a string resource id instead of showing the number.
        tv_warn1.setText(item.getLiNo() + "");
    }
}

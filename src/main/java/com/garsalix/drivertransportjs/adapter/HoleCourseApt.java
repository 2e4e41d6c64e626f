/*
 * Fills each row of the hazard record list from one HoleCourseBean row: the examined item, the
 * hazard description, the submit time and whether the hazard was rectified.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.HoleCourseBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 隐患记录列表：检查项、隐患描述、提交时间和整改状态
 */
public class HoleCourseApt extends CommonAdapter<HoleCourseBean.RowsBean> {

    public HoleCourseApt(Context context, List<HoleCourseBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
    }

    @Override
    public void convert(ViewHolder holder, HoleCourseBean.RowsBean item, int position) {
        TextView tv_item = holder.getView(R.id.tv_holecourse);
        TextView tv_desc = holder.getView(R.id.tv_holecourse1);
        TextView tv_time = holder.getView(R.id.tv_holecourse2);
        TextView tv_state = holder.getView(R.id.tv_holecourse3);
        tv_item.setText(item.getExamItem());
        tv_desc.setText(item.getLoopholeDesc());
        // A submit time of 0 or less leaves the field blank; a positive value is read as epoch
        // milliseconds and shown to the minute in the device's default time zone.
        tv_time.setText(item.getLSubmitDate() > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getLSubmitDate())) : "");
        // Only a mark of exactly 1 counts as rectified; 0, 2 or any other value shows as not
        // rectified.
        tv_state.setText(item.getLastRMark() == 1 ? "已整改" : "未整改");
    }
}

/*
 * Fills each row of the training-plan popup with one RowsBean's plan name in tv_dateitem. The
 * constructor keeps its own reference to the list it is given. convert looks the plan up in that
 * reference by row position and ignores its item argument, so the row text follows whatever that
 * list holds at that index.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningBusinessBean;

import java.util.List;

/**
 * 课程超市选择未完成的企业培训计划
 */
public class PopWindowPlanApt extends CommonAdapter<SpecifiedLearningBusinessBean.RowsBean> {
    private final List<SpecifiedLearningBusinessBean.RowsBean> mList;

    public PopWindowPlanApt(Context context, List<SpecifiedLearningBusinessBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, SpecifiedLearningBusinessBean.RowsBean item, int position) {
        TextView tv = holder.getView(R.id.tv_dateitem);
        // position indexes mList directly, so a position at or past mList.size() throws
        // IndexOutOfBoundsException.
        tv.setText(mList.get(position).getPlanName());
    }
}

/*
 * Fills each row of the rectification review list from one CheckUserIdBean row: the reviewer's
 * name, the review result and the review time.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.CheckUserIdBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 整改审核记录：审核人、审核结果和审核时间
 */
public class HoleReforRecondApt extends CommonAdapter<CheckUserIdBean.RowsBean> {

    public HoleReforRecondApt(Context context, List<CheckUserIdBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
    }

    @Override
    public void convert(ViewHolder holder, CheckUserIdBean.RowsBean item, int position) {
        TextView tv_name = holder.getView(R.id.tv_recond);
        TextView tv_mark = holder.getView(R.id.tv_recond1);
        TextView tv_time = holder.getView(R.id.tv_recond2);
        tv_name.setText(item.getCheckUserName());
        // A mark of 1 shows as passed and 2 as failed; any other value, such as 0, falls through
        // to pending review.
        if (item.getCheckMark() == 1) {
            tv_mark.setText("合格");
        } else if (item.getCheckMark() == 2) {
            tv_mark.setText("不合格");
        } else {
            tv_mark.setText("待审核");
        }
        // A check date of 0 or less leaves the time blank; a positive value is read as epoch
        // milliseconds and formatted to the minute.
        tv_time.setText(item.getCheckDate() > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getCheckDate())) : "");
    }
}

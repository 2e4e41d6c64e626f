/*
 * Binds rows of the points record list, a ListBaseAdapter whose rows are inflated from
 * integral_record_item; each row shows the point description, the creation time and the signed
 * change in points.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.IntegralRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 积分记录列表：说明、时间和变动的积分，获取的积分前加"+"
 */
public class IntegralRecrodApt extends ListBaseAdapter<IntegralRecordBean.RowsBean> {

    public IntegralRecrodApt(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.integral_record_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The row comes from the list held by ListBaseAdapter, filled through setDataList or
        // addAll.
        IntegralRecordBean.RowsBean bean = getDataList().get(position);
        TextView tv_integral = holder.getView(R.id.tv_integral);
        TextView tv_integral1 = holder.getView(R.id.tv_integral1);
        TextView tv_integral2 = holder.getView(R.id.tv_integral2);
        // A null description shows as blank rather than as the text null.
        tv_integral.setText(bean.getPointDesc() == null ? "" : bean.getPointDesc());
        if (bean.getCreationDate() > 0) {
            tv_integral1.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(bean.getCreationDate())));
        } else {
            tv_integral1.setText("");
        }
        int pointNo = bean.getPointNo();
        // Positive changes get a plus sign and others keep their own sign: 5 shows as +5, 0 as 0
        // and -3 as -3.
        tv_integral2.setText(pointNo > 0 ? "+" + pointNo : String.valueOf(pointNo));
    }
}

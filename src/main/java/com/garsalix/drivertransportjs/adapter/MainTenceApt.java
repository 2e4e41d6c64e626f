/*
 * Fills each row of the vehicle maintenance list from one MainTenanceBean row, putting a fixed
 * Chinese label before each value: repair date, total mileage, repair organisation and certificate
 * number.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.MainTenanceBean;

import java.util.List;

/**
 * 车辆维修记录：维修日期、总里程、维修单位、合格证编码
 */
public class MainTenceApt extends CommonAdapter<MainTenanceBean.RowsBean> {

    public MainTenceApt(Context context, List<MainTenanceBean.RowsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Each value is concatenated exactly as its getter returns it, with no formatting of the date
     * or the mileage.
     */
    @Override
    public void convert(ViewHolder holder, MainTenanceBean.RowsBean item, int position) {
        ((TextView) holder.getView(R.id.tv_main_date)).setText("维修日期：" + item.getRepairDate());
        ((TextView) holder.getView(R.id.tv_main_mile)).setText("总里程：" + item.getTotalMile());
        ((TextView) holder.getView(R.id.tv_main_org)).setText("维修单位：" + item.getROrgName());
        ((TextView) holder.getView(R.id.tv_main_qual)).setText("合格证编码：" + item.getQualNo());
    }
}

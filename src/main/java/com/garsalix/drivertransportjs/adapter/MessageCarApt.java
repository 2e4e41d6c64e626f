/*
 * Shows the vehicle list, each row holding only the plate number of one CarBean row in
 * tv_car_message.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.CarBean;

import java.util.List;

/**
 * 车辆列表：每行一个车牌号
 */
public class MessageCarApt extends CommonAdapter<CarBean.RowsBean> {

    public MessageCarApt(Context context, List<CarBean.RowsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * A null plate number leaves the TextView empty, since TextView shows null text as empty.
     */
    @Override
    public void convert(ViewHolder holder, CarBean.RowsBean item, int position) {
        ((TextView) holder.getView(R.id.tv_car_message)).setText(item.getPlateNo());
    }
}

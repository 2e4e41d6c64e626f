/*
 * Fills each row of the vehicle popup with the plate number of one CarBean.RowsBean, in
 * tv_company. The constructor keeps its own reference to the given list. convert reads the plate
 * from that reference by row position rather than from its item argument.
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
 * Plate numbers in the vehicle chooser popup, one a row.
 */
public class PopWindowcarApt extends CommonAdapter<CarBean.RowsBean> {
    private final List<CarBean.RowsBean> mList;

    public PopWindowcarApt(Context context, List<CarBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, CarBean.RowsBean item, int position) {
        TextView tv = holder.getView(R.id.tv_company);
        // position indexes mList directly, so a position at or past mList.size() throws
        // IndexOutOfBoundsException.
        tv.setText(mList.get(position).getPlateNo());
    }
}

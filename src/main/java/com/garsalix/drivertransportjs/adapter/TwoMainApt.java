/*
 * Fills one second-level maintenance record per row, with five text views. Each view gets a fixed
 * Chinese label followed by a field of TwoMainCarBean.RowsBean. The adapter keeps no list or state
 * of its own; all values come from the item given to convert.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.TwoMainCarBean;

import java.util.List;

/**
 * 二级维护记录：维护日期、下次维护日期、总里程、维护单位、合格证编码
 */
public class TwoMainApt extends CommonAdapter<TwoMainCarBean.RowsBean> {

    public TwoMainApt(Context context, List<TwoMainCarBean.RowsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * String concatenation turns a null object field into the text "null" after its label, and a
     * numeric field into its decimal digits.
     */
    @Override
    public void convert(ViewHolder holder, TwoMainCarBean.RowsBean item, int position) {
        ((TextView) holder.getView(R.id.tv_twomain_date)).setText("维护日期：" + item.getMaintDate());
        ((TextView) holder.getView(R.id.tv_twomain_next)).setText("下次维护日期：" + item.getNextMaintDate());
        ((TextView) holder.getView(R.id.tv_twomain_mile)).setText("总里程：" + item.getTotalMile());
        ((TextView) holder.getView(R.id.tv_twomain_org)).setText("维护单位：" + item.getMOrgName());
        ((TextView) holder.getView(R.id.tv_twomain_qual)).setText("合格证编码：" + item.getQualNo());
    }
}

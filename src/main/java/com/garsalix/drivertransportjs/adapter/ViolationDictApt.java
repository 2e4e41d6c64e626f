/*
 * Fills each row of the document-kind picker with one ViolationDictBean.RowsBean's getDname text,
 * in tv_violationdict. The constructor keeps its own reference to the list it is given. convert
 * reads the row's kind from that reference by position instead of from its item argument.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.ViolationDictBean;

import java.util.List;

/**
 * Lists the kinds of rules documents by getDname(), for the kind picker of ViolationSystemActivity.
 */
public class ViolationDictApt extends CommonAdapter<ViolationDictBean.RowsBean> {
    private final List<ViolationDictBean.RowsBean> mList;

    public ViolationDictApt(Context context, List<ViolationDictBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, ViolationDictBean.RowsBean item, int position) {
        TextView tv = holder.getView(R.id.tv_violationdict);
        // position indexes mList directly, so a position at or past mList.size() throws
        // IndexOutOfBoundsException.
        tv.setText(mList.get(position).getDname());
    }
}

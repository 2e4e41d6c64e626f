/*
 * Shows each company entry's dname in the tv_company text view of the supplied item layout; it
 * sets no listeners and styles no selection.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.CompanyDictBean;

import java.util.List;

public class ChoiceCompayApt extends CommonAdapter<CompanyDictBean.RowsBean> {
    private final List<CompanyDictBean.RowsBean> mList;
    private Context context;
    private int index = -1;

    public ChoiceCompayApt(Context context, List<CompanyDictBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
        this.context = context;
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, CompanyDictBean.RowsBean item, int position) {
        TextView tv = holder.getView(R.id.tv_company);
        // The name is read by position from mList, the list given to the constructor, rather than
        // from item.
        tv.setText(mList.get(position).getDname());
    }
}

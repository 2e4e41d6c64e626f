/*
 * Shows one found organisation per row: each SeachHoleCompanyBean.RowsBean's org name is set into
 * the row's tv_company text view. The adapter keeps no list or state of its own. Rows take their
 * text from the item argument, so whatever list the superclass holds decides what is shown.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.SeachHoleCompanyBean;

import java.util.List;

/**
 * 检索到的单位名称
 */
public class SearchCompanyApt extends CommonAdapter<SeachHoleCompanyBean.RowsBean> {

    public SearchCompanyApt(Context context, List<SeachHoleCompanyBean.RowsBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
    }

    @Override
    public void convert(ViewHolder holder, SeachHoleCompanyBean.RowsBean item, int position) {
        TextView tv = holder.getView(R.id.tv_company);
        tv.setText(item.getOrgName());
    }
}

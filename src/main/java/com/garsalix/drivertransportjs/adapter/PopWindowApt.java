/*
 * Lists the logged-in user's organisations in a popup, showing each organisation's name in
 * tv_company.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.LoginUserBean;

import java.util.List;

/**
 * The user's organisations in the company chooser popup, one name a row.
 */
public class PopWindowApt extends CommonAdapter<LoginUserBean.DataBean.CurUserOrgBean> {
    /**
     * Kept alongside the base adapter's copy of the list so that convert can read the row at a
     * given position.
     */
    private final List<LoginUserBean.DataBean.CurUserOrgBean> mList;

    public PopWindowApt(Context context, List<LoginUserBean.DataBean.CurUserOrgBean> list, int itemLayoutRes) {
        super(context, list, itemLayoutRes);
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, LoginUserBean.DataBean.CurUserOrgBean item, int position) {
        TextView tv = holder.getView(R.id.tv_company);
        // The name is read from mList at position; the item passed in by the base adapter is not
        // used.
        tv.setText(mList.get(position).getOrgName());
    }
}

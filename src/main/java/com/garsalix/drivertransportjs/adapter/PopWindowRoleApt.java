/*
 * Shows one RoleNameBean name per row, in the row's tv_company text view. The adapter keeps no
 * list or state of its own; convert takes the text from the item it is given for the row.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.RoleNameBean;

import java.util.List;

/**
 * The user's roles in the home screen's role popup, one name a row.
 */
public class PopWindowRoleApt extends CommonAdapter<RoleNameBean> {

    public PopWindowRoleApt(Context context, List<RoleNameBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, RoleNameBean item, int position) {
        TextView tv = holder.getView(R.id.tv_company);
        tv.setText(item.getName());
    }
}

/*
 * Binds each cell of a module grid from one AppModule row. The module name is shown as text, and
 * the icon is loaded by Picasso from the row's icon URL with the nophoto image as placeholder.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.AppModule;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The home screen's checks grid (modules of type 2): each cell shows the module's icon and name.
 */
public class MaintSecondAdapter extends CommonAdapter<AppModule.RowsBean> {

    public MaintSecondAdapter(Context context, List<AppModule.RowsBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, AppModule.RowsBean item, int position) {
        ImageView img_main = holder.getView(R.id.img_main);
        TextView tv_main = holder.getView(R.id.tv_main);
        tv_main.setText(item.getModuleName());
        if (item.getIconUrl() != null) {
            Picasso.with(mContext).load(Uri.parse(item.getIconUrl())).placeholder(R.mipmap.nophoto).into(img_main);
        } else {
            // Cancelling first matters for a reused cell: a load still pending for an earlier row
            // could otherwise finish later and replace the nophoto image with another module's
            // icon.
            Picasso.with(mContext).cancelRequest(img_main);
            img_main.setImageResource(R.mipmap.nophoto);
        }
    }
}

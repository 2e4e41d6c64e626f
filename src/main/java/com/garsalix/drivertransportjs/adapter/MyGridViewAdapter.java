/*
 * Shows the photos taken during a study session in a grid, each two_gridview_item cell loading one
 * photo URL with Picasso and showing no_data as the placeholder.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.LearnRecordBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 学习记录中学习时拍的照片
 */
public class MyGridViewAdapter extends CommonAdapter<LearnRecordBean.RowsBean.PhotoListBean> {
    /**
     * The same list that is handed to the base adapter; convert reads each photo from it by
     * position instead of using item.
     */
    private final List<LearnRecordBean.RowsBean.PhotoListBean> mList;
    private Context context;

    public MyGridViewAdapter(Context context, List<LearnRecordBean.RowsBean.PhotoListBean> list) {
        super(context, list, R.layout.two_gridview_item);
        this.context = context;
        this.mList = list;
    }

    @Override
    public void convert(ViewHolder holder, LearnRecordBean.RowsBean.PhotoListBean item, int position) {
        ImageView img = holder.getView(R.id.img_twomainitem);
        // A null photo URL makes Uri.parse throw, so every row needs a URL.
        Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data).into(img);
    }
}

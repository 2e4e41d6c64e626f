/*
 * Binds the rows of the more-news list, a ListBaseAdapter that inflates more_item. Each row shows
 * the title and the creation time formatted by Utils.getTimeFormatText. It also shows a thumbnail
 * loaded by Picasso and a top marker for pinned items.
 */
package com.garsalix.drivertransportjs.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.CourseBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.Date;

/**
 * 更多新闻列表：标题、发布时间、缩略图，置顶的新闻显示置顶标记
 */
public class MoreRecycleradatper extends ListBaseAdapter<CourseBean.RowsBean> {
    /**
     * Kept for Picasso.with, because the base class keeps only the inflater built from the
     * context.
     */
    private Context context;

    public MoreRecycleradatper(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CourseBean.RowsBean bean = getDataList().get(position);
        ImageView img_more = holder.getView(R.id.img_more);
        TextView tv_more2 = holder.getView(R.id.tv_more2);
        TextView tv_more1 = holder.getView(R.id.tv_more1);
        ImageView img_more3 = holder.getView(R.id.img_more3);
        tv_more2.setText(bean.getNewsTitle());
        // The creation value is read as epoch milliseconds and wrapped in a Date before it is
        // formatted.
        tv_more1.setText(Utils.getTimeFormatText(new Date(bean.getCreationDate())));
        String url = bean.getTopPicUrl();
        if (url == null) {
            img_more.setImageResource(R.mipmap.nodataphoto);
        } else {
            // A URL containing aliyuncs.com is loaded as given, while any other URL is passed
            // through AppInterfaceConfig.getRequestUrl first; no_data shows until the load ends.
            Picasso.with(context).load(url.contains("aliyuncs.com") ? url : AppInterfaceConfig.getRequestUrl(url))
                    .placeholder(R.mipmap.no_data).into(img_more);
        }
        // Only a top mark of 1 shows the marker; INVISIBLE rather than GONE keeps the marker's
        // space, so pinned and unpinned rows share the same layout.
        img_more3.setVisibility(bean.getTopMark() == 1 ? View.VISIBLE : View.INVISIBLE);
    }
}

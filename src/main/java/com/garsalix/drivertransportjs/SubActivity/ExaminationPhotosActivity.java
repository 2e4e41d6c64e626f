/*
 * Shows the photos for one exam record in a grid. requestData reads the int extra uqpSn, fetches
 * that record's photo list over HTTP and parses it with fastjson. When rows come back, it sets an
 * inner adapter on the grid, and the adapter loads each row's URL into an ImageView with Picasso.
 * The back button, bound by the companion binder, closes the screen through onClick.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.ExaminationPhotosBean;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * @function考试照片
 */
public class ExaminationPhotosActivity extends TwoBaseAty {
    @Bind(R.id.img_photo_back)
    ImageView img_photo_back;//返回
    @Bind(R.id.gv_photo)
    GridView gv_photo;//照片列表
    @Override
    public int getLayoutId() {
        return R.layout.activity_examination_photos;
    }

    @Override
    @OnClick({R.id.img_photo_back/*返回*/})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_photo_back://返回
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        //设置顶部的背景颜色
        StatusBarCompat.setStatusBarColor(ExaminationPhotosActivity.this, Color.parseColor("#1F80C4"));
    }

    @Override
    public void requestData() {
        // The record number is appended to the request path, so uqpSn 12 ends the path in /12. The
        // request is tagged with this activity so OkGo can find it by tag.
        OkGo.get("http://photos.example:8000/course/userQpPhoto/"+getIntent().getExtras().getInt("uqpSn"))//地址
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ExaminationPhotosBean examinationPhotosBean=JSON.parseObject(s,ExaminationPhotosBean.class);
                        final List<ExaminationPhotosBean.RowsBean> list = examinationPhotosBean.getRows();
                        // An empty row list leaves the grid without an adapter, so nothing is
                        // shown.
                        if (list.size()==0){
                            //暂无照片
                        }else{
                            ExaminationPhotosApt examinationPhotosApt=new ExaminationPhotosApt
                                    (ExaminationPhotosActivity.this,list,R.layout.gv_test_photo_item);
                            gv_photo.setAdapter(examinationPhotosApt);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * @function适配器（照片）
     */
    public class ExaminationPhotosApt extends CommonAdapter<ExaminationPhotosBean.RowsBean> {
        private Context mContext;
        /**
         * Keeps its own reference to the row list so convert can look up each URL by position.
         */
        private final List<ExaminationPhotosBean.RowsBean> mList;
        public ExaminationPhotosApt(Context context, List<ExaminationPhotosBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            mContext=context;
            mList = datas;
        }
        @Override
        public void convert(ViewHolder holder, ExaminationPhotosBean.RowsBean item, int position) {
            // mList is the list handed to the base constructor, so position indexes the same rows
            // the base adapter is iterating.
            String img_url=mList.get(position).getUrl();
            ImageView img_photo = holder.getView(R.id.img_parent);
            // Picasso shows the no_data image while loading, then puts the downloaded photo into
            // the cell's img_parent view.
            Picasso.with(mContext).load(Uri.parse(img_url)).placeholder(R.mipmap.no_data).into(img_photo);
        }
    }
}

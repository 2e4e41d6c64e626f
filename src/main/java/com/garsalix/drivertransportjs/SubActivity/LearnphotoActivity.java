/*
 * Shows the photos for one record, identified by the int extra sn, in a grid. requestData sends a
 * GET with sn appended to the endpoint path. A successful response is parsed into LearnphotoBean
 * and, when it has rows, wrapped in the inner LearnImgAdapter, which loads each row's image URL
 * into a grid cell with Picasso. A failed request shows the exception message in a dialog instead.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.LearnphotoBean;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.squareup.picasso.Picasso;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class LearnphotoActivity extends TwoBaseAty {
    @Bind(R.id.img_learnphotoback)
    ImageView img_learnphotoback;
    @Bind(R.id.learn_gv)
    GridView learn_gv;

    @OnClick({R.id.img_learnphotoback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_learnphotoback:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

    }

    @Override
    public void requestData() {

        Bundle extras = getIntent().getExtras();
        // Bundle.getInt returns 0 when the sn extra is absent, and that 0 is then sent in the
        // path.
        int sn = extras.getInt("sn");

        GetRequest request = (GetRequest) OkGo.get("http://service.example:8000/course/userVtcPhoto/findByUvtSn/" + sn)
                .tag(this);
        request.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {

                LearnphotoBean learnphotoBean = JSON.parseObject(s,LearnphotoBean.class);

                List<LearnphotoBean.RowsBean> itemGridList = learnphotoBean.getRows();
                // With null or empty rows the method returns before any adapter is set, so the
                // grid shows nothing new.
                if (itemGridList==null){
                    return;
                }
                if (itemGridList.size()==0){
                    return;
                }
                LearnImgAdapter learnImgAdapter = new LearnImgAdapter(LearnphotoActivity.this,itemGridList);
                learn_gv.setAdapter(learnImgAdapter);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The dialog shows the exception message under a fixed title, with a single button
                // that only dismisses it.
                String message = e.getMessage();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(LearnphotoActivity.this);
                builder.setMessage(message);

                builder.setTitle("提示:");

                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


                builder.create().show();

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_learnphoto;
    }

    /**
     * Adapter over the row list given at construction; positions double as item ids.
     */
    public class LearnImgAdapter extends BaseAdapter {

        private Context mContext;
        private List<LearnphotoBean.RowsBean> itemGridList;

        public LearnImgAdapter(Context mContext, List<LearnphotoBean.RowsBean> itemGridList) {
            this.mContext = mContext;
            this.itemGridList = itemGridList;
        }

        @Override
        public int getCount() {
            return itemGridList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemGridList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses a recycled cell when the grid offers one and inflates the item layout only
            // otherwise.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.learnphoto_gridview_item, null);
            }

            ImageView img_twomainitem = (ImageView)convertView.findViewById(R.id.img_twomainitem);

            String url = itemGridList.get(position).getUrl();//网络图片下载

            // Picasso shows the no_data image until the download finishes; because the image view
            // is looked up on every call, a reused cell is simply pointed at the new URL.
            Picasso.with(mContext).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(img_twomainitem);

            return convertView;
        }
    }
}

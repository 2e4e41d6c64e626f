/*
 * Shows the rows returned for one integer sn passed in the launching intent. initData colours the
 * status bar and reads sn, then requestData fetches the rows over HTTP for that sn. The response
 * is parsed into CheckUserIdBean rows and shown in lv_recond through HoleReforRecondApt, and the
 * back image closes the screen.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.HoleReforRecondApt;
import com.garsalix.drivertransportjs.bean.CheckUserIdBean;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class RectifyhiddenroadRecondActivity extends TwoBaseAty
{
    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;

    @Bind(R.id.lv_recond)
    ListView lv_recond;

    /**
     * Read from the intent extra "sn" in initData. requestData appends it to the URL, so if
     * requestData ran first the path would end in 0.
     */
    private int sn;

    @Override
    @OnClick(R.id.img_hiddenback)
    public void onClick(View view)
    {
        if(view.getId() == R.id.img_hiddenback){
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rectifyhiddenroad_recond;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        sn = getIntent().getExtras().getInt("sn");
    }

    /**
     * The GET is tagged with this activity so pending requests can be cancelled by that tag; the
     * body reaches onSuccess as a String.
     */
    @Override
    public void requestData() {
        ((GetRequest) OkGo.get("http://transport.example:8000/sys/userLReformCheck/findByUlrSn/" + sn).tag(this)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                CheckUserIdBean checkUserIdBean = JSON.parseObject(s, CheckUserIdBean.class);
                List<CheckUserIdBean.RowsBean> rows = checkUserIdBean.getRows();
                // With no rows the method returns before setting an adapter, so the list stays
                // empty and nothing is shown.
                if (rows.size() == 0) return;
                HoleReforRecondApt holeReforRecondApt = new HoleReforRecondApt(RectifyhiddenroadRecondActivity.this, rows, R.layout.hiddenrecond_item_layout);
                lv_recond.setAdapter(holeReforRecondApt);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Failures only reach the superclass handler, and the list is left as it was.
                super.onError(call, response, e);
            }
        });
    }
}

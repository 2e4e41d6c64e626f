/*
 * Lists the exams a user has taken in online education. requestData takes orgId from the launching
 * intent and asks Login for results with tag 2. onSuccess parses the response into HaveTestBean
 * rows and sets a new HaveTestAdapter on the list. Tapping a row copies that row's fields into a
 * bundle and opens HaveTestActivity.
 */
package com.garsalix.drivertransportjs.curriulum;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.HaveTestActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.HaveTestAdapter;
import com.garsalix.drivertransportjs.bean.HaveTestBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 在线教育已考试的记录界面
 */

public class OnlineEducationRecordActivity extends TwoBaseAty {

    @Bind(R.id.listview_online1)
    LinearListView listview_havetest;
    @Bind(R.id.img_online_back)
    ImageView img_online_back;

    /**
     * Set only after a tag-2 response; the item listener reads the tapped row from it.
     */
    private HaveTestAdapter messageHTApt;


    @Override
    public int getLayoutId() {
        return R.layout.activity_online_education_record;
    }

    @Override
    @OnClick({R.id.img_online_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_online_back:
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(OnlineEducationRecordActivity.this, Color.parseColor("#1F80C4"));
        listview_havetest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Returns early when Utils.isFastClicker() is true, so repeated taps do not open
                // several detail screens.
                if (Utils.isFastClicker()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("havesn", messageHTApt.getItem(position).getSn());
                bundle.putLong("havecreation", messageHTApt.getItem(position).getCreationDate());
                // Unlike the daily-training record screen, qpSn is taken from the tapped row
                // itself rather than from saved preferences.
                bundle.putInt("haveqpsn", messageHTApt.getItem(position).getQpSn());
                bundle.putString("haveqptName", messageHTApt.getItem(position).getQptName());
                bundle.putString("haveqpName", messageHTApt.getItem(position).getQpName());
                bundle.putInt("havetotalScore", messageHTApt.getItem(position).getTotalScore());
                bundle.putInt("havepassScore", messageHTApt.getItem(position).getPassScore());
                bundle.putInt("havescore", messageHTApt.getItem(position).getScore());
                bundle.putInt("havepassMark", messageHTApt.getItem(position).getPassMark());
                bundle.putLong("testEndDate", messageHTApt.getItem(position).getTestEndDate());
                bundle.putString("signPicUrl", messageHTApt.getItem(position).getSignPicUrl());
                startActivity(HaveTestActivity.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        // The launching intent must carry extras, or extras is null and reading orgId fails.
        Bundle extras = getIntent().getExtras();
        String orgId = extras.getString("orgId");
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Tag 2 must match the case in onSuccess. Unlike the daily-training record screen, no
        // loading dialog is shown for this request.
        new Login().getDaikaoAndHave(userId, orgId, 0, 1, 1, 10000, this, 2);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int tag) {
        switch (tag) {
            case 2:
                // Every parsed row is shown with no filtering, and no empty-state view is toggled
                // when the list is empty.
                HaveTestBean haveTestBean = JSON.parseObject(result, HaveTestBean.class);
                List<HaveTestBean.RowsBean> rows1 = haveTestBean.getRows();
                messageHTApt = new HaveTestAdapter(this, rows1, R.layout.havetest_item);
                listview_havetest.setAdapter(messageHTApt);
                break;
        }
        // The base class receives each response after the tag-specific handling.
        super.onSuccess(result, call, response, tag);
    }
}

/*
 * Shows the details of one discredit record chosen from a list and lets the user go on to request
 * its repair. initData reads the list type, the raw JSON result and a row position from the
 * launching intent, sets the title, then parseDishData decodes the JSON, picks the row at
 * position, fills the bound text views and keeps four of the row's values in fields. When
 * apply-repair is tapped, onClick writes those four values to the "SelfinspectionDishinfoActivity"
 * preferences, reads organisation and area ids from "StaticData" and starts the learning screen
 * with them. Views must already be bound when initData runs, because parseDishData writes to them.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.IllegalLearningActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.SelfinsDishInfoBean;
import com.githang.statusbar.StatusBarCompat;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 安全自检--失信行为详情页
 */
public class SelfinspectionDishinfoActivity extends TwoBaseAty {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ac_selfInsDishInfo_tv_scoreDate)
    TextView acSelfInsDishInfoTvScoreDate;
    @Bind(R.id.ac_selfInsDishInfo_tv_location)
    TextView acSelfInsDishInfoTvLocation;
    @Bind(R.id.ac_selfInsDishInfo_tv_ownerName)
    TextView acSelfInsDishInfoTvOwnerName;
    @Bind(R.id.ac_selfInsDishInfo_tv_content)
    TextView acSelfInsDishInfoTvContent;
    @Bind(R.id.ac_selfInsDishInfo_tv_penalties)
    TextView acSelfInsDishInfoTvPenalties;
    @Bind(R.id.ac_selfInsDishInfo_tv_orgName)
    TextView acSelfInsDishInfoTvOrgName;
    @Bind(R.id.ac_selfInsDishInfo_tv_score)//得分
            TextView acSelfInsDishInfoTvScore;
    @Bind(R.id.ac_selfInsDishInfo_tv_discreditLevel)//失信行为
    TextView acSelfInsDishInfoTvDiscreditLevel;
    @Bind(R.id.ac_selfInsDishInfo_tv_repairState)//修复状态
    TextView acSelfInsDishInfoTvRepairState;
    @Bind(R.id.ac_selfInsDishInfo_tv_isRepairable)//是否符合修复条件
    TextView acSelfInsDishInfoTvIsRepairable;
    @Bind(R.id.ac_selfInsDishInfo_tv_applyRepair)//申请修复
    TextView acSelfInsDishInfoTvApplyRepair;
    @Bind(R.id.ac_selfInsDishInfo_tv_refuseReason)
    TextView acSelfInsDishInfoTvRefuseReason;
    @Bind(R.id.title)
    TextView title;

    /**
     * Chooses both the title text and whether the penalties view shows penalties (0) or
     * disposition (any other value).
     */
    private int listType = 0;//0 涉及违法的失信行为，其他为其他失信行为
    /**
     * Holds the raw JSON of the whole list as received from the intent, so this screen makes no
     * request of its own.
     */
    private String requestResult = null;
    /**
     * Index into the parsed rows, for example position 2 selects the third row.
     */
    private int position = 0;

    /**
     * These four are set by parseDishData and only read when apply-repair is tapped, where they
     * are saved to preferences.
     */
    private String depName;
    private String discreditType;
    private String discreditId;
    private String discreditContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection_dishinfo;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Missing int extras read as 0, so a launch without listType shows the illegal-behaviour
        // variant and a missing position selects the first row.
        Bundle bundle = getIntent().getExtras();
        listType = bundle.getInt("listType");
        requestResult = bundle.getString("result");
        position = bundle.getInt("position");
        if (listType == 0) {
            title.setText("涉及违法的失信行为");
        } else {
            title.setText("其他失信行为");
        }
        parseDishData(requestResult);
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.img_back, R.id.ac_selfInsDishInfo_tv_applyRepair})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_selfInsDishInfo_tv_applyRepair:
                //去修复
                SharedPreferences sp = getSharedPreferences("SelfinspectionDishinfoActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("depName", depName);
                edit.putString("discreditType", discreditType);
                edit.putString("discreditId", discreditId);
                edit.putString("discreditContent", discreditContent);
                // commit writes synchronously, so the four values are stored before the next
                // activity is started.
                edit.commit();


                // Each of these falls back to an empty string when the key was never stored.
                SharedPreferences staticData = getSharedPreferences("StaticData", MODE_PRIVATE);
                String orgName = staticData.getString("orgName", "");
                String orgId = staticData.getString("orgId", "");
                String adId = staticData.getString("adId", "");

                Bundle bundle = new Bundle();
                bundle.putString("orgName", orgName);
                bundle.putString("orgId", orgId);
                bundle.putString("adId", adId);
                // The marker "dish" travels with the org and area values in the bundle passed to
                // IllegalLearningActivity.
                bundle.putString("jumpType", "dish");//dish表示从失信详情页进入
                startActivity(IllegalLearningActivity.class, bundle);
                break;
        }
    }


    /**
     * Only delegates to the base class, since this screen issues no request whose result it would
     * handle.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestId) {
        super.onSuccess(result, call, response, requestId);

    }

    private void parseDishData(String requestResult) {
        // rows.get(position) throws if position is not below the number of rows in the result.
        SelfinsDishInfoBean mSelfinsDishInfoBean = JSON.parseObject(requestResult, SelfinsDishInfoBean.class);
        List<SelfinsDishInfoBean.RowsBean> rows = mSelfinsDishInfoBean.getRows();
        SelfinsDishInfoBean.RowsBean rowsBean = rows.get(position);
        depName = rowsBean.getOrgName();
        // Concatenating with "" turns the numeric level into text, for example 2 becomes "2".
        discreditType = rowsBean.getDiscreditLevel()+"";
        discreditId = rowsBean.getDiscreditId();
        discreditContent = rowsBean.getContent();

        // judgeNull turns missing fields into empty strings so setText never receives null.
        acSelfInsDishInfoTvScoreDate.setText(judgeNull(rowsBean.getScoreDate()));
        acSelfInsDishInfoTvLocation.setText(judgeNull(rowsBean.getLocation()));
        acSelfInsDishInfoTvContent.setText(judgeNull(rowsBean.getContent()));

        if (listType == 0) {
            acSelfInsDishInfoTvPenalties.setText(judgeNull(rowsBean.getPenalties()));
        } else {
            acSelfInsDishInfoTvPenalties.setText(judgeNull(rowsBean.getDisposition()));
        }


        acSelfInsDishInfoTvOrgName.setText(judgeNull(rowsBean.getOrgName()));
        // Score is appended to the unit directly, so 85 becomes "85分" without passing through
        // judgeNull.
        acSelfInsDishInfoTvScore.setText(rowsBean.getScore() + "分");//得分
        acSelfInsDishInfoTvRefuseReason.setText(judgeNull(rowsBean.getReason()));

        // A level other than 1 or 2 leaves the view with whatever text the layout gave it, and the
        // repair-state checks below follow the same rule.
        if (rowsBean.getDiscreditLevel() == 1) {
            acSelfInsDishInfoTvDiscreditLevel.setText("一般失信行为");//失信行为
        } else if (rowsBean.getDiscreditLevel() == 2) {
            acSelfInsDishInfoTvDiscreditLevel.setText("严重失信行为");//失信行为
        }

        if (rowsBean.getRepairState() == 0) {
            acSelfInsDishInfoTvRepairState.setText("未修复");
        } else if (rowsBean.getRepairState() == 1) {
            acSelfInsDishInfoTvRepairState.setText("已修复");
        }

        /**
         *是否符合修复条件 isRepairable 0不可修复 1可修复
         */
        if (rowsBean.getIsRepairable() == 0) {
            acSelfInsDishInfoTvIsRepairable.setText("不可修复");

            // Besides the label, 0 makes the apply-repair view unclickable with a grey background
            // and 1 makes it clickable with the normal one; any other value changes neither.
            acSelfInsDishInfoTvApplyRepair.setClickable(false);
            acSelfInsDishInfoTvApplyRepair.setBackgroundResource(R.drawable.shape_childehidden_gray);
        } else if (rowsBean.getIsRepairable() == 1) {
            acSelfInsDishInfoTvApplyRepair.setClickable(true);
            acSelfInsDishInfoTvApplyRepair.setBackgroundResource(R.drawable.shape_home);
            acSelfInsDishInfoTvIsRepairable.setText("可修复");
        }
    }

    /**
     * 为null时返回空字符串
     */
    public String judgeNull(String data) {
        // Only null is replaced, so an empty or blank string passes through as is.
        if (data == null) {
            return "";
        }
        return data;
    }
}

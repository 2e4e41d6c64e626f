/*
 * Shows a driver's basic information for a chosen credit year and lets the user pick another year
 * and query again. initData takes adId and idcNo from the launching intent and shows the current
 * year; requestData and the query label both need those values and send queryBaseInfo with request
 * id 1. The base class reports the reply through onSuccess or onError with that id. A success is
 * parsed into SelfinsBaseInfoBean and fills ten text views; a failure shows the server's msg and
 * closes the screen. creditYear is shared state: the year picker overwrites it and every query
 * sends it.
 */
package com.garsalix.drivertransportjs.selfinspection.query;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.SelfinsBaseInfoBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
* 名称: 驾驶人自查基本信息
*/
public class SelfinspectionBaseinfoActivity extends TwoBaseAty {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ac_selfInsBaseInfo_tv_pracName)
    TextView acSelfInsBaseInfoTvPracName;
    @Bind(R.id.ac_selfInsBaseInfo_tv_address)
    TextView acSelfInsBaseInfoTvAddress;
    @Bind(R.id.ac_selfInsBaseInfo_tv_email)
    TextView acSelfInsBaseInfoTvEmail;
    @Bind(R.id.ac_selfInsBaseInfo_tv_mobile)
    TextView acSelfInsBaseInfoTvMobile;
    @Bind(R.id.ac_selfInsBaseInfo_tv_driveVehicle)
    TextView acSelfInsBaseInfoTvDriveVehicle;
    @Bind(R.id.ac_selfInsBaseInfo_tv_driveFirDate)
    TextView acSelfInsBaseInfoTvDriveFirDate;
    @Bind(R.id.ac_selfInsBaseInfo_tv_pracCertNum)
    TextView acSelfInsBaseInfoTvPracCertNum;
    @Bind(R.id.ac_selfInsBaseInfo_tv_pracCertFirDate)
    TextView acSelfInsBaseInfoTvPracCertFirDate;
    @Bind(R.id.ac_selfInsBaseInfo_tv_pracTypeNames)
    TextView acSelfInsBaseInfoTvPracTypeNames;
    @Bind(R.id.ac_selfInsBaseInfo_tv_ownerName)
    TextView acSelfInsBaseInfoTvOwnerName;
    @Bind(R.id.ac_selfIns_tv_creditYear)
    TextView acSelfInsTvCreditYear;
    @Bind(R.id.ac_selfIns_tv_query)
    TextView acSelfInsTvQuery;

    /**
     * This holds a four-digit year string from getTime, and queries send it exactly as stored. The
     * 年 suffix is added only to the label. It is set during field initialisation, which works
     * because getTime reads no fields.
     */
    private String creditYear = getTime(new Date());//时间类型
    /**
     * These stay empty until initData replaces them with the intent extras.
     */
    private String adId = "";
    private String idcNo = "";

    @Override
    public void initData() {
        // 设置状态栏底色颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        acSelfInsTvCreditYear.setText(creditYear+"年");
        Bundle extras = getIntent().getExtras();
        // If the launcher did not put the key, getString returns null and that null is passed on
        // to the query.
        adId = extras.getString("adId");
        idcNo = extras.getString("idcNo");
    }
    @Override
    public void requestData() {
        // The loading dialog is closed either in parseBaseInfo or in onError.
        showLoadingDialog("");
        // Request id 1 is what routes the reply to parseBaseInfo or to the error dialog.
        new Login().queryBaseInfo(adId,creditYear,idcNo,SelfinspectionBaseinfoActivity.this,1);
    }

    @Override
    @OnClick({R.id.ac_selfIns_tv_creditYear,R.id.ac_selfIns_tv_query,R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_selfIns_tv_creditYear://年
                // Choosing a year only updates the label and creditYear. No request is sent until
                // the query label is tapped.
                showDateYearpopwindow(acSelfInsTvCreditYear);
                break;
            case R.id.ac_selfIns_tv_query:
                //查询基本信息
                showLoadingDialog("");
                // This is the same call as requestData, so it uses whatever year the picker last
                // set.
                new Login().queryBaseInfo(adId,creditYear,idcNo,SelfinspectionBaseinfoActivity.this,1);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestId) {
        super.onSuccess(result, call, response, requestId);

        // Replies carrying any other request id are passed to the base class only.
        if (requestId == 1) {//基本信息
            parseBaseInfo(result);

        }
    }


    @Override
    public void onError(String result, Call call, Response response, int requestId) {
        super.onError(result, call, response, requestId);
        // Only failures of the base-info request close the loading dialog and show this message.
        if (requestId == 1) {
            dismissLoadingDialog();
            // The error body is read as JSON, and only its msg is
            // shown. An empty or non-JSON body gives an empty message.
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(AppJsonUtil.getString(result, "msg"));
            builder.setTitle("提示:");
            // Confirming the dialog also finishes the activity, so a failed load never leaves a
            // blank form on screen.
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.create().show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection_baseinfo;
    }

    /**
     * 解析基本信息
     * @param jsonStr
     */
    private void parseBaseInfo(String jsonStr) {
        // The dialog is closed before parsing, so it is already gone even if the JSON cannot be
        // read.
        dismissLoadingDialog();
        // fastjson maps the reply onto the bean, and getData returns its nested data object, which
        // supplies every field below.
        SelfinsBaseInfoBean baseInfoBean = JSON.parseObject(jsonStr, SelfinsBaseInfoBean.class);
        SelfinsBaseInfoBean.DataBean data = baseInfoBean.getData();
        acSelfInsBaseInfoTvPracName.setText(judgeNull(data.getPracName()));//姓名
        acSelfInsBaseInfoTvAddress.setText(judgeNull(data.getAddress()));//地址
        acSelfInsBaseInfoTvEmail.setText(judgeNull(data.getEmail()));//邮件
        // Concatenating with "" turns the getter's value into a String so it can be passed to
        // judgeNull.
        acSelfInsBaseInfoTvMobile.setText(judgeNull(data.getMobile() + ""));//电话
        acSelfInsBaseInfoTvDriveVehicle.setText(judgeNull(data.getDrivingVehicle()));//准驾车型
        acSelfInsBaseInfoTvDriveFirDate.setText(judgeNull(data.getDrivLiceFirstDate()));//初次领证日期
        acSelfInsBaseInfoTvPracCertNum.setText(judgeNull(data.getPracCertNum() + ""));//道路运输从业资格证号
        acSelfInsBaseInfoTvPracCertFirDate.setText(judgeNull(data.getPracCertFirstDate()));//初次取得从业资格证日期
        acSelfInsBaseInfoTvPracTypeNames.setText(judgeNull(data.getPracTypeNames()));//从业资格类型
        acSelfInsBaseInfoTvOwnerName.setText(judgeNull(data.getOwnerName()));//所在企业
    }

    /**
     * judgeNull maps null to an empty string and returns any other string unchanged, including an
     * empty one.
     */
    public String judgeNull(String content){
        if(content==null){
            return "";
        }
        return content;
    }


    /**
     * 选择年份
     * @param tv_time
     */
    private void showDateYearpopwindow(final TextView tv_time) {

        // On confirm, the selected date is reduced to its year. That year becomes both the label
        // text (with 年) and the value of creditYear.
        TimePickerView pvTime = new TimePickerBuilder(SelfinspectionBaseinfoActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                tv_time.setText(time+"年");
                creditYear = time;
            }
        }).setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择日期")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))
                .setSubmitColor(Color.parseColor("#1F80C4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1F80C4"))//取消按钮文字颜色
                .isCenterLabel(false)
                .build();
        // The picker always opens on the current year, not on the year chosen earlier.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();

    }
    /**
     * A new formatter is built on each call. "yyyy" yields the four-digit year in the default time
     * zone.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }
}

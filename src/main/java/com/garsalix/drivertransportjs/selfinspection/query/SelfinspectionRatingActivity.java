/*
 * Shows a credit-rating result for one year and lets the user pick another year and query again.
 * initData sets the default year and reads adId and idcNo from the launching intent. requestData
 * and the query button both send queryCreditJudgeInfo with those ids and creditYear, tagged with
 * id 1, and onSuccess fills the state, date, score and level views from the parsed JSON. The year
 * picker only changes creditYear and its label, so a new result needs a tap on query. A failed
 * request shows a dialog whose confirm button closes the screen.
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
import com.garsalix.drivertransportjs.bean.SelfinsJudgeInfoBean;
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
 * 功能：信誉积分查询
 */
public class SelfinspectionRatingActivity extends TwoBaseAty {
    @Bind(R.id.img_back)
    ImageView imgBack;//返回键
    @Bind(R.id.ac_selfInsRat_tv_Date)
    TextView acSelfInsRatTvDate;//选择年
    @Bind(R.id.ac_selfInsRat_tv_query)
    TextView acSelfInsRatTvQuery;//查询按钮
    @Bind(R.id.ac_selfInsRat_tv_state)
    TextView acSelfInsRatTvState;//评定状态
    @Bind(R.id.ac_selfInsRat_tv_assessDate)
    TextView acSelfInsRatTvAssessDate;//评定日期
    @Bind(R.id.ac_selfInsRat_tv_illegalScore)
    TextView acSelfInsRatTvIllegalScore;//违法记分分数
    @Bind(R.id.ac_selfInsRat_tv_otherScore)
    TextView acSelfInsRatTvOtherScore;//其他记分分数
    @Bind(R.id.ac_selfInsRat_tv_honorScore)
    TextView acSelfInsRatTvHonorScore;//荣誉加分分数
    @Bind(R.id.ac_selfInsRat_tv_score)
    TextView acSelfInsRatTvScore;//本年度得分分数
    @Bind(R.id.ac_selfInsRat_tv_creditLevel)
    TextView acSelfInsRatTvCreditLevel;//信用等级
    /**
     * Holds only the year part that getTime returns, so the query always gets a four-digit year
     * string. It starts at the current year and each picker selection replaces it. Calling getTime
     * from a field initializer works because getTime reads no fields.
     */
    private String creditYear = getTime(new Date());
    /**
     * Filled from the intent extras in initData and stays null before that. It is sent unchanged
     * with every query, as is idcNo.
     */
    private String adId;
    private String idcNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_selfinspection_rating;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));//设置通知栏颜色
        acSelfInsRatTvDate.setText(creditYear + "年");
        // Both ids come from the extras of the intent that started this screen and are never
        // changed afterwards.
        Bundle extras = getIntent().getExtras();
        adId = extras.getString("adId");
        idcNo = extras.getString("idcNo");
    }

    @Override
    public void requestData() {
        // Shows the loading dialog before sending. onSuccess and onError each dismiss it only for
        // id 1, which is the tag passed as the last argument here.
        showLoadingDialog("");
        new Login().queryCreditJudgeInfo(adId,creditYear,idcNo,this,1);
    }

    @OnClick({R.id.img_back,R.id.ac_selfInsRat_tv_Date, R.id.ac_selfInsRat_tv_query})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_selfInsRat_tv_Date:
                showDateYearpopwindow(acSelfInsRatTvDate);
                break;
            case R.id.ac_selfInsRat_tv_query:
                showLoadingDialog("");
                // Sends the same request as requestData, using whatever creditYear the picker last
                // set.
                new Login().queryCreditJudgeInfo(adId,creditYear,idcNo,this,1);
                break;
        }
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int id) {
        // The base class handles the response first, and only the request tagged 1 is handled
        // here.
        super.onSuccess(json, call, response, id);
        if (id == 1) {
            dismissLoadingDialog();
            // fastjson maps the body onto SelfinsJudgeInfoBean, and getData holds every value
            // shown below.
            SelfinsJudgeInfoBean selfinsJudgeInfoBean = JSON.parseObject(json,SelfinsJudgeInfoBean.class);
            // A state of 0 shows the in-progress text and any other value shows the completed
            // text. Each score is shown with the points suffix appended, and the assessment date
            // goes through judgeNull so a missing value shows as empty.
            SelfinsJudgeInfoBean.DataBean bean = selfinsJudgeInfoBean.getData();
            //评定状态
            if(bean.getState() == 0 ){
                acSelfInsRatTvState.setText("进行中");
            }else{
                acSelfInsRatTvState.setText("已完成");
            }
            //评定日期
            acSelfInsRatTvAssessDate.setText(judgeNull(bean.getAssessDate()));
            //违法记分分数
            acSelfInsRatTvIllegalScore.setText(bean.getIllegalScore()+"分");
            //其他记分分数
            acSelfInsRatTvOtherScore.setText(bean.getOtherScore()+"分");
            //荣誉加分分数
            acSelfInsRatTvHonorScore.setText(bean.getHonorScore()+"分");
            //本年度得分分数
            acSelfInsRatTvScore.setText(bean.getScore()+"分");
            //信用等级
            switch (bean.getCreditLevel()){
                // Levels 0 to 4 map to "not rated" and four grades. Any other value leaves the
                // label's previous text unchanged.
                case 0:
                    acSelfInsRatTvCreditLevel.setText("未评定");
                    break;
                case 1:
                    acSelfInsRatTvCreditLevel.setText("好（AAA及）");
                    break;
                case 2:
                    acSelfInsRatTvCreditLevel.setText("较好（AA级）");
                    break;
                case 3:
                    acSelfInsRatTvCreditLevel.setText("一般（A级）");
                    break;
                case 4:
                    acSelfInsRatTvCreditLevel.setText("较差（B级）");
                    break;
            }

        }
    }

    @Override
    public void onError(String json, Call call, Response response, int id) {
        super.onError(json, call, response, id);
        if (id == 1) {
            dismissLoadingDialog();
            // The error body is read only for its msg. Confirming the
            // dialog closes this screen.
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            // AppJsonUtil reads the msg key of the error body as the dialog text.
            builder.setMessage(AppJsonUtil.getString(json, "msg"));
            builder.setTitle("提示:");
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



    /**
     * 显示时间选择
     *
     * @param tv_time
     */
    private void showDateYearpopwindow(final TextView tv_time) {
        // The first setType flag is the only one set, so the picker shows just a year column. On
        // submit, getTime reduces the chosen Date to its year, which updates both the label and
        // creditYear but sends no query.
        TimePickerView pvTime = new TimePickerBuilder(SelfinspectionRatingActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                tv_time.setText(time+"年");
                creditYear = time;
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})// 只显示年
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("请选择日期")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#767676"))//设置选中项的颜色
                .setTitleColor(Color.parseColor("#767676"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#1F80C4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1F80C4"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build();
        // The picker always opens on the current year, not on the year last chosen.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    public String getTime(Date date) {//可根据需要自行截取数据显示
        // The "yyyy" pattern keeps only the four-digit year and drops month, day and time. A new
        // formatter is built on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        return format.format(date);
    }

    /**
     * Returns an empty string for null and the input otherwise, so setText always gets a String
     * rather than null.
     */
    public String judgeNull(String str){
        if(str==null){
            str="";
        }
        return str;
    }
}

/*
 * Shows one organisation's hour-audit, make-up and course statistics as three pie charts and two
 * bar charts. initData stores the orgId from the launching intent in the "orgId20" preferences,
 * sets the title and calls requestData. requestData reads that orgId back and issues two requests
 * tagged 1 and 2, with this activity as the callback. requestData gets the orgId only through that
 * preference, not from the intent. onSuccess parses the JSON for the tag and, for each chart,
 * makes either the chart area or its no-data area visible while hiding the other.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.UseTcHourChartBean;
import com.garsalix.drivertransportjs.bean.UserCourseChartBean;
import com.garsalix.drivertransportjs.chart.NewPieChart;
import com.garsalix.drivertransportjs.chart.PieDataEntity;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.ChartUtilUseCourse;
import com.garsalix.drivertransportjs.utils.ChartUtilUseTcHour;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class DataStatisticsActivity extends TwoBaseAty {

    /**
     * The binder routes clicks on this image to onClick.
     */
    @Bind(R.id.img_back) ImageView img_back;
    @Bind(R.id.tv_data) TextView tv_title;//公司名
    @Bind(R.id.chart1)  NewPieChart pieChart1;//饼状图
    @Bind(R.id.chart2)  NewPieChart pieChart2;//饼状图
    @Bind(R.id.chart3)  NewPieChart pieChart3;//饼状图
    @Bind(R.id.bct_frist1)  BarChart barChart1;//柱状图
    @Bind(R.id.bct_frist2)  BarChart barChart2;//柱状图
    /**
     * Each chart has a pair of areas, one holding the chart and one for no data, and onSuccess
     * toggles them together. The ids do not follow the field names: re_data is R.id.re_data1 and
     * re_nodata is R.id.re_data.
     */
    @Bind(R.id.re_data1)    RelativeLayout re_data;//学时审核图表区域
    @Bind(R.id.re_data)     RelativeLayout re_nodata;//学时审核无数据区域
    @Bind(R.id.re_data2)    RelativeLayout re_nodata1;//补学无数据区域
    @Bind(R.id.re_data3)    RelativeLayout re_data1;//补学图表区域
    @Bind(R.id.re_data6)    RelativeLayout re_nodata2;//学时统计无数据区域
    @Bind(R.id.re_data7)    RelativeLayout re_data2;//学时统计图表区域
    @Bind(R.id.re_data4)    RelativeLayout re_nodata3;//课程补学无数据区域
    @Bind(R.id.re_data5)    RelativeLayout re_data3;//课程补学图表区域
    @Bind(R.id.re_data8)    RelativeLayout re_nodata4;//课程统计无数据区域
    @Bind(R.id.re_data9)    RelativeLayout re_data4;//课程统计图表区域

    /**
     * These labels show the raw counts beside the pies with a unit suffix, so a count of 5 becomes
     * "5学时".
     */
    @Bind(R.id.tv_data20)   TextView tv_shenhe;//通过审核
    @Bind(R.id.tv_data21)   TextView tv_noshenhe;//未通过审核
    @Bind(R.id.tv_data22)   TextView tv_daishenhe;//待审核
    @Bind(R.id.tv_data23)   TextView tv_zhunshi;//准时
    @Bind(R.id.tv_data24)   TextView tv_buxue;//补学
    @Bind(R.id.tv_data25)   TextView tv_zhunshi1;//准时
    @Bind(R.id.tv_data26)   TextView tv_buxue1;//补学

    /**
     * Slice colours for the three-slice audit pie, in the order passed, not passed, pending. The
     * 0xFF top byte makes each one an opaque ARGB value.
     */
    private int[] mColors = {0xFF28CA52, 0xFFF8C345, 0xFF25A2DC};
    /**
     * Two-slice colours shared by both make-up pies: index 0 for on-time and index 1 for make-up.
     */
    private int[] mColors1 = {0xFF28CA52, 0xFFF8C345};

    @Override
    @OnClick({R.id.img_back})
    public void onClick(View view){
        // Only the back image is routed here by the binder, so any other id does nothing.
        if(view.getId()==R.id.img_back){
            finish();
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(DataStatisticsActivity.this, Color.parseColor("#1F80C4"));
        // initCompany triggers requestData before the two bar charts are configured below. The bar
        // charts get their data only when initCheckData runs in onSuccess.
        initCompany();
        ChartUtilUseTcHour.initBarchart(barChart1);
        ChartUtilUseCourse.initBarchart(barChart2);
    }

    /***********************切换公司*******************************/
    private void initCompany() {
        // getExtras is read without a check, so the activity expects to be started with an intent
        // carrying "orgId" and "orgName".
        Bundle bundle = this.getIntent().getExtras();
        String orgId     = bundle.getString("orgId");
        String fullName  = bundle.getString("orgName");
        // The orgId is committed to this preferences file before requestData reads it back from
        // the same file.
        SharedPreferences preferences = getSharedPreferences("orgId20",MODE_PRIVATE);
        SharedPreferences.Editor editor=preferences.edit();
        editor.putString("orgId", orgId);
        editor.commit();//提交
        tv_title.setText(fullName);
        requestData();
    }

    @Override
    public void requestData() {
        // If no user data is loaded, the method stops quietly: no request is sent and the charts
        // keep their initial state.
        LoginUserBean.DataBean bean = UserManger.getUserInfo().getData();
        if (bean == null) return;
        String userId = bean.getUserId();
        SharedPreferences driverno = getSharedPreferences("orgId20", MODE_PRIVATE);
        String orgId = driverno.getString("orgId", "");
        // An empty orgId, which is also what an absent key yields through the "" default, stops
        // here as well.
        if(orgId.equals("")){
            return;
        }
        // The last argument is the tag that onSuccess switches on: 1 for hour data, 2 for course
        // data. Both requests report back to this activity.
        new Login().getChatTime(userId, orgId, 12, this, 1);//学时审核
        new Login().getChatSubTime(userId, orgId, 12, this, 2);//课程审核
    }

    @Override
    public void onSuccess(String json, Call call, Response response, int id) {
        // Tag 1 carries the hour statistics, which fill pieChart1, pieChart2 and barChart1.
        if (id == 1) {
            UseTcHourChartBean bean = JSON.parseObject(json, UseTcHourChartBean.class);
            UseTcHourChartBean.DataBean data = bean.getData();
            int notCheckNo = data.getNotCheckNo();
            int notPassCheckNo = data.getNotPassCheckNo();
            int passCheckNo = data.getPassCheckNo();
            // When all three counts are zero, the no-data area is shown. Otherwise, for example,
            // pass 5, not passed 0 and pending 2 give a pie with slices 5, 0 and 2 in mColors
            // order, labelled "5学时", "0学时" and "2学时".
            if (notCheckNo == 0 && notPassCheckNo == 0 && passCheckNo == 0) {
                re_nodata.setVisibility(View.VISIBLE);
                re_data.setVisibility(View.GONE);
            } else {
                re_nodata.setVisibility(View.GONE);
                re_data.setVisibility(View.VISIBLE);
                List<PieDataEntity> pieDataEntities = new ArrayList<>();
                PieDataEntity entity = new PieDataEntity("通过审核", passCheckNo, mColors[0]);
                PieDataEntity entity2 = new PieDataEntity("未通过审核", notPassCheckNo, mColors[1]);
                PieDataEntity entity3 = new PieDataEntity("待审核", notCheckNo, mColors[2]);
                pieDataEntities.add(entity);
                pieDataEntities.add(entity2);
                pieDataEntities.add(entity3);
                tv_shenhe.setText(passCheckNo + "学时");
                tv_noshenhe.setText(notPassCheckNo + "学时");
                tv_daishenhe.setText(notCheckNo + "学时");
                //添加数据
                pieChart1.setDataList(pieDataEntities);
                pieChart1.startAnimation(2000);
            }
            // notMuNo is the on-time count and muNo the make-up count. For example, notMuNo 8 and
            // muNo 2 give slices 8 and 2, and the pie is hidden only when both are zero.
            int muNo = data.getMuNo();
            int notMuNo = data.getNotMuNo();
            if (muNo == 0 && notMuNo == 0) {
                re_nodata1.setVisibility(View.VISIBLE);
                re_data1.setVisibility(View.GONE);
            } else {
                re_nodata1.setVisibility(View.GONE);
                re_data1.setVisibility(View.VISIBLE);
                List<PieDataEntity> pieDataEntities = new ArrayList<>();
                PieDataEntity entity = new PieDataEntity("准时学习", notMuNo, mColors1[0]);
                PieDataEntity entity2 = new PieDataEntity("补学", muNo, mColors1[1]);
                pieDataEntities.add(entity);
                pieDataEntities.add(entity2);
                tv_zhunshi.setText(notMuNo + "学时");
                tv_buxue.setText(muNo + "学时");
                //添加数据
                pieChart2.setDataList(pieDataEntities);
                pieChart2.startAnimation(2000);
            }
            //********************学时统计*****************
            List<UseTcHourChartBean.DataBean.StatListBean> statList = data.getStatList();
            // An empty stat list shows barChart1's no-data area. Otherwise ChartUtilUseTcHour
            // fills barChart1 with the list.
            if (statList.size() == 0) {
                re_nodata2.setVisibility(View.VISIBLE);
                re_data2.setVisibility(View.GONE);
            } else {
                re_nodata2.setVisibility(View.GONE);
                re_data2.setVisibility(View.VISIBLE);
                ChartUtilUseTcHour.initCheckData(barChart1, statList);
            }

        }else if(id == 2) {
            // Tag 2 carries course data. It builds the same two-slice on-time/make-up pie on
            // pieChart3, but counted in courses, with "课程" as the label suffix.
            UserCourseChartBean bean = JSON.parseObject(json, UserCourseChartBean.class);
            UserCourseChartBean.DataBean data = bean.getData();
            int muNo = data.getMuNo();
            int notMuNo = data.getNotMuNo();
            if (muNo == 0 && notMuNo == 0) {
                re_nodata3.setVisibility(View.VISIBLE);
                re_data3.setVisibility(View.GONE);
            } else {
                re_nodata3.setVisibility(View.GONE);
                re_data3.setVisibility(View.VISIBLE);
                List<PieDataEntity> pieDataEntities = new ArrayList<>();
                PieDataEntity entity = new PieDataEntity("准时学习", notMuNo, mColors1[0]);
                PieDataEntity entity2 = new PieDataEntity("补学", muNo, mColors1[1]);
                pieDataEntities.add(entity);
                pieDataEntities.add(entity2);
                tv_zhunshi1.setText(notMuNo + "课程");
                tv_buxue1.setText(muNo + "课程");
                //添加数据
                pieChart3.setDataList(pieDataEntities);
                pieChart3.startAnimation(2000);
            }
            //********************课程统计*****************
            List<UserCourseChartBean.DataBean.StatListBean> statList = data.getStatList();
            // The course stat list feeds barChart2 through ChartUtilUseCourse, the same helper
            // that configured that chart in initData.
            if (statList.size() == 0) {
                re_nodata4.setVisibility(View.VISIBLE);
                re_data4.setVisibility(View.GONE);
            } else {
                re_nodata4.setVisibility(View.GONE);
                re_data4.setVisibility(View.VISIBLE);
                ChartUtilUseCourse.initCheckData(barChart2, statList);
            }
        }
        // super.onSuccess runs for every tag, after this activity's views have been updated.
        super.onSuccess(json, call, response, id);
    }

    @Override
    public int getLayoutId() {
        // The layout supplies every id that the view binder looks up.
        return R.layout.activity_data_statistics;
    }
}

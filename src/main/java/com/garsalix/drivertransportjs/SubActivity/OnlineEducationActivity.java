/*
 * Shows the current user's pending and completed tests for one organisation, with pass and
 * completion counts, and opens a test or a result screen when a row is tapped. initData reads the
 * intent extras, caches several of them in the private SharedPreferences file
 * "OnlineEducationActivity", and calls initListData. initListData stores orgId and orgName in that
 * file and starts three requests whose responses come back through onSuccess, routed by request
 * id. onResume reloads the lists using the organisation stored in the file. The click handlers
 * read their flags from the same file, and leaving through the back image or the back button
 * clears it.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.DaiKaoAdapter;
import com.garsalix.drivertransportjs.adapter.HaveTestAdapter;
import com.garsalix.drivertransportjs.bean.DaikaoBean;
import com.garsalix.drivertransportjs.bean.HaveTestBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.OnLineEducationDataBean;
import com.garsalix.drivertransportjs.chart.NewPieChart;
import com.garsalix.drivertransportjs.chart.PieDataEntity;
import com.garsalix.drivertransportjs.examination.ExaminationActivity;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OnlineEducationActivity extends TwoBaseAty {

    @Bind(R.id.img_online_back)
    ImageView img_online_back;
    @Bind(R.id.listview_online)
    LinearListView listview_daikao;
    @Bind(R.id.listview_online1)
    LinearListView listview_havetest;
    /**
     * This adapter is created only when the pending-list response (request 1) arrives. Until then,
     * the pending-list click handler has no adapter to read rows from.
     */
    private DaiKaoAdapter messageDaikaoApt;
    /**
     * This adapter is replaced each time a completed-list response (request 2) arrives.
     */
    private HaveTestAdapter messageHTApt;
    @Bind(R.id.tv_online_examination)
    TextView tv_online;
    @Bind(R.id.chart)
    NewPieChart pieChart;
    @Bind(R.id.tv_online2)
    TextView tv_online_comple;
    @Bind(R.id.tv_online5)
    TextView tv_online_nocomple;
    @Bind(R.id.tv_online9)
    TextView tv_online_toguo;
    @Bind(R.id.tv_online11)
    TextView tv_online_notoguo;
    @Bind(R.id.re_online)
    RelativeLayout re_online;
    @Bind(R.id.re_online1)
    RelativeLayout re_onlinedata;
    /**
     * Index 0 colours the passed slice of the pie chart and index 1 colours the not-passed slice.
     */
    private int[] mColors = new int[]{0xff26ca51, 0xfff6c344};

    /**
     * Left empty because loading happens in initData and onResume, once the organisation is known.
     */
    @Override
    public void requestData() {

    }

    /**
     * The preferences file is cleared before finishing, so the next time this screen opens it does
     * not start with the previous organisation or flags.
     */
    @Override
    @OnClick({R.id.img_online_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_online_back:
                SharedPreferences mShare = getSharedPreferences("OnlineEducationActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit0 = mShare.edit();
                edit0.clear();
                edit0.commit();
                finish();
                break;
        }

    }
    /**
     * This repeats the clearing done for the back image, so both ways of leaving reset the shared
     * preferences file.
     */
    @Override
    public void onBackPressed() {
        SharedPreferences mShare = getSharedPreferences("OnlineEducationActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit0 = mShare.edit();
        edit0.clear();
        edit0.commit();
        super.onBackPressed();
    }

    /**
     * Expects the launching intent to carry extras. Mark and faceRecgMark read as 0 when absent,
     * and the strings read as null.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        int mark = extras.getInt("Mark");
        String orgId = extras.getString("orgId");
        String orgName = extras.getString("orgName");
        String personphotoUrl = extras.getString("personphotoUrl");
        int faceRecgMark = extras.getInt("faceRecgMark");

        tv_online.setText(orgName);
        // Mark, faceRecgMark and personphotoUrl are saved here because the row click listeners
        // read them later from the file, not from the intent.
        SharedPreferences mShare = getSharedPreferences("OnlineEducationActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mShare.edit();
        edit.putInt("Mark", mark);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.putString("personphotoUrl", personphotoUrl);
        edit.commit();
        // This stores orgId and orgName and fires the three requests.
        initListData(orgId, orgName);
        listview_daikao.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Repeated taps reported by Utils.isFastDoubleClick are ignored, so one tap cannot
                // start the exam twice.
                if (Utils.isFastDoubleClick()) return;
                int permission = ActivityCompat.checkSelfPermission(OnlineEducationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Without storage permission, the tap only sends a permission request using
                // REQUEST_EXTERNAL_STORAGE. Nothing opens, so the user has to tap again after
                // granting.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            OnlineEducationActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {
                    SharedPreferences mShare = getSharedPreferences("OnlineEducationActivity", Context.MODE_PRIVATE);
                    // Mark defaults to 1, so a missing value counts as enabled. Only a stored 0
                    // shows the dialog saying the enterprise administrator has disabled the user.
                    int Mark = mShare.getInt("Mark", 1);
                    if (Mark == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(OnlineEducationActivity.this);
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        // An expired row shows an expiry notice instead of starting the exam. The
                        // position indexes the adapter that the latest request 1 response built.
                        if (messageDaikaoApt.getItem(position).getOverdueMark() == 1) {//0没过期,1已过期
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(OnlineEducationActivity.this);
                            builder.setMessage("过期失效");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        } else {
                            // The loading dialog is shown just before ExaminationActivity starts
                            // and is not dismissed in this class.
                            showLoadingDialog("");
                            // orgName comes from the file written by initListData. The other two
                            // values come from the entries that initData cached.
                            String orgName = mShare.getString("orgName", "");
                            int faceRecgMark = mShare.getInt("faceRecgMark", 0);
                            String personphotoUrl = mShare.getString("personphotoUrl", "");
                            String qptId = messageDaikaoApt.getItem(position).getQptId();
                            Bundle bundle = new Bundle();
                            bundle.putInt("daikaosn", messageDaikaoApt.getItem(position).getSn());
                            bundle.putString("orgName", orgName);
                            bundle.putInt("daikaoqpsn", messageDaikaoApt.getItem(position).getQpSn());
                            bundle.putString("personphotoUrl", personphotoUrl);
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            // A null qptId is sent as an empty string, so the exam screen always
                            // gets a string for this key.
                            if (qptId == null) {
                                bundle.putString("qptId", "");
                            } else {
                                bundle.putString("qptId", qptId);
                            }
                            startActivity(ExaminationActivity.class, bundle);
                        }
                    }
                }
            }
        });
        // Completed rows need no storage permission. They check only the disabled flag, then copy
        // the row's score, paper and signature fields into the bundle for HaveTestActivity.
        listview_havetest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                if (Utils.isFastDoubleClick()) return;
                SharedPreferences mShare = getSharedPreferences("OnlineEducationActivity", Context.MODE_PRIVATE);
                int Mark = mShare.getInt("Mark", 1);
                if (Mark == 0) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(OnlineEducationActivity.this);
                    builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("havesn", messageHTApt.getItem(position).getSn());//id
                    bundle.putLong("havecreation", messageHTApt.getItem(position).getCreationDate());//考试时间
                    bundle.putInt("haveqpsn", messageHTApt.getItem(position).getQpSn());//试卷id
                    bundle.putString("haveqptName", messageHTApt.getItem(position).getQptName());//试卷名字
                    bundle.putString("haveqpName", messageHTApt.getItem(position).getQpName());//题库名字
                    bundle.putInt("havetotalScore", messageHTApt.getItem(position).getTotalScore());//试卷总分
                    bundle.putInt("havepassScore", messageHTApt.getItem(position).getPassScore());//通过分数
                    bundle.putInt("havescore", messageHTApt.getItem(position).getScore());//实际分数
                    bundle.putInt("havepassMark", messageHTApt.getItem(position).getPassMark());//通过标志
                    bundle.putLong("testEndDate", messageHTApt.getItem(position).getTestEndDate());//签字时间
                    bundle.putString("signPicUrl",messageHTApt.getItem(position).getSignPicUrl());//签字
                    startActivity(HaveTestActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Reloads both lists and the statistics with the organisation stored in the file, so they
     * refresh on each return to this screen. When nothing is stored yet, orgId and orgName are
     * empty strings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences perf = getSharedPreferences("OnlineEducationActivity", Context.MODE_PRIVATE);
        String orgId = perf.getString("orgId", "");
        String orgName = perf.getString("orgName", "");
        initListData(orgId, orgName);
    }

    /**
     * Returns without saving or requesting anything when the logged-in user has no data. Otherwise
     * the organisation is saved first, so that onResume and the click handlers can read it back.
     */
    public void initListData(String orgId, String orgName) {
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) return;
        String userId = dataBean.getUserId();
        SharedPreferences mShare = getSharedPreferences("OnlineEducationActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = mShare.edit();
        edit.putString("orgId", orgId);
        edit.putString("orgName", orgName);
        edit.commit();

        // The two list requests differ only in the fourth argument and the request id. onSuccess
        // uses that id to send the response to the pending list (1) or the completed list (2).
        new Login().getDaikaoAndHave(userId, orgId, 0, 0, 1, 10000, this, 1);
        new Login().getDaikaoAndHave(userId, orgId, 0, 1, 1, 10000, this, 2);
        // Request 3 returns the pass and completion counts that onSuccess turns into the chart and
        // the count texts.
        new Login().getMonthlyStatisticsOfTestData(userId, orgId, this, 3);

    }

    /**
     * Each list response builds a new adapter from the parsed rows and replaces the old one. The
     * responses can arrive in any order because each one updates only its own views.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestId) {
        if (requestId == 1) {
            DaikaoBean daikaoBean = JSON.parseObject(result, DaikaoBean.class);
            List<DaikaoBean.RowsBean> rowsBeen = daikaoBean.getRows();
            messageDaikaoApt = new DaiKaoAdapter(this, rowsBeen, R.layout.daikao_item);
            listview_daikao.setAdapter(messageDaikaoApt);

        } else if (requestId == 2) {
            HaveTestBean haveTestBean = JSON.parseObject(result, HaveTestBean.class);
            List<HaveTestBean.RowsBean> rowsBeen = haveTestBean.getRows();
            messageHTApt = new HaveTestAdapter(this, rowsBeen, R.layout.havetest_item);
            listview_havetest.setAdapter(messageHTApt);

        } else if (requestId == 3) {
            OnLineEducationDataBean onLineEducationDataBean = JSON.parseObject(result, OnLineEducationDataBean.class);
            OnLineEducationDataBean.DataBean data = onLineEducationDataBean.getData();
            int finishNo = data.getFinishNo();
            int notfinishNo = data.getNotfinishNo();
            int notPassNo = data.getNotPassNo();
            int passNo = data.getPassNo();
            // When there are no passed and no failed results, the chart panel is hidden and only
            // the completed and not-completed counts are shown. For example, passNo 3 and
            // notPassNo 1 instead give a chart with slices of 3 and 1 and the texts "3次" and "1次".
            if (notPassNo == 0 && passNo == 0) {
                re_online.setVisibility(View.VISIBLE);
                re_onlinedata.setVisibility(View.GONE);
                tv_online_comple.setText(finishNo + "次");
                tv_online_nocomple.setText(notfinishNo + "次");
            } else {
                re_online.setVisibility(View.GONE);
                re_onlinedata.setVisibility(View.VISIBLE);
                List<PieDataEntity> data2 = new ArrayList<>();
                PieDataEntity pieData = new PieDataEntity("通过", passNo, mColors[0]);
                PieDataEntity pieData1 = new PieDataEntity("未通过", notPassNo, mColors[1]);
                data2.add(pieData);
                data2.add(pieData1);
                // The data list has to be set before startAnimation, so the animation draws the
                // new slices.
                pieChart.setDataList(data2);
                pieChart.startAnimation(2000);

                tv_online_toguo.setText(passNo + "次");
                tv_online_notoguo.setText(notPassNo + "次");
                tv_online_comple.setText(finishNo + "次");
                tv_online_nocomple.setText(notfinishNo + "次");
            }
        }
        // The base handler runs after every request id has been handled here.
        super.onSuccess(result, call, response, requestId);
    }

    /**
     * These constants are used by the pending-list click handler when storage permission is
     * missing. It requests read and write access together.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The base activity inflates this layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_online_education;
    }

}

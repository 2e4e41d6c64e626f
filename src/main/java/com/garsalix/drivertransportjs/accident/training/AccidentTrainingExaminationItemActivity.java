/*
 * Shows a user's attempts at one training exam paper in two lists, unfinished and finished, and
 * sets the apply button's text and state from them. requestData copies the paper, learning and
 * organisation ids from the intent into a private preferences file; onResume, the click handlers
 * and the adapters read them back from there. List loads go through Login with request code 1 and
 * arrive in onSuccess, which splits the rows and rebuilds both adapters. Applying uses request
 * code 2; its reply carries the new attempt's sn and opens the exam screen. A separate paper
 * request stores the attempt limit that the reapply check reads.
 */
package com.garsalix.drivertransportjs.accident.training;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SignDailyTrainingExamActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.DaiKaoCourseBean;
import com.garsalix.drivertransportjs.bean.DaikaoBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.safelearn.HaveDailyTrainingExaminationActivity;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AccidentTrainingExaminationItemActivity extends TwoBaseAty {

    @Bind(R.id.img_dailyback)
    ImageView img_dailyback;
    @Bind(R.id.tv_application)
    TextView tv_application;
    @Bind(R.id.lv_daikaotest)
    LinearListView lv_daikaotest;
    @Bind(R.id.lv_havetest)
    LinearListView lv_havetest;
    @Bind(R.id.tv_nodata)
    TextView tv_nodata;
    @Bind(R.id.tv_nodata1)
    TextView tv_nodata1;

    /**
     * Both adapters are recreated on every list reply, so item clicks read the rows of the latest
     * load.
     */
    private ExamationAdapter examationAdapter;
    private HaveExamationAdapter haveExamationAdapter;
    /**
     * The apply button's own background, captured in initData. Each list reply restores it before
     * possibly swapping in the grey notestbutton drawable, so a button greyed on one load looks
     * normal again on the next.
     */
    private Drawable applicationBackground;
    /**
     * Rows with finishMark 0. Any entry means an attempt is still open, and the continue button
     * resumes the first of them.
     */
    List<DaikaoBean.RowsBean> finishnorows = new ArrayList<>();
    /**
     * Rows with any other finishMark. They fill the lower list and are split by passMark into the
     * two lists below, which only decide the button state.
     */
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();
    List<DaikaoBean.RowsBean> finishpassrows = new ArrayList<>();
    List<DaikaoBean.RowsBean> finishnopassrows = new ArrayList<>();

    /**
     * Request code for the storage permission request. Both storage permissions are asked for
     * together, but only the write permission is checked.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_training_examination_item;
    }

    @OnClick({R.id.img_dailyback, R.id.tv_application})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_dailyback:
                finish();
                break;
            case R.id.tv_application:
                // Without write permission the tap only triggers the request and returns; the user
                // must tap again once it is granted.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    return;
                }
                // The button's text doubles as its mode and is set in onSuccess. Any other text,
                // such as the passed or blocked messages, does nothing here; the button is also
                // disabled in those states.
                if (tv_application.getText().toString().trim().equals("申请考试")) {//申请考试，
                    SharedPreferences sharedPreferences0 = getSharedPreferences("AccidentTrainingExaminationItemActivity", MODE_PRIVATE);
                    // 0 and an empty string are the defaults if requestData has not stored the ids
                    // yet.
                    int qpSn = sharedPreferences0.getInt("qpSn", 0);
                    int learnSn = sharedPreferences0.getInt("learnsn", 0);
                    String orgId = sharedPreferences0.getString("orgId", "");
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    showLoadingDialog("");
                    // Apply request tagged 2. Its reply in onSuccess opens the exam with the
                    // returned attempt sn, and a failure shows the server message through onError.
                    new Login().getApplyDailyTraining(userId, orgId, qpSn, learnSn, this, 2);
                } else if (tv_application.getText().toString().trim().equals("继续考试")) {
                    SharedPreferences sharedPreferences0 = getSharedPreferences("AccidentTrainingExaminationItemActivity", MODE_PRIVATE);
                    int qpSn = sharedPreferences0.getInt("qpSn", 0);
                    int learnSn = sharedPreferences0.getInt("learnsn", 0);
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    // finishnorows is non-empty here because onSuccess sets the continue text only
                    // in that case, from the same reply that filled the list.
                    bundle.putInt("daikaosn", finishnorows.get(0).getSn());
                    bundle.putInt("daikaoqpsn", qpSn);
                    bundle.putInt("learnsn", learnSn);
                    // Uses the same three bundle keys as the apply reply and the unfinished-list
                    // click, so the exam screen gets one bundle shape from all three paths.
                    startActivity(AccidentTrainingExaminationActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        applicationBackground = tv_application.getBackground();
        lv_daikaotest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(LinearListView parent, View view, int position, long id) {
                                                     // Taps rejected by Utils.isFastClicker are dropped
                                                     // before any permission check or navigation.
                                                     if (Utils.isFastClicker()) {
                                                         return;
                                                     }
                                                     if (ActivityCompat.checkSelfPermission(AccidentTrainingExaminationItemActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                             != PackageManager.PERMISSION_GRANTED) {
                                                         ActivityCompat.requestPermissions(AccidentTrainingExaminationItemActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                                                         return;
                                                     }
                                                     SharedPreferences sharedPreferences0 = getSharedPreferences("AccidentTrainingExaminationItemActivity", MODE_PRIVATE);
                                                     int qpSn = sharedPreferences0.getInt("qpSn", 0);
                                                     int learnSn = sharedPreferences0.getInt("learnsn", 0);
                                                     showLoadingDialog("");
                                                     Bundle bundle = new Bundle();
                                                     // position indexes examationAdapter, which wraps
                                                     // finishnorows. The tapped unfinished attempt is
                                                     // resumed, not always the first one as with the
                                                     // continue button.
                                                     bundle.putInt("daikaosn", examationAdapter.getItem(position).getSn());
                                                     bundle.putInt("daikaoqpsn", qpSn);
                                                     bundle.putInt("learnsn", learnSn);
                                                     startActivity(AccidentTrainingExaminationActivity.class, bundle);
                                                 }
                                             }

        );
        lv_havetest.setOnItemClickListener(new LinearListView.OnItemClickListener() {
                                               @Override
                                               public void onItemClick(LinearListView parent, View view, int position, long id) {
                                                   //预防多次点击
                                                   if (Utils.isFastClicker()) {
                                                       return;
                                                   }
                                                   // Unlike the unfinished list, this path skips the
                                                   // storage permission check. It takes only the paper
                                                   // sn from preferences; every other value comes from
                                                   // the tapped finished row.
                                                   SharedPreferences sharedPreferences0 = getSharedPreferences("AccidentTrainingExaminationItemActivity", MODE_PRIVATE);
                                                   int qpSn = sharedPreferences0.getInt("qpSn", 0);
                                                   Bundle bundle = new Bundle();
                                                   bundle.putInt("havesn", haveExamationAdapter.getItem(position).getSn());
                                                   // Creation and test end dates are passed as long
                                                   // millisecond values, the same creationDate the
                                                   // adapters format for display.
                                                   bundle.putLong("havecreation", haveExamationAdapter.getItem(position).getCreationDate());
                                                   bundle.putInt("haveqpsn", qpSn);
                                                   bundle.putString("haveqptName", haveExamationAdapter.getItem(position).getQptName());
                                                   bundle.putString("haveqpName", haveExamationAdapter.getItem(position).getQpName());
                                                   bundle.putInt("havetotalScore", haveExamationAdapter.getItem(position).getTotalScore());
                                                   bundle.putInt("havepassScore", haveExamationAdapter.getItem(position).getPassScore());
                                                   bundle.putInt("havescore", haveExamationAdapter.getItem(position).getScore());
                                                   bundle.putInt("havepassMark", haveExamationAdapter.getItem(position).getPassMark());
                                                   bundle.putLong("testEndDate", haveExamationAdapter.getItem(position).getTestEndDate());
                                                   bundle.putString("signPicUrl", haveExamationAdapter.getItem(position).getSignPicUrl());
                                                   startActivity(HaveDailyTrainingExaminationActivity.class, bundle);
                                               }
                                           }

        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads both lists on every resume, so coming back from an exam or the sign screen shows
        // the new attempt and button state. The ids come from preferences, not from the intent.
        SharedPreferences sharedPreferences0 = getSharedPreferences("AccidentTrainingExaminationItemActivity", MODE_PRIVATE);
        int qpSn = sharedPreferences0.getInt("qpSn", 0);
        int learnsn = sharedPreferences0.getInt("learnsn", 0);
        String orgId = sharedPreferences0.getString("orgId", "");
        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        // Same call and request code 1 as in requestData, so its reply takes the list branch of
        // onSuccess.
        new Login().getDailyTrainingDaikaoAndHave(userId, orgId, qpSn, learnsn, 2, 2, 1, 10000, this, 1);
    }

    @Override
    public void requestData() {
        // The extras must hold orgId, qpSn and learnsn; getInt gives 0 for a missing key.
        Bundle extras = getIntent().getExtras();
        String orgId = extras.getString("orgId");
        int qpSn = extras.getInt("qpSn");
        int learnSn = extras.getInt("learnsn");
        SharedPreferences preferences = getSharedPreferences("AccidentTrainingExaminationItemActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("qpSn", qpSn);
        editor.putInt("learnsn", learnSn);
        editor.putString("orgId", orgId);
        // commit returns once the values are written, so onResume, the click handlers and the
        // paper reply below read these ids back.
        editor.commit();
        // Fetches the paper only to read allowMuNo, the attempt limit used by the reapply check.
        // It is stored under this paper's qpSn when this reply arrives, independently of the list
        // request below, so another paper's limit is never read; the lists are then reloaded so
        // the check runs with it.
        OkGo.get("http://service.example:8000/course/paper/" + qpSn)     // 请求方式和请求url
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only the attempt limit is taken from the paper reply; the rest of the
                        // parsed bean is ignored.
                        DaiKaoCourseBean daiKaoCourseBean = JSON.parseObject(s, DaiKaoCourseBean.class);
                        int allowMuNo = daiKaoCourseBean.getData().getAllowMuNo();
                        SharedPreferences.Editor editor = getSharedPreferences("AccidentTrainingExaminationItemActivity", MODE_PRIVATE).edit();
                        editor.putInt("allowMuNo" + qpSn, allowMuNo);
                        editor.commit();
                        showLoadingDialog("");
                        new Login().getDailyTrainingDaikaoAndHave(UserManger.getUserInfo().getData().getUserId(), orgId, qpSn, learnSn, 2, 2, 1, 10000, AccidentTrainingExaminationItemActivity.this, 1);

                    }
                });
        String userId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        new Login().getDailyTrainingDaikaoAndHave(userId, orgId, qpSn, learnSn, 2, 2, 1, 10000, this, 1);
    }

    @Override
    public void onSuccess(String s, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            dismissLoadingDialog();
            DaikaoBean daikaoBean = JSON.parseObject(s, DaikaoBean.class);
            List<DaikaoBean.RowsBean> rows = daikaoBean.getRows();
            // Cleared first because these lists live across replies; without this each reload
            // would append duplicates.
            finishnorows.clear();
            finishrows.clear();
            // Example: rows with finishMark 0, 1, 1 put one row in finishnorows and two in
            // finishrows, and the button then shows the continue text whatever the finished
            // results are.
            for (int i = 0; i < rows.size(); i++) {
                //finishmark 0/未完成，1/已完成考试
                if (rows.get(i).getFinishMark() == 0) {//如果为0，表示未完成考试
                    finishnorows.add(rows.get(i));
                } else {
                    finishrows.add(rows.get(i));//否则表示已完成考试
                }
            }
            // Each empty-state label shows only when its own list is empty, independently of the
            // other list.
            if (finishnorows.size() == 0) {
                tv_nodata.setVisibility(View.VISIBLE);
            } else {
                tv_nodata.setVisibility(View.GONE);
            }
            if (finishrows.size() == 0) {
                tv_nodata1.setVisibility(View.VISIBLE);
            } else {
                tv_nodata1.setVisibility(View.GONE);
            }
            // Recomputed from finishrows on each reply; any passMark other than 1 counts as a
            // failure.
            finishpassrows.clear();
            finishnopassrows.clear();
            for (int j = 0; j < finishrows.size(); j++) {
                if (finishrows.get(j).getPassMark() == 1) {//1为及格
                    finishpassrows.add(finishrows.get(j));
                } else {
                    finishnopassrows.add(finishrows.get(j));//否则为不及格
                }
            }
            // Reset to enabled with the saved background first, since an earlier reply may have
            // disabled and greyed the button.
            tv_application.setEnabled(true);
            tv_application.setBackgroundDrawable(applicationBackground);
            // Checks run in this order: an open attempt wins, then any pass, then no attempts at
            // all, then the attempt limit. Example: one pass and two failures show the passed text
            // with a disabled button.
            if (finishnorows.size() == 0) {//finishnorows为0，表示没有未完成的考试记录
                if (finishpassrows.size() > 0) {//如果finishpassrows数量大于0，表示已经考试及格，因此不允许再申请考试
                    tv_application.setVisibility(View.VISIBLE);
                    tv_application.setText("您考试已合格！");
                    tv_application.setEnabled(false);
                    tv_application.setBackgroundResource(R.drawable.notestbutton);
                } else if (finishnopassrows.size() == 0) {//finishnopassrows数量为0，即未曾参加考试，直接可以申请考试
                    tv_application.setVisibility(View.VISIBLE);
                    // No open and no finished attempt, so applying is offered without reading the
                    // limit.
                    tv_application.setText("申请考试");
                } else {
                    SharedPreferences preferences = getSharedPreferences("AccidentTrainingExaminationItemActivity", MODE_PRIVATE);
                    int zuoda = preferences.getInt("allowMuNo" + preferences.getInt("qpSn", 0), 0);
                    // allowMuNo counts every attempt, including the one being applied for. With
                    // allowMuNo 3 and 2 failures, 3 < 3 is false, so a third attempt can be
                    // applied for. With 3 failures, 3 < 4 blocks it. Until allowMuNo is stored,
                    // the default 0 blocks a reapply after a failure; its reply reloads the lists.
                    if (zuoda < finishnopassrows.size() + 1) {
                        tv_application.setVisibility(View.VISIBLE);
                        tv_application.setText("您考试未合格，您本月需要重新学习！");
                        tv_application.setEnabled(false);
                        tv_application.setBackgroundResource(R.drawable.notestbutton);
                    } else {
                        tv_application.setVisibility(View.VISIBLE);
                        tv_application.setText("申请考试");
                    }
                }
            } else {//需要继续考试
                tv_application.setVisibility(View.VISIBLE);
                tv_application.setText("继续考试");
            }

            // Both adapters are rebuilt on each reply from the activity's lists, so row binding
            // and item clicks use the rows of this reply.
            examationAdapter = new ExamationAdapter(AccidentTrainingExaminationItemActivity.this, finishnorows, R.layout.testandexamiantion_item_layout1);
            lv_daikaotest.setAdapter(examationAdapter);

            haveExamationAdapter = new HaveExamationAdapter(AccidentTrainingExaminationItemActivity.this, finishrows, R.layout.testandexamiantion_item_layout1);
            lv_havetest.setAdapter(haveExamationAdapter);

        } else if (requestCode == 2) {
            dismissLoadingDialog();
            // For request code 2 the reply's data is the sn of the newly created attempt, which
            // goes into the bundle as daikaosn.
            DaikaoBean daikaoBean = JSON.parseObject(s, DaikaoBean.class);
            Integer data = daikaoBean.getData();
            dismissLoadingDialog();
            SharedPreferences sharedPreferences0 = getSharedPreferences("AccidentTrainingExaminationItemActivity", MODE_PRIVATE);
            int qpSn = sharedPreferences0.getInt("qpSn", 0);
            int learnSn = sharedPreferences0.getInt("learnsn", 0);
            Bundle bundle = new Bundle();
            bundle.putInt("daikaosn", data);
            bundle.putInt("daikaoqpsn", qpSn);
            bundle.putInt("learnsn", learnSn);
            startActivity(AccidentTrainingExaminationActivity.class, bundle);
        }
        // The base handler runs after this class's own handling, for every request code.
        super.onSuccess(s, call, response, requestCode);
    }

    @Override
    public void onError(String s, Call call, Response response, int requestCode) {
        // Only apply failures are shown to the user. The server message is read from the error
        // body as JSON.
        if (requestCode == 2) {
            dismissLoadingDialog();
            String msg = AppJsonUtil.getString(s, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingExaminationItemActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }
        // Base error handling still runs for every code, including list loads, which show nothing
        // here.
        super.onError(s, call, response, requestCode);
    }

    /**
     * Row binder for the upper list. It reads rows from its own mList by position, not from the
     * rowsBean argument. For finishMark 1 it shows the date, score and pass result; otherwise it
     * shows the unfinished label and hides the result and sign views.
     */
    public class ExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private Context context;

        private List<DaikaoBean.RowsBean> mList;

        public ExamationAdapter(Context context, List<DaikaoBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, final DaikaoBean.RowsBean rowsBean, final int position) {
            TextView tv_testtitle = holder.getView(R.id.tv_testtitle);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_scon1 = holder.getView(R.id.tv_scon1);
            TextView tv_scon2 = holder.getView(R.id.tv_scon2);
            TextView tv_sign = holder.getView(R.id.tv_sign);
            // A null paper name becomes an empty title instead of being passed to setText.
            if (mList.get(position).getQpName() == null) {
                tv_testtitle.setText("");
            } else {
                tv_testtitle.setText(mList.get(position).getQpName());
            }
            if (mList.get(position).getFinishMark() == 1) {//考试是否完成（0：未完成考试， 1：已完成考试）
                long date1 = mList.get(position).getCreationDate();
                // A creationDate of zero or less leaves tv_time unset for that row.
                if (date1 > 0) {
                    Date da = new Date(date1);
                    String yearly = "";
                    try {
                        // The pattern gives year, month and day followed by the Chinese unit
                        // characters. A formatting failure is only logged and leaves the date part
                        // empty.
                        yearly = new SimpleDateFormat("yyyy年MM月dd日").format(da);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_time.setText("考试时间:" + yearly);
                }
                tv_scon1.setText(mList.get(position).getScore() + "分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                if (mList.get(position).getPassMark() == 1) {//考试是否及格（0:不及格；1：及格）
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                    // The sign link appears only for passed attempts.
                    tv_sign.setVisibility(View.VISIBLE);

                } else {
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.holetotal_red));
                    tv_sign.setVisibility(View.GONE);
                }
            } else {
                tv_time.setText("考试时间:");
                tv_scon1.setText("未完成考试");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Row binder for the finished list. It binds the same fields as ExamationAdapter and also
     * wires each row's sign link.
     */
    public class HaveExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private Context context;

        private List<DaikaoBean.RowsBean> mList;

        public HaveExamationAdapter(Context context, List<DaikaoBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, final DaikaoBean.RowsBean rowsBean, final int position) {
            TextView tv_testtitle = holder.getView(R.id.tv_testtitle);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_scon1 = holder.getView(R.id.tv_scon1);
            TextView tv_scon2 = holder.getView(R.id.tv_scon2);
            TextView tv_sign = holder.getView(R.id.tv_sign);
            if (mList.get(position).getQpName() == null) {
                tv_testtitle.setText("");
            } else {
                tv_testtitle.setText(mList.get(position).getQpName());
            }
            if (mList.get(position).getFinishMark() == 1) {//考试是否完成（0：未完成考试， 1：已完成考试）
                long date = mList.get(position).getCreationDate();
                if (date > 0) {
                    Date da = new Date(date);
                    String yearly = "";
                    try {
                        yearly = new SimpleDateFormat("yyyy年MM月dd日").format(da);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_time.setText("考试时间:" + yearly);
                }
                tv_scon1.setText(mList.get(position).getScore() + "分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                if (mList.get(position).getPassMark() == 1) {//考试是否及格（0:不及格；1：及格）
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                    tv_sign.setVisibility(View.VISIBLE);
                } else {
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.holetotal_red));
                    tv_sign.setVisibility(View.GONE);
                }
            } else {
                tv_time.setText("考试时间:");
                tv_scon1.setText("未完成考试");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }
            // Captured per row as finals, so each sign link opens the row it was bound with, not
            // whichever row was bound last.
            final int sn = mList.get(position).getSn();
            final String signPicUrl = mList.get(position).getSignPicUrl();
            tv_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // learnsn is read from preferences at tap time, so it reflects the last value
                    // requestData stored.
                    SharedPreferences preferences = getSharedPreferences("AccidentTrainingExaminationItemActivity", MODE_PRIVATE);
                    int learnSn = preferences.getInt("learnsn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putInt("learnsn", learnSn);
                    bundle.putString("signPicUrl", signPicUrl);
                    // Passes the attempt sn, learnsn and the row's signPicUrl, which may be null
                    // for a row without a signature.
                    startActivity(SignDailyTrainingExamActivity.class, bundle);
                }
            });
        }
    }
}

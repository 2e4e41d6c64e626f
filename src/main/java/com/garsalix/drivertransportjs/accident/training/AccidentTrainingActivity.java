/*
 * Lists one organisation's training plans for the current user and routes each row to learning,
 * exam, signing or sharing. On every resume, requestData reads orgId and orgName from the
 * launching intent, stores orgId in the private preferences file "AccidentTrainingActivity" and
 * requests the list with code 1; onSuccess then hands the rows to AccidentTrainingAdapter. A row
 * whose sn is 0 first saves its marks to the same preferences and sends an apply request with code
 * 2. onSuccess combines that reply with the saved values to open SubAccidentTrainingActivity, so
 * the preferences file is the state shared between the adapter's click handlers and the response
 * callback.
 */
package com.garsalix.drivertransportjs.accident.training;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.HttpListener;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SignActivity;
import com.garsalix.drivertransportjs.SubActivity.SignCourseActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 事故处理培训
 */
public class AccidentTrainingActivity extends TwoBaseAty {

    /**
     * Filled by the generated ViewBinder; lv_specified shows the plans, and empty_view is attached
     * to it when a reply has no rows.
     */
    @Bind(R.id.img_safeback)
    ImageView img_safeback;
    @Bind(R.id.listview_message)
    ListView lv_specified;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.tv_company)
    TextView tv_company;
    @Bind(R.id.tv_name)
    TextView tv_name;

    /**
     * Backing list handed to the adapter; onSuccess clears and refills this same object for each
     * list reply, so it is the adapter's mList.
     */
    ArrayList<SpecifiedLearnIngHomeBean.RowsBean> specifielist = new ArrayList<>();
    /**
     * Replaced by a new instance on each non-empty list reply instead of being notified of
     * changes.
     */
    private AccidentTrainingAdapter accidentTrainingAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_training;
    }

    /**
     * Only the back image is bound to this handler; any other id falls to default and does
     * nothing.
     */
    @OnClick({R.id.img_safeback})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_safeback:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only colours the status bar; loading is done in onResume instead.
     */
    @Override
    public void initData() {
        /*消息栏*/
        StatusBarCompat.setStatusBarColor(AccidentTrainingActivity.this, Color.parseColor("#1F80C4"));
    }

    /**
     * Calling requestData here fetches the list again each time the user comes back from a screen
     * this one started.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestData();
    }

    /**
     * Needs the intent to carry extras with orgId and orgName. orgId is written to preferences
     * because the adapter's click handlers and the code-2 reply read it from there, not from the
     * intent. commit writes synchronously, so the value is stored before any row can be tapped.
     */
    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        String orgName = bundle.getString("orgName");
        SharedPreferences.Editor editor = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE)
                .edit();
        editor.putString("orgId", orgId);
        editor.commit();
        tv_company.setText(orgName);
        // The name is shown in the header, and the id from the same stored user info is sent as
        // the driver id.
        tv_name.setText(UserManger.getUserInfo().getData().getUserName());
        String dirverId = UserManger.getUserInfo().getData().getUserId();
        // Stays up until onSuccess handles code 1 and dismisses it.
        showLoadingDialog("");
        // Code 1 marks the list fetch; the activity is passed as the listener, so the reply
        // arrives in onSuccess.
        new Login().getAccidentTraining(orgId, dirverId, AccidentTrainingActivity.this, 1);
    }

    /**
     * Dispatches on request code: 1 is the plan list from requestData, 2 is the reply to the apply
     * request sent by a row whose sn is 0. Any other code only reaches the base class call at the
     * end.
     */
    @Override
    public void onSuccess(String response, Call call, Response response1, int requestCode) {
        if (requestCode == 1) {
            dismissLoadingDialog();
            SpecifiedLearnIngHomeBean specifiedLearnIngHomeBean = JSON.parseObject(response, SpecifiedLearnIngHomeBean.class);
            List<SpecifiedLearnIngHomeBean.RowsBean> listdata = specifiedLearnIngHomeBean.getRows();
            // Cleared before the size check, so an empty reply leaves no earlier rows in the
            // backing list.
            specifielist.clear();
            // With zero rows the list view shows empty_view, and the method returns before any
            // adapter is created.
            if (listdata.size() == 0) {
                lv_specified.setEmptyView(empty_view);
                return;
            } else {
                specifielist.addAll(listdata);
                // specifiedlearning_item_layout supplies every row view that convert looks up by
                // id.
                accidentTrainingAdapter = new AccidentTrainingAdapter(AccidentTrainingActivity.this, specifielist, R.layout.specifiedlearning_item_layout);
                lv_specified.setAdapter(accidentTrainingAdapter);
            }
        } else if (requestCode == 2) {
            // The reply's data is used as the new learnsn. The other values are read from
            // preferences written by the row click just before the request, because this callback
            // has no reference to that row.
            CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
            int learnsn = checkBean.getData();
            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
            String orgId = sharedPreferences.getString("orgId", "");
            // Missing keys default to 0, the same value the click handler stores when a row's qpSn
            // is null.
            int qpSn = sharedPreferences.getInt("qpSn", 0);
            int checkMark = sharedPreferences.getInt("checkMark", 0);
            int finishMark = sharedPreferences.getInt("finishMark", 0);
            int otpSn = sharedPreferences.getInt("otpSn", 0);
            Bundle bundle = new Bundle();
            bundle.putInt("checkMark", checkMark);
            bundle.putInt("finishMark", finishMark);
            bundle.putString("orgId", orgId);
            bundle.putInt("learnsn", learnsn);
            bundle.putInt("qpSn", qpSn);
            bundle.putInt("otpSn", otpSn);
            // Opens the same screen with the same six extras as a row whose sn is already
            // positive.
            startActivity(SubAccidentTrainingActivity.class, bundle);
        }
        // Runs for every request code, after the branch above.
        super.onSuccess(response, call, response1, requestCode);
    }

    /**
     * Inner class, so it can call the activity's startActivity, getSharedPreferences and
     * getResources directly. context is cast to HttpListener for apply requests, so it must be the
     * activity itself, as onSuccess passes it.
     */
    public class AccidentTrainingAdapter extends CommonAdapter<SpecifiedLearnIngHomeBean.RowsBean> {
        private Context context;
        /**
         * The list passed in (specifielist); convert reads rows from it by position instead of
         * using item.
         */
        private List<SpecifiedLearnIngHomeBean.RowsBean> mList;

        public AccidentTrainingAdapter(Context context, List<SpecifiedLearnIngHomeBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        /** Opens the exam of the row's plan on paper qpSn, with the orgId this screen keeps. */
        private void startExam(int positon, int qpSn) {
            // The exam screen gets the row's sn under the key learnsn, the same key the learning
            // screen receives.
            int sn = mList.get(positon).getSn();
            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
            String orgId = sharedPreferences.getString("orgId", "");
            Bundle bundle = new Bundle();
            bundle.putString("orgId", orgId);
            bundle.putInt("qpSn", qpSn);
            bundle.putInt("learnsn", sn);
            startActivity(AccidentTrainingExaminationItemActivity.class, bundle);
        }

        /**
         * Fills one row in three passes: first the title and a whole-row click that opens or
         * applies for the plan. Second, a progress text and button label chosen from finishMark,
         * the time ratio and qpSn. Third, badges and a button listener chosen from checkMark, and
         * from finishMark when checkMark is 0. Every button listener checks the label text at
         * click time, so the label set in the second pass decides what a click does.
         */
        @Override
        public void convert(ViewHolder helper, final SpecifiedLearnIngHomeBean.RowsBean item, final int positon) {
            TextView tv_chNo = (TextView) helper.getView(R.id.tv_chNo);
            // The chapter-number view is hidden on every row of this list.
            tv_chNo.setVisibility(View.GONE);
            final TextView tv_title = (TextView) helper.getView(R.id.tv_title);
            final TextView tv_parent4 = (TextView) helper.getView(R.id.tv_parent4);
            final TextView nv_parent8 = (TextView) helper.getView(R.id.tv_parent8);
            final TextView tv_parent5 = (TextView) helper.getView(R.id.tv_parent5);
            final ImageView img_share = (ImageView) helper.getView(R.id.img_share);
            final TextView tv_time = (TextView) helper.getView(R.id.tv_time);
            final TextView tv_line_specified = (TextView) helper.getView(R.id.tv_line_specified);
            final TextView tv_specified_learning = (TextView) helper.getView(R.id.tv_specified_learning);
            final RelativeLayout re_specified1 = (RelativeLayout) helper.getView(R.id.re_specified1);
            // A null plan name shows an empty title; the same value is captured by the share
            // click, and showsharepopwindow maps null to an empty string.
            final String content = mList.get(positon).getPlanName();
            if (content == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(content);
            }
            // The whole-row click ignores the labels: it always opens the plan or applies for it,
            // depending on sn.
            re_specified1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Returns early when Utils.isFastClicker reports a repeated tap.
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    int sn = mList.get(positon).getSn();
                    int otpSn = mList.get(positon).getOtpSn();
                    Integer qpSn = mList.get(positon).getQpSn();
                    int checkMark = mList.get(positon).getCheckMark();
                    int finishMark = mList.get(positon).getFinishMark();
                    SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
                    String orgId = sharedPreferences.getString("orgId", "");
                    // A positive sn is passed on as learnsn and opens SubAccidentTrainingActivity
                    // at once. With sn 0, the row's marks are saved and an apply request is sent
                    // with code 2, and onSuccess opens the same screen when it replies. A negative
                    // sn does nothing.
                    if (sn > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("learnsn", sn);
                        bundle.putInt("otpSn", otpSn);
                        bundle.putInt("checkMark", checkMark);
                        bundle.putInt("finishMark", finishMark);
                        // A null qpSn is sent as 0, so the next screen always receives an int.
                        if (qpSn == null) {
                            bundle.putInt("qpSn", 0);
                        } else {
                            bundle.putInt("qpSn", qpSn);
                        }
                        startActivity(SubAccidentTrainingActivity.class, bundle);
                    } else if (sn == 0) {
                        // Saved because the code-2 reply in onSuccess reads these keys back;
                        // commit finishes before the request below is sent.
                        SharedPreferences.Editor editor = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE)
                                .edit();
                        editor.putInt("checkMark", checkMark);
                        editor.putInt("finishMark", finishMark);
                        editor.putInt("otpSn", otpSn);
                        if (qpSn == null) {
                            editor.putInt("qpSn", 0);
                        } else {
                            editor.putInt("qpSn", qpSn);
                        }
                        editor.commit();
                        String dirverId = UserManger.getUserInfo().getData().getUserId();
                        // context is the activity, so the apply reply reaches its onSuccess with
                        // requestCode 2.
                        new Login().getAppalyAccidentTraining(orgId, dirverId, otpSn, (HttpListener) context, 2);
                    }
                }
            });
            // Second pass: finishMark 0 derives the progress from actualChLength/setChLength; any
            // other finishMark shows a gray 100%.
            int finishMark = mList.get(positon).getFinishMark();
            final Integer qpSn = mList.get(positon).getQpSn();
            if (finishMark == 0) {
                int actualChLength = mList.get(positon).getActualChLength();
                int setChLength = mList.get(positon).getSetChLength();
                // A zero on either side shows 0%, which also keeps the division below from
                // dividing by zero.
                if (actualChLength == 0 || setChLength == 0) {
                    tv_time.setText("0%");
                    tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                    tv_specified_learning.setText("学习");
                    tv_line_specified.setBackgroundResource(R.color.specified_red);
                    tv_parent4.setText("未完成");
                    img_share.setVisibility(View.INVISIBLE);
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_parent5.setVisibility(View.GONE);
                    nv_parent8.setVisibility(View.GONE);
                } else {
                    // Float division; for example 3 of 4 gives 0.75 and shows 75%, while 199 of
                    // 200 gives 0.995, which the int cast turns into 99%.
                    float sum = (float) actualChLength / setChLength;
                    // A ratio of 1 or more branches on whether the row has a qpSn.
                    if (sum < 1) {
                        tv_time.setText((int) (sum * 100) + "%");
                        tv_time.setTextColor(getResources().getColor(R.color.bixue_red));
                        tv_specified_learning.setText("学习");
                        tv_line_specified.setBackgroundResource(R.color.specified_red);
                        tv_parent4.setText("未完成");
                        img_share.setVisibility(View.INVISIBLE);
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_parent5.setVisibility(View.GONE);
                        nv_parent8.setVisibility(View.GONE);
                    } else {
                        // Ratio met but qpSn null: the row keeps the "学习" label and red styling,
                        // with a fixed 99%.
                        if (qpSn == null) {
                            tv_specified_learning.setText("学习");
                            tv_line_specified.setBackgroundResource(R.color.specified_red);
                            tv_parent4.setText("未完成");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_parent5.setVisibility(View.GONE);
                            img_share.setVisibility(View.INVISIBLE);
                            nv_parent8.setVisibility(View.GONE);
                            tv_time.setText("99%");
                            tv_time.setTextColor(getResources().getColor(R.color.bixue_red));

                        } else {
                            // With a qpSn the label becomes "考试", which the third-pass listeners
                            // route to startExam.
                            tv_specified_learning.setText("考试");
                            tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                            tv_parent4.setText("已完成");
                            img_share.setVisibility(View.INVISIBLE);
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_dai);
                            tv_parent5.setVisibility(View.GONE);
                            nv_parent8.setVisibility(View.GONE);
                            tv_time.setText("100%");
                            tv_time.setTextColor(getResources().getColor(R.color.holetotal_yellow));
                        }
                    }
                }
            } else {
                // For finishMark other than 0, the label depends on qpSn, checkMark and whether
                // signPicUrl is present.
                String signPicUrl = mList.get(positon).getSignPicUrl();
                int checkMark = mList.get(positon).getCheckMark();
                if (qpSn == null) {
                    // checkMark 1 or 2 gives "签名" without a signature URL and "查看签名" with one. For
                    // checkMark 0, finishMark 1 and 2 choose those labels instead; other
                    // combinations leave the label text as the reused view had it.
                    boolean isok = checkMark == 1 || checkMark == 2;
                    if (isok) {
                        if (signPicUrl == null) {
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("签名");
                        } else {
                            tv_specified_learning.setVisibility(View.VISIBLE);
                            tv_specified_learning.setText("查看签名");
                        }
                    } else {
                        if (checkMark == 0) {
                            if (finishMark == 1) {
                                tv_specified_learning.setVisibility(View.VISIBLE);
                                tv_specified_learning.setText("签名");
                            } else if (finishMark == 2) {
                                tv_specified_learning.setVisibility(View.VISIBLE);
                                tv_specified_learning.setText("查看签名");
                            }
                        }
                    }
                } else {
                    // Any qpSn makes this an exam button, whatever the signing state.
                    tv_specified_learning.setVisibility(View.VISIBLE);
                    tv_specified_learning.setText("考试");
                }
                tv_time.setText("100%");
                tv_time.setTextColor(getResources().getColor(R.color.holetotal_gray));
            }
            // Third pass, keyed by checkMark: 2 and 1 differ only in the colour bar and the extra
            // "审核未通过" badge. Both set the signature badge and the listener from whether signPicUrl
            // is null.
            if (mList.get(positon).getCheckMark() == 2) {
                tv_line_specified.setBackgroundResource(R.color.specified_red);
                tv_parent5.setVisibility(View.VISIBLE);
                tv_parent5.setText("审核未通过");
                // The share icon is shown whenever checkMark is 2 or 1.
                img_share.setVisibility(View.VISIBLE);
                tv_parent5.setBackgroundResource(R.drawable.shape_specified_nored);
                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                nv_parent8.setVisibility(View.VISIBLE);
                final String signPicUrl = mList.get(positon).getSignPicUrl();
                if (signPicUrl == null) {
                    nv_parent8.setText("未签名");
                    nv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    // Acts on the label from the second pass: "签名" opens SignActivity with the
                    // row's sn, an empty signPicUrl and signMark 1, "考试" opens the exam, and any
                    // other label does nothing.
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("签名")) {

                                int sn = mList.get(positon).getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                startExam(positon, qpSn);
                            }
                        }
                    });
                } else {
                    nv_parent8.setText("已签名");
                    nv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    // "查看签名" opens SignCourseActivity with the URL captured above; "考试" opens the
                    // exam.
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                startExam(positon, qpSn);
                            }
                        }
                    });
                }
            } else if (mList.get(positon).getCheckMark() == 1) {
                // Gray bar and no rejection badge; signing and exam clicks are handled the same
                // way as for checkMark 2.
                tv_line_specified.setBackgroundResource(R.color.holetotal_gray);
                tv_parent5.setVisibility(View.GONE);
                img_share.setVisibility(View.VISIBLE);
                tv_parent4.setText("已完成");
                tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                nv_parent8.setVisibility(View.VISIBLE);
                final String signPicUrl = mList.get(positon).getSignPicUrl();
                if (signPicUrl == null) {
                    nv_parent8.setText("未签名");
                    nv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("签名")) {

                                int sn = mList.get(positon).getSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", "");
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                startExam(positon, qpSn);
                            }
                        }
                    });
                } else {
                    nv_parent8.setText("已签名");
                    nv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("signPicUrl", signPicUrl);
                                startActivity(SignCourseActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                startExam(positon, qpSn);
                            }
                        }
                    });
                }
            } else if (mList.get(positon).getCheckMark() == 0) {
                // Here finishMark 1 is treated as finished but unsigned, so the button opens
                // SignActivity unless its label is "考试".
                if (mList.get(positon).getFinishMark() == 1) {
                    tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                    tv_parent4.setText("已完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_parent5.setVisibility(View.GONE);
                    img_share.setVisibility(View.VISIBLE);
                    nv_parent8.setVisibility(View.VISIBLE);
                    nv_parent8.setText("未签名");
                    nv_parent8.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            // "考试" is checked first and returns, so every other label falls
                            // through to SignActivity.
                            if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                startExam(positon, qpSn);
                                return;
                            }
                            int sn = mList.get(positon).getSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("sn", sn);
                            bundle.putString("signPicUrl", "");
                            bundle.putInt("signMark", 1);
                            startActivity(SignActivity.class, bundle);
                        }
                    });
                } else if (mList.get(positon).getFinishMark() == 2) {
                    tv_line_specified.setBackgroundResource(R.color.holetotal_yellow);
                    tv_parent4.setText("已完成");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_parent5.setVisibility(View.GONE);
                    img_share.setVisibility(View.VISIBLE);
                    nv_parent8.setVisibility(View.VISIBLE);
                    nv_parent8.setText("已签名");
                    nv_parent8.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            // Unlike checkMark 1 and 2, "查看签名" here opens SignActivity with the
                            // row's sn, its signPicUrl and signMark 1, not SignCourseActivity.
                            if (tv_specified_learning.getText().toString().trim().equals("查看签名")) {
                                int sn = mList.get(positon).getSn();
                                String signPicUrl = mList.get(positon).getSignPicUrl();
                                Bundle bundle = new Bundle();
                                bundle.putInt("sn", sn);
                                bundle.putString("signPicUrl", signPicUrl);
                                bundle.putInt("signMark", 1);
                                startActivity(SignActivity.class, bundle);
                            } else if (tv_specified_learning.getText().toString().trim().equals("考试")) {
                                startExam(positon, qpSn);
                            }
                        }
                    });
                } else if (mList.get(positon).getFinishMark() == 0) {
                    // No badges are set for this case. The button either applies for or opens
                    // learning, using the same sn rule as the whole-row click, or opens the exam
                    // when the second pass set "考试".
                    tv_specified_learning.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Utils.isFastClicker()) {
                                return;
                            }
                            // Compared without trim, unlike the labels checked in the other
                            // listeners.
                            if (tv_specified_learning.getText().toString().equals("学习")) {
                                int sn = mList.get(positon).getSn();
                                int otpSn = mList.get(positon).getOtpSn();
                                // Re-read from the row inside the listener, so these locals shadow
                                // the outer final qpSn and finishMark.
                                Integer qpSn = mList.get(positon).getQpSn();
                                int checkMark = mList.get(positon).getCheckMark();
                                int finishMark = mList.get(positon).getFinishMark();
                                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE);
                                String orgId = sharedPreferences.getString("orgId", "");
                                if (sn > 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("orgId", orgId);
                                    bundle.putInt("learnsn", sn);
                                    bundle.putInt("otpSn", otpSn);
                                    bundle.putInt("checkMark", checkMark);
                                    bundle.putInt("finishMark", finishMark);
                                    if (qpSn == null) {
                                        bundle.putInt("qpSn", 0);
                                    } else {
                                        bundle.putInt("qpSn", qpSn);
                                    }
                                    startActivity(SubAccidentTrainingActivity.class, bundle);
                                } else if (sn == 0) {
                                    SharedPreferences.Editor editor = getSharedPreferences("AccidentTrainingActivity", MODE_PRIVATE)
                                            .edit();
                                    editor.putInt("checkMark", checkMark);
                                    editor.putInt("finishMark", finishMark);
                                    editor.putInt("otpSn", otpSn);
                                    if (qpSn == null) {
                                        editor.putInt("qpSn", 0);
                                    } else {
                                        editor.putInt("qpSn", qpSn);
                                    }
                                    editor.commit();
                                    String dirverId = UserManger.getUserInfo().getData().getUserId();
                                    new Login().getAppalyAccidentTraining(orgId, dirverId, otpSn, (HttpListener) context, 2);
                                }
                            } else if (tv_specified_learning.getText().toString().equals("考试")) {
                                startExam(positon, qpSn);
                            }
                        }
                    });
                }
            }
            // Shares using the plan name captured at the top of convert and the current user's
            // name, read at click time.
            img_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String UserName = UserManger.getUserInfo().getData().getUserName();
                    showsharepopwindow(content, UserName);

                }
            });
        }

        /**
         * Shows a full-screen, focusable popup at the bottom of the list view with two share
         * targets. chNamestr keeps at most the first 8 characters of the plan name; a 12-character
         * name keeps 8, a 5-character name stays whole, and null becomes empty.
         */
        private void showsharepopwindow(final String content, final String UserName) {
            final String chNamestr = content == null ? "" : content.length() > 8 ? content.substring(0, 8) : content;
            /*分享*/
            View layout_share = LayoutInflater.from(AccidentTrainingActivity.this).inflate(R.layout.popwindow_share_layout, null);
            final PopupWindow mPopWindow = new PopupWindow(layout_share, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            final ImageView img_wxin = (ImageView) layout_share.findViewById(R.id.img_wxin);
            final ImageView img_wxfriend = (ImageView) layout_share.findViewById(R.id.img_wxinfriend);
            final LinearLayout le_specified = (LinearLayout) layout_share.findViewById(R.id.le_specified);
            // Tapping the outer layout closes the popup without sharing.
            le_specified.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                }
            });
            final RelativeLayout re_specified = (RelativeLayout) layout_share.findViewById(R.id.re_specified);
            // Setting a listener, even null, makes the panel clickable, so taps on it are taken by
            // the panel itself.
            re_specified.setOnClickListener(null);
            // The popup is shown before the share listeners are attached, but all of this runs in
            // one call, before any tap can be handled.
            mPopWindow.showAtLocation(lv_specified, Gravity.BOTTOM, 0, 0);
            // Dismisses first, then sends a web link with title, thumbnail and description to
            // SHARE_MEDIA.WEIXIN; the outcome goes to shareListener.
            img_wxin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                    /*分享到微信好朋友*/
                    UMWeb web = new UMWeb("http://share.example/gd");
                    web.setTitle("我" + UserName + "正在使用驾运宝，已完成" + chNamestr + "的日常培训！");//标题
                    web.setThumb(new UMImage(AccidentTrainingActivity.this, R.drawable.logo_share));  //缩略图
                    web.setDescription("驾运宝，专为互联网道路安全教育而生，快来看看吧！");//描述
                    new ShareAction(AccidentTrainingActivity.this).withMedia(web).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                }
            });
            // Same link, title and thumbnail sent to SHARE_MEDIA.WEIXIN_CIRCLE, without a
            // description.
            img_wxfriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                    /* 分享到朋友圈*/
                    UMWeb web = new UMWeb("http://share.example/gd");
                    web.setTitle("我" + UserName + "正在使用驾运宝，已完成" + chNamestr + "的日常培训！");//标题
                    web.setThumb(new UMImage(AccidentTrainingActivity.this, R.drawable.logo_share));  //缩略图
                    new ShareAction(AccidentTrainingActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
                }
            });
        }

        /**
         * One listener shared by both share buttons; it only reports the outcome with a toast, and
         * onStart does nothing.
         */
        private UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {

            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                Toast.makeText(AccidentTrainingActivity.this, "分享成功", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {
                // An error whose message contains "没有安装应用" gets its own toast; any other error
                // shows its message after the failure text.
                if (throwable.getMessage().contains("没有安装应用")) {
                    Toast.makeText(AccidentTrainingActivity.this, "没有安装微信应用", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(AccidentTrainingActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                Toast.makeText(AccidentTrainingActivity.this, "分享取消", Toast.LENGTH_LONG).show();
            }
        };
    }
}

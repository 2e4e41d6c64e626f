/*
 * Shows a user's exam attempts for one special-topic course and decides what the single action
 * button offers: viewing a certificate, waiting for review, resuming an unfinished attempt,
 * applying for an exam, or buying a retake. Work flows through network replies told apart by
 * request code. requestData, onResume and pull-to-refresh send the course-list call (3) and the
 * user call (4); the course-list reply saves the chosen course's flags and sends the exam-list
 * call (2), whose reply fills the list and sets the button. onClick then reads only the button
 * label to pick a path through the time check (7), certificate-info check (8), ApplyExamtion,
 * apply call (1) and WeChat order call (9). Steps share state through a private SharedPreferences
 * file named after the class.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SignExaminationthematiclearningActivity;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.CheckExamtimeBean;
import com.garsalix.drivertransportjs.bean.DaiKaoCourseBean;
import com.garsalix.drivertransportjs.bean.DaikaoBean;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.bean.PayMentSencondBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.header.WindmillHeader;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.thematic.learning.examiantion.AdministratorcertificateActivity;
import com.garsalix.drivertransportjs.thematic.learning.examiantion.CertificateCompletionActivity;
import com.garsalix.drivertransportjs.thematic.learning.examiantion.ContinuingEducationActivity;
import com.garsalix.drivertransportjs.thematic.learning.examiantion.ExaminationthematiclearningActivity;
import com.garsalix.drivertransportjs.thematic.learning.examiantion.HaveExaminationthematiclearningActivity;
import com.garsalix.drivertransportjs.thematic.learning.examiantion.InitialposttrainingActivity;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaminationthematiclearningFragment extends TwoBaseFgt {
    /**
     * Rows from the latest exam-list reply whose finishMark is 1. They are cleared and refilled on
     * each such reply, and the certificate-info reply reads them again to count failed attempts.
     */
    List<DaikaoBean.RowsBean> finishrows = new ArrayList<>();
    /**
     * Rows whose finishMark is anything other than 1. Only the branches that also build newrows
     * clear and fill this list.
     */
    List<DaikaoBean.RowsBean> finishnorows = new ArrayList<>();
    /**
     * Finished rows whose passMark is 1. Only the first entry's checkMark is consulted, and it
     * decides between the certificate label and the review-pending label.
     */
    List<DaikaoBean.RowsBean> finishrowslist = new ArrayList<>();
    /**
     * Finished rows whose passMark is not 1. The certificate-info reply rebuilds this list and
     * compares its size with defExamNo to decide whether a retake has to be bought first.
     */
    List<DaikaoBean.RowsBean> finishrowsfaillist = new ArrayList<>();
    /**
     * Unfinished rows followed by finished rows. Because of that order, the continue-exam click
     * can take entry 0, which is an unfinished attempt whenever that label has been set.
     */
    List<DaikaoBean.RowsBean> newrows = new ArrayList<>();
    @Bind(R.id.ptr_main)
    PtrClassicFrameLayout ptr_main;
    @Bind(R.id.tv_exam_learning)
    TextView tv_exam_learning;
    @Bind(R.id.tv_exam3)
    TextView tv_exam3;
    @Bind(R.id.re_test)
    RelativeLayout re_test;
    @Bind(R.id.tv_exam4)
    TextView tv_exam4;
    @Bind(R.id.tv_test3)
    TextView tv_test3;
    @Bind(R.id.lv_exam)
    LinearListView lv_exam;

    /**
     * Replaced by a new adapter on every exam-list reply that has rows. Item taps read their row
     * through it, so the list is only tappable once a reply has set it.
     */
    private ExamationAdapter examationAdapter;

    /**
     * Kept in a field so the popup's own buttons can dismiss it.
     */
    private PopupWindow mPurchasePopWindow;

    /**
     * Created in initData and used by the order reply (9) to register the app and send the payment
     * request.
     */
    private IWXAPI api;

    /**
     * Used when asking for storage access. Callers return right after asking, so once access is
     * granted the user has to tap again.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_examinationthematiclearning;
    }

    /**
     * Registers for EventBus payment events, which onDestroy unregisters, and creates the WeChat
     * API. It then wires pull-to-refresh to reload and list taps to open either a finished attempt
     * or an unfinished exam.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID_PLACEHOLDER");

        // The same header object is installed as the header view and as the UI handler, so it
        // receives the pull and refresh callbacks that drive its drawing.
        WindmillHeader header = new WindmillHeader(getActivity());
        ImageLoadingListener defaultImageLoadingListener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {
                ptr_main.refreshComplete();
            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {
                ptr_main.refreshComplete();
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                ptr_main.refreshComplete();
            }
        };
        ptr_main.setHeaderView(header);
        ptr_main.addPtrUIHandler(header);
        ptr_main.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The reload starts 2000 ms after the pull. The activity check covers the fragment
                // having been detached during that wait, because initpredata needs getActivity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() == null) {
                            return;
                        }
                        initpredata();
                        ptrTimes++;
                        // refreshComplete closes the header as soon as the calls have been issued,
                        // rather than when their replies are handled.
                        ptr_main.refreshComplete();
                    }
                }, 2000);
            }
        });

        lv_exam.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                // Ignores taps that come too soon after a previous one, so one row does not open
                // two screens.
                if (Utils.isFastClicker()) {
                    return;
                }
                // orgId and apromptMark are the values saved by requestData and by the course-list
                // reply. Before those have run, they read as "" and 0.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                String orgId = sharedPreferences.getString("orgId", "");
                int apromptMark = sharedPreferences.getInt("apromptMark", 0);
                // A finished attempt opens the read-only result screen with its sn, dates, score,
                // pass data and signature image URL. An unfinished attempt resumes that exam
                // instead, using its sn and qpSn.
                if (examationAdapter.getItem(position).getFinishMark() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("havesn", examationAdapter.getItem(position).getSn());
                    bundle.putLong("havecreation", examationAdapter.getItem(position).getCreationDate());
                    bundle.putInt("haveqpsn", examationAdapter.getItem(position).getQpSn());
                    bundle.putString("haveqptName", examationAdapter.getItem(position).getQptName());
                    bundle.putString("haveqpName", examationAdapter.getItem(position).getQpName());
                    bundle.putInt("havetotalScore", examationAdapter.getItem(position).getTotalScore());
                    bundle.putInt("havepassScore", examationAdapter.getItem(position).getPassScore());
                    bundle.putInt("havescore", examationAdapter.getItem(position).getScore());
                    bundle.putInt("havepassMark", examationAdapter.getItem(position).getPassMark());
                    bundle.putLong("testEndDate", examationAdapter.getItem(position).getTestEndDate());
                    bundle.putString("signPicUrl", examationAdapter.getItem(position).getSignPicUrl());
                    startActivity(HaveExaminationthematiclearningActivity.class, bundle);
                } else {
                    // Resuming an exam needs storage write access. When it is missing, the system
                    // dialog is requested and nothing is opened on this tap.
                    if (ActivityCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    }
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", examationAdapter.getItem(position).getSn());
                    bundle.putString("orgId", orgId);
                    bundle.putInt("qpsn", examationAdapter.getItem(position).getQpSn());
                    bundle.putInt("apromptMark", apromptMark);
                    startActivity(ExaminationthematiclearningActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Repeats the loading that requestData starts, but takes orgId, role and adId from the saved
     * preferences instead of the launch arguments. Pull-to-refresh calls it.
     */
    private void initpredata() {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
        String orgId = sharedPreferences.getString("orgId", "");
        String roleName = sharedPreferences.getString("rolename", "");
        String adId = sharedPreferences.getString("adId", "");

        String userId = UserManger.getUserInfo().getData().getUserId();

        // The role name chooses which of three flag slots carries "1" in the course-list call. For
        // any other role no course-list call goes out, so only the user call (4) is sent and the
        // list and button keep their current state.
        if (roleName.equals("我是从业人员") || roleName.equals("我是车主")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "1", "", "", this, 3);
        } else if (roleName.equals("我是企业负责人")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "1", "", this, 3);
        } else if (roleName.equals("我是企业管理人员") || roleName.equals("我是单位人员")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "", "1", this, 3);

        }
        new Login().getUser(userId, this, 4);

    }

    private int ptrTimes;

    /**
     * Reloads from the saved values each time the fragment resumes, so returning from an exam,
     * certificate or payment screen refreshes the list and button. If requestData has not saved a
     * role yet, the role reads as "" and only the user call (4) is sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
        String orgId = sharedPreferences.getString("orgId", "");
        String roleName = sharedPreferences.getString("rolename", "");
        String adId = sharedPreferences.getString("adId", "");

        String userId = UserManger.getUserInfo().getData().getUserId();

        if (roleName.equals("我是从业人员") || roleName.equals("我是车主")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "1", "", "", this, 3);
        } else if (roleName.equals("我是企业负责人")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "1", "", this, 3);
        } else if (roleName.equals("我是企业管理人员") || roleName.equals("我是单位人员")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "", "1", this, 3);

        }
        new Login().getUser(userId, this, 4);

    }

    /**
     * Copies the launch arguments into the shared preferences file so that every later callback,
     * click and event handler can read them. It then sends the course-list call (3) and the user
     * call (4).
     */
    @Override
    public void requestData() {
        //初始化 页面数据
        String orgId = getArguments().getString("orgId");
        String orgName = getArguments().getString("orgName");
        int stId = getArguments().getInt("stId");
        String roleName = getArguments().getString("rolename");
        String adId = getArguments().getString("adId");
        // position is the index of the chosen course inside the course-list reply. stId identifies
        // the course in the exam, apply and certificate calls.
        int position = getArguments().getInt("position");
        int ihveMark = getArguments().getInt("ihveMark");

        //  保存数据
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
        // commit writes synchronously, so all seven values are stored before any network call
        // below is made.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //保存单个信息
        editor.putInt("stId", stId);
        editor.putInt("position", position);
        editor.putInt("ihveMark", ihveMark);
        editor.putString("orgId", orgId);
        editor.putString("orgName", orgName);
        editor.putString("rolename", roleName);
        editor.putString("adId", adId);

        //提交修改
        editor.commit();

        //获取用户id
        String userId = UserManger.getUserInfo().getData().getUserId();
        if (roleName.equals("我是从业人员") || roleName.equals("我是车主")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "1", "", "", this, 3);
        } else if (roleName.equals("我是企业负责人")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "1", "", this, 3);
        } else if (roleName.equals("我是企业管理人员") || roleName.equals("我是单位人员")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "", "1", this, 3);

        }
        new Login().getUser(userId, this, 4);
    }

    /**
     * Handles successful replies by request code. The base handler runs at the end unless a branch
     * returns early: an empty exam list, an exam time not yet allowed, missing certificate
     * information, or the purchase popup.
     */
    @Override
    public void onSuccess(String json, Call call, Response response, int requestCode) {
        // Apply-exam reply. When qpSn is nonzero, the exam screen opens with the reply's sn and
        // qpSn plus the saved orgId and apromptMark. When qpSn is 0, nothing opens and the user
        // stays on this page.
        if (requestCode == 1) {
            dismissLoadingDialog();
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            String orgId = sharedPreferences.getString("orgId", "");
            int apromptMark = sharedPreferences.getInt("apromptMark", 0);
            DaiKaoCourseBean daiKaoCourseBean = JSON.parseObject(json, DaiKaoCourseBean.class);
            DaiKaoCourseBean.DataBean data = daiKaoCourseBean.getData();
            int qpSn = data.getQpSn();
            int sn = data.getSn();
            // A qpSn of 0 leaves the page unchanged.
            if (qpSn == 0) {

            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);
                bundle.putString("orgId", orgId);
                bundle.putInt("qpsn", qpSn);
                bundle.putInt("apromptMark", apromptMark);
                startActivity(ExaminationthematiclearningActivity.class, bundle);
            }
        }else if (requestCode == 2) {
            // Exam-list reply. The button is set from the finishMark and onlyExamMark saved by the
            // course-list reply, which committed them before sending this call. Together the two
            // flags choose one of three layouts.
            dismissLoadingDialog();
            DaikaoBean daikaoBean = JSON.parseObject(json, DaikaoBean.class);
            List<DaikaoBean.RowsBean> rows = daikaoBean.getRows();
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            int finishMark = sharedPreferences.getInt("finishMark", 0);
            int onlyExamMark = sharedPreferences.getInt("onlyExamMark", 0);

            // Course not finished and not exam-only. Only finished attempts are listed, and the
            // button is enabled only when a passed attempt has checkMark 3.
            if (finishMark == 0) {
                if (onlyExamMark == 0) {
                    finishrows.clear();
                    // With no attempts at all, the button is disabled and the attempt area is
                    // hidden. The method returns before the adapter is touched, so any earlier
                    // adapter stays in place.
                    if (rows.size() == 0) {
                        tv_exam_learning.setEnabled(false);
                        tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
                        re_test.setVisibility(View.GONE);
                        return;
                    } else {
                        for (int i = 0; i < rows.size(); i++) {
                            if (rows.get(i).getFinishMark() == 1) {
                                finishrows.add(rows.get(i));
                            }
                        }
                        // No finished attempts: the attempt area is hidden and the list is
                        // emptied. The adapter built below from the empty finishrows is then set
                        // in its place.
                        if (finishrows.size() == 0) {
                            tv_exam_learning.setEnabled(false);
                            tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
                            re_test.setVisibility(View.GONE);
                            lv_exam.setAdapter(null);
                        } else if (finishrows.size() > 0) {
                            re_test.setVisibility(View.VISIBLE);
                            finishrowslist.clear();
                            for (int i = 0; i < finishrows.size(); i++) {
                                if (finishrows.get(i).getPassMark() == 1) {
                                    finishrowslist.add(finishrows.get(i));
                                }
                            }
                            // At least one pass hides the hint text tv_exam3. The first pass then
                            // decides the label.
                            if (finishrowslist.size() > 0) {

                                tv_exam3.setVisibility(View.GONE);
                                // A checkMark of 3 enables "查看结业证书". Any other value shows "待审核"
                                // with the button disabled, so onClick is never reached with that
                                // label.
                                if (finishrowslist.get(0).getCheckMark() == 3) {
                                    tv_exam_learning.setEnabled(true);
                                    tv_exam_learning.setText("查看结业证书");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                } else {
                                    tv_exam_learning.setEnabled(false);
                                    tv_exam_learning.setText("待审核");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                }
                            } else if (finishrowslist.size() == 0) {
                                // Attempts exist but none passed: the hint text is shown and the
                                // button stays disabled.
                                tv_exam3.setVisibility(View.VISIBLE);
                                tv_exam_learning.setEnabled(false);
                                tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
                            }
                        }
                        // In this mode the adapter is given finishrows, so unfinished attempts are
                        // not listed.
                        examationAdapter = new ExamationAdapter(getContext(), finishrows, R.layout.testandexamiantion_item_layout2);
                        lv_exam.setAdapter(examationAdapter);
                    }
                } else if (onlyExamMark == 1) {
                    finishrows.clear();
                    finishnorows.clear();
                    newrows.clear();
                    // With no attempts, the button is enabled with whatever label it already has,
                    // and the method returns before the list changes.
                    if (rows.size() == 0) {
                        tv_exam_learning.setEnabled(true);
                        tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                        re_test.setVisibility(View.GONE);
                        return;
                    } else {
                        re_test.setVisibility(View.VISIBLE);
                        for (int i = 0; i < rows.size(); i++) {
                            if (rows.get(i).getFinishMark() == 1) {
                                finishrows.add(rows.get(i));
                            } else {
                                finishnorows.add(rows.get(i));
                            }
                        }
                        // Unfinished rows go in before finished ones. The continue-exam click
                        // depends on this order when it reads newrows.get(0).
                        newrows.addAll(finishnorows);
                        newrows.addAll(finishrows);
                        // Example: one unfinished attempt and one failed finished attempt give
                        // finishnorows 1, finishrows 1 and finishrowslist 0, so the hint is shown
                        // and the label is "我知道了，继续考试". If one of the finished attempts had
                        // passed, the certificate or review label would win over continuing.
                        if (finishnorows.size() >= 1) {
                            if (finishrows.size() >= 1) {
                                finishrowslist.clear();
                                for (int i = 0; i < finishrows.size(); i++) {
                                    if (finishrows.get(i).getPassMark() == 1) {
                                        finishrowslist.add(finishrows.get(i));
                                    }
                                }
                                if (finishrowslist.size() > 0) {
                                    if (finishrowslist.get(0).getCheckMark() == 3) {
                                        tv_exam_learning.setEnabled(true);
                                        tv_exam_learning.setText("查看结业证书");
                                        tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                    } else {
                                        tv_exam_learning.setEnabled(false);
                                        tv_exam_learning.setText("待审核");
                                        tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                    }

                                } else if (finishrowslist.size() == 0) {
                                    // No passes while an unfinished attempt exists: the button
                                    // continues that attempt.
                                    tv_exam3.setVisibility(View.VISIBLE);
                                    tv_exam3.setText("您考试还未合格，请继续考试！");
                                    tv_exam_learning.setEnabled(true);
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                    tv_exam_learning.setText("我知道了，继续考试");
                                }
                            } else if (finishrows.size() == 0) {
                                // Only unfinished attempts exist: the button continues the first
                                // of them, which is newrows entry 0.
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                tv_exam_learning.setText("我知道了，继续考试");
                            }

                        } else if (finishnorows.size() == 0) {
                            finishrowslist.clear();
                            for (int i = 0; i < finishrows.size(); i++) {
                                if (finishrows.get(i).getPassMark() == 1) {
                                    finishrowslist.add(finishrows.get(i));
                                }
                            }
                            if (finishrowslist.size() > 0) {
                                if (finishrowslist.get(0).getCheckMark() == 3) {
                                    tv_exam_learning.setEnabled(true);
                                    tv_exam_learning.setText("查看结业证书");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                } else {
                                    tv_exam_learning.setEnabled(false);
                                    tv_exam_learning.setText("待审核");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                }
                            } else if (finishrowslist.size() == 0) {
                                // Here the label asks to apply rather than continue, because
                                // finishnorows is empty and newrows.get(0) would be a finished
                                // attempt.
                                tv_exam3.setVisibility(View.VISIBLE);
                                tv_exam3.setText("您考试还未合格，请继续考试！");
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                tv_exam_learning.setText("我知道了，申请考试");
                            }
                        }
                        examationAdapter = new ExamationAdapter(getContext(), newrows, R.layout.testandexamiantion_item_layout2);
                        lv_exam.setAdapter(examationAdapter);
                    }
                }
            } else if (finishMark == 1 || finishMark == 2) {
                finishrows.clear();
                finishnorows.clear();
                newrows.clear();
                // With no attempts, the button is enabled with its existing label, and the method
                // returns before the list changes.
                if (rows.size() == 0) {
                    tv_exam_learning.setEnabled(true);
                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                    re_test.setVisibility(View.GONE);
                    return;
                } else {
                    re_test.setVisibility(View.VISIBLE);
                    for (int i = 0; i < rows.size(); i++) {
                        if (rows.get(i).getFinishMark() == 1) {
                            finishrows.add(rows.get(i));
                        } else {
                            finishnorows.add(rows.get(i));
                        }
                    }
                    newrows.addAll(finishnorows);
                    newrows.addAll(finishrows);
                    // The choice between continue, certificate, review and apply works exactly as
                    // in the exam-only branch, including the unfinished-first order of newrows.
                    if (finishnorows.size() >= 1) {
                        if (finishrows.size() >= 1) {
                            finishrowslist.clear();
                            for (int i = 0; i < finishrows.size(); i++) {
                                if (finishrows.get(i).getPassMark() == 1) {
                                    finishrowslist.add(finishrows.get(i));
                                }
                            }
                            if (finishrowslist.size() > 0) {
                                if (finishrowslist.get(0).getCheckMark() == 3) {
                                    tv_exam_learning.setEnabled(true);
                                    tv_exam_learning.setText("查看结业证书");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                } else {
                                    tv_exam_learning.setEnabled(false);
                                    tv_exam_learning.setText("待审核");
                                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                }

                            } else if (finishrowslist.size() == 0) {
                                tv_exam3.setVisibility(View.VISIBLE);
                                tv_exam3.setText("您考试还未合格，请继续考试！");
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                                tv_exam_learning.setText("我知道了，继续考试");
                            }

                        } else if (finishrows.size() == 0) {
                            tv_exam_learning.setEnabled(true);
                            tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                            tv_exam_learning.setText("我知道了，继续考试");
                        }

                    } else if (finishnorows.size() == 0) {
                        finishrowslist.clear();
                        for (int i = 0; i < finishrows.size(); i++) {
                            if (finishrows.get(i).getPassMark() == 1) {
                                finishrowslist.add(finishrows.get(i));
                            }
                        }
                        if (finishrowslist.size() > 0) {
                            if (finishrowslist.get(0).getCheckMark() == 3) {
                                tv_exam_learning.setEnabled(true);
                                tv_exam_learning.setText("查看结业证书");
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                            } else {
                                tv_exam_learning.setEnabled(false);
                                tv_exam_learning.setText("待审核");
                                tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                            }
                        } else if (finishrowslist.size() == 0) {
                            tv_exam3.setVisibility(View.VISIBLE);
                            tv_exam3.setText("您考试还未合格，请继续考试！");
                            tv_exam_learning.setEnabled(true);
                            tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                            tv_exam_learning.setText("我知道了，申请考试");
                        }
                    }
                    // A new adapter is built over newrows so that item positions match the order
                    // the button logic relies on.
                    examationAdapter = new ExamationAdapter(getContext(), newrows, R.layout.testandexamiantion_item_layout2);
                    lv_exam.setAdapter(examationAdapter);
                }

            }

        } else if (requestCode == 3) {
            // Course-list reply. The row at the saved position supplies the course's flags and
            // prices. These are saved for the exam-list branch, ApplyExamtion, the certificate
            // check and the purchase popup, and then every branch below requests the exam list.
            SpecifiedLearnAllBean specifiedLearnAllBean = JSON.parseObject(json, SpecifiedLearnAllBean.class);
            List<SpecifiedLearnAllBean.RowsBean> rows = specifiedLearnAllBean.getRows();
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            int position = sharedPreferences.getInt("position", 0);

            // putInt below unboxes these Integer values, so the reply's row must carry each of
            // them.
            Integer finishMark = rows.get(position).getFinishMark();
            Integer payMark = rows.get(position).getPayMark();
            String stName = rows.get(position).getStName();
            float price = rows.get(position).getPrice();
            Integer chargeMark = rows.get(position).getChargeMark();
            Integer onlyExamMark = rows.get(position).getOnlyExamMark();
            Integer apromptMark = rows.get(position).getApromptMark();
            Integer uschSn = rows.get(position).getUschSn();
            // The price is stored as a two-decimal string. ApplyExamtion parses it back into a
            // float for the payment screen.
            String twoDecimal = getTwoDecimal(price);

            Integer defExamNo = rows.get(position).getDefExamNo();
            float oneExamPrice = rows.get(position).getOneExamPrice();

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("twoDecimal", twoDecimal);
            editor.putString("stName", stName);
            editor.putInt("payMark", payMark);
            editor.putInt("apromptMark", apromptMark);
            editor.putInt("chargeMark", chargeMark);
            editor.putInt("finishMark", finishMark);
            editor.putInt("onlyExamMark", onlyExamMark);
            editor.putInt("uschSn", uschSn);
            editor.putInt("defExamNo", defExamNo);
            editor.putFloat("oneExamPrice", oneExamPrice);
            // The flags are committed before the exam-list call is made because that call's reply
            // reads finishMark and onlyExamMark from this file.
            editor.commit();

            // For a finished course the hint text is hidden before the exam list is fetched. The
            // exam-list reply then sets the button.
            if (finishMark == 1 || finishMark == 2) {
                tv_exam3.setVisibility(View.GONE);

                String orgId = sharedPreferences.getString("orgId", "");
                int stId = sharedPreferences.getInt("stId", 0);
                //获取考试信息
                String userId = UserManger.getUserInfo().getData().getUserId();
                showLoadingDialog("");
                new Login().getTestandexamination(userId, orgId, stId, 0, this, 2);
            } else if (finishMark == 0) {
                // Not exam-only: the button starts disabled with the hint showing. Only a passed
                // attempt in the exam-list reply enables it.
                if (onlyExamMark == 0) {
                    tv_exam3.setVisibility(View.VISIBLE);
                    tv_exam_learning.setEnabled(false);
                    tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
                    String orgId = sharedPreferences.getString("orgId", "");
                    int stId = sharedPreferences.getInt("stId", 0);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    showLoadingDialog("");
                    new Login().getTestandexamination(userId, orgId, stId, 0, this, 2);

                } else if (onlyExamMark == 1) {
                    // Exam-only: the button starts enabled with the hint hidden, before the exam
                    // list arrives.
                    tv_exam3.setVisibility(View.GONE);
                    tv_exam_learning.setEnabled(true);
                    tv_exam_learning.setBackgroundResource(R.drawable.shape_home_selector);
                    String orgId = sharedPreferences.getString("orgId", "");
                    int stId = sharedPreferences.getInt("stId", 0);
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    showLoadingDialog("");
                    new Login().getTestandexamination(userId, orgId, stId, 0, this, 2);
                }
            }
        }else if (requestCode == 4) {
            // User reply. idcNo is saved, and an empty string is written when the reply has none,
            // so the key always holds a string.
            MineUseBean mineUseBean = JSON.parseObject(json, MineUseBean.class);
            MineUseBean.DataBean data = mineUseBean.getData();
            String idcNo = data.getIdcNo();
            if(idcNo == null){
                SharedPreferences.Editor editor = getContext().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE).edit();
                editor.putString("idcNo", "");
                editor.commit();
            }else{
                SharedPreferences.Editor editor = getContext().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE).edit();
                editor.putString("idcNo", idcNo);
                editor.commit();
            }

        }else if (requestCode == 7) {
            // Exam-time check reply. allowMark 0 shows how long the user must still wait; any
            // other value goes straight to ApplyExamtion.
            CheckExamtimeBean checkExamtimeBean = JSON.parseObject(json, CheckExamtimeBean.class);
            CheckExamtimeBean.DataBean data = checkExamtimeBean.getData();
            int allowMark = data.getAllowMark();
            int min = data.getMin();
            // min is multiplied by 60 because getStringTime takes seconds. Example: min 90 gives
            // 5400 s, which is shown as "01小时30分".
            int minite = min * 60;
            String stringTime = getStringTime(minite);
            if (allowMark == 0) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                builder.setMessage("还需要 " + stringTime + " 才能申请考试");
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                return;
            } else {
                ApplyExamtion();
            }
        }else if (requestCode == 8) {
            // Certificate-info reply. It either sends the user to complete missing details or
            // decides between the purchase popup and a direct application.
            CheckExamtimeBean checkExamtimeBean = JSON.parseObject(json, CheckExamtimeBean.class);
            CheckExamtimeBean.DataBean data = checkExamtimeBean.getData();
            String orgName = data.getOrgName();
            String userName = data.getUserName();
            String idcNo = data.getIdcNo();
            String address = data.getAddress();
            String userPost = data.getUserPost();

            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            String orgId = sharedPreferences.getString("orgId", "");
            int stId = sharedPreferences.getInt("stId", 0);
            int defExamNo = sharedPreferences.getInt("defExamNo", 0);
            float oneExamPrice = sharedPreferences.getFloat("oneExamPrice", 0);

            // If any of the five details is null, the information screen opens with request code
            // 0. onActivityResult continues with ApplyExamtion when that screen returns result 1
            // with an Intent.
            if(orgName == null || userName == null || idcNo == null || address == null || userPost == null){
                Bundle bundle = new Bundle();
                bundle.putString("orgId",orgId);
                bundle.putInt("stId",stId);
                startActivityForResult(AdministratorInformationcompletionActivity.class, bundle,0);
                return;
            }else{
                // Failed attempts are counted from finishrows as left by the last exam-list reply,
                // so that reply must have been handled before this one.
                finishrowsfaillist.clear();
                for (int i = 0; i < finishrows.size(); i++) {
                    if (finishrows.get(i).getPassMark() != 1) {
                        finishrowsfaillist.add(finishrows.get(i));
                    }
                }
                // Example: defExamNo 2, two failed attempts and oneExamPrice 10 lead to the
                // purchase popup, while one failed attempt applies directly. With the defaults of
                // 0 and 0.0 the count check passes but the price check fails, so the user applies
                // directly.
                if(finishrowsfaillist.size() >= defExamNo && oneExamPrice > 0){
                    showpurchasepopwindow(oneExamPrice);
                    return;
                }else{
                    ApplyExamtion();
                }
            }
        }else if (requestCode == 9) {
            // Order reply. The reply's msg and paytag 8 are saved to a separate "msg" preferences
            // file, and then the WeChat payment request is built from the reply's data.
            PayMentSencondBean payMentSencondBean = JSON.parseObject(json, PayMentSencondBean.class);
            String msg = payMentSencondBean.getMsg();
            // 保存数据
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("msg", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            //保存单个信息
            editor.putString("msg", msg);
            editor.putInt("paytag", 8);

            //提交修改
            editor.commit();
            PayMentSencondBean.DataBean data = payMentSencondBean.getData();
            if (data != null) {
                api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                PayReq req = new PayReq();
                req.appId = "WECHAT_APP_ID_PLACEHOLDER";
                // "Sign=WXPay" is the fixed package value the WeChat SDK expects for app payments.
                // The other fields are copied from the server's signed order.
                req.packageValue = "Sign=WXPay";
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.sign = data.getSign();
                api.sendReq(req);
            }
        }

        super.onSuccess(json, call, response, requestCode);
    }

    @Override
    public void onUserVisible() {

    }

    /**
     * Draws one exam attempt per row. A finished attempt shows its date, score and pass state, and
     * the signature link appears only for a pass. An unfinished attempt shows a not-finished
     * notice and hides the score detail and signature link.
     */
    public class ExamationAdapter extends CommonAdapter<DaikaoBean.RowsBean> {
        private List<DaikaoBean.RowsBean> mList;
        private Context context;

        /**
         * Keeps the same list it hands to the base adapter, so mList.get(position) reads the same
         * row as item.
         */
        public ExamationAdapter(Context context, List<DaikaoBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;
        }

        @Override
        public void convert(ViewHolder viewHolder, final DaikaoBean.RowsBean item, int position) {
            TextView tv_time = (TextView) viewHolder.getView(R.id.tv_time);
            TextView tv_scon1 = (TextView) viewHolder.getView(R.id.tv_scon1);
            TextView tv_scon2 = (TextView) viewHolder.getView(R.id.tv_scon2);
            TextView tv_sign = (TextView) viewHolder.getView(R.id.tv_sign);
            // Every view is set in both branches, so a reused row view does not keep the other
            // branch's visibility or colours.
            if (mList.get(position).getFinishMark() == 1) {
                long date = mList.get(position).getCreationDate();
                // Only positive timestamps are formatted, as milliseconds since the epoch.
                if (date > 0) {
                    Date date1 = new Date(date);
                    String time = "";
                    try {
                        // The pattern gives year, month and day with Chinese unit characters, in
                        // the device's default time zone.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        time = format.format(date1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_time.setText("考试时间" + " : " + time);
                }
                tv_scon1.setText(mList.get(position).getScore() + "分");
                tv_scon1.setTextColor(getResources().getColor(R.color.hidetroublenext));
                tv_scon2.setVisibility(View.VISIBLE);
                // passMark 1 alone decides the pass text, its colour and whether the signature
                // link is visible.
                if (mList.get(position).getPassMark() == 1) {
                    tv_scon2.setText("及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.hiddengreen));
                    tv_sign.setVisibility(View.VISIBLE);
                } else {
                    tv_scon2.setText("不及格");
                    tv_scon2.setTextColor(getResources().getColor(R.color.bixue_red));
                    tv_sign.setVisibility(View.GONE);
                }
            } else {
                // The time label is reset here so that a reused view does not keep an earlier
                // date.
                tv_time.setText("考试时间 :");
                tv_scon1.setText("未完成考试");
                tv_scon1.setTextColor(getResources().getColor(R.color.holetotal_red));
                tv_scon2.setVisibility(View.GONE);
                tv_sign.setVisibility(View.GONE);
            }
            // The row's sn and signature URL are captured as finals for the click handler. Because
            // each bind sets a new listener, a reused view opens its current row.
            final int sn = mList.get(position).getSn();
            final String signPicUrl = mList.get(position).getSignPicUrl();
            tv_sign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putString("signPicUrl", signPicUrl);
                    startActivity(SignExaminationthematiclearningActivity.class, bundle);
                }
            });
        }

    }

    /**
     * Runs the base error handler first, then adds dialogs or navigation for the apply (1),
     * time-check (7), certificate-check (8) and order (9) calls. Other codes get only the base
     * handling.
     */
    @Override
    public void onError(String json, Call call, Response response, int requestCode) {

        super.onError(json, call, response, requestCode);
        if (requestCode == 1) {
            dismissLoadingDialog();
            // A reply that cannot be parsed leaves checkBean null, which gives code 0 and an empty
            // message. The dialog branch is then taken with no text.
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(json, CheckBean.class);
            } catch (Exception e) {
            }
            int code = checkBean == null ? 0 : checkBean.getCode();
            // This code disables the button without showing a dialog. Every other code shows the
            // server's message.
            if (code == 1880) {
                tv_exam_learning.setEnabled(false);
                tv_exam_learning.setBackgroundResource(R.drawable.notestbutton);
            } else {
                // Any other failure shows the server message in a dialog.
                String msg = checkBean == null ? "" : checkBean.getMsg();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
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
        } else if (requestCode == 7) {
            // Only the msg field is read, through AppJsonUtil.
            String msg = AppJsonUtil.getString(json, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestCode == 8) {
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(json, CheckBean.class);
            } catch (Exception e) {
            }
            int code = checkBean == null ? 0 : checkBean.getCode();
            String msg = checkBean == null ? "" : checkBean.getMsg();
            // This code opens the same information screen, with request code 0, that the success
            // path opens for missing details. Completing it therefore also resumes through
            // onActivityResult.
            if (code == 9004) {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                String orgId = sharedPreferences.getString("orgId", "");
                int stId = sharedPreferences.getInt("stId", 0);

                Bundle bundle = new Bundle();
                bundle.putString("orgId",orgId);
                bundle.putInt("stId",stId);
                startActivityForResult(AdministratorInformationcompletionActivity.class, bundle,0);
            }else{
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
        } else if (requestCode == 9) {
            String msg = AppJsonUtil.getString(json, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
    }

    /**
     * Only request 0, the information screen, is started for a result here. A null Intent is
     * ignored, so that screen must return an Intent together with result 1 for the application to
     * go ahead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends handling here, even when resultCode is 1.
        if (data == null) {
            return;
        }
        // A request code of 0 with result 1 continues with ApplyExamtion.
        if (requestCode == 0 && resultCode == 1) {
            ApplyExamtion();
        }
    }

    /**
     * Applies for the exam, or sends the user to pay first, using the chargeMark and payMark saved
     * by the course-list reply. Other values of either flag do nothing.
     */
    public void ApplyExamtion() {

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
        int stId = sharedPreferences.getInt("stId", 0);
        String orgId = sharedPreferences.getString("orgId", "");
        String twoDecimal = sharedPreferences.getString("twoDecimal", "");
        String stName = sharedPreferences.getString("stName", "");
        // The saved price string is turned back into a float. The comma swap covers locales where
        // DecimalFormat writes a decimal comma, so "12,50" becomes 12.5. The string is written by
        // the course-list reply, so that reply must have been handled first.
        float price = Float.parseFloat(twoDecimal.replace(',', '.'));

        int payMark = sharedPreferences.getInt("payMark", 0);
        int chargeMark = sharedPreferences.getInt("chargeMark", 0);

        String userId = UserManger.getUserInfo().getData().getUserId();
        // chargeMark 1 or 2 applies straight away, once storage access is available. The reply
        // arrives as request 1.
        if (chargeMark == 1 || chargeMark == 2) {
            if (ActivityCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                return;
            }
            showLoadingDialog("");
            //申请考试
            new Login().getApplyExamtionthematiclear(userId, orgId, stId, this, 1);
        } else if (chargeMark == 3) {
            // chargeMark 3 applies only when payMark is 1 or 2.
            if (payMark == 2 || payMark == 1) {
                if (ActivityCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    return;
                }
                showLoadingDialog("");
                //申请考试
                new Login().getApplyExamtionthematiclear(userId, orgId, stId, this, 1);
            } else if (payMark == 0) {
                // payMark 0 opens the payment screen with paytag 3 and the course's price and
                // name, and sends no apply call.
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgId);
                bundle.putInt("stId", stId);
                bundle.putInt("paytag", 3);
                bundle.putFloat("price", price);
                bundle.putString("stName", stName);
                startActivity(NewPaymentActivity.class, bundle);
            }
        }
    }

    /**
     * Returns false so touches are not consumed here and reach the usual view handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        return false;
    }


    /**
     * Picks its action only from the button's current text. The label strings written in onSuccess
     * and compared here must stay identical, and trim allows for surrounding spaces.
     */
    @Override
    @OnClick({R.id.tv_exam_learning})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exam_learning:
                if (Utils.isFastClicker()) return; //防止快速点击
                // The certificate label opens a certificate screen chosen by course id. Ids that
                // are not listed fall through to the administrator certificate screen, the same
                // one used for 100102 and 100103.
                if (tv_exam_learning.getText().toString().trim().equals("查看结业证书")) {
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                    String orgId = sharedPreferences.getString("orgId", "");

                    String stName = sharedPreferences.getString("stName", "");
                    int stId = sharedPreferences.getInt("stId", 0);
                    int uschSn = sharedPreferences.getInt("uschSn", 0);

                    // Only this course also passes uschSn to its screen.
                    if (stId == 500001) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("stId", stId);
                        bundle.putInt("uschSn", uschSn);
                        startActivity(ContinuingEducationActivity.class, bundle);
                    } else if (stId == 100101 || stId == 100102 || stId == 100103) {
                        if (stId == 100101) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putInt("stId", stId);
                            startActivity(InitialposttrainingActivity.class, bundle);
                        } else if (stId == 100102 || stId == 100103) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orgId", orgId);
                            bundle.putInt("stId", stId);
                            startActivity(AdministratorcertificateActivity.class, bundle);
                        }

                    } else if (stId == 100001) {
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putString("stName", stName);
                        bundle.putInt("stId", stId);
                        startActivity(CertificateCompletionActivity.class, bundle);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId", orgId);
                        bundle.putInt("stId", stId);
                        startActivity(AdministratorcertificateActivity.class, bundle);
                    }
                } else if (tv_exam_learning.getText().toString().trim().equals("我知道了，继续考试")) {
                    // Resuming an exam needs storage access. Without it, access is requested and
                    // this tap does nothing more.
                    if (ActivityCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    }
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                    String orgId = sharedPreferences.getString("orgId", "");
                    int apromptMark = sharedPreferences.getInt("apromptMark", 0);
                    showLoadingDialog("");
                    Bundle bundle = new Bundle();
                    // This label is only set when an unfinished attempt exists, and newrows lists
                    // unfinished attempts first, so entry 0 is the attempt to resume.
                    bundle.putInt("sn", newrows.get(0).getSn());
                    bundle.putString("orgId", orgId);
                    bundle.putInt("qpsn", newrows.get(0).getQpSn());
                    bundle.putInt("apromptMark", apromptMark);
                    startActivity(ExaminationthematiclearningActivity.class, bundle);
                } else if (tv_exam_learning.getText().toString().trim().equals("我知道了，申请考试")) {
                    // The apply label sends a check or the application itself, depending on the
                    // saved course id.
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                    int stId = sharedPreferences.getInt("stId", 0);
                    String orgId = sharedPreferences.getString("orgId", "");
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // Course 500001 checks the waiting time first (7) and the 1001xx courses check
                    // the certificate details first (8). Their replies decide whether
                    // ApplyExamtion follows; every other course applies at once.
                    if (stId == 500001) {
                        new Login().getcheckExamTime(userId, orgId, stId, this, 7);
                    }else if(stId == 100101 || stId == 100102 || stId == 100103){
                        new Login().getuserStCertfind(userId, orgId, stId, this, 8);
                    }else{
                        ApplyExamtion();
                    }
                }
                break;
        }
    }

    /**
     * Offers a paid retake at oneExamPrice. Confirming dismisses the popup and places a WeChat
     * order (9); cancelling only dismisses it.
     */
    private void showpurchasepopwindow(final float oneExamPrice) {
        final String twoDecimal = getTwoDecimal(oneExamPrice);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.purchase_popwindowlayout, null);
        // The popup fills the whole screen and is shown centred over the refresh layout.
        mPurchasePopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout le_takepicture = (LinearLayout) contentView.findViewById(R.id.le_takepicture);
        TextView tv_photo8 = (TextView) contentView.findViewById(R.id.tv_photo8);

        // "#.00" leaves out a zero integer part, so amounts below 1 get a "0" prepended. Example:
        // 0.5 formats as ".50" and is shown as "¥ 0.50".
        if(oneExamPrice < 1){
            tv_photo8.setText( "如需继续补考，请先购买单次考试费用，是否支付 ¥ 0"+twoDecimal+"?");
        }else if(oneExamPrice >= 1){
            tv_photo8.setText( "如需继续补考，请先购买单次考试费用，是否支付 ¥ "+twoDecimal+"?");
        }

        final TextView img_photo1 = (TextView) contentView.findViewById(R.id.img_photo1);
        TextView img_photo2 = (TextView) contentView.findViewById(R.id.img_photo2);

        // Both calls are made before the popup is shown, so they take effect for this display.
        mPurchasePopWindow.setFocusable(false);
        mPurchasePopWindow.setOutsideTouchable(false);
        mPurchasePopWindow.showAtLocation(ptr_main, Gravity.CENTER, 0, 0);
        // Confirm builds the order from the saved orgId and stId, the logged-in user and the
        // device sign.
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPurchasePopWindow.dismiss();
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                String orgId = sharedPreferences.getString("orgId", "");
                int stId = sharedPreferences.getInt("stId", 0);

                String userId = UserManger.getUserInfo().getData().getUserId();
                // The device sign is sent with the order, and getPhoneSign falls back to a saved
                // UUID when no hardware id is available.
                String phoneSign = getPhoneSign();

                initpayment(userId, orgId, stId, oneExamPrice, phoneSign);
            }
        });
        // Cancel only closes the popup and places no order.
        img_photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPurchasePopWindow.dismiss();
            }
        });
    }

    /**
     * Sends the order for a single retake with request code 9. The success handler for that code
     * sends the WeChat payment, and the error handler shows the server message.
     */
    private void initpayment(String userId, String orgId, int stId, float oneExamPrice, String phoneSign) {
        showToast("获取订单中...");
        new Login().getUserBuyStQp(userId, orgId, 2, stId, "APP", oneExamPrice, phoneSign, "WECHAT_APP_ID_PLACEHOLDER", this, 9);
    }

    /**
     * Despite the parameter name, it takes seconds. hours = s / 3600 and minutes = (s % 3600) /
     * 60, both zero-padded, and leftover seconds are dropped. Example: 3725 becomes 1 hour and 2
     * minutes, shown as "01小时02分". Locale.CHINA keeps the digits the same on any device locale.
     */
    private String getStringTime(int cssMinuteTime) {
        int hour = cssMinuteTime / 3600;
        int minute = cssMinuteTime % 3600 / 60;
        return String.format(Locale.CHINA, "%02d小时%02d分", hour, minute);
    }


    /**
     * Unregisters the EventBus subscription that initData registered, so events stop reaching a
     * destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives payment result events on the main thread so dialogs can be shown directly. Type 14
     * confirms a course purchase and then applies for the exam, type 16 shows a plain success
     * notice, and types 3 and 17 show a failure notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {

        // stName is the name saved by the course-list reply. It is only used in the success
        // message.
        if (event.getType() == 14) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
            String stName = sharedPreferences.getString("stName", "");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("你已成功购买 [专题学习]" + stName + "。");
            builder.setTitle("提示:");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningFragment", Context.MODE_PRIVATE);
                    String orgId = sharedPreferences.getString("orgId", "");
                    int stId = sharedPreferences.getInt("stId", 0);

                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // The application after purchase also needs storage access. Without it, access
                    // is requested and no application is sent.
                    if (ActivityCompat.checkSelfPermission(getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    }
                    initApplyExamtion(userId, orgId, stId);

                }
            });
            builder.create().show();
        }
        // This chain is separate from the type 14 check above, but a type matches at most one
        // branch, so only one dialog appears per event.
        if (event.getType() == 16) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("你已成功购买");
            builder.setTitle("提示:");
            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (event.getType() == 3) {

            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("你购买失败");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }else if (event.getType() == 17) {

            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("你购买失败");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Applies directly, skipping the chargeMark and payMark checks in ApplyExamtion, for use after
     * a purchase has been confirmed. Its reply is handled as request 1.
     */
    private void initApplyExamtion(String userId, String orgId, int stId) {
        showLoadingDialog("");
        new Login().getApplyExamtionthematiclear(userId, orgId, stId, this, 1);
    }

    /**
     * 保留两位小数
     */
    private String getTwoDecimal(double twoDecimal) {
        // "#.00" writes exactly two decimals but omits a zero integer part: 12.5 becomes "12.50"
        // and 0.5 becomes ".50". It rounds half-even and uses the default locale's decimal
        // separator.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        return decimalFormat.format(twoDecimal);
    }

    /**
     * 获取设备标识，依次尝试 imei、sim 序列号、本地保存的 uuid
     */
    @SuppressLint("MissingPermission")
    public String getPhoneSign() {
        // Builds "a" followed by a tag and the first id found: "imei" plus the device id,
        // otherwise "sn" plus the SIM serial, otherwise "id" plus the saved UUID. Example: no
        // device id and a SIM serial of "89" give "asn89".
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        //imei+sn+uuid
        try {
            // Any exception from these telephony calls is caught below and falls back to the UUID
            // form.
            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                sb.append("imei");
                sb.append(imei);
                return sb.toString();
            }
            // Tried only when the device id is empty.
            String sn = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                sb.append("sn");
                sb.append(sn);
                return sb.toString();
            }
            // Tried only when both hardware ids are empty. getUUID creates and saves one when
            // needed.
            String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                sb.append("id");
                sb.append(uuid);
                return sb.toString();
            }
        } catch (Exception e) {
            // On failure, "id" and the saved UUID are appended, so the result still names a stable
            // device.
            e.printStackTrace();
            sb.append("id").append(getUUID());
        }

        return sb.toString();
    }

    /**
     * Holds the last UUID read or created by getUUID.
     */
    private String uuid;

    /**
     * Returns a random UUID kept in the "uuid" preferences file. It is created and committed on
     * first use, so later calls and later launches return the same value.
     */
    public String getUUID() {
        SharedPreferences mShare = getActivity().getSharedPreferences("uuid", Context.MODE_PRIVATE);
        if (mShare != null) {
            uuid = mShare.getString("uuid", "");
        }
        // An empty stored value counts as missing, so a new UUID replaces it and is written back.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            mShare.edit().putString("uuid", uuid).commit();
        }
        return uuid;
    }

}

/*
 * Shows a topic's course list and its study-hour and signature status, and decides which course
 * screen a tap may open. requestData saves its arguments to the "LearnthematiclearningFragment"
 * preferences file and sends a list request (id 1) and a role-specific hours request (id 3).
 * onResume repeats both from the saved values, using id 2 for the list. onSuccess routes each
 * reply by id, filling courseList and the header and saving minPer, tphotoMark, apromptMark and
 * signPicUrl. Row taps and each row's learn button read those saved values, check storage
 * permission and the camera, then open the study, re-study or signature screen.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.LearnthemticlearningDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.LearnthemticlearningDetailsAgainActivity;
import com.garsalix.drivertransportjs.SubActivity.SignSpeciedlearningActivity;
import com.garsalix.drivertransportjs.bean.LearnthematiclearningBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.view.MyListView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 专题式学习详情
 *
 */

public class LearnthematiclearningFragment extends TwoBaseFgt {
    @Bind(R.id.lv_course)
    MyListView lv_course;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.tv_sign)
    TextView tv_sign;
    @Bind(R.id.tv_learn)
    TextView tv_learn;
    @Bind(R.id.tv_learn6)
    TextView tv_learn6;
    /**
     * Rows of the latest list reply. The adapter is built over this same list, so adapter
     * positions index it directly, and clearing it empties the shown rows on the next notify.
     */
    ArrayList<LearnthematiclearningBean.RowsBean> courseList = new ArrayList<>(); //课程列表
    private LearningthematicAdapter learningthematicAdapter;
    /**
     * Rebuilt on each permitted tap of an unfinished course. It holds every course except the
     * tapped one whose mark is not 1, and is passed to the study screen as CourseDetailList.
     */
    ArrayList<LearnthematiclearningBean.RowsBean> speciedList = new ArrayList(); //课程详情列表
    /**
     * Rebuilt on each tap past the first row. It holds the earlier rows still marked 0 and is used
     * to block out-of-order study when seqTMark is 1.
     */
    ArrayList<LearnthematiclearningBean.RowsBean> speciedList1 = new ArrayList(); //判断上一个课程的状态
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Returns false, so touch events are never consumed here and pass on to normal view handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override
    @OnClick({R.id.tv_sign})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign:  //签名
                // The button text, set by the id 3 reply, picks the mode. 签名 opens the signature
                // screen with an empty signPicUrl. 查看签名 passes the URL that reply saved. Both pass
                // the first course's uschSn as sn, so courseList must hold at least one row.
                if (tv_sign.getText().toString().trim().equals("签名")) {

                    int sn = courseList.get(0).getUschSn();
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putString("signPicUrl", "");
                    startActivity(SignSpeciedlearningActivity.class, bundle);

                } else if (tv_sign.getText().toString().trim().equals("查看签名")) {

                    int sn = courseList.get(0).getUschSn();
                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                    String signPicUrl = sharedPreferences.getString("signPicUrl", "");
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putString("signPicUrl", signPicUrl);
                    startActivity(SignSpeciedlearningActivity.class, bundle);
                }
                break;

        }
    }

    @Override
    public void initData() {
        // Positions map straight into courseList, because the adapter wraps that list.
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //请求权限
                int permission = ActivityCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
                // Without write access to external storage, the permission prompt is shown and the
                // tap is dropped. The user must tap again once access is granted.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    return;
                }
                //权限申请结束
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    // Reached when the camera check fails; no course screen opens until the camera
                    // can be used.
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                } else {

                    // A course with mark 0 is unfinished and opens the timed study screen. A
                    // course with mark 1 is finished and, after confirmation, opens the re-study
                    // screen without any progress values. Any other mark does nothing.
                    if (learningthematicAdapter.getItem(position).getMark() == 0) //自己学习的页面
                    {
                        // All four values come from the tapped row and are passed on unchanged;
                        // readLength carries the time already read for that row.
                        final int sn = learningthematicAdapter.getItem(position).getSn();
                        final int uschSn = learningthematicAdapter.getItem(position).getUschSn();
                        final int tcSn = learningthematicAdapter.getItem(position).getTcSn();
                        final int readLength = learningthematicAdapter.getItem(position).getReadLength();

                        // Example: tcSn 10, 11, 12 with marks 1, 0, 0. Tapping tcSn 11 leaves
                        // speciedList holding only tcSn 12, since 10 is finished and 11 is the
                        // tapped course.
                        speciedList.clear();
                        for (int i = 0; i < courseList.size(); i++) {
                            if (!(courseList.get(i).getTcSn() == tcSn) && !(courseList.get(i).getMark() == 1)) {
                                speciedList.add(courseList.get(i));
                            }
                        }

                        // minPer, tphotoMark and apromptMark come from the last id 3 reply; stId
                        // and seqTMark come from requestData. Until they have been saved, each
                        // reads as 0.
                        SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                        int minPer = sharedPreferences.getInt("minPer", 0);
                        int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
                        int stId = sharedPreferences.getInt("stId", 0);
                        int seqTMark = sharedPreferences.getInt("seqTMark", 0);
                        int apromptMark = sharedPreferences.getInt("apromptMark", 0);

                        // The first row has no earlier course, so it opens without the order
                        // check.
                        if (position == 0) {
                            showLoadingDialog("");
                            Bundle bundle = new Bundle();
                            bundle.putInt("tcsn", tcSn);
                            bundle.putInt("uschSn", uschSn);
                            bundle.putInt("sn", sn);
                            bundle.putInt("readLength", readLength);
                            bundle.putSerializable("CourseDetailList", speciedList);
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("tphotoMark", tphotoMark);
                            bundle.putInt("stId", stId);
                            bundle.putInt("apromptMark", apromptMark);
                            startActivity(LearnthemticlearningDetailsActivity.class, bundle);
                        } else {
                            speciedList1.clear();
                            // Collects every earlier row, indices 0 to position-1, that is still
                            // marked 0.
                            for (int y = 0; y <= (position - 1); y++) {
                                if (courseList.get(y).getMark() == 0) {
                                    speciedList1.add(courseList.get(y));
                                }
                            }

                            // With seqTMark 1, courses must be taken in order. For example,
                            // tapping row 2 with marks 1, 0, 0 finds row 1 unfinished and shows
                            // the warning instead of opening. With seqTMark 0, or no unfinished
                            // earlier row, the course opens.
                            if (seqTMark == 1 && speciedList1.size() > 0) { //是否任意选课程
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                                builder.setMessage("上一节课程需学习完成，才能继续当前课程");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            } else {
                                showLoadingDialog("");
                                Bundle bundle = new Bundle();
                                bundle.putInt("tcsn", tcSn);
                                bundle.putInt("uschSn", uschSn);
                                bundle.putInt("sn", sn);
                                bundle.putInt("readLength", readLength);
                                bundle.putSerializable("CourseDetailList", speciedList);
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("tphotoMark", tphotoMark);
                                bundle.putInt("stId", stId);
                                bundle.putInt("apromptMark", apromptMark);
                                startActivity(LearnthemticlearningDetailsActivity.class, bundle);

                            }

                        }

                    } else if (learningthematicAdapter.getItem(position).getMark() == 1) //再次学习的页面
                    {
                        // For a finished course, the dialog warns that time will no longer be
                        // recorded. Only the positive button opens the re-study screen, passing
                        // this row's tcSn and the saved stId; cancel just closes the dialog.
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                        builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                                int stId = sharedPreferences.getInt("stId", 0);
                                int tcSn = learningthematicAdapter.getItem(position).getTcSn();
                                Bundle bundle = new Bundle();
                                bundle.putInt("tcsn", tcSn);
                                bundle.putInt("stId", stId);
                                startActivity(LearnthemticlearningDetailsAgainActivity.class, bundle);
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }

            }
        });

    }

    @Override
    public void requestData() {
        // Requires an arguments bundle with these keys. rolename must be non-null, since equals is
        // called on it below.
        String orgId = getArguments().getString("orgId");
        int stId = getArguments().getInt("stId");
        String rolename = getArguments().getString("rolename");
        String adId = getArguments().getString("adId");
        int position = getArguments().getInt("position");
        int seqTMark = getArguments().getInt("seqTMark");

        // Saved so that onResume, onSuccess and the tap handlers read the same values from one
        // place. commit writes synchronously, so the values are stored before any reply is
        // handled.
        SharedPreferences.Editor editor = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE).edit();
        editor.putString("orgId", orgId);
        editor.putString("rolename", rolename);
        editor.putString("adId", adId);
        editor.putInt("stId", stId);
        editor.putInt("position", position);
        editor.putInt("seqTMark", seqTMark);
        editor.commit();

        String userId = UserManger.getUserInfo().getData().getUserId();
        // One loading dialog covers both requests; the id 1 and id 3 replies each dismiss it.
        showLoadingDialog("");
        // The role name picks which of the three flag arguments is "1". The first two role names
        // set the first flag, the third sets the second, and the last two set the third. An
        // unmatched role sends no hours request, so the header stays unfilled.
        if (rolename.equals("我是从业人员") || rolename.equals("我是车主")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "1", "", "", this, 3);
        } else if (rolename.equals("我是企业负责人")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "1", "", this, 3);
        } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "", "1", this, 3);
        }

        // Uses id 1, so its reply dismisses the dialog and a failure is shown to the user in
        // onError.
        new Login().getRolespecifiedlearncourse(orgId, userId, stId, this, 1); //专题式学习详情列表
    }

    @Override
    public void onResume() {
        // Runs on each return to this fragment, so course marks and header status are requested
        // again after a study screen closes.
        super.onResume();
        // Reads what requestData saved. If nothing has been saved yet, the defaults give an empty
        // adId, orgId and rolename and an stId of 0; an empty rolename matches no branch below.
        SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
        String adId = sharedPreferences.getString("adId", "");
        String orgId = sharedPreferences.getString("orgId", "");
        String rolename = sharedPreferences.getString("rolename", "");
        int stId = sharedPreferences.getInt("stId", 0);
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Uses id 2: the reply fills the list as id 1 does, but it does not touch the loading
        // dialog, and a failure is not shown.
        new Login().getRolespecifiedlearncourse(orgId, userId, stId, this, 2); //专题式学习详情列表

        if (rolename.equals("我是从业人员") || rolename.equals("我是车主")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "1", "", "", this, 3);
        } else if (rolename.equals("我是企业负责人")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "1", "", this, 3);
        } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
            new Login().getRolespecifiedlearn(adId, orgId, userId, "", "", "1", this, 3);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learnthematiclearning;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        // The id 1 and id 2 replies are both course lists and are handled alike, except that only
        // id 1 dismisses the dialog.
        if (id == 1)  //专题式详情的列表
        {
            dismissLoadingDialog();
            LearnthematiclearningBean learnthematiclearningBean = JSON.parseObject(result, LearnthematiclearningBean.class);
            List<LearnthematiclearningBean.RowsBean> list1 = learnthematiclearningBean.getRows();
            courseList.clear();
            // courseList is already cleared, so notifying an existing adapter empties the visible
            // rows and the empty view shows instead. With no adapter yet, there is nothing to
            // refresh.
            if (list1.size() == 0) {
                lv_course.setEmptyView(empty_view);
                if (learningthematicAdapter != null) {
                    learningthematicAdapter.notifyDataSetChanged();
                }
            } else {
                courseList.addAll(list1);
                // A new adapter is made on every non-empty reply. It shares courseList with the
                // fragment instead of holding a separate list.
                learningthematicAdapter = new LearningthematicAdapter(getActivity(), courseList, R.layout.learnthematic_item_layout);
                lv_course.setAdapter(learningthematicAdapter);
            }
        } else if (id == 2) //专题式详情
        {
            LearnthematiclearningBean learnthematiclearningBean = JSON.parseObject(result, LearnthematiclearningBean.class);
            List<LearnthematiclearningBean.RowsBean> list1 = learnthematiclearningBean.getRows();
            courseList.clear();
            if (list1.size() == 0) {
                lv_course.setEmptyView(empty_view);
                if (learningthematicAdapter != null) {
                    learningthematicAdapter.notifyDataSetChanged();
                }
            } else {
                courseList.addAll(list1);
                learningthematicAdapter = new LearningthematicAdapter(getActivity(), courseList, R.layout.learnthematic_item_layout);
                lv_course.setAdapter(learningthematicAdapter);
            }

        } else if (id == 3) //专题式上方的学时的接口
        {
            // Dismissed here too, because the dialog shown in requestData also waits on this
            // reply.
            dismissLoadingDialog();
            SpecifiedLearnAllBean specifiedLearnAllBean = JSON.parseObject(result, SpecifiedLearnAllBean.class);
            List<SpecifiedLearnAllBean.RowsBean> sublist = specifiedLearnAllBean.getRows();
            SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
            // position, saved from the arguments, selects which row of the hours reply belongs to
            // this topic, so the reply must hold more than position rows.
            int position = sharedPreferences.getInt("position", 0);
            Integer chNo = sublist.get(position).getChNo();
            Integer finishMark = sublist.get(position).getFinishMark();
            String signPicUrl = sublist.get(position).getSignPicUrl();
            Integer minPer = sublist.get(position).getMinPer();
            Integer tphotoMark = sublist.get(position).getTphotoMark();
            Integer apromptMark = sublist.get(position).getApromptMark();

            SharedPreferences.Editor editor = sharedPreferences.edit();
            // These Integer values are unboxed here, so each must be present in the row. The tap
            // handlers read them back when they open a study screen.
            editor.putInt("minPer", minPer);
            editor.putInt("tphotoMark", tphotoMark);
            editor.putInt("apromptMark", apromptMark);
            editor.commit();

            // Zero is shown as 0学时 and a positive count as the number followed by 学时; a negative
            // count leaves the text unchanged.
            if (chNo == 0) {
                tv_learn.setText("0" + "学时");
            } else if (chNo > 0) {
                tv_learn.setText(chNo + "学时");
            }

            // A finishMark of 1 or 2 shows the sign button, each with its own status text and
            // colour; 0 hides it. Other values change none of these views.
            if (finishMark == 1) { //已完成未签名
                tv_learn6.setText("已完成未签名");
                tv_learn6.setTextColor(getActivity().getResources().getColor(R.color.holetotal_yellow));
                tv_sign.setVisibility(View.VISIBLE);
            }
            if (finishMark == 2) { //已完成已签名
                tv_learn6.setText("已完成已签名");
                tv_learn6.setTextColor(getActivity().getResources().getColor(R.color.project_gray));
                tv_sign.setVisibility(View.VISIBLE);
            } else if (finishMark == 0) {
                tv_learn6.setText("未完成");
                tv_learn6.setTextColor(getActivity().getResources().getColor(R.color.project_redsecond));
                tv_sign.setVisibility(View.GONE);
            }
            // A null URL sets the text to 签名. Otherwise the URL is saved and the text becomes
            // 查看签名. onClick switches on exactly these two texts, and reads the saved URL in the
            // second case.
            if (signPicUrl == null) {
                tv_sign.setText("签名");
            } else {
                SharedPreferences.Editor edits = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE).edit();
                edits.putString("signPicUrl", signPicUrl);
                edits.commit();
                tv_sign.setText("查看签名");
            }


        }
        // The base class handling runs after this method's own, for every id.
        super.onSuccess(result, call, response, id);
    }

    @Override
    public void onError(String result, Call call, Response response, int id) {
        // Only a failed list load is reported to the user. The error body is read as JSON
        // and its msg is shown.
        if (id == 1) {
            dismissLoadingDialog();
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                }
            });
            builder.create().show();
        }
        super.onError(result, call, response, id);
    }

    /**
     * Renders each course row and gives its learn button the same gating as a row tap. mList is
     * the list passed in, which is courseList.
     */
    public class LearningthematicAdapter extends CommonAdapter<LearnthematiclearningBean.RowsBean> {
        private Context context;
        private List<LearnthematiclearningBean.RowsBean> mList;
        private PopupWindow mPopWindow;

        public LearningthematicAdapter(Context context, List<LearnthematiclearningBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, LearnthematiclearningBean.RowsBean rowsBean, final int positon) {
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_finish = holder.getView(R.id.tv_finish);
            TextView tv_learnphoto = holder.getView(R.id.tv_learnphoto);
            TextView tv_learnline = holder.getView(R.id.tv_learnline);
            TextView tv_learn = holder.getView(R.id.tv_learn);
            TextView tv_time = holder.getView(R.id.tv_time);

            // Fields are read from mList at the position argument rather than from rowsBean.
            String courseName = mList.get(positon).getCourseName();
            int courseLength = mList.get(positon).getCourseLength();

            if (courseName == null) {
                tv_title.setText("");
            } else {
                tv_title.setText(courseName);
            }
            // A length of 0 shows only the unit, with no number before it.
            if (courseLength == 0) {
                tv_time.setText("分钟");
            } else {
                tv_time.setText(courseLength + "分钟");
            }
            int mark = mList.get(positon).getMark(); //0表示未完成，1表示已完成
            final int readLength = mList.get(positon).getReadLength();//当前课程浏览的时长
            // Row state: mark 0 with readLength 0 is not started (red, start button). Mark 0 with
            // readLength above 0 is partly read (orange, continue button). Mark 1 is finished
            // (gray, no button).
            if (mark == 0) //未学习
            {
                if (readLength == 0) {
                    tv_learn.setVisibility(View.VISIBLE);
                    tv_learn.setText("开始学习");
                    tv_finish.setText("未学习");
                    tv_finish.setBackgroundResource(R.drawable.shape_specified_nored);
                    tv_learnline.setBackgroundResource(R.drawable.learnthematic_red_line);
                    tv_learnphoto.setVisibility(View.GONE);
                } else if (readLength > 0) {
                    tv_learn.setVisibility(View.VISIBLE);
                    tv_learn.setText("继续学习");
                    tv_finish.setText("未学完");
                    tv_finish.setBackgroundResource(R.drawable.shape_specified_noorange);
                    tv_learnline.setBackgroundResource(R.drawable.learnthematic_orange_line);
                    tv_learnphoto.setVisibility(View.GONE);
                }

            } else if (mark == 1) //已学习
            {
                tv_learn.setVisibility(View.GONE);
                tv_finish.setText("已学习");
                tv_finish.setBackgroundResource(R.drawable.shape_specified_yesgray);
                tv_learnphoto.setVisibility(View.GONE);
                tv_learnline.setBackgroundResource(R.drawable.learnthematic_gray_line);
            }
            // Repeats the row-tap logic for this row, reading mList at positon. speciedList,
            // speciedList1 and the saved preferences belong to the fragment, so button taps and
            // row taps rebuild and read the same lists.
            tv_learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int permission = ActivityCompat.checkSelfPermission(getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    }
                    //权限申请结束
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                    } else {


                        if (mList.get(positon).getMark() == 0) //自己学习的页面
                        {

                            final int sn = mList.get(positon).getSn();
                            final int uschSn = mList.get(positon).getUschSn();
                            final int tcSn = mList.get(positon).getTcSn();
                            final int readLength = mList.get(positon).getReadLength();

                            speciedList.clear();
                            for (int i = 0; i < courseList.size(); i++) {
                                if (!(courseList.get(i).getTcSn() == tcSn) && !(courseList.get(i).getMark() == 1)) {
                                    speciedList.add(courseList.get(i));
                                }
                            }

                            SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                            int minPer = sharedPreferences.getInt("minPer", 0);
                            int tphotoMark = sharedPreferences.getInt("tphotoMark", 0);
                            int stId = sharedPreferences.getInt("stId", 0);
                            int seqTMark = sharedPreferences.getInt("seqTMark", 0);
                            int apromptMark = sharedPreferences.getInt("apromptMark", 0);

                            if (positon == 0) {
                                showLoadingDialog("");
                                Bundle bundle = new Bundle();
                                bundle.putInt("tcsn", tcSn);
                                bundle.putInt("uschSn", uschSn);
                                bundle.putInt("sn", sn);
                                bundle.putInt("readLength", readLength);
                                bundle.putSerializable("CourseDetailList", speciedList);
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("tphotoMark", tphotoMark);
                                bundle.putInt("stId", stId);
                                bundle.putInt("apromptMark", apromptMark);
                                startActivity(LearnthemticlearningDetailsActivity.class, bundle);
                            } else {
                                speciedList1.clear();
                                for (int y = 0; y <= (positon - 1); y++) {
                                    if (courseList.get(y).getMark() == 0) {
                                        speciedList1.add(courseList.get(y));
                                    }
                                }

                                // Same order rule as the row tap: with seqTMark 1, any earlier row
                                // still marked 0 blocks this course.
                                if (seqTMark == 1 &&speciedList1.size()>0) { //是否任意选课程
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                                    builder.setMessage("上一节课程需学习完成，才能继续当前课程");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                } else {
                                    showLoadingDialog("");
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tcsn", tcSn);
                                    bundle.putInt("uschSn", uschSn);
                                    bundle.putInt("sn", sn);
                                    bundle.putInt("readLength", readLength);
                                    bundle.putSerializable("CourseDetailList", speciedList);
                                    bundle.putInt("minPer", minPer);
                                    bundle.putInt("tphotoMark", tphotoMark);
                                    bundle.putInt("stId", stId);
                                    bundle.putInt("apromptMark", apromptMark);
                                    startActivity(LearnthemticlearningDetailsActivity.class, bundle);

                                }

                            }


                        } else if (mList.get(positon).getMark() == 1) //再次学习的页面
                        {
                            // For a finished course tapped through the button, confirm first, then
                            // open the re-study screen with this row's tcSn and the saved stId.
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                            builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    SharedPreferences sharedPreferences = getContext().getSharedPreferences("LearnthematiclearningFragment", Context.MODE_PRIVATE);
                                    int stId = sharedPreferences.getInt("stId", 0);
                                    int tcSn = mList.get(positon).getTcSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tcsn", tcSn);
                                    bundle.putInt("stId", stId);
                                    startActivity(LearnthemticlearningDetailsAgainActivity.class, bundle);
                                }
                            });
                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }
                    }


                }
            });
        }

    }


}

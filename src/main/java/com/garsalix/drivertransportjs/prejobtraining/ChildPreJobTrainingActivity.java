/*
 * Lists the courses of one pre-job training plan with a completion percentage and opens
 * PreJobCourseDetailsActivity for a chosen course. initData copies the launching intent's extras
 * into a private preferences file named after this class. That file is the state shared by the
 * item-click handler, the row adapter and the network callbacks. onResume asks for the plan list
 * (reply code 3); that reply stores the plan's finish mark and then calls requestData, which asks
 * for the course list (code 1) and the user record (code 2). Code 4 answers a relearn request made
 * from a row's button. A course is opened only after a rest-hour check and a storage permission
 * check pass.
 */
package com.garsalix.drivertransportjs.prejobtraining;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.HttpListener;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.PreJobCourseDetailsActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransportjs.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.FileUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.MyListView;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 岗前培训课程列表
 */

public class ChildPreJobTrainingActivity extends TwoBaseAty {
    @Bind(R.id.img_safeback)
    ImageView img_safeback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_setChLength)
    TextView tv_setChLength;
    /**
     * Bound to the layout id tv_actualChLength1. It shows the completion percentage, or a bare "0"
     * when the course list comes back empty.
     */
    @Bind(R.id.tv_actualChLength1)
    TextView tv_actualChLength;
    @Bind(R.id.lv_course)
    MyListView lv_course;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Assigned only when a code-1 reply has rows. The list's item-click handler reads the tapped
     * course from it by position.
     */
    private PrejobLearningAdapter prejobLearningAdapter;
    /**
     * Rows of the latest non-empty course reply. The same list object backs the adapter, so
     * clearing and refilling it changes what the adapter reads.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList = new ArrayList<>();
    /**
     * Rebuilt just before each course is opened. It holds every course except the chosen one whose
     * studyState is not 1, and it is sent as "pbcourselist". Example: rows with sn 5 (state 1), 6
     * (state 0) and 7 (state 0) with sn 6 chosen leave only sn 7.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList1 = new ArrayList<>();
    private List<SpecifiedLearningCourseBean.RowsBean> CourseDetailList;
    ArrayList<SpecifiedPhotoBean.RowsBean> photoList = new ArrayList<>();
    /**
     * Lengths of the finished courses, collected by the code-1 reply so they can be summed into
     * completed minutes.
     */
    ArrayList<Integer> LengthList = new ArrayList<>();
    /**
     * Request code passed with the storage permission request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together whenever the write permission is found
     * missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Only the back image is routed here, and it closes the screen.
     */
    @Override
    @OnClick({R.id.img_safeback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_safeback:
                finish();
                break;
        }
    }
    /**
     * Stores the extras first, because initUi's handlers and the network callbacks read them from
     * preferences rather than from the intent. The extras bundle and chName must be present, since
     * methods are called on both. A missing int extra reads as 0.
     */
    @Override
    public void initData() {
        //沉浸式效果
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle bundle = getIntent().getExtras();
        final int pjtMinPer = bundle.getInt("pjtMinPer");
        final int type = bundle.getInt("Mark");
        String orgId = bundle.getString("orgId");
        String forbidHour = bundle.getString("forbidHour");
        // The plan's sn is stored under the key "learnsn", not "sn". Every later reader uses
        // "learnsn".
        final int sn = bundle.getInt("sn");
        final int otpSn = bundle.getInt("otpSn");
        int actualChLength = bundle.getInt("actualChLength");
        int setChLength = bundle.getInt("setChLength");
        final int checkMark = bundle.getInt("checkMark");
        final int finishMark = bundle.getInt("finishMark");
        int chNo = bundle.getInt("chNo");
        String chName = bundle.getString("chName");
        String photourl = bundle.getString("photoUrl");
        final int facerecgMark = bundle.getInt("faceRecgMark");
        final int signMark = bundle.getInt("signMark");
        //创建sharedpreferences对象
        SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
        //获取sharedpreferences的编辑者
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("pjtMinPer",pjtMinPer);
        editor.putInt("Mark",type);
        editor.putInt("learnsn",sn);
        editor.putInt("otpSn",otpSn);
        editor.putInt("checkMark",checkMark);
        editor.putInt("finishMark",finishMark);
        editor.putInt("setChLength",setChLength);
        editor.putString("orgId",orgId);
        // If forbidHour is absent it is null, and putString with null removes the key. Later reads
        // then get "" and skip the rest-hour check.
        editor.putString("forbidHour",forbidHour);
        editor.putString("photoUrl",photourl);
        editor.putInt("faceRecgMark",facerecgMark);
        editor.putInt("signMark",signMark);
        // commit writes synchronously, so the values are stored before initUi installs the
        // handlers that read them.
        editor.commit();
        if (chName.equals("")) {
            tv_title.setText("");
        } else {
            tv_title.setText(chName);
        }
        // The chapter number, not a length, is shown in tv_setChLength. A value of 0 shows as "0".
        if (chNo == 0) {
            tv_setChLength.setText("0");
        } else {
            tv_setChLength.setText(chNo+"");
        }
        initUi();
    }
    /**
     * Installs the list's item-click handler. The gate runs in this order: the rest-hour window
     * from forbidHour, the storage permission, the disabled mark "Mark", camera availability, and
     * finally the tapped row's study state.
     */
    private void initUi() {
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                SharedPreferences sp = getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                // forbidHour is read as two hour numbers separated by a comma, such as "08,12". An
                // empty value skips the time check. A non-empty value must contain a comma, or
                // reading hour[1] fails.
                String forbidHour = sp.getString("forbidHour", "");
                if(!forbidHour.equals("")){
                    String [] hour = forbidHour.split(",");
                    String startMin = hour[0];
                    String endMin = hour[1];
                    // The pattern keeps only hours, minutes and seconds. So the begin, end and
                    // current Date values all fall on the same base day and compare by time of day
                    // alone.
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                    // 现在时刻
                    Date nowDate = null;
                    // 开始时刻
                    Date beginDate = null;
                    // 结束时刻
                    Date endDate = null;
                    //正常情况下 开始时间小于结束时间
                    if(startMin.length() == 2){
                        // With a two-character start hour both hours are parsed as numbers. start
                        // <= end means the blocked window lies within one day. Example: "08,12"
                        // builds 08:00:00 through 12:59:59 and blocks a tap at 10:30.
                        int start = Integer.parseInt(startMin);
                        int end = Integer.parseInt(endMin);
                        if(start <= end){
                            if(startMin.length()==1){
                                try {
                                    beginDate = sdf.parse("0" + startMin + ":00:00");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }else{
                                try {
                                    beginDate = sdf.parse(startMin + ":00:00");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if(endMin.length()==1){
                                try {
                                    endDate = sdf.parse("0" + endMin + ":59:59");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }else{
                                try {
                                    endDate = sdf.parse(endMin + ":59:59");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                // Formatting the current time and parsing it again drops the date
                                // part, putting now on the same base day as beginDate and endDate.
                                nowDate = sdf.parse(sdf.format(new Date()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // A true result from FileUtil.belongCalendar shows the rest-time
                            // dialog and returns before any permission or course handling.
                            boolean result = FileUtil.belongCalendar(nowDate, beginDate, endDate);
                            if(result){
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                                builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                        }else{
                            // Start hour after end hour: the roles swap. The window built here
                            // runs from the hour after the end hour to the last second before the
                            // start hour, and the tap is blocked when now is outside it. For
                            // "22,06" that window is 07:00:00 through 21:59:59.
                            if(endMin.length()==1){
                                try {
                                    // end + 1 is not zero-padded, so an end hour of 6 gives
                                    // "7:00:00". Lenient SimpleDateFormat parsing still reads a
                                    // one-digit hour.
                                    beginDate = sdf.parse((end + 1) + ":00:00");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }else{
                                try {
                                    beginDate = sdf.parse((end + 1) + ":00:00");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if(startMin.length()==1){
                                try {
                                    endDate = sdf.parse((start - 1) + ":59:59");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }else{
                                try {
                                    endDate = sdf.parse((start - 1) + ":59:59");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            //获得当前系统时间
                            try {
                                nowDate = sdf.parse(sdf.format(new Date()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            //判断是否在时间段内
                            boolean result =  FileUtil.belongCalendar(nowDate, beginDate, endDate);
                            // In this branch the window built is the allowed time, so the dialog
                            // appears when the check is false.
                            if(!result){
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                                builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                        }
                    }else{
                        // When the start hour is not two characters, no numeric comparison is
                        // made. The range is taken as start to end within one day. A one-digit
                        // hour is zero-padded: "6,9" gives 06:00:00 through 09:59:59.
                        if(startMin.length()==1){
                            try {
                                beginDate = sdf.parse("0" + startMin + ":00:00");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else{
                            try {
                                beginDate = sdf.parse(startMin + ":00:00");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if(endMin.length()==1){
                            try {
                                endDate = sdf.parse("0" + endMin + ":59:59");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }else{
                            try {
                                endDate = sdf.parse(endMin + ":59:59");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            nowDate = sdf.parse(sdf.format(new Date()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        boolean result = FileUtil.belongCalendar(nowDate, beginDate, endDate);
                        if(result){
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                            builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        }
                    }


                    // Passing the time check leads to the storage permission check. When the
                    // permission is missing, the request is made and this tap goes no further, so
                    // the user must tap again after granting it.
                    if (ActivityCompat.checkSelfPermission(ChildPreJobTrainingActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                                .requestPermissions(ChildPreJobTrainingActivity.this,
                                        PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    }else{
                        SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                        // Mark defaults to 1 when it was never stored. A value of 0 shows the
                        // dialog saying the account is disabled instead of opening anything.
                        int type = sharedPreferences.getInt("Mark", 1);
                        if(type==0){
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                            builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }else{
                            // The course opens only if CameraCanUseUtils reports the camera
                            // usable. Otherwise a toast points the user to the phone's settings.
                            boolean canUse = CameraCanUseUtils.isCameraCanUse();
                            if(!canUse){
                                ToastUtil.showShortToast(ChildPreJobTrainingActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                            }else{
                                // The tapped row is read through the adapter. State 0 opens the
                                // course, state 1 shows the already-studied dialog, and any other
                                // value does nothing.
                                int status = prejobLearningAdapter.getItem(position).getStudyState();
                                if(status==0){
                                    showLoadingDialog("");
                                    //创建sharedpreferences对象
                                    SharedPreferences sharedPreferences1= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                                    String orgid = sharedPreferences1.getString("orgId", "");
                                    int minute = sharedPreferences1.getInt("pjtMinPer", 0);
                                    int sn = sharedPreferences1.getInt("learnsn", 0);
                                    int mark = sharedPreferences1.getInt("faceRecgMark", 0);
                                    String photurl = sharedPreferences1.getString("photoUrl", "");
                                    int signmark = sharedPreferences1.getInt("signMark", 0);

                                    // Course-specific values come from the tapped row. Its sn is
                                    // sent under the key "otcSn", while tcSn and utcSn keep their
                                    // own keys.
                                    int tcsn = prejobLearningAdapter.getItem(position).getTcSn();
                                    int otcsn = prejobLearningAdapter.getItem(position).getSn();
                                    int readLength = prejobLearningAdapter.getItem(position).getReadLength();
                                    int utcSn = prejobLearningAdapter.getItem(position).getUtcSn();
                                    // Cleared and refilled here, right before the launch, so it
                                    // reflects the rows currently in courseList.
                                    courseList1.clear();
                                    for (int i = 0; i < courseList.size(); i++) {
                                        if(courseList.get(i).getSn()!=otcsn&&courseList.get(i).getStudyState()!=1){
                                            courseList1.add(courseList.get(i));
                                        }
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("learnsn", sn);//专项学习sn
                                    bundle.putInt("utcSn", utcSn);//专项课程附表sn,记录所学课程
                                    bundle.putInt("readLength", readLength);//已读课程时长
                                    bundle.putInt("tcsn", tcsn);//课程sn
                                    bundle.putInt("otcSn", otcsn);//专项课程主表sn
                                    bundle.putString("orgId", orgid);//机构id
                                    bundle.putInt("pjtMinPer", minute);//学时系数
                                    bundle.putInt("faceRecgMark", mark);//人脸识别活体标志
                                    bundle.putString("photoUrl", photurl);//用户头像
                                    bundle.putInt("signMark", signmark);//签到
                                    bundle.putSerializable("pbcourselist", courseList1);
                                    // startActivity with a class and a bundle comes from the base
                                    // class. The details screen reads the keys set just above.
                                    startActivity(PreJobCourseDetailsActivity.class, bundle);
                                }else if(status==1){
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                                    builder.setMessage("该课程已学习");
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

                        }
                    }
                }else{
                    // With no forbidHour stored, the time check is skipped. The same permission,
                    // disabled-mark, camera and study-state steps follow, in the same order as
                    // above.
                    if (ActivityCompat.checkSelfPermission(ChildPreJobTrainingActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat
                                .requestPermissions(ChildPreJobTrainingActivity.this,
                                        PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    }else{
                        SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                        int type = sharedPreferences.getInt("Mark", 1);
                        if(type==0){
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                            builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                        }else{
                            boolean canUse = CameraCanUseUtils.isCameraCanUse();
                            if(!canUse){
                                ToastUtil.showShortToast(ChildPreJobTrainingActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                            }else{
                                int status = prejobLearningAdapter.getItem(position).getStudyState();
                                if(status==0){
                                    showLoadingDialog("");
                                    //创建sharedpreferences对象
                                    SharedPreferences sharedPreferences1= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                                    String orgid = sharedPreferences1.getString("orgId", "");
                                    int minute = sharedPreferences1.getInt("pjtMinPer", 0);
                                    int sn = sharedPreferences1.getInt("learnsn", 0);
                                    int mark = sharedPreferences1.getInt("faceRecgMark", 0);
                                    String photurl = sharedPreferences1.getString("photoUrl", "");
                                    int signmark = sharedPreferences1.getInt("signMark", 0);

                                    int tcsn = prejobLearningAdapter.getItem(position).getTcSn();
                                    int otcsn = prejobLearningAdapter.getItem(position).getSn();
                                    int readLength = prejobLearningAdapter.getItem(position).getReadLength();
                                    int utcSn = prejobLearningAdapter.getItem(position).getUtcSn();
                                    courseList1.clear();
                                    for (int i = 0; i < courseList.size(); i++) {
                                        if(courseList.get(i).getSn()!=otcsn&&courseList.get(i).getStudyState()!=1){
                                            courseList1.add(courseList.get(i));
                                        }
                                    }
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("learnsn", sn);//专项学习sn
                                    bundle.putInt("utcSn", utcSn);//专项课程附表sn,记录所学课程
                                    bundle.putInt("readLength", readLength);//已读课程时长
                                    bundle.putInt("tcsn", tcsn);//课程sn
                                    bundle.putInt("otcSn", otcsn);//专项课程主表sn
                                    bundle.putString("orgId", orgid);//机构id
                                    bundle.putInt("pjtMinPer", minute);//学时系数
                                    bundle.putInt("faceRecgMark", mark);//人脸识别活体标志
                                    bundle.putString("photoUrl", photurl);//用户头像
                                    bundle.putInt("signMark", signmark);//签到
                                    bundle.putSerializable("pbcourselist", courseList1);
                                    startActivity(PreJobCourseDetailsActivity.class, bundle);
                                }else if(status==1){
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                                    builder.setMessage("该课程已学习");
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

                        }
                    }
                }
            }
        });
    }

    /**
     * Needs a logged-in user. With no user data it returns before showing the loading dialog or
     * sending anything. Both requests pass this activity as listener, and their replies come back
     * to onSuccess with codes 1 and 2.
     */
    @Override
    public void requestData() {
        LoginUserBean.DataBean user = UserManger.getUserInfo().getData();
        if(user==null){
            return;
        }
        String userId = user.getUserId();
        SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
        // otpSn was stored by initData and reads as 0 if it was never written.
        int otpsn = sharedPreferences.getInt("otpSn",0);
        // This dialog is dismissed in the code-1 branch of onSuccess.
        showLoadingDialog("");
        new Login().getprejobLearningcourser(userId,otpsn,this,1);
        new Login().getUser(userId,this,2);
    }
    /**
     * Runs each time the screen comes to the front, including on return from a course screen, so
     * the finish mark, course list and progress are fetched again. Unlike requestData it does not
     * check for missing user data, so getData() must not return null here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
        String orgid = sharedPreferences.getString("orgId", "");
        String userId = UserManger.getUserInfo().getData().getUserId();
        new Login().getSpecifiedLearningTwo(orgid,userId,1,1,1,1000,this,3);
    }

    /**
     * Dispatches replies by the code given with each request: 1 course list, 2 user record, 3 plan
     * list, 4 relearn reply. Every path except the empty-course-list return then passes the reply
     * to super.onSuccess.
     */
    @Override
    public void onSuccess(String result, Call call, Response response,int what) {
        if(what==1){
            dismissLoadingDialog();
            // Parsed with fastjson. getRows() must return a list, because size() is called on it
            // directly.
            SpecifiedLearningCourseBean specifiedLearningCourseBean = JSON.parseObject(result, SpecifiedLearningCourseBean.class);
            List<SpecifiedLearningCourseBean.RowsBean> rows = specifiedLearningCourseBean.getRows();
            // An empty list shows the empty view and a bare "0" with no percent sign. It returns
            // before the adapter is built and before super.onSuccess runs, so any adapter from an
            // earlier reply stays in place.
            if(rows.size()==0){
                lv_course.setEmptyView(empty_view);
                tv_actualChLength.setText("0"+"");
                return;
            }
            courseList.clear();
            courseList.addAll(rows);
            // A new adapter over courseList replaces the previous one on each non-empty reply.
            prejobLearningAdapter = new PrejobLearningAdapter(this, courseList,R.layout.specified_course_item);
            lv_course.setAdapter(prejobLearningAdapter);

            LengthList.clear();
            // Sums courseLength for finished rows only. Example: rows of 20, 30 and 40 minutes
            // with the first two finished give a total of 50.
            for (int i = 0; i < courseList.size(); i++) {
                if(courseList.get(i).getStudyState()==1){
                    LengthList.add(courseList.get(i).getCourseLength());
                }
            }
            int totalSimulatChJours=0;
            //实际课时（用户） 实际学时
            for (Integer ChJours : LengthList) {
                totalSimulatChJours += ChJours;
            }
            //创建sharedpreferences对象
            SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
            int setChLength = sharedPreferences.getInt("setChLength", 0);
            int finishMark = sharedPreferences.getInt("finishMark", 0);
            //实际完成学时百分比=实际学时/设置学时
            if(finishMark==0){
                float actualAllPer = 0;
                // Checking for zero first avoids dividing by a zero setChLength and shows 0%
                // whenever nothing is finished.
                if(totalSimulatChJours==0||setChLength==0){
                    tv_actualChLength.setText("0"+"%");
                }else{
                    actualAllPer = totalSimulatChJours/(float)setChLength;
                    if(actualAllPer<1){
                        tv_actualChLength.setText((int)(actualAllPer*100)+"%");
                        tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                    }else{
                        tv_actualChLength.setText("99"+"%");
                        tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                    }
                }
            }else {
                // Any non-zero finishMark shows 100% in gray, whatever the summed minutes are.
                tv_actualChLength.setText("100"+"%");
                tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_gray));
            }
        }else if(what==2){
            // Saves the user's current photo URL under "photoUrl", so later course launches pass
            // the fresh value. The reply's data must be non-null.
            MineUseBean mineUseBean = JSON.parseObject(result, MineUseBean.class);
            MineUseBean.DataBean data = mineUseBean.getData();
            final String photourl = data.getPhotoUrl();
            SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
            //获取sharedpreferences的编辑者
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("photoUrl",photourl);
            editor.commit();

        }else if(what==3){
            // Looks for the plan row whose sn equals the stored learnsn and saves its finishMark.
            // If no row matches, the previously stored value stays. requestData runs only after
            // this, so the code-1 reply computes progress with the updated mark.
            SpecifiedLearnIngHomeBean specifiedLearnIngTwo = JSON.parseObject(result, SpecifiedLearnIngHomeBean.class);
            List<SpecifiedLearnIngHomeBean.RowsBean> rows = specifiedLearnIngTwo.getRows();
            SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
            int learnsn = sharedPreferences.getInt("learnsn", 0);
            //获取完成标志
            for (int i = 0; i < rows.size(); i++) {
                if(learnsn==rows.get(i).getSn()){
                    int finishMark = rows.get(i).getFinishMark();
                    SharedPreferences sharedPreferences1= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                    //获取sharedpreferences的编辑者
                    SharedPreferences.Editor editor = sharedPreferences1.edit();
                    editor.putInt("finishMark",finishMark);
                    editor.commit();
                }
            }
            requestData();
        }else if(what==4){
            //创建sharedpreferences对象
            SharedPreferences sharedPreferences1= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
            // Reply to the relearn request sent from a row's learn button. tcSn, otcSn and
            // listCourse were written to preferences by that button's confirm handler. They are
            // read back here to open the course with utcSn and readLength both 0.
            int learnsn = sharedPreferences1.getInt("learnsn", 0);
            int pjtMinPer = sharedPreferences1.getInt("pjtMinPer", 0);
            String orgId = sharedPreferences1.getString("orgId", "");
            int facerecgMark = sharedPreferences1.getInt("faceRecgMark", 0);
            String photoUrl = sharedPreferences1.getString("photoUrl", "");
            int tcSn = sharedPreferences1.getInt("tcSn", 0);
            int otcSn = sharedPreferences1.getInt("otcSn", 0);
            final int mark = sharedPreferences1.getInt("signMark", 0);
            String listCourse = sharedPreferences1.getString("listCourse", "");
            Gson gson = new Gson();
            java.lang.reflect.Type type1 = new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>(){}.getType();
            // Gson turns the stored JSON back into the list of remaining courses. If the stored
            // string is empty, Gson returns null, and null is what gets sent as pbcourselist.
            List<SpecifiedLearningCourseBean.RowsBean> result2=gson.fromJson(listCourse, type1);


            Bundle bundle = new Bundle();
            bundle.putInt("learnsn", learnsn);//专项学习sn
            bundle.putInt("utcSn", 0);//专项课程附表sn,记录所学课程
            bundle.putInt("readLength", 0);//已读课程时长
            bundle.putInt("tcsn", tcSn);//课程sn
            bundle.putInt("otcSn", otcSn);//专项课程主表sn
            bundle.putString("orgId", orgId);//机构id
            bundle.putInt("pjtMinPer", pjtMinPer);//学时系数
            bundle.putInt("faceRecgMark", facerecgMark);//人脸识别活体标志
            bundle.putString("photoUrl", photoUrl);//用户头像
            bundle.putInt("signMark", mark);//签到
            bundle.putSerializable("pbcourselist", (Serializable) result2);
            startActivity(PreJobCourseDetailsActivity.class, bundle);
        }
        super.onSuccess(result, call, response,what);
    }

    /**
     * Layout resource for this screen. It must contain every id that the view binder looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_child_pre_job_training;
    }

    /**
     * Renders one row per course and attaches the row's photo button and learn button. The labels
     * depend on the row's studyState and readLength and on the stored finishMark and checkMark.
     * The learn button's handler branches on its own label text, so the label set here decides
     * what a tap does.
     */
    public class PrejobLearningAdapter extends CommonAdapter<SpecifiedLearningCourseBean.RowsBean> {

        private Context context;
        /**
         * The same list passed to the base adapter, which is courseList. Rows are read from it by
         * position.
         */
        private List<SpecifiedLearningCourseBean.RowsBean> mlist;
        /**
         * Holds the most recently opened photo popup so its close button can dismiss it.
         */
        private PopupWindow mPopWindow;
        public PrejobLearningAdapter(Context context, List<SpecifiedLearningCourseBean.RowsBean> mdatas, int layoutId) {
            super(context, mdatas, layoutId);
            this.context = context;
            this.mlist = mdatas;
        }


        /**
         * Called for each row being shown. Row data is read through mlist at position rather than
         * through item.
         */
        @Override
        public void convert(ViewHolder helper, final SpecifiedLearningCourseBean.RowsBean item, final int position) {

            TextView tv_ttName = helper.getView(R.id.tv_ttName);
            TextView tv_courseLength = helper.getView(R.id.tv_courseLength);
            TextView tv_creationDate = helper.getView(R.id.tv_creationDate);
            TextView tv_courseName = helper.getView(R.id.tv_courseName);
            TextView parent4 = helper.getView(R.id.tv_parent4);

            final TextView tv_learn = helper.getView(R.id.tv_learn);
            final TextView text_learnPhoto = helper.getView(R.id.tv_learnphoto);
            long creationDate = mlist.get(position).getCreationDate();
            final int studyState = mlist.get(position).getStudyState();
            String ttName = mlist.get(position).getTtName();
            String courseName = mlist.get(position).getCourseName();
            final int courseLength = mlist.get(position).getCourseLength();
            final int utcSn = mlist.get(position).getUtcSn();
            final int readLength = mlist.get(position).getReadLength();

            // A non-zero utcSn starts an asynchronous photo lookup that stores its result under
            // "photourl" plus utcSn. initphotodata returns at once for 0. Each call to convert
            // starts a new lookup for its row.
            if(utcSn==0){
                initphotodata(0);
            }else{
                initphotodata(utcSn);
            }


            if(ttName==null){
                tv_ttName.setText("");
            }else{
                tv_ttName.setText(ttName);
            }
            if(courseName==null){
                tv_courseName.setText("");
            }else{
                tv_courseName.setText(courseName);
            }
            // A length of 0 shows only the unit, with no number in front of it.
            if(courseLength==0){
                tv_courseLength.setText("分钟");
            }else{
                tv_courseLength.setText(courseLength+"分钟");
            }

            //创建sharedpreferences对象
            SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
            int checkMark = sharedPreferences.getInt("checkMark", 0);
            int finishMark = sharedPreferences.getInt("finishMark", 0);
            //根据完成标志和审核标志设置学习状态
            if(finishMark==0){
                if(studyState==1){
                    parent4.setVisibility(View.VISIBLE);
                    parent4.setText("已学习");
                    parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    text_learnPhoto.setVisibility(View.VISIBLE);
                    tv_learn.setText("重新学习");
                }else if(studyState==0){
                    if(readLength==0){
                        parent4.setVisibility(View.VISIBLE);
                        parent4.setText("未学习");
                        parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_learn.setText("开始学习");
                        text_learnPhoto.setVisibility(View.GONE);
                    }else if(readLength>0){
                        parent4.setVisibility(View.VISIBLE);
                        parent4.setText("未学完");
                        parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                        tv_learn.setText("继续学习");
                        text_learnPhoto.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                // Finished but with checkMark 0: the labels and visibility match the unfinished
                // case above.
                if(checkMark==0){
                    if(studyState==1){
                        parent4.setVisibility(View.VISIBLE);
                        parent4.setText("已学习");
                        parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setText("重新学习");
                        text_learnPhoto.setVisibility(View.VISIBLE);
                    }else if(studyState==0){
                        if(readLength==0){
                            parent4.setVisibility(View.VISIBLE);
                            parent4.setText("未学习");
                            parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setText("开始学习");
                            text_learnPhoto.setVisibility(View.GONE);
                        }else if(readLength>0){
                            parent4.setVisibility(View.VISIBLE);
                            parent4.setText("未学完");
                            parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setText("继续学习");
                            text_learnPhoto.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    // Finished and checked: a studied row's learn button becomes INVISIBLE, so it
                    // keeps its space but cannot be tapped. The other rows set it back to VISIBLE,
                    // which recycled row views need.
                    if(studyState==1){
                        parent4.setVisibility(View.VISIBLE);
                        parent4.setText("已学习");
                        parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setVisibility(View.INVISIBLE);
                        text_learnPhoto.setVisibility(View.VISIBLE);
                    }else if(studyState==0){
                        if(readLength==0){
                            parent4.setVisibility(View.VISIBLE);
                            parent4.setText("未学习");
                            parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setVisibility(View.VISIBLE);
                            tv_learn.setText("开始学习");
                            text_learnPhoto.setVisibility(View.GONE);
                        }else if(readLength>0){
                            parent4.setVisibility(View.VISIBLE);
                            parent4.setText("未学完");
                            parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setVisibility(View.VISIBLE);
                            tv_learn.setText("继续学习");
                            text_learnPhoto.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }


            // Ignores taps that Utils.isFastClicker reports as too quick. Otherwise it shows this
            // row's stored photo in a full-screen popup, or a no-photo dialog when nothing is
            // stored. Nothing is stored until the row's lookup has replied.
            text_learnPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(Utils.isFastClicker()){
                        return;
                    }
                    SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                    // The key is built from utcSn, so utcSn 42 reads "photourl42". This lowercase
                    // key is separate from the user's "photoUrl".
                    String  url = sharedPreferences.getString("photourl"+utcSn, "");
                    if(url.equals("")){
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                        builder.setMessage("您在本课程没有学习照片。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }else{
                        View view = LayoutInflater.from(ChildPreJobTrainingActivity.this).inflate(R.layout.popwindow_showphoto_layout, null);
                        // The popup fills the screen, is focusable, and is anchored at the center
                        // of the title view.
                        mPopWindow= new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                        mPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
                        //点击关闭照片
                        TextView dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
                        dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopWindow.dismiss();
                            }
                        });
                        ImageView imageView=(ImageView)view.findViewById(R.id.img_photo1);
                        // A URL containing that host string is loaded as it is. Any other value is
                        // first passed through AppInterfaceConfig.getRequestUrl. Picasso shows the
                        // placeholder image until the load finishes.
                        if(url.contains("aliyuncs.com")){
                            Picasso.with(context).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(imageView);
                        }else{
                            Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(imageView);
                        }
                    }
                }
            });

            // Applies the same rest-hour and storage permission gate as the list's item click,
            // then acts on the button's current label. The relearn label asks for confirmation;
            // the start and continue labels open the course directly. Unlike the item click, it
            // does not check Mark or the camera.
            tv_learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SharedPreferences sp = getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                    String forbidHour = sp.getString("forbidHour", "");
                    if(!forbidHour.equals("")){
                        String [] hour = forbidHour.split(",");
                        String startMin = hour[0];
                        String endMin = hour[1];
                        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                        // 现在时刻
                        Date nowDate = null;
                        // 开始时刻
                        Date beginDate = null;
                        // 结束时刻
                        Date endDate = null;
                        //正常情况下 开始时间小于结束时间
                        if(startMin.length() == 2){
                            // The window rules are the same as in the item-click handler: the
                            // same-day range blocks when now is inside it, and the reversed range
                            // blocks when now is outside the window built.
                            int start = Integer.parseInt(startMin);
                            int end = Integer.parseInt(endMin);
                            if(start <= end){
                                if(startMin.length()==1){
                                    try {
                                        beginDate = sdf.parse("0" + startMin + ":00:00");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }else{
                                    try {
                                        beginDate = sdf.parse(startMin + ":00:00");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if(endMin.length()==1){
                                    try {
                                        endDate = sdf.parse("0" + endMin + ":59:59");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }else{
                                    try {
                                        endDate = sdf.parse(endMin + ":59:59");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    nowDate = sdf.parse(sdf.format(new Date()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                boolean result = FileUtil.belongCalendar(nowDate, beginDate, endDate);
                                if(result){
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                                    builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;
                                }
                            }else{
                                // Start hour after end hour: the window built runs from the hour
                                // after the end hour to the last second before the start hour,
                                // and being outside it blocks.
                                if(endMin.length()==1){
                                    try {
                                        beginDate = sdf.parse((end + 1) + ":00:00");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }else{
                                    try {
                                        beginDate = sdf.parse((end + 1) + ":00:00");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if(startMin.length()==1){
                                    try {
                                        endDate = sdf.parse((start - 1) + ":59:59");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }else{
                                    try {
                                        endDate = sdf.parse((start - 1) + ":59:59");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                //获得当前系统时间
                                try {
                                    nowDate = sdf.parse(sdf.format(new Date()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                //判断是否在时间段内
                                boolean result =  FileUtil.belongCalendar(nowDate, beginDate, endDate);
                                if(!result){
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                                    builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;
                                }
                            }
                        }else{
                            if(startMin.length()==1){
                                try {
                                    beginDate = sdf.parse("0" + startMin + ":00:00");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }else{
                                try {
                                    beginDate = sdf.parse(startMin + ":00:00");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if(endMin.length()==1){
                                try {
                                    endDate = sdf.parse("0" + endMin + ":59:59");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }else{
                                try {
                                    endDate = sdf.parse(endMin + ":59:59");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                nowDate = sdf.parse(sdf.format(new Date()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            boolean result = FileUtil.belongCalendar(nowDate, beginDate, endDate);
                            if(result){
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                                builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                        }


                        if (ActivityCompat.checkSelfPermission(ChildPreJobTrainingActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat
                                    .requestPermissions(ChildPreJobTrainingActivity.this,
                                            PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        }else{
                            // The label set in convert decides the action. Any other text, such as
                            // an empty label, does nothing.
                            String text = tv_learn.getText().toString().trim();
                            if(text.equals("重新学习")){
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                                builder.setMessage("你确定要重新学习该课程吗?");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // On confirm, the relearn request is sent for the row's
                                        // utcSn, with context cast to HttpListener and code 4.
                                        // context must therefore be this activity, whose onSuccess
                                        // opens the course from the values stored next.
                                        dialog.dismiss();
                                        //创建sharedpreferences对象
                                        SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int tcsn1 = mlist.get(position).getUtcSn();
                                        new Login().getUserRelearn(learnsn,tcsn1,(HttpListener) context,4);
                                        int tcsn = mlist.get(position).getTcSn();
                                        int otcSn = mlist.get(position).getSn();
                                        courseList1.clear();
                                        for (int i = 0; i < courseList.size(); i++) {
                                            if(courseList.get(i).getSn()!=otcSn&&courseList.get(i).getStudyState()!=1){
                                                courseList1.add(courseList.get(i));
                                            }
                                        }
                                        //获取sharedpreferences的编辑者
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        // These three keys are read back only by the code-4 branch
                                        // of onSuccess. listCourse holds the remaining-course list
                                        // serialized by Gson.
                                        editor.putInt("tcSn",tcsn);
                                        editor.putInt("otcSn",otcSn);
                                        Gson gson = new Gson();
                                        String listCourse = gson.toJson(courseList1);
                                        editor.putString("listCourse",listCourse);
                                        editor.commit();
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }else if(text.equals("开始学习")||text.equals("继续学习")){
                                // Opens the course directly and passes the row's own utcSn and
                                // readLength, where the relearn path sends 0 for both.
                                showLoadingDialog("");
                                //创建sharedpreferences对象
                                SharedPreferences sharedPreferences1= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                                int learnsn = sharedPreferences1.getInt("learnsn", 0);
                                int pjtMinPer = sharedPreferences1.getInt("pjtMinPer", 0);
                                String orgId = sharedPreferences1.getString("orgId", "");
                                int facerecgMark = sharedPreferences1.getInt("faceRecgMark", 0);
                                String photoUrl = sharedPreferences1.getString("photoUrl", "");
                                int signMark = sharedPreferences1.getInt("signMark", 0);
                                // TcSn holds the row's utcSn and tcSn holds its tcSn. The two
                                // names differ only in case.
                                int TcSn = mlist.get(position).getUtcSn();
                                int tcSn = mlist.get(position).getTcSn();
                                int readLength = mlist.get(position).getReadLength();
                                int otcSn = mlist.get(position).getSn();
                                courseList1.clear();
                                for (int i = 0; i < courseList.size(); i++) {
                                    if(courseList.get(i).getSn()!=otcSn&&courseList.get(i).getStudyState()!=1){
                                        courseList1.add(courseList.get(i));
                                    }
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("learnsn", learnsn);//专项学习sn
                                bundle.putInt("utcSn", TcSn);//专项课程附表sn,记录所学课程
                                bundle.putInt("readLength", readLength);//已读课程时长
                                bundle.putInt("tcsn", tcSn);//课程sn
                                bundle.putInt("otcSn", otcSn);//专项课程主表sn
                                bundle.putString("orgId", orgId);//机构id
                                bundle.putInt("pjtMinPer", pjtMinPer);//学时系数
                                bundle.putInt("faceRecgMark", facerecgMark);//人脸识别活体标志
                                bundle.putString("photoUrl", photoUrl);//用户头像
                                bundle.putInt("signMark", signMark);//签到
                                bundle.putSerializable("pbcourselist", courseList1);
                                startActivity(PreJobCourseDetailsActivity.class, bundle);
                            }
                        }

                    }else{
                        // No forbidHour stored: the same label-driven handling runs with no time
                        // check.
                        if (ActivityCompat.checkSelfPermission(ChildPreJobTrainingActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat
                                    .requestPermissions(ChildPreJobTrainingActivity.this,
                                            PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        }else{
                            String text = tv_learn.getText().toString().trim();
                            if(text.equals("重新学习")){
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(ChildPreJobTrainingActivity.this);
                                builder.setMessage("你确定要重新学习该课程吗?");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        //创建sharedpreferences对象
                                        SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int tcsn1 = mlist.get(position).getUtcSn();
                                        new Login().getUserRelearn(learnsn,tcsn1,(HttpListener) context,4);
                                        int tcsn = mlist.get(position).getTcSn();
                                        int otcSn = mlist.get(position).getSn();
                                        courseList1.clear();
                                        for (int i = 0; i < courseList.size(); i++) {
                                            if(courseList.get(i).getSn()!=otcSn&&courseList.get(i).getStudyState()!=1){
                                                courseList1.add(courseList.get(i));
                                            }
                                        }
                                        //获取sharedpreferences的编辑者
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putInt("tcSn",tcsn);
                                        editor.putInt("otcSn",otcSn);
                                        Gson gson = new Gson();
                                        String listCourse = gson.toJson(courseList1);
                                        editor.putString("listCourse",listCourse);
                                        editor.commit();
                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }else if(text.equals("开始学习")||text.equals("继续学习")){
                                showLoadingDialog("");
                                //创建sharedpreferences对象
                                SharedPreferences sharedPreferences1= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                                int learnsn = sharedPreferences1.getInt("learnsn", 0);
                                int pjtMinPer = sharedPreferences1.getInt("pjtMinPer", 0);
                                String orgId = sharedPreferences1.getString("orgId", "");
                                int facerecgMark = sharedPreferences1.getInt("faceRecgMark", 0);
                                String photoUrl = sharedPreferences1.getString("photoUrl", "");
                                int signMark = sharedPreferences1.getInt("signMark", 0);
                                int TcSn = mlist.get(position).getUtcSn();
                                int tcSn = mlist.get(position).getTcSn();
                                int readLength = mlist.get(position).getReadLength();
                                int otcSn = mlist.get(position).getSn();
                                courseList1.clear();
                                for (int i = 0; i < courseList.size(); i++) {
                                    if(courseList.get(i).getSn()!=otcSn&&courseList.get(i).getStudyState()!=1){
                                        courseList1.add(courseList.get(i));
                                    }
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("learnsn", learnsn);//专项学习sn
                                bundle.putInt("utcSn", TcSn);//专项课程附表sn,记录所学课程
                                bundle.putInt("readLength", readLength);//已读课程时长
                                bundle.putInt("tcsn", tcSn);//课程sn
                                bundle.putInt("otcSn", otcSn);//专项课程主表sn
                                bundle.putString("orgId", orgId);//机构id
                                bundle.putInt("pjtMinPer", pjtMinPer);//学时系数
                                bundle.putInt("faceRecgMark", facerecgMark);//人脸识别活体标志
                                bundle.putString("photoUrl", photoUrl);//用户头像
                                bundle.putInt("signMark", signMark);//签到
                                bundle.putSerializable("pbcourselist", courseList1);
                                startActivity(PreJobCourseDetailsActivity.class, bundle);
                            }
                        }
                    }
                }
            });
            // creationDate is taken as epoch milliseconds and formatted with the pattern
            // yyyy.MM.dd. Zero or a negative value hides the date line.
            if (creationDate > 0) {
                String datetime = "";
                try {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd");
                    datetime = simpleDateFormat.format(creationDate);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_creationDate.setVisibility(View.VISIBLE);
                tv_creationDate.setText("学习时间: "+datetime);
            } else {
                tv_creationDate.setVisibility(View.GONE);
            }

        }


        /**
         * Fetches the study photos of one course record. It stores the first row's URL under
         * "photourl" plus tcsn, or an empty string when there are no rows or that URL is null.
         * tcsn 0 returns without a request. An error reply stores nothing, so any value stored
         * earlier stays. The request is tagged with this adapter.
         */
        private void initphotodata(final int tcsn) {
            if(tcsn==0){
                return;
            }
            OkGo.<String>get("http://learning.example:8000/course/userTcPhoto/findTc/"+tcsn).tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(String resultt, Call call, Response response) {
                    SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(resultt, SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();
                    if(rows.size()==0){
                        SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                        //获取sharedpreferences的编辑者
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("photourl"+tcsn,"");
                        editor.commit();
                    }else{
                        // Only the first photo row is used, even when the reply holds several.
                        String url = rows.get(0).getUrl();
                        if(url==null){
                            SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                            //获取sharedpreferences的编辑者
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("photourl"+tcsn,"");
                            editor.commit();
                        }else{
                            SharedPreferences sharedPreferences= getSharedPreferences("ChildPreJobTrainingActivity", MODE_PRIVATE);
                            //获取sharedpreferences的编辑者
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("photourl"+tcsn,url);
                            editor.commit();
                        }
                    }
                }
                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);

                }
            });
        }
    }


}

/*
 * Runs a timed study screen for one course. It fetches the course details and quiz over HTTP,
 * plays the course video, shows the course HTML in a WebView and keeps a front-camera preview on a
 * SurfaceView. A Timer task counts study seconds once a second and writes the elapsed "HH:MM:SS"
 * to the SharedPreferences named by TAG under "format", so mHandler can resume from it. At a
 * random checkpoint the count stops and a popup sends the user to a photo activity. The photo
 * comes back through EventBus, which stores "imgurl", and through onActivityResult, which restarts
 * the count. Submitting checks the studied seconds against "num", every quiz answer and the stored
 * photo before calling the finish endpoint.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.Video.JZMediaIjk;
import com.garsalix.drivertransportjs.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.CourseDetailSubjectApt;
import com.garsalix.drivertransportjs.bean.CourseDetailBean;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.SignBean;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.squareup.picasso.Picasso;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Implements SurfaceHolder.Callback so the surface lifecycle of surfaceSv starts, restarts and
 * releases the camera preview.
 */
public class IllegallearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback {
    /**
     * Also names the SharedPreferences file that holds all study state ("format", "firsttime",
     * "imgurl", "num", "courseLength"). Clearing it resets progress to zero.
     */
    private static final String TAG = "IllegallearningCourseDetailsActivity";
    @Bind(R.id.wb_course)
    WebView web;
    @Bind(R.id.le_couse)
    LinearLayout le_parement;
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;
    @Bind(R.id.img_course2)
    ImageView img_course2;
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @Bind(R.id.tv_course)
    TextView tv_courseName;
    @Bind(R.id.tv_course2)
    TextView tv_courseLength;
    @Bind(R.id.le_course)
    LinearLayout le_course;
    @Bind(R.id.tv_course11)
    TextView tv_course11;
    @Bind(R.id.tv_course3)
    TextView tv_cumulativeLength;
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    @Bind(R.id.tv_course10)
    TextView tv_sure;
    @Bind(R.id.re_course)
    RelativeLayout re_course;
    /**
     * Declared as a TextView; it is the expand/collapse toggle for the photo panel le_course.
     */
    @Bind(R.id.img_course1)
    TextView img_course;
    private static final int MEDIA_TYPE_IMAGE = 1;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private FileInputStream fStream;
    private PopupWindow mPopWindow;
    private ProgressDialog mProgressDialog;
    private TextView downtime;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private TextView tv_photo1;
    private TextView tv_photo;
    private ImageView img_photo;
    /**
     * First photo checkpoint for a fresh session, in seconds. Math.random()*11+20 lies in [20,31),
     * so after the int cast the value is 20 to 30.
     */
    private int firsttime;
    /**
     * Photo checkpoint used when the count resumes from a stored "format". The same arithmetic
     * gives 80 to 90 seconds.
     */
    private int firsttime1;
    private Timer timer1;
    /**
     * The counting task that is currently scheduled on timer1. It is replaced each time mHandler
     * receives message 0, and cancelled at every checkpoint, submit and abandon.
     */
    private TimerTask timerTask;
    private String orgId;
    /**
     * Second counter for the resume branch. It is a field so the anonymous task can increment it
     * on every tick.
     */
    private int formattimecnt;
    private PopupWindow mPopWindow2;
    private PopupWindow mSorryPopWindow;
    private long mRecordTime;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private Timer mOffTime;
    private TextView mOffTextView;
    private Integer tcsn;
    /**
     * Percentage of the course length that must be studied before submit is allowed; photo() uses
     * it.
     */
    private int minPer;
    /**
     * Record serial read from the launch extras. It is appended to the finish URL and passed to
     * the photo activity as "uvtSn".
     */
    private int sn;
    private long rangeTime;
    /**
     * true while the photo panel is collapsed; each tap on img_course flips it.
     */
    private boolean isloob=true;

    /**
     * Quiz rows; null until the question request succeeds. While it is null, submit returns
     * without any message.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    private CourseDetailSubjectApt courseDetailSubjectApt;
    private int otcSn;
    private int readInterval;
    private int subformatTurnSecond;

    @Override
    public int getLayoutId() {
        return R.layout.activity_illegallearning_course_details;
    }


    /**
     * Formats a second count as zero-padded "HH:MM:SS". For example, 3725 gives h=1, m=2, s=5, so
     * "01:02:05". The counting tasks compare and store this exact form, and submit and
     * onActivityResult split it on ':'.
     */
    private String getStringTime(int cnt) {
        int h, m, s;
        h = cnt / 3600;
        m = (cnt % 3600) / 60;
        s = (cnt % 3600) % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
    }
    /**
     * Same split as getStringTime, but it drops the hour part when h is 0. For example, 125 gives
     * m=2, s=5, so only minutes and seconds are shown.
     */
    private String getNumTime(int cnt) {
        int h, m, s;
        h = cnt / 3600;
        m = (cnt % 3600) / 60;
        s = (cnt % 3600) % 60;
        if (h==0){
            return String.format(Locale.CHINA, "%02d分%02d秒", m, s);
        }
        return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", h, m, s);
    }
    @Override
    @OnClick({R.id.img_Courseback,R.id.tv_course10,R.id.img_course1})
    public void onClick(View v){


        switch (v.getId()) {
            case R.id.img_Courseback: {
                // Back-arrow confirmation. The positive button discards all stored progress and
                // closes the screen; the negative button only closes the dialog.
                final TiShiDialog.Builder builder=new TiShiDialog.Builder(IllegallearningCourseDetailsActivity.this);
                builder.setMessage("点放弃,将自动放弃本课程学习记录");
                builder.setTitle("提示:");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        // Clearing the whole TAG file removes the elapsed time, photo url and
                        // thresholds, so the next visit starts counting from zero.
                        SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                        SharedPreferences.Editor edit = imgurl.edit();
                        edit.clear();
                        edit.commit();

                        // Stops the counting task and its Timer so no later tick writes "format"
                        // back after the clear.
                        timerTask.cancel();
                        timer1.cancel();

                        timerTask=null;
                        timer1=null;
                        dialog.dismiss();


                        finish();
                    }
                });

                builder.setNegativeButton("取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();

                break;
            }

            case R.id.img_course1:
                // Flips the panel: the collapsed state hides le_course and shows the down arrow,
                // and the expanded state does the reverse.
                if (!isloob){
                    img_course.setText("展开拍照");
                    le_course.setVisibility(View.GONE);
                    img_course2.setImageResource(R.mipmap.down3);
                    isloob=true;
                }else {
                    img_course.setText("收起拍照");
                    le_course.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.top3);
                    isloob=false;
                }
                break;
            case R.id.tv_course10://提交按钮
                // Returns without action when Utils.isFastClicker() reports a click too soon after
                // the previous one.
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                // Reads the three values submit depends on: the elapsed "HH:MM:SS", the uploaded
                // photo message and the required seconds "num" stored by photo().
                String format = imgurl.getString("format","");
                String imgurl1 = imgurl.getString("imgurl","");
                int courseLength = imgurl.getInt("num",0);

                String[] split = format.split(":");
                String h= split[0];
                String m= split[1];
                String s= split[2];
                // Converts the elapsed time to seconds. For example, "00:12:30" gives 750; with
                // num = 900 the check fails and only the "keep studying" dialog is shown.
                if (Integer.valueOf(h)*60*60+Integer.valueOf(m)*60+Integer.valueOf(s)*1<courseLength){
                    getNumTime(courseLength);
                    String content="学习时间不足，不能提交。";
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(IllegallearningCourseDetailsActivity.this);
                    builder.setMessage(content);
                    builder.setTitle("提示:");
                    builder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int arg1) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }else {
                    // Quiz questions have not arrived yet, so nothing is submitted.
                    if (rowsList == null) {
                        return;
                    }
                    if (rowsList.size()!=0){
                        // Checks rows in order and stops at the first problem. An unanswered row
                        // (isSelect false) or a wrong answer (isLOOP false) shows its 1-based
                        // position and returns before anything is sent.
                        for (int i=0;i<rowsList.size();i++){
                            if (!rowsList.get(i).isSelect()){
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(IllegallearningCourseDetailsActivity.this);
                                builder.setMessage("第"+(i+1)+"测验题未答，请答题");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int arg1) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                            if (!rowsList.get(i).isLOOP()){
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(IllegallearningCourseDetailsActivity.this);
                                builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int arg1) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                        }
                        // No photo has been stored for this session, so the count is paused and
                        // the photo-required popup opens instead of submitting.
                        if (imgurl1.equals("")){
                            timerTask.cancel();
                            //拍照弹窗
                            initDialog2();
                            return;
                        }
                        // Non-cancelable spinner shown during the request. It is also kept in
                        // mProgressDialog so onDestroy can dismiss it if the screen closes first.
                        final ProgressDialog progressDialog = new ProgressDialog(IllegallearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        progressDialog.setMessage("提交中...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        mProgressDialog = progressDialog;
                        ((GetRequest) OkGo.get("http://api.example:8000/course/userViolationTCourse/finish/" + sn)
                                .tag(this))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        // The server's finish mark picks the outcome. Marks 0 and
                                        // 2 just close the screen; mark 1 also opens
                                        // SignillegallearningActivity with the returned uvtSn.
                                        // Marks other than 0, 1 and 2 take no action here.
                                        SignBean signBean = JSON.parseObject(s, SignBean.class);
                                        final SignBean.DataBean data1 = signBean.getData();
                                        int uvtfinishMark = data1.getUvtfinishMark();
                                        if (uvtfinishMark==0){
                                            // Timers are stopped before the preferences are
                                            // cleared so a pending tick cannot recreate "format".
                                            timerTask.cancel();
                                            timer1.cancel();

                                            timerTask=null;
                                            timer1=null;
                                            SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                                            SharedPreferences.Editor edit = imgurl.edit();
                                            edit.clear();
                                            edit.commit();

                                            progressDialog.dismiss();
                                            finish();
                                            showToast("该课程提交成功");
                                        }else if (uvtfinishMark==1){
                                            timerTask.cancel();
                                            timer1.cancel();

                                            timerTask=null;
                                            timer1=null;
                                            SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                                            SharedPreferences.Editor edit = imgurl.edit();
                                            edit.clear();
                                            edit.commit();
                                            // The sign screen gets the serial returned by the
                                            // server, not the local sn, together with an empty
                                            // picture url.
                                            int uvtSn = data1.getUvtSn();
                                            Bundle bundle=new Bundle();
                                            bundle.putInt("sn",uvtSn);
                                            bundle.putString("signPicUrl","");
                                            startActivity(SignillegallearningActivity.class, bundle);
                                            progressDialog.dismiss();
                                            finish();
                                            showToast("该课程提交成功");
                                        }else if (uvtfinishMark==2){
                                            timerTask.cancel();
                                            timer1.cancel();

                                            timerTask=null;
                                            timer1=null;
                                            SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                                            SharedPreferences.Editor edit = imgurl.edit();
                                            edit.clear();
                                            edit.commit();

                                            progressDialog.dismiss();
                                            finish();
                                            showToast("该课程提交成功");
                                        }


                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // On a failed request the spinner is dismissed and the
                                        // exception message is shown in a dialog. The activity and
                                        // the stored progress stay as they were.
                                        super.onError(call, response, e);
                                        progressDialog.dismiss();
                                        String message = e.getMessage();
                                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(IllegallearningCourseDetailsActivity.this);
                                        builder.setMessage(message);
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int arg1) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                    }
                                });
                    }else {

                        // Branch for a course without quiz rows: the same photo check and submit
                        // request, without per-question validation.
                        if (imgurl1.equals("")){
                            timerTask.cancel();
                            //拍照弹窗
                            initDialog2();
                            return;
                        }
                        final ProgressDialog progressDialog = new ProgressDialog(IllegallearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        progressDialog.setMessage("提交中...");
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                        mProgressDialog = progressDialog;
                        ((GetRequest) OkGo.get("http://api.example:8000/course/userViolationTCourse/finish/" + sn)
                                .tag(this))
                                .execute(new StringCallback() {

                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        // Same handling of the finish mark as the quiz branch: 0
                                        // and 2 close the screen, and 1 also opens the sign
                                        // screen.
                                        SignBean signBean = JSON.parseObject(s, SignBean.class);
                                        final SignBean.DataBean data1 = signBean.getData();
                                        int uvtfinishMark = data1.getUvtfinishMark();
                                        if (uvtfinishMark==0){
                                            timerTask.cancel();
                                            timer1.cancel();

                                            timerTask=null;
                                            timer1=null;
                                            SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                                            SharedPreferences.Editor edit = imgurl.edit();
                                            edit.clear();
                                            edit.commit();

                                            progressDialog.dismiss();
                                            finish();
                                            showToast("该课程提交成功");
                                        }else if (uvtfinishMark==1){
                                            timerTask.cancel();
                                            timer1.cancel();

                                            timerTask=null;
                                            timer1=null;
                                            SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                                            SharedPreferences.Editor edit = imgurl.edit();
                                            edit.clear();
                                            edit.commit();
                                            int uvtSn = data1.getUvtSn();
                                            Bundle bundle=new Bundle();
                                            bundle.putInt("sn",uvtSn);
                                            bundle.putString("signPicUrl","");
                                            startActivity(SignillegallearningActivity.class, bundle);
                                            progressDialog.dismiss();
                                            finish();
                                            showToast("该课程提交成功");
                                        }else if (uvtfinishMark==2){
                                            timerTask.cancel();
                                            timer1.cancel();

                                            timerTask=null;
                                            timer1=null;
                                            SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                                            SharedPreferences.Editor edit = imgurl.edit();
                                            edit.clear();
                                            edit.commit();

                                            progressDialog.dismiss();
                                            finish();
                                            showToast("该课程提交成功");
                                        }


                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        super.onError(call, response, e);
                                        progressDialog.dismiss();
                                        String message = e.getMessage();
                                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(IllegallearningCourseDetailsActivity.this);
                                        builder.setMessage(message);
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int arg1) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                    }
                                });
                    }

                }

                break;
        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Registers for MessageEvent so photo-upload results reach onEventMainThread. onDestroy
        // undoes this registration.
        EventBus.getDefault().register(this);
        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false);
        // Returning true from shouldOverrideUrlLoading keeps link taps from loading new pages in
        // the course content view.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });

        // Accelerometer readings drive the player's automatic fullscreen. The listener is removed
        // in onPause and registered again in onResume.
        sensorManager = ((SensorManager) getSystemService(SENSOR_SERVICE));
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(
                sensorEventListener,
                accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL);

        show_camera_iv.setImageResource(R.mipmap.tongming);
        // A single Timer is shared by every counting task, whether new or resumed. It is cancelled
        // and set to null on abandon, on successful submit and in onDestroy.
        timer1 = new Timer();
        firsttime = (int) (Math.random() * 11 + 20);
        firsttime1 = (int) (Math.random() * 11 + 80);
        // The launch extras supply tcsn (the course used by both requests), minPer and sn; a
        // missing int key reads as 0.
        Bundle bundle = getIntent().getExtras();
        tcsn = bundle.getInt("tcsn");
        minPer = bundle.getInt("minPer");
        sn = bundle.getInt("sn");

        // Message 0 starts the counting task. mHandler was created on the main thread, so
        // handleMessage runs there even though the message is sent from a worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
        // Opens the front camera, releasing any held camera before each open so only one instance
        // is kept. mHolder is assigned only after this loop, so on first creation the preview is
        // attached in surfaceCreated.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                mCamera = CameraCanUseUtils.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);

    }

    @Override
    public void requestData() {
        initcourseData();
        initcoursesubject();
    }
    /**
     * Loads the quiz for course tcsn. An empty row list hides the quiz heading; otherwise the
     * adapter fills lv_coursedetail from the same list that submit later validates.
     */
    private void initcoursesubject() {

        ((GetRequest) OkGo.get("http://api.example:8000/course/question/" + tcsn)
                .tag(this))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(s, CourseDetailSubjectBean.class);
                        rowsList = courseDetailSubjectBean.getRows();
                        if (rowsList.size()==0){
                            tv_course11.setVisibility(View.GONE);
                        }else {
                            tv_course11.setVisibility(View.VISIBLE);
                            courseDetailSubjectApt = new CourseDetailSubjectApt(IllegallearningCourseDetailsActivity.this, rowsList, R.layout.course_detail_item);
                            lv_coursedetail.setAdapter(courseDetailSubjectApt);

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络连接错误");
                    }
                });
    }
    /**
     * Loads the course record for tcsn, shows its name and length, sets up the video and stores
     * the values the timers and submit need.
     */
    private void initcourseData() {

        ((GetRequest) OkGo.get("http://api.example:8000/course/course/" + tcsn)
                .tag(this))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CourseDetailBean detailBean = JSON.parseObject(s, CourseDetailBean.class);
                        CourseDetailBean.DataBean data = detailBean.getData();
                        String courseName = data.getCourseName();
                        // A missing course name stops processing before anything is stored or
                        // shown.
                        if (courseName == null) {
                            return;
                        }
                        // Course length is in minutes. It is saved as "courseLength" so the
                        // resumed count can stop at courseLength*60 seconds.
                        int courseLength = data.getCourseLength();
                        SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                        SharedPreferences.Editor edit = imgurl.edit();
                        edit.putInt("courseLength",courseLength);
                        edit.commit();
                        tv_courseName.setText(courseName);
                        tv_courseLength.setText("课程时长:"+courseLength+"分钟");//视频中的课程时长单位是分钟
                        String accessVideoUrl = data.getAccessVideoUrl();
                        video(accessVideoUrl);
                        // With a length of 0 the video is still set up, but no required time "num"
                        // is stored and the HTML content is not loaded.
                        if (courseLength == 0) {
                            return;
                        }

                        photo(courseLength);

                        String courseContent = data.getCourseContent();
                        if (courseContent != null) {
                            // The HTML goes to a worker thread and then back to the main thread
                            // through handler before it reaches the WebView.
                            new Thread(new runn(courseContent)).start();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络连接错误");
                    }
                });

    }
    /**
     * Starts the study count on message 0: a fresh count when no "format" is stored, otherwise a
     * resume from the stored value.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                String format = imgurl.getString("format","");
                if (format.equals("")){
                    // Fresh count: the task's own cnt starts at 0, and each tick hops to the UI
                    // thread, shows and stores the time. Writing every second lets a later visit
                    // resume from the last stored value.
                    timerTask = new TimerTask() {
                        int cnt=0;
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String stringTime = getStringTime(cnt++);
                                    tv_cumulativeLength.setText(stringTime);
                                    SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                                    String format = stringTime;
                                    // "firsttime" stores the checkpoint as "HH:MM:SS"; the photo
                                    // popups later take substring(3,8), its "MM:SS" part.
                                    String firstTime = getStringTime(firsttime);
                                    SharedPreferences.Editor edit = imgurl.edit();
                                    edit.putString("format", format);
                                    edit.putString("firsttime", firstTime);
                                    edit.commit();
                                    Log.e("format", "" + format);
                                    Log.e("firsttime1", "" + firstTime);
                                    // Plain string equality: with firsttime = 25 the prompt fires
                                    // on the tick that shows "00:00:25". Only the task is
                                    // cancelled, so timer1 can take the next schedule.
                                    if (format.equals(firstTime)) {
                                        timerTask.cancel();
                                        //拍照弹窗
                                        initDialog();
                                    }
                                }
                            });
                        }
                    };

                    // Zero delay means the first tick runs at once and writes "00:00:00". Later
                    // ticks follow every 1000 ms.
                    timer1.schedule(timerTask, 0, 1000);
                }else {
                    // Resume branch: the stored time is converted back to seconds. For example,
                    // "00:01:40" gives 1*60 + 40 = 100.
                    String[] split = format.split(":");
                    String h = split[0];
                    String m = split[1];
                    String s = split[2];
                    int cnt = Integer.valueOf(h) * 60 * 60+ Integer.valueOf(m) * 60+Integer.valueOf(s) * 1;


                    formattimecnt=cnt;

                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String format = getStringTime(formattimecnt++);
                                    tv_cumulativeLength.setText(format);
                                    SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                                    // Resumed sessions use the later checkpoint of 80 to 90
                                    // seconds.
                                    String firstTime = getStringTime(firsttime1);
                                    Log.e("format", "" + format);
                                    Log.e("firsttime1", "" + firstTime);
                                    SharedPreferences.Editor edit = imgurl.edit();
                                    edit.putString("format", format);
                                    edit.putString("firsttime", firstTime);
                                    edit.commit();
                                    String imgurl1 = imgurl.getString("imgurl", "");
                                    // With no photo yet, the count stops and prompts at the
                                    // checkpoint. With a photo it keeps counting until the course
                                    // length: courseLength 20 gives 1200 seconds, "00:20:00".
                                    if (imgurl1.equals("")) {
                                        if (format.equals(firstTime)) {
                                            timerTask.cancel();
                                            //拍照弹窗
                                            initDialog();
                                        }
                                    }else {
                                        int courseLength = imgurl.getInt("courseLength",0);
                                        int courseLengthSecond = courseLength*60;
                                        String courseLengthStringTime = getStringTime(courseLengthSecond);
                                        Log.e("退出拍照后计时", "" + format);
                                        if (format.equals(courseLengthStringTime)){
                                            timerTask.cancel();
                                        }
                                    }
                                }
                            });
                        }
                    };

                    timer1.schedule(timerTask, 0, 1000);
                }
            }
        }
    };
    /**
     * Carries the course HTML to handler under the Bundle key "value".
     */
    public class runn implements Runnable {
        String content;
        public runn(String content) {
            this.content=content;
        }

        @Override
        public void run() {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", content);

            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Wraps the fragment in html/body tags. A null base URL and a UTF-8 text/html type are
            // passed to the WebView.
            String readhtml = "<html><body>" + msg.getData().getString("value") + "</body></html>";
            web.loadDataWithBaseURL(null, getNewContent(readhtml), "text/html", "utf-8", null);
        }
    };

    /**
     * Parses the HTML with Jsoup and gives every img width="100%" and height="auto" so images
     * scale to the WebView width. Returns the whole re-serialized document.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Stores the required study seconds under "num". For example, 45 minutes with minPer 80 gives
     * 45*60*80/100 = 2160. The multiplications come before the integer division, so only the final
     * division truncates.
     */
    private void photo(int courseLength) {
        long MedieaTime;
        UserManger.getUserInfo();

        MedieaTime =  courseLength * 60 * minPer / 100;
        SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
        SharedPreferences.Editor edit = imgurl.edit();
        edit.putInt("num", (int)MedieaTime);
        edit.commit();
    }

    private void video(String videoUrl) {
        // A null URL hides the player entirely.
        if (videoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        // Prepares the player with the JZMediaIjk engine and an empty title, then shows a local
        // placeholder image as the thumbnail.
        jcVideoPlayerStandard.setUp(
                videoUrl,
                "",
                0,
                JZMediaIjk.class
        );

        Picasso.with(getApplicationContext())
                .load(R.mipmap.video)
                .into(jcVideoPlayerStandard.thumbImageView);
        // Disables the player's progress bar so playback position cannot be dragged.
        jcVideoPlayerStandard.progressBar.setEnabled(false);


    }



    /**
     * msg.what carries the seconds left from initDialog's countdown. Positive values update the
     * number; 0 switches the popup to its timed-out text and image and stops the countdown Timer.
     */
    private Handler mOffHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {
                // The popup views exist only after initDialog has run, so the timed-out text is
                // applied only when mPopWindow is set.
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);


                }
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };
    @SuppressLint("HandlerLeak")
    private void initDialog() {
        // Checkpoint popup filling the whole window. Its text views are kept in fields so
        // mOffHandler can update them from the countdown.
        View contentView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) contentView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) contentView.findViewById(R.id.img_photo);
        TextPaint paint = downtime.getPaint();
        paint.setFakeBoldText(true);


        ImageView imageView = (ImageView) contentView.findViewById(R.id.img_photo1);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taking the photo stops the countdown and the counting task, then opens the photo
                // activity with request code 0. onActivityResult restarts the count.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();

                SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                String time = imgurl.getString("firsttime","");
                // Takes "MM:SS" from the stored checkpoint. For example, "00:00:25" gives "00:25".
                String snapTime = time.substring(3, 8);
                //查询当前登录人
                LoginUserBean userInfo = UserManger.getUserInfo();
                String userId = userInfo.getData().getUserId();
                Bundle bundle = new Bundle();
                bundle.putInt("uvtSn", sn);
                bundle.putString("snapTime", snapTime);
                bundle.putString("userId", userId);
                startActivityForResult(TakePhotoIllegallearningActivity.class, bundle,0);
            }
        });

        // The popup does not take focus and ignores outside touches. dispatchTouchEvent also drops
        // every touch to the activity while the popup is shown.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // Daemon Timer driving a 15-second countdown. It first fires after 1 s and sends 14, 13,
        // …, 0; at 0 the handler cancels it.
        mOffTime = new Timer(true);
        // 定时的内容
        TimerTask tt = new TimerTask() {
            int countTime = 15;
            @Override
            public void run() {
                if (countTime > 0) {
                    countTime--;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        // 定时任务
        mOffTime.schedule(tt, 1000, 1000);
    }
    @SuppressLint("HandlerLeak")
    private void initDialog2() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView imageView = (ImageView) contentView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = (LinearLayout)contentView.findViewById(R.id.le_takepicture1);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow2.dismiss();
                SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                String firstTime = imgurl.getString("firsttime", "");
                // The "firsttime" stored by the counting task gives the "MM:SS" snap time, for
                // example "00:00:85"-style values are never produced because getStringTime carries
                // seconds into minutes.
                String snapTime = firstTime.substring(3, 8);
                //查询当前登录人
                LoginUserBean userInfo = UserManger.getUserInfo();
               LoginUserBean.DataBean data = userInfo.getData();
                if (data==null){
                    return;
                }
                String userId = data.getUserId();
                Bundle bundle = new Bundle();
                bundle.putInt("uvtSn", sn);
                bundle.putString("snapTime", snapTime);
                bundle.putString("userId", userId);
                startActivityForResult(TakePhotoIllegallearningActivity.class, bundle,0);
            }
        });

        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }

    /**
     * 禁止点击
     * 屏蔽事件分发
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            return false;
        }
        if (mSorryPopWindow != null && mSorryPopWindow.isShowing()) {
            return false;
        }
        if (mPopWindow2 != null && mPopWindow2.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Timed-out popup. Its button removes only "format", then sends message 0 so mHandler starts a
     * fresh count from zero with the first checkpoint.
     */
    private void ShowSorryPopwindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);

        mSorryPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView imageView = (ImageView) contentView.findViewById(R.id.sorry_img_photo1);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSorryPopWindow.dismiss();
                SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                SharedPreferences.Editor edit = imgurl.edit();
                edit.remove("format");
                edit.commit();

                new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(0);
                            }
                        }).start();
            }
        });
        mSorryPopWindow.setFocusable(false);
        mSorryPopWindow.setOutsideTouchable(false);
        mSorryPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }
    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player handled back itself, for example by
        // leaving fullscreen. In that case no abandon dialog is shown.
        if (Jzvd.backPress()) {
            return;
        }
        final TiShiDialog.Builder builder=new TiShiDialog.Builder(IllegallearningCourseDetailsActivity.this);
        builder.setMessage("点放弃,将自动放弃本课程学习记录");
        builder.setTitle("提示:");
        // Same abandon flow as the back arrow in onClick: clear all stored progress, stop the
        // timers and close the screen.
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int arg1) {
                SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
                SharedPreferences.Editor edit = imgurl.edit();
                edit.clear();
                edit.commit();

                timerTask.cancel();
                timer1.cancel();

                timerTask=null;
                timer1=null;
                dialog.dismiss();


                finish();
            }
        });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
        releaseCamera();
    }
    @Override
    public void onStart() {
        super.onStart();
        // get Camera instance
        if (checkCameraHardware(this) && (mCamera == null)) {
            mCamera = getCamera();
            if (mCamera != null && mHolder != null) {
                setStartPreview(mCamera, mHolder);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(
                    sensorEventListener,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                mCamera = CameraCanUseUtils.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }

    }
    private Camera getCamera() {
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            Log.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return c; // returns null if camera is unavailable
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPopWindow != null) {
            mPopWindow.dismiss();

        }
        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        // 释放handler
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);

        SharedPreferences switchView = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor edit = switchView.edit();
        edit.clear();
        edit.commit();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        if (event.isIsphoto()) {
            show_camera_iv.setWillNotDraw(false);
            show_camera_iv.setContentDescription(messageurl);
            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
            show_camera_iv.setImageBitmap(bitmapByUrl);
            SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
            SharedPreferences.Editor edit = imgurl.edit();
            edit.putString("imgurl", message);
            edit.commit();
        } else {
            show_camera_iv.setImageResource(R.mipmap.tongming);
            SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
            SharedPreferences.Editor edit = imgurl.edit();
            edit.putString("imgurl", "");
            edit.commit();
            Toast.makeText(IllegallearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
        }
    }
    private void releaseCamera() {
        // Clears the callback and stops the preview before releasing the camera. Setting the field
        // to null lets onStart and onResume open it again.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setStartPreview(mCamera, mHolder);
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
        // stop preview before restarting it
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }
        setStartPreview(mCamera, mHolder);
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        surfaceSv = null;
    }

    /** Check if this device has a camera */
    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data==null){
            return;
        }
        String pathname = data.getStringExtra("url");
        if (requestCode==0&&resultCode==1&&pathname!=null&&!TextUtils.isEmpty(pathname)){
            // resume the study timer one second after the stored time
            SharedPreferences imgurl = getSharedPreferences(TAG, MODE_PRIVATE);
            String format = imgurl.getString("format", "");
            String[] split = format.split(":");
            int hh = Integer.parseInt(split[0]);
            int mm = Integer.parseInt(split[1]);
            int ss = Integer.parseInt(split[2]);
            // For example, "00:00:25" gives 25 + 1 = 26, stored as "00:00:26". Message 0 then
            // takes mHandler's resume branch and uses the later checkpoint firsttime1.
            subformatTurnSecond = (hh * 60*60 + mm * 60 + ss)+1;
            String stringTime = getStringTime(subformatTurnSecond);
            SharedPreferences.Editor edit = imgurl.edit();
            edit.putString("format", stringTime);
            edit.commit();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        }
    }

    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        // Starts no preview when no camera is open.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // Rotates the preview by 90 degrees for the portrait layout. An IOException from
            // binding the holder is only logged.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }
}

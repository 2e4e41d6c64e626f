/*
 * Runs one timed lesson of an assigned course batch: it counts study seconds, shows the course
 * page, video and quiz, asks for photos at random moments and submits the record. Launch extras
 * and running state sit in the "SpecifiedLearningBusinessDetailsActivity" preferences, which every
 * step reads and writes: tcsn, num (minimum seconds), format (elapsed time), firsttime and imgurl.
 * mHandler message 0 starts the counter, which halts at the first photo time; TakePhotoActivity
 * and a MessageEvent supply imgurl, and onActivityResult resumes toward a second photo time.
 * Request id 3 submits, and its callbacks open the next saved course, open sign-in, or close.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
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
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.Video.JZMediaIjk;
import com.garsalix.drivertransportjs.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.CourseDetailSubjectApt;
import com.garsalix.drivertransportjs.bean.CourseDetailBean;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.bean.SignBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningBusinessBean;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//指定学习业务详情页
public class SpecifiedLearningBusinessDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback {

    /**
     * Elapsed seconds rebuilt from the saved format in onActivityResult, plus one, just before
     * counting resumes.
     */
    private int subformatTurnSecond;
    /**
     * Accelerometer listener from the video library that moves the player in and out of fullscreen
     * as the phone turns. It is registered in initData and onResume and unregistered in onPause.
     */
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;

    //课程名称
    @Bind(R.id.tv_course)
    TextView tv_courseName;
    //课程时长
    @Bind(R.id.tv_course2)
    TextView tv_courseLength;

    //累计课程时长
    @Bind(R.id.tv_course3)
    TextView tv_cumulativeLength;
    /**
     * Back arrow; its click asks whether to abandon, which clears all saved lesson state.
     */
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;
    /**
     * Shows the course page that mHandler message 1 loads.
     */
    @Bind(R.id.wb_course)
    WebView web;
    /**
     * Shows the photo from the latest successful MessageEvent; drawing is turned off when an
     * upload fails or the next course starts.
     */
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    /**
     * Camera preview surface; this activity is registered as its SurfaceHolder callback.
     */
    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    /**
     * Submit button, handled in onClick.
     */
    @Bind(R.id.tv_course10)
    TextView tv_sure;
    @Bind(R.id.re_course)
    RelativeLayout re_course;
    //收起拍照
    @Bind(R.id.img_course1)
    TextView img_course;
    /**
     * Anchor view for the showAtLocation calls of all three popups.
     */
    @Bind(R.id.le_couse)
    LinearLayout le_parement;

    /**
     * Header above the question list; it is hidden when the course has no questions.
     */
    @Bind(R.id.tv_course11)
    TextView tv_course11;
    /**
     * True means the next click on img_course expands le_course; false means it collapses it.
     */
    private boolean isloob = true;

    @Bind(R.id.le_course)
    LinearLayout le_course;
    /**
     * Currently open camera, or null after releaseCamera.
     */
    private Camera mCamera;
    /**
     * Holder of surfaceSv. It is only taken at the end of initData, after the front camera has
     * already been opened there.
     */
    private SurfaceHolder mHolder;
    private static final String TAG = SpecifiedLearningBusinessDetailsActivity.class.getSimpleName();

    /**
     * First-photo popup with a 15-second countdown, built by initDialog.
     */
    private PopupWindow mPopWindow;
    /**
     * Countdown text inside mPopWindow, updated by mOffHandler.
     */
    private TextView downtime;
    /**
     * Timeout popup shown when the countdown reaches zero.
     */
    private PopupWindow mSorryPopWindow;
    private TextView mOffTextView;
    /*计时器*/
    private Timer mOffTime;
    /**
     * Second-photo popup built by initDialog2; it has no countdown.
     */
    private PopupWindow mPopWindow2;
    /**
     * Adapter over rowscourseList; it is rebuilt each time a course with questions loads.
     */
    private CourseDetailSubjectApt courseDetailSubjectApt;
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;

    //显示视频播放

    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;


    /**
     * Current per-second counting task scheduled on timer1. Each mHandler message 0 creates a new
     * one, and the submit, abandon and course-switch paths cancel it.
     */
    private TimerTask timerTask;
    //计时器
    private Timer timer1;
    /**
     * First photo time in seconds, from 20 to 30; the fresh count in message 0 is compared against
     * it.
     */
    private int firsttime;
    /**
     * Second photo time in seconds, from 80 to 90; the resumed count is compared against it.
     */
    private int firsttime1;
    /**
     * Running seconds of the resumed task. It is post-incremented on each tick, so the first tick
     * shows the value read from format.
     */
    private int formattimecnt;
    //输入流对象


    private FileInputStream fStream;
    private long mRecordTime;
    private static final int MEDIA_TYPE_IMAGE = 1;

    /**
     * Spinner shown while request 3 is in flight; the id-3 callbacks dismiss it.
     */
    private ProgressDialog mProgressDialog;
    private long rangeTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_learning_business_details;
    }


    /**
     * 秒数 转 00:00:00
     */
    private String getStringTime(int cnt) {
        // Formats seconds as HH:MM:SS; for example 3725 gives 1 h, 2 min and 5 s, "01:02:05". The
        // same string is shown, saved as format, and matched against photo and end times by string
        // equality.
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }


    /**
     * 秒数 转 00时00分00秒
     *
     * @param cnt
     * @return
     */
    private String getNumTime(int cnt) {
        // Formats seconds with Chinese hour, minute and second units and leaves out the hours when
        // they are zero. For example 125 gives "02分05秒" and 3725 gives "01小时02分05秒".
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        if (hour == 0) {
            return String.format(Locale.CHINA, "%02d分%02d秒", min, second);
        } else {
            return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, min, second);
        }
    }


    /**
     * Runs once at start. It registers for EventBus photo results and the fullscreen sensor, draws
     * the two photo times and copies the launch extras into preferences. Later steps and the
     * next-course switch therefore read them from one place. It then posts messages 0 and 1 and
     * opens the front camera.
     */
    @Override
    public void initData() {

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        EventBus.getDefault().register(this);
        // The listener is kept in fields so onPause, onResume and initDataSecond can unregister
        // and re-register the same instance.
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        // Math.random() is in [0, 1), so 20 + [0, 11) cast to int gives 20..30 inclusive. The next
        // line gives 80..90 in the same way.
        firsttime = (int) (20 + Math.random() * (30 - 20 + 1));//随机20-30时间
        firsttime1 = (int) (80 + Math.random() * (90 - 80 + 1));//随机80-90时间

        // A missing int extra reads as 0 and is stored as 0.
        Bundle bundle = getIntent().getExtras();
        int tcsn = bundle.getInt("tcsn");
        int readInterval = bundle.getInt("readInterval");
        int minPer = bundle.getInt("minPer");
        String orgId = bundle.getString("orgId");
        int atcSn = bundle.getInt("atcSn");
        int atpSn = bundle.getInt("atpSn");
        // Remaining course list of the batch, saved as JSON under listCourse; onSuccess takes the
        // next course from its head.
        List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean> sbcourselist =
                (List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean>) bundle.getSerializable("sbcourselist");

        //保存数据
        SharedPreferences.Editor editors = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                MODE_PRIVATE).edit();
        editors.putInt("tcsn", tcsn);
        editors.putInt("readInterval", readInterval);
        editors.putInt("minPer", minPer);
        editors.putString("orgId", orgId);
        editors.putInt("atcSn", atcSn);
        editors.putInt("atpSn", atpSn);
        editors.putString("listCourse", new Gson().toJson(sbcourselist));
        editors.commit();
        // mHandler was created on the main thread, so both messages are handled there after
        // initData returns: 0 starts the counter and 1 loads the course page.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }).start();
        // Opens each front-facing camera in turn, releasing the previous one, so the last front
        // camera found stays open.
        final Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                mCamera = CameraCanUseUtils.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }
        // Registers this activity for surface events; surfaceCreated then starts the preview once
        // the surface exists.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
    }

    /**
     * Restarts timing for the next course. It swaps the sensor listener, draws fresh photo times
     * and reposts messages 0 and 1. Because format was removed beforehand, the count restarts from
     * zero.
     */
    public void initDataSecond() {
        if (sensorManager != null)
            sensorManager.unregisterListener(sensorEventListener);
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // A new Timer is needed because the old one was cancelled, and a cancelled java.util.Timer
        // can't schedule again.
        timer1 = new Timer();
        firsttime = (int) (20 + Math.random() * (30 - 20 + 1));//随机20-30时间
        firsttime1 = (int) (80 + Math.random() * (90 - 80 + 1));//随机80-90时间
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }).start();
    }

    @Override
    public void onFailure(Call call, int id) {
        super.onFailure(call, id);
        // Only the submission request, id 3, gets its own handling here. The spinner is dismissed
        // so submit can be pressed again.
        if (id == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        }
    }

    //签到提交数据
    @Override
    public void onSuccess(String response, Call call, Response response2, int id) {
        // Handles the submission reply. Each finishMark branch cancels the task and timer before
        // moving on: 0 goes to the next saved course or closes when none is left, 1 opens sign-in,
        // and 2 closes. Every id, including 3, is then passed to the superclass.
        if (id == 3) {
            SignBean signBean = JSON.parseObject(response, SignBean.class);
            //约束FinishMark的值(0-正在进行中,1-学完，有签到或试卷，2-学完,无签到或试卷)
            SignBean.DataBean data = signBean.getData();
            int finishMark = data.getFinishMark();
            if (finishMark == 0) {
                mProgressDialog.dismiss();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                String strlistCourse = sharedPreferences.getString("listCourse", "");
                // The remaining list is read back from preferences rather than from a field, so it
                // reflects what the previous next-course step saved.
                final List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean> courseDetailList = new Gson().
                        fromJson(strlistCourse, new TypeToken<List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean>>() {
                        }.getType());

                if (courseDetailList.size() > 0) {
                    // 还有剩余课程，询问是否学习下一课程
                    timerTask.cancel();
                    // Both the task and the Timer are cancelled and nulled; initDataSecond makes a
                    // new Timer if the user continues.
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningBusinessDetailsActivity.this);
                    View inflate = View.inflate(SpecifiedLearningBusinessDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    TextView message = (TextView) inflate.findViewById(R.id.message);
                    message.setText("您好!当前课程学完了,是否想学习下一课程");
                    final TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                    positiveButton.setText("学习");
                    negativeButton.setText("离开");
                    AlertDialog show = builder.show();
                    final AlertDialog dialog = show;
                    // The custom layout replaces the dialog content after show(), and the
                    // transparent background leaves only that layout visible.
                    dialog.getWindow().setContentView(inflate);
                    show.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Back and outside touches can't dismiss the dialog, so one of the two buttons
                    // must be chosen.
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editors = sharedPreferences1.edit();
                            editors.remove("imgurl");
                            editors.remove("format");
                            editors.commit();
                            // The first remaining entry becomes the current course. Its getTcSn()
                            // drives the content, question and detail requests, and its getSn() is
                            // the atcSn sent on submit.
                            int tcSn = courseDetailList.get(0).getTcSn();
                            int atcSn = courseDetailList.get(0).getSn();
                            SharedPreferences.Editor editors1 = sharedPreferences1.edit();
                            editors1.putInt("atcSn", atcSn);
                            editors1.putInt("tcsn", tcSn);
                            List<SpecifiedLearningBusinessBean.RowsBean.CourseListBean> courseDetail = new ArrayList<>();
                            courseDetail.clear();
                            // Drops every entry with the chosen sn, duplicates included; for
                            // example sns [7, 9, 7] with 7 chosen save [9].
                            for (int i = 0; i < courseDetailList.size(); i++) {
                                boolean select = courseDetailList.get(i).getSn() != atcSn;
                                if (select) {
                                    courseDetail.add(courseDetailList.get(i));
                                }
                            }
                            editors1.putString("listCourse", new Gson().toJson(courseDetail));
                            editors1.commit();

                            // Hides the previous course's photo. imgurl was removed above, so
                            // submit waits for a new photo.
                            show_camera_iv.setWillNotDraw(true);
                            // Reloads the details, which recompute num from the new course length,
                            // then the questions, then restarts timing.
                            initcourseData();
                            initcoursesubject();
                            initDataSecond();

                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editors = sharedPreferences1.edit();
                            // Clears every key, including the remaining course list.
                            editors.clear();
                            editors.commit();
                            finish();

                        }
                    });
                } else if (courseDetailList.size() == 0) {
                    // No course is left, so state is cleared and the activity closes; onDestroy
                    // dismisses the spinner.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    // 说明课程学完
                    SharedPreferences.Editor editors = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                            MODE_PRIVATE).edit();
                    editors.clear();
                    editors.commit();
                    finish();
                    showToast("该课程提交成功");
                }


            } else if (finishMark == 1) {
                //本课程已学完，请签到（到签到页面）
                timerTask.cancel();
                // Sign-in has its own screen, so timing and saved lesson state end here.
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences.Editor editors = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                        MODE_PRIVATE).edit();
                editors.clear();
                editors.commit();
                // Sign-in is opened for the record sn from the reply, with an empty picture URL
                // and signMark 1.
                int sn = data.getSn();
                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);
                bundle.putString("signPicUrl", "");
                bundle.putInt("signMark", 1);
                startActivity(SignActivity.class, bundle);
                mProgressDialog.dismiss();
                finish();
                showToast("该课程提交成功");
            } else if (finishMark == 2) {
                //本课程已学完（提交成功）
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences.Editor editors = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                        MODE_PRIVATE).edit();
                editors.clear();
                editors.commit();
                mProgressDialog.dismiss();
                finish();
                showToast("该课程提交成功");
            }
        }
        super.onSuccess(response, call, response2, id);
    }


    @Override
    public void onError(String response, Call call, Response response2, int id) {
        // The server's msg field is shown in a dialog; the spinner is closed first so the user can
        // retry.
        if (id == 3) {
            mProgressDialog.dismiss();
            String msg = AppJsonUtil.getString(response, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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
        super.onError(response, call, response2, id);
    }

    @Override
    public void requestData() {
        // Both loaders read tcsn from preferences rather than the intent, so the next-course step
        // can call them again unchanged.
        initcourseData();

        initcoursesubject();
    }

    /**
     * Question rows shared with the list adapter; onClick checks each row's answer flags on these
     * same objects before submitting.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<CourseDetailSubjectBean.RowsBean>();

    /**
     * 获取试题
     */
    private void initcoursesubject() {
        // Loads the quiz for tcsn. An empty result hides the header and removes the adapter;
        // otherwise the rows replace rowscourseList's contents and a new adapter is set.
        SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn", 0);
        OkGo.get("http://course.platform.example:8000/course/question/" + tcsn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {
                        CourseDetailSubjectBean courseSubjectBean = JSON.parseObject(response, CourseDetailSubjectBean.class);
                        List<CourseDetailSubjectBean.RowsBean> rows = courseSubjectBean.getRows();
                        if (rows.size() == 0) {
                            tv_course11.setVisibility(View.GONE);
                            lv_coursedetail.setAdapter(null);
                        } else {
                            rowscourseList.clear();
                            rowscourseList.addAll(rows);
                            tv_course11.setVisibility(View.VISIBLE);
                            courseDetailSubjectApt = new CourseDetailSubjectApt(SpecifiedLearningBusinessDetailsActivity.this,
                                    rowscourseList, R.layout.course_detail_item);
                            lv_coursedetail.setAdapter(courseDetailSubjectApt);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response2, Exception e) {
                        super.onError(call, response2, e);
                        showToast("网络连接错误");
                    }
                });
    }

    /**
     * 获取课程详情的方法
     */
    private void initcourseData() {
        // Loads course details for tcsn. A null course name stops the rest, including the video
        // and minimum-time steps. Otherwise the length in minutes is saved and shown, the video is
        // set up, and num is computed unless the length is 0.
        SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                MODE_PRIVATE);
        int tcsn = sharedPreferences.getInt("tcsn", 0);
        OkGo.get("http://course.platform.example:8000/course/course/" + tcsn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, Response response2) {

                        CourseDetailBean courseDetailBean = JSON.parseObject(response, CourseDetailBean.class);
                        CourseDetailBean.DataBean data = courseDetailBean.getData();
                        String courseName = data.getCourseName();
                        if (courseName == null) {
                            return;
                        }

                        //课程时长
                        int courseLength = data.getCourseLength();
                        SharedPreferences.Editor editors1 = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                                MODE_PRIVATE).edit();
                        // Saved so the resumed count can stop once the elapsed time reaches the
                        // full course length.
                        editors1.putInt("courseLength", courseLength);
                        editors1.commit();
                        tv_courseName.setText(courseName);
                        tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                        String coursePicUrl = data.getAccessVideoUrl();
                        video(coursePicUrl);
                        if (courseLength == 0) {
                            return;
                        } else {
                            photo(courseLength);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response2, Exception e) {
                        super.onError(call, response2, e);
                        showToast("网络连接错误");
                    }

                });
    }

    //计算最少学习秒数
    private void photo(int courseLength) {
        // Saves num, the minimum study seconds: minutes × 60 × minPer / 100 in int arithmetic, so
        // the fraction is dropped before the double. For example 45 min at 33% gives 2700 × 33 /
        // 100 = 891 s; onClick refuses submission below this value.
        UserManger.getUserInfo();
        SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                MODE_PRIVATE);
        int minPer = sharedPreferences.getInt("minPer", 0);
        double numtime = courseLength * 60 * minPer / 100;
        SharedPreferences.Editor editors = sharedPreferences.edit();
        editors.putInt("num", (int) numtime);
        editors.commit();
    }

    /**
     * 视频的加载
     */
    private void video(String coursePicUrl) {
        // A null URL hides the player, for courses without video.
        if (coursePicUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        // Plays through the IJK media engine. The progress bar is disabled below, so the position
        // can't be changed through it.
        jcVideoPlayerStandard.setUp(coursePicUrl,
                "", 0, JZMediaIjk.class);
        Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
        jcVideoPlayerStandard.progressBar.setEnabled(false);
    }

    /**
     * Handles the three clicks wired by the view binder: abandon, photo-panel toggle and submit.
     */
    @Override
    @OnClick({R.id.img_Courseback, R.id.img_course1, R.id.tv_course10})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Courseback:
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("点放弃,将自动放弃本课程学习记录");
                builder.setTitle("提示:");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Abandoning clears every saved key, including the elapsed time and photo,
                        // then stops timing and closes.
                        SharedPreferences.Editor editors = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                                MODE_PRIVATE).edit();
                        editors.clear();
                        editors.commit();
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.img_course1:
                if (!isloob) {
                    img_course.setText("展开拍照");
                    le_course.setVisibility(View.GONE);
                    isloob = true;
                } else {
                    img_course.setText("收起拍照");
                    le_course.setVisibility(View.VISIBLE);
                    isloob = false;
                }
                break;
            case R.id.tv_course10:
                //提交数据
                if (Utils.isFastClicker()) {
                    // A tap that follows the previous one too quickly is ignored.
                    break;
                }
                SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                        MODE_PRIVATE);
                String format = sharedPreferences.getString("format", "");
                int num = sharedPreferences.getInt("num", 0);
                int tcsn = sharedPreferences.getInt("tcsn", 0);
                int readInterval = sharedPreferences.getInt("readInterval", 0);
                int minPer = sharedPreferences.getInt("minPer", 0);
                int atcSn = sharedPreferences.getInt("atcSn", 0);
                int atpSn = sharedPreferences.getInt("atpSn", 0);
                String orgId = sharedPreferences.getString("orgId", "");
                //判断时间，不能小于容许的计时时间
                //获取课程时间计时
                String[] split = format.split(":");
                // format is the HH:MM:SS string saved on every tick; for example "00:14:52" splits
                // to 0, 14 and 52 and gives 892 seconds below.
                String time = split[0];
                String fen = split[1];
                String miao = split[2];
                //将所有的时间换成秒，看所有的时间所占的时间
                int turnSecond = Integer.valueOf(time) * 60 * 60 + Integer.valueOf(fen) * 60 + Integer.valueOf(miao) * 1;
                // With num 891, 892 passes and 890 is refused. num stays 0 when the course length
                // was 0, so then any time passes.
                if (turnSecond < num) {
                    getNumTime(num);
                    TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
                    builder2.setMessage("学习时间不足，不能提交。");
                    builder2.setTitle("提示:");
                    builder2.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();


                        }
                    });
                    builder2.create().show();
                    break;
                }
                // The first row that fails stops the check and shows one dialog, so later rows are
                // not checked.
                if (rowscourseList.size() != 0) {
                    //有试题，需全部作答且正确后才能提交
                    for (int i = 0; i < rowscourseList.size(); i++) {
                        // isSelect false gets the unanswered dialog and isLOOP false gets the
                        // wrong-answer dialog.
                        boolean select = rowscourseList.get(i).isSelect();
                        if (!select) {
                            //未作答
                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                            builder1.setMessage("未作答,请答题");
                            builder1.setTitle("提示:");
                            builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder1.create().show();
                            return;
                        } else {
                            boolean loop = rowscourseList.get(i).isLOOP();
                            if (!loop) {
                                //答案错误
                                TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
                                builder2.setMessage("回答错误,请重新答题");
                                builder2.setTitle("提示:");
                                builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder2.create().show();
                                return;
                            }
                        }

                    }

                    int i = turnSecond % 60;
                    int number = turnSecond / 60;
                    Log.e("readLength", number + "");
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    String imgurl = sharedPreferences.getString("imgurl", "");
                    // imgurl becomes non-empty only through a successful MessageEvent, so
                    // submission waits for an uploaded photo.
                    if (imgurl.equals("")) {
                        //说明照片没有抢拍到,弹出对话框
                        TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
                        builder2.setMessage("请等待拍照");
                        builder2.setTitle("提示:");
                        builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder2.create().show();
                    } else {
                        // firsttime is saved as HH:MM:SS, so characters 3 to 8 are the MM:SS part;
                        // "00:00:25" gives "00:25" as the snap time.
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        String substring = firsttime.substring(3, 8);

                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl);
                        photoList.add(userTcPhoto);

                        // The JSON is only logged; the list itself is passed to the request.
                        String photo = new Gson().toJson(photoList);
                        Log.e("strphotoList", photo);
                        //弹出进度条
                        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // Request id 3 routes the reply to onSuccess, onError or onFailure above.
                        // The spinner stays until one of them dismisses it or the activity is
                        // destroyed.
                        new Login().getSureCosrseAndBusinessLearn(userId, orgId, tcsn, atpSn, atcSn + "", readInterval, minPer, photoList, this, 3);
                    }
                } else {
                    // No questions: the same photo check and submission as above, without the
                    // answer check.
                    int i = turnSecond % 60;
                    int number = turnSecond / 60;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    String imgurl = sharedPreferences.getString("imgurl", "");
                    if (imgurl.equals("")) {
                        //说明照片没有抢拍到,弹出对话框
                        TiShiDialog.Builder builder2 = new TiShiDialog.Builder(this);
                        builder2.setMessage("请等待拍照");
                        builder2.setTitle("提示:");
                        builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder2.create().show();
                    } else {
                        String firsttime = sharedPreferences.getString("firsttime", "");
                        String substring = firsttime.substring(3, 8);
                        List<UserTcPhoto> photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(imgurl);
                        userTcPhoto.setSnapTime(substring);
                        photoList.add(userTcPhoto);
                        String photo = new Gson().toJson(photoList);
                        Log.e("strphotoList", photo);
                        //弹出进度条
                        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndBusinessLearn(userId, orgId, tcsn, atpSn, atcSn + "", readInterval, minPer, photoList, this, 3);

                    }
                }

                break;
        }
    }

    /**
     * While any of the three photo popups is showing, touches to the activity window are
     * swallowed, so nothing behind the popup responds.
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
     * 弹出对话框
     */
    @SuppressLint("HandlerLeak")
    private void initDialog() {
        // Shows the first-photo popup and starts a 15-second countdown. A daemon Timer sends the
        // remaining count to mOffHandler every second, after a one-second delay. Tapping the
        // camera image opens TakePhotoActivity with request 0, whose result returns to
        // onActivityResult.
        View inflate = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        downtime = inflate.findViewById(R.id.tv_photo3);
        downtime.getPaint().setFakeBoldText(true);
        ImageView mTakePictureImage = (ImageView) inflate.findViewById(R.id.img_photo1);
        mTakePictureImage.setOnClickListener(new View.OnClickListener() {
            // The countdown stops first, so the timeout popup can't appear while the camera screen
            // is open.
            public void onClick(View v) {
                mOffTime.cancel();
                mPopWindow.dismiss();
                startActivityForResult(TakePhotoActivity.class, null, 0);
            }
        });

        // The popup is neither focusable nor outside-touchable, and dispatchTouchEvent blocks the
        // activity underneath it.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask tt = new TimerTask() {

            // Counts down to 0 and stays there, so messages after the first 0 also carry 0 until
            // mOffHandler cancels the timer.
            private int countTime = 15;

            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(tt, 1000, 1000);
    }

    /**
     * 弹出对话框2
     */
    @SuppressLint("HandlerLeak")
    private void initDialog2() {
        // Second-photo popup that opens TakePhotoActivity with request 0 like initDialog, but has
        // no countdown, so it never times out.
        View inflate = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        ImageView mTakePictureImage = (ImageView) inflate.findViewById(R.id.img_photo1);
        final LinearLayout layout = inflate.findViewById(R.id.le_takepicture1);
        mTakePictureImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mPopWindow2.dismiss();
                startActivityForResult(TakePhotoActivity.class, null, 0);
            }
        });

        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_parement, Gravity.CENTER, 0, 0);


    }

    /**
     * Runs on the main thread, since it is created with the activity. At 0 it closes the
     * first-photo popup, shows the timeout popup unless the activity is finishing, and cancels the
     * countdown timer.
     */
    private Handler mOffHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            // Positive values are the seconds left; 0 marks the end of the countdown.
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {// 倒计时结束
                // The timer is cancelled whether or not the popup exists, so the repeated 0
                // messages stop.
                if (mPopWindow != null) {
                    downtime.setText(msg.what + "");
                    mPopWindow.dismiss();
                    if (!isFinishing()) {
                        ShowSorryPopwindow();
                    }
                }
                mOffTime.cancel();
            }
            super.handleMessage(msg);

        }
    };

    /**
     * 计时器
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        // Message 0 starts the per-second counter from the saved format, or from zero when none is
        // saved; message 1 configures and loads the course page. Timer tasks run on the timer's
        // thread, so each tick moves its work to the UI thread.
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            int what = msg.what;

            switch (what) {
                case 0:

                    //获取SharedPreferences对象
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                            MODE_PRIVATE);
                    //使用getString方法获得value，后边的是默认值
                    String format = sharedPreferences.getString("format", "");
                    if (format.equals("")) {

                        // Fresh count: ticks show 0, 1, 2 and so on, saving each value as format.
                        // When the time reaches firsttime, for example 25 as "00:00:25", the task
                        // cancels itself and the first-photo popup opens.
                        timerTask = new TimerTask() {
                            //定义一个变量
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int i = cnt;
                                        cnt += 1;
                                        String stringTime = getStringTime(i);
                                        tv_cumulativeLength.setText(stringTime);
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                                                MODE_PRIVATE);
                                        String firsttime1 = getStringTime(firsttime);
                                        //保存：
                                        SharedPreferences.Editor editors = sharedPreferences.edit();
                                        editors.putString("format", stringTime);
                                        // Saves the first photo time, which onClick sends as the
                                        // snap time.
                                        editors.putString("firsttime", firsttime1);
                                        editors.commit();

                                        Log.e("format", stringTime);
                                        Log.e("firsttime1", firsttime1);
                                        if (stringTime.equals(firsttime1)) {
                                            //计时时间等于拍照时间，弹出拍照对话框
                                            timerTask.cancel();
                                            // Cancelling only the task leaves timer1 usable, so a
                                            // later message 0 can schedule a new task on it.
                                            initDialog();
                                        }
                                    }
                                });

                            }
                        };
                        //定时器计时
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resumed count: it starts from the saved seconds, for example "00:01:05"
                        // as 65, and is matched against the second photo time.
                        String[] split = format.split(":");

                        String hourtime = split[0];
                        String mintime = split[1];
                        String miaotime = split[2];
                        //显示的时间
                        int i1 = Integer.valueOf(hourtime) * 3600 + Integer.valueOf(mintime) * 60 +
                                Integer.valueOf(miaotime) * 1;
                        formattimecnt = i1;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int i = formattimecnt++;
                                        String stringTime = getStringTime(i);
                                        tv_cumulativeLength.setText(stringTime);
                                        SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                                                MODE_PRIVATE);
                                        String firsttime1 = getStringTime(SpecifiedLearningBusinessDetailsActivity.this.firsttime1);

                                        Log.e("format", stringTime);
                                        Log.e("firsttime2", firsttime1);
                                        //保存：
                                        SharedPreferences.Editor editors = sharedPreferences.edit();
                                        editors.putString("format", stringTime);
                                        // In this branch firsttime is overwritten with the second
                                        // photo time, so a later submit sends that as the snap
                                        // time.
                                        editors.putString("firsttime", firsttime1);
                                        editors.commit();

                                        String imgurl = sharedPreferences.getString("imgurl", "");
                                        // With no photo yet, reaching the second photo time stops
                                        // the count and opens the second popup.
                                        if (imgurl.equals("")) {
                                            if (stringTime.equals(firsttime1)) {
                                                //计时时间等于拍照时间，弹出拍照对话框
                                                timerTask.cancel();
                                                initDialog2();
                                            }
                                        } else {
                                            // Once a photo exists, the count stops at the full
                                            // course length; for example 45 minutes is 2700 s,
                                            // "00:45:00".
                                            int courseLength = sharedPreferences.getInt("courseLength", 0);
                                            int i2 = courseLength * 60;
                                            String stringTime1 = getStringTime(i2);
                                            Log.e("退出拍照后计时", stringTime);
                                            if (stringTime.equals(stringTime1)) {
                                                timerTask.cancel();
                                            }
                                        }
                                    }
                                });

                            }
                        };
                        // Period of 1000 ms with no delay, so the first tick runs at once.
                        timer1.schedule(timerTask, 0, 1000);
                    }


                    break;
                case 1:
                    // Settings for the course page; the client callbacks below only call through
                    // to the defaults.
                    WebSettings webSettings = web.getSettings();
                    //开启js
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setSupportZoom(true);
                    //设置允许混合内容(http,https同时加载),支持 https 版本 5.0以后加入
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    web.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            //当前URL正在加载
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                            //当前URL加载完毕
                        }
                    });

                    //sharedPreferences获取tcsn
                    SharedPreferences sharedPreferences1 = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                            MODE_PRIVATE);
                    // The page is chosen by tcsn from preferences, so after a course switch
                    // message 1 loads the new course.
                    int tcsn = sharedPreferences1.getInt("tcsn", 0);

                    //加载课程内容
                    web.loadUrl("http://course.platform.example:8000/app/course/content?sn=" + tcsn);
                    web.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                        }
                    });
                    break;

            }

        }
    };

    //拍照超时的对话框
    private void ShowSorryPopwindow() {

        // Tapping the timeout popup removes format and reposts message 0. The count then restarts
        // from zero and asks for the first photo again at firsttime.
        View inflate = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        ImageView mTakePictureImage = (ImageView) inflate.findViewById(R.id.sorry_img_photo1);
        mTakePictureImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mSorryPopWindow.dismiss();

                SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                        MODE_PRIVATE);
                //删除计时，重新开始
                SharedPreferences.Editor editors = sharedPreferences.edit();
                editors.remove("format");
                editors.commit();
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
        // Jzvd.backPress() returns true when the player consumed the press, for example to leave
        // fullscreen. Only otherwise is the abandon dialog shown.
        if (Jzvd.backPress()) {
            return;
        }
        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningBusinessDetailsActivity.this);
        builder.setMessage("点放弃,将自动放弃本课程学习记录");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences.Editor editors = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                        MODE_PRIVATE).edit();
                editors.clear();
                editors.commit();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onPause() {
        // Frees the sensor, every video player and the camera while in the background; onResume
        // takes them back.
        super.onPause();
        if (sensorManager != null)
            sensorManager.unregisterListener(sensorEventListener);
        Jzvd.releaseAllVideos();


        releaseCamera();              // release the camera immediately on pause event


    }

    @Override
    public void onStart() {
        // Opens the default camera if none is open and the device has one; the preview starts only
        // if the holder already exists. onResume, which follows, replaces it with the front
        // camera.
        super.onStart();
        // check camera
        if (checkCameraHardware(this)) {
            // Create an instance of Camera
            if (mCamera == null) {
                mCamera = getCamera();
                if (mCamera != null && mHolder != null) {
                    setStartPreview(mCamera, mHolder);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Re-registers the fullscreen sensor and, as in initData, reopens the front camera and
        // restarts its preview on mHolder.
        super.onResume();
        if (sensorManager != null)
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        final Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                mCamera = CameraCanUseUtils.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }
    }

    /**
     * Check if this device has a camera
     */
    private boolean checkCameraHardware(Context context) {

        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * 创建Camera
     */
    private Camera getCamera() {
        // Camera.open() throws when the camera is busy or absent; that case is logged and null is
        // returned, which onStart checks.
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            Log.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return camera;
    }

    /**
     * 生命周期方法，destory
     */
    @Override
    public void onDestroy() {
        // Tears down what could outlive the activity: popups, spinner, both timers, queued handler
        // messages and the EventBus registration. Lesson preferences are left as they are here;
        // the abandon and finish paths clear them.
        super.onDestroy();
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }
        if (mPopWindow2 != null) {
            mPopWindow2.dismiss();
        }
        //将进度框置空
        if (mProgressDialog != null) {

            mProgressDialog.dismiss();

            mProgressDialog = null;
        }
        // timer1 can already be null after a submit or abandon path, hence the check.
        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        // Drops queued start and load messages and countdown messages, so none run against
        // destroyed views.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        // Clears the separate "CameraSwitchView" preferences file each time the activity is
        // destroyed.
        SharedPreferences.Editor editorsSecond = getSharedPreferences("CameraSwitchView",
                MODE_PRIVATE).edit();
        editorsSecond.clear();
        editorsSecond.commit();
    }

    /**
     * Receives the photo upload result on the main thread. Success shows the image from messageurl
     * and saves the message path as imgurl, which unlocks submission and makes the resumed count
     * stop at the course length. Failure clears imgurl and hides the image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String path = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        if (isphoto) {
            // Turns drawing back on after a failed upload or a course switch turned it off.
            show_camera_iv.setWillNotDraw(false);
            show_camera_iv.setContentDescription(messageurl);
            Bitmap bitmapByUrl = HelpUtil.getBitmapByUrl(messageurl);
            show_camera_iv.setImageBitmap(bitmapByUrl);
            SharedPreferences.Editor editors = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                    MODE_PRIVATE).edit();
            editors.putString("imgurl", path);
            editors.commit();
        } else {
            show_camera_iv.setWillNotDraw(true);
            SharedPreferences.Editor editors = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                    MODE_PRIVATE).edit();
            editors.putString("imgurl", "");
            editors.commit();
            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 释放激发的Camera
     */
    private void releaseCamera() {
        // Stops the preview callback and the preview before release, and nulls mCamera so later
        // checks see no camera.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    /**
     * 　创建Surface输出流
     *
     * @param holder
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Starts the preview once the surface exists; setStartPreview returns at once if no camera
        // is open.
        setStartPreview(mCamera, mHolder);
    }

    /**
     * 　当Surface更改数据时，重新开始预览
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

        // The preview is stopped before being restarted for the changed surface. Errors from
        // stopPreview, including a null camera, are ignored, and setStartPreview handles the null
        // case.
        if (mHolder.getSurface() == null) {
            return;
        }
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
        }

        setStartPreview(mCamera, mHolder);
    }

    /**
     * 　当Surface已摧毁，释放Camera资源
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Releases the camera and drops the SurfaceView field when the surface goes away.
        releaseCamera();

        surfaceSv = null;
    }

    /**
     * 打开Camera,开始预览
     *
     * @param camera
     * @param holder
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        // A null camera does nothing. The display is turned 90 degrees, and a failed
        // setPreviewDisplay is logged rather than thrown.
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * Request 0 is TakePhotoActivity, started from either popup. With result code 1 and a
     * non-empty url, the saved format is moved one second on and counting resumes through message
     * 0. Since format is now set, that count runs toward the second photo time.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String url = data == null ? null : data.getStringExtra("url");
        if (requestCode == 0 && resultCode == 1 && url != null) {
            if (!TextUtils.isEmpty(url)) {


                //获取SharedPreferences对象
                SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningBusinessDetailsActivity",
                        MODE_PRIVATE);
                //使用getString方法获得value，后边的是默认值
                String format = sharedPreferences.getString("format", "");

                //拍照返回后从上次的计时继续计时
                int l1 = format.indexOf(":");
                // The two colon positions split HH:MM:SS; for example "00:00:25" gives 25, plus
                // one is 26, saved as "00:00:26". The resumed task's first tick therefore doesn't
                // repeat 25.
                int l2 = format.indexOf(":", l1 + 1);
                //获取课程时间计时
                String time = format.substring(0, l1);
                String fen = format.substring(l1 + 1, l2);
                String miao = format.substring(l2 + 1);
                //将所有的时间换成秒，看所有的时间所占的时间
                subformatTurnSecond = Integer.parseInt(time) * 60 * 60 + Integer.parseInt(fen) * 60 + Integer.parseInt(miao) * 1;
                subformatTurnSecond += 1;
                String stringTime = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor editorsSecond = sharedPreferences.edit();
                editorsSecond.putString("format", stringTime);
                editorsSecond.commit();

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(0);
                    }
                }).start();

            }
        } else if (requestCode == 0) {
            // Left the photo screen without a photo: count on from the saved time, which asks again at the second photo time.
            mHandler.sendEmptyMessage(0);
        }

    }

}

/*
 * Runs a timed course-study screen: it shows course text in a WebView, an optional video, quiz
 * questions and a front-camera preview, and counts study seconds once per second. A
 * java.util.Timer posts ticks to the UI thread, and submission requires a photo and enough time.
 * Elapsed time, the photo prompt time, photo URL, course length and required seconds live in the
 * SharedPreferences file named after the class, so the photo flow can resume counting from the
 * stored value. That flow runs through TakePhotoActivity, the EventBus photo event and
 * onActivityResult. initData sends handler messages 0 (start timer) and 1 (load page), and
 * requestData fetches course data and questions. The submit click validates and calls Login with
 * request code 3, whose outcome arrives in onSuccess, onError or onFailure; abandoning or a
 * successful submission clears the preference file.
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
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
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
import android.widget.FrameLayout;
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

/**
 * Implements SurfaceHolder.Callback so the camera preview follows the lifecycle of surfaceSv's
 * surface.
 */
public class CourseSupermarketBusinessDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback {
    private static final String TAG = CourseSupermarketBusinessDetailsActivity.class.getSimpleName();
    /**
     * Holder of surfaceSv, assigned only at the end of initData. The preview gets its display when
     * surfaceCreated runs setStartPreview with this holder.
     */
    private SurfaceHolder mHolder;
    /**
     * The current counting task. It is replaced each time message 0 is handled and cancelled when
     * a photo prompt is due, the course is submitted or the user abandons it.
     */
    private TimerTask timerTask;
    /**
     * Single timer that runs every counting task at a one-second period; it is nulled on abandon,
     * on submit success and in onDestroy.
     */
    private Timer timer1;
    @Bind(R.id.wb_course)
    WebView web;
    /**
     * Seconds of study at which the first photo prompt (with countdown) appears, picked in
     * initData between 20 and 30 inclusive.
     */
    private int firsttime;
    /**
     * Seconds at which the resumed count shows the second photo prompt when no photo URL is
     * stored, picked between 80 and 90 inclusive.
     */
    private int firsttime1;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    /**
     * Running second counter of the resumed timer, seeded from the stored "format" value.
     */
    private int formattimecnt;
    @Bind(R.id.le_couse)
    LinearLayout le_parement;
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @Bind(R.id.tv_course)
    TextView tv_courseName;
    @Bind(R.id.tv_course2)
    TextView tv_courseLength;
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
    @Bind(R.id.le_course)
    LinearLayout re_course1;
    @Bind(R.id.img_course1)
    TextView img_course;
    @Bind(R.id.tv_course11)
    TextView tv_course11;
    /**
     * Quiz rows from the question request. It stays null until that request succeeds, and submit
     * checks this before anything else about the questions.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    private CourseDetailSubjectApt courseDetailSubjectApt;
    private long mRecordTime;
    private Integer tcsn;
    /**
     * Values taken from the launching Intent's extras. An atpSn of -1 marks a view-only visit, in
     * which the first photo prompt is skipped and submission is refused. minPer is the percentage
     * of the course length that must be studied.
     */
    private int readInterval, minPer, atpSn;
    private String orgId;
    private TextView downtime;
    /**
     * Daemon timer that drives the 15-second countdown inside the first photo popup.
     */
    private Timer mOffTime;
    private PopupWindow mSorryPopWindow;
    /**
     * Elapsed seconds read back after a photo is taken, plus one.
     */
    private int subformatTurnSecond;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private ProgressDialog mProgressDialog;
    private long rangeTime;
    private Camera mCamera;
    private FileInputStream fStream;
    private static final int MEDIA_TYPE_IMAGE = 1;
    private AlertDialog mDialog;
    /**
     * Main-thread handler: message 0 starts or resumes the study timer, and message 1 configures
     * and loads the WebView. Both are sent from short-lived background threads but handled on the
     * thread that created this handler.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 0:
                    SharedPreferences sf = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                    String format = sf.getString("format", "");
                    // A stored "format" means counting has already happened in this preference
                    // file (for example before a photo was taken), so this branch resumes from
                    // that value instead of zero.
                    if (!format.equals("")) {

                        String[] split = format.split(":");
                        String str1 = split[0];
                        String str2 = split[1];
                        String str3 = split[2];
                        // Converts "HH:MM:SS" to seconds; for example, "00:01:05" gives 0*3600 +
                        // 1*60 + 5 = 65.
                        int formatTurn = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                        formattimecnt = formatTurn;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The post-increment shows the current value and advances
                                        // it for the next tick, so the display starts at the
                                        // stored value and grows by one each second.
                                        String stringTime = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketBusinessDetailsActivity",MODE_PRIVATE);
                                        String stringTime1 = getStringTime(firsttime1);
                                        Log.e("format",stringTime);
                                        Log.e("firsttime1",stringTime1);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("format", stringTime);
                                        // Each tick rewrites both the elapsed time and the prompt
                                        // time, so the submit path and onActivityResult read the
                                        // latest second.
                                        edit.putString("firsttime",stringTime1);
                                        edit.commit();
                                        String imgurl = sharedPreferences.getString("imgurl", "");
                                        // Without a stored photo URL, the count is checked against
                                        // the 80-90 second mark, and the second photo prompt
                                        // (without countdown) opens when it is reached. The
                                        // formatted strings match only when the second counts are
                                        // equal.
                                        if (imgurl.equals("")) {
                                            if (stringTime.equals(stringTime1)) {
                                                timerTask.cancel();

                                               initDialog2();
                                            }
                                        }else {
                                            // With a photo already stored, counting stops when it
                                            // reaches the course length in seconds; for example,
                                            // 45 minutes gives 2700, which formats as "00:45:00".
                                            int i = sharedPreferences.getInt("courseLength", 0);
                                            int i1 = i * 60;
                                            String stringTime2 = getStringTime(i1);
                                            Log.e("退出拍照后计时",stringTime);
                                        if (stringTime.equals(stringTime2)){
                                            timerTask.cancel();
                                        }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Fresh start: a counter local to this task begins at 0, so the new task
                        // created after ShowSorryPopwindow removes "format" starts from zero
                        // again.
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketBusinessDetailsActivity",MODE_PRIVATE);
                                        // In this branch the stored prompt time comes from
                                        // firsttime (20-30 s) rather than firsttime1.
                                        String stringTime1 = getStringTime(firsttime);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("firsttime",stringTime1);
                                        edit.putString("format",stringTime);
                                        edit.commit();
                                        Log.e("format",stringTime);
                                        Log.e("firsttime1",stringTime1);
                                           //开始计时

                                        if (stringTime.equals(stringTime1)) {
                                            // In view-only mode the timer keeps running past the
                                            // prompt time and no photo popup opens.
                                            if (atpSn== -1) {
                                                return;
                                            }
                                            // The counting task stops at the prompt. Counting
                                            // resumes only when onActivityResult or the sorry
                                            // popup sends message 0 again.
                                            timerTask.cancel();
                                           initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    }

                    break;
                case 1:
                    // JavaScript and zoom are enabled for the course content page.
                    WebSettings settings = web.getSettings();
                    // 使能javascript
                    settings.setJavaScriptEnabled(true);
                    settings.setSupportZoom(true); // 支持多点触摸和缩放
                    // Setting a WebViewClient keeps page navigations inside this WebView; the
                    // overrides only call through.
                    web.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);

                        }
                    });

                    // The page is selected by the course serial tcsn, which initData reads from
                    // the extras before sending this message.
                    web.loadUrl("http://js.example:8000/app/course/content?sn=" + String.valueOf(tcsn));

                    web.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                        }

                    });

                    break;
                default:
                    break;
            }

        }


    };
    private boolean isloob = true;

    /**
     * Formats seconds as zero-padded "HH:MM:SS" with no 24-hour cap; for example, 3725 gives
     * "01:02:05". The timers compare and store these strings.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return (String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second));
    }


    /**
     * Single click entry for the back icon, the photo-panel toggle and submit, dispatched by view
     * id. It is wired both by the annotation and by the ViewBinder.
     */
    @Override
    @OnClick({R.id.img_Courseback, R.id.img_course1, R.id.tv_course10})
    public void onClick(View v) {
        if(v.getId()==R.id.img_Courseback){
            // Leaving asks for confirmation. Confirming cancels the timer, wipes the whole
            // preference file so no elapsed time or photo URL survives, and finishes the activity.
            final TiShiDialog.Builder builder1 = new TiShiDialog.Builder(CourseSupermarketBusinessDetailsActivity.this);
            builder1.setMessage("点放弃,将自动放弃本课程学习记录");
            builder1.setTitle("提示:");
            builder1.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences sp = getSharedPreferences("CourseSupermarketBusinessDetailsActivity",MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.clear();
                    edit.commit();
                    dialog.dismiss();
                    finish();
                }
            });
            builder1.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder1.create().show();
        }else if(v.getId()==R.id.img_course1) {
            // isloob is true while the photo panel re_course1 is hidden; each click flips the
            // panel's visibility, the button label and the flag.
            if (!isloob) {
                img_course.setText("展开拍照");
                re_course1.setVisibility(View.GONE);
                isloob = true;
            } else {
                img_course.setText("收起拍照");
                re_course1.setVisibility(View.VISIBLE);
                isloob = false;
            }
        }else if(v.getId()==R.id.tv_course10){
            // Utils.isFastClicker rejects rapid repeated taps before any submission work starts.
            if (Utils.isFastClicker()) {
                return;
            }
            if (atpSn == -1) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("仅查看进来,不能提交");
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
            SharedPreferences sharedPreferences2 = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
            String format = sharedPreferences2.getString("format", "");
            // num is the required study time in seconds computed by photo(); it defaults to 0 when
            // it has not been stored.
            int num = sharedPreferences2.getInt("num",0);
            // Expects "format" to hold the "HH:MM:SS" string that the timer writes each second.
            String[] split = format.split(":");
            String str1 = split[0];
            String str2 = split[1];
            String str3 = split[2];
            int formatTime = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
            // For example, a 45-minute course with minPer 80 needs 2160 seconds, so at 2000
            // seconds studied the insufficient-time dialog appears. The string getNumTime returns
            // is not used.
            if (formatTime<num){
                getNumTime(num);
                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketBusinessDetailsActivity.this);
                builder.setMessage("学习时间不足，不能提交。");
                builder.setTitle("提示:");
                builder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }else {
                if (rowsList == null) {
                    showToast("网络连接错误");
                    return;
                }
                // When questions are present, every row must be answered (isSelect) and correct
                // (isLOOP). The first failing row shows its dialog and stops the submission.
                if (rowsList.size() != 0) {
                    for (int i = 0; i < rowsList.size(); i++) {
                        boolean select = rowsList.get(i).isSelect();
                        if (!select) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketBusinessDetailsActivity.this);
                            builder.setMessage("未作答,请答题");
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
                        boolean loop = rowsList.get(i).isLOOP();
                        if (!loop) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketBusinessDetailsActivity.this);
                            builder.setMessage("回答错误,请重新答题");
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
                    int second = formatTime % 60;
                    int min = formatTime / 60;
                    String userId = UserManger.getUserInfo().getData().getUserId();

                    String imgurl = sharedPreferences2.getString("imgurl", "");
                    // The photo URL comes from the EventBus photo event, and submission waits
                    // until one is stored.
                    if (imgurl.equals("")){
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketBusinessDetailsActivity.this);
                        builder.setMessage("请等待拍照");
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
                    String snapTime = sharedPreferences2.getString("firsttime", "");
                    // Takes characters 3 to 7 of "HH:MM:SS", which is "MM:SS", as the photo's snap
                    // time; for example, "00:00:25" becomes "00:25".
                    String cutTime = snapTime.substring(3, 8);
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(cutTime);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    // A non-cancelable spinner covers the screen until onSuccess, onError or
                    // onFailure handles request code 3.
                    mProgressDialog = new ProgressDialog(CourseSupermarketBusinessDetailsActivity.this,ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    //可以展示一个loading或者其他动画
                    new Login().getSureCosrseAndBusinessLearn(userId, orgId, tcsn, atpSn, "", readInterval, minPer, photoList, CourseSupermarketBusinessDetailsActivity.this, 3);
                } else {
                    // Without questions, the same photo and snap-time checks and the same request
                    // apply; only the quiz check is skipped.
                    int second = formatTime % 60;
                    int min = formatTime / 60;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    String imgurl = sharedPreferences2.getString("imgurl", "");
                    if (imgurl.equals("")){
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketBusinessDetailsActivity.this);
                        builder.setMessage("请等待拍照");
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
                    String firsttime = sharedPreferences2.getString("firsttime", "");
                    String cutTime = firsttime.substring(3, 8);
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl);
                    userTcPhoto.setSnapTime(cutTime);
                    photoList.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    mProgressDialog = new ProgressDialog(CourseSupermarketBusinessDetailsActivity.this,ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    //可以展示一个loading或者其他动画
                    new Login().getSureCosrseAndBusinessLearn(userId, orgId, tcsn, atpSn, "", readInterval, minPer, photoList, CourseSupermarketBusinessDetailsActivity.this, 3);

                }
            }
        }
    }

    /**
     * Formats seconds as minutes and seconds, adding hours only when nonzero; for example, 125
     * gives 2 min 5 s and 3725 gives 1 h 2 min 5 s.
     */
    private String getNumTime(int second) {
        int hour = second / 3600;
        int min = second % 3600 / 60;
        int miao = second % 60;
        if (hour == 0) {
            return String.format(Locale.CHINA, "%02d分%02d秒", min, miao);
        } else {
            return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, min, miao);

        }
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Registers for MessageEvent so photo upload results reach onEventMainThread; onDestroy
        // unregisters it.
        EventBus.getDefault().register(CourseSupermarketBusinessDetailsActivity.this);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The Jzvd auto-fullscreen listener receives accelerometer updates; onPause unregisters it
        // and onResume registers it again.
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        // Math.random()*11 lies in [0, 11), so the cast gives 20 to 30 here and 80 to 90 on the
        // next line.
        firsttime = (int) ((Math.random() * 11) + 20);
        firsttime1 = (int) ((Math.random() * 11) + 80);
        // getExtras must return a bundle here. The int values fall back to 0 when a key is
        // missing.
        Bundle bundle = getIntent().getExtras();
        tcsn = bundle.getInt("tcsn");
        readInterval = bundle.getInt("readInterval");
        minPer = bundle.getInt("minPer");
        orgId = bundle.getString("orgId");
        atpSn = bundle.getInt("atpSn");
        // Each message is posted from its own thread and queued on mHandler, which handles it on
        // the main thread.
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

        // Opens each front-facing camera in turn, releasing the previous one first, so the last
        // front camera found is the one kept. mHolder is not yet assigned at this point.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);

            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                mCamera = CameraCanUseUtils.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }
         // Registering the callback lets surfaceCreated attach the preview to this holder once the
         // surface exists.
         mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
        
    }

    @Override
    public void onFailure(Call call, int requestcode) {
        super.onFailure(call, requestcode);
        if (requestcode == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(CourseSupermarketBusinessDetailsActivity.this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess(String body, Call call, Response response, int requestcode) {
        // finishMark selects the follow-up. 0 and 2 end the screen, 1 also opens SignActivity with
        // the returned sn, and any other value changes nothing here. Each ending path cancels the
        // timer and clears the preference file first.
        if (requestcode == 3) {
            SignBean signBean = JSON.parseObject(body, SignBean.class);
            SignBean.DataBean data = signBean.getData();
            int finishMark = data.getFinishMark();
            if (finishMark == 0) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.clear();
                edit.commit();
                mProgressDialog.dismiss();
                finish();
                showToast("该课程提交成功");
            } else if (finishMark == 1) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.clear();
                edit.commit();
                // SignActivity receives the record sn, an empty signPicUrl and signMark 1.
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
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.clear();
                edit.commit();
                mProgressDialog.dismiss();
                finish();
                showToast("该课程提交成功");
            }
        }
        super.onSuccess(body, call, response, requestcode);
    }

    @Override
    public void onError(String body, Call call, Response response, int requestcode) {
        // Dismisses the spinner and shows the "msg" field of the error body in a dialog.
        if (requestcode == 3) {
            mProgressDialog.dismiss();
            String message = AppJsonUtil.getString(body, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketBusinessDetailsActivity.this);
            builder.setMessage(message);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(body, call, response, requestcode);
    }

    /**
     * Starts both requests, which may complete in either order; rowsList stays null until the
     * questions arrive.
     */
    @Override
    public void requestData() {
        initcourseData();
        initcoursesubject();
    }

    private void initcoursesubject() {
        OkGo.get("http://js.example:8000/course/question/" + tcsn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(s, CourseDetailSubjectBean.class);
                        rowsList = courseDetailSubjectBean.getRows();
                        // An empty list hides tv_course11 and leaves rowsList empty, which makes
                        // submit skip the quiz check.
                        if (rowsList.size() == 0) {
                            tv_course11.setVisibility(View.GONE);
                            return;
                        } else {
                            tv_course11.setVisibility(View.VISIBLE);
                            // The adapter is given the same list object that submit later
                            // iterates.
                            courseDetailSubjectApt = new CourseDetailSubjectApt(CourseSupermarketBusinessDetailsActivity.this, rowsList, R.layout.course_detail_item);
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

    private void initcourseData() {

        OkGo.get("http://js.example:8000/course/course/" + tcsn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CourseDetailBean courseDetailBean = JSON.parseObject(s, CourseDetailBean.class);
                        CourseDetailBean.DataBean data = courseDetailBean.getData();
                        String courseName = data.getCourseName();
                        if (courseName != null) {
                            tv_courseName.setText(courseName);
                        }
                        // The course length in minutes is stored as the resumed timer's stop point
                        // and turned into required seconds by photo().
                        int courseLength = data.getCourseLength();
                        SharedPreferences sf = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                        SharedPreferences.Editor edit = sf.edit();
                        edit.putInt("courseLength",courseLength);
                        edit.commit();
                        tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                        String accessVideoUrl = data.getAccessVideoUrl();
                        video(accessVideoUrl);
                        photo(courseLength);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络连接错误");
                    }
                });

    }

    /**
     * Required seconds = length * 60 * minPer / 100, truncated by integer division. For example,
     * 45 minutes at 80 gives 2700*80/100 = 2160, stored as "num" for submit.
     */
    private void photo(int length) {
        UserManger.getUserInfo();
        
        int i = length * 60;
        int i1 = i * minPer;
        int i2 = i1 / 100;
        SharedPreferences sf = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
        SharedPreferences.Editor edit = sf.edit();
        edit.putInt("num",i2);
        edit.commit();
    }

    /**
     * A null URL hides the player. Otherwise the player is set up with the IJK media class and a
     * bundled thumbnail, and its progress bar is disabled.
     */
    private void video(String accessVideoUrl) {
        if (accessVideoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            jcVideoPlayerStandard.setUp(accessVideoUrl, "", 0, JZMediaIjk.class);
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            //设置是否可以滑动调整
            jcVideoPlayerStandard.progressBar.setEnabled(false);
        }
    }


    /**
     * Shows the first photo prompt as a full-screen popup with a 15-second countdown. Tapping the
     * image stops the countdown and opens TakePhotoActivity with request code 0, whose result
     * arrives in onActivityResult.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog() {
        @SuppressLint("InflateParams") View masview = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(masview, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_takepicture = masview.findViewById(R.id.le_takepicture);
         downtime = (TextView) masview.findViewById(R.id.tv_photo3);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img = masview.findViewById(R.id.img_photo1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                mPopWindow.dismiss();
                startActivityForResult(TakePhotoActivity.class, null, 0);

            }
        });
        // The popup is non-focusable and ignores outside touches; dispatchTouchEvent separately
        // blocks the activity's own views while it is showing.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // The task first runs after one second and then every second. countTime goes 14, 13, ...
        // down to 0 and then keeps sending 0; mOffHandler cancels the timer on the first 0.
        mOffTime = new Timer(true);
        TimerTask mOffTask = new TimerTask() {

            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(mOffTask, 1000, 1000);
    }
    /**
     * Second photo prompt: the same kind of full-screen popup but without a countdown, so it stays
     * until the image is tapped.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog2() {
        @SuppressLint("InflateParams") View masviews = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(masviews, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_takepicture1 = masviews.findViewById(R.id.le_takepicture1);

        ImageView img = masviews.findViewById(R.id.img_photo1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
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
     * Receives countdown values from mOffTime. Positive values update the number. A 0 means time
     * ran out, so the prompt closes, the sorry popup opens unless the activity is finishing, and
     * the countdown timer is cancelled.
     */
    private Handler mOffHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (msg.what > 0) {
                //正常计时 倒计时
                downtime.setText("" + msg.what);

            } else {


                //正常计时 倒计时
                if (mPopWindow != null) {
                    downtime.setText("" + msg.what);
                    mPopWindow.dismiss();
                    if (!isFinishing()) {
                        ShowSorryPopwindow();
                    }
                }
                //计时完毕
                mOffTime.cancel();

            }

            super.handleMessage(msg);
        }
    };

    /**
     * Returning false while any of the three popups is showing drops the touch before the
     * activity's views receive it, so the video, page and buttons cannot be used during a prompt.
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
     * Shown after a missed countdown. Tapping it removes "format" and sends message 0, so counting
     * restarts from zero in the fresh-start branch and the photo prompt returns after the same
     * firsttime seconds.
     */
    private void ShowSorryPopwindow() {
        @SuppressLint("InflateParams") View masview = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(masview, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_takepicture = masview.findViewById(R.id.le_sorry);
        ImageView img = masview.findViewById(R.id.sorry_img_photo1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                SharedPreferences sf = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sf.edit();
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

    /**
     * Sets the window's alpha, where 1 is opaque and 0 is fully transparent.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_supermarket_business_details;
    }

    /**
     * Jzvd.backPress returns true when the video player consumed the press, for example by leaving
     * full screen, and then no dialog appears. Otherwise the user gets the same abandon question
     * as the back icon.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        final TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketBusinessDetailsActivity.this);
        builder.setMessage("点放弃,将自动放弃本课程学习记录");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sp = getSharedPreferences("CourseSupermarketBusinessDetailsActivity",MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();
                edit.commit();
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

    /**
     * Releasing the videos and the camera here lets onStart or onResume reopen the camera later.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
        releaseCamera();
    }

    /**
     * Opens the default camera through getCamera only when none is held, and starts the preview
     * only if the holder already exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (checkCameraHardware(CourseSupermarketBusinessDetailsActivity.this)) {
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
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
        // Applies the same front-camera selection as initData, replacing whatever camera onStart
        // opened.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);

            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                mCamera = CameraCanUseUtils.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }

    }

    /**
     * Returns null instead of throwing when Camera.open fails, for example when the camera is busy
     * or absent; callers check for null.
     */
    private Camera getCamera() {
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            Log.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return c; // returns null if camera is unavailable
    }


    /**
     * Dismisses every popup and dialog, cancels both timers and drops queued handler messages, so
     * no tick or countdown touches views after destruction. It also clears the separate
     * "CameraSwitchView" preference file.
     */
    @Override
    public void onDestroy() {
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
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(CourseSupermarketBusinessDetailsActivity.this);
        SharedPreferences sharedPreferences = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Receives the photo upload result on the main thread. On success the preview image is loaded
     * from messageurl, and the event's message is stored as "imgurl" for submit and the timer. On
     * failure "imgurl" is reset to empty, so submit waits for another photo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String isPass = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        if (isphoto) {
            show_camera_iv.setWillNotDraw(false);
            show_camera_iv.setContentDescription(messageurl);
            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
            show_camera_iv.setImageBitmap(bitmap);
            SharedPreferences sf = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
            SharedPreferences.Editor edit = sf.edit();
            edit.putString("imgurl",isPass);
            edit.commit();
        } else {
            show_camera_iv.setWillNotDraw(true);
            SharedPreferences sf = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
            SharedPreferences.Editor edit = sf.edit();
            edit.putString("imgurl","");
            edit.commit();
            Toast.makeText(CourseSupermarketBusinessDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The null check lets callers invoke this whether or not a camera is held. Setting mCamera to
     * null afterwards is what onStart checks before opening another camera.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    //我们需要实现SurfaceHolder的回调接口，这个接口包括了3个主要方法：
    //Create，surface被创建时就会被调用
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Attaches the currently held camera, if any, to the new surface; setStartPreview returns
        // at once when mCamera is null.
        setStartPreview(mCamera, mHolder);

    }

    //Change 当surface的尺寸发生改变时会被调用，绘制前必须至少调用一次。绘制surface时需要注意的是在这个方法中，你可能需要知道一些数据
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int weight, int height) {
        // The preview is stopped before restarting on the changed surface. Exceptions are ignored,
        // which covers the case where mCamera is null.
        if (mHolder.getSurface() == null) {
            //判断是否之前surfaceCreated是否生效了,mSurfaceView.getHolder()是否为null
            return;

        }
        try {
            mCamera.stopPreview();//关闭预览效果

        } catch (Exception e) {


        }
        setStartPreview(mCamera, mHolder);

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The camera is released when the surface goes away, so the next surfaceCreated needs a
        // camera opened by onStart or onResume.
        releaseCamera();
        surfaceSv = null;
    }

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
     * Request code 0 is TakePhotoActivity. No data means that screen returned nothing, so message
     * 0 restarts counting at once from the stored "format", or from zero if none is stored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            if (requestCode == 0) {
                mHandler.sendEmptyMessage(0);
            }
            return;
        }
        String path = data.getStringExtra("url");
        // With result code 1 and a non-empty "url", the stored time is advanced by one second and
        // written back before message 0 resumes counting; for example, "00:00:25" becomes
        // "00:00:26".
        if (requestCode == 0 && resultCode == 1) {
            if (path != null && !TextUtils.isEmpty(path)) {
                SharedPreferences sharedPreferences = getSharedPreferences("CourseSupermarketBusinessDetailsActivity", MODE_PRIVATE);
                String subformatTurn = sharedPreferences.getString("format", "");
                // Parses "HH:MM:SS" by the two colon positions, which gives the same fields as
                // splitting the timer's format string.
                int indexOf1 = subformatTurn.indexOf(":");
                int indexOf2 = subformatTurn.indexOf(":", indexOf1 + 1);
                int mhh = Integer.parseInt(subformatTurn.substring(0, indexOf1)) * 60 * 60;
                int mmm = Integer.parseInt(subformatTurn.substring(indexOf1 + 1, indexOf2)) * 60;
                int mss = Integer.parseInt(subformatTurn.substring(indexOf2 + 1));
                subformatTurnSecond = mhh + mmm + mss + 1;
                String stringTime = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor edit = sharedPreferences.edit();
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


    }

    //将其设置为总是保持预览(实时视频)图像显示在SurfaceView。
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        // With no camera there is nothing to show. The display is rotated 90 degrees for the
        // portrait screen, and a failed preview setup is only logged.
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

}

/*
 * Runs one course study session: it loads the course details and quiz, shows the course page, the
 * video and a front camera preview, counts study seconds, asks for a photo at a random moment, and
 * submits once enough time is counted and every question is answered correctly. Progress lives in
 * a private preferences file that the timer, the photo prompts, the event handler and the submit
 * path all share. In that file, format is the elapsed HH:MM:SS, firsttime the prompt time, num the
 * required seconds, courseLength the course minutes and imgurl the uploaded photo. mHandler
 * message 0 starts or resumes the one-second timer from that saved state, and message 1 loads the
 * web page; initData posts both. Abandoning through the back button or the back image, or a
 * successful submit, clears that file.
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
import android.text.TextPaint;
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
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.CourseDetailBean;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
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
 * Implements SurfaceHolder.Callback so the camera preview starts once surfaceSv's surface exists,
 * and the camera is released when that surface is destroyed.
 */
public class NewSpecifiedAndCourseBusinessDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback {


    @Bind(R.id.wb_course)
    WebView web;
    @Bind(R.id.tv_course10)
    TextView tv_sure;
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

    /**
     * Course id from the tcSn extra; it selects the content page, the course details and the
     * question list.
     */
    private Integer tcsn;
    /**
     * Id from the sn extra, passed to the submit request.
     */
    private int sn;
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    private CourseDetailSubjectApt courseDetailSubjectApt;
    /**
     * Percentage from the minPer extra; photo() turns it into the minimum number of study seconds,
     * saved as num.
     */
    private int minPer;

    private static final String TAG = NewSpecifiedAndCourseBusinessDetailsActivity.class.getSimpleName();
    private SurfaceHolder mHolder;
    /**
     * Countdown label inside the first photo popup; initDialog sets it and mOffHandler writes to
     * it.
     */
    private TextView downtime;
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;

    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    /**
     * Runs the one-second study ticks; both branches of message 0 schedule on it. Abandoning or a
     * successful submit cancels it and sets it to null.
     */
    private Timer timer1;
    private TimerTask timerTask;//计时器
    /**
     * mPopWindow is the timed first photo prompt and mPopWindow2 the prompt for a resumed session;
     * each stays null until first shown.
     */
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private AlertDialog mDialog;
    private ProgressDialog mProgressDialog;

    private static final int MEDIA_TYPE_IMAGE = 1;

    private long mRecordTime;
    private long rangeTime;
    private int utchSn;

    @Bind(R.id.le_course)
    LinearLayout re_course1;
    @Bind(R.id.re_course)
    RelativeLayout re_course;
    @Bind(R.id.img_course1)
    TextView img_course;

    /**
     * Countdown timer for the first photo prompt; each tick posts the seconds left to mOffHandler.
     */
    private Timer mOffTime;
    private TextView mOffTextView;
    /**
     * Gets the countdown from initDialog's timer on the main thread, with msg.what holding the
     * seconds left.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A positive count only updates the label. Zero means the 15 seconds ran out without
            // the popup's photo image being tapped, since tapping cancels mOffTime.
            if (msg.what > 0) {
                // 动态显示倒计时
                downtime.setText("" + msg.what);
            } else { // 0s后自动消失
                if (mPopWindow != null) {
                    downtime.setText("" + msg.what);
                    mPopWindow.dismiss();

                    // The sorry popup offers to restart timing, so it is shown only while the
                    // activity is still alive.
                    if (!((NewSpecifiedAndCourseBusinessDetailsActivity.this).isFinishing())) {
                        ShowSorryPopwindow();
                    }
                }
                // Needed because the countdown task stays at 0 and would keep sending 0 every
                // second.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Random prompt times in seconds, chosen in initData: firsttime is 20 to 30 for a fresh
     * session, and firsttime1 is 80 to 90 for a resumed one.
     */
    private int firsttime;
    private int firsttime1;
    /**
     * Notice shown when the first prompt's countdown reaches zero.
     */
    private PopupWindow mSorryPopWindow;
    /**
     * Seconds counter for a resumed session; it is seeded from the saved format and advanced once
     * per tick.
     */
    private int formattimecnt;
    /**
     * The saved elapsed seconds plus one, worked out in onActivityResult when a photo comes back.
     */
    private int subformatTurnSecond;
    private FileInputStream fStream;
    /**
     * Camera in use. It is null when released or when none could be opened; onPause releases it,
     * and onStart and onResume open it again.
     */
    private Camera mCamera;
    /**
     * Main-thread handler. Message 0 starts or resumes study timing, and message 1 sets up and
     * loads the course web page.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 0:
                    //定时拍照
                    SharedPreferences sf = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE);
                    // An empty format means there is no saved progress, so counting starts at zero
                    // and the prompt comes at firsttime. Otherwise counting resumes from the saved
                    // time.
                    String format = sf.getString("format", "");
                    //判断之前有计时
                    if (format.equals("")) {
                        timerTask = new TimerTask() {
                            // Tick counter private to this task, starting at 0.
                            int cnt = 0;

                            @Override
                            public void run() {
                                //要做的事情
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // cnt++ formats the value before the increment, so the
                                        // first tick shows 00:00:00. With firsttime 25, the prompt
                                        // fires on the 26th tick, when the text reads 00:00:25.
                                        String strTime = getStringTime(cnt++); //定时拍照规则
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sf = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE);
                                        String firsttime1 = getStringTime(firsttime);
                                        //保存计时进度和拍照时间
                                        SharedPreferences.Editor edit = sf.edit();
                                        // Both values are written on every tick, so the saved
                                        // progress is never more than one second behind the
                                        // display.
                                        edit.putString("firsttime", firsttime1);
                                        edit.putString("format", strTime);
                                        edit.commit();
                                        Log.e("format", strTime);
                                        Log.e("firsttime1", firsttime1);
                                        // The comparison is on formatted strings. Both come from
                                        // getStringTime, so equal seconds always give equal text.
                                        if (strTime.equals(firsttime1)) {
                                            timerTask.cancel();
                                            //弹出拍照提示
                                            initDialog();
                                        }
                                    }
                                });
                            }

                        };

                        // A delay of 0 and a period of 1000 ms: the first tick runs at once, then
                        // one runs each second. Timer runs tasks on its own thread, which is why
                        // each tick hands its work to runOnUiThread.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {   //之前有计时，继续计时
                        // Turns the saved HH:MM:SS back into seconds. For 00:01:05 that is 0*3600
                        // + 1*60 + 5 = 65, and counting resumes from 65.
                        String str[] = format.split(":");
                        String one = str[0];
                        String two = str[1];
                        String three = str[2];
                        int inttime = (Integer.valueOf(one) * 3600 + Integer.valueOf(two) * 60 + Integer.valueOf(three) * 1);
                        formattimecnt = inttime;
                        // 让计时规则和上次规则一样
                        //定时拍照
                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                //要做的事情
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Resumed count: it starts at the saved seconds and rises
                                        // by one per tick.
                                        String strTime = getStringTime(formattimecnt++); //定时拍照规则
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sf = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE);
                                        // In a resumed session the prompt time is firsttime1, and
                                        // that value overwrites the saved firsttime on every tick.
                                        String firsttime = getStringTime(firsttime1);
                                        Log.e("format", strTime);
                                        Log.e("firsttime1", firsttime);
                                        //保存计时进度和拍照时间
                                        SharedPreferences.Editor edit = sf.edit();
                                        edit.putString("format", strTime);
                                        edit.putString("firsttime", firsttime);
                                        edit.commit();
                                        //偏好数据中图片如果是空
                                        String imgurl = sf.getString("imgurl", "");
                                        if (imgurl.equals("")) {
                                            if (strTime.equals(firsttime)) {
                                                timerTask.cancel();
                                                //弹出拍照提示
                                                initDialog2();
                                            }
                                        } else {
                                            // courseLength is saved in minutes by initcourseData.
                                            // A 45-minute course stops counting at 45 * 60 = 2700
                                            // seconds, which is 00:45:00.
                                            int courseLength = sf.getInt("courseLength", 0) * 60;
                                            String courselengthstr = getStringTime(courseLength);
                                            Log.e("退出拍照后计时", strTime);
                                            if (strTime.equals(courselengthstr)) {
                                                timerTask.cancel();
                                            }

                                        }
                                    }
                                });
                            }

                        };

                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                case 1:
                    // The settings are applied before loadUrl, so the first load already runs with
                    // JavaScript and zoom enabled.
                    WebSettings settings = web.getSettings();
                    //支持js
                    settings.setJavaScriptEnabled(true);
                    //缩放
                    settings.setSupportZoom(true);
                    // Both overrides only call super. Setting a WebViewClient at all keeps link
                    // navigation inside this WebView instead of handing it to another app.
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
                    web.loadUrl("http://course-host.example:8000/app/course/content?sn=" + tcsn);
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

    /**
     * Formats seconds as zero-padded HH:MM:SS. For 3725: 3725 / 3600 = 1 hour, 125 / 60 = 2
     * minutes, 3725 % 60 = 5 seconds, giving 01:02:05. Hours above 99 print more than two digits.
     * The timers compare these strings for equality, so both sides must come from this method.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * One handler for the three bound click views, chosen by view id.
     */
    @Override
    @OnClick({R.id.tv_course10, R.id.img_course1, R.id.img_Courseback})
    public void onClick(View view) {
        switch (view.getId()) {
            // Back image: abandoning needs confirmation. Confirming stops timing, wipes the
            // session preferences and closes the screen; cancelling changes nothing.
            case R.id.img_Courseback:
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("点放弃,将自动放弃本课程学习记录");
                builder.setTitle("提示:");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling stops new ticks. Setting timer1 to null lets the null check
                        // in onDestroy skip it.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        SharedPreferences sf = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sf.edit();
                        editor.clear();
                        editor.commit();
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
            // Shows or hides the photo panel re_course1; isloob holds which way the next click
            // goes.
            case R.id.img_course1:
                if (!isloob) {
                    img_course.setText("展开拍照");
                    re_course1.setVisibility(View.GONE);
                    isloob = true;
                } else {
                    img_course.setText("收起拍照");
                    re_course1.setVisibility(View.VISIBLE);
                    isloob = false;
                }
                break;
            case R.id.tv_course10:
                //提交
                if (Utils.isFastClicker()) {
                    return;
                }

                //偏好数据
                SharedPreferences sf = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE);
                // format comes from the timer and num from photo(). The elapsed seconds are
                // rebuilt from format the same way mHandler does it.
                String format = sf.getString("format", "");
                int num = sf.getInt("num", 0);

                String str[] = format.split(":");
                String one = str[0];
                String two = str[1];
                String three = str[2];
                int inttime = (Integer.valueOf(one) * 3600 + Integer.valueOf(two) * 60 + Integer.valueOf(three) * 1);
                // Not enough time studied: with a 40-minute course and minPer 50, num is 1200, so
                // any elapsed time under 00:20:00 is refused.
                if (inttime < num) {
                    getNumTime(num);
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("学习时间不足，不能提交。");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                } else {
                    // rowsList stays null until the question request succeeds, so submitting has
                    // to wait for it.
                    if (rowsList == null) {
                        showToast("测验题未加载，请稍后再试");
                        return;
                    }
                    // Every question must pass isSelect() and then isLOOP(). The first question
                    // that fails either check shows its own prompt and stops the submit.
                    if (rowsList.size() != 0) {
                        for (int i = 0; i < rowsList.size(); i++) {
                            if (!rowsList.get(i).isSelect()) {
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
                                if (!rowsList.get(i).isLOOP()) {
                                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                    builder1.setMessage("回答错误,请重新答题");
                                    builder1.setTitle("提示:");
                                    builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder1.create().show();
                                    return;
                                }
                            }

                        }
                        int seconds = inttime % 60; //秒
                        int minutes = (inttime / 60); //分钟
                        String uid = UserManger.getUserInfo().getData().getUserId();
                        //获取到图片路径
                        String uripath = sf.getString("imgurl", "");
                        if (uripath.equals("")) {
                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                            builder1.setMessage("请等待拍照");
                            builder1.setTitle("提示:");
                            builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder1.create().show();
                        } else {
                            //截取分秒
                            String time = sf.getString("firsttime", "");
                            // firsttime is HH:MM:SS, so characters 3 to 7 are MM:SS. For example,
                            // 00:00:25 becomes 00:25, which is sent as the photo's snap time.
                            String sbuicktime = time.substring(3, 8);
                            List<UserTcPhoto> photolist = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setSnapTime(sbuicktime);
                            userTcPhoto1.setUrl(uripath);
                            photolist.add(userTcPhoto1);
                            // This JSON is only logged; the list object itself is what goes to the
                            // request.
                            String strphotoList = new Gson().toJson(photolist);
                            Log.e("strphotoList", strphotoList);
                            // The user cannot cancel this spinner. onFailure, onError, and
                            // onSuccess with code 0 dismiss it.
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            // The activity is passed as the callback, and 3 is the id its
                            // onSuccess, onFailure and onError check for.
                            new Login().getSureBusiessReCosrseAndLearn1(uid, sn, photolist, this, 3);
                        }
                    } else {
                        //获取到图片路径
                        int seconds = inttime % 60; //秒
                        int minutes = (inttime / 60); //分钟
                        // No questions were loaded, so the quiz check is skipped; the photo check
                        // and the submit are the same as above.
                        String uid = UserManger.getUserInfo().getData().getUserId();
                        String uripath = sf.getString("imgurl", "");
                        if (uripath.equals("")) {
                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                            builder1.setMessage("请等待拍照");
                            builder1.setTitle("提示:");
                            builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder1.create().show();
                        } else {
                            //剪切时间
                            String time = sf.getString("firsttime", "");
                            String sbuicktime = time.substring(3, 8);
                            List<UserTcPhoto> photolist = new ArrayList<>();
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(uripath);
                            userTcPhoto1.setSnapTime(sbuicktime);
                            photolist.add(userTcPhoto1);
                            String strphotoList = new Gson().toJson(photolist);
                            Log.e("strphotoList", strphotoList);
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_LIGHT);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureBusiessReCosrseAndLearn1(uid, sn, photolist, this, 3);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Starts true. While true, the next img_course1 click shows re_course1 and sets it false;
     * while false, the next click hides the panel and sets it true.
     */
    private boolean isloob = true;


    /**
     * Formats seconds with Chinese hour, minute and second units, leaving out the hour part when
     * it is zero. 1200 gives 20 minutes and 00 seconds; 3725 gives 01 hours, 02 minutes and 05
     * seconds.
     */
    private String getNumTime(int markedWords) {
        int hour = markedWords / 3600;
        int min = markedWords % 3600 / 60;
        int second = markedWords % 60;
        if (hour == 0) {
            return String.format(Locale.CHINA, "%02d分%02d秒", min, second);
        } else {
            return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, min, second);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_specified_and_course_business_details;
    }

    /**
     * Setup order matters: timer1 and the random prompt times must exist before message 0 is
     * handled, and the extras must be read before message 1 builds the page URL from tcsn.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Registering lets onEventMainThread receive photo upload results; onDestroy unregisters.
        EventBus.getDefault().register(this);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // The video player's fullscreen listener reads the accelerometer; onPause unregisters it
        // and onResume registers it again.
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);

        timer1 = new Timer();
        //初始化
        double v = (Math.random() * (30 - 20 + 1) + 20);
        // Math.random() * 11 + 20 lies in [20, 31), so the cast gives 20 to 30 seconds.
        firsttime = (int) v;

        double v1 = (Math.random() * (90 - 80 + 1) + 80);
        // In the same way, this gives 80 to 90 seconds.
        firsttime1 = (int) v1;


        // Extras are read without a null check, so the starting intent must carry them; a missing
        // int extra reads as 0.
        Bundle bundle = getIntent().getExtras();
        tcsn = bundle.getInt("tcSn");
        sn = bundle.getInt("sn");
        minPer = bundle.getInt("minPer");

        // Posting from a new thread still handles the message on the main thread, because mHandler
        // was created there. Both messages are handled after initData returns.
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


        // Each front-facing camera found replaces the previous one through releaseCamera, so the
        // last front camera index wins. With no front camera, mCamera stays as it was.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                mCamera = CameraCanUseUtils.open(camIdx);
                setStartPreview(mCamera, mHolder);
            }
        }

        // surfaceCreated on this callback starts the preview once the surface exists.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);

    }

    /**
     * Only the submit request (id 3) is handled here: the spinner closes and the user is asked to
     * submit again.
     */
    @Override
    public void onFailure(Call call, int id) {
        super.onFailure(call, id);
        if (id == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Response code 0 ends the session: timing stops, the session preferences are cleared and the
     * screen closes. Any other code leaves timer, preferences and screen as they were.
     */
    @Override
    public void onSuccess(String data, Call call, Response response, int id) {
        if (id == 3) {
            CheckBean checkBean = JSON.parseObject(data, CheckBean.class);
            int code = checkBean.getCode();
            if (code == 0) {
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sf = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sf.edit();
                editor.clear();
                editor.commit();
                mProgressDialog.dismiss();
                finish();
                showToast("该课程提交成功");
            }
        }
        super.onSuccess(data, call, response, id);
    }

    /**
     * For the submit request, the spinner closes and the server's msg text is shown in a dialog.
     */
    @Override
    public void onError(String data, Call call, Response response, int id) {
        if (id == 3) {
            mProgressDialog.dismiss();
            // The error body is read as JSON so its message can be shown.
            String msg = AppJsonUtil.getString(data, "msg");
            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
            builder1.setMessage(msg);
            builder1.setTitle("提示:");
            builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder1.create().show();
        }
        super.onError(data, call, response, id);
    }

    /**
     * Starts both requests; they run independently, and their callbacks can finish in either
     * order.
     */
    @Override
    public void requestData() {
        initcourseData();
        initcoursesubject();
    }

    /**
     * Loads the quiz into rowsList. An empty list hides tv_course11 and sets no adapter, and
     * submitting then skips the quiz check.
     */
    private void initcoursesubject() {
        OkGo.get("http://course-host.example:8000/course/question/" + tcsn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(data, CourseDetailSubjectBean.class);
                        rowsList = courseDetailSubjectBean.getRows();
                        if (rowsList.size() == 0) {
                            tv_course11.setVisibility(View.GONE);
                        } else {
                            tv_course11.setVisibility(View.VISIBLE);
                            courseDetailSubjectApt = new CourseDetailSubjectApt(NewSpecifiedAndCourseBusinessDetailsActivity.this, rowsList, R.layout.course_detail_item);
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
     * Visible only when the question list is non-empty.
     */
    @Bind(R.id.tv_course11)
    TextView tv_course11;


    /**
     * Loads the course name, length and video URL. It saves courseLength in minutes for the
     * resumed timer and works out num through photo().
     */
    private void initcourseData() {
        OkGo.get("http://course-host.example:8000/course/course/" + tcsn)    //提示请求哪个tag
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        CourseDetailBean courseDetailBean = JSON.parseObject(data, CourseDetailBean.class);
                        CourseDetailBean.DataBean dataDTO = courseDetailBean.getData();
                        String courseName = dataDTO.getCourseName();     //课程名称
                        if (courseName != null) {
                            tv_courseName.setText(courseName);
                        }

                        int courseLength = dataDTO.getCourseLength();  //课程时长
                        SharedPreferences sf = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sf.edit();
                        edit.putInt("courseLength", courseLength);
                        edit.commit();
                        tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                        String videoUrl = dataDTO.getAccessVideoUrl();
                        video(videoUrl);  //视频
                        photo(courseLength); //拍照
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络连接错误");
                    }
                });
    }

    /**
     * Saves the minimum study seconds as num: minutes * 60 * minPer / 100, using integer division.
     * A 30-minute course at minPer 80 gives 1800 * 80 / 100 = 1440.
     */
    private void photo(int courseLength) { //拍照
        UserManger.getUserInfo();
        int num = (courseLength * 60) * minPer / 100;
        SharedPreferences sf = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sf.edit();
        edit.putInt("num", num);
        edit.commit();
    }

    /**
     * A null URL hides the player. Otherwise the player is set up with the IJK media class and a
     * fixed thumbnail, and its progress bar is disabled so it cannot be dragged.
     */
    private void video(String videoUrl) {
        if (videoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            jcVideoPlayerStandard.setUp(videoUrl, "", 0, JZMediaIjk.class);
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            jcVideoPlayerStandard.progressBar.setEnabled(false);
        }
    }

    /**
     * Shows the full-screen first photo prompt with a 15-second countdown. Tapping the photo image
     * stops the countdown and opens TakePhotoActivity with request code 0, whose result arrives in
     * onActivityResult.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
        TextPaint tp = downtime.getPaint();
        tp.setFakeBoldText(true);
        ImageView img_photo1 = (ImageView) contentView.findViewById(R.id.img_photo1);
        LinearLayout le_takePicture = (LinearLayout) contentView.findViewById(R.id.le_takepicture);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                mPopWindow.dismiss();
                startActivityForResult(TakePhotoActivity.class, null, 0);
            }
        });
        // setFocusable(false) overrides the true passed to the constructor. Touches outside the
        // popup are not taken by it, and dispatchTouchEvent drops them for the activity behind.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);


        // Daemon timer: the first tick comes after 1 s, then one per second. The count goes 14, 13
        // and so on, so 0 arrives about 15 s after the popup appears.
        mOffTime = new Timer(true);
        TimerTask tt = new TimerTask() {
            private int countTime = 15;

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
        mOffTime.schedule(tt, 1000, 1000);
    }

    /**
     * Prompt for a resumed session. It opens the same photo screen as initDialog but has no
     * countdown, so it stays until tapped.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog2() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = (ImageView) contentView.findViewById(R.id.img_photo1);
        LinearLayout le_takePicture = (LinearLayout) contentView.findViewById(R.id.le_takepicture1);

        img_photo1.setOnClickListener(new View.OnClickListener() {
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


    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    /**
     * Returning false drops every touch to the activity while any of the three popups is showing,
     * so the screen behind them cannot be used.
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
     * Shown after the first prompt times out. Tapping it removes the saved format and posts
     * message 0, so timing restarts from zero with the prompt again at firsttime.
     */
    private void ShowSorryPopwindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_sorry = (LinearLayout) contentView.findViewById(R.id.le_sorry);
        ImageView sorry_img_photo1 = (ImageView) contentView.findViewById(R.id.sorry_img_photo1);
        sorry_img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                SharedPreferences sf = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE);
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
     * Sets the activity window's alpha, from 0 for transparent to 1 for opaque.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Back first lets the video player leave fullscreen. The abandon dialog appears only when
     * Jzvd.backPress() returns false.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage("点放弃,将自动放弃本课程学习记录");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences sf = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sf.edit();
                editor.clear();
                editor.commit();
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


    /**
     * Whenever the screen leaves the foreground, this stops the fullscreen sensor, releases all
     * video players and frees the camera for other apps.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
        releaseCamera();  // release the camera for other applications
    }

    /**
     * Opens the default camera only when the device reports a camera and none is held. onResume
     * then replaces it with a front camera if one exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (checkCameraHardware(this) && mCamera == null) {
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
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                mCamera = CameraCanUseUtils.open(camIdx);
                setStartPreview(mCamera, mHolder);
            }
        }
    }

    /**
     * A safe way to get an instance of the Camera object.
     */
    private Camera getCamera() {
        Camera c = null;
        try {
            // Camera.open() with no id opens the first back-facing camera and returns null when
            // there is none, so c can be null even without an exception.
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            Log.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return c; // returns null if camera is unavailable
    }

    /**
     * Closes any popups and dialog still open, cancels both timers and drops queued handler
     * messages, so no tick or countdown reaches a destroyed activity. The session preference file
     * is left alone, so a later visit resumes from the saved format; only the CameraSwitchView
     * file is cleared.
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
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        //核心部分，将消息队列中所有的消息和任务清空。
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        SharedPreferences sf = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sf.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * Photo upload result on the main thread. The image shown comes from getMessageurl(), while
     * getMessage() is what gets saved as imgurl, which submitting requires. A failed upload resets
     * imgurl to empty, so submitting keeps asking for a photo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String imgUrl = event.getMessage();
        String imgurl = event.getMessageurl();
        boolean isPhoto = event.isIsphoto();
        if (isPhoto) {
            show_camera_iv.setWillNotDraw(false);  //解除view的界面组件是否具有绘图能力
            show_camera_iv.setContentDescription(imgurl);
            Bitmap bitmap = HelpUtil.getBitmapByUrl(imgurl); //从服务器获取到Bitmap，设置给imageview
            show_camera_iv.setImageBitmap(bitmap);
            //获取到图片之后，将imgurl放在偏好数据，上传的时候从偏好数据获取出来，striin类型，存起来
            SharedPreferences sf = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sf.edit();
            edit.putString("imgurl", imgUrl);
            edit.commit();
        } else {
            show_camera_iv.setWillNotDraw(true);  //获取不到图片，上传失败界面不显示
            SharedPreferences sf = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sf.edit();
            edit.putString("imgurl", "");
            edit.commit();
            Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        setStartPreview(mCamera, mHolder);
    }

    /**
     * The preview is stopped before it is restarted for the new surface size. Any exception here
     * is ignored, including the one from a null mCamera.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mHolder.getSurface() == null) {
            return;
        }
        try {
            mCamera.stopPreview();//停止预览
        } catch (Exception e) {

        }
        setStartPreview(mCamera, mHolder);
    }

    /**
     * The camera has to stop using the surface before the surface goes away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        surfaceSv = null;
    }

    /**
     * startPreview预览
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // Turns the preview a quarter turn clockwise to fit the portrait layout.
            camera.setDisplayOrientation(90); //转90度
            camera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * 释放摄像头
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // The callback is removed and the preview stopped before release, so the released
            // camera gets no further calls. Setting mCamera to null makes onStart open a camera
            // again.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 检测摄像机硬件
     */
    private boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA reports a back-facing camera, so a device with only a front camera
        // returns false here and onStart skips opening one.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * A returned photo resumes the study timer one second past the saved time. A return from the
     * photo screen without a photo resumes it at the saved time, so it asks for a photo again at
     * the second photo time.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  //剩余时间-----计时
        super.onActivityResult(requestCode, resultCode, data);
        String url = data == null ? null : data.getStringExtra("url");
        if (requestCode == 0 && resultCode == 1 && url != null && !TextUtils.isEmpty(url)) {
            //通知定时器执行了(判断请求码，结果码，url是否为空)
            SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE);
            String format = sp.getString("format", "");
            int countTime = format.indexOf(":");
            int countTime1 = format.indexOf(":", countTime + 1);

            // For format 00:00:43 the colon indexes are 2 and 5, giving 0, 0 and 43.
            // subformatTurnSecond is then 44, and 00:00:44 is saved.
            String start1 = format.substring(0, countTime);  //0:0:43
            int hour = (Integer.parseInt(start1)) * 60 * 60;
            String start2 = format.substring(countTime + 1, countTime1);
            int min = (Integer.parseInt(start2)) * 60;
            String start3 = format.substring(countTime1 + 1);
            int second = Integer.parseInt(start3);
            subformatTurnSecond = second + min + hour + 1;  //累计计时+1
            //转换成 00：00：02
            String strTime = getStringTime(subformatTurnSecond);
            //放回到偏好数据
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("format", strTime);
            edit.commit();

            // Message 0 now finds a non-empty format and resumes counting from the adjusted time.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (requestCode == 0) {
            mHandler.sendEmptyMessage(0);
        }

    }


}

/*
 * Runs one pre-job training course screen. It shows the course text, video, audio and quiz, counts
 * study seconds once per second, stops at random moments to ask for a front-camera face photo, and
 * then submits or saves progress to the server. Nearly all state lives in a SharedPreferences file
 * named from TAG plus the user id, under keys built from the course numbers. The tick task, click
 * handlers, lifecycle callbacks and network callbacks therefore talk to each other by reading and
 * writing the same keys. initData stores the launch extras and plans the photo moments, then posts
 * message 0 to mHandler, which schedules the per-second tick. The course length, the quiz state
 * and the stored photo URL decide whether back, save or submit sends a save (id 4 or 5) or a
 * submit (id 3). A submit that succeeds either loads the next stored course into this same screen
 * or finishes it.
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
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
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
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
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
import com.garsalix.drivertransportjs.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransportjs.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.MusicUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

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
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The activity acts as its own SurfaceHolder callback for the hidden front-camera preview. It is
 * also the completion, error and prepared listener for the course audio player. The network
 * callbacks overridden further down branch on 3 and 4, the values passed with this activity as the
 * last argument of getSureJobcourse. 3 marks submits and 4 marks saves shown with a dialog. 5,
 * used for silent saves, has no branch in this class beyond the calls to super.
 */
public class PreJobCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * Besides tagging log lines, TAG is the prefix of the per-user preferences file that holds all
     * study progress. Changing its value would leave earlier saved progress under a file name
     * nothing reads any more.
     */
    private static final String TAG = "PreJobCourseDetailsActivity";
    private static final int MEDIA_TYPE_IMAGE = 1;
    @Bind(R.id.re_course)
    RelativeLayout re_course;
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;
    @Bind(R.id.tv_course)
    TextView tv_courseName;
    @Bind(R.id.tv_course2)
    TextView tv_courseLength;
    @Bind(R.id.tv_course10)
    TextView tv_sure;
    @Bind(R.id.tv_course12)
    TextView tv_save;
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @Bind(R.id.re_course2)
    RelativeLayout re_course2;
    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab;
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    @Bind(R.id.total_tv)
    TextView total_tv;
    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar;
    @Bind(R.id.wb_course)
    WebView web;
    /**
     * These point into whichever photo popup initDialog inflated last. initDialog reassigns them
     * on each call, and mOffHandler rewrites their text when the countdown runs out, so they only
     * hold views once initDialog has run.
     */
    private TextView downtime, tv_photo, tv_photo1, tv_photo2, tv_photo4;
    /**
     * The four full-screen popups: the timed photo prompt, the sorry popup, the photo prompt
     * opened at submit time and the paused popup. While any of them is showing, dispatchTouchEvent
     * drops touches aimed at the activity window, and onDestroy dismisses each one that is not
     * null.
     */
    private PopupWindow mPopWindow, mSorryPopWindow, mPopWindow2, mStopPopWindow;
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    private ImageView img_photo;
    private MusicHandler musicHandler;
    private TextView mOffTextView;
    @Bind(R.id.le_course)
    LinearLayout re_course1;
    @Bind(R.id.img_course1)
    TextView img_course;
    @Bind(R.id.img_course2)
    ImageView img_course2;
    @Bind(R.id.le_couse)
    LinearLayout le_parement;
    @Bind(R.id.scrollView)
    ScrollView scroll_view;
    @Bind(R.id.tv_course11)
    TextView tv_course11;
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;
    /**
     * Quiz rows for the current course. initcoursesubject clears and refills this one list in
     * place and hands it to the adapter. Every submit path walks it and reads isSelect and isLOOP
     * on each row before sending. An empty list skips the quiz check entirely.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    private CourseDetailSubjectApt courseDetailSubjectApt;
    /**
     * timer1 runs the one-second study ticks. It is cancelled and set to null when a course ends
     * and is created again by initDataSecond for the next course. mOffTime runs only the 15-second
     * photo countdown started by initDialog.
     */
    private Timer timer1, mOffTime;
    /**
     * Accelerometer listener from the video library that lets the player follow the device
     * orientation. It is registered in initData and initDataSecond, removed in onPause and
     * registered again in onResume.
     */
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    /**
     * The tick task currently scheduled on timer1. Each message 0 to mHandler builds a new one.
     * Photo prompts, lifecycle callbacks and course-ending paths cancel it. onStop uses null here
     * to tell that a course has already ended.
     */
    private TimerTask timerTask;
    /**
     * True while the photo panel is collapsed. The img_course1 click flips it together with the
     * panel's visibility, its label and its arrow image.
     */
    private boolean isloob = true;
    private MediaPlayer mediaPlayer;
    private AlertDialog mDialog;
    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    private FileInputStream fStream;
    private ProgressDialog mProgressDialog;
    /**
     * Running second count for a resumed session. The resume branch of mHandler sets it from the
     * stored elapsed time, and each tick increments it once.
     */
    private int formattimecnt;
    private long mRecordTime;
    private long rangeTime;
    /**
     * Flipped by every onStop that finds a tick task, and read by onRestart. When it is true on a
     * return with tag 0, the paused popup is shown. An ordinary trip to the background turns false
     * into true, which brings the popup up. Flows that open another screen set a tag that makes
     * onRestart reset this flag instead.
     */
    private boolean ishave = false;
    /**
     * The elapsed seconds plus one, computed in onActivityResult after a successful photo and
     * written back as the new elapsed time.
     */
    private int subformatTurnSecond;

    /**
     * Formats whole seconds as hours, minutes and seconds with two-digit fields, e.g. 3725 gives
     * 01:02:05. Hours are not capped, so 360000 gives 100:00:00, which still splits into three
     * parts. This is the stored elapsed-time text that the rest of the class splits on colons and
     * compares.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = (cnt % 3600) / 60;
        int second = (cnt % 60);
        //将其格式化
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    //弹窗计时
    @SuppressLint("HandlerLeak")
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The countdown task sends 14 down to 0, one value per second. Positive values are the
            // seconds left, and the first 0 marks expiry, about 15 seconds after the popup opened.
            if (msg.what > 0) {
                // 在这里修改弹窗内容
                downtime.setText(msg.what + "");
            } else {
                // 在这里关闭弹窗或给弹窗设置点别的内容
                if (mPopWindow != null) {
                    // On expiry the popup stays open but switches to a "you did not act in time,
                    // take a photo to continue" state. The count and two hint lines are hidden,
                    // the main text changes and turns red, and the sorry image appears. resave
                    // then sends a silent save if at least 60 seconds have been studied.
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                    resave();
                }
                // Cancelling mOffTime stops further ticks. Without it the task would keep sending
                // 0 every second and redo the expired state and the save each time.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Message 0 is the single entry point that starts study ticking. initData, initDataSecond, the
     * sorry and paused popups and the photo result all post it, often from a short-lived thread.
     * The handler is created with the activity on the main thread, so its work, including
     * scheduling the tick on timer1, happens on the UI thread. Any other message value, such as
     * the 1 posted by initDataSecond, matches no case.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                    int otcSn = sp1.getInt("otcSn", 0);
                    int learnSn = sp1.getInt("learnsn", 0);
                    // The elapsed-time key joins the two course numbers as text, e.g. otcSn 12 and
                    // learnsn 3 give format123. An empty value means no time has been counted yet
                    // for this course.
                    String format = sp1.getString("format" + otcSn + learnSn, "");
                    if (format.equals("")) {
                        // Fresh course: the count starts from zero, and the tick watches only for
                        // the first planned photo moment.
                        timerTask = new TimerTask() {
                            int cnt=0;
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment formats the value before adding one. The
                                        // first tick, which timer1 runs at once, therefore shows
                                        // 00:00:00, and the Nth tick shows N-1 seconds.
                                        String formatTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(formatTime);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sp1.getInt("otcSn", 0);
                                        int learnsn=sp1.getInt("learnsn",0);
                                        // intfirsttime is the planned first photo second chosen in
                                        // initData. Writing its text form as firsttime on every
                                        // tick keeps firsttime equal to the snap time that later
                                        // submits and saves report, e.g. 25 is stored as 00:00:25.
                                        int intfirsttime = sp1.getInt("intfirsttime"+otcSn, 0);
                                        String firstTime = getStringTime(intfirsttime);
                                        SharedPreferences.Editor edit = sp1.edit();
                                        edit.putString("format"+otcSn+learnsn,formatTime);
                                        edit.putString("firsttime"+otcSn,firstTime);
                                        edit.commit();
                                        Log.e("format",formatTime);
                                        Log.e("firsttime1",firstTime);
                                        // Both sides come from the same formatter, so string
                                        // equality is an exact second match. With intfirsttime 25,
                                        // the 26th tick, about 25 seconds in, stops ticking and
                                        // opens the timed photo popup. The stored elapsed time
                                        // already holds that second.
                                        if (formatTime.equals(firstTime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // Delay 0 and period 1000 ms: the first tick runs immediately and then
                        // once per second on timer1's thread. Each tick posts its work to the UI
                        // thread.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume path: the stored text is turned back into seconds, e.g. 00:05:00
                        // gives 300, and counting continues from there.
                        String[] split = format.split(":");
                        String hour2 = split[0];
                        String min2 = split[1];
                        String second2 = split[2];
                        formattimecnt = Integer.valueOf(hour2) * 3600 + Integer.valueOf(min2) * 60 + Integer.valueOf(second2) * (1);
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // count is the second being shown and stored;
                                        // formattimecnt moves one ahead, ready for the next tick.
                                        int count = formattimecnt++;
                                        String formatTime = getStringTime(count);
                                        tv_cumulativeLength.setText(formatTime);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sp1.getInt("otcSn", 0);
                                        int learnSn = sp1.getInt("learnsn", 0);
                                        // The two planned photo seconds. intfirsttime is 20 to 30.
                                        // intfirsttime2 is 80 to 90 for a new course, or the
                                        // resumed time plus 20 to 30, as set up by initData and
                                        // initDataSecond.
                                        int firstInt = sp1.getInt("intfirsttime"+otcSn, 0);
                                        int secondInt = sp1.getInt("intfirsttime2"+otcSn, 0);
                                        String firstString = getStringTime(firstInt);
                                        String secondString = getStringTime(secondInt);
                                        Log.e("format",formatTime);
                                        Log.e("firsttime1",firstString);
                                        Log.e("firsttime2",secondString);
                                        SharedPreferences.Editor edit = sp1.edit();
                                        edit.putString("format" + otcSn + learnSn, formatTime);
                                        // firsttime is reset to the first photo time on every
                                        // tick. It is replaced by the second photo time only when
                                        // the second prompt fires, so the snap time follows
                                        // whichever prompt actually opened.
                                        edit.putString("firsttime" + otcSn, firstString);
                                        edit.commit();
                                        //只有在没有拍照的时候才允许去拍照
                                        String imgurl = sp1.getString("imgurl" + otcSn + learnSn, "");
                                        // A stored photo URL, taken from the face-photo event or
                                        // from initcoursephoto, turns off both photo prompts. The
                                        // tick then checks for course completion instead.
                                        if (imgurl.equals("")) {
                                            //第一次拍照
                                            if (count == firstInt) {
                                                // The photo checks need an exact match, so a count
                                                // that resumes past a moment never triggers it.
                                                // Resumed at 300 with intfirsttime 25 and
                                                // intfirsttime2 327, only the second prompt can
                                                // fire, at 327.
                                                edit.putString("firsttime" + otcSn, firstString);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                            //第二次拍照
                                            else if (count == secondInt) {
                                                edit.putString("firsttime" + otcSn, secondString);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        }else {
                                            // courseLength is the course length in minutes,
                                            // written by initcourseData. Until that request has
                                            // succeeded it reads 0, which makes the completion
                                            // target 0 seconds.
                                            int courseLength = sp1.getInt("courseLength", 0);
                                            int intnum = sp1.getInt("num" + otcSn, 0);
                                            String[] split1 = formatTime.split(":");
                                            String hour = split1[0];
                                            String min = split1[1];
                                            String second = split1[2];
                                            int cmpTime = Integer.valueOf(hour) * 3600 + Integer.valueOf(min) * 60 + Integer.valueOf(second) * (1);
                                            Log.e("退出拍照后计时",formatTime+"/"+intnum);
                                            // Completion is an exact match with the course length
                                            // in seconds, e.g. 30 minutes means the tick that
                                            // shows 00:30:00. Ticking is cancelled first, so this
                                            // task stops at that second whether or not the quiz
                                            // check below lets the auto-submit go ahead.
                                            if (cmpTime == courseLength * 60) {
                                                timerTask.cancel();
                                                // With quiz rows present, the first row that is
                                                // unanswered (isSelect false) or answered wrongly
                                                // (isLOOP false) stops the auto-submit. A dialog
                                                // names question i+1, and no further tick runs from
                                                // this task.
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            final TiShiDialog.Builder builder = new TiShiDialog.Builder(
                                                                    PreJobCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();
                                                            return;
                                                        } else {
                                                            if (!rowscourseList.get(i).isLOOP()) {
                                                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(
                                                                        PreJobCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道",
                                                                        new DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                builder.create().show();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp2 = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                                                    int otcSn2 = sp2.getInt("otcSn", 0);
                                                    int learnSn2 = sp2.getInt("learnsn", 0);
                                                    int tcSn = sp2.getInt("tcsn", 0);
                                                    int utcSn = sp2.getInt("utcSn", 0);
                                                    String orgid = sp2.getString("orgId", "");
                                                    String imgurl2 = sp2.getString("imgurl" + otcSn2 + learnSn2, "");
                                                    String firsttime = sp2.getString("firsttime" + otcSn2, "");
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    // substring(3, 8) keeps the MM:SS part of the
                                                    // HH:MM:SS snap time, e.g. 00:01:25 becomes 01:25,
                                                    // and drops the hours. It relies on firsttime
                                                    // holding the full eight-character form.
                                                    String time = firsttime.substring(3, 8);
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setSnapTime(time);
                                                    userTcPhoto.setUrl(imgurl2);
                                                    strphotoList.add(userTcPhoto);
                                                    String jsonString = new Gson().toJson(strphotoList);
                                                    Log.e("strphotoList", jsonString);
                                                    // Auto-submit reports the full course length as the
                                                    // minutes studied, with flag 1. The outcome arrives
                                                    // in onSuccess, onFailure or onError under id 3.
                                                    initsuredata(learnSn2, utcSn, userId2, orgid, tcSn, otcSn2, courseLength, strphotoList);
                                                } else {
                                                    //自动提交
                                                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                                                    // Without quiz rows, the same one-entry photo list
                                                    // and auto-submit are sent straight away.
                                                    SharedPreferences sp2 = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                                                    int otcSn2 = sp2.getInt("otcSn", 0);
                                                    int learnSn2 = sp2.getInt("learnsn", 0);
                                                    int tcSn = sp2.getInt("tcsn", 0);
                                                    int utcSn = sp2.getInt("utcSn", 0);
                                                    String orgid = sp2.getString("orgId", "");
                                                    String imgurl2 = sp2.getString("imgurl" + otcSn2 + learnSn2, "");
                                                    String firsttime = sp2.getString("firsttime" + otcSn2, "");
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    String time = firsttime.substring(3, 8);
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setSnapTime(time);
                                                    userTcPhoto.setUrl(imgurl2);
                                                    strphotoList.add(userTcPhoto);
                                                    String jsonString = new Gson().toJson(strphotoList);
                                                    Log.e("strphotoList", jsonString);
                                                    initsuredata(learnSn2, utcSn, userId2, orgid, tcSn, otcSn2, courseLength, strphotoList);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
            }
        }
    };
    @Bind(R.id.tv_course3)
    TextView tv_cumulativeLength;

    /**
     * One click handler serves the five bound views: back icon, photo panel toggle, audio
     * play/pause, save and submit. The back, save and submit cases read the elapsed time from
     * preferences, not from the screen. Each then chooses between leaving without saving, saving
     * whole minutes, or submitting the full course length.
     */
    @Override
    @OnClick({R.id.img_Courseback, R.id.img_course1, R.id.img_playorpause, R.id.tv_course12, R.id.tv_course10})
    public void onClick(View v) {
        switch (v.getId()) {
            // Back icon: under a minute it offers to leave without saving; at exactly the course
            // length it submits. Anything else, including a count beyond the course length, is
            // saved right away as whole minutes.
            case R.id.img_Courseback: {
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                int otcSn = sp1.getInt("otcSn", 0);
                int learnsn = sp1.getInt("learnsn", 0);
                int courseLength = sp1.getInt("courseLength", 0);
                String formatTime = sp1.getString("format"+otcSn+learnsn, "");
                // The stored elapsed text is split on colons into hours, minutes and seconds, e.g.
                // 00:03:05 gives 185. This relies on a non-empty value in that form.
                String[] split = formatTime.split(":");
                String hour = split[0];
                String min = split[1];
                String second = split[2];
                int cmpTime = Integer.valueOf(hour) * 3600 + Integer.valueOf(min) * 60 + Integer.valueOf(second) * (1);
                //未学满一分钟提交
                if (cmpTime < 60) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(
                            PreJobCourseDetailsActivity.this); // 创建AlertDialog.Builder对象
                    View view = View.inflate(PreJobCourseDetailsActivity.this,
                            R.layout.diolog_learn_layout, null); // 拿到Dialog的布局
                    TextView message = (TextView) view.findViewById(R.id.message);
                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView ok = (TextView) view.findViewById(R.id.positiveButton);
                    TextView cancel = (TextView) view.findViewById(R.id.negativeButton);
                    ok.setText("确认退出");
                    cancel.setText("继续学习");
                    final AlertDialog dialog = builder.create();// 得到创建的对话框
                    dialog.show(); // 直接弹出
                    Window window = dialog.getWindow();
                    window.setContentView(view);// 为对话框设置布局
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    // 为对话框设置确定按钮的点击监听
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Confirming wipes every key in this user's progress file, not only
                            // the current course's keys. It then stops ticking and closes the
                            // screen; no request is sent for the short session.
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.clear();
                            editor.commit();
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask=null;
                            timer1=null;
                            finish();
                        }
                    });
                    // 设置取消按钮的点击监听
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else if (cmpTime == courseLength * 60) {
                    // Exactly at course length the learner submits.
                    if (rowscourseList.size() != 0) {
                        // Quiz gate before a manual submit at full length: the first unanswered or
                        // wrongly answered question stops the submit with a numbered dialog.
                        for (int i = 0; i < rowscourseList.size(); i++) {
                            if (!rowscourseList.get(i).isSelect()) {
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(
                                        PreJobCourseDetailsActivity.this);
                                builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                                return;
                            } else {
                                if (!rowscourseList.get(i).isLOOP()) {
                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(
                                            PreJobCourseDetailsActivity.this);
                                    builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.create().show();
                                    return;
                                }
                            }
                        }
                        String userId2 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp2 = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                        int otcSn2 = sp2.getInt("otcSn", 0);
                        int learnSn2 = sp2.getInt("learnsn", 0);
                        int tcSn = sp2.getInt("tcsn", 0);
                        int utcSn = sp2.getInt("utcSn", 0);
                        String orgid = sp2.getString("orgId", "");
                        String imgurl2 = sp2.getString("imgurl" + otcSn2 + learnSn2, "");
                        String firsttime = sp2.getString("firsttime" + otcSn2, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        // The one-entry photo list carries the snap time and the stored photo URL.
                        // If no photo was taken, the URL is an empty string.
                        String time = firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(time);
                        userTcPhoto.setUrl(imgurl2);
                        strphotoList.add(userTcPhoto);
                        String jsonString = new Gson().toJson(strphotoList);
                        Log.e("strphotoList", jsonString);
                        // A non-cancellable spinner covers the screen until onSuccess, onFailure
                        // or onError for id 3 dismisses it.
                        mProgressDialog = new ProgressDialog(PreJobCourseDetailsActivity.this,
                                ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        // 设置对话框样式,可选值:
                        // ProgressDialog.STYLE_SPINNER,ProgressDialog.STYLE_HORIZONTAL
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // Submits the full course length in minutes with flag 1. The result
                        // handling in onSuccess then decides between the next course, the sign
                        // screen and finishing.
                        new Login().getSureJobcourse(learnSn2, utcSn, userId2, orgid, tcSn, otcSn2, courseLength, 1, strphotoList,
                                PreJobCourseDetailsActivity.this, 3);
                    } else {
                        // No quiz rows: the same submit goes out without the quiz gate.
                        String userId2 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp2 = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                        int otcSn2 = sp2.getInt("otcSn", 0);
                        int learnSn2 = sp2.getInt("learnsn", 0);
                        int tcSn = sp2.getInt("tcsn", 0);
                        int utcSn = sp2.getInt("utcSn", 0);
                        String orgid = sp2.getString("orgId", "");
                        String imgurl2 = sp2.getString("imgurl" + otcSn2 + learnSn2, "");
                        String firsttime = sp2.getString("firsttime" + otcSn2, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String time = firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(time);
                        userTcPhoto.setUrl(imgurl2);
                        strphotoList.add(userTcPhoto);
                        String jsonString = new Gson().toJson(strphotoList);
                        Log.e("strphotoList", jsonString);
                        mProgressDialog = new ProgressDialog(PreJobCourseDetailsActivity.this,
                                ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureJobcourse(learnSn2, utcSn, userId2, orgid, tcSn, otcSn2, courseLength, 1, strphotoList,
                                PreJobCourseDetailsActivity.this, 3);
                    }
                } else {
                    //学习超过一分钟提交
                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp2 = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                    int tcSn = sp2.getInt("tcsn", 0);
                    int utcSn = sp2.getInt("utcSn", 0);
                    String orgid = sp2.getString("orgId", "");
                    int otcSn2 = sp2.getInt("otcSn", 0);
                    int learnSn2 = sp2.getInt("learnsn", 0);
                    String imgurl2 = sp2.getString("imgurl" + otcSn2 + learnSn2, "");
                    // Saving reports whole minutes only, so the seconds past the last full minute
                    // are dropped, e.g. 185 seconds are saved as 3.
                    int readLength = cmpTime % 60;
                    int readLength2 = cmpTime / 60;
                    Log.e("readLength", readLength2 + "");
                    String firsttime = sp2.getString("firsttime" + otcSn2, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String time = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(time);
                    userTcPhoto.setUrl(imgurl2);
                    strphotoList.add(userTcPhoto);
                    String jsonString = new Gson().toJson(strphotoList);
                    Log.e("strphotoList", jsonString);
                    // The save uses flag 0 and id 4. On success, onSuccess clears the whole
                    // progress file and finishes the screen.
                    initsavedata(learnSn2, utcSn, userId2, orgid, tcSn, otcSn2, readLength2, strphotoList);
                }
                break;
            }
            case R.id.img_course1:
                // When collapsed (isloob true), a click expands the photo panel, and the next
                // click collapses it again. The label, arrow image and flag always change
                // together.
                if (!isloob) {
                    img_course.setText("展开拍照");
                    re_course1.setVisibility(View.GONE);
                    img_course2.setImageResource(R.mipmap.down3);
                    isloob = true;
                } else {
                    img_course.setText("收起拍照");
                    re_course1.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.top3);
                    isloob = false;
                }
                break;
            case R.id.img_playorpause:
                // toggle decides what to do from the play button's current label.
                toggle();
                break;
            case R.id.tv_course10: {
                // 防止点击多次弹出多个提交按钮
                if (Utils.isFastClicker()) {
                    return;
                }
                // Submit button: it checks the minimum study time, then the quiz, then whether a
                // photo exists. Only when all three pass does it send the submit.
                String userId1 = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                int sn = sp.getInt("otcSn", 0);
                int learnsn = sp.getInt("learnsn", 0);
                String format = sp.getString("format"+sn+learnsn, "");
                String imgurl2 = sp.getString("imgurl" + sn + learnsn, "");
                // num is the minimum number of seconds before a submit is allowed, set by photo()
                // as courseLength*60*pjtMinPer/100, e.g. 30 minutes at 80 gives 1440. It reads 0
                // until the course data has loaded.
                int int2 = sp.getInt("num" + sn, 0);
                int tcSn = sp.getInt("tcsn", 0);
                int utcSn = sp.getInt("utcSn", 0);
                String orgid = sp.getString("orgId", "");
                int courseLength = sp.getInt("courseLength", 0);
                String[] split = format.split(":");
                String hour = split[0];
                String min = split[1];
                String second = split[2];
                int cmpTime = Integer.valueOf(hour) * 3600 + Integer.valueOf(min) * 60 + Integer.valueOf(second) * (1);
                // Too early: with num 1440, an elapsed time of 00:20:00 (1200 seconds) is refused,
                // and ticking carries on.
                if (cmpTime < int2) {
                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(PreJobCourseDetailsActivity.this);
                    builder.setMessage("学习时间不足，不能提交。");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("继续学习",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                    return;
                }
                if (rowscourseList.size() != 0) {
                    for (int i = 0; i < rowscourseList.size(); i++) {
                        if (!rowscourseList.get(i).isSelect()) {
                            final TiShiDialog.Builder builder = new TiShiDialog.Builder(
                                    PreJobCourseDetailsActivity.this);
                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.create().show();
                            return;
                        } else {
                            if (!rowscourseList.get(i).isLOOP()) {
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(
                                        PreJobCourseDetailsActivity.this);
                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                                return;
                            }
                        }
                    }
                    // No photo yet: the submit is replaced by a request for a photo.
                    if (imgurl2.equals("")) {
                        //尚未拍照：学习超过一分钟则弹出拍照窗口
                        String userId3 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp2 = getSharedPreferences(TAG + userId3, Context.MODE_PRIVATE);
                        int otcSn2 = sp2.getInt("otcSn", 0);
                        String format1 = sp2.getString("format" + otcSn2 + sp2.getInt("learnsn", 0), "");
                        int subtime1 = format1.indexOf(":");
                        int subtime2 = format1.indexOf(":", subtime1 + 1);
                        String substringhour = format1.substring(0, subtime1);
                        String substringminute = format1.substring(subtime1 + 1, subtime2);
                        String substringsecond = format1.substring(subtime2 + 1);
                        // Same text-to-seconds conversion as elsewhere, done here with indexOf and
                        // substring, e.g. 00:01:10 gives 70.
                        int formatTurnSecond = Integer.parseInt(substringhour) * 60 * 60 + Integer.parseInt(substringminute) * 60 + Integer.parseInt(substringsecond);
                        // Past 60 seconds the photo is requested now. The current time is recorded
                        // as firsttime so the snap time matches this moment, ticking stops, and
                        // initDialog2 opens the photo popup without a countdown. The photo result
                        // then restarts the count.
                        if (formatTurnSecond > 60) {
                            String formatTime = getStringTime(formatTurnSecond);
                            SharedPreferences.Editor edit = sp2.edit();
                            edit.putString("firsttime" + otcSn2, formatTime);
                            edit.commit();
                            timerTask.cancel();
                            initDialog2();
                        } else {
                            // At 60 seconds or less the learner is only told to wait; the timed
                            // first prompt is planned for 20 to 30 seconds into a new course.
                            final TiShiDialog.Builder builder = new TiShiDialog.Builder(PreJobCourseDetailsActivity.this);
                            builder.setMessage("请等待拍照");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.create().show();
                        }
                        return;
                    }
                    // A photo exists: the submit sends the full course length, not the elapsed
                    // time, with flag 1.
                    String firsttime = sp.getString("firsttime" + sn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String time = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(time);
                    userTcPhoto.setUrl(imgurl2);
                    strphotoList.add(userTcPhoto);
                    String jsonString = new Gson().toJson(strphotoList);
                    Log.e("strphotoList", jsonString);
                    mProgressDialog = new ProgressDialog(PreJobCourseDetailsActivity.this,
                            ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    // 设置对话框样式,可选值:
                    // ProgressDialog.STYLE_SPINNER,ProgressDialog.STYLE_HORIZONTAL
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureJobcourse(learnsn, utcSn, userId1, orgid, tcSn, sn, courseLength, 1, strphotoList,
                            PreJobCourseDetailsActivity.this, 3);
                } else {
                    // Without quiz rows, the same photo check and submit run without the quiz
                    // gate.
                    if (imgurl2.equals("")) {
                        //尚未拍照：学习超过一分钟则弹出拍照窗口
                        String userId3 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp2 = getSharedPreferences(TAG + userId3, Context.MODE_PRIVATE);
                        int otcSn2 = sp2.getInt("otcSn", 0);
                        String format1 = sp2.getString("format" + otcSn2 + sp2.getInt("learnsn", 0), "");
                        int subtime1 = format1.indexOf(":");
                        int subtime2 = format1.indexOf(":", subtime1 + 1);
                        String substringhour = format1.substring(0, subtime1);
                        String substringminute = format1.substring(subtime1 + 1, subtime2);
                        String substringsecond = format1.substring(subtime2 + 1);
                        int formatTurnSecond = Integer.parseInt(substringhour) * 60 * 60 + Integer.parseInt(substringminute) * 60 + Integer.parseInt(substringsecond);
                        if (formatTurnSecond > 60) {
                            String formatTime = getStringTime(formatTurnSecond);
                            SharedPreferences.Editor edit = sp2.edit();
                            edit.putString("firsttime" + otcSn2, formatTime);
                            edit.commit();
                            timerTask.cancel();
                            initDialog2();
                        } else {
                            final TiShiDialog.Builder builder = new TiShiDialog.Builder(PreJobCourseDetailsActivity.this);
                            builder.setMessage("请等待拍照");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.create().show();
                        }
                        return;
                    }
                    String firsttime = sp.getString("firsttime" + sn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String time = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(imgurl2);
                    userTcPhoto.setSnapTime(time);
                    strphotoList.add(userTcPhoto);
                    String jsonString = new Gson().toJson(strphotoList);
                    Log.e("strphotoList", jsonString);
                    mProgressDialog = new ProgressDialog(PreJobCourseDetailsActivity.this,
                            ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    // 设置对话框样式,可选值:
                    // ProgressDialog.STYLE_SPINNER,ProgressDialog.STYLE_HORIZONTAL
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureJobcourse(learnsn, utcSn, userId1, orgid, tcSn, sn, courseLength, 1, strphotoList,
                            PreJobCourseDetailsActivity.this, 3);
                }
                break;
            }
            // Save button: under a minute it offers to leave without saving. At exactly the course
            // length it submits, as the submit button does. Below the course length it asks before
            // saving whole minutes.
            case R.id.tv_course12: {
                String userId2 = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp2 = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                int otcSn2 = sp2.getInt("otcSn", 0);
                int learnsn2 = sp2.getInt("learnsn", 0);
                String formatTime2 = sp2.getString("format"+otcSn2+learnsn2, "");
                int courseLength2 = sp2.getInt("courseLength", 0);
                String[] split2 = formatTime2.split(":");
                String hour2 = split2[0];
                String min2 = split2[1];
                String second2 = split2[2];
                int cmpTime2 = Integer.valueOf(hour2) * 3600 + Integer.valueOf(min2) * 60 + Integer.valueOf(second2) * (1);
                //未学满一分钟提交
                if (cmpTime2 < 60) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(
                            PreJobCourseDetailsActivity.this); // 创建AlertDialog.Builder对象
                    View view = View.inflate(PreJobCourseDetailsActivity.this,
                            R.layout.diolog_learn_layout, null); // 拿到Dialog的布局
                    TextView message = (TextView) view.findViewById(R.id.message);
                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView ok = (TextView) view.findViewById(R.id.positiveButton);
                    TextView cancel = (TextView) view.findViewById(R.id.negativeButton);
                    ok.setText("确认退出");
                    cancel.setText("继续学习");
                    final AlertDialog dialog = builder.create();// 得到创建的对话框
                    dialog.show(); // 直接弹出
                    Window window = dialog.getWindow();
                    window.setContentView(view);// 为对话框设置布局
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    // 为对话框设置确定按钮的点击监听
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.clear();
                            editor.commit();
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask=null;
                            timer1=null;
                            finish();
                        }
                    });
                    // 设置取消按钮的点击监听
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else if (cmpTime2 == courseLength2 * 60) {
                    // Quiz gate for a save pressed at full length, the same as on the other paths.
                    if (rowscourseList.size() != 0) {
                        for (int i = 0; i < rowscourseList.size(); i++) {
                            if (!rowscourseList.get(i).isSelect()) {
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(
                                        PreJobCourseDetailsActivity.this);
                                builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                                return;
                            } else {
                                if (!rowscourseList.get(i).isLOOP()) {
                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(
                                            PreJobCourseDetailsActivity.this);
                                    builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    builder.create().show();
                                    return;
                                }
                            }
                        }
                        int tcSn = sp2.getInt("tcsn", 0);
                        int utcSn = sp2.getInt("utcSn", 0);
                        String orgid = sp2.getString("orgId", "");
                        // The photo URL may be empty here. Unlike the submit button, this path
                        // sends without requiring a photo.
                        String imgurl2 = sp2.getString("imgurl" + otcSn2 + learnsn2, "");
                        String firsttime = sp2.getString("firsttime" + otcSn2, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String time = firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(time);
                        userTcPhoto.setUrl(imgurl2);
                        strphotoList.add(userTcPhoto);
                        String jsonString = new Gson().toJson(strphotoList);
                        Log.e("strphotoList", jsonString);
                        mProgressDialog = new ProgressDialog(PreJobCourseDetailsActivity.this,
                                ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        // 设置对话框样式,可选值:
                        // ProgressDialog.STYLE_SPINNER,ProgressDialog.STYLE_HORIZONTAL
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureJobcourse(learnsn2, utcSn, userId2, orgid, tcSn, otcSn2, courseLength2, 1, strphotoList,
                                PreJobCourseDetailsActivity.this, 3);
                    } else {
                        int tcSn = sp2.getInt("tcsn", 0);
                        int utcSn = sp2.getInt("utcSn", 0);
                        String orgid = sp2.getString("orgId", "");
                        String imgurl2 = sp2.getString("imgurl" + otcSn2 + learnsn2, "");
                        String firsttime = sp2.getString("firsttime" + otcSn2, "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String time = firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(time);
                        userTcPhoto.setUrl(imgurl2);
                        strphotoList.add(userTcPhoto);
                        String jsonString = new Gson().toJson(strphotoList);
                        Log.e("strphotoList", jsonString);
                        mProgressDialog = new ProgressDialog(PreJobCourseDetailsActivity.this,
                                ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        // 设置对话框样式,可选值:
                        // ProgressDialog.STYLE_SPINNER,ProgressDialog.STYLE_HORIZONTAL
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureJobcourse(learnsn2, utcSn, userId2, orgid, tcSn, otcSn2, courseLength2, 1, strphotoList,
                                PreJobCourseDetailsActivity.this, 3);
                    }
                } else if (cmpTime2 < courseLength2 * 60) {
                    //学习超过一分钟提交
                    final AlertDialog.Builder builder = new AlertDialog.Builder(
                            PreJobCourseDetailsActivity.this); // 创建AlertDialog.Builder对象
                    // Between one minute and the course length, the learner is told progress is
                    // saved and then chooses whether to leave.
                    View view = View.inflate(PreJobCourseDetailsActivity.this,
                            R.layout.diolog_learn_layout, null); // 拿到Dialog的布局
                    TextView message = (TextView) view.findViewById(R.id.message);
                    message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                    TextView ok = (TextView) view.findViewById(R.id.positiveButton);
                    TextView cancel = (TextView) view.findViewById(R.id.negativeButton);
                    ok.setText("确认退出");
                    cancel.setText("继续学习");
                    final AlertDialog dialog = builder.create();// 得到创建的对话框
                    dialog.show(); // 直接弹出
                    Window window = dialog.getWindow();
                    window.setContentView(view);// 为对话框设置布局
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    // 为对话框设置确定按钮的点击监听
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener reads the elapsed time again when tapped. Time that
                            // ticked while the dialog was open is included, because the timer is
                            // not cancelled before the dialog opens.
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp24 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                            int tcSn2 = sp24.getInt("tcsn", 0);
                            int utcSn2 = sp24.getInt("utcSn", 0);
                            String orgid2 = sp24.getString("orgId", "");
                            int otcSn23 = sp24.getInt("otcSn", 0);
                            int learnsn23 = sp24.getInt("learnsn", 0);
                            String imgurl22 = sp24.getString("imgurl" + otcSn23 + learnsn23, "");
                            String format2 = sp24.getString("format" + otcSn23 + learnsn23, "");
                            String[] split = format2.split(":");
                            String hour2 = split[0];
                            String min2 = split[1];
                            String second2 = split[2];
                            int cmpTime2 = Integer.valueOf(hour2) * 3600 + Integer.valueOf(min2) * 60 + Integer.valueOf(second2) * (1);
                            // Whole minutes only, e.g. 12 minutes 40 seconds is saved as 12.
                            int readLength = cmpTime2 % 60;
                            int readLength2 = cmpTime2 / 60;
                            Log.e("readLength", readLength2 + "");
                            String firsttime = sp24.getString("firsttime" + otcSn23, "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String time = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(time);
                            userTcPhoto.setUrl(imgurl22);
                            strphotoList.add(userTcPhoto);
                            String jsonString = new Gson().toJson(strphotoList);
                            Log.e("strphotoList", jsonString);
                            // A flag 0 save with id 4. On success the whole progress file is
                            // cleared and the screen finishes.
                            initsavedata(learnsn23, utcSn2, userId, orgid2, tcSn2, otcSn23, readLength2, strphotoList);
                        }
                    });

                    // 设置取消按钮的点击监听
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                // An elapsed count above the course length matches none of the three branches, so
                // a save click then does nothing.
                break;
            }
        }
    }

    /**
     * Formats seconds with Chinese hour, minute and second units and leaves out the hour part when
     * it is zero. For example, 125 gives 02分05秒 and 3725 gives 01小时02分05秒.
     */
    private String getNumTime(int cnt) {
        int hour = cnt / 3600;
        int min = (cnt % 3600) / 60;
        int second = (cnt % 60);
        //将其格式化
        if (hour == 0) {
            return String.format(Locale.CHINA, "%02d分%02d秒", min, second);
        } else {
            return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, min, second);
        }
    }

    /**
     * Save shown with a progress dialog. It passes flag 0 where submits pass 1, and id 4, so
     * onSuccess clears the progress file and finishes. onFailure and onError dismiss the dialog
     * and report the problem.
     */
    private void initsavedata(int learnsn, int utcsn, String userId, String orgid, int tcSn, int otcSn, int intminute, List<UserTcPhoto> time) {
        mProgressDialog = new ProgressDialog(PreJobCourseDetailsActivity.this,
                ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
        // 设置对话框样式,可选值:
        // ProgressDialog.STYLE_SPINNER,ProgressDialog.STYLE_HORIZONTAL
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().getSureJobcourse(learnsn, utcsn, userId, orgid, tcSn, otcSn, intminute, 0, time,
                PreJobCourseDetailsActivity.this, 4);
    }

    /**
     * Silent save used when the screen stops or the photo countdown runs out. It shows no dialog
     * and uses id 5, which has no branch in this class's callbacks beyond their calls to super, so
     * the screen stays open.
     */
    private void initsavedata1(int learnsn, int utcsn, String userId, String orgid, int tcSn, int otcSn, int intminute, List<UserTcPhoto> time) {
        new Login().getSureJobcourse(learnsn, utcsn, userId, orgid, tcSn, otcSn, intminute, 0, time,
                PreJobCourseDetailsActivity.this, 5);
    }

    /**
     * Auto-submit from the tick: the same request as the manual submit, flag 1 and id 3; only the
     * dialog text differs.
     */
    private void initsuredata(int learnsn, int utcsn, String userId, String orgid, int tcSn, int otcSn, int intminute, List<UserTcPhoto> time) {
        mProgressDialog = new ProgressDialog(PreJobCourseDetailsActivity.this,
                ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        // 设置对话框样式,可选值:
        // ProgressDialog.STYLE_SPINNER,ProgressDialog.STYLE_HORIZONTAL
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().getSureJobcourse(learnsn, utcsn, userId, orgid, tcSn, otcSn, intminute, 1, time,
                PreJobCourseDetailsActivity.this, 3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_job_course_details;
    }

    /**
     * First-run setup: it copies the launch extras into the progress file and plans the photo
     * moments. It then starts ticking and opens the front camera and the audio player. The loaders
     * in requestData read tcsn and utcSn from the keys written here.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        EventBus.getDefault().register(this);
        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false); //垂直不显示
        // Returning true for every URL keeps taps on links inside the course HTML from navigating
        // the WebView away from the content.
        web.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        musicHandler = new MusicHandler();
        // Get an instance of the SensorManager
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The player library's listener receives accelerometer updates at the normal rate. onPause
        // and onResume remove it and add it back.
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        Bundle bundle = getIntent().getExtras();
        // Extras that are missing read as 0 or null from the Bundle. All of them are copied into
        // the progress file so other methods can read them by key.
        int tcSn = bundle.getInt("tcsn");
        int otcSn = bundle.getInt("otcSn");
        int learnsn = bundle.getInt("learnsn");
        int utcSn = bundle.getInt("utcSn");
        int readLength = bundle.getInt("readLength");
        int pjtMinPer = bundle.getInt("pjtMinPer");
        final String orgid = bundle.getString("orgId");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        String photoUrl = bundle.getString("photoUrl");
        int signMark = bundle.getInt("signMark");
        // The remaining course list arrives as a serialized extra and is kept as JSON under
        // listCourse. onSuccess reads it to offer the next course.
        List<SpecifiedLearningCourseBean.RowsBean> pbcourselist = (List<SpecifiedLearningCourseBean.RowsBean>) bundle.getSerializable("pbcourselist");
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("tcsn", tcSn);
        editor.putInt("learnsn", learnsn);
        editor.putInt("utcSn", utcSn);
        editor.putInt("otcSn", otcSn);
        editor.putInt("readLength", readLength);
        editor.putInt("pjtMinPer", pjtMinPer);
        editor.putInt("faceRecgMark", faceRecgMark);
        editor.putString("orgId", orgid);
        editor.putString("photoUrl", photoUrl);
        editor.putInt("signMark", signMark);
        // Saved progress from the server is in minutes: readLength 5 becomes 300 seconds, stored
        // as 00:05:00. The second photo is planned 20 to 30 seconds later, at 320 to 330.
        // Math.random() stays below 1, so 20 + random*11 truncates to a whole number from 20 to
        // 30.
        if (readLength > 0) {
            int formatTurnSecond = readLength * 60;
            String formatTime = getStringTime(formatTurnSecond);
            editor.putString("format"+otcSn+learnsn, formatTime);
            //已学时长n秒，第二次拍照时间取n+20秒之后的随机时间
            int intfirsttime2 = (int) (formatTurnSecond + 20 + Math.random() * (30 - 20 + 1));
            editor.putInt("intfirsttime2"+otcSn, intfirsttime2);
        } else {
            //第一次没有学习的时候
            editor.putString("format"+otcSn+learnsn, "");
            //只进行第二次
            int intfirsttime2 = (int) (80 + Math.random() * (90 - 80 + 1));
            // A new course starts with no elapsed time, which sends mHandler down its
            // count-from-zero branch. Its second photo is planned for 80 to 90 seconds.
            editor.putInt("intfirsttime2"+otcSn, intfirsttime2);
        }
        String strcourse = new Gson().toJson(pbcourselist);
        editor.putString("listCourse", strcourse);
        editor.commit();
        // Once chosen, the first photo second is kept, so re-entering the same course reuses it.
        // Only a missing value, which reads as 0, gets a new one from 20 to 30.
        int intfirsttime = sp.getInt("intfirsttime"+otcSn, 0);
        if (intfirsttime == 0) {
            int time = (int) (20 + Math.random() * (30 - 20 + 1));
            editor.putInt("intfirsttime"+otcSn, time);
            editor.commit();
        } else {
            editor.putInt("intfirsttime"+otcSn, intfirsttime);
            editor.commit();
        }
        // The message is posted from a new thread, but mHandler runs it on the main thread, where
        // the tick task is created and scheduled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
        // Opens each front-facing camera in turn through CameraCanUseUtils, releasing any camera
        // already held first. The last front camera found is the one that stays open.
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
        // surfaceCreated later attaches mCamera to this holder and starts the preview.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
        // Attaches the seek bar listener and builds the audio player.
        initSeekba();
    }

    /**
     * Wires the audio seek bar to the player and then builds the player. The bar works in
     * milliseconds, because updateProgress sets its max to the duration.
     */
    private void initSeekba() {
        // 音乐拖动
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A dragged position is applied only when the finger lifts. The player then seeks
                // there and starts, even if it was paused. getDuration returns -1 when no length
                // is known, and the drag is then ignored.
                if (!(mediaPlayer.getDuration() == -1)) {
                    int progress = seekBar.getProgress();// 获取SeekBar当前地点
                    mediaPlayer.seekTo(progress);
                    mediaPlayer.start();
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(mediaPlayer.getDuration()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // Runs both for drags and for the setProgress call updateProgress makes each
                // second; it only refreshes the two time labels.
                if (mediaPlayer.getDuration() == -1) {
                    return;
                }
                // 获取单曲时长
                int totalTime = mediaPlayer.getDuration();
                if (totalTime < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(totalTime));
                }

            }
        });
        initMusicPlayer();
    }
    /**
     * Creates a fresh player with musicPrepared and only then attaches the completion and error
     * listeners. Those listeners therefore belong to the player created by this call.
     */
    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }
    /**
     * 判断播放按钮，是更换那几个组件
     */
    public void toggle()  {
        // The label shows the current state, not the action. 播放 (playing) means a tap pauses, 暂停
        // (paused) means a tap plays, and any other text does nothing.
        String s = tv_playorpause.getText().toString().trim();
        if (s.equals("播放")) {
            pause();
        } else if (s.equals("暂停")) {
            start();
        }
    }

    // 播放
    public void start() {
        // Starting also restarts the once-a-second progress loop in musicHandler.
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");
    }

    // 暂停
    public void pause() {
        // Removing message 0 ends the progress loop, since MusicHandler keeps going only by
        // re-posting that message.
        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    /**
     * 更新显示进度
     */
    private void updateProgress() {

        // 获取单曲时长
        int duration = mediaPlayer.getDuration();
        Log.e("musicDuration",duration+"");
        if (duration == -1) {
            return;
        }
        // Copies the player position into the seek bar, both in milliseconds; the max is set to
        // the duration again on every call.
        int position = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(position);
        musicSeekBar.setMax(duration);
    }
    /**
     * Replaces any existing player with a new one for the audio URL stored under accessAudioUrl
     * plus the course numbers. It prepares the player asynchronously and marks it as playing;
     * onPrepared starts playback. An empty stored URL leaves a new player with no data source and
     * does not start the progress loop.
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sp1 = getSharedPreferences(TAG + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
            int otcSn = sp1.getInt("otcSn", 0);
            int learnsn = sp1.getInt("learnsn", 0);
            String path = sp1.getString("accessAudioUrl"+otcSn + learnsn, "");
            // The URL comes from preferences, not from a parameter, so Audio must store it before
            // this runs.
            if (path.equals(""))  {
                return;
            }
            Uri uri = Uri.parse(path);
            mediaPlayer.setDataSource(this, uri);
            // 异步准备播放器，准备好后在onPrepared中开始播放
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            //改变播放状态
            musicHandler.sendEmptyMessage(0);
            // The progress loop is started and the playing label set before preparation finishes.
            // updateProgress skips its update while the duration still reads -1.
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 更新进度条
     */
    public class MusicHandler extends Handler {
        /**
         * Every dispatched message, whatever its what value, refreshes the progress and posts
         * message 0 again one second later. A single send therefore keeps the loop alive until
         * removeMessages(0) is called.
         */
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }
    /**
     * 播放出错时记录错误代码
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false tells MediaPlayer the error was not handled, which makes it call the
        // completion listener. complete then rebuilds the player from the stored URL.
        Log.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        return false;
    }
    /**
     * 播放完成，重新准备当前音频
     */

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Completion is handed to complete, which onError's false return also reaches.
        complete(mp);
    }

    /**
     * Stops the finished player, ends the progress loop and shows the paused state. musicPrepared
     * then builds a new player for the same URL, which marks itself as playing and starts once
     * prepared, so the audio plays again from the beginning.
     */
    public void complete(MediaPlayer mp) {
        mp.stop();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
        musicPrepared();
    }

    /**
     * 准备开始播放音乐了
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Called when prepareAsync finishes; playback starts right away.
        mp.start();
    }

    /**
     * Restarts the study machinery for the next course picked in onSuccess. It re-registers the
     * sensor listener, creates a new timer1, plans new photo moments for the new otcSn and posts
     * message 0, then rebuilds the audio player. It relies on onSuccess having already written the
     * new course numbers and elapsed time.
     */
    public void initDataSecond() {
        musicHandler = new MusicHandler();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Get an instance of the SensorManager
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        //第一次拍照时间
        int intfirst2 = (int) (20 + Math.random() * (30 - 20 + 1));
        // A new first photo second from 20 to 30 is chosen for every next course, unlike initData,
        // which keeps one already stored.
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        int learnsn = sp.getInt("learnsn", 0);
        int otcSn = sp.getInt("otcSn", 0);
        String format = sp.getString("format"+otcSn + learnsn, "");
        // No elapsed time: the second photo is planned at 80 to 90 seconds.
        if (format.equals("")) {
            int intfirsttime2 = (int) (80 + Math.random() * (90 - 80 + 1));
            edit.putInt("intfirsttime"+otcSn, intfirst2);
            edit.putInt("intfirsttime2"+otcSn, intfirsttime2);
            edit.commit();
        } else {
            // Resumed course: the second photo is planned 20 to 30 seconds after the stored
            // elapsed time, e.g. 00:05:00 gives 320 to 330.
            String[] split = format.split(":");
            String hour = split[0];
            String min = split[1];
            String second = split[2];
            int cmpTime = Integer.valueOf(hour) * 3600 + Integer.valueOf(min) * 60 + Integer.valueOf(second) * (1);
            int second1 = (int) (cmpTime + 20 + Math.random() * (30 - 20 + 1));
            edit.putInt("intfirsttime"+otcSn, intfirst2);
            edit.putInt("intfirsttime2"+otcSn, second1);
            edit.commit();
        }
        // Message 0 starts the tick; message 1 matches no case in mHandler's switch.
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
        initSeekba();
    }

    /**
     * Looks up photos the server already holds for utcSn. If the course has at least a minute of
     * stored progress, it adopts the first one as this course's photo, which turns off the photo
     * prompts in the tick. Otherwise a transparent placeholder is shown.
     */
    private void initcoursephoto() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
        int utcSn = sp.getInt("utcSn", 0);
        //如果为0则显示透明占位图
        if (utcSn == 0) {
            // utcSn 0 skips the request and shows only the placeholder.
            show_camera_iv.setImageResource(R.mipmap.tongming);
        } else {
            showLoadingDialog("");
            String url = "http://course.example:8000/course/userTcPhoto/findTc/" + utcSn;
            RequestParams params = new RequestParams(url);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    dismissLoadingDialog();
                    SpecifiedPhotoBean photoBean = JSON.parseObject(s, SpecifiedPhotoBean.class);
                    // No recorded photo shows the placeholder and leaves the imgurl key as it was.
                    if (photoBean.getRows().size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else {
                        String url = photoBean.getRows().get(0).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String format = sp.getString("format"+otcSn + learnsn, "");
                        // Without stored elapsed time the server photo is not used.
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            return;
                        }
                        String[] split = format.split(":");
                        String hour = split[0];
                        String min = split[1];
                        String second = split[2];
                        int cmpTime = Integer.valueOf(hour) * 3600 + Integer.valueOf(min) * 60 + Integer.valueOf(second) * (1);
                        // At 60 seconds or more, the URL is stored under the imgurl key that the
                        // tick, save and submit paths read, and it is drawn into the preview
                        // image.
                        if (cmpTime >= 60) {
                            show_camera_iv.setWillNotDraw(false);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("imgurl" + otcSn + learnsn, url);
                            edit.commit();
                            //阿里云
                            if (url.contains("aliyuncs.com")) {
                                // URLs containing the host fragment tested here are loaded as they
                                // are. Others go through AppInterfaceConfig.getRequestUrl first.
                                // In both cases no_data is the placeholder while loading.
                                Picasso.with(PreJobCourseDetailsActivity.this)
                                        .load(Uri.parse(url))
                                        .placeholder(R.mipmap.no_data)
                                        .into(show_camera_iv);
                            } else {
                                Picasso.with(PreJobCourseDetailsActivity.this)
                                        .load(Uri.parse(AppInterfaceConfig.getRequestUrl(url)))
                                        .placeholder(R.mipmap.no_data)
                                        .into(show_camera_iv);
                            }
                        } else {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        }
                    }
                }

                // A network error closes the loading dialog and shows only a toast; the image is
                // left as it was.
                @Override
                public void onError(Throwable throwable, boolean b) {
                    dismissLoadingDialog();
                    showToast("网络连接错误");
                }

                @Override
                public void onCancelled(CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
        }
    }

    /**
     * Transport failures for a submit (3) or a dialog save (4) close the spinner and ask the
     * learner to try again. Other ids reach only the base class.
     */
    @Override
    public void onFailure(Call call, int postUrl) {
        super.onFailure(call, postUrl);
        if (postUrl==3) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        }else if (postUrl==4){
            mProgressDialog.dismiss();
            Toast.makeText(this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Handles finished submit and save requests by id. For a submit, the returned finishMark picks
     * the next step: 0 offers the next course from the stored list, 1 opens the sign screen, and 2
     * just finishes. A dialog save clears the progress file and finishes. The base-class handler
     * runs last in every case.
     */
    @Override
    public void onSuccess(String reqString, Call call, Response response, int postUrl) {
        if (postUrl==3){
            mProgressDialog.dismiss();
            SignBean signBean = JSON.parseObject(reqString, SignBean.class);
            SignBean.DataBean signdata=signBean.getData();
            // finishMark 0 with courses left: ticking stops, and the learner is asked whether to
            // continue with the next course.
            if (signdata.getFinishMark()==0){
                // listCourse is the JSON list stored by initData and trimmed each time a next
                // course is taken.
                String listCourse = getSharedPreferences(TAG + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE).getString("listCourse", "");
                List<SpecifiedLearningCourseBean.RowsBean> courseDetailList = new Gson().fromJson(listCourse, new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() {
                }.getType());
                if (courseDetailList.size()>0){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this); // 创建AlertDialog.Builder对象
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null); // 拿到Dialog的布局
                    TextView textView = (TextView) view.findViewById(R.id.message);
                    textView.setText("您好!当前课程学完了,是否想学习下一课程");
                    TextView ok = (TextView) view.findViewById(R.id.positiveButton);
                    TextView cancel = (TextView) view.findViewById(R.id.negativeButton);
                    ok.setText("学习");
                    cancel.setText("离开");
                    final AlertDialog dialog = builder.create();// 得到创建的对话框
                    dialog.show(); // 直接弹出
                    Window window = dialog.getWindow();
                    window.setContentView(view);// 为对话框设置布局
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    // 为对话框设置确定按钮的点击监听
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Continuing reuses this screen. The finished course's photo and audio
                            // keys are dropped, the first remaining course becomes current, and
                            // everything is loaded again.
                            dialog.dismiss();
                            scroll_view.fullScroll(ScrollView.FOCUS_UP);
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                            int otcSn = sp1.getInt("otcSn", 0);
                            int learnSn = sp1.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sp1.edit();
                            edit.remove("imgurl" + otcSn + learnSn);
                            edit.remove("accessAudioUrl" + otcSn + learnSn);
                            edit.commit();
                            // The next course is simply the first entry of the stored list.
                            // learnsn is kept, so the new keys combine the new otcSn with the same
                            // learnsn.
                            int tcsn = courseDetailList.get(0).getTcSn();
                            int otcSn1 = courseDetailList.get(0).getSn();
                            int utcSn = courseDetailList.get(0).getUtcSn();
                            int readLength = courseDetailList.get(0).getReadLength();
                            //保存数据
                            SharedPreferences.Editor editor = sp1.edit();
                            editor.putInt("utcSn", utcSn);
                            editor.putInt("otcSn", otcSn1);
                            editor.putInt("readLength", readLength);
                            editor.putInt("tcsn",tcsn);
                            // The stored minutes become the resume point, e.g. 7 gives 00:07:00; 0
                            // leaves the value empty so ticking starts from zero.
                            if (readLength > 0) {
                                int formatTurnSecond = readLength * 60;
                                String formatTime = getStringTime(formatTurnSecond);
                                editor.putString("format"+otcSn1+learnSn, formatTime);
                            } else {
                                //第一次没有学习的时候
                                editor.putString("format"+otcSn1+learnSn, "");
                            }
                            // Every entry with the chosen sn is removed before the list is saved
                            // again. The next "learn" then takes the following course, and an
                            // empty list ends the chain.
                            List<SpecifiedLearningCourseBean.RowsBean> strings = new ArrayList<>();
                            strings.clear();
                            for (int i = 0; i < courseDetailList.size(); i++) {
                                if (courseDetailList.get(i).getSn() != otcSn1) {
                                    strings.add(courseDetailList.get(i));
                                }
                            }
                            String strcourse = new Gson().toJson(strings);
                            editor.putString("listCourse", strcourse);
                            editor.commit();
                            // Video, photo preview, panel and audio controls go back to their
                            // starting state before the new course loads.
                            Jzvd.releaseAllVideos();
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            img_course.setText("展开拍照");
                            re_course1.setVisibility(View.GONE);
                            img_course2.setImageResource(R.mipmap.down3);
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);
                            playOrPauseFab.setImageResource(R.mipmap.stop);
                            tv_playorpause.setText("暂停");
                            musicSeekBar.setProgress(0);
                            progress_tv.setText(MusicUtils.getTime(0));
                            total_tv.setText(MusicUtils.getTime(0));
                            // The course and quiz loaders are asynchronous. courseLength and the
                            // quiz rows for the new course therefore arrive after initDataSecond
                            // has already restarted ticking.
                            initcourseData();
                            initcoursesubject();
                            initDataSecond();
                            initcoursephoto();
                        }
                    });
                    // 设置取消按钮的点击监听
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Leaving removes only the finished course's keys, including its tag,
                            // and keeps the rest of the file.
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            int otcSn = sp.getInt("otcSn", 0);
                            int learnsn = sp.getInt("learnsn", 0);
                            edit.remove("imgurl" + otcSn + learnsn);
                            edit.remove("format"+otcSn + learnsn);
                            edit.remove("firsttime" + otcSn);
                            edit.remove("num" + otcSn);
                            edit.remove("intfirsttime"+otcSn);
                            edit.remove("accessAudioUrl"+otcSn + learnsn);
                            edit.remove("tag"+otcSn);
                            edit.commit();
                            finish();
                        }
                    });
                }else if (courseDetailList.size()==0){
                    // No course left: this course's keys are cleaned up, and the screen finishes
                    // with a success toast.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    int otcSn = sp.getInt("otcSn", 0);
                    int learnsn = sp.getInt("learnsn", 0);
                    edit.remove("imgurl" + otcSn + learnsn);
                    edit.remove("format"+otcSn + learnsn);
                    edit.remove("firsttime" + otcSn);
                    edit.remove("num" + otcSn);
                    edit.remove("intfirsttime"+otcSn);
                    edit.remove("accessAudioUrl"+otcSn + learnsn);
                    edit.remove("tag"+otcSn);
                    edit.commit();
                    finish();
                    showToast("该课程提交成功");
                }
            }else if (signdata.getFinishMark()==1){
                // finishMark 1: ticking stops, and the sign screen opens for learnsn with an empty
                // signature URL.
                timerTask.cancel();
                timer1.cancel();
                timerTask=null;
                timer1=null;
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                int otcSn = sp.getInt("otcSn", 0);
                int learnsn = sp.getInt("learnsn", 0);
                int signMark = sp.getInt("signMark", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("sn", learnsn);
                bundle.putString("signPicUrl", "");
                // signMark 0 or 1 is passed on as 1 and 2 as 2; any larger value leaves signMark
                // out of the bundle.
                if (signMark<2){
                    bundle.putInt("signMark", 1);
                }else if (signMark==2){
                    bundle.putInt("signMark", 2);
                }
                startActivity(SignActivity.class,bundle);
                // finish only schedules the close, so the key cleanup that follows still runs in
                // this call.
                finish();
                showToast("该课程提交成功");
                edit.remove("imgurl" + otcSn + learnsn);
                edit.remove("format"+otcSn + learnsn);
                edit.remove("firsttime" + otcSn);
                edit.remove("num" + otcSn);
                edit.remove("intfirsttime"+otcSn);
                edit.remove("accessAudioUrl"+otcSn + learnsn);
                edit.remove("tag"+otcSn);
                edit.commit();
            }else if (signdata.getFinishMark()==2){
                // finishMark 2: ticking stops and this course's keys are removed before finishing,
                // without opening another screen.
                timerTask.cancel();
                timer1.cancel();
                timerTask=null;
                timer1=null;
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                int otcSn = sp.getInt("otcSn", 0);
                int learnsn = sp.getInt("learnsn", 0);
                edit.remove("imgurl" + otcSn + learnsn);
                edit.remove("format"+otcSn + learnsn);
                edit.remove("firsttime" + otcSn);
                edit.remove("num" + otcSn);
                edit.remove("intfirsttime"+otcSn);
                edit.remove("accessAudioUrl"+otcSn + learnsn);
                edit.remove("tag"+otcSn);
                edit.commit();
                finish();
                showToast("该课程提交成功");
            }
        }else if (postUrl==4){
            // A confirmed save with a dialog clears every key in this user's progress file, stops
            // ticking and closes the screen. The next entry is set up again from its launch
            // extras.
            SharedPreferences sp = getSharedPreferences(TAG + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
            //保存成功要删除的数据
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();
            edit.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask=null;
            timer1=null;
            finish();
        }
        super.onSuccess(reqString, call, response, postUrl);
    }

    /**
     * Server-side errors for a submit or a dialog save close the spinner and show the server's msg
     * field in a dialog. The screen stays open, so the learner can try again.
     */
    @Override
    public void onError(String reqString, Call call, Response response, int postUrl) {
        if (postUrl==3){
            mProgressDialog.dismiss();
            // The error body is read as JSON and its msg shown as is.
            String msg = AppJsonUtil.getString(reqString, "msg");
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(
                    PreJobCourseDetailsActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }else if (postUrl==4){
            mProgressDialog.dismiss();
            String msg = AppJsonUtil.getString(reqString, "msg");
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(
                    PreJobCourseDetailsActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
        super.onError(reqString, call, response, postUrl);
    }
    /**
     * Starts the three independent loads for the current course, each keyed by numbers that
     * initData stored: the server photo by utcSn, and the course details and quiz by tcsn. Their
     * callbacks can finish in any order.
     */
    @Override
    public void requestData() {
        initcoursephoto();
        initcourseData();
        initcoursesubject();
    }

    /**
     * Loads the quiz questions for tcsn into the shared row list that the submit paths check.
     */
    private void initcoursesubject() {
        //考试题
        final String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
        int tcSn = sp.getInt("tcsn", 0);
        String url = "http://course.example:8000/course/question/" + tcSn;
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                List<CourseDetailSubjectBean.RowsBean> rows = JSON.parseObject(s, CourseDetailSubjectBean.class).getRows();
                // No questions: the list view loses its adapter and the quiz header is hidden.
                if (rows.size() == 0) {
                    lv_coursedetail.setAdapter(null);
                    tv_course11.setVisibility(View.GONE);
                    return;
                }
                // The shared list is refilled in place, and a new adapter is built on it, so the
                // submit checks see the same row objects the adapter shows.
                rowscourseList.clear();
                rowscourseList.addAll(rows);
                tv_course11.setVisibility(View.VISIBLE);
                courseDetailSubjectApt = new CourseDetailSubjectApt(PreJobCourseDetailsActivity.this, rowscourseList, R.layout.course_detail_item);
                lv_coursedetail.setAdapter(courseDetailSubjectApt);
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Loads the course details for tcsn, stores courseLength, and fills in the title and length.
     * It then sets up the video, computes the minimum study time, sets up the audio and renders
     * the HTML content. A null course name stops everything after parsing.
     */
    private void initcourseData() {
        final String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
        int tcSn = sp.getInt("tcsn", 0);
        String url = "http://course.example:8000/course/course/" + tcSn;
        RequestParams params = new RequestParams(url);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                CourseDetailBean.DataBean data = JSON.parseObject(s, CourseDetailBean.class).getData();
                String courseName = data.getCourseName();
                String courseContent = data.getCourseContent();
                if (courseName==null){
                    return;
                }
                int courseLength = data.getCourseLength();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp1.edit();
                // courseLength, in minutes, is the value the tick, back, save and submit paths
                // compare the elapsed seconds against.
                edit.putInt("courseLength", courseLength);
                edit.commit();
                tv_courseName.setText(courseName);
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                String accessVideoUrl = data.getAccessVideoUrl();

                // photo() needs courseLength. Audio must store its URL before it builds the
                // player, because the player reads the URL back from preferences.
                video(accessVideoUrl);
                photo(courseLength);

                String accessAudioUrl = data.getAccessAudioUrl();

                Audio(accessAudioUrl);
                if (courseContent!=null){
                    // The content is passed to a new thread, which posts it back through the
                    // handler so the WebView is updated on the main thread.
                    new Thread(new runn(courseContent)).start();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException e) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
    /**
     * Carries one HTML string to the handler below in a Bundle under the key value. Its run method
     * only builds and posts that message.
     */
    public class runn implements Runnable{
        String value;
        public runn(String value) {
            this.value = value;
        }

        @Override
        public void run() {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", value);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }
    }
    /**
     * Runs on the main thread: it wraps the course HTML in html and body tags, makes images fit
     * and loads the result into the WebView.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            String value = msg.getData().getString("value");
            String content = value;
            //需要先对内容进行拼接
            content = "<html><body>"+content+"</body></html>";
            String data = getNewContent(content);
            // With a null base URL the page's origin defaults to about:blank; the text is loaded
            // as UTF-8 HTML.
            web.loadDataWithBaseURL(null,data, "text/html", "utf-8", null);
        }
    };
    /**
     * 获取自适应webView大小的网页内容
     * @param htmlText
     * @return
     */
    private String getNewContent(String htmlText) {
        // 解析带img图片标签的html网页内容
        Document doc = Jsoup.parse(htmlText);
        // Jsoup parses the HTML, and every img tag gets width 100% and height auto, so pictures
        // scale to the WebView width. For example, an image declared 800 wide is shown at full
        // view width with its height scaled to match. The whole document is serialized again.
        Elements eles = doc.getElementsByTag("img");
        for (Element ele : eles) {
            ele.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }


    /**
     * A null audio URL hides the audio panel and leaves the current player untouched.
     */
    private void Audio(String accessAudioUrl) {
        if (accessAudioUrl==null){
            re_course2.setVisibility(View.GONE);
            return;
        }
        re_course2.setVisibility(View.VISIBLE);
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
        int otcSn = sp.getInt("otcSn", 0);
        int learnsn = sp.getInt("learnsn", 0);
        SharedPreferences.Editor edit = sp.edit();
        // Stored under accessAudioUrl plus the course numbers before initMusicPlayer, which reads
        // it back.
        edit.putString("accessAudioUrl"+otcSn + learnsn, accessAudioUrl);
        edit.commit();
        initMusicPlayer();
    }

    /**
     * Minimum seconds before a submit: courseLength*60*pjtMinPer/100 with integer division, e.g.
     * 45 minutes at 60 gives 1620. pjtMinPer 0, or a missing value, gives 0, so any study time
     * passes.
     */
    private void photo(int courseLength) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
        int pjtMinPer = sp.getInt("pjtMinPer", 0);
        int otcSn = sp.getInt("otcSn", 0);
        int num = courseLength * 60 * pjtMinPer / 100;
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("num" + otcSn, num);
        edit.commit();
    }

    /**
     * Sets the course video on the player with JZMediaIjk as the media class. It shows a fixed
     * thumbnail and disables the progress bar so the position cannot be dragged. A null URL hides
     * the player instead.
     */
    private void video(String accessVideoUrl) {
        if (accessVideoUrl==null){
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        jcVideoPlayerStandard.setUp(accessVideoUrl
                , "", 0, JZMediaIjk.class);
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
        int readLength = sp.getInt("readLength", 0);
        // Saved minutes become a start offset in milliseconds, e.g. readLength 5 gives 300000, so
        // playback resumes roughly where the saved progress ends.
        int mseek = readLength * 60 * 1000;
        jcVideoPlayerStandard.seekToInAdvance = mseek;
        Picasso.with(getApplicationContext())
                .load(R.mipmap.video)
                .into(jcVideoPlayerStandard.thumbImageView);
        // With the progress bar disabled, the learner cannot skip ahead through the video.
        jcVideoPlayerStandard.progressBar.setEnabled(false);
    }

    /**
     * Timed photo prompt opened by the tick at a planned photo second. It has a 15-second
     * countdown; on expiry mOffHandler switches the popup to its expired state and saves silently.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog() {
        // Audio is paused while the prompt is up, but only if it is playing, judged by the button
        // label.
        String s = tv_playorpause.getText().toString().trim();
        if (s.equals("播放")) {
            pause();
        }

        View popView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(popView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) popView.findViewById(R.id.tv_photo3);//倒计时时间
        tv_photo2 = (TextView) popView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) popView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) popView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) popView.findViewById(R.id.tv_photo);//倒计时 请拍照
        img_photo = (ImageView) popView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo1 = (ImageView) popView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = (LinearLayout) popView.findViewById(R.id.le_takepicture);
        // Taking the photo stops ticking and the countdown, closes the popup, sets the tag to 1
        // and opens the face-photo screen with request code 0. onActivityResult later resumes the
        // count.
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timerTask.cancel();
                mOffTime.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sp.getInt("faceRecgMark", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // tag 1 makes onRestart, which runs on the return before onActivityResult, show no stop popup.
                sp.edit().putInt("tag" + sp.getInt("otcSn", 0), 1).commit();
                startActivityForResult(PreJobCourseTakefacePhotoActivity.class, bundle, 0);
            }

        });
        // The popup is neither focusable nor closed by outside touches. dispatchTouchEvent also
        // blocks the activity underneath while it is showing.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // A daemon timer, so it never keeps the process alive on its own.
        mOffTime = new Timer(true);
        // i starts at 15 and is decremented before sending. The messages therefore go 14, 13 ... 0
        // and then stay at 0 until mOffHandler cancels this timer.
        TimerTask task = new TimerTask() {
            int i = 15;//倒计时的时间

            @Override
            public void run() {
                if (i > 0) {
                    i--;
                }
                Message msg = new Message();
                msg.what = i;
                mOffHandler.sendMessage(msg);
            }
        };
        // The first tick comes after one second, then one every second.
        mOffTime.schedule(task, 1000, 1000);
    }

    /**
     * Photo prompt for a submit made without a photo. It looks like initDialog's full-screen popup
     * but has no countdown. Its button does not cancel the timers, because the submit handler has
     * already cancelled ticking.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog2() {
        String s = tv_playorpause.getText().toString().trim();
        if (s.equals("播放")) {
            pause();
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(popView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = (ImageView) popView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture1 = (LinearLayout) popView.findViewById(R.id.le_takepicture1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                int faceRecgMark = sp.getInt("faceRecgMark", 0);
                String photoUrl = sp.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                sp.edit().putInt("tag" + sp.getInt("otcSn", 0), 1).commit();
                startActivityForResult(PreJobCourseTakefacePhotoActivity.class, bundle, 0);
            }
        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }

    /**
     * Returning false without calling super drops touches for the activity window while any of the
     * four popups is showing. The popups get their touches through their own windows.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mPopWindow != null && mPopWindow.isShowing()) {
            return false;
        }
        if (mSorryPopWindow != null && mSorryPopWindow.isShowing()) {
            return false;
        }
        if (mStopPopWindow != null && mStopPopWindow.isShowing()) {
            return false;
        }
        if (mPopWindow2 != null && mPopWindow2.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Sorry popup: its button removes the stored elapsed time and posts message 0. Ticking then
     * restarts from 00:00:00 on the count-from-zero branch, which watches for the first photo
     * moment again.
     */
    private void ShowSorryPopwindow() {
        View popView = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(popView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);

        LinearLayout le_sorry = (LinearLayout) popView.findViewById(R.id.le_sorry);
        ImageView sorry_img_photo1 = (ImageView) popView.findViewById(R.id.sorry_img_photo1);

        sorry_img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                int otcSn = sp.getInt("otcSn", 0);
                int learnSn = sp.getInt("learnsn", 0);
                SharedPreferences.Editor edit = sp.edit();
                edit.remove("format"+otcSn + learnSn);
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
     * System back: the video player handles it first, e.g. by leaving fullscreen. Otherwise the
     * choice mirrors the back icon, except at exactly the course length: there a course without a
     * photo is saved rather than submitted.
     */
    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
        int otcSn = sp1.getInt("otcSn", 0);
        int learnsn = sp1.getInt("learnsn", 0);
        String formatTime = sp1.getString("format"+otcSn+learnsn, "");
        int courseLength = sp1.getInt("courseLength", 0);
        String[] split = formatTime.split(":");
        String hour = split[0];
        String min = split[1];
        String second = split[2];
        int cmpTime = Integer.valueOf(hour) * 3600 + Integer.valueOf(min) * 60 + Integer.valueOf(second) * (1);
        //未学满一分钟提交
        if (cmpTime < 60) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    PreJobCourseDetailsActivity.this); // 创建AlertDialog.Builder对象
            View view = View.inflate(PreJobCourseDetailsActivity.this,
                    R.layout.diolog_learn_layout, null); // 拿到Dialog的布局
            TextView message = (TextView) view.findViewById(R.id.message);
            message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
            TextView ok = (TextView) view.findViewById(R.id.positiveButton);
            TextView cancel = (TextView) view.findViewById(R.id.negativeButton);
            ok.setText("确认退出");
            cancel.setText("继续学习");
            final AlertDialog dialog = builder.create();// 得到创建的对话框
            dialog.show(); // 直接弹出
            Window window = dialog.getWindow();
            window.setContentView(view);// 为对话框设置布局
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            // 为对话框设置确定按钮的点击监听
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.commit();
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    finish();
                }
            });
            // 设置取消按钮的点击监听
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else if (cmpTime == courseLength * 60) {
            // With quiz rows, the gate runs first; with none, the code goes straight on to send.
            if (rowscourseList.size() != 0) {
                for (int i = 0; i < rowscourseList.size(); i++) {
                    if (!rowscourseList.get(i).isSelect()) {
                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(
                                PreJobCourseDetailsActivity.this);
                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                        return;
                    } else {
                        if (!rowscourseList.get(i).isLOOP()) {
                            final TiShiDialog.Builder builder = new TiShiDialog.Builder(
                                    PreJobCourseDetailsActivity.this);
                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.create().show();
                            return;
                        }
                    }
                }
            }
            int tcSn = sp1.getInt("tcsn", 0);
            int utcSn = sp1.getInt("utcSn", 0);
            String orgid = sp1.getString("orgId", "");
            String imgurl = sp1.getString("imgurl" + otcSn + learnsn, "");
            String firsttime = sp1.getString("firsttime" + otcSn, "");
            List<UserTcPhoto> strphotoList = new ArrayList<>();
            String time = firsttime.substring(3, 8);
            UserTcPhoto userTcPhoto = new UserTcPhoto();
            userTcPhoto.setSnapTime(time);
            userTcPhoto.setUrl(imgurl);
            strphotoList.add(userTcPhoto);
            String jsonString = new Gson().toJson(strphotoList);
            Log.e("strphotoList", jsonString);
            // No photo: the full course length is sent as a dialog save with flag 0 and id 4,
            // which clears the progress file and finishes on success. With a photo it is submitted
            // instead.
            if (imgurl.equals("")){
                initsavedata(learnsn,utcSn,userId,orgid,tcSn,otcSn,courseLength,strphotoList);
            }else {
                mProgressDialog = new ProgressDialog(PreJobCourseDetailsActivity.this,
                        ProgressDialog.THEME_HOLO_DARK);
                mProgressDialog.setMessage("提交中...");
                // 设置对话框样式,可选值:
                // ProgressDialog.STYLE_SPINNER,ProgressDialog.STYLE_HORIZONTAL
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();
                new Login().getSureJobcourse(learnsn, utcSn, userId, orgid, tcSn, otcSn, courseLength, 1, strphotoList,
                        PreJobCourseDetailsActivity.this, 3);
            }
        } else {
            //学习超过一分钟提交
            String userId2 = UserManger.getUserInfo().getData().getUserId();
            // Any other elapsed time, including one above the course length, is saved as whole
            // minutes, e.g. 185 seconds as 3.
            SharedPreferences sp2 = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
            String orgId = sp2.getString("orgId", "");
            int otcSn2 = sp2.getInt("otcSn", 0);
            int learnsn2 = sp2.getInt("learnsn", 0);
            String imgurl2 = sp2.getString("imgurl" + otcSn2 + learnsn2, "");
            int tcSn = sp2.getInt("tcsn", 0);
            int utcSn = sp2.getInt("utcSn", 0);
            int readLength = cmpTime % 60;
            int readLength2 = cmpTime / 60;
            Log.e("readLength", readLength2 + "");
            String firsttime = sp2.getString("firsttime" + otcSn2, "");
            List<UserTcPhoto> strphotoList = new ArrayList<>();
            String time = firsttime.substring(3, 8);
            UserTcPhoto userTcPhoto = new UserTcPhoto();
            userTcPhoto.setSnapTime(time);
            userTcPhoto.setUrl(imgurl2);
            strphotoList.add(userTcPhoto);
            String jsonString = new Gson().toJson(strphotoList);
            Log.e("strphotoList", jsonString);
            initsavedata(learnsn2, utcSn, userId2, orgId, tcSn, otcSn2, readLength2, strphotoList);
        }
    }
    /**
     * The sensor listener registered in initData is removed here and registered again in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Video playback is released whenever the screen pauses, along with the sensor listener
        // and the camera.
        Jzvd.releaseAllVideos();
        // Because the Camera object is a shared resource, it's very
        // important to release it when the activity is paused.
        releaseCamera();
    }
    /**
     * Paused popup, shown by onRestart after an ordinary return from the background. Its button
     * clears ishave and posts message 0, which resumes ticking from the stored elapsed time.
     */
    @SuppressLint("HandlerLeak")
    private void initStopDialog() {
        View popView = LayoutInflater.from(this).inflate(R.layout.stop_popwindowlayout, null);
        mStopPopWindow = new PopupWindow(popView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);

        ImageView img_photo1 = (ImageView) popView.findViewById(R.id.img_photo1);

        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ishave = false;
                mStopPopWindow.dismiss();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(0);
                    }
                }).start();
            }
        });

        mStopPopWindow.setFocusable(false);
        mStopPopWindow.setOutsideTouchable(false);
        mStopPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }
    /**
     * Each stop while a tick task exists cancels that task and flips ishave. It also sends a
     * silent save if at least a minute has been studied. timerTask is null once a course has
     * ended, and a stop then does nothing.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (timerTask != null) {
            timerTask.cancel();
            //如果弹窗已经显示的话不显示暂停页面
            if (ishave) {
                ishave = false;
            } else {
                ishave = true;
            }
            resave();
        }
    }
    /**
     * 保存操作方法
     */
    public void resave() {
        // Silent save of the current elapsed time in whole minutes through initsavedata1. It is
        // sent only when at least 60 seconds are stored, e.g. 00:02:30 is saved as 2. It relies on
        // a non-empty value in the colon form.
        String userId2 = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp2 = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
        int otcSn2 = sp2.getInt("otcSn", 0);
        int learnsn2 = sp2.getInt("learnsn", 0);
        String imgurl2 = sp2.getString("imgurl" + otcSn2 + learnsn2, "");
        int tcSn = sp2.getInt("tcsn", 0);
        int utcSn = sp2.getInt("utcSn", 0);
        String orgid = sp2.getString("orgId", "");
        String format = sp2.getString("format"+otcSn2+learnsn2, "");
        String[] split = format.split(":");
        String hour = split[0];
        String min = split[1];
        String second = split[2];
        int cmpTime = Integer.valueOf(hour) * 3600 + Integer.valueOf(min) * 60 + Integer.valueOf(second) * (1);
        // Under 60 seconds nothing is sent, which matches the rule elsewhere that a session
        // shorter than a minute is not kept.
        if (cmpTime >= 60) {
            int readLength = cmpTime % 60;
            int readLength2 = cmpTime / 60;
            Log.e("readLength", readLength2 + "");
            String firsttime = sp2.getString("firsttime" + otcSn2, "");
            List<UserTcPhoto> strphotoList = new ArrayList<>();
            String time = firsttime.substring(3, 8);
            UserTcPhoto userTcPhoto = new UserTcPhoto();
            userTcPhoto.setSnapTime(time);
            userTcPhoto.setUrl(imgurl2);
            strphotoList.add(userTcPhoto);
            String jsonString = new Gson().toJson(strphotoList);
            Log.e("strphotoList", jsonString);
            initsavedata1(learnsn2, utcSn, userId2, orgid, tcSn, otcSn2, readLength2, strphotoList);
        }
    }
    /**
     * On return, decides from the per-course tag whether to show the paused popup. Tag 1 follows
     * the face-photo screen, 2 and 3 surround the avatar-upload screen, and 0 means an ordinary
     * return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
        int otcSn = sp.getInt("otcSn", 0);
        int learnsn = sp.getInt("learnsn", 0);
        int tag = sp.getInt("tag"+otcSn, 0);
        String format;
        String firsttime;
        //刚完成拍照返回
        if (tag == 1) {
            // Tag 1 is used up here: it goes back to 0 and ishave is cleared, so no paused popup
            // appears and onActivityResult restarts the count.
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("tag"+otcSn, 0);
            edit.commit();
            ishave = false;
        }
        else if (tag == 0) {
            // Ordinary return: with no firsttime recorded, whether the popup appears depends only
            // on ishave.
            format = sp.getString("format"+otcSn+learnsn, "");
            firsttime = sp.getString("firsttime" + otcSn, "");
            if (firsttime.equals("")) {
                if (ishave) {
                    initStopDialog();
                    ishave = true;
                } else {
                    ishave = true;
                }
                return;
            }
            String[] split1 = format.split(":");
            String hour1 = split1[0];
            String min1 = split1[1];
            String second1 = split1[2];
            int cmpTime1 = Integer.valueOf(hour1) * 3600 + Integer.valueOf(min1) * 60 + Integer.valueOf(second1) * (1);
            String[] split = firsttime.split(":");
            String hour = split[0];
            String min = split[1];
            String second = split[2];
            int cmpTime = Integer.valueOf(hour) * 3600 + Integer.valueOf(min) * 60 + Integer.valueOf(second) * (1);
            // When the stored elapsed time differs from the photo time, the popup depends on
            // ishave. When they are equal, the stop happened at the photo second itself, and
            // nothing is shown.
            if (cmpTime1 != cmpTime) {
                if (ishave) {
                    initStopDialog();
                    ishave = true;
                } else {
                    ishave = true;
                }
            }
        }
        else if (tag == 2) {
            // Tag 2, set before the avatar-upload screen, moves on to 3, and ishave is cleared, so
            // no paused popup appears this time.
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("tag" + otcSn, 3);
            edit.commit();
            ishave = false;
        }
        else if (tag == 3) {
            // Tag 3 stays until a cleanup removes it. It never shows the popup and always leaves
            // ishave true.
            if (ishave) {
                ishave = true;
            } else {
                ishave = true;
            }
        }
    }
    /**
     * Opens the default camera when none is held, which is the case after onPause has released it.
     * Camera.open() with no index opens the first back-facing camera; onResume then replaces it
     * with a front one.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Create an instance of Camera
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

        // Create an instance of Camera
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        // The same front-camera search as in initData; the preview uses the holder field.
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

/** Helper functions */

    /**
     * Check if this device has a camera
     */
    private boolean checkCameraHardware(Context context) {
        // Reports whether the package manager lists the camera feature.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * A safe way to get an instance of the Camera object.
     */
    private Camera getCamera() {
        // Returns null when the camera cannot be opened, after logging; onStart checks for null
        // before using it.
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            Log.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return camera;
    }
    /**
     * Dismissing the popups avoids leaking their windows. The timers are cancelled and the pending
     * handler messages removed so no tick or countdown runs after destroy.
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
        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        // The audio progress loop is ended and the player is released.
        musicHandler.removeMessages(0);
        mediaPlayer.release();
        //Activity销毁时取消注册
        EventBus.getDefault().unregister(this);
        //关闭调用照相机次数的sp文件
        SharedPreferences sp = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
        // Clears the separate CameraSwitchView preferences file; the study progress file is not
        // touched here.
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
    }
    /**
     * Receives the face-photo outcome on the main thread. faceRecgMark 1 or 2 gets recognition
     * feedback, with dialogs for the failure codes; 0 only records or clears the photo. On
     * success, message is stored as the photo URL that submits and saves send, while messageurl is
     * what the preview image shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        int messageCode = event.getCode();
        int faceRecgMark = event.getFaceRecgMark();
        String msg = event.getMsg();
        // Recognition was used: a success gets a toast, and a failure leads to one of three
        // dialogs chosen by the event code.
        if (faceRecgMark==1||faceRecgMark==2){
            //说明拍照成功
            if (isphoto) {
                //如果拍照成功
                Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                show_camera_iv.setWillNotDraw(false);
                show_camera_iv.setContentDescription(messageurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                show_camera_iv.setImageBitmap(bitmap);
                String strid = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences(TAG + strid, Context.MODE_PRIVATE);
                int otcSn = sp.getInt("otcSn", 0);
                int learnsn = sp.getInt("learnsn", 0);
                SharedPreferences.Editor edit = sp.edit();
                // Storing the URL under imgurl turns off further photo prompts in the tick and
                // lets submits go ahead.
                edit.putString("imgurl" + otcSn + learnsn, message);
                edit.commit();
            } else {
                show_camera_iv.setImageResource(R.mipmap.tongming);
                String strid = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences(TAG + strid, Context.MODE_PRIVATE);
                int otcSn = sp.getInt("otcSn", 0);
                int learnsn = sp.getInt("learnsn", 0);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("imgurl" + otcSn + learnsn, "");
                edit.commit();
                // Code 1: no avatar on file, so recognition cannot run. Ticking stops for good,
                // and confirming removes the course's keys and finishes.
                if (messageCode==1){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this); // 创建AlertDialog.Builder对象
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null); // 拿到Dialog的布局
                    TextView textView = (TextView) view.findViewById(R.id.message);
                    textView.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    TextView ok = (TextView) view.findViewById(R.id.positiveButton);
                    TextView cancel = (TextView) view.findViewById(R.id.negativeButton);
                    cancel.setVisibility(View.GONE);
                    ok.setText("确定");
                    final AlertDialog dialog = builder.create();// 得到创建的对话框
                    dialog.show(); // 直接弹出
                    Window window = dialog.getWindow();
                    window.setContentView(view);// 为对话框设置布局
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    // 为对话框设置确定按钮的点击监听
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            int otcSn = sp.getInt("otcSn", 0);
                            int learnsn = sp.getInt("learnsn", 0);
                            edit.remove("imgurl" + otcSn + learnsn);
                            edit.remove("format"+otcSn + learnsn);
                            edit.remove("firsttime" + otcSn);
                            edit.remove("num" + otcSn);
                            edit.remove("intfirsttime"+otcSn);
                            edit.remove("accessAudioUrl"+otcSn + learnsn);
                            edit.remove("tag"+otcSn);
                            edit.commit();
                            finish();
                        }
                    });
                }else if (messageCode==2){
                    // Code 2: the same stop-and-leave handling as code 1, with a "system under
                    // maintenance" message.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this); // 创建AlertDialog.Builder对象
                    View view = View.inflate(this, R.layout.diolog_learn_layout, null); // 拿到Dialog的布局
                    TextView textView = (TextView) view.findViewById(R.id.message);
                    textView.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    TextView ok = (TextView) view.findViewById(R.id.positiveButton);
                    TextView cancel = (TextView) view.findViewById(R.id.negativeButton);
                    cancel.setVisibility(View.GONE);
                    ok.setText("确定");
                    final AlertDialog dialog = builder.create();// 得到创建的对话框
                    dialog.show(); // 直接弹出
                    Window window = dialog.getWindow();
                    window.setContentView(view);// 为对话框设置布局
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    // 为对话框设置确定按钮的点击监听
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            int otcSn = sp.getInt("otcSn", 0);
                            int learnsn = sp.getInt("learnsn", 0);
                            edit.remove("imgurl" + otcSn + learnsn);
                            edit.remove("format"+otcSn + learnsn);
                            edit.remove("firsttime" + otcSn);
                            edit.remove("num" + otcSn);
                            edit.remove("intfirsttime"+otcSn);
                            edit.remove("accessAudioUrl"+otcSn + learnsn);
                            edit.remove("tag"+otcSn);
                            edit.commit();
                            finish();
                        }
                    });
                }else {
                    //照片上传失败
                    timerTask.cancel();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this); // 创建AlertDialog.Builder对象
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null); // 拿到Dialog的布局
                    TextView ok = (TextView) view.findViewById(R.id.positiveButton);
                    TextView cancel = (TextView) view.findViewById(R.id.negativeButton);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    TextView tit = (TextView) view.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    cancel.setText("我的头像");
                    tit.setText(msg);
                    final AlertDialog dialog = builder.create();// 得到创建的对话框
                    dialog.show(); // 直接弹出
                    Window window = dialog.getWindow();
                    window.setContentView(view);// 为对话框设置布局
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    // 为对话框设置确定按钮的点击监听
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            // The tag is set to 1 before the retake, as in initDialog, so
                            // onRestart shows no paused popup.
                            sharedPreferences.edit().putInt("tag" + sharedPreferences.getInt("otcSn", 0), 1).commit();
                            startActivityForResult(PreJobCourseTakefacePhotoActivity.class, bundle, 0);
                        }

                    });
                    // 设置取消按钮的点击监听
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
            }
        }else if (faceRecgMark==0){
            // No recognition: the photo is stored or cleared without a dialog, and ticking is not
            // touched.
            if (isphoto) {
                //如果拍照成功
                show_camera_iv.setWillNotDraw(false);
                show_camera_iv.setContentDescription(messageurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                show_camera_iv.setImageBitmap(bitmap);
                String strid = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences(TAG + strid, Context.MODE_PRIVATE);
                int otcSn = sp.getInt("otcSn", 0);
                int learnsn = sp.getInt("learnsn", 0);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("imgurl" + otcSn + learnsn, message);
                edit.commit();
            } else {
                show_camera_iv.setImageResource(R.mipmap.tongming);
                String strid = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences(TAG + strid, Context.MODE_PRIVATE);
                int otcSn = sp.getInt("otcSn", 0);
                int learnsn = sp.getInt("learnsn", 0);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("imgurl" + otcSn + learnsn, "");
                edit.commit();
                // A failed photo clears imgurl, so the next submit asks for a photo again.
                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
            }
        }

    }
    /**
     * Shows the current avatar from photoUrl, if there is one, in a non-cancellable dialog. Its
     * upload button sets the tag to 2 and opens the avatar screen with request code 1, whose
     * result onActivityResult handles.
     */
    private void showTakePhotoPopupWindow() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this); // 创建AlertDialog.Builder对象
        View view = View.inflate(this, R.layout.diolog_photo_layout, null); // 拿到Dialog的布局
        String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
        String photoUrl = sp.getString("photoUrl", "");
        ImageView img_photo2 = (ImageView) view.findViewById(R.id.img_photo2);
        if (!photoUrl.equals("")) {
            Picasso.with(this)
                    .load(Uri.parse(photoUrl))
                    .placeholder(R.mipmap.my_head)
                    .into(img_photo2);
        }
        TextView zhaopianshangchuan = (TextView) view.findViewById(R.id.tv_photo6);
        TextView quxiao = (TextView) view.findViewById(R.id.tv_photo5);
        final AlertDialog dialog = builder.create();// 得到创建的对话框
        dialog.show(); // 直接弹出
        Window window = dialog.getWindow();
        window.setContentView(view);// 为对话框设置布局
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        //照片上传
        zhaopianshangchuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                int otcSn = sp.getInt("otcSn", 0);
                edit.putInt("tag"+otcSn,2);
                edit.commit();
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });
    }
    /**
     * Clears the preview callback, stops the preview and releases the camera, then sets mCamera to
     * null so onStart knows to open one again. It does nothing when no camera is held.
     */
    private void releaseCamera(){
        if (mCamera != null){
            mCamera.setPreviewCallback(null);// releasing the camera to other applications
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }
    // SurfaceHolder.Callback方法开始 //
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The surface now exists, so the preview can be attached; a null camera makes
        // setStartPreview return at once.
        setStartPreview(mCamera, mHolder);
    }
    /**
     * On a size or format change the preview is stopped, with any failure ignored, and started
     * again on the same holder.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mHolder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
        // stop preview before making changes
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }
        // start preview with new settings
        setStartPreview(mCamera, mHolder);
    }
    /**
     * The camera is released as soon as the preview surface goes away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        surfaceSv = null;
    }
    /**
     * Request 0 is the face-photo screen and request 1 is the avatar upload. A photo result code
     * of 1 moves the elapsed time forward one second and restarts ticking. The avatar results lead
     * back to a retake.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 0:
                //拍摄成功之后的回调
                if (resultCode==1){
                    // The returned url is only checked for being present; the stored photo URL
                    // comes from the face-photo event.
                    if (data == null) return;
                    String url = data.getStringExtra("url");
                    if (url != null && !TextUtils.isEmpty(url)) {
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                        int otcSn = sp.getInt("otcSn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String format = sp.getString("format"+otcSn+learnsn, "");
                        // Adding one moves the resume point past the photo second. With the popup
                        // opened at 00:00:25, the count restarts at 26, so the exact-match check
                        // in the tick does not reopen the prompt for 25.
                        int subtime1 = format.indexOf(":");
                        int subtime2 = format.indexOf(":", subtime1 + 1);
                        String substringhour = format.substring(0, subtime1);
                        String substringminute = format.substring(subtime1 + 1, subtime2);
                        String substringsecond = format.substring(subtime2 + 1);
                        subformatTurnSecond = Integer.parseInt(substringhour) * 60 * 60 +
                                Integer.parseInt(substringminute) * 60 + Integer.parseInt(substringsecond) + 1;
                        String subformatturncnt = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format"+otcSn+learnsn, subformatturncnt);
                        // onRestart has already read and cleared tag 1, written before the photo screen opened.
                        edit.commit();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(0);
                            }
                        }).start();
                    }
                }
                break;
            // Avatar upload result: code 1 is a success and code 2 a failure, and each opens a
            // dialog offering a retake or the avatar dialog.
            case 1:
                //上传头像之后的回调
                if (resultCode == 1) {
                    // The new avatar URL replaces photoUrl for later recognition attempts.
                    String url = data.getStringExtra("url");
                    SharedPreferences sp = getSharedPreferences(TAG + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("photoUrl", url);
                    edit.commit();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this); // 创建AlertDialog.Builder对象
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null); // 拿到Dialog的布局
                    TextView ok = (TextView) view.findViewById(R.id.positiveButton);
                    TextView cancel = (TextView) view.findViewById(R.id.negativeButton);
                    TextView tit = (TextView) view.findViewById(R.id.message);
                    TextView tt = (TextView) view.findViewById(R.id.title);
                    tt.setVisibility(View.INVISIBLE);
                    tit.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    cancel.setText("我的头像");
                    final AlertDialog dialog = builder.create();// 得到创建的对话框
                    dialog.show(); // 直接弹出
                    Window window = dialog.getWindow();
                    window.setContentView(view);// 为对话框设置布局
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    // 为对话框设置确定按钮的点击监听
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                            int faceRecgMark = sp.getInt("faceRecgMark", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            // The retake uses the URL from this result directly rather than
                            // reading photoUrl back from preferences.
                            bundle.putString("photoUrl", url);
                            sp.edit().putInt("tag" + sp.getInt("otcSn", 0), 1).commit();
                            startActivityForResult(PreJobCourseTakefacePhotoActivity.class, bundle, 0);
                        }

                    });
                    // 设置取消按钮的点击监听
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                } else if (resultCode == 2) {
                    // Result code 2: the upload failed. Both buttons lead back to either a retake
                    // or the avatar dialog.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this); // 创建AlertDialog.Builder对象
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null); // 拿到Dialog的布局
                    TextView ok = (TextView) view.findViewById(R.id.positiveButton);
                    TextView cancel = (TextView) view.findViewById(R.id.negativeButton);
                    TextView tit = (TextView) view.findViewById(R.id.message);
                    TextView tt = (TextView) view.findViewById(R.id.title);
                    TextView tt1 = (TextView) view.findViewById(R.id.title1);
                    tt.setVisibility(View.INVISIBLE);
                    tt1.setText("请点我的头像！");
                    tit.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    cancel.setText("我的头像");
                    final AlertDialog dialog = builder.create();// 得到创建的对话框
                    dialog.show(); // 直接弹出
                    Window window = dialog.getWindow();
                    window.setContentView(view);// 为对话框设置布局
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    // 为对话框设置确定按钮的点击监听
                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                            int faceRecgMark = sp.getInt("faceRecgMark", 0);
                            String photoUrl = sp.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            sp.edit().putInt("tag" + sp.getInt("otcSn", 0), 1).commit();
                            startActivityForResult(PreJobCourseTakefacePhotoActivity.class, bundle, 0);
                        }

                    });
                    // 设置取消按钮的点击监听
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
                break;
                default:
                    break;
        }
    }
    /**
     * Method to start camera preview
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder){
        // Attaches the camera to the holder, turns the preview 90 degrees for portrait and starts
        // it. A null camera is skipped, and an IOException from setPreviewDisplay is only logged.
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

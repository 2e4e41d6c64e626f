package com.garsalix.drivertransportjs.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.Jzvd;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.CourseDetailSubjectApt;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;

import java.io.FileInputStream;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Locale;
import android.graphics.drawable.ColorDrawable;
import butterknife.OnClick;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.Utils;
import android.content.Context;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.net.Uri;
import android.webkit.WebViewClient;
import android.widget.Toast;
import com.garsalix.drivertransportjs.utils.MusicUtils;
import com.githang.statusbar.StatusBarCompat;
import java.io.IOException;
import okhttp3.Call;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.bean.CourseDetailBean;
import com.garsalix.drivertransportjs.bean.SignBean;
import com.garsalix.drivertransportjs.safelearn.DailyTrainingExaminationItemActivity;
import com.garsalix.drivertransportjs.safelearn.SpecifiedLearningHomeActivity;
import okhttp3.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;
import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import cn.jzvd.JzvdStd;
import com.garsalix.drivertransportjs.Video.JZMediaIjk;
import com.squareup.picasso.Picasso;
import android.view.Window;
import android.graphics.Bitmap;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import es.dmoral.toasty.Toasty;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * The activity itself receives the surface lifecycle callbacks and the MediaPlayer completion,
 * error and prepared callbacks.
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {


    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;
    @Bind(R.id.id_show_camera_iv4)
    ImageView show_camera_iv4;
    @Bind(R.id.id_show_camera_iv3)
    ImageView show_camera_iv3;
    @Bind(R.id.id_show_camera_iv2)
    ImageView show_camera_iv2;
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;

    private static final String TAG = CourseDetailsActivity.class.getSimpleName();
    private static final int MEDIA_TYPE_IMAGE = 1;

    @Bind(R.id.img_course1)
    TextView img_course;

    @Bind(R.id.img_course2)
    ImageView img_course2;

    private long rangeTime;
    private long mRecordTime;

    @Bind(R.id.tv_course)
    TextView tv_courseName;

    @Bind(R.id.tv_course2)
    TextView tv_courseLength;

    @Bind(R.id.tv_course3)
    TextView tv_cumulativeLength;

    private int minPer;
    private int formattimecnt;

    private int photoMark;
    @Bind(R.id.le_couse)
    LinearLayout le_parement;
    @Bind(R.id.tv_course10)
    TextView tv_sure;
    private AlertDialog mDialog;

    private Timer mOffTime;
    private TextView mOffTextView;

    private MediaPlayer mediaPlayer;
    private FileInputStream fStream;

    private int firsttime;
    @Bind(R.id.le_course1)
    LinearLayout re_course1;
    private int firsttime1;
    @Bind(R.id.re_course)
    RelativeLayout re_course;
    @Bind(R.id.re_course2)
    RelativeLayout re_course2;


    @Bind(R.id.tv_course11)
    TextView tv_course11;

    @Bind(R.id.tv_course12)
    TextView tv_course12;
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab;
    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar;
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    @Bind(R.id.total_tv)
    TextView total_tv;
    private MusicHandler musicHandler;
    @Bind(R.id.wb_course)
    WebView web;
    @Bind(R.id.totalle_course)
    LinearLayout totalle_course;
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;

    private CourseDetailSubjectApt courseDetailSubjectApt;

    /**
     * These are the subject rows for the course detail list adapter.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;

    /**
     * Each message dispatched here, whatever its what or callback, updates the progress and posts
     * another message 0 one second later. The loop only ends when pending messages are removed,
     * and every extra message sent starts another parallel one-second chain.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            // This re-posts from dispatchMessage rather than handleMessage, so messages queued
            // with post() also restart the chain.
            sendEmptyMessageDelayed(0, 1000);// 隔一秒更新一次
        }
    }

    private int signMark;
    private SurfaceHolder mHolder;
    private Camera mCamera;

    // 监听手机旋转的SensorEventListener
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;

    private int subformatTurnSecond;

    private Timer timer1;
    private TimerTask timerTask;

    private PopupWindow mPopWindow;
    private ImageView img_photo;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;
    private PopupWindow mPopWindow2;
    private TextView downtime;

    // 倒计时：大于0时显示剩余秒数，结束时提示未在规定时间内操作并停止计时
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the seconds left, so a message with what 5 shows "5". Zero or a
            // negative value ends the countdown.
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {
                // These views belong to the photo popup, so they are only updated when that popup
                // has been created.
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                }
                // Cancelling stops further timer ticks, so the timeout text is set once and no
                // later message overwrites it.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };
    private ProgressDialog mProgressDialog;
    private String setYm;

    /**
     * Turns a second count into "HH:MM:SS". For example, 3725 gives 3725 / 3600 = 1 hour, 3725 %
     * 3600 / 60 = 2 minutes and 3725 % 60 = 5 seconds, so "01:02:05". Hours are not wrapped at 24
     * and widen past two digits, so 360000 gives "100:00:00". Every stored time and every time
     * comparison in the timer tasks goes through this method. Changing the pattern breaks the
     * split(":") parsing and the substring(3, 8) snap-time cut.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;//小时
        int min = cnt % 3600 / 60;//分钟
        int second = cnt % 60;//秒
        // Passing a fixed locale keeps the digits independent of the device default locale. The
        // string equality checks against checkpoint times and the integer parsing of saved values
        // depend on that.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);//00:00:00格式
    }

    /**
     * Dispatches on msg.what. Every case first reads the saved "format" value: an empty value
     * starts a fresh count, anything else resumes from it. Case 0 watches firsttime and, once a
     * photo exists, the course end. Case 2 watches only the course end. Cases 3, 4, 5 and 6 watch
     * two, three, four and five photo slots before the course end. The Handler is built in a field
     * initializer, so it is tied to the looper of the thread that creates the activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Every case uses this preferences file name. "format" holds the last
                    // displayed elapsed time and is rewritten every tick. An empty value is how a
                    // case decides to count from zero rather than resume.
                    String format1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).getString("format", "");//获取 format
                    if (format1.equals("")) {//SP中的 format 为空
                        timerTask = new TimerTask() {
                            // Starts at 0, so the first tick shows "00:00:00". The fresh branch of
                            // case 2 starts at 1 instead.
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The post-increment shows the value before it is
                                        // incremented. The counter is a field of this TimerTask,
                                        // so each new task starts its own count.
                                        String format = getStringTime(cnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        // commit() writes synchronously on the UI thread each
                                        // second. A restart therefore loses at most the tick in
                                        // progress. The first checkpoint is also stored as
                                        // "firsttime" in string form so the submit code can read
                                        // it back later.
                                        SharedPreferences.Editor edit = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).edit();
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        edit.putString("firsttime", firsttimestr);
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.commit();
                                        Log.e("format", format);
                                        Log.e("firsttime", firsttimestr);

                                        // Both sides come from getStringTime, so comparing the
                                        // strings is the same as comparing the second counts. A
                                        // match happens on exactly one tick. If the count starts
                                        // past firsttime, this branch never stops on its own.
                                        if (format.equals(firsttimestr)) {
                                            // An empty setYm leaves the checkpoint unhandled. No
                                            // dialog is shown and the timer keeps counting.
                                            if (setYm.equals("")) {

                                            } else {
                                                // The task is cancelled before the dialog opens, so
                                                // no tick runs while the dialog is up. Nothing in
                                                // this branch schedules it again.
                                                timerTask.cancel();//控制timeTask停止
                                                initDialog();
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        // A delay of 0 runs the first tick at once, and later ticks follow every
                        // 1000 ms. schedule uses fixed delay, so a late tick pushes back the ones
                        // after it. The counter therefore counts ticks, not wall-clock seconds.
                        // Each case builds a new TimerTask because a task that has been scheduled
                        // or cancelled cannot be scheduled again.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Rebuilds the second count from the saved "HH:MM:SS" string. For example,
                        // "00:12:34" gives 0 * 3600 + 12 * 60 + 34 = 754. The saved value must
                        // have exactly three colon-separated integer fields, as getStringTime
                        // writes them. Any other shape throws inside handleMessage before a task
                        // is scheduled.
                        String[] split = format1.split(":");
                        String hours = split[0];
                        String mins = split[1];
                        String secs = split[2];
                        int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                        // The count resumes at the saved value and the task post-increments it, so
                        // the first tick after a restart shows the last saved second again. A
                        // saved "00:12:34" displays "00:12:34" once more, then "00:12:35".
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(format);

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        String firsttimestr1 = getStringTime(firsttime1);//把整型转字符串

                                        Log.e("format", format);
                                        Log.e("firsttimestr", firsttimestr);
                                        Log.e("firsttimestr1", firsttimestr1);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);
                                        edit.putString("firsttime", firsttimestr);
                                        edit.commit();
                                        // No stored "imgurl" means no photo has been recorded yet,
                                        // so only the checkpoint tests run. Once "imgurl" is set,
                                        // this task instead waits for the course end and then
                                        // submits.
                                        if (sp.getString("imgurl", "").equals("")) {
                                            // firsttime is tested before firsttime1. If both fall
                                            // on the same second, only the firsttime branch runs.
                                            if (format.equals(firsttimestr)) {
                                                if (setYm.equals("")) {
                                                } else {
                                                    edit.putString("firsttime", firsttimestr);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog();
                                                }
                                            } else if (format.equals(firsttimestr1)) {
                                                if (setYm.equals("")) {
                                                } else {
                                                    // Writes the firsttime1 string under the "firsttime"
                                                    // key. The snap time sent at submit then comes from
                                                    // whichever checkpoint actually stopped the timer.
                                                    edit.putString("firsttime", firsttimestr1);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog();
                                                }
                                            }
                                        } else {
                                            // courseLength is in minutes and is compared with
                                            // seconds as courseLength * 60. A missing value reads
                                            // as 0, which matches only a count of zero. "num" is
                                            // read here only for the log line.
                                            int courseLength = sp.getInt("courseLength", 0);
                                            int num = sp.getInt("num", 0);
                                            String[] split = format.split(":");
                                            String hours = split[0];
                                            String mins = split[1];
                                            String secs = split[2];
                                            // Parses the just-formatted time back to seconds,
                                            // which gives the same count the task just displayed.
                                            // The test below is equality, so a count that resumes
                                            // beyond courseLength * 60 never reaches the submit
                                            // path.
                                            int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                                            Log.e("退出拍照后计时", format + "/" + num);
                                            // The task is cancelled before the quiz checks. A
                                            // failed check returns without rescheduling, so the
                                            // count stays stopped at the course length.
                                            if (i == courseLength * 60) {
                                                timerTask.cancel();//控制timeTask停止
                                                // With an empty setYm the course end only shows a
                                                // notice, and nothing is submitted.
                                                if (setYm.equals("")) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    builder.setMessage("仅查看,不能自动提交");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    builder.create().show();
                                                } else {
                                                    // The quiz rows only gate submission. Both branches
                                                    // then build and send the same record, so an empty
                                                    // list submits straight away. A quiz not loaded yet
                                                    // stops the submission with a hint.
                                                    if (!quizLoaded()) return;
                                                    if (rowsList.size() != 0) {
                                                        // Rows are checked in order. For each row, isSelect
                                                        // (answered) is tested before isLOOP. The first
                                                        // failing row shows its dialog, numbered from 1 as t
                                                        // + 1, and ends this tick.
                                                        for (int t = 0; t < rowsList.size(); t++) {
                                                            boolean select = rowsList.get(t).isSelect();
                                                            if (!select) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                // This returns only from the UI Runnable. The task
                                                                // is already cancelled, so no later tick retries the
                                                                // submission.
                                                                return;
                                                            } else {
                                                                boolean loop = rowsList.get(t).isLOOP();
                                                                if (!loop) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                    builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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
                                                        }
                                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        // "firsttime" is stored as "HH:MM:SS", and
                                                        // characters 3 to 8 keep only "MM:SS". For example,
                                                        // "00:05:30" becomes "05:30". The hour is dropped,
                                                        // and the stored value must be at least eight
                                                        // characters long. The local String here shadows the
                                                        // int field of the same name.
                                                        String substring = firsttime.substring(3, 8);
                                                        // The photo list has one entry per checkpoint, in
                                                        // checkpoint order. Each entry pairs the stored
                                                        // image URL with its "MM:SS" snap time.
                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        strphotoList.add(bean);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        // courseLength is passed in minutes, as read from
                                                        // preferences.
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                    } else {

                                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String substring = firsttime.substring(3, 8);
                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        strphotoList.add(bean);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        // Same record as the non-empty quiz branch above,
                                                        // with no quiz rows to check first.
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);


                                                    }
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
                // Case 2 has no photo checkpoints. The fresh and resumed branches both only wait
                // for courseLength * 60 seconds and then check and submit.
                case 2:
                    String format2 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).getString("format", "");//获取 format
                    if (format2.equals("")) {//SP中的 format 为空
                        timerTask = new TimerTask() {
                            // This count starts at 1, so the first tick shows "00:00:01". With
                            // courseLength 1, "00:01:00" is reached on the 60th tick rather than
                            // the 61st.
                            int cnt = 1;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长
                                        Log.e("format", format);

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.commit();
                                        int courseLength = sp.getInt("courseLength", 0);
                                        // The target is courseLength minutes in seconds. For
                                        // example, 45 gives 2700, which is "00:45:00".
                                        int i = courseLength * 60;
                                        String time = getStringTime(i);

                                        // The target is rebuilt from preferences on every tick, so
                                        // a "courseLength" changed during the count takes effect
                                        // on the next tick.
                                        if (format.equals(time)) {
                                            // The task is cancelled before the quiz checks, so a
                                            // failed check leaves the count stopped at the course
                                            // length.
                                            timerTask.cancel();//控制timeTask停止
                                            if (setYm.equals("")) {
                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                builder.setMessage("仅查看,不能自动提交");
                                                builder.setTitle("提示:");
                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                builder.create().show();
                                            } else {
                                                // Both branches submit the same single-photo record.
                                                // A non-empty rowsList must pass every isSelect and
                                                // isLOOP check first.
                                                if (!quizLoaded()) return;
                                                if (rowsList.size() != 0) {
                                                    for (int t = 0; t < rowsList.size(); t++) {
                                                        boolean select = rowsList.get(t).isSelect();
                                                        if (!select) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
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
                                                            boolean loop = rowsList.get(t).isLOOP();
                                                            if (!loop) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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
                                                    }
                                                    //用户账号
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                    int tcsn = sp1.getInt("tcsn", 0);
                                                    int learnsn = sp1.getInt("learnsn", 0);
                                                    String orgId = sp1.getString("orgId", "");
                                                    // Unlike the other cases, the snap time here is the
                                                    // whole stored "firsttime" string, with no substring
                                                    // cut. Case 2 itself never writes that key.
                                                    String firsttime = sp1.getString("firsttime", "");
                                                    String imgurl = sp1.getString("imgurl", "");
                                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                    UserTcPhoto bean = new UserTcPhoto();
                                                    bean.setUrl(imgurl);
                                                    bean.setSnapTime(firsttime);
                                                    strphotoList.add(bean);
                                                    Gson strGson = new Gson();
                                                    String s = strGson.toJson(strphotoList);
                                                    Log.e("strphotoList", s);
                                                    // courseLength is passed in minutes.
                                                    initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                } else {
                                                    //用户账号
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                    int tcsn = sp1.getInt("tcsn", 0);
                                                    int learnsn = sp1.getInt("learnsn", 0);
                                                    String orgId = sp1.getString("orgId", "");
                                                    String firsttime = sp1.getString("firsttime", "");
                                                    String imgurl = sp1.getString("imgurl", "");
                                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                    UserTcPhoto bean = new UserTcPhoto();
                                                    bean.setUrl(imgurl);
                                                    bean.setSnapTime(firsttime);
                                                    strphotoList.add(bean);
                                                    Gson strGson = new Gson();
                                                    String s = strGson.toJson(strphotoList);
                                                    Log.e("strphotoList", s);
                                                    initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume parsing as in case 0: "00:12:34" gives 754 seconds, and the last
                        // saved second is shown again on the first tick.
                        String[] split = format2.split(":");
                        String hours = split[0];
                        String mins = split[1];
                        String secs = split[2];
                        int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(formattimecnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长
                                        Log.e("format", format);

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.commit();

                                        // Read each tick, so an updated "courseLength" applies on
                                        // the next tick.
                                        int courseLength = sp.getInt("courseLength", 0);
                                        int i = courseLength * 60;
                                        String time = getStringTime(i);

                                        // Exact string equality. A resumed count already past the
                                        // target never matches, so the task keeps running.
                                        if (format.equals(time)) {
                                            timerTask.cancel();//控制timeTask停止
                                            if (setYm.equals("")) {
                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                builder.setMessage("仅查看,不能自动提交");
                                                builder.setTitle("提示:");
                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                builder.create().show();
                                            } else {
                                                // Same quiz gate as the fresh branch: unanswered
                                                // rows are reported before wrongly answered ones,
                                                // and the first failing row ends the tick.
                                                if (!quizLoaded()) return;
                                                if (rowsList.size() != 0) {
                                                    for (int t = 0; t < rowsList.size(); t++) {
                                                        boolean select = rowsList.get(t).isSelect();
                                                        if (!select) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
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
                                                            boolean loop = rowsList.get(t).isLOOP();
                                                            if (!loop) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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
                                                    }
                                                    //用户账号
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                    int tcsn = sp1.getInt("tcsn", 0);
                                                    int learnsn = sp1.getInt("learnsn", 0);
                                                    String orgId = sp1.getString("orgId", "");
                                                    String firsttime = sp1.getString("firsttime", "");
                                                    String imgurl = sp1.getString("imgurl", "");
                                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                    UserTcPhoto bean = new UserTcPhoto();
                                                    bean.setUrl(imgurl);
                                                    // Full stored string as the snap time, as in the
                                                    // fresh branch of case 2.
                                                    bean.setSnapTime(firsttime);
                                                    strphotoList.add(bean);
                                                    Gson strGson = new Gson();
                                                    String s = strGson.toJson(strphotoList);
                                                    Log.e("strphotoList", s);
                                                    initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                } else {
                                                    //用户账号
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                    int tcsn = sp1.getInt("tcsn", 0);
                                                    int learnsn = sp1.getInt("learnsn", 0);
                                                    String orgId = sp1.getString("orgId", "");
                                                    String firsttime = sp1.getString("firsttime", "");
                                                    String imgurl = sp1.getString("imgurl", "");
                                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                    UserTcPhoto bean = new UserTcPhoto();
                                                    bean.setUrl(imgurl);
                                                    bean.setSnapTime(firsttime);
                                                    strphotoList.add(bean);
                                                    Gson strGson = new Gson();
                                                    String s = strGson.toJson(strphotoList);
                                                    Log.e("strphotoList", s);
                                                    initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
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

                // Case 3 watches two checkpoints, the firsttime field and the stored
                // "numFifthpart". The fresh branch stops only at firsttime. The resumed branch
                // stops at either checkpoint while its photo slot is empty, and otherwise waits
                // for the course end.
                case 3:
                    String format3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).getString("format", "");//获取 format
                    if (format3.equals("")) {//SP中的 format 为空
                        timerTask = new TimerTask() {
                            // Counts from 0, like case 0.
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        Log.e("format", format);
                                        Log.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.putString("firsttime", firsttimestr);
                                        edit.commit();

                                        // Equivalent to cnt == firsttime, because both sides go
                                        // through getStringTime.
                                        if (format.equals(firsttimestr)) {
                                            if (setYm.equals("")) {
                                            } else {
                                                timerTask.cancel();//控制timeTask停止
                                                initDialog();
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume parsing as in case 0. For example, "00:03:20" gives 3 * 60 + 20 =
                        // 200.
                        String[] split = format3.split(":");
                        String hours = split[0];
                        String mins = split[1];
                        String secs = split[2];
                        int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The value before the increment is kept as an int so the
                                        // checkpoint tests below compare numbers, not strings.
                                        int cnt = formattimecnt++;
                                        String format = getStringTime(cnt);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        // A missing "numFifthpart" reads as 0, which matches only
                                        // a resumed count of zero.
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        String str1 = getStringTime(numFifthpart);//把整型转字符串


                                        Log.e("format", format);
                                        Log.e("firsttime1", firsttimestr);
                                        Log.e("numFifthpartstr", str1);

                                        // Both checkpoint times are stored in string form every
                                        // tick. The submit path can then read their snap times
                                        // from preferences even after a restart.
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);
                                        edit.putString("firsttime", firsttimestr);
                                        edit.putString("numFifthpartstr", str1);
                                        edit.commit();
                                        // Checkpoint tests come first in an if-else chain. A tick
                                        // that equals a checkpoint never reaches the course-end
                                        // test, even when its slot already holds a photo. If a
                                        // checkpoint equals courseLength * 60, that tick will not
                                        // submit.
                                        if (cnt == firsttime) {
                                            // An empty image view means the photo for this slot
                                            // has not been shown yet. If the view already has a
                                            // drawable, the checkpoint passes and the count
                                            // continues.
                                            Drawable drawable = show_camera_iv.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("firsttime", firsttimestr);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog();
                                                }
                                            }

                                        } else if (cnt == numFifthpart) {
                                            // Second slot, show_camera_iv1, which leads to
                                            // initDialog3.
                                            Drawable drawable = show_camera_iv1.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numFifthpartstr", str1);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog3();
                                                }
                                            }
                                        } else {

                                            // Reached on every tick that is not a checkpoint. The
                                            // user id and course length are read each time, before
                                            // the course-end test.
                                            String userId = UserManger.getUserInfo().getData().getUserId();
                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", format + "/");


                                            String[] split = format.split(":");
                                            String hours = split[0];
                                            String mins = split[1];
                                            String secs = split[2];
                                            int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                                            // Seconds compared with minutes * 60, using exact
                                            // equality as in case 0.
                                            if (i == courseLength * 60) {
                                                timerTask.cancel();//控制timeTask停止
                                                if (setYm.equals("")) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    builder.setMessage("仅查看,不能自动提交");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    builder.create().show();
                                                } else {
                                                    // Quiz gate: the first unanswered or wrongly
                                                    // answered row shows its dialog and ends this tick
                                                    // without submitting.
                                                    if (!quizLoaded()) return;
                                                    if (rowsList.size() != 0) {
                                                        for (int t = 0; t < rowsList.size(); t++) {
                                                            boolean select = rowsList.get(t).isSelect();
                                                            if (!select) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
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
                                                                boolean loop = rowsList.get(t).isLOOP();
                                                                if (!loop) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                    builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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
                                                        }

                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        // Both stored times must be "HH:MM:SS" strings of at
                                                        // least eight characters, and each is cut to
                                                        // "MM:SS". For example, "00:07:15" becomes "07:15".
                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numFifthpartstr.substring(3, 8);

                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        // The list order matches the checkpoint order: the
                                                        // firsttime photo first, then the "numFifthpart"
                                                        // photo.
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);

                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                    } else {
                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numFifthpartstr.substring(3, 8);
                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);

                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);

                                                    }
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
                // Case 4 watches three checkpoints: firsttime, "numsecondpart" and "numFifthpart".
                // They map to show_camera_iv, iv1 and iv2, and to initDialog, initDialog3 and
                // initDialog4.
                case 4:
                    String format4 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).getString("format", "");//获取 format
                    if (format4.equals("")) {//SP中的 format 为空
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        Log.e("format", format);
                                        Log.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.putString("firsttime", firsttimestr);
                                        edit.commit();

                                        // The fresh branch stops only at the first checkpoint.
                                        // Later checkpoints are handled once the count resumes
                                        // through the other branch.
                                        if (format.equals(firsttimestr)) {
                                            if (setYm.equals("")) {
                                            } else {
                                                timerTask.cancel();//控制timeTask停止
                                                initDialog();
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume parsing as in case 0. For example, "01:00:00" gives 3600.
                        String[] split = format4.split(":");
                        String hours = split[0];
                        String mins = split[1];
                        String secs = split[2];
                        int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String format = getStringTime(cnt);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        // Missing checkpoint keys read as 0. The if-else chain
                                        // tests firsttime first, so if two checkpoints hold the
                                        // same second, only the earlier slot is checked.
                                        int numsecondpart = sp.getInt("numsecondpart", 0);
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        String str1 = getStringTime(numsecondpart);//把整型转字符串
                                        String str2 = getStringTime(numFifthpart);//把整型转字符串

                                        Log.e("format", format);
                                        Log.e("firsttime1", firsttimestr);
                                        Log.e("numsecondpartstr", str1);
                                        Log.e("numFifthpartstr", str2);

                                        // All three checkpoint strings are stored each tick. At
                                        // submit they are read back and cut to "MM:SS".
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);
                                        edit.putString("firsttime", firsttimestr);
                                        edit.putString("numsecondpartstr", str1);
                                        edit.putString("numFifthpartstr", str2);
                                        edit.commit();

                                        // Checkpoint tests run before the course-end test, and a
                                        // matching tick never reaches submission.
                                        if (cnt == firsttime) {
                                            Drawable drawable = show_camera_iv.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("firsttime", firsttimestr);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog();
                                                }
                                            }

                                        } else if (cnt == numsecondpart) {
                                            // The second slot uses show_camera_iv1 and
                                            // initDialog3.
                                            Drawable drawable = show_camera_iv1.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numsecondpartstr", str1);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog3();
                                                }
                                            }
                                        } else if (cnt == numFifthpart) {
                                            // The third slot uses show_camera_iv2 and initDialog4.
                                            Drawable drawable = show_camera_iv2.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numFifthpartstr", str2);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog4();
                                                }
                                            }
                                        } else {

                                            String userId = UserManger.getUserInfo().getData().getUserId();
                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", format + "/");


                                            String[] split = format.split(":");
                                            String hours = split[0];
                                            String mins = split[1];
                                            String secs = split[2];
                                            int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                                            // Exact equality with courseLength minutes in seconds.
                                            if (i == courseLength * 60) {
                                                timerTask.cancel();//控制timeTask停止
                                                if (setYm.equals("")) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    builder.setMessage("仅查看,不能自动提交");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    builder.create().show();
                                                } else {
                                                    // The same quiz gate as case 0 runs before the
                                                    // three-photo record is built.
                                                    if (!quizLoaded()) return;
                                                    if (rowsList.size() != 0) {
                                                        for (int t = 0; t < rowsList.size(); t++) {
                                                            boolean select = rowsList.get(t).isSelect();
                                                            if (!select) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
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
                                                                boolean loop = rowsList.get(t).isLOOP();
                                                                if (!loop) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                    builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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
                                                        }

                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numsecondpartstr = sp1.getString("numsecondpartstr", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String imgurl2 = sp1.getString("imgurl2", "");
                                                        // Each stored time is cut to "MM:SS". All three keys
                                                        // must hold strings of at least eight characters.
                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numsecondpartstr.substring(3, 8);
                                                        String substring2 = numFifthpartstr.substring(3, 8);

                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(imgurl2);
                                                        bean2.setSnapTime(substring2);

                                                        // Photos are added in checkpoint order: firsttime,
                                                        // numsecondpart, numFifthpart.
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);
                                                        strphotoList.add(bean2);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                    } else {
                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numsecondpartstr = sp1.getString("numsecondpartstr", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String imgurl2 = sp1.getString("imgurl2", "");
                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numsecondpartstr.substring(3, 8);
                                                        String substring2 = numFifthpartstr.substring(3, 8);

                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(imgurl2);
                                                        bean2.setSnapTime(substring2);

                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);
                                                        strphotoList.add(bean2);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                    }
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

                // Case 5 watches four checkpoints: firsttime, "numsecondpart", "numthirdpart" and
                // "numFifthpart". They map to show_camera_iv to iv3, and to initDialog,
                // initDialog3, initDialog4 and initDialog5.
                case 5:
                    String format5 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).getString("format", "");//获取 format
                    if (format5.equals("")) {//SP中的 format 为空
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        Log.e("format", format);
                                        Log.e("firsttime", firsttimestr);


                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.putString("firsttime", firsttimestr);
                                        edit.commit();
                                        // The fresh branch stops only at firsttime, as in the
                                        // other cases.
                                        if (format.equals(firsttimestr)) {
                                            if (setYm.equals("")) {
                                            } else {
                                                timerTask.cancel();//控制timeTask停止
                                                initDialog();
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume parsing as in case 0. For example, "00:10:00" gives 600.
                        String[] split = format5.split(":");
                        String hours = split[0];
                        String mins = split[1];
                        String secs = split[2];
                        int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                        formattimecnt = i;

                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String format = getStringTime(cnt);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        // Checkpoint seconds are read from preferences every tick.
                                        // Missing keys read as 0.
                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        int numsecondpart = sp.getInt("numsecondpart", 0);
                                        int numthirdpart = sp.getInt("numthirdpart", 0);
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        String str0 = getStringTime(firsttime);//把整型转字符串
                                        String str1 = getStringTime(numsecondpart);//把整型转字符串
                                        String str2 = getStringTime(numthirdpart);//把整型转字符串
                                        String str3 = getStringTime(numFifthpart);//把整型转字符串

                                        Log.e("format", format);
                                        Log.e("firsttime1", str0);
                                        Log.e("numsecondpartstr", str1);
                                        Log.e("numthirdpartstr", str2);
                                        Log.e("numFifthpartstr", str3);

                                        // All four checkpoint times are stored as strings each
                                        // tick for the submit path.
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);
                                        edit.putString("firsttime", str0);
                                        edit.putString("numsecondpartstr", str1);
                                        edit.putString("numthirdpartstr", str2);
                                        edit.putString("numFifthpartstr", str3);

                                        edit.commit();

                                        // The chain order decides which slot is checked when
                                        // checkpoints coincide. Only the first matching test runs.
                                        if (cnt == firsttime) {
                                            Drawable drawable = show_camera_iv.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("firsttime", str0);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog();
                                                }
                                            }

                                        } else if (cnt == numsecondpart) {
                                            Drawable drawable = show_camera_iv1.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {
                                                } else {
                                                    edit.putString("numsecondpartstr", str1);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog3();
                                                }
                                            }
                                        } else if (cnt == numthirdpart) {
                                            // The third slot uses show_camera_iv2 and initDialog4.
                                            Drawable drawable = show_camera_iv2.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numthirdpartstr", str2);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog4();
                                                }
                                            }
                                        } else if (cnt == numFifthpart) {
                                            // The fourth slot uses show_camera_iv3 and
                                            // initDialog5.
                                            Drawable drawable = show_camera_iv3.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numFifthpartstr", str3);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog5();
                                                }

                                            }
                                        } else {
                                            //用户账号
                                            String userId = UserManger.getUserInfo().getData().getUserId();
                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", format + "/");


                                            String[] split = format.split(":");
                                            String hours = split[0];
                                            String mins = split[1];
                                            String secs = split[2];
                                            int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                                            // Exact equality with courseLength * 60, so a resumed
                                            // count beyond it never submits.
                                            if (i == courseLength * 60) {
                                                timerTask.cancel();//控制timeTask停止
                                                if (setYm.equals("")) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    builder.setMessage("仅查看,不能自动提交");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    builder.create().show();
                                                } else {
                                                    // Quiz gate as in case 0. The four-photo record is
                                                    // built only after every row passes.
                                                    if (!quizLoaded()) return;
                                                    if (rowsList.size() != 0) {
                                                        for (int t = 0; t < rowsList.size(); t++) {
                                                            boolean select = rowsList.get(t).isSelect();
                                                            if (!select) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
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
                                                                boolean loop = rowsList.get(t).isLOOP();
                                                                if (!loop) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                    builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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
                                                        }

                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numsecondpartstr = sp1.getString("numsecondpartstr", "");
                                                        String numthirdpartstr = sp1.getString("numthirdpartstr", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String imgurl2 = sp1.getString("imgurl2", "");
                                                        String imgurl3 = sp1.getString("imgurl3", "");

                                                        // Each of the four stored times is cut to "MM:SS".
                                                        // Each must be at least eight characters long.
                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numsecondpartstr.substring(3, 8);
                                                        String substring2 = numthirdpartstr.substring(3, 8);
                                                        String substring3 = numFifthpartstr.substring(3, 8);

                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(imgurl2);
                                                        bean2.setSnapTime(substring2);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(imgurl3);
                                                        bean3.setSnapTime(substring3);
                                                        // The photo order follows the checkpoint order.
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);
                                                        strphotoList.add(bean2);
                                                        strphotoList.add(bean3);

                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                    } else {
                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numsecondpartstr = sp1.getString("numsecondpartstr", "");
                                                        String numthirdpartstr = sp1.getString("numthirdpartstr", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String imgurl2 = sp1.getString("imgurl2", "");
                                                        String imgurl3 = sp1.getString("imgurl3", "");

                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numsecondpartstr.substring(3, 8);
                                                        String substring2 = numthirdpartstr.substring(3, 8);
                                                        String substring3 = numFifthpartstr.substring(3, 8);

                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(imgurl2);
                                                        bean2.setSnapTime(substring2);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(imgurl3);
                                                        bean3.setSnapTime(substring3);
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);
                                                        strphotoList.add(bean2);
                                                        strphotoList.add(bean3);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                    }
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


                // Case 6 watches five checkpoints: firsttime, "numsecondpart", "numthirdpart",
                // "numfourpart" and "numFifthpart". They map to show_camera_iv to iv4, and to
                // initDialog and initDialog3 to initDialog6.
                case 6:
                    String format6 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).getString("format", "");//获取 format
                    if (format6.equals("")) {//SP中的 format 为空
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        Log.e("format", format);
                                        Log.e("firsttime", firsttimestr);


                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.putString("firsttime", firsttimestr);
                                        edit.commit();

                                        // The fresh branch stops only at firsttime.
                                        if (format.equals(firsttimestr)) {
                                            if (setYm.equals("")) {
                                            } else {
                                                timerTask.cancel();//控制timeTask停止
                                                initDialog();
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume parsing as in case 0. For example, "00:20:30" gives 20 * 60 + 30
                        // = 1230.
                        String[] split = format6.split(":");
                        String hours = split[0];
                        String mins = split[1];
                        String secs = split[2];
                        int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String format = getStringTime(cnt);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);

                                        // Missing checkpoint keys read as 0. When values coincide,
                                        // the earlier test in the chain wins.
                                        int numsecondpart = sp.getInt("numsecondpart", 0);
                                        int numthirdpart = sp.getInt("numthirdpart", 0);
                                        int numfourpart = sp.getInt("numfourpart", 0);
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        String str0 = getStringTime(firsttime);//把整型转字符串
                                        String str1 = getStringTime(numsecondpart);//把整型转字符串
                                        String str2 = getStringTime(numthirdpart);//把整型转字符串
                                        String str3 = getStringTime(numfourpart);//把整型转字符串
                                        String str4 = getStringTime(numFifthpart);//把整型转字符串

                                        Log.e("format", format);
                                        Log.e("firsttime1", str0);
                                        Log.e("numsecondpartstr", str1);
                                        Log.e("numthirdpartstr", str2);
                                        Log.e("numfourpartstr", str3);
                                        Log.e("numFifthpartstr", str4);

                                        // All five checkpoint times are stored as strings each
                                        // tick.
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);
                                        edit.putString("firsttime", str0);
                                        edit.putString("numsecondpartstr", str1);
                                        edit.putString("numthirdpartstr", str2);
                                        edit.putString("numfourpartstr", str3);
                                        edit.putString("numFifthpartstr", str4);
                                        edit.commit();

                                        // Checkpoints are tested before the course end, and a
                                        // matching tick never submits.
                                        if (cnt == firsttime) {
                                            Drawable drawable = show_camera_iv.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("firsttime", str0);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog();
                                                }
                                            }

                                        } else if (cnt == numsecondpart) {
                                            Drawable drawable = show_camera_iv1.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {
                                                } else {
                                                    edit.putString("numsecondpartstr", str1);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog3();
                                                }
                                            }
                                        } else if (cnt == numthirdpart) {
                                            Drawable drawable = show_camera_iv2.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numthirdpartstr", str2);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog4();
                                                }
                                            }
                                        } else if (cnt == numfourpart) {
                                            // The fourth slot uses show_camera_iv3 and
                                            // initDialog5.
                                            Drawable drawable = show_camera_iv3.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numfourpartstr", str3);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog5();
                                                }

                                            }
                                        } else if (cnt == numFifthpart) {
                                            // The fifth slot uses show_camera_iv4 and initDialog6.
                                            Drawable drawable = show_camera_iv4.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numFifthpartstr", str4);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog6();
                                                }

                                            }
                                        } else {
                                            String userId = UserManger.getUserInfo().getData().getUserId();
                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", format + "/");


                                            String[] split = format.split(":");
                                            String hours = split[0];
                                            String mins = split[1];
                                            String secs = split[2];
                                            int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                                            // Exact equality with courseLength * 60.
                                            if (i == courseLength * 60) {
                                                timerTask.cancel();//控制timeTask停止
                                                if (setYm.equals("")) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    builder.setMessage("仅查看,不能自动提交");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    builder.create().show();
                                                } else {
                                                    // Quiz gate as in case 0. The five-photo record is
                                                    // built only after every row passes.
                                                    if (!quizLoaded()) return;
                                                    if (rowsList.size() != 0) {
                                                        for (int t = 0; t < rowsList.size(); t++) {
                                                            boolean select = rowsList.get(t).isSelect();
                                                            if (!select) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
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
                                                                boolean loop = rowsList.get(t).isLOOP();
                                                                if (!loop) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                    builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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
                                                        }

                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numsecondpartstr = sp1.getString("numsecondpartstr", "");
                                                        String numthirdpartstr = sp1.getString("numthirdpartstr", "");
                                                        String numfourpartstr = sp1.getString("numfourpartstr", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");

                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String imgurl2 = sp1.getString("imgurl2", "");
                                                        String imgurl3 = sp1.getString("imgurl3", "");
                                                        String imgurl4 = sp1.getString("imgurl4", "");

                                                        // Each stored time is cut to "MM:SS". For example,
                                                        // "00:18:45" becomes "18:45".
                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numsecondpartstr.substring(3, 8);
                                                        String substring2 = numthirdpartstr.substring(3, 8);
                                                        String substring3 = numfourpartstr.substring(3, 8);
                                                        String substring4 = numFifthpartstr.substring(3, 8);


                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(imgurl2);
                                                        bean2.setSnapTime(substring2);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(imgurl3);
                                                        bean3.setSnapTime(substring3);
                                                        UserTcPhoto bean4 = new UserTcPhoto();
                                                        bean4.setUrl(imgurl4);
                                                        bean4.setSnapTime(substring4);
                                                        // The photo order follows the checkpoint order.
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);
                                                        strphotoList.add(bean2);
                                                        strphotoList.add(bean3);
                                                        strphotoList.add(bean4);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                    } else {
                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numsecondpartstr = sp1.getString("numsecondpartstr", "");
                                                        String numthirdpartstr = sp1.getString("numthirdpartstr", "");
                                                        String numfourpartstr = sp1.getString("numfourpartstr", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");

                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String imgurl2 = sp1.getString("imgurl2", "");
                                                        String imgurl3 = sp1.getString("imgurl3", "");
                                                        String imgurl4 = sp1.getString("imgurl4", "");

                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numsecondpartstr.substring(3, 8);
                                                        String substring2 = numthirdpartstr.substring(3, 8);
                                                        String substring3 = numfourpartstr.substring(3, 8);
                                                        String substring4 = numFifthpartstr.substring(3, 8);


                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(imgurl2);
                                                        bean2.setSnapTime(substring2);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(imgurl3);
                                                        bean3.setSnapTime(substring3);
                                                        UserTcPhoto bean4 = new UserTcPhoto();
                                                        bean4.setUrl(imgurl4);
                                                        bean4.setSnapTime(substring4);
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);
                                                        strphotoList.add(bean2);
                                                        strphotoList.add(bean3);
                                                        strphotoList.add(bean4);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                    }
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
    private boolean isloob = true;
    private boolean ishave = false;


    /**
     * Wraps the "value" string from the message in html and body tags and shows it in the WebView.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Message.getData() creates an empty Bundle when none was set. A missing "value"
            // becomes null, and StringBuilder appends it as the text "null".
            Bundle data = msg.getData();
            String value = data.getString("value");
            StringBuilder builder = new StringBuilder();
            builder.append("<html>").append("<body>").append(value).append("</body>").append("</html>");
            String newContent = getNewContent(builder.toString());
            // The null base URL leaves relative links in the content with no base to resolve
            // against. The content is declared as UTF-8 HTML.
            web.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
        }
    };

    /**
     * Dispatches the five bound views. img_Courseback and tv_course12 save or exit, tv_course10
     * submits completion, img_course1 toggles the photo strip, and img_playorpause toggles
     * playback.
     */
    @Override
    @OnClick({R.id.img_Courseback, R.id.tv_course10, R.id.img_course1, R.id.tv_course12, R.id.img_playorpause})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_Courseback: {
                // An empty setYm puts the screen in view-only mode, where leaving never saves
                // progress. setYm must not be null because equals is called on it.
                if (setYm.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("仅查看,不能保存记录");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Exiting clears the whole "CourseDetailsActivity" preferences file,
                            // including format, the photo URLs and their times. The next session
                            // starts without them. commit writes synchronously, so the clear is
                            // done before finish runs.
                            SharedPreferences sp111 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp111.edit();
                            editor.clear(); //清除
                            editor.commit();
                            // timerTask and timer1 must be non-null here because cancel is called
                            // on them unchecked. They are set to null afterwards, so a second run
                            // of this handler would throw NullPointerException.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });
                    builder.setNegativeButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    // Every branch reads the same preferences file, so the keys read here must
                    // already hold the current session's values.
                    SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    String format1 = sp.getString("format", "");
                    int courseLength = sp.getInt("courseLength", 0);
                    // format must hold at least three colon-separated numeric fields. With the
                    // empty default, split gives one element and split[1] throws
                    // ArrayIndexOutOfBoundsException. A non-numeric field makes Integer.valueOf
                    // throw NumberFormatException.
                    String[] split = format1.split(":");
                    String s11 = split[0];
                    String s2 = split[1];
                    String s3 = split[2];
                    // Converts the stored hours:minutes:seconds text to seconds. For example,
                    // "01:02:03" gives 1*3600 + 2*60 + 3 = 3723.
                    int alllearnTime = (Integer.valueOf(s11)) * 3600 + (Integer.valueOf(s2)) * 60 + (Integer.valueOf(s3)) * 1;
                    // Under 60 seconds nothing is saved. The dialog offers only to exit, which
                    // clears the session store, or to keep studying.
                    if (alllearnTime < 60) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView message = (TextView) view1.findViewById(R.id.message);
                        message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        final TextView positiveButton = (TextView) view1.findViewById(R.id.positiveButton);
                        TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);
                        positiveButton.setText("确认退出");
                        negativeButton.setText("继续学习");
                        // The custom layout is set on the window after show(), so it replaces the
                        // content the dialog installs when first shown. The transparent background
                        // lets the layout draw its own frame.
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(view1);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The dialog cannot be cancelled, so the user must press one of the two
                        // buttons to close it.
                        dialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SharedPreferences sp111 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp111.edit();
                                editor.clear(); //清除
                                editor.commit();
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                                finish();
                            }
                        });
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    } else if (((alllearnTime < (courseLength * 60)))) {
                        // The user info chain is dereferenced step by step, so user data must
                        // already be loaded when this runs.
                        String UserId = UserManger.getUserInfo().getData().getUserId();
                        // tcsn and learnsn default to 0, and orgId defaults to "", when the keys
                        // are absent. The defaults are sent as they are.
                        int tcsn = sp.getInt("tcsn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String orgId = sp.getString("orgId", "");
                        int s4 = alllearnTime % 60;
                        // UseIdd is the whole-minute count as text and is only written to the log.
                        String UseIdd = (alllearnTime / 60) + "";
                        // photoMark fixes how many snapshot entries are built: 0 and 1 build one,
                        // and 2 to 5 build that many. Any other value matches no branch, so
                        // nothing is saved. Slots pair imgurl with firsttime, imgurl1 with
                        // numsecondpartstr, imgurl2 with numthirdpartstr and imgurl3 with
                        // numfourpartstr. The last slot always takes its time from
                        // numFifthpartstr.
                        if (photoMark == 1) {
                            Log.e("readLength", "" + UseIdd);
                            String firsttime = sp.getString("firsttime", "");
                            String imgurl = sp.getString("imgurl", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                            // substring(3, 8) keeps the five characters at indexes 3 to 7. For
                            // text laid out like "00:12:34" that is "12:34". firsttime must be at
                            // least 8 characters long or StringIndexOutOfBoundsException is
                            // thrown. The first slot is always trimmed, even when imgurl is empty.
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            Gson gson1 = new Gson();
                            // The JSON text is only logged. initsavedata receives the list object
                            // itself.
                            String strphotoLists = gson1.toJson(strphotoList);
                            Log.e("strphotoList", strphotoLists);
                            // The saved duration is in whole minutes because alllearnTime / 60
                            // truncates. For example, 3723 seconds is saved as 62 and the last 3
                            // seconds are dropped.
                            initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                        } else if (photoMark == 0) {
                            Log.e("readLength", "" + UseIdd);
                            String firsttime = sp.getString("firsttime", "");
                            String imgurl = sp.getString("imgurl", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            // photoMark 0 sends firsttime as stored, without the substring(3, 8)
                            // trim used in the other modes. So an empty or short value goes
                            // through here without throwing.
                            userTcPhoto.setSnapTime(firsttime);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            Gson gson1 = new Gson();
                            String strphotoLists = gson1.toJson(strphotoList);
                            Log.e("strphotoList", strphotoLists);
                            initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                        } else if (photoMark == 2) {
                            Log.e("readLength", "" + UseIdd);
                            String imgurl = sp.getString("imgurl", "");
                            String firsttime = sp.getString("firsttime", "");
                            String imgurl1 = sp.getString("imgurl1", "");
                            String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            // In the partial-save path a slot whose URL is still empty still adds
                            // an entry. It carries the empty URL and the stored time untrimmed,
                            // and substring runs only when the URL is present. The list length
                            // therefore always equals the slot count for photoMark, however many
                            // photos exist.
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numFifthpartstr1);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                String substring1 = numFifthpartstr1.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            Gson gson1 = new Gson();
                            String strphotoLists = gson1.toJson(strphotoList);
                            Log.e("strphotoList", strphotoLists);
                            initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                        } else if (photoMark == 3) {
                            Log.e("readLength", "" + UseIdd);
                            String imgurl = sp.getString("imgurl", "");
                            String firsttime = sp.getString("firsttime", "");
                            String imgurl1 = sp.getString("imgurl1", "");
                            String numsecondpartstr = sp.getString("numsecondpartstr", "");
                            String imgurl2 = sp.getString("imgurl2", "");
                            String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhoto3.setSnapTime(numFifthpartstr1);
                                userTcPhoto3.setUrl(imgurl2);
                            } else {
                                String substring2 = numFifthpartstr1.substring(3, 8);
                                userTcPhoto3.setSnapTime(substring2);
                                userTcPhoto3.setUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto3);
                            Gson gson1 = new Gson();
                            String strphotoLists = gson1.toJson(strphotoList);
                            Log.e("strphotoList", strphotoLists);
                            initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                        } else if (photoMark == 4) {
                            Log.e("readLength", "" + UseIdd);
                            String imgurl = sp.getString("imgurl", "");
                            String firsttime = sp.getString("firsttime", "");
                            String imgurl1 = sp.getString("imgurl1", "");
                            String numsecondpartstr = sp.getString("numsecondpartstr", "");
                            String imgurl2 = sp.getString("imgurl2", "");
                            String numthirdpartstr = sp.getString("numthirdpartstr", "");
                            String imgurl3 = sp.getString("imgurl3", "");
                            String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            } else {
                                String substring3 = numthirdpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring3);
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                userTcPhoto3.setSnapTime(numFifthpartstr1);
                                userTcPhoto3.setUrl(imgurl3);
                            } else {
                                String substring2 = numFifthpartstr1.substring(3, 8);
                                userTcPhoto3.setSnapTime(substring2);
                                userTcPhoto3.setUrl(imgurl3);
                            }
                            strphotoList.add(userTcPhoto3);
                            Gson gson1 = new Gson();
                            String strphotoLists = gson1.toJson(strphotoList);
                            Log.e("strphotoList", strphotoLists);
                            initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                        } else if (photoMark == 5) {
                            Log.e("readLength", "" + UseIdd);
                            String imgurl = sp.getString("imgurl", "");
                            String firsttime = sp.getString("firsttime", "");
                            String imgurl1 = sp.getString("imgurl1", "");
                            String numsecondpartstr = sp.getString("numsecondpartstr", "");
                            String imgurl2 = sp.getString("imgurl2", "");
                            String numthirdpartstr = sp.getString("numthirdpartstr", "");
                            String imgurl3 = sp.getString("imgurl3", "");
                            String numfourpartstr = sp.getString("numfourpartstr", "");
                            String imgurl4 = sp.getString("imgurl4", "");
                            String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            } else {
                                String substring3 = numthirdpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring3);
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                userTcPhoto3.setSnapTime(numfourpartstr);
                                userTcPhoto3.setUrl(imgurl3);
                            } else {
                                String substring4 = numfourpartstr.substring(3, 8);
                                userTcPhoto3.setSnapTime(substring4);
                                userTcPhoto3.setUrl(imgurl3);
                            }
                            strphotoList.add(userTcPhoto3);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            if (imgurl4.equals("")) {
                                userTcPhoto4.setSnapTime(numFifthpartstr1);
                                userTcPhoto4.setUrl(imgurl4);
                            } else {
                                String substring5 = numFifthpartstr1.substring(3, 8);
                                userTcPhoto4.setSnapTime(substring5);
                                userTcPhoto4.setUrl(imgurl4);
                            }
                            strphotoList.add(userTcPhoto4);
                            Gson gson1 = new Gson();
                            String strphotoLists = gson1.toJson(strphotoList);
                            Log.e("strphotoList", strphotoLists);
                            initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                        }
                    } else if (alllearnTime == (courseLength * 60)) {
                        boolean loop = true;
                        // An empty rowsList skips the quiz check and goes straight to the else
                        // branch, which submits with no answer check.
                        if (!quizLoaded()) return;
                        if (rowsList.size() != 0) {
                            // The loop stops at the first row that is unanswered or wrong and
                            // reports only that one. loop ends false only if every row passed both
                            // isSelect and isLOOP; a single failing row leaves it true.
                            for (int i = 0; i < rowsList.size(); i++) {
                                if (!rowsList.get(i).isSelect()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    loop = true;
                                    break;
                                } else {
                                    if (rowsList.get(i).isLOOP()) {
                                        loop = false;
                                    } else {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        loop = true;
                                        break;
                                    }
                                }
                            }
                            // every quiz question answered correctly
                            if (!loop) {
                                int tcsn = sp.getInt("tcsn", 0);
                                int learnsn = sp.getInt("learnsn", 0);
                                String orgId = sp.getString("orgId", "");
                                // On the completion path every slot's time is trimmed with
                                // substring(3, 8) without checking its URL. Each time key used by
                                // the current photoMark must therefore hold at least 8 characters
                                // before this runs, or the click throws.
                                if (photoMark == 1) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl = sp.getString("imgurl", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    // The spinner cannot be cancelled by the user, and nothing in
                                    // this method dismisses it. It stays up until closed
                                    // elsewhere.
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    // The completion submit sends courseLength, while the partial
                                    // save sends the elapsed minutes alllearnTime / 60.
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 0) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl = sp.getString("imgurl", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(firsttime);
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 2) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String imgurl1 = sp.getString("imgurl1", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring2);
                                    userTcPhoto1.setUrl(imgurl1);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 3) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl2 = sp.getString("imgurl1", "");
                                    // numFifthpartstr1 here holds the value stored under
                                    // numsecondpartstr, and numFifthpartstr2 holds
                                    // numFifthpartstr. Go by the key strings, not the variable
                                    // names, in these blocks.
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String imgurl3 = sp.getString("imgurl2", "");
                                    String numFifthpartstr2 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 4) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    // From here the local names are shifted by one from the keys:
                                    // imgurl2 reads imgurl1, imgurl3 reads imgurl2, and imgurl4
                                    // reads imgurl3.
                                    String imgurl2 = sp.getString("imgurl1", "");
                                    String imgurl3 = sp.getString("imgurl2", "");
                                    String imgurl4 = sp.getString("imgurl3", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setSnapTime(substring4);
                                    userTcPhoto4.setUrl(imgurl4);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 5) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String imgurl2 = sp.getString("imgurl1", "");
                                    String imgurl3 = sp.getString("imgurl2", "");
                                    String imgurl4 = sp.getString("imgurl3", "");
                                    String imgurl5 = sp.getString("imgurl4", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr3 = sp.getString("numfourpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring3 = numFifthpartstr3.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    userTcPhoto3.setSnapTime(substring3);
                                    userTcPhoto3.setUrl(imgurl4);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setSnapTime(substring4);
                                    userTcPhoto4.setUrl(imgurl5);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto3);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            }
                        } else {
                            // No quiz rows: the same photo slots as the checked path are built and
                            // submitted at once, with the same 8-character rule on every time key.
                            int tcsn = sp.getInt("tcsn", 0);
                            int learnsn = sp.getInt("learnsn", 0);
                            String orgId = sp.getString("orgId", "");
                            if (photoMark == 1) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sp.getString("firsttime", "");
                                String imgurl = sp.getString("imgurl", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 0) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sp.getString("firsttime", "");
                                String imgurl = sp.getString("imgurl", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(firsttime);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 2) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl1 = sp.getString("imgurl1", "");
                                String firsttime = sp.getString("firsttime", "");
                                String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr1.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring2);
                                userTcPhoto1.setUrl(imgurl1);
                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 3) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String firsttime = sp.getString("firsttime", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String numFifthpartstr2 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl2);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setSnapTime(substring2);
                                userTcPhoto2.setUrl(imgurl3);
                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 4) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                String firsttime = sp.getString("firsttime", "");
                                String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl2);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setSnapTime(substring2);
                                userTcPhoto2.setUrl(imgurl3);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setSnapTime(substring4);
                                userTcPhoto4.setUrl(imgurl4);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto4);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 5) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                String imgurl5 = sp.getString("imgurl4", "");
                                String firsttime = sp.getString("firsttime", "");
                                String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                String numFifthpartstr3 = sp.getString("numfourpartstr", "");
                                String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                String substring3 = numFifthpartstr3.substring(3, 8);//拍照时间
                                String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl2);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setSnapTime(substring2);
                                userTcPhoto2.setUrl(imgurl3);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setSnapTime(substring3);
                                userTcPhoto3.setUrl(imgurl4);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setSnapTime(substring4);
                                userTcPhoto4.setUrl(imgurl5);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto3);
                                strphotoList.add(userTcPhoto4);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            }
                        }
                    }
                }
                break;
            }
            // tv_course10 is the explicit submit button. Unlike the back button it does not branch
            // on course length; it uses the separate threshold num.
            case R.id.tv_course10: {
                // A rapid repeat tap returns early, so one double tap cannot start two
                // submissions.
                if (Utils.isFastClicker()) {
                    return;
                }
                if (setYm.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("仅查看,不能提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    // Same three-field parse as the exit paths. An empty or malformed format makes
                    // this click throw before any prompt is shown.
                    SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    String format1 = sp.getString("format", "");
                    int num = sp.getInt("num", 0);
                    int tcsn = sp.getInt("tcsn", 0);
                    int learnsn = sp.getInt("learnsn", 0);
                    String orgId = sp.getString("orgId", "");
                    int courseLength = sp.getInt("courseLength", 0);
                    String firstImgurl = sp.getString("imgurl", "");
                    String[] split1 = format1.split(":");
                    String s1 = split1[0];
                    String s2 = split1[1];
                    String s3 = split1[2];
                    int alllearnTime = (Integer.valueOf(s1)) * 3600 + (Integer.valueOf(s2)) * 60 + (Integer.valueOf(s3)) * 1;
                    // num is compared with alllearnTime, so it is a minimum in seconds. If num is
                    // missing it defaults to 0, and any parsed time passes this check.
                    if (alllearnTime < num) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("学习时间不足，不能提交。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        // Each quiz row is checked in order, and the method returns on the first
                        // problem. The submit code below runs only when every row is both selected
                        // and isLOOP.
                        if (!quizLoaded()) return;
                        if (rowsList.size() != 0) {
                            for (int i = 0; i < rowsList.size(); i++) {
                                if (!rowsList.get(i).isSelect()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;
                                } else if (!rowsList.get(i).isLOOP()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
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
                            if (photoMark == 1) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                // photoMark 1 will not submit until imgurl is present and shows a
                                // wait-for-photo prompt instead. photoMark 0 below submits
                                // whatever imgurl holds, even an empty value.
                                if (firstImgurl.equals("")) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("请等待拍照");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl = sp.getString("imgurl", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 0) {
                                String imgurl = sp.getString("imgurl", "");
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sp.getString("firsttime", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(firsttime);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 2) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                // Photos are checked in slot order, and only the first missing one
                                // is handled. A missing imgurl leads to initDialog, imgurl1 to
                                // initDialog3, imgurl2 to initDialog4, imgurl3 to initDialog5 and
                                // imgurl4 to initDialog6. Before each, timerTask is cancelled but
                                // timer1 is not.
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else {
                                    // Reached only when every URL for this photoMark is non-empty.
                                    // The time keys are still trimmed unchecked and must be at
                                    // least 8 characters long.
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl2);
                                    userTcPhoto1.setSnapTime(substring2);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 3) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl2);
                                    userTcPhoto1.setSnapTime(substring1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setUrl(imgurl3);
                                    userTcPhoto2.setSnapTime(substring2);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 4) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                } else if (imgurl4.equals("")) {
                                    timerTask.cancel();
                                    initDialog5();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl2);
                                    userTcPhoto1.setSnapTime(substring1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setUrl(imgurl3);
                                    userTcPhoto2.setSnapTime(substring2);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setUrl(imgurl4);
                                    userTcPhoto4.setSnapTime(substring4);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 5) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                String imgurl5 = sp.getString("imgurl4", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                } else if (imgurl4.equals("")) {
                                    timerTask.cancel();
                                    initDialog5();
                                } else if (imgurl5.equals("")) {
                                    timerTask.cancel();
                                    initDialog6();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr3 = sp.getString("numfourpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring3 = numFifthpartstr3.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl2);
                                    userTcPhoto1.setSnapTime(substring1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setUrl(imgurl3);
                                    userTcPhoto2.setSnapTime(substring2);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    userTcPhoto3.setUrl(imgurl4);
                                    userTcPhoto3.setSnapTime(substring3);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setUrl(imgurl5);
                                    userTcPhoto4.setSnapTime(substring4);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto3);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            }
                        } else {
                            // With no quiz rows the photo rules are the same as above: photoMark 1
                            // waits for imgurl, 0 submits unchecked, and 2 to 5 stop at the first
                            // missing URL.
                            if (photoMark == 1) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                if (firstImgurl.equals("")) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("请等待拍照");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl = sp.getString("imgurl", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 0) {
                                String imgurl = sp.getString("imgurl", "");
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sp.getString("firsttime", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(firsttime);
                                strphotoList.add(userTcPhoto);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 2) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl1 = sp.getString("imgurl1", "");
                                // Here the second slot's key is read into imgurl1, while the quiz
                                // branch above reads the same key into imgurl2. Both check the
                                // same stored value.
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl1);
                                    userTcPhoto1.setSnapTime(substring2);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 3) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl1 = sp.getString("imgurl1", "");
                                String imgurl2 = sp.getString("imgurl2", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl1);
                                    userTcPhoto1.setSnapTime(substring1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setUrl(imgurl2);
                                    userTcPhoto2.setSnapTime(substring2);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 4) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl1 = sp.getString("imgurl1", "");
                                String imgurl2 = sp.getString("imgurl2", "");
                                String imgurl3 = sp.getString("imgurl3", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                } else if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog5();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl1);
                                    userTcPhoto1.setSnapTime(substring1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setUrl(imgurl2);
                                    userTcPhoto2.setSnapTime(substring2);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setUrl(imgurl3);
                                    userTcPhoto4.setSnapTime(substring4);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 5) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                String imgurl5 = sp.getString("imgurl4", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                } else if (imgurl4.equals("")) {
                                    timerTask.cancel();
                                    initDialog5();
                                } else if (imgurl5.equals("")) {
                                    timerTask.cancel();
                                    initDialog6();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr3 = sp.getString("numfourpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring3 = numFifthpartstr3.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl2);
                                    userTcPhoto1.setSnapTime(substring1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setUrl(imgurl3);
                                    userTcPhoto2.setSnapTime(substring2);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    userTcPhoto3.setUrl(imgurl4);
                                    userTcPhoto3.setSnapTime(substring3);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setUrl(imgurl5);
                                    userTcPhoto4.setSnapTime(substring4);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto3);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case R.id.tv_course12: {
                // tv_course12 matches the back button for view-only mode and for under 60 seconds.
                // For partial progress it asks for confirmation before saving instead of saving at
                // once.
                if (setYm.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("仅查看,不能保存记录");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences sp111 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp111.edit();
                            editor.clear(); //清除
                            editor.commit();
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });
                    builder.setNegativeButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    // Same parsing rules as the back button: format needs three numeric
                    // colon-separated fields.
                    SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    String format1 = sp.getString("format", "");
                    int courseLength = sp.getInt("courseLength", 0);
                    String[] split = format1.split(":");
                    String s11 = split[0];
                    String s2 = split[1];
                    String s3 = split[2];
                    int alllearnTime = (Integer.valueOf(s11)) * 3600 + (Integer.valueOf(s2)) * 60 + (Integer.valueOf(s3)) * 1;
                    if (alllearnTime < 60) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView message = (TextView) view1.findViewById(R.id.message);
                        message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        final TextView positiveButton = (TextView) view1.findViewById(R.id.positiveButton);
                        TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);
                        positiveButton.setText("确认退出");
                        negativeButton.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(view1);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SharedPreferences sp111 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp111.edit();
                                editor.clear(); //清除
                                editor.commit();
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                                finish();
                            }
                        });
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    } else if (alllearnTime < (courseLength * 60)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView message = (TextView) view1.findViewById(R.id.message);
                        message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                        final TextView positiveButton = (TextView) view1.findViewById(R.id.positiveButton);
                        TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);
                        positiveButton.setText("确认退出");
                        negativeButton.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(view1);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // format is parsed again when the button is pressed, so the saved
                                // minutes use the value stored at that moment, not the one parsed
                                // when the dialog opened. These locals shadow the outer
                                // alllearnTime and split.
                                dialog.dismiss();
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences sp111 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                String format1 = sp111.getString("format", "");
                                String[] split = format1.split(":");
                                String s11 = split[0];
                                String s2 = split[1];
                                String s3 = split[2];
                                int alllearnTime = (Integer.valueOf(s11)) * 3600 + (Integer.valueOf(s2)) * 60 + (Integer.valueOf(s3)) * 1;
                                int tcsn = sp111.getInt("tcsn", 0);
                                int learnsn = sp111.getInt("learnsn", 0);
                                String orgId = sp111.getString("orgId", "");
                                int s4 = alllearnTime % 60;
                                String UseIdd = (alllearnTime / 60) + "";
                                // This handler builds the slots, saves and has already dismissed
                                // the dialog. It does not clear preferences, cancel either timer
                                // or call finish.
                                if (photoMark == 1) {
                                    String imgurl = sp111.getString("imgurl", "");
                                    Log.e("readLength", "" + UseIdd);
                                    String firsttime = sp111.getString("firsttime", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    String substring = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                                } else if (photoMark == 0) {
                                    String imgurl = sp111.getString("imgurl", "");
                                    Log.e("readLength", "" + UseIdd);
                                    String firsttime = sp111.getString("firsttime", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(firsttime);
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                                } else if (photoMark == 2) {
                                    Log.e("readLength", "" + UseIdd);
                                    String imgurl = sp111.getString("imgurl", "");
                                    String firsttime = sp111.getString("firsttime", "");
                                    String imgurl1 = sp111.getString("imgurl1", "");
                                    String numFifthpartstr1 = sp111.getString("numFifthpartstr", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    String substring = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    // As in the back button's save path, an empty URL keeps its
                                    // time untrimmed, and substring runs only on slots that have a
                                    // URL.
                                    if (imgurl1.equals("")) {
                                        userTcPhoto1.setSnapTime(numFifthpartstr1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    } else {
                                        String substring1 = numFifthpartstr1.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    strphotoList.add(userTcPhoto1);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                                } else if (photoMark == 3) {
                                    Log.e("readLength", "" + UseIdd);
                                    String imgurl = sp111.getString("imgurl", "");
                                    String firsttime = sp111.getString("firsttime", "");
                                    String imgurl2 = sp111.getString("imgurl1", "");
                                    String numFifthpartstr1 = sp111.getString("numsecondpartstr", "");
                                    String imgurl3 = sp111.getString("imgurl2", "");
                                    String numFifthpartstr2 = sp111.getString("numFifthpartstr", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    String substring = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if (imgurl2.equals("")) {
                                        userTcPhoto1.setSnapTime(numFifthpartstr1);
                                        userTcPhoto1.setUrl(imgurl2);
                                    } else {
                                        String substring1 = numFifthpartstr1.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setUrl(imgurl2);
                                    }
                                    strphotoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    if (imgurl3.equals("")) {
                                        userTcPhoto3.setSnapTime(numFifthpartstr2);
                                        userTcPhoto3.setUrl(imgurl3);
                                    } else {
                                        String substring2 = numFifthpartstr2.substring(3, 8);
                                        userTcPhoto3.setSnapTime(substring2);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }
                                    strphotoList.add(userTcPhoto3);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                                } else if (photoMark == 4) {
                                    Log.e("readLength", "" + UseIdd);
                                    String imgurl = sp111.getString("imgurl", "");
                                    String firsttime = sp111.getString("firsttime", "");
                                    String imgurl1 = sp111.getString("imgurl1", "");
                                    String numsecondpartstr = sp111.getString("numsecondpartstr", "");
                                    String imgurl2 = sp111.getString("imgurl2", "");
                                    String numthirdpartstr = sp111.getString("numthirdpartstr", "");
                                    String imgurl3 = sp111.getString("imgurl3", "");
                                    String numFifthpartstr2 = sp111.getString("numFifthpartstr", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    String substring = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if (imgurl1.equals("")) {
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setUrl(imgurl1);
                                    } else {
                                        String substring1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    strphotoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if (imgurl2.equals("")) {
                                        userTcPhoto2.setSnapTime(numthirdpartstr);
                                        userTcPhoto2.setUrl(imgurl2);
                                    } else {
                                        String substring3 = numthirdpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(substring3);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }
                                    strphotoList.add(userTcPhoto2);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    if (imgurl3.equals("")) {
                                        userTcPhoto3.setSnapTime(numFifthpartstr2);
                                        userTcPhoto3.setUrl(imgurl3);
                                    } else {
                                        String substring2 = numFifthpartstr2.substring(3, 8);
                                        userTcPhoto3.setSnapTime(substring2);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }
                                    strphotoList.add(userTcPhoto3);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                                } else if (photoMark == 5) {
                                    Log.e("readLength", "" + UseIdd);
                                    String imgurl = sp111.getString("imgurl", "");
                                    String firsttime = sp111.getString("firsttime", "");
                                    String imgurl1 = sp111.getString("imgurl1", "");
                                    String numsecondpartstr = sp111.getString("numsecondpartstr", "");
                                    String imgurl2 = sp111.getString("imgurl2", "");
                                    String numthirdpartstr = sp111.getString("numthirdpartstr", "");
                                    String imgurl3 = sp111.getString("imgurl3", "");
                                    String numfourpartstr = sp111.getString("numfourpartstr", "");
                                    String imgurl4 = sp111.getString("imgurl4", "");
                                    String numFifthpartstr2 = sp111.getString("numFifthpartstr", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    String substring = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if (imgurl1.equals("")) {
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setUrl(imgurl1);
                                    } else {
                                        String substring1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    strphotoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if (imgurl2.equals("")) {
                                        userTcPhoto2.setSnapTime(numthirdpartstr);
                                        userTcPhoto2.setUrl(imgurl2);
                                    } else {
                                        String substring3 = numthirdpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(substring3);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }
                                    strphotoList.add(userTcPhoto2);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    if (imgurl3.equals("")) {
                                        userTcPhoto3.setSnapTime(numfourpartstr);
                                        userTcPhoto3.setUrl(imgurl3);
                                    } else {
                                        String substring4 = numfourpartstr.substring(3, 8);
                                        userTcPhoto3.setSnapTime(substring4);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }
                                    strphotoList.add(userTcPhoto3);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    if (imgurl4.equals("")) {
                                        userTcPhoto4.setSnapTime(numFifthpartstr2);
                                        userTcPhoto4.setUrl(imgurl4);
                                    } else {
                                        String substring2 = numFifthpartstr2.substring(3, 8);
                                        userTcPhoto4.setSnapTime(substring2);
                                        userTcPhoto4.setUrl(imgurl4);
                                    }
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                                }
                            }
                        });
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    } else if (alllearnTime == (courseLength * 60)) {
                        // Same completion rules as the back button: the time must equal
                        // courseLength * 60 exactly, and every quiz row must be answered and
                        // correct.
                        boolean loop = true;
                        if (!quizLoaded()) return;
                        if (rowsList.size() != 0) {
                            for (int i = 0; i < rowsList.size(); i++) {
                                if (!rowsList.get(i).isSelect()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    loop = true;
                                    break;
                                } else {
                                    if (rowsList.get(i).isLOOP()) {
                                        loop = false;
                                    } else {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        loop = true;
                                        break;
                                    }
                                }
                            }
                            // every quiz question answered correctly
                            if (!loop) {
                                // The completion submit trims every slot's time unchecked, so all
                                // time keys for the current photoMark must hold at least 8
                                // characters.
                                int tcsn = sp.getInt("tcsn", 0);
                                int learnsn = sp.getInt("learnsn", 0);
                                String orgId = sp.getString("orgId", "");
                                if (photoMark == 1) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl = sp.getString("imgurl", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 0) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl = sp.getString("imgurl", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(firsttime);
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 2) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String imgurl1 = sp.getString("imgurl1", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring2);
                                    userTcPhoto1.setUrl(imgurl1);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 3) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl2 = sp.getString("imgurl1", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String imgurl3 = sp.getString("imgurl2", "");
                                    String numFifthpartstr2 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 4) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String imgurl2 = sp.getString("imgurl1", "");
                                    String imgurl3 = sp.getString("imgurl2", "");
                                    String imgurl4 = sp.getString("imgurl3", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setSnapTime(substring4);
                                    userTcPhoto4.setUrl(imgurl4);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 5) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String imgurl2 = sp.getString("imgurl1", "");
                                    String imgurl3 = sp.getString("imgurl2", "");
                                    String imgurl4 = sp.getString("imgurl3", "");
                                    String imgurl5 = sp.getString("imgurl4", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr3 = sp.getString("numfourpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring3 = numFifthpartstr3.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    userTcPhoto3.setSnapTime(substring3);
                                    userTcPhoto3.setUrl(imgurl4);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setSnapTime(substring4);
                                    userTcPhoto4.setUrl(imgurl5);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto3);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            }
                        } else {
                            // No quiz rows at full length: the submit runs without any answer
                            // check.
                            int tcsn = sp.getInt("tcsn", 0);
                            int learnsn = sp.getInt("learnsn", 0);
                            String orgId = sp.getString("orgId", "");
                            if (photoMark == 1) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sp.getString("firsttime", "");
                                String imgurl = sp.getString("imgurl", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 0) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sp.getString("firsttime", "");
                                String imgurl = sp.getString("imgurl", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(firsttime);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 2) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl1 = sp.getString("imgurl1", "");
                                String firsttime = sp.getString("firsttime", "");
                                String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr1.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring2);
                                userTcPhoto1.setUrl(imgurl1);
                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 3) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String firsttime = sp.getString("firsttime", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String numFifthpartstr2 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl2);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setSnapTime(substring2);
                                userTcPhoto2.setUrl(imgurl3);
                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 4) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                String firsttime = sp.getString("firsttime", "");
                                String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl2);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setSnapTime(substring2);
                                userTcPhoto2.setUrl(imgurl3);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setSnapTime(substring4);
                                userTcPhoto4.setUrl(imgurl4);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto4);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 5) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                String imgurl5 = sp.getString("imgurl4", "");
                                String firsttime = sp.getString("firsttime", "");
                                String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                String numFifthpartstr3 = sp.getString("numfourpartstr", "");
                                String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                String substring3 = numFifthpartstr3.substring(3, 8);//拍照时间
                                String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl2);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setSnapTime(substring2);
                                userTcPhoto2.setUrl(imgurl3);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setSnapTime(substring3);
                                userTcPhoto3.setUrl(imgurl4);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setSnapTime(substring4);
                                userTcPhoto4.setUrl(imgurl5);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto3);
                                strphotoList.add(userTcPhoto4);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            }
                        }
                    }
                }
                break;
            }
            case R.id.img_course1:
                // isloob true means the photo strip is collapsed. It starts true, so the first tap
                // makes totalle_course visible, shows the collapse label and flips the flag.
                if (!isloob) {
                    img_course.setText("展开照片");
                    totalle_course.setVisibility(View.GONE);
                    img_course2.setImageResource(R.mipmap.down3);
                    isloob = true;
                } else {
                    img_course.setText("收起照片");
                    totalle_course.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.top3);
                    isloob = false;
                }
                break;
            // Playback toggling is delegated entirely to toggle.
            case R.id.img_playorpause:
                toggle();
                break;
            default:
                break;
        }
    }
    /**
     * Shows a non-cancelable spinner, then submits with request code 4, which onFailure maps to
     * the "save failed" toast. It differs from initsuredata only in the eighth argument, 0 here
     * and 1 there, and in the request code.
     */
    private void initsavedata(String orgid, String setym, int tcsn, int learnsn, int qpsn, List<UserTcPhoto> list) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);//转圈
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();//显示
        Login Login = new Login();
//提交到服务器
        Login.getSureCosrseAndLearn1(0, orgid, setym, tcsn, learnsn, 0, qpsn, 0, list, CourseDetailsActivity.this,4);
    }

    /**
     * Same submission as initsavedata, but it passes 1 as the eighth argument and 3 as the request
     * code. Each call replaces mProgressDialog, so only the latest dialog can be dismissed.
     */
    private void initsuredata(String orgid, String setym, int tcsn, int learnsn, int qpsn, List<UserTcPhoto> list) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);//转圈
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();//显示
        Login Login = new Login();
//提交到服务器
        Login.getSureCosrseAndLearn1(0, orgid, setym, tcsn, learnsn, 0, qpsn, 1, list, CourseDetailsActivity.this,3);
    }

    /**
     * Formats a number of seconds as zero-padded text. For example, 125 gives "02分05秒" and 3725
     * gives "01小时02分05秒". Hours are not wrapped.
     */
    private String getNumTime(int timeLong) {
        int finishSecond = timeLong % 60;
        int finishMin = (timeLong / 60) % 60;
        int finishHour = timeLong / 3600;
        StringBuilder numTime = new StringBuilder();
        if (finishHour == 0) {
            numTime.append(String.format(Locale.CHINA, "%02d", finishMin));
            numTime.append("分");
            numTime.append(String.format(Locale.CHINA, "%02d", finishSecond));
            numTime.append("秒");

        } else {
            numTime.append(String.format(Locale.CHINA, "%02d", finishHour));
            numTime.append("小时");
            numTime.append(String.format(Locale.CHINA, "%02d", finishMin));
            numTime.append("分");
            numTime.append(String.format(Locale.CHINA, "%02d", finishSecond));
            numTime.append("秒");
        }
        return numTime.toString();
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(CourseDetailsActivity.this, Color.parseColor("#1F80C4"));

        musicHandler = new MusicHandler();

        web.setHorizontalScrollBarEnabled(false);//水平滚动条不显示
        web.setVerticalScrollBarEnabled(false); //垂直滚动条不显示
        web.setWebViewClient(new WebViewClient() {
            // Returning true keeps the WebView on its current page when a link is tapped.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        EventBus.getDefault().register(this);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener,
                accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        // Math.random()*11 lies in [0,11), so truncating after adding 20 gives 20 to 30 inclusive.
        // The next line gives 80 to 90.
        firsttime = (int) (Math.random() * 11 + 20);
        firsttime1 = (int) (Math.random() * 11 + 80);

        // getExtras() must not be null here. A missing int key reads as 0, and a missing string
        // reads as null.
        int tcsn = getIntent().getExtras().getInt("tcsn");
        minPer = getIntent().getExtras().getInt("minPer");
        String orgid = getIntent().getExtras().getString("orgId");
        setYm = getIntent().getExtras().getString("setYm");
        photoMark = getIntent().getExtras().getInt("photoMark");
        signMark = getIntent().getExtras().getInt("signMark");
        int learnsn = getIntent().getExtras().getInt("learnsn");
        int faceRecgMark = getIntent().getExtras().getInt("faceRecgMark");
        int qpSn = getIntent().getExtras().getInt("qpSn");
        String photoUrl = getIntent().getExtras().getString("photoUrl");
        SharedPreferences.Editor editor = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).edit();
        editor.putString("orgId", orgid);
        editor.putInt("learnsn", learnsn);
        editor.putInt("tcsn", tcsn);
        editor.putString("photoUrl", photoUrl);
        editor.putInt("faceRecgMark", faceRecgMark);
        editor.putInt("qpSn", qpSn);
        // commit() writes synchronously, so these values are stored before any later read of this
        // preferences file.
        editor.commit();

        // photoMark 1, 0, 2, 3, 4 and 5 post messages 0, 2, 3, 4, 5 and 6. Any other value posts
        // nothing.
        if (photoMark == 1) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (photoMark == 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        } else if (photoMark == 2) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        } else if (photoMark == 3) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        } else if (photoMark == 4) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        } else if (photoMark == 5) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();
        }

        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();//获得摄像头个数
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            // A facing value of 1 is CAMERA_FACING_FRONT. Each match releases the camera opened
            // before it, so only the last front camera stays open.
            if (cameraInfo.facing == 1) {
                releaseCamera();
                mCamera = CameraCanUseUtils.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }

        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
        initSeekba();
    }
    private void initSeekba() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int duration = mediaPlayer.getDuration();//获取总的持续时间
                // getDuration() returns -1 while the duration is not yet available. In that case
                // the labels are left unchanged.
                if (duration == -1) {
                    return;
                } else if (duration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {

                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(duration));

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int duration = mediaPlayer.getDuration();//获取总的持续时间
                if (duration == -1) {
                    return;
                } else {
                    // Seeks to the dragged position and resumes playback, even if the player was
                    // paused.
                    int progress = seekBar.getProgress();
                    mediaPlayer.seekTo(progress);
                    musicHandler.removeMessages(0);
                    start();

                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(duration));
                }
            }
        });
        initMusicPlayer();
    }
    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);//监听播放完成
        mediaPlayer.setOnErrorListener(this);//播放出错
    }

    public void toggle() {
        // The label shows the current state, not the action. "播放" means the player is playing, so
        // a tap pauses it; "暂停" means it is paused, so a tap resumes it.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    public void start() {
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");
    }

    public void pause() {
        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    private void updateProgress() { //定时器进度条更新控制
        int duration = mediaPlayer.getDuration();//获取总的持续时间
        Log.e("musicDuration", "" + duration);
        if (duration == -1) {
            return;
        } else {
            int currentPosition = mediaPlayer.getCurrentPosition();
            // Progress and max both use the player's millisecond positions.
            musicSeekBar.setProgress(currentPosition);
            musicSeekBar.setMax(duration);//总时长
        }
    }

    //准备播放音乐
    private void musicPrepared() {
        try {
            // The old player is released and dropped before a new one is built.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences pref = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
            String accessAudioUrl = pref.getString("accessAudioUrl", "");
            // With no stored URL, the new player is left without a data source, and no polling or
            // label change happens.
            if (!accessAudioUrl.equals("")) {
                Uri audioUri = Uri.parse(accessAudioUrl);
                mediaPlayer.setDataSource(this, audioUri);
                // Playback begins in onPrepared, but polling and the "playing" label start now,
                // before preparation ends.
                mediaPlayer.prepareAsync();//准备异步播放
                mediaPlayer.setOnPreparedListener(this);

                musicHandler.sendEmptyMessage(0);
                playOrPauseFab.setImageResource(R.mipmap.play);
                tv_playorpause.setText("播放");
            } else {
                return;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onCompletion(MediaPlayer mp) {
        complete(mp);
    }

    /**
     * After stopping, the player is rebuilt from the stored URL. The rebuilt player starts
     * automatically once prepared, and it has only the prepared listener attached.
     */
    public void complete(MediaPlayer mp) {
        mp.stop();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");

        musicPrepared();

    }

    //MediaPlayer prepareAsync/prepare方法调用后，播放器进入已准备状态。此时你可以调用start方法开始播放。
    // 当然你也可以注册一个MediaPlayer.OnPreparedListener监听器。当MediaPlayer准备完成后，它会调用MediaPlayer.OnPreparedListener的onPrepared方法。
    public void onPrepared(MediaPlayer mp) {

        mp.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        // Returning false makes MediaPlayer call the completion listener, so an error on the first
        // player also goes through complete().
        return false;
    }

    @Override
    public void onFailure(okhttp3.Call call, int code) {
        super.onFailure(call, code);
        //3显示提交失败
        if (code == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(CourseDetailsActivity.this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        } else if (code == 4) {//4显示保存失败
            mProgressDialog.dismiss();
            Toast.makeText(CourseDetailsActivity.this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
        }

    }


    @Override
    public void onSuccess(String jsonString, Call call, Response response, int id) {

        //签名接口
        if (id == 3) {
            SignBean signBean = JSON.parseObject(jsonString, SignBean.class);
            SignBean.DataBean data = signBean.getData();
            int finishMark = data.getFinishMark();

            // finishMark 0 and 2 end the same way. The dialog is closed, the timer stopped, the
            // course preferences cleared and the screen finished.
            if (finishMark == 0) {//直接提交

                mProgressDialog.dismiss();
                // Both the task and the timer are cancelled so no further tick runs once the
                // screen finishes.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();//清除无用信息
                edit.commit();
                finish();
                showToast("该课程提交成功");
            } else if (finishMark == 1) {//跳转签名界面

                mProgressDialog.dismiss();
                // A negative signMark matches neither branch. The progress dialog closes, but the
                // timer keeps running and the screen stays open.
                if (signMark >= 1) {

                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                    // learnsn is read here, before the preferences are cleared further down. The
                    // bundle already holds it, so the later clear does not affect the sign screen.
                    int learnsn = sp.getInt("learnsn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", learnsn);
                    bundle.putString("signPicUrl", "");
                    bundle.putInt("signMark", signMark);
                    startActivity(SignActivity.class, bundle);
                    finish();
                    showToast("该课程提交成功");
                    SharedPreferences.Editor edittttt = sp.edit();
                    edittttt.clear();
                    edittttt.commit();
                } else if (signMark == 0) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.clear();//清除无用信息
                    edit.commit();
                    finish();
                    showToast("该课程提交成功");
                }


            } else if (finishMark == 2) {
                mProgressDialog.dismiss();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();//清除无用信息
                edit.commit();
                finish();
                showToast("该课程提交成功");
            } else if (finishMark == 3) {  //提示是否进行考试
                mProgressDialog.dismiss();

                // The timer is stopped before the choice is shown, so study time no longer counts
                // while the dialog is open.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                final AlertDialog.Builder xiugai = new AlertDialog.Builder(this);
                View viewxiugai = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView xiugaihoudeshezhixiugainichen = (TextView) viewxiugai.findViewById(R.id.message);
                xiugaihoudeshezhixiugainichen.setText("您已完成本月学习，是否进行考试？");
                final TextView queding = (TextView) viewxiugai.findViewById(R.id.positiveButton);
                TextView quxiao = (TextView) viewxiugai.findViewById(R.id.negativeButton);
                queding.setText("去考试");
                quxiao.setText("离开");
                final AlertDialog dialog = xiugai.create();
                dialog.show();
                // The custom layout is set after show(), so it replaces the dialog's own content.
                // The transparent background lets the layout's shape show through.
                dialog.getWindow().setContentView(viewxiugai);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog cannot be dismissed by back or by an outside tap. The user must pick
                // one of the two buttons.
                dialog.setCancelable(false);
                queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The exam parameters come from the course preferences, so they must be
                        // read before the clear at the end of this handler.
                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                        String orgid = sp.getString("orgId", "");
                        int learnsn = sp.getInt("learnsn", 0);
                        int qpsn = sp.getInt("qpSn", 0);
                        int faceRecgMark = sp.getInt("faceRecgMark", 0);
                        String photoUrl = sp.getString("photoUrl", "");
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId",orgid);
                        bundle.putInt("qpSn", qpsn);
                        bundle.putInt("learnsn", learnsn);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                        finish();
                        showToast("该课程提交成功");
                        SharedPreferences.Editor edit = sp.edit();
                        edit.clear();//清除无用信息
                        edit.commit();
                    }
                });
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Leaving reads its parameters from the "homefgt" preferences. The locals
                        // shadow the fields minPer, signMark and photoMark. The course preferences
                        // are not cleared on this path.
                        SharedPreferences sp = getSharedPreferences("homefgt", Activity.MODE_PRIVATE);
                        String orgName = sp.getString("orgName", "");
                        String orgId = sp.getString("orgId", "");
                        String forbidHour = sp.getString("forbidHour", "");
                        int minPer = sp.getInt("minPer", 0);
                        int readInterval = sp.getInt("readInterval", 0);
                        int Mark = sp.getInt("Mark", 0);
                        int signMark = sp.getInt("signMark", 0);
                        int photoMark = sp.getInt("photoMark", 0);
                        int faceRecgMark = sp.getInt("faceRecgMark", 0);
                        int feeType = sp.getInt("feeType", 0);
                        String photoUrl = sp.getString("personphotoUrl", "");
                        int mtSeqMark = sp.getInt("mtSeqMark", 0);
                        int allowMuT = sp.getInt("allowMuT", 0);
                        // faceRecgMark 1 or 2 passes the stored photo URL, and 0 passes an empty
                        // one. Any other value only closes the dialog and leaves this screen open.
                        if (faceRecgMark == 1 || faceRecgMark == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("readInterval", readInterval);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("Mark", Mark);
                            bundle.putString("orgId", orgId);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("personphotoUrl", photoUrl);
                            bundle.putInt("feeType", feeType);
                            bundle.putString("orgName", orgName);
                            bundle.putInt("mtSeqMark", mtSeqMark);
                            bundle.putInt("allowMuT", allowMuT);
                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                            finish();
                        } else if (faceRecgMark == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("readInterval", readInterval);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("Mark", Mark);
                            bundle.putString("orgId", orgId);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("faceRecgMark", 0);
                            bundle.putString("personphotoUrl", "");
                            bundle.putInt("feeType", feeType);
                            bundle.putString("orgName", orgName);
                            bundle.putInt("mtSeqMark", mtSeqMark);
                            bundle.putInt("allowMuT", allowMuT);
                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                            finish();
                        }

                    }
                });

            }


        }


        // Request 4 needs nothing from the response body. Any success clears the course state,
        // stops the timer and closes the screen.
        if (id == 4) {
            SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();//清除无用信息
            edit.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
        }

        // The base class handling runs after the request-specific handling above.
        super.onSuccess(jsonString, call, response, id);
    }

    //错误回调
    @Override
    public void onError(String jsonString, Call call, Response response, int id) {
        // On a failed request 3 the server's msg is shown to the user. The progress dialog is
        // closed first so it does not cover the message.
        if (id == 3) {
            mProgressDialog.dismiss();
            String msg = AppJsonUtil.getString(jsonString, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }
        super.onError(jsonString, call, response, id);
    }

    @Override
    public void requestData() {

        // The two requests run independently and either may finish first. Both use the tcsn key
        // stored in the course preferences, or 0 if it is absent.
        initcourseData();
        initcoursesubject();

    }


    private void initcoursesubject() {
        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
        int tcsn = sp.getInt("tcsn", 0);

        RequestParams requestParams = new RequestParams("http://learn.example:8000/course/question/" + tcsn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {//请求成功的回调

                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);

                rowsList = courseDetailSubjectBean.getRows();
                // An empty question list hides the question header tv_course11, and no adapter is
                // set in that case.
                if (rowsList.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                } else {
                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new CourseDetailSubjectApt(CourseDetailsActivity.this, rowsList, R.layout.course_detail_item);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) { //请求失败的回调

                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {//主动调用取消请求时回调

            }

            @Override
            public void onFinished() {//请求完成以后回调

            }
        });


    }

    private void initcourseData() {
        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
        int tcsn = sp.getInt("tcsn", 0);

        RequestParams requestParams = new RequestParams("http://learn.example:8000/course/course/" + tcsn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {//请求成功的回调
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);

                CourseDetailBean.DataBean data = courseDetailBean.getData();

                String courseName = data.getCourseName(); //课程名称
                // A null name leaves the text view as it is.
                if (courseName != null) {
                    tv_courseName.setText(courseName);
                }
                int courseLength = data.getCourseLength();//课程时长
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");

                String accessVideoUrl = data.getAccessVideoUrl();//视频地址

                video(accessVideoUrl);

                String AccessAudioUrl = data.getAccessAudioUrl();

                // A null audio URL hides the audio row. Otherwise the URL is kept in the course
                // preferences.
                Audio(AccessAudioUrl);

                // Time points are computed only after the course length is known from this
                // response.
                photo(courseLength);

                String courseContent = data.getCourseContent();//课程内容 html 内容
                if (courseContent != null) {
                    // The html is handed off through a Message rather than being used on this
                    // callback.
                    new Thread(new runn(courseContent)).start();//新线程
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) { //请求失败的回调
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {//主动调用取消请求时回调
            }

            @Override
            public void onFinished() {//请求完成以后回调

            }
        });


    }


    /**
     * Posts the given html to handler as a Message, under the Bundle key "value".
     */
    public class runn implements Runnable {

        String vv;

        public runn(String value) {
            this.vv = value;
        }

        @Override
        public void run() {

            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", vv);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }


    //     去除图片过大的问题
    private String getNewContent(String htmltext) {

        // Jsoup.parse wraps the text in html/head/body, so the returned string is a full document.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {

            // Every image is scaled to the view width and keeps its aspect ratio.
            element.attr("width", "100%").attr("height", "auto");
        }

        return doc.toString();

    }


    private void Audio(String audio) {
        if (audio == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("accessAudioUrl", audio);
            edit.commit();
            initMusicPlayer();
        }
    }


    //按达标比例计算学习秒数，并按photoMark随机取若干时间点
    private void photo(int courseLength) {
        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
        if (photoMark == 1) {


            // Study time in seconds needed to meet the pass share minPer (a percent). The
            // multiplication comes before the division so the share keeps its precision. For
            // example, 30 min at 80 gives 30*60*80/100 = 1440, and 7 min at 85 gives 357.
            int num = courseLength * 60 * minPer / 100;
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num", num);
            edit.putInt("courseLength", courseLength);
            edit.commit();


        } else if (photoMark == 0) {

            int num = courseLength * 60 * minPer / 100;
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num", num);
            edit.putInt("courseLength", courseLength);
            edit.commit();


        } else if (photoMark == 2) {


            int num = courseLength * 60 * minPer / 100;


            // Integer division truncates before the 5 is subtracted. For num 1440 this gives 1152
            // - 5 = 1147.
            double ceil = (double) ((num * 4 / 5) - 5);

            double random1 = Math.random() * 10;
            // Adding a random value in [0,10) and truncating puts the point 5 seconds either side
            // of the 4/5 mark. For num 1440 that is 1147..1156. For num 0 it is -5..4.
            int numFifthpart = (int) (0 + ceil + random1);
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num", num);
            edit.putInt("numFifthpart", numFifthpart);
            edit.putInt("courseLength", courseLength);
            edit.commit();


        } else if (photoMark == 3) {


            int num = courseLength * 60 * minPer / 100;


            double ceil = (double) ((num * 4 / 5) - 5);

            double random1 = Math.random() * 10;
            int numFifthpart = (int) (0 + ceil + random1);

            // For num 1440 the half-way point falls in 715..724.
            double ceil1 = (double) ((num / 2) - 5);

            double second = Math.random() * 10;
            int numsecondpart = (int) (0 + ceil1 + second);


            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num", num);
            edit.putInt("numsecondpart", numsecondpart);
            edit.putInt("numFifthpart", numFifthpart);
            edit.putInt("courseLength", courseLength);
            edit.commit();


        } else if (photoMark == 4) {


            int num = courseLength * 60 * minPer / 100;


            double ceil = (double) ((num * 4 / 5) - 5);

            double random1 = Math.random() * 10;
            int numFifthpart = (int) (0 + ceil + random1);

            // Splits the needed time into thirds, plus the 4/5 point above. For num 1440 the
            // points are 475..484, 955..964 and 1147..1156.
            double ceil1 = (double) ((num / 3) - 5);

            double second = Math.random() * 10;
            int numsecondpart = (int) (0 + ceil1 + second);


            double ceil2 = (double) ((num * 2 / 3) - 5);

            double third = Math.random() * 10;
            int numthirdpart = (int) (0 + ceil2 + third);

            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num", num);
            edit.putInt("numsecondpart", numsecondpart);
            edit.putInt("numthirdpart", numthirdpart);
            edit.putInt("numFifthpart", numFifthpart);
            edit.putInt("courseLength", courseLength);
            edit.commit();

        } else if (photoMark == 5) {


            int num = courseLength * 60 * minPer / 100;


            double ceil = (double) ((num * 4 / 5) - 5);

            double random1 = Math.random() * 10;
            int numFifthpart = (int) (0 + ceil + random1);

            // Splits into quarters, plus the 4/5 point. For num 1440 the points are 355..364,
            // 715..724, 1075..1084 and 1147..1156.
            double ceil1 = (double) ((num / 4) - 5);

            double second = Math.random() * 10;
            int numsecondpart = (int) (0 + ceil1 + second);


            double ceil2 = (double) ((num / 2) - 5);

            double third = Math.random() * 10;
            int numthirdpart = (int) (0 + ceil2 + third);


            double ceil3 = (double) (num * 3 / 4 - 5);

            double four = Math.random() * 10;
            int numfourpart = (int) (0 + ceil3 + four);


            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num", num);
            edit.putInt("numsecondpart", numsecondpart);
            edit.putInt("numthirdpart", numthirdpart);
            edit.putInt("numfourpart", numfourpart);
            edit.putInt("numFifthpart", numFifthpart);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }


    }



    /**
     * A null URL hides the player and skips setup, so nothing below runs without a source.
     */
    private void video(String videoUrlPath) {
        if (videoUrlPath == null){
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        }
        jcVideoPlayerStandard.setUp(
                videoUrlPath,""
                ,0, JZMediaIjk.class);
        // Shows a fixed local thumbnail instead of a frame taken from the video.
        Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
        // It stops the bar taking user input.
        jcVideoPlayerStandard.progressBar.setEnabled(false);
    }


    @SuppressLint("HandlerLeak")
    private void initDialog() {
        // pause() runs only when the label reads exactly 播放 after trimming. Any other label text
        // leaves playback as it is.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.course_popwindowlayout, null);
        // Created full-screen and focusable. Focus is turned off again below, before the popup is
        // shown.
        mPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);

        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);

        // 倒计时加粗
        TextPaint paint = downtime.getPaint();
        paint.setFakeBoldText(true);

        ImageView myTesttip = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_takepicture);

        myTesttip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancelling the Timer stops further ticks. Messages already queued to mOffHandler
                // are still delivered after the popup is dismissed.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                // If the keys were never stored, the defaults from these reads are passed on
                // unchanged.
                String photoUrl = preferences.getString("photoUrl", "");
                int faceRecgMark = preferences.getInt("faceRecgMark", 0); // 是否开启拍照

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // tag 1 makes onRestart, which runs on the return before onActivityResult, show no exit prompt.
                preferences.edit().putInt("tag", 1).commit();
                // Request code 0, the same code initDialog2 uses, so the result cannot tell these
                // two popups apart.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
            }
        });

        // These flags must be set before showAtLocation. PopupWindow applies them when it is shown
        // or updated, so setting them after showing would have no effect.
        mPopWindow.setFocusable(false); // PopUpWindow是否响应点击事件
        mPopWindow.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // Daemon timer thread, so it does not keep the process alive. Its ticks run off the main
        // thread, which is why the UI update goes through mOffHandler.
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            // Remaining seconds. The first tick sends 14 and the fifteenth sends 0. From then on
            // it keeps sending 0 every second until the Timer is cancelled.
            int i = 15;

            @Override
            public void run() {
                if (i > 0)
                    i--;


                // A new Message is built each tick because a Message cannot be sent again while it
                // is still queued. The what field carries the remaining count.
                Message message = new Message();

                message.what = i;

                mOffHandler.sendMessage(message);

            }
        };

        // The first tick comes after 1000 ms, then one every 1000 ms with fixed delay. A stalled
        // tick shifts all later ones rather than catching up.
        mOffTime.schedule(countDownTask, 1000, 1000);
    }


    @SuppressLint("HandlerLeak")
    private void initDialog2() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        ImageView myTesttip = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_takepicture1);

        myTesttip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                String photoUrl = preferences.getString("photoUrl", "");
                int faceRecgMark = preferences.getInt("faceRecgMark", 0); // 是否开启拍照

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                preferences.edit().putInt("tag", 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
            }
        });

        mPopWindow2.setFocusable(false); // PopUpWindow是否响应点击事件
        mPopWindow2.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mPopWindow2.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

    }

    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);

        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);

        TextPaint paint = downtime.getPaint();
        paint.setFakeBoldText(true);

        ImageView myTesttip = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_takepicture);

        myTesttip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                String photoUrl = preferences.getString("photoUrl", "");
                int faceRecgMark = preferences.getInt("faceRecgMark", 0); // 是否开启拍照
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                preferences.edit().putInt("tag", 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle, 2);
            }
        });

        mPopWindow.setFocusable(false); // PopUpWindow是否响应点击事件
        mPopWindow.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int i = 15;

            @Override
            public void run() {
                if (i > 0)
                    i--;

                Message message = new Message();
                message.what = i;
                mOffHandler.sendMessage(message);
            }
        };

        mOffTime.schedule(countDownTask, 1000, 1000);

    }

    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);

        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);

        TextPaint paint = downtime.getPaint();
        paint.setFakeBoldText(true);
        ImageView myTesttip = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_takepicture);

        myTesttip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();

                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                String photoUrl = preferences.getString("photoUrl", "");
                int faceRecgMark = preferences.getInt("faceRecgMark", 0); // 是否开启拍照
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                preferences.edit().putInt("tag", 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle, 3);
            }
        });

        mPopWindow.setFocusable(false); // PopUpWindow是否响应点击事件
        mPopWindow.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int i = 15;

            @Override
            public void run() {
                if (i > 0)
                    i--;

                Message message = new Message();
                message.what = i;
                mOffHandler.sendMessage(message);
            }
        };

        mOffTime.schedule(countDownTask, 1000, 1000);

    }


    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);

        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);

        TextPaint paint = downtime.getPaint();
        paint.setFakeBoldText(true);
        ImageView myTesttip = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_takepicture);

        myTesttip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();

                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                String photoUrl = preferences.getString("photoUrl", "");
                int faceRecgMark = preferences.getInt("faceRecgMark", 0); // 是否开启拍照
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                preferences.edit().putInt("tag", 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle, 4);
            }
        });

        mPopWindow.setFocusable(false); // PopUpWindow是否响应点击事件
        mPopWindow.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int i = 15;

            @Override
            public void run() {
                if (i > 0)
                    i--;

                Message message = new Message();
                message.what = i;
                mOffHandler.sendMessage(message);

            }
        };

        mOffTime.schedule(countDownTask, 1000, 1000);

    }


    @SuppressLint("HandlerLeak")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);

        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);

        TextPaint paint = downtime.getPaint();
        paint.setFakeBoldText(true);
        ImageView myTesttip = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_takepicture);

        myTesttip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();

                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                String photoUrl = preferences.getString("photoUrl", "");
                int faceRecgMark = preferences.getInt("faceRecgMark", 0); // 是否开启拍照
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                preferences.edit().putInt("tag", 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle, 5);
            }
        });
        mPopWindow.setFocusable(false); // PopUpWindow是否响应点击事件
        mPopWindow.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int i = 15;

            @Override
            public void run() {
                if (i > 0)
                    i--;

                Message message = new Message();
                message.what = i;
                mOffHandler.sendMessage(message);
            }
        };

        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Returns false without calling super while any popup is showing, so the video player and the
     * rest of the activity get no touch at all. The popups are separate windows and still receive
     * their own taps.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swallow touches while any popup is showing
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
     * Retry popup. Dismissing it clears the stored "format" value and posts the mHandler message
     * that matches photoMark.
     */
    private void ShowSorryPopwindow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);

        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_sorry);
        ImageView sorry_myTesttip = (ImageView) view.findViewById(R.id.sorry_img_photo1);
        sorry_myTesttip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("format");
                // commit writes synchronously on the calling thread, so the removal is on disk
                // before any message below is posted.
                editor.commit();
                // Mapping from photoMark to message: 1 to 0, 2 to 3, 3 to 4, 4 to 5, 5 to 6.
                // Messages 1 and 2 are never sent from here.
                if (photoMark == 1) {
                    // The thread only posts the message. mHandler still handles it on its own
                    // looper thread, after this click returns.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(0);
                        }
                    }).start();


                } else if (photoMark == 2) {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(3);
                        }
                    }).start();

                } else if (photoMark == 3) {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(4);
                        }
                    }).start();
                } else if (photoMark == 4) {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(5);
                        }
                    }).start();
                } else if (photoMark == 5) {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(6);
                        }
                    }).start();
                }
            }
        });

        mSorryPopWindow.setFocusable(false); // PopUpWindow是否响应点击事件
        mSorryPopWindow.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mSorryPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }

    /**
     * f is copied into the window's alpha, where 1.0 is fully opaque and 0.0 fully transparent. It
     * affects the whole activity window, not a single view.
     */
    public void setBackgroundAlpha(float f) {
        LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player consumes the back press, for example by
        // leaving full screen. In that case no exit dialog appears.
        if (Jzvd.backPress()) {
            return;
        }
        // An empty setYm means view-only mode. Leaving only asks for confirmation and never sends
        // a record. setYm must be non-null by this point.
        if (setYm.equals("")) {
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
            builder.setMessage("仅查看,不能保存记录");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // clear() empties the whole "CourseDetailsActivity" preference file, including
                    // the time format, course length, photo URLs and times. The next visit
                    // therefore starts from nothing. commit() writes synchronously before
                    // finish().
                    SharedPreferences.Editor edit = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).edit();//获取编辑器
                    edit.clear();
                    edit.commit();//提交修改
                    // The timers are stopped before finish() so the task no longer runs once the
                    // page is gone. Both fields must be non-null here, or cancel() throws
                    // NullPointerException.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    finish();
                }
            });
            builder.setNegativeButton("继续学习", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
            // The "" and 0 defaults apply when nothing was stored for this session. An empty
            // format fails the split below.
            String format = sp.getString("format", "");
            int courseLength = sp.getInt("courseLength", 0);
            // format must hold at least three colon-separated fields. The "" default splits into a
            // single element, so split[1] throws ArrayIndexOutOfBoundsException. A non-digit field
            // makes Integer.valueOf throw NumberFormatException.
            String[] split = format.split(":");
            String hous = split[0];
            String min = split[1];
            String second = split[2];
            //判断实际视频学习时长与课程时长的大小关系。
            int readLength = (Integer.valueOf(hous) * 3600 + Integer.valueOf(min) * 60 + Integer.valueOf(second) * 1);
            // readLength is the total seconds watched. For example, "01:02:03" gives 1*3600 + 2*60
            // + 3 = 3723. Below 60 seconds nothing is sent, and confirming the exit discards the
            // stored progress.
            if (readLength < 60) {
                //此时学习时长小于1分钟,应询问学员是否继续留在此页面。

                AlertDialog.Builder builder = new AlertDialog.Builder(CourseDetailsActivity.this);
                // The custom layout supplies the message and both button views. Its ids must
                // exist, or the setText calls below throw.
                View inflate = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView mes = inflate.findViewById(R.id.message);
                mes.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView tishi1 = inflate.findViewById(R.id.positiveButton);
                TextView tishi2 = inflate.findViewById(R.id.negativeButton);
                tishi1.setText("确认退出");
                tishi2.setText("继续学习");
                final AlertDialog dialog = builder.create();
                // show() must come before the window content is replaced. AlertDialog builds its
                // own content when first shown and would overwrite a view set earlier.
                dialog.show();
                //将xml布局设置给Dialog
                dialog.getWindow().setContentView(inflate);
                Window dialogWindow = dialog.getWindow();
                // Colour 0 is fully transparent, so only the background drawn by the custom layout
                // is visible around the buttons.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The back key cannot close this dialog, so the user must choose one of the two
                // buttons.
                dialog.setCancelable(false);

                tishi1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Same exit path as the view-only dialog: stored progress is cleared and
                        // timers are stopped, so leaving under a minute keeps nothing.
                        SharedPreferences.Editor edit = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).edit();//获取编辑器
                        edit.clear();
                        edit.commit();//提交修改
                        // Both timer fields must still be set here. They are cleared to null right
                        // after, so a second confirmed exit would find them null.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                // Only closes the dialog. Playback state and stored progress are left untouched,
                // so the session continues.
                tishi2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });
            } else {
                // courseLength is in minutes and is converted to seconds so it compares with
                // readLength. For example, 45 gives 2700. Only an exact match counts as a finished
                // course and goes through the quiz check.
                int setLength = courseLength * 60;
                // Only a session matching the course length exactly reaches the quiz check and the
                // full-completion request.
                if (readLength == setLength) {
                    //此时学习时长与课程时长相等，检查测验题后提交学习记录

                    if (!quizLoaded()) return;
                    if (rowsList.size()!=0) {
                        // The loop stops at the first row that is unanswered or wrong and shows
                        // its 1-based number, for example "第3" for index 2. Nothing is submitted
                        // until every row is both selected and correct, and row order decides
                        // which problem is reported.
                        for (int i = 0; i <rowsList.size() ; i++) {


                            // isSelect false means the question was not answered. isSelect true
                            // with isLOOP false means it was answered wrongly.
                            if (rowsList.get(i).isSelect() == true) {
//                    最小有一题做错,则需要所有题回答正确才可以保存
                                if (rowsList.get(i).isLOOP() == false) {
                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);

                                    // The question number shown is i + 1. Returning here keeps the
                                    // page open and sends nothing.
                                    builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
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
                            } else {
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                // An unanswered question blocks the save the same way a wrong one
                                // does.
                                builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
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
                        // tcsn and learnsn fall back to 0 and orgId to "" when they were never
                        // stored, and those defaults are sent as they are.
                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                        int tcsn = sp1.getInt("tcsn", 0);
                        int learnsn = sp1.getInt("learnsn", 0);
                        String orgId = sp1.getString("orgId", "");



                        // photoMark decides how many photos are reported. Values 0 and 1 send one,
                        // and 2 to 5 send that many. Any other value builds no list and sends no
                        // request.
                        if (photoMark == 1) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String Firsttime = sp1.getString("firsttime", "");
                            String imgurl = sp1.getString("imgurl", "");

                            // substring(3, 8) keeps the five characters at indices 3 to 7. For
                            // example, "abcdefghij" gives "defgh". The stored firsttime must be at
                            // least 8 characters long, or substring throws
                            // StringIndexOutOfBoundsException. With the "" default this always
                            // throws, so photoMark 1 needs a stored first photo time.
                            String substring = Firsttime.substring(3, 8);
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(substring);
                            strphotoList.add(userTcPhoto);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            // A new dialog is made for every submission. It is shown before the
                            // request starts so the spinner is up while the call runs, and the
                            // back key cannot dismiss it.
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            // Full completion reports courseLength in minutes, not the measured
                            // time, together with the photo list built above.
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 0) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String Firsttime = sp1.getString("firsttime", "");
                            String imgurl = sp1.getString("imgurl", "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();

                            userTcPhoto.setUrl(imgurl);
                            // With photoMark 0, firsttime is sent whole rather than sliced. There
                            // is no length requirement, and an empty value is sent as it is.
                            userTcPhoto.setSnapTime(Firsttime);
                            strphotoList.add(userTcPhoto);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 2) {
                            // photoMark 2 pairs imgurl with firsttime and imgurl1 with
                            // numFifthpartstr. Both timestamps are sliced unconditionally here, so
                            // each must be at least 8 characters.
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String imgurl1 = sp1.getString("imgurl", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            //第一张拍照时间
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");
                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strfifthpart.substring(3, 8);
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 3) {
                            // photoMark 3 pairs imgurl with firsttime, imgurl1 with
                            // numsecondpartstr and imgurl2 with numFifthpartstr. The last photo
                            // always takes the fifth-part time, whatever the photo count.
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String imgurl1 = sp1.getString("imgurl", "");
                            //第一张拍照时间
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            String strsecondstr = sp1.getString("numsecondpartstr", "");
                            String imgurl3 = sp1.getString("imgurl2", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");
                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strsecondstr.substring(3, 8);
                            String substring3 = strfifthpart.substring(3, 8);
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl3);
                            userTcPhoto2.setSnapTime(substring3);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 4) {
                            // photoMark 4 pairs imgurl to imgurl3 with the first, second, third
                            // and fifth times, in that order. The fourth-part time is not read.
                            // All four timestamps must be at least 8 characters.
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String imgurl1 = sp1.getString("imgurl", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            String imgurl3 = sp1.getString("imgurl2", "");
                            String imgurl4 = sp1.getString("imgurl3", "");

                            /* 取到的这四个时间戳，顺序依次为
                             * first，second，third，fifth
                             */
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String strsecondstr = sp1.getString("numsecondpartstr", "");
                            String strthirdstr = sp1.getString("numthirdpartstr", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");
                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strsecondstr.substring(3, 8);
                            String substring3 = strthirdstr.substring(3, 8);
                            String substring4 = strfifthpart.substring(3, 8);

                            //创建四张图片的对象，接口用这四张图
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl3);
                            userTcPhoto2.setSnapTime(substring3);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl4);
                            userTcPhoto3.setSnapTime(substring4);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            strphotoList.add(userTcPhoto3);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 5) {
                            // photoMark 5 is the only case that reads numfourpartstr. The five URL
                            // keys imgurl to imgurl4 line up with the first to fifth times by
                            // position in the list.
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            //所需拍照图片链接
                            String imgurl1 = sp1.getString("imgurl", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            String imgurl3 = sp1.getString("imgurl2", "");
                            String imgurl4 = sp1.getString("imgurl3", "");
                            String imgurl5 = sp1.getString("imgurl4", "");

                            //所需图片拍照时间戳
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String strsecondstr = sp1.getString("numsecondpartstr", "");
                            String strthirdstr = sp1.getString("numthirdpartstr", "");
                            String strmfritheart = sp1.getString("numfourpartstr", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");

                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strsecondstr.substring(3, 8);
                            String substring3 = strthirdstr.substring(3, 8);
                            String substring4 = strmfritheart.substring(3, 8);
                            String substring5 = strfifthpart.substring(3, 8);

                            //创建五张图片的对象，接口用这五张图
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl3);
                            userTcPhoto2.setSnapTime(substring3);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl4);
                            userTcPhoto3.setSnapTime(substring4);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(imgurl5);
                            userTcPhoto4.setSnapTime(substring5);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            strphotoList.add(userTcPhoto3);
                            strphotoList.add(userTcPhoto4);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        }

                    } else {
                        // With no quiz rows, the same per-photoMark lists are built without any
                        // checks. The key pairings here, in the branch above and in the
                        // partial-save branch must stay identical for the photos to match their
                        // times.
                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                        int tcsn = sp1.getInt("tcsn", 0);
                        int learnsn = sp1.getInt("learnsn", 0);
                        String orgId = sp1.getString("orgId", "");
                        // Same slicing rule as with quiz rows: every timestamp read here must be
                        // at least 8 characters except for photoMark 0.
                        if (photoMark == 1) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String Firsttime = sp1.getString("firsttime", "");
                            String substring = Firsttime.substring(3, 8);
                            String imgurl = sp1.getString("imgurl", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(substring);
                            strphotoList.add(userTcPhoto);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 0) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String Firsttime = sp1.getString("firsttime", "");
                            String imgurl = sp1.getString("imgurl", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
//photoMark为0时,直接使用firsttime作为时间戳

                            userTcPhoto.setUrl(imgurl);
                            // Not sliced, matching the photoMark 0 case above.
                            userTcPhoto.setSnapTime(Firsttime);
                            strphotoList.add(userTcPhoto);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 2) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String imgurl1 = sp1.getString("imgurl", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            //第一张拍照时间
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");
                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strfifthpart.substring(3, 8);
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 3) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String imgurl1 = sp1.getString("imgurl", "");
                            //第一张拍照时间
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            String strsecondstr = sp1.getString("numsecondpartstr", "");
                            String imgurl3 = sp1.getString("imgurl2", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");
                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strsecondstr.substring(3, 8);
                            String substring3 = strfifthpart.substring(3, 8);
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl3);
                            userTcPhoto2.setSnapTime(substring3);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 4) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String imgurl1 = sp1.getString("imgurl", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            String imgurl3 = sp1.getString("imgurl2", "");
                            String imgurl4 = sp1.getString("imgurl3", "");

                            /* 取到的这四个时间戳，顺序依次为
                             * first，second，third，fifth
                             */
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String strsecondstr = sp1.getString("numsecondpartstr", "");
                            String strthirdstr = sp1.getString("numthirdpartstr", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");
                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strsecondstr.substring(3, 8);
                            String substring3 = strthirdstr.substring(3, 8);
                            String substring4 = strfifthpart.substring(3, 8);

                            //创建四张图片的对象，接口用这四张图
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl3);
                            userTcPhoto2.setSnapTime(substring3);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl4);
                            userTcPhoto3.setSnapTime(substring4);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            strphotoList.add(userTcPhoto3);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 5) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            //所需拍照图片链接
                            String imgurl1 = sp1.getString("imgurl", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            String imgurl3 = sp1.getString("imgurl2", "");
                            String imgurl4 = sp1.getString("imgurl3", "");
                            String imgurl5 = sp1.getString("imgurl4", "");

                            //所需图片拍照时间戳
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String strsecondstr = sp1.getString("numsecondpartstr", "");
                            String strthirdstr = sp1.getString("numthirdpartstr", "");
                            String strmfritheart = sp1.getString("numfourpartstr", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");

                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strsecondstr.substring(3, 8);
                            String substring3 = strthirdstr.substring(3, 8);
                            String substring4 = strmfritheart.substring(3, 8);
                            String substring5 = strfifthpart.substring(3, 8);

                            //创建五张图片的对象，接口用这五张图
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl3);
                            userTcPhoto2.setSnapTime(substring3);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl4);
                            userTcPhoto3.setSnapTime(substring4);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(imgurl5);
                            userTcPhoto4.setSnapTime(substring5);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            strphotoList.add(userTcPhoto3);
                            strphotoList.add(userTcPhoto4);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        }
                    }
                }else if (readLength < setLength) {
                    //此时学习时长小于课程时长,保存学习进度


                    String uid = UserManger.getUserInfo().getData().getUserId();
                    // This reopens the same preference file that sp already points to. The values
                    // read here are the ones written during the session.
                    sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    int learnsn = sp.getInt("learnsn", 0);
                    int tcsn = sp.getInt("tcsn", 0);
                    String orgId = sp.getString("orgId", "");
                    //readlength是总秒数,除以60得到分钟数
                    //余秒数是readlength%60
                    int determinevalue = readLength % 60;
                    // Integer division keeps whole minutes only. For example, 3723 / 60 = 62, and
                    // the leftover 3 seconds is what determinevalue holds. Only the 62 is handed
                    // to initsavedata.
                    int readLength1 = readLength / 60;
                    if (photoMark == 1) {

                        //当时第一张照片的时间戳为first
                        Log.e("readLength", readLength1 + "");
                        String Firsttime = sp.getString("firsttime", "");
                        String imgurl = sp.getString("imgurl", "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String substring = Firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl);
                        strphotoList.add(userTcPhoto);
                        Gson gson = new Gson();
                        String s = gson.toJson(strphotoList);
                        Log.e("strphotoList", s);
                        // A partial save passes whole minutes read, not seconds. It also skips the
                        // quiz check, so unanswered questions do not block saving progress.
                        initsavedata(uid, orgId, tcsn, learnsn, readLength1, strphotoList);

                    } else if (photoMark == 0) {
                        //当时第一张照片的时间戳为first
                        Log.e("readLength", readLength1 + "");
                        String Firsttime = sp.getString("firsttime", "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String imgurl = sp.getString("imgurl", "");
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(Firsttime);
                        userTcPhoto.setUrl(imgurl);
                        strphotoList.add(userTcPhoto);
                        Gson gson = new Gson();
                        String s = gson.toJson(strphotoList);
                        Log.e("strphotoList", s);
                        initsavedata(uid, orgId, tcsn, learnsn, readLength1, strphotoList);

                    } else if (photoMark == 2) {
                        //第一张的时间戳,设置为firsttime的substring(3,8)
                        Log.e("readLength", readLength1 + "");
                        String imgurl1 = sp.getString("imgurl", "");
                        String Firsttime = sp.getString("firsttime", "");
//第二张的url
                        String imageurl = sp.getString("imgurl1", "");
                        String strfifthpart = sp.getString("numFifthpartstr", "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        // The first photo is always sliced, even when later ones are not. This
                        // means firsttime must hold at least 8 characters for photoMark 1 to 5 in
                        // every branch.
                        String substring = Firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl1);
                        strphotoList.add(userTcPhoto);
//第二张url为空时,时间戳不截取直接使用


                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        // When the second URL is empty, the raw timestamp is sent unsliced along
                        // with the empty URL. A photo that was never taken still produces a list
                        // entry, and only in that case may its timestamp be shorter than 8
                        // characters. When the URL is present, the timestamp is sliced and must be
                        // at least 8 characters.
                        if (imageurl.equals("")) {
                            userTcPhoto1.setSnapTime(strfifthpart);
                            userTcPhoto1.setUrl(imageurl);
                        } else {
                            userTcPhoto1.setSnapTime(strfifthpart.substring(3, 8));
                            userTcPhoto1.setUrl(imageurl);
                        }

                        strphotoList.add(userTcPhoto1);
                        Gson gson = new Gson();
                        String s = gson.toJson(strphotoList);
                        Log.e("strphotoList", s);
                        initsavedata(uid, orgId, tcsn, learnsn, readLength1, strphotoList);

                    } else if (photoMark == 3) {
                        Log.e("readLength", readLength1 + "");
                        String imgurl1 = sp.getString("imgurl", "");
                        //第一张的时间戳,设置为firsttime的substring(3,8)
                        String Firsttime = sp.getString("firsttime", "");
                        String imgurl2 = sp.getString("imgurl1", "");
                        String strsecondpart = sp.getString("numsecondpartstr", "");
                        String imgurl3 = sp.getString("imgurl2", "");
                        String strfifthpart = sp.getString("numFifthpartstr", "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String substring = Firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl1);
                        strphotoList.add(userTcPhoto);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        // Each later photo follows the same rule: an empty URL keeps the raw time,
                        // and a present URL requires a time of at least 8 characters.
                        if (imgurl2.equals("")) {
                            userTcPhoto1.setSnapTime(strsecondpart);
                            userTcPhoto1.setUrl(imgurl2);
                        } else {
                            userTcPhoto1.setSnapTime(strsecondpart.substring(3, 8));
                            userTcPhoto1.setUrl(imgurl2);
                        }

                        strphotoList.add(userTcPhoto1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (imgurl3.equals("")) {
                            userTcPhoto2.setSnapTime(strfifthpart);
                            userTcPhoto2.setUrl(imgurl3);
                        } else {
                            userTcPhoto2.setSnapTime(strfifthpart.substring(3, 8));
                            userTcPhoto2.setUrl(imgurl3);
                        }

                        strphotoList.add(userTcPhoto2);
                        Gson gson = new Gson();
                        String s = gson.toJson(strphotoList);
                        Log.e("strphotoList", s);
                        initsavedata(uid, orgId, tcsn, learnsn, readLength1, strphotoList);
                    } else if (photoMark == 4) {
                        //四拍策略
                        Log.e("readLength", readLength1 + "");
                        //所需拍照链接
                        String imgurl1 = sp.getString("imgurl", "");
                        String imgurl2 = sp.getString("imgurl1", "");
                        String imgurl3 = sp.getString("imgurl2", "");
                        String imgurl4 = sp.getString("imgurl3", "");

                        //所需拍照时间戳
                        String Firsttime = sp.getString("firsttime", "");
                        String strsecondstr = sp.getString("numsecondpartstr", "");
                        String strthridesecondstr = sp.getString("numthirdpartstr", "");
                        String strfifthpart = sp.getString("numFifthpartstr", "");

                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                        //first part
                        String substring = Firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl1);
                        strphotoList.add(userTcPhoto);

                        //second part
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        // The second to fourth entries are built with the same empty-URL rule. The
                        // list order is always first, second, third, fifth, matching the URL keys
                        // imgurl to imgurl3.
                        if (imgurl2.equals("")) {
                            userTcPhoto1.setSnapTime(strsecondstr);
                            userTcPhoto1.setUrl(imgurl2);
                        } else {
                            userTcPhoto1.setSnapTime(strsecondstr.substring(3, 8));
                            userTcPhoto1.setUrl(imgurl2);
                        }

                        strphotoList.add(userTcPhoto1);
                        //third part
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (imgurl3.equals("")) {

                            userTcPhoto2.setSnapTime(strthridesecondstr);
                            userTcPhoto2.setUrl(imgurl3);
                        } else {
                            userTcPhoto2.setSnapTime(strthridesecondstr.substring(3, 8));
                            userTcPhoto2.setUrl(imgurl3);
                        }

                        strphotoList.add(userTcPhoto2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        if (imgurl4.equals("")) {
                            userTcPhoto3.setSnapTime(strfifthpart);
                            userTcPhoto3.setUrl(imgurl4);
                        } else {
                            userTcPhoto3.setSnapTime(strfifthpart.substring(3, 8));
                            userTcPhoto3.setUrl(imgurl4);
                        }
                        strphotoList.add(userTcPhoto3);
                        Gson gson = new Gson();
                        String s = gson.toJson(strphotoList);
                        Log.e("strphotoList", s);
                        initsavedata(uid, orgId, tcsn, learnsn, readLength1, strphotoList);


                    } else if (photoMark == 5) {

                        //五拍策略
                        Log.e("readLength", readLength1 + "");

                        //所需拍照链接
                        String imgurl1 = sp.getString("imgurl", "");
                        String imgurl2 = sp.getString("imgurl1", "");
                        String imgurl3 = sp.getString("imgurl2", "");
                        String imgurl4 = sp.getString("imgurl3", "");
                        String imgurl5 = sp.getString("imgurl4", "");

                        //所需拍照时间戳
                        String Firsttime = sp.getString("firsttime", "");
                        String strsecondstr = sp.getString("numsecondpartstr", "");
                        String strthridesecondstr = sp.getString("numthirdpartstr", "");
                        String strmfriheart = sp.getString("numfourpartstr", "");
                        String strfifthpart = sp.getString("numFifthpartstr", "");

                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                        //first part
                        String substring = Firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl1);
                        strphotoList.add(userTcPhoto);

                        //second part
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        // Five entries are built in the order first, second, third, four, fifth.
                        // Each one after the first keeps its raw time when its URL is empty.
                        if (imgurl2.equals("")) {
                            userTcPhoto1.setSnapTime(strsecondstr);
                            userTcPhoto1.setUrl(imgurl2);
                        } else {
                            userTcPhoto1.setSnapTime(strsecondstr.substring(3, 8));
                            userTcPhoto1.setUrl(imgurl2);
                        }

                        strphotoList.add(userTcPhoto1);
                        //third part
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (imgurl3.equals("")) {

                            userTcPhoto2.setSnapTime(strthridesecondstr);
                            userTcPhoto2.setUrl(imgurl3);
                        } else {
                            userTcPhoto2.setSnapTime(strthridesecondstr.substring(3, 8));
                            userTcPhoto2.setUrl(imgurl3);
                        }

                        strphotoList.add(userTcPhoto2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        if (imgurl4.equals("")) {
                            userTcPhoto3.setSnapTime(strmfriheart);
                            userTcPhoto3.setUrl(imgurl4);
                        } else {
                            userTcPhoto3.setSnapTime(strmfriheart.substring(3, 8));
                            userTcPhoto3.setUrl(imgurl4);
                        }

                        strphotoList.add(userTcPhoto3);

                        UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                        if (imgurl5.equals("")) {
                            userTcPhoto4.setSnapTime(strfifthpart);
                            userTcPhoto4.setUrl(imgurl5);
                        } else {
                            userTcPhoto4.setSnapTime(strfifthpart.substring(3, 8));
                            userTcPhoto4.setUrl(imgurl5);
                        }
                        strphotoList.add(userTcPhoto4);
                        Gson gson = new Gson();
                        String s = gson.toJson(strphotoList);
                        Log.e("strphotoList", s);
                        initsavedata(uid, orgId, tcsn, learnsn, readLength1, strphotoList);
                    }
                }

            }

        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        //判断屏幕旋转的情况
        if (sensorManager != null) {
            // The rotation listener is removed while the screen is not in front, so videos do not
            // switch to fullscreen in the background.
            sensorManager.unregisterListener(sensorEventListener);
        }

        // Stops and resets every video so playback does not continue while paused.
        Jzvd.releaseAllVideos();
        // The camera is released on pause so it is not held while the screen is in the background.
        // It is opened again in onStart or onResume.
        releaseCamera();


    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        //当activity从后台重新回到前台时被调用.
        if (setYm.equals("")) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("仅查看,不能保存记录");
            builder.setTitle("提示:");
            builder.setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //确认终止，直接退出
                    dialog.dismiss();
                    // Clearing the whole preference file drops the stored time, tag, course ids
                    // and snapshot data, so the next entry starts the course from zero.
                    SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = preferences3.edit();
                    editor3.clear();
                    editor3.commit();


                    // The timer task and timer are cancelled before finish so the study count
                    // stops. Both must still be non-null here, which means this button must not
                    // run twice.
                    timerTask.cancel();
                    timer1.cancel();


                    timerTask = null;
                    timer1 = null;
                    finish();
                }
            });
            builder.setNegativeButton("继续学习", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = preferences3.edit();
                    //清空弹框标识位
                    editor3.putInt("tag", 0);

                    editor3.commit();
                }
            });
            builder.create().show();
        } else {
            //如果开始了学习进度统计,取出数据重新开始
            SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
            int timeTag = preferences3.getInt("tag", 0);
            // tag 0 means the exit prompt is due on this restart. Any other value skips the prompt
            // once and resets tag to 0, so the following restart prompts again.
            if (timeTag == 0) {
                String str = preferences3.getString("format", "");
                String[] split = str.split(":");
                String readHour = split[0];
                String readMinute = split[1];
                String readSecond = split[2];

                //一分钟只有60s
                int readLength = Integer.valueOf(readHour) * 60 * 60 + Integer.valueOf(readMinute) * 60 + Integer.valueOf(readSecond) * 1;
                // Under 60 seconds nothing is saved. Confirming exit clears all stored state, so
                // the course restarts next time.
                if (readLength < 60) {
                    //整体时长不足1分钟提示
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    //通过LayoutInflater获取view
                    final View layout = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message = layout.findViewById(R.id.message);

                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView v = layout.findViewById(R.id.positiveButton);
                    TextView v1 = layout.findViewById(R.id.negativeButton);
                    v.setText("确认退出");
                    v1.setText("继续学习");

                    final AlertDialog dialog = builder.create();
                    dialog.show();//必须先show才能设置背景,宽高等
                    // The custom layout replaces the dialog content only after show, and the
                    // transparent background lets the layout's own shape show through.
                    dialog.getWindow().setContentView(layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialog.setCancelable(false);//true点击空白处可以关闭dialog / false：空白处不能取消
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //确认终止，直接退出
                            dialog.dismiss();
                            SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = preferences3.edit();
                            editor3.clear();
                            editor3.commit();


                            timerTask.cancel();
                            timer1.cancel();


                            timerTask = null;
                            timer1 = null;
                            finish();
                        }

                    });
                    v1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = preferences3.edit();
                            //清空弹框标识位
                            editor3.putInt("tag", 0);
                            editor3.commit();
                        }

                    });
                } else {
                    //一般保存提示
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    //通过LayoutInflater获取view
                    final View layout = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message = layout.findViewById(R.id.message);

                    message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                    TextView v = layout.findViewById(R.id.positiveButton);
                    TextView v1 = layout.findViewById(R.id.negativeButton);
                    v.setText("确认退出");
                    v1.setText("继续学习");

                    final AlertDialog dialog = builder.create();
                    dialog.show();//必须先show才能设置背景,宽高等
                    dialog.getWindow().setContentView(layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialog.setCancelable(false);//true点击空白处可以关闭dialog / false：空白处不能取消
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //确认终止，直接退出
                            dialog.dismiss();

                            //直接保存学习数据
                            String stuSn = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);

                            //整体学习时间
                            String str = preferences3.getString("format", "");
                            String[] split = str.split(":");

                            String readHour = split[0];
                            String readMinute = split[1];
                            String readSecond = split[2];
                            int readLength = Integer.valueOf(readHour) * 60 * 60 + Integer.valueOf(readMinute) * 60 + Integer.valueOf(readSecond) * 1;
                            // A missing course id defaults to 0 and a missing org id to "". These
                            // defaults are passed to initsavedata unchanged.
                            int getTcsn = preferences3.getInt("tcsn", 0);
                            int getLearnsn = preferences3.getInt("learnsn", 0);
                            String getOrgId = preferences3.getString("orgId", "");
                            // initsavedata receives whole minutes, and the leftover seconds are
                            // not part of the value sent. For example, 3725 seconds gives
                            // readLength 62, with 5 seconds left over in readSeconds.
                            int readSeconds = readLength % 60;
                            readLength = readLength / 60;
                            // photoMark picks how many snapshots are sent. 0 and 1 send one, and 2
                            // to 5 send that many. For any other value, nothing is sent and the
                            // dialog is only dismissed.
                            if (photoMark == 1) {
                                String strimgurl = preferences3.getString("imgurl", "");
                                Log.e("readLength", readLength + "");
                                String strfirsttimetmp = preferences3.getString("firsttime", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                // This keeps the five characters at index 3 to 7 of the stored
                                // time, so the stored value must be at least 8 characters long or
                                // substring throws.
                                String strfirsttime = strfirsttimetmp.substring(3, 8);

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(strfirsttime);
                                userTcPhoto.setUrl(strimgurl);
                                strphotoList.add(userTcPhoto);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(stuSn, getOrgId, getTcsn, getLearnsn, readLength, strphotoList);
                            } else if (photoMark == 0) {
                                String strimgurl = preferences3.getString("imgurl", "");
                                Log.e("readLength", readLength + "");
                                // With photoMark 0 the first snapshot time is sent exactly as
                                // stored, without the 3-to-8 slice used by the other marks.
                                String strfirsttime = preferences3.getString("firsttime", "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(strfirsttime);
                                userTcPhoto.setUrl(strimgurl);
                                strphotoList.add(userTcPhoto);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(stuSn, getOrgId, getTcsn, getLearnsn, readLength, strphotoList);

                            } else if (photoMark == 2) {
                                Log.e("readLength", readLength + "");
                                String strimgurl = preferences3.getString("imgurl", "");
                                String strfirsttime = preferences3.getString("firsttime", "");
                                String strimgurl1 = preferences3.getString("imgurl1", "");
                                String numfifthpartstr = preferences3.getString("numFifthpartstr", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String strfirsttimetmp = strfirsttime.substring(3, 8);
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(strfirsttimetmp);
                                userTcPhoto.setUrl(strimgurl);
                                strphotoList.add(userTcPhoto);


                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                // When no URL was stored for this snapshot, the time is passed
                                // through as stored instead of sliced. This keeps an empty time
                                // from reaching substring, which would throw on fewer than 8
                                // characters.
                                if (strimgurl1.equals("")) {
                                    // The last snapshot in every branch pairs with
                                    // numFifthpartstr, whatever the photo count. The middle ones
                                    // take the second, third and fourth parts in order.
                                    userTcPhoto1.setSnapTime(numfifthpartstr);
                                    userTcPhoto1.setUrl(strimgurl1);
                                } else {
                                    userTcPhoto1.setSnapTime(numfifthpartstr.substring(3, 8));
                                    userTcPhoto1.setUrl(strimgurl1);
                                }
                                strphotoList.add(userTcPhoto1);


                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(stuSn, getOrgId, getTcsn, getLearnsn, readLength, strphotoList);
                            } else if (photoMark == 3) {
                                Log.e("readLength", readLength + "");
                                String strimgurl = preferences3.getString("imgurl", "");
                                String strfirsttime = preferences3.getString("firsttime", "");
                                String strimgurl1 = preferences3.getString("imgurl1", "");
                                String numsecondpartstr = preferences3.getString("numsecondpartstr", "");
                                String strimgurl2 = preferences3.getString("imgurl2", "");
                                String numfifthpartstr = preferences3.getString("numFifthpartstr", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String strfirsttimetmp = strfirsttime.substring(3, 8);
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(strfirsttimetmp);
                                userTcPhoto.setUrl(strimgurl);
                                strphotoList.add(userTcPhoto);


                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (strimgurl1.equals("")) {
                                    userTcPhoto1.setSnapTime(numsecondpartstr);
                                    userTcPhoto1.setUrl(strimgurl1);
                                } else {
                                    userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                                    userTcPhoto1.setUrl(strimgurl1);
                                }
                                strphotoList.add(userTcPhoto1);


                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (strimgurl2.equals("")) {
                                    userTcPhoto2.setSnapTime(numfifthpartstr);
                                    userTcPhoto2.setUrl(strimgurl2);
                                } else {
                                    userTcPhoto2.setSnapTime(numfifthpartstr.substring(3, 8));
                                    userTcPhoto2.setUrl(strimgurl2);
                                }
                                strphotoList.add(userTcPhoto2);


                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(stuSn, getOrgId, getTcsn, getLearnsn, readLength, strphotoList);
                            } else if (photoMark == 4) {
                                Log.e("readLength", readLength + "");
                                String strimgurl = preferences3.getString("imgurl", "");
                                String strfirsttime = preferences3.getString("firsttime", "");
                                String strimgurl1 = preferences3.getString("imgurl1", "");
                                String numsecondpartstr = preferences3.getString("numsecondpartstr", "");
                                String strimgurl2 = preferences3.getString("imgurl2", "");
                                String numthirdpartstr = preferences3.getString("numthirdpartstr", "");
                                String strimgurl3 = preferences3.getString("imgurl3", "");
                                String numfifthpartstr = preferences3.getString("numFifthpartstr", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String strfirsttimetmp = strfirsttime.substring(3, 8);
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(strfirsttimetmp);
                                userTcPhoto.setUrl(strimgurl);
                                strphotoList.add(userTcPhoto);


                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (strimgurl1.equals("")) {
                                    userTcPhoto1.setSnapTime(numsecondpartstr);
                                    userTcPhoto1.setUrl(strimgurl1);
                                } else {
                                    userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                                    userTcPhoto1.setUrl(strimgurl1);
                                }
                                strphotoList.add(userTcPhoto1);


                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (strimgurl2.equals("")) {
                                    userTcPhoto2.setSnapTime(numthirdpartstr);
                                    userTcPhoto2.setUrl(strimgurl2);
                                } else {
                                    userTcPhoto2.setSnapTime(numthirdpartstr.substring(3, 8));
                                    userTcPhoto2.setUrl(strimgurl2);
                                }
                                strphotoList.add(userTcPhoto2);


                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (strimgurl3.equals("")) {
                                    userTcPhoto3.setSnapTime(numfifthpartstr);
                                    userTcPhoto3.setUrl(strimgurl3);
                                } else {
                                    userTcPhoto3.setSnapTime(numfifthpartstr.substring(3, 8));
                                    userTcPhoto3.setUrl(strimgurl3);
                                }
                                strphotoList.add(userTcPhoto3);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(stuSn, getOrgId, getTcsn, getLearnsn, readLength, strphotoList);
                            } else if (photoMark == 5) {
                                Log.e("readLength", readLength + "");
                                String strimgurl = preferences3.getString("imgurl", "");
                                String strfirsttime = preferences3.getString("firsttime", "");

                                String strimgurl1 = preferences3.getString("imgurl1", "");
                                String numsecondpartstr = preferences3.getString("numsecondpartstr", "");

                                String strimgurl2 = preferences3.getString("imgurl2", "");
                                String numthirdpartstr = preferences3.getString("numthirdpartstr", "");

                                String strimgurl3 = preferences3.getString("imgurl3", "");
                                String numfourpartstr = preferences3.getString("numfourpartstr", "");

                                String strimgurl4 = preferences3.getString("imgurl4", "");
                                String numfifthpartstr = preferences3.getString("numFifthpartstr", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();


                                String strfirsttimetmp = strfirsttime.substring(3, 8);
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(strfirsttimetmp);
                                userTcPhoto.setUrl(strimgurl);
                                strphotoList.add(userTcPhoto);


                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (strimgurl1.equals("")) {
                                    userTcPhoto1.setSnapTime(numsecondpartstr);
                                    userTcPhoto1.setUrl(strimgurl1);
                                } else {
                                    userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                                    userTcPhoto1.setUrl(strimgurl1);
                                }
                                strphotoList.add(userTcPhoto1);


                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (strimgurl2.equals("")) {
                                    userTcPhoto2.setSnapTime(numthirdpartstr);
                                    userTcPhoto2.setUrl(strimgurl2);
                                } else {
                                    userTcPhoto2.setSnapTime(numthirdpartstr.substring(3, 8));
                                    userTcPhoto2.setUrl(strimgurl2);
                                }
                                strphotoList.add(userTcPhoto2);


                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (strimgurl3.equals("")) {
                                    userTcPhoto3.setSnapTime(numfourpartstr);
                                    userTcPhoto3.setUrl(strimgurl3);
                                } else {
                                    userTcPhoto3.setSnapTime(numfourpartstr.substring(3, 8));
                                    userTcPhoto3.setUrl(strimgurl3);
                                }
                                strphotoList.add(userTcPhoto3);


                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                if (strimgurl4.equals("")) {
                                    userTcPhoto4.setSnapTime(numfifthpartstr);
                                    userTcPhoto4.setUrl(strimgurl4);
                                } else {
                                    userTcPhoto4.setSnapTime(numfifthpartstr.substring(3, 8));
                                    userTcPhoto4.setUrl(strimgurl4);
                                }
                                strphotoList.add(userTcPhoto4);


                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(stuSn, getOrgId, getTcsn, getLearnsn, readLength, strphotoList);
                            }
                        }

                    });
                    v1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = preferences3.edit();
                            //清空弹框标识位
                            editor3.putInt("tag", 0);
                            editor3.commit();
                        }

                    });
                }
            } else {
                //弹框标识位不为0的情况清除.
                SharedPreferences.Editor editor3 = preferences3.edit();
                //清空弹框标识位
                editor3.putInt("tag", 0);
                editor3.commit();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Create an instance of Camera
        if (checkCameraHardware(this)) {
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
        // Every camera is checked, and each front-facing one found replaces the one held. With
        // several front cameras, the last one checked stays open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                // The held camera is released first, because only one Camera instance can be open
                // at a time.
                mCamera = CameraCanUseUtils.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }
    }

    /**
     * A safe way to get an instance of the Camera object.
     */
    private Camera getCamera() {
        // Camera.open() without an index opens the first back-facing camera and returns null when
        // there is none. Callers must check for null.
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            Log.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return c; // returns null if camera is unavailable
    }

    /** False, with a hint, while the quiz rows have not loaded (request pending or failed). */
    private boolean quizLoaded() {
        if (rowsList == null) {
            showToast("测验题未加载，请稍后再试");
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Open popups are dismissed so none stays attached to a window that no longer exists.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }
        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so no later code dismisses this dialog a second time.
            mProgressDialog = null;
        }

        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        // Queued messages and callbacks are dropped so none runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        // This matches an EventBus registration, so events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
        musicHandler.removeMessages(0);
        // The player's resources are freed, and it cannot be used after this call.
        mediaPlayer.release();

        // The camera switch settings are cleared so the next session starts from their defaults.
        SharedPreferences preferences5 = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor editor5 = preferences5.edit();
        editor5.clear();
        editor5.commit();
    }//点击相机的标识，可以是1,2,3,4,5.有5个相机，

    // Handles face recognition / photo upload results: fills the next free course photo slot
    // and, after a failed face recognition, shows the matching dialog.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Runs on the main thread because of ThreadMode.MAIN, so views are changed directly and
        // each commit() blocks that thread until the write finishes. imgurl is the uploaded URL
        // that goes into preferences, while the path from getMessageurl() is what gets loaded into
        // the view.
        String imgurl = messageEvent.getMessage();
        String bitmap = messageEvent.getMessageurl();
        // Chooses between the branch that fills a slot and the branch that marks it as failed.
        boolean isphoto = messageEvent.isIsphoto();
        // Only read after a failed face recognition. 1 and 2 end the screen, and any other value
        // offers a retry.
        int code=messageEvent.getCode();
        // 1 and 2 take the face-recognition path and 0 takes the plain-upload path. Any other
        // value makes the whole handler a no-op.
        int faceRecgMark=messageEvent.getFaceRecgMark();
        String msg=messageEvent.getMsg();
        SharedPreferences preferences;
        SharedPreferences.Editor editor;
        // The non-short-circuit | evaluates both comparisons, but the result is the same as with
        // ||, so 1 and 2 are handled identically.
        if (faceRecgMark==1|faceRecgMark==2) {
            if (isphoto) {
                // Shown before any slot is checked, so the toast appears even when every eligible
                // slot is already full and nothing gets stored.
                Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                // With a single slot there is no drawable check, so a later photo replaces the
                // earlier one and overwrites "imgurl".
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    // Turns drawing back on in case an earlier failure on this empty slot switched
                    // it off.
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                    Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                    show_camera_iv.setImageBitmap(bitmap1);
                    editor = preferences.edit();
                    editor.putString("imgurl", imgurl);
                    // commit() writes synchronously, so the URL is on disk before the next event
                    // reads or clears the file.
                    editor.commit();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    // The order of these checks is the fill order. Each branch requires every
                    // earlier slot to be occupied, so at most one slot is written per event.
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl2", imgurl);
                        editor.commit();
                    }
                } else if (photoMark == 4) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl2", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        // Writing the fourth slot is what makes re_course1 visible.
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl3", imgurl);
                        editor.commit();
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl2", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl3", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() != null && show_camera_iv4.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(false);
                        show_camera_iv4.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv4.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl4", imgurl);
                        editor.commit();
                    }
                }

            } else {
                // The failure path picks the slot with the same rules as the success path, so the
                // slot marked here is the one that would have received the photo.
                preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    // The slot had no drawable to begin with and gets none here. It stays free, so
                    // the next photo targets it again.
                    show_camera_iv.setWillNotDraw(true);
                    editor = preferences.edit();
                    // An empty string replaces any URL previously stored under this slot's key.
                    editor.putString("imgurl", "");
                    editor.commit();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        show_camera_iv2.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                    }
                } else if (photoMark == 4) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl3", "");
                        editor.commit();
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl3", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() != null && show_camera_iv4.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl4", "");
                        editor.commit();
                    }
                }

                // Code 1 means the user has no profile photo, so recognition cannot run. The timer
                // is stopped and the screen can only be left.
                if (code == 1) {
                    // A cancelled java.util.Timer cannot schedule again, so both references are
                    // dropped together. Calling cancel() on a null field here would throw
                    // NullPointerException.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    final AlertDialog.Builder builder=new AlertDialog.Builder(CourseDetailsActivity.this);
                    // The negative button in this layout is hidden below, leaving a single confirm
                    // button.
                    final View view2=View.inflate(CourseDetailsActivity.this,R.layout.diolog_learn_layout,null);
                    TextView message=view2.findViewById(R.id.message);
                    message.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    final TextView btOk=view2.findViewById(R.id.positiveButton);
                    TextView btNo=view2.findViewById(R.id.negativeButton);
                    btNo.setVisibility(View.GONE);
                    btOk.setText("确定");
                    final AlertDialog dialog=builder.create();
                    // show() must come before getWindow().setContentView(). AlertDialog installs
                    // its own content when it is first shown, which would replace a view set
                    // earlier.
                    dialog.show();
                    dialog.getWindow().setContentView(view2);
                    // A transparent window background lets the inflated layout's own shape show
                    // instead of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //点击窗口外侧不会消失
                    dialog.setCancelable(false);
                    btOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clears every key in the preferences file, not only the slot URLs.
                            // That includes faceRecgMark and photoUrl, which the retry dialog
                            // reads. The activity then finishes.
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.clear();
                            editor.commit();
                            finish();
                        }
                    });
                }else if(code==2){
                    // Code 2 means the system is under maintenance. It ends the session exactly
                    // like code 1: timers stopped, preferences cleared, screen closed.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask=null;
                    timer1=null;
                    final AlertDialog.Builder builder=new AlertDialog.Builder(CourseDetailsActivity.this);
                    final View view2=View.inflate(CourseDetailsActivity.this,R.layout.diolog_learn_layout,null);
                    TextView message=view2.findViewById(R.id.message);
                    message.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    final TextView btOk=view2.findViewById(R.id.positiveButton);
                    TextView btNo=view2.findViewById(R.id.negativeButton);
                    btNo.setVisibility(View.GONE);
                    btOk.setText("确定");
                    final AlertDialog dialog=builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //点击窗口外侧不会消失
                    dialog.setCancelable(false);
                    btOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.clear();
                            editor.commit();
                            finish();
                        }
                    });
                }else {
                    // Only the task is cancelled here. timer1 is still live, but a cancelled
                    // TimerTask cannot be rescheduled, so resuming needs a new task on that timer.
                    timerTask.cancel();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // This layout has a title and two buttons: confirm retakes the face photo, and
                    // the negative button is relabelled to open the avatar flow.
                    final View view2 = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView btOk = view2.findViewById(R.id.positiveButton);
                    final TextView btNo = view2.findViewById(R.id.negativeButton);
                    TextView title = view2.findViewById(R.id.title);
                    TextView message = view2.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    btNo.setText("我的头像");
                    // The message comes from the event's msg as is, so its wording is set by
                    // whoever posts the event.
                    message.setText(msg);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view2);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    //点击窗口外侧不会消失
                    dialog.setCancelable(false);
                    btOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // These values come from preferences, not from the event. The local
                            // faceRecgMark shadows the event's value, and absent keys give 0 and
                            // "".
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundles = new Bundle();
                            bundles.putInt("faceRecgMark", faceRecgMark);
                            bundles.putString("photoUrl", photoUrl);
                            sharedPreferences.edit().putInt("tag", 1).commit();
                            // Request code 0. The stored mark and photo URL are handed to
                            // TakefacePhotoActivity in the bundle.
                            startActivityForResult(TakefacePhotoActivity.class, bundles, 0);
                        }
                    });
                    btNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Dismisses the dialog before opening the popup, so the popup is not
                            // shown beneath a dialog that can only be closed by its buttons.
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }

            }
        } else if (faceRecgMark == 0) {
            // Plain upload without face recognition. There is no success toast, and the timer and
            // dialogs are never touched on this path.
            if (isphoto) {
                preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                // The slot rules here match the face-recognition branch: photoMark limits the
                // range, and the first empty slot is used.
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                    Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                    show_camera_iv.setImageBitmap(bitmap1);
                    editor = preferences.edit();
                    editor.putString("imgurl", imgurl);
                    editor.commit();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl2", imgurl);
                        editor.commit();
                    }
                } else if (photoMark == 4) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl2", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl3", imgurl);
                        editor.commit();
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv1.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl1", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv2.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl2", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(false);
                        show_camera_iv3.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv3.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl3", imgurl);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() != null && show_camera_iv4.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(false);
                        show_camera_iv4.setContentDescription(bitmap);//添加描述，是bitmap路径
                        Bitmap bitmap1 = HelpUtil.getBitmapByUrl(bitmap);
                        show_camera_iv4.setImageBitmap(bitmap1);
                        editor = preferences.edit();
                        editor.putString("imgurl4", imgurl);
                        editor.commit();
                    }
                }

            } else {
                // A failed plain upload marks the chosen slot as on the face-recognition path. The
                // only feedback is a toast, and no timer or dialog is involved.
                preferences = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(true);
                    editor = preferences.edit();
                    editor.putString("imgurl", "");
                    editor.commit();
                    // The toast is shown only when some slot matched. If every eligible slot is
                    // full, a failed upload passes without any message.
                    Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        show_camera_iv2.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                } else if (photoMark == 4) {
                    // For photoMark 4 and 5, re_course1 is updated only inside a matching branch,
                    // so a failure with all slots full leaves it unchanged.
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl3", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                } else if (photoMark == 5) {
                    if (show_camera_iv.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv1.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() == null) {
                        re_course1.setVisibility(View.GONE);
                        show_camera_iv2.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv3.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl3", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() != null && show_camera_iv2.getDrawable() != null && show_camera_iv3.getDrawable() != null && show_camera_iv4.getDrawable() == null) {
                        re_course1.setVisibility(View.VISIBLE);
                        show_camera_iv4.setWillNotDraw(true);
                        editor = preferences.edit();
                        editor.putString("imgurl4", "");
                        editor.commit();
                        Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }


    /**
     * Calling this more than once is harmless: mCamera is null after the first release, and the
     * check skips the rest.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null); // 必须放在释放之前

            mCamera.stopPreview();

            mCamera.release();

            mCamera = null;

        }

    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Uses the mCamera and mHolder fields rather than the holder passed in.
        setStartPreview(mCamera, mHolder);

           }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface there is nothing to preview on, so the restart is skipped.
        if (mHolder.getSurface() == null) {
            return;
        }
        try {

            // The preview is stopped before restarting so the new surface size and format take
            // effect.
            mCamera.stopPreview();

        } catch (Exception e) {
            // 预览未启动时忽略
        }

        setStartPreview(mCamera, mHolder);

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // The camera is released as soon as the surface goes away, so it is not held without a
        // display.
        releaseCamera();

        // After this, surfaceSv is null, and later code must not use it.
        surfaceSv = null;

    }

    private boolean checkCameraHardware(Context context) {

        // FEATURE_CAMERA reports a camera facing away from the screen. A device with only a front
        // camera returns false.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

            return true;

        } else {

            return false;

        }

    }
    /**
     * Results come back from the photo screens under request codes 0 to 5. Only result code 1 (and
     * 2 for request code 1) is acted on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // 拍照界面返回
            case 0:
                if (resultCode == 1){//1是正常拍摄成功返回
                    // A success result without an Intent is ignored, and nothing is stored.
                    if(data==null){
                        return;
                    }
                    String exiImg=data.getStringExtra("url");
                    if(exiImg!=null&& !TextUtils.isEmpty(exiImg)){
                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                        String subformat = sp.getString("format","");
                        // The stored "format" value must hold two colons, as in "H:M:S". With the
                        // default "" or fewer colons, indexOf returns -1 and substring throws
                        // before anything is written back.
                        int hour = Integer.parseInt(subformat.substring(0, subformat.indexOf(":")));
                        int min = Integer.parseInt(subformat.substring(subformat.indexOf(":")+1, subformat.indexOf(":", subformat.indexOf(":")+1)));
                        int sec = Integer.parseInt(subformat.substring(subformat.indexOf(":", subformat.indexOf(":")+1)+1));

                        // The stored time gains one second per accepted photo. For example,
                        // "0:12:59" gives 0*3600 + 12*60 + 59 + 1 = 780, which getStringTime turns
                        // back into the stored string.
                        subformatTurnSecond = 3600*hour+60*min+sec+(1);
                        String println = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format",println);
                        // onRestart has already read and cleared tag 1, written before the photo screen opened.
                        // commit writes synchronously, so the message sent next finds the new
                        // values already stored.
                        edit.commit();
                      // photoMark picks the message: 1 sends 0, 2 sends 3, 3 sends 4, 4 sends 5
                      // and 5 sends 6. Any other value sends nothing, but "format" is already
                      // updated.
                      if (photoMark ==1 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(0);
                                }
                            }).start();
                      }else  if (photoMark ==2 ){
                          new Thread(new Runnable() {
                              @Override
                              public void run() {
                                  mHandler.sendEmptyMessage(3);
                              }
                          }).start();
                      }
                      else if (photoMark ==3 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark ==4) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(5);
                            }
                        }).start();
                    }
                        else if (photoMark ==5 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }

                }
                break;
            case 1:
                if (resultCode == 1){
                    // A successful avatar upload stores its url under "photoUrl", where
                    // showTakePhotoPopupWindow reads it.
                    String exiImg=data.getStringExtra("url");//重新上传个人头像成功返回
                    SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("photoUrl",exiImg);
                    edit.commit();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = view.findViewById(R.id.positiveButton);
                    TextView negativeButton = view.findViewById(R.id.negativeButton);
                    TextView message = view.findViewById(R.id.message);
                    TextView title = view.findViewById(R.id.title);
                    title.setVisibility(View.INVISIBLE);
                    message.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    negativeButton.setText("我的头像");
                    final AlertDialog dialog = builder.create();
                    // The dialog must be shown before its content is replaced. AlertDialog
                    // installs its own layout when it is first created on show, and that would
                    // overwrite an earlier setContentView.
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    // A transparent window background lets the custom layout's own background be
                    // the only one visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Only the two buttons can close this dialog; back and outside touches are
                    // ignored.
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            int key = sp.getInt("faceRecgMark", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",key);
                            // The retake gets the url just returned. It opens under request code
                            // 0, so the result goes through the photoMark dispatch.
                            bundle.putString("photoUrl",exiImg);
                            sp.edit().putInt("tag", 1).commit();
                            startActivityForResult(TakefacePhotoActivity.class,bundle, 0);
                        }
                    });
                    /**
                     * 我的头像，展示图片
                     * */
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }else if (resultCode == 2){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = view.findViewById(R.id.positiveButton);
                    TextView negativeButton = view.findViewById(R.id.negativeButton);
                    TextView message = view.findViewById(R.id.message);
                    TextView title = view.findViewById(R.id.title);
                    TextView title1 = view.findViewById(R.id.title1);

                    title.setVisibility(View.INVISIBLE);
                    title1.setText("请点我的头像！");
                    message.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    negativeButton.setText("我的头像");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            int key = sp.getInt("faceRecgMark", 0);
                            // Uses the last stored avatar url, or "" if none has been saved.
                            String photoUrl = sp.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",key);
                            bundle.putString("photoUrl",photoUrl);
                            sp.edit().putInt("tag", 1).commit();
                            startActivityForResult(TakefacePhotoActivity.class, bundle,0);
                        }
                    });
                    /**
                     * 我的头像，展示图片
                     * */
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
                break;

            case 2:
                if (resultCode == 1){
                    if(data==null){
                        return;
                    }
                    final String exiImg=data.getStringExtra("url");
                    if(exiImg!=null&& !TextUtils.isEmpty(exiImg)){
                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                        String subformat = sp.getString("format","");
                        int hour = Integer.parseInt(subformat.substring(0, subformat.indexOf(":")));
                        int min = Integer.parseInt(subformat.substring(subformat.indexOf(":")+1, subformat.indexOf(":", subformat.indexOf(":")+1)));
                        int sec = Integer.parseInt(subformat.substring(subformat.indexOf(":", subformat.indexOf(":")+1)+1));

                        subformatTurnSecond = 3600*hour+60*min+sec+(1);
                        String println = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format",println);
                        edit.commit();
                        // Request code 2 only reacts to photoMark 2 to 5. Mark 1 is handled only
                        // under request code 0.
                        if (photoMark ==2 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);

                                }
                            }).start();
                        }
                        else if (photoMark ==3 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                  mHandler.sendEmptyMessage(4);

                                }
                            }).start();
                        }
                        else if (photoMark ==4 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(5);

                                }
                            }).start();
                        }
                        else if (photoMark ==5 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(6);

                                }
                            }).start();
                        }

                    }

                }
                break;

            case 3:
                if (resultCode == 1){
                    if(data==null){
                        return;
                    }
                    final String exiImg=data.getStringExtra("url");
                    if(exiImg!=null&& !TextUtils.isEmpty(exiImg)){
                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                        String subformat = sp.getString("format","");
                        int hour = Integer.parseInt(subformat.substring(0, subformat.indexOf(":")));
                        int min = Integer.parseInt(subformat.substring(subformat.indexOf(":")+1, subformat.indexOf(":", subformat.indexOf(":")+1)));
                        int sec = Integer.parseInt(subformat.substring(subformat.indexOf(":", subformat.indexOf(":")+1)+1));

                        subformatTurnSecond = 3600*hour+60*min+sec+(1);
                        String println = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format",println);
                        edit.commit();
                        // Request code 3 only reacts to photoMark 3 to 5. The same message numbers
                        // are used as under request code 0.
                        if (photoMark ==3 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);

                                }
                            }).start();
                        }
                        else if (photoMark ==4 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(5);

                                }
                            }).start();
                        }
                        else if (photoMark ==5 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(6);

                                }
                            }).start();
                        }

                    }

                }
                break;

            case 4:
                if (resultCode == 1){
                    if(data==null){
                        return;
                    }
                    final String exiImg=data.getStringExtra("url");
                    if(exiImg!=null&& !TextUtils.isEmpty(exiImg)){
                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                        String subformat = sp.getString("format","");
                        int hour = Integer.parseInt(subformat.substring(0, subformat.indexOf(":")));
                        int min = Integer.parseInt(subformat.substring(subformat.indexOf(":")+1, subformat.indexOf(":", subformat.indexOf(":")+1)));
                        int sec = Integer.parseInt(subformat.substring(subformat.indexOf(":", subformat.indexOf(":")+1)+1));

                        subformatTurnSecond = 3600*hour+60*min+sec+(1);
                        String println = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format",println);
                        edit.commit();
                        // Request code 4 only reacts to photoMark 4 or 5.
                        if (photoMark ==4 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(5);

                                }
                            }).start();
                        }
                        else if (photoMark ==5 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(6);

                                }
                            }).start();
                        }

                    }

                }
                break;

            case 5:
                if (resultCode == 1){
                    if(data==null){
                        return;
                    }
                    final String exiImg=data.getStringExtra("url");
                    if(exiImg!=null&& !TextUtils.isEmpty(exiImg)){
                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                        String subformat = sp.getString("format","");
                        int hour = Integer.parseInt(subformat.substring(0, subformat.indexOf(":")));
                        int min = Integer.parseInt(subformat.substring(subformat.indexOf(":")+1, subformat.indexOf(":", subformat.indexOf(":")+1)));
                        int sec = Integer.parseInt(subformat.substring(subformat.indexOf(":", subformat.indexOf(":")+1)+1));

                        subformatTurnSecond = 3600*hour+60*min+sec+(1);
                        String println = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format",println);
                        edit.commit();
                        // Request code 5 only reacts to photoMark 5.
                        if (photoMark ==5 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(6);

                                }
                            }).start();
                        }

                    }

                }
                break;

        }

    }

    /**
     * 个人头像
     */
    private void showTakePhotoPopupWindow() {
        final AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        View view3 = View.inflate(this, R.layout.diolog_photo_layout, null);
        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
        String photoUrl = sp.getString("photoUrl","");
        ImageView imgPhoto = (ImageView) view3.findViewById(R.id.img_photo2);
        // Picasso loads only when a url is stored. Otherwise the layout's own image stays.
        if (!photoUrl.equals("")){
            Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(imgPhoto);
        }
        final TextView positiveButton2 = (TextView) view3.findViewById(R.id.tv_photo6);
        TextView negativeButton2 = view3.findViewById(R.id.tv_photo5);
        final AlertDialog dialog2 = builder2.create();
        dialog2.show();
        dialog2.getWindow().setContentView(view3);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.setCancelable(false);

        positiveButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // Writes "tag" as 1 before leaving for the avatar screen.
                edit.putInt("tag",1);
                edit.commit();
                // Request code 1 routes the result to the avatar branch of onActivityResult.
                startActivityForResult(TakePersonPictureActivity.class,null, 1);
                dialog2.dismiss();
            }
        });
    }
    /**
     * Binds the holder, rotates and starts the preview on the given camera. Without a camera (it
     * was in use or missing when opened) it does nothing.
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null) {
            return;
        }

        try {

            // The preview display must be attached before startPreview. An IOException here means
            // the preview is not started.
            camera.setPreviewDisplay(holder);

            // Rotates the preview 90 degrees for portrait display.
            camera.setDisplayOrientation(90);

            camera.startPreview();

        } catch (IOException e) {

            // Only the IOException is caught and logged. Other exceptions from the camera calls
            // reach the caller.
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());

        }

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details;
    }

}

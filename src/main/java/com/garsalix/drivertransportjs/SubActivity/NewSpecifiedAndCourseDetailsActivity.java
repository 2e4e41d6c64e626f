/*
 * Runs a timed course-study screen: it fetches a course and its quiz, plays video, audio and HTML
 * text, counts study seconds, asks for face photos at scheduled seconds and submits the record
 * through Login with key 3. photoMark (0 to 5 photos) picks the mHandler message that starts a
 * one-second tick task. Each tick writes the elapsed HH:MM:SS as "format" in the class-named
 * SharedPreferences file, which also holds checkpoint seconds, photo URLs and a "tag" flag. A due
 * checkpoint stops ticking and opens a countdown popup. The photo screen's EventBus event fills
 * the next photo slot, and onActivityResult adds one second to "format" and re-posts the message,
 * so counting resumes.
 */
package com.garsalix.drivertransportjs.SubActivity;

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
import android.os.Bundle;
import android.util.Log;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.Locale;
import android.app.Activity;
import android.app.AlertDialog;
import butterknife.OnClick;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.Utils;
import android.content.Context;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.net.Uri;
import android.webkit.WebViewClient;
import android.widget.Toast;
import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.CourseDetailBean;
import com.garsalix.drivertransportjs.utils.MusicUtils;
import com.githang.statusbar.StatusBarCompat;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;
import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import cn.jzvd.JzvdStd;
import com.garsalix.drivertransportjs.Video.JZMediaIjk;
import com.squareup.picasso.Picasso;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import es.dmoral.toasty.Toasty;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Window;

/**
 * The SurfaceHolder callbacks tie the front-camera preview to surfaceSv, and the MediaPlayer
 * callbacks drive the course audio. onSuccess, onFailure and onError override the base class; for
 * key 3 they receive the reply to every getSureReCosrseAndLearn1 call made here, whether it came
 * from the submit button or from initsuredata.
 */
public class NewSpecifiedAndCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private static final int MEDIA_TYPE_IMAGE = 1;
    private final static String TAG = "NewSpecifiedAndCourseDetailsActivity";


    /**
     * Filled with the course name in initcourseData; a null name from the server leaves the layout
     * text in place.
     */
    @Bind(R.id.tv_course)
    TextView tv_courseName;//课程名
    @Bind(R.id.re_course)
    RelativeLayout re_course;//课程讲解
    /**
     * Anchor view for every popup shown here; showAtLocation centres each full-screen PopupWindow
     * over it.
     */
    @Bind(R.id.le_couse)
    LinearLayout le_parement;//课程讲解的父窗口
    /**
     * Receives the course HTML through handler. initData turns off its scroll bars and stops links
     * inside the page from navigating anywhere.
     */
    @Bind(R.id.wb_course)
    WebView web;//网页
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;//返回三角型
    /**
     * Tapping it toggles totalle_course and swaps its own label between 展开照片 and 收起照片; isloob
     * remembers which state is showing.
     */
    @Bind(R.id.img_course1)
    TextView img_course;//课程图标
    @Bind(R.id.tv_course2)
    TextView tv_courseLength;//课程时长
    /**
     * Hosts the quiz rows through CourseDetailSubjectApt once initcoursesubject succeeds with a
     * non-empty list.
     */
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;//课程列表
    /**
     * Audio area; Audio() hides it when the course has no audio URL and shows it otherwise.
     */
    @Bind(R.id.re_course2)
    RelativeLayout re_course2;//正文
    /**
     * Shown or hidden by onEventMainThread as photo slots fill: filling the first three slots
     * hides it, and filling the fourth or fifth shows it.
     */
    @Bind(R.id.le_course1)
    LinearLayout re_course1;//课程列表
    /**
     * Quiz header, hidden when the question request returns an empty list.
     */
    @Bind(R.id.tv_course11)
    TextView tv_course11;//课程列表
    /**
     * Shows the tick counter as HH:MM:SS and always mirrors the value written to "format" on the
     * same tick.
     */
    @Bind(R.id.tv_course3)
    TextView tv_cumulativeLength;//累计时长
    /**
     * Its text is the play state that toggle() and the photo popups read: start() and
     * musicPrepared write 播放 while audio plays, and pause() or complete() write 暂停.
     */
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;//课程内容的
    /**
     * Icon paired with tv_playorpause; it is swapped in the same places as the label.
     */
    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab;//播放图片
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    /**
     * Set together with progress_tv from MusicUtils.getTime in the seek bar listener.
     */
    @Bind(R.id.total_tv)
    TextView total_tv;//视频总时间
    /**
     * Row holding the photo slots; it starts hidden because isloob starts true.
     */
    @Bind(R.id.totalle_course)
    LinearLayout totalle_course;//视频总时间下面线性布局
    /**
     * Submit button; its clicks arrive in onClick as R.id.tv_course10.
     */
    @Bind(R.id.tv_course10)
    TextView tv_sure;//开始考试下面的确定按钮
    /**
     * Quiz rows; null until initcoursesubject succeeds, which quizLoaded guards. For each row
     * isSelect() means answered and isLOOP() means answered correctly, and both are checked in
     * list order before any submission.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    private CourseDetailSubjectApt courseDetailSubjectApt;
    /**
     * Its max is the audio duration and its progress the play position, both in the units
     * MediaPlayer reports; updateProgress refreshes both once a second while the chain runs.
     */
    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar;//seekb
    /**
     * Replaced by every musicPrepared call, which releases the previous instance first; onDestroy
     * releases the last one.
     */
    private MediaPlayer mediaPlayer;//媒体播放器
    private FileInputStream fStream;
    private long rangeTime;

    /**
     * Spinner shown while a submission is in flight; the key 3 callbacks dismiss it, and onDestroy
     * dismisses it and drops the reference.
     */
    private ProgressDialog mProgressDialog;//进度条
    /**
     * Drives the once-a-second seek bar refresh while audio plays; see MusicHandler.
     */
    private MusicHandler musicHandler;
    /**
     * Accelerometer listener from Jzvd that switches the video between full screen and normal on
     * rotation; registered in initData and onResume, unregistered in onPause.
     */
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    /**
     * Video player; video() hides it when the course has no video URL and otherwise sets it up
     * with the JZMediaIjk engine.
     */
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    /**
     * Course number from the "tcSn" extra; appended to both the course request path and the
     * question request path.
     */
    private Integer tcsn;

    /**
     * Slot for the first face photo. Its drawable doubles as state: a null drawable means photo
     * one is still owed, which the resuming tick tasks, onEventMainThread and the retry logic all
     * test.
     */
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;//网图片
    /**
     * Camera preview surface; initData registers this activity as its holder callback, and
     * surfaceDestroyed sets the field to null.
     */
    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    /**
     * Currently open camera or null; releaseCamera always leaves it null so the next open starts
     * from a clean state.
     */
    private Camera mCamera;
    private long mRecordTime;
    /**
     * Holder of surfaceSv, assigned in initData after the first camera-opening pass;
     * setStartPreview attaches the camera preview to it.
     */
    private SurfaceHolder mHolder;
    /**
     * Slot for the second photo, tested at the numFifthpart checkpoint for photoMark 2 and at the
     * numsecondpart checkpoint for photoMark 3 to 5.
     */
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;//网图片
    /**
     * Slot for the third photo, tested at numFifthpart for photoMark 3 and at numthirdpart for
     * photoMark 4 and 5.
     */
    @Bind(R.id.id_show_camera_iv2)
    ImageView show_camera_iv2;//网图片
    /**
     * Slot for the fourth photo, tested at numFifthpart for photoMark 4 and at numfourpart for
     * photoMark 5.
     */
    @Bind(R.id.id_show_camera_iv3)
    ImageView show_camera_iv3;//网图片
    /**
     * Slot for the fifth photo, used only when photoMark is 5, at the numFifthpart checkpoint.
     */
    @Bind(R.id.id_show_camera_iv4)
    ImageView show_camera_iv4;//网图片

    /**
     * Daemon timer behind the 15-second popup countdown; each photo popup creates a new one, and
     * either the zero message or the popup's photo button cancels it.
     */
    private Timer mOffTime;//科目二结束提示信息
    /**
     * Number of face photos the course needs, 0 to 5, from the "photoMark" extra. It selects the
     * mHandler message (0 photos sends 2, 1 photo sends 0, n photos from 2 up send n + 1), the
     * schedule in photo(), the slot handling in onEventMainThread and the URL checks before
     * submitting.
     */
    private int photoMark;
    private TextView mOffTextView;//科目结束提示信息
    /**
     * Current photo popup; initDialog and initDialog3 to initDialog6 each replace it, and
     * mOffHandler edits its views at timeout only while it is non-null.
     */
    private PopupWindow mPopWindow;
    /**
     * Percentage of the course length that must be studied before the submit button accepts, from
     * the "minPer" extra; photo() turns it into the "num" seconds threshold, and it is also sent
     * with each submission.
     */
    private int minPer;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mStopPopWindow;
    /**
     * These popup views are re-bound by every photo popup builder, so mOffHandler's timeout text
     * always lands in the popup that is currently showing.
     */
    private ImageView img_photo;
    private TextView tv_photo;
    private TextView tv_photo4;
    private TextView tv_photo2;
    private TextView tv_photo1;
    /**
     * Second at which the first photo is due, drawn once per activity instance as (int)(random *
     * 11 + 20), so 20 to 30 inclusive.
     */
    private int firsttime;
    /**
     * Second chance for the first photo in the photoMark 1 resume path, drawn the same way between
     * 80 and 90 inclusive.
     */
    private int firsttime1;
    /**
     * Shared counter for the resuming tick tasks; each resume re-seeds it from the stored
     * "format", and the task increments it once a second on the UI thread.
     */
    private int formattimecnt;
    /**
     * Sent unchanged with every submission, like utchSn; both come from the launching intent's
     * extras.
     */
    private int sn;
    private int utchSn;
    /**
     * Stored time in seconds plus one, worked out in onActivityResult before counting resumes.
     */
    private int subformatTurnSecond;

    // Refreshes the playback progress once a second
    public class MusicHandler extends Handler {
        /**
         * Every dispatched message, whatever its what, refreshes the progress and posts another
         * empty message 0 one second later, so a single send starts a self-repeating chain.
         * removeMessages(0) cuts every chain at once; a second send while one chain is pending
         * starts a parallel chain, which is why onStopTrackingTouch removes messages before
         * calling start().
         */
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            NewSpecifiedAndCourseDetailsActivity.this.updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }
    /**
     * Long-lived timer that runs whichever tick task is current. Tasks are cancelled and replaced
     * many times, while the timer itself is cancelled and nulled only when the course is given up,
     * submitted successfully, or stopped by face-check code 1 or 2.
     */
    private Timer timer1;
    /**
     * Current one-second tick task. A cancelled TimerTask cannot be scheduled again, so each
     * mHandler message builds a fresh one and stores it here so checkpoints, buttons and callbacks
     * can cancel it.
     */
    private TimerTask timerTask;

    // Countdown ticks; at zero asks the user to take a photo and stops the timer
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the seconds left: the popup's task sends 14, 13 and so on down to
            // 0, one per second after a one-second delay, so 0 arrives about 15 seconds after the
            // popup appears.
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {
                // At zero the popup stays up but switches to its timeout text, colour and sorry
                // image; the photo button inside it still works, so the learner can still take the
                // photo late.
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                }
                // Cancelling the countdown timer makes the zero message the last one; the task
                // would otherwise keep sending 0 every second because its counter stops at 0.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Countdown label inside the current photo popup, re-bound by each popup builder.
     */
    private TextView downtime;

    /**
     * Starts the study counter on the main thread. Messages: 0 for one photo, 2 for none, 3 to 6
     * for two to five photos. Each case builds a fresh tick task: with no stored "format" it
     * counts up from zero, otherwise it parses the stored HH:MM:SS and resumes there. Ticks
     * persist the time, open a photo popup at a due checkpoint whose slot is still empty, and at
     * the course length check the quiz and submit automatically.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // One photo. Posted by initData and again by onActivityResult after each accepted
                // photo; a "format" still stored from an earlier visit makes it take the resume
                // branch straight away.
                case 0:

                    // An empty "format" means no time has been recorded yet, so counting starts
                    // from zero; otherwise the resume branch further down continues from the
                    // stored value.
                    SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format = sp1.getString("format", "");
                    if (format.equals("")) {
                        //时间为：00:00:00
                        timerTask = new TimerTask() {
                            // Per-task counter; the first tick runs immediately and shows
                            // 00:00:00.
                            int cnt = 0;

                            @Override
                            public void run() {
                                // The Timer runs the task on its own thread, so the view update,
                                // the preference writes and the counter increment are all pushed
                                // onto the UI thread, which also keeps them in order with the
                                // other handlers.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String strTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);

                                        // Checkpoint for photo one as text, e.g. firsttime 25
                                        // gives 00:00:25; it is stored every tick so a later
                                        // submission can send its MM:SS part as the snap time.
                                        String firsttimestr = getStringTime(firsttime);

                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("firsttime", firsttimestr);
                                        editor.putString("format", strTime);
                                        // commit() writes synchronously, so the stored time is
                                        // never more than one tick behind what is on screen, and a
                                        // restart or onActivityResult reads a current value.
                                        editor.commit();

                                        Log.e("format", strTime);
                                        Log.e("firsttime1", firsttimestr);

                                        // Exact string match on the checkpoint second: with
                                        // firsttime 25 the 26th tick, where cnt is 25, stops
                                        // counting and opens the photo popup.
                                        if (strTime.equals(firsttimestr)) {
                                            timerTask.cancel();

                                            // Counting now waits for the photo round trip;
                                            // onActivityResult request 0 re-posts message 0, which
                                            // takes the resume branch because "format" is no
                                            // longer empty.
                                            initDialog();
                                        }

                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume path: the stored HH:MM:SS is split on colons and summed to
                        // seconds, e.g. 00:00:26 gives 0 + 0 + 26 = 26, and counting continues
                        // from that value.
                        String[] split = format.split(":");
                        String strhour = split[0];
                        String strmin = split[1];
                        String strsecond = split[2];

                        int hour = Integer.valueOf(strhour) * 3600;
                        int min = Integer.valueOf(strmin) * 60;
                        int second = Integer.valueOf(strsecond) * 1;
                        // Seed for the shared counter; the first tick shows exactly the stored
                        // time, then it goes up by one each second.
                        formattimecnt = hour + min + second;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String strTime = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(strTime);
                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity",MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);
                                        // Second chance for photo one, 80 to 90 seconds in, used
                                        // while no photo URL has been stored yet.
                                        String firsttimestr1 = getStringTime(firsttime1);

                                        Log.e("format", strTime);
                                        Log.e("firsttimestr", firsttimestr);
                                        Log.e("firsttimestr1", firsttimestr1);

                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.commit();


                                        // "imgurl" stays empty until onEventMainThread stores the
                                        // URL of an accepted photo. While it is empty, both
                                        // firsttime and firsttime1 remain photo checkpoints and
                                        // the course-end check is skipped; once it is filled, only
                                        // the course end is watched.
                                        if (sp.getString("imgurl", "").equals("")) {
                                            if (strTime.equals(firsttimestr)) {
                                                // The checkpoint actually reached is the one
                                                // recorded as the first snap time that the
                                                // submission later sends.
                                                editor.putString("firsttime", firsttimestr);//第一次拍照时间
                                                editor.commit();
                                                timerTask.cancel();

                                                initDialog();
                                            } else if (strTime.equals(firsttimestr1)) {
                                                editor.putString("firsttime", firsttimestr1);//第一次拍照时间
                                                editor.commit();
                                                timerTask.cancel();

                                                initDialog();
                                            }

                                        } else {
                                            // Read on every tick rather than once, so a value that
                                            // photo() writes after the course request returns is
                                            // picked up even if counting started earlier; until
                                            // then the default 0 is used.
                                            int courseLength = sp.getInt("courseLength", 0);
                                            int num = sp.getInt("num", 0);

                                            // Converts the displayed time back to seconds to
                                            // compare with the course length, e.g. 00:45:00 gives
                                            // 0 + 2700 + 0 = 2700.
                                            String[] split1 = strTime.split(":");
                                            String strhour1 = split1[0];
                                            String strmin1 = split1[1];
                                            String strsecond1 = split1[2];

                                            int hour1 = Integer.valueOf(strhour1) * 3600;
                                            int min1 = Integer.valueOf(strmin1) * 60;
                                            int second1 = Integer.valueOf(strsecond1) * 1;
                                            int sum = hour1 + min1 + second1;

                                            Log.e("退出拍照后计时", strTime + "/" + num);

                                            // Automatic end: counting has reached the full course
                                            // length, e.g. a 45-minute course ends at 2700
                                            // seconds, regardless of minPer.
                                            if (sum == courseLength * 60) {

                                                // Counting stops before the quiz check, so a failed
                                                // check leaves the counter stopped with the dialog
                                                // on screen; the submit button is then the way
                                                // forward.
                                                timerTask.cancel();

                                                // quizLoaded shows a hint and aborts when the
                                                // question request has not returned yet.
                                                if (!quizLoaded()) return;
                                                if (rowsList.size() != 0) {
                                                    //是否做题
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        // Rows are checked in order, and the first one that
                                                        // is unanswered or answered wrongly stops the
                                                        // submission with a dialog naming it from 1, e.g.
                                                        // the third row gives 第3测验题.
                                                        if (rowsList.get(i).isSelect()) {//此题已做
                                                            if (!rowsList.get(i).isLOOP()) {//回答错误
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道",
                                                                        new android.content.DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(
                                                                                    DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                builder.create().show();

                                                                // Returning here ends the tick without submitting;
                                                                // the task is already cancelled, so no further tick
                                                                // retries the check.
                                                                return;
                                                            }
                                                        } else {//此题未作
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    }

                                                    // The user id comes from UserManger; the photo URL
                                                    // and first snap time are read from preferences, not
                                                    // from the slot views.
                                                    String userId = UserManger.getUserInfo().getData().getUserId();

                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String firsttime = sp2.getString("firsttime", "");

                                                    // Keeps characters 3 to 7 of HH:MM:SS, the minutes
                                                    // and seconds; a time of an hour or more loses its
                                                    // hour digits here.
                                                    String substringfirsttime = firsttime.substring(3,8);//第一次拍照的时间：03:30

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setSnapTime(substringfirsttime);//第一次拍照的时间：03:30
                                                    userTcPhoto0.setUrl(imgurl);
                                                    strphotoList.add(userTcPhoto0);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    // The automatic submission sends courseLength as the
                                                    // studied minutes, whereas the submit button sends
                                                    // the minutes actually counted.
                                                    initsuredata(userId, courseLength, strphotoList);


                                                } else {
                                                    // Quiz without questions: the same single-photo
                                                    // submission goes out without any answer checks.
                                                    String userId = UserManger.getUserInfo().getData().getUserId();

                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String firsttime = sp2.getString("firsttime", "");

                                                    String substringfirsttime = firsttime.substring(3,8);//第一次拍照的时间：03:30

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setSnapTime(substringfirsttime);//第一次拍照的时间：03:30
                                                    userTcPhoto0.setUrl(imgurl);
                                                    strphotoList.add(userTcPhoto0);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);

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
                // No photos. Ticks only persist the time and stop at the course length; there are
                // no checkpoints and no popups.
                case 2:

                    SharedPreferences sp1_2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format_2 = sp1_2.getString("format", "");
                    if (format_2.equals("")) {
                        //只做课程和测试题
                        timerTask = new TimerTask() {
                            int cnt = 1;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String strTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(strTime);
                                        Log.e("format", strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity",
                                                MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.commit();

                                        // Course length in minutes from preferences; until photo()
                                        // has written it the default 0 is used, and the end time
                                        // below is then 00:00:00.
                                        final int courseLength = sp.getInt("courseLength", 0);

                                        // End time as text, e.g. 45 minutes gives 2700 seconds and
                                        // 00:45:00; the tick string is compared with it exactly.
                                        String courseLengthtime1 = getStringTime(courseLength * 60);

                                        Log.e("courseLengthtime1", courseLengthtime1);


                                        if (strTime.equals(courseLengthtime1)) {//课程结束

                                            timerTask.cancel();


                                            // A quiz still loading at the end aborts the automatic
                                            // submission with a hint; counting is already
                                            // cancelled.
                                            if (!quizLoaded()) return;
                                            if (rowsList.size() != 0) {
                                                //是否做题
                                                for (int i = 0; i < rowsList.size(); i++) {
                                                    if (rowsList.get(i).isSelect()) {//此题已做

                                                        if (!rowsList.get(i).isLOOP()) {//回答错误
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    } else {//此题未作
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道",
                                                                new android.content.DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(
                                                                            DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        builder.create().show();

                                                        return;
                                                    }
                                                }

                                                String userId = UserManger.getUserInfo().getData().getUserId();

                                                SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                String imgurl = sp2.getString("imgurl", "");
                                                String firsttime = sp2.getString("firsttime", "");

                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                // Without photos the stored "firsttime" is sent
                                                // whole rather than trimmed to MM:SS, together with
                                                // whatever "imgurl" holds.
                                                userTcPhoto0.setSnapTime(firsttime);//第一次拍照的时间
                                                userTcPhoto0.setUrl(imgurl);
                                                strphotoList.add(userTcPhoto0);

                                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                initsuredata(userId, courseLength, strphotoList);


                                            } else {
                                                String userId = UserManger.getUserInfo().getData().getUserId();

                                                SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                String imgurl = sp2.getString("imgurl", "");
                                                String firsttime = sp2.getString("firsttime", "");

                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                userTcPhoto0.setSnapTime(firsttime);//第一次拍照的时间
                                                userTcPhoto0.setUrl(imgurl);
                                                strphotoList.add(userTcPhoto0);

                                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                // Quiz without questions: the same no-photo record
                                                // is sent with courseLength as the minutes.
                                                initsuredata(userId, courseLength, strphotoList);

                                            }

                                        }

                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume path for no photos: continues from the stored time with the same
                        // course-end check.
                        String[] split = format_2.split(":");
                        String strhour = split[0];
                        String strmin = split[1];
                        String strsecond = split[2];

                        int hour = Integer.valueOf(strhour) * 3600;
                        int min = Integer.valueOf(strmin) * 60;
                        int second = Integer.valueOf(strsecond) * 1;
                        // For example a stored 00:12:40 seeds the counter with 760, which is shown
                        // first and then incremented.
                        formattimecnt = hour + min + second;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String strTime = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(strTime);
                                        Log.e("format", strTime);
                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity",
                                                MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.commit();

                                        final int courseLength = sp.getInt("courseLength", 0);

                                        String courseLengthtime1 = getStringTime(courseLength * 60);

                                        Log.e("courseLengthtime1", courseLengthtime1);


                                        if (strTime.equals(courseLengthtime1)) {

                                            timerTask.cancel();

                                            // The quiz must have loaded before the automatic
                                            // submission can go out.
                                            if (!quizLoaded()) return;
                                            if (rowsList.size() != 0) {
                                                //是否做题
                                                for (int i = 0; i < rowsList.size(); i++) {
                                                    if (rowsList.get(i).isSelect()) {//此题已做

                                                        if (!rowsList.get(i).isLOOP()) {//回答错误
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    } else {//此题未作
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道",
                                                                new android.content.DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(
                                                                            DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        builder.create().show();

                                                        return;
                                                    }
                                                }


                                                String userId = UserManger.getUserInfo().getData().getUserId();

                                                SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                String imgurl = sp2.getString("imgurl", "");
                                                String firsttime = sp2.getString("firsttime", "");

                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                userTcPhoto0.setSnapTime(firsttime);//第一次拍照的时间
                                                userTcPhoto0.setUrl(imgurl);
                                                strphotoList.add(userTcPhoto0);

                                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                // Submits with courseLength in the minutes slot
                                                // through initsuredata, like every automatic path.
                                                initsuredata(userId, courseLength, strphotoList);

                                            } else {
                                                String userId = UserManger.getUserInfo().getData().getUserId();

                                                SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                String imgurl = sp2.getString("imgurl", "");
                                                String firsttime = sp2.getString("firsttime", "");

                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                userTcPhoto0.setSnapTime(firsttime);//第一次拍照的时间
                                                userTcPhoto0.setUrl(imgurl);
                                                strphotoList.add(userTcPhoto0);

                                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                initsuredata(userId, courseLength, strphotoList);

                                            }


                                        }

                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }

                    break;
                // Two photos, at firsttime and at numFifthpart. The fresh branch only watches
                // photo one; every later tick runs in the resume branch after onActivityResult
                // restarts counting.
                case 3://2次拍照的

                    final SharedPreferences sp1_3 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format_3 = sp1_3.getString("format", "");
                    if (format_3.equals("")) {
                        //时间为：00:00:00
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String strTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);

                                        String firsttimestr = getStringTime(firsttime);

                                        Log.e("format", strTime);
                                        Log.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.commit();

                                        // Before any photo the fresh task only waits for
                                        // firsttime.
                                        if (strTime.equals(firsttimestr)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }

                                    }
                                });

                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume path for two photos: checkpoint seconds are compared as integers
                        // against the counter instead of as strings.
                        String[] split = format_3.split(":");
                        String strhour = split[0];
                        String strmin = split[1];
                        String strsecond = split[2];

                        int hour = Integer.valueOf(strhour) * 3600;
                        int min = Integer.valueOf(strmin) * 60;
                        int second = Integer.valueOf(strsecond) * 1;
                        formattimecnt = hour + min + second;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // num is the second shown on this tick; the post-increment
                                        // leaves formattimecnt one ahead for the next tick.
                                        int num = (formattimecnt++);
                                        String strTime = getStringTime(num);
                                        tv_cumulativeLength.setText(strTime);


                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);

                                        // Second-photo checkpoint saved by photo(), about four
                                        // fifths of the required study time; it stays 0 until the
                                        // course request has returned.
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        String numFifthpartstr = getStringTime(numFifthpart);

                                        Log.e("format", strTime);
                                        Log.e("firsttime1", firsttimestr);
                                        Log.e("numFifthpartstr", numFifthpartstr);


                                        // The checkpoint strings are rewritten each tick so the
                                        // submission can read their MM:SS parts later.
                                        SharedPreferences.Editor editor1 = sp.edit();
                                        editor1.putString("format", strTime);
                                        editor1.putString("firsttime", firsttimestr);
                                        editor1.putString("numFifthpartstr", numFifthpartstr);
                                        editor1.commit();

                                        // Checkpoint for photo one; the popup opens only while
                                        // slot one is still empty, so a filled slot lets the tick
                                        // pass without any other check.
                                        if (num == firsttime) {
                                            if (show_camera_iv.getDrawable() == null) {
                                                editor1.putString("firsttime", firsttimestr);//第一次拍照时间
                                                editor1.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (num == numFifthpart) {
                                            // The second popup opens only while slot two is empty;
                                            // initDialog3's photo screen returns with request code
                                            // 2.
                                            if (show_camera_iv1.getDrawable() == null) {

                                                editor1.putString("numFifthpartstr", numFifthpartstr);
                                                editor1.commit();

                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else {
                                            // Any tick that is not a checkpoint second checks for
                                            // the course end.
                                            String userId = UserManger.getUserInfo().getData().getUserId();
                                            int courseLength = sp.getInt("courseLength", 0);

                                            Log.e("退出拍照后计时", strTime + "/");

                                            String[] split1 = strTime.split(":");
                                            String strhour1 = split1[0];
                                            String strmin1 = split1[1];
                                            String strsecond1 = split1[2];

                                            int hour1 = Integer.valueOf(strhour1) * 3600;
                                            int min1 = Integer.valueOf(strmin1) * 60;
                                            int second1 = Integer.valueOf(strsecond1) * 1;
                                            int sum = hour1 + min1 + second1;

                                            // For example a 30-minute course ends automatically at
                                            // 1800 seconds.
                                            if (sum == courseLength * 60) {

                                                timerTask.cancel();
                                                // The quiz must have loaded; otherwise a hint shows
                                                // and the automatic submission is skipped.
                                                if (!quizLoaded()) return;
                                                if (rowsList.size() != 0) {
                                                    //是否做题
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        if (rowsList.get(i).isSelect()) {//此题已做

                                                            if (!rowsList.get(i).isLOOP()) {//回答错误
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道",
                                                                        new android.content.DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(
                                                                                    DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                builder.create().show();

                                                                return;
                                                            }
                                                        } else {//此题未做
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    }

                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");

                                                    // Both snap times are trimmed to their MM:SS part,
                                                    // e.g. 00:28:47 becomes 28:47.
                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);


                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumFifthpartstr);

                                                    // Photos are listed in the order taken, matching the
                                                    // imgurl and imgurl1 keys that onEventMainThread
                                                    // filled in slot order.
                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);


                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    // The automatic submission sends courseLength as the
                                                    // minutes.
                                                    initsuredata(userId, courseLength, strphotoList);

                                                } else {

                                                    // Quiz without questions: the same two-photo record
                                                    // is sent without answer checks.
                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");

                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);


                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumFifthpartstr);

                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);


                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);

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
                // Three photos: firsttime, then the "numsecondpart" checkpoint (about half the
                // required time for photoMark 3), then numFifthpart at about four fifths.
                case 4://3次拍照的
                    SharedPreferences sp1_4 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format_4 = sp1_4.getString("format", "");
                    if (format_4.equals("")) {
                        // The fresh branch, as for the other photo counts, only waits for the
                        // first photo.
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //时间为：00:00:00
                                        String strTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);

                                        Log.e("format", strTime);
                                        Log.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.commit();

                                        // At firsttime counting stops and the first popup opens;
                                        // its result resumes counting through request code 0.
                                        if (strTime.equals(firsttimestr)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }

                                    }
                                });

                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume path for three photos; the stored time is turned into seconds as
                        // in the other cases.
                        String[] split = format_4.split(":");
                        String strhour = split[0];
                        String strmin = split[1];
                        String strsecond = split[2];

                        int hour = Integer.valueOf(strhour) * 3600;
                        int min = Integer.valueOf(strmin) * 60;
                        int second = Integer.valueOf(strsecond) * 1;
                        formattimecnt = hour + min + second;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int num = (formattimecnt++);
                                        String strTime = getStringTime(num);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                        // For photoMark 3 this key holds the half-way checkpoint,
                                        // because photo() stores its numthirdpart value under
                                        // "numsecondpart".
                                        int numsecondpart = sp.getInt("numsecondpart", 0);
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        String firsttimestr = getStringTime(firsttime);

                                        String numsecondpartstr = getStringTime(numsecondpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);

                                        Log.e("format", strTime);
                                        Log.e("firsttime1", firsttimestr);
                                        Log.e("numsecondpartstr", numsecondpartstr);
                                        Log.e("numFifthpartstr", numFifthpartstr);


                                        // All checkpoint strings are saved every tick, whatever
                                        // the checkpoint state.
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.putString("numsecondpartstr", numsecondpartstr);
                                        editor.putString("numFifthpartstr", numFifthpartstr);
                                        editor.commit();

                                        // Checkpoints are tested in schedule order and map to
                                        // popups 1, 3 and 4, which return with request codes 0, 2
                                        // and 3.
                                        if (num == firsttime) {
                                            if (show_camera_iv.getDrawable() == null) {
                                                editor.putString("firsttime", firsttimestr);//第一次拍照时间
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (num == numsecondpart) {
                                            // Second photo at the half-way checkpoint, only while
                                            // slot two is empty.
                                            if (show_camera_iv1.getDrawable() == null) {

                                                editor.putString("numsecondpartstr", numsecondpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }

                                        } else if (num == numFifthpart) {

                                            // Third photo near four fifths of the required time,
                                            // only while slot three is empty; initDialog4 reports
                                            // back with request code 3.
                                            if (show_camera_iv2.getDrawable() == null) {
                                                editor.putString("numFifthpartstr", numFifthpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }

                                        } else {
                                            String userId = UserManger.getUserInfo().getData().getUserId();

                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", strTime + "/");

                                            String[] split1 = strTime.split(":");
                                            String strhour1 = split1[0];
                                            String strmin1 = split1[1];
                                            String strsecond1 = split1[2];

                                            int hour1 = Integer.valueOf(strhour1) * 3600;
                                            int min1 = Integer.valueOf(strmin1) * 60;
                                            int second1 = Integer.valueOf(strsecond1) * 1;
                                            int sum = hour1 + min1 + second1;

                                            // The course end is reached at courseLength * 60
                                            // seconds, e.g. 2700 for 45 minutes.
                                            if (sum == courseLength * 60) {

                                                timerTask.cancel();
                                                // Quiz must have loaded before anything is sent.
                                                if (!quizLoaded()) return;
                                                if (rowsList.size() != 0) {
                                                    //是否做题
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        if (rowsList.get(i).isSelect()) {//此题已做

                                                            if (!rowsList.get(i).isLOOP()) {//回答错误
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道",
                                                                        new android.content.DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(
                                                                                    DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                builder.create().show();

                                                                return;
                                                            }
                                                        } else {//此题未做
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    }


                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numsecondpartstr = sp2.getString("numsecondpartstr", "");
                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");
                                                    String imgurl2 = sp2.getString("imgurl2", "");

                                                    // Three snap times trimmed to MM:SS in photo order;
                                                    // the URL keys imgurl, imgurl1 and imgurl2 were
                                                    // filled in that same order by onEventMainThread.
                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumsecondpartstr = numsecondpartstr.substring(3, 8);
                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumsecondpartstr);

                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);
                                                    userTcPhoto2.setSnapTime(substringnumFifthpartstr);

                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);


                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    // Automatic three-photo submission with courseLength
                                                    // as the minutes.
                                                    initsuredata(userId, courseLength, strphotoList);

                                                } else {

                                                    // Quiz without questions: the same three-photo
                                                    // record is sent without answer checks.
                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numsecondpartstr = sp2.getString("numsecondpartstr", "");
                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");
                                                    String imgurl2 = sp2.getString("imgurl2", "");

                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumsecondpartstr = numsecondpartstr.substring(3, 8);
                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);


                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumsecondpartstr);

                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);
                                                    userTcPhoto2.setSnapTime(substringnumFifthpartstr);

                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);


                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);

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
                // Four photos: firsttime, then checkpoints at about one third, two thirds and four
                // fifths of the required time.
                case 5://4次拍照的
                    SharedPreferences sp1_5 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format_5 = sp1_5.getString("format", "");
                    if (format_5.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //时间为：00:00:00
                                        String strTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);

                                        Log.e("format", strTime);
                                        Log.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.commit();

                                        // Only photo one is watched before the first photo round
                                        // trip.
                                        if (strTime.equals(firsttimestr)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }

                                    }
                                });

                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume path for four photos.
                        String[] split = format_5.split(":");
                        String strhour = split[0];
                        String strmin = split[1];
                        String strsecond = split[2];

                        int hour = Integer.valueOf(strhour) * 3600;
                        int min = Integer.valueOf(strmin) * 60;
                        int second = Integer.valueOf(strsecond) * 1;
                        formattimecnt = hour + min + second;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int num = (formattimecnt++);
                                        String strTime = getStringTime(num);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                        // Three scheduled checkpoints from photo(); each is 0
                                        // until the course reply has been stored.
                                        int numsecondpart = sp.getInt("numsecondpart", 0);
                                        int numthirdpart = sp.getInt("numthirdpart", 0);
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        String firsttimestr = getStringTime(firsttime);

                                        String numsecondpartstr = getStringTime(numsecondpart);
                                        String numthirdpartstr = getStringTime(numthirdpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);

                                        Log.e("format", strTime);
                                        Log.e("firsttime1", firsttimestr);
                                        Log.e("numsecondpartstr", numsecondpartstr);
                                        Log.e("numthirdpartstr", numthirdpartstr);
                                        Log.e("numFifthpartstr", numFifthpartstr);


                                        // Every checkpoint string is persisted on each tick for
                                        // the later snap-time list.
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.putString("numsecondpartstr", numsecondpartstr);
                                        editor.putString("numthirdpartstr", numthirdpartstr);
                                        editor.putString("numFifthpartstr", numFifthpartstr);
                                        editor.commit();

                                        // Photo one, only while slot one is empty.
                                        if (num == firsttime) {
                                            if (show_camera_iv.getDrawable() == null) {
                                                editor.putString("firsttime", firsttimestr);//第一次拍照时间
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (num == numsecondpart) {
                                            // Photo two near one third of the required time;
                                            // initDialog3 answers with request code 2.
                                            if (show_camera_iv1.getDrawable() == null) {

                                                editor.putString("numsecondpartstr", numsecondpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }

                                        } else if (num == numthirdpart) {
                                            // Photo three near two thirds; initDialog4 answers
                                            // with request code 3.
                                            if (show_camera_iv2.getDrawable() == null) {
                                                editor.putString("numthirdpartstr", numthirdpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }

                                        } else if (num == numFifthpart) {
                                            // Photo four near four fifths; initDialog5 answers
                                            // with request code 4.
                                            if (show_camera_iv3.getDrawable() == null) {
                                                editor.putString("numFifthpartstr", numFifthpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }

                                        } else {
                                            String userId = UserManger.getUserInfo().getData().getUserId();

                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", strTime + "/");

                                            String[] split1 = strTime.split(":");
                                            String strhour1 = split1[0];
                                            String strmin1 = split1[1];
                                            String strsecond1 = split1[2];

                                            int hour1 = Integer.valueOf(strhour1) * 3600;
                                            int min1 = Integer.valueOf(strmin1) * 60;
                                            int second1 = Integer.valueOf(strsecond1) * 1;
                                            int sum = hour1 + min1 + second1;

                                            // Automatic end at the full course length.
                                            if (sum == courseLength * 60) {

                                                timerTask.cancel();
                                                // Quiz must have loaded before the automatic
                                                // submission.
                                                if (!quizLoaded()) return;
                                                if (rowsList.size() != 0) {
                                                    //是否做题
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        if (rowsList.get(i).isSelect()) {//此题已做

                                                            if (!rowsList.get(i).isLOOP()) {//回答错误
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道",
                                                                        new android.content.DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(
                                                                                    DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                builder.create().show();

                                                                return;
                                                            }
                                                        } else {//此题未做
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    }


                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numsecondpartstr = sp2.getString("numsecondpartstr", "");
                                                    numthirdpartstr = sp2.getString("numthirdpartstr", "");

                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");
                                                    String imgurl2 = sp2.getString("imgurl2", "");
                                                    String imgurl3 = sp2.getString("imgurl3", "");

                                                    // Four snap times trimmed to MM:SS, in the order the
                                                    // photos were due.
                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumsecondpartstr = numsecondpartstr.substring(3, 8);
                                                    String substringnumthirdpartstr = numthirdpartstr.substring(3, 8);

                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumsecondpartstr);

                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);
                                                    userTcPhoto2.setSnapTime(substringnumthirdpartstr);

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl3);
                                                    userTcPhoto3.setSnapTime(substringnumFifthpartstr);


                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);


                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    // Automatic four-photo submission with courseLength
                                                    // as the minutes.
                                                    initsuredata(userId, courseLength, strphotoList);

                                                } else {

                                                    // Quiz without questions: the same four-photo record
                                                    // goes out without answer checks.
                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numsecondpartstr = sp2.getString("numsecondpartstr", "");
                                                    numthirdpartstr = sp2.getString("numthirdpartstr", "");

                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");
                                                    String imgurl2 = sp2.getString("imgurl2", "");
                                                    String imgurl3 = sp2.getString("imgurl3", "");

                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumsecondpartstr = numsecondpartstr.substring(3, 8);
                                                    String substringnumthirdpartstr = numthirdpartstr.substring(3, 8);

                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumsecondpartstr);

                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);
                                                    userTcPhoto2.setSnapTime(substringnumthirdpartstr);

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl3);
                                                    userTcPhoto3.setSnapTime(substringnumFifthpartstr);


                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);


                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);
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
                // Five photos: firsttime and checkpoints at about a quarter, a half, three
                // quarters and four fifths of the required time, each mapped to its own slot and
                // popup.
                case 6:
                    SharedPreferences sp1_6 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format_6 = sp1_6.getString("format", "");
                    if (format_6.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //时间为：00:00:00
                                        String strTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);

                                        String firsttimestr = getStringTime(firsttime);

                                        Log.e("format", strTime);
                                        Log.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.commit();

                                        // Only photo one is watched before the first photo round
                                        // trip.
                                        if (strTime.equals(firsttimestr)) {
                                            timerTask.cancel();

                                            initDialog();
                                        }

                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume path for five photos.
                        String[] split = format_6.split(":");
                        String strhour = split[0];
                        String strmin = split[1];
                        String strsecond = split[2];

                        int hour = Integer.valueOf(strhour) * 3600;
                        int min = Integer.valueOf(strmin) * 60;
                        int second = Integer.valueOf(strsecond) * 1;
                        formattimecnt = hour + min + second;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int num = (formattimecnt++);
                                        String strTime = getStringTime(num);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                        // All four scheduled checkpoints; each stays 0 until
                                        // photo() has stored the course schedule.
                                        int numsecondpart = sp.getInt("numsecondpart", 0);
                                        int numthirdpart = sp.getInt("numthirdpart", 0);
                                        int numfourpart = sp.getInt("numfourpart", 0);
                                        int numFifthpart = sp.getInt("numFifthpart", 0);

                                        String firsttimestr = getStringTime(firsttime);

                                        String numsecondpartstr = getStringTime(numsecondpart);
                                        String numthirdpartstr = getStringTime(numthirdpart);
                                        String numfourpartstr = getStringTime(numfourpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);

                                        Log.e("format", strTime);
                                        Log.e("firsttime1", firsttimestr);
                                        Log.e("numsecondpartstr", numsecondpartstr);
                                        Log.e("numthirdpartstr", numthirdpartstr);
                                        Log.e("numfourpartstr", numfourpartstr);
                                        Log.e("numFifthpartstr", numFifthpartstr);


                                        // Every checkpoint string is saved on each tick for the
                                        // later snap-time list.
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.putString("numsecondpartstr", numsecondpartstr);
                                        editor.putString("numthirdpartstr", numthirdpartstr);
                                        editor.putString("numfourpartstr", numfourpartstr);
                                        editor.putString("numFifthpartstr", numFifthpartstr);
                                        editor.commit();

                                        // Photo one, only while slot one is empty.
                                        if (num == firsttime) {
                                            if (show_camera_iv.getDrawable() == null) {
                                                editor.putString("firsttime", firsttimestr);//第一次拍照时间
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (num == numsecondpart) {
                                            // Photo two near a quarter of the required time;
                                            // request code 2 on return.
                                            if (show_camera_iv1.getDrawable() == null) {

                                                editor.putString("numsecondpartstr", numsecondpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }

                                        } else if (num == numthirdpart) {
                                            // Photo three near half; request code 3 on return.
                                            if (show_camera_iv2.getDrawable() == null) {
                                                editor.putString("numthirdpartstr", numthirdpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }

                                        } else if (num == numfourpart) {
                                            // Photo four near three quarters; request code 4 on
                                            // return.
                                            if (show_camera_iv3.getDrawable() == null) {
                                                editor.putString("numfourpartstr", numfourpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }

                                        } else if (num == numFifthpart) {
                                            // Photo five near four fifths, in slot five;
                                            // initDialog6 returns with request code 5, which only
                                            // photoMark 5 resumes from.
                                            if (show_camera_iv4.getDrawable() == null) {
                                                editor.putString("numFifthpartstr", numFifthpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog6();
                                            }

                                        } else {
                                            String userId = UserManger.getUserInfo().getData().getUserId();

                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", strTime + "/");

                                            String[] split1 = strTime.split(":");
                                            String strhour1 = split1[0];
                                            String strmin1 = split1[1];
                                            String strsecond1 = split1[2];

                                            int hour1 = Integer.valueOf(strhour1) * 3600;
                                            int min1 = Integer.valueOf(strmin1) * 60;
                                            int second1 = Integer.valueOf(strsecond1) * 1;
                                            int sum = hour1 + min1 + second1;

                                            // Automatic end at the full course length.
                                            if (sum == courseLength * 60) {

                                                timerTask.cancel();
                                                // Quiz must have loaded before the automatic
                                                // submission.
                                                if (!quizLoaded()) return;
                                                if (rowsList.size() != 0) {
                                                    //是否做题
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        if (rowsList.get(i).isSelect()) {//此题已做

                                                            if (!rowsList.get(i).isLOOP()) {//回答错误
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道",
                                                                        new android.content.DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(
                                                                                    DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                builder.create().show();

                                                                return;
                                                            }
                                                        } else {//此题未做
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    }

                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numsecondpartstr = sp2.getString("numsecondpartstr", "");
                                                    numthirdpartstr = sp2.getString("numthirdpartstr", "");
                                                    numfourpartstr = sp2.getString("numfourpartstr", "");
                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");
                                                    String imgurl2 = sp2.getString("imgurl2", "");
                                                    String imgurl3 = sp2.getString("imgurl3", "");
                                                    String imgurl4 = sp2.getString("imgurl4", "");

                                                    // Five snap times trimmed to MM:SS in photo order.
                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumsecondpartstr = numsecondpartstr.substring(3, 8);
                                                    String substringnumthirdpartstr = numthirdpartstr.substring(3, 8);
                                                    String substringnumfourpartstr = numfourpartstr.substring(3, 8);
                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumsecondpartstr);

                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);
                                                    userTcPhoto2.setSnapTime(substringnumthirdpartstr);

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl3);
                                                    userTcPhoto3.setSnapTime(substringnumfourpartstr);


                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imgurl4);
                                                    userTcPhoto4.setSnapTime(substringnumFifthpartstr);

                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);
                                                    strphotoList.add(userTcPhoto4);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    // Automatic five-photo submission with courseLength
                                                    // as the minutes.
                                                    initsuredata(userId, courseLength, strphotoList);

                                                } else {

                                                    // Quiz without questions: the same five-photo record
                                                    // goes out without answer checks.
                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numsecondpartstr = sp2.getString("numsecondpartstr", "");
                                                    numthirdpartstr = sp2.getString("numthirdpartstr", "");
                                                    numfourpartstr = sp2.getString("numfourpartstr", "");
                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");
                                                    String imgurl2 = sp2.getString("imgurl2", "");
                                                    String imgurl3 = sp2.getString("imgurl3", "");
                                                    String imgurl4 = sp2.getString("imgurl4", "");

                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumsecondpartstr = numsecondpartstr.substring(3, 8);
                                                    String substringnumthirdpartstr = numthirdpartstr.substring(3, 8);
                                                    String substringnumfourpartstr = numfourpartstr.substring(3, 8);
                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumsecondpartstr);

                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);
                                                    userTcPhoto2.setSnapTime(substringnumthirdpartstr);

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl3);
                                                    userTcPhoto3.setSnapTime(substringnumfourpartstr);


                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imgurl4);
                                                    userTcPhoto4.setSnapTime(substringnumFifthpartstr);

                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);
                                                    strphotoList.add(userTcPhoto4);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);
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



    /**
     * Splits a second count into hours, minutes and seconds padded to two digits, e.g. 3725 gives
     * 01:02:05 and 59 gives 00:00:59; 100 hours or more would widen the hour field and shift the
     * MM:SS substring used for snap times.
     */
    private String getStringTime(int cnt) {//把秒转为00:00:00形式
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * True while the photo row is collapsed, which is the starting state.
     */
    private boolean isloob = true;
    private boolean ishave = false;

    /**
     * Runs on the main thread: takes the course HTML posted by runn, wraps it in html and body
     * tags, widens its images through getNewContent and loads it with no base URL.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            String text = bundle.getString("value");
            String htmlData = "<html><body>" + text + "</body></html>";
            web.loadDataWithBaseURL(null, getNewContent(htmlData), "text/html", "utf-8", null);
        }
    };

    /**
     * Handles the four bound click targets: the photo-row toggle, the give-up arrow, the audio
     * play or pause button and the submit button.
     */
    @OnClick({R.id.img_Courseback, R.id.img_playorpause, R.id.tv_course10, R.id.img_course1})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_course1:
                // isloob false means the row is open, so this tap closes it.
                if (!isloob) {
                    //说明展开
                    img_course.setText("展开照片");
                    totalle_course.setVisibility(View.GONE);
                    isloob = true;

                } else {
                    img_course.setText("收起照片");
                    totalle_course.setVisibility(View.VISIBLE);
                    isloob = false;
                }
                break;
            case R.id.img_Courseback://返回
                // Give-up confirmation; choosing 放弃 stops counting for good and wipes all stored
                // progress before leaving, while 取消 only closes the dialog.
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("点放弃,将自动放弃本课程学习记录");
                builder.setTitle("提示:");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Both the task and the timer are cancelled and nulled, so no tick can
                        // fire after the preferences are cleared.
                        NewSpecifiedAndCourseDetailsActivity.this.timerTask.cancel();
                        NewSpecifiedAndCourseDetailsActivity.this.timer1.cancel();
                        NewSpecifiedAndCourseDetailsActivity.this.timerTask = null;
                        NewSpecifiedAndCourseDetailsActivity.this.timer1 = null;

                        SharedPreferences mySharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity",
                                Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                        // clear() drops every key in the class-named file, including "format" and
                        // the photo URLs, so the next visit starts counting from zero.
                        editor.clear();
                        editor.commit();//提交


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
            case R.id.img_playorpause:
                toggle();
                break;
            case R.id.tv_course10://确定提交
                // A repeated tap that Utils reports as too fast is ignored, so one press cannot
                // send two submissions.
                if (Utils.isFastClicker()) {
                    return;
                }


                SharedPreferences mySharedPreferences1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity",
                        Activity.MODE_PRIVATE);

                //播放器时间
                String positionvalue = mySharedPreferences1.getString("format", "");
                //课程时间
                int num = mySharedPreferences1.getInt("num", 0);
                //图片路径
                String url = mySharedPreferences1.getString("imgurl", "");

                // "format" must hold HH:MM:SS, which the tick task writes every second; it is
                // summed to seconds, e.g. 00:36:05 gives 2165.
                String timeBATCH[] = positionvalue.split(":");

                String minsunum2 = timeBATCH[0];
                String minsunum3 = timeBATCH[1];
                String minsunum4 = timeBATCH[2];

                int sattime = Integer.valueOf(minsunum2) * 3600 + Integer.valueOf(minsunum3) * 60 + Integer.valueOf(minsunum4) * 1;
                // "num" is the required study seconds from photo(), minPer percent of the course;
                // e.g. 45 minutes at 80 percent gives 2160, so 2159 counted seconds are refused
                // and 2160 are accepted.
                if (sattime < num) {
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


                    // A quiz not loaded yet stops the submission with a hint. When it holds
                    // questions, each one must be answered and correct before anything is sent,
                    // and the first failing question, numbered from 1, stops the submission.
                    if (!quizLoaded()) return;
                    if (rowsList.size() != 0) {
                        //判断是否回答完了题目
                        for (int i = 0; i < rowsList.size(); i++) {

                            if (!rowsList.get(i).isSelect()) {
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                builder1.setMessage("第" + (i + 1) + "测验题未答，请答题");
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
                            if (!rowsList.get(i).isLOOP()) {
                                TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                                builder3.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                builder3.setTitle("提示:");
                                builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                                builder3.create().show();
                                return;
                            }

                        }


                        // Only whole minutes are sent: 2165 seconds give 36.
                        int usetime = sattime % 60;
                        int betterminute = sattime / 60;

                        //0 0张照片  1 一张照片 2 两张照片 3 三张照片 4 四张照片 5 五张照片
                        if (photoMark == 1) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            // For one photo an empty URL shows a wait hint instead of reopening
                            // the popup; counting keeps running.
                            if (url.equals("")) {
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
                                return;
                            } else {

                                String strimgurl = mySharedPreferences1.getString("imgurl", "");
                                String strfirstime = mySharedPreferences1.getString("firsttime", "");
                                // MM:SS part of the first snap time, e.g. 00:00:25 gives 00:25.
                                String str = strfirstime.substring(3, 8);

                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(str);
                                userTcPhoto.setUrl(strimgurl);
                                photoList.add(userTcPhoto);

                                Gson gson = new Gson();
                                String strphotoList = gson.toJson(photoList);
                                Log.e("strphotoList", strphotoList);


                                mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                // Key 3 routes the reply to onSuccess, onFailure or onError; the
                                // spinner above stays up until one of them dismisses it.
                                new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                            }

                        } else if (photoMark == 0) {
                            //没有拍照
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // No photos required: whatever "imgurl" and "firsttime" hold,
                            // typically nothing, is sent untrimmed.
                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strfirstime = mySharedPreferences1.getString("firsttime", "");


                            List<UserTcPhoto> photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(strfirstime);
                            photoList.add(userTcPhoto);

                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);


                        } else if (photoMark == 2) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");

                            // A missing photo cancels the tick task and reopens the popup for that
                            // photo, whose result restarts counting; nothing is submitted on this
                            // tap.
                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }


                            String strfirstime = mySharedPreferences1.getString("firsttime", "");

                            // The second of two photos was due at numFifthpart, so its snap time
                            // comes from that string.
                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);

                            String str5 = strnumFifth.substring(3, 8);
                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str5);
                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);

                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            // Two-photo submission with the counted minutes.
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        } else if (photoMark == 3) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");
                            String strimgurl2 = mySharedPreferences1.getString("imgurl2", "");

                            // Photos are checked in order, so the earliest missing one is
                            // requested first.
                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }
                            if (strimgurl2.equals("")) {
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }


                            String strfirstime = mySharedPreferences1.getString("firsttime", "");
                            // For photoMark 3 "numsecondpartstr" holds the half-way time and
                            // "numFifthpartstr" the four-fifths time.
                            String strnum = mySharedPreferences1.getString("numsecondpartstr", "");
                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);
                            String str2 = strnum.substring(3, 8);
                            String str5 = strnumFifth.substring(3, 8);

                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str2);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strimgurl2);
                            userTcPhoto2.setSnapTime(str5);
                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);


                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);


                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            // Three-photo submission with the counted minutes.
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        } else if (photoMark == 4) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");
                            String strimgurl2 = mySharedPreferences1.getString("imgurl2", "");
                            String strimgurl3 = mySharedPreferences1.getString("imgurl3", "");

                            // Four photos: each missing URL reopens its own popup, from the first
                            // missing onward.
                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }
                            if (strimgurl2.equals("")) {
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }
                            if (strimgurl3.equals("")) {
                                timerTask.cancel();
                                initDialog5();
                                return;
                            }


                            String strfirstime = mySharedPreferences1.getString("firsttime", "");
                            // Snap-time strings saved by the tick task for photos two to four.
                            String strnum = mySharedPreferences1.getString("numsecondpartstr", "");
                            String strnum3 = mySharedPreferences1.getString("numthirdpartstr", "");
                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);
                            String str2 = strnum.substring(3, 8);
                            String str3 = strnum3.substring(3, 8);
                            String str5 = strnumFifth.substring(3, 8);


                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str2);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strimgurl2);
                            userTcPhoto2.setSnapTime(str3);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strimgurl3);
                            userTcPhoto3.setSnapTime(str5);

                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);


                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            // Four-photo submission with the counted minutes.
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        } else if (photoMark == 5) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");
                            String strimgurl2 = mySharedPreferences1.getString("imgurl2", "");
                            String strimgurl3 = mySharedPreferences1.getString("imgurl3", "");
                            String strimgurl4 = mySharedPreferences1.getString("imgurl4", "");


                            // Five photos: the earliest missing URL reopens its popup and stops
                            // this submission.
                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }
                            if (strimgurl2.equals("")) {
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }
                            if (strimgurl3.equals("")) {
                                timerTask.cancel();
                                initDialog5();
                                return;
                            }
                            if (strimgurl4.equals("")) {
                                timerTask.cancel();
                                initDialog6();
                                return;
                            }

                            // Snap-time strings for all five checkpoints, saved every tick by the
                            // tick task.
                            String strfirstime = mySharedPreferences1.getString("firsttime", "");
                            String strnum = mySharedPreferences1.getString("numsecondpartstr", "");
                            String strnum3 = mySharedPreferences1.getString("numthirdpartstr", "");
                            String strnumFour = mySharedPreferences1.getString("numfourpartstr", "");
                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);
                            String str2 = strnum.substring(3, 8);
                            String str3 = strnum3.substring(3, 8);
                            String str4 = strnumFour.substring(3, 8);
                            String str5 = strnumFifth.substring(3, 8);


                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str2);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strimgurl2);
                            userTcPhoto2.setSnapTime(str3);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strimgurl3);
                            userTcPhoto3.setSnapTime(str4);

                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strimgurl4);
                            userTcPhoto4.setSnapTime(str5);

                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);
                            photoList.add(userTcPhoto4);

                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            // Five-photo submission with the counted minutes.
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        }
                    } else {

                        // Quiz without questions: the same photo checks and submissions run here
                        // without any answer checks.
                        int usetime = sattime % 60;
                        int betterminute = sattime / 60;
                        //0 0张照片  1 一张照片 2 两张照片 3 三张照片 4 四张照片 5 五张照片
                        if (photoMark == 1) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            // One photo not uploaded yet: the learner is told to wait, and
                            // counting continues.
                            if (url.equals("")) {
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
                                return;
                            } else {

                                String strimgurl = mySharedPreferences1.getString("imgurl", "");
                                String strfirstime = mySharedPreferences1.getString("firsttime", "");
                                String str = strfirstime.substring(3, 8);

                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(str);
                                userTcPhoto.setUrl(strimgurl);
                                photoList.add(userTcPhoto);

                                Gson gson = new Gson();
                                String strphotoList = gson.toJson(photoList);
                                Log.e("strphotoList", strphotoList);


                                mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                            }

                        } else if (photoMark == 0) {
                            //没有拍照
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // No photos required: the stored, usually empty, values are sent as
                            // they are.
                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strfirstime = mySharedPreferences1.getString("firsttime", "");


                            List<UserTcPhoto> photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(strfirstime);
                            photoList.add(userTcPhoto);

                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);


                        } else if (photoMark == 2) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");

                            // Earliest missing photo of two reopens its popup.
                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }


                            String strfirstime = mySharedPreferences1.getString("firsttime", "");

                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);

                            String str5 = strnumFifth.substring(3, 8);
                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str5);
                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);

                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        } else if (photoMark == 3) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");
                            String strimgurl2 = mySharedPreferences1.getString("imgurl2", "");

                            // Earliest missing photo of three reopens its popup.
                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }
                            if (strimgurl2.equals("")) {
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }


                            String strfirstime = mySharedPreferences1.getString("firsttime", "");
                            String strnum = mySharedPreferences1.getString("numsecondpartstr", "");
                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);
                            String str2 = strnum.substring(3, 8);
                            String str5 = strnumFifth.substring(3, 8);

                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str2);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strimgurl2);
                            userTcPhoto2.setSnapTime(str5);
                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);


                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);


                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        } else if (photoMark == 4) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");
                            String strimgurl2 = mySharedPreferences1.getString("imgurl2", "");
                            String strimgurl3 = mySharedPreferences1.getString("imgurl3", "");

                            // Earliest missing photo of four reopens its popup.
                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }
                            if (strimgurl2.equals("")) {
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }
                            if (strimgurl3.equals("")) {
                                timerTask.cancel();
                                initDialog5();
                                return;
                            }


                            String strfirstime = mySharedPreferences1.getString("firsttime", "");
                            String strnum = mySharedPreferences1.getString("numsecondpartstr", "");
                            String strnum3 = mySharedPreferences1.getString("numthirdpartstr", "");
                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);
                            String str2 = strnum.substring(3, 8);
                            String str3 = strnum3.substring(3, 8);
                            String str5 = strnumFifth.substring(3, 8);


                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str2);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strimgurl2);
                            userTcPhoto2.setSnapTime(str3);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strimgurl3);
                            userTcPhoto3.setSnapTime(str5);

                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);


                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        } else if (photoMark == 5) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");
                            String strimgurl2 = mySharedPreferences1.getString("imgurl2", "");
                            String strimgurl3 = mySharedPreferences1.getString("imgurl3", "");
                            String strimgurl4 = mySharedPreferences1.getString("imgurl4", "");


                            // Earliest missing photo of five reopens its popup.
                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }
                            if (strimgurl2.equals("")) {
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }
                            if (strimgurl3.equals("")) {
                                timerTask.cancel();
                                initDialog5();
                                return;
                            }
                            if (strimgurl4.equals("")) {
                                timerTask.cancel();
                                initDialog6();
                                return;
                            }

                            String strfirstime = mySharedPreferences1.getString("firsttime", "");
                            String strnum = mySharedPreferences1.getString("numsecondpartstr", "");
                            String strnum3 = mySharedPreferences1.getString("numthirdpartstr", "");
                            String strnumFour = mySharedPreferences1.getString("numfourpartstr", "");
                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);
                            String str2 = strnum.substring(3, 8);
                            String str3 = strnum3.substring(3, 8);
                            String str4 = strnumFour.substring(3, 8);
                            String str5 = strnumFifth.substring(3, 8);


                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str2);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strimgurl2);
                            userTcPhoto2.setSnapTime(str3);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strimgurl3);
                            userTcPhoto3.setSnapTime(str4);

                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strimgurl4);
                            userTcPhoto4.setSnapTime(str5);

                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);
                            photoList.add(userTcPhoto4);

                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        }
                    }

                }
                break;

        }
    }

    /**
     * Sets up everything that does not need the network: status bar colour, audio progress
     * handler, EventBus subscription, web view, rotation sensor, tick timer, random first-photo
     * times, intent extras, the first mHandler message, the front camera and the audio player.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        musicHandler = new MusicHandler();
        // Subscribes onEventMainThread for photo results; onDestroy unregisters.
        EventBus.getDefault().register(this);
        web.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        web.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
        // Returning true keeps taps on links inside the course text from loading anything.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截页面内的链接跳转
                return true;
            }
        });
        //获取SensorManager负责管理传感器
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();//屏幕翻转工具
        //获取重力传感器
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Registers the auto-fullscreen listener at normal sensor rate; onPause unregisters and
        // onResume registers again.
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        // One timer for the whole visit; every tick task is scheduled on it.
        timer1 = new Timer();
        // Math.random() stays below 1, so times 11 stays under 11 and the cast yields 20 to 30;
        // the same gives 80 to 90 below.
        firsttime = (int) (Math.random() * 11 + 20);
        firsttime1 = (int) (Math.random() * 11 + 80);
        // getExtras() is read without a null check, so the launching intent must carry extras;
        // getInt gives 0 for any missing int key.
        Bundle b = this.getIntent().getExtras();
        tcsn = b.getInt("tcSn");
        utchSn = b.getInt("utchSn");
        sn = b.getInt("sn");
        minPer = b.getInt("minPer");
        photoMark = b.getInt("photoMark");
        String photoUrl = b.getString("photoUrl");
        int faceRecgMark = b.getInt("faceRecgMark");
        // photoUrl and faceRecgMark go into preferences so every popup and dialog can pass them to
        // the photo screens later.
        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("photoUrl", photoUrl);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.commit();
        // The message is sent from a short-lived thread; mHandler was created on the main thread,
        // so handleMessage still runs there.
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
        // Opens a front-facing camera; for each front camera found the previous one is released
        // first, so the last front camera wins. mHolder is not assigned yet at this point;
        // surfaceCreated attaches the preview once the surface exists.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int mNumberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < mNumberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                mCamera = CameraCanUseUtils.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }
        // Registering this activity as callback ties preview start and camera release to the
        // surface's life.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
        // initSeekba also creates the first MediaPlayer through initMusicPlayer.
        initSeekba();
    }

    /**
     * Wires the seek bar to the audio player and then builds the player; onDestroy relies on that
     * player existing.
     */
    private void initSeekba() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A duration of -1 means no length is known; the labels are left as they are.
                int musicDuration = mediaPlayer.getDuration();
                if (musicDuration == -1) {
                    return;
                }
                if (musicDuration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(musicDuration));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // On release the player seeks to the dragged position, the progress chain is reset and
            // playback resumes.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int musicDuration = mediaPlayer.getDuration();//获取音乐总时长
                if (musicDuration == -1) {
                    return;
                }
                int progress = seekBar.getProgress();//获取当前拖动条Progress
                mediaPlayer.seekTo(progress);
                // Removing queued messages first keeps start() from adding a second progress
                // chain.
                musicHandler.removeMessages(0);
                start();
                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(musicDuration));
            }
        });
        initMusicPlayer();
    }

    /**
     * 初始化MediaPlayer
     */
    public void initMusicPlayer() {
        // Listeners are set on the player musicPrepared has just created, so they belong to that
        // instance only.
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * Reads the label rather than the player: 播放 means audio is playing, so the tap pauses; 暂停
     * means paused, so it starts.
     */
    public void toggle() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    /**
     * Starts playback, begins the once-a-second progress chain and shows the playing icon and
     * label.
     */
    public void start() {
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");
    }

    /**
     * Pauses and ends the progress chain; the label 暂停 is what toggle and the popups treat as not
     * playing.
     */
    public void pause() {
        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    /**
     * Moves the seek bar to the play position and sets its max to the duration; a -1 duration
     * skips the update.
     */
    private void updateProgress() {
        int musicDuration = mediaPlayer.getDuration();
        Log.e("musicDuration",""+musicDuration);
        if (musicDuration == -1) {
            return;
        }
        int musicCurrentPositon = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(musicCurrentPositon);
        musicSeekBar.setMax(musicDuration);
    }

    /**
     * Builds a new player for the stored "accessAudioUrl" and prepares it asynchronously, and
     * onPrepared starts it. With no stored URL the fresh player keeps no source. An IOException
     * from setDataSource is only printed.
     */
    private void musicPrepared() {
        try {
            //每次调用都必须新实例化一个对象
            if (null != mediaPlayer) {
                // A MediaPlayer is not reused: the old one is released so its native resources are
                // freed before a new one is made.
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
            String string = sp2.getString("accessAudioUrl", "");
            if (string.equals("")) {
                return;
            } else {
                Uri of = Uri.parse(string);
                mediaPlayer.setDataSource(this, of);
                // prepareAsync returns at once; the prepared callback comes later, so setting the
                // listener right after still catches it.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(this);
                // The progress chain and the playing label start before preparation finishes.
                musicHandler.sendEmptyMessage(0);
                playOrPauseFab.setImageResource(R.mipmap.play);
                tv_playorpause.setText("播放");
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * End of the audio; complete() rebuilds the player so the track plays again.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        complete(mp);
    }

    /**
     * Stops the finished player, ends the progress chain, shows the paused state and builds a new
     * player on the same URL; onPrepared then starts it from the beginning, so the audio loops.
     */
    public void complete(MediaPlayer mp) {
        mp.stop();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
        musicPrepared();
    }

    /**
     * Starts playback as soon as asynchronous preparation completes.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    /**
     * Only logs; returning false makes MediaPlayer call the completion listener next, which
     * rebuilds the player through complete().
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        return false;
    }

    /**
     * Network failure of a submission (key 3): the spinner closes and a toast asks to submit
     * again; stored progress is kept.
     */
    @Override
    public void onFailure(Call call, int key) {
        super.onFailure(call, key);
        if (key == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only code 0 counts as success: counting stops for good, stored progress is cleared and the
     * screen closes. Other codes only reach the base class.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int key) {
        if (key == 3) {
            // The reply body is parsed with fastjson into CheckBean.
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            if (code == 0) {
                NewSpecifiedAndCourseDetailsActivity.this.timerTask.cancel();
                NewSpecifiedAndCourseDetailsActivity.this.timer1.cancel();
                NewSpecifiedAndCourseDetailsActivity.this.timerTask = null;
                NewSpecifiedAndCourseDetailsActivity.this.timer1 = null;
                SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();
                edit.commit();
                mProgressDialog.dismiss();
                finish();
                showToast("该课程提交成功");
            }
        }
        super.onSuccess(result, call, response, key);
    }

    /**
     * Error replies for key 3 close the spinner and show the "msg" field of the error body in a
     * dialog.
     */
    @Override
    public void onError(String ex, Call call, Response response, int key) {
        if (key == 3) {
            mProgressDialog.dismiss();
            String msg = AppJsonUtil.getString(ex, "msg");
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
        super.onError(ex, call, response, key);
    }

    /**
     * Automatic submission from the tick tasks. The second parameter shadows the field utchSn and
     * is sent in the minutes position; callers pass courseLength. The real utchSn, sn and minPer
     * are read through the outer instance. The spinner reads 自动提交中 to set it apart from a manual
     * submit.
     */
    private void initsuredata(String string, int utchSn, List<UserTcPhoto> list) {
        mProgressDialog = new ProgressDialog(NewSpecifiedAndCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//进度条样式,风火轮形式
        mProgressDialog.setMessage("自动提交中...");//设置主要的字符内容
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置对话框进度条的形式,风火轮形式
        mProgressDialog.setCancelable(false);//无法点击外部区域消失
        mProgressDialog.show();//调用show方法显示对话
        new Login().getSureReCosrseAndLearn1(string, NewSpecifiedAndCourseDetailsActivity.this.utchSn, NewSpecifiedAndCourseDetailsActivity.this.sn, utchSn, NewSpecifiedAndCourseDetailsActivity.this.minPer, list, NewSpecifiedAndCourseDetailsActivity.this, 3);
    }

    /**
     * Both requests run at once and may return in either order; ticks cope because rowsList is
     * guarded by quizLoaded and courseLength is read from preferences every tick.
     */
    @Override
    public void requestData() {
        initcourseData();//课程内容
        initcoursesubject();//课程试题内容
    }

    /**
     * GETs the quiz for this course number with xUtils; the callback runs on the main thread and
     * fills rowsList.
     */
    private void initcoursesubject() {
        RequestParams params = new RequestParams("http://api.example:8000/course/question/" + tcsn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                // rowsList becomes non-null here, which is what quizLoaded tests.
                rowsList = courseDetailSubjectBean.getRows();
                if (rowsList.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                } else {
                    tv_course11.setVisibility(View.VISIBLE);
                    // The adapter receives the same list object that the submission checks read.
                    courseDetailSubjectApt = new CourseDetailSubjectApt(NewSpecifiedAndCourseDetailsActivity.this, rowsList, R.layout.course_detail_item);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }
            }

            // A failed quiz request only shows a toast; rowsList stays null, so every submission
            // path shows the not-loaded hint.
            @Override
            public void onError(Throwable throwable, boolean b) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * GETs the course for this course number; the reply fills the header, sets up video and audio,
     * stores the study schedule and loads the text.
     */
    private void initcourseData() {
        showLoadingDialog("");
        RequestParams params = new RequestParams("http://api.example:8000/course/course/" + tcsn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissLoadingDialog();
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean courseDetailBeanData = courseDetailBean.getData();
                String courseName = courseDetailBeanData.getCourseName();
                if (courseName != null) {
                    tv_courseName.setText(courseName);
                }
                int courseLength = courseDetailBeanData.getCourseLength();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                String accessVideoUrl = courseDetailBeanData.getAccessVideoUrl();
                video(accessVideoUrl);
                // photo() writes "num", "courseLength" and the checkpoint seconds; ticks that
                // started before this reply see them from the next tick on.
                photo(courseLength);
                String accessAudioUrl = courseDetailBeanData.getAccessAudioUrl();
                // The audio URL is stored and a player built only when the URL is non-null.
                Audio(accessAudioUrl);
                String courseContent = courseDetailBeanData.getCourseContent();
                if (courseContent != null) {
                    // The HTML goes to a short thread that posts it to handler, which loads it on
                    // the main thread.
                    new Thread(new runn(courseContent)).start();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                dismissLoadingDialog();
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Carries one string to handler in a Message bundle under "value".
     */
    public class runn implements Runnable {
        String vv;

        public runn(String value) {
            vv = value;
        }

        @Override
        public void run() {
            Message msg = new Message();
            Bundle b = new Bundle();
            b.putString("value", vv);
            msg.setData(b);
            handler.sendMessage(msg);
        }
    }

    /**
     * Parses the HTML with Jsoup, sets every img to width 100% and height auto so pictures fit the
     * web view, and serialises the whole document back.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    private String getNumTime(int time) {
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 60;
        if (hour == 0) {
            return String.format(Locale.CHINA, "%02d分%02d秒", minute, second);
        } else {
            return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, minute, second);
        }
    }


    /**
     * 根据课程的音频地址显示或隐藏音频播放区域
     *
     * @param audiourl  课程音频地址
     */

    private void Audio(String audiourl) {
        // Only null hides the audio area; any non-null string is stored and handed to the player.
        if (audiourl == null) {

            re_course2.setVisibility(View.GONE);

        } else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor5 = sp1.edit();
            editor5.putString("accessAudioUrl", audiourl);
            editor5.commit();
            initMusicPlayer();

        }
    }

    // 按拍照次数保存需学习的秒数及各次拍照的随机时间点
    private void photo(int courseLen) {
        // Required seconds num = courseLen * 60 * minPer / 100 in integer arithmetic, e.g. 45
        // minutes at 80 percent gives 2700 * 80 / 100 = 2160.
        SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
        if (photoMark == 1) {

            int numsecondpart = courseLen * 60 * minPer / 100;

            SharedPreferences.Editor editor3 = sp1.edit();
            editor3.putInt("num", numsecondpart);
            editor3.putInt("courseLength", courseLen);
            editor3.commit();
        } else if (photoMark == 0) {
            int numsecondpart = courseLen * 60 * minPer / 100;

            SharedPreferences.Editor editor3 = sp1.edit();
            editor3.putInt("num", numsecondpart);
            editor3.putInt("courseLength", courseLen);
            editor3.commit();
        } else if (photoMark == 2) {

            int numsecondpart = courseLen * 60 * minPer / 100;
            // Second photo near four fifths of num: 2160 * 4 / 5 = 1728, minus 5, plus a random 0
            // up to under 10, cast down, gives 1723 to 1732.
            int numFifthpart = (int) (numsecondpart * 4 / 5 - 5 + Math.random() * 10);

            SharedPreferences.Editor editor3 = sp1.edit();
            editor3.putInt("num", numsecondpart);
            editor3.putInt("numFifthpart", numFifthpart);
            editor3.putInt("courseLength", courseLen);

            editor3.commit();

        } else if (photoMark == 3) {

            int numsecondpart = courseLen * 60 * minPer / 100;
            int numFifthpart = (int) (numsecondpart * 4 / 5 - 5 + Math.random() * 10);
            // Half-way checkpoint of 1075 to 1084 for num 2160; it is stored under
            // "numsecondpart", the key the tick task reads as the second checkpoint.
            int numthirdpart = (int) (numsecondpart / 2 - 5 + Math.random() * 10);

            SharedPreferences.Editor editor3 = sp1.edit();
            editor3.putInt("num", numsecondpart);
            editor3.putInt("numsecondpart", numthirdpart);
            editor3.putInt("numFifthpart", numFifthpart);
            editor3.putInt("courseLength", courseLen);

            editor3.commit();

        } else if (photoMark == 4) {

            int numsecondpart = courseLen * 60 * minPer / 100;
            int numFifthpart = (int) (numsecondpart * 4 / 5 - 5 + Math.random() * 10);
            // Thirds: for num 2160 these give 715 to 724 and 1435 to 1444; with the four-fifths
            // point they are photos two, three and four.
            int secondpart = (int) (numsecondpart / 3 - 5 + Math.random() * 10);
            int numthirdpart = (int) (numsecondpart * 2 / 3 - 5 + Math.random() * 10);

            SharedPreferences.Editor editor3 = sp1.edit();
            editor3.putInt("num", numsecondpart);
            editor3.putInt("numsecondpart", secondpart);
            editor3.putInt("numthirdpart", numthirdpart);
            editor3.putInt("numFifthpart", numFifthpart);
            editor3.putInt("courseLength", courseLen);

            editor3.commit();

        } else if (photoMark == 5) {

            int numsecondpart = courseLen * 60 * minPer / 100;
            int numFifthpart = (int) (numsecondpart * 4 / 5 - 5 + Math.random() * 10);
            // Quarters: for num 2160 these give 535 to 544, 1075 to 1084 and 1615 to 1624,
            // followed by 1723 to 1732 for the fifth photo.
            int secondpart = (int) (numsecondpart / 4 - 5 + Math.random() * 10);
            int numthirdpart = (int) (numsecondpart / 2 - 5 + Math.random() * 10);
            int numfourpart = (int) (numsecondpart * 3 / 4 - 5 + Math.random() * 10);

            SharedPreferences.Editor editor3 = sp1.edit();
            editor3.putInt("num", numsecondpart);
            editor3.putInt("numsecondpart", secondpart);
            editor3.putInt("numthirdpart", numthirdpart);
            editor3.putInt("numfourpart", numfourpart);
            editor3.putInt("numFifthpart", numFifthpart);
            editor3.putInt("courseLength", courseLen);

            editor3.commit();

        }
    }

    /**
     * Shows or hides the video player; a null URL hides it.
     */
    private void video(String videourl) {
        if (videourl == null) {

            jcVideoPlayerStandard.setVisibility(View.GONE);

        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            jcVideoPlayerStandard.setUp(videourl, "", 0, JZMediaIjk.class);
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            // Disabling the progress bar keeps the learner from dragging the video position.
            jcVideoPlayerStandard.progressBar.setEnabled(false);
        }
    }


    /**
     * Shows the first-photo popup: pauses audio if playing, binds the views mOffHandler edits,
     * wires the photo button to TakefacePhotoActivity with request code 0 and starts a 15-second
     * countdown.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        //内容，宽度，高度
        mPopWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // These fields are shared with mOffHandler, so its timeout text goes to this popup.
        downtime = popupWindowView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupWindowView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupWindowView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupWindowView.findViewById(R.id.tv_photo1);
        tv_photo = popupWindowView.findViewById(R.id.tv_photo);
        img_photo = popupWindowView.findViewById(R.id.img_photo);


        downtime.getPaint().setFakeBoldText(true);

        final ImageView img_cancel = popupWindowView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = popupWindowView.findViewById(R.id.le_takepicture);


        // The photo button stops the countdown, closes the popup and opens the photo screen with
        // the stored faceRecgMark and photoUrl.
        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                mPopWindow.dismiss();
                SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                int faceRecgMark = sp1.getInt("faceRecgMark", 0);
                String photoUrl = sp1.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // tag 1 makes onRestart, which runs on the return before onActivityResult, show no give-up prompt.
                sp1.edit().putInt("tag", 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

            }
        });
        //设置不能获取焦点
        mPopWindow.setFocusable(false);
        //设置点击弹窗外不隐藏自身
        mPopWindow.setOutsideTouchable(false);
        //设置位置
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // A daemon timer, so the countdown never keeps the process alive on its own.
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            // Counts down from 15; the first message, one second in, carries 14, and the value
            // stops at 0.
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
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog2() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }

        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        //内容，宽度，高度
        mPopWindow2 = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);


        final ImageView img_cancel = popupWindowView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = popupWindowView.findViewById(R.id.le_takepicture1);


        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                mPopWindow2.dismiss();
                SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                int faceRecgMark = sp1.getInt("faceRecgMark", 0);
                String photoUrl = sp1.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                sp1.edit().putInt("tag", 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

            }
        });
        //设置不能获取焦点
        mPopWindow2.setFocusable(false);
        //设置点击弹窗外不隐藏自身
        mPopWindow2.setOutsideTouchable(false);
        //设置位置
        mPopWindow2.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

    }

    /**
     * Same popup as initDialog for the second photo; its photo screen reports back with request
     * code 2, which onActivityResult maps to resuming photoMark 2 to 5.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        //内容，宽度，高度
        mPopWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = popupWindowView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupWindowView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupWindowView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupWindowView.findViewById(R.id.tv_photo1);
        tv_photo = popupWindowView.findViewById(R.id.tv_photo);
        img_photo = popupWindowView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        final ImageView img_cancel = popupWindowView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = popupWindowView.findViewById(R.id.le_takepicture);


        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                mPopWindow.dismiss();
                SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                int faceRecgMark = sp1.getInt("faceRecgMark", 0);
                String photoUrl = sp1.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                sp1.edit().putInt("tag", 1).commit();
                // Request code 2 marks the second photo's result.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 2);

            }
        });
        //设置不能获取焦点
        mPopWindow.setFocusable(false);
        //设置点击弹窗外不隐藏自身
        mPopWindow.setOutsideTouchable(false);
        //设置位置
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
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
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    /**
     * Popup for the third photo; request code 3 on return, resumed for photoMark 3 to 5.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        //内容，宽度，高度
        mPopWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = popupWindowView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupWindowView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupWindowView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupWindowView.findViewById(R.id.tv_photo1);
        tv_photo = popupWindowView.findViewById(R.id.tv_photo);
        img_photo = popupWindowView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        final ImageView img_cancel = popupWindowView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = popupWindowView.findViewById(R.id.le_takepicture);


        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                mPopWindow.dismiss();
                SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                int faceRecgMark = sp1.getInt("faceRecgMark", 0);
                String photoUrl = sp1.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                sp1.edit().putInt("tag", 1).commit();
                // Request code 3 marks the third photo's result.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 3);

            }
        });
        //设置不能获取焦点
        mPopWindow.setFocusable(false);
        //设置点击弹窗外不隐藏自身
        mPopWindow.setOutsideTouchable(false);
        //设置位置
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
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
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    /**
     * Popup for the fourth photo; request code 4 on return, resumed for photoMark 4 and 5.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }

        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        //内容，宽度，高度
        mPopWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = popupWindowView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupWindowView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupWindowView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupWindowView.findViewById(R.id.tv_photo1);
        tv_photo = popupWindowView.findViewById(R.id.tv_photo);
        img_photo = popupWindowView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        final ImageView img_cancel = popupWindowView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = popupWindowView.findViewById(R.id.le_takepicture);


        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                mPopWindow.dismiss();
                SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                int faceRecgMark = sp1.getInt("faceRecgMark", 0);
                String photoUrl = sp1.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                sp1.edit().putInt("tag", 1).commit();
                // Request code 4 marks the fourth photo's result.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 4);

            }
        });
        //设置不能获取焦点
        mPopWindow.setFocusable(false);
        //设置点击弹窗外不隐藏自身
        mPopWindow.setOutsideTouchable(false);
        //设置位置
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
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
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    /**
     * Popup for the fifth photo; request code 5 on return, resumed only for photoMark 5.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog6() {

        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) inflate.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) inflate.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) inflate.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) inflate.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) inflate.findViewById(R.id.tv_photo);
        img_photo = (ImageView) inflate.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img_photo1 = (ImageView) inflate.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = (LinearLayout) inflate.findViewById(R.id.le_takepicture);

        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mOffTime.cancel();
                mPopWindow.dismiss();

                Bundle bundle = new Bundle();
                SharedPreferences pref = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                int faceRecgMark = pref.getInt("faceRecgMark", 0);
                String photoUrl = pref.getString("photoUrl", "");
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                pref.edit().putInt("tag", 1).commit();
                // Request code 5 marks the fifth photo's result.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 5);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);

        // 每秒倒计时一次，把剩余秒数发给 mOffHandler
        TimerTask tast = new TimerTask() {
            int i = 15;

            @Override
            public void run() {
                if (i > 0) {
                    i--;
                }
                Message message = new Message();
                message.what = i;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(tast, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initStopDialog() {

        View inflate = LayoutInflater.from(this).inflate(R.layout.stop_popwindowlayout, null);
        mStopPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView img_photo1 = (ImageView) inflate.findViewById(R.id.img_photo1);

        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ishave = false;

                mStopPopWindow.dismiss();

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
            }
        });
        mStopPopWindow.setFocusable(false);
        mStopPopWindow.setOutsideTouchable(false);
        mStopPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }


    /**
     * Swallows every touch on the activity while any of the four popups is showing, so the page
     * behind cannot be used, for example to submit or to play audio, until the popup is handled;
     * the popups get their touches in their own windows.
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

    private void ShowSorryPopwindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout le_sorry = (LinearLayout) inflate.findViewById(R.id.le_sorry);
        ImageView sorry_img_photo1 = (ImageView) inflate.findViewById(R.id.sorry_img_photo1);

        sorry_img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mSorryPopWindow.dismiss();
                SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.remove("format");
                edit.commit();


                if (photoMark == 1) {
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

        mSorryPopWindow.setFocusable(false);
        mSorryPopWindow.setOutsideTouchable(false);
        mSorryPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

    }

    /**
     * Sets the whole window's opacity, from 0 transparent to 1 opaque.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {

        // Jzvd.backPress() returns true when the video player consumed the press, such as leaving
        // full screen; then no give-up prompt is shown.
        if (Jzvd.backPress()) {
            return;
        }
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage("点放弃,将自动放弃本课程学习记录");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Giving up here stops counting for good and clears all stored progress, as the
                // give-up arrow does.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;

                SharedPreferences pref = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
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
     * Stops rotation sensing and releases all video players and the camera whenever the screen
     * leaves the foreground, including while a photo screen is open.
     */
    @Override

    protected void onPause() {
        super.onPause();
        if (sensorManager != null) sensorManager.unregisterListener(sensorEventListener);
        Jzvd.releaseAllVideos();
        releaseCamera();
    }

    /**
     * On a device reporting a camera, opens one when none is open; Camera.open() picks the first
     * back-facing camera, and onResume then swaps in the front camera.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (checkCameraHardware(NewSpecifiedAndCourseDetailsActivity.this)) {
            if (mCamera == null && mCamera == null) {
                // 创建新的实例
                mCamera = getCamera();
                // 开始预览
                if (mCamera != null && null != mHolder) {
                    setStartPreview(mCamera, mHolder);

                }
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * The "tag" flag tells a planned return from a photo screen (1) from any other return (0). A
     * return with 0 offers to give up the course; in both cases the flag ends at 0.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences pref = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
        int tag = pref.getInt("tag", 0);
        if (tag == 0) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("点放弃,将自动放弃本课程学习记录");
            builder.setTitle("提示:");
            builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences pref = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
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
                    SharedPreferences pref = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.putInt("tag", 0);
                    edit.commit();
                }
            });
            builder.create().show();
        } else {
            SharedPreferences.Editor edit = pref.edit();
            edit.putInt("tag", 0);
            edit.commit();
        }


    }

    /**
     * Re-registers the rotation listener and reopens the front camera, releasing any camera
     * onStart opened; the preview uses mHolder.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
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
     * Camera.open() throws when the camera is in use or missing; that is logged and null returned.
     */
    private Camera getCamera() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            Log.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return c;
    }


    /** False, with a hint, while the quiz rows have not loaded (request pending or failed). */
    private boolean quizLoaded() {
        if (rowsList == null) {
            showToast("测验题未加载，请稍后再试");
            return false;
        }
        return true;
    }

    /**
     * Tears down every window, timer, queued message, subscription and the audio player so nothing
     * outlives the activity.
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

        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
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
        // Dropping queued messages keeps a late tick or countdown from touching views of a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);

        EventBus.getDefault().unregister(this);
        musicHandler.removeMessages(0);
        // Releases the last MediaPlayer that musicPrepared built.
        mediaPlayer.release();

        // A separate preferences file, "CameraSwitchView", is also wiped on every destroy.
        SharedPreferences pref = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.clear();
        edit.commit();
    }

    /**
     * Receives the outcome of a photo attempt on the main thread. A success shows the photo in the
     * first empty slot, in slot order, and stores its URL under the matching imgurl key; a failure
     * stores an empty string for that slot instead. faceRecgMark 1 or 2 adds a success toast, and
     * on failure a dialog chosen by code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        int code = event.getCode();
        int faceRecgMark = event.getFaceRecgMark(); //识别标记
        String msg = event.getMsg();
        if (faceRecgMark == 1||faceRecgMark == 2){
            if (isphoto) {
                Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                // One photo: slot one is overwritten on every success.
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap =HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("imgurl", message);
                    editor.commit();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    // Slot order picks the key: an empty slot one takes imgurl; with slot one
                    // filled and slot two empty, imgurl1.
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", message);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", message);
                        editor.commit();

                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);

                        Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", message);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", message);
                        editor.commit();
                    }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {

                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl2", message);
                        editor.commit();
                    }

                }else if (photoMark==4){


                        // Four photos: the first empty slot of four takes the photo and its imgurl
                        // key.
                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(false);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);

                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", message);
                            editor.commit();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);

                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(false);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            // Filling the fourth slot shows re_course1; the first three hide it.
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(false);
                            show_camera_iv3.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv3.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", message);
                            editor.commit();
                        }

                }else if (photoMark==5){


                        // Five photos: the first empty slot of five takes the photo.
                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(false);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);

                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", message);
                            editor.commit();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);

                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(false);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {

                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(false);
                            show_camera_iv3.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);

                            show_camera_iv3.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", message);
                            editor.commit();
                        }
                        else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()!=null&&show_camera_iv4.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv4.setWillNotDraw(false);
                            show_camera_iv4.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);

                            show_camera_iv4.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl4", message);
                            editor.commit();
                        }

                }
            }else {
                // Failure: the next empty slot is set not to draw and its URL key set to empty;
                // its drawable stays null, so the checkpoint tests and submit checks still treat
                // that photo as missing.
                SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(true);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("imgurl", "");
                    editor.commit();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                    }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                    }

                }else if (photoMark==4){

                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", "");
                            editor.commit();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", "");
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", "");
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", "");
                            editor.commit();
                        }

                }else if (photoMark==5){

                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", "");
                            editor.commit();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", "");
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", "");
                            editor.commit();
                        }
                        else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", "");
                            editor.commit();
                        }
                        else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()!=null&&show_camera_iv4.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv4.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl4", "");
                            editor.commit();
                        }
                }

            if (code==1){
                //没有个人头像
                timerTask.cancel();
                // Code 1 stops both task and timer; counting cannot resume on this screen after
                // that.
                timer1.cancel();
                timerTask=null;
                timer1=null;
                // A non-cancellable dialog with a single 确定 button, which clears stored progress
                // and finishes the activity.
                AlertDialog.Builder dialog = new AlertDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                final View view = View.inflate(NewSpecifiedAndCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                TextView message_tv = (TextView) view.findViewById(R.id.message);
                message_tv.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                TextView positive_tv = (TextView) view.findViewById(R.id.positiveButton);
                TextView negative_tv = (TextView) view.findViewById(R.id.negativeButton);
                negative_tv.setVisibility(View.GONE);
                positive_tv.setText("确定");
                AlertDialog dialog1 = dialog.create();
                dialog1.show();
                dialog1.getWindow().setContentView(view);

                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setCancelable(false);
                positive_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                        SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.clear();
                        editor.commit();
                        finish();

                    }
                });
            }else if (code==2){
                // Code 2, server maintenance, ends the visit the same way as code 1, with a
                // different message.
                timerTask.cancel();
                timer1.cancel();
                timerTask=null;
                timer1=null;
                AlertDialog.Builder dialog = new AlertDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                final View view = View.inflate(NewSpecifiedAndCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                TextView message_tv = (TextView) view.findViewById(R.id.message);
                message_tv.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                TextView positive_tv = (TextView) view.findViewById(R.id.positiveButton);
                TextView negative_tv = (TextView) view.findViewById(R.id.negativeButton);
                negative_tv.setVisibility(View.GONE);
                positive_tv.setText("确定");
                AlertDialog dialog1 = dialog.create();
                dialog1.show();
                dialog1.getWindow().setContentView(view);

                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setCancelable(false);
                positive_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                        SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.clear();
                        editor.commit();
                        finish();

                    }
                });
            }
            else {
                // Any other code: only the tick task stops, the timer stays, and the dialog offers
                // a retake (TakefacePhotoActivity, request code 0) or the avatar dialog; a
                // successful retake resumes counting through onActivityResult.
                timerTask.cancel();
                AlertDialog.Builder dialog = new AlertDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                final View view = View.inflate(NewSpecifiedAndCourseDetailsActivity.this, R.layout.diolog_learn_person_layout, null);
                TextView positive_tv = (TextView) view.findViewById(R.id.positiveButton);
                TextView negative_tv = (TextView) view.findViewById(R.id.negativeButton);
                TextView title_tv = (TextView) view.findViewById(R.id.title);
                TextView message_tv = (TextView) view.findViewById(R.id.message);
                title_tv.setVisibility(View.VISIBLE);
                negative_tv.setText("我的头像");
                message_tv.setText(msg);
                AlertDialog dialog1 = dialog.create();
                dialog1.show();
                dialog1.getWindow().setContentView(view);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setCancelable(false);
                positive_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                        //跳转到识别界面
                        SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                        int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                        String photourl = sharedPreferences.getString("photoUrl", "");
                        Bundle bundle = new Bundle();
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photourl);

                        // tag 1 keeps onRestart from offering to give up when the photo screen
                        // returns.
                        sharedPreferences.edit().putInt("tag", 1).commit();
                        startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                    }
                });
                negative_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                        //弹出拍照
                        showTakePhotoPopupWindow();
                    }
                });
            }
            }
        } else if (faceRecgMark == 0) {
            // faceRecgMark 0: the same slot filling without the success toast; a failure only
            // clears the slot's URL key and shows 照片上传失败, with no code dialog and no change to
            // counting.
            if (isphoto) {
                SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(false);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap =HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("imgurl", message);
                    editor.commit();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", message);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", message);
                        editor.commit();
                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(false);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", message);
                        editor.commit();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(false);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", message);
                        editor.commit();
                    }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                        show_camera_iv2.setWillNotDraw(false);
                        show_camera_iv2.setContentDescription(messageurl);
                        Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv2.setImageBitmap(bitmap);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl2", message);
                        editor.commit();
                    }

                }else if (photoMark==4){

                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(false);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", message);
                            editor.commit();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(false);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(false);
                            show_camera_iv3.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv3.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", message);
                            editor.commit();
                        }

                }else if (photoMark==5){

                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(false);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", message);
                            editor.commit();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(false);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(false);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", message);
                            editor.commit();
                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(false);
                            show_camera_iv3.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv3.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", message);
                            editor.commit();
                        }
                        else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()!=null&&show_camera_iv4.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv4.setWillNotDraw(false);
                            show_camera_iv4.setContentDescription(messageurl);
                            Bitmap bitmap=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv4.setImageBitmap(bitmap);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl4", message);
                            editor.commit();
                        }

                }
            }else {
                // Failure path for faceRecgMark 0: the URL key of the next empty slot is emptied.
                SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                if (photoMark == 1) {
                    re_course1.setVisibility(View.GONE);
                    show_camera_iv.setWillNotDraw(true);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("imgurl", "");
                    editor.commit();
                    Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();
                } else if (photoMark == 2) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                        Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();
                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();
                        Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                    }
                } else if (photoMark == 3) {
                    re_course1.setVisibility(View.GONE);
                    if (show_camera_iv.getDrawable() == null) {
                        show_camera_iv.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl", "");
                        editor.commit();
                        Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                    } else if (show_camera_iv.getDrawable() != null && show_camera_iv1.getDrawable() == null) {
                        show_camera_iv1.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl1", "");
                        editor.commit();

                        Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                    }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                        show_camera_iv2.setWillNotDraw(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("imgurl2", "");
                        editor.commit();
                        Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                    }

                }else if (photoMark==4){


                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();


                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();

                        }

                }else if (photoMark==5){


                        if (show_camera_iv.getDrawable() == null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();
                        } else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv1.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl1", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();



                        }else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()==null) {
                            re_course1.setVisibility(View.GONE);
                            show_camera_iv2.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl2", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }

                        else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv3.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl3", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }

                        else if (show_camera_iv.getDrawable() != null&&show_camera_iv1.getDrawable()!=null&&show_camera_iv2.getDrawable()!=null&&show_camera_iv3.getDrawable()!=null&&show_camera_iv4.getDrawable()==null) {
                            re_course1.setVisibility(View.VISIBLE);
                            show_camera_iv4.setWillNotDraw(true);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("imgurl4", "");
                            editor.commit();
                            Toast.makeText(this,"照片上传失败",Toast.LENGTH_LONG).show();
                        }
                }
            }
        }
    }

    /**
     * Clears the preview callback, stops the preview and releases the camera, then nulls the
     * field; every later open checks that null.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Attaches the preview once the surface exists; setStartPreview does nothing when no camera is
     * open.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now start the camera preview.
        setStartPreview(mCamera, mHolder);

    }

    /**
     * Restarts the preview on any format or size change; a holder without a Surface is ignored.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mHolder.getSurface() == null) {
            return;
        }
        // stop preview before making changes
        try {
            // A null mCamera also throws here and is swallowed, after which setStartPreview
            // returns at once.
            mCamera.stopPreview();
        } catch (Exception e) {
            // ignored: the preview may not have been running
        }

        setStartPreview(mCamera, mHolder);
    }

    /**
     * The camera is released as soon as the surface goes away, so the preview never targets a dead
     * surface.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        surfaceSv=null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_specified_and_course_details;
    }


    /** Check if this device has a camera */
    private boolean checkCameraHardware(Context context) {
        // FEATURE_CAMERA reports a camera facing away from the screen.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * Request codes 0 and 2 to 5 come back from TakefacePhotoActivity for photos one to five, and
     * 1 from TakePersonPictureActivity. A face photo with result 1 and a non-empty url advances
     * the stored time by one second and posts the mHandler message for photoMark, so counting
     * resumes from the saved value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 0 is used by initDialog and by the retake buttons, so every photoMark from 1
            // to 5 resumes here.
            case 0:
                // 当返回码为1的时候是拍摄人脸效验可以进行的拍摄
                if (resultCode == 1) {
                    // Without data or a url nothing is resumed, and counting stays stopped until
                    // another photo attempt succeeds.
                    if (data == null) {
                        return;
                    }
                    String validationUrl = data.getStringExtra("url");
                    if (validationUrl == null || TextUtils.isEmpty(validationUrl)) {
                        return;
                    }

                    // 在每一次的人员返回中获取到上次保存的时分秒
                    // 当人员拍摄成功，该条录像的时分秒需要加上一秒后让录像继续
                    SharedPreferences sp = getSharedPreferences(
                            "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format = sp.getString("format", "");
                    // The stored time is split at its two colons: for 00:12:59 the indexes are 2
                    // and 5.
                    int index01 = format.indexOf(":");
                    int index02 = format.indexOf(":", index01 + 1);
                    int hour = Integer.parseInt(format.substring(0, index01)); // 小时
                    int minute = Integer.parseInt(format.substring(index01 + 1,
                            index02)); // 分钟
                    int second = Integer.parseInt(format
                            .substring(index02 + 1)); // 秒数

                    // Converts the stored time to whole seconds and adds one, for example
                    // "00:12:59" gives 0*3600 + 12*60 + 59 + 1 = 780. Every branch in this method
                    // saves that value back as "format".
                    subformatTurnSecond = hour * 60 * 60 + minute * 60 + second
                            + 1;

                    format = getStringTime(subformatTurnSecond);

                    Editor editor = sp.edit();
                    editor.putString("format", format);
                    // onRestart has already read and cleared tag 1, written before the photo screen opened.
                    // commit() writes synchronously, so the new time is stored before any
                    // message below is posted.
                    editor.commit();

                    // 按 photoMark 判断是第几次人脸，发送消息让后台保存人脸
                    if (photoMark == 1) {
                        // 这个消息是用于第1次人脸
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(0);
                            }
                        }).start();
                    } else if (photoMark == 2) {
                        // 这个消息用户把第2次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(3);
                            }
                        }).start();

                    } else if (photoMark == 3) {
                        // 这个消息用户把第3次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(4);
                            }
                        }).start();
                    } else if (photoMark == 4) {
                        // 这个消息用户把第4次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(5);
                            }
                        }).start();
                    } else if (photoMark == 5) {
                        // 这个消息用户把第5次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(6);
                            }
                        }).start();
                    }
                }
                break;
            // Avatar upload screen: result 1 saves the new avatar URL and offers a face photo
            // against it, result 2 reports failure and offers to try again.
            case 1:
                // 拍摄个人头像以后的逻辑判断
                if (resultCode == 1) {

                    // 返回码为1时头像上传成功，保存头像地址
                    String urlPhoto = data.getStringExtra("url");

                    SharedPreferences sp = getSharedPreferences(
                            "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    Editor editor = sp.edit();
                    // The new avatar URL replaces "photoUrl", which later photo screens receive.
                    editor.putString("photoUrl", urlPhoto);
                    editor.commit();


                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this,R.layout.diolog_learn_person_layout,null);
                    final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    TextView message = (TextView) view.findViewById(R.id.message);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setVisibility(View.INVISIBLE);
                    message.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    negativeButton.setText("我的头像");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    final Window dialogWindow = dialog.getWindow();
                    // 设置背景色透明
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // 对话框不可取消
                    dialog.setCancelable(false);
                    // The retake passes the avatar URL just returned rather than re-reading
                    // preferences; tag 1 prevents the give-up prompt in onRestart.
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sp = getSharedPreferences(
                                    "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                            int getFaceRecgMark = sp.getInt("faceRecgMark",0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",getFaceRecgMark);
                            bundle.putString("photoUrl",urlPhoto);
                            sp.edit().putInt("tag", 1).commit();
                            startActivityForResult(TakefacePhotoActivity.class,
                                    bundle, 0);
                        }
                    });
                    // 我的头像 reopens the avatar dialog, from which the avatar can be taken again.
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                } else if(resultCode==2){// 返回码为2时头像上传失败
                    // Upload failure: the same dialog layout with a failure message; retake uses
                    // the avatar URL stored before.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this,R.layout.diolog_learn_person_layout,null);
                    final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    TextView message = (TextView) view.findViewById(R.id.message);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    TextView title1 = (TextView) view.findViewById(R.id.title1);
                    title.setVisibility(View.INVISIBLE);
                    title1.setText("请点我的头像！");
                    message.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    negativeButton.setText("我的头像");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    final Window dialogWindow = dialog.getWindow();
                    // 设置背景色透明
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // 对话框不可取消
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sp = getSharedPreferences(
                                    "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                            int getFaceRecgMark = sp.getInt("faceRecgMark",0);
                            String photoUrl = sp.getString("photoUrl","");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",getFaceRecgMark);
                            bundle.putString("photoUrl",photoUrl);
                            sp.edit().putInt("tag", 1).commit();
                            startActivityForResult(TakefacePhotoActivity.class,
                                    bundle, 0);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }

                break;
            // Second photo returned from initDialog3; only photoMark 2 to 5 have a second photo,
            // so photoMark 1 is not resumed here.
            case 2:
                // 当返回码为1的时候是拍摄人脸效验可以进行的拍摄
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String validationUrl = data.getStringExtra("url");
                    if (validationUrl == null || TextUtils.isEmpty(validationUrl)) {
                        return;
                    }

                    // 在每一次的人员返回中获取到上次保存的时分秒
                    // 当人员拍摄成功，该条录像的时分秒需要加上一秒后让录像继续
                    SharedPreferences sp = getSharedPreferences(
                            "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format = sp.getString("format", "");
                    int index01 = format.indexOf(":");
                    int index02 = format.indexOf(":", index01 + 1);
                    int hour = Integer.parseInt(format.substring(0, index01)); // 小时
                    int minute = Integer.parseInt(format.substring(index01 + 1,
                            index02)); // 分钟
                    int second = Integer.parseInt(format
                            .substring(index02 + 1)); // 秒数

                    // Same one-second advance as for request 0, e.g. 00:28:47 becomes 00:28:48.
                    subformatTurnSecond = hour * 60 * 60 + minute * 60 + second
                            + 1;

                    format = getStringTime(subformatTurnSecond);

                    Editor editor = sp.edit();
                    editor.putString("format", format);
                    editor.commit();

                    // 按 photoMark 判断是第几次人脸，发送消息让后台保存人脸
                    if (photoMark == 2) {
                        // 这个消息用户把第2次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(3);
                            }
                        }).start();

                    } else if (photoMark == 3) {
                        // 这个消息用户把第3次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(4);
                            }
                        }).start();
                    } else if (photoMark == 4) {
                        // 这个消息用户把第4次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(5);
                            }
                        }).start();
                    } else if (photoMark == 5) {
                        // 这个消息用户把第5次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(6);
                            }
                        }).start();
                    }
                }

                break;
            // Third photo, from initDialog4; photoMark 3 to 5 resume.
            case 3:
                // 当返回码为1的时候是拍摄人脸效验可以进行的拍摄
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String validationUrl = data.getStringExtra("url");
                    if (validationUrl == null
                            || TextUtils.isEmpty(validationUrl)) {
                        return;
                    }

                    // 在每一次的人员返回中获取到上次保存的时分秒
                    // 当人员拍摄成功，该条录像的时分秒需要加上一秒后让录像继续
                    SharedPreferences sp = getSharedPreferences(
                            "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format = sp.getString("format", "");
                    int index01 = format.indexOf(":");
                    int index02 = format.indexOf(":", index01 + 1);
                    int hour = Integer.parseInt(format.substring(0, index01)); // 小时
                    int minute = Integer.parseInt(format.substring(index01 + 1,
                            index02)); // 分钟
                    int second = Integer.parseInt(format
                            .substring(index02 + 1)); // 秒数

                    subformatTurnSecond = hour * 60 * 60 + minute * 60 + second
                            + 1;

                    format = getStringTime(subformatTurnSecond);

                    Editor editor = sp.edit();
                    editor.putString("format", format);
                    editor.commit();

                    // 按 photoMark 判断是第几次人脸，发送消息让后台保存人脸
                    if (photoMark == 3) {
                        // 这个消息用户把第3次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(4);
                            }
                        }).start();
                    } else if (photoMark == 4) {
                        // 这个消息用户把第4次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(5);
                            }
                        }).start();
                    } else if (photoMark == 5) {
                        // 这个消息用户把第5次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(6);
                            }
                        }).start();
                    }
                }
                break;
            // Fourth photo, from initDialog5; photoMark 4 and 5 resume.
            case 4:
                // 当返回码为1的时候是拍摄人脸效验可以进行的拍摄
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String validationUrl = data.getStringExtra("url");
                    if (validationUrl == null
                            || TextUtils.isEmpty(validationUrl)) {
                        return;
                    }

                    // 在每一次的人员返回中获取到上次保存的时分秒
                    // 当人员拍摄成功，该条录像的时分秒需要加上一秒后让录像继续
                    SharedPreferences sp = getSharedPreferences(
                            "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format = sp.getString("format", "");
                    int index01 = format.indexOf(":");
                    int index02 = format.indexOf(":", index01 + 1);
                    int hour = Integer.parseInt(format.substring(0, index01)); // 小时
                    int minute = Integer.parseInt(format.substring(index01 + 1,
                            index02)); // 分钟
                    int second = Integer.parseInt(format
                            .substring(index02 + 1)); // 秒数

                    subformatTurnSecond = hour * 60 * 60 + minute * 60 + second
                            + 1;

                    format = getStringTime(subformatTurnSecond);

                    Editor editor = sp.edit();
                    editor.putString("format", format);
                    editor.commit();

                    // 按 photoMark 判断是第几次人脸，发送消息让后台保存人脸
                    if (photoMark == 4) {
                        // 这个消息用户把第4次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(5);
                            }
                        }).start();
                    } else if (photoMark == 5) {
                        // 这个消息用户把第5次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(6);
                            }
                        }).start();
                    }
                }
                break;

            // Fifth photo, from initDialog6; only photoMark 5 resumes.
            case 5:
                // 当返回码为1的时候是拍摄人脸效验可以进行的拍摄
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String validationUrl = data.getStringExtra("url");
                    if (validationUrl == null
                            || TextUtils.isEmpty(validationUrl)) {
                        return;
                    }

                    // 在每一次的人员返回中获取到上次保存的时分秒
                    // 当人员拍摄成功，该条录像的时分秒需要加上一秒后让录像继续
                    SharedPreferences sp = getSharedPreferences(
                            "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format = sp.getString("format", "");
                    int index01 = format.indexOf(":");
                    int index02 = format.indexOf(":", index01 + 1);
                    int hour = Integer.parseInt(format.substring(0, index01)); // 小时
                    int minute = Integer.parseInt(format.substring(index01 + 1,
                            index02)); // 分钟
                    int second = Integer.parseInt(format
                            .substring(index02 + 1)); // 秒数

                    subformatTurnSecond = hour * 60 * 60 + minute * 60 + second
                            + 1;

                    format = getStringTime(subformatTurnSecond);

                    Editor editor = sp.edit();
                    editor.putString("format", format);
                    editor.commit();

                    // 按 photoMark 判断是第几次人脸，发送消息让后台保存人脸
                    if (photoMark == 5) {
                        // 这个消息用户把第5次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(6);
                            }
                        }).start();
                    }
                }
                break;

            default:
                break;
        }


    }

    /**
     * 显示个人头像并可重新拍摄头像的对话框
     */
    private void showTakePhotoPopupWindow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this,R.layout.diolog_photo_layout,null);
        SharedPreferences sp = getSharedPreferences(
                "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
        // Shows the stored avatar when one is set; an empty "photoUrl" leaves the layout's image.
        String photoUrl = sp.getString("photoUrl", "");
        ImageView imgPhoto6 = (ImageView) view.findViewById(R.id.img_photo2);
        if (!photoUrl.equals("")) {
            Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(imgPhoto6);
        }

        TextView tvPhoto6 = (TextView) view.findViewById(R.id.tv_photo6);
        TextView tvPhoto5 = (TextView) view.findViewById(R.id.tv_photo5);

        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // 设置背景色透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 对话框不可取消
        dialog.setCancelable(false);
        // tvPhoto6 sets tag 1, so onRestart stays quiet, and opens TakePersonPictureActivity with
        // request code 1, whose result is handled in onActivityResult.
        tvPhoto6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                Editor editor = sp.edit();
                editor.putInt("tag", 1);
                editor.commit();
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });


    }

    /**
     * The display must be attached before startPreview(). The 90-degree rotation keeps the preview
     * upright in portrait. An IOException is only logged, and the preview stays stopped. Without a
     * camera (it was in use or missing when opened) nothing is done.
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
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

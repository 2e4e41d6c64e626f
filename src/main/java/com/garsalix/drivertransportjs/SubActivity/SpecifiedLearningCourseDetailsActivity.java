package com.garsalix.drivertransportjs.SubActivity;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.Jzvd;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.google.gson.Gson;
import java.util.List;
import java.util.Locale;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import butterknife.OnClick;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.Utils;
import android.hardware.Sensor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebViewClient;
import com.garsalix.drivertransportjs.utils.MusicUtils;
import com.githang.statusbar.StatusBarCompat;
import java.io.IOException;
import org.greenrobot.eventbus.EventBus;
import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.bean.SignBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransportjs.safelearn.DailyTrainingExaminationItemActivity;
import com.garsalix.drivertransportjs.safelearn.SpecifiedLearningHomeActivity;
import com.google.gson.reflect.TypeToken;
import okhttp3.Call;
import okhttp3.Response;
import android.widget.Toast;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.squareup.picasso.Picasso;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;
import android.annotation.SuppressLint;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import cn.jzvd.JzvdStd;
import com.garsalix.drivertransportjs.Video.JZMediaIjk;
import com.garsalix.drivertransportjs.bean.CourseDetailBean;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.app.Activity;
import android.graphics.Bitmap;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import es.dmoral.toasty.Toasty;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.RadioButton;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.view.LiumRadioGroup;

/**
 * This activity is its own surface and media player callback, so the SurfaceHolder and MediaPlayer
 * must be registered with this instance.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * The request codes 100 to 104 must stay distinct so that activity and permission results can
     * be told apart.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int REQUEST_PICK = 101;
    private static final String TAG = SpecifiedLearningCourseDetailsActivity.class.getSimpleName();
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private SpecifiedCourseDetailSubjectApt courseDetailSubjectApt;
    private TextView downtime;

    @Bind({R.id.img_Courseback})
    ImageView img_Courseback;

    @Bind({R.id.img_course1})
    TextView img_course;

    @Bind({R.id.img_course2})
    ImageView img_course2;
    private ImageView img_photo;

    @Bind({R.id.videoplayer})
    MyJZVideoPlayerStandard jcVideoPlayerStandard;

    @Bind({R.id.le_course1})
    LinearLayout le_course1;

    @Bind({R.id.le_couse})
    LinearLayout le_parement;

    @Bind({R.id.lv_coursedetail})
    LinearListView lv_coursedetail;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private Timer mOffTime;
    private PopupWindow mPopWindow2;
    private ProgressDialog mProgressDialog;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;
    private Handler mainHandler;
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;

    @Bind({R.id.music_seekbar})
    SeekBar musicSeekBar;
    private ArrayList<String> permissionList;

    @Bind({R.id.img_playorpause})
    ImageView playOrPauseFab;

    @Bind({R.id.progress_tv})
    TextView progress_tv;

    @Bind({R.id.re_course})
    RelativeLayout re_course;

    @Bind({R.id.re_course2})
    RelativeLayout re_course2;

    @Bind({R.id.scroll_view})
    ScrollView scroll_view;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;

    @Bind({R.id.id_show_camera_iv})
    ImageView show_camera_iv;

    @Bind({R.id.id_show_camera_iv1})
    ImageView show_camera_iv1;

    @Bind({R.id.id_show_camera_iv2})
    ImageView show_camera_iv2;

    @Bind({R.id.id_show_camera_iv3})
    ImageView show_camera_iv3;

    @Bind({R.id.id_show_camera_iv4})
    ImageView show_camera_iv4;

    @Bind({R.id.id_area_sv})
    SurfaceView surfaceSv;
    private File tempFile;
    private TextToSpeech textToSpeech;
    private Timer timer1;
    private TimerTask timerTask;

    @Bind({R.id.total_tv})
    TextView total_tv;

    @Bind({R.id.totalle_course})
    LinearLayout totalle_course;

    @Bind({R.id.tv_course11})
    TextView tv_course11;

    @Bind({R.id.tv_course12})
    TextView tv_course12;

    @Bind({R.id.tv_course2})
    TextView tv_courseLength;

    @Bind({R.id.tv_course})
    TextView tv_courseName;

    @Bind({R.id.tv_course3})
    TextView tv_cumulativeLength;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    private TextView tv_photo4;

    @Bind({R.id.tv_playorpause})
    TextView tv_playorpause;

    @Bind({R.id.tv_course10})
    TextView tv_sure;
    private int type;

    @Bind({R.id.wb_course})
    WebView web;
    private FileInputStream fStream = null;
    private long mRecordTime = 0;
    private long rangeTime = 0;
    private PopupWindow mPopWindow = null;
    private boolean isloob = true;
    private int formattimecnt;
    private int subformatTurnSecond;

    // Refreshes the playback progress once a second.
    public class MusicHandler extends Handler {
        /**
         * Overriding dispatchMessage rather than handleMessage means every message or posted
         * Runnable triggers a refresh and schedules another one. The loop therefore keeps itself
         * alive until its messages are removed.
         */
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            SpecifiedLearningCourseDetailsActivity.this.updateProgress();
            // Each extra message sent to this handler starts another chain, so refreshes run more
            // often. Stopping the loop needs removeMessages(0) or
            // removeCallbacksAndMessages(null).
            sendEmptyMessageDelayed(0, 1000L);
        }
    }

    /**
     * Counts down the popup's timer. A positive msg.what is the remaining count to display, and
     * zero or below ends the countdown.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                // Appending "" makes the number text. setText(int) would treat it as a string
                // resource id.
                SpecifiedLearningCourseDetailsActivity.this.downtime.setText(msg.what + "");
            } else {
                // The timeout view changes apply only while the popup exists, since these views
                // belong to it.
                if (SpecifiedLearningCourseDetailsActivity.this.mPopWindow != null) {
                    SpecifiedLearningCourseDetailsActivity.this.downtime.setVisibility(View.GONE);
                    SpecifiedLearningCourseDetailsActivity.this.tv_photo.setText("请拍照，继续学习！");
                    SpecifiedLearningCourseDetailsActivity.this.tv_photo4.setVisibility(View.GONE);
                    SpecifiedLearningCourseDetailsActivity.this.tv_photo1.setText("你未在规定时间内操作");
                    SpecifiedLearningCourseDetailsActivity.this.tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    SpecifiedLearningCourseDetailsActivity.this.tv_photo2.setVisibility(View.GONE);
                    SpecifiedLearningCourseDetailsActivity.this.img_photo.setImageResource(R.mipmap.sorry);
                    SpecifiedLearningCourseDetailsActivity.this.Resave();
                }
                // The timer is cancelled on every non-positive count, with or without a popup. A
                // cancelled Timer cannot schedule again, so a new countdown needs a new Timer.
                SpecifiedLearningCourseDetailsActivity.this.mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };



    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main looper and handleMessage runs on the main thread. Each handled message
     * reads saved progress and schedules one repeating one-second task on timer1.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what selects how many photo checkpoints a tick checks. 0 checks two stored
            // seconds against the first photo view. 2 has no checkpoints and only tests the course
            // length. 3, 4, 5 and 6 check two, three, four and five checkpoints, one photo view
            // each, in order. Any other value, including 1, does nothing.
            switch (msg.what) {
                case 0:
                    String userId0 = UserManger.getUserInfo().getData().getUserId();
                    // Each user has a separate preferences file, named after this class plus the
                    // user id. Progress, checkpoints and photo URLs of one user therefore never
                    // mix with another's on the same device.
                    SharedPreferences sp0 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId0, MODE_PRIVATE);
                    int otcSn0 = sp0.getInt("otcSn", 0);
                    int learnsn0 = sp0.getInt("learnsn", 0);
                    // Progress text for the current ids, or "" when none was saved yet; an empty
                    // value starts counting at zero.
                    String format0 = sp0.getString("format" + otcSn0 + "" + learnsn0, "");
                    //如果等于空就是第一次进来，从头开始计时
                    if (format0.equals("")) {
                        // The counter lives in the task, so every fresh start begins from zero no
                        // matter what earlier tasks reached.
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                // The Timer thread only posts the tick. Views, preferences, the
                                // counters and rowscourseList are then read and changed on the
                                // main thread, so two ticks never run their bodies at the same
                                // time.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // cnt starts at 0, so the first tick shows "00:00:00"; the
                                        // value passed is the one before the increment.
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        // The ids are read again from preferences on every tick.
                                        // The keys therefore follow whatever otcSn and learnsn
                                        // hold at that second, not their values when the task was
                                        // scheduled.
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                        int otcSn = sp.getInt("otcSn", 0);
                                        int learnsn = sp.getInt("learnsn", 0);
                                        // The checkpoint second is stored as an int under
                                        // "intfirsttime" + otcSn. It is keyed by otcSn alone, so
                                        // every learnsn of the same otcSn shares it. Each tick
                                        // also copies it as text to "firsttime" + otcSn, which is
                                        // where the submitted snap time is later read from.
                                        int firsttime = sp.getInt("intfirsttime" + otcSn, 0);
                                        String firsttimeformat = getStringTime(firsttime);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttimeformat);
                                        SharedPreferences.Editor editor = sp.edit();
                                        // Progress is saved under "format" + otcSn + learnsn, with
                                        // the two numbers joined directly; otcSn 12 and learnsn 3
                                        // give "format123". This is the key the handler reads to
                                        // choose between a fresh start and a resume, so both must
                                        // be built the same way.
                                        editor.putString("format" + otcSn + "" + learnsn, format);
                                        editor.putString("firsttime" + otcSn, firsttimeformat);
                                        // commit() writes synchronously, so each second is on disk
                                        // before the next tick. After the activity is recreated,
                                        // counting resumes from the last committed second.
                                        editor.commit();
                                        // Text comparison works because getStringTime maps each
                                        // second to exactly one string. This is equivalent to
                                        // testing the shown second against the checkpoint second.
                                        if (format.equals(firsttimeformat)) {
                                            // timerTask is a field that every message overwrites.
                                            // So this cancels whichever task the field holds when
                                            // the tick runs, which is the running task only as
                                            // long as no later message has scheduled another.
                                            // cancel() stops further runs of the task but leaves
                                            // timer1 usable for the next schedule.
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // A new TimerTask is built on every message because Timer throws
                        // IllegalStateException for a task that was already scheduled or
                        // cancelled. Delay 0 runs the first tick at once, then one every 1000 ms.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // The saved text is expected in the "HH:mm:ss" form written by
                        // getStringTime, e.g. "00:25:40" splits into "00", "25", "40".
                        String[] split = format0.split(":");
                        String str1 = split[0];
                        String str2 = split[1];
                        String str3 = split[2];
                        // Rebuilds elapsed seconds from the saved "HH:mm:ss" text. For example,
                        // "01:02:05" gives 1*3600 + 2*60 + 5 = 3725. Integer.valueOf reads the
                        // zero-padded parts in base 10, so "08" is 8. The text must hold the three
                        // colon-separated numbers that getStringTime writes. Fewer parts throw
                        // ArrayIndexOutOfBoundsException and a non-numeric part throws
                        // NumberFormatException, both on the main thread.
                        int timecnt1 = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                        // The shared field must be set before scheduling, because the first tick
                        // runs at once and reads it.
                        formattimecnt = timecnt1;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The post-increment returns the value from before the
                                        // step. So the first tick after resuming shows and saves
                                        // the resumed second itself, and the checkpoint and
                                        // completion tests below see every second from the resume
                                        // point on, with none skipped. A saved "00:10:00" gives a
                                        // = 600 on the first tick and 601 on the next.
                                        int a = formattimecnt++;
                                        String format = getStringTime(a);
                                        tv_cumulativeLength.setText(format);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp1 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                                        int otcSn1 = sp1.getInt("otcSn", 0);
                                        int learnsn1 = sp1.getInt("learnsn", 0);
                                        int firsttime1 = sp1.getInt("intfirsttime" + otcSn1, 0);
                                        // Case 0 has a second checkpoint stored under
                                        // "intfirsttime2" + otcSn. Like the first, it counts
                                        // seconds from the start and reads 0 when missing.
                                        int time = sp1.getInt("intfirsttime2" + otcSn1, 0);
                                        String firsttimeformat1 = getStringTime(firsttime1);
                                        String timeformat = getStringTime(time);

                                        Log.e("计时", format);
                                        Log.e("第一次", firsttimeformat1);
                                        Log.e("第一次验证", timeformat);
                                        SharedPreferences.Editor editor1 = sp1.edit();
                                        editor1.putString("format" + otcSn1 + "" + learnsn1, format);
                                        editor1.putString("firsttime" + otcSn1, firsttimeformat1);
                                        editor1.commit();
                                        // Checkpoints are compared as raw seconds and need an
                                        // exact match with a. The else-if chain means only the
                                        // first matching checkpoint is looked at. On a checkpoint
                                        // tick the course-length test in the final branch is not
                                        // reached, even when the photo view does not match and the
                                        // timer keeps going.
                                        if (a == firsttime1) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            // A checkpoint stops the timer only while the first
                                            // photo view still shows the tongming image. Drawables
                                            // are compared by ConstantState because getDrawable
                                            // returns a new instance each call, while drawables
                                            // loaded from the same resource share one state.
                                            // getCurrent unwraps a state-list or level drawable to
                                            // the one being drawn. If the view shows any other
                                            // image, this second passes without stopping and
                                            // counting goes on.
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor1.putString("firsttime" + otcSn1, firsttimeformat1);
                                                editor1.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (a == time) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                // This write keeps the second checkpoint's time
                                                // under the "firsttime" key. It holds only until the
                                                // next tick, which puts the first checkpoint's time
                                                // back under the same key before anything is
                                                // submitted.
                                                editor1.putString("firsttime" + otcSn1, timeformat);
                                                editor1.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else {
                                            // The course length is read only on ticks that hit no
                                            // checkpoint.
                                            int courseLength = sp1.getInt("courseLength", 0);
                                            int num = sp1.getInt("num" + otcSn1, 0);
                                            Log.e("退出拍照后计时", format + "/" + num);

                                            // courseLength is in minutes, so 30 gives a threshold
                                            // of 1800 seconds, shown as "00:30:00". The >= test
                                            // also fires when progress was saved past the length.
                                            // A courseLength of 0, the default when the key is
                                            // missing, never completes, so counting goes on until
                                            // the task is cancelled elsewhere.
                                            if (a >= (courseLength * 60) && courseLength != 0) {
                                                timerTask.cancel();
                                                String format1 = getStringTime(courseLength * 60);
                                                tv_cumulativeLength.setText(format1);
                                                // With an empty question list the answer checks are
                                                // skipped and submission goes straight to the photo
                                                // check.
                                                if (rowscourseList.size() != 0) {
                                                    // Questions are checked in list order and the first
                                                    // problem ends the tick. At a given index, an
                                                    // unanswered question (isSelect false) is reported
                                                    // before a wrong one (isLOOP false). The number
                                                    // shown is 1-based, so index 0 appears as question
                                                    // 1.
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        boolean b = rowscourseList.get(i).isSelect();
                                                        if (b == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            // Returning here leaves the timer cancelled and
                                                            // nothing submitted. The count stays at the last
                                                            // saved second until a new message schedules another
                                                            // task.
                                                            return;
                                                        } else {
                                                            boolean aLoop = rowscourseList.get(i).isLOOP();
                                                            if (aLoop == false) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
                                                    }
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String firsttimestr = sp.getString("firsttime" + otcSn, "");
                                                    String photourl = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    // Submission needs the photo URL stored under
                                                    // "imgurl" + otcSn + learnsn. While it is empty, the
                                                    // first photo dialog opens instead and nothing is
                                                    // sent.
                                                    if (photourl.equals("")) {
                                                        initDialog();
                                                    } else {
                                                        // substring(3, 8) keeps only "mm:ss" from the stored
                                                        // "HH:mm:ss", so "01:02:05" becomes "02:05" and the
                                                        // hour is not sent. The stored text must be at least
                                                        // eight characters long. The "" default, returned
                                                        // when the key was never written, throws
                                                        // StringIndexOutOfBoundsException here.
                                                        String s1 = firsttimestr.substring(3, 8);
                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photourl);
                                                        bean0.setSnapTime(s1);
                                                        list.add(bean0);
                                                        // The JSON text is only logged; initsuredata
                                                        // receives the list itself.
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        // courseLength is the value read in this tick. The
                                                        // list holds one photo with its "mm:ss" snap time.
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                } else {
                                                    // Same submission path as above, taken when there
                                                    // are no questions to check.
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String firsttimestr = sp.getString("firsttime" + otcSn, "");
                                                    String photourl = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    if (photourl.equals("")) {
                                                        initDialog();
                                                    } else {
                                                        String s1 = firsttimestr.substring(3, 8);
                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photourl);
                                                        bean0.setSnapTime(s1);
                                                        list.add(bean0);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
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
                // Case 2 has no photo checkpoints; each tick only saves progress and tests the
                // course length.
                case 2:
                    String userId1 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp1 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                    int otcSn1 = sp1.getInt("otcSn", 0);
                    int learnsn1 = sp1.getInt("learnsn", 0);
                    String format1 = sp1.getString("format" + otcSn1 + "" + learnsn1, "");

                    //如果等于空就是第一次进来，从头开始计时

                    if (format1.equals("")) {
                        timerTask = new TimerTask() {
                            // The counter starts at 1 in this case, so the first tick shows
                            // "00:00:01" rather than "00:00:00".
                            int cnt = 1;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        Log.e("format", format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                        int otcSn = sp.getInt("otcSn", 0);
                                        int learnsn = sp.getInt("learnsn", 0);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format" + otcSn + "" + learnsn, format);
                                        editor.commit();
                                        // The course length is read every tick, so a change in
                                        // preferences moves the target while the timer runs.
                                        int courseLength = sp.getInt("courseLength", 0);
                                        int a = courseLength * 60;
                                        String timeformat = getStringTime(a);
                                        // Completion here is an exact text match against the
                                        // course length. It fires only on the tick whose second
                                        // equals courseLength * 60. Because the counter in this
                                        // branch starts at 1, a course length of 0 ("00:00:00") is
                                        // never matched.
                                        if (format.equals(timeformat)) {
                                            tv_cumulativeLength.setText(timeformat);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    boolean b = rowscourseList.get(i).isSelect();
                                                    if (b == false) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
                                                    } else {
                                                        boolean aLoop = rowscourseList.get(i).isLOOP();
                                                        if (aLoop == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
                                                }
                                                // Reached only when every question is answered and
                                                // correct.
                                                String userId0 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sp0 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId0, MODE_PRIVATE);
                                                int tcsn = sp0.getInt("tcsn", 0);
                                                int sn = sp0.getInt("sn", 0);
                                                String orgId = sp0.getString("orgId", "");
                                                int otcSn0 = sp0.getInt("otcSn", 0);
                                                int learnsn0 = sp0.getInt("learnsn", 0);
                                                // Photo URL and time use the same keys as the
                                                // checkpoint cases. Nothing in this case writes
                                                // "firsttime" + otcSn, so it holds whatever an
                                                // earlier run stored, or "" if nothing was stored.
                                                String url0 = sp0.getString("imgurl" + otcSn0 + learnsn0, "");
                                                String time = sp0.getString("firsttime" + otcSn0, "");
                                                List<UserTcPhoto> list = new ArrayList<>();
                                                UserTcPhoto bean0 = new UserTcPhoto();
                                                bean0.setUrl(url0);
                                                // This case sends the full "HH:mm:ss" text as snap
                                                // time, without the substring used in the checkpoint
                                                // cases. The URL is sent as read, with no empty
                                                // check before submitting.
                                                bean0.setSnapTime(time);
                                                list.add(bean0);
                                                String strphotoList = new Gson().toJson(list);
                                                Log.e("strphotoList", strphotoList);
                                                initsuredata(sn, userId0, orgId, tcsn, otcSn0, learnsn0, courseLength, list);


                                            } else {
                                                // Same submission as above, taken when there are no
                                                // questions to check.
                                                String userId0 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sp0 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId0, MODE_PRIVATE);
                                                int tcsn = sp0.getInt("tcsn", 0);
                                                int sn = sp0.getInt("sn", 0);
                                                String orgId = sp0.getString("orgId", "");
                                                int otcSn0 = sp0.getInt("otcSn", 0);
                                                int learnsn0 = sp0.getInt("learnsn", 0);
                                                String url0 = sp0.getString("imgurl" + otcSn0 + learnsn0, "");
                                                String time = sp0.getString("firsttime" + otcSn0, "");
                                                List<UserTcPhoto> list = new ArrayList<>();
                                                UserTcPhoto bean0 = new UserTcPhoto();
                                                bean0.setUrl(url0);
                                                bean0.setSnapTime(time);
                                                list.add(bean0);
                                                String strphotoList = new Gson().toJson(list);
                                                Log.e("strphotoList", strphotoList);
                                                initsuredata(sn, userId0, orgId, tcsn, otcSn0, learnsn0, courseLength, list);
                                            }

                                        }
                                    }

                                });

                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    } else {
                        String[] split = format1.split(":");
                        String str1 = split[0];
                        String str2 = split[1];
                        String str3 = split[2];
                        int timecnt1 = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                        formattimecnt = timecnt1;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Same resume rule as case 0: the first tick repeats the
                                        // saved second, then counting continues from there.
                                        int a = formattimecnt++;
                                        String format = getStringTime(a);
                                        tv_cumulativeLength.setText(format);
                                        Log.e("format", format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                        // Progress is saved before the completion test, so a stop
                                        // on this tick still leaves the last second on disk.
                                        SharedPreferences.Editor editor = sp.edit();
                                        int otcSn1 = sp.getInt("otcSn", 0);
                                        int learnsn1 = sp.getInt("learnsn", 0);
                                        editor.putString("format" + otcSn1 + "" + learnsn1, format);
                                        editor.commit();
                                        int courseLength = sp.getInt("courseLength", 0);
                                        int b = courseLength * 60;

                                        String timeformat = getStringTime(b);
                                        // As in the fresh-start branch, completion needs the shown
                                        // second to equal the course length exactly. A resumed
                                        // count that starts above courseLength * 60 never equals
                                        // it and keeps running.
                                        if (format.equals(timeformat)) {
                                            tv_cumulativeLength.setText(timeformat);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    boolean b1 = rowscourseList.get(i).isSelect();
                                                    if (b1 == false) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
                                                    } else {
                                                        boolean aLoop = rowscourseList.get(i).isLOOP();
                                                        if (aLoop == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
                                                }

                                                String userId0 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sp0 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId0, MODE_PRIVATE);
                                                int tcsn = sp0.getInt("tcsn", 0);
                                                int sn = sp0.getInt("sn", 0);
                                                String orgId = sp0.getString("orgId", "");
                                                int otcSn0 = sp0.getInt("otcSn", 0);
                                                int learnsn0 = sp0.getInt("learnsn", 0);
                                                String url0 = sp0.getString("imgurl" + otcSn0 + learnsn0, "");
                                                String time = sp0.getString("firsttime" + otcSn0, "");
                                                List<UserTcPhoto> list = new ArrayList<>();
                                                UserTcPhoto bean0 = new UserTcPhoto();
                                                bean0.setUrl(url0);
                                                bean0.setSnapTime(time);
                                                list.add(bean0);
                                                String strphotoList = new Gson().toJson(list);
                                                Log.e("strphotoList", strphotoList);
                                                initsuredata(sn, userId0, orgId, tcsn, otcSn0, learnsn0, courseLength, list);
                                            } else {
                                                String userId0 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sp0 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId0, MODE_PRIVATE);
                                                int tcsn = sp0.getInt("tcsn", 0);
                                                int sn = sp0.getInt("sn", 0);
                                                String orgId = sp0.getString("orgId", "");
                                                int otcSn0 = sp0.getInt("otcSn", 0);
                                                int learnsn0 = sp0.getInt("learnsn", 0);
                                                String url0 = sp0.getString("imgurl" + otcSn0 + learnsn0, "");
                                                String time = sp0.getString("firsttime" + otcSn0, "");
                                                List<UserTcPhoto> list = new ArrayList<>();
                                                UserTcPhoto bean0 = new UserTcPhoto();
                                                bean0.setUrl(url0);
                                                bean0.setSnapTime(time);
                                                list.add(bean0);
                                                String strphotoList = new Gson().toJson(list);
                                                Log.e("strphotoList", strphotoList);
                                                initsuredata(sn, userId0, orgId, tcsn, otcSn0, learnsn0, courseLength, list);
                                            }


                                        }
                                    }
                                });

                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Case 3 checks two checkpoints. The first uses show_camera_iv and opens
                // initDialog; the second uses show_camera_iv1 and opens initDialog3.
                case 3:
                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp2 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId2, MODE_PRIVATE);
                    int otcSn2 = sp2.getInt("otcSn", 0);
                    int learnsn2 = sp2.getInt("learnsn", 0);
                    String format2 = sp2.getString("format" + otcSn2 + "" + learnsn2, "");

                    //如果等于空就是第一次进来，从头开始计时
                    if (format2.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                        int otcSn = sp.getInt("otcSn", 0);
                                        int learnsn = sp.getInt("learnsn", 0);
                                        int firsttime = sp.getInt("intfirsttime" + otcSn, 0);
                                        String firsttimeformat = getStringTime(firsttime);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttimeformat);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format" + otcSn + "" + learnsn, format);
                                        editor.putString("firsttime" + otcSn, firsttimeformat);
                                        editor.commit();
                                        if (format.equals(firsttimeformat)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split1 = format2.split(":");
                        String str1 = split1[0];
                        String str2 = split1[1];
                        String str3 = split1[2];
                        int timecnt2 = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                        formattimecnt = timecnt2;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int a = formattimecnt++;
                                        String format = getStringTime(a);
                                        tv_cumulativeLength.setText(format);
                                        String userId2 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp2 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId2, MODE_PRIVATE);
                                        int otcSn2 = sp2.getInt("otcSn", 0);
                                        int learnsn2 = sp2.getInt("learnsn", 0);
                                        int firsttime2 = sp2.getInt("intfirsttime" + otcSn2, 0);
                                        // The second checkpoint in this case is read from
                                        // "numFifthpart" + otcSn. Its text is kept under
                                        // "numFifthpartstr" + otcSn, which is where the second
                                        // photo's snap time is read back from.
                                        int time1 = sp2.getInt("numFifthpart" + otcSn2, 0);
                                        String firsttimeformat2 = getStringTime(firsttime2);
                                        String timeformat1 = getStringTime(time1);
                                        Log.e("计时", format);
                                        Log.e("第一次验证", firsttimeformat2);
                                        Log.e("第二次", timeformat1);
                                        SharedPreferences.Editor editor2 = sp2.edit();
                                        editor2.putString("format" + otcSn2 + "" + learnsn2, format);
                                        editor2.putString("firsttime" + otcSn2, firsttimeformat2);
                                        // Both checkpoint texts are rewritten every tick, so they
                                        // always match the stored int seconds when a submission
                                        // reads them.
                                        editor2.putString("numFifthpartstr" + otcSn2, timeformat1);
                                        editor2.commit();


                                        // Checkpoint seconds are tested in stored order. If two
                                        // checkpoints hold the same second, only the earlier
                                        // branch is tried.
                                        if (a == firsttime2) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor2.putString("firsttime" + otcSn2, firsttimeformat2);
                                                editor2.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (a == time1) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            // Each checkpoint tests its own photo view. A filled
                                            // first view does not stop the second checkpoint from
                                            // halting the timer.
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor2.putString("numFifthpartstr" + otcSn2, timeformat1);
                                                editor2.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else {
                                            int courseLength = sp2.getInt("courseLength", 0);
                                            int num = sp2.getInt("num" + otcSn2, 0);
                                            Log.e("退出拍照后计时", format + "/" + num);
                                            if (a >= (courseLength * 60) && courseLength != 0) {
                                                String format1 = getStringTime(courseLength * 60);
                                                tv_cumulativeLength.setText(format1);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        boolean b = rowscourseList.get(i).isSelect();
                                                        if (b == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
                                                        } else {
                                                            boolean aLoop = rowscourseList.get(i).isLOOP();
                                                            if (aLoop == false) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
                                                    }
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String timestr = sp.getString("firsttime" + otcSn, "");
                                                    String timestr1 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    // Missing photos are handled in order: the first
                                                    // empty URL decides which dialog opens. Only when
                                                    // both URLs are present is anything submitted.
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else {
                                                        // Both time strings go through the same "mm:ss" cut
                                                        // and must be at least eight characters long; see
                                                        // the first checkpoint case.
                                                        String s1 = timestr.substring(3, 8);
                                                        String s2 = timestr1.substring(3, 8);

                                                        // The list order, first checkpoint then second,
                                                        // pairs the URLs from "imgurl" and "imgurl1" with
                                                        // their own snap times.
                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                } else {
                                                    // Same submission as above, taken when there are no
                                                    // questions to check.
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String timestr = sp.getString("firsttime" + otcSn, "");
                                                    String timestr1 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else {
                                                        String s1 = timestr.substring(3, 8);
                                                        String s2 = timestr1.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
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
                // Case 4 checks three checkpoints. The first uses show_camera_iv and initDialog,
                // the second show_camera_iv1 and initDialog3, the third show_camera_iv2 and
                // initDialog4.
                case 4:
                    String userId3 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp3 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId3, MODE_PRIVATE);
                    int otcSn3 = sp3.getInt("otcSn", 0);
                    int learnsn3 = sp3.getInt("learnsn", 0);
                    String format = sp3.getString("format" + otcSn3 + "" + learnsn3, "");
                    //如果等于空就是第一次进来，从头开始计时
                    if (format.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt3 = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Fresh start for case 4: only the first checkpoint is
                                        // tested, because counting from zero always reaches it
                                        // first.
                                        String format0 = getStringTime(cnt3++);
                                        tv_cumulativeLength.setText(format0);
                                        String userId0 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp0 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId0, MODE_PRIVATE);
                                        int otcSn0 = sp0.getInt("otcSn", 0);
                                        int learnsn0 = sp0.getInt("learnsn", 0);
                                        int firsttime0 = sp0.getInt("intfirsttime" + otcSn0, 0);
                                        int minPer0 = sp0.getInt("minPer", 0);
                                        String firsttimeformat0 = getStringTime(firsttime0);
                                        Log.e("计时", format0);
                                        Log.e("第一次", firsttimeformat0);

                                        SharedPreferences.Editor editor0 = sp0.edit();
                                        editor0.putString("format" + otcSn0 + "" + learnsn0, format0);
                                        editor0.putString("firsttime" + otcSn0, firsttimeformat0);
                                        editor0.commit();
                                        if (format0.equals(firsttimeformat0)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split0 = format.split(":");
                        String str1 = split0[0];
                        String str2 = split0[1];
                        String str3 = split0[2];
                        int timecnt0 = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                        formattimecnt = timecnt0;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int a = formattimecnt++;
                                        String format01 = getStringTime(a);
                                        tv_cumulativeLength.setText(format01);
                                        String userId4 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp4 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId4, MODE_PRIVATE);
                                        int otcSn4 = sp4.getInt("otcSn", 0);
                                        int learnsn4 = sp4.getInt("learnsn", 0);
                                        int firsttime4 = sp4.getInt("intfirsttime" + otcSn4, 0);
                                        // The second and third checkpoint seconds come from
                                        // "numsecondpart" and "numFifthpart" + otcSn; both read 0
                                        // when missing.
                                        int time = sp4.getInt("numsecondpart" + otcSn4, 0);
                                        int time1 = sp4.getInt("numFifthpart" + otcSn4, 0);
                                        int minPer4 = sp4.getInt("minPer", 0);
                                        String firsttimeformat4 = getStringTime(firsttime4);
                                        String timeformat4 = getStringTime(time);
                                        String timeformat1 = getStringTime(time1);
                                        Log.e("计时", format01);
                                        Log.e("第一次验证", firsttimeformat4);
                                        Log.e("第二次", timeformat4);
                                        Log.e("第三次", timeformat1);


                                        SharedPreferences.Editor editor4 = sp4.edit();
                                        editor4.putString("format" + otcSn4 + "" + learnsn4, format01);
                                        editor4.putString("firsttime" + otcSn4, firsttimeformat4);
                                        // Each checkpoint's text has its own key, so a submission
                                        // can read all three snap times after the timer stops.
                                        editor4.putString("numsecondpartstr" + otcSn4, timeformat4);
                                        editor4.putString("numFifthpartstr" + otcSn4, timeformat1);
                                        editor4.commit();


                                        // The chain tries the first, second and third checkpoint
                                        // in turn, and stops at the first second that equals a.
                                        if (a == firsttime4) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor4.putString("firsttime" + otcSn4, firsttimeformat4);
                                                editor4.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (a == time) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor4.putString("numsecondpartstr" + otcSn4, timeformat4);
                                                editor4.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (a == time1) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor4.putString("numFifthpartstr" + otcSn4, timeformat1);
                                                editor4.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        } else {
                                            int courseLength = sp4.getInt("courseLength", 0);
                                            int num = sp4.getInt("num" + otcSn4, 0);
                                            Log.e("退出拍照后计时", format01 + "/" + num);
                                            if (a >= (courseLength * 60) && courseLength != 0) {
                                                String format1 = getStringTime(courseLength * 60);
                                                tv_cumulativeLength.setText(format1);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        boolean b = rowscourseList.get(i).isSelect();
                                                        if (b == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
                                                        } else {
                                                            boolean aLoop = rowscourseList.get(i).isLOOP();
                                                            if (aLoop == false) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
                                                    }
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String timestr = sp.getString("firsttime" + otcSn, "");
                                                    String timestr1 = sp.getString("numsecondpartstr" + otcSn, "");
                                                    String timestr2 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    String photoUrl3 = sp.getString("imgurl2" + otcSn + learnsn, "");
                                                    // The first empty URL among "imgurl", "imgurl1" and
                                                    // "imgurl2" decides which photo dialog opens.
                                                    // Submission happens only when all three are set.
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else if (photoUrl3.equals("")) {
                                                        initDialog4();
                                                    } else {
                                                        // All three stored times must be full "HH:mm:ss"
                                                        // strings of at least eight characters before the
                                                        // "mm:ss" cut.
                                                        String s1 = timestr.substring(3, 8);
                                                        String s2 = timestr1.substring(3, 8);
                                                        String s3 = timestr2.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(photoUrl3);
                                                        bean2.setSnapTime(s3);
                                                        // List order is the checkpoint order; the n-th URL
                                                        // key pairs with the n-th time key.
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        list.add(bean2);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                } else {
                                                    // Same submission as above, taken when there are no
                                                    // questions to check.
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String timestr = sp.getString("firsttime" + otcSn, "");
                                                    String timestr1 = sp.getString("numsecondpartstr" + otcSn, "");
                                                    String timestr2 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    String photoUrl3 = sp.getString("imgurl2" + otcSn + learnsn, "");
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else if (photoUrl3.equals("")) {
                                                        initDialog4();
                                                    } else {
                                                        String s1 = timestr.substring(3, 8);
                                                        String s2 = timestr1.substring(3, 8);
                                                        String s3 = timestr2.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(photoUrl3);
                                                        bean2.setSnapTime(s3);
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        list.add(bean2);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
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

                // Case 5 checks four checkpoints. The photo views show_camera_iv to
                // show_camera_iv3 pair with initDialog, initDialog3, initDialog4 and initDialog5
                // in that order.
                case 5:
                    String userId5 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp5 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId5, MODE_PRIVATE);
                    int otcSn5 = sp5.getInt("otcSn", 0);
                    int learnsn5 = sp5.getInt("learnsn", 0);
                    String format5 = sp5.getString("format" + otcSn5 + "" + learnsn5, "");

                    //如果等于空就是第一次进来，从头开始计时
                    if (format5.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt5 = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt5++);
                                        tv_cumulativeLength.setText(format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                        int otcSn = sp.getInt("otcSn", 0);
                                        int learnsn = sp.getInt("learnsn", 0);
                                        int firsttime = sp.getInt("intfirsttime" + otcSn, 0);
                                        int minPer = sp.getInt("minPer", 0);
                                        String firsttimeformat = getStringTime(firsttime);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttimeformat);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format" + otcSn + "" + learnsn, format);
                                        editor.putString("firsttime" + otcSn, firsttimeformat);
                                        editor.commit();
                                        if (format.equals(firsttimeformat)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split5 = format5.split(":");
                        String str1 = split5[0];
                        String str2 = split5[1];
                        String str3 = split5[2];
                        int timecnt5 = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                        formattimecnt = timecnt5;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int a = formattimecnt++;
                                        String format = getStringTime(a);
                                        tv_cumulativeLength.setText(format);
                                        String userId5 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp5 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId5, MODE_PRIVATE);
                                        int otcSn5 = sp5.getInt("otcSn", 0);
                                        int learnsn5 = sp5.getInt("learnsn", 0);
                                        int firsttime5 = sp5.getInt("intfirsttime" + otcSn5, 0);
                                        int time = sp5.getInt("numsecondpart" + otcSn5, 0);
                                        // Case 5 adds a third checkpoint under "numthirdpart" +
                                        // otcSn, between the second and the "numFifthpart" one.
                                        int thirdtime = sp5.getInt("numthirdpart" + otcSn5, 0);
                                        int time1 = sp5.getInt("numFifthpart" + otcSn5, 0);
                                        int minPer5 = sp5.getInt("minPer", 0);
                                        String firsttimeformat5 = getStringTime(firsttime5);
                                        String timeformat5 = getStringTime(time);
                                        String formatthirdtime = getStringTime(thirdtime);
                                        String timeformat1 = getStringTime(time1);
                                        Log.e("计时", format);
                                        Log.e("第一次验证", firsttimeformat5);
                                        Log.e("第二次", timeformat5);
                                        Log.e("第三次", formatthirdtime);
                                        Log.e("第四次", timeformat1);
                                        SharedPreferences.Editor editor5 = sp5.edit();
                                        editor5.putString("format" + otcSn5 + "" + learnsn5, format);
                                        editor5.putString("firsttime" + otcSn5, firsttimeformat5);
                                        // All four checkpoint texts are rewritten every tick, so
                                        // they stay in step with the stored seconds.
                                        editor5.putString("numsecondpartstr" + otcSn5, timeformat5);
                                        editor5.putString("numthirdpartstr" + otcSn5, formatthirdtime);
                                        editor5.putString("numFifthpartstr" + otcSn5, timeformat1);
                                        editor5.commit();


                                        // Tested in order: first, second, third, then fourth
                                        // checkpoint. Only the first equal second is looked at on
                                        // a tick.
                                        if (a == firsttime5) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("firsttime" + otcSn5, firsttimeformat5);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (a == time) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numsecondpartstr" + otcSn5, timeformat5);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (a == thirdtime) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numthirdpartstr" + otcSn5, formatthirdtime);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        } else if (a == time1) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numFifthpartstr" + otcSn5, timeformat1);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        } else {
                                            int courseLength = sp5.getInt("courseLength", 0);
                                            int num = sp5.getInt("num" + otcSn5, 0);
                                            Log.e("退出拍照后计时", format + "/" + num);

                                            if (a >= (courseLength * 60) && courseLength != 0) {
                                                String format1 = getStringTime(courseLength * 60);
                                                tv_cumulativeLength.setText(format1);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        boolean b = rowscourseList.get(i).isSelect();
                                                        if (b == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
                                                        } else {
                                                            boolean aLoop = rowscourseList.get(i).isLOOP();
                                                            if (aLoop == false) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
                                                    }
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String timestr = sp.getString("firsttime" + otcSn, "");
                                                    String timestr1 = sp.getString("numsecondpartstr" + otcSn, "");
                                                    String timestr2 = sp.getString("numthirdpartstr" + otcSn, "");
                                                    String timestr3 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    String photoUrl3 = sp.getString("imgurl2" + otcSn + learnsn, "");
                                                    String photoUrl4 = sp.getString("imgurl3" + otcSn + learnsn, "");
                                                    // The first empty URL among "imgurl" to "imgurl3"
                                                    // decides which dialog opens. Nothing is sent until
                                                    // all four are set.
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else if (photoUrl3.equals("")) {
                                                        initDialog4();
                                                    } else if (photoUrl4.equals("")) {
                                                        initDialog5();
                                                    } else {
                                                        // Each stored time must be at least eight characters
                                                        // long before the "mm:ss" cut.
                                                        String s1 = timestr.substring(3, 8);
                                                        String s2 = timestr1.substring(3, 8);
                                                        String s3 = timestr2.substring(3, 8);
                                                        String s4 = timestr3.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(photoUrl3);
                                                        bean2.setSnapTime(s3);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(photoUrl4);
                                                        bean3.setSnapTime(s4);
                                                        // The order of the four entries must match the order
                                                        // of the URL and time keys.
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        list.add(bean2);
                                                        list.add(bean3);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                } else {
                                                    // Same submission as above, taken when there are no
                                                    // questions to check.
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String timestr = sp.getString("firsttime" + otcSn, "");
                                                    String timestr1 = sp.getString("numsecondpartstr" + otcSn, "");
                                                    String timestr2 = sp.getString("numthirdpartstr" + otcSn, "");
                                                    String timestr3 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    String photoUrl3 = sp.getString("imgurl2" + otcSn + learnsn, "");
                                                    String photoUrl4 = sp.getString("imgurl3" + otcSn + learnsn, "");
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else if (photoUrl3.equals("")) {
                                                        initDialog4();
                                                    } else if (photoUrl4.equals("")) {
                                                        initDialog5();
                                                    } else {
                                                        String s1 = timestr.substring(3, 8);
                                                        String s2 = timestr1.substring(3, 8);
                                                        String s3 = timestr2.substring(3, 8);
                                                        String s4 = timestr3.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(photoUrl3);
                                                        bean2.setSnapTime(s3);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(photoUrl4);
                                                        bean3.setSnapTime(s4);
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        list.add(bean2);
                                                        list.add(bean3);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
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
                // Case 6 checks five checkpoints. The photo views show_camera_iv to
                // show_camera_iv4 pair with initDialog, initDialog3, initDialog4, initDialog5 and
                // initDialog6 in that order.
                case 6:
                    String userId6 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp6 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId6, MODE_PRIVATE);
                    int otcSn6 = sp6.getInt("otcSn", 0);
                    int learnsn6 = sp6.getInt("learnsn", 0);
                    String format6 = sp6.getString("format" + otcSn6 + "" + learnsn6, "");

                    //如果等于空就是第一次进来，从头开始计时
                    if (format6.equals("")) {
                        timerTask = new TimerTask() {
                            // The counter starts at 0, so the first tick shows "00:00:00".
                            int cnt5 = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt5++);
                                        tv_cumulativeLength.setText(format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                        int otcSn = sp.getInt("otcSn", 0);
                                        int learnsn = sp.getInt("learnsn", 0);
                                        int firsttime = sp.getInt("intfirsttime" + otcSn, 0);
                                        int minPer = sp.getInt("minPer", 0);
                                        String firsttimeformat = getStringTime(firsttime);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttimeformat);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format" + otcSn + "" + learnsn, format);
                                        editor.putString("firsttime" + otcSn, firsttimeformat);
                                        editor.commit();
                                        if (format.equals(firsttimeformat)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split5 = format6.split(":");
                        String str1 = split5[0];
                        String str2 = split5[1];
                        String str3 = split5[2];
                        int timecnt6 = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                        formattimecnt = timecnt6;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int a = formattimecnt++;
                                        String format = getStringTime(a);
                                        tv_cumulativeLength.setText(format);
                                        String userId5 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp5 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId5, MODE_PRIVATE);
                                        int otcSn5 = sp5.getInt("otcSn", 0);
                                        int minPer5 = sp5.getInt("minPer", 0);
                                        int learnsn5 = sp5.getInt("learnsn", 0);
                                        // Five checkpoint seconds, one key each per otcSn; any
                                        // missing key reads 0.
                                        int intfirsttime = sp5.getInt("intfirsttime" + otcSn5, 0);
                                        int numsecondpart = sp5.getInt("numsecondpart" + otcSn5, 0);
                                        int numthirdpart = sp5.getInt("numthirdpart" + otcSn5, 0);
                                        int numfourpart = sp5.getInt("numfourpart" + otcSn5, 0);
                                        int numFifthpart = sp5.getInt("numFifthpart" + otcSn5, 0);
                                        String firsttimeformat = getStringTime(intfirsttime);
                                        String secondtimeformat = getStringTime(numsecondpart);
                                        String thirdtimeformat = getStringTime(numthirdpart);
                                        String fourttimeformat = getStringTime(numfourpart);
                                        String fifthtimeformat = getStringTime(numFifthpart);

                                        Log.e("计时", format);
                                        Log.e("第一次验证", firsttimeformat);
                                        Log.e("第二次", secondtimeformat);
                                        Log.e("第三次", thirdtimeformat);
                                        Log.e("第四次", fourttimeformat);
                                        Log.e("第五次", fifthtimeformat);
                                        SharedPreferences.Editor editor5 = sp5.edit();
                                        // Progress and all five checkpoint texts are saved every
                                        // tick.
                                        editor5.putString("format" + otcSn5 + "" + learnsn5, format);
                                        editor5.putString("firsttime" + otcSn5, firsttimeformat);
                                        editor5.putString("numsecondpartstr" + otcSn5, secondtimeformat);
                                        editor5.putString("numthirdpartstr" + otcSn5, thirdtimeformat);
                                        editor5.putString("numfourpartstr" + otcSn5, fourttimeformat);
                                        editor5.putString("numFifthpartstr" + otcSn5, fifthtimeformat);
                                        editor5.commit();


                                        // Tested in stored order. A second that matches an earlier
                                        // checkpoint never reaches the later ones on that tick.
                                        if (a == intfirsttime) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("firsttime" + otcSn5, firsttimeformat);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (a == numsecondpart) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numsecondpartstr" + otcSn5, secondtimeformat);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (a == numthirdpart) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numthirdpartstr" + otcSn5, thirdtimeformat);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        } else if (a == numfourpart) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numfourpartstr" + otcSn5, fourttimeformat);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        } else if (a == numFifthpart) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numFifthpartstr" + otcSn5, fifthtimeformat);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog6();
                                            }
                                        } else {
                                            int courseLength = sp5.getInt("courseLength", 0);
                                            int num = sp5.getInt("num" + otcSn5, 0);
                                            Log.e("退出拍照后计时", format + "/" + num);

                                            if (a >= (courseLength * 60) && courseLength != 0) {
                                                String format1 = getStringTime(courseLength * 60);
                                                tv_cumulativeLength.setText(format1);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        boolean b = rowscourseList.get(i).isSelect();
                                                        if (b == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
                                                        } else {
                                                            boolean aLoop = rowscourseList.get(i).isLOOP();
                                                            if (aLoop == false) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
                                                    }
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String time = sp.getString("firsttime" + otcSn, "");
                                                    String time1 = sp.getString("numsecondpartstr" + otcSn, "");
                                                    String time2 = sp.getString("numthirdpartstr" + otcSn, "");
                                                    String time3 = sp.getString("numfourpartstr" + otcSn, "");
                                                    String time4 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    String photoUrl3 = sp.getString("imgurl2" + otcSn + learnsn, "");
                                                    String photoUrl4 = sp.getString("imgurl3" + otcSn + learnsn, "");
                                                    String photoUrl5 = sp.getString("imgurl4" + otcSn + learnsn, "");
                                                    // The first empty URL among "imgurl" to "imgurl4"
                                                    // decides which dialog opens. Submission needs all
                                                    // five.
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else if (photoUrl3.equals("")) {
                                                        initDialog4();
                                                    } else if (photoUrl4.equals("")) {
                                                        initDialog5();
                                                    } else if (photoUrl5.equals("")) {
                                                        initDialog6();
                                                    } else {
                                                        // All five stored times must be at least eight
                                                        // characters long; each is cut to "mm:ss".
                                                        String s1 = time.substring(3, 8);
                                                        String s2 = time1.substring(3, 8);
                                                        String s3 = time2.substring(3, 8);
                                                        String s4 = time3.substring(3, 8);
                                                        String s5 = time4.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(photoUrl3);
                                                        bean2.setSnapTime(s3);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(photoUrl4);
                                                        bean3.setSnapTime(s4);
                                                        UserTcPhoto bean4 = new UserTcPhoto();
                                                        bean4.setUrl(photoUrl5);
                                                        bean4.setSnapTime(s5);
                                                        // The entry order follows the checkpoint order, so
                                                        // each URL keeps its own snap time.
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        list.add(bean2);
                                                        list.add(bean3);
                                                        list.add(bean4);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                } else {
                                                    // Same submission as above, taken when there are no
                                                    // questions to check.
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String time = sp.getString("firsttime" + otcSn, "");
                                                    String time1 = sp.getString("numsecondpartstr" + otcSn, "");
                                                    String time2 = sp.getString("numthirdpartstr" + otcSn, "");
                                                    String time3 = sp.getString("numfourpartstr" + otcSn, "");
                                                    String time4 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    String photoUrl3 = sp.getString("imgurl2" + otcSn + learnsn, "");
                                                    String photoUrl4 = sp.getString("imgurl3" + otcSn + learnsn, "");
                                                    String photoUrl5 = sp.getString("imgurl4" + otcSn + learnsn, "");
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else if (photoUrl3.equals("")) {
                                                        initDialog4();
                                                    } else if (photoUrl4.equals("")) {
                                                        initDialog5();
                                                    } else if (photoUrl5.equals("")) {
                                                        initDialog6();
                                                    } else {
                                                        String s1 = time.substring(3, 8);
                                                        String s2 = time1.substring(3, 8);
                                                        String s3 = time2.substring(3, 8);
                                                        String s4 = time3.substring(3, 8);
                                                        String s5 = time4.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(photoUrl3);
                                                        bean2.setSnapTime(s3);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(photoUrl4);
                                                        bean3.setSnapTime(s4);
                                                        UserTcPhoto bean4 = new UserTcPhoto();
                                                        bean4.setUrl(photoUrl5);
                                                        bean4.setSnapTime(s5);
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        list.add(bean2);
                                                        list.add(bean3);
                                                        list.add(bean4);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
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
    /**
     * Quiz questions whose isSelect and isLOOP flags gate submission when the course time is
     * reached. Declared after mHandler, but only read inside posted ticks, which run after
     * construction has assigned it.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    /**
     * Shows an HTML fragment from the message bundle key "value" in the web view. A missing key
     * gives null, which string concatenation turns into the text "null". With a null base URL,
     * relative paths in the fragment have nothing to resolve against.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String html = "<html><body>" + msg.getData().getString("value") + "</body></html>";
            web.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
        }
    };




    /**
     * Seconds to zero-padded "HH:mm:ss"; 3725 gives "01:02:05". Hours do not wrap at 24, so 90000
     * gives "25:00:00". Locale.CHINA keeps ASCII digits, which the resume parser and the
     * substring(3, 8) cut rely on. From 100 hours on the hour part has three digits, and those
     * fixed positions no longer line up.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int minute = cnt % 3600 / 60;
        int second = cnt % 60;

        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Seconds to a duration with unit characters. Under one hour the hour part is left out: 125
     * gives "02分05秒", while 3725 gives "01小时02分05秒".
     */
    private String getNumTime(int cnt) {
        int hour = cnt / 3600;
        int minute = cnt % 3600 / 60;
        int second = cnt % 60;
        if (hour == 0)
            return String.format(Locale.CHINA, "%02d分%02d秒", minute, second);
        else
            return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, minute, second);

    }

        /**
         * One handler for the five bound ids. The back arrow and tv_course12 share the
         * under-one-minute and completed paths but differ when the course is only partly watched.
         * tv_course10 submits only, guarded by the "num" threshold.
         */
        @Override
        @OnClick({R.id.img_Courseback, R.id.tv_course10, R.id.img_course1, R.id.tv_course12, R.id.img_playorpause})
        public void onClick(View view) {
            switch (view.getId()) {
                // Back arrow. Under one minute watched, it offers to discard progress. At or past
                // courseLength minutes, it submits completion. In between, it saves partial
                // progress straight away without asking.
                case R.id.img_Courseback: {
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // The file name is the class simple name plus the user id. Every read and the
                    // clear below must use the same name, or they touch another user's file.
                    SharedPreferences prefs = this.getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName()+userId,
                            Context.MODE_PRIVATE);

                    //课程编号
                    int otcSn = prefs.getInt("otcSn", 0);
                    //课程章节编号
                    int learnsn = prefs.getInt("learnsn", 0);
                    //课件学习播放时长
                    int courseLength = prefs.getInt("courseLength", 0);
                    //查看课程分钟数,CourseLength  课程播放时长(分钟)，
                    String format = prefs.getString("format"+otcSn+learnsn, "");
                    // The stored "format" value must contain at least three colon-separated parts.
                    // ss[0] is hours, ss[1] is minutes and ss[2] is seconds.
                    String[] ss = format.split(":");
                    String hour = ss[0];
                    String minute = ss[1];
                    String second = ss[2];
                    // Converts the stored H:M:S text to whole seconds. For "01:02:03" this is
                    // 1*3600 + 2*60 + 3 = 3723.
                    int seconds = Integer.valueOf(hour) *60*60 + Integer.valueOf(minute) *60 + Integer.valueOf(second) * 1;
                    // Under 60 seconds nothing is saved. Confirming the exit wipes this user's
                    // whole progress file.
                    if (seconds < 60){
                        //没学习满一分钟的时候提示，确认退出则清除记录并关闭页面
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View diolog = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView view1 = (TextView) diolog.findViewById(R.id.message);
                        view1.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        TextView queren = (TextView) diolog.findViewById(R.id.positiveButton);
                        TextView jixu = (TextView) diolog.findViewById(R.id.negativeButton);
                        queren.setText("确认退出");
                        jixu.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        //dialog.show()一定要放在前面，否则报错
                        dialog.getWindow().setContentView(diolog);
                        //设置背景透明
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);

                        // The confirm handler reads the user id again rather than reusing the
                        // outer one, and uses it to build the same file name.
                        queren.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences prefs = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName()+userId,
                                        Context.MODE_PRIVATE);
                                // clear() removes every key in this user's file, including every
                                // course's photos, times and "format" values, not just the current
                                // chapter's.
                                SharedPreferences.Editor edit = prefs.edit();
                                edit.clear();
                                // commit() writes synchronously, so the file is empty before
                                // finish() runs.
                                edit.commit();
                                // The task is cancelled before its timer, and both are nulled, so
                                // the timer cannot fire after the screen closes.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                                finish();
                            }
                        });
                        // Continue learning only closes the dialog; the timers and stored progress
                        // are left as they are.
                        jixu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                    }else{
                        // The completed path compares seconds with courseLength in minutes. With
                        // courseLength 20 it needs 1200 seconds or more. A missing courseLength
                        // reads as 0, so any time of one minute or more counts as complete.
                        if (seconds >= courseLength *60){ //如果播放时长大于等于得知的学习分钟的描述则进行一下操作
                            // Checks stop at the first failing question, which is reported with a
                            // 1-based number (index 0 shows as question 1).
                            if (rowscourseList.size() != 0){
                                for (int i = 0; i < rowscourseList.size(); i++) {
                                    // Unanswered is tested before wrong, so a question with no
                                    // answer is always reported as unanswered.
                                    if (!rowscourseList.get(i).isSelect()){
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                        builder.setMessage("第" + (i+1) + "测验题未答，请答题");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return;}
                                    if (!rowscourseList.get(i).isLOOP()){
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                        builder.setMessage("第" + (i+1) + "测验题回答错误，请重新答题");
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

                            // These keys are read only after the quiz checks pass, so a failed
                            // quiz leaves no side effects.
                            int photoMark = prefs.getInt("photoMark", 0);
                            int tcsn = prefs.getInt("tcsn", 0);
                            int sn = prefs.getInt("sn", 0);
                            String orgId = prefs.getString("orgId", "");

                            // photoMark is the number of photos the course requires, from 0 to 5.
                            // Any other value matches no branch, so the tap submits nothing and
                            // shows nothing.
                            if (photoMark == 1){
                                //拍照张数
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                // A missing first photo opens its prompt and nothing is submitted.
                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }
                                // Photo times are keyed by otcSn alone, while URLs and the
                                // "format" value are keyed by otcSn + learnsn. Two chapters of one
                                // course therefore share the same time keys.
                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                // substring(3, 8) keeps characters 3 to 7 and needs a stored value
                                // of at least 8 characters. For a value such as "00:05:30" it
                                // yields "05:30".
                                String SnapTime1 = firsttime.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);
                                strphotoList.add(userTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                // Shown before the request, so the user cannot tap again while it
                                // is in flight.
                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                // The completed submission sends the full courseLength in minutes,
                                // not the watched time.
                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark==0){
                                // With no photos required there is no URL check, and the time text
                                // is sent without slicing.
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String firsttime = prefs.getString("firsttime" + otcSn , "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(firsttime);
                                strphotoList.add(userTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);

                            }else if (photoMark==2){
                                // Two photos: each slot is checked in order, and the first empty
                                // URL opens that slot's prompt. Each slot has its own prompt
                                // method.
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }

                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return ;
                                }
                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                // The last photo's time always comes from "numFifthpartstr",
                                // whatever the photo count. With two photos the pair is
                                // "firsttime" and "numFifthpartstr", and the second through fourth
                                // keys are skipped.
                                String firsttime1 = prefs.getString("numFifthpartstr" + otcSn , "");

                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = firsttime1.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            }else if (photoMark==3){

                                // Three photos use "firsttime", "numsecondpartstr" and
                                // "numFifthpartstr", in that order.
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                String imgurl2 = prefs.getString("imgurl2" + otcSn+learnsn, "");

                                if (imgurl.equals("")){
                                    initDialog();
                                    return;
                                }
                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return;
                                }

                                if (imgurl2.equals("")){
                                    initDialog4();
                                    return;
                                }

                                //拍照时间第二部分计算
                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn , "");
                                String firsttime1 = prefs.getString("numFifthpartstr" + otcSn , "");

                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = numsecondpartstr.substring(3, 8);
                                String SnapTime3 = firsttime1.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setUrl(imgurl2);
                                userTcPhoto2.setSnapTime(SnapTime3);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            }else if (photoMark==4){

                                // Four photos add "numthirdpartstr" before the final
                                // "numFifthpartstr".
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                String imgurl2 = prefs.getString("imgurl2" + otcSn+learnsn, "");
                                String imgurl3 = prefs.getString("imgurl3" + otcSn+learnsn, "");

                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }
                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return ;
                                }
                                if (imgurl2.equals("")){
                                    initDialog4();
                                    return ;
                                }
                                if (imgurl3.equals("")){
                                    initDialog5();
                                    return ;
                                }

                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn , "");
                                String numthirdpartstr = prefs.getString("numthirdpartstr" + otcSn , "");

                                String firsttime1 = prefs.getString("numFifthpartstr" + otcSn , "");

                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = numsecondpartstr.substring(3, 8);
                                String SnapTime3 = numthirdpartstr.substring(3, 8);
                                String SnapTime4 = firsttime1.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setUrl(imgurl2);
                                userTcPhoto2.setSnapTime(SnapTime3);

                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setUrl(imgurl3);
                                userTcPhoto3.setSnapTime(SnapTime4);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto3);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            }else if (photoMark==5){

                                // Five photos use all five time keys, one per slot, in order.
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                String imgurl2 = prefs.getString("imgurl2" + otcSn+learnsn, "");
                                String imgurl3 = prefs.getString("imgurl3" + otcSn+learnsn, "");
                                String imgurl4 = prefs.getString("imgurl4" + otcSn+learnsn, "");


                                // The URL checks run in slot order, so the user is always sent to
                                // the earliest photo not yet taken.
                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }
                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return ;
                                }
                                if (imgurl2.equals("")){
                                    initDialog4();
                                    return ;
                                }
                                if (imgurl3.equals("")){
                                    initDialog5();
                                    return ;
                                }

                                if (imgurl4.equals("")){
                                    initDialog6();
                                    return ;
                                }

                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn , "");
                                String numthirdpartstr = prefs.getString("numthirdpartstr" + otcSn , "");
                                String numfourpartstr = prefs.getString("numfourpartstr" + otcSn , "");
                                String numFifthpartstr = prefs.getString("numFifthpartstr" + otcSn , "");


                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = numsecondpartstr.substring(3, 8);
                                String SnapTime3 = numthirdpartstr.substring(3, 8);
                                String SnapTime4 = numfourpartstr.substring(3, 8);
                                String SnapTime5 = numFifthpartstr.substring(3, 8);


                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setUrl(imgurl2);
                                userTcPhoto2.setSnapTime(SnapTime3);

                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setUrl(imgurl3);
                                userTcPhoto3.setSnapTime(SnapTime4);

                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setUrl(imgurl4);
                                userTcPhoto4.setSnapTime(SnapTime5);


                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto3);
                                strphotoList.add(userTcPhoto4);



                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);

                            }



                        }else if (seconds < courseLength * 60){ //如果播放时长小于得知的学习分钟的描述则进行一下操作

                            // The same user file is read again into separate variables. The values
                            // are identical to the ones read above.
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences prefs1 = this.getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1,
                                    Context.MODE_PRIVATE);

                            int otcSn1 = prefs1.getInt("otcSn", 0);
                            int learnsn1 = prefs1.getInt("learnsn", 0);
                            int tcsn1 = prefs1.getInt("tcsn", 0);
                            int sn1 = prefs1.getInt("sn", 0);
                            String orgId1 = prefs1.getString("orgId", "");

                            int photoMark = prefs1.getInt("photoMark", 0);
                            //计算播放时长
                            int first11 = seconds % 60;
                            // Gives whole minutes watched, with the remainder dropped. For 125
                            // seconds, first22 = 2.
                            int first22 = seconds / 60;

                            // This branch saves partial progress without checking for photos.
                            // Every slot up to photoMark is added to the list, whether or not its
                            // picture exists, so the server always receives photoMark entries for
                            // marks 1 to 5.
                            if (photoMark == 1){
                                String imgurl = prefs1.getString("imgurl" + otcSn1 + learnsn1, "");
                                Log.e("readLength", first22 + "");
                                String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String SnapTime1 = firsttime.substring(3, 8);

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(SnapTime1);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                // Progress is saved with the watched whole minutes (first22), not
                                // with courseLength; only a completed submission sends
                                // courseLength.
                                initsavedata(sn1, userId1, orgId1, tcsn1, otcSn1, learnsn1, first22, strphotoList);
                            } else if(photoMark==0){
                                String imgurl = prefs1.getString("imgurl" + otcSn1 + learnsn1, "");
                                Log.e("readLength", first22 + "");
                                String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();


                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(firsttime);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                initsavedata(sn1, userId1, orgId1, tcsn1, otcSn1, learnsn1, first22, strphotoList);
                            }else if (photoMark==2){

                                Log.e("readLength", first22 + "");

                                String imgurl = prefs1.getString("imgurl" + otcSn1 + learnsn1, "");
                                String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                                String imgurl1 = prefs1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                // As in the completed path, the last slot's time is taken from
                                // "numFifthpartstr".
                                String numsecondpartstr = prefs1.getString("numFifthpartstr" + otcSn1 , "");

                                String SnapTime1 = firsttime.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(SnapTime1);
                                userTcPhoto.setUrl(imgurl);

                                strphotoList.add(userTcPhoto);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                // Only a photo with a URL has its time sliced. A photo not yet
                                // taken sends its stored time text as is, with an empty URL, so
                                // the list still has one entry per slot.
                                if (imgurl1.equals("")){
                                    userTcPhoto1.setSnapTime(numsecondpartstr);
                                    userTcPhoto1.setUrl(imgurl1);
                                }else{
                                    String SnapTime2 = numsecondpartstr.substring(3, 8);
                                    userTcPhoto1.setSnapTime(SnapTime2);
                                    userTcPhoto1.setUrl(imgurl1);
                                }

                                strphotoList.add(userTcPhoto1);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                initsavedata(sn1, userId1, orgId1, tcsn1, otcSn1, learnsn1, first22, strphotoList);

                            }else if (photoMark==3){

                                Log.e("readLength", first22 + "");

                                String imgurl = prefs1.getString("imgurl" + otcSn1 + learnsn1, "");
                                String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                                String imgurl1 = prefs1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                String numsecondpartstr = prefs1.getString("numsecondpartstr" + otcSn1 , "");

                                String imgurl2 = prefs1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                // For three photos the third slot's time comes from
                                // "numFifthpartstr", not "numthirdpartstr".
                                String numthirdpartstr = prefs1.getString("numFifthpartstr" + otcSn1 , "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String SnapTime1 = firsttime.substring(3, 8);

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(SnapTime1);
                                userTcPhoto.setUrl(imgurl);

                                strphotoList.add(userTcPhoto);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (imgurl1.equals("")){
                                    userTcPhoto1.setSnapTime(numsecondpartstr);
                                    userTcPhoto1.setUrl(imgurl1);
                                }else{
                                    String SnapTime2 = numsecondpartstr.substring(3, 8);
                                    userTcPhoto1.setSnapTime(SnapTime2);
                                    userTcPhoto1.setUrl(imgurl1);
                                }

                                strphotoList.add(userTcPhoto1);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (imgurl2.equals("")){
                                    userTcPhoto2.setSnapTime(numthirdpartstr);
                                    userTcPhoto2.setUrl(imgurl2);
                                }else{

                                    String SnapTime3 = numthirdpartstr.substring(3, 8);
                                    userTcPhoto2.setSnapTime(SnapTime3);
                                    userTcPhoto2.setUrl(imgurl2);
                                }
                                strphotoList.add(userTcPhoto2);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                initsavedata(sn1, userId1, orgId1, tcsn1, otcSn1, learnsn1, first22, strphotoList);

                            }
                            else if (photoMark==4){

                                Log.e("readLength", first22 + "");
                                //拿到对应图片的url
                                String imgurl = prefs1.getString("imgurl" + otcSn1 + learnsn1, "");
                                //拿到对应图片的时间字符串
                                String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                                String imgurl1 = prefs1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                String firsttime1= prefs1.getString("numsecondpartstr" + otcSn1 , "");


                                String imgurl2 = prefs1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                String firsttime2= prefs1.getString("numthirdpartstr" + otcSn1 , "");


                                String imgurl3 = prefs1.getString("imgurl3" + otcSn1 + learnsn1, "");
                                // For four photos the fourth slot's time comes from
                                // "numFifthpartstr", and "numfourpartstr" is skipped.
                                String firsttime3 = prefs1.getString("numFifthpartstr" + otcSn1 , "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String SnapTime1 = firsttime.substring(3, 8);

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(SnapTime1);
                                userTcPhoto.setUrl(imgurl);

                                strphotoList.add(userTcPhoto);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (imgurl1.equals("")){
                                    userTcPhoto1.setSnapTime(firsttime1);
                                    userTcPhoto1.setUrl(imgurl1);
                                }else{
                                    String SnapTime2 = firsttime1.substring(3, 8);
                                    userTcPhoto1.setSnapTime(SnapTime2);
                                    userTcPhoto1.setUrl(imgurl1);
                                }
                                strphotoList.add(userTcPhoto1);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (imgurl2.equals("")){
                                    userTcPhoto2.setSnapTime(firsttime2);
                                    userTcPhoto2.setUrl(imgurl2);
                                }else{
                                    String SnapTime3 = firsttime2.substring(3, 8);
                                    userTcPhoto2.setSnapTime(SnapTime3);
                                    userTcPhoto2.setUrl(imgurl2);
                                }
                                strphotoList.add(userTcPhoto2);

                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (imgurl3.equals("")){
                                    userTcPhoto3.setSnapTime(firsttime3);
                                    userTcPhoto3.setUrl(imgurl3);
                                }else {
                                    String SnapTime4 = firsttime3.substring(3,8);
                                    userTcPhoto3.setSnapTime(SnapTime4);
                                    userTcPhoto3.setUrl(imgurl3);

                                }

                                strphotoList.add(userTcPhoto3);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                initsavedata(sn1, userId1, orgId1, tcsn1, otcSn1, learnsn1, first22, strphotoList);

                            }
                            else if (photoMark==5){

                                Log.e("readLength", first22 + "");


                                String imgurl = prefs1.getString("imgurl" + otcSn1 + learnsn1, "");
                                String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                                String imgurl1 = prefs1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                String firsttime1= prefs1.getString("numsecondpartstr" + otcSn1 , "");


                                String imgurl2 = prefs1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                String firsttime2= prefs1.getString("numthirdpartstr" + otcSn1 , "");


                                String imgurl3 = prefs1.getString("imgurl3" + otcSn1 + learnsn1, "");
                                String firsttime3 = prefs1.getString("numfourpartstr" + otcSn1 , "");


                                String imgurl4 = prefs1.getString("imgurl4" + otcSn1 + learnsn1, "");
                                // For five photos every time key is used once, in slot order.
                                String firsttime4= prefs1.getString("numFifthpartstr" + otcSn1 , "");


                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String SnapTime1 = firsttime.substring(3, 8);

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(SnapTime1);
                                userTcPhoto.setUrl(imgurl);

                                strphotoList.add(userTcPhoto);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (imgurl1.equals("")){
                                    userTcPhoto1.setSnapTime(firsttime1);
                                    userTcPhoto1.setUrl(imgurl1);
                                }else{
                                    String SnapTime2 = firsttime1.substring(3, 8);
                                    userTcPhoto1.setSnapTime(SnapTime2);
                                    userTcPhoto1.setUrl(imgurl1);
                                }
                                strphotoList.add(userTcPhoto1);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (imgurl2.equals("")){
                                    userTcPhoto2.setSnapTime(firsttime2);
                                    userTcPhoto2.setUrl(imgurl2);
                                }else{
                                    String SnapTime3 = firsttime2.substring(3, 8);
                                    userTcPhoto2.setSnapTime(SnapTime3);
                                    userTcPhoto2.setUrl(imgurl2);
                                }
                                strphotoList.add(userTcPhoto2);

                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (imgurl3.equals("")){
                                    userTcPhoto3.setSnapTime(firsttime3);
                                    userTcPhoto3.setUrl(imgurl3);
                                }else {
                                    String SnapTime4 = firsttime3.substring(3,8);
                                    userTcPhoto3.setSnapTime(SnapTime4);
                                    userTcPhoto3.setUrl(imgurl3);

                                }
                                strphotoList.add(userTcPhoto3);

                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                if (imgurl4.equals("")){
                                    userTcPhoto4.setSnapTime(firsttime4);
                                    userTcPhoto4.setUrl(imgurl4);
                                }else {
                                    String SnapTime5 = firsttime4.substring(3,8);
                                    userTcPhoto4.setSnapTime(SnapTime5);
                                    userTcPhoto4.setUrl(imgurl4);

                                }
                                strphotoList.add(userTcPhoto4);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                initsavedata(sn1, userId1, orgId1, tcsn1, otcSn1, learnsn1, first22, strphotoList);

                            }


                        }

                    }
                    break;
                }
                case R.id.img_course1:
                    // Expanding shows the panel and sets isloob to false; collapsing hides it with
                    // GONE, so it takes no layout space.
                    if (!isloob){
                        img_course.setText("展开照片");
                        totalle_course.setVisibility(View.GONE);
                        img_course2.setImageResource(R.mipmap.down3);
                        isloob = true;
                    }else {
                        img_course.setText("收起照片");
                        totalle_course.setVisibility(View.VISIBLE);
                        img_course2.setImageResource(R.mipmap.top3);
                        isloob = false;

                    }

                    break;
                // Exit text. Under one minute it offers to discard progress, at courseLength it
                // submits completion, and in between it asks before saving partial progress.
                case R.id.tv_course12: {
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences prefs = this.getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName()+userId,
                            Context.MODE_PRIVATE);
                    //课程编号
                    int otcSn = prefs.getInt("otcSn", 0);
                    //课程章节编号
                    int learnsn = prefs.getInt("learnsn", 0);
                    //课件学习播放时长
                    int courseLength = prefs.getInt("courseLength", 0);
                    // Requires the same three-part H:M:S value as the back arrow.
                    String format = prefs.getString("format"+otcSn+learnsn, "");
                    String[] ss = format.split(":");
                    String hour = ss[0];
                    String minute = ss[1];
                    String second = ss[2];
                    int seconds = Integer.valueOf(hour) *60*60 + Integer.valueOf(minute) *60 + Integer.valueOf(second) * 1;
                    if (seconds < 60){//检查是否学满一分钟
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View diolog = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView view1 = (TextView) diolog.findViewById(R.id.message);
                        view1.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        TextView queren = (TextView) diolog.findViewById(R.id.positiveButton);
                        TextView jixu = (TextView) diolog.findViewById(R.id.negativeButton);
                        queren.setText("确认退出");
                        jixu.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        //dialog.show()一定要放在前面，否则报错
                        dialog.getWindow().setContentView(diolog);
                        //设置背景透明
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);

                        queren.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences prefs = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName()+userId,
                                        Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = prefs.edit();
                                edit.clear();
                                edit.commit();
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                                finish();
                            }
                        });
                        jixu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                    }else{//学改满一分钟执行以下代码
                        // The same completion rule as the back arrow: seconds must be at least
                        // courseLength * 60.
                        if (seconds >= courseLength *60){
                            if (rowscourseList.size() != 0){
                                for (int i = 0; i < rowscourseList.size(); i++) {
                                    if (!rowscourseList.get(i).isSelect()){
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                        builder.setMessage("第" + (i+1) + "测验题未答，请答题");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return;}
                                    if (!rowscourseList.get(i).isLOOP()){
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                        builder.setMessage("第" + (i+1) + "测验题回答错误，请重新答题");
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

                            int photoMark = prefs.getInt("photoMark", 0);
                            int tcsn = prefs.getInt("tcsn", 0);
                            int sn = prefs.getInt("sn", 0);
                            String orgId = prefs.getString("orgId", "");

                            if (photoMark == 1){
                                //拍照张数
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");

                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }

                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String SnapTime1 = firsttime.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);
                                strphotoList.add(userTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark==0){
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String firsttime = prefs.getString("firsttime" + otcSn , "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(firsttime);
                                strphotoList.add(userTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);

                            }else if (photoMark==2){

                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");

                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }

                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return ;
                                }

                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String firsttime1 = prefs.getString("numFifthpartstr" + otcSn , "");

                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = firsttime1.substring(3, 8);


                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(SnapTime1);
                                userTcPhoto.setUrl(imgurl);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(SnapTime2);
                                userTcPhoto1.setUrl(imgurl1);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            }else if (photoMark==3){

                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                String imgurl2 = prefs.getString("imgurl2" + otcSn+learnsn, "");

                                if (imgurl.equals("")){
                                    initDialog();
                                    return;
                                }
                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return;
                                }

                                if (imgurl2.equals("")){
                                    initDialog4();
                                    return;
                                }

                                //拍照时间第二部分计算
                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn , "");
                                String firsttime1 = prefs.getString("numFifthpartstr" + otcSn , "");

                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = numsecondpartstr.substring(3, 8);
                                String SnapTime3 = firsttime1.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setUrl(imgurl2);
                                userTcPhoto2.setSnapTime(SnapTime3);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            }else if (photoMark==4){

                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                String imgurl2 = prefs.getString("imgurl2" + otcSn+learnsn, "");
                                String imgurl3 = prefs.getString("imgurl3" + otcSn+learnsn, "");

                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }
                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return ;
                                }
                                if (imgurl2.equals("")){
                                    initDialog4();
                                    return ;
                                }
                                if (imgurl3.equals("")){
                                    initDialog5();
                                    return ;
                                }

                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn , "");
                                String numthirdpartstr = prefs.getString("numthirdpartstr" + otcSn , "");

                                String firsttime1 = prefs.getString("numFifthpartstr" + otcSn , "");

                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = numsecondpartstr.substring(3, 8);
                                String SnapTime3 = numthirdpartstr.substring(3, 8);
                                String SnapTime4 = firsttime1.substring(3, 8);


                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setUrl(imgurl2);
                                userTcPhoto2.setSnapTime(SnapTime3);

                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setUrl(imgurl3);
                                userTcPhoto3.setSnapTime(SnapTime4);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto3);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            }else if (photoMark==5){

                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                String imgurl2 = prefs.getString("imgurl2" + otcSn+learnsn, "");
                                String imgurl3 = prefs.getString("imgurl3" + otcSn+learnsn, "");
                                String imgurl4 = prefs.getString("imgurl4" + otcSn+learnsn, "");


                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }
                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return ;
                                }
                                if (imgurl2.equals("")){
                                    initDialog4();
                                    return ;
                                }
                                if (imgurl3.equals("")){
                                    initDialog5();
                                    return ;
                                }

                                if (imgurl4.equals("")){
                                    initDialog6();
                                    return ;
                                }

                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn , "");
                                String numthirdpartstr = prefs.getString("numthirdpartstr" + otcSn , "");
                                String numfourpartstr = prefs.getString("numfourpartstr" + otcSn , "");
                                String numFifthpartstr = prefs.getString("numFifthpartstr" + otcSn , "");


                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = numsecondpartstr.substring(3, 8);
                                String SnapTime3 = numthirdpartstr.substring(3, 8);
                                String SnapTime4 = numfourpartstr.substring(3, 8);
                                String SnapTime5 = numFifthpartstr.substring(3, 8);


                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setUrl(imgurl2);
                                userTcPhoto2.setSnapTime(SnapTime3);

                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setUrl(imgurl3);
                                userTcPhoto3.setSnapTime(SnapTime4);

                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setUrl(imgurl4);
                                userTcPhoto4.setSnapTime(SnapTime5);


                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto3);
                                strphotoList.add(userTcPhoto4);



                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);

                            }

                        }else if (seconds < courseLength * 60){//学习时长不足课程时长时，确认退出则保存学习进度
                            // Unlike the back arrow, which saves partial progress at once, this
                            // button first asks. Progress is only saved if the user confirms the
                            // exit. Choosing to continue leaves everything unchanged.
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            View diolog = View.inflate(this, R.layout.diolog_learn_layout, null);
                            TextView textView = (TextView) diolog.findViewById(R.id.message);
                            textView.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                            TextView queren = (TextView) diolog.findViewById(R.id.positiveButton);
                            TextView jixu = (TextView) diolog.findViewById(R.id.negativeButton);
                            queren.setText("确认退出");
                            jixu.setText("继续学习");
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                            //dialog.show()一定要放在前面，否则报错
                            dialog.getWindow().setContentView(diolog);
                            //设置背景透明
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(false);
                            // The confirm handler reads the preferences again when tapped, so the
                            // saved minutes reflect the "format" value stored at that moment, not
                            // the value when the dialog opened.
                            queren.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                    SharedPreferences prefs = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId,
                                            Context.MODE_PRIVATE);
                                    //课程编号
                                    int otcSn = prefs.getInt("otcSn", 0);
                                    //课程章节编号
                                    int learnsn = prefs.getInt("learnsn", 0);
                                    // The time is parsed again here because the value may have
                                    // changed while the dialog was open.
                                    String format = prefs.getString("format" + otcSn + learnsn, "");
                                    String[] ss = format.split(":");
                                    String hour = ss[0];
                                    String minute = ss[1];
                                    String second = ss[2];
                                    int seconds = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;

                                    int tcsn = prefs.getInt("tcsn", 0);
                                    int sn = prefs.getInt("sn", 0);
                                    String orgId = prefs.getString("orgId", "");

                                    int photoMark = prefs.getInt("photoMark", 0);

                                    //计算播放时长
                                    int first11 = seconds % 60;
                                    // Whole minutes watched. For 1199 seconds this is 19, so a
                                    // partial minute is not saved.
                                    int first22 = seconds / 60;

                                    if (photoMark == 1) {
                                        Log.e("readLength", first22 + "");
                                        //拿到对应图片的url
                                        String imgurl = prefs.getString("imgurl" + otcSn + learnsn, "");
                                        //拿到对应图片的时间
                                        String firsttime = prefs.getString("firsttime" + otcSn, "");

                                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                                        String SnapTime1 = firsttime.substring(3, 8);

                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                        userTcPhoto.setSnapTime(SnapTime1);
                                        userTcPhoto.setUrl(imgurl);
                                        strphotoList.add(userTcPhoto);

                                        Log.e("strphotoList", new Gson().toJson(strphotoList));

                                        initsavedata(sn, userId, orgId, tcsn, otcSn, learnsn, first22, strphotoList);
                                    }else if (photoMark==0){

                                        Log.e("readLength", first22 + "");
                                        //拿到对应图片的url
                                        String imgurl = prefs.getString("imgurl" + otcSn + learnsn, "");
                                        //拿到对应图片的时间
                                        String firsttime = prefs.getString("firsttime" + otcSn, "");

                                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                        userTcPhoto.setSnapTime(firsttime);
                                        userTcPhoto.setUrl(imgurl);
                                        strphotoList.add(userTcPhoto);

                                        Log.e("strphotoList", new Gson().toJson(strphotoList));

                                        initsavedata(sn, userId, orgId, tcsn, otcSn, learnsn, first22, strphotoList);
                                    }else if (photoMark==2){
                                        Log.e("readLength", first22 + "");
                                        //拿到对应图片的url
                                        String imgurl = prefs.getString("imgurl" + otcSn + learnsn, "");
                                        //拿到对应图片的时间
                                        String firsttime = prefs.getString("firsttime" + otcSn, "");

                                        String imgurl1 = prefs.getString("imgurl1" + otcSn + learnsn, "");
                                        // In a two-photo course the second slot's time comes from
                                        // "numFifthpartstr", matching the key used by the
                                        // completed submission.
                                        String numsecondpartstr = prefs.getString("numFifthpartstr" + otcSn, "");

                                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                                        String SnapTime1 = firsttime.substring(3, 8);

                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                        userTcPhoto.setSnapTime(SnapTime1);
                                        userTcPhoto.setUrl(imgurl);

                                        strphotoList.add(userTcPhoto);

                                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                        if (imgurl1.equals("")){
                                            userTcPhoto1.setSnapTime(numsecondpartstr);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }else{
                                            String SnapTime2 = numsecondpartstr.substring(3, 8);
                                            userTcPhoto1.setSnapTime(SnapTime2);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }

                                        strphotoList.add(userTcPhoto1);

                                        Log.e("strphotoList", new Gson().toJson(strphotoList));

                                        initsavedata(sn, userId, orgId, tcsn, otcSn, learnsn, first22, strphotoList);

                                    }else if (photoMark==3){

                                        Log.e("readLength", first22 + "");
                                        //拿到对应图片的url
                                        String imgurl = prefs.getString("imgurl" + otcSn + learnsn, "");
                                        //拿到对应图片的时间
                                        String firsttime = prefs.getString("firsttime" + otcSn, "");

                                        String imgurl1 = prefs.getString("imgurl1" + otcSn + learnsn, "");
                                        String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn, "");

                                        String imgurl2 = prefs.getString("imgurl2" + otcSn + learnsn, "");
                                        String numsecondpartstr2 = prefs.getString("numFifthpartstr" + otcSn, "");

                                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                                        String SnapTime1 = firsttime.substring(3, 8);

                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                        userTcPhoto.setSnapTime(SnapTime1);
                                        userTcPhoto.setUrl(imgurl);

                                        strphotoList.add(userTcPhoto);

                                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                        if (imgurl1.equals("")){
                                            userTcPhoto1.setSnapTime(numsecondpartstr);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }else{
                                            String SnapTime2 = numsecondpartstr.substring(3, 8);
                                            userTcPhoto1.setSnapTime(SnapTime2);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }

                                        strphotoList.add(userTcPhoto1);

                                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                        if (imgurl2.equals("")){
                                            userTcPhoto2.setSnapTime(numsecondpartstr2);
                                            userTcPhoto2.setUrl(imgurl2);
                                        }else{
                                            String SnapTime3 = numsecondpartstr2.substring(3, 8);
                                            userTcPhoto2.setSnapTime(SnapTime3);
                                            userTcPhoto2.setUrl(imgurl2);
                                        }

                                        strphotoList.add(userTcPhoto2);

                                        Log.e("strphotoList", new Gson().toJson(strphotoList));

                                        initsavedata(sn, userId, orgId, tcsn, otcSn, learnsn, first22, strphotoList);

                                    }else if (photoMark==4){

                                        Log.e("readLength", first22 + "");
                                        //拿到对应图片的url
                                        String imgurl = prefs.getString("imgurl" + otcSn + learnsn, "");
                                        //拿到对应图片的时间
                                        String firsttime = prefs.getString("firsttime" + otcSn, "");

                                        String imgurl1 = prefs.getString("imgurl1" + otcSn + learnsn, "");
                                        String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn, "");

                                        String imgurl2 = prefs.getString("imgurl2" + otcSn + learnsn, "");
                                        String numsecondpartstr2 = prefs.getString("numthirdpartstr" + otcSn, "");

                                        String imgurl3 = prefs.getString("imgurl3" + otcSn + learnsn, "");
                                        String numsecondpartstr3 = prefs.getString("numFifthpartstr" + otcSn, "");


                                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                                        String SnapTime1 = firsttime.substring(3, 8);

                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                        userTcPhoto.setSnapTime(SnapTime1);
                                        userTcPhoto.setUrl(imgurl);
                                        strphotoList.add(userTcPhoto);

                                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                        if (imgurl1.equals("")){
                                            userTcPhoto1.setSnapTime(numsecondpartstr);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }else{
                                            String SnapTime2 = numsecondpartstr.substring(3, 8);
                                            userTcPhoto1.setSnapTime(SnapTime2);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }
                                        strphotoList.add(userTcPhoto1);

                                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                        if (imgurl2.equals("")){
                                            userTcPhoto2.setSnapTime(numsecondpartstr2);
                                            userTcPhoto2.setUrl(imgurl2);
                                        }else{
                                            String SnapTime3 = numsecondpartstr2.substring(3, 8);
                                            userTcPhoto2.setSnapTime(SnapTime3);
                                            userTcPhoto2.setUrl(imgurl2);
                                        }
                                        strphotoList.add(userTcPhoto2);

                                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                        if (imgurl3.equals("")){
                                            userTcPhoto3.setSnapTime(numsecondpartstr3);
                                            userTcPhoto3.setUrl(imgurl3);
                                        }else {
                                            String SnapTime4 = numsecondpartstr3.substring(3,8);
                                            userTcPhoto3.setSnapTime(SnapTime4);
                                            userTcPhoto3.setUrl(imgurl3);

                                        }

                                        strphotoList.add(userTcPhoto3);

                                        Log.e("strphotoList", new Gson().toJson(strphotoList));

                                        initsavedata(sn, userId, orgId, tcsn, otcSn, learnsn, first22, strphotoList);

                                    }else if (photoMark==5){

                                        Log.e("readLength", first22 + "");
                                        //拿到对应图片的url
                                        String imgurl = prefs.getString("imgurl" + otcSn + learnsn, "");
                                        //拿到对应图片的时间
                                        String firsttime = prefs.getString("firsttime" + otcSn, "");

                                        String imgurl1 = prefs.getString("imgurl1" + otcSn + learnsn, "");
                                        String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn, "");

                                        String imgurl2 = prefs.getString("imgurl2" + otcSn + learnsn, "");
                                        String numsecondpartstr2 = prefs.getString("numthirdpartstr" + otcSn, "");

                                        String imgurl3 = prefs.getString("imgurl3" + otcSn + learnsn, "");
                                        String numsecondpartstr3 = prefs.getString("numfourpartstr" + otcSn, "");

                                        String imgurl4 = prefs.getString("imgurl4" + otcSn + learnsn, "");
                                        String numsecondpartstr4 = prefs.getString("numFifthpartstr" + otcSn, "");


                                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                                        String SnapTime1 = firsttime.substring(3, 8);

                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                        userTcPhoto.setSnapTime(SnapTime1);
                                        userTcPhoto.setUrl(imgurl);
                                        strphotoList.add(userTcPhoto);

                                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                        if (imgurl1.equals("")){
                                            userTcPhoto1.setSnapTime(numsecondpartstr);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }else{
                                            String SnapTime2 = numsecondpartstr.substring(3, 8);
                                            userTcPhoto1.setSnapTime(SnapTime2);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }
                                        strphotoList.add(userTcPhoto1);

                                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                        if (imgurl2.equals("")){
                                            userTcPhoto2.setSnapTime(numsecondpartstr2);
                                            userTcPhoto2.setUrl(imgurl2);
                                        }else{
                                            String SnapTime3 = numsecondpartstr2.substring(3, 8);
                                            userTcPhoto2.setSnapTime(SnapTime3);
                                            userTcPhoto2.setUrl(imgurl2);
                                        }
                                        strphotoList.add(userTcPhoto2);

                                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                        if (imgurl3.equals("")){
                                            userTcPhoto3.setSnapTime(numsecondpartstr3);
                                            userTcPhoto3.setUrl(imgurl3);
                                        }else {
                                            String SnapTime4 = numsecondpartstr3.substring(3,8);
                                            userTcPhoto3.setSnapTime(SnapTime4);
                                            userTcPhoto3.setUrl(imgurl3);

                                        }

                                        strphotoList.add(userTcPhoto3);

                                        UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                        if (imgurl4.equals("")){
                                            userTcPhoto4.setSnapTime(numsecondpartstr4);
                                            userTcPhoto4.setUrl(imgurl4);
                                        }else {
                                            String SnapTime5 = numsecondpartstr4.substring(3,8);
                                            userTcPhoto4.setSnapTime(SnapTime5);
                                            userTcPhoto4.setUrl(imgurl4);

                                        }

                                        strphotoList.add(userTcPhoto4);

                                        Log.e("strphotoList", new Gson().toJson(strphotoList));

                                        initsavedata(sn, userId, orgId, tcsn, otcSn, learnsn, first22, strphotoList);

                                    }
                                }
                            });
                            jixu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                        }
                    }
                    break;
                }

                // Submit text. It only submits completion: there is no one-minute check and no
                // partial save.
                case R.id.tv_course10: {
                    // Rapid repeat taps are dropped before any preference read or dialog.
                    if (Utils.isFastClicker()){
                        return;
                    }
                    String userId1 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences prefs1 = this.getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName()+userId1,
                            Context.MODE_PRIVATE);

                    //课程编号
                    int otcSn1 = prefs1.getInt("otcSn", 0);
                    //课程章节编号
                    int learnsn1 = prefs1.getInt("learnsn", 0);
                    String format1 = prefs1.getString("format"+otcSn1+learnsn1, "");
                    String imgurl = prefs1.getString("imgurl" + otcSn1+learnsn1, "");


                    // "num" is keyed by otcSn1 only and is compared against watched seconds. A
                    // missing key gives 0, which any watched time passes.
                    int num = prefs1.getInt("num" + otcSn1, 0);

                    int tcsn = prefs1.getInt("tcsn", 0);
                    int sn = prefs1.getInt("sn", 0);
                    String statYm = prefs1.getString("statYm", "");
                    String orgId = prefs1.getString("orgId", "");
                    String[] ss = format1.split(":");
                    String hour1 = ss[0];
                    String minute1 = ss[1];
                    String second1 = ss[2];

                    // Same H:M:S conversion as above. For "00:10:00", i = 600.
                    int i = Integer.valueOf(hour1) *60*60 + Integer.valueOf(minute1) *60 + Integer.valueOf(second1) * 1;

                    // Watched seconds must reach the stored "num" value for this course before
                    // anything else is checked. For example, with num = 600, a "format" of
                    // "00:09:59" (599 seconds) is refused.
                    if (i < num){
                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("学习时间不足，不能提交。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }else{
                        // The quiz check runs only after the time check, so the time warning is
                        // always shown first.
                        if (rowscourseList.size() != 0){
                            for (int i1 = 0; i1 < rowscourseList.size(); i1++) {
                                if (!rowscourseList.get(i1).isSelect()){
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第" + (i1+1) + "测验题未答，请答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;}
                                if (!rowscourseList.get(i1).isLOOP()){
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第" + (i1+1) + "测验题回答错误，请重新答题");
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

                        // courseLength is read only for the submission payload; completion here is
                        // judged by "num", not by courseLength.
                        int photoMark = prefs1.getInt("photoMark", 0);
                        int courseLength = prefs1.getInt("courseLength", 0);
                        // For a single photo, a missing URL starts the first-photo flow here
                        // instead of simply showing the prompt.
                        if (photoMark == 1){

                            if (imgurl.equals("")){
                                // This is the same user file as prefs1, so otc and learnsn11 hold
                                // the same values as otcSn1 and learnsn1.
                                SharedPreferences prefs = this.getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName()+UserManger.getUserInfo().getData().getUserId(),
                                        Context.MODE_PRIVATE);

                                int otc = prefs.getInt("otcSn", 0);
                                int learnsn11 = prefs.getInt("learnsn", 0);
                                String format11 = prefs.getString("format"+otc+learnsn11, "");
                                //计算播放时长
                                int r1 = format11.indexOf(":");
                                int i11 = r1+1;
                                int r2 = format11.indexOf(":",i11);

                                // The time is parsed here with indexOf and substring rather than
                                // split. For "00:01:05", r1 = 2, i11 = 3, r2 = 5, so hour is "00",
                                // minute is "01", second is "05", and a = 0 + 60 + 5 = 65.
                                String hour11 = format11.substring(0, r1);
                                String minute11 = format11.substring(i11, r2);
                                String second11 = format11.substring(r2+1);
                                int a = Integer.parseInt(hour11) * 60 * 60 +  Integer.parseInt(minute11) *60+
                                        Integer.parseInt(second11);
                                // The test is a strict "greater than", so at exactly 60 seconds
                                // the user is told to wait, while the back and exit buttons
                                // already treat 60 seconds as a full minute. Above 60, the current
                                // time text is stored as the first photo's time under "firsttime"
                                // + otc. After that, the photo prompt is opened.
                                if (a > 60){
                                    String stringTime = getStringTime(a);
                                    SharedPreferences.Editor edit = prefs.edit();
                                    edit.putString("firsttime" + otc, stringTime);
                                    edit.commit();
                                    // Only timerTask is cancelled here; timer1 stays assigned, so
                                    // the confirm-exit handlers can still cancel and null it
                                    // later.
                                    timerTask.cancel();
                                    initDialog();
                                }else{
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
                                }

                                // Both outcomes stop here, so nothing is submitted until the first
                                // photo's URL is stored.
                                return ;
                            }

                        // The same key as imgurl above, read again; it is known not to be empty at
                        // this point.
                        String imgurl1 = prefs1.getString("imgurl" + otcSn1+learnsn1, "");
                        String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                        String SnapTime1 = firsttime.substring(3, 8);

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(SnapTime1);
                            strphotoList.add(userTcPhoto);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            // Sends the full courseLength in minutes with the single photo and its
                            // sliced time.
                            new Login().getSureCosrseAndLearn(sn, userId1, orgId, tcsn, otcSn1, learnsn1, courseLength, 1, strphotoList, this, 3);


                    } else if (photoMark==0){
                            // With no photos required, there is no URL check and the time text is
                            // sent unsliced.
                            String imgurl1 = prefs1.getString("imgurl" + otcSn1+learnsn1, "");
                        String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(firsttime);
                            strphotoList.add(userTcPhoto);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            new Login().getSureCosrseAndLearn(sn, userId1, orgId, tcsn, otcSn1, learnsn1, courseLength, 1, strphotoList, this, 3);

                        }else if (photoMark==2){

                            String imgurl11 = prefs1.getString("imgurl" + otcSn1+learnsn1, "");
                            String imgurl12 = prefs1.getString("imgurl1" + otcSn1+learnsn1, "");
                            // On this button every missing photo also cancels timerTask before the
                            // slot's prompt opens. The back and exit buttons only open the prompt.
                            if (imgurl11.equals("")){
                                timerTask.cancel();
                                initDialog();
                            return ;
                        }
                            if (imgurl12.equals("")){
                                timerTask.cancel();
                                initDialog3();
                                return ;
                            }

                           String firsttime11 = prefs1.getString("firsttime" + otcSn1 , "");
                           // The second of two photos takes its time from "numFifthpartstr", as on
                           // the other buttons.
                           String firsttime12 = prefs1.getString("numFifthpartstr" + otcSn1 , "");

                            String SnapTime1 = firsttime11.substring(3, 8);
                            String SnapTime2 = firsttime12.substring(3, 8);


                            List<UserTcPhoto> strphotoList = new ArrayList<>();

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setSnapTime(SnapTime1);
                            userTcPhoto1.setUrl(imgurl11);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setSnapTime(SnapTime2);
                            userTcPhoto2.setUrl(imgurl12);

                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);

                            Log.e("strphotoList", new Gson().toJson(strphotoList));

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            new Login().getSureCosrseAndLearn(sn, userId1, orgId, tcsn, otcSn1, learnsn1, courseLength, 1, strphotoList, this, 3);



                    }else if (photoMark==3){

                            String imgurl11 = prefs1.getString("imgurl" + otcSn1+learnsn1, "");
                            String imgurl12 = prefs1.getString("imgurl1" + otcSn1+learnsn1, "");
                            String imgurl13 = prefs1.getString("imgurl2" + otcSn1+learnsn1, "");

                            if (imgurl11.equals("")){
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (imgurl12.equals("")){
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }

                            if (imgurl13.equals("")){
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }

                            //拍照时间第二部分计算
                            String firsttime21 = prefs1.getString("firsttime" + otcSn1 , "");
                            // Three photos use the first, second and fifth time keys.
                            String firsttime22 = prefs1.getString("numsecondpartstr" + otcSn1 , "");
                            String firsttime23 = prefs1.getString("numFifthpartstr" + otcSn1 , "");

                            String SnapTime11 = firsttime21.substring(3, 8);
                            String SnapTime22 = firsttime22.substring(3, 8);
                            String SnapTime33 = firsttime23.substring(3, 8);

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl11);
                            userTcPhoto.setSnapTime(SnapTime11);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl12);
                            userTcPhoto1.setSnapTime(SnapTime22);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl13);
                            userTcPhoto2.setSnapTime(SnapTime33);

                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);

                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            new Login().getSureCosrseAndLearn(sn, userId1, orgId, tcsn, otcSn1, learnsn1, courseLength, 1, strphotoList, this, 3);

                        }else if (photoMark==4){

                            String imgurl11 = prefs1.getString("imgurl" + otcSn1+learnsn1, "");
                            String imgurl12 = prefs1.getString("imgurl1" + otcSn1+learnsn1, "");
                            String imgurl13 = prefs1.getString("imgurl2" + otcSn1+learnsn1, "");
                            String imgurl14 = prefs1.getString("imgurl3" + otcSn1+learnsn1, "");

                            if (imgurl11.equals("")){
                                timerTask.cancel();
                                initDialog();
                                return ;
                            }
                            if (imgurl12.equals("")){
                                timerTask.cancel();
                                initDialog3();
                                return ;
                            }
                            if (imgurl13.equals("")){
                                timerTask.cancel();
                                initDialog4();
                                return ;
                            }
                            if (imgurl14.equals("")){
                                timerTask.cancel();
                                initDialog5();
                                return ;
                            }

                            // Four photos use the first, second, third and fifth time keys.
                            String firsttime31 = prefs1.getString("firsttime" + otcSn1 , "");
                            String firsttime32 = prefs1.getString("numsecondpartstr" + otcSn1 , "");
                            String firsttime33 = prefs1.getString("numthirdpartstr" + otcSn1 , "");

                            String firsttime34 = prefs1.getString("numFifthpartstr" + otcSn1 , "");

                            String SnapTime11 = firsttime31.substring(3, 8);
                            String SnapTime22 = firsttime32.substring(3, 8);
                            String SnapTime33 = firsttime33.substring(3, 8);
                            String SnapTime44 = firsttime34.substring(3, 8);


                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl11);
                            userTcPhoto.setSnapTime(SnapTime11);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl12);
                            userTcPhoto1.setSnapTime(SnapTime22);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl13);
                            userTcPhoto2.setSnapTime(SnapTime33);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl14);
                            userTcPhoto3.setSnapTime(SnapTime44);

                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            strphotoList.add(userTcPhoto3);

                            Log.e("strphotoList", new Gson().toJson(strphotoList));

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            new Login().getSureCosrseAndLearn(sn, userId1, orgId, tcsn, otcSn1, learnsn1, courseLength, 1, strphotoList, this, 3);

                        }else if (photoMark==5){

                            String imgurl11 = prefs1.getString("imgurl" + otcSn1+learnsn1, "");
                            String imgurl12 = prefs1.getString("imgurl1" + otcSn1+learnsn1, "");
                            String imgurl13 = prefs1.getString("imgurl2" + otcSn1+learnsn1, "");
                            String imgurl14 = prefs1.getString("imgurl3" + otcSn1+learnsn1, "");
                            String imgurl15 = prefs1.getString("imgurl4" + otcSn1+learnsn1, "");


                            if (imgurl11.equals("")){
                                timerTask.cancel();
                                initDialog();
                                return ;
                            }
                            if (imgurl12.equals("")){
                                timerTask.cancel();
                                initDialog3();
                                return ;
                            }
                            if (imgurl13.equals("")){
                                timerTask.cancel();
                                initDialog4();
                                return ;
                            }
                            if (imgurl14.equals("")){
                                timerTask.cancel();
                                initDialog5();
                                return ;
                            }

                            if (imgurl15.equals("")){
                                timerTask.cancel();
                                initDialog6();
                                return ;
                            }

                            // Five photos use every time key, in slot order.
                            String firsttime41 = prefs1.getString("firsttime" + otcSn1 , "");
                            String firsttime42 = prefs1.getString("numsecondpartstr" + otcSn1 , "");
                            String firsttime43= prefs1.getString("numthirdpartstr" + otcSn1 , "");

                            String firsttime44= prefs1.getString("numfourpartstr" + otcSn1 , "");

                            String firsttime45= prefs1.getString("numFifthpartstr" + otcSn1 , "");



                            String SnapTime11 = firsttime41.substring(3, 8);
                            String SnapTime22 = firsttime42.substring(3, 8);
                            String SnapTime33 = firsttime43.substring(3, 8);
                            String SnapTime44 = firsttime44.substring(3, 8);
                            String SnapTime55 = firsttime45.substring(3, 8);


                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl11);
                            userTcPhoto.setSnapTime(SnapTime11);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl12);
                            userTcPhoto1.setSnapTime(SnapTime22);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl13);
                            userTcPhoto2.setSnapTime(SnapTime33);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl14);
                            userTcPhoto3.setSnapTime(SnapTime44);

                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(imgurl15);
                            userTcPhoto4.setSnapTime(SnapTime55);

                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            strphotoList.add(userTcPhoto3);
                            strphotoList.add(userTcPhoto4);



                            Log.e("strphotoList", new Gson().toJson(strphotoList));

                            mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            new Login().getSureCosrseAndLearn(sn, userId1, orgId, tcsn, otcSn1, learnsn1, courseLength, 1, strphotoList, this, 3);

                        }
                    }

                    break;
                }
                // Play and pause are both handled by toggle().
                case R.id.img_playorpause:
                    toggle();
                    break;
                // Any other bound id is ignored.
                default:
                    break;
            }
        }

    /**
     * 保存数据
     */
    private void initsavedata(int minPer, String orgId, String statYm, int otcSn, int tcsn, int sn, int learnsn, List<UserTcPhoto> userTcPhotoList) {
        //创建进度条ing
        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The dialog cannot be dismissed with back; it stays up until code elsewhere closes it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // The 8th argument is 0 here and 1 in initsuredata; the last argument tells the calls
        // apart (4, 5, 3).
        new Login().getSureCosrseAndLearn(minPer, orgId, statYm, otcSn, tcsn, sn, learnsn, 0, userTcPhotoList, this, 4);
    }

    private void initsavedata1(int minPer, String orgId, String statYm, int otcSn, int tcsn, int sn, int learnsn, List<UserTcPhoto> userTcPhotoList) {
        // Same request as initsavedata but with no dialog and a last argument of 5.
        new Login().getSureCosrseAndLearn(minPer, orgId, statYm, otcSn, tcsn, sn, learnsn, 0, userTcPhotoList, this, 5);
    }

    /**
     * 确定学习
     */
    private void initsuredata(int minPer, String orgId, String statYm, int otcSn, int tcsn, int sn, int learnsn, List<UserTcPhoto> userTcPhotoList) {
        //创建进度条ing
        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().getSureCosrseAndLearn(minPer, orgId, statYm, otcSn, tcsn, sn, learnsn, 1, userTcPhotoList, this, 3);
    }


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        musicHandler = new MusicHandler();

        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        // Returning true keeps the page in place; links inside it do not navigate.
        web.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;

            }
        });
        //注册
        EventBus.getDefault().register(this);

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor mAccelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, mAccelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();

        Bundle studyPhotoBundle = getIntent().getExtras();
        int minPer = studyPhotoBundle.getInt("minPer");
        String orgId = studyPhotoBundle.getString("orgId");
        String statYm = studyPhotoBundle.getString("statYm");
        int otcSn = studyPhotoBundle.getInt("otcSn");
        int tcsn = studyPhotoBundle.getInt("tcsn");
        int sn = studyPhotoBundle.getInt("sn");
        int learnsn = studyPhotoBundle.getInt("learnsn");
        int photoMark = studyPhotoBundle.getInt("photoMark");
        int signMark = studyPhotoBundle.getInt("signMark");
        int readLength = studyPhotoBundle.getInt("readLength");

        int faceRecgMark = studyPhotoBundle.getInt("faceRecgMark");
        int qpSn = studyPhotoBundle.getInt("qpSn");
        String photoUrl = studyPhotoBundle.getString("photoUrl");//学员头像

        List<UserTcPhoto> userTcPhotoList = (List<UserTcPhoto>) studyPhotoBundle.getSerializable("CourseDetailList");

        // The file name includes the user id, so each user on the device keeps separate course
        // values.
        SharedPreferences intSp = getSharedPreferences(
                "SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor editintSp = intSp.edit();
        editintSp.putInt("minPer", minPer);
        editintSp.putString("orgId", orgId);
        editintSp.putInt("otcSn", otcSn);
        editintSp.putInt("tcsn", tcsn);
        editintSp.putInt("sn", sn);
        editintSp.putInt("readLength", readLength);  //获取课程阅读时间
        editintSp.putInt("learnsn", learnsn);
        editintSp.putInt("photoMark", photoMark);
        editintSp.putInt("signMark", signMark);
        editintSp.putString("photoUrl", photoUrl);
        editintSp.putInt("faceRecgMark", faceRecgMark);
        editintSp.putInt("qpSn", qpSn);
        if (readLength > 0) {
            int readLengthtime = readLength * 60;
            String str = getStringTime(readLengthtime);
            // Keys join the numbers with no separator, so otcSn 1 with learnsn 23 and otcSn 12
            // with learnsn 3 both give "format123".
            editintSp.putString("format" + otcSn + learnsn, str);
            // Truncating the cast gives readLength*60 + 20 to +30 seconds, e.g. readLength 5 gives
            // 300 and then 320 to 330.
            int temptime = (int) (readLengthtime + 20 + Math.random() * 11);
            editintSp.putInt("intfirsttime" + otcSn, temptime);

        } else {
            editintSp.putString("format" + otcSn + learnsn, "");
            // Truncation gives a value from 80 to 90; the next line gives 20 to 30.
            int temptime2 = (int) (Math.random() * 11 + 80);

            int temptime = (int) (Math.random() * 11 + 20);
            editintSp.putInt("intfirsttime2" + otcSn, temptime2);
            editintSp.putInt("intfirsttime" + otcSn, temptime);
        }
        editintSp.putString("statYm", statYm);
        Gson gson = new Gson();
        String CourseListStr = gson.toJson(userTcPhotoList);
        // Gson writes a null list as the string "null".
        editintSp.putString("listCourse", CourseListStr);
        // This must run before initSeekba below, because musicPrepared reads otcSn and learnsn
        // back from this same file to build the audio key.
        editintSp.commit();
        // photoMark 1 sends message 0 and 0 to 5 send 2 to 6. Any other value sends nothing.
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

        /**==========判断摄像头开启----------------先关闭，再开了（默认开了前置摄像头）==============**/
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();  //得到摄像头的个数
        // Only one camera is held at a time because each open is preceded by releaseCamera. If
        // there are several front cameras, the last one found stays open.
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();//释放摄像头
                mCamera = CameraCanUseUtils.open(i);//开启前置摄像头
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
                final int musicDuration = mediaPlayer.getDuration();
                // -1 means no duration yet; other negative values show zero for both times.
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

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final int musicDuration = mediaPlayer.getDuration();
                if (musicDuration == -1) {
                    return;
                }
                // Progress is in milliseconds because updateProgress sets the bar max to the
                // duration.
                int seekbarProgress = seekBar.getProgress();
                mediaPlayer.seekTo(seekbarProgress);
                // Playback resumes after any drag, even if it was paused before.
                musicHandler.removeMessages(0);
                start();
                progress_tv.setText(MusicUtils.getTime(seekbarProgress));
                total_tv.setText(MusicUtils.getTime(musicDuration));
            }
        });
        initMusicPlayer();

    }


    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);// 正常播放结束
        mediaPlayer.setOnErrorListener(this);// 播放异常
    }


    /**
     * 切换音频
     */
    public void toggle() {
        String tvplaystopStr = tv_playorpause.getText().toString().trim();
        // The label shows the current state, not the action: "播放" means it is playing, so a tap
        // pauses. Any other text does nothing.
        if (tvplaystopStr.equals("播放")) {//要暂停
            this.pause();
        } else if (tvplaystopStr.equals("暂停")) {//要播放
            this.start();
        }

    }

    public void start() {
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);//播放音频图片   变成停止
        tv_playorpause.setText("播放");
    }

    public void pause() {
        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);//停止音频图片变成播放
        tv_playorpause.setText("暂停");
    }

    private void updateProgress() {
        final int musicDuration = mediaPlayer.getDuration();
        Log.e("musicDuration",musicDuration+"");
        // Before a duration is known the bar is left unchanged.
        if (musicDuration == -1) {
            return;
        }
        final int progress = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(progress);
        musicSeekBar.setMax(musicDuration);

    }

    /**
     * Builds a new player for the stored course's audio, and playback starts once preparation
     * completes.
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            String accessAudioUrl = "";
            String pf = "SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId();
            SharedPreferences photoSp = getSharedPreferences(pf, MODE_PRIVATE);
            int otcSn = photoSp.getInt("otcSn", 0);
            int learnsn = photoSp.getInt("learnsn", 0);
            accessAudioUrl = photoSp.getString("accessAudioUrl" + otcSn + learnsn, "");
            // With no stored URL the new player has no data source and the progress loop is not
            // started.
            if (accessAudioUrl.equals("")) {
                return;
            } else {
                Uri uri = Uri.parse(accessAudioUrl);
                mediaPlayer.setDataSource(SpecifiedLearningCourseDetailsActivity.this, uri);
            }

            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);

            musicHandler.sendEmptyMessage(0);//开播放
            playOrPauseFab.setImageResource(R.mipmap.play);//播放音频图片   变成停止播放
            tv_playorpause.setText("播放");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        complete(mp);
    }

    public void complete(MediaPlayer player) {
        player.stop();
        musicHandler.removeMessages(0);//结束播放
        playOrPauseFab.setImageResource(R.mipmap.stop);//音频图片变成播放
        tv_playorpause.setText("暂停");
        // The stopped player is replaced by a new one that starts again from onPrepared, so the
        // audio loops until the screen is left.
        musicPrepared();     //课程播放结束   后面就将音频重新开启
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        // Returning false means MediaPlayer then calls onCompletion, so an error goes through
        // complete() and a fresh player is built.
        return false;
    }


    /**
     * Rebuilds the timers and state from the stored preferences instead of the intent extras. The
     * "format" key is not rewritten here.
     */
    public void initDataSecond() {
        musicHandler = new MusicHandler();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor mAccelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, mAccelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();

        SharedPreferences intSp = getSharedPreferences(
                "SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor editintSp = intSp.edit();
        int kcId = intSp.getInt("otcSn", 0);
        int readLength = intSp.getInt("readLength", 0);  //获取课程阅读时间

        // Same ranges as in initData: readLength*60 + 20 to 30 seconds, or 80 to 90 and 20 to 30
        // when there is no read length.
        if (readLength > 0) {
            int readLengthtime = readLength * 60;

            int temptime = (int) (readLengthtime + 20 + Math.random() * 11);
            editintSp.putInt("intfirsttime" + kcId, temptime);
            editintSp.commit();
        } else {
            int temptime2 = (int) (Math.random() * 11 + 80);
            editintSp.putInt("intfirsttime2" + kcId, temptime2);

            int temptime = (int) (Math.random() * 11 + 20);
            editintSp.putInt("intfirsttime" + kcId, temptime);
            editintSp.commit();
        }


        int photoMark = intSp.getInt("photoMark", 0);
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

        // This always follows the photoMark message, whatever photoMark is.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }).start();

        initSeekba();

    }


    /**
     *
     * 获取成功
     *
     * @param json 返回数据结果
     * @param call,response 请求
     * @param requestCode   请求码
     */
    @Override
    public void onSuccess(String json, Call call, Response response, int requestCode) {
        // requestCode 3 is the result of submitting the current course. finishMark picks what
        // follows: 0 offers the next stored course, 1 goes on to signing or closes, 2 closes, and
        // 3 offers the monthly exam.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            SignBean signBean = JSON.parseObject(json, SignBean.class);
            SignBean.DataBean mbean = signBean.getData();
            if (mbean.getFinishMark() == 0) {
                String userId = UserManger.getUserInfo().getData().getUserId();

                // All course state lives in one preferences file per user, named by appending the
                // user id. Every branch below reads and edits this same file.
                SharedPreferences spListCourse = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                String listCourse =  spListCourse.getString("listCourse","");
                //定义一个Gson
                Gson gson1 = new Gson();
                // The remaining courses are kept as a JSON list under "listCourse". The first
                // entry is the course offered next.
                final List<SpecifiedLearningCourseBean.RowsBean> nCourseDetailList = gson1.fromJson(listCourse,
                        new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>(){}.getType());             //得到集合

                if (nCourseDetailList.size()>0){
                    // The timers are stopped before the dialog appears so no tick runs while the
                    // user chooses. They are nulled and not restarted in this method.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                    final View dialogView = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    ((TextView) dialogView.findViewById(R.id.message)).setText("您好,是否想学习下一课程");
                    TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                    positiveButton.setText("学习");
                    negativeButton.setText("离开");

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom view is set after show() because AlertDialog builds its own
                    // content when first shown. Set earlier, it would be replaced.
                    dialog.getWindow().setContentView(dialogView);

                    // A transparent background lets only the inflated layout show.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    // Back presses and outside taps cannot dismiss the dialog, so one of the two
                    // buttons always decides what happens next.
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            scroll_view.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                            int Otcsn = sp.getInt("otcSn", 0);
                            int learnsn = sp.getInt("learnsn", 0);
                            SharedPreferences.Editor editor = sp.edit();

                            // Keys are built by string concatenation because the left operand is a
                            // String, so otcSn 12 and learnsn 3 give "imgurl123", not a sum. Only
                            // the image and audio keys of the finished course are dropped here.
                            // Its format, firsttime, num, intfirsttime and tag entries stay,
                            // unlike in the leave and finish branches.
                            editor.remove("imgurl" + Otcsn + learnsn);
                            editor.remove("imgurl1" + Otcsn + learnsn);
                            editor.remove("imgurl2" + Otcsn + learnsn);
                            editor.remove("imgurl3" + Otcsn + learnsn);
                            editor.remove("imgurl4" + Otcsn + learnsn);
                            editor.remove("accessAudioUrl" + Otcsn + learnsn);
                            // commit() writes synchronously, so the removals are stored before the
                            // second editor on the same file is opened below.
                            editor.commit();
                            int tcsn = nCourseDetailList.get(0).getTcSn();
                            int nOtcSn = nCourseDetailList.get(0).getOtcSn();
                            int nSn = nCourseDetailList.get(0).getSn();
                            int needTotalLen = nCourseDetailList.get(0).getReadLength();

                            SharedPreferences sp1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = sp1.edit();

                            editor1.putInt("otcSn", nOtcSn);
                            editor1.putInt("readLength", needTotalLen);
                            editor1.putInt("tcsn", tcsn);
                            editor1.putInt("sn", nSn);

                            if(needTotalLen>0) {
                                String format = getStringTime(needTotalLen * 60);
                                // The duration key pairs the next course's otcSn with the current
                                // learnsn, so it is looked up under the new course. needTotalLen
                                // is multiplied by 60 before formatting, so a readLength of 5 is
                                // passed as 300. A readLength of 0 or less stores an empty string
                                // instead.
                                editor1.putString("format" + nOtcSn + learnsn, format);
                            }else{
                                editor1.putString("format" + nOtcSn + learnsn, "");
                            }

                            //定义一个结果集集合
                            List<SpecifiedLearningCourseBean.RowsBean> List = new ArrayList<SpecifiedLearningCourseBean.RowsBean>();
                            List.clear();
                            // Every entry with the chosen otcSn is dropped, not just the first, so
                            // duplicates of the next course go too. Each pass through this dialog
                            // shrinks the stored list. Once it is empty, a later submission takes
                            // the size 0 branch and ends the screen.
                            for(int i=0;i<nCourseDetailList.size();i++){
                                if(nCourseDetailList.get(i).getOtcSn()!=nOtcSn)
                                    List.add(nCourseDetailList.get(i));
                            }
                            Gson gson = new Gson();
                            String listcourse = gson.toJson(List);
                            editor1.putString("listCourse",listcourse);


                            editor1.commit();

                            Jzvd.releaseAllVideos();

                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            show_camera_iv3.setImageResource(R.mipmap.tongming);
                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                            img_course.setText("展开照片");
                            img_course2.setImageResource(R.mipmap.down3);
                            totalle_course.setVisibility(View.GONE);


                            // Stopping playback and removing message 0 from musicHandler halts the
                            // seek bar updates before the views are reset to zero.
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);
                            musicSeekBar.setProgress(0);

                            playOrPauseFab.setImageResource(R.mipmap.stop);
                            tv_playorpause.setText("暂停");
                            progress_tv.setText(MusicUtils.getTime(0));
                            total_tv.setText(MusicUtils.getTime(0));

                            // These run only after editor1.commit(). Anything they read from the
                            // per-user preferences therefore already sees the next course's otcSn,
                            // tcsn, sn and readLength.
                            initcourseData();
                            initcoursesubject();

                            initDataSecond();
                            initcoursephoto();
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences spCourse = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor editor = spCourse.edit();
                            int Otcsn = spCourse.getInt("otcSn", 0);
                            int learnsn = spCourse.getInt("learnsn", 0);
                            editor.remove("imgurl" + Otcsn + learnsn);
                            editor.remove("imgurl1" + Otcsn + learnsn);
                            editor.remove("imgurl2" + Otcsn + learnsn);
                            editor.remove("imgurl3" + Otcsn + learnsn);
                            editor.remove("imgurl4" + Otcsn + learnsn);
                            // Leaving removes every per-course key. This includes the duration and
                            // the firsttime, num, intfirsttime and tag entries, which are keyed by
                            // otcSn alone.
                            editor.remove("format" + Otcsn + learnsn);
                            editor.remove("firsttime" + Otcsn);
                            editor.remove("num" + Otcsn);
                            editor.remove("accessAudioUrl" + Otcsn + learnsn);
                            editor.remove("intfirsttime" + Otcsn);
                            editor.remove("tag" + Otcsn);
                            editor.commit();

                            finish();
                        }
                    });

                }else if (nCourseDetailList.size()==0){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;

                    SharedPreferences spCourse = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                    SharedPreferences.Editor editor = spCourse.edit();
                    int Otcsn = spCourse.getInt("otcSn", 0);
                    int learnsn = spCourse.getInt("learnsn", 0);

                    editor.remove("imgurl" + Otcsn + learnsn);
                    editor.remove("imgurl1" + Otcsn + learnsn);
                    editor.remove("imgurl2" + Otcsn + learnsn);
                    editor.remove("imgurl3" + Otcsn + learnsn);
                    editor.remove("imgurl4" + Otcsn + learnsn);
                    editor.remove("format" + Otcsn + learnsn);
                    editor.remove("firsttime" + Otcsn);
                    editor.remove("num" + Otcsn);
                    editor.remove("accessAudioUrl" + Otcsn + learnsn);
                    editor.remove("intfirsttime" + Otcsn);
                    editor.remove("tag" + Otcsn);
                    editor.commit();
                    finish();
                    showToast("该课程提交成功");
                }





            } else {
                if (mbean.getFinishMark() == 1) {
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences spSign = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                    int mSignMark = spSign.getInt("signMark", 0);
                    // signMark from the per-user file decides whether a signature screen follows.
                    // learnsn is passed to that screen under the key "sn", with an empty
                    // signPicUrl. A negative value matches neither check and leaves the screen and
                    // its timers as they are.
                    if (mSignMark >= 1) {
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        SharedPreferences spCourse = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);

                        SharedPreferences.Editor editor = spCourse.edit();
                        int Otcsn = spCourse.getInt("otcSn", 0);
                        int learnsn = spCourse.getInt("learnsn", 0);
                        Bundle bun = new Bundle();
                        bun.putInt("sn", learnsn);
                        bun.putString("signPicUrl", "");
                        bun.putInt("signMark", mSignMark);
                        startActivity(SignActivity.class, bun);
                        finish();
                        showToast("该课程提交成功");


                        // finish() does not destroy the activity at once, so these removals still
                        // run after the next screen has been started.
                        editor.remove("imgurl" + Otcsn + learnsn);
                        editor.remove("imgurl1" + Otcsn + learnsn);
                        editor.remove("imgurl2" + Otcsn + learnsn);
                        editor.remove("imgurl3" + Otcsn + learnsn);
                        editor.remove("imgurl4" + Otcsn + learnsn);
                        editor.remove("format" + Otcsn + learnsn);
                        editor.remove("firsttime" + Otcsn);
                        editor.remove("num" + Otcsn);
                        editor.remove("accessAudioUrl" + Otcsn + learnsn);
                        editor.remove("intfirsttime" + Otcsn);
                        editor.remove("tag" + Otcsn);
                        editor.commit();
                    } else {
                        if (mSignMark == 0) {
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            // 删除存储的课程
                            SharedPreferences spCourse = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor editor = spCourse.edit();
                            int Otcsn = spCourse.getInt("otcSn", 0);
                            int learnsn = spCourse.getInt("learnsn", 0);

                            editor.remove("imgurl" + Otcsn + learnsn);
                            editor.remove("imgurl1" + Otcsn + learnsn);
                            editor.remove("imgurl2" + Otcsn + learnsn);
                            editor.remove("imgurl3" + Otcsn + learnsn);
                            editor.remove("imgurl4" + Otcsn + learnsn);
                            editor.remove("format" + Otcsn + learnsn);
                            editor.remove("firsttime" + Otcsn);
                            editor.remove("num" + Otcsn);
                            editor.remove("accessAudioUrl" + Otcsn + learnsn);
                            editor.remove("intfirsttime" + Otcsn);
                            editor.remove("tag" + Otcsn);
                            editor.commit();

                            finish();

                            showToast("该课程提交成功");
                        }
                    }
                } else if (mbean.getFinishMark() == 2) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // 删除存储的课程
                    SharedPreferences spCourse = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                    SharedPreferences.Editor editor = spCourse.edit();
                    int Otcsn = spCourse.getInt("otcSn", 0);
                    int learnsn = spCourse.getInt("learnsn", 0);

                    editor.remove("imgurl" + Otcsn + learnsn);
                    editor.remove("imgurl1" + Otcsn + learnsn);
                    editor.remove("imgurl2" + Otcsn + learnsn);
                    editor.remove("imgurl3" + Otcsn + learnsn);
                    editor.remove("imgurl4" + Otcsn + learnsn);
                    editor.remove("format" + Otcsn + learnsn);
                    editor.remove("firsttime" + Otcsn);
                    editor.remove("num" + Otcsn);
                    editor.remove("accessAudioUrl" + Otcsn + learnsn);
                    editor.remove("intfirsttime" + Otcsn);
                    editor.remove("tag" + Otcsn);
                    editor.commit();

                    finish();

                    showToast("该课程提交成功");
                } else if (mbean.getFinishMark() == 3) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                    final View dialogView = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    ((TextView) dialogView.findViewById(R.id.message)).setText("您已完成本月学习，是否进行考试？");
                    TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                    positiveButton.setText("去考试");
                    negativeButton.setText("离开");

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(dialogView);

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            int Otcsn = sp.getInt("otcSn", 0);
                            // The exam screen gets orgId, qpSn, learnsn, faceRecgMark and photoUrl
                            // from the per-user file, with 0 or "" when a key was never written.
                            String orgId = sp.getString("orgId", "");
                            int learnsn = sp.getInt("learnsn", 0);
                            int qpSn = sp.getInt("qpSn", 0);
                            int faceRecgMark = sp.getInt("faceRecgMark", 0);
                            String photoUrl = sp.getString("photoUrl", "");

                            Bundle bun = new Bundle();
                            bun.putString("orgId", orgId);
                            bun.putInt("qpSn", qpSn);
                            bun.putInt("learnsn", learnsn);
                            bun.putInt("faceRecgMark", faceRecgMark);
                            bun.putString("photoUrl", photoUrl);
                            startActivity(DailyTrainingExaminationItemActivity.class, bun);

                            finish();

                            showToast("该课程提交成功");


                            editor.remove("imgurl" + Otcsn + learnsn);
                            editor.remove("imgurl1" + Otcsn + learnsn);
                            editor.remove("imgurl2" + Otcsn + learnsn);
                            editor.remove("imgurl3" + Otcsn + learnsn);
                            editor.remove("imgurl4" + Otcsn + learnsn);
                            editor.remove("format" + Otcsn + learnsn);
                            editor.remove("firsttime" + Otcsn);
                            editor.remove("num" + Otcsn);
                            editor.remove("accessAudioUrl" + Otcsn + learnsn);
                            editor.remove("intfirsttime" + Otcsn);
                            editor.remove("tag" + Otcsn);
                            editor.commit();
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Returning home rebuilds the extras from the "homefgt" preferences
                            // rather than the per-user file.
                            SharedPreferences sp1 = getSharedPreferences("homefgt", MODE_PRIVATE);
                            String orgName = sp1.getString("orgName","");
                            String orgId = sp1.getString("orgId", "");
                            String forbidHour = sp1.getString("forbidHour", "");
                            int minPer = sp1.getInt("minPer", 0);
                            int readInterval = sp1.getInt("readInterval", 0);
                            int nMark = sp1.getInt("Mark", 0);
                            int signMark = sp1.getInt("signMark", 0);
                            int photoMark = sp1.getInt("photoMark", 0);
                            int faceRecgMark = sp1.getInt("faceRecgMark", 0);
                            int feeType = sp1.getInt("feeType", 0);
                            String personphotoUrl = sp1.getString("personphotoUrl", "");
                            int mtSeqMark = sp1.getInt("mtSeqMark", 0);
                            int allowMuT = sp1.getInt("allowMuT", 0);
                            if (faceRecgMark == 1 || faceRecgMark == 2) {
                                Bundle bun = new Bundle();
                                bun.putInt("minPer", minPer);
                                bun.putInt("readInterval", readInterval);
                                bun.putInt("signMark", signMark);
                                bun.putInt("Mark", nMark);
                                bun.putString("orgId", orgId);
                                bun.putString("forbidHour", forbidHour);
                                bun.putInt("photoMark", photoMark);
                                bun.putInt("faceRecgMark", faceRecgMark);
                                bun.putString("personphotoUrl", personphotoUrl);
                                bun.putInt("feeType", feeType);
                                bun.putString("orgName", orgName);
                                bun.putInt("mtSeqMark", mtSeqMark);
                                bun.putInt("allowMuT", allowMuT);
                                startActivity(SpecifiedLearningHomeActivity.class, bun);
                                finish();
                            } else if (faceRecgMark == 0) {
                                Bundle bun = new Bundle();
                                bun.putInt("minPer", minPer);
                                bun.putInt("readInterval", readInterval);
                                bun.putInt("signMark", signMark);
                                bun.putInt("Mark", nMark);
                                bun.putString("orgId", orgId);
                                bun.putString("forbidHour", forbidHour);
                                bun.putInt("photoMark", photoMark);
                                bun.putInt("faceRecgMark", 0);
                                bun.putString("personphotoUrl", "");
                                bun.putInt("feeType", feeType);
                                bun.putString("orgName", orgName);
                                bun.putInt("mtSeqMark", mtSeqMark);
                                bun.putInt("allowMuT", allowMuT);
                                startActivity(SpecifiedLearningHomeActivity.class, bun);
                                finish();
                            }
                        }
                    });
                }
            }

        }
        if (requestCode == 4) {
            // requestCode 4 wipes the whole per-user preferences file. This includes the stored
            // course list and the otcSn, learnsn and signMark values that the branches above read.
            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            //获取编辑器
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
        }

        // The base handler is called for every request code, after the local handling.
        super.onSuccess(json, call, response, requestCode);
    }


    /**
     * Transport-level failure for a request sent through the base class. The superclass runs
     * first. Only codes 3 and 4 are handled here: each closes the progress dialog and shows a long
     * toast asking the user to submit (3) or save (4) again. Any other code gets only the
     * superclass handling.
     */
    @Override
    public void onFailure(Call call, int requestCode) {
        super.onFailure(call, requestCode);
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        } else if (requestCode == 4) {
            mProgressDialog.dismiss();
            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Error response with a body. For codes 3 and 4 the body is parsed as a CheckBean and its msg
     * is shown in a dialog with one dismiss button. An empty body, or one fastjson cannot parse,
     * shows an empty message.
     */
    @Override
    public void onError(String response, Call call, Response response1, int requestCode) {
        // The two branches differ only in the request code. Both dismiss the progress dialog
        // before building the message dialog, so the progress dialog never stays behind the
        // message.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            String msg = AppJsonUtil.getString(response, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestCode == 4) {
            mProgressDialog.dismiss();
            String msg = AppJsonUtil.getString(response, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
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
        // Runs for every request code, after the dialog for code 3 or 4 has already been shown.
        super.onError(response, call, response1, requestCode);
    }

    /**
     * Starts the three loaders in this order. initcoursephoto returns as soon as its GET is
     * queued, so the two calls after it do not wait for the photos to arrive.
     */
    @Override
    public void requestData() {
        initcoursephoto();
        initcourseData();
        initcoursesubject();
    }

    //拍照水印
    private void initcoursephoto() {
        // Loads the study photos for the record numbered sn. All inputs come from the per-user
        // preferences file: sn picks the server record, photoMark sets how many image slots to
        // fill, and otcSn with learnsn build the keys for the stored study time and the saved
        // image URLs.
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The file name is the class name followed by the user id, e.g. user id "u1" gives
        // "SpecifiedLearningCourseDetailsActivityu1". The callback below rebuilds the same name to
        // reach the same file.
        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
        int sn = preferences.getInt("sn", 0); //有值用有值的初始化数据
        // An sn of 0 is the default when nothing was stored. In that case le_course1 is hidden,
        // all five image views are reset to the tongming image, and no network call is made, so
        // the loading dialog is never shown on this path.
        if (sn == 0) {
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(R.mipmap.tongming);
            show_camera_iv1.setImageResource(R.mipmap.tongming);
            show_camera_iv2.setImageResource(R.mipmap.tongming);
            show_camera_iv3.setImageResource(R.mipmap.tongming);
            show_camera_iv4.setImageResource(R.mipmap.tongming);
            return;
        }
        // Shown before the request is queued. onSuccess or onError below closes it.
        showLoadingDialog("");
        // sn becomes the last path segment, e.g. sn 42 gives .../findTc/42.
        String url = "http://api.example:8000/course/userTcPhoto/findTc/" + sn;
        RequestParams params = new RequestParams(url);
        // A failed or cancelled request leaves every image view as it was; a failed one only
        // closes the loading dialog.
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Closed before any parsing, so an exception thrown further down in this callback
                // still leaves the dialog closed.
                dismissLoadingDialog();
                // The body must parse to a SpecifiedPhotoBean with a rows list. Slot i takes
                // rows.get(i).getUrl(), so row order decides which image view each photo lands in.
                SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(result, SpecifiedPhotoBean.class);
                List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();
                //读取照片水印数量
                String markUserId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences markPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + markUserId, Context.MODE_PRIVATE);
                // photoMark defaults to 0 when it was never written. It caps how many slots are
                // filled: a value n uses at most the first n rows, and any further rows are
                // ignored. A value outside 1 to 5 matches no branch, so the views keep their
                // previous images and only the loading dialog has changed.
                int photoMark = markPreferences.getInt("photoMark", 0);
                //不同步骤 加载指定的参数显示在特定的位置
                if (photoMark == 1) {  //一个水印
                    // For photoMark 1 to 3, le_course1 is hidden no matter how many rows arrive.
                    // It can become visible only once a fourth slot is filled.
                    le_course1.setVisibility(View.GONE);
                    // With no rows, only show_camera_iv is reset and the other four views keep
                    // their previous images. Every photoMark branch below handles an empty list
                    // the same way.
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else {
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        // A null url puts the placeholder into slot 0 and skips the stored-time
                        // check entirely.
                        if (imgstr == null) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            // Both values default to 0, so missing entries still build a key, e.g.
                            // "format00".
                            int otcSn = preferences.getInt("otcSn", 0);
                            int learnsn = preferences.getInt("learnsn", 0);
                            String firstpart = otcSn + "";
                            String thirdpart = learnsn + "";
                            // The key joins the two numbers with no separator: otcSn 12 and
                            // learnsn 3 give "format123". An empty string means no study time was
                            // stored for this pair, and slot 0 gets the placeholder.
                            String format = preferences.getString("format" + firstpart + thirdpart, "");
                            // Only show_camera_iv is reset when no time is stored; in the
                            // multi-slot branches below the other views keep their previous images
                            // in this case.
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                // format must be "hours:minutes:seconds" with three integer
                                // fields. Fewer fields throw ArrayIndexOutOfBoundsException and a
                                // non-numeric field throws NumberFormatException, both inside the
                                // network callback.
                                String[] split = format.split(":");
                                String hour = split[0];
                                String muniper = split[1];
                                String second = split[2];
                                // Converts to total seconds, e.g. "00:01:05" gives 0*3600 + 1*60 +
                                // 5 = 65.
                                int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                                int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                                int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                                // Photos are shown only once at least 60 seconds are recorded.
                                // "00:00:59" gives 59 and leaves the placeholder; "00:01:00" gives
                                // 60 and loads.
                                if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                    SharedPreferences.Editor editor = preferences.edit();
                                    // The URL is stored exactly as the server returned it, before
                                    // the prefixing below. Slot 0 uses "imgurl" + otcSn + learnsn,
                                    // e.g. "imgurl123" for 12 and 3. commit() writes
                                    // synchronously, so the value is on disk before Picasso
                                    // starts.
                                    editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                    editor.commit();
                                    // URLs containing "aliyuncs.com" are loaded unchanged; any
                                    // other value goes through AppInterfaceConfig.getRequestUrl
                                    // first. The no_data image is shown while Picasso loads.
                                    if (imgstr.contains("aliyuncs.com")) {
                                        Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    } else {
                                        Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                    }
                                } else {
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }
                } else if (photoMark == 2) { //两个水印
                    // Two slots. One row fills only show_camera_iv. Two or more rows fill
                    // show_camera_iv and show_camera_iv1, and anything from the third row on is
                    // ignored. show_camera_iv2 to show_camera_iv4 are never touched under
                    // photoMark 2.
                    le_course1.setVisibility(View.GONE);
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if (rows.size() == 1) { //返回1条数据
                        // From here on, each url is used without a null check. Once the stored
                        // time reaches 60 seconds, every row in range needs a non-null url for
                        // contains() to run.
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() >= 2) { //两条以上数据
                        // Rows 0 and 1 feed slots 0 and 1. Both slots read the same stored time,
                        // so they pass or fail the 60-second test together.
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            // Each slot repeats the same 60-second test on the same total. All
                            // filled slots therefore either load their photos together or all get
                            // the placeholder.
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                // Slots 1 to 4 put their index right after "imgurl" and before the
                                // two numbers: slot 1 with otcSn 12 and learnsn 3 writes
                                // "imgurl1123".
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                } else if (photoMark == 3) {  //三个水印
                    // Three slots. One, two, or three-plus rows fill the first one, two or three
                    // views. show_camera_iv3 and show_camera_iv4 are never touched under photoMark
                    // 3.
                    le_course1.setVisibility(View.GONE);
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if (rows.size() == 1) { //返回1条数据
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() == 2) { //返回2条数据
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() >= 3) { //返回3条以上数据
                        // Rows 0 to 2 feed slots 0 to 2, and a fourth row onward is ignored.
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String imgstr2 = specifiedPhotoBean.getRows().get(2).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                // Slot 2 key, e.g. "imgurl2123" for otcSn 12 and learnsn 3.
                                editor.putString("imgurl" + "2" + otcSn + learnsn, imgstr2);
                                editor.commit();
                                if (imgstr2.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                } else if (photoMark == 4) {   //四个水印
                    // Four slots. Here le_course1 is set in each row-count branch instead of once.
                    // It becomes visible only when four or more rows arrive and show_camera_iv3 is
                    // filled.
                    if (rows.size() == 0) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if (rows.size() == 1) { //返回1条数据
                        le_course1.setVisibility(View.GONE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() == 2) { //返回2条数据
                        le_course1.setVisibility(View.GONE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() == 3) { //返回3条数据
                        le_course1.setVisibility(View.GONE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String imgstr2 = specifiedPhotoBean.getRows().get(2).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "2" + otcSn + learnsn, imgstr2);
                                editor.commit();
                                if (imgstr2.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() >= 4) {  //返回4条以上数据
                        // The only case under photoMark 4 that shows le_course1. Rows 0 to 3 go to
                        // show_camera_iv through show_camera_iv3; a fifth row is ignored and
                        // show_camera_iv4 keeps its previous image.
                        le_course1.setVisibility(View.VISIBLE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String imgstr2 = specifiedPhotoBean.getRows().get(2).getUrl(); //小图图片路径
                        String imgstr3 = specifiedPhotoBean.getRows().get(3).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        int numthirdpart = preferences.getInt("numthirdpart" + firstpart, 0);
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "2" + otcSn + learnsn, imgstr2);
                                editor.commit();
                                if (imgstr2.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                // Slot 3 key, e.g. "imgurl3123" for otcSn 12 and learnsn 3.
                                editor.putString("imgurl" + "3" + otcSn + learnsn, imgstr3);
                                editor.commit();
                                if (imgstr3.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                }
                            } else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                } else if (photoMark == 5) { //五个水印
                    // Five slots. le_course1 is visible with exactly four rows or with five or
                    // more, and hidden with fewer than four.
                    if (rows.size() == 0) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if (rows.size() == 1) { //返回1条数据
                        le_course1.setVisibility(View.GONE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() == 2) { //返回2条数据
                        le_course1.setVisibility(View.GONE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() == 3) { //返回3条数据
                        le_course1.setVisibility(View.GONE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String imgstr2 = specifiedPhotoBean.getRows().get(2).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "2" + otcSn + learnsn, imgstr2);
                                editor.commit();
                                if (imgstr2.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() == 4) { //返回4条数据
                        // Four rows fill the first four views and leave show_camera_iv4 with its
                        // previous image, while le_course1 is already visible.
                        le_course1.setVisibility(View.VISIBLE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String imgstr2 = specifiedPhotoBean.getRows().get(2).getUrl(); //小图图片路径
                        String imgstr3 = specifiedPhotoBean.getRows().get(3).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        int numthirdpart = preferences.getInt("numthirdpart" + firstpart, 0);
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "2" + otcSn + learnsn, imgstr2);
                                editor.commit();
                                if (imgstr2.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "3" + otcSn + learnsn, imgstr3);
                                editor.commit();
                                if (imgstr3.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                }
                            } else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if (rows.size() >= 5) {  //返回5条以上数据
                        // Rows 0 to 4 fill all five views; anything from the sixth row on is
                        // ignored.
                        le_course1.setVisibility(View.VISIBLE);
                        String imgstr = specifiedPhotoBean.getRows().get(0).getUrl(); //小图图片路径
                        String imgstr1 = specifiedPhotoBean.getRows().get(1).getUrl(); //小图图片路径
                        String imgstr2 = specifiedPhotoBean.getRows().get(2).getUrl(); //小图图片路径
                        String imgstr3 = specifiedPhotoBean.getRows().get(3).getUrl(); //小图图片路径
                        String imgstr4 = specifiedPhotoBean.getRows().get(4).getUrl(); //小图图片路径
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int learnsn = preferences.getInt("learnsn", 0);
                        String firstpart = otcSn + "";
                        String thirdpart = learnsn + "";
                        String format = preferences.getString("format" + firstpart + thirdpart, "");
                        int numsecondpart = preferences.getInt("numsecondpart" + firstpart, 0);
                        int numthirdpart = preferences.getInt("numthirdpart" + firstpart, 0);
                        int numfourpart = preferences.getInt("numfourpart" + firstpart, 0);
                        int numFifthpart = preferences.getInt("numFifthpart" + firstpart, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String hour = split[0];
                            String muniper = split[1];
                            String second = split[2];
                            int hoursecond = Integer.valueOf(hour).intValue() * 3600;
                            int munipersecond = Integer.valueOf(muniper).intValue() * 60;
                            int secondsecondreu = Integer.valueOf(second).intValue() * 1;
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + otcSn + learnsn, imgstr);
                                editor.commit();
                                if (imgstr.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "1" + otcSn + learnsn, imgstr1);
                                editor.commit();
                                if (imgstr1.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                                }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "2" + otcSn + learnsn, imgstr2);
                                editor.commit();
                                if (imgstr2.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                                }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("imgurl" + "3" + otcSn + learnsn, imgstr3);
                                editor.commit();
                                if (imgstr3.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                                }
                            } else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                            if (hoursecond + munipersecond + secondsecondreu >= 60) {
                                SharedPreferences.Editor editor = preferences.edit();
                                // Slot 4 key, e.g. "imgurl4123". Together with slots 0 to 3 this
                                // gives up to five keys per otcSn and learnsn pair. They hold the
                                // raw server URLs from the last load that passed the 60-second
                                // test and are overwritten on each such load.
                                editor.putString("imgurl" + "4" + otcSn + learnsn, imgstr4);
                                editor.commit();
                                if (imgstr4.contains("aliyuncs.com")) {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(imgstr4)).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                } else {
                                    Picasso.with(SpecifiedLearningCourseDetailsActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(imgstr4))).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                                }
                            } else {
                                show_camera_iv4.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Only wraps content in a Message; any processing happens in handler, which receives it under
     * "value".
     */
    public class runn implements Runnable {

        String content;

        public runn(String content) {
            this.content = content;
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


    /**
     * Loads the question list for the course whose tcsn is stored in prefs; an absent tcsn
     * requests course 0.
     */
    private void initcoursesubject() {

        SharedPreferences sharepreference = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);

        final int tcsn = sharepreference.getInt("tcsn", 0);
        RequestParams requestParams = new RequestParams("http://course.example:8000/course/question/" + tcsn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> listrows = courseDetailSubjectBean.getRows();
                // An empty list hides the header and removes any adapter left from an earlier
                // load.
                if (listrows.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);

                } else {
                    // Cleared first so reloading doesn't duplicate rows in the shared list.
                    rowscourseList.clear();
                    rowscourseList.addAll(listrows);
                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new SpecifiedCourseDetailSubjectApt(SpecifiedLearningCourseDetailsActivity.this, rowscourseList, R.layout.course_detail_item);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }


    private void initcourseData() {


        SharedPreferences sharepreference = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
        final int tcsn = sharepreference.getInt("tcsn", 0);
        RequestParams requestParams = new RequestParams("http://course.example:8000/course/course/" + tcsn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean dataBean = courseDetailBean.getData();

                String courseName = dataBean.getCourseName();
                if (courseName != null) {
                    tv_courseName.setText(courseName);

                }
                int courseLength = dataBean.getCourseLength();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");

                String accessVideoUrl = dataBean.getAccessVideoUrl();
                video(accessVideoUrl);

                String accessAudioUrl = dataBean.getAccessAudioUrl();
                Audio(accessAudioUrl);

                // Runs after both media setups and before the content thread; photo() uses only
                // courseLength and stored prefs.
                photo(courseLength);

                String courseContent = dataBean.getCourseContent();

                // Parsing is handed to a separate thread; the content reaches the handler under
                // the key "value".
                if (courseContent != null) {
                    new Thread(new runn(courseContent)).start();

                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Forces every img to full width with auto height so images scale to the view.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        // Returns the whole parsed document, including the html, head and body wrapper Jsoup adds.
        return doc.toString();
    }

    /**
     * Turns the course length (minutes) into checkpoint times in seconds, keyed by otcSn, for
     * photoMark 0 to 5; any other photoMark writes nothing. "courseLength" itself has no otcSn
     * suffix, so each course overwrites it.
     */
    private void photo(int CourseLength) {
        SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(),0);
        int minPer = sharedPreferences.getInt("minPer",0);
        int readLength = sharedPreferences.getInt("readLength",0);
        int photoMark = sharedPreferences.getInt("photoMark",0);
        int otcSn = sharedPreferences.getInt("otcSn",0);
        if (photoMark==1){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // minPer is treated as a percentage of the course in seconds: 30 minutes at minPer 50
            // gives 30*60*50/100 = 900.
            int num = (CourseLength *60*minPer)/100;
            editor.putInt("num"+otcSn,num);
            editor.putInt("courseLength",CourseLength);
            editor.commit();
        }else if (photoMark==0){
            int num = (CourseLength *60*minPer)/100;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("num"+otcSn,num);
            editor.putInt("courseLength",CourseLength);
            editor.commit();
        }else if (photoMark==2){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = (CourseLength *60*minPer)/100;
            int readLent = readLength*60;
            int next;
            if (num<readLent){
                // When the resume point passes num, the checkpoint sits four fifths of the way
                // from readLength to the end: readLength 20 of 30 minutes gives 1200 + 600*4/5 =
                // 1680, jittered to 1675..1684.
                next = (int) (readLent + (CourseLength*60-readLent)*4/5 - 5 + Math.random()*10);
            }else{
                // Otherwise four fifths of num with the same jitter: num 900 gives 715..724.
                next = (int) (num * 4 / 5 - 5 + Math.random() * 10);
            }
            editor.putInt("num"+otcSn,num);
            editor.putInt("numFifthpart"+otcSn,next);
            editor.putInt("courseLength",CourseLength);
            editor.commit();
        }else if (photoMark==3){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = (CourseLength *60*minPer)/100;
            int readLent = readLength*60;
            int next,secondnext;
            if (num<readLent){
                // Same four-fifths point as photoMark 2; readLent is then moved 30 seconds later
                // so the middle checkpoint can't fall right at the resume point.
                int next0 = (CourseLength * 60-readLent)* 4 /5 + readLent;
                next = (int) (next0 - 5 + Math.random() * 10);
                readLent=readLent+30;
                // Midway between the shifted resume point and next0: 1230 + (1680-1230)/2 = 1455,
                // jittered by -5..+4.
                secondnext = (int) (readLent + (next0-readLent)/2 - 5 + Math.random() * 10);
            }else{
                next = (int) (num * 4 / 5 - 5 + Math.random() * 10);
                secondnext = (int) (readLent + (num-readLent)/2 - 5 + Math.random() * 10);
            }
            editor.putInt("num"+otcSn,num);
            editor.putInt("numsecondpart"+otcSn,secondnext);
            editor.putInt("numFifthpart"+otcSn,next);
            editor.putInt("courseLength",CourseLength);
            editor.commit();
        }else if (photoMark==4){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = (CourseLength *60*minPer)/100;
            int readLent = readLength*60;
            int next,secondnext,threendnext;
            if (num<readLent){
                // Same layout as photoMark 3, but the span up to nextt is split into thirds for
                // two middle checkpoints.
                int nextt = (CourseLength * 60-readLent)* 4 /5 + readLent;
               next = (int) (nextt - 5 + Math.random() * 10);
                readLent=readLent+30;
                int nexttt = nextt-readLent;
                secondnext = (int) (readLent + nexttt/3 - 5 + Math.random() * 10);
                threendnext = (int) (readLent + nexttt*2/3 - 5 + Math.random() * 10);

            }else{
              int i= num * 4 /5;
              int ii = num-readLent;
                // Unlike the other branches, this one lands 5..9 seconds after four fifths of num,
                // never before it.
                next = (int) (i + 5 + Math.random() * 5);
                secondnext = (int) (readLent + ii/3 - 5 + Math.random() * 10);
                threendnext = (int) (readLent + ii*2/3 - 5 + Math.random() * 10);
            }
            editor.putInt("num"+otcSn,num);
            editor.putInt("numsecondpart"+otcSn,secondnext);
            editor.putInt("numthirdpart"+otcSn,threendnext);
            editor.putInt("numFifthpart"+otcSn,next);
            editor.putInt("courseLength",CourseLength);
            editor.commit();
        }else if (photoMark==5){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = (CourseLength *60*minPer)/100;
            int readLent = readLength*60;
            int next,secondnext,threendnext,threendnext4;
            if (num<readLent){
                // Same as photoMark 4 but in quarters, giving three middle checkpoints plus the
                // four-fifths one.
                int nextt = (CourseLength * 60-readLent)* 4 /5 + readLent;
                next = (int) (nextt - 5 + Math.random() * 10);
                readLent=readLent+30;
                int nexttt = nextt-readLent;
                secondnext = (int) (readLent + nexttt/4 - 5 + Math.random() * 10);
                threendnext = (int) (readLent + nexttt/2- 5 + Math.random() * 10);
                threendnext4 = (int) (readLent + nexttt*3/4 - 5 + Math.random() * 10);

            }else{
                int i= num * 4 /5;
                int ii = num-readLent;
                next = (int) (i + 5 + Math.random() * 5);
                secondnext = (int) (readLent + ii/4 - 5 + Math.random() * 10);
                threendnext = (int) (readLent + ii/2 - 5 + Math.random() * 10);
                threendnext4 = (int) (readLent + ii*3/4 - 5 + Math.random() * 10);
            }
            editor.putInt("num"+otcSn,num);
            editor.putInt("numsecondpart"+otcSn,secondnext);
            editor.putInt("numthirdpart"+otcSn,threendnext);
            editor.putInt("numfourpart"+otcSn,threendnext4);
            editor.putInt("numFifthpart"+otcSn,next);
            editor.putInt("courseLength",CourseLength);
            editor.commit();
        }
    }


    /**
     * A null URL hides the audio row. Otherwise the URL is stored under otcSn and learnsn joined
     * as text: otcSn 12, learnsn 3 gives "accessAudioUrl123".
     */
    private void Audio(String accessAudioUrl) {
        if (accessAudioUrl == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sharepreference = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
            int otcSn = sharepreference.getInt("otcSn", 0);
            int learnsn = sharepreference.getInt("learnsn", 0);
            SharedPreferences.Editor editor = sharepreference.edit();
            editor.putString("accessAudioUrl" + otcSn + learnsn, accessAudioUrl);
            editor.commit();
            initMusicPlayer();

        }

    }

    /**
     * A null URL hides the player; otherwise playback resumes from the stored readLength.
     */
    private void video(String accessVideoUrl) {
        if (accessVideoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);

            jcVideoPlayerStandard.setUp(accessVideoUrl, "", 0, JZMediaIjk.class);

            SharedPreferences sharepreference = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);

            int readTime = sharepreference.getInt("readLength", 0);
            // readLength is in minutes; seekToInAdvance takes milliseconds: 20 minutes gives
            // 1,200,000.
            int readEndTime = readTime * 60;
            int readLengthTime = readEndTime * 1000;

            jcVideoPlayerStandard.seekToInAdvance = readLengthTime;

            Picasso.with(getApplicationContext()).load(R.mipmap.video)
                    .into(jcVideoPlayerStandard.thumbImageView);

            jcVideoPlayerStandard.progressBar.setEnabled(false);


        }

    }

    /**
     * Shows the photo prompt with a 15-second countdown.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }


        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);


        TextPaint tp1 = downtime.getPaint();
        tp1.setFakeBoldText(true);

        ImageView img_photo1 = (ImageView) view.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Stops the countdown before dismissing so no tick arrives for a closed popup.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();

                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                int faceRecg = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecg);
                bundle.putString("photoUrl", photoUrl);
                // tag 1 makes onRestart, which runs on the return before onActivityResult, show no exit prompt.
                sharedPreferences.edit().putInt("tag" + sharedPreferences.getInt("otcSn", 0), 1).commit();
                // Request code 0; the stored face flag and photo URL go along, with "" when no URL
                // is stored.
                startActivityForResult(TakefacePhotoActivity.class,bundle,0);

            }
        });

        // Set before showAtLocation so the popup opens neither focusable nor dismissible by
        // outside touches.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // Daemon timer, so it doesn't keep the process alive on its own.
        mOffTime = new Timer(true);
        // counts down from 15 once per second and reports the remaining seconds to mOffHandler
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                // Stops at 0 but keeps sending 0 every second until the timer is cancelled.
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        // First tick after one second, so the first value sent is 14.
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog2() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }

        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = (LinearLayout) view.findViewById(R.id.le_takepicture1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                int faceRecg = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecg);
                bundle.putString("photoUrl", photoUrl);
                sharedPreferences.edit().putInt("tag" + sharedPreferences.getInt("otcSn", 0), 1).commit();
                startActivityForResult(TakefacePhotoActivity.class,bundle,0);
            }

        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

    }

    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        // Playback is paused only when the button label, trimmed, reads exactly "播放". Any other
        // label leaves the player as it is.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        // The popup is full screen and built from a fresh layout on every call. The view fields
        // below are therefore re-bound each time and point at the latest popup.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = contentView.findViewById(R.id.tv_photo1);
        tv_photo = contentView.findViewById(R.id.tv_photo);
        img_photo = contentView.findViewById(R.id.img_photo);
        // Fake bold makes the countdown text thicker by drawing it, so no bold font is needed.
        downtime.getPaint().setFakeBoldText(true);
        ImageView img = contentView.findViewById(R.id.img_photo1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before the popup is dismissed, so no further countdown
                // ticks reach mOffHandler once the user moves on to the photo.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String data=UserManger.getUserInfo().getData().getUserId();
                // The preferences file name ends with the current user id, so each user keeps
                // separate faceRecgMark and photoUrl values.
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+data, Context.MODE_PRIVATE);
                // The defaults are 0 and "" when nothing has been stored yet for this user.
                int mark =sp.getInt("faceRecgMark",0);
                String url= sp.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",mark);
                bundle.putString("photoUrl", url);
                sp.edit().putInt("tag" + sp.getInt("otcSn", 0), 1).commit();
                // Request code 2 here; initDialog4, 5 and 6 use 3, 4 and 5. The request code is
                // the only thing that differs between these dialogs.
                startActivityForResult(TakefacePhotoActivity.class,bundle,2);
            }
        });
        // This overrides the focusable flag passed to the constructor. It is set before
        // showAtLocation, so it applies to this showing.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 定时器代码
        mOffTime = new Timer(true);
        // Timer(true) runs on a daemon thread, so it does not keep the process alive. run() is off
        // the main thread, and the count is handed to mOffHandler rather than touching views here.
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                // The count starts at 15 and stops at 0. The first tick after 1 s sends 14, the
                // tick at 15 s sends 0, and 0 is then re-sent every second until the timer is
                // cancelled.
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        // 第一次调用是在1s后 其他都是以设置频率
        mOffTime.schedule(timerTask, 1000, 1000);

    }

    /**
     * Same flow as initDialog3, with request code 3 for the photo capture.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = contentView.findViewById(R.id.tv_photo1);
        tv_photo = contentView.findViewById(R.id.tv_photo);
        img_photo = contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img = contentView.findViewById(R.id.img_photo1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String data=UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+data, Context.MODE_PRIVATE);
                int mark =sp.getInt("faceRecgMark",0);
                String url= sp.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",mark);
                bundle.putString("photoUrl", url);
                sp.edit().putInt("tag" + sp.getInt("otcSn", 0), 1).commit();
                startActivityForResult(TakefacePhotoActivity.class,bundle,3);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 定时器代码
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
        // 第一次调用是在1s后 其他都是以设置频率
        mOffTime.schedule(timerTask, 1000, 1000);

    }


    /**
     * Same flow as initDialog3, with request code 4 for the photo capture.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = contentView.findViewById(R.id.tv_photo1);
        tv_photo = contentView.findViewById(R.id.tv_photo);
        img_photo = contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img = contentView.findViewById(R.id.img_photo1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String data=UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+data, Context.MODE_PRIVATE);
                int mark =sp.getInt("faceRecgMark",0);
                String url= sp.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",mark);
                bundle.putString("photoUrl", url);
                sp.edit().putInt("tag" + sp.getInt("otcSn", 0), 1).commit();
                startActivityForResult(TakefacePhotoActivity.class,bundle,4);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 定时器代码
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
        // 第一次调用是在1s后 其他都是以设置频率
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    /**
     * Same flow as initDialog3, with request code 5 for the photo capture.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = contentView.findViewById(R.id.tv_photo1);
        tv_photo = contentView.findViewById(R.id.tv_photo);
        img_photo = contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img = contentView.findViewById(R.id.img_photo1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String data=UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+data, Context.MODE_PRIVATE);
                int mark =sp.getInt("faceRecgMark",0);
                String url= sp.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",mark);
                bundle.putString("photoUrl", url);
                sp.edit().putInt("tag" + sp.getInt("otcSn", 0), 1).commit();
                startActivityForResult(TakefacePhotoActivity.class,bundle,5);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 定时器代码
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
        // 第一次调用是在1s后 其他都是以设置频率
        mOffTime.schedule(timerTask, 1000, 1000);
    }


    // Swallow touches while any of the popups is showing
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops the event for the activity's own window. Each PopupWindow is a
        // separate window and still receives its own touches, so only the screen behind is
        // blocked.
        if (mPopWindow != null && mPopWindow.isShowing()){
            return false;
        }
        if (mSorryPopWindow != null && mSorryPopWindow.isShowing()){
            return false;
        }
        if (mStopPopWindow != null && mStopPopWindow.isShowing()){
            return false;
        }
        if (mPopWindow2!=null && mPopWindow2.isShowing()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Shows the full-screen apology popup. Its button clears the stored "format" entry for the
     * current otcSn/learnsn and re-sends the handler step chosen by photoMark.
     */
    private void ShowSorryPopwindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView sorry_img_photo1= contentView.findViewById(R.id.sorry_img_photo1);
        sorry_img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                String data=UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+data, Context.MODE_PRIVATE);
                // The default is 0 when photoMark was never stored, and then no message is sent at
                // all.
                int mark =sp.getInt("photoMark",0);
                SharedPreferences.Editor editor=sp.edit();
                // The key joins the two numbers with no separator. For example, otcSn 12 and
                // learnsn 3 give "format123".
                editor.remove("format"+sp.getInt("otcSn",0)+sp.getInt("learnsn",0));
                // commit() writes synchronously, so the entry is gone before the handler message
                // below is queued.
                editor.commit();
                    // photoMark 1..5 maps to mHandler messages 0, 3, 4, 5 and 6. Any other value
                    // sends nothing.
                    if (mark==1){
                        new Thread((new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(0);
                            }
                        })).start();
                    }else if (mark==2){
                        new Thread((new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(3);
                            }
                        })).start();
                    }else if (mark==3){
                        new Thread((new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(4);
                            }
                        })).start();
                    }else if (mark==4){
                        new Thread((new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(5);
                            }
                        })).start();
                    }else if (mark==5){
                        new Thread((new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(6);
                            }
                        })).start();
                    }
            }
        });
        // As with mPopWindow, touches behind this popup are swallowed by dispatchTouchEvent while
        // it is showing.
        mSorryPopWindow.setFocusable(false);
        mSorryPopWindow.setOutsideTouchable(false);
        mSorryPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }

    /**
     * Back press is where progress is judged and saved. Within this method the activity finishes
     * only on the under-one-minute discard path.
     */
    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player used the press itself, such as leaving
        // full screen. In that case the course is not left and no progress is judged.
        if (Jzvd.backPress()) {
            return;
        }
        // The logged-in user must be loaded here, since both the preferences file name and every
        // submission use this id.
        String userTcId = UserManger.getUserInfo().getData().getUserId();
        // There is one preferences file per user, with the user id appended to the file name, so
        // learners on one device keep separate progress.
        final SharedPreferences sharedPreferencesuserid = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userTcId, Activity.MODE_PRIVATE);
        int otcSn = sharedPreferencesuserid.getInt("otcSn", 0);
        int learnsn = sharedPreferencesuserid.getInt("learnsn", 0);
        // The watch-time key is "format" followed by otcSn and learnsn as decimal text. otcSn 12
        // with learnsn 3 reads "format123". An absent key yields the empty default.
        String format = sharedPreferencesuserid.getString("format" + otcSn + learnsn, "");
        int clength = sharedPreferencesuserid.getInt("courseLength", 0);
        String[] split = format.split(":");
        String str1 = split[0];
        String str2 = split[1];
        String str3 = split[2];
        // The stored watch time must be three colon-separated integers: hours, minutes, seconds.
        // "01:02:05" gives 3600 + 120 + 5 = 3725 seconds, and leading zeros parse fine.
        int num = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1; //观看时长
        // Under one minute nothing is saved. The dialog either discards this user's stored
        // progress and leaves, or returns to the course.
        if (num < 60) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
            View view = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
            TextView message = view.findViewById(R.id.message); //提示内容
            TextView positiveButton = view.findViewById(R.id.positiveButton); //确定按钮
            TextView negativeButton = view.findViewById(R.id.negativeButton); //取消按钮
            message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
            positiveButton.setText("确认退出");
            negativeButton.setText("继续学习");
            final AlertDialog dialog = builder.create();
            dialog.show();
            // The custom view is set only after show(). The dialog builds its own layout on first
            // show and would replace an earlier setContentView.
            dialog.getWindow().setContentView(view);
            // The transparent window background lets only the inflated layout show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Back presses and outside touches do not close it, so one of the two buttons must
            // decide.
            dialog.setCancelable(false);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    final String userTcId = UserManger.getUserInfo().getData().getUserId();
                    final SharedPreferences sharedPreferencesuserid = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userTcId, Activity.MODE_PRIVATE);
                    final SharedPreferences.Editor edit = sharedPreferencesuserid.edit();
                    // clear() wipes every key in this user's preferences file, including stored
                    // progress, photo urls and times of other courses, not only the current
                    // course. commit() writes synchronously, so the data is gone before finish()
                    // runs.
                    edit.clear();
                    edit.commit();
                    // Both timer fields must already be set when this button can be pressed. The
                    // task is cancelled before its timer, then both are nulled so later code sees
                    // no running timer.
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
        } else {
            // courseLength is stored in minutes. A value of 20 becomes 1200 seconds for the
            // comparison with num.
            int timelength = clength * 60;//分钟转换成秒
            // At or past full length the quiz is checked first. Every row must be selected and
            // report isLOOP() true. The first row that fails shows a message numbered from 1 and
            // returns, leaving the activity open and nothing submitted.
            if (num >= timelength) {
                // An empty question list skips the quiz check and goes straight to submission.
                if (rowscourseList.size() != 0) {
                    for (int z = 0; z < rowscourseList.size(); z++) {
                        if (rowscourseList.get(z).isSelect()) {
                            if (rowscourseList.get(z).isLOOP()) {

                            } else {
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                builder1.setMessage("第" + (z + 1) + "测验题回答错误，请重新答题");
                                builder1.setTitle("提示:");
                                builder1.setPositiveButton("我知道",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder1.create().show();
                                // Returning here keeps the activity open so the question can be
                                // answered again before leaving.
                                return;
                            }
                        } else {
                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                            builder1.setMessage("第" + (z + 1) + "测验题未答，请答题");
                            builder1.setTitle("提示:");
                            builder1.setPositiveButton("我知道",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder1.create().show();
                            // An unanswered question stops the check at the first gap, so later
                            // questions are not reported until this one is answered.
                            return;
                        }
                    }
                }
                // photoMark selects how many snapshot entries are sent, from 0 to 5. Any other
                // value sends nothing and the activity stays open.
                final int photomark = sharedPreferencesuserid.getInt("photoMark", 0);
                int tcSn = sharedPreferencesuserid.getInt("tcsn", 0);
                int sn = sharedPreferencesuserid.getInt("sn", 0);
                String orgId = sharedPreferencesuserid.getString("orgId", "");

                if (photomark == 1) { //观看课程一张照片
                    // Snapshot times are keyed by otcSn alone, while photo urls are keyed by otcSn
                    // followed by learnsn.
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcSn, "");
                    String imgurl = sharedPreferencesuserid.getString("imgurl" + otcSn + learnsn, "");
                    // substring(3, 8) keeps characters 3 to 7, so the stored time must be at least
                    // 8 characters long. For a time such as "00:12:34" it keeps "12:34".
                    String sub = firsttime.substring(3, 8);
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setUrl(imgurl);
                    myphoto.setSnapTime(sub);
                    strphotoList2.add(myphoto);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    // With no stored url, the full-length record goes through initsavedata instead
                    // of the direct request below.
                    if (imgurl.equals("")) {
                        initsavedata(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, strphotoList2);
                    } else {
                        // The spinner cannot be cancelled, so the user cannot dismiss it while the
                        // request is running.
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //大的旋转圈
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // The full course length clength, in minutes, is sent as the learnt
                        // length, not the measured watch time.
                        new Login().getSureCosrseAndLearn(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, 1, strphotoList2, SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                } else if (photomark == 0) {
                    String imgurl = sharedPreferencesuserid.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcSn, "");
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setUrl(imgurl);
                    myphoto.setSnapTime(firsttime);
                    strphotoList2.add(myphoto);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //大的旋转圈
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureCosrseAndLearn(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, 1, strphotoList2, SpecifiedLearningCourseDetailsActivity.this, 3);
                } else if (photomark == 2) { //课程观看两张照片
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcSn, "");
                    // With two photos the first time comes from firsttime and the second from
                    // numFifthpartstr, each trimmed to characters 3 to 7.
                    String sub = firsttime.substring(3, 8);
                    String imgurl = sharedPreferencesuserid.getString("imgurl" + otcSn + learnsn, "");
                    String imgurl1 = sharedPreferencesuserid.getString("imgurl1" + otcSn + learnsn, "");
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    UserTcPhoto myphoto = new UserTcPhoto();
                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcSn, "");
                    String timestr1 = numFifthpartstr.substring(3, 8);
                    myphoto.setUrl(imgurl);
                    myphoto.setSnapTime(sub);
                    myphoto2.setUrl(imgurl1);
                    myphoto2.setSnapTime(timestr1);
                    strphotoList2.add(myphoto);
                    strphotoList2.add(myphoto2);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    // A single empty url among the photos is enough to send the whole list through
                    // initsavedata.
                    if (imgurl.equals("") || imgurl1.equals("")) {
                        initsavedata(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, strphotoList2);
                    } else {
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //大的旋转圈
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, 1, strphotoList2, SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                } else if (photomark == 3) { //课程观看三张照片
                    final String firsttime = sharedPreferencesuserid.getString("firsttime" + otcSn, "");
                    final String numsecondpartstr = sharedPreferencesuserid.getString("numsecondpartstr" + otcSn, "");
                    final String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcSn, "");
                    final String imgurl2 = sharedPreferencesuserid.getString("imgurl" + otcSn + learnsn, "");
                    final String imgurl3 = sharedPreferencesuserid.getString("imgurl1" + otcSn + learnsn, "");
                    final String imgurl4 = sharedPreferencesuserid.getString("imgurl2" + otcSn + learnsn, "");

                    String timestr1 = firsttime.substring(3, 8);
                    String timestr2 = numsecondpartstr.substring(3, 8);
                    String timestr3 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setUrl(imgurl2);
                    myphoto.setSnapTime(timestr1);
                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    myphoto2.setUrl(imgurl3);
                    myphoto2.setSnapTime(timestr2);
                    UserTcPhoto myphoto3 = new UserTcPhoto();
                    myphoto3.setUrl(imgurl4);
                    myphoto3.setSnapTime(timestr3);
                    strphotoList2.add(myphoto);
                    strphotoList2.add(myphoto2);
                    strphotoList2.add(myphoto3);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    // With three photos, all three urls must be present for the direct request.
                    // Otherwise the list, including empty urls, goes to initsavedata.
                    if (imgurl2.equals("") || imgurl3.equals("") || imgurl4.equals("")) {
                        initsavedata(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, strphotoList2);
                    } else {
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //大的旋转圈
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, 1, strphotoList2, SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                } else if (photomark == 4) { //课程观看四张照片
                    final String imgurl4 = sharedPreferencesuserid.getString("imgurl" + otcSn + learnsn, "");
                    final String imgurl5 = sharedPreferencesuserid.getString("imgurl1" + otcSn + learnsn, "");
                    final String imgurl6 = sharedPreferencesuserid.getString("imgurl2" + otcSn + learnsn, "");
                    final String imgurl7 = sharedPreferencesuserid.getString("imgurl3" + otcSn + learnsn, "");
                    final String firsttime = sharedPreferencesuserid.getString("firsttime" + otcSn, "");
                    final String numsecondpartstr = sharedPreferencesuserid.getString("numsecondpartstr" + otcSn, "");
                    final String numthirdpartstr = sharedPreferencesuserid.getString("numthirdpartstr" + otcSn, "");
                    final String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcSn, "");
                    String timestr1 = firsttime.substring(3, 8);
                    String timestr2 = numsecondpartstr.substring(3, 8);
                    String timestr3 = numthirdpartstr.substring(3, 8);
                    String timestr4 = numFifthpartstr.substring(3, 8);

                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();

                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setUrl(imgurl4);
                    myphoto.setSnapTime(timestr1);
                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    myphoto2.setUrl(imgurl5);
                    myphoto2.setSnapTime(timestr2);
                    UserTcPhoto myphoto3 = new UserTcPhoto();
                    myphoto3.setUrl(imgurl6);
                    myphoto3.setSnapTime(timestr3);
                    UserTcPhoto myphoto4 = new UserTcPhoto();
                    myphoto4.setUrl(imgurl7);
                    myphoto4.setSnapTime(timestr4);

                    strphotoList2.add(myphoto);
                    strphotoList2.add(myphoto2);
                    strphotoList2.add(myphoto3);
                    strphotoList2.add(myphoto4);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    if (imgurl4.equals("") || imgurl5.equals("") || imgurl6.equals("") || imgurl7.equals("")) {
                        initsavedata(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, strphotoList2);
                    } else {
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //大的旋转圈
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, 1, strphotoList2, SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                } else if (photomark == 5) { //课程观看五张照片
                    final String imgurl7 = sharedPreferencesuserid.getString("imgurl" + otcSn + learnsn, "");
                    final String imgurl8 = sharedPreferencesuserid.getString("imgurl1" + otcSn + learnsn, "");
                    final String imgurl9 = sharedPreferencesuserid.getString("imgurl2" + otcSn + learnsn, "");
                    final String imgurl10 = sharedPreferencesuserid.getString("imgurl3" + otcSn + learnsn, "");
                    final String imgurl11 = sharedPreferencesuserid.getString("imgurl4" + otcSn + learnsn, "");
                    final String firsttime = sharedPreferencesuserid.getString("firsttime" + otcSn, "");
                    final String numsecondpartstr = sharedPreferencesuserid.getString("numsecondpartstr" + otcSn, "");
                    final String numthirdpartstr = sharedPreferencesuserid.getString("numthirdpartstr" + otcSn, "");
                    final String numfourpartstr = sharedPreferencesuserid.getString("numfourpartstr" + otcSn, "");
                    final String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcSn, "");
                    String timeString0 = firsttime.substring(3, 8);
                    String timeString1 = numsecondpartstr.substring(3, 8);
                    String timeString2 = numthirdpartstr.substring(3, 8);
                    String timeString3 = numfourpartstr.substring(3, 8);
                    String timeString4 = numFifthpartstr.substring(3, 8);

                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();

                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setUrl(imgurl7);
                    myphoto.setSnapTime(timeString0);
                    strphotoList2.add(myphoto);

                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    myphoto2.setUrl(imgurl8);
                    myphoto2.setSnapTime(timeString1);
                    strphotoList2.add(myphoto2);

                    UserTcPhoto myphoto3 = new UserTcPhoto();
                    myphoto3.setUrl(imgurl9);
                    myphoto3.setSnapTime(timeString2);
                    strphotoList2.add(myphoto3);

                    UserTcPhoto myphoto4 = new UserTcPhoto();
                    myphoto4.setUrl(imgurl10);
                    myphoto4.setSnapTime(timeString3);
                    strphotoList2.add(myphoto4);

                    UserTcPhoto myphoto5 = new UserTcPhoto();
                    myphoto5.setUrl(imgurl11);
                    myphoto5.setSnapTime(timeString4);
                    strphotoList2.add(myphoto5);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    if (imgurl7.equals("") || imgurl8.equals("") || imgurl9.equals("") || imgurl10.equals("") || imgurl11.equals("")) {
                        initsavedata(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, strphotoList2);
                    } else {
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //大的旋转圈
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, 1, strphotoList2, SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                }
            } else if (num < timelength) { //小于
                // These re-read the same keys as otcSn and learnsn above and hold the same values,
                // so url and time keys match those written for this course.
                int otcsn = sharedPreferencesuserid.getInt("otcSn", 0);
                int learnsn1 = sharedPreferencesuserid.getInt("learnsn", 0);
                int tcsn = sharedPreferencesuserid.getInt("tcsn", 0);
                int sn = sharedPreferencesuserid.getInt("sn", 0);
                String orgId = sharedPreferencesuserid.getString("orgId", "");

                int photomark = sharedPreferencesuserid.getInt("photoMark", 0);
                final int remainder = num % 60;
                // Integer division drops the spare seconds: 150 seconds gives readtime 2 with
                // remainder 30.
                int readtime = num / 60;
                if (photomark == 1) {
                    Log.e("readLength", "" + readtime);
                    String imgurl17 = sharedPreferencesuserid.getString("imgurl" + otcsn + learnsn1, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcsn, "");
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    String timestr = firsttime.substring(3, 8);
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setSnapTime(timestr);
                    myphoto.setUrl(imgurl17);
                    strphotoList2.add(myphoto);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    // A partial record is always saved through initsavedata, even when every photo
                    // url is empty.
                    initsavedata(sn, userTcId, orgId, tcsn, otcsn, learnsn1, readtime, strphotoList2);
                } else if (photomark == 0) {
                    Log.e("readLength", "" + readtime);
                    String imgurl17 = sharedPreferencesuserid.getString("imgurl" + otcsn + learnsn1, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcsn, "");
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setSnapTime(firsttime);
                    myphoto.setUrl(imgurl17);
                    strphotoList2.add(myphoto);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    initsavedata(sn, userTcId, orgId, tcsn, otcsn, learnsn1, readtime, strphotoList2);
                } else if (photomark == 2) {
                    Log.e("readLength", "" + readtime);
                    String imgurl17 = sharedPreferencesuserid.getString("imgurl" + otcsn + learnsn1, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcsn, "");
                    String imgurl = sharedPreferencesuserid.getString("imgurl1" + otcsn + learnsn1, "");
                    String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcsn, "");
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();

                    String timestr = firsttime.substring(3, 8);
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setSnapTime(timestr);
                    myphoto.setUrl(imgurl17);
                    strphotoList2.add(myphoto);

                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    // With no photo url for this slot, the stored time is sent unchanged.
                    // substring is applied only when a photo exists for that slot.
                    if (imgurl.equals("")) {
                        myphoto2.setSnapTime(numFifthpartstr);
                        myphoto2.setUrl(imgurl);
                    } else {
                        String timestr2 = numFifthpartstr.substring(3, 8);
                        myphoto2.setSnapTime(timestr2);
                        myphoto2.setUrl(imgurl);
                    }
                    strphotoList2.add(myphoto2);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    initsavedata(sn, userTcId, orgId, tcsn, otcsn, learnsn1, readtime, strphotoList2);
                } else if (photomark == 3) {
                    Log.e("readLength", "" + readtime);
                    String imgurl17 = sharedPreferencesuserid.getString("imgurl" + otcsn + learnsn1, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcsn, "");
                    String imgurl = sharedPreferencesuserid.getString("imgurl1" + otcsn + learnsn1, "");
                    String numsecondpartstr = sharedPreferencesuserid.getString("numsecondpartstr" + otcsn, "");
                    String imgurl1 = sharedPreferencesuserid.getString("imgurl2" + otcsn + learnsn1, "");
                    String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcsn, "");

                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    String timestr = firsttime.substring(3, 8);
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setSnapTime(timestr);
                    myphoto.setUrl(imgurl17);
                    strphotoList2.add(myphoto);

                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    if (imgurl.equals("")) {
                        myphoto2.setSnapTime(numsecondpartstr);
                        myphoto2.setUrl(imgurl);
                    } else {
                        String timestr2 = numsecondpartstr.substring(3, 8);
                        myphoto2.setSnapTime(timestr2);
                        myphoto2.setUrl(imgurl);
                    }
                    strphotoList2.add(myphoto2);
                    UserTcPhoto myphoto3 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        myphoto3.setSnapTime(numFifthpartstr);
                        myphoto3.setUrl(imgurl1);
                    } else {
                        String timestr4 = numFifthpartstr.substring(3, 8);
                        myphoto3.setSnapTime(timestr4);
                        myphoto3.setUrl(imgurl1);
                    }
                    strphotoList2.add(myphoto3);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    initsavedata(sn, userTcId, orgId, tcsn, otcsn, learnsn1, readtime, strphotoList2);
                } else if (photomark == 4) {
                    Log.e("readLength", "" + readtime);
                    String imgurl17 = sharedPreferencesuserid.getString("imgurl" + otcsn + learnsn1, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcsn, "");
                    String imgurl = sharedPreferencesuserid.getString("imgurl1" + otcsn + learnsn1, "");
                    String numsecondpartstr = sharedPreferencesuserid.getString("numsecondpartstr" + otcsn, "");
                    String imgur2 = sharedPreferencesuserid.getString("imgurl2" + otcsn + learnsn1, "");
                    String numthirdpartstr = sharedPreferencesuserid.getString("numthirdpartstr" + otcsn, "");
                    String imgur3 = sharedPreferencesuserid.getString("imgurl3" + otcsn + learnsn1, "");
                    String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcsn, "");


                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();

                    String timestr = firsttime.substring(3, 8);
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setSnapTime(timestr);
                    myphoto.setUrl(imgurl17);
                    strphotoList2.add(myphoto);

                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    if (imgurl.equals("")) {
                        myphoto2.setSnapTime(numsecondpartstr);
                        myphoto2.setUrl(imgurl);
                    } else {
                        String timestr2 = numsecondpartstr.substring(3, 8);
                        myphoto2.setSnapTime(timestr2);
                        myphoto2.setUrl(imgurl);
                    }
                    strphotoList2.add(myphoto2);
                    UserTcPhoto myphoto3 = new UserTcPhoto();
                    if (imgur2.equals("")) {
                        myphoto3.setSnapTime(numthirdpartstr);
                        myphoto3.setUrl(imgur2);
                    } else {
                        String timestr3 = numthirdpartstr.substring(3, 8);
                        myphoto3.setSnapTime(timestr3);
                        myphoto3.setUrl(imgur2);
                    }
                    strphotoList2.add(myphoto3);
                    UserTcPhoto myphoto4 = new UserTcPhoto();
                    if (imgur3.equals("")) {
                        myphoto4.setSnapTime(numFifthpartstr);
                        myphoto4.setUrl(imgur3);
                    } else {
                        String num2 = numFifthpartstr.substring(3, 8);
                        myphoto4.setSnapTime(num2);
                        myphoto4.setUrl(imgur3);
                    }
                    strphotoList2.add(myphoto4);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    initsavedata(sn, userTcId, orgId, tcsn, otcsn, learnsn1, readtime, strphotoList2);
                } else if (photomark == 5) {
                    Log.e("readLength", "" + readtime);
                    String imgurl17 = sharedPreferencesuserid.getString("imgurl" + otcsn + learnsn1, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcsn, "");
                    String imgurl = sharedPreferencesuserid.getString("imgurl1" + otcsn + learnsn1, "");
                    String numsecondpartstr = sharedPreferencesuserid.getString("numsecondpartstr" + otcsn, "");
                    String imgur2 = sharedPreferencesuserid.getString("imgurl2" + otcsn + learnsn1, "");
                    String numthirdpartstr = sharedPreferencesuserid.getString("numthirdpartstr" + otcsn, "");
                    String imgur3 = sharedPreferencesuserid.getString("imgurl3" + otcsn + learnsn1, "");
                    String numfourpartstr = sharedPreferencesuserid.getString("numfourpartstr" + otcsn, "");
                    String imgur4 = sharedPreferencesuserid.getString("imgurl4" + otcsn + learnsn1, "");
                    String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcsn, "");

                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();

                    String timestr = firsttime.substring(3, 8);
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setSnapTime(timestr);
                    myphoto.setUrl(imgurl17);
                    strphotoList2.add(myphoto);

                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    if (imgurl.equals("")) {
                        myphoto2.setSnapTime(numsecondpartstr);
                        myphoto2.setUrl(imgurl);
                    } else {
                        String timestr2 = numsecondpartstr.substring(3, 8);
                        myphoto2.setSnapTime(timestr2);
                        myphoto2.setUrl(imgurl);
                    }
                    strphotoList2.add(myphoto2);
                    UserTcPhoto myphoto3 = new UserTcPhoto();
                    if (imgur2.equals("")) {
                        myphoto3.setSnapTime(numthirdpartstr);
                        myphoto3.setUrl(imgur2);
                    } else {
                        String timestr3 = numthirdpartstr.substring(3, 8);
                        myphoto3.setSnapTime(timestr3);
                        myphoto3.setUrl(imgur2);
                    }
                    strphotoList2.add(myphoto3);
                    UserTcPhoto myphoto4 = new UserTcPhoto();
                    if (imgur3.equals("")) {
                        myphoto4.setSnapTime(numfourpartstr);
                        myphoto4.setUrl(imgur3);
                    } else {
                        String timestr4 = numfourpartstr.substring(3, 8);
                        myphoto4.setSnapTime(timestr4);
                        myphoto4.setUrl(imgur3);
                    }

                    strphotoList2.add(myphoto4);
                    UserTcPhoto myphoto5 = new UserTcPhoto();
                    if (imgur4.equals("")) {
                        myphoto5.setSnapTime(numFifthpartstr);
                        myphoto5.setUrl(imgur4);
                    } else {
                        String timestr5 = numFifthpartstr.substring(3, 8);
                        myphoto5.setSnapTime(timestr5);
                        myphoto5.setUrl(imgur4);
                    }

                    strphotoList2.add(myphoto5);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    initsavedata(sn, userTcId, orgId, tcsn, otcsn, learnsn1, readtime, strphotoList2);
                }
            }
        }
    }

    /**
     * Rebuilds the last study session from SharedPreferences and passes the minutes watched, plus
     * the photo list for the current photomark, to initsavedata1. It reads only stored values and
     * writes nothing back.
     */
    public void Resave() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Uses one preferences file per user, so progress saved by one account is not read under
        // another.
        SharedPreferences lastuser = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
        int otcSn = lastuser.getInt("otcSn", 0);
        int learnSn = lastuser.getInt("learnsn", 0);
        // Keys are built by appending otcSn and then learnSn as plain digits. For example, otcSn 4
        // and learnSn 7 give "format47". The "firsttime" and "num...partstr" keys append only
        // otcSn.
        String format = lastuser.getString("format" + otcSn + learnSn, "");
        // An empty string means no progress was stored for this pair, so nothing is sent.
        if (!format.equals("")) {
            // Expects exactly the form "H:M:S". If there are fewer than three parts, the index
            // reads below throw ArrayIndexOutOfBoundsException.
            String[] Split = format.split(":");
            String hours = Split[0];
            String minute = Split[1];
            String second = Split[2];
            // Converts "H:M:S" to seconds. For example, "01:02:05" gives 3600 + 120 + 5 = 3725.
            // Each part must parse as an integer, or Integer.valueOf throws NumberFormatException.
            int time = Integer.valueOf(hours) * 60 * 60 * 1 + Integer.valueOf(minute) * 60 * 1 + Integer.valueOf(second) * 1;
            // Sessions shorter than one minute are never sent, because readlength would be 0.
            if (time >= 60) {
                int tcsn = lastuser.getInt("tcsn", 0);
                int sn = lastuser.getInt("sn", 0);
                String orgid = lastuser.getString("orgId", "");
                int photomark = lastuser.getInt("photoMark", 0);
                int remainderSeconds = time % 60;
                // Counts whole minutes and drops the leftover seconds. For example, 3725 seconds
                // gives a readlength of 62 (remainder 5), and 119 seconds gives 1.
                int readlength = time / 60;
                // photomark selects how many photo entries are sent. Values 0 and 1 send one
                // entry, and values 2 to 5 send that many entries. Any other value sends nothing.
                if (photomark == 1) {
                    Log.e("readLength", readlength + "");
                    String imgurl = lastuser.getString("imgurl" + otcSn + learnSn, "");
                    String firsttime = lastuser.getString("firsttime" + otcSn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    // Keeps the five characters at indices 3 to 7 of the stored first time, so
                    // that value must be at least 8 characters long or substring throws
                    // StringIndexOutOfBoundsException. This applies to every photomark except 0.
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    Gson gson = new Gson();
                    // The photo list is serialised only for the log. initsavedata1 receives the
                    // list itself.
                    Log.e("strphotoList", gson.toJson(strphotoList));
                    initsavedata1(sn, userId, orgid, tcsn, otcSn, learnSn, readlength, strphotoList);
                } else if (photomark == 0) {
                    Log.e("readLength", readlength + "");
                    String imgurl = lastuser.getString("imgurl" + otcSn + learnSn, "");
                    String firsttime = lastuser.getString("firsttime" + otcSn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    Gson gson = new Gson();
                    Log.e("strphotoList", gson.toJson(strphotoList));
                    initsavedata1(sn, userId, orgid, tcsn, otcSn, learnSn, readlength, strphotoList);
                } else if (photomark == 2) {
                    Log.e("readLength", readlength + "");
                    String imgurl = lastuser.getString("imgurl" + otcSn + learnSn, "");
                    String firsttime = lastuser.getString("firsttime" + otcSn, "");
                    String imgurl1 = lastuser.getString("imgurl1" + otcSn + learnSn, "");
                    String numFifthpartstr = lastuser.getString("numFifthpartstr" + otcSn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    // When a photo URL is empty, its time is stored untrimmed and substring is
                    // skipped, so an empty or short stored time does not throw here. Only a
                    // non-empty URL requires the time string to be at least 8 characters.
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numFifthpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        userTcPhoto1.setSnapTime(numFifthpartstr.substring(3, 8));
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    Gson gson = new Gson();
                    Log.e("strphotoList", gson.toJson(strphotoList));

                    initsavedata1(sn, userId, orgid, tcsn, otcSn, learnSn, readlength, strphotoList);
                } else if (photomark == 3) {
                    Log.e("readLength", readlength + "");
                    String imgurl = lastuser.getString("imgurl" + otcSn + learnSn, "");
                    String firsttime = lastuser.getString("firsttime" + otcSn, "");
                    String imgurl1 = lastuser.getString("imgurl1" + otcSn + learnSn, "");
                    String numsecondpartstr = lastuser.getString("numsecondpartstr" + otcSn, "");
                    String imgurl2 = lastuser.getString("imgurl2" + otcSn + learnSn, "");
                    String numFifthpartstr = lastuser.getString("numFifthpartstr" + otcSn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numFifthpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        userTcPhoto2.setSnapTime(numFifthpartstr.substring(3, 8));
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    strphotoList.add(userTcPhoto2);
                    Gson gson = new Gson();
                    Log.e("strphotoList", gson.toJson(strphotoList));
                    initsavedata1(sn, userId, orgid, tcsn, otcSn, learnSn, readlength, strphotoList);
                } else if (photomark == 4) {
                    Log.e("readLength", readlength + "");
                    String imgurl = lastuser.getString("imgurl" + otcSn + learnSn, "");
                    String firsttime = lastuser.getString("firsttime" + otcSn, "");
                    String imgurl1 = lastuser.getString("imgurl1" + otcSn + learnSn, "");
                    String numsecondpartstr = lastuser.getString("numsecondpartstr" + otcSn, "");
                    String imgurl2 = lastuser.getString("imgurl2" + otcSn + learnSn, "");
                    String numthirdpartstr = lastuser.getString("numthirdpartstr" + otcSn, "");
                    String imgurl3 = lastuser.getString("imgurl3" + otcSn + learnSn, "");
                    String numFifthpartstr = lastuser.getString("numFifthpartstr" + otcSn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        userTcPhoto2.setSnapTime(numthirdpartstr.substring(3, 8));
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    strphotoList.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numFifthpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    } else {
                        userTcPhoto3.setSnapTime(numFifthpartstr.substring(3, 8));
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    strphotoList.add(userTcPhoto3);
                    Gson gson = new Gson();
                    Log.e("strphotoList", gson.toJson(strphotoList));
                    initsavedata1(sn, userId, orgid, tcsn, otcSn, learnSn, readlength, strphotoList);
                } else if (photomark == 5) {
                    Log.e("readLength", readlength + "");
                    String imgurl = lastuser.getString("imgurl" + otcSn + learnSn, "");
                    String firsttime = lastuser.getString("firsttime" + otcSn, "");
                    String imgurl1 = lastuser.getString("imgurl1" + otcSn + learnSn, "");
                    String numsecondpartstr = lastuser.getString("numsecondpartstr" + otcSn, "");
                    String imgurl2 = lastuser.getString("imgurl2" + otcSn + learnSn, "");
                    String numthirdpartstr = lastuser.getString("numthirdpartstr" + otcSn, "");
                    String imgurl3 = lastuser.getString("imgurl3" + otcSn + learnSn, "");
                    String numfourpartstr = lastuser.getString("numfourpartstr" + otcSn, "");
                    String imgurl4 = lastuser.getString("imgurl4" + otcSn + learnSn, "");
                    String numFifthpartstr = lastuser.getString("numFifthpartstr" + otcSn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        userTcPhoto2.setSnapTime(numthirdpartstr.substring(3, 8));
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    strphotoList.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numfourpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    } else {
                        userTcPhoto3.setSnapTime(numfourpartstr.substring(3, 8));
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    strphotoList.add(userTcPhoto3);
                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                    if (imgurl4.equals("")) {
                        userTcPhoto4.setSnapTime(numFifthpartstr);
                        userTcPhoto4.setUrl(imgurl4);
                    } else {
                        userTcPhoto4.setSnapTime(numFifthpartstr.substring(3, 8));
                        userTcPhoto4.setUrl(imgurl4);
                    }
                    strphotoList.add(userTcPhoto4);
                    Gson gson = new Gson();
                    Log.e("strphotoList", gson.toJson(strphotoList));
                    initsavedata1(sn, userId, orgid, tcsn, otcSn, learnSn, readlength, strphotoList);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // sensorManager may never have been assigned, so unregistering is skipped when it is null.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Releases every Jzvd player so that playback does not continue while the screen is
        // paused.
        Jzvd.releaseAllVideos();
        releaseCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, after the base class has stopped. The same stored progress is sent
        // again each time the screen stops, until those preference entries change.
        Resave();
    }//Loading控件

    @Override
    protected void onRestart() {
        super.onRestart();
        //回到界面时，根据已保存的学习时长弹窗提示
        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int otcSn = preferences.getInt("otcSn", 0);
        final int tag = preferences.getInt("tag" + otcSn, 0);
        final String format = preferences.getString("format" + otcSn + preferences.getInt("learnsn", 0), "");

        // A non-zero tag for the current course skips the prompt on this restart and is then reset
        // to 0, so the prompt shows again next time.
        if (tag == 0) {
            // format must hold three colon-separated integers. The empty default splits into a
            // single element, so s[1] would throw.
            String[] s = format.split(":");
            String s1 = s[0];
            String s2 = s[1];
            String s3 = s[2];
            // Seconds from "H:M:S", e.g. "01:02:03" gives 3600 + 120 + 3 = 3723.
            int readLength = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
            //当计时器不足一分钟时，弹窗提示无法保存学习进度
            if (readLength < 60) {
                AlertDialog.Builder dialogTime = new AlertDialog.Builder(this);
                View dialogLayout2 = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message2 = dialogLayout2.findViewById(R.id.message);
                message2.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                final TextView positiveButton2 = dialogLayout2.findViewById(R.id.positiveButton);
                final TextView negativeButton2 = dialogLayout2.findViewById(R.id.negativeButton);
                positiveButton2.setText("确认退出");
                negativeButton2.setText("继续学习");
                final AlertDialog myDialog2 = dialogTime.create();
                myDialog2.show();
                // The custom layout is set only after show(), because AlertDialog installs its own
                // content when first shown and would replace a layout set earlier.
                myDialog2.getWindow().setContentView(dialogLayout2);
                // A transparent background lets the custom layout's own shape show instead of the
                // default dialog frame.
                myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // With cancel disabled, back and outside taps do nothing, and one of the two
                // buttons must be used to close the dialog.
                myDialog2.setCancelable(false);
                //取消该课程全部计时操作，并将相应的键值清空
                positiveButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog2.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // clear() drops every key in this user's file, not only this course's
                        // keys: the tag, format, photo and id entries of all courses are lost.
                        editor.clear();
                        editor.commit();
                        // Both timer fields must be non-null here. They are set to null after
                        // cancelling because a cancelled Timer cannot schedule again.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                //弹窗提示框点击“继续学习”按钮时，重置相应的tag键值
                negativeButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog2.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Keeps the saved progress keys and only resets the tag, so the course
                        // continues and the next restart prompts again.
                        editor.putInt("tag" + otcSn, 0);
                        editor.commit();
                    }
                });
            }
            //当计时器不少于一分钟时，提示学习进度已保存
            else {
                AlertDialog.Builder dialogTime = new AlertDialog.Builder(this);
                View dialogLayout2 = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message2 = dialogLayout2.findViewById(R.id.message);
                message2.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                final TextView positiveButton2 = dialogLayout2.findViewById(R.id.positiveButton);
                final TextView negativeButton2 = dialogLayout2.findViewById(R.id.negativeButton);
                positiveButton2.setText("确认退出");
                negativeButton2.setText("继续学习");
                final AlertDialog myDialog2 = dialogTime.create();
                myDialog2.show();
                myDialog2.getWindow().setContentView(dialogLayout2);
                myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                myDialog2.setCancelable(false);
                positiveButton2.setOnClickListener(new View.OnClickListener() {
                    //保存该课程的学习进度
                    @Override
                    public void onClick(View v) {
                        myDialog2.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int lrnsn = preferences.getInt("learnsn", 0);
                        // Keys are re-read at click time instead of captured from onRestart, so
                        // they reflect any change made while the dialog was open.
                        String format = preferences.getString("format" + otcSn + lrnsn, "");
                        //保存当前课程时间，通过字符串分割方式，转换为时、分、秒
                        //保存的数据有，用户标识，机构标识，课程标识，学习课程总时长，拍照数据
                        String[] s = format.split(":");
                        String s1 = s[0];
                        String s2 = s[1];
                        String s3 = s[2];
                        int readLength = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                        int tcsn = preferences.getInt("tcsn", 0);
                        int sn = preferences.getInt("sn", 0);
                        String orgId = preferences.getString("orgId", "");
                        int photoMark = preferences.getInt("photoMark", 0);
                        int second = readLength % 60;
                        // Integer division drops the leftover seconds, e.g. 3723 s gives 62
                        // minutes, and only the minutes are passed on. second is not used below.
                        int minute = readLength / 60;
                        //按photoMark的值上传对应组数的拍照数据
                        if (photoMark == 1) {
                            Log.e("readLength", minute + "");
                            String imgurl = preferences.getString("imgurl" + otcSn + lrnsn, "");
                            String timec = preferences.getString("firsttime" + otcSn, "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            // For photoMark 1 and above, the first entry's time is always cut to
                            // characters 3 to 7. firsttime must therefore hold at least 8
                            // characters, even when imgurl is empty. If it held "00:12:34", the
                            // entry would get "12:34".
                            String substringSnap = timec.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substringSnap);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            Gson gson = new Gson();
                            String strphotoJson = gson.toJson(strphotoList);
                            Log.e("strphotoList", strphotoJson);
                            // The JSON above is only logged. The list object itself is what is
                            // passed on.
                            initsavedata(sn, userId, orgId, tcsn, otcSn, lrnsn, minute, strphotoList);
                        } else if (photoMark == 0) {
                            Log.e("readLength", minute + "");
                            String imgurl = preferences.getString("imgurl" + otcSn + lrnsn, "");
                            String timec = preferences.getString("firsttime" + otcSn, "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto photo = new UserTcPhoto();
                            // With photoMark 0 the stored first time is sent as it stands, without
                            // cutting.
                            photo.setSnapTime(timec);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            Gson gson = new Gson();
                            String strphotoJson = gson.toJson(strphotoList);
                            Log.e("strphotoList", strphotoJson);
                            initsavedata(sn, userId, orgId, tcsn, otcSn, lrnsn, minute, strphotoList);
                        } else if (photoMark == 2) {
                            Log.e("readLength", minute + "");
                            String imgurl = preferences.getString("imgurl" + otcSn + lrnsn, "");
                            String timec = preferences.getString("firsttime" + otcSn, "");
                            //---------Second----------------
                            String imgurl1 = preferences.getString("imgurl1" + otcSn + lrnsn, "");
                            // The last entry always reads "numFifthpartstr", whatever the count.
                            // Middle entries read second, third and four in order, so photoMark 2
                            // skips straight from first to fifth.
                            String timec1 = preferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substringSnap = timec.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substringSnap);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            // An entry with an empty URL keeps its time string uncut, so a short
                            // or empty time there does not throw. An entry with a URL needs a time
                            // of at least 8 characters.
                            if (imgurl1.equals("")) {
                                photo1.setSnapTime(timec1);
                                photo1.setUrl(imgurl1);
                            } else {
                                String substringSnap1 = timec1.substring(3, 8);
                                photo1.setSnapTime(substringSnap1);
                                photo1.setUrl(imgurl1);
                            }
                            strphotoList.add(photo1);

                            Gson gson = new Gson();
                            String strphotoJson = gson.toJson(strphotoList);
                            Log.e("strphotoList", strphotoJson);
                            initsavedata(sn, userId, orgId, tcsn, otcSn, lrnsn, minute, strphotoList);
                        } else if (photoMark == 3) {
                            Log.e("readLength", minute + "");
                            String imgurl = preferences.getString("imgurl" + otcSn + lrnsn, "");
                            String timec = preferences.getString("firsttime" + otcSn, "");
                            //---------One----------------
                            String imgurl1 = preferences.getString("imgurl1" + otcSn + lrnsn, "");
                            String timec1 = preferences.getString("numsecondpartstr" + otcSn, "");
                            //---------Two----------------
                            String imgurl2 = preferences.getString("imgurl2" + otcSn + lrnsn, "");
                            String timec21 = preferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substringSnap = timec.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substringSnap);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                photo1.setSnapTime(timec1);
                                photo1.setUrl(imgurl1);
                            } else {
                                String substringSnap1 = timec1.substring(3, 8);
                                photo1.setSnapTime(substringSnap1);
                                photo1.setUrl(imgurl1);
                            }
                            strphotoList.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                photo2.setSnapTime(timec21);
                                photo2.setUrl(imgurl2);
                            } else {
                                String substringSnap2 = timec21.substring(3, 8);
                                photo2.setSnapTime(substringSnap2);
                                photo2.setUrl(imgurl2);
                            }
                            strphotoList.add(photo2);


                            Gson gson = new Gson();
                            String strphotoJson = gson.toJson(strphotoList);
                            Log.e("strphotoList", strphotoJson);
                            initsavedata(sn, userId, orgId, tcsn, otcSn, lrnsn, minute, strphotoList);
                        } else if (photoMark == 4) {
                            Log.e("readLength", minute + "");
                            String imgurl = preferences.getString("imgurl" + otcSn + lrnsn, "");
                            String timec = preferences.getString("firsttime" + otcSn, "");
                            //---------One----------------
                            String imgurl1 = preferences.getString("imgurl1" + otcSn + lrnsn, "");
                            String timec1 = preferences.getString("numsecondpartstr" + otcSn, "");
                            //---------Two----------------
                            String imgurl2 = preferences.getString("imgurl2" + otcSn + lrnsn, "");
                            String timec2 = preferences.getString("numthirdpartstr" + otcSn, "");
                            //---------Three----------------
                            String imgurl3 = preferences.getString("imgurl3" + otcSn + lrnsn, "");
                            String timec3 = preferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substringSnap = timec.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substringSnap);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                photo1.setSnapTime(timec1);
                                photo1.setUrl(imgurl1);
                            } else {
                                String substringSnap1 = timec1.substring(3, 8);
                                photo1.setSnapTime(substringSnap1);
                                photo1.setUrl(imgurl1);
                            }
                            strphotoList.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                photo2.setSnapTime(timec2);
                                photo2.setUrl(imgurl2);
                            } else {
                                String substringSnap2 = timec2.substring(3, 8);
                                photo2.setSnapTime(substringSnap2);
                                photo2.setUrl(imgurl2);
                            }
                            strphotoList.add(photo2);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                photo3.setSnapTime(timec3);
                                photo3.setUrl(imgurl3);
                            } else {
                                String substringSnap3 = timec3.substring(3, 8);
                                photo3.setSnapTime(substringSnap3);
                                photo3.setUrl(imgurl3);
                            }
                            strphotoList.add(photo3);

                            Gson gson = new Gson();
                            String strphotoJson = gson.toJson(strphotoList);
                            Log.e("strphotoList", strphotoJson);
                            initsavedata(sn, userId, orgId, tcsn, otcSn, lrnsn, minute, strphotoList);
                        } else if (photoMark == 5) {
                            Log.e("readLength", minute + "");
                            String imgurl = preferences.getString("imgurl" + otcSn + lrnsn, "");
                            String timec = preferences.getString("firsttime" + otcSn, "");
                            //---------One----------------
                            String imgurl1 = preferences.getString("imgurl1" + otcSn + lrnsn, "");
                            String timec1 = preferences.getString("numsecondpartstr" + otcSn, "");
                            //---------Two----------------
                            String imgurl2 = preferences.getString("imgurl2" + otcSn + lrnsn, "");
                            String timec2 = preferences.getString("numthirdpartstr" + otcSn, "");
                            //---------Three----------------
                            String imgurl3 = preferences.getString("imgurl3" + otcSn + lrnsn, "");
                            String timec3 = preferences.getString("numfourpartstr" + otcSn, "");
                            //---------Four----------------
                            String imgurl4 = preferences.getString("imgurl4" + otcSn + lrnsn, "");
                            String timec4 = preferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substringSnap = timec.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substringSnap);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                photo1.setSnapTime(timec1);
                                photo1.setUrl(imgurl1);
                            } else {
                                String substringSnap1 = timec1.substring(3, 8);
                                photo1.setSnapTime(substringSnap1);
                                photo1.setUrl(imgurl1);
                            }
                            strphotoList.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                photo2.setSnapTime(timec2);
                                photo2.setUrl(imgurl2);
                            } else {
                                String substringSnap2 = timec2.substring(3, 8);
                                photo2.setSnapTime(substringSnap2);
                                photo2.setUrl(imgurl2);
                            }
                            strphotoList.add(photo2);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                photo3.setSnapTime(timec3);
                                photo3.setUrl(imgurl3);
                            } else {
                                String substringSnap3 = timec3.substring(3, 8);
                                photo3.setSnapTime(substringSnap3);
                                photo3.setUrl(imgurl3);
                            }
                            strphotoList.add(photo3);
                            UserTcPhoto photo4 = new UserTcPhoto();
                            if (imgurl4.equals("")) {
                                photo4.setSnapTime(timec4);
                                photo4.setUrl(imgurl4);
                            } else {
                                String substringSnap4 = timec4.substring(3, 8);
                                photo4.setSnapTime(substringSnap4);
                                photo4.setUrl(imgurl4);
                            }
                            strphotoList.add(photo4);

                            Gson gson = new Gson();
                            String strphotoJson = gson.toJson(strphotoList);
                            Log.e("strphotoList", strphotoJson);
                            initsavedata(sn, userId, orgId, tcsn, otcSn, lrnsn, minute, strphotoList);
                        }
                    }
                });
                negativeButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog2.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Same as the other "continue" button: progress keys stay, and only the
                        // tag is reset.
                        editor.putInt("tag" + otcSn, 0);
                        editor.commit();
                    }
                });
            }
        } else {
            // This consumes the non-zero tag, so the suppression lasts for one restart only.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("tag" + otcSn, 0);
            editor.commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Opens a camera only on devices that have one and only when none is held. The preview
        // starts only once a surface holder is available.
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
        // onResume runs after onStart, so the camera opened there is released and replaced by a
        // front-facing one. If several cameras face front, the last one found is kept.
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The held camera is released before opening another because Camera.open throws
                // while a camera is still in use.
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
            // Camera.open() with no index opens the first back-facing camera and returns null when
            // the device has none. A failure to open also leaves c null, so callers must handle
            // null.
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            Log.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return c; // returns null if camera is unavailable
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Showing popups and dialogs are dismissed here so that no window outlives the activity.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mPopWindow2 != null) {
            mPopWindow2.dismiss();
        }
        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }
        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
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
        // null removes every pending callback and message, so nothing posted earlier runs after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();

        // Only messages with what == 0 are removed from musicHandler.
        musicHandler.removeMessages(0);
        // After release the player cannot be used again, so no callback may touch mediaPlayer past
        // this point.
        mediaPlayer.release();
        // All camera switch settings are dropped on exit, so the next launch starts with none
        // stored.
        SharedPreferences preferences = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.commit();
    }



    /**
     * Runs on the main thread because it touches views and shows dialogs directly. The event's
     * fields are read once at the top, and the preferences are read again inside each branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String message = event.getMessage();
        String messageurl = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        int code = event.getCode();
        int faceRecgMark = event.getFaceRecgMark();
        String msg = event.getMsg();
        // A photo slot still showing R.mipmap.tongming is empty; the first empty slot receives the result
        if (faceRecgMark != 1 && faceRecgMark != 2){
            if (faceRecgMark == 0){
                if (isphoto){
                    // Preferences are one file per user id, so slot urls of different users never
                    // share keys. UserManger.getUserInfo().getData() is dereferenced without a
                    // null check and must be populated before any event arrives.
                    SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);
                    // photoMark is the number of slots the course uses. With value n, only the
                    // first n views, show_camera_iv through show_camera_iv(n-1), are searched for
                    // an empty slot. The default 0, or any value above 5, matches no branch, so
                    // the event changes nothing.
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    // With a single slot there is no empty check, so every new photo overwrites
                    // show_camera_iv and its stored key. With more slots, a result that finds
                    // every slot filled is discarded.
                    if (photoMark == 1) {
                        // For photoMark 1, 2 and 3 le_course1 is hidden before the slot search, so
                        // it stays GONE even when no slot is empty.
                        le_course1.setVisibility(View.GONE);
                        // The content description keeps messageurl on the view itself, so the view
                        // shows the url's image while preferences keep message.
                        show_camera_iv.setContentDescription(messageurl);
                        // The bitmap is built from messageurl on the main thread inside this
                        // handler, before the view is updated.
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(bitmap);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // The key joins the slot prefix, otcSn and learnsn with no separator. For
                        // otcSn 12 and learnsn 3 this gives "imgurl123"; the same result in the
                        // second slot gives "imgurl1123". The stored value is message, not the url
                        // shown in the view.
                        edit.putString("imgurl"+otcSn+learnsn,message);
                        // commit() writes synchronously, so the key is on disk when the handler
                        // returns. Its boolean result is not checked.
                        edit.commit();
                    } else if (photoMark == 2) {
                        le_course1.setVisibility(View.GONE);
                        // ConstantState equality is the empty-slot test: every drawable loaded
                        // from R.mipmap.tongming shares one ConstantState, while setImageBitmap
                        // installs a new BitmapDrawable whose state never matches. Each slot view
                        // must hold a drawable here, because getDrawable() is dereferenced without
                        // a check.
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,message);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            // If slot 1 is also filled, no branch matches. The photo is neither
                            // shown nor stored, and no message appears.
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                show_camera_iv1.setContentDescription(messageurl);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv1.setImageBitmap(bitmap);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,message);
                                edit.commit();
                            }
                        }
                    } else if (photoMark == 3) {
                        le_course1.setVisibility(View.GONE);
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,message);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                show_camera_iv1.setContentDescription(messageurl);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv1.setImageBitmap(bitmap);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,message);
                                edit.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    show_camera_iv2.setContentDescription(messageurl);
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv2.setImageBitmap(bitmap);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl2"+otcSn+learnsn,message);
                                    edit.commit();
                                }
                            }
                        }
                    } else if (photoMark == 4) {
                        // From photoMark 4 on, le_course1 changes only when a slot is actually
                        // filled. A result that finds all slots full leaves its visibility as it
                        // was.
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,message);

                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv1.setContentDescription(messageurl);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv1.setImageBitmap(bitmap);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,message);
                                edit.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.GONE);
                                    show_camera_iv2.setContentDescription(messageurl);
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv2.setImageBitmap(bitmap);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl2"+otcSn+learnsn,message);

                                    edit.commit();
                                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                        // Filling the fourth slot is the point where le_course1
                                        // becomes visible. The first three slots always hide it.
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv3.setContentDescription(messageurl);
                                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                        show_camera_iv3.setImageBitmap(bitmap);
                                        int otcSn = sharedPreferences.getInt("otcSn",0);
                                        // caseid holds the learnsn value, so this key has the same
                                        // form as the other slots.
                                        int caseid = sharedPreferences.getInt("learnsn",0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl3"+otcSn+caseid,message);
                                        edit.commit();
                                    }
                                }
                            }
                        }
                    } else if (photoMark == 5) {
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,message);

                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv1.setContentDescription(messageurl);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv1.setImageBitmap(bitmap);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,message);
                                edit.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.GONE);
                                    show_camera_iv2.setContentDescription(messageurl);
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv2.setImageBitmap(bitmap);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl2"+otcSn+learnsn,message);
                                    edit.commit();
                                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv3.setContentDescription(messageurl);
                                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                        show_camera_iv3.setImageBitmap(bitmap);
                                        int otcSn = sharedPreferences.getInt("otcSn",0);
                                        int learnsn = sharedPreferences.getInt("learnsn",0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl3"+otcSn+learnsn,message);
                                        edit.commit();
                                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                        // The fifth slot is reached only when the first four all
                                        // hold photos. Filling it also keeps le_course1 visible.
                                        if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            le_course1.setVisibility(View.VISIBLE);
                                            show_camera_iv4.setContentDescription(messageurl);
                                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                            show_camera_iv4.setImageBitmap(bitmap);
                                            int otcSn = sharedPreferences.getInt("otcSn",0);
                                            int learnsn = sharedPreferences.getInt("learnsn",0);
                                            SharedPreferences.Editor edit = sharedPreferences.edit();
                                            edit.putString("imgurl4"+otcSn+learnsn,message);
                                            edit.commit();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }else {
                    // faceRecgMark 0 without a photo: the first empty slot is set back to the
                    // placeholder, its stored url becomes "", and a failure toast is shown.
                    SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);

                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    if (photoMark == 1) {
                        le_course1.setVisibility(View.GONE);
                        // With photoMark 1 the single slot is reset even if it already shows a
                        // photo. The multi-slot branches reset only a slot that is already the
                        // placeholder.
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // The key is kept with an empty value rather than removed, so readers of
                        // this key get "" instead of a missing entry.
                        edit.putString("imgurl"+otcSn+learnsn,"");
                        edit.commit();
                        // The toast appears only when a slot was reset. With every slot filled,
                        // the failure produces no feedback.
                        Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else if (photoMark == 2) {
                        le_course1.setVisibility(View.GONE);
                        // The reset targets the first slot still on the placeholder. Filled slots
                        // keep their photos and stored urls.
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,"");
                            edit.commit();
                            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,"");
                                edit.commit();
                                Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                            }
                        }
                    } else if (photoMark == 3) {
                        le_course1.setVisibility(View.GONE);
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,"");
                            edit.commit();
                            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,"");
                                edit.commit();
                                Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();


                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                // Slot 2 is reset only when slot 2 itself is still empty. The
                                // outer check here tests show_camera_iv on both sides of &&.
                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl2"+otcSn+learnsn,"");
                                    edit.commit();
                                    Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                                }
                            }
                        }
                    } else if (photoMark == 4) {
                        // With four or five slots, visibility is updated only inside the branch
                        // that resets a slot, in line with the placement branches.
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,"");
                            edit.commit();
                            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,"");
                                edit.commit();
                                Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.GONE);
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl2"+otcSn+learnsn,"");
                                    edit.commit();
                                    Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                        // Resetting the fourth slot makes le_course1 visible, the
                                        // same as filling it.
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv3.setImageResource(R.mipmap.tongming);
                                        int otcSn = sharedPreferences.getInt("otcSn",0);
                                        int learnsn = sharedPreferences.getInt("learnsn",0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl3"+otcSn+learnsn,"");
                                        edit.commit();
                                        Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                                    }
                                }
                            }
                        }
                    } else if (photoMark == 5) {
                        if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl"+otcSn+learnsn,"");
                            edit.commit();
                            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1"+otcSn+learnsn,"");
                                edit.commit();
                                Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.GONE);
                                    show_camera_iv2.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl2"+otcSn+learnsn,"");
                                    edit.commit();
                                    Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv3.setImageResource(R.mipmap.tongming);
                                        int otcSn = sharedPreferences.getInt("otcSn",0);
                                        int learnsn = sharedPreferences.getInt("learnsn",0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl3"+otcSn+learnsn,"");
                                        edit.commit();
                                        Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();

                                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                        // Last slot; if it already holds a photo, nothing is reset
                                        // and no toast is shown.
                                        if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                            le_course1.setVisibility(View.VISIBLE);
                                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                                            int otcSn = sharedPreferences.getInt("otcSn",0);
                                            int learnsn = sharedPreferences.getInt("learnsn",0);
                                            SharedPreferences.Editor edit = sharedPreferences.edit();
                                            edit.putString("imgurl4"+otcSn+learnsn,"");
                                            edit.commit();
                                            Toast.makeText(SpecifiedLearningCourseDetailsActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }else if (isphoto){
            // faceRecgMark 1 or 2 with a photo: recognition succeeded. The photo goes into the
            // first empty slot in the same order as the faceRecgMark 0 path.
            SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);

            // The success toast is shown before the slot search, so it appears even when photoMark
            // matches nothing or every slot is full.
            Toasty.success(SpecifiedLearningCourseDetailsActivity.this,"人脸识别成功！",Toast.LENGTH_SHORT,true).show();

            int photoMark = sharedPreferences.getInt("photoMark", 0);
            // Same rules as the faceRecgMark 0 placement: photoMark 1 overwrites, and higher
            // values fill the first placeholder slot.
            if (photoMark == 1) {
                le_course1.setVisibility(View.GONE);
                show_camera_iv.setContentDescription(messageurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                show_camera_iv.setImageBitmap(bitmap);
                int otcSn = sharedPreferences.getInt("otcSn",0);
                int learnsn = sharedPreferences.getInt("learnsn",0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("imgurl"+otcSn+learnsn,message);
                edit.commit();
            } else if (photoMark == 2) {
                le_course1.setVisibility(View.GONE);
                // A photo fills slot 0 only while slot 0 still shows the placeholder.
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,message);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,message);
                        edit.commit();
                    }
                }
            } else if (photoMark == 3) {
                le_course1.setVisibility(View.GONE);
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,message);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,message);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl2"+otcSn+learnsn,message);
                            edit.commit();
                        }
                    }
                }
            } else if (photoMark == 4) {
                // From here the le_course1 visibility is set inside each filling branch rather
                // than before the search.
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,message);
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,message);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl2"+otcSn+learnsn,message);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                // The fourth slot turns le_course1 visible, as in the other
                                // placement paths.
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setContentDescription(messageurl);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv3.setImageBitmap(bitmap);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3"+otcSn+learnsn,message);
                                edit.commit();
                            }
                        }
                    }
                }
            } else if (photoMark == 5) {
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(bitmap);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,message);

                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setContentDescription(messageurl);
                        Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv1.setImageBitmap(bitmap);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,message);
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setContentDescription(messageurl);
                            Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv2.setImageBitmap(bitmap);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl2"+otcSn+learnsn,message);
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setContentDescription(messageurl);
                                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv3.setImageBitmap(bitmap);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3"+otcSn+learnsn,message);
                                edit.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                // The fifth slot is filled only when slots 0 to 3 all hold photos.
                                // Otherwise the result is dropped.
                                if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv4.setContentDescription(messageurl);
                                    Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv4.setImageBitmap(bitmap);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl4"+otcSn+learnsn,message);
                                    edit.commit();
                                }
                            }
                        }
                    }
                }
            }
        }else {
            //人脸验证
            timerTask.cancel();
            // faceRecgMark 1 or 2 without a photo: recognition failed. timerTask was cancelled
            // just above, before the slot reset and the dialog.
            SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+ UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);


            int photoMark = sharedPreferences.getInt("photoMark", 0);
            // Unlike the faceRecgMark 0 failure path, these resets show no toast; the dialog
            // chosen by code reports the outcome instead.
            if (photoMark == 1) {
                le_course1.setVisibility(View.GONE);
                show_camera_iv.setImageResource(R.mipmap.tongming);
                int otcSn = sharedPreferences.getInt("otcSn",0);
                int learnsn = sharedPreferences.getInt("learnsn",0);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // The single slot is cleared without an empty check, matching the other photoMark
                // 1 branches.
                edit.putString("imgurl"+otcSn+learnsn,"");
                edit.commit();
            } else if (photoMark == 2) {
                le_course1.setVisibility(View.GONE);
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,"");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    }
                }
            } else if (photoMark == 3) {
                le_course1.setVisibility(View.GONE);
                // Only a slot still showing the placeholder is reset, so photos already taken stay
                // on screen.
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,"");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl2"+otcSn+learnsn,"");
                            edit.commit();
                        }
                    }
                }
            } else if (photoMark == 4) {
                // For photoMark 4 and 5 each reset branch sets le_course1 itself, GONE for slots 0
                // to 2 and VISIBLE for slots 3 and 4.
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,"");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                        edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl2"+otcSn+learnsn,"");
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3"+otcSn+learnsn,"");
                                edit.commit();
                            }
                        }
                    }
                }
            } else if (photoMark == 5) {
                if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn",0);
                    int learnsn = sharedPreferences.getInt("learnsn",0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl"+otcSn+learnsn,"");
                    edit.commit();
                } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                    if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv1.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl1"+otcSn+learnsn,"");
                    edit.commit();
                    } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                        if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn",0);
                            int learnsn = sharedPreferences.getInt("learnsn",0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl2"+otcSn+learnsn,"");
                            edit.commit();
                        } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                le_course1.setVisibility(View.VISIBLE);
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn",0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3"+otcSn+learnsn,"");
                                edit.commit();
                            } else if (!show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState()) && !show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                // Reached only when slots 0 to 3 all hold photos; a filled fifth
                                // slot leaves everything unchanged.
                                if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming).getConstantState())) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv4.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn",0);
                                    int learnsn = sharedPreferences.getInt("learnsn",0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl4"+otcSn+learnsn,"");
                                    edit.commit();
                                }
                            }
                        }
                    }
                }
            }
            // code picks the dialog: 1 and 2 each show a one-button dialog that ends the activity,
            // and any other value offers a retake. The slot reset above runs for every code.
            if (code == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                // The dialog body comes from diolog_learn_layout; only its message and button
                // texts are set here.
                final View view = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                TextView messagetext = (TextView) view.findViewById(R.id.message);
                messagetext.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                // The negative button is hidden, so the positive button is the only way out of
                // this dialog.
                negativeButton.setVisibility(View.GONE);
                positiveButton.setText("上传头像");
                final AlertDialog dialog = builder.create();
                // show() must come before setContentView below. AlertDialog installs its own
                // layout the first time it is shown, so content set earlier would be replaced.
                // Setting it afterwards puts the inflated view in the window.
                dialog.show();
                // 在屏幕上显示对话框
                dialog.getWindow().setContentView(view);
                // The transparent window background leaves only the inflated layout's own
                // background visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable: the back key and taps outside do nothing, and the user must
                // press the button.
                dialog.setCancelable(false);


                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭按钮
                        dialog.dismiss();
                        // timer1.cancel() stops the timer's thread and drops any remaining
                        // scheduled tasks. Nulling both fields follows, since a cancelled Timer
                        // cannot accept new tasks.
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        // The file name is rebuilt from the current user id and must match the one
                        // the slot urls were written to.
                        SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId,MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        // otcSn and learnsn are read before removal so the keys built below
                        // address the same course.
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        // All five slot keys are removed outright, even ones the photoMark of this
                        // course never used.
                        edit.remove("imgurl"+otcSn+learnsn);
                        edit.remove("imgurl1"+otcSn+learnsn);
                        edit.remove("imgurl2"+otcSn+learnsn);
                        edit.remove("imgurl3"+otcSn+learnsn);
                        edit.remove("imgurl4"+otcSn+learnsn);
                        edit.remove("format"+otcSn+learnsn);
                        // firsttime, num and intfirsttime are keyed by otcSn alone. Removing them
                        // clears that state for every learnsn under the same otcSn, while the
                        // other removals touch only this otcSn and learnsn pair.
                        edit.remove("firsttime"+otcSn);
                        edit.remove("num"+otcSn);
                        edit.remove("accessAudioUrl"+otcSn+learnsn);
                        edit.remove("intfirsttime"+otcSn);
                        // commit() writes synchronously, so the removals are on disk before
                        // finish() closes the screen.
                        edit.commit();
                        // Leaving the activity is the only result of this button; nothing is
                        // retried.
                        finish();

                    }
                });
            }else if (code==2){
                // Same dialog and cleanup as code 1; only the message and button text differ.
                AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                final View view = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                TextView messagetext = (TextView) view.findViewById(R.id.message);
                messagetext.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                negativeButton.setVisibility(View.GONE);
                positiveButton.setText("确定");
                final AlertDialog dialog = builder.create();
                dialog.show();
                // 在屏幕上显示对话框
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);


                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭按钮
                        dialog.dismiss();
                        // Same teardown as code 1: timer stopped, fields nulled, course keys
                        // removed, activity finished.
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId,MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        int otcSn = sharedPreferences.getInt("otcSn",0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        edit.remove("imgurl"+otcSn+learnsn);
                        edit.remove("imgurl1"+otcSn+learnsn);
                        edit.remove("imgurl2"+otcSn+learnsn);
                        edit.remove("imgurl3"+otcSn+learnsn);
                        edit.remove("imgurl4"+otcSn+learnsn);
                        edit.remove("format"+otcSn+learnsn);
                        // These otcSn-only keys are cleared for every learnsn under this otcSn.
                        edit.remove("firsttime"+otcSn);
                        edit.remove("num"+otcSn);

                        edit.remove("accessAudioUrl"+otcSn+learnsn);
                        edit.remove("intfirsttime"+otcSn);
                        // Written synchronously before finish(), as in the code 1 handler.
                        edit.commit();
                        finish();


                    }
                });

            }else {
                // timerTask was already cancelled at the start of this branch. A second cancel()
                // on the same task returns false and has no further effect.
                timerTask.cancel();
                AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                // This branch uses diolog_learn_person_layout, which has a title and keeps both
                // buttons.
                final View view = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_person_layout, null);
                final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                TextView title = (TextView) view.findViewById(R.id.title);
                TextView messageText = (TextView) view.findViewById(R.id.message);
                // The title is forced visible, and the message text comes from the event.
                title.setVisibility(View.VISIBLE);
                negativeButton.setText("我的头像");
                // msg is shown as given. TextView shows an empty message for null.
                messageText.setText(msg);

                // Dialog set-up follows the same order as above: show, then content view, then
                // transparent background.
                final AlertDialog dialog = builder.create();
                dialog.show();
                // 在屏幕上显示对话框
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so the user must choose one of the two buttons.
                dialog.setCancelable(false);


                // The positive button leads to a retake in TakefacePhotoActivity. The current
                // activity stays open, and timer1 is not cancelled here.
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences=getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+userId,MODE_PRIVATE);
                        // This faceRecgMark is a new local inside the listener and hides the
                        // event's value of the same name. The mark passed on always comes from
                        // preferences, defaulting to 0.
                        int faceRecgMark = sharedPreferences.getInt("faceRecgMark",0);
                        // photoUrl defaults to "" when it was never stored, and is passed on
                        // unchanged.
                        String photoUrl = sharedPreferences.getString("photoUrl", "");

                        Bundle bundle = new Bundle();
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        sharedPreferences.edit().putInt("tag" + sharedPreferences.getInt("otcSn", 0), 1).commit();
                        // Started for a result with request code 0, carrying the stored
                        // faceRecgMark and photoUrl.
                        startActivityForResult(TakefacePhotoActivity.class,bundle, 0);
                    }
                });
                // The negative button, labelled with the user's own avatar, dismisses the dialog
                // and opens the photo popup instead of the retake screen.
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the popup opens, so the two are never on
                        // screen together.
                        dialog.dismiss();
                        showTakePhotoPopupWindow();
                    }
                });
            }
        }
    }

    private void showTakePhotoPopupWindow() {
        AlertDialog.Builder shareDialogBuilder = new AlertDialog.Builder(this);
        View shareDialogView = View.inflate(this, R.layout.diolog_photo_layout, null);
        // Preferences are kept in a file per user id, so values such as photoUrl, otcSn and
        // progress never mix between accounts.
        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        String photoUrl = preferences.getString("photoUrl", "");
        ImageView imageView3 = (ImageView) shareDialogView.findViewById(R.id.img_photo2);
        // With no stored photoUrl, Picasso is not called and the image view keeps whatever the
        // layout gives it.
        if (!photoUrl.equals("")) {
            Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(imageView3);
        }
        TextView tv_photo1 = (TextView) shareDialogView.findViewById(R.id.tv_photo6);
        TextView tv_photo5 = (TextView) shareDialogView.findViewById(R.id.tv_photo5);

        final AlertDialog dialog = shareDialogBuilder.create();
        dialog.show();
        // The custom view is set after show(), because the dialog builds its own default content
        // when first shown and would otherwise replace this layout.
        dialog.getWindow().setContentView(shareDialogView);
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog cannot be dismissed with back or an outside tap, so the user has to choose
        // one of its buttons.
        dialog.setCancelable(false);

        tv_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                int otcSn = preferences.getInt("otcSn", 0);
                // The tag for the current otcSn is written and committed before the capture screen
                // opens, so it is already stored whether or not that screen returns a result.
                editor.putInt("tag" + otcSn, 1);
                editor.commit();
                // Request code 1 routes the result of this screen to the personal-photo branch of
                // onActivityResult.
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });

    }

    /**
     * The camera is released at most once; the field is cleared so a second call does nothing.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // The preview callback is removed before stopping so no frame is delivered to a camera
            // that is being released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The preview starts on mHolder, the field set up for this activity, not on the holder
        // argument.
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Changes that arrive without a surface are ignored, since the preview has nowhere to
        // draw.
        if (mHolder.getSurface() == null) {
            return;
        }
        // The preview is stopped before restarting it with the new surface size. The exception is
        // ignored because the preview may not have been running yet.
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
        }
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface ends the preview, so the camera is released and handed back to the
        // system here.
        releaseCamera();
        surfaceSv = null;
    }


    /**
     * Check if this device has a camera
     */
    private boolean checkCameraHardware(Context context) {
        // Only reports whether the device declares a camera feature. It does not open the camera
        // or check whether it is free.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

   @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 carries the result of the personal-photo screen. Codes 0 and 2 to 5 carry
        // face-photo results. Those share the same progress update and differ only in which
        // photoMark values they forward.
        switch (requestCode) {
            case 1:
                // On the personal-photo result, code 1 means the upload succeeded and brought back
                // a url. Code 2 means it failed, and no url is read.
                if (resultCode == 1) {
                    final String url = data.getStringExtra("url");
                    SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // This url is what showTakePhotoPopupWindow later loads into its preview
                    // image.
                    editor.putString("photoUrl", url);
                    editor.commit();
                    AlertDialog.Builder shareDialogBuilder = new AlertDialog.Builder(this);
                    View shareDialogView = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView positiveButton = (TextView) shareDialogView.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) shareDialogView.findViewById(R.id.negativeButton);
                    TextView tv_showMag = (TextView) shareDialogView.findViewById(R.id.message);
                    TextView tv_title = (TextView) shareDialogView.findViewById(R.id.title);
                    tv_title.setVisibility(View.INVISIBLE);
                    tv_showMag.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    negativeButton.setText("我的头像");
                    final AlertDialog dialog = shareDialogBuilder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(shareDialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            // The fresh url from this result is passed on directly, not re-read
                            // from preferences.
                            bundle.putString("photoUrl", url);
                            sharedPreferences.edit().putInt("tag" + sharedPreferences.getInt("otcSn", 0), 1).commit();
                            // Request code 0 routes the face-photo result to the branch that
                            // advances progress and checks photoMark 1 to 5.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Choosing the other button reopens the personal-photo dialog, so the
                            // user can retake the photo before face verification.
                            showTakePhotoPopupWindow();
                        }
                    });
                }

                if (resultCode == 2) {//上传失败
                    AlertDialog.Builder shareDialogBuilder = new AlertDialog.Builder(this);
                    View shareDialogView = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView positiveButton = (TextView) shareDialogView.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) shareDialogView.findViewById(R.id.negativeButton);
                    TextView tv_showMag = (TextView) shareDialogView.findViewById(R.id.message);
                    TextView tv_title = (TextView) shareDialogView.findViewById(R.id.title);
                    TextView tv_title1 = (TextView) shareDialogView.findViewById(R.id.title1);
                    tv_title.setVisibility(View.INVISIBLE);
                    tv_title1.setText("请点我的头像！");
                    tv_showMag.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    negativeButton.setText("我的头像");
                    final AlertDialog dialog = shareDialogBuilder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(shareDialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            // This branch has no new url, so the last stored photoUrl is sent
                            // instead. It is an empty string if no upload ever succeeded.
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            sharedPreferences.edit().putInt("tag" + sharedPreferences.getInt("otcSn", 0), 1).commit();
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
                break;

            case 0:
                if (resultCode == 1) {//上传成功
                    String url = data.getStringExtra("url");
                    // A missing or empty url returns before any progress is counted or stored.
                    if (url == null || TextUtils.isEmpty(url)) return;
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnSn = sharedPreferences.getInt("learnsn", 0);
                    // The progress key joins otcSn and learnSn, so each course and learning record
                    // keeps its own elapsed time. Both default to 0 when absent.
                    String format1 = sharedPreferences.getString("format" + otcSn + learnSn, "");
                    int index1 = format1.indexOf(":");
                    // The second colon is searched for after the first one, so the minutes are the
                    // text between the two colons and the seconds are everything after the second.
                    int index2 = format1.indexOf(":", index1 + 1);
                    int hous = Integer.parseInt(format1.substring(0, index1));
                    int min = Integer.parseInt(format1.substring(index1 + 1, index2));
                    int sec = Integer.parseInt(format1.substring(index2 + 1, format1.length()));
                    // The stored progress string is read as "hours:minutes:seconds", turned into a
                    // second count and bumped by one. For example, "0:12:30" gives 0*3600 + 12*60
                    // + 30 + 1 = 751 seconds, which is then formatted and written back under the
                    // same key.
                    subformatTurnSecond = hous * 60 * 60 + min * 60 + sec + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("format" + otcSn + learnSn, stringTime);
                    // onRestart has already read and cleared tag 1, written before the photo screen opened.
                    edit.commit();
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    int courseLength = sharedPreferences.getInt("courseLength", 0);

                    // courseLength is kept in minutes, so it is scaled to seconds before the
                    // comparison; 45 minutes gives 2700. When no courseLength is stored it reads
                    // as 0, so any progress count reaches the limit and the timer task is
                    // cancelled.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Each photoMark value maps to one handler message: 1 sends 0, and 2 to 5
                        // send photoMark + 1. Any other value sends nothing, so the course simply
                        // continues.
                        if (photoMark == 1) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The message is sent from a short-lived worker thread rather
                                    // than directly from this callback. The same pattern is
                                    // repeated in every branch below.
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
                }
                break;


            case 2:
                if (resultCode == 1) {
                    if (data == null) return;
                    String url = data.getStringExtra("url");
                    if (url == null || TextUtils.isEmpty(url)) return;
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnSn = sharedPreferences.getInt("learnsn", 0);
                    String format1 = sharedPreferences.getString("format" + otcSn + learnSn, "");
                    int index1 = format1.indexOf(":");
                    int index2 = format1.indexOf(":", index1 + 1);
                    int hous = Integer.parseInt(format1.substring(0, index1));
                    int min = Integer.parseInt(format1.substring(index1 + 1, index2));
                    int sec = Integer.parseInt(format1.substring(index2 + 1, format1.length()));
                    subformatTurnSecond = hous * 60 * 60 + min * 60 + sec + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("format" + otcSn + learnSn, stringTime);
                    edit.commit();
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    int courseLength = sharedPreferences.getInt("courseLength", 0);
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Request code 2 forwards only photoMark 2 to 5. Each higher request code
                        // drops one more low mark, so a result can only trigger the messages for
                        // the current mark or a later one.
                        if (photoMark == 2) {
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
                }
                break;
            case 3:
                if (resultCode == 1) {
                    if (data == null) return;
                    String url = data.getStringExtra("url");
                    if (url == null || TextUtils.isEmpty(url)) return;
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnSn = sharedPreferences.getInt("learnsn", 0);
                    String format1 = sharedPreferences.getString("format" + otcSn + learnSn, "");
                    int index1 = format1.indexOf(":");
                    int index2 = format1.indexOf(":", index1 + 1);
                    int hous = Integer.parseInt(format1.substring(0, index1));
                    int min = Integer.parseInt(format1.substring(index1 + 1, index2));
                    int sec = Integer.parseInt(format1.substring(index2 + 1, format1.length()));
                    subformatTurnSecond = hous * 60 * 60 + min * 60 + sec + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("format" + otcSn + learnSn, stringTime);
                    edit.commit();
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    int courseLength = sharedPreferences.getInt("courseLength", 0);

                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Request code 3 forwards only photoMark 3 to 5.
                        if (photoMark == 3) {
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
                }
                break;
            case 4:
                if (resultCode == 1) {
                    if (data == null) return;
                    String url = data.getStringExtra("url");
                    if (url == null || TextUtils.isEmpty(url)) return;
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnSn = sharedPreferences.getInt("learnsn", 0);
                    String format1 = sharedPreferences.getString("format" + otcSn + learnSn, "");
                    int index1 = format1.indexOf(":");
                    int index2 = format1.indexOf(":", index1 + 1);
                    int hous = Integer.parseInt(format1.substring(0, index1));
                    int min = Integer.parseInt(format1.substring(index1 + 1, index2));
                    int sec = Integer.parseInt(format1.substring(index2 + 1, format1.length()));
                    subformatTurnSecond = hous * 60 * 60 + min * 60 + sec + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("format" + otcSn + learnSn, stringTime);
                    edit.commit();
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    int courseLength = sharedPreferences.getInt("courseLength", 0);
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Request code 4 forwards only photoMark 4 and 5.
                        if (photoMark == 4) {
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
                }
                break;
            case 5:
                if (resultCode == 1) {
                    if (data == null) return;
                    String url = data.getStringExtra("url");
                    if (url == null || TextUtils.isEmpty(url)) return;
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnSn = sharedPreferences.getInt("learnsn", 0);
                    String format1 = sharedPreferences.getString("format" + otcSn + learnSn, "");
                    int index1 = format1.indexOf(":");
                    int index2 = format1.indexOf(":", index1 + 1);
                    int hous = Integer.parseInt(format1.substring(0, index1));
                    int min = Integer.parseInt(format1.substring(index1 + 1, index2));
                    int sec = Integer.parseInt(format1.substring(index2 + 1, format1.length()));
                    subformatTurnSecond = hous * 60 * 60 + min * 60 + sec + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("format" + otcSn + learnSn, stringTime);
                    edit.commit();
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    int courseLength = sharedPreferences.getInt("courseLength", 0);
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Request code 5 forwards only photoMark 5, which sends message 6.
                        if (photoMark == 5) {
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
     * The preview surface is attached before startPreview, because a preview has nowhere to draw
     * without a surface. If attaching throws IOException, the error is only logged and the preview
     * is never started. Without a camera (it was in use or missing when opened) nothing is done.
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            // Rotates the preview by 90 degrees so it shows upright in portrait.
            camera.setDisplayOrientation(90);//预览竖屏显示
            camera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_learning_course_details;
    }
    /**
     * Binds one question per row. It shows the stem, an optional image and up to four options, and
     * checks the pick against getRightOption.
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {
        private LiumRadioGroup radioGroup;
        private RadioButton radioButtonA;
        private RadioButton radioButtonB;
        private RadioButton radioButtonC;
        private RadioButton radioButtonD;
        private Context context;
        private final List<CourseDetailSubjectBean.RowsBean> mList;

        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> data,
                                               int layoutId) {
            super(context, data, layoutId);
            this.context = context;
            this.mList = data;
        }

        @Override
        public void convert(ViewHolder myView, final CourseDetailSubjectBean.RowsBean item, final int position) {
            TextView textView = myView.getView(R.id.tv_course2);
            final ImageView img_course_item = myView.getView(R.id.img_course_item);
            // Numbering is one-based: position 0 shows as "1. " followed by the description.
            textView.setText(position + 1 + ". " + mList.get(position).getQuestionDesc());
            // A null url hides the image. Each row sets visibility both ways, so a reused row
            // never keeps the last question's image state.
            if(mList.get(position).getUrl()==null){
                img_course_item.setVisibility(View.GONE);
            }else {
                img_course_item.setVisibility(View.VISIBLE);
                // Urls containing "aliyuncs.com" are loaded as they are. Any other url is first
                // passed through AppInterfaceConfig.getRequestUrl. no_data2 shows while the image
                // loads.
                if(  mList.get(position).getUrl().contains("aliyuncs.com")){
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(img_course_item);
                }else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(img_course_item);
                }
            }
            radioGroup = myView.getView(R.id.course_rg);
            radioButtonA = (RadioButton) radioGroup.findViewById(R.id.radioButton_course);
            radioButtonB = (RadioButton) radioGroup.findViewById(R.id.radioButton_course1);
            radioButtonC = (RadioButton) radioGroup.findViewById(R.id.radioButton_course2);
            radioButtonD = (RadioButton) radioGroup.findViewById(R.id.radioButton_course3);
            // A null option hides its button, so a question can show fewer than four choices. The
            // letter prefix here is only display text and plays no part in grading.
            if (mList.get(position).getOptionA() == null) {
                radioButtonA.setVisibility(View.GONE);
            } else {
                radioButtonA.setVisibility(View.VISIBLE);
                radioButtonA.setText("A." + mList.get(position).getOptionA());
            }

            if (mList.get(position).getOptionB() == null) {
                radioButtonB.setVisibility(View.GONE);
            } else {
                radioButtonB.setVisibility(View.VISIBLE);
                radioButtonB.setText("B." + mList.get(position).getOptionB());
            }

            if (mList.get(position).getOptionC() == null) {
                radioButtonC.setVisibility(View.GONE);
            } else {
                radioButtonC.setVisibility(View.VISIBLE);
                radioButtonC.setText("C." + mList.get(position).getOptionC());
            }

            if (mList.get(position).getOptionD() == null) {
                radioButtonD.setVisibility(View.GONE);
            } else {
                radioButtonD.setVisibility(View.VISIBLE);
                radioButtonD.setText("D." + mList.get(position).getOptionD());
            }
            // Any check marks the item as answered through setSelect(true). setLOOP then records
            // whether the pick was right.
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup liumRadioGroup, int i) {
                    item.setSelect(true);
                    switch (i) {
                        case R.id.radioButton_course:
                            String selectACont = radioButtonA.getText().toString();
                            // Grading compares getRightOption with the single capital letter "A",
                            // "B", "C" or "D". Any other value, null included, counts as wrong. A
                            // wrong pick also opens a notice that only dismisses itself.
                            if ("A".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("A不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                            break;
                        case R.id.radioButton_course1:
                            String selectBCont = radioButtonB.getText().toString();
                            if ("B".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(context);
                                builder1.setMessage("B不是正确答案");
                                builder1.setTitle("提示:");
                                builder1.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder1.create().show();
                            }
                            break;
                        case R.id.radioButton_course2:
                            String selectCCont = radioButtonC.getText().toString();
                            if ("C".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder2 = new TiShiDialog.Builder(context);
                                builder2.setMessage("C不是正确答案");
                                builder2.setTitle("提示:");
                                builder2.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder2.create().show();
                            }
                            break;
                        case R.id.radioButton_course3:
                            String selectDCont = radioButtonD.getText().toString();
                            if ("D".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder3 = new TiShiDialog.Builder(context);
                                builder3.setMessage("D不是正确答案");
                                builder3.setTitle("提示:");
                                builder3.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder3.create().show();
                            }
                            break;
                    }
                }

            });
        }
    }

}

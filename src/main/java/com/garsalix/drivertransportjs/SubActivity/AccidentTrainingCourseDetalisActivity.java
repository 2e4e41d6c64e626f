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
import android.view.View;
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
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
import android.graphics.drawable.ColorDrawable;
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
import android.view.Window;
import android.widget.Toast;
import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.accident.training.AccidentTrainingActivity;
import com.garsalix.drivertransportjs.accident.training.AccidentTrainingExaminationItemActivity;
import com.garsalix.drivertransportjs.bean.SignBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningCourseBean;
import com.google.gson.reflect.TypeToken;
import okhttp3.Call;
import okhttp3.Response;
import com.garsalix.drivertransportjs.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.squareup.picasso.Picasso;
import org.xutils.http.RequestParams;
import org.xutils.x;
import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;
import cn.jzvd.JzvdStd;
import com.garsalix.drivertransportjs.Video.JZMediaIjk;
import com.garsalix.drivertransportjs.bean.CourseDetailBean;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
 * The activity itself receives the surface lifecycle and the media player's prepared, completion
 * and error callbacks.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private static final int MEDIA_TYPE_IMAGE = 1;
    /**
     * The request codes 100 to 104 are all distinct, so permission and activity results can be
     * told apart by code.
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int REQUEST_PICK = 101;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Also the prefix of the per-user preferences file name. Renaming it would leave every user's
     * saved progress under the old file.
     */
    private static final String TAG = "AccidentTrainingCourseDetalisActivity";
    private Timer mOffTime;
    private ProgressDialog mProgressDialog;
    private SurfaceHolder mHolder;
    private TimerTask timerTask;
    private Timer timer1;
    private MediaPlayer mediaPlayer;

    private long mRecordTime;

    private TextView downtime;
    private FileInputStream fStream;
    private ImageView img_photo;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;
    private ArrayList<String> permissionList;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private boolean isloob = true;

    @Bind(R.id.le_couse)
    LinearLayout le_parement;
    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar;
    @Bind(R.id.total_tv)
    TextView total_tv;
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab;
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @Bind(R.id.wb_course)
    WebView web;
    @Bind(R.id.img_course1)
    TextView img_course;
    @Bind(R.id.img_course2)
    ImageView img_course2;
    @Bind(R.id.tv_course)
    TextView tv_courseName;
    @Bind(R.id.tv_course2)
    TextView tv_courseLength;
    @Bind(R.id.tv_course3)
    TextView tv_cumulativeLength;
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;
    @Bind(R.id.totalle_course)
    LinearLayout totalle_course;
    @Bind(R.id.tv_course10)
    TextView tv_sure;
    @Bind(R.id.tv_course11)
    TextView tv_course11;
    @Bind(R.id.tv_course12)
    TextView tv_course12;

    @Bind(R.id.le_course1)
    LinearLayout le_course1;

    @Bind(R.id.scroll_view)
    ScrollView scroll_view;
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;

    @Bind(R.id.re_course)
    RelativeLayout re_course;
    @Bind(R.id.re_course2)
    RelativeLayout re_course2;

    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;

    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    @Bind(R.id.id_show_camera_iv2)
    ImageView show_camera_iv2;
    @Bind(R.id.id_show_camera_iv3)
    ImageView show_camera_iv3;
    @Bind(R.id.id_show_camera_iv4)
    ImageView show_camera_iv4;

    //适配器设置
    private SpecifiedCourseDetailSubjectApt courseDetailSubjectApt;


    // Counts down the photo prompt; when it reaches zero the prompt turns into a failure notice
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the seconds left. Positive values only update the countdown text,
            // while zero or below ends the countdown.
            if (msg.what > 0) {
                // The int is turned into a string first, because TextView.setText(int) would read
                // it as a string resource id.
                downtime.setText(msg.what + "");
            } else {
                // The failure texts are only applied once the photo popup exists. The timer below
                // is cancelled either way.
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                    Resave();
                }
                // mOffTime must be non-null here. Cancelling it stops further ticks, so the
                // failure branch runs once per timer.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };

    private Camera mCamera;

    /**
     * Any message, whatever its "what", runs updateProgress and joins the self-repeating
     * one-second loop.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message paramMessage) {
            super.dispatchMessage(paramMessage);
            updateProgress();
            // Each dispatched message posts another one a second later, so one message starts a
            // progress refresh every 1000 ms that never ends by itself. It only stops when the
            // pending messages are removed from this handler.
            sendEmptyMessageDelayed(0, 1000L);
        }
    }

    private File tempFile;

    private TextToSpeech textToSpeech;
    private int formattimecnt, subformatTurnSecond;
    private Handler mainHandler;
    private MusicHandler musicHandler;
    private int type;
    private long rangeTime;
    /**
     * Quiz rows for this course. Before submitting, each row must report isSelect() and then
     * isLOOP(). The first row failing either check raises a prompt and stops the submission. An
     * empty list skips the checks.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<CourseDetailSubjectBean.RowsBean>();

    /**
     * Starts the study timer. msg.what selects how many photo checkpoints the course has: case 0
     * has one, case 2 has none, and cases 3 to 6 have two to five. Each case has two branches. If
     * nothing is saved under format+otcSn+learnsn, it counts from zero; otherwise it parses the
     * saved time and resumes from it. The handler is created as a field while the activity is
     * built on the main thread, so handleMessage runs there too.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    final String userId0 = UserManger.getUserInfo().getData().getUserId();
                    // The file name is TAG plus the user id, so each user has separate progress.
                    // otcSn and learnsn read from it are folded into the key names used below.
                    final SharedPreferences sharedPreferences0 = getSharedPreferences(TAG + userId0, Context.MODE_PRIVATE);
                    int otcSn0 = sharedPreferences0.getInt("otcSn", 0);
                    int learnsn0 = sharedPreferences0.getInt("learnsn", 0);
                    // Empty is the default when nothing has been saved for this otcSn and learnsn
                    // pair, and it selects the branch that starts at zero. Any other value is a
                    // saved HH:MM:SS string to resume from.
                    String format = sharedPreferences0.getString("format" + otcSn0 + learnsn0, "");
                    if (format.equals("")) {
                        // Fresh run: cnt belongs to this task and starts at 0. This branch only
                        // watches for the first checkpoint. The course-end check exists only in
                        // the resume branch, which runs once a saved time is present.
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                // TimerTask.run executes on the timer thread. The view update,
                                // preference writes and dialogs are therefore posted to the main
                                // thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        // Checkpoint offset in seconds for this otcSn. If it was
                                        // never stored, the default 0 matches the very first tick
                                        // (cnt 0 shows 00:00:00), so the timer stops at once and
                                        // initDialog is called.
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        String stringTime1 = getStringTime(intfirsttime1);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次", stringTime1);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        // Saves the elapsed time on every tick. commit() writes
                                        // synchronously, so the value is on disk before the next
                                        // tick. Any later message for the same otcSn and learnsn
                                        // then resumes from it. firsttime+otcSn receives the
                                        // checkpoint time, not the current time, and later becomes
                                        // the first photo's snap time.
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.commit();
                                        // Comparing formatted strings works like comparing the
                                        // counts, because getStringTime gives each non-negative
                                        // count its own string.
                                        if (stringTime.equals(stringTime1)) {
                                            // Stops counting before handing off to initDialog. The
                                            // saved format value now holds the checkpoint time and
                                            // is non-empty, so a later message for this course
                                            // takes the resume branch.
                                            timerTask.cancel();
                                            initDialog();

                                        }
                                    }
                                });
                            }

                        };
                        // schedule() uses fixed-delay execution. A late tick is not made up, so
                        // the count is the number of ticks and can fall behind wall-clock time.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        final SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId0, Context.MODE_PRIVATE);
                        String format1 = sharedPreferences.getString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), "");
                        // Turns a saved HH:MM:SS string back into seconds: 01:02:03 gives 1*3600 +
                        // 2*60 + 3 = 3723. The saved value needs three colon-separated decimal
                        // fields. getStringTime always writes that form for a non-negative count.
                        String[] split = format1.split(":");
                        String s = split[0];
                        String s1 = split[1];
                        String s2 = split[2];
                        int i = (Integer.valueOf(s)) * 3600 + (Integer.valueOf(s1)) * 60 + (Integer.valueOf(s2)) * 1;
                        // The first tick of the resumed task shows this same second again. cnt
                        // takes formattimecnt before the increment, so no second is skipped when
                        // resuming.
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // cnt is this tick's second, and formattimecnt already
                                        // holds the next one.
                                        int cnt = formattimecnt++;
                                        String stringTime = getStringTime(cnt);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        // A second checkpoint offset for this otcSn. If both
                                        // offsets are equal, only the first in the else-if chain
                                        // below can pause the timer.
                                        int intfirsttime2 = sharedPreferences.getInt("intfirsttime2" + otcSn, 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        String stringTime2 = getStringTime(intfirsttime2);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", stringTime1);
                                        Log.e("第一次验证", stringTime2);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        // Put on every tick, so firsttime always holds the first
                                        // checkpoint's time when this tick's submission reads it.
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.commit();
                                        // Checkpoint reached. The timer pauses only while
                                        // show_camera_iv still shows R.mipmap.tongming. If the
                                        // view already shows another image, counting simply goes
                                        // on. Because of the else-if chain, that tick also skips
                                        // the course-end check.
                                        if (cnt == intfirsttime1) {
                                            // Drawables loaded from the same resource share one
                                            // ConstantState through the resource cache. Equal
                                            // states therefore mean show_camera_iv still holds
                                            // R.mipmap.tongming. getCurrent() unwraps container
                                            // drawables to the one on screen. The view must have a
                                            // drawable when the checkpoint comes, because
                                            // getDrawable() is dereferenced directly.
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime" + otcSn, stringTime1);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (cnt == intfirsttime2) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                // Writes the second checkpoint's time under the same
                                                // firsttime key. Every later tick puts stringTime1
                                                // back into firsttime before the submission below
                                                // reads it, so the submitted snap time is always the
                                                // first checkpoint's.
                                                editor.putString("firsttime" + otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else {
                                            // courseLength is stored in minutes and multiplied by
                                            // 60 to compare with seconds. For example, 45 becomes
                                            // 2700, shown as 00:45:00.
                                            int courselength = sharedPreferences.getInt("courseLength", 0);
                                            int num = sharedPreferences.getInt("num" + otcSn, 0);

                                            // num+otcSn is read only for this log line.
                                            Log.e("退出拍照后计时", stringTime + "/" + num);
                                            // Uses >= so that a resume starting at or past the end
                                            // still finishes on its first tick. If courseLength is
                                            // 0, or was never stored, the timer never ends on time
                                            // alone and keeps counting.
                                            if (cnt >= courselength * 60 && courselength != 0) {
                                                timerTask.cancel();
                                                // Clamps the display to the exact course length, so
                                                // an overshoot from a late resume is not shown.
                                                stringTime = getStringTime(courselength * 60);
                                                tv_cumulativeLength.setText(stringTime);
                                                // Both branches of this test submit in the same way.
                                                // The only difference is that a non-empty quiz list
                                                // must pass the per-row checks first.
                                                if (rowscourseList.size() != 0) {
                                                    // Stops at the first failing row. The timer is
                                                    // already cancelled here, so after a prompt this
                                                    // task does not try to submit again.
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            // The prompt's only button dismisses the dialog.
                                                            // Counting stays stopped afterwards.
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                            // Question numbers are shown one-based, so row index
                                                            // 0 is question 1.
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    // firsttime+otcSn was rewritten earlier in this same
                                                    // tick with the first checkpoint's HH:MM:SS string,
                                                    // so it is never empty here.
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    // With no stored path for the first photo, the
                                                    // handoff goes to initDialog instead of submitting.
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    // Keeps the minutes and seconds of HH:MM:SS, so
                                                    // 00:12:34 gives 12:34. The hour field is dropped:
                                                    // 01:12:34 also gives 12:34. The stored string must
                                                    // be at least eight characters long.
                                                    String replace = firsttimestr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);

                                                    userTcPhoto.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    Gson gson = new Gson();
                                                    // Serialised only for the log. initsuredata receives
                                                    // the list itself.
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    // courselength is passed in minutes, as stored.
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                                } else {
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    String replace = firsttimestr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);

                                                    userTcPhoto.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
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
                case 2:
                    // Case 2 has no photo checkpoint. It counts up to the course length and then
                    // submits.
                    final String userId2 = UserManger.getUserInfo().getData().getUserId();
                    final SharedPreferences sharedPreferences2 = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                    String format2 = sharedPreferences2.getString("format" + sharedPreferences2.getInt("otcSn", 0) + sharedPreferences2.getInt("learnsn", 0), "");
                    if (format2.equals("")) {
                        timerTask = new TimerTask() {
                            // Starts at 1, unlike the other fresh branches, so the first tick
                            // shows and saves 00:00:01. A saved value therefore exists after the
                            // first second.
                            int cnt = 1;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        Log.e("format", stringTime);
                                        final String userId2 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), stringTime);
                                        editor.commit();
                                        // Read on every tick, so a courseLength stored while
                                        // counting applies from the next tick.
                                        int courselength = sharedPreferences.getInt("courseLength", 0);
                                        String format1 = getStringTime(courselength * 60);
                                        // Exact string match: the timer ends only on the tick
                                        // whose count equals courseLength*60. A courseLength of 0
                                        // gives 00:00:00, which a count starting at 1 never
                                        // reaches, so counting then goes on indefinitely.
                                        if (stringTime.equals(format1)) {
                                            tv_cumulativeLength.setText(format1);
                                            timerTask.cancel();
                                            // As in the other cases, a non-empty quiz list must
                                            // have every row answered (isSelect) and passing
                                            // isLOOP before submission.
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {

                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    } else if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                final String userId = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                                int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                String orgId = sharedPreferences1.getString("orgId", "");
                                                int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                // This case has no checkpoint of its own. imagePath
                                                // and firsttime are sent as stored: there is no
                                                // empty check and no MM:SS shortening.
                                                String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                userTcPhoto.setUrl(imagePath);

                                                userTcPhoto.setSnapTime(firsttimestr); // 时间
                                                strphotoList.add(userTcPhoto);
                                                Gson gson = new Gson();
                                                String strphotoList1 = gson.toJson(strphotoList);
                                                Log.e("strphotoList", strphotoList1);
                                                initsuredata(userId, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                            } else {
                                                final String userId = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                                int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                String orgId = sharedPreferences1.getString("orgId", "");
                                                int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                userTcPhoto.setUrl(imagePath);

                                                userTcPhoto.setSnapTime(firsttimestr); // 时间
                                                strphotoList.add(userTcPhoto);
                                                Gson gson = new Gson();
                                                String strphotoList1 = gson.toJson(strphotoList);
                                                Log.e("strphotoList", strphotoList1);
                                                initsuredata(userId, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                            }

                                        }
                                    }
                                });
                            }

                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        final SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                        String format1 = sharedPreferences.getString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), "");
                        String[] split = format1.split(":");
                        String s = split[0];
                        String s1 = split[1];
                        String s2 = split[2];
                        int i = (Integer.valueOf(s)) * 3600 + (Integer.valueOf(s1)) * 60 + (Integer.valueOf(s2)) * 1;
                        // Resumes from the saved time. Each tick shows cnt and then advances
                        // formattimecnt.
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        Log.e("format", stringTime);
                                        final String userId2 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), stringTime);
                                        editor.commit();
                                        int courselength = sharedPreferences.getInt("courseLength", 0);
                                        String format1 = getStringTime(courselength * 60);
                                        // Same exact-match end test as the fresh branch. A saved
                                        // time already past courseLength*60 never equals it, so
                                        // counting continues.
                                        if (stringTime.equals(format1)) {
                                            tv_cumulativeLength.setText(format1);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    } else if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                final String userId = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                                int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                String orgId = sharedPreferences1.getString("orgId", "");
                                                int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                userTcPhoto.setUrl(imagePath);

                                                userTcPhoto.setSnapTime(firsttimestr); // 时间
                                                strphotoList.add(userTcPhoto);
                                                Gson gson = new Gson();
                                                String strphotoList1 = gson.toJson(strphotoList);
                                                Log.e("strphotoList", strphotoList1);
                                                initsuredata(userId, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                            } else {
                                                final String userId = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                                int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                String orgId = sharedPreferences1.getString("orgId", "");
                                                int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                userTcPhoto.setUrl(imagePath);

                                                userTcPhoto.setSnapTime(firsttimestr); // 时间
                                                strphotoList.add(userTcPhoto);
                                                Gson gson = new Gson();
                                                String strphotoList1 = gson.toJson(strphotoList);
                                                Log.e("strphotoList", strphotoList1);
                                                initsuredata(userId, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                            }

                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Case 3 has two checkpoints. intfirsttime is watched on show_camera_iv and
                // submitted with imgurl. numFifthpart is watched on show_camera_iv1 and submitted
                // with imgurl1.
                case 3:
                    final String userId3 = UserManger.getUserInfo().getData().getUserId();
                    final SharedPreferences sharedPreferences3 = getSharedPreferences(TAG + userId3, Context.MODE_PRIVATE);
                    String format3 = sharedPreferences3.getString("format" + sharedPreferences3.getInt("otcSn", 0) + sharedPreferences3.getInt("learnsn", 0), "");
                    if (format3.equals("")) {
                        // Fresh run for case 3 watches only the first checkpoint, as in case 0,
                        // and does not check the course end.
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", stringTime1);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.commit();
                                        if (stringTime.equals(stringTime1)) {
                                            timerTask.cancel();
                                            initDialog();

                                        }
                                    }
                                });
                            }

                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        final SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId3, Context.MODE_PRIVATE);
                        String format1 = sharedPreferences.getString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), "");
                        String[] split = format1.split(":");
                        String s = split[0];
                        String s1 = split[1];
                        String s2 = split[2];
                        int i = (Integer.valueOf(s)) * 3600 + (Integer.valueOf(s1)) * 60 + (Integer.valueOf(s2)) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String stringTime = getStringTime(cnt);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        // numFifthpart is always the last checkpoint in any case
                                        // with more than one, whatever the total. Here in case 3
                                        // it is the second, paired with show_camera_iv1 and
                                        // imgurl1.
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        String stringTime2 = getStringTime(numFifthpart);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", stringTime1);
                                        Log.e("第二次", stringTime2);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        // numFifthpartstr receives the second checkpoint's time on
                                        // every tick and later becomes that photo's snap time.
                                        editor.putString("numFifthpartstr" + otcSn, stringTime2);
                                        editor.commit();
                                        // Checkpoints are tested in order. A tick that matches a
                                        // checkpoint never reaches the course-end check, even when
                                        // the image was already replaced.
                                        if (cnt == intfirsttime1) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime" + otcSn, stringTime1);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (cnt == numFifthpart) {
                                            // The second checkpoint looks at show_camera_iv1 and
                                            // hands off to initDialog3.
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numFifthpartstr" + otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }


                                        } else {
                                            int courselength = sharedPreferences.getInt("courseLength", 0);
                                            int num = sharedPreferences.getInt("num" + otcSn, 0);

                                            Log.e("退出拍照后计时", stringTime + "/" + num);
                                            // Same end rule as case 0: >= with a non-zero
                                            // courseLength, clamped display, then the quiz and
                                            // photo checks.
                                            if (cnt >= courselength * 60 && courselength != 0) {
                                                stringTime = getStringTime(courselength * 60);
                                                tv_cumulativeLength.setText(stringTime);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    // Paths are checked in checkpoint order, and the
                                                    // first empty one decides the handoff: imgurl goes
                                                    // to initDialog, imgurl1 to initDialog3.
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    // Both times are cut to MM:SS. The list order is
                                                    // checkpoint order, so each entry pairs a path with
                                                    // the time of the checkpoint it belongs to.
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                                } else {
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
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
                // Case 4 has three checkpoints: intfirsttime, numsecondpart and numFifthpart. They
                // are watched on show_camera_iv to show_camera_iv2 and submitted with imgurl to
                // imgurl2.
                case 4:
                    final String userId4 = UserManger.getUserInfo().getData().getUserId();
                    final SharedPreferences sharedPreferences4 = getSharedPreferences(TAG + userId4, Context.MODE_PRIVATE);
                    String format4 = sharedPreferences4.getString("format" + sharedPreferences4.getInt("otcSn", 0) + sharedPreferences4.getInt("learnsn", 0), "");
                    if (format4.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        sharedPreferences.getInt("minPer", 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", stringTime1);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.commit();
                                        if (stringTime.equals(stringTime1)) {
                                            timerTask.cancel();
                                            initDialog();

                                        }
                                    }
                                });
                            }

                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        final SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId4, Context.MODE_PRIVATE);
                        String format1 = sharedPreferences.getString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), "");
                        String[] split = format1.split(":");
                        String s = split[0];
                        String s1 = split[1];
                        String s2 = split[2];
                        int i = (Integer.valueOf(s)) * 3600 + (Integer.valueOf(s1)) * 60 + (Integer.valueOf(s2)) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String stringTime = getStringTime(cnt);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        int numsecondpart = sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                                        sharedPreferences.getInt("minPer", 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        String stringTime2 = getStringTime(numsecondpart);
                                        String stringTime3 = getStringTime(numFifthpart);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", stringTime1);
                                        Log.e("第二次", stringTime2);
                                        Log.e("第三次", stringTime3);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        // The checkpoint strings are rewritten on every tick from
                                        // the stored offsets. At submission each therefore holds
                                        // its checkpoint time in HH:MM:SS form.
                                        editor.putString("numsecondpartstr" + otcSn, stringTime2);
                                        editor.putString("numFifthpartstr" + otcSn, stringTime3);
                                        editor.commit();
                                        if (cnt == intfirsttime1) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime" + otcSn, stringTime1);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (cnt == numsecondpart) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numsecondpartstr" + otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }

                                        } else if (cnt == numFifthpart) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numFifthpartstr" + otcSn, stringTime3);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }

                                        } else {
                                            int courselength = sharedPreferences.getInt("courseLength", 0);
                                            int num = sharedPreferences.getInt("num" + otcSn, 0);

                                            Log.e("退出拍照后计时", stringTime + "/" + num);
                                            if (cnt >= courselength * 60 && courselength != 0) {
                                                stringTime = getStringTime(courselength * 60);
                                                tv_cumulativeLength.setText(stringTime);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);

                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    String imagePath2 = sharedPreferences1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                                    // Checked in the order imgurl, imgurl1, imgurl2,
                                                    // with the handoffs initDialog, initDialog3,
                                                    // initDialog4. Only the first missing photo is
                                                    // reported.
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (imagePath2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }
                                                    // Each time is cut to MM:SS, so a checkpoint past
                                                    // the first hour loses its hour digits.
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace2 = numsecondpartstr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace2); // 时间
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imagePath2);

                                                    userTcPhoto2.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                                } else {
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    sharedPreferences1.getInt("sn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    String imagePath2 = sharedPreferences1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (imagePath2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace2 = numsecondpartstr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace2); // 时间
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imagePath2);

                                                    userTcPhoto2.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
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
                // Case 5 has four checkpoints: intfirsttime, numsecondpart, numthirdpart and
                // numFifthpart. They are watched on show_camera_iv to show_camera_iv3 and
                // submitted with imgurl to imgurl3.
                case 5:
                    final String userId5 = UserManger.getUserInfo().getData().getUserId();
                    final SharedPreferences sharedPreferences5 = getSharedPreferences(TAG + userId5, Context.MODE_PRIVATE);
                    String format5 = sharedPreferences5.getString("format" + sharedPreferences5.getInt("otcSn", 0) + sharedPreferences5.getInt("learnsn", 0), "");
                    if (format5.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        sharedPreferences.getInt("minPer", 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", stringTime1);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.commit();
                                        if (stringTime.equals(stringTime1)) {
                                            timerTask.cancel();
                                            initDialog();

                                        }
                                    }
                                });
                            }

                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        final SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId5, Context.MODE_PRIVATE);
                        String format1 = sharedPreferences.getString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), "");
                        String[] split = format1.split(":");
                        String s = split[0];
                        String s1 = split[1];
                        String s2 = split[2];
                        int i = (Integer.valueOf(s)) * 3600 + (Integer.valueOf(s1)) * 60 + (Integer.valueOf(s2)) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String stringTime = getStringTime(cnt);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        int numsecondpart = sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                                        int numthirdpart = sharedPreferences.getInt("numthirdpart" + otcSn, 0);
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                                        sharedPreferences.getInt("minPer", 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        String stringTime2 = getStringTime(numsecondpart);
                                        String stringTime3 = getStringTime(numthirdpart);
                                        String stringTime4 = getStringTime(numFifthpart);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", stringTime1);
                                        Log.e("第二次", stringTime2);
                                        Log.e("第三次", stringTime3);
                                        Log.e("第四次", stringTime4);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.putString("numsecondpartstr" + otcSn, stringTime2);
                                        editor.putString("numthirdpartstr" + otcSn, stringTime3);
                                        editor.putString("numFifthpartstr" + otcSn, stringTime4);
                                        editor.commit();
                                        if (cnt == intfirsttime1) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime" + otcSn, stringTime1);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (cnt == numsecondpart) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {

                                                editor.putString("numsecondpartstr" + otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }

                                        } else if (cnt == numthirdpart) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numthirdpartstr" + otcSn, stringTime3);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }

                                        } else if (cnt == numFifthpart) {
                                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numFifthpartstr" + otcSn, stringTime4);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }

                                        } else {
                                            int courselength = sharedPreferences.getInt("courseLength", 0);
                                            int num = sharedPreferences.getInt("num" + otcSn, 0);

                                            Log.e("退出拍照后计时", stringTime + "/" + num);
                                            if (cnt >= courselength * 60 && courselength != 0) {
                                                stringTime = getStringTime(courselength * 60);
                                                tv_cumulativeLength.setText(stringTime);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + otcSn1, "");
                                                    String numthirdpartstr = sharedPreferences1.getString("numthirdpartstr" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    String imagePath2 = sharedPreferences1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                                    String imagePath3 = sharedPreferences1.getString("imgurl3" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (imagePath2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }
                                                    // The fourth path, imgurl3, goes with initDialog5.
                                                    // Earlier empty paths return first.
                                                    if (imagePath3.equals("")){
                                                        initDialog5();
                                                        return;
                                                    }
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace2 = numsecondpartstr.substring(3, 8);
                                                    String replace3 = numthirdpartstr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace2); // 时间
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imagePath2);

                                                    userTcPhoto2.setSnapTime(replace3); // 时间

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imagePath3);

                                                    userTcPhoto3.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                                } else {

                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + otcSn1, "");
                                                    String numthirdpartstr = sharedPreferences1.getString("numthirdpartstr" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    String imagePath2 = sharedPreferences1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                                    String imagePath3 = sharedPreferences1.getString("imgurl3" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (imagePath2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }
                                                    if (imagePath3.equals("")){
                                                        initDialog5();
                                                        return;
                                                    }
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace2 = numsecondpartstr.substring(3, 8);
                                                    String replace3 = numthirdpartstr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace2); // 时间
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imagePath2);

                                                    userTcPhoto2.setSnapTime(replace3); // 时间

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imagePath3);

                                                    userTcPhoto3.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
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
                // Case 6 has five checkpoints: intfirsttime, numsecondpart, numthirdpart,
                // numfourpart and numFifthpart. They are watched on show_camera_iv to
                // show_camera_iv4 and submitted with imgurl to imgurl4.
                case 6:
                    final String userId6 = UserManger.getUserInfo().getData().getUserId();
                    final SharedPreferences sharedPreferences6 = getSharedPreferences(TAG + userId6, Context.MODE_PRIVATE);
                    String format6 = sharedPreferences6.getString("format" + sharedPreferences6.getInt("otcSn", 0) + sharedPreferences6.getInt("learnsn", 0), "");
                    if (format6.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        sharedPreferences.getInt("minPer", 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", stringTime1);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.commit();
                                        if (stringTime.equals(stringTime1)) {
                                            timerTask.cancel();
                                            initDialog();

                                        }
                                    }
                                });
                            }

                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        final SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId6, Context.MODE_PRIVATE);
                        String format1 = sharedPreferences.getString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), "");
                        String[] split = format1.split(":");
                        String s = split[0];
                        String s1 = split[1];
                        String s2 = split[2];
                        int i = (Integer.valueOf(s)) * 3600 + (Integer.valueOf(s1)) * 60 + (Integer.valueOf(s2)) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String stringTime = getStringTime(cnt);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        sharedPreferences.getInt("minPer", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        int numsecondpart = sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                                        int numthirdpart = sharedPreferences.getInt("numthirdpart" + otcSn, 0);
                                        int numfourpart = sharedPreferences.getInt("numfourpart" + otcSn, 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        String stringTime2 = getStringTime(numsecondpart);
                                        String stringTime3 = getStringTime(numthirdpart);
                                        String stringTime4 = getStringTime(numfourpart);
                                        String stringTime5 = getStringTime(numFifthpart);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", stringTime1);
                                        Log.e("第二次", stringTime2);
                                        Log.e("第三次", stringTime3);
                                        Log.e("第四次", stringTime4);
                                        Log.e("第五次", stringTime5);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.putString("numsecondpartstr" + otcSn, stringTime2);
                                        editor.putString("numthirdpartstr" + otcSn, stringTime3);
                                        editor.putString("numfourpartstr" + otcSn, stringTime4);
                                        editor.putString("numFifthpartstr" + otcSn, stringTime5);
                                        editor.commit();
                                        // If two offsets are equal, only the earlier one in this
                                        // chain can pause the timer, and only its view is checked.
                                        if (cnt == intfirsttime1) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime" + otcSn, stringTime1);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (cnt == numsecondpart) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {

                                                editor.putString("numsecondpartstr" + otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }

                                        } else if (cnt == numthirdpart) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numthirdpartstr" + otcSn, stringTime3);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }

                                        } else if (cnt == numfourpart) {
                                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numfourpartstr" + otcSn, stringTime4);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }


                                        } else if (cnt == numFifthpart) {
                                            if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {

                                                editor.putString("numFifthpartstr" + otcSn, stringTime5);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog6();
                                            }


                                        } else {
                                            int courselength = sharedPreferences.getInt("courseLength", 0);
                                            int num = sharedPreferences.getInt("num" + otcSn, 0);
                                            Log.e("退出拍照后计时", stringTime + "/" + num);
                                            if (cnt >= courselength * 60 && courselength != 0) {
                                                stringTime = getStringTime(courselength * 60);
                                                tv_cumulativeLength.setText(stringTime);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + otcSn1, "");
                                                    String numthirdpartstr = sharedPreferences1.getString("numthirdpartstr" + otcSn1, "");
                                                    String numfourpartstr = sharedPreferences1.getString("numfourpartstr" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    String imagePath2 = sharedPreferences1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                                    String imagePath3 = sharedPreferences1.getString("imgurl3" + otcSn1 + learnsn1, "");
                                                    String imagePath4 = sharedPreferences1.getString("imgurl4" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")) {
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")) {
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (imagePath2.equals("")) {
                                                        initDialog4();
                                                        return;
                                                    }
                                                    if (imagePath3.equals("")) {
                                                        initDialog5();
                                                        return;
                                                    }
                                                    // The fifth path, imgurl4, goes with initDialog6.
                                                    // The five checks run in checkpoint order.
                                                    if (imagePath4.equals("")) {
                                                        initDialog6();
                                                        return;
                                                    }
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace2 = numsecondpartstr.substring(3, 8);
                                                    String replace3 = numthirdpartstr.substring(3, 8);
                                                    String replace4 = numfourpartstr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace2); // 时间
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imagePath2);

                                                    userTcPhoto2.setSnapTime(replace3); // 时间

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imagePath3);

                                                    userTcPhoto3.setSnapTime(replace4); // 时间

                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imagePath4);

                                                    // The five entries go in checkpoint order, so the
                                                    // photo list and the checkpoint times line up index
                                                    // by index.
                                                    userTcPhoto4.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);
                                                    strphotoList.add(userTcPhoto4);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                                } else {
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + otcSn1, "");
                                                    String numthirdpartstr = sharedPreferences1.getString("numthirdpartstr" + otcSn1, "");
                                                    String numfourpartstr = sharedPreferences1.getString("numfourpartstr" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    String imagePath2 = sharedPreferences1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                                    String imagePath3 = sharedPreferences1.getString("imgurl3" + otcSn1 + learnsn1, "");
                                                    String imagePath4 = sharedPreferences1.getString("imgurl4" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")) {
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")) {
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (imagePath2.equals("")) {
                                                        initDialog4();
                                                        return;
                                                    }
                                                    if (imagePath3.equals("")) {
                                                        initDialog5();
                                                        return;
                                                    }
                                                    if (imagePath4.equals("")) {
                                                        initDialog6();
                                                        return;
                                                    }
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace2 = numsecondpartstr.substring(3, 8);
                                                    String replace3 = numthirdpartstr.substring(3, 8);
                                                    String replace4 = numfourpartstr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace2); // 时间
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imagePath2);

                                                    userTcPhoto2.setSnapTime(replace3); // 时间

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imagePath3);

                                                    userTcPhoto3.setSnapTime(replace4); // 时间

                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imagePath4);

                                                    userTcPhoto4.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);
                                                    strphotoList.add(userTcPhoto4);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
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
     * Shows the HTML fragment passed in the message bundle under "value" in the course WebView.
     * The fragment is wrapped in a bare html and body document and passed through getNewContent
     * before loading.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // getData() never returns null. A missing "value" key gives null, which string
            // concatenation turns into the text null.
            String html = "<html><body>" + msg.getData().getString("value") + "</body></html>";
            // With a null base URL, relative links and image paths in the fragment have nothing to
            // resolve against. The content is declared as UTF-8 text/html.
            web.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
        }
    };

    /**
     * Formats a count of seconds as zero-padded HH:MM:SS. For example, 3725 gives 01:02:05 and 59
     * gives 00:00:59. Hours do not wrap at 24, so 90000 gives 25:00:00. Every saved time,
     * checkpoint string and end-of-course test in this class goes through this method. A change to
     * the format has to be matched in the split-and-parse steps and in the substring(3, 8) snap
     * times.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        // Minutes within the hour: 3725 % 3600 = 125, and 125 / 60 = 2.
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        // The locale is fixed because String.format picks digits by locale. Locale.CHINA keeps
        // them ASCII on any device, and the saved strings have to stay that way for
        // Integer.valueOf to parse them back and for the string comparisons to match.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * Formats seconds as a readable duration with Chinese unit suffixes and leaves out the hour
     * part when it is zero. For example, 125 gives 02分05秒 and 3725 gives 01小时02分05秒.
     */
    private String getNumTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        String format = "";
        if (hour == 0) {
            format = String.format(Locale.CHINA, "%02d分%02d秒", min, second);
        } else {
            format = String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, min, second);
        }
        return format;
    }
    /**
     * Single click handler for back, the photo toggle, play/pause, the submit button (tv_course10)
     * and the exit button (tv_course12). Back and tv_course12 share the same three-way rule on
     * studied time: under 60 s offers a discard-and-quit, at or over the course length submits,
     * and anything between saves partial progress.
     */
    @OnClick({R.id.img_Courseback,R.id.img_course1,R.id.img_playorpause,R.id.tv_course10,R.id.tv_course12})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back button. Decides between discarding, full submission and saving partial progress
            // from the elapsed time stored for the current course.
            case R.id.img_Courseback: {
                //判断学习时长
                String userId = UserManger.getUserInfo().getData().getUserId();
                // The file name is the class's simple name plus the user id, so each user on the
                // device gets a separate set of course keys.
                SharedPreferences sp = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                // With no stored course these defaults are 0, and the keys built from them still
                // resolve. They just find no data.
                int otcSn = sp.getInt("otcSn", 0);
                int learnSn = sp.getInt("learnsn", 0);
                int courseLength = sp.getInt("courseLength", 0);
                // Per-course keys are the prefix with otcSn and learnSn appended as plain digits,
                // e.g. otcSn 12 and learnSn 3 give "format123".
                String format = sp.getString("format" + otcSn +learnSn, "");
                // The stored value must be three colon-separated integers, hours:minutes:seconds.
                // An empty or shorter value makes the index or integer parsing below throw.
                String[] sf = format.split(":");
                int   hour   =  Integer.valueOf(sf[0]);//时
                int   miniute   =  Integer.valueOf(sf[1]);//分
                int   second   =  Integer.valueOf(sf[2]);//秒
                // Example: "01:02:05" gives 1*3600 + 2*60 + 5 = 3725 seconds.
                int   totalTime   =   hour*3600+miniute*60+second*1;//读取到的是秒
                // Under one full minute nothing can be saved. The user may only discard this
                // session or keep studying.
                if(totalTime<60){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final AlertDialog dialog = builder.create();
                    View dialogView = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView titleTxt = (TextView) dialogView.findViewById(R.id.message);
                    titleTxt.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView submitTxt = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView cancelTxt = (TextView) dialogView.findViewById(R.id.negativeButton);
                    submitTxt.setText("确认退出");
                    cancelTxt.setText("继续学习");
                    dialog.show();
                    // The custom view is installed after show(). The AlertDialog sets up its own
                    // content when first shown, and that would replace a view set earlier.
                    dialog.getWindow().setContentView(dialogView);
                    // A fully transparent background lets the inflated layout supply its own shape
                    // and colour.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Back key and outside taps are ignored, so the dialog closes only through one
                    // of its two buttons.
                    dialog.setCancelable(false);
                    //yes
                    submitTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            //清除本地数据
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // This is the same per-user file as above, so clear() wipes every
                            // stored key for this user, not only the current course's.
                            SharedPreferences sp = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.clear();
                            // commit() writes synchronously, so the file is already empty when
                            // finish() runs.
                            edit.commit();
                            // The task is cancelled before its timer and both references are
                            // dropped. No tick can then fire after the activity has finished.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });
                    //no
                    cancelTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }else{
                    // courseLength is in minutes and totalTime in seconds. Example: courseLength
                    // 20 needs 1200 s. When courseLength is missing it reads as 0, so any session
                    // of a minute or more takes this branch.
                    if(totalTime>=courseLength*60){
                        //提交数据
                        if(rowscourseList.size()!=0){
                            for (int i = 0; i <rowscourseList.size() ; i++) {
                                // An unanswered row is reported before correctness is checked, so
                                // the "wrong answer" message only appears for answered rows.
                                if(!rowscourseList.get(i).isSelect()){
                                    //提示未答题
                                    final TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                                    builder3.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder3.setTitle("提示:");
                                    builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder3.create().show();
                                    // Leaving the handler here keeps the submission below from
                                    // running while any quiz row is unanswered.
                                    return;
                                }else{
                                    if(!rowscourseList.get(i).isLOOP()){
                                        final TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                                        builder3.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                        builder3.setTitle("提示:");
                                        builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder3.create().show();
                                        // Same early exit for a wrong answer. Nothing is sent
                                        // until every row passes.
                                        return;
                                    }
                                }
                            }
                        }
                        //提交照片
                        int  photoMark = sp.getInt("photoMark", 0);
                        // tcsn is read from the same file and is passed straight through to the
                        // request.
                        int tcsn = sp.getInt("tcsn",0);
                        String orgId = sp.getString("orgId", "");
                        // photoMark is how many snapshots the course expects, 0 to 5. Any other
                        // value matches no branch, and the click then does nothing beyond the quiz
                        // check.
                        if(photoMark==1){
                            //有一张照片
                            String  firsttime  = sp.getString("firsttime" + otcSn, "");
                            String  imgurl = sp.getString("imgurl" +  otcSn +learnSn, "");
                            // An empty url means the first snapshot was never stored, so the user
                            // is sent to initDialog instead of submitting.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            }
                            // This keeps characters 3 to 7. For a stored "00:12:34" that is
                            // "12:34". The stored time must be at least 8 characters, otherwise
                            // substring throws.
                            String str = firsttime.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            photoList.add(userTcPhoto);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            // The JSON is only logged. The list object itself is what goes into
                            // the request.
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            Login login=new Login();
                            // On this path courseLength, not the measured time, is sent as the
                            // amount studied, because the session already covers the whole course.
                            login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,learnSn,courseLength,1,photoList,this,3);

                        }else if(photoMark==0){
                            //没有拍照
                            String  imgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                            String  firsttime = sp.getString("firsttime" + otcSn, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            // Unlike the photo branches, the time is not cut to five characters
                            // here. No length is required of it.
                            userTcPhoto.setSnapTime(firsttime);
                            photoList.add(userTcPhoto);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,learnSn,courseLength,1,photoList,this,3);
                        }else if(photoMark==2){
                            //两张照片
                            String  imgurl = sp.getString("imgurl" +  otcSn +learnSn, "");
                            // Slot keys are "imgurl" for the first snapshot and "imgurl1" to
                            // "imgurl4" for the following ones.
                            String  imgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                            // Slots are checked in order, so the earliest missing snapshot gets
                            // its prompt: initDialog for the first, initDialog3 for the second.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            String  firsttime  = sp.getString("firsttime" + otcSn, "");
                            // With two snapshots the second one's time comes from numFifthpartstr.
                            // The last snapshot always takes its time from that key, whatever the
                            // count.
                            String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                            String str = firsttime.substring(3, 8);
                            // Every expected time key must already hold at least 8 characters by
                            // this point, because each one is cut with substring(3, 8).
                            String str1 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            // The list order matches the slot order, first snapshot first.
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,learnSn,courseLength,1,photoList,this,3);

                        }else if(photoMark==3){
                            //三张照片
                            String  imgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                            String  imgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                            String  imgurl2 = sp.getString("imgurl2" + otcSn+learnSn, "");
                            // Three slots are checked in order. initDialog4 covers the third.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            if(imgurl2.equals("")){
                                initDialog4();
                                return;
                            }
                            String  firsttime  = sp.getString("firsttime" + otcSn, "");
                            // For three snapshots the times are firsttime, numsecondpartstr and
                            // numFifthpartstr. numthirdpartstr and numfourpartstr are not read
                            // here.
                            String  numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                            String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numsecondpartstr.substring(3, 8);
                            String str2 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl2);
                            userTcPhoto2.setSnapTime(str2);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,learnSn,courseLength,1,photoList,this,3);
                        }else if(photoMark==4){
                            //四张照片
                            String  imgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                            String  imgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                            String  imgurl2 = sp.getString("imgurl2" + otcSn+learnSn, "");
                            String  imgurl3 = sp.getString("imgurl3" + otcSn+learnSn, "");
                            // Four slots. initDialog5 covers the fourth.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            if(imgurl2.equals("")){
                                initDialog4();
                                return;
                            }
                            if(imgurl3.equals("")){
                                initDialog5();
                                return;
                            }
                            String  firsttime  = sp.getString("firsttime" + otcSn, "");
                            // For four snapshots the third part key is used and the fourth is
                            // skipped, so the last photo still maps to numFifthpartstr.
                            String  numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                            String  numthirdpartstr = sp.getString("numthirdpartstr" + otcSn, "");
                            String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numsecondpartstr.substring(3, 8);
                            String str2 = numthirdpartstr.substring(3, 8);
                            String str3 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl2);
                            userTcPhoto2.setSnapTime(str2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl3);
                            userTcPhoto3.setSnapTime(str3);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,learnSn,courseLength,1,photoList,this,3);
                        }else if(photoMark==5){
                            //五张照片
                            String  imgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                            String  imgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                            String  imgurl2 = sp.getString("imgurl2" + otcSn+learnSn, "");
                            String  imgurl3 = sp.getString("imgurl3" + otcSn+learnSn, "");
                            String  imgurl4 = sp.getString("imgurl4" + otcSn+learnSn, "");
                            // Five slots. initDialog6 covers the fifth, and all five url keys must
                            // be non-empty.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            if(imgurl2.equals("")){
                                initDialog4();
                                return;
                            }
                            if(imgurl3.equals("")){
                                initDialog5();
                                return;
                            }
                            if(imgurl4.equals("")){
                                initDialog6();
                                return;
                            }
                            // Only the five-snapshot case reads all five time keys, one per slot
                            // in order.
                            String  firsttime  = sp.getString("firsttime" + otcSn, "");
                            String  numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                            String  numthirdpartstr = sp.getString("numthirdpartstr" + otcSn, "");
                            String  numfourpartstr = sp.getString("numfourpartstr" + otcSn, "");
                            String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numsecondpartstr.substring(3, 8);
                            String str2 = numthirdpartstr.substring(3, 8);
                            String str3 = numfourpartstr.substring(3, 8);
                            String str4 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl2);
                            userTcPhoto2.setSnapTime(str2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl3);
                            userTcPhoto3.setSnapTime(str3);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(imgurl4);
                            userTcPhoto4.setSnapTime(str4);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);
                            photoList.add(userTcPhoto4);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,learnSn,courseLength,1,photoList,this,3);

                        }

                    }else if(totalTime<courseLength*60){
                        // Partial progress. The same per-user file is read again under different
                        // names. entity holds otcSn and course_Time holds the stored tcsn value.
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                        int entity = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        int course_Time = sharedPreferences.getInt("tcsn",0);
                        String orgId = sharedPreferences.getString("orgId", "");
                        int  photoMark = sharedPreferences.getInt("photoMark", 0);
                        // readLength counts whole minutes only, and the remainder is dropped.
                        // Example: 125 s gives ss 5 and readLength 2.
                        int ss = totalTime % 60;
                        int readLength = totalTime / 60;
                        // On the partial path missing snapshots do not block the save. Nothing
                        // here prompts for a photo.
                        if(photoMark==1){
                            String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                            Log.e("readLength",""+readLength);
                            String  firsttime1  = sharedPreferences.getString("firsttime" + entity, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            // The first snapshot's time is always cut with substring(3, 8), so
                            // firsttime must hold at least 8 characters even when saving partial
                            // progress.
                            String  firsttime = firsttime1.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(firsttime);
                            userTcPhoto.setUrl(imgurl);
                            photoList.add(userTcPhoto);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            // Unlike the full path, the save goes through initsavedata with
                            // readLength in minutes rather than courseLength.
                            initsavedata(userId1, orgId, course_Time, entity, learnsn,readLength, photoList);
                        }else if(photoMark==0){
                            String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                            Log.e("readLength",""+readLength);
                            String firsttime= sharedPreferences.getString("firsttime" + entity, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            // With no snapshots expected, the raw stored time is passed uncut.
                            userTcPhoto.setSnapTime(firsttime);
                            userTcPhoto.setUrl(imgurl);
                            photoList.add(userTcPhoto);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            initsavedata(userId1, orgId, course_Time, entity, learnsn,readLength, photoList);
                        }else if(photoMark==2){
                            //两张照片
                            Log.e("readLength",""+readLength);
                            String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                            String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                            String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            String  str1  = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(str1);
                            userTcPhoto.setUrl(imgurl);
                            photoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            // A missing later snapshot is sent with an empty url and its raw time
                            // string. substring is applied only when a url exists, so an empty
                            // time key does not throw here.
                            if(imgurl1.equals("")){
                                userTcPhoto1.setSnapTime(numFifthpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            }else{
                                // The time is cut only when a url is present. This relies on the
                                // time key being written together with that url.
                                String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(numFifthpartstr1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            photoList.add(userTcPhoto1);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            // The two-snapshot case saves slot 1 and the final slot, and the final
                            // slot's time comes from numFifthpartstr.
                            initsavedata(userId1, orgId, course_Time, entity, learnsn,readLength, photoList);

                        }else if(photoMark==3){
                            //三张照片
                            Log.e("readLength",""+readLength);
                            String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                            String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                            String  numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + entity, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + entity+learnsn, "");
                            String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            String  str1  = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(str1);
                            userTcPhoto.setUrl(imgurl);
                            photoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            // Each later slot follows the same rule: a raw time with an empty url
                            // when missing, otherwise the cut "MM:SS"-style part.
                            if(imgurl1.equals("")){
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            }else{
                                String  numsecondpartstr1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(numsecondpartstr1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            photoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if(imgurl2.equals("")){
                                userTcPhoto2.setSnapTime(numFifthpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            }else{
                                String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(numFifthpartstr1);
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            photoList.add(userTcPhoto2);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            // Three snapshots map to firsttime, numsecondpartstr and
                            // numFifthpartstr, in that order.
                            initsavedata(userId1, orgId, course_Time, entity, learnsn,readLength, photoList);

                        }else if(photoMark==4){
                            //四张照片
                            Log.e("readLength",""+readLength);
                            String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                            String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                            String  numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + entity, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + entity+learnsn, "");
                            String  numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + entity, "");
                            String imgurl3 = sharedPreferences.getString("imgurl3" + entity+learnsn, "");
                            String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            String  str1  = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(str1);
                            userTcPhoto.setUrl(imgurl);
                            photoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if(imgurl1.equals("")){
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            }else{
                                String  numsecondpartstr1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(numsecondpartstr1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            photoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if(imgurl2.equals("")){
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            }else{
                                String  numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(numthirdpartstr1);
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            photoList.add(userTcPhoto2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            // The fourth and final slot of this case takes its time from
                            // numFifthpartstr, not numfourpartstr.
                            if(imgurl3.equals("")){
                                userTcPhoto3.setSnapTime(numFifthpartstr);
                                userTcPhoto3.setUrl(imgurl3);
                            }else{
                                String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto3.setSnapTime(numFifthpartstr1);
                                userTcPhoto3.setUrl(imgurl3);
                            }
                            photoList.add(userTcPhoto3);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            initsavedata(userId1, orgId, course_Time, entity, learnsn,readLength, photoList);

                        }else if(photoMark==5){
                            //五张照片
                            Log.e("readLength",""+readLength);
                            String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                            String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                            String  numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + entity, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + entity+learnsn, "");
                            String  numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + entity, "");
                            String imgurl3 = sharedPreferences.getString("imgurl3" + entity+learnsn, "");
                            String  numfourpartstr = sharedPreferences.getString("numfourpartstr" + entity, "");
                            String imgurl4 = sharedPreferences.getString("imgurl4" + entity+learnsn, "");
                            String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            String  str1  = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(str1);
                            userTcPhoto.setUrl(imgurl);
                            photoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if(imgurl1.equals("")){
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            }else{
                                String  numsecondpartstr1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(numsecondpartstr1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            photoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if(imgurl2.equals("")){
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            }else{
                                String  numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(numthirdpartstr1);
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            photoList.add(userTcPhoto2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if(imgurl3.equals("")){
                                // Only the five-snapshot case uses numfourpartstr, for the fourth
                                // slot.
                                userTcPhoto3.setSnapTime(numfourpartstr);
                                userTcPhoto3.setUrl(imgurl3);
                            }else{
                                String  numfourpartstr1 = numfourpartstr.substring(3, 8);
                                userTcPhoto3.setSnapTime(numfourpartstr1);
                                userTcPhoto3.setUrl(imgurl3);
                            }
                            photoList.add(userTcPhoto3);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            if(imgurl4.equals("")){
                                userTcPhoto4.setSnapTime(numFifthpartstr);
                                userTcPhoto4.setUrl(imgurl4);
                            }else{
                                String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto4.setSnapTime(numFifthpartstr1);
                                userTcPhoto4.setUrl(imgurl4);
                            }
                            photoList.add(userTcPhoto4);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            // Every expected slot is in the list, filled or not, so the list
                            // length always equals photoMark.
                            initsavedata(userId1, orgId, course_Time, entity, learnsn,readLength, photoList);

                        }
                    }

                }
                break;
            }
            // Photo strip toggle. isloob is read first and then inverted, so text, visibility and
            // icon always match the new state.
            case R.id.img_course1:
                if (isloob == false) {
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
            case R.id.img_playorpause:
                // Play/pause is handled entirely by toggle().
                toggle();
                break;
            // Submit button. Unlike back and exit, it refuses outright when the time is short
            // instead of saving partial progress.
            case R.id.tv_course10: {
                // Rapid repeat taps are dropped before any preference read or dialog.
                if (Utils.isFastClicker())return;
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                int otcSn = sp.getInt("otcSn", 0);
                int learnSn = sp.getInt("learnsn", 0);
                String  format  = sp.getString("format" + otcSn+learnSn, "");
                String  imgurl  = sp.getString("imgurl" + otcSn+learnSn, "");
                // "num" plus otcSn is compared with totalTime in seconds. When it is missing it
                // reads as 0, and the time check always passes.
                int  num = sp.getInt("num" + otcSn, 0);
                int  course_Time = sp.getInt("tcsn",0);
                String  statYm = sp.getString("statYm", "");
                String orgId = sp.getString("orgId", "");
                // This has the same three-part "H:M:S" precondition as the back path.
                String[] sf = format.split(":");
                int   hour   =  Integer.valueOf(sf[0]);//时
                int   miniute   =  Integer.valueOf(sf[1]);//分
                int   second   =  Integer.valueOf(sf[2]);//秒
                int   totalTime   =   hour*3600+miniute*60+second*1;
                // The message only asks the user to keep studying. No state is changed and the
                // timer keeps running.
                if(totalTime<num){
                    final TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("学习时间不足，不能提交。");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                    return;
                }else{
                    // Same quiz gate as the back path. The first unanswered or wrong row stops the
                    // submission.
                    if(rowscourseList.size()!=0){
                        for (int i = 0; i <rowscourseList.size() ; i++) {
                            if(!rowscourseList.get(i).isSelect()){
                                //提示未答题
                                final TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                                builder3.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                builder3.setTitle("提示:");
                                builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder3.create().show();
                                return;
                            }else{
                                if(!rowscourseList.get(i).isLOOP()){
                                    final TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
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
                        }
                    }
                    int  photoMark = sp.getInt("photoMark", 0);
                    // courseLength is again sent as the studied amount, because this button only
                    // submits a finished course.
                    int  courseLength = sp.getInt("courseLength", 0);
                    if(photoMark==1){
                        //有一张照片
                        if(imgurl.equals("")){
                            // The first snapshot is missing. The elapsed time is parsed again here
                            // by colon positions, which requires two colons in the stored string.
                            SharedPreferences sharedPreferences = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                            int entity = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            String time = sharedPreferences.getString("format" + entity + learnsn, "");
                            int mPosition = time.indexOf(":");
                            int mSeconderPostion = time.indexOf(":", mPosition + 1);//第二个冒号的位置
                            // Example: "0:03:10" gives hour1 0, min 3 and second1 10, so time1 is
                            // 190.
                            int hour1 = Integer.parseInt(time.substring(0, mPosition));//时
                            int min = Integer.parseInt(time.substring(mPosition + 1, mSeconderPostion));//分
                            int second1 = Integer.parseInt(time.substring(mSeconderPostion + 1));//秒
                            int time1=hour1*60*60+min*60+second1;//已学习的总秒数
                            // Strictly more than 60 s is required. At exactly 60 s the user is
                            // told to wait for the photo.
                            if(time1>60){
                                // The current elapsed time becomes the first snapshot's time
                                // before the capture prompt opens. A photo taken there is then
                                // paired with this moment.
                                String stringTime = getStringTime(time1);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("firsttime" + entity, stringTime);
                                editor.commit();
                                // Only the task is cancelled and timer1 is kept. A cancelled
                                // TimerTask cannot be scheduled again, so ticking resumes only
                                // with a new task.
                                timerTask.cancel();
                                initDialog();
                            }else{
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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
                            // Both outcomes leave the handler. Nothing is sent until a first
                            // snapshot url exists.
                            return;
                        }
                        String  firsttime = sp.getString("firsttime" + otcSn, "");
                        String strimgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                        // Same substring(3, 8) rule: firsttime needs at least 8 characters.
                        String  str = firsttime.substring(3, 8);
                        List<UserTcPhoto>  photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(strimgurl);
                        userTcPhoto.setSnapTime(str);
                        photoList.add(userTcPhoto);
                        Gson gson=new Gson();
                        String strphotoList = gson.toJson(photoList);
                        Log.e("strphotoList",strphotoList);
                        //连接服务器传输数据
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        // course_Time here is the stored tcsn value and fills the same argument
                        // position as tcsn on the back path.
                        login.getSureAccidentTraining(userId,orgId,course_Time,otcSn,learnSn,courseLength,1,photoList,this,3);
                    }else if(photoMark==0){
                        //没有拍照
                        String  strimgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                        // With no snapshots expected, empty url and time values are sent uncut, as
                        // on the back path.
                        String  firsttime  = sp.getString("firsttime" + otcSn, "");
                        List<UserTcPhoto>  photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(strimgurl);
                        userTcPhoto.setSnapTime(firsttime);
                        photoList.add(userTcPhoto);
                        Gson gson=new Gson();
                        String strphotoList = gson.toJson(photoList);
                        Log.e("strphotoList",strphotoList);
                        //连接服务器传输数据
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();

                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,course_Time,otcSn,learnSn,courseLength,1,photoList,this,3);
                    }else if(photoMark==2){
                        //两张照片
                        String  strimgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                        String  strimgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                        // On this button the timer task is cancelled before each capture prompt.
                        // The back and exit paths prompt without cancelling it.
                        if(strimgurl.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        } if(strimgurl1.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }
                        String  firsttime = sp.getString("firsttime" + otcSn, "");
                        // The last snapshot's time again comes from numFifthpartstr.
                        String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                        String  str = firsttime.substring(3, 8);
                        // Both time keys need at least 8 characters by the time both urls exist.
                        String  str1 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto>  photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(str);
                        userTcPhoto.setUrl(strimgurl);
                        photoList.add(userTcPhoto);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setSnapTime(str1);
                        userTcPhoto1.setUrl(strimgurl1);
                        photoList.add(userTcPhoto1);
                        Gson gson=new Gson();
                        String strphotoList = gson.toJson(photoList);
                        Log.e("strphotoList",strphotoList);
                        //连接服务器传输数据
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,course_Time,otcSn,learnSn,courseLength,1,photoList,this,3);
                    }else if(photoMark==3){
                        //三张照片
                        String  strimgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                        String  strimgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                        String  strimgurl2 = sp.getString("imgurl2" + otcSn+learnSn, "");
                        // Three slots are checked in order, each cancelling the task before its
                        // prompt.
                        if(strimgurl.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        } if(strimgurl1.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }
                        if(strimgurl2.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }
                        String  firsttime = sp.getString("firsttime" + otcSn, "");
                        // This uses the same key mapping as the back path: first, second, then
                        // fifth part.
                        String  numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                        String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                        String  str = firsttime.substring(3, 8);
                        String  str1 = numsecondpartstr.substring(3, 8);
                        String  str2 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto>  photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(str);
                        userTcPhoto.setUrl(strimgurl);
                        photoList.add(userTcPhoto);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setSnapTime(str1);
                        userTcPhoto1.setUrl(strimgurl1);
                        photoList.add(userTcPhoto1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setSnapTime(str2);
                        userTcPhoto2.setUrl(strimgurl2);
                        photoList.add(userTcPhoto2);
                        Gson gson=new Gson();
                        String strphotoList = gson.toJson(photoList);
                        Log.e("strphotoList",strphotoList);
                        //连接服务器传输数据
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,course_Time,otcSn,learnSn,courseLength,1,photoList,this,3);
                    }else if(photoMark==4){
                        //四张照片
                        String  strimgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                        String  strimgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                        String  strimgurl2 = sp.getString("imgurl2" + otcSn+learnSn, "");
                        String  strimgurl3 = sp.getString("imgurl3" + otcSn+learnSn, "");
                        // Four slots. Each missing one cancels the task and opens its own prompt,
                        // initDialog to initDialog5.
                        if(strimgurl.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        } if(strimgurl1.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }
                        if(strimgurl2.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }
                        if(strimgurl3.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }
                        String  firsttime = sp.getString("firsttime" + otcSn, "");
                        String  numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                        // numfourpartstr is skipped for four snapshots.
                        String  numthirdpartstr = sp.getString("numthirdpartstr" + otcSn, "");
                        String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                        String  str = firsttime.substring(3, 8);
                        String  str1 = numsecondpartstr.substring(3, 8);
                        String  str2 = numthirdpartstr.substring(3, 8);
                        String  str3 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto>  photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(strimgurl);
                        userTcPhoto.setSnapTime(str);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(strimgurl1);
                        userTcPhoto1.setSnapTime(str1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setUrl(strimgurl2);
                        userTcPhoto2.setSnapTime(str2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setUrl(strimgurl3);
                        userTcPhoto3.setSnapTime(str3);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        photoList.add(userTcPhoto3);
                        Gson gson=new Gson();
                        String strphotoList = gson.toJson(photoList);
                        Log.e("strphotoList",strphotoList);
                        //连接服务器传输数据
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,course_Time,otcSn,learnSn,courseLength,1,photoList,this,3);
                    }else if(photoMark==5){
                        //5张照片
                        String  strimgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                        String  strimgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                        String  strimgurl2 = sp.getString("imgurl2" + otcSn+learnSn, "");
                        String  strimgurl3 = sp.getString("imgurl3" + otcSn+learnSn, "");
                        String  strimgurl4 = sp.getString("imgurl4" + otcSn+learnSn, "");
                        // Five slots. All five urls must be present before any time is cut.
                        if(strimgurl.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        } if(strimgurl1.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }
                        if(strimgurl2.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }
                        if(strimgurl3.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }
                        if(strimgurl4.equals("")){
                            timerTask.cancel();
                            initDialog6();
                            return;
                        }
                        String  firsttime = sp.getString("firsttime" + otcSn, "");
                        String  numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                        String  numthirdpartstr = sp.getString("numthirdpartstr" + otcSn, "");
                        // Only here is numfourpartstr read on this button, for the fourth slot.
                        String  numfourpartstr = sp.getString("numfourpartstr" + otcSn, "");
                        String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                        String  str = firsttime.substring(3, 8);
                        String  str1 = numsecondpartstr.substring(3, 8);
                        String  str2 = numthirdpartstr.substring(3, 8);
                        String  str3 = numfourpartstr.substring(3, 8);
                        String  str4 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto>  photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(strimgurl);
                        userTcPhoto.setSnapTime(str);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(strimgurl1);
                        userTcPhoto1.setSnapTime(str1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setUrl(strimgurl2);
                        userTcPhoto2.setSnapTime(str2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setUrl(strimgurl3);
                        userTcPhoto3.setSnapTime(str3);
                        UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                        userTcPhoto4.setUrl(strimgurl4);
                        userTcPhoto4.setSnapTime(str4);

                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        photoList.add(userTcPhoto3);
                        photoList.add(userTcPhoto4);
                        Gson gson=new Gson();
                        String strphotoList = gson.toJson(photoList);
                        Log.e("strphotoList",strphotoList);
                        //连接服务器传输数据
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        // As on the other full submissions, the spinner above stays up until the
                        // request finishes.
                        login.getSureAccidentTraining(userId,orgId,course_Time,otcSn,learnSn,courseLength,1,photoList,this,3);
                    }
                }
                break;
            }
            // Exit button. It applies the same time rules as back, but asks for confirmation
            // before saving partial progress.
            case R.id.tv_course12: {
                //判断学习时长
                String userId1 = UserManger.getUserInfo().getData().getUserId();
                // Same per-user file, read under names suffixed with 2.
                SharedPreferences sp2 = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                int otcSn2 = sp2.getInt("otcSn", 0);
                int learnSn2 = sp2.getInt("learnsn", 0);
                int courseLength2 = sp2.getInt("courseLength", 0);
                // Same key scheme as back, e.g. otcSn2 12 and learnSn2 3 give "format123".
                String format2 = sp2.getString("format" + otcSn2+learnSn2, "");
                String[] sf2 = format2.split(":");
                int   hour2   =  Integer.valueOf(sf2[0]);//时
                int   miniute2   =  Integer.valueOf(sf2[1]);//分
                int   second2   =  Integer.valueOf(sf2[2]);//秒
                // Example: "00:00:45" gives 45, which falls into the under-a-minute branch.
                int   totalTime2   =   hour2*3600+miniute2*60+second2*1;
                // Under one minute: the discard-or-continue dialog, identical to the back
                // button's.
                if(totalTime2<60){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final AlertDialog dialog = builder.create();
                    View dialogView = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView titleTxt = (TextView) dialogView.findViewById(R.id.message);
                    titleTxt.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView submitTxt = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView cancelTxt = (TextView) dialogView.findViewById(R.id.negativeButton);
                    submitTxt.setText("确认退出");
                    cancelTxt.setText("继续学习");
                    dialog.show();
                    dialog.getWindow().setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    //yes
                    submitTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            //清除本地数据
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // Confirming clears every key in this user's file, then stops the task
                            // and timer before finishing.
                            SharedPreferences sp = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.clear();
                            edit.commit();
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });
                    //no
                    cancelTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }else{
                    // At or beyond courseLength2 minutes, the exit button submits the finished
                    // course exactly as back does.
                    if(totalTime2>=courseLength2*60){
                        //提交数据
                        if(rowscourseList.size()!=0){
                            for (int i = 0; i <rowscourseList.size() ; i++) {
                                if(!rowscourseList.get(i).isSelect()){
                                    //提示未答题
                                    final TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                                    builder3.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder3.setTitle("提示:");
                                    builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder3.create().show();
                                    return;
                                }else{
                                    if(!rowscourseList.get(i).isLOOP()){
                                        final TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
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
                            }
                        }
                        //提交照片
                        int  photoMark = sp2.getInt("photoMark", 0);
                        // tcsn and orgId are only read once the time and quiz checks have passed.
                        int tcsn = sp2.getInt("tcsn",0);
                        String orgId = sp2.getString("orgId", "");
                        if(photoMark==1){
                            //有一张照片
                            String  firsttime  = sp2.getString("firsttime" + otcSn2, "");
                            String  imgurl = sp2.getString("imgurl" + otcSn2+learnSn2, "");
                            // A missing first url sends the user to initDialog, and the timer task
                            // is not cancelled here.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            }
                            // firsttime must hold at least 8 characters by now.
                            String str = firsttime.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            photoList.add(userTcPhoto);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            Login login=new Login();
                            // courseLength2 is sent as the amount studied because the full length
                            // was reached.
                            login.getSureAccidentTraining(userId1,orgId,tcsn,otcSn2,learnSn2,courseLength2,1,photoList,this,3);

                        }else if(photoMark==0){
                            //没有拍照
                            String  imgurl = sp2.getString("imgurl" + otcSn2+learnSn2, "");
                            String  firsttime  = sp2.getString("firsttime" + otcSn2, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            // The raw, uncut time is sent when no snapshots are expected.
                            userTcPhoto.setSnapTime(firsttime);
                            photoList.add(userTcPhoto);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId1,orgId,tcsn,otcSn2,learnSn2,courseLength2,1,photoList,this,3);
                        }else if(photoMark==2){
                            //两张照片
                            String  imgurl = sp2.getString("imgurl" + otcSn2+learnSn2, "");
                            String  imgurl1 = sp2.getString("imgurl1" + otcSn2+learnSn2, "");
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            String  firsttime  = sp2.getString("firsttime" + otcSn2, "");
                            // Two snapshots: the second one's time comes from numFifthpartstr.
                            String  numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId1,orgId,tcsn,otcSn2,learnSn2,courseLength2,1,photoList,this,3);

                        }else if(photoMark==3){
                            //三张照片
                            String  imgurl = sp2.getString("imgurl" + otcSn2+learnSn2, "");
                            String  imgurl1 = sp2.getString("imgurl1" + otcSn2+learnSn2, "");
                            String  imgurl2 = sp2.getString("imgurl2" + otcSn2+learnSn2, "");
                            // Slots are checked in order, and the first empty one gets its own
                            // prompt.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            if(imgurl2.equals("")){
                                initDialog4();
                                return;
                            }
                            String  firsttime  = sp2.getString("firsttime" + otcSn2, "");
                            // Three snapshots: firsttime, numsecondpartstr, numFifthpartstr.
                            String  numsecondpartstr = sp2.getString("numsecondpartstr" + otcSn2, "");
                            String  numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numsecondpartstr.substring(3, 8);
                            String str2 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl2);
                            userTcPhoto2.setSnapTime(str2);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId1,orgId,tcsn,otcSn2,learnSn2,courseLength2,1,photoList,this,3);
                        }else if(photoMark==4){
                            //四张照片
                            String  imgurl = sp2.getString("imgurl" + otcSn2+learnSn2, "");
                            String  imgurl1 = sp2.getString("imgurl1" + otcSn2+learnSn2, "");
                            String  imgurl2 = sp2.getString("imgurl2" + otcSn2+learnSn2, "");
                            String  imgurl3 = sp2.getString("imgurl3" + otcSn2+learnSn2, "");
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            if(imgurl2.equals("")){
                                initDialog4();
                                return;
                            }
                            if(imgurl3.equals("")){
                                initDialog5();
                                return;
                            }
                            String  firsttime  = sp2.getString("firsttime" + otcSn2, "");
                            String  numsecondpartstr = sp2.getString("numsecondpartstr" + otcSn2, "");
                            // Four snapshots: numfourpartstr is skipped.
                            String  numthirdpartstr = sp2.getString("numthirdpartstr" + otcSn2, "");
                            String  numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numsecondpartstr.substring(3, 8);
                            String str2 = numthirdpartstr.substring(3, 8);
                            String str3 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl2);
                            userTcPhoto2.setSnapTime(str2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl3);
                            userTcPhoto3.setSnapTime(str3);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId1,orgId,tcsn,otcSn2,learnSn2,courseLength2,1,photoList,this,3);
                        }else if(photoMark==5){
                            //五张照片
                            String  imgurl = sp2.getString("imgurl" + otcSn2+learnSn2, "");
                            String  imgurl1 = sp2.getString("imgurl1" + otcSn2+learnSn2, "");
                            String  imgurl2 = sp2.getString("imgurl2" + otcSn2+learnSn2, "");
                            String  imgurl3 = sp2.getString("imgurl3" + otcSn2+learnSn2, "");
                            String  imgurl4 = sp2.getString("imgurl4" + otcSn2+learnSn2, "");
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            if(imgurl2.equals("")){
                                initDialog4();
                                return;
                            }
                            if(imgurl3.equals("")){
                                initDialog5();
                                return;
                            }
                            if(imgurl4.equals("")){
                                initDialog6();
                                return;
                            }
                            String  firsttime  = sp2.getString("firsttime" + otcSn2, "");
                            String  numsecondpartstr = sp2.getString("numsecondpartstr" + otcSn2, "");
                            String  numthirdpartstr = sp2.getString("numthirdpartstr" + otcSn2, "");
                            // Five snapshots: all five time keys are read and each is cut with
                            // substring(3, 8).
                            String  numfourpartstr = sp2.getString("numfourpartstr" + otcSn2, "");
                            String  numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numsecondpartstr.substring(3, 8);
                            String str2 = numthirdpartstr.substring(3, 8);
                            String str3 = numfourpartstr.substring(3, 8);
                            String str4 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl2);
                            userTcPhoto2.setSnapTime(str2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl3);
                            userTcPhoto3.setSnapTime(str3);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(imgurl4);
                            userTcPhoto4.setSnapTime(str4);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);
                            photoList.add(userTcPhoto4);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId1,orgId,tcsn,otcSn2,learnSn2,courseLength2,1,photoList,this,3);

                        }

                    }else if(totalTime2<courseLength2*60){
                        // Between one minute and the full length, the exit button asks first. Only
                        // "确认退出" saves progress.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        final AlertDialog dialog = builder.create();
                        View dialogView = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView titleTxt = (TextView) dialogView.findViewById(R.id.message);
                        // The message tells the user the progress has been saved, but the save
                        // itself only runs when the positive button is tapped.
                        titleTxt.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                        TextView submitTxt = (TextView) dialogView.findViewById(R.id.positiveButton);
                        TextView cancelTxt = (TextView) dialogView.findViewById(R.id.negativeButton);
                        submitTxt.setText("确认退出");
                        cancelTxt.setText("继续学习");
                        dialog.show();
                        dialog.getWindow().setContentView(dialogView);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The user must pick one of the two buttons. The back key cannot close
                        // this dialog.
                        dialog.setCancelable(false);
                        //yes
                        submitTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Everything is read again at click time, so the elapsed time
                                // saved is the value stored when the user confirms, not when the
                                // dialog opened.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences sharedPreferences = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                int entity = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                String  format  = sharedPreferences.getString("format" + entity+learnsn, "");
                                // The same "H:M:S" precondition applies inside the listener.
                                String[] sf = format.split(":");
                                int   hour   =  Integer.valueOf(sf[0]);//时
                                int   miniute   =  Integer.valueOf(sf[1]);//分
                                int   second   =  Integer.valueOf(sf[2]);//秒
                                int   totalTime   =   hour*3600+miniute*60+second*1;//读取到的是秒
                                // course_Time holds the stored tcsn value, as elsewhere.
                                int course_Time = sharedPreferences.getInt("tcsn",0);
                                String orgId = sharedPreferences.getString("orgId", "");
                                int  photoMark = sharedPreferences.getInt("photoMark", 0);
                                int ss = totalTime % 60;//秒
                                // Whole minutes only. Example: 3725 s gives readLength 62 and ss
                                // 5.
                                int readLength = totalTime / 60;//分钟

                                // Each branch mirrors the back button's partial save. Missing
                                // later snapshots are sent with empty urls and raw times.
                                if(photoMark==1){
                                    Log.e("readLength",""+readLength);
                                    String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                                    String  firsttime1  = sharedPreferences.getString("firsttime" + entity, "");
                                    List<UserTcPhoto>  photoList = new ArrayList<>();
                                    // Even here the first snapshot's time is always cut, so
                                    // firsttime must hold at least 8 characters.
                                    String  firsttime = firsttime1.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(firsttime);
                                    userTcPhoto.setUrl(imgurl);
                                    photoList.add(userTcPhoto);
                                    Gson gson=new Gson();
                                    String strphotoList = gson.toJson(photoList);
                                    Log.e("strphotoList",strphotoList);
                                    // Saving goes through initsavedata with the minute count, not
                                    // the course length.
                                    initsavedata(userId,orgId, course_Time, entity, learnsn,readLength, photoList);
                                }else if(photoMark==0){
                                    Log.e("readLength",""+readLength);
                                    String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                                    String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                                    List<UserTcPhoto>  photoList = new ArrayList<>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(firsttime);
                                    userTcPhoto.setUrl(imgurl);
                                    photoList.add(userTcPhoto);
                                    Gson gson=new Gson();
                                    String strphotoList = gson.toJson(photoList);
                                    Log.e("strphotoList",strphotoList);
                                    initsavedata(userId,orgId, course_Time, entity, learnsn, readLength,photoList);
                                }else if(photoMark==2){
                                    //两张照片
                                    Log.e("readLength",""+readLength);
                                    String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                                    String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                                    String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                                    String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                                    List<UserTcPhoto>  photoList = new ArrayList<>();
                                    String  str1  = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(str1);
                                    userTcPhoto.setUrl(imgurl);
                                    photoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    // The cut is applied only when the url exists, and an absent
                                    // time string is passed through untouched.
                                    if(imgurl1.equals("")){
                                        userTcPhoto1.setSnapTime(numFifthpartstr);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }else{
                                        String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(numFifthpartstr1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    photoList.add(userTcPhoto1);
                                    Gson gson=new Gson();
                                    String strphotoList = gson.toJson(photoList);
                                    Log.e("strphotoList",strphotoList);
                                    initsavedata(userId,orgId, course_Time, entity, learnsn, readLength,photoList);

                                }else if(photoMark==3){
                                    //三张照片
                                    Log.e("readLength",""+readLength);
                                    String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                                    String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                                    String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                                    String  numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + entity, "");
                                    String imgurl2 = sharedPreferences.getString("imgurl2" + entity+learnsn, "");
                                    String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                                    List<UserTcPhoto>  photoList = new ArrayList<>();
                                    String  str1  = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(str1);
                                    userTcPhoto.setUrl(imgurl);
                                    photoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if(imgurl1.equals("")){
                                        // Three snapshots: the second slot uses numsecondpartstr
                                        // and the final slot numFifthpartstr.
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }else{
                                        String  numsecondpartstr1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(numsecondpartstr1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    photoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if(imgurl2.equals("")){
                                        userTcPhoto2.setSnapTime(numFifthpartstr);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }else{
                                        String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(numFifthpartstr1);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }
                                    photoList.add(userTcPhoto2);
                                    Gson gson=new Gson();
                                    String strphotoList = gson.toJson(photoList);
                                    Log.e("strphotoList",strphotoList);
                                    initsavedata(userId,orgId, course_Time, entity, learnsn, readLength,photoList);

                                }else if(photoMark==4){
                                    //四张照片
                                    Log.e("readLength",""+readLength);
                                    String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                                    String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                                    String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                                    String  numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + entity, "");
                                    String imgurl2 = sharedPreferences.getString("imgurl2" + entity+learnsn, "");
                                    String  numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + entity, "");
                                    String imgurl3 = sharedPreferences.getString("imgurl3" + entity+learnsn, "");
                                    String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                                    List<UserTcPhoto>  photoList = new ArrayList<>();
                                    String  str1  = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(str1);
                                    userTcPhoto.setUrl(imgurl);
                                    photoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if(imgurl1.equals("")){
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }else{
                                        String  numsecondpartstr1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(numsecondpartstr1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    photoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if(imgurl2.equals("")){
                                        userTcPhoto2.setSnapTime(numthirdpartstr);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }else{
                                        String  numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(numthirdpartstr1);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }
                                    photoList.add(userTcPhoto2);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    // Four snapshots: the final slot uses numFifthpartstr, and
                                    // numfourpartstr is not read.
                                    if(imgurl3.equals("")){
                                        userTcPhoto3.setSnapTime(numFifthpartstr);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }else{
                                        String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto3.setSnapTime(numFifthpartstr1);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }
                                    photoList.add(userTcPhoto3);
                                    Gson gson=new Gson();
                                    String strphotoList = gson.toJson(photoList);
                                    Log.e("strphotoList",strphotoList);
                                    initsavedata(userId,orgId, course_Time, entity, learnsn, readLength,photoList);

                                }else if(photoMark==5){
                                    //五张照片
                                    Log.e("readLength",""+readLength);
                                    String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                                    String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                                    String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                                    String  numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + entity, "");
                                    String imgurl2 = sharedPreferences.getString("imgurl2" + entity+learnsn, "");
                                    String  numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + entity, "");
                                    String imgurl3 = sharedPreferences.getString("imgurl3" + entity+learnsn, "");
                                    String  numfourpartstr = sharedPreferences.getString("numfourpartstr" + entity, "");
                                    String imgurl4 = sharedPreferences.getString("imgurl4" + entity+learnsn, "");
                                    String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                                    List<UserTcPhoto>  photoList = new ArrayList<>();
                                    String  str1  = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(str1);
                                    userTcPhoto.setUrl(imgurl);
                                    photoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if(imgurl1.equals("")){
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }else{
                                        String  numsecondpartstr1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(numsecondpartstr1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    photoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if(imgurl2.equals("")){
                                        userTcPhoto2.setSnapTime(numthirdpartstr);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }else{
                                        String  numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(numthirdpartstr1);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }
                                    photoList.add(userTcPhoto2);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    if(imgurl3.equals("")){
                                        // Five snapshots: numfourpartstr feeds the fourth slot.
                                        userTcPhoto3.setSnapTime(numfourpartstr);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }else{
                                        String  numfourpartstr1 = numfourpartstr.substring(3, 8);
                                        userTcPhoto3.setSnapTime(numfourpartstr1);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }
                                    photoList.add(userTcPhoto3);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    if(imgurl4.equals("")){
                                        userTcPhoto4.setSnapTime(numFifthpartstr);
                                        userTcPhoto4.setUrl(imgurl4);
                                    }else{
                                        String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto4.setSnapTime(numFifthpartstr1);
                                        userTcPhoto4.setUrl(imgurl4);
                                    }
                                    photoList.add(userTcPhoto4);
                                    Gson gson=new Gson();
                                    String strphotoList = gson.toJson(photoList);
                                    Log.e("strphotoList",strphotoList);
                                    // The list always carries photoMark entries in slot order,
                                    // filled or empty.
                                    initsavedata(userId,orgId, course_Time, entity, learnsn, readLength,photoList);

                                }
                            }
                        });
                        //no
                        cancelTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // "继续学习" only closes the dialog. Nothing is saved and the timer is
                                // untouched.
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            }
        }
    } // 总进度


    private void initsavedata(String orgId, String statYm, int otcSn, int tcSn, int sn, int duration,
                              List<UserTcPhoto> list) {
        // The dialog cannot be cancelled, so it stays up until the request's response handling
        // dismisses it.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("离开保存...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // The two save variants pass 0 and auto-submit passes 1. The trailing 4, 5 and 3 tell the
        // responses apart in the callback.
        new Login().getSureAccidentTraining(orgId, statYm, otcSn, tcSn, sn, duration, 0, list, this, 4);
    }

    private void initsavedata1(String orgId, String statYm, int otcSn, int tcSn, int sn, int duration,
                               List<UserTcPhoto> list) {
        // This is the same save request as initsavedata, but with no dialog and tagged 5.
        new Login().getSureAccidentTraining(orgId, statYm, otcSn, tcSn, sn, duration, 0, list, this, 5);
    }

    private void initsuredata(String orgId, String statYm, int otcSn, int tcSn, int sn, int duration,
                              List<UserTcPhoto> list) {
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        new Login().getSureAccidentTraining(orgId, statYm, otcSn, tcSn, sn, duration, 1, list, this, 3);
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        musicHandler = new MusicHandler();

        //不显示水平滚动条(横向)
        web.setHorizontalScrollBarEnabled(false);
        //不显示垂直滚动条（纵向）
        web.setVerticalScrollBarEnabled(false);
        //拦截页面内的链接跳转，不加载新页面
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView on the current page for every link.
                return true;
            }
        });
        EventBus.getDefault().register(this);

        //传感器管理器，重力感应需要
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        //获取加速度传感器（TYPE_ACCELEROMETER）。
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //注册
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        timer1 = new Timer();

        // Keys missing from the extras read as 0 for ints and null for strings.
        Bundle bundle = getIntent().getExtras();
        int minPer = bundle.getInt("minPer");
        String orgId = bundle.getString("orgId");
        String statYm = bundle.getString("statYm");
        int otcSn = bundle.getInt("otcSn");
        int tcsn = bundle.getInt("tcsn");
        int sn = bundle.getInt("sn");
        int learnsn = bundle.getInt("learnsn");

        int photoMark = bundle.getInt("photoMark");
        int signMark = bundle.getInt("signMark");
        int readLength = bundle.getInt("readLength");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        int qpSn = bundle.getInt("qpSn");
        String photoUrl = bundle.getString("photoUrl");
        List listCourse = (List) bundle.getSerializable("CourseDetailList");

        // Preferences are kept per user id, so the values saved for one user are never read under
        // another.
        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
                + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        editor.putInt("minPer", minPer);
        editor.putString("orgId", orgId);
        editor.putInt("otcSn", otcSn);
        editor.putInt("tcsn", tcsn);
        editor.putInt("sn", sn);
        editor.putInt("readLength", readLength);
        editor.putInt("learnsn", learnsn);
        editor.putInt("photoMark",photoMark);
        editor.putInt("signMark",signMark);
        editor.putString("photoUrl",photoUrl);
        editor.putInt("faceRecgMark",faceRecgMark);
        editor.putInt("qpSn",qpSn);
        if (readLength > 0) {
            //阅读时长（分钟）大于0：首次时间为阅读秒数加上20~30秒的随机数
            int readLength2 = readLength * 60;
            String format = getStringTime(readLength2);
            // The key joins both numbers as text. With otcSn 12 and learnsn 3 it becomes
            // "format123".
            editor.putString("format" + otcSn + learnsn, format);

            // Read length is in minutes. For example, a readLength of 2 gives 120 seconds, and
            // adding 20 plus a truncated value in [0,11) stores 140 to 150.
            double v = readLength2 + 20 + Math.random() * 11;
            editor.putInt("intfirsttime" + otcSn, (int) v);

        } else {
            editor.putString("format" + otcSn + learnsn, "");
            //阅读时长为空：intfirsttime2取80~90秒，intfirsttime取20~30秒
            int intfirst2 = (int) (80 + Math.random() * 11);
            int intfirst = (int) (20 + Math.random() * 11);

            editor.putInt("intfirsttime2" + otcSn, intfirst2);
            editor.putInt("intfirsttime" + otcSn, intfirst);
        }

        editor.putString("statYm", statYm);

        Gson gson = new Gson();
        // Gson writes a null list as the string "null".
        String json = gson.toJson(listCourse);
        editor.putString("listCourse", json);
        // These values are written before initSeekba below, where musicPrepared reads otcSn and
        // learnsn back from this same file to build the audio key.
        editor.commit();

        // Each photoMark posts one message code, and the mapping is not the identity. 1 posts 0, 0
        // posts 2, and 2 through 5 post 3 through 6. Any other value posts nothing.
        if (photoMark ==1){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (photoMark ==0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        }else if (photoMark ==2){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        }else if (photoMark ==3){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        }else if (photoMark ==4){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        }else if (photoMark ==5){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();
        }

        //查找前置摄像头
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        // releaseCamera runs before each open so that only one camera is held. If several front
        // cameras exist, the last one found stays open.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {//前置摄像头
                //释放mCamera
                releaseCamera();
                //重新赋值
                mCamera = CameraCanUseUtils.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
        initSeekba();
    }

    private void initSeekba() {
        //监听事件
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A duration of -1 means nothing is loaded yet, so seeking is skipped.
                int musicDuration = mediaPlayer.getDuration();
                if (musicDuration == -1) {
                    return;
                }
                int progress = seekBar.getProgress();
                mediaPlayer.seekTo(progress);
                musicHandler.removeMessages(0);
                start();
                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(musicDuration));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                int musicDuration = mediaPlayer.getDuration();
                if (musicDuration == -1) {
                    return;
                }

                // Any other negative duration shows 00 on both labels instead of real times.
                if (musicDuration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(musicDuration));
                }
            }
        });

        initMusicPlayer();
    }

    /**
     * 准备音乐并绑定监听事件
     */
    public void initMusicPlayer() {
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * 控制播放和暂停
     */
    public void toggle() {
        // The label shows the current state, not the action. "播放" means audio is playing, so a tap
        // pauses, and "暂停" means paused, so a tap resumes.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }

    }

    /**
     * 播放音乐
     */
    public void start() { // 开始播放
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");

    }

    /**
     * 暂停播放
     */
    public void pause() {
        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    /**
     * 更新播放进度
     */
    private void updateProgress() {

        int musicDuration = mediaPlayer.getDuration();
        Log.e("musicDuration", musicDuration + "");
        if (musicDuration == -1) {
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();

        musicSeekBar.setProgress(currentPosition);
        // Progress and max are both in milliseconds, the unit MediaPlayer uses for position,
        // duration and seekTo.
        musicSeekBar.setMax(musicDuration);

    }

    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                // The old player is released and dropped before a new one is built, so two players
                // never hold the track at once.
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // 构造出MediaPlayer的对象
            mediaPlayer = new MediaPlayer();
            // The stream type is set before setDataSource and prepareAsync.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // 从本地缓存读取音频地址
            SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
                    + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            // Missing otcSn or learnsn default to 0. An empty URL returns before setDataSource, so
            // the player stays unprepared and getDuration keeps the progress code returning early.
            String s = sp.getString("accessAudioUrl" + sp.getInt("otcSn", 0) + sp.getInt("learnsn", 0), "");
            if (s.equals("")) {
                return;
            }
            Uri uri = Uri.parse(s);
            // 设置mediaPlayer的资源，准备声音
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            // The progress loop starts before preparation ends. updateProgress skips its work
            // while getDuration still returns -1.
            musicHandler.sendEmptyMessage(0);
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {// 当播放完成时调用
        complete(mp);

    }

    /**
     * Playback stops and the UI shows paused. musicPrepared then reloads the same URL, and
     * onPrepared starts it again from the beginning.
     */
    public void complete(MediaPlayer mp) {
        mp.stop();

        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");

        musicPrepared();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.e("MMP", "Media player error: what=" + what + ", extra=" + extra);
        // Returning false lets MediaPlayer go on to call the completion listener after an error,
        // which leads into complete() and a reload of the same track.
        return false;
    }

    /**
     * This rebuilds the player and sensors from values already saved in preferences instead of the
     * intent. It draws new intfirsttime values but leaves the stored "format" entry as it is.
     */
    public void initDataSecond() {

        musicHandler = new MusicHandler();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        //传感器管理器，重力感应需要
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        //获取加速度传感器（TYPE_ACCELEROMETER）。
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        //注册
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        timer1 = new Timer();
        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
                + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        int otcSn = sp.getInt("otcSn", 0);
        int readLength = sp.getInt("readLength", 0);

        // Uses the same ranges as initData: readLength*60 plus 20 to 30 seconds, or else 80 to 90
        // and 20 to 30.
        if (readLength > 0) {
            //阅读时长（分钟）大于0：首次时间为阅读秒数加上20~30秒的随机数
            double v = readLength * 60 + 20 + Math.random() * 11;
            editor.putInt("intfirsttime" + otcSn, (int) v);
            editor.commit();
        } else {
            //阅读时长为空：intfirsttime2取80~90秒，intfirsttime取20~30秒
            int intfirst2 = (int) (80 + Math.random() * 11);

            editor.putInt("intfirsttime2" + otcSn, intfirst2);

            int intfirst = (int) (20 + Math.random() * 11);
            editor.putInt("intfirsttime" + otcSn, intfirst);

            editor.commit();
        }

        int photoMark = sp.getInt("photoMark",0);

        // This uses the same photoMark-to-code mapping as initData, with the mark read back from
        // preferences (default 0).
        if (photoMark ==1){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            }).start();
        } else if (photoMark ==0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(2);
                }
            }).start();
        }else if (photoMark ==2){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(3);
                }
            }).start();
        }else if (photoMark ==3){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(4);
                }
            }).start();
        }else if (photoMark ==4){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(5);
                }
            }).start();
        }else if (photoMark ==5){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(6);
                }
            }).start();
        }
        // Only this path also posts code 1, after the photoMark message has been queued from its
        // own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }).start();
        initSeekba();
    }





  @Override
  public void onError(String info, Call call, Response response, int requestId) {
    // Requests 3 and 4 show the server message from the body in a dialog. Other request ids go
    // straight to super.
    if (requestId == 3) {
      mProgressDialog.dismiss();
      String msg=AppJsonUtil.getString(info, "msg");
      final TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
      builder.setMessage(msg);
      builder.setTitle("提示:");
      builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      builder.create().show();
    } else if (requestId == 4) {
      mProgressDialog.dismiss();
      String msg=AppJsonUtil.getString(info, "msg");
      final TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
    // super runs after the local handling here, but first in onFailure.
    super.onError(info, call, response, requestId);
  }

  @Override
  public void onFailure(Call call, int requestId) {
    super.onFailure(call, requestId);
    // Request 3 is the submit call and request 4 the save call, as the failure toasts say. Only
    // these two dismiss mProgressDialog.
    if (requestId == 3) {
      mProgressDialog.dismiss();
      Toast.makeText(this,"提交失败，重新提交",Toast.LENGTH_LONG).show();
    } else if (requestId == 4) {
      mProgressDialog.dismiss();
      Toast.makeText(this,"保存失败，重新保存",Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onSuccess(String info, Call call, Response response, int requestId) {
    // finishMark decides what follows: 0 offers the next course or ends, 1 may open signing, 2
    // ends, and 3 offers the exam. Any other value only dismisses the progress dialog.
    if (requestId == 3) {
      mProgressDialog.dismiss();
      SignBean finishInformationBeans = JSON.parseObject(info, SignBean.class);
      SignBean.DataBean dataFinishInformation = finishInformationBeans.getData();
      //finishMark   标志位  0     1   2   3
      int finishMark = dataFinishInformation.getFinishMark();
      if (finishMark == 0) {
        //弹框 是否继续学习
        SharedPreferences sp_CourseDetail = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        String listCourse = sp_CourseDetail.getString("listCourse", "");
        Gson gson = new Gson();
        // listCourse holds the courses still to be learned, saved as JSON. Index 0 is taken as the
        // next course.
        List<SpecifiedLearningCourseBean.RowsBean> listsCourse = gson.fromJson(listCourse, new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() {
        }.getType());
        if (listsCourse.size() > 0) {
          // The timer is stopped before any dialog or finish() so it does not keep running. Each
          // branch nulls the fields afterwards, so a later cancel() on them would throw.
          timerTask.cancel();
          timer1.cancel();
          timerTask = null;
          timer1 = null;
          final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
          View view = View.inflate(this, R.layout.diolog_learn_layout, null);
          TextView messageTv = (TextView) view.findViewById(R.id.message);
          messageTv.setText("您好,是否想学习下一课程");
          final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
          final TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
          positiveButton.setText("学习");
          negativeButton.setText("离开");
          // The dialog is shown before its window gets the custom layout. The transparent
          // background lets the layout draw its own shape. It cannot be cancelled, so the user
          // must pick a button.
          final android.app.AlertDialog dialog = builder.create();
          dialog.show();
          Window dialogWindow = dialog.getWindow();
          dialogWindow.setContentView(view);
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          dialog.setCancelable(false);

          positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
              scroll_view.fullScroll(ScrollView.FOCUS_UP);
              //点击学习按钮的时候
              SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
              // sn is read from "learnsn" but the next course is stored under "sn". "learnsn" is
              // not rewritten here.
              int sn = sp.getInt("learnsn", 0);
              int otcSn = sp.getInt("otcSn", 0);

              SharedPreferences.Editor ed = sp.edit();

              // Keys are built by string concatenation. For example, otcSn 12 and sn 3 give
              // "imgurl123". Only the image and audio keys are removed here. The format,
              // firsttime, num and tag keys of the old course stay.
              ed.remove("imgurl" + otcSn + sn);
              ed.remove("imgurl1" + otcSn + sn);
              ed.remove("imgurl2" + otcSn + sn);
              ed.remove("imgurl3" + otcSn + sn);
              ed.remove("imgurl4" + otcSn + sn);

              ed.remove("accessAudioUrl" + otcSn + sn);
              ed.commit();
              //选择下一课程的信息
              int tcSn = listsCourse.get(0).getTcSn();
              int otcSn1 = listsCourse.get(0).getOtcSn();
              int sn1 = listsCourse.get(0).getSn();
              int readLength = listsCourse.get(0).getReadLength();


              SharedPreferences.Editor edit = sp.edit();
              edit.putInt("otcSn", otcSn1);
              edit.putInt("readLength", readLength);
              edit.putInt("tcsn", tcSn);
              edit.putInt("sn", sn1);
              if (readLength > 0) {
                // readLength is multiplied by 60 before formatting. For example, 5 becomes 300.
                int readLength60 = readLength * 60;
                String s = getStringTime(readLength60);
                // The key joins the new otcSn with the sn read from "learnsn" above, not with sn1.
                edit.putString("format" + otcSn1 + sn, s);
              } else {
                edit.putString("format" + otcSn1 + sn, "");
              }
              ArrayList<SpecifiedLearningCourseBean.RowsBean> listRow1 = new ArrayList<>();
              listRow1.clear();
              // Every row with the chosen otcSn is dropped, not just index 0, so repeated rows for
              // that course go too.
              for (int i = 0; i < listsCourse.size(); i++) {
                if (listsCourse.get(i).getOtcSn() != otcSn1) {
                  listRow1.add(listsCourse.get(i));
                }
              }

              edit.putString("listCourse", new Gson().toJson(listRow1));
              edit.commit();

              Jzvd.releaseAllVideos();


              show_camera_iv.setImageResource(R.mipmap.tongming);

              img_course.setText("展开照片");
              img_course2.setImageResource(R.mipmap.down3);
              totalle_course.setVisibility(View.GONE);
              // The player is stopped and progress messages are removed, so the seek bar no longer
              // moves while the next course loads.
              mediaPlayer.stop();
              musicHandler.removeMessages(0);    //停止更新进度条
              musicSeekBar.setProgress(0);
              playOrPauseFab.setImageResource(R.mipmap.stop);

              tv_playorpause.setText("暂停");
              progress_tv.setText(MusicUtils.getTime(0));
              total_tv.setText(MusicUtils.getTime(0));

              // These run only after the new otcSn, tcsn, sn and listCourse have been committed
              // above. Unlike requestData(), this path also calls initDataSecond().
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
              // Leaving clears all per-course keys of the current course, then closes the screen.
              SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
              SharedPreferences.Editor edit = sp.edit();

              int otcSn = sp.getInt("otcSn", 0);
              int sn = sp.getInt("learnsn", 0);

              edit.remove("imgurl" + otcSn + sn);
              edit.remove("imgurl1" + otcSn + sn);
              edit.remove("imgurl2" + otcSn + sn);
              edit.remove("imgurl3" + otcSn + sn);
              edit.remove("imgurl4" + otcSn + sn);


              edit.remove("format" + otcSn + sn);
              edit.remove("firsttime" + otcSn);
              edit.remove("num" + otcSn);
              edit.remove("accessAudioUrl" + otcSn + sn);
              edit.remove("intfirsttime" + otcSn);
              edit.remove("tag" + otcSn);
              edit.commit();

              finish();

            }
          });
        } else if (listsCourse.size() == 0) {
          //课程全部学完
          timerTask.cancel();
          timer1.cancel();
          timerTask = null;
          timer1 = null;
              // With no courses left, the same per-course keys are cleared before finishing.
              SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
              SharedPreferences.Editor ed = sp.edit();

              int otcSn = sp.getInt("otcSn", 0);
              int sn = sp.getInt("learnsn", 0);

              ed.remove("imgurl" + otcSn + sn);
              ed.remove("imgurl1" + otcSn + sn);
              ed.remove("imgurl2" + otcSn + sn);
              ed.remove("imgurl3" + otcSn + sn);
              ed.remove("imgurl4" + otcSn + sn);


              ed.remove("format" + otcSn + sn);
              ed.remove("firsttime" + otcSn);
              ed.remove("num" + otcSn);
              ed.remove("accessAudioUrl" + otcSn + sn);
              ed.remove("intfirsttime" + otcSn);
              ed.remove("tag" + otcSn);
              ed.commit();

              finish();

              showToast("该课程提交成功");
          }

      } else if (finishMark == 1) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // signMark defaults to 0 when never stored. Any value of 1 or more sends the user to
        // SignActivity.
        int signMark = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE).getInt("signMark", 0);
        if (signMark >= 1) {
          timerTask.cancel();
          timer1.cancel();
          timerTask = null;
          timer1 = null;
          //进入签名界面并提示该课程提交成功
          SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
          SharedPreferences.Editor ed = sp.edit();

          int otcSn = sp.getInt("otcSn", 0);
          int sn = sp.getInt("learnsn", 0);

          Bundle bundle = new Bundle();
          bundle.putInt("sn", sn);
          // An empty picture url is passed with signMark fixed at 1.
          bundle.putString("signPicUrl", "");
          bundle.putInt("signMark", 1);
          startActivity(SignActivity.class, bundle);
          // The key removals and commit below still run after startActivity and finish(), because
          // both calls return normally.
          finish();
          showToast("该课程提交成功");
          ed.remove("imgurl" + otcSn + sn);
          ed.remove("imgurl1" + otcSn + sn);
          ed.remove("imgurl2" + otcSn + sn);
          ed.remove("imgurl3" + otcSn + sn);
          ed.remove("imgurl4" + otcSn + sn);


          ed.remove("format" + otcSn + sn);
          ed.remove("firsttime" + otcSn);
          ed.remove("num" + otcSn);
          ed.remove("accessAudioUrl" + otcSn + sn);
          ed.remove("intfirsttime" + otcSn);
          ed.remove("tag" + otcSn);
          ed.commit();
        } else if (signMark == 0) {
          timerTask.cancel();
          timer1.cancel();
          timerTask = null;
          timer1 = null;

          SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
          SharedPreferences.Editor ed = sp.edit();
          int otcSn = sp.getInt("otcSn", 0);
          int sn = sp.getInt("learnsn", 0);


          ed.remove("imgurl" + otcSn + sn);
          ed.remove("imgurl1" + otcSn + sn);
          ed.remove("imgurl2" + otcSn + sn);
          ed.remove("imgurl3" + otcSn + sn);
          ed.remove("imgurl4" + otcSn + sn);


          ed.remove("format" + otcSn + sn);
          ed.remove("firsttime" + otcSn);
          ed.remove("num" + otcSn);
          ed.remove("accessAudioUrl" + otcSn + sn);
          ed.remove("intfirsttime" + otcSn);
          ed.remove("tag" + otcSn);
          ed.commit();

          finish();
          showToast("该课程提交成功");
        }
      } else if (finishMark == 2) {
        timerTask.cancel();
        timer1.cancel();
        timerTask = null;
        timer1 = null;
        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();

        int otcSn = sp.getInt("otcSn", 0);
        int sn = sp.getInt("learnsn", 0);

        ed.remove("imgurl" + otcSn + sn);
        ed.remove("imgurl1" + otcSn + sn);
        ed.remove("imgurl2" + otcSn + sn);
        ed.remove("imgurl3" + otcSn + sn);
        ed.remove("imgurl4" + otcSn + sn);

        ed.remove("format" + otcSn + sn);
        ed.remove("firsttime" + otcSn);
        ed.remove("num" + otcSn);
        ed.remove("accessAudioUrl" + otcSn + sn);
        ed.remove("intfirsttime" + otcSn);
        ed.remove("tag" + otcSn);
        ed.commit();

        finish();
        showToast("该课程提交成功");

      } else if (finishMark == 3) {
        //月目标达成， 去考试
        timerTask.cancel();
        timer1.cancel();
        timerTask = null;
        timer1 = null;
        final android.app.AlertDialog.Builder builder= new android.app.AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.diolog_learn_layout, null);
        TextView messageTv= (TextView) view.findViewById(R.id.message);
        messageTv.setText("您已完成本月学习，是否进行考试？");
        final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
        final TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
        positiveButton.setText("去考试");
        negativeButton.setText("离开");
        final android.app.AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        /**
         * 点击启动考试界面
         */
        positiveButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
            SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit();

            int otcSn = sp.getInt("otcSn", 0);
            // orgId and qpSn come from the per-user course prefs. Missing values become "" and 0.
            String qpsn_orgId = sp.getString("orgId", "");
            int sn = sp.getInt("learnsn", 0);


            int qpSn = sp.getInt("qpSn", 0);


            Bundle bundle = new Bundle();
            bundle.putString("orgId", qpsn_orgId);
            bundle.putInt("qpSn", qpSn);
            bundle.putInt("learnsn", sn);
            startActivity(AccidentTrainingExaminationItemActivity.class, bundle);

            finish();
            showToast("该课程提交成功");
            ed.remove("imgurl" + otcSn + sn);
            ed.remove("imgurl1" + otcSn + sn);
            ed.remove("imgurl2" + otcSn + sn);
            ed.remove("imgurl3" + otcSn + sn);
            ed.remove("imgurl4" + otcSn + sn);


            ed.remove("format" + otcSn + sn);
            ed.remove("firsttime" + otcSn);
            ed.remove("num" + otcSn);
            ed.remove("accessAudioUrl" + otcSn + sn);
            ed.remove("intfirsttime" + otcSn);
            ed.remove("tag" + otcSn);
            ed.commit();

          }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
            // Leaving reads orgName and orgId from the shared "homefgt" prefs, not the per-user
            // file. The course keys are left in place.
            SharedPreferences sp = getSharedPreferences("homefgt", MODE_PRIVATE);
            String orgName = sp.getString("orgName", "");
            String orgId = sp.getString("orgId", "");
            Bundle bundle = new Bundle();
            bundle.putString("orgId", orgId);
            bundle.putString("orgName", orgName);
            startActivity(AccidentTrainingActivity.class, bundle);
            finish();
          }
        });

      }
    }
    // A successful request 4 clears the whole per-user file, including listCourse, signMark and
    // every course key, before closing.
    if (requestId == 4) {
      SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
      SharedPreferences.Editor ed = sp.edit();
      ed.clear();
      ed.commit();
      mProgressDialog.dismiss();
      timerTask.cancel();
      timer1.cancel();
      timerTask = null;
      timer1 = null;
      finish();


      }

    super.onSuccess(info, call, response, requestId);
  }

  @Override
  public void requestData() {
    //课程中照片数据
    initcoursephoto();
    initcourseData();
    initcoursesubject();
  }

    /**
     * Loads the photo list for the stored "sn" and fills the image views in order. It reads "sn",
     * "photoMark", "otcSn", "learnsn" and a "format" time string from the per-user preferences. It
     * writes each URL it shows back under an "imgurl" key. When sn is 0, no request is made.
     */
    private void initcoursephoto() {
        // The file name embeds the user id, so each user has
        // separate values, and after a user switch this reads a different file.
        // getUserInfo().getData() must be non-null here.
        int sn = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE).getInt("sn", 0);
        // An absent or zero sn means there is nothing to request. The method hides the extra row,
        // puts tongming in the first slot and returns before the loading dialog is shown, so
        // nothing is left to dismiss.
        if(sn==0){
            // le_course1 is hidden here and in every branch below, except photoMark 4 or 5 when at
            // least four rows come back.
            le_course1.setVisibility(View.GONE);
            show_camera_iv.setImageResource(R.mipmap.tongming);
            return;
        }
        // Dismissed as the first step of onSuccess, or in onError.
        showLoadingDialog("");
        // sn is appended as the last path segment, e.g. sn 57 requests .../findTc/57.
        RequestParams params = new RequestParams("http://api.transport.example:8000/course/userTcPhoto/findTc/" + sn);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The dialog is dismissed before parsing, so an exception thrown further down
                // cannot leave it on screen.
                dismissLoadingDialog();
                // Row i of the result feeds slot i: row 0 goes to show_camera_iv, row 1 to
                // show_camera_iv1, and so on up to row 4 to show_camera_iv4. Rows beyond what
                // photoMark allows are ignored.
                SpecifiedPhotoBean bean = JSON.parseObject(result, SpecifiedPhotoBean.class);
                List<SpecifiedPhotoBean.RowsBean> rows = bean.getRows();
                // The id is read when the response arrives, so the preferences consulted belong to
                // whoever is signed in at that moment, not necessarily at request time.
                String id = UserManger.getUserInfo().getData().getUserId();
                // photoMark caps how many slots are filled, from 1 to 5. Any other value,
                // including the default 0, matches no branch, and every view keeps whatever it
                // already showed.
                int photoMark = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + id, MODE_PRIVATE).getInt("photoMark", 0);
                // photoMark 1 uses only row 0, whatever the row count.
                if(photoMark==1){
                    le_course1.setVisibility(View.GONE);
                    // An empty list shows tongming in the first slot and writes nothing.
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else {
                        String url = bean.getRows().get(0).getUrl();
                        // A null URL in row 0 gets tongming instead of a load, and no imgurl key
                        // is written.
                        if (url == null) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                            // otcSn and learnsn together select which stored time string and which
                            // imgurl keys apply. Both default to 0 when absent.
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            // The key is plain string concatenation: otcSn 12 and learnsn 3 give
                            // "format123". An empty result, which is also the default when the key
                            // is absent, means no time is stored, and the first slot falls back to
                            // tongming.
                            String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                            if (format.equals("")) {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            } else {
                                // The stored string must hold at least three ':'-separated integer
                                // fields: hours, minutes, seconds. Fewer parts throw
                                // ArrayIndexOutOfBoundsException and a non-numeric field throws
                                // NumberFormatException inside this callback. Fields after the
                                // third are ignored.
                                String[] split = format.split(":");
                                String numHour = split[0];
                                String numMin = split[1];
                                String numSecond = split[2];
                                // Converts to total seconds. For example, "00:01:05" gives 0*3600
                                // + 1*60 + 5 = 65, and "01:00:00" gives 3600.
                                int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                                // At least 60 seconds are needed before a photo is shown.
                                // "00:00:59" gives 59, so the slot shows tongming. "00:01:00"
                                // gives exactly 60, so the photo loads.
                                if (num >= 60) {
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    // The URL is stored exactly as received, before any prefix is
                                    // added for loading, under "imgurl" + otcSn + learnsn. With
                                    // otcSn 12 and learnsn 3 the key is "imgurl123".
                                    edit.putString("imgurl" + otcSn + learnsn, url);
                                    // commit() writes synchronously before the image load starts.
                                    // Its boolean result is not checked.
                                    edit.commit();
                                    //展示课程 url不包含aliyuncs.com就拼接
                                if (url.contains("aliyuncs.com")) {
                                    // Picasso shows no_data in the slot until the download
                                    // completes.
                                    Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                } else {
                                    Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                                }
                                } else {
                                    // Below 60 seconds the slot shows tongming and no imgurl key
                                    // is written, so a URL stored earlier under that key is kept.
                                    show_camera_iv.setImageResource(R.mipmap.tongming);
                                }
                            }
                        }
                    }
                }else if(photoMark==2){
                    le_course1.setVisibility(View.GONE);
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if(rows.size() == 1){
                        // Unlike photoMark 1, a null URL is not checked for here.
                        String url = bean.getRows().get(0).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if(rows.size() >= 2){
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        // An empty time string resets only the first slot; show_camera_iv1 keeps
                        // whatever it showed before.
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            // This reuses the same num as slot 0, so slot 1 is shown exactly when
                            // slot 0 is, and both keys are written together.
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                // The second slot's key has a "1" before the suffix: otcSn 12 and
                                // learnsn 3 give "imgurl1123".
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                }else if(photoMark==3){
                    le_course1.setVisibility(View.GONE);
                    if (rows.size() == 0) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if(rows.size() == 1){
                        String url = bean.getRows().get(0).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if(rows.size() == 2){
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if(rows.size() >= 3){
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String url2 = bean.getRows().get(2).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        // If no time is stored, only the first slot falls back to tongming; slots
                        // 1 and 2 are left unchanged.
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            // All slots share one num, so they are either all shown or all set to
                            // tongming.
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                // The third slot's key is "imgurl2" + otcSn + learnsn; otcSn 12
                                // and learnsn 3 give "imgurl2123".
                                edit.putString("imgurl2" + otcSn + learnsn, url2);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url2.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                }else if(photoMark==4){
                    if (rows.size() == 0) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if(rows.size() == 1){
                        le_course1.setVisibility(View.GONE);
                        String url = bean.getRows().get(0).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if(rows.size() == 2){
                        le_course1.setVisibility(View.GONE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if(rows.size() ==3){
                        le_course1.setVisibility(View.GONE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String url2 = bean.getRows().get(2).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, url2);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url2.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if(rows.size() >= 4){
                        le_course1.setVisibility(View.VISIBLE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String url2 = bean.getRows().get(2).getUrl();
                        String url3 = bean.getRows().get(3).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        sharedPreferences.getInt("numthirdpart" + otcSn, 0);
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        // Visibility is already set, so le_course1 stays visible even when no time
                        // is stored and its slots are not filled here.
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, url2);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url2.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }

                            // The fourth slot's key is "imgurl3" + otcSn + learnsn.
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3" + otcSn + learnsn, url3);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url3.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                            }
                            } else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                }else if(photoMark==5){
                    if (rows.size() == 0) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                    } else if(rows.size() == 1){
                        le_course1.setVisibility(View.GONE);
                        String url = bean.getRows().get(0).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if(rows.size() == 2){
                        le_course1.setVisibility(View.GONE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if(rows.size() ==3){
                        le_course1.setVisibility(View.GONE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String url2 = bean.getRows().get(2).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, url2);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url2.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }
                        }
                    } else if(rows.size() ==4){
                        le_course1.setVisibility(View.VISIBLE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String url2 = bean.getRows().get(2).getUrl();
                        String url3 = bean.getRows().get(3).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        sharedPreferences.getInt("numthirdpart" + otcSn, 0);
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, url2);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url2.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3" + otcSn + learnsn, url3);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url3.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                            }
                            } else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }else if(rows.size() >= 5){

                        // With five or more rows, all five slots are used and rows after index 4
                        // are ignored. The extra row is visible whether or not a time is stored.
                        le_course1.setVisibility(View.VISIBLE);
                        String url = bean.getRows().get(0).getUrl();
                        String url1 = bean.getRows().get(1).getUrl();
                        String url2 = bean.getRows().get(2).getUrl();
                        String url3 = bean.getRows().get(3).getUrl();
                        String url4 = bean.getRows().get(4).getUrl();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                        sharedPreferences.getInt("numthirdpart" + otcSn, 0);
                        sharedPreferences.getInt("numfourpart" + otcSn, 0);
                        sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                        // Only the first slot falls back to tongming here; the other four keep
                        // their previous images.
                        if (format.equals("")) {
                            show_camera_iv.setImageResource(R.mipmap.tongming);
                        } else {
                            String[] split = format.split(":");
                            String numHour = split[0];
                            String numMin = split[1];
                            String numSecond = split[2];
                            int num = Integer.valueOf(numHour) * 3600 + Integer.valueOf(numMin) * 60 + Integer.valueOf(numSecond) * 1;
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl" + otcSn + learnsn, url);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data).into(show_camera_iv);
                            }
                            } else {
                                show_camera_iv.setImageResource(R.mipmap.tongming);
                            }
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl1" + otcSn + learnsn, url1);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url1))).placeholder(R.mipmap.no_data).into(show_camera_iv1);
                            }
                            } else {
                                show_camera_iv1.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, url2);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url2.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url2))).placeholder(R.mipmap.no_data).into(show_camera_iv2);
                            }
                            } else {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                            }

                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl3" + otcSn + learnsn, url3);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url3.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url3))).placeholder(R.mipmap.no_data).into(show_camera_iv3);
                            }
                            } else {
                                show_camera_iv3.setImageResource(R.mipmap.tongming);
                            }

                            // The fifth slot's key is "imgurl4" + otcSn + learnsn, and it uses the
                            // same 60-second test as the others.
                            if (num >= 60) {
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl4" + otcSn + learnsn, url4);
                                edit.commit();
                                //展示课程 url不包含aliyuncs.com就拼接
                            if (url4.contains("aliyuncs.com")) {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(url4)).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                            } else {
                                Picasso.with(AccidentTrainingCourseDetalisActivity.this).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url4))).placeholder(R.mipmap.no_data).into(show_camera_iv4);
                            }
                            } else {
                                show_camera_iv4.setImageResource(R.mipmap.tongming);
                            }
                        }
                    }
                }
            }

            // A failed request changes no view and writes nothing to preferences; it only
            // dismisses the loading dialog.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                dismissLoadingDialog();
            }

            // A cancelled request also leaves views and preferences as they were.
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            // Nothing runs here, so any work needed on every outcome has to be placed elsewhere.
            @Override
            public void onFinished() {
            }
        });
    }
    @SuppressLint("HandlerLeak")
    private void initDialog() {

        // pause() runs only when the toggle label, trimmed, is exactly "播放".
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }


        View view = LayoutInflater.from(this).inflate(
                R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        downtime = (TextView)view.findViewById(R.id.tv_photo3);

       tv_photo2 = (TextView)view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView)view.findViewById(R.id.tv_photo4);
       tv_photo1 = (TextView)view.findViewById(R.id.tv_photo1);
       tv_photo = (TextView)view.findViewById(R.id.tv_photo);
        img_photo = (ImageView)view.findViewById(R.id.img_photo);


       downtime.getPaint().setFakeBoldText(true);
        ImageView img = (ImageView) view.findViewById(R.id.img_photo1);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences shaedPreferences3 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                int faceRecgMark = shaedPreferences3.getInt("faceRecgMark", 0);
                String photoUrl = shaedPreferences3.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // tag 1 makes onRestart, which runs on the return before onActivityResult, show no exit prompt.
                shaedPreferences3.edit().putInt("tag" + shaedPreferences3.getInt("otcSn", 0), 1).commit();
                // Both popups open the face photo screen with request code 0. The result cannot
                // tell which popup started it.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
            }
        });
        // The popup is not focusable and not outside-touchable, so tapping outside it does not
        // close it. The photo button is the only way it is dismissed here.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // Timer(true) runs on a daemon thread, so it does not keep the process alive.
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            // The first tick comes after one second and sends 14. The count reaches 0 after 15
            // ticks and keeps sending 0 every second until the timer is cancelled.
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


        View view = LayoutInflater.from(this).inflate(
                R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        ImageView img = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture1 = (LinearLayout)view.findViewById(R.id.le_takepicture1);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPopWindow2.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences shaedPreferences3 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                int faceRecgMark = shaedPreferences3.getInt("faceRecgMark", 0);
                String photoUrl = shaedPreferences3.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                shaedPreferences3.edit().putInt("tag" + shaedPreferences3.getInt("otcSn", 0), 1).commit();
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
            }
        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

    }

    private void initcourseData() {
        //获取课程名称
        SharedPreferences sharedPreferences1 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        // If no tcsn is stored, this requests course 0.
        int tcsn = sharedPreferences1.getInt("tcsn", 0);

        RequestParams params = new RequestParams("http://course.example:8000/course/course/" + tcsn);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                //课程名称
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean data = courseDetailBean.getData();
                String courseName = data.getCourseName();
                // A null name leaves the previous text on screen.
                if (courseName != null) {
                    tv_courseName.setText(courseName);
                }
                //课程时长
                int couyLength = data.getCourseLength();

                tv_courseLength.setText("课程时长:" + couyLength+"分钟");

                //视频
                String videoUrl = data.getAccessVideoUrl();

                video(videoUrl);
                //音频
                String audioUrl = data.getAccessAudioUrl();
                Audio(audioUrl);
                //照相的方法
                photo(couyLength);
                String content = data.getCourseContent();
                if (content != null) {
                    // runn does no parsing. It only wraps the string in a Bundle under "value" and
                    // sends it to handler.
                    new Thread(new runn(content)).start();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * Writes the photo trigger points, in seconds of study, under keys suffixed with otcSn. Every
     * branch also stores courseLength in minutes. A photoMark outside 0..5 writes nothing.
     */
    private void photo(int couyLength) {
        SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        int minper = preferences.getInt("minPer", 0);
        int minputel = preferences.getInt("readLength", 0);
        int photoMark = preferences.getInt("photoMark", 0);
        int coruseShowName = preferences.getInt("otcSn", 0);
        if (photoMark == 1) {
            SharedPreferences.Editor edit = preferences.edit();
            // photoMark 0 and 1 store the same value: the required study seconds. For example, 30
            // minutes at minPer 80 gives 30*60*80/100 = 1440. Multiplying before dividing means
            // only the final result is truncated.
            int number =(couyLength*60)*minper/100;
            edit.putInt("num"+coruseShowName, number);
            edit.putInt("courseLength" ,couyLength);
            edit.commit();
        }else if(photoMark == 0){
            int number =(couyLength*60)*minper/100;
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("num"+coruseShowName, number);
            edit.putInt("courseLength" ,couyLength);
            edit.commit();

        }else  if(photoMark == 2){
            int  number=0;
            SharedPreferences.Editor edit = preferences.edit();
            int couser_Length=(couyLength*60); //课程所有时间(秒)
            //必须学习时长
            int press=(couser_Length*minper)/100;
            //最低学习时长
            int freeSwitching_Duration = minputel*60;
            if(press < freeSwitching_Duration){
                // Jitter of -5 + [0,10) puts the trigger within five seconds of the target. Take
                // 30 minutes, minPer 20 and readLength 10: press is 360 and the free time is 600.
                // That gives (1800-600)*4/5+600 = 1560, so 1555..1564.
                number = (int)((couser_Length -freeSwitching_Duration)*4/5 +freeSwitching_Duration -5 + Math.random()*10);
            }else{
                // With 30 minutes, minPer 80 and readLength 10, press is 1440, so this gives
                // 1152-5+[0,10) = 1147..1156.
                number = (int)((press)*4/5 -5 + Math.random()*10);
            }
            // "num" keeps the required seconds, and the jittered trigger goes under
            // "numFifthpart".
            edit.putInt("num"+coruseShowName, press);
            edit.putInt("numFifthpart"+coruseShowName, number);
            edit.putInt("courseLength" ,couyLength);
            edit.commit();
        } else if(photoMark == 3){
            int number =0;
            SharedPreferences.Editor edit = preferences.edit();
            int couser_Length=(couyLength*60); //课程所有时间(秒)
            //必须学习时长
            int press=(couser_Length*minper)/100;
            //最低学习时长
            int freeSwitching_dUration=minputel*60;
            int number10=0;
            if(press<freeSwitching_dUration){
                //最后20%的起点
                int lastFifth = (couser_Length-freeSwitching_dUration)*4/5+freeSwitching_dUration;
                number10= (int)(lastFifth-5+Math.random()*10);
                // The middle photo is moved 30 seconds past the free time before halving the gap.
                // With the 1560 example this gives 630+(1560-630)/2 = 1095, plus or minus 5.
                freeSwitching_dUration += 30;
                number = (int)((freeSwitching_dUration + (lastFifth-freeSwitching_dUration)/2) -5 + Math.random()*10);
            }else{
                number10= (int)((press*4/5)-5+Math.random()*10);
                // With press 1440 and free time 600 this gives 600+(1440-600)/2 = 1020, plus or
                // minus 5.
                number = (int)((freeSwitching_dUration + (press-freeSwitching_dUration)/2) -5 + Math.random()*10);
            }
            edit.putInt("num"+coruseShowName, press);
            edit.putInt("numsecondpart"+coruseShowName, number);
            edit.putInt("numFifthpart"+coruseShowName, number10);
            edit.putInt("courseLength" ,couyLength);
            edit.commit();
        }else  if(photoMark == 4){
            int number =0;
            int number15 =0;
            int number30 =0;
            SharedPreferences.Editor edit = preferences.edit();
            int couser_Length=(couyLength*60); //课程所有时间(秒)
            //必须学习时长
            int press=(couser_Length*minper)/100;
            //最低学习时长
            int freeSwitching_dUration=minputel*60;
            if(press <freeSwitching_dUration){
                //最后20%
                int lastFifth = (couser_Length -freeSwitching_dUration)*4/5 +freeSwitching_dUration;
                number =(int)(lastFifth -5 + Math.random()*10);
                freeSwitching_dUration += 30;
                // Both thirds are measured between the shifted free time and the last-fifth point,
                // not from zero.
                int remaining = lastFifth - freeSwitching_dUration;
                //后1/3
                number15 = (int)((remaining/3 + freeSwitching_dUration) -5 + Math.random()*10);
                //后2/3
                number30 = (int)((freeSwitching_dUration + remaining*2/3) -5 + Math.random()*10);
            }else{
                // With press 1440 and free time 600, remaining is 840. The thirds are then near
                // 880 and 1160.
                int remaining = press - freeSwitching_dUration;
                // This branch adds +5 + [0,5), so the trigger always falls 5 to 10 seconds after
                // 80% of press. With press 1440 that is 1157..1161.
                number =(int)((press*4/5) + 5 + Math.random()*5);
                //后1/3
                number15 = (int)((remaining/3 + freeSwitching_dUration) -5 + Math.random()*10);
                //后2/3
                number30 = (int)((freeSwitching_dUration + remaining*2/3) -5 + Math.random()*10);
            }
            edit.putInt("num"+coruseShowName, press);
            edit.putInt("numsecondpart"+coruseShowName, number15);
            edit.putInt("numthirdpart"+coruseShowName, number30);
            edit.putInt("numFifthpart"+coruseShowName, number);
            edit.putInt("courseLength" ,couyLength);
            edit.commit();
        }else if(photoMark== 5){
            int number1 =0;
            int number2 =0;
            int number3 =0;
            int number4 =0;
            SharedPreferences.Editor edit = preferences.edit();
            int couser_Length=(couyLength*60); //课程所有时间(秒)
            //必须学习时长
            int press=(couser_Length*minper)/100;
            //最低学习时长
            int freeSwitching_Duration=minputel*60;
            if(press < freeSwitching_Duration){
                //最后的20%
                int lastFifth = (couser_Length -freeSwitching_Duration)*4/5 +freeSwitching_Duration;
                number1 = (int)(lastFifth -5
                        + Math.random()*10);
                freeSwitching_Duration += 30;
                // The quarters are spaced evenly between the free time plus 30 seconds and the
                // last-fifth point.
                int remaining = lastFifth - freeSwitching_Duration;
                //前1/4
                number2 = (int)((remaining/4 + freeSwitching_Duration) -5
                        + Math.random()*10);
                //前1/2
                number3 = (int)((remaining/2 + freeSwitching_Duration) -5
                        + Math.random()*10);
                //前3/4
                number4 = (int)((freeSwitching_Duration + remaining*3/4 ) -5
                        + Math.random()*10);

            } else{
                //最后的20%
                number1 =(int)((press*4/5)+ 5 + Math.random()*5);
                //前1/4
                number2 = (int)((freeSwitching_Duration + (press-freeSwitching_Duration )/4) -5
                        + Math.random()*10);
                //前1/2
                number3 = (int)((freeSwitching_Duration + (press-freeSwitching_Duration)/2 ) -5
                        + Math.random()*10);
                //前3/4
                number4 = (int)((freeSwitching_Duration + (press-freeSwitching_Duration)*3/4 ) -5
                        + Math.random()*10);
            }


            edit.putInt("num"+coruseShowName, press);
            edit.putInt("numsecondpart"+coruseShowName, number2);
            edit.putInt("numthirdpart"+coruseShowName, number3);
            edit.putInt("numfourpart"+coruseShowName, number4);
            edit.putInt("numFifthpart"+coruseShowName, number1);
            edit.putInt("courseLength" ,couyLength);
            edit.commit();


        }
    }




    private void Audio(String audioUrl) {

        // A null URL hides the audio row and leaves any earlier saved address in place.
        if(audioUrl ==null){
            re_course2.setVisibility(View.GONE);

        }else{
            re_course2.setVisibility(View.VISIBLE);
            //保存音频地址
            SharedPreferences   imgName = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);
            int flag = imgName.getInt("otcSn",0);
            int flag2= imgName.getInt("learnsn",0);
            SharedPreferences.Editor imgEditor = imgName.edit();
            // flag and flag2 are appended as text, not added. Values 7 and 3 give the key
            // "accessAudioUrl73".
            imgEditor.putString("accessAudioUrl"+flag+flag2,audioUrl);
            imgEditor.commit();
            initMusicPlayer();
        }
    }
    //播放课程视频
    private void video(String videoUrl) {
        // A null URL hides the player, so it is never set up.
        if(videoUrl==null){
            jcVideoPlayerStandard.setVisibility(View.GONE);
        }else{
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        jcVideoPlayerStandard.setUp(videoUrl,"", 0, JZMediaIjk.class);
        //上次视频看的位置
        SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        int  lastAudioDuration = preferences.getInt("readLength", 0);
        // readLength is stored in minutes and the player takes milliseconds. For example, 10
        // minutes becomes 10*60*1000 = 600000.
        jcVideoPlayerStandard.seekToInAdvance= lastAudioDuration * 60 * 1000;
        //显示的缩略图
        Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
        // Turning off the progress bar stops the learner from changing position by dragging it.
        jcVideoPlayerStandard.progressBar.setEnabled(false);
        }
    }




    //    使用handler
    public class runn implements Runnable {

        String value;

        public runn(String value) {

            this.value = value;

        }


        @Override
        public void run() {
            Message msg = new Message();
            Bundle b = new Bundle();// 存放数据
            b.putString("value", this.value);
            msg.setData(b);

            handler.sendMessage(msg);

        }

    }


    // 修改文本内容，处理图文混排大小
    private String getNewContent(String htmltext) {
        // Jsoup wraps a fragment in html, head and body, so the returned string is a full
        // document, not the original fragment.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {
                // Every image is stretched to the container width and keeps its aspect ratio.
                element.attr("width", "100%").attr("height", "auto");

        }

        return doc.toString();
    }

    private void initcoursesubject() {
        SharedPreferences sharedPreferences1 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int tcsn = sharedPreferences1.getInt("tcsn", 0);

        RequestParams params2 = new RequestParams("http://course.example:8000/course/question/"+tcsn);
        x.http().get(params2, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                CourseDetailSubjectBean bean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> listUser = bean.getRows();
                // An empty list hides the heading and detaches the adapter, but rowscourseList
                // keeps its old rows.
                if (listUser.size() == 0){
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);

                }else{

                    // Clearing before adding stops repeated loads from stacking duplicate rows. A
                    // new adapter is built on every load.
                    rowscourseList.clear();
                        rowscourseList.addAll(listUser);
                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new SpecifiedCourseDetailSubjectApt(AccidentTrainingCourseDetalisActivity.this, rowscourseList, R.layout.course_detail_item);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }

    /**
     * 初始化对话框3
     */
    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        // Playback is paused only when the toggle label, trimmed, equals "播放" exactly. Any other
        // label leaves playback alone.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        // Each call replaces mPopWindow. dispatchTouchEvent and the click listener only see the
        // latest popup.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //控件初始化
        downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) contentView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        // This local shadows the img_photo field. The field holds R.id.img_photo, while only
        // R.id.img_photo1 gets the click listener.
        final ImageView img_photo = (ImageView) contentView.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is stopped before the popup is dismissed so no further countdown ticks
                // are scheduled. A message already queued on mOffHandler can still arrive.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                // Preferences are stored per user, in a file named after this class plus the
                // userId. Missing values fall back to faceRecgMark 0 and photoUrl "".
                SharedPreferences msharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                int faceRecgMark = msharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = msharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                msharedPreferences.edit().putInt("tag" + msharedPreferences.getInt("otcSn", 0), 1).commit();
                // Request code 2 marks the photo as coming from dialog 3. Dialogs 4, 5 and 6 use
                // 3, 4 and 5, so results must be told apart by this code.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 2);
            }
        });
        // The popup is created focusable but switched off before showAtLocation, so the change
        // applies to this show. With outside touches also off, the popup cannot be dismissed by
        // tapping outside it.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        //时间倒计时
        mOffTime = new Timer(true);
        TimerTask countdownTask = new TimerTask() {

            // The countdown starts at 15. The first tick, 1 second after scheduling, sends 14.
            // After that one second is subtracted per tick until 0, and then 0 is resent every
            // second until mOffTime is cancelled.
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                // run() executes on the Timer's background thread, so the remaining seconds travel
                // in message.what to mOffHandler instead of touching views here.
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);

            }
        };
        mOffTime.schedule(countdownTask, 1000, 1000); // 1s后启动倒计时，每隔1秒告诉主程序倒计时的时间
    }

    /**
     * 初始化对话框4
     */
    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        // Pausing here follows the same rule as dialog 3, so it happens only when the label reads
        // "播放".
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //控件初始化
        downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) contentView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo = (ImageView) contentView.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before dismissing the popup so the countdown stops along
                // with the popup.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences msharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                int faceRecgMark = msharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = msharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                msharedPreferences.edit().putInt("tag" + msharedPreferences.getInt("otcSn", 0), 1).commit();
                // Request code 3 identifies dialog 4 in the activity result.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 3);

            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask countdownTask = new TimerTask() {

            // This uses the same 15-second countdown as dialog 3: first message 14, then it holds
            // at 0 until cancelled.
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(countdownTask, 1000, 1000); // 1s后启动倒计时，每隔1秒告诉主程序倒计时的时间

    }


    /**
     * 初始化对话框5
     */
    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //控件初始化
        downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) contentView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo = (ImageView) contentView.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences msharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                int faceRecgMark = msharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = msharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                msharedPreferences.edit().putInt("tag" + msharedPreferences.getInt("otcSn", 0), 1).commit();
                // Request code 4 identifies dialog 5 in the activity result.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 4);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask countdownTask = new TimerTask() {

            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(countdownTask, 1000, 1000); // 1s后启动倒计时，每隔1秒告诉主程序倒计时的时间

    }

    /**
     * 初始化对话框6
     */
    @SuppressLint("HandlerLeak")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //控件初始化
        downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) contentView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo = (ImageView) contentView.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences msharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                int faceRecgMark = msharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = msharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                msharedPreferences.edit().putInt("tag" + msharedPreferences.getInt("otcSn", 0), 1).commit();
                // Request code 5 identifies dialog 6 in the activity result.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 5);

            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask countdownTask = new TimerTask() {

            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(countdownTask, 1000, 1000); // 1s后启动倒计时，每隔1秒告诉主程序倒计时的时间
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While any of the four popups is showing, every touch is swallowed before it reaches the
        // activity's views. The popups are built non-focusable, so this check is what keeps the
        // screen underneath inert. The check order does not matter, because any showing popup
        // returns false.
        if (mPopWindow != null) {
            if (mPopWindow.isShowing()) {
                return false;
            }
        }
        if (mSorryPopWindow != null) {
            if (mSorryPopWindow.isShowing()) {
                return false;
            }
        }

        if (mStopPopWindow != null) {
            if (mStopPopWindow.isShowing()) {
                return false;
            }
        }
        if (mPopWindow2 != null) {
            if (mPopWindow2.isShowing()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * This shows the apology popup. Tapping its image clears the stored "format" entry for the
     * current otcSn/learnsn pair and then sends the mHandler message chosen by photoMark.
     */
    private void ShowSorryPopwindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.sorry_img_photo1);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences msharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                int photoMark = msharedPreferences.getInt("photoMark", 0);
                SharedPreferences.Editor edit = msharedPreferences.edit();
                int otcSn1 = msharedPreferences.getInt("otcSn", 0);
                int learnsn2 = msharedPreferences.getInt("learnsn", 0);
                // The key is plain string concatenation, so otcSn 12 with learnsn 3 removes
                // "format123".
                edit.remove("format"+otcSn1+learnsn2);
                // commit() writes synchronously, so the removal is persisted before any handler
                // message below is sent.
                edit.commit();
                // photoMark 1 maps to message 0, and photoMark 2 to 5 map to messages 3 to 6. Any
                // other value, including the default 0, sends nothing.
                if (photoMark==1){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The message is handled on mHandler's own thread regardless of which
                            // thread sends it.
                            mHandler.sendEmptyMessage(0);
                        }
                    }).start();
                }else if (photoMark==2){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(3);
                        }
                    }).start();
                }else if (photoMark==3){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(4);
                        }
                    }).start();
                }else if (photoMark==4){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(5);
                        }
                    }).start();
                }else if (photoMark==5){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(6);
                        }
                    }).start();
                }

            }
        });

        // As with the countdown popups, this one is non-focusable and ignores outside touches,
        // while dispatchTouchEvent blocks the activity until it is dismissed.
        mSorryPopWindow.setFocusable(false);
        mSorryPopWindow.setOutsideTouchable(false);

        mSorryPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

    }

    /**
     * There are three outcomes by elapsed time: under one minute, at least the course length in
     * minutes, or in between.
     */
    @Override
    public void onBackPressed() {
        // When the video player consumes back, e.g. to leave full screen, nothing else runs.
        if (Jzvd.backPress()) {
            return;
        } else {
            String userId = UserManger.getUserInfo().getData().getUserId();
            // Each user gets a separate preference file, so progress from different users on one
            // device stays apart.
            SharedPreferences timesp = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+userId, Context.MODE_PRIVATE);
            int otcSn = timesp.getInt("otcSn",0);
            int leaseanSn = timesp.getInt("learnsn",0);
            // The key joins "format", otcSn and the learn number as they are, e.g. otcSn 7 and
            // learn number 2 give "format72".
            String format = timesp.getString("format"+otcSn+leaseanSn, "");
            int courselength = timesp.getInt("courseLength", 0);
            // The stored elapsed time must have three colon-separated integer fields, such as
            // "00:05:30". A value with fewer fields fails on the index reads below, and a
            // non-numeric field fails in Integer.valueOf.
            String[] split = format.split(":");
            String hour = split[0];
            String min = split[1];
            String sceond = split[2];
            int hourint = Integer.valueOf(hour).intValue();
            int minint = Integer.valueOf(min).intValue();
            int sceondint = Integer.valueOf(sceond).intValue();
            // For "00:05:30" this gives 330 seconds and 5 whole minutes. The seconds past the last
            // full minute are dropped, so every later branch works in whole minutes.
            int text = hourint * 3600 + minint * 60 + sceondint * 1;//总共多少秒
            int timetext = text/60;//总共多少分钟
            // Under 60 seconds no progress is kept. Confirming wipes this user's preference file
            // and closes the screen; declining only closes the dialog.
            if (text<60){
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view=View.inflate(this,R.layout.diolog_learn_layout,null);
                TextView message= (TextView) view.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView message_ok= (TextView) view.findViewById(R.id.positiveButton);
                TextView message_no= (TextView) view.findViewById(R.id.negativeButton);
                message_ok.setText("确认退出");
                message_no.setText("继续学习");
                final AlertDialog dialog = builder.create();
                dialog.show();
                // The layout is set on the window after show(), because the dialog installs its
                // default content when first shown and would otherwise replace this view.
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Not cancelable, so back or an outside touch cannot close it; the user must pick
                // one of the two buttons.
                dialog.setCancelable(false);
                message_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        // clear() removes every key in this user's file, not only the keys of the
                        // current course, so stored values for any other otcSn in the file go too.
                        // commit() writes synchronously, so the file is empty before finish()
                        // runs.
                        SharedPreferences.Editor timetwo = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE).edit();
                        timetwo.clear();
                        timetwo.commit();
                        // The task and the timer are stopped before finish(), so no scheduled run
                        // happens after the screen is gone.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        finish();
                    }
                });
                message_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else if (timetext >= courselength){
                // With no quiz rows, the check is skipped and submission goes straight ahead.
                if (rowscourseList.size() != 0){
                    for (int i = 0; i < rowscourseList.size(); i++) {
                        // The first row that is unanswered or wrong shows a dialog and returns, so
                        // nothing is saved or submitted. The question number in the message is
                        // 1-based.
                        if (rowscourseList.get(i).isSelect()){
                            // A selected row passes only when isLOOP() is true. When it is false,
                            // the message tells the user the answer was wrong and asks them to
                            // answer again.
                            if (rowscourseList.get(i).isLOOP()){

                            } else {
                                TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
                                builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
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
                            TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
                            builder.setMessage("第"+(i+1)+"测验题未答，请答题");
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
                // photoMark decides how many photo entries are built: marks 1 to 5 build that
                // many, and mark 0 builds one. Any other value matches no branch, so the back
                // press then does nothing and the screen stays open.
                int photoMark= timesp.getInt("photoMark",0);
                int tcsn = timesp.getInt("tcsn",0);
                String orgId = timesp.getString("orgId", "");

                // The snap time keys carry only otcSn, while the URL keys carry otcSn and the
                // learn number. The last photo always takes its time from "numFifthpartstr",
                // whatever the photo count.
                if (photoMark == 1){
                    String firsttime = timesp.getString("firsttime"+ otcSn, "");
                    String imgurl = timesp.getString("imgurl" + otcSn + leaseanSn, "");
                    // substring(3, 8) keeps characters 3 to 7, so "00:12:34" becomes "12:34".
                    // Every stored snap time cut this way must be at least 8 characters long, or
                    // StringIndexOutOfBoundsException is thrown and the back press is lost.
                    String substring = firsttime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    sureDrivenBeanOne.setUrl(imgurl);
                    sureDrivenBeanOne.setSnapTime(substring);
                    photoList.add(sureDrivenBeanOne);
                    // The JSON is only logged; the list itself is what gets passed on.
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    // Any empty URL means not all photos were taken. Progress is then saved
                    // through initsavedata instead of the completion call.
                    if (imgurl.equals("")){
                        initsavedata(userId,orgId,tcsn,otcSn,leaseanSn,courselength,photoList);
                    } else {
                        // The progress dialog cannot be cancelled, so it blocks the screen while
                        // the submission is made.
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        // The course length is sent instead of the minutes watched, so the
                        // reported length is capped at the course length: 25 minutes watched on a
                        // 20-minute course sends 20.
                        login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,leaseanSn,courselength,1,photoList,this,3);
                    }
                } else if (photoMark == 0){
                    String imgurl = timesp.getString("imgurl" + otcSn + leaseanSn, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    sureDrivenBeanOne.setUrl(imgurl);
                    sureDrivenBeanOne.setSnapTime(firsttime);
                    photoList.add(sureDrivenBeanOne);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    Login login=new Login();
                    login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,leaseanSn,courselength,1,photoList,this,3);

                } else if (photoMark == 2){
                    String firsttime = timesp.getString("firsttime"+ otcSn, "");
                    String substring = firsttime.substring(3, 8);
                    String imgurl = timesp.getString("imgurl" + otcSn + leaseanSn, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn + leaseanSn, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn, "");
                    String substring1 = numFifthpartstrtime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanThree=new UserTcPhoto();
                    sureDrivenBeanOne.setUrl(imgurl);
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanThree.setUrl(imgurl1);
                    sureDrivenBeanThree.setSnapTime(substring1);
                    photoList.add(sureDrivenBeanOne);
                    photoList.add(sureDrivenBeanThree);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    if (imgurl.equals("")||imgurl1.equals("")){
                        initsavedata(userId,orgId,tcsn,otcSn,leaseanSn,courselength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,leaseanSn,courselength,1,photoList,this,3);
                    }
                } else if (photoMark == 3){
                    String firsttime = timesp.getString("firsttime"+ otcSn, "");
                    String numsecondpartstr = timesp.getString("numsecondpartstr"+ otcSn, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn, "");
                    String imgurl = timesp.getString("imgurl" + otcSn + leaseanSn, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn + leaseanSn, "");
                    String imgurl2 = timesp.getString("imgurl2" + otcSn + leaseanSn, "");
                    String substring = firsttime.substring(3, 8);
                    String substring1 = numsecondpartstr.substring(3, 8);
                    String substring3 = numFifthpartstrtime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanTwo=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanThree=new UserTcPhoto();
                    sureDrivenBeanOne.setUrl(imgurl);
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanTwo.setUrl(imgurl1);
                    sureDrivenBeanTwo.setSnapTime(substring1);
                    sureDrivenBeanThree.setUrl(imgurl2);
                    sureDrivenBeanThree.setSnapTime(substring3);
                    photoList.add(sureDrivenBeanOne);
                    photoList.add(sureDrivenBeanTwo);
                    photoList.add(sureDrivenBeanThree);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    if (imgurl.equals("")||imgurl1.equals("")||imgurl2.equals("")){
                        initsavedata(userId,orgId,tcsn,otcSn,leaseanSn,courselength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,leaseanSn,courselength,1,photoList,this,3);
                    }
                } else if (photoMark == 4){
                    String imgurl = timesp.getString("imgurl" + otcSn + leaseanSn, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn + leaseanSn, "");
                    String imgurl2 = timesp.getString("imgurl2" + otcSn + leaseanSn, "");
                    String imgurl3 = timesp.getString("imgurl3" + otcSn + leaseanSn, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn, "");
                    String numsecondpartstr = timesp.getString("numsecondpartstr"+ otcSn, "");
                    String numthirdpartstr = timesp.getString("numthirdpartstr"+ otcSn, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn, "");
                    String substring = firsttime.substring(3, 8);
                    String substring1 = numsecondpartstr.substring(3, 8);
                    String substring2 = numthirdpartstr.substring(3, 8);
                    String substring3 = numFifthpartstrtime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanTwo=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanThree=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanFour=new UserTcPhoto();
                    sureDrivenBeanOne.setUrl(imgurl);
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanTwo.setUrl(imgurl1);
                    sureDrivenBeanTwo.setSnapTime(substring1);
                    sureDrivenBeanThree.setUrl(imgurl2);
                    sureDrivenBeanThree.setSnapTime(substring2);
                    sureDrivenBeanFour.setUrl(imgurl3);
                    sureDrivenBeanFour.setSnapTime(substring3);
                    photoList.add(sureDrivenBeanOne);
                    photoList.add(sureDrivenBeanTwo);
                    photoList.add(sureDrivenBeanThree);
                    photoList.add(sureDrivenBeanFour);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    if (imgurl.equals("")||imgurl1.equals("")||imgurl2.equals("")||imgurl3.equals("")){
                        initsavedata(userId,orgId,tcsn,otcSn,leaseanSn,courselength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,leaseanSn,courselength,1,photoList,this,3);
                    }
                } else if (photoMark == 5) {
                    String imgurl = timesp.getString("imgurl" + otcSn + leaseanSn, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn + leaseanSn, "");
                    String imgurl2 = timesp.getString("imgurl2" + otcSn + leaseanSn, "");
                    String imgurl3 = timesp.getString("imgurl3" + otcSn + leaseanSn, "");
                    String imgurl4 = timesp.getString("imgurl4" + otcSn + leaseanSn, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn, "");
                    String numsecondpartstr = timesp.getString("numsecondpartstr"+ otcSn, "");
                    String numthirdpartstr = timesp.getString("numthirdpartstr"+ otcSn, "");
                    String numfourpartstr = timesp.getString("numfourpartstr"+ otcSn, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn, "");
                    String substring = firsttime.substring(3, 8);
                    String substring1 = numsecondpartstr.substring(3, 8);
                    String substring2 = numthirdpartstr.substring(3, 8);
                    String substring3 = numfourpartstr.substring(3, 8);
                    String substring4 = numFifthpartstrtime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanTwo=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanThree=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanFour=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanFive=new UserTcPhoto();
                    sureDrivenBeanOne.setUrl(imgurl);
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanTwo.setUrl(imgurl1);
                    sureDrivenBeanTwo.setSnapTime(substring1);
                    sureDrivenBeanThree.setUrl(imgurl2);
                    sureDrivenBeanThree.setSnapTime(substring2);
                    sureDrivenBeanFour.setUrl(imgurl3);
                    sureDrivenBeanFour.setSnapTime(substring3);
                    sureDrivenBeanFive.setUrl(imgurl4);
                    sureDrivenBeanFive.setSnapTime(substring4);
                    photoList.add(sureDrivenBeanOne);
                    photoList.add(sureDrivenBeanTwo);
                    photoList.add(sureDrivenBeanThree);
                    photoList.add(sureDrivenBeanFour);
                    photoList.add(sureDrivenBeanFive);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    if (imgurl.equals("")||imgurl1.equals("")||imgurl2.equals("")||imgurl3.equals("")||imgurl4.equals("")){
                        initsavedata(userId,orgId,tcsn,otcSn,leaseanSn,courselength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,leaseanSn,courselength,1,photoList,this,3);
                    }
                }
            }  else if (timetext < courselength){
                // These re-read the same keys as above and hold the same values.
                int otcSn1 = timesp.getInt("otcSn",0);
                int leaseanSn1 = timesp.getInt("learnsn",0);
                int tcsn1 = timesp.getInt("tcsn",0);
                String orgId1 = timesp.getString("orgId", "");
                int photoMark1= timesp.getInt("photoMark",0);
                int sceond1 = text%60;//剩余多少秒
                int timetext1 = text/60;//多少分钟
                if (photoMark1 == 1){
                    Log.e("readLength",timetext1+"");
                    String imgurl = timesp.getString("imgurl" + otcSn1 + leaseanSn1, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn1, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto sureDrivenBeanOne = new UserTcPhoto();
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanOne.setUrl(imgurl);
                    photoList.add(sureDrivenBeanOne);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    initsavedata(userId,orgId1,tcsn1,otcSn1,leaseanSn1,timetext1,photoList);
                } else if (photoMark1 == 0){
                    Log.e("readLength",timetext1+"");
                    String imgurl = timesp.getString("imgurl" + otcSn1 + leaseanSn1, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn1, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne = new UserTcPhoto();
                    sureDrivenBeanOne.setSnapTime(firsttime);
                    sureDrivenBeanOne.setUrl(imgurl);
                    photoList.add(sureDrivenBeanOne);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    initsavedata(userId,orgId1,tcsn1,otcSn1,leaseanSn1,timetext1,photoList);
                } else if (photoMark1 == 2){
                    Log.e("readLength",timetext1+"");
                    String imgurl = timesp.getString("imgurl" + otcSn1 + leaseanSn1, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn1, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn1 + leaseanSn1, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn1, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanOne.setUrl(imgurl);
                    photoList.add(sureDrivenBeanOne);
                    UserTcPhoto sureDrivenBeanThree=new UserTcPhoto();
                    // An empty URL marks a photo that was not taken. Its time is sent uncut, so
                    // substring runs only for photos that exist. The first photo's time is always
                    // cut, so "firsttime" needs at least 8 characters whenever photoMark is 1 to
                    // 5.
                    if (imgurl1.equals("")){
                        sureDrivenBeanThree.setSnapTime(numFifthpartstrtime);
                        sureDrivenBeanThree.setUrl(imgurl1);
                    } else {
                        String substring1 = numFifthpartstrtime.substring(3, 8);
                        sureDrivenBeanThree.setSnapTime(substring1);
                        sureDrivenBeanThree.setUrl(imgurl1);
                    }
                    photoList.add(sureDrivenBeanThree);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    initsavedata(userId,orgId1,tcsn1,otcSn1,leaseanSn1,timetext1,photoList);
                } else if (photoMark1 == 3){
                    Log.e("readLength",timetext1+"");
                    String imgurl = timesp.getString("imgurl" + otcSn1 + leaseanSn1, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn1, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn1 + leaseanSn1, "");
                    String numsecondpartstr = timesp.getString("numsecondpartstr"+ otcSn1, "");
                    String imgurl2 = timesp.getString("imgurl2" + otcSn1 + leaseanSn1, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn1, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto sureDrivenBeanOne = new UserTcPhoto();
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanOne.setUrl(imgurl);
                    photoList.add(sureDrivenBeanOne);
                    UserTcPhoto sureDrivenBeanTwo = new UserTcPhoto();
                    if (imgurl1.equals("")){
                        sureDrivenBeanTwo.setSnapTime(numsecondpartstr);
                        sureDrivenBeanTwo.setUrl(imgurl1);
                    } else {
                        String substring1 = numsecondpartstr.substring(3, 8);
                        sureDrivenBeanTwo.setSnapTime(substring1);
                        sureDrivenBeanTwo.setUrl(imgurl1);
                    }
                    photoList.add(sureDrivenBeanTwo);
                    UserTcPhoto sureDrivenBeanThree = new UserTcPhoto();
                    if (imgurl2.equals("")){
                        sureDrivenBeanThree.setSnapTime(numFifthpartstrtime);
                        sureDrivenBeanThree.setUrl(imgurl2);
                    } else {
                        String substring1 = numFifthpartstrtime.substring(3, 8);
                        sureDrivenBeanThree.setSnapTime(substring1);
                        sureDrivenBeanThree.setUrl(imgurl2);
                    }
                    photoList.add(sureDrivenBeanThree);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    initsavedata(userId,orgId1,tcsn1,otcSn1,leaseanSn1,timetext1,photoList);
                } else if (photoMark1 == 4){
                    Log.e("readLength",timetext1+"");
                    String imgurl = timesp.getString("imgurl" + otcSn1 + leaseanSn1, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn1, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn1 + leaseanSn1, "");
                    String numsecondpartstr = timesp.getString("numsecondpartstr"+ otcSn1, "");
                    String imgurl2 = timesp.getString("imgurl2" + otcSn1 + leaseanSn1, "");
                    String numthirdpartstr = timesp.getString("numthirdpartstr"+ otcSn1, "");
                    String imgurl3 = timesp.getString("imgurl3" + otcSn1 + leaseanSn1, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn1, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto sureDrivenBeanOne = new UserTcPhoto();
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanOne.setUrl(imgurl);
                    photoList.add(sureDrivenBeanOne);
                    UserTcPhoto sureDrivenBeanTwo = new UserTcPhoto();
                    if (imgurl1.equals("")){
                        sureDrivenBeanTwo.setSnapTime(numsecondpartstr);
                        sureDrivenBeanTwo.setUrl(imgurl1);
                    } else {
                        String substring1 = numsecondpartstr.substring(3, 8);
                        sureDrivenBeanTwo.setSnapTime(substring1);
                        sureDrivenBeanTwo.setUrl(imgurl1);
                    }
                    photoList.add(sureDrivenBeanTwo);
                    UserTcPhoto sureDrivenBeanThree = new UserTcPhoto();
                    if (imgurl2.equals("")){
                        sureDrivenBeanThree.setSnapTime(numthirdpartstr);
                        sureDrivenBeanThree.setUrl(imgurl2);
                    } else {
                        String substring1 = numthirdpartstr.substring(3, 8);
                        sureDrivenBeanThree.setSnapTime(substring1);
                        sureDrivenBeanThree.setUrl(imgurl2);
                    }
                    photoList.add(sureDrivenBeanThree);
                    UserTcPhoto sureDrivenBeanFour = new UserTcPhoto();
                    if (imgurl3.equals("")){
                        sureDrivenBeanFour.setSnapTime(numFifthpartstrtime);
                        sureDrivenBeanFour.setUrl(imgurl3);
                    } else {
                        String substring1 = numFifthpartstrtime.substring(3, 8);
                        sureDrivenBeanFour.setSnapTime(substring1);
                        sureDrivenBeanFour.setUrl(imgurl3);
                    }
                    photoList.add(sureDrivenBeanFour);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    initsavedata(userId,orgId1,tcsn1,otcSn1,leaseanSn1,timetext1,photoList);
                } else if (photoMark1 == 5) {
                    Log.e("readLength",timetext1+"");
                    String imgurl = timesp.getString("imgurl" + otcSn1 + leaseanSn1, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn1, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn1 + leaseanSn1, "");
                    String numsecondpartstr = timesp.getString("numsecondpartstr"+ otcSn1, "");
                    String imgurl2 = timesp.getString("imgurl2" + otcSn1 + leaseanSn1, "");
                    String numthirdpartstr = timesp.getString("numthirdpartstr"+ otcSn1, "");
                    String imgurl3 = timesp.getString("imgurl3" + otcSn1 + leaseanSn1, "");
                    String numfourpartstr = timesp.getString("numfourpartstr"+ otcSn1, "");
                    String imgurl4 = timesp.getString("imgurl4" + otcSn1 + leaseanSn1, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn1, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto sureDrivenBeanOne = new UserTcPhoto();
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanOne.setUrl(imgurl);
                    photoList.add(sureDrivenBeanOne);
                    UserTcPhoto sureDrivenBeanTwo = new UserTcPhoto();
                    if (imgurl1.equals("")){
                        sureDrivenBeanTwo.setSnapTime(numsecondpartstr);
                        sureDrivenBeanTwo.setUrl(imgurl1);
                    } else {
                        String substring1 = numsecondpartstr.substring(3, 8);
                        sureDrivenBeanTwo.setSnapTime(substring1);
                        sureDrivenBeanTwo.setUrl(imgurl1);
                    }
                    photoList.add(sureDrivenBeanTwo);
                    UserTcPhoto sureDrivenBeanThree = new UserTcPhoto();
                    if (imgurl2.equals("")){
                        sureDrivenBeanThree.setSnapTime(numthirdpartstr);
                        sureDrivenBeanThree.setUrl(imgurl2);
                    } else {
                        String substring1 = numthirdpartstr.substring(3, 8);
                        sureDrivenBeanThree.setSnapTime(substring1);
                        sureDrivenBeanThree.setUrl(imgurl2);
                    }
                    photoList.add(sureDrivenBeanThree);
                    UserTcPhoto sureDrivenBeanFour = new UserTcPhoto();
                    if (imgurl3.equals("")){
                        sureDrivenBeanFour.setSnapTime(numfourpartstr);
                        sureDrivenBeanFour.setUrl(imgurl3);
                    } else {
                        String substring1 = numfourpartstr.substring(3, 8);
                        sureDrivenBeanFour.setSnapTime(substring1);
                        sureDrivenBeanFour.setUrl(imgurl3);
                    }
                    photoList.add(sureDrivenBeanFour);
                    UserTcPhoto sureDrivenBeanFive = new UserTcPhoto();
                    if (imgurl4.equals("")){
                        sureDrivenBeanFive.setSnapTime(numFifthpartstrtime);
                        sureDrivenBeanFive.setUrl(imgurl4);
                    } else {
                        String substring1 = numFifthpartstrtime.substring(3, 8);
                        sureDrivenBeanFive.setSnapTime(substring1);
                        sureDrivenBeanFive.setUrl(imgurl4);
                    }
                    photoList.add(sureDrivenBeanFive);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata(userId,orgId1,tcsn1,otcSn1,leaseanSn1,timetext1,photoList);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // sensorManager can still be null here, and unregistering is then skipped.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Stops every Jzvd player before the camera is released.
        Jzvd.releaseAllVideos();
        releaseCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every onStop, so each time the screen leaves the foreground the saved record is
        // read again and, if it is at least a minute long, submitted again.
        Resave();
    }

    /**
     * 判断保存的播放时长是否不少于60s，
     * 是的话，重新提交该条学习记录及抓拍照片
     */
    public void Resave() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // One preferences file per user id, so values saved under one login are never read for
        // another.
        SharedPreferences sharedPreference = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
        // Missing ids default to 0, and those zeros then become part of every key read below.
        int otcSn = sharedPreference.getInt("otcSn", 0);
        int learnsn = sharedPreference.getInt("learnsn", 0);
        String str = sharedPreference.getString("format" + otcSn + learnsn, "");
        // An empty or absent duration means nothing was saved for this otcSn and learnsn, so the
        // method ends here.
        if (!str.equals("")) {//播放时长
            String[] split = str.split(":");
            String one = split[0];
            String two = split[1];
            String three = split[2];
            // Expects at least three colon-separated numbers, hours:minutes:seconds; "01:02:05"
            // gives 3600 + 120 + 5 = 3725. Fewer parts throw ArrayIndexOutOfBoundsException, and
            // non-numeric parts throw NumberFormatException.
            int timeinSecond = Integer.valueOf(one) * 3600 + Integer.valueOf(two) * 60 + Integer.valueOf(three) * 1;
            // Under 60 seconds nothing is submitted and the saved values are left as they are.
            if (timeinSecond >= 60) {
                int tcSn = sharedPreference.getInt("tcsn", 0);
                String orgId = sharedPreference.getString("orgId", "");
                int photoMark = sharedPreference.getInt("photoMark", 0);
                int m = timeinSecond % 60;
                // Only whole minutes count and the remainder is dropped: 3725 s gives m = 5 and
                // readLength = 62, and 119 s still reports 1.
                int readLength = (timeinSecond - m) / 60;
                // photoMark from 0 to 5 sets how many snapshots go into photoList, with 0 and 1
                // both sending one. Any other value submits nothing.
                if (photoMark == 1) {//1张图
                    Log.e("readLength", "" + readLength);
                    // Image URLs are keyed by otcSn plus learnsn, while the snapshot times are
                    // keyed by otcSn alone, so one set of times is shared by every learnsn of that
                    // otcSn.
                    String imgurl = sharedPreference.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreference.getString("firsttime"+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<UserTcPhoto>();
                    // Keeps characters 3 to 7, so a stored "00:12:34" becomes "12:34". firsttime
                    // must be at least 8 characters long, or an empty or missing value throws
                    // StringIndexOutOfBoundsException.
                    String s = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(s);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata1(userId, orgId, tcSn, otcSn, learnsn, readLength, photoList);
                }else if(photoMark == 0){
                    Log.e("readLength", "" + readLength);
                    String imgurl = sharedPreference.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreference.getString("firsttime"+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<UserTcPhoto>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    // With photoMark 0 the stored firsttime is sent whole. Unlike the other
                    // branches it is not cut to five characters and needs no minimum length.
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata1(userId, orgId, tcSn, otcSn, learnsn, readLength, photoList);
                } else if (photoMark == 2) {//2张图
                    Log.e("readLength", "" + readLength);
                    String imgurl = sharedPreference.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreference.getString("firsttime"+otcSn, "");
                    String imgurl1 = sharedPreference.getString("imgurl1" + otcSn + learnsn, "");
                    String numFifthpartstr = sharedPreference.getString("numFifthpartstr"+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<UserTcPhoto>();
                    String s = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(s);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);

                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    // An empty URL means this snapshot has no image. Its time is then sent exactly
                    // as stored, without trimming, so the slot stays in the list and the list
                    // length still equals photoMark.
                    if(imgurl1.equals("")){
                        // The last photo of every branch takes its time from numFifthpartstr,
                        // whatever photoMark is.
                        userTcPhoto1.setSnapTime(numFifthpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String numFifthpartstrtwo = numFifthpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(numFifthpartstrtwo);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);
                    // The JSON is only built for the log, and initsavedata1 receives the list
                    // itself.
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata1(userId, orgId, tcSn, otcSn, learnsn, readLength, photoList);
                } else if (photoMark == 3) {//3张图
                    Log.e("readLength", "" + readLength);
                    String imgurl = sharedPreference.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreference.getString("firsttime"+otcSn, "");
                    String imgurl1 = sharedPreference.getString("imgurl1" + otcSn + learnsn, "");
                    String numsecondpartstr = sharedPreference.getString("numsecondpartstr"+otcSn, "");
                    String imgurl2 = sharedPreference.getString("imgurl2" + otcSn + learnsn, "");
                    String numFifthpartstr = sharedPreference.getString("numFifthpartstr"+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<UserTcPhoto>();
                    String s = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(s);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);

                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if(imgurl1.equals("")){
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String numsecondpartstrtwo = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(numsecondpartstrtwo);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);

                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if(imgurl2.equals("")){
                        userTcPhoto2.setSnapTime(numFifthpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    }else {
                        String numFifthpartstrtwo = numFifthpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(numFifthpartstrtwo);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    photoList.add(userTcPhoto2);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata1(userId, orgId, tcSn, otcSn, learnsn, readLength, photoList);
                } else if (photoMark == 4) {//4张图
                    Log.e("readLength", "" + readLength);
                    String imgurl = sharedPreference.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreference.getString("firsttime"+otcSn, "");
                    String imgurl1 = sharedPreference.getString("imgurl1" + otcSn + learnsn, "");
                    String numsecondpartstr = sharedPreference.getString("numsecondpartstr"+otcSn, "");
                    String imgurl2 = sharedPreference.getString("imgurl2" + otcSn + learnsn, "");
                    String numthirdpartstr = sharedPreference.getString("numthirdpartstr"+otcSn, "");
                    String imgurl3 = sharedPreference.getString("imgurl3" + otcSn + learnsn, "");
                    String numFifthpartstr = sharedPreference.getString("numFifthpartstr"+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<UserTcPhoto>();
                    String s = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(s);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);

                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if(imgurl1.equals("")){
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String numsecondpartstrtwo = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(numsecondpartstrtwo);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);

                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if(imgurl2.equals("")){
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    }else {
                        String numthirdpartstrtwo = numthirdpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(numthirdpartstrtwo);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    photoList.add(userTcPhoto2);

                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if(imgurl3.equals("")){
                        userTcPhoto3.setSnapTime(numFifthpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    }else {
                        String numFifthpartstrtwo = numFifthpartstr.substring(3, 8);
                        userTcPhoto3.setSnapTime(numFifthpartstrtwo);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    photoList.add(userTcPhoto3);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata1(userId, orgId, tcSn, otcSn, learnsn, readLength, photoList);
                } else if (photoMark == 5) {//5张图
                    Log.e("readLength", "" + readLength);
                    String imgurl = sharedPreference.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreference.getString("firsttime"+otcSn, "");
                    String imgurl1 = sharedPreference.getString("imgurl1" + otcSn + learnsn, "");
                    String numsecondpartstr = sharedPreference.getString("numsecondpartstr"+otcSn, "");
                    String imgurl2 = sharedPreference.getString("imgurl2" + otcSn + learnsn, "");
                    String numthirdpartstr = sharedPreference.getString("numthirdpartstr"+otcSn, "");
                    String imgurl3 = sharedPreference.getString("imgurl3" + otcSn + learnsn, "");
                    String numfourpartstr = sharedPreference.getString("numfourpartstr"+otcSn, "");
                    String imgurl4 = sharedPreference.getString("imgurl4" + otcSn + learnsn, "");
                    String numFifthpartstr = sharedPreference.getString("numFifthpartstr"+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<UserTcPhoto>();
                    String s = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(s);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);

                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if(imgurl1.equals("")){
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String numsecondpartstrtwo = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(numsecondpartstrtwo);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);

                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if(imgurl2.equals("")){
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    }else {
                        String numthirdpartstrtwo = numthirdpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(numthirdpartstrtwo);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    photoList.add(userTcPhoto2);

                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if(imgurl3.equals("")){
                        userTcPhoto3.setSnapTime(numfourpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    }else {
                        String numfourpartstrtwo = numfourpartstr.substring(3, 8);
                        userTcPhoto3.setSnapTime(numfourpartstrtwo);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    photoList.add(userTcPhoto3);

                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                    if(imgurl4.equals("")){
                        userTcPhoto4.setSnapTime(numFifthpartstr);
                        userTcPhoto4.setUrl(imgurl4);
                    }else {
                        String numFifthpartstrtwo = numFifthpartstr.substring(3, 8);
                        userTcPhoto4.setSnapTime(numFifthpartstrtwo);
                        userTcPhoto4.setUrl(imgurl4);
                    }
                    photoList.add(userTcPhoto4);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata1(userId, orgId, tcSn, otcSn, learnsn, readLength, photoList);
                }
            }
        }
    }

    /**
     * On return to the screen, decides whether to offer the exit dialog. The decision rests on the
     * "tag" flag for the current course and on how long the current learning record ran.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        String user_id = UserManger.getUserInfo().getData().getUserId();
        // The file name ends with the user id, so each user's progress is stored separately.
        // Clearing it later affects only this user.
        SharedPreferences spd = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+user_id, MODE_PRIVATE);

        int otcSn = spd.getInt("otcSn", 0);
        // A nonzero tag skips the dialog and is reset to 0 in the else branch below, so only the
        // next restart with tag 0 shows the dialog.
        int Tag=spd.getInt("tag"+otcSn,0);
        if(Tag==0){
            // The key joins the course number and the learning number with no separator, for
            // example otcSn 12 and learnsn 3 read "format123".
            String str = spd.getString("format"+otcSn+spd.getInt("learnsn",0), "");
            // The stored value must have three colon-separated fields. Fewer fields make the index
            // access below throw.
            String str1[]=str.split(":");
            String h=str1[0];
            String m=str1[1];
            String s=str1[2];
            // Hours, minutes and seconds become total seconds, for example "01:02:03" gives 3600 +
            // 120 + 3 = 3723.
            int lengthi=Integer.valueOf(h)*3600+Integer.valueOf(m)*60+Integer.valueOf(s)*1;
            // Under a minute of study cannot be saved, so this branch offers discarding the
            // progress instead of saving it.
            if(lengthi<60){
                final AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                View inflate = View.inflate(AccidentTrainingCourseDetalisActivity.this, R.layout.diolog_learn_layout, null);
                TextView message = inflate.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(inflate);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The dialog can only be closed through its two buttons, so one of the handlers
                // below always runs.
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String user_id = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences spd = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+user_id, MODE_PRIVATE);

                        SharedPreferences.Editor editor = spd.edit();
                        // Confirming exit under one minute wipes every stored key for this user,
                        // not just this course, before the timers stop.
                        editor.clear();
                        editor.commit();
                        // Each task is cancelled before its reference is cleared. Clearing first
                        // would leave the timer running with nothing left to cancel it.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        finish();
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String user_id = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences spd = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+user_id, MODE_PRIVATE);
                        int otcSn = spd.getInt("otcSn", 0);
                        SharedPreferences.Editor editor = spd.edit();
                        // Continuing keeps the tag at 0, so the next restart asks again.
                        editor.putInt("tag"+otcSn,0);
                        editor.commit();
                    }
                });

            }else{
                //弹出AlertDialog
                final AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                View inflate = View.inflate(AccidentTrainingCourseDetalisActivity.this, R.layout.diolog_learn_layout, null);
                TextView message = inflate.findViewById(R.id.message);
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(inflate);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String user_id = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences spd = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+user_id, MODE_PRIVATE);

                        // The course number and learning number together select the per-record
                        // keys read below.
                        int otcSn = spd.getInt("otcSn", 0);//课程编号
                        int learnsn = spd.getInt("learnsn", 0);//学习编号
                        String str = spd.getString("format"+otcSn+learnsn, "");
                        String str1[]=str.split(":");
                        String h=str1[0];
                        String m=str1[1];
                        String s=str1[2];
                        // Same conversion as above. The stored time is read again here because the
                        // preferences may have changed while the dialog was open.
                        int readLength=Integer.valueOf(h)*3600+Integer.valueOf(m)*60+Integer.valueOf(s)*1;
                        int tcsn = spd.getInt("tcsn", 0);
                        String orgId = spd.getString("orgId", "");
                        int photoMark = spd.getInt("photoMark", 0);
                        int s1 = readLength % 60;
                        // Only whole minutes are sent, for example 3723 seconds gives m1 = 62 and
                        // s1 = 3.
                        int m1 = readLength / 60;
                        // photoMark sets how many snapshot entries are sent. Values 1 to 5 produce
                        // that many entries, while 0 produces one entry holding the raw first
                        // time. Any other value sends nothing.
                        if(photoMark==1){
                            Log.e("readLength",""+m1);
                            String imgurl= spd.getString("imgurl"+otcSn+learnsn, "");
                            String firsttime=spd.getString("firsttime"+otcSn,"");
                            List<UserTcPhoto> list = new ArrayList<>();
                            // Requires the first snapshot time to have at least 8 characters. Only
                            // characters 3 to 7 are kept as the snap time.
                            String firsttimestr=firsttime.substring(3,8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firsttimestr);
                            photoBean.setUrl(imgurl);
                            list.add(photoBean);
                            String strphotoList=new Gson().toJson(list);
                            Log.e("strphotoList",strphotoList);
                            initsavedata( user_id,  orgId,  tcsn,  otcSn,  learnsn,  m1,  list);
                        }else if(photoMark==0){
                            Log.e("readLength",""+m1);
                            String imgurl= spd.getString("imgurl"+otcSn+learnsn, "");
                            String firsttime=spd.getString("firsttime"+otcSn,"");
                            List<UserTcPhoto> list = new ArrayList<>();
                            UserTcPhoto photoBean = new UserTcPhoto();
                            // Unlike photoMark 1, the stored first time is used whole, with no
                            // substring.
                            photoBean.setSnapTime(firsttime);
                            photoBean.setUrl(imgurl);
                            list.add(photoBean);
                            String strphotoList=new Gson().toJson(list);
                            Log.e("strphotoList",strphotoList);
                            initsavedata( user_id,  orgId,  tcsn,  otcSn,  learnsn,  m1,  list);
                        }else if(photoMark==2){
                            Log.e("readLength",""+m1);
                            String imgurl= spd.getString("imgurl"+otcSn+learnsn, "");
                            String firsttime=spd.getString("firsttime"+otcSn,"");

                            String imgurl1= spd.getString("imgurl1"+otcSn+learnsn, "");
                            // With two entries, the second slot always takes the "Fifth" time key,
                            // whatever the count.
                            String numFifthpart=spd.getString("numFifthpartstr"+otcSn,"");

                            List<UserTcPhoto> list = new ArrayList<>();
                            String firsttimestr=firsttime.substring(3,8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firsttimestr);
                            photoBean.setUrl(imgurl);
                            list.add(photoBean);

                            UserTcPhoto photoBean1 = new UserTcPhoto();
                            // A slot with no stored image URL keeps its time string untouched.
                            // Only slots with an image have their time cut to characters 3 to 7.
                            if(imgurl1.equals("")){
                                photoBean1.setSnapTime(numFifthpart);
                                photoBean1.setUrl(imgurl1);
                            } else{
                                String numFifthpartstr=numFifthpart.substring(3,8);
                                photoBean1.setSnapTime(numFifthpartstr);
                                photoBean1.setUrl(imgurl1);
                            }
                            list.add(photoBean1);

                            String strphotoList=new Gson().toJson(list);
                            Log.e("strphotoList",strphotoList);
                            initsavedata( user_id,  orgId,  tcsn,  otcSn,  learnsn,  m1,  list);
                        }else if(photoMark==3){
                            Log.e("readLength",""+m1);
                            String imgurl= spd.getString("imgurl"+otcSn+learnsn, "");
                            String firsttime=spd.getString("firsttime"+otcSn,"");

                            String imgurl1= spd.getString("imgurl1"+otcSn+learnsn, "");
                            String numsecondpart=spd.getString("numsecondpartstr"+otcSn,"");

                            String imgurl2= spd.getString("imgurl2"+otcSn+learnsn, "");
                            String numFifthpart=spd.getString("numFifthpartstr"+otcSn,"");

                            List<UserTcPhoto> list = new ArrayList<>();
                            String firsttimestr=firsttime.substring(3,8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firsttimestr);
                            photoBean.setUrl(imgurl);
                            list.add(photoBean);

                            UserTcPhoto photoBean1 = new UserTcPhoto();
                            if(imgurl1.equals("")){
                                photoBean1.setSnapTime(numsecondpart);
                                photoBean1.setUrl(imgurl1);
                            } else{
                                String numsecondpartstr=numsecondpart.substring(3,8);
                                photoBean1.setSnapTime(numsecondpartstr);
                                photoBean1.setUrl(imgurl1);
                            }
                            list.add(photoBean1);

                            UserTcPhoto photoBean2 = new UserTcPhoto();
                            if(imgurl2.equals("")){
                                photoBean2.setSnapTime(numFifthpart);
                                photoBean2.setUrl(imgurl2);
                            } else{
                                String numFifthpartstr=numFifthpart.substring(3,8);
                                photoBean2.setSnapTime(numFifthpartstr);
                                photoBean2.setUrl(imgurl2);
                            }
                            list.add(photoBean2);

                            String strphotoList=new Gson().toJson(list);
                            Log.e("strphotoList",strphotoList);
                            initsavedata( user_id,  orgId,  tcsn,  otcSn,  learnsn,  m1,  list);
                        }  else if(photoMark==4){
                            Log.e("readLength",""+m1);
                            String imgurl= spd.getString("imgurl"+otcSn+learnsn, "");
                            String firsttime=spd.getString("firsttime"+otcSn,"");

                            String imgurl1= spd.getString("imgurl1"+otcSn+learnsn, "");
                            String numsecondpart=spd.getString("numsecondpartstr"+otcSn,"");

                            String imgurl2= spd.getString("imgurl2"+otcSn+learnsn, "");
                            String numthirdpart=spd.getString("numthirdpartstr"+otcSn,"");

                            String imgurl3= spd.getString("imgurl3"+otcSn+learnsn, "");
                            String numFifthpart=spd.getString("numFifthpartstr"+otcSn,"");

                            List<UserTcPhoto> list = new ArrayList<>();
                            String firsttimestr=firsttime.substring(3,8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firsttimestr);
                            photoBean.setUrl(imgurl);
                            list.add(photoBean);

                            UserTcPhoto photoBean1 = new UserTcPhoto();
                            if(imgurl1.equals("")){
                                photoBean1.setSnapTime(numsecondpart);
                                photoBean1.setUrl(imgurl1);
                            } else{
                                String numsecondpartstr=numsecondpart.substring(3,8);
                                photoBean1.setSnapTime(numsecondpartstr);
                                photoBean1.setUrl(imgurl1);
                            }
                            list.add(photoBean1);

                            UserTcPhoto photoBean2 = new UserTcPhoto();
                            if(imgurl2.equals("")){
                                photoBean2.setSnapTime(numthirdpart);
                                photoBean2.setUrl(imgurl2);
                            } else{
                                String numthirdpartstr=numthirdpart.substring(3,8);
                                photoBean2.setSnapTime(numthirdpartstr);
                                photoBean2.setUrl(imgurl2);
                            }
                            list.add(photoBean2);

                            UserTcPhoto photoBean3 = new UserTcPhoto();
                            if(imgurl3.equals("")){
                                photoBean3.setSnapTime(numFifthpart);
                                photoBean3.setUrl(imgurl3);
                            } else{
                                String numFifthpartstr=numFifthpart.substring(3,8);
                                photoBean3.setSnapTime(numFifthpartstr);
                                photoBean3.setUrl(imgurl3);
                            }
                            list.add(photoBean3);

                            String strphotoList=new Gson().toJson(list);
                            Log.e("strphotoList",strphotoList);
                            initsavedata( user_id,  orgId,  tcsn,  otcSn,  learnsn,  m1,  list);
                        }  else if(photoMark==5){
                            Log.e("readLength",""+m1);
                            String imgurl= spd.getString("imgurl"+otcSn+learnsn, "");
                            String firsttime=spd.getString("firsttime"+otcSn,"");

                            String imgurl1= spd.getString("imgurl1"+otcSn+learnsn, "");
                            String numsecondpart=spd.getString("numsecondpartstr"+otcSn,"");

                            String imgurl2= spd.getString("imgurl2"+otcSn+learnsn, "");
                            String numthirdpart=spd.getString("numthirdpartstr"+otcSn,"");

                            String imgurl3= spd.getString("imgurl3"+otcSn+learnsn, "");
                            String numfourpart=spd.getString("numfourpartstr"+otcSn,"");

                            String imgurl4= spd.getString("imgurl4"+otcSn+learnsn, "");
                            String numFifthpart=spd.getString("numFifthpartstr"+otcSn,"");

                            List<UserTcPhoto> list = new ArrayList<>();
                            String firsttimestr=firsttime.substring(3,8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firsttimestr);
                            photoBean.setUrl(imgurl);
                            list.add(photoBean);

                            UserTcPhoto photoBean1 = new UserTcPhoto();
                            if(imgurl1.equals("")){
                                photoBean1.setSnapTime(numsecondpart);
                                photoBean1.setUrl(imgurl1);
                            } else{
                                String numsecondpartstr=numsecondpart.substring(3,8);
                                photoBean1.setSnapTime(numsecondpartstr);
                                photoBean1.setUrl(imgurl1);
                            }
                            list.add(photoBean1);

                            UserTcPhoto photoBean2 = new UserTcPhoto();
                            if(imgurl2.equals("")){
                                photoBean2.setSnapTime(numthirdpart);
                                photoBean2.setUrl(imgurl2);
                            } else{
                                String numthirdpartstr=numthirdpart.substring(3,8);
                                photoBean2.setSnapTime(numthirdpartstr);
                                photoBean2.setUrl(imgurl2);
                            }
                            list.add(photoBean2);

                            UserTcPhoto photoBean3 = new UserTcPhoto();
                            if(imgurl3.equals("")){
                                photoBean3.setSnapTime(numfourpart);
                                photoBean3.setUrl(imgurl3);
                            } else{
                                String numfourpartstr=numfourpart.substring(3,8);
                                photoBean3.setSnapTime(numfourpartstr);
                                photoBean3.setUrl(imgurl3);
                            }
                            list.add(photoBean3);

                            UserTcPhoto photoBean4 = new UserTcPhoto();
                            if(imgurl4.equals("")){
                                photoBean4.setSnapTime(numFifthpart);
                                photoBean4.setUrl(imgurl4);
                            } else {
                                String numFifthpartstr = numFifthpart.substring(3, 8);
                                photoBean4.setSnapTime(numFifthpartstr);
                                photoBean4.setUrl(imgurl4);
                            }
                            list.add(photoBean4);

                            String strphotoList=new Gson().toJson(list);
                            Log.e("strphotoList",strphotoList);
                            initsavedata( user_id,  orgId,  tcsn,  otcSn,  learnsn,  m1,  list);
                        }

                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String user_id = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences spd = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+user_id, MODE_PRIVATE);
                        int otcSn = spd.getInt("otcSn", 0);
                        SharedPreferences.Editor editor = spd.edit();
                        editor.putInt("tag"+otcSn,0);
                        editor.commit();
                    }
                });
            }
        }else{
            // A set tag is consumed here without a dialog. Because it resets to 0, the following
            // restart shows the dialog again.
            SharedPreferences.Editor editor2 = spd.edit();
            editor2.putInt("tag"+otcSn,0);
            editor2.commit();
        }


    }
    @Override
    public void onStart() {
        super.onStart();

        // 判断是否开启权限，camera不存在或者权限被禁掉均会导致无法使用相机
        if(checkCameraHardware(this)&&mCamera==null){
            mCamera = getCamera();
            // The preview can start only once the surface holder exists. Otherwise the surface
            // callback is left to start it.
            if (mCamera != null && mHolder != null){
                setStartPreview(mCamera,mHolder);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }

        int cameraCount = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();    // Camera info
        cameraCount = Camera.getNumberOfCameras();                // get cameras number

        // Every camera is checked. If several face the front, each one opened replaces the
        // previous, so the last front camera found is kept.
        for ( int camIdx = 0; camIdx < cameraCount; camIdx++ ) {
            Camera.getCameraInfo( camIdx, cameraInfo );


            if ( cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ) {    // 判断是否有前摄像头

                // The held camera is released before another is opened. Opening while a camera is
                // still held can fail because the device allows only one open client.
                releaseCamera();
                mCamera = CameraCanUseUtils.open( camIdx );
                setStartPreview(mCamera,mHolder);

            }
        }

    }

    /**
     * Returns null when the default camera cannot be opened, for example when it is in use or
     * missing. Callers must allow for a null camera.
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

    /**
     * Tears down every window, callback and player tied to this activity, so none outlive it or
     * reach a destroyed context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Popups still showing when the activity goes away would leak their windows, so each one
        // that was created is dismissed.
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
            // Clearing the reference keeps a later call from reaching a dismissed dialog.
            mProgressDialog = null;
        }

        if (timer1 != null) {
            timer1.cancel();
        }
        if (mOffTime != null) {
            mOffTime.cancel();
        }
        // A null token removes every pending callback and message, so no delayed work runs after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        // Unregistering stops EventBus from holding this activity and delivering events to it.
        EventBus.getDefault().unregister(this);

        Jzvd.releaseAllVideos();// 释放所有组件

        this.musicHandler.removeMessages(0);
        // After release the player cannot be used again. Any later call on it must create a new
        // player first.
        mediaPlayer.release();//释放资源


        // The camera switch settings are cleared so the next launch starts from their defaults.
        SharedPreferences preferences = getSharedPreferences("CameraSwitchView",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
    /**
     * 使用@Subscribe注解在主线程订阅EventBus消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent MessageEvent) {
        // Handles one photo result. The faceRecgMark of the event picks the mode. With 1,
        // recognition is checked and a failure opens a dialog. With 0, it is a plain upload and a
        // failure only shows a toast. Any other value leaves the screen untouched. isphoto true
        // marks a successful result and false leads to the reset branches. photoMark is read from
        // preferences and is the number of slots this lesson uses, 1 to 5. The default 0, or
        // anything above 5, matches no slot branch.
        String message = MessageEvent.getMessage();
        // messageurl is what gets drawn and kept as the slot's content description. message is the
        // value persisted under the slot's imgurl key. They come from separate fields of the
        // event.
        String messageurl = MessageEvent.getMessageurl();
        boolean isphoto = MessageEvent.isIsphoto();
        // code and msg are read only when recognition fails with faceRecgMark 1. They choose the
        // dialog, and for codes other than 1, 2 and 3, msg becomes its text.
        int code =MessageEvent.getCode();
        String msg = MessageEvent.getMsg();
        // This is the event's own faceRecgMark. The preference with the same name is read only
        // when TakefacePhotoActivity is opened again.
        int faceRecgMark = MessageEvent.getFaceRecgMark();
        // Every slot branch below follows one rule. With photoMark n, only the first n slots are
        // considered, and the photo goes into the first of them that still shows
        // R.mipmap.tongming. For example, with photoMark 3, a photo already in show_camera_iv and
        // show_camera_iv1 still on the placeholder, the new photo lands in show_camera_iv1 and is
        // stored under the imgurl1 prefix. When all n slots are taken, nothing is drawn or
        // written.
        if (faceRecgMark == 1) {
            if (isphoto) {
                //照片放入第一个仍为透明占位图的位置
                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                // The success toast is shown before any slot is checked. It therefore appears even
                // when every slot is taken and the photo is dropped.
                Toasty.success(AccidentTrainingCourseDetalisActivity.this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                // With a single slot there is no emptiness check. A new photo always replaces
                // whatever show_camera_iv shows and overwrites its key.
                if (photoMark == 1) {
                    // For one to three slots, le_course1 is hidden before any slot is inspected,
                    // even when no slot ends up taking the photo.
                    le_course1.setVisibility(View.GONE);
                    // The URL is kept on the view as its content description, so the slot itself
                    // records which image it shows.
                    show_camera_iv.setContentDescription(messageurl);
                    // The bitmap is fetched here on the main thread, because this subscriber is
                    // delivered with ThreadMode.MAIN.
                    Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(url1);
                    // otcSn and learnsn default to 0 when absent, so an unset lesson still
                    // produces a key, "imgurl00".
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // The two ints are appended as text, not added. With otcSn 7 and learnsn 2 the
                    // key is "imgurl72", not "imgurl9". Slots two to five use the prefixes imgurl1
                    // to imgurl4, so the same lesson's second slot is "imgurl172".
                    edit.putString("imgurl" + otcSn + learnsn, message);
                    // commit() writes synchronously on the main thread, and its boolean result is
                    // not read. With apply() the write would finish later, in the background.
                    edit.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    // A slot counts as empty when its current drawable shares its ConstantState
                    // with a freshly loaded R.mipmap.tongming. Drawables loaded from the same
                    // resource through the Resources cache share that state, so this finds the
                    // placeholder without comparing pixels. A drawable that was mutated or decoded
                    // on its own will not match. getCurrent() unwraps container drawables, such as
                    // state lists, to the one actually drawn. Each slot must already hold a
                    // drawable with a constant state whenever this test runs.
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    // ContextCompat.getDrawable is called again for every slot. Each call comes
                    // from the same resource, so tongming1 to tongming4 all carry the same state
                    // as tongming.
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        // Inside this else the negated part always holds, so the second test alone
                        // decides whether show_camera_iv1 takes the photo.
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        }
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(url1);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    // From four slots on, le_course1 is changed only inside the branch that places
                    // the photo. If every slot is full, its visibility stays as it was.
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(url1);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    // Only the fourth and fifth slots make le_course1 visible.
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(url1);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                }
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(url1);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(url1);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                } else {
                                    Drawable.ConstantState constantState4 = show_camera_iv4.getDrawable().getCurrent().getConstantState();
                                    Drawable.ConstantState tongming4 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                    // The fifth slot is the last candidate. With all five slots
                                    // showing photos, this event changes nothing on screen or in
                                    // preferences.
                                    if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && !constantState3.equals(tongming3) && constantState4.equals(tongming4)) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setContentDescription(messageurl);
                                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                        show_camera_iv4.setImageBitmap(url1);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, message);
                                        edit.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Recognition failed, so timerTask is cancelled first and cannot run again while
                // the slot is reset and the dialog is open. This stops only the task. The thread
                // of timer1 keeps running until timer1.cancel() in the code 1 and code 2 handlers
                // or in onDestroy.
                // timerTask must be non-null whenever this event arrives.
                timerTask.cancel();
                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    // On failure the slot goes back to R.mipmap.tongming, so the first-empty rule
                    // offers it to the next photo again.
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    // On failure an empty string is stored rather than removing the key, so the
                    // key still exists afterwards. Only the code 1 and code 2 dialog handlers
                    // remove it.
                    edit.putString("imgurl" + otcSn + learnsn, "");
                    edit.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    // The failure branches choose a slot with the same first-empty rule as
                    // success. They therefore reset and blank the slot the failed photo would have
                    // filled, which already shows the placeholder. Its visible image does not
                    // change, and the real effect is the empty value written to its key.
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                        }
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1"+ otcSn + learnsn, "");
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState.equals(tongming) && constantState2.equals(tongming2)) {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();
                                }
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();
                                } else {
                                    Drawable.ConstantState constantState4 = show_camera_iv4.getDrawable().getCurrent().getConstantState();
                                    Drawable.ConstantState tongming4 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                    if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && !constantState3.equals(tongming3) && constantState4.equals(tongming4)) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setImageResource(R.mipmap.tongming);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, "");
                                        edit.commit();
                                    }
                                }
                            }
                        }
                    }
                }
                // A dialog follows every recognition failure, even when photoMark matched no slot
                // branch. Codes 1 and 2 end the screen, while code 3 and any other value offer a
                // retake.
                if (code == 1) {
                    // Code 1: the message says no personal avatar has been uploaded, so
                    // recognition cannot run. The only button clears this lesson's stored state
                    // and finishes the activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                    // The view is inflated without a parent, so its root layout parameters are not
                    // applied. It becomes the window's content only after show().
                    final View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView tv_message = (TextView) view.findViewById(R.id.message);
                    tv_message.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    // The shared layout has two buttons. Hiding the negative one leaves a single
                    // way out of the dialog.
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("上传头像");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // show() must come before setContentView on the window. AlertDialog installs
                    // its own layout when it is first created, which happens on the first show, so
                    // a view set earlier would be replaced.
                    dialog.getWindow().setContentView(view);
                    //设置对话框透明背景
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Not cancelable, so the back key cannot close the dialog and skip the cleanup
                    // done by the button.
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Cancelling timer1 ends its thread and drops every task still
                            // scheduled on it. A cancelled Timer throws on any later schedule
                            // call, so both references are cleared. timer1 must be non-null when
                            // the button is pressed.
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // The file is looked up again by the current user id, which gives the
                            // same file as the outer lookup for the same user.
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            // Removes the stored state of the current lesson. The five imgurl
                            // slots, format and accessAudioUrl are keyed by otcSn plus learnsn.
                            // firsttime, num and intfirsttime are keyed by otcSn alone, so those
                            // three are cleared for every lesson of course otcSn. For example,
                            // otcSn 7 and learnsn 2 remove "imgurl72" through "imgurl472",
                            // "format72" and "firsttime7".
                            edit.remove("imgurl" + otcSn + learnsn);
                            edit.remove("imgurl1" + otcSn + learnsn);
                            edit.remove("imgurl2" + otcSn + learnsn);
                            edit.remove("imgurl3" + otcSn + learnsn);
                            edit.remove("imgurl4" + otcSn + learnsn);
                            edit.remove("format" + otcSn + learnsn);
                            edit.remove("firsttime" + otcSn);
                            edit.remove("num" + otcSn);
                            edit.remove("accessAudioUrl" + otcSn + learnsn);
                            edit.remove("intfirsttime" + otcSn);
                            // commit() has written the removals to disk before finish() closes the
                            // screen.
                            edit.commit();
                            finish();
                        }
                    });
                } else if (code == 2) {
                    // Code 2: a maintenance notice. Its button runs the same cleanup as code 1 and
                    // finishes the activity.
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                    @SuppressLint("InflateParams") final View view = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView tv_message = (TextView) view.findViewById(R.id.message);
                    tv_message.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    negativeButton.setVisibility(View.GONE);

                    positiveButton.setText("确定");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    //设置对话框透明背景
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            edit.remove("imgurl" + otcSn + learnsn);
                            edit.remove("imgurl1" + otcSn + learnsn);
                            edit.remove("imgurl2" + otcSn + learnsn);
                            edit.remove("imgurl3" + otcSn + learnsn);
                            edit.remove("imgurl4" + otcSn + learnsn);
                            edit.remove("format" + otcSn + learnsn);
                            edit.remove("firsttime" + otcSn);
                            edit.remove("num" + otcSn);
                            edit.remove("accessAudioUrl" + otcSn + learnsn);
                            edit.remove("intfirsttime" + otcSn);
                            edit.commit();
                            finish();
                        }
                    });
                } else if (code == 3) {
                    // Code 3: the photo did not pass recognition. timerTask is cancelled a second
                    // time, which has no further effect on a task that is already cancelled. The
                    // screen stays open, and timer1 is not cancelled on this path.
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                    @SuppressLint("InflateParams") final View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    TextView tv_message = (TextView) view.findViewById(R.id.message);
                    // The title of the person layout appears only when it is made visible here.
                    title.setVisibility(View.VISIBLE);
                    // The negative button is relabelled 我的头像 and opens the photo popup instead of
                    // closing the screen.
                    negativeButton.setText("我的头像");
                    tv_message.setText("请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的头像”中检查您的个人头像是否正常且且清晰。");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    //设置对话框透明背景
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+ userId, MODE_PRIVATE);
                            // faceRecgMark and photoUrl are read from preferences here, not taken
                            // from the event. Absent values become 0 and an empty string and are
                            // passed on as such.
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            sharedPreferences.edit().putInt("tag" + sharedPreferences.getInt("otcSn", 0), 1).commit();
                            // Retake: TakefacePhotoActivity is opened with both values in the
                            // bundle.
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
                } else {
                    // Any other code shows the same dialog and buttons as code 3, but its text is
                    // msg from the event.
                    timerTask.cancel();
                    AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                    @SuppressLint("InflateParams") final View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    TextView tv_message = (TextView) view.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    negativeButton.setText("我的头像");
                    tv_message.setText(msg);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    //设置对话框透明背景
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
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
            }
        } else if (faceRecgMark == 0) {
            // faceRecgMark 0 fills slots by the same rules as recognition mode, but shows no
            // success toast.
            if (isphoto) {
                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +  UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setContentDescription(messageurl);
                    Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                    show_camera_iv.setImageBitmap(url1);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl" + otcSn + learnsn, message);
                    edit.commit();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        }
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(url1);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(url1);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(url1);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                }
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setContentDescription(messageurl);
                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                        show_camera_iv.setImageBitmap(url1);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, message);
                        edit.commit();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setContentDescription(messageurl);
                            Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                            show_camera_iv1.setImageBitmap(url1);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, message);
                            edit.commit();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setContentDescription(messageurl);
                                Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                show_camera_iv2.setImageBitmap(url1);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, message);
                                edit.commit();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setContentDescription(messageurl);
                                    Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                    show_camera_iv3.setImageBitmap(url1);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, message);
                                    edit.commit();
                                } else {
                                    Drawable.ConstantState constantState4 = show_camera_iv4.getDrawable().getCurrent().getConstantState();
                                    Drawable.ConstantState tongming4 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                    if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && !constantState3.equals(tongming3) && constantState4.equals(tongming4)) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setContentDescription(messageurl);
                                        Bitmap url1=HelpUtil.getBitmapByUrl(messageurl);
                                        show_camera_iv4.setImageBitmap(url1);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, message);
                                        edit.commit();
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // A plain upload failed. The slot is reset and blanked as in recognition mode,
                // then a toast takes the place of the dialog. Neither timer is touched.
                SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" +  UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                int photoMark = sharedPreferences.getInt("photoMark", 0);
                if (photoMark == 1) {
                    le_course1.setVisibility(View.GONE);
                    show_camera_iv.setImageResource(R.mipmap.tongming);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("imgurl" + otcSn + learnsn, "");
                    edit.commit();
                    // 照片上传失败 is shown only inside a branch that matched a slot. A failure with
                    // every slot full, or with photoMark outside 1 to 5, passes without any
                    // message.
                    Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                } else if (photoMark == 2) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                        }
                    }
                } else if (photoMark == 3) {
                    le_course1.setVisibility(View.GONE);
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState.equals(tongming) && constantState2.equals(tongming2)) {
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                                Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else if (photoMark == 4) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                                Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();
                                    Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                } else if (photoMark == 5) {
                    Drawable.ConstantState constantState = show_camera_iv.getDrawable().getCurrent().getConstantState();
                    Drawable.ConstantState tongming = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                    if (constantState.equals(tongming)) {
                        le_course1.setVisibility(View.GONE);
                        show_camera_iv.setImageResource(R.mipmap.tongming);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("imgurl" + otcSn + learnsn, "");
                        edit.commit();
                        Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                    } else {
                        Drawable.ConstantState constantState1 = show_camera_iv1.getDrawable().getCurrent().getConstantState();
                        Drawable.ConstantState tongming1 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                        if (!constantState.equals(tongming) && constantState1.equals(tongming1)) {
                            le_course1.setVisibility(View.GONE);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            int otcSn = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("imgurl1" + otcSn + learnsn, "");
                            edit.commit();
                            Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                        } else {
                            Drawable.ConstantState constantState2 = show_camera_iv2.getDrawable().getCurrent().getConstantState();
                            Drawable.ConstantState tongming2 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                            if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && constantState2.equals(tongming2)) {
                                le_course1.setVisibility(View.GONE);
                                show_camera_iv2.setImageResource(R.mipmap.tongming);
                                int otcSn = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn", 0);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("imgurl2" + otcSn + learnsn, "");
                                edit.commit();
                                Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                            } else {
                                Drawable.ConstantState constantState3 = show_camera_iv3.getDrawable().getCurrent().getConstantState();
                                Drawable.ConstantState tongming3 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && constantState3.equals(tongming3)) {
                                    le_course1.setVisibility(View.VISIBLE);
                                    show_camera_iv3.setImageResource(R.mipmap.tongming);
                                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                                    int learnsn = sharedPreferences.getInt("learnsn", 0);
                                    SharedPreferences.Editor edit = sharedPreferences.edit();
                                    edit.putString("imgurl3" + otcSn + learnsn, "");
                                    edit.commit();
                                    Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                                } else {
                                    Drawable.ConstantState constantState4 = show_camera_iv4.getDrawable().getCurrent().getConstantState();
                                    Drawable.ConstantState tongming4 = ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState();
                                    if (!constantState.equals(tongming) && !constantState1.equals(tongming1) && !constantState2.equals(tongming2) && !constantState3.equals(tongming3) && constantState4.equals(tongming4)) {
                                        le_course1.setVisibility(View.VISIBLE);
                                        show_camera_iv4.setImageResource(R.mipmap.tongming);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        SharedPreferences.Editor edit = sharedPreferences.edit();
                                        edit.putString("imgurl4" + otcSn + learnsn, "");
                                        edit.commit();
                                        Toast.makeText(AccidentTrainingCourseDetalisActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_training_course_detalis;
    }

    /**
     * Handles results for request codes 0 to 5. Codes 0 and 2 to 5 each add one second to the
     * stored progress of the current lesson and then post the next handler message. Code 1 follows
     * an attempt to upload a personal photo. Any result code other than the ones checked is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    // This case reads data without a null check, so a result Intent must be
                    // supplied.
                    final String stringPath = data.getStringExtra("url");//图片URL

                    if (stringPath != null && !TextUtils.isEmpty(stringPath)) {
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        // The stored value must be "H:M:S" with two colons and integer fields. An
                        // empty or malformed value makes indexOf return -1, and substring or
                        // parseInt then throws.
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        //把时间转化为秒
                        int firstIndexSubString = format.indexOf(":");
                        int secondIndexSubString = format.indexOf(":", firstIndexSubString + 1);

                        // Worked example: "1:12:05" gives 1*3600 + 12*60 + 5 = 4325 seconds, which
                        // becomes 4326 after the increment.
                        int subformatTurnHour = Integer.parseInt(format.substring(0, firstIndexSubString)) * 60 * 60;

                        int subformatTurnMinute = Integer.parseInt(format.substring(firstIndexSubString + 1, secondIndexSubString)) * 60;
                        int subformatTurnSecond2 = Integer.parseInt(format.substring(secondIndexSubString + 1, format.length()));
                        subformatTurnSecond = subformatTurnHour + subformatTurnMinute + subformatTurnSecond2;
                        //把时间转化为秒
                        subformatTurnSecond++;
                        // The new value goes back under the same key and is parsed again by the
                        // next result, so getStringTime must produce the same colon-separated
                        // form.
                        format = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("format" + otcSn + learnsn, format);
                        // onRestart has already read and cleared tag 1, written before the photo screen opened.
                        // commit() writes to disk synchronously before the reads below.
                        editor.commit();

                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                        // courseLength is in minutes, so 30 means 1800 seconds. When courseLength
                        // is missing it defaults to 0, and any incremented count is at least 1, so
                        // the timer is always cancelled and no message is posted.
                        if (subformatTurnSecond >= courseLength * 60) {//总的秒数等于或者大于该一集的长度时取消定时器
                            timerTask.cancel();
                            return;
                        }

                        // Each photoMark from 1 to 5 posts exactly one empty message from a new
                        // thread. Mark 1 posts 0, and marks 2 to 5 post mark + 1. Any other mark
                        // posts nothing.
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
                }
                break;
            case 1:
                if (resultCode == 1) {
                    // A successful upload stores the returned url as "photoUrl", which is then
                    // read by showTakePhotoPopupWindow and the resultCode 2 branch.
                    final String url = data.getStringExtra("url");
                    SharedPreferences faceRecgMarkSharedPrese = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
                            + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                    SharedPreferences.Editor faceRecgMarkEditor = faceRecgMarkSharedPrese.edit();
                    faceRecgMarkEditor.putString("photoUrl", url);//把认证url保存在本地里面
                    faceRecgMarkEditor.commit();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View inflate = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                    final TextView message = (TextView) inflate.findViewById(R.id.message);
                    final TextView title = (TextView) inflate.findViewById(R.id.title);
                    title.setVisibility(View.INVISIBLE);
                    message.setText("您已重新上传了个人头像，" + "可点击“重新拍照”再次认证");
                    negativeButton.setText("我的头像");

                    final AlertDialog dialog = builder.create();
                    // show() has to come before setContentView. AlertDialog installs its own
                    // layout the first time it is shown, which would replace the custom view.
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Not cancelable, so the dialog closes only through its two buttons.
                    dialog.setCancelable(false);

                    //重新拍照
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences faceRecgMarkSharedPrese = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
                                    + userId, MODE_PRIVATE);
                            int faceRecgMark = faceRecgMarkSharedPrese.getInt("faceRecgMark", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", url);
                            faceRecgMarkSharedPrese.edit().putInt("tag" + faceRecgMarkSharedPrese.getInt("otcSn", 0), 1).commit();
                            // Uses request code 0, so the result of this photo comes back into the
                            // progress step of case 0. It passes the url just uploaded.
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


                } else if (resultCode == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View inflate = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                    final TextView message = (TextView) inflate.findViewById(R.id.message);
                    final TextView title = (TextView) inflate.findViewById(R.id.title);
                    final TextView title1 = (TextView) inflate.findViewById(R.id.title1);
                    title.setVisibility(View.INVISIBLE);
                    title1.setText("请点我的头像！");
                    message.setText("您上传了个人头像失败，可点击“我的头像”再次上传");

                    negativeButton.setText("我的头像");

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    //重新拍照
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences faceRecgMarkSharedPrese = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
                                    + userId, MODE_PRIVATE);
                            int faceRecgMark = faceRecgMarkSharedPrese.getInt("faceRecgMark", 0);
                            // Falls back to the photoUrl saved by an earlier successful upload, or
                            // an empty string if there is none.
                            String photoUrl = faceRecgMarkSharedPrese.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            faceRecgMarkSharedPrese.edit().putInt("tag" + faceRecgMarkSharedPrese.getInt("otcSn", 0), 1).commit();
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
            case 2:
                if (resultCode == 1) {
                    // In cases 2 to 5, a null Intent ends handling without changing any stored
                    // progress.
                    if (data == null) return;
                    final String stringPath_1 = data.getStringExtra("url");//图片URL
                    if (stringPath_1 != null && !TextUtils.isEmpty(stringPath_1)) {
                        // Same progress step as request code 0. The only difference is that a
                        // lower photoMark gets no message here.
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        //把时间转化为秒
                        int firstIndexSubString = format.indexOf(":");
                        int secondIndexSubString = format.indexOf(":", firstIndexSubString + 1);

                        int subformatTurnHour = Integer.parseInt(format.substring(0, firstIndexSubString)) * 60 * 60;

                        int subformatTurnMinute = Integer.parseInt(format.substring(firstIndexSubString + 1, secondIndexSubString)) * 60;
                        int subformatTurnSecond2 = Integer.parseInt(format.substring(secondIndexSubString + 1, format.length()));
                        subformatTurnSecond = subformatTurnHour + subformatTurnMinute + subformatTurnSecond2;
                        //把时间转化为秒
                        subformatTurnSecond++;
                        format = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("format" + otcSn + learnsn, format);
                        editor.commit();

                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= courseLength * 60) {//总的秒数等于或者大于该一集的长度时取消定时器
                            timerTask.cancel();
                            return;
                        }


                        // Only marks 2 to 5 react here. Mark 1 posts nothing under this request
                        // code.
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
                    final String stringPath_1 = data.getStringExtra("url");//图片URL
                    if (stringPath_1 != null && !TextUtils.isEmpty(stringPath_1)) {
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        //把时间转化为秒
                        int firstIndexSubString = format.indexOf(":");
                        int secondIndexSubString = format.indexOf(":", firstIndexSubString + 1);

                        int subformatTurnHour = Integer.parseInt(format.substring(0, firstIndexSubString)) * 60 * 60;

                        int subformatTurnMinute = Integer.parseInt(format.substring(firstIndexSubString + 1, secondIndexSubString)) * 60;
                        int subformatTurnSecond2 = Integer.parseInt(format.substring(secondIndexSubString + 1, format.length()));
                        subformatTurnSecond = subformatTurnHour + subformatTurnMinute + subformatTurnSecond2;
                        //把时间转化为秒
                        subformatTurnSecond++;
                        format = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("format" + otcSn + learnsn, format);
                        editor.commit();

                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= courseLength * 60) {//总的秒数等于或者大于该一集的长度时取消定时器
                            timerTask.cancel();
                            return;
                        }


                        // Only marks 3 to 5 react under request code 3.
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
                    final String stringPath_1 = data.getStringExtra("url");//图片URL
                    if (stringPath_1 != null && !TextUtils.isEmpty(stringPath_1)) {
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        //把时间转化为秒
                        int firstIndexSubString = format.indexOf(":");
                        int secondIndexSubString = format.indexOf(":", firstIndexSubString + 1);

                        int subformatTurnHour = Integer.parseInt(format.substring(0, firstIndexSubString)) * 60 * 60;

                        int subformatTurnMinute = Integer.parseInt(format.substring(firstIndexSubString + 1, secondIndexSubString)) * 60;
                        int subformatTurnSecond2 = Integer.parseInt(format.substring(secondIndexSubString + 1, format.length()));
                        subformatTurnSecond = subformatTurnHour + subformatTurnMinute + subformatTurnSecond2;
                        //把时间转化为秒
                        subformatTurnSecond++;
                        format = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("format" + otcSn + learnsn, format);
                        editor.commit();

                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= courseLength * 60) {//总的秒数等于或者大于该一集的长度时取消定时器
                            timerTask.cancel();
                            return;
                        }


                        // Only marks 4 and 5 react under request code 4.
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
                    final String stringPath_1 = data.getStringExtra("url");//图片URL
                    if (stringPath_1 != null && !TextUtils.isEmpty(stringPath_1)) {
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        //把时间转化为秒
                        int firstIndexSubString = format.indexOf(":");
                        int secondIndexSubString = format.indexOf(":", firstIndexSubString + 1);

                        int subformatTurnHour = Integer.parseInt(format.substring(0, firstIndexSubString)) * 60 * 60;

                        int subformatTurnMinute = Integer.parseInt(format.substring(firstIndexSubString + 1, secondIndexSubString)) * 60;
                        int subformatTurnSecond2 = Integer.parseInt(format.substring(secondIndexSubString + 1, format.length()));
                        subformatTurnSecond = subformatTurnHour + subformatTurnMinute + subformatTurnSecond2;
                        //把时间转化为秒
                        subformatTurnSecond++;
                        format = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("format" + otcSn + learnsn, format);
                        editor.commit();

                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= courseLength * 60) {//总的秒数等于或者大于该一集的长度时取消定时器
                            timerTask.cancel();
                            return;
                        }


                        // Only mark 5 reacts under request code 5, and it always posts 6.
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
     * Shows the photo dialog with the last uploaded personal photo. The result of the picture
     * activity returns under request code 1.
     */
    private void showTakePhotoPopupWindow() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View inflate = View.inflate(this, R.layout.diolog_photo_layout, null);
        //重新上传的头像
        SharedPreferences closeAccidentDialogSharedPref = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
                + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        String photoUrl = closeAccidentDialogSharedPref.getString("photoUrl", "");
        ImageView imgPhoto2 = (ImageView) inflate.findViewById(R.id.img_photo2);
        // With no saved url, the layout keeps its own image. Otherwise my_head is shown until
        // Picasso finishes loading.
        if (!photoUrl.equals("")) {
            Picasso.with(this).load(Uri.parse(photoUrl))
                    .placeholder(R.mipmap.my_head)
                    .into(imgPhoto2);
        }
        final TextView mirrorPhoto = (TextView) inflate.findViewById(R.id.tv_photo6);
        final TextView cancleBtn = (TextView) inflate.findViewById(R.id.tv_photo5);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // Same order as in onActivityResult: the content is replaced only after show().
        dialog.getWindow().setContentView(inflate);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        mirrorPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences faceRecgMarkSharedPrese = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                SharedPreferences.Editor faceRecgMarkEditor = faceRecgMarkSharedPrese.edit();

                // Marks the current otcSn before leaving the screen, using the same "tag" key that
                // each start of the photo screen sets.
                int elec = faceRecgMarkSharedPrese.getInt("otcSn", 0);
                faceRecgMarkEditor.putInt("tag" + elec, 1);

                faceRecgMarkEditor.commit();

                // No bundle is passed. Request code 1 sends the result to the upload branch of
                // onActivityResult.
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });
    }


    /**
     * True only when the device reports a camera feature.
     */
    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    //释放系统的摄像头
    private void releaseCamera() {
        // Clearing the preview callback first keeps frames from arriving while the camera is
        // stopped and released. Setting the field to null makes a second call do nothing.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Uses the fields rather than the holder argument, so mCamera and mHolder must be set
        // before the surface exists.
        setStartPreview(mCamera, mHolder);
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Without a surface there is nothing to preview onto, so the restart is skipped.
        if (mHolder.getSurface() == null) {
            return;
        }
        // The preview is stopped before it restarts with the new surface. Any exception, for
        // example when no preview is running yet, is ignored.
        try {
            mCamera.stopPreview();
        } catch (Exception e) {

        }
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        // Drops the view reference after the camera is released.
        surfaceSv = null;
    }

    /*************************************
     * 启动预览
     *************************************/

    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            // Only setPreviewDisplay declares IOException. If it fails, the error is logged and
            // the preview is not started.
            camera.setPreviewDisplay(holder);
            // Rotates the preview by 90 degrees for a portrait layout.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * Binds one question row with its stem, an optional image and up to four single-choice
     * options. The chosen answer is recorded on the row item through setSelect and setLOOP.
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {

        private LiumRadioGroup radioGroup;
        private RadioButton radioButtonA;
        private RadioButton radioButtonB;
        private RadioButton radioButtonC;
        private RadioButton radioButtonD;
        private Context context;
        private final List<CourseDetailSubjectBean.RowsBean> mList;

        public SpecifiedCourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;

        }

        @Override
        public void convert(ViewHolder viewHolder, CourseDetailSubjectBean.RowsBean item, final int position) {
            TextView textView2 = (TextView) viewHolder.getView(R.id.tv_course2);                   //题干
            ImageView imageSubjectView = (ImageView) viewHolder.getView(R.id.img_course_item);       //条目图片
            // Numbering is one-based: position 0 shows as "1. " before the question text.
            textView2.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());         //条目描述
            // A null URL hides the image. A URL containing "aliyuncs.com" is loaded as it stands,
            // and any other value goes through getRequestUrl first.
            if (mList.get(position).getUrl() == null) {
                imageSubjectView.setVisibility(View.GONE);
            } else {
                imageSubjectView.setVisibility(View.VISIBLE);
                if (mList.get(position).getUrl().contains("aliyuncs.com")){
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(imageSubjectView);
                }else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(imageSubjectView);  //获取条目图片
                }
            }

            // These fields are shared by all rows and hold the views of whichever row was bound
            // last.
            radioGroup = (LiumRadioGroup) viewHolder.getView(R.id.course_rg);
            radioButtonA = (RadioButton) radioGroup.findViewById(R.id.radioButton_course);
            radioButtonB = (RadioButton) radioGroup.findViewById(R.id.radioButton_course1);
            radioButtonC = (RadioButton) radioGroup.findViewById(R.id.radioButton_course2);
            radioButtonD = (RadioButton) radioGroup.findViewById(R.id.radioButton_course3);
            // A null option hides its button, so a question with only A and B shows two choices.
            // Visibility is set in both branches because row views are reused.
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
            // The listener is set again on every bind, so a recycled row view only reports to the
            // item it currently shows. The item and position used for judging are the ones
            // captured at bind time.
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    // Any change in the group marks the item as answered, even an id that falls to
                    // the default branch.
                    item.setSelect(true);
                    switch (checkedId) {
                        case R.id.radioButton_course:
                            radioButtonA.getText().toString();
                            // Only the option letter is compared with getRightOption; the option
                            // text plays no part. A right answer stores true and shows nothing. A
                            // wrong one stores false and shows a dismiss-only hint dialog.
                            if ("A".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("A不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }

                            break;
                        case R.id.radioButton_course1:
                            radioButtonB.getText().toString();
                            if ("B".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("B不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }

                            break;
                        case R.id.radioButton_course2:
                            radioButtonC.getText().toString();
                            if ("C".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("C不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }

                            break;
                        case R.id.radioButton_course3:
                            radioButtonD.getText().toString();
                            if ("D".equals(mList.get(position).getRightOption())) {
                                item.setLOOP(true);
                            } else {
                                item.setLOOP(false);
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
                                builder.setMessage("D不是正确答案");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }

                            break;
                        default:

                    }
                }
            });
        }
    }

}

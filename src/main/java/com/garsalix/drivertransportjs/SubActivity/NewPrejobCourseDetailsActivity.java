/*
 * Runs one timed course-study session: it loads the course details, quiz questions and web
 * content, plays optional video and audio, and counts study seconds once per second. At a random
 * moment between 20 and 30 seconds, or between 80 and 90, the count pauses and a popup asks for a
 * face photo. The result comes back through onActivityResult and an EventBus MessageEvent, and it
 * decides whether counting resumes, the session ends, or the photo is retaken. Submitting, whether
 * by hand or automatically when the count reaches the full course length, needs enough study time,
 * every quiz answer correct and a stored photo URL. State is shared through one SharedPreferences
 * file, whose keys format, firsttime, num, courseLength, imgurl, accessAudioUrl, photoUrl,
 * faceRecgMark and tag tie the timer, the lifecycle callbacks and the submit paths together.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.CourseDetailBean;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the preview surface callback and as the completion, error and prepared listener for
 * the course audio player. Server replies for the submit request come back through the onSuccess,
 * onError and onFailure overrides with request id 3.
 */
public class NewPrejobCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {
    /**
     * Equal to the literal preferences name used elsewhere in the class, so
     * getSharedPreferences(TAG) and getSharedPreferences("NewPrejobCourseDetailsActivity") open
     * the same file.
     */
    private static final String TAG = "NewPrejobCourseDetailsActivity";
    private static final int MEDIA_TYPE_IMAGE = 1;
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;
    @Bind(R.id.wb_course)
    WebView web;
    @Bind(R.id.le_couse)
    LinearLayout le_parement;
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;
    /**
     * Stays null until the question request succeeds. The manual and the automatic submit both
     * stop with a toast while it is null.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    private CourseDetailSubjectApt courseDetailSubjectApt;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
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
    //确认
    @Bind(R.id.tv_course10)
    TextView tv_sure;
    /**
     * Course serial taken from the intent extra tcSn. It is appended to the course, question and
     * web-content URLs.
     */
    private Integer tcsn;
    /**
     * Running second count for a resumed session. The resumed TimerTask reads and increments it on
     * the UI thread, once per tick.
     */
    private int formattimecnt;
    /**
     * One Timer reused for every study TimerTask. Giving up, a successful submit, and face-check
     * codes 1 and 2 cancel it and set it to null.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * First photo checkpoint in seconds, drawn once per activity: (int)(20 + random * 11) falls in
     * 20..30.
     */
    private int firsttime;
    /**
     * Second photo checkpoint, drawn the same way in 80..90. Only the resumed-count branch checks
     * it, and only while no photo URL is stored.
     */
    private int firsttime1;
    @Bind(R.id.re_course)
    RelativeLayout re_course;
    @Bind(R.id.le_course)
    LinearLayout re_course1;
    @Bind(R.id.img_course1)
    TextView img_course;
    /**
     * Flipped by onStop whenever a study task exists. onRestart reads it to decide whether to show
     * the stop popup after the app returns from the background.
     */
    private boolean ishave = false;
    private ProgressDialog mProgressDialog;
    //完成课程最低比率
    private int pjtMinPer;
    private int utchSn;
    private int sn;
    @Bind(R.id.tv_course11)
    TextView tv_course11;
    @Bind(R.id.re_course2)
    RelativeLayout re_course2;
    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab;
    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar;
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    @Bind(R.id.total_tv)
    TextView total_tv;
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;
    /**
     * True while the photo panel is collapsed; the img_course1 click flips it.
     */
    private boolean isloob = true;
    private TextView downtime;
    private TextView mOffTextView;
    private Timer mOffTime;
    private PopupWindow mPopWindow;
    private PopupWindow mSorryPopWindow;
    private TextView tv_photo;
    private ImageView img_photo;
    /**
     * Receives the 15-second countdown from initDialog's timer. Because it was created on the main
     * thread, it updates popup views that a timer thread could not touch.
     */
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what is the remaining seconds. A positive value only refreshes the number; zero
            // switches the popup to its timed-out text and image.
            if (msg.what > 0) {
                //动态显示倒计时
                downtime.setText(msg.what + "");
            } else {//在倒计时结束时
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                }
                // Cancelling the countdown timer here means zero is handled only once, because no
                // further ticks are scheduled.
                mOffTime.cancel();

            }
            super.handleMessage(msg);
        }
    };
    private TextView tv_photo2;
    private TextView tv_photo4;
    private PopupWindow mPopWindow2;
    private TextView tv_photo1;
    private PopupWindow mStopPopWindow;
    private int subformatTurnSecond;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    private long rangeTime;
    private long mRecordTime;
    private FileInputStream fStream;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_prejob_course_details;
    }

    @Override
    @OnClick({R.id.tv_course10, R.id.img_playorpause, R.id.img_Courseback, R.id.img_course1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_Courseback:
                TiShiDialog.Builder builder = new TiShiDialog.Builder(NewPrejobCourseDetailsActivity.this);
                builder.setMessage("点放弃,将自动放弃本课程学习记录");
                builder.setTitle("提示:");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //清空sp，关闭计时器和界面
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        // Clearing the whole file drops the recorded study time, photo URL,
                        // minimum seconds and every other key, so reopening the course starts from
                        // zero.
                        SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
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
            case R.id.img_course1:
                // Label and visibility move together: collapsed shows the expand text and hides
                // re_course1, and expanded does the reverse.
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
            //提交
            case R.id.tv_course10:
                // Ignores a repeated tap so that one press cannot send two submit requests.
                if (Utils.isFastClicker()) {
                    return;
                }
                //学习时间 图片检测  以及回答问题的检测
                SharedPreferences formatSp = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                // Requires format to hold "HH:MM:SS" as written by the study timer; the split
                // below reads three parts.
                String format = formatSp.getString("format", "");
                int num = formatSp.getInt("num", 0);
                String[] split = format.split(":");
                String hour = split[0];
                String minute = split[1];
                String sencond = split[2];
                // Converts the elapsed study time to seconds; for example "00:12:30" gives 0*3600
                // + 12*60 + 30 = 750.
                int number = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(sencond) * 1;
                // num is the minimum study seconds stored by photo(). It reads 0 when the course
                // data never loaded, and then this check passes.
                if (number < num) {
                    String numTime = getNumTime(num);
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(NewPrejobCourseDetailsActivity.this);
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
                }
                if (rowsList == null) {
                    showToast("测验题未加载，请稍后再试");
                    return;
                }
                // With questions present, they are checked in order and only the first one that
                // fails is reported: first an unanswered question, then a wrong one.
                if (rowsList.size() != 0) {
                    for (int i = 0; i < rowsList.size(); i++) {
                        // isSelect marks an answered question and isLOOP a correct answer; the
                        // adapter is expected to set both on each row.
                        if (!rowsList.get(i).isSelect()) {
                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(NewPrejobCourseDetailsActivity.this);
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
                        } else {
                            if (!rowsList.get(i).isLOOP()) {
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(NewPrejobCourseDetailsActivity.this);
                                builder1.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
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
                    int xss = number % 60;
                    // Submits whole minutes studied: 750 seconds gives 750 / 60 = 12, and the
                    // leftover seconds are dropped.
                    int fss = number / 60;
                    String operatorId = UserManger.getUserInfo().getData().getUserId();//操作员 id
                    //在取出拍照的照片
                    SharedPreferences photoSp = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                    // imgurl is written by onEventMainThread only after a photo upload succeeds,
                    // so submitting waits for that event.
                    String photo = photoSp.getString("imgurl", "");
                    if (photo.equals("")) {
                        TiShiDialog.Builder builder1 = new TiShiDialog.Builder(NewPrejobCourseDetailsActivity.this);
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
                    }
                    String time = photoSp.getString("firsttime", "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    // firsttime is stored as "HH:MM:SS", so characters 3..7 give the "MM:SS" snap
                    // time; "00:00:25" becomes "00:25".
                    String substring = time.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring);
                    userTcPhoto.setUrl(photo);
                    strphotoList.add(userTcPhoto);
                    String string = new Gson().toJson(strphotoList);
                    Log.e("strphotoList", string);
                    // Not cancelable, so the user waits until the case-3 branch of onSuccess,
                    // onError or onFailure dismisses it.
                    mProgressDialog = new ProgressDialog(NewPrejobCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    Login login = new Login();
                    // The trailing 3 is the request id that the case-3 branches of the three
                    // response callbacks match.
                    login.getSureReJobcourse(operatorId, utchSn, sn, fss, pjtMinPer, strphotoList, this, 3);
                } else {
                    // With no quiz questions, the same photo check and submit run without any
                    // answer checks.
                    int xss1 = number % 60;
                    int fss1 = number / 60;
                    String operatorId = UserManger.getUserInfo().getData().getUserId();//操作员 id

                    //在取出拍照的照片
                    SharedPreferences photoSp = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                    String photo = photoSp.getString("imgurl", "");
                    if (photo.equals("")) {
                        TiShiDialog.Builder builder1 = new TiShiDialog.Builder(NewPrejobCourseDetailsActivity.this);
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
                    }
                    String time = photoSp.getString("firsttime", "");
                    String substring = time.substring(3, 8);
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setUrl(photo);
                    userTcPhoto.setSnapTime(substring);
                    strphotoList.add(userTcPhoto);
                    String string = new Gson().toJson(strphotoList);
                    Log.e("strphotoList", string);
                    mProgressDialog = new ProgressDialog(NewPrejobCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    Login login = new Login();
                    login.getSureReJobcourse(operatorId, utchSn, sn, fss1, pjtMinPer, strphotoList, this, 3);
                }
                break;

            case R.id.img_playorpause:
                toggle();
                break;
        }
    }


    /**
     * Formats a second count for display: 125 gives "02分05秒", and 3725 gives "01小时02分05秒" because
     * the hour part appears only when it is non-zero.
     */
    private String getNumTime(int num) {
        int h, m, s;
        h = num / 3600;
        m = num % 3600 / 60;
        s = num % 60;
        if (h == 0) {
            return String.format(Locale.CHINA, "%02d分%02d秒", m, s);
        } else {
            return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", h, m, s);
        }
    }

    /**
     * 学习时间达到课程时长时自动提交
     */
    private void initsuredata(String operatorId, int fss1, List<UserTcPhoto> strphotoList) {
        mProgressDialog = new ProgressDialog(NewPrejobCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("自动提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Login login = new Login();
        login.getSureReJobcourse(operatorId, utchSn, sn, fss1, pjtMinPer, strphotoList, this, 3);
    }


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        //初始化控件信息
        musicHandler = new MusicHandler();
        // Registration lets onEventMainThread receive photo results; onDestroy unregisters it.
        EventBus.getDefault().register(this);

        //视频随重力自动全屏
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor gsensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);  //加速度传感器
        sensorManager.registerListener(sensorEventListener, gsensor, SensorManager.SENSOR_DELAY_NORMAL);

        timer1 = new Timer();
        //随机的拍照时间点（秒）
        firsttime = (int) (20 + Math.random() * (30 - 20 + 1));
        firsttime1 = (int) (80 + Math.random() * (90 - 80 + 1));
        Bundle bundle = this.getIntent().getExtras();
        tcsn = bundle.getInt("tcSn");
        utchSn = bundle.getInt("utchSn");
        sn = bundle.getInt("sn");
        pjtMinPer = bundle.getInt("pjtMinPer");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        String photoUrl = bundle.getString("photoUrl");
        // Stores faceRecgMark and photoUrl so the popups and the code-3 retake dialog can pass
        // them to the photo screen later.
        SharedPreferences.Editor edit = getSharedPreferences(TAG, MODE_PRIVATE).edit();
        edit.putString("photoUrl", photoUrl);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.commit();
        // Posting message 0 through mHandler starts the study count on the main thread. The count
        // starts from zero, or from the stored format if one exists.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
        // Message 1 configures the course WebView and loads the content page.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }).start();
        // Opens each front-facing camera in turn and releases the one opened before it, so the
        // last front camera found stays open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                mCamera = CameraCanUseUtils.open(i);//摄像头复位
                setStartPreview(mCamera, mHolder);
            }
        }
        // The holder callback is added here. surfaceCreated then starts the preview once the
        // surface exists.
        mHolder = surfaceSv.getHolder();
        mHolder.addCallback(this);
        initSeekba();
    }

    //处理seekbar
    private void initSeekba() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A duration of -1 means the player reports no duration yet, so the labels are
                // left unchanged.
                int musicDuration = mediaPlayer.getDuration();
                if (musicDuration == -1) {
                    return;
                }
                if (musicDuration < 0) {
                    progress_tv.setText(MusicUtils.getTime(0));
                    total_tv.setText(MusicUtils.getTime(0));
                } else {
                    // Progress and maximum are both in milliseconds, because updateProgress feeds
                    // them from getCurrentPosition and getDuration.
                    progress_tv.setText(MusicUtils.getTime(progress));
                    total_tv.setText(MusicUtils.getTime(musicDuration));
                }
            }
            
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only after the drag ends, then resumes playback from the chosen
                // millisecond.
                int musicDuration = mediaPlayer.getDuration();
                if (musicDuration == -1) {
                    return;
                }
                int currentPosition = seekBar.getProgress();
                mediaPlayer.seekTo(currentPosition);
                mediaPlayer.start();
                progress_tv.setText(MusicUtils.getTime(currentPosition));
                total_tv.setText(MusicUtils.getTime(musicDuration));
            }
        });
        initMusicPlayer();
    }

    /**
     * 音乐播放器初始化
     */
    public void initMusicPlayer() {
        musicPrepared();//音乐准备
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    /**
     * 播放器播放/暂停
     */
    public void toggle() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            start();
        }
    }

    /**
     * 开始
     */
    public void start() {
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");
    }

    /**
     * Removing message 0 stops MusicHandler's self-repeating progress loop.
     */
    public void pause() {
        mediaPlayer.pause();
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    /**
     * 更新进度条
     */
    private void updateProgress() {
        int musicDuration = mediaPlayer.getDuration();
        Log.e("musicDuration", musicDuration + "");
        if (musicDuration == -1) {
            return;
        }
        int currentPosition = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(currentPosition);
        musicSeekBar.setMax(musicDuration);
    }

    /**
     * 音乐准备
     */
    private void musicPrepared() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            //音乐播放
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences musicSp = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
            String audioUrl = musicSp.getString("accessAudioUrl", "");
            // With no stored URL, the new player is left without a data source, and neither the
            // label nor the progress loop changes.
            if (audioUrl.equals("")) {
                return;
            }
            Uri uri = Uri.parse(audioUrl);
            mediaPlayer.setDataSource(this, uri);
            // prepareAsync returns at once; onPrepared, registered just after it, starts playback
            // when preparation completes.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            musicHandler.sendEmptyMessage(0);
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        complete(mp);
    }

    /**
     * Stops the finished track and then rebuilds the player through musicPrepared, which prepares
     * the same stored URL again and ends with the playing label.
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
        Log.e("MMP", "Media player error: " + "what=" + what + ", extra=" + extra);
        return false;
    }


    @Override
    public void onFailure(okhttp3.Call call, int id) {
        super.onFailure(call, id);
        switch (id) {
            case 3:
                mProgressDialog.dismiss();
                Toast.makeText(NewPrejobCourseDetailsActivity.this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onSuccess(String response, okhttp3.Call call, okhttp3.Response response2, int id) {
        switch (id) {
            case 3:
                CheckBean checkBean = JSON.parseObject(response, CheckBean.class);
                int code = checkBean.getCode();
                if (code == 0) {
                    //清空sp，关闭计时器和界面
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.clear();
                    editor.commit();
                    mProgressDialog.dismiss();
                    finish();
                    showToast("该课程提交成功");
                }
                break;
        }

        super.onSuccess(response, call, response2, id);
    }

    @Override
    public void onError(String response, okhttp3.Call call, okhttp3.Response response2, int id) {
        switch (id) {
            case 3:
                mProgressDialog.dismiss();
                String msg = AppJsonUtil.getString(response, "msg");
                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(NewPrejobCourseDetailsActivity.this);
                builder1.setMessage(msg);
                builder1.setTitle("提示:");
                builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder1.create().show();
                break;
        }
        super.onError(response, call, response2, id);
    }

    @Override
    public void requestData() {
        initcourseData();
        initcoursesubject();
    }

    /**
     * Loads the quiz questions into rowsList and the list adapter.
     */
    private void initcoursesubject() {
        OkGo.get("http://learn.example:8000/course/question/" + tcsn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, okhttp3.Call call, okhttp3.Response response2) {
                        CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(response, CourseDetailSubjectBean.class);
                        rowsList = courseDetailSubjectBean.getRows();
                        // An empty list hides the quiz header, and submit then takes the branch
                        // without quiz checks.
                        if (rowsList.size() == 0) {
                            tv_course11.setVisibility(View.GONE);
                        } else {
                            tv_course11.setVisibility(View.VISIBLE);
                            courseDetailSubjectApt = new CourseDetailSubjectApt(NewPrejobCourseDetailsActivity.this, rowsList, R.layout.course_detail_item);
                            lv_coursedetail.setAdapter(courseDetailSubjectApt);
                        }
                    }

                    @Override
                    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络连接错误");
                    }
                });
    }

    /**
     * Loads the course name, length, video and audio URLs, and stores the values the timer and
     * submit paths read from preferences.
     */
    private void initcourseData() {
        OkGo.get("http://learn.example:8000/course/course/" + tcsn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, okhttp3.Call call, okhttp3.Response response2) {
                        CourseDetailBean courseDetailBean = JSON.parseObject(response, CourseDetailBean.class);
                        CourseDetailBean.DataBean data = courseDetailBean.getData();
                        String courseName = data.getCourseName();//课程的名字
                        // Without a course name nothing below runs, so courseLength and num stay
                        // unset and read as 0.
                        if (courseName == null) {
                            return;
                        }
                        int courseLength = data.getCourseLength();//课程时长
                        //存储课程时长
                        SharedPreferences sp = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sp.edit();
                        // Stored in minutes; the study timer auto-submits when the count reaches
                        // courseLength * 60 seconds.
                        editor.putInt("courseLength", courseLength);
                        editor.commit();
                        tv_courseName.setText(courseName);
                        tv_courseLength.setText("课程时长:" + courseLength + "分钟");

                        //课程多媒体文件实际存储地址
                        String accessVideoUrl = data.getAccessVideoUrl();
                        video(accessVideoUrl);
                        photo(courseLength);
                        //音频地址
                        String accessAudioUrl = data.getAccessAudioUrl();
                        Audio(accessAudioUrl);

                    }

                    @Override
                    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast("网络连接错误");
                    }
                });
    }

    /**
     * A null URL hides the audio panel. Otherwise the URL must be stored before initMusicPlayer,
     * because musicPrepared reads it from preferences.
     */
    private void Audio(String accessAudioUrl) {
        if (accessAudioUrl == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sp = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("accessAudioUrl", accessAudioUrl);
            editor.commit();
            initMusicPlayer();
        }
    }

    /**
     * Stores the minimum study seconds as num; for example, a 30-minute course at 80 percent gives
     * 30 * 60 * 80 / 100 = 1440.
     */
    private void photo(int courseLength) {
        UserManger.getUserInfo();
        //最低学习秒数
        int pjtMinPer = courseLength * 60 * this.pjtMinPer / 100;
        SharedPreferences sp = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("num", pjtMinPer);
        editor.commit();
    }

    /**
     * A null URL hides the player. Otherwise it is set up with the JZMediaIjk engine, and its
     * progress bar is disabled so the position cannot be dragged.
     */
    private void video(String accessVideoUrl) {
        if (accessVideoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            jcVideoPlayerStandard.setUp(accessVideoUrl, "", 0, JZMediaIjk.class);
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            jcVideoPlayerStandard.progressBar.setEnabled(false);
        }
    }

    @SuppressLint("HandlerLeak")
    private void initDialog() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(NewPrejobCourseDetailsActivity.this).inflate(R.layout.course_popwindowlayout, null);
        // The popup fills the screen and is shown centered on le_parement.
        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo = (ImageView) view.findViewById(R.id.img_photo1);
        final LinearLayout le_takepicture = (LinearLayout) view.findViewById(R.id.le_takepicture);
        // The take-photo button stops the countdown and the study task, then opens the photo
        // screen with request code 0.
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                mPopWindow.dismiss();
                timerTask.cancel();
                SharedPreferences sharedPreferences = getSharedPreferences(TAG, MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // tag 1 makes onRestart, which runs on the return before onActivityResult, show no stop popup.
                sharedPreferences.edit().putInt("tag", 1).commit();
                startActivityForResult(PreJobCourseTakefacePhotoActivity.class, bundle, 0);

            }
        });
        // Outside touches are disabled; dispatchTouchEvent also blocks the activity's own views
        // while the popup is showing.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        //第一个参数是父控件，第二个是对齐方式，后两个是xoff和yoff
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // Daemon timer whose first tick comes one second after scheduling, then one every second.
        mOffTime = new Timer(true);
        final TimerTask task = new TimerTask() {
            // Ticks send 14, 13, ... 0. The countdown never goes below zero, and mOffHandler
            // cancels the timer when it receives 0.
            int countTime = 15;

            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(task, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog2() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View view = LayoutInflater.from(NewPrejobCourseDetailsActivity.this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo = (ImageView) view.findViewById(R.id.img_photo1);
        final LinearLayout le_takepicture = (LinearLayout) view.findViewById(R.id.le_takepicture1);
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
                SharedPreferences sharedPreferences = getSharedPreferences(TAG, MODE_PRIVATE);
                int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                sharedPreferences.edit().putInt("tag", 1).commit();
                startActivityForResult(PreJobCourseTakefacePhotoActivity.class, bundle, 0);
            }
        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        //第一个参数是父控件，第二个是对齐方式，后两个是xoff和yoff
        mPopWindow2.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }

    @SuppressLint("HandlerLeak")
    private void initStopDialog() {
        View view = LayoutInflater.from(NewPrejobCourseDetailsActivity.this).inflate(R.layout.stop_popwindowlayout, null);
        mStopPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo = (ImageView) view.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new View.OnClickListener() {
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
        //第一个参数是父控件，第二个是对齐方式，后两个是xoff和yoff
        mStopPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //弹窗显示时屏蔽界面触摸
        if (mPopWindow != null && mPopWindow.isShowing()) {
            return false;
        }
        if (mSorryPopWindow != null && mSorryPopWindow.isShowing()) {
            return false;
        }

        if (mPopWindow2 != null && mPopWindow2.isShowing()) {
            return false;
        }

        if (mStopPopWindow != null && mStopPopWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Shows the popup that resets the session's study time. After dismissal the count restarts
     * from zero.
     */
    private void ShowSorryPopwindow() {
        View view = LayoutInflater.from(NewPrejobCourseDetailsActivity.this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final LinearLayout le_sorry = (LinearLayout) view.findViewById(R.id.le_sorry);
        ImageView img_photo1 = (ImageView) view.findViewById(R.id.sorry_img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                //清除已记录的学习时间后重新计时
                SharedPreferences.Editor edit = getSharedPreferences(TAG, MODE_PRIVATE).edit();
                // Without format, message 0 takes the fresh-start branch and counts from 0 again.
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
        //第一个参数是父控件，第二个是对齐方式，后两个是xoff和yoff
        mSorryPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param alpha
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        TiShiDialog.Builder builder = new TiShiDialog.Builder(NewPrejobCourseDetailsActivity.this);
        builder.setMessage("点放弃,将自动放弃本课程学习记录");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //清空sp，关闭计时器和界面
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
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
    }

    /**
     * Created on the main thread, so the messages posted from worker threads are handled there.
     * Message 0 starts or resumes the study count, and message 1 loads the course web page.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //                既定时间去拍照
                case 0:
                    // An empty format means no time has been recorded yet in this session file.
                    SharedPreferences sp = getSharedPreferences(TAG, MODE_PRIVATE);
                    String format = sp.getString("format", "");
                    if (format.equals("")) {
                        // Fresh count from 0. Each tick stores the elapsed time and the first
                        // checkpoint, and stops at firsttime to ask for a photo; the second
                        // checkpoint is not checked in this branch.
                        timerTask = new TimerTask() {  //学习计时
                            int cnt = 0;

                            @Override
                            public void run() {
                                // The tick work runs on the UI thread, so the label, the
                                // preferences writes and the counter all change on one thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String time = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(time);
                                        SharedPreferences sp = getSharedPreferences(TAG, MODE_PRIVATE);
                                        String firsttime = getStringTime(NewPrejobCourseDetailsActivity.this.firsttime);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", time);
                                        edit.putString("firsttime", firsttime);
                                        edit.commit();
                                        Log.e("format", time);
                                        Log.e("firsttime", firsttime);
                                        // Comparing "HH:MM:SS" strings works because both sides
                                        // come from getStringTime.
                                        if (time.equals(firsttime)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume branch: parses the stored time and continues counting from it.
                        String[] split = format.split(":");
                        String strhour = split[0];
                        String strminute = split[1];
                        String strsecond = split[2];
                        // For example, "00:01:05" gives 65, and the first tick shows 00:01:05
                        // again before counting on.
                        int formattime = Integer.valueOf(strhour) * 3600 + Integer.valueOf(strminute) * 60 + Integer.valueOf(strsecond) * 1;
                        formattimecnt = formattime;
                        timerTask = new TimerTask() {  //从已记录的时间继续计时
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String time = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(time);

                                        SharedPreferences sp = getSharedPreferences(TAG, MODE_PRIVATE);
                                        String firsttime = getStringTime(NewPrejobCourseDetailsActivity.this.firsttime);
                                        String firsttime1 = getStringTime(NewPrejobCourseDetailsActivity.this.firsttime1);
                                        Log.e("format", time);
                                        Log.e("firsttime", firsttime);
                                        Log.e("firsttime1", firsttime1);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", time);
                                        edit.putString("firsttime", firsttime);
                                        edit.commit();
                                        // No stored photo URL means a photo is still required, so
                                        // checkpoints are checked. With a URL, only the
                                        // auto-submit condition is checked.
                                        String imgurl = sp.getString("imgurl", "");
                                        if (imgurl.equals("")) {//拍照时间判断
                                            if (time.equals(firsttime)) {
                                                edit.putString("firsttime", firsttime);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            } else if (time.equals(firsttime1)) {
                                                edit.putString("firsttime", firsttime1);
                                                edit.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else {//自动提交判断
                                            // Minutes from the course request, and 0 when it never
                                            // loaded.
                                            int courseLength = sp.getInt("courseLength", 0);//总时间
                                            int num = sp.getInt("num", 0);
                                            String[] split = time.split(":");
                                            String hour = split[0];
                                            String minute = split[1];
                                            String second = split[2];
                                            int formattime = Integer.valueOf(hour) * 3600 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;
                                            Log.e("退出拍照后计时", time + "/" + num);
                                            // Fires only on the exact tick whose seconds equal the
                                            // course length; a 30-minute course triggers at 1800.
                                            if (formattime == courseLength * 60) {//当达到自动提交时
                                                    // The count stops before the checks, so a failed
                                                    // check leaves it stopped.
                                                    timerTask.cancel();
                                                    if (rowsList == null) {
                                                        showToast("测验题未加载，请稍后再试");
                                                        return;
                                                    }
                                                    if (rowsList.size() != 0) {
                                                        for (int i = 0; i < rowsList.size(); i++) {
                                                            if (!rowsList.get(i).isSelect()) {
                                                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(NewPrejobCourseDetailsActivity.this);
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
                                                            } else {
                                                                if (!rowsList.get(i).isLOOP()) {
                                                                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(NewPrejobCourseDetailsActivity.this);
                                                                    builder1.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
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
                                                        String operatorId = UserManger.getUserInfo().getData().getUserId();//操作员 id
                                                        SharedPreferences photoSp = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                                                        String photo = photoSp.getString("imgurl", "");
                                                        String time2 = photoSp.getString("firsttime", "");
                                                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                        // firsttime holds "HH:MM:SS"; characters 3..7 give
                                                        // the "MM:SS" snap time sent with the photo.
                                                        String time3 = time2.substring(3, 8);
                                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                        userTcPhoto.setSnapTime(time3);
                                                        userTcPhoto.setUrl(photo);
                                                        strphotoList.add(userTcPhoto);
                                                        String string = new Gson().toJson(strphotoList);
                                                        Log.e("strphotoList", string);
                                                        initsuredata(operatorId, courseLength, strphotoList);
                                                    } else {
                                                        String operatorId = UserManger.getUserInfo().getData().getUserId();//操作员 id
                                                        SharedPreferences photoSp = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                                                        String photo = photoSp.getString("imgurl", "");
                                                        String time2 = photoSp.getString("firsttime", "");
                                                        String time3 = time2.substring(3, 8);
                                                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                        userTcPhoto.setUrl(photo);
                                                        userTcPhoto.setSnapTime(time3);
                                                        strphotoList.add(userTcPhoto);
                                                        String string = new Gson().toJson(strphotoList);
                                                        Log.e("strphotoList", string);
                                                        initsuredata(operatorId, courseLength, strphotoList);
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
                case 1:
                    // Enables JavaScript and zoom for the course content page. From API 21, mixed
                    // HTTP content is also allowed on the page.
                    WebSettings settings = web.getSettings();
                    settings.setJavaScriptEnabled(true);
                    settings.setSupportZoom(true);
                    // 允许加载混合内容
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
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
                    // The page is chosen by tcsn, the course serial from the intent.
                    web.loadUrl("http://learn.example:8000/app/course/content?sn=" + tcsn);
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
     * Formats seconds as "HH:MM:SS"; 3725 gives "01:02:05". Hours are not wrapped, so 100 hours or
     * more gives three hour digits.
     */
    private String getStringTime(int cnt) {
        int hour, minute, second;
        hour = cnt / 3600;
        minute = cnt % 3600 / 60;
        second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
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
    protected void onStop() {
        super.onStop();
        if (timerTask != null) {
            timerTask.cancel();
            if (ishave) {
                ishave = false;
            } else {
                ishave = true;
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences sp = getSharedPreferences(TAG, MODE_PRIVATE);
        int tag = sp.getInt("tag", 0);
        // tag 1: the photo screen was opened deliberately, so the flag is reset and no stop popup
        // is shown. onActivityResult resumes the count.
        if (tag == 1) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("tag", 0);
            editor.commit();
            ishave = false;
        } else if (tag == 0) {
            String format = sp.getString("format", "");
            String firsttime = sp.getString("firsttime", "");
            // firsttime is written on every tick, so a non-empty value means a count has already
            // run in this session.
            if (!firsttime.equals("")) {
                String[] split = format.split(":");
                String h = split[0];
                String m = split[1];
                String s = split[2];
                int formatSeconds = Integer.valueOf(h) * 3600 + Integer.valueOf(m) * 60 + Integer.valueOf(s) * 1;
                String[] split1 = firsttime.split(":");
                String h1 = split1[0];
                String m1 = split1[1];
                String s1 = split1[2];
                int firstTimetTag = Integer.valueOf(h1) * 3600 + Integer.valueOf(m1) * 60 + Integer.valueOf(s1) * 1;
                // Equal values mean the count stopped at a photo checkpoint, where a photo prompt
                // covers the screen, so no stop popup is added.
                if (formatSeconds != firstTimetTag) {
                    if (ishave) {
                        initStopDialog();
                        ishave = true;
                    } else {
                        ishave = true;
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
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
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                mCamera = CameraCanUseUtils.open(i);//摄像
                setStartPreview(mCamera, mHolder);
            }
        }
    }

    /**
     * Camera.open() with no argument opens the default camera. Any exception is logged and null is
     * returned, and setStartPreview ignores null.
     */
    private Camera getCamera() {
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
        } catch (Exception e) {
            Log.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return mCamera;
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
        if (timer1 != null) {
            timer1.cancel();
            timer1 = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        musicHandler.removeMessages(0);
        mediaPlayer.release();
        EventBus.getDefault().unregister(this);

        // Also clears the separate CameraSwitchView preferences file.
        SharedPreferences.Editor edit = getSharedPreferences("CameraSwitchView", MODE_PRIVATE).edit();
        edit.clear();
        edit.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String imgurl = event.getMessage();
        String message = event.getMessageurl();
        boolean isphoto = event.isIsphoto();
        int code = event.getCode();
        int faceRecgMark = event.getFaceRecgMark();

        // faceRecgMark 1 means a face check was made; 0 means only an upload happened.
        if (faceRecgMark == 1) {
            //有人脸识别
            if (isphoto) {
                Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                show_camera_iv.setWillNotDraw(false);
                show_camera_iv.setContentDescription(message);
                Bitmap cropped = HelpUtil.getBitmapByUrl(message);
                show_camera_iv.setImageBitmap(cropped);
                SharedPreferences.Editor edit = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE).edit();
                // A non-empty imgurl lets submit proceed and switches the timer from photo prompts
                // to the auto-submit check.
                edit.putString("imgurl", imgurl);
                edit.commit();
            } else {
                show_camera_iv.setWillNotDraw(true);
                SharedPreferences.Editor edit = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE).edit();
                // Clearing imgurl sends the timer back to checking photo checkpoints and blocks
                // submit.
                edit.putString("imgurl", "");
                edit.commit();
                // Code 1 and code 2 end the session after the dialog; code 3 offers a retake.
                if (code == 1) {
                    //异常1
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    final AlertDialog.Builder builder1 = new AlertDialog.Builder(NewPrejobCourseDetailsActivity.this);
                    View inflate = View.inflate(NewPrejobCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);

                    TextView message1 = (TextView) inflate.findViewById(R.id.message);
                    message1.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    final TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("确定");
                    final AlertDialog dialog = builder1.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences.Editor edit = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE).edit();
                            edit.clear();
                            edit.commit();
                            finish();
                        }
                    });
                } else if (code == 2) {
                    //异常2
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    final AlertDialog.Builder builder1 = new AlertDialog.Builder(NewPrejobCourseDetailsActivity.this);
                    View inflate = View.inflate(NewPrejobCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);

                    TextView message1 = (TextView) inflate.findViewById(R.id.message);
                    message1.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    final TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("确定");
                    final AlertDialog dialog = builder1.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences.Editor edit = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE).edit();
                            edit.clear();
                            edit.commit();
                            finish();
                        }
                    });
                } else if (code == 3) {
                    //异常3
                    timerTask.cancel();
                    final AlertDialog.Builder builder1 = new AlertDialog.Builder(NewPrejobCourseDetailsActivity.this);
                    View inflate = View.inflate(NewPrejobCourseDetailsActivity.this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                    final AlertDialog dialog = builder1.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sharedPreferences = getSharedPreferences(TAG, MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            // tag 1 stops onRestart from showing the stop popup when the photo
                            // screen returns.
                            sharedPreferences.edit().putInt("tag", 1).commit();
                            startActivityForResult(PreJobCourseTakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            //清空sp，关闭计时器和界面
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            SharedPreferences sharedPreferences = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.clear();
                            editor.commit();
                            finish();
                        }
                    });
                }
            }
        } else if (faceRecgMark == 0) {
            //                    没有人脸识别
            if (isphoto) {
                show_camera_iv.setWillNotDraw(false);
                show_camera_iv.setContentDescription(message);
                Bitmap cropped = HelpUtil.getBitmapByUrl(message);
                show_camera_iv.setImageBitmap(cropped);
                SharedPreferences.Editor edit = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE).edit();
                edit.putString("imgurl", imgurl);
                edit.commit();
            } else {
                show_camera_iv.setWillNotDraw(true);
                SharedPreferences.Editor edit = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE).edit();
                edit.putString("imgurl", "");
                edit.commit();
                Toast.makeText(this, "照片上传失败", Toast.LENGTH_LONG).show();
            }
        }


    }



    /**
     * Clears the preview callback and stops the preview before release, then nulls the field so
     * later calls open a new camera.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();        // release the camera for other applications
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder w) {
        setStartPreview(mCamera, mHolder);
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        //If your preview can change or rotate, take care of those events here.
        //Make sure to stop the preview before resizing or reformatting it.
        if (mHolder.getSurface() == null) {
            return;
        }

        try {
            mCamera.stopPreview();
        } catch (Exception e) {
        }
        setStartPreview(mCamera, mHolder);
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder w) {
        releaseCamera();
        surfaceSv = null;

    }

    /**
     * True when the device reports any camera feature.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String url = data.getStringExtra("url");
        if (requestCode == 0 && resultCode == 1) {
            if (url != null && !TextUtils.isEmpty(url)) {
                SharedPreferences sp = getSharedPreferences("NewPrejobCourseDetailsActivity", MODE_PRIVATE);
                String format = sp.getString("format", "");
                // Splits the stored "HH:MM:SS" at its two colons.
                int end1 = format.indexOf(":");
                int end2 = format.indexOf(":", end1 + 1);
                String hours = format.substring(0, end1);
                String mins = format.substring(end1 + 1, end2);
                String sec = format.substring(end2 + 1);
                // Adds one second so the resumed first tick does not repeat the checkpoint second;
                // "00:00:25" becomes 26 and is stored as "00:00:26".
                subformatTurnSecond = Integer.parseInt(hours) * 60 * 60 + Integer.parseInt(mins) * 60 + Integer.parseInt(sec) + 1;
                //拍照返回后，学习时间加一秒继续计时
                String subtime = getStringTime(subformatTurnSecond);
                SharedPreferences.Editor edit = sp.edit();
                edit.putString("format", subtime);
                // onRestart has already read and cleared tag 1, written before the photo screen opened.
                edit.commit();
                // Message 0 sees a non-empty format and resumes the count from the adjusted time.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        mHandler.sendEmptyMessage(0);
                    }
                }).start();
            }
        }

    }


    /**
     * A null camera is skipped. The preview is rotated 90 degrees, and a display error is only
     * logged.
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

    /**
     * Drives the audio progress display: every message it handles schedules another one second
     * later.
     */
    public  class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }
}

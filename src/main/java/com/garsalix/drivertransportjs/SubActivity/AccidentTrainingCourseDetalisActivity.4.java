package com.garsalix.drivertransportjs.SubActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.Jzvd;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.MusicUtils;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import java.io.IOException;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;

/**
 * This screen plays course audio with a seek bar, watches the front camera and saves or
 * auto-submits training progress through Login.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SurfaceHolder mHolder;
    private Camera mCamera;

    private Timer timer1;
    private ProgressDialog mProgressDialog;

    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;

    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;


    @Bind(R.id.wb_course)
    WebView web;

    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab; // 播放控制按钮

    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;

    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar; // 音乐进度条

    @Bind(R.id.progress_tv)
    TextView progress_tv; // 播放进度

    @Bind(R.id.total_tv)
    TextView total_tv; // 总进度


    private void initsavedata(String orgId, String statYm, int otcSn, int tcSn, int sn, int duration,
                              List<UserTcPhoto> list) {
        // The dialog cannot be cancelled, so it stays up until the request's response handling
        // dismisses it.
        mProgressDialog = new ProgressDialog(this, 2);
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
        mProgressDialog = new ProgressDialog(this, 2);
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
                mCamera = Camera.open(i);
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
                mediaPlayer.start();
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

    public class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            // Every dispatched message, whatever its what, schedules another what 0 one second
            // later, so this loop runs until removeMessages(0) is called, as in pause() and
            // complete().
            sendEmptyMessageDelayed(0, 1000L);
        }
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
                // The old player is reset and dropped before a new one is built, so two players
                // never hold the track at once.
                mediaPlayer.reset();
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

}

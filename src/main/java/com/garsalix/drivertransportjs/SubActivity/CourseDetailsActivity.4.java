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
import android.widget.Toast;

import butterknife.Bind;

import cn.jzvd.Jzvd;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.MusicUtils;
import com.githang.statusbar.StatusBarCompat;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class CourseDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, SurfaceHolder.Callback{

    private int signMark;
    private int photoMark;
    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    @Bind(R.id.total_tv)
    TextView total_tv;
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar;
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    @Bind(R.id.wb_course)
    WebView web;

    private Camera mCamera;
    private SurfaceHolder mHolder;

    private MusicHandler musicHandler;
    private MediaPlayer mediaPlayer;//自己创建mediaplayer
    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab;

    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    private int minPer;
    private int firsttime;
    private int firsttime1;
    private String setYm;
    private ProgressDialog mProgressDialog;
    private Timer timer1;

    /**
     * Each dispatched message refreshes the seek bar once, then queues the next what=0 message one
     * second later. The loop runs until removeMessages(0) is called.
     */
    public class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();//更新进度条
            sendEmptyMessageDelayed(0, 1000);//每隔1秒更新一次进度条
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
                mCamera = Camera.open(i);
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
                    mediaPlayer.start();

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
            // The old player is reset and dropped before a new one is built.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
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



}

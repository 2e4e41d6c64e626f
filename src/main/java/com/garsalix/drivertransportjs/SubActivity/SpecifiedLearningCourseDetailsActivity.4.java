package com.garsalix.drivertransportjs.SubActivity;

import android.app.ProgressDialog;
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
 * Plays the course audio with a seek bar, shows course content in a WebView and a front camera
 * preview, and keeps the course parameters in per-user preferences.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {


    private ProgressDialog mProgressDialog;

    private MediaPlayer mediaPlayer;

    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private Timer timer1;
    private Camera mCamera;
    private SurfaceHolder mHolder;


    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab;
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar;
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    @Bind(R.id.total_tv)
    TextView total_tv;
    @Bind(R.id.wb_course)
    WebView web;


    private MusicHandler musicHandler;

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


    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            // Every dispatched message, whatever its what, refreshes the bar and queues another
            // what=0 one second later, so one sendEmptyMessage(0) starts a loop that runs until
            // removeMessages(0). Each extra send adds a parallel chain, and removeMessages(0)
            // clears all of them.
            sendEmptyMessageDelayed(0, 1000);
        }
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
                mCamera = Camera.open(i);//开启前置摄像头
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
                mediaPlayer.start();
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
                mediaPlayer.reset();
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
}

/*
 * Shows one course, chosen by the tcsn int in the launching Intent. A Timer counts study time up
 * to the course length, and two xUtils GET requests load the course record and its question list.
 * The record fills a WebView with HTML, configures the JZVD video player and sets up a MediaPlayer
 * for the audio track. A private SharedPreferences file named after the class is shared state
 * between these steps: it holds tcsn, courseLength and accessAudioUrl, and is cleared when the
 * user leaves by back. While audio plays, MusicHandler re-posts itself every second to move the
 * seek bar.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.Video.JZMediaIjk;
import com.garsalix.drivertransportjs.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.CourseDetailSubjectApt;
import com.garsalix.drivertransportjs.bean.CourseDetailBean;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.utils.MusicUtils;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

//重新指定课程
public class SpecifiedLearningCourseDetailsAgainActivity extends TwoBaseAty implements
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    @Bind(R.id.wb_course)
    WebView web;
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
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    @Bind(R.id.tv_course10)
    TextView tv_sure;
    @Bind(R.id.tv_course12)
    TextView tv_save;
    @Bind(R.id.re_course)
    RelativeLayout re_course;
    @Bind(R.id.le_course)
    LinearLayout re_course1;
    @Bind(R.id.img_course1)
    TextView img_course;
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
    //音乐当前时间
    @Bind(R.id.progress_tv)
    TextView progress_tv;

    //音乐总时间
    @Bind(R.id.total_tv)
    TextView total_tv;
    /**
     * Accelerometer input goes to Jzvd's auto-fullscreen listener. It is registered in initData
     * and onResume and unregistered in onPause.
     */
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    /**
     * musicPrepared replaces this player rather than reusing it. Listeners set on the old instance
     * are therefore lost, and initMusicPlayer sets them again on the new one.
     */
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;

    @Bind(R.id.scrollView)
    ScrollView scroll_view;
    @Bind(R.id.le_course2)
    LinearLayout le_course2;
    @Bind(R.id.tv_course13)
    TextView tv_course13;
    @Bind(R.id.tv_course14)
    TextView tv_course14;
    /**
     * Leaving by the back image clears the whole preference file, so tcsn, courseLength and
     * accessAudioUrl do not carry over into the next course. It also stops the study timer before
     * finishing.
     */
    @Override
    @OnClick({R.id.img_Courseback, R.id.img_playorpause})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.img_Courseback:
                SharedPreferences mySharePre = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharePre.edit();
                editor.clear();
            editor.commit();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
          break;
            case R.id.img_playorpause:
                toggle();
                break;
            default:
                break;
        }
    }
    /**
     * timer1 is created in initData and runs the one TimerTask built in mHandler. Both are set to
     * null when the activity is left by back.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Message 0, sent once from a worker thread in initData, creates the study-time TimerTask and
     * schedules it on timer1. The task runs on the timer thread but switches to the UI thread for
     * each tick, because each tick writes a TextView.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                timerTask = new TimerTask() {
                    // cnt is the elapsed seconds and starts at 1, so the first tick shows
                    // 00:00:01. It lives inside the task, so a new task would count from 1 again.
                    int cnt = 1;

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String format = getStringTime(cnt++);
                                tv_cumulativeLength.setText(format);
                                Log.e("format",format);
                                SharedPreferences mySharePre = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
                                // courseLength is stored in minutes, so it is scaled to seconds
                                // here. For 30 minutes the target is getStringTime(1800) =
                                // "00:30:00", and the task cancels itself on the tick that
                                // displays that value. Until the length is stored the value is 0,
                                // giving "00:00:00", which a cnt starting at 1 never produces.
                                int courseLength = mySharePre.getInt("courseLength", 0);
                                courseLength *= 60;
                                String stringTime = getStringTime(courseLength);
                                //总时长等于当前累计时长
                                if (format.equals(stringTime)){
                                    timerTask.cancel();
                                }
                            }
                        });
                    }
                };
                //前0s启动，每1s执行一次
                timer1.schedule(timerTask, 0, 1000);
            }
        }
    };
    /**
     * Carries course HTML to handler on the main thread in the Bundle key "value", because the
     * WebView is only written from there.
     */
    public class runn implements Runnable {
        String vv;
        public runn(String vvv){
            vv = vvv;
        }
        @Override
        public void run() {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("value",vv);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }
    private CourseDetailSubjectApt courseDetailSubjectApt;
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    /**
     * Wraps the fragment in html and body tags and lets getNewContent resize its images. The
     * result is then loaded into the WebView with no base URL.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();
            String val = data.getString("value");
            val = "<html><body>"+val+"</body></html>";
            web.loadDataWithBaseURL(null,getNewContent(val), "text/html", "utf-8", null);
        }
    };
    @Override
    public int getLayoutId() {
        return R.layout.activity_specified_learning_course_details_again;
    }
    /**
     * The three lower views start INVISIBLE, so they keep their layout space. The method copies
     * tcsn from the Intent extras into preferences, where both request methods read it. It then
     * starts the study timer through mHandler and builds the audio player.
     */
    @Override
    public void initData() {
        le_course2.setVisibility(View.INVISIBLE);
        tv_course13.setVisibility(View.INVISIBLE);
        tv_course14.setVisibility(View.INVISIBLE);
        web.setHorizontalScrollBarEnabled(false);//水平不显示
        web.setVerticalScrollBarEnabled(false);//垂直不显示
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //拦截所有跳转，不加载新页面
                return true;
            }
        });

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        musicHandler = new MusicHandler();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //注册重力加速度传感器监听器
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(sensorEventListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
        // timer1 must exist before message 0 reaches mHandler, which schedules on it. That message
        // is only sent further down.
        timer1 = new Timer();
        Bundle bundle = getIntent().getExtras();
        // A missing tcsn key reads as 0.
        int tcsn = bundle.getInt("tcsn");
        SharedPreferences mySharePre = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharePre.edit();
        editor.putInt("tcsn",tcsn);
        editor.commit();
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
        initSeekba();
    }

    /**
     * 初始化SeekBar相关操作
     */
    private void initSeekba() {
        // Seek bar units are milliseconds, the same units as MediaPlayer's getDuration,
        // getCurrentPosition and seekTo, because updateProgress feeds it those values directly.
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            /**
             * 滚动时
             */
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // A duration of -1 means no duration is available yet, so the labels are left as
                // they are. Other negative values show zero.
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

            /**
             * 停止时
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // On release the player seeks to the chosen millisecond, and start() resumes
                // playback and the progress loop. Message 0 is removed first so that only one
                // update loop stays queued after start() posts another.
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
        });
        // Builds the first player now. If no audio URL is stored yet, it stays idle until Audio()
        // rebuilds it.
        initMusicPlayer();
    }

    /**
     * 音频播放器的初始化
     */
    public void initMusicPlayer() {
         // musicPrepared swaps in a new MediaPlayer, so the completion and error listeners must be
         // attached after it returns, to that new instance.
         musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }
    /**
     * The label text doubles as the play state: start() sets "播放" and pause() sets "暂停". A tap
     * pauses when the label reads "播放" and resumes when it reads "暂停"; any other text leaves the
     * player alone.
     */
    public void toggle() {
        if (tv_playorpause.getText().toString().trim().equals("播放")){
            pause();
        }else if (tv_playorpause.getText().toString().trim().equals("暂停")){
            start();
        }
    }

    /**
     * Posting message 0 starts MusicHandler's once-a-second progress loop.
     */
    public void start() {
        mediaPlayer.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");
    }

    public void pause() {
        mediaPlayer.pause(); //暂停
        musicHandler.removeMessages(0); //停止进度更新
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
    }

    /**
     * Runs on every MusicHandler tick, with position and duration both in milliseconds. A 3-minute
     * track, for example, sets the bar's max to 180000.
     */
    private void updateProgress() {
        int musicDuration = mediaPlayer.getDuration();
        Log.e("musicDuration",""+musicDuration);
        if (musicDuration == -1) {
            return;
        }
        int musicCurrentPosition = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(musicCurrentPosition);
        musicSeekBar.setMax(musicDuration);
    }

    /**
     * Releases and replaces the player, then prepares it asynchronously from the URL that Audio()
     * stored. With no stored URL, it returns and leaves a new, idle player.
     */
    private void musicPrepared() {
        try {
            // The old player is released first so its native resources are freed before a new one
            // takes its place.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences mySharePre = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
            String accessAudioUrl = mySharePre.getString("accessAudioUrl","");
            // An empty string means Audio() has not stored a URL yet, so the new player is left
            // idle.
            if (accessAudioUrl.equals("")){
                return;
            }
            Uri uri = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(this, uri);
            // Preparation finishes later, and onPrepared then starts playback without a tap. The
            // label is set to "播放" now so that it matches.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            // Starts the progress loop, which skips each tick while getDuration still returns -1.
            musicHandler.sendEmptyMessage(0);
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        complete(mediaPlayer);
    }

    /**
     * At the end of a track, or after an unhandled error, this stops the player, removes the
     * progress loop and sets the label to "暂停". musicPrepared then builds a fresh player from the
     * stored URL, which prepares and starts again and sets the label back to "播放".
     */
    public void complete(MediaPlayer mediaPlayer){
        mediaPlayer.stop();
        musicHandler.removeMessages(0); //停止进度更新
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
        return false;
    }

    /**
     * Fires both GET requests at once. Their callbacks can arrive in either order and fill
     * different views.
     */
    @Override
    public void requestData() {
        initcourseData();
        initcoursesubject();
    }

    /**
     * Reads tcsn from preferences, so it depends on initData having stored it; without it the
     * request uses 0.
     */
    private void initcoursesubject() {
        SharedPreferences mySharePre = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
        int tcsn = mySharePre.getInt("tcsn",0);
        RequestParams params = new RequestParams("http://api.example:8000/course/question/" + tcsn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();
                // An empty row list removes the adapter and hides the tv_course11 heading.
                // Otherwise the rows are copied into rowscourseList and a new adapter is built on
                // that list.
                if (rows.size() == 0){
                    lv_coursedetail.setAdapter(null);
                    tv_course11.setVisibility(View.GONE);
                }else {
                    rowscourseList.clear();
                    rowscourseList.addAll(rows);
                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new CourseDetailSubjectApt(SpecifiedLearningCourseDetailsAgainActivity.this, rowscourseList, R.layout.course_detail_item);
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

    /**
     * Handles the main course record. Its name, length, HTML content, video URL and audio URL each
     * feed a different part of the screen.
     */
    private void initcourseData() {
        SharedPreferences mySharePre = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
        int tcsn = mySharePre.getInt("tcsn",0);
        RequestParams params = new RequestParams("http://api.example:8000/course/course/" + tcsn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean data = courseDetailBean.getData();


                String courseName = data.getCourseName();
                if (courseName != null)
                    tv_courseName.setText(courseName);
                // courseLength is stored in minutes. The study TimerTask rereads it on every tick,
                // so its stopping point takes this value from the next tick on.
                int courseLength = data.getCourseLength();
                //长度存入首选项中
                SharedPreferences mySharePre = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharePre.edit();
                editor.putInt("courseLength",courseLength);
                editor.commit();

                tv_courseLength.setText("课程时长:"+courseLength+"分钟");
                //课程内容
                String courseContent = data.getCourseContent();
                if (courseContent != null){
                    // The content reaches the WebView through runn and handler, so it is loaded
                    // one message later.
                    new Thread(new runn(courseContent)).start();
                }
                //课程视频地址
                String accessVideoUrl = data.getAccessVideoUrl();
                // video and Audio hide their section only when the URL is null; an empty string
                // still counts as present.
                video(accessVideoUrl);

                //课程音频地址
                String accessAudioUrl = data.getAccessAudioUrl();
                Audio(accessAudioUrl);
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
     * Parses the HTML with Jsoup and sets width 100% and height auto on every img, so images scale
     * to the WebView's width. It returns the whole document, serialised again.
     */
    private String getNewContent(String val) {
        Document document = Jsoup.parse(val);
        Elements elements = document.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return document.toString();
    }

    /**
     * Saves the URL where musicPrepared reads it and clears any pending progress tick. It then
     * rebuilds the player, so the new track prepares and starts on its own.
     */
    private void Audio(String accessAudioUrl) {
        if (accessAudioUrl == null){
            re_course2.setVisibility(View.GONE);
        }else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences mySharePre = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharePre.edit();
            editor.putString("accessAudioUrl",accessAudioUrl);
            editor.commit();
            musicHandler.removeMessages(0);
            initMusicPlayer();
        }
    }
    /**
     * Hands the URL to the JZVD player, with JZMediaIjk as the playback engine, and shows a fixed
     * thumbnail loaded from resources.
     */
    private void video(String accessVideoUrl) {
        if (accessVideoUrl == null){
            jcVideoPlayerStandard.setVisibility(View.GONE);
        }else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            jcVideoPlayerStandard.setUp(accessVideoUrl, "", 0, JZMediaIjk.class);//最后一个参数可以设置播放器引擎
            // 使用Picasso库异步加载图片
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            //禁止拖动进度条
            jcVideoPlayerStandard.progressBar.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, for example to leave full screen, the
        // activity stays. Otherwise the preference file and timers are cleared just as with the
        // back image.
        if (Jzvd.backPress()) {
            return;
        }
        SharedPreferences mySharePre = getSharedPreferences("SpecifiedLearningCourseDetailsAgainActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharePre.edit();
        editor.clear();
        editor.commit();
        timerTask.cancel();
        timer1.cancel();
        timerTask = null;
        timer1 = null;
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // The accelerometer listener is registered again in onResume.
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Stops and releases every JZVD video whenever the screen is left.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any undelivered message 0 so that no TimerTask is created after destruction.
        // timer1 is already null here if back cancelled it.
        mHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        // musicHandler is created just before the first player in initData, so a non-null
        // musicHandler is taken to mean a player exists to release.
        if(musicHandler != null){
            musicHandler.removeMessages(0); //停止进度更新
            mediaPlayer.release();//释放掉播放器
        }
        Jzvd.releaseAllVideos();
    }

    /**
     * 音频内置的Handler类
     */
    @SuppressLint("HandlerLeak")
    public class MusicHandler extends Handler {
        /**
         * dispatchMessage is overridden, so every message, whatever its what, triggers one
         * updateProgress and queues message 0 again a second later. The loop runs until
         * removeMessages(0) drops the pending message.
         */
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000); //每秒更新一次进度
        }
    }
    /**
     * 秒数转换为时分秒
     *
     * @param second
     * @return
     */
    private String getStringTime(int second) {
        // Splits a count of seconds without wrapping the hours. For example, 3725 gives 1 hour, 2
        // minutes and 5 seconds, formatted as "01:02:05", and 360000 gives "100:00:00".
        int hours = second / 3600;
        int minutes = second % 3600 / 60;

        int seconds = second % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
    }
}

/*
 * Shows one course: it loads its details and question list by id, shows HTML content in a WebView,
 * and plays optional video and looping audio. It counts elapsed study time in a seconds counter.
 * initData stores the intent's tcsn and stId in a private SharedPreferences file, and later steps
 * read from that file. requestData then fetches course details, which store courseLength for the
 * study timer and accessAudioUrl for the audio player. Leaving through either back handler clears
 * that file and cancels the timer. A self-rescheduling MusicHandler keeps the seek bar in step
 * with the MediaPlayer while audio plays.
 */
package com.garsalix.drivertransportjs.SubActivity;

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

/**
 * The activity registers itself as the MediaPlayer's completion and error listener, and as its
 * prepared listener once prepareAsync has been called.
 */
public class LearnthemticlearningDetailsAgainActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener {

    @Bind(R.id.wb_course)
    WebView web;
    //主题课程详情页面内容
    @Bind(R.id.le_couse)
    LinearLayout le_parement;
    //返回按钮
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;
    //视频播放器
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    //课程名称
    @Bind(R.id.tv_course)
    TextView tv_courseName;
    //课程时长
    @Bind(R.id.tv_course2)
    TextView tv_courseLength;
    //学习时间累积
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
    //是否有内容
    @Bind(R.id.tv_course11)
    TextView tv_course11;
    //音频播放父容器
    @Bind(R.id.re_course2)
    RelativeLayout re_course2;
    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab;
    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar;
    //暂停/播放
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    //播放进度
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    @Bind(R.id.total_tv)
    TextView total_tv;
    @Bind(R.id.scrollView)
    ScrollView scroll_view;
    @Bind(R.id.le_course2)
    LinearLayout le_course2;
    @Bind(R.id.tv_course13)
    TextView tv_course13;
    @Bind(R.id.tv_course14)
    TextView tv_course14;

    /**
     * Both player objects are replaced inside musicPrepared. Every use reads the current field, so
     * nothing should keep its own copy.
     */
    private MusicHandler musicHandler;
    private MediaPlayer mediaPlayer;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    /**
     * timer1 is created in initData. timerTask is created later, when mHandler handles message 0.
     */
    private Timer timer1;
    private TimerTask timerTask;

    private CourseDetailSubjectApt courseDetailSubjectApt;

    @Override
    @OnClick({R.id.img_Courseback, R.id.img_playorpause})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_Courseback:
                // Clearing the shared preferences file drops tcsn, stId, courseLength and
                // accessAudioUrl. The next launch has to store them again from its intent and
                // response.
                SharedPreferences preferences2 = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = preferences2.edit();
                editor2.clear();
                editor2.commit();
                // The task and the timer are both cancelled before finish, so the one-second study
                // counter stops posting to the UI.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                finish();
                break;
            case R.id.img_playorpause:
                toggle();
                break;
        }
    }


    /**
     * Turns a count of seconds into hh:mm:ss. For cpt = 3725: hour = 1, minute = 125 / 60 = 2 and
     * second = 5, giving "01:02:05".
     */
    private String getStringTime(int cpt) {
        int hour, minute, second;
        hour = cpt / 3600;
        minute = cpt % 3600 / 60;
        second = cpt % 60;

        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    @Override
    public void initData() {
        // The second block and its two labels start invisible but still take up layout space.
        le_course2.setVisibility(View.INVISIBLE);
        tv_course13.setVisibility(View.INVISIBLE);
        tv_course14.setVisibility(View.INVISIBLE);
        StatusBarCompat.setStatusBarColor(this,Color.parseColor("#1F80C4"));
        //取消滚动条
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);

        // Returning true for every URL keeps link taps in the course content from loading a new
        // page.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // 拦截所有链接跳转
                return true;
            }
        });
        musicHandler = new MusicHandler();
        //重力感应自动全屏
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Auto-fullscreen follows the accelerometer. The listener is removed in onPause and
        // registered again in onResume.
        sensorEventListener = new Jzvd.JZAutoFullscreenListener();
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The first registration happens here. onResume registers the same listener again, and
        // onPause unregisters it.
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();

        //获取课程id
        Bundle extras = getIntent().getExtras();
        int tcsn1 = extras.getInt("tcsn");
        int stId = extras.getInt("stId");
        SharedPreferences preferences = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("tcsn", tcsn1);
        editor.putInt("stId", stId);
        // Removing the old audio URL makes the musicPrepared call from initSeekba below find no
        // source and return. Playback starts only after initcourseData supplies a URL through
        // Audio.
        editor.remove("accessAudioUrl");
        editor.commit();

        //计时器

        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();


        //音频播放器
        initSeekba();
    }
    /*
    计时器
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // The count starts at 1, so the first tick shows "00:00:01". Each tick runs on the
                // UI thread, where the counter is read and incremented.
                timerTask = new TimerTask() {
                    int cpt = 1;

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String format = getStringTime(cpt++);
                                tv_cumulativeLength.setText(format);
                                Log.e("format", format);

                                SharedPreferences preferences = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
                                int courseLength = preferences.getInt("courseLength", 0);
                                // courseLength is in minutes. With 45 stored, time is 2700 and the
                                // target string is "00:45:00". When it is 0 or missing, the target
                                // is "00:00:00", which the counter never shows, so the task keeps
                                // running.
                                int time = courseLength * 60;
                                if (format.equals(getStringTime(time))) {
                                    // Only this task is cancelled. timer1 itself stays alive until
                                    // the back handlers or onDestroy cancel it.
                                    timerTask.cancel();
                                }

                            }
                        });

                    }
                };
                // There is no initial delay and the period is 1000 ms, so the label advances once
                // per second.
                timer1.schedule(timerTask, 0, 1000);

            }
        }
    };
    private void initSeekba() {
        // The seek bar's progress and max are in the player's milliseconds, as set in
        // updateProgress.
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                int musicDuration = mediaPlayer.getDuration();
                // A duration of -1 is taken to mean no audio is loaded yet, so the labels are left
                // alone. Other negative values reset both labels to zero time.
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
                int musicDuration = mediaPlayer.getDuration();

                if (musicDuration == -1) {
                    return;
                }
                // The player jumps to where the user released the thumb. The refresh loop is
                // stopped and start sends a fresh loop message, so only one update chain runs
                // after seeking.
                int progress = seekBar.getProgress();
                mediaPlayer.seekTo(progress);
                musicHandler.removeMessages(0);
                start();
                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(musicDuration));
            }
        });

        // Runs once from initData, and again from Audio after a URL is stored.
        initMusicPlayer();
    }
    /**
     * 初始化音乐播放器
     */
    public void initMusicPlayer() {
        // musicPrepared creates a new MediaPlayer, so the listeners are set on the new instance.
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }


    /**
     * 点击播放和暂停键
     */
    public void toggle() {
        // The label reads "播放" while audio is playing, because start sets it, and "暂停" after
        // pause. So a tap on "播放" pauses and a tap on "暂停" resumes. Any other text is ignored.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            //播放改为暂停
            pause();
        } else if (tv_playorpause.getText().toString().trim().equals("暂停")) {
            //暂停改播放
            start();
        }
    }

    /**
     * 开始播放
     */
    public void start() {
        mediaPlayer.start();
        // This message starts MusicHandler's loop, which updates progress once a second until
        // removeMessages(0) stops it.
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");
    }

    /**
     * 暂停播放
     */
    public void pause() {
        mediaPlayer.pause();
        // Removing message 0 stops the progress loop, so the seek bar holds its position while
        // paused.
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
        // Once loaded, the current position in milliseconds becomes the progress and the duration
        // the max. The onProgressChanged listener then refreshes the time labels.
        if (musicDuration == -1) {
            // 因为还没成功装载歌曲，所以返回。
            return;
        }
        int progress = mediaPlayer.getCurrentPosition();
        musicSeekBar.setProgress(progress);
        musicSeekBar.setMax(musicDuration);

    }

    public class MusicHandler extends Handler {
        /**
         * Every dispatched message updates progress and then schedules the next one after 1000 ms.
         * The chain keeps going until message 0 is removed.
         */
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * 音乐播放准备
     */
    private void musicPrepared() {
        try {

            // Any earlier player is released and replaced, so each call starts from a fresh
            // MediaPlayer.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            SharedPreferences preferences = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
            String accessAudioUrl = preferences.getString("accessAudioUrl", "");
            // With no stored URL, a fresh player is left with no data source and no progress loop
            // or label change.
            if (accessAudioUrl.equals("")) {
                return;
            }
            Uri music = Uri.parse(accessAudioUrl);
            mediaPlayer.setDataSource(this, music);
            // prepareAsync returns at once. onPrepared starts playback when loading finishes, and
            // until then getDuration is guarded by the -1 checks.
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
     * 循环播放
     *
     * @param mp
     */
    public void complete(MediaPlayer mp) {
        // Reached when a track ends, or after an error, because onError returns false. The UI
        // switches to its paused look, then musicPrepared reloads the same stored URL and
        // onPrepared starts it again, so the audio loops.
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
        // Returning false means the error was not handled, so MediaPlayer goes on to call
        // onCompletion, which reloads the track through complete.
        return false;
    }

    @Override
    public void requestData() {
        // Both requests run asynchronously and their callbacks can arrive in either order. Each
        // reads tcsn from preferences on its own.
        initcourseData();//请求数据
        initcoursesubject();

    }

/*
题目接口
 */

    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();



    /**
     * Fetches the question list for the stored tcsn and fills lv_coursedetail, which uses the
     * course_detail_item row layout.
     */
    private void initcoursesubject() {
        SharedPreferences preferences = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
        int tcsn = preferences.getInt("tcsn", 0);
        String path = "http://course.example:8000/course/question/" + tcsn;

        RequestParams params = new RequestParams(path);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                final List<CourseDetailSubjectBean.RowsBean> rows = courseDetailSubjectBean.getRows();
                // An empty result removes any old adapter and hides tv_course11, so no list from a
                // previous load stays visible.
                if (rows.size() == 0) {
                    lv_coursedetail.setAdapter(null);
                    tv_course11.setVisibility(View.GONE);

                    return;
                }
                // The shared list is cleared before the copy, so loading again replaces rows
                // instead of adding to them.
                rowscourseList.clear();
                rowscourseList.addAll(rows);
                tv_course11.setVisibility(View.VISIBLE);


                //请求成功
                courseDetailSubjectApt = new CourseDetailSubjectApt(LearnthemticlearningDetailsAgainActivity.this, rowscourseList, R.layout.course_detail_item);
                lv_coursedetail.setAdapter(courseDetailSubjectApt);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                     showToast("网络连接错误");
                //请求错误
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
     * 请求数据的方法
     */
    private void initcourseData() {
        // Fetches course details for the stored tcsn, then fills the name, length, video, audio
        // and HTML content from the response.
        SharedPreferences preferences = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
        int tcsn = preferences.getInt("tcsn", 0);
        String path = "http://course.example:8000/course/course/" + tcsn;

        RequestParams params = new RequestParams(path);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {// 获取到服务器端的数据
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean data = courseDetailBean.getData();

                String courseName = data.getCourseName();
                // With no course name, nothing is stored or shown, so courseLength, video, audio
                // and content all stay unset.
                if (courseName == null) {
                    return;
                }

                int courseLength = data.getCourseLength();

                SharedPreferences preferences = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // Stored for the study-time task, which compares the elapsed counter against
                // courseLength minutes on every tick.
                editor.putInt("courseLength", courseLength);
                editor.commit();

                //设置课程的名称
                tv_courseName.setText(courseName);
                //设置课程的长度
                if (preferences.getInt("stId", 0) == 500001) {
                    // When stId equals 500001, the length label is hidden. Any other value shows
                    // the course length in minutes.
                    tv_courseLength.setVisibility(View.INVISIBLE);
                } else {
                    tv_courseLength.setVisibility(View.VISIBLE);
                    tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                }

                //课程视频的路径
                String videoUrl = data.getAccessVideoUrl();
                // A null URL in either call hides that player's area. A non-null audio URL is
                // stored and starts a fresh player through initMusicPlayer.
                video(videoUrl);
                String audioUrl = data.getAccessAudioUrl();
                Audio(audioUrl);
                //课程内容
                String courseContent = data.getCourseContent();
                if (courseContent != null) {
                    //文字粘帖到页面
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
     * Carries the HTML string to handler inside a Bundle under the key "value", which
     * handleMessage reads back.
     */
    public class runn implements Runnable {
        String vv;

        public runn(String vv) {
            this.vv = vv;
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

    /**
     * html文本粘贴到页面的方法
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String value = msg.getData().getString("value");
            // The fragment is wrapped in html and body tags before parsing. With a null base URL,
            // relative links in the content have no base to resolve against.
            String content2 = "<html><body>" + value + "</body></html>";
            //文字粘帖到页面
            web.loadDataWithBaseURL(null, getNewContent(content2), "text/html", "utf-8", null);
        }
    };

    /**
     * html文本适配
     *
     * @param htmlTxt
     * @return
     */
    private String getNewContent(String htmlTxt) {
        Document doc = null;
        doc = Jsoup.parse(htmlTxt);
        Elements allElements = doc.getElementsByTag("img");
        // Every img gets width 100% and height auto, so images scale to the WebView width and keep
        // their proportions.
        for (Element element : allElements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * 设置音频播放
     *
     * @param audioUrl
     */
    private void Audio(String audioUrl) {
        // Hiding re_course2 removes the audio controls when the course has no audio.
        if (audioUrl == null) {
            re_course2.setVisibility(View.GONE);
            return;
        }
        re_course2.setVisibility(View.VISIBLE);
        //记录音频路径
        SharedPreferences preferences = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // musicPrepared reads the URL from this key, so it has to be committed before
        // initMusicPlayer runs.
        editor.putString("accessAudioUrl", audioUrl);
        editor.commit();
        initMusicPlayer();
    }

    /**
     * 设置视频播放
     *
     * @param videoUrl
     */
    private void video(String videoUrl) {
        if (videoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);

        // Playback goes through the JZMediaIjk engine, with an empty title and screen mode 0.
        jcVideoPlayerStandard.setUp(videoUrl, "", 0, JZMediaIjk.class);
        Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
        // Disabling the progress bar blocks dragging through the video.
        jcVideoPlayerStandard.progressBar.setEnabled(false);
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        // Jzvd.backPress returning true means the player used the press itself, for example to
        // leave fullscreen, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        //清除保存的数据
        SharedPreferences preferences = getSharedPreferences("LearnthemticlearningDetailsAgainActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The same cleanup as the back image in onClick: clear preferences, cancel the task and
        // timer, then finish.
        editor.clear();
        editor.commit();
        timerTask.cancel();
        timer1.cancel();
        timerTask = null;
        timer1 = null;
        finish();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_learnthemticlearning_details_again;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The accelerometer listener is removed and all Jzvd players are released while the
        // activity is in the background.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending mHandler messages stops a timer setup that has not run yet. The timer
        // is cancelled only if a back handler has not already cleared it.
        mHandler.removeCallbacksAndMessages(null);
        if (timer1 != null) {
            timer1.cancel();
        }
        if (musicHandler != null) {
            // The progress loop is stopped first, so no update touches the player after it is
            // released.
            musicHandler.removeMessages(0);
            mediaPlayer.release();
        }
        Jzvd.releaseAllVideos();
    }

}

package com.garsalix.drivertransportjs.SubActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.CourseDetailSubjectApt;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.CourseDetailBean;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.MusicUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.githang.statusbar.StatusBarCompat;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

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

public class NewSpecifiedAndCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    @Bind(R.id.wb_course)
    WebView web;
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;
    private CourseDetailSubjectApt courseDetailSubjectApt;
    @Bind(R.id.tv_course)
    TextView tv_courseName;
    @Bind(R.id.tv_course2)
    TextView tv_courseLength;
    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    private Integer tcsn;
    private int utchSn;
    private int sn;
    private int minPer;//视频百分比
    private int photoMark;
    private MediaPlayer mediaPlayer;//媒体播放器
    private SensorManager sensorManager;
    private Timer timer1;
    private TimerTask timerTask;
    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab;
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    @Bind(R.id.tv_course11)
    TextView tv_course11;
    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar;
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    @Bind(R.id.total_tv)
    TextView total_tv;

    private MusicHandler musicHandler;

    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private int firsttime;
    private int firsttime1;
    private ProgressDialog mProgressDialog;

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        musicHandler = new MusicHandler();
        EventBus.getDefault().register(this);
        web.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        web.setVerticalScrollBarEnabled(false);//垂直不显示滚动条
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
        sensorManager.registerListener(sensorEventListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        timer1 = new Timer();
        firsttime = (int) (Math.random() * 11 + 20);
        firsttime1 = (int) (Math.random() * 11 + 80);
        Bundle b = this.getIntent().getExtras();
        tcsn = b.getInt("tcSn");
        utchSn = b.getInt("utchSn");
        sn = b.getInt("sn");
        minPer = b.getInt("minPer");
        photoMark = b.getInt("photoMark");
        String photoUrl = b.getString("photoUrl");
        int faceRecgMark = b.getInt("faceRecgMark");
        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("photoUrl", photoUrl);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.commit();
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
        Camera.CameraInfo info = new Camera.CameraInfo();
        int mNumberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < mNumberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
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

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int musicDuration = mediaPlayer.getDuration();//获取音乐总时长
                if (musicDuration == -1) {
                    return;
                }
                int progress = seekBar.getProgress();//获取当前拖动条Progress
                mediaPlayer.seekTo(progress);
                mediaPlayer.start();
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
        musicPrepared();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
    }

    public void toggle() {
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

    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    private void musicPrepared() {
        try {
            //每次调用都必须新实例化一个对象
            if (null != mediaPlayer) {
                mediaPlayer.reset();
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
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(this);
                musicHandler.sendEmptyMessage(0);
                playOrPauseFab.setImageResource(R.mipmap.play);
                tv_playorpause.setText("播放");
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        complete(mp);
    }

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
        return false;
    }

    @Override
    public void onFailure(Call call, int key) {
        super.onFailure(call, key);
        if (key == 3) {
            mProgressDialog.dismiss();
            Toast.makeText(this, "提交失败，重新提交", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int key) {
        if (key == 3) {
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

    @Override
    public void onError(String ex, Call call, Response response, int key) {
        if (key == 3) {
            mProgressDialog.dismiss();
            CheckBean bean = JSON.parseObject(ex, CheckBean.class);
            String msg = bean.getMsg();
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

    private void initsuredata(String string, int utchSn, List<UserTcPhoto> list) {
        mProgressDialog = new ProgressDialog(NewSpecifiedAndCourseDetailsActivity.this, ProgressDialog.THEME_HOLO_DARK);//进度条样式,风火轮形式
        mProgressDialog.setMessage("自动提交中...");//设置主要的字符内容
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置对话框进度条的形式,风火轮形式
        mProgressDialog.setCancelable(false);//无法点击外部区域消失
        mProgressDialog.show();//调用show方法显示对话
        new Login().getSureReCosrseAndLearn1(string, NewSpecifiedAndCourseDetailsActivity.this.utchSn, NewSpecifiedAndCourseDetailsActivity.this.sn, utchSn, NewSpecifiedAndCourseDetailsActivity.this.minPer, list, NewSpecifiedAndCourseDetailsActivity.this, 3);
    }

    @Override
    public void requestData() {
        initcourseData();//课程内容
        initcoursesubject();//课程试题内容
    }

    private void initcoursesubject() {
        RequestParams params = new RequestParams("http://api.example:8000/course/question/" + tcsn);
        x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                rowsList = courseDetailSubjectBean.getRows();
                if (rowsList.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                } else {
                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new CourseDetailSubjectApt(NewSpecifiedAndCourseDetailsActivity.this, rowsList, R.layout.course_detail_item);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }
            }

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
                photo(courseLength);
                String accessAudioUrl = courseDetailBeanData.getAccessAudioUrl();
                Audio(accessAudioUrl);
                String courseContent = courseDetailBeanData.getCourseContent();
                if (courseContent != null) {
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
}

package com.garsalix.drivertransportjs.SubActivity;

import android.app.AlertDialog;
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

/**
 * The activity itself receives the surface lifecycle callbacks and the MediaPlayer completion,
 * error and prepared callbacks.
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {


    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;
    @Bind(R.id.id_show_camera_iv4)
    ImageView show_camera_iv4;
    @Bind(R.id.id_show_camera_iv3)
    ImageView show_camera_iv3;
    @Bind(R.id.id_show_camera_iv2)
    ImageView show_camera_iv2;
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;

    private static final String TAG;
    private static final int MEDIA_TYPE_IMAGE = 1;

    @Bind(R.id.img_course1)
    TextView img_course;

    @Bind(R.id.img_course2)
    ImageView img_course2;

    private long rangeTime;
    private long mRecordTime;

    @Bind(R.id.tv_course)
    TextView tv_courseName;

    @Bind(R.id.tv_course2)
    TextView tv_courseLength;

    @Bind(R.id.tv_course3)
    TextView tv_cumulativeLength;

    private int minPer;
    private int formattimecnt;

    private int photoMark;
    @Bind(R.id.le_couse)
    LinearLayout le_parement;
    @Bind(R.id.tv_course10)
    TextView tv_sure;
    private AlertDialog mDialog;

    private Timer mOffTime;
    private TextView mOffTextView;

    private MediaPlayer mediaPlayer;
    private FileInputStream fStream;

    private int firsttime;
    @Bind(R.id.le_course1)
    LinearLayout re_course1;
    private int firsttime1;
    @Bind(R.id.re_course)
    RelativeLayout re_course;
    @Bind(R.id.re_course2)
    RelativeLayout re_course2;


    @Bind(R.id.tv_course11)
    TextView tv_course11;

    @Bind(R.id.tv_course12)
    TextView tv_course12;
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab;
    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar;
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    @Bind(R.id.total_tv)
    TextView total_tv;
    private MusicHandler musicHandler;
    @Bind(R.id.wb_course)
    WebView web;
    @Bind(R.id.totalle_course)
    LinearLayout totalle_course;
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;

    private CourseDetailSubjectApt courseDetailSubjectApt;

    /**
     * These are the subject rows for the course detail list adapter.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;

    /**
     * Each message dispatched here, whatever its what or callback, updates the progress and posts
     * another message 0 one second later. The loop only ends when pending messages are removed,
     * and every extra message sent starts another parallel one-second chain.
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            // This re-posts from dispatchMessage rather than handleMessage, so messages queued
            // with post() also restart the chain.
            sendEmptyMessageDelayed(0, 1000);// 隔一秒更新一次
        }
    }

    private int signMark;
    private SurfaceHolder mHolder;
    private Camera mCamera;

    // 监听手机旋转的SensorEventListener
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;

    private int subformatTurnSecond;

    private Timer timer1;
    private TimerTask timerTask;

    private PopupWindow mPopWindow;
    private ImageView img_photo;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;
    private PopupWindow mPopWindow2;
    private TextView downtime;

    // 倒计时：大于0时显示剩余秒数，结束时提示未在规定时间内操作并停止计时
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the seconds left, so a message with what 5 shows "5". Zero or a
            // negative value ends the countdown.
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {
                // These views belong to the photo popup, so they are only updated when that popup
                // has been created.
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                }
                // Cancelling stops further timer ticks, so the timeout text is set once and no
                // later message overwrites it.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };
    private ProgressDialog mProgressDialog;
    private String setYm;

}

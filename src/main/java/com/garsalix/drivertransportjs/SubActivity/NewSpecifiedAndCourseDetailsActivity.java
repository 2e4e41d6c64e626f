package com.garsalix.drivertransportjs.SubActivity;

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
 * This activity is itself the surface and media-player listener, so those callbacks arrive here.
 */
public class NewSpecifiedAndCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final String TAG;


    @Bind(R.id.tv_course)
    TextView tv_courseName;//课程名
    @Bind(R.id.re_course)
    RelativeLayout re_course;//课程讲解
    @Bind(R.id.le_couse)
    LinearLayout le_parement;//课程讲解的父窗口
    @Bind(R.id.wb_course)
    WebView web;//网页
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;//返回三角型
    @Bind(R.id.img_course1)
    TextView img_course;//课程图标
    @Bind(R.id.tv_course2)
    TextView tv_courseLength;//课程时长
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;//课程列表
    @Bind(R.id.re_course2)
    RelativeLayout re_course2;//正文
    @Bind(R.id.le_course1)
    LinearLayout re_course1;//课程列表
    @Bind(R.id.tv_course11)
    TextView tv_course11;//课程列表
    @Bind(R.id.tv_course3)
    TextView tv_cumulativeLength;//累计时长
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;//课程内容的
    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab;//播放图片
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    @Bind(R.id.total_tv)
    TextView total_tv;//视频总时间
    @Bind(R.id.totalle_course)
    LinearLayout totalle_course;//视频总时间下面线性布局
    @Bind(R.id.tv_course10)
    TextView tv_sure;//开始考试下面的确定按钮
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    private CourseDetailSubjectApt courseDetailSubjectApt;
    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar;//seekb
    private MediaPlayer mediaPlayer;//媒体播放器
    private FileInputStream fStream;
    private long rangeTime;

    private ProgressDialog mProgressDialog;//进度条
    private MusicHandler musicHandler;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    private Integer tcsn;

    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;//网图片
    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    private Camera mCamera;
    private long mRecordTime;
    private SurfaceHolder mHolder;
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;//网图片
    @Bind(R.id.id_show_camera_iv2)
    ImageView show_camera_iv2;//网图片
    @Bind(R.id.id_show_camera_iv3)
    ImageView show_camera_iv3;//网图片
    @Bind(R.id.id_show_camera_iv4)
    ImageView show_camera_iv4;//网图片

    private Timer mOffTime;//科目二结束提示信息
    private int photoMark;
    private TextView mOffTextView;//科目结束提示信息
    private PopupWindow mPopWindow;
    private int minPer;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mStopPopWindow;
    private ImageView img_photo;
    private TextView tv_photo;
    private TextView tv_photo4;
    private TextView tv_photo2;
    private TextView tv_photo1;
    private int firsttime;
    private int firsttime1;
    private int formattimecnt;
    private int sn;
    private int utchSn;
    private int subformatTurnSecond;

    // Refreshes the playback progress once a second
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // Progress is refreshed before the next tick is queued, so the first update happens as
            // soon as the loop starts.
            NewSpecifiedAndCourseDetailsActivity.this.updateProgress();
            // Every dispatched message, whatever its what, schedules another one a second later,
            // so one message keeps the loop running until the queue is cleared. Each extra message
            // sent starts a second loop that runs alongside the first.
            sendEmptyMessageDelayed(0, 1000);
        }
    }
    private Timer timer1;
    private TimerTask timerTask;

    // Countdown ticks; at zero asks the user to take a photo and stops the timer
    private Handler mOffHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what carries the seconds left; any value of zero or below counts as expired.
            if (msg.what > 0) {
                downtime.setText(msg.what + "");
            } else {
                // The popup text is changed only while the popup exists, but the timer below is
                // cancelled either way.
                if (mPopWindow != null) {
                    downtime.setVisibility(View.GONE);
                    tv_photo.setText("请拍照，继续学习！");
                    tv_photo4.setVisibility(View.GONE);
                    tv_photo1.setText("你未在规定时间内操作");
                    tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    tv_photo2.setVisibility(View.GONE);
                    img_photo.setImageResource(R.mipmap.sorry);
                }
                // mOffTime must be set before a zero or negative tick arrives, or this line
                // throws.
                mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * The countdown handler writes to this view, so it must be assigned before the first tick is
     * posted.
     */
    private TextView downtime;
}

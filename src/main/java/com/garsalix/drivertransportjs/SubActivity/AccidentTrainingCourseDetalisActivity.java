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
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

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
    private static final String TAG = null;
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


}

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
 * This activity is its own surface and media player callback, so the SurfaceHolder and MediaPlayer
 * must be registered with this instance.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * The request codes 100 to 104 must stay distinct so that activity and permission results can
     * be told apart.
     */
    private static final int MEDIA_TYPE_IMAGE = 1;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_CROP_PHOTO = 102;
    private static final int REQUEST_PICK = 101;
    private static final String TAG = SpecifiedLearningCourseDetailsActivity.class.getSimpleName();
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    private SpecifiedCourseDetailSubjectApt courseDetailSubjectApt;
    private TextView downtime;

    @Bind({R.id.img_Courseback})
    ImageView img_Courseback;

    @Bind({R.id.img_course1})
    TextView img_course;

    @Bind({R.id.img_course2})
    ImageView img_course2;
    private ImageView img_photo;

    @Bind({R.id.videoplayer})
    MyJZVideoPlayerStandard jcVideoPlayerStandard;

    @Bind({R.id.le_course1})
    LinearLayout le_course1;

    @Bind({R.id.le_couse})
    LinearLayout le_parement;

    @Bind({R.id.lv_coursedetail})
    LinearListView lv_coursedetail;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private Timer mOffTime;
    private PopupWindow mPopWindow2;
    private ProgressDialog mProgressDialog;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;
    private Handler mainHandler;
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;

    @Bind({R.id.music_seekbar})
    SeekBar musicSeekBar;
    private ArrayList<String> permissionList;

    @Bind({R.id.img_playorpause})
    ImageView playOrPauseFab;

    @Bind({R.id.progress_tv})
    TextView progress_tv;

    @Bind({R.id.re_course})
    RelativeLayout re_course;

    @Bind({R.id.re_course2})
    RelativeLayout re_course2;

    @Bind({R.id.scroll_view})
    ScrollView scroll_view;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;

    @Bind({R.id.id_show_camera_iv})
    ImageView show_camera_iv;

    @Bind({R.id.id_show_camera_iv1})
    ImageView show_camera_iv1;

    @Bind({R.id.id_show_camera_iv2})
    ImageView show_camera_iv2;

    @Bind({R.id.id_show_camera_iv3})
    ImageView show_camera_iv3;

    @Bind({R.id.id_show_camera_iv4})
    ImageView show_camera_iv4;

    @Bind({R.id.id_area_sv})
    SurfaceView surfaceSv;
    private File tempFile;
    private TextToSpeech textToSpeech;
    private Timer timer1;
    private TimerTask timerTask;

    @Bind({R.id.total_tv})
    TextView total_tv;

    @Bind({R.id.totalle_course})
    LinearLayout totalle_course;

    @Bind({R.id.tv_course11})
    TextView tv_course11;

    @Bind({R.id.tv_course12})
    TextView tv_course12;

    @Bind({R.id.tv_course2})
    TextView tv_courseLength;

    @Bind({R.id.tv_course})
    TextView tv_courseName;

    @Bind({R.id.tv_course3})
    TextView tv_cumulativeLength;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    private TextView tv_photo4;

    @Bind({R.id.tv_playorpause})
    TextView tv_playorpause;

    @Bind({R.id.tv_course10})
    TextView tv_sure;
    private int type;

    @Bind({R.id.wb_course})
    WebView web;
    private FileInputStream fStream = null;
    private long mRecordTime = 0;
    private long rangeTime = 0;
    private PopupWindow mPopWindow = null;
    private boolean isloob = true;
    private int formattimecnt;
    private int subformatTurnSecond;

    // Refreshes the playback progress once a second.
    public class MusicHandler extends Handler {
        /**
         * Overriding dispatchMessage rather than handleMessage means every message or posted
         * Runnable triggers a refresh and schedules another one. The loop therefore keeps itself
         * alive until its messages are removed.
         */
        @Override // android.os.Handler
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            SpecifiedLearningCourseDetailsActivity.this.updateProgress();
            // Each extra message sent to this handler starts another chain, so refreshes run more
            // often. Stopping the loop needs removeMessages(0) or
            // removeCallbacksAndMessages(null).
            sendEmptyMessageDelayed(0, 1000L);
        }
    }

    /**
     * Counts down the popup's timer. A positive msg.what is the remaining count to display, and
     * zero or below ends the countdown.
     */
    private Handler mOffHandler = new Handler() {
        @Override // android.os.Handler
        public void handleMessage(Message msg) {
            if (msg.what > 0) {
                // Appending "" makes the number text. setText(int) would treat it as a string
                // resource id.
                SpecifiedLearningCourseDetailsActivity.this.downtime.setText(msg.what + "");
            } else {
                // The timeout view changes apply only while the popup exists, since these views
                // belong to it.
                if (SpecifiedLearningCourseDetailsActivity.this.mPopWindow != null) {
                    // The value 8 is View.GONE, which hides the view and frees its layout space.
                    // This also applies to the later setVisibility(8) calls.
                    SpecifiedLearningCourseDetailsActivity.this.downtime.setVisibility(8);
                    SpecifiedLearningCourseDetailsActivity.this.tv_photo.setText("请拍照，继续学习！");
                    SpecifiedLearningCourseDetailsActivity.this.tv_photo4.setVisibility(8);
                    SpecifiedLearningCourseDetailsActivity.this.tv_photo1.setText("你未在规定时间内操作");
                    SpecifiedLearningCourseDetailsActivity.this.tv_photo.setTextColor(Color.parseColor("#ff8092"));
                    SpecifiedLearningCourseDetailsActivity.this.tv_photo2.setVisibility(8);
                    SpecifiedLearningCourseDetailsActivity.this.img_photo.setImageResource(R.mipmap.sorry);
                    SpecifiedLearningCourseDetailsActivity.this.Resave();
                }
                // The timer is cancelled on every non-positive count, with or without a popup. A
                // cancelled Timer cannot schedule again, so a new countdown needs a new Timer.
                SpecifiedLearningCourseDetailsActivity.this.mOffTime.cancel();
            }
            super.handleMessage(msg);
        }
    };

}

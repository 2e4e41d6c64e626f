/*
 * Runs one timed study session. initData reads ids, quotas and earlier minutes from the intent
 * extras, and requestData starts two GETs. The course reply builds the checkpoint list and starts
 * a once-per-second counter. The counter (cnt), the checkpoints (snapTimes) and the photos taken
 * (photoList) are shared by the timer, the camera round trip and submit/leave, and
 * photoList.size() is the index of the next checkpoint. The counter stops itself at a checkpoint
 * and is restarted by the photo result that arrives as an EventBus MessageEvent. submit and leave
 * check their conditions, show a spinner and call saveRecord, which subclasses override, and the
 * server callbacks then close the screen.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.Video.JZMediaIjk;
import com.garsalix.drivertransportjs.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.CourseDetailSubjectApt;
import com.garsalix.drivertransportjs.bean.CourseDetailBean;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.MusicUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 自主学习课程详情（业务培训）: started by SubCourseLearnBusinessItemActivity for an unfinished
 * course. The timer counts on from readLength minutes; at photoMark checkpoints it stops for a face
 * photo (TakefacePhotoActivity); after the course time and the quiz it saves the record with the
 * photo list (course/userCourse/saveForAUserNew).
 */
public class AutonomousLearningCourseDetailActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    @Bind(R.id.wb_course)
    WebView web;
    @Bind(R.id.le_couse)
    LinearLayout le_parement;
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;
    @Bind(R.id.img_course2)
    ImageView img_course2;
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @Bind(R.id.tv_course)
    TextView tv_courseName;
    @Bind(R.id.scroll_view)
    ScrollView scroll_view;
    @Bind(R.id.tv_course2)
    TextView tv_courseLength;
    @Bind(R.id.tv_course12)
    TextView tv_course12;
    /**
     * Panel holding the photo thumbnails; img_course1 shows and hides it.
     */
    @Bind(R.id.totalle_course)
    LinearLayout totalle_course;
    @Bind(R.id.le_course1)
    LinearLayout le_course1;
    @Bind(R.id.tv_course3)
    TextView tv_cumulativeLength;
    /**
     * Five thumbnail slots, filled in the order photos are taken.
     */
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    @Bind(R.id.id_show_camera_iv2)
    ImageView show_camera_iv2;
    @Bind(R.id.id_show_camera_iv3)
    ImageView show_camera_iv3;
    @Bind(R.id.id_show_camera_iv4)
    ImageView show_camera_iv4;
    /**
     * The submit button, routed to submit() by onClick.
     */
    @Bind(R.id.tv_course10)
    TextView tv_sure;
    @Bind(R.id.re_course)
    RelativeLayout re_course;
    @Bind(R.id.re_course2)
    RelativeLayout re_course2;
    @Bind(R.id.img_course1)
    TextView img_course;
    @Bind(R.id.tv_course11)
    TextView tv_course11;
    /**
     * Audio controls: play/pause icon, seek bar, the state label, and the elapsed and total time
     * texts.
     */
    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab;
    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar;
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    @Bind(R.id.total_tv)
    TextView total_tv;

    /**
     * Record ids read from the extras and sent unchanged with the saved record; tcsn also selects
     * the course and questions fetched.
     */
    int tcsn, otcSn, sn, learnsn;
    /**
     * minPer is the percentage of courseLength that must be studied, photoMark the number of photo
     * checkpoints, and faceRecgMark is passed on to the camera screen.
     */
    private int minPer, photoMark, faceRecgMark;
    /**
     * Passed on to TakefacePhotoActivity with each photo request.
     */
    private String photoUrl;
    /** 课程时长（分钟），课程详情返回后才有 */
    private int courseLength;
    /** 已学习秒数 */
    private int cnt;
    /** 拍照时间点（秒），按顺序 */
    private List<Integer> snapTimes = new ArrayList<Integer>();
    /**
     * Photos taken so far, in checkpoint order; its size is the index of the next checkpoint, and
     * the whole list goes with every save.
     */
    List<UserTcPhoto> photoList = new ArrayList<UserTcPhoto>();
    /**
     * HH:MM:SS time captured when the timer stops at a checkpoint, so the stored time is the
     * checkpoint's and not the moment the photo comes back.
     */
    private String snapTime;
    /**
     * One Timer for the whole activity; each restart schedules a fresh TimerTask on it because a
     * cancelled TimerTask cannot be scheduled again.
     */
    private Timer timer1;
    /**
     * Stays null until the course detail has arrived; submit uses this to tell that the course is
     * still loading.
     */
    private TimerTask timerTask;
    /**
     * Replaced by the list from the question reply; submit reads the answers from it.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList = new ArrayList<CourseDetailSubjectBean.RowsBean>();
    /** 测验题是否已加载 */
    private boolean subjectLoaded;
    /**
     * True while the photo panel is collapsed, so the next tap on img_course1 expands it.
     */
    private boolean isloob = true;
    /**
     * Null until an audio url arrives; rebuilt after each completion.
     */
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;
    private String accessAudioUrl;
    private ProgressDialog mProgressDialog;
    /**
     * Kept in a field so the take-photo click can dismiss it.
     */
    private AlertDialog photoDialog;

    /**
     * Every message dispatched here refreshes the seek bar and reposts message 0 one second later,
     * so a single sendEmptyMessage(0) starts a loop that runs until removeMessages(0).
     */
    public class MusicHandler extends Handler {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);// 隔一秒更新一次
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_autonomous_learning_course_detail;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        musicHandler = new MusicHandler();
        web.setHorizontalScrollBarEnabled(false);
        web.setVerticalScrollBarEnabled(false);
        // Returning true makes link taps inside the course text do nothing, so the WebView keeps
        // showing the course HTML.
        web.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // Registered here and unregistered in onDestroy; photo results come in through
        // onEventMainThread.
        EventBus.getDefault().register(this);
        timer1 = new Timer();

        // Bundle.getInt gives 0 for a missing key, so a missing photoMark means no checkpoints and
        // a missing readLength starts the count from zero.
        Bundle bundle = getIntent().getExtras();
        tcsn = bundle.getInt("tcsn");
        otcSn = bundle.getInt("otcSn");
        sn = bundle.getInt("sn");//课程子表sn
        learnsn = bundle.getInt("learnsn");
        minPer = bundle.getInt("minPer");
        photoMark = bundle.getInt("photoMark");
        faceRecgMark = bundle.getInt("faceRecgMark");
        photoUrl = bundle.getString("photoUrl");
        // Example: readLength 12 gives cnt 720, shown as 00:12:00.
        cnt = bundle.getInt("readLength") * 60;//已学习课程时长，从这里接着计时
        tv_cumulativeLength.setText(getStringTime(cnt));
        initSeekba();
    }

    @Override
    public void requestData() {
        // The two requests run side by side. The timer waits only for the course reply, while
        // submit also needs the questions (subjectLoaded).
        initcourseData();
        initcoursesubject();
    }

    /**
     * 每秒累计一次学习时间；到了拍照时间点就停下来拍照
     */
    private void startTiming() {
        // A new task on every start, since the previous one has been cancelled.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Counting and checkpoint checks run on the UI thread, the same thread as the
                // photo event and the click handlers that read cnt and photoList.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cnt++;
                        tv_cumulativeLength.setText(getStringTime(cnt));
                        // The first test stops checking once every checkpoint has a photo. A
                        // checkpoint that is already behind cnt fires on the very next tick.
                        if (photoList.size() < snapTimes.size() && cnt >= snapTimes.get(photoList.size())) {
                            // Counting pauses until a photo is accepted; onEventMainThread then
                            // schedules a new task.
                            timerTask.cancel();
                            snapTime = getStringTime(cnt);
                            initDialog();
                        }
                    }
                });
            }
        };
        // The first tick comes one second after scheduling and then every second, so each restart
        // drops any partial second.
        timer1.schedule(timerTask, 1000, 1000);
    }

    /**
     * 拍照时间点：第一张在开始后20到30秒，最后一张在应学时间的五分之四处，其余均分在中间
     */
    private void photo(int courseLength) {
        // Required study seconds in integer math: courseLength 45 with minPer 80 gives
        // 45*60*80/100 = 2160.
        int num = courseLength * 60 * minPer / 100;
        // Measured from the current cnt, so a resumed session puts its first photo 20 to 30
        // seconds after the point where it resumed.
        int start = cnt;
        // photoMark 0 adds nothing; 1 uses only the first rule; 2 uses the first and last rules.
        for (int i = 0; i < photoMark; i++) {
            int at;
            if (i == 0) {
                // Math.random()*11+20 truncates to a whole number from 20 to 30.
                at = start + (int) (Math.random() * 11 + 20);
            } else if (i == photoMark - 1) {
                // num*4/5 is integer division done before the random offset: with num 2160 it is
                // 1728, and the checkpoint lands at 1723 to 1732.
                at = (int) (num * 4 / 5 - 5 + Math.random() * 10);
            } else {
                // Middle checkpoint i sits near num*i/(photoMark-1): with photoMark 3 and num
                // 2160, i = 1 gives 1075 to 1084.
                at = (int) (num * i / (photoMark - 1) - 5 + Math.random() * 10);
            }
            // Keeps the list strictly increasing, because the timer only looks at the next entry.
            // Example: resuming at cnt 1500 puts the first checkpoint at 1520 to 1530, so a middle
            // one near 1080 becomes that value plus one.
            if (!snapTimes.isEmpty() && at <= snapTimes.get(snapTimes.size() - 1)) {
                at = snapTimes.get(snapTimes.size() - 1) + 1;
            }
            snapTimes.add(at);
        }
    }

    /**
     * Shows a non-cancelable prompt whose only way out is the take-photo image, which opens
     * TakefacePhotoActivity with request code 0.
     */
    private void initDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.course_popwindowlayout, null);
        ImageView takePhoto = (ImageView) view.findViewById(R.id.img_photo1);
        photoDialog = builder.create();
        photoDialog.show();
        // The inflated layout becomes the window content once the dialog is showing, and the
        // transparent background lets the layout's own shape show.
        photoDialog.getWindow().setContentView(view);
        photoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        photoDialog.setCancelable(false);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1是拍照成功返回，照片的上传和比对结果由 MessageEvent 送来
        if (requestCode == 0 && resultCode != 1) {
            initDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // An accepted photo fills the thumbnail slot and adds the record, both at index
        // photoList.size() taken before the add, so the two stay in step.
        if (messageEvent.isIsphoto()) {
            if (messageEvent.getFaceRecgMark() != 0) {
                Toast.makeText(this, "人脸识别成功！", Toast.LENGTH_SHORT).show();
            }
            ImageView[] slots = {show_camera_iv, show_camera_iv1, show_camera_iv2, show_camera_iv3, show_camera_iv4};
            // Only five slots exist; later photos are still recorded and sent but not shown.
            if (photoList.size() < slots.length) {
                slots[photoList.size()].setImageBitmap(HelpUtil.getBitmapByUrl(messageEvent.getMessageurl()));
            }
            UserTcPhoto userTcPhoto = new UserTcPhoto();
            // getStringTime gives HH:MM:SS, so characters 3 to 8 are MM:SS: 01:02:05 becomes 02:05
            // and the hour is lost.
            userTcPhoto.setSnapTime(snapTime.substring(3, 8));//拍照时间
            userTcPhoto.setUrl(messageEvent.getMessage());
            photoList.add(userTcPhoto);
            // Resumes counting with a fresh task.
            startTiming();
        } else {
            // A rejected photo leaves the timer stopped and offers only a retake.
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(messageEvent.getMsg());
            builder.setTitle("提示:");
            builder.setPositiveButton("重新拍照", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    initDialog();
                }
            });
            builder.create().show();
        }
    }

    @OnClick({R.id.img_Courseback, R.id.tv_course12, R.id.tv_course10, R.id.img_course1, R.id.img_playorpause})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_Courseback:
            case R.id.tv_course12:
                leave();
                break;
            case R.id.tv_course10:
                submit();
                break;
            // Each tap flips the panel visibility, the label text, the arrow icon and isloob
            // together.
            case R.id.img_course1:
                if (!isloob) {
                    img_course.setText("展开照片");
                    totalle_course.setVisibility(View.GONE);
                    img_course2.setImageResource(R.mipmap.down3);
                    isloob = true;
                } else {
                    img_course.setText("收起照片");
                    totalle_course.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.top3);
                    isloob = false;
                }
                break;
            case R.id.img_playorpause:
                toggle();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the video player used the back press itself, for
        // example to leave full screen, and then the session carries on.
        if (Jzvd.backPress()) {
            return;
        }
        leave();
    }

    /**
     * 提交：学满应学时间、测验全对、照片拍齐后保存学习记录
     */
    private void submit() {
        // timerTask is set only once the course detail has loaded, and subjectLoaded only once the
        // questions have, so a failed request keeps submit stopping here.
        if (timerTask == null || !subjectLoaded) {
            showHint("课程信息加载中，请稍后再提交。");
            return;
        }
        // Example: a 45-minute course at minPer 80 needs cnt of at least 2160.
        if (cnt < courseLength * 60 * minPer / 100) {
            showHint("学习时间不足，不能提交。");
            return;
        }
        // Questions are checked in order and the first problem is reported with a 1-based number;
        // an empty list passes.
        for (int i = 0; i < rowsList.size(); i++) {
            if (!rowsList.get(i).isSelect()) {
                showHint("第" + (i + 1) + "测验题未答，请答题");
                return;
            } else if (!rowsList.get(i).isLOOP()) {
                showHint("第" + (i + 1) + "测验题回答错误，请重新答题");
                return;
            }
        }
        // A checkpoint can lie beyond the required time, for example after resuming near the end,
        // and then submit waits here until that photo is taken.
        if (photoList.size() < snapTimes.size()) {
            showHint("请等待拍照");
            return;
        }
        // Sends the full course length as the minutes read, not cnt, with mark 1 and request code
        // 3, which onSuccess uses to choose its toast.
        save(courseLength, 1, 3, "提交中...");
    }

    /**
     * 离开：不满一分钟不保存；否则保存已学时间后退出
     */
    private void leave() {
        // Measured against the readLength extra, so only seconds gained in this session count:
        // starting from readLength 12 (720 s), cnt 779 still shows this dialog.
        if (cnt - getIntent().getExtras().getInt("readLength") * 60 < 60) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View diolog = View.inflate(this, R.layout.diolog_learn_layout, null);
            TextView message = (TextView) diolog.findViewById(R.id.message);
            message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
            TextView queren = (TextView) diolog.findViewById(R.id.positiveButton);
            TextView jixu = (TextView) diolog.findViewById(R.id.negativeButton);
            queren.setText("确认退出");
            jixu.setText("继续学习");
            final AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getWindow().setContentView(diolog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            queren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Quits without saving; the timer is cancelled in onDestroy.
                    finish();
                }
            });
            jixu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } else {
            // Saves whole minutes only: cnt 1530 saves 25 and drops 30 seconds.
            save(cnt / 60, 0, 4, "离开保存...");
        }
    }

    /**
     * mark 1 提交（学完），0 离开时保存进度
     */
    private void save(int readLength, int mark, int requestCode, String message) {
        // A non-cancelable spinner that stays until one of the three network callbacks dismisses
        // it.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage(message);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        // Reads the user id from the stored login data.
        saveRecord(UserManger.getUserInfo().getData().getUserId(), readLength, mark, requestCode);
    }

    /**
     * Package-private hook that subclasses override to post the same state elsewhere; the activity
     * passes itself to receive the result callbacks under requestCode.
     */
    void saveRecord(String userId, int readLength, int mark, int requestCode) {
        new Login().getSureBussinessCosrseAndLearn(sn, userId, learnsn, tcsn, otcSn, readLength, mark, photoList, this, requestCode);
    }

    private void showHint(String message) {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("提示:");
        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        mProgressDialog.dismiss();
        // Only codes 3 and 4 close the screen; any other code just dismisses the spinner.
        if (requestCode == 3) {
            showToast("该课程提交成功");
            finish();
        } else if (requestCode == 4) {
            showToast("学习进度已保存");
            finish();
        }
    }

    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        mProgressDialog.dismiss();
        // The server's message is shown as is, and the activity stays open so the user can try
        // again.
        showToast(result);
    }

    @Override
    public void onFailure(Call call, int requestCode) {
        mProgressDialog.dismiss();
        // The screen stays open so leaving or submitting can be tried again.
        Toast.makeText(this, "保存失败，重新保存", Toast.LENGTH_LONG).show();
    }

    private void initcourseData() {
        // Course detail fetched by tcsn; everything timed depends on this reply.
        RequestParams requestParams = new RequestParams("http://course.example:8000/course/course/" + tcsn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailBean.DataBean data = JSON.parseObject(result, CourseDetailBean.class).getData();
                if (data.getCourseName() != null) {
                    tv_courseName.setText(data.getCourseName());
                }
                courseLength = data.getCourseLength();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");
                video(data.getAccessVideoUrl());
                Audio(data.getAccessAudioUrl());
                if (data.getCourseContent() != null) {
                    web.loadDataWithBaseURL(null, getNewContent(data.getCourseContent()), "text/html", "utf-8", null);
                }
                // Checkpoints must exist before the first tick, so photo() runs before
                // startTiming(); both start from the current cnt.
                photo(courseLength);
                startTiming();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // If this fails the timer never starts, and submit keeps reporting the course as
                // loading.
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

    private void initcoursesubject() {
        RequestParams requestParams = new RequestParams("http://course.example:8000/course/question/" + tcsn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                rowsList = JSON.parseObject(result, CourseDetailSubjectBean.class).getRows();
                // Set even for an empty list, so a course without questions can still be
                // submitted.
                subjectLoaded = true;
                if (rowsList.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                } else {
                    tv_course11.setVisibility(View.VISIBLE);
                    // The adapter gets the same rowsList that submit reads isSelect and isLOOP
                    // from.
                    lv_coursedetail.setAdapter(new CourseDetailSubjectApt(AutonomousLearningCourseDetailActivity.this, rowsList, R.layout.course_detail_item));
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

    //     去除图片过大的问题
    private String getNewContent(String htmltext) {
        // Jsoup wraps the HTML into a full document; each img gets width 100% and height auto so
        // pictures fit the view width, and that whole document is returned.
        Document doc = Jsoup.parse(htmltext);
        for (Element element : doc.getElementsByTag("img")) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    private void video(String videoUrlPath) {
        // A course without a video hides the player.
        if (videoUrlPath == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }
        jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        jcVideoPlayerStandard.setUp(videoUrlPath, "", 0, JZMediaIjk.class);
        Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
        // Turns off the player's progress bar so it does not respond to input.
        jcVideoPlayerStandard.progressBar.setEnabled(false);
    }

    private void Audio(String audio) {
        // Without an audio url the audio row is hidden and mediaPlayer stays null, which toggle
        // and the seek handlers check for.
        if (audio == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            accessAudioUrl = audio;
            musicPrepared();
        }
    }

    private void initSeekba() {
        musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // getDuration() is -1 while the length is unknown. The labels show millisecond
                // values formatted by MusicUtils.getTime and also update when updateProgress moves
                // the bar.
                if (mediaPlayer == null || mediaPlayer.getDuration() == -1) {
                    return;
                }
                progress_tv.setText(MusicUtils.getTime(progress));
                total_tv.setText(MusicUtils.getTime(mediaPlayer.getDuration()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mediaPlayer == null || mediaPlayer.getDuration() == -1) {
                    return;
                }
                // Seeking always resumes playback, even if the audio was paused.
                mediaPlayer.seekTo(seekBar.getProgress());
                mediaPlayer.start();
            }
        });
    }

    private void musicPrepared() {
        try {
            // Releases the previous player first, because this also runs after every completion.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(this, Uri.parse(accessAudioUrl));
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            // Returns at once; onPrepared starts playback when the player is ready.
            mediaPlayer.prepareAsync();//准备异步播放
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void toggle() {
        if (mediaPlayer == null) {
            return;
        }
        // The label reads 播放 while audio plays and 暂停 while it is paused, so a 播放 label means this
        // tap pauses.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            mediaPlayer.pause();
            // Stops the one-second refresh loop.
            musicHandler.removeMessages(0);
            playOrPauseFab.setImageResource(R.mipmap.stop);
            tv_playorpause.setText("暂停");
        } else {
            mediaPlayer.start();
            musicHandler.sendEmptyMessage(0);
            playOrPauseFab.setImageResource(R.mipmap.play);
            tv_playorpause.setText("播放");
        }
    }

    private void updateProgress() {
        if (mediaPlayer == null || mediaPlayer.getDuration() == -1) {
            return;
        }
        // Max and progress are both in milliseconds.
        musicSeekBar.setMax(mediaPlayer.getDuration());
        musicSeekBar.setProgress(mediaPlayer.getCurrentPosition());
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Audio starts as soon as it is ready, with no tap needed, and the refresh loop begins.
        mp.start();
        musicHandler.sendEmptyMessage(0);
        playOrPauseFab.setImageResource(R.mipmap.play);
        tv_playorpause.setText("播放");
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        musicHandler.removeMessages(0);
        playOrPauseFab.setImageResource(R.mipmap.stop);
        tv_playorpause.setText("暂停");
        // The player is rebuilt and prepared again, and onPrepared then starts it from the
        // beginning, so the audio repeats.
        musicPrepared();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        musicHandler.removeMessages(0);
        // Returning true marks the error as handled, so onCompletion is not called and the player
        // is not rebuilt.
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all videos whenever the screen pauses, including when the camera screen opens.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // timerTask is still null if the course never loaded.
        if (timerTask != null) {
            timerTask.cancel();
        }
        // Nothing can be scheduled on timer1 after this.
        timer1.cancel();
        EventBus.getDefault().unregister(this);
        musicHandler.removeMessages(0);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    private String getStringTime(int cnt) {
        // Example: cnt 3725 gives 01:02:05; hours do not wrap at 24.
        int hour = cnt / 3600;//小时
        int min = cnt % 3600 / 60;//分钟
        int second = cnt % 60;//秒
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);//00:00:00格式
    }
}

package com.garsalix.drivertransportjs.SubActivity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 指定学习的课程详情
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * The activity counts study time once per second, saves it per user and course in shared
     * preferences, and stops at stored seconds until the matching photo is taken. When the course
     * length is reached and all questions are answered correctly, it submits the photo list.
     */
    private static final String TAG = SpecifiedLearningCourseDetailsActivity.class.getSimpleName();
    /**
     * The five photo views pair with checkpoints one to five in order. Each is compared with the
     * tongming image to decide whether its checkpoint still waits.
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
     * Shows the elapsed time as "HH:mm:ss"; when the course is finished it is fixed at the course
     * length.
     */
    @Bind(R.id.tv_course3)
    TextView tv_cumulativeLength;
    /**
     * Holds only the most recently scheduled tick. Every cancel() in the ticks goes through this
     * field.
     */
    private TimerTask timerTask;
    /**
     * Resume counter shared by all resume branches. Each message resets it from the saved text,
     * and each tick reads it before incrementing.
     */
    private int formattimecnt;
    @Bind(R.id.wb_course)
    WebView web;
    /**
     * One Timer thread runs all ticks. It must exist before the first message, and a Timer that
     * was itself cancelled rejects new schedules.
     */
    private Timer timer1;



    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main looper and handleMessage runs on the main thread. Each handled message
     * reads saved progress and schedules one repeating one-second task on timer1.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.what selects how many photo checkpoints a tick checks. 0 checks two stored
            // seconds against the first photo view. 2 has no checkpoints and only tests the course
            // length. 3, 4, 5 and 6 check two, three, four and five checkpoints, one photo view
            // each, in order. Any other value, including 1, does nothing.
            switch (msg.what) {
                case 0:
                    String userId0 = UserManger.getUserInfo().getData().getUserId();
                    // Each user has a separate preferences file, named after this class plus the
                    // user id. Progress, checkpoints and photo URLs of one user therefore never
                    // mix with another's on the same device.
                    SharedPreferences sp0 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId0, MODE_PRIVATE);
                    int otcSn0 = sp0.getInt("otcSn", 0);
                    int learnsn0 = sp0.getInt("learnsn", 0);
                    // Progress text for the current ids, or "" when none was saved yet; an empty
                    // value starts counting at zero.
                    String format0 = sp0.getString("format" + otcSn0 + "" + learnsn0, "");
                    //如果等于空就是第一次进来，从头开始计时
                    if (format0.equals("")) {
                        // The counter lives in the task, so every fresh start begins from zero no
                        // matter what earlier tasks reached.
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                // The Timer thread only posts the tick. Views, preferences, the
                                // counters and rowscourseList are then read and changed on the
                                // main thread, so two ticks never run their bodies at the same
                                // time.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // cnt starts at 0, so the first tick shows "00:00:00"; the
                                        // value passed is the one before the increment.
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        // The ids are read again from preferences on every tick.
                                        // The keys therefore follow whatever otcSn and learnsn
                                        // hold at that second, not their values when the task was
                                        // scheduled.
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                        int otcSn = sp.getInt("otcSn", 0);
                                        int learnsn = sp.getInt("learnsn", 0);
                                        // The checkpoint second is stored as an int under
                                        // "intfirsttime" + otcSn. It is keyed by otcSn alone, so
                                        // every learnsn of the same otcSn shares it. Each tick
                                        // also copies it as text to "firsttime" + otcSn, which is
                                        // where the submitted snap time is later read from.
                                        int firsttime = sp.getInt("intfirsttime" + otcSn, 0);
                                        String firsttimeformat = getStringTime(firsttime);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttimeformat);
                                        SharedPreferences.Editor editor = sp.edit();
                                        // Progress is saved under "format" + otcSn + learnsn, with
                                        // the two numbers joined directly; otcSn 12 and learnsn 3
                                        // give "format123". This is the key the handler reads to
                                        // choose between a fresh start and a resume, so both must
                                        // be built the same way.
                                        editor.putString("format" + otcSn + "" + learnsn, format);
                                        editor.putString("firsttime" + otcSn, firsttimeformat);
                                        // commit() writes synchronously, so each second is on disk
                                        // before the next tick. After the activity is recreated,
                                        // counting resumes from the last committed second.
                                        editor.commit();
                                        // Text comparison works because getStringTime maps each
                                        // second to exactly one string. This is equivalent to
                                        // testing the shown second against the checkpoint second.
                                        if (format.equals(firsttimeformat)) {
                                            // timerTask is a field that every message overwrites.
                                            // So this cancels whichever task the field holds when
                                            // the tick runs, which is the running task only as
                                            // long as no later message has scheduled another.
                                            // cancel() stops further runs of the task but leaves
                                            // timer1 usable for the next schedule.
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        // A new TimerTask is built on every message because Timer throws
                        // IllegalStateException for a task that was already scheduled or
                        // cancelled. Delay 0 runs the first tick at once, then one every 1000 ms.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // The saved text is expected in the "HH:mm:ss" form written by
                        // getStringTime, e.g. "00:25:40" splits into "00", "25", "40".
                        String[] split = format0.split(":");
                        String str1 = split[0];
                        String str2 = split[1];
                        String str3 = split[2];
                        // Rebuilds elapsed seconds from the saved "HH:mm:ss" text. For example,
                        // "01:02:05" gives 1*3600 + 2*60 + 5 = 3725. Integer.valueOf reads the
                        // zero-padded parts in base 10, so "08" is 8. The text must hold the three
                        // colon-separated numbers that getStringTime writes. Fewer parts throw
                        // ArrayIndexOutOfBoundsException and a non-numeric part throws
                        // NumberFormatException, both on the main thread.
                        int timecnt1 = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                        // The shared field must be set before scheduling, because the first tick
                        // runs at once and reads it.
                        formattimecnt = timecnt1;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The post-increment returns the value from before the
                                        // step. So the first tick after resuming shows and saves
                                        // the resumed second itself, and the checkpoint and
                                        // completion tests below see every second from the resume
                                        // point on, with none skipped. A saved "00:10:00" gives a
                                        // = 600 on the first tick and 601 on the next.
                                        int a = formattimecnt++;
                                        String format = getStringTime(a);
                                        tv_cumulativeLength.setText(format);
                                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp1 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                                        int otcSn1 = sp1.getInt("otcSn", 0);
                                        int learnsn1 = sp1.getInt("learnsn", 0);
                                        int firsttime1 = sp1.getInt("intfirsttime" + otcSn1, 0);
                                        // Case 0 has a second checkpoint stored under
                                        // "intfirsttime2" + otcSn. Like the first, it counts
                                        // seconds from the start and reads 0 when missing.
                                        int time = sp1.getInt("intfirsttime2" + otcSn1, 0);
                                        String firsttimeformat1 = getStringTime(firsttime1);
                                        String timeformat = getStringTime(time);

                                        Log.e("计时", format);
                                        Log.e("第一次", firsttimeformat1);
                                        Log.e("第一次验证", timeformat);
                                        SharedPreferences.Editor editor1 = sp1.edit();
                                        editor1.putString("format" + otcSn1 + "" + learnsn1, format);
                                        editor1.putString("firsttime" + otcSn1, firsttimeformat1);
                                        editor1.commit();
                                        // Checkpoints are compared as raw seconds and need an
                                        // exact match with a. The else-if chain means only the
                                        // first matching checkpoint is looked at. On a checkpoint
                                        // tick the course-length test in the final branch is not
                                        // reached, even when the photo view does not match and the
                                        // timer keeps going.
                                        if (a == firsttime1) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            // A checkpoint stops the timer only while the first
                                            // photo view still shows the tongming image. Drawables
                                            // are compared by ConstantState because getDrawable
                                            // returns a new instance each call, while drawables
                                            // loaded from the same resource share one state.
                                            // getCurrent unwraps a state-list or level drawable to
                                            // the one being drawn. If the view shows any other
                                            // image, this second passes without stopping and
                                            // counting goes on.
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor1.putString("firsttime" + otcSn1, firsttimeformat1);
                                                editor1.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (a == time) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                // This write keeps the second checkpoint's time
                                                // under the "firsttime" key. It holds only until the
                                                // next tick, which puts the first checkpoint's time
                                                // back under the same key before anything is
                                                // submitted.
                                                editor1.putString("firsttime" + otcSn1, timeformat);
                                                editor1.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else {
                                            // The course length is read only on ticks that hit no
                                            // checkpoint.
                                            int courseLength = sp1.getInt("courseLength", 0);
                                            int num = sp1.getInt("num" + otcSn1, 0);
                                            Log.e("退出拍照后计时", format + "/" + num);

                                            // courseLength is in minutes, so 30 gives a threshold
                                            // of 1800 seconds, shown as "00:30:00". The >= test
                                            // also fires when progress was saved past the length.
                                            // A courseLength of 0, the default when the key is
                                            // missing, never completes, so counting goes on until
                                            // the task is cancelled elsewhere.
                                            if (a >= (courseLength * 60) && courseLength != 0) {
                                                timerTask.cancel();
                                                String format1 = getStringTime(courseLength * 60);
                                                tv_cumulativeLength.setText(format1);
                                                // With an empty question list the answer checks are
                                                // skipped and submission goes straight to the photo
                                                // check.
                                                if (rowscourseList.size() != 0) {
                                                    // Questions are checked in list order and the first
                                                    // problem ends the tick. At a given index, an
                                                    // unanswered question (isSelect false) is reported
                                                    // before a wrong one (isLOOP false). The number
                                                    // shown is 1-based, so index 0 appears as question
                                                    // 1.
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        boolean b = rowscourseList.get(i).isSelect();
                                                        if (b == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            // Returning here leaves the timer cancelled and
                                                            // nothing submitted. The count stays at the last
                                                            // saved second until a new message schedules another
                                                            // task.
                                                            return;
                                                        } else {
                                                            boolean aLoop = rowscourseList.get(i).isLOOP();
                                                            if (aLoop == false) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            }

                                                        }
                                                    }
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String firsttimestr = sp.getString("firsttime" + otcSn, "");
                                                    String photourl = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    // Submission needs the photo URL stored under
                                                    // "imgurl" + otcSn + learnsn. While it is empty, the
                                                    // first photo dialog opens instead and nothing is
                                                    // sent.
                                                    if (photourl.equals("")) {
                                                        initDialog();
                                                    } else {
                                                        // substring(3, 8) keeps only "mm:ss" from the stored
                                                        // "HH:mm:ss", so "01:02:05" becomes "02:05" and the
                                                        // hour is not sent. The stored text must be at least
                                                        // eight characters long. The "" default, returned
                                                        // when the key was never written, throws
                                                        // StringIndexOutOfBoundsException here.
                                                        String s1 = firsttimestr.substring(3, 8);
                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photourl);
                                                        bean0.setSnapTime(s1);
                                                        list.add(bean0);
                                                        // The JSON text is only logged; initsuredata
                                                        // receives the list itself.
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        // courseLength is the value read in this tick. The
                                                        // list holds one photo with its "mm:ss" snap time.
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                } else {
                                                    // Same submission path as above, taken when there
                                                    // are no questions to check.
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String firsttimestr = sp.getString("firsttime" + otcSn, "");
                                                    String photourl = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    if (photourl.equals("")) {
                                                        initDialog();
                                                    } else {
                                                        String s1 = firsttimestr.substring(3, 8);
                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photourl);
                                                        bean0.setSnapTime(s1);
                                                        list.add(bean0);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Case 2 has no photo checkpoints; each tick only saves progress and tests the
                // course length.
                case 2:
                    String userId1 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp1 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                    int otcSn1 = sp1.getInt("otcSn", 0);
                    int learnsn1 = sp1.getInt("learnsn", 0);
                    String format1 = sp1.getString("format" + otcSn1 + "" + learnsn1, "");

                    //如果等于空就是第一次进来，从头开始计时

                    if (format1.equals("")) {
                        timerTask = new TimerTask() {
                            // The counter starts at 1 in this case, so the first tick shows
                            // "00:00:01" rather than "00:00:00".
                            int cnt = 1;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        Log.e("format", format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                        int otcSn = sp.getInt("otcSn", 0);
                                        int learnsn = sp.getInt("learnsn", 0);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format" + otcSn + "" + learnsn, format);
                                        editor.commit();
                                        // The course length is read every tick, so a change in
                                        // preferences moves the target while the timer runs.
                                        int courseLength = sp.getInt("courseLength", 0);
                                        int a = courseLength * 60;
                                        String timeformat = getStringTime(a);
                                        // Completion here is an exact text match against the
                                        // course length. It fires only on the tick whose second
                                        // equals courseLength * 60. Because the counter in this
                                        // branch starts at 1, a course length of 0 ("00:00:00") is
                                        // never matched.
                                        if (format.equals(timeformat)) {
                                            tv_cumulativeLength.setText(timeformat);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    boolean b = rowscourseList.get(i).isSelect();
                                                    if (b == false) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    } else {
                                                        boolean aLoop = rowscourseList.get(i).isLOOP();
                                                        if (aLoop == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }

                                                    }
                                                }
                                                // Reached only when every question is answered and
                                                // correct.
                                                String userId0 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sp0 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId0, MODE_PRIVATE);
                                                int tcsn = sp0.getInt("tcsn", 0);
                                                int sn = sp0.getInt("sn", 0);
                                                String orgId = sp0.getString("orgId", "");
                                                int otcSn0 = sp0.getInt("otcSn", 0);
                                                int learnsn0 = sp0.getInt("learnsn", 0);
                                                // Photo URL and time use the same keys as the
                                                // checkpoint cases. Nothing in this case writes
                                                // "firsttime" + otcSn, so it holds whatever an
                                                // earlier run stored, or "" if nothing was stored.
                                                String url0 = sp0.getString("imgurl" + otcSn0 + learnsn0, "");
                                                String time = sp0.getString("firsttime" + otcSn0, "");
                                                List<UserTcPhoto> list = new ArrayList<>();
                                                UserTcPhoto bean0 = new UserTcPhoto();
                                                bean0.setUrl(url0);
                                                // This case sends the full "HH:mm:ss" text as snap
                                                // time, without the substring used in the checkpoint
                                                // cases. The URL is sent as read, with no empty
                                                // check before submitting.
                                                bean0.setSnapTime(time);
                                                list.add(bean0);
                                                String strphotoList = new Gson().toJson(list);
                                                Log.e("strphotoList", strphotoList);
                                                initsuredata(sn, userId0, orgId, tcsn, otcSn0, learnsn0, courseLength, list);


                                            } else {
                                                // Same submission as above, taken when there are no
                                                // questions to check.
                                                String userId0 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sp0 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId0, MODE_PRIVATE);
                                                int tcsn = sp0.getInt("tcsn", 0);
                                                int sn = sp0.getInt("sn", 0);
                                                String orgId = sp0.getString("orgId", "");
                                                int otcSn0 = sp0.getInt("otcSn", 0);
                                                int learnsn0 = sp0.getInt("learnsn", 0);
                                                String url0 = sp0.getString("imgurl" + otcSn0 + learnsn0, "");
                                                String time = sp0.getString("firsttime" + otcSn0, "");
                                                List<UserTcPhoto> list = new ArrayList<>();
                                                UserTcPhoto bean0 = new UserTcPhoto();
                                                bean0.setUrl(url0);
                                                bean0.setSnapTime(time);
                                                list.add(bean0);
                                                String strphotoList = new Gson().toJson(list);
                                                Log.e("strphotoList", strphotoList);
                                                initsuredata(sn, userId0, orgId, tcsn, otcSn0, learnsn0, courseLength, list);
                                            }

                                        }
                                    }

                                });

                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);

                    } else {
                        String[] split = format1.split(":");
                        String str1 = split[0];
                        String str2 = split[1];
                        String str3 = split[2];
                        int timecnt1 = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                        formattimecnt = timecnt1;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Same resume rule as case 0: the first tick repeats the
                                        // saved second, then counting continues from there.
                                        int a = formattimecnt++;
                                        String format = getStringTime(a);
                                        tv_cumulativeLength.setText(format);
                                        Log.e("format", format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                        // Progress is saved before the completion test, so a stop
                                        // on this tick still leaves the last second on disk.
                                        SharedPreferences.Editor editor = sp.edit();
                                        int otcSn1 = sp.getInt("otcSn", 0);
                                        int learnsn1 = sp.getInt("learnsn", 0);
                                        editor.putString("format" + otcSn1 + "" + learnsn1, format);
                                        editor.commit();
                                        int courseLength = sp.getInt("courseLength", 0);
                                        int b = courseLength * 60;

                                        String timeformat = getStringTime(b);
                                        // As in the fresh-start branch, completion needs the shown
                                        // second to equal the course length exactly. A resumed
                                        // count that starts above courseLength * 60 never equals
                                        // it and keeps running.
                                        if (format.equals(timeformat)) {
                                            tv_cumulativeLength.setText(timeformat);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    boolean b1 = rowscourseList.get(i).isSelect();
                                                    if (b1 == false) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        });
                                                        builder.create().show();
                                                        return;
                                                    } else {
                                                        boolean aLoop = rowscourseList.get(i).isLOOP();
                                                        if (aLoop == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        }

                                                    }
                                                }

                                                String userId0 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sp0 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId0, MODE_PRIVATE);
                                                int tcsn = sp0.getInt("tcsn", 0);
                                                int sn = sp0.getInt("sn", 0);
                                                String orgId = sp0.getString("orgId", "");
                                                int otcSn0 = sp0.getInt("otcSn", 0);
                                                int learnsn0 = sp0.getInt("learnsn", 0);
                                                String url0 = sp0.getString("imgurl" + otcSn0 + learnsn0, "");
                                                String time = sp0.getString("firsttime" + otcSn0, "");
                                                List<UserTcPhoto> list = new ArrayList<>();
                                                UserTcPhoto bean0 = new UserTcPhoto();
                                                bean0.setUrl(url0);
                                                bean0.setSnapTime(time);
                                                list.add(bean0);
                                                String strphotoList = new Gson().toJson(list);
                                                Log.e("strphotoList", strphotoList);
                                                initsuredata(sn, userId0, orgId, tcsn, otcSn0, learnsn0, courseLength, list);
                                            } else {
                                                String userId0 = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sp0 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId0, MODE_PRIVATE);
                                                int tcsn = sp0.getInt("tcsn", 0);
                                                int sn = sp0.getInt("sn", 0);
                                                String orgId = sp0.getString("orgId", "");
                                                int otcSn0 = sp0.getInt("otcSn", 0);
                                                int learnsn0 = sp0.getInt("learnsn", 0);
                                                String url0 = sp0.getString("imgurl" + otcSn0 + learnsn0, "");
                                                String time = sp0.getString("firsttime" + otcSn0, "");
                                                List<UserTcPhoto> list = new ArrayList<>();
                                                UserTcPhoto bean0 = new UserTcPhoto();
                                                bean0.setUrl(url0);
                                                bean0.setSnapTime(time);
                                                list.add(bean0);
                                                String strphotoList = new Gson().toJson(list);
                                                Log.e("strphotoList", strphotoList);
                                                initsuredata(sn, userId0, orgId, tcsn, otcSn0, learnsn0, courseLength, list);
                                            }


                                        }
                                    }
                                });

                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Case 3 checks two checkpoints. The first uses show_camera_iv and opens
                // initDialog; the second uses show_camera_iv1 and opens initDialog3.
                case 3:
                    String userId2 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp2 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId2, MODE_PRIVATE);
                    int otcSn2 = sp2.getInt("otcSn", 0);
                    int learnsn2 = sp2.getInt("learnsn", 0);
                    String format2 = sp2.getString("format" + otcSn2 + "" + learnsn2, "");

                    //如果等于空就是第一次进来，从头开始计时
                    if (format2.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                        int otcSn = sp.getInt("otcSn", 0);
                                        int learnsn = sp.getInt("learnsn", 0);
                                        int firsttime = sp.getInt("intfirsttime" + otcSn, 0);
                                        String firsttimeformat = getStringTime(firsttime);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttimeformat);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format" + otcSn + "" + learnsn, format);
                                        editor.putString("firsttime" + otcSn, firsttimeformat);
                                        editor.commit();
                                        if (format.equals(firsttimeformat)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split1 = format2.split(":");
                        String str1 = split1[0];
                        String str2 = split1[1];
                        String str3 = split1[2];
                        int timecnt2 = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                        formattimecnt = timecnt2;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int a = formattimecnt++;
                                        String format = getStringTime(a);
                                        tv_cumulativeLength.setText(format);
                                        String userId2 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp2 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId2, MODE_PRIVATE);
                                        int otcSn2 = sp2.getInt("otcSn", 0);
                                        int learnsn2 = sp2.getInt("learnsn", 0);
                                        int firsttime2 = sp2.getInt("intfirsttime" + otcSn2, 0);
                                        // The second checkpoint in this case is read from
                                        // "numFifthpart" + otcSn. Its text is kept under
                                        // "numFifthpartstr" + otcSn, which is where the second
                                        // photo's snap time is read back from.
                                        int time1 = sp2.getInt("numFifthpart" + otcSn2, 0);
                                        String firsttimeformat2 = getStringTime(firsttime2);
                                        String timeformat1 = getStringTime(time1);
                                        Log.e("计时", format);
                                        Log.e("第一次验证", firsttimeformat2);
                                        Log.e("第二次", timeformat1);
                                        SharedPreferences.Editor editor2 = sp2.edit();
                                        editor2.putString("format" + otcSn2 + "" + learnsn2, format);
                                        editor2.putString("firsttime" + otcSn2, firsttimeformat2);
                                        // Both checkpoint texts are rewritten every tick, so they
                                        // always match the stored int seconds when a submission
                                        // reads them.
                                        editor2.putString("numFifthpartstr" + otcSn2, timeformat1);
                                        editor2.commit();


                                        // Checkpoint seconds are tested in stored order. If two
                                        // checkpoints hold the same second, only the earlier
                                        // branch is tried.
                                        if (a == firsttime2) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor2.putString("firsttime" + otcSn2, firsttimeformat2);
                                                editor2.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (a == time1) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            // Each checkpoint tests its own photo view. A filled
                                            // first view does not stop the second checkpoint from
                                            // halting the timer.
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor2.putString("numFifthpartstr" + otcSn2, timeformat1);
                                                editor2.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else {
                                            int courseLength = sp2.getInt("courseLength", 0);
                                            int num = sp2.getInt("num" + otcSn2, 0);
                                            Log.e("退出拍照后计时", format + "/" + num);
                                            if (a >= (courseLength * 60) && courseLength != 0) {
                                                String format1 = getStringTime(courseLength * 60);
                                                tv_cumulativeLength.setText(format1);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        boolean b = rowscourseList.get(i).isSelect();
                                                        if (b == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        } else {
                                                            boolean aLoop = rowscourseList.get(i).isLOOP();
                                                            if (aLoop == false) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String timestr = sp.getString("firsttime" + otcSn, "");
                                                    String timestr1 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    // Missing photos are handled in order: the first
                                                    // empty URL decides which dialog opens. Only when
                                                    // both URLs are present is anything submitted.
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else {
                                                        // Both time strings go through the same "mm:ss" cut
                                                        // and must be at least eight characters long; see
                                                        // the first checkpoint case.
                                                        String s1 = timestr.substring(3, 8);
                                                        String s2 = timestr1.substring(3, 8);

                                                        // The list order, first checkpoint then second,
                                                        // pairs the URLs from "imgurl" and "imgurl1" with
                                                        // their own snap times.
                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                } else {
                                                    // Same submission as above, taken when there are no
                                                    // questions to check.
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String timestr = sp.getString("firsttime" + otcSn, "");
                                                    String timestr1 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else {
                                                        String s1 = timestr.substring(3, 8);
                                                        String s2 = timestr1.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Case 4 checks three checkpoints. The first uses show_camera_iv and initDialog,
                // the second show_camera_iv1 and initDialog3, the third show_camera_iv2 and
                // initDialog4.
                case 4:
                    String userId3 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp3 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId3, MODE_PRIVATE);
                    int otcSn3 = sp3.getInt("otcSn", 0);
                    int learnsn3 = sp3.getInt("learnsn", 0);
                    String format = sp3.getString("format" + otcSn3 + "" + learnsn3, "");
                    //如果等于空就是第一次进来，从头开始计时
                    if (format.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt3 = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Fresh start for case 4: only the first checkpoint is
                                        // tested, because counting from zero always reaches it
                                        // first.
                                        String format0 = getStringTime(cnt3++);
                                        tv_cumulativeLength.setText(format0);
                                        String userId0 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp0 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId0, MODE_PRIVATE);
                                        int otcSn0 = sp0.getInt("otcSn", 0);
                                        int learnsn0 = sp0.getInt("learnsn", 0);
                                        int firsttime0 = sp0.getInt("intfirsttime" + otcSn0, 0);
                                        int minPer0 = sp0.getInt("minPer", 0);
                                        String firsttimeformat0 = getStringTime(firsttime0);
                                        Log.e("计时", format0);
                                        Log.e("第一次", firsttimeformat0);

                                        SharedPreferences.Editor editor0 = sp0.edit();
                                        editor0.putString("format" + otcSn0 + "" + learnsn0, format0);
                                        editor0.putString("firsttime" + otcSn0, firsttimeformat0);
                                        editor0.commit();
                                        if (format0.equals(firsttimeformat0)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split0 = format.split(":");
                        String str1 = split0[0];
                        String str2 = split0[1];
                        String str3 = split0[2];
                        int timecnt0 = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                        formattimecnt = timecnt0;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int a = formattimecnt++;
                                        String format01 = getStringTime(a);
                                        tv_cumulativeLength.setText(format01);
                                        String userId4 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp4 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId4, MODE_PRIVATE);
                                        int otcSn4 = sp4.getInt("otcSn", 0);
                                        int learnsn4 = sp4.getInt("learnsn", 0);
                                        int firsttime4 = sp4.getInt("intfirsttime" + otcSn4, 0);
                                        // The second and third checkpoint seconds come from
                                        // "numsecondpart" and "numFifthpart" + otcSn; both read 0
                                        // when missing.
                                        int time = sp4.getInt("numsecondpart" + otcSn4, 0);
                                        int time1 = sp4.getInt("numFifthpart" + otcSn4, 0);
                                        int minPer4 = sp4.getInt("minPer", 0);
                                        String firsttimeformat4 = getStringTime(firsttime4);
                                        String timeformat4 = getStringTime(time);
                                        String timeformat1 = getStringTime(time1);
                                        Log.e("计时", format01);
                                        Log.e("第一次验证", firsttimeformat4);
                                        Log.e("第二次", timeformat4);
                                        Log.e("第三次", timeformat1);


                                        SharedPreferences.Editor editor4 = sp4.edit();
                                        editor4.putString("format" + otcSn4 + "" + learnsn4, format01);
                                        editor4.putString("firsttime" + otcSn4, firsttimeformat4);
                                        // Each checkpoint's text has its own key, so a submission
                                        // can read all three snap times after the timer stops.
                                        editor4.putString("numsecondpartstr" + otcSn4, timeformat4);
                                        editor4.putString("numFifthpartstr" + otcSn4, timeformat1);
                                        editor4.commit();


                                        // The chain tries the first, second and third checkpoint
                                        // in turn, and stops at the first second that equals a.
                                        if (a == firsttime4) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor4.putString("firsttime" + otcSn4, firsttimeformat4);
                                                editor4.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (a == time) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor4.putString("numsecondpartstr" + otcSn4, timeformat4);
                                                editor4.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (a == time1) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor4.putString("numFifthpartstr" + otcSn4, timeformat1);
                                                editor4.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        } else {
                                            int courseLength = sp4.getInt("courseLength", 0);
                                            int num = sp4.getInt("num" + otcSn4, 0);
                                            Log.e("退出拍照后计时", format01 + "/" + num);
                                            if (a >= (courseLength * 60) && courseLength != 0) {
                                                String format1 = getStringTime(courseLength * 60);
                                                tv_cumulativeLength.setText(format1);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        boolean b = rowscourseList.get(i).isSelect();
                                                        if (b == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        } else {
                                                            boolean aLoop = rowscourseList.get(i).isLOOP();
                                                            if (aLoop == false) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String timestr = sp.getString("firsttime" + otcSn, "");
                                                    String timestr1 = sp.getString("numsecondpartstr" + otcSn, "");
                                                    String timestr2 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    String photoUrl3 = sp.getString("imgurl2" + otcSn + learnsn, "");
                                                    // The first empty URL among "imgurl", "imgurl1" and
                                                    // "imgurl2" decides which photo dialog opens.
                                                    // Submission happens only when all three are set.
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else if (photoUrl3.equals("")) {
                                                        initDialog4();
                                                    } else {
                                                        // All three stored times must be full "HH:mm:ss"
                                                        // strings of at least eight characters before the
                                                        // "mm:ss" cut.
                                                        String s1 = timestr.substring(3, 8);
                                                        String s2 = timestr1.substring(3, 8);
                                                        String s3 = timestr2.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(photoUrl3);
                                                        bean2.setSnapTime(s3);
                                                        // List order is the checkpoint order; the n-th URL
                                                        // key pairs with the n-th time key.
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        list.add(bean2);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                } else {
                                                    // Same submission as above, taken when there are no
                                                    // questions to check.
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String timestr = sp.getString("firsttime" + otcSn, "");
                                                    String timestr1 = sp.getString("numsecondpartstr" + otcSn, "");
                                                    String timestr2 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    String photoUrl3 = sp.getString("imgurl2" + otcSn + learnsn, "");
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else if (photoUrl3.equals("")) {
                                                        initDialog4();
                                                    } else {
                                                        String s1 = timestr.substring(3, 8);
                                                        String s2 = timestr1.substring(3, 8);
                                                        String s3 = timestr2.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(photoUrl3);
                                                        bean2.setSnapTime(s3);
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        list.add(bean2);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;

                // Case 5 checks four checkpoints. The photo views show_camera_iv to
                // show_camera_iv3 pair with initDialog, initDialog3, initDialog4 and initDialog5
                // in that order.
                case 5:
                    String userId5 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp5 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId5, MODE_PRIVATE);
                    int otcSn5 = sp5.getInt("otcSn", 0);
                    int learnsn5 = sp5.getInt("learnsn", 0);
                    String format5 = sp5.getString("format" + otcSn5 + "" + learnsn5, "");

                    //如果等于空就是第一次进来，从头开始计时
                    if (format5.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt5 = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt5++);
                                        tv_cumulativeLength.setText(format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                        int otcSn = sp.getInt("otcSn", 0);
                                        int learnsn = sp.getInt("learnsn", 0);
                                        int firsttime = sp.getInt("intfirsttime" + otcSn, 0);
                                        int minPer = sp.getInt("minPer", 0);
                                        String firsttimeformat = getStringTime(firsttime);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttimeformat);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format" + otcSn + "" + learnsn, format);
                                        editor.putString("firsttime" + otcSn, firsttimeformat);
                                        editor.commit();
                                        if (format.equals(firsttimeformat)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split5 = format5.split(":");
                        String str1 = split5[0];
                        String str2 = split5[1];
                        String str3 = split5[2];
                        int timecnt5 = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                        formattimecnt = timecnt5;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int a = formattimecnt++;
                                        String format = getStringTime(a);
                                        tv_cumulativeLength.setText(format);
                                        String userId5 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp5 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId5, MODE_PRIVATE);
                                        int otcSn5 = sp5.getInt("otcSn", 0);
                                        int learnsn5 = sp5.getInt("learnsn", 0);
                                        int firsttime5 = sp5.getInt("intfirsttime" + otcSn5, 0);
                                        int time = sp5.getInt("numsecondpart" + otcSn5, 0);
                                        // Case 5 adds a third checkpoint under "numthirdpart" +
                                        // otcSn, between the second and the "numFifthpart" one.
                                        int thirdtime = sp5.getInt("numthirdpart" + otcSn5, 0);
                                        int time1 = sp5.getInt("numFifthpart" + otcSn5, 0);
                                        int minPer5 = sp5.getInt("minPer", 0);
                                        String firsttimeformat5 = getStringTime(firsttime5);
                                        String timeformat5 = getStringTime(time);
                                        String formatthirdtime = getStringTime(thirdtime);
                                        String timeformat1 = getStringTime(time1);
                                        Log.e("计时", format);
                                        Log.e("第一次验证", firsttimeformat5);
                                        Log.e("第二次", timeformat5);
                                        Log.e("第三次", formatthirdtime);
                                        Log.e("第四次", timeformat1);
                                        SharedPreferences.Editor editor5 = sp5.edit();
                                        editor5.putString("format" + otcSn5 + "" + learnsn5, format);
                                        editor5.putString("firsttime" + otcSn5, firsttimeformat5);
                                        // All four checkpoint texts are rewritten every tick, so
                                        // they stay in step with the stored seconds.
                                        editor5.putString("numsecondpartstr" + otcSn5, timeformat5);
                                        editor5.putString("numthirdpartstr" + otcSn5, formatthirdtime);
                                        editor5.putString("numFifthpartstr" + otcSn5, timeformat1);
                                        editor5.commit();


                                        // Tested in order: first, second, third, then fourth
                                        // checkpoint. Only the first equal second is looked at on
                                        // a tick.
                                        if (a == firsttime5) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("firsttime" + otcSn5, firsttimeformat5);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (a == time) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numsecondpartstr" + otcSn5, timeformat5);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (a == thirdtime) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numthirdpartstr" + otcSn5, formatthirdtime);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        } else if (a == time1) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numFifthpartstr" + otcSn5, timeformat1);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        } else {
                                            int courseLength = sp5.getInt("courseLength", 0);
                                            int num = sp5.getInt("num" + otcSn5, 0);
                                            Log.e("退出拍照后计时", format + "/" + num);

                                            if (a >= (courseLength * 60) && courseLength != 0) {
                                                String format1 = getStringTime(courseLength * 60);
                                                tv_cumulativeLength.setText(format1);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        boolean b = rowscourseList.get(i).isSelect();
                                                        if (b == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        } else {
                                                            boolean aLoop = rowscourseList.get(i).isLOOP();
                                                            if (aLoop == false) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String timestr = sp.getString("firsttime" + otcSn, "");
                                                    String timestr1 = sp.getString("numsecondpartstr" + otcSn, "");
                                                    String timestr2 = sp.getString("numthirdpartstr" + otcSn, "");
                                                    String timestr3 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    String photoUrl3 = sp.getString("imgurl2" + otcSn + learnsn, "");
                                                    String photoUrl4 = sp.getString("imgurl3" + otcSn + learnsn, "");
                                                    // The first empty URL among "imgurl" to "imgurl3"
                                                    // decides which dialog opens. Nothing is sent until
                                                    // all four are set.
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else if (photoUrl3.equals("")) {
                                                        initDialog4();
                                                    } else if (photoUrl4.equals("")) {
                                                        initDialog5();
                                                    } else {
                                                        // Each stored time must be at least eight characters
                                                        // long before the "mm:ss" cut.
                                                        String s1 = timestr.substring(3, 8);
                                                        String s2 = timestr1.substring(3, 8);
                                                        String s3 = timestr2.substring(3, 8);
                                                        String s4 = timestr3.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(photoUrl3);
                                                        bean2.setSnapTime(s3);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(photoUrl4);
                                                        bean3.setSnapTime(s4);
                                                        // The order of the four entries must match the order
                                                        // of the URL and time keys.
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        list.add(bean2);
                                                        list.add(bean3);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                } else {
                                                    // Same submission as above, taken when there are no
                                                    // questions to check.
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String timestr = sp.getString("firsttime" + otcSn, "");
                                                    String timestr1 = sp.getString("numsecondpartstr" + otcSn, "");
                                                    String timestr2 = sp.getString("numthirdpartstr" + otcSn, "");
                                                    String timestr3 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    String photoUrl3 = sp.getString("imgurl2" + otcSn + learnsn, "");
                                                    String photoUrl4 = sp.getString("imgurl3" + otcSn + learnsn, "");
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else if (photoUrl3.equals("")) {
                                                        initDialog4();
                                                    } else if (photoUrl4.equals("")) {
                                                        initDialog5();
                                                    } else {
                                                        String s1 = timestr.substring(3, 8);
                                                        String s2 = timestr1.substring(3, 8);
                                                        String s3 = timestr2.substring(3, 8);
                                                        String s4 = timestr3.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(photoUrl3);
                                                        bean2.setSnapTime(s3);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(photoUrl4);
                                                        bean3.setSnapTime(s4);
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        list.add(bean2);
                                                        list.add(bean3);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Case 6 checks five checkpoints. The photo views show_camera_iv to
                // show_camera_iv4 pair with initDialog, initDialog3, initDialog4, initDialog5 and
                // initDialog6 in that order.
                case 6:
                    String userId6 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences sp6 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId6, MODE_PRIVATE);
                    int otcSn6 = sp6.getInt("otcSn", 0);
                    int learnsn6 = sp6.getInt("learnsn", 0);
                    String format6 = sp6.getString("format" + otcSn6 + "" + learnsn6, "");

                    //如果等于空就是第一次进来，从头开始计时
                    if (format6.equals("")) {
                        timerTask = new TimerTask() {
                            // The counter starts at 0, so the first tick shows "00:00:00".
                            int cnt5 = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt5++);
                                        tv_cumulativeLength.setText(format);
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                        int otcSn = sp.getInt("otcSn", 0);
                                        int learnsn = sp.getInt("learnsn", 0);
                                        int firsttime = sp.getInt("intfirsttime" + otcSn, 0);
                                        int minPer = sp.getInt("minPer", 0);
                                        String firsttimeformat = getStringTime(firsttime);
                                        Log.e("计时", format);
                                        Log.e("第一次", firsttimeformat);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format" + otcSn + "" + learnsn, format);
                                        editor.putString("firsttime" + otcSn, firsttimeformat);
                                        editor.commit();
                                        if (format.equals(firsttimeformat)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split5 = format6.split(":");
                        String str1 = split5[0];
                        String str2 = split5[1];
                        String str3 = split5[2];
                        int timecnt6 = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1;
                        formattimecnt = timecnt6;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int a = formattimecnt++;
                                        String format = getStringTime(a);
                                        tv_cumulativeLength.setText(format);
                                        String userId5 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sp5 = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId5, MODE_PRIVATE);
                                        int otcSn5 = sp5.getInt("otcSn", 0);
                                        int minPer5 = sp5.getInt("minPer", 0);
                                        int learnsn5 = sp5.getInt("learnsn", 0);
                                        // Five checkpoint seconds, one key each per otcSn; any
                                        // missing key reads 0.
                                        int intfirsttime = sp5.getInt("intfirsttime" + otcSn5, 0);
                                        int numsecondpart = sp5.getInt("numsecondpart" + otcSn5, 0);
                                        int numthirdpart = sp5.getInt("numthirdpart" + otcSn5, 0);
                                        int numfourpart = sp5.getInt("numfourpart" + otcSn5, 0);
                                        int numFifthpart = sp5.getInt("numFifthpart" + otcSn5, 0);
                                        String firsttimeformat = getStringTime(intfirsttime);
                                        String secondtimeformat = getStringTime(numsecondpart);
                                        String thirdtimeformat = getStringTime(numthirdpart);
                                        String fourttimeformat = getStringTime(numfourpart);
                                        String fifthtimeformat = getStringTime(numFifthpart);

                                        Log.e("计时", format);
                                        Log.e("第一次验证", firsttimeformat);
                                        Log.e("第二次", secondtimeformat);
                                        Log.e("第三次", thirdtimeformat);
                                        Log.e("第四次", fourttimeformat);
                                        Log.e("第五次", fifthtimeformat);
                                        SharedPreferences.Editor editor5 = sp5.edit();
                                        // Progress and all five checkpoint texts are saved every
                                        // tick.
                                        editor5.putString("format" + otcSn5 + "" + learnsn5, format);
                                        editor5.putString("firsttime" + otcSn5, firsttimeformat);
                                        editor5.putString("numsecondpartstr" + otcSn5, secondtimeformat);
                                        editor5.putString("numthirdpartstr" + otcSn5, thirdtimeformat);
                                        editor5.putString("numfourpartstr" + otcSn5, fourttimeformat);
                                        editor5.putString("numFifthpartstr" + otcSn5, fifthtimeformat);
                                        editor5.commit();


                                        // Tested in stored order. A second that matches an earlier
                                        // checkpoint never reaches the later ones on that tick.
                                        if (a == intfirsttime) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("firsttime" + otcSn5, firsttimeformat);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (a == numsecondpart) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numsecondpartstr" + otcSn5, secondtimeformat);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }
                                        } else if (a == numthirdpart) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numthirdpartstr" + otcSn5, thirdtimeformat);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }
                                        } else if (a == numfourpart) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numfourpartstr" + otcSn5, fourttimeformat);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }
                                        } else if (a == numFifthpart) {
                                            Drawable drawable = ContextCompat.getDrawable(SpecifiedLearningCourseDetailsActivity.this, R.mipmap.tongming);
                                            if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(drawable.getConstantState())) {
                                                editor5.putString("numFifthpartstr" + otcSn5, fifthtimeformat);
                                                editor5.commit();
                                                timerTask.cancel();
                                                initDialog6();
                                            }
                                        } else {
                                            int courseLength = sp5.getInt("courseLength", 0);
                                            int num = sp5.getInt("num" + otcSn5, 0);
                                            Log.e("退出拍照后计时", format + "/" + num);

                                            if (a >= (courseLength * 60) && courseLength != 0) {
                                                String format1 = getStringTime(courseLength * 60);
                                                tv_cumulativeLength.setText(format1);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        boolean b = rowscourseList.get(i).isSelect();
                                                        if (b == false) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                @Override
                                                                public void onClick(DialogInterface dialog, int which) {
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                                            builder.create().show();
                                                            return;
                                                        } else {
                                                            boolean aLoop = rowscourseList.get(i).isLOOP();
                                                            if (aLoop == false) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                return;
                                                            }
                                                        }
                                                    }
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String time = sp.getString("firsttime" + otcSn, "");
                                                    String time1 = sp.getString("numsecondpartstr" + otcSn, "");
                                                    String time2 = sp.getString("numthirdpartstr" + otcSn, "");
                                                    String time3 = sp.getString("numfourpartstr" + otcSn, "");
                                                    String time4 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    String photoUrl3 = sp.getString("imgurl2" + otcSn + learnsn, "");
                                                    String photoUrl4 = sp.getString("imgurl3" + otcSn + learnsn, "");
                                                    String photoUrl5 = sp.getString("imgurl4" + otcSn + learnsn, "");
                                                    // The first empty URL among "imgurl" to "imgurl4"
                                                    // decides which dialog opens. Submission needs all
                                                    // five.
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else if (photoUrl3.equals("")) {
                                                        initDialog4();
                                                    } else if (photoUrl4.equals("")) {
                                                        initDialog5();
                                                    } else if (photoUrl5.equals("")) {
                                                        initDialog6();
                                                    } else {
                                                        // All five stored times must be at least eight
                                                        // characters long; each is cut to "mm:ss".
                                                        String s1 = time.substring(3, 8);
                                                        String s2 = time1.substring(3, 8);
                                                        String s3 = time2.substring(3, 8);
                                                        String s4 = time3.substring(3, 8);
                                                        String s5 = time4.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(photoUrl3);
                                                        bean2.setSnapTime(s3);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(photoUrl4);
                                                        bean3.setSnapTime(s4);
                                                        UserTcPhoto bean4 = new UserTcPhoto();
                                                        bean4.setUrl(photoUrl5);
                                                        bean4.setSnapTime(s5);
                                                        // The entry order follows the checkpoint order, so
                                                        // each URL keeps its own snap time.
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        list.add(bean2);
                                                        list.add(bean3);
                                                        list.add(bean4);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                } else {
                                                    // Same submission as above, taken when there are no
                                                    // questions to check.
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                                    int tcsn = sp.getInt("tcsn", 0);
                                                    int sn = sp.getInt("sn", 0);
                                                    String orgId = sp.getString("orgId", "");
                                                    int otcSn = sp.getInt("otcSn", 0);
                                                    int learnsn = sp.getInt("learnsn", 0);
                                                    String time = sp.getString("firsttime" + otcSn, "");
                                                    String time1 = sp.getString("numsecondpartstr" + otcSn, "");
                                                    String time2 = sp.getString("numthirdpartstr" + otcSn, "");
                                                    String time3 = sp.getString("numfourpartstr" + otcSn, "");
                                                    String time4 = sp.getString("numFifthpartstr" + otcSn, "");
                                                    String photoUrl1 = sp.getString("imgurl" + otcSn + learnsn, "");
                                                    String photoUrl2 = sp.getString("imgurl1" + otcSn + learnsn, "");
                                                    String photoUrl3 = sp.getString("imgurl2" + otcSn + learnsn, "");
                                                    String photoUrl4 = sp.getString("imgurl3" + otcSn + learnsn, "");
                                                    String photoUrl5 = sp.getString("imgurl4" + otcSn + learnsn, "");
                                                    if (photoUrl1.equals("")) {
                                                        initDialog();
                                                    } else if (photoUrl2.equals("")) {
                                                        initDialog3();
                                                    } else if (photoUrl3.equals("")) {
                                                        initDialog4();
                                                    } else if (photoUrl4.equals("")) {
                                                        initDialog5();
                                                    } else if (photoUrl5.equals("")) {
                                                        initDialog6();
                                                    } else {
                                                        String s1 = time.substring(3, 8);
                                                        String s2 = time1.substring(3, 8);
                                                        String s3 = time2.substring(3, 8);
                                                        String s4 = time3.substring(3, 8);
                                                        String s5 = time4.substring(3, 8);

                                                        List<UserTcPhoto> list = new ArrayList<>();
                                                        UserTcPhoto bean0 = new UserTcPhoto();
                                                        bean0.setUrl(photoUrl1);
                                                        bean0.setSnapTime(s1);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(photoUrl2);
                                                        bean1.setSnapTime(s2);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(photoUrl3);
                                                        bean2.setSnapTime(s3);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(photoUrl4);
                                                        bean3.setSnapTime(s4);
                                                        UserTcPhoto bean4 = new UserTcPhoto();
                                                        bean4.setUrl(photoUrl5);
                                                        bean4.setSnapTime(s5);
                                                        list.add(bean0);
                                                        list.add(bean1);
                                                        list.add(bean2);
                                                        list.add(bean3);
                                                        list.add(bean4);
                                                        String strphotoList = new Gson().toJson(list);
                                                        Log.e("strphotoList", strphotoList);
                                                        initsuredata(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, list);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
            }
        }
    };
    /**
     * Quiz questions whose isSelect and isLOOP flags gate submission when the course time is
     * reached. Declared after mHandler, but only read inside posted ticks, which run after
     * construction has assigned it.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    /**
     * Shows an HTML fragment from the message bundle key "value" in the web view. A missing key
     * gives null, which string concatenation turns into the text "null". With a null base URL,
     * relative paths in the fragment have nothing to resolve against.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String html = "<html><body>" + msg.getData().getString("value") + "</body></html>";
            web.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
        }
    };




    /**
     * Seconds to zero-padded "HH:mm:ss"; 3725 gives "01:02:05". Hours do not wrap at 24, so 90000
     * gives "25:00:00". Locale.CHINA keeps ASCII digits, which the resume parser and the
     * substring(3, 8) cut rely on. From 100 hours on the hour part has three digits, and those
     * fixed positions no longer line up.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int minute = cnt % 3600 / 60;
        int second = cnt % 60;

        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Seconds to a duration with unit characters. Under one hour the hour part is left out: 125
     * gives "02分05秒", while 3725 gives "01小时02分05秒".
     */
    private String getNumTime(int cnt) {
        int hour = cnt / 3600;
        int minute = cnt % 3600 / 60;
        int second = cnt % 60;
        if (hour == 0)
            return String.format(Locale.CHINA, "%02d分%02d秒", minute, second);
        else
            return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, minute, second);

    }


}

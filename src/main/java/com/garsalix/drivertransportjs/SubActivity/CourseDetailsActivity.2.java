package com.garsalix.drivertransportjs.SubActivity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
 * Activity that counts seconds of course study and shows the running total. It saves progress to
 * the "CourseDetailsActivity" preferences file every second and stops at photo checkpoints. Once
 * the course length is reached it checks the quiz answers and submits the study record through
 * initsuredata. Each mHandler message number chooses how many checkpoints are watched.
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private static final String TAG = CourseDetailsActivity.class.getSimpleName();
    /**
     * Every case schedules its task on this one Timer, so it must be created before mHandler gets
     * its first message. A TimerTask runs on the timer's own thread. Each task therefore posts its
     * work through runOnUiThread, so views, counters and preferences are only touched on the UI
     * thread.
     */
    private Timer timer1;

    /**
     * Holds the task currently scheduled on timer1, and every case replaces it. The tasks stop
     * themselves by calling cancel() on this field rather than on themselves. So the field must
     * still hold the running task when a stop condition is reached.
     */
    private TimerTask timerTask;
    /**
     * Quiz rows checked before any submission: isSelect first, then isLOOP, in list order.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    /**
     * An empty setYm turns off the checkpoint dialogs and replaces submission with a notice. It
     * must be non-null before the first tick, because every stop condition calls equals on it.
     */
    private String setYm;
    /**
     * First checkpoint in seconds. Fresh branches compare it as a getStringTime string, and
     * resumed branches compare it as an int.
     */
    private int firsttime;
    @Bind(R.id.tv_course3)
    TextView tv_cumulativeLength;//累计学时

    /**
     * The five image views act as photo slots in checkpoint order. A slot with a drawable counts
     * as done, so its checkpoint no longer stops the timer.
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
     * Second checkpoint, used only by case 0. After it fires, its time is stored under the
     * "firsttime" key.
     */
    private int firsttime1;

    /**
     * Counter for the resumed branches. It is a field, so every resumed task increments the same
     * value.
     */
    private int formattimecnt;

    /**
     * Turns a second count into "HH:MM:SS". For example, 3725 gives 3725 / 3600 = 1 hour, 3725 %
     * 3600 / 60 = 2 minutes and 3725 % 60 = 5 seconds, so "01:02:05". Hours are not wrapped at 24
     * and widen past two digits, so 360000 gives "100:00:00". Every stored time and every time
     * comparison in the timer tasks goes through this method. Changing the pattern breaks the
     * split(":") parsing and the substring(3, 8) snap-time cut.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;//小时
        int min = cnt % 3600 / 60;//分钟
        int second = cnt % 60;//秒
        // Passing a fixed locale keeps the digits independent of the device default locale. The
        // string equality checks against checkpoint times and the integer parsing of saved values
        // depend on that.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);//00:00:00格式
    }

    /**
     * Dispatches on msg.what. Every case first reads the saved "format" value: an empty value
     * starts a fresh count, anything else resumes from it. Case 0 watches firsttime and, once a
     * photo exists, the course end. Case 2 watches only the course end. Cases 3, 4, 5 and 6 watch
     * two, three, four and five photo slots before the course end. The Handler is built in a field
     * initializer, so it is tied to the looper of the thread that creates the activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Every case uses this preferences file name. "format" holds the last
                    // displayed elapsed time and is rewritten every tick. An empty value is how a
                    // case decides to count from zero rather than resume.
                    String format1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).getString("format", "");//获取 format
                    if (format1.equals("")) {//SP中的 format 为空
                        timerTask = new TimerTask() {
                            // Starts at 0, so the first tick shows "00:00:00". The fresh branch of
                            // case 2 starts at 1 instead.
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The post-increment shows the value before it is
                                        // incremented. The counter is a field of this TimerTask,
                                        // so each new task starts its own count.
                                        String format = getStringTime(cnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        // commit() writes synchronously on the UI thread each
                                        // second. A restart therefore loses at most the tick in
                                        // progress. The first checkpoint is also stored as
                                        // "firsttime" in string form so the submit code can read
                                        // it back later.
                                        SharedPreferences.Editor edit = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).edit();
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        edit.putString("firsttime", firsttimestr);
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.commit();
                                        Log.e("format", format);
                                        Log.e("firsttime", firsttimestr);

                                        // Both sides come from getStringTime, so comparing the
                                        // strings is the same as comparing the second counts. A
                                        // match happens on exactly one tick. If the count starts
                                        // past firsttime, this branch never stops on its own.
                                        if (format.equals(firsttimestr)) {
                                            // An empty setYm leaves the checkpoint unhandled. No
                                            // dialog is shown and the timer keeps counting.
                                            if (setYm.equals("")) {

                                            } else {
                                                // The task is cancelled before the dialog opens, so
                                                // no tick runs while the dialog is up. Nothing in
                                                // this branch schedules it again.
                                                timerTask.cancel();//控制timeTask停止
                                                initDialog();
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        // A delay of 0 runs the first tick at once, and later ticks follow every
                        // 1000 ms. schedule uses fixed delay, so a late tick pushes back the ones
                        // after it. The counter therefore counts ticks, not wall-clock seconds.
                        // Each case builds a new TimerTask because a task that has been scheduled
                        // or cancelled cannot be scheduled again.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Rebuilds the second count from the saved "HH:MM:SS" string. For example,
                        // "00:12:34" gives 0 * 3600 + 12 * 60 + 34 = 754. The saved value must
                        // have exactly three colon-separated integer fields, as getStringTime
                        // writes them. Any other shape throws inside handleMessage before a task
                        // is scheduled.
                        String[] split = format1.split(":");
                        String hours = split[0];
                        String mins = split[1];
                        String secs = split[2];
                        int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                        // The count resumes at the saved value and the task post-increments it, so
                        // the first tick after a restart shows the last saved second again. A
                        // saved "00:12:34" displays "00:12:34" once more, then "00:12:35".
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(format);

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        String firsttimestr1 = getStringTime(firsttime1);//把整型转字符串

                                        Log.e("format", format);
                                        Log.e("firsttimestr", firsttimestr);
                                        Log.e("firsttimestr1", firsttimestr1);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);
                                        edit.putString("firsttime", firsttimestr);
                                        edit.commit();
                                        // No stored "imgurl" means no photo has been recorded yet,
                                        // so only the checkpoint tests run. Once "imgurl" is set,
                                        // this task instead waits for the course end and then
                                        // submits.
                                        if (sp.getString("imgurl", "").equals("")) {
                                            // firsttime is tested before firsttime1. If both fall
                                            // on the same second, only the firsttime branch runs.
                                            if (format.equals(firsttimestr)) {
                                                if (setYm.equals("")) {
                                                } else {
                                                    edit.putString("firsttime", firsttimestr);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog();
                                                }
                                            } else if (format.equals(firsttimestr1)) {
                                                if (setYm.equals("")) {
                                                } else {
                                                    // Writes the firsttime1 string under the "firsttime"
                                                    // key. The snap time sent at submit then comes from
                                                    // whichever checkpoint actually stopped the timer.
                                                    edit.putString("firsttime", firsttimestr1);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog();
                                                }
                                            }
                                        } else {
                                            // courseLength is in minutes and is compared with
                                            // seconds as courseLength * 60. A missing value reads
                                            // as 0, which matches only a count of zero. "num" is
                                            // read here only for the log line.
                                            int courseLength = sp.getInt("courseLength", 0);
                                            int num = sp.getInt("num", 0);
                                            String[] split = format.split(":");
                                            String hours = split[0];
                                            String mins = split[1];
                                            String secs = split[2];
                                            // Parses the just-formatted time back to seconds,
                                            // which gives the same count the task just displayed.
                                            // The test below is equality, so a count that resumes
                                            // beyond courseLength * 60 never reaches the submit
                                            // path.
                                            int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                                            Log.e("退出拍照后计时", format + "/" + num);
                                            // The task is cancelled before the quiz checks. A
                                            // failed check returns without rescheduling, so the
                                            // count stays stopped at the course length.
                                            if (i == courseLength * 60) {
                                                timerTask.cancel();//控制timeTask停止
                                                // With an empty setYm the course end only shows a
                                                // notice, and nothing is submitted.
                                                if (setYm.equals("")) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    builder.setMessage("仅查看,不能自动提交");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    builder.create().show();
                                                } else {
                                                    // The quiz rows only gate submission. Both branches
                                                    // then build and send the same record, so an empty
                                                    // list submits straight away. rowsList must be
                                                    // non-null by the first course-end tick.
                                                    if (rowsList.size() != 0) {
                                                        // Rows are checked in order. For each row, isSelect
                                                        // (answered) is tested before isLOOP. The first
                                                        // failing row shows its dialog, numbered from 1 as t
                                                        // + 1, and ends this tick.
                                                        for (int t = 0; t < rowsList.size(); t++) {
                                                            boolean select = rowsList.get(t).isSelect();
                                                            if (!select) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                                builder.create().show();
                                                                // This returns only from the UI Runnable. The task
                                                                // is already cancelled, so no later tick retries the
                                                                // submission.
                                                                return;
                                                            } else {
                                                                boolean loop = rowsList.get(t).isLOOP();
                                                                if (!loop) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                    builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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
                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        // "firsttime" is stored as "HH:MM:SS", and
                                                        // characters 3 to 8 keep only "MM:SS". For example,
                                                        // "00:05:30" becomes "05:30". The hour is dropped,
                                                        // and the stored value must be at least eight
                                                        // characters long. The local String here shadows the
                                                        // int field of the same name.
                                                        String substring = firsttime.substring(3, 8);
                                                        // The photo list has one entry per checkpoint, in
                                                        // checkpoint order. Each entry pairs the stored
                                                        // image URL with its "MM:SS" snap time.
                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        strphotoList.add(bean);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        // courseLength is passed in minutes, as read from
                                                        // preferences.
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                    } else {

                                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String substring = firsttime.substring(3, 8);
                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        strphotoList.add(bean);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        // Same record as the non-empty quiz branch above,
                                                        // with no quiz rows to check first.
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);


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
                // Case 2 has no photo checkpoints. The fresh and resumed branches both only wait
                // for courseLength * 60 seconds and then check and submit.
                case 2:
                    String format2 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).getString("format", "");//获取 format
                    if (format2.equals("")) {//SP中的 format 为空
                        timerTask = new TimerTask() {
                            // This count starts at 1, so the first tick shows "00:00:01". With
                            // courseLength 1, "00:01:00" is reached on the 60th tick rather than
                            // the 61st.
                            int cnt = 1;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长
                                        Log.e("format", format);

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.commit();
                                        int courseLength = sp.getInt("courseLength", 0);
                                        // The target is courseLength minutes in seconds. For
                                        // example, 45 gives 2700, which is "00:45:00".
                                        int i = courseLength * 60;
                                        String time = getStringTime(i);

                                        // The target is rebuilt from preferences on every tick, so
                                        // a "courseLength" changed during the count takes effect
                                        // on the next tick.
                                        if (format.equals(time)) {
                                            // The task is cancelled before the quiz checks, so a
                                            // failed check leaves the count stopped at the course
                                            // length.
                                            timerTask.cancel();//控制timeTask停止
                                            if (setYm.equals("")) {
                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                builder.setMessage("仅查看,不能自动提交");
                                                builder.setTitle("提示:");
                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                builder.create().show();
                                            } else {
                                                // Both branches submit the same single-photo record.
                                                // A non-empty rowsList must pass every isSelect and
                                                // isLOOP check first.
                                                if (rowsList.size() != 0) {
                                                    for (int t = 0; t < rowsList.size(); t++) {
                                                        boolean select = rowsList.get(t).isSelect();
                                                        if (!select) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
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
                                                            boolean loop = rowsList.get(t).isLOOP();
                                                            if (!loop) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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
                                                    //用户账号
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                    int tcsn = sp1.getInt("tcsn", 0);
                                                    int learnsn = sp1.getInt("learnsn", 0);
                                                    String orgId = sp1.getString("orgId", "");
                                                    // Unlike the other cases, the snap time here is the
                                                    // whole stored "firsttime" string, with no substring
                                                    // cut. Case 2 itself never writes that key.
                                                    String firsttime = sp1.getString("firsttime", "");
                                                    String imgurl = sp1.getString("imgurl", "");
                                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                    UserTcPhoto bean = new UserTcPhoto();
                                                    bean.setUrl(imgurl);
                                                    bean.setSnapTime(firsttime);
                                                    strphotoList.add(bean);
                                                    Gson strGson = new Gson();
                                                    String s = strGson.toJson(strphotoList);
                                                    Log.e("strphotoList", s);
                                                    // courseLength is passed in minutes.
                                                    initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                } else {
                                                    //用户账号
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                    int tcsn = sp1.getInt("tcsn", 0);
                                                    int learnsn = sp1.getInt("learnsn", 0);
                                                    String orgId = sp1.getString("orgId", "");
                                                    String firsttime = sp1.getString("firsttime", "");
                                                    String imgurl = sp1.getString("imgurl", "");
                                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                    UserTcPhoto bean = new UserTcPhoto();
                                                    bean.setUrl(imgurl);
                                                    bean.setSnapTime(firsttime);
                                                    strphotoList.add(bean);
                                                    Gson strGson = new Gson();
                                                    String s = strGson.toJson(strphotoList);
                                                    Log.e("strphotoList", s);
                                                    initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume parsing as in case 0: "00:12:34" gives 754 seconds, and the last
                        // saved second is shown again on the first tick.
                        String[] split = format2.split(":");
                        String hours = split[0];
                        String mins = split[1];
                        String secs = split[2];
                        int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(formattimecnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长
                                        Log.e("format", format);

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.commit();

                                        // Read each tick, so an updated "courseLength" applies on
                                        // the next tick.
                                        int courseLength = sp.getInt("courseLength", 0);
                                        int i = courseLength * 60;
                                        String time = getStringTime(i);

                                        // Exact string equality. A resumed count already past the
                                        // target never matches, so the task keeps running.
                                        if (format.equals(time)) {
                                            timerTask.cancel();//控制timeTask停止
                                            if (setYm.equals("")) {
                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                builder.setMessage("仅查看,不能自动提交");
                                                builder.setTitle("提示:");
                                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                builder.create().show();
                                            } else {
                                                // Same quiz gate as the fresh branch: unanswered
                                                // rows are reported before wrongly answered ones,
                                                // and the first failing row ends the tick.
                                                if (rowsList.size() != 0) {
                                                    for (int t = 0; t < rowsList.size(); t++) {
                                                        boolean select = rowsList.get(t).isSelect();
                                                        if (!select) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                            builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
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
                                                            boolean loop = rowsList.get(t).isLOOP();
                                                            if (!loop) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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
                                                    //用户账号
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                    int tcsn = sp1.getInt("tcsn", 0);
                                                    int learnsn = sp1.getInt("learnsn", 0);
                                                    String orgId = sp1.getString("orgId", "");
                                                    String firsttime = sp1.getString("firsttime", "");
                                                    String imgurl = sp1.getString("imgurl", "");
                                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                    UserTcPhoto bean = new UserTcPhoto();
                                                    bean.setUrl(imgurl);
                                                    // Full stored string as the snap time, as in the
                                                    // fresh branch of case 2.
                                                    bean.setSnapTime(firsttime);
                                                    strphotoList.add(bean);
                                                    Gson strGson = new Gson();
                                                    String s = strGson.toJson(strphotoList);
                                                    Log.e("strphotoList", s);
                                                    initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                } else {
                                                    //用户账号
                                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                    int tcsn = sp1.getInt("tcsn", 0);
                                                    int learnsn = sp1.getInt("learnsn", 0);
                                                    String orgId = sp1.getString("orgId", "");
                                                    String firsttime = sp1.getString("firsttime", "");
                                                    String imgurl = sp1.getString("imgurl", "");
                                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                    UserTcPhoto bean = new UserTcPhoto();
                                                    bean.setUrl(imgurl);
                                                    bean.setSnapTime(firsttime);
                                                    strphotoList.add(bean);
                                                    Gson strGson = new Gson();
                                                    String s = strGson.toJson(strphotoList);
                                                    Log.e("strphotoList", s);
                                                    initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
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

                // Case 3 watches two checkpoints, the firsttime field and the stored
                // "numFifthpart". The fresh branch stops only at firsttime. The resumed branch
                // stops at either checkpoint while its photo slot is empty, and otherwise waits
                // for the course end.
                case 3:
                    String format3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).getString("format", "");//获取 format
                    if (format3.equals("")) {//SP中的 format 为空
                        timerTask = new TimerTask() {
                            // Counts from 0, like case 0.
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        Log.e("format", format);
                                        Log.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.putString("firsttime", firsttimestr);
                                        edit.commit();

                                        // Equivalent to cnt == firsttime, because both sides go
                                        // through getStringTime.
                                        if (format.equals(firsttimestr)) {
                                            if (setYm.equals("")) {
                                            } else {
                                                timerTask.cancel();//控制timeTask停止
                                                initDialog();
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume parsing as in case 0. For example, "00:03:20" gives 3 * 60 + 20 =
                        // 200.
                        String[] split = format3.split(":");
                        String hours = split[0];
                        String mins = split[1];
                        String secs = split[2];
                        int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The value before the increment is kept as an int so the
                                        // checkpoint tests below compare numbers, not strings.
                                        int cnt = formattimecnt++;
                                        String format = getStringTime(cnt);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        // A missing "numFifthpart" reads as 0, which matches only
                                        // a resumed count of zero.
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        String str1 = getStringTime(numFifthpart);//把整型转字符串


                                        Log.e("format", format);
                                        Log.e("firsttime1", firsttimestr);
                                        Log.e("numFifthpartstr", str1);

                                        // Both checkpoint times are stored in string form every
                                        // tick. The submit path can then read their snap times
                                        // from preferences even after a restart.
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);
                                        edit.putString("firsttime", firsttimestr);
                                        edit.putString("numFifthpartstr", str1);
                                        edit.commit();
                                        // Checkpoint tests come first in an if-else chain. A tick
                                        // that equals a checkpoint never reaches the course-end
                                        // test, even when its slot already holds a photo. If a
                                        // checkpoint equals courseLength * 60, that tick will not
                                        // submit.
                                        if (cnt == firsttime) {
                                            // An empty image view means the photo for this slot
                                            // has not been shown yet. If the view already has a
                                            // drawable, the checkpoint passes and the count
                                            // continues.
                                            Drawable drawable = show_camera_iv.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("firsttime", firsttimestr);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog();
                                                }
                                            }

                                        } else if (cnt == numFifthpart) {
                                            // Second slot, show_camera_iv1, which leads to
                                            // initDialog3.
                                            Drawable drawable = show_camera_iv1.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numFifthpartstr", str1);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog3();
                                                }
                                            }
                                        } else {

                                            // Reached on every tick that is not a checkpoint. The
                                            // user id and course length are read each time, before
                                            // the course-end test.
                                            String userId = UserManger.getUserInfo().getData().getUserId();
                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", format + "/");


                                            String[] split = format.split(":");
                                            String hours = split[0];
                                            String mins = split[1];
                                            String secs = split[2];
                                            int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                                            // Seconds compared with minutes * 60, using exact
                                            // equality as in case 0.
                                            if (i == courseLength * 60) {
                                                timerTask.cancel();//控制timeTask停止
                                                if (setYm.equals("")) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    builder.setMessage("仅查看,不能自动提交");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    builder.create().show();
                                                } else {
                                                    // Quiz gate: the first unanswered or wrongly
                                                    // answered row shows its dialog and ends this tick
                                                    // without submitting.
                                                    if (rowsList.size() != 0) {
                                                        for (int t = 0; t < rowsList.size(); t++) {
                                                            boolean select = rowsList.get(t).isSelect();
                                                            if (!select) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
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
                                                                boolean loop = rowsList.get(t).isLOOP();
                                                                if (!loop) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                    builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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

                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        // Both stored times must be "HH:MM:SS" strings of at
                                                        // least eight characters, and each is cut to
                                                        // "MM:SS". For example, "00:07:15" becomes "07:15".
                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numFifthpartstr.substring(3, 8);

                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        // The list order matches the checkpoint order: the
                                                        // firsttime photo first, then the "numFifthpart"
                                                        // photo.
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);

                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                    } else {
                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numFifthpartstr.substring(3, 8);
                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);

                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);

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
                // Case 4 watches three checkpoints: firsttime, "numsecondpart" and "numFifthpart".
                // They map to show_camera_iv, iv1 and iv2, and to initDialog, initDialog3 and
                // initDialog4.
                case 4:
                    String format4 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).getString("format", "");//获取 format
                    if (format4.equals("")) {//SP中的 format 为空
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        Log.e("format", format);
                                        Log.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.putString("firsttime", firsttimestr);
                                        edit.commit();

                                        // The fresh branch stops only at the first checkpoint.
                                        // Later checkpoints are handled once the count resumes
                                        // through the other branch.
                                        if (format.equals(firsttimestr)) {
                                            if (setYm.equals("")) {
                                            } else {
                                                timerTask.cancel();//控制timeTask停止
                                                initDialog();
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume parsing as in case 0. For example, "01:00:00" gives 3600.
                        String[] split = format4.split(":");
                        String hours = split[0];
                        String mins = split[1];
                        String secs = split[2];
                        int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String format = getStringTime(cnt);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        // Missing checkpoint keys read as 0. The if-else chain
                                        // tests firsttime first, so if two checkpoints hold the
                                        // same second, only the earlier slot is checked.
                                        int numsecondpart = sp.getInt("numsecondpart", 0);
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        String str1 = getStringTime(numsecondpart);//把整型转字符串
                                        String str2 = getStringTime(numFifthpart);//把整型转字符串

                                        Log.e("format", format);
                                        Log.e("firsttime1", firsttimestr);
                                        Log.e("numsecondpartstr", str1);
                                        Log.e("numFifthpartstr", str2);

                                        // All three checkpoint strings are stored each tick. At
                                        // submit they are read back and cut to "MM:SS".
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);
                                        edit.putString("firsttime", firsttimestr);
                                        edit.putString("numsecondpartstr", str1);
                                        edit.putString("numFifthpartstr", str2);
                                        edit.commit();

                                        // Checkpoint tests run before the course-end test, and a
                                        // matching tick never reaches submission.
                                        if (cnt == firsttime) {
                                            Drawable drawable = show_camera_iv.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("firsttime", firsttimestr);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog();
                                                }
                                            }

                                        } else if (cnt == numsecondpart) {
                                            // The second slot uses show_camera_iv1 and
                                            // initDialog3.
                                            Drawable drawable = show_camera_iv1.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numsecondpartstr", str1);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog3();
                                                }
                                            }
                                        } else if (cnt == numFifthpart) {
                                            // The third slot uses show_camera_iv2 and initDialog4.
                                            Drawable drawable = show_camera_iv2.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numFifthpartstr", str2);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog4();
                                                }
                                            }
                                        } else {

                                            String userId = UserManger.getUserInfo().getData().getUserId();
                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", format + "/");


                                            String[] split = format.split(":");
                                            String hours = split[0];
                                            String mins = split[1];
                                            String secs = split[2];
                                            int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                                            // Exact equality with courseLength minutes in seconds.
                                            if (i == courseLength * 60) {
                                                timerTask.cancel();//控制timeTask停止
                                                if (setYm.equals("")) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    builder.setMessage("仅查看,不能自动提交");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    builder.create().show();
                                                } else {
                                                    // The same quiz gate as case 0 runs before the
                                                    // three-photo record is built.
                                                    if (rowsList.size() != 0) {
                                                        for (int t = 0; t < rowsList.size(); t++) {
                                                            boolean select = rowsList.get(t).isSelect();
                                                            if (!select) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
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
                                                                boolean loop = rowsList.get(t).isLOOP();
                                                                if (!loop) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                    builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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

                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numsecondpartstr = sp1.getString("numsecondpartstr", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String imgurl2 = sp1.getString("imgurl2", "");
                                                        // Each stored time is cut to "MM:SS". All three keys
                                                        // must hold strings of at least eight characters.
                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numsecondpartstr.substring(3, 8);
                                                        String substring2 = numFifthpartstr.substring(3, 8);

                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(imgurl2);
                                                        bean2.setSnapTime(substring2);

                                                        // Photos are added in checkpoint order: firsttime,
                                                        // numsecondpart, numFifthpart.
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);
                                                        strphotoList.add(bean2);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                    } else {
                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numsecondpartstr = sp1.getString("numsecondpartstr", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String imgurl2 = sp1.getString("imgurl2", "");
                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numsecondpartstr.substring(3, 8);
                                                        String substring2 = numFifthpartstr.substring(3, 8);

                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(imgurl2);
                                                        bean2.setSnapTime(substring2);

                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);
                                                        strphotoList.add(bean2);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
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

                // Case 5 watches four checkpoints: firsttime, "numsecondpart", "numthirdpart" and
                // "numFifthpart". They map to show_camera_iv to iv3, and to initDialog,
                // initDialog3, initDialog4 and initDialog5.
                case 5:
                    String format5 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).getString("format", "");//获取 format
                    if (format5.equals("")) {//SP中的 format 为空
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        Log.e("format", format);
                                        Log.e("firsttime", firsttimestr);


                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.putString("firsttime", firsttimestr);
                                        edit.commit();
                                        // The fresh branch stops only at firsttime, as in the
                                        // other cases.
                                        if (format.equals(firsttimestr)) {
                                            if (setYm.equals("")) {
                                            } else {
                                                timerTask.cancel();//控制timeTask停止
                                                initDialog();
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume parsing as in case 0. For example, "00:10:00" gives 600.
                        String[] split = format5.split(":");
                        String hours = split[0];
                        String mins = split[1];
                        String secs = split[2];
                        int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                        formattimecnt = i;

                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String format = getStringTime(cnt);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        // Checkpoint seconds are read from preferences every tick.
                                        // Missing keys read as 0.
                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        int numsecondpart = sp.getInt("numsecondpart", 0);
                                        int numthirdpart = sp.getInt("numthirdpart", 0);
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        String str0 = getStringTime(firsttime);//把整型转字符串
                                        String str1 = getStringTime(numsecondpart);//把整型转字符串
                                        String str2 = getStringTime(numthirdpart);//把整型转字符串
                                        String str3 = getStringTime(numFifthpart);//把整型转字符串

                                        Log.e("format", format);
                                        Log.e("firsttime1", str0);
                                        Log.e("numsecondpartstr", str1);
                                        Log.e("numthirdpartstr", str2);
                                        Log.e("numFifthpartstr", str3);

                                        // All four checkpoint times are stored as strings each
                                        // tick for the submit path.
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);
                                        edit.putString("firsttime", str0);
                                        edit.putString("numsecondpartstr", str1);
                                        edit.putString("numthirdpartstr", str2);
                                        edit.putString("numFifthpartstr", str3);

                                        edit.commit();

                                        // The chain order decides which slot is checked when
                                        // checkpoints coincide. Only the first matching test runs.
                                        if (cnt == firsttime) {
                                            Drawable drawable = show_camera_iv.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("firsttime", str0);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog();
                                                }
                                            }

                                        } else if (cnt == numsecondpart) {
                                            Drawable drawable = show_camera_iv1.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {
                                                } else {
                                                    edit.putString("numsecondpartstr", str1);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog3();
                                                }
                                            }
                                        } else if (cnt == numthirdpart) {
                                            // The third slot uses show_camera_iv2 and initDialog4.
                                            Drawable drawable = show_camera_iv2.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numthirdpartstr", str2);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog4();
                                                }
                                            }
                                        } else if (cnt == numFifthpart) {
                                            // The fourth slot uses show_camera_iv3 and
                                            // initDialog5.
                                            Drawable drawable = show_camera_iv3.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numFifthpartstr", str3);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog5();
                                                }

                                            }
                                        } else {
                                            //用户账号
                                            String userId = UserManger.getUserInfo().getData().getUserId();
                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", format + "/");


                                            String[] split = format.split(":");
                                            String hours = split[0];
                                            String mins = split[1];
                                            String secs = split[2];
                                            int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                                            // Exact equality with courseLength * 60, so a resumed
                                            // count beyond it never submits.
                                            if (i == courseLength * 60) {
                                                timerTask.cancel();//控制timeTask停止
                                                if (setYm.equals("")) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    builder.setMessage("仅查看,不能自动提交");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    builder.create().show();
                                                } else {
                                                    // Quiz gate as in case 0. The four-photo record is
                                                    // built only after every row passes.
                                                    if (rowsList.size() != 0) {
                                                        for (int t = 0; t < rowsList.size(); t++) {
                                                            boolean select = rowsList.get(t).isSelect();
                                                            if (!select) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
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
                                                                boolean loop = rowsList.get(t).isLOOP();
                                                                if (!loop) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                    builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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

                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numsecondpartstr = sp1.getString("numsecondpartstr", "");
                                                        String numthirdpartstr = sp1.getString("numthirdpartstr", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String imgurl2 = sp1.getString("imgurl2", "");
                                                        String imgurl3 = sp1.getString("imgurl3", "");

                                                        // Each of the four stored times is cut to "MM:SS".
                                                        // Each must be at least eight characters long.
                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numsecondpartstr.substring(3, 8);
                                                        String substring2 = numthirdpartstr.substring(3, 8);
                                                        String substring3 = numFifthpartstr.substring(3, 8);

                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(imgurl2);
                                                        bean2.setSnapTime(substring2);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(imgurl3);
                                                        bean3.setSnapTime(substring3);
                                                        // The photo order follows the checkpoint order.
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);
                                                        strphotoList.add(bean2);
                                                        strphotoList.add(bean3);

                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                    } else {
                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numsecondpartstr = sp1.getString("numsecondpartstr", "");
                                                        String numthirdpartstr = sp1.getString("numthirdpartstr", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");
                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String imgurl2 = sp1.getString("imgurl2", "");
                                                        String imgurl3 = sp1.getString("imgurl3", "");

                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numsecondpartstr.substring(3, 8);
                                                        String substring2 = numthirdpartstr.substring(3, 8);
                                                        String substring3 = numFifthpartstr.substring(3, 8);

                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(imgurl2);
                                                        bean2.setSnapTime(substring2);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(imgurl3);
                                                        bean3.setSnapTime(substring3);
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);
                                                        strphotoList.add(bean2);
                                                        strphotoList.add(bean3);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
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


                // Case 6 watches five checkpoints: firsttime, "numsecondpart", "numthirdpart",
                // "numfourpart" and "numFifthpart". They map to show_camera_iv to iv4, and to
                // initDialog and initDialog3 to initDialog6.
                case 6:
                    String format6 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).getString("format", "");//获取 format
                    if (format6.equals("")) {//SP中的 format 为空
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String format = getStringTime(cnt++);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);//把整型转字符串
                                        Log.e("format", format);
                                        Log.e("firsttime", firsttimestr);


                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);// edit视频播放的累计时间
                                        edit.putString("firsttime", firsttimestr);
                                        edit.commit();

                                        // The fresh branch stops only at firsttime.
                                        if (format.equals(firsttimestr)) {
                                            if (setYm.equals("")) {
                                            } else {
                                                timerTask.cancel();//控制timeTask停止
                                                initDialog();
                                            }
                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resume parsing as in case 0. For example, "00:20:30" gives 20 * 60 + 30
                        // = 1230.
                        String[] split = format6.split(":");
                        String hours = split[0];
                        String mins = split[1];
                        String secs = split[2];
                        int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String format = getStringTime(cnt);//按每秒为单位累计
                                        tv_cumulativeLength.setText(format);//累计时长

                                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);

                                        // Missing checkpoint keys read as 0. When values coincide,
                                        // the earlier test in the chain wins.
                                        int numsecondpart = sp.getInt("numsecondpart", 0);
                                        int numthirdpart = sp.getInt("numthirdpart", 0);
                                        int numfourpart = sp.getInt("numfourpart", 0);
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        String str0 = getStringTime(firsttime);//把整型转字符串
                                        String str1 = getStringTime(numsecondpart);//把整型转字符串
                                        String str2 = getStringTime(numthirdpart);//把整型转字符串
                                        String str3 = getStringTime(numfourpart);//把整型转字符串
                                        String str4 = getStringTime(numFifthpart);//把整型转字符串

                                        Log.e("format", format);
                                        Log.e("firsttime1", str0);
                                        Log.e("numsecondpartstr", str1);
                                        Log.e("numthirdpartstr", str2);
                                        Log.e("numfourpartstr", str3);
                                        Log.e("numFifthpartstr", str4);

                                        // All five checkpoint times are stored as strings each
                                        // tick.
                                        SharedPreferences.Editor edit = sp.edit();
                                        edit.putString("format", format);
                                        edit.putString("firsttime", str0);
                                        edit.putString("numsecondpartstr", str1);
                                        edit.putString("numthirdpartstr", str2);
                                        edit.putString("numfourpartstr", str3);
                                        edit.putString("numFifthpartstr", str4);
                                        edit.commit();

                                        // Checkpoints are tested before the course end, and a
                                        // matching tick never submits.
                                        if (cnt == firsttime) {
                                            Drawable drawable = show_camera_iv.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("firsttime", str0);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog();
                                                }
                                            }

                                        } else if (cnt == numsecondpart) {
                                            Drawable drawable = show_camera_iv1.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {
                                                } else {
                                                    edit.putString("numsecondpartstr", str1);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog3();
                                                }
                                            }
                                        } else if (cnt == numthirdpart) {
                                            Drawable drawable = show_camera_iv2.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numthirdpartstr", str2);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog4();
                                                }
                                            }
                                        } else if (cnt == numfourpart) {
                                            // The fourth slot uses show_camera_iv3 and
                                            // initDialog5.
                                            Drawable drawable = show_camera_iv3.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numfourpartstr", str3);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog5();
                                                }

                                            }
                                        } else if (cnt == numFifthpart) {
                                            // The fifth slot uses show_camera_iv4 and initDialog6.
                                            Drawable drawable = show_camera_iv4.getDrawable();
                                            if (drawable == null) {
                                                if (setYm.equals("")) {

                                                } else {
                                                    edit.putString("numFifthpartstr", str4);
                                                    edit.commit();
                                                    timerTask.cancel();//控制timeTask停止
                                                    initDialog6();
                                                }

                                            }
                                        } else {
                                            String userId = UserManger.getUserInfo().getData().getUserId();
                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", format + "/");


                                            String[] split = format.split(":");
                                            String hours = split[0];
                                            String mins = split[1];
                                            String secs = split[2];
                                            int i = Integer.valueOf(hours) * 3600 + Integer.valueOf(mins) * 60 + Integer.valueOf(secs) * 1;
                                            // Exact equality with courseLength * 60.
                                            if (i == courseLength * 60) {
                                                timerTask.cancel();//控制timeTask停止
                                                if (setYm.equals("")) {
                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                    builder.setMessage("仅查看,不能自动提交");
                                                    builder.setTitle("提示:");
                                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    });
                                                    builder.create().show();
                                                } else {
                                                    // Quiz gate as in case 0. The five-photo record is
                                                    // built only after every row passes.
                                                    if (rowsList.size() != 0) {
                                                        for (int t = 0; t < rowsList.size(); t++) {
                                                            boolean select = rowsList.get(t).isSelect();
                                                            if (!select) {
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                builder.setMessage("第" + (t + 1) + "测验题未答，请答题");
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
                                                                boolean loop = rowsList.get(t).isLOOP();
                                                                if (!loop) {
                                                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                                                    builder.setMessage("第" + (t + 1) + "测验题回答错误，请重新答题");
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

                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numsecondpartstr = sp1.getString("numsecondpartstr", "");
                                                        String numthirdpartstr = sp1.getString("numthirdpartstr", "");
                                                        String numfourpartstr = sp1.getString("numfourpartstr", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");

                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String imgurl2 = sp1.getString("imgurl2", "");
                                                        String imgurl3 = sp1.getString("imgurl3", "");
                                                        String imgurl4 = sp1.getString("imgurl4", "");

                                                        // Each stored time is cut to "MM:SS". For example,
                                                        // "00:18:45" becomes "18:45".
                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numsecondpartstr.substring(3, 8);
                                                        String substring2 = numthirdpartstr.substring(3, 8);
                                                        String substring3 = numfourpartstr.substring(3, 8);
                                                        String substring4 = numFifthpartstr.substring(3, 8);


                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(imgurl2);
                                                        bean2.setSnapTime(substring2);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(imgurl3);
                                                        bean3.setSnapTime(substring3);
                                                        UserTcPhoto bean4 = new UserTcPhoto();
                                                        bean4.setUrl(imgurl4);
                                                        bean4.setSnapTime(substring4);
                                                        // The photo order follows the checkpoint order.
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);
                                                        strphotoList.add(bean2);
                                                        strphotoList.add(bean3);
                                                        strphotoList.add(bean4);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
                                                    } else {
                                                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                                        int tcsn = sp1.getInt("tcsn", 0);
                                                        String orgId = sp1.getString("orgId", "");
                                                        int learnsn = sp1.getInt("learnsn", 0);
                                                        String firsttime = sp1.getString("firsttime", "");
                                                        String numsecondpartstr = sp1.getString("numsecondpartstr", "");
                                                        String numthirdpartstr = sp1.getString("numthirdpartstr", "");
                                                        String numfourpartstr = sp1.getString("numfourpartstr", "");
                                                        String numFifthpartstr = sp1.getString("numFifthpartstr", "");

                                                        String imgurl = sp1.getString("imgurl", "");
                                                        String imgurl1 = sp1.getString("imgurl1", "");
                                                        String imgurl2 = sp1.getString("imgurl2", "");
                                                        String imgurl3 = sp1.getString("imgurl3", "");
                                                        String imgurl4 = sp1.getString("imgurl4", "");

                                                        String substring = firsttime.substring(3, 8);
                                                        String substring1 = numsecondpartstr.substring(3, 8);
                                                        String substring2 = numthirdpartstr.substring(3, 8);
                                                        String substring3 = numfourpartstr.substring(3, 8);
                                                        String substring4 = numFifthpartstr.substring(3, 8);


                                                        List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                                        UserTcPhoto bean = new UserTcPhoto();
                                                        bean.setUrl(imgurl);
                                                        bean.setSnapTime(substring);
                                                        UserTcPhoto bean1 = new UserTcPhoto();
                                                        bean1.setUrl(imgurl1);
                                                        bean1.setSnapTime(substring1);
                                                        UserTcPhoto bean2 = new UserTcPhoto();
                                                        bean2.setUrl(imgurl2);
                                                        bean2.setSnapTime(substring2);
                                                        UserTcPhoto bean3 = new UserTcPhoto();
                                                        bean3.setUrl(imgurl3);
                                                        bean3.setSnapTime(substring3);
                                                        UserTcPhoto bean4 = new UserTcPhoto();
                                                        bean4.setUrl(imgurl4);
                                                        bean4.setSnapTime(substring4);
                                                        strphotoList.add(bean);
                                                        strphotoList.add(bean1);
                                                        strphotoList.add(bean2);
                                                        strphotoList.add(bean3);
                                                        strphotoList.add(bean4);
                                                        Gson strGson = new Gson();
                                                        String s = strGson.toJson(strphotoList);
                                                        Log.e("strphotoList", s);
                                                        initsuredata(userId, orgId, tcsn, learnsn, courseLength, strphotoList);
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
    private boolean isloob = true;
    private boolean ishave = false;
    @Bind(R.id.wb_course)
    WebView web;


    /**
     * Wraps the "value" string from the message in html and body tags and shows it in the WebView.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            // Message.getData() creates an empty Bundle when none was set. A missing "value"
            // becomes null, and StringBuilder appends it as the text "null".
            Bundle data = msg.getData();
            String value = data.getString("value");
            StringBuilder builder = new StringBuilder();
            builder.append("<html>").append("<body>").append(value).append("</body>").append("</html>");
            String newContent = getNewContent(builder.toString());
            // The null base URL leaves relative links in the content with no base to resolve
            // against. The content is declared as UTF-8 HTML.
            web.loadDataWithBaseURL(null, newContent, "text/html", "utf-8", null);
        }
    };
}

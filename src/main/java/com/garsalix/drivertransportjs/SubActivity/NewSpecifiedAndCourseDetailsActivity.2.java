package com.garsalix.drivertransportjs.SubActivity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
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
 * Times a course session one second at a time and saves the elapsed time under "format" in the
 * SharedPreferences file "NewSpecifiedAndCourseDetailsActivity", so a later message resumes from
 * the saved second instead of zero. At photo checkpoints it stops the clock and opens a dialog. At
 * the end of the course it checks the quiz rows and then hands the photo list to initsuredata.
 */
public class NewSpecifiedAndCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private final static String TAG = "NewSpecifiedAndCourseDetailsActivity";

    @Bind(R.id.wb_course)
    WebView web;
    @Bind(R.id.tv_course3)
    TextView tv_cumulativeLength;
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;//照相后的照片
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    @Bind(R.id.id_show_camera_iv2)
    ImageView show_camera_iv2;
    @Bind(R.id.id_show_camera_iv3)
    ImageView show_camera_iv3;
    @Bind(R.id.id_show_camera_iv4)
    ImageView show_camera_iv4;

    /**
     * This is the one tick task the inner runnables cancel through, so it must point at the task
     * that is running. Assigning a new task here does not cancel the old one; an earlier task left
     * scheduled keeps ticking and can no longer be reached.
     */
    private TimerTask timerTask;
    /**
     * Only tasks are cancelled, never this timer, so it stays usable across messages. A cancelled
     * TimerTask cannot be scheduled again (Timer throws IllegalStateException), which is why every
     * branch builds a new TimerTask before scheduling.
     */
    private Timer timer1;

    /**
     * Second offset of the first photo checkpoint. It is compared with the elapsed seconds and
     * written to prefs as HH:mm:ss under "firsttime". A value of 0 fires on the very first tick of
     * a fresh run.
     */
    private int firsttime;
    /**
     * Second candidate for the first photo, read only by the resumed branch of case 0.
     */
    private int firsttime1;
    /**
     * Elapsed seconds rebuilt from the saved "format" string. It is post-incremented on the main
     * thread on every tick, and the resumed task of whichever case was last scheduled shares it.
     */
    private int formattimecnt;

    /**
     * Quiz rows checked when the course ends. It must be non-null by then. An empty list skips the
     * check and submits straight away.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;

    /**
     * msg.what selects the mode: 0 is one photo with two candidate times, 2 is course and quiz
     * with no photo, and 3 to 6 take two to five photos. Each case starts a fresh task when
     * "format" is empty and otherwise resumes from it. The no-argument Handler binds to the Looper
     * of the thread that builds this field.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    // An empty "format" means no saved progress. Any other value must be HH:mm:ss,
                    // or the split and parse in the else branch throw.
                    SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format = sp1.getString("format", "");
                    if (format.equals("")) {
                        //时间为：00:00:00
                        timerTask = new TimerTask() {
                            // cnt belongs to this task instance, so every fresh task restarts at 0
                            // and its first tick shows 00:00:00.
                            int cnt = 0;

                            @Override
                            public void run() {
                                // TimerTask.run executes on the timer's background thread. The
                                // view update, the counter increment and the prefs writes all run
                                // inside runOnUiThread, so they happen one at a time on the main
                                // thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment: this tick shows the current second and
                                        // the next tick shows one more, e.g. 0 then 1.
                                        String strTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);

                                        String firsttimestr = getStringTime(firsttime);

                                        SharedPreferences.Editor editor = sp.edit();
                                        // "firsttime" is rewritten from the int field on every
                                        // tick, so prefs always hold it as HH:mm:ss. Submission
                                        // later slices that string.
                                        editor.putString("firsttime", firsttimestr);
                                        editor.putString("format", strTime);
                                        // commit() writes synchronously, so each second's progress
                                        // is on disk before the next tick. The else branch relies
                                        // on this saved value to resume.
                                        editor.commit();

                                        Log.e("format", strTime);
                                        Log.e("firsttime1", firsttimestr);

                                        // Both strings come from getStringTime, so this equals cnt
                                        // == firsttime. It can match only once, because the task
                                        // is cancelled here.
                                        if (strTime.equals(firsttimestr)) {
                                            // Stops future runs of this task only. timer1 keeps
                                            // running and takes the next task scheduled on it.
                                            timerTask.cancel();

                                            initDialog();
                                        }

                                    }
                                });
                            }
                        };
                        // A delay of 0 runs the first tick at once, then one tick per second.
                        // schedule() is fixed-delay, so late ticks push the following ones back
                        // rather than catching up.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // "00:12:40" splits to ["00","12","40"]. Fewer than three parts throws
                        // ArrayIndexOutOfBoundsException, and a non-digit part makes
                        // Integer.valueOf throw NumberFormatException.
                        String[] split = format.split(":");
                        String strhour = split[0];
                        String strmin = split[1];
                        String strsecond = split[2];

                        int hour = Integer.valueOf(strhour) * 3600;
                        int min = Integer.valueOf(strmin) * 60;
                        int second = Integer.valueOf(strsecond) * 1;
                        // Worked example: 0*3600 + 12*60 + 40 = 760 seconds.
                        formattimecnt = hour + min + second;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // With the post-increment, the first resumed tick shows
                                        // the saved second again, e.g. 760, and then moves on to
                                        // 761.
                                        String strTime = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(strTime);
                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity",MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);
                                        String firsttimestr1 = getStringTime(firsttime1);

                                        Log.e("format", strTime);
                                        Log.e("firsttimestr", firsttimestr);
                                        Log.e("firsttimestr1", firsttimestr1);

                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        // Rewritten on every tick from the int field, so this key
                                        // holds firsttime's HH:mm:ss until a checkpoint below
                                        // overwrites it.
                                        editor.putString("firsttime", firsttimestr);
                                        editor.commit();


                                        // An empty "imgurl" means no first photo URL is stored
                                        // yet. Only then are the two checkpoints tested, and the
                                        // course-end test in the else branch is not reached while
                                        // it stays empty.
                                        if (sp.getString("imgurl", "").equals("")) {
                                            // firsttime is tested before firsttime1, so if both
                                            // give the same string only the first one applies.
                                            if (strTime.equals(firsttimestr)) {
                                                editor.putString("firsttime", firsttimestr);//第一次拍照时间
                                                editor.commit();
                                                timerTask.cancel();

                                                initDialog();
                                            } else if (strTime.equals(firsttimestr1)) {
                                                // Stores firsttimestr1 under the same key that
                                                // submission reads as the first snap time.
                                                editor.putString("firsttime", firsttimestr1);//第一次拍照时间
                                                editor.commit();
                                                timerTask.cancel();

                                                initDialog();
                                            }

                                        } else {
                                            // courseLength is in minutes; it is compared with
                                            // elapsed seconds as courseLength * 60. "num" is only
                                            // used in the log line below.
                                            int courseLength = sp.getInt("courseLength", 0);
                                            int num = sp.getInt("num", 0);

                                            // Parsing strTime back gives the second just shown,
                                            // e.g. "00:45:00" gives 2700.
                                            String[] split1 = strTime.split(":");
                                            String strhour1 = split1[0];
                                            String strmin1 = split1[1];
                                            String strsecond1 = split1[2];

                                            int hour1 = Integer.valueOf(strhour1) * 3600;
                                            int min1 = Integer.valueOf(strmin1) * 60;
                                            int second1 = Integer.valueOf(strsecond1) * 1;
                                            int sum = hour1 + min1 + second1;

                                            Log.e("退出拍照后计时", strTime + "/" + num);

                                            // The course ends only on the tick whose elapsed
                                            // second equals courseLength * 60 exactly, e.g. 45
                                            // minutes gives 2700. A task resumed beyond that
                                            // second never matches.
                                            if (sum == courseLength * 60) {

                                                // Cancelled before the quiz check, so a failed check
                                                // leaves the clock stopped at the course end. The
                                                // dialog does not restart it.
                                                timerTask.cancel();

                                                // Both branches build the same one-photo list. The
                                                // only difference is that a non-empty quiz must pass
                                                // first.
                                                if (rowsList.size() != 0) {
                                                    //是否做题
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        // isSelect() marks an answered question. The loop
                                                        // stops at the first unanswered or wrong one and
                                                        // names it by i + 1, so the first row is shown as 1.
                                                        if (rowsList.get(i).isSelect()) {//此题已做
                                                            if (!rowsList.get(i).isLOOP()) {//回答错误
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道",
                                                                        new android.content.DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(
                                                                                    DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                builder.create().show();

                                                                // This return leaves the Runnable's run(). Nothing
                                                                // is submitted, and the cancelled task does not tick
                                                                // again.
                                                                return;
                                                            }
                                                        } else {//此题未作
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    }

                                                    String userId = UserManger.getUserInfo().getData().getUserId();

                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String imgurl = sp2.getString("imgurl", "");
                                                    // This local String shadows the int field firsttime
                                                    // for the rest of the block.
                                                    String firsttime = sp2.getString("firsttime", "");

                                                    // Characters 3 to 8 of HH:mm:ss are mm:ss, e.g.
                                                    // "00:03:30" gives "03:30". The hour is dropped, so
                                                    // "01:02:05" gives "02:05". A string shorter than 8
                                                    // characters, such as the empty default, throws
                                                    // StringIndexOutOfBoundsException.
                                                    String substringfirsttime = firsttime.substring(3,8);//第一次拍照的时间：03:30

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setSnapTime(substringfirsttime);//第一次拍照的时间：03:30
                                                    userTcPhoto0.setUrl(imgurl);
                                                    strphotoList.add(userTcPhoto0);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    // Passes the course length in minutes and a list
                                                    // with one photo, whose URL comes from "imgurl".
                                                    initsuredata(userId, courseLength, strphotoList);


                                                } else {
                                                    String userId = UserManger.getUserInfo().getData().getUserId();

                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String firsttime = sp2.getString("firsttime", "");

                                                    // The same mm:ss slice as in the quiz branch, e.g.
                                                    // "00:03:30" gives "03:30". The stored value must be
                                                    // at least 8 characters.
                                                    String substringfirsttime = firsttime.substring(3,8);//第一次拍照的时间：03:30

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setSnapTime(substringfirsttime);//第一次拍照的时间：03:30
                                                    userTcPhoto0.setUrl(imgurl);
                                                    strphotoList.add(userTcPhoto0);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);

                                                }

                                            }
                                        }
                                    }
                                });
                            }
                        };
                        // Same timing as the fresh branch: the first tick runs at once, then one
                        // per second.
                        timer1.schedule(timerTask, 0, 1000);
                    }

                    break;
                case 2:

                    // Mode without photos: only the elapsed time and the course-end check apply.
                    SharedPreferences sp1_2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format_2 = sp1_2.getString("format", "");
                    if (format_2.equals("")) {
                        //只做课程和测试题
                        timerTask = new TimerTask() {
                            // cnt starts at 1 here, unlike the other fresh branches, so the first
                            // tick shows 00:00:01.
                            int cnt = 1;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String strTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(strTime);
                                        Log.e("format", strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity",
                                                MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        // Only "format" is saved in this mode; "firsttime" is left
                                        // as it was.
                                        editor.putString("format", strTime);
                                        editor.commit();

                                        // courseLength is read from prefs on every tick, so a
                                        // change to that key moves the end point while the clock
                                        // runs.
                                        final int courseLength = sp.getInt("courseLength", 0);

                                        // Worked example: 45 minutes gives getStringTime(2700) =
                                        // "00:45:00", which is compared with strTime as a string.
                                        String courseLengthtime1 = getStringTime(courseLength * 60);

                                        Log.e("courseLengthtime1", courseLengthtime1);


                                        // An exact string match, so it fires on one tick only. The
                                        // cancel below keeps it from firing again.
                                        if (strTime.equals(courseLengthtime1)) {//课程结束

                                            timerTask.cancel();


                                            // With an empty quiz the result is submitted at once.
                                            // Otherwise every row must be answered and correct.
                                            if (rowsList.size() != 0) {
                                                //是否做题
                                                for (int i = 0; i < rowsList.size(); i++) {
                                                    if (rowsList.get(i).isSelect()) {//此题已做

                                                        if (!rowsList.get(i).isLOOP()) {//回答错误
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    } else {//此题未作
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道",
                                                                new android.content.DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(
                                                                            DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        builder.create().show();

                                                        return;
                                                    }
                                                }

                                                String userId = UserManger.getUserInfo().getData().getUserId();

                                                SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                String imgurl = sp2.getString("imgurl", "");
                                                String firsttime = sp2.getString("firsttime", "");

                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                // firsttime is sent as stored, not sliced: a full
                                                // HH:mm:ss string, or the empty default if none was
                                                // saved. The photo modes send mm:ss instead.
                                                userTcPhoto0.setSnapTime(firsttime);//第一次拍照的时间
                                                userTcPhoto0.setUrl(imgurl);
                                                strphotoList.add(userTcPhoto0);

                                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                // The list always has one entry here, even though
                                                // this mode takes no photo; its URL is whatever
                                                // "imgurl" holds, possibly empty.
                                                initsuredata(userId, courseLength, strphotoList);


                                            } else {
                                                String userId = UserManger.getUserInfo().getData().getUserId();

                                                SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                String imgurl = sp2.getString("imgurl", "");
                                                String firsttime = sp2.getString("firsttime", "");

                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                // As in the quiz branch, the stored string goes
                                                // through unsliced.
                                                userTcPhoto0.setSnapTime(firsttime);//第一次拍照的时间
                                                userTcPhoto0.setUrl(imgurl);
                                                strphotoList.add(userTcPhoto0);

                                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                initsuredata(userId, courseLength, strphotoList);

                                            }

                                        }

                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Resumes the no-photo mode: "00:44:59" gives 44*60 + 59 = 2699, and the
                        // next tick reaches "00:45:00" for a 45-minute course.
                        String[] split = format_2.split(":");
                        String strhour = split[0];
                        String strmin = split[1];
                        String strsecond = split[2];

                        int hour = Integer.valueOf(strhour) * 3600;
                        int min = Integer.valueOf(strmin) * 60;
                        int second = Integer.valueOf(strsecond) * 1;
                        formattimecnt = hour + min + second;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Post-increment, so the first resumed tick repeats the
                                        // saved second.
                                        String strTime = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(strTime);
                                        Log.e("format", strTime);
                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity",
                                                MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.commit();

                                        // Read again on every tick, as in the fresh branch.
                                        final int courseLength = sp.getInt("courseLength", 0);

                                        String courseLengthtime1 = getStringTime(courseLength * 60);

                                        Log.e("courseLengthtime1", courseLengthtime1);


                                        // The same exact string match as in the fresh branch.
                                        // Resuming from a saved time past the end never matches.
                                        if (strTime.equals(courseLengthtime1)) {

                                            // Stops the clock before the quiz is checked, so an
                                            // incomplete quiz leaves the time frozen at the course
                                            // end.
                                            timerTask.cancel();

                                            if (rowsList.size() != 0) {
                                                //是否做题
                                                for (int i = 0; i < rowsList.size(); i++) {
                                                    if (rowsList.get(i).isSelect()) {//此题已做

                                                        if (!rowsList.get(i).isLOOP()) {//回答错误
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    } else {//此题未作
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                        builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                        builder.setTitle("提示:");
                                                        builder.setPositiveButton("我知道",
                                                                new android.content.DialogInterface.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(
                                                                            DialogInterface dialog, int which) {
                                                                        dialog.dismiss();
                                                                    }
                                                                });
                                                        builder.create().show();

                                                        return;
                                                    }
                                                }


                                                String userId = UserManger.getUserInfo().getData().getUserId();

                                                SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                String imgurl = sp2.getString("imgurl", "");
                                                String firsttime = sp2.getString("firsttime", "");

                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                // Sent unsliced, like the fresh branch of this mode.
                                                userTcPhoto0.setSnapTime(firsttime);//第一次拍照的时间
                                                userTcPhoto0.setUrl(imgurl);
                                                strphotoList.add(userTcPhoto0);

                                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                initsuredata(userId, courseLength, strphotoList);

                                            } else {
                                                String userId = UserManger.getUserInfo().getData().getUserId();

                                                SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                String imgurl = sp2.getString("imgurl", "");
                                                String firsttime = sp2.getString("firsttime", "");

                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                userTcPhoto0.setSnapTime(firsttime);//第一次拍照的时间
                                                userTcPhoto0.setUrl(imgurl);
                                                strphotoList.add(userTcPhoto0);

                                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                initsuredata(userId, courseLength, strphotoList);

                                            }


                                        }

                                    }
                                });
                            }
                        };
                        // Schedules the resumed task; the previous task must already be cancelled
                        // so that two tasks do not both advance formattimecnt.
                        timer1.schedule(timerTask, 0, 1000);
                    }

                    break;
                case 3://2次拍照的

                    // Two-photo mode: checkpoints at firsttime and numFifthpart.
                    final SharedPreferences sp1_3 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format_3 = sp1_3.getString("format", "");
                    if (format_3.equals("")) {
                        //时间为：00:00:00
                        timerTask = new TimerTask() {
                            // The fresh branch tests only the first checkpoint. The second is
                            // tested only after a resume, so the clock has to stop at the first
                            // photo and be restarted through this case with "format" saved.
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String strTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);

                                        // Rewritten on every tick, so the key always holds the
                                        // first checkpoint as HH:mm:ss for the slice done at
                                        // submission.
                                        String firsttimestr = getStringTime(firsttime);

                                        Log.e("format", strTime);
                                        Log.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.commit();

                                        // The same as cnt == firsttime, since both strings come
                                        // from getStringTime.
                                        if (strTime.equals(firsttimestr)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }

                                    }
                                });

                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // Parses the saved "format" back to seconds, e.g. "00:20:00" gives 1200.
                        String[] split = format_3.split(":");
                        String strhour = split[0];
                        String strmin = split[1];
                        String strsecond = split[2];

                        int hour = Integer.valueOf(strhour) * 3600;
                        int min = Integer.valueOf(strmin) * 60;
                        int second = Integer.valueOf(strsecond) * 1;
                        formattimecnt = hour + min + second;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Keeps the pre-increment second so it can be compared
                                        // with the int checkpoints directly, without going through
                                        // strings.
                                        int num = (formattimecnt++);
                                        String strTime = getStringTime(num);
                                        tv_cumulativeLength.setText(strTime);


                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);

                                        // numFifthpart is a second offset read from prefs. A
                                        // missing key gives 0, which matches only when num is 0.
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        // Formatted so it can be stored as HH:mm:ss and sliced to
                                        // mm:ss at submission, e.g. 1500 gives "00:25:00" and then
                                        // "25:00".
                                        String numFifthpartstr = getStringTime(numFifthpart);

                                        Log.e("format", strTime);
                                        Log.e("firsttime1", firsttimestr);
                                        Log.e("numFifthpartstr", numFifthpartstr);


                                        // Every tick saves progress and both checkpoint strings,
                                        // so the submit block below can read them back.
                                        SharedPreferences.Editor editor1 = sp.edit();
                                        editor1.putString("format", strTime);
                                        editor1.putString("firsttime", firsttimestr);
                                        editor1.putString("numFifthpartstr", numFifthpartstr);
                                        editor1.commit();

                                        // A checkpoint fires only while its image view has no
                                        // drawable. If the photo is already shown, that second
                                        // does nothing else: the course-end test sits in the last
                                        // else and is skipped on any checkpoint second.
                                        if (num == firsttime) {
                                            if (show_camera_iv.getDrawable() == null) {
                                                editor1.putString("firsttime", firsttimestr);//第一次拍照时间
                                                editor1.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (num == numFifthpart) {
                                            // The checkpoints are tested in order, so when two
                                            // offsets are equal only the first is considered.
                                            if (show_camera_iv1.getDrawable() == null) {

                                                editor1.putString("numFifthpartstr", numFifthpartstr);
                                                editor1.commit();

                                                timerTask.cancel();
                                                // Slots map to dialogs as iv to initDialog, iv1 to
                                                // initDialog3, iv2 to initDialog4, iv3 to
                                                // initDialog5 and iv4 to initDialog6.
                                                initDialog3();
                                            }
                                        } else {
                                            // userId is read on every tick that is not a
                                            // checkpoint, not only when the course ends.
                                            String userId = UserManger.getUserInfo().getData().getUserId();
                                            int courseLength = sp.getInt("courseLength", 0);

                                            Log.e("退出拍照后计时", strTime + "/");

                                            String[] split1 = strTime.split(":");
                                            String strhour1 = split1[0];
                                            String strmin1 = split1[1];
                                            String strsecond1 = split1[2];

                                            int hour1 = Integer.valueOf(strhour1) * 3600;
                                            int min1 = Integer.valueOf(strmin1) * 60;
                                            int second1 = Integer.valueOf(strsecond1) * 1;
                                            // The same value as num, recovered from the formatted
                                            // string, e.g. "00:45:00" gives 2700.
                                            int sum = hour1 + min1 + second1;

                                            // Exact-second match, as in the other modes; a resume
                                            // past courseLength * 60 never submits.
                                            if (sum == courseLength * 60) {

                                                // Cancelled first, so a failed quiz check leaves the
                                                // clock stopped.
                                                timerTask.cancel();
                                                if (rowsList.size() != 0) {
                                                    //是否做题
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        if (rowsList.get(i).isSelect()) {//此题已做

                                                            if (!rowsList.get(i).isLOOP()) {//回答错误
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道",
                                                                        new android.content.DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(
                                                                                    DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                builder.create().show();

                                                                return;
                                                            }
                                                        } else {//此题未做
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    }

                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    // This local String shadows the int field firsttime
                                                    // within this block.
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    // Read back from prefs. It equals the value
                                                    // committed earlier on this same tick.
                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");

                                                    // Both keys must hold HH:mm:ss (at least 8
                                                    // characters), or substring throws, e.g. "00:25:00"
                                                    // gives "25:00".
                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);


                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumFifthpartstr);

                                                    // The order matters: entry 0 pairs "imgurl" with the
                                                    // first checkpoint and entry 1 pairs "imgurl1" with
                                                    // the numFifthpart checkpoint.
                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);


                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);

                                                } else {

                                                    // Same list as the quiz branch, submitted without a
                                                    // quiz check because rowsList is empty.
                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");

                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);


                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumFifthpartstr);

                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);


                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);

                                                }
                                            }
                                        }

                                    }
                                });


                            }
                        };

                        // The resumed two-photo task; timerTask now points at it, so the inner
                        // cancel() calls stop this task.
                        timer1.schedule(timerTask, 0, 1000);
                    }

                    break;
                // Three-photo mode: checkpoints at firsttime, numsecondpart and numFifthpart.
                case 4://3次拍照的
                    SharedPreferences sp1_4 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format_4 = sp1_4.getString("format", "");
                    if (format_4.equals("")) {
                        timerTask = new TimerTask() {
                            // As in the other fresh branches, only the first checkpoint is tested
                            // before the first resume.
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //时间为：00:00:00
                                        String strTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);

                                        Log.e("format", strTime);
                                        Log.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.commit();

                                        // Matches the first checkpoint once; the dialog it opens
                                        // is initDialog.
                                        if (strTime.equals(firsttimestr)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }

                                    }
                                });

                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        // "00:10:30" gives 10*60 + 30 = 630 seconds.
                        String[] split = format_4.split(":");
                        String strhour = split[0];
                        String strmin = split[1];
                        String strsecond = split[2];

                        int hour = Integer.valueOf(strhour) * 3600;
                        int min = Integer.valueOf(strmin) * 60;
                        int second = Integer.valueOf(strsecond) * 1;
                        formattimecnt = hour + min + second;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The int compared with the checkpoints below is the
                                        // second being shown.
                                        int num = (formattimecnt++);
                                        String strTime = getStringTime(num);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                        // Both offsets come from prefs in seconds. A missing key
                                        // gives 0.
                                        int numsecondpart = sp.getInt("numsecondpart", 0);
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        String firsttimestr = getStringTime(firsttime);

                                        String numsecondpartstr = getStringTime(numsecondpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);

                                        Log.e("format", strTime);
                                        Log.e("firsttime1", firsttimestr);
                                        Log.e("numsecondpartstr", numsecondpartstr);
                                        Log.e("numFifthpartstr", numFifthpartstr);


                                        // All three checkpoint strings are saved on every tick, so
                                        // each stays readable as HH:mm:ss at submission.
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.putString("numsecondpartstr", numsecondpartstr);
                                        editor.putString("numFifthpartstr", numFifthpartstr);
                                        editor.commit();

                                        // The order is first, second, then fifth; the first equal
                                        // offset wins, and a filled slot makes that second a
                                        // no-op.
                                        if (num == firsttime) {
                                            if (show_camera_iv.getDrawable() == null) {
                                                editor.putString("firsttime", firsttimestr);//第一次拍照时间
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (num == numsecondpart) {
                                            // A drawable in iv1 means the second photo is already
                                            // shown, so this checkpoint is skipped.
                                            if (show_camera_iv1.getDrawable() == null) {

                                                editor.putString("numsecondpartstr", numsecondpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }

                                        } else if (num == numFifthpart) {

                                            // The third slot of this mode uses show_camera_iv2 and
                                            // the key "numFifthpartstr".
                                            if (show_camera_iv2.getDrawable() == null) {
                                                editor.putString("numFifthpartstr", numFifthpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }

                                        } else {
                                            // Reached only on seconds that match no checkpoint.
                                            String userId = UserManger.getUserInfo().getData().getUserId();

                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", strTime + "/");

                                            String[] split1 = strTime.split(":");
                                            String strhour1 = split1[0];
                                            String strmin1 = split1[1];
                                            String strsecond1 = split1[2];

                                            int hour1 = Integer.valueOf(strhour1) * 3600;
                                            int min1 = Integer.valueOf(strmin1) * 60;
                                            int second1 = Integer.valueOf(strsecond1) * 1;
                                            int sum = hour1 + min1 + second1;

                                            // Exact equality with courseLength * 60, e.g. 30
                                            // minutes gives 1800.
                                            if (sum == courseLength * 60) {

                                                // Cancelled before the quiz check, so the clock
                                                // stays stopped whether or not the check passes.
                                                timerTask.cancel();
                                                if (rowsList.size() != 0) {
                                                    //是否做题
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        if (rowsList.get(i).isSelect()) {//此题已做

                                                            if (!rowsList.get(i).isLOOP()) {//回答错误
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道",
                                                                        new android.content.DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(
                                                                                    DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                builder.create().show();

                                                                return;
                                                            }
                                                        } else {//此题未做
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    }


                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    // Reads back the strings committed earlier on this
                                                    // tick; each must be at least 8 characters for the
                                                    // slices below.
                                                    numsecondpartstr = sp2.getString("numsecondpartstr", "");
                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");
                                                    String imgurl2 = sp2.getString("imgurl2", "");

                                                    // mm:ss slices, e.g. "00:03:30" gives "03:30" and
                                                    // "00:10:30" gives "10:30"; any hour part is lost.
                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumsecondpartstr = numsecondpartstr.substring(3, 8);
                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumsecondpartstr);

                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);
                                                    userTcPhoto2.setSnapTime(substringnumFifthpartstr);

                                                    // Entry order follows the checkpoints: "imgurl",
                                                    // then "imgurl1", then "imgurl2".
                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);


                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);

                                                } else {

                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numsecondpartstr = sp2.getString("numsecondpartstr", "");
                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");
                                                    String imgurl2 = sp2.getString("imgurl2", "");

                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumsecondpartstr = numsecondpartstr.substring(3, 8);
                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);


                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumsecondpartstr);

                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);
                                                    userTcPhoto2.setSnapTime(substringnumFifthpartstr);

                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);


                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);

                                                }
                                            }
                                        }

                                    }
                                });

                            }
                        };

                        // The resumed three-photo task; earlier tasks must already be cancelled.
                        timer1.schedule(timerTask, 0, 1000);
                    }

                    break;
                // Four-photo mode: checkpoints firsttime, numsecondpart, numthirdpart and
                // numFifthpart, on slots iv to iv3.
                case 5://4次拍照的
                    SharedPreferences sp1_5 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format_5 = sp1_5.getString("format", "");
                    if (format_5.equals("")) {
                        timerTask = new TimerTask() {
                            // The fresh task tests only the first checkpoint; the rest wait for a
                            // resume.
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //时间为：00:00:00
                                        String strTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                        String firsttimestr = getStringTime(firsttime);

                                        Log.e("format", strTime);
                                        Log.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.commit();

                                        if (strTime.equals(firsttimestr)) {
                                            timerTask.cancel();
                                            initDialog();
                                        }

                                    }
                                });

                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = format_5.split(":");
                        String strhour = split[0];
                        String strmin = split[1];
                        String strsecond = split[2];

                        int hour = Integer.valueOf(strhour) * 3600;
                        int min = Integer.valueOf(strmin) * 60;
                        int second = Integer.valueOf(strsecond) * 1;
                        // Resumes from the saved second, e.g. "00:15:00" gives 900.
                        formattimecnt = hour + min + second;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Shown before incrementing, so this is the second
                                        // compared with the checkpoints.
                                        int num = (formattimecnt++);
                                        String strTime = getStringTime(num);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                        // Each missing checkpoint key reads as 0 and matches only
                                        // at num 0.
                                        int numsecondpart = sp.getInt("numsecondpart", 0);
                                        int numthirdpart = sp.getInt("numthirdpart", 0);
                                        int numFifthpart = sp.getInt("numFifthpart", 0);
                                        String firsttimestr = getStringTime(firsttime);

                                        String numsecondpartstr = getStringTime(numsecondpart);
                                        String numthirdpartstr = getStringTime(numthirdpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);

                                        Log.e("format", strTime);
                                        Log.e("firsttime1", firsttimestr);
                                        Log.e("numsecondpartstr", numsecondpartstr);
                                        Log.e("numthirdpartstr", numthirdpartstr);
                                        Log.e("numFifthpartstr", numFifthpartstr);


                                        // Saves all four checkpoint strings on every tick for the
                                        // submission slices.
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.putString("numsecondpartstr", numsecondpartstr);
                                        editor.putString("numthirdpartstr", numthirdpartstr);
                                        editor.putString("numFifthpartstr", numFifthpartstr);
                                        editor.commit();

                                        // The checkpoints are tested in order. A slot whose image
                                        // view already has a drawable makes its second do nothing,
                                        // including skipping the course-end test.
                                        if (num == firsttime) {
                                            if (show_camera_iv.getDrawable() == null) {
                                                editor.putString("firsttime", firsttimestr);//第一次拍照时间
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (num == numsecondpart) {
                                            if (show_camera_iv1.getDrawable() == null) {

                                                editor.putString("numsecondpartstr", numsecondpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }

                                        } else if (num == numthirdpart) {
                                            // The third checkpoint of this mode uses
                                            // show_camera_iv2 and initDialog4.
                                            if (show_camera_iv2.getDrawable() == null) {
                                                editor.putString("numthirdpartstr", numthirdpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }

                                        } else if (num == numFifthpart) {
                                            // The last checkpoint here uses show_camera_iv3 and
                                            // initDialog5, and its time is kept under
                                            // "numFifthpartstr".
                                            if (show_camera_iv3.getDrawable() == null) {
                                                editor.putString("numFifthpartstr", numFifthpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }

                                        } else {
                                            String userId = UserManger.getUserInfo().getData().getUserId();

                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", strTime + "/");

                                            String[] split1 = strTime.split(":");
                                            String strhour1 = split1[0];
                                            String strmin1 = split1[1];
                                            String strsecond1 = split1[2];

                                            int hour1 = Integer.valueOf(strhour1) * 3600;
                                            int min1 = Integer.valueOf(strmin1) * 60;
                                            int second1 = Integer.valueOf(strsecond1) * 1;
                                            int sum = hour1 + min1 + second1;

                                            // The course ends only on the exact second, e.g. 60
                                            // minutes gives 3600.
                                            if (sum == courseLength * 60) {

                                                timerTask.cancel();
                                                if (rowsList.size() != 0) {
                                                    //是否做题
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        if (rowsList.get(i).isSelect()) {//此题已做

                                                            if (!rowsList.get(i).isLOOP()) {//回答错误
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道",
                                                                        new android.content.DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(
                                                                                    DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                builder.create().show();

                                                                return;
                                                            }
                                                        } else {//此题未做
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    }


                                                    // Every string read here must be HH:mm:ss of at
                                                    // least 8 characters before slicing.
                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numsecondpartstr = sp2.getString("numsecondpartstr", "");
                                                    numthirdpartstr = sp2.getString("numthirdpartstr", "");

                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");
                                                    String imgurl2 = sp2.getString("imgurl2", "");
                                                    String imgurl3 = sp2.getString("imgurl3", "");

                                                    // mm:ss slices for the four snap times, e.g.
                                                    // "00:15:00" gives "15:00".
                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumsecondpartstr = numsecondpartstr.substring(3, 8);
                                                    String substringnumthirdpartstr = numthirdpartstr.substring(3, 8);

                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumsecondpartstr);

                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);
                                                    userTcPhoto2.setSnapTime(substringnumthirdpartstr);

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl3);
                                                    userTcPhoto3.setSnapTime(substringnumFifthpartstr);


                                                    // Entry order is "imgurl" to "imgurl3", matching
                                                    // checkpoints one to four.
                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);


                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);

                                                } else {

                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numsecondpartstr = sp2.getString("numsecondpartstr", "");
                                                    numthirdpartstr = sp2.getString("numthirdpartstr", "");

                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");
                                                    String imgurl2 = sp2.getString("imgurl2", "");
                                                    String imgurl3 = sp2.getString("imgurl3", "");

                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumsecondpartstr = numsecondpartstr.substring(3, 8);
                                                    String substringnumthirdpartstr = numthirdpartstr.substring(3, 8);

                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumsecondpartstr);

                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);
                                                    userTcPhoto2.setSnapTime(substringnumthirdpartstr);

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl3);
                                                    userTcPhoto3.setSnapTime(substringnumFifthpartstr);


                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);


                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);
                                                }
                                            }

                                        }
                                    }


                                });

                            }
                        };

                        // The resumed four-photo task replaces the reference in timerTask.
                        timer1.schedule(timerTask, 0, 1000);
                    }

                    break;
                // Five-photo mode: checkpoints firsttime, numsecondpart, numthirdpart, numfourpart
                // and numFifthpart, on slots iv to iv4.
                case 6:
                    SharedPreferences sp1_6 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format_6 = sp1_6.getString("format", "");
                    if (format_6.equals("")) {
                        timerTask = new TimerTask() {
                            // A fresh task starts at 0 and tests only the first checkpoint.
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //时间为：00:00:00
                                        String strTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);

                                        String firsttimestr = getStringTime(firsttime);

                                        Log.e("format", strTime);
                                        Log.e("firsttime", firsttimestr);

                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.commit();

                                        if (strTime.equals(firsttimestr)) {
                                            timerTask.cancel();

                                            initDialog();
                                        }

                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        String[] split = format_6.split(":");
                        String strhour = split[0];
                        String strmin = split[1];
                        String strsecond = split[2];

                        int hour = Integer.valueOf(strhour) * 3600;
                        int min = Integer.valueOf(strmin) * 60;
                        int second = Integer.valueOf(strsecond) * 1;
                        // Resumes from the saved second, e.g. "00:05:10" gives 310.
                        formattimecnt = hour + min + second;

                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Shown before incrementing; this is the value tested
                                        // against the five checkpoints.
                                        int num = (formattimecnt++);
                                        String strTime = getStringTime(num);
                                        tv_cumulativeLength.setText(strTime);

                                        SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                        // Missing keys read as 0.
                                        int numsecondpart = sp.getInt("numsecondpart", 0);
                                        int numthirdpart = sp.getInt("numthirdpart", 0);
                                        int numfourpart = sp.getInt("numfourpart", 0);
                                        int numFifthpart = sp.getInt("numFifthpart", 0);

                                        String firsttimestr = getStringTime(firsttime);

                                        String numsecondpartstr = getStringTime(numsecondpart);
                                        String numthirdpartstr = getStringTime(numthirdpart);
                                        String numfourpartstr = getStringTime(numfourpart);
                                        String numFifthpartstr = getStringTime(numFifthpart);

                                        Log.e("format", strTime);
                                        Log.e("firsttime1", firsttimestr);
                                        Log.e("numsecondpartstr", numsecondpartstr);
                                        Log.e("numthirdpartstr", numthirdpartstr);
                                        Log.e("numfourpartstr", numfourpartstr);
                                        Log.e("numFifthpartstr", numFifthpartstr);


                                        // Saves all five checkpoint strings on every tick.
                                        SharedPreferences.Editor editor = sp.edit();
                                        editor.putString("format", strTime);
                                        editor.putString("firsttime", firsttimestr);
                                        editor.putString("numsecondpartstr", numsecondpartstr);
                                        editor.putString("numthirdpartstr", numthirdpartstr);
                                        editor.putString("numfourpartstr", numfourpartstr);
                                        editor.putString("numFifthpartstr", numFifthpartstr);
                                        editor.commit();

                                        // The first equal offset in the chain wins, and a filled
                                        // slot makes its second a no-op.
                                        if (num == firsttime) {
                                            if (show_camera_iv.getDrawable() == null) {
                                                editor.putString("firsttime", firsttimestr);//第一次拍照时间
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (num == numsecondpart) {
                                            if (show_camera_iv1.getDrawable() == null) {

                                                editor.putString("numsecondpartstr", numsecondpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }

                                        } else if (num == numthirdpart) {
                                            if (show_camera_iv2.getDrawable() == null) {
                                                editor.putString("numthirdpartstr", numthirdpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }

                                        } else if (num == numfourpart) {
                                            // The fourth slot uses show_camera_iv3, initDialog5
                                            // and the key "numfourpartstr".
                                            if (show_camera_iv3.getDrawable() == null) {
                                                editor.putString("numfourpartstr", numfourpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }

                                        } else if (num == numFifthpart) {
                                            // The fifth slot uses show_camera_iv4 and initDialog6.
                                            if (show_camera_iv4.getDrawable() == null) {
                                                editor.putString("numFifthpartstr", numFifthpartstr);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog6();
                                            }

                                        } else {
                                            String userId = UserManger.getUserInfo().getData().getUserId();

                                            int courseLength = sp.getInt("courseLength", 0);
                                            Log.e("退出拍照后计时", strTime + "/");

                                            String[] split1 = strTime.split(":");
                                            String strhour1 = split1[0];
                                            String strmin1 = split1[1];
                                            String strsecond1 = split1[2];

                                            int hour1 = Integer.valueOf(strhour1) * 3600;
                                            int min1 = Integer.valueOf(strmin1) * 60;
                                            int second1 = Integer.valueOf(strsecond1) * 1;
                                            int sum = hour1 + min1 + second1;

                                            // Exact match with courseLength * 60 only.
                                            if (sum == courseLength * 60) {

                                                timerTask.cancel();
                                                if (rowsList.size() != 0) {
                                                    //是否做题
                                                    for (int i = 0; i < rowsList.size(); i++) {
                                                        if (rowsList.get(i).isSelect()) {//此题已做

                                                            if (!rowsList.get(i).isLOOP()) {//回答错误
                                                                TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                                builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                                                builder.setTitle("提示:");
                                                                builder.setPositiveButton("我知道",
                                                                        new android.content.DialogInterface.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(
                                                                                    DialogInterface dialog, int which) {
                                                                                dialog.dismiss();
                                                                            }
                                                                        });
                                                                builder.create().show();

                                                                return;
                                                            }
                                                        } else {//此题未做
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewSpecifiedAndCourseDetailsActivity.this);
                                                            builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                                            builder.setTitle("提示:");
                                                            builder.setPositiveButton("我知道",
                                                                    new android.content.DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(
                                                                                DialogInterface dialog, int which) {
                                                                            dialog.dismiss();
                                                                        }
                                                                    });
                                                            builder.create().show();

                                                            return;
                                                        }
                                                    }

                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numsecondpartstr = sp2.getString("numsecondpartstr", "");
                                                    numthirdpartstr = sp2.getString("numthirdpartstr", "");
                                                    // All five strings must be at least 8 characters for
                                                    // substring(3, 8).
                                                    numfourpartstr = sp2.getString("numfourpartstr", "");
                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");
                                                    String imgurl2 = sp2.getString("imgurl2", "");
                                                    String imgurl3 = sp2.getString("imgurl3", "");
                                                    String imgurl4 = sp2.getString("imgurl4", "");

                                                    // mm:ss slices for the five snap times, e.g.
                                                    // "00:05:10" gives "05:10".
                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumsecondpartstr = numsecondpartstr.substring(3, 8);
                                                    String substringnumthirdpartstr = numthirdpartstr.substring(3, 8);
                                                    String substringnumfourpartstr = numfourpartstr.substring(3, 8);
                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumsecondpartstr);

                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);
                                                    userTcPhoto2.setSnapTime(substringnumthirdpartstr);

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl3);
                                                    userTcPhoto3.setSnapTime(substringnumfourpartstr);


                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imgurl4);
                                                    userTcPhoto4.setSnapTime(substringnumFifthpartstr);

                                                    // Entry order "imgurl" to "imgurl4" matches
                                                    // checkpoints one to five.
                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);
                                                    strphotoList.add(userTcPhoto4);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);

                                                } else {

                                                    SharedPreferences sp2 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                                                    String firsttime = sp2.getString("firsttime", "");
                                                    numsecondpartstr = sp2.getString("numsecondpartstr", "");
                                                    numthirdpartstr = sp2.getString("numthirdpartstr", "");
                                                    numfourpartstr = sp2.getString("numfourpartstr", "");
                                                    numFifthpartstr = sp2.getString("numFifthpartstr", "");

                                                    String imgurl = sp2.getString("imgurl", "");
                                                    String imgurl1 = sp2.getString("imgurl1", "");
                                                    String imgurl2 = sp2.getString("imgurl2", "");
                                                    String imgurl3 = sp2.getString("imgurl3", "");
                                                    String imgurl4 = sp2.getString("imgurl4", "");

                                                    String substringfirsttime = firsttime.substring(3, 8);//第一次拍照的时间：03:30
                                                    String substringnumsecondpartstr = numsecondpartstr.substring(3, 8);
                                                    String substringnumthirdpartstr = numthirdpartstr.substring(3, 8);
                                                    String substringnumfourpartstr = numfourpartstr.substring(3, 8);
                                                    String substringnumFifthpartstr = numFifthpartstr.substring(3, 8);

                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto0 = new UserTcPhoto();
                                                    userTcPhoto0.setUrl(imgurl);
                                                    userTcPhoto0.setSnapTime(substringfirsttime);

                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imgurl1);
                                                    userTcPhoto1.setSnapTime(substringnumsecondpartstr);

                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imgurl2);
                                                    userTcPhoto2.setSnapTime(substringnumthirdpartstr);

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imgurl3);
                                                    userTcPhoto3.setSnapTime(substringnumfourpartstr);


                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imgurl4);
                                                    userTcPhoto4.setSnapTime(substringnumFifthpartstr);

                                                    strphotoList.add(userTcPhoto0);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);
                                                    strphotoList.add(userTcPhoto4);

                                                    Log.e("strphotoList", new Gson().toJson(strphotoList));

                                                    initsuredata(userId, courseLength, strphotoList);
                                                }
                                            }

                                        }
                                    }


                                });

                            }
                        };

                        // The resumed five-photo task; the previous one must already be cancelled.
                        timer1.schedule(timerTask, 0, 1000);
                    }

                    break;
            }
        }
    };



    /**
     * Worked example: 3725 gives 3725 / 3600 = 1 hour, 125 / 60 = 2 minutes and 3725 % 60 = 5
     * seconds, so "01:02:05". %02d pads to at least two digits, so hours of 100 or more make the
     * string longer. A fixed Locale keeps the output format independent of the device locale, so
     * the split and parse elsewhere can read it back.
     */
    private String getStringTime(int cnt) {//把秒转为00:00:00形式
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    private boolean isloob = true;
    private boolean ishave = false;

    /**
     * Loads the "value" string from the message's Bundle into the WebView, wrapped in an html
     * body. Both handlers are built at field initialisation, so they run on the Looper of the
     * thread that creates the activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message.getData() returns an empty Bundle when none was set. A missing "value" then
            // yields null, which string concatenation turns into the text "null".
            Bundle bundle = msg.getData();
            String text = bundle.getString("value");
            String htmlData = "<html><body>" + text + "</body></html>";
            // With a null base URL, WebView uses about:blank as the base, and the null history URL
            // leaves no navigable history entry.
            web.loadDataWithBaseURL(null, getNewContent(htmlData), "text/html", "utf-8", null);
        }
    };

}

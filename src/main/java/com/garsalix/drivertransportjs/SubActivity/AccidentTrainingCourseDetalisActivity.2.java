package com.garsalix.drivertransportjs.SubActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
 * Course detail screen. It counts study time once per second, pauses at photo checkpoints, and at
 * the course length checks the quiz rows and stored photo paths before submitting through
 * initsuredata. Progress, checkpoint times and photo paths all live in a preferences file named
 * TAG plus the user id, so each signed-in user resumes from their own state.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * Also the prefix of the per-user preferences file name. Renaming it would leave every user's
     * saved progress under the old file.
     */
    private static final String TAG = "AccidentTrainingCourseDetalisActivity";

    /**
     * 显示视图内容
     */
    @Bind(R.id.wb_course)
    WebView web;
    /**
     * 拍照
     */
    @Bind(R.id.id_show_camera_iv)
    ImageView show_camera_iv;

    /**
     * Elapsed seconds for a resumed run. It is seeded from the saved HH:MM:SS string and advanced
     * by one per tick. It is set in handleMessage and advanced only inside runOnUiThread
     * runnables, so only the main thread touches it.
     */
    private int formattimecnt;
    /**
     * One Timer shared by every counting task. It must be non-null before mHandler receives a
     * message. Every branch schedules on it with no delay and a one-second period.
     */
    private Timer timer1;
    /**
     * The task that is counting now. The cancel() calls inside every runnable read this field, not
     * their own task, so they stop whichever task was assigned last. A Timer rejects a task that
     * was already scheduled or cancelled, so every branch builds a fresh TimerTask before
     * scheduling it.
     */
    private TimerTask timerTask;
    @Bind(R.id.tv_course3)
    TextView tv_cumulativeLength;
    /**
     * Quiz rows for this course. Before submitting, each row must report isSelect() and then
     * isLOOP(). The first row failing either check raises a prompt and stops the submission. An
     * empty list skips the checks.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<CourseDetailSubjectBean.RowsBean>();
    @Bind(R.id.id_show_camera_iv1)
    ImageView show_camera_iv1;
    @Bind(R.id.id_show_camera_iv2)
    ImageView show_camera_iv2;
    @Bind(R.id.id_show_camera_iv3)
    ImageView show_camera_iv3;
    @Bind(R.id.id_show_camera_iv4)
    ImageView show_camera_iv4;

    /**
     * Starts the study timer. msg.what selects how many photo checkpoints the course has: case 0
     * has one, case 2 has none, and cases 3 to 6 have two to five. Each case has two branches. If
     * nothing is saved under format+otcSn+learnsn, it counts from zero; otherwise it parses the
     * saved time and resumes from it. The handler is created as a field while the activity is
     * built on the main thread, so handleMessage runs there too.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    final String userId0 = UserManger.getUserInfo().getData().getUserId();
                    // The file name is TAG plus the user id, so each user has separate progress.
                    // otcSn and learnsn read from it are folded into the key names used below.
                    final SharedPreferences sharedPreferences0 = getSharedPreferences(TAG + userId0, Context.MODE_PRIVATE);
                    int otcSn0 = sharedPreferences0.getInt("otcSn", 0);
                    int learnsn0 = sharedPreferences0.getInt("learnsn", 0);
                    // Empty is the default when nothing has been saved for this otcSn and learnsn
                    // pair, and it selects the branch that starts at zero. Any other value is a
                    // saved HH:MM:SS string to resume from.
                    String format = sharedPreferences0.getString("format" + otcSn0 + learnsn0, "");
                    if (format.equals("")) {
                        // Fresh run: cnt belongs to this task and starts at 0. This branch only
                        // watches for the first checkpoint. The course-end check exists only in
                        // the resume branch, which runs once a saved time is present.
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                // TimerTask.run executes on the timer thread. The view update,
                                // preference writes and dialogs are therefore posted to the main
                                // thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        // Checkpoint offset in seconds for this otcSn. If it was
                                        // never stored, the default 0 matches the very first tick
                                        // (cnt 0 shows 00:00:00), so the timer stops at once and
                                        // initDialog is called.
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        String stringTime1 = getStringTime(intfirsttime1);

                                        Log.e("计时", stringTime);
                                        Log.e("第一次", stringTime1);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        // Saves the elapsed time on every tick. commit() writes
                                        // synchronously, so the value is on disk before the next
                                        // tick. Any later message for the same otcSn and learnsn
                                        // then resumes from it. firsttime+otcSn receives the
                                        // checkpoint time, not the current time, and later becomes
                                        // the first photo's snap time.
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.commit();
                                        // Comparing formatted strings works like comparing the
                                        // counts, because getStringTime gives each non-negative
                                        // count its own string.
                                        if (stringTime.equals(stringTime1)) {
                                            // Stops counting before handing off to initDialog. The
                                            // saved format value now holds the checkpoint time and
                                            // is non-empty, so a later message for this course
                                            // takes the resume branch.
                                            timerTask.cancel();
                                            initDialog();

                                        }
                                    }
                                });
                            }

                        };
                        // schedule() uses fixed-delay execution. A late tick is not made up, so
                        // the count is the number of ticks and can fall behind wall-clock time.
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        final SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId0, Context.MODE_PRIVATE);
                        String format1 = sharedPreferences.getString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), "");
                        // Turns a saved HH:MM:SS string back into seconds: 01:02:03 gives 1*3600 +
                        // 2*60 + 3 = 3723. The saved value needs three colon-separated decimal
                        // fields. getStringTime always writes that form for a non-negative count.
                        String[] split = format1.split(":");
                        String s = split[0];
                        String s1 = split[1];
                        String s2 = split[2];
                        int i = (Integer.valueOf(s)) * 3600 + (Integer.valueOf(s1)) * 60 + (Integer.valueOf(s2)) * 1;
                        // The first tick of the resumed task shows this same second again. cnt
                        // takes formattimecnt before the increment, so no second is skipped when
                        // resuming.
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // cnt is this tick's second, and formattimecnt already
                                        // holds the next one.
                                        int cnt = formattimecnt++;
                                        String stringTime = getStringTime(cnt);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        // A second checkpoint offset for this otcSn. If both
                                        // offsets are equal, only the first in the else-if chain
                                        // below can pause the timer.
                                        int intfirsttime2 = sharedPreferences.getInt("intfirsttime2" + otcSn, 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        String stringTime2 = getStringTime(intfirsttime2);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", stringTime1);
                                        Log.e("第一次验证", stringTime2);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        // Put on every tick, so firsttime always holds the first
                                        // checkpoint's time when this tick's submission reads it.
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.commit();
                                        // Checkpoint reached. The timer pauses only while
                                        // show_camera_iv still shows R.mipmap.tongming. If the
                                        // view already shows another image, counting simply goes
                                        // on. Because of the else-if chain, that tick also skips
                                        // the course-end check.
                                        if (cnt == intfirsttime1) {
                                            // Drawables loaded from the same resource share one
                                            // ConstantState through the resource cache. Equal
                                            // states therefore mean show_camera_iv still holds
                                            // R.mipmap.tongming. getCurrent() unwraps container
                                            // drawables to the one on screen. The view must have a
                                            // drawable when the checkpoint comes, because
                                            // getDrawable() is dereferenced directly.
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime" + otcSn, stringTime1);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (cnt == intfirsttime2) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                // Writes the second checkpoint's time under the same
                                                // firsttime key. Every later tick puts stringTime1
                                                // back into firsttime before the submission below
                                                // reads it, so the submitted snap time is always the
                                                // first checkpoint's.
                                                editor.putString("firsttime" + otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else {
                                            // courseLength is stored in minutes and multiplied by
                                            // 60 to compare with seconds. For example, 45 becomes
                                            // 2700, shown as 00:45:00.
                                            int courselength = sharedPreferences.getInt("courseLength", 0);
                                            int num = sharedPreferences.getInt("num" + otcSn, 0);

                                            // num+otcSn is read only for this log line.
                                            Log.e("退出拍照后计时", stringTime + "/" + num);
                                            // Uses >= so that a resume starting at or past the end
                                            // still finishes on its first tick. If courseLength is
                                            // 0, or was never stored, the timer never ends on time
                                            // alone and keeps counting.
                                            if (cnt >= courselength * 60 && courselength != 0) {
                                                timerTask.cancel();
                                                // Clamps the display to the exact course length, so
                                                // an overshoot from a late resume is not shown.
                                                stringTime = getStringTime(courselength * 60);
                                                tv_cumulativeLength.setText(stringTime);
                                                // Both branches of this test submit in the same way.
                                                // The only difference is that a non-empty quiz list
                                                // must pass the per-row checks first.
                                                if (rowscourseList.size() != 0) {
                                                    // Stops at the first failing row. The timer is
                                                    // already cancelled here, so after a prompt this
                                                    // task does not try to submit again.
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            // The prompt's only button dismisses the dialog.
                                                            // Counting stays stopped afterwards.
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                                                            // Question numbers are shown one-based, so row index
                                                            // 0 is question 1.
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    // firsttime+otcSn was rewritten earlier in this same
                                                    // tick with the first checkpoint's HH:MM:SS string,
                                                    // so it is never empty here.
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    // With no stored path for the first photo, the
                                                    // handoff goes to initDialog instead of submitting.
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    // Keeps the minutes and seconds of HH:MM:SS, so
                                                    // 00:12:34 gives 12:34. The hour field is dropped:
                                                    // 01:12:34 also gives 12:34. The stored string must
                                                    // be at least eight characters long.
                                                    String replace = firsttimestr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);

                                                    userTcPhoto.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    Gson gson = new Gson();
                                                    // Serialised only for the log. initsuredata receives
                                                    // the list itself.
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    // courselength is passed in minutes, as stored.
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                                } else {
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    String replace = firsttimestr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);

                                                    userTcPhoto.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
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
                case 2:
                    // Case 2 has no photo checkpoint. It counts up to the course length and then
                    // submits.
                    final String userId2 = UserManger.getUserInfo().getData().getUserId();
                    final SharedPreferences sharedPreferences2 = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                    String format2 = sharedPreferences2.getString("format" + sharedPreferences2.getInt("otcSn", 0) + sharedPreferences2.getInt("learnsn", 0), "");
                    if (format2.equals("")) {
                        timerTask = new TimerTask() {
                            // Starts at 1, unlike the other fresh branches, so the first tick
                            // shows and saves 00:00:01. A saved value therefore exists after the
                            // first second.
                            int cnt = 1;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        Log.e("format", stringTime);
                                        final String userId2 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), stringTime);
                                        editor.commit();
                                        // Read on every tick, so a courseLength stored while
                                        // counting applies from the next tick.
                                        int courselength = sharedPreferences.getInt("courseLength", 0);
                                        String format1 = getStringTime(courselength * 60);
                                        // Exact string match: the timer ends only on the tick
                                        // whose count equals courseLength*60. A courseLength of 0
                                        // gives 00:00:00, which a count starting at 1 never
                                        // reaches, so counting then goes on indefinitely.
                                        if (stringTime.equals(format1)) {
                                            tv_cumulativeLength.setText(format1);
                                            timerTask.cancel();
                                            // As in the other cases, a non-empty quiz list must
                                            // have every row answered (isSelect) and passing
                                            // isLOOP before submission.
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {

                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    } else if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                final String userId = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                                int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                String orgId = sharedPreferences1.getString("orgId", "");
                                                int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                // This case has no checkpoint of its own. imagePath
                                                // and firsttime are sent as stored: there is no
                                                // empty check and no MM:SS shortening.
                                                String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                userTcPhoto.setUrl(imagePath);

                                                userTcPhoto.setSnapTime(firsttimestr); // 时间
                                                strphotoList.add(userTcPhoto);
                                                Gson gson = new Gson();
                                                String strphotoList1 = gson.toJson(strphotoList);
                                                Log.e("strphotoList", strphotoList1);
                                                initsuredata(userId, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                            } else {
                                                final String userId = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                                int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                String orgId = sharedPreferences1.getString("orgId", "");
                                                int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                userTcPhoto.setUrl(imagePath);

                                                userTcPhoto.setSnapTime(firsttimestr); // 时间
                                                strphotoList.add(userTcPhoto);
                                                Gson gson = new Gson();
                                                String strphotoList1 = gson.toJson(strphotoList);
                                                Log.e("strphotoList", strphotoList1);
                                                initsuredata(userId, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                            }

                                        }
                                    }
                                });
                            }

                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        final SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                        String format1 = sharedPreferences.getString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), "");
                        String[] split = format1.split(":");
                        String s = split[0];
                        String s1 = split[1];
                        String s2 = split[2];
                        int i = (Integer.valueOf(s)) * 3600 + (Integer.valueOf(s1)) * 60 + (Integer.valueOf(s2)) * 1;
                        // Resumes from the saved time. Each tick shows cnt and then advances
                        // formattimecnt.
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(formattimecnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        Log.e("format", stringTime);
                                        final String userId2 = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId2, Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), stringTime);
                                        editor.commit();
                                        int courselength = sharedPreferences.getInt("courseLength", 0);
                                        String format1 = getStringTime(courselength * 60);
                                        // Same exact-match end test as the fresh branch. A saved
                                        // time already past courseLength*60 never equals it, so
                                        // counting continues.
                                        if (stringTime.equals(format1)) {
                                            tv_cumulativeLength.setText(format1);
                                            timerTask.cancel();
                                            if (rowscourseList.size() != 0) {
                                                for (int i = 0; i < rowscourseList.size(); i++) {
                                                    if (!rowscourseList.get(i).isSelect()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    } else if (!rowscourseList.get(i).isLOOP()) {
                                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                final String userId = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                                int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                String orgId = sharedPreferences1.getString("orgId", "");
                                                int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                userTcPhoto.setUrl(imagePath);

                                                userTcPhoto.setSnapTime(firsttimestr); // 时间
                                                strphotoList.add(userTcPhoto);
                                                Gson gson = new Gson();
                                                String strphotoList1 = gson.toJson(strphotoList);
                                                Log.e("strphotoList", strphotoList1);
                                                initsuredata(userId, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                            } else {
                                                final String userId = UserManger.getUserInfo().getData().getUserId();
                                                SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                                int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                String orgId = sharedPreferences1.getString("orgId", "");
                                                int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                userTcPhoto.setUrl(imagePath);

                                                userTcPhoto.setSnapTime(firsttimestr); // 时间
                                                strphotoList.add(userTcPhoto);
                                                Gson gson = new Gson();
                                                String strphotoList1 = gson.toJson(strphotoList);
                                                Log.e("strphotoList", strphotoList1);
                                                initsuredata(userId, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                            }

                                        }
                                    }
                                });
                            }
                        };
                        timer1.schedule(timerTask, 0, 1000);
                    }
                    break;
                // Case 3 has two checkpoints. intfirsttime is watched on show_camera_iv and
                // submitted with imgurl. numFifthpart is watched on show_camera_iv1 and submitted
                // with imgurl1.
                case 3:
                    final String userId3 = UserManger.getUserInfo().getData().getUserId();
                    final SharedPreferences sharedPreferences3 = getSharedPreferences(TAG + userId3, Context.MODE_PRIVATE);
                    String format3 = sharedPreferences3.getString("format" + sharedPreferences3.getInt("otcSn", 0) + sharedPreferences3.getInt("learnsn", 0), "");
                    if (format3.equals("")) {
                        // Fresh run for case 3 watches only the first checkpoint, as in case 0,
                        // and does not check the course end.
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", stringTime1);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.commit();
                                        if (stringTime.equals(stringTime1)) {
                                            timerTask.cancel();
                                            initDialog();

                                        }
                                    }
                                });
                            }

                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        final SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId3, Context.MODE_PRIVATE);
                        String format1 = sharedPreferences.getString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), "");
                        String[] split = format1.split(":");
                        String s = split[0];
                        String s1 = split[1];
                        String s2 = split[2];
                        int i = (Integer.valueOf(s)) * 3600 + (Integer.valueOf(s1)) * 60 + (Integer.valueOf(s2)) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String stringTime = getStringTime(cnt);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        // numFifthpart is always the last checkpoint in any case
                                        // with more than one, whatever the total. Here in case 3
                                        // it is the second, paired with show_camera_iv1 and
                                        // imgurl1.
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        String stringTime2 = getStringTime(numFifthpart);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", stringTime1);
                                        Log.e("第二次", stringTime2);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        // numFifthpartstr receives the second checkpoint's time on
                                        // every tick and later becomes that photo's snap time.
                                        editor.putString("numFifthpartstr" + otcSn, stringTime2);
                                        editor.commit();
                                        // Checkpoints are tested in order. A tick that matches a
                                        // checkpoint never reaches the course-end check, even when
                                        // the image was already replaced.
                                        if (cnt == intfirsttime1) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime" + otcSn, stringTime1);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (cnt == numFifthpart) {
                                            // The second checkpoint looks at show_camera_iv1 and
                                            // hands off to initDialog3.
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numFifthpartstr" + otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }


                                        } else {
                                            int courselength = sharedPreferences.getInt("courseLength", 0);
                                            int num = sharedPreferences.getInt("num" + otcSn, 0);

                                            Log.e("退出拍照后计时", stringTime + "/" + num);
                                            // Same end rule as case 0: >= with a non-zero
                                            // courseLength, clamped display, then the quiz and
                                            // photo checks.
                                            if (cnt >= courselength * 60 && courselength != 0) {
                                                stringTime = getStringTime(courselength * 60);
                                                tv_cumulativeLength.setText(stringTime);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    // Paths are checked in checkpoint order, and the
                                                    // first empty one decides the handoff: imgurl goes
                                                    // to initDialog, imgurl1 to initDialog3.
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    // Both times are cut to MM:SS. The list order is
                                                    // checkpoint order, so each entry pairs a path with
                                                    // the time of the checkpoint it belongs to.
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                                } else {
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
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
                // Case 4 has three checkpoints: intfirsttime, numsecondpart and numFifthpart. They
                // are watched on show_camera_iv to show_camera_iv2 and submitted with imgurl to
                // imgurl2.
                case 4:
                    final String userId4 = UserManger.getUserInfo().getData().getUserId();
                    final SharedPreferences sharedPreferences4 = getSharedPreferences(TAG + userId4, Context.MODE_PRIVATE);
                    String format4 = sharedPreferences4.getString("format" + sharedPreferences4.getInt("otcSn", 0) + sharedPreferences4.getInt("learnsn", 0), "");
                    if (format4.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        sharedPreferences.getInt("minPer", 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", stringTime1);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.commit();
                                        if (stringTime.equals(stringTime1)) {
                                            timerTask.cancel();
                                            initDialog();

                                        }
                                    }
                                });
                            }

                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        final SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId4, Context.MODE_PRIVATE);
                        String format1 = sharedPreferences.getString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), "");
                        String[] split = format1.split(":");
                        String s = split[0];
                        String s1 = split[1];
                        String s2 = split[2];
                        int i = (Integer.valueOf(s)) * 3600 + (Integer.valueOf(s1)) * 60 + (Integer.valueOf(s2)) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String stringTime = getStringTime(cnt);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        int numsecondpart = sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                                        sharedPreferences.getInt("minPer", 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        String stringTime2 = getStringTime(numsecondpart);
                                        String stringTime3 = getStringTime(numFifthpart);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", stringTime1);
                                        Log.e("第二次", stringTime2);
                                        Log.e("第三次", stringTime3);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        // The checkpoint strings are rewritten on every tick from
                                        // the stored offsets. At submission each therefore holds
                                        // its checkpoint time in HH:MM:SS form.
                                        editor.putString("numsecondpartstr" + otcSn, stringTime2);
                                        editor.putString("numFifthpartstr" + otcSn, stringTime3);
                                        editor.commit();
                                        if (cnt == intfirsttime1) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime" + otcSn, stringTime1);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }

                                        } else if (cnt == numsecondpart) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numsecondpartstr" + otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }

                                        } else if (cnt == numFifthpart) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numFifthpartstr" + otcSn, stringTime3);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }

                                        } else {
                                            int courselength = sharedPreferences.getInt("courseLength", 0);
                                            int num = sharedPreferences.getInt("num" + otcSn, 0);

                                            Log.e("退出拍照后计时", stringTime + "/" + num);
                                            if (cnt >= courselength * 60 && courselength != 0) {
                                                stringTime = getStringTime(courselength * 60);
                                                tv_cumulativeLength.setText(stringTime);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);

                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    String imagePath2 = sharedPreferences1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                                    // Checked in the order imgurl, imgurl1, imgurl2,
                                                    // with the handoffs initDialog, initDialog3,
                                                    // initDialog4. Only the first missing photo is
                                                    // reported.
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (imagePath2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }
                                                    // Each time is cut to MM:SS, so a checkpoint past
                                                    // the first hour loses its hour digits.
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace2 = numsecondpartstr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace2); // 时间
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imagePath2);

                                                    userTcPhoto2.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                                } else {
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    sharedPreferences1.getInt("sn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    String imagePath2 = sharedPreferences1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (imagePath2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace2 = numsecondpartstr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace2); // 时间
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imagePath2);

                                                    userTcPhoto2.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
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
                // Case 5 has four checkpoints: intfirsttime, numsecondpart, numthirdpart and
                // numFifthpart. They are watched on show_camera_iv to show_camera_iv3 and
                // submitted with imgurl to imgurl3.
                case 5:
                    final String userId5 = UserManger.getUserInfo().getData().getUserId();
                    final SharedPreferences sharedPreferences5 = getSharedPreferences(TAG + userId5, Context.MODE_PRIVATE);
                    String format5 = sharedPreferences5.getString("format" + sharedPreferences5.getInt("otcSn", 0) + sharedPreferences5.getInt("learnsn", 0), "");
                    if (format5.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        sharedPreferences.getInt("minPer", 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", stringTime1);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.commit();
                                        if (stringTime.equals(stringTime1)) {
                                            timerTask.cancel();
                                            initDialog();

                                        }
                                    }
                                });
                            }

                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        final SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId5, Context.MODE_PRIVATE);
                        String format1 = sharedPreferences.getString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), "");
                        String[] split = format1.split(":");
                        String s = split[0];
                        String s1 = split[1];
                        String s2 = split[2];
                        int i = (Integer.valueOf(s)) * 3600 + (Integer.valueOf(s1)) * 60 + (Integer.valueOf(s2)) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String stringTime = getStringTime(cnt);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        int numsecondpart = sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                                        int numthirdpart = sharedPreferences.getInt("numthirdpart" + otcSn, 0);
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                                        sharedPreferences.getInt("minPer", 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        String stringTime2 = getStringTime(numsecondpart);
                                        String stringTime3 = getStringTime(numthirdpart);
                                        String stringTime4 = getStringTime(numFifthpart);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", stringTime1);
                                        Log.e("第二次", stringTime2);
                                        Log.e("第三次", stringTime3);
                                        Log.e("第四次", stringTime4);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.putString("numsecondpartstr" + otcSn, stringTime2);
                                        editor.putString("numthirdpartstr" + otcSn, stringTime3);
                                        editor.putString("numFifthpartstr" + otcSn, stringTime4);
                                        editor.commit();
                                        if (cnt == intfirsttime1) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime" + otcSn, stringTime1);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (cnt == numsecondpart) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {

                                                editor.putString("numsecondpartstr" + otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }

                                        } else if (cnt == numthirdpart) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numthirdpartstr" + otcSn, stringTime3);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }

                                        } else if (cnt == numFifthpart) {
                                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numFifthpartstr" + otcSn, stringTime4);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }

                                        } else {
                                            int courselength = sharedPreferences.getInt("courseLength", 0);
                                            int num = sharedPreferences.getInt("num" + otcSn, 0);

                                            Log.e("退出拍照后计时", stringTime + "/" + num);
                                            if (cnt >= courselength * 60 && courselength != 0) {
                                                stringTime = getStringTime(courselength * 60);
                                                tv_cumulativeLength.setText(stringTime);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + otcSn1, "");
                                                    String numthirdpartstr = sharedPreferences1.getString("numthirdpartstr" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    String imagePath2 = sharedPreferences1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                                    String imagePath3 = sharedPreferences1.getString("imgurl3" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (imagePath2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }
                                                    // The fourth path, imgurl3, goes with initDialog5.
                                                    // Earlier empty paths return first.
                                                    if (imagePath3.equals("")){
                                                        initDialog5();
                                                        return;
                                                    }
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace2 = numsecondpartstr.substring(3, 8);
                                                    String replace3 = numthirdpartstr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace2); // 时间
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imagePath2);

                                                    userTcPhoto2.setSnapTime(replace3); // 时间

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imagePath3);

                                                    userTcPhoto3.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                                } else {

                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + otcSn1, "");
                                                    String numthirdpartstr = sharedPreferences1.getString("numthirdpartstr" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    String imagePath2 = sharedPreferences1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                                    String imagePath3 = sharedPreferences1.getString("imgurl3" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")){
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")){
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (imagePath2.equals("")){
                                                        initDialog4();
                                                        return;
                                                    }
                                                    if (imagePath3.equals("")){
                                                        initDialog5();
                                                        return;
                                                    }
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace2 = numsecondpartstr.substring(3, 8);
                                                    String replace3 = numthirdpartstr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace2); // 时间
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imagePath2);

                                                    userTcPhoto2.setSnapTime(replace3); // 时间

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imagePath3);

                                                    userTcPhoto3.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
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
                // Case 6 has five checkpoints: intfirsttime, numsecondpart, numthirdpart,
                // numfourpart and numFifthpart. They are watched on show_camera_iv to
                // show_camera_iv4 and submitted with imgurl to imgurl4.
                case 6:
                    final String userId6 = UserManger.getUserInfo().getData().getUserId();
                    final SharedPreferences sharedPreferences6 = getSharedPreferences(TAG + userId6, Context.MODE_PRIVATE);
                    String format6 = sharedPreferences6.getString("format" + sharedPreferences6.getInt("otcSn", 0) + sharedPreferences6.getInt("learnsn", 0), "");
                    if (format6.equals("")) {
                        timerTask = new TimerTask() {
                            int cnt = 0;

                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        String stringTime = getStringTime(cnt++);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        sharedPreferences.getInt("minPer", 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次", stringTime1);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.commit();
                                        if (stringTime.equals(stringTime1)) {
                                            timerTask.cancel();
                                            initDialog();

                                        }
                                    }
                                });
                            }

                        };
                        timer1.schedule(timerTask, 0, 1000);
                    } else {
                        final SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId6, Context.MODE_PRIVATE);
                        String format1 = sharedPreferences.getString("format" + sharedPreferences.getInt("otcSn", 0) + sharedPreferences.getInt("learnsn", 0), "");
                        String[] split = format1.split(":");
                        String s = split[0];
                        String s1 = split[1];
                        String s2 = split[2];
                        int i = (Integer.valueOf(s)) * 3600 + (Integer.valueOf(s1)) * 60 + (Integer.valueOf(s2)) * 1;
                        formattimecnt = i;
                        timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int cnt = formattimecnt++;
                                        String stringTime = getStringTime(cnt);
                                        tv_cumulativeLength.setText(stringTime);
                                        final String userId = UserManger.getUserInfo().getData().getUserId();
                                        SharedPreferences sharedPreferences = getSharedPreferences(TAG + userId, Context.MODE_PRIVATE);
                                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                                        sharedPreferences.getInt("minPer", 0);
                                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                                        int numFifthpart = sharedPreferences.getInt("numFifthpart" + otcSn, 0);
                                        int intfirsttime1 = sharedPreferences.getInt("intfirsttime" + otcSn, 0);
                                        int numsecondpart = sharedPreferences.getInt("numsecondpart" + otcSn, 0);
                                        int numthirdpart = sharedPreferences.getInt("numthirdpart" + otcSn, 0);
                                        int numfourpart = sharedPreferences.getInt("numfourpart" + otcSn, 0);
                                        String stringTime1 = getStringTime(intfirsttime1);
                                        String stringTime2 = getStringTime(numsecondpart);
                                        String stringTime3 = getStringTime(numthirdpart);
                                        String stringTime4 = getStringTime(numfourpart);
                                        String stringTime5 = getStringTime(numFifthpart);
                                        Log.e("计时", stringTime);
                                        Log.e("第一次验证", stringTime1);
                                        Log.e("第二次", stringTime2);
                                        Log.e("第三次", stringTime3);
                                        Log.e("第四次", stringTime4);
                                        Log.e("第五次", stringTime5);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putString("format" + otcSn + learnsn, stringTime);
                                        editor.putString("firsttime" + otcSn, stringTime1);
                                        editor.putString("numsecondpartstr" + otcSn, stringTime2);
                                        editor.putString("numthirdpartstr" + otcSn, stringTime3);
                                        editor.putString("numfourpartstr" + otcSn, stringTime4);
                                        editor.putString("numFifthpartstr" + otcSn, stringTime5);
                                        editor.commit();
                                        // If two offsets are equal, only the earlier one in this
                                        // chain can pause the timer, and only its view is checked.
                                        if (cnt == intfirsttime1) {
                                            if (show_camera_iv.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("firsttime" + otcSn, stringTime1);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog();
                                            }
                                        } else if (cnt == numsecondpart) {
                                            if (show_camera_iv1.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {

                                                editor.putString("numsecondpartstr" + otcSn, stringTime2);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog3();
                                            }

                                        } else if (cnt == numthirdpart) {
                                            if (show_camera_iv2.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numthirdpartstr" + otcSn, stringTime3);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog4();
                                            }

                                        } else if (cnt == numfourpart) {
                                            if (show_camera_iv3.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {
                                                editor.putString("numfourpartstr" + otcSn, stringTime4);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog5();
                                            }


                                        } else if (cnt == numFifthpart) {
                                            if (show_camera_iv4.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(AccidentTrainingCourseDetalisActivity.this, R.mipmap.tongming).getConstantState())) {

                                                editor.putString("numFifthpartstr" + otcSn, stringTime5);
                                                editor.commit();
                                                timerTask.cancel();
                                                initDialog6();
                                            }


                                        } else {
                                            int courselength = sharedPreferences.getInt("courseLength", 0);
                                            int num = sharedPreferences.getInt("num" + otcSn, 0);
                                            Log.e("退出拍照后计时", stringTime + "/" + num);
                                            if (cnt >= courselength * 60 && courselength != 0) {
                                                stringTime = getStringTime(courselength * 60);
                                                tv_cumulativeLength.setText(stringTime);
                                                timerTask.cancel();
                                                if (rowscourseList.size() != 0) {
                                                    for (int i = 0; i < rowscourseList.size(); i++) {
                                                        if (!rowscourseList.get(i).isSelect()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                        } else if (!rowscourseList.get(i).isLOOP()) {
                                                            TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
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
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + otcSn1, "");
                                                    String numthirdpartstr = sharedPreferences1.getString("numthirdpartstr" + otcSn1, "");
                                                    String numfourpartstr = sharedPreferences1.getString("numfourpartstr" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    String imagePath2 = sharedPreferences1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                                    String imagePath3 = sharedPreferences1.getString("imgurl3" + otcSn1 + learnsn1, "");
                                                    String imagePath4 = sharedPreferences1.getString("imgurl4" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")) {
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")) {
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (imagePath2.equals("")) {
                                                        initDialog4();
                                                        return;
                                                    }
                                                    if (imagePath3.equals("")) {
                                                        initDialog5();
                                                        return;
                                                    }
                                                    // The fifth path, imgurl4, goes with initDialog6.
                                                    // The five checks run in checkpoint order.
                                                    if (imagePath4.equals("")) {
                                                        initDialog6();
                                                        return;
                                                    }
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace2 = numsecondpartstr.substring(3, 8);
                                                    String replace3 = numthirdpartstr.substring(3, 8);
                                                    String replace4 = numfourpartstr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace2); // 时间
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imagePath2);

                                                    userTcPhoto2.setSnapTime(replace3); // 时间

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imagePath3);

                                                    userTcPhoto3.setSnapTime(replace4); // 时间

                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imagePath4);

                                                    // The five entries go in checkpoint order, so the
                                                    // photo list and the checkpoint times line up index
                                                    // by index.
                                                    userTcPhoto4.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);
                                                    strphotoList.add(userTcPhoto4);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
                                                } else {
                                                    final String userId1 = UserManger.getUserInfo().getData().getUserId();
                                                    SharedPreferences sharedPreferences1 = getSharedPreferences(TAG + userId1, Context.MODE_PRIVATE);
                                                    int tcsn = sharedPreferences1.getInt("tcsn", 0);
                                                    String orgId = sharedPreferences1.getString("orgId", "");
                                                    int otcSn1 = sharedPreferences1.getInt("otcSn" , 0);
                                                    int learnsn1 = sharedPreferences1.getInt("learnsn" , 0);
                                                    String firsttimestr = sharedPreferences1.getString("firsttime" + otcSn1, "");
                                                    String numsecondpartstr = sharedPreferences1.getString("numsecondpartstr" + otcSn1, "");
                                                    String numthirdpartstr = sharedPreferences1.getString("numthirdpartstr" + otcSn1, "");
                                                    String numfourpartstr = sharedPreferences1.getString("numfourpartstr" + otcSn1, "");
                                                    String numFifthpartstr = sharedPreferences1.getString("numFifthpartstr" + otcSn1, "");
                                                    String imagePath = sharedPreferences1.getString("imgurl" + otcSn1 + learnsn1, "");
                                                    String imagePath1 = sharedPreferences1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                                    String imagePath2 = sharedPreferences1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                                    String imagePath3 = sharedPreferences1.getString("imgurl3" + otcSn1 + learnsn1, "");
                                                    String imagePath4 = sharedPreferences1.getString("imgurl4" + otcSn1 + learnsn1, "");
                                                    if (imagePath.equals("")) {
                                                        initDialog();
                                                        return;
                                                    }
                                                    if (imagePath1.equals("")) {
                                                        initDialog3();
                                                        return;
                                                    }
                                                    if (imagePath2.equals("")) {
                                                        initDialog4();
                                                        return;
                                                    }
                                                    if (imagePath3.equals("")) {
                                                        initDialog5();
                                                        return;
                                                    }
                                                    if (imagePath4.equals("")) {
                                                        initDialog6();
                                                        return;
                                                    }
                                                    String replace1 = firsttimestr.substring(3, 8);
                                                    String replace2 = numsecondpartstr.substring(3, 8);
                                                    String replace3 = numthirdpartstr.substring(3, 8);
                                                    String replace4 = numfourpartstr.substring(3, 8);
                                                    String replace = numFifthpartstr.substring(3, 8);
                                                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                                    userTcPhoto.setUrl(imagePath);
                                                    userTcPhoto.setSnapTime(replace1); // 时间
                                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                                    userTcPhoto1.setUrl(imagePath1);

                                                    userTcPhoto1.setSnapTime(replace2); // 时间
                                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                                    userTcPhoto2.setUrl(imagePath2);

                                                    userTcPhoto2.setSnapTime(replace3); // 时间

                                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                                    userTcPhoto3.setUrl(imagePath3);

                                                    userTcPhoto3.setSnapTime(replace4); // 时间

                                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                                    userTcPhoto4.setUrl(imagePath4);

                                                    userTcPhoto4.setSnapTime(replace); // 时间
                                                    strphotoList.add(userTcPhoto);
                                                    strphotoList.add(userTcPhoto1);
                                                    strphotoList.add(userTcPhoto2);
                                                    strphotoList.add(userTcPhoto3);
                                                    strphotoList.add(userTcPhoto4);
                                                    Gson gson = new Gson();
                                                    String strphotoList1 = gson.toJson(strphotoList);
                                                    Log.e("strphotoList", strphotoList1);
                                                    initsuredata(userId1, orgId, tcsn, otcSn1, learnsn1, courselength, strphotoList);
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
     * Shows the HTML fragment passed in the message bundle under "value" in the course WebView.
     * The fragment is wrapped in a bare html and body document and passed through getNewContent
     * before loading.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // getData() never returns null. A missing "value" key gives null, which string
            // concatenation turns into the text null.
            String html = "<html><body>" + msg.getData().getString("value") + "</body></html>";
            // With a null base URL, relative links and image paths in the fragment have nothing to
            // resolve against. The content is declared as UTF-8 text/html.
            web.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
        }
    };

    /**
     * Formats a count of seconds as zero-padded HH:MM:SS. For example, 3725 gives 01:02:05 and 59
     * gives 00:00:59. Hours do not wrap at 24, so 90000 gives 25:00:00. Every saved time,
     * checkpoint string and end-of-course test in this class goes through this method. A change to
     * the format has to be matched in the split-and-parse steps and in the substring(3, 8) snap
     * times.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        // Minutes within the hour: 3725 % 3600 = 125, and 125 / 60 = 2.
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        // The locale is fixed because String.format picks digits by locale. Locale.CHINA keeps
        // them ASCII on any device, and the saved strings have to stay that way for
        // Integer.valueOf to parse them back and for the string comparisons to match.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

    /**
     * Formats seconds as a readable duration with Chinese unit suffixes and leaves out the hour
     * part when it is zero. For example, 125 gives 02分05秒 and 3725 gives 01小时02分05秒.
     */
    private String getNumTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        String format = "";
        if (hour == 0) {
            format = String.format(Locale.CHINA, "%02d分%02d秒", min, second);
        } else {
            format = String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, min, second);
        }
        return format;
    }
}

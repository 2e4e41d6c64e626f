package com.garsalix.drivertransportjs.SubActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Course playback screen for specified learning. Leaving by back reads the watch time stored in
 * preferences. It then either discards the progress, checks the quiz and submits a full-length
 * record, or saves a partial record with its snapshot photos.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback
        , MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private ProgressDialog mProgressDialog;
    private Timer timer1;
    private TimerTask timerTask;

    /**
     * Quiz rows for this course. Each must be answered and pass its isLOOP() check before a
     * full-length record is sent.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    /**
     * Back press is where progress is judged and saved. Within this method the activity finishes
     * only on the under-one-minute discard path.
     */
    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player used the press itself, such as leaving
        // full screen. In that case the course is not left and no progress is judged.
        if (Jzvd.backPress()) {
            return;
        }
        // The logged-in user must be loaded here, since both the preferences file name and every
        // submission use this id.
        String userTcId = UserManger.getUserInfo().getData().getUserId();
        // There is one preferences file per user, with the user id appended to the file name, so
        // learners on one device keep separate progress.
        final SharedPreferences sharedPreferencesuserid = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userTcId, Activity.MODE_PRIVATE);
        int otcSn = sharedPreferencesuserid.getInt("otcSn", 0);
        int learnsn = sharedPreferencesuserid.getInt("learnsn", 0);
        // The watch-time key is "format" followed by otcSn and learnsn as decimal text. otcSn 12
        // with learnsn 3 reads "format123". An absent key yields the empty default.
        String format = sharedPreferencesuserid.getString("format" + otcSn + learnsn, "");
        int clength = sharedPreferencesuserid.getInt("courseLength", 0);
        String[] split = format.split(":");
        String str1 = split[0];
        String str2 = split[1];
        String str3 = split[2];
        // The stored watch time must be three colon-separated integers: hours, minutes, seconds.
        // "01:02:05" gives 3600 + 120 + 5 = 3725 seconds, and leading zeros parse fine.
        int num = Integer.valueOf(str1) * 3600 + Integer.valueOf(str2) * 60 + Integer.valueOf(str3) * 1; //观看时长
        // Under one minute nothing is saved. The dialog either discards this user's stored
        // progress and leaves, or returns to the course.
        if (num < 60) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
            View view = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
            TextView message = view.findViewById(R.id.message); //提示内容
            TextView positiveButton = view.findViewById(R.id.positiveButton); //确定按钮
            TextView negativeButton = view.findViewById(R.id.negativeButton); //取消按钮
            message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
            positiveButton.setText("确认退出");
            negativeButton.setText("继续学习");
            final AlertDialog dialog = builder.create();
            dialog.show();
            // The custom view is set only after show(). The dialog builds its own layout on first
            // show and would replace an earlier setContentView.
            dialog.getWindow().setContentView(view);
            // The transparent window background lets only the inflated layout show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Back presses and outside touches do not close it, so one of the two buttons must
            // decide.
            dialog.setCancelable(false);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    final String userTcId = UserManger.getUserInfo().getData().getUserId();
                    final SharedPreferences sharedPreferencesuserid = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userTcId, Activity.MODE_PRIVATE);
                    final SharedPreferences.Editor edit = sharedPreferencesuserid.edit();
                    // clear() wipes every key in this user's preferences file, including stored
                    // progress, photo urls and times of other courses, not only the current
                    // course. commit() writes synchronously, so the data is gone before finish()
                    // runs.
                    edit.clear();
                    edit.commit();
                    // Both timer fields must already be set when this button can be pressed. The
                    // task is cancelled before its timer, then both are nulled so later code sees
                    // no running timer.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    finish();
                }
            });
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } else {
            // courseLength is stored in minutes. A value of 20 becomes 1200 seconds for the
            // comparison with num.
            int timelength = clength * 60;//分钟转换成秒
            // At or past full length the quiz is checked first. Every row must be selected and
            // report isLOOP() true. The first row that fails shows a message numbered from 1 and
            // returns, leaving the activity open and nothing submitted.
            if (num >= timelength) {
                // An empty question list skips the quiz check and goes straight to submission.
                if (rowscourseList.size() != 0) {
                    for (int z = 0; z < rowscourseList.size(); z++) {
                        if (rowscourseList.get(z).isSelect()) {
                            if (rowscourseList.get(z).isLOOP()) {

                            } else {
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                                builder1.setMessage("第" + (z + 1) + "测验题回答错误，请重新答题");
                                builder1.setTitle("提示:");
                                builder1.setPositiveButton("我知道",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder1.create().show();
                                // Returning here keeps the activity open so the question can be
                                // answered again before leaving.
                                return;
                            }
                        } else {
                            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                            builder1.setMessage("第" + (z + 1) + "测验题未答，请答题");
                            builder1.setTitle("提示:");
                            builder1.setPositiveButton("我知道",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder1.create().show();
                            // An unanswered question stops the check at the first gap, so later
                            // questions are not reported until this one is answered.
                            return;
                        }
                    }
                }
                // photoMark selects how many snapshot entries are sent, from 0 to 5. Any other
                // value sends nothing and the activity stays open.
                final int photomark = sharedPreferencesuserid.getInt("photoMark", 0);
                int tcSn = sharedPreferencesuserid.getInt("tcsn", 0);
                int sn = sharedPreferencesuserid.getInt("sn", 0);
                String orgId = sharedPreferencesuserid.getString("orgId", "");

                if (photomark == 1) { //观看课程一张照片
                    // Snapshot times are keyed by otcSn alone, while photo urls are keyed by otcSn
                    // followed by learnsn.
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcSn, "");
                    String imgurl = sharedPreferencesuserid.getString("imgurl" + otcSn + learnsn, "");
                    // substring(3, 8) keeps characters 3 to 7, so the stored time must be at least
                    // 8 characters long. For a time such as "00:12:34" it keeps "12:34".
                    String sub = firsttime.substring(3, 8);
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setUrl(imgurl);
                    myphoto.setSnapTime(sub);
                    strphotoList2.add(myphoto);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    // With no stored url, the full-length record goes through initsavedata instead
                    // of the direct request below.
                    if (imgurl.equals("")) {
                        initsavedata(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, strphotoList2);
                    } else {
                        // The spinner cannot be cancelled, so the user cannot dismiss it while the
                        // request is running.
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //大的旋转圈
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        // The full course length clength, in minutes, is sent as the learnt
                        // length, not the measured watch time.
                        new Login().getSureCosrseAndLearn(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, 1, strphotoList2, SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                } else if (photomark == 0) {
                    String imgurl = sharedPreferencesuserid.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcSn, "");
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setUrl(imgurl);
                    myphoto.setSnapTime(firsttime);
                    strphotoList2.add(myphoto);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, 2);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //大的旋转圈
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Login().getSureCosrseAndLearn(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, 1, strphotoList2, SpecifiedLearningCourseDetailsActivity.this, 3);
                } else if (photomark == 2) { //课程观看两张照片
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcSn, "");
                    // With two photos the first time comes from firsttime and the second from
                    // numFifthpartstr, each trimmed to characters 3 to 7.
                    String sub = firsttime.substring(3, 8);
                    String imgurl = sharedPreferencesuserid.getString("imgurl" + otcSn + learnsn, "");
                    String imgurl1 = sharedPreferencesuserid.getString("imgurl1" + otcSn + learnsn, "");
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    UserTcPhoto myphoto = new UserTcPhoto();
                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcSn, "");
                    String timestr1 = numFifthpartstr.substring(3, 8);
                    myphoto.setUrl(imgurl);
                    myphoto.setSnapTime(sub);
                    myphoto2.setUrl(imgurl1);
                    myphoto2.setSnapTime(timestr1);
                    strphotoList2.add(myphoto);
                    strphotoList2.add(myphoto2);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    // A single empty url among the photos is enough to send the whole list through
                    // initsavedata.
                    if (imgurl.equals("") || imgurl1.equals("")) {
                        initsavedata(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, strphotoList2);
                    } else {
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //大的旋转圈
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, 1, strphotoList2, SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                } else if (photomark == 3) { //课程观看三张照片
                    final String firsttime = sharedPreferencesuserid.getString("firsttime" + otcSn, "");
                    final String numsecondpartstr = sharedPreferencesuserid.getString("numsecondpartstr" + otcSn, "");
                    final String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcSn, "");
                    final String imgurl2 = sharedPreferencesuserid.getString("imgurl" + otcSn + learnsn, "");
                    final String imgurl3 = sharedPreferencesuserid.getString("imgurl1" + otcSn + learnsn, "");
                    final String imgurl4 = sharedPreferencesuserid.getString("imgurl2" + otcSn + learnsn, "");

                    String timestr1 = firsttime.substring(3, 8);
                    String timestr2 = numsecondpartstr.substring(3, 8);
                    String timestr3 = numFifthpartstr.substring(3, 8);
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setUrl(imgurl2);
                    myphoto.setSnapTime(timestr1);
                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    myphoto2.setUrl(imgurl3);
                    myphoto2.setSnapTime(timestr2);
                    UserTcPhoto myphoto3 = new UserTcPhoto();
                    myphoto3.setUrl(imgurl4);
                    myphoto3.setSnapTime(timestr3);
                    strphotoList2.add(myphoto);
                    strphotoList2.add(myphoto2);
                    strphotoList2.add(myphoto3);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    // With three photos, all three urls must be present for the direct request.
                    // Otherwise the list, including empty urls, goes to initsavedata.
                    if (imgurl2.equals("") || imgurl3.equals("") || imgurl4.equals("")) {
                        initsavedata(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, strphotoList2);
                    } else {
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //大的旋转圈
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, 1, strphotoList2, SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                } else if (photomark == 4) { //课程观看四张照片
                    final String imgurl4 = sharedPreferencesuserid.getString("imgurl" + otcSn + learnsn, "");
                    final String imgurl5 = sharedPreferencesuserid.getString("imgurl1" + otcSn + learnsn, "");
                    final String imgurl6 = sharedPreferencesuserid.getString("imgurl2" + otcSn + learnsn, "");
                    final String imgurl7 = sharedPreferencesuserid.getString("imgurl3" + otcSn + learnsn, "");
                    final String firsttime = sharedPreferencesuserid.getString("firsttime" + otcSn, "");
                    final String numsecondpartstr = sharedPreferencesuserid.getString("numsecondpartstr" + otcSn, "");
                    final String numthirdpartstr = sharedPreferencesuserid.getString("numthirdpartstr" + otcSn, "");
                    final String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcSn, "");
                    String timestr1 = firsttime.substring(3, 8);
                    String timestr2 = numsecondpartstr.substring(3, 8);
                    String timestr3 = numthirdpartstr.substring(3, 8);
                    String timestr4 = numFifthpartstr.substring(3, 8);

                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();

                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setUrl(imgurl4);
                    myphoto.setSnapTime(timestr1);
                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    myphoto2.setUrl(imgurl5);
                    myphoto2.setSnapTime(timestr2);
                    UserTcPhoto myphoto3 = new UserTcPhoto();
                    myphoto3.setUrl(imgurl6);
                    myphoto3.setSnapTime(timestr3);
                    UserTcPhoto myphoto4 = new UserTcPhoto();
                    myphoto4.setUrl(imgurl7);
                    myphoto4.setSnapTime(timestr4);

                    strphotoList2.add(myphoto);
                    strphotoList2.add(myphoto2);
                    strphotoList2.add(myphoto3);
                    strphotoList2.add(myphoto4);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    if (imgurl4.equals("") || imgurl5.equals("") || imgurl6.equals("") || imgurl7.equals("")) {
                        initsavedata(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, strphotoList2);
                    } else {
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //大的旋转圈
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, 1, strphotoList2, SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                } else if (photomark == 5) { //课程观看五张照片
                    final String imgurl7 = sharedPreferencesuserid.getString("imgurl" + otcSn + learnsn, "");
                    final String imgurl8 = sharedPreferencesuserid.getString("imgurl1" + otcSn + learnsn, "");
                    final String imgurl9 = sharedPreferencesuserid.getString("imgurl2" + otcSn + learnsn, "");
                    final String imgurl10 = sharedPreferencesuserid.getString("imgurl3" + otcSn + learnsn, "");
                    final String imgurl11 = sharedPreferencesuserid.getString("imgurl4" + otcSn + learnsn, "");
                    final String firsttime = sharedPreferencesuserid.getString("firsttime" + otcSn, "");
                    final String numsecondpartstr = sharedPreferencesuserid.getString("numsecondpartstr" + otcSn, "");
                    final String numthirdpartstr = sharedPreferencesuserid.getString("numthirdpartstr" + otcSn, "");
                    final String numfourpartstr = sharedPreferencesuserid.getString("numfourpartstr" + otcSn, "");
                    final String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcSn, "");
                    String timeString0 = firsttime.substring(3, 8);
                    String timeString1 = numsecondpartstr.substring(3, 8);
                    String timeString2 = numthirdpartstr.substring(3, 8);
                    String timeString3 = numfourpartstr.substring(3, 8);
                    String timeString4 = numFifthpartstr.substring(3, 8);

                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();

                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setUrl(imgurl7);
                    myphoto.setSnapTime(timeString0);
                    strphotoList2.add(myphoto);

                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    myphoto2.setUrl(imgurl8);
                    myphoto2.setSnapTime(timeString1);
                    strphotoList2.add(myphoto2);

                    UserTcPhoto myphoto3 = new UserTcPhoto();
                    myphoto3.setUrl(imgurl9);
                    myphoto3.setSnapTime(timeString2);
                    strphotoList2.add(myphoto3);

                    UserTcPhoto myphoto4 = new UserTcPhoto();
                    myphoto4.setUrl(imgurl10);
                    myphoto4.setSnapTime(timeString3);
                    strphotoList2.add(myphoto4);

                    UserTcPhoto myphoto5 = new UserTcPhoto();
                    myphoto5.setUrl(imgurl11);
                    myphoto5.setSnapTime(timeString4);
                    strphotoList2.add(myphoto5);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    if (imgurl7.equals("") || imgurl8.equals("") || imgurl9.equals("") || imgurl10.equals("") || imgurl11.equals("")) {
                        initsavedata(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, strphotoList2);
                    } else {
                        mProgressDialog = new ProgressDialog(SpecifiedLearningCourseDetailsActivity.this, 2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); //大的旋转圈
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        new Login().getSureCosrseAndLearn(sn, userTcId, orgId, tcSn, otcSn, learnsn, clength, 1, strphotoList2, SpecifiedLearningCourseDetailsActivity.this, 3);
                    }
                }
            } else if (num < timelength) { //小于
                // These re-read the same keys as otcSn and learnsn above and hold the same values,
                // so url and time keys match those written for this course.
                int otcsn = sharedPreferencesuserid.getInt("otcSn", 0);
                int learnsn1 = sharedPreferencesuserid.getInt("learnsn", 0);
                int tcsn = sharedPreferencesuserid.getInt("tcsn", 0);
                int sn = sharedPreferencesuserid.getInt("sn", 0);
                String orgId = sharedPreferencesuserid.getString("orgId", "");

                int photomark = sharedPreferencesuserid.getInt("photoMark", 0);
                final int remainder = num % 60;
                // Integer division drops the spare seconds: 150 seconds gives readtime 2 with
                // remainder 30.
                int readtime = num / 60;
                if (photomark == 1) {
                    Log.e("readLength", "" + readtime);
                    String imgurl17 = sharedPreferencesuserid.getString("imgurl" + otcsn + learnsn1, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcsn, "");
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    String timestr = firsttime.substring(3, 8);
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setSnapTime(timestr);
                    myphoto.setUrl(imgurl17);
                    strphotoList2.add(myphoto);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    // A partial record is always saved through initsavedata, even when every photo
                    // url is empty.
                    initsavedata(sn, userTcId, orgId, tcsn, otcsn, learnsn1, readtime, strphotoList2);
                } else if (photomark == 0) {
                    Log.e("readLength", "" + readtime);
                    String imgurl17 = sharedPreferencesuserid.getString("imgurl" + otcsn + learnsn1, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcsn, "");
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setSnapTime(firsttime);
                    myphoto.setUrl(imgurl17);
                    strphotoList2.add(myphoto);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    initsavedata(sn, userTcId, orgId, tcsn, otcsn, learnsn1, readtime, strphotoList2);
                } else if (photomark == 2) {
                    Log.e("readLength", "" + readtime);
                    String imgurl17 = sharedPreferencesuserid.getString("imgurl" + otcsn + learnsn1, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcsn, "");
                    String imgurl = sharedPreferencesuserid.getString("imgurl1" + otcsn + learnsn1, "");
                    String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcsn, "");
                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();

                    String timestr = firsttime.substring(3, 8);
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setSnapTime(timestr);
                    myphoto.setUrl(imgurl17);
                    strphotoList2.add(myphoto);

                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    // With no photo url for this slot, the stored time is sent unchanged.
                    // substring is applied only when a photo exists for that slot.
                    if (imgurl.equals("")) {
                        myphoto2.setSnapTime(numFifthpartstr);
                        myphoto2.setUrl(imgurl);
                    } else {
                        String timestr2 = numFifthpartstr.substring(3, 8);
                        myphoto2.setSnapTime(timestr2);
                        myphoto2.setUrl(imgurl);
                    }
                    strphotoList2.add(myphoto2);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    initsavedata(sn, userTcId, orgId, tcsn, otcsn, learnsn1, readtime, strphotoList2);
                } else if (photomark == 3) {
                    Log.e("readLength", "" + readtime);
                    String imgurl17 = sharedPreferencesuserid.getString("imgurl" + otcsn + learnsn1, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcsn, "");
                    String imgurl = sharedPreferencesuserid.getString("imgurl1" + otcsn + learnsn1, "");
                    String numsecondpartstr = sharedPreferencesuserid.getString("numsecondpartstr" + otcsn, "");
                    String imgurl1 = sharedPreferencesuserid.getString("imgurl2" + otcsn + learnsn1, "");
                    String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcsn, "");

                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();
                    String timestr = firsttime.substring(3, 8);
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setSnapTime(timestr);
                    myphoto.setUrl(imgurl17);
                    strphotoList2.add(myphoto);

                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    if (imgurl.equals("")) {
                        myphoto2.setSnapTime(numsecondpartstr);
                        myphoto2.setUrl(imgurl);
                    } else {
                        String timestr2 = numsecondpartstr.substring(3, 8);
                        myphoto2.setSnapTime(timestr2);
                        myphoto2.setUrl(imgurl);
                    }
                    strphotoList2.add(myphoto2);
                    UserTcPhoto myphoto3 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        myphoto3.setSnapTime(numFifthpartstr);
                        myphoto3.setUrl(imgurl1);
                    } else {
                        String timestr4 = numFifthpartstr.substring(3, 8);
                        myphoto3.setSnapTime(timestr4);
                        myphoto3.setUrl(imgurl1);
                    }
                    strphotoList2.add(myphoto3);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    initsavedata(sn, userTcId, orgId, tcsn, otcsn, learnsn1, readtime, strphotoList2);
                } else if (photomark == 4) {
                    Log.e("readLength", "" + readtime);
                    String imgurl17 = sharedPreferencesuserid.getString("imgurl" + otcsn + learnsn1, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcsn, "");
                    String imgurl = sharedPreferencesuserid.getString("imgurl1" + otcsn + learnsn1, "");
                    String numsecondpartstr = sharedPreferencesuserid.getString("numsecondpartstr" + otcsn, "");
                    String imgur2 = sharedPreferencesuserid.getString("imgurl2" + otcsn + learnsn1, "");
                    String numthirdpartstr = sharedPreferencesuserid.getString("numthirdpartstr" + otcsn, "");
                    String imgur3 = sharedPreferencesuserid.getString("imgurl3" + otcsn + learnsn1, "");
                    String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcsn, "");


                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();

                    String timestr = firsttime.substring(3, 8);
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setSnapTime(timestr);
                    myphoto.setUrl(imgurl17);
                    strphotoList2.add(myphoto);

                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    if (imgurl.equals("")) {
                        myphoto2.setSnapTime(numsecondpartstr);
                        myphoto2.setUrl(imgurl);
                    } else {
                        String timestr2 = numsecondpartstr.substring(3, 8);
                        myphoto2.setSnapTime(timestr2);
                        myphoto2.setUrl(imgurl);
                    }
                    strphotoList2.add(myphoto2);
                    UserTcPhoto myphoto3 = new UserTcPhoto();
                    if (imgur2.equals("")) {
                        myphoto3.setSnapTime(numthirdpartstr);
                        myphoto3.setUrl(imgur2);
                    } else {
                        String timestr3 = numthirdpartstr.substring(3, 8);
                        myphoto3.setSnapTime(timestr3);
                        myphoto3.setUrl(imgur2);
                    }
                    strphotoList2.add(myphoto3);
                    UserTcPhoto myphoto4 = new UserTcPhoto();
                    if (imgur3.equals("")) {
                        myphoto4.setSnapTime(numFifthpartstr);
                        myphoto4.setUrl(imgur3);
                    } else {
                        String num2 = numFifthpartstr.substring(3, 8);
                        myphoto4.setSnapTime(num2);
                        myphoto4.setUrl(imgur3);
                    }
                    strphotoList2.add(myphoto4);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    initsavedata(sn, userTcId, orgId, tcsn, otcsn, learnsn1, readtime, strphotoList2);
                } else if (photomark == 5) {
                    Log.e("readLength", "" + readtime);
                    String imgurl17 = sharedPreferencesuserid.getString("imgurl" + otcsn + learnsn1, "");
                    String firsttime = sharedPreferencesuserid.getString("firsttime" + otcsn, "");
                    String imgurl = sharedPreferencesuserid.getString("imgurl1" + otcsn + learnsn1, "");
                    String numsecondpartstr = sharedPreferencesuserid.getString("numsecondpartstr" + otcsn, "");
                    String imgur2 = sharedPreferencesuserid.getString("imgurl2" + otcsn + learnsn1, "");
                    String numthirdpartstr = sharedPreferencesuserid.getString("numthirdpartstr" + otcsn, "");
                    String imgur3 = sharedPreferencesuserid.getString("imgurl3" + otcsn + learnsn1, "");
                    String numfourpartstr = sharedPreferencesuserid.getString("numfourpartstr" + otcsn, "");
                    String imgur4 = sharedPreferencesuserid.getString("imgurl4" + otcsn + learnsn1, "");
                    String numFifthpartstr = sharedPreferencesuserid.getString("numFifthpartstr" + otcsn, "");

                    List<UserTcPhoto> strphotoList2 = new ArrayList<>();

                    String timestr = firsttime.substring(3, 8);
                    UserTcPhoto myphoto = new UserTcPhoto();
                    myphoto.setSnapTime(timestr);
                    myphoto.setUrl(imgurl17);
                    strphotoList2.add(myphoto);

                    UserTcPhoto myphoto2 = new UserTcPhoto();
                    if (imgurl.equals("")) {
                        myphoto2.setSnapTime(numsecondpartstr);
                        myphoto2.setUrl(imgurl);
                    } else {
                        String timestr2 = numsecondpartstr.substring(3, 8);
                        myphoto2.setSnapTime(timestr2);
                        myphoto2.setUrl(imgurl);
                    }
                    strphotoList2.add(myphoto2);
                    UserTcPhoto myphoto3 = new UserTcPhoto();
                    if (imgur2.equals("")) {
                        myphoto3.setSnapTime(numthirdpartstr);
                        myphoto3.setUrl(imgur2);
                    } else {
                        String timestr3 = numthirdpartstr.substring(3, 8);
                        myphoto3.setSnapTime(timestr3);
                        myphoto3.setUrl(imgur2);
                    }
                    strphotoList2.add(myphoto3);
                    UserTcPhoto myphoto4 = new UserTcPhoto();
                    if (imgur3.equals("")) {
                        myphoto4.setSnapTime(numfourpartstr);
                        myphoto4.setUrl(imgur3);
                    } else {
                        String timestr4 = numfourpartstr.substring(3, 8);
                        myphoto4.setSnapTime(timestr4);
                        myphoto4.setUrl(imgur3);
                    }

                    strphotoList2.add(myphoto4);
                    UserTcPhoto myphoto5 = new UserTcPhoto();
                    if (imgur4.equals("")) {
                        myphoto5.setSnapTime(numFifthpartstr);
                        myphoto5.setUrl(imgur4);
                    } else {
                        String timestr5 = numFifthpartstr.substring(3, 8);
                        myphoto5.setSnapTime(timestr5);
                        myphoto5.setUrl(imgur4);
                    }

                    strphotoList2.add(myphoto5);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(strphotoList2);
                    Log.e("strphotoList", "" + strphotoList);
                    initsavedata(sn, userTcId, orgId, tcsn, otcsn, learnsn1, readtime, strphotoList2);
                }
            }
        }
    }


}

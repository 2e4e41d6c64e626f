package com.garsalix.drivertransportjs.SubActivity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.SignBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransportjs.safelearn.DailyTrainingExaminationItemActivity;
import com.garsalix.drivertransportjs.safelearn.SpecifiedLearningHomeActivity;
import com.garsalix.drivertransportjs.utils.MusicUtils;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Course detail screen: it plays the course audio, shows the course photos, and handles the server
 * reply when a course is submitted.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    @Bind(R.id.music_seekbar)
    SeekBar musicSeekBar;
    @Bind(R.id.progress_tv)
    TextView progress_tv;
    @Bind(R.id.total_tv)
    TextView total_tv;
    @Bind(R.id.img_course1)
    TextView img_course;
    @Bind(R.id.img_course2)
    ImageView img_course2;
    @Bind(R.id.totalle_course)
    LinearLayout totalle_course;
    @Bind(R.id.img_playorpause)
    ImageView playOrPauseFab;
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    @Bind(R.id.scroll_view)
    ScrollView scroll_view;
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
    private MediaPlayer mediaPlayer;
    private MusicHandler musicHandler;
    private TimerTask timerTask;
    private Timer timer1;
    private ProgressDialog mProgressDialog;


    /**
     *
     * 获取成功
     *
     * @param json 返回数据结果
     * @param call,response 请求
     * @param requestCode   请求码
     */
    @Override
    public void onSuccess(String json, Call call, Response response, int requestCode) {
        // requestCode 3 is the result of submitting the current course. finishMark picks what
        // follows: 0 offers the next stored course, 1 goes on to signing or closes, 2 closes, and
        // 3 offers the monthly exam.
        if (requestCode == 3) {
            mProgressDialog.dismiss();
            SignBean signBean = JSON.parseObject(json, SignBean.class);
            SignBean.DataBean mbean = signBean.getData();
            if (mbean.getFinishMark() == 0) {
                String userId = UserManger.getUserInfo().getData().getUserId();

                // All course state lives in one preferences file per user, named by appending the
                // user id. Every branch below reads and edits this same file.
                SharedPreferences spListCourse = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                String listCourse =  spListCourse.getString("listCourse","");
                //定义一个Gson
                Gson gson1 = new Gson();
                // The remaining courses are kept as a JSON list under "listCourse". The first
                // entry is the course offered next.
                final List<SpecifiedLearningCourseBean.RowsBean> nCourseDetailList = gson1.fromJson(listCourse,
                        new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>(){}.getType());             //得到集合

                if (nCourseDetailList.size()>0){
                    // The timers are stopped before the dialog appears so no tick runs while the
                    // user chooses. They are nulled and not restarted in this method.
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                    final View dialogView = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    ((TextView) dialogView.findViewById(R.id.message)).setText("您好,是否想学习下一课程");
                    TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                    positiveButton.setText("学习");
                    negativeButton.setText("离开");

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    // The custom view is set after show() because AlertDialog builds its own
                    // content when first shown. Set earlier, it would be replaced.
                    dialog.getWindow().setContentView(dialogView);

                    // A transparent background lets only the inflated layout show.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                    // Back presses and outside taps cannot dismiss the dialog, so one of the two
                    // buttons always decides what happens next.
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            scroll_view.fullScroll(ScrollView.FOCUS_UP);//滚动到顶部
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                            int Otcsn = sp.getInt("otcSn", 0);
                            int learnsn = sp.getInt("learnsn", 0);
                            SharedPreferences.Editor editor = sp.edit();

                            // Keys are built by string concatenation because the left operand is a
                            // String, so otcSn 12 and learnsn 3 give "imgurl123", not a sum. Only
                            // the image and audio keys of the finished course are dropped here.
                            // Its format, firsttime, num, intfirsttime and tag entries stay,
                            // unlike in the leave and finish branches.
                            editor.remove("imgurl" + Otcsn + learnsn);
                            editor.remove("imgurl1" + Otcsn + learnsn);
                            editor.remove("imgurl2" + Otcsn + learnsn);
                            editor.remove("imgurl3" + Otcsn + learnsn);
                            editor.remove("imgurl4" + Otcsn + learnsn);
                            editor.remove("accessAudioUrl" + Otcsn + learnsn);
                            // commit() writes synchronously, so the removals are stored before the
                            // second editor on the same file is opened below.
                            editor.commit();
                            int tcsn = nCourseDetailList.get(0).getTcSn();
                            int nOtcSn = nCourseDetailList.get(0).getOtcSn();
                            int nSn = nCourseDetailList.get(0).getSn();
                            int needTotalLen = nCourseDetailList.get(0).getReadLength();

                            SharedPreferences sp1 = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor editor1 = sp1.edit();

                            editor1.putInt("otcSn", nOtcSn);
                            editor1.putInt("readLength", needTotalLen);
                            editor1.putInt("tcsn", tcsn);
                            editor1.putInt("sn", nSn);

                            if(needTotalLen>0) {
                                String format = getStringTime(needTotalLen * 60);
                                // The duration key pairs the next course's otcSn with the current
                                // learnsn, so it is looked up under the new course. needTotalLen
                                // is multiplied by 60 before formatting, so a readLength of 5 is
                                // passed as 300. A readLength of 0 or less stores an empty string
                                // instead.
                                editor1.putString("format" + nOtcSn + learnsn, format);
                            }else{
                                editor1.putString("format" + nOtcSn + learnsn, "");
                            }

                            //定义一个结果集集合
                            List<SpecifiedLearningCourseBean.RowsBean> List = new ArrayList<SpecifiedLearningCourseBean.RowsBean>();
                            List.clear();
                            // Every entry with the chosen otcSn is dropped, not just the first, so
                            // duplicates of the next course go too. Each pass through this dialog
                            // shrinks the stored list. Once it is empty, a later submission takes
                            // the size 0 branch and ends the screen.
                            for(int i=0;i<nCourseDetailList.size();i++){
                                if(nCourseDetailList.get(i).getOtcSn()!=nOtcSn)
                                    List.add(nCourseDetailList.get(i));
                            }
                            Gson gson = new Gson();
                            String listcourse = gson.toJson(List);
                            editor1.putString("listCourse",listcourse);


                            editor1.commit();

                            Jzvd.resetAllVideos();

                            show_camera_iv.setImageResource(R.mipmap.tongming);
                            show_camera_iv1.setImageResource(R.mipmap.tongming);
                            show_camera_iv2.setImageResource(R.mipmap.tongming);
                            show_camera_iv3.setImageResource(R.mipmap.tongming);
                            show_camera_iv4.setImageResource(R.mipmap.tongming);
                            img_course.setText("展开照片");
                            img_course2.setImageResource(R.mipmap.down3);
                            totalle_course.setVisibility(View.GONE);


                            // Stopping playback and removing message 0 from musicHandler halts the
                            // seek bar updates before the views are reset to zero.
                            mediaPlayer.stop();
                            musicHandler.removeMessages(0);
                            musicSeekBar.setProgress(0);

                            playOrPauseFab.setImageResource(R.mipmap.stop);
                            tv_playorpause.setText("暂停");
                            progress_tv.setText(MusicUtils.getTime(0));
                            total_tv.setText(MusicUtils.getTime(0));

                            // These run only after editor1.commit(). Anything they read from the
                            // per-user preferences therefore already sees the next course's otcSn,
                            // tcsn, sn and readLength.
                            initcourseData();
                            initcoursesubject();

                            initDataSecond();
                            initcoursephoto();
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences spCourse = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor editor = spCourse.edit();
                            int Otcsn = spCourse.getInt("otcSn", 0);
                            int learnsn = spCourse.getInt("learnsn", 0);
                            editor.remove("imgurl" + Otcsn + learnsn);
                            editor.remove("imgurl1" + Otcsn + learnsn);
                            editor.remove("imgurl2" + Otcsn + learnsn);
                            editor.remove("imgurl3" + Otcsn + learnsn);
                            editor.remove("imgurl4" + Otcsn + learnsn);
                            // Leaving removes every per-course key. This includes the duration and
                            // the firsttime, num, intfirsttime and tag entries, which are keyed by
                            // otcSn alone.
                            editor.remove("format" + Otcsn + learnsn);
                            editor.remove("firsttime" + Otcsn);
                            editor.remove("num" + Otcsn);
                            editor.remove("accessAudioUrl" + Otcsn + learnsn);
                            editor.remove("intfirsttime" + Otcsn);
                            editor.remove("tag" + Otcsn);
                            editor.commit();

                            finish();
                        }
                    });

                }else if (nCourseDetailList.size()==0){
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;

                    SharedPreferences spCourse = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                    SharedPreferences.Editor editor = spCourse.edit();
                    int Otcsn = spCourse.getInt("otcSn", 0);
                    int learnsn = spCourse.getInt("learnsn", 0);

                    editor.remove("imgurl" + Otcsn + learnsn);
                    editor.remove("imgurl1" + Otcsn + learnsn);
                    editor.remove("imgurl2" + Otcsn + learnsn);
                    editor.remove("imgurl3" + Otcsn + learnsn);
                    editor.remove("imgurl4" + Otcsn + learnsn);
                    editor.remove("format" + Otcsn + learnsn);
                    editor.remove("firsttime" + Otcsn);
                    editor.remove("num" + Otcsn);
                    editor.remove("accessAudioUrl" + Otcsn + learnsn);
                    editor.remove("intfirsttime" + Otcsn);
                    editor.remove("tag" + Otcsn);
                    editor.commit();
                    finish();
                    showToast("该课程提交成功");
                }





            } else {
                if (mbean.getFinishMark() == 1) {
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences spSign = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                    int mSignMark = spSign.getInt("signMark", 0);
                    // signMark from the per-user file decides whether a signature screen follows.
                    // learnsn is passed to that screen under the key "sn", with an empty
                    // signPicUrl. A negative value matches neither check and leaves the screen and
                    // its timers as they are.
                    if (mSignMark >= 1) {
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        SharedPreferences spCourse = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);

                        SharedPreferences.Editor editor = spCourse.edit();
                        int Otcsn = spCourse.getInt("otcSn", 0);
                        int learnsn = spCourse.getInt("learnsn", 0);
                        Bundle bun = new Bundle();
                        bun.putInt("sn", learnsn);
                        bun.putString("signPicUrl", "");
                        bun.putInt("signMark", mSignMark);
                        startActivity(SignActivity.class, bun);
                        finish();
                        showToast("该课程提交成功");


                        // finish() does not destroy the activity at once, so these removals still
                        // run after the next screen has been started.
                        editor.remove("imgurl" + Otcsn + learnsn);
                        editor.remove("imgurl1" + Otcsn + learnsn);
                        editor.remove("imgurl2" + Otcsn + learnsn);
                        editor.remove("imgurl3" + Otcsn + learnsn);
                        editor.remove("imgurl4" + Otcsn + learnsn);
                        editor.remove("format" + Otcsn + learnsn);
                        editor.remove("firsttime" + Otcsn);
                        editor.remove("num" + Otcsn);
                        editor.remove("accessAudioUrl" + Otcsn + learnsn);
                        editor.remove("intfirsttime" + Otcsn);
                        editor.remove("tag" + Otcsn);
                        editor.commit();
                    } else {
                        if (mSignMark == 0) {
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            // 删除存储的课程
                            SharedPreferences spCourse = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor editor = spCourse.edit();
                            int Otcsn = spCourse.getInt("otcSn", 0);
                            int learnsn = spCourse.getInt("learnsn", 0);

                            editor.remove("imgurl" + Otcsn + learnsn);
                            editor.remove("imgurl1" + Otcsn + learnsn);
                            editor.remove("imgurl2" + Otcsn + learnsn);
                            editor.remove("imgurl3" + Otcsn + learnsn);
                            editor.remove("imgurl4" + Otcsn + learnsn);
                            editor.remove("format" + Otcsn + learnsn);
                            editor.remove("firsttime" + Otcsn);
                            editor.remove("num" + Otcsn);
                            editor.remove("accessAudioUrl" + Otcsn + learnsn);
                            editor.remove("intfirsttime" + Otcsn);
                            editor.remove("tag" + Otcsn);
                            editor.commit();

                            finish();

                            showToast("该课程提交成功");
                        }
                    }
                } else if (mbean.getFinishMark() == 2) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // 删除存储的课程
                    SharedPreferences spCourse = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                    SharedPreferences.Editor editor = spCourse.edit();
                    int Otcsn = spCourse.getInt("otcSn", 0);
                    int learnsn = spCourse.getInt("learnsn", 0);

                    editor.remove("imgurl" + Otcsn + learnsn);
                    editor.remove("imgurl1" + Otcsn + learnsn);
                    editor.remove("imgurl2" + Otcsn + learnsn);
                    editor.remove("imgurl3" + Otcsn + learnsn);
                    editor.remove("imgurl4" + Otcsn + learnsn);
                    editor.remove("format" + Otcsn + learnsn);
                    editor.remove("firsttime" + Otcsn);
                    editor.remove("num" + Otcsn);
                    editor.remove("accessAudioUrl" + Otcsn + learnsn);
                    editor.remove("intfirsttime" + Otcsn);
                    editor.remove("tag" + Otcsn);
                    editor.commit();

                    finish();

                    showToast("该课程提交成功");
                } else if (mbean.getFinishMark() == 3) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    AlertDialog.Builder builder = new AlertDialog.Builder(SpecifiedLearningCourseDetailsActivity.this);
                    final View dialogView = View.inflate(SpecifiedLearningCourseDetailsActivity.this, R.layout.diolog_learn_layout, null);
                    ((TextView) dialogView.findViewById(R.id.message)).setText("您已完成本月学习，是否进行考试？");
                    TextView positiveButton = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) dialogView.findViewById(R.id.negativeButton);
                    positiveButton.setText("去考试");
                    negativeButton.setText("离开");

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(dialogView);

                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            int Otcsn = sp.getInt("otcSn", 0);
                            // The exam screen gets orgId, qpSn, learnsn, faceRecgMark and photoUrl
                            // from the per-user file, with 0 or "" when a key was never written.
                            String orgId = sp.getString("orgId", "");
                            int learnsn = sp.getInt("learnsn", 0);
                            int qpSn = sp.getInt("qpSn", 0);
                            int faceRecgMark = sp.getInt("faceRecgMark", 0);
                            String photoUrl = sp.getString("photoUrl", "");

                            Bundle bun = new Bundle();
                            bun.putString("orgId", orgId);
                            bun.putInt("qpSn", qpSn);
                            bun.putInt("learnsn", learnsn);
                            bun.putInt("faceRecgMark", faceRecgMark);
                            bun.putString("photoUrl", photoUrl);
                            startActivity(DailyTrainingExaminationItemActivity.class, bun);

                            finish();

                            showToast("该课程提交成功");


                            editor.remove("imgurl" + Otcsn + learnsn);
                            editor.remove("imgurl1" + Otcsn + learnsn);
                            editor.remove("imgurl2" + Otcsn + learnsn);
                            editor.remove("imgurl3" + Otcsn + learnsn);
                            editor.remove("imgurl4" + Otcsn + learnsn);
                            editor.remove("format" + Otcsn + learnsn);
                            editor.remove("firsttime" + Otcsn);
                            editor.remove("num" + Otcsn);
                            editor.remove("accessAudioUrl" + Otcsn + learnsn);
                            editor.remove("intfirsttime" + Otcsn);
                            editor.remove("tag" + Otcsn);
                            editor.commit();
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Returning home rebuilds the extras from the "homefgt" preferences
                            // rather than the per-user file.
                            SharedPreferences sp1 = getSharedPreferences("homefgt", MODE_PRIVATE);
                            String orgName = sp1.getString("orgName","");
                            String orgId = sp1.getString("orgId", "");
                            String forbidHour = sp1.getString("forbidHour", "");
                            int minPer = sp1.getInt("minPer", 0);
                            int readInterval = sp1.getInt("readInterval", 0);
                            int nMark = sp1.getInt("Mark", 0);
                            int signMark = sp1.getInt("signMark", 0);
                            int photoMark = sp1.getInt("photoMark", 0);
                            int faceRecgMark = sp1.getInt("faceRecgMark", 0);
                            int feeType = sp1.getInt("feeType", 0);
                            String personphotoUrl = sp1.getString("personphotoUrl", "");
                            int mtSeqMark = sp1.getInt("mtSeqMark", 0);
                            int allowMuT = sp1.getInt("allowMuT", 0);
                            if (faceRecgMark == 1 || faceRecgMark == 2) {
                                Bundle bun = new Bundle();
                                bun.putInt("minPer", minPer);
                                bun.putInt("readInterval", readInterval);
                                bun.putInt("signMark", signMark);
                                bun.putInt("Mark", nMark);
                                bun.putString("orgId", orgId);
                                bun.putString("forbidHour", forbidHour);
                                bun.putInt("photoMark", photoMark);
                                bun.putInt("faceRecgMark", faceRecgMark);
                                bun.putString("personphotoUrl", personphotoUrl);
                                bun.putInt("feeType", feeType);
                                bun.putString("orgName", orgName);
                                bun.putInt("mtSeqMark", mtSeqMark);
                                bun.putInt("allowMuT", allowMuT);
                                startActivity(SpecifiedLearningHomeActivity.class, bun);
                                finish();
                            } else if (faceRecgMark == 0) {
                                Bundle bun = new Bundle();
                                bun.putInt("minPer", minPer);
                                bun.putInt("readInterval", readInterval);
                                bun.putInt("signMark", signMark);
                                bun.putInt("Mark", nMark);
                                bun.putString("orgId", orgId);
                                bun.putString("forbidHour", forbidHour);
                                bun.putInt("photoMark", photoMark);
                                bun.putInt("faceRecgMark", 0);
                                bun.putString("personphotoUrl", "");
                                bun.putInt("feeType", feeType);
                                bun.putString("orgName", orgName);
                                bun.putInt("mtSeqMark", mtSeqMark);
                                bun.putInt("allowMuT", allowMuT);
                                startActivity(SpecifiedLearningHomeActivity.class, bun);
                                finish();
                            }
                        }
                    });
                }
            }

        }
        if (requestCode == 4) {
            // requestCode 4 wipes the whole per-user preferences file. This includes the stored
            // course list and the otcSn, learnsn and signMark values that the branches above read.
            SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            //获取编辑器
            SharedPreferences.Editor editor = sp.edit();
            editor.clear();
            editor.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
        }

        // The base handler is called for every request code, after the local handling.
        super.onSuccess(json, call, response, requestCode);
    }

}

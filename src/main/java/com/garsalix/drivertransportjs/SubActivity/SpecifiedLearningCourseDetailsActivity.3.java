package com.garsalix.drivertransportjs.SubActivity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Course-detail screen for specified learning. It handles the back arrow, the exit text, the
 * submit text, the photo panel toggle and play/pause. All learning state is kept in a
 * SharedPreferences file named after this class plus the current user id, so each user's progress
 * is kept apart.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements
        SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {

    /**
     * ButterKnife fills these fields when the layout is bound; before binding they are null.
     */
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;
    @Bind(R.id.img_course1)
    TextView img_course;
    @Bind(R.id.img_course2)
    ImageView img_course2;
    /**
     * A new dialog replaces this field on every submission. It is not cancelable, so it stays on
     * screen until other code dismisses it.
     */
    private ProgressDialog mProgressDialog;
    /**
     * timer1 and timerTask are cancelled and set to null when the user confirms exiting before one
     * minute. Later code that calls cancel on them must run before that point.
     */
    private Timer timer1;
    private TimerTask timerTask;
    @Bind(R.id.totalle_course)
    LinearLayout totalle_course;
    @Bind(R.id.tv_course12)
    TextView tv_course12;
    /**
     * true means the photo panel is collapsed. It starts collapsed, and each tap on img_course1
     * flips it.
     */
    private boolean isloob = true;
    /**
     * Quiz rows for this course. Every row must be both isSelect and isLOOP before a completed
     * course can be submitted. An empty list skips the quiz check entirely.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

        /**
         * One handler for the five bound ids. The back arrow and tv_course12 share the
         * under-one-minute and completed paths but differ when the course is only partly watched.
         * tv_course10 submits only, guarded by the "num" threshold.
         */
        @Override
        @OnClick({R.id.img_Courseback, R.id.tv_course10, R.id.img_course1, R.id.tv_course12, R.id.img_playorpause})
        public void onClick(View view) {
            switch (view.getId()) {
                // Back arrow. Under one minute watched, it offers to discard progress. At or past
                // courseLength minutes, it submits completion. In between, it saves partial
                // progress straight away without asking.
                case R.id.img_Courseback: {
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    // The file name is the class simple name plus the user id. Every read and the
                    // clear below must use the same name, or they touch another user's file.
                    SharedPreferences prefs = this.getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName()+userId,
                            Context.MODE_PRIVATE);

                    //课程编号
                    int otcSn = prefs.getInt("otcSn", 0);
                    //课程章节编号
                    int learnsn = prefs.getInt("learnsn", 0);
                    //课件学习播放时长
                    int courseLength = prefs.getInt("courseLength", 0);
                    //查看课程分钟数,CourseLength  课程播放时长(分钟)，
                    String format = prefs.getString("format"+otcSn+learnsn, "");
                    // The stored "format" value must contain at least three colon-separated parts.
                    // ss[0] is hours, ss[1] is minutes and ss[2] is seconds.
                    String[] ss = format.split(":");
                    String hour = ss[0];
                    String minute = ss[1];
                    String second = ss[2];
                    // Converts the stored H:M:S text to whole seconds. For "01:02:03" this is
                    // 1*3600 + 2*60 + 3 = 3723.
                    int seconds = Integer.valueOf(hour) *60*60 + Integer.valueOf(minute) *60 + Integer.valueOf(second) * 1;
                    // Under 60 seconds nothing is saved. Confirming the exit wipes this user's
                    // whole progress file.
                    if (seconds < 60){
                        //没学习满一分钟的时候提示，确认退出则清除记录并关闭页面
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View diolog = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView view1 = (TextView) diolog.findViewById(R.id.message);
                        view1.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        TextView queren = (TextView) diolog.findViewById(R.id.positiveButton);
                        TextView jixu = (TextView) diolog.findViewById(R.id.negativeButton);
                        queren.setText("确认退出");
                        jixu.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        //dialog.show()一定要放在前面，否则报错
                        dialog.getWindow().setContentView(diolog);
                        //设置背景透明
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);

                        // The confirm handler reads the user id again rather than reusing the
                        // outer one, and uses it to build the same file name.
                        queren.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences prefs = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName()+userId,
                                        Context.MODE_PRIVATE);
                                // clear() removes every key in this user's file, including every
                                // course's photos, times and "format" values, not just the current
                                // chapter's.
                                SharedPreferences.Editor edit = prefs.edit();
                                edit.clear();
                                // commit() writes synchronously, so the file is empty before
                                // finish() runs.
                                edit.commit();
                                // The task is cancelled before its timer, and both are nulled, so
                                // the timer cannot fire after the screen closes.
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                                finish();
                            }
                        });
                        // Continue learning only closes the dialog; the timers and stored progress
                        // are left as they are.
                        jixu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                    }else{
                        // The completed path compares seconds with courseLength in minutes. With
                        // courseLength 20 it needs 1200 seconds or more. A missing courseLength
                        // reads as 0, so any time of one minute or more counts as complete.
                        if (seconds >= courseLength *60){ //如果播放时长大于等于得知的学习分钟的描述则进行一下操作
                            // Checks stop at the first failing question, which is reported with a
                            // 1-based number (index 0 shows as question 1).
                            if (rowscourseList.size() != 0){
                                for (int i = 0; i < rowscourseList.size(); i++) {
                                    // Unanswered is tested before wrong, so a question with no
                                    // answer is always reported as unanswered.
                                    if (!rowscourseList.get(i).isSelect()){
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                        builder.setMessage("第" + (i+1) + "测验题未答，请答题");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return;}
                                    if (!rowscourseList.get(i).isLOOP()){
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                        builder.setMessage("第" + (i+1) + "测验题回答错误，请重新答题");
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

                            // These keys are read only after the quiz checks pass, so a failed
                            // quiz leaves no side effects.
                            int photoMark = prefs.getInt("photoMark", 0);
                            int tcsn = prefs.getInt("tcsn", 0);
                            int sn = prefs.getInt("sn", 0);
                            String orgId = prefs.getString("orgId", "");

                            // photoMark is the number of photos the course requires, from 0 to 5.
                            // Any other value matches no branch, so the tap submits nothing and
                            // shows nothing.
                            if (photoMark == 1){
                                //拍照张数
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                // A missing first photo opens its prompt and nothing is submitted.
                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }
                                // Photo times are keyed by otcSn alone, while URLs and the
                                // "format" value are keyed by otcSn + learnsn. Two chapters of one
                                // course therefore share the same time keys.
                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                // substring(3, 8) keeps characters 3 to 7 and needs a stored value
                                // of at least 8 characters. For a value such as "00:05:30" it
                                // yields "05:30".
                                String SnapTime1 = firsttime.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);
                                strphotoList.add(userTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                // Shown before the request, so the user cannot tap again while it
                                // is in flight.
                                mProgressDialog = new ProgressDialog(this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                // The completed submission sends the full courseLength in minutes,
                                // not the watched time.
                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark==0){
                                // With no photos required there is no URL check, and the time text
                                // is sent without slicing.
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String firsttime = prefs.getString("firsttime" + otcSn , "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(firsttime);
                                strphotoList.add(userTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);

                            }else if (photoMark==2){
                                // Two photos: each slot is checked in order, and the first empty
                                // URL opens that slot's prompt. Each slot has its own prompt
                                // method.
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }

                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return ;
                                }
                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                // The last photo's time always comes from "numFifthpartstr",
                                // whatever the photo count. With two photos the pair is
                                // "firsttime" and "numFifthpartstr", and the second through fourth
                                // keys are skipped.
                                String firsttime1 = prefs.getString("numFifthpartstr" + otcSn , "");

                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = firsttime1.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                mProgressDialog = new ProgressDialog(this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            }else if (photoMark==3){

                                // Three photos use "firsttime", "numsecondpartstr" and
                                // "numFifthpartstr", in that order.
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                String imgurl2 = prefs.getString("imgurl2" + otcSn+learnsn, "");

                                if (imgurl.equals("")){
                                    initDialog();
                                    return;
                                }
                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return;
                                }

                                if (imgurl2.equals("")){
                                    initDialog4();
                                    return;
                                }

                                //拍照时间第二部分计算
                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn , "");
                                String firsttime1 = prefs.getString("numFifthpartstr" + otcSn , "");

                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = numsecondpartstr.substring(3, 8);
                                String SnapTime3 = firsttime1.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setUrl(imgurl2);
                                userTcPhoto2.setSnapTime(SnapTime3);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            }else if (photoMark==4){

                                // Four photos add "numthirdpartstr" before the final
                                // "numFifthpartstr".
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                String imgurl2 = prefs.getString("imgurl2" + otcSn+learnsn, "");
                                String imgurl3 = prefs.getString("imgurl3" + otcSn+learnsn, "");

                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }
                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return ;
                                }
                                if (imgurl2.equals("")){
                                    initDialog4();
                                    return ;
                                }
                                if (imgurl3.equals("")){
                                    initDialog5();
                                    return ;
                                }

                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn , "");
                                String numthirdpartstr = prefs.getString("numthirdpartstr" + otcSn , "");

                                String firsttime1 = prefs.getString("numFifthpartstr" + otcSn , "");

                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = numsecondpartstr.substring(3, 8);
                                String SnapTime3 = numthirdpartstr.substring(3, 8);
                                String SnapTime4 = firsttime1.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setUrl(imgurl2);
                                userTcPhoto2.setSnapTime(SnapTime3);

                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setUrl(imgurl3);
                                userTcPhoto3.setSnapTime(SnapTime4);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto3);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            }else if (photoMark==5){

                                // Five photos use all five time keys, one per slot, in order.
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                String imgurl2 = prefs.getString("imgurl2" + otcSn+learnsn, "");
                                String imgurl3 = prefs.getString("imgurl3" + otcSn+learnsn, "");
                                String imgurl4 = prefs.getString("imgurl4" + otcSn+learnsn, "");


                                // The URL checks run in slot order, so the user is always sent to
                                // the earliest photo not yet taken.
                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }
                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return ;
                                }
                                if (imgurl2.equals("")){
                                    initDialog4();
                                    return ;
                                }
                                if (imgurl3.equals("")){
                                    initDialog5();
                                    return ;
                                }

                                if (imgurl4.equals("")){
                                    initDialog6();
                                    return ;
                                }

                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn , "");
                                String numthirdpartstr = prefs.getString("numthirdpartstr" + otcSn , "");
                                String numfourpartstr = prefs.getString("numfourpartstr" + otcSn , "");
                                String numFifthpartstr = prefs.getString("numFifthpartstr" + otcSn , "");


                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = numsecondpartstr.substring(3, 8);
                                String SnapTime3 = numthirdpartstr.substring(3, 8);
                                String SnapTime4 = numfourpartstr.substring(3, 8);
                                String SnapTime5 = numFifthpartstr.substring(3, 8);


                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setUrl(imgurl2);
                                userTcPhoto2.setSnapTime(SnapTime3);

                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setUrl(imgurl3);
                                userTcPhoto3.setSnapTime(SnapTime4);

                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setUrl(imgurl4);
                                userTcPhoto4.setSnapTime(SnapTime5);


                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto3);
                                strphotoList.add(userTcPhoto4);



                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);

                            }



                        }else if (seconds < courseLength * 60){ //如果播放时长小于得知的学习分钟的描述则进行一下操作

                            // The same user file is read again into separate variables. The values
                            // are identical to the ones read above.
                            String userId1 = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences prefs1 = this.getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId1,
                                    Context.MODE_PRIVATE);

                            int otcSn1 = prefs1.getInt("otcSn", 0);
                            int learnsn1 = prefs1.getInt("learnsn", 0);
                            int tcsn1 = prefs1.getInt("tcsn", 0);
                            int sn1 = prefs1.getInt("sn", 0);
                            String orgId1 = prefs1.getString("orgId", "");

                            int photoMark = prefs1.getInt("photoMark", 0);
                            //计算播放时长
                            int first11 = seconds % 60;
                            // Gives whole minutes watched, with the remainder dropped. For 125
                            // seconds, first22 = 2.
                            int first22 = seconds / 60;

                            // This branch saves partial progress without checking for photos.
                            // Every slot up to photoMark is added to the list, whether or not its
                            // picture exists, so the server always receives photoMark entries for
                            // marks 1 to 5.
                            if (photoMark == 1){
                                String imgurl = prefs1.getString("imgurl" + otcSn1 + learnsn1, "");
                                Log.e("readLength", first22 + "");
                                String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String SnapTime1 = firsttime.substring(3, 8);

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(SnapTime1);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                // Progress is saved with the watched whole minutes (first22), not
                                // with courseLength; only a completed submission sends
                                // courseLength.
                                initsavedata(sn1, userId1, orgId1, tcsn1, otcSn1, learnsn1, first22, strphotoList);
                            } else if(photoMark==0){
                                String imgurl = prefs1.getString("imgurl" + otcSn1 + learnsn1, "");
                                Log.e("readLength", first22 + "");
                                String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();


                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(firsttime);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                initsavedata(sn1, userId1, orgId1, tcsn1, otcSn1, learnsn1, first22, strphotoList);
                            }else if (photoMark==2){

                                Log.e("readLength", first22 + "");

                                String imgurl = prefs1.getString("imgurl" + otcSn1 + learnsn1, "");
                                String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                                String imgurl1 = prefs1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                // As in the completed path, the last slot's time is taken from
                                // "numFifthpartstr".
                                String numsecondpartstr = prefs1.getString("numFifthpartstr" + otcSn1 , "");

                                String SnapTime1 = firsttime.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(SnapTime1);
                                userTcPhoto.setUrl(imgurl);

                                strphotoList.add(userTcPhoto);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                // Only a photo with a URL has its time sliced. A photo not yet
                                // taken sends its stored time text as is, with an empty URL, so
                                // the list still has one entry per slot.
                                if (imgurl1.equals("")){
                                    userTcPhoto1.setSnapTime(numsecondpartstr);
                                    userTcPhoto1.setUrl(imgurl1);
                                }else{
                                    String SnapTime2 = numsecondpartstr.substring(3, 8);
                                    userTcPhoto1.setSnapTime(SnapTime2);
                                    userTcPhoto1.setUrl(imgurl1);
                                }

                                strphotoList.add(userTcPhoto1);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                initsavedata(sn1, userId1, orgId1, tcsn1, otcSn1, learnsn1, first22, strphotoList);

                            }else if (photoMark==3){

                                Log.e("readLength", first22 + "");

                                String imgurl = prefs1.getString("imgurl" + otcSn1 + learnsn1, "");
                                String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                                String imgurl1 = prefs1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                String numsecondpartstr = prefs1.getString("numsecondpartstr" + otcSn1 , "");

                                String imgurl2 = prefs1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                // For three photos the third slot's time comes from
                                // "numFifthpartstr", not "numthirdpartstr".
                                String numthirdpartstr = prefs1.getString("numFifthpartstr" + otcSn1 , "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String SnapTime1 = firsttime.substring(3, 8);

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(SnapTime1);
                                userTcPhoto.setUrl(imgurl);

                                strphotoList.add(userTcPhoto);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (imgurl1.equals("")){
                                    userTcPhoto1.setSnapTime(numsecondpartstr);
                                    userTcPhoto1.setUrl(imgurl1);
                                }else{
                                    String SnapTime2 = numsecondpartstr.substring(3, 8);
                                    userTcPhoto1.setSnapTime(SnapTime2);
                                    userTcPhoto1.setUrl(imgurl1);
                                }

                                strphotoList.add(userTcPhoto1);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (imgurl2.equals("")){
                                    userTcPhoto2.setSnapTime(numthirdpartstr);
                                    userTcPhoto2.setUrl(imgurl2);
                                }else{

                                    String SnapTime3 = numthirdpartstr.substring(3, 8);
                                    userTcPhoto2.setSnapTime(SnapTime3);
                                    userTcPhoto2.setUrl(imgurl2);
                                }
                                strphotoList.add(userTcPhoto2);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                initsavedata(sn1, userId1, orgId1, tcsn1, otcSn1, learnsn1, first22, strphotoList);

                            }
                            else if (photoMark==4){

                                Log.e("readLength", first22 + "");
                                //拿到对应图片的url
                                String imgurl = prefs1.getString("imgurl" + otcSn1 + learnsn1, "");
                                //拿到对应图片的时间字符串
                                String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                                String imgurl1 = prefs1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                String firsttime1= prefs1.getString("numsecondpartstr" + otcSn1 , "");


                                String imgurl2 = prefs1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                String firsttime2= prefs1.getString("numthirdpartstr" + otcSn1 , "");


                                String imgurl3 = prefs1.getString("imgurl3" + otcSn1 + learnsn1, "");
                                // For four photos the fourth slot's time comes from
                                // "numFifthpartstr", and "numfourpartstr" is skipped.
                                String firsttime3 = prefs1.getString("numFifthpartstr" + otcSn1 , "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String SnapTime1 = firsttime.substring(3, 8);

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(SnapTime1);
                                userTcPhoto.setUrl(imgurl);

                                strphotoList.add(userTcPhoto);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (imgurl1.equals("")){
                                    userTcPhoto1.setSnapTime(firsttime1);
                                    userTcPhoto1.setUrl(imgurl1);
                                }else{
                                    String SnapTime2 = firsttime1.substring(3, 8);
                                    userTcPhoto1.setSnapTime(SnapTime2);
                                    userTcPhoto1.setUrl(imgurl1);
                                }
                                strphotoList.add(userTcPhoto1);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (imgurl2.equals("")){
                                    userTcPhoto2.setSnapTime(firsttime2);
                                    userTcPhoto2.setUrl(imgurl2);
                                }else{
                                    String SnapTime3 = firsttime2.substring(3, 8);
                                    userTcPhoto2.setSnapTime(SnapTime3);
                                    userTcPhoto2.setUrl(imgurl2);
                                }
                                strphotoList.add(userTcPhoto2);

                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (imgurl3.equals("")){
                                    userTcPhoto3.setSnapTime(firsttime3);
                                    userTcPhoto3.setUrl(imgurl3);
                                }else {
                                    String SnapTime4 = firsttime3.substring(3,8);
                                    userTcPhoto3.setSnapTime(SnapTime4);
                                    userTcPhoto3.setUrl(imgurl3);

                                }

                                strphotoList.add(userTcPhoto3);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                initsavedata(sn1, userId1, orgId1, tcsn1, otcSn1, learnsn1, first22, strphotoList);

                            }
                            else if (photoMark==5){

                                Log.e("readLength", first22 + "");


                                String imgurl = prefs1.getString("imgurl" + otcSn1 + learnsn1, "");
                                String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                                String imgurl1 = prefs1.getString("imgurl1" + otcSn1 + learnsn1, "");
                                String firsttime1= prefs1.getString("numsecondpartstr" + otcSn1 , "");


                                String imgurl2 = prefs1.getString("imgurl2" + otcSn1 + learnsn1, "");
                                String firsttime2= prefs1.getString("numthirdpartstr" + otcSn1 , "");


                                String imgurl3 = prefs1.getString("imgurl3" + otcSn1 + learnsn1, "");
                                String firsttime3 = prefs1.getString("numfourpartstr" + otcSn1 , "");


                                String imgurl4 = prefs1.getString("imgurl4" + otcSn1 + learnsn1, "");
                                // For five photos every time key is used once, in slot order.
                                String firsttime4= prefs1.getString("numFifthpartstr" + otcSn1 , "");


                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String SnapTime1 = firsttime.substring(3, 8);

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(SnapTime1);
                                userTcPhoto.setUrl(imgurl);

                                strphotoList.add(userTcPhoto);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (imgurl1.equals("")){
                                    userTcPhoto1.setSnapTime(firsttime1);
                                    userTcPhoto1.setUrl(imgurl1);
                                }else{
                                    String SnapTime2 = firsttime1.substring(3, 8);
                                    userTcPhoto1.setSnapTime(SnapTime2);
                                    userTcPhoto1.setUrl(imgurl1);
                                }
                                strphotoList.add(userTcPhoto1);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (imgurl2.equals("")){
                                    userTcPhoto2.setSnapTime(firsttime2);
                                    userTcPhoto2.setUrl(imgurl2);
                                }else{
                                    String SnapTime3 = firsttime2.substring(3, 8);
                                    userTcPhoto2.setSnapTime(SnapTime3);
                                    userTcPhoto2.setUrl(imgurl2);
                                }
                                strphotoList.add(userTcPhoto2);

                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (imgurl3.equals("")){
                                    userTcPhoto3.setSnapTime(firsttime3);
                                    userTcPhoto3.setUrl(imgurl3);
                                }else {
                                    String SnapTime4 = firsttime3.substring(3,8);
                                    userTcPhoto3.setSnapTime(SnapTime4);
                                    userTcPhoto3.setUrl(imgurl3);

                                }
                                strphotoList.add(userTcPhoto3);

                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                if (imgurl4.equals("")){
                                    userTcPhoto4.setSnapTime(firsttime4);
                                    userTcPhoto4.setUrl(imgurl4);
                                }else {
                                    String SnapTime5 = firsttime4.substring(3,8);
                                    userTcPhoto4.setSnapTime(SnapTime5);
                                    userTcPhoto4.setUrl(imgurl4);

                                }
                                strphotoList.add(userTcPhoto4);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));

                                initsavedata(sn1, userId1, orgId1, tcsn1, otcSn1, learnsn1, first22, strphotoList);

                            }


                        }

                    }
                    break;
                }
                case R.id.img_course1:
                    // Expanding shows the panel and sets isloob to false; collapsing hides it with
                    // GONE, so it takes no layout space.
                    if (!isloob){
                        img_course.setText("展开照片");
                        totalle_course.setVisibility(View.GONE);
                        img_course2.setImageResource(R.mipmap.down3);
                        isloob = true;
                    }else {
                        img_course.setText("收起照片");
                        totalle_course.setVisibility(View.VISIBLE);
                        img_course2.setImageResource(R.mipmap.top3);
                        isloob = false;

                    }

                    break;
                // Exit text. Under one minute it offers to discard progress, at courseLength it
                // submits completion, and in between it asks before saving partial progress.
                case R.id.tv_course12: {
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences prefs = this.getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName()+userId,
                            Context.MODE_PRIVATE);
                    //课程编号
                    int otcSn = prefs.getInt("otcSn", 0);
                    //课程章节编号
                    int learnsn = prefs.getInt("learnsn", 0);
                    //课件学习播放时长
                    int courseLength = prefs.getInt("courseLength", 0);
                    // Requires the same three-part H:M:S value as the back arrow.
                    String format = prefs.getString("format"+otcSn+learnsn, "");
                    String[] ss = format.split(":");
                    String hour = ss[0];
                    String minute = ss[1];
                    String second = ss[2];
                    int seconds = Integer.valueOf(hour) *60*60 + Integer.valueOf(minute) *60 + Integer.valueOf(second) * 1;
                    if (seconds < 60){//检查是否学满一分钟
                        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View diolog = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView view1 = (TextView) diolog.findViewById(R.id.message);
                        view1.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        TextView queren = (TextView) diolog.findViewById(R.id.positiveButton);
                        TextView jixu = (TextView) diolog.findViewById(R.id.negativeButton);
                        queren.setText("确认退出");
                        jixu.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        //dialog.show()一定要放在前面，否则报错
                        dialog.getWindow().setContentView(diolog);
                        //设置背景透明
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);

                        queren.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences prefs = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName()+userId,
                                        Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = prefs.edit();
                                edit.clear();
                                edit.commit();
                                timerTask.cancel();
                                timer1.cancel();
                                timerTask = null;
                                timer1 = null;
                                finish();
                            }
                        });
                        jixu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                    }else{//学改满一分钟执行以下代码
                        // The same completion rule as the back arrow: seconds must be at least
                        // courseLength * 60.
                        if (seconds >= courseLength *60){
                            if (rowscourseList.size() != 0){
                                for (int i = 0; i < rowscourseList.size(); i++) {
                                    if (!rowscourseList.get(i).isSelect()){
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                        builder.setMessage("第" + (i+1) + "测验题未答，请答题");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return;}
                                    if (!rowscourseList.get(i).isLOOP()){
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                        builder.setMessage("第" + (i+1) + "测验题回答错误，请重新答题");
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

                            int photoMark = prefs.getInt("photoMark", 0);
                            int tcsn = prefs.getInt("tcsn", 0);
                            int sn = prefs.getInt("sn", 0);
                            String orgId = prefs.getString("orgId", "");

                            if (photoMark == 1){
                                //拍照张数
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");

                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }

                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String SnapTime1 = firsttime.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);
                                strphotoList.add(userTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark==0){
                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String firsttime = prefs.getString("firsttime" + otcSn , "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(firsttime);
                                strphotoList.add(userTcPhoto);
                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);

                            }else if (photoMark==2){

                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");

                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }

                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return ;
                                }

                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String firsttime1 = prefs.getString("numFifthpartstr" + otcSn , "");

                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = firsttime1.substring(3, 8);


                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(SnapTime1);
                                userTcPhoto.setUrl(imgurl);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(SnapTime2);
                                userTcPhoto1.setUrl(imgurl1);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            }else if (photoMark==3){

                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                String imgurl2 = prefs.getString("imgurl2" + otcSn+learnsn, "");

                                if (imgurl.equals("")){
                                    initDialog();
                                    return;
                                }
                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return;
                                }

                                if (imgurl2.equals("")){
                                    initDialog4();
                                    return;
                                }

                                //拍照时间第二部分计算
                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn , "");
                                String firsttime1 = prefs.getString("numFifthpartstr" + otcSn , "");

                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = numsecondpartstr.substring(3, 8);
                                String SnapTime3 = firsttime1.substring(3, 8);

                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setUrl(imgurl2);
                                userTcPhoto2.setSnapTime(SnapTime3);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            }else if (photoMark==4){

                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                String imgurl2 = prefs.getString("imgurl2" + otcSn+learnsn, "");
                                String imgurl3 = prefs.getString("imgurl3" + otcSn+learnsn, "");

                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }
                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return ;
                                }
                                if (imgurl2.equals("")){
                                    initDialog4();
                                    return ;
                                }
                                if (imgurl3.equals("")){
                                    initDialog5();
                                    return ;
                                }

                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn , "");
                                String numthirdpartstr = prefs.getString("numthirdpartstr" + otcSn , "");

                                String firsttime1 = prefs.getString("numFifthpartstr" + otcSn , "");

                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = numsecondpartstr.substring(3, 8);
                                String SnapTime3 = numthirdpartstr.substring(3, 8);
                                String SnapTime4 = firsttime1.substring(3, 8);


                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setUrl(imgurl2);
                                userTcPhoto2.setSnapTime(SnapTime3);

                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setUrl(imgurl3);
                                userTcPhoto3.setSnapTime(SnapTime4);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto3);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);
                            }else if (photoMark==5){

                                String imgurl = prefs.getString("imgurl" + otcSn+learnsn, "");
                                String imgurl1 = prefs.getString("imgurl1" + otcSn+learnsn, "");
                                String imgurl2 = prefs.getString("imgurl2" + otcSn+learnsn, "");
                                String imgurl3 = prefs.getString("imgurl3" + otcSn+learnsn, "");
                                String imgurl4 = prefs.getString("imgurl4" + otcSn+learnsn, "");


                                if (imgurl.equals("")){
                                    initDialog();
                                    return ;
                                }
                                if (imgurl1.equals("")){
                                    initDialog3();
                                    return ;
                                }
                                if (imgurl2.equals("")){
                                    initDialog4();
                                    return ;
                                }
                                if (imgurl3.equals("")){
                                    initDialog5();
                                    return ;
                                }

                                if (imgurl4.equals("")){
                                    initDialog6();
                                    return ;
                                }

                                String firsttime = prefs.getString("firsttime" + otcSn , "");
                                String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn , "");
                                String numthirdpartstr = prefs.getString("numthirdpartstr" + otcSn , "");
                                String numfourpartstr = prefs.getString("numfourpartstr" + otcSn , "");
                                String numFifthpartstr = prefs.getString("numFifthpartstr" + otcSn , "");


                                String SnapTime1 = firsttime.substring(3, 8);
                                String SnapTime2 = numsecondpartstr.substring(3, 8);
                                String SnapTime3 = numthirdpartstr.substring(3, 8);
                                String SnapTime4 = numfourpartstr.substring(3, 8);
                                String SnapTime5 = numFifthpartstr.substring(3, 8);


                                List<UserTcPhoto> strphotoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(SnapTime1);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setUrl(imgurl1);
                                userTcPhoto1.setSnapTime(SnapTime2);

                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setUrl(imgurl2);
                                userTcPhoto2.setSnapTime(SnapTime3);

                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setUrl(imgurl3);
                                userTcPhoto3.setSnapTime(SnapTime4);

                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setUrl(imgurl4);
                                userTcPhoto4.setSnapTime(SnapTime5);


                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto3);
                                strphotoList.add(userTcPhoto4);



                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                mProgressDialog = new ProgressDialog(this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();

                                new Login().getSureCosrseAndLearn(sn, userId, orgId, tcsn, otcSn, learnsn, courseLength, 1, strphotoList, this, 3);

                            }

                        }else if (seconds < courseLength * 60){//学习时长不足课程时长时，确认退出则保存学习进度
                            // Unlike the back arrow, which saves partial progress at once, this
                            // button first asks. Progress is only saved if the user confirms the
                            // exit. Choosing to continue leaves everything unchanged.
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            View diolog = View.inflate(this, R.layout.diolog_learn_layout, null);
                            TextView textView = (TextView) diolog.findViewById(R.id.message);
                            textView.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                            TextView queren = (TextView) diolog.findViewById(R.id.positiveButton);
                            TextView jixu = (TextView) diolog.findViewById(R.id.negativeButton);
                            queren.setText("确认退出");
                            jixu.setText("继续学习");
                            final AlertDialog dialog = builder.create();
                            dialog.show();
                            //dialog.show()一定要放在前面，否则报错
                            dialog.getWindow().setContentView(diolog);
                            //设置背景透明
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCancelable(false);
                            // The confirm handler reads the preferences again when tapped, so the
                            // saved minutes reflect the "format" value stored at that moment, not
                            // the value when the dialog opened.
                            queren.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                    SharedPreferences prefs = getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName() + userId,
                                            Context.MODE_PRIVATE);
                                    //课程编号
                                    int otcSn = prefs.getInt("otcSn", 0);
                                    //课程章节编号
                                    int learnsn = prefs.getInt("learnsn", 0);
                                    // The time is parsed again here because the value may have
                                    // changed while the dialog was open.
                                    String format = prefs.getString("format" + otcSn + learnsn, "");
                                    String[] ss = format.split(":");
                                    String hour = ss[0];
                                    String minute = ss[1];
                                    String second = ss[2];
                                    int seconds = Integer.valueOf(hour) * 60 * 60 + Integer.valueOf(minute) * 60 + Integer.valueOf(second) * 1;

                                    int tcsn = prefs.getInt("tcsn", 0);
                                    int sn = prefs.getInt("sn", 0);
                                    String orgId = prefs.getString("orgId", "");

                                    int photoMark = prefs.getInt("photoMark", 0);

                                    //计算播放时长
                                    int first11 = seconds % 60;
                                    // Whole minutes watched. For 1199 seconds this is 19, so a
                                    // partial minute is not saved.
                                    int first22 = seconds / 60;

                                    if (photoMark == 1) {
                                        Log.e("readLength", first22 + "");
                                        //拿到对应图片的url
                                        String imgurl = prefs.getString("imgurl" + otcSn + learnsn, "");
                                        //拿到对应图片的时间
                                        String firsttime = prefs.getString("firsttime" + otcSn, "");

                                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                                        String SnapTime1 = firsttime.substring(3, 8);

                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                        userTcPhoto.setSnapTime(SnapTime1);
                                        userTcPhoto.setUrl(imgurl);
                                        strphotoList.add(userTcPhoto);

                                        Log.e("strphotoList", new Gson().toJson(strphotoList));

                                        initsavedata(sn, userId, orgId, tcsn, otcSn, learnsn, first22, strphotoList);
                                    }else if (photoMark==0){

                                        Log.e("readLength", first22 + "");
                                        //拿到对应图片的url
                                        String imgurl = prefs.getString("imgurl" + otcSn + learnsn, "");
                                        //拿到对应图片的时间
                                        String firsttime = prefs.getString("firsttime" + otcSn, "");

                                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                        userTcPhoto.setSnapTime(firsttime);
                                        userTcPhoto.setUrl(imgurl);
                                        strphotoList.add(userTcPhoto);

                                        Log.e("strphotoList", new Gson().toJson(strphotoList));

                                        initsavedata(sn, userId, orgId, tcsn, otcSn, learnsn, first22, strphotoList);
                                    }else if (photoMark==2){
                                        Log.e("readLength", first22 + "");
                                        //拿到对应图片的url
                                        String imgurl = prefs.getString("imgurl" + otcSn + learnsn, "");
                                        //拿到对应图片的时间
                                        String firsttime = prefs.getString("firsttime" + otcSn, "");

                                        String imgurl1 = prefs.getString("imgurl1" + otcSn + learnsn, "");
                                        // In a two-photo course the second slot's time comes from
                                        // "numFifthpartstr", matching the key used by the
                                        // completed submission.
                                        String numsecondpartstr = prefs.getString("numFifthpartstr" + otcSn, "");

                                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                                        String SnapTime1 = firsttime.substring(3, 8);

                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                        userTcPhoto.setSnapTime(SnapTime1);
                                        userTcPhoto.setUrl(imgurl);

                                        strphotoList.add(userTcPhoto);

                                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                        if (imgurl1.equals("")){
                                            userTcPhoto1.setSnapTime(numsecondpartstr);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }else{
                                            String SnapTime2 = numsecondpartstr.substring(3, 8);
                                            userTcPhoto1.setSnapTime(SnapTime2);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }

                                        strphotoList.add(userTcPhoto1);

                                        Log.e("strphotoList", new Gson().toJson(strphotoList));

                                        initsavedata(sn, userId, orgId, tcsn, otcSn, learnsn, first22, strphotoList);

                                    }else if (photoMark==3){

                                        Log.e("readLength", first22 + "");
                                        //拿到对应图片的url
                                        String imgurl = prefs.getString("imgurl" + otcSn + learnsn, "");
                                        //拿到对应图片的时间
                                        String firsttime = prefs.getString("firsttime" + otcSn, "");

                                        String imgurl1 = prefs.getString("imgurl1" + otcSn + learnsn, "");
                                        String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn, "");

                                        String imgurl2 = prefs.getString("imgurl2" + otcSn + learnsn, "");
                                        String numsecondpartstr2 = prefs.getString("numFifthpartstr" + otcSn, "");

                                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                                        String SnapTime1 = firsttime.substring(3, 8);

                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                        userTcPhoto.setSnapTime(SnapTime1);
                                        userTcPhoto.setUrl(imgurl);

                                        strphotoList.add(userTcPhoto);

                                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                        if (imgurl1.equals("")){
                                            userTcPhoto1.setSnapTime(numsecondpartstr);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }else{
                                            String SnapTime2 = numsecondpartstr.substring(3, 8);
                                            userTcPhoto1.setSnapTime(SnapTime2);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }

                                        strphotoList.add(userTcPhoto1);

                                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                        if (imgurl2.equals("")){
                                            userTcPhoto2.setSnapTime(numsecondpartstr2);
                                            userTcPhoto2.setUrl(imgurl2);
                                        }else{
                                            String SnapTime3 = numsecondpartstr2.substring(3, 8);
                                            userTcPhoto2.setSnapTime(SnapTime3);
                                            userTcPhoto2.setUrl(imgurl2);
                                        }

                                        strphotoList.add(userTcPhoto2);

                                        Log.e("strphotoList", new Gson().toJson(strphotoList));

                                        initsavedata(sn, userId, orgId, tcsn, otcSn, learnsn, first22, strphotoList);

                                    }else if (photoMark==4){

                                        Log.e("readLength", first22 + "");
                                        //拿到对应图片的url
                                        String imgurl = prefs.getString("imgurl" + otcSn + learnsn, "");
                                        //拿到对应图片的时间
                                        String firsttime = prefs.getString("firsttime" + otcSn, "");

                                        String imgurl1 = prefs.getString("imgurl1" + otcSn + learnsn, "");
                                        String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn, "");

                                        String imgurl2 = prefs.getString("imgurl2" + otcSn + learnsn, "");
                                        String numsecondpartstr2 = prefs.getString("numthirdpartstr" + otcSn, "");

                                        String imgurl3 = prefs.getString("imgurl3" + otcSn + learnsn, "");
                                        String numsecondpartstr3 = prefs.getString("numFifthpartstr" + otcSn, "");


                                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                                        String SnapTime1 = firsttime.substring(3, 8);

                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                        userTcPhoto.setSnapTime(SnapTime1);
                                        userTcPhoto.setUrl(imgurl);
                                        strphotoList.add(userTcPhoto);

                                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                        if (imgurl1.equals("")){
                                            userTcPhoto1.setSnapTime(numsecondpartstr);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }else{
                                            String SnapTime2 = numsecondpartstr.substring(3, 8);
                                            userTcPhoto1.setSnapTime(SnapTime2);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }
                                        strphotoList.add(userTcPhoto1);

                                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                        if (imgurl2.equals("")){
                                            userTcPhoto2.setSnapTime(numsecondpartstr2);
                                            userTcPhoto2.setUrl(imgurl2);
                                        }else{
                                            String SnapTime3 = numsecondpartstr2.substring(3, 8);
                                            userTcPhoto2.setSnapTime(SnapTime3);
                                            userTcPhoto2.setUrl(imgurl2);
                                        }
                                        strphotoList.add(userTcPhoto2);

                                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                        if (imgurl3.equals("")){
                                            userTcPhoto3.setSnapTime(numsecondpartstr3);
                                            userTcPhoto3.setUrl(imgurl3);
                                        }else {
                                            String SnapTime4 = numsecondpartstr3.substring(3,8);
                                            userTcPhoto3.setSnapTime(SnapTime4);
                                            userTcPhoto3.setUrl(imgurl3);

                                        }

                                        strphotoList.add(userTcPhoto3);

                                        Log.e("strphotoList", new Gson().toJson(strphotoList));

                                        initsavedata(sn, userId, orgId, tcsn, otcSn, learnsn, first22, strphotoList);

                                    }else if (photoMark==5){

                                        Log.e("readLength", first22 + "");
                                        //拿到对应图片的url
                                        String imgurl = prefs.getString("imgurl" + otcSn + learnsn, "");
                                        //拿到对应图片的时间
                                        String firsttime = prefs.getString("firsttime" + otcSn, "");

                                        String imgurl1 = prefs.getString("imgurl1" + otcSn + learnsn, "");
                                        String numsecondpartstr = prefs.getString("numsecondpartstr" + otcSn, "");

                                        String imgurl2 = prefs.getString("imgurl2" + otcSn + learnsn, "");
                                        String numsecondpartstr2 = prefs.getString("numthirdpartstr" + otcSn, "");

                                        String imgurl3 = prefs.getString("imgurl3" + otcSn + learnsn, "");
                                        String numsecondpartstr3 = prefs.getString("numfourpartstr" + otcSn, "");

                                        String imgurl4 = prefs.getString("imgurl4" + otcSn + learnsn, "");
                                        String numsecondpartstr4 = prefs.getString("numFifthpartstr" + otcSn, "");


                                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                                        String SnapTime1 = firsttime.substring(3, 8);

                                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                                        userTcPhoto.setSnapTime(SnapTime1);
                                        userTcPhoto.setUrl(imgurl);
                                        strphotoList.add(userTcPhoto);

                                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                        if (imgurl1.equals("")){
                                            userTcPhoto1.setSnapTime(numsecondpartstr);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }else{
                                            String SnapTime2 = numsecondpartstr.substring(3, 8);
                                            userTcPhoto1.setSnapTime(SnapTime2);
                                            userTcPhoto1.setUrl(imgurl1);
                                        }
                                        strphotoList.add(userTcPhoto1);

                                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                        if (imgurl2.equals("")){
                                            userTcPhoto2.setSnapTime(numsecondpartstr2);
                                            userTcPhoto2.setUrl(imgurl2);
                                        }else{
                                            String SnapTime3 = numsecondpartstr2.substring(3, 8);
                                            userTcPhoto2.setSnapTime(SnapTime3);
                                            userTcPhoto2.setUrl(imgurl2);
                                        }
                                        strphotoList.add(userTcPhoto2);

                                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                        if (imgurl3.equals("")){
                                            userTcPhoto3.setSnapTime(numsecondpartstr3);
                                            userTcPhoto3.setUrl(imgurl3);
                                        }else {
                                            String SnapTime4 = numsecondpartstr3.substring(3,8);
                                            userTcPhoto3.setSnapTime(SnapTime4);
                                            userTcPhoto3.setUrl(imgurl3);

                                        }

                                        strphotoList.add(userTcPhoto3);

                                        UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                        if (imgurl4.equals("")){
                                            userTcPhoto4.setSnapTime(numsecondpartstr4);
                                            userTcPhoto4.setUrl(imgurl4);
                                        }else {
                                            String SnapTime5 = numsecondpartstr4.substring(3,8);
                                            userTcPhoto4.setSnapTime(SnapTime5);
                                            userTcPhoto4.setUrl(imgurl4);

                                        }

                                        strphotoList.add(userTcPhoto4);

                                        Log.e("strphotoList", new Gson().toJson(strphotoList));

                                        initsavedata(sn, userId, orgId, tcsn, otcSn, learnsn, first22, strphotoList);

                                    }
                                }
                            });
                            jixu.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                        }
                    }
                    break;
                }

                // Submit text. It only submits completion: there is no one-minute check and no
                // partial save.
                case R.id.tv_course10: {
                    // Rapid repeat taps are dropped before any preference read or dialog.
                    if (Utils.isFastClicker()){
                        return;
                    }
                    String userId1 = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences prefs1 = this.getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName()+userId1,
                            Context.MODE_PRIVATE);

                    //课程编号
                    int otcSn1 = prefs1.getInt("otcSn", 0);
                    //课程章节编号
                    int learnsn1 = prefs1.getInt("learnsn", 0);
                    String format1 = prefs1.getString("format"+otcSn1+learnsn1, "");
                    String imgurl = prefs1.getString("imgurl" + otcSn1+learnsn1, "");


                    // "num" is keyed by otcSn1 only and is compared against watched seconds. A
                    // missing key gives 0, which any watched time passes.
                    int num = prefs1.getInt("num" + otcSn1, 0);

                    int tcsn = prefs1.getInt("tcsn", 0);
                    int sn = prefs1.getInt("sn", 0);
                    String statYm = prefs1.getString("statYm", "");
                    String orgId = prefs1.getString("orgId", "");
                    String[] ss = format1.split(":");
                    String hour1 = ss[0];
                    String minute1 = ss[1];
                    String second1 = ss[2];

                    // Same H:M:S conversion as above. For "00:10:00", i = 600.
                    int i = Integer.valueOf(hour1) *60*60 + Integer.valueOf(minute1) *60 + Integer.valueOf(second1) * 1;

                    // Watched seconds must reach the stored "num" value for this course before
                    // anything else is checked. For example, with num = 600, a "format" of
                    // "00:09:59" (599 seconds) is refused.
                    if (i < num){
                        final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("学习时间不足，不能提交。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }else{
                        // The quiz check runs only after the time check, so the time warning is
                        // always shown first.
                        if (rowscourseList.size() != 0){
                            for (int i1 = 0; i1 < rowscourseList.size(); i1++) {
                                if (!rowscourseList.get(i1).isSelect()){
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第" + (i1+1) + "测验题未答，请答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;}
                                if (!rowscourseList.get(i1).isLOOP()){
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第" + (i1+1) + "测验题回答错误，请重新答题");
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

                        // courseLength is read only for the submission payload; completion here is
                        // judged by "num", not by courseLength.
                        int photoMark = prefs1.getInt("photoMark", 0);
                        int courseLength = prefs1.getInt("courseLength", 0);
                        // For a single photo, a missing URL starts the first-photo flow here
                        // instead of simply showing the prompt.
                        if (photoMark == 1){

                            if (imgurl.equals("")){
                                // This is the same user file as prefs1, so otc and learnsn11 hold
                                // the same values as otcSn1 and learnsn1.
                                SharedPreferences prefs = this.getSharedPreferences(SpecifiedLearningCourseDetailsActivity.class.getSimpleName()+UserManger.getUserInfo().getData().getUserId(),
                                        Context.MODE_PRIVATE);

                                int otc = prefs.getInt("otcSn", 0);
                                int learnsn11 = prefs.getInt("learnsn", 0);
                                String format11 = prefs.getString("format"+otc+learnsn11, "");
                                //计算播放时长
                                int r1 = format11.indexOf(":");
                                int i11 = r1+1;
                                int r2 = format11.indexOf(":",i11);

                                // The time is parsed here with indexOf and substring rather than
                                // split. For "00:01:05", r1 = 2, i11 = 3, r2 = 5, so hour is "00",
                                // minute is "01", second is "05", and a = 0 + 60 + 5 = 65.
                                String hour11 = format11.substring(0, r1);
                                String minute11 = format11.substring(i11, r2);
                                String second11 = format11.substring(r2+1);
                                int a = Integer.parseInt(hour11) * 60 * 60 +  Integer.parseInt(minute11) *60+
                                        Integer.parseInt(second11);
                                // The test is a strict "greater than", so at exactly 60 seconds
                                // the user is told to wait, while the back and exit buttons
                                // already treat 60 seconds as a full minute. Above 60, the current
                                // time text is stored as the first photo's time under "firsttime"
                                // + otc. After that, the photo prompt is opened.
                                if (a > 60){
                                    String stringTime = getStringTime(a);
                                    SharedPreferences.Editor edit = prefs.edit();
                                    edit.putString("firsttime" + otc, stringTime);
                                    edit.commit();
                                    // Only timerTask is cancelled here; timer1 stays assigned, so
                                    // the confirm-exit handlers can still cancel and null it
                                    // later.
                                    timerTask.cancel();
                                    initDialog();
                                }else{
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("请等待拍照");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                }

                                // Both outcomes stop here, so nothing is submitted until the first
                                // photo's URL is stored.
                                return ;
                            }

                        // The same key as imgurl above, read again; it is known not to be empty at
                        // this point.
                        String imgurl1 = prefs1.getString("imgurl" + otcSn1+learnsn1, "");
                        String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                        String SnapTime1 = firsttime.substring(3, 8);

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(SnapTime1);
                            strphotoList.add(userTcPhoto);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            // Sends the full courseLength in minutes with the single photo and its
                            // sliced time.
                            new Login().getSureCosrseAndLearn(sn, userId1, orgId, tcsn, otcSn1, learnsn1, courseLength, 1, strphotoList, this, 3);


                    } else if (photoMark==0){
                            // With no photos required, there is no URL check and the time text is
                            // sent unsliced.
                            String imgurl1 = prefs1.getString("imgurl" + otcSn1+learnsn1, "");
                        String firsttime = prefs1.getString("firsttime" + otcSn1 , "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(firsttime);
                            strphotoList.add(userTcPhoto);
                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            new Login().getSureCosrseAndLearn(sn, userId1, orgId, tcsn, otcSn1, learnsn1, courseLength, 1, strphotoList, this, 3);

                        }else if (photoMark==2){

                            String imgurl11 = prefs1.getString("imgurl" + otcSn1+learnsn1, "");
                            String imgurl12 = prefs1.getString("imgurl1" + otcSn1+learnsn1, "");
                            // On this button every missing photo also cancels timerTask before the
                            // slot's prompt opens. The back and exit buttons only open the prompt.
                            if (imgurl11.equals("")){
                                timerTask.cancel();
                                initDialog();
                            return ;
                        }
                            if (imgurl12.equals("")){
                                timerTask.cancel();
                                initDialog3();
                                return ;
                            }

                           String firsttime11 = prefs1.getString("firsttime" + otcSn1 , "");
                           // The second of two photos takes its time from "numFifthpartstr", as on
                           // the other buttons.
                           String firsttime12 = prefs1.getString("numFifthpartstr" + otcSn1 , "");

                            String SnapTime1 = firsttime11.substring(3, 8);
                            String SnapTime2 = firsttime12.substring(3, 8);


                            List<UserTcPhoto> strphotoList = new ArrayList<>();

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setSnapTime(SnapTime1);
                            userTcPhoto1.setUrl(imgurl11);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setSnapTime(SnapTime2);
                            userTcPhoto2.setUrl(imgurl12);

                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);

                            Log.e("strphotoList", new Gson().toJson(strphotoList));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            new Login().getSureCosrseAndLearn(sn, userId1, orgId, tcsn, otcSn1, learnsn1, courseLength, 1, strphotoList, this, 3);



                    }else if (photoMark==3){

                            String imgurl11 = prefs1.getString("imgurl" + otcSn1+learnsn1, "");
                            String imgurl12 = prefs1.getString("imgurl1" + otcSn1+learnsn1, "");
                            String imgurl13 = prefs1.getString("imgurl2" + otcSn1+learnsn1, "");

                            if (imgurl11.equals("")){
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (imgurl12.equals("")){
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }

                            if (imgurl13.equals("")){
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }

                            //拍照时间第二部分计算
                            String firsttime21 = prefs1.getString("firsttime" + otcSn1 , "");
                            // Three photos use the first, second and fifth time keys.
                            String firsttime22 = prefs1.getString("numsecondpartstr" + otcSn1 , "");
                            String firsttime23 = prefs1.getString("numFifthpartstr" + otcSn1 , "");

                            String SnapTime11 = firsttime21.substring(3, 8);
                            String SnapTime22 = firsttime22.substring(3, 8);
                            String SnapTime33 = firsttime23.substring(3, 8);

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl11);
                            userTcPhoto.setSnapTime(SnapTime11);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl12);
                            userTcPhoto1.setSnapTime(SnapTime22);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl13);
                            userTcPhoto2.setSnapTime(SnapTime33);

                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);

                            Log.e("strphotoList", new Gson().toJson(strphotoList));
                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            new Login().getSureCosrseAndLearn(sn, userId1, orgId, tcsn, otcSn1, learnsn1, courseLength, 1, strphotoList, this, 3);

                        }else if (photoMark==4){

                            String imgurl11 = prefs1.getString("imgurl" + otcSn1+learnsn1, "");
                            String imgurl12 = prefs1.getString("imgurl1" + otcSn1+learnsn1, "");
                            String imgurl13 = prefs1.getString("imgurl2" + otcSn1+learnsn1, "");
                            String imgurl14 = prefs1.getString("imgurl3" + otcSn1+learnsn1, "");

                            if (imgurl11.equals("")){
                                timerTask.cancel();
                                initDialog();
                                return ;
                            }
                            if (imgurl12.equals("")){
                                timerTask.cancel();
                                initDialog3();
                                return ;
                            }
                            if (imgurl13.equals("")){
                                timerTask.cancel();
                                initDialog4();
                                return ;
                            }
                            if (imgurl14.equals("")){
                                timerTask.cancel();
                                initDialog5();
                                return ;
                            }

                            // Four photos use the first, second, third and fifth time keys.
                            String firsttime31 = prefs1.getString("firsttime" + otcSn1 , "");
                            String firsttime32 = prefs1.getString("numsecondpartstr" + otcSn1 , "");
                            String firsttime33 = prefs1.getString("numthirdpartstr" + otcSn1 , "");

                            String firsttime34 = prefs1.getString("numFifthpartstr" + otcSn1 , "");

                            String SnapTime11 = firsttime31.substring(3, 8);
                            String SnapTime22 = firsttime32.substring(3, 8);
                            String SnapTime33 = firsttime33.substring(3, 8);
                            String SnapTime44 = firsttime34.substring(3, 8);


                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl11);
                            userTcPhoto.setSnapTime(SnapTime11);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl12);
                            userTcPhoto1.setSnapTime(SnapTime22);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl13);
                            userTcPhoto2.setSnapTime(SnapTime33);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl14);
                            userTcPhoto3.setSnapTime(SnapTime44);

                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            strphotoList.add(userTcPhoto3);

                            Log.e("strphotoList", new Gson().toJson(strphotoList));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            new Login().getSureCosrseAndLearn(sn, userId1, orgId, tcsn, otcSn1, learnsn1, courseLength, 1, strphotoList, this, 3);

                        }else if (photoMark==5){

                            String imgurl11 = prefs1.getString("imgurl" + otcSn1+learnsn1, "");
                            String imgurl12 = prefs1.getString("imgurl1" + otcSn1+learnsn1, "");
                            String imgurl13 = prefs1.getString("imgurl2" + otcSn1+learnsn1, "");
                            String imgurl14 = prefs1.getString("imgurl3" + otcSn1+learnsn1, "");
                            String imgurl15 = prefs1.getString("imgurl4" + otcSn1+learnsn1, "");


                            if (imgurl11.equals("")){
                                timerTask.cancel();
                                initDialog();
                                return ;
                            }
                            if (imgurl12.equals("")){
                                timerTask.cancel();
                                initDialog3();
                                return ;
                            }
                            if (imgurl13.equals("")){
                                timerTask.cancel();
                                initDialog4();
                                return ;
                            }
                            if (imgurl14.equals("")){
                                timerTask.cancel();
                                initDialog5();
                                return ;
                            }

                            if (imgurl15.equals("")){
                                timerTask.cancel();
                                initDialog6();
                                return ;
                            }

                            // Five photos use every time key, in slot order.
                            String firsttime41 = prefs1.getString("firsttime" + otcSn1 , "");
                            String firsttime42 = prefs1.getString("numsecondpartstr" + otcSn1 , "");
                            String firsttime43= prefs1.getString("numthirdpartstr" + otcSn1 , "");

                            String firsttime44= prefs1.getString("numfourpartstr" + otcSn1 , "");

                            String firsttime45= prefs1.getString("numFifthpartstr" + otcSn1 , "");



                            String SnapTime11 = firsttime41.substring(3, 8);
                            String SnapTime22 = firsttime42.substring(3, 8);
                            String SnapTime33 = firsttime43.substring(3, 8);
                            String SnapTime44 = firsttime44.substring(3, 8);
                            String SnapTime55 = firsttime45.substring(3, 8);


                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl11);
                            userTcPhoto.setSnapTime(SnapTime11);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl12);
                            userTcPhoto1.setSnapTime(SnapTime22);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl13);
                            userTcPhoto2.setSnapTime(SnapTime33);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl14);
                            userTcPhoto3.setSnapTime(SnapTime44);

                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(imgurl15);
                            userTcPhoto4.setSnapTime(SnapTime55);

                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            strphotoList.add(userTcPhoto3);
                            strphotoList.add(userTcPhoto4);



                            Log.e("strphotoList", new Gson().toJson(strphotoList));

                            mProgressDialog = new ProgressDialog(this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            new Login().getSureCosrseAndLearn(sn, userId1, orgId, tcsn, otcSn1, learnsn1, courseLength, 1, strphotoList, this, 3);

                        }
                    }

                    break;
                }
                // Play and pause are both handled by toggle().
                case R.id.img_playorpause:
                    toggle();
                    break;
                // Any other bound id is ignored.
                default:
                    break;
            }
        }

}

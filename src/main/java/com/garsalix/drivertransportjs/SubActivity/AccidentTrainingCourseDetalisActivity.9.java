package com.garsalix.drivertransportjs.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
 * Course detail screen for accident training. On back press, it uses the stored elapsed time to
 * discard the session, save partial progress or submit the finished course with its snapshot
 * photos.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements
        SurfaceHolder.Callback, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener{

    /**
     * Cancelled and set to null when the user leaves with under a minute watched.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * Replaced by a new dialog on every submission made from onBackPressed.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Quiz rows checked before a finished course may be submitted.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();

    /**
     * There are three outcomes by elapsed time: under one minute, at least the course length in
     * minutes, or in between.
     */
    @Override
    public void onBackPressed() {
        // When the video player consumes back, e.g. to leave full screen, nothing else runs.
        if (Jzvd.backPress()) {
            return;
        } else {
            String userId = UserManger.getUserInfo().getData().getUserId();
            // Each user gets a separate preference file, so progress from different users on one
            // device stays apart.
            SharedPreferences timesp = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+userId, Context.MODE_PRIVATE);
            int otcSn = timesp.getInt("otcSn",0);
            int leaseanSn = timesp.getInt("learnsn",0);
            // The key joins "format", otcSn and the learn number as they are, e.g. otcSn 7 and
            // learn number 2 give "format72".
            String format = timesp.getString("format"+otcSn+leaseanSn, "");
            int courselength = timesp.getInt("courseLength", 0);
            // The stored elapsed time must have three colon-separated integer fields, such as
            // "00:05:30". A value with fewer fields fails on the index reads below, and a
            // non-numeric field fails in Integer.valueOf.
            String[] split = format.split(":");
            String hour = split[0];
            String min = split[1];
            String sceond = split[2];
            int hourint = Integer.valueOf(hour).intValue();
            int minint = Integer.valueOf(min).intValue();
            int sceondint = Integer.valueOf(sceond).intValue();
            // For "00:05:30" this gives 330 seconds and 5 whole minutes. The seconds past the last
            // full minute are dropped, so every later branch works in whole minutes.
            int text = hourint * 3600 + minint * 60 + sceondint * 1;//总共多少秒
            int timetext = text/60;//总共多少分钟
            // Under 60 seconds no progress is kept. Confirming wipes this user's preference file
            // and closes the screen; declining only closes the dialog.
            if (text<60){
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view=View.inflate(this,R.layout.diolog_learn_layout,null);
                TextView message= (TextView) view.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView message_ok= (TextView) view.findViewById(R.id.positiveButton);
                TextView message_no= (TextView) view.findViewById(R.id.negativeButton);
                message_ok.setText("确认退出");
                message_no.setText("继续学习");
                final AlertDialog dialog = builder.create();
                dialog.show();
                // The layout is set on the window after show(), because the dialog installs its
                // default content when first shown and would otherwise replace this view.
                dialog.getWindow().setContentView(view);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // Not cancelable, so back or an outside touch cannot close it; the user must pick
                // one of the two buttons.
                dialog.setCancelable(false);
                message_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        // clear() removes every key in this user's file, not only the keys of the
                        // current course, so stored values for any other otcSn in the file go too.
                        // commit() writes synchronously, so the file is empty before finish()
                        // runs.
                        SharedPreferences.Editor timetwo = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE).edit();
                        timetwo.clear();
                        timetwo.commit();
                        // The task and the timer are stopped before finish(), so no scheduled run
                        // happens after the screen is gone.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        finish();
                    }
                });
                message_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else if (timetext >= courselength){
                // With no quiz rows, the check is skipped and submission goes straight ahead.
                if (rowscourseList.size() != 0){
                    for (int i = 0; i < rowscourseList.size(); i++) {
                        // The first row that is unanswered or wrong shows a dialog and returns, so
                        // nothing is saved or submitted. The question number in the message is
                        // 1-based.
                        if (rowscourseList.get(i).isSelect()){
                            // A selected row passes only when isLOOP() is true. When it is false,
                            // the message tells the user the answer was wrong and asks them to
                            // answer again.
                            if (rowscourseList.get(i).isLOOP()){

                            } else {
                                TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
                                builder.setMessage("第"+(i+1)+"测验题回答错误，请重新答题");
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
                        } else {
                            TiShiDialog.Builder builder=new TiShiDialog.Builder(this);
                            builder.setMessage("第"+(i+1)+"测验题未答，请答题");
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
                // photoMark decides how many photo entries are built: marks 1 to 5 build that
                // many, and mark 0 builds one. Any other value matches no branch, so the back
                // press then does nothing and the screen stays open.
                int photoMark= timesp.getInt("photoMark",0);
                int tcsn = timesp.getInt("tcsn",0);
                String orgId = timesp.getString("orgId", "");

                // The snap time keys carry only otcSn, while the URL keys carry otcSn and the
                // learn number. The last photo always takes its time from "numFifthpartstr",
                // whatever the photo count.
                if (photoMark == 1){
                    String firsttime = timesp.getString("firsttime"+ otcSn, "");
                    String imgurl = timesp.getString("imgurl" + otcSn + leaseanSn, "");
                    // substring(3, 8) keeps characters 3 to 7, so "00:12:34" becomes "12:34".
                    // Every stored snap time cut this way must be at least 8 characters long, or
                    // StringIndexOutOfBoundsException is thrown and the back press is lost.
                    String substring = firsttime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    sureDrivenBeanOne.setUrl(imgurl);
                    sureDrivenBeanOne.setSnapTime(substring);
                    photoList.add(sureDrivenBeanOne);
                    // The JSON is only logged; the list itself is what gets passed on.
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    // Any empty URL means not all photos were taken. Progress is then saved
                    // through initsavedata instead of the completion call.
                    if (imgurl.equals("")){
                        initsavedata(userId,orgId,tcsn,otcSn,leaseanSn,courselength,photoList);
                    } else {
                        // The progress dialog cannot be cancelled, so it blocks the screen while
                        // the submission is made.
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        // The course length is sent instead of the minutes watched, so the
                        // reported length is capped at the course length: 25 minutes watched on a
                        // 20-minute course sends 20.
                        login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,leaseanSn,courselength,1,photoList,this,3);
                    }
                } else if (photoMark == 0){
                    String imgurl = timesp.getString("imgurl" + otcSn + leaseanSn, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    sureDrivenBeanOne.setUrl(imgurl);
                    sureDrivenBeanOne.setSnapTime(firsttime);
                    photoList.add(sureDrivenBeanOne);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                    mProgressDialog.setMessage("提交中...");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    Login login=new Login();
                    login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,leaseanSn,courselength,1,photoList,this,3);

                } else if (photoMark == 2){
                    String firsttime = timesp.getString("firsttime"+ otcSn, "");
                    String substring = firsttime.substring(3, 8);
                    String imgurl = timesp.getString("imgurl" + otcSn + leaseanSn, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn + leaseanSn, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn, "");
                    String substring1 = numFifthpartstrtime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanThree=new UserTcPhoto();
                    sureDrivenBeanOne.setUrl(imgurl);
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanThree.setUrl(imgurl1);
                    sureDrivenBeanThree.setSnapTime(substring1);
                    photoList.add(sureDrivenBeanOne);
                    photoList.add(sureDrivenBeanThree);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    if (imgurl.equals("")||imgurl1.equals("")){
                        initsavedata(userId,orgId,tcsn,otcSn,leaseanSn,courselength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,leaseanSn,courselength,1,photoList,this,3);
                    }
                } else if (photoMark == 3){
                    String firsttime = timesp.getString("firsttime"+ otcSn, "");
                    String numsecondpartstr = timesp.getString("numsecondpartstr"+ otcSn, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn, "");
                    String imgurl = timesp.getString("imgurl" + otcSn + leaseanSn, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn + leaseanSn, "");
                    String imgurl2 = timesp.getString("imgurl2" + otcSn + leaseanSn, "");
                    String substring = firsttime.substring(3, 8);
                    String substring1 = numsecondpartstr.substring(3, 8);
                    String substring3 = numFifthpartstrtime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanTwo=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanThree=new UserTcPhoto();
                    sureDrivenBeanOne.setUrl(imgurl);
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanTwo.setUrl(imgurl1);
                    sureDrivenBeanTwo.setSnapTime(substring1);
                    sureDrivenBeanThree.setUrl(imgurl2);
                    sureDrivenBeanThree.setSnapTime(substring3);
                    photoList.add(sureDrivenBeanOne);
                    photoList.add(sureDrivenBeanTwo);
                    photoList.add(sureDrivenBeanThree);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    if (imgurl.equals("")||imgurl1.equals("")||imgurl2.equals("")){
                        initsavedata(userId,orgId,tcsn,otcSn,leaseanSn,courselength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,leaseanSn,courselength,1,photoList,this,3);
                    }
                } else if (photoMark == 4){
                    String imgurl = timesp.getString("imgurl" + otcSn + leaseanSn, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn + leaseanSn, "");
                    String imgurl2 = timesp.getString("imgurl2" + otcSn + leaseanSn, "");
                    String imgurl3 = timesp.getString("imgurl3" + otcSn + leaseanSn, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn, "");
                    String numsecondpartstr = timesp.getString("numsecondpartstr"+ otcSn, "");
                    String numthirdpartstr = timesp.getString("numthirdpartstr"+ otcSn, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn, "");
                    String substring = firsttime.substring(3, 8);
                    String substring1 = numsecondpartstr.substring(3, 8);
                    String substring2 = numthirdpartstr.substring(3, 8);
                    String substring3 = numFifthpartstrtime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanTwo=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanThree=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanFour=new UserTcPhoto();
                    sureDrivenBeanOne.setUrl(imgurl);
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanTwo.setUrl(imgurl1);
                    sureDrivenBeanTwo.setSnapTime(substring1);
                    sureDrivenBeanThree.setUrl(imgurl2);
                    sureDrivenBeanThree.setSnapTime(substring2);
                    sureDrivenBeanFour.setUrl(imgurl3);
                    sureDrivenBeanFour.setSnapTime(substring3);
                    photoList.add(sureDrivenBeanOne);
                    photoList.add(sureDrivenBeanTwo);
                    photoList.add(sureDrivenBeanThree);
                    photoList.add(sureDrivenBeanFour);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    if (imgurl.equals("")||imgurl1.equals("")||imgurl2.equals("")||imgurl3.equals("")){
                        initsavedata(userId,orgId,tcsn,otcSn,leaseanSn,courselength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,leaseanSn,courselength,1,photoList,this,3);
                    }
                } else if (photoMark == 5) {
                    String imgurl = timesp.getString("imgurl" + otcSn + leaseanSn, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn + leaseanSn, "");
                    String imgurl2 = timesp.getString("imgurl2" + otcSn + leaseanSn, "");
                    String imgurl3 = timesp.getString("imgurl3" + otcSn + leaseanSn, "");
                    String imgurl4 = timesp.getString("imgurl4" + otcSn + leaseanSn, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn, "");
                    String numsecondpartstr = timesp.getString("numsecondpartstr"+ otcSn, "");
                    String numthirdpartstr = timesp.getString("numthirdpartstr"+ otcSn, "");
                    String numfourpartstr = timesp.getString("numfourpartstr"+ otcSn, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn, "");
                    String substring = firsttime.substring(3, 8);
                    String substring1 = numsecondpartstr.substring(3, 8);
                    String substring2 = numthirdpartstr.substring(3, 8);
                    String substring3 = numfourpartstr.substring(3, 8);
                    String substring4 = numFifthpartstrtime.substring(3, 8);
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanTwo=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanThree=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanFour=new UserTcPhoto();
                    UserTcPhoto sureDrivenBeanFive=new UserTcPhoto();
                    sureDrivenBeanOne.setUrl(imgurl);
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanTwo.setUrl(imgurl1);
                    sureDrivenBeanTwo.setSnapTime(substring1);
                    sureDrivenBeanThree.setUrl(imgurl2);
                    sureDrivenBeanThree.setSnapTime(substring2);
                    sureDrivenBeanFour.setUrl(imgurl3);
                    sureDrivenBeanFour.setSnapTime(substring3);
                    sureDrivenBeanFive.setUrl(imgurl4);
                    sureDrivenBeanFive.setSnapTime(substring4);
                    photoList.add(sureDrivenBeanOne);
                    photoList.add(sureDrivenBeanTwo);
                    photoList.add(sureDrivenBeanThree);
                    photoList.add(sureDrivenBeanFour);
                    photoList.add(sureDrivenBeanFive);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    if (imgurl.equals("")||imgurl1.equals("")||imgurl2.equals("")||imgurl3.equals("")||imgurl4.equals("")){
                        initsavedata(userId,orgId,tcsn,otcSn,leaseanSn,courselength,photoList);
                    } else {
                        mProgressDialog = new ProgressDialog(this,ProgressDialog.THEME_HOLO_DARK);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,leaseanSn,courselength,1,photoList,this,3);
                    }
                }
            }  else if (timetext < courselength){
                // These re-read the same keys as above and hold the same values.
                int otcSn1 = timesp.getInt("otcSn",0);
                int leaseanSn1 = timesp.getInt("learnsn",0);
                int tcsn1 = timesp.getInt("tcsn",0);
                String orgId1 = timesp.getString("orgId", "");
                int photoMark1= timesp.getInt("photoMark",0);
                int sceond1 = text%60;//剩余多少秒
                int timetext1 = text/60;//多少分钟
                if (photoMark1 == 1){
                    Log.e("readLength",timetext1+"");
                    String imgurl = timesp.getString("imgurl" + otcSn1 + leaseanSn1, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn1, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto sureDrivenBeanOne = new UserTcPhoto();
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanOne.setUrl(imgurl);
                    photoList.add(sureDrivenBeanOne);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    initsavedata(userId,orgId1,tcsn1,otcSn1,leaseanSn1,timetext1,photoList);
                } else if (photoMark1 == 0){
                    Log.e("readLength",timetext1+"");
                    String imgurl = timesp.getString("imgurl" + otcSn1 + leaseanSn1, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn1, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    UserTcPhoto sureDrivenBeanOne = new UserTcPhoto();
                    sureDrivenBeanOne.setSnapTime(firsttime);
                    sureDrivenBeanOne.setUrl(imgurl);
                    photoList.add(sureDrivenBeanOne);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    initsavedata(userId,orgId1,tcsn1,otcSn1,leaseanSn1,timetext1,photoList);
                } else if (photoMark1 == 2){
                    Log.e("readLength",timetext1+"");
                    String imgurl = timesp.getString("imgurl" + otcSn1 + leaseanSn1, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn1, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn1 + leaseanSn1, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn1, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto sureDrivenBeanOne=new UserTcPhoto();
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanOne.setUrl(imgurl);
                    photoList.add(sureDrivenBeanOne);
                    UserTcPhoto sureDrivenBeanThree=new UserTcPhoto();
                    // An empty URL marks a photo that was not taken. Its time is sent uncut, so
                    // substring runs only for photos that exist. The first photo's time is always
                    // cut, so "firsttime" needs at least 8 characters whenever photoMark is 1 to
                    // 5.
                    if (imgurl1.equals("")){
                        sureDrivenBeanThree.setSnapTime(numFifthpartstrtime);
                        sureDrivenBeanThree.setUrl(imgurl1);
                    } else {
                        String substring1 = numFifthpartstrtime.substring(3, 8);
                        sureDrivenBeanThree.setSnapTime(substring1);
                        sureDrivenBeanThree.setUrl(imgurl1);
                    }
                    photoList.add(sureDrivenBeanThree);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    initsavedata(userId,orgId1,tcsn1,otcSn1,leaseanSn1,timetext1,photoList);
                } else if (photoMark1 == 3){
                    Log.e("readLength",timetext1+"");
                    String imgurl = timesp.getString("imgurl" + otcSn1 + leaseanSn1, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn1, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn1 + leaseanSn1, "");
                    String numsecondpartstr = timesp.getString("numsecondpartstr"+ otcSn1, "");
                    String imgurl2 = timesp.getString("imgurl2" + otcSn1 + leaseanSn1, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn1, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto sureDrivenBeanOne = new UserTcPhoto();
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanOne.setUrl(imgurl);
                    photoList.add(sureDrivenBeanOne);
                    UserTcPhoto sureDrivenBeanTwo = new UserTcPhoto();
                    if (imgurl1.equals("")){
                        sureDrivenBeanTwo.setSnapTime(numsecondpartstr);
                        sureDrivenBeanTwo.setUrl(imgurl1);
                    } else {
                        String substring1 = numsecondpartstr.substring(3, 8);
                        sureDrivenBeanTwo.setSnapTime(substring1);
                        sureDrivenBeanTwo.setUrl(imgurl1);
                    }
                    photoList.add(sureDrivenBeanTwo);
                    UserTcPhoto sureDrivenBeanThree = new UserTcPhoto();
                    if (imgurl2.equals("")){
                        sureDrivenBeanThree.setSnapTime(numFifthpartstrtime);
                        sureDrivenBeanThree.setUrl(imgurl2);
                    } else {
                        String substring1 = numFifthpartstrtime.substring(3, 8);
                        sureDrivenBeanThree.setSnapTime(substring1);
                        sureDrivenBeanThree.setUrl(imgurl2);
                    }
                    photoList.add(sureDrivenBeanThree);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    initsavedata(userId,orgId1,tcsn1,otcSn1,leaseanSn1,timetext1,photoList);
                } else if (photoMark1 == 4){
                    Log.e("readLength",timetext1+"");
                    String imgurl = timesp.getString("imgurl" + otcSn1 + leaseanSn1, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn1, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn1 + leaseanSn1, "");
                    String numsecondpartstr = timesp.getString("numsecondpartstr"+ otcSn1, "");
                    String imgurl2 = timesp.getString("imgurl2" + otcSn1 + leaseanSn1, "");
                    String numthirdpartstr = timesp.getString("numthirdpartstr"+ otcSn1, "");
                    String imgurl3 = timesp.getString("imgurl3" + otcSn1 + leaseanSn1, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn1, "");
                    List<UserTcPhoto> photoList=new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto sureDrivenBeanOne = new UserTcPhoto();
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanOne.setUrl(imgurl);
                    photoList.add(sureDrivenBeanOne);
                    UserTcPhoto sureDrivenBeanTwo = new UserTcPhoto();
                    if (imgurl1.equals("")){
                        sureDrivenBeanTwo.setSnapTime(numsecondpartstr);
                        sureDrivenBeanTwo.setUrl(imgurl1);
                    } else {
                        String substring1 = numsecondpartstr.substring(3, 8);
                        sureDrivenBeanTwo.setSnapTime(substring1);
                        sureDrivenBeanTwo.setUrl(imgurl1);
                    }
                    photoList.add(sureDrivenBeanTwo);
                    UserTcPhoto sureDrivenBeanThree = new UserTcPhoto();
                    if (imgurl2.equals("")){
                        sureDrivenBeanThree.setSnapTime(numthirdpartstr);
                        sureDrivenBeanThree.setUrl(imgurl2);
                    } else {
                        String substring1 = numthirdpartstr.substring(3, 8);
                        sureDrivenBeanThree.setSnapTime(substring1);
                        sureDrivenBeanThree.setUrl(imgurl2);
                    }
                    photoList.add(sureDrivenBeanThree);
                    UserTcPhoto sureDrivenBeanFour = new UserTcPhoto();
                    if (imgurl3.equals("")){
                        sureDrivenBeanFour.setSnapTime(numFifthpartstrtime);
                        sureDrivenBeanFour.setUrl(imgurl3);
                    } else {
                        String substring1 = numFifthpartstrtime.substring(3, 8);
                        sureDrivenBeanFour.setSnapTime(substring1);
                        sureDrivenBeanFour.setUrl(imgurl3);
                    }
                    photoList.add(sureDrivenBeanFour);
                    Gson gson=new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList",strphotoList);
                    initsavedata(userId,orgId1,tcsn1,otcSn1,leaseanSn1,timetext1,photoList);
                } else if (photoMark1 == 5) {
                    Log.e("readLength",timetext1+"");
                    String imgurl = timesp.getString("imgurl" + otcSn1 + leaseanSn1, "");
                    String firsttime = timesp.getString("firsttime"+ otcSn1, "");
                    String imgurl1 = timesp.getString("imgurl1" + otcSn1 + leaseanSn1, "");
                    String numsecondpartstr = timesp.getString("numsecondpartstr"+ otcSn1, "");
                    String imgurl2 = timesp.getString("imgurl2" + otcSn1 + leaseanSn1, "");
                    String numthirdpartstr = timesp.getString("numthirdpartstr"+ otcSn1, "");
                    String imgurl3 = timesp.getString("imgurl3" + otcSn1 + leaseanSn1, "");
                    String numfourpartstr = timesp.getString("numfourpartstr"+ otcSn1, "");
                    String imgurl4 = timesp.getString("imgurl4" + otcSn1 + leaseanSn1, "");
                    String numFifthpartstrtime = timesp.getString("numFifthpartstr" + otcSn1, "");
                    List<UserTcPhoto> photoList = new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto sureDrivenBeanOne = new UserTcPhoto();
                    sureDrivenBeanOne.setSnapTime(substring);
                    sureDrivenBeanOne.setUrl(imgurl);
                    photoList.add(sureDrivenBeanOne);
                    UserTcPhoto sureDrivenBeanTwo = new UserTcPhoto();
                    if (imgurl1.equals("")){
                        sureDrivenBeanTwo.setSnapTime(numsecondpartstr);
                        sureDrivenBeanTwo.setUrl(imgurl1);
                    } else {
                        String substring1 = numsecondpartstr.substring(3, 8);
                        sureDrivenBeanTwo.setSnapTime(substring1);
                        sureDrivenBeanTwo.setUrl(imgurl1);
                    }
                    photoList.add(sureDrivenBeanTwo);
                    UserTcPhoto sureDrivenBeanThree = new UserTcPhoto();
                    if (imgurl2.equals("")){
                        sureDrivenBeanThree.setSnapTime(numthirdpartstr);
                        sureDrivenBeanThree.setUrl(imgurl2);
                    } else {
                        String substring1 = numthirdpartstr.substring(3, 8);
                        sureDrivenBeanThree.setSnapTime(substring1);
                        sureDrivenBeanThree.setUrl(imgurl2);
                    }
                    photoList.add(sureDrivenBeanThree);
                    UserTcPhoto sureDrivenBeanFour = new UserTcPhoto();
                    if (imgurl3.equals("")){
                        sureDrivenBeanFour.setSnapTime(numfourpartstr);
                        sureDrivenBeanFour.setUrl(imgurl3);
                    } else {
                        String substring1 = numfourpartstr.substring(3, 8);
                        sureDrivenBeanFour.setSnapTime(substring1);
                        sureDrivenBeanFour.setUrl(imgurl3);
                    }
                    photoList.add(sureDrivenBeanFour);
                    UserTcPhoto sureDrivenBeanFive = new UserTcPhoto();
                    if (imgurl4.equals("")){
                        sureDrivenBeanFive.setSnapTime(numFifthpartstrtime);
                        sureDrivenBeanFive.setUrl(imgurl4);
                    } else {
                        String substring1 = numFifthpartstrtime.substring(3, 8);
                        sureDrivenBeanFive.setSnapTime(substring1);
                        sureDrivenBeanFive.setUrl(imgurl4);
                    }
                    photoList.add(sureDrivenBeanFive);
                    Gson gson = new Gson();
                    String strphotoList = gson.toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata(userId,orgId1,tcsn1,otcSn1,leaseanSn1,timetext1,photoList);
                }
            }
        }
    }




}

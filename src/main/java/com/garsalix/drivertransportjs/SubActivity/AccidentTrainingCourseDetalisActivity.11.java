package com.garsalix.drivertransportjs.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Course-playing screen that drives a camera preview through the SurfaceHolder callback and reacts
 * to MediaPlayer completion, error and prepared events. Learning progress for the current course
 * is kept in a SharedPreferences file named per user.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback ,MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener {
    private static final String TAG;
    private Timer timer1;
    private TimerTask timerTask;
    private MediaPlayer mediaPlayer;// 媒体播放器
    private SurfaceHolder mHolder;
    private Camera mCamera;
    private ProgressDialog mProgressDialog;

    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;
    private MusicHandler musicHandler;

    /**
     * On return to the screen, decides whether to offer the exit dialog. The decision rests on the
     * "tag" flag for the current course and on how long the current learning record ran.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        String user_id = UserManger.getUserInfo().getData().getUserId();
        // The file name ends with the user id, so each user's progress is stored separately.
        // Clearing it later affects only this user.
        SharedPreferences spd = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+user_id, MODE_PRIVATE);

        int otcSn = spd.getInt("otcSn", 0);
        // A nonzero tag skips the dialog and is reset to 0 in the else branch below, so only the
        // next restart with tag 0 shows the dialog.
        int Tag=spd.getInt("tag"+otcSn,0);
        if(Tag==0){
            // The key joins the course number and the learning number with no separator, for
            // example otcSn 12 and learnsn 3 read "format123".
            String str = spd.getString("format"+otcSn+spd.getInt("learnsn",0), "");
            // The stored value must have three colon-separated fields. Fewer fields make the index
            // access below throw.
            String str1[]=str.split(":");
            String h=str1[0];
            String m=str1[1];
            String s=str1[2];
            // Hours, minutes and seconds become total seconds, for example "01:02:03" gives 3600 +
            // 120 + 3 = 3723.
            int lengthi=Integer.valueOf(h)*3600+Integer.valueOf(m)*60+Integer.valueOf(s)*1;
            // Under a minute of study cannot be saved, so this branch offers discarding the
            // progress instead of saving it.
            if(lengthi<60){
                final AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                View inflate = View.inflate(AccidentTrainingCourseDetalisActivity.this, R.layout.diolog_learn_layout, null);
                TextView message = inflate.findViewById(R.id.message);
                message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(inflate);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The dialog can only be closed through its two buttons, so one of the handlers
                // below always runs.
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String user_id = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences spd = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+user_id, MODE_PRIVATE);

                        SharedPreferences.Editor editor = spd.edit();
                        // Confirming exit under one minute wipes every stored key for this user,
                        // not just this course, before the timers stop.
                        editor.clear();
                        editor.commit();
                        // Each task is cancelled before its reference is cleared. Clearing first
                        // would leave the timer running with nothing left to cancel it.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask=null;
                        timer1=null;
                        finish();
                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String user_id = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences spd = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+user_id, MODE_PRIVATE);
                        int otcSn = spd.getInt("otcSn", 0);
                        SharedPreferences.Editor editor = spd.edit();
                        // Continuing keeps the tag at 0, so the next restart asks again.
                        editor.putInt("tag"+otcSn,0);
                        editor.commit();
                    }
                });

            }else{
                //弹出AlertDialog
                final AlertDialog.Builder builder = new AlertDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
                View inflate = View.inflate(AccidentTrainingCourseDetalisActivity.this, R.layout.diolog_learn_layout, null);
                TextView message = inflate.findViewById(R.id.message);
                message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                positiveButton.setText("确认退出");
                negativeButton.setText("继续学习");
                final AlertDialog dialog = builder.create();
                dialog.show();
                dialog.getWindow().setContentView(inflate);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCancelable(false);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String user_id = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences spd = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+user_id, MODE_PRIVATE);

                        // The course number and learning number together select the per-record
                        // keys read below.
                        int otcSn = spd.getInt("otcSn", 0);//课程编号
                        int learnsn = spd.getInt("learnsn", 0);//学习编号
                        String str = spd.getString("format"+otcSn+learnsn, "");
                        String str1[]=str.split(":");
                        String h=str1[0];
                        String m=str1[1];
                        String s=str1[2];
                        // Same conversion as above. The stored time is read again here because the
                        // preferences may have changed while the dialog was open.
                        int readLength=Integer.valueOf(h)*3600+Integer.valueOf(m)*60+Integer.valueOf(s)*1;
                        int tcsn = spd.getInt("tcsn", 0);
                        String orgId = spd.getString("orgId", "");
                        int photoMark = spd.getInt("photoMark", 0);
                        int s1 = readLength % 60;
                        // Only whole minutes are sent, for example 3723 seconds gives m1 = 62 and
                        // s1 = 3.
                        int m1 = readLength / 60;
                        // photoMark sets how many snapshot entries are sent. Values 1 to 5 produce
                        // that many entries, while 0 produces one entry holding the raw first
                        // time. Any other value sends nothing.
                        if(photoMark==1){
                            Log.e("readLength",""+m1);
                            String imgurl= spd.getString("imgurl"+otcSn+learnsn, "");
                            String firsttime=spd.getString("firsttime"+otcSn,"");
                            List<UserTcPhoto> list = new ArrayList<>();
                            // Requires the first snapshot time to have at least 8 characters. Only
                            // characters 3 to 7 are kept as the snap time.
                            String firsttimestr=firsttime.substring(3,8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firsttimestr);
                            photoBean.setUrl(imgurl);
                            list.add(photoBean);
                            String strphotoList=new Gson().toJson(list);
                            Log.e("strphotoList",strphotoList);
                            initsavedata( user_id,  orgId,  tcsn,  otcSn,  learnsn,  m1,  list);
                        }else if(photoMark==0){
                            Log.e("readLength",""+m1);
                            String imgurl= spd.getString("imgurl"+otcSn+learnsn, "");
                            String firsttime=spd.getString("firsttime"+otcSn,"");
                            List<UserTcPhoto> list = new ArrayList<>();
                            UserTcPhoto photoBean = new UserTcPhoto();
                            // Unlike photoMark 1, the stored first time is used whole, with no
                            // substring.
                            photoBean.setSnapTime(firsttime);
                            photoBean.setUrl(imgurl);
                            list.add(photoBean);
                            String strphotoList=new Gson().toJson(list);
                            Log.e("strphotoList",strphotoList);
                            initsavedata( user_id,  orgId,  tcsn,  otcSn,  learnsn,  m1,  list);
                        }else if(photoMark==2){
                            Log.e("readLength",""+m1);
                            String imgurl= spd.getString("imgurl"+otcSn+learnsn, "");
                            String firsttime=spd.getString("firsttime"+otcSn,"");

                            String imgurl1= spd.getString("imgurl1"+otcSn+learnsn, "");
                            // With two entries, the second slot always takes the "Fifth" time key,
                            // whatever the count.
                            String numFifthpart=spd.getString("numFifthpartstr"+otcSn,"");

                            List<UserTcPhoto> list = new ArrayList<>();
                            String firsttimestr=firsttime.substring(3,8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firsttimestr);
                            photoBean.setUrl(imgurl);
                            list.add(photoBean);

                            UserTcPhoto photoBean1 = new UserTcPhoto();
                            // A slot with no stored image URL keeps its time string untouched.
                            // Only slots with an image have their time cut to characters 3 to 7.
                            if(imgurl1.equals("")){
                                photoBean1.setSnapTime(numFifthpart);
                                photoBean1.setUrl(imgurl1);
                            } else{
                                String numFifthpartstr=numFifthpart.substring(3,8);
                                photoBean1.setSnapTime(numFifthpartstr);
                                photoBean1.setUrl(imgurl1);
                            }
                            list.add(photoBean1);

                            String strphotoList=new Gson().toJson(list);
                            Log.e("strphotoList",strphotoList);
                            initsavedata( user_id,  orgId,  tcsn,  otcSn,  learnsn,  m1,  list);
                        }else if(photoMark==3){
                            Log.e("readLength",""+m1);
                            String imgurl= spd.getString("imgurl"+otcSn+learnsn, "");
                            String firsttime=spd.getString("firsttime"+otcSn,"");

                            String imgurl1= spd.getString("imgurl1"+otcSn+learnsn, "");
                            String numsecondpart=spd.getString("numsecondpartstr"+otcSn,"");

                            String imgurl2= spd.getString("imgurl2"+otcSn+learnsn, "");
                            String numFifthpart=spd.getString("numFifthpartstr"+otcSn,"");

                            List<UserTcPhoto> list = new ArrayList<>();
                            String firsttimestr=firsttime.substring(3,8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firsttimestr);
                            photoBean.setUrl(imgurl);
                            list.add(photoBean);

                            UserTcPhoto photoBean1 = new UserTcPhoto();
                            if(imgurl1.equals("")){
                                photoBean1.setSnapTime(numsecondpart);
                                photoBean1.setUrl(imgurl1);
                            } else{
                                String numsecondpartstr=numsecondpart.substring(3,8);
                                photoBean1.setSnapTime(numsecondpartstr);
                                photoBean1.setUrl(imgurl1);
                            }
                            list.add(photoBean1);

                            UserTcPhoto photoBean2 = new UserTcPhoto();
                            if(imgurl2.equals("")){
                                photoBean2.setSnapTime(numFifthpart);
                                photoBean2.setUrl(imgurl2);
                            } else{
                                String numFifthpartstr=numFifthpart.substring(3,8);
                                photoBean2.setSnapTime(numFifthpartstr);
                                photoBean2.setUrl(imgurl2);
                            }
                            list.add(photoBean2);

                            String strphotoList=new Gson().toJson(list);
                            Log.e("strphotoList",strphotoList);
                            initsavedata( user_id,  orgId,  tcsn,  otcSn,  learnsn,  m1,  list);
                        }  else if(photoMark==4){
                            Log.e("readLength",""+m1);
                            String imgurl= spd.getString("imgurl"+otcSn+learnsn, "");
                            String firsttime=spd.getString("firsttime"+otcSn,"");

                            String imgurl1= spd.getString("imgurl1"+otcSn+learnsn, "");
                            String numsecondpart=spd.getString("numsecondpartstr"+otcSn,"");

                            String imgurl2= spd.getString("imgurl2"+otcSn+learnsn, "");
                            String numthirdpart=spd.getString("numthirdpartstr"+otcSn,"");

                            String imgurl3= spd.getString("imgurl3"+otcSn+learnsn, "");
                            String numFifthpart=spd.getString("numFifthpartstr"+otcSn,"");

                            List<UserTcPhoto> list = new ArrayList<>();
                            String firsttimestr=firsttime.substring(3,8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firsttimestr);
                            photoBean.setUrl(imgurl);
                            list.add(photoBean);

                            UserTcPhoto photoBean1 = new UserTcPhoto();
                            if(imgurl1.equals("")){
                                photoBean1.setSnapTime(numsecondpart);
                                photoBean1.setUrl(imgurl1);
                            } else{
                                String numsecondpartstr=numsecondpart.substring(3,8);
                                photoBean1.setSnapTime(numsecondpartstr);
                                photoBean1.setUrl(imgurl1);
                            }
                            list.add(photoBean1);

                            UserTcPhoto photoBean2 = new UserTcPhoto();
                            if(imgurl2.equals("")){
                                photoBean2.setSnapTime(numthirdpart);
                                photoBean2.setUrl(imgurl2);
                            } else{
                                String numthirdpartstr=numthirdpart.substring(3,8);
                                photoBean2.setSnapTime(numthirdpartstr);
                                photoBean2.setUrl(imgurl2);
                            }
                            list.add(photoBean2);

                            UserTcPhoto photoBean3 = new UserTcPhoto();
                            if(imgurl3.equals("")){
                                photoBean3.setSnapTime(numFifthpart);
                                photoBean3.setUrl(imgurl3);
                            } else{
                                String numFifthpartstr=numFifthpart.substring(3,8);
                                photoBean3.setSnapTime(numFifthpartstr);
                                photoBean3.setUrl(imgurl3);
                            }
                            list.add(photoBean3);

                            String strphotoList=new Gson().toJson(list);
                            Log.e("strphotoList",strphotoList);
                            initsavedata( user_id,  orgId,  tcsn,  otcSn,  learnsn,  m1,  list);
                        }  else if(photoMark==5){
                            Log.e("readLength",""+m1);
                            String imgurl= spd.getString("imgurl"+otcSn+learnsn, "");
                            String firsttime=spd.getString("firsttime"+otcSn,"");

                            String imgurl1= spd.getString("imgurl1"+otcSn+learnsn, "");
                            String numsecondpart=spd.getString("numsecondpartstr"+otcSn,"");

                            String imgurl2= spd.getString("imgurl2"+otcSn+learnsn, "");
                            String numthirdpart=spd.getString("numthirdpartstr"+otcSn,"");

                            String imgurl3= spd.getString("imgurl3"+otcSn+learnsn, "");
                            String numfourpart=spd.getString("numfourpartstr"+otcSn,"");

                            String imgurl4= spd.getString("imgurl4"+otcSn+learnsn, "");
                            String numFifthpart=spd.getString("numFifthpartstr"+otcSn,"");

                            List<UserTcPhoto> list = new ArrayList<>();
                            String firsttimestr=firsttime.substring(3,8);
                            UserTcPhoto photoBean = new UserTcPhoto();
                            photoBean.setSnapTime(firsttimestr);
                            photoBean.setUrl(imgurl);
                            list.add(photoBean);

                            UserTcPhoto photoBean1 = new UserTcPhoto();
                            if(imgurl1.equals("")){
                                photoBean1.setSnapTime(numsecondpart);
                                photoBean1.setUrl(imgurl1);
                            } else{
                                String numsecondpartstr=numsecondpart.substring(3,8);
                                photoBean1.setSnapTime(numsecondpartstr);
                                photoBean1.setUrl(imgurl1);
                            }
                            list.add(photoBean1);

                            UserTcPhoto photoBean2 = new UserTcPhoto();
                            if(imgurl2.equals("")){
                                photoBean2.setSnapTime(numthirdpart);
                                photoBean2.setUrl(imgurl2);
                            } else{
                                String numthirdpartstr=numthirdpart.substring(3,8);
                                photoBean2.setSnapTime(numthirdpartstr);
                                photoBean2.setUrl(imgurl2);
                            }
                            list.add(photoBean2);

                            UserTcPhoto photoBean3 = new UserTcPhoto();
                            if(imgurl3.equals("")){
                                photoBean3.setSnapTime(numfourpart);
                                photoBean3.setUrl(imgurl3);
                            } else{
                                String numfourpartstr=numfourpart.substring(3,8);
                                photoBean3.setSnapTime(numfourpartstr);
                                photoBean3.setUrl(imgurl3);
                            }
                            list.add(photoBean3);

                            UserTcPhoto photoBean4 = new UserTcPhoto();
                            if(imgurl4.equals("")){
                                photoBean4.setSnapTime(numFifthpart);
                                photoBean4.setUrl(imgurl4);
                            } else {
                                String numFifthpartstr = numFifthpart.substring(3, 8);
                                photoBean4.setSnapTime(numFifthpartstr);
                                photoBean4.setUrl(imgurl4);
                            }
                            list.add(photoBean4);

                            String strphotoList=new Gson().toJson(list);
                            Log.e("strphotoList",strphotoList);
                            initsavedata( user_id,  orgId,  tcsn,  otcSn,  learnsn,  m1,  list);
                        }

                    }
                });
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String user_id = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences spd = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+user_id, MODE_PRIVATE);
                        int otcSn = spd.getInt("otcSn", 0);
                        SharedPreferences.Editor editor = spd.edit();
                        editor.putInt("tag"+otcSn,0);
                        editor.commit();
                    }
                });
            }
        }else{
            // A set tag is consumed here without a dialog. Because it resets to 0, the following
            // restart shows the dialog again.
            SharedPreferences.Editor editor2 = spd.edit();
            editor2.putInt("tag"+otcSn,0);
            editor2.commit();
        }


    }
    @Override
    public void onStart() {
        super.onStart();

        // 判断是否开启权限，camera不存在或者权限被禁掉均会导致无法使用相机
        if(checkCameraHardware(this)&&mCamera==null){
            mCamera = getCamera();
            // The preview can start only once the surface holder exists. Otherwise the surface
            // callback is left to start it.
            if (mHolder != null){
                setStartPreview(mCamera,mHolder);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        int cameraCount = 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();    // Camera info
        cameraCount = Camera.getNumberOfCameras();                // get cameras number

        // Every camera is checked. If several face the front, each one opened replaces the
        // previous, so the last front camera found is kept.
        for ( int camIdx = 0; camIdx < cameraCount; camIdx++ ) {
            Camera.getCameraInfo( camIdx, cameraInfo );


            if ( cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ) {    // 判断是否有前摄像头

                // The held camera is released before another is opened. Opening while a camera is
                // still held can fail because the device allows only one open client.
                releaseCamera();
                mCamera = Camera.open( camIdx );
                setStartPreview(mCamera,mHolder);

            }
        }

    }

    /**
     * Returns null when the default camera cannot be opened, for example when it is in use or
     * missing. Callers must allow for a null camera.
     */
    private Camera getCamera() {

        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            Log.e(TAG, "Camera is not available (in use or does not exist)");
        }

        return c;
    }

    /**
     * Tears down every window, callback and player tied to this activity, so none outlive it or
     * reach a destroyed context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Popups still showing when the activity goes away would leak their windows, so each one
        // that was created is dismissed.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mPopWindow2 != null) {
            mPopWindow2.dismiss();
        }

        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }

        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
        }

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Clearing the reference keeps a later call from reaching a dismissed dialog.
            mProgressDialog = null;
        }

        // A null token removes every pending callback and message, so no delayed work runs after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        // Unregistering stops EventBus from holding this activity and delivering events to it.
        EventBus.getDefault().unregister(this);

        Jzvd.resetAllVideos();// 释放所有组件

        this.musicHandler.removeMessages(0);
        // After release the player cannot be used again. Any later call on it must create a new
        // player first.
        mediaPlayer.release();//释放资源


        // The camera switch settings are cleared so the next launch starts from their defaults.
        SharedPreferences preferences = getSharedPreferences("CameraSwitchView",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

}

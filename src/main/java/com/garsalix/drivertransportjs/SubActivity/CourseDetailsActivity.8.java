package com.garsalix.drivertransportjs.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.SensorManager;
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
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * This screen plays course video, keeps a front camera preview for snapshots, and tracks study
 * time in the "CourseDetailsActivity" preferences. The save prompt shown on restart reads that
 * stored state.
 */
public class CourseDetailsActivity extends TwoBaseAty
        implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    /**
     * Log tag used when no camera can be opened.
     */
    private static final String TAG;

    /**
     * Registered with sensorManager for automatic fullscreen on rotation, and unregistered in
     * onPause.
     */
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager = null;//监听手机旋转状态

    private MusicHandler musicHandler;
    private MediaPlayer mediaPlayer;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private PopupWindow mPopWindow;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;
    private ProgressDialog mProgressDialog;
    /**
     * Cancelled and set to null by both exit buttons before the activity finishes.
     */
    private TimerTask timerTask;
    private Timer timer1;
    /**
     * The number of snapshots taken so far. It picks which branch builds the photo list when
     * saving.
     */
    private int photoMark;
    /**
     * An empty value marks view-only mode. onRestart then offers exit without saving.
     */
    private String setYm;

    @Override
    protected void onPause() {
        super.onPause();

        //判断屏幕旋转的情况
        if (sensorManager != null) {
            // The rotation listener is removed while the screen is not in front, so videos do not
            // switch to fullscreen in the background.
            sensorManager.unregisterListener(sensorEventListener);
        }

        // Stops and resets every video so playback does not continue while paused.
        Jzvd.resetAllVideos();
        // The camera is released on pause so it is not held while the screen is in the background.
        // It is opened again in onStart or onResume.
        releaseCamera();


    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        //当activity从后台重新回到前台时被调用.
        if (setYm.equals("")) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("仅查看,不能保存记录");
            builder.setTitle("提示:");
            builder.setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    //确认终止，直接退出
                    dialog.dismiss();
                    // Clearing the whole preference file drops the stored time, tag, course ids
                    // and snapshot data, so the next entry starts the course from zero.
                    SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = preferences3.edit();
                    editor3.clear();
                    editor3.commit();


                    // The timer task and timer are cancelled before finish so the study count
                    // stops. Both must still be non-null here, which means this button must not
                    // run twice.
                    timerTask.cancel();
                    timer1.cancel();


                    timerTask = null;
                    timer1 = null;
                    finish();
                }
            });
            builder.setNegativeButton("继续学习", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor editor3 = preferences3.edit();
                    //清空弹框标识位
                    editor3.putInt("tag", 0);

                    editor3.commit();
                }
            });
            builder.create().show();
        } else {
            //如果开始了学习进度统计,取出数据重新开始
            SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
            int timeTag = preferences3.getInt("tag", 0);
            // tag 0 means the exit prompt is due on this restart. Any other value skips the prompt
            // once and resets tag to 0, so the following restart prompts again.
            if (timeTag == 0) {
                String str = preferences3.getString("format", "");
                String[] split = str.split(":");
                String readHour = split[0];
                String readMinute = split[1];
                String readSecond = split[2];

                //一分钟只有60s
                int readLength = Integer.valueOf(readHour) * 60 * 60 + Integer.valueOf(readMinute) * 60 + Integer.valueOf(readSecond) * 1;
                // Under 60 seconds nothing is saved. Confirming exit clears all stored state, so
                // the course restarts next time.
                if (readLength < 60) {
                    //整体时长不足1分钟提示
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    //通过LayoutInflater获取view
                    final View layout = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message = layout.findViewById(R.id.message);

                    message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView v = layout.findViewById(R.id.positiveButton);
                    TextView v1 = layout.findViewById(R.id.negativeButton);
                    v.setText("确认退出");
                    v1.setText("继续学习");

                    final AlertDialog dialog = builder.create();
                    dialog.show();//必须先show才能设置背景,宽高等
                    // The custom layout replaces the dialog content only after show, and the
                    // transparent background lets the layout's own shape show through.
                    dialog.getWindow().setContentView(layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialog.setCancelable(false);//true点击空白处可以关闭dialog / false：空白处不能取消
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //确认终止，直接退出
                            dialog.dismiss();
                            SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = preferences3.edit();
                            editor3.clear();
                            editor3.commit();


                            timerTask.cancel();
                            timer1.cancel();


                            timerTask = null;
                            timer1 = null;
                            finish();
                        }

                    });
                    v1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = preferences3.edit();
                            //清空弹框标识位
                            editor3.putInt("tag", 0);
                            editor3.commit();
                        }

                    });
                } else {
                    //一般保存提示
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    //通过LayoutInflater获取view
                    final View layout = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message = layout.findViewById(R.id.message);

                    message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                    TextView v = layout.findViewById(R.id.positiveButton);
                    TextView v1 = layout.findViewById(R.id.negativeButton);
                    v.setText("确认退出");
                    v1.setText("继续学习");

                    final AlertDialog dialog = builder.create();
                    dialog.show();//必须先show才能设置背景,宽高等
                    dialog.getWindow().setContentView(layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialog.setCancelable(false);//true点击空白处可以关闭dialog / false：空白处不能取消
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //确认终止，直接退出
                            dialog.dismiss();

                            //直接保存学习数据
                            String stuSn = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);

                            //整体学习时间
                            String str = preferences3.getString("format", "");
                            String[] split = str.split(":");

                            String readHour = split[0];
                            String readMinute = split[1];
                            String readSecond = split[2];
                            int readLength = Integer.valueOf(readHour) * 60 * 60 + Integer.valueOf(readMinute) * 60 + Integer.valueOf(readSecond) * 1;
                            // A missing course id defaults to 0 and a missing org id to "". These
                            // defaults are passed to initsavedata unchanged.
                            int getTcsn = preferences3.getInt("tcsn", 0);
                            int getLearnsn = preferences3.getInt("learnsn", 0);
                            String getOrgId = preferences3.getString("orgId", "");
                            // initsavedata receives whole minutes, and the leftover seconds are
                            // not part of the value sent. For example, 3725 seconds gives
                            // readLength 62, with 5 seconds left over in readSeconds.
                            int readSeconds = readLength % 60;
                            readLength = readLength / 60;
                            // photoMark picks how many snapshots are sent. 0 and 1 send one, and 2
                            // to 5 send that many. For any other value, nothing is sent and the
                            // dialog is only dismissed.
                            if (photoMark == 1) {
                                String strimgurl = preferences3.getString("imgurl", "");
                                Log.e("readLength", readLength + "");
                                String strfirsttimetmp = preferences3.getString("firsttime", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                // This keeps the five characters at index 3 to 7 of the stored
                                // time, so the stored value must be at least 8 characters long or
                                // substring throws.
                                String strfirsttime = strfirsttimetmp.substring(3, 8);

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(strfirsttime);
                                userTcPhoto.setUrl(strimgurl);
                                strphotoList.add(userTcPhoto);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(stuSn, getOrgId, getTcsn, getLearnsn, readLength, strphotoList);
                            } else if (photoMark == 0) {
                                String strimgurl = preferences3.getString("imgurl", "");
                                Log.e("readLength", readLength + "");
                                // With photoMark 0 the first snapshot time is sent exactly as
                                // stored, without the 3-to-8 slice used by the other marks.
                                String strfirsttime = preferences3.getString("firsttime", "");

                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(strfirsttime);
                                userTcPhoto.setUrl(strimgurl);
                                strphotoList.add(userTcPhoto);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(stuSn, getOrgId, getTcsn, getLearnsn, readLength, strphotoList);

                            } else if (photoMark == 2) {
                                Log.e("readLength", readLength + "");
                                String strimgurl = preferences3.getString("imgurl", "");
                                String strfirsttime = preferences3.getString("firsttime", "");
                                String strimgurl1 = preferences3.getString("imgurl1", "");
                                String numfifthpartstr = preferences3.getString("numFifthpartstr", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String strfirsttimetmp = strfirsttime.substring(3, 8);
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(strfirsttimetmp);
                                userTcPhoto.setUrl(strimgurl);
                                strphotoList.add(userTcPhoto);


                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                // When no URL was stored for this snapshot, the time is passed
                                // through as stored instead of sliced. This keeps an empty time
                                // from reaching substring, which would throw on fewer than 8
                                // characters.
                                if (strimgurl1.equals("")) {
                                    // The last snapshot in every branch pairs with
                                    // numFifthpartstr, whatever the photo count. The middle ones
                                    // take the second, third and fourth parts in order.
                                    userTcPhoto1.setSnapTime(numfifthpartstr);
                                    userTcPhoto1.setUrl(strimgurl1);
                                } else {
                                    userTcPhoto1.setSnapTime(numfifthpartstr.substring(3, 8));
                                    userTcPhoto1.setUrl(strimgurl1);
                                }
                                strphotoList.add(userTcPhoto1);


                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(stuSn, getOrgId, getTcsn, getLearnsn, readLength, strphotoList);
                            } else if (photoMark == 3) {
                                Log.e("readLength", readLength + "");
                                String strimgurl = preferences3.getString("imgurl", "");
                                String strfirsttime = preferences3.getString("firsttime", "");
                                String strimgurl1 = preferences3.getString("imgurl1", "");
                                String numsecondpartstr = preferences3.getString("numsecondpartstr", "");
                                String strimgurl2 = preferences3.getString("imgurl2", "");
                                String numfifthpartstr = preferences3.getString("numFifthpartstr", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String strfirsttimetmp = strfirsttime.substring(3, 8);
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(strfirsttimetmp);
                                userTcPhoto.setUrl(strimgurl);
                                strphotoList.add(userTcPhoto);


                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (strimgurl1.equals("")) {
                                    userTcPhoto1.setSnapTime(numsecondpartstr);
                                    userTcPhoto1.setUrl(strimgurl1);
                                } else {
                                    userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                                    userTcPhoto1.setUrl(strimgurl1);
                                }
                                strphotoList.add(userTcPhoto1);


                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (strimgurl2.equals("")) {
                                    userTcPhoto2.setSnapTime(numfifthpartstr);
                                    userTcPhoto2.setUrl(strimgurl2);
                                } else {
                                    userTcPhoto2.setSnapTime(numfifthpartstr.substring(3, 8));
                                    userTcPhoto2.setUrl(strimgurl2);
                                }
                                strphotoList.add(userTcPhoto2);


                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(stuSn, getOrgId, getTcsn, getLearnsn, readLength, strphotoList);
                            } else if (photoMark == 4) {
                                Log.e("readLength", readLength + "");
                                String strimgurl = preferences3.getString("imgurl", "");
                                String strfirsttime = preferences3.getString("firsttime", "");
                                String strimgurl1 = preferences3.getString("imgurl1", "");
                                String numsecondpartstr = preferences3.getString("numsecondpartstr", "");
                                String strimgurl2 = preferences3.getString("imgurl2", "");
                                String numthirdpartstr = preferences3.getString("numthirdpartstr", "");
                                String strimgurl3 = preferences3.getString("imgurl3", "");
                                String numfifthpartstr = preferences3.getString("numFifthpartstr", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();

                                String strfirsttimetmp = strfirsttime.substring(3, 8);
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(strfirsttimetmp);
                                userTcPhoto.setUrl(strimgurl);
                                strphotoList.add(userTcPhoto);


                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (strimgurl1.equals("")) {
                                    userTcPhoto1.setSnapTime(numsecondpartstr);
                                    userTcPhoto1.setUrl(strimgurl1);
                                } else {
                                    userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                                    userTcPhoto1.setUrl(strimgurl1);
                                }
                                strphotoList.add(userTcPhoto1);


                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (strimgurl2.equals("")) {
                                    userTcPhoto2.setSnapTime(numthirdpartstr);
                                    userTcPhoto2.setUrl(strimgurl2);
                                } else {
                                    userTcPhoto2.setSnapTime(numthirdpartstr.substring(3, 8));
                                    userTcPhoto2.setUrl(strimgurl2);
                                }
                                strphotoList.add(userTcPhoto2);


                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (strimgurl3.equals("")) {
                                    userTcPhoto3.setSnapTime(numfifthpartstr);
                                    userTcPhoto3.setUrl(strimgurl3);
                                } else {
                                    userTcPhoto3.setSnapTime(numfifthpartstr.substring(3, 8));
                                    userTcPhoto3.setUrl(strimgurl3);
                                }
                                strphotoList.add(userTcPhoto3);

                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(stuSn, getOrgId, getTcsn, getLearnsn, readLength, strphotoList);
                            } else if (photoMark == 5) {
                                Log.e("readLength", readLength + "");
                                String strimgurl = preferences3.getString("imgurl", "");
                                String strfirsttime = preferences3.getString("firsttime", "");

                                String strimgurl1 = preferences3.getString("imgurl1", "");
                                String numsecondpartstr = preferences3.getString("numsecondpartstr", "");

                                String strimgurl2 = preferences3.getString("imgurl2", "");
                                String numthirdpartstr = preferences3.getString("numthirdpartstr", "");

                                String strimgurl3 = preferences3.getString("imgurl3", "");
                                String numfourpartstr = preferences3.getString("numfourpartstr", "");

                                String strimgurl4 = preferences3.getString("imgurl4", "");
                                String numfifthpartstr = preferences3.getString("numFifthpartstr", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<>();


                                String strfirsttimetmp = strfirsttime.substring(3, 8);
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(strfirsttimetmp);
                                userTcPhoto.setUrl(strimgurl);
                                strphotoList.add(userTcPhoto);


                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                if (strimgurl1.equals("")) {
                                    userTcPhoto1.setSnapTime(numsecondpartstr);
                                    userTcPhoto1.setUrl(strimgurl1);
                                } else {
                                    userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                                    userTcPhoto1.setUrl(strimgurl1);
                                }
                                strphotoList.add(userTcPhoto1);


                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                if (strimgurl2.equals("")) {
                                    userTcPhoto2.setSnapTime(numthirdpartstr);
                                    userTcPhoto2.setUrl(strimgurl2);
                                } else {
                                    userTcPhoto2.setSnapTime(numthirdpartstr.substring(3, 8));
                                    userTcPhoto2.setUrl(strimgurl2);
                                }
                                strphotoList.add(userTcPhoto2);


                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                if (strimgurl3.equals("")) {
                                    userTcPhoto3.setSnapTime(numfourpartstr);
                                    userTcPhoto3.setUrl(strimgurl3);
                                } else {
                                    userTcPhoto3.setSnapTime(numfourpartstr.substring(3, 8));
                                    userTcPhoto3.setUrl(strimgurl3);
                                }
                                strphotoList.add(userTcPhoto3);


                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                if (strimgurl4.equals("")) {
                                    userTcPhoto4.setSnapTime(numfifthpartstr);
                                    userTcPhoto4.setUrl(strimgurl4);
                                } else {
                                    userTcPhoto4.setSnapTime(numfifthpartstr.substring(3, 8));
                                    userTcPhoto4.setUrl(strimgurl4);
                                }
                                strphotoList.add(userTcPhoto4);


                                Log.e("strphotoList", new Gson().toJson(strphotoList));
                                initsavedata(stuSn, getOrgId, getTcsn, getLearnsn, readLength, strphotoList);
                            }
                        }

                    });
                    v1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            SharedPreferences preferences3 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor3 = preferences3.edit();
                            //清空弹框标识位
                            editor3.putInt("tag", 0);
                            editor3.commit();
                        }

                    });
                }
            } else {
                //弹框标识位不为0的情况清除.
                SharedPreferences.Editor editor3 = preferences3.edit();
                //清空弹框标识位
                editor3.putInt("tag", 0);
                editor3.commit();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Create an instance of Camera
        if (checkCameraHardware(this)) {
            if (mCamera == null) {
                mCamera = getCamera();
                if (mHolder != null) {
                    setStartPreview(mCamera, mHolder);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every camera is checked, and each front-facing one found replaces the one held. With
        // several front cameras, the last one checked stays open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                releaseCamera();
                // The held camera is released first, because only one Camera instance can be open
                // at a time.
                mCamera = Camera.open(i);
                setStartPreview(mCamera, mHolder);
            }
        }
    }

    /**
     * A safe way to get an instance of the Camera object.
     */
    private Camera getCamera() {
        // Camera.open() without an index opens the first back-facing camera and returns null when
        // there is none. Callers must check for null.
        Camera c = null;
        try {
            c = Camera.open(); // attempt to get a Camera instance
        } catch (Exception e) {
            // Camera is not available (in use or does not exist)
            Log.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return c; // returns null if camera is unavailable
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Open popups are dismissed so none stays attached to a window that no longer exists.
        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }
        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }
        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so no later code dismisses this dialog a second time.
            mProgressDialog = null;
        }

        // Queued messages and callbacks are dropped so none runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        // This matches an EventBus registration, so events stop reaching this destroyed activity.
        EventBus.getDefault().unregister(this);
        musicHandler.removeMessages(0);
        // The player's resources are freed, and it cannot be used after this call.
        mediaPlayer.release();

        // The camera switch settings are cleared so the next session starts from their defaults.
        SharedPreferences preferences5 = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor editor5 = preferences5.edit();
        editor5.clear();
        editor5.commit();
    }


}

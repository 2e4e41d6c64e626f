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
 * Course screen that runs a camera preview alongside media playback and keeps per-user learning
 * progress in a SharedPreferences file named after the user id.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private static final String TAG;
    private Camera mCamera;
    private Timer timer1;
    private MusicHandler musicHandler;
    private TimerTask timerTask;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder mHolder;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;
    private ProgressDialog mProgressDialog;//Loading控件

    @Override
    protected void onRestart() {
        super.onRestart();
        //回到界面时，根据已保存的学习时长弹窗提示
        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int otcSn = preferences.getInt("otcSn", 0);
        final int tag = preferences.getInt("tag" + otcSn, 0);
        final String format = preferences.getString("format" + otcSn + preferences.getInt("learnsn", 0), "");

        // A non-zero tag for the current course skips the prompt on this restart and is then reset
        // to 0, so the prompt shows again next time.
        if (tag == 0) {
            // format must hold three colon-separated integers. The empty default splits into a
            // single element, so s[1] would throw.
            String[] s = format.split(":");
            String s1 = s[0];
            String s2 = s[1];
            String s3 = s[2];
            // Seconds from "H:M:S", e.g. "01:02:03" gives 3600 + 120 + 3 = 3723.
            int readLength = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
            //当计时器不足一分钟时，弹窗提示无法保存学习进度
            if (readLength < 60) {
                AlertDialog.Builder dialogTime = new AlertDialog.Builder(this);
                View dialogLayout2 = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message2 = dialogLayout2.findViewById(R.id.message);
                message2.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                final TextView positiveButton2 = dialogLayout2.findViewById(R.id.positiveButton);
                final TextView negativeButton2 = dialogLayout2.findViewById(R.id.negativeButton);
                positiveButton2.setText("确认退出");
                negativeButton2.setText("继续学习");
                final AlertDialog myDialog2 = dialogTime.create();
                myDialog2.show();
                // The custom layout is set only after show(), because AlertDialog installs its own
                // content when first shown and would replace a layout set earlier.
                myDialog2.getWindow().setContentView(dialogLayout2);
                // A transparent background lets the custom layout's own shape show instead of the
                // default dialog frame.
                myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // With cancel disabled, back and outside taps do nothing, and one of the two
                // buttons must be used to close the dialog.
                myDialog2.setCancelable(false);
                //取消该课程全部计时操作，并将相应的键值清空
                positiveButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog2.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        // clear() drops every key in this user's file, not only this course's
                        // keys: the tag, format, photo and id entries of all courses are lost.
                        editor.clear();
                        editor.commit();
                        // Both timer fields must be non-null here. They are set to null after
                        // cancelling because a cancelled Timer cannot schedule again.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                //弹窗提示框点击“继续学习”按钮时，重置相应的tag键值
                negativeButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog2.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Keeps the saved progress keys and only resets the tag, so the course
                        // continues and the next restart prompts again.
                        editor.putInt("tag" + otcSn, 0);
                        editor.commit();
                    }
                });
            }
            //当计时器不少于一分钟时，提示学习进度已保存
            else {
                AlertDialog.Builder dialogTime = new AlertDialog.Builder(this);
                View dialogLayout2 = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView message2 = dialogLayout2.findViewById(R.id.message);
                message2.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                final TextView positiveButton2 = dialogLayout2.findViewById(R.id.positiveButton);
                final TextView negativeButton2 = dialogLayout2.findViewById(R.id.negativeButton);
                positiveButton2.setText("确认退出");
                negativeButton2.setText("继续学习");
                final AlertDialog myDialog2 = dialogTime.create();
                myDialog2.show();
                myDialog2.getWindow().setContentView(dialogLayout2);
                myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                myDialog2.setCancelable(false);
                positiveButton2.setOnClickListener(new View.OnClickListener() {
                    //保存该课程的学习进度
                    @Override
                    public void onClick(View v) {
                        myDialog2.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        int lrnsn = preferences.getInt("learnsn", 0);
                        // Keys are re-read at click time instead of captured from onRestart, so
                        // they reflect any change made while the dialog was open.
                        String format = preferences.getString("format" + otcSn + lrnsn, "");
                        //保存当前课程时间，通过字符串分割方式，转换为时、分、秒
                        //保存的数据有，用户标识，机构标识，课程标识，学习课程总时长，拍照数据
                        String[] s = format.split(":");
                        String s1 = s[0];
                        String s2 = s[1];
                        String s3 = s[2];
                        int readLength = Integer.valueOf(s1) * 3600 + Integer.valueOf(s2) * 60 + Integer.valueOf(s3) * 1;
                        int tcsn = preferences.getInt("tcsn", 0);
                        int sn = preferences.getInt("sn", 0);
                        String orgId = preferences.getString("orgId", "");
                        int photoMark = preferences.getInt("photoMark", 0);
                        int second = readLength % 60;
                        // Integer division drops the leftover seconds, e.g. 3723 s gives 62
                        // minutes, and only the minutes are passed on. second is not used below.
                        int minute = readLength / 60;
                        //按photoMark的值上传对应组数的拍照数据
                        if (photoMark == 1) {
                            Log.e("readLength", minute + "");
                            String imgurl = preferences.getString("imgurl" + otcSn + lrnsn, "");
                            String timec = preferences.getString("firsttime" + otcSn, "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            // For photoMark 1 and above, the first entry's time is always cut to
                            // characters 3 to 7. firsttime must therefore hold at least 8
                            // characters, even when imgurl is empty. If it held "00:12:34", the
                            // entry would get "12:34".
                            String substringSnap = timec.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substringSnap);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            Gson gson = new Gson();
                            String strphotoJson = gson.toJson(strphotoList);
                            Log.e("strphotoList", strphotoJson);
                            // The JSON above is only logged. The list object itself is what is
                            // passed on.
                            initsavedata(sn, userId, orgId, tcsn, otcSn, lrnsn, minute, strphotoList);
                        } else if (photoMark == 0) {
                            Log.e("readLength", minute + "");
                            String imgurl = preferences.getString("imgurl" + otcSn + lrnsn, "");
                            String timec = preferences.getString("firsttime" + otcSn, "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto photo = new UserTcPhoto();
                            // With photoMark 0 the stored first time is sent as it stands, without
                            // cutting.
                            photo.setSnapTime(timec);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            Gson gson = new Gson();
                            String strphotoJson = gson.toJson(strphotoList);
                            Log.e("strphotoList", strphotoJson);
                            initsavedata(sn, userId, orgId, tcsn, otcSn, lrnsn, minute, strphotoList);
                        } else if (photoMark == 2) {
                            Log.e("readLength", minute + "");
                            String imgurl = preferences.getString("imgurl" + otcSn + lrnsn, "");
                            String timec = preferences.getString("firsttime" + otcSn, "");
                            //---------Second----------------
                            String imgurl1 = preferences.getString("imgurl1" + otcSn + lrnsn, "");
                            // The last entry always reads "numFifthpartstr", whatever the count.
                            // Middle entries read second, third and four in order, so photoMark 2
                            // skips straight from first to fifth.
                            String timec1 = preferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substringSnap = timec.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substringSnap);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            // An entry with an empty URL keeps its time string uncut, so a short
                            // or empty time there does not throw. An entry with a URL needs a time
                            // of at least 8 characters.
                            if (imgurl1.equals("")) {
                                photo1.setSnapTime(timec1);
                                photo1.setUrl(imgurl1);
                            } else {
                                String substringSnap1 = timec1.substring(3, 8);
                                photo1.setSnapTime(substringSnap1);
                                photo1.setUrl(imgurl1);
                            }
                            strphotoList.add(photo1);

                            Gson gson = new Gson();
                            String strphotoJson = gson.toJson(strphotoList);
                            Log.e("strphotoList", strphotoJson);
                            initsavedata(sn, userId, orgId, tcsn, otcSn, lrnsn, minute, strphotoList);
                        } else if (photoMark == 3) {
                            Log.e("readLength", minute + "");
                            String imgurl = preferences.getString("imgurl" + otcSn + lrnsn, "");
                            String timec = preferences.getString("firsttime" + otcSn, "");
                            //---------One----------------
                            String imgurl1 = preferences.getString("imgurl1" + otcSn + lrnsn, "");
                            String timec1 = preferences.getString("numsecondpartstr" + otcSn, "");
                            //---------Two----------------
                            String imgurl2 = preferences.getString("imgurl2" + otcSn + lrnsn, "");
                            String timec21 = preferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substringSnap = timec.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substringSnap);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                photo1.setSnapTime(timec1);
                                photo1.setUrl(imgurl1);
                            } else {
                                String substringSnap1 = timec1.substring(3, 8);
                                photo1.setSnapTime(substringSnap1);
                                photo1.setUrl(imgurl1);
                            }
                            strphotoList.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                photo2.setSnapTime(timec21);
                                photo2.setUrl(imgurl2);
                            } else {
                                String substringSnap2 = timec21.substring(3, 8);
                                photo2.setSnapTime(substringSnap2);
                                photo2.setUrl(imgurl2);
                            }
                            strphotoList.add(photo2);


                            Gson gson = new Gson();
                            String strphotoJson = gson.toJson(strphotoList);
                            Log.e("strphotoList", strphotoJson);
                            initsavedata(sn, userId, orgId, tcsn, otcSn, lrnsn, minute, strphotoList);
                        } else if (photoMark == 4) {
                            Log.e("readLength", minute + "");
                            String imgurl = preferences.getString("imgurl" + otcSn + lrnsn, "");
                            String timec = preferences.getString("firsttime" + otcSn, "");
                            //---------One----------------
                            String imgurl1 = preferences.getString("imgurl1" + otcSn + lrnsn, "");
                            String timec1 = preferences.getString("numsecondpartstr" + otcSn, "");
                            //---------Two----------------
                            String imgurl2 = preferences.getString("imgurl2" + otcSn + lrnsn, "");
                            String timec2 = preferences.getString("numthirdpartstr" + otcSn, "");
                            //---------Three----------------
                            String imgurl3 = preferences.getString("imgurl3" + otcSn + lrnsn, "");
                            String timec3 = preferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substringSnap = timec.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substringSnap);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                photo1.setSnapTime(timec1);
                                photo1.setUrl(imgurl1);
                            } else {
                                String substringSnap1 = timec1.substring(3, 8);
                                photo1.setSnapTime(substringSnap1);
                                photo1.setUrl(imgurl1);
                            }
                            strphotoList.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                photo2.setSnapTime(timec2);
                                photo2.setUrl(imgurl2);
                            } else {
                                String substringSnap2 = timec2.substring(3, 8);
                                photo2.setSnapTime(substringSnap2);
                                photo2.setUrl(imgurl2);
                            }
                            strphotoList.add(photo2);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                photo3.setSnapTime(timec3);
                                photo3.setUrl(imgurl3);
                            } else {
                                String substringSnap3 = timec3.substring(3, 8);
                                photo3.setSnapTime(substringSnap3);
                                photo3.setUrl(imgurl3);
                            }
                            strphotoList.add(photo3);

                            Gson gson = new Gson();
                            String strphotoJson = gson.toJson(strphotoList);
                            Log.e("strphotoList", strphotoJson);
                            initsavedata(sn, userId, orgId, tcsn, otcSn, lrnsn, minute, strphotoList);
                        } else if (photoMark == 5) {
                            Log.e("readLength", minute + "");
                            String imgurl = preferences.getString("imgurl" + otcSn + lrnsn, "");
                            String timec = preferences.getString("firsttime" + otcSn, "");
                            //---------One----------------
                            String imgurl1 = preferences.getString("imgurl1" + otcSn + lrnsn, "");
                            String timec1 = preferences.getString("numsecondpartstr" + otcSn, "");
                            //---------Two----------------
                            String imgurl2 = preferences.getString("imgurl2" + otcSn + lrnsn, "");
                            String timec2 = preferences.getString("numthirdpartstr" + otcSn, "");
                            //---------Three----------------
                            String imgurl3 = preferences.getString("imgurl3" + otcSn + lrnsn, "");
                            String timec3 = preferences.getString("numfourpartstr" + otcSn, "");
                            //---------Four----------------
                            String imgurl4 = preferences.getString("imgurl4" + otcSn + lrnsn, "");
                            String timec4 = preferences.getString("numFifthpartstr" + otcSn, "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            String substringSnap = timec.substring(3, 8);
                            UserTcPhoto photo = new UserTcPhoto();
                            photo.setSnapTime(substringSnap);
                            photo.setUrl(imgurl);
                            strphotoList.add(photo);
                            UserTcPhoto photo1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                photo1.setSnapTime(timec1);
                                photo1.setUrl(imgurl1);
                            } else {
                                String substringSnap1 = timec1.substring(3, 8);
                                photo1.setSnapTime(substringSnap1);
                                photo1.setUrl(imgurl1);
                            }
                            strphotoList.add(photo1);
                            UserTcPhoto photo2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                photo2.setSnapTime(timec2);
                                photo2.setUrl(imgurl2);
                            } else {
                                String substringSnap2 = timec2.substring(3, 8);
                                photo2.setSnapTime(substringSnap2);
                                photo2.setUrl(imgurl2);
                            }
                            strphotoList.add(photo2);
                            UserTcPhoto photo3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                photo3.setSnapTime(timec3);
                                photo3.setUrl(imgurl3);
                            } else {
                                String substringSnap3 = timec3.substring(3, 8);
                                photo3.setSnapTime(substringSnap3);
                                photo3.setUrl(imgurl3);
                            }
                            strphotoList.add(photo3);
                            UserTcPhoto photo4 = new UserTcPhoto();
                            if (imgurl4.equals("")) {
                                photo4.setSnapTime(timec4);
                                photo4.setUrl(imgurl4);
                            } else {
                                String substringSnap4 = timec4.substring(3, 8);
                                photo4.setSnapTime(substringSnap4);
                                photo4.setUrl(imgurl4);
                            }
                            strphotoList.add(photo4);

                            Gson gson = new Gson();
                            String strphotoJson = gson.toJson(strphotoList);
                            Log.e("strphotoList", strphotoJson);
                            initsavedata(sn, userId, orgId, tcsn, otcSn, lrnsn, minute, strphotoList);
                        }
                    }
                });
                negativeButton2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog2.dismiss();
                        String userId = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
                        int otcSn = preferences.getInt("otcSn", 0);
                        SharedPreferences.Editor editor = preferences.edit();
                        // Same as the other "continue" button: progress keys stay, and only the
                        // tag is reset.
                        editor.putInt("tag" + otcSn, 0);
                        editor.commit();
                    }
                });
            }
        } else {
            // This consumes the non-zero tag, so the suppression lasts for one restart only.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("tag" + otcSn, 0);
            editor.commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Opens a camera only on devices that have one and only when none is held. The preview
        // starts only once a surface holder is available.
        if (checkCameraHardware(this) && mCamera == null) {
            mCamera = getCamera();
            if (mHolder != null) {
                setStartPreview(mCamera, mHolder);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        // onResume runs after onStart, so the camera opened there is released and replaced by a
        // front-facing one. If several cameras face front, the last one found is kept.
        for (int camIdx = 0; camIdx < cameraCount; camIdx++) {
            Camera.getCameraInfo(camIdx, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // The held camera is released before opening another because Camera.open throws
                // while a camera is still in use.
                releaseCamera();
                mCamera = Camera.open(camIdx);
                setStartPreview(mCamera, mHolder);
            }
        }
    }


    /**
     * A safe way to get an instance of the Camera object.
     */
    private Camera getCamera() {
        Camera c = null;
        try {
            // Camera.open() with no index opens the first back-facing camera and returns null when
            // the device has none. A failure to open also leaves c null, so callers must handle
            // null.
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
        // Showing popups and dialogs are dismissed here so that no window outlives the activity.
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
            mProgressDialog = null;
        }
        // null removes every pending callback and message, so nothing posted earlier runs after
        // destroy.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        Jzvd.resetAllVideos();

        // Only messages with what == 0 are removed from musicHandler.
        musicHandler.removeMessages(0);
        // After release the player cannot be used again, so no callback may touch mediaPlayer past
        // this point.
        mediaPlayer.release();
        // All camera switch settings are dropped on exit, so the next launch starts with none
        // stored.
        SharedPreferences preferences = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        edit.commit();
    }
}

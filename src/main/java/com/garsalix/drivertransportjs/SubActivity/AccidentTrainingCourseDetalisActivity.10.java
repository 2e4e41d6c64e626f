package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;

import cn.jzvd.Jzvd;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles surface and MediaPlayer callbacks for a training course screen. When the screen stops,
 * it re-reads the playing time and snapshot data saved for the current user and passes them to
 * initsavedata1.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private SensorManager sensorManager;

    @Override
    protected void onPause() {
        super.onPause();
        // sensorManager can still be null here, and unregistering is then skipped.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Stops every Jzvd player before the camera is released.
        Jzvd.resetAllVideos();
        releaseCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every onStop, so each time the screen leaves the foreground the saved record is
        // read again and, if it is at least a minute long, submitted again.
        Resave();
    }

    /**
     * 判断保存的播放时长是否不少于60s，
     * 是的话，重新提交该条学习记录及抓拍照片
     */
    public void Resave() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // One preferences file per user id, so values saved under one login are never read for
        // another.
        SharedPreferences sharedPreference = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
        // Missing ids default to 0, and those zeros then become part of every key read below.
        int otcSn = sharedPreference.getInt("otcSn", 0);
        int learnsn = sharedPreference.getInt("learnsn", 0);
        String str = sharedPreference.getString("format" + otcSn + learnsn, "");
        // An empty or absent duration means nothing was saved for this otcSn and learnsn, so the
        // method ends here.
        if (!str.equals("")) {//播放时长
            String[] split = str.split(":");
            String one = split[0];
            String two = split[1];
            String three = split[2];
            // Expects at least three colon-separated numbers, hours:minutes:seconds; "01:02:05"
            // gives 3600 + 120 + 5 = 3725. Fewer parts throw ArrayIndexOutOfBoundsException, and
            // non-numeric parts throw NumberFormatException.
            int timeinSecond = Integer.valueOf(one) * 3600 + Integer.valueOf(two) * 60 + Integer.valueOf(three) * 1;
            // Under 60 seconds nothing is submitted and the saved values are left as they are.
            if (timeinSecond >= 60) {
                int tcSn = sharedPreference.getInt("tcsn", 0);
                String orgId = sharedPreference.getString("orgId", "");
                int photoMark = sharedPreference.getInt("photoMark", 0);
                int m = timeinSecond % 60;
                // Only whole minutes count and the remainder is dropped: 3725 s gives m = 5 and
                // readLength = 62, and 119 s still reports 1.
                int readLength = (timeinSecond - m) / 60;
                // photoMark from 0 to 5 sets how many snapshots go into photoList, with 0 and 1
                // both sending one. Any other value submits nothing.
                if (photoMark == 1) {//1张图
                    Log.e("readLength", "" + readLength);
                    // Image URLs are keyed by otcSn plus learnsn, while the snapshot times are
                    // keyed by otcSn alone, so one set of times is shared by every learnsn of that
                    // otcSn.
                    String imgurl = sharedPreference.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreference.getString("firsttime"+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<UserTcPhoto>();
                    // Keeps characters 3 to 7, so a stored "00:12:34" becomes "12:34". firsttime
                    // must be at least 8 characters long, or an empty or missing value throws
                    // StringIndexOutOfBoundsException.
                    String s = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(s);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata1(userId, orgId, tcSn, otcSn, learnsn, readLength, photoList);
                }else if(photoMark == 0){
                    Log.e("readLength", "" + readLength);
                    String imgurl = sharedPreference.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreference.getString("firsttime"+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<UserTcPhoto>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    // With photoMark 0 the stored firsttime is sent whole. Unlike the other
                    // branches it is not cut to five characters and needs no minimum length.
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata1(userId, orgId, tcSn, otcSn, learnsn, readLength, photoList);
                } else if (photoMark == 2) {//2张图
                    Log.e("readLength", "" + readLength);
                    String imgurl = sharedPreference.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreference.getString("firsttime"+otcSn, "");
                    String imgurl1 = sharedPreference.getString("imgurl1" + otcSn + learnsn, "");
                    String numFifthpartstr = sharedPreference.getString("numFifthpartstr"+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<UserTcPhoto>();
                    String s = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(s);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);

                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    // An empty URL means this snapshot has no image. Its time is then sent exactly
                    // as stored, without trimming, so the slot stays in the list and the list
                    // length still equals photoMark.
                    if(imgurl1.equals("")){
                        // The last photo of every branch takes its time from numFifthpartstr,
                        // whatever photoMark is.
                        userTcPhoto1.setSnapTime(numFifthpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String numFifthpartstrtwo = numFifthpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(numFifthpartstrtwo);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);
                    // The JSON is only built for the log, and initsavedata1 receives the list
                    // itself.
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata1(userId, orgId, tcSn, otcSn, learnsn, readLength, photoList);
                } else if (photoMark == 3) {//3张图
                    Log.e("readLength", "" + readLength);
                    String imgurl = sharedPreference.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreference.getString("firsttime"+otcSn, "");
                    String imgurl1 = sharedPreference.getString("imgurl1" + otcSn + learnsn, "");
                    String numsecondpartstr = sharedPreference.getString("numsecondpartstr"+otcSn, "");
                    String imgurl2 = sharedPreference.getString("imgurl2" + otcSn + learnsn, "");
                    String numFifthpartstr = sharedPreference.getString("numFifthpartstr"+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<UserTcPhoto>();
                    String s = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(s);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);

                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if(imgurl1.equals("")){
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String numsecondpartstrtwo = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(numsecondpartstrtwo);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);

                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if(imgurl2.equals("")){
                        userTcPhoto2.setSnapTime(numFifthpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    }else {
                        String numFifthpartstrtwo = numFifthpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(numFifthpartstrtwo);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    photoList.add(userTcPhoto2);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata1(userId, orgId, tcSn, otcSn, learnsn, readLength, photoList);
                } else if (photoMark == 4) {//4张图
                    Log.e("readLength", "" + readLength);
                    String imgurl = sharedPreference.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreference.getString("firsttime"+otcSn, "");
                    String imgurl1 = sharedPreference.getString("imgurl1" + otcSn + learnsn, "");
                    String numsecondpartstr = sharedPreference.getString("numsecondpartstr"+otcSn, "");
                    String imgurl2 = sharedPreference.getString("imgurl2" + otcSn + learnsn, "");
                    String numthirdpartstr = sharedPreference.getString("numthirdpartstr"+otcSn, "");
                    String imgurl3 = sharedPreference.getString("imgurl3" + otcSn + learnsn, "");
                    String numFifthpartstr = sharedPreference.getString("numFifthpartstr"+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<UserTcPhoto>();
                    String s = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(s);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);

                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if(imgurl1.equals("")){
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String numsecondpartstrtwo = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(numsecondpartstrtwo);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);

                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if(imgurl2.equals("")){
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    }else {
                        String numthirdpartstrtwo = numthirdpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(numthirdpartstrtwo);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    photoList.add(userTcPhoto2);

                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if(imgurl3.equals("")){
                        userTcPhoto3.setSnapTime(numFifthpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    }else {
                        String numFifthpartstrtwo = numFifthpartstr.substring(3, 8);
                        userTcPhoto3.setSnapTime(numFifthpartstrtwo);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    photoList.add(userTcPhoto3);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata1(userId, orgId, tcSn, otcSn, learnsn, readLength, photoList);
                } else if (photoMark == 5) {//5张图
                    Log.e("readLength", "" + readLength);
                    String imgurl = sharedPreference.getString("imgurl" + otcSn + learnsn, "");
                    String firsttime = sharedPreference.getString("firsttime"+otcSn, "");
                    String imgurl1 = sharedPreference.getString("imgurl1" + otcSn + learnsn, "");
                    String numsecondpartstr = sharedPreference.getString("numsecondpartstr"+otcSn, "");
                    String imgurl2 = sharedPreference.getString("imgurl2" + otcSn + learnsn, "");
                    String numthirdpartstr = sharedPreference.getString("numthirdpartstr"+otcSn, "");
                    String imgurl3 = sharedPreference.getString("imgurl3" + otcSn + learnsn, "");
                    String numfourpartstr = sharedPreference.getString("numfourpartstr"+otcSn, "");
                    String imgurl4 = sharedPreference.getString("imgurl4" + otcSn + learnsn, "");
                    String numFifthpartstr = sharedPreference.getString("numFifthpartstr"+otcSn, "");
                    List<UserTcPhoto> photoList = new ArrayList<UserTcPhoto>();
                    String s = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(s);
                    userTcPhoto.setUrl(imgurl);
                    photoList.add(userTcPhoto);

                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if(imgurl1.equals("")){
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    }else {
                        String numsecondpartstrtwo = numsecondpartstr.substring(3, 8);
                        userTcPhoto1.setSnapTime(numsecondpartstrtwo);
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    photoList.add(userTcPhoto1);

                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if(imgurl2.equals("")){
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    }else {
                        String numthirdpartstrtwo = numthirdpartstr.substring(3, 8);
                        userTcPhoto2.setSnapTime(numthirdpartstrtwo);
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    photoList.add(userTcPhoto2);

                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if(imgurl3.equals("")){
                        userTcPhoto3.setSnapTime(numfourpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    }else {
                        String numfourpartstrtwo = numfourpartstr.substring(3, 8);
                        userTcPhoto3.setSnapTime(numfourpartstrtwo);
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    photoList.add(userTcPhoto3);

                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                    if(imgurl4.equals("")){
                        userTcPhoto4.setSnapTime(numFifthpartstr);
                        userTcPhoto4.setUrl(imgurl4);
                    }else {
                        String numFifthpartstrtwo = numFifthpartstr.substring(3, 8);
                        userTcPhoto4.setSnapTime(numFifthpartstrtwo);
                        userTcPhoto4.setUrl(imgurl4);
                    }
                    photoList.add(userTcPhoto4);
                    String strphotoList = new Gson().toJson(photoList);
                    Log.e("strphotoList", strphotoList);
                    initsavedata1(userId, orgId, tcSn, otcSn, learnsn, readLength, photoList);
                }
            }
        }
    }

}

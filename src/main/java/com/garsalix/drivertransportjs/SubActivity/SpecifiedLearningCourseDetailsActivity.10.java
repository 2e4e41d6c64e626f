package com.garsalix.drivertransportjs.SubActivity;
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
 * Course detail screen that plays video through Jzvd and a MediaPlayer on a SurfaceHolder. It
 * reports saved study progress every time it stops.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;

    /**
     * Rebuilds the last study session from SharedPreferences and passes the minutes watched, plus
     * the photo list for the current photomark, to initsavedata1. It reads only stored values and
     * writes nothing back.
     */
    public void Resave() {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // Uses one preferences file per user, so progress saved by one account is not read under
        // another.
        SharedPreferences lastuser = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, MODE_PRIVATE);
        int otcSn = lastuser.getInt("otcSn", 0);
        int learnSn = lastuser.getInt("learnsn", 0);
        // Keys are built by appending otcSn and then learnSn as plain digits. For example, otcSn 4
        // and learnSn 7 give "format47". The "firsttime" and "num...partstr" keys append only
        // otcSn.
        String format = lastuser.getString("format" + otcSn + learnSn, "");
        // An empty string means no progress was stored for this pair, so nothing is sent.
        if (!format.equals("")) {
            // Expects exactly the form "H:M:S". If there are fewer than three parts, the index
            // reads below throw ArrayIndexOutOfBoundsException.
            String[] Split = format.split(":");
            String hours = Split[0];
            String minute = Split[1];
            String second = Split[2];
            // Converts "H:M:S" to seconds. For example, "01:02:05" gives 3600 + 120 + 5 = 3725.
            // Each part must parse as an integer, or Integer.valueOf throws NumberFormatException.
            int time = Integer.valueOf(hours) * 60 * 60 * 1 + Integer.valueOf(minute) * 60 * 1 + Integer.valueOf(second) * 1;
            // Sessions shorter than one minute are never sent, because readlength would be 0.
            if (time >= 60) {
                int tcsn = lastuser.getInt("tcsn", 0);
                int sn = lastuser.getInt("sn", 0);
                String orgid = lastuser.getString("orgId", "");
                int photomark = lastuser.getInt("photoMark", 0);
                int remainderSeconds = time % 60;
                // Counts whole minutes and drops the leftover seconds. For example, 3725 seconds
                // gives a readlength of 62 (remainder 5), and 119 seconds gives 1.
                int readlength = time / 60;
                // photomark selects how many photo entries are sent. Values 0 and 1 send one
                // entry, and values 2 to 5 send that many entries. Any other value sends nothing.
                if (photomark == 1) {
                    Log.e("readLength", readlength + "");
                    String imgurl = lastuser.getString("imgurl" + otcSn + learnSn, "");
                    String firsttime = lastuser.getString("firsttime" + otcSn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    // Keeps the five characters at indices 3 to 7 of the stored first time, so
                    // that value must be at least 8 characters long or substring throws
                    // StringIndexOutOfBoundsException. This applies to every photomark except 0.
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    Gson gson = new Gson();
                    // The photo list is serialised only for the log. initsavedata1 receives the
                    // list itself.
                    Log.e("strphotoList", gson.toJson(strphotoList));
                    initsavedata1(sn, userId, orgid, tcsn, otcSn, learnSn, readlength, strphotoList);
                } else if (photomark == 0) {
                    Log.e("readLength", readlength + "");
                    String imgurl = lastuser.getString("imgurl" + otcSn + learnSn, "");
                    String firsttime = lastuser.getString("firsttime" + otcSn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(firsttime);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    Gson gson = new Gson();
                    Log.e("strphotoList", gson.toJson(strphotoList));
                    initsavedata1(sn, userId, orgid, tcsn, otcSn, learnSn, readlength, strphotoList);
                } else if (photomark == 2) {
                    Log.e("readLength", readlength + "");
                    String imgurl = lastuser.getString("imgurl" + otcSn + learnSn, "");
                    String firsttime = lastuser.getString("firsttime" + otcSn, "");
                    String imgurl1 = lastuser.getString("imgurl1" + otcSn + learnSn, "");
                    String numFifthpartstr = lastuser.getString("numFifthpartstr" + otcSn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    // When a photo URL is empty, its time is stored untrimmed and substring is
                    // skipped, so an empty or short stored time does not throw here. Only a
                    // non-empty URL requires the time string to be at least 8 characters.
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numFifthpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        userTcPhoto1.setSnapTime(numFifthpartstr.substring(3, 8));
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    Gson gson = new Gson();
                    Log.e("strphotoList", gson.toJson(strphotoList));

                    initsavedata1(sn, userId, orgid, tcsn, otcSn, learnSn, readlength, strphotoList);
                } else if (photomark == 3) {
                    Log.e("readLength", readlength + "");
                    String imgurl = lastuser.getString("imgurl" + otcSn + learnSn, "");
                    String firsttime = lastuser.getString("firsttime" + otcSn, "");
                    String imgurl1 = lastuser.getString("imgurl1" + otcSn + learnSn, "");
                    String numsecondpartstr = lastuser.getString("numsecondpartstr" + otcSn, "");
                    String imgurl2 = lastuser.getString("imgurl2" + otcSn + learnSn, "");
                    String numFifthpartstr = lastuser.getString("numFifthpartstr" + otcSn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numFifthpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        userTcPhoto2.setSnapTime(numFifthpartstr.substring(3, 8));
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    strphotoList.add(userTcPhoto2);
                    Gson gson = new Gson();
                    Log.e("strphotoList", gson.toJson(strphotoList));
                    initsavedata1(sn, userId, orgid, tcsn, otcSn, learnSn, readlength, strphotoList);
                } else if (photomark == 4) {
                    Log.e("readLength", readlength + "");
                    String imgurl = lastuser.getString("imgurl" + otcSn + learnSn, "");
                    String firsttime = lastuser.getString("firsttime" + otcSn, "");
                    String imgurl1 = lastuser.getString("imgurl1" + otcSn + learnSn, "");
                    String numsecondpartstr = lastuser.getString("numsecondpartstr" + otcSn, "");
                    String imgurl2 = lastuser.getString("imgurl2" + otcSn + learnSn, "");
                    String numthirdpartstr = lastuser.getString("numthirdpartstr" + otcSn, "");
                    String imgurl3 = lastuser.getString("imgurl3" + otcSn + learnSn, "");
                    String numFifthpartstr = lastuser.getString("numFifthpartstr" + otcSn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        userTcPhoto2.setSnapTime(numthirdpartstr.substring(3, 8));
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    strphotoList.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numFifthpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    } else {
                        userTcPhoto3.setSnapTime(numFifthpartstr.substring(3, 8));
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    strphotoList.add(userTcPhoto3);
                    Gson gson = new Gson();
                    Log.e("strphotoList", gson.toJson(strphotoList));
                    initsavedata1(sn, userId, orgid, tcsn, otcSn, learnSn, readlength, strphotoList);
                } else if (photomark == 5) {
                    Log.e("readLength", readlength + "");
                    String imgurl = lastuser.getString("imgurl" + otcSn + learnSn, "");
                    String firsttime = lastuser.getString("firsttime" + otcSn, "");
                    String imgurl1 = lastuser.getString("imgurl1" + otcSn + learnSn, "");
                    String numsecondpartstr = lastuser.getString("numsecondpartstr" + otcSn, "");
                    String imgurl2 = lastuser.getString("imgurl2" + otcSn + learnSn, "");
                    String numthirdpartstr = lastuser.getString("numthirdpartstr" + otcSn, "");
                    String imgurl3 = lastuser.getString("imgurl3" + otcSn + learnSn, "");
                    String numfourpartstr = lastuser.getString("numfourpartstr" + otcSn, "");
                    String imgurl4 = lastuser.getString("imgurl4" + otcSn + learnSn, "");
                    String numFifthpartstr = lastuser.getString("numFifthpartstr" + otcSn, "");
                    List<UserTcPhoto> strphotoList = new ArrayList<>();
                    String substring = firsttime.substring(3, 8);
                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                    userTcPhoto.setSnapTime(substring);
                    userTcPhoto.setUrl(imgurl);
                    strphotoList.add(userTcPhoto);
                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                    if (imgurl1.equals("")) {
                        userTcPhoto1.setSnapTime(numsecondpartstr);
                        userTcPhoto1.setUrl(imgurl1);
                    } else {
                        userTcPhoto1.setSnapTime(numsecondpartstr.substring(3, 8));
                        userTcPhoto1.setUrl(imgurl1);
                    }
                    strphotoList.add(userTcPhoto1);
                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                    if (imgurl2.equals("")) {
                        userTcPhoto2.setSnapTime(numthirdpartstr);
                        userTcPhoto2.setUrl(imgurl2);
                    } else {
                        userTcPhoto2.setSnapTime(numthirdpartstr.substring(3, 8));
                        userTcPhoto2.setUrl(imgurl2);
                    }
                    strphotoList.add(userTcPhoto2);
                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                    if (imgurl3.equals("")) {
                        userTcPhoto3.setSnapTime(numfourpartstr);
                        userTcPhoto3.setUrl(imgurl3);
                    } else {
                        userTcPhoto3.setSnapTime(numfourpartstr.substring(3, 8));
                        userTcPhoto3.setUrl(imgurl3);
                    }
                    strphotoList.add(userTcPhoto3);
                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                    if (imgurl4.equals("")) {
                        userTcPhoto4.setSnapTime(numFifthpartstr);
                        userTcPhoto4.setUrl(imgurl4);
                    } else {
                        userTcPhoto4.setSnapTime(numFifthpartstr.substring(3, 8));
                        userTcPhoto4.setUrl(imgurl4);
                    }
                    strphotoList.add(userTcPhoto4);
                    Gson gson = new Gson();
                    Log.e("strphotoList", gson.toJson(strphotoList));
                    initsavedata1(sn, userId, orgid, tcsn, otcSn, learnSn, readlength, strphotoList);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // sensorManager may never have been assigned, so unregistering is skipped when it is null.
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
        // Releases every Jzvd player so that playback does not continue while the screen is
        // paused.
        Jzvd.resetAllVideos();
        releaseCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, after the base class has stopped. The same stored progress is sent
        // again each time the screen stops, until those preference entries change.
        Resave();
    }

}

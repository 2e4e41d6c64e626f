package com.garsalix.drivertransportjs.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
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
 * @des 学习课程详情页
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {


    /**
     * Cancelled and set to null when an exit is confirmed, so it must be set before the back key
     * is pressed.
     */
    private TimerTask timerTask;
    /**
     * Cancelled together with timerTask on a confirmed exit.
     */
    private Timer timer1;
    /**
     * The quiz rows checked in list order before a full-completion record is sent. This must be
     * non-null when the watched time equals the course length.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    /**
     * Replaced by a new non-cancelable spinner on each submission.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Selects how many photos are reported, 0 to 5. 0 and 1 both send one photo, but only 1 slices
     * its time.
     */
    private int photoMark;
    /**
     * An empty value puts the page in view-only mode, where nothing is saved on exit.
     */
    private String setYm;

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the player consumes the back press, for example by
        // leaving full screen. In that case no exit dialog appears.
        if (Jzvd.backPress()) {
            return;
        }
        // An empty setYm means view-only mode. Leaving only asks for confirmation and never sends
        // a record. setYm must be non-null by this point.
        if (setYm.equals("")) {
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
            builder.setMessage("仅查看,不能保存记录");
            builder.setTitle("提示:");
            builder.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // clear() empties the whole "CourseDetailsActivity" preference file, including
                    // the time format, course length, photo URLs and times. The next visit
                    // therefore starts from nothing. commit() writes synchronously before
                    // finish().
                    SharedPreferences.Editor edit = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).edit();//获取编辑器
                    edit.clear();
                    edit.commit();//提交修改
                    // The timers are stopped before finish() so the task no longer runs once the
                    // page is gone. Both fields must be non-null here, or cancel() throws
                    // NullPointerException.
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
                }
            });
            builder.create().show();
        } else {
            SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
            // The "" and 0 defaults apply when nothing was stored for this session. An empty
            // format fails the split below.
            String format = sp.getString("format", "");
            int courseLength = sp.getInt("courseLength", 0);
            // format must hold at least three colon-separated fields. The "" default splits into a
            // single element, so split[1] throws ArrayIndexOutOfBoundsException. A non-digit field
            // makes Integer.valueOf throw NumberFormatException.
            String[] split = format.split(":");
            String hous = split[0];
            String min = split[1];
            String second = split[2];
            //判断实际视频学习时长与课程时长的大小关系。
            int readLength = (Integer.valueOf(hous) * 3600 + Integer.valueOf(min) * 60 + Integer.valueOf(second) * 1);
            // readLength is the total seconds watched. For example, "01:02:03" gives 1*3600 + 2*60
            // + 3 = 3723. Below 60 seconds nothing is sent, and confirming the exit discards the
            // stored progress.
            if (readLength < 60) {
                //此时学习时长小于1分钟,应询问学员是否继续留在此页面。

                AlertDialog.Builder builder = new AlertDialog.Builder(CourseDetailsActivity.this);
                // The custom layout supplies the message and both button views. Its ids must
                // exist, or the setText calls below throw.
                View inflate = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView mes = inflate.findViewById(R.id.message);
                mes.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                TextView tishi1 = inflate.findViewById(R.id.positiveButton);
                TextView tishi2 = inflate.findViewById(R.id.negativeButton);
                tishi1.setText("确认退出");
                tishi2.setText("继续学习");
                final AlertDialog dialog = builder.create();
                // show() must come before the window content is replaced. AlertDialog builds its
                // own content when first shown and would overwrite a view set earlier.
                dialog.show();
                //将xml布局设置给Dialog
                dialog.getWindow().setContentView(inflate);
                Window dialogWindow = dialog.getWindow();
                // Colour 0 is fully transparent, so only the background drawn by the custom layout
                // is visible around the buttons.
                dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
                // The back key cannot close this dialog, so the user must choose one of the two
                // buttons.
                dialog.setCancelable(false);

                tishi1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Same exit path as the view-only dialog: stored progress is cleared and
                        // timers are stopped, so leaving under a minute keeps nothing.
                        SharedPreferences.Editor edit = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE).edit();//获取编辑器
                        edit.clear();
                        edit.commit();//提交修改
                        // Both timer fields must still be set here. They are cleared to null right
                        // after, so a second confirmed exit would find them null.
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;
                        finish();
                    }
                });
                // Only closes the dialog. Playback state and stored progress are left untouched,
                // so the session continues.
                tishi2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });
            } else {
                // courseLength is in minutes and is converted to seconds so it compares with
                // readLength. For example, 45 gives 2700. Only an exact match counts as a finished
                // course and goes through the quiz check.
                int setLength = courseLength * 60;
                // Only a session matching the course length exactly reaches the quiz check and the
                // full-completion request.
                if (readLength == setLength) {
                    //此时学习时长与课程时长相等，检查测验题后提交学习记录

                    if (rowsList.size()!=0) {
                        // The loop stops at the first row that is unanswered or wrong and shows
                        // its 1-based number, for example "第3" for index 2. Nothing is submitted
                        // until every row is both selected and correct, and row order decides
                        // which problem is reported.
                        for (int i = 0; i <rowsList.size() ; i++) {


                            // isSelect false means the question was not answered. isSelect true
                            // with isLOOP false means it was answered wrongly.
                            if (rowsList.get(i).isSelect() == true) {
//                    最小有一题做错,则需要所有题回答正确才可以保存
                                if (rowsList.get(i).isLOOP() == false) {
                                    final TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);

                                    // The question number shown is i + 1. Returning here keeps the
                                    // page open and sends nothing.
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
                            } else {
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseDetailsActivity.this);
                                // An unanswered question blocks the save the same way a wrong one
                                // does.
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
                            }

                        }
                        // tcsn and learnsn fall back to 0 and orgId to "" when they were never
                        // stored, and those defaults are sent as they are.
                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                        int tcsn = sp1.getInt("tcsn", 0);
                        int learnsn = sp1.getInt("learnsn", 0);
                        String orgId = sp1.getString("orgId", "");



                        // photoMark decides how many photos are reported. Values 0 and 1 send one,
                        // and 2 to 5 send that many. Any other value builds no list and sends no
                        // request.
                        if (photoMark == 1) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String Firsttime = sp1.getString("firsttime", "");
                            String imgurl = sp1.getString("imgurl", "");

                            // substring(3, 8) keeps the five characters at indices 3 to 7. For
                            // example, "abcdefghij" gives "defgh". The stored firsttime must be at
                            // least 8 characters long, or substring throws
                            // StringIndexOutOfBoundsException. With the "" default this always
                            // throws, so photoMark 1 needs a stored first photo time.
                            String substring = Firsttime.substring(3, 8);
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(substring);
                            strphotoList.add(userTcPhoto);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            // A new dialog is made for every submission. It is shown before the
                            // request starts so the spinner is up while the call runs, and the
                            // back key cannot dismiss it.
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            // Full completion reports courseLength in minutes, not the measured
                            // time, together with the photo list built above.
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 0) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String Firsttime = sp1.getString("firsttime", "");
                            String imgurl = sp1.getString("imgurl", "");

                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();

                            userTcPhoto.setUrl(imgurl);
                            // With photoMark 0, firsttime is sent whole rather than sliced. There
                            // is no length requirement, and an empty value is sent as it is.
                            userTcPhoto.setSnapTime(Firsttime);
                            strphotoList.add(userTcPhoto);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 2) {
                            // photoMark 2 pairs imgurl with firsttime and imgurl1 with
                            // numFifthpartstr. Both timestamps are sliced unconditionally here, so
                            // each must be at least 8 characters.
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String imgurl1 = sp1.getString("imgurl", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            //第一张拍照时间
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");
                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strfifthpart.substring(3, 8);
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 3) {
                            // photoMark 3 pairs imgurl with firsttime, imgurl1 with
                            // numsecondpartstr and imgurl2 with numFifthpartstr. The last photo
                            // always takes the fifth-part time, whatever the photo count.
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String imgurl1 = sp1.getString("imgurl", "");
                            //第一张拍照时间
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            String strsecondstr = sp1.getString("numsecondpartstr", "");
                            String imgurl3 = sp1.getString("imgurl2", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");
                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strsecondstr.substring(3, 8);
                            String substring3 = strfifthpart.substring(3, 8);
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl3);
                            userTcPhoto2.setSnapTime(substring3);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 4) {
                            // photoMark 4 pairs imgurl to imgurl3 with the first, second, third
                            // and fifth times, in that order. The fourth-part time is not read.
                            // All four timestamps must be at least 8 characters.
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String imgurl1 = sp1.getString("imgurl", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            String imgurl3 = sp1.getString("imgurl2", "");
                            String imgurl4 = sp1.getString("imgurl3", "");

                            /* 取到的这四个时间戳，顺序依次为
                             * first，second，third，fifth
                             */
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String strsecondstr = sp1.getString("numsecondpartstr", "");
                            String strthirdstr = sp1.getString("numthirdpartstr", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");
                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strsecondstr.substring(3, 8);
                            String substring3 = strthirdstr.substring(3, 8);
                            String substring4 = strfifthpart.substring(3, 8);

                            //创建四张图片的对象，接口用这四张图
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl3);
                            userTcPhoto2.setSnapTime(substring3);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl4);
                            userTcPhoto3.setSnapTime(substring4);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            strphotoList.add(userTcPhoto3);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 5) {
                            // photoMark 5 is the only case that reads numfourpartstr. The five URL
                            // keys imgurl to imgurl4 line up with the first to fifth times by
                            // position in the list.
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            //所需拍照图片链接
                            String imgurl1 = sp1.getString("imgurl", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            String imgurl3 = sp1.getString("imgurl2", "");
                            String imgurl4 = sp1.getString("imgurl3", "");
                            String imgurl5 = sp1.getString("imgurl4", "");

                            //所需图片拍照时间戳
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String strsecondstr = sp1.getString("numsecondpartstr", "");
                            String strthirdstr = sp1.getString("numthirdpartstr", "");
                            String strmfritheart = sp1.getString("numfourpartstr", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");

                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strsecondstr.substring(3, 8);
                            String substring3 = strthirdstr.substring(3, 8);
                            String substring4 = strmfritheart.substring(3, 8);
                            String substring5 = strfifthpart.substring(3, 8);

                            //创建五张图片的对象，接口用这五张图
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl3);
                            userTcPhoto2.setSnapTime(substring3);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl4);
                            userTcPhoto3.setSnapTime(substring4);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(imgurl5);
                            userTcPhoto4.setSnapTime(substring5);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            strphotoList.add(userTcPhoto3);
                            strphotoList.add(userTcPhoto4);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        }

                    } else {
                        // With no quiz rows, the same per-photoMark lists are built without any
                        // checks. The key pairings here, in the branch above and in the
                        // partial-save branch must stay identical for the photos to match their
                        // times.
                        SharedPreferences sp1 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                        int tcsn = sp1.getInt("tcsn", 0);
                        int learnsn = sp1.getInt("learnsn", 0);
                        String orgId = sp1.getString("orgId", "");
                        // Same slicing rule as with quiz rows: every timestamp read here must be
                        // at least 8 characters except for photoMark 0.
                        if (photoMark == 1) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String Firsttime = sp1.getString("firsttime", "");
                            String substring = Firsttime.substring(3, 8);
                            String imgurl = sp1.getString("imgurl", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(substring);
                            strphotoList.add(userTcPhoto);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 0) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String Firsttime = sp1.getString("firsttime", "");
                            String imgurl = sp1.getString("imgurl", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
//photoMark为0时,直接使用firsttime作为时间戳

                            userTcPhoto.setUrl(imgurl);
                            // Not sliced, matching the photoMark 0 case above.
                            userTcPhoto.setSnapTime(Firsttime);
                            strphotoList.add(userTcPhoto);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 2) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String imgurl1 = sp1.getString("imgurl", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            //第一张拍照时间
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");
                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strfifthpart.substring(3, 8);
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 3) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String imgurl1 = sp1.getString("imgurl", "");
                            //第一张拍照时间
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            String strsecondstr = sp1.getString("numsecondpartstr", "");
                            String imgurl3 = sp1.getString("imgurl2", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");
                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strsecondstr.substring(3, 8);
                            String substring3 = strfifthpart.substring(3, 8);
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl3);
                            userTcPhoto2.setSnapTime(substring3);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 4) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            String imgurl1 = sp1.getString("imgurl", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            String imgurl3 = sp1.getString("imgurl2", "");
                            String imgurl4 = sp1.getString("imgurl3", "");

                            /* 取到的这四个时间戳，顺序依次为
                             * first，second，third，fifth
                             */
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String strsecondstr = sp1.getString("numsecondpartstr", "");
                            String strthirdstr = sp1.getString("numthirdpartstr", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");
                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strsecondstr.substring(3, 8);
                            String substring3 = strthirdstr.substring(3, 8);
                            String substring4 = strfifthpart.substring(3, 8);

                            //创建四张图片的对象，接口用这四张图
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl3);
                            userTcPhoto2.setSnapTime(substring3);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl4);
                            userTcPhoto3.setSnapTime(substring4);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            strphotoList.add(userTcPhoto3);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        } else if (photoMark == 5) {
                            String uid = UserManger.getUserInfo().getData().getUserId();
                            //所需拍照图片链接
                            String imgurl1 = sp1.getString("imgurl", "");
                            String imgurl2 = sp1.getString("imgurl1", "");
                            String imgurl3 = sp1.getString("imgurl2", "");
                            String imgurl4 = sp1.getString("imgurl3", "");
                            String imgurl5 = sp1.getString("imgurl4", "");

                            //所需图片拍照时间戳
                            String Firsttime1 = sp1.getString("firsttime", "");
                            String strsecondstr = sp1.getString("numsecondpartstr", "");
                            String strthirdstr = sp1.getString("numthirdpartstr", "");
                            String strmfritheart = sp1.getString("numfourpartstr", "");
                            String strfifthpart = sp1.getString("numFifthpartstr", "");

                            String substring1 = Firsttime1.substring(3, 8);
                            String substring2 = strsecondstr.substring(3, 8);
                            String substring3 = strthirdstr.substring(3, 8);
                            String substring4 = strmfritheart.substring(3, 8);
                            String substring5 = strfifthpart.substring(3, 8);

                            //创建五张图片的对象，接口用这五张图
                            List<UserTcPhoto> strphotoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl1);
                            userTcPhoto.setSnapTime(substring1);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl2);
                            userTcPhoto1.setSnapTime(substring2);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl3);
                            userTcPhoto2.setSnapTime(substring3);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl4);
                            userTcPhoto3.setSnapTime(substring4);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(imgurl5);
                            userTcPhoto4.setSnapTime(substring5);
                            strphotoList.add(userTcPhoto);
                            strphotoList.add(userTcPhoto1);
                            strphotoList.add(userTcPhoto2);
                            strphotoList.add(userTcPhoto3);
                            strphotoList.add(userTcPhoto4);
                            Gson gson = new Gson();
                            String s = gson.toJson(strphotoList);
                            Log.e("strphotoList", s);
                            mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureCosrseAndLearn1(0, uid, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, CourseDetailsActivity.this, 3);
                        }
                    }
                }else if (readLength < setLength) {
                    //此时学习时长小于课程时长,保存学习进度


                    String uid = UserManger.getUserInfo().getData().getUserId();
                    // This reopens the same preference file that sp already points to. The values
                    // read here are the ones written during the session.
                    sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    int learnsn = sp.getInt("learnsn", 0);
                    int tcsn = sp.getInt("tcsn", 0);
                    String orgId = sp.getString("orgId", "");
                    //readlength是总秒数,除以60得到分钟数
                    //余秒数是readlength%60
                    int determinevalue = readLength % 60;
                    // Integer division keeps whole minutes only. For example, 3723 / 60 = 62, and
                    // the leftover 3 seconds is what determinevalue holds. Only the 62 is handed
                    // to initsavedata.
                    int readLength1 = readLength / 60;
                    if (photoMark == 1) {

                        //当时第一张照片的时间戳为first
                        Log.e("readLength", readLength1 + "");
                        String Firsttime = sp.getString("firsttime", "");
                        String imgurl = sp.getString("imgurl", "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String substring = Firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl);
                        strphotoList.add(userTcPhoto);
                        Gson gson = new Gson();
                        String s = gson.toJson(strphotoList);
                        Log.e("strphotoList", s);
                        // A partial save passes whole minutes read, not seconds. It also skips the
                        // quiz check, so unanswered questions do not block saving progress.
                        initsavedata(uid, orgId, tcsn, learnsn, readLength1, strphotoList);

                    } else if (photoMark == 0) {
                        //当时第一张照片的时间戳为first
                        Log.e("readLength", readLength1 + "");
                        String Firsttime = sp.getString("firsttime", "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String imgurl = sp.getString("imgurl", "");
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(Firsttime);
                        userTcPhoto.setUrl(imgurl);
                        strphotoList.add(userTcPhoto);
                        Gson gson = new Gson();
                        String s = gson.toJson(strphotoList);
                        Log.e("strphotoList", s);
                        initsavedata(uid, orgId, tcsn, learnsn, readLength1, strphotoList);

                    } else if (photoMark == 2) {
                        //第一张的时间戳,设置为firsttime的substring(3,8)
                        Log.e("readLength", readLength1 + "");
                        String imgurl1 = sp.getString("imgurl", "");
                        String Firsttime = sp.getString("firsttime", "");
//第二张的url
                        String imageurl = sp.getString("imgurl1", "");
                        String strfifthpart = sp.getString("numFifthpartstr", "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        // The first photo is always sliced, even when later ones are not. This
                        // means firsttime must hold at least 8 characters for photoMark 1 to 5 in
                        // every branch.
                        String substring = Firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl1);
                        strphotoList.add(userTcPhoto);
//第二张url为空时,时间戳不截取直接使用


                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        // When the second URL is empty, the raw timestamp is sent unsliced along
                        // with the empty URL. A photo that was never taken still produces a list
                        // entry, and only in that case may its timestamp be shorter than 8
                        // characters. When the URL is present, the timestamp is sliced and must be
                        // at least 8 characters.
                        if (imageurl.equals("")) {
                            userTcPhoto1.setSnapTime(strfifthpart);
                            userTcPhoto1.setUrl(imageurl);
                        } else {
                            userTcPhoto1.setSnapTime(strfifthpart.substring(3, 8));
                            userTcPhoto1.setUrl(imageurl);
                        }

                        strphotoList.add(userTcPhoto1);
                        Gson gson = new Gson();
                        String s = gson.toJson(strphotoList);
                        Log.e("strphotoList", s);
                        initsavedata(uid, orgId, tcsn, learnsn, readLength1, strphotoList);

                    } else if (photoMark == 3) {
                        Log.e("readLength", readLength1 + "");
                        String imgurl1 = sp.getString("imgurl", "");
                        //第一张的时间戳,设置为firsttime的substring(3,8)
                        String Firsttime = sp.getString("firsttime", "");
                        String imgurl2 = sp.getString("imgurl1", "");
                        String strsecondpart = sp.getString("numsecondpartstr", "");
                        String imgurl3 = sp.getString("imgurl2", "");
                        String strfifthpart = sp.getString("numFifthpartstr", "");
                        List<UserTcPhoto> strphotoList = new ArrayList<>();
                        String substring = Firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl1);
                        strphotoList.add(userTcPhoto);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        // Each later photo follows the same rule: an empty URL keeps the raw time,
                        // and a present URL requires a time of at least 8 characters.
                        if (imgurl2.equals("")) {
                            userTcPhoto1.setSnapTime(strsecondpart);
                            userTcPhoto1.setUrl(imgurl2);
                        } else {
                            userTcPhoto1.setSnapTime(strsecondpart.substring(3, 8));
                            userTcPhoto1.setUrl(imgurl2);
                        }

                        strphotoList.add(userTcPhoto1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (imgurl3.equals("")) {
                            userTcPhoto2.setSnapTime(strfifthpart);
                            userTcPhoto2.setUrl(imgurl3);
                        } else {
                            userTcPhoto2.setSnapTime(strfifthpart.substring(3, 8));
                            userTcPhoto2.setUrl(imgurl3);
                        }

                        strphotoList.add(userTcPhoto2);
                        Gson gson = new Gson();
                        String s = gson.toJson(strphotoList);
                        Log.e("strphotoList", s);
                        initsavedata(uid, orgId, tcsn, learnsn, readLength1, strphotoList);
                    } else if (photoMark == 4) {
                        //四拍策略
                        Log.e("readLength", readLength1 + "");
                        //所需拍照链接
                        String imgurl1 = sp.getString("imgurl", "");
                        String imgurl2 = sp.getString("imgurl1", "");
                        String imgurl3 = sp.getString("imgurl2", "");
                        String imgurl4 = sp.getString("imgurl3", "");

                        //所需拍照时间戳
                        String Firsttime = sp.getString("firsttime", "");
                        String strsecondstr = sp.getString("numsecondpartstr", "");
                        String strthridesecondstr = sp.getString("numthirdpartstr", "");
                        String strfifthpart = sp.getString("numFifthpartstr", "");

                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                        //first part
                        String substring = Firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl1);
                        strphotoList.add(userTcPhoto);

                        //second part
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        // The second to fourth entries are built with the same empty-URL rule. The
                        // list order is always first, second, third, fifth, matching the URL keys
                        // imgurl to imgurl3.
                        if (imgurl2.equals("")) {
                            userTcPhoto1.setSnapTime(strsecondstr);
                            userTcPhoto1.setUrl(imgurl2);
                        } else {
                            userTcPhoto1.setSnapTime(strsecondstr.substring(3, 8));
                            userTcPhoto1.setUrl(imgurl2);
                        }

                        strphotoList.add(userTcPhoto1);
                        //third part
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (imgurl3.equals("")) {

                            userTcPhoto2.setSnapTime(strthridesecondstr);
                            userTcPhoto2.setUrl(imgurl3);
                        } else {
                            userTcPhoto2.setSnapTime(strthridesecondstr.substring(3, 8));
                            userTcPhoto2.setUrl(imgurl3);
                        }

                        strphotoList.add(userTcPhoto2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        if (imgurl4.equals("")) {
                            userTcPhoto3.setSnapTime(strfifthpart);
                            userTcPhoto3.setUrl(imgurl4);
                        } else {
                            userTcPhoto3.setSnapTime(strfifthpart.substring(3, 8));
                            userTcPhoto3.setUrl(imgurl4);
                        }
                        strphotoList.add(userTcPhoto3);
                        Gson gson = new Gson();
                        String s = gson.toJson(strphotoList);
                        Log.e("strphotoList", s);
                        initsavedata(uid, orgId, tcsn, learnsn, readLength1, strphotoList);


                    } else if (photoMark == 5) {

                        //五拍策略
                        Log.e("readLength", readLength1 + "");

                        //所需拍照链接
                        String imgurl1 = sp.getString("imgurl", "");
                        String imgurl2 = sp.getString("imgurl1", "");
                        String imgurl3 = sp.getString("imgurl2", "");
                        String imgurl4 = sp.getString("imgurl3", "");
                        String imgurl5 = sp.getString("imgurl4", "");

                        //所需拍照时间戳
                        String Firsttime = sp.getString("firsttime", "");
                        String strsecondstr = sp.getString("numsecondpartstr", "");
                        String strthridesecondstr = sp.getString("numthirdpartstr", "");
                        String strmfriheart = sp.getString("numfourpartstr", "");
                        String strfifthpart = sp.getString("numFifthpartstr", "");

                        List<UserTcPhoto> strphotoList = new ArrayList<>();

                        //first part
                        String substring = Firsttime.substring(3, 8);
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(substring);
                        userTcPhoto.setUrl(imgurl1);
                        strphotoList.add(userTcPhoto);

                        //second part
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        // Five entries are built in the order first, second, third, four, fifth.
                        // Each one after the first keeps its raw time when its URL is empty.
                        if (imgurl2.equals("")) {
                            userTcPhoto1.setSnapTime(strsecondstr);
                            userTcPhoto1.setUrl(imgurl2);
                        } else {
                            userTcPhoto1.setSnapTime(strsecondstr.substring(3, 8));
                            userTcPhoto1.setUrl(imgurl2);
                        }

                        strphotoList.add(userTcPhoto1);
                        //third part
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        if (imgurl3.equals("")) {

                            userTcPhoto2.setSnapTime(strthridesecondstr);
                            userTcPhoto2.setUrl(imgurl3);
                        } else {
                            userTcPhoto2.setSnapTime(strthridesecondstr.substring(3, 8));
                            userTcPhoto2.setUrl(imgurl3);
                        }

                        strphotoList.add(userTcPhoto2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        if (imgurl4.equals("")) {
                            userTcPhoto3.setSnapTime(strmfriheart);
                            userTcPhoto3.setUrl(imgurl4);
                        } else {
                            userTcPhoto3.setSnapTime(strmfriheart.substring(3, 8));
                            userTcPhoto3.setUrl(imgurl4);
                        }

                        strphotoList.add(userTcPhoto3);

                        UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                        if (imgurl5.equals("")) {
                            userTcPhoto4.setSnapTime(strfifthpart);
                            userTcPhoto4.setUrl(imgurl5);
                        } else {
                            userTcPhoto4.setSnapTime(strfifthpart.substring(3, 8));
                            userTcPhoto4.setUrl(imgurl5);
                        }
                        strphotoList.add(userTcPhoto4);
                        Gson gson = new Gson();
                        String s = gson.toJson(strphotoList);
                        Log.e("strphotoList", s);
                        initsavedata(uid, orgId, tcsn, learnsn, readLength1, strphotoList);
                    }
                }

            }

        }

    }



}

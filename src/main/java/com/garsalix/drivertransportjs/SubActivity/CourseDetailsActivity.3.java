package com.garsalix.drivertransportjs.SubActivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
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
 * Course screen that plays media through surface and MediaPlayer callbacks and holds a quiz.
 * Session state is read back from the "CourseDetailsActivity" preferences file: elapsed time as
 * hours:minutes:seconds under format, course length in minutes under courseLength, and the
 * snapshot URLs and times.
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    @Bind(R.id.tv_course12)
    TextView tv_course12;
    /**
     * img_course is a TextView, not an image. It carries the expand or collapse label for the
     * photo strip.
     */
    @Bind(R.id.img_course1)
    TextView img_course;
    @Bind(R.id.img_course2)
    ImageView img_course2;
    /**
     * totalle_course is the photo strip, shown or hidden by img_course1.
     */
    @Bind(R.id.totalle_course)
    LinearLayout totalle_course;

    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;
    /**
     * Replaced on every submit. Only the most recent dialog is reachable through this field.
     */
    private ProgressDialog mProgressDialog;
    /**
     * photoMark selects the snapshot layout. 0 and 1 send one entry, and 2 to 5 send that many.
     * Any other value makes the save and submit branches do nothing.
     */
    private int photoMark;
    /**
     * rowsList holds the quiz rows. Going by the prompts shown, isSelect marks a row as answered
     * and isLOOP marks it as answered correctly. It must be non-null whenever a completion path
     * reads it.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    /**
     * setYm is empty for view-only mode, where nothing is saved or submitted. It is compared with
     * equals, so it must never be null.
     */
    private String setYm;
    /**
     * timer1 and timerTask are cancelled and set to null on exit. The submit paths cancel only
     * timerTask.
     */
    private Timer timer1;
    private TimerTask timerTask;
    /**
     * isloob starts true, meaning the photo strip begins collapsed.
     */
    private boolean isloob = true;

    /**
     * Dispatches the five bound views. img_Courseback and tv_course12 save or exit, tv_course10
     * submits completion, img_course1 toggles the photo strip, and img_playorpause toggles
     * playback.
     */
    @Override
    @OnClick({R.id.img_Courseback, R.id.tv_course10, R.id.img_course1, R.id.tv_course12, R.id.img_playorpause})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_Courseback: {
                // An empty setYm puts the screen in view-only mode, where leaving never saves
                // progress. setYm must not be null because equals is called on it.
                if (setYm.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("仅查看,不能保存记录");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Exiting clears the whole "CourseDetailsActivity" preferences file,
                            // including format, the photo URLs and their times. The next session
                            // starts without them. commit writes synchronously, so the clear is
                            // done before finish runs.
                            SharedPreferences sp111 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp111.edit();
                            editor.clear(); //清除
                            editor.commit();
                            // timerTask and timer1 must be non-null here because cancel is called
                            // on them unchecked. They are set to null afterwards, so a second run
                            // of this handler would throw NullPointerException.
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
                    // Every branch reads the same preferences file, so the keys read here must
                    // already hold the current session's values.
                    SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    String format1 = sp.getString("format", "");
                    int courseLength = sp.getInt("courseLength", 0);
                    // format must hold at least three colon-separated numeric fields. With the
                    // empty default, split gives one element and split[1] throws
                    // ArrayIndexOutOfBoundsException. A non-numeric field makes Integer.valueOf
                    // throw NumberFormatException.
                    String[] split = format1.split(":");
                    String s11 = split[0];
                    String s2 = split[1];
                    String s3 = split[2];
                    // Converts the stored hours:minutes:seconds text to seconds. For example,
                    // "01:02:03" gives 1*3600 + 2*60 + 3 = 3723.
                    int alllearnTime = (Integer.valueOf(s11)) * 3600 + (Integer.valueOf(s2)) * 60 + (Integer.valueOf(s3)) * 1;
                    // Under 60 seconds nothing is saved. The dialog offers only to exit, which
                    // clears the session store, or to keep studying.
                    if (alllearnTime < 60) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView message = (TextView) view1.findViewById(R.id.message);
                        message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        final TextView positiveButton = (TextView) view1.findViewById(R.id.positiveButton);
                        TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);
                        positiveButton.setText("确认退出");
                        negativeButton.setText("继续学习");
                        // The custom layout is set on the window after show(), so it replaces the
                        // content the dialog installs when first shown. The transparent background
                        // lets the layout draw its own frame.
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(view1);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The dialog cannot be cancelled, so the user must press one of the two
                        // buttons to close it.
                        dialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SharedPreferences sp111 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp111.edit();
                                editor.clear(); //清除
                                editor.commit();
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
                    } else if (((alllearnTime < (courseLength * 60)))) {
                        // The user info chain is dereferenced step by step, so user data must
                        // already be loaded when this runs.
                        String UserId = UserManger.getUserInfo().getData().getUserId();
                        // tcsn and learnsn default to 0, and orgId defaults to "", when the keys
                        // are absent. The defaults are sent as they are.
                        int tcsn = sp.getInt("tcsn", 0);
                        int learnsn = sp.getInt("learnsn", 0);
                        String orgId = sp.getString("orgId", "");
                        int s4 = alllearnTime % 60;
                        // UseIdd is the whole-minute count as text and is only written to the log.
                        String UseIdd = (alllearnTime / 60) + "";
                        // photoMark fixes how many snapshot entries are built: 0 and 1 build one,
                        // and 2 to 5 build that many. Any other value matches no branch, so
                        // nothing is saved. Slots pair imgurl with firsttime, imgurl1 with
                        // numsecondpartstr, imgurl2 with numthirdpartstr and imgurl3 with
                        // numfourpartstr. The last slot always takes its time from
                        // numFifthpartstr.
                        if (photoMark == 1) {
                            Log.e("readLength", "" + UseIdd);
                            String firsttime = sp.getString("firsttime", "");
                            String imgurl = sp.getString("imgurl", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                            // substring(3, 8) keeps the five characters at indexes 3 to 7. For
                            // text laid out like "00:12:34" that is "12:34". firsttime must be at
                            // least 8 characters long or StringIndexOutOfBoundsException is
                            // thrown. The first slot is always trimmed, even when imgurl is empty.
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            Gson gson1 = new Gson();
                            // The JSON text is only logged. initsavedata receives the list object
                            // itself.
                            String strphotoLists = gson1.toJson(strphotoList);
                            Log.e("strphotoList", strphotoLists);
                            // The saved duration is in whole minutes because alllearnTime / 60
                            // truncates. For example, 3723 seconds is saved as 62 and the last 3
                            // seconds are dropped.
                            initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                        } else if (photoMark == 0) {
                            Log.e("readLength", "" + UseIdd);
                            String firsttime = sp.getString("firsttime", "");
                            String imgurl = sp.getString("imgurl", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            // photoMark 0 sends firsttime as stored, without the substring(3, 8)
                            // trim used in the other modes. So an empty or short value goes
                            // through here without throwing.
                            userTcPhoto.setSnapTime(firsttime);
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            Gson gson1 = new Gson();
                            String strphotoLists = gson1.toJson(strphotoList);
                            Log.e("strphotoList", strphotoLists);
                            initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                        } else if (photoMark == 2) {
                            Log.e("readLength", "" + UseIdd);
                            String imgurl = sp.getString("imgurl", "");
                            String firsttime = sp.getString("firsttime", "");
                            String imgurl1 = sp.getString("imgurl1", "");
                            String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            // In the partial-save path a slot whose URL is still empty still adds
                            // an entry. It carries the empty URL and the stored time untrimmed,
                            // and substring runs only when the URL is present. The list length
                            // therefore always equals the slot count for photoMark, however many
                            // photos exist.
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numFifthpartstr1);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                String substring1 = numFifthpartstr1.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            Gson gson1 = new Gson();
                            String strphotoLists = gson1.toJson(strphotoList);
                            Log.e("strphotoList", strphotoLists);
                            initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                        } else if (photoMark == 3) {
                            Log.e("readLength", "" + UseIdd);
                            String imgurl = sp.getString("imgurl", "");
                            String firsttime = sp.getString("firsttime", "");
                            String imgurl1 = sp.getString("imgurl1", "");
                            String numsecondpartstr = sp.getString("numsecondpartstr", "");
                            String imgurl2 = sp.getString("imgurl2", "");
                            String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhoto3.setSnapTime(numFifthpartstr1);
                                userTcPhoto3.setUrl(imgurl2);
                            } else {
                                String substring2 = numFifthpartstr1.substring(3, 8);
                                userTcPhoto3.setSnapTime(substring2);
                                userTcPhoto3.setUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto3);
                            Gson gson1 = new Gson();
                            String strphotoLists = gson1.toJson(strphotoList);
                            Log.e("strphotoList", strphotoLists);
                            initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                        } else if (photoMark == 4) {
                            Log.e("readLength", "" + UseIdd);
                            String imgurl = sp.getString("imgurl", "");
                            String firsttime = sp.getString("firsttime", "");
                            String imgurl1 = sp.getString("imgurl1", "");
                            String numsecondpartstr = sp.getString("numsecondpartstr", "");
                            String imgurl2 = sp.getString("imgurl2", "");
                            String numthirdpartstr = sp.getString("numthirdpartstr", "");
                            String imgurl3 = sp.getString("imgurl3", "");
                            String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            } else {
                                String substring3 = numthirdpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring3);
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                userTcPhoto3.setSnapTime(numFifthpartstr1);
                                userTcPhoto3.setUrl(imgurl3);
                            } else {
                                String substring2 = numFifthpartstr1.substring(3, 8);
                                userTcPhoto3.setSnapTime(substring2);
                                userTcPhoto3.setUrl(imgurl3);
                            }
                            strphotoList.add(userTcPhoto3);
                            Gson gson1 = new Gson();
                            String strphotoLists = gson1.toJson(strphotoList);
                            Log.e("strphotoList", strphotoLists);
                            initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                        } else if (photoMark == 5) {
                            Log.e("readLength", "" + UseIdd);
                            String imgurl = sp.getString("imgurl", "");
                            String firsttime = sp.getString("firsttime", "");
                            String imgurl1 = sp.getString("imgurl1", "");
                            String numsecondpartstr = sp.getString("numsecondpartstr", "");
                            String imgurl2 = sp.getString("imgurl2", "");
                            String numthirdpartstr = sp.getString("numthirdpartstr", "");
                            String imgurl3 = sp.getString("imgurl3", "");
                            String numfourpartstr = sp.getString("numfourpartstr", "");
                            String imgurl4 = sp.getString("imgurl4", "");
                            String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                            List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                            String substring = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                            userTcPhoto.setUrl(imgurl);
                            strphotoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if (imgurl1.equals("")) {
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            } else {
                                String substring1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            strphotoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if (imgurl2.equals("")) {
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            } else {
                                String substring3 = numthirdpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(substring3);
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            strphotoList.add(userTcPhoto2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if (imgurl3.equals("")) {
                                userTcPhoto3.setSnapTime(numfourpartstr);
                                userTcPhoto3.setUrl(imgurl3);
                            } else {
                                String substring4 = numfourpartstr.substring(3, 8);
                                userTcPhoto3.setSnapTime(substring4);
                                userTcPhoto3.setUrl(imgurl3);
                            }
                            strphotoList.add(userTcPhoto3);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            if (imgurl4.equals("")) {
                                userTcPhoto4.setSnapTime(numFifthpartstr1);
                                userTcPhoto4.setUrl(imgurl4);
                            } else {
                                String substring5 = numFifthpartstr1.substring(3, 8);
                                userTcPhoto4.setSnapTime(substring5);
                                userTcPhoto4.setUrl(imgurl4);
                            }
                            strphotoList.add(userTcPhoto4);
                            Gson gson1 = new Gson();
                            String strphotoLists = gson1.toJson(strphotoList);
                            Log.e("strphotoList", strphotoLists);
                            initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                        }
                    } else if (alllearnTime == (courseLength * 60)) {
                        boolean loop = true;
                        // An empty rowsList skips the quiz check and goes straight to the else
                        // branch, which submits with no answer check.
                        if (rowsList.size() != 0) {
                            // The loop stops at the first row that is unanswered or wrong and
                            // reports only that one. loop ends false only if every row passed both
                            // isSelect and isLOOP; a single failing row leaves it true.
                            for (int i = 0; i < rowsList.size(); i++) {
                                if (!rowsList.get(i).isSelect()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    loop = true;
                                    break;
                                } else {
                                    if (rowsList.get(i).isLOOP()) {
                                        loop = false;
                                    } else {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        loop = true;
                                        break;
                                    }
                                }
                            }
                            // every quiz question answered correctly
                            if (!loop) {
                                int tcsn = sp.getInt("tcsn", 0);
                                int learnsn = sp.getInt("learnsn", 0);
                                String orgId = sp.getString("orgId", "");
                                // On the completion path every slot's time is trimmed with
                                // substring(3, 8) without checking its URL. Each time key used by
                                // the current photoMark must therefore hold at least 8 characters
                                // before this runs, or the click throws.
                                if (photoMark == 1) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl = sp.getString("imgurl", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    // The spinner cannot be cancelled by the user, and nothing in
                                    // this method dismisses it. It stays up until closed
                                    // elsewhere.
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    // The completion submit sends courseLength, while the partial
                                    // save sends the elapsed minutes alllearnTime / 60.
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 0) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl = sp.getString("imgurl", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(firsttime);
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 2) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String imgurl1 = sp.getString("imgurl1", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring2);
                                    userTcPhoto1.setUrl(imgurl1);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 3) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl2 = sp.getString("imgurl1", "");
                                    // numFifthpartstr1 here holds the value stored under
                                    // numsecondpartstr, and numFifthpartstr2 holds
                                    // numFifthpartstr. Go by the key strings, not the variable
                                    // names, in these blocks.
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String imgurl3 = sp.getString("imgurl2", "");
                                    String numFifthpartstr2 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 4) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    // From here the local names are shifted by one from the keys:
                                    // imgurl2 reads imgurl1, imgurl3 reads imgurl2, and imgurl4
                                    // reads imgurl3.
                                    String imgurl2 = sp.getString("imgurl1", "");
                                    String imgurl3 = sp.getString("imgurl2", "");
                                    String imgurl4 = sp.getString("imgurl3", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setSnapTime(substring4);
                                    userTcPhoto4.setUrl(imgurl4);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 5) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String imgurl2 = sp.getString("imgurl1", "");
                                    String imgurl3 = sp.getString("imgurl2", "");
                                    String imgurl4 = sp.getString("imgurl3", "");
                                    String imgurl5 = sp.getString("imgurl4", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr3 = sp.getString("numfourpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring3 = numFifthpartstr3.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    userTcPhoto3.setSnapTime(substring3);
                                    userTcPhoto3.setUrl(imgurl4);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setSnapTime(substring4);
                                    userTcPhoto4.setUrl(imgurl5);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto3);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            }
                        } else {
                            // No quiz rows: the same photo slots as the checked path are built and
                            // submitted at once, with the same 8-character rule on every time key.
                            int tcsn = sp.getInt("tcsn", 0);
                            int learnsn = sp.getInt("learnsn", 0);
                            String orgId = sp.getString("orgId", "");
                            if (photoMark == 1) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sp.getString("firsttime", "");
                                String imgurl = sp.getString("imgurl", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 0) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sp.getString("firsttime", "");
                                String imgurl = sp.getString("imgurl", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(firsttime);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 2) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl1 = sp.getString("imgurl1", "");
                                String firsttime = sp.getString("firsttime", "");
                                String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr1.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring2);
                                userTcPhoto1.setUrl(imgurl1);
                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 3) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String firsttime = sp.getString("firsttime", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String numFifthpartstr2 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl2);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setSnapTime(substring2);
                                userTcPhoto2.setUrl(imgurl3);
                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 4) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                String firsttime = sp.getString("firsttime", "");
                                String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl2);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setSnapTime(substring2);
                                userTcPhoto2.setUrl(imgurl3);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setSnapTime(substring4);
                                userTcPhoto4.setUrl(imgurl4);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto4);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 5) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                String imgurl5 = sp.getString("imgurl4", "");
                                String firsttime = sp.getString("firsttime", "");
                                String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                String numFifthpartstr3 = sp.getString("numfourpartstr", "");
                                String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                String substring3 = numFifthpartstr3.substring(3, 8);//拍照时间
                                String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl2);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setSnapTime(substring2);
                                userTcPhoto2.setUrl(imgurl3);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setSnapTime(substring3);
                                userTcPhoto3.setUrl(imgurl4);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setSnapTime(substring4);
                                userTcPhoto4.setUrl(imgurl5);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto3);
                                strphotoList.add(userTcPhoto4);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            }
                        }
                    }
                }
                break;
            }
            // tv_course10 is the explicit submit button. Unlike the back button it does not branch
            // on course length; it uses the separate threshold num.
            case R.id.tv_course10: {
                // A rapid repeat tap returns early, so one double tap cannot start two
                // submissions.
                if (Utils.isFastClicker()) {
                    return;
                }
                if (setYm.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("仅查看,不能提交");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    // Same three-field parse as the exit paths. An empty or malformed format makes
                    // this click throw before any prompt is shown.
                    SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    String format1 = sp.getString("format", "");
                    int num = sp.getInt("num", 0);
                    int tcsn = sp.getInt("tcsn", 0);
                    int learnsn = sp.getInt("learnsn", 0);
                    String orgId = sp.getString("orgId", "");
                    int courseLength = sp.getInt("courseLength", 0);
                    String firstImgurl = sp.getString("imgurl", "");
                    String[] split1 = format1.split(":");
                    String s1 = split1[0];
                    String s2 = split1[1];
                    String s3 = split1[2];
                    int alllearnTime = (Integer.valueOf(s1)) * 3600 + (Integer.valueOf(s2)) * 60 + (Integer.valueOf(s3)) * 1;
                    // num is compared with alllearnTime, so it is a minimum in seconds. If num is
                    // missing it defaults to 0, and any parsed time passes this check.
                    if (alllearnTime < num) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                        builder.setMessage("学习时间不足，不能提交。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        // Each quiz row is checked in order, and the method returns on the first
                        // problem. The submit code below runs only when every row is both selected
                        // and isLOOP.
                        if (rowsList.size() != 0) {
                            for (int i = 0; i < rowsList.size(); i++) {
                                if (!rowsList.get(i).isSelect()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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
                                } else if (!rowsList.get(i).isLOOP()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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
                            }
                            if (photoMark == 1) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                // photoMark 1 will not submit until imgurl is present and shows a
                                // wait-for-photo prompt instead. photoMark 0 below submits
                                // whatever imgurl holds, even an empty value.
                                if (firstImgurl.equals("")) {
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
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl = sp.getString("imgurl", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 0) {
                                String imgurl = sp.getString("imgurl", "");
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sp.getString("firsttime", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(firsttime);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 2) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                // Photos are checked in slot order, and only the first missing one
                                // is handled. A missing imgurl leads to initDialog, imgurl1 to
                                // initDialog3, imgurl2 to initDialog4, imgurl3 to initDialog5 and
                                // imgurl4 to initDialog6. Before each, timerTask is cancelled but
                                // timer1 is not.
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else {
                                    // Reached only when every URL for this photoMark is non-empty.
                                    // The time keys are still trimmed unchecked and must be at
                                    // least 8 characters long.
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl2);
                                    userTcPhoto1.setSnapTime(substring2);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 3) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl2);
                                    userTcPhoto1.setSnapTime(substring1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setUrl(imgurl3);
                                    userTcPhoto2.setSnapTime(substring2);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 4) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                } else if (imgurl4.equals("")) {
                                    timerTask.cancel();
                                    initDialog5();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl2);
                                    userTcPhoto1.setSnapTime(substring1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setUrl(imgurl3);
                                    userTcPhoto2.setSnapTime(substring2);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setUrl(imgurl4);
                                    userTcPhoto4.setSnapTime(substring4);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 5) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                String imgurl5 = sp.getString("imgurl4", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                } else if (imgurl4.equals("")) {
                                    timerTask.cancel();
                                    initDialog5();
                                } else if (imgurl5.equals("")) {
                                    timerTask.cancel();
                                    initDialog6();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr3 = sp.getString("numfourpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring3 = numFifthpartstr3.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl2);
                                    userTcPhoto1.setSnapTime(substring1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setUrl(imgurl3);
                                    userTcPhoto2.setSnapTime(substring2);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    userTcPhoto3.setUrl(imgurl4);
                                    userTcPhoto3.setSnapTime(substring3);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setUrl(imgurl5);
                                    userTcPhoto4.setSnapTime(substring4);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto3);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            }
                        } else {
                            // With no quiz rows the photo rules are the same as above: photoMark 1
                            // waits for imgurl, 0 submits unchecked, and 2 to 5 stop at the first
                            // missing URL.
                            if (photoMark == 1) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                if (firstImgurl.equals("")) {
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
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl = sp.getString("imgurl", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 0) {
                                String imgurl = sp.getString("imgurl", "");
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sp.getString("firsttime", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setUrl(imgurl);
                                userTcPhoto.setSnapTime(firsttime);
                                strphotoList.add(userTcPhoto);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 2) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl1 = sp.getString("imgurl1", "");
                                // Here the second slot's key is read into imgurl1, while the quiz
                                // branch above reads the same key into imgurl2. Both check the
                                // same stored value.
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl1);
                                    userTcPhoto1.setSnapTime(substring2);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 3) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl1 = sp.getString("imgurl1", "");
                                String imgurl2 = sp.getString("imgurl2", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl1);
                                    userTcPhoto1.setSnapTime(substring1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setUrl(imgurl2);
                                    userTcPhoto2.setSnapTime(substring2);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 4) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl1 = sp.getString("imgurl1", "");
                                String imgurl2 = sp.getString("imgurl2", "");
                                String imgurl3 = sp.getString("imgurl3", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl1.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                } else if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog5();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl1);
                                    userTcPhoto1.setSnapTime(substring1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setUrl(imgurl2);
                                    userTcPhoto2.setSnapTime(substring2);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setUrl(imgurl3);
                                    userTcPhoto4.setSnapTime(substring4);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            } else if (photoMark == 5) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                String imgurl5 = sp.getString("imgurl4", "");
                                if (imgurl.equals("")) {
                                    timerTask.cancel();
                                    initDialog();
                                } else if (imgurl2.equals("")) {
                                    timerTask.cancel();
                                    initDialog3();
                                } else if (imgurl3.equals("")) {
                                    timerTask.cancel();
                                    initDialog4();
                                } else if (imgurl4.equals("")) {
                                    timerTask.cancel();
                                    initDialog5();
                                } else if (imgurl5.equals("")) {
                                    timerTask.cancel();
                                    initDialog6();
                                } else {
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr3 = sp.getString("numfourpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring3 = numFifthpartstr3.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setUrl(imgurl);
                                    userTcPhoto.setSnapTime(substring);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setUrl(imgurl2);
                                    userTcPhoto1.setSnapTime(substring1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setUrl(imgurl3);
                                    userTcPhoto2.setSnapTime(substring2);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    userTcPhoto3.setUrl(imgurl4);
                                    userTcPhoto3.setSnapTime(substring3);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setUrl(imgurl5);
                                    userTcPhoto4.setSnapTime(substring4);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto3);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            }
                        }
                    }
                }
                break;
            }
            case R.id.tv_course12: {
                // tv_course12 matches the back button for view-only mode and for under 60 seconds.
                // For partial progress it asks for confirmation before saving instead of saving at
                // once.
                if (setYm.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("仅查看,不能保存记录");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            SharedPreferences sp111 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp111.edit();
                            editor.clear(); //清除
                            editor.commit();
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
                    // Same parsing rules as the back button: format needs three numeric
                    // colon-separated fields.
                    SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                    String format1 = sp.getString("format", "");
                    int courseLength = sp.getInt("courseLength", 0);
                    String[] split = format1.split(":");
                    String s11 = split[0];
                    String s2 = split[1];
                    String s3 = split[2];
                    int alllearnTime = (Integer.valueOf(s11)) * 3600 + (Integer.valueOf(s2)) * 60 + (Integer.valueOf(s3)) * 1;
                    if (alllearnTime < 60) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView message = (TextView) view1.findViewById(R.id.message);
                        message.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                        final TextView positiveButton = (TextView) view1.findViewById(R.id.positiveButton);
                        TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);
                        positiveButton.setText("确认退出");
                        negativeButton.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(view1);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                SharedPreferences sp111 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp111.edit();
                                editor.clear(); //清除
                                editor.commit();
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
                    } else if (alllearnTime < (courseLength * 60)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        View view1 = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView message = (TextView) view1.findViewById(R.id.message);
                        message.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                        final TextView positiveButton = (TextView) view1.findViewById(R.id.positiveButton);
                        TextView negativeButton = (TextView) view1.findViewById(R.id.negativeButton);
                        positiveButton.setText("确认退出");
                        negativeButton.setText("继续学习");
                        final AlertDialog dialog = builder.create();
                        dialog.show();
                        dialog.getWindow().setContentView(view1);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setCancelable(false);
                        positiveButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // format is parsed again when the button is pressed, so the saved
                                // minutes use the value stored at that moment, not the one parsed
                                // when the dialog opened. These locals shadow the outer
                                // alllearnTime and split.
                                dialog.dismiss();
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences sp111 = getSharedPreferences("CourseDetailsActivity", MODE_PRIVATE);
                                String format1 = sp111.getString("format", "");
                                String[] split = format1.split(":");
                                String s11 = split[0];
                                String s2 = split[1];
                                String s3 = split[2];
                                int alllearnTime = (Integer.valueOf(s11)) * 3600 + (Integer.valueOf(s2)) * 60 + (Integer.valueOf(s3)) * 1;
                                int tcsn = sp111.getInt("tcsn", 0);
                                int learnsn = sp111.getInt("learnsn", 0);
                                String orgId = sp111.getString("orgId", "");
                                int s4 = alllearnTime % 60;
                                String UseIdd = (alllearnTime / 60) + "";
                                // This handler builds the slots, saves and has already dismissed
                                // the dialog. It does not clear preferences, cancel either timer
                                // or call finish.
                                if (photoMark == 1) {
                                    String imgurl = sp111.getString("imgurl", "");
                                    Log.e("readLength", "" + UseIdd);
                                    String firsttime = sp111.getString("firsttime", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    String substring = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                                } else if (photoMark == 0) {
                                    String imgurl = sp111.getString("imgurl", "");
                                    Log.e("readLength", "" + UseIdd);
                                    String firsttime = sp111.getString("firsttime", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(firsttime);
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                                } else if (photoMark == 2) {
                                    Log.e("readLength", "" + UseIdd);
                                    String imgurl = sp111.getString("imgurl", "");
                                    String firsttime = sp111.getString("firsttime", "");
                                    String imgurl1 = sp111.getString("imgurl1", "");
                                    String numFifthpartstr1 = sp111.getString("numFifthpartstr", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    String substring = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    // As in the back button's save path, an empty URL keeps its
                                    // time untrimmed, and substring runs only on slots that have a
                                    // URL.
                                    if (imgurl1.equals("")) {
                                        userTcPhoto1.setSnapTime(numFifthpartstr1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    } else {
                                        String substring1 = numFifthpartstr1.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    strphotoList.add(userTcPhoto1);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                                } else if (photoMark == 3) {
                                    Log.e("readLength", "" + UseIdd);
                                    String imgurl = sp111.getString("imgurl", "");
                                    String firsttime = sp111.getString("firsttime", "");
                                    String imgurl2 = sp111.getString("imgurl1", "");
                                    String numFifthpartstr1 = sp111.getString("numsecondpartstr", "");
                                    String imgurl3 = sp111.getString("imgurl2", "");
                                    String numFifthpartstr2 = sp111.getString("numFifthpartstr", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    String substring = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if (imgurl2.equals("")) {
                                        userTcPhoto1.setSnapTime(numFifthpartstr1);
                                        userTcPhoto1.setUrl(imgurl2);
                                    } else {
                                        String substring1 = numFifthpartstr1.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setUrl(imgurl2);
                                    }
                                    strphotoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    if (imgurl3.equals("")) {
                                        userTcPhoto3.setSnapTime(numFifthpartstr2);
                                        userTcPhoto3.setUrl(imgurl3);
                                    } else {
                                        String substring2 = numFifthpartstr2.substring(3, 8);
                                        userTcPhoto3.setSnapTime(substring2);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }
                                    strphotoList.add(userTcPhoto3);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                                } else if (photoMark == 4) {
                                    Log.e("readLength", "" + UseIdd);
                                    String imgurl = sp111.getString("imgurl", "");
                                    String firsttime = sp111.getString("firsttime", "");
                                    String imgurl1 = sp111.getString("imgurl1", "");
                                    String numsecondpartstr = sp111.getString("numsecondpartstr", "");
                                    String imgurl2 = sp111.getString("imgurl2", "");
                                    String numthirdpartstr = sp111.getString("numthirdpartstr", "");
                                    String imgurl3 = sp111.getString("imgurl3", "");
                                    String numFifthpartstr2 = sp111.getString("numFifthpartstr", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    String substring = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if (imgurl1.equals("")) {
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setUrl(imgurl1);
                                    } else {
                                        String substring1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    strphotoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if (imgurl2.equals("")) {
                                        userTcPhoto2.setSnapTime(numthirdpartstr);
                                        userTcPhoto2.setUrl(imgurl2);
                                    } else {
                                        String substring3 = numthirdpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(substring3);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }
                                    strphotoList.add(userTcPhoto2);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    if (imgurl3.equals("")) {
                                        userTcPhoto3.setSnapTime(numFifthpartstr2);
                                        userTcPhoto3.setUrl(imgurl3);
                                    } else {
                                        String substring2 = numFifthpartstr2.substring(3, 8);
                                        userTcPhoto3.setSnapTime(substring2);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }
                                    strphotoList.add(userTcPhoto3);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                                } else if (photoMark == 5) {
                                    Log.e("readLength", "" + UseIdd);
                                    String imgurl = sp111.getString("imgurl", "");
                                    String firsttime = sp111.getString("firsttime", "");
                                    String imgurl1 = sp111.getString("imgurl1", "");
                                    String numsecondpartstr = sp111.getString("numsecondpartstr", "");
                                    String imgurl2 = sp111.getString("imgurl2", "");
                                    String numthirdpartstr = sp111.getString("numthirdpartstr", "");
                                    String imgurl3 = sp111.getString("imgurl3", "");
                                    String numfourpartstr = sp111.getString("numfourpartstr", "");
                                    String imgurl4 = sp111.getString("imgurl4", "");
                                    String numFifthpartstr2 = sp111.getString("numFifthpartstr", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    String substring = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);//拍照时间(截取的)
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if (imgurl1.equals("")) {
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setUrl(imgurl1);
                                    } else {
                                        String substring1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(substring1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    strphotoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if (imgurl2.equals("")) {
                                        userTcPhoto2.setSnapTime(numthirdpartstr);
                                        userTcPhoto2.setUrl(imgurl2);
                                    } else {
                                        String substring3 = numthirdpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(substring3);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }
                                    strphotoList.add(userTcPhoto2);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    if (imgurl3.equals("")) {
                                        userTcPhoto3.setSnapTime(numfourpartstr);
                                        userTcPhoto3.setUrl(imgurl3);
                                    } else {
                                        String substring4 = numfourpartstr.substring(3, 8);
                                        userTcPhoto3.setSnapTime(substring4);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }
                                    strphotoList.add(userTcPhoto3);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    if (imgurl4.equals("")) {
                                        userTcPhoto4.setSnapTime(numFifthpartstr2);
                                        userTcPhoto4.setUrl(imgurl4);
                                    } else {
                                        String substring2 = numFifthpartstr2.substring(3, 8);
                                        userTcPhoto4.setSnapTime(substring2);
                                        userTcPhoto4.setUrl(imgurl4);
                                    }
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    initsavedata(UserId, orgId, tcsn, learnsn, (alllearnTime / 60), strphotoList);
                                }
                            }
                        });
                        negativeButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    } else if (alllearnTime == (courseLength * 60)) {
                        // Same completion rules as the back button: the time must equal
                        // courseLength * 60 exactly, and every quiz row must be answered and
                        // correct.
                        boolean loop = true;
                        if (rowsList.size() != 0) {
                            for (int i = 0; i < rowsList.size(); i++) {
                                if (!rowsList.get(i).isSelect()) {
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                    builder.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    loop = true;
                                    break;
                                } else {
                                    if (rowsList.get(i).isLOOP()) {
                                        loop = false;
                                    } else {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                        builder.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        loop = true;
                                        break;
                                    }
                                }
                            }
                            // every quiz question answered correctly
                            if (!loop) {
                                // The completion submit trims every slot's time unchecked, so all
                                // time keys for the current photoMark must hold at least 8
                                // characters.
                                int tcsn = sp.getInt("tcsn", 0);
                                int learnsn = sp.getInt("learnsn", 0);
                                String orgId = sp.getString("orgId", "");
                                if (photoMark == 1) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl = sp.getString("imgurl", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 0) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl = sp.getString("imgurl", "");
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(firsttime);
                                    userTcPhoto.setUrl(imgurl);
                                    strphotoList.add(userTcPhoto);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 2) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String imgurl1 = sp.getString("imgurl1", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring2);
                                    userTcPhoto1.setUrl(imgurl1);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 3) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String imgurl2 = sp.getString("imgurl1", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String imgurl3 = sp.getString("imgurl2", "");
                                    String numFifthpartstr2 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 4) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String imgurl2 = sp.getString("imgurl1", "");
                                    String imgurl3 = sp.getString("imgurl2", "");
                                    String imgurl4 = sp.getString("imgurl3", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setSnapTime(substring4);
                                    userTcPhoto4.setUrl(imgurl4);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                } else if (photoMark == 5) {
                                    String UserId = UserManger.getUserInfo().getData().getUserId();
                                    String imgurl = sp.getString("imgurl", "");
                                    String imgurl2 = sp.getString("imgurl1", "");
                                    String imgurl3 = sp.getString("imgurl2", "");
                                    String imgurl4 = sp.getString("imgurl3", "");
                                    String imgurl5 = sp.getString("imgurl4", "");
                                    String firsttime = sp.getString("firsttime", "");
                                    String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                    String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                    String numFifthpartstr3 = sp.getString("numfourpartstr", "");
                                    String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                    String substring = firsttime.substring(3, 8);//拍照时间
                                    String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                    String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                    String substring3 = numFifthpartstr3.substring(3, 8);//拍照时间
                                    String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                    List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(substring);
                                    userTcPhoto.setUrl(imgurl);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    userTcPhoto1.setSnapTime(substring1);
                                    userTcPhoto1.setUrl(imgurl2);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    userTcPhoto2.setSnapTime(substring2);
                                    userTcPhoto2.setUrl(imgurl3);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    userTcPhoto3.setSnapTime(substring3);
                                    userTcPhoto3.setUrl(imgurl4);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    userTcPhoto4.setSnapTime(substring4);
                                    userTcPhoto4.setUrl(imgurl5);

                                    strphotoList.add(userTcPhoto);
                                    strphotoList.add(userTcPhoto1);
                                    strphotoList.add(userTcPhoto2);
                                    strphotoList.add(userTcPhoto3);
                                    strphotoList.add(userTcPhoto4);
                                    Gson gson1 = new Gson();
                                    String strphotoLists = gson1.toJson(strphotoList);
                                    Log.e("strphotoList", strphotoLists);
                                    mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                    mProgressDialog.setMessage("提交中...");
                                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                    mProgressDialog.setCancelable(false);
                                    mProgressDialog.show();
                                    Login login = new Login();
                                    login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                                }
                            }
                        } else {
                            // No quiz rows at full length: the submit runs without any answer
                            // check.
                            int tcsn = sp.getInt("tcsn", 0);
                            int learnsn = sp.getInt("learnsn", 0);
                            String orgId = sp.getString("orgId", "");
                            if (photoMark == 1) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sp.getString("firsttime", "");
                                String imgurl = sp.getString("imgurl", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 0) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String firsttime = sp.getString("firsttime", "");
                                String imgurl = sp.getString("imgurl", "");
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(firsttime);
                                userTcPhoto.setUrl(imgurl);
                                strphotoList.add(userTcPhoto);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 2) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl1 = sp.getString("imgurl1", "");
                                String firsttime = sp.getString("firsttime", "");
                                String numFifthpartstr1 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr1.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring2);
                                userTcPhoto1.setUrl(imgurl1);
                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 3) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String firsttime = sp.getString("firsttime", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String numFifthpartstr2 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);

                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl2);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setSnapTime(substring2);
                                userTcPhoto2.setUrl(imgurl3);
                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 4) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                String firsttime = sp.getString("firsttime", "");
                                String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl2);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setSnapTime(substring2);
                                userTcPhoto2.setUrl(imgurl3);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setSnapTime(substring4);
                                userTcPhoto4.setUrl(imgurl4);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto4);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            } else if (photoMark == 5) {
                                String UserId = UserManger.getUserInfo().getData().getUserId();
                                String imgurl = sp.getString("imgurl", "");
                                String imgurl2 = sp.getString("imgurl1", "");
                                String imgurl3 = sp.getString("imgurl2", "");
                                String imgurl4 = sp.getString("imgurl3", "");
                                String imgurl5 = sp.getString("imgurl4", "");
                                String firsttime = sp.getString("firsttime", "");
                                String numFifthpartstr1 = sp.getString("numsecondpartstr", "");
                                String numFifthpartstr2 = sp.getString("numthirdpartstr", "");
                                String numFifthpartstr3 = sp.getString("numfourpartstr", "");
                                String numFifthpartstr4 = sp.getString("numFifthpartstr", "");
                                String substring = firsttime.substring(3, 8);//拍照时间
                                String substring1 = numFifthpartstr1.substring(3, 8);//拍照时间
                                String substring2 = numFifthpartstr2.substring(3, 8);//拍照时间
                                String substring3 = numFifthpartstr3.substring(3, 8);//拍照时间
                                String substring4 = numFifthpartstr4.substring(3, 8);//拍照时间
                                List<UserTcPhoto> strphotoList = new ArrayList<UserTcPhoto>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(substring);
                                userTcPhoto.setUrl(imgurl);
                                UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                userTcPhoto1.setSnapTime(substring1);
                                userTcPhoto1.setUrl(imgurl2);
                                UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                userTcPhoto2.setSnapTime(substring2);
                                userTcPhoto2.setUrl(imgurl3);
                                UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                userTcPhoto3.setSnapTime(substring3);
                                userTcPhoto3.setUrl(imgurl4);
                                UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                userTcPhoto4.setSnapTime(substring4);
                                userTcPhoto4.setUrl(imgurl5);

                                strphotoList.add(userTcPhoto);
                                strphotoList.add(userTcPhoto1);
                                strphotoList.add(userTcPhoto2);
                                strphotoList.add(userTcPhoto3);
                                strphotoList.add(userTcPhoto4);
                                Gson gson1 = new Gson();
                                String strphotoLists = gson1.toJson(strphotoList);
                                Log.e("strphotoList", strphotoLists);
                                mProgressDialog = new ProgressDialog(CourseDetailsActivity.this, 2);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                Login login = new Login();
                                login.getSureCosrseAndLearn1(0, UserId, orgId, tcsn, learnsn, 0, courseLength, 1, strphotoList, this, 3);
                            }
                        }
                    }
                }
                break;
            }
            case R.id.img_course1:
                // isloob true means the photo strip is collapsed. It starts true, so the first tap
                // makes totalle_course visible, shows the collapse label and flips the flag.
                if (!isloob) {
                    img_course.setText("展开照片");
                    totalle_course.setVisibility(View.GONE);
                    img_course2.setImageResource(R.mipmap.down3);
                    isloob = true;
                } else {
                    img_course.setText("收起照片");
                    totalle_course.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.top3);
                    isloob = false;
                }
                break;
            // Playback toggling is delegated entirely to toggle.
            case R.id.img_playorpause:
                toggle();
                break;
            default:
                break;
        }
    }
}

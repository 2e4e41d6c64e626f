package com.garsalix.drivertransportjs.SubActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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
 * 讲课视频
 */
public class NewSpecifiedAndCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;
    /**
     * Bound as a TextView. Its text switches between "展开照片" and "收起照片" as the photo area is hidden
     * or shown.
     */
    @Bind(R.id.img_course1)
    TextView img_course;

    /**
     * Shown or hidden together with isloob: GONE while isloob is true, VISIBLE while it is false.
     */
    @Bind(R.id.totalle_course)
    LinearLayout totalle_course;

    private boolean isloob = true;//true 表示照片区域已收起
    private ProgressDialog mProgressDialog;

    /**
     * Quiz rows. Submission reads isSelect and isLOOP from each row, and an empty list skips the
     * quiz checks.
     */
    private List<CourseDetailSubjectBean.RowsBean> rowsList;


    /**
     * minPer, utchSn and sn are passed unchanged into every submit call.
     */
    private int minPer;
    private int utchSn;
    private int sn;

    /**
     * timer1 and timerTask are both cancelled and nulled when the course is abandoned. A missing
     * photo at submit cancels only timerTask.
     */
    private Timer timer1;
    private TimerTask timerTask;

    //0 0张照片  1 一张照片 2 两张照片 3 三张照片 4 四张照片 5 五张照片
    private int photoMark;

    /**
     * Handles the back, play/pause, submit and photo-toggle views bound through ButterKnife.
     */
    @OnClick({R.id.img_Courseback, R.id.img_playorpause, R.id.tv_course10, R.id.img_course1})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_course1:
                // The label shows the action the next tap will perform. While the area is open it
                // reads collapse, and once the area is hidden it reads expand.
                if (!isloob) {
                    //说明展开
                    img_course.setText("展开照片");
                    totalle_course.setVisibility(View.GONE);
                    isloob = true;

                } else {
                    img_course.setText("收起照片");
                    totalle_course.setVisibility(View.VISIBLE);
                    isloob = false;
                }
                break;
            case R.id.img_Courseback://返回
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage("点放弃,将自动放弃本课程学习记录");
                builder.setTitle("提示:");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Both timer fields must be non-null when this runs, or the cancel calls
                        // throw. The task is cancelled before its Timer, and both fields are then
                        // nulled, because a cancelled Timer cannot accept new tasks.
                        NewSpecifiedAndCourseDetailsActivity.this.timerTask.cancel();
                        NewSpecifiedAndCourseDetailsActivity.this.timer1.cancel();
                        NewSpecifiedAndCourseDetailsActivity.this.timerTask = null;
                        NewSpecifiedAndCourseDetailsActivity.this.timer1 = null;

                        SharedPreferences mySharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity",
                                Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                        // Clearing the whole file drops the stored position, course time, photo
                        // urls and snap times together, so the next session starts with none of
                        // them. commit() writes synchronously, so the data is gone before finish()
                        // runs.
                        editor.clear();
                        editor.commit();//提交


                        dialog.dismiss();
                        finish();

                    }
                });
                // Cancel only closes the dialog; timers and stored progress stay as they were.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Nothing is stopped or cleared until the user confirms 放弃.
                builder.create().show();
                break;
            case R.id.img_playorpause:
                toggle();
                break;
            // Submit passes three gates in order: enough playback time, then every quiz answer
            // given and correct, then every required photo present. The request is sent only after
            // all three pass.
            case R.id.tv_course10://确定提交
                // A rapid repeat tap, as judged by Utils.isFastClicker(), is dropped so that one
                // press cannot send the submission twice.
                if (Utils.isFastClicker()) {
                    return;
                }


                // This is the same preferences file that the abandon path clears. Playback
                // position, course time and all photo data for the submission are read from it.
                SharedPreferences mySharedPreferences1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity",
                        Activity.MODE_PRIVATE);

                //播放器时间
                String positionvalue = mySharedPreferences1.getString("format", "");
                //课程时间
                int num = mySharedPreferences1.getInt("num", 0);
                //图片路径
                String url = mySharedPreferences1.getString("imgurl", "");

                String timeBATCH[] = positionvalue.split(":");

                String minsunum2 = timeBATCH[0];
                String minsunum3 = timeBATCH[1];
                String minsunum4 = timeBATCH[2];

                // The stored "format" value must hold three colon-separated integers,
                // hours:minutes:seconds, or the indexing above or Integer.valueOf throws. Example:
                // "01:02:03" gives 1*3600 + 2*60 + 3 = 3723 seconds.
                int sattime = Integer.valueOf(minsunum2) * 3600 + Integer.valueOf(minsunum3) * 60 + Integer.valueOf(minsunum4) * 1;
                // num is compared directly with this seconds total, so it has to be stored in
                // seconds. With num 3600, a position of 00:59:59 (3599) is refused and 01:00:00
                // (3600) is accepted.
                if (sattime < num) {
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("学习时间不足，不能提交。");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();

                } else {


                    // rowsList must be non-null here. When it holds questions, each one must be
                    // answered and correct before anything is sent, and the first failing
                    // question, numbered from 1, stops the submission.
                    if (rowsList.size() != 0) {
                        //判断是否回答完了题目
                        for (int i = 0; i < rowsList.size(); i++) {

                            // The unanswered check runs before the correctness check, so a
                            // question with no answer is reported as unanswered rather than wrong.
                            if (!rowsList.get(i).isSelect()) {
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                builder1.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                builder1.setTitle("提示:");
                                builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                                builder1.create().show();

                                return;
                            }
                            // A row that is answered but fails isLOOP is reported as wrongly
                            // answered, and the user must answer again before submitting.
                            if (!rowsList.get(i).isLOOP()) {
                                TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                                builder3.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                builder3.setTitle("提示:");
                                builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                                builder3.create().show();
                                // Only the first failing question is reported; the user fixes it
                                // and submits again to reach the next one.
                                return;
                            }

                        }


                        // Any photoMark outside 0 to 5 matches none of the branches below, so the
                        // tap ends with no request and no message.
                        int usetime = sattime % 60;
                        // Integer division drops the leftover seconds: 3723 seconds gives
                        // betterminute 62, and only this whole-minute value goes into the submit
                        // call.
                        int betterminute = sattime / 60;

                        //0 0张照片  1 一张照片 2 两张照片 3 三张照片 4 四张照片 5 五张照片
                        if (photoMark == 1) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            // url is the "imgurl" value read before the branching. While it is
                            // empty, the single-photo case stops with a wait message, and unlike
                            // the multi-photo cases it leaves timerTask running.
                            if (url.equals("")) {
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                builder1.setMessage("请等待拍照");
                                builder1.setTitle("提示:");
                                builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder1.create().show();
                                return;
                            } else {

                                // This reads the same key as url above, so the two values agree.
                                String strimgurl = mySharedPreferences1.getString("imgurl", "");
                                String strfirstime = mySharedPreferences1.getString("firsttime", "");
                                // substring(3, 8) keeps the characters at indexes 3 to 7, so
                                // "firsttime" must be at least 8 characters long or this throws
                                // StringIndexOutOfBoundsException. For "00:12:34" the result is
                                // "12:34".
                                String str = strfirstime.substring(3, 8);

                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(str);
                                userTcPhoto.setUrl(strimgurl);
                                photoList.add(userTcPhoto);

                                Gson gson = new Gson();
                                String strphotoList = gson.toJson(photoList);
                                // This JSON is only logged; the list object itself is what goes to
                                // the submit call.
                                Log.e("strphotoList", strphotoList);


                                mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                // The dialog cannot be cancelled, so back presses and outside taps
                                // do not close it while the request is pending. Each submit
                                // creates a new dialog and replaces the field.
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                // Every branch makes this same call with the same fields and the
                                // constant 3. Only photoList changes, with one entry per required
                                // photo.
                                new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                            }

                        } else if (photoMark == 0) {
                            //没有拍照
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // There is no emptiness check in this branch: whatever "imgurl" holds
                            // is sent as the single entry.
                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strfirstime = mySharedPreferences1.getString("firsttime", "");


                            List<UserTcPhoto> photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            // Unlike every other branch, the photo-free case sends "firsttime"
                            // whole, without substring(3, 8), so no length rule applies to it
                            // here.
                            userTcPhoto.setSnapTime(strfirstime);
                            photoList.add(userTcPhoto);

                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);


                        } else if (photoMark == 2) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");

                            // Photos are checked in order and only the first missing one is
                            // reported. Each position has its own dialog: first initDialog, second
                            // initDialog3, third initDialog4, fourth initDialog5, fifth
                            // initDialog6.
                            if (strimgurl.equals("")) {
                                // Only the TimerTask is cancelled here, not timer1, and the field
                                // keeps the cancelled task. A cancelled TimerTask cannot be
                                // scheduled again, and a second cancel on it, as the abandon
                                // handler makes, just returns false.
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }


                            String strfirstime = mySharedPreferences1.getString("firsttime", "");

                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);

                            // The last photo in every branch takes its time from
                            // "numFifthpartstr", whatever the photo count, so here the second
                            // photo (imgurl1) is paired with it. Middle photos take
                            // "numsecondpartstr", "numthirdpartstr" and "numfourpartstr" in that
                            // order, so the time keys do not follow the url key numbers.
                            String str5 = strnumFifth.substring(3, 8);
                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str5);
                            //集合添加值
                            photoList.add(userTcPhoto);
                            // List order follows photo order, first photo first, each paired with
                            // its snap time.
                            photoList.add(userTcPhoto1);

                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        } else if (photoMark == 3) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");
                            String strimgurl2 = mySharedPreferences1.getString("imgurl2", "");

                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }
                            if (strimgurl2.equals("")) {
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }


                            String strfirstime = mySharedPreferences1.getString("firsttime", "");
                            String strnum = mySharedPreferences1.getString("numsecondpartstr", "");
                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);
                            // With three photos the middle one takes "numsecondpartstr", and the
                            // last still takes "numFifthpartstr".
                            String str2 = strnum.substring(3, 8);
                            String str5 = strnumFifth.substring(3, 8);

                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str2);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strimgurl2);
                            userTcPhoto2.setSnapTime(str5);
                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);


                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);


                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        } else if (photoMark == 4) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");
                            String strimgurl2 = mySharedPreferences1.getString("imgurl2", "");
                            String strimgurl3 = mySharedPreferences1.getString("imgurl3", "");

                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }
                            if (strimgurl2.equals("")) {
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }
                            if (strimgurl3.equals("")) {
                                timerTask.cancel();
                                initDialog5();
                                return;
                            }


                            String strfirstime = mySharedPreferences1.getString("firsttime", "");
                            String strnum = mySharedPreferences1.getString("numsecondpartstr", "");
                            String strnum3 = mySharedPreferences1.getString("numthirdpartstr", "");
                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);
                            String str2 = strnum.substring(3, 8);
                            String str3 = strnum3.substring(3, 8);
                            String str5 = strnumFifth.substring(3, 8);


                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str2);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strimgurl2);
                            userTcPhoto2.setSnapTime(str3);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strimgurl3);
                            userTcPhoto3.setSnapTime(str5);

                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);


                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        } else if (photoMark == 5) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");
                            String strimgurl2 = mySharedPreferences1.getString("imgurl2", "");
                            String strimgurl3 = mySharedPreferences1.getString("imgurl3", "");
                            String strimgurl4 = mySharedPreferences1.getString("imgurl4", "");


                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }
                            if (strimgurl2.equals("")) {
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }
                            if (strimgurl3.equals("")) {
                                timerTask.cancel();
                                initDialog5();
                                return;
                            }
                            if (strimgurl4.equals("")) {
                                timerTask.cancel();
                                initDialog6();
                                return;
                            }

                            String strfirstime = mySharedPreferences1.getString("firsttime", "");
                            String strnum = mySharedPreferences1.getString("numsecondpartstr", "");
                            String strnum3 = mySharedPreferences1.getString("numthirdpartstr", "");
                            String strnumFour = mySharedPreferences1.getString("numfourpartstr", "");
                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);
                            String str2 = strnum.substring(3, 8);
                            String str3 = strnum3.substring(3, 8);
                            String str4 = strnumFour.substring(3, 8);
                            // All five time strings must be at least 8 characters long, or the
                            // matching substring call throws.
                            String str5 = strnumFifth.substring(3, 8);


                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str2);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strimgurl2);
                            userTcPhoto2.setSnapTime(str3);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strimgurl3);
                            userTcPhoto3.setSnapTime(str4);

                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strimgurl4);
                            userTcPhoto4.setSnapTime(str5);

                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);
                            photoList.add(userTcPhoto4);

                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        }
                    } else {

                        // With no quiz questions, the same minute rounding and photo checks as in
                        // the branch above run without the answer checks.
                        int usetime = sattime % 60;
                        int betterminute = sattime / 60;
                        //0 0张照片  1 一张照片 2 两张照片 3 三张照片 4 四张照片 5 五张照片
                        if (photoMark == 1) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            if (url.equals("")) {
                                TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                                builder1.setMessage("请等待拍照");
                                builder1.setTitle("提示:");
                                builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder1.create().show();
                                return;
                            } else {

                                String strimgurl = mySharedPreferences1.getString("imgurl", "");
                                String strfirstime = mySharedPreferences1.getString("firsttime", "");
                                String str = strfirstime.substring(3, 8);

                                List<UserTcPhoto> photoList = new ArrayList<>();
                                UserTcPhoto userTcPhoto = new UserTcPhoto();
                                userTcPhoto.setSnapTime(str);
                                userTcPhoto.setUrl(strimgurl);
                                photoList.add(userTcPhoto);

                                Gson gson = new Gson();
                                String strphotoList = gson.toJson(photoList);
                                Log.e("strphotoList", strphotoList);


                                mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                                mProgressDialog.setMessage("提交中...");
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setCancelable(false);
                                mProgressDialog.show();
                                new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                            }

                        } else if (photoMark == 0) {
                            //没有拍照
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // As in the quiz branch, the photo-free case sends "firsttime" whole
                            // and does not check "imgurl".
                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strfirstime = mySharedPreferences1.getString("firsttime", "");


                            List<UserTcPhoto> photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(strfirstime);
                            photoList.add(userTcPhoto);

                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);


                        } else if (photoMark == 2) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");

                            // The photo checks, their order and their dialogs are the same as in
                            // the quiz branch above.
                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }


                            String strfirstime = mySharedPreferences1.getString("firsttime", "");

                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);

                            // As above, the second of two photos takes its time from
                            // "numFifthpartstr".
                            String str5 = strnumFifth.substring(3, 8);
                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str5);
                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);

                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        } else if (photoMark == 3) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");
                            String strimgurl2 = mySharedPreferences1.getString("imgurl2", "");

                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }
                            if (strimgurl2.equals("")) {
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }


                            String strfirstime = mySharedPreferences1.getString("firsttime", "");
                            String strnum = mySharedPreferences1.getString("numsecondpartstr", "");
                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);
                            String str2 = strnum.substring(3, 8);
                            String str5 = strnumFifth.substring(3, 8);

                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str2);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strimgurl2);
                            userTcPhoto2.setSnapTime(str5);
                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);


                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);


                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        } else if (photoMark == 4) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");
                            String strimgurl2 = mySharedPreferences1.getString("imgurl2", "");
                            String strimgurl3 = mySharedPreferences1.getString("imgurl3", "");

                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }
                            if (strimgurl2.equals("")) {
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }
                            if (strimgurl3.equals("")) {
                                timerTask.cancel();
                                initDialog5();
                                return;
                            }


                            String strfirstime = mySharedPreferences1.getString("firsttime", "");
                            String strnum = mySharedPreferences1.getString("numsecondpartstr", "");
                            String strnum3 = mySharedPreferences1.getString("numthirdpartstr", "");
                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);
                            String str2 = strnum.substring(3, 8);
                            String str3 = strnum3.substring(3, 8);
                            String str5 = strnumFifth.substring(3, 8);


                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str2);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strimgurl2);
                            userTcPhoto2.setSnapTime(str3);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strimgurl3);
                            userTcPhoto3.setSnapTime(str5);

                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);


                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        } else if (photoMark == 5) {
                            //是否有头像
                            String userId = UserManger.getUserInfo().getData().getUserId();

                            String strimgurl = mySharedPreferences1.getString("imgurl", "");
                            String strimgurl1 = mySharedPreferences1.getString("imgurl1", "");
                            String strimgurl2 = mySharedPreferences1.getString("imgurl2", "");
                            String strimgurl3 = mySharedPreferences1.getString("imgurl3", "");
                            String strimgurl4 = mySharedPreferences1.getString("imgurl4", "");


                            if (strimgurl.equals("")) {
                                timerTask.cancel();
                                initDialog();
                                return;
                            }
                            if (strimgurl1.equals("")) {
                                timerTask.cancel();
                                initDialog3();
                                return;
                            }
                            if (strimgurl2.equals("")) {
                                timerTask.cancel();
                                initDialog4();
                                return;
                            }
                            if (strimgurl3.equals("")) {
                                timerTask.cancel();
                                initDialog5();
                                return;
                            }
                            if (strimgurl4.equals("")) {
                                timerTask.cancel();
                                initDialog6();
                                return;
                            }

                            String strfirstime = mySharedPreferences1.getString("firsttime", "");
                            String strnum = mySharedPreferences1.getString("numsecondpartstr", "");
                            String strnum3 = mySharedPreferences1.getString("numthirdpartstr", "");
                            String strnumFour = mySharedPreferences1.getString("numfourpartstr", "");
                            String strnumFifth = mySharedPreferences1.getString("numFifthpartstr", "");

                            String str = strfirstime.substring(3, 8);
                            String str2 = strnum.substring(3, 8);
                            String str3 = strnum3.substring(3, 8);
                            String str4 = strnumFour.substring(3, 8);
                            String str5 = strnumFifth.substring(3, 8);


                            //创建一个集合List
                            List<UserTcPhoto> photoList = new ArrayList<>();
                            //创建实体类
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(strimgurl);
                            userTcPhoto.setSnapTime(str);

                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(strimgurl1);
                            userTcPhoto1.setSnapTime(str2);

                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(strimgurl2);
                            userTcPhoto2.setSnapTime(str3);

                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(strimgurl3);
                            userTcPhoto3.setSnapTime(str4);

                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(strimgurl4);
                            userTcPhoto4.setSnapTime(str5);

                            //集合添加值
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);
                            photoList.add(userTcPhoto4);

                            Gson gson = new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList", strphotoList);

                            mProgressDialog = new ProgressDialog(this, AlertDialog.THEME_HOLO_DARK);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            new Login().getSureReCosrseAndLearn1(userId, utchSn, sn, betterminute, minPer, photoList, this, 3);

                        }
                    }

                }
                break;

        }
    }
}

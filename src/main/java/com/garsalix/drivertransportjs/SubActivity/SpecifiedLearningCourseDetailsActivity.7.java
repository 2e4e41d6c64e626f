package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.Video.JZMediaIjk;
import com.garsalix.drivertransportjs.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CourseDetailBean;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Shows one course (video, audio, HTML content and questions) and stores per-course photo
 * checkpoint times; all state lives in a SharedPreferences file named after the current user id.
 */
public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements
         SurfaceHolder.Callback, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener

{
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @Bind(R.id.tv_course)
    TextView tv_courseName;
    @Bind(R.id.tv_course2)
    TextView tv_courseLength;

    @Bind(R.id.tv_course11)
    TextView tv_course11;
    @Bind(R.id.re_course2)
    RelativeLayout re_course2;
    private SpecifiedCourseDetailSubjectApt courseDetailSubjectApt;
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;


    @Bind(R.id.le_couse)
    LinearLayout le_parement;

    private PopupWindow mPopWindow, mPopWindow2;

    private ImageView img_photo;
    private TextView tv_photo, downtime, tv_photo1, tv_photo2, tv_photo4;


    private Timer mOffTime;
    private TimerTask timerTask;

    /**
     * Only wraps content in a Message; any processing happens in handler, which receives it under
     * "value".
     */
    public class runn implements Runnable {

        String content;

        public runn(String content) {
            this.content = content;
        }

        @Override
        public void run() {
            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", content);
            message.setData(bundle);
            handler.sendMessage(message);

        }
    }


    /**
     * Loads the question list for the course whose tcsn is stored in prefs; an absent tcsn
     * requests course 0.
     */
    private void initcoursesubject() {

        SharedPreferences sharepreference = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);

        final int tcsn = sharepreference.getInt("tcsn", 0);
        RequestParams requestParams = new RequestParams("http://course.example:8000/course/question/" + tcsn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> listrows = courseDetailSubjectBean.getRows();
                // An empty list hides the header and removes any adapter left from an earlier
                // load.
                if (listrows.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);

                } else {
                    // Cleared first so reloading doesn't duplicate rows in the shared list.
                    rowscourseList.clear();
                    rowscourseList.addAll(listrows);
                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new SpecifiedCourseDetailSubjectApt(SpecifiedLearningCourseDetailsActivity.this, rowscourseList, R.layout.course_detail_item);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }


    private void initcourseData() {


        SharedPreferences sharepreference = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
        final int tcsn = sharepreference.getInt("tcsn", 0);
        RequestParams requestParams = new RequestParams("http://course.example:8000/course/course/" + tcsn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean dataBean = courseDetailBean.getData();

                String courseName = dataBean.getCourseName();
                if (courseName != null) {
                    tv_courseName.setText(courseName);

                }
                int courseLength = dataBean.getCourseLength();
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");

                String accessVideoUrl = dataBean.getAccessVideoUrl();
                video(accessVideoUrl);

                String accessAudioUrl = dataBean.getAccessAudioUrl();
                Audio(accessAudioUrl);

                // Runs after both media setups and before the content thread; photo() uses only
                // courseLength and stored prefs.
                photo(courseLength);

                String courseContent = dataBean.getCourseContent();

                // Parsing is handed to a separate thread; the content reaches the handler under
                // the key "value".
                if (courseContent != null) {
                    new Thread(new runn(courseContent)).start();

                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * Forces every img to full width with auto height so images scale to the view.
     */
    private String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        // Returns the whole parsed document, including the html, head and body wrapper Jsoup adds.
        return doc.toString();
    }

    /**
     * Turns the course length (minutes) into checkpoint times in seconds, keyed by otcSn, for
     * photoMark 0 to 5; any other photoMark writes nothing. "courseLength" itself has no otcSn
     * suffix, so each course overwrites it.
     */
    private void photo(int CourseLength) {
        SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+UserManger.getUserInfo().getData().getUserId(),0);
        int minPer = sharedPreferences.getInt("minPer",0);
        int readLength = sharedPreferences.getInt("readLength",0);
        int photoMark = sharedPreferences.getInt("photoMark",0);
        int otcSn = sharedPreferences.getInt("otcSn",0);
        if (photoMark==1){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // minPer is treated as a percentage of the course in seconds: 30 minutes at minPer 50
            // gives 30*60*50/100 = 900.
            int num = (CourseLength *60*minPer)/100;
            editor.putInt("num"+otcSn,num);
            editor.putInt("courseLength",CourseLength);
            editor.commit();
        }else if (photoMark==0){
            int num = (CourseLength *60*minPer)/100;
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("num"+otcSn,num);
            editor.putInt("courseLength",CourseLength);
            editor.commit();
        }else if (photoMark==2){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = (CourseLength *60*minPer)/100;
            int readLent = readLength*60;
            int next;
            if (num<readLent){
                // When the resume point passes num, the checkpoint sits four fifths of the way
                // from readLength to the end: readLength 20 of 30 minutes gives 1200 + 600*4/5 =
                // 1680, jittered to 1675..1684.
                next = (int) (readLent + (CourseLength*60-readLent)*4/5 - 5 + Math.random()*10);
            }else{
                // Otherwise four fifths of num with the same jitter: num 900 gives 715..724.
                next = (int) (num * 4 / 5 - 5 + Math.random() * 10);
            }
            editor.putInt("num"+otcSn,num);
            editor.putInt("numFifthpart"+otcSn,next);
            editor.putInt("courseLength",CourseLength);
            editor.commit();
        }else if (photoMark==3){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = (CourseLength *60*minPer)/100;
            int readLent = readLength*60;
            int next,secondnext;
            if (num<readLent){
                // Same four-fifths point as photoMark 2; readLent is then moved 30 seconds later
                // so the middle checkpoint can't fall right at the resume point.
                int next0 = (CourseLength * 60-readLent)* 4 /5 + readLent;
                next = (int) (next0 - 5 + Math.random() * 10);
                readLent=readLent+30;
                // Midway between the shifted resume point and next0: 1230 + (1680-1230)/2 = 1455,
                // jittered by -5..+4.
                secondnext = (int) (readLent + (next0-readLent)/2 - 5 + Math.random() * 10);
            }else{
                next = (int) (num * 4 / 5 - 5 + Math.random() * 10);
                secondnext = (int) (readLent + (num-readLent)/2 - 5 + Math.random() * 10);
            }
            editor.putInt("num"+otcSn,num);
            editor.putInt("numsecondpart"+otcSn,secondnext);
            editor.putInt("numFifthpart"+otcSn,next);
            editor.putInt("courseLength",CourseLength);
            editor.commit();
        }else if (photoMark==4){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = (CourseLength *60*minPer)/100;
            int readLent = readLength*60;
            int next,secondnext,threendnext;
            if (num<readLent){
                // Same layout as photoMark 3, but the span up to nextt is split into thirds for
                // two middle checkpoints.
                int nextt = (CourseLength * 60-readLent)* 4 /5 + readLent;
               next = (int) (nextt - 5 + Math.random() * 10);
                readLent=readLent+30;
                int nexttt = nextt-readLent;
                secondnext = (int) (readLent + nexttt/3 - 5 + Math.random() * 10);
                threendnext = (int) (readLent + nexttt*2/3 - 5 + Math.random() * 10);

            }else{
              int i= num * 4 /5;
              int ii = num-readLent;
                // Unlike the other branches, this one lands 5..9 seconds after four fifths of num,
                // never before it.
                next = (int) (i + 5 + Math.random() * 5);
                secondnext = (int) (readLent + ii/3 - 5 + Math.random() * 10);
                threendnext = (int) (readLent + ii*2/3 - 5 + Math.random() * 10);
            }
            editor.putInt("num"+otcSn,num);
            editor.putInt("numsecondpart"+otcSn,secondnext);
            editor.putInt("numthirdpart"+otcSn,threendnext);
            editor.putInt("numFifthpart"+otcSn,next);
            editor.putInt("courseLength",CourseLength);
            editor.commit();
        }else if (photoMark==5){
            SharedPreferences.Editor editor = sharedPreferences.edit();
            int num = (CourseLength *60*minPer)/100;
            int readLent = readLength*60;
            int next,secondnext,threendnext,threendnext4;
            if (num<readLent){
                // Same as photoMark 4 but in quarters, giving three middle checkpoints plus the
                // four-fifths one.
                int nextt = (CourseLength * 60-readLent)* 4 /5 + readLent;
                next = (int) (nextt - 5 + Math.random() * 10);
                readLent=readLent+30;
                int nexttt = nextt-readLent;
                secondnext = (int) (readLent + nexttt/4 - 5 + Math.random() * 10);
                threendnext = (int) (readLent + nexttt/2- 5 + Math.random() * 10);
                threendnext4 = (int) (readLent + nexttt*3/4 - 5 + Math.random() * 10);

            }else{
                int i= num * 4 /5;
                int ii = num-readLent;
                next = (int) (i + 5 + Math.random() * 5);
                secondnext = (int) (readLent + ii/4 - 5 + Math.random() * 10);
                threendnext = (int) (readLent + ii/2 - 5 + Math.random() * 10);
                threendnext4 = (int) (readLent + ii*3/4 - 5 + Math.random() * 10);
            }
            editor.putInt("num"+otcSn,num);
            editor.putInt("numsecondpart"+otcSn,secondnext);
            editor.putInt("numthirdpart"+otcSn,threendnext);
            editor.putInt("numfourpart"+otcSn,threendnext4);
            editor.putInt("numFifthpart"+otcSn,next);
            editor.putInt("courseLength",CourseLength);
            editor.commit();
        }
    }


    /**
     * A null URL hides the audio row. Otherwise the URL is stored under otcSn and learnsn joined
     * as text: otcSn 12, learnsn 3 gives "accessAudioUrl123".
     */
    private void Audio(String accessAudioUrl) {
        if (accessAudioUrl == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sharepreference = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);
            int otcSn = sharepreference.getInt("otcSn", 0);
            int learnsn = sharepreference.getInt("learnsn", 0);
            SharedPreferences.Editor editor = sharepreference.edit();
            editor.putString("accessAudioUrl" + otcSn + learnsn, accessAudioUrl);
            editor.commit();

        }

    }

    /**
     * A null URL hides the player; otherwise playback resumes from the stored readLength.
     */
    private void video(String accessVideoUrl) {
        if (accessVideoUrl == null) {
            jcVideoPlayerStandard.setVisibility(View.GONE);
        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);

            jcVideoPlayerStandard.setUp(accessVideoUrl, "", 0, JZMediaIjk.class);

            SharedPreferences sharepreference = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), 0);

            int readTime = sharepreference.getInt("readLength", 0);
            // readLength is in minutes; seekToInAdvance takes milliseconds: 20 minutes gives
            // 1,200,000.
            int readEndTime = readTime * 60;
            int readLengthTime = readEndTime * 1000;

            jcVideoPlayerStandard.seekToInAdvance = readLengthTime;

            Picasso.with(getApplicationContext()).load(R.mipmap.video)
                    .into(jcVideoPlayerStandard.thumbImageView);

            // progressBar is reached through the class, so this disables the shared bar rather
            // than one player's.
            JzvdStd.progressBar.setEnabled(false);


        }

    }

    /**
     * Shows the photo prompt with a 15-second countdown.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }


        View view = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);


        TextPaint tp1 = downtime.getPaint();
        tp1.setFakeBoldText(true);

        ImageView img_photo1 = (ImageView) view.findViewById(R.id.img_photo1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Stops the countdown before dismissing so no tick arrives for a closed popup.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();

                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, 0);
                int faceRecg = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecg);
                bundle.putString("photoUrl", photoUrl);
                // Request code 0; the stored face flag and photo URL go along, with "" when no URL
                // is stored.
                startActivityForResult(TakefacePhotoActivity.class,bundle,0);

            }
        });

        // Set before showAtLocation so the popup opens neither focusable nor dismissible by
        // outside touches.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        // Daemon timer, so it doesn't keep the process alive on its own.
        mOffTime = new Timer(true);
        // counts down from 15 once per second and reports the remaining seconds to mOffHandler
        TimerTask countDownTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                // Stops at 0 but keeps sending 0 every second until the timer is cancelled.
                if (countTime > 0) {
                    --countTime;
                }
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        // First tick after one second, so the first value sent is 14.
        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog2() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }

        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = (LinearLayout) view.findViewById(R.id.le_takepicture1);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, 0);
                int faceRecg = sharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = sharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecg);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class,bundle,0);
            }

        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);

    }

}

package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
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
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Course detail screen with video, audio, questions and face-photo popups. All of its stored state
 * lives in a SharedPreferences file named after the class plus the user id, so each user keeps
 * separate values.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener {

    @Bind(R.id.tv_course)
    TextView tv_courseName;
    @Bind(R.id.tv_course11)
    TextView tv_course11;

    @Bind(R.id.tv_course2)
    TextView tv_courseLength;

    @Bind(R.id.le_couse)
    LinearLayout le_parement;


    private PopupWindow mPopWindow;

    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;


    @Bind(R.id.re_course2)
    RelativeLayout re_course2;

    private TextView downtime;//倒计时
    private  TextView tv_photo2;
    private  TextView tv_photo4;
    private  TextView tv_photo1;
    private  TextView tv_photo;
    private ImageView img_photo;

    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;


    private PopupWindow mPopWindow2;
    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;
    @SuppressLint("HandlerLeak")
    private void initDialog() {

        // pause() runs only when the toggle label, trimmed, is exactly "播放".
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }


        View view = LayoutInflater.from(this).inflate(
                R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        downtime = (TextView)view.findViewById(R.id.tv_photo3);

       tv_photo2 = (TextView)view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView)view.findViewById(R.id.tv_photo4);
       tv_photo1 = (TextView)view.findViewById(R.id.tv_photo1);
       tv_photo = (TextView)view.findViewById(R.id.tv_photo);
        img_photo = (ImageView)view.findViewById(R.id.img_photo);


       downtime.getPaint().setFakeBoldText(true);
        ImageView img = (ImageView) view.findViewById(R.id.img_photo1);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences shaedPreferences3 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                int faceRecgMark = shaedPreferences3.getInt("faceRecgMark", 0);
                String photoUrl = shaedPreferences3.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Both popups open the face photo screen with request code 0. The result cannot
                // tell which popup started it.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
            }
        });
        // The popup is not focusable and not outside-touchable, so tapping outside it does not
        // close it. The photo button is the only way it is dismissed here.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // Timer(true) runs on a daemon thread, so it does not keep the process alive.
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            // The first tick comes after one second and sends 14. The count reaches 0 after 15
            // ticks and keeps sending 0 every second until the timer is cancelled.
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        mOffTime.schedule(timerTask, 1000, 1000);


    }
    @SuppressLint("HandlerLeak")
    private void initDialog2() {


        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }


        View view = LayoutInflater.from(this).inflate(
                R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        ImageView img = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture1 = (LinearLayout)view.findViewById(R.id.le_takepicture1);

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPopWindow2.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences shaedPreferences3 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE);
                int faceRecgMark = shaedPreferences3.getInt("faceRecgMark", 0);
                String photoUrl = shaedPreferences3.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
            }
        });
        mPopWindow2.setFocusable(false);
        mPopWindow2.setOutsideTouchable(false);
        mPopWindow2.showAtLocation(le_takepicture1, Gravity.CENTER, 0, 0);

    }

    private void initcourseData() {
        //获取课程名称
        SharedPreferences sharedPreferences1 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        // If no tcsn is stored, this requests course 0.
        int tcsn = sharedPreferences1.getInt("tcsn", 0);

        RequestParams params = new RequestParams("http://course.example:8000/course/course/" + tcsn);
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                //课程名称
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);
                CourseDetailBean.DataBean data = courseDetailBean.getData();
                String courseName = data.getCourseName();
                // A null name leaves the previous text on screen.
                if (courseName != null) {
                    tv_courseName.setText(courseName);
                }
                //课程时长
                int couyLength = data.getCourseLength();

                tv_courseLength.setText("课程时长:" + couyLength+"分钟");

                //视频
                String videoUrl = data.getAccessVideoUrl();

                video(videoUrl);
                //音频
                String audioUrl = data.getAccessAudioUrl();
                Audio(audioUrl);
                //照相的方法
                photo(couyLength);
                String content = data.getCourseContent();
                if (content != null) {
                    // runn does no parsing. It only wraps the string in a Bundle under "value" and
                    // sends it to handler.
                    new Thread(new runn(content)).start();
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");

            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });


    }

    /**
     * Writes the photo trigger points, in seconds of study, under keys suffixed with otcSn. Every
     * branch also stores courseLength in minutes. A photoMark outside 0..5 writes nothing.
     */
    private void photo(int couyLength) {
        SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        int minper = preferences.getInt("minPer", 0);
        int minputel = preferences.getInt("readLength", 0);
        int photoMark = preferences.getInt("photoMark", 0);
        int coruseShowName = preferences.getInt("otcSn", 0);
        if (photoMark == 1) {
            SharedPreferences.Editor edit = preferences.edit();
            // photoMark 0 and 1 store the same value: the required study seconds. For example, 30
            // minutes at minPer 80 gives 30*60*80/100 = 1440. Multiplying before dividing means
            // only the final result is truncated.
            int number =(couyLength*60)*minper/100;
            edit.putInt("num"+coruseShowName, number);
            edit.putInt("courseLength" ,couyLength);
            edit.commit();
        }else if(photoMark == 0){
            int number =(couyLength*60)*minper/100;
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt("num"+coruseShowName, number);
            edit.putInt("courseLength" ,couyLength);
            edit.commit();

        }else  if(photoMark == 2){
            int  number=0;
            SharedPreferences.Editor edit = preferences.edit();
            int couser_Length=(couyLength*60); //课程所有时间(秒)
            //必须学习时长
            int press=(couser_Length*minper)/100;
            //最低学习时长
            int freeSwitching_Duration = minputel*60;
            if(press < freeSwitching_Duration){
                // Jitter of -5 + [0,10) puts the trigger within five seconds of the target. Take
                // 30 minutes, minPer 20 and readLength 10: press is 360 and the free time is 600.
                // That gives (1800-600)*4/5+600 = 1560, so 1555..1564.
                number = (int)((couser_Length -freeSwitching_Duration)*4/5 +freeSwitching_Duration -5 + Math.random()*10);
            }else{
                // With 30 minutes, minPer 80 and readLength 10, press is 1440, so this gives
                // 1152-5+[0,10) = 1147..1156.
                number = (int)((press)*4/5 -5 + Math.random()*10);
            }
            // "num" keeps the required seconds, and the jittered trigger goes under
            // "numFifthpart".
            edit.putInt("num"+coruseShowName, press);
            edit.putInt("numFifthpart"+coruseShowName, number);
            edit.putInt("courseLength" ,couyLength);
            edit.commit();
        } else if(photoMark == 3){
            int number =0;
            SharedPreferences.Editor edit = preferences.edit();
            int couser_Length=(couyLength*60); //课程所有时间(秒)
            //必须学习时长
            int press=(couser_Length*minper)/100;
            //最低学习时长
            int freeSwitching_dUration=minputel*60;
            int number10=0;
            if(press<freeSwitching_dUration){
                //最后20%的起点
                int lastFifth = (couser_Length-freeSwitching_dUration)*4/5+freeSwitching_dUration;
                number10= (int)(lastFifth-5+Math.random()*10);
                // The middle photo is moved 30 seconds past the free time before halving the gap.
                // With the 1560 example this gives 630+(1560-630)/2 = 1095, plus or minus 5.
                freeSwitching_dUration += 30;
                number = (int)((freeSwitching_dUration + (lastFifth-freeSwitching_dUration)/2) -5 + Math.random()*10);
            }else{
                number10= (int)((press*4/5)-5+Math.random()*10);
                // With press 1440 and free time 600 this gives 600+(1440-600)/2 = 1020, plus or
                // minus 5.
                number = (int)((freeSwitching_dUration + (press-freeSwitching_dUration)/2) -5 + Math.random()*10);
            }
            edit.putInt("num"+coruseShowName, press);
            edit.putInt("numsecondpart"+coruseShowName, number);
            edit.putInt("numFifthpart"+coruseShowName, number10);
            edit.putInt("courseLength" ,couyLength);
            edit.commit();
        }else  if(photoMark == 4){
            int number =0;
            int number15 =0;
            int number30 =0;
            SharedPreferences.Editor edit = preferences.edit();
            int couser_Length=(couyLength*60); //课程所有时间(秒)
            //必须学习时长
            int press=(couser_Length*minper)/100;
            //最低学习时长
            int freeSwitching_dUration=minputel*60;
            if(press <freeSwitching_dUration){
                //最后20%
                int lastFifth = (couser_Length -freeSwitching_dUration)*4/5 +freeSwitching_dUration;
                number =(int)(lastFifth -5 + Math.random()*10);
                freeSwitching_dUration += 30;
                // Both thirds are measured between the shifted free time and the last-fifth point,
                // not from zero.
                int remaining = lastFifth - freeSwitching_dUration;
                //后1/3
                number15 = (int)((remaining/3 + freeSwitching_dUration) -5 + Math.random()*10);
                //后2/3
                number30 = (int)((freeSwitching_dUration + remaining*2/3) -5 + Math.random()*10);
            }else{
                // With press 1440 and free time 600, remaining is 840. The thirds are then near
                // 880 and 1160.
                int remaining = press - freeSwitching_dUration;
                // This branch adds +5 + [0,5), so the trigger always falls 5 to 10 seconds after
                // 80% of press. With press 1440 that is 1157..1161.
                number =(int)((press*4/5) + 5 + Math.random()*5);
                //后1/3
                number15 = (int)((remaining/3 + freeSwitching_dUration) -5 + Math.random()*10);
                //后2/3
                number30 = (int)((freeSwitching_dUration + remaining*2/3) -5 + Math.random()*10);
            }
            edit.putInt("num"+coruseShowName, press);
            edit.putInt("numsecondpart"+coruseShowName, number15);
            edit.putInt("numthirdpart"+coruseShowName, number30);
            edit.putInt("numFifthpart"+coruseShowName, number);
            edit.putInt("courseLength" ,couyLength);
            edit.commit();
        }else if(photoMark== 5){
            int number1 =0;
            int number2 =0;
            int number3 =0;
            int number4 =0;
            SharedPreferences.Editor edit = preferences.edit();
            int couser_Length=(couyLength*60); //课程所有时间(秒)
            //必须学习时长
            int press=(couser_Length*minper)/100;
            //最低学习时长
            int freeSwitching_Duration=minputel*60;
            if(press < freeSwitching_Duration){
                //最后的20%
                int lastFifth = (couser_Length -freeSwitching_Duration)*4/5 +freeSwitching_Duration;
                number1 = (int)(lastFifth -5
                        + Math.random()*10);
                freeSwitching_Duration += 30;
                // The quarters are spaced evenly between the free time plus 30 seconds and the
                // last-fifth point.
                int remaining = lastFifth - freeSwitching_Duration;
                //前1/4
                number2 = (int)((remaining/4 + freeSwitching_Duration) -5
                        + Math.random()*10);
                //前1/2
                number3 = (int)((remaining/2 + freeSwitching_Duration) -5
                        + Math.random()*10);
                //前3/4
                number4 = (int)((freeSwitching_Duration + remaining*3/4 ) -5
                        + Math.random()*10);

            } else{
                //最后的20%
                number1 =(int)((press*4/5)+ 5 + Math.random()*5);
                //前1/4
                number2 = (int)((freeSwitching_Duration + (press-freeSwitching_Duration )/4) -5
                        + Math.random()*10);
                //前1/2
                number3 = (int)((freeSwitching_Duration + (press-freeSwitching_Duration)/2 ) -5
                        + Math.random()*10);
                //前3/4
                number4 = (int)((freeSwitching_Duration + (press-freeSwitching_Duration)*3/4 ) -5
                        + Math.random()*10);
            }


            edit.putInt("num"+coruseShowName, press);
            edit.putInt("numsecondpart"+coruseShowName, number2);
            edit.putInt("numthirdpart"+coruseShowName, number3);
            edit.putInt("numfourpart"+coruseShowName, number4);
            edit.putInt("numFifthpart"+coruseShowName, number1);
            edit.putInt("courseLength" ,couyLength);
            edit.commit();


        }
    }




    private void Audio(String audioUrl) {

        // A null URL hides the audio row and leaves any earlier saved address in place.
        if(audioUrl ==null){
            re_course2.setVisibility(View.GONE);

        }else{
            re_course2.setVisibility(View.VISIBLE);
            //保存音频地址
            SharedPreferences   imgName = getSharedPreferences("AccidentTrainingCourseDetalisActivity"+UserManger.getUserInfo().getData().getUserId(),MODE_PRIVATE);
            int flag = imgName.getInt("otcSn",0);
            int flag2= imgName.getInt("learnsn",0);
            SharedPreferences.Editor imgEditor = imgName.edit();
            // flag and flag2 are appended as text, not added. Values 7 and 3 give the key
            // "accessAudioUrl73".
            imgEditor.putString("accessAudioUrl"+flag+flag2,audioUrl);
            imgEditor.commit();
        }
    }
    //播放课程视频
    private void video(String videoUrl) {
        // A null URL hides the player, so it is never set up.
        if(videoUrl==null){
            jcVideoPlayerStandard.setVisibility(View.GONE);
        }else{
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        jcVideoPlayerStandard.setUp(videoUrl,"", 0, JZMediaIjk.class);
        //上次视频看的位置
        SharedPreferences preferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        int  lastAudioDuration = preferences.getInt("readLength", 0);
        // readLength is stored in minutes and the player takes milliseconds. For example, 10
        // minutes becomes 10*60*1000 = 600000.
        jcVideoPlayerStandard.seekToInAdvance= lastAudioDuration * 60 * 1000;
        //显示的缩略图
        Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
        // Turning off the progress bar stops the learner from changing position by dragging it.
        // The field is static on JzvdStd, not on this player instance.
        JzvdStd.progressBar.setEnabled(false);
        }
    }

    private TimerTask timerTask;
    private Timer mOffTime;




    //    使用handler
    public class runn implements Runnable {

        String value;

        public runn(String value) {

            this.value = value;

        }


        @Override
        public void run() {
            Message msg = new Message();
            Bundle b = new Bundle();// 存放数据
            b.putString("value", this.value);
            msg.setData(b);

            handler.sendMessage(msg);

        }

    }


    // 修改文本内容，处理图文混排大小
    private String getNewContent(String htmltext) {
        // Jsoup wraps a fragment in html, head and body, so the returned string is a full
        // document, not the original fragment.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {
                // Every image is stretched to the container width and keeps its aspect ratio.
                element.attr("width", "100%").attr("height", "auto");

        }

        return doc.toString();
    }

    private void initcoursesubject() {
        SharedPreferences sharedPreferences1 = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        int tcsn = sharedPreferences1.getInt("tcsn", 0);

        RequestParams params2 = new RequestParams("http://course.example:8000/course/question/"+tcsn);
        x.http().get(params2, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                CourseDetailSubjectBean bean = JSON.parseObject(result, CourseDetailSubjectBean.class);
                List<CourseDetailSubjectBean.RowsBean> listUser = bean.getRows();
                // An empty list hides the heading and detaches the adapter, but rowscourseList
                // keeps its old rows.
                if (listUser.size() == 0){
                    tv_course11.setVisibility(View.GONE);
                    lv_coursedetail.setAdapter(null);

                }else{

                    // Clearing before adding stops repeated loads from stacking duplicate rows. A
                    // new adapter is built on every load.
                    rowscourseList.clear();
                        rowscourseList.addAll(listUser);
                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new SpecifiedCourseDetailSubjectApt(AccidentTrainingCourseDetalisActivity.this, rowscourseList, R.layout.course_detail_item);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
        private SpecifiedCourseDetailSubjectApt courseDetailSubjectApt;

    }

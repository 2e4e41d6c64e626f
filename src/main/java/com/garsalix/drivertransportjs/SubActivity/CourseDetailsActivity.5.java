package com.garsalix.drivertransportjs.SubActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.CourseDetailSubjectApt;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.CourseDetailBean;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.bean.SignBean;
import com.garsalix.drivertransportjs.safelearn.DailyTrainingExaminationItemActivity;
import com.garsalix.drivertransportjs.safelearn.SpecifiedLearningHomeActivity;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 课程详情界面
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    @Bind(R.id.tv_course)
    TextView tv_courseName;

    @Bind(R.id.tv_course2)
    TextView tv_courseLength;

    @Bind(R.id.lv_coursedetail)
    LinearListView lv_coursedetail;

    @Bind(R.id.tv_course11)
    TextView tv_course11;


    @Bind(R.id.re_course2)
    RelativeLayout re_course2;


    private List<CourseDetailSubjectBean.RowsBean> rowsList;
    private CourseDetailSubjectApt courseDetailSubjectApt;
    private int minPer;
    private int photoMark;
    private int signMark;
    private TimerTask timerTask;
    private Timer timer1;
    private ProgressDialog mProgressDialog;


    @Override
    public void onSuccess(String jsonString, Call call, Response response, int id) {

        //签名接口
        if (id == 3) {
            SignBean signBean = JSON.parseObject(jsonString, SignBean.class);
            SignBean.DataBean data = signBean.getData();
            int finishMark = data.getFinishMark();

            // finishMark 0 and 2 end the same way. The dialog is closed, the timer stopped, the
            // course preferences cleared and the screen finished.
            if (finishMark == 0) {//直接提交

                mProgressDialog.dismiss();
                // Both the task and the timer are cancelled so no further tick runs once the
                // screen finishes.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();//清除无用信息
                edit.commit();
                finish();
                showToast("该课程提交成功");
            } else if (finishMark == 1) {//跳转签名界面

                mProgressDialog.dismiss();
                // A negative signMark matches neither branch. The progress dialog closes, but the
                // timer keeps running and the screen stays open.
                if (signMark >= 1) {

                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                    // learnsn is read here, before the preferences are cleared further down. The
                    // bundle already holds it, so the later clear does not affect the sign screen.
                    int learnsn = sp.getInt("learnsn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", learnsn);
                    bundle.putString("signPicUrl", "");
                    bundle.putInt("signMark", signMark);
                    startActivity(SignActivity.class, bundle);
                    finish();
                    showToast("该课程提交成功");
                    SharedPreferences.Editor edittttt = sp.edit();
                    edittttt.clear();
                    edittttt.commit();
                } else if (signMark == 0) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.clear();//清除无用信息
                    edit.commit();
                    finish();
                    showToast("该课程提交成功");
                }


            } else if (finishMark == 2) {
                mProgressDialog.dismiss();
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                edit.clear();//清除无用信息
                edit.commit();
                finish();
                showToast("该课程提交成功");
            } else if (finishMark == 3) {  //提示是否进行考试
                mProgressDialog.dismiss();

                // The timer is stopped before the choice is shown, so study time no longer counts
                // while the dialog is open.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;
                final AlertDialog.Builder xiugai = new AlertDialog.Builder(this);
                View viewxiugai = View.inflate(this, R.layout.diolog_learn_layout, null);
                TextView xiugaihoudeshezhixiugainichen = (TextView) viewxiugai.findViewById(R.id.message);
                xiugaihoudeshezhixiugainichen.setText("您已完成本月学习，是否进行考试？");
                final TextView queding = (TextView) viewxiugai.findViewById(R.id.positiveButton);
                TextView quxiao = (TextView) viewxiugai.findViewById(R.id.negativeButton);
                queding.setText("去考试");
                quxiao.setText("离开");
                final AlertDialog dialog = xiugai.create();
                dialog.show();
                // The custom layout is set after show(), so it replaces the dialog's own content.
                // The transparent background lets the layout's shape show through.
                dialog.getWindow().setContentView(viewxiugai);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // The dialog cannot be dismissed by back or by an outside tap. The user must pick
                // one of the two buttons.
                dialog.setCancelable(false);
                queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The exam parameters come from the course preferences, so they must be
                        // read before the clear at the end of this handler.
                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                        String orgid = sp.getString("orgId", "");
                        int learnsn = sp.getInt("learnsn", 0);
                        int qpsn = sp.getInt("qpSn", 0);
                        int faceRecgMark = sp.getInt("faceRecgMark", 0);
                        String photoUrl = sp.getString("photoUrl", "");
                        Bundle bundle = new Bundle();
                        bundle.putString("orgId",orgid);
                        bundle.putInt("qpSn", qpsn);
                        bundle.putInt("learnsn", learnsn);
                        bundle.putInt("faceRecgMark", faceRecgMark);
                        bundle.putString("photoUrl", photoUrl);
                        startActivity(DailyTrainingExaminationItemActivity.class, bundle);
                        finish();
                        showToast("该课程提交成功");
                        SharedPreferences.Editor edit = sp.edit();
                        edit.clear();//清除无用信息
                        edit.commit();
                    }
                });
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Leaving reads its parameters from the "homefgt" preferences. The locals
                        // shadow the fields minPer, signMark and photoMark. The course preferences
                        // are not cleared on this path.
                        SharedPreferences sp = getSharedPreferences("homefgt", Activity.MODE_PRIVATE);
                        String orgName = sp.getString("orgName", "");
                        String orgId = sp.getString("orgId", "");
                        String forbidHour = sp.getString("forbidHour", "");
                        int minPer = sp.getInt("minPer", 0);
                        int readInterval = sp.getInt("readInterval", 0);
                        int Mark = sp.getInt("Mark", 0);
                        int signMark = sp.getInt("signMark", 0);
                        int photoMark = sp.getInt("photoMark", 0);
                        int faceRecgMark = sp.getInt("faceRecgMark", 0);
                        int feeType = sp.getInt("feeType", 0);
                        String photoUrl = sp.getString("personphotoUrl", "");
                        int mtSeqMark = sp.getInt("mtSeqMark", 0);
                        int allowMuT = sp.getInt("allowMuT", 0);
                        // faceRecgMark 1 or 2 passes the stored photo URL, and 0 passes an empty
                        // one. Any other value only closes the dialog and leaves this screen open.
                        if (faceRecgMark == 1 || faceRecgMark == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("readInterval", readInterval);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("Mark", Mark);
                            bundle.putString("orgId", orgId);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("personphotoUrl", photoUrl);
                            bundle.putInt("feeType", feeType);
                            bundle.putString("orgName", orgName);
                            bundle.putInt("mtSeqMark", mtSeqMark);
                            bundle.putInt("allowMuT", allowMuT);
                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                            finish();
                        } else if (faceRecgMark == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("readInterval", readInterval);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("Mark", Mark);
                            bundle.putString("orgId", orgId);
                            bundle.putString("forbidHour", forbidHour);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("faceRecgMark", 0);
                            bundle.putString("personphotoUrl", "");
                            bundle.putInt("feeType", feeType);
                            bundle.putString("orgName", orgName);
                            bundle.putInt("mtSeqMark", mtSeqMark);
                            bundle.putInt("allowMuT", allowMuT);
                            startActivity(SpecifiedLearningHomeActivity.class, bundle);
                            finish();
                        }

                    }
                });

            }


        }


        // Request 4 needs nothing from the response body. Any success clears the course state,
        // stops the timer and closes the screen.
        if (id == 4) {
            SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.clear();//清除无用信息
            edit.commit();
            mProgressDialog.dismiss();
            timerTask.cancel();
            timer1.cancel();
            timerTask = null;
            timer1 = null;
            finish();
        }

        // The base class handling runs after the request-specific handling above.
        super.onSuccess(jsonString, call, response, id);
    }

    //错误回调
    @Override
    public void onError(String jsonString, Call call, Response response, int id) {
        // On a failed request 3 the server's msg is shown to the user. The progress dialog is
        // closed first so it does not cover the message.
        if (id == 3) {
            mProgressDialog.dismiss();
            CheckBean checkBean = JSON.parseObject(jsonString, CheckBean.class);
            String msg = checkBean.getMsg();
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create().show();
        }
        super.onError(jsonString, call, response, id);
    }

    @Override
    public void requestData() {

        // The two requests run independently and either may finish first. Both use the tcsn key
        // stored in the course preferences, or 0 if it is absent.
        initcourseData();
        initcoursesubject();

    }


    private void initcoursesubject() {
        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
        int tcsn = sp.getInt("tcsn", 0);

        RequestParams requestParams = new RequestParams("http://learn.example:8000/course/question/" + tcsn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {//请求成功的回调

                CourseDetailSubjectBean courseDetailSubjectBean = JSON.parseObject(result, CourseDetailSubjectBean.class);

                rowsList = courseDetailSubjectBean.getRows();
                // An empty question list hides the question header tv_course11, and no adapter is
                // set in that case.
                if (rowsList.size() == 0) {
                    tv_course11.setVisibility(View.GONE);
                } else {
                    tv_course11.setVisibility(View.VISIBLE);
                    courseDetailSubjectApt = new CourseDetailSubjectApt(CourseDetailsActivity.this, rowsList, R.layout.course_detail_item);
                    lv_coursedetail.setAdapter(courseDetailSubjectApt);
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) { //请求失败的回调

                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {//主动调用取消请求时回调

            }

            @Override
            public void onFinished() {//请求完成以后回调

            }
        });


    }

    private void initcourseData() {
        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
        int tcsn = sp.getInt("tcsn", 0);

        RequestParams requestParams = new RequestParams("http://learn.example:8000/course/course/" + tcsn);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {//请求成功的回调
                CourseDetailBean courseDetailBean = JSON.parseObject(result, CourseDetailBean.class);

                CourseDetailBean.DataBean data = courseDetailBean.getData();

                String courseName = data.getCourseName(); //课程名称
                // A null name leaves the text view as it is.
                if (courseName != null) {
                    tv_courseName.setText(courseName);
                }
                int courseLength = data.getCourseLength();//课程时长
                tv_courseLength.setText("课程时长:" + courseLength + "分钟");

                String accessVideoUrl = data.getAccessVideoUrl();//视频地址

                video(accessVideoUrl);

                String AccessAudioUrl = data.getAccessAudioUrl();

                // A null audio URL hides the audio row. Otherwise the URL is kept in the course
                // preferences.
                Audio(AccessAudioUrl);

                // Time points are computed only after the course length is known from this
                // response.
                photo(courseLength);

                String courseContent = data.getCourseContent();//课程内容 html 内容
                if (courseContent != null) {
                    // The html is handed off through a Message rather than being used on this
                    // callback.
                    new Thread(new runn(courseContent)).start();//新线程
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) { //请求失败的回调
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {//主动调用取消请求时回调
            }

            @Override
            public void onFinished() {//请求完成以后回调

            }
        });


    }


    /**
     * Posts the given html to handler as a Message, under the Bundle key "value".
     */
    public class runn implements Runnable {

        String vv;

        public runn(String value) {
            this.vv = value;
        }

        @Override
        public void run() {

            Message message = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", vv);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }


    //     去除图片过大的问题
    private String getNewContent(String htmltext) {

        // Jsoup.parse wraps the text in html/head/body, so the returned string is a full document.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {

            // Every image is scaled to the view width and keeps its aspect ratio.
            element.attr("width", "100%").attr("height", "auto");
        }

        return doc.toString();

    }


    private void Audio(String audio) {
        if (audio == null) {
            re_course2.setVisibility(View.GONE);
        } else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("accessAudioUrl", audio);
            edit.commit();
        }
    }


    //按达标比例计算学习秒数，并按photoMark随机取若干时间点
    private void photo(int courseLength) {
        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
        if (photoMark == 1) {


            // Study time in seconds needed to meet the pass share minPer (a percent). The
            // multiplication comes before the division so the share keeps its precision. For
            // example, 30 min at 80 gives 30*60*80/100 = 1440, and 7 min at 85 gives 357.
            int num = courseLength * 60 * minPer / 100;
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num", num);
            edit.putInt("courseLength", courseLength);
            edit.commit();


        } else if (photoMark == 0) {

            int num = courseLength * 60 * minPer / 100;
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num", num);
            edit.putInt("courseLength", courseLength);
            edit.commit();


        } else if (photoMark == 2) {


            int num = courseLength * 60 * minPer / 100;


            // Integer division truncates before the 5 is subtracted. For num 1440 this gives 1152
            // - 5 = 1147.
            double ceil = (double) ((num * 4 / 5) - 5);

            double random1 = (double) Math.random() * 10;
            // Adding a random value in [0,10) and truncating puts the point 5 seconds either side
            // of the 4/5 mark. For num 1440 that is 1147..1156. For num 0 it is -5..4.
            int numFifthpart = (int) (0 + ceil + random1);
            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num", num);
            edit.putInt("numFifthpart", numFifthpart);
            edit.putInt("courseLength", courseLength);
            edit.commit();


        } else if (photoMark == 3) {


            int num = courseLength * 60 * minPer / 100;


            double ceil = (double) ((num * 4 / 5) - 5);

            double random1 = (double) Math.random() * 10;
            int numFifthpart = (int) (0 + ceil + random1);

            // For num 1440 the half-way point falls in 715..724.
            double ceil1 = (double) ((num / 2) - 5);

            double second = (double) Math.random() * 10;
            int numsecondpart = (int) (0 + ceil1 + second);


            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num", num);
            edit.putInt("numsecondpart", numsecondpart);
            edit.putInt("numFifthpart", numFifthpart);
            edit.putInt("courseLength", courseLength);
            edit.commit();


        } else if (photoMark == 4) {


            int num = courseLength * 60 * minPer / 100;


            double ceil = (double) ((num * 4 / 5) - 5);

            double random1 = (double) Math.random() * 10;
            int numFifthpart = (int) (0 + ceil + random1);

            // Splits the needed time into thirds, plus the 4/5 point above. For num 1440 the
            // points are 475..484, 955..964 and 1147..1156.
            double ceil1 = (double) ((num / 3) - 5);

            double second = (double) Math.random() * 10;
            int numsecondpart = (int) (0 + ceil1 + second);


            double ceil2 = (double) ((num * 2 / 3) - 5);

            double third = (double) Math.random() * 10;
            int numthirdpart = (int) (0 + ceil2 + third);

            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num", num);
            edit.putInt("numsecondpart", numsecondpart);
            edit.putInt("numthirdpart", numthirdpart);
            edit.putInt("numFifthpart", numFifthpart);
            edit.putInt("courseLength", courseLength);
            edit.commit();

        } else if (photoMark == 5) {


            int num = courseLength * 60 * minPer / 100;


            double ceil = (double) ((num * 4 / 5) - 5);

            double random1 = (double) Math.random() * 10;
            int numFifthpart = (int) (0 + ceil + random1);

            // Splits into quarters, plus the 4/5 point. For num 1440 the points are 355..364,
            // 715..724, 1075..1084 and 1147..1156.
            double ceil1 = (double) ((num / 4) - 5);

            double second = (double) Math.random() * 10;
            int numsecondpart = (int) (0 + ceil1 + second);


            double ceil2 = (double) ((num / 2) - 5);

            double third = (double) Math.random() * 10;
            int numthirdpart = (int) (0 + ceil2 + third);


            double ceil3 = (double) (num * 3 / 4 - 5);

            double four = (double) Math.random() * 10;
            int numfourpart = (int) (0 + ceil3 + four);


            SharedPreferences.Editor edit = sp.edit();
            edit.putInt("num", num);
            edit.putInt("numsecondpart", numsecondpart);
            edit.putInt("numthirdpart", numthirdpart);
            edit.putInt("numfourpart", numfourpart);
            edit.putInt("numFifthpart", numFifthpart);
            edit.putInt("courseLength", courseLength);
            edit.commit();
        }


    }




}

/*
 * Runs a timed exam screen. It loads the paper's details and its question list, shows the
 * questions in a list whose radio buttons submit each answer as soon as it is picked, and hands in
 * with a drawn signature uploaded in the same request. A single Timer drives an elapsed-seconds
 * counter that is committed every second to the durationandformat preferences as an HH:MM:SS
 * string; the adapter, the hand-in button and each restarted timer phase all read that stored
 * string as the shared clock. Photo prompts follow a fixed order: one on the first tick, one after
 * a random 60 to 120 seconds, and one when elapsed time reaches the paper length or when hand-in
 * finds no final photo. Each prompt comes back through onActivityResult with request code 0, 1 or
 * 2 and restarts counting from the stored value. Server replies arrive in onSuccess and onError
 * keyed by a request code, and the abandon and finish paths cancel the timer, clear the score and
 * durationandformat preferences, and finish.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.HttpListener;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.DaiKaoCourseBean;
import com.garsalix.drivertransportjs.bean.DaiKaoSureBean;
import com.garsalix.drivertransportjs.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.CustomView;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.garsalix.drivertransportjs.view.LiumRadioGroup;
import com.garsalix.drivertransportjs.view.MyListView;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 代考界面
 */

public class DaiKaoActivity extends TwoBaseAty {
    @Bind(R.id.img_daikaoback)
    ImageView img_daikaoback;//返回
    @Bind(R.id.tv_daikao)
    TextView tv_daikaoDate;//发布日期
    @Bind(R.id.tv_daikao1)
    TextView tv_qptName;//试卷种类
    @Bind(R.id.tv_daikao2)
    TextView tv_passScore;//及格分数
    @Bind(R.id.tv_daikao3)
    TextView tv_questionNo;//试题题数
    @Bind(R.id.tv_daikao7)
    TextView tv_totalScore;//总分数
    @Bind(R.id.tv_daikao4)
    TextView tv_qpName;//试卷名称
    @Bind(R.id.tv_daikao8)
    TextView tv_shizhang;//时长
    @Bind(R.id.tv_daikao6)
    TextView tv_sure;//确定按钮

    /**
     * Shows the running elapsed time; every tick of every timer phase writes the same HH:MM:SS
     * value shown here.
     */
    @Bind(R.id.tv_daikao10)
    TextView tv_daikao10;//已考
    @Bind(R.id.img_sign1)
    TextView img_sign1;//确认签名
    @Bind(R.id.tv_daikao5)
    TextView tv_daikao5;//试卷由xxx发布
    /**
     * The three camera views show the photos returned for request codes 0, 1 and 2. Hand-in treats
     * a non-null drawable on id_show_camera_iv2 as proof that the final photo was taken.
     */
    @Bind(R.id.id_show_camera_iv)
    ImageView id_show_camera_iv;//进入页面的拍照
    @Bind(R.id.id_show_camera_iv1)
    ImageView id_show_camera_iv1;//提醒后的拍照
    @Bind(R.id.id_show_camera_iv2)
    ImageView id_show_camera_iv2;//没做完题按提交之后的拍照
    /**
     * Displays the questions through SubDaiKaoAdapter; the index view scrolls it by question
     * number.
     */
    @Bind(R.id.listview_daikaotest)
    MyListView lv_daikao;
    @Bind(R.id.scroll_view)
    ScrollView scroll_view;//滚动布局
    @Bind(R.id.tv_violation1)
    TextView tv_violation1;//重新签名
    @Bind(R.id.signatureview)
    LinePathView signatureview;//签名面板
    /**
     * Created only after a non-empty question list arrives in onSuccess with code 1. It stays null
     * when the list is empty.
     */
    private SubDaiKaoAdapter subDaiKaoAdapter;
    /**
     * Filled from the code-1 reply and renumbered 1..n through setSeqNo. The index view and the
     * unanswered-question check on hand-in rely on those numbers.
     */
    public ArrayList<DaikaoAndHavetestCourseBean.RowsBean> testlist = new ArrayList<>();//试卷集合


    private ProgressDialog mProgressDialog;//提交网络时的dialog
    /**
     * Sent as daikaosn to the photo screen, as the sn form field on hand-in, and with the
     * question-list and retake requests. The paper details are fetched by qpsn instead.
     */
    private int sn;//考试编号
    private int qpsn;//试卷编号
    private String orgName;//企业名称
    /**
     * Compared with a fixed paper type id on hand-in to choose between save, which uploads with
     * reSubmitMark 0, and saveSecond, which uploads with reSubmitMark 1.
     */
    private String qptId;//试卷种类id

    // 新建一个File，传入文件夹目录
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Signname");
    /**
     * Only the values ad and org produce a publisher label in initData.
     */
    private String paperSource;//发布试卷者
    /**
     * Fixed at 0, so the first prompt fires on the very first tick, whose count 0 formats as
     * 00:00:00.
     */
    private int firsttime;//初始时间
    /**
     * Random threshold in seconds for the second photo prompt. It is also the earliest moment
     * hand-in is accepted.
     */
    private int firsttime1;

    /**
     * Created as a field on the main thread, so the message sent from the background thread in
     * initData is handled on the main looper. The first tick task is built and scheduled there.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // First timer phase, counting from 0 until it reaches firsttime and opens the
                // first prompt.
                timerTask = new TimerTask() {
                    // Post-incremented on each tick, so the first run shows 00:00:00 and then
                    // counts 1, 2, and so on.
                    private int cnt = 0;// 开始时间

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // TimerTask.run executes on the Timer's own thread, so the work is
                                // moved to the UI thread before it touches views or preferences.
                                String format = getStringTime(cnt++);
                                tv_daikao10.setText(format); // 显示计时器

                                // Every tick commits the elapsed time under format and the first
                                // prompt time under firsttime. Other code reads the clock back
                                // from here rather than from the counter.
                                SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);

                                String firsttime1 = getStringTime(firsttime);

                                SharedPreferences.Editor edit1 = durationandformat.edit();
                                edit1.putString("format", format);
                                edit1.putString("firsttime", firsttime1);
                                edit1.commit();

                                Log.e("format",format);
                                Log.e("firsttime1",firsttime1);

                                //计时开始时弹出拍照框
                                if (format.equals(firsttime1)) {
                                    // Cancelling the task leaves timer1 alive, so onActivityResult
                                    // can schedule the next phase on the same timer.
                                    timerTask.cancel();// 关闭
                                    // A tick already queued when the activity began finishing must
                                    // not open a popup on a closing window.
                                    if (isFinishing()) {
                                        return;
                                    }
                                    showUserfirstPopwindow(format);
                                }
                            }
                        });
                    }
                };
                // A delay of 0 runs the first tick at once, so with firsttime at 0 the first
                // prompt appears as soon as the screen opens.
                timer1.schedule(timerTask, 0, 1000); // 每隔1s执行一次
            }
        }
    };
    /**
     * Always the task of the current timer phase. Each phase replaces it, and the exit paths call
     * cancel on it before nulling it.
     */
    private TimerTask timerTask;
    /**
     * One timer serves all phases in turn. The exit paths cancel it and set it to null, while
     * onDestroy only cancels it if it is still set.
     */
    private Timer timer1; //考试计时器


    /**
     * Reads the launch extras, fills the date and publisher labels, wires the question-number
     * index, and starts the first timer phase through mHandler.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        // Created before any phase is scheduled; the first phase is only queued afterwards through
        // mHandler.
        timer1 = new Timer();
        //第一次进入时弹拍照时间
        firsttime = 0;
        // Math.random() lies in [0,1), so 60 + r*61 falls in [60,121) and the int cast truncates
        // it to 60..120. For example, r = 0.5 gives 90.5, which becomes 90, so the second prompt
        // fires at 00:01:30.
        firsttime1 = (int) (60 + Math.random() * (120 - 60 + 1));

        // daikaosn is the exam serial, daikaoqpsn the paper serial used for the details request,
        // and daikaocreation a millisecond timestamp shown as the publish date.
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getInt("daikaosn");
        orgName = bundle.getString("orgName");
        qptId = bundle.getString("qptId");
        paperSource = bundle.getString("paperSource");
        Long daikaocreation = bundle.getLong("daikaocreation");
        qpsn = bundle.getInt("daikaoqpsn");

        // The creation millis are formatted as a year-month-day date. If formatting throws, time
        // stays empty and the label shows only its prefix.
        Date date = new Date(daikaocreation);
        SimpleDateFormat sdf = null;
        String time = "";
        try {
            sdf = new SimpleDateFormat("yyyy年MM月dd日");
            time = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_daikaoDate.setText("发布日期: " + time);

        //判断试卷发布方
        if (paperSource.equals("ad")) {
            // Any other paperSource value leaves tv_daikao5 as laid out.
            tv_daikao5.setText("试卷由区划发布");
        } else if (paperSource.equals("org")) {
            tv_daikao5.setText("试卷由企业发布");
        }

        //获取自定义绘图view
        customView = (CustomView) findViewById(R.id.customView);
        // The index view reports a touched number i. The bubble shows i while the finger is down
        // and hides it 1500 ms after release through action.
        mTextView = (TextView) findViewById(R.id.letter_Tv);
        customView.setOnTouchMyLister(new CustomView.OnTouchLister() {
            @Override
            public void onTouch(int i) {
                // Removing the pending hide keeps the bubble visible when the user touches again
                // within 1500 ms of lifting.
                mTextView.removeCallbacks(action);
                mTextView.setText(i + "");
                mTextView.setVisibility(View.VISIBLE);
                // Number 1 always jumps to the top. Otherwise the loop selects the first row whose
                // seqNo equals i; for example, touching 5 selects index 4 because numbering starts
                // at 1.
                if (1 == i) {
                    lv_daikao.setSelection(0);
                }
                for (int j = 0; j < testlist.size(); j++) {
                    if (testlist.get(j).getSeqNo() == i) {
                        lv_daikao.requestFocusFromTouch();
                        lv_daikao.setSelection(j);
                        break;
                    }
                }
            }

            @Override
            public void up() {
                mTextView.postDelayed(action, 1500);
            }
        });

        // The message is sent from a short-lived thread but handled by mHandler on the main
        // thread, where the first tick task is created and scheduled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0); //发送消息
            }
        }).start();

    }

    /**
     * Index view and bubble, looked up in initData rather than bound through the view binder.
     */
    private CustomView customView;
    private TextView mTextView;
    /**
     * Hides the number bubble. It is posted with a delay from up() and removed again on the next
     * touch.
     */
    Runnable action = new Runnable() {
        @Override
        public void run() {
            mTextView.setVisibility(View.GONE);
        }
    };

    //第一次进入时的拍照弹窗
    private PopupWindow mUserPopWindow;
    /**
     * These four labels exist only once the first popup is inflated; the code-4 reply in onSuccess
     * writes into them.
     */
    private TextView tv_company;//企业
    private TextView tv_usename;//姓名
    private TextView tv_phone;//手机
    private TextView tv_id;//身份证

    /**
     * Opened by the first tick with that tick's time. It requests the user's profile with code 4
     * and offers two choices: img_photo1 moves on to the photo prompt, and img_photo2 abandons the
     * exam. It returns before showing anything when there is no logged-in user data.
     */
    private void showUserfirstPopwindow(final String stringTime) {
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();
        Login login = new Login();
        // The reply arrives in onSuccess under code 4 and fills the labels inflated below.
        login.getUser(userId, this, 4);

        View mUserPopView = LayoutInflater.from(this).inflate(R.layout.user_popwindowlayout, null);
        mUserPopWindow = new PopupWindow(mUserPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout le_takepicture = (LinearLayout) mUserPopView.findViewById(R.id.le_takepicture);
        ImageView img_photo1 = (ImageView) mUserPopView.findViewById(R.id.img_photo1);
        ImageView img_photo2 = (ImageView) mUserPopView.findViewById(R.id.img_photo2);
        tv_company = (TextView) mUserPopView.findViewById(R.id.tv_photo8);
        tv_usename = (TextView) mUserPopView.findViewById(R.id.tv_photo9);
        tv_phone = (TextView) mUserPopView.findViewById(R.id.tv_photo10);
        tv_id = (TextView) mUserPopView.findViewById(R.id.tv_photo11);

        // The window is created focusable and then set non-focusable. Touches on the screen behind
        // it are blocked in dispatchTouchEvent.
        mUserPopWindow.setFocusable(false);
        mUserPopWindow.setOutsideTouchable(false);
        // Anchored to the scroll view only to get a window token; it fills the whole screen.
        mUserPopWindow.showAtLocation(scroll_view, Gravity.CENTER, 0, 0);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUserPopWindow.dismiss();
                showUseronePopwindow(stringTime);
            }
        });
        // Abandons the exam: stops and nulls the task and the timer, clears score and
        // durationandformat so the next exam starts from empty values, and finishes.
        img_photo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUserPopWindow.dismiss();
                timerTask.cancel();
                timer1.cancel();

                timerTask = null;
                timer1 = null;

                SharedPreferences score = getSharedPreferences("score", MODE_PRIVATE);
                SharedPreferences.Editor edit = score.edit();
                edit.clear();
                edit.commit();

                SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                SharedPreferences.Editor edit1 = durationandformat.edit();
                edit1.clear();
                edit1.commit();

                finish();
            }
        });
    }

    /**
     * Returning false drops every touch on the activity window while a photo popup is showing.
     * mUserSecondPopWindow also holds the final prompt, because showUserthreePopwindow assigns the
     * same field.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //拍照弹窗显示时不响应触摸
        if (mUserPopWindow != null && mUserPopWindow.isShowing()) {
            return false;
        }
        if (mUserOnePopWindow != null && mUserOnePopWindow.isShowing()) {
            return false;
        }
        if (mUserSecondPopWindow != null && mUserSecondPopWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Counters for the three resumed phases. Each is seeded from the stored HH:MM:SS value when
     * its photo returns and then advanced once per tick.
     */
    private int subformatTurnSecond;
    private int subformatTurnThird;
    private int subformatTurnFour;

    //相机返回的图片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A photo screen reports success with resultCode 1 and the image path in the url extra. A
        // null Intent, another result code or an empty url schedules nothing, so the timer stays
        // stopped after the prompt that cancelled it.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        String url = data.getStringExtra("url");
        // Code 0 is the photo from the first prompt. It resumes counting until firsttime1 and then
        // opens the second prompt.
        if (requestCode == 0) {//进入页面的拍照并开启计时器
            if (resultCode == 1) {
                if (url != null && !TextUtils.isEmpty(url)) {
                    // The path is kept as the view's content description and the decoded bitmap is
                    // displayed.
                    id_show_camera_iv.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    id_show_camera_iv.setImageBitmap(bitmap);
                    /**
                     * 我的页面获取本地时长,将其转换为秒数,计时器到此时长后弹出拍摄人脸的提示(可根据项目的实际情况设置响应的弹出次数)
                     * */
                    //根据sp转化的时分秒计时器(用于考试时长被挂起时的转化)
                    SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                    // format holds the last value written by the cancelled tick, so counting
                    // resumes where it stopped.
                    String format = durationandformat.getString("format", "");

                    // Parses HH:MM:SS by its two colons. For 00:01:30, index1 is 2 and index2 is
                    // 5, giving 0 h, 1 min and 30 s, which is 90 seconds. The stored value must
                    // keep this shape, as every tick writes it.
                    int index1 = format.indexOf(":");
                    int index2 = format.indexOf(":", index1 + 1);

                    int index3 = index2 + 1;

                    int time1 = Integer.parseInt(format.substring(0, index1));
                    int time2 = Integer.parseInt(format.substring(index1 + 1, index2));
                    int time3 = Integer.parseInt(format.substring(index3));

                    subformatTurnSecond = time1 * 60 * 60 + time2 * 60 + time3;
                    // Second phase: counts on from the stored seconds and opens the second prompt
                    // on the tick whose value equals firsttime1.
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The current count is shown and then incremented, so the
                                    // first tick of a resumed phase repeats the stored second
                                    // before moving on.
                                    String format1 = getStringTime(subformatTurnSecond++);
                                    tv_daikao10.setText(format1); // 显示计时器
                                    SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                                    SharedPreferences.Editor edit = durationandformat.edit();
                                    edit.putString("format", format1);

                                    String firsttime2 = getStringTime(firsttime1);
                                    edit.putString("firsttime", firsttime2);
                                    edit.commit();

                                    Log.e("format", format1);
                                    Log.e("firsttime", firsttime2);

                                    // The comparison is between formatted strings, so it fires on
                                    // the one tick whose count is exactly firsttime1. With 90,
                                    // that is the tick showing 00:01:30.
                                    if (format1.equals(firsttime2)) {
                                        timerTask.cancel();
                                        showUsersecondPopwindow(format1);
                                    }
                                }
                            });
                        }
                    };
                    // Scheduled on the same timer1, which is still running because only the
                    // previous task was cancelled.
                    timer1.schedule(timerTask, 0, 1000); // 每隔1s执行一次

                }
            }
        } else if (requestCode == 1) {//提醒后的拍照
            if (resultCode == 1) {
                if (url != null && !TextUtils.isEmpty(url)) {
                    id_show_camera_iv1.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    id_show_camera_iv1.setImageBitmap(bitmap);

                    SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                    String format = durationandformat.getString("format", "");

                    int index1 = format.indexOf(":");
                    int index2 = format.indexOf(":", index1 + 1);

                    int index3 = index2 + 1;

                    int time1 = Integer.parseInt(format.substring(0, index1));
                    int time2 = Integer.parseInt(format.substring(index1 + 1, index2));
                    int time3 = Integer.parseInt(format.substring(index3));

                    // Code 1 is the photo from the second prompt. Counting resumes here and runs
                    // up to the paper length.
                    subformatTurnThird = time1 * 60 * 60 + time2 * 60 + time3;
                    // Third phase: runs until elapsed seconds equal qpLength minutes times 60. For
                    // a 45-minute paper that is 2700 seconds, which formats as 00:45:00.
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String format1 = getStringTime(subformatTurnThird++);
                                    tv_daikao10.setText(format1); // 显示计时器

                                    SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                                    SharedPreferences.Editor edit = durationandformat.edit();
                                    edit.putString("format", format1);
                                    edit.commit();

                                    SharedPreferences durationandformat1 = getSharedPreferences("durationandformat", MODE_PRIVATE);
                                    // qpLength comes from the paper-details reply and reads as 0
                                    // if it has not been stored, which makes the target 00:00:00.
                                    int time4 = durationandformat1.getInt("qpLength", 0);

                                    int time5 = time4 * 60;
                                    String qpLength1 = getStringTime(time5);
                                    Log.e("累计时间", qpLength1);
                                    // At the paper length the task stops, format is committed
                                    // again, the final prompt opens, and the list is redrawn so
                                    // that convert disables every row.
                                    if (format1.equals(qpLength1)) {
                                        timerTask.cancel();
                                        edit.putString("format", format1);
                                        edit.commit();
                                        showUserthreePopwindow(format1);
                                        //刷新列表以禁止作答
                                        subDaiKaoAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    };
                    timer1.schedule(timerTask, 0, 1000); // 每隔1s执行一次
                }
            }
        } else if (requestCode == 2) {//控制未完成时的拍照
            if (resultCode == 1) {
                if (url != null && !TextUtils.isEmpty(url)) {
                    id_show_camera_iv2.setContentDescription(url);
                    Bitmap bitmap = HelpUtil.getBitmapByUrl(url);
                    id_show_camera_iv2.setImageBitmap(bitmap);
                    /**
                     * 我的页面获取本地时长,将其转换为秒数,计时器到此时长后弹出拍摄人脸的提示(可根据项目的实际情况设置响应的弹出次数)
                     * */
                    //根据sp转化的时分秒计时器(用于考试时长被挂起时的转化)
                    SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                    String format = durationandformat.getString("format", "");

                    int index1 = format.indexOf(":");
                    int index2 = format.indexOf(":", index1 + 1);

                    int index3 = index2 + 1;

                    int time1 = Integer.parseInt(format.substring(0, index1));
                    int time2 = Integer.parseInt(format.substring(index1 + 1, index2));
                    int time3 = Integer.parseInt(format.substring(index3));

                    // Code 2 is the final photo, taken either at time up or from hand-in. Counting
                    // resumes from the stored value and runs up to the paper length.
                    subformatTurnFour = time1 * 60 * 60 + time2 * 60 + time3;
                    // Reaching the length here only stops counting and redraws the list. No
                    // further prompt follows.
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // When this phase starts right at the length, its first tick
                                    // shows that same stored value, matches at once, and stops.
                                    String format1 = getStringTime(subformatTurnFour++);
                                    tv_daikao10.setText(format1); // 显示计时器

                                    SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                                    SharedPreferences.Editor edit = durationandformat.edit();
                                    edit.putString("format", format1);
                                    edit.commit();

                                    SharedPreferences durationandformat1 = getSharedPreferences("durationandformat", MODE_PRIVATE);
                                    int time4 = durationandformat1.getInt("qpLength", 0);

                                    int time5 = time4 * 60;
                                    String qpLength1 = getStringTime(time5);
                                    Log.e("累计时间", qpLength1);
                                    if (format1.equals(qpLength1)) {
                                        timerTask.cancel();
                                        edit.putString("format", format1);
                                        edit.commit();
                                        //刷新列表以禁止作答
                                        subDaiKaoAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    };
                    timer1.schedule(timerTask, 0, 1000); // 每隔1s执行一次
                }
            }
        }
    }

    /**
     * Popup for the first photo request, also checked by dispatchTouchEvent.
     */
    private PopupWindow mUserOnePopWindow;

    //第一次拍照弹框(以下均为代码提醒使用手机拍出到页面中)
    private void showUseronePopwindow(final String stringTime) {

        // Second step of the first prompt: a tap closes it and opens TakePhotoScrollsActivity with
        // request code 0.
        View mUserOnePopView = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mUserOnePopWindow = new PopupWindow(mUserOnePopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = (ImageView) mUserOnePopView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture1 = (LinearLayout) mUserOnePopView.findViewById(R.id.le_takepicture1);

        mUserOnePopWindow.setFocusable(false);
        mUserOnePopWindow.setOutsideTouchable(false);
        mUserOnePopWindow.showAtLocation(scroll_view, Gravity.CENTER, 0, 0);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUserOnePopWindow.dismiss();
                // substring(3, 8) keeps the MM:SS part of the tick time and drops the hours; for
                // example, 00:01:30 becomes 01:30.
                String substring = stringTime.substring(3, 8);

                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                bundle.putString("snapTime", substring);
                // The photo result comes back in onActivityResult under request code 0, together
                // with the exam serial and the snap time.
                startActivityForResult(TakePhotoScrollsActivity.class, bundle, 0);
            }
        });
    }


    /**
     * Shared by the second and the final prompt; whichever was opened last is the one
     * dispatchTouchEvent checks.
     */
    private PopupWindow mUserSecondPopWindow;//提醒后的拍照

    /**
     * Second prompt, opened when the count reaches firsttime1. Its photo returns under request
     * code 1.
     */
    private void showUsersecondPopwindow(final String stringTime1) {
        View mUserSecondPopView = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mUserSecondPopWindow = new PopupWindow(mUserSecondPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = (ImageView) mUserSecondPopView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture1 = (LinearLayout) mUserSecondPopView.findViewById(R.id.le_takepicture1);

        mUserSecondPopWindow.setFocusable(false);
        mUserSecondPopWindow.setOutsideTouchable(false);
        mUserSecondPopWindow.showAtLocation(scroll_view, Gravity.CENTER, 0, 0);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUserSecondPopWindow.dismiss();
                String substring1 = stringTime1.substring(3, 8);
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                bundle.putString("snapTime", substring1);
                startActivityForResult(TakePhotoScrollsActivity.class, bundle, 1);
            }
        });
    }

    //控制未完成时的拍照
    private void showUserthreePopwindow(final String stringTime2) {
        // Final prompt, opened at time up in the code-1 phase or when hand-in finds no final
        // photo. Its photo returns under request code 2.
        View mUserSecondPopView = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mUserSecondPopWindow = new PopupWindow(mUserSecondPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = (ImageView) mUserSecondPopView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture1 = (LinearLayout) mUserSecondPopView.findViewById(R.id.le_takepicture1);

        mUserSecondPopWindow.setFocusable(false);
        mUserSecondPopWindow.setOutsideTouchable(false);
        mUserSecondPopWindow.showAtLocation(scroll_view, Gravity.CENTER, 0, 0);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUserSecondPopWindow.dismiss();
                String substring = stringTime2.substring(3, 8);
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                bundle.putString("snapTime", substring);
                startActivityForResult(TakePhotoScrollsActivity.class, bundle, 2);
            }
        });
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData() {

        //获取试卷详情
        ((GetRequest) OkGo.get("http://exam-server.example:8000/course/paper/" + qpsn)//
                .tag(this))//
                .execute(new StringCallback() {
                    // Paper details come back through OkGo, tagged with this activity, rather than
                    // through the code-keyed onSuccess.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // A reply without a data block leaves the labels unchanged and stores no
                        // paper length.
                        DaiKaoCourseBean daiKaoCourseBean = JSON.parseObject(s, DaiKaoCourseBean.class);
                        DaiKaoCourseBean.DataBean data = daiKaoCourseBean.getData();
                        if (data == null) {
                            return;
                        }
                        String qptName = data.getQptName();
                        String qpName = data.getQpName();
                        int questionNo = data.getQuestionNo();
                        int totalScore = data.getTotalScore();
                        int passScore = data.getPassScore();
                        int qpLength = data.getQpLength();

                        // The length in minutes is persisted because the timers, the adapter and
                        // hand-in all read it from durationandformat rather than from a field.
                        SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                        SharedPreferences.Editor edit = durationandformat.edit();
                        edit.putInt("qpLength", qpLength);
                        edit.commit();

                        tv_qptName.setText("试卷种类：" + qptName);
                        tv_qpName.setText("试卷名称：" + qpName);
                        tv_questionNo.setText("试卷题数：" + questionNo);
                        tv_totalScore.setText("总分数：" + totalScore);
                        tv_passScore.setText("及格分数：" + passScore);
                        tv_shizhang.setText("试卷时长：" + qpLength + "分钟");
                    }
                });
        //获取所有试题列表
        Login login = new Login();
        // The question list is requested with code 1 and handled in onSuccess.
        login.getDaikao(sn, 1, 1000, this, 1);
    }

    //网络请求成功的回调
    @Override
    public void onSuccess(String s, Call call, Response response, int requestidentifying) {
        // Code 1: the list replaces testlist, is renumbered from 1, and sets the index view's
        // count. With no rows, the index view is hidden and no adapter is created.
        if (requestidentifying == 1) {
            DaikaoAndHavetestCourseBean testCourseBean = JSON.parseObject(s, DaikaoAndHavetestCourseBean.class);
            List<DaikaoAndHavetestCourseBean.RowsBean> rows = testCourseBean.getRows();
            testlist.clear();
            testlist.addAll(rows);
            for (int i = 0; i < testlist.size(); i++) {
                // seqNo is overwritten locally so numbering follows list order; for example, rows
                // 0..2 become questions 1..3.
                testlist.get(i).setSeqNo(i + 1);
            }
            if (testlist.size() == 0) {//没有试题时隐藏
                customView.setVisibility(View.GONE);
                return;
            } else {
                customView.setCount(testlist.size());
            }


            // The adapter shares testlist itself, so the notifyDataSetChanged calls from the timer
            // phases redraw the rows.
            subDaiKaoAdapter = new SubDaiKaoAdapter(this, testlist, R.layout.daikao_itemn);
            lv_daikao.setAdapter(subDaiKaoAdapter);
        } else if (requestidentifying == 2) {//开始补考后提示本次成绩
            // Code 2 answers the retake started by initBuKao. It shows the score that uploadImg
            // saved under score (0 if none is stored) as a fail, and dismissing the dialog ends
            // the exam just like abandoning.
            SharedPreferences score = getSharedPreferences("score", MODE_PRIVATE);
            float score1 = score.getFloat("score", 0);
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("您此次考得" + score1 + "分不及格");

            builder.setTitle("提示:");
            builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    timerTask.cancel();
                    timer1.cancel();

                    timerTask = null;
                    timer1 = null;

                    SharedPreferences score = getSharedPreferences("score", MODE_PRIVATE);
                    SharedPreferences.Editor edit = score.edit();
                    edit.clear();
                    edit.commit();

                    SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = durationandformat.edit();
                    edit1.clear();
                    edit1.commit();
                    finish();
                }
            });
            builder.create().show();
        } else if (requestidentifying == 3) {//提交单题答案的结果
            CheckBean checkBean = JSON.parseObject(s, CheckBean.class);
            checkBean.getCode();
            checkBean.getMsg();
        } else if (requestidentifying == 4) {//获取当前用户信息
            // Code 4 fills the first popup's profile labels. A null name, mobile or id number
            // shows only the label prefix; the company comes from the orgName extra.
            MineUseBean mineUseBean = JSON.parseObject(s, MineUseBean.class);
            MineUseBean.DataBean data = mineUseBean.getData();
            String userName = data.getUserName();
            String userMobile = data.getUserMobile();
            if (userName == null) {
                tv_usename.setText("姓    名：");
            } else {
                tv_usename.setText("姓    名：" + userName);
            }
            if (userMobile == null) {
                tv_phone.setText("手    机：");
            } else {
                tv_phone.setText("手    机：" + userMobile);
            }
            String idcNo = data.getIdcNo();
            if (idcNo == null) {
                tv_id.setText("身份证：");
            } else {
                tv_id.setText("身份证：" + idcNo);
            }
            tv_company.setText("企    业：" + orgName);
        }
        // The base class handler runs after the activity's own branch for every code.
        super.onSuccess(s, call, response, requestidentifying);
    }

    @Override
    public void onError(String s, Call call, Response response, int requestidentifying) {
        // Failures for codes 2 and 3 show the reply's msg field in a dialog. Other codes reach
        // only the base handler.
        if (requestidentifying == 2) {
            String msg = AppJsonUtil.getString(s, "msg");
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);

            builder.setTitle("提示:");
            builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (requestidentifying == 3) {
            String msg = AppJsonUtil.getString(s, "msg");
            final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage(msg);

            builder.setTitle("提示:");
            builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
        super.onError(s, call, response, requestidentifying);
    }

    /**
     * 获取活动布局
     *
     * @return 布局id
     */
    @Override
    public int getLayoutId() {
        // Layout inflated for this screen; it must contain every id bound by the view binder as
        // well as customView and letter_Tv.
        return R.layout.activity_dai_kao;
    }

    /**
     * Binds one question per row. Picking an option submits it at once with code 3 and records the
     * choice on the row's bean, so the choice is restored when the row is recycled. The group and
     * button fields hold only the views of the row bound most recently.
     */
    public class SubDaiKaoAdapter extends CommonAdapter<DaikaoAndHavetestCourseBean.RowsBean> {

        private List<DaikaoAndHavetestCourseBean.RowsBean> mList;
        private Context context;
        private LiumRadioGroup radioGroup;
        private RadioButton radioButtonA;
        private RadioButton radioButtonB;
        private RadioButton radioButtonC;
        private RadioButton radioButtonD;

        /**
         * context must be the activity, because the check listener casts it to HttpListener to
         * submit answers.
         */
        public SubDaiKaoAdapter(Context context, List<DaikaoAndHavetestCourseBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;
        }

        /**
         * 考试时间到时禁止作答
         *
         * @param radioGroup 试题的选择按钮组
         */
        public void disableRadioGroup(LiumRadioGroup radioGroup) {
            // Clears the selection and disables each child. Every child of the group is cast to
            // RadioButton, so the group must hold only radio buttons.
            radioGroup.clearCheck();
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                rb.setEnabled(false);
                rb.setChecked(false);
            }
        }

        //允许作答
        public void yesdisableRadioGroup(LiumRadioGroup radioGroup) {
            radioGroup.clearCheck();
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                rb.setEnabled(true);
                rb.setChecked(true);
            }
        }


        /**
         * Reads everything by position from mList, which is the activity's testlist, and uses item
         * only for the saved choice and the answered flag.
         */
        @Override
        public void convert(ViewHolder holder, final DaikaoAndHavetestCourseBean.RowsBean item, final int positon) {

            TextView tv_test = (TextView) holder.getView(R.id.tv_daikao_test);
            TextView tv_perScore = (TextView) holder.getView(R.id.tv_daikao_test2);
            ImageView img_test = (ImageView) holder.getView(R.id.img_daikao_test_item);
            // Shows the local seqNo and the question text.
            tv_test.setText(mList.get(positon).getSeqNo() + ". " + mList.get(positon).getQuestionDesc());
            tv_perScore.setText("分数：" + mList.get(positon).getScore() + "分");

            //判断试题是否有图片
            if (mList.get(positon).getUrl() == null) {
                img_test.setVisibility(View.GONE);
            } else {
                img_test.setVisibility(View.VISIBLE);
                //是否含有alioss
                if (mList.get(positon).getUrl().contains("aliyuncs.com")) {
                    // URLs on the host checked here load as given. Any other value is treated as a
                    // server path and expanded by AppInterfaceConfig.getRequestUrl. The
                    // placeholder stays until Picasso delivers the image.
                    Picasso.with(context).load(Uri.parse(mList.get(positon).getUrl())).placeholder(R.mipmap.no_data2).into(img_test);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(positon).getUrl()))).placeholder(R.mipmap.no_data2).into(img_test);
                }
            }

            final RelativeLayout re_daikao2 = (RelativeLayout) holder.getView(R.id.re_daikao2);
            // The group and its four buttons are looked up for each row and kept in fields that
            // the next bound row overwrites.
            radioGroup = (LiumRadioGroup) holder.getView(R.id.rg);

            radioButtonA = (RadioButton) radioGroup.findViewById(R.id.radioButton_daikao);
            radioButtonB = (RadioButton) radioGroup.findViewById(R.id.radioButton_daikao1);
            radioButtonC = (RadioButton) radioGroup.findViewById(R.id.radioButton_daikao2);
            radioButtonD = (RadioButton) radioGroup.findViewById(R.id.radioButton_daikao3);

            //判断选项是否存在
            String trim1 = mList.get(positon).getOptionA();
            // An option that is null or blank after trimming hides its button; otherwise the
            // button shows it with an A. to D. prefix. Both branches set visibility, so a recycled
            // row never keeps a hidden or shown state from another question.
            if (trim1 == null) {//不存在就将此选项隐藏
                radioButtonA.setVisibility(View.GONE);
            } else {//存在执行下列的操作
                String s = trim1.toString().trim();
                int length = s.length();
                if (length == 0) {
                    radioButtonA.setVisibility(View.GONE);
                } else {
                    radioButtonA.setVisibility(View.VISIBLE);
                    radioButtonA.setText("A. " + s);
                }
            }

            String trim2 = mList.get(positon).getOptionB();//判断选项是否存在
            if (trim2 == null) {//不存在就将此选项隐藏
                radioButtonB.setVisibility(View.GONE);
            } else {//存在执行下列的操作
                String s = trim2.toString().trim();
                int length = s.length();
                if (length == 0) {
                    radioButtonB.setVisibility(View.GONE);
                } else {
                    radioButtonB.setVisibility(View.VISIBLE);
                    radioButtonB.setText("B. " + s);
                }
            }

            String trim3 = mList.get(positon).getOptionC();//判断选项是否存在
            if (trim3 == null) {//不存在就将此选项隐藏
                radioButtonC.setVisibility(View.GONE);
            } else {//存在执行下列的操作
                String s = trim3.toString().trim();
                int length = s.length();
                if (length == 0) {
                    radioButtonC.setVisibility(View.GONE);
                } else {
                    radioButtonC.setVisibility(View.VISIBLE);
                    radioButtonC.setText("C. " + s);
                }
            }

            String trim4 = mList.get(positon).getOptionD();//判断选项是否存在
            if (trim4 == null) {//不存在就将此选项隐藏
                radioButtonD.setVisibility(View.GONE);
            } else {//存在执行下列的操作
                String s = trim4.toString().trim();
                int length = s.length();
                if (length == 0) {
                    radioButtonD.setVisibility(View.GONE);
                } else {
                    radioButtonD.setVisibility(View.VISIBLE);
                    radioButtonD.setText("D. " + s);
                }
            }

            //根据sp转化的时分秒计时器(用于考试时长被挂起时的转化)
            SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
            // The row reads the same stored clock. When elapsed seconds equal qpLength times 60,
            // the row is disabled and the re_daikao2 overlay is shown; for a 45-minute paper that
            // happens at 2700 seconds, or 00:45:00.
            String format = durationandformat.getString("format", "");
            int time1 = durationandformat.getInt("qpLength", 0);
            int time2 = time1 * 60;

            // Converts HH:MM:SS to seconds; for example, 00:12:07 gives 0*3600 + 12*60 + 7 = 727.
            String[] split = format.split(":");
            String split1 = split[0];
            String split2 = split[1];
            String split3 = split[2];

            int format1 = Integer.valueOf(split1) * 3600 + Integer.valueOf(split2) * 60 + Integer.valueOf(split3) * 1;

            // Once the last phase stops at the length, format stays at that value, so every later
            // redraw disables the rows and the overlay explains why.
            if (format1 == time2) {
                disableRadioGroup(radioGroup);
                re_daikao2.setVisibility(View.VISIBLE);

                re_daikao2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
                        builder.setMessage("考试时间到了不能作答，请您点提交。");

                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
            }

            // The listener is removed before the saved choice is restored. Otherwise check() would
            // fire it and resubmit the answer while the row is only being bound.
            radioGroup.setOnCheckedChangeListener(null);

            // Stored choices 1 to 4 map to buttons A to D. Any other value, such as 0 for a
            // question not yet answered, clears the group.
            int checked = item.getChecked();
            switch (checked) {
                case 1:
                    radioGroup.check(R.id.radioButton_daikao);
                    break;
                case 2:
                    radioGroup.check(R.id.radioButton_daikao1);
                    break;
                case 3:
                    radioGroup.check(R.id.radioButton_daikao2);
                    break;
                case 4:
                    radioGroup.check(R.id.radioButton_daikao3);
                    break;
                default:
                    radioGroup.clearCheck();
                    break;
            }

            //记录当前位置，回调中据此取对应试题
            radioGroup.setId(positon);

            // Marks the question answered and reads the clock again. Unless time is up, it submits
            // the letter with code 3 and stores 1 to 4 as the row's choice. setSelect runs before
            // the time check, so a pick made at time up still counts as answered on hand-in.
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {

                    item.setSelect(true);

                    // This sn is the question's own serial number and shadows the activity's exam
                    // sn.
                    int sn = mList.get(positon).getSn();
                    // group.getId() returns the row position that setId stored during binding.
                    DaikaoAndHavetestCourseBean.RowsBean testBean = mList.get(group.getId());

                    //根据sp转化的时分秒计时器(用于考试时长被挂起时的转化)
                    SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                    String format = durationandformat.getString("format", "");
                    int time1 = durationandformat.getInt("qpLength", 0);
                    int time2 = time1 * 60;
                    String[] split = format.split(":");
                    String split1 = split[0];
                    String split2 = split[1];
                    String split3 = split[2];
                    int format1 = Integer.valueOf(split1) * 3600 + Integer.valueOf(split2) * 60 + Integer.valueOf(split3) * 1;

                    switch (checkedId) {
                        case R.id.radioButton_daikao://选择A按钮
                            if (format1 == time2) {
                                return;
                            }
                            Login login = new Login();
                            login.getDaikaoQuetion(sn, "A", (HttpListener) context, 3);
                            testBean.setChecked(1);
                            break;
                        case R.id.radioButton_daikao1://选择B按钮
                            if (format1 == time2) {
                                return;
                            }
                            Login login1 = new Login();
                            login1.getDaikaoQuetion(sn, "B", (HttpListener) context, 3);
                            testBean.setChecked(2);
                            break;
                        case R.id.radioButton_daikao2://选择C按钮
                            if (format1 == time2) {
                                return;
                            }
                            Login login2 = new Login();
                            login2.getDaikaoQuetion(sn, "C", (HttpListener) context, 3);
                            testBean.setChecked(3);
                            break;
                        case R.id.radioButton_daikao3://选择D按钮
                            if (format1 == time2) {
                                return;
                            }
                            Login login3 = new Login();
                            login3.getDaikaoQuetion(sn, "D", (HttpListener) context, 3);
                            testBean.setChecked(4);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Cancels timer1 only if an exit path has not already cancelled and nulled it. The preferences
     * are left as they are.
     */
    @Override
    protected void onDestroy() {
        if (timer1 != null) {
            timer1.cancel();
        }
        super.onDestroy();
    }

    /**
     * System back asks for confirmation instead of leaving. The positive button stops the timer,
     * clears score and durationandformat, and finishes; the negative one keeps the exam running.
     */
    @Override
    public void onBackPressed() {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
        builder.setMessage("点放弃,将自动放弃这次考试记录");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //销毁定时器
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;

                dialog.dismiss();

                SharedPreferences score = getSharedPreferences("score", MODE_PRIVATE);
                SharedPreferences.Editor edit = score.edit();
                edit.clear();
                edit.commit();

                SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                SharedPreferences.Editor edit1 = durationandformat.edit();
                edit1.clear();
                edit1.commit();

                DaiKaoActivity.this.finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * The three ids match the views the view binder wires to this method through debounced
     * listeners.
     */
    @OnClick({R.id.img_daikaoback, R.id.tv_daikao6, R.id.tv_violation1})
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.img_daikaoback://返回提示
                final TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
                builder.setMessage("点放弃,将自动放弃这次考试记录");
                builder.setTitle("提示:");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //销毁定时器
                        timerTask.cancel();
                        timer1.cancel();
                        timerTask = null;
                        timer1 = null;

                        dialog.dismiss();

                        SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                        SharedPreferences.Editor edit = durationandformat.edit();
                        edit.clear();
                        edit.commit();

                        SharedPreferences score = getSharedPreferences("score", MODE_PRIVATE);
                        SharedPreferences.Editor edit1 = score.edit();
                        edit1.clear();
                        edit1.commit();

                        DaiKaoActivity.this.finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            case R.id.tv_daikao6://确定交卷并提交试题
                // Utils.isFastClicker filters rapid repeat taps on hand-in.
                if (Utils.isFastClicker()) {
                    return;
                }

                // Reads the stored clock and the paper length in seconds for the checks below.
                SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                String format = durationandformat.getString("format", "");
                int qpLength = durationandformat.getInt("qpLength", 0);
                int time2 = qpLength * 60;

                String[] split = format.split(":");
                String split1 = split[0];
                String split2 = split[1];
                String split3 = split[2];
                int format1 = Integer.valueOf(split1) * 3600 + Integer.valueOf(split2) * 60 + Integer.valueOf(split3) * 1;

                //还未到交卷时间提醒可交卷时间
                if (format1 <= firsttime1) {
                    // Hand-in is refused until elapsed seconds exceed firsttime1. With firsttime1
                    // = 90, a tap at 00:01:30 is refused and one at 00:01:31 goes on.
                    TiShiDialog.Builder builder1 = new TiShiDialog.Builder(DaiKaoActivity.this);
                    builder1.setMessage("还未到交卷时间，请检查您的答案无误之后再提交。");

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
                //判断是否没拍照就提交
                Drawable drawable = id_show_camera_iv2.getDrawable();
                // No drawable on id_show_camera_iv2 means the final photo is missing. Counting
                // stops and the final prompt opens with the current stored time; its photo
                // restarts counting under code 2.
                if (drawable == null) {
                    timerTask.cancel();
                    SharedPreferences durationandformat1 = getSharedPreferences("durationandformat", MODE_PRIVATE);
                    String format1s = durationandformat1.getString("format", "");
                    showUserthreePopwindow(format1s);
                } else {//已拍照后根据完成时长处理
                    // At time up the unanswered check is skipped. Before it, every row must have
                    // been picked, and the first row without a pick is reported by its seqNo.
                    if (format1 == time2) {//确定交卷
                        // This paper type goes through save and uploadImg, which sends
                        // reSubmitMark 0. Every other type goes through saveSecond and
                        // uploadImgsaveSecond, which sends reSubmitMark 1.
                        if (qptId.equals("102005")) {
                            try {
                                // Without external-storage write permission the signature file
                                // cannot be written, so the tap stops with a toast. An exception
                                // thrown by the check itself is only logged, and the save goes
                                // ahead.
                                int i = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (i != PackageManager.PERMISSION_GRANTED) {
                                    ToastUtil.showShortToast(DaiKaoActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            save(fileDir);
                        } else {
                            try {
                                int i = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (i != PackageManager.PERMISSION_GRANTED) {
                                    ToastUtil.showShortToast(DaiKaoActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            saveSecond(fileDir);
                        }
                    } else {
                        if (qptId.equals("102005")) {
                            //判断是否没做完就提交
                            for (int i = 0; i < testlist.size(); i++) {
                                DaikaoAndHavetestCourseBean.RowsBean rowsBean = testlist.get(i);
                                if (!rowsBean.isSelect()) {
                                    TiShiDialog.Builder builder2 = new TiShiDialog.Builder(DaiKaoActivity.this);
                                    builder2.setMessage("第" + testlist.get(i).getSeqNo() + "题没有做");
                                    builder2.setTitle("提示:");
                                    builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder2.create().show();
                                    return;
                                }
                            }
                            try {
                                int i = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (i != PackageManager.PERMISSION_GRANTED) {
                                    ToastUtil.showShortToast(DaiKaoActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            save(fileDir);
                        } else {
                            //判断是否没做完就提交
                            for (int i = 0; i < testlist.size(); i++) {
                                DaikaoAndHavetestCourseBean.RowsBean rowsBean = testlist.get(i);
                                if (!rowsBean.isSelect()) {
                                    TiShiDialog.Builder builder2 = new TiShiDialog.Builder(DaiKaoActivity.this);
                                    builder2.setMessage("第" + testlist.get(i).getSeqNo() + "题没有做");
                                    builder2.setTitle("提示:");
                                    builder2.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder2.create().show();
                                    return;
                                }
                            }
                            try {
                                int i = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                if (i != PackageManager.PERMISSION_GRANTED) {
                                    ToastUtil.showShortToast(DaiKaoActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            saveSecond(fileDir);
                        }
                    }
                }
                break;
            case R.id.tv_violation1:
                //重新签名
                signatureview.clear();
                break;
        }
    }

    /**
     * Writes the signature as a PNG under fileDir and uploads it as a hand-in with reSubmitMark 1.
     * An untouched pad only shows a prompt to sign.
     */
    private void saveSecond(File fileDir) {
        // 判断Signname目录是否存在，不存在则创建文件夹
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // 设置图片名称
        SimpleDateFormat dateformat = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        // The file name is the current time in the device's default date-time format followed by
        // .png.
        String date = dateformat.format(new java.util.Date()) + ".png";
        File file = new File(fileDir, date);

        String path = file.getAbsolutePath();
        // The pad is saved and uploaded only when getTouched returns true.
        boolean result = signatureview.getTouched();

        // 已签名则保存并上传
        if (result) {
            try {
                // A failed write shows a toast and stops before any upload.
                signatureview.save(path);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showShortToast(DaiKaoActivity.this, "签名保存失败，请重试");
                return;
            }
            //上传图片
            uploadImgsaveSecond(file);
        } else {// 未签名时提示
            TiShiDialog.Builder builder1 = new TiShiDialog.Builder(DaiKaoActivity.this);
            builder1.setMessage("请完善您的签名");

            builder1.setTitle("提示:");
            builder1.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder1.create().show();
        }
    }

    /**
     * One client serves both hand-in uploads; these requests bypass OkGo and the code-keyed
     * callbacks.
     */
    private final OkHttpClient client = new OkHttpClient();

    //存图片跟交卷在同一个请求
    private void uploadImgsaveSecond(File mSaveFile) {
        // Posts the signature PNG, sn and reSubmitMark 1 as a multipart form, with a
        // non-cancellable spinner shown until the reply or the failure arrives. Returns before
        // building anything when there is no logged-in user data.
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data1 = userInfo.getData();
        if (data1 == null) {
            return;
        }
        String userId = data1.getUserId();
        String url = "http://exam-server.example:8000/app/paper/finishForT";
        // 创建实体multipartBuilder，可以理解成拼装好的数据
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (mSaveFile != null) {
            // file 为要上传的文件
            multipartBuilder.addFormDataPart("psignImg", mSaveFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, mSaveFile));
            multipartBuilder.addFormDataPart("sn", sn + "");
            multipartBuilder.addFormDataPart("reSubmitMark", 1 + "");
        }
        // 创建RequestBody
        RequestBody requestBody = multipartBuilder.build();
        mProgressDialog = new ProgressDialog(DaiKaoActivity.this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner cannot be dismissed by the user, so only the callbacks below close it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // 创建Request
        final Request request = new Request.Builder().url(url).post(requestBody).build();
        // 执行请求
        client.newCall(request).enqueue(new okhttp3.Callback() {

            // A failed call only logs and closes the spinner. The exam stays open and hand-in can
            // be tapped again.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                mProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The callback runs off the main thread, so the reply is parsed here and the
                // dialogs are posted with runOnUiThread. A reply without a data block only closes
                // the spinner.
                String string1 = response.body().string();
                Log.e("上传成功", string1);
                //解析交卷的结果
                DaiKaoSureBean daiKaoSureBean = JSON.parseObject(string1, DaiKaoSureBean.class);
                DaiKaoSureBean.DataBean data = daiKaoSureBean.getData();
                if (data == null) {
                    mProgressDialog.dismiss();
                    return;
                }
                final int passMark = data.getPassMark();
                final float score = data.getScore();

                mProgressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                // passMark 1 ends the exam after the pass dialog. Otherwise the stored clock
                // decides: at the paper length, a fail ends the exam; before it, the dialog only
                // closes and answering continues.
                if (passMark == 1) {//成功及格
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
                    builder.setMessage("您此次考得" + score + "分及格");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 停止计时器
                            timerTask.cancel();
                            timer1.cancel();

                            timerTask = null;
                            timer1 = null;

                            SharedPreferences score1 = DaiKaoActivity.this.getSharedPreferences("score", MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = score1.edit();
                            edit1.clear();
                            edit1.commit();

                            SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                            SharedPreferences.Editor edit2 = durationandformat.edit();
                            edit2.clear();
                            edit2.commit();
                            DaiKaoActivity.this.finish();
                        }
                    });
                    builder.create().show();
                } else {
                    SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                    String format = durationandformat.getString("format", "");
                    int qpLength = durationandformat.getInt("qpLength", 0);
                    int time2 = qpLength * 60;

                    String[] split = format.split(":");
                    String split1 = split[0];
                    String split2 = split[1];
                    String split3 = split[2];
                    int format1 = Integer.valueOf(split1) * 3600 + Integer.valueOf(split2) * 60 + Integer.valueOf(split3) * 1;

                    if (format1 == time2) {//时长已到且不及格时结束考试
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
                        builder.setMessage("您此次考得" + score + "分不及格请继续作答");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // 停止计时器
                                timerTask.cancel();
                                timer1.cancel();

                                timerTask = null;
                                timer1 = null;

                                SharedPreferences score1 = DaiKaoActivity.this.getSharedPreferences("score", MODE_PRIVATE);
                                SharedPreferences.Editor edit1 = score1.edit();
                                edit1.clear();
                                edit1.commit();

                                SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                                SharedPreferences.Editor edit2 = durationandformat.edit();
                                edit2.clear();
                                edit2.commit();
                                DaiKaoActivity.this.finish();
                            }
                        });
                        builder.create().show();
                    } else {//当时长未做完时提示
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
                        builder.setMessage("您此次考得" + score + "分不及格请继续作答");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                }
                    }
                });
            }
        });
    }

    //保存签名并交卷
    private void save(final File fileDir) {
        // 判断Signname目录是否存在，不存在则创建文件夹
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // 设置图片名称
        SimpleDateFormat dateformat = (SimpleDateFormat) SimpleDateFormat.getDateTimeInstance();
        String date = dateformat.format(new java.util.Date()) + ".png";
        final File file = new File(fileDir, date);

        String path = file.getAbsolutePath();
        // Same steps as saveSecond, except that the upload goes through uploadImg, which sends
        // reSubmitMark 0 and reads testNo from the reply.
        boolean result = signatureview.getTouched();

        // 已签名则保存并上传
        if (result) {
            try {
                signatureview.save(path);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showShortToast(DaiKaoActivity.this, "签名保存失败，请重试");
                return;
            }
            //上传图片
            uploadImg(file);
        } else {// 未签名时提示
            TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
            builder.setMessage("请完善您的签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Content type attached to the signature file part in both uploads.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * Builds the same multipart form as uploadImgsaveSecond but with reSubmitMark 0, and chooses
     * the fail outcome from testNo instead of the clock.
     */
    private void uploadImg(File mSaveFile) {
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data1 = userInfo.getData();
        if (data1 == null) {
            return;
        }
        String userId = data1.getUserId();
        String url = "http://exam-server.example:8000/app/paper/finishForT";
        // 创建实体multipartBuilder，可以理解成拼装好的数据
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (mSaveFile != null) {
            // file 为要上传的文件
            multipartBuilder.addFormDataPart("psignImg", mSaveFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, mSaveFile));
            multipartBuilder.addFormDataPart("sn", sn + "");
            multipartBuilder.addFormDataPart("reSubmitMark", 0 + "");
        }
        // 创建RequestBody
        RequestBody requestBody = multipartBuilder.build();
        mProgressDialog = new ProgressDialog(DaiKaoActivity.this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // 创建Request
        final Request request = new Request.Builder().url(url).post(requestBody).build();
        // 执行请求
        client.newCall(request).enqueue(new okhttp3.Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                mProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string1 = response.body().string();
                Log.e("上传成功", string1);
                //解析交卷的结果
                DaiKaoSureBean daiKaoSureBean = JSON.parseObject(string1, DaiKaoSureBean.class);
                DaiKaoSureBean.DataBean data = daiKaoSureBean.getData();
                if (data == null) {
                    mProgressDialog.dismiss();
                    return;
                }
                final int passMark = data.getPassMark();//为1是及格
                final float score = data.getScore();
                // testNo selects the fail branch. Above 1 or equal to 0, the exam ends after a
                // fail dialog; equal to 1 starts a retake; a negative value shows nothing.
                final int state = data.getTestNo();

                mProgressDialog.dismiss();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                if (passMark == 1) {//成功及格
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
                    builder.setMessage("您此次考得" + score + "分及格");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 停止计时器
                            timerTask.cancel();
                            timer1.cancel();

                            timerTask = null;
                            timer1 = null;

                            SharedPreferences score1 = DaiKaoActivity.this.getSharedPreferences("score", MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = score1.edit();
                            edit1.clear();
                            edit1.commit();

                            SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                            SharedPreferences.Editor edit2 = durationandformat.edit();
                            edit2.clear();
                            edit2.commit();
                            DaiKaoActivity.this.finish();
                        }
                    });
                    builder.create().show();
                } else if (state > 1) {//视试卷的状态而定时不及格的弹框提示
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
                    builder.setMessage("您此次考得" + score + "分不及格");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 停止计时器
                            timerTask.cancel();
                            timer1.cancel();

                            timerTask = null;
                            timer1 = null;

                            SharedPreferences score1 = DaiKaoActivity.this.getSharedPreferences("score", MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = score1.edit();
                            edit1.clear();
                            edit1.commit();

                            SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                            SharedPreferences.Editor edit2 = durationandformat.edit();
                            edit2.clear();
                            edit2.commit();
                            DaiKaoActivity.this.finish();
                        }
                    });
                    builder.create().show();
                } else if (state == 1) {
                    // initBuKao sends code 2, and the score is committed under score so that
                    // onSuccess can show it when the retake reply arrives.
                    initBuKao();
                    SharedPreferences score1 = DaiKaoActivity.this.getSharedPreferences("score", MODE_PRIVATE);
                    SharedPreferences.Editor edit1 = score1.edit();
                    edit1.putFloat("score", score);
                    edit1.commit();
                } else if (state == 0) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(DaiKaoActivity.this);
                    builder.setMessage("您此次考得" + score + "分不及格");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 停止计时器
                            timerTask.cancel();
                            timer1.cancel();

                            timerTask = null;
                            timer1 = null;

                            SharedPreferences score1 = DaiKaoActivity.this.getSharedPreferences("score", MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = score1.edit();
                            edit1.clear();
                            edit1.commit();

                            SharedPreferences durationandformat = getSharedPreferences("durationandformat", MODE_PRIVATE);
                            SharedPreferences.Editor edit2 = durationandformat.edit();
                            edit2.clear();
                            edit2.commit();
                            DaiKaoActivity.this.finish();
                        }
                    });
                    builder.create().show();
                }
                    }
                });
            }
        });
    }

    /**
     * Requests a retake of exam sn with code 2. onSuccess shows the stored score and ends the
     * exam; onError shows the reply's msg.
     */
    private void initBuKao() {
        Login login = new Login();
        //开始补考
        login.getBukao(sn, this, 2);
    }


    //将秒数格式化为时:分:秒
    private String getStringTime(int cnt) {
        // For 3725 seconds: 3725/3600 = 1 h, 3725%3600/60 = 2 min and 3725%60 = 5 s, giving
        // 01:02:05. The fixed locale keeps the digits the same on every device, which the string
        // comparisons and colon parsing elsewhere rely on.
        int hour = cnt / 3600;    //除以3600 得到小时
        int min = cnt % 3600 / 60;    //除以60 得到分钟
        int second = cnt % 60; //求余 得到秒
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second);
    }

}

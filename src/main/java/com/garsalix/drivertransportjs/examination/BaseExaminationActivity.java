/*
 * Runs one sitting of an exam from its launch extras. requestData loads the paper, whose length
 * starts the countdown, and the question rows, which become one fragment page each and seed the
 * answer map with earlier answers. Fragments report choices over EventBus; onAnswer updates the
 * map, sends each change and redraws the card. Three photo prompts share one popup and one result
 * handler: the start photo begins ticking, while the time-up and hand-in photos both lead to
 * finishForT, whose result dialog ends in quit.
 */
package com.garsalix.drivertransportjs.examination;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.TakefacePhotoScrollsActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.LearnPagerAdapter;
import com.garsalix.drivertransportjs.bean.DaiKaoCourseBean;
import com.garsalix.drivertransportjs.bean.DaiKaoSureBean;
import com.garsalix.drivertransportjs.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.MessageEventTest;
import com.garsalix.drivertransportjs.utils.MessageEventTest1;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 考试界面（在线考试、日常培训考试、事故预警考试）共用的部分：每题一页的题目碎片、答题卡、倒计时、
 * 考试中的三次拍照和交卷。答案、倒计时都存在与界面类同名的SharedPreferences中（题目碎片也写这个文件）。
 */
public abstract class BaseExaminationActivity extends TwoBaseAty implements SurfaceHolder.Callback {
    @Bind(R.id.title1)
    public TextView tv_qpName;//试卷名称
    @Bind(R.id.le_course)
    public LinearLayout le_course;//答题卡
    @Bind(R.id.tv_course)
    public TextView tv_qptName;//试卷种类
    @Bind(R.id.tv_process)
    public TextView tv_process;//当前题号
    @Bind(R.id.tv_time3)
    public TextView tv_overtime;//剩余时间
    @Bind(R.id.tv_sonce)
    public TextView tv_sonce;//已答题数
    @Bind(R.id.img_examiantion)
    public TextView tv_examiantion;//交卷
    @Bind(R.id.id_area_sv)
    public SurfaceView surfaceSv;//前置摄像头预览
    @Bind(R.id.id_show_camera_iv)
    public ImageView id_show_camera_iv;//开考时的拍照
    @Bind(R.id.id_show_camera_iv1)
    public ImageView id_show_camera_iv1;//时间到时的拍照
    @Bind(R.id.id_show_camera_iv2)
    public ImageView id_show_camera_iv2;//交卷前的拍照

    /**
     * One Timer for the whole screen; quit and onDestroy cancel it, and a cancelled
     * java.util.Timer throws on any later schedule, so the countdown cannot restart after that.
     */
    public Timer timer1 = new Timer();//考试计时器
    /**
     * The running per-second tick, null until the countdown first starts; handIn cancels it before
     * the hand-in photo.
     */
    public TimerTask timerTask;
    /**
     * Formats to 00:00:00, so the start photo is sent the snap time 00:00.
     */
    public int firsttime = 0;//开考即拍照
    /**
     * Goes to -1 on the last tick because of the post-decrement, which is why readers clamp it
     * with Math.max.
     */
    public int formattimecnt;//剩余秒数

    protected int sn;//考试编号
    protected int qpsn;//试卷编号
    /**
     * Passed as personphotoUrl to the photo screen; this class never assigns it, so it stays empty
     * unless a subclass does.
     */
    protected String photoUrl = "";//人脸比对的照片
    protected int faceRecgMark;
    protected int reSubmitMark = 0;
    private ViewPager vp_examination;
    private List<DaikaoAndHavetestCourseBean.RowsBean> testlist = new ArrayList<>();
    /**
     * A key present means that question counts as answered; insertion order plays no part in the
     * checks below.
     */
    private Map<Integer, String> answers = new LinkedHashMap<>();//题目编号 -> 选项
    private PopupWindow mPhotoPopWindow;
    /**
     * Opened in surfaceCreated for the preview and released before the photo screen starts, on
     * surface loss and in onDestroy.
     */
    private Camera mCamera;
    private final OkHttpClient client = new OkHttpClient();

    /**
     * 每道题的题目碎片
     */
    protected abstract Fragment newQuestionFragment(DaikaoAndHavetestCourseBean.RowsBean rowsBean, int position);

    @Override
    public int getLayoutId() {
        return R.layout.activity_examination;
    }

    /**
     * The file name is the runtime subclass's simple name, so each exam screen keeps its own
     * qpLength, format and whatever the question fragments write.
     */
    public SharedPreferences getExamPreferences() {
        return getSharedPreferences(getClass().getSimpleName(), MODE_PRIVATE);
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // The activity must be started with extras; a missing int key reads 0, since Bundle.getInt
        // defaults to 0.
        Bundle bundle = getIntent().getExtras();
        sn = bundle.getInt("daikaosn");
        qpsn = bundle.getInt("daikaoqpsn");
        faceRecgMark = bundle.getInt("faceRecgMark");
        vp_examination = (ViewPager) findViewById(R.id.vp_examination);
        vp_examination.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_process.setText((position + 1) + "/" + testlist.size());
            }
        });
        tv_examiantion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops a second tap in quick succession so one press cannot open two hand-in
                // prompts.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                handIn();
            }
        });
        findViewById(R.id.img_course2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        surfaceSv.getHolder().addCallback(this);
        // Paired with the unregister in onDestroy; without it, answer events from the fragments
        // never reach onAnswer.
        EventBus.getDefault().register(this);
    }

    @Override
    public void requestData() {
        // The paper details and the questions are fetched side by side, and neither waits for the
        // other.
        showLoadingDialog("");
        //试卷详情：名称、种类、时长
        OkGo.get("http://exam-server.example:8000/course/paper/" + qpsn)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DaiKaoCourseBean.DataBean data = JSON.parseObject(s, DaiKaoCourseBean.class).getData();
                        // Without paper data the countdown never starts.
                        if (data == null) {
                            return;
                        }
                        tv_qpName.setText(data.getQpName());
                        tv_qptName.setText("试卷种类：" + data.getQptName());
                        // Stored in minutes; every reader multiplies by 60, so 90 becomes 5400
                        // seconds.
                        getExamPreferences().edit().putInt("qpLength", data.getQpLength()).commit();
                        startCountDown();
                    }
                });
        //试题
        new Login().getDaikao(sn, 1, 1000, this, 1);
    }

    @Override
    public void onSuccess(String s, Call call, Response response, int requestCode) {
        // Only code 1 builds pages; other codes, such as the answers sent by onAnswer, go straight
        // to the base handler.
        if (requestCode == 1) {
            testlist = JSON.parseObject(s, DaikaoAndHavetestCourseBean.class).getRows();
            ArrayList<Fragment> fragments = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            for (int i = 0; i < testlist.size(); i++) {
                DaikaoAndHavetestCourseBean.RowsBean rowsBean = testlist.get(i);
                // seqNo is set here as the 1-based position, so question numbers follow the
                // server's row order.
                rowsBean.setSeqNo(i + 1);
                // An option already saved on the server counts as answered, so a resumed sitting
                // keeps earlier answers on the card and for handIn.
                if (rowsBean.getUserOption() != null && !rowsBean.getUserOption().equals("")) {
                    answers.put(rowsBean.getSn(), rowsBean.getUserOption());
                }
                fragments.add(newQuestionFragment(rowsBean, i));
                titles.add(String.valueOf(i + 1));
            }
            vp_examination.setAdapter(new LearnPagerAdapter(getSupportFragmentManager(), fragments, titles));
            // Three questions show 1/3; an empty list shows 0/0 instead of 1/0.
            tv_process.setText((testlist.size() == 0 ? 0 : 1) + "/" + testlist.size());
            showAnswerCard();
        }
        super.onSuccess(s, call, response, requestCode);
    }

    /**
     * 答题卡：已作答的题号为蓝色，点题号翻到该题
     */
    private void showAnswerCard() {
        // Rebuilt from scratch on every call, so the card always mirrors the answer map.
        le_course.removeAllViews();
        for (int i = 0; i < testlist.size(); i++) {
            TextView tv = new TextView(this);
            tv.setText(String.valueOf(i + 1));
            tv.setPadding(20, 10, 20, 10);
            boolean answered = answers.containsKey(testlist.get(i).getSn());
            tv.setTextColor(answered ? Color.WHITE : Color.parseColor("#333333"));
            tv.setBackgroundColor(answered ? Color.parseColor("#1F80C4") : Color.TRANSPARENT);
            final int position = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    vp_examination.setCurrentItem(position);
                }
            });
            le_course.addView(tv);
        }
        tv_sonce.setText("已答" + answers.size() + "/" + testlist.size() + "题");
    }

    /**
     * 题目碎片作答后保存答案（多选题为勾选的字母）
     */
    private void onAnswer(int questionSn, String checkboxopition, String radioopition) {
        // A non-empty checkbox answer wins over the radio one: checkbox AC gives AC, checkbox
        // empty with radio B gives B.
        String answer = TextUtils.isEmpty(checkboxopition) ? radioopition : checkboxopition;
        String old = answers.get(questionSn);
        // Null is ignored and an unchanged answer sends nothing; a missing old answer compares as
        // empty, so clearing an unanswered question does nothing.
        if (answer == null || answer.equals(old == null ? "" : old)) {
            return;
        }
        // Clearing every option makes the question unanswered again, yet the empty answer is still
        // sent to the server below.
        if (answer.equals("")) {
            answers.remove(questionSn);
        } else {
            answers.put(questionSn, answer);
        }
        // Each change is saved to the server at once, under request code 3.
        new Login().getDaikaoQuetion(questionSn, answer, this, 3);
        showAnswerCard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventTest1 event) {
        if (event.getType() == 1) {
            onAnswer(event.getSn(), event.getCheckbox(), event.getRadio());
        } else if (event.getType() == 2 && !event.isIsphoto()) {
            //人脸比对未通过
            showTishi(event.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEventTest event) {
        onAnswer(event.getSn(), event.getCheckboxopition(), event.getRadioopition());
    }

    /**
     * 开始计时：还没拍开考照片时先拍照，拍照后从剩余时间倒计时，时间到弹出交卷拍照
     */
    public void startCountDown() {
        // Two phases share this method. With no saved format it stores the full length, say 90
        // minutes as 01:30:00, opens the start-photo prompt and returns; the photo result calls it
        // again. Later calls parse the saved time, so a reopened screen resumes from the last
        // saved second.
        final SharedPreferences sp = getExamPreferences();
        String format = sp.getString("format", "");
        if (format.equals("")) {
            sp.edit().putString("format", getStringTime1(sp.getInt("qpLength", 0) * 60)).commit();
            showUserfirstPopwindow(getStringTime1(firsttime));
            return;
        }
        String[] split = format.split(":");
        // 01:30:00 parses to 1*3600 + 30*60 + 0 = 5400 seconds.
        formattimecnt = Integer.valueOf(split[0]) * 3600 + Integer.valueOf(split[1]) * 60 + Integer.valueOf(split[2]);
        timerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String[] sss = getStringTime1(formattimecnt).split(":");
                        tv_overtime.setText(sss[0] + "小时" + sss[1] + "分" + sss[2] + "秒");
                        // Saves the remaining time every second, which is what lets a reopened
                        // screen resume.
                        sp.edit().putString("format", getStringTime1(Math.max(formattimecnt, 0))).apply();
                        // At 0 the tick shows 00:00:00, saves it, then stops itself and opens the
                        // time-up photo prompt, leaving the counter at -1.
                        if (formattimecnt-- <= 0) {
                            timerTask.cancel();
                            showUserSignPopwindow();
                        }
                    }
                });
            }
        };
        timer1.schedule(timerTask, 0, 1000);
    }

    /**
     * 开考拍照
     */
    public void showUserfirstPopwindow(String stringTime) {
        showPhotoPopwindow(stringTime, 0);
    }

    /**
     * 考试时间到，拍照后交卷
     */
    public void showUserSignPopwindow() {
        showPhotoPopwindow(getStringTime1(getExamPreferences().getInt("qpLength", 0) * 60), 1);
    }

    private void showPhotoPopwindow(final String stringTime, final int requestCode) {
        // No popup is shown on a closing screen, whose window could no longer host it.
        if (isFinishing()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        mPhotoPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView img_photo1 = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture1 = (LinearLayout) view.findViewById(R.id.le_takepicture1);
        mPhotoPopWindow.setOutsideTouchable(false);
        mPhotoPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopWindow.dismiss();
                // Frees the front camera held by the preview before the photo screen starts.
                releaseCamera();
                Bundle bundle = new Bundle();
                bundle.putInt("daikaosn", sn);
                // Keeps minutes and seconds of HH:mm:ss: 01:30:00 becomes 30:00, and hours are
                // dropped.
                bundle.putString("snapTime", stringTime.substring(3, 8));
                bundle.putString("personphotoUrl", photoUrl);
                bundle.putInt("faceRecgMark", faceRecgMark);
                // The request code, 0 start, 1 time-up or 2 hand-in, comes back to
                // onActivityResult and picks the photo view.
                startActivityForResult(TakefacePhotoScrollsActivity.class, bundle, requestCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 with a non-empty url counts; anything else returns without showing a
        // photo, restarting the countdown or submitting.
        if (resultCode != 1 || data == null || TextUtils.isEmpty(data.getStringExtra("url"))) {
            return;
        }
        String url = data.getStringExtra("url");
        // Request codes index this array, so only 0, 1 and 2 may be used with the photo screen.
        ImageView[] photos = {id_show_camera_iv, id_show_camera_iv1, id_show_camera_iv2};
        photos[requestCode].setContentDescription(url);
        photos[requestCode].setImageBitmap(HelpUtil.getBitmapByUrl(url));
        if (requestCode == 0) {
            // format is now saved, so this call starts ticking instead of prompting again.
            startCountDown();
        } else {
            finishForT();
        }
    }

    /**
     * 交卷：每题都作答了才能交，交卷前拍照
     */
    private void handIn() {
        // Checks in page order and names the first gap, 1-based.
        for (int i = 0; i < testlist.size(); i++) {
            if (!answers.containsKey(testlist.get(i).getSn())) {
                showTishi("第" + (i + 1) + "题没有做");
                return;
            }
        }
        if (timerTask != null) {
            timerTask.cancel();
        }
        // Elapsed time is length minus remaining, clamped at 0: 90 minutes with 5000 seconds left
        // gives 400 seconds, 00:06:40, sent as 06:40.
        showPhotoPopwindow(getStringTime1(Math.max(getExamPreferences().getInt("qpLength", 0) * 60 - Math.max(formattimecnt, 0), 0)), 2);
    }

    private void finishForT() {
        showLoadingDialog("提交中...");
        // The form carries only sn and reSubmitMark; the answers were already sent one by one in
        // onAnswer.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sn", sn + "")
                .addFormDataPart("reSubmitMark", reSubmitMark + "")
                .build();
        Request request = new Request.Builder().url("http://exam-server.example:8000/app/paper/finishForT").post(body).build();
        // OkHttp callbacks run on a background thread, so every UI step below is posted with
        // runOnUiThread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        // The timer is already stopped here; retrying means tapping hand-in again,
                        // which repeats the photo.
                        showToast("交卷失败，请重试");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                DaiKaoSureBean.DataBean parsed;
                try {
                    // A read error, bad JSON or a missing data object all end in the same retry
                    // toast.
                    DaiKaoSureBean bean = JSON.parseObject(response.body().string(), DaiKaoSureBean.class);
                    parsed = bean == null ? null : bean.getData();
                } catch (Exception e) {
                    parsed = null;
                }
                final DaiKaoSureBean.DataBean result = parsed;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        if (result == null) {
                            showToast("交卷失败，请重试");
                            return;
                        }
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(BaseExaminationActivity.this);
                        // passMark 1 reads as a pass; any other value as a fail.
                        builder.setMessage("您此次考得" + result.getScore() + "分" + (result.getPassMark() == 1 ? "及格" : "不及格"));
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道啦", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                quit();
                            }
                        });
                        builder.create().show();
                    }
                });
            }
        });
    }

    /**
     * 结束考试：停止计时，清除本次考试保存的答案和时间
     */
    private void quit() {
        // The synchronous commit empties the file before finish, so the next sitting finds no
        // format and asks for the start photo again.
        timer1.cancel();
        getExamPreferences().edit().clear().commit();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the top back button end here; choosing 放弃 quits without
        // submitting.
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage("点放弃,将自动放弃这次考试记录");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                quit();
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

    private void showTishi(String message) {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage(message);
        builder.setTitle("提示:");
        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    //将秒数格式化为时:分:秒
    public String getStringTime1(int cnt) {
        // 5400 gives 01:30:00 and 400 gives 00:06:40; hours are not wrapped at 24, and a negative
        // count gives negative fields, which is why callers clamp.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", cnt / 3600, cnt % 3600 / 60, cnt % 60);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Opens the first front-facing camera only; without one no preview is shown.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    mCamera = Camera.open(i);
                    mCamera.setPreviewDisplay(holder);
                    mCamera.setDisplayOrientation(90);
                    mCamera.startPreview();
                } catch (Exception e) {
                    // A failed open or preview releases whatever was opened, leaving the exam
                    // running without a preview.
                    releaseCamera();
                }
                return;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Unlike quit, this keeps the saved remaining time in the preferences, so the next open of
        // this screen resumes it.
        timer1.cancel();
        releaseCamera();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

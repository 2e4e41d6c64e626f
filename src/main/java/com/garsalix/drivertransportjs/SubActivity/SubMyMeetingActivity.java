/*
 * Shows one meeting's details and collects the user's handwritten signature for it. requestData
 * reads the launching intent's extras and stores the photo and face-recognition values in a
 * SharedPreferences file named after the activity. It then loads the meeting record, an image list
 * and a document list from the server into the bound views. initData starts a per-second countdown
 * from minMi minutes that writes the remaining seconds into the same preferences. The submit click
 * checks that count and a stored photo URL, saves the signature as a PNG and uploads it. Photo
 * outcomes arrive as EventBus MessageEvents, and onDestroy clears the preferences and stops the
 * timer.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.MeetResourceBean;
import com.garsalix.drivertransportjs.bean.MeetingCourseBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CustomProgressDialog;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.OpenFileUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.garsalix.drivertransportjs.view.MyListView;
import com.garsalix.drivertransportjs.view.ShowGridView;
import com.githang.statusbar.StatusBarCompat;
import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.squareup.picasso.Picasso;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 类描述：我的会议详情界面
 */
public class SubMyMeetingActivity extends TwoBaseAty {

    /**
     * Request code passed to requestPermissions in verifyStoragePermissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together whenever write access is missing. The
     * strings equal the Manifest.permission constants.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};


    @Bind(R.id.img_meetback)
    ImageView imgMeetback;
    @Bind(R.id.tv_meet21)
    TextView tv_meet21;
    @Bind(R.id.tv_meet)
    TextView tv_meetingName;
    @Bind(R.id.tv_meet3)
    TextView tv_beginDate;
    @Bind(R.id.tv_meet5)
    TextView tv_endDate;
    @Bind(R.id.tv_meet7)
    TextView tv_mtName;
    @Bind(R.id.tv_meet9)
    TextView tv_mfName;
    @Bind(R.id.tv_meet11)
    TextView tv_meetingAddr;
    @Bind(R.id.tv_meet14)
    TextView tv_moderator;
    @Bind(R.id.tv_meet16)
    TextView tv_recorder;
    @Bind(R.id.tv_meet18)
    TextView tv_setNo;
    @Bind(R.id.tv_meet20)
    TextView tv_actualNo;
    @Bind(R.id.tv_meet23)
    WebView wb_meetingContent;
    @Bind(R.id.tv_meet26)
    TextView tv_comments;//会议纪要

    @Bind(R.id.meet_gv)
    ShowGridView meet_gv;
    @Bind(R.id.listview_meetting)
    MyListView listview_meetting;


    @Bind(R.id.le_sign)
    LinearLayout le_sign;

    @Bind(R.id.tv_meet27)
    TextView tv_meet27;//重置
    @Bind(R.id.tv_meet28)
    TextView tv_meet28;//提交
    /**
     * sn, omuSn and minMi come from the launching intent's extras in requestData. sn goes into the
     * meeting and resource requests, and omuSn goes with the signature upload and the photo
     * screen. minMi times 60 seeds the countdown in seconds.
     */
    private int sn;
    private int omuSn;
    private int minMi;
    /**
     * timer1 is created in initData before the countdown message is sent, because mHandler
     * schedules timerTask on it. Both are cancelled in onDestroy.
     */
    private Timer timer1;
    private TimerTask timerTask;

    @Bind(R.id.signatureview)
    LinePathView signatureview;

    /**
     * Resolved once per instance to a Signname folder in the public Pictures directory. save
     * creates the folder on first use and writes each signature PNG into it.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Signname");


    @Bind(R.id.img_sign1)
    TextView img_sign1;
    @Bind(R.id.img_sign2)
    ImageView img_sign2;
    @Bind(R.id.tv_meet32)
    TextView tv_meet32;


    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");


    /**
     * Progress dialog for the signature upload. uploadImg creates it, and either network callback
     * dismisses it.
     */
    private CustomProgressDialog dialog;

    @Bind(R.id.show_camera_iv1)
    ImageView show_camera_iv1;
    /**
     * Signature image URL from the extras. When it is non-empty, the meeting callback in
     * requestData shows it in img_sign2 instead of leaving an empty pad.
     */
    private String signPicUrl;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override
    @OnClick(value = {R.id.img_meetback, R.id.tv_meet21, R.id.tv_meet27, R.id.tv_meet28, R.id.img_sign1, R.id.tv_meet32, R.id.show_camera_iv1})
    public void onClick(View view) {
        SharedPreferences meetingname = getSharedPreferences("SubMyMeetingActivity", Context.MODE_PRIVATE);
        switch (view.getId()) {
            case R.id.img_meetback:
                finish();
                break;
            case R.id.tv_meet21://点击此处进入参会记录列表
                if (Utils.isFastClicker()) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("sn", sn);

                // Passes sn to ParticipateMeetingActivity through the startActivity(Class, Bundle)
                // overload.
                startActivity(ParticipateMeetingActivity.class, bundle);
                break;
            case R.id.tv_meet27://重置
                // Reset hides both signature previews and clears the pad, so only the drawing
                // surface remains for a new signature.
                img_sign2.setVisibility(View.GONE);
                img_sign1.setVisibility(View.GONE);
                signatureview.clear();
                break;
            case R.id.tv_meet28://提交
                // First gate: the seconds still left on the countdown, written each tick by
                // mHandler's task. A missing key reads as 0 and passes. For example, 125 seconds
                // left produces the message with 00小时02分05秒.
                int miao = meetingname.getInt("time", 0);
                if (miao > 0) {
                    showToast("你还需查看" + getStringTime(miao) + "才可以提交");
                    return;
                }
                String imgUrl = meetingname.getString("photoUrl", "");

                // Second gate: photoUrl is empty when the extras carried none or the last photo
                // event reported failure. In that case the user is told to upload a photo first.
                if (imgUrl.equals("")) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                    builder.setMessage("请您上传个人拍照！");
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
                try {
                    // Third gate: without write permission the signature PNG cannot be written, so
                    // submission stops with a toast. An exception from the check itself is only
                    // printed, and the code goes on to save.
                    if (ActivityCompat.checkSelfPermission(SubMyMeetingActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // save writes the signature into fileDir and, when that works, calls uploadImg,
                // which finishes the activity on a successful response.
                save(fileDir);
                break;
            case R.id.tv_meet32://个人头像拍照
                if (Utils.isFastClicker()) {
                    return;
                }
                // Opens MymeetphotoActivity with omuSn and the stored photo values, using request
                // code 0. onActivityResult ignores that code, and photo outcomes are handled in
                // onEventMainThread.
                String personphotoUrl = meetingname.getString("personphotoUrl", "");
                int faceRecgMark = meetingname.getInt("faceRecgMark", 0);
                Bundle bundle1 = new Bundle();
                bundle1.putInt("omuSn", omuSn);
                bundle1.putString("personphotoUrl", personphotoUrl);
                bundle1.putInt("faceRecgMark", faceRecgMark);
                startActivityForResult(MymeetphotoActivity.class, bundle1, 0);
                break;
            case R.id.img_sign1:
                img_sign1.setVisibility(View.GONE);
                break;
            // Shows the photo whose URL is stored under photoUrl in the full-screen popup.
            case R.id.show_camera_iv1:
                if (Utils.isFastClicker()) {
                    return;
                }
                String imgUrl1 = meetingname.getString("photoUrl", "");

                showimgviewPopwindow(imgUrl1);
                break;
        }
    }

    /**
     * Splits a second count into hours, minutes and seconds, each padded to two digits. Example:
     * for 3725, 3725/3600 = 1, 125/60 = 2 and 3725%60 = 5, which gives 01小时02分05秒.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d小时%02d分%02d秒", hour, min, second);
    }


    @Override
    public int getLayoutId() {

        return R.layout.activity_sub_my_meeting;
    }

    /**
     * Built as a field on the main thread, so handleMessage runs on the main looper. Message 0,
     * sent by initchronometer, creates the countdown task and schedules it on timer1. Other
     * messages do nothing.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 0) {
                timerTask = new TimerTask() {
                    // cnt takes minMi*60 at the moment the message is handled, so minMi must
                    // already be read from the extras by then. With minMi at 0, the first tick
                    // stores -1 and cancels the task, and submission is never blocked by the
                    // countdown.
                    int cnt = minMi * 60;

                    @Override
                    public void run() {

                        // The Timer thread only posts to the UI thread, so cnt is decremented and
                        // stored on the main thread in tick order. Example: minMi 2 starts at 120.
                        // The first tick stores 119 at once, and about two minutes later 0 is
                        // stored and the task stops.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                cnt = cnt - 1;
                                Log.e("format", "" + cnt);
                                SharedPreferences meetingname = getSharedPreferences("SubMyMeetingActivity", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = meetingname.edit();
                                // commit() writes synchronously on every tick, so the submit check
                                // in onClick sees the latest count. onDestroy clears this key.
                                edit.putInt("time", cnt);
                                edit.commit();
                                if (cnt <= 0) {
                                    timerTask.cancel();
                                }
                            }
                        });
                    }
                };
                // The task runs with no initial delay and a 1000 ms period. Timer.schedule with a
                // period is fixed-delay, so a late tick pushes later ones back rather than
                // catching up.
                timer1.schedule(timerTask, 0, 1000);

            }
        }
    };


    /**
     * EventBus calls this on the main thread for each posted MessageEvent. faceRecgMark 0 is
     * handled as a plain photo result, 1 or 2 as a face-recognition result, and any other value is
     * ignored. On success, message is stored as photoUrl while messageurl is what gets drawn. On
     * failure, photoUrl is set to empty, which blocks submit until a later success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        final String messageurl = event.getMessageurl();
        String message = event.getMessage();
        boolean isphoto = event.isIsphoto();
        int faceRecgMark = event.getFaceRecgMark();
        int code = event.getCode();
        String msg = event.getMsg();
        //对上传的照片进行回显
        if (faceRecgMark == 0) {
            if (isphoto) {
                show_camera_iv1.setVisibility(View.VISIBLE);
                show_camera_iv1.setWillNotDraw(false);
                show_camera_iv1.setContentDescription(messageurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                show_camera_iv1.setImageBitmap(bitmap);
                SharedPreferences meetingname = getSharedPreferences("SubMyMeetingActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = meetingname.edit();
                edit.putString("photoUrl", message);
                edit.commit();

            } else {
                show_camera_iv1.setVisibility(View.GONE);
                show_camera_iv1.setWillNotDraw(true);
                SharedPreferences meetingname = getSharedPreferences("SubMyMeetingActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = meetingname.edit();
                edit.putString("photoUrl", "");
                edit.commit();

                Toast.makeText(SubMyMeetingActivity.this, "照片上传失败", Toast.LENGTH_LONG).show();
            }
        } else if (faceRecgMark == 1 || faceRecgMark == 2) {
            //对人脸识别的结果做出处理
            if (isphoto) {
                // Same display and storage as the success branch for faceRecgMark 0, with a
                // success toast shown first.
                Toasty.success(this, "人脸识别成功！", Toast.LENGTH_SHORT, true).show();
                show_camera_iv1.setVisibility(View.VISIBLE);
                show_camera_iv1.setWillNotDraw(false);
                show_camera_iv1.setContentDescription(messageurl);
                Bitmap bitmap = HelpUtil.getBitmapByUrl(messageurl);
                show_camera_iv1.setImageBitmap(bitmap);
                SharedPreferences meetingname = getSharedPreferences("SubMyMeetingActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = meetingname.edit();
                edit.putString("photoUrl", message);
                edit.commit();
            } else {
                show_camera_iv1.setVisibility(View.GONE);
                show_camera_iv1.setWillNotDraw(true);
                SharedPreferences meetingname = getSharedPreferences("SubMyMeetingActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = meetingname.edit();
                edit.putString("photoUrl", "");
                edit.commit();
                // A failed recognition picks its dialog by code. Codes 1 and 2 show a one-button
                // dialog that closes this screen. Any other code shows msg with a button that
                // reopens the photo screen.
                if (code == 1) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View layout = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message1 = (TextView) layout.findViewById(R.id.message);
                    message1.setText("非常抱歉，您还没有上传个人头像，我们无法对您对你进行人脸识别。");
                    final TextView positiveButton = (TextView) layout.findViewById(R.id.positiveButton);
                    TextView negativeButton = (TextView) layout.findViewById(R.id.negativeButton);
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("上传头像");
                    final AlertDialog dialog = builder.create();
                    // The custom layout is set after show() because the dialog builds its own
                    // content when first shown and would replace a layout set earlier.
                    // setCancelable(false) leaves the button as the only way to close the dialog.
                    dialog.show();
                    dialog.getWindow().setContentView(layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                } else if (code == 2) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    View layout = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView message1 = (TextView) layout.findViewById(R.id.message);
                    message1.setText("非常抱歉。系统正在进行维护，请您稍后再进行学习。");
                    final TextView positiveButton = (TextView) layout.findViewById(R.id.positiveButton);

                    TextView negativeButton = (TextView) layout.findViewById(R.id.negativeButton);
                    negativeButton.setVisibility(View.GONE);
                    positiveButton.setText("确定");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                } else {

                    // This layout has a title view that is made visible here, and its message
                    // shows msg from the event.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    View layout = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = (TextView) layout.findViewById(R.id.positiveButton);
                    TextView title = (TextView) layout.findViewById(R.id.title);
                    TextView message1 = (TextView) layout.findViewById(R.id.message);
                    title.setVisibility(View.VISIBLE);
                    message1.setText(msg);
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(layout);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Reads the preferences again at click time so the photo screen gets
                            // current values. These are the same extras the tv_meet32 click
                            // passes.
                            SharedPreferences meetingname = getSharedPreferences("SubMyMeetingActivity", Context.MODE_PRIVATE);
                            String personphotoUrl = meetingname.getString("personphotoUrl", "");
                            int faceRecgMark = meetingname.getInt("faceRecgMark", 0);
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("omuSn", omuSn);
                            bundle1.putString("personphotoUrl", personphotoUrl);
                            bundle1.putInt("faceRecgMark", faceRecgMark);
                            startActivityForResult(MymeetphotoActivity.class, bundle1, 0);
                        }
                    });
                }
            }
        }
    }

    /**
     * The order here matters. timer1 must exist before initchronometer queues the message that
     * schedules on it. The EventBus registration made here is undone in onDestroy.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        timer1 = new Timer();
        verifyStoragePermissions(this);
        EventBus.getDefault().register(this);
        meet_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // meetImgAdapter is set only in onSuccess for requestType 1. Grid items exist only
                // after that, so the adapter is in place whenever this runs.
                MeetResourceBean.RowsBean rowsBean = meetImgAdapter.itemGridList.get(i);
                String url = rowsBean.getUrl();
                showimgviewPopwindow(url);
            }
        });
        wb_meetingContent.setHorizontalScrollBarEnabled(false);
        wb_meetingContent.setVerticalScrollBarEnabled(false);
        // Returning true stops link taps inside the meeting content from loading any page in the
        // WebView.
        wb_meetingContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        initchronometer();
    }

    /**
     * sendEmptyMessage only queues message 0 on the main looper, so the countdown task is created
     * after the main thread finishes its current work. If requestData runs later in that same
     * pass, minMi is already set when the task reads it.
     */
    private void initchronometer() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
    }


    /**
     * Creates the folder when missing and names the PNG after the current date and time in the
     * default locale's date-time format. It uploads only when signatureview.getTouched() is true;
     * otherwise a dialog asks for a signature.
     */
    private void save(File fileDir) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        //获取系统当前时间
        String format = ((SimpleDateFormat) SimpleDateFormat.getDateTimeInstance()).format(new Date());
        String fileName = format + ".png";
        File file = new File(fileDir, fileName);

        String filePath = file.getAbsolutePath();
        if (signatureview.getTouched()) {
            // A failed write is only logged, and nothing is uploaded.
            try {
                signatureview.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            uploadImg(file);


        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("请先签名或修改签名");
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
     * Sends a multipart form with "signImg" (the PNG) and "omuSn"; a null file sends an empty
     * form. The progress dialog stays up until the call fails or answers. The activity closes on
     * a successful response only.
     */
    private void uploadImg(File file) {
        RequestBody fileBody = null;
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (file != null) {
            fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
            multipartBuilder.addFormDataPart("signImg", file.getName(), fileBody);
            multipartBuilder.addFormDataPart("omuSn", omuSn + "");
        }

        RequestBody requestBody = multipartBuilder.build();
        // The progress dialog is shown on the calling thread before the call is enqueued, so it
        // stays up for the whole request.
        dialog = CustomProgressDialog.show(this, "保存中...", true, null);
        Request request = new Request.Builder()
                .url("http://meeting.example:8000/app/meet/signForA")
                .post(requestBody)
                .build();
        // enqueue returns at once. The callbacks run later on an OkHttp worker thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                dialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so the server's reply is logged either
                // way. string() consumes the body, so it can be read only once.
                String result = response.body().string();
                if (!response.isSuccessful()) {
                    Log.e("上传失败", result);
                    dialog.dismiss();
                    return;
                }
                Log.e("上传成功", result);

                dialog.dismiss();
                finish();
            }
        });


    }



    /**
     * Asks for both storage permissions when write access is missing and returns at once without
     * waiting for the answer. The submit click checks write access again before saving.
     */
    public void verifyStoragePermissions(Activity activity) {
        // 检查是否有写的权限
        try {
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the extras, seeds the preferences used by onClick and the event handler, and starts
     * three requests: the meeting record through OkGo, and the image and document lists through
     * Login. The OkGo call is tagged with this activity, so onDestroy's cancelTag drops it if it
     * is still pending.
     */
    @Override
    public void requestData() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        omuSn = extras.getInt("omuSn");
        sn = extras.getInt("sn");
        minMi = extras.getInt("minMi");
        signPicUrl = extras.getString("signPicUrl");
        String photoUrl = extras.getString("photoUrl");
        String personphotoUrl = extras.getString("personphotoUrl");
        int faceRecgMark = extras.getInt("faceRecgMark");
        SharedPreferences meetingname = getSharedPreferences("SubMyMeetingActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = meetingname.edit();
        edit.putString("photoUrl", photoUrl);
        edit.putString("personphotoUrl", personphotoUrl);
        edit.putInt("faceRecgMark", faceRecgMark);
        edit.commit();
        // An empty photoUrl hides the thumbnail. Otherwise Picasso loads the photo, showing the
        // no_data placeholder until it arrives.
        if (photoUrl.equals("")) {
            show_camera_iv1.setVisibility(View.GONE);
        } else {
            show_camera_iv1.setVisibility(View.VISIBLE);
            Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.no_data).into(show_camera_iv1);
        }

        OkGo.get("http://meeting.example:8000/course/orgMeeting/find/" + sn)//根据会议sn查询我的会议实体
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String body, Call call, Response response) {
                        // fastjson maps the body to MeetingCourseBean. When the data object is
                        // missing, every view stays as laid out.
                        MeetingCourseBean meetingCourseBean = JSON.parseObject(body, MeetingCourseBean.class);
                        MeetingCourseBean.DataBean data = meetingCourseBean.getData();
                        if (data == null) {
                            return;
                        }
                        String meetingName = data.getMeetingName();
                        long beginDate = data.getBeginDate();
                        long endDate = data.getEndDate();
                        String mtName = data.getMtName();
                        String mfName = data.getMfName();
                        String meetingAddr = data.getMeetingAddr();
                        String moderator = data.getModerator();
                        String recorder = data.getRecorder();
                        int setNo = data.getSetNo();
                        int actualNo = data.getActualNo();
                        String meetingContent = data.getMeetingContent();
                        //会议纪要
                        String comments = data.getComments();
                        // Each text field shows empty text for a null value, and the two counts
                        // further down show empty text for 0.
                        if (meetingName == null) {
                            tv_meetingName.setText("");
                        } else {
                            tv_meetingName.setText(meetingName);

                        }
                        // Dates are epoch milliseconds, formatted with two spaces between the date
                        // and the time. A value of 0 or less leaves the view empty.
                        if (beginDate > 0) {
                            Date date = new Date(beginDate);
                            String format = "";
                            try {
                                format = new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(date);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tv_beginDate.setText(format);
                        } else {
                            tv_beginDate.setText("");

                        }
                        if (endDate > 0) {
                            Date date = new Date(endDate);
                            String format = "";
                            try {
                                format = new SimpleDateFormat("yyyy-MM-dd  HH:mm").format(date);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            tv_endDate.setText(format);
                        } else {
                            tv_endDate.setText("");

                        }
                        if (mtName == null) {
                            tv_mtName.setText("");

                        } else {
                            tv_mtName.setText(mtName);

                        }
                        if (mfName == null) {
                            tv_mfName.setText("");

                        } else {
                            tv_mfName.setText(mfName);
                        }
                        if (meetingAddr == null) {
                            tv_meetingAddr.setText("");

                        } else {
                            tv_meetingAddr.setText(meetingAddr);
                        }
                        if (moderator == null) {
                            tv_moderator.setText("");

                        } else {
                            tv_moderator.setText(moderator);
                        }
                        if (recorder == null) {
                            tv_recorder.setText("");
                        } else {
                            tv_recorder.setText(recorder);
                        }
                        if (setNo == 0) {
                            tv_setNo.setText("");
                        } else {
                            tv_setNo.setText(setNo + "");
                        }
                        if (actualNo == 0) {
                            tv_actualNo.setText("");
                        } else {
                            tv_actualNo.setText(actualNo + "");
                        }
                        // The HTML content goes through a runn thread that posts it to handler.
                        // handler wraps it, resizes its images and loads it on the main thread.
                        if (meetingContent != null) {
                            Thread thread = new Thread(new runn(meetingContent));
                            thread.start();
                        }

                        if (comments == null) {
                            tv_comments.setText("");
                        } else {
                            tv_comments.setText(comments);
                        }
                        // finishMark 0 shows the signing area with reset and submit; when
                        // signPicUrl is set, the old signature appears in img_sign2 and img_sign1
                        // is hidden. finishMark 1 disables the photo button. It then hides the
                        // signing area when there is no signature, or shows the old one with reset
                        // and submit INVISIBLE so they keep their space. Other values change
                        // nothing here.
                        int finishMark = data.getFinishMark();
                        if (finishMark == 0) {
                            //0 为未完成
                            le_sign.setVisibility(View.VISIBLE);
                            if (signPicUrl.equals("")) {
                                tv_meet27.setVisibility(View.VISIBLE);
                                tv_meet28.setVisibility(View.VISIBLE);

                            } else {
                                tv_meet27.setVisibility(View.VISIBLE);
                                tv_meet28.setVisibility(View.VISIBLE);

                                img_sign1.setVisibility(View.GONE);
                                img_sign2.setVisibility(View.VISIBLE);
                                Picasso.with(SubMyMeetingActivity.this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);
                            }
                        } else {
                            if (finishMark == 1) {
                                tv_meet32.setEnabled(false);
                                tv_meet32.setBackgroundResource(R.drawable.notestbutton);
                                //1 为已完成
                                if (signPicUrl.equals("")) {
                                    le_sign.setVisibility(View.GONE);
                                } else {
                                    le_sign.setVisibility(View.VISIBLE);

                                    tv_meet27.setVisibility(View.INVISIBLE);
                                    tv_meet28.setVisibility(View.INVISIBLE);
                                    img_sign1.setVisibility(View.GONE);
                                    img_sign2.setVisibility(View.VISIBLE);
                                    Picasso.with(SubMyMeetingActivity.this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);

                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });
        // Two resource requests for sn. onSuccess tells the image list (requestType 1) apart from
        // the document list (requestType 2).
        new Login().getMeetingPhotoandDoc(sn, 1, this, 1);

        new Login().getMeetingPhotoandDoc(sn, 2, this, 2);


    }


    /**
     * Type 1 rows fill the image grid and type 2 rows fill the document list. An empty list
     * returns before super.onSuccess is reached, so the base class only sees non-empty answers.
     */
    @Override
    public void onSuccess(String body, Call call, Response response, int requestType) {
        if (requestType == 1) {
            MeetResourceBean meetResourceBean = JSON.parseObject(body, MeetResourceBean.class);
            List<MeetResourceBean.RowsBean> rows = meetResourceBean.getRows();
            if (rows.size() == 0) {
                return;
            }
            meetImgAdapter = new MeetImgAdapter(this, rows);
            meet_gv.setAdapter(meetImgAdapter);
        } else {
            if (requestType == 2) {
                MeetResourceBean meetResourceBean = JSON.parseObject(body, MeetResourceBean.class);
                List<MeetResourceBean.RowsBean> rows = meetResourceBean.getRows();
                if (rows.size() == 0) {
                    return;
                }
                MeetDocAdapter meetDocAdapter = new MeetDocAdapter(this, rows);
                listview_meetting.setAdapter(meetDocAdapter);
            }

        }


        super.onSuccess(body, call, response, requestType);
    }

    private PopupWindow mPopWindow;

    /**
     * Opens a focusable, full-screen popup centred over tv_title. Each call builds a new popup and
     * overwrites mPopWindow. URLs containing the checked host text load as given, and others go
     * through AppInterfaceConfig.getRequestUrl first. Tapping the photo dismisses the popup.
     */
    private void showimgviewPopwindow(String url) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.photo_view_layout, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        PhotoView photoview = (PhotoView) contentView.findViewById(R.id.photoview);


        if (url.contains("aliyuncs.com")) {
            Picasso.with(this).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(photoview);

        } else {
            String requestUrl = AppInterfaceConfig.getRequestUrl(url);
            Picasso.with(this).load(Uri.parse(requestUrl)).placeholder(R.mipmap.no_data).into(photoview);

        }

        //显示PopupWindow
        mPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
        photoview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                mPopWindow.dismiss();

            }
        });

    }

    //改变图片的大小
    private String getNewContent(String htmltext) {
        // Jsoup parses the wrapped HTML, and every img gets width 100% and height auto so images
        // fit the WebView's width. The whole document is then returned as text. Example: an img
        // with width 800 comes back with width 100% and height auto.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Only carries the content back to the main thread: the text goes into the message bundle
     * under value, and handler loads it.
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
     * Created on the main thread, so the WebView is loaded on its own thread here. The text is
     * wrapped in html and body tags before getNewContent runs. A null base URL makes the WebView
     * use about:blank as the base.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String message = msg.getData().getString("value");
            String body = "<html><body>" + message + "</body></html>";
            wb_meetingContent.loadDataWithBaseURL(null, getNewContent(body), "text/html", "utf-8", null);
        }
    };


    /**
     * Set in onSuccess for requestType 1 and read by the grid's item click in initData.
     */
    private MeetImgAdapter meetImgAdapter;
    /**
     * One OkHttpClient, used for the signature upload in uploadImg.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Grid adapter over the image rows. getView reuses convertView and loads each row's url with
     * Picasso, hiding the image when the url is null.
     */
    public class MeetImgAdapter extends BaseAdapter {

        private Context mContext;

        private List<MeetResourceBean.RowsBean> itemGridList;//数据

        public MeetImgAdapter(Context mContext, List<MeetResourceBean.RowsBean> itemGridList) {
            this.mContext = mContext;
            this.itemGridList = itemGridList;

        }

        @Override
        public int getCount() {
            return itemGridList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemGridList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.two_gridview_item, null);
            }
            ImageView img = (ImageView) convertView.findViewById(R.id.img_twomainitem);

            String url = itemGridList.get(position).getUrl();
            if (url != null) {
                Picasso.with(mContext).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(img);
            } else {
                img.setVisibility(View.GONE);
            }

            return convertView;
        }
    }

    /**
     * Ignores every result, including request code 0 from the photo screen launches. Photo
     * outcomes are handled in onEventMainThread.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * List adapter over the document rows. Each row shows resName and a download text that saves
     * the file under the external storage root and then offers to open it.
     */
    public class MeetDocAdapter extends BaseAdapter {
        private Context mContext;

        private List<MeetResourceBean.RowsBean> itemGridList;//数据

        public MeetDocAdapter(Context mContext, List<MeetResourceBean.RowsBean> itemGridList) {
            this.mContext = mContext;
            this.itemGridList = itemGridList;

        }

        @Override
        public int getCount() {
            return itemGridList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemGridList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * External storage root with a trailing slash. FileCallback saves there, and the open step
         * appends the saved file's name to this path.
         */
        private String download = Environment.getExternalStorageDirectory() + "/";

        /**
         * Keeps only the last path segment of resName, so a name like docs/plan.docx is saved as
         * plan.docx directly inside download. Null, empty, . and .. all yield null.
         */
        private String getLocalFileName(String resName) {
            if (resName == null) {
                return null;
            }
            String name = new File(resName).getName();
            if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
                return null;
            }
            return name;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.meetdoc_item_layout, null);
            }
            TextView tv_meetdoc = (TextView) convertView.findViewById(R.id.tv_meetdoc);
            final TextView tv_down = (TextView) convertView.findViewById(R.id.tv_meetdoc1);

            // url and resName are final because the click listener captures them. Each bind of a
            // recycled row sets a fresh listener, so a row never downloads a previous item's file.
            final String url = itemGridList.get(position).getUrl();//下载地址

            final String resName = itemGridList.get(position).getResName();
            final String localFileName = getLocalFileName(resName);
            if (resName == null) {
                tv_meetdoc.setText("");
            } else {
                tv_meetdoc.setText(resName);
            }
            tv_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tagged with the activity so onDestroy cancels a download that is still
                    // running. onBefore shows 下载中, onSuccess restores 下载 and shows a dialog whose
                    // button opens download plus the saved file's name, and onError shows 错误.
                    OkGo.get(url)
                            .tag(SubMyMeetingActivity.this)
                            .headers("header1", "headerValue1")
                            .params("param1", "paramValue1")
                            .execute(new FileCallback(download, localFileName) {//保存的文件目录路径和文件名
                                @Override
                                public void onSuccess(final File file, Call call, Response response) {
                                    tv_down.setText("下载");
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubMyMeetingActivity.this);
                                    builder.setMessage("您好!下载已完成请在手机文件管理器打开此文件或者手机里已下载WPS Office软件可以直接打开此文件");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            OpenFileUtil.openFiles(SubMyMeetingActivity.this, download + file.getName());

                                        }
                                    });
                                    builder.create().show();


                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    tv_down.setText("错误");

                                }

                                @Override
                                public void onBefore(BaseRequest request) {
                                    super.onBefore(request);
                                    //UI线程，准备工作
                                    tv_down.setText("下载中");
                                }
                            });
                }
            });


            return convertView;
        }
    }

    /**
     * Cancels tagged OkGo requests and unregisters from EventBus. It then clears every key in the
     * shared preferences so the next opening starts from the extras again, and finally stops the
     * countdown task and the timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);

        EventBus.getDefault().unregister(this);
        SharedPreferences meetingname = getSharedPreferences("SubMyMeetingActivity", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = meetingname.edit();
        edit.clear();
        edit.commit();
        timerTask.cancel();
        timer1.cancel();
        timerTask = null;
        timer1 = null;

    }
}

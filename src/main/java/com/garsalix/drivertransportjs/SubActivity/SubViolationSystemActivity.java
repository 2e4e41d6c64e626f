/*
 * Shows a notice page in a WebView, records a handwritten signature on a LinePathView and uploads
 * it. initData asks for storage permission, reads ofmdSn and orgId from the extras and starts a
 * thread whose only job is to post message 0. mHandler then sets up the WebView and loads the page
 * with those two values as query parameters. Confirm checks the write permission, saves the
 * signature as a PNG under the public Pictures folder and sends it in a multipart POST. A
 * successful response closes the screen. Re-sign clears the drawing.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 运管处罚通知
 */
public class SubViolationSystemActivity extends TwoBaseAty {

    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.tv_violation)
    TextView tv_violation;
    @Bind(R.id.wv_violation)
    WebView wv_violation;
    @Bind(R.id.tv_violation1)
    TextView tv_violation1;
    @Bind(R.id.signatureview)
    LinePathView signatureview;
    /**
     * Autoboxed from Bundle.getInt, so after initData it is never null; it holds 0 if the extra
     * was absent.
     */
    private Integer ofmdSn;
    private String orgId;
    //表示类型 其实是一个文件请求类型
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Shown without the option to cancel while uploading and dismissed by both upload callbacks.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_violation_system;
    }

    // Storage Permissions variables
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Requested together by verifyStoragePermissions with request code 1.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        verifyStoragePermissions(SubViolationSystemActivity.this);
        Bundle bundle = getIntent().getExtras();
        ofmdSn = bundle.getInt("ofmdSn");
        orgId = bundle.getString("orgId");
        // The thread only posts message 0; the WebView work happens in mHandler, which handles it
        // on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mHandler.sendEmptyMessage(0);
            }
        }).start();
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.img_back, R.id.tv_violation, R.id.tv_violation1})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.tv_violation://确定
                try {
                    // Rechecks at click time because the request made in initData may have been
                    // denied. If it is denied, the user gets a toast and nothing is saved. If the
                    // check itself throws, the exception is logged and the save still runs.
                    int permission = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(SubViolationSystemActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Passes the Pictures/Signname folder, which save creates if it does not exist
                // yet.
                save(fileDir);
                break;
            case R.id.tv_violation1://重签
                signatureview.clear();
                break;
        }
    }

    /**
     * Names the file from the current date and time in the device's default date-time format plus
     * ".png", so names are only as unique as that format's precision. It uploads only when the
     * signature view reports a touch and its save succeeds.
     */
    private void save(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateTimeInstance();
        String randomname = df.format(new Date()) + ".png";
        final File imagefile = new File(dir, randomname);
        String filepath = imagefile.getAbsolutePath();
        if (signatureview.getTouched()) {
            try {
                // If writing the image fails, the user gets a toast and the method returns before
                // any upload.
                signatureview.save(filepath);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showShortToast(SubViolationSystemActivity.this, "签名保存失败");
                return;
            }
            uploadImg(imagefile);
        } else {
            // An untouched signature view leads here: a notice asking the user to complete the
            // signature, and no file is written.
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubViolationSystemActivity.this);
            builder.setMessage("请完善签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Created with no Looper argument during construction, so it is bound to the thread that
     * builds the activity and handles message 0 there. Any other message code is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                WebSettings webSettings = wv_violation.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setSupportZoom(true);
                // Mixed content mode exists only from API 21; below that the WebView keeps its
                // default handling.
                if (Build.VERSION.SDK_INT >= 21) {
                    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                wv_violation.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                    }
                });
                // ofmdSn and orgId go into the query string as they are, with no encoding.
                wv_violation.loadUrl("http://server.example:8000/app/userFirmMgtDocument/info?ofmdSn=" + String.valueOf(ofmdSn) + "&orgId=" + orgId);
                wv_violation.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {

                        super.onProgressChanged(view, newProgress);
                    }
                });
            }
        }
    };
    /**
     * Initialized with the activity, so the path is fixed before initData runs; it is created on
     * disk only in save.
     */
    final File fileDir = new File(
            Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "Signname"
    );
    /**
     * One client per activity is reused for every upload made from this screen.
     */
    private final OkHttpClient client = new OkHttpClient();

    /**
     * Returns without any network call or dialog when the stored user has no data. Otherwise it
     * sends the signature image together with orgId, userId and ofmdSn as form fields.
     */
    private void uploadImg(File file) {
        LoginUserBean userInfo = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userInfo.getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();

        RequestBody fileBody;
        MultipartBody.Builder requestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);//表单类型

        //判断是否有文件
        if (file != null) {
            fileBody = RequestBody.create(MEDIA_TYPE_PNG, file);
            requestBodyBuilder.addFormDataPart("signPic", file.getName(), fileBody);
            requestBodyBuilder.addFormDataPart("orgId", orgId);
            requestBodyBuilder.addFormDataPart("userId", userId);
            requestBodyBuilder.addFormDataPart("ofmdSn", ofmdSn.toString());
        }
        //创建RequestBody
        RequestBody requestBody = requestBodyBuilder.build();

        // A new dialog is built on each upload and replaces the field, and both callbacks dismiss
        // whichever one the field holds.
        mProgressDialog = new ProgressDialog(this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        //创建Request
        Request request = new Request.Builder().url("http://server.example:8000/app/userFirmMgtDocument/saveForT").post(requestBody).build();
        //创建Call请求
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                mProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status is checked, so the server's error text is
                // logged too.
                String result = response.body().string();
                if (!response.isSuccessful()) {
                    Log.e("上传失败", result);
                    mProgressDialog.dismiss();
                    return;
                }
                Log.e("上传成功", result);
                mProgressDialog.dismiss();
                // The screen closes only on a successful status; on failure it stays open so the
                // user can try again.
                finish();
            }

        });

    }

    /**
     * Checks if the app has permission to write to device storage
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        try {
            // Asks only when the write permission is missing, but requests both read and write.
            // The answer arrives asynchronously, which is why onClick checks again.
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows a document page in a WebView and collects a hand-drawn signature, saving it as a PNG and
 * posting it to the server with the record's sn. initData reads the intent extras and greys out
 * submit when a signature URL already exists, showing that image through Picasso. It then sends
 * message 0 to mHandler, which configures and loads the WebView on the main thread. Submit checks
 * storage permission, then save writes the file only if the canvas was touched and hands it to
 * uploadImg. uploadImg blocks the screen with a progress dialog and closes the activity on
 * success. Rewrite re-enables submit, hides the old image and clears the canvas.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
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
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SubViolationSystemSignurlActivity extends TwoBaseAty {

    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.img_sign2)
    ImageView img_sign2;
    @Bind(R.id.tv_violation)
    TextView tv_violation;
    @Bind(R.id.wv_violation)
    WebView wv_violation;
    @Bind(R.id.tv_violation1)
    TextView tv_violation1;
    @Bind(R.id.signatureview)
    LinePathView signatureview;
    /**
     * ofmdSn and orgId form the page query. sn is sent as a form field with the upload. A non-null
     * signPicUrl means a signature already exists.
     */
    private Integer ofmdSn;
    private Integer sn;
    private String orgId;
    private String signPicUrl;
    private ProgressDialog mProgressDialog;

    /**
     * Request code sent with the storage permission request; PERMISSIONS_STORAGE asks for read and
     * write together.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Content type of the signPic file part.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * The no-argument Handler binds to the Looper of the thread creating this field, which is the
     * main thread during activity construction, so WebView calls in handleMessage run on the UI
     * thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    //加载webview
                    WebSettings settings = wv_violation.getSettings();
                    //启用支持javascript
                    settings.setJavaScriptEnabled(true);
                    //支持缩放
                    settings.setSupportZoom(true);
                    // Both overrides only call super. Setting a client at all keeps link
                    // navigation inside this WebView instead of handing it to a browser.
                    wv_violation.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                            super.onPageStarted(webView, s, bitmap);
                        }

                        @Override
                        public void onPageFinished(WebView webView, String s) {
                            super.onPageFinished(webView, s);
                        }
                    });
                    // Values are concatenated without encoding, so a null orgId is sent as the
                    // text null.
                    wv_violation.loadUrl("http://app-server.example:8000/app/userFirmMgtDocument/info?ofmdSn=" + ofmdSn + "&orgId=" + orgId);// 载入网页
                    wv_violation.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                        }
                    });
                    break;
            }
        }
    };
    /**
     * Public Pictures/Signname folder, created on demand by save.
     */
    final File fileDir = new File(Environment
            .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Signname");
    /**
     * One client is shared by every upload from this screen.
     */
    private final OkHttpClient client = new OkHttpClient();


    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_violation_system_signurl;
    }

    @Override
    public void initData() {
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        //申请存储权限
        verifyStoragePermissions(this);
        // Bundle.getInt returns 0 for a missing key, while getString returns null.
        Bundle bundle = getIntent().getExtras();
        ofmdSn = bundle.getInt("ofmdSn");
        sn = bundle.getInt("sn");
        orgId = bundle.getString("orgId");
        signPicUrl = bundle.getString("signPicUrl");
        // An existing signature disables submit until the user taps rewrite.
        if (signPicUrl != null) {
            tv_violation.setEnabled(false);
            tv_violation.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.two_shape_round_gray_tran_90));
        }
        // A null Uri makes Picasso skip the request and show the placeholder.
        Picasso.with(this).load(signPicUrl == null ? null : Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);
        //开启子线程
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

    @Override
    @OnClick({R.id.img_back, R.id.tv_violation, R.id.tv_violation1})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back://返回
                finish();
                break;
            case R.id.tv_violation://提交
                try {
                    // PERMISSION_GRANTED is 0, so any other value stops here with a toast and
                    // nothing is saved.
                    int permissionCheck = ContextCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permissionCheck != 0) {
                        ToastUtil.showShortToast(this,
                                "请到手机设置界面里找示例应用允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                save(fileDir);
                break;
            case R.id.tv_violation1://重写
                // Restores submit and its normal background and hides the earlier signature, so
                // only the new drawing is saved.
                tv_violation.setEnabled(true);
                tv_violation.setBackgroundDrawable(getBaseContext().getResources().getDrawable(R.drawable.shape_forget_selector));
                img_sign2.setVisibility(View.GONE);
                signatureview.clear();
                break;
        }
    }

    /**
     * Creates the folder if needed, then builds a timestamped path. It writes and uploads only a
     * touched signature; otherwise it shows a prompt dialog.
     */
    private void save(File fileDir) {
        // 判断文件夹是否存在,如果不存在则创建文件夹
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        String path = getFilePath(fileDir);
        File file = new File(path);
        if (signatureview.getTouched()) {
            try {
                signatureview.save(path);
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtil.showShortToast(this, "签名保存失败");
                return;
            }
            uploadImg(file);
        } else {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("请完善签名");
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道",
                    new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
            builder.create().show();
        }
    }

    //上传图片
    private void uploadImg(File file) {
        // Both parts are added only for a non-null file. save always passes one, so signPic and sn
        // are both sent.
        final MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (null != file) {
            requestBody.addFormDataPart("signPic", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
            requestBody.addFormDataPart("sn", sn.toString());
        }
        RequestBody requestBodyMultipart = requestBody.build();
        // A non-cancelable spinner blocks input until a callback dismisses it.
        mProgressDialog = new ProgressDialog(SubViolationSystemSignurlActivity.this, ProgressDialog.THEME_HOLO_DARK);
        mProgressDialog.setMessage("提交中...");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        Request request = new Request.Builder()
                .url("http://app-server.example:8000/app/userFirmMgtDocument/modSignPic")
                .post(requestBodyMultipart)
                .build();
        // enqueue runs the call on OkHttp's worker thread, so both callbacks run off the main
        // thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                mProgressDialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so error responses also get their text
                // logged.
                String result = response.body().string();
                if (!response.isSuccessful()) {
                    Log.e("上传失败", result);
                    mProgressDialog.dismiss();
                    return;
                }
                Log.e("上传成功", result);
                mProgressDialog.dismiss();
                // Only a successful response closes the screen; on failure the user stays with the
                // drawn signature.
                finish();
            }
        });
    }

    private String getFilePath(File mFileDir) {
        // The name comes from the default-locale date-time format, so two saves in the same second
        // get the same path.
        String name = DateFormat.getDateTimeInstance().format(new Date()) + ".png";
        Log.e("filename", "---" + name);
        File subFile = new File(mFileDir, name);
        return subFile.getAbsolutePath();
    }

    /**
     * 检查权限
     *
     */
    public void verifyStoragePermissions(Activity activity) {
        // Requests read and write only when write is not granted; an exception is printed and
        // swallowed.
        try {
            //检测是否有写的权限
            int permission = ContextCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请读写权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}

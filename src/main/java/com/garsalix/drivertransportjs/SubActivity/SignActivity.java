/*
 * Captures a handwritten signature, saves it as a PNG and uploads it as a multipart form for
 * record sn. initData reads sn, an optional earlier signature URL and signMark, and asks for
 * storage permission. The confirm tap checks write permission again, then save writes the
 * LinePathView drawing into Pictures/Signname and hands the file to uploadImg. uploadImg posts it
 * with sn, the user name and a tSignMark value; a true result finishes the screen, otherwise the
 * server's message is shown. A failure counter in the "SignActivity" preferences changes the
 * tSignMark sent when signMark is 2.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.UpPhotoBean;
import com.garsalix.drivertransportjs.utils.CustomProgressDialog;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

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

public class SignActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView img_back, img_sign2;
    private TextView img_sign, tv_clear, tv_sure;
    private LinePathView signatureview;
    private com.garsalix.drivertransportjs.utils.CustomProgressDialog dialog;
    /**
     * Boxed so it can be sent with toString(); getInt yields 0 when the caller passes no "sn".
     */
    private Integer sn;
    /**
     * Every saved signature lands in a "Signname" folder under the shared Pictures directory,
     * which save creates on demand.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), "Signname");
    /**
     * A value of 1 uploads with tSignMark 1, and 2 uses the retry counter in uploadImg; any other
     * value makes uploadImg send nothing.
     */
    private int signMark;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, but only write access is checked before
     * requesting or saving.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * One client per activity; each upload is queued with enqueue, so the UI thread never waits on
     * the network.
     */
    private final OkHttpClient client = new OkHttpClient();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // initData runs before the views below are looked up; it fetches img_sign2 itself, the
        // only view it touches.
        initData();
        img_back = (ImageView) findViewById(R.id.img_back1);
        img_sign = (TextView) findViewById(R.id.img_sign1);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        signatureview = (LinePathView) findViewById(R.id.signatureview);
        img_back.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        img_sign.setOnClickListener(this);
    }
    public void initData() {
        StatusBarCompat.setStatusBarColor( this, Color.parseColor("#1F80C4"));
        verifyStoragePermissions(this);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The caller must pass extras, because getExtras() is null when the intent has none.
        sn = extras.getInt("sn");
        // The record lists send neither signPicUrl nor signMark: no signature shown yet, one to upload.
        String signPicUrl = extras.getString("signPicUrl", "");
        signMark = extras.getInt("signMark", 1);
        img_sign2 = (ImageView) findViewById(R.id.img_sign2);
        // An empty URL, which is the default, hides the earlier-signature view; otherwise Picasso
        // loads it and shows no_data1 until the image arrives.
        if (signPicUrl.equals("")) {
            img_sign2.setVisibility(View.GONE);
        } else {
            img_sign2.setVisibility(View.VISIBLE);
            Picasso.with(this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Wiping this file on destroy resets the failure counter used by uploadImg, so each
        // opening starts again at 1.
        SharedPreferences sharedPreferences=getSharedPreferences("SignActivity",MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back1:
                finish();
                break;
            case R.id.img_sign1:
                // Only the text view is hidden here; the strokes on signatureview stay.
                img_sign.setVisibility(View.GONE);
                break;
            case R.id.tv_clear:
                // Clearing hides both the earlier signature image and the text, then erases the
                // strokes, so only new drawing is visible.
                img_sign2.setVisibility(View.GONE);
                img_sign.setVisibility(View.GONE);
                signatureview.clear();
                break;
            case R.id.tv_sure:
                try {
                    // Write permission is checked again because the user may have refused the
                    // request made in initData; without it the tap only shows a toast and nothing
                    // is saved.
                    if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                save(fileDir);
                break;
        }

    }
    private void save(final File fileDir) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        // The file name is the current time in the device locale's default date-time format plus
        // ".png", so saves that format to the same text write to the same file.
        final File file = new File(fileDir, getTime() + ".png");
        String filePath = file.getAbsolutePath();
        // getTouched reports whether anything was drawn; an untouched pad gives a "signature
        // cannot be empty" toast, and no file is written or uploaded.
        if (signatureview.getTouched()) {
            try {
                signatureview.save(filePath);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
                // A failed write stops here with a toast, so uploadImg is not called.
                return;
            }
            uploadImg(file);
        } else {
            Toast.makeText(this, "签名不能为空", Toast.LENGTH_SHORT).show();
        }

    }
    private void uploadImg(File file) {
        String userName = UserManger.getUserInfo().getData().getUserName();
        //获取储存的次数
        SharedPreferences sharedPreferences=getSharedPreferences("SignActivity",MODE_PRIVATE);
        // Count of rejected uploads during this visit, starting at 1; only the signMark 2, num < 3
        // path raises it.
        int num = sharedPreferences.getInt("num", 1);
        // Worked example for signMark 2: num starts at 1, and the first two rejections raise it to
        // 2 and then 3. The third attempt therefore falls into the num >= 3 branch and sends
        // tSignMark "1" instead of "2". With signMark 1 the counter is read but never changed.
        if (signMark == 1) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (file != null) {
                // The image goes under part name "signImg" with the file's own name, typed
                // image/png, followed by sn, the user name and the mark as text fields.
                builder.addFormDataPart("signImg", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
                builder.addFormDataPart("sn", sn.toString());
                builder.addFormDataPart("userName", userName);
                builder.addFormDataPart("tSignMark", signMark + "");
            }
            MultipartBody requestBody = builder.build();

            // The progress dialog stays up until one of the callbacks below dismisses it.
            dialog = CustomProgressDialog.show(SignActivity.this, "保存中...", true, null);
            Request request = new Request.Builder()
                    .url("http://upload.example:8000/app/course/uploadSignFromApp")
                    .post(requestBody)
                    .build();
            // enqueue runs the callbacks on an OkHttp worker thread, which is why the message
            // dialogs below are built inside runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                    // A network failure only logs and closes the progress dialog; the screen stays
                    // open so the user can tap confirm again.
                    dialog.dismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // The body is parsed with fastjson into UpPhotoBean; its result flag decides
                    // success, and msg carries the server's text.
                    String string = response.body().string();
                    Log.e("上传成功", string);
                    UpPhotoBean upPhotoBean = JSON.parseObject(string, UpPhotoBean.class);
                    boolean result = upPhotoBean.isResult();
                    final String msg = upPhotoBean.getMsg();
                    if (result) {
                        dialog.dismiss();
                        finish();
                    } else {
                        dialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SignActivity.this);
                        builder.setMessage(msg);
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


                }
            });
        } else if (signMark == 2 && num < 3) {
            // Same request as the signMark 1 path; only its rejection handling differs.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (file != null) {
                builder.addFormDataPart("signImg", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
                builder.addFormDataPart("sn", sn.toString());
                builder.addFormDataPart("userName", userName);
                builder.addFormDataPart("tSignMark", signMark + "");
            }
            MultipartBody requestBody = builder.build();
            dialog = CustomProgressDialog.show(SignActivity.this, "保存中...", true, null);
            final Request request = new Request.Builder()
                    .url("http://upload.example:8000/app/course/uploadSignFromApp")
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures in every branch leave the counter untouched; only a server
                    // rejection in this branch raises it.
                    Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                    dialog.dismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    String string = response.body().string();
                    Log.e("上传成功", string);
                    UpPhotoBean upPhotoBean = JSON.parseObject(string, UpPhotoBean.class);
                    boolean result = upPhotoBean.isResult();
                    final String msg = upPhotoBean.getMsg();
                    if (result) {
                        dialog.dismiss();
                        finish();
                    } else {
                        dialog.dismiss();
                        //保存一个本地
                        SharedPreferences preferences = getSharedPreferences("SignActivity", MODE_PRIVATE);
                        // A rejection bumps the stored counter and commits at once, so the next
                        // confirm tap reads the new value in uploadImg.
                        int number = preferences.getInt("num", 1);
                        number++;
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("num", number);
                        editor.commit();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SignActivity.this);
                        builder.setMessage(msg);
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
                }
            });
        } else if (signMark == 2 && num >= 3) {
            // Reached from the third attempt onward with signMark 2: the same form is sent but
            // tSignMark is forced to "1", and further rejections no longer change the counter.
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (file != null) {
                builder.addFormDataPart("signImg", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
                builder.addFormDataPart("sn", sn.toString());
                builder.addFormDataPart("userName", userName);
                builder.addFormDataPart("tSignMark", "1");
            }
            MultipartBody requestBody = builder.build();
            dialog = CustomProgressDialog.show(SignActivity.this, "保存中...", true, null);
            Request request = new Request.Builder()
                    .url("http://upload.example:8000/app/course/uploadSignFromApp")
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                    dialog.dismiss();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    String string = response.body().string();
                    Log.e("上传成功", string);
                    UpPhotoBean upPhotoBean = JSON.parseObject(string, UpPhotoBean.class);
                    boolean result = upPhotoBean.isResult();
                    final String msg = upPhotoBean.getMsg();
                    if (result) {
                        dialog.dismiss();
                        finish();
                    } else {
                        dialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SignActivity.this);
                        builder.setMessage(msg);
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

                }
            });
        }


    }
    /**
     * Formats the current time with the default locale's date-time instance; the result becomes
     * the PNG's file name, so its characters depend on the device locale.
     */
    private String getTime() {
        SimpleDateFormat dateTimeInstance = (SimpleDateFormat)
                DateFormat.getDateTimeInstance();
        Date date = new Date();
        String date_time = dateTimeInstance.format(date);
        return date_time;
    }
    /**
     * Requests both storage permissions only when write access is missing. The answer arrives
     * later, so the confirm tap checks again before saving.
     */
    public void verifyStoragePermissions(Activity activity) {


        try {
            if (ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

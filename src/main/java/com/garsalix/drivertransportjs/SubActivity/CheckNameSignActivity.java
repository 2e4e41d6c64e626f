/*
 * Lets the user draw a signature, saves it as a PNG in a "Signname" folder under the public
 * Pictures directory, uploads it as a multipart form, and hands the returned URL back to the
 * caller. initData asks for storage permissions, reads "sn" from the launching intent and wires
 * the four clickable views. The confirm button checks write permission, then save writes the file
 * only if the pad was drawn on, and only a successful write leads to uploadImg. The upload
 * callback parses the reply into SignByBean and, when it carries data, returns "url" and "sn" with
 * result code 1 and finishes. The dialog field is shown by uploadImg and dismissed by whichever
 * callback branch runs.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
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
import com.garsalix.drivertransportjs.bean.SignByBean;
import com.garsalix.drivertransportjs.utils.CustomProgressDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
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

public class CheckNameSignActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView img_sign1;
    private LinePathView signatureview;
    /**
     * 请求码
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * 所需的全部权限
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Target folder for saved signatures; it is not created here but by save, on the first
     * confirm.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Signname");
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Read from the intent extras in initData and put back unchanged into the result intent next
     * to the uploaded URL.
     */
    private Integer sn;
    /**
     * Set in uploadImg just before the request is enqueued; onFailure and every onResponse path
     * dismiss it.
     */
    private CustomProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_name_sign);
        initData();
    }

    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Permission is requested up front, but the user can still deny it, so the confirm button
        // checks write permission again before saving.
        verifyStoragePermissions(CheckNameSignActivity.this);
        Bundle extras = getIntent().getExtras();
         // Bundle.getInt gives 0 when the "sn" key is absent.
         sn = extras.getInt("sn");
        ImageView img_back1 = (ImageView) findViewById(R.id.img_back1);//返回键
        TextView tv_clear = (TextView) findViewById(R.id.tv_clear);//清除
        TextView tv_sure = (TextView) findViewById(R.id.tv_sure);//确定
        img_sign1 = (TextView) findViewById(R.id.img_sign1);//要签名内容
        signatureview = (LinePathView) findViewById(R.id.signatureview);//画板

        img_back1.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        img_sign1.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back1:
                finish();
                break;
            // Tapping the prompt text only hides it so the drawing pad underneath is free to use.
            case R.id.img_sign1:
                img_sign1.setVisibility(View.GONE);

                break;
            case R.id.tv_clear://清除签名  界面
                img_sign1.setVisibility(View.GONE);
                // Clear also hides the prompt, so the pad is usable right after clearing even if
                // the prompt was never tapped.
                signatureview.clear();
                break;
            case R.id.tv_sure://点击确定按钮就保存图片返回上一界面
                try {
                    int permissionCheck = ActivityCompat.checkSelfPermission(CheckNameSignActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // Without write permission a toast asks the user to allow storage access in
                    // the phone settings, and nothing is written or uploaded.
                    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(CheckNameSignActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                save(fileDir);
                break;
        }
    }
    private void save(File fileDir) {
        // Creates the whole folder path, Pictures/Signname, on the first save.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The path is built before the touch check, so the same path is used for writing the PNG
        // and for the upload.
        String filepath = getFilePath(fileDir);
        File imageFile = new File(filepath);

        // getTouched false means nothing was drawn: the user gets an empty-signature toast and no
        // file is written or sent.
        if (signatureview.getTouched()) {
            try {
                signatureview.save(filepath);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(CheckNameSignActivity.this, "签名保存失败", Toast.LENGTH_SHORT).show();
                // Returning on a write failure keeps uploadImg from sending a file that may not
                // exist.
                return;
            }
            uploadImg(imageFile);
        } else {
            Toast.makeText(CheckNameSignActivity.this, "签名不能为空", Toast.LENGTH_SHORT).show();
        }

    }

    private void uploadImg(File imageFile) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (imageFile != null) {
            // The image goes under form field "vehExamImg" with its own file name and image/png
            // type, and "oprType" is sent as "8".
            builder.addFormDataPart("vehExamImg", imageFile.getName(), RequestBody.create(MEDIA_TYPE_PNG, imageFile));
            builder.addFormDataPart("oprType", "8");
        }

        MultipartBody requestBody = builder.build();
        dialog = CustomProgressDialog.show(CheckNameSignActivity.this, "保存中...", true, null);
        Request request = new Request.Builder()
                .url("http://upload.example:8000/app/vehTeeExam/uploadImg")
                .post(requestBody)
                .build();
        // enqueue runs the request asynchronously, and OkHttp calls onFailure or onResponse on its
        // own background thread, not the UI thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                dialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx reply logs the status code, closes the body and leaves the user on
                // this screen, so they can press confirm again.
                if (!response.isSuccessful()) {
                    Log.e("上传失败", "HTTP " + response.code());
                    response.close();
                    dialog.dismiss();
                    return;
                }
                // string() reads and consumes the whole body, so it is read once here and that
                // text is reused for parsing and logging.
                String signbyUrl = response.body().string();
              SignByBean signByBean;
                try {
                    signByBean = JSON.parseObject(signbyUrl, SignByBean.class);
                } catch (Exception e) {
                    // A malformed body is treated the same as a reply without data.
                    signByBean = null;
                }
                dialog.dismiss();
                // No bean, or null or empty data: the raw body is logged and the activity stays
                // open.
                if (signByBean == null || signByBean.getData() == null || signByBean.getData().isEmpty()) {
                    Log.e("上传失败", String.valueOf(signbyUrl));
                    return;
                }
                String data = signByBean.getData();
                Intent intent = new Intent();
                intent.putExtra("url", data);
                intent.putExtra("sn", sn);
                // The caller gets result code 1 with "url" set to the server's data string and
                // "sn" echoed back.
                setResult(1, intent);
                finish();
                Log.e("上传成功", signbyUrl);
            }
        });
    }

    /**
     * 储存签名图片内容名字时间
     */
    private String getFilePath(File fileDir) {
        // Default-locale date-time format, so the file name is the current date and time plus
        // ".png"; two saves in the same second produce the same path.
        DateFormat df = SimpleDateFormat.getDateTimeInstance();
        String filename = df.format(new Date()) + ".png";
        Log.e("filename", "---" + filename);
        File imageFile = new File(fileDir, filename);
        return imageFile.getAbsolutePath();
    }

    /**
     * 判断是否有权限，如果没有，就申请
     */
    public void verifyStoragePermissions(Activity activity) {
        try {
            // 检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // Only when write access is missing are both read and write permissions requested
            // together, under request code 1.
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

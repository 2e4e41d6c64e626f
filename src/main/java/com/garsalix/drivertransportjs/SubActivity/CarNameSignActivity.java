/*
 * Captures a handwritten signature on a LinePathView, saves it as a PNG under the public Pictures
 * directory and uploads it as a multipart form, then returns the server's data string to the
 * caller. onCreate inflates the layout, and initData asks for storage permission and wires the
 * four clickable views to onClick. Pressing tv_sure checks write permission, then save writes the
 * drawing to a time-stamped file and uploadImg posts it. When the response parses, the activity
 * sets result code 1 with the string under "url" and finishes.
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
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CarNameSignActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView img_sign1;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private LinePathView signatureview;
    /**
     * Both storage permissions are requested together, though only the write permission is checked
     * afterwards.
     */
    private static String[] PERMISSIONS_STORAGE = {

            Manifest.permission.READ_EXTERNAL_STORAGE,

            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private CustomProgressDialog dialog;
    /**
     * One client per activity, reused for each upload call.
     */
    private final OkHttpClient client = new OkHttpClient();


    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");


    /**
     * Target folder Signname under the shared Pictures directory; save creates it if it is absent.
     */
    final File fileDir = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Signname");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_name_sign);
        initData();

    }

    public void initData() {
        StatusBarCompat.setStatusBarColor(this,
                Color.parseColor("#1F80C4"));
        // initData does not wait for the user's answer, so tv_sure checks write permission again
        // before saving.
        verifyStoragePermissions(CarNameSignActivity.this);
        img_sign1 = (TextView) findViewById(R.id.img_sign1);
        ImageView img_back = (ImageView) findViewById(R.id.img_back1);

        TextView tv_clear = (TextView) findViewById(R.id.tv_clear);
        //确定签字
        TextView tv_sure = (TextView) findViewById(R.id.tv_sure);
        //手写板面
        signatureview = (LinePathView) findViewById(R.id.signatureview);
        //监听事件
        img_back.setOnClickListener(this);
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
            // Tapping img_sign1 only hides it; tv_clear also hides it and wipes the drawing.
            case R.id.img_sign1:
                img_sign1.setVisibility(View.GONE);
                break;
            case R.id.tv_clear:
                img_sign1.setVisibility(View.GONE);
                signatureview.clear();
                break;
            case R.id.tv_sure:
                // Without write permission the click shows a toast and stops before save; if the
                // check itself throws, the exception is printed and save still runs.
                try {
                    if (ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(CarNameSignActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                save(fileDir);
                break;
        }

    }
    /**
     * Creates the folder if needed and names the file after the current date and time. It saves
     * only if the user has drawn on the pad; an untouched pad shows a toast instead.
     */
    private void save(File fileDir) {

        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The name is the default locale's date-time text plus ".png", so its exact form depends
        // on the device settings.
        SimpleDateFormat df = (SimpleDateFormat) DateFormat.getDateTimeInstance();
        String fileName = df.format(new Date()) + ".png";
        File file = new File(fileDir, fileName);
        String path = file.getAbsolutePath();
        if (signatureview.getTouched()) {

            try {
                // A write failure shows a toast and returns, so nothing is uploaded.
                signatureview.save(path);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            uploadImg(file);
        } else {
            Toast.makeText(this, "签名不能为空", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Here signatureview is the saved File, not the drawing view. Builds a form with the PNG under
     * vehExamImg and oprType 8, shows a progress dialog and posts the form asynchronously; OkHttp
     * runs the callbacks on a background thread.
     */
    private void uploadImg(File signatureview){
        RequestBody requestBody = null;
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        if (signatureview != null) {
            // MultipartBody.Builder可以构建复杂的请求体，与普通的FormBody拼接到RequestBody中
            builder.addFormDataPart("vehExamImg", signatureview.getName(), RequestBody.create(MEDIA_TYPE_PNG, signatureview));
            builder.addFormDataPart("oprType", "8");
        }
        requestBody = builder.build();
        // The dialog is kept in a field so both callbacks can dismiss it.
        dialog = CustomProgressDialog.show(CarNameSignActivity.this, "保存中...", true, null);
        final Request request = new Request.Builder()
                .url("http://transport-app.example:8000/app/vehTeeExam/uploadImg")
                .post(requestBody)
                .build();

        client.newCall(request)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Failures are only logged, so the activity stays open for another try.
                        String localizedMessage = e.getLocalizedMessage();
                        Log.e("上传失败",String.valueOf(localizedMessage));
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(Call call, Response response)
                            throws IOException {
                        dialog.dismiss();
                        // The body is read once into a string, which both the parser and the logs
                        // use.
                        String body = response.body().string();
                        SignByBean signByBean = null;
                        try {
                            // A parse failure leaves signByBean null, which the next check treats
                            // the same as an HTTP error.
                            signByBean = JSON.parseObject(body, SignByBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!response.isSuccessful() || signByBean == null) {
                            Log.e("上传失败", String.valueOf(body));
                            return;
                        }
                        String data = signByBean.getData();
                        Intent intent = new Intent();
                        intent.putExtra("url",data);
                        // Result code 1 carries getData under "url" back to the caller before the
                        // activity finishes.
                        setResult(1,intent);
                        finish();
                        Log.e("上传成功",body);
                    }
                });
    }
    /**
     * Checks if the app has permission to write to device storage
     *
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    public void verifyStoragePermissions(Activity activity) {

        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框

                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

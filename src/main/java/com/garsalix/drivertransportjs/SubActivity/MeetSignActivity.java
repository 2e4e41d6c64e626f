/*
 * Collects a handwritten signature for the meeting record given by the intent's "omuSn" and
 * uploads it. onCreate calls initData, which requests storage permission, reads the extras and,
 * when "signPicUrl" is non-empty, loads the earlier signature into img_sign2 with Picasso.
 * Confirming checks write permission and saves the LinePathView drawing as a PNG in a "Signname"
 * folder under the public Pictures directory. That file is then posted with omuSn as a multipart
 * form through OkHttp. The activity finishes only when the reply parses with a true result. Clear
 * hides both signature images and empties the canvas.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.Manifest;
import android.app.Activity;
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
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MeetSignActivity extends AppCompatActivity implements View.OnClickListener {
private LinePathView signatureview;
private CustomProgressDialog dialog;
private TextView img_sign;
private ImageView img_sign2;
/**
 * Read with getInt, so a missing extra yields 0 rather than null.
 */
private Integer omuSn;
private String signPicUrl;
    /**
     * The folder is created on first save if it does not exist.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Signname");
private static final int REQUEST_EXTERNAL_STORAGE = 1;//手机的读写内存
/**
 * Both permissions are requested together when write access is missing.
 */
private static String[] PERMISSIONS_STORAGE = {
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * One client per activity instance serves the upload call.
     */
    private final OkHttpClient client = new OkHttpClient();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meet_sign);
        // initData runs before the other views are looked up. It finds img_sign2 itself, which the
        // clear button later hides.
        initData();
        ImageView imgBack = (ImageView) findViewById(R.id.img_back1);
        img_sign = (TextView) findViewById(R.id.img_sign1);
        TextView tvClear = (TextView) findViewById(R.id.tv_clear);
        TextView tvSure = (TextView) findViewById(R.id.tv_sure);
       signatureview = (LinePathView) findViewById(R.id.signatureview);
        //设置监听事件
        imgBack.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        img_sign.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back1:
                //关闭页面
                this.finish();
                break;
            case R.id.tv_clear:
                //清空画布
                img_sign2.setVisibility(View.GONE);
                img_sign.setVisibility(View.GONE);
                signatureview.clear();
                break;
            case R.id.tv_sure:
                try{
                //获取writer的状态
                int permission = ActivityCompat.checkSelfPermission(MeetSignActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (permission!= PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(MeetSignActivity.this, "请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
                //生成图片并上传
                save(fileDir);
                break;
            case R.id.img_sign1:
                //点击签名不可见
                img_sign.setVisibility(View.GONE);
                break;
        }
    }

    public void initData() {
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(MeetSignActivity.this, Color.parseColor("#1F80C4"));
        verifyStoragePermissions(MeetSignActivity.this);
        Bundle bundle = getIntent().getExtras();
         omuSn = bundle.getInt("omuSn");
        signPicUrl=bundle.getString("signPicUrl");
        img_sign2= (ImageView)findViewById(R.id.img_sign2);
        // signPicUrl must be present in the extras. An empty value hides the preview, and any
        // other value is loaded as a URI with a placeholder image.
        if(signPicUrl.equals("")){
            img_sign2.setVisibility(View.GONE);
        }else{
            img_sign2.setVisibility(View.VISIBLE);
            //我用了毕加索
            Picasso.with(MeetSignActivity.this)
                    .load(Uri.parse(signPicUrl))
                    .placeholder(R.mipmap.no_data1)
                    .into(img_sign2);
        }
    }
    // 保存到sd
    private void save(File fileDir) {

        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The PNG is named from the current date and time, so two saves in the same second share
        // one path and the later one overwrites it.
        String str = getFilePath(fileDir);
        // 上传的文件与保存的签名图片为同一路径
        File file = new File(str);
        // Only a canvas reported as touched is saved and uploaded; otherwise a toast asks for a
        // signature and nothing is written.
        if (signatureview.getTouched()) {
            try {
                signatureview.save(str);

            } catch (IOException e) {
                e.printStackTrace();
                // If the drawing cannot be written, the upload is skipped.
                return;
            }
            uploadImg(file);

        } else {
            Toast.makeText(MeetSignActivity.this, "签名不能为空", Toast.LENGTH_SHORT).show();
        }
    }
    private void uploadImg(File  mUploadFile) {

        // 终端上传
        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (mUploadFile != null) {
            requestBody.addFormDataPart("signImg",mUploadFile.getName()
                    ,RequestBody.create(MEDIA_TYPE_PNG, mUploadFile));
            requestBody.addFormDataPart("omuSn",omuSn.toString());
        }

        MultipartBody build = requestBody.build();
        // The progress dialog is shown before the call is queued, and every completion path below
        // dismisses it.
        dialog = CustomProgressDialog.show(MeetSignActivity.this, "保存中...", true, null);

        Request request = new Request.Builder()
                .url("http://app.example:8000/app/meet/signForA")
                .post(build)
                .build();

        // enqueue returns at once, and exactly one of the two callbacks runs when the call
        // completes.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                dialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once, before the status check, so the same text is logged on
                // both failure and success.
                String json = response.body().string();
                // A non-2xx status yields no bean and takes the failure branch, as does a parsed
                // result that is false.
                UpPhotoBean bean = response.isSuccessful() ? JSON.parseObject(json, UpPhotoBean.class) : null;
                if (bean == null || !bean.isResult()) {
                    Log.e("上传失败", json);
                    dialog.dismiss();
                    return;
                }
                Log.e("上传成功", json);
                dialog.dismiss();
                finish();
            }
        });

    }
    //生成签名图片的保存路径
    private String getFilePath(File fileDir) {
        // The date-time format uses the default locale, so the exact file name depends on the
        // device's language settings.
        DateFormat df1 = DateFormat.getDateTimeInstance();
        String filename = df1.format(new Date()) + ".png";
        Log.e("filename","---"+filename);
        File file = new File(fileDir, filename);
        return file.getAbsolutePath();
    }
    /**
     * The request is asynchronous and its answer is not awaited here. The confirm button checks
     * write permission again before saving.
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
        }
        catch(Exception e) {
            e.printStackTrace();
        }

    }
}

/*
 * Collects a handwritten signature on a LinePathView, saves it as a PNG in the public Pictures
 * "Signname" folder and uploads it as a multipart form. Write permission is requested when the
 * screen opens and checked again when the confirm button is pressed; without it nothing is saved.
 * When the response parses, the returned URL is stored as "signPicUrl" in the "signPicUrl1"
 * preferences before the activity finishes. Other screens therefore read the result from
 * preferences, not from an activity result.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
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

public class RectificationSignActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * The path is resolved when the activity is constructed; the directory itself is created only
     * when save runs.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), "Signname");
    private CustomProgressDialog dialog;

    private LinePathView signatureview;
    private TextView img_sign1;

    /**
     * Request code passed with the storage permission prompt.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * One client per activity instance; enqueue below runs the upload asynchronously.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rectification_sign);

        initData();

        ImageView imgback = (ImageView) findViewById(R.id.img_back1);
        img_sign1 = (TextView) findViewById(R.id.img_sign1);

        TextView tvclear = (TextView) findViewById(R.id.tv_clear);
        TextView tvsure = (TextView) findViewById(R.id.tv_sure);
        signatureview = (LinePathView) findViewById(R.id.signatureview);
        imgback.setOnClickListener(this);
        tvclear.setOnClickListener(this);
        tvsure.setOnClickListener(this);
        img_sign1.setOnClickListener(this);
    }

    private void initData() {
        verifyStoragePermissions(RectificationSignActivity.this);// 打开文件读写权限
        // 状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back1:
                finish();
                break;
            case R.id.img_sign1:
                // Tapping the hint text only hides it; the drawn strokes are untouched.
                img_sign1.setVisibility(View.GONE);
                break;
            case R.id.tv_clear:
                img_sign1.setVisibility(View.GONE);
                signatureview.clear();
                break;
            case R.id.tv_sure:
                /** 利用try & catch这个方法检测用户是否点击拒绝访问权限 使其不崩溃 */
                try {
                    // Only a result other than granted stops the save with a toast; if the check
                    // itself throws, the exception is printed and save still runs.
                    int check3 = ActivityCompat.checkSelfPermission(RectificationSignActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (check3 != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(RectificationSignActivity.this, "请到手机设置界面里找示例App允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                save(fileDir);
                break;
            default:
                break;
        }
    }

    // 将图片保存到SDCard 然后上传到服务器 获取服务器返回的图片 url
    private void save(File fileRoot) {
        if (!fileRoot.exists()) {
            fileRoot.mkdirs();
        }
        // The name comes from the device locale's default date-time format plus ".png", so its
        // shape varies by locale and saves within the same printed second share a name.
        SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateTimeInstance();
        String pname = sdf.format(new Date())   + ".png";
        File file = new File(fileRoot, pname);
        String filepath = file.getAbsolutePath();
        // getTouched gates everything: an untouched pad shows the "signature cannot be empty"
        // toast and writes no file.
        boolean bb = signatureview.getTouched();
        if (bb) {
            try {
                // A failed write shows a toast and returns before any upload starts.
                signatureview.save(filepath);// 保存签字信息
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

    private void uploadImg(File upfile) {
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        if (upfile != null) {
            RequestBody imgBody = RequestBody.create(MEDIA_TYPE_PNG, upfile);
            // The PNG goes in the "vehExamImg" part under its file name, and "oprType" is sent as
            // the string "8".
            builder.addFormDataPart("vehExamImg", upfile.getName(), imgBody);
            builder.addFormDataPart("oprType","8");
        }

        RequestBody requestBody = builder.build();

        // The dialog is shown before the call is queued and is dismissed on each callback path
        // below.
        dialog = CustomProgressDialog.show(this, "保存中...", true, null);

        Request request = new Request.Builder().url("http://app.example:8000/app/vehTeeExam/uploadImg").post(requestBody).build();
        // OkHttp runs these callbacks on its worker thread, not the main thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure only logs and dismisses; the activity stays open, so the user
                // can press confirm again.
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                dialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the string is kept for both parsing and
                // logging.
                String json = response.body().string();
                SignByBean signBean = null;
                try {
                    signBean = JSON.parseObject(json, SignByBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unparseable JSON leaves signBean null; the raw body is logged and the screen
                // stays open without storing anything.
                if (signBean == null) {
                    Log.e("上传失败", json);
                    dialog.dismiss();
                    return;
                }

                String url = signBean.getData();
                SharedPreferences sharedPreferences=getSharedPreferences("signPicUrl1",MODE_PRIVATE);
                SharedPreferences.Editor editor2=sharedPreferences.edit();
                editor2.putString("signPicUrl",url);
                // commit writes synchronously before finish, so the next screen can read the URL
                // as soon as this one closes.
                editor2.commit();

                Log.e("上传成功", json);
                dialog.dismiss();
                finish();
            }
        });
    }



    /**
     * When write access is missing, read and write are requested together; the answer arrives
     * asynchronously and onCreate continues without waiting.
     */
    public void verifyStoragePermissions(Activity activity) {
        try {
            //检测是否有写的权限
            int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
            if (permission != PackageManager.PERMISSION_GRANTED) {
                // 没有写的权限，去申请写的权限，会弹出对话框
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

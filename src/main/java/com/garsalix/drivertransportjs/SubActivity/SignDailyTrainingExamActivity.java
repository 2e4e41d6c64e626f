/*
 * Collects a handwritten signature, saves it as a PNG in the public Pictures/Signname folder and
 * posts it with two record identifiers to the paper re-sign endpoint. onCreate calls initData,
 * which reads sn, learnsn and signPicUrl from the launching intent and shows any earlier
 * signature, then binds the click targets. The confirm button checks write permission, then save
 * writes the strokes to disk and passes the file to uploadImg. uploadImg sends a multipart POST
 * and closes the screen only when the server replies with a success status.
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

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.utils.CustomProgressDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.view.LinePathView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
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

public class SignDailyTrainingExamActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView img_sign2;
    private TextView img_sign;
    private LinePathView signatureview;
    /**
     * Shared target folder for every save; save creates it if it does not exist yet.
     */
    final File fileDir=new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),"Signname");
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, but only the write permission is tested
     * before requesting and before saving.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private final OkHttpClient client = new OkHttpClient();
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    /**
     * Filled from intent extras in initData and sent as the sn and utchSn form fields;
     * Bundle.getInt yields 0 when a key is absent.
     */
    private Integer sn,learnsn;
    private CustomProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_daily_training_exam);
        // Runs after setContentView so that its lookup of img_sign2 resolves; the clear handler
        // depends on that binding.
        initData();
        ImageView img_back=(ImageView)findViewById(R.id.img_back1);
        img_sign=(TextView)findViewById(R.id.img_sign1);
        TextView tv_clear=(TextView)findViewById(R.id.tv_clear);
        TextView tv_sure=(TextView)findViewById(R.id.tv_sure);
        signatureview = (LinePathView)findViewById(R.id.signatureview);
        img_back.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        img_sign.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back1:
                finish();
                break;
            case R.id.img_sign1:
                // Tapping this text view only hides it; the strokes on the pad stay as they are.
                img_sign.setVisibility(View.GONE);
                break;
            case R.id.tv_clear:
                // Hides the earlier signature image loaded in initData and the text view, then
                // wipes the drawn strokes.
                img_sign2.setVisibility(View.GONE);
                img_sign.setVisibility(View.GONE);
                signatureview.clear();
                break;
            case R.id.tv_sure:
                try {
                    // Checked again at click time because the request made in initData does not
                    // wait for an answer, and the user may have refused it; without write access a
                    // toast is shown and nothing is saved or uploaded.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(this, "请到手机设置界面里找示例应用允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                save(fileDir);
                break;
        }
    }

    /**
     * Colours the status bar, asks for storage access, then reads the identifiers and the previous
     * signature URL. An empty URL hides img_sign2; otherwise Picasso loads the image into it, with
     * a placeholder shown until it arrives.
     */
    public void initData(){
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        verifyStoragePermissions(this);
        Bundle bundle=this.getIntent().getExtras();
        sn=bundle.getInt("sn");
        learnsn=bundle.getInt("learnsn");
        String signPicUrl=bundle.getString("signPicUrl");
        img_sign2=(ImageView)findViewById(R.id.img_sign2);
        if(signPicUrl.equals("")){
            img_sign2.setVisibility(View.GONE);
        }else{
            img_sign2.setVisibility(View.VISIBLE);
            Picasso.with(this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);

        }
    }

    /**
     * Names the file from the current date and time in the default locale's medium style plus
     * ".png", so two confirms within the same second give the same path. The pad is written and
     * uploaded only if it reports being touched. An untouched pad gets a toast, and a write error
     * shows a toast and returns before any network call.
     */
    private void save(File fileDir) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        SimpleDateFormat format = (SimpleDateFormat) SimpleDateFormat
                .getDateTimeInstance();
        String filename = format.format(new Date()) + ".png";
        File myCaptureFile = new File(fileDir, filename);
        String path = myCaptureFile.getAbsolutePath();
        if (signatureview.getTouched()) {
            try {
                signatureview.save(path);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
                return;
            }
            uploadImg(myCaptureFile);
        } else {
            Toast.makeText(this, "签名不能为空", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the PNG as psignImg, with sn and learnsn (as utchSn), in one multipart form POST. The
     * progress dialog opens before the call is enqueued, and both callbacks dismiss it. Only a 2xx
     * response finishes the activity, so after a failure the pad stays open for another try.
     */
    private void uploadImg(File imgfile){

        MultipartBody.Builder mbody=new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if(imgfile!=null){
            mbody.addFormDataPart("psignImg",imgfile.getName(), RequestBody.create(MEDIA_TYPE_PNG, imgfile));
            mbody.addFormDataPart("sn",sn.toString());
            mbody.addFormDataPart("utchSn",learnsn.toString());
        }
        RequestBody body =mbody.build();

        dialog = CustomProgressDialog.show(this,"保存中...",true,null);
        Request request = new Request.Builder()
                .url("http://signapp.example:8000/app/paper/reSign")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败",String.valueOf(e.getLocalizedMessage()));
                dialog.dismiss();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the body, so it is read once here and the same text feeds both
                // the error log and the success log.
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
     * Requests both storage permissions only when write access is missing, without waiting for the
     * answer; any exception from the check is printed and swallowed.
     */
    public void verifyStoragePermissions(Activity activity) {
        try {
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

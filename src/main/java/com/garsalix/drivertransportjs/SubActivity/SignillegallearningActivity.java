/*
 * Lets the user draw a signature, saves it as a PNG and uploads it with the record number `sn`,
 * finishing the screen once the server accepts it. `initData` reads `sn` and an optional earlier
 * signature URL from the intent extras and shows that image if there is one. The confirm button
 * leads through `save`, which writes the drawing to a timestamped file, then to `uploadImg`, which
 * posts it as a multipart form. The progress dialog is shown just before the request is queued and
 * is dismissed on every callback path.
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

public class SignillegallearningActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Drawing surface for the signature. `save` checks `getTouched()` on it so that a blank pad is
     * never written or uploaded.
     */
    private LinePathView signatureview;
    /**
     * Text overlay on the pad. Tapping it or pressing clear hides it.
     */
    private TextView img_sign;
    /**
     * Shows the earlier signature fetched from `signPicUrl`. It is looked up in `initData`, not in
     * `onCreate`.
     */
    private ImageView img_sign2;
    private CustomProgressDialog dialog;
    /**
     * Public Pictures/Signname folder where each signature PNG is written. `save` creates it on
     * demand.
     */
    final File fileDir = new File(Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES), "Signname");
    /**
     * Record number taken from the extras. It is sent as the `sn` form field with the image.
     */
    private Integer sn;

    // Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together with request code 1. The confirm branch
     * rechecks write permission on every tap rather than reacting to the request result.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * One client per activity instance, reused for each upload.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Content type given to the signature file part.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signillegallearning);
        // Must run after `setContentView` because `initData` looks up `img_sign2` in the inflated
        // layout.
        initData();
        ImageView img_back = (ImageView) findViewById(R.id.img_back1);
        img_sign = (TextView) findViewById(R.id.img_sign1);
        TextView tv_clear = (TextView) findViewById(R.id.tv_clear);
        TextView tv_sure = (TextView) findViewById(R.id.tv_sure);
        signatureview = (LinePathView) findViewById(R.id.signatureview);
        img_back.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        img_sign.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches the four click listeners registered in `onCreate`.
        switch (v.getId()) {
            case R.id.img_back1:
                finish();
                break;
            case R.id.tv_clear:
                // Clear hides both the earlier signature and the overlay, then wipes the drawn
                // strokes.
                img_sign2.setVisibility(View.GONE);
                img_sign.setVisibility(View.GONE);
                signatureview.clear();
                break;
            case R.id.tv_sure:
                // Check for the external storage permission
                try {
                    // Only write permission gates the save. When it is denied, a toast asks the
                    // user to allow storage access and nothing is written. If the check itself
                    // throws, the error is printed and the save still runs.
                    if (ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ToastUtil.showShortToast(this,"请到手机设置界面里找驾运宝允许开启读写手机存储,否则不能点确定");
                        return;
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }

                // Writes the drawing to a new file in `fileDir` and, on success, starts the
                // upload.
                save(fileDir);



                break;
            case R.id.img_sign1:
                img_sign.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Sets the status bar colour and prompts for storage permission; the prompt is asynchronous,
     * so setup continues at once. It then reads the `sn` and `signPicUrl` extras.
     */
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        verifyStoragePermissions(this);

        Bundle bundle = getIntent().getExtras();
        sn = bundle.getInt("sn");
        String signPicUrl = bundle.getString("signPicUrl");
        img_sign2 = (ImageView) findViewById(R.id.img_sign2);
        // An empty URL means there is no earlier signature, so the image view is hidden. Otherwise
        // Picasso loads the URL and shows the placeholder until the image arrives.
        if (signPicUrl.equals("")) {
            img_sign2.setVisibility(View.GONE);
        } else {
            img_sign2.setVisibility(View.VISIBLE);
            Picasso.with(this).load(Uri.parse(signPicUrl)).placeholder(R.mipmap.no_data1).into(img_sign2);
        }

    }

    //    保存图片
    private void save(File fileDir) {
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The path is built before the touched check, but no file is written unless the pad was
        // drawn on.
        String file = getFilePath(fileDir);
        File ImagePath = new File(file);

        if (signatureview.getTouched()) {
            try {
                // If the write fails, the user sees a failure toast and the method returns before
                // any upload.
                signatureview.save(file); // 保存图片
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "签名保存失败", Toast.LENGTH_SHORT).show();
                return;
            }

            uploadImg(ImagePath);

        } else {
            Toast.makeText(this, "签名不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    //    上传图片
    private void uploadImg(File ImagePath) {
        // Multipart form body holding the `signImg` file part and the `sn` text part.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // `save` always passes a non-null file, so both parts are added in that flow.
        if (ImagePath != null) {
            // MediaType.parse() 里面是上传的文件类型。
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, ImagePath);


            String filename = ImagePath.getName();
            // 参数分别为， 请求key ，文件名称 ， RequestBody
            builder.addFormDataPart("signImg", filename, body);
            // `sn` came from `getInt`, which yields 0 when the extra is absent.
            builder.addFormDataPart("sn", sn.toString());
        }
        RequestBody requestBody = builder.build();
        //创建dialog
        dialog = CustomProgressDialog.show(this, "保存中...", true, null);
        Request request = new Request.Builder()
                .url("http://upload.example:8000/app/course/uploadSignVoidApp")
                .post(requestBody)
                .build();
        // `enqueue` returns immediately, and the callbacks run later on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the error is logged, the dialog closes and the screen stays
                // open so the user can press confirm again.
                Log.e("上传失败", String.valueOf(e.getLocalizedMessage()));
                dialog.dismiss();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check so its text can be logged on either
                // outcome.
                String result = response.body().string();
                if (!response.isSuccessful()) {
                    Log.e("上传失败", result);
                    dialog.dismiss();
                    return;
                }
                Log.e("上传成功", result);

                dialog.dismiss();
                // The screen closes only after a successful HTTP status.
                finish();
            }
        });
    }

    //    获取路径
    private String getFilePath(File fileDir) {
        // The name is the current time in the default locale's date-time format plus ".png". Two
        // saves within the same formatted second get the same path, so the later file replaces the
        // earlier one.
        String filename = ((SimpleDateFormat) DateFormat.getDateTimeInstance()).format(new Date()) + ".png";
        Log.e("filename", "---" + filename);
        File ImagePath = new File(fileDir, filename);
        return ImagePath.getAbsolutePath();
    }

    /**
     * Checks if the app has permission to write to device storage
     * <p>
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    public void verifyStoragePermissions(Activity activity) {
        // Asks for both storage permissions only when write permission is missing. Any exception
        // from the check or request is printed and swallowed.
        try {
            // Check if we have write permission
            int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                // We don't have permission so prompt the user
                ActivityCompat.requestPermissions(
                        activity,
                        PERMISSIONS_STORAGE,
                        REQUEST_EXTERNAL_STORAGE
                );
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

 }

/*
 * A photo from the camera library is shrunk, turned according to a stored camera setting and
 * stamped with the capture time. It is then written back over the same file before uploadImg posts
 * it. The upload callback runs off the main thread, so returnResult moves back to the UI thread to
 * set the result and finish. The "CameraSwitchView" preferences are read while the photo is
 * processed and wiped in onDestroy, so each launch begins from the default.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.utils.ImageUtil;
import com.garsalix.drivertransportjs.view.ChangeView;
import com.sandrios.sandriosCamera.internal.SandriosCamera;
import com.sandrios.sandriosCamera.internal.manager.CameraOutputModel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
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

/**
 * 三检/排查拍照：拍照后上传，返回 1 带 url（服务器地址）和 localurl（本地图片），上传失败返回 2
 */
public class TakePhotoVehTeeActivity extends AppCompatActivity {

    /**
     * One client per activity, used for the single upload.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_veh_tee);

        SandriosCamera
                .with(this)
                .setShowPicker(false)
                .setShowPickerType(501)
                .setVideoFileSize(20)
                .setMediaAction(102)
                .enableImageCropping(false)
                .launchCamera(new SandriosCamera.CameraCallback() {
                    @Override
                    public void onComplete(CameraOutputModel outputModel) {
                        File file = new File(outputModel.getPath());
                        try {
                            // compressScale takes the decoded file and returns a scaled bitmap,
                            // and every later step draws on that smaller bitmap.
                            Bitmap bitmap = ImageUtil.compressScale(ImageUtil.decodeFile(file));
                            //防止拍照后照片旋转
                            int action = getSharedPreferences("CameraSwitchView", MODE_PRIVATE).getInt("action", 0);
                            // A stored action of 0, which is also the default when the key is
                            // missing, rotates by -90 degrees. A value of 1 rotates by 90 degrees,
                            // and any other value leaves the image as it is.
                            if (action == 0) {
                                bitmap = PreJobCourseTakefacePhotoActivity.rotaingImageView(-90, bitmap);
                            } else if (action == 1) {
                                bitmap = PreJobCourseTakefacePhotoActivity.rotaingImageView(90, bitmap);
                            }
                            //拍照时间
                            DisplayMetrics dm = getResources().getDisplayMetrics();
                            // The stamp has minute precision, in the form year/month/day
                            // hour:minute.
                            String time = new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date());
                            // The time goes in the bottom right corner, in a font size computed
                            // from the screen's width and height.
                            bitmap = ImageUtil.drawTextToRightBottom(TakePhotoVehTeeActivity.this, bitmap, time,
                                    ChangeView.adjustFontSize(dm.widthPixels, dm.heightPixels), getResources().getColor(R.color.organger), 5, 5);
                            // The stamped image overwrites the camera file at JPEG quality 100.
                            // The upload reads the file only after this stream is closed.
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                            uploadImg(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A decode or write failure skips the upload and returns 2.
                            setResult(2);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The whole "CameraSwitchView" store is cleared, not only "action", so the next photo
        // starts from action 0 unless something writes it again.
        SharedPreferences.Editor editor = getSharedPreferences("CameraSwitchView", MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        super.onDestroy();
    }

    /**
     * 上传图片，成功后把服务器地址和本地地址返回
     */
    private void uploadImg(File file) {
        Uri uri = Uri.fromFile(file);
        final String localurl = uri.toString().substring(uri.toString().indexOf("///") + 2);

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Only the image part is sent, under "vehExamImg" with the file's own name.
        builder.addFormDataPart("vehExamImg", file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file));
        Request request = new Request.Builder()
                .url("http://app.example:8000/app/vehTeeExam/uploadImg")
                .post(builder.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", "" + e.getLocalizedMessage());
                returnResult(2, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into a string that serves both the log and the parse.
                String json = response.body().string();
                Log.e("上传成功", json);
                JSONObject bean = null;
                try {
                    // Parse errors are logged and leave bean null, which the next check turns into
                    // result 2.
                    bean = JSON.parseObject(json);
                } catch (RuntimeException e) {
                    Log.e("上传失败", "" + e.getLocalizedMessage());
                }
                // Success needs a "result" field that is true. getBooleanValue treats a missing
                // field as false.
                if (bean == null || !bean.getBooleanValue("result")) {
                    returnResult(2, null);
                    return;
                }
                Intent intent = new Intent();
                // The server's "data" string is returned as url, with the local path beside it.
                intent.putExtra("url", bean.getString("data"));
                intent.putExtra("localurl", localurl);
                returnResult(1, intent);
            }
        });
    }

    private void returnResult(final int resultCode, final Intent intent) {
        // setResult and finish both run on the UI thread, because this method is called from
        // OkHttp's background callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setResult(resultCode, intent);
                finish();
            }
        });
    }
}

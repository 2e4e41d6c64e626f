/*
 * The camera opens as soon as the activity is created, and no layout is set. When a photo comes
 * back, onComplete recompresses it in place and uploadImg posts it on a background thread.
 * returnResult then switches to the UI thread to set the result and finish. It returns 1 with both
 * paths when the server gave a non-empty data value, and 2 for every other upload outcome.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.bean.SignByBean;
import com.sandrios.sandriosCamera.internal.SandriosCamera;
import com.sandrios.sandriosCamera.internal.manager.CameraOutputModel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 维修、二级维护拍照：拍照压缩后上传，返回 1 带 url(网络路径) 和 localurl(本地路径)，上传失败返回 2
 */
public class TakePhotoTwoMainActivity extends AppCompatActivity {

    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    /**
     * One client per activity instance, used for its single upload.
     */
    private final OkHttpClient client = new OkHttpClient();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                        // The camera library hands back a file path. That same file is compressed,
                        // uploaded and returned as localurl.
                        File file = new File(outputModel.getPath());
                        try {
                            //压缩后覆盖原图
                            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                            // Opening this stream truncates the original, so the bitmap must be
                            // decoded first. JPEG quality 80 makes the upload smaller.
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                            bos.flush();
                            bos.close();
                            // The upload starts only after the stream is closed, so the whole
                            // compressed image is on disk.
                            uploadImg(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A compress or write failure skips the upload and returns 2 at once.
                            setResult(2);
                            finish();
                        }
                    }
                });
    }

    private void uploadImg(final File file) {
        // Two form parts are sent: the image under "vehExamImg" with the file's own name, and the
        // field oprType set to "8".
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("vehExamImg", file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file))
                .addFormDataPart("oprType", "8")
                .build();
        Request request = new Request.Builder()
                .url("http://api.example:8000/app/vehTeeExam/uploadImg")
                .post(body)
                .build();
        // enqueue runs the call off the main thread, and both callbacks run there too, which is
        // why returnResult posts to the UI thread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("上传失败", "" + e.getLocalizedMessage());
                returnResult(null, file);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so the same string is logged and then parsed.
                String json = response.body().string();
                Log.e("上传成功", json);
                SignByBean signByBean = null;
                // A reply that is not valid JSON leaves signByBean null, which returnResult turns
                // into result 2.
                try {
                    signByBean = JSON.parseObject(json, SignByBean.class);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                returnResult(signByBean == null ? null : signByBean.getData(), file);
            }
        });
    }

    private void returnResult(final String url, final File file) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Network failure, bad JSON, null data and empty data all end here with result 2
                // and no intent.
                if (url == null || url.equals("")) {
                    setResult(2);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("url", url);
                    intent.putExtra("localurl", file.getAbsolutePath());
                    setResult(1, intent);
                }
                finish();
            }
        });
    }
}

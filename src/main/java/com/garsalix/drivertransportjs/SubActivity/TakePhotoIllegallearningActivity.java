/*
 * Captures one photo with the Sandrios camera, shrinks it, rotates it by the "action" value in the
 * "CameraSwitchView" preferences, stamps today's date and writes it back over the camera's file.
 * returnResult returns the local path as result code 1 and finishes, then uploads the image
 * together with three identifying values that onCreate read from the launching Intent. The upload
 * outcome, including a failure message on network errors, reaches listeners only through an
 * EventBus MessageEvent. onDestroy clears the rotation preferences so each launch starts from the
 * default rotation.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.UpPhotoBean;
import com.garsalix.drivertransportjs.utils.ImageUtil;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.view.ChangeView;
import com.sandrios.sandriosCamera.internal.SandriosCamera;
import com.sandrios.sandriosCamera.internal.manager.CameraOutputModel;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 上传异常照片
 */

public class TakePhotoIllegallearningActivity extends AppCompatActivity {
    /**
     * Shared by the enqueued upload, which outlives the activity once finish() has run.
     */
    private final OkHttpClient client = new OkHttpClient();
    private int screenWidth;
    private int screenHeight;
    /**
     * Read from the launching Intent in onCreate and sent as form fields when the upload runs;
     * getInt yields 0 when the extra is absent, which is then boxed here.
     */
    private Integer uvtSn;
    private String snapTime;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_photo_illegallearning);

        // The extras are read before anything else because uploadImg later relies on all three
        // fields being set.
        Bundle bundle = getIntent().getExtras();
        uvtSn = bundle.getInt("uvtSn");
        snapTime = bundle.getString("snapTime");
        userId = bundle.getString("userId");

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        ChangeView.changeViewSize(root, screenWidth, screenHeight);

        // Stores 2 under "TAG" with a synchronous commit before the camera is launched.
        SharedPreferences preferences = getSharedPreferences("TAG", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("TAG", 2);
        editor.commit();

        // Picker and cropping are off, so onComplete receives the path of the single captured
        // file.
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
                        String path = outputModel.getPath();
                        final File file = new File(path);

                        try {
                            Bitmap bitmap1 = ImageUtil.decodeFile(file);
                            // Shrinking to roughly 450x600 happens before rotation and drawing, so
                            // both operate on a small bitmap.
                            Bitmap bitmap2 = compressScale(bitmap1);
                            SharedPreferences preferences = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
                            // An absent key reads as 0, giving a -90 degree turn; 1 gives +90 and
                            // any other value leaves the image unrotated.
                            int action = preferences.getInt("action", 0);
                            Bitmap bitmap;
                            if (action == 0) {
                                bitmap = rotaingImageView(-90, bitmap2);
                            } else if (action == 1) {
                                bitmap = rotaingImageView(90, bitmap2);
                            } else {
                                bitmap = bitmap2;
                            }

                            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                            String time = format.format(new Date(System.currentTimeMillis()));
                            int fontSize = ChangeView.adjustFontSize(screenWidth, screenHeight);

                            Bitmap bitmap_c = ImageUtil.drawTextToRightBottom(
                                    TakePhotoIllegallearningActivity.this, bitmap, time, fontSize,
                                    getResources().getColor(R.color.organger),
                                    5, 5);

                            // Writes the stamped JPEG over the original file at quality 100, so
                            // the returned path and the upload both refer to the processed image.
                            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                            bitmap_c.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            bos.close();
                            returnResult(file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            finish();
                        } catch (IOException e) {
                            e.printStackTrace();
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        SharedPreferences preferences = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        super.onDestroy();
    }


    private void returnResult(File file) {
        Uri uri = Uri.fromFile(file);
        // absolute path taken from the file:/// URI
        final String img = uri.toString()
                .substring(uri.toString().indexOf("///") + 2);

        Intent intent = new Intent();
        intent.putExtra("url", img);
        // setResult must precede finish() for the caller to receive code 1 with the "url" extra.
        setResult(1, intent);
        finish();

        // The upload starts after finish(); its outcome is matched to this path through the
        // MessageEvent.
        uploadImg(file, img);
    }

    /**
     * Builds a rotated copy through a Matrix with filtering on; the output takes the rotated
     * bounds, so a 450x600 bitmap turned by 90 degrees becomes 600x450.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /**
     * Encodes to JPEG at 100, dropping to 80 when the bytes exceed 1024 KB, then reads the
     * dimensions and decodes again with inSampleSize set from the long side. A 2000x1500 landscape
     * gives (int)(2000/450) = 4; a 1200x1600 portrait gives (int)(1600/600) = 2; a 500x500 square
     * stays at 1.
     */
    public static Bitmap compressScale(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 1024) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }

        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        // Only outWidth and outHeight matter from this bounds pass; its returned bitmap is
        // discarded.
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 600f;
        float ww = 450f;
        int be = 1;
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);
        }
        // Keeps the sample size at least 1 whatever the branches computed.
        newOpts.inSampleSize = be <= 0 ? 1 : be;
        // A new stream is required because the bounds pass has already read isBm to the end.
        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null,
                newOpts);

        return bitmap;
    }

    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");

    /**
     * Posts a multipart form and reports through EventBus from OkHttp's background thread, passing
     * the success flag, a server or error message and the local path.
     */
    private void uploadImg(File file, final String url) {
        MultipartBody.Builder mRequestBodyBuilder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        if (file != null) {
            mRequestBodyBuilder.addFormDataPart("headImg", file.getName(),
                    RequestBody.create(MEDIA_TYPE_JPEG, file));
            // The three Intent values are added only alongside the file; uvtSn goes out under the
            // name "uvtcSn" as its decimal string.
            mRequestBodyBuilder.addFormDataPart("uvtcSn", uvtSn.toString());
            mRequestBodyBuilder.addFormDataPart("snapTime", snapTime);
            mRequestBodyBuilder.addFormDataPart("userId", userId);
        }

        MultipartBody mRequestBodyBuilders = mRequestBodyBuilder.build();
        Request request = new Request.Builder()
                .url("http://upload.example:8000/app/course/uploadVoidImg")
                .post(mRequestBodyBuilders)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure the exception message takes the place of the server data in
                // the event.
                EventBus.getDefault().post(new MessageEvent(false, e.getMessage(), url));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is closed to free the connection before failure is reported with null
                // data.
                if (!response.isSuccessful()) {
                    response.body().close();
                    EventBus.getDefault().post(new MessageEvent(false, null, url));
                    return;
                }
                String json = response.body().string();
                Log.e("上传成功", json);

                UpPhotoBean bean = JSON.parseObject(json, UpPhotoBean.class);
                // The server's data string is only forwarded in the event; it is not written to
                // preferences.
                String result = bean.getData();

                if (bean.isResult()) {
                    EventBus.getDefault().post(new MessageEvent(true, result, url));
                } else {
                    Log.e("上传空值", String.valueOf(result));
                    EventBus.getDefault().post(new MessageEvent(false, result, url));
                }
            }
        });
    }
}

/*
 * Takes one photo with the SandriosCamera library, shrinks and rotates it, stamps text on it,
 * writes it back over the camera file, returns the path to the caller and uploads the file as a
 * multipart form. onCreate reads the intent extras and the logged-in user id, then opens the
 * camera. The camera callback runs compressScale, rotaingImageView,
 * ImageUtil.drawTextToRightBottom and returnResult in that order. The rotation comes from the
 * "action" int in the "CameraSwitchView" preferences, which onDestroy clears. The upload outcome
 * is posted only as a MessageEventTest1 on the default EventBus, not through the activity result.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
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
import com.garsalix.drivertransportjs.utils.MessageEventTest1;
import com.garsalix.drivertransportjs.utils.UserManger;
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

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class TakefacePhotoScrollsActivity extends AppCompatActivity {

    /**
     * Pixel size of the display, set in onCreate before anything else reads it; used to scale the
     * layout and to pick the font size of the stamped text.
     */
    private int screenWidth;
    private int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeface_photo_scrolls);
        Bundle extras = getIntent().getExtras();
        // The caller must supply extras; getInt yields 0 for a missing key, and this value is
        // later sent as the "sn" form field.
        final Integer daikaoSn = extras.getInt("daikaosn");
        final String snapTime = extras.getString("snapTime");
        final String personphotoUrl = extras.getString("personphotoUrl");
        // Chooses the upload branch: 1 or 2 sends personphotoUrl, 0 sends an empty photoUrl, and
        // any other value uploads nothing.
        final int faceRecgMark = extras.getInt("faceRecgMark");
        final String userId = UserManger.getUserInfo().getData().getUserId();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        //调整layout
        ChangeView.changeViewSize((ViewGroup) findViewById(android.R.id.content), screenWidth, screenHeight);

        // Stores 2 under key "TAG" in the "TAG" preferences; commit writes synchronously, so the
        // value is saved before the camera opens.
        SharedPreferences tag1 = getSharedPreferences("TAG", MODE_PRIVATE);
        SharedPreferences.Editor edit1 = tag1.edit();
        edit1.putInt("TAG",2);
        edit1.commit();

        // Opens the camera with its picker hidden and cropping off; the other numbers are passed
        // to the library as given. onComplete receives the path of the file the camera saved.
        SandriosCamera.with(this).setShowPicker(false).setShowPickerType(501).setVideoFileSize(20).setMediaAction(102).enableImageCropping(false).launchCamera(new SandriosCamera.CameraCallback() {
            @Override
            public void onComplete(CameraOutputModel model) {
                String path = model.getPath();
                final File file = new File(path);
                Bitmap compressBitmap = null;
                try {
                    Bitmap bit = ImageUtil.decodeFile(file);
                    // Decoding runs first and compressScale second, so the rotation and stamping
                    // below work on the reduced bitmap, not the full camera image.
                    compressBitmap = compressScale(bit);
                    Bitmap rotaBitmap ;
                    //获取SharedPreferences对象
                    Context ctx = TakefacePhotoScrollsActivity.this;
                    SharedPreferences sp = ctx.getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
                    // A missing key gives 0, so with no saved value the image turns by -90
                    // degrees; 1 turns it by 90 and any other value leaves it as it is.
                    int action = sp.getInt("action", 0);
                    if (action == 0) {
                        rotaBitmap = rotaingImageView(-90, compressBitmap);
                    } else if (action == 1) {
                        rotaBitmap = rotaingImageView(90, compressBitmap);
                    } else {
                        rotaBitmap = compressBitmap;
                    }

                    String students = "";
                    Bitmap newBitmap = ImageUtil.drawTextToRightBottom(TakefacePhotoScrollsActivity.this, rotaBitmap, students,
                            ChangeView.adjustFontSize(screenWidth,screenHeight), getResources().getColor(R.color.organger), 5, 5);

                    // Overwrites the camera's own file with the stamped bitmap at JPEG quality
                    // 100, so both the returned path and the uploaded file hold the processed
                    // image.
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
                    newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                    bos.close();
                    // Runs only after the stream is flushed and closed, so the upload reads a
                    // complete file.
                    returnResult(file,daikaoSn, snapTime, userId, personphotoUrl, faceRecgMark);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // On any write failure the caller gets RESULT_CANCELED and no upload starts.
                    setResult(RESULT_CANCELED);
                    finish();
                } catch (IOException e) {
                    e.printStackTrace();
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing all "CameraSwitchView" values here means the next capture falls back to action
        // 0, which is a -90 degree turn.
        SharedPreferences sp = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.clear();
        edit.commit();
        super.onDestroy();
    }

    private void returnResult(File file,Integer daikaoSn, String snapTime, String userId, String personphotoUrl, int faceRecgMark) {
        Uri uri = Uri.fromFile(file);
        String url = uri.toString().substring(uri.toString().indexOf("///")+2);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("url",url);
        // The caller must check for result code 1, which is not RESULT_OK (-1).
        setResult(1, resultIntent);
        finish();
        // The upload starts after finish(); its callback only logs and posts events, so it does
        // not need the activity's views once the screen has closed.
        uploadImg(file, daikaoSn,snapTime, userId, personphotoUrl, faceRecgMark,url);

    }

    private static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");
    /**
     * One client per activity instance; enqueue runs the calls and their callbacks on OkHttp's
     * background threads, so subscribers of the posted events are not on the main thread.
     */
    private final OkHttpClient client = new OkHttpClient();

    private void uploadImg(File file,Integer daikaoSn, String snapTime, String userId, String personphotoUrl, final Integer faceRecgMark, final String url) {
        //okHttp用来封装参数的
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Both kinds of photo post the same upload result.
        okhttp3.Callback callback = new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failure: status -1 and the exception message are posted with success
                // false.
                EventBus.getDefault().post(new MessageEventTest1(2, false, url, -1, faceRecgMark, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully as text; if fastjson throws, the bean stays null and the
                // branch below handles it.
                String string = response.body().string();
                Log.e("上传成功", string);
                UpPhotoBean upPhotoBean = null;
                try {
                    upPhotoBean = JSON.parseObject(string, UpPhotoBean.class);
                } catch (RuntimeException e) {
                    Log.e("上传失败", string);
                }
                if (upPhotoBean == null) {
                    // Unparseable body: the HTTP status code and reason phrase are posted instead
                    // of the server's code and msg.
                    EventBus.getDefault().post(new MessageEventTest1(2, false, url, response.code(), faceRecgMark, response.message()));
                    return;
                }
                String data = upPhotoBean.getData();
                int code = upPhotoBean.getCode();
                String msg = upPhotoBean.getMsg();
                boolean result = upPhotoBean.isResult();
                // Success is decided by the bean's result flag, not by the HTTP status; code and
                // msg are forwarded in both cases.
                if (result == true) {
                    EventBus.getDefault().post(new MessageEventTest1(2, true, url, code, faceRecgMark,  msg));

                } else {
                    Log.e("上传空值",data+"");
                    EventBus.getDefault().post(new MessageEventTest1(2, false, url, code, faceRecgMark, msg));
                }


            }
        };
        if (faceRecgMark == 1 || faceRecgMark == 2) {
            if (file != null) {
                // Branches 1/2 and 0 build the same form fields and differ only in photoUrl.
                builder.addFormDataPart("userPImg", file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file));
                builder.addFormDataPart("sn", daikaoSn + "");
                builder.addFormDataPart("userId", userId);
                builder.addFormDataPart("snapTime", snapTime);
                builder.addFormDataPart("photoUrl", personphotoUrl);
                builder.addFormDataPart("faceRecgMark", faceRecgMark + "");

            }
            RequestBody body = builder.build();
            Request request = new Request.Builder()
                    .url("http://api.example:8000/app/paper/uploadPaperImg")
                    .post(body).build();

            //异步线程
            client.newCall(request).enqueue(callback);
        } else if (faceRecgMark == 0) {
            if (file != null) {
                builder.addFormDataPart("userPImg", file.getName(), RequestBody.create(MEDIA_TYPE_JPEG, file));
                builder.addFormDataPart("sn", daikaoSn + "");
                builder.addFormDataPart("userId", userId);
                builder.addFormDataPart("snapTime", snapTime);
                // For faceRecgMark 0 the photoUrl field is sent empty, whatever personphotoUrl
                // holds.
                builder.addFormDataPart("photoUrl", "");
                builder.addFormDataPart("faceRecgMark", faceRecgMark + "");
            }

            RequestBody body = builder.build();
            Request request = new Request.Builder()
                    .url("http://api.example:8000/app/paper/uploadPaperImg")
                    .post(body).build();

            //异步线程
            client.newCall(request).enqueue(callback);
        }
    }



    //旋转拍照图片
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        // Turns about the origin; createBitmap with this matrix moves the result into its new
        // bounds, so -90 on a 400x300 bitmap yields a 300x400 bitmap.
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /**
     * 压缩图片
     */
    public static Bitmap compressScale(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // 判断如果图片大于1兆,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
        if (baos.toByteArray().length / 1024 > 1024) {
            // Reset before re-encoding so the stream holds only the quality-80 JPEG; with integer
            // division the test passes only from 1,049,600 bytes up.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 只读取图片尺寸
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds this decode returns no bitmap and only fills outWidth and
        // outHeight; it also reads the stream to its end, hence the fresh stream later.
        BitmapFactory.decodeStream(isBm, null, options);
        options.inJustDecodeBounds = false;
        float hh = 600f;
        float ww = 450f;
        int be = 1;// be=1表示不缩放
        // Landscape example: 4000x3000 gives be = (int)(4000 / 450) = 8, decoding to about
        // 500x375. A square image matches neither branch and keeps be = 1.
        if (options.outWidth > options.outHeight && options.outWidth > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (options.outWidth / ww);
        } else if (options.outWidth < options.outHeight && options.outHeight > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (options.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        options.inSampleSize = be;
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        // Full decode at the chosen inSampleSize from the same JPEG bytes whose bounds were read
        // above.
        Bitmap bmp = BitmapFactory.decodeStream(isBm, null, options);
        return bmp;
    }
}

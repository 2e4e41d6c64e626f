/*
 * onCreate reads faceRecgMark and photoUrl from the extras, records the screen size for the
 * watermark font and opens a front camera. The SurfaceHolder callbacks start and stop the preview.
 * The capture button calls takePicture, and its callback hands the JPEG bytes to savePhoto, which
 * processes the file and calls returnResult. returnResult starts the upload and finishes at once,
 * so the upload and any face comparison complete after the activity has closed and report only
 * through EventBus. mCamera is shared by all these steps and released in onDestroy.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.CompareFaceBean;
import com.garsalix.drivertransportjs.bean.WriterBean;
import com.garsalix.drivertransportjs.thirdparty.oss.OSSUpFileListener;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.ImageUtil;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.view.ChangeView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 学习检查点人脸拍照: the front camera (android.hardware.Camera) takes the photo; it is uploaded
 * and, when faceRecgMark is not 0, compared with the user's head photo (photoUrl). Returns result
 * 1 with "url" (the local photo), 2 when no photo could be taken; the upload or comparison comes
 * to the study screen as a MessageEvent, as from PreJobCourseTakefacePhotoActivity.
 */
public class TakefacePhotoActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private Camera mCamera;
    /**
     * Read with Bundle.getInt, so it is 0 when the extra is missing, and 0 skips the comparison.
     */
    private int faceRecgMark;
    /**
     * The user's head image, sent as headImg in the comparison request.
     */
    private String photoUrl;
    /**
     * Screen size in pixels, used to pick the watermark font size in savePhoto.
     */
    private int screenWidth;
    private int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_takeface_photo);
        Bundle bundle = getIntent().getExtras();
        faceRecgMark = bundle.getInt("faceRecgMark");
        photoUrl = bundle.getString("photoUrl");

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;

        //开启前置摄像头
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Looks through the cameras for a front-facing one and opens it by index.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mCamera = Camera.open(i);
            }
        }
        // With no front camera the screen returns 2 at once, and no listeners are attached.
        if (mCamera == null) {
            setResult(2);
            finish();
            return;
        }
        ((SurfaceView) findViewById(R.id.sv_takeface)).getHolder().addCallback(this);
        findViewById(R.id.tv_takeface).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled before capture, so a second tap cannot call takePicture
                // while the first picture is pending. It is never re-enabled because both
                // savePhoto outcomes finish the screen.
                v.setEnabled(false);
                mCamera.takePicture(null, null, new Camera.PictureCallback() {
                    @Override
                    public void onPictureTaken(byte[] data, Camera camera) {
                        savePhoto(data);
                    }
                });
            }
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            // Rotates the preview by 90 degrees for portrait display. The saved image is turned
            // separately in savePhoto.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
        } catch (IOException e) {
            // A failed preview setup is only logged, and the capture button stays active.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the preview is stopped here; the camera itself is released in onDestroy.
        mCamera.stopPreview();
    }

    /**
     * 保存照片：压缩，竖屏前置摄像头的照片旋转-90度，加水印
     */
    private void savePhoto(byte[] data) {
        // Named by the current time in milliseconds, inside the app's own Pictures folder on
        // external storage.
        File dphoto = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream raw = new FileOutputStream(dphoto);
            // The raw JPEG is written first because the decode step reads from the file, not from
            // the byte array.
            raw.write(data);
            raw.close();
            Bitmap bitmap = PreJobCourseTakefacePhotoActivity.compressScale(ImageUtil.decodeFile(dphoto));
            Bitmap createBitmap = PreJobCourseTakefacePhotoActivity.rotaingImageView(-90, bitmap);
            Bitmap bitmap1 = ImageUtil.drawTextToRightBottom(this, createBitmap, "", ChangeView.adjustFontSize(screenWidth, screenHeight), getResources().getColor(R.color.organger), 5, 5);
            // The same file is then overwritten with the scaled, turned and marked image at JPEG
            // quality 100.
            BufferedOutputStream fops = new BufferedOutputStream(new FileOutputStream(dphoto));
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fops);
            fops.flush();
            fops.close();
            returnResult(dphoto);
        } catch (IOException e) {
            // A read or write failure returns 2 without uploading.
            setResult(2);
            finish();
        }
    }

    /**
     * 返回结果
     */
    private void returnResult(File file) {
        Uri uri = Uri.fromFile(file);
        String imgUrl = uri.toString().substring(uri.toString().indexOf("///") + 2);
        // The upload starts before finish, and its outcome arrives later through EventBus; the
        // caller gets only the local path in "url".
        uploadFile(this, file, imgUrl);
        Intent i = new Intent();
        i.putExtra("url", imgUrl);
        setResult(1, i);
        finish();
    }

    /**
     * 上传图片，需要时比对人脸
     */
    private void uploadFile(Context context, File file, final String imgUrl) {
        HelpUtil.uploadFile(context, file, 0, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean writerBean) {
                // The uploaded file's access URL is used as the remote image, both in the event
                // and in the comparison.
                String imgurl = writerBean.getData().getObjectAcsUrl();
                if (faceRecgMark == 0) {//识别
                    // The arguments are in the same order as the other events here: success flag,
                    // remote URL, local path, code, faceRecgMark, message.
                    EventBus.getDefault().post(new MessageEvent(true, imgurl, imgUrl, writerBean.getCode(), faceRecgMark, writerBean.getMsg()));
                } else {//比对
                    compareFace(imgurl, imgUrl);
                }
            }

            @Override
            public void onFail(String name, WriterBean writerBean) {
                // An upload failure is reported with code 4 and an empty remote URL, asking for a
                // new photo.
                EventBus.getDefault().post(new MessageEvent(false, "", imgUrl, 4, faceRecgMark, "照片上传失败，请重新拍照"));
            }
        });
    }

    private void compareFace(String imgUrl, final String url) {
        // Body fields: imgPath is the uploaded photo, headImg is the stored head photo, and
        // faceRecgMark is the value read from the extras.
        JSONObject json = new JSONObject();
        try {
            json.put("imgPath", imgUrl);
            json.put("headImg", photoUrl);
            json.put("faceRecgMark", faceRecgMark);
        } catch (JSONException e) {
            // A failed put is only logged, and the request goes out with whatever fields were
            // added.
            e.printStackTrace();
        }
        RequestParams bodyParams = new RequestParams("http://app.example:8000/app/compareFace");
        // Sent as a JSON body instead of form fields.
        bodyParams.setAsJsonContent(true);
        bodyParams.setBodyContent(json.toString());
        x.http().post(bodyParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                CompareFaceBean compareFaceBean = JSON.parseObject(result, CompareFaceBean.class);
                // The comparison reply's result flag, data, code and message go into the event,
                // together with the local path and faceRecgMark.
                EventBus.getDefault().post(new MessageEvent(compareFaceBean.isResult(), compareFaceBean.getData(), url, compareFaceBean.getCode(), faceRecgMark, compareFaceBean.getMsg()));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any request error is reported like an upload failure: code 4, no remote URL, and
                // a message asking for a clear face and head photo.
                EventBus.getDefault().post(new MessageEvent(false, "", url, 4, faceRecgMark, "请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的”中检查您的个人头像是否正常且且清晰。"));
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // mCamera is null when no front camera was opened, so this check keeps onDestroy from
        // failing in that case. Releasing it frees the camera for other apps.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        super.onDestroy();
    }
}

/*
 * Opens a camera as soon as the screen starts, then downscales, rotates, rewrites and uploads the
 * captured photo. The camera callback decodes the file and shrinks it with compressScale. It
 * rotates the image using an orientation flag from the "CameraSwitchView" preferences, overwrites
 * the original file as JPEG and passes it to returnResult. returnResult starts the upload and
 * finishes at once with the local path as the activity result, so the upload and any face
 * comparison report their outcome only through EventBus MessageEvent posts. A faceRecgMark of 0
 * posts the uploaded URL directly; any other value sends it to compareFace first.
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
import com.garsalix.drivertransportjs.bean.CompareFaceBean;
import com.garsalix.drivertransportjs.bean.WriterBean;
import com.garsalix.drivertransportjs.thirdparty.oss.OSSUpFileListener;
import com.garsalix.drivertransportjs.utils.HelpUtil;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PreJobCourseTakefacePhotoActivity extends AppCompatActivity {

    /**
     * Screen size in pixels, set in onCreate and read again later by the camera callback to size
     * the text drawn on the photo.
     */
    private int screenWidth;
    private int screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_job_course_takeface_photo);

        // The launching intent must carry extras; an absent faceRecgMark reads as 0, which selects
        // the direct-post path in uploadFile.
        Bundle bundle = getIntent().getExtras();
        final int faceRecgMark = bundle.getInt("faceRecgMark");
        final String photoUrl = bundle.getString("photoUrl");

        //分辨率适配和字体适配
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        ViewGroup contextViewGroup= (ViewGroup) findViewById(android.R.id.content);
        ChangeView.changeViewSize(contextViewGroup,screenWidth,screenHeight);

        // commit writes synchronously, so the value 2 under "TAG" is stored before the camera is
        // launched.
        SharedPreferences.Editor sp = getSharedPreferences("TAG", Context.MODE_PRIVATE).edit();
        sp.putInt("TAG",2);
        sp.commit();

        /**
         * 调用自定义相机，默认前置后置选择，默认拍照模式
         */
        SandriosCamera
                .with(PreJobCourseTakefacePhotoActivity.this)
                .setShowPicker(false)
                .setShowPickerType(501)
                .setVideoFileSize(20)
                .setMediaAction(102)
                .enableImageCropping(false)
                .launchCamera(new SandriosCamera.CameraCallback() {
                    @Override
                    public void onComplete(CameraOutputModel model) {
                        String mPath = model.getPath();
                        File dphoto = new File(mPath);

                        try {
                            // The image is shrunk before rotation, so rotation and the later
                            // rewrite work on the small bitmap rather than the full capture.
                            Bitmap bitmap = compressScale(ImageUtil.decodeFile(dphoto));

                            /**
                             * 防止拍照后照片旋转
                             */
                            SharedPreferences cameraSwitchView = getSharedPreferences("CameraSwitchView", Context.MODE_PRIVATE);
                            // An unset flag reads as 0 and rotates by -90 degrees, 1 rotates by
                            // +90, and any other value keeps the bitmap as decoded.
                            int action = cameraSwitchView.getInt("action", 0);
                            Bitmap createBitmap = null;
                            if (action == 0) {
                                // 竖屏拍照时，需要旋转90度
                                createBitmap = rotaingImageView(-90, bitmap);
                            } else {
                                // 竖屏拍照时，需要旋转90度
                                if (action == 1) {
                                    createBitmap = rotaingImageView(90, bitmap);
                                }else{
                                    createBitmap = bitmap;
                                }
                            }

                            // The text passed is an empty string; the font size comes from the
                            // screen size captured in onCreate, and 5, 5 are passed as the
                            // offsets.
                            Bitmap bitmap1 = ImageUtil.drawTextToRightBottom(PreJobCourseTakefacePhotoActivity.this, createBitmap, "", ChangeView.adjustFontSize(screenWidth, screenHeight), getResources().getColor(R.color.organger), 5, 5);
                            // Overwrites the camera's own file at quality 100, so the path
                            // uploaded and returned is the path the camera produced.
                            BufferedOutputStream fops = new BufferedOutputStream(new FileOutputStream(dphoto));
                            bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fops);
                            fops.flush();
                            fops.close();

                            // Reached only if decoding and writing finish without an exception;
                            // the catch blocks below end the callback without calling
                            // returnResult.
                            returnResult(dphoto,faceRecgMark,photoUrl);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        SharedPreferences.Editor  sp = getSharedPreferences("CameraSwitchView", MODE_PRIVATE).edit();
        sp.clear();
        sp.commit();
        super.onDestroy();
    }

    /**
     * 返回结果
     */
    private void returnResult(File file,int faceRecgMark,String photoUrl) {
        Uri uri = Uri.fromFile(file);
        String imgUrl = uri.toString().substring(uri.toString().indexOf("///") + 2);

        // setResult and finish below do not wait for this upload; its outcome reaches other
        // screens only through the EventBus posts in uploadFile's listener.
        uploadFile(PreJobCourseTakefacePhotoActivity.this, file, 0, imgUrl, faceRecgMark,photoUrl);

        Intent i = new Intent();
        i.putExtra("url", imgUrl);
        // Result code 1 with the local path under "url"; callers must test for 1, not RESULT_OK
        // (-1).
        setResult(1, i);
        finish();
    }

    /*
    旋转图片
    @param angle
    @param bitmap
    @return Bitmap*/
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        // Positive angles turn clockwise, and a ±90 turn swaps the dimensions, e.g. a 450x600
        // bitmap becomes 600x450; createBitmap with filter true returns the rotated copy.
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /**
     * 压缩图片到一定大小
     *
     * @param bitmap
     * @return
     */
    public static Bitmap compressScale(Bitmap bitmap) {
//        大于1M时降低质量再压缩一次
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Encodes at quality 100 first; if that exceeds 1024 KB (e.g. 1,200,000 bytes is 1171 KB),
        // it re-encodes at 80. Both decodes below read this byte buffer, so the quality loss
        // carries into the result.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        if (stream.toByteArray().length / 1024 > 1024) {
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        }
        // The first stream is consumed by the bounds-only pass, which is why the final decode
        // wraps the same bytes in a new stream.
        ByteArrayInputStream isBm = new ByteArrayInputStream(stream.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
//开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds true, decodeStream returns null and only fills outWidth and
        // outHeight, so no pixels are allocated on this pass.
        BitmapFactory.decodeStream(isBm, null, newOpts);
//此时返回的bitmap为null
        /**
         * 目前手机屏幕都挺大的，这里要注意一下，不然有可能会出现图片拉伸的情况
         */
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
//目标高和宽
        float hh = 600f;
        float ww = 450f;
//缩放比，由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可

        //计算出来的比例
        int be = 1;
        // Example: 4000x3000 gives be = (int)(4000/450) = 8; 3000x4000 gives (int)(4000/600) = 6,
        // which the decoder rounds down to a power of two, 4, yielding 750x1000. Square images
        // match neither branch and keep be = 1.
        if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }

        if (be <= 0) {
            be = 1;
        }
//设置缩放比例
        newOpts.inSampleSize = be;
//开始压缩图片，需要将inJustDecodeBounds设置为false，否则又会返回一个空的bitmap
        newOpts.inJustDecodeBounds = false;
//再次读入bitmap，拿到压缩后的bitmap
        return BitmapFactory.decodeStream(new ByteArrayInputStream(stream.toByteArray()), null, newOpts);
    }

    /**
     * 上传图片
     */
    public void uploadFile(Context context, File file, int type, String imgUrl,int faceRecgMark,String photoUrl) {
        Log.e("测试", "uploadFile: " + context +" "+faceRecgMark);
        HelpUtil.uploadFile(context, file, type, new OSSUpFileListener() {
            @Override
            public void onSuccess(WriterBean writerBean) {
                // On success the uploaded object's access URL is read; with mark 0 it is posted at
                // once as a success event with the local path, the server code and the message.
                String imgurl = writerBean.getData().getObjectAcsUrl();

                if(faceRecgMark==0){//识别
                    EventBus.getDefault().post(new MessageEvent(true, imgurl, imgUrl,writerBean.getCode(),faceRecgMark,writerBean.getMsg()));
                }else{//比对
                    // runOnUiThread queues the call on the main thread when this listener runs on
                    // another thread, and runs it directly when it is already on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            compareFace(imgurl,photoUrl,faceRecgMark,imgUrl);
                        }
                    });
                }
            }

            @Override
            public void onFail(String name, WriterBean writerBean) {
                // Upload failures post success false, an empty remote URL and code 4, still
                // carrying the local path and the mark.
                EventBus.getDefault().post(new MessageEvent(false, "", imgUrl, 4, faceRecgMark, "照片上传失败，请重新拍照"));
            }
        });
    }

    public void compareFace(String imgUrl,String photoUrl,int faceRecgMark,final String url){
        // The body pairs the uploaded image URL (imgPath) with the photoUrl extra (headImg) and
        // the mark, all as JSON fields.
        JSONObject json = new JSONObject();
        try {
            json.put("imgPath", imgUrl);
            json.put("headImg", photoUrl);
            json.put("faceRecgMark", faceRecgMark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams bodyParams = new RequestParams("http://app.example:8000/app/compareFace");
        // With JSON content enabled, the string set below is sent as the raw POST body.
        bodyParams.setAsJsonContent(true);
        bodyParams.setBodyContent(json.toString());
        x.http().post(bodyParams, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The parsed response's result flag, data, code and message become the event, with
                // the local path as its url.
                CompareFaceBean compareFaceBean = JSON.parseObject(result,CompareFaceBean.class);

                EventBus.getDefault().post(new MessageEvent(compareFaceBean.isResult(), compareFaceBean.getData(), url,compareFaceBean.getCode(),faceRecgMark,compareFaceBean.getMsg()));
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Request errors post a failed event with code 4, the same shape as an upload
                // failure.
                EventBus.getDefault().post(new MessageEvent(false, "", url,4,faceRecgMark,"请确保拍照面部完整，五官清晰，如您多次人脸失败，请在“我的”中检查您的个人头像是否正常且且清晰。"));
            }

            // Cancellation and completion post nothing, so a cancelled request sends no event.
            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }
}

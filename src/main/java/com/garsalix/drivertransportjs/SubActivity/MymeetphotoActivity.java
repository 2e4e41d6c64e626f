/*
 * Opens the in-app camera as soon as the screen is created. The captured photo is shrunk, rotated
 * and drawn on, and the result replaces the camera's file as JPEG. The file's path goes back to
 * the caller through the activity result, the screen finishes, and the same file is then posted as
 * a multipart form to the server. The upload outcome reaches other screens only as a MessageEvent
 * on the default EventBus. Rotation follows the "action" value in the "CameraSwitchView"
 * preferences, which onDestroy clears so the next launch starts from the default.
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
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MymeetphotoActivity extends AppCompatActivity{
    /**
     * Display size in pixels, filled in onCreate before the camera opens and read later inside the
     * camera callback to size the drawn text.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * One client serves every upload from this screen, and calls are enqueued asynchronously so
     * network work stays off the main thread.
     */
    private final OkHttpClient client = new OkHttpClient();
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // getExtras() is null when the starting intent has no extras, so callers must always
        // supply them. A missing omuSn or faceRecgMark reads as 0, and for faceRecgMark that
        // selects the upload branch that sends an empty photoUrl.
        Bundle bundle = getIntent().getExtras();
        final int omuSn = bundle.getInt("omuSn");
        final String personphotoUrl = bundle.getString("personphotoUrl");
        final int faceRecgMark = bundle.getInt("faceRecgMark");
        //获得屏幕的参数
        DisplayMetrics dm = new DisplayMetrics();
        //获取分辨率
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        //初始化控件
        ViewGroup container = (ViewGroup) findViewById(android.R.id.content);
        //遍历并设置尺寸
        ChangeView.changeViewSize(container, screenWidth, screenHeight);
        // Stores 2 under key "TAG" in the "TAG" preferences. commit() writes synchronously, so the
        // value is on disk before the camera is launched.
        SharedPreferences pref = getSharedPreferences("TAG", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("TAG", 2);
        editor.commit();
        //跳转到拍照
        SandriosCamera.with(this)
                .setShowPicker(false)
                .setShowPickerType(501)
                .setVideoFileSize(20)//MB
                .setMediaAction(102)
                .enableImageCropping(false)//剪切
                .launchCamera(new SandriosCamera.CameraCallback() {
                    @Override
                    public void onComplete(CameraOutputModel model) {
                        // The path the camera library reports is reused as the output file: the
                        // processed image is written back over it, so the caller receives the same
                        // path the camera produced.
                        String picurl=model.getPath();
                        //图片返回成功
                        final File file=new File(picurl);
                        Bitmap bm=null;
                        BufferedOutputStream bos = null;
                        try {
                            bm = ImageUtil.decodeFile(file);
                            // compressScale decodes at a reduced sample size, so the bitmap
                            // rotated and drawn on next is much smaller than the camera frame; see
                            // the worked example in that method.
                            Bitmap resultBit = compressScale(bm);//进行尺寸压缩，
                            //根据摄像头切换状态旋转图片
                            SharedPreferences pref = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
                            // A missing key defaults to 0, so with no stored choice the photo is
                            // turned 90 degrees counter-clockwise. A value of 1 turns it
                            // clockwise, and any other value leaves it unrotated.
                            int result = pref.getInt("action", 0);
                            if (result==0){
                                resultBit = rotaingImageView(-90, resultBit);
                            }else if (result==1){
                                resultBit = rotaingImageView(90, resultBit);
                            }
                            // ImageUtil draws at the bottom right with a font size from
                            // ChangeView.adjustFontSize on the stored screen size and the
                            // R.color.organger colour; the returned bitmap is the one saved.
                            Bitmap textBit=ImageUtil.drawTextToRightBottom(MymeetphotoActivity.this,resultBit,"", ChangeView.adjustFontSize(screenWidth,screenHeight),getResources().getColor(R.color.organger),5,5);
                            //压缩成jpg之后再次写入文件
                            bos = new BufferedOutputStream(new FileOutputStream(file));
                            textBit.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                            // Closing before returnResult means the file on disk is complete when
                            // it is read as the upload body.
                            bos.close();
                            //返回结果到页面
                            returnResult(file,omuSn,personphotoUrl,faceRecgMark);
                        } catch (IOException e) {
                            // On a read or write failure the caller gets RESULT_CANCELED with no
                            // intent, and no upload is attempted.
                            e.printStackTrace();
                            setResult(RESULT_CANCELED);
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Clearing the whole "CameraSwitchView" file drops the stored "action", so the next
        // capture reads the default 0 unless it is written again.
        SharedPreferences pref = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();//清理掉以前的action
        editor.commit();
        super.onDestroy();
    }

    /**
     * 返回结果到页面
     * @param file
     */
    private void returnResult(File file,int omuSn,String personphotoUrl,int faceRecgMark) {
        Uri uri=Uri.fromFile(file);
        //PhotoUri述转化成getRealFilePath_From_FileUri,獲得图片的真实地址
        String photoUrl = uri.toString().substring(uri.toString().indexOf("///") + 2);
        Intent intent=new Intent();
        intent.putExtra("url",photoUrl);
        // Result code 1 with the extra "url" is what the caller receives on success. finish() only
        // schedules the close, so the upload call below still runs in this method.
        setResult(1,intent);
        finish();
        // The upload is enqueued after the result is set. Its callbacks run on OkHttp's threads
        // and report only through EventBus, not through this activity's result.
        uploadImg(file,photoUrl,omuSn,personphotoUrl,faceRecgMark);
    }

    /**
     * 上传图片
     * @param file
     */
    private void uploadImg(File file,final String url, final int omuSn,String personphotoUrl,final int faceRecgMark) {
        // faceRecgMark picks the form. 1 or 2 forward the caller's personphotoUrl with the given
        // mark, 0 sends an empty photoUrl and mark "0", and any other value builds nothing and
        // posts no event.
        MultipartBody.Builder buider = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (faceRecgMark==1 || faceRecgMark==2){
            if (file != null) {
                buider.addFormDataPart("photoImg", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
                buider.addFormDataPart("omuSn", omuSn+"");
                buider.addFormDataPart("photoUrl", personphotoUrl);
                buider.addFormDataPart("faceRecgMark", faceRecgMark+"");
            }
            RequestBody requestBody = buider.build();
            Request request = new Request.Builder()
                    .url("http://app-server.example:8000/app/meet/photoForA")
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // string() reads and closes the body, so it can be consumed only once; the
                    // JSON is then parsed with fastjson into UpPhotoBean.
                    String json=response.body().string();
                    Log.e("上传成功",json);
                    UpPhotoBean upPhotoBean = JSON.parseObject(json, UpPhotoBean.class);
                    final String photoImg = upPhotoBean.getData();
                    final int code = upPhotoBean.getCode();
                    String msg = upPhotoBean.getMsg();
                    boolean result = upPhotoBean.isResult();
                    // The bean's result flag, not the HTTP status, sets the success flag of the
                    // posted event. Data, code and msg are passed through in both cases along with
                    // the local path.
                    if (result) {
                        Log.e("上传图片",photoImg);
                        EventBus.getDefault().post(new MessageEvent(true,photoImg,url,code,faceRecgMark,msg));
                    }else{
                        //上传成功以后返回一个空的字段
                        Log.e("上传空值",photoImg);
                        EventBus.getDefault().post(new MessageEvent(false,photoImg,url,code,faceRecgMark,msg));
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    // Network failures post a failed event with null data, code 0 and the
                    // exception message, so subscribers still hear back when the request never
                    // completes.
                    EventBus.getDefault().post(new MessageEvent(false,null,url,0,faceRecgMark,e.getMessage()));
                }
            });
        }else if (faceRecgMark==0){
            if (file != null) {
                buider.addFormDataPart("photoImg", file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
                buider.addFormDataPart("omuSn", omuSn+"");
                buider.addFormDataPart("photoUrl", "");
                buider.addFormDataPart("faceRecgMark", "0");
            }
            RequestBody requestBody = buider.build();
            Request request = new Request.Builder()
                    .url("http://app-server.example:8000/app/meet/photoForA")
                    .post(requestBody)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String json=response.body().string();
                    Log.e("上传成功",json);
                    UpPhotoBean upPhotoBean = JSON.parseObject(json, UpPhotoBean.class);
                    final String photoImg = upPhotoBean.getData();
                    final int code = upPhotoBean.getCode();
                    String msg = upPhotoBean.getMsg();
                    boolean result = upPhotoBean.isResult();
                    if (result) {
                        EventBus.getDefault().post(new MessageEvent(true,photoImg,url,code,faceRecgMark,msg));
                    }else{
                        //上传成功以后返回一个空的字段
                        Log.e("上传空值",photoImg);
                        EventBus.getDefault().post(new MessageEvent(false,photoImg,url,code,faceRecgMark,msg));
                    }
                    Log.e("上传图片",photoImg);
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new MessageEvent(false,null,url,0,faceRecgMark,e.getMessage()));
                }
            });

        }
    }
    /**
     * 图片旋转
     *
     * @param angle  旋转角度
     * @param bitmap 原始图片
     * @return 旋转角度后的图片
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // 旋转图片 动作
        Matrix matrix = new Matrix();
        // Positive angles turn clockwise on screen. createBitmap with this matrix returns a new
        // bitmap whose width and height swap for plus or minus 90, with filtering on for smoother
        // edges.
        matrix.postRotate(angle);
        System.out.println("angle2=" + angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    /**
     * 压缩尺寸
     *
     * @param image
     * @return
     */
    public static Bitmap compressScale(Bitmap image) {
        // Round-trips through JPEG bytes so the image can be decoded again with a sample size. The
        // size check is in kilobytes: for example, 1,300,000 bytes / 1024 = 1269 > 1024, so the
        // data is re-encoded at quality 80.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 80, baos);// 这里以80的质量压缩，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decoding fills only outWidth and outHeight and returns no
        // pixels, so this bitmap value is discarded.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 600f;// 这里设置高度为600f
        float ww = 450f;// 这里设置宽度为450f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // Worked example: a 3000x4000 portrait frame has w < h and h > 600, so be = (int)(4000 /
        // 600) = 6. A 4000x3000 landscape frame gives (int)(4000 / 450) = 8. A square image
        // matches neither branch and keeps be = 1.
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        // An inSampleSize of N decodes about one pixel in N along each side; the decoder may round
        // it down to a power of two.
        newOpts.inSampleSize = be;// 设置缩放比例
        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false了
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return bitmap;
    }

}

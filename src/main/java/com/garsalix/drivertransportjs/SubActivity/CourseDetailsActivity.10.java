package com.garsalix.drivertransportjs.SubActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.squareup.picasso.Picasso;
import java.io.IOException;

/**
 * 课程详情
 */

public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private static final String TAG = CourseDetailsActivity.class.getSimpleName();
    private int photoMark;
    private SurfaceHolder mHolder;
    private Camera mCamera;
    @Bind(R.id.id_area_sv)
     SurfaceView surfaceSv;


    /**
     * Calling this more than once is harmless: mCamera is null after the first release, and the
     * check skips the rest.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null); // 必须放在释放之前

            mCamera.stopPreview();

            mCamera.release();

            mCamera = null;

        }

    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Uses the mCamera and mHolder fields rather than the holder passed in.
        setStartPreview(mCamera, mHolder);

           }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface there is nothing to preview on, so the restart is skipped.
        if (mHolder.getSurface() == null) {
            return;
        }
        try {

            // The preview is stopped before restarting so the new surface size and format take
            // effect.
            mCamera.stopPreview();

        } catch (Exception e) {
            // 预览未启动时忽略
        }

        setStartPreview(mCamera, mHolder);

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // The camera is released as soon as the surface goes away, so it is not held without a
        // display.
        releaseCamera();

        // After this, surfaceSv is null, and later code must not use it.
        surfaceSv = null;

    }

    private boolean checkCameraHardware(Context context) {

        // FEATURE_CAMERA reports a camera facing away from the screen. A device with only a front
        // camera returns false.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {

            return true;

        } else {

            return false;

        }

    }
    /**
     * Seconds total of the last stored time, including the added second.
     */
    private int subformatTurnSecond;
    /**
     * Posts its string to handler inside a Bundle under the key "value".
     */
    public class runn implements Runnable{
        String value;

        public runn(String value) {
            this.value = value;
        }

        @Override
        public void run() {
            // Message, Bundle and sendMessage may be used off the main thread, so this can run on
            // a worker thread.
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("value",value);
            msg.setData(data);
            handler.sendMessage(msg);
        }
    }
    /**
     * Results come back from the photo screens under request codes 0 to 5. Only result code 1 (and
     * 2 for request code 1) is acted on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            // 拍照界面返回
            case 0:
                if (resultCode == 1){//1是正常拍摄成功返回
                    // A success result without an Intent is ignored, and nothing is stored.
                    if(data==null){
                        return;
                    }
                    String exiImg=data.getStringExtra("url");
                    if(exiImg!=null&& !TextUtils.isEmpty(exiImg)){
                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                        String subformat = sp.getString("format","");
                        // The stored "format" value must hold two colons, as in "H:M:S". With the
                        // default "" or fewer colons, indexOf returns -1 and substring throws
                        // before anything is written back.
                        int hour = Integer.parseInt(subformat.substring(0, subformat.indexOf(":")));
                        int min = Integer.parseInt(subformat.substring(subformat.indexOf(":")+1, subformat.indexOf(":", subformat.indexOf(":")+1)));
                        int sec = Integer.parseInt(subformat.substring(subformat.indexOf(":", subformat.indexOf(":")+1)+1));

                        // The stored time gains one second per accepted photo. For example,
                        // "0:12:59" gives 0*3600 + 12*60 + 59 + 1 = 780, which getStringTime turns
                        // back into the stored string.
                        subformatTurnSecond = 3600*hour+60*min+sec+(1);
                        String println = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format",println);
                        // Writes "tag" as 1 together with the new time.
                        edit.putInt("tag",1);
                        // commit writes synchronously, so the message sent next finds the new
                        // values already stored.
                        edit.commit();
                      // photoMark picks the message: 1 sends 0, 2 sends 3, 3 sends 4, 4 sends 5
                      // and 5 sends 6. Any other value sends nothing, but "format" and "tag" are
                      // already updated.
                      if (photoMark ==1 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(0);
                                }
                            }).start();
                      }else  if (photoMark ==2 ){
                          new Thread(new Runnable() {
                              @Override
                              public void run() {
                                  mHandler.sendEmptyMessage(3);
                              }
                          }).start();
                      }
                      else if (photoMark ==3 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark ==4) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(5);
                            }
                        }).start();
                    }
                        else if (photoMark ==5 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(6);
                                }
                            }).start();
                        }

                    }

                }
                break;
            case 1:
                if (resultCode == 1){
                    // A successful avatar upload stores its url under "photoUrl", where
                    // showTakePhotoPopupWindow reads it.
                    String exiImg=data.getStringExtra("url");//重新上传个人头像成功返回
                    SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("photoUrl",exiImg);
                    edit.commit();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = view.findViewById(R.id.positiveButton);
                    TextView negativeButton = view.findViewById(R.id.negativeButton);
                    TextView message = view.findViewById(R.id.message);
                    TextView title = view.findViewById(R.id.title);
                    title.setVisibility(View.INVISIBLE);
                    message.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    negativeButton.setText("我的头像");
                    final AlertDialog dialog = builder.create();
                    // The dialog must be shown before its content is replaced. AlertDialog
                    // installs its own layout when it is first created on show, and that would
                    // overwrite an earlier setContentView.
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    // A transparent window background lets the custom layout's own background be
                    // the only one visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Only the two buttons can close this dialog; back and outside touches are
                    // ignored.
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            int key = sp.getInt("faceRecgMark", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",key);
                            // The retake gets the url just returned. It opens under request code
                            // 0, so the result goes through the photoMark dispatch.
                            bundle.putString("photoUrl",exiImg);
                            startActivityForResult(TakefacePhotoActivity.class,bundle, 0);
                        }
                    });
                    /**
                     * 我的头像，展示图片
                     * */
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }else if (resultCode == 2){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = view.findViewById(R.id.positiveButton);
                    TextView negativeButton = view.findViewById(R.id.negativeButton);
                    TextView message = view.findViewById(R.id.message);
                    TextView title = view.findViewById(R.id.title);
                    TextView title1 = view.findViewById(R.id.title1);

                    title.setVisibility(View.INVISIBLE);
                    title1.setText("请点我的头像！");
                    message.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    negativeButton.setText("我的头像");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                            int key = sp.getInt("faceRecgMark", 0);
                            // Uses the last stored avatar url, or "" if none has been saved.
                            String photoUrl = sp.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",key);
                            bundle.putString("photoUrl",photoUrl);
                            startActivityForResult(TakefacePhotoActivity.class, bundle,0);
                        }
                    });
                    /**
                     * 我的头像，展示图片
                     * */
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
                break;

            case 2:
                if (resultCode == 1){
                    if(data==null){
                        return;
                    }
                    final String exiImg=data.getStringExtra("url");
                    if(exiImg!=null&& !TextUtils.isEmpty(exiImg)){
                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                        String subformat = sp.getString("format","");
                        int hour = Integer.parseInt(subformat.substring(0, subformat.indexOf(":")));
                        int min = Integer.parseInt(subformat.substring(subformat.indexOf(":")+1, subformat.indexOf(":", subformat.indexOf(":")+1)));
                        int sec = Integer.parseInt(subformat.substring(subformat.indexOf(":", subformat.indexOf(":")+1)+1));

                        subformatTurnSecond = 3600*hour+60*min+sec+(1);
                        String println = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format",println);
                        edit.putInt("tag",1);
                        edit.commit();
                        // Request code 2 only reacts to photoMark 2 to 5. Mark 1 is handled only
                        // under request code 0.
                        if (photoMark ==2 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);

                                }
                            }).start();
                        }
                        else if (photoMark ==3 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                  mHandler.sendEmptyMessage(4);

                                }
                            }).start();
                        }
                        else if (photoMark ==4 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(5);

                                }
                            }).start();
                        }
                        else if (photoMark ==5 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(6);

                                }
                            }).start();
                        }

                    }

                }
                break;

            case 3:
                if (resultCode == 1){
                    if(data==null){
                        return;
                    }
                    final String exiImg=data.getStringExtra("url");
                    if(exiImg!=null&& !TextUtils.isEmpty(exiImg)){
                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                        String subformat = sp.getString("format","");
                        int hour = Integer.parseInt(subformat.substring(0, subformat.indexOf(":")));
                        int min = Integer.parseInt(subformat.substring(subformat.indexOf(":")+1, subformat.indexOf(":", subformat.indexOf(":")+1)));
                        int sec = Integer.parseInt(subformat.substring(subformat.indexOf(":", subformat.indexOf(":")+1)+1));

                        subformatTurnSecond = 3600*hour+60*min+sec+(1);
                        String println = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format",println);
                        edit.putInt("tag",1);
                        edit.commit();
                        // Request code 3 only reacts to photoMark 3 to 5. The same message numbers
                        // are used as under request code 0.
                        if (photoMark ==3 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);

                                }
                            }).start();
                        }
                        else if (photoMark ==4 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(5);

                                }
                            }).start();
                        }
                        else if (photoMark ==5 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(6);

                                }
                            }).start();
                        }

                    }

                }
                break;

            case 4:
                if (resultCode == 1){
                    if(data==null){
                        return;
                    }
                    final String exiImg=data.getStringExtra("url");
                    if(exiImg!=null&& !TextUtils.isEmpty(exiImg)){
                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                        String subformat = sp.getString("format","");
                        int hour = Integer.parseInt(subformat.substring(0, subformat.indexOf(":")));
                        int min = Integer.parseInt(subformat.substring(subformat.indexOf(":")+1, subformat.indexOf(":", subformat.indexOf(":")+1)));
                        int sec = Integer.parseInt(subformat.substring(subformat.indexOf(":", subformat.indexOf(":")+1)+1));

                        subformatTurnSecond = 3600*hour+60*min+sec+(1);
                        String println = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format",println);
                        edit.putInt("tag",1);
                        edit.commit();
                        // Request code 4 only reacts to photoMark 4 or 5.
                        if (photoMark ==4 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(5);

                                }
                            }).start();
                        }
                        else if (photoMark ==5 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(6);

                                }
                            }).start();
                        }

                    }

                }
                break;

            case 5:
                if (resultCode == 1){
                    if(data==null){
                        return;
                    }
                    final String exiImg=data.getStringExtra("url");
                    if(exiImg!=null&& !TextUtils.isEmpty(exiImg)){
                        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                        String subformat = sp.getString("format","");
                        int hour = Integer.parseInt(subformat.substring(0, subformat.indexOf(":")));
                        int min = Integer.parseInt(subformat.substring(subformat.indexOf(":")+1, subformat.indexOf(":", subformat.indexOf(":")+1)));
                        int sec = Integer.parseInt(subformat.substring(subformat.indexOf(":", subformat.indexOf(":")+1)+1));

                        subformatTurnSecond = 3600*hour+60*min+sec+(1);
                        String println = getStringTime(subformatTurnSecond);
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("format",println);
                        edit.putInt("tag",1);
                        edit.commit();
                        // Request code 5 only reacts to photoMark 5.
                        if (photoMark ==5 ){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                   mHandler.sendEmptyMessage(6);

                                }
                            }).start();
                        }

                    }

                }
                break;

        }

    }

    /**
     * 个人头像
     */
    private void showTakePhotoPopupWindow() {
        final AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        View view3 = View.inflate(this, R.layout.diolog_photo_layout, null);
        SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
        String photoUrl = sp.getString("photoUrl","");
        ImageView imgPhoto = (ImageView) view3.findViewById(R.id.img_photo2);
        // Picasso loads only when a url is stored. Otherwise the layout's own image stays.
        if (!photoUrl.equals("")){
            Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(imgPhoto);
        }
        final TextView positiveButton2 = (TextView) view3.findViewById(R.id.tv_photo6);
        TextView negativeButton2 = view3.findViewById(R.id.tv_photo5);
        final AlertDialog dialog2 = builder2.create();
        dialog2.show();
        dialog2.getWindow().setContentView(view3);
        dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog2.setCancelable(false);

        positiveButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sp.edit();
                // Writes "tag" as 1 before leaving for the avatar screen.
                edit.putInt("tag",1);
                edit.commit();
                // Request code 1 routes the result to the avatar branch of onActivityResult.
                startActivityForResult(TakePersonPictureActivity.class,null, 1);
                dialog2.dismiss();
            }
        });
    }
    /**
     * Binds the holder, rotates and starts the preview on the given camera.
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {

        try {

            // The preview display must be attached before startPreview. An IOException here means
            // the preview is not started.
            camera.setPreviewDisplay(holder);

            // Rotates the preview 90 degrees for portrait display.
            camera.setDisplayOrientation(90);

            camera.startPreview();

        } catch (IOException e) {

            // Only the IOException is caught and logged. Other exceptions from the camera calls
            // reach the caller.
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());

        }

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_course_details;
    }
    /**
     * Drives the once-per-second progress update from any message it receives, whatever its what
     * value.
     */
    public class MusicHandler extends Handler{

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // 更新UI
            updateProgress();
            //  循环定时器
            this.sendEmptyMessageDelayed(0, 1000);
        }
    }
}

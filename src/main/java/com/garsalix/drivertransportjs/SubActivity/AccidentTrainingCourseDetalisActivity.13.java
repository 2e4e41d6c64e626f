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
import com.garsalix.drivertransportjs.utils.UserManger;
import com.squareup.picasso.Picasso;
import java.io.IOException;
import java.util.TimerTask;

/**
 * Screen that shows a camera preview on a SurfaceView and handles the results of the photo
 * activities it starts. All state is kept in a SharedPreferences file whose name ends with the
 * current user id, so progress is kept apart per user.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private static final String TAG;


    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * Elapsed seconds of the current lesson, as last parsed from preferences and incremented by
     * one.
     */
    private int subformatTurnSecond;
    /**
     * Cancelled once the elapsed seconds reach the course length. It is not cleared afterwards.
     */
    private TimerTask timerTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_training_course_detalis;
    }

    /**
     * Handles results for request codes 0 to 5. Codes 0 and 2 to 5 each add one second to the
     * stored progress of the current lesson and then post the next handler message. Code 1 follows
     * an attempt to upload a personal photo. Any result code other than the ones checked is
     * ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 0:
                if (resultCode == 1) {
                    // This case reads data without a null check, so a result Intent must be
                    // supplied.
                    final String stringPath = data.getStringExtra("url");//图片URL

                    if (stringPath != null && !TextUtils.isEmpty(stringPath)) {
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        // The stored value must be "H:M:S" with two colons and integer fields. An
                        // empty or malformed value makes indexOf return -1, and substring or
                        // parseInt then throws.
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        //把时间转化为秒
                        int firstIndexSubString = format.indexOf(":");
                        int secondIndexSubString = format.indexOf(":", firstIndexSubString + 1);

                        // Worked example: "1:12:05" gives 1*3600 + 12*60 + 5 = 4325 seconds, which
                        // becomes 4326 after the increment.
                        int subformatTurnHour = Integer.parseInt(format.substring(0, firstIndexSubString)) * 60 * 60;

                        int subformatTurnMinute = Integer.parseInt(format.substring(firstIndexSubString + 1, secondIndexSubString)) * 60;
                        int subformatTurnSecond2 = Integer.parseInt(format.substring(secondIndexSubString + 1, format.length()));
                        subformatTurnSecond = subformatTurnHour + subformatTurnMinute + subformatTurnSecond2;
                        //把时间转化为秒
                        subformatTurnSecond++;
                        // The new value goes back under the same key and is parsed again by the
                        // next result, so getStringTime must produce the same colon-separated
                        // form.
                        format = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("format" + otcSn + learnsn, format);
                        editor.putInt("tag" + otcSn, 1);
                        // commit() writes to disk synchronously before the reads below. The tag
                        // for this otcSn is set to 1 together with the new time.
                        editor.commit();

                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                        // courseLength is in minutes, so 30 means 1800 seconds. When courseLength
                        // is missing it defaults to 0, and any incremented count is at least 1, so
                        // the timer is always cancelled and no message is posted.
                        if (subformatTurnSecond >= courseLength * 60) {//总的秒数等于或者大于该一集的长度时取消定时器
                            timerTask.cancel();
                            return;
                        }

                        // Each photoMark from 1 to 5 posts exactly one empty message from a new
                        // thread. Mark 1 posts 0, and marks 2 to 5 post mark + 1. Any other mark
                        // posts nothing.
                        if (photoMark == 1) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(0);
                                }
                            }).start();
                        } else if (photoMark == 2) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        } else if (photoMark == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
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
                if (resultCode == 1) {
                    // A successful upload stores the returned url as "photoUrl", which is then
                    // read by showTakePhotoPopupWindow and the resultCode 2 branch.
                    final String url = data.getStringExtra("url");
                    SharedPreferences faceRecgMarkSharedPrese = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
                            + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                    SharedPreferences.Editor faceRecgMarkEditor = faceRecgMarkSharedPrese.edit();
                    faceRecgMarkEditor.putString("photoUrl", url);//把认证url保存在本地里面
                    faceRecgMarkEditor.commit();
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View inflate = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                    final TextView message = (TextView) inflate.findViewById(R.id.message);
                    final TextView title = (TextView) inflate.findViewById(R.id.title);
                    title.setVisibility(View.INVISIBLE);
                    message.setText("您已重新上传了个人头像，" + "可点击“重新拍照”再次认证");
                    negativeButton.setText("我的头像");

                    final AlertDialog dialog = builder.create();
                    // show() has to come before setContentView. AlertDialog installs its own
                    // layout the first time it is shown, which would replace the custom view.
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // Not cancelable, so the dialog closes only through its two buttons.
                    dialog.setCancelable(false);

                    //重新拍照
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences faceRecgMarkSharedPrese = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
                                    + userId, MODE_PRIVATE);
                            int faceRecgMark = faceRecgMarkSharedPrese.getInt("faceRecgMark", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", url);
                            // Uses request code 0, so the result of this photo comes back into the
                            // progress step of case 0. It passes the url just uploaded.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });

                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });


                } else if (resultCode == 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View inflate = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    final TextView positiveButton = (TextView) inflate.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) inflate.findViewById(R.id.negativeButton);
                    final TextView message = (TextView) inflate.findViewById(R.id.message);
                    final TextView title = (TextView) inflate.findViewById(R.id.title);
                    final TextView title1 = (TextView) inflate.findViewById(R.id.title1);
                    title.setVisibility(View.INVISIBLE);
                    title1.setText("请点我的头像！");
                    message.setText("您上传了个人头像失败，可点击“我的头像”再次上传");

                    negativeButton.setText("我的头像");

                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(inflate);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setCancelable(false);

                    //重新拍照
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences faceRecgMarkSharedPrese = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
                                    + userId, MODE_PRIVATE);
                            int faceRecgMark = faceRecgMarkSharedPrese.getInt("faceRecgMark", 0);
                            // Falls back to the photoUrl saved by an earlier successful upload, or
                            // an empty string if there is none.
                            String photoUrl = faceRecgMarkSharedPrese.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });

                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }
                break;
            case 2:
                if (resultCode == 1) {
                    // In cases 2 to 5, a null Intent ends handling without changing any stored
                    // progress.
                    if (data == null) return;
                    final String stringPath_1 = data.getStringExtra("url");//图片URL
                    if (stringPath_1 != null && !TextUtils.isEmpty(stringPath_1)) {
                        // Same progress step as request code 0. The only difference is that a
                        // lower photoMark gets no message here.
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        //把时间转化为秒
                        int firstIndexSubString = format.indexOf(":");
                        int secondIndexSubString = format.indexOf(":", firstIndexSubString + 1);

                        int subformatTurnHour = Integer.parseInt(format.substring(0, firstIndexSubString)) * 60 * 60;

                        int subformatTurnMinute = Integer.parseInt(format.substring(firstIndexSubString + 1, secondIndexSubString)) * 60;
                        int subformatTurnSecond2 = Integer.parseInt(format.substring(secondIndexSubString + 1, format.length()));
                        subformatTurnSecond = subformatTurnHour + subformatTurnMinute + subformatTurnSecond2;
                        //把时间转化为秒
                        subformatTurnSecond++;
                        format = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("format" + otcSn + learnsn, format);
                        editor.putInt("tag" + otcSn, 1);
                        editor.commit();

                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= courseLength * 60) {//总的秒数等于或者大于该一集的长度时取消定时器
                            timerTask.cancel();
                            return;
                        }


                        // Only marks 2 to 5 react here. Mark 1 posts nothing under this request
                        // code.
                        if (photoMark == 2) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(3);
                                }
                            }).start();
                        } else if (photoMark == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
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
                if (resultCode == 1) {
                    if (data == null) return;
                    final String stringPath_1 = data.getStringExtra("url");//图片URL
                    if (stringPath_1 != null && !TextUtils.isEmpty(stringPath_1)) {
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        //把时间转化为秒
                        int firstIndexSubString = format.indexOf(":");
                        int secondIndexSubString = format.indexOf(":", firstIndexSubString + 1);

                        int subformatTurnHour = Integer.parseInt(format.substring(0, firstIndexSubString)) * 60 * 60;

                        int subformatTurnMinute = Integer.parseInt(format.substring(firstIndexSubString + 1, secondIndexSubString)) * 60;
                        int subformatTurnSecond2 = Integer.parseInt(format.substring(secondIndexSubString + 1, format.length()));
                        subformatTurnSecond = subformatTurnHour + subformatTurnMinute + subformatTurnSecond2;
                        //把时间转化为秒
                        subformatTurnSecond++;
                        format = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("format" + otcSn + learnsn, format);
                        editor.putInt("tag" + otcSn, 1);
                        editor.commit();

                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= courseLength * 60) {//总的秒数等于或者大于该一集的长度时取消定时器
                            timerTask.cancel();
                            return;
                        }


                        // Only marks 3 to 5 react under request code 3.
                        if (photoMark == 3) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(4);
                                }
                            }).start();
                        } else if (photoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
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
                if (resultCode == 1) {
                    if (data == null) return;
                    final String stringPath_1 = data.getStringExtra("url");//图片URL
                    if (stringPath_1 != null && !TextUtils.isEmpty(stringPath_1)) {
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        //把时间转化为秒
                        int firstIndexSubString = format.indexOf(":");
                        int secondIndexSubString = format.indexOf(":", firstIndexSubString + 1);

                        int subformatTurnHour = Integer.parseInt(format.substring(0, firstIndexSubString)) * 60 * 60;

                        int subformatTurnMinute = Integer.parseInt(format.substring(firstIndexSubString + 1, secondIndexSubString)) * 60;
                        int subformatTurnSecond2 = Integer.parseInt(format.substring(secondIndexSubString + 1, format.length()));
                        subformatTurnSecond = subformatTurnHour + subformatTurnMinute + subformatTurnSecond2;
                        //把时间转化为秒
                        subformatTurnSecond++;
                        format = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("format" + otcSn + learnsn, format);
                        editor.putInt("tag" + otcSn, 1);
                        editor.commit();

                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= courseLength * 60) {//总的秒数等于或者大于该一集的长度时取消定时器
                            timerTask.cancel();
                            return;
                        }


                        // Only marks 4 and 5 react under request code 4.
                        if (photoMark == 4) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }).start();
                        } else if (photoMark == 5) {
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
                if (resultCode == 1) {
                    if (data == null) return;
                    final String stringPath_1 = data.getStringExtra("url");//图片URL
                    if (stringPath_1 != null && !TextUtils.isEmpty(stringPath_1)) {
                        SharedPreferences sharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                        int otcSn = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn", 0);
                        String format = sharedPreferences.getString("format" + otcSn + learnsn, "");
                        //把时间转化为秒
                        int firstIndexSubString = format.indexOf(":");
                        int secondIndexSubString = format.indexOf(":", firstIndexSubString + 1);

                        int subformatTurnHour = Integer.parseInt(format.substring(0, firstIndexSubString)) * 60 * 60;

                        int subformatTurnMinute = Integer.parseInt(format.substring(firstIndexSubString + 1, secondIndexSubString)) * 60;
                        int subformatTurnSecond2 = Integer.parseInt(format.substring(secondIndexSubString + 1, format.length()));
                        subformatTurnSecond = subformatTurnHour + subformatTurnMinute + subformatTurnSecond2;
                        //把时间转化为秒
                        subformatTurnSecond++;
                        format = getStringTime(subformatTurnSecond);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("format" + otcSn + learnsn, format);
                        editor.putInt("tag" + otcSn, 1);
                        editor.commit();

                        int photoMark = sharedPreferences.getInt("photoMark", 0);
                        int courseLength = sharedPreferences.getInt("courseLength", 0);
                        if (subformatTurnSecond >= courseLength * 60) {//总的秒数等于或者大于该一集的长度时取消定时器
                            timerTask.cancel();
                            return;
                        }


                        // Only mark 5 reacts under request code 5, and it always posts 6.
                        if (photoMark == 5) {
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
     * Shows the photo dialog with the last uploaded personal photo. The result of the picture
     * activity returns under request code 1.
     */
    private void showTakePhotoPopupWindow() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View inflate = View.inflate(this, R.layout.diolog_photo_layout, null);
        //重新上传的头像
        SharedPreferences closeAccidentDialogSharedPref = getSharedPreferences("AccidentTrainingCourseDetalisActivity"
                + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        String photoUrl = closeAccidentDialogSharedPref.getString("photoUrl", "");
        ImageView imgPhoto2 = (ImageView) inflate.findViewById(R.id.img_photo2);
        // With no saved url, the layout keeps its own image. Otherwise my_head is shown until
        // Picasso finishes loading.
        if (!photoUrl.equals("")) {
            Picasso.with(this).load(Uri.parse(photoUrl))
                    .placeholder(R.mipmap.my_head)
                    .into(imgPhoto2);
        }
        final TextView mirrorPhoto = (TextView) inflate.findViewById(R.id.tv_photo6);
        final TextView cancleBtn = (TextView) inflate.findViewById(R.id.tv_photo5);

        final AlertDialog dialog = builder.create();
        dialog.show();
        // Same order as in onActivityResult: the content is replaced only after show().
        dialog.getWindow().setContentView(inflate);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);

        mirrorPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences faceRecgMarkSharedPrese = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                SharedPreferences.Editor faceRecgMarkEditor = faceRecgMarkSharedPrese.edit();

                // Marks the current otcSn before leaving the screen, using the same "tag" key that
                // the progress step sets.
                int elec = faceRecgMarkSharedPrese.getInt("otcSn", 0);
                faceRecgMarkEditor.putInt("tag" + elec, 1);

                faceRecgMarkEditor.commit();

                // No bundle is passed. Request code 1 sends the result to the upload branch of
                // onActivityResult.
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });
    }


    /**
     * True only when the device reports a camera feature.
     */
    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    //释放系统的摄像头
    private void releaseCamera() {
        // Clearing the preview callback first keeps frames from arriving while the camera is
        // stopped and released. Setting the field to null makes a second call do nothing.
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Uses the fields rather than the holder argument, so mCamera and mHolder must be set
        // before the surface exists.
        setStartPreview(mCamera, mHolder);
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        // Without a surface there is nothing to preview onto, so the restart is skipped.
        if (mHolder.getSurface() == null) {
            return;
        }
        // The preview is stopped before it restarts with the new surface. Any exception, for
        // example when no preview is running yet, is ignored.
        try {
            mCamera.stopPreview();
        } catch (Exception e) {

        }
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        // Drops the view reference after the camera is released.
        surfaceSv = null;
    }

    /*************************************
     * 启动预览
     *************************************/

    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        try {
            // Only setPreviewDisplay declares IOException. If it fails, the error is logged and
            // the preview is not started.
            camera.setPreviewDisplay(holder);
            // Rotates the preview by 90 degrees for a portrait layout.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

}

package com.garsalix.drivertransportjs.SubActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.squareup.picasso.Picasso;
import java.io.IOException;

public class NewSpecifiedAndCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    private static final String TAG = NewSpecifiedAndCourseDetailsActivity.class.getSimpleName();
    private Camera mCamera;
    private SurfaceHolder mHolder;
    @Bind(R.id.id_area_sv) SurfaceView surfaceSv;
    private int subformatTurnSecond;
    private int photoMark;

    /**
     * Clears the preview callback before stopping and releasing, so no frame is delivered to a
     * released camera. Setting the field to null makes a second call a no-op.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now start the camera preview.
        setStartPreview(mCamera, mHolder);

    }

    /**
     * Called on every size or format change. The preview is stopped first because the display
     * cannot be re-applied while it is running, and it is then restarted on the same holder.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // No surface yet means nothing to draw into, so the restart waits for a later callback.
        if (mHolder.getSurface() == null) {
            return;
        }
        // stop preview before making changes
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
            // ignored: the preview may not have been running
        }

        setStartPreview(mCamera, mHolder);
    }

    /**
     * Once the surface is gone the camera is released. Any later preview start needs a new camera
     * instance in mCamera.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
        surfaceSv=null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_specified_and_course_details;
    }


    /** Check if this device has a camera */
    private boolean checkCameraHardware(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)){
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

    /**
     * Dispatches on the request code that started the sub-activity. Result code 1 means success
     * for every request, and request 1 also handles result 2 as failure. Any other combination
     * does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 0 is the path both dialogs take to launch TakefacePhotoActivity, and it
            // handles every face mark from 1 to 5. Requests 2 to 5 repeat the same steps but react
            // only to marks at or above their own number.
            case 0:
                // 当返回码为1的时候是拍摄人脸效验可以进行的拍摄
                if (resultCode == 1) {
                    // Returning early skips the time update entirely, so a result without a
                    // non-empty "url" leaves the stored time and tag as they were.
                    if (data == null) {
                        return;
                    }
                    String validationUrl = data.getStringExtra("url");
                    if (validationUrl == null || TextUtils.isEmpty(validationUrl)) {
                        return;
                    }

                    // 在每一次的人员返回中获取到上次保存的时分秒
                    // 当人员拍摄成功，该条录像的时分秒需要加上一秒后让录像继续
                    SharedPreferences sp = getSharedPreferences(
                            "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    // The stored "format" must hold three integer fields split by two colons. If
                    // either colon is missing, indexOf gives -1 and the substring or parseInt
                    // calls below throw, so whatever writes this key must keep that shape.
                    String format = sp.getString("format", "");
                    int index01 = format.indexOf(":");
                    int index02 = format.indexOf(":", index01 + 1);
                    int hour = Integer.parseInt(format.substring(0, index01)); // 小时
                    int minute = Integer.parseInt(format.substring(index01 + 1,
                            index02)); // 分钟
                    int second = Integer.parseInt(format
                            .substring(index02 + 1)); // 秒数

                    // Converts the stored time to whole seconds and adds one, for example
                    // "00:12:59" gives 0*3600 + 12*60 + 59 + 1 = 780. Every branch in this method
                    // saves that value back as "format" with "tag" set to 1.
                    subformatTurnSecond = hour * 60 * 60 + minute * 60 + second
                            + 1;

                    format = getStringTime(subformatTurnSecond);

                    Editor editor = sp.edit();
                    editor.putString("format", format);
                    editor.putInt("tag", 1);
                    // commit() writes synchronously, so the new time and tag are stored before any
                    // message below is posted.
                    editor.commit();

                    // 按 photoMark 判断是第几次人脸，发送消息让后台保存人脸
                    if (photoMark == 1) {
                        // 这个消息是用于第1次人脸
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(0);
                            }
                        }).start();
                    } else if (photoMark == 2) {
                        // 这个消息用户把第2次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(3);
                            }
                        }).start();

                    } else if (photoMark == 3) {
                        // 这个消息用户把第3次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(4);
                            }
                        }).start();
                    } else if (photoMark == 4) {
                        // 这个消息用户把第4次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(5);
                            }
                        }).start();
                    } else if (photoMark == 5) {
                        // 这个消息用户把第5次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(6);
                            }
                        }).start();
                    }
                }
                break;
            // Request 1 comes back from TakePersonPictureActivity, which is started from the photo
            // dialog. Result 1 and result 2 each show a dialog that leads either to face capture
            // (request 0) or back to that photo dialog, so the user cycles until one path is
            // taken.
            case 1:
                // 拍摄个人头像以后的逻辑判断
                if (resultCode == 1) {

                    // 返回码为1时头像上传成功，保存头像地址
                    String urlPhoto = data.getStringExtra("url");

                    SharedPreferences sp = getSharedPreferences(
                            "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    Editor editor = sp.edit();
                    // The new URL replaces the saved one and is what the photo dialog loads next
                    // time.
                    editor.putString("photoUrl", urlPhoto);
                    editor.commit();


                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this,R.layout.diolog_learn_person_layout,null);
                    final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    TextView message = (TextView) view.findViewById(R.id.message);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    title.setVisibility(View.INVISIBLE);
                    message.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    negativeButton.setText("我的头像");
                    // The custom view is set on the window after show(), so it replaces the
                    // content the dialog installs when it is first shown.
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    final Window dialogWindow = dialog.getWindow();
                    // 设置背景色透明
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // 对话框不可取消
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sp = getSharedPreferences(
                                    "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                            int getFaceRecgMark = sp.getInt("faceRecgMark",0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",getFaceRecgMark);
                            // Passes the URL just returned rather than re-reading preferences; the
                            // anonymous listener captures it.
                            bundle.putString("photoUrl",urlPhoto);
                            // Request code 0 routes the face result back to the first case of
                            // onActivityResult.
                            startActivityForResult(TakefacePhotoActivity.class,
                                    bundle, 0);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                } else if(resultCode==2){// 返回码为2时头像上传失败
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    View view = View.inflate(this,R.layout.diolog_learn_person_layout,null);
                    final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
                    TextView message = (TextView) view.findViewById(R.id.message);
                    TextView title = (TextView) view.findViewById(R.id.title);
                    TextView title1 = (TextView) view.findViewById(R.id.title1);
                    title.setVisibility(View.INVISIBLE);
                    title1.setText("请点我的头像！");
                    message.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    negativeButton.setText("我的头像");
                    final AlertDialog dialog = builder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(view);
                    final Window dialogWindow = dialog.getWindow();
                    // 设置背景色透明
                    dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // 对话框不可取消
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            SharedPreferences sp = getSharedPreferences(
                                    "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                            int getFaceRecgMark = sp.getInt("faceRecgMark",0);
                            String photoUrl = sp.getString("photoUrl","");
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark",getFaceRecgMark);
                            bundle.putString("photoUrl",photoUrl);
                            startActivityForResult(TakefacePhotoActivity.class,
                                    bundle, 0);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            showTakePhotoPopupWindow();
                        }
                    });
                }

                break;
            // Same as request 0, except face mark 1 is not handled here.
            case 2:
                // 当返回码为1的时候是拍摄人脸效验可以进行的拍摄
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String validationUrl = data.getStringExtra("url");
                    if (validationUrl == null || TextUtils.isEmpty(validationUrl)) {
                        return;
                    }

                    // 在每一次的人员返回中获取到上次保存的时分秒
                    // 当人员拍摄成功，该条录像的时分秒需要加上一秒后让录像继续
                    SharedPreferences sp = getSharedPreferences(
                            "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format = sp.getString("format", "");
                    int index01 = format.indexOf(":");
                    int index02 = format.indexOf(":", index01 + 1);
                    int hour = Integer.parseInt(format.substring(0, index01)); // 小时
                    int minute = Integer.parseInt(format.substring(index01 + 1,
                            index02)); // 分钟
                    int second = Integer.parseInt(format
                            .substring(index02 + 1)); // 秒数

                    subformatTurnSecond = hour * 60 * 60 + minute * 60 + second
                            + 1;

                    format = getStringTime(subformatTurnSecond);

                    Editor editor = sp.edit();
                    editor.putString("format", format);
                    editor.putInt("tag", 1);
                    editor.commit();

                    // 按 photoMark 判断是第几次人脸，发送消息让后台保存人脸
                    if (photoMark == 2) {
                        // 这个消息用户把第2次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(3);
                            }
                        }).start();

                    } else if (photoMark == 3) {
                        // 这个消息用户把第3次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(4);
                            }
                        }).start();
                    } else if (photoMark == 4) {
                        // 这个消息用户把第4次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(5);
                            }
                        }).start();
                    } else if (photoMark == 5) {
                        // 这个消息用户把第5次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(6);
                            }
                        }).start();
                    }
                }

                break;
            // Same as request 0, but only face marks 3 to 5 send a message.
            case 3:
                // 当返回码为1的时候是拍摄人脸效验可以进行的拍摄
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String validationUrl = data.getStringExtra("url");
                    if (validationUrl == null
                            || TextUtils.isEmpty(validationUrl)) {
                        return;
                    }

                    // 在每一次的人员返回中获取到上次保存的时分秒
                    // 当人员拍摄成功，该条录像的时分秒需要加上一秒后让录像继续
                    SharedPreferences sp = getSharedPreferences(
                            "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format = sp.getString("format", "");
                    int index01 = format.indexOf(":");
                    int index02 = format.indexOf(":", index01 + 1);
                    int hour = Integer.parseInt(format.substring(0, index01)); // 小时
                    int minute = Integer.parseInt(format.substring(index01 + 1,
                            index02)); // 分钟
                    int second = Integer.parseInt(format
                            .substring(index02 + 1)); // 秒数

                    subformatTurnSecond = hour * 60 * 60 + minute * 60 + second
                            + 1;

                    format = getStringTime(subformatTurnSecond);

                    Editor editor = sp.edit();
                    editor.putString("format", format);
                    editor.putInt("tag", 1);
                    editor.commit();

                    // 按 photoMark 判断是第几次人脸，发送消息让后台保存人脸
                    if (photoMark == 3) {
                        // 这个消息用户把第3次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(4);
                            }
                        }).start();
                    } else if (photoMark == 4) {
                        // 这个消息用户把第4次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(5);
                            }
                        }).start();
                    } else if (photoMark == 5) {
                        // 这个消息用户把第5次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(6);
                            }
                        }).start();
                    }
                }
                break;
            // Same as request 0, but only face marks 4 and 5 send a message.
            case 4:
                // 当返回码为1的时候是拍摄人脸效验可以进行的拍摄
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String validationUrl = data.getStringExtra("url");
                    if (validationUrl == null
                            || TextUtils.isEmpty(validationUrl)) {
                        return;
                    }

                    // 在每一次的人员返回中获取到上次保存的时分秒
                    // 当人员拍摄成功，该条录像的时分秒需要加上一秒后让录像继续
                    SharedPreferences sp = getSharedPreferences(
                            "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format = sp.getString("format", "");
                    int index01 = format.indexOf(":");
                    int index02 = format.indexOf(":", index01 + 1);
                    int hour = Integer.parseInt(format.substring(0, index01)); // 小时
                    int minute = Integer.parseInt(format.substring(index01 + 1,
                            index02)); // 分钟
                    int second = Integer.parseInt(format
                            .substring(index02 + 1)); // 秒数

                    subformatTurnSecond = hour * 60 * 60 + minute * 60 + second
                            + 1;

                    format = getStringTime(subformatTurnSecond);

                    Editor editor = sp.edit();
                    editor.putString("format", format);
                    editor.putInt("tag", 1);
                    editor.commit();

                    // 按 photoMark 判断是第几次人脸，发送消息让后台保存人脸
                    if (photoMark == 4) {
                        // 这个消息用户把第4次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(5);
                            }
                        }).start();
                    } else if (photoMark == 5) {
                        // 这个消息用户把第5次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(6);
                            }
                        }).start();
                    }
                }
                break;

            // Only face mark 5 sends a message from this request.
            case 5:
                // 当返回码为1的时候是拍摄人脸效验可以进行的拍摄
                if (resultCode == 1) {
                    if (data == null) {
                        return;
                    }
                    String validationUrl = data.getStringExtra("url");
                    if (validationUrl == null
                            || TextUtils.isEmpty(validationUrl)) {
                        return;
                    }

                    // 在每一次的人员返回中获取到上次保存的时分秒
                    // 当人员拍摄成功，该条录像的时分秒需要加上一秒后让录像继续
                    SharedPreferences sp = getSharedPreferences(
                            "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    String format = sp.getString("format", "");
                    int index01 = format.indexOf(":");
                    int index02 = format.indexOf(":", index01 + 1);
                    int hour = Integer.parseInt(format.substring(0, index01)); // 小时
                    int minute = Integer.parseInt(format.substring(index01 + 1,
                            index02)); // 分钟
                    int second = Integer.parseInt(format
                            .substring(index02 + 1)); // 秒数

                    subformatTurnSecond = hour * 60 * 60 + minute * 60 + second
                            + 1;

                    format = getStringTime(subformatTurnSecond);

                    Editor editor = sp.edit();
                    editor.putString("format", format);
                    editor.putInt("tag", 1);
                    editor.commit();

                    // 按 photoMark 判断是第几次人脸，发送消息让后台保存人脸
                    if (photoMark == 5) {
                        // 这个消息用户把第5次人脸保存上传
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(6);
                            }
                        }).start();
                    }
                }
                break;

            default:
                break;
        }


    }

    /**
     * 显示个人头像并可重新拍摄头像的对话框
     */
    private void showTakePhotoPopupWindow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this,R.layout.diolog_photo_layout,null);
        SharedPreferences sp = getSharedPreferences(
                "NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
        String photoUrl = sp.getString("photoUrl", "");
        ImageView imgPhoto6 = (ImageView) view.findViewById(R.id.img_photo2);
        // With no saved URL the image view keeps the layout's own drawable. Otherwise Picasso
        // shows my_head until the load finishes.
        if (!photoUrl.equals("")) {
            Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(imgPhoto6);
        }

        TextView tvPhoto6 = (TextView) view.findViewById(R.id.tv_photo6);
        TextView tvPhoto5 = (TextView) view.findViewById(R.id.tv_photo5);

        final AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // 设置背景色透明
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 对话框不可取消
        dialog.setCancelable(false);
        // The dialog cannot be cancelled, so tapping this view is its only exit. "tag" is set to 1
        // before the picture activity opens, and request code 1 brings the result back to
        // onActivityResult.
        tvPhoto6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                Editor editor = sp.edit();
                editor.putInt("tag", 1);
                editor.commit();
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });


    }

    /**
     * The display must be attached before startPreview(). The 90-degree rotation keeps the preview
     * upright in portrait. An IOException is only logged, and the preview stays stopped.
     */
    private void setStartPreview(Camera camera, SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            Log.d(TAG, "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * Every dispatched message, whatever its code, runs updateProgress() and queues another code-0
     * message one second later. One message starts a once-per-second loop that runs until the
     * queue is cleared, and each extra message sent adds another concurrent loop.
     */
    public class MusicHandler extends Handler {

        @Override
        public void dispatchMessage(Message msg) {
            // The default handling runs first, so updateProgress() sees any state that handling
            // changed.
            super.dispatchMessage(msg);
            updateProgress();
            sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * 通过 handler 把数值发送出去
     */
    public class runn implements Runnable {
        String value;

        public runn(String value) {
            this.value = value;
        }

        @Override
        public void run() {
            // The message what stays 0, so the receiver can tell it apart only by its data bundle.
            Message ms = new Message();
            Bundle bundle = new Bundle();
            bundle.putString("value", value);
            ms.setData(bundle);
            handler.sendMessage(ms);
        }
    }

}

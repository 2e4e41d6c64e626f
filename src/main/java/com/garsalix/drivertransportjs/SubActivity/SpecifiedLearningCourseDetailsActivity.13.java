package com.garsalix.drivertransportjs.SubActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import java.util.TimerTask;

/**
 * 指定学习时的课程详情界面
 */

public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    @Bind(R.id.id_area_sv)
    SurfaceView surfaceSv;
    /**
     * Elapsed seconds from the last progress update, already including the one-second bump.
     */
    private int subformatTurnSecond;
    private SurfaceHolder mHolder;
    private TimerTask timerTask;
    private Camera mCamera;

    private void showTakePhotoPopupWindow() {
        AlertDialog.Builder shareDialogBuilder = new AlertDialog.Builder(this);
        View shareDialogView = View.inflate(this, R.layout.diolog_photo_layout, null);
        // Preferences are kept in a file per user id, so values such as photoUrl, otcSn and
        // progress never mix between accounts.
        SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
        String photoUrl = preferences.getString("photoUrl", "");
        ImageView imageView3 = (ImageView) shareDialogView.findViewById(R.id.img_photo2);
        // With no stored photoUrl, Picasso is not called and the image view keeps whatever the
        // layout gives it.
        if (!photoUrl.equals("")) {
            Picasso.with(this).load(Uri.parse(photoUrl)).placeholder(R.mipmap.my_head).into(imageView3);
        }
        TextView tv_photo1 = (TextView) shareDialogView.findViewById(R.id.tv_photo6);
        TextView tv_photo5 = (TextView) shareDialogView.findViewById(R.id.tv_photo5);

        final AlertDialog dialog = shareDialogBuilder.create();
        dialog.show();
        // The custom view is set after show(), because the dialog builds its own default content
        // when first shown and would otherwise replace this layout.
        dialog.getWindow().setContentView(shareDialogView);
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The dialog cannot be dismissed with back or an outside tap, so the user has to choose
        // one of its buttons.
        dialog.setCancelable(false);

        tv_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                int otcSn = preferences.getInt("otcSn", 0);
                // The tag for the current otcSn is written and committed before the capture screen
                // opens, so it is already stored whether or not that screen returns a result.
                editor.putInt("tag" + otcSn, 1);
                editor.commit();
                // Request code 1 routes the result of this screen to the personal-photo branch of
                // onActivityResult.
                startActivityForResult(TakePersonPictureActivity.class, null, 1);
                dialog.dismiss();
            }
        });

    }

    /**
     * The camera is released at most once; the field is cleared so a second call does nothing.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            // The preview callback is removed before stopping so no frame is delivered to a camera
            // that is being released.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The preview starts on mHolder, the field set up for this activity, not on the holder
        // argument.
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Changes that arrive without a surface are ignored, since the preview has nowhere to
        // draw.
        if (mHolder.getSurface() == null) {
            return;
        }
        // The preview is stopped before restarting it with the new surface size. The exception is
        // ignored because the preview may not have been running yet.
        try {
            mCamera.stopPreview();
        } catch (Exception e) {
        }
        setStartPreview(mCamera, mHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Losing the surface ends the preview, so the camera is released and handed back to the
        // system here.
        releaseCamera();
        surfaceSv = null;
    }


    /**
     * Check if this device has a camera
     */
    private boolean checkCameraHardware(Context context) {
        // Only reports whether the device declares a camera feature. It does not open the camera
        // or check whether it is free.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            // this device has a camera
            return true;
        } else {
            // no camera on this device
            return false;
        }
    }

   @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 carries the result of the personal-photo screen. Codes 0 and 2 to 5 carry
        // face-photo results. Those share the same progress update and differ only in which
        // photoMark values they forward.
        switch (requestCode) {
            case 1:
                // On the personal-photo result, code 1 means the upload succeeded and brought back
                // a url. Code 2 means it failed, and no url is read.
                if (resultCode == 1) {
                    final String url = data.getStringExtra("url");
                    SharedPreferences preferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = preferences.edit();
                    // This url is what showTakePhotoPopupWindow later loads into its preview
                    // image.
                    editor.putString("photoUrl", url);
                    editor.commit();
                    AlertDialog.Builder shareDialogBuilder = new AlertDialog.Builder(this);
                    View shareDialogView = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView positiveButton = (TextView) shareDialogView.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) shareDialogView.findViewById(R.id.negativeButton);
                    TextView tv_showMag = (TextView) shareDialogView.findViewById(R.id.message);
                    TextView tv_title = (TextView) shareDialogView.findViewById(R.id.title);
                    tv_title.setVisibility(View.INVISIBLE);
                    tv_showMag.setText("您已重新上传了个人头像，可点击“重新拍照”再次认证");
                    negativeButton.setText("我的头像");
                    final AlertDialog dialog = shareDialogBuilder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(shareDialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            Bundle bundle = new Bundle();
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            // The fresh url from this result is passed on directly, not re-read
                            // from preferences.
                            bundle.putString("photoUrl", url);
                            // Request code 0 routes the face-photo result to the branch that
                            // advances progress and checks photoMark 1 to 5.
                            startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
                        }
                    });
                    negativeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Choosing the other button reopens the personal-photo dialog, so the
                            // user can retake the photo before face verification.
                            showTakePhotoPopupWindow();
                        }
                    });
                }

                if (resultCode == 2) {//上传失败
                    AlertDialog.Builder shareDialogBuilder = new AlertDialog.Builder(this);
                    View shareDialogView = View.inflate(this, R.layout.diolog_learn_person_layout, null);
                    TextView positiveButton = (TextView) shareDialogView.findViewById(R.id.positiveButton);
                    final TextView negativeButton = (TextView) shareDialogView.findViewById(R.id.negativeButton);
                    TextView tv_showMag = (TextView) shareDialogView.findViewById(R.id.message);
                    TextView tv_title = (TextView) shareDialogView.findViewById(R.id.title);
                    TextView tv_title1 = (TextView) shareDialogView.findViewById(R.id.title1);
                    tv_title.setVisibility(View.INVISIBLE);
                    tv_title1.setText("请点我的头像！");
                    tv_showMag.setText("您上传了个人头像失败，可点击“我的头像”再次上传");
                    negativeButton.setText("我的头像");
                    final AlertDialog dialog = shareDialogBuilder.create();
                    dialog.show();
                    dialog.getWindow().setContentView(shareDialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE);
                            int faceRecgMark = sharedPreferences.getInt("faceRecgMark", 0);
                            // This branch has no new url, so the last stored photoUrl is sent
                            // instead. It is an empty string if no upload ever succeeded.
                            String photoUrl = sharedPreferences.getString("photoUrl", "");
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

            case 0:
                if (resultCode == 1) {//上传成功
                    String url = data.getStringExtra("url");
                    // A missing or empty url returns before any progress is counted or stored.
                    if (url == null || TextUtils.isEmpty(url)) return;
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnSn = sharedPreferences.getInt("learnsn", 0);
                    // The progress key joins otcSn and learnSn, so each course and learning record
                    // keeps its own elapsed time. Both default to 0 when absent.
                    String format1 = sharedPreferences.getString("format" + otcSn + learnSn, "");
                    int index1 = format1.indexOf(":");
                    // The second colon is searched for after the first one, so the minutes are the
                    // text between the two colons and the seconds are everything after the second.
                    int index2 = format1.indexOf(":", index1 + 1);
                    int hous = Integer.parseInt(format1.substring(0, index1));
                    int min = Integer.parseInt(format1.substring(index1 + 1, index2));
                    int sec = Integer.parseInt(format1.substring(index2 + 1, format1.length()));
                    // The stored progress string is read as "hours:minutes:seconds", turned into a
                    // second count and bumped by one. For example, "0:12:30" gives 0*3600 + 12*60
                    // + 30 + 1 = 751 seconds, which is then formatted and written back under the
                    // same key.
                    subformatTurnSecond = hous * 60 * 60 + min * 60 + sec + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("format" + otcSn + learnSn, stringTime);
                    // The tag for the current otcSn is set to 1 here as well as before the
                    // personal-photo capture.
                    edit.putInt("tag" + otcSn, 1);
                    edit.commit();
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    int courseLength = sharedPreferences.getInt("courseLength", 0);

                    // courseLength is kept in minutes, so it is scaled to seconds before the
                    // comparison; 45 minutes gives 2700. When no courseLength is stored it reads
                    // as 0, so any progress count reaches the limit and the timer task is
                    // cancelled.
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Each photoMark value maps to one handler message: 1 sends 0, and 2 to 5
                        // send photoMark + 1. Any other value sends nothing, so the course simply
                        // continues.
                        if (photoMark == 1) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The message is sent from a short-lived worker thread rather
                                    // than directly from this callback. The same pattern is
                                    // repeated in every branch below.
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


            case 2:
                if (resultCode == 1) {
                    if (data == null) return;
                    String url = data.getStringExtra("url");
                    if (url == null || TextUtils.isEmpty(url)) return;
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnSn = sharedPreferences.getInt("learnsn", 0);
                    String format1 = sharedPreferences.getString("format" + otcSn + learnSn, "");
                    int index1 = format1.indexOf(":");
                    int index2 = format1.indexOf(":", index1 + 1);
                    int hous = Integer.parseInt(format1.substring(0, index1));
                    int min = Integer.parseInt(format1.substring(index1 + 1, index2));
                    int sec = Integer.parseInt(format1.substring(index2 + 1, format1.length()));
                    subformatTurnSecond = hous * 60 * 60 + min * 60 + sec + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("format" + otcSn + learnSn, stringTime);
                    edit.putInt("tag" + otcSn, 1);
                    edit.commit();
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    int courseLength = sharedPreferences.getInt("courseLength", 0);
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Request code 2 forwards only photoMark 2 to 5. Each higher request code
                        // drops one more low mark, so a result can only trigger the messages for
                        // the current mark or a later one.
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
                    String url = data.getStringExtra("url");
                    if (url == null || TextUtils.isEmpty(url)) return;
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnSn = sharedPreferences.getInt("learnsn", 0);
                    String format1 = sharedPreferences.getString("format" + otcSn + learnSn, "");
                    int index1 = format1.indexOf(":");
                    int index2 = format1.indexOf(":", index1 + 1);
                    int hous = Integer.parseInt(format1.substring(0, index1));
                    int min = Integer.parseInt(format1.substring(index1 + 1, index2));
                    int sec = Integer.parseInt(format1.substring(index2 + 1, format1.length()));
                    subformatTurnSecond = hous * 60 * 60 + min * 60 + sec + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("format" + otcSn + learnSn, stringTime);
                    edit.putInt("tag" + otcSn, 1);
                    edit.commit();
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    int courseLength = sharedPreferences.getInt("courseLength", 0);

                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Request code 3 forwards only photoMark 3 to 5.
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
                    String url = data.getStringExtra("url");
                    if (url == null || TextUtils.isEmpty(url)) return;
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnSn = sharedPreferences.getInt("learnsn", 0);
                    String format1 = sharedPreferences.getString("format" + otcSn + learnSn, "");
                    int index1 = format1.indexOf(":");
                    int index2 = format1.indexOf(":", index1 + 1);
                    int hous = Integer.parseInt(format1.substring(0, index1));
                    int min = Integer.parseInt(format1.substring(index1 + 1, index2));
                    int sec = Integer.parseInt(format1.substring(index2 + 1, format1.length()));
                    subformatTurnSecond = hous * 60 * 60 + min * 60 + sec + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("format" + otcSn + learnSn, stringTime);
                    edit.putInt("tag" + otcSn, 1);
                    edit.commit();
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    int courseLength = sharedPreferences.getInt("courseLength", 0);
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Request code 4 forwards only photoMark 4 and 5.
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
                    String url = data.getStringExtra("url");
                    if (url == null || TextUtils.isEmpty(url)) return;
                    SharedPreferences sharedPreferences = getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + UserManger.getUserInfo().getData().getUserId(), Context.MODE_PRIVATE);
                    int otcSn = sharedPreferences.getInt("otcSn", 0);
                    int learnSn = sharedPreferences.getInt("learnsn", 0);
                    String format1 = sharedPreferences.getString("format" + otcSn + learnSn, "");
                    int index1 = format1.indexOf(":");
                    int index2 = format1.indexOf(":", index1 + 1);
                    int hous = Integer.parseInt(format1.substring(0, index1));
                    int min = Integer.parseInt(format1.substring(index1 + 1, index2));
                    int sec = Integer.parseInt(format1.substring(index2 + 1, format1.length()));
                    subformatTurnSecond = hous * 60 * 60 + min * 60 + sec + 1;
                    String stringTime = getStringTime(subformatTurnSecond);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("format" + otcSn + learnSn, stringTime);
                    edit.putInt("tag" + otcSn, 1);
                    edit.commit();
                    int photoMark = sharedPreferences.getInt("photoMark", 0);
                    int courseLength = sharedPreferences.getInt("courseLength", 0);
                    if (subformatTurnSecond >= courseLength * 60) {
                        timerTask.cancel();
                    } else {
                        // Request code 5 forwards only photoMark 5, which sends message 6.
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

}

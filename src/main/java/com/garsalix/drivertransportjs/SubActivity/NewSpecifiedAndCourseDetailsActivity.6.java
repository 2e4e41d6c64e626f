package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.Jzvd;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class NewSpecifiedAndCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private static final String TAG;
    private ProgressDialog mProgressDialog;
    @Bind(R.id.le_couse)
    LinearLayout le_parement;
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    private boolean ishave = false;

    private PopupWindow mPopWindow, mSorryPopWindow, mStopPopWindow, mPopWindow2;
    private Timer mOffTime;
    private TextView downtime, tv_photo2, tv_photo4, tv_photo1, tv_photo;
    private ImageView img_photo;

    private Camera mCamera;
    private SurfaceHolder mHolder;
    private int photoMark;
    private Timer timer1;
    private TimerTask timerTask;
    private SensorManager sensorManager;
    private Jzvd.JZAutoFullscreenListener sensorEventListener;
    private MusicHandler musicHandler;
    private MediaPlayer mediaPlayer;

    @SuppressLint("HandlerLeak")
    private void initDialog6() {

        // Pauses only when the toggle label reads "播放".
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = (TextView) inflate.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) inflate.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) inflate.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) inflate.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) inflate.findViewById(R.id.tv_photo);
        img_photo = (ImageView) inflate.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);

        ImageView img_photo1 = (ImageView) inflate.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = (LinearLayout) inflate.findViewById(R.id.le_takepicture);

        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stop the countdown first so mOffHandler gets no more ticks once the photo screen
                // opens.
                mOffTime.cancel();
                mPopWindow.dismiss();

                Bundle bundle = new Bundle();
                SharedPreferences pref = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                // Defaults are 0 and an empty string when nothing has been saved. Request code 5
                // identifies the returned result.
                int faceRecgMark = pref.getInt("faceRecgMark", 0);
                String photoUrl = pref.getString("photoUrl", "");
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, bundle, 5);
            }
        });
        // Taps outside do not close the popup, and dispatchTouchEvent drops touches to the
        // activity while it shows, so only its own button can close it.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);

        // A daemon timer, so its thread does not keep the process alive.
        mOffTime = new Timer(true);

        // 每秒倒计时一次，把剩余秒数发给 mOffHandler
        TimerTask tast = new TimerTask() {
            // Countdown starts at 15 and is decremented before each send, so the first tick after
            // one second carries 14. Once it reaches 0 it stays there and 0 is sent every second
            // until mOffTime is cancelled.
            int i = 15;

            @Override
            public void run() {
                if (i > 0) {
                    i--;
                }
                Message message = new Message();
                message.what = i;
                mOffHandler.sendMessage(message);
            }
        };
        // First tick after 1000 ms, then one every 1000 ms.
        mOffTime.schedule(tast, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initStopDialog() {

        View inflate = LayoutInflater.from(this).inflate(R.layout.stop_popwindowlayout, null);
        mStopPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView img_photo1 = (ImageView) inflate.findViewById(R.id.img_photo1);

        img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset before playback continues.
                ishave = false;

                mStopPopWindow.dismiss();

                // Maps photoMark to a handler message: 1→0, 0→2, 2→3, 3→4, 4→5, 5→6. Any other
                // value sends nothing.
                if (photoMark == 1) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(0);
                        }
                    }).start();
                } else if (photoMark == 0) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(2);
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
        });
        mStopPopWindow.setFocusable(false);
        mStopPopWindow.setOutsideTouchable(false);
        mStopPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {


        // While any of the four popups is showing, every touch to the activity is dropped.
        // Returning false reports the event as not consumed.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            return false;
        }
        if (mSorryPopWindow != null && mSorryPopWindow.isShowing()) {
            return false;
        }
        if (mStopPopWindow != null && mStopPopWindow.isShowing()) {
            return false;
        }
        if (mPopWindow2 != null && mPopWindow2.isShowing()) {
            return false;
        }


        return super.dispatchTouchEvent(ev);
    }

    private void ShowSorryPopwindow() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout le_sorry = (LinearLayout) inflate.findViewById(R.id.le_sorry);
        ImageView sorry_img_photo1 = (ImageView) inflate.findViewById(R.id.sorry_img_photo1);

        sorry_img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mSorryPopWindow.dismiss();
                SharedPreferences sharedPreferences = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                // Only the "format" key is removed; other saved values stay.
                edit.remove("format");
                edit.commit();


                // Same mapping as the stop popup, but photoMark 0 has no branch here, so nothing
                // is sent for it.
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
        });

        mSorryPopWindow.setFocusable(false);
        mSorryPopWindow.setOutsideTouchable(false);
        mSorryPopWindow.showAtLocation(le_sorry, Gravity.CENTER, 0, 0);

    }

    /**
     * Sets the alpha of the whole activity window. 1 is fully opaque and 0 is fully transparent.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {

        // When the player handles back itself, no abandon dialog is shown.
        if (Jzvd.backPress()) {
            return;
        }
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
        builder.setMessage("点放弃,将自动放弃本课程学习记录");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // Stop the study timers, then clear every key in this preference file, including
                // tag, faceRecgMark, photoUrl and format, before finishing.
                timerTask.cancel();
                timer1.cancel();
                timerTask = null;
                timer1 = null;

                SharedPreferences pref = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = pref.edit();
                edit.clear();
                edit.commit();
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    @Override

    protected void onPause() {
        super.onPause();
        // sensorManager may be null, so the listener is only unregistered when it exists.
        if (sensorManager != null) sensorManager.unregisterListener(sensorEventListener);
        Jzvd.resetAllVideos();
        // Released on pause so the camera is free while the screen is hidden. onStart and onResume
        // open it again.
        releaseCamera();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (checkCameraHardware(NewSpecifiedAndCourseDetailsActivity.this)) {
            // Opens a camera only when none is held. The preview starts only once a surface holder
            // exists.
            if (mCamera == null && mCamera == null) {
                // 创建新的实例
                mCamera = getCamera();
                // 开始预览
                if (null != mHolder) {
                    setStartPreview(mCamera, mHolder);

                }
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SharedPreferences pref = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
        // A missing key reads as 0, which shows the abandon dialog. A nonzero tag skips the dialog
        // for this one restart and is reset to 0.
        int tag = pref.getInt("tag", 0);
        if (tag == 0) {
            TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
            builder.setMessage("点放弃,将自动放弃本课程学习记录");
            builder.setTitle("提示:");
            builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    timerTask.cancel();
                    timer1.cancel();
                    timerTask = null;
                    timer1 = null;
                    SharedPreferences pref = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    edit.clear();
                    edit.commit();
                    dialog.dismiss();
                    finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    SharedPreferences pref = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", MODE_PRIVATE);
                    SharedPreferences.Editor edit = pref.edit();
                    // Writing 0 means the next restart asks again.
                    edit.putInt("tag", 0);
                    edit.commit();
                }
            });
            builder.create().show();
        } else {
            SharedPreferences.Editor edit = pref.edit();
            edit.putInt("tag", 0);
            edit.commit();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every front-facing camera releases the current one and is opened in turn. With several
        // front cameras, the last one found stays open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {

                releaseCamera();
                mCamera = Camera.open(i);

                setStartPreview(mCamera, mHolder);

            }
        }

    }

    /**
     * Returns null when the camera cannot be opened; the failure is only logged.
     */
    private Camera getCamera() {
        Camera c = null;
        try {
            c = Camera.open();
        } catch (Exception e) {
            Log.e(TAG, "Camera is not available (in use or does not exist)");
        }
        return c;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();


        if (mPopWindow != null) {
            mPopWindow.dismiss();
        }

        if (mSorryPopWindow != null) {
            mSorryPopWindow.dismiss();
        }

        if (mStopPopWindow != null) {
            mStopPopWindow.dismiss();
        }
        if (mPopWindow2 != null) {
            mPopWindow2.dismiss();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }


        // Drop queued messages so no handler runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        mOffHandler.removeCallbacksAndMessages(null);

        // Unregisters from EventBus, removes queued musicHandler messages with what 0, and
        // releases the media player.
        EventBus.getDefault().unregister(this);
        musicHandler.removeMessages(0);
        mediaPlayer.release();

        // Clears the separate "CameraSwitchView" preference file, not this activity's own file.
        SharedPreferences pref = getSharedPreferences("CameraSwitchView", MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.clear();
        edit.commit();
    }
}

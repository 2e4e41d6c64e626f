package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import cn.jzvd.JzvdStd;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.Video.JZMediaIjk;
import com.garsalix.drivertransportjs.Video.MyJZVideoPlayerStandard;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.squareup.picasso.Picasso;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Course video screen that pauses playback behind full-screen popups, each of which opens
 * TakefacePhotoActivity. While any of the four popups is showing, touches aimed at the activity
 * window are dropped.
 */
public class CourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    /**
     * Shared by initDialog and initDialog3 to initDialog6. Each call overwrites it, so
     * dispatchTouchEvent and the click handlers only see the most recently created countdown
     * popup.
     */
    private PopupWindow mPopWindow;
    private PopupWindow mSorryPopWindow;
    private PopupWindow mStopPopWindow;
    private PopupWindow mPopWindow2;

    /**
     * These point at the views of whichever countdown popup was inflated last.
     */
    private TextView downtime;
    private TextView tv_photo;
    private TextView tv_photo1;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private ImageView img_photo;

    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;

    /**
     * ShowSorryPopwindow acts only on values 1 to 5; any other value dismisses the popup and posts
     * nothing.
     */
    private int photoMark;


    /**
     * Replaced each time a countdown popup opens. The click handlers cancel whichever Timer is
     * current at tap time.
     */
    private Timer mOffTime;
    private TimerTask timerTask;



    /**
     * A null URL hides the player and skips setup, so nothing below runs without a source.
     */
    private void video(String videoUrlPath) {
        if (videoUrlPath == null){
            jcVideoPlayerStandard.setVisibility(View.GONE);
            return;
        }else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
        }
        jcVideoPlayerStandard.setUp(
                videoUrlPath,""
                ,0, JZMediaIjk.class);
        // Shows a fixed local thumbnail instead of a frame taken from the video.
        Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
        // Accessed through the class, so this disables the progress bar field shared by JzvdStd,
        // not just this player's bar. It stops the bar taking user input.
        JzvdStd.progressBar.setEnabled(false);
    }


    @SuppressLint("HandlerLeak")
    private void initDialog() {
        // pause() runs only when the label reads exactly 播放 after trimming. Any other label text
        // leaves playback as it is.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.course_popwindowlayout, null);
        // Created full-screen and focusable. Focus is turned off again below, before the popup is
        // shown.
        mPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);

        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);

        // 倒计时加粗
        TextPaint paint = downtime.getPaint();
        paint.setFakeBoldText(true);

        ImageView myTesttip = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_takepicture);

        myTesttip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancelling the Timer stops further ticks. Messages already queued to mOffHandler
                // are still delivered after the popup is dismissed.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                // If the keys were never stored, the defaults from these reads are passed on
                // unchanged.
                String photoUrl = preferences.getString("photoUrl", "");
                int faceRecgMark = preferences.getInt("faceRecgMark", 0); // 是否开启拍照

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Request code 0, the same code initDialog2 uses, so the result cannot tell these
                // two popups apart.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
            }
        });

        // These flags must be set before showAtLocation. PopupWindow applies them when it is shown
        // or updated, so setting them after showing would have no effect.
        mPopWindow.setFocusable(false); // PopUpWindow是否响应点击事件
        mPopWindow.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mPopWindow.showAtLocation(rlTakephoto, Gravity.CENTER, 0, 0);

        // Daemon timer thread, so it does not keep the process alive. Its ticks run off the main
        // thread, which is why the UI update goes through mOffHandler.
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            // Remaining seconds. The first tick sends 14 and the fifteenth sends 0. From then on
            // it keeps sending 0 every second until the Timer is cancelled.
            int i = 15;

            @Override
            public void run() {
                if (i > 0)
                    i--;


                // A new Message is built each tick because a Message cannot be sent again while it
                // is still queued. The what field carries the remaining count.
                Message message = new Message();

                message.what = i;

                mOffHandler.sendMessage(message);

            }
        };

        // The first tick comes after 1000 ms, then one every 1000 ms with fixed delay. A stalled
        // tick shifts all later ones rather than catching up.
        mOffTime.schedule(countDownTask, 1000, 1000);
    }


    @SuppressLint("HandlerLeak")
    private void initDialog2() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.test_popwindowlayout, null);
        mPopWindow2 = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        ImageView myTesttip = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_takepicture1);

        myTesttip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                String photoUrl = preferences.getString("photoUrl", "");
                int faceRecgMark = preferences.getInt("faceRecgMark", 0); // 是否开启拍照

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);
            }
        });

        mPopWindow2.setFocusable(false); // PopUpWindow是否响应点击事件
        mPopWindow2.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mPopWindow2.showAtLocation(rlTakephoto, Gravity.CENTER, 0, 0);

    }

    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);

        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);

        TextPaint paint = downtime.getPaint();
        paint.setFakeBoldText(true);

        ImageView myTesttip = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_takepicture);

        myTesttip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                String photoUrl = preferences.getString("photoUrl", "");
                int faceRecgMark = preferences.getInt("faceRecgMark", 0); // 是否开启拍照
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, bundle, 2);
            }
        });

        mPopWindow.setFocusable(false); // PopUpWindow是否响应点击事件
        mPopWindow.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mPopWindow.showAtLocation(rlTakephoto, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int i = 15;

            @Override
            public void run() {
                if (i > 0)
                    i--;

                Message message = new Message();
                message.what = i;
                mOffHandler.sendMessage(message);
            }
        };

        mOffTime.schedule(countDownTask, 1000, 1000);

    }

    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);

        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);

        TextPaint paint = downtime.getPaint();
        paint.setFakeBoldText(true);
        ImageView myTesttip = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_takepicture);

        myTesttip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();

                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                String photoUrl = preferences.getString("photoUrl", "");
                int faceRecgMark = preferences.getInt("faceRecgMark", 0); // 是否开启拍照
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, bundle, 3);
            }
        });

        mPopWindow.setFocusable(false); // PopUpWindow是否响应点击事件
        mPopWindow.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mPopWindow.showAtLocation(rlTakephoto, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int i = 15;

            @Override
            public void run() {
                if (i > 0)
                    i--;

                Message message = new Message();
                message.what = i;
                mOffHandler.sendMessage(message);
            }
        };

        mOffTime.schedule(countDownTask, 1000, 1000);

    }


    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);

        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);

        TextPaint paint = downtime.getPaint();
        paint.setFakeBoldText(true);
        ImageView myTesttip = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_takepicture);

        myTesttip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();

                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                String photoUrl = preferences.getString("photoUrl", "");
                int faceRecgMark = preferences.getInt("faceRecgMark", 0); // 是否开启拍照
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, bundle, 4);
            }
        });

        mPopWindow.setFocusable(false); // PopUpWindow是否响应点击事件
        mPopWindow.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mPopWindow.showAtLocation(rlTakephoto, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int i = 15;

            @Override
            public void run() {
                if (i > 0)
                    i--;

                Message message = new Message();
                message.what = i;
                mOffHandler.sendMessage(message);

            }
        };

        mOffTime.schedule(countDownTask, 1000, 1000);

    }


    @SuppressLint("HandlerLeak")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);

        downtime = (TextView) view.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) view.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) view.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) view.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        img_photo = (ImageView) view.findViewById(R.id.img_photo);

        TextPaint paint = downtime.getPaint();
        paint.setFakeBoldText(true);
        ImageView myTesttip = (ImageView) view.findViewById(R.id.img_photo1);
        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_takepicture);

        myTesttip.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();

                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                String photoUrl = preferences.getString("photoUrl", "");
                int faceRecgMark = preferences.getInt("faceRecgMark", 0); // 是否开启拍照
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                startActivityForResult(TakefacePhotoActivity.class, bundle, 5);
            }
        });
        mPopWindow.setFocusable(false); // PopUpWindow是否响应点击事件
        mPopWindow.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mPopWindow.showAtLocation(rlTakephoto, Gravity.CENTER, 0, 0);
        mOffTime = new Timer(true);
        TimerTask countDownTask = new TimerTask() {
            int i = 15;

            @Override
            public void run() {
                if (i > 0)
                    i--;

                Message message = new Message();
                message.what = i;
                mOffHandler.sendMessage(message);
            }
        };

        mOffTime.schedule(countDownTask, 1000, 1000);
    }

    /**
     * Returns false without calling super while any popup is showing, so the video player and the
     * rest of the activity get no touch at all. The popups are separate windows and still receive
     * their own taps.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Swallow touches while any popup is showing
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


    /**
     * Retry popup. Dismissing it clears the stored "format" value and posts the mHandler message
     * that matches photoMark.
     */
    private void ShowSorryPopwindow() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);

        LinearLayout rlTakephoto = (LinearLayout) view
                .findViewById(R.id.le_sorry);
        ImageView sorry_myTesttip = (ImageView) view.findViewById(R.id.sorry_img_photo1);
        sorry_myTesttip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                SharedPreferences preferences = getSharedPreferences("CourseDetailsActivity", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.remove("format");
                // commit writes synchronously on the calling thread, so the removal is on disk
                // before any message below is posted.
                editor.commit();
                // Mapping from photoMark to message: 1 to 0, 2 to 3, 3 to 4, 4 to 5, 5 to 6.
                // Messages 1 and 2 are never sent from here.
                if (photoMark == 1) {
                    // The thread only posts the message. mHandler still handles it on its own
                    // looper thread, after this click returns.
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

        mSorryPopWindow.setFocusable(false); // PopUpWindow是否响应点击事件
        mSorryPopWindow.setOutsideTouchable(false); // PopupWindow 之外是否可以触摸

        mSorryPopWindow.showAtLocation(rlTakephoto, Gravity.CENTER, 0, 0);
    }

    /**
     * f is copied into the window's alpha, where 1.0 is fully opaque and 0.0 fully transparent. It
     * affects the whole activity window, not a single view.
     */
    public void setBackgroundAlpha(float f) {
        LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }
}

package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.utils.UserManger;
import java.util.Timer;
import java.util.TimerTask;

public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private TextView downtime;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private TextView tv_photo1;
    private TextView tv_photo;
    private ImageView img_photo;
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mStopPopWindow;
    private TimerTask timerTask;
    private Timer mOffTime;
    @Bind(R.id.le_couse)
    LinearLayout le_parement;

    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;

    /**
     * 初始化对话框3
     */
    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        // Playback is paused only when the toggle label, trimmed, equals "播放" exactly. Any other
        // label leaves playback alone.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        // Each call replaces mPopWindow. dispatchTouchEvent and the click listener only see the
        // latest popup.
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //控件初始化
        downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) contentView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        // This local shadows the img_photo field. The field holds R.id.img_photo, while only
        // R.id.img_photo1 gets the click listener.
        final ImageView img_photo = (ImageView) contentView.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is stopped before the popup is dismissed so no further countdown ticks
                // are scheduled. A message already queued on mOffHandler can still arrive.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                // Preferences are stored per user, in a file named after this class plus the
                // userId. Missing values fall back to faceRecgMark 0 and photoUrl "".
                SharedPreferences msharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                int faceRecgMark = msharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = msharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 2 marks the photo as coming from dialog 3. Dialogs 4, 5 and 6 use
                // 3, 4 and 5, so results must be told apart by this code.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 2);
            }
        });
        // The popup is created focusable but switched off before showAtLocation, so the change
        // applies to this show. With outside touches also off, the popup cannot be dismissed by
        // tapping outside it.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
        //时间倒计时
        mOffTime = new Timer(true);
        TimerTask countdownTask = new TimerTask() {

            // The countdown starts at 15. The first tick, 1 second after scheduling, sends 14.
            // After that one second is subtracted per tick until 0, and then 0 is resent every
            // second until mOffTime is cancelled.
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                // run() executes on the Timer's background thread, so the remaining seconds travel
                // in message.what to mOffHandler instead of touching views here.
                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);

            }
        };
        mOffTime.schedule(countdownTask, 1000, 1000); // 1s后启动倒计时，每隔1秒告诉主程序倒计时的时间
    }

    /**
     * 初始化对话框4
     */
    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        // Pausing here follows the same rule as dialog 3, so it happens only when the label reads
        // "播放".
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //控件初始化
        downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) contentView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo = (ImageView) contentView.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before dismissing the popup so the countdown stops along
                // with the popup.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences msharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                int faceRecgMark = msharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = msharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 3 identifies dialog 4 in the activity result.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 3);

            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask countdownTask = new TimerTask() {

            // This uses the same 15-second countdown as dialog 3: first message 14, then it holds
            // at 0 until cancelled.
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(countdownTask, 1000, 1000); // 1s后启动倒计时，每隔1秒告诉主程序倒计时的时间

    }


    /**
     * 初始化对话框5
     */
    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();

        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //控件初始化
        downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) contentView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo = (ImageView) contentView.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences msharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                int faceRecgMark = msharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = msharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 4 identifies dialog 5 in the activity result.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 4);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask countdownTask = new TimerTask() {

            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(countdownTask, 1000, 1000); // 1s后启动倒计时，每隔1秒告诉主程序倒计时的时间

    }

    /**
     * 初始化对话框6
     */
    @SuppressLint("HandlerLeak")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //控件初始化
        downtime = (TextView) contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = (TextView) contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = (TextView) contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = (TextView) contentView.findViewById(R.id.tv_photo1);
        tv_photo = (TextView) contentView.findViewById(R.id.tv_photo);
        img_photo = (ImageView) contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img_photo = (ImageView) contentView.findViewById(R.id.img_photo1);
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences msharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                int faceRecgMark = msharedPreferences.getInt("faceRecgMark", 0);
                String photoUrl = msharedPreferences.getString("photoUrl", "");
                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl",photoUrl);
                // Request code 5 identifies dialog 6 in the activity result.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 5);

            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        mOffTime = new Timer(true);
        TimerTask countdownTask = new TimerTask() {

            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }

                Message message = new Message();
                message.what = countTime;
                mOffHandler.sendMessage(message);
            }
        };
        mOffTime.schedule(countdownTask, 1000, 1000); // 1s后启动倒计时，每隔1秒告诉主程序倒计时的时间
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While any of the four popups is showing, every touch is swallowed before it reaches the
        // activity's views. The popups are built non-focusable, so this check is what keeps the
        // screen underneath inert. The check order does not matter, because any showing popup
        // returns false.
        if (mPopWindow != null) {
            if (mPopWindow.isShowing()) {
                return false;
            }
        }
        if (mSorryPopWindow != null) {
            if (mSorryPopWindow.isShowing()) {
                return false;
            }
        }

        if (mStopPopWindow != null) {
            if (mStopPopWindow.isShowing()) {
                return false;
            }
        }
        if (mPopWindow2 != null) {
            if (mPopWindow2.isShowing()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);

    }

    /**
     * 抱歉提示弹窗
     */
    private PopupWindow mSorryPopWindow;

    /**
     * This shows the apology popup. Tapping its image clears the stored "format" entry for the
     * current otcSn/learnsn pair and then sends the mHandler message chosen by photoMark.
     */
    private void ShowSorryPopwindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.sorry_img_photo1);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences msharedPreferences = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
                int photoMark = msharedPreferences.getInt("photoMark", 0);
                SharedPreferences.Editor edit = msharedPreferences.edit();
                int otcSn1 = msharedPreferences.getInt("otcSn", 0);
                int learnsn2 = msharedPreferences.getInt("learnsn", 0);
                // The key is plain string concatenation, so otcSn 12 with learnsn 3 removes
                // "format123".
                edit.remove("format"+otcSn1+learnsn2);
                // commit() writes synchronously, so the removal is persisted before any handler
                // message below is sent.
                edit.commit();
                // photoMark 1 maps to message 0, and photoMark 2 to 5 map to messages 3 to 6. Any
                // other value, including the default 0, sends nothing.
                if (photoMark==1){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The message is handled on mHandler's own thread regardless of which
                            // thread sends it.
                            mHandler.sendEmptyMessage(0);
                        }
                    }).start();
                }else if (photoMark==2){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(3);
                        }
                    }).start();
                }else if (photoMark==3){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(4);
                        }
                    }).start();
                }else if (photoMark==4){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(5);
                        }
                    }).start();
                }else if (photoMark==5){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            mHandler.sendEmptyMessage(6);
                        }
                    }).start();
                }

            }
        });

        // As with the countdown popups, this one is non-focusable and ignores outside touches,
        // while dispatchTouchEvent blocks the activity until it is dismissed.
        mSorryPopWindow.setFocusable(false);
        mSorryPopWindow.setOutsideTouchable(false);

        mSorryPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

    }
}

package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class SpecifiedLearningCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    @Bind(R.id.le_couse)
    LinearLayout le_parement;

    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;

    /**
     * 弹框控件
     */
    private PopupWindow mPopWindow;
    private PopupWindow mPopWindow2;
    private PopupWindow mStopPopWindow;
    private TextView downtime;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private TextView tv_photo1;
    private TextView tv_photo;
    private ImageView img_photo;

    private Timer mOffTime;
    private TimerTask timerTask;

    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        // Playback is paused only when the button label, trimmed, reads exactly "播放". Any other
        // label leaves the player as it is.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        // The popup is full screen and built from a fresh layout on every call. The view fields
        // below are therefore re-bound each time and point at the latest popup.
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = contentView.findViewById(R.id.tv_photo1);
        tv_photo = contentView.findViewById(R.id.tv_photo);
        img_photo = contentView.findViewById(R.id.img_photo);
        // Fake bold makes the countdown text thicker by drawing it, so no bold font is needed.
        downtime.getPaint().setFakeBoldText(true);
        ImageView img = contentView.findViewById(R.id.img_photo1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before the popup is dismissed, so no further countdown
                // ticks reach mOffHandler once the user moves on to the photo.
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String data=UserManger.getUserInfo().getData().getUserId();
                // The preferences file name ends with the current user id, so each user keeps
                // separate faceRecgMark and photoUrl values.
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+data, Context.MODE_PRIVATE);
                // The defaults are 0 and "" when nothing has been stored yet for this user.
                int mark =sp.getInt("faceRecgMark",0);
                String url= sp.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",mark);
                bundle.putString("photoUrl", url);
                // Request code 2 here; initDialog4, 5 and 6 use 3, 4 and 5. The request code is
                // the only thing that differs between these dialogs.
                startActivityForResult(TakefacePhotoActivity.class,bundle,2);
            }
        });
        // This overrides the focusable flag passed to the constructor. It is set before
        // showAtLocation, so it applies to this showing.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 定时器代码
        mOffTime = new Timer(true);
        // Timer(true) runs on a daemon thread, so it does not keep the process alive. run() is off
        // the main thread, and the count is handed to mOffHandler rather than touching views here.
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                // The count starts at 15 and stops at 0. The first tick after 1 s sends 14, the
                // tick at 15 s sends 0, and 0 is then re-sent every second until the timer is
                // cancelled.
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        // 第一次调用是在1s后 其他都是以设置频率
        mOffTime.schedule(timerTask, 1000, 1000);

    }

    /**
     * Same flow as initDialog3, with request code 3 for the photo capture.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = contentView.findViewById(R.id.tv_photo1);
        tv_photo = contentView.findViewById(R.id.tv_photo);
        img_photo = contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img = contentView.findViewById(R.id.img_photo1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String data=UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+data, Context.MODE_PRIVATE);
                int mark =sp.getInt("faceRecgMark",0);
                String url= sp.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",mark);
                bundle.putString("photoUrl", url);
                startActivityForResult(TakefacePhotoActivity.class,bundle,3);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 定时器代码
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        // 第一次调用是在1s后 其他都是以设置频率
        mOffTime.schedule(timerTask, 1000, 1000);

    }


    /**
     * Same flow as initDialog3, with request code 4 for the photo capture.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = contentView.findViewById(R.id.tv_photo1);
        tv_photo = contentView.findViewById(R.id.tv_photo);
        img_photo = contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img = contentView.findViewById(R.id.img_photo1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String data=UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+data, Context.MODE_PRIVATE);
                int mark =sp.getInt("faceRecgMark",0);
                String url= sp.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",mark);
                bundle.putString("photoUrl", url);
                startActivityForResult(TakefacePhotoActivity.class,bundle,4);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 定时器代码
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        // 第一次调用是在1s后 其他都是以设置频率
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    /**
     * Same flow as initDialog3, with request code 5 for the photo capture.
     */
    @SuppressLint("HandlerLeak")
    private void initDialog6() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.course_popwindowlayout, null);
        mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = contentView.findViewById(R.id.tv_photo3);
        tv_photo2 = contentView.findViewById(R.id.tv_photo2);
        tv_photo4 = contentView.findViewById(R.id.tv_photo4);
        tv_photo1 = contentView.findViewById(R.id.tv_photo1);
        tv_photo = contentView.findViewById(R.id.tv_photo);
        img_photo = contentView.findViewById(R.id.img_photo);
        downtime.getPaint().setFakeBoldText(true);
        ImageView img = contentView.findViewById(R.id.img_photo1);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                timerTask.cancel();
                mPopWindow.dismiss();
                String data=UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+data, Context.MODE_PRIVATE);
                int mark =sp.getInt("faceRecgMark",0);
                String url= sp.getString("photoUrl","");
                Bundle bundle=new Bundle();
                bundle.putInt("faceRecgMark",mark);
                bundle.putString("photoUrl", url);
                startActivityForResult(TakefacePhotoActivity.class,bundle,5);
            }
        });
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);
        mPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);

        // 定时器代码
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            int countTime = 15;

            @Override
            public void run() {
                if (countTime > 0) {
                    --countTime;
                }
                Message msg = new Message();
                msg.what = countTime;
                mOffHandler.sendMessage(msg);
            }
        };
        // 第一次调用是在1s后 其他都是以设置频率
        mOffTime.schedule(timerTask, 1000, 1000);
    }


    // Swallow touches while any of the popups is showing
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false drops the event for the activity's own window. Each PopupWindow is a
        // separate window and still receives its own touches, so only the screen behind is
        // blocked.
        if (mPopWindow != null && mPopWindow.isShowing()){
            return false;
        }
        if (mSorryPopWindow != null && mSorryPopWindow.isShowing()){
            return false;
        }
        if (mStopPopWindow != null && mStopPopWindow.isShowing()){
            return false;
        }
        if (mPopWindow2!=null && mPopWindow2.isShowing()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    private PopupWindow mSorryPopWindow;
    /**
     * Shows the full-screen apology popup. Its button clears the stored "format" entry for the
     * current otcSn/learnsn and re-sends the handler step chosen by photoMark.
     */
    private void ShowSorryPopwindow() {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.sorry_popwindowlayout, null);
        mSorryPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView sorry_img_photo1= contentView.findViewById(R.id.sorry_img_photo1);
        sorry_img_photo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSorryPopWindow.dismiss();
                String data=UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences("SpecifiedLearningCourseDetailsActivity"+data, Context.MODE_PRIVATE);
                // The default is 0 when photoMark was never stored, and then no message is sent at
                // all.
                int mark =sp.getInt("photoMark",0);
                SharedPreferences.Editor editor=sp.edit();
                // The key joins the two numbers with no separator. For example, otcSn 12 and
                // learnsn 3 give "format123".
                editor.remove("format"+sp.getInt("otcSn",0)+sp.getInt("learnsn",0));
                // commit() writes synchronously, so the entry is gone before the handler message
                // below is queued.
                editor.commit();
                    // photoMark 1..5 maps to mHandler messages 0, 3, 4, 5 and 6. Any other value
                    // sends nothing.
                    if (mark==1){
                        new Thread((new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(0);
                            }
                        })).start();
                    }else if (mark==2){
                        new Thread((new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(3);
                            }
                        })).start();
                    }else if (mark==3){
                        new Thread((new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(4);
                            }
                        })).start();
                    }else if (mark==4){
                        new Thread((new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(5);
                            }
                        })).start();
                    }else if (mark==5){
                        new Thread((new Runnable() {
                            @Override
                            public void run() {
                                mHandler.sendEmptyMessage(6);
                            }
                        })).start();
                    }
            }
        });
        // As with mPopWindow, touches behind this popup are swallowed by dispatchTouchEvent while
        // it is showing.
        mSorryPopWindow.setFocusable(false);
        mSorryPopWindow.setOutsideTouchable(false);
        mSorryPopWindow.showAtLocation(le_parement, Gravity.CENTER, 0, 0);
    }
}

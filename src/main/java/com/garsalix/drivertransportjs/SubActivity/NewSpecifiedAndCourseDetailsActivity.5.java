package com.garsalix.drivertransportjs.SubActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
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
 * Course detail screen. It shows the course video or audio and opens face-photo prompts, each one
 * reporting its result through a distinct request code.
 */
public class NewSpecifiedAndCourseDetailsActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    @Bind(R.id.tv_playorpause)
    TextView tv_playorpause;
    @Bind(R.id.videoplayer)
    MyJZVideoPlayerStandard jcVideoPlayerStandard;
    @Bind(R.id.re_course2)
    RelativeLayout re_course2;

    private PopupWindow mPopWindow, mPopWindow2;
    private Timer mOffTime;
    private TextView tv_photo;
    private TextView downtime;
    private ImageView img_photo;
    private int minPer;
    private int photoMark;
    private TextView tv_photo2;
    private TextView tv_photo4;
    private TextView tv_photo1;


    /**
     * 根据课程的音频地址显示或隐藏音频播放区域
     *
     * @param audiourl  课程音频地址
     */

    private void Audio(String audiourl) {
        // Only null hides the audio area. An empty string still shows it and gets saved.
        if (audiourl == null) {

            re_course2.setVisibility(View.GONE);

        } else {
            re_course2.setVisibility(View.VISIBLE);
            SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor5 = sp1.edit();
            // Saved under the same preference file that photo() and the photo prompts read.
            editor5.putString("accessAudioUrl", audiourl);
            editor5.commit();

        }
    }

    // 按拍照次数保存需学习的秒数及各次拍照的随机时间点
    private void photo(int courseLen) {
        SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
        // Marks 0 and 1 store only num and courseLength. Checkpoint keys written for an earlier
        // course stay in the file because only the keys put here change. A photoMark outside 0 to
        // 5 writes nothing.
        if (photoMark == 1) {

            // Whole seconds the learner must study: minutes × 60 × minPer percent, in int
            // arithmetic, so the fraction is truncated. For example, courseLen 30 and minPer 80
            // give 30*60*80/100 = 1440.
            int numsecondpart = (int) (courseLen * 60 * minPer / 100);

            SharedPreferences.Editor editor3 = sp1.edit();
            editor3.putInt("num", numsecondpart);
            editor3.putInt("courseLength", courseLen);
            editor3.commit();
        } else if (photoMark == 0) {
            int numsecondpart = (int) (courseLen * 60 * minPer / 100);

            SharedPreferences.Editor editor3 = sp1.edit();
            editor3.putInt("num", numsecondpart);
            editor3.putInt("courseLength", courseLen);
            editor3.commit();
        } else if (photoMark == 2) {

            int numsecondpart = (int) (courseLen * 60 * minPer / 100);
            // Picks a point within about 5 seconds either side of 4/5 of num. With num 1440 that
            // is 1152 - 5 + [0,10), so 1147 to 1156 after the cast. When num is 0 the cast
            // truncates toward zero, so the result falls between -4 and 4.
            int numFifthpart = (int) (numsecondpart * 4 / 5 - 5 + Math.random() * 10);

            SharedPreferences.Editor editor3 = sp1.edit();
            editor3.putInt("num", numsecondpart);
            editor3.putInt("numFifthpart", numFifthpart);
            editor3.putInt("courseLength", courseLen);

            editor3.commit();

        } else if (photoMark == 3) {

            int numsecondpart = (int) (courseLen * 60 * minPer / 100);
            int numFifthpart = (int) (numsecondpart * 4 / 5 - 5 + Math.random() * 10);
            // With three photos, the extra checkpoint sits near half of num and is stored under
            // "numsecondpart". With num 1440 it lands between 715 and 724.
            int numthirdpart = (int) (numsecondpart / 2 - 5 + Math.random() * 10);

            SharedPreferences.Editor editor3 = sp1.edit();
            editor3.putInt("num", numsecondpart);
            editor3.putInt("numsecondpart", numthirdpart);
            editor3.putInt("numFifthpart", numFifthpart);
            editor3.putInt("courseLength", courseLen);

            editor3.commit();

        } else if (photoMark == 4) {

            int numsecondpart = (int) (courseLen * 60 * minPer / 100);
            int numFifthpart = (int) (numsecondpart * 4 / 5 - 5 + Math.random() * 10);
            // With four photos, the checkpoints sit near 1/3, 2/3 and 4/5 of num. Each one is
            // jittered by the same -5 to +5 second window.
            int secondpart = (int) (numsecondpart / 3 - 5 + Math.random() * 10);
            int numthirdpart = (int) (numsecondpart * 2 / 3 - 5 + Math.random() * 10);

            SharedPreferences.Editor editor3 = sp1.edit();
            editor3.putInt("num", numsecondpart);
            editor3.putInt("numsecondpart", secondpart);
            editor3.putInt("numthirdpart", numthirdpart);
            editor3.putInt("numFifthpart", numFifthpart);
            editor3.putInt("courseLength", courseLen);

            editor3.commit();

        } else if (photoMark == 5) {

            int numsecondpart = (int) (courseLen * 60 * minPer / 100);
            int numFifthpart = (int) (numsecondpart * 4 / 5 - 5 + Math.random() * 10);
            // With five photos, the checkpoints sit near 1/4, 1/2, 3/4 and 4/5 of num. The order
            // of the values is not checked, so jitter on a short course can make neighbouring
            // points overlap.
            int secondpart = (int) (numsecondpart / 4 - 5 + Math.random() * 10);
            int numthirdpart = (int) (numsecondpart / 2 - 5 + Math.random() * 10);
            int numfourpart = (int) (numsecondpart * 3 / 4 - 5 + Math.random() * 10);

            SharedPreferences.Editor editor3 = sp1.edit();
            editor3.putInt("num", numsecondpart);
            editor3.putInt("numsecondpart", secondpart);
            editor3.putInt("numthirdpart", numthirdpart);
            editor3.putInt("numfourpart", numfourpart);
            editor3.putInt("numFifthpart", numFifthpart);
            editor3.putInt("courseLength", courseLen);

            editor3.commit();

        }
    }

    private void video(String videourl) {
        if (videourl == null) {

            jcVideoPlayerStandard.setVisibility(View.GONE);

        } else {
            jcVideoPlayerStandard.setVisibility(View.VISIBLE);
            // Plays through JZMediaIjk. The title is left empty and the screen index is 0.
            jcVideoPlayerStandard.setUp(videourl, "", 0, JZMediaIjk.class);
            Picasso.with(getApplicationContext()).load(R.mipmap.video).into(jcVideoPlayerStandard.thumbImageView);
            // progressBar is reached through the class, so this disables the seek bar for every
            // JzvdStd player, not only this one.
            JzvdStd.progressBar.setEnabled(false);
        }
    }


    @SuppressLint("HandlerLeak")
    private void initDialog() {
        // Pauses only while the label reads "播放". Any other label leaves playback as it is.
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        //内容，宽度，高度
        mPopWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = popupWindowView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupWindowView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupWindowView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupWindowView.findViewById(R.id.tv_photo1);
        tv_photo = popupWindowView.findViewById(R.id.tv_photo);
        img_photo = popupWindowView.findViewById(R.id.img_photo);


        // Bold is faked through the paint rather than a bold typeface.
        downtime.getPaint().setFakeBoldText(true);

        final ImageView img_cancel = popupWindowView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = popupWindowView.findViewById(R.id.le_takepicture);


        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled before dismissing, so no further countdown messages
                // arrive for a closed prompt.
                mOffTime.cancel();
                mPopWindow.dismiss();
                SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                // Falls back to 0 and "" when nothing has been saved yet.
                int faceRecgMark = sp1.getInt("faceRecgMark", 0);
                String photoUrl = sp1.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Request code 0 is shared with initDialog2, so its result cannot be told apart by
                // code.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

            }
        });
        //设置不能获取焦点
        mPopWindow.setFocusable(false);
        //设置点击弹窗外不隐藏自身
        mPopWindow.setOutsideTouchable(false);
        //设置位置
        mPopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        // Daemon timer, so it does not keep the process alive on its own.
        mOffTime = new Timer(true);
        TimerTask timerTask = new TimerTask() {
            // Each task has its own counter, so every prompt restarts at 15.
            int countTime = 15;

            @Override
            public void run() {
                // Counts 14, 13 … 0, then keeps sending 0 every second until the timer is
                // cancelled.
                if (countTime > 0) {
                    --countTime;
                }

                Message msg = new Message();
                msg.what = countTime;
                // run() executes on the timer thread. The countdown reaches the UI through
                // mOffHandler rather than by touching views here.
                mOffHandler.sendMessage(msg);

            }
        };
        // The first tick comes after one second, then one tick every second.
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog2() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }

        // Second prompt layout with no countdown. It uses its own mPopWindow2, so it does not
        // replace mPopWindow.
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.test_popwindowlayout, null);
        //内容，宽度，高度
        mPopWindow2 = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);


        final ImageView img_cancel = popupWindowView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = popupWindowView.findViewById(R.id.le_takepicture1);


        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // No timer is started here, so there is none to cancel.
                mPopWindow2.dismiss();
                SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                int faceRecgMark = sp1.getInt("faceRecgMark", 0);
                String photoUrl = sp1.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Uses request code 0, the same as initDialog.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 0);

            }
        });
        //设置不能获取焦点
        mPopWindow2.setFocusable(false);
        //设置点击弹窗外不隐藏自身
        mPopWindow2.setOutsideTouchable(false);
        //设置位置
        mPopWindow2.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);

    }

    @SuppressLint("HandlerLeak")
    private void initDialog3() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        //内容，宽度，高度
        mPopWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = popupWindowView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupWindowView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupWindowView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupWindowView.findViewById(R.id.tv_photo1);
        tv_photo = popupWindowView.findViewById(R.id.tv_photo);
        img_photo = popupWindowView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        final ImageView img_cancel = popupWindowView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = popupWindowView.findViewById(R.id.le_takepicture);


        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                mPopWindow.dismiss();
                SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                int faceRecgMark = sp1.getInt("faceRecgMark", 0);
                String photoUrl = sp1.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Request code 2 is the only difference from initDialog. It lets the result be
                // matched to this prompt.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 2);

            }
        });
        //设置不能获取焦点
        mPopWindow.setFocusable(false);
        //设置点击弹窗外不隐藏自身
        mPopWindow.setOutsideTouchable(false);
        //设置位置
        mPopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        // Assigning a new Timer drops the reference to any timer an earlier prompt left running.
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
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog4() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }
        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        //内容，宽度，高度
        mPopWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = popupWindowView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupWindowView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupWindowView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupWindowView.findViewById(R.id.tv_photo1);
        tv_photo = popupWindowView.findViewById(R.id.tv_photo);
        img_photo = popupWindowView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        final ImageView img_cancel = popupWindowView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = popupWindowView.findViewById(R.id.le_takepicture);


        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                mPopWindow.dismiss();
                SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                int faceRecgMark = sp1.getInt("faceRecgMark", 0);
                String photoUrl = sp1.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Request code 3 marks the result from this prompt.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 3);

            }
        });
        //设置不能获取焦点
        mPopWindow.setFocusable(false);
        //设置点击弹窗外不隐藏自身
        mPopWindow.setOutsideTouchable(false);
        //设置位置
        mPopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        // Assigning a new Timer drops the reference to any timer an earlier prompt left running.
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
        mOffTime.schedule(timerTask, 1000, 1000);
    }

    @SuppressLint("HandlerLeak")
    private void initDialog5() {
        if (tv_playorpause.getText().toString().trim().equals("播放")) {
            pause();
        }

        View popupWindowView = LayoutInflater.from(this).inflate(R.layout.course_popwindowlayout, null);
        //内容，宽度，高度
        mPopWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        downtime = popupWindowView.findViewById(R.id.tv_photo3);
        tv_photo2 = popupWindowView.findViewById(R.id.tv_photo2);
        tv_photo4 = popupWindowView.findViewById(R.id.tv_photo4);
        tv_photo1 = popupWindowView.findViewById(R.id.tv_photo1);
        tv_photo = popupWindowView.findViewById(R.id.tv_photo);
        img_photo = popupWindowView.findViewById(R.id.img_photo);

        downtime.getPaint().setFakeBoldText(true);

        final ImageView img_cancel = popupWindowView.findViewById(R.id.img_photo1);
        LinearLayout le_takepicture = popupWindowView.findViewById(R.id.le_takepicture);


        img_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOffTime.cancel();
                mPopWindow.dismiss();
                SharedPreferences sp1 = getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE);
                int faceRecgMark = sp1.getInt("faceRecgMark", 0);
                String photoUrl = sp1.getString("photoUrl", "");

                Bundle bundle = new Bundle();
                bundle.putInt("faceRecgMark", faceRecgMark);
                bundle.putString("photoUrl", photoUrl);
                // Request code 4 marks the result from this prompt.
                startActivityForResult(TakefacePhotoActivity.class, bundle, 4);

            }
        });
        //设置不能获取焦点
        mPopWindow.setFocusable(false);
        //设置点击弹窗外不隐藏自身
        mPopWindow.setOutsideTouchable(false);
        //设置位置
        mPopWindow.showAtLocation(le_takepicture, Gravity.CENTER, 0, 0);
        // Assigning a new Timer drops the reference to any timer an earlier prompt left running.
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
        mOffTime.schedule(timerTask, 1000, 1000);
    }


}

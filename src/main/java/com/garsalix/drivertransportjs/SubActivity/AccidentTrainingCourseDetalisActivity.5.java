package com.garsalix.drivertransportjs.SubActivity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.jzvd.Jzvd;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.accident.training.AccidentTrainingActivity;
import com.garsalix.drivertransportjs.accident.training.AccidentTrainingExaminationItemActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.SignBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransportjs.utils.MusicUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Course detail screen for accident training. Course state lives in a SharedPreferences file named
 * after this class plus the user id, so each user keeps separate progress on the device.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements
    SurfaceHolder.Callback, MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

  private TimerTask timerTask;
  private Timer timer1;
  private MediaPlayer mediaPlayer;
  private MusicHandler musicHandler;

  @Bind(R.id.scroll_view)
  ScrollView scroll_view;
  private ProgressDialog mProgressDialog;

  @Bind(R.id.id_show_camera_iv)
  ImageView show_camera_iv;
  @Bind(R.id.img_course1)
  TextView img_course;
  @Bind(R.id.totalle_course)
  LinearLayout totalle_course;
  @Bind(R.id.img_course2)
  ImageView img_course2;
  @Bind(R.id.music_seekbar)
  SeekBar musicSeekBar;
  @Bind(R.id.progress_tv)
  TextView progress_tv;
  @Bind(R.id.total_tv)
  TextView total_tv;
  @Bind(R.id.img_playorpause)
  ImageView playOrPauseFab;
  @Bind(R.id.tv_playorpause)
  TextView tv_playorpause;





  @Override
  public void onError(String info, Call call, Response response, int requestId) {
    // Requests 3 and 4 show the server message from the body in a dialog. Other request ids go
    // straight to super.
    if (requestId == 3) {
      mProgressDialog.dismiss();
      CheckBean checkBean = JSON.parseObject(info, CheckBean.class);
      String msg=checkBean.getMsg();
      final TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
      builder.setMessage(msg);
      builder.setTitle("提示:");
      builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      builder.create().show();
    } else if (requestId == 4) {
      mProgressDialog.dismiss();
      CheckBean checkBean = JSON.parseObject(info, CheckBean.class);
      String msg=checkBean.getMsg();
      final TiShiDialog.Builder builder = new TiShiDialog.Builder(AccidentTrainingCourseDetalisActivity.this);
      builder.setMessage(msg);
      builder.setTitle("提示:");
      builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
        }
      });
      builder.create().show();
    }
    // super runs after the local handling here, but first in onFailure.
    super.onError(info, call, response, requestId);
  }

  @Override
  public void onFailure(Call call, int requestId) {
    super.onFailure(call, requestId);
    // Request 3 is the submit call and request 4 the save call, as the failure toasts say. Only
    // these two dismiss mProgressDialog.
    if (requestId == 3) {
      mProgressDialog.dismiss();
      Toast.makeText(this,"提交失败，重新提交",Toast.LENGTH_LONG).show();
    } else if (requestId == 4) {
      mProgressDialog.dismiss();
      Toast.makeText(this,"保存失败，重新保存",Toast.LENGTH_LONG).show();
    }
  }

  @Override
  public void onSuccess(String info, Call call, Response response, int requestId) {
    // finishMark decides what follows: 0 offers the next course or ends, 1 may open signing, 2
    // ends, and 3 offers the exam. Any other value only dismisses the progress dialog.
    if (requestId == 3) {
      mProgressDialog.dismiss();
      SignBean finishInformationBeans = JSON.parseObject(info, SignBean.class);
      SignBean.DataBean dataFinishInformation = finishInformationBeans.getData();
      //finishMark   标志位  0     1   2   3
      int finishMark = dataFinishInformation.getFinishMark();
      if (finishMark == 0) {
        //弹框 是否继续学习
        SharedPreferences sp_CourseDetail = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        String listCourse = sp_CourseDetail.getString("listCourse", "");
        Gson gson = new Gson();
        // listCourse holds the courses still to be learned, saved as JSON. Index 0 is taken as the
        // next course.
        List<SpecifiedLearningCourseBean.RowsBean> listsCourse = gson.fromJson(listCourse, new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() {
        }.getType());
        if (listsCourse.size() > 0) {
          // The timer is stopped before any dialog or finish() so it does not keep running. Each
          // branch nulls the fields afterwards, so a later cancel() on them would throw.
          timerTask.cancel();
          timer1.cancel();
          timerTask = null;
          timer1 = null;
          final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
          View view = View.inflate(this, R.layout.diolog_learn_layout, null);
          TextView messageTv = (TextView) view.findViewById(R.id.message);
          messageTv.setText("您好,是否想学习下一课程");
          final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
          final TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
          positiveButton.setText("学习");
          negativeButton.setText("离开");
          // The dialog is shown before its window gets the custom layout. The transparent
          // background lets the layout draw its own shape. It cannot be cancelled, so the user
          // must pick a button.
          final android.app.AlertDialog dialog = builder.create();
          dialog.show();
          Window dialogWindow = dialog.getWindow();
          dialogWindow.setContentView(view);
          dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
          dialog.setCancelable(false);

          positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
              scroll_view.fullScroll(ScrollView.FOCUS_UP);
              //点击学习按钮的时候
              SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
              // sn is read from "learnsn" but the next course is stored under "sn". "learnsn" is
              // not rewritten here.
              int sn = sp.getInt("learnsn", 0);
              int otcSn = sp.getInt("otcSn", 0);

              SharedPreferences.Editor ed = sp.edit();

              // Keys are built by string concatenation. For example, otcSn 12 and sn 3 give
              // "imgurl123". Only the image and audio keys are removed here. The format,
              // firsttime, num and tag keys of the old course stay.
              ed.remove("imgurl" + otcSn + sn);
              ed.remove("imgurl1" + otcSn + sn);
              ed.remove("imgurl2" + otcSn + sn);
              ed.remove("imgurl3" + otcSn + sn);
              ed.remove("imgurl4" + otcSn + sn);

              ed.remove("accessAudioUrl" + otcSn + sn);
              ed.commit();
              //选择下一课程的信息
              int tcSn = listsCourse.get(0).getTcSn();
              int otcSn1 = listsCourse.get(0).getOtcSn();
              int sn1 = listsCourse.get(0).getSn();
              int readLength = listsCourse.get(0).getReadLength();


              SharedPreferences.Editor edit = sp.edit();
              edit.putInt("otcSn", otcSn1);
              edit.putInt("readLength", readLength);
              edit.putInt("tcsn", tcSn);
              edit.putInt("sn", sn1);
              if (readLength > 0) {
                // readLength is multiplied by 60 before formatting. For example, 5 becomes 300.
                int readLength60 = readLength * 60;
                String s = getStringTime(readLength60);
                // The key joins the new otcSn with the sn read from "learnsn" above, not with sn1.
                edit.putString("format" + otcSn1 + sn, s);
              } else {
                edit.putString("format" + otcSn1 + sn, "");
              }
              ArrayList<SpecifiedLearningCourseBean.RowsBean> listRow1 = new ArrayList<>();
              listRow1.clear();
              // Every row with the chosen otcSn is dropped, not just index 0, so repeated rows for
              // that course go too.
              for (int i = 0; i < listsCourse.size(); i++) {
                if (listsCourse.get(i).getOtcSn() != otcSn1) {
                  listRow1.add(listsCourse.get(i));
                }
              }

              edit.putString("listCourse", new Gson().toJson(listRow1));
              edit.commit();

              Jzvd.resetAllVideos();


              show_camera_iv.setImageResource(R.mipmap.tongming);

              img_course.setText("展开照片");
              img_course2.setImageResource(R.mipmap.down3);
              totalle_course.setVisibility(View.GONE);
              // The player is stopped and progress messages are removed, so the seek bar no longer
              // moves while the next course loads.
              mediaPlayer.stop();
              musicHandler.removeMessages(0);    //停止更新进度条
              musicSeekBar.setProgress(0);
              playOrPauseFab.setImageResource(R.mipmap.stop);

              tv_playorpause.setText("暂停");
              progress_tv.setText(MusicUtils.getTime(0));
              total_tv.setText(MusicUtils.getTime(0));

              // These run only after the new otcSn, tcsn, sn and listCourse have been committed
              // above. Unlike requestData(), this path also calls initDataSecond().
              initcourseData();
              initcoursesubject();
              initDataSecond();
              initcoursephoto();

            }
          });
          negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
              // Leaving clears all per-course keys of the current course, then closes the screen.
              SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
              SharedPreferences.Editor edit = sp.edit();

              int otcSn = sp.getInt("otcSn", 0);
              int sn = sp.getInt("learnsn", 0);

              edit.remove("imgurl" + otcSn + sn);
              edit.remove("imgurl1" + otcSn + sn);
              edit.remove("imgurl2" + otcSn + sn);
              edit.remove("imgurl3" + otcSn + sn);
              edit.remove("imgurl4" + otcSn + sn);


              edit.remove("format" + otcSn + sn);
              edit.remove("firsttime" + otcSn);
              edit.remove("num" + otcSn);
              edit.remove("accessAudioUrl" + otcSn + sn);
              edit.remove("intfirsttime" + otcSn);
              edit.remove("tag" + otcSn);
              edit.commit();

              finish();

            }
          });
        } else if (listsCourse.size() == 0) {
          //课程全部学完
          timerTask.cancel();
          timer1.cancel();
          timerTask = null;
          timer1 = null;
              // With no courses left, the same per-course keys are cleared before finishing.
              SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
              SharedPreferences.Editor ed = sp.edit();

              int otcSn = sp.getInt("otcSn", 0);
              int sn = sp.getInt("learnsn", 0);

              ed.remove("imgurl" + otcSn + sn);
              ed.remove("imgurl1" + otcSn + sn);
              ed.remove("imgurl2" + otcSn + sn);
              ed.remove("imgurl3" + otcSn + sn);
              ed.remove("imgurl4" + otcSn + sn);


              ed.remove("format" + otcSn + sn);
              ed.remove("firsttime" + otcSn);
              ed.remove("num" + otcSn);
              ed.remove("accessAudioUrl" + otcSn + sn);
              ed.remove("intfirsttime" + otcSn);
              ed.remove("tag" + otcSn);
              ed.commit();

              finish();

              showToast("该课程提交成功");
          }

      } else if (finishMark == 1) {
        String userId = UserManger.getUserInfo().getData().getUserId();
        // signMark defaults to 0 when never stored. Any value of 1 or more sends the user to
        // SignActivity.
        int signMark = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE).getInt("signMark", 0);
        if (signMark >= 1) {
          timerTask.cancel();
          timer1.cancel();
          timerTask = null;
          timer1 = null;
          //进入签名界面并提示该课程提交成功
          SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
          SharedPreferences.Editor ed = sp.edit();

          int otcSn = sp.getInt("otcSn", 0);
          int sn = sp.getInt("learnsn", 0);

          Bundle bundle = new Bundle();
          bundle.putInt("sn", sn);
          // An empty picture url is passed with signMark fixed at 1.
          bundle.putString("signPicUrl", "");
          bundle.putInt("signMark", 1);
          startActivity(SignActivity.class, bundle);
          // The key removals and commit below still run after startActivity and finish(), because
          // both calls return normally.
          finish();
          showToast("该课程提交成功");
          ed.remove("imgurl" + otcSn + sn);
          ed.remove("imgurl1" + otcSn + sn);
          ed.remove("imgurl2" + otcSn + sn);
          ed.remove("imgurl3" + otcSn + sn);
          ed.remove("imgurl4" + otcSn + sn);


          ed.remove("format" + otcSn + sn);
          ed.remove("firsttime" + otcSn);
          ed.remove("num" + otcSn);
          ed.remove("accessAudioUrl" + otcSn + sn);
          ed.remove("intfirsttime" + otcSn);
          ed.remove("tag" + otcSn);
          ed.commit();
        } else if (signMark == 0) {
          timerTask.cancel();
          timer1.cancel();
          timerTask = null;
          timer1 = null;

          SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, MODE_PRIVATE);
          SharedPreferences.Editor ed = sp.edit();
          int otcSn = sp.getInt("otcSn", 0);
          int sn = sp.getInt("learnsn", 0);


          ed.remove("imgurl" + otcSn + sn);
          ed.remove("imgurl1" + otcSn + sn);
          ed.remove("imgurl2" + otcSn + sn);
          ed.remove("imgurl3" + otcSn + sn);
          ed.remove("imgurl4" + otcSn + sn);


          ed.remove("format" + otcSn + sn);
          ed.remove("firsttime" + otcSn);
          ed.remove("num" + otcSn);
          ed.remove("accessAudioUrl" + otcSn + sn);
          ed.remove("intfirsttime" + otcSn);
          ed.remove("tag" + otcSn);
          ed.commit();

          finish();
          showToast("该课程提交成功");
        }
      } else if (finishMark == 2) {
        timerTask.cancel();
        timer1.cancel();
        timerTask = null;
        timer1 = null;
        SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();

        int otcSn = sp.getInt("otcSn", 0);
        int sn = sp.getInt("learnsn", 0);

        ed.remove("imgurl" + otcSn + sn);
        ed.remove("imgurl1" + otcSn + sn);
        ed.remove("imgurl2" + otcSn + sn);
        ed.remove("imgurl3" + otcSn + sn);
        ed.remove("imgurl4" + otcSn + sn);

        ed.remove("format" + otcSn + sn);
        ed.remove("firsttime" + otcSn);
        ed.remove("num" + otcSn);
        ed.remove("accessAudioUrl" + otcSn + sn);
        ed.remove("intfirsttime" + otcSn);
        ed.remove("tag" + otcSn);
        ed.commit();

        finish();
        showToast("该课程提交成功");

      } else if (finishMark == 3) {
        //月目标达成， 去考试
        timerTask.cancel();
        timer1.cancel();
        timerTask = null;
        timer1 = null;
        final android.app.AlertDialog.Builder builder= new android.app.AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.diolog_learn_layout, null);
        TextView messageTv= (TextView) view.findViewById(R.id.message);
        messageTv.setText("您已完成本月学习，是否进行考试？");
        final TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
        final TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
        positiveButton.setText("去考试");
        negativeButton.setText("离开");
        final android.app.AlertDialog dialog = builder.create();
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCancelable(false);
        /**
         * 点击启动考试界面
         */
        positiveButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
            SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit();

            int otcSn = sp.getInt("otcSn", 0);
            // orgId and qpSn come from the per-user course prefs. Missing values become "" and 0.
            String qpsn_orgId = sp.getString("orgId", "");
            int sn = sp.getInt("learnsn", 0);


            int qpSn = sp.getInt("qpSn", 0);


            Bundle bundle = new Bundle();
            bundle.putString("orgId", qpsn_orgId);
            bundle.putInt("qpSn", qpSn);
            bundle.putInt("learnsn", sn);
            startActivity(AccidentTrainingExaminationItemActivity.class, bundle);

            finish();
            showToast("该课程提交成功");
            ed.remove("imgurl" + otcSn + sn);
            ed.remove("imgurl1" + otcSn + sn);
            ed.remove("imgurl2" + otcSn + sn);
            ed.remove("imgurl3" + otcSn + sn);
            ed.remove("imgurl4" + otcSn + sn);


            ed.remove("format" + otcSn + sn);
            ed.remove("firsttime" + otcSn);
            ed.remove("num" + otcSn);
            ed.remove("accessAudioUrl" + otcSn + sn);
            ed.remove("intfirsttime" + otcSn);
            ed.remove("tag" + otcSn);
            ed.commit();

          }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            dialog.dismiss();
            // Leaving reads orgName and orgId from the shared "homefgt" prefs, not the per-user
            // file. The course keys are left in place.
            SharedPreferences sp = getSharedPreferences("homefgt", MODE_PRIVATE);
            String orgName = sp.getString("orgName", "");
            String orgId = sp.getString("orgId", "");
            Bundle bundle = new Bundle();
            bundle.putString("orgId", orgId);
            bundle.putString("orgName", orgName);
            startActivity(AccidentTrainingActivity.class, bundle);
            finish();
          }
        });

      }
    }
    // A successful request 4 clears the whole per-user file, including listCourse, signMark and
    // every course key, before closing.
    if (requestId == 4) {
      SharedPreferences sp = getSharedPreferences("AccidentTrainingCourseDetalisActivity" + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
      SharedPreferences.Editor ed = sp.edit();
      ed.clear();
      ed.commit();
      mProgressDialog.dismiss();
      timerTask.cancel();
      timer1.cancel();
      timerTask = null;
      timer1 = null;
      finish();


      }

    super.onSuccess(info, call, response, requestId);
  }

  @Override
  public void requestData() {
    //课程中照片数据
    initcoursephoto();
    initcourseData();
    initcoursesubject();
  }
}

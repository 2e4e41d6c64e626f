package com.garsalix.drivertransportjs.SubActivity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransportjs.bean.UserTcPhoto;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Course detail screen for accident training. It plays the course media and tracks how long the
 * user has studied. It checks the quiz answers and sends the snapshot photos either as a finished
 * course or as saved progress. Everything it needs is read back from a per-user SharedPreferences
 * file.
 */
public class AccidentTrainingCourseDetalisActivity extends TwoBaseAty implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {
    @Bind(R.id.img_course1)
    TextView img_course;
    @Bind(R.id.img_course2)
    ImageView img_course2;
    @Bind(R.id.totalle_course)
    LinearLayout totalle_course;
    private ProgressDialog mProgressDialog;
    /**
     * True while the photo strip is collapsed. The screen starts collapsed, and each tap on
     * img_course1 flips this flag together with the label, the arrow icon and the strip's
     * visibility.
     */
    private boolean isloob=true;
    private TimerTask timerTask;
    private Timer timer1;
    @Bind(R.id.img_Courseback)
    ImageView img_Courseback;
    @Bind(R.id.tv_course12)
    TextView tv_course12;
    /**
     * Quiz rows for this course. An empty list skips the quiz gate entirely. A non-empty list must
     * have every row both answered (isSelect) and correct (isLOOP) before anything is submitted.
     */
    private ArrayList<CourseDetailSubjectBean.RowsBean> rowscourseList = new ArrayList<>();
    /**
     * Single click handler for back, the photo toggle, play/pause, the submit button (tv_course10)
     * and the exit button (tv_course12). Back and tv_course12 share the same three-way rule on
     * studied time: under 60 s offers a discard-and-quit, at or over the course length submits,
     * and anything between saves partial progress.
     */
    @OnClick({R.id.img_Courseback,R.id.img_course1,R.id.img_playorpause,R.id.tv_course10,R.id.tv_course12})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back button. Decides between discarding, full submission and saving partial progress
            // from the elapsed time stored for the current course.
            case R.id.img_Courseback: {
                //判断学习时长
                String userId = UserManger.getUserInfo().getData().getUserId();
                // The file name is the class's simple name plus the user id, so each user on the
                // device gets a separate set of course keys.
                SharedPreferences sp = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                // With no stored course these defaults are 0, and the keys built from them still
                // resolve. They just find no data.
                int otcSn = sp.getInt("otcSn", 0);
                int learnSn = sp.getInt("learnsn", 0);
                int courseLength = sp.getInt("courseLength", 0);
                // Per-course keys are the prefix with otcSn and learnSn appended as plain digits,
                // e.g. otcSn 12 and learnSn 3 give "format123".
                String format = sp.getString("format" + otcSn +learnSn, "");
                // The stored value must be three colon-separated integers, hours:minutes:seconds.
                // An empty or shorter value makes the index or integer parsing below throw.
                String[] sf = format.split(":");
                int   hour   =  Integer.valueOf(sf[0]);//时
                int   miniute   =  Integer.valueOf(sf[1]);//分
                int   second   =  Integer.valueOf(sf[2]);//秒
                // Example: "01:02:05" gives 1*3600 + 2*60 + 5 = 3725 seconds.
                int   totalTime   =   hour*3600+miniute*60+second*1;//读取到的是秒
                // Under one full minute nothing can be saved. The user may only discard this
                // session or keep studying.
                if(totalTime<60){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final AlertDialog dialog = builder.create();
                    View dialogView = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView titleTxt = (TextView) dialogView.findViewById(R.id.message);
                    titleTxt.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView submitTxt = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView cancelTxt = (TextView) dialogView.findViewById(R.id.negativeButton);
                    submitTxt.setText("确认退出");
                    cancelTxt.setText("继续学习");
                    dialog.show();
                    // The custom view is installed after show(). The AlertDialog sets up its own
                    // content when first shown, and that would replace a view set earlier.
                    dialog.getWindow().setContentView(dialogView);
                    // A fully transparent background lets the inflated layout supply its own shape
                    // and colour.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    // Back key and outside taps are ignored, so the dialog closes only through one
                    // of its two buttons.
                    dialog.setCancelable(false);
                    //yes
                    submitTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            //清除本地数据
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // This is the same per-user file as above, so clear() wipes every
                            // stored key for this user, not only the current course's.
                            SharedPreferences sp = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.clear();
                            // commit() writes synchronously, so the file is already empty when
                            // finish() runs.
                            edit.commit();
                            // The task is cancelled before its timer and both references are
                            // dropped. No tick can then fire after the activity has finished.
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });
                    //no
                    cancelTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }else{
                    // courseLength is in minutes and totalTime in seconds. Example: courseLength
                    // 20 needs 1200 s. When courseLength is missing it reads as 0, so any session
                    // of a minute or more takes this branch.
                    if(totalTime>=courseLength*60){
                        //提交数据
                        if(rowscourseList.size()!=0){
                            for (int i = 0; i <rowscourseList.size() ; i++) {
                                // An unanswered row is reported before correctness is checked, so
                                // the "wrong answer" message only appears for answered rows.
                                if(!rowscourseList.get(i).isSelect()){
                                    //提示未答题
                                    final TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                                    builder3.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder3.setTitle("提示:");
                                    builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder3.create().show();
                                    // Leaving the handler here keeps the submission below from
                                    // running while any quiz row is unanswered.
                                    return;
                                }else{
                                    if(!rowscourseList.get(i).isLOOP()){
                                        final TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                                        builder3.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                        builder3.setTitle("提示:");
                                        builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder3.create().show();
                                        // Same early exit for a wrong answer. Nothing is sent
                                        // until every row passes.
                                        return;
                                    }
                                }
                            }
                        }
                        //提交照片
                        int  photoMark = sp.getInt("photoMark", 0);
                        // tcsn is read from the same file and is passed straight through to the
                        // request.
                        int tcsn = sp.getInt("tcsn",0);
                        String orgId = sp.getString("orgId", "");
                        // photoMark is how many snapshots the course expects, 0 to 5. Any other
                        // value matches no branch, and the click then does nothing beyond the quiz
                        // check.
                        if(photoMark==1){
                            //有一张照片
                            String  firsttime  = sp.getString("firsttime" + otcSn, "");
                            String  imgurl = sp.getString("imgurl" +  otcSn +learnSn, "");
                            // An empty url means the first snapshot was never stored, so the user
                            // is sent to initDialog instead of submitting.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            }
                            // This keeps characters 3 to 7. For a stored "00:12:34" that is
                            // "12:34". The stored time must be at least 8 characters, otherwise
                            // substring throws.
                            String str = firsttime.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            photoList.add(userTcPhoto);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            // The JSON is only logged. The list object itself is what goes into
                            // the request.
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            Login login=new Login();
                            // On this path courseLength, not the measured time, is sent as the
                            // amount studied, because the session already covers the whole course.
                            login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,learnSn,courseLength,1,photoList,this,3);

                        }else if(photoMark==0){
                            //没有拍照
                            String  imgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                            String  firsttime = sp.getString("firsttime" + otcSn, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            // Unlike the photo branches, the time is not cut to five characters
                            // here. No length is required of it.
                            userTcPhoto.setSnapTime(firsttime);
                            photoList.add(userTcPhoto);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,learnSn,courseLength,1,photoList,this,3);
                        }else if(photoMark==2){
                            //两张照片
                            String  imgurl = sp.getString("imgurl" +  otcSn +learnSn, "");
                            // Slot keys are "imgurl" for the first snapshot and "imgurl1" to
                            // "imgurl4" for the following ones.
                            String  imgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                            // Slots are checked in order, so the earliest missing snapshot gets
                            // its prompt: initDialog for the first, initDialog3 for the second.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            String  firsttime  = sp.getString("firsttime" + otcSn, "");
                            // With two snapshots the second one's time comes from numFifthpartstr.
                            // The last snapshot always takes its time from that key, whatever the
                            // count.
                            String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                            String str = firsttime.substring(3, 8);
                            // Every expected time key must already hold at least 8 characters by
                            // this point, because each one is cut with substring(3, 8).
                            String str1 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            // The list order matches the slot order, first snapshot first.
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,learnSn,courseLength,1,photoList,this,3);

                        }else if(photoMark==3){
                            //三张照片
                            String  imgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                            String  imgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                            String  imgurl2 = sp.getString("imgurl2" + otcSn+learnSn, "");
                            // Three slots are checked in order. initDialog4 covers the third.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            if(imgurl2.equals("")){
                                initDialog4();
                                return;
                            }
                            String  firsttime  = sp.getString("firsttime" + otcSn, "");
                            // For three snapshots the times are firsttime, numsecondpartstr and
                            // numFifthpartstr. numthirdpartstr and numfourpartstr are not read
                            // here.
                            String  numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                            String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numsecondpartstr.substring(3, 8);
                            String str2 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl2);
                            userTcPhoto2.setSnapTime(str2);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,learnSn,courseLength,1,photoList,this,3);
                        }else if(photoMark==4){
                            //四张照片
                            String  imgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                            String  imgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                            String  imgurl2 = sp.getString("imgurl2" + otcSn+learnSn, "");
                            String  imgurl3 = sp.getString("imgurl3" + otcSn+learnSn, "");
                            // Four slots. initDialog5 covers the fourth.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            if(imgurl2.equals("")){
                                initDialog4();
                                return;
                            }
                            if(imgurl3.equals("")){
                                initDialog5();
                                return;
                            }
                            String  firsttime  = sp.getString("firsttime" + otcSn, "");
                            // For four snapshots the third part key is used and the fourth is
                            // skipped, so the last photo still maps to numFifthpartstr.
                            String  numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                            String  numthirdpartstr = sp.getString("numthirdpartstr" + otcSn, "");
                            String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numsecondpartstr.substring(3, 8);
                            String str2 = numthirdpartstr.substring(3, 8);
                            String str3 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl2);
                            userTcPhoto2.setSnapTime(str2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl3);
                            userTcPhoto3.setSnapTime(str3);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,learnSn,courseLength,1,photoList,this,3);
                        }else if(photoMark==5){
                            //五张照片
                            String  imgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                            String  imgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                            String  imgurl2 = sp.getString("imgurl2" + otcSn+learnSn, "");
                            String  imgurl3 = sp.getString("imgurl3" + otcSn+learnSn, "");
                            String  imgurl4 = sp.getString("imgurl4" + otcSn+learnSn, "");
                            // Five slots. initDialog6 covers the fifth, and all five url keys must
                            // be non-empty.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            if(imgurl2.equals("")){
                                initDialog4();
                                return;
                            }
                            if(imgurl3.equals("")){
                                initDialog5();
                                return;
                            }
                            if(imgurl4.equals("")){
                                initDialog6();
                                return;
                            }
                            // Only the five-snapshot case reads all five time keys, one per slot
                            // in order.
                            String  firsttime  = sp.getString("firsttime" + otcSn, "");
                            String  numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                            String  numthirdpartstr = sp.getString("numthirdpartstr" + otcSn, "");
                            String  numfourpartstr = sp.getString("numfourpartstr" + otcSn, "");
                            String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numsecondpartstr.substring(3, 8);
                            String str2 = numthirdpartstr.substring(3, 8);
                            String str3 = numfourpartstr.substring(3, 8);
                            String str4 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl2);
                            userTcPhoto2.setSnapTime(str2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl3);
                            userTcPhoto3.setSnapTime(str3);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(imgurl4);
                            userTcPhoto4.setSnapTime(str4);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);
                            photoList.add(userTcPhoto4);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId,orgId,tcsn,otcSn,learnSn,courseLength,1,photoList,this,3);

                        }

                    }else if(totalTime<courseLength*60){
                        // Partial progress. The same per-user file is read again under different
                        // names. entity holds otcSn and course_Time holds the stored tcsn value.
                        String userId1 = UserManger.getUserInfo().getData().getUserId();
                        SharedPreferences sharedPreferences = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                        int entity = sharedPreferences.getInt("otcSn", 0);
                        int learnsn = sharedPreferences.getInt("learnsn",0);
                        int course_Time = sharedPreferences.getInt("tcsn",0);
                        String orgId = sharedPreferences.getString("orgId", "");
                        int  photoMark = sharedPreferences.getInt("photoMark", 0);
                        // readLength counts whole minutes only, and the remainder is dropped.
                        // Example: 125 s gives ss 5 and readLength 2.
                        int ss = totalTime % 60;
                        int readLength = totalTime / 60;
                        // On the partial path missing snapshots do not block the save. Nothing
                        // here prompts for a photo.
                        if(photoMark==1){
                            String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                            Log.e("readLength",""+readLength);
                            String  firsttime1  = sharedPreferences.getString("firsttime" + entity, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            // The first snapshot's time is always cut with substring(3, 8), so
                            // firsttime must hold at least 8 characters even when saving partial
                            // progress.
                            String  firsttime = firsttime1.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(firsttime);
                            userTcPhoto.setUrl(imgurl);
                            photoList.add(userTcPhoto);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            // Unlike the full path, the save goes through initsavedata with
                            // readLength in minutes rather than courseLength.
                            initsavedata(userId1, orgId, course_Time, entity, learnsn,readLength, photoList);
                        }else if(photoMark==0){
                            String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                            Log.e("readLength",""+readLength);
                            String firsttime= sharedPreferences.getString("firsttime" + entity, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            // With no snapshots expected, the raw stored time is passed uncut.
                            userTcPhoto.setSnapTime(firsttime);
                            userTcPhoto.setUrl(imgurl);
                            photoList.add(userTcPhoto);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            initsavedata(userId1, orgId, course_Time, entity, learnsn,readLength, photoList);
                        }else if(photoMark==2){
                            //两张照片
                            Log.e("readLength",""+readLength);
                            String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                            String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                            String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            String  str1  = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(str1);
                            userTcPhoto.setUrl(imgurl);
                            photoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            // A missing later snapshot is sent with an empty url and its raw time
                            // string. substring is applied only when a url exists, so an empty
                            // time key does not throw here.
                            if(imgurl1.equals("")){
                                userTcPhoto1.setSnapTime(numFifthpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            }else{
                                // The time is cut only when a url is present. This relies on the
                                // time key being written together with that url.
                                String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(numFifthpartstr1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            photoList.add(userTcPhoto1);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            // The two-snapshot case saves slot 1 and the final slot, and the final
                            // slot's time comes from numFifthpartstr.
                            initsavedata(userId1, orgId, course_Time, entity, learnsn,readLength, photoList);

                        }else if(photoMark==3){
                            //三张照片
                            Log.e("readLength",""+readLength);
                            String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                            String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                            String  numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + entity, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + entity+learnsn, "");
                            String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            String  str1  = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(str1);
                            userTcPhoto.setUrl(imgurl);
                            photoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            // Each later slot follows the same rule: a raw time with an empty url
                            // when missing, otherwise the cut "MM:SS"-style part.
                            if(imgurl1.equals("")){
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            }else{
                                String  numsecondpartstr1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(numsecondpartstr1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            photoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if(imgurl2.equals("")){
                                userTcPhoto2.setSnapTime(numFifthpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            }else{
                                String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(numFifthpartstr1);
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            photoList.add(userTcPhoto2);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            // Three snapshots map to firsttime, numsecondpartstr and
                            // numFifthpartstr, in that order.
                            initsavedata(userId1, orgId, course_Time, entity, learnsn,readLength, photoList);

                        }else if(photoMark==4){
                            //四张照片
                            Log.e("readLength",""+readLength);
                            String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                            String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                            String  numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + entity, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + entity+learnsn, "");
                            String  numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + entity, "");
                            String imgurl3 = sharedPreferences.getString("imgurl3" + entity+learnsn, "");
                            String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            String  str1  = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(str1);
                            userTcPhoto.setUrl(imgurl);
                            photoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if(imgurl1.equals("")){
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            }else{
                                String  numsecondpartstr1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(numsecondpartstr1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            photoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if(imgurl2.equals("")){
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            }else{
                                String  numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(numthirdpartstr1);
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            photoList.add(userTcPhoto2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            // The fourth and final slot of this case takes its time from
                            // numFifthpartstr, not numfourpartstr.
                            if(imgurl3.equals("")){
                                userTcPhoto3.setSnapTime(numFifthpartstr);
                                userTcPhoto3.setUrl(imgurl3);
                            }else{
                                String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto3.setSnapTime(numFifthpartstr1);
                                userTcPhoto3.setUrl(imgurl3);
                            }
                            photoList.add(userTcPhoto3);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            initsavedata(userId1, orgId, course_Time, entity, learnsn,readLength, photoList);

                        }else if(photoMark==5){
                            //五张照片
                            Log.e("readLength",""+readLength);
                            String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                            String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                            String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                            String  numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + entity, "");
                            String imgurl2 = sharedPreferences.getString("imgurl2" + entity+learnsn, "");
                            String  numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + entity, "");
                            String imgurl3 = sharedPreferences.getString("imgurl3" + entity+learnsn, "");
                            String  numfourpartstr = sharedPreferences.getString("numfourpartstr" + entity, "");
                            String imgurl4 = sharedPreferences.getString("imgurl4" + entity+learnsn, "");
                            String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            String  str1  = firsttime.substring(3, 8);
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setSnapTime(str1);
                            userTcPhoto.setUrl(imgurl);
                            photoList.add(userTcPhoto);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            if(imgurl1.equals("")){
                                userTcPhoto1.setSnapTime(numsecondpartstr);
                                userTcPhoto1.setUrl(imgurl1);
                            }else{
                                String  numsecondpartstr1 = numsecondpartstr.substring(3, 8);
                                userTcPhoto1.setSnapTime(numsecondpartstr1);
                                userTcPhoto1.setUrl(imgurl1);
                            }
                            photoList.add(userTcPhoto1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            if(imgurl2.equals("")){
                                userTcPhoto2.setSnapTime(numthirdpartstr);
                                userTcPhoto2.setUrl(imgurl2);
                            }else{
                                String  numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                                userTcPhoto2.setSnapTime(numthirdpartstr1);
                                userTcPhoto2.setUrl(imgurl2);
                            }
                            photoList.add(userTcPhoto2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            if(imgurl3.equals("")){
                                // Only the five-snapshot case uses numfourpartstr, for the fourth
                                // slot.
                                userTcPhoto3.setSnapTime(numfourpartstr);
                                userTcPhoto3.setUrl(imgurl3);
                            }else{
                                String  numfourpartstr1 = numfourpartstr.substring(3, 8);
                                userTcPhoto3.setSnapTime(numfourpartstr1);
                                userTcPhoto3.setUrl(imgurl3);
                            }
                            photoList.add(userTcPhoto3);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            if(imgurl4.equals("")){
                                userTcPhoto4.setSnapTime(numFifthpartstr);
                                userTcPhoto4.setUrl(imgurl4);
                            }else{
                                String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                userTcPhoto4.setSnapTime(numFifthpartstr1);
                                userTcPhoto4.setUrl(imgurl4);
                            }
                            photoList.add(userTcPhoto4);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            // Every expected slot is in the list, filled or not, so the list
                            // length always equals photoMark.
                            initsavedata(userId1, orgId, course_Time, entity, learnsn,readLength, photoList);

                        }
                    }

                }
                break;
            }
            // Photo strip toggle. isloob is read first and then inverted, so text, visibility and
            // icon always match the new state.
            case R.id.img_course1:
                if (isloob == false) {
                    img_course.setText("展开照片");
                    totalle_course.setVisibility(View.GONE);
                    img_course2.setImageResource(R.mipmap.down3);
                    isloob = true;
                } else {
                    img_course.setText("收起照片");
                    totalle_course.setVisibility(View.VISIBLE);
                    img_course2.setImageResource(R.mipmap.top3);
                    isloob = false;
                }
                break;
            case R.id.img_playorpause:
                // Play/pause is handled entirely by toggle().
                toggle();
                break;
            // Submit button. Unlike back and exit, it refuses outright when the time is short
            // instead of saving partial progress.
            case R.id.tv_course10: {
                // Rapid repeat taps are dropped before any preference read or dialog.
                if (Utils.isFastClicker())return;
                String userId = UserManger.getUserInfo().getData().getUserId();
                SharedPreferences sp = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                int otcSn = sp.getInt("otcSn", 0);
                int learnSn = sp.getInt("learnsn", 0);
                String  format  = sp.getString("format" + otcSn+learnSn, "");
                String  imgurl  = sp.getString("imgurl" + otcSn+learnSn, "");
                // "num" plus otcSn is compared with totalTime in seconds. When it is missing it
                // reads as 0, and the time check always passes.
                int  num = sp.getInt("num" + otcSn, 0);
                int  course_Time = sp.getInt("tcsn",0);
                String  statYm = sp.getString("statYm", "");
                String orgId = sp.getString("orgId", "");
                // This has the same three-part "H:M:S" precondition as the back path.
                String[] sf = format.split(":");
                int   hour   =  Integer.valueOf(sf[0]);//时
                int   miniute   =  Integer.valueOf(sf[1]);//分
                int   second   =  Integer.valueOf(sf[2]);//秒
                int   totalTime   =   hour*3600+miniute*60+second*1;
                // The message only asks the user to keep studying. No state is changed and the
                // timer keeps running.
                if(totalTime<num){
                    final TiShiDialog.Builder builder1 = new TiShiDialog.Builder(this);
                    builder1.setMessage("学习时间不足，不能提交。");
                    builder1.setTitle("提示:");
                    builder1.setPositiveButton("继续学习", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder1.create().show();
                    return;
                }else{
                    // Same quiz gate as the back path. The first unanswered or wrong row stops the
                    // submission.
                    if(rowscourseList.size()!=0){
                        for (int i = 0; i <rowscourseList.size() ; i++) {
                            if(!rowscourseList.get(i).isSelect()){
                                //提示未答题
                                final TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                                builder3.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                builder3.setTitle("提示:");
                                builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder3.create().show();
                                return;
                            }else{
                                if(!rowscourseList.get(i).isLOOP()){
                                    final TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                                    builder3.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                    builder3.setTitle("提示:");
                                    builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder3.create().show();
                                    return;
                                }
                            }
                        }
                    }
                    int  photoMark = sp.getInt("photoMark", 0);
                    // courseLength is again sent as the studied amount, because this button only
                    // submits a finished course.
                    int  courseLength = sp.getInt("courseLength", 0);
                    if(photoMark==1){
                        //有一张照片
                        if(imgurl.equals("")){
                            // The first snapshot is missing. The elapsed time is parsed again here
                            // by colon positions, which requires two colons in the stored string.
                            SharedPreferences sharedPreferences = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + UserManger.getUserInfo().getData().getUserId(), MODE_PRIVATE);
                            int entity = sharedPreferences.getInt("otcSn", 0);
                            int learnsn = sharedPreferences.getInt("learnsn", 0);
                            String time = sharedPreferences.getString("format" + entity + learnsn, "");
                            int mPosition = time.indexOf(":");
                            int mSeconderPostion = time.indexOf(":", mPosition + 1);//第二个冒号的位置
                            // Example: "0:03:10" gives hour1 0, min 3 and second1 10, so time1 is
                            // 190.
                            int hour1 = Integer.parseInt(time.substring(0, mPosition));//时
                            int min = Integer.parseInt(time.substring(mPosition + 1, mSeconderPostion));//分
                            int second1 = Integer.parseInt(time.substring(mSeconderPostion + 1));//秒
                            int time1=hour1*60*60+min*60+second1;//已学习的总秒数
                            // Strictly more than 60 s is required. At exactly 60 s the user is
                            // told to wait for the photo.
                            if(time1>60){
                                // The current elapsed time becomes the first snapshot's time
                                // before the capture prompt opens. A photo taken there is then
                                // paired with this moment.
                                String stringTime = getStringTime(time1);
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("firsttime" + entity, stringTime);
                                editor.commit();
                                // Only the task is cancelled and timer1 is kept. A cancelled
                                // TimerTask cannot be scheduled again, so ticking resumes only
                                // with a new task.
                                timerTask.cancel();
                                initDialog();
                            }else{
                                final TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                                builder.setMessage("请等待拍照");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                            }
                            // Both outcomes leave the handler. Nothing is sent until a first
                            // snapshot url exists.
                            return;
                        }
                        String  firsttime = sp.getString("firsttime" + otcSn, "");
                        String strimgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                        // Same substring(3, 8) rule: firsttime needs at least 8 characters.
                        String  str = firsttime.substring(3, 8);
                        List<UserTcPhoto>  photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(strimgurl);
                        userTcPhoto.setSnapTime(str);
                        photoList.add(userTcPhoto);
                        Gson gson=new Gson();
                        String strphotoList = gson.toJson(photoList);
                        Log.e("strphotoList",strphotoList);
                        //连接服务器传输数据
                        mProgressDialog = new ProgressDialog(this,2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        // course_Time here is the stored tcsn value and fills the same argument
                        // position as tcsn on the back path.
                        login.getSureAccidentTraining(userId,orgId,course_Time,otcSn,learnSn,courseLength,1,photoList,this,3);
                    }else if(photoMark==0){
                        //没有拍照
                        String  strimgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                        // With no snapshots expected, empty url and time values are sent uncut, as
                        // on the back path.
                        String  firsttime  = sp.getString("firsttime" + otcSn, "");
                        List<UserTcPhoto>  photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(strimgurl);
                        userTcPhoto.setSnapTime(firsttime);
                        photoList.add(userTcPhoto);
                        Gson gson=new Gson();
                        String strphotoList = gson.toJson(photoList);
                        Log.e("strphotoList",strphotoList);
                        //连接服务器传输数据
                        mProgressDialog = new ProgressDialog(this,2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();

                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,course_Time,otcSn,learnSn,courseLength,1,photoList,this,3);
                    }else if(photoMark==2){
                        //两张照片
                        String  strimgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                        String  strimgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                        // On this button the timer task is cancelled before each capture prompt.
                        // The back and exit paths prompt without cancelling it.
                        if(strimgurl.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        } if(strimgurl1.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }
                        String  firsttime = sp.getString("firsttime" + otcSn, "");
                        // The last snapshot's time again comes from numFifthpartstr.
                        String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                        String  str = firsttime.substring(3, 8);
                        // Both time keys need at least 8 characters by the time both urls exist.
                        String  str1 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto>  photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(str);
                        userTcPhoto.setUrl(strimgurl);
                        photoList.add(userTcPhoto);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setSnapTime(str1);
                        userTcPhoto1.setUrl(strimgurl1);
                        photoList.add(userTcPhoto1);
                        Gson gson=new Gson();
                        String strphotoList = gson.toJson(photoList);
                        Log.e("strphotoList",strphotoList);
                        //连接服务器传输数据
                        mProgressDialog = new ProgressDialog(this,2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,course_Time,otcSn,learnSn,courseLength,1,photoList,this,3);
                    }else if(photoMark==3){
                        //三张照片
                        String  strimgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                        String  strimgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                        String  strimgurl2 = sp.getString("imgurl2" + otcSn+learnSn, "");
                        // Three slots are checked in order, each cancelling the task before its
                        // prompt.
                        if(strimgurl.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        } if(strimgurl1.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }
                        if(strimgurl2.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }
                        String  firsttime = sp.getString("firsttime" + otcSn, "");
                        // This uses the same key mapping as the back path: first, second, then
                        // fifth part.
                        String  numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                        String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                        String  str = firsttime.substring(3, 8);
                        String  str1 = numsecondpartstr.substring(3, 8);
                        String  str2 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto>  photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setSnapTime(str);
                        userTcPhoto.setUrl(strimgurl);
                        photoList.add(userTcPhoto);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setSnapTime(str1);
                        userTcPhoto1.setUrl(strimgurl1);
                        photoList.add(userTcPhoto1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setSnapTime(str2);
                        userTcPhoto2.setUrl(strimgurl2);
                        photoList.add(userTcPhoto2);
                        Gson gson=new Gson();
                        String strphotoList = gson.toJson(photoList);
                        Log.e("strphotoList",strphotoList);
                        //连接服务器传输数据
                        mProgressDialog = new ProgressDialog(this,2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,course_Time,otcSn,learnSn,courseLength,1,photoList,this,3);
                    }else if(photoMark==4){
                        //四张照片
                        String  strimgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                        String  strimgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                        String  strimgurl2 = sp.getString("imgurl2" + otcSn+learnSn, "");
                        String  strimgurl3 = sp.getString("imgurl3" + otcSn+learnSn, "");
                        // Four slots. Each missing one cancels the task and opens its own prompt,
                        // initDialog to initDialog5.
                        if(strimgurl.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        } if(strimgurl1.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }
                        if(strimgurl2.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }
                        if(strimgurl3.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }
                        String  firsttime = sp.getString("firsttime" + otcSn, "");
                        String  numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                        // numfourpartstr is skipped for four snapshots.
                        String  numthirdpartstr = sp.getString("numthirdpartstr" + otcSn, "");
                        String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                        String  str = firsttime.substring(3, 8);
                        String  str1 = numsecondpartstr.substring(3, 8);
                        String  str2 = numthirdpartstr.substring(3, 8);
                        String  str3 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto>  photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(strimgurl);
                        userTcPhoto.setSnapTime(str);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(strimgurl1);
                        userTcPhoto1.setSnapTime(str1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setUrl(strimgurl2);
                        userTcPhoto2.setSnapTime(str2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setUrl(strimgurl3);
                        userTcPhoto3.setSnapTime(str3);
                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        photoList.add(userTcPhoto3);
                        Gson gson=new Gson();
                        String strphotoList = gson.toJson(photoList);
                        Log.e("strphotoList",strphotoList);
                        //连接服务器传输数据
                        mProgressDialog = new ProgressDialog(this,2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        login.getSureAccidentTraining(userId,orgId,course_Time,otcSn,learnSn,courseLength,1,photoList,this,3);
                    }else if(photoMark==5){
                        //5张照片
                        String  strimgurl = sp.getString("imgurl" + otcSn+learnSn, "");
                        String  strimgurl1 = sp.getString("imgurl1" + otcSn+learnSn, "");
                        String  strimgurl2 = sp.getString("imgurl2" + otcSn+learnSn, "");
                        String  strimgurl3 = sp.getString("imgurl3" + otcSn+learnSn, "");
                        String  strimgurl4 = sp.getString("imgurl4" + otcSn+learnSn, "");
                        // Five slots. All five urls must be present before any time is cut.
                        if(strimgurl.equals("")){
                            timerTask.cancel();
                            initDialog();
                            return;
                        } if(strimgurl1.equals("")){
                            timerTask.cancel();
                            initDialog3();
                            return;
                        }
                        if(strimgurl2.equals("")){
                            timerTask.cancel();
                            initDialog4();
                            return;
                        }
                        if(strimgurl3.equals("")){
                            timerTask.cancel();
                            initDialog5();
                            return;
                        }
                        if(strimgurl4.equals("")){
                            timerTask.cancel();
                            initDialog6();
                            return;
                        }
                        String  firsttime = sp.getString("firsttime" + otcSn, "");
                        String  numsecondpartstr = sp.getString("numsecondpartstr" + otcSn, "");
                        String  numthirdpartstr = sp.getString("numthirdpartstr" + otcSn, "");
                        // Only here is numfourpartstr read on this button, for the fourth slot.
                        String  numfourpartstr = sp.getString("numfourpartstr" + otcSn, "");
                        String  numFifthpartstr = sp.getString("numFifthpartstr" + otcSn, "");
                        String  str = firsttime.substring(3, 8);
                        String  str1 = numsecondpartstr.substring(3, 8);
                        String  str2 = numthirdpartstr.substring(3, 8);
                        String  str3 = numfourpartstr.substring(3, 8);
                        String  str4 = numFifthpartstr.substring(3, 8);
                        List<UserTcPhoto>  photoList = new ArrayList<>();
                        UserTcPhoto userTcPhoto = new UserTcPhoto();
                        userTcPhoto.setUrl(strimgurl);
                        userTcPhoto.setSnapTime(str);
                        UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                        userTcPhoto1.setUrl(strimgurl1);
                        userTcPhoto1.setSnapTime(str1);
                        UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                        userTcPhoto2.setUrl(strimgurl2);
                        userTcPhoto2.setSnapTime(str2);
                        UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                        userTcPhoto3.setUrl(strimgurl3);
                        userTcPhoto3.setSnapTime(str3);
                        UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                        userTcPhoto4.setUrl(strimgurl4);
                        userTcPhoto4.setSnapTime(str4);

                        photoList.add(userTcPhoto);
                        photoList.add(userTcPhoto1);
                        photoList.add(userTcPhoto2);
                        photoList.add(userTcPhoto3);
                        photoList.add(userTcPhoto4);
                        Gson gson=new Gson();
                        String strphotoList = gson.toJson(photoList);
                        Log.e("strphotoList",strphotoList);
                        //连接服务器传输数据
                        mProgressDialog = new ProgressDialog(this,2);
                        mProgressDialog.setMessage("提交中...");
                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        mProgressDialog.setCancelable(false);
                        mProgressDialog.show();
                        Login login=new Login();
                        // As on the other full submissions, the spinner above stays up until the
                        // request finishes.
                        login.getSureAccidentTraining(userId,orgId,course_Time,otcSn,learnSn,courseLength,1,photoList,this,3);
                    }
                }
                break;
            }
            // Exit button. It applies the same time rules as back, but asks for confirmation
            // before saving partial progress.
            case R.id.tv_course12: {
                //判断学习时长
                String userId1 = UserManger.getUserInfo().getData().getUserId();
                // Same per-user file, read under names suffixed with 2.
                SharedPreferences sp2 = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId1, MODE_PRIVATE);
                int otcSn2 = sp2.getInt("otcSn", 0);
                int learnSn2 = sp2.getInt("learnsn", 0);
                int courseLength2 = sp2.getInt("courseLength", 0);
                // Same key scheme as back, e.g. otcSn2 12 and learnSn2 3 give "format123".
                String format2 = sp2.getString("format" + otcSn2+learnSn2, "");
                String[] sf2 = format2.split(":");
                int   hour2   =  Integer.valueOf(sf2[0]);//时
                int   miniute2   =  Integer.valueOf(sf2[1]);//分
                int   second2   =  Integer.valueOf(sf2[2]);//秒
                // Example: "00:00:45" gives 45, which falls into the under-a-minute branch.
                int   totalTime2   =   hour2*3600+miniute2*60+second2*1;
                // Under one minute: the discard-or-continue dialog, identical to the back
                // button's.
                if(totalTime2<60){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    final AlertDialog dialog = builder.create();
                    View dialogView = View.inflate(this, R.layout.diolog_learn_layout, null);
                    TextView titleTxt = (TextView) dialogView.findViewById(R.id.message);
                    titleTxt.setText("您本次学习未满一分钟，无法保存学习进度，退出后将重新学习本课程。");
                    TextView submitTxt = (TextView) dialogView.findViewById(R.id.positiveButton);
                    TextView cancelTxt = (TextView) dialogView.findViewById(R.id.negativeButton);
                    submitTxt.setText("确认退出");
                    cancelTxt.setText("继续学习");
                    dialog.show();
                    dialog.getWindow().setContentView(dialogView);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.setCancelable(false);
                    //yes
                    submitTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            //清除本地数据
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            // Confirming clears every key in this user's file, then stops the task
                            // and timer before finishing.
                            SharedPreferences sp = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.clear();
                            edit.commit();
                            timerTask.cancel();
                            timer1.cancel();
                            timerTask = null;
                            timer1 = null;
                            finish();
                        }
                    });
                    //no
                    cancelTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }else{
                    // At or beyond courseLength2 minutes, the exit button submits the finished
                    // course exactly as back does.
                    if(totalTime2>=courseLength2*60){
                        //提交数据
                        if(rowscourseList.size()!=0){
                            for (int i = 0; i <rowscourseList.size() ; i++) {
                                if(!rowscourseList.get(i).isSelect()){
                                    //提示未答题
                                    final TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                                    builder3.setMessage("第" + (i + 1) + "测验题未答，请答题");
                                    builder3.setTitle("提示:");
                                    builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder3.create().show();
                                    return;
                                }else{
                                    if(!rowscourseList.get(i).isLOOP()){
                                        final TiShiDialog.Builder builder3 = new TiShiDialog.Builder(this);
                                        builder3.setMessage("第" + (i + 1) + "测验题回答错误，请重新答题");
                                        builder3.setTitle("提示:");
                                        builder3.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder3.create().show();
                                        return;
                                    }
                                }
                            }
                        }
                        //提交照片
                        int  photoMark = sp2.getInt("photoMark", 0);
                        // tcsn and orgId are only read once the time and quiz checks have passed.
                        int tcsn = sp2.getInt("tcsn",0);
                        String orgId = sp2.getString("orgId", "");
                        if(photoMark==1){
                            //有一张照片
                            String  firsttime  = sp2.getString("firsttime" + otcSn2, "");
                            String  imgurl = sp2.getString("imgurl" + otcSn2+learnSn2, "");
                            // A missing first url sends the user to initDialog, and the timer task
                            // is not cancelled here.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            }
                            // firsttime must hold at least 8 characters by now.
                            String str = firsttime.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            photoList.add(userTcPhoto);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();

                            Login login=new Login();
                            // courseLength2 is sent as the amount studied because the full length
                            // was reached.
                            login.getSureAccidentTraining(userId1,orgId,tcsn,otcSn2,learnSn2,courseLength2,1,photoList,this,3);

                        }else if(photoMark==0){
                            //没有拍照
                            String  imgurl = sp2.getString("imgurl" + otcSn2+learnSn2, "");
                            String  firsttime  = sp2.getString("firsttime" + otcSn2, "");
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            // The raw, uncut time is sent when no snapshots are expected.
                            userTcPhoto.setSnapTime(firsttime);
                            photoList.add(userTcPhoto);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId1,orgId,tcsn,otcSn2,learnSn2,courseLength2,1,photoList,this,3);
                        }else if(photoMark==2){
                            //两张照片
                            String  imgurl = sp2.getString("imgurl" + otcSn2+learnSn2, "");
                            String  imgurl1 = sp2.getString("imgurl1" + otcSn2+learnSn2, "");
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            String  firsttime  = sp2.getString("firsttime" + otcSn2, "");
                            // Two snapshots: the second one's time comes from numFifthpartstr.
                            String  numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId1,orgId,tcsn,otcSn2,learnSn2,courseLength2,1,photoList,this,3);

                        }else if(photoMark==3){
                            //三张照片
                            String  imgurl = sp2.getString("imgurl" + otcSn2+learnSn2, "");
                            String  imgurl1 = sp2.getString("imgurl1" + otcSn2+learnSn2, "");
                            String  imgurl2 = sp2.getString("imgurl2" + otcSn2+learnSn2, "");
                            // Slots are checked in order, and the first empty one gets its own
                            // prompt.
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            if(imgurl2.equals("")){
                                initDialog4();
                                return;
                            }
                            String  firsttime  = sp2.getString("firsttime" + otcSn2, "");
                            // Three snapshots: firsttime, numsecondpartstr, numFifthpartstr.
                            String  numsecondpartstr = sp2.getString("numsecondpartstr" + otcSn2, "");
                            String  numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numsecondpartstr.substring(3, 8);
                            String str2 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl2);
                            userTcPhoto2.setSnapTime(str2);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId1,orgId,tcsn,otcSn2,learnSn2,courseLength2,1,photoList,this,3);
                        }else if(photoMark==4){
                            //四张照片
                            String  imgurl = sp2.getString("imgurl" + otcSn2+learnSn2, "");
                            String  imgurl1 = sp2.getString("imgurl1" + otcSn2+learnSn2, "");
                            String  imgurl2 = sp2.getString("imgurl2" + otcSn2+learnSn2, "");
                            String  imgurl3 = sp2.getString("imgurl3" + otcSn2+learnSn2, "");
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            if(imgurl2.equals("")){
                                initDialog4();
                                return;
                            }
                            if(imgurl3.equals("")){
                                initDialog5();
                                return;
                            }
                            String  firsttime  = sp2.getString("firsttime" + otcSn2, "");
                            String  numsecondpartstr = sp2.getString("numsecondpartstr" + otcSn2, "");
                            // Four snapshots: numfourpartstr is skipped.
                            String  numthirdpartstr = sp2.getString("numthirdpartstr" + otcSn2, "");
                            String  numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numsecondpartstr.substring(3, 8);
                            String str2 = numthirdpartstr.substring(3, 8);
                            String str3 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl2);
                            userTcPhoto2.setSnapTime(str2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl3);
                            userTcPhoto3.setSnapTime(str3);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId1,orgId,tcsn,otcSn2,learnSn2,courseLength2,1,photoList,this,3);
                        }else if(photoMark==5){
                            //五张照片
                            String  imgurl = sp2.getString("imgurl" + otcSn2+learnSn2, "");
                            String  imgurl1 = sp2.getString("imgurl1" + otcSn2+learnSn2, "");
                            String  imgurl2 = sp2.getString("imgurl2" + otcSn2+learnSn2, "");
                            String  imgurl3 = sp2.getString("imgurl3" + otcSn2+learnSn2, "");
                            String  imgurl4 = sp2.getString("imgurl4" + otcSn2+learnSn2, "");
                            if(imgurl.equals("")){
                                initDialog();
                                return;
                            } if(imgurl1.equals("")){
                                initDialog3();
                                return;
                            }
                            if(imgurl2.equals("")){
                                initDialog4();
                                return;
                            }
                            if(imgurl3.equals("")){
                                initDialog5();
                                return;
                            }
                            if(imgurl4.equals("")){
                                initDialog6();
                                return;
                            }
                            String  firsttime  = sp2.getString("firsttime" + otcSn2, "");
                            String  numsecondpartstr = sp2.getString("numsecondpartstr" + otcSn2, "");
                            String  numthirdpartstr = sp2.getString("numthirdpartstr" + otcSn2, "");
                            // Five snapshots: all five time keys are read and each is cut with
                            // substring(3, 8).
                            String  numfourpartstr = sp2.getString("numfourpartstr" + otcSn2, "");
                            String  numFifthpartstr = sp2.getString("numFifthpartstr" + otcSn2, "");
                            String str = firsttime.substring(3, 8);
                            String str1 = numsecondpartstr.substring(3, 8);
                            String str2 = numthirdpartstr.substring(3, 8);
                            String str3 = numfourpartstr.substring(3, 8);
                            String str4 = numFifthpartstr.substring(3, 8);
                            List<UserTcPhoto>  photoList = new ArrayList<>();
                            UserTcPhoto userTcPhoto = new UserTcPhoto();
                            userTcPhoto.setUrl(imgurl);
                            userTcPhoto.setSnapTime(str);
                            UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                            userTcPhoto1.setUrl(imgurl1);
                            userTcPhoto1.setSnapTime(str1);
                            UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                            userTcPhoto2.setUrl(imgurl2);
                            userTcPhoto2.setSnapTime(str2);
                            UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                            userTcPhoto3.setUrl(imgurl3);
                            userTcPhoto3.setSnapTime(str3);
                            UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                            userTcPhoto4.setUrl(imgurl4);
                            userTcPhoto4.setSnapTime(str4);
                            photoList.add(userTcPhoto);
                            photoList.add(userTcPhoto1);
                            photoList.add(userTcPhoto2);
                            photoList.add(userTcPhoto3);
                            photoList.add(userTcPhoto4);
                            Gson gson=new Gson();
                            String strphotoList = gson.toJson(photoList);
                            Log.e("strphotoList",strphotoList);
                            //连接服务器传输数据
                            mProgressDialog = new ProgressDialog(this,2);
                            mProgressDialog.setMessage("提交中...");
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            Login login=new Login();
                            login.getSureAccidentTraining(userId1,orgId,tcsn,otcSn2,learnSn2,courseLength2,1,photoList,this,3);

                        }

                    }else if(totalTime2<courseLength2*60){
                        // Between one minute and the full length, the exit button asks first. Only
                        // "确认退出" saves progress.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        final AlertDialog dialog = builder.create();
                        View dialogView = View.inflate(this, R.layout.diolog_learn_layout, null);
                        TextView titleTxt = (TextView) dialogView.findViewById(R.id.message);
                        // The message tells the user the progress has been saved, but the save
                        // itself only runs when the positive button is tapped.
                        titleTxt.setText("您的学习进度已保存，下次进入将继续本课程的学习。");
                        TextView submitTxt = (TextView) dialogView.findViewById(R.id.positiveButton);
                        TextView cancelTxt = (TextView) dialogView.findViewById(R.id.negativeButton);
                        submitTxt.setText("确认退出");
                        cancelTxt.setText("继续学习");
                        dialog.show();
                        dialog.getWindow().setContentView(dialogView);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                        // The user must pick one of the two buttons. The back key cannot close
                        // this dialog.
                        dialog.setCancelable(false);
                        //yes
                        submitTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Everything is read again at click time, so the elapsed time
                                // saved is the value stored when the user confirms, not when the
                                // dialog opened.
                                String userId = UserManger.getUserInfo().getData().getUserId();
                                SharedPreferences sharedPreferences = getSharedPreferences(AccidentTrainingCourseDetalisActivity.class.getSimpleName() + userId, MODE_PRIVATE);
                                int entity = sharedPreferences.getInt("otcSn", 0);
                                int learnsn = sharedPreferences.getInt("learnsn",0);
                                String  format  = sharedPreferences.getString("format" + entity+learnsn, "");
                                // The same "H:M:S" precondition applies inside the listener.
                                String[] sf = format.split(":");
                                int   hour   =  Integer.valueOf(sf[0]);//时
                                int   miniute   =  Integer.valueOf(sf[1]);//分
                                int   second   =  Integer.valueOf(sf[2]);//秒
                                int   totalTime   =   hour*3600+miniute*60+second*1;//读取到的是秒
                                // course_Time holds the stored tcsn value, as elsewhere.
                                int course_Time = sharedPreferences.getInt("tcsn",0);
                                String orgId = sharedPreferences.getString("orgId", "");
                                int  photoMark = sharedPreferences.getInt("photoMark", 0);
                                int ss = totalTime % 60;//秒
                                // Whole minutes only. Example: 3725 s gives readLength 62 and ss
                                // 5.
                                int readLength = totalTime / 60;//分钟

                                // Each branch mirrors the back button's partial save. Missing
                                // later snapshots are sent with empty urls and raw times.
                                if(photoMark==1){
                                    Log.e("readLength",""+readLength);
                                    String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                                    String  firsttime1  = sharedPreferences.getString("firsttime" + entity, "");
                                    List<UserTcPhoto>  photoList = new ArrayList<>();
                                    // Even here the first snapshot's time is always cut, so
                                    // firsttime must hold at least 8 characters.
                                    String  firsttime = firsttime1.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(firsttime);
                                    userTcPhoto.setUrl(imgurl);
                                    photoList.add(userTcPhoto);
                                    Gson gson=new Gson();
                                    String strphotoList = gson.toJson(photoList);
                                    Log.e("strphotoList",strphotoList);
                                    // Saving goes through initsavedata with the minute count, not
                                    // the course length.
                                    initsavedata(userId,orgId, course_Time, entity, learnsn,readLength, photoList);
                                }else if(photoMark==0){
                                    Log.e("readLength",""+readLength);
                                    String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                                    String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                                    List<UserTcPhoto>  photoList = new ArrayList<>();
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(firsttime);
                                    userTcPhoto.setUrl(imgurl);
                                    photoList.add(userTcPhoto);
                                    Gson gson=new Gson();
                                    String strphotoList = gson.toJson(photoList);
                                    Log.e("strphotoList",strphotoList);
                                    initsavedata(userId,orgId, course_Time, entity, learnsn, readLength,photoList);
                                }else if(photoMark==2){
                                    //两张照片
                                    Log.e("readLength",""+readLength);
                                    String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                                    String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                                    String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                                    String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                                    List<UserTcPhoto>  photoList = new ArrayList<>();
                                    String  str1  = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(str1);
                                    userTcPhoto.setUrl(imgurl);
                                    photoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    // The cut is applied only when the url exists, and an absent
                                    // time string is passed through untouched.
                                    if(imgurl1.equals("")){
                                        userTcPhoto1.setSnapTime(numFifthpartstr);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }else{
                                        String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(numFifthpartstr1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    photoList.add(userTcPhoto1);
                                    Gson gson=new Gson();
                                    String strphotoList = gson.toJson(photoList);
                                    Log.e("strphotoList",strphotoList);
                                    initsavedata(userId,orgId, course_Time, entity, learnsn, readLength,photoList);

                                }else if(photoMark==3){
                                    //三张照片
                                    Log.e("readLength",""+readLength);
                                    String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                                    String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                                    String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                                    String  numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + entity, "");
                                    String imgurl2 = sharedPreferences.getString("imgurl2" + entity+learnsn, "");
                                    String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                                    List<UserTcPhoto>  photoList = new ArrayList<>();
                                    String  str1  = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(str1);
                                    userTcPhoto.setUrl(imgurl);
                                    photoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if(imgurl1.equals("")){
                                        // Three snapshots: the second slot uses numsecondpartstr
                                        // and the final slot numFifthpartstr.
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }else{
                                        String  numsecondpartstr1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(numsecondpartstr1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    photoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if(imgurl2.equals("")){
                                        userTcPhoto2.setSnapTime(numFifthpartstr);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }else{
                                        String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(numFifthpartstr1);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }
                                    photoList.add(userTcPhoto2);
                                    Gson gson=new Gson();
                                    String strphotoList = gson.toJson(photoList);
                                    Log.e("strphotoList",strphotoList);
                                    initsavedata(userId,orgId, course_Time, entity, learnsn, readLength,photoList);

                                }else if(photoMark==4){
                                    //四张照片
                                    Log.e("readLength",""+readLength);
                                    String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                                    String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                                    String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                                    String  numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + entity, "");
                                    String imgurl2 = sharedPreferences.getString("imgurl2" + entity+learnsn, "");
                                    String  numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + entity, "");
                                    String imgurl3 = sharedPreferences.getString("imgurl3" + entity+learnsn, "");
                                    String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                                    List<UserTcPhoto>  photoList = new ArrayList<>();
                                    String  str1  = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(str1);
                                    userTcPhoto.setUrl(imgurl);
                                    photoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if(imgurl1.equals("")){
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }else{
                                        String  numsecondpartstr1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(numsecondpartstr1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    photoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if(imgurl2.equals("")){
                                        userTcPhoto2.setSnapTime(numthirdpartstr);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }else{
                                        String  numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(numthirdpartstr1);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }
                                    photoList.add(userTcPhoto2);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    // Four snapshots: the final slot uses numFifthpartstr, and
                                    // numfourpartstr is not read.
                                    if(imgurl3.equals("")){
                                        userTcPhoto3.setSnapTime(numFifthpartstr);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }else{
                                        String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto3.setSnapTime(numFifthpartstr1);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }
                                    photoList.add(userTcPhoto3);
                                    Gson gson=new Gson();
                                    String strphotoList = gson.toJson(photoList);
                                    Log.e("strphotoList",strphotoList);
                                    initsavedata(userId,orgId, course_Time, entity, learnsn, readLength,photoList);

                                }else if(photoMark==5){
                                    //五张照片
                                    Log.e("readLength",""+readLength);
                                    String imgurl= sharedPreferences.getString("imgurl" + entity+learnsn, "");
                                    String  firsttime  = sharedPreferences.getString("firsttime" + entity, "");
                                    String imgurl1 = sharedPreferences.getString("imgurl1" + entity+learnsn, "");
                                    String  numsecondpartstr = sharedPreferences.getString("numsecondpartstr" + entity, "");
                                    String imgurl2 = sharedPreferences.getString("imgurl2" + entity+learnsn, "");
                                    String  numthirdpartstr = sharedPreferences.getString("numthirdpartstr" + entity, "");
                                    String imgurl3 = sharedPreferences.getString("imgurl3" + entity+learnsn, "");
                                    String  numfourpartstr = sharedPreferences.getString("numfourpartstr" + entity, "");
                                    String imgurl4 = sharedPreferences.getString("imgurl4" + entity+learnsn, "");
                                    String  numFifthpartstr = sharedPreferences.getString("numFifthpartstr" + entity, "");
                                    List<UserTcPhoto>  photoList = new ArrayList<>();
                                    String  str1  = firsttime.substring(3, 8);
                                    UserTcPhoto userTcPhoto = new UserTcPhoto();
                                    userTcPhoto.setSnapTime(str1);
                                    userTcPhoto.setUrl(imgurl);
                                    photoList.add(userTcPhoto);
                                    UserTcPhoto userTcPhoto1 = new UserTcPhoto();
                                    if(imgurl1.equals("")){
                                        userTcPhoto1.setSnapTime(numsecondpartstr);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }else{
                                        String  numsecondpartstr1 = numsecondpartstr.substring(3, 8);
                                        userTcPhoto1.setSnapTime(numsecondpartstr1);
                                        userTcPhoto1.setUrl(imgurl1);
                                    }
                                    photoList.add(userTcPhoto1);
                                    UserTcPhoto userTcPhoto2 = new UserTcPhoto();
                                    if(imgurl2.equals("")){
                                        userTcPhoto2.setSnapTime(numthirdpartstr);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }else{
                                        String  numthirdpartstr1 = numthirdpartstr.substring(3, 8);
                                        userTcPhoto2.setSnapTime(numthirdpartstr1);
                                        userTcPhoto2.setUrl(imgurl2);
                                    }
                                    photoList.add(userTcPhoto2);
                                    UserTcPhoto userTcPhoto3 = new UserTcPhoto();
                                    if(imgurl3.equals("")){
                                        // Five snapshots: numfourpartstr feeds the fourth slot.
                                        userTcPhoto3.setSnapTime(numfourpartstr);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }else{
                                        String  numfourpartstr1 = numfourpartstr.substring(3, 8);
                                        userTcPhoto3.setSnapTime(numfourpartstr1);
                                        userTcPhoto3.setUrl(imgurl3);
                                    }
                                    photoList.add(userTcPhoto3);
                                    UserTcPhoto userTcPhoto4 = new UserTcPhoto();
                                    if(imgurl4.equals("")){
                                        userTcPhoto4.setSnapTime(numFifthpartstr);
                                        userTcPhoto4.setUrl(imgurl4);
                                    }else{
                                        String  numFifthpartstr1 = numFifthpartstr.substring(3, 8);
                                        userTcPhoto4.setSnapTime(numFifthpartstr1);
                                        userTcPhoto4.setUrl(imgurl4);
                                    }
                                    photoList.add(userTcPhoto4);
                                    Gson gson=new Gson();
                                    String strphotoList = gson.toJson(photoList);
                                    Log.e("strphotoList",strphotoList);
                                    // The list always carries photoMark entries in slot order,
                                    // filled or empty.
                                    initsavedata(userId,orgId, course_Time, entity, learnsn, readLength,photoList);

                                }
                            }
                        });
                        //no
                        cancelTxt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // "继续学习" only closes the dialog. Nothing is saved and the timer is
                                // untouched.
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            }
        }
    }
}

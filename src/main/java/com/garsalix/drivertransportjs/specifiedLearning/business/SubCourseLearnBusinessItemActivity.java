/*
 * Shows the course list of one learning assignment and its progress percentage, and lets the user
 * start or review courses and view their study photos. initData copies the launch extras into a
 * private preferences file named after the activity, and that file is the state that requestData,
 * onResume, onSuccess and the adapter read back. onResume sends request code 2 to refresh the
 * assignment's finish flag; that response stores the flag and calls requestData, whose code-1
 * response rebuilds the list and the progress text. The inner adapter draws each row, caches that
 * row's photo URLs in the same file, and opens either the photo popup or the course detail screen.
 */
package com.garsalix.drivertransportjs.specifiedLearning.business;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AutonomousLearningCourseDetailActivity;
import com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransportjs.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.MyListView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Row data lives in courseList and the adapter built on it; assignment flags live in the
 * preferences file, so the click handlers and the adapter read flags from there rather than from
 * fields.
 */
public class SubCourseLearnBusinessItemActivity extends TwoBaseAty {
    @Bind(R.id.img_safeback)
    ImageView img_safeback;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_setChLength)
    TextView tv_setChLength;
    @Bind(R.id.tv_actualChLength)
    TextView tv_actualChLength;
    @Bind(R.id.lv_course)
    MyListView lv_course;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Rows from the last non-empty code-1 response. The adapter is built on this same list object,
     * so clearing or refilling it changes what the adapter and its click handlers read.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList = new ArrayList<>();
    /**
     * Scratch list rebuilt on each start-learning tap: the other courses that are not marked
     * finished, handed to the detail screen as CourseDetailList.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList1 = new ArrayList<>();
    /**
     * Created anew on each non-empty code-1 response and null until the first one arrives.
     */
    private SpecifiedLearningAdapter specifiedLearningAdapter;
    /**
     * Course lengths of the rows with mark 1, rebuilt on each code-1 response and summed into the
     * learned minutes.
     */
    ArrayList<Integer> LengthList = new ArrayList<>();
       //创建请求权限需要传入的参数
 private static String[] PERMISSIONS_STORAGE = {
         "android.permission.READ_EXTERNAL_STORAGE",
         "android.permission.WRITE_EXTERNAL_STORAGE"
 };
    //申明请求的请求码
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * The layout must contain every id the generated binder looks up, or binding fails.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_course_learn_business;
    }
    /**
     * Only the back image is routed here, by the annotation and by the generated binder; it closes
     * the screen.
     */
    @Override
    @OnClick({R.id.img_safeback})
    public void onClick(View view){
        switch(view.getId()){
            case R.id.img_safeback:
                finish();
                break;
        }
    }

    /**
     * Reads the launch extras, saves them to the preferences file and wires row taps. Every
     * assignment key read later (learnsn, otpSn, finishMark, qpSn, orgId, photoUrl and the rest)
     * comes from here, so later requests and row bindings only see values this method committed.
     */
    @Override
    public void initData() {
        // Sets the status bar to the fixed header color before the screen is filled.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle bundle = getIntent().getExtras();
        // Absent int extras read as 0 and absent string extras as null, so a missing flag behaves
        // like a 0 flag.
        int photoMark =bundle.getInt("photoMark");//是否上传学员照片（1：是；0：否）
        int sn =bundle.getInt("sn");//址业务信息表 主键
        String chName =bundle.getString("chName");//址名称
        int setChLength =bundle.getInt("setChLength");//址学时
        int checkMark =bundle.getInt("checkMark");//是否自主选课0：不自主选课，1：自主选课
        int finishMark =bundle.getInt("finishMark");//是否学习完成标识（1：完成；0：未完成）
        int faceRecgMark =bundle.getInt("faceRecgMark");//人脸标识（1:启用；0：不启用）
        String photoUrl =bundle.getString("photoUrl");//照片路径
        int chNo =bundle.getInt("chNo");//址总学时
        int otpSn =bundle.getInt("otpSn");//插入字典表的业务主键Sn
        int qpSn =bundle.getInt("qpSn");//是否可以下学过的课程标识（0：不可以；1：可以）
        String orgId=bundle.getString("orgId");
        // commit writes synchronously, so any later read of this file within the activity already
        // sees these values.
        SharedPreferences sharedPreferencessnowselect = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferencessnowselect.edit();
        // The sn extra is stored as learnsn, the key every later reader uses for the assignment
        // id.
        editor.putInt("photoMark", photoMark);
        editor.putInt("learnsn", sn);
        editor.putInt("checkMark", checkMark);
        editor.putInt("finishMark", finishMark);
        editor.putInt("setChLength", setChLength);
        editor.putInt("faceRecgMark", faceRecgMark);
        editor.putString("photoUrl", photoUrl);
        editor.putInt("otpSn", otpSn);
        editor.putInt("qpSn", qpSn);
       editor.putString("orgId", orgId);
        editor.commit();
        // The title shows chName as given.
        if(chName.equals("")){
            tv_title.setText("");
        }else{
            tv_title.setText(chName);
        }
        // The header total shows chNo; setChLength is not displayed but is stored as the divisor
        // for the progress percentage in the code-1 branch of onSuccess.
        if(chNo==0){
            tv_setChLength.setText("0");
        }else{
            tv_setChLength.setText(chNo+"");
        }
      // A row tap runs the same gate as the row's learn button: debounce, storage permission,
      // camera check, then a branch on the tapped row's mark.
      lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
              // Taps that Utils.isFastClicker reports are dropped, so a rapid double tap does not
              // start the flow twice.
              if (Utils.isFastClicker()) {
                  return;
              }
              // Without write-storage permission the tap only fires the system request with code 1
              // and stops, so the course opens only on a later tap after permission is granted.
              if (ActivityCompat.checkSelfPermission(SubCourseLearnBusinessItemActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                  ActivityCompat.requestPermissions(SubCourseLearnBusinessItemActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                  return;
              }else{
                  // With permission granted, a failed camera check shows a toast asking the user
                  // to allow the camera in system settings and stops; a passing check falls
                  // through to the mark test.
                  if (CameraCanUseUtils.isCameraCanUse() == true) {

                  } else {
                      ToastUtil.showShortToast(SubCourseLearnBusinessItemActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                      return;
                  }
              }
              // mark 0 means the course is not finished and opens the learning screen; mark 1
              // means finished and asks for confirmation before opening the review screen. Any
              // other mark does nothing.
              if(((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getMark()==0){
                  // Assignment-level values come from the preferences file written in initData,
                  // not from the row.
                  SharedPreferences sharedPreferencessnowselect = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                          MODE_PRIVATE);
                  int photoMark = sharedPreferencessnowselect.getInt("photoMark", 0);
                  int learnsn =sharedPreferencessnowselect.getInt("learnsn",0);//址业务信息表 主键
                   int faceMark = sharedPreferencessnowselect.getInt("faceRecgMark", 0);//是否人脸学习 1:是 0：否
                   int qpSn= sharedPreferencessnowselect.getInt("qpSn", 0);//是否可以下学过的课程标识（0：不可以；1：可以）
                   String photoUrl = sharedPreferencessnowselect.getString("photoUrl", "");//照片路径
                   // The loading dialog is shown just before the next screen starts and is not
                   // dismissed in this method.
                   showLoadingDialog("");
                   int tcsn=((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getTcSn();
                   int otcSn=((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getOtcSn();
                   int sn=((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getSn();
                   int readLength=((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getReadLength();//已学习课程时长
                   // courseList1 holds the courses still to learn besides this one: rows whose
                   // otcSn differs from the tapped row's and whose mark is not 1. Example: rows
                   // (otcSn 5, mark 0), (7, 1), (9, 0); tapping the 5 row leaves only the 9 row.
                   courseList1.clear();
                   for(int i =0;i<courseList.size();i++){
                       if(courseList.get(i).getOtcSn()!=otcSn){
                           if(courseList.get(i).getMark()!=1){
                               courseList1.add(courseList.get(i));
                           }
                       }
                   }
                  // minPer is always 100 here; the other keys carry the row's ids and read length
                  // plus the stored assignment flags.
                  Bundle bundle = new Bundle();
                  bundle.putInt("tcsn",tcsn);
                  bundle.putInt("otcSn",otcSn);
                  bundle.putInt("sn",sn);//课程子表sn
                  bundle.putInt("readLength",readLength);
                  bundle.putSerializable("CourseDetailList", courseList1);
                  bundle.putInt("minPer", 100);
                  bundle.putInt("photoMark", photoMark);
                  bundle.putInt("learnsn",learnsn);
                  bundle.putInt("faceRecgMark", faceMark);
                  bundle.putString("photoUrl", photoUrl);
                  bundle.putInt("qpSn", qpSn);
                  // The learning screen is opened without waiting for any result, and onResume
                  // reloads the flag and list when this screen returns.
                  startActivity(AutonomousLearningCourseDetailActivity.class, bundle);
              }else if(((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getMark()==1){
                  // A finished course shows a notice that further browsing will not record time;
                  // only the positive button opens the review screen.
                  TiShiDialog.Builder builder = new TiShiDialog.Builder(SubCourseLearnBusinessItemActivity.this);
                  builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                  builder.setTitle("提示:");
                  builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialog, int which) {
                          dialog.dismiss();
                          // The row is looked up again when the button is pressed, through
                          // whichever adapter the field holds at that moment; the review screen
                          // receives only tcsn.
                          int tcsn = ((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getTcSn();
                          Bundle bundle = new Bundle();
                          bundle.putInt("tcsn", tcsn);
                          startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, bundle);
                      }
                  });
                          builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                              @Override
                              public void onClick(DialogInterface dialog, int which) {
                                  dialog.dismiss();
                              }
                          });
                          // The cancel button only closes the dialog, so nothing is opened.
                          builder.create().show();
                      }
                  }
          });
    }

    /**
     * Asks for the course rows of the stored assignment for the logged-in user; the final argument
     * 1 is the request code that onSuccess switches on. It is also called from the code-2 branch
     * of onSuccess, so a successful flag refresh is followed by a fresh list.
     */
    @Override
    public void requestData() {
        SharedPreferences sharedPreferencessnowselect = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                MODE_PRIVATE);
        // Both ids come from the preferences file, so this depends on initData having stored them
        // first.
        int otpSn= sharedPreferencessnowselect.getInt("otpSn", 0);
        int learnsn =sharedPreferencessnowselect.getInt("learnsn",0);//址业务信息表 主键
        // The user id comes from the login data held by UserManger.
        String userId= UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        new Login().getuserCourseSpecifiedLearning(userId, learnsn, otpSn,this,1);
    }

    /**
     * Runs each time the screen returns to the foreground, including after a detail screen closes,
     * so the finish flag and then the list are reloaded after learning.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences sharedPreferencessnowselect = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                MODE_PRIVATE);
        String orgId= sharedPreferencessnowselect.getString("orgId","");
        String userId= UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        // Request code 2 routes the response to the branch of onSuccess that stores finishMark
        // before calling requestData.
        new Login().getSpecifiedLearningTwo(orgId,userId,6,0,1,10000,this,2);
    }

    /**
     * Both requests end here; requestCode tells them apart, and each branch closes the loading
     * dialog first.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if(requestCode==1){
            dismissLoadingDialog();
            // The list, the learned minutes and the progress text are all recomputed from this
            // response.
            List<SpecifiedLearningCourseBean.RowsBean> rows2 = JSON.parseObject(result, SpecifiedLearningCourseBean.class).getRows();
            // An empty response shows the empty view and 0% and returns before the super.onSuccess
            // call at the end, leaving courseList and the adapter as they were.
            if(rows2.size()==0){
                lv_course.setEmptyView(empty_view);
                tv_actualChLength.setText("0%");
                return;
            }else{
                // courseList is refilled in place because the adapter and the click handlers read
                // this same list.
                courseList.clear();
                courseList.addAll(rows2);
                // A new adapter is created for every response, and convert reads finishMark from
                // preferences, so rows reflect the flag stored by the code-2 branch.
                specifiedLearningAdapter = new SpecifiedLearningAdapter(SubCourseLearnBusinessItemActivity.this, courseList, R.layout.specified_course_item);
                lv_course.setAdapter(specifiedLearningAdapter);
                //已学习课程学时
                LengthList.clear();
                // Learned minutes count only finished rows, at their full courseLength; a partly
                // read row (mark 0 with readLength above 0) adds nothing.
                for (int i = 0; i < courseList.size(); i++) {
                    if (courseList.get(i).getMark() == 1) {
                        LengthList.add(courseList.get(i).getCourseLength());
                    }
                }
                int allNum = 0;
                for (Integer i : LengthList) {
                    allNum += i;
                }
                SharedPreferences sharedPreferencessnowselect = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                        MODE_PRIVATE);
                // setChLength is the target in minutes from initData; finishMark may just have
                // been refreshed by the code-2 branch.
                int setChLength = sharedPreferencessnowselect.getInt("setChLength", 0);//址设置总学时（单位分钟）
                int finishMark = sharedPreferencessnowselect.getInt("finishMark", 0);//是否学习完成标识（1：完成；0：未完成）
                int qpSn= sharedPreferencessnowselect.getInt("qpSn", 0);//是否可以下学过的课程标识（0：不可以；1：可以）
                SharedPreferences.Editor editor = sharedPreferencessnowselect.edit();
                // The total is saved under actualChLength; no code in this activity reads that key
                // back.
                editor.putInt("actualChLength", allNum);//已学习课程学时
                editor.commit();
            // A finished assignment always shows gray 100%. Otherwise the text is learned minutes
            // over target minutes as a truncated percentage: 45 of 60 gives 0.75 and 75%, 59 of 60
            // gives 98%. A ratio of 1 or more shows red 99% when qpSn is 0 and yellow 100% for any
            // other qpSn.
            if(finishMark==0){
                // A zero total or zero target skips the division and shows 0%, leaving the text
                // color as it was.
                if (allNum != 0 && setChLength != 0) {
                    float progress = (float) allNum / (float) setChLength;
                    if (progress < 1) {
                        progress = progress * 100;
                        // The int cast truncates, so 0.999 gives 99.9 and shows 99%, never
                        // rounding up to 100%.
                        tv_actualChLength.setText((int) progress + "%");
                        tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                    } else {
                        // With qpSn 0, reaching the target in minutes still shows 99%, so only the
                        // server's finish flag turns it into 100% here.
                        if (qpSn == 0) {
                            tv_actualChLength.setText("99%");
                            tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                        } else {
                            tv_actualChLength.setText("100%");
                            tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_yellow));
                        }
                    }
                } else {
                    tv_actualChLength.setText("0%");
                }
              }else{
                tv_actualChLength.setText("100%");
                tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_gray));
            }
            }
        }else if(requestCode==2){
            dismissLoadingDialog();
            // Finds the assignment whose sn equals the stored learnsn and copies its finishMark
            // into preferences; if no row matches, the stored flag keeps its old value.
            List<SpecifiedLearnIngHomeBean.RowsBean> rows1 = JSON.parseObject(result, SpecifiedLearnIngHomeBean.class).getRows();
            SharedPreferences sharedPreferencessnowselect = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                    MODE_PRIVATE);
            int learnsn= sharedPreferencessnowselect.getInt("learnsn", 0);
            for(int i=0;i<rows1.size();i++){
                if(learnsn==rows1.get(i).getSn()){
                    int finishMark=rows1.get(i).getFinishMark();//是否学习完成标识（1：完成；0：未完成）
                    SharedPreferences sharedPreferencessnowselect1 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                            MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferencessnowselect1.edit();
                    editor.putInt("finishMark", finishMark);
                    editor.commit();
                }
            }
            // requestData runs after the flag is committed, so the code-1 branch and the new
            // adapter read the refreshed finishMark.
            requestData();
           }
        // Reached for every request code except through the empty-list return in the code-1
        // branch.
        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * Draws one course row per item of the list it is given, which is courseList, and owns the
     * photo popup for those rows. Row values are read from mList by position and assignment flags
     * from the activity's preferences file.
     */
    public class SpecifiedLearningAdapter extends CommonAdapter<SpecifiedLearningCourseBean.RowsBean> {

        private List<SpecifiedLearningCourseBean.RowsBean> mList;
        private Context context;
        /**
         * Holds the most recent photo popup; a popup's close text dismisses whichever popup this
         * field holds when it is tapped.
         */
        private PopupWindow mPopWindow;

        /**
         * mList keeps the same list object that is passed to the base adapter, so both read the
         * same rows.
         */
        public SpecifiedLearningAdapter(Context context, List<SpecifiedLearningCourseBean.RowsBean> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
            this.context = context;
            mList=mDatas;
        }

        /**
         * Fetches the stored photos for one course row and caches up to five URLs in preferences.
         * The keys are "photourl_", "photourl1" … "photourl4" followed by sn, and the photo button
         * reads them back later. sn 0 makes no request.
         */
        private void initphotodata( final int sn) {
            if (sn==0){
                return;
            }
            // One GET per call, keyed by the row sn; the callback runs when the response arrives,
            // so a photo tap made before then reads the earlier cache.
            RequestParams params = new RequestParams("http://learning.example:8000/course/userTcPhoto/findTc/"+ sn);
            x.http().get(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    SpecifiedPhotoBean bean = JSON.parseObject(result,SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rowsBeans = bean.getRows();
                    SharedPreferences.Editor stale = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                            MODE_PRIVATE).edit();
                    // Slots 1 to 4 are removed first so that URLs from an earlier, longer response
                    // do not survive; photourl_ is not removed but is overwritten below for every
                    // row count.
                    stale.remove("photourl1"+sn).remove("photourl2"+sn).remove("photourl3"+sn).remove("photourl4"+sn);
                    stale.commit();
                    // Each count branch writes slots in order and stops at the first null URL:
                    // that slot gets an empty string and later slots stay removed. Example with
                    // rows a, null, c: photourl_ is a, photourl1 is empty, photourl2 is absent.
                    // Readers use an empty default, so absent and empty read the same.
                    if(rowsBeans.size()==0){
                        SharedPreferences.Editor editor = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                MODE_PRIVATE).edit();
                        editor.putString("photourl_"+sn, "");
                        editor.commit();
                    }else if (rowsBeans.size() == 1) {
                        String urlPic=bean.getRows().get(0).getUrl();
                        if(urlPic==null){
                            SharedPreferences.Editor editor = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                    MODE_PRIVATE).edit();
                            editor.putString("photourl_"+sn, "");
                            editor.commit();

                        }else{
                            SharedPreferences.Editor editor = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                    MODE_PRIVATE).edit();
                            editor.putString("photourl_"+sn, urlPic);
                            editor.commit();
                        }
                    }else if (rowsBeans.size() == 2) {
                        String urlPic0=bean.getRows().get(0).getUrl();
                        String urlPic1=bean.getRows().get(1).getUrl();
                        // A null first URL stores only an empty photourl_ and writes no further
                        // slot, so the popup never opens for this row even if the second URL
                        // exists.
                        if(urlPic0==null){
                            SharedPreferences.Editor editor = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                    MODE_PRIVATE).edit();
                            editor.putString("photourl_"+sn, "");
                            editor.commit();

                        }else{
                            SharedPreferences.Editor editor = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                    MODE_PRIVATE).edit();
                            editor.putString("photourl_"+sn, urlPic0);
                            editor.commit();
                            if(urlPic1==null){
                                SharedPreferences.Editor editor1 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                        MODE_PRIVATE).edit();
                                editor1.putString("photourl1"+sn, "");
                                editor1.commit();
                            }else{
                                SharedPreferences.Editor editor1 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                        MODE_PRIVATE).edit();
                                editor1.putString("photourl1"+sn, urlPic1);
                                editor1.commit();
                            }
                        }

                    }else if (rowsBeans.size() == 3) {
                        // Three rows fill photourl_, photourl1 and photourl2, each written only
                        // while all earlier URLs were non-null.
                        String urlPic00=bean.getRows().get(0).getUrl();
                        String urlPic11=bean.getRows().get(1).getUrl();
                        String urlPic22=bean.getRows().get(2).getUrl();
                        if(urlPic00==null){
                            SharedPreferences.Editor editor = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                    MODE_PRIVATE).edit();
                            editor.putString("photourl_"+sn, "");
                            editor.commit();

                        }else{
                            //photourl
                            SharedPreferences.Editor editor = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                    MODE_PRIVATE).edit();
                            editor.putString("photourl_"+sn, urlPic00);
                            editor.commit();
                            if(urlPic11==null){
                                //photourl1
                                SharedPreferences.Editor editor1 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                        MODE_PRIVATE).edit();
                                editor1.putString("photourl1"+sn, "");
                                editor1.commit();
                            }else{
                                SharedPreferences.Editor editor1 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                        MODE_PRIVATE).edit();
                                editor1.putString("photourl1"+sn, urlPic11);
                                editor1.commit();
                                if(urlPic22==null){
                                    //photourl2
                                    SharedPreferences.Editor editor2 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                            MODE_PRIVATE).edit();
                                    editor2.putString("photourl2"+sn, "");
                                    editor2.commit();
                                }else{
                                    SharedPreferences.Editor editor2 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                            MODE_PRIVATE).edit();
                                    editor2.putString("photourl2"+sn, urlPic22);
                                    editor2.commit();
                                }
                            }
                        }
                    }else if (rowsBeans.size() == 4) {
                        // Four rows extend the same chain through photourl3.
                        String urlPic000=bean.getRows().get(0).getUrl();
                        String urlPic111=bean.getRows().get(1).getUrl();
                        String urlPic222=bean.getRows().get(2).getUrl();
                        String urlPic333=bean.getRows().get(3).getUrl();

                        if(urlPic000==null){
                            SharedPreferences.Editor editor = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                    MODE_PRIVATE).edit();
                            editor.putString("photourl_"+sn, "");
                            editor.commit();

                        }else{
                            //photourl
                            SharedPreferences.Editor editor = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                    MODE_PRIVATE).edit();
                            editor.putString("photourl_"+sn, urlPic000);
                            editor.commit();
                            if(urlPic111==null){
                                //photourl1
                                SharedPreferences.Editor editor1 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                        MODE_PRIVATE).edit();
                                editor1.putString("photourl1"+sn, "");
                                editor1.commit();
                            }else{
                                SharedPreferences.Editor editor1 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                        MODE_PRIVATE).edit();
                                editor1.putString("photourl1"+sn, urlPic111);
                                editor1.commit();
                                if(urlPic222==null){
                                    //photourl2
                                    SharedPreferences.Editor editor2 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                            MODE_PRIVATE).edit();
                                    editor2.putString("photourl2"+sn, "");
                                    editor2.commit();
                                }else{
                                    SharedPreferences.Editor editor2 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                            MODE_PRIVATE).edit();
                                    editor2.putString("photourl2"+sn, urlPic222);
                                    editor2.commit();
                                    if(urlPic333==null){
                                        //photourl3
                                        SharedPreferences.Editor editor3 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                                MODE_PRIVATE).edit();
                                        editor3.putString("photourl3"+sn, "");
                                        editor3.commit();
                                    }else{
                                        SharedPreferences.Editor editor3 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                                MODE_PRIVATE).edit();
                                        editor3.putString("photourl3"+sn, urlPic333);
                                        editor3.commit();
                                    }
                                }
                            }
                        }
                    }else if (rowsBeans.size() >= 5) {
                        String urlPic0000=bean.getRows().get(0).getUrl();
                        String urlPic1111=bean.getRows().get(1).getUrl();
                        String urlPic2222=bean.getRows().get(2).getUrl();
                        String urlPic3333=bean.getRows().get(3).getUrl();
                        String urlPic4444=bean.getRows().get(4).getUrl();
                        if(urlPic0000==null){
                            SharedPreferences.Editor editor = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                    MODE_PRIVATE).edit();
                            editor.putString("photourl_"+sn, "");
                            editor.commit();

                        }else{
                            //photourl
                            SharedPreferences.Editor editor = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                    MODE_PRIVATE).edit();
                            editor.putString("photourl_"+sn, urlPic0000);
                            editor.commit();
                            if(urlPic1111==null){
                                //photourl1
                                SharedPreferences.Editor editor1 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                        MODE_PRIVATE).edit();
                                editor1.putString("photourl1"+sn, "");
                                editor1.commit();
                            }else{
                                SharedPreferences.Editor editor1 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                        MODE_PRIVATE).edit();
                                editor1.putString("photourl1"+sn, urlPic1111);
                                editor1.commit();
                                if(urlPic2222==null){
                                    //photourl2
                                    SharedPreferences.Editor editor2 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                            MODE_PRIVATE).edit();
                                    editor2.putString("photourl2"+sn, "");
                                    editor2.commit();
                                }else{
                                    SharedPreferences.Editor editor2 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                            MODE_PRIVATE).edit();
                                    editor2.putString("photourl2"+sn, urlPic2222);
                                    editor2.commit();
                                    if(urlPic3333==null){
                                        //photourl3
                                        SharedPreferences.Editor editor3 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                                MODE_PRIVATE).edit();
                                        editor3.putString("photourl3"+sn, "");
                                        editor3.commit();
                                    }else{
                                        SharedPreferences.Editor editor3 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                                MODE_PRIVATE).edit();
                                        editor3.putString("photourl3"+sn, urlPic3333);
                                        editor3.commit();
                                        if(urlPic4444==null){
                                            //photourl4
                                            SharedPreferences.Editor editor4 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                                    MODE_PRIVATE).edit();
                                            editor4.putString("photourl4"+sn, "");
                                            editor4.commit();
                                        }else{
                                            SharedPreferences.Editor editor4 = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                                                    MODE_PRIVATE).edit();
                                            editor4.putString("photourl4"+sn, urlPic4444);
                                            editor4.commit();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A failure only shows a toast; the slot removal happens only on success, so
                    // an earlier cache for this sn stays in place.
                    showToast("网络连接错误");
                }
                // Cancel and finish need no handling because this request opens no dialog and
                // holds no state.
                @Override
                public void onCancelled(Callback.CancelledException cex) {
                }
                @Override
                public void onFinished() {
                }
            });
        }
        /**
         * Binds one row: refreshes the photo cache for the row's sn, fills the texts, sets the
         * status badge and button visibility, and attaches the photo and learn handlers for this
         * position.
         */
        @Override
        public void convert(ViewHolder holder,final SpecifiedLearningCourseBean.RowsBean type1,final int position) {
            TextView tv_ttName = (TextView) holder.getView(R.id.tv_ttName);
            TextView tv_courseLength = (TextView) holder.getView(R.id.tv_courseLength);
            TextView tv_creationDate = (TextView) holder.getView(R.id.tv_creationDate);
            TextView tv_courseName = (TextView) holder.getView(R.id.tv_courseName);
            TextView tv_parent4 = (TextView) holder.getView(R.id.tv_parent4);
            TextView tv_parent8 = (TextView) holder.getView(R.id.tv_parent8);
            TextView tv_parent5 = (TextView) holder.getView(R.id.tv_parent5);
            TextView tv_learnphoto = (TextView) holder.getView(R.id.tv_learnphoto);
            TextView tv_learn = (TextView) holder.getView(R.id.tv_learn);
            // All fields come from mList at position; the type1 argument is not used.
            int otcSn=mList.get(position).getOtcSn();//比例id
            long creationDate=mList.get(position).getCreationDate();//学习开始时间
            int mark=mList.get(position).getMark();//是否学习完成标识（1：完成；0：未完成）
            int muMark = mList.get(position).getMuMark();//是否是当日课程（1：是；0：不是）
            final String ttName=mList.get(position).getTtName();//课程所属类别名称
            final String courseName=mList.get(position).getCourseName();//课程名称
            final int courseLength=mList.get(position).getCourseLength();//课程时长（单位分钟）
            final int readLength=mList.get(position).getReadLength();//已学习课程时长
            final int sn =mList.get(position).getSn();
            // Each bind sends a fresh photo request for a non-zero sn, so rebinding a row repeats
            // it; with sn 0 both branches end in an early return inside initphotodata.
            if(sn==0){
                initphotodata(0);

            }else {
                initphotodata(sn);
            }
            // Null names show as empty text.
            if(ttName==null){
                tv_ttName.setText("");
            }else {
                tv_ttName.setText(ttName);
            }
            if(courseName==null){
                tv_courseName.setText("");
            }else{
                tv_courseName.setText(courseName);
            }
            // A zero length shows the unit alone, with no number.
            if(courseLength==0){
                tv_courseLength.setText("分钟");
            }else {
                tv_courseLength.setText(courseLength +"分钟");
            }
            // checkMark and finishMark are read here, yet each branch of them sets the badge, the
            // learn button and the photo button in the same way, so the row's look depends only on
            // mark and readLength.
            SharedPreferences sharedPreferencessnowselect = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                    MODE_PRIVATE);
            int checkMark = sharedPreferencessnowselect.getInt("checkMark", 0);
            int finishMark =sharedPreferencessnowselect.getInt("finishMark",0);//是否学习完成标识（1：完成；0：未完成）
//未学完
          if(finishMark==0){
              if(checkMark==0){
                  if(mark==1){
                      tv_parent4.setVisibility(View.VISIBLE);
                      tv_parent4.setText("已学习");
                      tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                       tv_learn.setVisibility(View.INVISIBLE);
                       tv_learnphoto.setVisibility(View.VISIBLE);

                  }else if(mark==0){
                      if(readLength>0){
                          tv_parent4.setVisibility(View.VISIBLE);
                          tv_parent4.setText("未学完");
                          tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                          tv_learn.setVisibility(View.VISIBLE);
                          tv_learn.setText("继续学习");
                          tv_learnphoto.setVisibility(View.VISIBLE);
                      }else{
                          tv_parent4.setVisibility(View.VISIBLE);
                          tv_parent4.setText("未学习");
                          tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                          tv_learn.setVisibility(View.VISIBLE);
                          tv_learn.setText("开始学习");
                          tv_learnphoto.setVisibility(View.GONE);
                      }
                  }
              }else{
                  if(mark==1){
                      tv_parent4.setVisibility(View.VISIBLE);
                      tv_parent4.setText("已学习");
                      tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                      tv_learn.setVisibility(View.INVISIBLE);
                      tv_learnphoto.setVisibility(View.VISIBLE);

                  }else if(mark==0){
                      if(readLength>0){
                          tv_parent4.setVisibility(View.VISIBLE);
                          tv_parent4.setText("未学完");
                          tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                          tv_learn.setVisibility(View.VISIBLE);
                          tv_learn.setText("继续学习");
                          tv_learnphoto.setVisibility(View.VISIBLE);
                      }else{
                          tv_parent4.setVisibility(View.VISIBLE);
                          tv_parent4.setText("未学习");
                          tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                          tv_learn.setVisibility(View.VISIBLE);
                          tv_learn.setText("开始学习");
                          tv_learnphoto.setVisibility(View.GONE);
                      }
                  }
              }
          }else{
              if(mark==1){
                  tv_parent4.setVisibility(View.VISIBLE);
                  tv_parent4.setText("已学习");
                  tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                  tv_learn.setVisibility(View.INVISIBLE);
                  tv_learnphoto.setVisibility(View.VISIBLE);

              }else if(mark==0){
                  if(readLength>0){
                      tv_parent4.setVisibility(View.VISIBLE);
                      tv_parent4.setText("未学完");
                      tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                      tv_learn.setVisibility(View.VISIBLE);
                      tv_learn.setText("继续学习");
                      tv_learnphoto.setVisibility(View.VISIBLE);
                  }else{
                      tv_parent4.setVisibility(View.VISIBLE);
                      tv_parent4.setText("未学习");
                      tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                      tv_learn.setVisibility(View.VISIBLE);
                      tv_learn.setText("开始学习");
                      tv_learnphoto.setVisibility(View.GONE);
                  }
              }
          }
            //是否是当日课程（1：是；0：不是）
            if(muMark==1){
                tv_parent8.setVisibility(View.VISIBLE);
            }else{
                tv_parent8.setVisibility(View.GONE);
            }
            // tv_parent5 is shown for any otcSn of 0 or below; the first test is already covered
            // by the second.
            if(otcSn==0||otcSn<=0) {
                tv_parent5.setVisibility(View.VISIBLE);
            }else{
                tv_parent5.setVisibility(View.GONE);
            }
            // The photo button reads the five cached slots for this row; an empty first slot shows
            // a no-photos notice instead of the popup.
            tv_learnphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences sharedPreferencessnowselect = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                            MODE_PRIVATE);
                    // Keys are built from the sn captured at bind time, matching the keys
                    // initphotodata wrote for this row.
                    String photourl = sharedPreferencessnowselect.getString("photourl_"+sn, "");
                    String photourl1 = sharedPreferencessnowselect.getString("photourl1"+sn, "");
                    String photourl2 = sharedPreferencessnowselect.getString("photourl2"+sn, "");
                    String photourl3= sharedPreferencessnowselect.getString("photourl3"+sn, "");
                    String photourl4= sharedPreferencessnowselect.getString("photourl4"+sn, "");
                    if(photourl.equals("")){
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubCourseLearnBusinessItemActivity.this);
                        builder.setMessage("您在本课程没有学习照片。");
                        builder.setTitle("提示:");//大标题
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        //没有照片
                    }else{
                        //显示图片的配置
                        final View contentView = LayoutInflater.from(SubCourseLearnBusinessItemActivity.this).inflate(R.layout.popwindow_showphoto_layout, null);
                        //初始化一个 PopupWindow
                        //设置 contentView
                        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                        //居中显示
                        mPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
                        // The popup above fills the screen and is focusable; the anchor view only
                        // supplies the window it is shown in. tv_dismiss is its close control.
                        TextView tv_dismiss = (TextView) contentView.findViewById(R.id.tv_dismiss);
                        tv_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopWindow.dismiss();
                            }
                        });
                        ImageView img_photo1 = (ImageView) contentView.findViewById(R.id.img_photo1);
                        ImageView img_photo2 = (ImageView) contentView.findViewById(R.id.img_photo2);
                        ImageView img_photo3 = (ImageView) contentView.findViewById(R.id.img_photo3);
                        ImageView img_photo4 = (ImageView) contentView.findViewById(R.id.img_photo4);
                        ImageView img_photo5 = (ImageView) contentView.findViewById(R.id.img_photo5);
                        // URLs containing the fixed storage host fragment load as they are; any
                        // other value is treated as a relative path and expanded by
                        // AppInterfaceConfig.getRequestUrl. Slot one needs no empty check because
                        // an empty first slot was handled above.
                        if(photourl.contains("aliyuncs.com")){
                            //图片
                            Picasso.with(context).load(Uri.parse(photourl)).placeholder(R.mipmap.no_data).into(img_photo1);
                        }else{
                            Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl))).placeholder(R.mipmap.no_data).into(img_photo1);
                        }
                        // Slots two to five show the normalphoto drawable when empty or absent, so
                        // the popup always fills all five images.
                        if(!photourl1.equals("")){
                            if(photourl1.contains("aliyuncs.com")){
                                //图片
                                Picasso.with(context).load(Uri.parse(photourl1)).placeholder(R.mipmap.no_data).into(img_photo2);
                            }else{
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1))).placeholder(R.mipmap.no_data).into(img_photo2);
                            }
                        }else{
                            //图片
                            img_photo2.setImageResource(R.drawable.normalphoto);
                        }
                        if(!photourl2.equals("")){
                            if(photourl2.contains("aliyuncs.com")){
                                //图片
                                Picasso.with(context).load(Uri.parse(photourl2)).placeholder(R.mipmap.no_data).into(img_photo3);
                            }else{
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2))).placeholder(R.mipmap.no_data).into(img_photo3);
                            }
                        }else{
                            //图片
                            img_photo3.setImageResource(R.drawable.normalphoto);
                        }
                        if(!photourl3.equals("")){
                            if(photourl3.contains("aliyuncs.com")){
                                //图片
                                Picasso.with(context).load(Uri.parse(photourl3)).placeholder(R.mipmap.no_data).into(img_photo4);
                            }else{
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl3))).placeholder(R.mipmap.no_data).into(img_photo4);
                            }
                        }else{
                            //图片
                            img_photo4.setImageResource(R.drawable.normalphoto);
                        }
                        if(!photourl4.equals("")){
                            if(photourl4.contains("aliyuncs.com")){
                                //图片
                                Picasso.with(context).load(Uri.parse(photourl4)).placeholder(R.mipmap.no_data).into(img_photo5);
                            }else{
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl4))).placeholder(R.mipmap.no_data).into(img_photo5);
                            }
                        }else{
                            //图片
                            img_photo5.setImageResource(R.drawable.normalphoto);
                        }
                    }
                }
            });
            // Same flow as a row tap on an unfinished course, but without checking mark; the
            // button is INVISIBLE on finished rows and so receives no clicks there.
            tv_learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    // Missing storage permission fires the request and stops; a failing camera
                    // check shows the settings toast and stops.
                    if (ActivityCompat.checkSelfPermission(SubCourseLearnBusinessItemActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SubCourseLearnBusinessItemActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    }else{
                        if (CameraCanUseUtils.isCameraCanUse() == true) {

                        } else {
                            ToastUtil.showShortToast(SubCourseLearnBusinessItemActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                            return;
                        }
                    }
                    SharedPreferences sharedPreferencessnowselect = getSharedPreferences("SubCourseLearnBusinessItemActivity",
                            MODE_PRIVATE);
                    int photoMark = sharedPreferencessnowselect.getInt("photoMark", 0);
                    int learnsn =sharedPreferencessnowselect.getInt("learnsn",0);//址业务信息表 主键
                    int faceMark = sharedPreferencessnowselect.getInt("faceRecgMark", 0);//是否人脸学习 1:是 0：否
                    int qpSn= sharedPreferencessnowselect.getInt("qpSn", 0);//是否可以下学过的课程标识（0：不可以；1：可以）
                    String photoUrl = sharedPreferencessnowselect.getString("photoUrl", "");//照片路径
                    showLoadingDialog("");
                     // Row values come from mList at the bound position, assignment values from
                     // preferences, as in the row-tap path.
                     int tcsn=mList.get(position).getTcSn();
                    int otcSn = mList.get(position).getOtcSn();//课程比例id
                    int sn = mList.get(position).getSn();//课程子表sn
                    int readLength = mList.get(position).getReadLength();//已学习课程时长
                    // Rebuilds courseList1 from courseList, skipping rows with this row's otcSn
                    // and rows marked finished.
                    courseList1.clear();
                    for (int i = 0; i < courseList.size(); i++) {
                        if (courseList.get(i).getOtcSn() != otcSn) {
                            if(courseList.get(i).getMark()!=1){
                                courseList1.add(courseList.get(i));
                            }
                        }
                    }
                        Bundle bundle = new Bundle();
                        bundle.putInt("tcsn",tcsn);
                        bundle.putInt("otcSn", otcSn);
                        bundle.putInt("sn", sn);//课程子表sn
                        bundle.putInt("readLength",readLength);
                        // The bundle receives the activity's courseList1 object, which the next
                        // tap clears and refills.
                        bundle.putSerializable("CourseDetailList", courseList1);
                        bundle.putInt("minPer", 100);
                        bundle.putInt("photoMark", photoMark);
                        bundle.putInt("learnsn",learnsn);
                        bundle.putInt("faceRecgMark", faceMark);
                        bundle.putString("photoUrl", photoUrl);
                        bundle.putInt("qpSn", qpSn);
                        startActivity(AutonomousLearningCourseDetailActivity.class, bundle);
                    }
            });
            // A non-positive creationDate hides the date line. Otherwise the millisecond value is
            // formatted as year.month.day in the device's default time zone; if formatting throws,
            // the line shows the label with an empty date.
            if (creationDate >0) {
                String timeAll="";
                try {
                    SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");
                    timeAll=sdf.format(creationDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String yyyy=timeAll;
                tv_creationDate.setVisibility(View.VISIBLE);
                tv_creationDate.setText("学习时间: "+yyyy);
            } else {
                tv_creationDate.setVisibility(View.GONE);
            }
        }
    }
}

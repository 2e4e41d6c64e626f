/*
 * Shows one learning class's course list for the signed-in user, with a progress percentage and
 * per-row buttons to open a course, restart it or view its photo proofs. Settings from the launch
 * intent are copied into the private preferences file "SubSpecifiedLearningHomeActivity", which
 * then acts as the shared state that every handler, the adapter and the launched screens' bundles
 * draw on. Each resume sends request 3 for class status; its handler stores finishMark and calls
 * requestData, whose requests 1 and 2 fill the course list and the user's photoUrl. Opening a
 * course first passes checks on a forbidden hour range, storage permission, camera availability
 * and, for unlearned courses, a past-month make-up rule.
 */
package com.garsalix.drivertransportjs.safelearn;

import android.Manifest;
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
import com.garsalix.drivertransportjs.SubActivity.NewSpecifiedAndCourseDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningCourseDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.MineUseBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransportjs.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.FileUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.MyListView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Replies to all three server requests come back through the single onSuccess override and are
 * told apart by the request code given to each Login call: 1 for the class's course rows, 2 for
 * the user profile and 3 for class status.
 */
public class SubSpecifiedLearningHomeActivity extends TwoBaseAty {
    @Bind(R.id.img_safeback)
    ImageView img_safeback;
    @Bind(R.id.tv_setChLength)
    TextView tv_setChLength;
    @Bind(R.id.tv_actualChLength)
    TextView tv_actualChLength;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.supermarket)
    TextView supermarket;
    @Bind(R.id.lv_course)
    MyListView lv_course;
    /**
     * Attached as the list's empty view only when request 1 returns no rows; a non-empty reply
     * never detaches it, it simply has rows to show instead.
     */
    @Bind(R.id.empty_view)
    View empty_view;

    /**
     * Rows from the latest request-1 reply. The adapter is built over this same list object, so
     * the row listener and the learn button filter the same rows the screen shows.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList=new ArrayList<>();
    /**
     * Scratch list of the other still-unlearned courses, cleared and refilled in place before
     * every course launch and put into the launch bundle as "CourseDetailList"; it is never
     * reallocated.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList1=new ArrayList<>();
     /**
      * Collects the courseLength of each learned row (mark 1) while request 1 sums the actual
      * minutes; it is cleared at the start of each pass so totals never add up across replies.
      */
     ArrayList<Integer> LengthList = new ArrayList<>();
    private List<SpecifiedLearningCourseBean.RowsBean> courseDetailList;

    private SpecifiedLearningAdapter specifiedLearningAdapter;
    /**
     * Both storage permissions are requested together whenever write access is missing, with
     * REQUEST_EXTERNAL_STORAGE as the request code.
     */
    private static String[] PERMISSIONS_STORAGE={Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_specified_learning_home;
    }

    @Override
    @OnClick({R.id.img_safeback,R.id.supermarket})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_safeback:
                finish();
                break;
            case R.id.supermarket:
                // Ignores the tap whenever Utils.isFastClicker returns true.
                if (Utils.isFastClicker()) return;
                // The label reads "0%" when request 1 returned no rows, when finishMark is 0 and
                // either the learned minutes or setChLength is 0, or when the ratio floors to 0,
                // as 1 of 200 minutes gives 0.005 and so 0%. In this branch 0 is sent for
                // actualChLength, because the empty-list path returns before storing a new total
                // and the stored one could be left from an earlier load.
                if (tv_actualChLength.getText().toString().trim().equals("0%")){
                    // Every value is read back from the preferences file that initData and the
                    // request handlers write; a key never stored comes back as 0 or "".
                    SharedPreferences getdata = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                    int readInterval = getdata.getInt("readInterval", 0);
                    String orgId = getdata.getString("orgId", "");
                    String forbidHour = getdata.getString("forbidHour", "");
                    int minPer = getdata.getInt("minPer", 0);
                    int Mark = getdata.getInt("Mark", 0);
                    int photoMark = getdata.getInt("photoMark", 0);
                    int signMark = getdata.getInt("signMark", 0);
                    String statYm = getdata.getString("statYm", "");
                    int setChLength = getdata.getInt("setChLength", 0);
                    // The stored class sn is sent under the bundle key "learnsn", not "sn".
                    int sn = getdata.getInt("sn", 0);
                    int faceRecgMark = getdata.getInt("faceRecgMark", 0);
                    int qpSn = getdata.getInt("qpSn", 0);
                    int allowMuT = getdata.getInt("allowMuT", 0);
                    String photoUrl = getdata.getString("photoUrl", "");
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("readInterval", readInterval);
                    bundle1.putString("orgId", orgId);
                    bundle1.putInt("minPer", minPer);
                    bundle1.putInt("photoMark", photoMark);
                    bundle1.putInt("signMark", signMark);
                    bundle1.putInt("Mark", Mark);
                    bundle1.putInt("actualChLength", 0);
                    bundle1.putInt("setChLength", setChLength);
                    bundle1.putInt("learnsn", sn);
                    bundle1.putInt("faceRecgMark", faceRecgMark);
                    bundle1.putString("statYm", statYm);
                    bundle1.putString("forbidHour", forbidHour);
                    bundle1.putString("photoUrl", photoUrl);
                    bundle1.putInt("qpSn", qpSn);
                    bundle1.putInt("allowMuT", allowMuT);
                    startActivity(CourseSupermarketHomeActivity.class, bundle1);
                }else {

                    // Same bundle as the branch above, except that actualChLength is the total
                    // that the request-1 handler last stored.
                    SharedPreferences getdata = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                    int readInterval = getdata.getInt("readInterval", 0);
                    String orgId = getdata.getString("orgId", "");
                    int minPer = getdata.getInt("minPer", 0);
                    int Mark = getdata.getInt("Mark", 0);
                    int photoMark = getdata.getInt("photoMark", 0);
                    int signMark = getdata.getInt("signMark", 0);
                    String statYm = getdata.getString("statYm", "");
                    int setChLength = getdata.getInt("setChLength", 0);
                    int sn = getdata.getInt("sn", 0);
                    int faceRecgMark = getdata.getInt("faceRecgMark", 0);
                    String forbidHour = getdata.getString("forbidHour", "");
                    String photoUrl = getdata.getString("photoUrl", "");
                    int actualChLength = getdata.getInt("actualChLength", 0);
                    int qpSn = getdata.getInt("qpSn", 0);
                    int allowMuT = getdata.getInt("allowMuT", 0);
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("readInterval", readInterval);
                    bundle1.putString("orgId", orgId);
                    bundle1.putInt("minPer", minPer);
                    bundle1.putInt("photoMark", photoMark);
                    bundle1.putInt("signMark", signMark);
                    bundle1.putInt("Mark", Mark);
                    bundle1.putInt("actualChLength", actualChLength);
                    bundle1.putInt("setChLength", setChLength);
                    bundle1.putString("forbidHour", forbidHour);
                    bundle1.putString("statYm", statYm);
                    bundle1.putInt("learnsn", sn);
                    bundle1.putInt("faceRecgMark", faceRecgMark);
                    bundle1.putString("photoUrl", photoUrl);
                    bundle1.putInt("qpSn", qpSn);
                    bundle1.putInt("allowMuT", allowMuT);
                    startActivity(CourseSupermarketHomeActivity.class, bundle1);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences getdata = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
        String orgId= getdata.getString("orgId", "");
        String userId = UserManger.getUserInfo().getData().getUserId();

        // This dialog is dismissed by the request-3 handler, which then shows the next one through
        // requestData.
        showLoadingDialog("");
        // The final argument, 3, is the request code that routes the reply to the class-status
        // branch of onSuccess.
        new Login().getSpecifiedLearningTwo(orgId,userId,1,0,1,10000,SubSpecifiedLearningHomeActivity.this,3);

    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(SubSpecifiedLearningHomeActivity.this, Color.parseColor("#1F80C4"));

        Bundle bundle= getIntent().getExtras();
        int minPer = bundle.getInt("minPer");
        int readInterval = bundle.getInt("readInterval");
        int signMark = bundle.getInt("signMark");
        int mark = bundle.getInt("Mark");
        int photoMark = bundle.getInt("photoMark");
        String orgId = bundle.getString("orgId");
        int sn = bundle.getInt("sn");
        String statYm = bundle.getString("statYm");
        int actualChLength = bundle.getInt("actualChLength");
        int setChLength = bundle.getInt("setChLength");
        int chNo = bundle.getInt("chNo");
        int checkMark = bundle.getInt("checkMark");
        int finishMark = bundle.getInt("finishMark");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        int allowMuT = bundle.getInt("allowMuT");
        String forbidHour = bundle.getString("forbidHour");
        String photoUrl = bundle.getString("photoUrl");
        String chName = bundle.getString("chName");
        int qpSn = bundle.getInt("qpSn");


        // commit writes synchronously, so the values are in the file before onResume and
        // requestData read them back. The finishMark stored here stands until the request-3
        // handler finds the matching class row and overwrites it.
        SharedPreferences. Editor editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
        editor.putInt("photoMark",photoMark);
        editor.putInt("signMark",signMark);
        editor.putInt("minPer",minPer);
        editor.putInt("readInterval",readInterval);
        editor.putInt("Mark",mark);
        editor.putInt("sn",sn);
        editor.putInt("checkMark",checkMark);
        editor.putInt("finishMark",finishMark);
        editor.putInt("setChLength",setChLength);
        editor.putInt("faceRecgMark",faceRecgMark);
        editor.putString("orgId",orgId);
        editor.putString("statYm",statYm);
        editor.putString("forbidHour",forbidHour);
        editor.putString("photoUrl",photoUrl);
        editor.putInt("qpSn",qpSn);
        editor.putInt("allowMuT",allowMuT);
        editor.commit();


        if (chName.equals("")){
            tv_title.setText("");
        }else {
            tv_title.setText(chName);
        }
        // The header number is chNo, while the percentage below is measured against setChLength, a
        // separate extra.
        if (chNo==0){
            tv_setChLength.setText("0");
        }else {
            tv_setChLength.setText(chNo+"");
        }
        // Only the row click listener is installed here; the adapter is attached later, in the
        // request-1 handler, once rows arrive.
        initUi();
    }

    /**
     * Row clicks decide by the course's mark, not by the learn button's label. Mark 0 opens the
     * timed course details, mark 1 asks for confirmation and opens a browse-only screen, and any
     * other mark does nothing. Each path first applies the forbidden-hour, permission and camera
     * checks.
     */
    private void initUi() {
        /**
         * 课程的点击
         */
        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // forbidHour, statYm and allowMuT are read fresh on each click, so they hold
                // whatever initData last stored.
                SharedPreferences getdata = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                String forbidHOur = getdata.getString("forbidHour", "");
                String statYm = getdata.getString("statYm", "");
                int allowMuT = getdata.getInt("allowMuT", 0);
                // An empty forbidHour means no restricted hours, so only the permission, camera,
                // mark and month checks run.
                if (forbidHOur.equals("")) {
                    // Without write access the permissions are requested and the click ends here;
                    // the user has to tap the row again after granting access.
                    if (ActivityCompat.checkSelfPermission(SubSpecifiedLearningHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SubSpecifiedLearningHomeActivity.this,  PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    }
                    // When the camera check returns false, only a toast asking the user to allow
                    // the camera in system settings is shown and no screen opens.
                    if (!CameraCanUseUtils.isCameraCanUse()){
                        ToastUtil.showShortToast(SubSpecifiedLearningHomeActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                    }else {
                        //查看课程是否已学习
                        int mark = ((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getMark();
                        // Mark 0 is the unlearned case and the only one that reaches the make-up
                        // month check and the course details screen.
                        if (mark == 0) {
                            // Make-up check: statYm and the current month are both parsed with the
                            // yyyy-MM pattern, so each becomes the start of its month and only
                            // months are compared. A statYm one month earlier than now gives time
                            // < time1, and with allowMuT 0 the click ends with a notice that
                            // make-up learning is not allowed. An equal month passes. A
                            // ParseException is caught and the course still opens.
                            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
                            try {
                                Date dates = sdf.parse(statYm);
                                Date date=sdf.parse(sdf.format(new Date()));
                                long time = dates.getTime();
                                long time1 = date.getTime();
                                if (time<time1 && allowMuT==0){
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                    builder.setMessage("您所在地区不允许补学");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            showLoadingDialog("");
                            //班级课程的流水号
                            int tcSn = ((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getTcSn();
                            //课程的sn
                            int otcSn = ((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getOtcSn();
                            // sn and readLength come from the clicked row, while the class sn is
                            // added later from preferences as "learnsn".
                            int sn = ((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getSn();
                            int readLength = ((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getReadLength();
                            // courseList1 keeps every row whose otcSn differs from the clicked
                            // row's and whose mark is not 1. With rows of otcSn 3 (mark 0), 5
                            // (mark 1) and 8 (mark 0), clicking row 3 leaves only row 8.
                            courseList1.clear();
                            for (int i = 0; i < courseList.size(); i++) {
                                if (!(courseList.get(i).getOtcSn() == otcSn)&&!(courseList.get(i).getMark()==1) ) {
                                    courseList1.add(courseList.get(i));
                                }
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("tcsn", tcSn);
                            bundle.putInt("otcSn", otcSn);
                            bundle.putInt("sn", sn);
                            bundle.putInt("readLength", readLength);
                            bundle.putSerializable("CourseDetailList", courseList1);

                            // Class-level settings are added from preferences. statYm comes from
                            // the read at the top of this click, not from this second read.
                            SharedPreferences getdata2 = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);

                            String orgId = getdata2.getString("orgId", "");
                            int minPer = getdata2.getInt("minPer", 0);
                            int photoMark = getdata2.getInt("photoMark", 0);
                            int signMark = getdata2.getInt("signMark", 0);
                            int learnSn = getdata2.getInt("sn", 0);
                            int faceRecgMark = getdata2.getInt("faceRecgMark", 0);
                            int qpSn = getdata2.getInt("qpSn", 0);
                            String photoUrl = getdata2.getString("photoUrl", "");
                            bundle.putString("orgId", orgId);
                            bundle.putString("statYm", statYm);
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("learnsn", learnSn);
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            bundle.putInt("qpSn", qpSn);
                            startActivity(SpecifiedLearningCourseDetailsActivity.class, bundle);

                        } else if (mark == 1) {
                            //已学习
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                            // A learned course opens the browse-only
                            // SpecifiedLearningCourseDetailsAgainActivity with only the row's
                            // tcSn, and only after the user confirms the notice that further
                            // browsing records no time.
                            builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // position is final so this callback can use it; the row is
                                    // looked up again when the button is pressed, not when the
                                    // dialog opened.
                                    int tcSn = ((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getTcSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tcsn", tcSn);
                                    startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, bundle);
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
                    }

                }else {
                    //禁止学习的时段，格式为"开始时,结束时"
                    String startHour = forbidHOur.split(",")[0];
                    // Only the parts before and after the first comma are used. A value without a
                    // comma has no second part.
                    String endHour = forbidHOur.split(",")[1];
                    // All three times use HH:mm:ss, and the current time is formatted and parsed
                    // again to drop its date. Begin, end and now then fall on the same base day,
                    // so only the time of day is compared.
                    SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm:ss");
                    //开始时大于结束时为跨天时段
                    boolean overnight = startHour.length() == 2 && Integer.parseInt(startHour) > Integer.parseInt(endHour);
                    // For an overnight range the window checked becomes the allowed span between
                    // the forbidden hours. "22,6" gives from "7" and to "21", that is 07:00:00 to
                    // 21:59:59.
                    String fromHour = overnight ? String.valueOf(Integer.parseInt(endHour) + 1) : startHour;
                    String toHour = overnight ? String.valueOf(Integer.parseInt(startHour) - 1) : endHour;
                    // Each bound is parsed in its own try, so a failed parse leaves only that date
                    // null and the other parses still run.
                    Date beginDate = null;
                    Date endDate = null;
                    Date nowDate = null;
                    try {
                        // Bounds cover whole hours, from hh:00:00 to hh:59:59, and a one-digit
                        // hour is padded, so "12,13" spans 12:00:00 to 13:59:59 and "8" becomes
                        // "08:00:00".
                        beginDate = hourFormat.parse((fromHour.length() == 1 ? "0" + fromHour : fromHour) + ":00:00");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        endDate = hourFormat.parse((toHour.length() == 1 ? "0" + toHour : toHour) + ":59:59");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        nowDate = hourFormat.parse(hourFormat.format(new Date()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The result of FileUtil.belongCalendar for now against the two bounds is the
                    // only input to the block decision below.
                    boolean inRange = FileUtil.belongCalendar(nowDate, beginDate, endDate);
                    // For an overnight range the result is inverted. With "22,6" learning is
                    // blocked whenever the current time is outside 07:00:00–21:59:59, that is from
                    // 22:00:00 until 06:59:59. A plain range such as "12,13" blocks inside
                    // 12:00:00–13:59:59.
                    if (overnight ? !inRange : inRange) {
                        // Inside the restricted hours the click ends with a rest-time notice,
                        // before any permission, camera or mark check runs.
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                        builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                        return;
                    }

                    // Outside the restricted hours the permission, camera, mark and month steps
                    // run just as in the unrestricted branch above.
                    if (ActivityCompat.checkSelfPermission(SubSpecifiedLearningHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(SubSpecifiedLearningHomeActivity.this,  PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    }
                    if (!CameraCanUseUtils.isCameraCanUse()){
                        ToastUtil.showShortToast(SubSpecifiedLearningHomeActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                    }else {
                        //查看课程是否已学习
                        int mark = ((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getMark();
                        // Mark 0 here opens course details with the same bundle as the
                        // unrestricted branch, built from the same preference keys.
                        if (mark == 0) {
                            // Same month comparison as above: a statYm for the current month or
                            // later passes, an earlier one is blocked unless allowMuT is nonzero.
                            SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM");
                            try {
                                Date dates1 = sdf1.parse(statYm);
                                Date date1=sdf1.parse(sdf1.format(new Date()));
                                long time = dates1.getTime();
                                long time1 = date1.getTime();
                                if (time<time1 && allowMuT==0){
                                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                    builder.setMessage("您所在地区不允许补学");
                                    builder.setTitle("提示:");
                                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                    return;
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            showLoadingDialog("");
                            //班级课程的流水号
                            int tcSn = ((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getTcSn();
                            //课程的sn
                            int otcSn = ((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getOtcSn();
                            int sn = ((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getSn();
                            int readLength = ((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getReadLength();
                            // The scratch list is rebuilt on every launch, so courses gathered for
                            // an earlier click never carry over into this bundle.
                            courseList1.clear();
                            for (int i = 0; i < courseList.size(); i++) {
                                if (!(courseList.get(i).getOtcSn() == otcSn)&&!(courseList.get(i).getMark()==1) ) {
                                    courseList1.add(courseList.get(i));
                                }
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("tcsn", tcSn);
                            bundle.putInt("otcSn", otcSn);
                            bundle.putInt("sn", sn);
                            bundle.putInt("readLength", readLength);
                            bundle.putSerializable("CourseDetailList", courseList1);

                            SharedPreferences getdata2 = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);

                            String orgId = getdata2.getString("orgId", "");
                            int minPer = getdata2.getInt("minPer", 0);
                            int photoMark = getdata2.getInt("photoMark", 0);
                            int signMark = getdata2.getInt("signMark", 0);
                            int learnSn = getdata2.getInt("sn", 0);
                            int faceRecgMark = getdata2.getInt("faceRecgMark", 0);
                            int qpSn = getdata2.getInt("qpSn", 0);
                            String photoUrl = getdata2.getString("photoUrl", "");
                            bundle.putString("orgId", orgId);
                            bundle.putString("statYm", statYm);
                            bundle.putInt("minPer", minPer);
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("learnsn", learnSn);
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            bundle.putInt("qpSn", qpSn);
                            startActivity(SpecifiedLearningCourseDetailsActivity.class, bundle);
                        } else if (mark == 1) {
                            //已学习
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                            // Same browse-only path as the unrestricted branch: confirming opens
                            // the revisit screen with the row's tcSn, and cancelling only closes
                            // the dialog.
                            builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    int tcSn = ((SpecifiedLearningCourseBean.RowsBean) specifiedLearningAdapter.getItem(position)).getTcSn();
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tcsn", tcSn);
                                    startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, bundle);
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
                    }
                }
            }
        });
    }

    @Override
    public void requestData() {
        //返回用户userid
         String userId = UserManger.getUserInfo().getData().getUserId();
        SharedPreferences getdata = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
        int sn = getdata.getInt("sn", 0);
        // The request-1 handler dismisses this dialog; the request-2 handler does not touch it.
        showLoadingDialog("");
         new Login().getSpecifiedLearningcourser(userId, sn,"",this, 1);
        new Login().getUser(userId,this,2);
    }

    @Override
    public void onSuccess(String str, Call call, Response response, int requestCode) {
        if (requestCode==1){//接口1用户班级课程
            dismissLoadingDialog();
            SpecifiedLearningCourseBean specifiedLearningCourseBean = JSON.parseObject(str, SpecifiedLearningCourseBean.class);
            List<SpecifiedLearningCourseBean.RowsBean> rows = specifiedLearningCourseBean.getRows();
            // An empty rows list shows empty_view and "0%" and returns before courseList, the
            // adapter or the stored actualChLength are touched, so any rows from an earlier reply
            // stay in place.
            if (rows.size()==0){
                lv_course.setEmptyView(empty_view);
                tv_actualChLength.setText("0%");
                return;
            }else {
                // courseList is refilled in place, and a fresh adapter is made over it on every
                // reply, so the row listener's getItem sees the rows from this reply.
                courseList.clear();
                courseList.addAll(rows);
                specifiedLearningAdapter = new SpecifiedLearningAdapter(SubSpecifiedLearningHomeActivity.this
                        , courseList, R.layout.specified_course_item);
                lv_course.setAdapter(specifiedLearningAdapter);

                //实际学时
                int Length=0;
                LengthList.clear();
                for (int i = 0; i < courseList.size(); i++) {
                    if (courseList.get(i).getMark()==1){
                        LengthList.add(courseList.get(i).getCourseLength());
                    }
                }
                for (Integer integer : LengthList) {
                    Length=Length+integer;
                }

                // setChLength and qpSn come from initData, and finishMark comes from the request-3
                // handler if it found the class row.
                SharedPreferences getdata1 = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                int setChLength = getdata1.getInt("setChLength", 0);
                int finishMark = getdata1.getInt("finishMark", 0);
                int qpSn = getdata1.getInt("qpSn", 0);
                // The total is stored as actualChLength so the course-supermarket button can
                // forward it.
                SharedPreferences.Editor editor1 = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE).edit();
                editor1.putInt("actualChLength", Length);
                editor1.commit();
                // finishMark 0 shows the live percentage; any other value shows a gray 100%
                // without looking at Length.
                if (finishMark==0){
                    if (Length==0||setChLength ==0){
                        tv_actualChLength.setText("0%");
                    }else {
                        // The ratio is floored to a whole percent: 45 of 60 minutes gives 0.75,
                        // shown as a red 75%, and 59 of 60 gives about 0.983, shown as 98%.
                        float zs=( (float)Length /(float)setChLength);
                        if (zs<1){
                            int num = (int) (zs * 100);
                            tv_actualChLength.setText(num+"%");
                            tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                        }else {
                            if (qpSn==0){
                                tv_actualChLength.setText("99%");
                                tv_actualChLength.setTextColor(getResources().getColor(R.color.bixue_red));
                            }else {
                                tv_actualChLength.setText("100%");
                                tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_yellow));
                            }

                        }

                    }

                }else {
                    tv_actualChLength.setText("100%");
                    tv_actualChLength.setTextColor(getResources().getColor(R.color.holetotal_gray));
                }

            }
        }
        else if (requestCode==2){
            //个人信息
            MineUseBean mineUseBean = JSON.parseObject(str, MineUseBean.class);
            // Only the profile's photoUrl is kept, stored under "photoUrl" so the bundles for the
            // course screens can carry it.
            MineUseBean.DataBean data = mineUseBean.getData();
            String photoUrl = data.getPhotoUrl();
            SharedPreferences. Editor editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
            editor.putString("photoUrl",photoUrl);
            editor.commit();
        }
        else if (requestCode==3){
            dismissLoadingDialog();
            // The reply's rows are scanned for the one whose sn equals the stored class sn, and
            // its finishMark replaces the stored one. With no match the stored value stays; with
            // several matches the last one wins.
            SpecifiedLearnIngHomeBean specifiedLearnIngHomeBean = JSON.parseObject(str, SpecifiedLearnIngHomeBean.class);

            List<SpecifiedLearnIngHomeBean.RowsBean> rows = specifiedLearnIngHomeBean.getRows();
            SharedPreferences getdata1 = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
            int sn = getdata1.getInt("sn", 0);

            // requestData runs after the scan whether or not a row matched, so the course list is
            // drawn with the finishMark just stored.
            for (int i = 0; i < rows.size(); i++) {
                int sn1 = rows.get(i).getSn();
                if (sn==sn1){
                    int finishMark = rows.get(i).getFinishMark();

                    SharedPreferences. Editor editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                    editor.putInt("finishMark",finishMark);
                    editor.commit();
                }
            }
            //班级课程学时
            requestData();
        }
        // Runs for every request code, after the branch above has finished.
        super.onSuccess(str, call, response, requestCode);
    }

    /**
     * Binds each course row and wires its photo and learn buttons. mList is the list passed to the
     * constructor, which the activity builds over courseList.
     */
    public class SpecifiedLearningAdapter extends CommonAdapter<SpecifiedLearningCourseBean.RowsBean>{
        private List<SpecifiedLearningCourseBean.RowsBean> mList;
        private Context context;

        /**
         * The context is kept for Picasso loads in the photo popup, and datas is kept as mList for
         * lookups by position.
         */
        public SpecifiedLearningAdapter(Context context, List<SpecifiedLearningCourseBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context=context;
            this.mList=datas;
        }

        @Override
        public void convert(ViewHolder holder, SpecifiedLearningCourseBean.RowsBean courseListBean, final int positon) {
            TextView tv_ttName= (TextView) holder.getView(R.id.tv_ttName);
            TextView tv_courseLength= (TextView) holder.getView(R.id.tv_courseLength);
            TextView tv_creationDate= (TextView) holder.getView(R.id.tv_creationDate);
            TextView tv_courseName= (TextView) holder.getView(R.id.tv_courseName);
            TextView tv_parent4= (TextView) holder.getView(R.id.tv_parent4);
            TextView tv_parent8= (TextView) holder.getView(R.id.tv_parent8);
            TextView tv_parent5= (TextView) holder.getView(R.id.tv_parent5);
            //学习凭证
            TextView tv_learnphoto= (TextView) holder.getView(R.id.tv_learnphoto);
            TextView tv_learn= (TextView) holder.getView(R.id.tv_learn);

            //课程id
            final int otcSn = mList.get(positon).getOtcSn();
            long creationDate = mList.get(positon).getCreationDate();
            int mark = mList.get(positon).getMark();
            int muMark = mList.get(positon).getMuMark();
            String ttName = mList.get(positon).getTtName();
            String courseName = mList.get(positon).getCourseName();

            //课程长度
            int courseLength = mList.get(positon).getCourseLength();
            //已完成时长
             int readLength = mList.get(positon).getReadLength();
            // Both branches call initphotodata with the row's sn, which returns at once for 0. Any
            // other sn sends a photo request on every bind, so scrolling over a row refreshes its
            // stored photo slots.
            final int sn = mList.get(positon).getSn();
            if (sn==0){
                initphotodata(0);
            }else {
                initphotodata(sn);
            }


            if (ttName==null){
                tv_ttName.setText("");
            }else {
                tv_ttName.setText(ttName);
            }
            if (courseName==null){
                tv_courseName.setText("");
            } else {
                tv_courseName.setText(courseName);
            }
            // A zero length shows only the minutes unit with no number.
            if (courseLength==0){
                tv_courseLength.setText("分钟");
            }else {
                tv_courseLength.setText(courseLength+"分钟");
            }
            // Labels depend on finishMark and checkMark from preferences and on the row's mark and
            // readLength.
            SharedPreferences getdata = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
            final int checkMark = getdata.getInt("checkMark", 0);
            int finishMark = getdata.getInt("finishMark", 0);
            // While the class is unfinished, every row keeps its learn button. Mark 1 gets a
            // learned tag and a restart label, mark 0 with some reading gets a continue label, and
            // mark 0 with none gets a start label and hides the photo button.
            if (finishMark==0){
                if (mark==1){
                    tv_parent4.setVisibility(View.VISIBLE);
                    tv_parent4.setText("已学习");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    // The learn button's click handler branches on this exact text, so changing
                    // any of the three label strings changes which action it takes.
                    tv_learn.setText("重新学习");
                    //有照片凭证
                    tv_learnphoto.setVisibility(View.VISIBLE);
                }else if (mark==0){
                    if (readLength>0){
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学完");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                        tv_learn.setText("继续学习");
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    }else {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_learn.setText("开始学习");
                        tv_learnphoto.setVisibility(View.GONE);
                    }
                }
            } else {
                // A finished class with checkMark 0 shows the same labels and buttons as an
                // unfinished one.
                if (checkMark==0){
                    if (mark==1){
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setText("重新学习");
                        //有照片凭证
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    }else if (mark==0){
                        if (readLength>0){
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setText("继续学习");
                            tv_learnphoto.setVisibility(View.VISIBLE);
                        }else {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学习");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setText("开始学习");
                            tv_learnphoto.setVisibility(View.GONE);
                        }
                    }
                }else {
                    // A finished class with a nonzero checkMark hides the learn button on learned
                    // rows, so they can only have their photos viewed; INVISIBLE keeps the
                    // button's space in the row.
                    if (mark==1){
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setVisibility(View.INVISIBLE);
                        //有照片凭证
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    }else if (mark==0){
                        if (readLength>0){
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            // The button is made VISIBLE again here because the row view may be a
                            // reused one whose button was hidden for a learned row.
                            tv_learn.setVisibility(View.VISIBLE);
                            tv_learn.setText("继续学习");
                            tv_learnphoto.setVisibility(View.VISIBLE);
                        }else {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学习");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setVisibility(View.VISIBLE);
                            tv_learn.setText("开始学习");
                            tv_learnphoto.setVisibility(View.GONE);
                        }
                    }
                }
            }


            // muMark 1 shows tv_parent8, and an otcSn of 0 or less shows tv_parent5.
            if (muMark==1){
                //显示
                tv_parent8.setVisibility(View.VISIBLE);
            }else {
                tv_parent8.setVisibility(View.GONE);
            }
            if (otcSn>0){
                tv_parent5.setVisibility(View.GONE);
            }else {
                tv_parent5.setVisibility(View.VISIBLE);
            }
            //查看学习凭证
            tv_learnphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Viewing photos applies no hour, permission or camera check; the fast-click
                    // test is the only gate.
                    if (Utils.isFastClicker()) return;
                    SharedPreferences getdata = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);

                    // Photo URLs are read from keys made of a slot prefix plus the row sn. For sn
                    // 7 these are "photourl_7", "photourl17", "photourl27", "photourl37" and
                    // "photourl47", as written by initphotodata.
                    String photourl = getdata.getString("photourl_"+sn, "");
                    String photourl1 = getdata.getString("photourl1"+sn, "");
                    String photourl2 = getdata.getString("photourl2"+sn, "");
                    String photourl3 = getdata.getString("photourl3"+sn, "");
                    String photourl4 = getdata.getString("photourl4"+sn, "");
                    // The first slot decides: when it is empty, the no-photos notice is shown even
                    // if later slots hold URLs.
                    if (photourl.equals("")){
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                        builder.setMessage("您在本课程没有学习照片。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        builder.create().show();
                    }else {

                        // A full-screen focusable popup is centered on tv_title. Its reference is
                        // kept in mPopWindow so the dismiss text can close it.
                        View view = LayoutInflater.from(SubSpecifiedLearningHomeActivity.this).inflate(R.layout.popwindow_showphoto_layout, null);
                        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                        mPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
                        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
                        tv_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopWindow.dismiss();
                            }
                        });
                        ImageView img_photo1 = (ImageView) view.findViewById(R.id.img_photo1);
                        ImageView img_photo2 = (ImageView) view.findViewById(R.id.img_photo2);
                        ImageView img_photo3 = (ImageView) view.findViewById(R.id.img_photo3);
                        ImageView img_photo4 = (ImageView) view.findViewById(R.id.img_photo4);
                        ImageView img_photo5 = (ImageView) view.findViewById(R.id.img_photo5);

                        // URLs that contain aliyuncs.com are loaded as they are; any other is
                        // passed through AppInterfaceConfig.getRequestUrl first. Picasso shows
                        // no_data until the image arrives.
                        if (photourl.contains("aliyuncs.com")){
                            Picasso.with(context).load(Uri.parse(photourl)).placeholder(R.mipmap.no_data).into(img_photo1);
                        }else {
                            Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl))).placeholder(R.mipmap.no_data).into(img_photo1);

                        }

                        // Slots two to five fall back to the normalphoto drawable when their key
                        // is empty or was never written.
                        if (!photourl1.equals("")){
                            if (photourl1.contains("aliyuncs.com")){
                                Picasso.with(context).load(Uri.parse(photourl1)).placeholder(R.mipmap.no_data).into(img_photo2);
                            }else {
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl1))).placeholder(R.mipmap.no_data).into(img_photo2);
                            }
                        }else {
                            img_photo2.setImageResource(R.drawable.normalphoto);
                        }
                        if (!photourl2.equals("")){
                            if (photourl2.contains("aliyuncs.com")){
                                Picasso.with(context).load(Uri.parse(photourl2)).placeholder(R.mipmap.no_data).into(img_photo3);
                            }else {
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl2))).placeholder(R.mipmap.no_data).into(img_photo3);
                            }
                        }else {
                            img_photo3.setImageResource(R.drawable.normalphoto);
                        }
                        if (!photourl3.equals("")){
                            if (photourl3.contains("aliyuncs.com")){
                                Picasso.with(context).load(Uri.parse(photourl3)).placeholder(R.mipmap.no_data).into(img_photo4);
                            }else {
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl3))).placeholder(R.mipmap.no_data).into(img_photo4);
                            }
                        }else {
                            img_photo4.setImageResource(R.drawable.normalphoto);
                        }
                        if (!photourl4.equals("")){
                            if (photourl4.contains("aliyuncs.com")){
                                Picasso.with(context).load(Uri.parse(photourl4)).placeholder(R.mipmap.no_data).into(img_photo5);
                            }else {
                                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(photourl4))).placeholder(R.mipmap.no_data).into(img_photo5);
                            }
                        }else {
                            img_photo5.setImageResource(R.drawable.normalphoto);
                        }
                    }
                }
            });
            //学习
            tv_learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Unlike the row click, this handler decides by the text convert put on the
                    // button. Only forbidHour is read up front; statYm and allowMuT are read
                    // later, only for start or continue.
                    SharedPreferences forbidData = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                    String forbidHOur = forbidData.getString("forbidHour", "");
                    if (forbidHOur.equals("")) {
                        if (ActivityCompat.checkSelfPermission(SubSpecifiedLearningHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SubSpecifiedLearningHomeActivity.this,  PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                            return;
                        }
                        if (!CameraCanUseUtils.isCameraCanUse()){
                            ToastUtil.showShortToast(SubSpecifiedLearningHomeActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                        }else {
                            //查看课程是否已学习
                            String tv_learnText = tv_learn.getText().toString().trim();
                            // A restart asks for confirmation and then opens
                            // NewSpecifiedAndCourseDetailsActivity, with no make-up month check,
                            // unlike start and continue.
                            if (tv_learnText.equals("重新学习")){
                                //重新学习
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                builder.setMessage("你确定要重新学习该课程吗?");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        SharedPreferences getdata = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                                        // The stored class sn goes in as "utchSn", beside the
                                        // row's own sn and tcSn.
                                        int utchSn = getdata.getInt("sn", 0);
                                        int minPer = getdata.getInt("minPer", 0);
                                        int photoMark = getdata.getInt("photoMark", 0);
                                        int faceRecgMark = getdata.getInt("faceRecgMark", 0);
                                        String photoUrl = getdata.getString("photoUrl", "");
                                        int sn = mList.get(positon).getSn();
                                        int tcSn = mList.get(positon).getTcSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("utchSn", utchSn);
                                        bundle.putInt("sn", sn);
                                        bundle.putInt("tcSn", tcSn);
                                        bundle.putInt("minPer", minPer);
                                        bundle.putInt("photoMark", photoMark);
                                        bundle.putInt("faceRecgMark", faceRecgMark);
                                        bundle.putString("photoUrl", photoUrl);
                                        startActivity(NewSpecifiedAndCourseDetailsActivity.class, bundle);

                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                                builder.create().show();

                            } else if (tv_learnText.equals("开始学习")||(tv_learnText.equals("继续学习"))) {
                                SharedPreferences getdata = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                                String statYm = getdata.getString("statYm", "");
                                int allowMuT = getdata.getInt("allowMuT", 0);
                                // Month check as in the row handler: an earlier statYm with
                                // allowMuT 0 blocks, and a ParseException is caught and lets the
                                // launch go on.
                                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
                                try {
                                    Date dates = sdf.parse(statYm);
                                    Date date=sdf.parse(sdf.format(new Date()));
                                    long time = dates.getTime();
                                    long time1 = date.getTime();
                                    if (time<time1 && allowMuT == 0) {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                        builder.setMessage("您所在地区不允许补学");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                showLoadingDialog("");
                                //班级课程的流水号
                                int tcSn = mList.get(positon).getTcSn();
                                //课程的sn
                                int otcSn = mList.get(positon).getOtcSn();
                                int sn = mList.get(positon).getSn();
                                int readLength = mList.get(positon).getReadLength();
                                // Filtering uses the activity's courseList, the same list this
                                // adapter was built over, with the same rule: other courses whose
                                // mark is not 1.
                                courseList1.clear();
                                for (int i = 0; i < courseList.size(); i++) {
                                    if (!(courseList.get(i).getOtcSn() == otcSn)&&!(courseList.get(i).getMark()==1)) {
                                        courseList1.add(courseList.get(i));
                                    }
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("tcsn", tcSn);
                                bundle.putInt("otcSn", otcSn);
                                bundle.putInt("sn", sn);
                                bundle.putInt("readLength", readLength);
                                bundle.putSerializable("CourseDetailList", courseList1);

                                SharedPreferences getdata2 = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);

                                String orgId = getdata2.getString("orgId", "");
                                int minPer = getdata2.getInt("minPer", 0);
                                int photoMark = getdata2.getInt("photoMark", 0);
                                int signMark = getdata2.getInt("signMark", 0);
                                int learnSn = getdata2.getInt("sn", 0);
                                int faceRecgMark = getdata2.getInt("faceRecgMark", 0);
                                int qpSn = getdata2.getInt("qpSn", 0);
                                String photoUrl = getdata2.getString("photoUrl", "");
                                bundle.putString("orgId", orgId);
                                bundle.putString("statYm", statYm);
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("photoMark", photoMark);
                                bundle.putInt("signMark", signMark);
                                bundle.putInt("learnsn", learnSn);
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                bundle.putString("photoUrl", photoUrl);
                                bundle.putInt("qpSn", qpSn);

                                startActivity(SpecifiedLearningCourseDetailsActivity.class, bundle);

                            }

                        }

                    } else {
                        //禁止学习的时段，格式为"开始时,结束时"
                        String startHour = forbidHOur.split(",")[0];
                        String endHour = forbidHOur.split(",")[1];
                        // Bounds are built and padded as in the row handler, so "6,8" checks
                        // 06:00:00 to 08:59:59.
                        SimpleDateFormat hourFormat = new SimpleDateFormat("HH:mm:ss");
                        //开始时大于结束时为跨天时段
                        boolean overnight = startHour.length() == 2 && Integer.parseInt(startHour) > Integer.parseInt(endHour);
                        String fromHour = overnight ? String.valueOf(Integer.parseInt(endHour) + 1) : startHour;
                        String toHour = overnight ? String.valueOf(Integer.parseInt(startHour) - 1) : endHour;
                        Date beginDate = null;
                        Date endDate = null;
                        Date nowDate = null;
                        try {
                            beginDate = hourFormat.parse((fromHour.length() == 1 ? "0" + fromHour : fromHour) + ":00:00");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            endDate = hourFormat.parse((toHour.length() == 1 ? "0" + toHour : toHour) + ":59:59");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            nowDate = hourFormat.parse(hourFormat.format(new Date()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        boolean inRange = FileUtil.belongCalendar(nowDate, beginDate, endDate);
                        // Inverted for overnight ranges, exactly as in the row handler, so "22,6"
                        // blocks from 22:00:00 until 06:59:59.
                        if (overnight ? !inRange : inRange) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                            builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        }

                        // After the hour check, the permission, camera and label steps run as in
                        // the unrestricted branch above.
                        if (ActivityCompat.checkSelfPermission(SubSpecifiedLearningHomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(SubSpecifiedLearningHomeActivity.this,  PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                            return;
                        }
                        if (!CameraCanUseUtils.isCameraCanUse()){
                            ToastUtil.showShortToast(SubSpecifiedLearningHomeActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                        }else {
                            //查看课程是否已学习
                            String tv_learnText = tv_learn.getText().toString().trim();
                            if (tv_learnText.equals("重新学习")){
                                //重新学习
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                builder.setMessage("你确定要重新学习该课程吗?");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        SharedPreferences getdata = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                                        // Same restart bundle as the unrestricted branch: the
                                        // class sn as "utchSn" plus the row's sn and tcSn and the
                                        // stored photo settings.
                                        int utchSn = getdata.getInt("sn", 0);
                                        int minPer = getdata.getInt("minPer", 0);
                                        int photoMark = getdata.getInt("photoMark", 0);
                                        int faceRecgMark = getdata.getInt("faceRecgMark", 0);
                                        String photoUrl = getdata.getString("photoUrl", "");
                                        int sn = mList.get(positon).getSn();
                                        int tcSn = mList.get(positon).getTcSn();
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("utchSn", utchSn);
                                        bundle.putInt("sn", sn);
                                        bundle.putInt("tcSn", tcSn);
                                        bundle.putInt("minPer", minPer);
                                        bundle.putInt("photoMark", photoMark);
                                        bundle.putInt("faceRecgMark", faceRecgMark);
                                        bundle.putString("photoUrl", photoUrl);
                                        startActivity(NewSpecifiedAndCourseDetailsActivity.class, bundle);

                                    }
                                });
                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                    }
                                });
                                builder.create().show();

                            } else if (tv_learnText.equals("开始学习")||tv_learnText.equals("继续学习")) {
                                SharedPreferences getdata = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);
                                // statYm and allowMuT are read only on this path, just before the
                                // month comparison.
                                String statYm = getdata.getString("statYm", "");
                                int allowMuT = getdata.getInt("allowMuT", 0);
                                SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
                                try {
                                    Date dates = sdf.parse(statYm);
                                    Date date=sdf.parse(sdf.format(new Date()));
                                    long time = dates.getTime();
                                    long time1 = date.getTime();
                                    if (time<time1 && allowMuT == 0) {
                                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubSpecifiedLearningHomeActivity.this);
                                        builder.setMessage("您所在地区不允许补学");
                                        builder.setTitle("提示:");
                                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.create().show();
                                        return;
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                showLoadingDialog("");
                                //班级课程的流水号
                                int tcSn = mList.get(positon).getTcSn();
                                //课程的sn
                                int otcSn = mList.get(positon).getOtcSn();
                                int sn = mList.get(positon).getSn();
                                int readLength = mList.get(positon).getReadLength();
                                // Rebuilt for this launch, so it holds only the other rows not
                                // marked learned at this moment.
                                courseList1.clear();
                                for (int i = 0; i < courseList.size(); i++) {
                                    if (!(courseList.get(i).getOtcSn() == otcSn)&&!(courseList.get(i).getMark()==1)) {
                                        courseList1.add(courseList.get(i));
                                    }
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("tcsn", tcSn);
                                bundle.putInt("otcSn", otcSn);
                                bundle.putInt("sn", sn);
                                bundle.putInt("readLength", readLength);
                                bundle.putSerializable("CourseDetailList", courseList1);

                                SharedPreferences getdata2 = getSharedPreferences("SubSpecifiedLearningHomeActivity", MODE_PRIVATE);

                                String orgId = getdata2.getString("orgId", "");
                                int minPer = getdata2.getInt("minPer", 0);
                                int photoMark = getdata2.getInt("photoMark", 0);
                                int signMark = getdata2.getInt("signMark", 0);
                                int learnSn = getdata2.getInt("sn", 0);
                                int faceRecgMark = getdata2.getInt("faceRecgMark", 0);
                                int qpSn = getdata2.getInt("qpSn", 0);
                                String photoUrl = getdata2.getString("photoUrl", "");
                                bundle.putString("orgId", orgId);
                                bundle.putString("statYm", statYm);
                                bundle.putInt("minPer", minPer);
                                bundle.putInt("photoMark", photoMark);
                                bundle.putInt("signMark", signMark);
                                bundle.putInt("learnsn", learnSn);
                                bundle.putInt("faceRecgMark", faceRecgMark);
                                bundle.putString("photoUrl", photoUrl);
                                bundle.putInt("qpSn", qpSn);

                                startActivity(SpecifiedLearningCourseDetailsActivity.class, bundle);

                            }

                        }

                    }

                }
            });

            // creationDate is a millisecond time; SimpleDateFormat.format accepts it as a Number
            // and renders yyyy.MM.dd. Zero or a negative value hides the line.
            if (creationDate>0){
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");

                String creationDate1="";

                try {
                    creationDate1 = sdf.format(creationDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_creationDate.setVisibility(View.VISIBLE);
                tv_creationDate.setText("学习时间: "+creationDate1);
            }else {
                tv_creationDate.setVisibility(View.GONE);
            }

        }
        /**
         * One popup reference per adapter, replaced each time a photo popup opens; the dismiss
         * text closes the one opened last.
         */
        private PopupWindow mPopWindow;
        //查询课程学习照片并按序号存入本地
        private void initphotodata(final int Tvsn) {
            // A zero sn sends no request and leaves any stored slots as they are.
            if (Tvsn==0){
                return;
            }
            // The row's sn is appended to the request path; the reply is handled by the callback
            // below.
            RequestParams requestParams = new RequestParams("http://learn.example:8000/course/userTcPhoto/findTc/" + Tvsn);
            x.http().get(requestParams,new Callback.CommonCallback<String>(){

                @Override
                public void onSuccess(String s) {
                    SpecifiedPhotoBean specifiedPhotoBean = JSON.parseObject(s, SpecifiedPhotoBean.class);
                    List<SpecifiedPhotoBean.RowsBean> rows = specifiedPhotoBean.getRows();
                    SharedPreferences.Editor editor;
                    editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                    // Slots one to four for this sn are removed first, so a shorter photo list
                    // than last time leaves no old URLs. The first slot is not removed, but every
                    // branch below writes it.
                    editor.remove("photourl1"+Tvsn).remove("photourl2"+Tvsn).remove("photourl3"+Tvsn).remove("photourl4"+Tvsn);
                    editor.commit();
                    // The row count sets how many slots are filled, at most five. Three rows with
                    // URLs a, b and c set photourl_, photourl1 and photourl2; six rows fill all
                    // five slots and the sixth row is not stored.
                    if (rows.size()==0){
                        editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                        editor.putString("photourl_"+Tvsn,"");
                        editor.commit();
                    }else if (rows.size()==1){
                        String src = specifiedPhotoBean.getRows().get(0).getUrl();
                        // Slots are written in order, and a null URL ends the chain. That slot
                        // gets "", and later slots stay empty.
                        if (src==null){
                            editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                            editor.putString("photourl_"+Tvsn,"");
                            editor.commit();
                        }else {
                            editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                            editor.putString("photourl_"+Tvsn,src);
                            editor.commit();
                        }
                    }else if (rows.size()==2){
                        String src = specifiedPhotoBean.getRows().get(0).getUrl();
                        String src1 = specifiedPhotoBean.getRows().get(1).getUrl();
                        if (src==null){
                            editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                            editor.putString("photourl_"+Tvsn,"");
                            editor.commit();
                        }else {
                            editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                            editor.putString("photourl_"+Tvsn,src);
                            editor.commit();
                            if (src1==null){
                                editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                editor.putString("photourl1"+Tvsn,"");
                                editor.commit();
                            }else {
                                editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                editor.putString("photourl1"+Tvsn,src1);
                                editor.commit();
                            }
                        }
                    }else if (rows.size()==3){
                        String src = specifiedPhotoBean.getRows().get(0).getUrl();
                        String src1 = specifiedPhotoBean.getRows().get(1).getUrl();
                        String src2 = specifiedPhotoBean.getRows().get(2).getUrl();
                        if (src==null){
                            editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                            editor.putString("photourl_"+Tvsn,"");
                            editor.commit();
                        }else {
                            editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                            editor.putString("photourl_"+Tvsn,src);
                            editor.commit();
                            if (src1==null){
                                editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                editor.putString("photourl1"+Tvsn,"");
                                editor.commit();
                            }else {
                                editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                editor.putString("photourl1"+Tvsn,src1);
                                editor.commit();
                                if (src2==null){
                                    editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                    editor.putString("photourl2"+Tvsn,"");
                                    editor.commit();
                                }else {
                                    editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                    editor.putString("photourl2"+Tvsn,src2);
                                    editor.commit();
                                }
                            }
                        }
                    }else if (rows.size()==4){
                        String src = specifiedPhotoBean.getRows().get(0).getUrl();
                        String src1 = specifiedPhotoBean.getRows().get(1).getUrl();
                        String src2= specifiedPhotoBean.getRows().get(2).getUrl();
                        String src3 = specifiedPhotoBean.getRows().get(3).getUrl();
                        if (src==null){
                            editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                            editor.putString("photourl_"+Tvsn,"");
                            editor.commit();
                        }else {
                            editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                            editor.putString("photourl_"+Tvsn,src);
                            editor.commit();
                            if (src1==null){
                                editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                editor.putString("photourl1"+Tvsn,"");
                                editor.commit();
                            }else {
                                editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                editor.putString("photourl1"+Tvsn,src1);
                                editor.commit();
                                if (src2==null){
                                    editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                    editor.putString("photourl2"+Tvsn,"");
                                    editor.commit();
                                }else {
                                    editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                    editor.putString("photourl2"+Tvsn,src2);
                                    editor.commit();
                                    if (src3==null){
                                        editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                        editor.putString("photourl3"+Tvsn,"");
                                        editor.commit();
                                    }else {
                                        editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                        editor.putString("photourl3"+Tvsn,src3);
                                        editor.commit();
                                    }
                                }
                            }
                        }
                    }else if (rows.size()>=5){
                        // With five or more rows only the first five URLs are read.
                        String src = specifiedPhotoBean.getRows().get(0).getUrl();
                        String src1 = specifiedPhotoBean.getRows().get(1).getUrl();
                        String src2= specifiedPhotoBean.getRows().get(2).getUrl();
                        String src3 = specifiedPhotoBean.getRows().get(3).getUrl();
                        String src4 = specifiedPhotoBean.getRows().get(4).getUrl();
                        if (src==null){
                            editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                            editor.putString("photourl_"+Tvsn,"");
                            editor.commit();
                        }else {
                            editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                            editor.putString("photourl_"+Tvsn,src);
                            editor.commit();
                            if (src1==null){
                                editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                editor.putString("photourl1"+Tvsn,"");
                                editor.commit();
                            }else {
                                editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                editor.putString("photourl1"+Tvsn,src1);
                                editor.commit();
                                if (src2==null){
                                    editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                    editor.putString("photourl2"+Tvsn,"");
                                    editor.commit();
                                }else {
                                    editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                    editor.putString("photourl2"+Tvsn,src2);
                                    editor.commit();
                                    if (src3==null){
                                        editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                        editor.putString("photourl3"+Tvsn,"");
                                        editor.commit();
                                    }else {
                                        editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                        editor.putString("photourl3"+Tvsn,src3);
                                        editor.commit();
                                        if (src4==null){
                                            editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                            editor.putString("photourl4"+Tvsn,"");
                                            editor.commit();
                                        }else {
                                            editor = getSharedPreferences("SubSpecifiedLearningHomeActivity",MODE_PRIVATE).edit();
                                            editor.putString("photourl4"+Tvsn,src4);
                                            editor.commit();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable throwable, boolean b) {
                    // A failed photo request only shows a network error toast; the stored slots
                    // stay as they were, since nothing is removed until a reply arrives.
                    showToast("网络连接错误");
                }

                @Override
                public void onCancelled(Callback.CancelledException e) {

                }

                @Override
                public void onFinished() {

                }
            });
        }

    }
}

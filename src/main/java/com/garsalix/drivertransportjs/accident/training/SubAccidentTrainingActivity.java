/*
 * Shows the accident-training course list for one learning plan and sends each course to study,
 * relearn or photo viewing. Each resume re-reads the launch extras, saves them to the
 * "SubAccidentTrainingActivity" preferences file, and requests the course list with message id 1.
 * onSuccess then fills courseList and installs a new AccidenttrainingAdapter. The adapter labels
 * each row from the saved finishMark and checkMark plus the row's mark and readLength, and caches
 * each record's photo URLs in the same preferences file. Row taps, the learn button and a relearn
 * response (message id 2) all build the same launch bundle for the course details screen, passing
 * along the other unfinished courses.
 */
package com.garsalix.drivertransportjs.accident.training;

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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.http.HttpListener;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AccidentTrainingCourseDetalisActivity;
import com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransportjs.bean.SpecifiedPhotoBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Shared state is split between the two lists below and the preferences file
 * "SubAccidentTrainingActivity". Handlers re-read that file on every use instead of keeping the
 * values in fields, so whatever requestData saved on the last resume is what they see.
 */
public class SubAccidentTrainingActivity extends TwoBaseAty {
    /**
     * Filled by the generated ViewBinder, and set back to null by its unbind.
     */
    @Bind(R.id.img_safeback)
    ImageView img_safeback;
    @Bind(R.id.lv_course)
    ListView lv_course;
    @Bind(R.id.empty_view)
    View empty_view;

    /**
     * Rows of the latest non-empty course response. The same list object is handed to the adapter,
     * so the adapter's mList and this field are one list. Each id-1 success clears and refills it.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList = new ArrayList<>();
    /**
     * Scratch list rebuilt before every launch. It holds the rows whose otcSn differs from the
     * chosen course and whose mark is not 1. It goes into the bundle directly, so each launch path
     * clears it first rather than appending to the last result.
     */
    ArrayList<SpecifiedLearningCourseBean.RowsBean> courseList1 = new ArrayList<>();
    /**
     * Null until the first non-empty course response, then replaced by a new instance on each one.
     * Row taps reach it only when the list shows rows.
     */
    private AccidenttrainingAdapter accidenttrainingAdapter;
    @Bind(R.id.tv_title)
    TextView tv_title;

    /**
     * Called both through this annotation and through the ViewBinder's listener. Only the back
     * image id finishes the screen; any other id is ignored.
     */
    @OnClick(R.id.img_safeback)
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_safeback) {
            finish();
        }
    }

    /**
     * Sets the status bar colour, then attaches the row click handler. Loading the list happens in
     * requestData, which onResume calls.
     */
    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        initUi();
    }

    /**
     * Request code sent with PERMISSIONS_STORAGE whenever write permission is missing. Both the
     * row tap and the learn button use the same code and array.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Attaches the row tap handler. A tap first needs storage write permission and a usable
     * camera, then branches on the row's mark. Mark 0 opens the study screen with the full launch
     * bundle, and mark 1 asks for confirmation before opening the review screen with only tcsn. A
     * row with any other mark does nothing.
     */
    private void initUi() {

        lv_course.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //判断是否有储存权限
                int permission = ActivityCompat.checkSelfPermission(SubAccidentTrainingActivity.this,
                        "android.permission.WRITE_EXTERNAL_STORAGE");
                // Without the permission the system prompt is requested and this tap is dropped,
                // so the user must tap the row again after granting it.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // 没有写的权限，去申请写的权限，会弹出对话框
                    ActivityCompat.requestPermissions(SubAccidentTrainingActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    return;
                }
                //判断相机权限是否被禁
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(SubAccidentTrainingActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    // A failed camera check also ends the tap, after the toast, so no screen opens
                    // without camera access.
                    return;
                }
                // Mark 0 marks a course not yet completed, whether or not reading has started. The
                // row is fetched from the adapter again for each field below.
                if (accidenttrainingAdapter.getItem(position).getMark() == 0) {
                    showLoadingDialog("");
                    int tcSn = accidenttrainingAdapter.getItem(position).getTcSn();
                    int otcSn = accidenttrainingAdapter.getItem(position).getOtcSn();
                    int sn = accidenttrainingAdapter.getItem(position).getSn();
                    // readLength is the row's stored reading progress. It is 0 for an unstarted
                    // row, the same test convert uses to choose between "未学完" and "未学习".
                    int readLength = accidenttrainingAdapter.getItem(position).getReadLength();
                    //可以学习
                    courseList1.clear();
                    // Builds courseList1 from courseList. Example: rows with (otcSn, mark) of
                    // (5,0), (6,1), (7,0), (5,0) and a tap on an otcSn 5 row leave courseList1
                    // holding only the otcSn 7 row. Every row sharing the tapped otcSn is dropped,
                    // as is every row already marked 1.
                    for (int i = 0; i < courseList.size(); i++) {
                        if (courseList.get(i).getOtcSn() != otcSn) {
                            if (courseList.get(i).getMark() == 1) {

                            } else {
                                courseList1.add(courseList.get(i));
                            }
                        }
                    }
                    Bundle bundle = new Bundle();
                    // Bundle keys are case-sensitive. This one is "tcsn", while the relearn path
                    // stores the preference key "tcSn" and maps it back to "tcsn" in onSuccess.
                    bundle.putInt("tcsn", tcSn);
                    bundle.putInt("otcSn", otcSn);
                    bundle.putInt("sn", sn);
                    bundle.putInt("readLength", readLength);
                    bundle.putSerializable("CourseDetailList", courseList1);

                    // orgId, learnsn and qpSn are the values requestData saved on the last resume.
                    // They read as "" and 0 if nothing was saved.
                    SharedPreferences sp = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE);
                    String orgId = sp.getString("orgId", "");
                    int learnSn = sp.getInt("learnsn", 0);
                    int qpSn = sp.getInt("qpSn", 0);

                    bundle.putString("orgId", orgId);
                    // The fixed values from statYm to photoUrl (empty statYm, minPer 100,
                    // photoMark 1, signMark 1, faceRecgMark 0, empty photoUrl) are repeated
                    // verbatim in onSuccess id 2 and in the learn button. A change to one launch
                    // path has to be made in all three.
                    bundle.putString("statYm", "");
                    bundle.putInt("minPer", 100);
                    bundle.putInt("photoMark", 1);
                    bundle.putInt("signMark", 1);
                    bundle.putInt("learnsn", learnSn);
                    bundle.putInt("faceRecgMark", 0);
                    bundle.putString("photoUrl", "");
                    bundle.putInt("qpSn", qpSn);

                    startActivity(AccidentTrainingCourseDetalisActivity.class, bundle);

                } else if (accidenttrainingAdapter.getItem(position).getMark() == 1) {
                    // Already-studied row: the dialog says further viewing won't be timed. Only
                    // the positive button opens the review screen, and the negative button just
                    // closes the dialog.
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(SubAccidentTrainingActivity.this);
                    builder.setMessage("您已学习了该课程，继续浏览课程将不记录时间");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // position is final, so this callback, which runs when the button is
                            // pressed, looks up the same row then. Only tcsn is passed, without
                            // the list or settings the study screen gets.
                            int tcSn = accidenttrainingAdapter.getItem(position).getTcSn();
                            Bundle bundle = new Bundle();
                            bundle.putInt("tcsn", tcSn);
                            startActivity(SpecifiedLearningCourseDetailsAgainActivity.class, bundle);

                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    builder.create().show();
                }
            }
        });
    }

    /**
     * Reads the launch extras and copies them into the preferences file, so the row handlers and
     * the adapter can read them without the intent. It then requests the course list with message
     * id 1, whose result arrives in onSuccess. getExtras() must be non-null, and any missing int
     * extra reads as 0.
     */
    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        int learnsn = bundle.getInt("learnsn");
        int qpSn = bundle.getInt("qpSn");
        // otpSn is only sent as the query parameter (as a string) and is not saved.
        int otpSn = bundle.getInt("otpSn");
        int checkMark = bundle.getInt("checkMark");
        int finishMark = bundle.getInt("finishMark");
        // commit writes synchronously, so the values are on disk before the request goes out and
        // before any row is bound by convert.
        SharedPreferences.Editor editor = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
        editor.putString("orgId", orgId);
        editor.putInt("learnsn", learnsn);
        editor.putInt("qpSn", qpSn);
        editor.putInt("checkMark", checkMark);
        // checkMark and finishMark are saved only so convert can read them for every row.
        editor.putInt("finishMark", finishMark);
        editor.commit();
        // Needs a stored user whose data is present, since the chain reads getData().getUserId()
        // directly.
        String empId = UserManger.getUserInfo().getData().getUserId();
        showLoadingDialog("");
        // The activity is passed as the listener with id 1, so the course list comes back through
        // onSuccess and a failure through onError.
        new Login().getSpecifiedLearningcourser(empId, learnsn, otpSn + "", SubAccidentTrainingActivity.this, 1);
    }

    /**
     * Requests the list on every resume, including the first. Returning from a course screen
     * therefore refreshes each row's mark and readLength. requestData runs before super.onResume.
     */
    @Override
    protected void onResume() {
        requestData();
        super.onResume();
    }

    @Override
    public void onSuccess(String response, Call call, Response resp, int mesgId) {
        if (mesgId == 1) {
            dismissLoadingDialog();
            SpecifiedLearningCourseBean info = JSON.parseObject(response, SpecifiedLearningCourseBean.class);
            List<SpecifiedLearningCourseBean.RowsBean> rows = info.getRows();
            // rows must not be null. When it is empty courseList is cleared and the list is
            // detached before the method returns.
            if (rows.size() == 0) {
                courseList.clear();
                lv_course.setAdapter(null);
                lv_course.setEmptyView(empty_view);
                return;
            }
            // clear plus addAll keeps the same courseList object. A fresh adapter is still built
            // each time, so the ListView rebinds every row, which also re-runs the photo fetch in
            // convert.
            courseList.clear();
            courseList.addAll(rows);
            accidenttrainingAdapter = new AccidenttrainingAdapter(SubAccidentTrainingActivity.this, courseList, R.layout.specified_course_item);
            lv_course.setAdapter(accidenttrainingAdapter);
        } else if (mesgId == 2) {
            // Builds the launch bundle from what the relearn confirmation stored: tcSn, otcSn and
            // listCourse, which is courseList1 as Gson JSON. sn and readLength are sent as 0
            // instead of the row's values.
            SharedPreferences sp = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE);
            String orgId = sp.getString("orgId", "");
            int learnSn = sp.getInt("learnsn", 0);
            int qpSn = sp.getInt("qpSn", 0);
            int tcSn = sp.getInt("tcSn", 0);
            int otcSn = sp.getInt("otcSn", 0);
            String listCourse = sp.getString("listCourse", "");
            // Gson rebuilds the list through a TypeToken. For a List type Gson creates an
            // ArrayList, so the Serializable cast below holds. An empty stored string makes
            // fromJson return null, which then goes into the bundle as is.
            List<SpecifiedLearningCourseBean.RowsBean> mList = new Gson().fromJson(listCourse, new TypeToken<List<SpecifiedLearningCourseBean.RowsBean>>() {
            }.getType());
            Bundle bundle = new Bundle();
            bundle.putInt("tcsn", tcSn);
            bundle.putInt("otcSn", otcSn);
            bundle.putInt("sn", 0);
            bundle.putInt("readLength", 0);
            bundle.putSerializable("CourseDetailList", (Serializable) mList);
            bundle.putString("orgId", orgId);
            bundle.putString("statYm", "");
            bundle.putInt("minPer", 100);
            bundle.putInt("photoMark", 1);
            bundle.putInt("signMark", 1);
            bundle.putInt("learnsn", learnSn);
            bundle.putInt("faceRecgMark", 0);
            bundle.putString("photoUrl", "");
            bundle.putInt("qpSn", qpSn);
            startActivity(AccidentTrainingCourseDetalisActivity.class, bundle);
        }
        // The base handler runs after either branch, for every message id.
        super.onSuccess(response, call, resp, mesgId);
    }

    @Override
    public void onError(String response, Call call, Response resp, int mesgId) {
        // Only a failed relearn (id 2) shows the server's msg, read from the JSON body; an
        // empty or non-JSON body shows an empty message.
        if (mesgId == 2) {
            String msg = AppJsonUtil.getString(response, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(SubAccidentTrainingActivity.this);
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
        // The base error handler runs for every id, after the dialog for id 2.
        super.onError(response, call, resp, mesgId);
    }

    /**
     * Row adapter over courseList. convert fills each row and installs per-row click handlers that
     * capture sn and positon. Photo URLs are not held here; they live in the preferences file
     * keyed by sn.
     */
    public class AccidenttrainingAdapter extends CommonAdapter<SpecifiedLearningCourseBean.RowsBean> {
        /**
         * Same list object as the activity's courseList, since the constructor keeps the
         * reference. convert and the click handlers read rows from it by position.
         */
        private List<SpecifiedLearningCourseBean.RowsBean> mList;
        /**
         * Used for Picasso, and cast to HttpListener for the relearn request. The activity passes
         * itself here, and it is the listener the course list request uses too.
         */
        private Context context;
        /**
         * The last photo popup shown, replaced on each photo click. Its dismiss button closes
         * whichever popup this field holds when tapped.
         */
        private PopupWindow mPopWindow;

        /**
         * Caches up to five photo URLs for course record sn in the shared preferences. Index 0
         * goes under "photourl"+sn, index k (1 to 4) under "photourl"+k+"_"+sn. Example: sn 42 gives
         * photourl42, photourl1_42 and so on. sn 0 means no record, and nothing is fetched.
         */
        private void initphotodata(final int sn) {
            if (sn == 0) {
                return;
            }
            // The GET is tagged with this adapter and runs asynchronously. The preferences change
            // only when the response arrives, so a photo tap before then sees the previous cache
            // for this sn.
            OkGo.get("http://api.example:8000/course/userTcPhoto/findTc/" + sn)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            SpecifiedPhotoBean photobean = JSON.parseObject(s, SpecifiedPhotoBean.class);
                            List<SpecifiedPhotoBean.RowsBean> rows = photobean.getRows();
                            // Indices 1 to 4 are removed first so a reply with fewer rows can't
                            // leave URLs from an earlier fetch. Index 0 is rewritten in every
                            // branch below, so it needs no removal.
                            SharedPreferences.Editor stale = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                            stale.remove("photourl1_" + sn).remove("photourl2_" + sn).remove("photourl3_" + sn).remove("photourl4_" + sn);
                            stale.commit();
                            // Each branch writes index 0 as its URL or "". Each later index is
                            // written only while all earlier URLs are non-null, so the first null
                            // ends the chain. Example: rows a, null, c store photourl42 = a and
                            // photourl1_42 = "". photourl2_42 stays removed and reads back as ""
                            // in the photo click.
                            if (rows.size() == 0) {
                                SharedPreferences.Editor editor = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                editor.putString("photourl" + sn, "");
                                editor.commit();
                            } else if (rows.size() == 1) {
                                String url = photobean.getRows().get(0).getUrl();
                                if (url == null) {
                                    SharedPreferences.Editor editor = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                    editor.putString("photourl" + sn, "");
                                    editor.commit();
                                } else {
                                    //保存图片
                                    SharedPreferences.Editor editor = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                    editor.putString("photourl" + sn, url);
                                    editor.commit();
                                }
                            } else if (rows.size() == 2) {
                                String url = photobean.getRows().get(0).getUrl();
                                String url1 = photobean.getRows().get(1).getUrl();
                                if (url == null) {
                                    SharedPreferences.Editor editor = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                    editor.putString("photourl" + sn, "");
                                    editor.commit();
                                } else {
                                    //保存图片
                                    SharedPreferences.Editor editor = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                    editor.putString("photourl" + sn, url);
                                    editor.commit();
                                    if (url1 == null) {
                                        SharedPreferences.Editor editor1 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                        editor1.putString("photourl1_" + sn, "");
                                        editor1.commit();
                                    } else {
                                        SharedPreferences.Editor editor1 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                        editor1.putString("photourl1_" + sn, url1);
                                        editor1.commit();
                                    }
                                }
                            } else if (rows.size() == 3) {
                                String url = photobean.getRows().get(0).getUrl();
                                String url1 = photobean.getRows().get(1).getUrl();
                                String url2 = photobean.getRows().get(2).getUrl();
                                if (url == null) {
                                    SharedPreferences.Editor editor = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                    editor.putString("photourl" + sn, "");
                                    editor.commit();
                                } else {
                                    //保存图片
                                    SharedPreferences.Editor editor = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                    editor.putString("photourl" + sn, url);
                                    editor.commit();
                                    if (url1 == null) {
                                        SharedPreferences.Editor editor1 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                        editor1.putString("photourl1_" + sn, "");
                                        editor1.commit();
                                    } else {
                                        SharedPreferences.Editor editor1 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                        editor1.putString("photourl1_" + sn, url1);
                                        editor1.commit();
                                        if (url2 == null) {
                                            SharedPreferences.Editor editor2 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                            editor2.putString("photourl2_" + sn, "");
                                            editor2.commit();
                                        } else {
                                            SharedPreferences.Editor editor2 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                            editor2.putString("photourl2_" + sn, url2);
                                            editor2.commit();
                                        }
                                    }
                                }
                            } else if (rows.size() == 4) {
                                String url = photobean.getRows().get(0).getUrl();
                                String url1 = photobean.getRows().get(1).getUrl();
                                String url2 = photobean.getRows().get(2).getUrl();
                                String url3 = photobean.getRows().get(3).getUrl();
                                if (url == null) {
                                    SharedPreferences.Editor editor = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                    editor.putString("photourl" + sn, "");
                                    editor.commit();
                                } else {
                                    //保存图片
                                    SharedPreferences.Editor editor = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                    editor.putString("photourl" + sn, url);
                                    editor.commit();
                                    if (url1 == null) {
                                        SharedPreferences.Editor editor1 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                        editor1.putString("photourl1_" + sn, "");
                                        editor1.commit();
                                    } else {
                                        SharedPreferences.Editor editor1 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                        editor1.putString("photourl1_" + sn, url1);
                                        editor1.commit();
                                        if (url2 == null) {
                                            SharedPreferences.Editor editor2 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                            editor2.putString("photourl2_" + sn, "");
                                            editor2.commit();
                                        } else {
                                            SharedPreferences.Editor editor2 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                            editor2.putString("photourl2_" + sn, url2);
                                            editor2.commit();
                                            if (url3 == null) {
                                                SharedPreferences.Editor editor3 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                                editor3.putString("photourl3_" + sn, "");
                                                editor3.commit();
                                            } else {
                                                SharedPreferences.Editor editor3 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                                editor3.putString("photourl3_" + sn, url3);
                                                editor3.commit();
                                            }
                                        }
                                    }
                                }
                            } else if (rows.size() >= 5) {
                                String url = photobean.getRows().get(0).getUrl();
                                String url1 = photobean.getRows().get(1).getUrl();
                                String url2 = photobean.getRows().get(2).getUrl();
                                String url3 = photobean.getRows().get(3).getUrl();
                                String url4 = photobean.getRows().get(4).getUrl();
                                if (url == null) {
                                    SharedPreferences.Editor editor = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                    editor.putString("photourl" + sn, "");
                                    editor.commit();
                                } else {
                                    //保存图片
                                    SharedPreferences.Editor editor = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                    editor.putString("photourl" + sn, url);
                                    editor.commit();
                                    if (url1 == null) {
                                        SharedPreferences.Editor editor1 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                        editor1.putString("photourl1_" + sn, "");
                                        editor1.commit();
                                    } else {
                                        SharedPreferences.Editor editor1 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                        editor1.putString("photourl1_" + sn, url1);
                                        editor1.commit();
                                        if (url2 == null) {
                                            SharedPreferences.Editor editor2 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                            editor2.putString("photourl2_" + sn, "");
                                            editor2.commit();
                                        } else {
                                            SharedPreferences.Editor editor2 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                            editor2.putString("photourl2_" + sn, url2);
                                            editor2.commit();
                                            if (url3 == null) {
                                                SharedPreferences.Editor editor3 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                                editor3.putString("photourl3_" + sn, "");
                                                editor3.commit();
                                            } else {
                                                SharedPreferences.Editor editor3 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                                editor3.putString("photourl3_" + sn, url3);
                                                editor3.commit();
                                                if (url4 == null) {
                                                    SharedPreferences.Editor editor4 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                                    editor4.putString("photourl4_" + sn, "");
                                                    editor4.commit();
                                                } else {
                                                    SharedPreferences.Editor editor4 = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE).edit();
                                                    editor4.putString("photourl4_" + sn, url4);
                                                    editor4.commit();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // A failure only reaches the base callback. Removal happens only on
                        // success, so the cache for this sn keeps its earlier values at every
                        // index.
                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }
                    });
        }

        /**
         * The list is both handed to CommonAdapter and kept as mList, so both work on courseList.
         */
        public AccidenttrainingAdapter(Context context, List<SpecifiedLearningCourseBean.RowsBean> mList, int mlayoutid) {
            super(context, mList, mlayoutid);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder viewholder, SpecifiedLearningCourseBean.RowsBean rowsBean, final int positon) {
            TextView tv_ttName = (TextView) viewholder.getView(R.id.tv_ttName);
            TextView tv_courseLength = (TextView) viewholder.getView(R.id.tv_courseLength);
            TextView tv_creationDate = (TextView) viewholder.getView(R.id.tv_creationDate);
            TextView tv_courseName = (TextView) viewholder.getView(R.id.tv_courseName);
            TextView tv_parent4 = (TextView) viewholder.getView(R.id.tv_parent4);
            TextView tv_parent8 = (TextView) viewholder.getView(R.id.tv_parent8);
            TextView tv_learnphoto = (TextView) viewholder.getView(R.id.tv_learnphoto);
            final TextView tv_learn = (TextView) viewholder.getView(R.id.tv_learn);
            // Reads the row from mList by positon. The click handlers below capture positon and
            // look the row up again when clicked.
            long creationDate = mList.get(positon).getCreationDate();
            int mark = mList.get(positon).getMark();
            int muMark = mList.get(positon).getMuMark();
            String ttName = mList.get(positon).getTtName();
            String courseName = mList.get(positon).getCourseName();
            int courseLength = mList.get(positon).getCourseLength();
            int readLength = mList.get(positon).getReadLength();
            final int sn = mList.get(positon).getSn();
            // Both branches pass the row's sn, and sn 0 returns at once inside initphotodata.
            // Every bind, including rebinding a row scrolled back into view, sends a new photo
            // request.
            if (sn == 0) {
                initphotodata(0);
            } else {
                initphotodata(sn);
            }

            // A null name shows as empty text, so a reused row view never keeps another row's
            // text.
            if (ttName == null) {
                tv_ttName.setText("");
            } else {
                tv_ttName.setText(ttName);
            }
            if (courseName == null) {
                tv_courseName.setText("");
            } else {
                tv_courseName.setText(courseName);
            }
            // A courseLength of 0 shows only the minutes suffix; 45 shows "45分钟".
            if (courseLength == 0) {
                tv_courseLength.setText("分钟");
            } else {
                tv_courseLength.setText(courseLength + "分钟");
            }

            // Read on every bind. requestData saved both from the launch extras, so all rows of
            // one load share them, and each defaults to 0.
            SharedPreferences sp = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE);
            int checkMark = sp.getInt("checkMark", 0);
            int finishMark = sp.getInt("finishMark", 0);

            // finishMark 0, or a non-zero finishMark with checkMark 0, give the same labels. Mark
            // 1 gives "已学习" with "重新学习". Mark 0 with readLength above 0 gives "未学完" with "继续学习".
            // Otherwise the row shows "未学习" with "开始学习" and the photo button hidden. Any other
            // mark leaves the views as they were.
            if (finishMark == 0) {
                //没有完成学习
                if (mark == 1) {
                    tv_parent4.setVisibility(View.VISIBLE);
                    tv_parent4.setText("已学习");
                    tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                    tv_learn.setText("重新学习");
                    tv_learnphoto.setVisibility(View.VISIBLE);
                } else if (mark == 0) {
                    if (readLength > 0) {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学完");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                        tv_learn.setText("继续学习");
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    } else {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("未学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                        tv_learn.setText("开始学习");
                        tv_learnphoto.setVisibility(View.GONE);
                    }
                }
            } else {
                //学习全部完成
                if (checkMark == 0) {
                    //判定不通过,每项都可学习
                    if (mark == 1) {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setText("重新学习");
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    } else if (mark == 0) {
                        if (readLength > 0) {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setText("继续学习");
                            tv_learnphoto.setVisibility(View.VISIBLE);
                        } else {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学习");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_nored);
                            tv_learn.setText("开始学习");
                            tv_learnphoto.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Both marks non-zero. A studied row hides the learn button with INVISIBLE, so
                    // its space stays. The other cases set the button VISIBLE again, since a
                    // reused row view may still be hidden from an earlier position.
                    if (mark == 1) {
                        tv_parent4.setVisibility(View.VISIBLE);
                        tv_parent4.setText("已学习");
                        tv_parent4.setBackgroundResource(R.drawable.shape_specified_yes);
                        tv_learn.setVisibility(View.INVISIBLE);
                        tv_learnphoto.setVisibility(View.VISIBLE);
                    } else if (mark == 0) {
                        if (readLength > 0) {
                            tv_parent4.setVisibility(View.VISIBLE);
                            tv_parent4.setText("未学完");
                            tv_parent4.setBackgroundResource(R.drawable.shape_specified_noorange);
                            tv_learn.setVisibility(View.VISIBLE);
                            tv_learn.setText("继续学习");
                            tv_learnphoto.setVisibility(View.VISIBLE);
                        } else {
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

            // tv_parent8 visibility is set both ways so a reused row view is always updated.
            if (muMark == 1) {
                tv_parent8.setVisibility(View.VISIBLE);
            } else {
                tv_parent8.setVisibility(View.GONE);
            }

            // Reads the cached URLs for this row's sn at click time, so it shows whatever
            // initphotodata stored most recently. isFastClicker drops rapid repeat taps.
            tv_learnphoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Utils.isFastClicker()) {
                        return;
                    }
                    SharedPreferences sp = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE);
                    String url = sp.getString("photourl" + sn, "");
                    String url1 = sp.getString("photourl1_" + sn, "");
                    String url2 = sp.getString("photourl2_" + sn, "");
                    String url3 = sp.getString("photourl3_" + sn, "");
                    String url4 = sp.getString("photourl4_" + sn, "");

                    // An empty index-0 URL means no photos, whatever indices 1 to 4 hold. This
                    // matches initphotodata, which stores later indices only after a non-null
                    // first one.
                    if (url.equals("")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubAccidentTrainingActivity.this);
                        builder.setMessage("您在本课程没有学习照片。");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        View view = LayoutInflater.from(SubAccidentTrainingActivity.this).inflate(R.layout.popwindow_showphoto_layout, null);
                        // A full-screen, focusable popup. tv_title is only the parent view whose
                        // window it is shown in, centred with no offset.
                        mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                        mPopWindow.showAtLocation(tv_title, Gravity.CENTER, 0, 0);
                        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
                        tv_dismiss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPopWindow.dismiss();
                            }
                        });
                        ImageView selectiv1 = (ImageView) view.findViewById(R.id.img_photo1);
                        ImageView selectiv2 = (ImageView) view.findViewById(R.id.img_photo2);
                        ImageView selectiv3 = (ImageView) view.findViewById(R.id.img_photo3);
                        ImageView selectiv4 = (ImageView) view.findViewById(R.id.img_photo4);
                        ImageView selectiv5 = (ImageView) view.findViewById(R.id.img_photo5);

                        // URLs containing "aliyuncs.com" are loaded as given; any other is first
                        // passed through AppInterfaceConfig.getRequestUrl. no_data shows while the
                        // image loads.
                        if (url.contains("aliyuncs.com")) {
                            Picasso.with(context).load(Uri.parse(url)).placeholder(R.mipmap.no_data).into(selectiv1);
                        } else {
                            String photoUrl = AppInterfaceConfig.getRequestUrl(url);
                            Picasso.with(context).load(Uri.parse(photoUrl)).placeholder(R.mipmap.no_data).into(selectiv1);
                        }
                        // Slots two to five follow the same rule. An empty cached URL shows the
                        // normalphoto drawable instead of starting a load.
                        if (!url1.equals("")) {
                            if (url1.contains("aliyuncs.com")) {
                                Picasso.with(context).load(Uri.parse(url1)).placeholder(R.mipmap.no_data).into(selectiv2);
                            } else {
                                String photoUrl = AppInterfaceConfig.getRequestUrl(url1);
                                Picasso.with(context).load(Uri.parse(photoUrl)).placeholder(R.mipmap.no_data).into(selectiv2);
                            }
                        } else {
                            selectiv2.setImageResource(R.drawable.normalphoto);
                        }
                        if (!url2.equals("")) {
                            if (url2.contains("aliyuncs.com")) {
                                Picasso.with(context).load(Uri.parse(url2)).placeholder(R.mipmap.no_data).into(selectiv3);
                            } else {
                                String photoUrl = AppInterfaceConfig.getRequestUrl(url2);
                                Picasso.with(context).load(Uri.parse(photoUrl)).placeholder(R.mipmap.no_data).into(selectiv3);
                            }
                        } else {
                            selectiv3.setImageResource(R.drawable.normalphoto);
                        }
                        if (!url3.equals("")) {
                            if (url3.contains("aliyuncs.com")) {
                                Picasso.with(context).load(Uri.parse(url3)).placeholder(R.mipmap.no_data).into(selectiv4);
                            } else {
                                String photoUrl = AppInterfaceConfig.getRequestUrl(url3);
                                Picasso.with(context).load(Uri.parse(photoUrl)).placeholder(R.mipmap.no_data).into(selectiv4);
                            }
                        } else {
                            selectiv4.setImageResource(R.drawable.normalphoto);
                        }
                        if (!url4.equals("")) {
                            if (url4.contains("aliyuncs.com")) {
                                Picasso.with(context).load(Uri.parse(url4)).placeholder(R.mipmap.no_data).into(selectiv5);
                            } else {
                                String photoUrl = AppInterfaceConfig.getRequestUrl(url4);
                                Picasso.with(context).load(Uri.parse(photoUrl)).placeholder(R.mipmap.no_data).into(selectiv5);
                            }
                        } else {
                            selectiv5.setImageResource(R.drawable.normalphoto);
                        }
                    }

                }
            });
            // Same permission and camera checks as a row tap, then dispatches on the button's
            // current text. The labels set in convert must stay in step with these string
            // comparisons, and any other text does nothing.
            tv_learn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int permission = ActivityCompat.checkSelfPermission(SubAccidentTrainingActivity.this,
                            "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        // 没有写的权限，去申请写的权限，会弹出对话框
                        ActivityCompat.requestPermissions(SubAccidentTrainingActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    }
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(SubAccidentTrainingActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }

                    String content = tv_learn.getText().toString().trim();
                    // On confirm, sends the relearn request with id 2, whose result arrives in the
                    // activity's onSuccess or onError. It also stores tcSn, otcSn and the filtered
                    // course list under the keys onSuccess id 2 reads to launch the course.
                    if (content.equals("重新学习")) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubAccidentTrainingActivity.this);
                        builder.setMessage("你确定要重新学习该课程吗?");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                SharedPreferences sp = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE);
                                int learnSn = sp.getInt("learnsn", 0);
                                // context is the activity given to the constructor, so the cast
                                // yields its HttpListener callbacks. learnSn is 0 if requestData
                                // never saved one.
                                new Login().getUserRelearn(learnSn, sn, (HttpListener) context, 2);
                                int tcSn = mList.get(positon).getTcSn();
                                int otcSn = mList.get(positon).getOtcSn();
                                courseList1.clear();
                                for (int i = 0; i < courseList.size(); i++) {
                                    if (courseList.get(i).getOtcSn() != otcSn) {
                                        if (courseList.get(i).getMark() == 1) {

                                        } else {
                                            courseList1.add(courseList.get(i));
                                        }
                                    }
                                }

                                // courseList1 is stored as Gson JSON because preferences hold only
                                // simple values. onSuccess id 2 rebuilds it with a TypeToken.
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putInt("tcSn", tcSn);
                                editor.putInt("otcSn", otcSn);
                                editor.putString("listCourse", new Gson().toJson(courseList1));
                                editor.commit();
                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else if (content.equals("开始学习") || content.equals("继续学习")) {
                        SharedPreferences sp = getSharedPreferences("SubAccidentTrainingActivity", MODE_PRIVATE);
                        String orgId = sp.getString("orgId", "");
                        int learnSn = sp.getInt("learnsn", 0);
                        int qpSn = sp.getInt("qpSn", 0);

                        showLoadingDialog("");
                        int tcSn = mList.get(positon).getTcSn();
                        int otcSn = mList.get(positon).getOtcSn();
                        int courseSn = mList.get(positon).getSn();
                        int courseReadLength = mList.get(positon).getReadLength();
                        //可以学习
                        courseList1.clear();
                        for (int i = 0; i < courseList.size(); i++) {
                            if (courseList.get(i).getOtcSn() != otcSn) {
                                if (courseList.get(i).getMark() == 1) {

                                } else {
                                    courseList1.add(courseList.get(i));
                                }
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("tcsn", tcSn);
                        bundle.putInt("otcSn", otcSn);
                        bundle.putInt("sn", courseSn);
                        bundle.putInt("readLength", courseReadLength);
                        bundle.putSerializable("CourseDetailList", courseList1);

                        bundle.putString("orgId", orgId);
                        bundle.putString("statYm", "");
                        bundle.putInt("minPer", 100);
                        bundle.putInt("photoMark", 1);
                        bundle.putInt("signMark", 1);
                        bundle.putInt("learnsn", learnSn);
                        bundle.putInt("faceRecgMark", 0);
                        bundle.putString("photoUrl", "");
                        bundle.putInt("qpSn", qpSn);

                        startActivity(AccidentTrainingCourseDetalisActivity.class, bundle);
                    }
                }
            });

            // creationDate is epoch milliseconds. format takes the Long as a Number of
            // milliseconds and uses the device time zone. A value of 0 or below hides the date,
            // and if formatting throws, timeStr stays "" so only the prefix shows.
            if (creationDate > 0) {
                String timeStr = "";
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                    timeStr = sdf.format(Long.valueOf(creationDate));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_creationDate.setVisibility(View.VISIBLE);
                tv_creationDate.setText("学习时间: " + timeStr);
            } else {
                tv_creationDate.setVisibility(View.GONE);
            }
        }
    }

    /**
     * This layout must contain the four ids the ViewBinder requires, or binding fails.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_accident_training;
    }
}

/*
 * Shows a paged, searchable list of courses and lets the user open one for study after several
 * checks. initData copies the launch intent's extras into a private preferences file named after
 * the class. requestData reads orgId and readInterval back from that file and asks Login for rows
 * under request code 1, which onSuccess puts into the adapter. A row tap checks the forbidden
 * hours, storage permission and camera, then saves the row's tcSn and starts request 3. Code 0 on
 * request 3 starts request 4, and code 0 on request 4 opens CourseDetailsActivity.
 */
package com.garsalix.drivertransportjs.safelearn;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.CourseDetailsActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.CourseSuperAdatper;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.CourseSuperBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.FileUtil;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

/**
 * State is split between fields (the paging offset and the adapters) and two preference files.
 * "CourseSupermarketHomeActivity" holds the launch values, and "courseSupermarktcSn1" holds the
 * tcSn of the last row tapped. The async replies in onSuccess and onError read the files back
 * instead of carrying the values along.
 */
public class CourseSupermarketHomeActivity extends TwoBaseAty {

    /**
     * lv_course shows this view when there is no orgId or the first page has no rows. Tapping it
     * calls lv_course.refresh().
     */
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.lv_coursesupermarket)
    LRecyclerView lv_course;
    @Bind(R.id.ed_course)
    EditText ed_course;
    @Bind(R.id.tv_course)
    TextView tv_search;
    /**
     * This icon is visible only while the search field has text. The TextWatcher in initData keeps
     * it that way.
     */
    @Bind(R.id.img_delet)
    ImageView img_delet;
    @Bind(R.id.img_safeback)
    ImageView img_safeback;

    /**
     * Wraps courseSuperAdatper. Item clicks and notifyDataSetChanged go through this wrapper,
     * while row data is read from and written to the inner adapter.
     */
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    private CourseSuperAdatper courseSuperAdatper;
    /**
     * This is the row offset of the next request, not a page number. It is 1 after a refresh and
     * grows by pageSize on each load-more, so it goes 1, 11, 21 with pageSize 10. onSuccess treats
     * 1 as a fresh list.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per request. A reply with fewer rows than this marks the list as having no
     * more.
     */
    private int pageSize = 10;

    /**
     * Request code passed to requestPermissions for the storage permissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together, though the row click checks only
     * WRITE_EXTERNAL_STORAGE before asking.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE };

    /**
     * Handles the three views that the binder wires to this method, telling them apart by view id.
     */
    @Override
    @OnClick({R.id.tv_course, R.id.img_delet, R.id.img_safeback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_course:
                // Puts the list into its refresh state before the search request below is sent.
                lv_course.refresh();
                LoginUserBean userBean = UserManger.getUserInfo();
                // With no logged-in user data, nothing is requested and the method returns
                // quietly.
                if (userBean.getData()==null )
                    return;
                String userId = userBean.getData().getUserId();// 用户名
                SharedPreferences company1 = this.getSharedPreferences("CourseSupermarketHomeActivity", Context.MODE_PRIVATE);
                int readInterval = company1.getInt("readInterval", 0);
                String orgId = company1.getString("orgId", "");

                // With no stored orgId, refreshComplete(0) ends the refresh started above with
                // zero rows, so the indicator stops and the empty view shows.
                if(orgId.equals("")){
                    lv_course.setEmptyView(empty_view);
                    lv_course.refreshComplete(0);
                    return;
                }

                // The trimmed keyword filters the rows; a blank field sends an empty filter. The
                // request uses the current firstIndex, and the reply comes back to onSuccess under
                // code 1.
                String trim = ed_course.getText().toString().trim();
                if (trim.equals("")) {
                    new Login().getPreJobTrainingandcoursesupermaket(userId, orgId, "", 2, readInterval, firstIndex, pageSize, this, 1);
                } else {
                    new Login().getPreJobTrainingandcoursesupermaket(userId, orgId, trim, 2, readInterval, firstIndex, pageSize, this, 1);
                }
                break;
            case R.id.img_delet:
                // Clearing the text also fires the TextWatcher, which hides the icon as well.
                ed_course.setText("");
                img_delet.setVisibility(View.GONE);
                break;
            case R.id.img_safeback:
                this.finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_supermarket_home;
    }

    @Override
    public void initData() {
        // The color string is parsed by Color.parseColor, which throws on a malformed value.
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // The extras are stored first, so every later read of the preferences file sees this
        // launch's values.
        initCompany();
        initUi();
        //输入框添加监听
        ed_course.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon follows the text length on every change: hidden at 0 characters
                // and shown at 1 or more, including text that is pasted or set in code.
                if (s.length() == 0) {
                    //关闭删除图标
                    img_delet.setVisibility(View.GONE);
                } else {
                    img_delet.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ed_course.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // Shows the cursor on the first touch of the field.
                    ed_course.setCursorVisible(true);
                }
                // Returning false leaves the touch to EditText's own handling, so focus and cursor
                // placement still happen.
                return false;
            }
        });
    }

    /**
     * Copies every launch extra into the preferences file, then asks for the first rows. Missing
     * int extras read as 0. A missing string extra is stored as null, which
     * SharedPreferences.Editor treats as removing the key, so later getString calls fall back to
     * their default. For example, a missing orgId reads back as "" and requestData shows the empty
     * view.
     */
    private void initCompany() {
        Bundle bundle = getIntent().getExtras();
        int readInterval = bundle.getInt("readInterval");
        int minPer = bundle.getInt("minPer");
        String orgId = bundle.getString("orgId");
        String statYm = bundle.getString("statYm");
        String forbidHour = bundle.getString("forbidHour");
        int photoMark = bundle.getInt("photoMark");
        int signMark = bundle.getInt("signMark");
        int Mark = bundle.getInt("Mark");
        int actualChLength = bundle.getInt("actualChLength");
        int setChLength = bundle.getInt("setChLength");
        int learnsn = bundle.getInt("learnsn");
        int faceRecgMark = bundle.getInt("faceRecgMark");
        String photoUrl = bundle.getString("photoUrl");
        int qpSn = bundle.getInt("qpSn");
        int allowMuT = bundle.getInt("allowMuT");  //allowMuT
        //存储学习详情中取得的数据
        SharedPreferences company = this.getSharedPreferences("CourseSupermarketHomeActivity",
                Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = company.edit();
        editor.putString("orgId", orgId);
        editor.putString("statYm", statYm);
        editor.putString("forbidHour", forbidHour);
        editor.putInt("minPer", minPer);
        editor.putInt("readInterval", readInterval);
        editor.putInt("Mark", Mark);
        editor.putInt("photoMark", photoMark);
        editor.putInt("signMark", signMark);
        editor.putInt("actualChLength", actualChLength);
        editor.putInt("setChLength", setChLength);
        editor.putInt("learnsn", learnsn);
        editor.putInt("faceRecgMark", faceRecgMark);
        editor.putString("photoUrl", photoUrl);
        editor.putInt("qpSn", qpSn);
        editor.putInt("allowMuT", allowMuT);
        // commit saves the values synchronously, so they can be read back from the same file as
        // soon as it returns.
        editor.commit();

        requestData();
    }

    /**
     * Asks for one page of rows starting at firstIndex, under request code 1. Callers set
     * firstIndex first: 1 on refresh, and plus pageSize on load-more.
     */
    @Override
    public void requestData() {
        LoginUserBean userBean = UserManger.getUserInfo();
        if (userBean.getData() == null)
            return;
        String userId = userBean.getData().getUserId();// 用户名
        SharedPreferences company = this.getSharedPreferences("CourseSupermarketHomeActivity", Context.MODE_PRIVATE);
        int readInterval = company.getInt("readInterval", 0);
        String orgId = company.getString("orgId", "");

        // With an empty orgId no request is sent. refreshComplete(0) stops any refresh or
        // load-more indicator that triggered this call.
        if(orgId.equals("")){
            lv_course.setEmptyView(empty_view);
            lv_course.refreshComplete(0);
            return;
        }

        // The same trimmed keyword is sent on every page, so load-more keeps the current search
        // filter.
        String trim = ed_course.getText().toString().trim();
        if (trim.equals("")) {
            new Login().getPreJobTrainingandcoursesupermaket(userId, orgId, "", 2, readInterval, firstIndex, pageSize, this, 1);
        } else {
            new Login().getPreJobTrainingandcoursesupermaket(userId, orgId, trim, 2, readInterval, firstIndex, pageSize, this, 1);
        }
    }

    /**
     * Dispatches on requestCode: 1 fills the list, 3 moves on to the second check, and 4 decides
     * whether to open the course. Every code is then passed on to super.onSuccess.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            // A null parse result skips all list handling, including the refreshComplete call.
            CourseSuperBean courseListBean = JSON.parseObject(result, CourseSuperBean.class);
            if (courseListBean != null) {
                try {
                    if (courseListBean.getRows() != null && courseListBean.getRows().size() > 0) {
                        lv_course.setVisibility(View.VISIBLE);
                        // An offset of 1 replaces the list, and any later offset appends. So a
                        // refresh after several load-mores starts the list over.
                        if (firstIndex == 1) {
                            courseSuperAdatper.clear();
                            courseSuperAdatper.setDataList(courseListBean.getRows());
                        } else {
                            courseSuperAdatper.addAll(courseListBean.getRows());
                        }
                        // For example, 7 rows with pageSize 10 sets no-more at once. Exactly 10
                        // rows keeps load-more active, and if the next call at offset 11 returns
                        // no rows, the else branch below sets no-more.
                        if (courseListBean.getRows().size() < pageSize) {
                            lv_course.setNoMore(true);
                        }
                    } else {
                        // No rows on the first offset shows the empty view and clears old rows; no
                        // rows on a later offset only stops load-more.
                        if (firstIndex == 1) {
                            lv_course.setEmptyView(empty_view);
                            courseSuperAdatper.clear();
                        } else {
                            //no more data
                            lv_course.setNoMore(true);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs even after a caught exception, so the refresh or load-more indicator always
                // ends. It is given the number of rows in this reply, or 0 when there are none.
                lv_course.refreshComplete(courseListBean.getRows() != null ? courseListBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }

        } else if (requestCode == 3) {
            // A code of 0 on request 3 starts request 4. Any other code does nothing here, and msg
            // is read but not used.
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            if (code == 0) {

                initcoursesupermaketCheckData();
            }
        } else if (requestCode == 4) {
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            // Only code 0 goes on. The values below come from the launch extras stored by
            // initCompany, and the int reads default to 0.
            if (code == 0) {

                SharedPreferences company = this.getSharedPreferences("CourseSupermarketHomeActivity", Context.MODE_PRIVATE);
                int actualChLength = company.getInt("actualChLength", 0);
                int setChLength = company.getInt("setChLength", 0);
                int qpSn = company.getInt("qpSn", 0);
                int allowMuT = company.getInt("allowMuT",0);

                // When the hours done reach the hours set, for example 120 >= 120, a dialog warns
                // that further study this month won't be counted. Two missing extras read as 0 >=
                // 0, which also shows this dialog.
                if (actualChLength >= setChLength) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketHomeActivity.this);
                    builder.setMessage("您已完成本月学习任务，继续浏览课程将不记录学时");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("继续", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // tcSn is the value saved from the tapped row before request 3 was
                            // sent.
                            SharedPreferences company = getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                            int tcSn = company.getInt("tcSn", 0);

                            SharedPreferences company1 = CourseSupermarketHomeActivity.this.getSharedPreferences("CourseSupermarketHomeActivity", Context.MODE_PRIVATE);
                            String orgId = company1.getString("orgId", "");
                            int minPer = company1.getInt("minPer", 0);
                            int photoMark = company1.getInt("photoMark", 0);
                            int signMark = company1.getInt("signMark", 0);
                            int learnsn = company1.getInt("learnsn", 0);    //learnsn
                            int faceRecgMark = company1.getInt("faceRecgMark", 0); //faceRecgMark
                            String photoUrl = company1.getString("photoUrl", "");
                            Bundle bundle = new Bundle();
                            bundle.putInt("tcsn", tcSn);
                            bundle.putString("orgId", orgId);
                            bundle.putInt("minPer", minPer);
                            // In this branch setYm is passed as an empty string, while the normal
                            // branch below passes the stored statYm.
                            bundle.putString("setYm", "");
                            bundle.putInt("photoMark", photoMark);
                            bundle.putInt("signMark", signMark);
                            bundle.putInt("learnsn", learnsn);
                            bundle.putInt("faceRecgMark", faceRecgMark);
                            bundle.putString("photoUrl", photoUrl);
                            bundle.putInt("qpSn", qpSn);
                            startActivity(CourseDetailsActivity.class, bundle);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();

                } else {
                    String statYm = company.getString("statYm", "");
                    // Both months are taken at the first day. statYm is parsed as "yyyy-MM", and
                    // today is formatted to "yyyy-MM" and parsed back, so only the year and month
                    // are compared.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                    try {
                        Date date = sdf.parse(statYm);
                        Date date1 = sdf.parse(sdf.format(new Date()));
                        // A statYm in an earlier month than today's, with allowMuT 0, shows a
                        // dialog saying make-up study is not allowed in the user's region, and the
                        // course does not open. Any nonzero allowMuT lets the earlier month
                        // through.
                        if (date.getTime() < date1.getTime() && allowMuT==0) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketHomeActivity.this);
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

                    String orgId = company.getString("orgId", "");
                    int minPer = company.getInt("minPer", 0);
                    int photoMark = company.getInt("photoMark", 0);
                    int signMark = company.getInt("signMark", 0);
                    int learnsn = company.getInt("learnsn", 0);    //learnsn
                    int faceRecgMark = company.getInt("faceRecgMark", 0); //faceRecgMark
                    String photoUrl = company.getString("photoUrl", "");

                    // tcSn lives in its own preferences file, written by the row click before
                    // request 3.
                    SharedPreferences company3 = this.getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                    int tcSn = company3.getInt("tcSn", 0);
                    Bundle bundle = new Bundle();
                    bundle.putInt("tcsn", tcSn);
                    bundle.putString("orgId", orgId);
                    bundle.putInt("minPer", minPer);
                    bundle.putString("setYm", statYm);
                    bundle.putInt("photoMark", photoMark);
                    bundle.putInt("signMark", signMark);
                    bundle.putInt("learnsn", learnsn);
                    bundle.putInt("faceRecgMark", faceRecgMark);
                    bundle.putString("photoUrl", photoUrl);
                    bundle.putInt("qpSn", qpSn);
                    // This is the normal launch path; here setYm carries the stored statYm.
                    startActivity(CourseDetailsActivity.class, bundle);
                }
            }
        }
        super.onSuccess(result, call, response, requestCode);
    }

    /**
     * For requests 3 and 4, shows the server's own message for one error code each: 2813 for
     * request 3 and 1812 for request 4. Every call is then passed on to super.onError.
     */
    @Override
    public void onError(String result, Call call, Response response, int requestCode) {
        if (requestCode == 3) {
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(result, CheckBean.class);
            } catch (Exception e) {
            }
            // A reply that fails to parse leaves checkBean null and gives code 0, so no dialog is
            // shown.
            int code = checkBean == null ? 0 : checkBean.getCode();
            if (code == 2813) {
                String msg = checkBean.getMsg();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage(msg);

                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } else if (requestCode == 4) {
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(result, CheckBean.class);
            } catch (Exception e) {
            }
            int code = checkBean == null ? 0 : checkBean.getCode();
            if (code == 1812) {
                String msg = checkBean.getMsg();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
                builder.setMessage(msg);

                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }

        }
        super.onError(result, call, response, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs each time the screen comes to the front, including the first show and the
        // return from CourseDetailsActivity, so the list is reloaded each time.
        lv_course.refresh();
        requestData();
    }

    /**
     * Sets up a vertical list with the wrapped adapter and the footer texts. It also sets the
     * refresh, load-more, empty-view and row-click listeners, then starts a first refresh.
     */
    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_course.setLayoutManager(linearLayoutManager);
        courseSuperAdatper = new CourseSuperAdatper(this);
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(courseSuperAdatper);
        lv_course.setAdapter(lRecyclerViewAdapter1);

        lv_course.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        // The footer hints are, in order, the text while loading, the text when everything is
        // shown, and the text for a network failure that invites a tap to retry.
        lv_course.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        lv_course.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh resets the offset to 1, so onSuccess replaces the list instead
                // of appending.
                firstIndex = 1;
                requestData();
            }
        });

        lv_course.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more moves the offset one page on, for example from 1 to 11 with
                // pageSize 10.
                firstIndex += pageSize;
                requestData();
            }
        });

        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_course.refresh();
            }
        });

        // A row tap goes through a chain of checks. First the forbidden-hour window, then storage
        // permission, then camera availability. Only after these does it save the row's tcSn and
        // start request 3. Each failing check shows a dialog, a permission request or a toast, and
        // stops there.
        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Taps that Utils.isFastClicker flags are ignored.
                if (Utils.isFastClicker()) {
                    return;
                }
                SharedPreferences company1 = CourseSupermarketHomeActivity.this.getSharedPreferences("CourseSupermarketHomeActivity", Context.MODE_PRIVATE);
                // forbidHour is expected as "start,end" hours separated by a comma. An empty value
                // means no forbidden hours and goes straight to the permission check in the last
                // branch.
                String forbidHour = company1.getString("forbidHour", "");
                String orgId = company1.getString("orgId", "");
                String statYm = company1.getString("statYm", "");
                if (!forbidHour.equals("")) {
                    String startHour = forbidHour.split(",")[0];
                    String endHour = forbidHour.split(",")[1];
                    // The pattern has only a time of day, so start, end and now all fall on the
                    // same base day and compare by time alone.
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss");//设置日期格式
                    Date start = null;
                    Date end = null;
                    // A two-digit start hour that is not after the end hour is a same-day
                    // forbidden window.
                    if (startHour.length() == 2) {
                        if(Integer.parseInt(startHour)<=Integer.parseInt(endHour)){
                            if (startHour.length() == 1) {
                                try {
                                    start = df.parse("0" + startHour + ":00:00");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    start = df.parse(startHour + ":00:00");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (endHour.length() == 1) {
                                try {
                                    end = df.parse("0" + endHour + ":59:59");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    // The end time covers the whole end hour. For example, "12,14"
                                    // gives 12:00:00 to 14:59:59.
                                    end = df.parse(endHour + ":59:59");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            Date now = null;
                            try {
                                // Formatting now and parsing it back drops the date, so it can be
                                // compared with start and end.
                                now = df.parse(df.format(new Date()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // A tap inside the forbidden window gets a rest-time dialog telling
                            // the user to come back tomorrow, and the course is not opened.
                            if (FileUtil.belongCalendar(now, start, end)) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketHomeActivity.this);
                                builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");

                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();

                                return;
                            }
                            // Without the write permission, the method asks for it and stops. The
                            // user has to tap the row again after granting it.
                            if (ActivityCompat.checkSelfPermission(CourseSupermarketHomeActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(CourseSupermarketHomeActivity.this,
                                        PERMISSIONS_STORAGE,
                                        REQUEST_EXTERNAL_STORAGE);
                            } else {

                                // If the camera cannot be used, a toast asks the user to allow the
                                // camera in the phone settings.
                                if (CameraCanUseUtils.isCameraCanUse()) {
                                    try {
                                        // The tapped row's tcSn is saved so request 4 and the
                                        // course launch can read it after the async replies. An
                                        // error reading the row is only logged.
                                        int tcSn = courseSuperAdatper.getDataList().get(position).getTcSn();
                                        SharedPreferences company = CourseSupermarketHomeActivity.this.getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = company.edit();
                                        editor1.putInt("tcSn", tcSn);
                                        editor1.commit();

                                        // Starts request 3; its result continues in onSuccess or
                                        // onError.
                                        initspeciacoursesupermaketCheckData(statYm, orgId);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {
                                    ToastUtil.showShortToast(CourseSupermarketHomeActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                                }


                            }

                        }else {
                            // The forbidden range wraps past midnight: only the hours between end and start hour are allowed
                            if (endHour.length() == 1) {
                                try {
                                    // E.g. "22,06" gives an allowed window of 07:00:00 to
                                    // 21:59:59.
                                    start = df.parse((Integer.parseInt(endHour) + 1) + ":00:00");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    start = df.parse((Integer.parseInt(endHour) + 1) + ":00:00");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (startHour.length() == 1) {
                                try {
                                    end = df.parse((Integer.parseInt(startHour) - 1) + ":59:59");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    end = df.parse((Integer.parseInt(startHour) - 1) + ":59:59");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            Date now = null;
                            try {
                                now = df.parse(df.format(new Date()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // Here the window just built is the allowed one, so the tap is blocked
                            // when now falls outside it, the reverse of the same-day check.
                            if (!FileUtil.belongCalendar(now, start, end)) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketHomeActivity.this);
                                builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");

                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();

                                return;
                            }
                            if (ActivityCompat.checkSelfPermission(CourseSupermarketHomeActivity.this,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(CourseSupermarketHomeActivity.this,
                                        PERMISSIONS_STORAGE,
                                        REQUEST_EXTERNAL_STORAGE);
                            } else {

                                if (CameraCanUseUtils.isCameraCanUse()) {
                                    try {
                                        int tcSn = courseSuperAdatper.getDataList().get(position).getTcSn();
                                        SharedPreferences company = CourseSupermarketHomeActivity.this.getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor1 = company.edit();
                                        editor1.putInt("tcSn", tcSn);
                                        editor1.commit();

                                        initspeciacoursesupermaketCheckData(statYm, orgId);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }


                                } else {
                                    ToastUtil.showShortToast(CourseSupermarketHomeActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                                }


                            }
                        }
                    } else {
                        // A start hour that is not two digits takes this branch, with no wrap
                        // check. Single-digit hours are zero-padded: "8,17" gives 08:00:00 to
                        // 17:59:59, and the tap is blocked inside that range.
                        if (startHour.length() == 1) {
                            try {
                                start = df.parse("0" + startHour + ":00:00");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                start = df.parse(startHour + ":00:00");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (endHour.length() == 1) {
                            try {
                                end = df.parse("0" + endHour + ":59:59");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                end = df.parse(endHour + ":59:59");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        Date now = null;
                        try {
                            now = df.parse(df.format(new Date()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        if (FileUtil.belongCalendar(now, start, end)) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(CourseSupermarketHomeActivity.this);
                            builder.setMessage("安全第一，现在是休息时间，明天再来学吧！");

                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new android.content.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();

                            return;
                        }
                        if (ActivityCompat.checkSelfPermission(CourseSupermarketHomeActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(CourseSupermarketHomeActivity.this,
                                    PERMISSIONS_STORAGE,
                                    REQUEST_EXTERNAL_STORAGE);
                        } else {

                            if (CameraCanUseUtils.isCameraCanUse()) {
                                try {
                                    int tcSn = courseSuperAdatper.getDataList().get(position).getTcSn();
                                    SharedPreferences company = CourseSupermarketHomeActivity.this.getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor1 = company.edit();
                                    editor1.putInt("tcSn", tcSn);
                                    editor1.commit();

                                    initspeciacoursesupermaketCheckData(statYm, orgId);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            } else {
                                ToastUtil.showShortToast(CourseSupermarketHomeActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                            }


                        }
                    }

                } else {
                    // With no forbidden hours, only the permission and camera checks remain before
                    // request 3.
                    if (ActivityCompat.checkSelfPermission(CourseSupermarketHomeActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CourseSupermarketHomeActivity.this,
                                PERMISSIONS_STORAGE,
                                REQUEST_EXTERNAL_STORAGE);
                    } else {

                        if (CameraCanUseUtils.isCameraCanUse()) {
                            try {
                                int tcSn = courseSuperAdatper.getDataList().get(position).getTcSn();
                                SharedPreferences company = CourseSupermarketHomeActivity.this.getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor1 = company.edit();
                                editor1.putInt("tcSn", tcSn);
                                editor1.commit();

                                initspeciacoursesupermaketCheckData(statYm, orgId);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {
                            ToastUtil.showShortToast(CourseSupermarketHomeActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                        }


                    }
                }


            }
        });

        // Starts the first load once all listeners are in place.
        lv_course.refresh();


    }

    /**
     * Sends request 3 with the statYm and orgId read at the row tap. Without logged-in user data
     * it returns quietly, and the chain stops.
     */
    private void initspeciacoursesupermaketCheckData(String statYm, String orgId) {
        //课程课件验证
        LoginUserBean user = UserManger.getUserInfo();
        if (user.getData() == null)
            return;
        String userId = user.getData().getUserId();// 用户名

        new Login().getlearncoursesupermaketCheck(userId, orgId, statYm, this, 3);
    }

    /**
     * Sends request 4 after request 3 succeeds. It reads orgId and readInterval from the launch
     * preferences and the tcSn saved at the row tap, and its reply is handled in onSuccess or
     * onError under code 4.
     */
    private void initcoursesupermaketCheckData() {
        //课程课件验证
        LoginUserBean user = UserManger.getUserInfo();
        if (user.getData() == null)
            return;
        String userId = user.getData().getUserId();// 用户名

        SharedPreferences company = CourseSupermarketHomeActivity.this.getSharedPreferences("CourseSupermarketHomeActivity", Context.MODE_PRIVATE);
        int readInterval = company.getInt("readInterval", 0);
        String orgId2 = company.getString("orgId", "");

        SharedPreferences company3 = CourseSupermarketHomeActivity.this.getSharedPreferences("courseSupermarktcSn1", Context.MODE_PRIVATE);
        int tcSn = company3.getInt("tcSn", 0);

        new Login().getPreJobTrainingandcoursesupermaketCheck(userId, orgId2, tcSn, readInterval, this, 4);


    }

}

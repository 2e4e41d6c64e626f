/*
 * Shows a paged, searchable course list for one organisation and runs a chain of server checks
 * before opening a course's detail screen. The caller's arguments are copied into several private
 * SharedPreferences files, and the later steps read the values back from there rather than from
 * fields. Each Login request passes this fragment as the callback with a type number, and
 * onSuccess and onError dispatch on it: 1 loads list pages, 3 checks the tapped course, 4 fetches
 * pending months and 2 checks a chosen month. A course tap therefore runs 3, then 4, then either a
 * dialog or a month popup, then 2, then CourseDetailsActivity.
 */
package com.garsalix.drivertransportjs.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.CourseDetailsActivity;
import com.garsalix.drivertransportjs.adapter.CourseSuperAdatper;
import com.garsalix.drivertransportjs.adapter.PopWindowDateApt;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.CheckDateBean;
import com.garsalix.drivertransportjs.bean.CourseSuperBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Paging is driven by firstIndex and pageSize. A firstIndex of 1 tells onSuccess to replace the
 * list rather than append to it.
 */
public class CourseSupermarketHomeFragment extends TwoBaseFgt {

    @Bind(R.id.tv_course7)
    TextView tv_course7;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.lv_coursesupermarket)
    LRecyclerView lv_course;
    @Bind(R.id.ed_course)
    EditText ed_course;
    @Bind(R.id.tv_course)
    TextView tv_search;
    @Bind(R.id.img_delet)
    ImageView img_delet;
    /**
     * Starting index of the next list request. Refresh resets it to 1 and load-more adds pageSize,
     * so with the default of 10 the requests go 1, 11, 21.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per page; a reply shorter than this marks the list as complete.
     */
    private int pageSize = 10;
    private CourseSuperAdatper courseSuperAdatper;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Month-picker popup, built anew by showPopupWindowDate for each type 4 reply that has rows.
     * The type 2 success path and the 2813 error dialog both dismiss it.
     */
    private PopupWindow mPopWindowDate;
    private PopWindowDateApt popWindowDateApt;
    /**
     * Pending months from the last type 4 reply, cleared and refilled each time. Its size chooses
     * between the continue dialog and the popup.
     */
    ArrayList<CheckDateBean.RowsBean> dateList = new ArrayList<>();

    /**
     * Order matters here: initCompany stores the organisation settings that requestData reads
     * back, and initUi wires up the list, the adapter and the listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        initCompany();
        initUi();
        ed_course.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds text; deleting the last
                // character hides it.
                if (s.length() == 0) {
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
                // Makes the cursor visible on touch-down. Returning false leaves the event
                // unconsumed, so the EditText still handles focus and typing as usual.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ed_course.setCursorVisible(true);
                        break;

                }
                return false;
            }
        });
    }

    /**
     * Request code and permission set passed to requestPermissions when a course is tapped without
     * write-storage access.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Copies the caller's arguments into four preference files: orgId and minPer go to "orgId4",
     * readInterval to "readInterval4", Mark to "Mark4", and photoMark with signMark to
     * "photoMarkandsignMark1". commit writes synchronously, so the requestData call at the end
     * already sees the new values. Bundle.getInt yields 0 for any missing int argument.
     */
    private void initCompany() {

        String compName = getArguments().getString("orgName");
        String orgId = getArguments().getString("orgId");
        int minPer = getArguments().getInt("minPer");
        int readInterval = getArguments().getInt("readInterval");
        int signMark = getArguments().getInt("signMark");
        int photoMark = getArguments().getInt("photoMark");
        int mark = getArguments().getInt("Mark");

        tv_course7.setText(compName);

        SharedPreferences registerStatus = getActivity().getSharedPreferences("orgId4", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor editor = registerStatus.edit();
        editor.putString("orgId", orgId);
        editor.putInt("minPer", minPer);
        editor.commit();

        SharedPreferences registerStatus1 = getActivity().getSharedPreferences("readInterval4", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor editor1 = registerStatus1.edit();
        editor1.putInt("readInterval", readInterval);
        editor1.commit();

        SharedPreferences registerStatus3 = getActivity().getSharedPreferences("Mark4", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor editor3 = registerStatus3.edit();
        editor3.putInt("Mark", mark);
        editor3.commit();

        SharedPreferences registerStatus4 = getActivity().getSharedPreferences("photoMarkandsignMark1", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor editor4 = registerStatus4.edit();
        editor4.putInt("photoMark", photoMark);
        editor4.putInt("signMark", signMark);
        editor4.commit();

        requestData();

    }

    /**
     * Loads one page of courses from the stored orgId and readInterval, the trimmed search text
     * and the current firstIndex; the reply arrives in onSuccess as type 1. With no logged-in user
     * it does nothing. With no stored orgId it shows the empty view and ends the refresh with 0
     * rows.
     */
    @Override
    public void requestData() {
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null) {
            return;
        }
        String useId = data.getUserId();

        SharedPreferences registerStatus1 = getActivity().getSharedPreferences("readInterval4", getActivity().MODE_PRIVATE);
        int readInterval = registerStatus1.getInt("readInterval", 0);
        SharedPreferences registerStatus = getActivity().getSharedPreferences("orgId4", getActivity().MODE_PRIVATE);
        String orgId = registerStatus.getString("orgId", "");
        if (orgId.equals("")) {
            lv_course.setEmptyView(empty_view);
            lv_course.refreshComplete(0);
            return;
        }
        // The text is trimmed, so input made only of spaces is sent as an empty name, the same as
        // no search.
        String name = ed_course.getText().toString().trim();
        if (name.equals("")) {
            new Login().getPreJobTrainingandcoursesupermaket(useId, orgId, "", 2, readInterval, firstIndex, pageSize, this, 1);
        } else {
            new Login().getPreJobTrainingandcoursesupermaket(useId, orgId, name, 2, readInterval, firstIndex, pageSize, this, 1);
        }
    }

    @Override
    public void onSuccess(String data, Call call, Response response, int type) {
        // Type 1 is a course page.
        if (type == 1) {
            CourseSuperBean courseSuperBean = JSON.parseObject(data, CourseSuperBean.class);
            if (courseSuperBean != null) {
                try {
                    if (courseSuperBean.getRows() != null && courseSuperBean.getRows().size() > 0) {
                        lv_course.setVisibility(View.VISIBLE);
                        // firstIndex 1 means a refresh, so the adapter's rows are replaced; later
                        // pages are appended.
                        if (firstIndex == 1) {
                            courseSuperAdatper.clear();
                            courseSuperAdatper.setDataList(courseSuperBean.getRows());
                        } else {
                            courseSuperAdatper.addAll(courseSuperBean.getRows());
                        }
                        // For example, 7 rows with pageSize 10 means there is no further page, so
                        // load-more is switched off.
                        if (courseSuperBean.getRows().size() < pageSize) {
                            lv_course.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the empty view and clears the old rows; an
                        // empty later page only ends paging.
                        if (firstIndex == 1) {

                            lv_course.setEmptyView(empty_view);
                            courseSuperAdatper.clear();
                        } else {
                            lv_course.setNoMore(true);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Ends the refresh or load-more indicator with the row count, and runs even if the
                // block above threw.
                lv_course.refreshComplete(courseSuperBean.getRows() != null ? courseSuperBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        } else if (type == 2) {
            // Type 2 is the check for the chosen month. On code 0 it opens CourseDetailsActivity
            // with tcSn, readInterval, orgId, minPer, the setYm saved by the popup, photoMark and
            // signMark, then closes the popup. Any other code does nothing here.
            CheckBean checkBean = JSON.parseObject(data, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            SharedPreferences registerStatus = getActivity().getSharedPreferences("courseSupermarktcSn1", getActivity().MODE_PRIVATE);
            int tcSn = registerStatus.getInt("tcSn", 0);
            if (code == 0) {
                Bundle bundle = new Bundle();
                bundle.putInt("tcsn", tcSn);
                SharedPreferences registerStatus1 = getActivity().getSharedPreferences("readInterval4", getActivity().MODE_PRIVATE);
                int readInterval = registerStatus1.getInt("readInterval", 0);
                bundle.putInt("readInterval", readInterval);
                SharedPreferences registerStatus2 = getActivity().getSharedPreferences("orgId4", getActivity().MODE_PRIVATE);
                String orgId = registerStatus2.getString("orgId", "");
                int minPer = registerStatus2.getInt("minPer", 0);
                String setym = registerStatus2.getString("setYm", "");

                SharedPreferences registerStatus4 = getActivity().getSharedPreferences("photoMarkandsignMark1", getActivity().MODE_PRIVATE);
                int photoMark = registerStatus4.getInt("photoMark", 0);
                int signMark = registerStatus4.getInt("signMark", 0);

                bundle.putString("orgId", orgId);
                bundle.putInt("minPer", minPer);
                bundle.putString("setYm", setym);
                bundle.putInt("photoMark", photoMark);
                bundle.putInt("signMark", signMark);
                startActivity(CourseDetailsActivity.class, bundle);
                mPopWindowDate.dismiss();
            }
        } else if (type == 3) {
            // Type 3 is the check for the tapped course; on code 0 it asks for the months still
            // pending, which come back as type 4.
            final CheckBean checkBean = JSON.parseObject(data, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            if (code == 0) {
                initcoursesupermaketCheckDateData();
            }
        } else if (type == 4) {
            // Type 4 lists the pending months. With none, the camera must be usable, and then a
            // dialog offers to open the course anyway with an empty setYm. With some, the month
            // popup lists them.
            final CheckDateBean checkDateBean = JSON.parseObject(data, CheckDateBean.class);
            List<CheckDateBean.RowsBean> rows = checkDateBean.getRows();
            dateList.clear();
            dateList.addAll(rows);
            if (dateList.size() == 0) {
                // Stops with a toast when the camera can't be used, before any dialog appears.
                if (CameraCanUseUtils.isCameraCanUse() == false) {
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                    return;
                }
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage("您已完成本月学习任务，继续浏览课程将不记录学时");
                builder.setTitle("提示:");
                // Builds the same detail bundle from preferences as the type 2 path, but with
                // setYm empty and no popup to dismiss.
                builder.setPositiveButton("继续", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                showLoadingDialog("正在加载");
                                SharedPreferences registerStatus = getActivity().getSharedPreferences("courseSupermarktcSn1", getActivity().MODE_PRIVATE);
                                int tcSn = registerStatus.getInt("tcSn", 0);
                                Bundle bundle = new Bundle();
                                bundle.putInt("tcsn", tcSn);
                                SharedPreferences registerStatus1 = getActivity().getSharedPreferences("readInterval4", getActivity().MODE_PRIVATE);
                                int readInterval = registerStatus1.getInt("readInterval", 0);
                                bundle.putInt("readInterval", readInterval);
                                SharedPreferences registerStatus2 = getActivity().getSharedPreferences("orgId4", getActivity().MODE_PRIVATE);
                                String orgId = registerStatus2.getString("orgId", "");
                                int minPer = registerStatus2.getInt("minPer", 0);

                                SharedPreferences registerStatus4 = getActivity().getSharedPreferences("photoMarkandsignMark1", getActivity().MODE_PRIVATE);
                                int photoMark = registerStatus4.getInt("photoMark", 0);
                                int signMark = registerStatus4.getInt("signMark", 0);

                                bundle.putString("orgId", orgId);
                                bundle.putInt("minPer", minPer);
                                bundle.putString("setYm", "");
                                bundle.putInt("photoMark", photoMark);
                                bundle.putInt("signMark", signMark);
                                startActivity(CourseDetailsActivity.class, bundle);
                            }
                        });
                builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            } else {

                // The adapter must exist before showPopupWindowDate is called, because that method
                // measures the adapter's first row.
                popWindowDateApt = new PopWindowDateApt(getContext(), dateList, R.layout.popwindow_dateitem_layout);
                showPopupWindowDate(dateList);

            }
        }
        // Every response is passed on to the base class after the type handling above.
        super.onSuccess(data, call, response, type);
    }

    /**
     * Builds a full-screen, focusable popup listing the pending months. The tv_checkdate4 text
     * closes it. The tv_checkdate3 text skips month selection: after the camera check it opens the
     * course with an empty setYm. In the list, only the first row can be chosen, and choosing it
     * starts the type 2 check.
     */
    private void showPopupWindowDate(final List<CheckDateBean.RowsBean> list) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindowdate_layout, null);
        mPopWindowDate = new PopupWindow(contentView,
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT, true);
        LinearLayout checkdate_le = (LinearLayout) contentView.findViewById(R.id.checkdate_le);
        ListView lv_date = (ListView) contentView.findViewById(R.id.lv_date);
        TextView tv_checkdate2 = (TextView) contentView.findViewById(R.id.tv_checkdate2);
        TextView tv_checkdate4 = (TextView) contentView.findViewById(R.id.tv_checkdate4);
        tv_checkdate4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowDate.dismiss();
            }
        });
        TextView tv_checkdate3 = (TextView) contentView.findViewById(R.id.tv_checkdate3);
        tv_checkdate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CameraCanUseUtils.isCameraCanUse() == false) {
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                    return;
                }
                showLoadingDialog("正在加载");
                SharedPreferences registerStatus = getActivity().getSharedPreferences("courseSupermarktcSn1", getActivity().MODE_PRIVATE);
                int tcSn = registerStatus.getInt("tcSn", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("tcsn", tcSn);
                SharedPreferences registerStatus1 = getActivity().getSharedPreferences("readInterval4", getActivity().MODE_PRIVATE);
                int readInterval = registerStatus1.getInt("readInterval", 0);
                bundle.putInt("readInterval", readInterval);
                SharedPreferences registerStatus2 = getActivity().getSharedPreferences("orgId4", getActivity().MODE_PRIVATE);
                String orgId = registerStatus2.getString("orgId", "");
                int minPer = registerStatus2.getInt("minPer", 0);

                SharedPreferences registerStatus4 = getActivity().getSharedPreferences("photoMarkandsignMark1", getActivity().MODE_PRIVATE);
                int photoMark = registerStatus4.getInt("photoMark", 0);
                int signMark = registerStatus4.getInt("signMark", 0);

                bundle.putString("orgId", orgId);
                bundle.putInt("minPer", minPer);
                bundle.putString("setYm", "");
                bundle.putInt("photoMark", photoMark);
                bundle.putInt("signMark", signMark);
                startActivity(CourseDetailsActivity.class, bundle);
                mPopWindowDate.dismiss();
            }
        });
        // The popup is shown over the course list before the list height is set below.
        mPopWindowDate.showAtLocation(lv_course, Gravity.CENTER, 0, 0);
        /**
         * 加载设置listView
         */
        if (list.size() >= 3) {
            View requestionView = popWindowDateApt.getView(0, null, lv_date);
            // measure(0, 0) passes unspecified measure specs, so the row reports its natural
            // height.
            requestionView.measure(0, 0);
            int dateheight = requestionView.getMeasuredHeight();
            dateheight = dateheight + lv_date.getDividerHeight();
            dateheight = dateheight * 3;
            lv_date.getLayoutParams().height = dateheight;
            lv_date.setAdapter(popWindowDateApt);
            tv_checkdate2.setVisibility(View.VISIBLE);
        } else {
            lv_date.setAdapter(popWindowDateApt);
            tv_checkdate2.setVisibility(View.INVISIBLE);
        }
        lv_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (dateList.size() >= 1) {
                    // Months must be taken in list order: only position 0 goes on to the check,
                    // and any other row shows a dialog.
                    if (position == 0) {
                        showLoadingDialog("正在加载");
                        CheckDateBean.RowsBean item = (CheckDateBean.RowsBean) popWindowDateApt.getItem(0);
                        String setYm = item.getSetYm();

                        SharedPreferences registerStatus = getActivity().getSharedPreferences("orgId4", getActivity().MODE_PRIVATE);
                        SharedPreferences.Editor editor = registerStatus.edit();
                        // setYm is saved into "orgId4" so the type 2 success handler can put it in
                        // the detail bundle.
                        editor.putString("setYm", setYm);
                        editor.commit();
                        String orgId = registerStatus.getString("orgId", "");
                        initspeciacoursesupermaketCheckData(setYm, orgId);
                    } else {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                        builder.setMessage("请先学习上月或以往未完成的课程");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builder.create().show();
                    }
                }
            }
        });
    }

    /**
     * Asks for the months still pending for the stored orgId; the answer comes back as type 4.
     */
    private void initcoursesupermaketCheckDateData() {
        SharedPreferences registerStatus = getActivity().getSharedPreferences("orgId4", getActivity().MODE_PRIVATE);
        String orgId = registerStatus.getString("orgId", "");
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null) {
            return;
        }
        String useId = data.getUserId();
        new Login().getcoursesupermaketCheckDate(useId, orgId, this, 4);
    }

    /**
     * Shows the server's message only for code 2813 on a type 2 check and code 1812 on a type 3
     * check. A body that fails to parse leaves checkBean null, so the code falls to 0 and nothing
     * is shown.
     */
    @Override
    public void onError(String data, Call call, Response response, int type) {
        if (type == 2) {
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(data, CheckBean.class);
            } catch (Exception e) {
            }
            int code = checkBean == null ? 0 : checkBean.getCode();
            if (code == 2813) {
                String msg = checkBean.getMsg();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirming also closes the month popup, because the month check
                                // failed.
                                mPopWindowDate.dismiss();

                            }
                        });
                builder.create().show();
            }
        } else if (type == 3) {
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(data, CheckBean.class);
            } catch (Exception e) {
            }
            int code = checkBean == null ? 0 : checkBean.getCode();
            if (code == 1812) {
                String msg = checkBean.getMsg();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
            }
        }
        // The error is passed on to the base class whether or not a dialog was shown.
        super.onError(data, call, response, type);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_supermarket_home;
    }

    /**
     * Checks the chosen month setYm for the given orgId; the result arrives as type 2.
     */
    private void initspeciacoursesupermaketCheckData(String setYm, String orgId) {
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null) {
            return;
        }
        String useId = data.getUserId();
        new Login().getlearncoursesupermaketCheck(useId, orgId, setYm, this, 2);
    }

    /**
     * Checks the tapped course using the tcSn stored by the item click, plus the stored
     * readInterval and orgId; the result arrives as type 3.
     */
    private void initcoursesupermaketCheckData() {
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null) {
            return;
        }
        String useId = data.getUserId();
        SharedPreferences registerStatus1 = getActivity().getSharedPreferences("readInterval4", getActivity().MODE_PRIVATE);
        int readInterval = registerStatus1.getInt("readInterval", 0);
        SharedPreferences registerStatus0 = getActivity().getSharedPreferences("courseSupermarktcSn1", getActivity().MODE_PRIVATE);
        int tcSn = registerStatus0.getInt("tcSn", 0);
        SharedPreferences registerStatus = getActivity().getSharedPreferences("orgId4", getActivity().MODE_PRIVATE);
        String orgId = registerStatus.getString("orgId", "");
        new Login().getPreJobTrainingandcoursesupermaketCheck(useId, orgId, tcSn, readInterval, this, 3);

    }

    /**
     * Sets up the vertical list with CourseSuperAdatper wrapped in LRecyclerViewAdapter, the
     * footer texts and colours, and the refresh, load-more and item-click listeners, then starts a
     * first refresh.
     */
    private void initUi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_course.setLayoutManager(layoutManager);
        courseSuperAdatper = new CourseSuperAdatper(getContext());
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(courseSuperAdatper);
        lv_course.setAdapter(lRecyclerViewAdapter1);
        lv_course.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_course.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_course.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at index 1, so onSuccess replaces the rows instead of
                // appending.
                firstIndex = 1;
                requestData();
            }
        });
        lv_course.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For example, from 1 with pageSize 10 the next request starts at 11.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });
        // Tapping the empty view retries with a refresh.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_course.refresh();
            }
        });
        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Ignores quick repeat taps so the check chain isn't started twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                // Without write-storage permission the tap only asks for it, and nothing else
                // happens on that tap.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {
                    try {
                        SharedPreferences registerStatu3 = getActivity().getSharedPreferences("Mark4", getActivity().MODE_PRIVATE);
                        // Mark defaults to 1 when absent, so only a stored 0 blocks the user with
                        // a dialog.
                        int mark = registerStatu3.getInt("Mark", 1);
                        if (mark == 0) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                            builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new
                                    DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            builder.create().show();
                        } else {
                            // The tapped row's tcSn is saved to "courseSupermarktcSn1", and the
                            // later steps of the chain read it from there.
                            CourseSuperBean.RowsBean item = (CourseSuperBean.RowsBean) courseSuperAdatper.getDataList().get(position);
                            int tcSn = item.getTcSn();
                            SharedPreferences registerStatus = getActivity().getSharedPreferences("courseSupermarktcSn1", getActivity().MODE_PRIVATE);
                            SharedPreferences.Editor editor = registerStatus.edit();
                            editor.putInt("tcSn", tcSn);
                            editor.commit();
                            initcoursesupermaketCheckData();
                        }
                    } catch (Exception e) {
                        // A bad position or missing data is only logged, and the chain does not
                        // start.
                        e.printStackTrace();
                    }
                }
            }
        });
        // Starts the first load.
        lv_course.refresh();
    }

    /**
     * A tap on the search text refreshes the list and sends the same page request that requestData
     * builds. A tap on the delete icon clears the field and hides the icon.
     */
    @OnClick({R.id.tv_course, R.id.img_delet})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_course:
                lv_course.refresh();
                LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
                if (data == null) {
                    return;
                }
                String useId = data.getUserId();
                SharedPreferences registerStatus1 = getActivity().getSharedPreferences("readInterval4", getActivity().MODE_PRIVATE);
                int readInterval = registerStatus1.getInt("readInterval", 0);
                SharedPreferences registerStatus = getActivity().getSharedPreferences("orgId4", getActivity().MODE_PRIVATE);
                String orgId = registerStatus.getString("orgId", "");
                if (orgId.equals("")) {
                    lv_course.setEmptyView(empty_view);
                    lv_course.refreshComplete(0);
                    return;
                }
                String name = ed_course.getText().toString().trim();
                if (name.equals("")) {
                    new Login().getPreJobTrainingandcoursesupermaket(useId, orgId, "", 2, readInterval, firstIndex, pageSize, this, 1);
                } else {
                    new Login().getPreJobTrainingandcoursesupermaket(useId, orgId, name, 2, readInterval, firstIndex, pageSize, this, 1);
                }
                break;
            case R.id.img_delet:
                ed_course.setText("");
                img_delet.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Reloads the list each time the fragment resumes, for example after returning from
     * CourseDetailsActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        lv_course.refresh();
        requestData();
    }

    /**
     * Consumes no touch events.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Nothing happens on becoming visible; loading is done in initData and onResume.
     */
    @Override
    public void onUserVisible() {
    }
}

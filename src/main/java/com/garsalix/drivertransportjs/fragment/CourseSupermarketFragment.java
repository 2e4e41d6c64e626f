/*
 * Shows a paged, pull-to-refresh list of courses for the user's current organisation, and leads a
 * tapped course through server checks into the course details screen. initCompany picks the first
 * organisation whose mark is not 2 and writes its orgId, minPer, readInterval and Mark into shared
 * preferences. requestData, the check requests and every details launch read those preferences
 * back, so the preferences are the state the paths share. Each network call shown passes a flag,
 * and onSuccess/onError branch on it: 1 fills the list, while 3 and then 4 form the tap chain
 * (check, then date lookup, then a launch or a date picker). The organisation picker and user-info
 * events rewrite the same preferences and reload the list.
 */
package com.garsalix.drivertransportjs.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.CourseDetailsActivity;
import com.garsalix.drivertransportjs.adapter.CourseSuperAdatper;
import com.garsalix.drivertransportjs.adapter.PopWindowApt;
import com.garsalix.drivertransportjs.adapter.PopWindowDateApt;
import com.garsalix.drivertransportjs.bean.CheckBean;
import com.garsalix.drivertransportjs.bean.CheckDateBean;
import com.garsalix.drivertransportjs.bean.CourseSuperBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.CustomProgressDialog;
import com.garsalix.drivertransportjs.utils.MessageEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:课程超市fragment
 */
public class CourseSupermarketFragment extends TwoBaseFgt {

    /**
     * tv_course shows the current organisation's name, and clicking it may open the organisation
     * picker.
     */
    @Bind(R.id.tv_course7)
    TextView tv_course;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.lv_coursesupermarket)
    LRecyclerView lv_course;
    /**
     * This view is set visible by initCompany only when the organisation adapter holds a count
     * other than one.
     */
    @Bind(R.id.img_coursesupermarket)
    TextView img_coursesupermarket;

    private CustomProgressDialog dialog;
    /**
     * firstIndex is the 1-based row offset sent with each list request, not a page number. It
     * starts at 1, load-more adds pageSize (1, 11, 21, …) and pull-to-refresh resets it to 1.
     * onSuccess treats 1 as "replace the list" and any other value as "append".
     */
    private int firstIndex = 1;
    /**
     * This is the row count asked for per request; a reply with fewer rows than this marks the end
     * of the list.
     */
    private int pageSize = 10;
    //适配器
    private CourseSuperAdatper courseSuperAdatper;


    //获取相机权限
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * The organisation picker, built anew on each showPopupWindow call.
     */
    private PopupWindow mPopWindow;
    /**
     * The date picker, built from a flag-4 reply that has rows.
     */
    private PopupWindow mPopWindowDate;
    /**
     * Stays null until initCompany finds an organisation whose mark is not 2; onClick checks it
     * before opening the picker.
     */
    private PopWindowApt popWindowApt;
    /**
     * Rebuilt for each flag-4 reply that has rows, before showPopupWindowDate reads it.
     */
    private PopWindowDateApt popWindowDateApt;
    //adapter
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    /**
     * Holds the user's organisations other than those with mark 2, and also backs popWindowApt;
     * entry 0 becomes the default organisation.
     */
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList = new ArrayList<>();

    @OnClick({R.id.tv_course7})
    @Override
    public void onClick(View view) {
        // The picker opens only when popWindowApt exists and its count is not 1; with a single
        // organisation a click does nothing.
        switch (view.getId()) {
            case R.id.tv_course7:
                if (popWindowApt == null || popWindowApt.getCount() == 1) {

                } else
                    showPopupWindow();
                break;
        }
    }


    @Override
    public void initData() {
        // greenrobot EventBus throws if the same subscriber registers twice, so initData must run
        // only once before the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // initUi has to come first, because initCompany calls requestData, whose reply uses
        // courseSuperAdatper and lRecyclerViewAdapter1, which initUi creates.
        initUi();
        //初始化机构数据
        initCompany(UserManger.getUserInfo());
    }

    /**
     * MessageEvent carries new user info; this handler runs on the main thread because initCompany
     * touches views, and it picks the organisation again and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        //初始化机构数据
        initCompany(messageEvent.getUserInfo());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    //初始化机构数据
    private void initCompany(LoginUserBean beanData) {
        LoginUserBean.DataBean dataBean = beanData.getData();
        // With no user data nothing changes: no labels, preferences or requests.
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        Log.e("userId", userId);
        //获取用户所在的机构
        List<LoginUserBean.DataBean.CurUserOrgBean> curUserOrg = dataBean.getCur_userOrg();
        // With no organisations only the cue is hidden; no preference is written and no request is
        // made.
        if (curUserOrg.size() == 0) {
            img_coursesupermarket.setVisibility(View.INVISIBLE);
        } else {
            cusList.clear();
            // Drops organisations with mark 2. For example, marks [2, 1, 0] leave two entries, and
            // the one with mark 1 becomes current.
            for (int i = 0; i < curUserOrg.size(); i++) {
                if (curUserOrg.get(i).getMark() != 2) {
                    cusList.add(curUserOrg.get(i));
                }
            }
            // If every organisation has mark 2, this behaves like having none.
            if (cusList.size() == 0) {
                img_coursesupermarket.setVisibility(View.INVISIBLE);
                return;
            }
            String orgName = cusList.get(0).getOrgName();
            String orgId = cusList.get(0).getOrgId();
            int Mark = cusList.get(0).getMark();
            int minPer = cusList.get(0).getMinPer();
            int readInterval = cusList.get(0).getReadInterval();
            tv_course.setText(orgName);
            // The values are saved before requestData because requestData reads orgId from
            // preferences, not from this method. commit writes synchronously, so the next read
            // already sees the value.
            SharedPreferences.Editor orgEditor = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE).edit();
            orgEditor.putString("orgId", orgId);
            orgEditor.putInt("minPer", minPer);
            orgEditor.commit();
            SharedPreferences.Editor readIntervalEditor = getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE).edit();
            readIntervalEditor.putInt("readInterval", readInterval);
            readIntervalEditor.commit();
            // Mark is read when a course is tapped; a stored 0 blocks opening courses.
            SharedPreferences.Editor markEditor = getActivity().getSharedPreferences("Mark3", Context.MODE_PRIVATE).edit();
            markEditor.putInt("Mark", Mark);
            markEditor.commit();
            //联网获取数据
            requestData();
            //初始化适配器
            //机构的适配器
            popWindowApt = new PopWindowApt(getActivity(), cusList, R.layout.popwindow_item_layout);
            // The cue is shown only when there is more than one organisation to choose from.
            if (popWindowApt.getCount() == 1) {
                img_coursesupermarket.setVisibility(View.INVISIBLE);
            } else {
                img_coursesupermarket.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示popupwindow
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_layout, null);
        // Full-screen size, and focusable is set true, so the popup takes touches and the back key
        // until it is dismissed.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置公司的listView
        ListView lv_company = (ListView) contentView.findViewById(R.id.lv_company);
        // This shares popWindowApt and therefore cusList, so a position here is an index into the
        // filtered organisations.
        lv_company.setAdapter(popWindowApt);//为listview绑定适配器
        //显示PopupWindow
        mPopWindow.showAtLocation(tv_course, Gravity.CENTER, 0, 0);
        lv_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an organisation writes the same three preference files as initCompany,
                // closes the popup, updates the label and reloads the list for the new orgId.
                if (popWindowApt != null) {
                    String orgName = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getOrgName();
                    String orgId = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getOrgId();
                    int minPer = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMinPer();
                    int readInterval = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getReadInterval();
                    int mark = ((LoginUserBean.DataBean.CurUserOrgBean) popWindowApt.getItem(position)).getMark();
                    SharedPreferences.Editor orgEditor = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE).edit();
                    orgEditor.putString("orgId", orgId);
                    orgEditor.putInt("minPer", minPer);
                    orgEditor.commit();
                    SharedPreferences.Editor readIntervalEditor = getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE).edit();
                    readIntervalEditor.putInt("readInterval", readInterval);
                    readIntervalEditor.commit();
                    SharedPreferences.Editor markEditor = getActivity().getSharedPreferences("Mark3", Context.MODE_PRIVATE).edit();
                    markEditor.putInt("Mark", mark);
                    markEditor.commit();
                    mPopWindow.dismiss();
                    tv_course.setText(orgName);
                    lv_course.refresh();
                    //联网获取数据
                    requestData();
                }

            }
        });
    }

    @Override
    public void requestData() {
        //获取机构的orgId
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        // The stored readInterval (default 0) is sent as this request's interval argument.
        int marks = getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE).getInt("readInterval", 0);
        String orgId = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE).getString("orgId", "");
        // With no stored orgId nothing is requested; the empty view is attached and the list is
        // told zero rows were loaded.
        if (orgId.equals("")) {
            lv_course.setEmptyView(empty_view);
            lv_course.refreshComplete(0);
        } else {
            // The request is tagged 1, the flag onSuccess matches for course rows; the other
            // arguments are passed as they stand.
            new Login().getPreJobTrainingandcoursesupermaket(userId, orgId, "", 2, marks, firstIndex, pageSize, this, 1);
        }
    }

    //联网成功
    @Override
    public void onSuccess(String result, Call call, Response response, int flag) {
        // This stays 0 when the reply has no row list, so refreshComplete then reports nothing
        // loaded.
        int length = 0;
        if (flag == 1) {
            CourseSuperBean courseSuperBean = JSON.parseObject(result, CourseSuperBean.class);
            if (courseSuperBean != null) {
                try {
                    if (courseSuperBean.getRows() != null && courseSuperBean.getRows().size() > 0) {
                        lv_course.setVisibility(View.VISIBLE);
                        // On the first offset the old rows are replaced; on any later offset the
                        // new rows are appended.
                        if (firstIndex == 1) {
                            //清空数据
                            courseSuperAdatper.clear();
                            //添加新数据
                            courseSuperAdatper.setDataList(courseSuperBean.getRows());
                        } else {
                            //添加新数据
                            courseSuperAdatper.addAll(courseSuperBean.getRows());
                        }
                        // For example, 7 rows with pageSize 10 means the server has no more, so
                        // load-more stops.
                        if (courseSuperBean.getRows().size() < pageSize) {
                            lv_course.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the empty view and clears old rows; an empty
                        // later page only marks the end.
                        if (firstIndex == 1) {
                            lv_course.setEmptyView(empty_view);
                            //清空数据
                            courseSuperAdatper.clear();
                        } else {
                            lv_course.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    // Failures while updating the adapter are printed, and the refreshComplete
                    // below still runs.
                    e.printStackTrace();
                }
                //设备当前页面的条目数
                if (null != courseSuperBean.getRows()) {
                    length = courseSuperBean.getRows().size();
                }
                // The list gets this reply's row count, which ends its refresh or load-more state.
                lv_course.refreshComplete(length);
                // The wrapper is notified because courseSuperAdatper's data changed beneath it.
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        } else if (flag == 2) {
            // A flag-2 reply with code 0 starts the check request (flag 3); other codes do nothing
            // here.
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            //检测通过，可以进入
            if (code == 0) {
                initcoursesupermaketCheckData();
            }

        } else if (flag == 3) {
            // A passed check (code 0) moves on to the date lookup, tagged 4.
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            //检测通过，可以进入
            if (code == 0) {
                initcoursesupermaketCheckDateData();
            }
        } else if (flag == 4) {
            CheckDateBean checkDateBean = JSON.parseObject(result, CheckDateBean.class);
            List<CheckDateBean.RowsBean> rows = checkDateBean.getRows();
            // With no dates the details screen opens directly with an empty setYm; otherwise the
            // user picks a date in the popup.
            if (rows.size() == 0) {
                //获取相机权限
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                    return;
                }
                // The bundle uses key "tcsn" (lower case) for the stored course number, next to
                // readInterval, orgId, minPer and setYm.
                int tcSn = getActivity().getSharedPreferences("courseSupermarktcSn", Context.MODE_PRIVATE).getInt("tcSn", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("tcsn", tcSn);
                bundle.putInt("readInterval", getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE).getInt("readInterval", 0));
                SharedPreferences orgSp = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE);
                String orgId = orgSp.getString("orgId", "");
                int minPer = orgSp.getInt("minPer", 0);
                bundle.putString("orgId", orgId);
                bundle.putInt("minPer", minPer);
                bundle.putString("setYm", "");
                startActivity(CourseDetailsActivity.class, bundle);
            } else {
                //初始化弹框数据
                popWindowDateApt = new PopWindowDateApt(getContext(), rows, R.layout.popwindow_dateitem_layout);
                showPopupWindowDate(rows);
            }
        }
        // The base handler runs after every branch, except when the camera check returns early.
        super.onSuccess(result, call, response, flag);
    }


    /**
     * 显示日期
     */
    private void showPopupWindowDate(List<CheckDateBean.RowsBean> rows) {
        // Builds a full-screen picker of the rows from a flag-4 reply. Both the start button and a
        // row tap launch the details screen, and they differ only in setYm.
        View contentView =LayoutInflater.from(getContext()).inflate(R.layout.popwindowdate_layout, null);
        mPopWindowDate = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //弹框根布局
        LinearLayout checkDate_le = (LinearLayout) contentView.findViewById(R.id.checkdate_le);
        //日期的listView
        ListView lv_checkdate = (ListView) contentView.findViewById(R.id.lv_date);
        //设置日期
        TextView tv_checkdate2 = (TextView) contentView.findViewById(R.id.tv_checkdate2);
        // tv_checkdate4 only closes the picker; nothing is launched.
        TextView tv_checkdate1 = (TextView) contentView.findViewById(R.id.tv_checkdate4);
        tv_checkdate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowDate.dismiss();
            }
        });
        //设置开始显示
        TextView tv_checkdate = (TextView) contentView.findViewById(R.id.tv_checkdate3);
        // tv_checkdate3 launches with an empty setYm, the same as when there are no dates. It
        // shows the loading dialog first, after the camera check.
        tv_checkdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取相机权限
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                    return;
                }
                showLoadingDialog("正在加载");
                int tcSn = getActivity().getSharedPreferences("courseSupermarktcSn", Context.MODE_PRIVATE).getInt("tcSn", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("tcsn",tcSn);
                bundle.putInt("readInterval",getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE).getInt("readInterval", 0));
                SharedPreferences orgSp = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE);
                String orgId = orgSp.getString("orgId", "");
                int minPer = orgSp.getInt("minPer", 0);
                bundle.putString("orgId",orgId);
                bundle.putInt("minPer",minPer);
                bundle.putString("setYm","");
                startActivity(CourseDetailsActivity.class,bundle);
                mPopWindowDate.dismiss();
            }
        });
        //显示PopupWindow
        mPopWindowDate.showAtLocation(lv_course, Gravity.CENTER, 0, 0);
        // Fewer than three dates: the list keeps its layout height and the tv_checkdate2 hint
        // stays hidden. Three or more: the list is capped at three rows. For example, a 120 px row
        // and a 2 px divider give (120 + 2) × 3 = 366 px; extra rows scroll and the hint is shown.
        if (rows.size() < 3) {
            lv_checkdate.setAdapter(popWindowDateApt);//为listview绑定适配器
            tv_checkdate2.setVisibility(View.INVISIBLE);
        } else {
            // A MeasureSpec of 0 means UNSPECIFIED, so the first row takes its natural size; its
            // height stands for every row.
            View view = popWindowDateApt.getView(0, null, lv_checkdate);
            // 2. 计算宽高
            view.measure(0, 0);//系统帮助我们测量宽、高
            //每个view的高
            int itemHeight = view.getMeasuredHeight();
            //总得高=每个view的高+分割线的高度乘3
            int itemTotalHeight = (itemHeight + lv_checkdate.getDividerHeight()) * 3;
            //设置高度
            ViewGroup.LayoutParams params = lv_checkdate.getLayoutParams();
            params.height = itemTotalHeight;
            lv_checkdate.setAdapter(popWindowDateApt);//为listview绑定适配器
            tv_checkdate2.setVisibility(View.VISIBLE);
        }

        lv_checkdate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showLoadingDialog("正在加载");
                // The tapped row's setYm is the only value that differs from the tv_checkdate3
                // launch.
                String setYm = ((CheckDateBean.RowsBean) popWindowDateApt.getItem(position)).getSetYm();
                int tcSn = getActivity().getSharedPreferences("courseSupermarktcSn", Context.MODE_PRIVATE).getInt("tcSn", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("tcsn",tcSn);
                bundle.putInt("readInterval",getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE).getInt("readInterval", 0));
                SharedPreferences orgSp = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE);
                String orgId = orgSp.getString("orgId", "");
                int minPer = orgSp.getInt("minPer", 0);
                bundle.putString("orgId",orgId);
                bundle.putInt("minPer",minPer);
                bundle.putString("setYm",setYm);
                startActivity(CourseDetailsActivity.class,bundle);
                mPopWindowDate.dismiss();
            }
        });
    }


    //初始化弹框数据
    private void initcoursesupermaketCheckDateData() {
        // Runs after a passed check; it reads the stored orgId and requests the dates tagged 4,
        // unless there is no user data.
        String orgId = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE).getString("orgId", "");
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        new Login().getcoursesupermaketCheckDate(userId, orgId, this, 4);
    }


    //请求失败
    @Override
    public void onError(String result, Call call, Response response, int flag) {
        // The error body is read as a CheckBean; a body that cannot be parsed gives code 0, so no
        // dialog is shown. Flag 2 shows the server's message on code 2813, and flag 3 on code
        // 1812.
        if (flag == 2) {
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(result, CheckBean.class);
            } catch (Exception e) {
            }
            int code = checkBean == null ? 0 : checkBean.getCode();
            if (code == 2813) {
                String msg = checkBean.getMsg();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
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
        } else if (flag == 3) {
            CheckBean checkBean = null;
            try {
                checkBean = JSON.parseObject(result, CheckBean.class);
            } catch (Exception e) {
            }
            int code = checkBean == null ? 0 : checkBean.getCode();
            if (code == 1812) {
                String msg = checkBean.getMsg();
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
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
        }
        // The base error handler runs for every flag, whether or not a dialog was shown.
        super.onError(result, call, response, flag);
    }

    //界面可见性监听
    @Override
    public void onUserVisible() {
        // Each time the fragment becomes visible again, the list for the stored organisation is
        // reloaded.
        lv_course.refresh();
        //联网获取数据
        requestData();
    }

    private void initUi() {
        final LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(OrientationHelper.VERTICAL);
        lv_course.setLayoutManager(layoutManager1);


        //初始化适配器
        courseSuperAdatper = new CourseSuperAdatper(getContext());
        // The LRecyclerViewAdapter wraps courseSuperAdatper and delivers item clicks; onSuccess
        // notifies this wrapper after changing the inner adapter.
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(courseSuperAdatper);
        lv_course.setAdapter(lRecyclerViewAdapter1);
        //设置底部加载颜色
        lv_course.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        //设置底部加载文字提示
        lv_course.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        //添加上拉、下拉监听
        lv_course.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts at row 1, so onSuccess replaces rather than
                // appends.
                firstIndex = 1;
                //联网获取数据
                requestData();
            }
        });
        lv_course.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Load-more moves the offset one page on, for example from 1 to 11 with pageSize
                // 10.
                firstIndex += pageSize;
                //联网获取数据
                requestData();
            }
        });
        // Tapping the empty view retries by triggering a list refresh.
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_course.refresh();
            }
        });

        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps that come too quickly one after another are ignored.
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                try {
                    //检查是否被企业管理员禁用
                    int marks = getActivity().getSharedPreferences("Mark3", Context.MODE_PRIVATE).getInt("Mark", 1);
                    if (marks == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        // The tapped course's tcSn is stored under "courseSupermarktcSn", where
                        // the check request and the details launches read it, and the check chain
                        // starts. Exceptions, such as a position outside the data list, are
                        // printed and swallowed.
                        int tcSn = courseSuperAdatper.getDataList().get(position).getTcSn();
                        SharedPreferences.Editor tcSnEditor = getActivity().getSharedPreferences("courseSupermarktcSn", Context.MODE_PRIVATE).edit();
                        tcSnEditor.putInt("tcSn", tcSn);
                        tcSnEditor.commit();
                        initcoursesupermaketCheckData();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The first load is started only after the adapter and all listeners are in place.
        lv_course.refresh();
    }

    //初始化检测数据
    private void initcoursesupermaketCheckData() {
        // Sends the check for the stored course number, passing the stored readInterval as its
        // year argument. It is tagged 3, so a passed check continues to the date lookup.
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }
        String userId = dataBean.getUserId();
        int tvYear = getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE).getInt("readInterval", 0);
        int tcSn = getActivity().getSharedPreferences("courseSupermarktcSn", Context.MODE_PRIVATE).getInt("tcSn", 0);
        String orgId = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE).getString("orgId", "");
        new Login().getPreJobTrainingandcoursesupermaketCheck(userId, orgId, tcSn, tvYear, this, 3);
    }

    @Override
    public int getLayoutId() {
        // Gives the fragment layout whose ids the view binder looks up.
        return R.layout.fragment_course_supermarket;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}

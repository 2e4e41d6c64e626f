/*
 * Shows one organization's inspection-trace records for a chosen month in a paged pull-to-refresh
 * list, lets rows be deleted, and opens CheckLogbookActivity for an existing record or for a newly
 * chosen vehicle. initData stores the org and the current month's range in the
 * "LogbookListActivity" preferences; requestData, the vehicle flows and onSuccess read them back,
 * and onDestroy clears them. Network calls go through Login with this activity as listener, and
 * answers return to onSuccess, onError or onFailure keyed by request type: 1 is a list page, 2
 * fetches the value passed on as "data" for a chosen vehicle, 3 is a delete. A vehicle picked in
 * the popup is read from the separate "MessageEvent11" preferences, which are cleared before each
 * popup opens.
 */
package com.garsalix.drivertransportjs.log.book;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.HttpListener;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SubCarApt;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.CarBean;
import com.garsalix.drivertransportjs.bean.FormBean;
import com.garsalix.drivertransportjs.bean.SecionInspectionBean;
import com.garsalix.drivertransportjs.bean.ThreeVehiclesSureBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 点验痕迹主菜单
 */
public class LogbookListActivity extends TwoBaseAty {

    /**
     * Filled by the generated view binder before initData runs, and set back to null by its
     * unbind.
     */
    @Bind(R.id.listview_log)
    LRecyclerView lv_log;
    @Bind(R.id.tv_logadd)
    TextView tv_logadd;
    @Bind(R.id.tv_log1)
    TextView tv_year;
    @Bind(R.id.tv_log2)
    TextView tv_mounth;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.img_back)
    ImageView img_back;
    /**
     * Row adapter for the list; onSuccess replaces its rows for the first page and appends to them
     * for later pages.
     */
    private LogApt logApt;

    /**
     * 1-based offset of the first row being asked for, not a page number: refresh sets 1 and each
     * load-more adds pageSize, giving 1, 11, 21 with a page size of 10. onSuccess treats the value
     * 1 as "replace the list".
     */
    private int firstIndex = 1;
    /**
     * Rows per request; a reply shorter than this marks the last page.
     */
    private int pageSize = 10;
    private ArrayList<FormBean.RowsBean> formlist = new ArrayList<>();
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both storage permissions are requested together whenever the write permission is missing,
     * tagged with REQUEST_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @OnClick({R.id.tv_logadd, R.id.img_back, R.id.tv_log1, R.id.tv_log2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logadd:
                // A tap that Utils.isFastClicker reports as too quick is dropped, so one tap
                // starts at most one vehicle lookup.
                if (Utils.isFastClicker()) {
                    return;
                }
                // Without write-storage permission the tap only asks for it and goes no further.
                if (ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {
                    if (CameraCanUseUtils.isCameraCanUse()) {
                        // Org id and name come from the preferences that initData filled from the
                        // launching intent.
                        SharedPreferences sp = getSharedPreferences("LogbookListActivity", Context.MODE_PRIVATE);
                        String orgId = sp.getString("orgId", "");
                        String orgName = sp.getString("orgName", "");
                        plateNumber(orgId, orgName);
                    } else {
                        ToastUtil.showShortToast(LogbookListActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    }
                }
                break;
            case R.id.img_back:
                finish();
                break;
            // The year label and the month label both open the same year-month picker.
            case R.id.tv_log1:
                showDateYearpopwindow();
                break;
            case R.id.tv_log2:
                showDateYearpopwindow();
                break;
        }
    }

    //车牌号码

    ArrayList<CarBean.RowsBean> carList = new ArrayList<>();
    /**
     * Rebuilt from carList on each vehicle lookup and shared with whichever popup is shown next.
     */
    private SubCarApt subCarApt;
    /**
     * Holds the most recent vehicle popup so its confirm handler can dismiss it.
     */
    private PopupWindow mPlatoPopWindow;

    /**
     * Fetches all vehicles bound to the current user, keeps those whose org id equals orgId, and
     * picks the next step from the count. Zero shows a notice naming orgName and stops; one goes
     * straight to request type 2; more opens the picker popup.
     */
    private void plateNumber(String orgId, String orgName) {
        OkGo.get("http://api.example:8000/sys/vehicleOrg/getVehicles/" + UserManger.
                getUserInfo().getData().getUserId())//请求方式和请求url
                .tag(this)//请求的 tag, 主要用于取消对应的请求
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CarBean carBean = JSON.parseObject(s, CarBean.class);
                        List<CarBean.RowsBean> rows = carBean.getRows();
                        // The user has no vehicles at all: show the notice and stop before carList
                        // is touched.
                        if (rows.size() == 0) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(LogbookListActivity.this);
                            builder.setMessage("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        }
                        // carList is cleared first so cars from an earlier lookup do not linger
                        // before the org filter refills it.
                        carList.clear();
                        for (int i = 0; i < rows.size(); i++) {
                            if (orgId.equals(rows.get(i).getOrgId())) {
                                carList.add(rows.get(i));
                            }
                        }
                        if (carList.size() == 0) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(LogbookListActivity.this);
                            builder.setMessage("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        }
                        subCarApt = new SubCarApt(LogbookListActivity.this, carList, R.layout.car_item_layout);
                        if (subCarApt == null || subCarApt.getCount() == 0) {
                            TiShiDialog.Builder builder = new TiShiDialog.Builder(LogbookListActivity.this);
                            builder.setMessage("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                            builder.setTitle("提示:");
                            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.create().show();
                            return;
                        }
                        // A single match needs no choice. Its vid and plateNo are stored in the
                        // preferences that onSuccess for type 2 reads, and then that request is
                        // sent.
                        if (subCarApt.getCount() == 1) {
                            String vid = carList.get(0).getVid();
                            String plateNo = carList.get(0).getPlateNo();
                            SharedPreferences sp=getSharedPreferences("LogbookListActivity",MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("vid",vid);
                            editor.putString("plateNo",plateNo);
                            editor.commit();
                            // Re-read from preferences instead of taken from the parameter; the
                            // caller read the parameter from the same key.
                            String orgId = sp.getString("orgId", "");
                            String userId = UserManger.getUserInfo().getData().getUserId();
                            getMorehiddenSecionCourse(userId, orgId);
                        } else {
                            showPlatoPopwindow();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed lookup only shows a retry toast; no popup or record request
                        // follows.
                        ToastUtil.showShortToast(LogbookListActivity.this, "获取车辆失败，请稍后重试");
                    }
                });
    }

    /**
     * Shows a full-screen, focusable popup listing carList through subCarApt. Confirm needs a vid
     * in the "MessageEvent11" preferences, which are cleared first so a pick from an earlier popup
     * cannot carry over.
     */
    private void showPlatoPopwindow() {
        SharedPreferences sharedPreferences = getSharedPreferences("MessageEvent11", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
        final View view = LayoutInflater.from(this).inflate(R.layout.two_popwindow, null);
        mPlatoPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final ListView lv = (ListView) view.findViewById(R.id.lv_car1);
        lv.setAdapter(subCarApt);
        // The anchor view only supplies the window; Gravity.CENTER with zero offsets puts the
        // popup in the middle of the screen.
        mPlatoPopWindow.showAtLocation(tv_logadd, Gravity.CENTER, 0, 0);
        TextView tv_two_sure = (TextView) view.findViewById(R.id.tv_two_sure);
        tv_two_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("MessageEvent11", MODE_PRIVATE);
                String vehileId1 = sp.getString("vid", "");
                String plateNo1 = sp.getString("plateNo", "");
                // No pick yet: a toast asks for one and the popup stays open.
                if (vehileId1.equals("")) {
                    showToast("请选择车辆牌号");
                } else {
                    // The pick is copied into the activity's own preferences because onSuccess for
                    // type 2 reads vid and plateNo from there, not from "MessageEvent11".
                    SharedPreferences sp1=getSharedPreferences("LogbookListActivity",MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp1.edit();
                    editor.putString("vid",vehileId1);
                    editor.putString("plateNo",plateNo1);
                    editor.commit();
                    String orgId = sp1.getString("orgId", "");
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    getMorehiddenSecionCourse(userId, orgId);
                    mPlatoPopWindow.dismiss();
                }
            }
        });
    }

    /**
     * Same lookup, filtering and empty-case notices as plateNumber, but for an existing record sn
     * that has no plate. One match opens CheckLogbookActivity at once with sn as "data"; several
     * go through showPlatoPopwindow1. Nothing is written to preferences here, and a failed request
     * shows nothing.
     */
    private void plateNumber1(String orgId, String orgName, int sn) {
            OkGo.get("http://api.example:8000/sys/vehicleOrg/getVehicles/" + UserManger.
                    getUserInfo().getData().getUserId())//请求方式和请求url
                    .tag(this)//请求的 tag, 主要用于取消对应的请求
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            CarBean carBean = JSON.parseObject(s, CarBean.class);
                            List<CarBean.RowsBean> rows = carBean.getRows();
                            if (rows.size() == 0) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(LogbookListActivity.this);
                                builder.setMessage("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                            carList.clear();
                            for (int i = 0; i < rows.size(); i++) {
                                if (orgId.equals(rows.get(i).getOrgId())) {
                                    carList.add(rows.get(i));
                                }
                            }
                            if (carList.size() == 0) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(LogbookListActivity.this);
                                builder.setMessage("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                            subCarApt = new SubCarApt(LogbookListActivity.this, carList, R.layout.car_item_layout);
                            if (subCarApt == null || subCarApt.getCount() == 0) {
                                TiShiDialog.Builder builder = new TiShiDialog.Builder(LogbookListActivity.this);
                                builder.setMessage("你未在企业“" + orgName + "”绑定车辆,联系管理员");
                                builder.setTitle("提示:");
                                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                return;
                            }
                            if (subCarApt.getCount() == 1) {
                                String vid = carList.get(0).getVid();
                                String plateNo = carList.get(0).getPlateNo();
                                // Same bundle keys that onSuccess sends for type 2, with the row's
                                // sn in place of the server's value.
                                Bundle bundle = new Bundle();
                                bundle.putInt("data", sn);
                                bundle.putString("vid", vid);
                                bundle.putString("plateNo", plateNo);
                                bundle.putString("orgId", orgId);
                                startActivity(CheckLogbookActivity.class, bundle);
                            } else {
                                showPlatoPopwindow1(sn,orgId);
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                        }
                    });
    }

    /**
     * Like showPlatoPopwindow, but confirm opens CheckLogbookActivity directly for record sn
     * instead of sending request type 2.
     */
    private void showPlatoPopwindow1(int sn, String orgId) {
        SharedPreferences sharedPreferences = getSharedPreferences("MessageEvent11", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
        final View view = LayoutInflater.from(this).inflate(R.layout.two_popwindow, null);
        mPlatoPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final ListView lv = (ListView) view.findViewById(R.id.lv_car1);
        lv.setAdapter(subCarApt);
        mPlatoPopWindow.showAtLocation(tv_logadd, Gravity.CENTER, 0, 0);
        TextView tv_two_sure = (TextView) view.findViewById(R.id.tv_two_sure);
        tv_two_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("MessageEvent11", MODE_PRIVATE);
                String vid = sp.getString("vid", "");
                String plateNo = sp.getString("plateNo", "");
                if (vid.equals("")) {
                    showToast("请选择车辆牌号");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("data", sn);
                    bundle.putString("vid", vid);
                    bundle.putString("plateNo", plateNo);
                    bundle.putString("orgId", orgId);
                    startActivity(CheckLogbookActivity.class, bundle);
                    // Cleared here because this path has no type-2 reply to clear the pick
                    // afterwards.
                    SharedPreferences.Editor editor = sp.edit();
                    editor.clear();
                    editor.commit();
                    mPlatoPopWindow.dismiss();
                }
            }
        });
    }




    /**
     * Shows a loading dialog and sends request type 2 (the last argument) with this activity as
     * listener. Its answer opens CheckLogbookActivity from onSuccess, or shows the server's
     * message from onError.
     */
    private void getMorehiddenSecionCourse(String userId, String organizeId) {
        showLoadingDialog("加载 . . .");
        new Login().getMorehiddenSecionCourse(userId, organizeId, 3, this, 2);
    }

    /**
     * Opens a year-and-month picker preset to today. A selection rewrites both labels, stores that
     * month's first and last day as beginTime and endTime, and reloads the list.
     */
    private void showDateYearpopwindow() {
        Calendar calendar = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String timeString = getTime(date);
                // getTime's text is a 4-digit year, 年, a 2-digit month and 月. The first five
                // characters become the year label and the remaining three the month label.
                String year = timeString.substring(0, 5);
                tv_year.setText(year);
                String mounth = timeString.substring(5);
                tv_mounth.setText(mounth);
                Calendar calendar = Calendar.getInstance();
                // MONTH is 0-based but receives the 1-based month, so this points at the following
                // month. For July it is set to 7 (August), day 1, and stepping back one day lands
                // on July 31. For December, 12 rolls over to January of the next year under
                // Calendar's lenient default, and the step back still gives December 31.
                calendar.set(Calendar.YEAR, Integer.parseInt(year.substring(0,4)));
                calendar.set(Calendar.MONTH, Integer.parseInt(mounth.substring(0,2)));
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.DAY_OF_MONTH, -1);

                Date endTime = calendar.getTime();
                // Returning to day 1 of the same month gives the range start, e.g. July 1.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                Date startTime = calendar.getTime();

                // The end is stamped 23:59:59 and the start 00:00:00 so the range covers both
                // whole days.
                String endTime1 = new SimpleDateFormat("yyyy-MM-dd "+"23:59:59").format(endTime);
                String startTime1 = new SimpleDateFormat("yyyy-MM-dd "+"00:00:00").format(startTime);
                // requestData reads the range from preferences, so it must be committed before the
                // list reloads below.
                SharedPreferences sp=getSharedPreferences("LogbookListActivity",MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("beginTime",startTime1);
                editor.putString("endTime",endTime1);
                editor.commit();
                lv_log.refresh();
                requestData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})//分别对应年月日时分秒，默认全部显示
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))
                .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false)
                .build();
        // Preselects the current month; this calendar is separate from the one built in the
        // callback.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    //时间转换
    public String getTime(Date date) {
        // Produces a 4-digit year, 年, a 2-digit month and 月; both date handlers split that text at
        // index 5.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    @Override
    protected void onDestroy() {
        // Drops the org, range and vehicle so the next launch starts only from its own intent
        // extras.
        SharedPreferences sharedPreferences = getSharedPreferences("LogbookListActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logbook_list;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // The intent must carry extras; with none, bundle is null and the getString calls throw.
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        String orgName = bundle.getString("orgName");
        // Same range arithmetic as the picker callback, applied to the current month, so the first
        // load shows this month.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        String yue = format.format(new Date(System.currentTimeMillis()));
        String year = yue.substring(0, 5);
        tv_year.setText(year);
        String mounth = yue.substring(5);
        tv_mounth.setText(mounth);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(year.substring(0,4)));
        calendar.set(Calendar.MONTH, Integer.parseInt(mounth.substring(0,2)));
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);

        Date endTime = calendar.getTime();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date startTime = calendar.getTime();

        String endTime1 = new SimpleDateFormat("yyyy-MM-dd "+"23:59:59").format(endTime);
        String startTime1 = new SimpleDateFormat("yyyy-MM-dd "+"00:00:00").format(startTime);
        SharedPreferences sp = getSharedPreferences("LogbookListActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("beginTime", startTime1);
        editor.putString("endTime", endTime1);
        // A missing orgId extra stores null, which removes the key. requestData then reads "" and
        // shows the empty view without sending a request.
        editor.putString("orgId", orgId);
        editor.putString("orgName", orgName);
        editor.commit();
        // initUi ends with the first refresh, which reads them.
        initUi();
    }

    /**
     * Wires the list: vertical layout, LogApt wrapped in LRecyclerViewAdapter, footer colours and
     * texts, paging listeners, tap-to-retry on the empty view, and row taps. It ends by triggering
     * the first refresh.
     */
    private void initUi() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_log.setLayoutManager(linearLayoutManager);
        logApt = new LogApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(logApt);
        lv_log.setAdapter(lRecyclerViewAdapter);
        lv_log.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_log.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        lv_log.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at offset 1, which also tells onSuccess to replace
                // rows rather than append them.
                firstIndex = 1;
                requestData();
            }
        });
        lv_log.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the offset by one page; requestFailed steps it back if this page fails.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries by refreshing the list.
                lv_log.refresh();
            }
        });
        lRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (Utils.isFastClicker()) {
                    return;
                }
                // Same fast-tap, storage-permission and camera checks as the add button.
                if (ActivityCompat.checkSelfPermission(LogbookListActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(LogbookListActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                } else {
                    if (CameraCanUseUtils.isCameraCanUse()) {
                        SharedPreferences sp = getSharedPreferences("LogbookListActivity", MODE_PRIVATE);
                        String orgId = sp.getString("orgId", "");
                        String orgName = sp.getString("orgName", "");
                        // A row with no plate needs a vehicle chosen first through plateNumber1. A
                        // row with a plate opens CheckLogbookActivity straight away with an empty
                        // vid.
                        int sn = logApt.getDataList().get(position).getSn();
                        String plateNo = logApt.getDataList().get(position).getPlateNo();
                        if(plateNo==null){
                            plateNumber1(orgId, orgName,sn);
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putInt("data", sn);
                            bundle.putString("vid", "");
                            bundle.putString("plateNo", plateNo);
                            bundle.putString("orgId", orgId);
                            startActivity(CheckLogbookActivity.class, bundle);
                        }

                    } else {
                        ToastUtil.showShortToast(LogbookListActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    }
                }
            }
        });
        lv_log.refresh();
    }

    @Override
    public void requestData() {
        SharedPreferences sp = getSharedPreferences("LogbookListActivity", MODE_PRIVATE);
        String beeSecionStartDate = sp.getString("beginTime", "");
        String beeSecionEndDate = sp.getString("endTime", "");
        String userId = UserManger.getUserInfo().getData().getUserId();
        String orgId = sp.getString("orgId", "");
        // Without an org there is nothing to ask for, so the empty view is shown and the refresh
        // ends with zero rows.
        if (orgId.equals("")) {
            lv_log.setEmptyView(empty_view);
            lv_log.refreshComplete(0);
            return;
        }
        new Login().getSectionCourse(userId, "", orgId, beeSecionStartDate, beeSecionEndDate,
                firstIndex, pageSize, 3, this, 1);
    }

    @Override
    protected void onResume() {
        // Reloads each time the screen comes back to the front, including the first start right
        // after initData, so records added or changed elsewhere appear.
        lv_log.refresh();
        requestData();
        super.onResume();
    }

    @Override
    public void onSuccess(String resultStr, Call call, Response response, int requestType) {
        // Type 1, a list page: offset 1 replaces the rows and larger offsets append them. A reply
        // with fewer rows than pageSize is the last page, so load-more is switched off.
        if (requestType == 1) {
            SecionInspectionBean secionInspectionBean = JSON.parseObject(resultStr, SecionInspectionBean.class);
            if (secionInspectionBean != null) {
                try {
                    if (secionInspectionBean.getRows() != null && secionInspectionBean.getRows().size() > 0) {
                        lv_log.setVisibility(View.VISIBLE);
                        if (firstIndex == 1) {
                            logApt.clear();
                            logApt.setDataList(secionInspectionBean.getRows());
                        } else {
                            logApt.addAll(secionInspectionBean.getRows());
                        }
                        if (secionInspectionBean.getRows().size() < pageSize) {
                            lv_log.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the empty view and clears old rows; an empty
                        // later page only ends paging.
                        if (firstIndex == 1) {
                            lv_log.setEmptyView(empty_view);
                            logApt.clear();
                        } else {
                            lv_log.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after the caught exception and reports the number of rows received, or
                // 0 when rows is null.
                lv_log.refreshComplete(secionInspectionBean.getRows() != null ? secionInspectionBean.getRows().size() : 0);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        }else if(requestType == 2){
            // Type 2: the server's integer becomes "data" for CheckLogbookActivity, together with
            // the vehicle stored by the single-car path or by the popup's confirm.
            ThreeVehiclesSureBean bean = JSON.parseObject(resultStr, ThreeVehiclesSureBean.class);
            int data = bean.getData();
            SharedPreferences sp = getSharedPreferences("LogbookListActivity", MODE_PRIVATE);
            String vid = sp.getString("vid","");
            String plateNo = sp.getString("plateNo","");
            String orgId = sp.getString("orgId", "");
            Bundle bundle = new Bundle();
            bundle.putInt("data", data);
            bundle.putString("vid", vid);
            bundle.putString("plateNo", plateNo);
            bundle.putString("orgId", orgId);
            startActivity(CheckLogbookActivity.class, bundle);

            // The popup pick has been used, so it is cleared.
            SharedPreferences sharedPreferences = getSharedPreferences("MessageEvent11", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.commit();
        }else if(requestType == 3) {
            // Type 3: the row was already removed from the list before the request was sent, so
            // only a toast remains to show.
            Toast.makeText(LogbookListActivity.this, "删除成功", Toast.LENGTH_LONG).show();
        }
        super.onSuccess(resultStr, call, response, requestType);
    }

    @Override
    public void onError(String resultStr, Call call, Response response, int requestType) {
        // On failure, the pick is dropped and the server's msg is shown, read from the JSON
        // body; an empty or non-JSON body shows an empty message.
        if(requestType == 2){
            SharedPreferences sharedPreferences = getSharedPreferences("MessageEvent11", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.clear();
            editor.commit();
            String msg = AppJsonUtil.getString(resultStr, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(LogbookListActivity.this);
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else {
            requestFailed(requestType);
        }
        super.onError(resultStr, call, response, requestType);
    }

    @Override
    public void onFailure(Call call, int requestType) {
        // A list page or delete that got no answer is handled as a failed one.
        requestFailed(requestType);
        super.onFailure(call, requestType);
    }

    /**
     * A failed list page (1) undoes its load-more offset step, so the same page is requested on
     * retry; a failed delete (3) reloads the list.
     */
    private void requestFailed(int requestType) {
        if (requestType == 1) {
            // Only a load-more moves the offset past 1, so the first page is never stepped back
            // below 1.
            if (firstIndex > 1) {
                firstIndex = firstIndex - pageSize;
            }
            lv_log.refreshComplete(pageSize);
        } else if (requestType == 3) {
            Toast.makeText(LogbookListActivity.this, "删除失败", Toast.LENGTH_LONG).show();
            lv_log.refresh();
        }
    }

    /**
     * Adapter for the record rows. Each row shows its creation date as month and day, its plate or
     * a blank, and a delete button. It is an inner class so its delete handler can reach the
     * activity's logApt and dialogs.
     */
    public class LogApt extends ListBaseAdapter<SecionInspectionBean.RowsBean> {
        protected Context context = null;

        public LogApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.log_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {
            TextView tv_log3 = (TextView) holder.getView(R.id.tv_log3);
            TextView tv_plato = (TextView) holder.getView(R.id.tv_plato);
            TextView tv_log_del = (TextView) holder.getView(R.id.tv_log_del);
            // creationDate is epoch milliseconds; zero or a negative value leaves the date label
            // blank.
            long createTime = getDataList().get(position).getCreationDate();
            String beeUserName = getDataList().get(position).getBeeUserName();
            final int sn = getDataList().get(position).getSn();
            String plateNo = getDataList().get(position).getPlateNo();
            if (createTime > 0) {
                java.util.Date dt = new Date(createTime);
                String sDateTime = "";
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                    sDateTime = sdf.format(dt);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                tv_log3.setText(sDateTime);
            } else {
                tv_log3.setText("");
            }

            //展示车牌号码
            if(plateNo == null){
                tv_plato.setText("");
            }else{
                tv_plato.setText(plateNo);
            }

            // Asks for confirmation; only the positive button deletes, and the negative one just
            // closes the dialog.
            tv_log_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(LogbookListActivity.this);
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The row leaves the list before the server replies; a failed
                            // delete reloads the list.
                            getDataList().remove(position);
                            logApt.notifyDataSetChanged();
                            // context is the activity given to the constructor, so the type-3
                            // reply arrives in its onSuccess, onError or onFailure.
                            new Login().getdeletSectionCourse(sn, (HttpListener) context, 3);
                        }
                    });
                    builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
            });
        }
    }

}

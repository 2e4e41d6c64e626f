/*
 * Shows one organisation's vehicle inspection records for a chosen month as a paged list, and lets
 * the driver start a new record or delete one with no checks done. Methods share state through
 * three SharedPreferences files: orgId1016 holds the organisation id, beginTime2 holds the first
 * and last second of the chosen month, and MessageEvent holds the plate, vehicle and type picked
 * for a new record. initData must store the organisation and the month before initUi's first
 * refresh, because requestData reads both back. Server replies arrive in onSuccess, onError or
 * onFailure with a flag: 1 for a list page, 2 for a created record, 3 for a delete.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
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
import com.garsalix.drivertransportjs.adapter.CarApt;
import com.garsalix.drivertransportjs.adapter.CarTypeApt;
import com.garsalix.drivertransportjs.adapter.ListBaseAdapter;
import com.garsalix.drivertransportjs.adapter.SuperViewHolder;
import com.garsalix.drivertransportjs.bean.CarBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.ThreeVehiclesSureBean;
import com.garsalix.drivertransportjs.bean.VehThreeExamMessagesBean;
import com.garsalix.drivertransportjs.bean.VehicleOrgTypeBean;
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
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 三检车辆信息首页
 */

public class ThreeVehiclesActivity extends TwoBaseAty {

    /**
     * The paged record list. Its refresh and load-more listeners are set in initUi, and both end
     * in requestData.
     */
    @Bind(R.id.listview_message)
    LRecyclerView lv_vehicles;
    @Bind(R.id.tv_vehicles)
    TextView tv_vehicles;
    /**
     * The year and month labels are always set together, from one formatted text, and both open
     * the same picker.
     */
    @Bind(R.id.tv_vehicles1)
    TextView tv_year;
    @Bind(R.id.tv_vehicles2)
    TextView tv_mounth;
    /**
     * Given to the list as its empty view when a first page comes back with no rows or no
     * organisation id is stored; tapping it refreshes the list.
     */
    @Bind(R.id.empty_view)
    View empty_view;
    private VehiciclesApt vehiciclesApt;
    ArrayList<VehThreeExamMessagesBean.RowsBean> vehiclesList = new ArrayList<>();
    /**
     * The user's vehicles that belong to the current organisation. Each plateNumber reply rebuilds
     * it, and carApt shows it in the picker.
     */
    ArrayList<CarBean.RowsBean> carList = new ArrayList<>();
    /**
     * The current organisation's vehicle types. Each type reply replaces the contents and wraps
     * them in a new carTypeApt; the flag-2 reply uses the first entry's ftId when none is stored.
     */
    ArrayList<VehicleOrgTypeBean.RowsBean> carTypeList = new ArrayList<>();
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private CarApt carApt;
    /**
     * Stays null until showPopwindow first runs, which is why the flag-2 reply checks it before
     * dismissing.
     */
    private PopupWindow mPopWindow;
    private CarTypeApt carTypeApt;

    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Asked for together with REQUEST_EXTERNAL_STORAGE whenever WRITE_EXTERNAL_STORAGE is not yet
     * granted, before a screen that uses the camera is opened.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_three_vehicles;
    }

    @Override
    @OnClick({R.id.tv_vehicles1, R.id.tv_vehicles2})
    public void onClick(View view) {
        // Both ids lead to the same year-month picker, because one choice sets both labels at
        // once.
        switch (view.getId()) {
            //时间选择器
            case R.id.tv_vehicles1:
                showDateYearpopwindow();
                break;
            //时间选择器
            case R.id.tv_vehicles2:
                showDateYearpopwindow();
                break;
            default:
                break;
        }
    }

    /**
     * 显示时间选区起始时间
     */
    private void showDateYearpopwindow() {
        // Only the first two setType flags are true, so the picker shows year and month only,
        // opening at the current month. On confirm it writes both labels, stores that month's
        // bounds in beginTime2 and reloads the list.
        TimePickerView pvTime = new TimePickerBuilder(ThreeVehiclesActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = getTime(date);
                //截取年
                String year = time.substring(0, 5);
                tv_year.setText(year);
                //截取月
                String month = time.substring(5, time.length());
                tv_mounth.setText(month);

                //获取这月的最后一天
                Calendar ca = Calendar.getInstance();
                // Example: month text 05月 parses to 5. Calendar.MONTH counts from 0, so 5 is June;
                // day 1 of June minus one day is the last day of May. Setting day 1 afterwards
                // gives the first of May. For 12月, MONTH 12 rolls into January of the next year on
                // the default lenient Calendar, so the last day is still 31 December.
                ca.set(Calendar.YEAR, Integer.parseInt(year.substring(0, 4)));
                ca.set(Calendar.MONTH, Integer.parseInt(month.substring(0, 2)));//月份从0开始,这里定位到下个月
                ca.set(Calendar.DAY_OF_MONTH, 1);//下个月1日
                ca.add(Calendar.DAY_OF_MONTH, -1);//减一天得到这月最后一天
                Date endDate = ca.getTime();
                //获取这月的第一天
                ca.set(Calendar.DAY_OF_MONTH, 1);
                Date beginDate = ca.getTime();

                // The patterns hold fixed times, so the bounds cover whole days: the first day
                // from 00:00:00 and the last day up to 23:59:59.
                String endTime = new SimpleDateFormat("yyyy-MM-dd"+" 23:59:59").format(endDate);
                String beginTime = new SimpleDateFormat("yyyy-MM-dd"+" 00:00:00").format(beginDate);

                // requestData reads these two keys back. commit writes synchronously, so the
                // reload just below already sees the new month.
                SharedPreferences sharedPreferences = getSharedPreferences("beginTime2",
                        Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("beginTime",beginTime);//起始时间
                editor.putString("endTime",endTime);//结束时间
                editor.commit();

                // Restarts the list display and fetches the records for the month just stored.
                lv_vehicles.refresh();
                requestData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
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
        pvTime.setDate(Calendar.getInstance());//弹出时默认选中当前时间
        pvTime.show();
    }

    /**
     * 格式化时间
     */
    public String getTime(Date date) {
        // Callers split the result at index 5 and parse its first four and its month digits, so
        // the pattern has to keep this layout.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }

    @Override
    public void onBackPressed() {
        // Clears the organisation id and any pending selection, so the next visit starts again
        // from the intent's extras. beginTime2 is not cleared; the next initData writes it again.
        SharedPreferences sharedPreferences = ThreeVehiclesActivity.this.getSharedPreferences("orgId1016",
                Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
        SharedPreferences sharedPreferences1 = ThreeVehiclesActivity.this.getSharedPreferences("MessageEvent",
                Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor1 = sharedPreferences1.edit();
        editor1.clear();
        editor1.commit();
        super.onBackPressed();
    }

    @Override
    public void initData() {
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(ThreeVehiclesActivity.this, Color.parseColor("#1F80C4"));

        // The extras must hold orgId and orgName. orgId goes to orgId1016 for every later request,
        // and orgName stays in this method for the no-vehicle dialogs.
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        final String orgName = bundle.getString("orgName");

        //存储qyId
        SharedPreferences sharedPreferences = ThreeVehiclesActivity.this.getSharedPreferences("orgId1016",
                Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("orgId",orgId);
        editor.commit();


        // The back arrow clears the same two preference files as onBackPressed before it finishes
        // the activity.
        ImageView img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = ThreeVehiclesActivity.this.getSharedPreferences("orgId1016",
                        Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();
                SharedPreferences sharedPreferences1 = ThreeVehiclesActivity.this.getSharedPreferences("MessageEvent",
                        Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor1 = sharedPreferences1.edit();
                editor1.clear();
                editor1.commit();
                ThreeVehiclesActivity.this.finish();
            }
        });


        //首先将当前的月份和年份作为起始时间
        //System.currentTimeMillis()得到系统当前时间的毫秒数,获得当前的时间戳
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        //将毫秒数转换成日期
        Date date = new Date(System.currentTimeMillis());
        // Same split and month-bounds steps as the picker callback, applied to the current month
        // so that the first load shows this month's records.
        String date1 = simpleDateFormat.format(date);
        //截取年
        String year = date1.substring(0, 5);
        tv_year.setText(year);
        //截取月
        String month = date1.substring(5, date1.length());
        tv_mounth.setText(month);

        //获取这月的最后一天
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.YEAR, Integer.parseInt(year.substring(0, 4)));
        ca.set(Calendar.MONTH, Integer.parseInt(month.substring(0, 2)));//月份从0开始,这里定位到下个月
        ca.set(Calendar.DAY_OF_MONTH, 1);//下个月1日
        ca.add(Calendar.DAY_OF_MONTH, -1);//减一天得到这月最后一天
        Date endDate = ca.getTime();
        //获取这月的第一天
        ca.set(Calendar.DAY_OF_MONTH, 1);
        Date beginDate = ca.getTime();

        String endTime = new SimpleDateFormat("yyyy-MM-dd"+" 23:59:59").format(endDate);
        String beginTime = new SimpleDateFormat("yyyy-MM-dd"+" 00:00:00").format(beginDate);

        SharedPreferences sharedPreferences1 = getSharedPreferences("beginTime2",
                Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor1 = sharedPreferences1.edit();
        editor1.putString("beginTime",beginTime);//起始时间
        editor1.putString("endTime",endTime);//结束时间
        editor1.commit();
        // initUi ends with the first refresh, which reads the org and the dates stored above.
        initUi();

        // Starts a new record. After the double-click guard and the storage-permission and camera
        // checks, it clears the old selection, then requests the user's vehicles and the
        // organisation's types at the same time.
        tv_vehicles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isFastDoubleClick()) {
                    return;
                }

                //多动态权限申请
                if (ActivityCompat.checkSelfPermission(ThreeVehiclesActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // Returns after asking, so the user has to tap again once permission is
                    // granted.
                    ActivityCompat.requestPermissions(ThreeVehiclesActivity.this,
                            PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    return;
                }
                //检测相机是否可用
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(ThreeVehiclesActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                    return;
                }

                // Clearing MessageEvent drops any plate, vehicle or type left from an earlier
                // picker, so the confirm button's empty-vid and zero-ftId checks start fresh.
                SharedPreferences sharedPreferences = ThreeVehiclesActivity.this
                        .getSharedPreferences("MessageEvent", Context.MODE_PRIVATE);
                android.content.SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.clear();
                editor.commit();

                SharedPreferences sharedPreferences1 = ThreeVehiclesActivity.this
                        .getSharedPreferences("orgId1016", Context.MODE_PRIVATE);
                String qyId = sharedPreferences1.getString("orgId", "");
                // The two requests run independently. plateNumber's one-vehicle shortcut checks
                // carTypeApt, which holds the adapter from whichever type reply finished last,
                // including one that requestData started.
                plateNumber(qyId,orgName);
                VehicleOrgTypeData(qyId);
            }
        });
    }

    /**
     * 获取车辆类型数据
     */
    private void VehicleOrgTypeData(String qyId) {
        // Asks for the organisation's vehicle types. A successful reply replaces carTypeList and
        // builds a new carTypeApt over it; an error reply leaves both as they were.
        GetRequest request = OkGo.get("http://api.example:8000/sys/orgVehThreeExamItem/orgType/" + qyId);
        request.tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                VehicleOrgTypeBean carBean = JSON.parseObject(s, VehicleOrgTypeBean.class);
                List<VehicleOrgTypeBean.RowsBean> rowsBeen = carBean.getRows();
                carTypeList.clear();
                carTypeList.addAll(rowsBeen);
                carTypeApt = new CarTypeApt(ThreeVehiclesActivity.this, carTypeList, R.layout.car_item_layout);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 获取车牌号码
     */
    public void plateNumber(final String qyId,final String qyName) {
        // Returns without a request when no user data is stored. Otherwise it fetches every
        // vehicle bound to the user, keeps those of organisation qyId, and then starts a record
        // directly or opens the picker.
        LoginUserBean userBean = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userBean.getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();
        GetRequest request = OkGo.get("http://api.example:8000/sys/vehicleOrg/getVehicles/" + userId);
        request.tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CarBean carBean = JSON.parseObject(s, CarBean.class);
                List<CarBean.RowsBean> rowsBeen = carBean.getRows();


                // A user with no vehicles at all gets the same dialog as a user with none in this
                // organisation.
                if(rowsBeen.size()==0){
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ThreeVehiclesActivity.this);
                    builder.setMessage("你未在企业“" + qyName + "”绑定车辆,联系管理员");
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

                carList.clear();
                //筛选车辆
                for (int i = 0; i < rowsBeen.size(); i++) {
                    if (qyId.equals(rowsBeen.get(i).getOrgId())) {
                        carList.add(rowsBeen.get(i));
                    }
                }

                if (carList.size() == 0) {
                    TiShiDialog.Builder builder = new TiShiDialog.Builder(ThreeVehiclesActivity.this);
                    builder.setMessage("你未在企业“" + qyName + "”绑定车辆,联系管理员");
                    builder.setTitle("提示:");
                    builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                } else {
                    carApt = new CarApt(ThreeVehiclesActivity.this, carList, R.layout.car_item_layout);
                    // Starting directly needs exactly one vehicle and exactly one type. With two
                    // vehicles, or one vehicle but no type adapter yet, the picker opens instead.
                    if (carApt != null && carApt.getCount() != 0) {
                        if (carApt.getCount() == 1 && carTypeApt != null && carTypeApt.getCount() == 1) {
                            String pNo = carList.get(0).getPlateNo();
                            SharedPreferences sharedPreferences1 = ThreeVehiclesActivity.this.getSharedPreferences("MessageEvent",
                                    Context.MODE_PRIVATE);
                            android.content.SharedPreferences.Editor editor = sharedPreferences1.edit();
                            // Stored because the flag-2 reply reads the plate back from
                            // MessageEvent.
                            editor.putString("plateNo", pNo);
                            editor.commit();
                            String vid = carList.get(0).getVid();
                            // This ftId is not stored, so the flag-2 reply falls back to
                            // carTypeList's first entry, which is this same single type.
                            int ftId = carTypeList.get(0).getFtId();
                            SharedPreferences sharedPreferences2 = ThreeVehiclesActivity.this
                                    .getSharedPreferences("orgId1016", Context.MODE_PRIVATE);
                            String qyId = sharedPreferences2.getString("orgId", "");
                            LoginUserBean userBean3 = UserManger.getUserInfo();
                            LoginUserBean.DataBean data3 = userBean3.getData();
                            if (data3 == null) {
                                return;
                            }
                            String accountId = data3.getUserId();
                            MoreThreeVehiclesCourseData(accountId, qyId, vid, ftId);
                        } else {
                            showPopwindow();
                        }
                    } else {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(ThreeVehiclesActivity.this);
                        builder.setMessage("你未在企业“" + qyName + "”绑定车辆,联系管理员");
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
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    /**
     * 显示车辆选择列表
     */
    private void showPopwindow() {
        // Opens a full-screen picker with vehicles in one list and types in the other. The confirm
        // button reads vid and ftId back from MessageEvent and treats an empty vid or a zero ftId
        // as nothing chosen.
        final View popWindowView = LayoutInflater.from(this).inflate(R.layout.vehicles_popwindow, null);
        mPopWindow = new PopupWindow(popWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        //listview展示车辆信息
        ListView lv_car = (ListView) popWindowView.findViewById(R.id.lv_car);
        ListView lv_car1 = (ListView) popWindowView.findViewById(R.id.lv_car1);
        lv_car.setAdapter(carApt);
        lv_car1.setAdapter(carTypeApt);
        //设置popwindow的位置
        mPopWindow.showAtLocation(tv_vehicles, Gravity.CENTER, 0, 0);

        TextView tv_vehicles_sure = (TextView) popWindowView.findViewById(R.id.tv_vehicles_sure);
        tv_vehicles_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = ThreeVehiclesActivity.this.getSharedPreferences("MessageEvent",
                        Context.MODE_PRIVATE);
                String vid = sharedPreferences.getString("vid", "");
                // 0 is the default when no type has been stored, and the check below treats it as
                // no type chosen.
                int ftId = sharedPreferences.getInt("ftId", 0);

                if (vid.equals("")) {
                    Toast.makeText(ThreeVehiclesActivity.this, "请选择车辆", Toast.LENGTH_LONG).show();
                    return;
                }

                if (ftId == 0) {
                    Toast.makeText(ThreeVehiclesActivity.this, "请选择车辆类型", Toast.LENGTH_LONG).show();
                    return;
                }

                SharedPreferences sharedPreferences2 = ThreeVehiclesActivity.this
                        .getSharedPreferences("orgId1016", Context.MODE_PRIVATE);
                String qyId = sharedPreferences2.getString("orgId", "");

                LoginUserBean userBean = UserManger.getUserInfo();
                LoginUserBean.DataBean data = userBean.getData();
                if (data == null) {
                    return;
                }
                String accountId = data.getUserId();
                // The picker stays open until the flag-2 success reply dismisses it, so after an
                // error reply the selection is still on screen.
                MoreThreeVehiclesCourseData(accountId, qyId, vid, ftId);
            }
        });
    }

    /**
     * 提交所选车辆及类型的三检信息
     */
    private void MoreThreeVehiclesCourseData(String accountId, String qyId, String vid, int ftId) {

        // The reply comes back to onSuccess or onError with flag 2.
        showLoadingDialog("加载 . . .");
        new Login().getMoreThreeVehiclesCourse(accountId, qyId, vid, ftId, this, 2);
    }

    @Override
    protected void onResume() {
        // Reloads each time the activity resumes, so records created or checked on the detail
        // screens show up on return.
        lv_vehicles.refresh();
        requestData();
        super.onResume();
    }

    /**
     * Sets the list to vertical and wraps VehiciclesApt in the library adapter. Refresh sets
     * firstIndex back to 1 and load-more moves it forward by pageSize; both then call requestData.
     */
    private void initUi() {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        lv_vehicles.setLayoutManager(linearLayoutManager);
        vehiciclesApt = new VehiciclesApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(vehiciclesApt);
        lv_vehicles.setAdapter(lRecyclerViewAdapter);

        lv_vehicles.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_vehicles.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");

        lv_vehicles.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstIndex = 1;
                requestData();
            }
        });

        lv_vehicles.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // firstIndex is a 1-based row offset, not a page number: with pageSize 10 it goes
                // 1, 11, 21.
                firstIndex = firstIndex + pageSize;
                requestData();
            }
        });

        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_vehicles.refresh();
            }
        });
        lv_vehicles.refresh();
    }

    /**
     * Offset of the first row to request. The flag-1 branch of onSuccess treats 1 as the first
     * page and replaces the list instead of appending to it.
     */
    private int firstIndex = 1;
    private int pageSize = 10;

    /**
     * Binds each record to a row: its date span, a delete button shown only when no check is done
     * yet, and three check labels that open the detail screen, each at its own tab.
     */
    public class VehiciclesApt extends ListBaseAdapter<VehThreeExamMessagesBean.RowsBean> {
        protected Context context = null;
        /**
         * Working values for the row being bound; both are set back to empty at the start of each
         * bind.
         */
        private String begin;
        private String end;

        public VehiciclesApt(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public int getLayoutId() {
            return R.layout.vehicles_item_layout;
        }

        @Override
        public void onBindItemHolder(SuperViewHolder holder, final int position) {

            //开始月日
            final TextView tv_vehicles3 = (TextView) holder.getView(R.id.tv_vehicles3);
            //结束月日
            final TextView tv_vehicles7 = (TextView) holder.getView(R.id.tv_vehicles7);


            //三次检查的状态
            final TextView tv_vehicles4 = (TextView) holder.getView(R.id.tv_vehicles4);
            final TextView tv_vehicles5 = (TextView) holder.getView(R.id.tv_vehicles5);
            final TextView tv_vehicles6 = (TextView) holder.getView(R.id.tv_vehicles6);
            final TextView tv_vehicles_del = (TextView) holder.getView(R.id.tv_vehicles_del);


            // sn identifies the record. The delete request and the detail screens both receive it.
            final int sn = getDataList().get(position).getSn();
            long beginDate = getDataList().get(position).getBeginDate();
            long endDate = getDataList().get(position).getEndDate();
            begin = "";
            end = "";
            // A timestamp of zero or below counts as missing and leaves its text empty.
            if (beginDate > 0) {
                Date date = new Date(beginDate);
                try {
                    begin = new SimpleDateFormat("MM月dd日").format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (endDate > 0) {
                Date date = new Date(endDate);
                try {
                    end = new SimpleDateFormat("MM月dd日").format(date);
                    // Equal start and end texts show only the start. Different ones show the
                    // start, then a dash and the end in the second view.
                    if (begin.equals(end)) {
                        tv_vehicles3.setText(begin);
                        tv_vehicles7.setText("");
                    } else {
                        tv_vehicles3.setText(begin);
                        tv_vehicles7.setText("-" + end);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tv_vehicles3.setText(begin);
                tv_vehicles7.setText("");
            }
            // Delete is offered only while all three check marks are 0.
            if (getDataList().get(position).getETimeMark1() == 0 && getDataList().get(position).getETimeMark2() == 0
                    && getDataList().get(position).getETimeMark3() == 0) {
                tv_vehicles_del.setVisibility(View.VISIBLE);
                tv_vehicles_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(ThreeVehiclesActivity.this);
                        builder.setMessage("是否确定删除");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The row is removed locally before the server answers. A failed
                                // delete reloads the list in onError or onFailure.
                                getDataList().remove(position);
                                vehiciclesApt.notifyDataSetChanged();
                                // context is the activity, so the reply returns to onSuccess,
                                // onError or onFailure with flag 3.
                                new Login().getdeletThreeVehiclesCourse(sn, (HttpListener) context,3);
                            }
                        });
                        builder.setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
            } else {
                tv_vehicles_del.setVisibility(View.GONE);
            }
            // A mark of 1 shows the checked style. Any other value, including 0, shows the
            // unchecked style.
            if (getDataList().get(position).getETimeMark1() == 1) {
                tv_vehicles4.setTextColor(Color.parseColor("#41CBA0"));
                tv_vehicles4.setText("已检");
                Drawable drawable = getResources().getDrawable(R.mipmap.have_check);
                //这一步必须要做,否则不会显示.
                tv_vehicles4.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                tv_vehicles4.setTextColor(Color.parseColor("#F5949E"));
                tv_vehicles4.setText("未检");
                Drawable drawable = getResources().getDrawable(R.mipmap.no_check);
                //这一步必须要做,否则不会显示.
                tv_vehicles4.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }

            if (getDataList().get(position).getETimeMark2() == 1) {
                tv_vehicles5.setTextColor(Color.parseColor("#41CBA0"));
                tv_vehicles5.setText("已检");
                Drawable drawable = getResources().getDrawable(R.mipmap.have_check);
                //这一步必须要做,否则不会显示.
                tv_vehicles5.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                tv_vehicles5.setTextColor(Color.parseColor("#F5949E"));
                tv_vehicles5.setText("未检");
                Drawable drawable = getResources().getDrawable(R.mipmap.no_check);
                //这一步必须要做,否则不会显示.
                tv_vehicles5.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }

            if (getDataList().get(position).getETimeMark3() == 1) {
                tv_vehicles6.setTextColor(Color.parseColor("#41CBA0"));
                tv_vehicles6.setText("已检");
                Drawable drawable = getResources().getDrawable(R.mipmap.have_check);
                //这一步必须要做,否则不会显示.
                tv_vehicles6.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            } else {
                tv_vehicles6.setTextColor(Color.parseColor("#F5949E"));
                tv_vehicles6.setText("未检");
                Drawable drawable = getResources().getDrawable(R.mipmap.no_check);
                //这一步必须要做,否则不会显示.
                tv_vehicles6.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }

            // The three labels open the detail screen at tab 0, 1 or 2. Rows whose ftId is 100004
            // go to SubThreeVehiclesActivityActivity2, and all others go to
            // SubThreeVehiclesActivityActivity.
            tv_vehicles4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //多动态权限申请
                    if (ActivityCompat.checkSelfPermission(ThreeVehiclesActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(ThreeVehiclesActivity.this,
                                PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    }
                    //检测相机是否可用
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(context, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    // Row values are read when the label is clicked, from getDataList at the
                    // position the row was bound with.
                    String plateNo = getDataList().get(position).getPlateNo();
                    int sn = getDataList().get(position).getSn();
                    // ftId is the row's own vehicle type.
                    int ftId = getDataList().get(position).getFtId();
                    int eTimeMark1 = getDataList().get(position).getETimeMark1();
                    int eTimeMark2 = getDataList().get(position).getETimeMark2();
                    int eTimeMark3 = getDataList().get(position).getETimeMark3();

                    //读取qyId
                    SharedPreferences sharedPreferences = context
                            .getSharedPreferences("orgId1016", Context.MODE_PRIVATE);
                    String qyId = sharedPreferences.getString("orgId", "");

                    if(ftId==100004){
                        //跳转到三检界面
                        Bundle bundle = new Bundle();
                        bundle.putString("plateNo", plateNo);
                        bundle.putString("orgId", qyId);
                        // The record's sn goes under the key data, the same key the flag-2 reply
                        // uses for the new record's value.
                        bundle.putInt("data", sn);
                        bundle.putInt("eTimeMark1", eTimeMark1);
                        bundle.putInt("eTimeMark2", eTimeMark2);
                        bundle.putInt("eTimeMark3", eTimeMark3);
                        bundle.putInt("currentItem", 0);
                        bundle.putInt("ftId", 100004);
                        startActivity(SubThreeVehiclesActivityActivity2.class, bundle);
                    }else{
                        //跳转到三检界面
                        Bundle bundle = new Bundle();
                        bundle.putString("plateNo", plateNo);
                        bundle.putString("orgId", qyId);
                        bundle.putInt("data", sn);
                        bundle.putInt("eTimeMark1", eTimeMark1);
                        bundle.putInt("eTimeMark2", eTimeMark2);
                        bundle.putInt("eTimeMark3", eTimeMark3);
                        bundle.putInt("currentItem", 0);
                        bundle.putInt("ftId", ftId);
                        startActivity(SubThreeVehiclesActivityActivity.class, bundle);
                    }
                }
            });

            // Same checks and bundle as the first label, but it opens tab 1.
            tv_vehicles5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //多动态权限申请
                    if (ActivityCompat.checkSelfPermission(ThreeVehiclesActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(ThreeVehiclesActivity.this,
                                PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    }
                    //检测相机是否可用
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(context, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    String plateNo = getDataList().get(position).getPlateNo();
                    int sn = getDataList().get(position).getSn();
                    int ftId = getDataList().get(position).getFtId();
                    int eTimeMark1 = getDataList().get(position).getETimeMark1();
                    int eTimeMark2 = getDataList().get(position).getETimeMark2();
                    int eTimeMark3 = getDataList().get(position).getETimeMark3();


                    //读取qyId
                    SharedPreferences sharedPreferences = context
                            .getSharedPreferences("orgId1016", Context.MODE_PRIVATE);
                    String qyId = sharedPreferences.getString("orgId", "");

                    if(ftId==100004){
                        //跳转到三检界面
                        Bundle bundle = new Bundle();
                        bundle.putString("plateNo", plateNo);
                        bundle.putString("orgId", qyId);
                        bundle.putInt("data", sn);
                        bundle.putInt("eTimeMark1", eTimeMark1);
                        bundle.putInt("eTimeMark2", eTimeMark2);
                        bundle.putInt("eTimeMark3", eTimeMark3);
                        bundle.putInt("currentItem", 1);
                        bundle.putInt("ftId", 100004);
                        startActivity(SubThreeVehiclesActivityActivity2.class, bundle);
                    }else{
                        //跳转到三检界面
                        Bundle bundle = new Bundle();
                        bundle.putString("plateNo", plateNo);
                        bundle.putString("orgId", qyId);
                        bundle.putInt("data", sn);
                        bundle.putInt("eTimeMark1", eTimeMark1);
                        bundle.putInt("eTimeMark2", eTimeMark2);
                        bundle.putInt("eTimeMark3", eTimeMark3);
                        bundle.putInt("currentItem", 1);
                        bundle.putInt("ftId", ftId);
                        startActivity(SubThreeVehiclesActivityActivity.class, bundle);
                    }
                }
            });

            // Same checks and bundle as the first label, but it opens tab 2.
            tv_vehicles6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //多动态权限申请
                    if (ActivityCompat.checkSelfPermission(ThreeVehiclesActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(ThreeVehiclesActivity.this,
                                PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                        return;
                    }
                    //检测相机是否可用
                    if (!CameraCanUseUtils.isCameraCanUse()) {
                        ToastUtil.showShortToast(context, "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    String plateNo = getDataList().get(position).getPlateNo();
                    int sn = getDataList().get(position).getSn();
                    int ftId = getDataList().get(position).getFtId();
                    int eTimeMark1 = getDataList().get(position).getETimeMark1();
                    int eTimeMark2 = getDataList().get(position).getETimeMark2();
                    int eTimeMark3 = getDataList().get(position).getETimeMark3();


                    //读取qyId
                    SharedPreferences sharedPreferences = context
                            .getSharedPreferences("orgId1016", Context.MODE_PRIVATE);
                    String qyId = sharedPreferences.getString("orgId", "");

                    if(ftId==100004){
                        //跳转到三检界面
                        Bundle bundle = new Bundle();
                        bundle.putString("plateNo", plateNo);
                        bundle.putString("orgId", qyId);
                        bundle.putInt("data", sn);
                        bundle.putInt("eTimeMark1", eTimeMark1);
                        bundle.putInt("eTimeMark2", eTimeMark2);
                        bundle.putInt("eTimeMark3", eTimeMark3);
                        bundle.putInt("currentItem", 2);
                        bundle.putInt("ftId", 100004);
                        startActivity(SubThreeVehiclesActivityActivity2.class, bundle);
                    }else{
                        //跳转到三检界面
                        Bundle bundle = new Bundle();
                        bundle.putString("plateNo", plateNo);
                        bundle.putString("orgId", qyId);
                        bundle.putInt("data", sn);
                        bundle.putInt("eTimeMark1", eTimeMark1);
                        bundle.putInt("eTimeMark2", eTimeMark2);
                        bundle.putInt("eTimeMark3", eTimeMark3);
                        bundle.putInt("currentItem", 2);
                        bundle.putInt("ftId", ftId);
                        startActivity(SubThreeVehiclesActivityActivity.class, bundle);
                    }

                }
            });
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int flag) {
        switch (flag) {
            case 1:
                // Flag 1 is a page of records for the stored organisation and month, requested at
                // firstIndex.
                VehThreeExamMessagesBean vehThreeExamMessagesBean = JSON.parseObject(result, VehThreeExamMessagesBean.class);

                if (vehThreeExamMessagesBean != null) {
                    try {
                        if (vehThreeExamMessagesBean.getRows() == null || vehThreeExamMessagesBean.getRows().size() <= 0) {
                            // An empty first page clears the list and shows the empty view. An
                            // empty later page only marks that there is nothing more to load.
                            if (firstIndex == 1) {
                                lv_vehicles.setEmptyView(empty_view);
                                vehiciclesApt.clear();
                            } else {
                                lv_vehicles.setNoMore(true);
                            }
                        } else {
                            lv_vehicles.setVisibility(View.VISIBLE);
                            if (firstIndex == 1) {
                                vehiciclesApt.clear();
                                vehiciclesApt.setDataList(vehThreeExamMessagesBean.getRows());
                            } else {
                                vehiciclesApt.addAll(vehThreeExamMessagesBean.getRows());
                            }
                            // A short page ends paging. With pageSize 10, a reply of 7 rows sets
                            // no-more, while a reply of exactly 10 leaves load-more on and the
                            // next page asked for may come back empty.
                            if (vehThreeExamMessagesBean.getRows().size() < pageSize) {
                                lv_vehicles.setNoMore(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Called with the row count whether or not rows came back, so the refresh or
                    // load-more indicator stops.
                    lv_vehicles.refreshComplete(vehThreeExamMessagesBean.getRows() == null ? 0 : vehThreeExamMessagesBean.getRows().size());
                    lRecyclerViewAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                ThreeVehiclesSureBean threeVehiclesSureBean = JSON.parseObject(result, ThreeVehiclesSureBean.class);
                // data is the server's value for the new record. It is passed on with all three
                // marks 0, because nothing is checked on a new record yet.
                int data = threeVehiclesSureBean.getData();
                SharedPreferences sharedPreferences = ThreeVehiclesActivity.this.getSharedPreferences("MessageEvent",
                        Context.MODE_PRIVATE);
                String plateNo = sharedPreferences.getString("plateNo", "");

                SharedPreferences sharedPreferences1 = ThreeVehiclesActivity.this
                        .getSharedPreferences("orgId1016", Context.MODE_PRIVATE);
                String qyId = sharedPreferences1.getString("orgId", "");

                // ftId is the type chosen in the popup, or the first type when no popup was shown.
                int ftId = sharedPreferences.getInt("ftId", carTypeList.get(0).getFtId());

                if(ftId==100004){
                    //跳转到三检界面
                    Bundle bundle = new Bundle();
                    bundle.putString("plateNo", plateNo);
                    bundle.putString("orgId", qyId);
                    bundle.putInt("data", data);
                    bundle.putInt("eTimeMark1", 0);
                    bundle.putInt("eTimeMark2", 0);
                    bundle.putInt("eTimeMark3", 0);
                    bundle.putInt("currentItem", 0);
                    bundle.putInt("ftId", 100004);
                    startActivity(SubThreeVehiclesActivityActivity2.class, bundle);
                    // MessageEvent is cleared after the screen opens, so the next start begins
                    // with no selection.
                    SharedPreferences sharedPreferences2 = getSharedPreferences("MessageEvent",
                            Context.MODE_PRIVATE);
                    android.content.SharedPreferences.Editor editor = sharedPreferences2.edit();
                    editor.clear();
                    editor.commit();
                    //只有一辆车时不会弹出选择窗口
                    if (mPopWindow != null) {
                        mPopWindow.dismiss();
                    }
                }else{
                    //跳转到三检界面
                    Bundle bundle = new Bundle();
                    bundle.putString("plateNo", plateNo);
                    bundle.putString("orgId", qyId);
                    bundle.putInt("data", data);
                    bundle.putInt("eTimeMark1", 0);
                    bundle.putInt("eTimeMark2", 0);
                    bundle.putInt("eTimeMark3", 0);
                    bundle.putInt("currentItem", 0);
                    bundle.putInt("ftId", ftId);
                    startActivity(SubThreeVehiclesActivityActivity.class, bundle);
                    SharedPreferences sharedPreferences2 = getSharedPreferences("MessageEvent",
                            Context.MODE_PRIVATE);
                    android.content.SharedPreferences.Editor editor = sharedPreferences2.edit();
                    editor.clear();
                    editor.commit();
                    if (mPopWindow != null) {
                        mPopWindow.dismiss();
                    }
                }
                break;
                //删除成功
            case 3:
                // The row was already removed from the list when the user confirmed, so success
                // only shows a toast.
                Toast.makeText(this,"删除成功",Toast.LENGTH_LONG).show();
                break;
        }
        // The base class sees every flag after the handling above.
        super.onSuccess(result, call, response, flag);
    }

    /**
     * Only a failed create (flag 2) shows the server's message in a dialog; a failed delete
     * (flag 3) reloads the list; all flags then go to the base class.
     */
    @Override
    public void onError(String result, Call call, Response response, int flag) {
        if (flag == 2) {
            // msg is the message field of the error reply, used as the dialog text.
            String msg = AppJsonUtil.getString(result, "msg");

            TiShiDialog.Builder builder = new TiShiDialog.Builder(ThreeVehiclesActivity.this);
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
        if (flag == 3) {
            // Reloading brings back the row that was removed before the delete was sent.
            lv_vehicles.refresh();
        }
        super.onError(result, call, response, flag);
    }

    @Override
    public void onFailure(Call call, int flag) {
        if (flag == 3) {
            // A network failure of the delete restores the list in the same way. For other flags,
            // failures only go to the base class.
            lv_vehicles.refresh();
        }
        super.onFailure(call, flag);
    }

    /**
     * Fetches one page of records for the stored organisation and month at firstIndex. Each call
     * also asks for the type list again, so carTypeApt follows the stored organisation.
     */
    @Override
    public void requestData() {
        //读取qyId
        SharedPreferences sharedPreferences = ThreeVehiclesActivity.this.getSharedPreferences("orgId1016",
                Context.MODE_PRIVATE);
        final String qyId = sharedPreferences.getString("orgId", "");

        VehicleOrgTypeData(qyId);

        SharedPreferences sharedPreferences1 = getSharedPreferences("beginTime2",
                MODE_PRIVATE);
        String beginTime = sharedPreferences1.getString("beginTime","");
        String endTime = sharedPreferences1.getString("endTime","");

        LoginUserBean userBean = UserManger.getUserInfo();
        LoginUserBean.DataBean data = userBean.getData();
        // Returns before any list call when no user data is stored.
        if (data == null) {
            return;
        }
        String userId = data.getUserId();
        // An empty organisation id skips the request and completes the refresh with 0 rows, so the
        // list shows the empty view.
        if (qyId.equals("")) {
            lv_vehicles.setEmptyView(empty_view);
            lv_vehicles.refreshComplete(0);
        } else {
            // Flag 1 sends the reply to the list branch of onSuccess.
            new Login().getThreeVehiclesCourse(userId, qyId, beginTime, endTime, firstIndex, pageSize, this, 1);
        }
    }
}

/*
 * Shows a month grid of inspection status records for one organisation and lets the user start a
 * new inspection or open an existing one. requestData reads orgId from the intent, saves it to
 * SharedPreferences, moves mCalendar to the first day of the shown month and requests that month's
 * records with callback id 1. onSuccess with what 1 turns the rows into 42 cells starting on a
 * Monday, then installs CalendarAdapter when there are no rows or CalendarAdapterrow otherwise.
 * Starting an inspection goes through getMorehiddenSecionCourse with callback id 2. Its success
 * opens NewHiddentroubleinvestigationChenckActivity and its error shows the server message. The
 * arrows and the year-month picker change mCalendar and call requestData again.
 */
package com.garsalix.drivertransportjs.hidden.trouble.investigation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.util.AppJsonUtil;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.CarApt;
import com.garsalix.drivertransportjs.adapter.CarTypeApt;
import com.garsalix.drivertransportjs.bean.CarBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.bean.SecionInspectionBean;
import com.garsalix.drivertransportjs.bean.ThreeVehiclesSureBean;
import com.garsalix.drivertransportjs.bean.VehicleOrgTypeBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;
import com.garsalix.drivertransportjs.view.ShowGridView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NewHiddentroubleinvestigationActivity extends TwoBaseAty {
    @Override
    public int getLayoutId() {
        return R.layout.activity_newhiddentroubleinvestigation;
    }
    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;
    @Bind(R.id.tv_hiddensure)
    TextView tv_hiddensure;
    @Bind(R.id.back_iv)
    TextView back_iv;
    @Bind(R.id.next_iv)
    TextView next_iv;
    @Bind(R.id.calendar_title)
    TextView calendar_title;
    /**
     * Grid that holds the 42 day cells; onSuccess replaces its adapter on every what-1 response.
     */
    @Bind(R.id.le_date)
    ShowGridView le_date;

    @Override
    @OnClick({R.id.back_iv, R.id.next_iv, R.id.calendar_title,R.id.img_hiddenback,R.id.tv_hiddensure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_hiddenback:
                finish();
                break;
                // 选择时间的弹窗
            case R.id.calendar_title:
                showDateYearpopwindow();
                break;
            // 点击上个月
            case R.id.back_iv:
                // Once requestData has run past its early returns, mCalendar sits on day 1, so a
                // month step cannot spill into a following month. requestData then rewrites the
                // title and reloads the records.
                mCalendar.add(Calendar.MONTH, -1);
                requestData();
                break;
            case R.id.next_iv:
                // 点击下个月
                mCalendar.add(Calendar.MONTH, 1);

                requestData();
                break;
            // These are the same gates as the today cell's listener: debounce, storage permission,
            // then camera. When the permission is requested the method returns, so the user must
            // tap again after granting.
            case R.id.tv_hiddensure:
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                if (ActivityCompat.checkSelfPermission(NewHiddentroubleinvestigationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(NewHiddentroubleinvestigationActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                    return;
                }
                boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                if (!cameraCanUse) {
                    ToastUtil.showShortToast(NewHiddentroubleinvestigationActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                    return;
                }

                // orgId is the copy requestData stored, not the intent extra, so the request is
                // not sent with this value until requestData has saved it.
                SharedPreferences share5 = getSharedPreferences("NewHiddentroubleinvestigationActivity", MODE_PRIVATE);
                String orgID = share5.getString("orgId", "");
                String userId = UserManger.getUserInfo().getData().getUserId();
                // The result comes back to onSuccess or onError with what == 2.
                getMorehiddenSecionCourse(userId,orgID);
                break;
            default:
                break;
        }
    }

    private CarApt carApt;
    private CarTypeApt carTypeApt;
    // 时间格式
    private String titleFormat = "yyyy年MM月";
    //当前月
    private String formattitle;

    private ListView lv_cartype;
    private CalendarAdapterrow mAdapterrow;
    private CalendarAdapter mAdapter;
    private PopupWindow mPopWindow;
    /**
     * The shown month. requestData derives formattitle from it, and both adapters compare every
     * cell's month against formattitle.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Cells for CalendarAdapterrow: 42 maps, each with the keys date, passMark and sn.
     */
    ArrayList<Map<String, Object>> dateList = new ArrayList<Map<String, Object>>();//利用map装数据
    /**
     * Cells for CalendarAdapter: 42 plain dates, used only when the month has no rows.
     */
    ArrayList<Date> dateList1 = new ArrayList<>();

    ArrayList<VehicleOrgTypeBean.RowsBean> carTypeList = new ArrayList<>();
    ArrayList<CarBean.RowsBean> carList = new ArrayList<>();
    /**
     * rowList and timeList are filled together, so timeList.get(i) is the day of month of
     * rowList.get(i)'s creation date. The cell builder relies on this index pairing.
     */
    ArrayList<SecionInspectionBean.RowsBean> rowList = new ArrayList<>();
    ArrayList<Integer> timeList = new ArrayList<>();
    /**
     * Non-empty when any row's creation day of month equals today's day of month. The adapters and
     * click handlers use it to decide whether today's inspection is still to be started.
     */
    ArrayList<Integer> newdateList = new ArrayList<>();

    /**
     * Picker with only year and month columns, opened on the month in mCalendar. On confirm it
     * moves mCalendar to the chosen date and reloads, and requestData then moves it back to day 1.
     */
    private void showDateYearpopwindow() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // requestData rewrites the title again from mCalendar, so this early set only
                // shows the choice before the reload.
                String time = getTime(date);
                calendar_title.setText(time);
                mCalendar.setTime(date);
                requestData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})//分别对应年月日时分秒
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#1F80C4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1F80C4"))//取消按钮文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(true)
                .build();
        pvTime.setDate(mCalendar);
        pvTime.show();
    }
    /**
     * Uses the same pattern as formattitle, so a date and the title compare equal exactly when
     * they fall in the same year and month.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat(titleFormat);

        return format.format(date);
    }

    @Override
    public void initData() {
        // Only tints the status bar; the data load happens in requestData from onResume.
        int startColor = Color.parseColor("#1F80C4");//设置颜色为蓝色
        StatusBarCompat.setStatusBarColor(this, startColor);
    }

    /**
     * 根据车队id获取整改课程
     * @param userId
     * @param orgId
     */
    private void getMorehiddenSecionCourse(String userId, String orgId) {
        // The trailing 2 matches the what == 2 branches of onSuccess and onError, which open the
        // check screen or show the error message.
        showLoadingDialog("加载 . . .");
        new Login().getMorehiddenSecionCourse(userId,orgId,2,NewHiddentroubleinvestigationActivity.this,2);
    }

    //车队文字车辆日历显示数据接口
    @Override
    public void requestData() {
        // The intent must carry extras with an orgId string. An empty orgId stops here before
        // anything is stored or requested.
        final Bundle extras = getIntent().getExtras();
        String orgid = extras.getString("orgId");

        if (orgid.equals("")){
            return;
        }
        // commit writes synchronously, so the tv_hiddensure and cell handlers that read orgId from
        // these preferences see this value.
        SharedPreferences share5 = getSharedPreferences("NewHiddentroubleinvestigationActivity", MODE_PRIVATE);
        SharedPreferences.Editor editor = share5.edit();
        editor.putString("orgId",orgid);
        editor.commit();
        // Without login data no request is sent, and the grid keeps its previous adapter.
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null){
            return;
        }
        String userId = data.getUserId();
        SimpleDateFormat formatter = new SimpleDateFormat(titleFormat);
        formattitle = formatter.format(mCalendar.getTime());
        calendar_title.setText(formattitle);

        // The title has 8 characters: a four-digit year, a marker character, a two-digit month and
        // a closing marker. The first substring keeps the year plus its marker, the second keeps
        // the month plus its marker, and the first two characters of each are parsed below.
        String year = formattitle.substring(0, 5);
        String month = formattitle.substring(5, formattitle.length());

        // Calendar.MONTH is 0-based, so writing the 1-based MM selects the next month. For May
        // (05) that is June; day 1 minus one day then lands on May 31, the end of the range.
        mCalendar.set(Calendar.YEAR, Integer.parseInt(year.substring(0, 4)));
        mCalendar.set(Calendar.MONTH, Integer.parseInt(month.substring(0, 2)));
        mCalendar.set(Calendar.DATE, 1);//当月第一天
        mCalendar.add(Calendar.DATE, -1);//在当前基础上减去一天;
        Date time = mCalendar.getTime();
        // Setting day 1 again gives the first day of the shown month as the range start and leaves
        // mCalendar there for the month arrows.
        mCalendar.set(Calendar.DATE, 1);
        Date time2 = mCalendar.getTime();
        // The time parts are literal text in these patterns, so the range covers whole days: the
        // first day at 00:00:00 through the last day at 23:59:59.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter3 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String format2 = formatter2.format(time);
        String format3 = formatter3.format(time2);
        // The response arrives in onSuccess with what == 1; the start and end strings are passed
        // in that order.
        new Login().getSectionCourse("", userId, orgid,format3,format2, 1, 1000000, 2, this, 1);
    }
    /**
     * requestData runs on every resume, so returning from the check screen reloads the month's
     * statuses.
     */
    @Override
    protected void onResume() {
        requestData();
        super.onResume();
    }


    /**
     * Request code and permission list shared by the three places that gate starting an
     * inspection.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Month records: every branch rebuilds the grid from scratch.
        if (what == 1) {
            SecionInspectionBean dataBean = JSON.parseObject(result, SecionInspectionBean.class);
            List<SecionInspectionBean.RowsBean> rows = dataBean.getRows();
            // With no rows every cell is a plain date. CalendarAdapter shows no status colours and
            // attaches a click only to today's cell.
            if (rows.size() == 0) {
                dateList1.clear();
                // Clone so mCalendar stays on the shown month's first day. With Monday as the
                // first weekday, setting DAY_OF_WEEK to Monday moves back to the Monday of day 1's
                // week. For a month starting on a Wednesday the grid begins two days earlier, and
                // 42 cells (six weeks) always cover the month.
                Calendar calendar = (Calendar) mCalendar.clone();
                calendar.set(Calendar.DATE, 1);
                calendar.setFirstDayOfWeek(Calendar.MONDAY);//设置起始天为星期一，即第一列
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                while (dateList1.size() < 42) {
                    dateList1.add(calendar.getTime());
                    calendar.add(Calendar.DATE, 1);
                }
                mAdapter = new CalendarAdapter(this, dateList1, formattitle);
                le_date.setAdapter(mAdapter);


            } else {

                //判断当天是否已经检查隐患工作
                newdateList.clear();
                // 取出当前年月日
                Date nowD = new Date();
                // Only the day of month is compared, so a row from the shown month whose day
                // number equals today's counts even when the shown month is not the current one.
                for (int j = 0; j < rows.size(); j++) {
                    Date newdate = new Date(rows.get(j).getCreationDate());
                    if (newdate.getDate() == nowD.getDate()) {
                        newdateList.add(new Date(rows.get(j).getCreationDate()).getDate());
                    }
                }

                rowList.clear();
                timeList.clear();
                for (int i = 0; i < rows.size(); i++) {

                    rowList.add(rows.get(i));
                    Date date = new Date(rows.get(i).getCreationDate());
                    timeList.add(date.getDate());

                }

                dateList.clear();
                Calendar calendar = (Calendar) mCalendar.clone();
                calendar.set(Calendar.DATE, 1);
                calendar.setFirstDayOfWeek(Calendar.MONDAY);//设置起始天为星期一，即第一列
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                // Same six-week start as the empty branch. Each cell takes passMark and sn from
                // the first row with the same day of month. When no row matches, passMark stays 0
                // and sn ends as the last row's sn, which the cell's click handler later forwards.
                // The match ignores month, so hidden cells from neighbouring months can also pick
                // up a row's status.
                for (int i = 0; i < 42; i++) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("date", calendar.getTime());
                    // These Log.e calls only trace the day numbers being compared.
                    Log.e("me", calendar.getTime().getDate() + "");
                    if (timeList.size() > 0) {

                        for (int j = 0; j < timeList.size(); j++) {
                            int me = calendar.getTime().getDate();
                            int you = timeList.get(j);
                            Log.e("a", me + "");
                            Log.e("b", you + "");
                            if (me == you) {

                                map.put("passMark", rowList.get(j).getPassMark());
                                map.put("sn", rowList.get(j).getSn());

                                break;
                            } else {
                                map.put("passMark", 0);
                                map.put("sn", rowList.get(j).getSn());

                            }

                        }
                    } else {
                        map.put("passMark", 0);
                        map.put("sn", 0);
                    }
                    dateList.add(map);
                    calendar.add(Calendar.DATE, 1);

                }
                // A new adapter is built for each response and reads dateList and newdateList from
                // the activity.
                mAdapterrow = new CalendarAdapterrow(this, dateList, formattitle);
                le_date.setAdapter(mAdapterrow);




            }

        }else if (what == 2) {
            // The start-inspection response: its int data is passed to the check screen as "data",
            // together with the saved orgId.
            ThreeVehiclesSureBean dataBean = JSON.parseObject(result, ThreeVehiclesSureBean.class);
            int data = dataBean.getData();
            SharedPreferences share5 = getSharedPreferences("NewHiddentroubleinvestigationActivity", MODE_PRIVATE);
            final String orgId = share5.getString("orgId", "");
            Bundle bundle = new Bundle();
            bundle.putInt("data", data);
            bundle.putString("orgId", orgId);
            startActivity(NewHiddentroubleinvestigationChenckActivity.class,bundle);
            if (mPopWindow != null) {
                mPopWindow.dismiss();
            }
        }
        // super runs after both branches and for any other callback id.
        super.onSuccess(result, call, response, what);
    }
    /**
     * 日历gridview中的每一个item显示的textview
     */
    public class CalendarAdapter extends BaseAdapter {
        /**
         * CalendarAdapter serves months without records. A cell shows its zero-padded day, and the
         * status label from the layout appears for today and earlier days. Only today's cell gets
         * a click listener.
         */
        private String titleFormat = "yyyy年MM月";
        private String formattitle;
        private Context mContext;
        private List<Date> dateList;
        private LayoutInflater mInflater;
        private String dateStr;
        private LinearLayout le_date;
        private Date date;

        public CalendarAdapter(Context mContext, List<Date> dates, String formattitle) {
            this.mContext = mContext;
            this.dateList = dates;
            this.formattitle = formattitle;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return dateList.size();
        }

        @Override
        public Object getItem(int position) {
            return dateList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            // The holder is stored as the tag, so recycled cells skip the view lookups.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.calendar_item, null);
                holder.item_tv = (TextView) convertView.findViewById(R.id.item_tv);
                holder.item_tv1 = (TextView) convertView.findViewById(R.id.item_tv1);
                holder.le_date = (LinearLayout) convertView.findViewById(R.id.le_date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            le_date = holder.le_date;
            ShowGridView sgv = (ShowGridView) parent;
            // While the parent reports isOnMeasure, binding is skipped and the recycled cell is
            // returned as it is.
            if (sgv.isOnMeasure) {
                return convertView;
            }
            // date and le_date are adapter fields overwritten on each call; they only hold the
            // cell currently being bound.
            date = dateList.get(position);
            SimpleDateFormat sdf = new SimpleDateFormat(titleFormat);
            String oingDate = sdf.format(date.getTime());
            // 不是当前月的日期不显示
            if (oingDate.equals(formattitle)) {
                holder.item_tv.setVisibility(View.VISIBLE);
                // Two-digit day: 7 becomes "07", while 17 is shown unchanged.
                if (String.valueOf(date.getDate()).length() == 1) {
                    holder.item_tv.setText("0" + String.valueOf(date.getDate()));
                } else if (String.valueOf(date.getDate()).length() == 2) {
                    holder.item_tv.setText(String.valueOf(date.getDate()));
                }
                // 取出当前年月日
                Date nowD = new Date();
                // Year, then month, then day are compared with the deprecated Date getters, which
                // use the same offsets on both sides. Future days hide the status label, and today
                // and earlier days show it.
                if (nowD.getYear() < date.getYear()) {
                    holder.item_tv1.setVisibility(View.GONE);
                } else if (nowD.getYear() == date.getYear()) {
                    if (nowD.getMonth() < date.getMonth()) {
                        holder.item_tv1.setVisibility(View.GONE);
                    } else if (nowD.getMonth() == date.getMonth()) {
                        if (nowD.getDate() < date.getDate()) {
                            holder.item_tv1.setVisibility(View.GONE);
                        } else {
                            holder.item_tv1.setVisibility(View.VISIBLE);
                            // Any visible day up to today in the current month makes tv_hiddensure
                            // visible.
                            tv_hiddensure.setVisibility(View.VISIBLE);
                            if (nowD.getDate() == date.getDate()) {
                                // The listener runs the same gates as tv_hiddensure before
                                // requesting a new inspection.
                                le_date.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (Utils.isFastDoubleClick()) {
                                            return;
                                        }
                                        if (ActivityCompat.checkSelfPermission(NewHiddentroubleinvestigationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                            ActivityCompat.requestPermissions(NewHiddentroubleinvestigationActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                                            return;
                                        }
                                        boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                                        if (!cameraCanUse) {
                                            ToastUtil.showShortToast(NewHiddentroubleinvestigationActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                                            return;
                                        }

                                        SharedPreferences share5 = getSharedPreferences("NewHiddentroubleinvestigationActivity", MODE_PRIVATE);
                                        String orgID = share5.getString("orgId", "");
                                        String userId = UserManger.getUserInfo().getData().getUserId();
                                        getMorehiddenSecionCourse(userId,orgID);
                                    }
                                });
                            }

                        }

                    } else if (nowD.getMonth() > date.getMonth()) {
                        holder.item_tv1.setVisibility(View.VISIBLE);
                    }

                } else if (nowD.getYear() > date.getYear()) {
                    holder.item_tv1.setVisibility(View.VISIBLE);
                }

            } else {
                // Cells outside the shown month stay blank but still take up grid positions.
                holder.item_tv.setVisibility(View.GONE);
                holder.item_tv1.setVisibility(View.GONE);
            }
            return convertView;
        }

        final class ViewHolder {
            TextView item_tv;
            TextView item_tv1;
            LinearLayout le_date;
        }
    }


    /**
     * 日历gridview中的每一个item显示的textview
     */
    public class CalendarAdapterrow extends BaseAdapter {
        /**
         * CalendarAdapterrow serves months with records. Each map supplies the cell's date, its
         * passMark status code and the sn passed on when the cell is tapped.
         */
        private String titleFormat = "yyyy年MM月";
        private String formattitle;
        private Context mContext;
        private List<Map<String, Object>> dateList;
        private LayoutInflater mInflater;
        private String dateStr;
        private LinearLayout le_date;
        private Date date;

        public CalendarAdapterrow(Context mContext, List<Map<String, Object>> dates, String formattitle) {
            this.mContext = mContext;
            this.dateList = dates;
            this.formattitle = formattitle;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return dateList.size();
        }

        @Override
        public Object getItem(int position) {
            return dateList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @NonNull
        @Override
        public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.calendar_item, null);
                holder.item_tv = (TextView) convertView.findViewById(R.id.item_tv);
                holder.item_tv1 = (TextView) convertView.findViewById(R.id.item_tv1);
                holder.le_date = (LinearLayout) convertView.findViewById(R.id.le_date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            le_date = holder.le_date;
            ShowGridView sgv = (ShowGridView) parent;
            if (sgv.isOnMeasure) {
                return convertView;
            }
            // Cells missing a date or passMark are not bound and get no click listener.
            if (dateList.get(position).get("date") == null) {
            } else if (dateList.get(position).get("passMark") == null) {

            } else {
                date = (Date) dateList.get(position).get("date");
                int passMark = (int) dateList.get(position).get("passMark");

                SimpleDateFormat sdf = new SimpleDateFormat(titleFormat);
                String oingDate = sdf.format(date.getTime());
                // 不是当前月的日期不显示
                if (oingDate.equals(formattitle)) {
                    holder.item_tv.setVisibility(View.VISIBLE);
                    if (String.valueOf(date.getDate()).length() == 1) {
                        holder.item_tv.setText("0" + String.valueOf(date.getDate()));
                    } else if (String.valueOf(date.getDate()).length() == 2) {
                        holder.item_tv.setText(String.valueOf(date.getDate()));
                    }
                    // 取出当前年月日
                    Date nowD = new Date();
                    // Same year/month/day ordering as CalendarAdapter: future cells hide the
                    // status label, and past or current ones show it with a colour for passMark.
                    if (nowD.getYear() < date.getYear()) {
                        holder.item_tv1.setVisibility(View.GONE);
                    } else if (nowD.getYear() == date.getYear()) {
                        if (nowD.getMonth() < date.getMonth()) {
                            holder.item_tv1.setVisibility(View.GONE);
                        } else if (nowD.getMonth() == date.getMonth()) {
                            if (nowD.getDate() < date.getDate()) {
                                holder.item_tv1.setVisibility(View.GONE);
                            } else {
                                holder.item_tv1.setVisibility(View.VISIBLE);
                               //未检
                                if (passMark == 0) {
                                    // passMark 0 uses shape_hidden_gray, 1 and 4 use green, 2 red
                                    // and 3 yellow; any other value leaves text and background as
                                    // recycled. tv_hiddensure shows only for an unchecked cell
                                    // with newdateList empty. Every day up to today passes through
                                    // here, so the last such cell bound sets the button.
                                    if (newdateList.size() == 0) {
                                        tv_hiddensure.setVisibility(View.VISIBLE);
                                    }else {
                                        tv_hiddensure.setVisibility(View.GONE);
                                    }
                                    holder.item_tv1.setText("未检");
                                        holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_gray);

                                } else if (passMark == 1) {
                                    //无隐患
                                    holder.item_tv1.setText("无隐患");
                                    tv_hiddensure.setVisibility(View.GONE);
                                    holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_green);

                                } else if (passMark == 2) {
                                    //未整改
                                    holder.item_tv1.setText("未整改");
                                    tv_hiddensure.setVisibility(View.GONE);
                                    holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_red);
                                } else if (passMark == 3) {
                                    //待审核
                                    holder.item_tv1.setText("待审核");
                                    tv_hiddensure.setVisibility(View.GONE);
                                    holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_yellow);
                                } else if (passMark == 4) {
                                    //已通过
                                    holder.item_tv1.setText("已通过");
                                    tv_hiddensure.setVisibility(View.GONE);
                                    holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_green);
                                }

                            }

                        } else if (nowD.getMonth() > date.getMonth()) {
                            // Earlier months of the current year, and earlier years below, show
                            // the status label but leave tv_hiddensure unchanged.
                            holder.item_tv1.setVisibility(View.VISIBLE);
                            if (passMark == 0) {
                                //未检
                                holder.item_tv1.setText("未检");
                                holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_gray);

                            } else if (passMark == 1) {
                                //无隐患
                                holder.item_tv1.setText("无隐患");
                                holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_green);

                            } else if (passMark == 2) {
                                //未整改
                                holder.item_tv1.setText("未整改");
                                holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_red);
                            } else if (passMark == 3) {
                                //待审核
                                holder.item_tv1.setText("待审核");
                                holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_yellow);
                            } else if (passMark == 4) {
                                //已通过
                                holder.item_tv1.setText("已通过");
                                holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_green);
                            }

                        }

                    } else if (nowD.getYear() > date.getYear()) {
                        holder.item_tv1.setVisibility(View.VISIBLE);
                        if (passMark == 0) {
                            //未检
                            holder.item_tv1.setText("未检");
                            holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_gray);

                        } else if (passMark == 1) {
                            //无隐患
                            holder.item_tv1.setText("无隐患");
                            holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_green);

                        } else if (passMark == 2) {
                            //未整改
                            holder.item_tv1.setText("未整改");
                            holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_red);
                        } else if (passMark == 3) {
                            //待审核
                            holder.item_tv1.setText("待审核");
                            holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_yellow);
                        } else if (passMark == 4) {
                            //已通过
                            holder.item_tv1.setText("已通过");
                            holder.item_tv1.setBackgroundResource(R.drawable.shape_hidden_green);
                        }

                    }

                } else {
                    holder.item_tv.setVisibility(View.GONE);
                    holder.item_tv1.setVisibility(View.GONE);
                }
                // The handler is attached whether or not the cell is in the shown month, but taps
                // on cells outside it are ignored. It applies the same gates as tv_hiddensure
                // before doing anything.
                le_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!new SimpleDateFormat(titleFormat).format((Date) dateList.get(position).get("date")).equals(formattitle)) {
                            return;
                        }
                        if (Utils.isFastDoubleClick()) {
                            return;
                        }
                        if (ActivityCompat.checkSelfPermission(NewHiddentroubleinvestigationActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(NewHiddentroubleinvestigationActivity.this, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
                            return;
                        }
                        boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                        if (!cameraCanUse) {
                            ToastUtil.showShortToast(NewHiddentroubleinvestigationActivity.this,"请到手机设置界面里找驾运宝允许开启照相");
                            return;
                        }

                        SharedPreferences share5 = getSharedPreferences("NewHiddentroubleinvestigationActivity", MODE_PRIVATE);
                        final String orgId = share5.getString("orgId", "");
                        // Values are read from the map at tap time. Because of the cell builder,
                        // sn may be the last row's sn for a cell with no matching row.
                        final int sn = (int) dateList.get(position).get("sn");
                        int passMark = (int) dateList.get(position).get("passMark");
                        Date date = (Date) dateList.get(position).get("date");
                        // Any recorded status opens the check screen with this cell's sn.
                        if (passMark > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("data", sn);
                            bundle.putString("orgId", orgId);
                            startActivity(NewHiddentroubleinvestigationChenckActivity.class,bundle);
                        } else if (passMark == 0) {
                            //判断当天是否已经检查隐患工作
                            // 取出当前年月日
                            Date nowD = new Date();
                            // Only the day of month is compared with today's, so an unchecked cell
                            // acts only on today's day number. It starts a new inspection when no
                            // row falls on today's day; otherwise it opens the check screen with
                            // sn.
                            if (date.getDate() == nowD.getDate()) {
                                if (newdateList.size() == 0) {
                                    SharedPreferences share6 = getSharedPreferences("NewHiddentroubleinvestigationActivity", MODE_PRIVATE);
                                    String orgid = share6.getString("orgId", "");
                                    String userId = UserManger.getUserInfo().getData().getUserId();
                                    getMorehiddenSecionCourse(userId,orgid);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("data", sn);
                                    bundle.putString("orgId", orgId);
                                    startActivity(NewHiddentroubleinvestigationChenckActivity.class,bundle);
                                }
                            }
                        }

                    }
                });
            }
            return convertView;
        }

        final class ViewHolder {
            TextView item_tv;
            TextView item_tv1;
            LinearLayout le_date;
        }
    }

    /**
     * Only the start-inspection request shows a dialog. The message is the "msg" field of the
     * error body, and super is called for every callback id.
     */
    @Override
    public void onError(String result, Call call, Response response, int what) {
        if (what ==2){
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(NewHiddentroubleinvestigationActivity.this);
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
        super.onError(result, call, response, what);
    }
}

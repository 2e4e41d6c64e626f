/*
 * Runs the in-trip part of a driver's logbook. It reads a record number from the arguments, then
 * loads the problem description and assigned drivers from one endpoint and the trip records from
 * another, showing the records in a LinearListView through the inner LogBookRecordApt adapter. A
 * new trip is entered in the re_record form; its picked times, computed duration and chosen driver
 * live in the "MidlleLogbookFragment" SharedPreferences file. Each listed row keeps its own copies
 * under keys suffixed with its position. Save, add, delete and edit requests go through Login with
 * request ids 1 to 4, and onSuccess/onError react by id. An EventBus message of type 18 reloads
 * the drivers and then the records.
 */
package com.garsalix.drivertransportjs.log.book.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.bean.LogBookDetalisBean;
import com.garsalix.drivertransportjs.bean.LogBookRecordListBean;
import com.garsalix.drivertransportjs.fragment.TwoBaseFgt;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.garsalix.drivertransportjs.utils.Utils;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 司机乘务日志--正常途中
 */
public class MidlleLogbookFragment extends TwoBaseFgt {

    @Bind(R.id.ed_log6)
    EditText ed_log6;
    @Bind(R.id.tv_logmiddle)
    TextView tv_logmiddle;
    @Bind(R.id.tv_log3)
    TextView tv_log3;
    @Bind(R.id.tv_log4)
    TextView tv_log4;
    @Bind(R.id.tv_log5)
    TextView tv_log5;
    @Bind(R.id.ed_log7)
    EditText ed_log7;
    @Bind(R.id.ed_log8)
    EditText ed_log8;
    @Bind(R.id.ed_log9)
    EditText ed_log9;
    @Bind(R.id.log_rg)
    RadioGroup log_rg;
    @Bind(R.id.tv_logmiddle1)
    TextView tv_logmiddle1;
    @Bind(R.id.lv_logbook)
    LinearListView lv_logbook;
    @Bind(R.id.re_addto)
    RelativeLayout re_addto;
    @Bind(R.id.re_record)
    RelativeLayout re_record;
    /**
     * Record number read from the "data" argument in requestData. It is appended to every fetch
     * URL and sent as the first argument of the save and add requests.
     */
    private int data;
    /**
     * Holds the time last picked in either departure picker, the form's or a row's, so the next
     * departure picker opens on it; mCalendar1 plays the same role for stop pickers.
     */
    private Calendar mCalendar = Calendar.getInstance();
    private Calendar mCalendar1 = Calendar.getInstance();
    /**
     * Rows shown in lv_logbook; each fetch clears and refills it. The adapter keeps this same list
     * object as mList, so removals made in the adapter change it too.
     */
    private ArrayList<LogBookRecordListBean.RowsBean> logbookList = new ArrayList<>();

    @OnClick({R.id.tv_logmiddle, R.id.tv_log3, R.id.tv_log4, R.id.tv_logmiddle1,R.id.re_addto})
    @Override
    public void onClick(View v) {
        SharedPreferences CanteenOpenFragmentspf = getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE);
        switch (v.getId()) {
            // Saves only the problem description. An empty trimmed text stops with a toast;
            // otherwise the loading dialog stays up until onSuccess or onError handles request id
            // 1.
            case R.id.tv_logmiddle:
                //保存
                if (Utils.isFastClicker()) return;
                String log6 = ed_log6.getText().toString().trim();
                if (log6.equals("")) {
                    showToast("请输入行车过程中的问题描述");
                    return;
                }
                showLoadingDialog("");
                // The trailing 1 is the request id that onSuccess and onError use to recognise
                // this save.
                new Login().getUserlogProblem(data, 3, log6, this, 1);

                break;

            case R.id.tv_log3:
                if (Utils.isFastClicker()) return;
                showDateYearpopwindow();
                //发车时间
                break;

            // A stop time can only be picked after a departure time, because the stop picker
            // computes the duration from the stored "startdate".
            case R.id.tv_log4:
                if (Utils.isFastClicker()) return;
                //抵离时间
                if (tv_log3.getText().toString().equals("请选择")) {
                    showToast("请先选择发车时间，再选择停靠时间");
                    return;
                }
                showDateYearpopwindow1();
                break;
            // Resets the new-record form and shows it. Both time labels go back to the "请选择"
            // placeholder that other branches test for, and the stored start and end strings are
            // removed. "fen" and "username" are left as they are.
            case R.id.re_addto:
                if (Utils.isFastClicker()) return;
                // 可增加记录
                re_record.setVisibility(View.VISIBLE);
                tv_log3.setText("请选择");
                tv_log4.setText("请选择");
                SharedPreferences.Editor cv = CanteenOpenFragmentspf.edit();
                cv.remove("startdate");
                cv.remove("enddate");
                cv.commit();
                ed_log7.setText("");
                ed_log8.setText("");
                ed_log9.setText("");
                tv_log5.setText("");
                break;
            // Submits a new trip. Checks run in this order: departure picked, driver chosen (from
            // "username"), passenger count, start point, stop picked, non-negative "fen", end
            // point. The first failure shows its toast and returns.
            case R.id.tv_logmiddle1:
                //保存,提交
                if (Utils.isFastClicker()) return;
                String situatedate = CanteenOpenFragmentspf.getString("startdate", "");
                // When "startdate" is missing, the empty string fails to parse, the exception is
                // printed, and startLong keeps its earlier value (0 before any success). The
                // placeholder check below still rejects the submit in that case.
                try {
                    startLong = getToLong(situatedate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (tv_log3.getText().toString().equals("请选择")) {
                    showToast("请选择发车时间");
                    return;
                }
                String userName = CanteenOpenFragmentspf.getString("username", "");
                if (userName.equals("")) {
                    showToast("请选中当班驾驶员");
                    return;
                }

                String log7 = ed_log7.getText().toString().trim();
                if (log7.equals("")) {
                    showToast("请输入载客数量");
                    return;
                }
                String log8 = ed_log8.getText().toString().trim();
                if (log8.equals("")) {
                    showToast("请输入始发点");
                    return;
                }


                String silologdate = CanteenOpenFragmentspf.getString("enddate", "");
                try {
                    endLong = getToLong(silologdate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (tv_log4.getText().toString().equals("请选择")) {
                    showToast("请选择停靠时间");
                    return;
                }
                // "fen" is stop minus departure in minutes, written by the pickers. A negative
                // value means the stop is earlier: for example, departure 10:15 and stop 09:45
                // give -30.
                long fen = CanteenOpenFragmentspf.getLong("fen", 0);
                if (fen < 0) {
                    showToast("停靠时间大于发车时间！");
                    return;
                }
                String log9 = ed_log9.getText().toString().trim();
                if (log9.equals("")) {
                    showToast("请输入终点");
                    return;
                }
                // The duration is sent as the label's text, which the pickers set from the same
                // value they store as "fen".
                String time = tv_log5.getText().toString().trim();

                showLoadingDialog("");
                // Times go as epoch-millisecond strings. Request id 2 makes onSuccess reload the
                // list and hide the form.
                new Login().getUserlogadd(data, startLong + "", userName, log7, log8, endLong + "", log9,
                        time, this, 2);


                break;

        }
    }


    /**
     * Driver names from the last fetch, in server order. Index i becomes the id of the i-th radio
     * button, both in the form and in each row.
     */
    private ArrayList<String> UsersList = new ArrayList<>();

    /**
     * Pairs with the register call in initData, so the bus stops delivering events to a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only type 18 triggers a refresh; other MessageEvent types are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent pVoivoEvent) {
        if (pVoivoEvent.getType() == 18) {
            nofyaptsignData();
        }
    }

    /**
     * Refetches the record detail. If the data object is absent or the driver list is empty, it
     * returns without touching the UI. Otherwise it rebuilds the radio buttons and reloads the
     * trip list. Unlike requestData, it leaves ed_log6 as it is.
     */
    private void nofyaptsignData() {
        String url = "http://logservice.example:8000/sys/userLoopholeExam/findBySnForDriveLog/" + data;
        RequestParams requestParams = new RequestParams(url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogBookDetalisBean logBookDetalisBean = JSON.parseObject(result, LogBookDetalisBean.class);
                LogBookDetalisBean.DataBean logbookdata = logBookDetalisBean.getData();
                if (logbookdata == null) {
                    return;
                }
                List<LogBookDetalisBean.DataBean.UserLExamUsersBean> userLExamUsersList = logbookdata.getUserLExamUsers();
                if (userLExamUsersList.size() == 0) {
                    return;
                }
                UsersList.clear();
                for (int i = 0; i < userLExamUsersList.size(); i++) {
                    UsersList.add(userLExamUsersList.get(i).getUserName());
                }
                updateRadioView(UsersList);
                nofyaptlogbookData();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone into epoch milliseconds; "<day>
     * 08:30:00" gives that day's 08:30 local time. An empty or malformed string throws
     * ParseException.
     */
    public long getToLong(String data) throws Exception {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf.parse(data);
        return date.getTime();
    }

    /**
     * Registers for EventBus events, which onDestroy undoes, and gives each edit text a touch
     * listener.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        ed_log6.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Turns the cursor back on at touch down. Returning false lets the EditText still
                // handle the touch itself, so focus and editing carry on as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_log6.setCursorVisible(true); // 再次点击显示光标
                }
                return false;
            }
        });

        ed_log7.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_log7.setCursorVisible(true); // 再次点击显示光标
                }
                return false;
            }
        });

        ed_log8.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_log8.setCursorVisible(true); // 再次点击显示光标
                }
                return false;
            }
        });

        ed_log9.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ed_log9.setCursorVisible(true); // 再次点击显示光标
                }
                return false;
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_midlle_logbook;
    }

    /**
     * Returns false so this listener never consumes a touch.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void onUserVisible() {

    }

    //发车时间
    private void showDateYearpopwindow() {
        // Departure picker for the new-record form, showing only hour and minute wheels. The
        // picked clock time is placed on today's date (field1, fixed when the picker opens) and
        // stored as "startdate". If a stop time is already set, the duration is recomputed.
        String field1 = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        Calendar selectedDate = Calendar.getInstance();

        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                String times = getTimes(date);
                tv_log3.setText(times);


                mCalendar.setTime(date);

                SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String format = DateFormat.format(date);

                StringBuilder field2 = new StringBuilder(format);
                // Replaces the first 10 characters, the "yyyy-MM-dd" part, with today's date.
                // "<picker day> 08:30:00" becomes "<today> 08:30:00", so only the clock part of
                // the pick survives.
                field2.replace(0, 10, field1);
                String datestr1rq = field2.toString();

                SharedPreferences CanteenOpenFragmentspf = getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor cv = CanteenOpenFragmentspf.edit();

                cv.putString("startdate", datestr1rq);
                cv.commit();


                // The "请选择" placeholder on tv_log4 means no stop time yet, so there is no
                // "enddate" to subtract from.
                if (!tv_log4.getText().toString().equals("请选择")) {


                    String silologdate = CanteenOpenFragmentspf.getString("enddate", "");

                    Date date1 = null;
                    Date date2 = null;
                    try {
                        date1 = DateFormat.parse(datestr1rq);
                        date2 = DateFormat.parse(silologdate);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Minutes from departure to stop, truncated by integer division. 08:30:00 to
                    // 10:15:00 is 6,300,000 ms; divided by 60,000 that gives 105.
                    long fen = (date2.getTime() - date1.getTime()) / (1000 * 60);

                    SharedPreferences.Editor cv1 = CanteenOpenFragmentspf.edit();
                    cv1.putLong("fen", fen);
                    cv1.commit();

                    tv_log5.setText(fen + "");


                }
            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("请选择发车时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDate(selectedDate)
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))
                .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        // Opens on the last departure picked, replacing the selectedDate (now) given to the
        // builder.
        pvTime.setDate(mCalendar);
        pvTime.show();

    }

    /**
     * Departure in epoch ms for the new-record submit, parsed from "startdate" in onClick; endLong
     * below does the same for "enddate".
     */
    private long startLong;
    //抵离时间
    private void showDateYearpopwindow1() {
        // Stop picker for the form. It mirrors the departure picker: it stores "enddate" on
        // today's date, then always recomputes "fen" from the stored "startdate". onClick opens it
        // only after tv_log3 has left its placeholder.
        String field1 = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        Calendar selectedDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                String times = getTimes(date);

                tv_log4.setText(times);
                mCalendar1.setTime(date);
                SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time2 = dateFormat2.format(date);

                StringBuilder strBuilder1 = new StringBuilder(time2);
                strBuilder1.replace(0, 10, field1);
                String datestr2rq = strBuilder1.toString();

                SharedPreferences CanteenOpenFragmentspf = getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor cv = CanteenOpenFragmentspf.edit();

                cv.putString("enddate", datestr2rq);
                cv.commit();

                String situatedate = CanteenOpenFragmentspf.getString("startdate", "");

                Date date1 = null;
                Date date2 = null;
                try {
                    date1 = dateFormat2.parse(situatedate);
                    date2 = dateFormat2.parse(datestr2rq);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Same minute difference as in the departure picker. Both strings carry today's
                // date, so a stop picked before the departure gives a negative value, which submit
                // rejects.
                long fen = (date2.getTime() - date1.getTime()) / (1000 * 60);

                SharedPreferences.Editor cv1 = CanteenOpenFragmentspf.edit();
                cv1.putLong("fen", fen);
                cv1.commit();

                tv_log5.setText(fen + "");

            }
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("请选择停靠时间")
                .setOutSideCancelable(true)
                .isCyclic(false)
                .setDate(selectedDate)
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))
                .setSubmitColor(Color.parseColor("#1F80C4"))
                .setCancelColor(Color.parseColor("#1F80C4"))
                .isCenterLabel(false)
                .isDialog(true)
                .build();

        pvTime.setDate(mCalendar1);
        pvTime.show();

    }

    /**
     * Keeps only hour and minute with the "HH时mm分" pattern; 08:05 becomes "08时05分" and the date
     * part is dropped.
     */
    private String getTimes(Date date) {//可根据需要自行截取数据显示
        String str = "";
        SimpleDateFormat format = new SimpleDateFormat("HH时mm分");
        str = format.format(date);
        return str;
    }


    /**
     * Same "HH时mm分" formatting applied to an epoch-millisecond value; each row uses it for the
     * server's start and stop times.
     */
    public String longToDate(long currentTime) {
        Date dateOld = new Date(currentTime); // 根据long类型的毫秒数生命一个date类型的时间
        String sDateTime1 = new SimpleDateFormat("HH时mm分").format(dateOld); // 把date类型的时间转换为string
        return sDateTime1;
    }

    //传递过来的id，先获取表中有么有司机人员。
    @Override
    public void requestData() {
        // Starts two independent GETs whose callbacks can finish in either order. The first fills
        // ed_log6 and the driver radio buttons. The second builds a new adapter over logbookList
        // and shows the new-record form only when there are no rows.
        Bundle arguments = getArguments();
        // getInt returns 0 when "data" is absent, and that 0 is then used in both URLs.
        data = arguments.getInt("data");
        String url = "http://logservice.example:8000/sys/userLoopholeExam/findBySnForDriveLog/" + data;
        RequestParams requestParams = new RequestParams(url);
        x.http().get(requestParams, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                LogBookDetalisBean logBookDetalisBean = JSON.parseObject(result, LogBookDetalisBean.class);
                LogBookDetalisBean.DataBean logbookdata = logBookDetalisBean.getData();
                if (logbookdata == null) {
                    return;
                }
                // A null description clears the field, so no earlier text stays visible.
                String log6 = logbookdata.getDProblemDesc();
                if (log6 == null) {
                    ed_log6.setText("");
                } else {
                    ed_log6.setText(log6);
                }
                // Unlike nofyaptsignData, an empty driver list is applied here, which leaves the
                // radio group empty.
                List<LogBookDetalisBean.DataBean.UserLExamUsersBean> userLExamUsersList = logbookdata.getUserLExamUsers();
                UsersList.clear();
                for (int i = 0; i < userLExamUsersList.size(); i++) {
                    UsersList.add(userLExamUsersList.get(i).getUserName());
                }
                updateRadioView(UsersList);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

        String url1 = "http://logservice.example:8000/sys/userLExamDRec/findByUleSn/" + data;
        RequestParams requestParams1 = new RequestParams(url1);
        x.http().get(requestParams1, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogBookRecordListBean logBookRecordListBean = JSON.parseObject(result, LogBookRecordListBean.class);
                List<LogBookRecordListBean.RowsBean> rows = logBookRecordListBean.getRows();
                logbookList.clear();

                for (int i = 0; i < rows.size(); i++) {
                    logbookList.add(rows.get(i));
                }
                // A fresh adapter is built on each load. logBookRecordApt is reassigned so the row
                // delete handler notifies the adapter currently shown.
                logBookRecordApt = new LogBookRecordApt(getActivity(), logbookList, R.layout.logbookrecord_item_layout);
                lv_logbook.setAdapter(logBookRecordApt);
                // Hides the form when rows exist; with none, the form is the only place to enter a
                // trip.
                if (logbookList.size()>0){
                    re_record.setVisibility(View.GONE);
                }else {
                    re_record.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * The adapter currently attached to lv_logbook; the row delete dialog calls
     * notifyDataSetChanged on it.
     */
    private LogBookRecordApt logBookRecordApt;

    /**
     * Reloads only the trip records. It runs after a successful add or edit, a failed delete, and
     * the type 18 event. Unlike requestData, it does not change re_record's visibility.
     */
    private void nofyaptlogbookData() {
        String url1 = "http://logservice.example:8000/sys/userLExamDRec/findByUleSn/" + data;
        RequestParams requestParams1 = new RequestParams(url1);
        x.http().get(requestParams1, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                LogBookRecordListBean logBookRecordListBean = JSON.parseObject(result, LogBookRecordListBean.class);
                List<LogBookRecordListBean.RowsBean> rows = logBookRecordListBean.getRows();
                logbookList.clear();
                for (int i = 0; i < rows.size(); i++) {
                    logbookList.add(rows.get(i));
                }
                logBookRecordApt = new LogBookRecordApt(getActivity(), logbookList, R.layout.logbookrecord_item_layout);
                lv_logbook.setAdapter(logBookRecordApt);

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("网络连接错误");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Stop time in epoch ms for the new-record submit, parsed from "enddate"; a parse failure
     * keeps its earlier value.
     */
    private long endLong;

    /**
     * Request ids: 1 is the problem save, 2 the new record, 3 a delete, 4 a row edit. Deletes show
     * no loading dialog, so branch 3 only shows a toast. super runs last for every id.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int id) {
        if (id == 1) {
            dismissLoadingDialog();
            showToast("保存成功");
        } else if (id == 2) {
            nofyaptlogbookData();
            // Hides the form right away; the reload above is asynchronous and shows the new row
            // when its response arrives.
            re_record.setVisibility(View.GONE);
            dismissLoadingDialog();
            showToast("保存成功");
        } else if (id == 3) {
            showToast("删除成功");
        } else if (id == 4) {
            dismissLoadingDialog();
            showToast("修改成功");
            nofyaptlogbookData();
        }
        super.onSuccess(result, call, response, id);
    }

    /**
     * For ids 1, 2 and 4, the loading dialog is dismissed and the server's "msg" field is shown in
     * a dialog with a single dismiss button.
     */
    @Override
    public void onError(String result, Call call, Response response, int id) {
        if (id == 1) {
            dismissLoadingDialog();
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (id == 2) {
            dismissLoadingDialog();
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
            builder.setMessage(msg);
            builder.setTitle("提示:");
            builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        } else if (id == 3) {
            // The row was removed locally before the delete request went out, so a failure reloads
            // the list to bring it back.
            showToast("删除失败");
            nofyaptlogbookData();
        } else if (id == 4) {
            dismissLoadingDialog();
            String msg = AppJsonUtil.getString(result, "msg");
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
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
        super.onError(result, call, response, id);
    }

    /**
     * Rebuilds the form's driver radio buttons from the names. Each button's id is its list index,
     * so log_rg.check(index) selects the index-th name, and the name matching the stored
     * "username" is re-checked. If a name appears twice, the last match wins.
     */
    private void updateRadioView(ArrayList<String> userlist) {
        log_rg.removeAllViews();
        int index = -1;
        for (int i = 0; i < userlist.size(); i++) {
            final String name = userlist.get(i);
            // The item layout's root must be a RadioButton, since the inflated view is cast to
            // one.
            final RadioButton radioView = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_log_layout, null, true);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            radioView.setLayoutParams(layoutParams);
            radioView.setText(name);
            radioView.setTag(i);
            radioView.setId(i);

            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE);
            String username_address = sharedPreferences.getString("username", "");
            if (username_address.equals(userlist.get(i))) {
                index = i;
            }
            // Checking a button stores its text as "username", which the tv_logmiddle1 submit
            // sends as the driver.
            radioView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        String username = (String) buttonView.getText();

                        //保存到本地
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE);
                        SharedPreferences.Editor cv = sharedPreferences.edit();
                        cv.putString("username", username);
                        cv.commit();
                        radioView.setChecked(true);
                    }
                }
            });
            log_rg.addView(radioView);

        }
        // 选中已保存的司机
        if (index != -1) {
            // index stays -1 when no name matches the stored "username", leaving every button
            // unchecked.
            log_rg.clearCheck();
            log_rg.check(index);
        }
    }

    /**
     * Request id 3; unlike the other requests, no loading dialog is shown.
     */
    private void initdeletlogbookCourseData(int sn) {
        new Login().getdeletlogbookCourse(sn, this, 3);
    }


    /**
     * Sends the edited row under its sn with request id 4, converting the epoch-millisecond times
     * to strings.
     */
    private void initUserlogmodBySnData(int sn, long startLong, String userName, String log7,
                                        String log8, long endLong, String log9, String time) {
        showLoadingDialog("");
        new Login().getUserlogmodBySn(sn, startLong + "", userName, log7, log8, endLong + "", log9,
                time, this, 4);
    }

    /**
     * Binds each trip row and lets it be edited in place or deleted. Per-row times, driver and
     * duration are kept in SharedPreferences under keys ending in the row position. The row's
     * pickers and confirm button read them back from there.
     */
    public class LogBookRecordApt extends CommonAdapter<LogBookRecordListBean.RowsBean> {

        /**
         * The same list object as the fragment's logbookList, so mList.remove also removes the row
         * there.
         */
        private final List<LogBookRecordListBean.RowsBean> mList;

        public LogBookRecordApt(Context context, List<LogBookRecordListBean.RowsBean> datas, int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;
        }

        private Context context;


        /**
         * Fills one row from its RowsBean and resets that position's stored times and duration. It
         * also wires the row's pickers, edit, delete and confirm buttons, all capturing this
         * position.
         */
        @Override
        public void convert(final ViewHolder holder, LogBookRecordListBean.RowsBean rowsBean, final int position) {

            final TextView tv_log3record = (TextView) holder.getView(R.id.tv_log3);
            final RadioGroup log_rg = (RadioGroup) holder.getView(R.id.log_rg);
            final TextView tv_driver = (TextView) holder.getView(R.id.tv_driver);
            final EditText ed_log7 = (EditText) holder.getView(R.id.ed_log7);
            final EditText ed_log8 = (EditText) holder.getView(R.id.ed_log8);
            final TextView tv_log4record = (TextView) holder.getView(R.id.tv_log4);
            final EditText ed_log9 = (EditText) holder.getView(R.id.ed_log9);
            final TextView tv_log5record = (TextView) holder.getView(R.id.tv_log5);
            final TextView tv_log_edit = (TextView) holder.getView(R.id.tv_log_edit);
            final TextView tv_log_del = (TextView) holder.getView(R.id.tv_log_del);
            final TextView tv_logmiddlesure = (TextView) holder.getView(R.id.tv_logmiddle1);

            // Preselects the name stored under "usernamelist" plus position. That key is written
            // further down from the row's dutyDrvier, so the edit button rebuilds the group again
            // to pick it up.
            updateRadioView1(UsersList, log_rg, position);

            ed_log7.setOnTouchListener(new View.OnTouchListener() {

                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ed_log7.setCursorVisible(true); // 再次点击显示光标
                    }
                    return false;
                }
            });

            ed_log8.setOnTouchListener(new View.OnTouchListener() {

                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ed_log8.setCursorVisible(true); // 再次点击显示光标
                    }
                    return false;
                }
            });

            ed_log9.setOnTouchListener(new View.OnTouchListener() {

                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ed_log9.setCursorVisible(true); // 再次点击显示光标
                    }
                    return false;
                }
            });

            // Server times are epoch milliseconds; the label shows only hour and minute.
            long startDate = rowsBean.getStartDate();
            String tv_log3str = longToDate(startDate);
            tv_log3record.setText(tv_log3str);

            long stopDate = rowsBean.getStopDate();
            String tv_log4str = longToDate(stopDate);
            tv_log4record.setText(tv_log4str);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String time1 = dateFormat2.format(new Date(startDate));
            String time2 = dateFormat2.format(new Date(stopDate));

            // Every bind overwrites this row's stored times with the server values, which replaces
            // any picker changes made earlier for the same position. "fen" + position is reset to
            // 0 here, the same value used when nothing was computed.
            SharedPreferences CanteenOpenFragmentspf = getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE);
            SharedPreferences.Editor cv = CanteenOpenFragmentspf.edit();
            cv.putString("startdatelist" + position, time1);
            cv.putLong("startdatelong" + position, startDate);
            cv.putLong("enddatelong" + position, stopDate);
            cv.putString("enddate" + position, time2);
            cv.putLong("fen" + position, 0);
            cv.commit();

            // Each picker gets this row's label views and position, so it updates only this row's
            // labels and keys.
            tv_log3record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDateYearpopwindow2(tv_log4record, tv_log3record, position,tv_log5record);
                }
            });

            tv_log4record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDateYearpopwindow3(tv_log4record, tv_log5record, position);
                }

            });

            String userName = rowsBean.getDutyDrvier();    //司机
            // A null driver leaves this position's "usernamelist" value as it was stored before.
            if (userName == null) {
                tv_driver.setText("");
            } else {
                tv_driver.setText(userName);
                SharedPreferences CanteenOpenFragmentspf1 = getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE);
                SharedPreferences.Editor cv1 = CanteenOpenFragmentspf1.edit();
                cv1.putString("usernamelist" + position, userName);
                cv1.commit();
            }

            int passenger = rowsBean.getPassenger();
            if (passenger == 0) {
                ed_log7.setText("0");
            } else {
                ed_log7.setText(passenger + "");
            }
            String fromAddr = rowsBean.getFromAddr();
            if (fromAddr == null) {
                ed_log8.setText("");
            } else {
                ed_log8.setText(fromAddr);
            }
            String toAddr = rowsBean.getToAddr();
            if (toAddr == null) {
                ed_log9.setText("");
            } else {
                ed_log9.setText(toAddr);
            }
            // driveLength fills the duration label, which confirm sends back as the time.
            int driveLength = rowsBean.getDriveLength();
            if (driveLength == 0) {
                tv_log5record.setText("0");
            } else {
                tv_log5record.setText(driveLength + "");
            }

            // Switches the row into edit mode: the driver label is swapped for the radio group,
            // and the edit button for the confirm button. The group is rebuilt so it reflects the
            // driver now stored for this row.
            tv_log_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_driver.setVisibility(View.GONE);
                    log_rg.setVisibility(View.VISIBLE);
                    tv_log_edit.setVisibility(View.INVISIBLE);
                    tv_logmiddlesure.setVisibility(View.VISIBLE);
                    updateRadioView1(UsersList, log_rg, position);
                }
            });

            tv_log_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                    builder.setMessage("是否确定删除");
                    builder.setTitle("提示:");
                    // The row is removed locally and the adapter notified before the server
                    // answers; onError for id 3 reloads the list if the delete fails.
                    builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The sn is read before removal, because afterwards this position
                            // points to a different row or to none.
                            int sn = mList.get(position).getSn();
                            mList.remove(position);
                            logBookRecordApt.notifyDataSetChanged();
                            initdeletlogbookCourseData(sn);
                        }
                    });

                    builder.setNegativeButton("放弃",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                }


            });

            // Confirms an edited row. Times and driver come from the position-keyed preferences,
            // the other values from the row's fields. The text checks match the new-record submit,
            // and a negative "fen" plus position blocks the save.
            tv_logmiddlesure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //保存,提交
                    if (Utils.isFastClicker()) return;
                    SharedPreferences CanteenOpenFragmentspf = getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE);
                    // 0 is only the default for a key never written; convert writes both keys on
                    // every bind.
                    final long startLong = CanteenOpenFragmentspf.getLong("startdatelong" + position, 0);
                    final long endLong = CanteenOpenFragmentspf.getLong("enddatelong" + position, 0);
                    final String userName = CanteenOpenFragmentspf.getString("usernamelist" + position, "");
                    String log7 = ed_log7.getText().toString().trim();
                    if (log7.equals("")) {
                        showToast("请输入载客数量");
                        return;
                    }
                    String log8 = ed_log8.getText().toString().trim();
                    if (log8.equals("")) {
                        showToast("请输入始发点");
                        return;
                    }
                    final String log9 = ed_log9.getText().toString().trim();
                    if (log9.equals("")) {
                        showToast("请输入终点");
                        return;
                    }
                    long fen = CanteenOpenFragmentspf.getLong("fen" + position, 0);
                    if (fen < 0) {
                        showToast("停靠时间大于发车时间！");
                        return;
                    }
                    String time = tv_log5record.getText().toString().trim();
                    int sn = mList.get(position).getSn();
                    initUserlogmodBySnData(sn, startLong, userName, log7, log8, endLong, log9, time);
                }
            });

        }

        /**
         * 司机信息
         */
        private void updateRadioView1(ArrayList<String> userlist, RadioGroup log_rg, final int position) {
            // Same construction as updateRadioView, but for one row's group, reading and storing
            // the choice under "usernamelist" plus position. Button ids are list indices, so
            // check(index) selects the index-th name.
            log_rg.removeAllViews();
            int index = -1;
            for (int i = 0; i < userlist.size(); i++) {
                final String name = userlist.get(i);
                final RadioButton radioView = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_log_layout, null, true);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                radioView.setLayoutParams(layoutParams);
                radioView.setText(name);
                radioView.setTag(i);
                radioView.setId(i);

                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE);
                String username_address = sharedPreferences.getString("usernamelist" + position, "");
                if (username_address.equals(userlist.get(i))) {
                    index = i;
                }
                radioView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            String username = (String) buttonView.getText();

                            //保存到本地
                            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE);
                            SharedPreferences.Editor cv = sharedPreferences.edit();
                            cv.putString("usernamelist" + position, username);
                            cv.commit();
                            radioView.setChecked(true);
                        }
                    }
                });
                log_rg.addView(radioView);

            }
            // 选中已保存的司机
            if (index != -1) {
                log_rg.clearCheck();
                log_rg.check(index);
            }
        }


        /**
         * 发车时间
         */
        private void showDateYearpopwindow2(final TextView tv_log4record, final TextView tv_log3record, final int position, final TextView tv_log5record) {


            // Row departure picker. Stores both a text form and an epoch-ms form of the row's
            // departure date plus the picked time for this position.
            String field1 = new SimpleDateFormat("yyyy-MM-dd").format(new Date(getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE).getLong("startdatelong" + position, System.currentTimeMillis())));
            Calendar selectedDate = Calendar.getInstance();

            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    String times = getTimes(date);

                    tv_log3record.setText(times);

                    mCalendar.setTime(date);

                    SimpleDateFormat DateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String format = DateFormat.format(date);

                    StringBuilder field2 = new StringBuilder(format);
                    // With stored day D and a pick of 07:40, the result is "D 07:40:00".
                    field2.replace(0, 10, field1);
                    String datestr1rq = field2.toString();

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor cv = sharedPreferences.edit();

                    try {
                        long startLong = getToLong(datestr1rq);
                        cv.putString("startdatelist" + position, datestr1rq);
                        cv.putLong("startdatelong" + position, startLong);
                        cv.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Row labels use "" rather than "请选择" to mean no stop time; convert fills the
                    // label from stopDate on every bind.
                    if (!tv_log4record.getText().toString().equals("")) {


                        // "enddate" plus position is written by convert from the server stop time
                        // and updated by the row's stop picker.
                        String silologdate = sharedPreferences.getString("enddate" + position, "");

                        Date date1 = null;
                        Date date2 = null;
                        try {
                            date1 = DateFormat.parse(datestr1rq);
                            date2 = DateFormat.parse(silologdate);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        long fen = (date2.getTime() - date1.getTime()) / (1000 * 60);

                        SharedPreferences.Editor cv1 = sharedPreferences.edit();
                        cv1.putLong("fen" + position, fen);
                        cv1.commit();

                        tv_log5record.setText(fen + "");


                    }
                }
            })
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleSize(20)
                    .setTitleText("请选择发车时间")
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setDate(selectedDate)
                    .setTextColorCenter(Color.parseColor("#767676"))
                    .setTitleColor(Color.parseColor("#767676"))
                    .setSubmitColor(Color.parseColor("#1F80C4"))
                    .setCancelColor(Color.parseColor("#1F80C4"))
                    .isCenterLabel(false)
                    .isDialog(true)
                    .build();

            // mCalendar is shared with the form's departure picker, so this picker opens on
            // whichever departure was chosen last in either.
            pvTime.setDate(mCalendar);
            pvTime.show();

        }

        /**
         * Stop picker for a row. It uses the day of the stored "enddatelong" plus position (today
         * if absent), stores the text and epoch forms, then recomputes the duration against
         * "startdatelist" plus position.
         */
        private void showDateYearpopwindow3(final TextView tv_log4record, final TextView tv_log5record, final int position) {
            String field1 = new SimpleDateFormat("yyyy-MM-dd").format(new Date(getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE).getLong("enddatelong" + position, System.currentTimeMillis())));
            Calendar selectedDate = Calendar.getInstance();
            TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {

                    String times = getTimes(date);

                    tv_log4record.setText(times);
                    mCalendar1.setTime(date);
                    SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String time2 = dateFormat2.format(date);

                    StringBuilder strBuilder1 = new StringBuilder(time2);
                    strBuilder1.replace(0, 10, field1);
                    String datestr2rq = strBuilder1.toString();

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MidlleLogbookFragment", Context.MODE_PRIVATE);
                    SharedPreferences.Editor cv = sharedPreferences.edit();

                    try {
                        long endlong = getToLong(datestr2rq);
                        cv.putLong("enddatelong" + position, endlong);
                        cv.putString("enddate" + position, datestr2rq);
                        cv.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String situatedate = sharedPreferences.getString("startdatelist" + position, "");

                    Date date1 = null;
                    Date date2 = null;
                    try {
                        date1 = dateFormat2.parse(situatedate);
                        date2 = dateFormat2.parse(datestr2rq);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A start of "D 08:00:00" and a stop of "D 07:30:00" give -30, which the row's
                    // confirm rejects.
                    long fen = (date2.getTime() - date1.getTime()) / (1000 * 60);

                    SharedPreferences.Editor cv1 = sharedPreferences.edit();
                    cv1.putLong("fen" + position, fen);
                    cv1.commit();

                    tv_log5record.setText(fen + "");

                }
            })
                    .setType(new boolean[]{false, false, false, true, true, false})
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleSize(20)
                    .setTitleText("请选择停靠时间")
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setDate(selectedDate)
                    .setTextColorCenter(Color.parseColor("#767676"))
                    .setTitleColor(Color.parseColor("#767676"))
                    .setSubmitColor(Color.parseColor("#1F80C4"))
                    .setCancelColor(Color.parseColor("#1F80C4"))
                    .isCenterLabel(false)
                    .isDialog(true)
                    .build();

            pvTime.setDate(mCalendar1);
            pvTime.show();

        }
    }
}

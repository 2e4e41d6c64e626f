/*
 * Shows a list of records for one month, fetched over the network and rendered through
 * HoleCourseApt. The month comes either from the "datetime" argument when initData runs or from a
 * MessageEvent posted on EventBus. Both paths turn it into first-day and last-day bounds, save
 * them in shared preferences and send the request. onResume requests again with the saved bounds.
 * Replies arrive in onSuccess, which refills holeList and the adapter or shows the empty view, and
 * tapping a row opens DangerLogBookActivity with that row's relSn.
 */
package com.garsalix.drivertransportjs.fragment;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.adapter.HoleCourseApt;
import com.garsalix.drivertransportjs.bean.HoleCourseBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.log.book.DangerLogBookActivity;
import com.garsalix.drivertransportjs.utils.CameraCanUseUtils;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.ToastUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.garsalix.drivertransportjs.utils.Utils;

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

public class LogdrivierbookFragment extends TwoBaseFgt {
    @Bind(R.id.listview_log)
    ListView listview_log;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Backing list for the adapter; onSuccess clears it and refills it on each reply with id 1.
     */
    ArrayList<HoleCourseBean.RowsBean> holeList = new ArrayList<>();
    private HoleCourseApt holeCourseApt;
    /**
     * Read from the arguments in initData and sent with each request; it stays null when no
     * arguments were given.
     */
    private String orgId;
    private String datetime;
    /**
     * Runs on the UI thread and repeats initData's month-bound computation for the posted text, so
     * a new month replaces the saved range and reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEventMainThread(MessageEvent messageEvent){
        datetime=messageEvent.getMessage();
        // The text needs at least seven characters: characters 0-3 hold the year and characters
        // 5-6 the month, while character 4 is skipped.
        String substring = datetime.substring(0,5);
        String substring1 = datetime.substring(5);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(substring.substring(0, 4)));
        // Calendar.MONTH is zero-based, so the one-based month lands on the following month. For
        // month text 03, day 1 of the fourth month minus one day gives the 31st of the third
        // month. Month text 12 rolls over to January of the next year, and stepping back still
        // gives the 31st of December.
        calendar.set(Calendar.MONTH, Integer.parseInt(substring1.substring(0, 2)));
        calendar.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,此时为所选月份的下个月1号
        calendar.add(Calendar.DAY_OF_MONTH, -1);//减一天，即所选月份的最后一天
        Date date = calendar.getTime();
        // Setting day 1 after the step back gives the first day of the selected month, which is
        // the lower bound.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        Date date1 = calendar.getTime();
        // Digits and colons are not pattern letters, so the fixed times are printed as written and
        // the bounds cover both whole end days.
        String month_maxDate=new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(date);
        String month_minDate=new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(date1);
        SharedPreferences shall = getActivity().getSharedPreferences("LogdrivierbookFragment", Activity.MODE_PRIVATE);
        shall.edit().putString("beginTime", month_minDate)
                .putString("endTime", month_maxDate).commit();
        RoutineData(month_minDate,month_maxDate);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onResume() {
        SharedPreferences shall = getActivity().getSharedPreferences("LogdrivierbookFragment", Activity.MODE_PRIVATE);
        String beginTime = shall.getString("beginTime","");
        // If nothing has been saved yet, both bounds default to empty strings and are still sent.
        String endTime = shall.getString("endTime","");
        RoutineData(beginTime,endTime);
        super.onResume();
    }
    @Override
    public void onClick(View v) {
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        // The check prevents a second registration if initData runs again, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        // Without arguments, neither the request nor the row click listener is set up here.
        if (getArguments()!=null){
            orgId = getArguments().getString("orgId");
            datetime = getArguments().getString("datetime");
            String substring = datetime.substring(0,5);
            String substring1 = datetime.substring(5);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Integer.parseInt(substring.substring(0, 4)));
            calendar.set(Calendar.MONTH, Integer.parseInt(substring1.substring(0, 2)));
            calendar.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,此时为所选月份的下个月1号
            calendar.add(Calendar.DAY_OF_MONTH, -1);//减一天，即所选月份的最后一天
            Date date = calendar.getTime();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            Date date1 = calendar.getTime();
            String month_maxDate=new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(date);
            String month_minDate=new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(date1);
            SharedPreferences shall = getActivity().getSharedPreferences("LogdrivierbookFragment", Activity.MODE_PRIVATE);
            shall.edit().putString("beginTime", month_minDate)
                    .putString("endTime", month_maxDate).commit();
            RoutineData(month_minDate,month_maxDate);
            listview_log.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // 如果是快速双击，不进行跳转
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    // A row opens only when the camera is usable; otherwise a toast asks the user
                    // to allow camera access.
                    boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();
                    if (!cameraCanUse) {
                        ToastUtil.showShortToast(getContext(), "请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    //进入危险品备案
                    HoleCourseBean.RowsBean rowsBean = (HoleCourseBean.RowsBean) holeCourseApt.getItem(position);
                    int relSn = rowsBean.getRelSn();
                    Bundle bundle=new Bundle();
                    bundle.putInt("sn",relSn);
                    // Only the row's relSn carries a value; the other extras are empty strings.
                    bundle.putString("plateNo","");
                    bundle.putString("orgId","");
                    bundle.putString("examItemType","");
                    bundle.putString("examItem","");
                    startActivity(DangerLogBookActivity.class,bundle);
                }
            });
        }
    }

    //初始数据
    private void RoutineData(String begin_date,String end_date) {
        // Without a logged-in user's data, no request is sent and the list keeps its current
        // contents.
        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        if (userInfo==null){
            return;
        }
        String userId = userInfo.getUserId();
        //请求数据
        Login login = new Login();
        // The final 1 is the same id that onSuccess checks before it parses a reply.
        login.getHoleCourse(userId,orgId,4,begin_date,end_date
                ,1,10000,this,1);
    }
    @Override
    public void onSuccess(String s, Call call, Response response, int id) {
        // Only replies with id 1 are parsed here. Every reply reaches super.onSuccess except an
        // empty one, which returns early.
        if (id==1){
            HoleCourseBean holeCourseBean = JSON.parseObject(s, HoleCourseBean.class);
            List<HoleCourseBean.RowsBean> rows = holeCourseBean.getRows();
            // Clearing first means an empty reply leaves no rows from the previous reply behind.
            holeList.clear();
            if (rows.size()==0){
                // Removing the adapter and setting the empty view makes the list show empty_view
                // instead of old items.
                listview_log.setAdapter(null);
                listview_log.setEmptyView(empty_view);
                return;
            }
            holeList.addAll(rows);
            // A new adapter is built over holeList on each reply, so the click listener reads
            // items from the latest result.
            holeCourseApt = new HoleCourseApt(getContext(), holeList,R.layout.holecourse_item_layout);
            listview_log.setAdapter(holeCourseApt);

        }

        super.onSuccess(s, call, response, id);
    }



    @Override
    public void onUserVisible() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_logdrivierbook;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}

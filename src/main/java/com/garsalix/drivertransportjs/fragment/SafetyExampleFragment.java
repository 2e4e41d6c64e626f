/*
 * Shows hole-course rows for one organisation over a month-long date range and opens
 * RectifyhiddenroadActivity when a row is tapped. The range comes either from a "datetime"
 * argument in initData or from a MessageEvent delivered on the main thread. Both turn it into
 * first-day and last-day strings, store them in the "beginTime1" preferences and call SafeData.
 * onResume reloads with whatever range was stored last. SafeData's query answers in onSuccess
 * under request code 1, which refills holeList and the list view.
 */
package com.garsalix.drivertransportjs.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.RectifyhiddenroadActivity;
import com.garsalix.drivertransportjs.adapter.HoleCourseApt;
import com.garsalix.drivertransportjs.bean.HoleCourseBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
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

public class SafetyExampleFragment extends TwoBaseFgt {
    /**
     * Rows of the latest non-empty reply; cleared on each code-1 reply and handed to each new
     * HoleCourseApt.
     */
    ArrayList<HoleCourseBean.RowsBean> holeList = new ArrayList<>();

    @Bind(R.id.listview_hole)
    ListView lv_hole;
    private HoleCourseApt holeCourseApt;
    /**
     * Set only from the arguments in initData; it stays null, and SafeData sends it as null, when
     * there were no arguments.
     */
    private String orgId;
    private String datetime;
    private String beginTime;
    private String endTime;

    /**
     * Builds the range from the event message the same way initData does from its argument: the
     * year from the first four characters and the month from the two characters after the fifth.
     * For month digits 05, MONTH becomes 5, the sixth month, because the field counts from 0. Day
     * 1 minus one day is then the last day of the fifth month, and setting the day back to 1 gives
     * its first day.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        datetime = event.getMessage();
        String substring = datetime.substring(0, 5);
        String substring1 = datetime.substring(5);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(substring.substring(0,4)));

        calendar.set(Calendar.MONTH,Integer.parseInt(substring1.substring(0,2))); //月份从0开始，这里得到所选月份的下一个月
        calendar.set(Calendar.DATE, 1); //设置为1号

        calendar.add(Calendar.DATE, -1);   //减一天，得到所选月份的最后一天
        Date date = calendar.getTime();


        calendar.set(Calendar.DATE, 1);  //所选月份的1号
        Date date1 = calendar.getTime();

        // The digits and colons after the date are literal pattern text, so the end string always
        // ends in 23:59:59 and the start in 00:00:00, whatever the calendar's time of day.
        SimpleDateFormat dtft = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        SimpleDateFormat dtft1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
        String format = dtft.format(date);
        String format1 = dtft1.format(date1);


        // Saving the range lets onResume repeat the same query; commit writes synchronously before
        // SafeData runs.
        SharedPreferences beginTime1 = getActivity().getSharedPreferences("beginTime1", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = beginTime1.edit();
        edit.putString("beginTime", format1);
        edit.putString("endTime", format);
        edit.commit();
        SafeData(format1, format);

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so no further MessageEvents reach this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }


    @Override
    public void onResume() {
        // With nothing stored yet, both bounds are empty strings and are sent as such.
        SharedPreferences beginTime1 = getActivity().getSharedPreferences("beginTime1", Context.MODE_PRIVATE);
        String beginTime2 = beginTime1.getString("beginTime", "");
        String endTime2 = beginTime1.getString("endTime", "");
        SafeData(beginTime2, endTime2);
        super.onResume();

    }

    @Override
    public void onClick(View v) {

    }
    @Override
    public void initData() {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);//注册EventBus
        if (getArguments() != null) {
            orgId = getArguments().getString("orgId");
            datetime = getArguments().getString("datetime");

            String substring = datetime.substring(0, 5);
            String substring1 = datetime.substring(5);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Integer.parseInt(substring.substring(0,4)));

            calendar.set(Calendar.MONTH,Integer.parseInt(substring1.substring(0,2))); //月份从0开始，这里得到所选月份的下一个月
            calendar.set(Calendar.DATE, 1); //设置为1号

            calendar.add(Calendar.DATE, -1);   //减一天，得到所选月份的最后一天
            Date date = calendar.getTime();


            calendar.set(Calendar.DATE, 1);  //所选月份的1号
            Date date1 = calendar.getTime();

            SimpleDateFormat dtft = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
            SimpleDateFormat dtft1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
            String format = dtft.format(date);
            String format1 = dtft1.format(date1);


            SharedPreferences beginTime1 = getActivity().getSharedPreferences("beginTime1", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = beginTime1.edit();
            edit.putString("beginTime", format1);
            edit.putString("endTime", format);
            edit.commit();
            SafeData(format1, format);

            // The click listener is installed only when arguments were present.
            lv_hole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Drops a tap that follows another too quickly, then refuses to open the
                    // rectification screen when the camera cannot be used.
                    if (Utils.isFastDoubleClick()){
                        return;
                    }
                    if (!CameraCanUseUtils.isCameraCanUse())
                    {
                        ToastUtil.showShortToast(getContext(),"请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }

                    // Only relSn and examItem come from the tapped row; the other bundle entries
                    // are fixed values.
                    int relSn = ((HoleCourseBean.RowsBean) holeCourseApt.getItem(position)).getRelSn();
                    String examItem = ((HoleCourseBean.RowsBean) holeCourseApt.getItem(position)).getExamItem();
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", relSn);
                    bundle.putInt("data", 0);
                    bundle.putString("plateNo", "");
                    bundle.putString("orgId", orgId);
                    bundle.putString("examItemType", "");
                    bundle.putString("examItem", examItem);
                    bundle.putString("userName", "");
                    bundle.putString("userId", "");

                    startActivity(RectifyhiddenroadActivity.class, bundle);
                }
            });
        }

    }

    /**
     * Does nothing when the logged-in user has no data; otherwise sends the hole-course query for
     * this user and orgId, with this fragment as callback and request code 1, which onSuccess
     * matches.
     */
    private void SafeData(String start, String end) {
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();

        new Login().getHoleCourse(userId,orgId, 2, start, end, 1, 10000, this, 1);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            List<HoleCourseBean.RowsBean> rows = JSON.parseObject(result, HoleCourseBean.class).getRows();

            // The list is cleared even for an empty response. In that case empty_view is set and
            // the existing adapter is set again so the list view sees the emptied list.
            holeList.clear();
            if (rows.size() == 0)
            {
                lv_hole.setAdapter(holeCourseApt);
                lv_hole.setEmptyView(empty_view);
                return;
            }
            holeList.addAll(rows);

            // A non-empty reply builds a fresh adapter over holeList every time rather than
            // reusing the previous one.
            holeCourseApt = new HoleCourseApt(getContext(), holeList, R.layout.holecourse_item_layout);
            lv_hole.setAdapter(holeCourseApt);
        }
        // Reached for other request codes and for non-empty code-1 replies; an empty reply returns
        // before this call.
        super.onSuccess(result, call, response, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_safety_example;
    }


    @Override
    public void onUserVisible() {

    }

    /**
     * Set as the list's empty view only after a code-1 reply with no rows.
     */
    @Bind(R.id.empty_view)
    View empty_view;
}

/*
 * Shows one month's hole-course rows for an organization in a list and opens
 * DangerManagementActivity for a tapped row. initData reads orgId and a year-month text from the
 * arguments. Both initData and each EventBus MessageEvent turn that text into a first-day and
 * last-day range, store it in the "beginTime2" preferences and call RoutineData. RoutineData sends
 * the request with this fragment as callback and checkCode 1, and onSuccess refills holeList and
 * attaches a fresh adapter. onResume repeats the request with the stored range, and onDestroy
 * unregisters from EventBus.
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
import com.garsalix.drivertransportjs.adapter.HoleCourseApt;
import com.garsalix.drivertransportjs.bean.HoleCourseBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.hidden.trouble.investigation.DangerManagementActivity;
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

public class HiddentroubleFragment extends TwoBaseFgt {
    @Bind(R.id.listview_hole)
    ListView lv_hole;
    @Bind(R.id.empty_view)
    View empty_view;

    /**
     * Sent unchanged in every request; stays null when the fragment has no arguments.
     */
    private String orgId;
    /**
     * Month text whose first four characters are the year and whose characters at index 5 and 6
     * are the two-digit month; each MessageEvent overwrites it.
     */
    private String datetime;//日期时间
    private HoleCourseApt holeCourseApt;//隐患排查适配器
    /**
     * Backing list passed to each adapter; it is cleared and refilled on every successful
     * response, so it holds only the latest result.
     */
    ArrayList<HoleCourseBean.RowsBean> holeList = new ArrayList<>();

    /**
     * 在主线程中执行消息事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // The message must use the same year-month layout as the argument; shorter text or
        // non-digits make substring or parseInt throw on the main thread.
        datetime = event.getMessage();
        String replace = datetime.substring(0, 5);
        String replace1 = datetime.substring(5);
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(replace.substring(0, 4)));
        // The 1-based month goes into the 0-based Calendar.MONTH, so this lands in the following
        // month: month "03" gives day 1 of April and then March 31 after the step back, and "12"
        // rolls into January of the next year before stepping back to December 31.
        cal.set(Calendar.MONTH, Integer.parseInt(replace1.substring(0, 2)));
        cal.set(Calendar.DATE, 1);
        cal.add(Calendar.DATE, -1);    //减一天，变成当月最后一天
        Date lastDate = cal.getTime();
        // Resetting the day after the step back yields the first day of the intended month, e.g.
        // March 1.
        cal.set(Calendar.DATE, 1);
        Date firstDate = cal.getTime();
        // Digits and colons are not pattern letters, so the fixed times print literally and the
        // range covers the whole first and last day.
        String endTime = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(lastDate);
        String beginTime = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(firstDate);
        SharedPreferences sp3 = getActivity().getSharedPreferences("beginTime2", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor3 = sp3.edit();//获取编辑器
        editor3.putString("beginTime", beginTime);
        editor3.putString("endTime", endTime);
        // Storing the range lets onResume repeat the same query later.
        editor3.commit();
        RoutineData(beginTime, endTime);
    }


    @Override
    public void requestData() {

    }

    //重写OnDestroy()方法，并执行反注册的方法
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initData so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onResume() {
        // Before any range has been stored, both values are empty strings and are sent that way.
        SharedPreferences sp3 = getActivity().getSharedPreferences("beginTime2", Context.MODE_PRIVATE);
        String beginTime = sp3.getString("beginTime", "");
        String endTime = sp3.getString("endTime", "");
        RoutineData(beginTime, endTime);
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hiddentrouble;
    }

    @Override
    public void initData() {
        // EventBus throws when the same subscriber registers twice, so this check keeps a repeated
        // initData call from failing.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        // Without arguments no request is made here and the item listener is never attached.
        if (getArguments() != null) {
            orgId = getArguments().getString("orgId");
            datetime = getArguments().getString("datetime");
            //处理datetime，得到一个月的最后一天和第一天
            String replace = datetime.substring(0, 5);
            String replace1 = datetime.substring(5);
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR, Integer.parseInt(replace.substring(0, 4)));
            cal.set(Calendar.MONTH, Integer.parseInt(replace1.substring(0, 2)));
            cal.set(Calendar.DATE, 1);
            cal.add(Calendar.DATE, -1);    //减一天，变成当月最后一天
            Date lastDate = cal.getTime();
            cal.set(Calendar.DATE, 1);
            Date firstDate = cal.getTime();
            String endTime = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(lastDate);
            String beginTime = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(firstDate);
            SharedPreferences sp3 = getActivity().getSharedPreferences("beginTime2", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor3 = sp3.edit();//获取编辑器
            editor3.putString("beginTime", beginTime);
            editor3.putString("endTime", endTime);
            editor3.commit();
            RoutineData(beginTime, endTime);
            lv_hole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Taps that come too soon after a previous one are ignored, so the activity is
                    // not started twice.
                    if (Utils.isFastDoubleClick()) {
                        return;
                    }
                    // The detail screen opens only when the camera can be used; otherwise a short
                    // toast asks the user to allow it in settings.
                    if(!CameraCanUseUtils.isCameraCanUse()){
                        ToastUtil.showShortToast(getContext(),"请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    // The adapter item at the tapped position supplies relSn, passed as "sn"; the
                    // other extras are sent as empty strings.
                    int sn = ((HoleCourseBean.RowsBean) holeCourseApt.getItem(position)).getRelSn();
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn", sn);
                    bundle.putString("plateNo", "");
                    bundle.putString("orgId", "");
                    bundle.putString("examItemType", "");
                    bundle.putString("examItem", "");
                    startActivity(DangerManagementActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Returns without a request when there is no logged-in user data; otherwise asks for page 1
     * with page size 10000 and the fixed type value 3, answered through onSuccess with checkCode
     * 1.
     */
    private void RoutineData(String beginTime, String endTime) {
        LoginUserBean.DataBean userInfo1 = UserManger.getUserInfo().getData();
        if (userInfo1 == null)
            return;
        String userId = userInfo1.getUserId();
        new Login().getHoleCourse(userId, orgId, 3, beginTime, endTime, 1, 10000, HiddentroubleFragment.this, 1);
    }


    @Override
    public void onSuccess(String response, Call call, Response response1, int checkCode) {
        // Other check codes skip the list handling and go straight to the base class.
        if (checkCode == 1) {
            List<HoleCourseBean.RowsBean> holeCourseBeans = JSON.parseObject(response, HoleCourseBean.class).getRows();
            holeList.clear();
            if (holeCourseBeans.size() == 0) {
                // When the result is empty, the adapter is rebuilt over the cleared list and the
                // empty view is set.
                holeCourseApt = new HoleCourseApt(getContext(), holeList, R.layout.holecourse_item_layout);
                lv_hole.setAdapter(holeCourseApt);
                lv_hole.setEmptyView(empty_view);
                // This early return skips super.onSuccess, unlike the non-empty path.
                return;
            }
            holeList.addAll(holeCourseBeans);
            // A new adapter is built over holeList for each response instead of refreshing the old
            // one.
            holeCourseApt = new HoleCourseApt(getContext(), holeList, R.layout.holecourse_item_layout);
            lv_hole.setAdapter(holeCourseApt);

        }
        super.onSuccess(response, call, response1, checkCode);
    }

    @Override
    public void onUserVisible() {
    }
}

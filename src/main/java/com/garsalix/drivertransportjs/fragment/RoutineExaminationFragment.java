/*
 * Shows the rows returned by getHoleCourse for one organisation and one calendar month, and opens
 * a detail screen when a row is tapped. initData reads orgId and a year-month text from the
 * arguments, turns the text into a range from the first to the last day of that month, stores the
 * range in the "beginTime" preferences and requests the rows. onResume reloads the stored range
 * and requests again. MessageEvent posts replace the range in the same way. onSuccess handles
 * request code 1 by refilling the list, and the EventBus registration made in initData is undone
 * in onDestroy.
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
import com.garsalix.drivertransportjs.SubActivity.HiddenTroubleInvestigationActivity;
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

public class RoutineExaminationFragment extends TwoBaseFgt {
    @Bind(R.id.listview_hole)
    ListView lv_hole;
    @Bind(R.id.empty_view)
    View empty_view;
    /**
     * Cleared and refilled on each non-empty response before a new adapter is built over it.
     */
    ArrayList<HoleCourseBean.RowsBean> holeList = new ArrayList<>();
    /**
     * Stays null until the first non-empty response, and the item click handler reads rows through
     * it.
     */
    private HoleCourseApt holeCourseApt;
    /**
     * Set only from the arguments in initData; the event and resume paths reuse whatever value it
     * holds.
     */
    private String orgId;
    private String datetime;
    private String beginTime;
    private String endTime;

    /**
     * Runs on the main thread for each posted MessageEvent. The message must have the same layout
     * as the datetime argument: a year in its first four characters and a two-digit month starting
     * at index 5. Any other layout makes substring or parseInt throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        datetime = event.getMessage();
        String year = datetime.substring(0, 5);
        String month = datetime.substring(5);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(year.substring(0, 4)));
        // The month text is 1-based, so this lands on the following month; stepping back one day gives the last day
        calendar.set(Calendar.MONTH, Integer.parseInt(month.substring(0, 2)));
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.DATE, -1);
        Date lastDay = calendar.getTime();
        // After stepping back, the calendar sits on the last day of the requested month, so
        // setting DATE to 1 gives that month's first day. For example, month text 02 in a leap
        // year yields last day 29 and first day 1.
        calendar.set(Calendar.DATE, 1);
        Date firstDay = calendar.getTime();
        // The end bound is padded to 23:59:59 and the begin bound to 00:00:00 so the range covers
        // whole days. Both are formatted with the default locale and time zone.
        String endDate = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(lastDay);
        String beginDate = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(firstDay);
        // commit writes synchronously, so a later onResume reads this same range. The file and
        // keys are shared with initData and onResume.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("beginTime", Context.MODE_PRIVATE).edit();
        editor.putString("beginTime", beginDate);
        editor.putString("endTime", endDate);
        editor.commit();
        RoutineData(beginDate, endDate);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData, so events stop being delivered to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // Reads back the range stored by initData or by the last event, so returning to this
        // screen requests the same month again. The request is sent before super.onResume runs.
        SharedPreferences preferences = getActivity().getSharedPreferences("beginTime", Context.MODE_PRIVATE);
        beginTime = preferences.getString("beginTime", "");
        endTime = preferences.getString("endTime", "");
        RoutineData(beginTime, endTime);
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_routine_examination;
    }

    @Override
    public void initData() {
        // The isRegistered check stops a repeated initData call from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Without arguments, initData fetches nothing and sets no item listener, though onResume
        // still requests rows with the stored range.
        if (getArguments() != null) {
            orgId=getArguments().getString("orgId");
            datetime=getArguments().getString("datetime");
            String year=datetime.substring(0,5);
            String month=datetime.substring(5);
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, Integer.parseInt(year.substring(0, 4)));
            // The month text is 1-based, so this lands on the following month; stepping back one day gives the last day
            calendar.set(Calendar.MONTH, Integer.parseInt(month.substring(0, 2)));
            calendar.set(Calendar.DATE,1);
            calendar.add(Calendar.DATE, -1);
            Date lastDay = calendar.getTime();
            calendar.set(Calendar.DATE,1);
            Date firstDay = calendar.getTime();
            String endDate = new SimpleDateFormat("yyyy-MM-dd 23:59:59").format(lastDay);
            String beginDate = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(firstDay);
            SharedPreferences preferences = getActivity().getSharedPreferences("beginTime", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("beginTime", beginDate);
            editor.putString("endTime", endDate);
            editor.commit();

            RoutineData(beginDate, endDate);

            // Ignores rapid double taps and stops with a toast when the camera cannot be used.
            // Otherwise it passes the row's relSn as "sn" to HiddenTroubleInvestigationActivity
            // and leaves the other extras empty.
            lv_hole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (Utils.isFastDoubleClick()){
                        return;
                    }
                    if(!CameraCanUseUtils.isCameraCanUse()){
                        ToastUtil.showShortToast(getContext(),"请到手机设置界面里找驾运宝允许开启照相");
                        return;
                    }
                    HoleCourseBean.RowsBean rowsBean = (HoleCourseBean.RowsBean) holeCourseApt.getItem(position);
                    int sn = rowsBean.getRelSn();
                    Bundle bundle = new Bundle();
                    bundle.putInt("sn",sn);
                    bundle.putString("plateNo","");
                    bundle.putString("orgId","");
                    bundle.putString("examItemType","");
                    bundle.putString("examItem","");
                    startActivity(HiddenTroubleInvestigationActivity.class,bundle);
                }
            });
        }
    }

    private void RoutineData(String beginTime,String endTime) {
        LoginUserBean.DataBean user = UserManger.getUserInfo().getData();
        // Returns without sending a request when no user data is loaded.
        if(user==null){
            return;
        }
        String userId = user.getUserId();
        Login login = new Login();
        login.getHoleCourse(userId, orgId,1, beginTime, endTime,1,10000, this, 1);
    }

    @Override
    public void onSuccess(String res, Call call, Response response, int requestCode) {
        if (requestCode == 1) {
            HoleCourseBean userBean=JSON.parseObject(res,HoleCourseBean.class);
            List<HoleCourseBean.RowsBean> rows=userBean.getRows();
            holeList.clear();
            // An empty result detaches the adapter, shows empty_view and returns before
            // super.onSuccess runs. A non-empty result builds a fresh adapter over holeList and
            // then reaches super.onSuccess.
            if(rows.size()==0){
                lv_hole.setAdapter(null);
                lv_hole.setEmptyView(empty_view);
                return;
            }else {
                holeList.addAll(rows);
                holeCourseApt = new HoleCourseApt(getContext(), holeList, R.layout.holecourse_item_layout);
                lv_hole.setAdapter(holeCourseApt);
            }
        }
        super.onSuccess(res, call, response, requestCode);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onUserVisible() {

    }
}

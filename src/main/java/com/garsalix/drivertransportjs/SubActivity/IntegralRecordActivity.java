/*
 * Shows a paged list of the logged-in driver's integral records for one calendar month, chosen
 * with a year-month picker. initData formats the current month, derives its first and last
 * instants, stores them in the beginTime6 preferences, then builds the list in initUi, whose
 * refresh starts loading. requestData reads those stored bounds plus firstIndex and pageSize and
 * sends the request with flag 1; onSuccess replaces or appends rows depending on whether
 * firstIndex is 1. Picking another month rewrites the stored bounds before requesting again, so
 * the preferences are the state shared between date handling and the request.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.IntegralRecrodApt;
import com.garsalix.drivertransportjs.bean.IntegralRecordBean;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.http.Login;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class IntegralRecordActivity extends TwoBaseAty {

    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.lv_integral)
    LRecyclerView lv_integral;
    @Bind(R.id.empty_view)
    View empty_view;
    @Bind(R.id.tv_date)
    TextView tv_date;
    /**
     * 起始页
     */
    private int firstIndex = 1;
    /**
     * 每页显示条数
     */
    private int pageSize = 10;
    private LRecyclerViewAdapter lRecyclerViewAdapter;
    private IntegralRecrodApt integralRecrodApt;

    /**
     * Shared handler for both bound clicks: the back image closes the activity, the date text
     * opens the month picker.
     */
    @OnClick({R.id.img_back, R.id.tv_date})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_date:
                showDateYearpopwindow();
                break;
        }
    }

    private void showDateYearpopwindow() {

        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // getTime yields the yyyy年MM月 form, and the fixed substring offsets below depend
                // on it: the first five characters are the year plus 年, and the rest begins with
                // the two-digit month.
                String time = getTime(date);

                tv_date.setText(time);

                // 日期起始时间处理
                String substring = time.substring(0, 5);
                String substring1 = time.substring(5);
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, Integer.parseInt(substring.substring(0, 4)));
                // 月份按1开始传入即为下个月，退一天得到所选月的最后一天
                calendar.set(Calendar.MONTH, Integer.parseInt(substring1.substring(0, 2)));
                // Calendar months count from 0, so the 1-based month just set points at the
                // following month; with the day at 1, stepping back one day lands on the last day
                // of the chosen month. For month 12 the index rolls over to January of the next
                // year, and the step back gives December 31.
                calendar.set(Calendar.DATE, 1);
                calendar.add(Calendar.DATE, -1);
                Date lastDate = calendar.getTime();
                // Returning to day 1 after reading lastDate keeps the calendar in the chosen
                // month, so firstDate is its first day; the fixed times in the two patterns make
                // the range run from 00:00:00 of the first day to 23:59:59 of the last.
                calendar.set(Calendar.DATE, 1);
                Date firstDate = calendar.getTime();
                //实例化预定义格式
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
                //格式化输出
                String dateString = sdf.format(lastDate);
                String dateString1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(firstDate);

                // The bounds are stored, not passed along, because requestData reads them from
                // these preferences; commit writes synchronously, so they are in place before the
                // request below.
                SharedPreferences.Editor editor3 = getSharedPreferences("beginTime6", MODE_PRIVATE).edit();
                editor3.putString("beginTime", dateString1);
                editor3.putString("endTime", dateString);
                editor3.commit();

                lv_integral.refresh();
                requestData();
            }
        }).setType(new boolean[]{true, true, false, false, false, false})//仅选择年月
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setOutSideCancelable(true)//点击外部可关闭
                .isCyclic(true)//循环滚动
                .setTextColorCenter(Color.BLACK)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setCancelColor(Color.BLACK)
                .isCenterLabel(false)
                .build();
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the current moment, not on the month already shown in tv_date.
        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    /**
     * 时间转化
     *
     * @param date
     * @return
     */
    public String getTime(Date date) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        String time = format.format(date);
        return time;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月");
        //获取当前时间
        Date curDate = new Date(System.currentTimeMillis());
        String time = formatter.format(curDate);
        tv_date.setText(time);

        // 日期起始时间处理
        String substring = time.substring(0, 5);
        String substring1 = time.substring(5);
        // Same month-range derivation as in the picker callback, done here for the current month
        // so the first load has bounds to read.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(substring.substring(0, 4)));
        // 月份按1开始传入即为下个月，退一天得到本月的最后一天
        calendar.set(Calendar.MONTH, Integer.parseInt(substring1.substring(0, 2)));
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.DATE, -1);
        Date lastDate = calendar.getTime();
        calendar.set(Calendar.DATE, 1);
        Date firstDate = calendar.getTime();
        //实例化预定义格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd 23:59:59");
        //格式化输出
        String dateString = sdf.format(lastDate);
        String dateString1 = new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(firstDate);

        // Must run before initUi, because initUi's refresh leads to requestData, which reads these
        // keys; without them it would send the empty-string defaults.
        SharedPreferences.Editor editor3 = getSharedPreferences("beginTime6", MODE_PRIVATE).edit();
        editor3.putString("beginTime", dateString1);
        editor3.putString("endTime", dateString);
        editor3.commit();

        initUi();
    }

    /**
     * 初始化列表
     */
    private void initUi() {
        //设置layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_integral.setLayoutManager(layoutManager);
        integralRecrodApt = new IntegralRecrodApt(this);
        lRecyclerViewAdapter = new LRecyclerViewAdapter(integralRecrodApt);
        lv_integral.setAdapter(lRecyclerViewAdapter);

        //添加底部加载颜色
        lv_integral.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        //添加底部加载提示文本
        lv_integral.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // 下拉刷新
        lv_integral.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset to the first page so onSuccess replaces the list instead of appending.
                firstIndex = 1;
                requestData();
            }
        });

        //上拉加载更多
        lv_integral.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advance by one full page; onSuccess then sees firstIndex other than 1 and
                // appends the rows.
                firstIndex += pageSize;
                requestData();
            }
        });
        //设置空布局点击事件了
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lv_integral.refresh();
            }
        });
        lv_integral.refresh();// 这行代码是可以自动刷新的代码。

    }

    @Override
    public void requestData() {

        // Without the logged-in user's data no request is made.
        LoginUserBean.DataBean dataBean = UserManger.getUserInfo().getData();
        if (dataBean == null) {
            return;
        }

        String driverId = dataBean.getUserId();

        SharedPreferences driver_info = getSharedPreferences("beginTime6", MODE_PRIVATE);
        String beginTime = driver_info.getString("beginTime", "");
        String endTime = driver_info.getString("endTime", "");
        Login login = new Login();

        // Flag 1 tags this request so that onSuccess can recognise its response.
        login.getIntegralRecord(0, driverId, beginTime, endTime, firstIndex, pageSize, this, 1);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int flag) {

        if (flag == 1) {

            IntegralRecordBean integralRecordBean = JSON.parseObject(result, IntegralRecordBean.class);

            if (integralRecordBean != null) {
                try {
                    // For a non-empty page, show the list, then replace the records on the first
                    // page or append them on later ones.
                    if (integralRecordBean.getRows() != null && integralRecordBean.getRows().size() > 0) {

                        lv_integral.setVisibility(View.VISIBLE);

                        if (firstIndex == 1) {
                            integralRecrodApt.clear();
                            integralRecrodApt.setDataList(integralRecordBean.getRows());
                        } else {
                            integralRecrodApt.addAll(integralRecordBean.getRows());
                        }
                        // A page shorter than pageSize is treated as the last one and load-more is
                        // switched off; for example, 7 rows against a page size of 10.
                        if (integralRecordBean.getRows().size() < pageSize) {
                            lv_integral.setNoMore(true);
                        }
                    } else {//空数据处理
                        // With no rows, the first page shows the empty view and clears old
                        // records, while a later page only marks the end of the list.
                        if (firstIndex == 1) {
                            lv_integral.setEmptyView(empty_view);
                            integralRecrodApt.clear();
                        } else {
                            lv_integral.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The row count, 0 when rows is null, goes to refreshComplete to end the refresh
                // or load-more indicator.
                int size = 0;
                if (integralRecordBean.getRows() != null) {
                    size = integralRecordBean.getRows().size();
                }
                //结束刷新
                lv_integral.refreshComplete(size);
                lRecyclerViewAdapter.notifyDataSetChanged();
            }
        }

        super.onSuccess(result, call, response, flag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_record;
    }
}

/*
 * Shows a month header above four tabbed fragment pages for one organisation id. initData formats
 * the current month and passes it, with the intent's "orgId", to each fragment as arguments. It
 * then builds the tabs and the pager adapter and widens the tab margins by reflection. Tapping the
 * date row opens a year–month picker. A chosen month updates the header and is posted on the
 * default EventBus as a MessageEvent, while the fragments' arguments keep the month set in
 * initData. The back image finishes the activity.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.LearnCarAdapter;
import com.garsalix.drivertransportjs.fragment.HiddentroubleFragment;
import com.garsalix.drivertransportjs.fragment.LogdrivierbookFragment;
import com.garsalix.drivertransportjs.fragment.RoutineExaminationFragment;
import com.garsalix.drivertransportjs.fragment.SafetyExampleFragment;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.githang.statusbar.StatusBarCompat;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ListhiddendangersActivity extends TwoBaseAty {
    @Bind(R.id.tab_hole_title2)
    TabLayout TabLayout2;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    @Bind(R.id.img_list_back)
    ImageView img_listback;
    @Bind(R.id.re_date)
    RelativeLayout re_date;
    @Bind(R.id.tv_date)
    TextView tv_date;
    private LearnCarAdapter adapter;
    /**
     * =========================日期===================
     */
    private String datetime;

    private ArrayList<Fragment> fragments;
    private ArrayList<String> list_title;
    /**
     * Margin in dp for each side of every tab, converted to px in setIndicator; for example, 12 dp
     * at density 2.0 becomes 24 px.
     */
    private int TAB_MARGIN_DIP = 12;
    @Override
    @OnClick({R.id.img_list_back,R.id.re_date})
    public void onClick(View view) {
        // Both bound views share this handler, so the branch is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.img_list_back:
                finish();
                break;
            case R.id.re_date:
                showDateYearpopwindow();
                break;
        }
    }

    /**
     * 年月选择器
     */
    private void showDateYearpopwindow() {
        // The boolean array enables only the year and month wheels, so the picker returns a Date
        // whose day and time are not chosen by the user.
        final TimePickerView pvTime1 = new TimePickerBuilder(ListhiddendangersActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String date1 = getTime(date);//这里支持自定义格式
                // The event carries the same string that the header shows, so subscribers and the
                // header stay in the same format.
                EventBus.getDefault().post(new MessageEvent(date1));
                tv_date.setText(date1);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTextColorCenter(Color.parseColor("#767676"))
                .setTitleColor(Color.parseColor("#767676"))//标题文字颜色
                .setSubmitColor(Color.parseColor("#1F80C4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#1F80C4"))//取消按钮文字颜色
                .isCenterLabel(false)
                .build();

        // The picker always opens on the current date, not on the month picked last time.
        Calendar calendar = Calendar.getInstance();
        pvTime1.setDate(calendar);
        pvTime1.show();
    }
    /**
     * Uses the same pattern as initData, so picked months and the initial month look alike. A new
     * formatter is made on each call, with the default locale and time zone.
     */
    public String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        return format.format(date);
    }
    @Override
    public void initData() {
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(ListhiddendangersActivity.this, Color.parseColor("#1F80C4"));
        /**
         * 获取当前日期
         */
        long time=System.currentTimeMillis();
        Date date=new Date(time);
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy年MM月");
        datetime=sdf.format(date);
        tv_date.setText(datetime);
         // The launching intent must carry extras with "orgId". The same value is copied into
         // every fragment's arguments below.
         String orgId = getIntent().getExtras().getString("orgId");
        fragments = new ArrayList<>();
        HiddentroubleFragment hiddentroubleFragment = new HiddentroubleFragment();
        fragments.add(hiddentroubleFragment);
        RoutineExaminationFragment routineExaminationFragment=new RoutineExaminationFragment();
        fragments.add(routineExaminationFragment);
        SafetyExampleFragment safetyExampleFragment=new SafetyExampleFragment();
        fragments.add(safetyExampleFragment);
        LogdrivierbookFragment logdrivierbookFragment=new LogdrivierbookFragment();
        fragments.add(logdrivierbookFragment);
        // Each fragment gets its own Bundle with the identical keys "orgId" and "datetime".
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        bundle.putString("datetime", datetime);
        hiddentroubleFragment.setArguments(bundle);
        Bundle bundle1=new Bundle();
        bundle1.putString("orgId", orgId);
        bundle1.putString("datetime", datetime);
        routineExaminationFragment.setArguments(bundle1);
        Bundle bundle2=new Bundle();
        bundle2.putString("orgId", orgId);
        bundle2.putString("datetime", datetime);
        safetyExampleFragment.setArguments(bundle2);
        Bundle bundle3=new Bundle();
        bundle3.putString("orgId", orgId);
        bundle3.putString("datetime", datetime);
        logdrivierbookFragment.setArguments(bundle3);
        // Titles are added in the same order as the fragments, so position i pairs a title with
        // fragment i.
        list_title = new ArrayList<>();
        list_title.add("日排查");
        list_title.add("车辆三检");
        list_title.add("安全例检");
        list_title.add("行车日志");
        // Fixed mode shares the bar's width among the four tabs instead of letting it scroll.
        TabLayout2.setTabMode(TabLayout.MODE_FIXED);
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(3)));

        adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
        myviewpager.setAdapter(adapter);
        // With four pages and a limit of 4, every page stays within the offscreen range of any
        // other. Once created, pages are kept when the user switches tabs.
        myviewpager.setOffscreenPageLimit(4);
        TabLayout2.setupWithViewPager(myviewpager);
        // Runs after setupWithViewPager so it adjusts the tab views that the bar finally shows.
        setIndicator(ListhiddendangersActivity.this, TabLayout2, TAB_MARGIN_DIP, TAB_MARGIN_DIP);
    }

    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_listhiddendangers;
    }


    /**
     * Reads TabLayout's private field "slidingTabIndicator", the LinearLayout that holds the tab
     * views, by reflection. Each tab then gets zero padding, full height, an equal share of the
     * width and the given side margins converted to px. This relies on that field name existing in
     * the TabLayout class in use.
     */
    public void setIndicator (Context context, TabLayout tabs, int leftDip, int rightDip){
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to px by multiplying by density and truncating; for example, 12 × 2.75 =
        // 33.0 gives 33 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 splits the strip's width equally among all tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * The context is cast to Activity to reach its window's display, so only an Activity may be
     * passed.
     */
    public DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    /**
     * Unlike the truncating math in setIndicator, this returns the unrounded float from the
     * resources' display metrics; for example, 12 dp at density 3 gives 36.0.
     */
    public float getPXfromDP(float sizeDP, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDP, context.getResources().getDisplayMetrics());
    }
}

/*
 * Hosts the vehicle log screen, where three fragments (before departure, while driving, after
 * return) sit in a ViewPager tied to a fixed TabLayout. initData reads the launching intent's
 * extras, passes them to the fragments as arguments and builds the pager. It then insets each tab
 * by reflection so the underline is narrower. The back image closes the screen, and onDestroy
 * wipes the stores kept for the first two tabs.
 */
package com.garsalix.drivertransportjs.log.book;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.LearnCarAdapter;
import com.garsalix.drivertransportjs.log.book.fragment.AferLogbookFragment;
import com.garsalix.drivertransportjs.log.book.fragment.BeforeLogbookFragment;
import com.garsalix.drivertransportjs.log.book.fragment.MidlleLogbookFragment;
import com.githang.statusbar.StatusBarCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 出车日志记录（出车前、行车中、收车后）
 */

public class CheckLogbookActivity extends TwoBaseAty {

    /** tab 两侧间距（dp） **/
    private static int TAB_MARGIN_DIP = 5;

    /**
     * Package-private because the binder in this package writes these fields directly; making them
     * private breaks binding.
     */
    @Bind(R.id.tab_FindFragment_title2)
    TabLayout TabLayout2;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    @Bind(R.id.img_log_back)
    ImageView img_log_back;

    private LearnCarAdapter adapter;
    /**
     * fragments and list_title go to the adapter in matching order: index 0 before, 1 driving, 2
     * after.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> list_title;

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(CheckLogbookActivity.this, Color.parseColor("#1F80C4"));
        // Requires extras on the intent; if getExtras() returns null, the first getInt throws.
        // Missing keys give 0 for data and null for the strings.
        Bundle bundle = getIntent().getExtras();
        int data = bundle.getInt("data");
        String cartype = bundle.getString("vid");
        String plateNo = bundle.getString("plateNo");
        String orgId = bundle.getString("orgId");

        fragments = new ArrayList<>();
        BeforeLogbookFragment gpsiFragment = new BeforeLogbookFragment();
        fragments.add(gpsiFragment);
        MidlleLogbookFragment gpstoFragment = new MidlleLogbookFragment();
        fragments.add(gpstoFragment);
        AferLogbookFragment returnFragment = new AferLogbookFragment();
        fragments.add(returnFragment);
        // Only the first page gets plateNo, vid and orgId; the other two receive just data.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("data", data);
        bundle1.putString("plateNo", plateNo);
        bundle1.putString("vid", cartype);
        bundle1.putString("orgId", orgId);
        gpsiFragment.setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("data", data);
        gpstoFragment.setArguments(bundle2);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("data", data);
        returnFragment.setArguments(bundle3);

        list_title = new ArrayList<>();
        list_title.add("出车前");
        list_title.add("行车中");
        list_title.add("收车后");

        TabLayout2.setTabMode(TabLayout.MODE_FIXED);
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));//添加tab选项卡默认第一个选中
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));
        adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
        myviewpager.setAdapter(adapter);//给ViewPager设置适配器
        // ViewPager keeps pages within this limit alive on each side, so all three fragments stay
        // created while swiping.
        myviewpager.setOffscreenPageLimit(3);//预加载数
        TabLayout2.setupWithViewPager(myviewpager);//将TabLayout和ViewPager关联起来
        // Must follow setupWithViewPager, because margins go only to tab views already in the
        // strip.
        setIndicator(this, TabLayout2, TAB_MARGIN_DIP, TAB_MARGIN_DIP);//设置下划线宽度
    }

    /**
     * Shared click handler; only the back image is handled, and it closes the activity.
     */
    @Override
    @OnClick({R.id.img_log_back})
    public void onClick(View view) {

        if (view.getId() == R.id.img_log_back) {
            finish();
        }
    }

    /**
     * 动态设置 tablayout下划线的宽度
     *
     * @param tabs
     * @param i_source
     * @param i_screen
     */
    public static void setIndicator(Context ctx, TabLayout tabs, int i_source, int i_screen) {
        // Reads TabLayout's private slidingTabIndicator field to reach the LinearLayout holding
        // the tab views. getDeclaredField looks only at the exact runtime class of tabs.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to px as density times dp, truncated: 5 dp at density 1.5 gives (int) 7.5 =
        // 7 px, and at 2.0 gives 10 px.
        int margin = (int) (i_source * (getDisplayMetrics(ctx).density)); // 动态设置下划线的宽度
        int sreenMget = (int) (i_screen * (getDisplayMetrics(ctx).density));

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip equally; the margins then shrink each tab
            // view, and the underline follows its edges.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = margin;//相当于tab两边的间距
            params.rightMargin = sreenMget;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * ctx must be an Activity, since the cast is needed to reach its window manager.
     */
    public static DisplayMetrics getDisplayMetrics(Context ctx) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = ((Activity) ctx).getWindowManager();
        wm.getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    /**
     * Unlike setIndicator, this does not truncate: 5 dp at density 2.0 returns 10.0.
     */
    public static float getPXfromDP(float f, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_check_logbook;
    }

    @Override
    public void requestData() {

    }

    /**
     * 当程序被销毁的时候将存储记录清除
     */
    @Override
    protected void onDestroy() {
        // commit() writes synchronously, so both stores are empty before super.onDestroy() runs.
        SharedPreferences preferences2 = getSharedPreferences("BeforeLogbookFragment", MODE_PRIVATE);
        // Only the stores named for the first two fragments are cleared here; none is cleared for
        // the third tab.
        SharedPreferences.Editor edit2 = preferences2.edit();
        edit2.clear();
        edit2.commit();
        SharedPreferences preferences3 = getSharedPreferences("MidlleLogbookFragment", MODE_PRIVATE);
        SharedPreferences.Editor edit3 = preferences3.edit();
        edit3.clear();
        edit3.commit();
        super.onDestroy();

    }


}

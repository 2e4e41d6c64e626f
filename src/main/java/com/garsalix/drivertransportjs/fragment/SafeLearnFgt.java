/*
 * Hosts two child pages in a ViewPager, with a fixed-mode TabLayout above it holding one tab per
 * page. initData builds the page list and the title list in the same order, hands both to
 * LearnPagerAdapter on the child fragment manager, and links the tabs to the pager. It then widens
 * the tab spacing through setIndicator, which uses the display density to turn dip into pixels.
 */
package com.garsalix.drivertransportjs.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.adapter.LearnPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SafeLearnFgt extends TwoBaseFgt {

    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    @Bind(R.id.tab_FindFragment_title)
    TabLayout TabLayout;
    private LearnPagerAdapter adapter;
    private ArrayList<String> list_title;//标题的集合
    private ArrayList<Fragment> fragments;
    //设置tab左右间距
    private int TAB_MARGIN_DIP = 35;

    @Override
    public int getLayoutId() {
        return R.layout.main_safe_learn_fgt;
    }

    @Override
    public void initData() {
        // The page list and the title list are matched by index, so a new page needs its title
        // added at the same position.
        fragments = new ArrayList<Fragment>();
        fragments.add(new com.garsalix.drivertransportjs.fragment.SpecifiedLearningFragment());
        fragments.add(new com.garsalix.drivertransportjs.fragment.CourseSupermarketFragment());
        list_title=new ArrayList<String>();
        list_title.add("指定学习");
        list_title.add("课程超市");
        TabLayout.setTabMode(TabLayout.MODE_FIXED);//固定模式
        TabLayout.addTab(TabLayout.newTab().setText(list_title.get(0)));
        TabLayout.addTab(TabLayout.newTab().setText(list_title.get(1)));
        // getChildFragmentManager ties the page fragments to this fragment's lifecycle rather than
        // the activity's.
        adapter = new LearnPagerAdapter(getChildFragmentManager(), fragments, list_title);
        myviewpager.setAdapter(adapter);
        TabLayout.setupWithViewPager(myviewpager);
        // Runs after setupWithViewPager so it restyles the tab views present at that point; tabs
        // added later keep their default layout.
        setIndicator(getActivity(), TabLayout, TAB_MARGIN_DIP, TAB_MARGIN_DIP);
    }


    /**
     * Reaches the private strip field "slidingTabIndicator" by reflection, so it depends on that field name
     * in the TabLayout class. Each tab gets width 0 and weight 1, so all tabs have equal width.
     * Example: 35 dip at density 2.0 gives 70 px margins.
     */
    public void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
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
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so that only the margins set below space the tabs apart.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     * The context must be an Activity because it is cast to reach the window manager; the metrics
     * come from the default display.
     */
    public DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager windowManager = ((Activity) context).getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Unlike getDisplayMetrics, this reads the resources' metrics and works with any Context. For
     * example, 35 dp at density 3.0 gives 105.0 pixels.
     */
    public float getPXfromDP(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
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

/*
 * Hosts a two-page screen with a fixed tab bar over a swiping pager. initData reads the
 * organisation and setting values from the launching Intent and hands identical copies of them to
 * the two page fragments. It then builds the pager adapter, links it to the tabs, opens the page
 * picked by currentItem, and finally widens the tab spacing through setIndicator. setIndicator
 * reaches the tab strip by reflection and converts its dip margins to pixels with
 * getDisplayMetrics, which requires an Activity context.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.LearnPagerAdapter;
import com.garsalix.drivertransportjs.fragment.CourseSupermarketHomeFragment;
import com.garsalix.drivertransportjs.fragment.SpecifiedLearningHomeFragment;
import com.githang.statusbar.StatusBarCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SubSafeLearnActivity extends TwoBaseAty{
    /**
     * Both views are filled by the ViewBinder from these layout ids. initData uses both, so it
     * must run after binding.
     */
    @Bind(R.id.tab_FindFragment_title1)
    TabLayout TabLayout1;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;


    private LearnPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> list_title;
    /**
     * Margin in dip applied to both sides of every tab; at density 2.0 it becomes 70 px per side.
     */
    private int TAB_MARGIN_DIP =35;


    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        //初始化Fragment，获取数据
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so an absent currentItem opens the first page
        // and the other flags default to 0; missing strings come back null.
        int currentItem = bundle.getInt("currentItem");
        int minPer = bundle.getInt("minPer");
        int readInterval = bundle.getInt("readInterval");
        int signMark = bundle.getInt("signMark");
        int mark = bundle.getInt("Mark");
        int photoMark = bundle.getInt("photoMark");
        String orgId = bundle.getString("orgId");
        String orgName = bundle.getString("orgName");

        ImageView img_safeback= (ImageView) findViewById(R.id.img_safeback);
        img_safeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fragments = new ArrayList<>();

        SpecifiedLearningHomeFragment fragment1 = new SpecifiedLearningHomeFragment();
        fragments.add(fragment1);

        CourseSupermarketHomeFragment fragment2 = new CourseSupermarketHomeFragment();
        fragments.add(fragment2);

        // Each fragment gets its own Bundle with the same seven entries, so the two fragments
        // never share one argument object.
        Bundle  args;
        args = new Bundle();
        args.putString("orgName", orgName);
        args.putString("orgId", orgId);
        args.putInt("minPer", minPer);
        args.putInt("readInterval", readInterval);
        args.putInt("signMark", signMark);
        args.putInt("Mark", mark);
        args.putInt("photoMark", photoMark);
        fragment1.setArguments(args);

        args = new Bundle();
        args.putString("orgName", orgName);
        args.putString("orgId", orgId);
        args.putInt("minPer", minPer);
        args.putInt("readInterval", readInterval);
        args.putInt("signMark", signMark);
        args.putInt("Mark", mark);
        args.putInt("photoMark", photoMark);
        fragment2.setArguments(args);

        //tab的数据
        list_title = new ArrayList<>();
        list_title.add("指定学习");
        list_title.add("课程超市");

        //tab的模式  MODE_SCROLLABLE = 0; 可滑动 MODE_FIXED = 1; 固定的
        TabLayout1.setTabMode(1);
        //为TabLayout添加tab名字
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(0)));
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(1)));

        adapter = new LearnPagerAdapter(getSupportFragmentManager(),fragments,list_title);

        myviewpager.setAdapter(adapter);
        TabLayout1.setupWithViewPager(myviewpager);//此方法就是让tablayout和ViewPager联动

        // Only 0 and 1 pick a page; any other value runs neither branch and leaves the pager on
        // the page it shows after setAdapter.
        if(currentItem==0){
            myviewpager.setCurrentItem(0);
            TabLayout1.getTabAt(0).select();//选择第一页
        }else if(currentItem == 1){
            myviewpager.setCurrentItem(1);
            TabLayout1.getTabAt(1).select();//选择第二页
        }
        // Runs last because setIndicator changes the tab views already in the strip; on a tab bar
        // with no tabs its loop would do nothing.
        setIndicator(this,TabLayout1,TAB_MARGIN_DIP,TAB_MARGIN_DIP);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_safe_learn;
    }


    /**
     * Reads TabLayout's private slidingTabIndicator field by reflection to get the LinearLayout
     * that holds the tab views. It then gives each tab zero width, full height, weight 1 and the
     * two margins, so the tabs split the remaining width equally. getDeclaredField looks only at
     * the exact runtime class, so a TabLayout subclass, or a library version whose field has
     * another name, will not match.
     */
    public void setIndicator (Context context, TabLayout tabs, int leftDip, int rightDip) {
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

        // Converts dip to px by density and truncates the result: 35 dip at density 2.75 gives
        // 96.25, stored as 96.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);
        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            // Padding is cleared so the margins alone set the gap between tabs.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;

            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Fills a new DisplayMetrics from the window's default display; the cast means context must be
     * an Activity.
     */
    public DisplayMetrics getDisplayMetrics(Context context){
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = ((Activity) context).getWindowManager();
        wm.getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    /**
     * dip转pixel
     *
     * @param dip
     *            dip值
     * @param context
     *            上下文对象
     * @return
     */
    public  float getPXfromDP(float dip, Context context) {
        // applyDimension with COMPLEX_UNIT_DIP multiplies by the resource density without
        // truncating, so 35 dip at density 3 gives 105.0; unlike getDisplayMetrics it needs no
        // Activity.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }


}

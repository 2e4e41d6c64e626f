/*
 * Shows a two-page learning screen with a tab bar tied to a view pager. initData reads uvtSn from
 * the launching intent and passes it to both page fragments in separate argument bundles. It then
 * builds the pager adapter, links the tabs to the pager, and gives every tab an equal width with
 * fixed side margins through reflection. setIndicator needs an Activity context for
 * getDisplayMetrics. requestData is empty.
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

import butterknife.Bind;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.LearnPagerAdapter;
import com.garsalix.drivertransportjs.illegallearningfragment.AdditionalCoursesFragment;
import com.garsalix.drivertransportjs.illegallearningfragment.ClassLearningFragment;
import com.githang.statusbar.StatusBarCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SubIllegalLearningActivity extends TwoBaseAty {
    @Bind(R.id.tab_FindFragment_title1)
    TabLayout TabLayout1;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    /**
     * Side margin of each tab, in dip. At density 2.0, 35 becomes 70 px on each side.
     */
    private int TAB_MARGIN_DIP = 35;

    private LearnPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> list_title;

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        ImageView img_illegalback = (ImageView) findViewById(R.id.img_illegalback);

        img_illegalback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The intent must carry extras. If uvtSn is absent, getInt yields 0 and both fragments
        // receive 0.
        Bundle bundle=getIntent().getExtras();
        int uvtSn = bundle.getInt("uvtSn");

        fragments = new ArrayList<>();
        Fragment classFragment = new ClassLearningFragment();//学习类别
        fragments.add(classFragment);
        Fragment courseFragment = new AdditionalCoursesFragment();//附加课程
        fragments.add(courseFragment);

        // Each fragment gets its own Bundle, and both hold the same uvtSn.
        Bundle bundle1=new Bundle();
        bundle1.putInt("uvtSn",uvtSn);
        classFragment.setArguments(bundle1);

        Bundle bundle2=new Bundle();
        bundle2.putInt("uvtSn",uvtSn);
        courseFragment.setArguments(bundle2);


        list_title = new ArrayList<>();
        list_title.add("学习类别");
        list_title.add("附加课程");


        TabLayout1.setTabMode(TabLayout.MODE_FIXED);
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(0)));
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(1)));

        adapter = new LearnPagerAdapter(getSupportFragmentManager(), fragments, list_title);
        myviewpager.setAdapter(adapter);

        // Margins are applied after setupWithViewPager, so they reach the tab views present once
        // the pager is attached.
        TabLayout1.setupWithViewPager(myviewpager);
        setIndicator(this, TabLayout1, TAB_MARGIN_DIP, TAB_MARGIN_DIP);

    }
    /**
     * Reaches the TabLayout's internal tab strip by reflection. It resets each tab view's padding
     * to zero, gives every tab an equal weighted width, and sets both side margins from dip scaled
     * by the screen density.
     */
    public void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the runtime class of tabs, not its superclasses. That
            // class must declare slidingTabIndicator, and the field must hold a LinearLayout.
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

        // The cast truncates, so density 1.5 and 35 dip give 52.5, stored as 52 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 shares the strip equally among the tabs after margins.
            // With two tabs, each takes half.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Fills a new DisplayMetrics from the default display. A context that is not an Activity fails
     * the cast with ClassCastException.
     */
    public DisplayMetrics getDisplayMetrics(Context context) {
        Activity activity = (Activity) context;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Converts dp to px and keeps the fraction, so 35 dp at density 1.5 gives 52.5f.
     */
    public float getPXfromDP(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_illegal_learning;
    }

    @Override
    public void requestData() {

    }
}

/*
 * Shows a two-page learning screen for one organisation, with a tab bar tied to a view pager.
 * initData reads the organisation and reading settings from the launching intent and gives them to
 * the two page fragments as separate argument bundles. It then builds the pager adapter, links the
 * tabs to it, and gives every tab an equal width with fixed side margins through reflection.
 * setIndicator uses getDisplayMetrics, so the context passed to it must be an Activity.
 * requestData is empty, so the screen itself fetches nothing.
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
import com.garsalix.drivertransportjs.fragment.CourseSupermarketCompanyFragment;
import com.garsalix.drivertransportjs.fragment.SpecifiedLearningCompanyFragment;
import com.githang.statusbar.StatusBarCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SubCompanySafeLearnActivity extends TwoBaseAty {
    @Bind(R.id.tab_FindFragment_title1)
    TabLayout TabLayout1;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    /**
     * Side margin of each tab, in dip. setIndicator turns it into pixels, so 35 at density 2.0
     * gives 70 px on each side.
     */
    private int TAB_MARGIN_DIP = 35;

    private LearnPagerAdapter adapter;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> list_title;

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        ImageView img_companysafeback = (ImageView) findViewById(R.id.img_companysafeback);

        img_companysafeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // The intent must carry extras. A missing int key reads as 0 and a missing string key as
        // null, and these values reach the fragments unchanged.
        Bundle bundle = getIntent().getExtras();
        int minPer = bundle.getInt("minPer");
        int readInterval = bundle.getInt("readInterval");
        int Mark = bundle.getInt("Mark");
        String orgId = bundle.getString("orgId");
        String adId = bundle.getString("adId");
        String orgName = bundle.getString("orgName");

        fragments = new ArrayList<>();
        Fragment planningFragment = new SpecifiedLearningCompanyFragment();//计划学习
        fragments.add(planningFragment);
        Fragment superFragment = new CourseSupermarketCompanyFragment();//课程超市
        fragments.add(superFragment);


        // Each fragment gets its own Bundle. The second one carries adId as well, and the first
        // does not.
        Bundle bundle1 = new Bundle();
        bundle1.putString("orgName", orgName);

        bundle1.putString("orgId", orgId);
        bundle1.putInt("minPer", minPer);
        bundle1.putInt("readInterval", readInterval);
        bundle1.putInt("Mark", Mark);
        planningFragment.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("orgName", orgName);
        bundle2.putString("orgId", orgId);

        bundle2.putString("adId", adId);
        bundle2.putInt("minPer", minPer);
        bundle2.putInt("readInterval", readInterval);
        bundle2.putInt("Mark", Mark);
        superFragment.setArguments(bundle2);

        list_title = new ArrayList<>();
        list_title.add("计划学习");
        list_title.add("课程超市");


        TabLayout1.setTabMode(TabLayout.MODE_FIXED);
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(0)));
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(1)));

        // The fragment list and the title list are built in the same order, so page 0 pairs the
        // first fragment with the first title.
        adapter = new LearnPagerAdapter(getSupportFragmentManager(), fragments, list_title);
        myviewpager.setAdapter(adapter);

        // Margins are set only after setupWithViewPager, so they act on the tab views that exist
        // once the pager is attached.
        TabLayout1.setupWithViewPager(myviewpager);
        setIndicator(this, TabLayout1, TAB_MARGIN_DIP, TAB_MARGIN_DIP);

    }
    /**
     * Reaches the TabLayout's internal tab strip by reflection. It gives every tab view zero
     * padding, an equal weighted share of the width, and the given side margins converted from dip
     * with the screen density.
     */
    public void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField sees only fields declared by the runtime class of tabs, not by its
            // superclasses. That class must therefore declare a field named slidingTabIndicator
            // that holds a LinearLayout.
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
            // A width of 0 with weight 1 gives every tab an equal share of the strip after
            // margins. With two tabs, each gets half.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Fills a fresh DisplayMetrics from the window manager's default display. Because of the cast,
     * a context that is not an Activity throws ClassCastException.
     */
    public DisplayMetrics getDisplayMetrics(Context context) {
        Activity activity = (Activity) context;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Converts dp to px with the resource display metrics and keeps the fraction, so 35 dp at
     * density 1.5 gives 52.5f.
     */
    public float getPXfromDP(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_company_safe_learn;
    }

    @Override
    public void requestData() {

    }
}

/*
 * Screen with two tabs backed by a view pager. The first page is
 * `CourseSupermarketBusinessFragment` and the second is `SpecifiedLearningBusinessFragment`.
 * `initData` reads the intent extras, hands each fragment its own argument bundle, connects the
 * tabs to the pager, then respaces the tabs through reflection in `setIndicator`. `readInterval`,
 * `mark` and `orgId` are kept in fields so the supermarket button can pass them on to
 * `CourseLearnBusinessActivity`.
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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.LearnPagerAdapter;
import com.garsalix.drivertransportjs.specifiedLearning.business.CourseLearnBusinessActivity;
import com.garsalix.drivertransportjs.specifiedLearning.business.CourseSupermarketBusinessFragment;
import com.garsalix.drivertransportjs.specifiedLearning.business.SpecifiedLearningBusinessFragment;
import com.garsalix.drivertransportjs.utils.Utils;
import com.githang.statusbar.StatusBarCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SubBusinessManagemenSafeLearnActivity extends TwoBaseAty {
    /**
     * Butter Knife fills these four views, which must be bound before `initData` uses them.
     */
    @Bind(R.id.tab_FindFragment_title1)
    TabLayout TabLayout1;
    @Bind(R.id.supermarket)
    TextView supermarket;
    @Bind(R.id.img_businesssafeback)
    ImageView img_businesssafeback;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;

    /**
     * tab之间的水平边距，单位dp
     */
    private int TAB_MARGIN_DIP = 25;

    /**
     * Pages in tab order. The index of each fragment matches its title in `list_title`.
     */
    private ArrayList<Fragment> fragments;
    private ArrayList<String> list_title;
    private LearnPagerAdapter adapter;
    /**
     * `readInterval`, `mark` and `orgId` are kept for `onClick`. `orgId` is also given to both
     * fragments.
     */
    private int readInterval;
    private int mark;
    private String orgId;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_business_managemen_safe_learn;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        // `getInt` returns 0 for a missing key. `getString` returns null.
        Bundle bundle = getIntent().getExtras();
        readInterval = bundle.getInt("readInterval");
        mark = bundle.getInt("Mark");
        orgId = bundle.getString("orgId");
        int ftId = bundle.getInt("ftId");
        String adId = bundle.getString("adId");
        int photoMark =bundle.getInt("photoMark");

        fragments = new ArrayList<>();
        CourseSupermarketBusinessFragment  courseSupermarketFragment = new CourseSupermarketBusinessFragment();
        fragments.add(courseSupermarketFragment);
        SpecifiedLearningBusinessFragment specifiedLearningFragment = new SpecifiedLearningBusinessFragment();

        fragments.add(specifiedLearningFragment);

        // The first page gets `orgId` and `photoMark`.
        Bundle bundle1 = new Bundle();
        bundle1.putString("orgId", orgId);
        bundle1.putInt("photoMark", photoMark);
        courseSupermarketFragment.setArguments(bundle1);

        // The second page gets `orgId`, `adId` and `ftId`.
        Bundle bundle2 = new Bundle();
        bundle2.putString("orgId", orgId);
        bundle2.putString("adId", adId);
        bundle2.putInt("ftId", ftId);
        specifiedLearningFragment.setArguments(bundle2);

        list_title = new ArrayList<>();
        list_title.add("企业发布");
        list_title.add("行管发布");

        // Fixed mode spreads both tabs across the full width instead of scrolling.
        TabLayout1.setTabMode(TabLayout.MODE_FIXED);
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(0)));
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(1)));
        adapter = new LearnPagerAdapter(getSupportFragmentManager(), fragments, list_title);
        myviewpager.setAdapter(adapter);
        // `setupWithViewPager` rebuilds the tabs from the adapter, replacing the two added above.
        // Whatever titles the adapter reports are shown, and tab selection is kept in sync with
        // the pager.
        TabLayout1.setupWithViewPager(myviewpager);
        // Must run after the tabs are rebuilt, because it edits the tab views that exist at this
        // point.
        setIndicator(SubBusinessManagemenSafeLearnActivity.this, TabLayout1, TAB_MARGIN_DIP, TAB_MARGIN_DIP);
    }


    /**
     * 动态设置 tab之间的水平间距
     *
     * @param context
     * @param tabLayout
     * @param leftDip
     * @param rightDip
     */
    public void setIndicator(Context context, TabLayout tabLayout, int leftDip, int rightDip) {
        // Reads TabLayout's private `slidingTabIndicator` field by reflection, so it depends on
        // that internal field name. The field holds the `LinearLayout` containing one child per
        // tab.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels by multiplying by the screen density, truncating the result. For
        // example, 25 dp at density 3.0 gives 75 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes every tab an equal share of the strip. The padding is
            // cleared so only the margins set below separate the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


    /**
     * Assumes `context` is an `Activity` and reads the default display's metrics through its
     * window manager.
     */
    public DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    /**
     * DP转px
     *
     * @param value
     * @param ctx
     * @return
     */
    public float getPXfromDP(float value, Context ctx) {
        // Converts dp to pixels using the resources' metrics. For example, 25 at density 2.0
        // returns 50.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, ctx.getResources().getDisplayMetrics());
    }

    @Override
    public void requestData() {

    }


    /**
     * Butter Knife routes both bound views here through its debouncing listeners.
     */
    @Override
    @OnClick({R.id.supermarket, R.id.img_businesssafeback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.supermarket:
                // The supermarket branch also returns early whenever `Utils.isFastClicker()`
                // reports true.
                if (Utils.isFastClicker()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("readInterval", readInterval);
                bundle.putInt("Mark", mark);
                bundle.putString("orgId", orgId);
                // Forwards the three values saved in `initData` under the same keys they were read
                // with.
                startActivity(CourseLearnBusinessActivity.class, bundle);

                break;
            case R.id.img_businesssafeback:
                finish();
                break;
        }
    }

}

/*
 * Shows three unit-level fragment pages under a fixed three-tab bar, scoped by the adId and
 * channelId the screen was started with, and has a back image that closes it. initData takes both
 * ids from the Intent extras and copies them into a separate argument Bundle for each fragment. It
 * then builds the tab titles, gives the pages and titles to LearnCarAdapter, links the tabs with
 * the ViewPager, and calls setIndicator to respace the tab strip through reflection. On destroy,
 * the three SharedPreferences files named after the Unit fragments are emptied before the base
 * class runs.
 */
package com.garsalix.drivertransportjs.business.management;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.LearnCarAdapter;
import com.garsalix.drivertransportjs.business.management.fragment.UnitPractitionersFragment;
import com.garsalix.drivertransportjs.business.management.fragment.UnitUserManagementFragment;
import com.garsalix.drivertransportjs.business.management.fragment.UnitVehicleOwnerFragment;
import com.githang.statusbar.StatusBarCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class UnitPersonnelManagementActivity extends TwoBaseAty {
    /**
     * Package-private so the binder in this package can assign it; unbind resets it to null.
     */
    @Bind(R.id.tab_FindFragment_title2)
    TabLayout TabLayout2;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    @Bind(R.id.img_person_back)
    ImageView img_person_back;
    /**
     * Index i of the fragment list pairs with index i of the title list when both go to
     * LearnCarAdapter, so they must grow together.
     */
    private ArrayList<Fragment> fragments;// 定义要装fragment的列表
    private ArrayList<String> list_title;// tab名的列表
    private LearnCarAdapter adapter;
    /**
     * Dip margin for each side of every tab; at density 3.0 the 5 dip becomes 15 px.
     */
    private static int TAB_MARGIN_DIP = 5;
    /**
     * Bound only to the back image by the binder; finish ends the activity, which then runs
     * onDestroy and clears the Unit preference files.
     */
    @OnClick(R.id.img_person_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_person_back:
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this,Color.parseColor("#1F80C4"));
        // getExtras is null when the Intent has no extras, so callers must start this screen with
        // adId and channelId extras.
        Bundle bundle = getIntent().getExtras();
        String adId = bundle.getString("adId");
        String channelId = bundle.getString("channelId");


        fragments = new ArrayList<>();
        UnitPractitionersFragment mPractitionersFragment = new UnitPractitionersFragment();
        fragments.add(mPractitionersFragment);
        UnitVehicleOwnerFragment mVehicleOwnerFragment = new UnitVehicleOwnerFragment();
        fragments.add(mVehicleOwnerFragment);
        UnitUserManagementFragment mUserManagementFragment = new UnitUserManagementFragment();
        fragments.add(mUserManagementFragment);

        // Both ids are copied into a fresh Bundle for each fragment so no argument object is
        // shared; a missing id is stored as null.
        Bundle Bundle1 = new Bundle();
        Bundle1.putString("adId",adId);
        Bundle1.putString("channelId",channelId);
        mPractitionersFragment.setArguments(Bundle1);

        Bundle Bundle2 = new Bundle();
        Bundle2.putString("adId",adId);
        Bundle2.putString("channelId",channelId);
        mVehicleOwnerFragment.setArguments(Bundle2);

        Bundle Bundle3 = new Bundle();
        Bundle3.putString("adId",adId);
        Bundle3.putString("channelId",channelId);
        mUserManagementFragment.setArguments(Bundle3);

        list_title=new ArrayList<>();
        list_title.add("从业人员");
        list_title.add("车主管理");
        list_title.add("用户管理");
        TabLayout2.setTabMode(TabLayout.MODE_FIXED);
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0))); // 添加tab选项卡
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));

        adapter=new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
        myviewpager.setAdapter(adapter);
        // Three pages are at most two apart, so a limit of 3 keeps all fragment views alive while
        // the user swipes.
        myviewpager.setOffscreenPageLimit(3);
        // Links selection both ways: tab taps move the pager and swipes select the tab.
        TabLayout2.setupWithViewPager(myviewpager);//将TabLayout和ViewPager关联起来。
        // Runs after the pager link so the tab views exist; setIndicator only changes children
        // already in the strip.
        setIndicator (UnitPersonnelManagementActivity.this,TabLayout2, TAB_MARGIN_DIP, TAB_MARGIN_DIP);

    }
    /**
     * Gets the LinearLayout of tab views from TabLayout's private slidingTabIndicator field by
     * reflection, then clears each tab's padding, makes the tabs equal width and sets left and
     * right margins in pixels. getDeclaredField looks only at the exact runtime class, so the
     * field must be declared on the class of the object passed in.
     */
    public static void setIndicator (Context context, TabLayout tabs, int leftDip, int rightDip){
        Class<?> tabLayout = tabs.getClass ();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField ("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace ();
        }

        tabStrip.setAccessible (true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get (tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace ();
        }

        // Density times dip, truncated to int: 5 dip at density 1.5 gives 7.5, stored as 7 px.
        int left = (int) (getDisplayMetrics (context).density * leftDip);
        int right = (int) (getDisplayMetrics (context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount (); i++) {
            View child = llTab.getChildAt (i);
            child.setPadding (0, 0, 0, 0);
            // Zero width with weight 1 splits the strip's remaining width evenly among the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams (params);
            child.invalidate ();
        }
    }
    /**
     * Casting the context to Activity means only an Activity can be passed; each call fills a new
     * DisplayMetrics from the default display.
     */
    public static DisplayMetrics getDisplayMetrics (Context context){
        WindowManager windowManager = ((Activity) context).getWindowManager ();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        windowManager.getDefaultDisplay ().getMetrics (outMetrics);
        return outMetrics;
    }
    /**
     * Float dp-to-pixel conversion through the resources' display metrics, with no rounding; 10 dp
     * at density 2.0 gives 20.0.
     */
    public static float getPXfromDP (float dp, Context context){
        Resources r = context.getResources ();
        float px = TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics ());
        return px;
    }

    @Override
    public void onDestroy() {

        // Each file is cleared and committed synchronously before super.onDestroy, so its
        // contents do not outlive this screen. Only files with exactly these names are affected.
        SharedPreferences mPractitionersSharedPreferences = getSharedPreferences("UnitPractitionersFragment", MODE_PRIVATE);
        SharedPreferences.Editor mPractitionersShareData = mPractitionersSharedPreferences.edit();
        mPractitionersShareData.clear();
        mPractitionersShareData.commit();

        SharedPreferences mVehicleOwnerSharedPreferences = getSharedPreferences("UnitVehicleOwnerFragment", MODE_PRIVATE);
        SharedPreferences.Editor mVehicleOwnerShareData = mVehicleOwnerSharedPreferences.edit();
        mVehicleOwnerShareData.clear();
        mVehicleOwnerShareData.commit();

        SharedPreferences mUserManagementSharedPreferences = getSharedPreferences("UnitUserManagementFragment", MODE_PRIVATE);
        SharedPreferences.Editor mUserManagementShareData = mUserManagementSharedPreferences.edit();
        mUserManagementShareData.clear();
        mUserManagementShareData.commit();


        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unit_personnel_management;
    }
}

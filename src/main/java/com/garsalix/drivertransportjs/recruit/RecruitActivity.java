/*
 * Hosts a two-tab recruitment screen in which each tab is a fragment given the orgId from the
 * launching intent, shown in a ViewPager that is linked to a TabLayout. Choosing the second tab
 * while no user is logged in opens a dialog that leads either to login or to the main screen.
 * setIndicator reaches the TabLayout's internal tab row through reflection to give the tabs equal
 * width and set margins. When the screen is destroyed, the preferences file named
 * "RecruitmentInformationFragment" is cleared.
 */
package com.garsalix.drivertransportjs.recruit;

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
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.garsalix.drivertransportjs.LoginActivity;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.MainActivity;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.LearnCarAdapter;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.utils.HelpUtil;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class RecruitActivity extends TwoBaseAty {

    @Bind(R.id.tab_FindFragment_title2)
    TabLayout TabLayout2;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    @Bind(R.id.img_recruitback)
    ImageView img_recruitback;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> list_title;
    //要用到的的Adapter
    private LearnCarAdapter adapter;
    /**
     * Not assigned in this class, so it holds 0 when passed to setIndicator, which gives zero
     * margins.
     */
    private static int TAB_MARGIN_DIP;


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // getExtras must not return null here; a missing orgId arrives as null and is passed on
        // unchanged.
        Bundle extras = getIntent().getExtras();
        String orgId = extras.getString("orgId");
        //往集合中加Fragment
        fragments = new ArrayList<>();
        RecruitmentInformationFragment recruitmentInformationFragment = new
                RecruitmentInformationFragment();
        fragments.add(recruitmentInformationFragment);
        MyjobsearchFragment myjobsearchFragment = new MyjobsearchFragment();
        fragments.add(myjobsearchFragment);
        // Each fragment gets its own Bundle with the same orgId; MyjobsearchFragment saves that
        // value to its preferences in initData.
        Bundle bundle = new Bundle();
        bundle.putString("orgId", orgId);
        recruitmentInformationFragment.setArguments(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putString("orgId", orgId);
        myjobsearchFragment.setArguments(bundle1);

        //构造集合，添加标题

        list_title = new ArrayList<>();
        list_title.add("信息广场");
        list_title.add("我的");


        // Fixed mode spreads the tabs across the full width instead of letting them scroll.
        TabLayout2.setTabMode(TabLayout.MODE_FIXED);

        //TabItem设置Title
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
        //构造Adapter
        adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
        //设置适配器
        myviewpager.setAdapter(adapter);
        //设置缓冲区
        myviewpager.setOffscreenPageLimit(2);
        //关联
        TabLayout2.setupWithViewPager(myviewpager);

        TabLayout2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();

                // The check matches by tab text against the second title, so only the second tab
                // can open the dialog, and only when no user data is present.
                if (tab.getText().equals(list_title.get(1)) && userInfo == null) {
                    HelpUtil.showAlertDialog(RecruitActivity.this, "提示", "当前用户未登录，无法获取个人信息", "取消", "去登录", new HelpUtil.DialogListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming opens the login screen and cancelling opens the main
                            // screen; neither passes any extras.
                            startActivity(LoginActivity.class, null);
                        }

                        @Override
                        public void onCancel() {
                            startActivity(MainActivity.class, null);
                        }
                    });
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Runs after the tabs are linked to the pager, so the margins apply to the tab views that
        // are actually shown.
        setIndicator(RecruitActivity.this, TabLayout2, TAB_MARGIN_DIP, TAB_MARGIN_DIP);
        img_recruitback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void requestData() {

    }

    /**
     * Reads TabLayout's private slidingTabIndicator field, which holds the row of tab views, and
     * gives every child zero padding, width 0 with weight 1, and the given margins, so the tabs
     * share the width equally.
     */
    public static void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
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

        // Margins are density times dip, cut down to an int: density 2.75 with 5 dip gives 13 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Casts context to Activity, so callers must pass an Activity; the metrics come from its
     * window's default display.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }
    /**
     * Converts dp to pixels using the resources' display density: 10 dp at density 2.0 gives 20.0.
     */
    public static  float getPXfromDP(float dp ,Context context){
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the RecruitmentInformationFragment preferences file; the MyjobsearchFragment
        // file is left as it is.
        SharedPreferences sharedPreferences = getSharedPreferences("RecruitmentInformationFragment", MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.clear();
        edit.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recruit;
    }
}

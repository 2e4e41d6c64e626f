/*
 * Shows three stage pages (out, middle, after) in a ViewPager with a fixed TabLayout, above a row
 * of images that show which stages are marked done. initData reads the launch extras and sets the
 * images from the three mark flags. It then builds the three fragments, each with its own argument
 * bundle, wires them to the pager through the adapter, selects the requested page and widens the
 * tab spacing through reflection. The back image and the system back key both open the same
 * confirm dialog, and only its positive button finishes the screen. onDestroy empties three
 * SharedPreferences files.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.LearnCarAdapter;
import com.garsalix.drivertransportjs.fragment.AfterCarFragment;
import com.garsalix.drivertransportjs.fragment.OutCarFragment;
import com.garsalix.drivertransportjs.fragment.SubMiddleCarFragment;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.githang.statusbar.StatusBarCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 车辆出厂，路检，回厂的
 */
public class SubThreeVehiclesActivityActivity2 extends TwoBaseAty {
    /**
     * Filled by the generated ViewBinder from the layout ids and nulled by its unbind, so these
     * are only usable while bound.
     */
    @Bind(R.id.tab_FindFragment_title2)
    TabLayout TabLayout2;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    @Bind(R.id.img_carback)
    ImageView img_carback;
    @Bind(R.id.img_carbefore)
    ImageView img_carbefore;
    @Bind(R.id.carline)
    ImageView carline;
    @Bind(R.id.img_carmiddle)
    ImageView img_carmiddle;
    @Bind(R.id.carline1)
    ImageView carline1;
    @Bind(R.id.img_carafter)
    ImageView img_carafter;
    /**
     * Runs parallel to fragments, one entry per page in the same order; all three entries are
     * empty strings.
     */
    private ArrayList<String> list_title;
    private ArrayList<Fragment> fragments;
    private LearnCarAdapter adapter;
    /**
     * Margin in dip applied to both the left and right sides of every tab by setIndicator.
     */
    private static int TAB_MARGIN_DIP = 25;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_three_vehicles_activity2;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // Bundle.getInt returns 0 for an absent key, so a missing mark reads as not done and a
        // missing currentItem opens page 0.
        Bundle extras = getIntent().getExtras();
        String plateNo = extras.getString("plateNo");
        String orgId = extras.getString("orgId");
        int data = extras.getInt("data");
        int eTimeMark1 = extras.getInt("eTimeMark1");
        int eTimeMark2 = extras.getInt("eTimeMark2");
        int eTimeMark3 = extras.getInt("eTimeMark3");
        int currentItem = extras.getInt("currentItem");
        int ftId = extras.getInt("ftId");
        // Only the value 1 picks the highlighted image; 0 or any other value picks the normal one.
        if (eTimeMark1 == 1) {
            img_carbefore.setImageResource(R.mipmap.carbefore);
        } else {
            img_carbefore.setImageResource(R.mipmap.carbeforenormal);
        }
        // The connector line drawn before the middle image follows the same flag as the middle
        // image.
        if (eTimeMark2 == 1) {
            carline.setImageResource(R.mipmap.carline);
            img_carmiddle.setImageResource(R.mipmap.carmiddle);
        } else {
            img_carmiddle.setImageResource(R.mipmap.carmiddlenormal);
            carline.setImageResource(R.mipmap.carlinenormal);
        }
        if (eTimeMark3 == 1) {
            carline1.setImageResource(R.mipmap.carline);
            img_carafter.setImageResource(R.mipmap.carafter);
        } else {
            img_carafter.setImageResource(R.mipmap.carafternormal);
            carline1.setImageResource(R.mipmap.carlinenormal);
        }
        // Insertion order fixes the page index: 0 out, 1 middle, 2 after, which is what
        // currentItem selects below.
        fragments = new ArrayList<>();
        //车辆出厂
        OutCarFragment outCarFragment = new OutCarFragment();
        fragments.add(outCarFragment);
        //车辆路检
        SubMiddleCarFragment inCarFragment = new SubMiddleCarFragment();
        fragments.add(inCarFragment);
        //车辆回场
        AfterCarFragment afterCarFragment = new AfterCarFragment();
        fragments.add(afterCarFragment);

        // Each later page receives all the earlier marks as well: page 0 gets mark 1, page 1 gets
        // marks 1 and 2, and page 2 gets all three. Only page 0 gets ftId and orgId.
        Bundle bundle0 = new Bundle();
        bundle0.putString("plateNo", plateNo);
        bundle0.putInt("data", data);
        bundle0.putInt("eTimeMark1", eTimeMark1);
        bundle0.putInt("ftId", ftId);
        bundle0.putString("orgId", orgId);
        outCarFragment.setArguments(bundle0);

        Bundle bundle1 = new Bundle();
        bundle1.putString("plateNo", plateNo);
        bundle1.putInt("data", data);
        bundle1.putInt("eTimeMark1", eTimeMark1);
        bundle1.putInt("eTimeMark2", eTimeMark2);
        inCarFragment.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putString("plateNo", plateNo);
        bundle2.putInt("data", data);
        bundle2.putInt("eTimeMark1", eTimeMark1);
        bundle2.putInt("eTimeMark2", eTimeMark2);
        bundle2.putInt("eTimeMark3", eTimeMark3);
        afterCarFragment.setArguments(bundle2);
        list_title = new ArrayList<>();
        list_title.add("");
        list_title.add("");
        list_title.add("");
        // Fixed mode gives the three tabs equal shares of the width instead of letting them
        // scroll.
        TabLayout2.setTabMode(TabLayout.MODE_FIXED);
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(0)));
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(1)));
        TabLayout2.addTab(TabLayout2.newTab().setText(list_title.get(2)));
        // The adapter gets the same fragment and title lists in the same order, so page i and
        // title i belong together.
        adapter = new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title);
        myviewpager.setAdapter(adapter);
        // With only three pages, a limit of 3 keeps every fragment alive, so switching tabs does
        // not rebuild a page or drop its state.
        myviewpager.setOffscreenPageLimit(3);
        TabLayout2.setupWithViewPager(myviewpager);
        // Only 0, 1 and 2 are handled; any other value, for example 5, matches no branch and
        // leaves the pager on page 0.
        if (currentItem == 0) {
            myviewpager.setCurrentItem(0);
            TabLayout2.getTabAt(0).select();
        } else if (currentItem == 1) {
            myviewpager.setCurrentItem(1);
            TabLayout2.getTabAt(1).select();
        } else if (currentItem == 2) {
            myviewpager.setCurrentItem(2);
            TabLayout2.getTabAt(2).select();
        }
        // Runs after setupWithViewPager so it re-lays out the tab views that the pager setup
        // leaves in place.
        setIndicator(this, TabLayout2, TAB_MARGIN_DIP, TAB_MARGIN_DIP);
        // Same abandon-edit dialog as onBackPressed, so leaving by the on-screen image also needs
        // confirmation.
        img_carback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(SubThreeVehiclesActivityActivity2.this);
                builder.setMessage("是否放弃本次编辑");
                builder.setTitle("提示:");
                builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }

    @Override
    public void requestData() {

    }

    /**
     * Reaches the TabLayout's private slidingTabIndicator field by reflection, reads it as the
     * LinearLayout that holds the tab views, and gives every tab zero padding, equal weight and
     * the given margins. It relies on the design library having a field with that exact name.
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
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Dip is turned into pixels with the screen density and truncated: 25 dip at density 3.0
        // gives 75 px, and at 1.5 gives 37 (37.5 cut down).
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            // Padding is cleared so that spacing comes only from the margins set next.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes every tab take an equal share of the strip after
            // margins; with three tabs each gets one third.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * 获取屏幕参数
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Converts dp to px through the resources' display metrics; for example, 10 dp at density 2.0
     * gives 20.0.
     */
    public static float getPXfromDP(float paramFloat, Context paramContext) {
        Resources localResources = paramContext.getResources();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paramFloat, localResources.getDisplayMetrics());
    }

    /**
     * Empties the three preference files when the screen is destroyed, so their values do not
     * carry over to the next visit. commit writes each change synchronously.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SharedPreferences config = getSharedPreferences("VehTeeUrl", MODE_PRIVATE);
        if (config != null) {
            SharedPreferences.Editor editor = config.edit();
            editor.clear();
            editor.commit();
        }
        SharedPreferences config1 = getSharedPreferences("VehTeeUrl1", MODE_PRIVATE);
        if (config1 != null) {
            SharedPreferences.Editor editor = config1.edit();
            editor.clear();
            editor.commit();
        }
        SharedPreferences config2 = getSharedPreferences("VehTeeUrl2", MODE_PRIVATE);
        if (config2 != null) {
            SharedPreferences.Editor editor = config2.edit();
            editor.clear();
            editor.commit();
        }
    }

    /**
     * super is not called, so back never closes the screen by itself; only the dialog's positive
     * button calls finish.
     */
    @Override
    public void onBackPressed() {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(SubThreeVehiclesActivityActivity2.this);
        builder.setMessage("是否放弃本次编辑");
        builder.setTitle("提示:");
        builder.setPositiveButton("放弃", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }
}

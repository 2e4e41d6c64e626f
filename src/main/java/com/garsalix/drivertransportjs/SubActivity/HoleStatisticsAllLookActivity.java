/*
 * Shows three swipeable pages of hidden-danger statistics under a fixed tab bar. initData reads
 * adId, orgId, ftId and tag from the launching intent and hands each of the three fragments its
 * own argument bundle. It picks the tab titles from tag, then joins the TabLayout to the ViewPager
 * through LearnPagerAdapter and finally respaces the tabs by reflection. The three preference
 * stores "tagfirst", "tagsecond" and "tagthree" are emptied whenever the screen is left by the
 * back image or the system back key.
 */
package com.garsalix.drivertransportjs.SubActivity;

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
import butterknife.OnClick;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.LearnPagerAdapter;
import com.garsalix.drivertransportjs.subfragment.CompanyHoleFirstFragment;
import com.garsalix.drivertransportjs.subfragment.CompanyHoleSecondFragment;
import com.garsalix.drivertransportjs.subfragment.CompanyHoleThreeFragment;
import com.githang.statusbar.StatusBarCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HoleStatisticsAllLookActivity extends TwoBaseAty {
    private CompanyHoleFirstFragment companyHoleFirstFragment;
    private CompanyHoleSecondFragment companyHoleSecondFragment;
    private CompanyHoleThreeFragment companyHoleThreeFragment;
    /**
     * Gap in dip applied to both the left and the right side of every tab by setIndicator; it is
     * converted to pixels there.
     */
    private int TAB_MARGIN_DIP=5;
    @Bind(R.id.tab_FindFragment_title1)
    TabLayout TabLayout1;
    @Bind(R.id.myviewpager)
    ViewPager myviewpager;
    private LearnPagerAdapter adapter;
    private ArrayList<String> list_title;
    /**
     * Page order here must match the title order in list_title, because the adapter pairs them by
     * index.
     */
    private ArrayList<Fragment> fragments;
    @Bind(R.id.img_hiddenback)
    ImageView img_hiddenback;

    @Override
    @OnClick({ R.id.img_hiddenback })
    public void onClick(View v) {
        // Both exit paths clear the same three stores. Any new way of leaving this screen needs
        // the same clearing, or their contents would survive into the next visit.
        switch (v.getId()) {
            case R.id.img_hiddenback:
                SharedPreferences store1= this.getSharedPreferences("tagfirst", MODE_PRIVATE);
                SharedPreferences.Editor editor = store1.edit();
                // commit writes synchronously, so each store is empty on disk before finish()
                // tears the activity down.
                editor.clear();
                editor.commit();

                SharedPreferences store2= this.getSharedPreferences("tagsecond", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = store2.edit();
                editor1.clear();
                editor1.commit();

                SharedPreferences store3= this.getSharedPreferences("tagthree", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = store3.edit();
                editor2.clear();
                editor2.commit();
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // Same clearing as the back image, done before super.onBackPressed() so it happens while
        // the activity is still alive.
        SharedPreferences store1= this.getSharedPreferences("tagfirst", MODE_PRIVATE);
        SharedPreferences.Editor editor = store1.edit();
        editor.clear();
        editor.commit();

        SharedPreferences store2= this.getSharedPreferences("tagsecond", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = store2.edit();
        editor1.clear();
        editor1.commit();

        SharedPreferences store3= this.getSharedPreferences("tagthree", MODE_PRIVATE);
        SharedPreferences.Editor editor2 = store3.edit();
        editor2.clear();
        editor2.commit();
        super.onBackPressed();
    }
    @Override
    public void requestData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hole_statistics_all_look;
    }
    @Override
    public void initData() {

        StatusBarCompat.setStatusBarColor(HoleStatisticsAllLookActivity.this, Color.parseColor("#1F80C4"));
        Bundle extras = this.getIntent().getExtras();
         // A missing int extra reads as 0 via getInt, so a caller that omits "tag" falls into the
         // final else branch.
         String adId=extras.getString("adId");
         String orgId=extras.getString("orgId");
        int ftId=extras.getInt("ftId");
        int tag=extras.getInt("tag");

        fragments=new ArrayList<Fragment>();
        companyHoleFirstFragment=new CompanyHoleFirstFragment();
        fragments.add(companyHoleFirstFragment);

         companyHoleSecondFragment=new CompanyHoleSecondFragment();
        fragments.add(companyHoleSecondFragment);

         companyHoleThreeFragment=new CompanyHoleThreeFragment();
        fragments.add(companyHoleThreeFragment);

        list_title=new ArrayList<String>();

      // Every branch gives the first fragment adId, tag, ftId and orgId, the second adId, tag and
      // ftId, and the third only adId and ftId. For example, tag=2 puts tag 2 into the first two
      // bundles and selects the second title set.
      if(tag==1){
            Bundle bundle =new Bundle();
            bundle.putString("adId", adId);
            bundle.putInt("tag",1);
            bundle.putInt("ftId",ftId);
            bundle.putString("orgId",orgId);
            companyHoleFirstFragment.setArguments(bundle);

            Bundle bundle1 =new Bundle();
            bundle1.putString("adId", adId);
            bundle1.putInt("tag",1);
            bundle1.putInt("ftId",ftId);
            companyHoleSecondFragment.setArguments(bundle1);

            Bundle bundle2=new Bundle();
            bundle2.putString("adId", adId);
            bundle2.putInt("ftId",ftId);
            companyHoleThreeFragment.setArguments(bundle2);

            list_title.add("企业管理隐患信息");
            list_title.add("各企业管理隐患");
            list_title.add("各企业总隐患");

        }else if(tag==2){
            Bundle bundle =new Bundle();
            bundle.putString("adId", adId);
            bundle.putInt("tag",2);
            bundle.putInt("ftId",ftId);
            bundle.putString("orgId",orgId);

            companyHoleFirstFragment.setArguments(bundle);

            Bundle bundle1 =new Bundle();
            bundle1.putString("adId", adId);
            bundle1.putInt("tag",2);
            bundle1.putInt("ftId",ftId);
            companyHoleSecondFragment.setArguments(bundle1);

            Bundle bundle2 =new Bundle();
            bundle2.putString("adId", adId);
            bundle2.putInt("ftId",ftId);
            companyHoleThreeFragment.setArguments(bundle2);

            list_title.add("一线从业人员隐患信息");
            list_title.add("各企业一线从业人员隐患");
            list_title.add("各企业总隐患");
        }else if(tag==3){
            Bundle bundle =new Bundle();
            bundle.putString("adId", adId);
            bundle.putInt("tag",3);
            bundle.putInt("ftId",ftId);
            bundle.putString("orgId",orgId);

            companyHoleFirstFragment.setArguments(bundle);
            Bundle bundle1 =new Bundle();
            bundle1.putString("adId", adId);
            bundle1.putInt("tag",3);
            bundle1.putInt("ftId",ftId);
            companyHoleSecondFragment.setArguments(bundle1);

            Bundle bundle2 =new Bundle();
            bundle2.putString("adId", adId);
            bundle2.putInt("ftId",ftId);
            companyHoleThreeFragment.setArguments(bundle2);

            list_title.add("车辆装备隐患信息");
            list_title.add("各企业车辆装备隐患");
            list_title.add("各企业总隐患");

        }else{
            Bundle bundle =new Bundle();
            bundle.putString("adId", adId);
            bundle.putInt("tag",0);
            bundle.putInt("ftId",ftId);
            bundle.putString("orgId",orgId);

            companyHoleFirstFragment.setArguments(bundle);
            Bundle bundle1 =new Bundle();
            bundle1.putString("adId", adId);
            bundle1.putInt("tag",0);
            bundle1.putInt("ftId",ftId);
            companyHoleSecondFragment.setArguments(bundle1);

            Bundle bundle2 =new Bundle();
            bundle2.putString("adId", adId);
            bundle2.putInt("ftId",ftId);
            companyHoleThreeFragment.setArguments(bundle2);

            list_title.add("企业管理隐患信息");
            list_title.add("各企业管理隐患");
            list_title.add("各企业总隐患");

        }


        TabLayout1.setTabMode(TabLayout.MODE_FIXED);// 设置tab模式
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(0)));// 添加tab选项卡
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(1)));
        TabLayout1.addTab(TabLayout1.newTab().setText(list_title.get(2)));
        // The adapter receives both lists, so the three titles and three fragments must stay the
        // same length and order.
        adapter = new LearnPagerAdapter(getSupportFragmentManager(), fragments,list_title);
        myviewpager.setAdapter(adapter);
        // setupWithViewPager fills the tab bar from the adapter's pages. setIndicator must come
        // after it, because it only adjusts tab views that already exist.
        TabLayout1.setupWithViewPager(myviewpager);// 将TabLayout和ViewPager关联起来。
        setIndicator(HoleStatisticsAllLookActivity.this, TabLayout1, TAB_MARGIN_DIP, TAB_MARGIN_DIP);


    }

    /**
     * 修改TabLayout的左右间距
     */
    public void setIndicator(Context context, TabLayout tabs, int leftDip, int rightDip) {
        // Reads the private "slidingTabIndicator" field of the runtime TabLayout class to reach
        // the LinearLayout that holds one child view per tab. getDeclaredField looks only at that
        // exact class, not its superclasses.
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

        // Converts dip to pixels and truncates. With density 3.0 and leftDip 5, left is 15 px;
        // with density 1.5, it is 7 px.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes every tab take an equal share of the strip, whatever its
            // text length, and the margins then open the gap between neighbours.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;// 设置tab指示器的左间距
            params.rightMargin = right;// 设置tab指示器的右间距
            child.setLayoutParams(params);
            // Redraws each tab so the new padding and margins show without waiting for another
            // layout pass.
            child.invalidate();
        }
    }
    /**
     * 得到屏幕的显示信息
     */
    public DisplayMetrics getDisplayMetrics(Context context) {
        // Casts context to Activity to reach its WindowManager, so callers must pass an Activity.
        // The metrics describe the default display.
        DisplayMetrics metric = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    public float getPXfromDP(float dpValue,Context context) {
        // Scales dpValue by the resource display density without truncating. For example, 5 dp at
        // density 2.0 returns 10.0f.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources()
                        .getDisplayMetrics());
    }

}

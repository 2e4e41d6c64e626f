/*
 * initData reads the three check marks and the starting page from the intent extras and colours
 * the progress icons from the marks. It then fills the shared ViewPager with the three check
 * pages, each given the same extras. Views such as myviewpager, TabLayout2 and the icons come from
 * the parent class.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.adapter.LearnCarAdapter;
import com.garsalix.drivertransportjs.fragment.InCarFragment;
import com.garsalix.drivertransportjs.fragment.MidlleCarFragment;
import com.garsalix.drivertransportjs.fragment.OutCarFragment;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;

/**
 * 车辆出车前，行车中，收车后的三检（车辆类型不是100004时）。界面、返回和清除照片缓存同
 * SubThreeVehiclesActivityActivity2，只是三页换成出车前、行车中、收车后的检查。
 */
public class SubThreeVehiclesActivityActivity extends SubThreeVehiclesActivityActivity2 {

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        // A mark of 1 selects the highlighted icon. Any other value, including 0 when the extra is
        // missing, selects the normal one.
        int eTimeMark1 = extras.getInt("eTimeMark1");
        int eTimeMark2 = extras.getInt("eTimeMark2");
        int eTimeMark3 = extras.getInt("eTimeMark3");
        int currentItem = extras.getInt("currentItem");
        img_carbefore.setImageResource(eTimeMark1 == 1 ? R.mipmap.carbefore : R.mipmap.carbeforenormal);
        carline.setImageResource(eTimeMark2 == 1 ? R.mipmap.carline : R.mipmap.carlinenormal);
        // The middle icon and the connector before it both follow mark 2, and the connector before
        // the last icon follows mark 3, so each line lights up with the step it leads to.
        img_carmiddle.setImageResource(eTimeMark2 == 1 ? R.mipmap.carmiddle : R.mipmap.carmiddlenormal);
        carline1.setImageResource(eTimeMark3 == 1 ? R.mipmap.carline : R.mipmap.carlinenormal);
        img_carafter.setImageResource(eTimeMark3 == 1 ? R.mipmap.carafter : R.mipmap.carafternormal);

        //每页都拿到全部的参数：plateNo, orgId, data, eTimeMark1-3, ftId
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new OutCarFragment());//出车前检查
        fragments.add(new MidlleCarFragment());//行车中检查
        fragments.add(new InCarFragment());//收车后检查
        ArrayList<String> list_title = new ArrayList<>();
        for (Fragment fragment : fragments) {
            // Every page gets the same extras Bundle object.
            fragment.setArguments(extras);
            // The titles are empty, but one is still added per page so the title list stays the
            // same length as the page list.
            list_title.add("");
        }
        TabLayout2.setTabMode(TabLayout.MODE_FIXED);
        myviewpager.setAdapter(new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title));
        // A limit of 3 keeps all three pages alive while swiping.
        myviewpager.setOffscreenPageLimit(3);
        TabLayout2.setupWithViewPager(myviewpager);
        // currentItem picks the first page shown: 0 before, 1 during, 2 after. The tab is selected
        // too, so the indicator matches the page.
        myviewpager.setCurrentItem(currentItem);
        TabLayout2.getTabAt(currentItem).select();
        setIndicator(this, TabLayout2, 25, 25);
        img_carback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back goes through onBackPressed, so the parent's back handling runs.
                onBackPressed();
            }
        });
    }
}

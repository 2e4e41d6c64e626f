package com.garsalix.drivertransportjs.SubActivity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.adapter.LearnCarAdapter;
import com.garsalix.drivertransportjs.fragment.InCarFragment;
import com.garsalix.drivertransportjs.fragment.MidlleCarFragment;
import com.garsalix.drivertransportjs.fragment.OutCarFragment;
import com.garsalix.drivertransportjs.utils.TiShiDialog;
import com.githang.statusbar.StatusBarCompat;

import java.util.ArrayList;

/**
 * 车辆出车前，行车中，收车后的三检（车辆类型不是100004时）
 */
public class SubThreeVehiclesActivityActivity extends TwoBaseAty {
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
    private static int TAB_MARGIN_DIP = 25;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_three_vehicles_activity2;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        String plateNo = extras.getString("plateNo");
        String orgId = extras.getString("orgId");
        int data = extras.getInt("data");
        int eTimeMark1 = extras.getInt("eTimeMark1");
        int eTimeMark2 = extras.getInt("eTimeMark2");
        int eTimeMark3 = extras.getInt("eTimeMark3");
        int currentItem = extras.getInt("currentItem");
        int ftId = extras.getInt("ftId");
        img_carbefore.setImageResource(eTimeMark1 == 1 ? R.mipmap.carbefore : R.mipmap.carbeforenormal);
        carline.setImageResource(eTimeMark2 == 1 ? R.mipmap.carline : R.mipmap.carlinenormal);
        img_carmiddle.setImageResource(eTimeMark2 == 1 ? R.mipmap.carmiddle : R.mipmap.carmiddlenormal);
        carline1.setImageResource(eTimeMark3 == 1 ? R.mipmap.carline : R.mipmap.carlinenormal);
        img_carafter.setImageResource(eTimeMark3 == 1 ? R.mipmap.carafter : R.mipmap.carafternormal);

        ArrayList<Fragment> fragments = new ArrayList<>();
        //出车前检查
        OutCarFragment outCarFragment = new OutCarFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putString("plateNo", plateNo);
        bundle0.putString("orgId", orgId);
        bundle0.putInt("data", data);
        bundle0.putInt("eTimeMark1", eTimeMark1);
        bundle0.putInt("ftId", ftId);
        outCarFragment.setArguments(bundle0);
        fragments.add(outCarFragment);
        //行车中检查
        MidlleCarFragment midlleCarFragment = new MidlleCarFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putString("plateNo", plateNo);
        bundle1.putString("orgId", orgId);
        bundle1.putInt("data", data);
        bundle1.putInt("eTimeMark1", eTimeMark1);
        bundle1.putInt("eTimeMark2", eTimeMark2);
        midlleCarFragment.setArguments(bundle1);
        fragments.add(midlleCarFragment);
        //收车后检查
        InCarFragment inCarFragment = new InCarFragment();
        Bundle bundle2 = new Bundle(bundle1);
        bundle2.putInt("eTimeMark3", eTimeMark3);
        inCarFragment.setArguments(bundle2);
        fragments.add(inCarFragment);

        ArrayList<String> list_title = new ArrayList<>();
        for (int i = 0; i < fragments.size(); i++) {
            list_title.add("");
            TabLayout2.addTab(TabLayout2.newTab().setText(""));
        }
        TabLayout2.setTabMode(TabLayout.MODE_FIXED);
        myviewpager.setAdapter(new LearnCarAdapter(getSupportFragmentManager(), fragments, list_title));
        myviewpager.setOffscreenPageLimit(3);
        TabLayout2.setupWithViewPager(myviewpager);
        myviewpager.setCurrentItem(currentItem);
        TabLayout2.getTabAt(currentItem).select();
        SubThreeVehiclesActivityActivity2.setIndicator(this, TabLayout2, TAB_MARGIN_DIP, TAB_MARGIN_DIP);
        img_carback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //三个阶段的照片地址
        for (String name : new String[]{"VehTeeUrl", "VehTeeUrl1", "VehTeeUrl2"}) {
            SharedPreferences.Editor editor = getSharedPreferences(name, MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
        }
    }

    @Override
    public void onBackPressed() {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(this);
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

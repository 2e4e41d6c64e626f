package com.garsalix.drivertransportjs.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager under a TabLayout: one fragment a page, the tab titled from list_title at
 * the same index. The lists are used as given, not copied.
 */
public class LearnPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> list_title;

    public LearnPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> list_title) {
        super(fm);
        this.fragments = fragments;
        this.list_title = list_title;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list_title.get(position);
    }
}

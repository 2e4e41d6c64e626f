package com.garsalix.drivertransportjs.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * The tab pages of the activities (vehicle checks, personnel, recruitment, thematic learning):
 * the same paging as LearnPagerAdapter.
 */
public class LearnCarAdapter extends LearnPagerAdapter {

    public LearnCarAdapter(FragmentManager fm, List<Fragment> fragments, List<String> list_title) {
        super(fm, fragments, list_title);
    }
}

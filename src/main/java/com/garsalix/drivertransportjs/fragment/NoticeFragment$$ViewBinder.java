/*
 * Looks up NoticeFragment's message-count frame, tab bar and view pager by id, casts each view to
 * its widget type and stores it on the fragment. unbind sets all three fields back to null.
 */
package com.garsalix.drivertransportjs.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class NoticeFragment$$ViewBinder<T extends NoticeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so all three views must be present.
    view = finder.findRequiredView(source, R.id.rl_msg_countFrame, "field 'rlMsgCountFrame'");
    target.rlMsgCountFrame = (RelativeLayout) finder.castView(view, R.id.rl_msg_countFrame, "field 'rlMsgCountFrame'");
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title1, "field 'TabLayout1'");
    target.TabLayout1 = (TabLayout) finder.castView(view, R.id.tab_FindFragment_title1, "field 'TabLayout1'");
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = (ViewPager) finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
  }

  @Override public void unbind(T target) {
    target.rlMsgCountFrame = null;
    target.TabLayout1 = null;
    target.myviewpager = null;
  }
}

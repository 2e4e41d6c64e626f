/*
 * Links SubIllegalLearningActivity's tab bar and pager fields to their layout views. bind looks up
 * each view by id, fails with the quoted field description if the view is missing, and casts it.
 * unbind clears both references.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class SubIllegalLearningActivity$$ViewBinder<T extends SubIllegalLearningActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title1, "field 'TabLayout1'");
    target.TabLayout1 = finder.castView(view, R.id.tab_FindFragment_title1, "field 'TabLayout1'");
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
  }

  @Override public void unbind(T target) {
    target.TabLayout1 = null;
    target.myviewpager = null;
  }
}

/*
 * Connects SubSafeLearnActivity's tab bar and pager fields to their layout views through
 * ButterKnife. bind looks up each required view by id in source and casts it into the target
 * field, and unbind sets both fields back to null so the activity no longer holds the views.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class SubSafeLearnActivity$$ViewBinder<T extends SubSafeLearnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

/*
 * Fills SafeLearnFgt's pager and tab fields from source, casting each one to its field type and
 * throwing with the quoted name if a view is missing; unbind sets both fields back to null.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class SafeLearnFgt$$ViewBinder<T extends com.garsalix.drivertransportjs.fragment.SafeLearnFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myviewpager, "field 'myviewpager'");
    target.myviewpager = finder.castView(view, R.id.myviewpager, "field 'myviewpager'");
    // The view with id tab_FindFragment_title is stored in the field named TabLayout.
    view = finder.findRequiredView(source, R.id.tab_FindFragment_title, "field 'TabLayout'");
    target.TabLayout = finder.castView(view, R.id.tab_FindFragment_title, "field 'TabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.myviewpager = null;
    target.TabLayout = null;
  }
}

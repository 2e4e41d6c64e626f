/*
 * Binds AdditionalCoursesFragment's view fields from the source view: each required id must be
 * present or the lookup fails, and the list view is cast to LRecyclerView before it is assigned.
 */
package com.garsalix.drivertransportjs.illegallearningfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class AdditionalCoursesFragment$$ViewBinder<T extends AdditionalCoursesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = (View) view;
    view = finder.findRequiredView(source, R.id.lv_additioncourse, "field 'lv_additioncourse'");
    target.lv_additioncourse = (LRecyclerView) finder.castView(view, R.id.lv_additioncourse, "field 'lv_additioncourse'");
  }

  @Override
  public void unbind(T target) {
    // Clearing both fields drops the fragment's references to the views once they are released.
    target.empty_view = null;
    target.lv_additioncourse = null;
  }
}

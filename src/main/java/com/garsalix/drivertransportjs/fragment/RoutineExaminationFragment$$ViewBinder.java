/*
 * Fills RoutineExaminationFragment's list and empty-view fields from source by id, throwing with
 * the quoted field name if a view is missing or has the wrong type; unbind sets both fields back
 * to null.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class RoutineExaminationFragment$$ViewBinder<T extends com.garsalix.drivertransportjs.fragment.RoutineExaminationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_hole, "field 'lv_hole'");
    target.lv_hole = finder.castView(view, R.id.listview_hole, "field 'lv_hole'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  @Override
  public void unbind(T target) {
    target.lv_hole = null;
    target.empty_view = null;
  }
}

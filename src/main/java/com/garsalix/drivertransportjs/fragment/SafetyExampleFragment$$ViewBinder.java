/*
 * Binds the hole-course list view and the empty view from the source to SafetyExampleFragment's
 * fields by id; unbind sets both back to null.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class SafetyExampleFragment$$ViewBinder<T extends SafetyExampleFragment> implements ButterKnife.ViewBinder<T> {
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
    // After unbind the fields stay null until bind runs again.
    target.lv_hole = null;
    target.empty_view = null;
  }
}

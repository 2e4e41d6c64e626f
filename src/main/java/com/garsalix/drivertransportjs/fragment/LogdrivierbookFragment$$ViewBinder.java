/*
 * Binds LogdrivierbookFragment's list view and empty view from the inflated layout through
 * ButterKnife, and clears both references on unbind so the fragment no longer holds views from a
 * discarded layout.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class LogdrivierbookFragment$$ViewBinder<T extends LogdrivierbookFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview_log, "field 'listview_log'");
    target.listview_log = (ListView) finder.castView(view, R.id.listview_log, "field 'listview_log'");
    // empty_view is stored as a plain View, so unlike the list it needs no cast.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  @Override public void unbind(T target) {
    target.listview_log = null;
    target.empty_view = null;
  }
}

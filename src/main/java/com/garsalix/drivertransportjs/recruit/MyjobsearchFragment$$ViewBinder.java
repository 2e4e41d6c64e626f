/*
 * Wires the fragment's layout views into MyjobsearchFragment's fields and sends taps on
 * tv_myjobsure to its onClick through a debouncing listener; unbind sets the same three fields
 * back to null.
 */
package com.garsalix.drivertransportjs.recruit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class MyjobsearchFragment$$ViewBinder<T extends MyjobsearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is a required one, so a layout that lacks any of these ids makes binding fail
    // instead of leaving a field null.
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.lv_myjob = finder.castView(finder.findRequiredView(source, R.id.lv_myjob, "field 'lv_myjob'"), R.id.lv_myjob, "field 'lv_myjob'");
    view = finder.findRequiredView(source, R.id.tv_myjobsure, "field 'tv_myjobsure' and method 'onClick'");
    target.tv_myjobsure = finder.castView(view, R.id.tv_myjobsure, "field 'tv_myjobsure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.empty_view = null;
    target.lv_myjob = null;
    target.tv_myjobsure = null;
  }
}

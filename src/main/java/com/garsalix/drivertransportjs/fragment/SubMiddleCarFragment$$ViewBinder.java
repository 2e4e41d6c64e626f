/*
 * Connects SubMiddleCarFragment to its layout. bind looks up six views by id in source, casts each
 * into the matching field of target, and attaches debounced click listeners to the tv_middle1 and
 * tv_middle2 views that forward to target.onClick. unbind clears the same six fields.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SubMiddleCarFragment$$ViewBinder<T extends SubMiddleCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not present in source, so a layout lacking any of these
    // views fails at bind time.
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
    target.tv_year = finder.castView(view, R.id.tv_year, "field 'tv_year'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    // The field tv_sure is filled from the view with id tv_middle2, the same pairing as its @Bind
    // in the fragment.
    view = finder.findRequiredView(source, R.id.tv_middle2, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_middle2, "field 'tv_sure'");
    // The debounced listener drops rapid repeat taps, so one tap leads to one onClick and one
    // submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tv_car'");
    target.tv_car = finder.castView(view, R.id.tv_car, "field 'tv_car'");
    view = finder.findRequiredView(source, R.id.tv_middle1, "field 'tv_middle1' and method 'onClick'");
    target.tv_middle1 = finder.castView(view, R.id.tv_middle1, "field 'tv_middle1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_middlw, "field 'ed_middlw'");
    target.ed_middlw = finder.castView(view, R.id.ed_middlw, "field 'ed_middlw'");
  }

  /**
   * Nulling every bound field leaves the fragment holding no references to views from a layout
   * that is gone.
   */
  @Override public void unbind(T target) {
    target.tv_year = null;
    target.tv_month = null;
    target.tv_sure = null;
    target.tv_car = null;
    target.tv_middle1 = null;
    target.ed_middlw = null;
  }
}

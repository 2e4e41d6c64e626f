/*
 * Wires SubHoleStatisticsAllLookActivity's back button, three count labels, company label and two
 * bar charts to their layout views. It also routes back-button clicks to the activity's onClick.
 * unbind nulls every field that bind set, so the activity keeps no view references after
 * unbinding.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SubHoleStatisticsAllLookActivity$$ViewBinder<T extends SubHoleStatisticsAllLookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback' and method 'onClick'");
    target.img_hiddenback = finder.castView(view, R.id.img_hiddenback, "field 'img_hiddenback'");
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, then
    // passes the clicked view to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_holetotal1, "field 'tv_holetotal1'");
    target.tv_holetotal1 = finder.castView(view, R.id.tv_holetotal1, "field 'tv_holetotal1'");
    view = finder.findRequiredView(source, R.id.tv_holetotal3, "field 'tv_holetotal3'");
    target.tv_holetotal3 = finder.castView(view, R.id.tv_holetotal3, "field 'tv_holetotal3'");
    view = finder.findRequiredView(source, R.id.tv_holetotal5, "field 'tv_holetotal5'");
    target.tv_holetotal5 = finder.castView(view, R.id.tv_holetotal5, "field 'tv_holetotal5'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
    target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
    // Field names and ids are offset by one: brt_hole1 takes the view with id brt_hole2, and
    // brt_hole2 takes the view with id brt_hole3.
    view = finder.findRequiredView(source, R.id.brt_hole2, "field 'brt_hole1'");
    target.brt_hole1 = finder.castView(view, R.id.brt_hole2, "field 'brt_hole1'");
    view = finder.findRequiredView(source, R.id.brt_hole3, "field 'brt_hole2'");
    target.brt_hole2 = finder.castView(view, R.id.brt_hole3, "field 'brt_hole2'");
  }

  @Override public void unbind(T target) {
    target.img_hiddenback = null;
    target.tv_holetotal1 = null;
    target.tv_holetotal3 = null;
    target.tv_holetotal5 = null;
    target.tv_company = null;
    target.brt_hole1 = null;
    target.brt_hole2 = null;
  }
}

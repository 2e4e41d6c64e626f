/*
 * Connects a ThreeVehiclesActivity's view fields to the views in its layout. bind finds each
 * required view by id in source, casts it to the field's type and stores it on target, and the two
 * date labels also pass their clicks to target.onClick. unbind sets the same five fields back to
 * null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class ThreeVehiclesActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.ThreeVehiclesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the given field description, when the id is not found in
    // source.
    view = finder.findRequiredView(source, R.id.listview_message, "field 'lv_vehicles'");
    target.lv_vehicles = finder.castView(view, R.id.listview_message, "field 'lv_vehicles'");
    view = finder.findRequiredView(source, R.id.tv_vehicles, "field 'tv_vehicles'");
    target.tv_vehicles = finder.castView(view, R.id.tv_vehicles, "field 'tv_vehicles'");
    view = finder.findRequiredView(source, R.id.tv_vehicles1, "field 'tv_year' and method 'onClick'");
    target.tv_year = finder.castView(view, R.id.tv_vehicles1, "field 'tv_year'");
    // The debouncing listener ignores a click that follows another too quickly, so one tap opens
    // one picker.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_vehicles2, "field 'tv_mounth' and method 'onClick'");
    target.tv_mounth = finder.castView(view, R.id.tv_vehicles2, "field 'tv_mounth'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  @Override
  public void unbind(T target) {
    target.lv_vehicles = null;
    target.tv_vehicles = null;
    target.tv_year = null;
    target.tv_mounth = null;
    target.empty_view = null;
  }
}

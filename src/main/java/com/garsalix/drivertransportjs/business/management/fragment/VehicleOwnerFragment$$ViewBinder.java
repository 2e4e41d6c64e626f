/*
 * Binds the views of VehicleOwnerFragment's layout to the fragment's fields and routes two of them
 * to its click handler. bind looks up each required view by id in the source, casts it to the
 * field's type and stores it on the target. unbind clears the same seven fields.
 */
package com.garsalix.drivertransportjs.business.management.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class VehicleOwnerFragment$$ViewBinder<T extends VehicleOwnerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_vehicle, "field 'ed_vehicle'");
    target.ed_vehicle = finder.castView(view, R.id.ed_vehicle, "field 'ed_vehicle'");
    view = finder.findRequiredView(source, R.id.ed_vehicle1, "field 'ed_vehicle1'");
    target.ed_vehicle1 = finder.castView(view, R.id.ed_vehicle1, "field 'ed_vehicle1'");
    view = finder.findRequiredView(source, R.id.sp_vehicle, "field 'sp_vehicle'");
    target.sp_vehicle = finder.castView(view, R.id.sp_vehicle, "field 'sp_vehicle'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClick'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    // The add icon and the search text share one handler, target.onClick, which tells them apart
    // by view id. The debouncing listener drops rapid repeat taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'tv_serach' and method 'onClick'");
    target.tv_serach = finder.castView(view, R.id.tv_serach, "field 'tv_serach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_vehicle, "field 'lv_vehicle'");
    target.lv_vehicle = finder.castView(view, R.id.lv_vehicle, "field 'lv_vehicle'");
    // empty_view is stored as a plain View with no cast, since its field is declared as View.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field releases the views. Any later use of these fields before bind runs
    // again will fail.
    target.ed_vehicle = null;
    target.ed_vehicle1 = null;
    target.sp_vehicle = null;
    target.img_add = null;
    target.tv_serach = null;
    target.lv_vehicle = null;
    target.empty_view = null;
  }
}

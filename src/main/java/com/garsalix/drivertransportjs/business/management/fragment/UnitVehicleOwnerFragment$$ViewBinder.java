/*
 * Generated ButterKnife binder that copies the views of UnitVehicleOwnerFragment's inflated layout
 * into its fields and wires its two clickable views. bind must run after the layout exists and
 * before the fragment touches any field; unbind clears the same eleven fields.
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

public class UnitVehicleOwnerFragment$$ViewBinder<T extends UnitVehicleOwnerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sp_vehicle, "field 'sp_vehicle'");
    target.sp_vehicle = (Spinner) finder.castView(view, R.id.sp_vehicle, "field 'sp_vehicle'");
    view = finder.findRequiredView(source, R.id.sp_vehicle1, "field 'sp_vehicle1'");
    target.sp_vehicle1 = (Spinner) finder.castView(view, R.id.sp_vehicle1, "field 'sp_vehicle1'");
    view = finder.findRequiredView(source, R.id.sp_vehicle2, "field 'sp_vehicle2'");
    target.sp_vehicle2 = (Spinner) finder.castView(view, R.id.sp_vehicle2, "field 'sp_vehicle2'");
    view = finder.findRequiredView(source, R.id.ed_vehicle, "field 'ed_vehicle'");
    target.ed_vehicle = (EditText) finder.castView(view, R.id.ed_vehicle, "field 'ed_vehicle'");
    view = finder.findRequiredView(source, R.id.ed_vehicle1, "field 'ed_vehicle1'");
    target.ed_vehicle1 = (EditText) finder.castView(view, R.id.ed_vehicle1, "field 'ed_vehicle1'");
    view = finder.findRequiredView(source, R.id.ed_vehicle2, "field 'ed_vehicle2'");
    target.ed_vehicle2 = (EditText) finder.castView(view, R.id.ed_vehicle2, "field 'ed_vehicle2'");
    view = finder.findRequiredView(source, R.id.sp_vehicle3, "field 'sp_vehicle3'");
    target.sp_vehicle3 = (Spinner) finder.castView(view, R.id.sp_vehicle3, "field 'sp_vehicle3'");
    // img_add and tv_serach both forward to the same target.onClick, which tells them apart by
    // view id. DebouncingOnClickListener lets the library drop a second click that arrives
    // straight after the first.
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClick'");
    target.img_add = (ImageView) finder.castView(view, R.id.img_add, "field 'img_add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'tv_serach' and method 'onClick'");
    target.tv_serach = (TextView) finder.castView(view, R.id.tv_serach, "field 'tv_serach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_vehicle, "field 'lv_vehicle'");
    target.lv_vehicle = (LRecyclerView) finder.castView(view, R.id.lv_vehicle, "field 'lv_vehicle'");
    // empty_view is assigned as a plain View with no cast, because the field is declared as View.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  @Override
  public void unbind(T target) {
    target.sp_vehicle = null;
    target.sp_vehicle1 = null;
    target.sp_vehicle2 = null;
    target.ed_vehicle = null;
    target.ed_vehicle1 = null;
    target.ed_vehicle2 = null;
    target.sp_vehicle3 = null;
    target.img_add = null;
    target.tv_serach = null;
    target.lv_vehicle = null;
    target.empty_view = null;
  }
}

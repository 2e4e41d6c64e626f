/*
 * Connects a UnitUserManagementFragment to the views in its layout. bind looks up each required
 * view by resource id, casts it to the type of the matching field and assigns it. It also hooks
 * the two clickable views to the fragment's onClick. unbind clears the same eleven fields, so the
 * fragment no longer references the views. bind must run before the fragment reads any of these
 * fields, and after unbind they are all null.
 */
package com.garsalix.drivertransportjs.business.management.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class UnitUserManagementFragment$$ViewBinder<T extends com.garsalix.drivertransportjs.business.management.fragment.UnitUserManagementFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, so every id listed here must exist
   * in the inflated layout. The quoted string describes the field in that failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sp_vehicle, "field 'sp_vehicle'");
    target.sp_vehicle = finder.castView(view, R.id.sp_vehicle, "field 'sp_vehicle'");
    view = finder.findRequiredView(source, R.id.sp_vehicle1, "field 'sp_vehicle1'");
    target.sp_vehicle1 = finder.castView(view, R.id.sp_vehicle1, "field 'sp_vehicle1'");
    view = finder.findRequiredView(source, R.id.sp_vehicle2, "field 'sp_vehicle2'");
    target.sp_vehicle2 = finder.castView(view, R.id.sp_vehicle2, "field 'sp_vehicle2'");
    view = finder.findRequiredView(source, R.id.ed_vehicle, "field 'ed_vehicle'");
    target.ed_vehicle = finder.castView(view, R.id.ed_vehicle, "field 'ed_vehicle'");
    view = finder.findRequiredView(source, R.id.ed_vehicle1, "field 'ed_vehicle1'");
    target.ed_vehicle1 = finder.castView(view, R.id.ed_vehicle1, "field 'ed_vehicle1'");
    view = finder.findRequiredView(source, R.id.ed_vehicle2, "field 'ed_vehicle2'");
    target.ed_vehicle2 = finder.castView(view, R.id.ed_vehicle2, "field 'ed_vehicle2'");
    view = finder.findRequiredView(source, R.id.sp_vehicle3, "field 'sp_vehicle3'");
    target.sp_vehicle3 = finder.castView(view, R.id.sp_vehicle3, "field 'sp_vehicle3'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClick'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    // DebouncingOnClickListener drops clicks that come too close together and passes the rest to
    // doClick, which forwards the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'tv_serach' and method 'onClick'");
    target.tv_serach = finder.castView(view, R.id.tv_serach, "field 'tv_serach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_vehicle, "field 'lv_vehicle'");
    target.lv_vehicle = finder.castView(view, R.id.lv_vehicle, "field 'lv_vehicle'");
    // empty_view is assigned without castView because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  /**
   * Nulls exactly the fields assigned in bind, so any field added to bind needs a matching line
   * here.
   */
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

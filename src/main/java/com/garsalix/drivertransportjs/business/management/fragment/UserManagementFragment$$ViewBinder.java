/*
 * Looks up each view the user-management fragment needs by resource id in the given source, casts
 * it and stores it in the matching field of the target, and routes clicks on the add icon and the
 * search text to the target's onClick. The unbind method clears the same seven fields.
 * findRequiredView throws when an id is missing, so the layout must contain every view named here.
 */
package com.garsalix.drivertransportjs.business.management.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class UserManagementFragment$$ViewBinder<T extends UserManagementFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_vehicle, "field 'ed_vehicle'");
    target.ed_vehicle = finder.castView(view, R.id.ed_vehicle, "field 'ed_vehicle'");
    view = finder.findRequiredView(source, R.id.ed_vehicle1, "field 'ed_vehicle1'");
    target.ed_vehicle1 = finder.castView(view, R.id.ed_vehicle1, "field 'ed_vehicle1'");
    view = finder.findRequiredView(source, R.id.sp_vehicle, "field 'sp_vehicle'");
    target.sp_vehicle = finder.castView(view, R.id.sp_vehicle, "field 'sp_vehicle'");
    // The description names both the field and the click method, so an error for this missing view
    // mentions both uses.
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClick'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    // The debouncing listener drops a click that comes right after another one, before it reaches
    // target.onClick.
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
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // Stored as a plain View with no cast, because the field's type is View.
    target.empty_view = view;
  }

  /**
   * Only the field references are nulled; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ed_vehicle = null;
    target.ed_vehicle1 = null;
    target.sp_vehicle = null;
    target.img_add = null;
    target.tv_serach = null;
    target.lv_vehicle = null;
    target.empty_view = null;
  }
}

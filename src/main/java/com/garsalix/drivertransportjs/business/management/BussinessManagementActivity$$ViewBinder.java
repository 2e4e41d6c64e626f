/*
 * Attaches BussinessManagementActivity's views from its layout by id, and detaches them again.
 * bind looks up each view, casts it to the field's type and stores it on the target. The back
 * image and the search text also get a click listener that forwards to the activity's onClick.
 * unbind sets every bound field back to null, so those fields must not be used after it.
 */
package com.garsalix.drivertransportjs.business.management;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class BussinessManagementActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.business.management.BussinessManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is absent from the layout, naming
    // both the field and the onClick method that depend on it.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables after the previous
    // one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sp_busness = finder.castView(finder.findRequiredView(source, R.id.sp_busness, "field 'sp_busness'"), R.id.sp_busness, "field 'sp_busness'");
    target.sp_busness1 = finder.castView(finder.findRequiredView(source, R.id.sp_busness1, "field 'sp_busness1'"), R.id.sp_busness1, "field 'sp_busness1'");
    target.sp_busness2 = finder.castView(finder.findRequiredView(source, R.id.sp_busness2, "field 'sp_busness2'"), R.id.sp_busness2, "field 'sp_busness2'");
    target.sp_busness3 = finder.castView(finder.findRequiredView(source, R.id.sp_busness3, "field 'sp_busness3'"), R.id.sp_busness3, "field 'sp_busness3'");
    target.ed_business = finder.castView(finder.findRequiredView(source, R.id.ed_business, "field 'ed_business'"), R.id.ed_business, "field 'ed_business'");
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'tv_serach' and method 'onClick'");
    target.tv_serach = finder.castView(view, R.id.tv_serach, "field 'tv_serach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // empty_view is stored as a plain View, so it needs no cast.
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.lv_bussiness = finder.castView(finder.findRequiredView(source, R.id.lv_bussiness, "field 'lv_bussiness'"), R.id.lv_bussiness, "field 'lv_bussiness'");
  }

  @Override
  public void unbind(T target) {
    target.img_back = null;
    target.sp_busness = null;
    target.sp_busness1 = null;
    target.sp_busness2 = null;
    target.sp_busness3 = null;
    target.ed_business = null;
    target.tv_serach = null;
    target.empty_view = null;
    target.lv_bussiness = null;
  }
}

/*
 * Wires the views of PractitionersFragment. bind finds each required view in source by resource
 * id, casts it to the field's type and stores it on the target. The add and search views also get
 * a debouncing listener that forwards to the fragment's one onClick. unbind nulls the same eight
 * fields, so the fragment drops its view references once the layout is gone.
 */
package com.garsalix.drivertransportjs.business.management.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class PractitionersFragment$$ViewBinder<T extends PractitionersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with this description in the message, if the layout lacks the id,
    // so a missing view fails at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.ed_practitioners, "field 'ed_practitioners'");
    target.ed_practitioners = finder.castView(view, R.id.ed_practitioners, "field 'ed_practitioners'");
    view = finder.findRequiredView(source, R.id.ed_practitioners1, "field 'ed_practitioners1'");
    target.ed_practitioners1 = finder.castView(view, R.id.ed_practitioners1, "field 'ed_practitioners1'");
    view = finder.findRequiredView(source, R.id.ed_practitioners2, "field 'ed_practitioners2'");
    target.ed_practitioners2 = finder.castView(view, R.id.ed_practitioners2, "field 'ed_practitioners2'");
    view = finder.findRequiredView(source, R.id.sp_practitioners, "field 'sp_practitioners'");
    target.sp_practitioners = finder.castView(view, R.id.sp_practitioners, "field 'sp_practitioners'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClick'");
    target.img_add = finder.castView(view, R.id.img_add, "field 'img_add'");
    // DebouncingOnClickListener drops clicks that come in quick succession. Both bound buttons
    // share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'tv_serach' and method 'onClick'");
    target.tv_serach = finder.castView(view, R.id.tv_serach, "field 'tv_serach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_practitioners, "field 'lv_practitioners'");
    target.lv_practitioners = finder.castView(view, R.id.lv_practitioners, "field 'lv_practitioners'");
    // empty_view is a plain View field, so no cast step is needed.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set. The click listeners stay attached to the views
    // themselves.
    target.ed_practitioners = null;
    target.ed_practitioners1 = null;
    target.ed_practitioners2 = null;
    target.sp_practitioners = null;
    target.img_add = null;
    target.tv_serach = null;
    target.lv_practitioners = null;
    target.empty_view = null;
  }
}

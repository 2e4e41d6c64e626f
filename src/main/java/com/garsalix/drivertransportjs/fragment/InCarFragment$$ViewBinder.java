/*
 * Connects every view field of InCarFragment to its layout view and routes thirteen of those
 * views' clicks to the fragment's single onClick method. bind must run after the layout is
 * inflated, because each lookup goes through ButterKnife's Finder against the given source. unbind
 * clears the same 27 fields once the views are no longer valid. Several fields take a view id that
 * differs from the field name, so the id in each lookup, not the field name, decides which view is
 * attached.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

/**
 * ButterKnife finds this binder from the target class name plus the $$ViewBinder suffix. The type
 * parameter lets it bind InCarFragment or any subclass of it.
 */
public class InCarFragment$$ViewBinder<T extends com.garsalix.drivertransportjs.fragment.InCarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener is attached right after its own
    // lookup, before the variable is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
    target.tv_year = finder.castView(view, R.id.tv_year, "field 'tv_year'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    // This is the submit button: view id tv_vehicles is stored in field tv_sure, and onClick
    // switches on that id.
    view = finder.findRequiredView(source, R.id.tv_vehicles, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_vehicles, "field 'tv_sure'");
    // Each listener is ButterKnife's debouncing wrapper, which drops a click arriving before a
    // previous debounced click has been handled. All thirteen forward to the same onClick, which
    // tells them apart by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tv_car'");
    target.tv_car = finder.castView(view, R.id.tv_car, "field 'tv_car'");
    view = finder.findRequiredView(source, R.id.tv_more7, "field 'tv_more7' and method 'onClick'");
    target.tv_more7 = finder.castView(view, R.id.tv_more7, "field 'tv_more7'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more6, "field 'tv_more6' and method 'onClick'");
    target.tv_more6 = finder.castView(view, R.id.tv_more6, "field 'tv_more6'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more8, "field 'tv_more8'");
    target.tv_more8 = finder.castView(view, R.id.tv_more8, "field 'tv_more8'");
    view = finder.findRequiredView(source, R.id.tv_more5, "field 'tv_more5' and method 'onClick'");
    target.tv_more5 = finder.castView(view, R.id.tv_more5, "field 'tv_more5'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Id tv_check3 is held as tv_address, the text that shows an exam address already recorded on
    // the server.
    view = finder.findRequiredView(source, R.id.tv_check3, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_check3, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.ed_vehicle, "field 'ed_vehicle'");
    target.ed_vehicle = finder.castView(view, R.id.ed_vehicle, "field 'ed_vehicle'");
    // Id tv_adress lands in tv_adress1, the located-address text. tv_address above holds a
    // different view.
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress1'");
    target.tv_adress1 = finder.castView(view, R.id.tv_adress, "field 'tv_adress1'");
    view = finder.findRequiredView(source, R.id.re_adress, "field 're_adress'");
    target.re_adress = finder.castView(view, R.id.re_adress, "field 're_adress'");
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tv_first' and method 'onClick'");
    target.tv_first = finder.castView(view, R.id.tv_first, "field 'tv_first'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tv_second' and method 'onClick'");
    target.tv_second = finder.castView(view, R.id.tv_second, "field 'tv_second'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vehicles_expandablelistview, "field 'lv_vehicles'");
    target.lv_vehicles = finder.castView(view, R.id.vehicles_expandablelistview, "field 'lv_vehicles'");
    // empty_view is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    // All six photo slots are clickable, but the handler for the sixth slot only reports the
    // five-photo limit.
    view = finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'onClick'");
    target.img_takephoto = finder.castView(view, R.id.img_takephoto, "field 'img_takephoto'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto1, "field 'img_takephoto1' and method 'onClick'");
    target.img_takephoto1 = finder.castView(view, R.id.img_takephoto1, "field 'img_takephoto1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto2, "field 'img_takephoto2' and method 'onClick'");
    target.img_takephoto2 = finder.castView(view, R.id.img_takephoto2, "field 'img_takephoto2'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto3, "field 'img_takephoto3' and method 'onClick'");
    target.img_takephoto3 = finder.castView(view, R.id.img_takephoto3, "field 'img_takephoto3'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto4, "field 'img_takephoto4' and method 'onClick'");
    target.img_takephoto4 = finder.castView(view, R.id.img_takephoto4, "field 'img_takephoto4'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto5, "field 'img_takephoto5' and method 'onClick'");
    target.img_takephoto5 = finder.castView(view, R.id.img_takephoto5, "field 'img_takephoto5'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.le_takephoto, "field 'le_takephoto'");
    target.le_takephoto = finder.castView(view, R.id.le_takephoto, "field 'le_takephoto'");
    view = finder.findRequiredView(source, R.id.le_sign, "field 'le_sign'");
    target.le_sign = finder.castView(view, R.id.le_sign, "field 'le_sign'");
    view = finder.findRequiredView(source, R.id.tv_after1, "field 'tv_after1' and method 'onClick'");
    target.tv_after1 = finder.castView(view, R.id.tv_after1, "field 'tv_after1'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The signature pad and the signature image get no click handlers; the pad is cleared through
    // tv_after1 instead.
    view = finder.findRequiredView(source, R.id.signatureview, "field 'signatureview'");
    target.signatureview = finder.castView(view, R.id.signatureview, "field 'signatureview'");
    view = finder.findRequiredView(source, R.id.img_sign2, "field 'img_sign2'");
    target.img_sign2 = finder.castView(view, R.id.img_sign2, "field 'img_sign2'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views. The
   * fragment's null check on lv_vehicles is what tolerates a list callback that arrives after this
   * runs.
   */
  @Override
  public void unbind(T target) {
    target.tv_year = null;
    target.tv_month = null;
    target.tv_sure = null;
    target.tv_car = null;
    target.tv_more7 = null;
    target.tv_more6 = null;
    target.tv_more8 = null;
    target.tv_more5 = null;
    target.tv_address = null;
    target.ed_vehicle = null;
    target.tv_adress1 = null;
    target.re_adress = null;
    target.tv_first = null;
    target.tv_second = null;
    target.lv_vehicles = null;
    target.empty_view = null;
    target.img_takephoto = null;
    target.img_takephoto1 = null;
    target.img_takephoto2 = null;
    target.img_takephoto3 = null;
    target.img_takephoto4 = null;
    target.img_takephoto5 = null;
    target.le_takephoto = null;
    target.le_sign = null;
    target.tv_after1 = null;
    target.signatureview = null;
    target.img_sign2 = null;
  }
}

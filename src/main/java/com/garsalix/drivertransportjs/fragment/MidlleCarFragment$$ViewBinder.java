/*
 * Copies the fragment's layout views into its fields, wires its click handlers, and later clears
 * those fields. bind looks up each id in the source with findRequiredView, which throws when the
 * id is absent, then casts the view to the field's declared type with castView. Twelve of the
 * views also get a DebouncingOnClickListener that forwards to the fragment's single onClick, which
 * tells them apart by id. unbind nulls all 23 fields that bind set, so bind must run after the
 * layout is inflated and before any code reads these fields.
 */
package com.garsalix.drivertransportjs.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.NestedExpandaleListView;

/**
 * Generic over the fragment type so a subclass of MidlleCarFragment can reuse this binder. The
 * fields it writes have no access modifier on the fragment, which is why the binder must sit in
 * the same package.
 */
public class MidlleCarFragment$$ViewBinder<T extends com.garsalix.drivertransportjs.fragment.MidlleCarFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reassigned by every lookup, so each setOnClickListener call applies
   * to the view found on the line just above it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument is only the description used in the exception message when the id is
    // missing or the cast fails.
    view = finder.findRequiredView(source, R.id.tv_year, "field 'tv_year'");
    target.tv_year = finder.castView(view, R.id.tv_year, "field 'tv_year'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tv_month'");
    target.tv_month = finder.castView(view, R.id.tv_month, "field 'tv_month'");
    // Field name and id differ here: tv_sure holds the view with id tv_vehicles, which the
    // fragment's onClick handles as its submit action.
    view = finder.findRequiredView(source, R.id.tv_vehicles, "field 'tv_sure' and method 'onClick'");
    target.tv_sure = finder.castView(view, R.id.tv_vehicles, "field 'tv_sure'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click through any such
    // listener is still pending re-enable, so a double tap runs onClick once. doClick passes the
    // clicked view on so the fragment's switch on its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tv_car'");
    target.tv_car = finder.castView(view, R.id.tv_car, "field 'tv_car'");
    view = finder.findRequiredView(source, R.id.tv_more7, "field 'tv_more7' and method 'onClick'");
    target.tv_more7 = finder.castView(view, R.id.tv_more7, "field 'tv_more7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more6, "field 'tv_more6' and method 'onClick'");
    target.tv_more6 = finder.castView(view, R.id.tv_more6, "field 'tv_more6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_more8 gets no listener here, so tapping it calls nothing in the fragment.
    view = finder.findRequiredView(source, R.id.tv_more8, "field 'tv_more8'");
    target.tv_more8 = finder.castView(view, R.id.tv_more8, "field 'tv_more8'");
    view = finder.findRequiredView(source, R.id.tv_more5, "field 'tv_more5' and method 'onClick'");
    target.tv_more5 = finder.castView(view, R.id.tv_more5, "field 'tv_more5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Another name and id mismatch: the field tv_address is bound to R.id.tv_check3, and
    // tv_adress1 below is bound to R.id.tv_adress.
    view = finder.findRequiredView(source, R.id.tv_check3, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_check3, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.ed_vehicle, "field 'ed_vehicle'");
    target.ed_vehicle = finder.castView(view, R.id.ed_vehicle, "field 'ed_vehicle'");
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress1'");
    target.tv_adress1 = finder.castView(view, R.id.tv_adress, "field 'tv_adress1'");
    view = finder.findRequiredView(source, R.id.re_adress, "field 're_adress'");
    target.re_adress = finder.castView(view, R.id.re_adress, "field 're_adress'");
    view = finder.findRequiredView(source, R.id.vehicles_expandablelistview, "field 'lv_vehicles'");
    target.lv_vehicles = finder.castView(view, R.id.vehicles_expandablelistview, "field 'lv_vehicles'");
    // empty_view is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.img_takephoto, "field 'img_takephoto' and method 'onClick'");
    target.img_takephoto = finder.castView(view, R.id.img_takephoto, "field 'img_takephoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto1, "field 'img_takephoto1' and method 'onClick'");
    target.img_takephoto1 = finder.castView(view, R.id.img_takephoto1, "field 'img_takephoto1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto2, "field 'img_takephoto2' and method 'onClick'");
    target.img_takephoto2 = finder.castView(view, R.id.img_takephoto2, "field 'img_takephoto2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto3, "field 'img_takephoto3' and method 'onClick'");
    target.img_takephoto3 = finder.castView(view, R.id.img_takephoto3, "field 'img_takephoto3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto4, "field 'img_takephoto4' and method 'onClick'");
    target.img_takephoto4 = finder.castView(view, R.id.img_takephoto4, "field 'img_takephoto4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_takephoto5, "field 'img_takephoto5' and method 'onClick'");
    target.img_takephoto5 = finder.castView(view, R.id.img_takephoto5, "field 'img_takephoto5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.le_takephoto, "field 'le_takephoto'");
    target.le_takephoto = finder.castView(view, R.id.le_takephoto, "field 'le_takephoto'");
    view = finder.findRequiredView(source, R.id.tv_first, "field 'tv_first' and method 'onClick'");
    target.tv_first = finder.castView(view, R.id.tv_first, "field 'tv_first'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_second, "field 'tv_second' and method 'onClick'");
    target.tv_second = finder.castView(view, R.id.tv_second, "field 'tv_second'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind stay attached to their views. After
    // this every view field on the fragment is null, which is why the fragment's asynchronous
    // checklist callback tests lv_vehicles before using it.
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
    target.lv_vehicles = null;
    target.empty_view = null;
    target.img_takephoto = null;
    target.img_takephoto1 = null;
    target.img_takephoto2 = null;
    target.img_takephoto3 = null;
    target.img_takephoto4 = null;
    target.img_takephoto5 = null;
    target.le_takephoto = null;
    target.tv_first = null;
    target.tv_second = null;
  }
}

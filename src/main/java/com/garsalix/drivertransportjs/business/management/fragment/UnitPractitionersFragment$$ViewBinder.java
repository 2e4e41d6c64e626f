/*
 * Connects the fragment's layout to its fields. bind looks up each view by resource id in the
 * source, casts it to the field's widget type and stores it on the target. Clicks on the add image
 * and on the search text both go to the fragment's single onClick handler through a debouncing
 * listener. unbind clears the same twelve fields, so a field added to bind needs a matching line
 * there.
 */
package com.garsalix.drivertransportjs.business.management.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class UnitPractitionersFragment$$ViewBinder<T extends UnitPractitionersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every one of
    // these views must exist in the inflated layout. castView reports a wrong widget type using
    // the same text.
    view = finder.findRequiredView(source, R.id.sp_practitioners, "field 'sp_practitioners'");
    target.sp_practitioners = (Spinner) finder.castView(view, R.id.sp_practitioners, "field 'sp_practitioners'");
    view = finder.findRequiredView(source, R.id.sp_practitioners1, "field 'sp_practitioners1'");
    target.sp_practitioners1 = (Spinner) finder.castView(view, R.id.sp_practitioners1, "field 'sp_practitioners1'");
    view = finder.findRequiredView(source, R.id.sp_practitioners2, "field 'sp_practitioners2'");
    target.sp_practitioners2 = (Spinner) finder.castView(view, R.id.sp_practitioners2, "field 'sp_practitioners2'");
    view = finder.findRequiredView(source, R.id.ed_practitioners, "field 'ed_practitioners'");
    target.ed_practitioners = (EditText) finder.castView(view, R.id.ed_practitioners, "field 'ed_practitioners'");
    view = finder.findRequiredView(source, R.id.ed_practitioners1, "field 'ed_practitioners1'");
    target.ed_practitioners1 = (EditText) finder.castView(view, R.id.ed_practitioners1, "field 'ed_practitioners1'");
    view = finder.findRequiredView(source, R.id.ed_practitioners2, "field 'ed_practitioners2'");
    target.ed_practitioners2 = (EditText) finder.castView(view, R.id.ed_practitioners2, "field 'ed_practitioners2'");
    view = finder.findRequiredView(source, R.id.ed_practitioners3, "field 'ed_practitioners3'");
    target.ed_practitioners3 = (EditText) finder.castView(view, R.id.ed_practitioners3, "field 'ed_practitioners3'");
    view = finder.findRequiredView(source, R.id.sp_practitioners3, "field 'sp_practitioners3'");
    target.sp_practitioners3 = (Spinner) finder.castView(view, R.id.sp_practitioners3, "field 'sp_practitioners3'");
    view = finder.findRequiredView(source, R.id.img_add, "field 'img_add' and method 'onClick'");
    target.img_add = (ImageView) finder.castView(view, R.id.img_add, "field 'img_add'");
    // The debouncing listener suppresses rapid repeated clicks and then hands the view to
    // target.onClick, which tells the add image and the search text apart by view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_serach, "field 'tv_serach' and method 'onClick'");
    target.tv_serach = (TextView) finder.castView(view, R.id.tv_serach, "field 'tv_serach'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_practitioners, "field 'lv_practitioners'");
    target.lv_practitioners = (LRecyclerView) finder.castView(view, R.id.lv_practitioners, "field 'lv_practitioners'");
    // empty_view is stored as a plain View without a cast, because the fragment only hands it to
    // the list as its empty view and sets a click listener on it.
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the click listeners that bind set stay on the
    // views themselves.
    target.sp_practitioners = null;
    target.sp_practitioners1 = null;
    target.sp_practitioners2 = null;
    target.ed_practitioners = null;
    target.ed_practitioners1 = null;
    target.ed_practitioners2 = null;
    target.ed_practitioners3 = null;
    target.sp_practitioners3 = null;
    target.img_add = null;
    target.tv_serach = null;
    target.lv_practitioners = null;
    target.empty_view = null;
  }
}

/*
 * Wires the fragment's views for ButterKnife. bind looks up each required view in source by
 * resource id, casts it to the field's type and stores it on the target, and for eight of the
 * eleven views also installs a click listener that forwards to the target's single onClick. unbind
 * sets the same eleven fields back to null.
 */
package com.garsalix.drivertransportjs.subfragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * Generic over T so one binder serves CompanyHoleSecondFragment and any subclass of it, writing
 * the package-visible fields directly.
 */
public class CompanyHoleSecondFragment$$ViewBinder<T extends CompanyHoleSecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description in its message when the id is absent from
    // source, and castView converts the view to ListView, reporting the description if the type
    // does not match; the same pair repeats for each field below.
    target.lv_holesecondtotal = (ListView) finder.castView(finder.findRequiredView(source, R.id.lv_holesecondtotal, "field 'lv_holesecondtotal'"), R.id.lv_holesecondtotal, "field 'lv_holesecondtotal'");
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // One lookup serves both the field and the listener, so the description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.tv_holesecond27, "field 'tv_holesecond27' and method 'onClick'");
    target.tv_holesecond27 = (TextView) finder.castView(view, R.id.tv_holesecond27, "field 'tv_holesecond27'");
    // Each listener calls the same target.onClick, which picks the action by view id; the
    // debouncing base class filters rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_holesecond28, "field 'tv_holesecond28' and method 'onClick'");
    target.tv_holesecond28 = (TextView) finder.castView(view, R.id.tv_holesecond28, "field 'tv_holesecond28'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_holesecond29, "field 'tv_holesecond29' and method 'onClick'");
    target.tv_holesecond29 = (TextView) finder.castView(view, R.id.tv_holesecond29, "field 'tv_holesecond29'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.re_num = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.re_num, "field 're_num'"), R.id.re_num, "field 're_num'");
    // Ids and field names do not line up: tv1 goes to mBtnPrePage, tv4 to mBtnNextPage, tv2 to
    // mBtnPreItem, tv3 to mBtnNextItem and tv5 to mTvPageNo, so the fragment's @Bind ids and these
    // lines must change together.
    view = finder.findRequiredView(source, R.id.tv1, "field 'mBtnPrePage' and method 'onClick'");
    target.mBtnPrePage = (TextView) finder.castView(view, R.id.tv1, "field 'mBtnPrePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4, "field 'mBtnNextPage' and method 'onClick'");
    target.mBtnNextPage = (TextView) finder.castView(view, R.id.tv4, "field 'mBtnNextPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'mBtnPreItem' and method 'onClick'");
    target.mBtnPreItem = (TextView) finder.castView(view, R.id.tv2, "field 'mBtnPreItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "field 'mBtnNextItem' and method 'onClick'");
    target.mBtnNextItem = (TextView) finder.castView(view, R.id.tv3, "field 'mBtnNextItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv5, "field 'mTvPageNo' and method 'onClick'");
    target.mTvPageNo = (TextView) finder.castView(view, R.id.tv5, "field 'mTvPageNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners installed in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.lv_holesecondtotal = null;
    target.empty_view = null;
    target.tv_holesecond27 = null;
    target.tv_holesecond28 = null;
    target.tv_holesecond29 = null;
    target.re_num = null;
    target.mBtnPrePage = null;
    target.mBtnNextPage = null;
    target.mBtnPreItem = null;
    target.mBtnNextItem = null;
    target.mTvPageNo = null;
  }
}

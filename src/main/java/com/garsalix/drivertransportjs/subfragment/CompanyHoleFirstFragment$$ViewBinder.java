/*
 * Wires CompanyHoleFirstFragment's annotated fields to views in an inflated layout and routes
 * their clicks to the fragment's single onClick(View). bind finds each view by resource id, casts
 * it to the field's declared type and assigns it. Eight of the twelve views also get a listener
 * that forwards to target.onClick, and the fragment tells those clicks apart by view id. unbind
 * nulls the same twelve fields, so it belongs after bind on the same target.
 */
package com.garsalix.drivertransportjs.subfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class CompanyHoleFirstFragment$$ViewBinder<T extends CompanyHoleFirstFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id bound here must exist in the layout. The description names the field only for that
    // error message.
    view = finder.findRequiredView(source, R.id.lv_holetotal, "field 'lv_holetotal'");
    target.lv_holetotal = finder.castView(view, R.id.lv_holetotal, "field 'lv_holetotal'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // empty_view is declared as a plain View, so it is assigned without a cast.
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.re_num, "field 're_num'");
    target.re_num = finder.castView(view, R.id.re_num, "field 're_num'");
    // The description names both the field and the method, since a missing view breaks the field
    // and its click binding at once.
    view = finder.findRequiredView(source, R.id.tv_holefirst27, "field 'tv_holefirst27' and method 'onClick'");
    target.tv_holefirst27 = finder.castView(view, R.id.tv_holefirst27, "field 'tv_holefirst27'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, then doClick passes the clicked
    // view to target.onClick. All eight listeners forward the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_holefirst28, "field 'tv_holefirst28' and method 'onClick'");
    target.tv_holefirst28 = finder.castView(view, R.id.tv_holefirst28, "field 'tv_holefirst28'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_holefirst130 is bound as a field only and gets no click listener.
    view = finder.findRequiredView(source, R.id.tv_holefirst130, "field 'tv_holefirst130'");
    target.tv_holefirst130 = finder.castView(view, R.id.tv_holefirst130, "field 'tv_holefirst130'");
    view = finder.findRequiredView(source, R.id.tv_holefirst29, "field 'tv_holefirst29' and method 'onClick'");
    target.tv_holefirst29 = finder.castView(view, R.id.tv_holefirst29, "field 'tv_holefirst29'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Ids and field names do not follow one pattern: tv1 fills mBtnPrePage, tv4 mBtnNextPage, tv2
    // mBtnPreItem, tv3 mBtnNextItem and tv5 mTvPageNo.
    view = finder.findRequiredView(source, R.id.tv1, "field 'mBtnPrePage' and method 'onClick'");
    target.mBtnPrePage = finder.castView(view, R.id.tv1, "field 'mBtnPrePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv4, "field 'mBtnNextPage' and method 'onClick'");
    target.mBtnNextPage = finder.castView(view, R.id.tv4, "field 'mBtnNextPage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv2, "field 'mBtnPreItem' and method 'onClick'");
    target.mBtnPreItem = finder.castView(view, R.id.tv2, "field 'mBtnPreItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv3, "field 'mBtnNextItem' and method 'onClick'");
    target.mBtnNextItem = finder.castView(view, R.id.tv3, "field 'mBtnNextItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv5, "field 'mTvPageNo' and method 'onClick'");
    target.mTvPageNo = finder.castView(view, R.id.tv5, "field 'mTvPageNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, so the fragment drops its references to the views.
    // Listeners already set on the views are left in place.
    target.lv_holetotal = null;
    target.empty_view = null;
    target.re_num = null;
    target.tv_holefirst27 = null;
    target.tv_holefirst28 = null;
    target.tv_holefirst130 = null;
    target.tv_holefirst29 = null;
    target.mBtnPrePage = null;
    target.mBtnNextPage = null;
    target.mBtnPreItem = null;
    target.mBtnNextItem = null;
    target.mTvPageNo = null;
  }
}

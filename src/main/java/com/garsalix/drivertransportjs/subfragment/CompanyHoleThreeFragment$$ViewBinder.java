/*
 * Connects the views in a CompanyHoleThreeFragment layout to the fragment's fields and sends their
 * clicks to the fragment's onClick method. bind looks up each required view by id and casts it to
 * the field's type. For the eight clickable views it also attaches a click listener. unbind later
 * nulls the same eleven fields.
 */
package com.garsalix.drivertransportjs.subfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * The fields it writes are package-private in the fragment, so this binder must stay in the
 * fragment's package.
 */
public class CompanyHoleThreeFragment$$ViewBinder<T extends com.garsalix.drivertransportjs.subfragment.CompanyHoleThreeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so every id here
    // must exist in the layout. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.lv_holethreehole, "field 'lv_holethreehole'");
    target.lv_holethreehole = finder.castView(view, R.id.lv_holethreehole, "field 'lv_holethreehole'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // The empty view field is declared as a plain View, so it is assigned without a cast.
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.tv_holethree27, "field 'tv_holethree27' and method 'onClick'");
    target.tv_holethree27 = finder.castView(view, R.id.tv_holethree27, "field 'tv_holethree27'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps reaches onClick
    // once instead of sending several identical requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_holethree28, "field 'tv_holethree28' and method 'onClick'");
    target.tv_holethree28 = finder.castView(view, R.id.tv_holethree28, "field 'tv_holethree28'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_holethree29, "field 'tv_holethree29' and method 'onClick'");
    target.tv_holethree29 = finder.castView(view, R.id.tv_holethree29, "field 'tv_holethree29'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.re_num, "field 're_num'");
    target.re_num = finder.castView(view, R.id.re_num, "field 're_num'");
    // Id tv1 fills the field named mBtnPrePage, but onClick sends tv1 to headPage. Likewise, tv4
    // (mBtnNextPage) goes to lastPage, tv2 (mBtnPreItem) to prePage and tv3 (mBtnNextItem) to
    // nextPage.
    view = finder.findRequiredView(source, R.id.tv1, "field 'mBtnPrePage' and method 'onClick'");
    target.mBtnPrePage = finder.castView(view, R.id.tv1, "field 'mBtnPrePage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv4, "field 'mBtnNextPage' and method 'onClick'");
    target.mBtnNextPage = finder.castView(view, R.id.tv4, "field 'mBtnNextPage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv2, "field 'mBtnPreItem' and method 'onClick'");
    target.mBtnPreItem = finder.castView(view, R.id.tv2, "field 'mBtnPreItem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv3, "field 'mBtnNextItem' and method 'onClick'");
    target.mBtnNextItem = finder.castView(view, R.id.tv3, "field 'mBtnNextItem'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The page label also gets a listener, but onClick has no case for tv5, so its clicks end in
    // the default branch and do nothing.
    view = finder.findRequiredView(source, R.id.tv5, "field 'mTvPageNo' and method 'onClick'");
    target.mTvPageNo = finder.castView(view, R.id.tv5, "field 'mTvPageNo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.lv_holethreehole = null;
    target.empty_view = null;
    target.tv_holethree27 = null;
    target.tv_holethree28 = null;
    target.tv_holethree29 = null;
    target.re_num = null;
    target.mBtnPrePage = null;
    target.mBtnNextPage = null;
    target.mBtnPreItem = null;
    target.mBtnNextItem = null;
    target.mTvPageNo = null;
  }
}

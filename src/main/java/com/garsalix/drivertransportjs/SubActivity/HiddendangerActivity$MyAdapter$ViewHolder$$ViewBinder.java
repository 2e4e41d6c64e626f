/*
 * Fills a list row's holder with its title text and checkbox, found in the row view passed as
 * source; unbind() sets both fields back to null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.garsalix.drivertransportjs.R;

public class HiddendangerActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.HiddendangerActivity.MyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // Both ids are required, so every row layout inflated for this adapter must contain tv_name2
    // and cb_rep, or binding the holder fails.
    target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_name2, "field 'mTvTitle'"), R.id.tv_name2, "field 'mTvTitle'");
    target.mCbCheckbox = finder.castView(finder.findRequiredView(source, R.id.cb_rep, "field 'mCbCheckbox'"), R.id.cb_rep, "field 'mCbCheckbox'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTitle = null;
    target.mCbCheckbox = null;
  }
}

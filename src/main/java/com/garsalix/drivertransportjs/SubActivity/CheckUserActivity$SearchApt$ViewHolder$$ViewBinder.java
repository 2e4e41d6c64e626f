/*
 * Finds the four views of one search-result row by id and stores them in a ViewHolder, failing
 * with the field description if one is missing. unbind clears all four references. Note that
 * tv_name2 fills tv_name and tv_phone4 fills tv_phone.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class CheckUserActivity$SearchApt$ViewHolder$$ViewBinder<T extends CheckUserActivity.SearchApt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name2, "field 'tv_name'"), R.id.tv_name2, "field 'tv_name'");
    target.tv_phone = finder.castView(finder.findRequiredView(source, R.id.tv_phone4, "field 'tv_phone'"), R.id.tv_phone4, "field 'tv_phone'");
    target.tv_name3 = finder.castView(finder.findRequiredView(source, R.id.tv_name3, "field 'tv_name3'"), R.id.tv_name3, "field 'tv_name3'");
    target.mCbCheckbox = finder.castView(finder.findRequiredView(source, R.id.cb_rep, "field 'mCbCheckbox'"), R.id.cb_rep, "field 'mCbCheckbox'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_name3 = null;
    target.mCbCheckbox = null;
  }
}

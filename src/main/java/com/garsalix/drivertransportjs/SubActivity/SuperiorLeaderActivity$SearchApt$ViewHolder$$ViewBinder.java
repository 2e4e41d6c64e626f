/*
 * Fills one list row's holder: each of its four required views is found by id in the row view and
 * cast into its field, and unbind nulls them again. The adapter's ViewHolder constructor triggers
 * this through ButterKnife.bind.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class SuperiorLeaderActivity$SearchApt$ViewHolder$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.SuperiorLeaderActivity.SearchApt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field names differ from the ids (tv_name from tv_name2, tv_phone from tv_phone4,
    // mCbCheckbox from cb_rep), and the strings carry the field name for error messages.
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name2, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_phone4, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone4, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_name3, "field 'tv_name3'");
    target.tv_name3 = finder.castView(view, R.id.tv_name3, "field 'tv_name3'");
    view = finder.findRequiredView(source, R.id.cb_rep, "field 'mCbCheckbox'");
    target.mCbCheckbox = finder.castView(view, R.id.cb_rep, "field 'mCbCheckbox'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_name3 = null;
    target.mCbCheckbox = null;
  }
}

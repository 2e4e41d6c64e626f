/*
 * Generated ButterKnife binder for the list-row ViewHolder in AddCarUserActivity's SearchApt. bind
 * stores the name and phone text views, tv_name3 and the row checkbox, and unbind nulls all four.
 * No click listeners are set, so finder and target do not need to be final here.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class AddCarUserActivity$SearchApt$ViewHolder$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.AddCarUserActivity.SearchApt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // tv_name and tv_phone are bound from tv_name2 and tv_phone4, not from ids that match their
    // names.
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

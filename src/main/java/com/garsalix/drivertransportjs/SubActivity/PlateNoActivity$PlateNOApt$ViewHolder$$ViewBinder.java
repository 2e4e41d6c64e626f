/*
 * Fills the plate list adapter's ViewHolder from one row view: the name text comes from tv_name2
 * and the checkbox from cb_rep, each required and type-checked by castView. The ViewHolder
 * constructor triggers this binding through ButterKnife.bind, and unbind nulls both fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class PlateNoActivity$PlateNOApt$ViewHolder$$ViewBinder<T extends PlateNoActivity.PlateNOApt.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name2, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.cb_rep, "field 'mCbCheckbox'");
    target.mCbCheckbox = finder.castView(view, R.id.cb_rep, "field 'mCbCheckbox'");
  }

  @Override
  public void unbind(T target) {
    target.tv_name = null;
    target.mCbCheckbox = null;
  }
}

/*
 * Binds MoreActivity's empty_view field to the required view with that id and clears it on unbind;
 * the activity finds the list itself.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class MoreActivity$$ViewBinder<T extends MoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.empty_view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  @Override public void unbind(T target) {
    target.empty_view = null;
  }
}

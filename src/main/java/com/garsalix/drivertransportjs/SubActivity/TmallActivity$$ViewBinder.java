/*
 * Binds TmallActivity's wv field: bind looks up R.id.wv as a required view and casts it to
 * WebView, and unbind sets the field back to null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;

public class TmallActivity$$ViewBinder<T extends TmallActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
    target.wv = finder.castView(view, R.id.wv, "field 'wv'");
  }

  @Override public void unbind(T target) {
    target.wv = null;
  }
}

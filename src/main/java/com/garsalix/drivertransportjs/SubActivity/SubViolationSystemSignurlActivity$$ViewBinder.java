/*
 * Binds the six annotated view fields of the signature activity to views found in source by
 * resource id. Clicks on the back image and on both text views are routed to the activity's single
 * onClick method. unbind nulls the same six fields, so bind must run before any of them are read.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.view.LinePathView;

public class SubViolationSystemSignurlActivity$$ViewBinder<T extends SubViolationSystemSignurlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when the id is absent from the layout, so
    // every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // The debouncing wrapper drops a second click that arrives before the first has been handled,
    // so onClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_sign2 gets no listener, so it is cast directly and does not reuse the shared view
    // variable.
    target.img_sign2 = finder.castView(finder.findRequiredView(source, R.id.img_sign2, "field 'img_sign2'"), R.id.img_sign2, "field 'img_sign2'");
    view = finder.findRequiredView(source, R.id.tv_violation, "field 'tv_violation' and method 'onClick'");
    target.tv_violation = finder.castView(view, R.id.tv_violation, "field 'tv_violation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // wv_violation and signatureview are only cast and bound, because the activity handles no
    // clicks on them.
    target.wv_violation = finder.castView(finder.findRequiredView(source, R.id.wv_violation, "field 'wv_violation'"), R.id.wv_violation, "field 'wv_violation'");
    view = finder.findRequiredView(source, R.id.tv_violation1, "field 'tv_violation1' and method 'onClick'");
    target.tv_violation1 = finder.castView(view, R.id.tv_violation1, "field 'tv_violation1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signatureview = finder.castView(finder.findRequiredView(source, R.id.signatureview, "field 'signatureview'"), R.id.signatureview, "field 'signatureview'");
  }

  /**
   * Clears exactly the fields that bind set, so the target stops holding references to its views.
   */
  @Override public void unbind(T target) {
    target.img_back = null;
    target.img_sign2 = null;
    target.tv_violation = null;
    target.wv_violation = null;
    target.tv_violation1 = null;
    target.signatureview = null;
  }
}

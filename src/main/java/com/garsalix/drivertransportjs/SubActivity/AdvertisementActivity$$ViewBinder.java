/*
 * Attaches the advertisement screen's back image to its field and click handler. bind looks the
 * view up by id, stores it in img_advertisingback and forwards its clicks to the activity's
 * onClick. unbind clears the field.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class AdvertisementActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.AdvertisementActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_advertisingback, "field 'img_advertisingback' and method 'onClick'");
    target.img_advertisingback = finder.castView(view, R.id.img_advertisingback, "field 'img_advertisingback'");
    // A debouncing listener drops a repeat click that arrives before the earlier one has been
    // handled, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.img_advertisingback = null;
  }
}

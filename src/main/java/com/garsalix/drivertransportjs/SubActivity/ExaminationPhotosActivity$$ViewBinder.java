/*
 * Connects ExaminationPhotosActivity to its layout. bind finds the photo grid and the back button
 * by id in source, stores them in the target's fields, and forwards back-button clicks to
 * target.onClick. unbind clears both fields so the views are no longer held.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class ExaminationPhotosActivity$$ViewBinder<T extends ExaminationPhotosActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_photo, "field 'gv_photo'");
    target.gv_photo = finder.castView(view, R.id.gv_photo, "field 'gv_photo'");
    view = finder.findRequiredView(source, R.id.img_photo_back, "field 'img_photo_back' and method 'onClick'");
    target.img_photo_back = finder.castView(view, R.id.img_photo_back, "field 'img_photo_back'");
    // Clicks pass through a debouncing listener, so rapid repeat taps reach onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.gv_photo = null;
    target.img_photo_back = null;
  }
}

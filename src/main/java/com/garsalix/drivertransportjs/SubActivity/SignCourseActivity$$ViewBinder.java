/*
 * Binds SignCourseActivity's signature image and back button to its fields. img_sign is only
 * looked up and cast, while img_sign_back also gets a DebouncingOnClickListener that forwards taps
 * to target.onClick. A missing id makes findRequiredView fail with the given field description,
 * and unbind nulls both fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SignCourseActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.SignCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_sign, "field 'img_sign'");
    target.img_sign = finder.castView(view, R.id.img_sign, "field 'img_sign'");
    view = finder.findRequiredView(source, R.id.img_sign_back, "field 'img_sign_back' and method 'onClick'");
    target.img_sign_back = finder.castView(view, R.id.img_sign_back, "field 'img_sign_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.img_sign = null;
    target.img_sign_back = null;
  }
}

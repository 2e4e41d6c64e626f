/*
 * Generated ButterKnife binder for AbountMeActivity. bind looks up the required back image, stores
 * it in img_back, and sends its clicks through a debouncing listener to the activity's onClick.
 * findRequiredView fails with the quoted description if the layout lacks the id. unbind clears the
 * field.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class AbountMeActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.AbountMeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.img_back = null;
  }
}

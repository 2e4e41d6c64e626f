/*
 * Binds LearnphotoActivity's back image and photo grid to their views by id. bind stores the cast
 * views on the target and sends back-image clicks through a debouncing listener to target.onClick.
 * unbind nulls both fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class LearnphotoActivity$$ViewBinder<T extends LearnphotoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_learnphotoback, "field 'img_learnphotoback' and method 'onClick'");
    target.img_learnphotoback = finder.<ImageView>castView(view, R.id.img_learnphotoback, "field 'img_learnphotoback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid is bound only as a field; it gets no click handler here.
    target.learn_gv = finder.<GridView>castView(finder.<View>findRequiredView(source, R.id.learn_gv, "field 'learn_gv'"), R.id.learn_gv, "field 'learn_gv'");
  }

  @Override public void unbind(T target) {
    target.img_learnphotoback = null;
    target.learn_gv = null;
  }
}

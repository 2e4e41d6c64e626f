/*
 * Binds the job-list screen's views and its back-button tap to a JobIntentionActivity. Each view
 * is looked up by resource id, cast to the field's type and stored on the target, and unbind()
 * releases those references.
 */
package com.garsalix.drivertransportjs.recruit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class JobIntentionActivity$$ViewBinder<T extends JobIntentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.lv_jobintenttion, "field 'lv_jobintenttion'");
    target.lv_jobintenttion = finder.castView(view, R.id.lv_jobintenttion, "field 'lv_jobintenttion'");
    view = finder.findRequiredView(source, R.id.img_recruitback, "field 'img_recruitback' and method 'onClick'");
    target.img_recruitback = finder.castView(view, R.id.img_recruitback, "field 'img_recruitback'");
    // Taps go through a debouncing listener, so a rapid double tap on the back image reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every field set in bind so the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.empty_view = null;
    target.lv_jobintenttion = null;
    target.img_recruitback = null;
  }
}

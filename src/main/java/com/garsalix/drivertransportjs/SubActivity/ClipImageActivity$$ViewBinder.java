/*
 * Connects ClipImageActivity's three views on bind and drops them on unbind; both text buttons
 * send their clicks to the activity's onClick, which tells them apart by view id.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class ClipImageActivity$$ViewBinder<T extends ClipImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, and
    // castView fails the same way when the view's type does not fit the field.
    target.img_clip = finder.castView(finder.findRequiredView(source, R.id.img_clip, "field 'img_clip'"), R.id.img_clip, "field 'img_clip'");
    view = finder.findRequiredView(source, R.id.tv_clip_cancel, "field 'tv_clip_cancel' and method 'onClick'");
    target.tv_clip_cancel = finder.castView(view, R.id.tv_clip_cancel, "field 'tv_clip_cancel'");
    // The debouncing listener filters rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clip_sure, "field 'tv_clip_sure' and method 'onClick'");
    target.tv_clip_sure = finder.castView(view, R.id.tv_clip_sure, "field 'tv_clip_sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the references so the activity no longer holds the views; the click listeners stay on
   * the views.
   */
  @Override public void unbind(T target) {
    target.img_clip = null;
    target.tv_clip_cancel = null;
    target.tv_clip_sure = null;
  }
}

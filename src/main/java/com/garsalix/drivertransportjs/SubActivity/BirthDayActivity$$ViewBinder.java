/*
 * Attaches the birthday screen's three views to its fields and routes their clicks. bind finds the
 * back image, the save text and the date text by id, stores each in its field and gives each a
 * debouncing listener that calls the activity's onClick. unbind sets the three fields back to
 * null.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class BirthDayActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.BirthDayActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * All three views are clickable, so each gets its own listener, and onClick tells them apart by
   * the view's id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_imput, "field 'tv_imput' and method 'onClick'");
    target.tv_imput = finder.castView(view, R.id.tv_imput, "field 'tv_imput'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_id1, "field 'tv_id1' and method 'onClick'");
    target.tv_id1 = finder.castView(view, R.id.tv_id1, "field 'tv_id1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.img_back = null;
    target.tv_imput = null;
    target.tv_id1 = null;
  }
}

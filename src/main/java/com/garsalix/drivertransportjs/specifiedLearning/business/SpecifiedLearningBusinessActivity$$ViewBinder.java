/*
 * Butter Knife binder for SpecifiedLearningBusinessActivity. It assigns the back image, the three
 * text views, the course list and the empty view from required ids. The back image also gets a
 * click listener that forwards to the activity's onClick, and unbind clears all six fields.
 */
package com.garsalix.drivertransportjs.specifiedLearning.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class SpecifiedLearningBusinessActivity$$ViewBinder<T extends SpecifiedLearningBusinessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_safeback, "field 'img_safeback' and method 'onClick'");
    target.img_safeback = finder.castView(view, R.id.img_safeback, "field 'img_safeback'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looks up and casts in one step. A missing id fails with the quoted field description.
    target.tv_title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.tv_setChLength = finder.castView(finder.findRequiredView(source, R.id.tv_setChLength, "field 'tv_setChLength'"), R.id.tv_setChLength, "field 'tv_setChLength'");
    target.tv_actualChLength = finder.castView(finder.findRequiredView(source, R.id.tv_actualChLength, "field 'tv_actualChLength'"), R.id.tv_actualChLength, "field 'tv_actualChLength'");
    target.lv_course = finder.castView(finder.findRequiredView(source, R.id.lv_course, "field 'lv_course'"), R.id.lv_course, "field 'lv_course'");
    // The empty view needs no cast because the field is a plain View.
    target.empty_view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
  }

  /**
   * Only the fields are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.img_safeback = null;
    target.tv_title = null;
    target.tv_setChLength = null;
    target.tv_actualChLength = null;
    target.lv_course = null;
    target.empty_view = null;
  }
}

/*
 * Wires a ContinuingEducationActivity's views to its fields. bind finds each view by id in the
 * source, casts it to the field's type, stores it, and hooks the back image to the activity's
 * onClick. unbind clears the same seven fields. bind needs the layout to be set first, because
 * every lookup requires its view to exist.
 */
package com.garsalix.drivertransportjs.thematic.learning.examiantion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class ContinuingEducationActivity$$ViewBinder<T extends ContinuingEducationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks the id, and its error message includes the quoted
    // description, so a renamed id breaks binding at runtime instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.img_education_back, "field 'img_education_back' and method 'onClick'");
    target.img_education_back = finder.castView(view, R.id.img_education_back, "field 'img_education_back'");
    // The debouncing listener drops a second click that arrives before the first is handled, then
    // forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_education1, "field 'tv_education1'");
    target.tv_education1 = finder.castView(view, R.id.tv_education1, "field 'tv_education1'");
    view = finder.findRequiredView(source, R.id.tv_education2, "field 'tv_education2'");
    target.tv_education2 = finder.castView(view, R.id.tv_education2, "field 'tv_education2'");
    view = finder.findRequiredView(source, R.id.tv_education3, "field 'tv_education3'");
    target.tv_education3 = finder.castView(view, R.id.tv_education3, "field 'tv_education3'");
    view = finder.findRequiredView(source, R.id.tv_education4, "field 'tv_education4'");
    target.tv_education4 = finder.castView(view, R.id.tv_education4, "field 'tv_education4'");
    view = finder.findRequiredView(source, R.id.img_code, "field 'img_code'");
    target.img_code = finder.castView(view, R.id.img_code, "field 'img_code'");
    view = finder.findRequiredView(source, R.id.tv_education11, "field 'tv_education11'");
    target.tv_education11 = finder.castView(view, R.id.tv_education11, "field 'tv_education11'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound above goes back to null so the activity stops holding the views; a field
    // added to bind needs a matching line here.
    target.img_education_back = null;
    target.tv_education1 = null;
    target.tv_education2 = null;
    target.tv_education3 = null;
    target.tv_education4 = null;
    target.img_code = null;
    target.tv_education11 = null;
  }
}

/*
 * Binds CurriculumVitaeActivity's back image, list view and empty-state view by id through
 * ButterKnife. Taps on the back image go through a debouncing listener to the activity's onClick,
 * and unbind clears all three fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class CurriculumVitaeActivity$$ViewBinder<T extends CurriculumVitaeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_curriculumback, "field 'img_curriculumback' and method 'onClick'");
    target.img_curriculumback = finder.castView(view, R.id.img_curriculumback, "field 'img_curriculumback'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
            View p0
          ) {
            target.onClick(p0);
          }
        });
    view = finder.findRequiredView(source, R.id.lv_curriculum, "field 'lv_curriculum'");
    target.lv_curriculum = finder.castView(view, R.id.lv_curriculum, "field 'lv_curriculum'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // empty_view is declared as a plain View, so it is stored without a castView call. It is still
    // required, and findRequiredView fails if the id is absent.
    target.empty_view = view;
  }

  @Override
  public void unbind(T target) {
    target.img_curriculumback = null;
    target.lv_curriculum = null;
    target.empty_view = null;
  }
}

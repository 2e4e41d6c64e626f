/*
 * Binds the four view fields of SubAccidentTrainingActivity by id from the bound source and
 * forwards taps on the back image to the activity's onClick. unbind nulls the same four fields.
 */
package com.garsalix.drivertransportjs.accident.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

/**
 * tip：自动生成的Java类请不要编辑
 */


public class SubAccidentTrainingActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.accident.training.SubAccidentTrainingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source, and uses the description string in
    // the message, so all four ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_safeback, "field 'img_safeback' and method 'onClick'");
    target.img_safeback = finder.castView(view, R.id.img_safeback, "field 'img_safeback'");
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_course, "field 'lv_course'");
    target.lv_course = finder.castView(view, R.id.lv_course, "field 'lv_course'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    // empty_view is declared as a plain View, so it needs no cast.
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.img_safeback = null;
    target.lv_course = null;
    target.empty_view = null;
    target.tv_title = null;
  }
}

/*
 * ButterKnife binder for the daily-training exam record screen. It looks up views in source,
 * assigns them to the activity's fields, and sends clicks on the back image and the application
 * text to the activity's onClick. unbind clears the fields again.
 */
package com.garsalix.drivertransportjs.curriulum;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;

public class DailyTrainingExaminationItemRecordActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.curriulum.DailyTrainingExaminationItemRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error message.
    view = finder.findRequiredView(source, R.id.img_dailyback, "field 'img_dailyback' and method 'onClick'");
    target.img_dailyback = finder.castView(view, R.id.img_dailyback, "field 'img_dailyback'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_havetest = finder.castView(finder.findRequiredView(source, R.id.lv_havetest, "field 'lv_havetest'"), R.id.lv_havetest, "field 'lv_havetest'");
    target.tv_nodata1 = finder.castView(finder.findRequiredView(source, R.id.tv_nodata1, "field 'tv_nodata1'"), R.id.tv_nodata1, "field 'tv_nodata1'");
    // tv_application only gets a click listener and is not stored on the target.
    view = finder.findRequiredView(source, R.id.tv_application, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the three bound fields are cleared; the listeners set in bind stay attached to their
    // views.
    target.img_dailyback = null;
    target.lv_havetest = null;
    target.tv_nodata1 = null;
  }
}

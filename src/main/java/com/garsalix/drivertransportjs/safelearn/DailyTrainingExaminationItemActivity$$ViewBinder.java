/*
 * Connects the activity's annotated fields to views in its layout, and sends taps on the back
 * image and the application button to the activity's single onClick, which tells them apart by
 * view id. unbind clears the same six fields.
 */
package com.garsalix.drivertransportjs.safelearn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;

public class DailyTrainingExaminationItemActivity$$ViewBinder<T extends DailyTrainingExaminationItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // so every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.img_dailyback, "field 'img_dailyback' and method 'onClick'");
    target.img_dailyback = finder.castView(view, R.id.img_dailyback, "field 'img_dailyback'");
    // DebouncingOnClickListener ignores further clicks until its reset runs on the next main-loop
    // pass, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_application, "field 'tv_application' and method 'onClick'");
    target.tv_application = finder.castView(view, R.id.tv_application, "field 'tv_application'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lv_daikaotest = finder.castView(finder.findRequiredView(source, R.id.lv_daikaotest, "field 'lv_daikaotest'"), R.id.lv_daikaotest, "field 'lv_daikaotest'");
    target.lv_havetest = finder.castView(finder.findRequiredView(source, R.id.lv_havetest, "field 'lv_havetest'"), R.id.lv_havetest, "field 'lv_havetest'");
    target.tv_nodata = finder.castView(finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'"), R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata1 = finder.castView(finder.findRequiredView(source, R.id.tv_nodata1, "field 'tv_nodata1'"), R.id.tv_nodata1, "field 'tv_nodata1'");
  }

  /**
   * Nulls each field bound above; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.img_dailyback = null;
    target.tv_application = null;
    target.lv_daikaotest = null;
    target.lv_havetest = null;
    target.tv_nodata = null;
    target.tv_nodata1 = null;
  }
}

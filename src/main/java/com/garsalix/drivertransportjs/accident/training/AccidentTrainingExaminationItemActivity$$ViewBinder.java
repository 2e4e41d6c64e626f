/*
 * Finds the activity's views by id, stores them in its fields, and clears those fields again on
 * unbind. The back image and the apply text each get a debouncing click listener. That listener
 * passes the clicked view to the target's single onClick, which tells the two apart by id. The two
 * lists and the two empty-state labels are only looked up and assigned. findRequiredView reports
 * the given description when an id is missing from the layout.
 */
package com.garsalix.drivertransportjs.accident.training;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;

public class AccidentTrainingExaminationItemActivity$$ViewBinder<T extends AccidentTrainingExaminationItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_dailyback, "field 'img_dailyback' and method 'onClick'");
    target.img_dailyback = finder.castView(view, R.id.img_dailyback, "field 'img_dailyback'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_application, "field 'tv_application' and method 'onClick'");
    target.tv_application = finder.castView(view, R.id.tv_application, "field 'tv_application'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lv_daikaotest = finder.castView((View) finder.findRequiredView(source, R.id.lv_daikaotest, "field 'lv_daikaotest'"), R.id.lv_daikaotest, "field 'lv_daikaotest'");
    target.lv_havetest = finder.castView((View) finder.findRequiredView(source, R.id.lv_havetest, "field 'lv_havetest'"), R.id.lv_havetest, "field 'lv_havetest'");
    target.tv_nodata = finder.castView((View) finder.findRequiredView(source, R.id.tv_nodata, "field 'tv_nodata'"), R.id.tv_nodata, "field 'tv_nodata'");
    target.tv_nodata1 = finder.castView((View) finder.findRequiredView(source, R.id.tv_nodata1, "field 'tv_nodata1'"), R.id.tv_nodata1, "field 'tv_nodata1'");
  }

  /**
   * Sets to null exactly the six fields that bind assigned. The click listeners stay on the views
   * themselves.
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

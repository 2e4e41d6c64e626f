/*
 * Binds the see-user activity's views by id into its fields, routes clicks on the back image and
 * the search text to the activity's onClick, and clears those fields again on unbind.
 */
package com.garsalix.drivertransportjs.learning.condition;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class UnitLearningConditionActivitySeeuserActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.learning.condition.UnitLearningConditionActivitySeeuserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message instead of returning null, so
    // the layout must contain every id bound here.
    view = (View) finder.findRequiredView(source, R.id.img_learnback, "field 'img_learnback' and method 'onClick'");
    target.img_learnback = (ImageView) finder.castView(view, R.id.img_learnback, "field 'img_learnback'");
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_serach, "field 'tv_serach' and method 'onClick'");
    target.tv_serach = (TextView) finder.castView(view, R.id.tv_serach, "field 'tv_serach'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The empty view needs no cast because the field is typed as a plain View.
    target.empty_view = (View) finder.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    target.lv_condition = (LRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.lv_condition, "field 'lv_condition'"), R.id.lv_condition, "field 'lv_condition'");
    target.sp_condition = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.sp_condition, "field 'sp_condition'"), R.id.sp_condition, "field 'sp_condition'");
    target.ed_condition = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_condition, "field 'ed_condition'"), R.id.ed_condition, "field 'ed_condition'");
    target.ed_condition1 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_condition1, "field 'ed_condition1'"), R.id.ed_condition1, "field 'ed_condition1'");
    target.ed_condition2 = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ed_condition2, "field 'ed_condition2'"), R.id.ed_condition2, "field 'ed_condition2'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled here, so the activity holds no view references after
    // unbind; the click listeners set in bind stay on the views.
    target.img_learnback = null;
    target.tv_serach = null;
    target.empty_view = null;
    target.lv_condition = null;
    target.sp_condition = null;
    target.ed_condition = null;
    target.ed_condition1 = null;
    target.ed_condition2 = null;
  }
}

/*
 * Copies the fragment's seven layout views into its fields and attaches the one click handler.
 * bind must run against the inflated layout before any of those fields are read. unbind sets the
 * same seven fields back to null so the fragment no longer holds views after its layout is torn
 * down.
 */
package com.garsalix.drivertransportjs.thematic.learning;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.frame.view.linearlistview.LinearListView;
import com.garsalix.drivertransportjs.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ExaminationthematiclearningFragment$$ViewBinder<T extends ExaminationthematiclearningFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required, so a layout without one of these ids fails at bind time with
   * the quoted field text instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.ptr_main = finder.castView((View) finder.findRequiredView(source, R.id.ptr_main, "field 'ptr_main'"), R.id.ptr_main, "field 'ptr_main'");
    View view;
    // tv_exam_learning is both a field and the click target. Its listener is a debouncing one, so
    // rapid repeated taps are collapsed before they reach target.onClick.
    view = (View) finder.findRequiredView(source, R.id.tv_exam_learning, "field 'tv_exam_learning' and method 'onClick'");
    target.tv_exam_learning = (TextView) finder.castView(view, R.id.tv_exam_learning, "field 'tv_exam_learning'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_exam3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_exam3, "field 'tv_exam3'"), R.id.tv_exam3, "field 'tv_exam3'");
    target.re_test = finder.castView((View) finder.findRequiredView(source, R.id.re_test, "field 're_test'"), R.id.re_test, "field 're_test'");
    target.tv_exam4 = finder.castView((View) finder.findRequiredView(source, R.id.tv_exam4, "field 'tv_exam4'"), R.id.tv_exam4, "field 'tv_exam4'");
    target.tv_test3 = finder.castView((View) finder.findRequiredView(source, R.id.tv_test3, "field 'tv_test3'"), R.id.tv_test3, "field 'tv_test3'");
    target.lv_exam = finder.castView((View) finder.findRequiredView(source, R.id.lv_exam, "field 'lv_exam'"), R.id.lv_exam, "field 'lv_exam'");
  }

  @Override public void unbind(T target) {
    target.ptr_main = null;
    target.tv_exam_learning = null;
    target.tv_exam3 = null;
    target.re_test = null;
    target.tv_exam4 = null;
    target.tv_test3 = null;
    target.lv_exam = null;
  }
}

/*
 * Finds the chart and the hidden-back image in the layout, casts them and stores them in the
 * activity's fields. unbind sets both fields back to null so the views are no longer held.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;
import com.github.mikephil.charting.charts.LineChart;

public class SafetyTrainingBrokenLineDiagramActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.SafetyTrainingBrokenLineDiagramActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this field description when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.line_frist, "field 'line_frist'");
    target.line_frist = (LineChart) finder.castView(view, R.id.line_frist, "field 'line_frist'");
    view = finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback'");
    target.img_hiddenback = (ImageView) finder.castView(view, R.id.img_hiddenback, "field 'img_hiddenback'");
  }

  @Override public void unbind(T target) {
    target.line_frist = null;
    target.img_hiddenback = null;
  }
}

/*
 * Wires the four views that CallthepoliceActivity marks with @Bind to their layout ids and clears
 * them again. bind finds each id in source through the finder and casts it to the field's type.
 * unbind sets the same four fields back to null, so the activity must not use them after
 * unbinding.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class CallthepoliceActivity$$ViewBinder<T extends com.garsalix.drivertransportjs.SubActivity.CallthepoliceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks one of these ids, or holds a view of another
   * type, fails inside bind instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_frist1, "field 'line_frist1'");
    target.line_frist1 = (LineChart) finder.castView(view, R.id.line_frist1, "field 'line_frist1'");
    view = finder.findRequiredView(source, R.id.bar_frist2, "field 'bar_frist2'");
    target.bar_frist2 = (BarChart) finder.castView(view, R.id.bar_frist2, "field 'bar_frist2'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = (TextView) finder.castView(view, R.id.tv_des, "field 'tv_des'");
    view = finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback'");
    target.img_hiddenback = (ImageView) finder.castView(view, R.id.img_hiddenback, "field 'img_hiddenback'");
  }

  @Override public void unbind(T target) {
    target.line_frist1 = null;
    target.bar_frist2 = null;
    target.tv_des = null;
    target.img_hiddenback = null;
  }
}

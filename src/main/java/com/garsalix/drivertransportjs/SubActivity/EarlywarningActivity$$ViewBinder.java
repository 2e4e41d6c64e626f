/*
 * Looks up four views in source by id, casts each to the type of the matching activity field and
 * stores it there; unbind clears the same four fields.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garsalix.drivertransportjs.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public class EarlywarningActivity$$ViewBinder<T extends EarlywarningActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so any layout used with this activity must
    // contain all four ids.
    view = finder.findRequiredView(source, R.id.line_frist, "field 'line_frist'");
    target.line_frist = finder.castView(view, R.id.line_frist, "field 'line_frist'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
    view = finder.findRequiredView(source, R.id.bar_frist1, "field 'bar_frist1'");
    target.bar_frist1 = finder.castView(view, R.id.bar_frist1, "field 'bar_frist1'");
    view = finder.findRequiredView(source, R.id.img_hiddenback, "field 'img_hiddenback'");
    target.img_hiddenback = finder.castView(view, R.id.img_hiddenback, "field 'img_hiddenback'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to the view tree once it is unbound.
    target.line_frist = null;
    target.tv_des = null;
    target.bar_frist1 = null;
    target.img_hiddenback = null;
  }
}

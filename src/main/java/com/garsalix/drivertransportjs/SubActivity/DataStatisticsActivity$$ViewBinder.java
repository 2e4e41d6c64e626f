/*
 * Copies the views of DataStatisticsActivity's layout into the activity's fields, and unbind
 * clears them again. bind looks up each view id in the source, casts it to the field's type and
 * assigns it on the target. It also hooks clicks on the back image to target.onClick. bind has to
 * run before the activity touches any of these fields, and after unbind they are all null again.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.chart.NewPieChart;
import com.github.mikephil.charting.charts.BarChart;

/**
 * The class is generic over T, so any subclass of DataStatisticsActivity is bound by this same
 * code. Because the fields are assigned directly on target, they cannot be private in the
 * activity.
 */
public class DataStatisticsActivity$$ViewBinder<T extends DataStatisticsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source instead of returning null.
    // The description string names the field and method for that error message.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = (ImageView) finder.castView(view, R.id.img_back, "field 'img_back'");
    // The listener is set on the found view itself, so only img_back reaches onClick here.
    // DebouncingOnClickListener drops extra clicks that come in before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_title is bound to R.id.tv_data. Field names and ids are paired only as written here, and
    // each pair must match the @Bind annotation on the activity's field.
    target.tv_title = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_data, "field 'tv_title'"), R.id.tv_data, "field 'tv_title'");
    target.pieChart1 = (NewPieChart) finder.castView(finder.findRequiredView(source, R.id.chart1, "field 'pieChart1'"), R.id.chart1, "field 'pieChart1'");
    target.pieChart2 = (NewPieChart) finder.castView(finder.findRequiredView(source, R.id.chart2, "field 'pieChart2'"), R.id.chart2, "field 'pieChart2'");
    target.pieChart3 = (NewPieChart) finder.castView(finder.findRequiredView(source, R.id.chart3, "field 'pieChart3'"), R.id.chart3, "field 'pieChart3'");
    target.barChart1 = (BarChart) finder.castView(finder.findRequiredView(source, R.id.bct_frist1, "field 'barChart1'"), R.id.bct_frist1, "field 'barChart1'");
    target.barChart2 = (BarChart) finder.castView(finder.findRequiredView(source, R.id.bct_frist2, "field 'barChart2'"), R.id.bct_frist2, "field 'barChart2'");
    // Names and ids cross in this block: re_nodata takes R.id.re_data, re_data takes
    // R.id.re_data1, re_nodata2 takes R.id.re_data6, re_nodata3 takes R.id.re_data4, and so on.
    // Changing a layout id means editing the exact pair shown here.
    target.re_nodata = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.re_data, "field 're_nodata'"), R.id.re_data, "field 're_nodata'");
    target.re_data = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.re_data1, "field 're_data'"), R.id.re_data1, "field 're_data'");
    target.re_nodata1 = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.re_data2, "field 're_nodata1'"), R.id.re_data2, "field 're_nodata1'");
    target.re_data1 = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.re_data3, "field 're_data1'"), R.id.re_data3, "field 're_data1'");
    target.re_nodata2 = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.re_data6, "field 're_nodata2'"), R.id.re_data6, "field 're_nodata2'");
    target.re_data2 = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.re_data7, "field 're_data2'"), R.id.re_data7, "field 're_data2'");
    target.re_nodata3 = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.re_data4, "field 're_nodata3'"), R.id.re_data4, "field 're_nodata3'");
    target.re_data3 = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.re_data5, "field 're_data3'"), R.id.re_data5, "field 're_data3'");
    target.re_nodata4 = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.re_data8, "field 're_nodata4'"), R.id.re_data8, "field 're_nodata4'");
    target.re_data4 = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.re_data9, "field 're_data4'"), R.id.re_data9, "field 're_data4'");
    // The seven text views come, in order, from ids tv_data20 through tv_data26, running from
    // tv_shenhe to tv_buxue1.
    target.tv_shenhe = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_data20, "field 'tv_shenhe'"), R.id.tv_data20, "field 'tv_shenhe'");
    target.tv_noshenhe = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_data21, "field 'tv_noshenhe'"), R.id.tv_data21, "field 'tv_noshenhe'");
    target.tv_daishenhe = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_data22, "field 'tv_daishenhe'"), R.id.tv_data22, "field 'tv_daishenhe'");
    target.tv_zhunshi = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_data23, "field 'tv_zhunshi'"), R.id.tv_data23, "field 'tv_zhunshi'");
    target.tv_buxue = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_data24, "field 'tv_buxue'"), R.id.tv_data24, "field 'tv_buxue'");
    target.tv_zhunshi1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_data25, "field 'tv_zhunshi1'"), R.id.tv_data25, "field 'tv_zhunshi1'");
    target.tv_buxue1 = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_data26, "field 'tv_buxue1'"), R.id.tv_data26, "field 'tv_buxue1'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field bound above lets the views be released while the activity object still
    // exists. This list must stay in step with bind, or a field keeps its old view.
    target.img_back = null;
    target.tv_title = null;
    target.pieChart1 = null;
    target.pieChart2 = null;
    target.pieChart3 = null;
    target.barChart1 = null;
    target.barChart2 = null;
    target.re_nodata = null;
    target.re_data = null;
    target.re_nodata1 = null;
    target.re_data1 = null;
    target.re_nodata2 = null;
    target.re_data2 = null;
    target.re_nodata3 = null;
    target.re_data3 = null;
    target.re_nodata4 = null;
    target.re_data4 = null;
    target.tv_shenhe = null;
    target.tv_noshenhe = null;
    target.tv_daishenhe = null;
    target.tv_zhunshi = null;
    target.tv_buxue = null;
    target.tv_zhunshi1 = null;
    target.tv_buxue1 = null;
  }
}

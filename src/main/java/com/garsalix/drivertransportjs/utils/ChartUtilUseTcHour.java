/*
 * Styles and fills bar charts. initBarchart sets the look once, and showBars, also used by the
 * other chart classes here, turns parallel lists of labels and integer values into bars with the
 * labels under them.
 */
package com.garsalix.drivertransportjs.utils;

import android.graphics.Color;

import com.garsalix.drivertransportjs.bean.UseTcHourChartBean;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 学时统计柱状图：每月的学时
 */
public class ChartUtilUseTcHour {

    public static void initBarchart(BarChart barChart) {
        barChart.getDescription().setEnabled(false);
        barChart.setNoDataText("暂无数据");
        barChart.setDrawGridBackground(false);
        barChart.setDrawBorders(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setScaleEnabled(false);
        // Keeps the first and last bars fully inside the chart.
        barChart.setFitBars(true);
        barChart.getLegend().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 makes the axis step in whole indexes, each matching one bar and one label.
        xAxis.setGranularity(1f);
        // Bars start from zero, so the heights stay comparable.
        barChart.getAxisLeft().setAxisMinimum(0f);
        barChart.getAxisRight().setEnabled(false);
    }

    public static void initCheckData(BarChart barChart, List<UseTcHourChartBean.DataBean.StatListBean> statList) {
        List<String> xVals = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        for (UseTcHourChartBean.DataBean.StatListBean stat : statList) {
            xVals.add(stat.getStatYm());
            values.add(stat.getTcHour());
        }
        showBars(barChart, xVals, values, "学时");
    }

    /** 每个 x 值一根柱子，x 轴显示 xVals，柱子上显示整数 */
    static void showBars(BarChart barChart, final List<String> xVals, List<Integer> values, String label) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // The bar's x position is its list index; the axis formatter below maps it back to a
            // label.
            entries.add(new BarEntry(i, values.get(i)));
        }
        BarDataSet dataSet = new BarDataSet(entries, label);
        dataSet.setColor(Color.parseColor("#25A2DC"));
        BarData data = new BarData(dataSet);
        data.setBarWidth(0.6f);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Casting to int drops any fraction, so the number above a bar shows as 12 instead
                // of 12.0.
                return (int) value + "";
            }
        });
        XAxis xAxis = barChart.getXAxis();
        // Asks for one label per bar.
        xAxis.setLabelCount(xVals.size());
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // For example x = 2.0 shows xVals.get(2); positions outside the list show an empty
                // label.
                int index = (int) value;
                return index >= 0 && index < xVals.size() ? xVals.get(index) : "";
            }
        });
        barChart.setData(data);
        // Redraws the chart with the new data.
        barChart.invalidate();
    }
}

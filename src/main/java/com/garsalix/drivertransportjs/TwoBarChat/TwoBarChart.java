/*
 * Draws two bar series side by side on an MPAndroidChart BarChart, one group per x label, with the
 * first series on the left of each group and the second on the right. The single static method
 * first styles the chart and its axes. It then builds one entry per index from each value list and
 * sets integer value labels. Last, it sizes the x axis to the groups and groups the bars before
 * redrawing.
 */
package com.garsalix.drivertransportjs.TwoBarChat;

import android.graphics.Color;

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
 * 两组柱状图：每个日期一组，左边隐患总数，右边报警/预警数
 */
public class TwoBarChart {

    /**
     * xAxisValue sets the number of groups, and yAxisValue1 and yAxisValue2 must each hold at
     * least that many values or get(i) throws IndexOutOfBoundsException; an empty xAxisValue gives
     * empty data sets and an x axis running from 0 to 0.
     */
    public static void setTwoBarChart(BarChart barChart, final List<String> xAxisValue, List<Integer> yAxisValue1,
                                      List<Integer> yAxisValue2, String bartilte1, String bartitle2) {
        barChart.getDescription().setEnabled(false);
        barChart.setNoDataText("暂无数据");
        barChart.setPinchZoom(false);
        barChart.setDrawGridBackground(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.getAxisLeft().setAxisMinimum(0f);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setCenterAxisLabels(true);
        xAxis.setLabelCount(xAxisValue.size());
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Truncation maps any axis value in [i, i+1) to label i, so the label centred on
                // group i resolves to its own entry; values outside the list get an empty label.
                int index = (int) value;
                return index >= 0 && index < xAxisValue.size() ? xAxisValue.get(index) : "";
            }
        });

        List<BarEntry> entries1 = new ArrayList<>();
        List<BarEntry> entries2 = new ArrayList<>();
        for (int i = 0; i < xAxisValue.size(); i++) {
            entries1.add(new BarEntry(i, yAxisValue1.get(i)));
            entries2.add(new BarEntry(i, yAxisValue2.get(i)));
        }
        BarDataSet dataSet1 = new BarDataSet(entries1, bartilte1);
        dataSet1.setColor(Color.parseColor("#1F80C4"));
        BarDataSet dataSet2 = new BarDataSet(entries2, bartitle2);
        dataSet2.setColor(Color.parseColor("#F8C345"));

        BarData data = new BarData(dataSet1, dataSet2);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Bar value labels show only the integer part, so 7.0 prints as 7.
                return (int) value + "";
            }
        });
        //一组的宽度：(0.3 + 0.05) * 2 + 0.3 = 1
        float groupSpace = 0.3f;
        float barSpace = 0.05f;
        // The bar width must be set before getGroupWidth is read below, because that width is part
        // of the group's total.
        data.setBarWidth(0.3f);
        barChart.setData(data);
        xAxis.setAxisMinimum(0f);
        // Each group is 1.0 wide, so the axis ends at the group count: 4 labels give an axis from
        // 0 to 4, with group i on [i, i+1).
        xAxis.setAxisMaximum(data.getGroupWidth(groupSpace, barSpace) * xAxisValue.size());
        // Grouping moves the bars of the data already on the chart, so it has to come after
        // setData; starting from 0, group i begins at x = i.
        barChart.groupBars(0f, groupSpace, barSpace);
        barChart.invalidate();
    }
}

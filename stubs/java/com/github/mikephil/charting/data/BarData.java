// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it keeps
// the entries the code reads back and draws nothing; settings are accepted and have no effect.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** The bar series of a BarChart, with the bar width in x units. */
public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Width of one group: a bar and its space for each data set, plus the group's space. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSetCount() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Would put the i-th entries of all data sets side by side as group i; nothing reads the
     * entries' x positions, so they are not kept and nothing moves.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
    }
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it keeps
// the data and the settings the code reads back, and draws nothing.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The bar series of a BarChart, with the bar width in x units. */
public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData() {
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Width of one group: a bar and its space for each data set, plus the group's space. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return getDataSetCount() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Puts the i-th entries of all data sets side by side as group i: group i starts at
     * fromX + i * group width, leaves groupSpace / 2 on either side and barSpace / 2 on either
     * side of each bar; each entry's x becomes the centre of its bar.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int set = 0; set < getDataSetCount(); set++) {
            IBarDataSet dataSet = getDataSetByIndex(set);
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                dataSet.getEntryForIndex(i).setX(fromX + i * groupWidth + groupSpace / 2f
                        + set * (barWidth + barSpace) + barSpace / 2f + barWidth / 2f);
            }
        }
    }
}

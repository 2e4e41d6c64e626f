// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it keeps
// the entries the code reads back and draws nothing; settings are accepted and have no effect.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

/** A bar chart holding its BarData; bar drawing settings have no effect. */
public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Groups the bars of the data set side by side (see BarData.groupBars) and redraws. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        mData.groupBars(fromX, groupSpace, barSpace);
        invalidate();
    }

    public void setFitBars(boolean enabled) {
    }
}

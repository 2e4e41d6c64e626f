// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it keeps
// the entries the code reads back and draws nothing; settings are accepted and have no effect.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * An axis: its label formatter, label count, bounds, grid lines, label drawing and spacing
 * settings have no effect (nothing is drawn).
 */
public abstract class AxisBase extends ComponentBase {

    public void setValueFormatter(IAxisValueFormatter formatter) {
    }

    public void setLabelCount(int count) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setAxisMaximum(float max) {
    }

    public void setGranularity(float granularity) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setCenterAxisLabels(boolean enabled) {
    }
}

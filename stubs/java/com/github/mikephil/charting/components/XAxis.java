// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it keeps
// the entries the code reads back and draws nothing; settings are accepted and have no effect.
package com.github.mikephil.charting.components;

/** The x axis of a chart; its position has no effect. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public void setPosition(XAxisPosition position) {
    }
}

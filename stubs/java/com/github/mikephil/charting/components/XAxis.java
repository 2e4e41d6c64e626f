// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it keeps
// the data and the settings the code reads back, and draws nothing.
package com.github.mikephil.charting.components;

/** The x axis of a chart. */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setLabelRotationAngle(float angle) {
    }
}

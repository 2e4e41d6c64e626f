// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it keeps
// the data and the settings the code reads back, and draws nothing.
package com.github.mikephil.charting.components;

/** A y axis of a chart (left or right). */
public class YAxis extends AxisBase {
}

// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it keeps
// the entries the code reads back and draws nothing; settings are accepted and have no effect.
package com.github.mikephil.charting.utils;

/** The drawing area of a chart; nothing is drawn here, so it holds nothing. */
public class ViewPortHandler {
}

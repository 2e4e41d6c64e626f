// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it keeps
// the entries the code reads back and draws nothing; settings are accepted and have no effect.
package com.github.mikephil.charting.components;

/** A part of a chart that can be turned off; turning it off and its text styling have no effect. */
public abstract class ComponentBase {

    public void setEnabled(boolean enabled) {
    }

    public void setTextSize(float size) {
    }
}

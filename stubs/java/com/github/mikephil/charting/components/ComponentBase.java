// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it keeps
// the data and the settings the code reads back, and draws nothing.
package com.github.mikephil.charting.components;

/** A part of a chart that can be turned off; its text styling has no effect. */
public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }
}

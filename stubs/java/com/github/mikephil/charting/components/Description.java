// Stand-in for MPAndroidChart (com.github.mikephil.charting), written for this project: it keeps
// the entries the code reads back and draws nothing; settings are accepted and have no effect.
package com.github.mikephil.charting.components;

/** The description text of a chart (nothing is drawn, so the text is not kept). */
public class Description extends ComponentBase {

    public void setText(String text) {
    }
}

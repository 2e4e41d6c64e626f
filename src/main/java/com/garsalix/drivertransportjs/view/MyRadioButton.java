/*
 * Resizes every compound drawable the button gets from its attributes to a square of 24 dp, once,
 * in the constructor.
 */
package com.garsalix.drivertransportjs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A bottom-tab RadioButton: its top icon is drawn at a fixed 24dp, whatever the picture's size.
 */
public class MyRadioButton extends RadioButton {

    public MyRadioButton(Context context) {
        this(context, null);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable[] drawables = getCompoundDrawables();
        // 24 dp in pixels, truncated by the cast: density 1.5 gives 36.
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        for (Drawable d : drawables) {
            if (d != null) {
                d.setBounds(0, 0, size, size);
            }
        }
        // Setting the drawables again makes the view take their new bounds.
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}

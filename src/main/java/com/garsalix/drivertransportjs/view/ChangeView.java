package com.garsalix.drivertransportjs.view;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Text sizes for the photo screens, taken from the screen size so that words and the date drawn
 * on a photo keep their proportion on every screen.
 */
public class ChangeView {

    /**
     * A text size in pixels for a screen of the given size.
     */
    public static int adjustFontSize(int screenWidth, int screenHeight) {
        return Math.max(12, Math.min(screenWidth, screenHeight) / 24);
    }

    /**
     * Gives every TextView in the group the size adjustFontSize gives for this screen.
     */
    public static void changeViewSize(ViewGroup viewGroup, int screenWidth, int screenHeight) {
        int size = adjustFontSize(screenWidth, screenHeight);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof ViewGroup) {
                changeViewSize((ViewGroup) child, screenWidth, screenHeight);
            } else if (child instanceof TextView) {
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }
        }
    }
}

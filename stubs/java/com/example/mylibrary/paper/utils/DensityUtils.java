// Stand-in for the exam-paper library's utils (com.example.mylibrary.paper.utils), written for
// this project: unit conversions used when the question fragments draw their type labels.
package com.example.mylibrary.paper.utils;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {

    /** dp to whole pixels for the context's screen. */
    public static int dp2px(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /** sp to whole pixels for the context's screen and font scale. */
    public static int sp2px(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}

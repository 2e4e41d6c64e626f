/*
 * Two small helpers: one hides an activity's soft keyboard, the other formats epoch milliseconds
 * as a local date-time string.
 */
package com.garsalix.drivertransportjs.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ToolsUtils {

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token still identifies the window whose
        // keyboard should close.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Milliseconds as "yyyy-MM-dd HH:mm:ss", the form the server takes times in.
     */
    public static String millis2String(long millis) {
        // A fresh formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        // Time zone and locale are the device defaults.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}

// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the time chosen in a TimePickerView; v is null (show() is called without a view). */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

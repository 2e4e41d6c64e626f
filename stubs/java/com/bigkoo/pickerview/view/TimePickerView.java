// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
// show() opens a plain dialog: a bar with the cancel button, the title and the submit button, and
// one NumberPicker for each column setType turns on (year, month, day, hour, minute, second).
// The columns open on the set date (default: now). Submit hands the OnTimeSelectListener the
// chosen time: columns not shown keep the set date's values, except those finer than the finest
// column shown, which start at their lowest (a year-month pick gives the 1st, 00:00:00); the
// result is held inside the range of setRangDate. Cancel or a tap outside closes it unchosen.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerOptions options;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private Calendar initial;
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
    }

    /** The time the columns open on. */
    public void setDate(Calendar date) {
        options.date = date;
    }

    public void show() {
        final Context context = options.context;
        initial = Calendar.getInstance();
        if (options.date != null) {
            initial.setTimeInMillis(options.date.getTimeInMillis());
        }
        clampToRange(initial);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xffffffff);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, options.textContentCancel, options.textColorCancel);
        TextView title = barText(context, options.textContentTitle, options.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, options.textContentConfirm, options.textColorConfirm);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout columns = new LinearLayout(context);
        columns.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            pickers[i] = null;
            if (options.type == null || i >= options.type.length || !options.type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Month and day columns here always run over their full span, 1 to 12 and 1 to the
            // month's length, and only the year column follows setRangDate; the chosen time is
            // clamped afterwards. This differs from Android-PickerView, which narrows the month
            // and day columns in the first and last years of the range.
            picker.setMinValue(minValue(i));
            picker.setMaxValue(maxValue(i));
            picker.setValue(valueOf(initial, i));
            picker.setWrapSelectorWheel(options.cyclic);
            picker.setTextColor(options.textColorCenter);
            final String label = LABELS[i];
            columns.addView(picker);
            if (options.isCenterLabel) {
                TextView labelView = new TextView(context);
                labelView.setText(label);
                labelView.setTextColor(options.textColorCenter);
                columns.addView(labelView);
            } else {
                picker.setFormatter(new NumberPicker.Formatter() {
                    @Override
                    public String format(int value) {
                        return String.format(Locale.US, "%02d", value) + label;
                    }
                });
            }
            pickers[i] = picker;
        }
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (pickers[2] != null) {
                    pickers[2].setMaxValue(daysInMonth());
                }
            }
        };
        if (pickers[0] != null) {
            pickers[0].setOnValueChangedListener(monthLength);
        }
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(monthLength);
        }
        root.addView(columns);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(options.cancelable);
        // A bottom panel here is still a Dialog window placed at the bottom. Android-PickerView,
        // when isDialog is false, adds the picker's view to the activity's decor view instead of
        // opening a Dialog.
        if (!options.isDialog) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (options.timeSelectListener != null) {
                    options.timeSelectListener.onTimeSelect(chosen().getTime(), null);
                }
            }
        });
        dialog.show();
    }

    private static TextView barText(Context context, String text, int color) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }

    private int minValue(int column) {
        if (column == 0) {
            return options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        }
        return column == 1 || column == 2 ? 1 : 0;
    }

    private int maxValue(int column) {
        switch (column) {
            case 0:
                return options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
            case 1:
                return 12;
            case 2:
                return daysInMonth();
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** The column's value of a time: months count from 1. */
    private static int valueOf(Calendar time, int column) {
        return time.get(FIELDS[column]) + (column == 1 ? 1 : 0);
    }

    private int daysInMonth() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(pickers[0] != null ? pickers[0].getValue() : initial.get(Calendar.YEAR),
                pickers[1] != null ? pickers[1].getValue() - 1 : initial.get(Calendar.MONTH), 1);
        return month.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** The time the columns show now, held inside the range. */
    private Calendar chosen() {
        int finest = -1;
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null) {
                finest = i;
            }
        }
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null) {
                values[i] = pickers[i].getValue();
            } else if (i > finest) {
                values[i] = i == 1 || i == 2 ? 1 : 0;
            } else {
                values[i] = valueOf(initial, i);
            }
        }
        Calendar time = Calendar.getInstance();
        time.clear();
        time.set(values[0], values[1] - 1, 1, values[3], values[4], values[5]);
        time.set(Calendar.DAY_OF_MONTH, Math.min(values[2], time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampToRange(time);
        return time;
    }

    private void clampToRange(Calendar time) {
        if (options.startDate != null && time.before(options.startDate)) {
            time.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && time.after(options.endDate)) {
            time.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }
}

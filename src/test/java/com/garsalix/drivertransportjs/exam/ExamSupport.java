package com.garsalix.drivertransportjs.exam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.OnlineEducationActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;

/** Part exam's tests: the seeded driver logged in, records of the stand-in server, the notice dialog's text. */
final class ExamSupport {
    private ExamSupport() {
    }

    /** Resets the server and logs the seeded driver 100001 (of org 200001) in, with the storage and camera permissions granted. */
    static void login() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA");
    }

    /** The online exams screen of the seeded driver, opened as the home module does. */
    static OnlineEducationActivity onlineExams() {
        Intent start = new Intent().putExtra("Mark", 1).putExtra("orgId", "200001").putExtra("orgName", "南京安运客运有限公司")
                .putExtra("personphotoUrl", "").putExtra("faceRecgMark", 0);
        return Robolectric.buildActivity(OnlineEducationActivity.class, start).setup().get();
    }

    /** Lets the main looper run for about half a second (answers of requests still in flight). */
    static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Picks a year and month in the open month picker and submits it. */
    static void pickMonth(int year, int month) {
        List<NumberPicker> pickers = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) collect(dialog.getWindow().getDecorView(), NumberPicker.class, pickers);
        }
        pickers.get(0).setValue(year);
        pickers.get(1).setValue(month);
        ViewGroup bar = (ViewGroup) ((ViewGroup) pickers.get(0).getParent().getParent()).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    /** The message of the notice dialog (TiShiDialog) shown last, or null. */
    static String dialogMessage() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView message = shown.get(i).isShowing() ? (TextView) shown.get(i).findViewById(R.id.message) : null;
            if (message != null) return message.getText().toString();
        }
        return null;
    }

    /** The view with the id whose subtree shows the text (a row of a list), or null. */
    static View rowWith(View root, int rowId, String text) {
        List<View> rows = new ArrayList<>();
        collect(root, View.class, rows);
        for (View row : rows) {
            if (row.getId() != rowId) continue;
            List<TextView> texts = new ArrayList<>();
            collect(row, TextView.class, texts);
            for (TextView t : texts) {
                if (t.getText().toString().equals(text)) return row;
            }
        }
        return null;
    }

    static <T extends View> void collect(View view, Class<T> type, List<T> into) {
        if (type.isInstance(view)) into.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, into);
        }
    }
}

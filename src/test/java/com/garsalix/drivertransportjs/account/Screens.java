package com.garsalix.drivertransportjs.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test support of part account: taps, texts on screen, popups, dialogs and records. */
final class Screens {
    private Screens() {
    }

    /**
     * Taps a view, then lets the main looper run what the tap posted (ButterKnife's click
     * debouncer turns itself back on through a post). The clock moves on a second first, as the
     * guards Utils.isFastClicker and isFastDoubleClick refuse a second tap within a second.
     */
    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the touchable text {@code text} in the view tree (a dialog's button). */
    static void tap(View root, String text) {
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no " + text + " to tap");
    }

    /** Every text shown in the view tree, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The texts of the dialog shown last, or an empty list. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<String>() : texts(dialog.getWindow().getDecorView());
    }

    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** Taps row {@code position} of a popup's list, once it has that many rows. */
    static void pick(final int listId, final int position) {
        StandIn.waitFor("row " + position, () -> {
            ListView list = popup().findViewById(listId);
            return list.getAdapter() != null && list.getAdapter().getCount() > position;
        });
        ListView list = popup().findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String lastCode(String mobile) {
        for (Object o : StandIn.store("vcodes")) {
            JSONObject c = (JSONObject) o;
            if (mobile.equals(c.getString("mobile"))) return c.getString("vcode");
        }
        throw new AssertionError("no code sent to " + mobile);
    }

    static JSONObject record(String collection, String field, Object value) {
        for (Object o : StandIn.store(collection)) {
            JSONObject r = (JSONObject) o;
            if (String.valueOf(value).equals(String.valueOf(r.get(field)))) return r;
        }
        return null;
    }
}

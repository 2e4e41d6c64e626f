package com.garsalix.drivertransportjs.thematic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test support of part thematic: taps, the texts a screen or dialog shows, popups, records. */
final class Screens {
    private Screens() {
    }

    /** Taps a view a second after the last tap (the fast-click guards refuse quicker ones). */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Shows a page the way its tab host does: in an activity of its own, with the arguments the
     * host gives it.
     */
    static <F extends Fragment> F host(F fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The touchable text {@code text} in the view tree (a list row's button). */
    static View touchable(View root, String text) {
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        }
        throw new AssertionError("no " + text + " to tap");
    }

    /** The row of a list that shows {@code text}. */
    static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    /** Every visible text of the view tree, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<String>() : texts(dialog.getWindow().getDecorView());
    }

    /** Taps the dialog button shown last that reads {@code text}. */
    static void tapInDialog(String text) {
        click(touchable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    static JSONObject record(String collection, String field, Object value) {
        List<JSONObject> found = records(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    static List<JSONObject> records(String collection, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : StandIn.store(collection)) {
            JSONObject r = (JSONObject) o;
            if (String.valueOf(value).equals(String.valueOf(r.get(field)))) found.add(r);
        }
        return found;
    }
}

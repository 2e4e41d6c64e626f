package com.garsalix.drivertransportjs.vehicle;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.Date;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test helpers of the vehicle part: the driver 100001 logged in, the clock, server calls. */
final class Veh {
    private Veh() {
    }

    /** Fresh server data, driver 100001 (company 200001) logged in, storage granted, clock at now. */
    static void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The screens take the month from the app clock, which Robolectric starts near 1970.
        ShadowSystemClock.advanceBy(Duration.ofMillis(new Date().getTime() - SystemClock.uptimeMillis()));
    }

    /** Posts a form to the stand-in server, as the app's requests do; the answer as JSON. */
    static JSONObject post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request request = new Request.Builder().url("http://api.driverapp.example:8000/" + path).post(form.build()).build();
        try {
            return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The newest record of a collection (an empty one while it has none). */
    static JSONObject last(String collection) {
        com.alibaba.fastjson.JSONArray all = StandIn.store(collection);
        return all.isEmpty() ? new JSONObject() : all.getJSONObject(all.size() - 1);
    }

    /** The view of the page (fragment) of class c on a tab screen. */
    static View page(android.support.v4.app.FragmentActivity activity, Class<?> c) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + c.getSimpleName());
    }

    /** The rows an LRecyclerView list shows (its footer not counted). */
    static int rows(android.support.v7.widget.RecyclerView list) {
        return ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps a photo slot of a form, runs the photo screen it starts and hands its result back. */
    static void photo(Activity form, int slot) {
        photo(form, form.findViewById(slot));
    }

    /** The same for a slot on a page (fragment) of the form. */
    static void photo(Activity form, View slot) {
        click(slot);
        Intent camera = shadowOf(form).getNextStartedActivity();
        Activity photo;
        try {
            photo = Robolectric.buildActivity(Class.forName(camera.getComponent().getClassName()).asSubclass(Activity.class), camera).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        StandIn.waitFor("the uploaded photo", photo::isFinishing);
        shadowOf(form).receiveResult(camera, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
    }

    /** Draws a stroke on a signature pad. */
    static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 90, 70, 0));
    }

    /** On a picker screen (users or vehicles), taps the row whose name is the text and confirms. */
    static void pickRow(Activity picker, String text) {
        android.widget.ListView list = picker.findViewById(R.id.listview_message);
        StandIn.waitFor("the picker's rows", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int i = 0;
        while (!text.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name2)).getText().toString())) i++;
        list.performItemClick(null, i, i);
        click(picker, R.id.tv_section1);
    }

    /** Picks the date the date dialog opens on. */
    static void pickDate(Activity form, int label) {
        click(form, label);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A tap a second after the last one (the screens drop taps closer together). */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the view of the latest dialog that shows the text (a dialog button or picker bar). */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(find(dialog.getWindow().getDecorView(), text));
    }

    /** Whether the latest dialog is showing and shows the text. */
    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View v = find(group.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}

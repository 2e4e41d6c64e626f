package com.garsalix.drivertransportjs.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test support of every part: taps, texts on screen, popups, dialogs, pages, photos, signatures and server records. */
public final class Screens {
    private Screens() {
    }

    /**
     * Taps a view, then lets the main looper run what the tap posted (ButterKnife's click
     * debouncer turns itself back on through a post). The clock moves on a second first, as the
     * guards Utils.isFastClicker and isFastDoubleClick refuse a second tap within a second.
     */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the touchable text {@code text} in the view tree (a dialog's button). */
    public static void tap(View root, String text) {
        click(touchable(root, text));
    }

    /** The touchable text {@code text} in the view tree (a list row's button). */
    public static View touchable(View root, String text) {
        for (View v : root.getTouchables()) {
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        }
        throw new AssertionError("no " + text + " to tap");
    }

    /** The row of a list that shows {@code text}. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    /** The rows an LRecyclerView list shows (its footer not counted). */
    public static int rows(android.support.v7.widget.RecyclerView list) {
        return ((com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /** The first view under root whose text is text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Every text shown in the view tree, in order. */
    public static List<String> texts(View view) {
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
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? new ArrayList<String>() : texts(dialog.getWindow().getDecorView());
    }

    /** Clicks the view of the latest dialog that shows the text (a dialog button or picker bar). */
    public static void clickInDialog(String text) {
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    /** Whether the latest dialog is showing and shows the text. */
    public static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * Shows a page the way its tab host does: in an activity of its own, with the arguments the
     * host gives it.
     */
    public static <F extends Fragment> F host(F fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Runs the photo screen a form has just started and hands its result back to the form. */
    public static void takePhoto(Activity form) {
        Intent started = shadowOf(form).getNextStartedActivity();
        Activity camera;
        try {
            camera = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        StandIn.waitFor("the uploaded photo", camera::isFinishing);
        shadowOf(form).receiveResult(started, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the system kill a screen while the camera app it started is open, with a small picture
     * already in the camera's file: the screen comes back from its saved state and gets the
     * camera's result. The recreated screen.
     */
    public static <A extends Activity> ActivityController<A> cameraResultAfterTheScreenWasKilled(
            ActivityController<A> first, ShadowActivity.IntentForResult camera, Intent intent) throws IOException {
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "image/" + output.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Bundle state = new Bundle();
        first.pause().saveInstanceState(state).stop();
        @SuppressWarnings("unchecked")
        ActivityController<A> again = Robolectric.buildActivity((Class<A>) first.get().getClass(), intent).setup(state);
        shadowOf(again.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        return again;
    }

    /** Draws a stroke on a signature pad. */
    public static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 90, 70, 0));
    }

    /**
     * FileProvider keeps the storage roots it read first in a static map, but each test has
     * storage of its own: the camera's file must be named against this test's storage.
     */
    public static void forgetFileProviderRoots() throws ReflectiveOperationException {
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    public static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** Taps row {@code position} of a popup's list, once it has that many rows. */
    public static void pick(final int listId, final int position) {
        StandIn.waitFor("row " + position, () -> {
            ListView list = popup().findViewById(listId);
            return list.getAdapter() != null && list.getAdapter().getCount() > position;
        });
        ListView list = popup().findViewById(listId);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String lastCode(String mobile) {
        for (Object o : StandIn.store("vcodes")) {
            JSONObject c = (JSONObject) o;
            if (mobile.equals(c.getString("mobile"))) return c.getString("vcode");
        }
        throw new AssertionError("no code sent to " + mobile);
    }

    /** The first record of a collection whose field has the value, or null. */
    public static JSONObject record(String collection, String field, Object value) {
        List<JSONObject> found = records(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public static List<JSONObject> records(String collection, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (Object o : StandIn.store(collection)) {
            JSONObject r = (JSONObject) o;
            if (String.valueOf(value).equals(String.valueOf(r.get(field)))) found.add(r);
        }
        return found;
    }

    /** The newest record of a collection (an empty one while it has none). */
    public static JSONObject last(String collection) {
        JSONArray all = StandIn.store(collection);
        return all.isEmpty() ? new JSONObject() : all.getJSONObject(all.size() - 1);
    }

    /** Posts a form to the stand-in server, as the app's requests do; the answer as JSON. */
    public static JSONObject post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request request = new Request.Builder().url("http://api.driverapp.example:8000/" + path).post(form.build()).build();
        try {
            return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}

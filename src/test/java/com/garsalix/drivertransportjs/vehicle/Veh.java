package com.garsalix.drivertransportjs.vehicle;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Date;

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

    /** The view of the page (fragment) of class c on a tab screen. */
    static View page(android.support.v4.app.FragmentActivity activity, Class<?> c) {
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + c.getSimpleName());
    }

    /** Taps a photo slot of a form, runs the photo screen it starts and hands its result back. */
    static void photo(Activity form, int slot) {
        photo(form, form.findViewById(slot));
    }

    /** The same for a slot on a page (fragment) of the form. */
    static void photo(Activity form, View slot) {
        Screens.click(slot);
        Screens.takePhoto(form);
    }

    /** On a picker screen (users or vehicles), taps the row whose name is the text and confirms. */
    static void pickRow(Activity picker, String text) {
        android.widget.ListView list = picker.findViewById(R.id.listview_message);
        StandIn.waitFor("the picker's rows", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int i = 0;
        while (!text.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name2)).getText().toString())) i++;
        list.performItemClick(null, i, i);
        Screens.click(picker, R.id.tv_section1);
    }

    /** Picks the date the date dialog opens on. */
    static void pickDate(Activity form, int label) {
        Screens.click(form, label);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }
}

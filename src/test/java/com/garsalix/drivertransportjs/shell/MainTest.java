/*
 * Opens MainActivity as a logged-in user and waits for what it shows or starts by itself: the
 * update dialog, the permission request and the notice badge. The activity is opened through
 * Screens.open so that Screens.close in tearDown can settle the pending answers and destroy it
 * before the next test.
 */
package com.garsalix.drivertransportjs.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.MainActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The main screen: the update offered by app/version, whose APK can't be fetched here, so the
 * dialog says so and sends the user to the browser page; the permissions asked for after a
 * second; the unread-notice badge.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private MainActivity main;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
        main = Screens.open(MainActivity.class, null);
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    @Test
    public void failedUpdateDownloadOffersTheBrowserPage() {
        // The offer comes from the server's answer, so it is awaited before the dialog is read.
        StandIn.waitFor("the update offer", () -> Screens.dialogTexts().contains("发现新版本 V1.1"));
        Dialog dialog = Screens.dialog();
        // The first click on tv_update starts the download; the same button, clicked again after
        // the failure, leads to the browser page.
        dialog.findViewById(R.id.tv_update).performClick();
        TextView info = dialog.findViewById(R.id.tv_update_info);
        StandIn.waitFor("the failed download", () -> info.getText().toString().contains("下载失败"));
        dialog.findViewById(R.id.tv_update).performClick();
        // Other screens may have been started before the browser one, so started intents are taken
        // off until one has ACTION_VIEW; if none does, browser ends up null and the next line
        // throws a NullPointerException.
        Intent browser = shadowOf(main).getNextStartedActivity();
        while (browser != null && !Intent.ACTION_VIEW.equals(browser.getAction())) {
            browser = shadowOf(main).getNextStartedActivity();
        }
        assertTrue(browser.getDataString().startsWith("https://a.app.qq.com/o/simple.jsp?pkgname=com.garsalix.drivertransportjs"));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void asksForThePermissionsItNeeds() {
        // The request is awaited because it comes after a delay rather than at startup.
        StandIn.waitFor("the permission request", () -> shadowOf(main).getLastRequestedPermission() != null);
        // Both sides are lists, so the order of the permissions is compared as well as their
        // names.
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void unreadNoticeShowsTheBadge() {
        View badge = main.findViewById(R.id.rl_msg_countFrame);
        // This wait for the badge to become VISIBLE is the test's only check.
        StandIn.waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE);
    }
}

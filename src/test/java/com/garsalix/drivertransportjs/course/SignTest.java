/*
 * Robolectric tests of the signature screen. Before each test the StandIn server is reset, a
 * seeded account logs in, storage permission is granted, and SignActivity is launched as it is
 * after plan 41 finishes (empty signPicUrl, signMark 1). One test draws a stroke, confirms, and
 * expects the screen to finish and the first useTcHours record to hold an uploaded picture URL.
 * The other confirms with nothing drawn and expects a toast while the screen stays open.
 */
package com.garsalix.drivertransportjs.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SignActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignTest {

    private SignActivity activity;

    @Before
    public void setUp() {
        // Reset runs before login so the login and the later store reads start from fresh server
        // state.
        StandIn.reset();
        StandIn.login("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // as the study screen opens it once the plan 41 is finished (finishMark 1, signMark 1)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class)
                .putExtra("sn", 41).putExtra("signPicUrl", "").putExtra("signMark", 1);
        // setup() runs create, start and resume, so the pad and confirm button exist before any
        // test clicks them.
        activity = Robolectric.buildActivity(SignActivity.class, intent).setup().get();
    }

    /** Draws a stroke on the sign screen's pad and confirms. */
    static void signAndConfirm(Activity screen) {
        // The stroke must come before the click; without it the confirm takes the empty-signature
        // path.
        Screens.sign(screen.findViewById(R.id.signatureview));
        screen.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void drawnSignatureIsUploadedToTheRecord() {
        signAndConfirm(activity);

        // The upload is asynchronous, so the test polls until the screen finishes; reading the
        // store earlier could find no record.
        StandIn.waitFor("the upload", activity::isFinishing);
        JSONObject record = StandIn.store("useTcHours").getJSONObject(0);
        assertTrue(record.getString("signPicUrl").startsWith("http://file.driverapp.example:8000/upload/"));
    }

    @Test
    public void emptySignatureIsRefused() {
        // Nothing has been drawn on the pad, so this click must be refused.
        activity.findViewById(R.id.tv_sure).performClick();

        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}

/*
 * Robolectric tests of the two signature screens. signAndConfirm holds the shared steps: draw on
 * the signature view, confirm, wait for the screen to finish, and check that it returned result
 * code 1 with the uploaded file's url. The inspector's screen is also checked to pass its sn extra
 * back unchanged.
 */
package com.garsalix.drivertransportjs.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.CarNameSignActivity;
import com.garsalix.drivertransportjs.SubActivity.CheckNameSignActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignatureTest {
    @Before
    public void setUp() {
        Veh.setUp();
    }

    /** The inspector's drawn signature is uploaded and its address returned. */
    @Test
    public void drawnSignatureIsUploadedAndReturned() {
        // Only the round trip of sn into the result intent is checked, so any value works.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CheckNameSignActivity.class).putExtra("sn", 7);
        CheckNameSignActivity sign = Robolectric.buildActivity(CheckNameSignActivity.class, start).setup().get();
        signAndConfirm(sign);
        assertEquals(7, shadowOf(sign).getResultIntent().getIntExtra("sn", 0));
    }

    /** The old driver's signature pad of the vehicle checks: the same upload, the address returned. */
    @Test
    public void carSignatureIsUploadedAndReturned() {
        // The car signature screen is started without extras and must still upload and return a
        // url.
        signAndConfirm(Robolectric.buildActivity(CarNameSignActivity.class).setup().get());
    }

    private static void signAndConfirm(Activity sign) {
        Screens.sign(sign.findViewById(R.id.signatureview));
        Screens.click(sign, R.id.tv_sure);

        // Finishing marks the end of the upload, so the result code and intent are read only after
        // it.
        StandIn.waitFor("the uploaded signature", sign::isFinishing);
        // Result code 1 is what both screens return after a successful upload.
        assertEquals(1, shadowOf(sign).getResultCode());
        assertTrue(shadowOf(sign).getResultIntent().getStringExtra("url").startsWith("http://file.driverapp.example:8000/upload/"));
    }
}

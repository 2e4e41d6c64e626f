package com.garsalix.drivertransportjs.hazard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.TakePhotoLoopholeActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HazardRecordTest {
    @Before
    public void setUp() {
        Hz.setUp();
    }

    /** The hazard photo is taken, uploaded and returned with its address and local file. */
    @Test
    public void hazardPhotoIsUploaded() {
        TakePhotoLoopholeActivity camera = Robolectric.buildActivity(TakePhotoLoopholeActivity.class, Hz.intent(TakePhotoLoopholeActivity.class)).setup().get();
        StandIn.waitFor("the upload", camera::isFinishing);
        assertEquals(1, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        assertTrue(result.getStringExtra("url").startsWith("http://file.driverapp.example:8000/upload/"));
        assertTrue(new java.io.File(result.getStringExtra("localurl")).isFile());
        assertEquals(1, StandIn.store("uploads").size());
    }

}

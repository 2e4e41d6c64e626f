package com.garsalix.drivertransportjs.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.TakefacePhotoActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.utils.MessageEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class TakefacePhotoTest {

    /** Stands for the study screen, which gets the upload or comparison as a MessageEvent. */
    public static class StudyScreen {
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            events.add(event);
        }
    }

    private final StudyScreen screen = new StudyScreen();

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        EventBus.getDefault().register(screen);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(screen);
    }

    private TakefacePhotoActivity takePhoto(String headPhoto) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakefacePhotoActivity.class)
                .putExtra("faceRecgMark", 1).putExtra("photoUrl", headPhoto);
        TakefacePhotoActivity activity = Robolectric.buildActivity(TakefacePhotoActivity.class, intent).setup().get();
        activity.findViewById(R.id.tv_takeface).performClick();
        StandIn.waitFor("the comparison", () -> !screen.events.isEmpty());
        return activity;
    }

    @Test
    public void photoIsUploadedAndComparedWithTheHeadPhoto() {
        TakefacePhotoActivity activity = takePhoto("http://file.driverapp.example:8000/upload/head.jpg");

        assertEquals(1, shadowOf(activity).getResultCode());
        String local = shadowOf(activity).getResultIntent().getStringExtra("url");
        MessageEvent event = screen.events.get(0);
        assertTrue(event.isIsphoto());
        assertEquals(local, event.getMessageurl());
        assertEquals(1, StandIn.store("ossObjects").size());
        assertTrue(event.getMessage().endsWith(StandIn.store("ossObjects").getJSONObject(0).getString("key")));
    }

    @Test
    public void withoutHeadPhotoTheFaceIsNotRecognised() {
        takePhoto("");

        MessageEvent event = screen.events.get(0);
        assertFalse(event.isIsphoto());
        assertEquals(1, event.getCode());
    }
}

/*
 * Robolectric tests of the face-photo screens. Each test instance registers a StudyScreen
 * subscriber on the default EventBus and a front camera with ShadowCamera, then opens a photo
 * screen. It waits until the first MessageEvent arrives, then checks three things: result code 1,
 * the result intent's "url" extra, and the upload or OSS records in StandIn's stores. Registering
 * in setUp and unregistering in tearDown pairs each test's subscriber with its own run, so no
 * event reaches an earlier test's list.
 */
package com.garsalix.drivertransportjs.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.PreJobCourseTakefacePhotoActivity;
import com.garsalix.drivertransportjs.SubActivity.TakePhotoActivity;
import com.garsalix.drivertransportjs.SubActivity.TakefacePhotoActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.utils.MessageEvent;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
        /**
         * Copy-on-write so the test thread can poll and read the list while onEvent adds from the
         * posting thread.
         */
        final List<MessageEvent> events = new CopyOnWriteArrayList<>();

        @Subscribe
        public void onEvent(MessageEvent event) {
            // Events are kept in arrival order, and the tests read index 0 as the first answer.
            events.add(event);
        }
    }

    /**
     * JUnit makes a new instance per test, so each test starts with an empty event list.
     */
    private final StudyScreen screen = new StudyScreen();

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
        frontCamera();
        EventBus.getDefault().register(screen);
    }

    /** The device's front camera, which the face screens open. */
    static void frontCamera() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 is registered as front-facing before any screen is built, so a screen
        // looking for a front camera finds one.
        ShadowCamera.addCameraInfo(0, front);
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
        // The test waits for the event rather than for the screen to finish, because the
        // comparison result arrives as the event.
        StandIn.waitFor("the comparison", () -> !screen.events.isEmpty());
        return activity;
    }

    /** The camera screen opened with the caller's extras; its result and the event name the same local photo. */
    private MessageEvent photoOf(Class<? extends Activity> camera, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), camera).putExtras(extras);
        Activity activity = Robolectric.buildActivity(camera, intent).setup().get();
        StandIn.waitFor("the photo's answer", () -> !screen.events.isEmpty());
        // These screens report success with result code 1, not Activity.RESULT_OK.
        assertEquals(1, shadowOf(activity).getResultCode());
        // The local photo path in the result intent must match the event's messageurl, tying the
        // event to this photo.
        assertEquals(shadowOf(activity).getResultIntent().getStringExtra("url"), screen.events.get(0).getMessageurl());
        return screen.events.get(0);
    }

    /** SpecifiedLearningBusinessDetailsActivity's photo (no extras): uploaded, its URL sent to the study screen. */
    @Test
    public void businessStudyPhotoIsUploaded() {
        // An empty Intent gives the screen no extras, as its business-study caller does.
        MessageEvent event = photoOf(TakePhotoActivity.class, new Intent());
        assertTrue(event.isIsphoto());
        assertEquals(StandIn.store("uploads").getJSONObject(0).getString("url"), event.getMessage());
    }

    /** PreJobCourseDetailsActivity's photo with face comparison: stored at OSS and matched to the head photo. */
    @Test
    public void preJobPhotoIsComparedWithTheHeadPhoto() {
        MessageEvent event = photoOf(PreJobCourseTakefacePhotoActivity.class, new Intent().putExtra("faceRecgMark", 1)
                .putExtra("photoUrl", "http://file.driverapp.example:8000/upload/head.jpg"));
        assertTrue(event.getMsg(), event.isIsphoto());
        assertEquals(1, event.getFaceRecgMark());
        // The message is checked only by its ending, the key of the first stored OSS object.
        assertTrue(event.getMessage().endsWith(StandIn.store("ossObjects").getJSONObject(0).getString("key")));
    }

    /** PreJobCourseDetailsActivity's photo whose upload fails (the taken photo is gone): the study screen hears of it, once. */
    @Test
    public void preJobPhotoWhoseUploadFailsIsReported() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreJobCourseTakefacePhotoActivity.class)
                .putExtra("faceRecgMark", 1).putExtra("photoUrl", "http://file.driverapp.example:8000/upload/head.jpg");
        // Only create() is called and the main looper idled once. That is enough for the result
        // url to be set while the upload is still ahead, so deleting the file makes that upload
        // fail.
        Activity activity = Robolectric.buildActivity(PreJobCourseTakefacePhotoActivity.class, intent).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        String local = shadowOf(activity).getResultIntent().getStringExtra("url");
        // The assertion that delete() succeeds proves the photo file existed before it was
        // removed.
        assertTrue(new File(local).delete());

        StandIn.waitFor("the photo's answer", () -> !screen.events.isEmpty());
        // Settling lets any late event arrive, so the size check of 1 shows the failure is
        // reported just once.
        StandIn.settle();
        assertEquals(1, screen.events.size());
        MessageEvent event = screen.events.get(0);
        assertFalse(event.isIsphoto());
        assertEquals(4, event.getCode());
        assertEquals(local, event.getMessageurl());
    }

    @Test
    public void photoIsUploadedAndComparedWithTheHeadPhoto() {
        TakefacePhotoActivity activity = takePhoto("http://file.driverapp.example:8000/upload/head.jpg");

        assertEquals(1, shadowOf(activity).getResultCode());
        String local = shadowOf(activity).getResultIntent().getStringExtra("url");
        MessageEvent event = screen.events.get(0);
        assertTrue(event.isIsphoto());
        assertEquals(local, event.getMessageurl());
        // Exactly one OSS object proves a single upload for a single photo.
        assertEquals(1, StandIn.store("ossObjects").size());
        assertTrue(event.getMessage().endsWith(StandIn.store("ossObjects").getJSONObject(0).getString("key")));
    }

    @Test
    public void withoutHeadPhotoTheFaceIsNotRecognised() {
        takePhoto("");

        MessageEvent event = screen.events.get(0);
        assertFalse(event.isIsphoto());
        // An empty head photo yields code 1 with isIsphoto false.
        assertEquals(1, event.getCode());
    }
}

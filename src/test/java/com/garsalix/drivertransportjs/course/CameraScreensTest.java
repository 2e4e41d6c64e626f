package com.garsalix.drivertransportjs.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garsalix.drivertransportjs.SubActivity.PreJobCourseTakefacePhotoActivity;
import com.garsalix.drivertransportjs.SubActivity.TakePhotoActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.utils.MessageEvent;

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

/** The camera screens the business and pre-job study screens open for their checkpoint photos. */
@RunWith(RobolectricTestRunner.class)
public class CameraScreensTest {

    /** Stands for the study screen, which gets the upload or comparison as a MessageEvent. */
    public static class StudyScreen {
        final List<MessageEvent> events = new CopyOnWriteArrayList<>();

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
        EventBus.getDefault().register(screen);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(screen);
    }

    private Activity takePhoto(Class<? extends Activity> camera, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), camera).putExtras(extras);
        Activity activity = Robolectric.buildActivity(camera, intent).setup().get();
        StandIn.waitFor("the photo's answer", () -> !screen.events.isEmpty());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals(shadowOf(activity).getResultIntent().getStringExtra("url"), screen.events.get(0).getMessageurl());
        return activity;
    }

    /** SpecifiedLearningBusinessDetailsActivity's photo (no extras): uploaded, its URL sent to the study screen. */
    @Test
    public void businessStudyPhotoIsUploaded() {
        takePhoto(TakePhotoActivity.class, new Intent());

        MessageEvent event = screen.events.get(0);
        assertTrue(event.isIsphoto());
        assertEquals(StandIn.store("uploads").getJSONObject(0).getString("url"), event.getMessage());
    }

    /** PreJobCourseDetailsActivity's photo with face comparison: stored at OSS and matched to the head photo. */
    @Test
    public void preJobPhotoIsComparedWithTheHeadPhoto() {
        takePhoto(PreJobCourseTakefacePhotoActivity.class, new Intent().putExtra("faceRecgMark", 1)
                .putExtra("photoUrl", "http://file.driverapp.example:8000/upload/head.jpg"));

        MessageEvent event = screen.events.get(0);
        assertTrue(event.getMsg(), event.isIsphoto());
        assertEquals(1, event.getFaceRecgMark());
        assertTrue(event.getMessage().endsWith(StandIn.store("ossObjects").getJSONObject(0).getString("key")));
    }
}

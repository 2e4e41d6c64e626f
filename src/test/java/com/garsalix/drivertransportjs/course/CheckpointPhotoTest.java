/*
 * Plays through a specified-plan course that needs a checkpoint photo. The detail screen runs its
 * timer and opens a popup at the checkpoint. It then starts the face photo screen for a result,
 * takes the returned photo, and saves it with the study record when the user leaves. Because the
 * timer counts real seconds, the first test polls the main looper in 100 ms steps rather than
 * advancing a clock. The second test writes the checkpoint second straight into the screen's
 * shared preferences. It then hands the controller to StudyScreensTest.photoReturnAsksNothing,
 * which checks which returns to the screen ask to exit.
 */
package com.garsalix.drivertransportjs.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningCourseDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.TakefacePhotoActivity;
import com.garsalix.drivertransportjs.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.utils.UserManger;

import java.time.LocalTime;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckpointPhotoTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
        // Runs before any screen opens, so the photo screen started from the checkpoint finds the
        // camera set up.
        TakefacePhotoTest.frontCamera();
    }

    /**
     * Course 6021 of plan 402 (道路交通安全法规, 30 minutes, 20 read), as SubSpecifiedLearningHomeActivity
     * opens it for a plan with one checkpoint photo and face comparison: 20 to 30 s after the resume
     * point the checkpoint asks for a photo; the camera's photo, compared with the head photo, is kept
     * and the timer goes on; leaving saves the time read with the photo.
     */
    @Test
    public void checkpointPhotoIsSavedWithTheStudyRecord() throws InterruptedException {
        // CourseDetailList gets a single RowsBean for course 6022 instead of an empty list.
        ArrayList<SpecifiedLearningCourseBean.RowsBean> others = new ArrayList<>();
        SpecifiedLearningCourseBean.RowsBean next = new SpecifiedLearningCourseBean.RowsBean();
        next.setSn(6022);
        next.setTcSn(1103);
        next.setOtcSn(1103);
        others.add(next);
        Bundle bundle = new Bundle();
        bundle.putInt("tcsn", 1101);
        bundle.putInt("otcSn", 1101);
        bundle.putInt("sn", 6021);
        bundle.putInt("readLength", 20);
        bundle.putSerializable("CourseDetailList", others);
        bundle.putString("orgId", "200001");
        bundle.putString("statYm", "2024-06");
        bundle.putInt("minPer", 80);
        // photoMark 1 and faceRecgMark 1 together turn on the checkpoint photo and its comparison
        // with photoUrl, the head photo.
        bundle.putInt("photoMark", 1);
        bundle.putInt("signMark", 0);
        bundle.putInt("learnsn", 402);
        bundle.putInt("faceRecgMark", 1);
        bundle.putString("photoUrl", "http://file.driverapp.example:8000/upload/head.jpg");
        bundle.putInt("qpSn", 301);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecifiedLearningCourseDetailsActivity.class).putExtras(bundle);
        SpecifiedLearningCourseDetailsActivity study = Robolectric.buildActivity(SpecifiedLearningCourseDetailsActivity.class, intent).setup().get();
        TextView time = study.findViewById(R.id.tv_course3);

        // the screen counts on a java.util.Timer, in real seconds
        PopupWindow checkpoint = null;
        // The loop allows at most 400 steps of 100 ms, about 40 s of real time. That covers a
        // checkpoint due 20 to 30 s after the resume point.
        for (int step = 0; step < 400 && checkpoint == null; step++) {
            // Idling runs the updates posted to the main thread, so the clock view and the popup
            // show.
            shadowOf(Looper.getMainLooper()).idle();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) checkpoint = popup;
            Thread.sleep(100);
        }
        // This text is read once the popup shows. It serves both as the range check and as the
        // snapTime compared at the end.
        String stopped = time.getText().toString();
        // With readLength 20 the clock resumes at 00:20:00, so a checkpoint 20 to 30 s on gives
        // 00:20:20 to 00:20:30, which the pattern accepts. The text itself is the failure message.
        assertTrue(stopped, stopped.matches("00:20:(2\\d|30)"));
        // Tapping the popup's first photo slot starts the photo screen for a result.
        checkpoint.getContentView().findViewById(R.id.img_photo1).performClick();

        ShadowActivity.IntentForResult camera = shadowOf(study).getNextStartedActivityForResult();
        // The intent the study screen started is replayed into a real TakefacePhotoActivity, so
        // the photo screen gets exactly the extras the study screen sent.
        TakefacePhotoActivity photo = Robolectric.buildActivity(TakefacePhotoActivity.class, camera.intent).setup().get();
        photo.findViewById(R.id.tv_takeface).performClick();
        // The comparison with the head photo ends in this toast, and result code 1 then marks
        // success.
        StandIn.waitFor("the face comparison", () -> "人脸识别成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, shadowOf(photo).getResultCode());
        // receiveResult matches the pending request by its intent, so camera.intent is passed back
        // rather than a new one.
        shadowOf(study).receiveResult(camera.intent, 1, shadowOf(photo).getResultIntent());
        // The times are compared as strings. With fixed-width HH:MM:SS text, a larger string is a
        // later time, so this waits for the timer to move past the stopped value.
        StandIn.waitFor("the timer going on", () -> time.getText().toString().compareTo(stopped) > 0);

        // Leaving the screen triggers the save, and isFinishing below marks its end.
        study.onBackPressed();
        StandIn.waitFor("the save", study::isFinishing);
        JSONArray photos = StandIn.store("userTcPhotos");
        JSONObject saved = photos.getJSONObject(photos.size() - 1);
        assertEquals(6021, saved.getIntValue("utcSn"));
        // The saved URL must end with the key of the first object in the ossObjects store, which
        // ties the record to the uploaded file.
        assertTrue(saved.getString("url").endsWith(StandIn.store("ossObjects").getJSONObject(0).getString("key")));
        // substring(3) drops the hours, so a stop at 00:20:25 must be saved as snapTime "20:25".
        assertEquals(stopped.substring(3), saved.getString("snapTime"));
    }

    /** Course 6021 begun afresh, its checkpoint set two seconds on: the return from the photo screen asks nothing, the next return to the app asks to exit. */
    @Test
    public void returnFromThePhotoAsksNothingButTheNextReturnToTheAppAsksToExit() {
        Bundle bundle = new Bundle();
        bundle.putInt("tcsn", 1101);
        bundle.putInt("otcSn", 1101);
        bundle.putInt("sn", 6021);
        bundle.putSerializable("CourseDetailList", new ArrayList<SpecifiedLearningCourseBean.RowsBean>());
        bundle.putString("orgId", "200001");
        bundle.putString("statYm", "2024-06");
        bundle.putInt("minPer", 80);
        bundle.putInt("photoMark", 1);
        bundle.putInt("learnsn", 402);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecifiedLearningCourseDetailsActivity.class).putExtras(bundle);
        ActivityController<SpecifiedLearningCourseDetailsActivity> controller = Robolectric.buildActivity(SpecifiedLearningCourseDetailsActivity.class, intent).setup();
        TextView time = controller.get().findViewById(R.id.tv_course3);
        // The clock must show a time before it can be parsed below.
        StandIn.waitFor("the timer", () -> time.getText().length() > 0);
        String userId = UserManger.getUserInfo().getData().getUserId();
        // The file name ends with the user id, and the key ends with tcsn 1101. The value is the
        // shown time in seconds plus 2; for example, 00:00:05 gives 7. commit writes
        // synchronously, so the value is in place before the helper goes on.
        RuntimeEnvironment.getApplication().getSharedPreferences("SpecifiedLearningCourseDetailsActivity" + userId, Context.MODE_PRIVATE).edit()
                .putInt("intfirsttime1101", LocalTime.parse(time.getText()).toSecondOfDay() + 2).commit();
        StudyScreensTest.photoReturnAsksNothing(controller, "确认退出");
    }
}

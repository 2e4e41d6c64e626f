/*
 * Checks the general course detail screen's timer, which resumes from a "format" time kept in the
 * CourseDetailsActivity preferences. The first test resumes three seconds short of the course's
 * eight minutes and waits for the screen to submit and finish on its own. The second resumes at
 * twenty seconds with a photo required and passes the controller to
 * StudyScreensTest.photoReturnAsksNothing. Both write the preference before building the activity,
 * because the screen reads it as it starts.
 */
package com.garsalix.drivertransportjs.course;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.CourseDetailsActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CourseStudyTimerTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
    }

    /** Course 6 (8 minutes, no quiz) resumed at 07:57: when the timer reaches 08:00 the record is submitted. */
    @Test
    public void courseIsSubmittedWhenTheTimerReachesItsLength() {
        // commit writes synchronously, so the value is in place when setup() creates the screen.
        // 00:07:57 leaves 3 s until 00:08:00.
        RuntimeEnvironment.getApplication().getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE)
                .edit().putString("format", "00:07:57").commit();
        Bundle bundle = new Bundle();
        bundle.putInt("tcsn", 6);
        bundle.putString("orgId", "1");
        bundle.putInt("minPer", 100);
        bundle.putString("setYm", "2026-12");
        bundle.putInt("photoMark", 0);
        bundle.putInt("signMark", 0);
        bundle.putInt("learnsn", 41);
        bundle.putInt("faceRecgMark", 0);
        bundle.putString("photoUrl", "");
        bundle.putInt("qpSn", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtras(bundle);
        CourseDetailsActivity activity = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup().get();

        // No click is made: reaching the course length is what makes the screen submit and finish.
        StandIn.waitFor("the submission at 08:00", activity::isFinishing);
        // The clock stops exactly on the length, 8 minutes shown as 00:08:00.
        assertEquals("00:08:00", ((TextView) activity.findViewById(R.id.tv_course3)).getText().toString());
        assertEquals("该课程提交成功", ShadowToast.getTextOfLatestToast());
        JSONObject record = StandIn.store("studyRecords").getJSONObject(0);
        assertEquals("6", record.getString("tcSn"));
        // The record's readLength is 8, the course's length in minutes, not 480 seconds.
        assertEquals("8", record.getString("readLength"));
        // learnsn 41 from the extras comes back as utchSn.
        assertEquals("41", record.getString("utchSn"));
    }

    /** Course 6 with one photo, resumed at 00:00:20: the photo comes at 20 to 30 s; coming back from it asks nothing, leaving the app after it asks. */
    @Test
    public void returnFromThePhotoAsksNothingButTheNextReturnToTheAppAsksToExit() {
        // Resuming at 00:00:20 puts the 20 to 30 s photo window right ahead, so the helper does
        // not wait long.
        RuntimeEnvironment.getApplication().getSharedPreferences("CourseDetailsActivity", Context.MODE_PRIVATE)
                .edit().putString("format", "00:00:20").commit();
        Bundle bundle = new Bundle();
        bundle.putInt("tcsn", 6);
        bundle.putString("orgId", "1");
        bundle.putString("setYm", "2026-12");
        bundle.putInt("minPer", 100);
        // photoMark 1 turns the photo on. Unlike the first test, no faceRecgMark, photoUrl or qpSn
        // is passed.
        bundle.putInt("photoMark", 1);
        bundle.putInt("learnsn", 41);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailsActivity.class).putExtras(bundle);
        ActivityController<CourseDetailsActivity> controller = Robolectric.buildActivity(CourseDetailsActivity.class, intent).setup();
        StudyScreensTest.photoReturnAsksNothing(controller, "确认退出");
    }
}

/*
 * Opens an already finished course in review mode with only its tcsn. It checks that the screen
 * loads the course, its two quiz rows and a running clock, then leaves through the back icon
 * without adding a study record. The empty store holds because setUp resets StandIn before the
 * test.
 */
package com.garsalix.drivertransportjs.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ReviewCourseTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
    }

    /** A finished course opened again ("继续浏览课程将不记录时间"): shown and timed, nothing recorded. */
    @Test
    public void finishedCourseIsShownWithoutCredit() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecifiedLearningCourseDetailsAgainActivity.class).putExtra("tcsn", 1);
        SpecifiedLearningCourseDetailsAgainActivity activity = Robolectric.buildActivity(SpecifiedLearningCourseDetailsAgainActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_course);
        TextView time = activity.findViewById(R.id.tv_course3);
        LinearLayout quiz = activity.findViewById(R.id.lv_coursedetail);

        // The startsWith check means the clock started from zero and shows under ten seconds, so
        // review does not resume from a saved time.
        StandIn.waitFor("course, quiz and timer", () -> quiz.getChildCount() == 2 && time.getText().toString().startsWith("00:00:0")
                && name.getText().length() > 0);
        assertEquals("安全驾驶基础知识", name.getText().toString());
        // The length is shown as text, here 20 minutes.
        assertEquals("课程时长:20分钟", ((TextView) activity.findViewById(R.id.tv_course2)).getText().toString());

        // The screen's back icon is the path checked here, not onBackPressed.
        activity.findViewById(R.id.img_Courseback).performClick();
        ShadowLooper.idleMainLooper(); // runs ButterKnife's re-enabling of clicks

        assertTrue(activity.isFinishing());
        // The store starts empty after the reset, so zero means the screen finished without
        // saving.
        assertEquals(0, StandIn.store("studyRecords").size());
    }
}

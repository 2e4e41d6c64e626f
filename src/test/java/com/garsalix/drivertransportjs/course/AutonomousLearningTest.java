/*
 * Drives the self-study course detail screen and its enterprise administrator subclass under
 * Robolectric, and checks what a finished study submits. Each test resets StandIn, logs in, opens
 * the screen with the extras built by open, and waits for the course name and the one-question
 * quiz to load. The two saving tests share studyAndSubmit, which answers, submits and returns the
 * newest record in the studyRecords store. The refusal test covers the other path: with no answer,
 * the screen stays open and the store is unchanged.
 */
package com.garsalix.drivertransportjs.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AutonomousLearningCourseDetailActivity;
import com.garsalix.drivertransportjs.SubActivity.EnterpriseAdministratorCourseDetailsActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AutonomousLearningTest {

    @Before
    public void setUp() {
        // Reset comes before login so each test starts from the same stored data; the store sizes
        // and the newest-record lookups below rely on it.
        StandIn.reset();
        StandIn.login("13800000001", "123456");
    }

    /** The extras SubCourseLearnBusinessItemActivity gives for user course 402 (course 3, 10 min, all read). */
    private <T extends AutonomousLearningCourseDetailActivity> ActivityController<T> open(Class<T> screen, int readLength) {
        // Only readLength is a parameter. With 10, the enterprise test reads "10" back as the
        // record's readLength.
        Bundle bundle = new Bundle();
        bundle.putInt("tcsn", 3);
        bundle.putInt("otcSn", 13);
        bundle.putInt("sn", 402);
        bundle.putInt("readLength", readLength);
        bundle.putSerializable("CourseDetailList", new ArrayList<>());
        bundle.putInt("minPer", 100);
        bundle.putInt("photoMark", 0);
        bundle.putInt("learnsn", 41);
        bundle.putInt("faceRecgMark", 0);
        bundle.putString("photoUrl", "");
        bundle.putInt("qpSn", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(bundle);
        // setup() runs create, start and resume, so the screen has already begun loading when the
        // test looks at its views.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    @Test
    public void studiedCourseWithRightAnswerIsSaved() {
        // tcsn 3 from the extras comes back as the record's tcSn, and learnsn 41 comes back as its
        // utchSn.
        JSONObject record = studyAndSubmit(open(AutonomousLearningCourseDetailActivity.class, 10).get());
        assertEquals("3", record.getString("tcSn"));
        assertEquals("41", record.getString("utchSn"));
        // Only user course 402, the sn passed in the extras, is checked; after the save its mark
        // must be 1.
        for (Object c : StandIn.store("userCourses")) {
            JSONObject course = (JSONObject) c;
            if (course.getIntValue("sn") == 402) assertEquals(1, course.getIntValue("mark"));
        }
    }

    /** The enterprise administrator's course: the same study, saved as the company's custom training (business course, mark 0). */
    @Test
    public void enterpriseCourseIsSavedAsCustomTraining() {
        JSONObject record = studyAndSubmit(open(EnterpriseAdministratorCourseDetailsActivity.class, 10).get());
        // otcSn 13 from the extras reappears as the record's otcSn.
        assertEquals("13", record.getString("otcSn"));
        assertEquals("0", record.getString("mark"));
        assertEquals("10", record.getString("readLength"));
    }

    /** Answers the quiz right, submits, and gives the study record the server saved. */
    private static JSONObject studyAndSubmit(AutonomousLearningCourseDetailActivity activity) {
        TextView name = activity.findViewById(R.id.tv_course);
        LinearLayout quiz = activity.findViewById(R.id.lv_coursedetail);
        // Both conditions are needed because the name and the quiz fill in separately, and the
        // click below targets the single question row.
        StandIn.waitFor("course and quiz", () -> name.getText().length() > 0 && quiz.getChildCount() == 1);
        assertEquals("危险货物运输规范", name.getText().toString());

        // Picking the row's radio button answers question 1 before the submit; without it the
        // screen refuses, as unansweredQuizIsRefused shows.
        quiz.getChildAt(0).findViewById(R.id.radioButton_course).performClick();
        activity.findViewById(R.id.tv_course10).performClick();

        // The screen finishes itself after a successful save, so isFinishing marks the end of the
        // round trip.
        StandIn.waitFor("the save", activity::isFinishing);
        assertEquals("该课程提交成功", ShadowToast.getTextOfLatestToast());
        JSONArray saved = StandIn.store("studyRecords");
        // The newest record is last in the array.
        return saved.getJSONObject(saved.size() - 1);
    }

    @Test
    public void unansweredQuizIsRefused() {
        AutonomousLearningCourseDetailActivity activity = open(AutonomousLearningCourseDetailActivity.class, 10).get();
        LinearLayout quiz = activity.findViewById(R.id.lv_coursedetail);
        StandIn.waitFor("quiz", () -> quiz.getChildCount() == 1);
        // Counted after the quiz has loaded, so the comparison at the end shows the refused submit
        // added nothing.
        int before = StandIn.store("studyRecords").size();

        activity.findViewById(R.id.tv_course10).performClick();
        ShadowLooper.idleMainLooper(); // runs ButterKnife's re-enabling of clicks

        // The refusal is shown in a dialog, not a toast, and its message view names question 1.
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        assertEquals("第1测验题未答，请答题", message.getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals(before, StandIn.store("studyRecords").size());
    }
}

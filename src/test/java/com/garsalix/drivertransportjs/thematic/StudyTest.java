/*
 * Hosts LearnthematiclearningFragment for topic 100003 with seqTMark 1 and taps its course rows.
 * Tapping a course whose previous one is unfinished only shows a dialog and starts nothing.
 * Continuing an earlier course opens LearnthemticlearningDetailsActivity, where a quiz answer and
 * the submit tap finish the screen and mark the userCourses row done.
 */
package com.garsalix.drivertransportjs.thematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.LearnthemticlearningDetailsActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.thematic.learning.LearnthematiclearningFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Studying a topic in order (its study tab, with the arguments the topic screen gives it): a course
 * after an unfinished one is refused; the next one opens in the credited study screen and, read
 * long enough and its quiz answered, is saved as finished.
 */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {
    /**
     * The activity hosting the study tab; its shadow records the activities the tab starts.
     */
    private Activity topic;
    /**
     * The tab's course list, used once the named course's title shows in it.
     */
    private ListView courses;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000003", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Bundle args = new Bundle();
        args.putInt("stId", 100003);
        args.putString("orgId", "200001");
        args.putString("rolename", "我是从业人员");
        args.putString("adId", "320102");
        args.putInt("position", 1);
        // seqTMark 1 is the setting under which the first test expects the refusal.
        args.putInt("seqTMark", 1);
        topic = Screens.host(new LearnthematiclearningFragment(), args).getActivity();
        courses = topic.findViewById(R.id.lv_course);
        StandIn.waitFor("the courses", () -> Screens.texts(courses).contains("恶劣天气安全行车"));
    }

    @Test
    public void courseAfterAnUnfinishedOneIsRefused() {
        // Finds that course's row and taps its touchable view with that label.
        Screens.click(Screens.touchable(Screens.row(courses, "恶劣天气安全行车"), "开始学习"));
        assertTrue(Screens.dialogTexts().contains("上一节课程需学习完成，才能继续当前课程"));
        // Nothing may start when the course is refused.
        assertNull(shadowOf(topic).getNextStartedActivity());
    }

    @Test
    public void courseReadAndAnsweredIsSavedFinished() {
        Screens.click(Screens.touchable(Screens.row(courses, "道路交通事故警示教育"), "继续学习"));
        Intent started = shadowOf(topic).getNextStartedActivity();
        assertEquals(LearnthemticlearningDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The started intent carries the course row 9003.
        assertEquals(9003, started.getIntExtra("uschSn", 0));
        LearnthemticlearningDetailsActivity study = Robolectric.buildActivity(LearnthemticlearningDetailsActivity.class, started).setup().get();
        TextView name = study.findViewById(R.id.tv_course);
        LinearLayout quiz = study.findViewById(R.id.lv_coursedetail);
        // Both the course name and its single quiz item must be loaded before answering.
        StandIn.waitFor("the course and its quiz", () -> "道路交通事故警示教育".equals(name.getText().toString()) && quiz.getChildCount() == 1);
        // The first option of the only quiz item is chosen.
        Screens.click(quiz.getChildAt(0).findViewById(R.id.radioButton_course1));
        Screens.click(study, R.id.tv_course10);
        StandIn.waitFor("the save", study::isFinishing);
        assertEquals("该课程提交成功", ShadowToast.getTextOfLatestToast());
        // The saved row is sn 90032, with mark 1 and a readLength of 15.
        JSONObject course = Screens.record("userCourses", "sn", 90032);
        assertEquals(1, course.getIntValue("mark"));
        assertEquals(15, course.getIntValue("readLength"));
    }
}

/*
 * Runs the plan list fragment in a bare activity through Screens.host, with the region arguments
 * its tab host would pass. The test joins an unjoined plan through its confirm dialog, then checks
 * the server side: an hour record for plan 7101 and two course records linked to it. The intent
 * started by the join then drives the plan's course screen. Tapping a course's start button there
 * must start the study screen with the same hour record's sn.
 */
package com.garsalix.drivertransportjs.thematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AutonomousLearningCourseDetailActivity;
import com.garsalix.drivertransportjs.specifiedLearning.business.SpecifiedLearningBusinessActivity;
import com.garsalix.drivertransportjs.specifiedLearning.business.SpecifiedLearningBusinessFragment;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Business training plans of the region: joining a plan makes the user's hour record and courses,
 * and the plan's course list opens an unfinished course for credited study.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessPlanTest {
    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000003", "123456");
    }

    @Test
    public void joinedPlanListsItsCoursesForStudy() {
        Bundle args = new Bundle();
        args.putString("orgId", "200001");
        args.putString("adId", "320102");
        args.putInt("ftId", 0);
        // Screens.host sets the arguments before the fragment is added, so its first load already
        // uses this org, region and ftId 0.
        SpecifiedLearningBusinessFragment plans = Screens.host(new SpecifiedLearningBusinessFragment(), args);
        RecyclerView list = plans.getView().findViewById(R.id.lv_splbusiness);
        StandIn.waitFor("the plans", () -> Screens.texts(list).contains("2024年道路客运业务培训"));
        // touchable returns the first touchable view with that text in tree order, so with several
        // unjoined plans the first one is joined.
        Screens.click(Screens.touchable(list, "未参与"));
        Screens.clickInDialog("确定");
        // Joining ends by starting the plan's course screen; peek leaves that intent queued so it
        // can be read further down.
        StandIn.waitFor("the joined plan", () -> shadowOf(plans.getActivity()).peekNextStartedActivity() != null);
        // The join must have created this record; if it did not, the null fails the next line.
        JSONObject hours = Screens.record("useTcHours", "atpSn", 7101);
        // records compares values as strings, so the match holds whatever JSON type the sn was
        // stored as.
        assertEquals(2, Screens.records("userCourses", "utchSn", hours.get("sn")).size());

        Intent started = shadowOf(plans.getActivity()).getNextStartedActivity();
        // The course screen gets the new hour record's sn as utchSn, and a missing extra reads as
        // 0.
        assertEquals(hours.getIntValue("sn"), started.getIntExtra("utchSn", 0));
        SpecifiedLearningBusinessActivity courses = Robolectric.buildActivity(SpecifiedLearningBusinessActivity.class, started).setup().get();
        ListView lv = courses.findViewById(R.id.lv_course);
        StandIn.waitFor("the plan's courses", () -> Screens.texts(lv).contains("驾驶员职业道德"));
        assertTrue(Screens.texts(lv).contains("开始学习"));
        Screens.click(Screens.touchable(lv, "开始学习"));
        Intent study = shadowOf(courses).getNextStartedActivity();
        assertEquals(AutonomousLearningCourseDetailActivity.class.getName(), study.getComponent().getClassName());
        // The study screen receives the same sn as learnsn, which ties the credited study to the
        // joined plan.
        assertEquals(hours.getIntValue("sn"), study.getIntExtra("learnsn", 0));
        assertEquals(1, study.getIntExtra("tcsn", 0));
    }
}

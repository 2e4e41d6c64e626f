/*
 * Opens AlltopicsActivity for the user's role and picks from its five topics by list position. The
 * free topic at position 3 is joined with its two course rows and opens ThematiclearningActivity
 * with two tabs and its courses. The charged topic at position 4 starts NewPaymentActivity with
 * its price and joins nothing.
 */
package com.garsalix.drivertransportjs.thematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.thematic.learning.AlltopicsActivity;
import com.garsalix.drivertransportjs.thematic.learning.NewPaymentActivity;
import com.garsalix.drivertransportjs.thematic.learning.ThematiclearningActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * All topics of the driver's role: a free topic not joined yet is joined on the tap and opens
 * with its tabs and courses; a charged one goes to the purchase.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    /**
     * Rebuilt before every test, with its five topics loaded.
     */
    private AlltopicsActivity a;
    private ListView list;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000003", "123456");
        Intent intent = new Intent().putExtra("adId", "320102").putExtra("orgId", "200001").putExtra("rolename", "我是从业人员")
                .putExtra("orgName", "南京安运客运有限公司").putExtra("orgMark", 1).putExtra("ihveMark", 0);
        a = Robolectric.buildActivity(AlltopicsActivity.class, intent).setup().get();
        list = a.findViewById(R.id.gv_alltopics);
        // Both tests pick rows by position, so the list must hold exactly five topics first.
        StandIn.waitFor("the topics", () -> list.getAdapter() != null && list.getAdapter().getCount() == 5);
    }

    @Test
    public void freeTopicIsJoinedAndOpensWithItsCourses() {
        // performItemClick needs the child at position 3 to be laid out already.
        list.performItemClick(list.getChildAt(3), 3, 3);
        // The test waits first for the enrolment and then, below, for the topic screen.
        StandIn.waitFor("the enrolment", () -> Screens.record("userStCourses", "stId", 100002) != null);
        JSONObject enrol = Screens.record("userStCourses", "stId", 100002);
        assertEquals(2, Screens.records("userCourses", "uschSn", enrol.get("sn")).size());

        // peek leaves the intent queued for getNextStartedActivity on the next line.
        StandIn.waitFor("the topic screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent topic = shadowOf(a).getNextStartedActivity();
        assertEquals(100002, topic.getIntExtra("stId", 0));
        ThematiclearningActivity t = Robolectric.buildActivity(ThematiclearningActivity.class, topic).setup().get();
        TabLayout tabs = t.findViewById(R.id.tab_FindFragment_title2);
        // The new topic's screen shows only two tabs.
        assertEquals(2, tabs.getTabCount());
        assertEquals("学习", tabs.getTabAt(0).getText().toString());
        assertEquals("习题练习", tabs.getTabAt(1).getText().toString());
        ListView courses = t.findViewById(R.id.lv_course);
        StandIn.waitFor("the topic's courses", () -> Screens.texts(courses).contains("危险货物运输规范"));
        assertTrue(Screens.texts(courses).contains("应急处置与自救"));
        assertTrue(Screens.texts(courses).contains("开始学习"));
    }

    @Test
    public void chargedTopicGoesToThePurchase() {
        // The charged topic starts the purchase with no wait before the started intent is read.
        list.performItemClick(list.getChildAt(4), 4, 4);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(NewPaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The price is a float extra, compared within 0.001.
        assertEquals(30f, pay.getFloatExtra("price", 0), 0.001);
        // No enrolment for 500001 exists before paying.
        assertEquals(0, Screens.records("userStCourses", "stId", 500001).size());
    }
}

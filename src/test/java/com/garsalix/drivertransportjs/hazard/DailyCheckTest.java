/*
 * Submits a daily vehicle check from the hazard calendar twice, first with every item passed and
 * then with two failed, and checks both the stored records and today's label on the calendar.
 * checkToday drives the whole path. The calendar tap writes a loopholeExams record and starts the
 * check screen, the check is answered, photographed, placed, signed and submitted, and the
 * calendar is then paused and resumed before today's label is read. The second run follows another
 * Hz.setUp() call.
 */
package com.garsalix.drivertransportjs.hazard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.hidden.trouble.investigation.NewHiddentroubleinvestigationActivity;
import com.garsalix.drivertransportjs.hidden.trouble.investigation.NewHiddentroubleinvestigationChenckActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DailyCheckTest {
    @Before
    public void setUp() {
        Hz.setUp();
    }

    /**
     * Today's check is started from the calendar, its items answered, photographed, placed and
     * signed; the calendar then shows its result: 无隐患 when every item passed, 未整改 when any failed.
     */
    @Test
    public void dailyCheckIsSubmitted() {
        // With no failed items the label is 无隐患. The stored check carries the address typed in,
        // the driver's plate and an uploaded photo.
        assertEquals("无隐患", checkToday(0));
        JSONObject exam = Screens.last("loopholeExams");
        assertEquals("南京市玄武区中山路1号", exam.getString("examAddress"));
        assertEquals("苏A12345", exam.getString("plateNo"));
        assertTrue(exam.getString("photoUrl2").startsWith("http://file.driverapp.example:8000/upload/"));
        // Every stored item must have passMark 1 when none was failed.
        for (Object item : StandIn.store("lExamItems")) assertEquals(1, ((JSONObject) item).getIntValue("passMark"));

        Hz.setUp();
        // Two failed items give 未整改 and two lExamItems records with passMark 2.
        assertEquals("未整改", checkToday(2));
        assertEquals(2, Screens.records("lExamItems", "passMark", 2).size());
    }

    /** Submits today's check with its first {@code failed} items failed and the rest passed; today's label on the calendar then. */
    private static String checkToday(int failed) {
        // The controller is kept, not just the activity, so the calendar can be paused and resumed
        // after the check.
        ActivityController<NewHiddentroubleinvestigationActivity> home = Robolectric.buildActivity(NewHiddentroubleinvestigationActivity.class,
                Hz.intent(NewHiddentroubleinvestigationActivity.class).putExtra("orgId", "200001")).setup();
        NewHiddentroubleinvestigationActivity calendar = home.get();
        Screens.click(calendar, R.id.tv_hiddensure);
        StandIn.waitFor("today's check", () -> shadowOf(calendar).peekNextStartedActivity() != null);
        Intent start = shadowOf(calendar).getNextStartedActivity();
        // The check record already exists with examType 2 before the check screen opens.
        assertEquals(2, Screens.last("loopholeExams").getIntValue("examType"));

        NewHiddentroubleinvestigationChenckActivity check = Robolectric.buildActivity(NewHiddentroubleinvestigationChenckActivity.class, start).setup().get();
        ExpandableListView items = check.findViewById(R.id.hidden_expandablelistview);
        StandIn.waitFor("the check items", () -> items.getExpandableListAdapter() != null);
        // The plate is waited for separately from the items.
        StandIn.waitFor("the driver's vehicle", () -> Hz.text(check, R.id.tv_car).equals("苏A12345"));
        ExpandableListAdapter groups = items.getExpandableListAdapter();
        assertEquals(2, groups.getGroupCount());
        for (int g = 0; g < groups.getGroupCount(); g++) {
            // Tapping tv_all in each group marks its items passed, as the passMark 1 on every item
            // in the first run shows.
            Screens.click(groups.getGroupView(g, true, null, items).findViewById(R.id.tv_all));
        }
        for (int c = 0; c < failed; c++) {
            // Only items of group 0 are failed, by tapping their img_no, so failed must not exceed
            // that group's item count.
            Screens.click(groups.getChildView(0, c, false, null, items).findViewById(R.id.img_no));
        }
        // Each of the two camera buttons takes one photo before the address and the signature are
        // filled in.
        Screens.click(check, R.id.img_takephoto);
        Screens.takePhoto(check);
        Screens.click(check, R.id.img_takephoto1);
        Screens.takePhoto(check);
        ((EditText) check.findViewById(R.id.ed_hiddentrouble)).setText("南京市玄武区中山路1号");
        Screens.sign(check.findViewById(R.id.signatureview));
        Screens.click(check, R.id.tv_hiddeninvestigationsure);
        // The wait takes isFinishing turning true as the sign that the submit went through.
        StandIn.waitFor("the submitted check", check::isFinishing);

        // The test relies on this pause and resume for the calendar to show today's new result.
        home.pause().resume();
        GridView days = calendar.findViewById(R.id.le_date);
        // getDate gives the day of the month, padded to two digits to match the cell text, e.g. 5
        // becomes 05.
        String today = String.format("%02d", new Date().getDate());
        // Today's label reads 未检 until the check is taken in, and the wait ends on any other
        // label.
        StandIn.waitFor("today's result", () -> !Hz.text(Screens.row(days, today), R.id.item_tv1).equals("未检"));
        return Hz.text(Screens.row(days, today), R.id.item_tv1);
    }
}

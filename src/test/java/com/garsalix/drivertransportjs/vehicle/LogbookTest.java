/*
 * Covers the driving-log screens: the log list, the tabbed CheckLogbookActivity whose before,
 * en-route and after pages are reached through Veh.page, the hazard form, and the driver picker.
 * Records are mostly created through Screens.post on sys endpoints. openNewLog builds the tabbed
 * screen with the same extras the list sends. Tests type into page views, click save buttons, and
 * wait until stored records or views change. Started activities are built from their captured
 * intents, and their results are fed back with receiveResult.
 */
package com.garsalix.drivertransportjs.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.log.book.CheckLogbookActivity;
import com.garsalix.drivertransportjs.log.book.DangerLogBookActivity;
import com.garsalix.drivertransportjs.log.book.DriverUserActivity;
import com.garsalix.drivertransportjs.log.book.LogbookListActivity;
import com.garsalix.drivertransportjs.log.book.fragment.AferLogbookFragment;
import com.garsalix.drivertransportjs.log.book.fragment.BeforeLogbookFragment;
import com.garsalix.drivertransportjs.log.book.fragment.MidlleLogbookFragment;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogbookTest {
    @Before
    public void setUp() {
        Veh.setUp();
    }

    /** A new driving log of the driver's vehicle opens its tabs; the en-route problems are saved. */
    @Test
    public void newLogOpensAndSavesEnRouteProblems() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), LogbookListActivity.class)
                .putExtra("orgId", "200001").putExtra("orgName", "南京安运客运有限公司");
        LogbookListActivity list = Robolectric.buildActivity(LogbookListActivity.class, start).setup().get();
        Screens.click(list, R.id.tv_logadd);
        StandIn.waitFor("the log screen", () -> shadowOf(list).peekNextStartedActivity() != null);
        Intent log = shadowOf(list).getNextStartedActivity();
        assertEquals(CheckLogbookActivity.class.getName(), log.getComponent().getClassName());
        assertEquals("苏A12345", log.getStringExtra("plateNo"));
        // The log's sn arrives as an int data extra and is turned into a string for the post
        // parameter; 0 is the default when the extra is missing.
        String sn = "" + log.getIntExtra("data", 0);
        // Storing a problem description before the tabs open lets the en-route page show that it
        // loads saved text.
        Screens.post("sys/userLExamExtra/modDProblemDescByUE", "uleSn", sn, "examType", "3", "dProblemDesc", "无");

        CheckLogbookActivity tabs = Robolectric.buildActivity(CheckLogbookActivity.class, log).setup().get();
        View before = Veh.page(tabs, BeforeLogbookFragment.class);
        ListView drivers = before.findViewById(R.id.lv_checkUser);
        StandIn.waitFor("the log's driver", () -> drivers.getAdapter() != null && drivers.getAdapter().getCount() == 1);
        assertEquals("苏A12345", ((TextView) before.findViewById(R.id.tv_log6)).getText().toString());

        View during = Veh.page(tabs, MidlleLogbookFragment.class);
        EditText problems = during.findViewById(R.id.ed_log6);
        // The edit is made only after the stored text is shown, so the later load cannot replace
        // it.
        StandIn.waitFor("the saved problems", () -> problems.getText().toString().equals("无"));
        problems.setText("途中发动机异响");
        Screens.click(during.findViewById(R.id.tv_logmiddle));
        StandIn.waitFor("the problems saved", () -> "途中发动机异响".equals(Screens.last("loopholeExams").getString("dProblemDesc")));
    }

    /** A hazard found on a log's check item is registered with its photo and description. */
    @Test
    public void hazardFromLogIsRegistered() {
        // The sn extra of 5 must come back as the hazard's relSn; plate, item type and item are
        // passed along as extras.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DangerLogBookActivity.class).putExtra("sn", 5)
                .putExtra("plateNo", "苏A12345").putExtra("orgId", "200001")
                .putExtra("examItemType", "行前检查").putExtra("examItem", "安全设施完好");
        DangerLogBookActivity form = Robolectric.buildActivity(DangerLogBookActivity.class, start).setup().get();
        // The form is treated as ready once the level field shows its default text; filling it
        // earlier could race the screen's own setup.
        StandIn.waitFor("no hazard yet", () -> ((TextView) form.findViewById(R.id.tv_user1)).getText().toString().equals("一般事故隐患"));
        Veh.photo(form, R.id.img_takephoto3);
        ((EditText) form.findViewById(R.id.ed_yinghuo)).setText("灭火器过期");
        Screens.click(form, R.id.tv_yinghuosure1);

        StandIn.waitFor("the hazard saved", () -> "灭火器过期".equals(Screens.last("loopholes").getString("loopholeDesc")));
        JSONObject hazard = Screens.last("loopholes");
        // The hazard is stored with loopholeType 4, and its relSn equals the sn extra 5.
        assertEquals("4", hazard.getString("loopholeType"));
        assertEquals("5", hazard.getString("relSn"));
    }

    /** A driver picked on the log's first page joins the log and is listed there. */
    @Test
    public void pickedDriverJoinsLog() {
        CheckLogbookActivity tabs = openNewLog();
        View before = Veh.page(tabs, BeforeLogbookFragment.class);
        ListView drivers = before.findViewById(R.id.lv_checkUser);
        StandIn.waitFor("the log's driver", () -> drivers.getAdapter() != null && drivers.getAdapter().getCount() == 1);

        // tv_checkuser2 starts DriverUserActivity; its intent is taken and the picker is built
        // from it.
        Screens.click(before.findViewById(R.id.tv_checkuser2));
        Intent pick = shadowOf(tabs).getNextStartedActivity();
        DriverUserActivity picker = Robolectric.buildActivity(DriverUserActivity.class, pick).setup().get();
        Veh.pickRow(picker, "孙立");
        StandIn.waitFor("the driver added", picker::isFinishing);
        shadowOf(tabs).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Once the result reaches the tabs, the list grows from the one driver already on the log
        // to two.
        StandIn.waitFor("two drivers listed", () -> drivers.getAdapter().getCount() == 2);
    }

    /** A new search drops the driver picked before it, so confirming adds only a driver shown. */
    @Test
    public void newSearchDropsEarlierPick() {
        CheckLogbookActivity tabs = openNewLog();
        View before = Veh.page(tabs, BeforeLogbookFragment.class);
        Screens.click(before.findViewById(R.id.tv_checkuser2));
        Intent pick = shadowOf(tabs).getNextStartedActivity();
        DriverUserActivity picker = Robolectric.buildActivity(DriverUserActivity.class, pick).setup().get();
        ListView list = picker.findViewById(R.id.listview_message);
        // The unfiltered list must hold more than one driver so the search below actually narrows
        // it.
        StandIn.waitFor("all drivers", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        int i = 0;
        while (!"孙立".equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name2)).getText().toString())) i++;
        list.performItemClick(null, i, i);
        ((EditText) picker.findViewById(R.id.ed_secion1)).setText("周明");
        Screens.click(picker, R.id.tv_search);
        StandIn.waitFor("the search result", () -> list.getAdapter().getCount() == 1);
        Screens.click(picker, R.id.tv_section1);
        // settle comes before a check for absence, because waiting on a condition that should
        // never hold could not end.
        StandIn.settle();
        // 100801 is the driver picked before the search; no staff row for that user may have been
        // written.
        assertTrue(Screens.records("lExamUsers", "userId", "100801").isEmpty());
        Veh.pickRow(picker, "周明");
        StandIn.waitFor("the driver added", picker::isFinishing);
        assertEquals("周明", Screens.last("lExamUsers").getString("userName"));
    }

    /** A new stop time of an earlier day's trip is saved on that trip's day, not today. */
    @Test
    public void editedStopTimeStaysOnTheTripsDay() {
        // addForDrivier2 with examType 3 creates a log and returns its sn in data.
        int sn = Screens.post("sys/userLoopholeExam/addForDrivier2", "userId", "100001", "orgId", "200001", "examType", "3").getIntValue("data");
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, -2);
        // Hour, minute and second are zeroed while milliseconds are kept, so start is just after
        // midnight two days back; stopDate is start + 1,800,000 ms, half an hour later on the same
        // day.
        day.set(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DATE), 0, 0, 0);
        long start = day.getTimeInMillis();
        Screens.post("sys/userLExamDRec/add", "uleSn", "" + sn, "startDate", "" + start, "stopDate", "" + (start + 30 * 60000),
                "dutyDrvier", "王建国", "passenger", "3", "fromAddr", "南京", "toAddr", "苏州", "driveLength", "30");
        Intent log = new Intent(RuntimeEnvironment.getApplication(), CheckLogbookActivity.class).putExtra("data", sn)
                .putExtra("vid", "V001").putExtra("plateNo", "苏A12345").putExtra("orgId", "200001");
        CheckLogbookActivity tabs = Robolectric.buildActivity(CheckLogbookActivity.class, log).setup().get();
        android.view.ViewGroup trips = Veh.page(tabs, MidlleLogbookFragment.class).findViewById(R.id.lv_logbook);
        StandIn.waitFor("the trip", () -> trips.getChildCount() == 1);
        Screens.click(trips.getChildAt(0).findViewById(R.id.tv_log4));
        // The stop-time dialog is confirmed with its button labelled 确定.
        Screens.clickInDialog("确定");
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        Screens.click(trips.getChildAt(0).findViewById(R.id.tv_logmiddle1));
        StandIn.waitFor("the trip saved", () -> "修改成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        java.text.SimpleDateFormat date = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // Only the yyyy-MM-dd part is compared: the saved stopDate must still fall on the trip's
        // day two days back, not on today.
        assertEquals(date.format(new java.util.Date(start)),
                date.format(new java.util.Date(Screens.record("driveRecs", "uleSn", sn).getLongValue("stopDate"))));
    }

    /** On the after-trip page the driver signs and the trip's record is saved, which closes the log. */
    @Test
    public void afterTripRecordIsSigned() {
        CheckLogbookActivity tabs = openNewLog();
        View after = Veh.page(tabs, AferLogbookFragment.class);
        ListView drivers = after.findViewById(R.id.lv_checkUser1);
        // The row count is read from the laid-out child views, because the signature view inside
        // row 0 is used next.
        StandIn.waitFor("the log's driver", () -> drivers.getChildCount() == 1);
        Screens.sign(drivers.getChildAt(0).findViewById(R.id.signatureview));
        Screens.click(drivers.getChildAt(0).findViewById(R.id.tv_sure));
        StandIn.waitFor("the driver's signature", () -> drivers.getChildAt(0).findViewById(R.id.img_sign2).getVisibility() == View.VISIBLE);

        ((EditText) after.findViewById(R.id.ed_log11)).setText("全程正常，无违章");
        Screens.click(after.findViewById(R.id.tv_logsure));
        StandIn.waitFor("the record saved", tabs::isFinishing);
        assertEquals("全程正常，无违章", Screens.last("loopholeExams").getString("dDesc"));
        // The signature must be stored as an uploaded file URL on the newest staff record.
        assertTrue(Screens.last("lExamUsers").getString("signPicUrl").startsWith("http://file.driverapp.example:8000/upload/"));
    }

    /** The seeded driver's new driving log of V001, made on the server and opened with the extras the log list sends. */
    private static CheckLogbookActivity openNewLog() {
        // Each call creates a fresh log and passes its sn as data, so tests that use it never
        // share a record.
        int sn = Screens.post("sys/userLoopholeExam/addForDrivier2", "userId", "100001", "orgId", "200001", "examType", "3").getIntValue("data");
        Intent log = new Intent(RuntimeEnvironment.getApplication(), CheckLogbookActivity.class).putExtra("data", sn)
                .putExtra("vid", "V001").putExtra("plateNo", "苏A12345").putExtra("orgId", "200001");
        return Robolectric.buildActivity(CheckLogbookActivity.class, log).setup().get();
    }
}

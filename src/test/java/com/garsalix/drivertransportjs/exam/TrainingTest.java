/*
 * Drives the training screens under Robolectric, one test per path: opening a daily plan's
 * courses, opening a course from the course market and from the company tabs, joining an accident
 * plan, opening a pre-job course, and paying for pre-job and violation training. Each screen
 * starts from an intent built with the extras its caller would pass, and next() follows a tap into
 * the activity it started. Three tests move the clock with clockAt to check that a course refuses
 * to open inside a rest range that crosses midnight. clockAt changes the JVM's default time zone,
 * so tearDown puts back the zone saved in the field.
 */
package com.garsalix.drivertransportjs.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AccountbalanceActivity;
import com.garsalix.drivertransportjs.SubActivity.CourseDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.SubCompanySafeLearnActivity;
import com.garsalix.drivertransportjs.SubActivity.SubIllegalLearningActivity;
import com.garsalix.drivertransportjs.SubActivity.TypesofViolationTrainingActivity;
import com.garsalix.drivertransportjs.accident.training.AccidentTrainingActivity;
import com.garsalix.drivertransportjs.accident.training.SubAccidentTrainingActivity;
import com.garsalix.drivertransportjs.SubActivity.CourseSupermarketBusinessDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.IllegalLearningPaymentActivity;
import com.garsalix.drivertransportjs.SubActivity.PreJobCourseDetailsActivity;
import com.garsalix.drivertransportjs.prejobtraining.ChildPreJobTrainingActivity;
import com.garsalix.drivertransportjs.prejobtraining.PrejobPaymentActivity;
import com.garsalix.drivertransportjs.prejobtraining.SubPreJobTrainingActivity;
import com.garsalix.drivertransportjs.safelearn.CourseSupermarketHomeActivity;
import com.garsalix.drivertransportjs.safelearn.SpecifiedLearningHomeActivity;
import com.garsalix.drivertransportjs.safelearn.SubSpecifiedLearningHomeActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Training plans: the daily plans and their courses, the course market, joining an accident-warning plan, paying for pre-job training, buying violation training by balance. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    /**
     * The zone is captured when JUnit creates the test instance, which happens before any clockAt
     * call in that test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() {
        ExamSupport.login();
    }

    @After
    public void tearDown() {
        // Without this step, the fake zone from clockAt would stay the default for every later
        // test in the same JVM.
        TimeZone.setDefault(zone);
    }

    /**
     * The screens show this message when a course is tapped inside the rest hours; restAt compares
     * the dialog text against it.
     */
    private static final String REST = "安全第一，现在是休息时间，明天再来学吧！";

    /** Makes the local time of day hour:30, by the time zone: the screens read the hour from new Date(). */
    private static void clockAt(int hour) {
        long day = 24 * 3600000L;
        // Epoch milliseconds modulo a day give the UTC time of day, and the offset is the shift
        // from that to hour:30. Example: at 10:00 UTC with hour 22, 81000000 - 36000000 = 45000000
        // ms (12.5 h).
        long offset = Math.floorMod(hour * 3600000L + 1800000L - Math.floorMod(new Date().getTime(), day), day);
        // The offset is folded into plus or minus half a day, so it looks like a real zone offset:
        // the 45000000 above is over 43200000, so it becomes -41400000 ms (-11.5 h), and local
        // time is 22:30 of the previous day.
        if (offset > day / 2) offset -= day;
        // Dividing and multiplying by 60000 drops the seconds, so local time lands within a minute
        // of hour:30 and stays inside that hour. The value fits an int because it is at most half
        // a day in milliseconds.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset / 60000 * 60000), "clock"));
    }

    /** Taps the view at hour:30 and tells whether the rest notice came up (then closes it). */
    private static boolean restAt(int hour, View tap) {
        // The zone is set before the tap, so the hour the screen reads during the tap is the given
        // hour.
        clockAt(hour);
        Screens.click(tap);
        // Any other message, or no dialog at all, counts as no rest notice. Anything the tap
        // started is left for the caller to read.
        if (!REST.equals(ExamSupport.dialogMessage())) return false;
        // Only a notice that matched is closed, through its positive button, before the method
        // reports true.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        return true;
    }

    /** Waits until a row showing the text is on screen and clicks it. */
    private static void tapRow(Activity screen, int rowId, String text) {
        final View root = screen.getWindow().getDecorView();
        // The wait is needed because rows appear only once the list has loaded; the row text also
        // serves as the wait's description.
        StandIn.waitFor(text, () -> ExamSupport.rowWith(root, rowId, text) != null);
        Screens.click(ExamSupport.rowWith(root, rowId, text));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // peekNextStartedActivity leaves the intent in place, so the wait can poll it without
        // using it up. getNextStartedActivity then takes the intent, and a second call would give
        // the following start, if there is one.
        StandIn.waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void dailyPlanOpensItsCourses() {
        // The overnight-rest test of a daily plan starts with these same extras, with only
        // forbidHour changed.
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("orgName", "南京安运客运有限公司").putExtra("minPer", 80)
                .putExtra("readInterval", 1).putExtra("Mark", 1).putExtra("feeType", 1).putExtra("forbidHour", "").putExtra("allowMuT", 1);
        SpecifiedLearningHomeActivity plans = Robolectric.buildActivity(SpecifiedLearningHomeActivity.class, start).setup().get();
        // Tapping the plan's re_specified1 row starts the course list screen, which next() then
        // builds.
        tapRow(plans, R.id.re_specified1, "2024年6月日常培训");
        SubSpecifiedLearningHomeActivity courses = next(plans, SubSpecifiedLearningHomeActivity.class);
        final View root = courses.getWindow().getDecorView();
        // Reaching the course list is the whole check: the test passes once a row names the plan's
        // course.
        StandIn.waitFor("the plan's courses", () -> ExamSupport.rowWith(root, R.id.tv_courseName, "危险品运输常识") != null);
    }

    @Test
    public void courseMarketOpensACourseAfterThePlanChecks() {
        // courseMarketWaitsOutAnOvernightRest reuses these extras, with only forbidHour changed.
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("readInterval", 1).putExtra("minPer", 80).putExtra("Mark", 1)
                .putExtra("actualChLength", 0).putExtra("setChLength", 60).putExtra("learnsn", 402).putExtra("statYm", "2024-06")
                .putExtra("forbidHour", "").putExtra("qpSn", 301).putExtra("allowMuT", 1);
        CourseSupermarketHomeActivity market = Robolectric.buildActivity(CourseSupermarketHomeActivity.class, start).setup().get();
        final View root = market.getWindow().getDecorView();
        StandIn.waitFor("the market", () -> ExamSupport.rowWith(root, R.id.tv_course, "危险品运输常识") != null);
        // The click goes to the parent of the tv_course text, the row view, rather than to the
        // text itself.
        Screens.click((View) ExamSupport.rowWith(root, R.id.tv_course, "危险品运输常识").getParent());
        // The course screen may start some time after the tap, so its start is waited for before
        // it is taken.
        StandIn.waitFor("the course", () -> shadowOf(market).peekNextStartedActivity() != null);
        Intent course = shadowOf(market).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        // The course picked is 1103, and setYm carries on the statYm of 2024-06 that was given to
        // the market.
        assertEquals(1103, course.getIntExtra("tcsn", 0));
        assertEquals("2024-06", course.getStringExtra("setYm"));
    }

    @Test
    public void companyTabsShowThePlanAndOpenAMarketCourseForIt() {
        Intent start = new Intent().putExtra("minPer", 80).putExtra("readInterval", 1).putExtra("Mark", 1).putExtra("orgId", "200001")
                .putExtra("adId", "320102").putExtra("orgName", "南京安运客运有限公司");
        SubCompanySafeLearnActivity tabs = Robolectric.buildActivity(SubCompanySafeLearnActivity.class, start).setup().get();
        final View root = tabs.getWindow().getDecorView();
        // The company plan on the first page must load before the test switches pages.
        StandIn.waitFor("the company plan", () -> ExamSupport.rowWith(root, R.id.tv_parent, "2024年企业安全培训计划") != null);
        ((ViewPager) tabs.findViewById(R.id.myviewpager)).setCurrentItem(1);
        // Page 1 of the ViewPager holds the market, and its rows are searched from the same root
        // as the plan rows.
        StandIn.waitFor("the market", () -> ExamSupport.rowWith(root, R.id.tv_course, "恶劣天气安全行车") != null);
        Screens.click((View) ExamSupport.rowWith(root, R.id.tv_course, "恶劣天气安全行车").getParent());
        // The wait checks isShowing as well as presence, so the popup has actually been shown
        // before its list is read.
        StandIn.waitFor("the plan popup", () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        // The popup's content view holds the plans as a ListView with the id lv_date.
        ListView plans = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_date);
        // performItemClick at position 0, with a null view, picks the first plan. The course start
        // is read straight after it, without a wait.
        plans.performItemClick(null, 0, 0);
        Intent course = shadowOf(tabs).getNextStartedActivity();
        assertEquals(CourseSupermarketBusinessDetailsActivity.class.getName(), course.getComponent().getClassName());
        // tcsn 4 is the market course, and atpSn 701 is the plan picked from the popup.
        assertEquals(4, course.getIntExtra("tcsn", 0));
        assertEquals(701, course.getIntExtra("atpSn", 0));
    }

    @Test
    public void joiningAnAccidentPlanGivesItsCourses() {
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("orgName", "南京安运客运有限公司");
        AccidentTrainingActivity plans = Robolectric.buildActivity(AccidentTrainingActivity.class, start).setup().get();
        final ListView list = plans.findViewById(R.id.listview_message);
        // Both plans must be listed before row 1, the second plan, is tapped.
        StandIn.waitFor("the plans", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // A fresh row for position 1 is built and its re_specified1 is clicked directly. This
        // reaches the tap handling only because the click handler is attached while the row is
        // bound, since the row is never put on screen.
        Screens.click(list.getAdapter().getView(1, null, list).findViewById(R.id.re_specified1));
        SubAccidentTrainingActivity joined = next(plans, SubAccidentTrainingActivity.class);
        final ListView courses = joined.findViewById(R.id.lv_course);
        // Joining the plan yields one copied course for the user, so the list must reach exactly
        // one row.
        StandIn.waitFor("the copied course", () -> courses.getAdapter() != null && courses.getAdapter().getCount() == 1);
        JSONObject record = Screens.record("useTcHours", "otpSn", 902);
        assertEquals("100001", record.getString("userId"));
        // The record's sn is the key that the joined screen receives as learnsn.
        assertEquals(record.getIntValue("sn"), joined.getIntent().getIntExtra("learnsn", 0));
    }

    @Test
    public void preJobPlanShowsItsProgressAndOpensACourse() {
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("forbidHour", "").putExtra("pjtMinPer", 80).putExtra("Mark", 1)
                .putExtra("faceRecgMark", 0).putExtra("personphotoUrl", "").putExtra("signMark", 0);
        SubPreJobTrainingActivity plans = Robolectric.buildActivity(SubPreJobTrainingActivity.class, start).setup().get();
        final View root = plans.getWindow().getDecorView();
        // The plan row is found by its re_specified1 text, and its parent view holds the progress
        // and the study button.
        StandIn.waitFor("the pre-job plan", () -> ExamSupport.rowWith(root, R.id.re_specified1, "岗前培训") != null);
        View plan = (View) ExamSupport.rowWith(root, R.id.re_specified1, "岗前培训").getParent();
        // tv_time shows the plan's progress as 25%.
        assertEquals("25%", ((TextView) plan.findViewById(R.id.tv_time)).getText().toString());
        // isShown is true only if re_job and all of its ancestors are visible.
        assertTrue(plans.findViewById(R.id.re_job).isShown());
        Screens.click(plan.findViewById(R.id.tv_specified_learning));
        ChildPreJobTrainingActivity courses = next(plans, ChildPreJobTrainingActivity.class);
        final View list = courses.findViewById(R.id.lv_course);
        StandIn.waitFor("the plan's courses", () -> ExamSupport.rowWith(list, R.id.tv_learn, "继续学习") != null);
        // The continue button of the course row starts the course screen synchronously, so its
        // intent is read without a wait.
        Screens.click(ExamSupport.rowWith(list, R.id.tv_learn, "继续学习"));
        Intent course = shadowOf(courses).getNextStartedActivity();
        assertEquals(PreJobCourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        // The started course carries its tcsn, the plan's learnsn of 403 and a readLength of 30.
        assertEquals(1301, course.getIntExtra("tcsn", 0));
        assertEquals(403, course.getIntExtra("learnsn", 0));
        assertEquals(30, course.getIntExtra("readLength", 0));
    }

    /** A rest range over midnight, "22,06": a pre-job course waits in its first and last hour (22 and 6 o'clock) and opens at 7. */
    @Test
    public void preJobCourseWaitsOutAnOvernightRest() {
        // Noon lies outside the rest range, so the plan and its courses load before the clock
        // moves.
        clockAt(12);
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("forbidHour", "22,06").putExtra("pjtMinPer", 80).putExtra("Mark", 1)
                .putExtra("faceRecgMark", 0).putExtra("personphotoUrl", "").putExtra("signMark", 0);
        SubPreJobTrainingActivity plans = Robolectric.buildActivity(SubPreJobTrainingActivity.class, start).setup().get();
        final View root = plans.getWindow().getDecorView();
        StandIn.waitFor("the pre-job plan", () -> ExamSupport.rowWith(root, R.id.re_specified1, "岗前培训") != null);
        Screens.click(((View) ExamSupport.rowWith(root, R.id.re_specified1, "岗前培训").getParent()).findViewById(R.id.tv_specified_learning));
        ChildPreJobTrainingActivity courses = next(plans, ChildPreJobTrainingActivity.class);
        final View list = courses.findViewById(R.id.lv_course);
        StandIn.waitFor("the plan's courses", () -> ExamSupport.rowWith(list, R.id.tv_learn, "继续学习") != null);
        View learn = ExamSupport.rowWith(list, R.id.tv_learn, "继续学习");
        // 22:30 falls in the first hour of the range and 6:30 in the last, and both must bring up
        // the notice.
        assertTrue(restAt(22, learn));
        assertTrue(restAt(6, learn));
        // Neither refused tap may have started the course screen.
        assertNull(shadowOf(courses).getNextStartedActivity());
        // At 7:30 no notice appears and the tap starts the course; the next line takes that start.
        assertFalse(restAt(7, learn));
        assertEquals(PreJobCourseDetailsActivity.class.getName(), shadowOf(courses).getNextStartedActivity().getComponent().getClassName());
    }

    /** The same for a daily plan's course ("22,6"). */
    @Test
    public void dailyPlanCourseWaitsOutAnOvernightRest() {
        // Here the range is written 22,6, without the leading zero used in the pre-job and market
        // tests, so both forms are exercised.
        clockAt(12);
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("orgName", "南京安运客运有限公司").putExtra("minPer", 80)
                .putExtra("readInterval", 1).putExtra("Mark", 1).putExtra("feeType", 1).putExtra("forbidHour", "22,6").putExtra("allowMuT", 1);
        SpecifiedLearningHomeActivity plans = Robolectric.buildActivity(SpecifiedLearningHomeActivity.class, start).setup().get();
        tapRow(plans, R.id.re_specified1, "2024年6月日常培训");
        SubSpecifiedLearningHomeActivity courses = next(plans, SubSpecifiedLearningHomeActivity.class);
        final View root = courses.getWindow().getDecorView();
        // Daily-plan courses show 开始学习 where the pre-job list shows 继续学习, so the row is found by
        // that label.
        StandIn.waitFor("the plan's courses", () -> ExamSupport.rowWith(root, R.id.tv_learn, "开始学习") != null);
        View learn = ExamSupport.rowWith(root, R.id.tv_learn, "开始学习");
        assertTrue(restAt(22, learn));
        assertTrue(restAt(6, learn));
        assertNull(shadowOf(courses).getNextStartedActivity());
        assertFalse(restAt(7, learn));
        // This test checks only that some screen started after 7:30, not which one.
        assertNotNull(shadowOf(courses).getNextStartedActivity());
    }

    /** The same for a course of the course market. */
    @Test
    public void courseMarketWaitsOutAnOvernightRest() {
        clockAt(12);
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("readInterval", 1).putExtra("minPer", 80).putExtra("Mark", 1)
                .putExtra("actualChLength", 0).putExtra("setChLength", 60).putExtra("learnsn", 402).putExtra("statYm", "2024-06")
                .putExtra("forbidHour", "22,06").putExtra("qpSn", 301).putExtra("allowMuT", 1);
        CourseSupermarketHomeActivity market = Robolectric.buildActivity(CourseSupermarketHomeActivity.class, start).setup().get();
        final View root = market.getWindow().getDecorView();
        StandIn.waitFor("the market", () -> ExamSupport.rowWith(root, R.id.tv_course, "危险品运输常识") != null);
        // As in courseMarketOpensACourseAfterThePlanChecks, the tap goes to the row view that
        // holds tv_course.
        View course = (View) ExamSupport.rowWith(root, R.id.tv_course, "危险品运输常识").getParent();
        assertTrue(restAt(22, course));
        assertTrue(restAt(6, course));
        // Unlike the two tests above, this one does not check for a start after the refused taps.
        assertFalse(restAt(7, course));
        // The market may start the course some time after the 7:30 tap, so the start is waited for
        // before it is checked.
        StandIn.waitFor("the course", () -> shadowOf(market).peekNextStartedActivity() != null);
        assertEquals(CourseDetailsActivity.class.getName(), shadowOf(market).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void preJobTopUpEndsUnpaid() {
        // The price is 80 and the balance 0, so paying needs a top-up.
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("pjtPrice", 80f).putExtra("balance", 0f);
        PrejobPaymentActivity pay = Robolectric.buildActivity(PrejobPaymentActivity.class, start).setup().get();
        // tv_pay3 starts the top-up, and the screen answers with the dialog message asserted next
        // instead of completing a payment.
        Screens.click(pay.findViewById(R.id.tv_pay3));
        assertEquals("该微信版本不支持微信支付或者未安装微信软件", ExamSupport.dialogMessage());
        // The user's stored balance stays 0, and no recharges record is written for user 100001.
        assertEquals(0f, Screens.record("users", "userId", "100001").getFloatValue("balance"), 0.001);
        assertNull(Screens.record("recharges", "userId", "100001"));
    }

    @Test
    public void violationTrainingTopUpEndsUnpaid() {
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("vtPirce", 20f).putExtra("balance", 0f)
                .putExtra("plateNo", "苏A66666").putExtra("sn", 1).putExtra("jumpType", "homeFgt");
        IllegalLearningPaymentActivity pay = Robolectric.buildActivity(IllegalLearningPaymentActivity.class, start).setup().get();
        // The float extra 20f turns into 20.0 when concatenated into the text.
        assertEquals("需付金额：20.0元", ((TextView) pay.findViewById(R.id.tv_money2)).getText().toString());
        Screens.click(pay.findViewById(R.id.tv_pay3));
        assertEquals("该微信版本不支持微信支付或者未安装微信软件", ExamSupport.dialogMessage());
        // After the unpaid top-up, no purchase record for the plate and no recharge record may
        // appear.
        assertNull(Screens.record("userViolationTrainings", "plateNo", "苏A66666"));
        assertNull(Screens.record("recharges", "userId", "100001"));
    }

    @Test
    public void violationTrainingBoughtByBalanceLowersTheAccountBalance() {
        // This test logs in as a second user, replacing the session from setUp; the payment screen
        // then reports that this user's balance is enough.
        StandIn.login("13800000002", "123456");
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("adId", "320102").putExtra("jumpType", "homeFgt");
        TypesofViolationTrainingActivity types = Robolectric.buildActivity(TypesofViolationTrainingActivity.class, start).setup().get();
        final ListView list = types.findViewById(R.id.lv_typesof);
        StandIn.waitFor("the violation types", () -> list.getAdapter() != null);
        // The first violation type is picked, and the plate popup follows.
        list.performItemClick(null, 0, 0);
        StandIn.waitFor("the plate popup", () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.ed_id)).setText("苏A66666");
        // Saving the entered plate moves on to the payment screen, which next() builds.
        Screens.click(popup.findViewById(R.id.tv_idsave));
        IllegalLearningPaymentActivity pay = next(types, IllegalLearningPaymentActivity.class);
        assertEquals("本次购买金额充足", ((TextView) pay.findViewById(R.id.tv_money2)).getText().toString());
        // Paying from the balance writes the purchase; the wait below ends on the success message.
        Screens.click(pay.findViewById(R.id.tv_pay3));
        StandIn.waitFor("the purchase", () -> "违章培训购买成功".equals(ExamSupport.dialogMessage()));
        // The purchase record is found by the plate entered in the popup and names the violation
        // of the type picked.
        JSONObject bought = Screens.record("userViolationTrainings", "plateNo", "苏A66666");
        assertEquals("超速行驶", bought.getString("violationDesc"));
        // The purchase's courses are linked to it through uvtSn, which equals the purchase's sn.
        assertNotNull(Screens.record("userViolationTCourses", "uvtSn", bought.get("sn")));
        // Closing the success dialog starts the violation training for the purchase just made.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        Intent training = shadowOf(pay).getNextStartedActivity();
        assertEquals(SubIllegalLearningActivity.class.getName(), training.getComponent().getClassName());
        assertEquals(bought.getIntValue("sn"), training.getIntExtra("uvtSn", 0));
        Intent account = new Intent().putExtra("orgId", "200001").putExtra("diffentprice", 0);
        // A new balance screen is built, so it reads the balance as it stands after the purchase.
        TextView balance = Robolectric.buildActivity(AccountbalanceActivity.class, account).setup().get().findViewById(R.id.tv_account1);
        // 5.50 is what the second user's balance must show once the training has been paid from
        // it.
        StandIn.waitFor("the lowered balance", () -> "5.50".equals(balance.getText().toString()));
    }
}

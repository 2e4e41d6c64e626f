package com.garsalix.drivertransportjs.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.CourseDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.SubIllegalLearningActivity;
import com.garsalix.drivertransportjs.SubActivity.TypesofViolationTrainingActivity;
import com.garsalix.drivertransportjs.accident.training.AccidentTrainingActivity;
import com.garsalix.drivertransportjs.accident.training.SubAccidentTrainingActivity;
import com.garsalix.drivertransportjs.prejobtraining.PrejobPaymentActivity;
import com.garsalix.drivertransportjs.safelearn.CourseSupermarketHomeActivity;
import com.garsalix.drivertransportjs.safelearn.SpecifiedLearningHomeActivity;
import com.garsalix.drivertransportjs.safelearn.SubSpecifiedLearningHomeActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Training plans: the daily plans and their courses, the course market, joining an accident-warning plan, paying for pre-job training, applying for violation training. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {

    @Before
    public void setUp() {
        ExamSupport.login();
    }

    /** Waits until a row showing the text is on screen and clicks it. */
    private static void tapRow(Activity screen, int rowId, String text) {
        final View root = screen.getWindow().getDecorView();
        StandIn.waitFor(text, () -> ExamSupport.rowWith(root, rowId, text) != null);
        ExamSupport.click(ExamSupport.rowWith(root, rowId, text));
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        StandIn.waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void dailyPlanOpensItsCourses() {
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("orgName", "南京安运客运有限公司").putExtra("minPer", 80)
                .putExtra("readInterval", 1).putExtra("Mark", 1).putExtra("feeType", 1).putExtra("forbidHour", "").putExtra("allowMuT", 1);
        SpecifiedLearningHomeActivity plans = Robolectric.buildActivity(SpecifiedLearningHomeActivity.class, start).setup().get();
        tapRow(plans, R.id.re_specified1, "2024年6月日常培训");
        SubSpecifiedLearningHomeActivity courses = next(plans, SubSpecifiedLearningHomeActivity.class);
        final View root = courses.getWindow().getDecorView();
        StandIn.waitFor("the plan's courses", () -> ExamSupport.rowWith(root, R.id.tv_courseName, "危险品运输常识") != null);
    }

    @Test
    public void courseMarketOpensACourseAfterThePlanChecks() {
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("readInterval", 1).putExtra("minPer", 80).putExtra("Mark", 1)
                .putExtra("actualChLength", 0).putExtra("setChLength", 60).putExtra("learnsn", 402).putExtra("statYm", "2024-06")
                .putExtra("forbidHour", "").putExtra("qpSn", 301).putExtra("allowMuT", 1);
        CourseSupermarketHomeActivity market = Robolectric.buildActivity(CourseSupermarketHomeActivity.class, start).setup().get();
        final View root = market.getWindow().getDecorView();
        StandIn.waitFor("the market", () -> ExamSupport.rowWith(root, R.id.tv_course, "危险品运输常识") != null);
        ExamSupport.click((View) ExamSupport.rowWith(root, R.id.tv_course, "危险品运输常识").getParent());
        StandIn.waitFor("the course", () -> shadowOf(market).peekNextStartedActivity() != null);
        Intent course = shadowOf(market).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(1103, course.getIntExtra("tcsn", 0));
        assertEquals("2024-06", course.getStringExtra("setYm"));
    }

    @Test
    public void joiningAnAccidentPlanGivesItsCourses() {
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("orgName", "南京安运客运有限公司");
        AccidentTrainingActivity plans = Robolectric.buildActivity(AccidentTrainingActivity.class, start).setup().get();
        final ListView list = plans.findViewById(R.id.listview_message);
        StandIn.waitFor("the plans", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        ExamSupport.click(list.getAdapter().getView(1, null, list).findViewById(R.id.re_specified1));
        SubAccidentTrainingActivity joined = next(plans, SubAccidentTrainingActivity.class);
        final ListView courses = joined.findViewById(R.id.lv_course);
        StandIn.waitFor("the copied course", () -> courses.getAdapter() != null && courses.getAdapter().getCount() == 1);
        JSONObject record = ExamSupport.record("useTcHours", "otpSn", 902);
        assertEquals("100001", record.getString("userId"));
        assertEquals(record.getIntValue("sn"), joined.getIntent().getIntExtra("learnsn", 0));
    }

    @Test
    public void preJobTopUpEndsUnpaid() {
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("pjtPrice", 80f).putExtra("balance", 50f);
        PrejobPaymentActivity pay = Robolectric.buildActivity(PrejobPaymentActivity.class, start).setup().get();
        ExamSupport.click(pay.findViewById(R.id.tv_pay3));
        assertEquals("该微信版本不支持微信支付或者未安装微信软件", ExamSupport.dialogMessage());
        assertEquals(50f, ExamSupport.record("orgPrices", "userId", "100001").getFloatValue("balance"), 0.001);
        assertNull(ExamSupport.record("recharges", "userId", "100001"));
    }

    @Test
    public void violationTrainingIsAppliedForAPlate() {
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("adId", "320102").putExtra("jumpType", "homeFgt");
        TypesofViolationTrainingActivity types = Robolectric.buildActivity(TypesofViolationTrainingActivity.class, start).setup().get();
        final ListView list = types.findViewById(R.id.lv_typesof);
        StandIn.waitFor("the violation types", () -> list.getAdapter() != null);
        list.performItemClick(null, 1, 1);
        StandIn.waitFor("the plate popup", () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.ed_car)).setText("苏A88888");
        ExamSupport.click(popup.findViewById(R.id.tv_two_sure));
        SubIllegalLearningActivity training = next(types, SubIllegalLearningActivity.class);
        JSONObject applied = ExamSupport.record("userViolationTrainings", "plateNo", "苏A88888");
        assertEquals("疲劳驾驶", applied.getString("violationDesc"));
        assertEquals(applied.getIntValue("sn"), training.getIntent().getIntExtra("uvtSn", 0));
        assertNotNull(ExamSupport.record("userViolationTCourses", "uvtSn", applied.get("sn")));
    }
}

/*
 * Drives a topic screen (ThematiclearningActivity) through its mock-test and exam tabs and checks
 * the records each tap leaves behind. opened builds the screen from one intent whose four menu
 * flags are packed into a single decimal number. Each test then takes the next started intent from
 * the topic screen's shadow and builds that activity itself. The exam path takes a photo before
 * the questions, ticks options on the pager's question fragments, takes a second photo on submit
 * and reads the score back from the userPapers record. Two more tests cover a comma-decimal
 * default locale and leaving the screen while a pull-to-refresh reload is still pending.
 */
package com.garsalix.drivertransportjs.thematic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.examination.BaseExaminationActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.thematic.learning.ThematiclearningActivity;
import com.garsalix.drivertransportjs.thematic.learning.examiantion.ExaminationthematiclearningActivity;
import com.garsalix.drivertransportjs.thematic.learning.test.TestthematiclearningActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Locale;

/**
 * A topic's mock test and exam: applying makes an attempt of the topic's paper; the exam, taken
 * with its photos and answers, is scored by the server from the paper's right answers.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * Runs before every test, so each starts from a reset StandIn, the same login and the storage
     * write permission already granted.
     */
    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000003", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shortcut for tests that need only the activity, not the controller that pauses or destroys
     * it.
     */
    private static ThematiclearningActivity topic(int stId, int position, int menus) {
        return opened(stId, position, menus).get();
    }

    /**
     * Packs the four menu flags into one number, one decimal digit each from the thousands down:
     * tmenuMark, qmenuMark, peMenuMark, emenuMark. For example 1111 sets all four to 1, while 1
     * gives 1/1000 = 0, 1/100 % 10 = 0, 1/10 % 10 = 0 and 1 % 10 = 1, so only emenuMark is set. A
     * number over 9999 puts all of its higher digits into tmenuMark, e.g. 12345 gives 12.
     */
    private static ActivityController<ThematiclearningActivity> opened(int stId, int position, int menus) {
        Intent intent = new Intent().putExtra("orgId", "200001").putExtra("rolename", "我是从业人员").putExtra("stId", stId)
                .putExtra("orgName", "南京安运客运有限公司").putExtra("adId", "320102").putExtra("position", position)
                .putExtra("tmenuMark", menus / 1000).putExtra("qmenuMark", menus / 100 % 10)
                .putExtra("peMenuMark", menus / 10 % 10).putExtra("emenuMark", menus % 10);
        // setup() takes the screen through create, start and resume and makes it visible before
        // the StandIn settles.
        ActivityController<ThematiclearningActivity> topic = Robolectric.buildActivity(ThematiclearningActivity.class, intent).setup();
        StandIn.settle(); // the tabs' data, which their buttons read
        // The controller is returned rather than the activity so that
        // leavingWithinTheRefreshDelayIsNoCrash can pause, stop and destroy the screen.
        return topic;
    }

    @Test
    public void mockTestIsAppliedForAndOpened() {
        // Topic 100003 at position 1 with every menu flag set, since 1111 unpacks to 1, 1, 1, 1 in
        // opened.
        ThematiclearningActivity t = topic(100003, 1, 1111);
        View apply = t.findViewById(R.id.tv_text_learning);
        Screens.click(apply);
        // peek is used in the condition because it leaves the intent queued for
        // getNextStartedActivity on the next line, which consumes it.
        StandIn.waitFor("the mock test", () -> shadowOf(t).peekNextStartedActivity() != null);
        Intent started = shadowOf(t).getNextStartedActivity();
        assertEquals(TestthematiclearningActivity.class.getName(), started.getComponent().getClassName());
        // The attempt is found through the sn extra handed to the test screen, so the record and
        // the intent must agree. topMark 1 and two userQpQuestions rows under that sn show the
        // attempt was made with its paper's questions.
        JSONObject attempt = Screens.record("userPapers", "sn", started.getIntExtra("sn", 0));
        assertEquals(1, attempt.getIntValue("topMark"));
        assertEquals(801, started.getIntExtra("qpsn", 0));
        assertEquals(2, Screens.records("userQpQuestions", "uqpSn", attempt.get("sn")).size());
        // Built from the exact intent the topic screen started, so it receives the same sn and
        // qpsn; the controller destroys it at the end.
        ActivityController<TestthematiclearningActivity> controller = Robolectric.buildActivity(TestthematiclearningActivity.class, started).setup();
        TextView paper = controller.get().findViewById(R.id.title1);
        StandIn.waitFor("the paper", () -> "客运驾驶员专题模拟测验".equals(paper.getText().toString()));
        controller.destroy();
    }

    @Test
    public void examIsScoredFromTheRightAnswers() throws Exception {
        // Menus 1 sets only emenuMark (see opened), for topic 100004 at position 2.
        ThematiclearningActivity t = topic(100004, 2, 1);
        Screens.click(t, R.id.tv_exam_learning);
        StandIn.waitFor("the exam", () -> shadowOf(t).peekNextStartedActivity() != null);
        // The exam screen comes from the queued intent; its sn extra later locates both the
        // attempt and its question rows.
        ActivityController<ExaminationthematiclearningActivity> controller =
                Robolectric.buildActivity(ExaminationthematiclearningActivity.class, shadowOf(t).getNextStartedActivity()).setup();
        ExaminationthematiclearningActivity exam = controller.get();
        // The opening photo must be asked for under request code 0, and it is taken before the
        // test waits for the question pager's adapter.
        photo(exam, 0);
        ViewPager pager = exam.findViewById(R.id.vp_examination);
        StandIn.waitFor("the questions", () -> pager.getAdapter() != null);
        // Page 0 gets option C and page 1 option A; for these two questions the expected result
        // below is a score of 50 with passMark 0.
        answer(exam, 0, "C");
        answer(exam, 1, "A");
        final int sn = exam.getIntent().getIntExtra("sn", 0);
        // The submit tap waits until each question row of this attempt holds a saved userOption,
        // so the score covers both answers.
        StandIn.waitFor("the answers", () -> Screens.records("userQpQuestions", "uqpSn", sn).stream().allMatch(q -> q.getString("userOption") != null));
        // The submit tap is followed by the closing photo, whose request code must be 2.
        Screens.click(exam, R.id.img_examiantion);
        photo(exam, 2);
        // finishMark 1 marks the attempt as scored; the record is fetched again after the wait
        // instead of being reused from the condition.
        StandIn.waitFor("the score", () -> Screens.record("userPapers", "sn", sn).getIntValue("finishMark") == 1);
        JSONObject scored = Screens.record("userPapers", "sn", sn);
        assertEquals(50, scored.getIntValue("score"));
        assertEquals(0, scored.getIntValue("passMark"));
        controller.destroy();
    }

    @Test
    public void examIsAppliedForOnADeviceWithADecimalComma() {
        // The previous default is saved and restored in finally because Locale.setDefault is
        // process-wide and would carry the German format, which writes decimals with a comma, into
        // later tests even if an assertion fails.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Same topic and menus as the exam test; only the start of the exam screen is checked,
            // not its contents.
            ThematiclearningActivity t = topic(100004, 2, 1);
            Screens.click(t, R.id.tv_exam_learning);
            StandIn.waitFor("the exam", () -> shadowOf(t).peekNextStartedActivity() != null);
            assertEquals(ExaminationthematiclearningActivity.class.getName(), shadowOf(t).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void leavingWithinTheRefreshDelayIsNoCrash() {
        ActivityController<ThematiclearningActivity> controller = opened(100004, 2, 1);
        // The handler is read by reflection from the private mPtrHandler field of PtrFrameLayout,
        // so renaming that field in the library breaks this test at run time.
        PtrFrameLayout ptr = controller.get().findViewById(R.id.ptr_main);
        // the pull is let go: the exam tab's refresh handler runs (the header's animation is not played here)
        ((PtrHandler) ReflectionHelpers.getField(ptr, "mPtrHandler")).onRefreshBegin(ptr);
        // The screen is paused, stopped and destroyed in that order. The main looper is then
        // advanced 2100 ms, past the reload delay, so anything the refresh posted comes due after
        // the screen is gone. The test has no assertion: it passes only if nothing throws.
        controller.pause().stop().destroy();
        // the delayed reload comes due after the screen is gone: it must not run
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    /** Takes the photo the exam asks for (the camera screen answers 1 with the photo's path). */
    private static void photo(BaseExaminationActivity exam, int requestCode) throws Exception {
        // The prompt is a popup window, so the condition needs both a latest popup and that it is
        // showing.
        StandIn.waitFor("the photo prompt", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        Screens.click(Screens.popup().findViewById(R.id.img_photo1));
        // The camera screen is started for a result; its request code tells which photo the exam
        // expects, 0 for the opening one and 2 for the one after submitting.
        ShadowActivity.IntentForResult camera = shadowOf(exam).getNextStartedActivityForResult();
        assertEquals(requestCode, camera.requestCode);
        // The result code is 1, not RESULT_OK, and the url extra points at a new, empty temporary
        // .jpg file.
        shadowOf(exam).receiveResult(camera.intent, 1, new Intent().putExtra("url", File.createTempFile("exam", ".jpg").getPath()));
    }

    /** Ticks the options of a question page whose text starts with one of the letters. */
    private static void answer(BaseExaminationActivity exam, int page, String letters) {
        ((ViewPager) exam.findViewById(R.id.vp_examination)).setCurrentItem(page);
        // Idling the main looper lets the pager attach the page's fragment before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tag follows the android:switcher:<pager id>:<position> scheme FragmentPagerAdapter
        // gives its fragments, so this lookup depends on the pager using that scheme and on the
        // page already being attached.
        Fragment question = exam.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_examination + ":" + page);
        for (CompoundButton option : options(question.getView())) {
            // An option is ticked when its first character appears anywhere in letters, so "C"
            // ticks only the C option while "AB" would tick both A and B.
            if (letters.indexOf(option.getText().charAt(0)) >= 0) Screens.click(option);
        }
    }

    /**
     * Collects every CompoundButton in the tree under view, view itself included, depth-first in
     * child order.
     */
    private static java.util.List<CompoundButton> options(View view) {
        java.util.List<CompoundButton> out = new java.util.ArrayList<>();
        if (view instanceof CompoundButton) out.add((CompoundButton) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(options(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}

/*
 * Drives the exam screens end to end under Robolectric, then checks the rows the StandIn store
 * holds (userPapers, userQpQuestions, userQpPhotos) as well as what the screen shows. Each test
 * opens the launching screen, and exam() builds the exam activity from the intent that screen
 * started. The test then clears the photo prompt with takePhoto or takePhotoWithCamera and waits
 * for the pager adapter with waitForQuestions. Only after that can answer() find the question
 * fragments. Tests that reopen an attempt destroy the first controller before opening the second
 * one on the same attempt.
 */
package com.garsalix.drivertransportjs.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.OnlineEducationActivity;
import com.garsalix.drivertransportjs.SubActivity.TakefacePhotoScrollsActivity;
import com.garsalix.drivertransportjs.accident.training.AccidentTrainingExaminationActivity;
import com.garsalix.drivertransportjs.accident.training.AccidentTrainingExaminationItemActivity;
import com.garsalix.drivertransportjs.examination.BaseExaminationActivity;
import com.garsalix.drivertransportjs.examination.ExaminationActivity;
import com.garsalix.drivertransportjs.safelearn.DailyTrainingExaminationActivity;
import com.garsalix.drivertransportjs.safelearn.DailyTrainingExaminationItemActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Taking an exam: apply, photos, answers, hand in; the stand-in server scores it from the paper's right answers. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * Runs before every test, so each screen opened here finds a logged-in user.
     */
    @Before
    public void setUp() {
        ExamSupport.login();
    }

    /** Waits for the photo prompt, takes the photo (the camera screen answers 1 with its file's path). */
    static void takePhoto(BaseExaminationActivity exam, int requestCode) throws IOException {
        // The prompt appears asynchronously, so the latest popup is polled until it exists and is
        // showing; the null check covers the time before any popup has been created.
        StandIn.waitFor("the photo prompt", () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        // Clicking the first photo image is what starts the camera for a result; the request code
        // then tells which photo it is, 0 for the start and 2 for hand-in in these tests.
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_photo1));
        ShadowActivity.IntentForResult camera = shadowOf(exam).getNextStartedActivityForResult();
        assertEquals(requestCode, camera.requestCode);
        assertEquals(0, camera.intent.getIntExtra("faceRecgMark", -1));
        // An empty temp file is created so that the path handed back exists on disk; the result is
        // given with code 1 and that path under the "url" extra.
        File photo = File.createTempFile("exam", ".jpg");
        shadowOf(exam).receiveResult(camera.intent, 1, new Intent().putExtra("url", photo.getPath()));
    }

    /** Waits for the photo prompt and takes the photo through the camera screen it starts, which answers with its file. */
    static void takePhotoWithCamera(BaseExaminationActivity exam) {
        StandIn.waitFor("the photo prompt", () -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        Screens.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_photo1));
        ShadowActivity.IntentForResult started = shadowOf(exam).getNextStartedActivityForResult();
        // Here the real camera screen is built from the launched intent and left to finish on its
        // own, instead of the result being faked.
        TakefacePhotoScrollsActivity camera = Robolectric.buildActivity(TakefacePhotoScrollsActivity.class, started.intent).setup().get();
        StandIn.waitFor("the photo taken", camera::isFinishing);
        assertEquals(1, shadowOf(camera).getResultCode());
        // The result goes back against the same launch intent, which is how Robolectric pairs it
        // with the pending request.
        shadowOf(exam).receiveResult(started.intent, 1, shadowOf(camera).getResultIntent());
    }

    /** Ticks the options whose text starts with the given letters on the question page shown. */
    static void answer(BaseExaminationActivity exam, int page, String letters) {
        ViewPager pager = exam.findViewById(R.id.vp_examination);
        pager.setCurrentItem(page);
        // Settling after the page switch lets the pager create that page's fragment before it is
        // looked up.
        ExamSupport.settle();
        // The fragment is found by the tag format FragmentPagerAdapter gives its pages:
        // "android:switcher:", the pager id, then the position.
        Fragment question = exam.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_examination + ":" + page);
        List<CompoundButton> options = new ArrayList<>();
        ExamSupport.collect(question.getView(), CompoundButton.class, options);
        for (CompoundButton option : options) {
            // Only options whose first character is in letters are clicked, and the others are
            // left as they are. On a resumed page with A and B already ticked, letters "C"
            // therefore leaves A, B and C ticked.
            if (letters.indexOf(option.getText().charAt(0)) >= 0) Screens.click(option);
        }
    }

    /** The attempt's copy of the paper's question seqNo, as the server holds it now. */
    private static JSONObject question(int attempt, int seqNo) {
        // Scans the store's rows for the one whose attempt (uqpSn) and seqNo both match, and
        // returns null when none does.
        JSONArray questions = StandIn.store("userQpQuestions");
        for (int i = 0; i < questions.size(); i++) {
            JSONObject q = questions.getJSONObject(i);
            if (q.getIntValue("uqpSn") == attempt && q.getIntValue("seqNo") == seqNo) return q;
        }
        return null;
    }

    /**
     * Polls with peek, which does not consume the intent, then takes it with
     * getNextStartedActivity and runs the full setup lifecycle on the new activity; the type's
     * simple name serves as the wait label.
     */
    private static <T extends BaseExaminationActivity> ActivityController<T> exam(android.app.Activity from, Class<T> type) {
        StandIn.waitFor(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
    }

    /** Opens the one pending online exam from the exam list. */
    private static ActivityController<ExaminationActivity> pendingOnlineExam() {
        OnlineEducationActivity online = ExamSupport.onlineExams();
        LinearLayout pending = online.findViewById(R.id.listview_online);
        // Waits for exactly one child, so a list with no pending exam or with several keeps
        // waiting until the timeout.
        StandIn.waitFor("the pending exam", () -> pending.getChildCount() == 1);
        Screens.click(pending.getChildAt(0));
        return exam(online, ExaminationActivity.class);
    }

    /** Opens the accident exam from its item screen once the item's button reads the label. */
    private static ActivityController<AccidentTrainingExaminationActivity> accidentExam(Intent start, String label) {
        AccidentTrainingExaminationItemActivity item = Robolectric.buildActivity(AccidentTrainingExaminationItemActivity.class, start).setup().get();
        TextView button = item.findViewById(R.id.tv_application);
        // The button reads "申请考试" before an attempt exists and "继续考试" once one does; waiting for
        // the expected label ensures the item screen has loaded that state before the click.
        StandIn.waitFor("the " + label + " button", () -> label.equals(button.getText().toString()));
        Screens.click(button);
        return exam(item, AccidentTrainingExaminationActivity.class);
    }

    private static void waitForQuestions(BaseExaminationActivity exam) {
        // An adapter on the pager means the questions have arrived and been bound.
        StandIn.waitFor("the questions", () -> ((ViewPager) exam.findViewById(R.id.vp_examination)).getAdapter() != null);
    }

    /**
     * Only question 1 is answered before hand-in is pressed. The dialog must name question 2 as
     * not done, the B answer must still be stored on question row 7001, and attempt 5001 must keep
     * finishMark 0.
     */
    @Test
    public void onlineExamWithAnUnansweredQuestionIsNotHandedIn() throws IOException {
        ActivityController<ExaminationActivity> controller = pendingOnlineExam();
        ExaminationActivity exam = controller.get();
        takePhoto(exam, 0);
        waitForQuestions(exam);
        answer(exam, 0, "B");
        Screens.click(exam.findViewById(R.id.img_examiantion));
        assertEquals("第2题没有做", ExamSupport.dialogMessage());
        StandIn.waitFor("the answer saved", () -> "B".equals(Screens.record("userQpQuestions", "sn", 7001).getString("userOption")));
        assertEquals(0, Screens.record("userPapers", "sn", 5001).getIntValue("finishMark"));
        controller.destroy();
    }

    /**
     * The first session ticks A and B on page 1 and waits until they are stored on 7002. The
     * second session reopens the same pending exam and adds C, and the stored ABC must then
     * survive moving to page 2 and back.
     */
    @Test
    public void resumedMultipleChoiceEditSurvivesLeavingThePage() throws IOException {
        ActivityController<ExaminationActivity> first = pendingOnlineExam();
        takePhoto(first.get(), 0);
        waitForQuestions(first.get());
        answer(first.get(), 1, "AB");
        StandIn.waitFor("the answer saved", () -> "AB".equals(Screens.record("userQpQuestions", "sn", 7002).getString("userOption")));
        first.destroy();
        ActivityController<ExaminationActivity> controller = pendingOnlineExam();
        ExaminationActivity exam = controller.get();
        waitForQuestions(exam);
        answer(exam, 1, "C");
        StandIn.waitFor("the edit saved", () -> "ABC".equals(Screens.record("userQpQuestions", "sn", 7002).getString("userOption")));
        ((ViewPager) exam.findViewById(R.id.vp_examination)).setCurrentItem(2);
        // Settling between the two switches lets each page change take effect before the next one.
        ExamSupport.settle();
        ((ViewPager) exam.findViewById(R.id.vp_examination)).setCurrentItem(1);
        ExamSupport.settle();
        // StandIn.settle lets any save set off by the page switches reach the store before the
        // final read.
        StandIn.settle();
        assertEquals("ABC", Screens.record("userQpQuestions", "sn", 7002).getString("userOption"));
        controller.destroy();
    }

    @Test
    public void handInPhotoIsTimedFromTheStart() throws IOException {
        ActivityController<ExaminationActivity> controller = pendingOnlineExam();
        ExaminationActivity exam = controller.get();
        takePhoto(exam, 0);
        waitForQuestions(exam);
        answer(exam, 0, "B");
        answer(exam, 1, "ABC");
        answer(exam, 2, "A");
        // Only the third question's row (7003) is awaited, as the last answer made.
        StandIn.waitFor("the answers saved", () -> Screens.record("userQpQuestions", "sn", 7003).getString("userOption") != null);
        // Pressing hand-in with every question answered brings up a second photo prompt, taken
        // here through the real camera screen.
        Screens.click(exam.findViewById(R.id.img_examiantion));
        takePhotoWithCamera(exam);
        StandIn.waitFor("the hand-in photo", () -> Screens.record("userQpPhotos", "uqpSn", 5001) != null);
        // the paper lasts 30 minutes; the photo is timed from the start, as the start photo is (00:00)
        assertEquals("00:0", Screens.record("userQpPhotos", "uqpSn", 5001).getString("snapTime").substring(0, 4));
        controller.destroy();
    }

    @Test
    public void accidentExamAnswersAreSaved() throws IOException {
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("qpSn", 302).putExtra("learnsn", 404);
        ActivityController<AccidentTrainingExaminationActivity> controller = accidentExam(start, "申请考试");
        AccidentTrainingExaminationActivity exam = controller.get();
        takePhotoWithCamera(exam);
        waitForQuestions(exam);
        answer(exam, 1, "A");
        final int attempt = Screens.record("userPapers", "utchSn", 404).getIntValue("sn");
        StandIn.waitFor("the start photo uploaded", () -> Screens.record("userQpPhotos", "uqpSn", attempt) != null);
        // The start photo's snapTime must be exactly "00:00".
        assertEquals("00:00", Screens.record("userQpPhotos", "uqpSn", attempt).getString("snapTime"));
        // Pages count from 0 and seqNo from 1 in these papers, so the answer on page 1 lands on
        // seqNo 2.
        StandIn.waitFor("the answer saved", () -> "A".equals(question(attempt, 2).getString("userOption")));
        controller.destroy();
    }

    @Test
    public void accidentChoicesChangedAfterContinuingAreKept() throws IOException {
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("qpSn", 301).putExtra("learnsn", 404);
        // The first visit sees the apply label. The second visit, with the same start intent, must
        // see "继续考试" because an attempt now exists, and no new start photo is taken.
        ActivityController<AccidentTrainingExaminationActivity> first = accidentExam(start, "申请考试");
        takePhotoWithCamera(first.get());
        waitForQuestions(first.get());
        answer(first.get(), 1, "A");
        final int attempt = Screens.record("userPapers", "utchSn", 404).getIntValue("sn");
        StandIn.waitFor("the answer saved", () -> "A".equals(question(attempt, 2).getString("userOption")));
        first.destroy();
        ActivityController<AccidentTrainingExaminationActivity> controller = accidentExam(start, "继续考试");
        AccidentTrainingExaminationActivity exam = controller.get();
        waitForQuestions(exam);
        // Clicking B adds to the A already ticked, so the stored option becomes "AB".
        answer(exam, 1, "B");
        StandIn.waitFor("the changed answer saved", () -> "AB".equals(question(attempt, 2).getString("userOption")));
        ((ViewPager) exam.findViewById(R.id.vp_examination)).setCurrentItem(0);
        ExamSupport.settle();
        ((ViewPager) exam.findViewById(R.id.vp_examination)).setCurrentItem(1);
        // After leaving page 1 and coming back, pending saves are settled, then the test checks
        // that the stored "AB" was not overwritten.
        StandIn.settle();
        assertEquals("AB", question(attempt, 2).getString("userOption"));
        controller.destroy();
    }

    @Test
    public void dailyExamIsScoredFromTheRightAnswers() throws IOException {
        // This item screen needs the photo and face extras in its start intent as well as the
        // paper and learning numbers.
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("qpSn", 301).putExtra("learnsn", 402)
                .putExtra("photoUrl", "").putExtra("faceRecgMark", 0);
        DailyTrainingExaminationItemActivity item = Robolectric.buildActivity(DailyTrainingExaminationItemActivity.class, start).setup().get();
        TextView apply = item.findViewById(R.id.tv_application);
        StandIn.waitFor("the apply button", () -> "申请考试".equals(apply.getText().toString()));
        Screens.click(apply);
        ActivityController<DailyTrainingExaminationActivity> controller = exam(item, DailyTrainingExaminationActivity.class);
        DailyTrainingExaminationActivity exam = controller.get();
        takePhoto(exam, 0);
        waitForQuestions(exam);
        answer(exam, 0, "C");
        answer(exam, 1, "ABD");
        answer(exam, 2, "B");
        final int attempt = Screens.record("userPapers", "utchSn", 402).getIntValue("sn");
        StandIn.waitFor("the answers saved", () -> question(attempt, 1).getString("userOption") != null
                && question(attempt, 2).getString("userOption") != null && question(attempt, 3).getString("userOption") != null);
        Screens.click(exam.findViewById(R.id.img_examiantion));
        // The hand-in photo uses request code 2 here, where the online exam's start photo used 0.
        takePhoto(exam, 2);
        StandIn.waitFor("the score", () -> ExamSupport.dialogMessage() != null);
        // The store scores the answers C, ABD and B at 70. The dialog text, the stored score and
        // finishMark 1 must all agree.
        assertEquals("您此次考得70.0分及格", ExamSupport.dialogMessage());
        JSONObject scored = Screens.record("userPapers", "sn", attempt);
        assertEquals(70, scored.getIntValue("score"));
        assertEquals(1, scored.getIntValue("finishMark"));
        controller.destroy();
    }
}

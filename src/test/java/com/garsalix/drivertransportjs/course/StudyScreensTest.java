package com.garsalix.drivertransportjs.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AccidentTrainingCourseDetalisActivity;
import com.garsalix.drivertransportjs.SubActivity.CourseSupermarketBusinessDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.IllegallearningCourseDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.LearnthemticlearningDetailsAgainActivity;
import com.garsalix.drivertransportjs.SubActivity.NewPrejobCourseDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.NewSpecifiedAndCourseBusinessDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.NewSpecifiedAndCourseDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.PreJobCourseDetailsActivity;
import com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningBusinessDetailsActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.utils.UserManger;

import java.time.LocalTime;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The other study screens, each opened with the extras its caller gives, show their course. */
@RunWith(RobolectricTestRunner.class)
public class StudyScreensTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
    }

    private static Bundle extras(Object... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof Integer) bundle.putInt((String) pairs[i], (Integer) v);
            else if (v instanceof String) bundle.putString((String) pairs[i], (String) v);
            else bundle.putSerializable((String) pairs[i], (ArrayList<?>) v);
        }
        return bundle;
    }

    private static Activity open(Class<? extends Activity> screen, Bundle extras, String course) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        TextView name = activity.findViewById(R.id.tv_course);
        StandIn.waitFor(screen.getSimpleName(), () -> name.getText().length() > 0);
        assertEquals(screen.getSimpleName(), course, name.getText().toString());
        return activity;
    }

    /** Leaves within the first minute: the screen asks, and giving up stops its timer. */
    private static void showsCourse(Class<? extends Activity> screen, Bundle extras, String course) {
        Activity activity = open(screen, extras, course);
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertTrue(screen.getSimpleName(), activity.isFinishing());
    }

    @Test
    public void eachStudyScreenShowsItsCourse() {
        // SubAccidentTrainingActivity, the accident plan 404 just joined
        showsCourse(AccidentTrainingCourseDetalisActivity.class, extras("tcsn", 1201, "otcSn", 1201, "sn", 0, "readLength", 0,
                "CourseDetailList", new ArrayList<>(), "orgId", "200001", "statYm", "", "minPer", 100, "photoMark", 1, "signMark", 1,
                "learnsn", 404, "faceRecgMark", 0, "photoUrl", "", "qpSn", 302), "典型事故案例分析");
        // SubSpecifiedLearningHomeActivity, 重新学习 of the finished course 6011 of plan 401
        showsCourse(NewSpecifiedAndCourseDetailsActivity.class, extras("utchSn", 401, "sn", 6011, "tcSn", 1101, "minPer", 80,
                "photoMark", 0, "faceRecgMark", 0, "photoUrl", ""), "道路交通安全法规");
        // ChildPreJobTrainingActivity, the pre-job plan 403 started over
        showsCourse(PreJobCourseDetailsActivity.class, extras("learnsn", 403, "utcSn", 0, "readLength", 0, "tcsn", 1301,
                "otcSn", 6031, "orgId", "200001", "pjtMinPer", 80, "faceRecgMark", 0, "photoUrl", "", "signMark", 0,
                "pbcourselist", new ArrayList<>()), "岗前安全须知");
        // SubLearnRecordActivity, the same course from the learning records
        showsCourse(NewPrejobCourseDetailsActivity.class, extras("utchSn", 403, "sn", 6031, "tcSn", 1301, "pjtMinPer", 80), "岗前安全须知");
        // ClassLearningFragment, course 8012 of violation training 801
        showsCourse(IllegallearningCourseDetailsActivity.class, extras("tcsn", 1502, "sn", 8012, "minPer", 100), "安全车速");
        // SpecifiedLearningCompanyFragment, course 7011 of the company plan 701
        showsCourse(SpecifiedLearningBusinessDetailsActivity.class, extras("readInterval", 1, "tcsn", 6, "atcSn", 7011, "atpSn", 701,
                "orgId", "200001", "minPer", 80, "sbcourselist", new ArrayList<>()), "驾驶员职业道德");
        // CourseSupermarketCompanyFragment, a course of the company's market
        showsCourse(CourseSupermarketBusinessDetailsActivity.class, extras("tcsn", 5, "readInterval", 1, "orgId", "200001",
                "minPer", 80, "atpSn", -1), "应急处置与自救");
        // SubLearnRecordActivity, a course of a business-training record
        showsCourse(NewSpecifiedAndCourseBusinessDetailsActivity.class, extras("sn", 46011, "tcSn", 1, "minPer", 80), "安全驾驶基础知识");
        // LearnthematiclearningFragment, topic course 1 seen again: leaving just closes it
        Activity again = open(LearnthemticlearningDetailsAgainActivity.class, extras("tcsn", 1, "stId", 100001), "安全驾驶基础知识");
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    /** Opens pre-job course 6031 (岗前安全须知, 60 minutes) resumed at readLength minutes, leaves it, and returns the study record saved. */
    private static JSONObject leavePreJobCourse(int readLength) {
        Activity study = open(PreJobCourseDetailsActivity.class, extras("learnsn", 403, "utcSn", 6031, "readLength", readLength, "tcsn", 1301,
                "otcSn", 6031, "orgId", "200001", "pjtMinPer", 80, "faceRecgMark", 0, "photoUrl", "", "signMark", 0,
                "pbcourselist", new ArrayList<>()), "岗前安全须知");
        study.onBackPressed();
        StandIn.waitFor("the save", study::isFinishing);
        JSONArray saved = StandIn.store("studyRecords");
        return saved.getJSONObject(saved.size() - 1);
    }

    /** Pre-job course 6031 (岗前安全须知, 60 minutes) resumed at its 30 read minutes: leaving saves the time read. */
    @Test
    public void preJobCourseLeftAfterAMinuteIsSaved() {
        JSONObject record = leavePreJobCourse(30);
        assertEquals("6031", record.getString("utcSn"));
        assertEquals("30", record.getString("readLength"));
        assertEquals("1301", record.getString("tcSn"));
    }

    /** The same course resumed at 61 read minutes, past its 60: leaving still saves and closes the screen. */
    @Test
    public void preJobCourseReadPastItsLengthCanBeLeft() {
        assertEquals("6031", leavePreJobCourse(61).getString("utcSn"));
    }

    /** Pre-job course 6031 begun afresh: after the photo its prompt asks for, leaving the app and coming back shows the stop popup, which counts on. */
    @Test
    public void preJobCourseLeftAfterItsPhotoCountsOnFromTheStopPopup() {
        // the course's first photo second, kept from an earlier opening
        String userId = UserManger.getUserInfo().getData().getUserId();
        RuntimeEnvironment.getApplication().getSharedPreferences("PreJobCourseDetailsActivity" + userId, Context.MODE_PRIVATE).edit()
                .putInt("intfirsttime6031", 2).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreJobCourseDetailsActivity.class).putExtras(extras("learnsn", 403,
                "utcSn", 0, "readLength", 0, "tcsn", 1301, "otcSn", 6031, "orgId", "200001", "pjtMinPer", 80, "faceRecgMark", 0,
                "photoUrl", "", "signMark", 0, "pbcourselist", new ArrayList<>()));
        photoTakenThenLeft(Robolectric.buildActivity(PreJobCourseDetailsActivity.class, intent).setup());
    }

    /** The same course from the learning records, left at 20 s earlier: its first photo comes at 20 to 30 s, and after it the stop popup counts on as well. */
    @Test
    public void preJobCourseFromTheRecordsLeftAfterItsPhotoCountsOnFromTheStopPopup() {
        RuntimeEnvironment.getApplication().getSharedPreferences("NewPrejobCourseDetailsActivity", Context.MODE_PRIVATE).edit()
                .putString("format", "00:00:20").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewPrejobCourseDetailsActivity.class)
                .putExtras(extras("utchSn", 403, "sn", 6031, "tcSn", 1301, "pjtMinPer", 80));
        ActivityController<NewPrejobCourseDetailsActivity> controller = Robolectric.buildActivity(NewPrejobCourseDetailsActivity.class, intent).setup();
        TextView counter = controller.get().findViewById(R.id.tv_course3);
        StandIn.waitFor("25 s", () -> counter.getText().toString().compareTo("00:00:25") >= 0 || popup() != null);
        photoTakenThenLeft(controller);
    }

    /** Waits for the photo prompt and takes the photo, then leaves the app and comes back: the stop popup shows, and its button counts on. */
    private static void photoTakenThenLeft(ActivityController<? extends Activity> controller) {
        Activity study = controller.get();
        TextView counter = study.findViewById(R.id.tv_course3);
        StandIn.waitFor("the photo prompt", () -> popup() != null && popup().isShowing());
        Screens.click(popup().getContentView().findViewById(R.id.img_photo1));
        ShadowActivity.IntentForResult camera = shadowOf(study).getNextStartedActivityForResult();
        controller.pause().stop().restart();
        shadowOf(study).receiveResult(camera.intent, 1, new Intent().putExtra("url", "/storage/face.jpg"));
        controller.resume();
        String taken = counter.getText().toString();
        StandIn.waitFor("the counter on from the photo", () -> counter.getText().toString().compareTo(taken) > 0);

        controller.pause().stop().restart().resume();
        StandIn.waitFor("the stop popup", () -> popup().isShowing());
        String left = counter.getText().toString();
        Screens.click(popup().getContentView().findViewById(R.id.img_photo1));
        StandIn.waitFor("the counter on", () -> counter.getText().toString().compareTo(left) > 0);
    }

    /** The accident course begun afresh, its photo second set two seconds on: after the photo no exit prompt shows, on the next return to the app it does. */
    @Test
    public void accidentCourseAsksToExitOnTheReturnToTheAppNotOnTheOneFromItsPhoto() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccidentTrainingCourseDetalisActivity.class).putExtras(extras("tcsn", 1201,
                "otcSn", 1201, "sn", 0, "readLength", 0, "CourseDetailList", new ArrayList<>(), "orgId", "200001", "statYm", "", "minPer", 100,
                "photoMark", 1, "signMark", 1, "learnsn", 404, "faceRecgMark", 0, "photoUrl", "", "qpSn", 302));
        ActivityController<AccidentTrainingCourseDetalisActivity> controller = Robolectric.buildActivity(AccidentTrainingCourseDetalisActivity.class, intent).setup();
        TextView counter = controller.get().findViewById(R.id.tv_course3);
        StandIn.waitFor("the counter", () -> counter.getText().length() > 0);
        String userId = UserManger.getUserInfo().getData().getUserId();
        RuntimeEnvironment.getApplication().getSharedPreferences("AccidentTrainingCourseDetalisActivity" + userId, Context.MODE_PRIVATE).edit()
                .putInt("intfirsttime1201", LocalTime.parse(counter.getText()).toSecondOfDay() + 2).commit();
        photoReturnAsksNothing(controller, "确认退出");
    }

    /** Course 6011 of plan 401 with one photo, resumed at 20 s: after its photo (at 20 to 30 s) no give-up prompt shows, on the next return to the app it does. */
    @Test
    public void specifiedCourseAsksToGiveUpOnTheReturnToTheAppNotOnTheOneFromItsPhoto() {
        RuntimeEnvironment.getApplication().getSharedPreferences("NewSpecifiedAndCourseDetailsActivity", Context.MODE_PRIVATE).edit()
                .putString("format", "00:00:20").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSpecifiedAndCourseDetailsActivity.class).putExtras(extras("utchSn", 401,
                "sn", 6011, "tcSn", 1101, "minPer", 80, "photoMark", 1, "faceRecgMark", 0, "photoUrl", ""));
        photoReturnAsksNothing(Robolectric.buildActivity(NewSpecifiedAndCourseDetailsActivity.class, intent).setup(), "放弃");
    }

    /** A business-training course resumed at 01:20: its photo prompt comes at 80 to 90 s; left from the photo screen without a photo, it asks again. */
    @Test
    public void businessCourseLeftFromThePhotoScreenWithoutAPhotoAsksAgain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("NewSpecifiedAndCourseBusinessDetailsActivity", Context.MODE_PRIVATE).edit()
                .putString("format", "00:01:20").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSpecifiedAndCourseBusinessDetailsActivity.class)
                .putExtras(extras("sn", 46011, "tcSn", 1, "minPer", 80));
        ActivityController<NewSpecifiedAndCourseBusinessDetailsActivity> controller =
                Robolectric.buildActivity(NewSpecifiedAndCourseBusinessDetailsActivity.class, intent).setup();
        TextView counter = controller.get().findViewById(R.id.tv_course3);
        StandIn.waitFor("85 s", () -> counter.getText().toString().compareTo("00:01:25") >= 0 || popup() != null);
        StandIn.waitFor("the photo prompt", () -> popup() != null && popup().isShowing());
        PopupWindow prompt = popup();
        Screens.click(prompt.getContentView().findViewById(R.id.img_photo1));
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        controller.pause().stop().restart();
        shadowOf(controller.get()).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        controller.resume();
        StandIn.waitFor("the photo prompt again", () -> popup() != prompt && popup().isShowing());
    }

    /** Waits for the photo prompt and takes the photo: the return from the photo screen shows no dialog with {@code ask}, the next return to the app does. */
    static void photoReturnAsksNothing(ActivityController<? extends Activity> controller, String ask) {
        StandIn.waitFor("the photo prompt", () -> popup() != null && popup().isShowing());
        Screens.click(popup().getContentView().findViewById(R.id.img_photo1));
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        controller.pause().stop().restart();
        shadowOf(controller.get()).receiveResult(camera.intent, 1, new Intent().putExtra("url", "/storage/face.jpg"));
        controller.resume();
        assertFalse(Screens.dialogShows(ask));

        controller.pause().stop().restart().resume();
        assertTrue(Screens.dialogShows(ask));
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}

/*
 * Runs four signing screens through one helper. Each screen is opened with its caller's extras
 * plus the record sn and an empty signPicUrl, signed through SignTest.signAndConfirm, and waited
 * on until it finishes. The helper then finds the record with that sn in the named store and
 * requires its signPicUrl to start with the upload folder. setUp grants the storage permission
 * before any screen starts.
 */
package com.garsalix.drivertransportjs.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.garsalix.drivertransportjs.SubActivity.SignDailyTrainingExamActivity;
import com.garsalix.drivertransportjs.SubActivity.SignExaminationthematiclearningActivity;
import com.garsalix.drivertransportjs.SubActivity.SignSpeciedlearningActivity;
import com.garsalix.drivertransportjs.SubActivity.SignillegallearningActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The other sign screens, opened as their callers open them, put the drawn signature on their record. */
@RunWith(RobolectricTestRunner.class)
public class SignScreensTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private static void signs(Class<? extends Activity> screen, Intent extras, String collection, int sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras).putExtra("sn", sn).putExtra("signPicUrl", "");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        SignTest.signAndConfirm(activity);
        // The simple class name labels the wait, so a timeout names the screen that did not
        // finish.
        StandIn.waitFor(screen.getSimpleName(), activity::isFinishing);
        JSONArray records = StandIn.store(collection);
        // Records are matched by sn and the first match decides. A store without that sn fails
        // with the AssertionError below.
        for (int i = 0; i < records.size(); i++) {
            if (records.getJSONObject(i).getIntValue("sn") == sn) {
                String url = records.getJSONObject(i).getString("signPicUrl");
                // The URL is part of the message, so a wrong or null value shows in the failure.
                assertTrue(screen.getSimpleName() + ": " + url, url != null && url.startsWith("http://file.driverapp.example:8000/upload/"));
                return;
            }
        }
        throw new AssertionError(collection + " has no record " + sn);
    }

    @Test
    public void eachSignScreenPutsTheSignatureOnItsRecord() {
        // DailyTrainingExaminationItemRecordActivity: the daily exam 5001 of plan 41
        signs(SignDailyTrainingExamActivity.class, new Intent().putExtra("learnsn", 41), "userPapers", 5001);
        // ExaminationthematiclearningFragment: the topic exam 9101
        signs(SignExaminationthematiclearningActivity.class, new Intent(), "userPapers", 9101);
        // LearnthematiclearningFragment: the topic 9003 studied
        signs(SignSpeciedlearningActivity.class, new Intent(), "userStCourses", 9003);
        // IllegalLearningActivity: the violation training 801
        signs(SignillegallearningActivity.class, new Intent(), "userViolationTrainings", 801);
    }
}

/*
 * Exercises hazard recording end to end under Robolectric. The photo screen uploads and returns
 * its picture. The check-item form picks a level, photographs and saves a hazard together with its
 * rectification record. The month's hazard list sorts server rows by hazard type into tabs, and
 * each tab opens its own screen. Every test starts from Hz.setUp, which resets StandIn's data,
 * logs in user 100001 and moves the app clock to the present, so the stores read through
 * StandIn.store hold only what that test created.
 */
package com.garsalix.drivertransportjs.hazard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.HiddenTroubleInvestigationActivity;
import com.garsalix.drivertransportjs.SubActivity.HiddendangerActivity;
import com.garsalix.drivertransportjs.SubActivity.ListhiddendangersActivity;
import com.garsalix.drivertransportjs.SubActivity.RectifyhiddenroadActivity;
import com.garsalix.drivertransportjs.SubActivity.TakePhotoLoopholeActivity;
import com.garsalix.drivertransportjs.bean.HoleCourseBean;
import com.garsalix.drivertransportjs.fragment.HiddentroubleFragment;
import com.garsalix.drivertransportjs.fragment.LogdrivierbookFragment;
import com.garsalix.drivertransportjs.fragment.RoutineExaminationFragment;
import com.garsalix.drivertransportjs.fragment.SafetyExampleFragment;
import com.garsalix.drivertransportjs.hidden.trouble.investigation.DangerManagementActivity;
import com.garsalix.drivertransportjs.log.book.DangerLogBookActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HazardRecordTest {
    @Before
    public void setUp() {
        // Runs before each test, which is why counts such as one upload or one loophole hold per
        // test rather than piling up.
        Hz.setUp();
    }

    /** The hazard photo is taken, uploaded and returned with its address and local file. */
    @Test
    public void hazardPhotoIsUploaded() {
        // setup() runs create, start and resume, so the capture and upload begin with no click
        // from the test.
        TakePhotoLoopholeActivity camera = Robolectric.buildActivity(TakePhotoLoopholeActivity.class, Hz.intent(TakePhotoLoopholeActivity.class)).setup().get();
        // The screen finishes itself once the upload has replied; reading the result before that
        // would find nothing set.
        StandIn.waitFor("the upload", camera::isFinishing);
        // The expected code is 1, which is Activity.RESULT_FIRST_USER, not RESULT_OK (-1).
        assertEquals(1, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        assertTrue(result.getStringExtra("url").startsWith("http://file.driverapp.example:8000/upload/"));
        // localurl must name a file that exists, so the picture is kept on disk as well as
        // uploaded.
        assertTrue(new java.io.File(result.getStringExtra("localurl")).isFile());
        assertEquals(1, StandIn.store("uploads").size());
    }

    /** A vehicle-check item's hazard is recorded with its level, description and photo. */
    @Test
    public void hazardIsRecorded() {
        // sn 41 is the check item's number; it comes back below as the hazard's relSn.
        Intent start = Hz.intent(HiddenTroubleInvestigationActivity.class).putExtra("sn", 41).putExtra("plateNo", "苏A12345")
                .putExtra("orgId", "200001").putExtra("examItemType", "车辆").putExtra("examItem", "灯光完好");
        HiddenTroubleInvestigationActivity form = Robolectric.buildActivity(HiddenTroubleInvestigationActivity.class, start).setup().get();
        // The form fills in a default level itself; the test waits for that before changing it.
        StandIn.waitFor("the new hazard's level", () -> Hz.text(form, R.id.tv_user1).equals("一般事故隐患"));

        Screens.click(form, R.id.re_hidden);
        // Robolectric does not launch started activities, so the picker is built by hand from the
        // Intent the form queued.
        Intent pick = shadowOf(form).getNextStartedActivity();
        HiddendangerActivity levels = Robolectric.buildActivity(HiddendangerActivity.class, pick).setup().get();
        android.widget.ListView list = levels.findViewById(R.id.listview_message);
        // getView builds row 1 so the click has a view; position 1 is the second level in the
        // list.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Screens.click(levels, R.id.tv_section1);
        // Results are not passed between hand-built activities, so the picker's code and Intent
        // are delivered to the form here; tv_user1 changes only after this.
        shadowOf(form).receiveResult(pick, shadowOf(levels).getResultCode(), shadowOf(levels).getResultIntent());
        // Picking row 1 gives this level text and, as asserted below, loopholeLevel 2.
        assertEquals("较大事故隐患", Hz.text(form, R.id.tv_user1));

        Screens.click(form, R.id.img_takephoto3);
        Screens.takePhoto(form);
        ((EditText) form.findViewById(R.id.ed_yinghuo)).setText("左前大灯不亮");
        Screens.click(form, R.id.tv_yinghuosure1);
        // Saving is asynchronous, so the test waits until exactly one loophole has been stored.
        StandIn.waitFor("the saved hazard", () -> StandIn.store("loopholes").size() == 1);

        JSONObject hole = Screens.last("loopholes");
        assertEquals("左前大灯不亮", hole.getString("loopholeDesc"));
        assertEquals(2, hole.getIntValue("loopholeLevel"));
        // relSn 41 is the sn extra the form was started with.
        assertEquals(41, hole.getIntValue("relSn"));
        assertTrue(hole.getString("lPhotoUrl1").startsWith("http://file.driverapp.example:8000/upload/"));
        // The rectification record goes to user 100001, the one Hz.setUp logged in.
        assertEquals("100001", Screens.last("loopholeReforms").getString("rUserId"));
    }

    /** Each tab of the month's hazards lists its own kind, and a row opens the screen that deals with it. */
    @Test
    public void monthsHazardsAreListedByKind() {
        // Each row ties a loopholeType to the fragment of its tab, that tab's list id and the
        // activity a tapped row must open; the later loops index into these four columns.
        Object[][] tabs = { // hazard type, tab page, its list, the screen a row opens
                {3, HiddentroubleFragment.class, R.id.listview_hole, DangerManagementActivity.class},
                {1, RoutineExaminationFragment.class, R.id.listview_hole, HiddenTroubleInvestigationActivity.class},
                {2, SafetyExampleFragment.class, R.id.listview_hole, RectifyhiddenroadActivity.class},
                {4, LogdrivierbookFragment.class, R.id.listview_log, DangerLogBookActivity.class}};
        for (Object[] t : tabs) {
            // Posts one hazard per type with relSn "1" plus the type and desc "隐患" plus the type;
            // type 3, for example, gets relSn 13.
            Screens.post("sys/userLoophole/addLoophole", "loopholeLevel", "1", "orgId", "200001", "userId", "100001", "loopholeType", "" + t[0],
                    "relSn", "1" + t[0], "examItem", "灯光、喇叭完好", "loopholeDesc", "隐患" + t[0], "lPhotoUrl1", "http://file.driverapp.example:8000/upload/1-a.jpg");
        }
        // The list screen is built after the posts, so its first load already sees all four
        // hazards.
        ListhiddendangersActivity screen = Robolectric.buildActivity(ListhiddendangersActivity.class,
                Hz.intent(ListhiddendangersActivity.class).putExtra("orgId", "200001")).setup().get();
        for (Object[] t : tabs) {
            ListView list = null;
            for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                // Fragments are matched by exact class. If a tab's fragment is not attached, list
                // stays null and the wait below fails with a NullPointerException.
                if (f.getClass() == t[1]) list = f.getView().findViewById((Integer) t[2]);
            }
            // The lambda needs an effectively final variable, hence the copy.
            ListView rows = list;
            // Exactly one row per tab shows that each tab filters by its own type.
            StandIn.waitFor("the month's hazard of type " + t[0], () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
            assertEquals("隐患" + t[0], ((HoleCourseBean.RowsBean) rows.getAdapter().getItem(0)).getLoopholeDesc());

            // The clock moves on two seconds before each row tap, so every tap comes well after
            // the previous one.
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
            rows.performItemClick(null, 0, 0);
            Intent open = shadowOf(screen).getNextStartedActivity();
            assertEquals(((Class<?>) t[3]).getName(), open.getComponent().getClassName());
            // The opened screen gets the hazard's relSn as sn, e.g. "1" + 3 gives 13.
            assertEquals(Integer.parseInt("1" + t[0]), open.getIntExtra("sn", 0));
        }
    }
}

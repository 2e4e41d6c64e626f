/*
 * Robolectric tests of the vehicle three-check flow. This covers the list screen
 * ThreeVehiclesActivity, the passenger-vehicle form SubThreeVehiclesActivityActivity and the
 * goods-vehicle form SubThreeVehiclesActivityActivity2, whose pages are fragments, one per stage.
 * Most tests create a check with a direct post to sys/userVehThreeExam/add. They then open a form
 * with the check's sn as data, the page index as currentItem, and eTimeMark1 and eTimeMark2 set
 * for the stages already done. submit answers and sends one stage of a passenger check, and stage
 * finds the saved stage record in vehTeExams by sn and stage number.
 */
package com.garsalix.drivertransportjs.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SubThreeVehiclesActivityActivity;
import com.garsalix.drivertransportjs.SubActivity.SubThreeVehiclesActivityActivity2;
import com.garsalix.drivertransportjs.SubActivity.ThreeVehiclesActivity;
import com.garsalix.drivertransportjs.fragment.AfterCarFragment;
import com.garsalix.drivertransportjs.fragment.InCarFragment;
import com.garsalix.drivertransportjs.fragment.MidlleCarFragment;
import com.garsalix.drivertransportjs.fragment.OutCarFragment;
import com.garsalix.drivertransportjs.fragment.SubMiddleCarFragment;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ThreeChecksTest {
    @Before
    public void setUp() {
        Veh.setUp();
    }

    /** A new check of the driver's one vehicle opens its departure check and shows in the month. */
    @Test
    public void newCheckOpensDepartureCheckAndIsListed() {
        // Company 200001 is the logged-in driver's own in Veh.setUp. The tap on tv_vehicles starts
        // the check form for the driver's vehicle.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ThreeVehiclesActivity.class)
                .putExtra("orgId", "200001").putExtra("orgName", "南京安运客运有限公司");
        ActivityController<ThreeVehiclesActivity> screen = Robolectric.buildActivity(ThreeVehiclesActivity.class, start).setup();
        ThreeVehiclesActivity list = screen.get();
        Screens.click(list, R.id.tv_vehicles);
        // The form starts asynchronously, so the test waits until an intent is queued. peek leaves
        // that intent in place for getNextStartedActivity below.
        StandIn.waitFor("the check screen", () -> shadowOf(list).peekNextStartedActivity() != null);

        Intent check = shadowOf(list).getNextStartedActivity();
        // The intent carries the vehicle's plate and its ftId, which is the vehicle type the form
        // loads items for.
        assertEquals(SubThreeVehiclesActivityActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("苏A12345", check.getStringExtra("plateNo"));
        assertEquals(100001, check.getIntExtra("ftId", 0));
        SubThreeVehiclesActivityActivity form = Robolectric.buildActivity(SubThreeVehiclesActivityActivity.class, check).setup().get();
        ExpandableListView items = form.findViewById(R.id.vehicles_expandablelistview);
        StandIn.waitFor("the departure items", () -> items.getExpandableListAdapter() != null);
        // The departure page for ftId 100001 is expected to show two item groups.
        assertEquals(2, items.getExpandableListAdapter().getGroupCount());

        // Pausing and resuming the list screen is how it learns of the check made meanwhile, as
        // when coming back from the form. The new check must then show as a row.
        screen.pause().resume();
        RecyclerView rows = list.findViewById(R.id.listview_message);
        StandIn.waitFor("the new check in the list", () -> Screens.rows(rows) == 1);
    }

    /** A listed check opens with its own vehicle type, even where the company has no types listed. */
    @Test
    public void listedCheckOpensWithItsOwnType() {
        // Company 200003 has no vehicle types listed, so the form can only take ftId from the
        // check record made here.
        Screens.post("sys/userVehThreeExam/add", "userId", "100001", "orgId", "200003", "vId", "V001", "ftId", "100001");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ThreeVehiclesActivity.class)
                .putExtra("orgId", "200003").putExtra("orgName", "苏州通途出租汽车有限公司");
        ThreeVehiclesActivity list = Robolectric.buildActivity(ThreeVehiclesActivity.class, start).setup().get();
        RecyclerView rows = list.findViewById(R.id.listview_message);
        StandIn.waitFor("the check in the list", () -> Screens.rows(rows) == 1);
        // tv_vehicles4 is the first stage's mark on the row, and tapping it opens the check.
        Screens.click(rows.findViewById(R.id.tv_vehicles4));

        // The started intent is read right after the tap, with no wait.
        Intent check = shadowOf(list).getNextStartedActivity();
        assertEquals(SubThreeVehiclesActivityActivity.class.getName(), check.getComponent().getClassName());
        assertEquals(100001, check.getIntExtra("ftId", 0));
    }

    /** On a goods vehicle's check, the on-road note completes the second stage. */
    @Test
    public void onRoadNoteCompletesSecondStage() {
        // Vehicle 300002 with ftId 100004 in company 200002 makes a goods vehicle, which is why
        // its check opens the second form class.
        int sn = Screens.post("sys/userVehThreeExam/add", "userId", "100001", "orgId", "200002", "vId", "300002", "ftId", "100004")
                .getIntValue("data");
        // Marking the first stage done on the server matches eTimeMark1 1 in the extras, so the
        // form opens on the on-road page (currentItem 1).
        Screens.post("sys/userVehTeExam/modify", "uvteSn", "" + sn, "eTimeMark", "1", "examAddress", "南京");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SubThreeVehiclesActivityActivity2.class)
                .putExtra("plateNo", "苏B54321").putExtra("orgId", "200002").putExtra("data", sn)
                .putExtra("eTimeMark1", 1).putExtra("currentItem", 1).putExtra("ftId", 100004);
        SubThreeVehiclesActivityActivity2 form = Robolectric.buildActivity(SubThreeVehiclesActivityActivity2.class, start).setup().get();
        // tv_year being filled shows the page's data has arrived, so the typed note is not
        // overwritten by a late load.
        View page = Veh.page(form, SubMiddleCarFragment.class);
        StandIn.waitFor("the stage loaded", () -> ((TextView) page.findViewById(R.id.tv_year)).length() > 0);
        ((EditText) page.findViewById(R.id.ed_middlw)).setText("路况良好");
        // tv_middle2 is looked up through the activity, whose view tree includes the page.
        Screens.click(form, R.id.tv_middle2);

        StandIn.waitFor("the note saved", () -> form.isFinishing());
        JSONObject saved = Screens.last("vehThreeExams");
        // Saving the note sets eTimeMark2 on the check record.
        assertEquals(1, saved.getIntValue("eTimeMark2"));
        // The note is read as comments from the first vehTeExams record.
        assertEquals("路况良好", StandIn.store("vehTeExams").getJSONObject(0).getString("comments"));
    }

    /** A passenger vehicle's three checks are submitted page by page; the month shows each stage done. */
    @Test
    public void threeStagesAreSubmittedAndShownDone() {
        int sn = Screens.post("sys/userVehThreeExam/add", "userId", "100001", "orgId", "200001", "vId", "V001", "ftId", "100001").getIntValue("data");
        // The departure page has index 0, and its stage record has eTimeMark 1. In general, page
        // index n saves stage n+1.
        submit(sn, 0, OutCarFragment.class, true);
        JSONObject departure = stage(sn, 1);
        assertEquals("南京市中山路1号", departure.getString("examAddress"));
        assertTrue(departure.getString("photoUrl2").startsWith("http://file.driverapp.example:8000/upload/"));
        assertTrue(departure.getString("examerSignPicUrl").startsWith("http://file.driverapp.example:8000/upload/"));

        // The on-road page is submitted without photos or a signature.
        submit(sn, 1, MidlleCarFragment.class, false);
        assertEquals("南京市中山路1号", stage(sn, 2).getString("examAddress"));
        submit(sn, 2, InCarFragment.class, true);
        // The return page's signature lands in stage 3's record as signPicUrl.
        assertTrue(stage(sn, 3).getString("signPicUrl").startsWith("http://file.driverapp.example:8000/upload/"));

        Intent start = new Intent(RuntimeEnvironment.getApplication(), ThreeVehiclesActivity.class).putExtra("orgId", "200001");
        RecyclerView rows = Robolectric.buildActivity(ThreeVehiclesActivity.class, start).setup().get().findViewById(R.id.listview_message);
        StandIn.waitFor("the check in the month", () -> Screens.rows(rows) == 1);
        // tv_vehicles4, 5 and 6 show the three stages' marks, and each must read as done.
        for (int mark : new int[]{R.id.tv_vehicles4, R.id.tv_vehicles5, R.id.tv_vehicles6}) {
            assertEquals("已检", ((TextView) rows.findViewById(mark)).getText().toString());
        }
    }

    /** On a goods vehicle's check, the return page's signature completes the third stage. */
    @Test
    public void returnSignatureCompletesGoodsCheck() {
        int sn = Screens.post("sys/userVehThreeExam/add", "userId", "100001", "orgId", "200002", "vId", "300002", "ftId", "100004").getIntValue("data");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SubThreeVehiclesActivityActivity2.class)
                .putExtra("plateNo", "苏B54321").putExtra("orgId", "200002").putExtra("data", sn)
                .putExtra("eTimeMark1", 1).putExtra("eTimeMark2", 1).putExtra("currentItem", 2).putExtra("ftId", 100004);
        SubThreeVehiclesActivityActivity2 form = Robolectric.buildActivity(SubThreeVehiclesActivityActivity2.class, start).setup().get();
        View page = Veh.page(form, AfterCarFragment.class);
        StandIn.waitFor("the stage loaded", () -> ((TextView) page.findViewById(R.id.tv_year)).length() > 0);
        // The goods return page gets only a signature before its own tv_middle2 submits it.
        Screens.sign(page.findViewById(R.id.signatureview));
        Screens.click(page.findViewById(R.id.tv_middle2));

        StandIn.waitFor("the signature saved", form::isFinishing);
        assertEquals(1, Screens.last("vehThreeExams").getIntValue("eTimeMark3"));
        // The return signature's url is read from the check's stage 1 record.
        assertTrue(stage(sn, 1).getString("signPicUrl").startsWith("http://file.driverapp.example:8000/upload/"));
    }

    /**
     * Opens a passenger vehicle's check on a page (its earlier stages done), answers the page's
     * items, gives its two photos and signature where asked, types the address and submits it.
     */
    private static void submit(int sn, int item, Class<?> pageClass, boolean photosAndSignature) {
        // The flags follow from the page index: item 0 sends 0 and 0, item 1 sends 1 and 0, item 2
        // sends 1 and 1. Every earlier stage therefore reads as done.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SubThreeVehiclesActivityActivity.class)
                .putExtra("plateNo", "苏A12345").putExtra("orgId", "200001").putExtra("data", sn).putExtra("currentItem", item)
                .putExtra("ftId", 100001).putExtra("eTimeMark1", item > 0 ? 1 : 0).putExtra("eTimeMark2", item > 1 ? 1 : 0);
        SubThreeVehiclesActivityActivity form = Robolectric.buildActivity(SubThreeVehiclesActivityActivity.class, start).setup().get();
        View page = Veh.page(form, pageClass);
        ExpandableListView items = page.findViewById(R.id.vehicles_expandablelistview);
        StandIn.waitFor("the page's items", () -> items.getExpandableListAdapter() != null);
        ExpandableListAdapter a = items.getExpandableListAdapter();
        // Rows are built straight from the adapter with no convertView, so every item is answered,
        // not only those laid out on screen.
        for (int g = 0; g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                View row = a.getChildView(g, c, false, null, items);
                // A visible re_threevehicles block marks a yes/no item, which is answered with
                // yes. Any other row takes a typed remark confirmed with tv_threevehicles.
                if (row.findViewById(R.id.re_threevehicles).getVisibility() == View.VISIBLE) {
                    Screens.click(row.findViewById(R.id.img_yes));
                } else {
                    ((EditText) row.findViewById(R.id.ed_threevehicles)).setText("无异常");
                    Screens.click(row.findViewById(R.id.tv_threevehicles));
                }
            }
        }
        // Veh.photo taps each slot and runs the photo screen it starts, so both photos are in
        // place before the signature is drawn.
        if (photosAndSignature) {
            Veh.photo(form, page.findViewById(R.id.img_takephoto));
            Veh.photo(form, page.findViewById(R.id.img_takephoto1));
            Screens.sign(page.findViewById(R.id.signatureview));
        }
        ((EditText) page.findViewById(R.id.ed_vehicle)).setText("南京市中山路1号");
        Screens.click(page.findViewById(R.id.tv_vehicles));
        // The form finishes after the stage is accepted, which orders the caller's store reads
        // after this save.
        StandIn.waitFor("the stage submitted", form::isFinishing);
    }

    /** The saved stage (1-3) of a check. */
    private static JSONObject stage(int sn, int mark) {
        // The search runs over every stage record, and the first match of sn and stage number
        // wins.
        for (Object o : StandIn.store("vehTeExams")) {
            JSONObject s = (JSONObject) o;
            if (s.getIntValue("uvteSn") == sn && s.getIntValue("eTimeMark") == mark) return s;
        }
        // A missing stage fails the test with its stage number instead of returning null.
        throw new AssertionError("no stage " + mark);
    }
}

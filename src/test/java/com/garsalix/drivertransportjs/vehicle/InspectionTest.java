/*
 * Exercises the road-section inspection screens under Robolectric, with data prepared by Veh.setUp
 * and Screens.post. The main test goes from the list screen to the form, fills driver and plate
 * through picker activities whose results pick feeds back, passes every check item, adds photos
 * and both signatures, submits, then resumes the list to find the new row. Other tests open a
 * record built directly through server calls, and drive the driver picker alone to check that a
 * search finding nobody empties the list and drops an earlier pick. Robolectric does not launch
 * started activities, so each one is built from its captured intent.
 */
package com.garsalix.drivertransportjs.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AddCarUserActivity;
import com.garsalix.drivertransportjs.SubActivity.PlateNoActivity;
import com.garsalix.drivertransportjs.SubActivity.SectionInspectionActivity;
import com.garsalix.drivertransportjs.SubActivity.SubSectionInspectionActivity;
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
public class InspectionTest {
    @Before
    public void setUp() {
        Veh.setUp();
    }

    /**
     * A new road-section inspection opens its form with the company form's items; driver and plate
     * are picked, items passed, photos, the inspector's and the driver's signatures given; once
     * submitted it is listed in the month with its plate and driver.
     */
    @Test
    public void newInspectionIsSubmittedAndListed() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SectionInspectionActivity.class).putExtra("orgId", "200001");
        ActivityController<SectionInspectionActivity> screen = Robolectric.buildActivity(SectionInspectionActivity.class, start).setup();
        SectionInspectionActivity list = screen.get();
        Screens.click(list, R.id.tv_section);
        // The started intent is awaited rather than read at once, because the form is started only
        // after the click's work completes.
        StandIn.waitFor("the inspection form", () -> shadowOf(list).peekNextStartedActivity() != null);

        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(SubSectionInspectionActivity.class.getName(), form.getComponent().getClassName());
        // The newest loopholeExams record shows that a record carrying the company form's name was
        // made before the form screen opened.
        assertEquals("道路运输车辆路段排查表", Screens.last("loopholeExams").getString("formName"));
        SubSectionInspectionActivity inspection = Robolectric.buildActivity(SubSectionInspectionActivity.class, form).setup().get();
        ExpandableListView items = inspection.findViewById(R.id.secion_expandablelistview);
        StandIn.waitFor("the check items", () -> items.getExpandableListAdapter() != null);
        assertEquals(2, items.getExpandableListAdapter().getGroupCount());
        // Before any pick, the driver row shows its placeholder prompt instead of a name.
        assertEquals("请添加驾驶员", ((TextView) inspection.findViewById(R.id.tv_user1)).getText().toString());

        pick(inspection, R.id.re_secion3, AddCarUserActivity.class, "孙立");
        assertEquals("孙立", ((TextView) inspection.findViewById(R.id.tv_user1)).getText().toString());
        pick(inspection, R.id.re_secion4, PlateNoActivity.class, "苏A88888");
        assertEquals("苏A88888", ((TextView) inspection.findViewById(R.id.tv_user3)).getText().toString());

        // Each group's tv_all is clicked through a freshly built group view, so every group's
        // items are passed; the count was checked as 2 above.
        for (int g = 0; g < items.getExpandableListAdapter().getGroupCount(); g++) {
            Screens.click(items.getExpandableListAdapter().getGroupView(g, true, null, items).findViewById(R.id.tv_all));
        }
        Veh.photo(inspection, R.id.img_takephoto);
        Veh.photo(inspection, R.id.img_takephoto1);
        ListView inspectors = inspection.findViewById(R.id.lv_checkUser1);
        Screens.sign(inspectors.getChildAt(0).findViewById(R.id.signatureview));
        Screens.click(inspectors.getChildAt(0).findViewById(R.id.tv_sure));
        // Both conditions are needed: the signature upload sets signPicUrl on the staff record,
        // and the row then shows its signed image.
        StandIn.waitFor("the inspector's signature", () -> Screens.last("lExamUsers").getString("signPicUrl") != null
                && inspectors.getChildAt(0).findViewById(R.id.img_sign2).getVisibility() == View.VISIBLE);
        Screens.sign(inspection.findViewById(R.id.signatureview1));
        ((EditText) inspection.findViewById(R.id.ed_section)).setText("G42沪蓉高速K210");
        Screens.click(inspection, R.id.tv_secion8);
        StandIn.waitFor("the inspection submitted", inspection::isFinishing);
        assertEquals("G42沪蓉高速K210", Screens.last("loopholeExams").getString("examAddress"));

        // The list is paused and resumed as it would be when the user returns from the form; the
        // new row is then awaited rather than asserted directly.
        screen.pause().resume();
        RecyclerView rows = list.findViewById(R.id.listview_message);
        StandIn.waitFor("the inspection listed", () -> Screens.rows(rows) == 1 && rows.findViewById(R.id.tv_secion4) != null
                && "苏A88888".equals(((TextView) rows.findViewById(R.id.tv_secion4)).getText().toString()));
        assertEquals("孙立", ((TextView) rows.findViewById(R.id.tv_secion6)).getText().toString());
    }

    /** A record whose staff list is empty still shows its driver, plate and check items. */
    @Test
    public void inspectionWithoutStaffShowsItsRecord() {
        // The record is built through server calls. addNew returns its sn in data, the newest
        // lExamUsers row is deleted so the staff list is empty, and modifyNew sets driver 100801
        // and vehicle 300003, which the form must then show by name and plate.
        int sn = Screens.post("sys/userLoopholeExam/addNew", "userId", "100001", "orgId", "200001", "lefSn", "1", "formName", "道路运输车辆路段排查表")
                .getIntValue("data");
        Screens.post("sys/userLExamUser/delBySn/" + Screens.last("lExamUsers").getString("sn"));
        Screens.post("sys/userLoopholeExam/modifyNew", "sn", String.valueOf(sn), "beeUserId", "100801", "vId", "300003");
        // Passing the sn as the data extra opens that record rather than a new one.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SubSectionInspectionActivity.class).putExtra("orgId", "200001").putExtra("data", sn);
        SubSectionInspectionActivity inspection = Robolectric.buildActivity(SubSectionInspectionActivity.class, start).setup().get();
        ExpandableListView items = inspection.findViewById(R.id.secion_expandablelistview);
        StandIn.waitFor("the check items", () -> items.getExpandableListAdapter() != null);
        assertEquals(2, items.getExpandableListAdapter().getGroupCount());
        assertEquals("孙立", ((TextView) inspection.findViewById(R.id.tv_user1)).getText().toString());
        assertEquals("苏A88888", ((TextView) inspection.findViewById(R.id.tv_user3)).getText().toString());
    }

    /** A driver search that finds nobody empties the picker's list, so no earlier row is left to tap. */
    @Test
    public void driverSearchFindingNobodyEmptiesList() {
        int sn = Screens.post("sys/userLoopholeExam/addNew", "userId", "100001", "orgId", "200001", "lefSn", "1", "formName", "道路运输车辆路段排查表")
                .getIntValue("data");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddCarUserActivity.class).putExtra("orgId", "200001").putExtra("data", sn);
        AddCarUserActivity picker = driverPickerFindingOne(start);
        ListView users = picker.findViewById(R.id.listview_message);

        ((EditText) picker.findViewById(R.id.ed_secion1)).setText("无此人");
        Screens.click(picker, R.id.tv_search);
        StandIn.waitFor("nobody found", () -> users.getAdapter() == null);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.empty_view).getVisibility());
    }

    /** A driver picked before a new search is not handed back once that search no longer lists him. */
    @Test
    public void newDriverSearchDropsEarlierPick() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddCarUserActivity.class).putExtra("orgId", "200001");
        AddCarUserActivity picker = driverPickerFindingOne(start);
        ListView users = picker.findViewById(R.id.listview_message);
        // performItemClick with a null view selects row 0, the single user the earlier search
        // listed.
        users.performItemClick(null, 0, 0);

        ((EditText) picker.findViewById(R.id.ed_secion1)).setText("无此人");
        Screens.click(picker, R.id.tv_search);
        StandIn.waitFor("nobody found", () -> users.getAdapter() == null);
        // tv_section1 confirms the pick; with the earlier pick dropped there is nothing to return,
        // so the picker must stay open.
        Screens.click(picker, R.id.tv_section1);
        assertFalse(picker.isFinishing());
    }

    /** Opens the driver picker and searches for 孙, the one user it then lists. */
    private static AddCarUserActivity driverPickerFindingOne(Intent start) {
        // The data extra is passed through unchanged, so callers decide whether the picker belongs
        // to an existing record.
        AddCarUserActivity picker = Robolectric.buildActivity(AddCarUserActivity.class, start).setup().get();
        ListView users = picker.findViewById(R.id.listview_message);
        ((EditText) picker.findViewById(R.id.ed_secion1)).setText("孙");
        Screens.click(picker, R.id.tv_search);
        // The wait requires exactly one row, because callers rely on row 0 being that user.
        StandIn.waitFor("the users found", () -> users.getAdapter() != null && users.getAdapter().getCount() == 1);
        return picker;
    }

    /** Opens the picker a row of the form starts, picks the row showing the text, hands back the choice. */
    private static void pick(Activity form, int row, Class<? extends Activity> pickerClass, String text) {
        // The click only records a started intent; getNextStartedActivity removes it, so later
        // picks see their own intents.
        Screens.click(form, row);
        Intent start = shadowOf(form).getNextStartedActivity();
        assertEquals(pickerClass.getName(), start.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(pickerClass, start).setup().get();
        // After Veh.pickRow chooses the row, the picker's result code and intent are delivered to
        // the form through receiveResult, as the framework would on return.
        Veh.pickRow(picker, text);
        shadowOf(form).receiveResult(start, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}

/*
 * Checks the repair and second-level maintenance forms of vehicle V001 and their lists. Forms are
 * filled through Veh.pickDate, text fields and Veh.photo, then submitted with
 * tv_two_maintennance10. The tests wait on the vehRelationPhotos store and read the newest records
 * to confirm that photos point back to their record. submitTwoLevelMaintenance holds the
 * fill-and-submit steps shared by the listing test and the test that enters a lone decimal point
 * as mileage.
 */
package com.garsalix.drivertransportjs.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.MaintenanceActivity;
import com.garsalix.drivertransportjs.SubActivity.SubMaintenanceActivity;
import com.garsalix.drivertransportjs.SubActivity.SubTwoLevelMaintenanceActivity;
import com.garsalix.drivertransportjs.SubActivity.TwoLevelMaintenanceActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest {
    @Before
    public void setUp() {
        Veh.setUp();
    }

    /** A repair record with its photo is saved and shows in the vehicle's repair list. */
    @Test
    public void repairRecordWithPhotoIsListed() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SubMaintenanceActivity.class).putExtra("vid", "V001");
        SubMaintenanceActivity form = Robolectric.buildActivity(SubMaintenanceActivity.class, start).setup().get();
        Veh.pickDate(form, R.id.tv_two_maintennance2);
        ((EditText) form.findViewById(R.id.ed_two_maintennance)).setText("61000");
        ((EditText) form.findViewById(R.id.ed_two_maintennance1)).setText("南京宏运汽修厂");
        ((EditText) form.findViewById(R.id.ed_two_maintennance2)).setText("WX2024110501");
        Veh.photo(form, R.id.img_twomain);
        Screens.click(form, R.id.tv_two_maintennance10);
        // The photo row carries the record's sn, so it can only be written once the record exists;
        // waiting for it covers both.
        StandIn.waitFor("the record saved", () -> StandIn.store("vehRelationPhotos").size() == 1);
        JSONObject record = Screens.last("vehRepairRecs");
        assertEquals("南京宏运汽修厂", record.getString("rOrgName"));
        JSONObject photos = Screens.last("vehRelationPhotos");
        // vehRelSn links the photo to its repair record by that record's sn.
        assertEquals(record.getString("sn"), photos.getString("vehRelSn"));
        assertTrue(photos.getString("url").startsWith("http://file.driverapp.example:8000/upload/"));

        Intent listStart = new Intent(RuntimeEnvironment.getApplication(), MaintenanceActivity.class).putExtra("vid", "V001");
        MaintenanceActivity list = Robolectric.buildActivity(MaintenanceActivity.class, listStart).setup().get();
        ListView rows = list.findViewById(R.id.lv_maintennance);
        // Two rows are expected: the record just saved plus one other already stored for V001.
        StandIn.waitFor("the repair list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
    }

    /** Fills the second-level maintenance form of V001 with the given mileage and certificate number, both photos, and submits it. */
    private static SubTwoLevelMaintenanceActivity submitTwoLevelMaintenance(String mileage, String certificateNo) {
        // Only vid is passed, so each call opens an empty form for vehicle V001.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SubTwoLevelMaintenanceActivity.class).putExtra("vid", "V001");
        SubTwoLevelMaintenanceActivity form = Robolectric.buildActivity(SubTwoLevelMaintenanceActivity.class, start).setup().get();
        Veh.pickDate(form, R.id.tv_two_maintennance2);
        Veh.pickDate(form, R.id.tv_two_maintennance7);
        ((EditText) form.findViewById(R.id.ed_two_maintennance)).setText(mileage);
        ((EditText) form.findViewById(R.id.ed_two_maintennance1)).setText("南京宏运汽修厂");
        ((EditText) form.findViewById(R.id.ed_two_maintennance2)).setText(certificateNo);
        Veh.photo(form, R.id.img_twomain);
        Veh.photo(form, R.id.img_twomain5);
        Screens.click(form, R.id.tv_two_maintennance10);
        // The form is returned without waiting, so each caller decides what to wait for or check
        // after the submit.
        return form;
    }

    /** A second-level maintenance with its maintenance and certificate photos shows in the list. */
    @Test
    public void maintenanceRecordWithPhotosIsListed() {
        submitTwoLevelMaintenance("62000", "BY2024110501");
        // Two photo rows are expected, one for each photo view filled.
        StandIn.waitFor("both photo kinds saved", () -> StandIn.store("vehRelationPhotos").size() == 2);
        Set<String> types = new HashSet<>();
        // Photo types go into a set because the store's order is not checked; one must be 9 and
        // the other 13.
        for (int i = 0; i < 2; i++) types.add(StandIn.store("vehRelationPhotos").getJSONObject(i).getString("photoType"));
        assertEquals(new HashSet<>(Arrays.asList("9", "13")), types);

        Intent listStart = new Intent(RuntimeEnvironment.getApplication(), TwoLevelMaintenanceActivity.class).putExtra("vid", "V001");
        TwoLevelMaintenanceActivity list = Robolectric.buildActivity(TwoLevelMaintenanceActivity.class, listStart).setup().get();
        ListView rows = list.findViewById(R.id.lv_two_maintennance);
        // Two rows are expected: the new maintenance record plus one other already stored for
        // V001.
        StandIn.waitFor("the maintenance list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
    }

    /** A mileage of a lone decimal point is refused with a prompt instead of crashing the submit. */
    @Test
    public void maintenanceWithDotMileageIsRefused() {
        // A single "." is non-empty text that does not parse as a number, so the form must reject
        // it with a prompt instead of submitting.
        SubTwoLevelMaintenanceActivity form = submitTwoLevelMaintenance(".", "BY2024110502");
        assertEquals("请完善输入总里程", ShadowToast.getTextOfLatestToast());
        // Staying unfinished shows that the submit stopped at the prompt.
        assertFalse(form.isFinishing());
    }
}

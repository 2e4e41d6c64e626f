/*
 * Robolectric tests of the passenger-record form and its monthly list. Each test starts from
 * Veh.setUp, so it sees fresh server data and the logged-in driver 100001. newRecord opens an
 * empty form, and the tests fill its EditTexts and tap its buttons through Screens. The saved data
 * is then read back through StandIn.store or Screens.last. Location is driven by hand in two ways:
 * fix hands an AMapLocation to the form's private locationListener by reflection, and
 * onRequestPermissionsResult is called directly with request code 200 to deliver the user's
 * answer.
 */
package com.garsalix.drivertransportjs.vehicle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.passenger.record.PassengerRecordActivity;
import com.garsalix.drivertransportjs.passenger.record.SubPassengerRecordActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class PassengerTest {
    @Before
    public void setUp() {
        // Runs before each test. Besides resetting data and logging in, it moves the clock to now,
        // which the month list in passengerAddedIsListed depends on.
        Veh.setUp();
    }

    /** The new-record intent PassengerRecordActivity builds. */
    private SubPassengerRecordActivity newRecord() {
        // Every extra except orgId is blank or zero (sn 0, both dates 0L), so the form opens with
        // no earlier record to show.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SubPassengerRecordActivity.class)
                .putExtra("orgId", "200001").putExtra("sn", 0).putExtra("pmobile", "").putExtra("beginDate", 0L)
                .putExtra("fromAddress", "").putExtra("endDate", 0L).putExtra("toAddress", "")
                .putExtra("pname", "").putExtra("pidcNo", "");
        // setup() takes the activity through create, start and resume, so its views can be looked
        // up as soon as this returns.
        return Robolectric.buildActivity(SubPassengerRecordActivity.class, start).setup().get();
    }

    /** A passenger entered with name, phone, ID, boarding time and place shows in this month's list. */
    @Test
    public void passengerAddedIsListed() {
        SubPassengerRecordActivity form = newRecord();
        ((EditText) form.findViewById(R.id.ed_passenger3)).setText("赵六");
        ((EditText) form.findViewById(R.id.ed_passenger)).setText("13912345678");
        ((EditText) form.findViewById(R.id.ed_passenger4)).setText("11010519491231002X");
        // Tapping the time field opens a dialog, and confirming it gives the record its boarding
        // time.
        Screens.click(form, R.id.tv_passenger1);
        Screens.clickInDialog("确定");
        ((EditText) form.findViewById(R.id.ed_passenger1)).setText("南京南站");
        Screens.click(form, R.id.tv_passengersure);
        // The form finishes once the save is answered, so this wait orders the reads below after
        // the save.
        StandIn.waitFor("the passenger saved", form::isFinishing);
        JSONObject saved = Screens.last("passengers");
        assertEquals("赵六", saved.getString("pname"));
        // userId is never typed into the form; it comes from the login in Veh.setUp, so this
        // checks that the logged-in driver is stamped on the record.
        assertEquals("100001", saved.getString("userId"));

        Intent listStart = new Intent(RuntimeEnvironment.getApplication(), PassengerRecordActivity.class).putExtra("orgId", "200001");
        // A fresh list screen loads the current month. Exactly one row shows that the saved record
        // falls in this month, which needs the clock that Veh.setUp moved.
        PassengerRecordActivity list = Robolectric.buildActivity(PassengerRecordActivity.class, listStart).setup().get();
        RecyclerView rows = list.findViewById(R.id.listview_passenger);
        StandIn.waitFor("this month's passengers", () -> Screens.rows(rows) == 1);
    }

    /** Without the passenger's name the record is refused. */
    @Test
    public void passengerWithoutNameIsRefused() {
        SubPassengerRecordActivity form = newRecord();
        ((EditText) form.findViewById(R.id.ed_passenger)).setText("13912345678");
        // Only the phone is filled, so the name check refuses the record before anything is sent.
        Screens.click(form, R.id.tv_passengersure);
        assertEquals("请输入乘客姓名", ShadowToast.getTextOfLatestToast());
        // The toast is read straight after the tap and the passengers store is still empty, so no
        // wait is needed.
        assertEquals(0, StandIn.store("passengers").size());
    }

    /** A location fix as AMap hands it to the form's listener (AMap gives none under Robolectric). */
    private static void fix(SubPassengerRecordActivity form, int errorCode, String address) throws ReflectiveOperationException {
        // Error code 0 is AMap's successful fix. failedFixKeepsTheTypedPlace passes a nonzero code
        // instead.
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(errorCode);
        location.setAddress(address);
        // The listener is a private field, so renaming it in the activity makes this helper throw
        // NoSuchFieldException.
        Field listener = SubPassengerRecordActivity.class.getDeclaredField("locationListener");
        listener.setAccessible(true);
        ((AMapLocationListener) listener.get(form)).onLocationChanged(location);
    }

    /** The alighting place's locate button, tapped before location is allowed: once allowed, the place found fills the alighting field. */
    @Test
    public void alightingPlaceLocatedAfterThePermissionPrompt() throws ReflectiveOperationException {
        SubPassengerRecordActivity form = newRecord();
        // The tap comes before the grant, so the form has to remember which locate button asked
        // and fill that field once the permission result arrives.
        Screens.click(form, R.id.tv_passenger6);
        // The grant is made on the shadow application before the result is delivered, so any
        // permission check the form repeats at that point passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        form.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        fix(form, 0, "南京市玄武区中山路1号");
        assertEquals("南京市玄武区中山路1号", ((EditText) form.findViewById(R.id.ed_passenger2)).getText().toString());
        // The boarding field stays empty, which shows the fix went only to the field whose button
        // was tapped.
        assertEquals("", ((EditText) form.findViewById(R.id.ed_passenger1)).getText().toString());
    }

    /** A failed fix (no signal) keeps the boarding place typed and says so. */
    @Test
    public void failedFixKeepsTheTypedPlace() throws ReflectiveOperationException {
        SubPassengerRecordActivity form = newRecord();
        // Permission is granted before the tap here, unlike the alighting test, so no permission
        // result is delivered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((EditText) form.findViewById(R.id.ed_passenger1)).setText("南京南站");
        Screens.click(form, R.id.tv_passenger3);
        // A nonzero error code with an empty address makes a failed fix.
        fix(form, 12, "");
        // The typed place must survive the failure, so the form may not overwrite the field when
        // the fix fails.
        assertEquals("南京南站", ((EditText) form.findViewById(R.id.ed_passenger1)).getText().toString());
        assertEquals("定位失败!", ShadowToast.getTextOfLatestToast());
    }

    /** A location prompt closed without an answer (empty result) leaves the form open with the hint. */
    @Test
    public void unansweredLocationPromptKeepsTheForm() {
        SubPassengerRecordActivity form = newRecord();
        // Veh.setUp grants only the storage permissions, so location is still denied here.
        Screens.click(form, R.id.tv_passenger3);
        // Empty arrays are what a prompt dismissed without an answer returns. The form must treat
        // this as a refusal and show the hint rather than close.
        form.onRequestPermissionsResult(200, new String[0], new int[0]);
        assertEquals("未开启定位权限,请手动到设置去开启权限", ShadowToast.getTextOfLatestToast());
    }
}

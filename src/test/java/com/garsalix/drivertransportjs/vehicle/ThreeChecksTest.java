package com.garsalix.drivertransportjs.vehicle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SubThreeVehiclesActivityActivity;
import com.garsalix.drivertransportjs.SubActivity.SubThreeVehiclesActivityActivity2;
import com.garsalix.drivertransportjs.SubActivity.ThreeVehiclesActivity;
import com.garsalix.drivertransportjs.fragment.SubMiddleCarFragment;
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
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ThreeVehiclesActivity.class)
                .putExtra("orgId", "200001").putExtra("orgName", "南京安运客运有限公司");
        ActivityController<ThreeVehiclesActivity> screen = Robolectric.buildActivity(ThreeVehiclesActivity.class, start).setup();
        ThreeVehiclesActivity list = screen.get();
        Veh.click(list, R.id.tv_vehicles);
        StandIn.waitFor("the check screen", () -> shadowOf(list).peekNextStartedActivity() != null);

        Intent check = shadowOf(list).getNextStartedActivity();
        assertEquals(SubThreeVehiclesActivityActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("苏A12345", check.getStringExtra("plateNo"));
        assertEquals(100001, check.getIntExtra("ftId", 0));
        SubThreeVehiclesActivityActivity form = Robolectric.buildActivity(SubThreeVehiclesActivityActivity.class, check).setup().get();
        ExpandableListView items = form.findViewById(R.id.vehicles_expandablelistview);
        StandIn.waitFor("the departure items", () -> items.getExpandableListAdapter() != null);
        assertEquals(2, items.getExpandableListAdapter().getGroupCount());

        screen.pause().resume();
        RecyclerView rows = list.findViewById(R.id.listview_message);
        StandIn.waitFor("the new check in the list", () -> Veh.rows(rows) == 1);
    }

    /** On a goods vehicle's check, the on-road note completes the second stage. */
    @Test
    public void onRoadNoteCompletesSecondStage() {
        int sn = Veh.post("sys/userVehThreeExam/add", "userId", "100001", "orgId", "200002", "vId", "300002", "ftId", "100004")
                .getIntValue("data");
        Veh.post("sys/userVehTeExam/modify", "uvteSn", "" + sn, "eTimeMark", "1", "examAddress", "南京");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SubThreeVehiclesActivityActivity2.class)
                .putExtra("plateNo", "苏B54321").putExtra("orgId", "200002").putExtra("data", sn)
                .putExtra("eTimeMark1", 1).putExtra("currentItem", 1).putExtra("ftId", 100004);
        SubThreeVehiclesActivityActivity2 form = Robolectric.buildActivity(SubThreeVehiclesActivityActivity2.class, start).setup().get();
        View page = Veh.page(form, SubMiddleCarFragment.class);
        StandIn.waitFor("the stage loaded", () -> ((TextView) page.findViewById(R.id.tv_year)).length() > 0);
        ((EditText) page.findViewById(R.id.ed_middlw)).setText("路况良好");
        Veh.click(form, R.id.tv_middle2);

        StandIn.waitFor("the note saved", () -> form.isFinishing());
        JSONObject saved = Veh.last("vehThreeExams");
        assertEquals(1, saved.getIntValue("eTimeMark2"));
        assertEquals("路况良好", StandIn.store("vehTeExams").getJSONObject(0).getString("comments"));
    }
}

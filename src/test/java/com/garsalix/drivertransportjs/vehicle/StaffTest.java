/*
 * Robolectric tests of CheckUserActivity, which adds checkers to a road-section inspection. Each
 * test first creates the inspection with a direct post to sys/userLoopholeExam/addNew and passes
 * the returned sn to the screen as the data extra. It then picks rows through Veh.pickRow or the
 * search box, and reads the lExamUsers store to see what was saved.
 */
package com.garsalix.drivertransportjs.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.CheckUserActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StaffTest {
    @Before
    public void setUp() {
        Veh.setUp();
    }

    /** A checker joins the inspection's staff once; adding the same one again is refused. */
    @Test
    public void checkerIsAddedOnce() {
        // The answer's data field is the new inspection's sn, and the added checkers are tied to
        // it.
        int sn = Screens.post("sys/userLoopholeExam/addNew", "userId", "100001", "orgId", "200001", "lefSn", "1", "formName", "道路运输车辆路段排查表")
                .getIntValue("data");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CheckUserActivity.class).putExtra("orgId", "200001").putExtra("data", sn);
        // The same intent starts a fresh picker on each attempt, so the second refusal rests on
        // the record the first attempt saved, not on this screen's state.
        for (int attempt = 0; attempt < 2; attempt++) {
            CheckUserActivity picker = Robolectric.buildActivity(CheckUserActivity.class, start).setup().get();
            Veh.pickRow(picker, "孙立");
            if (attempt == 0) {
                StandIn.waitFor("the checker added", picker::isFinishing);
                // Result code 1 is what the picker returns after a successful add.
                assertEquals(1, shadowOf(picker).getResultCode());
            } else {
                StandIn.waitFor("the refusal", () -> Screens.dialogShows("该人员已添加"));
                assertTrue(!picker.isFinishing());
            }
        }
        // The count is fixed at two, so a refused attempt that still saved something would fail
        // here.
        assertEquals(2, StandIn.store("lExamUsers").size());
        assertEquals("孙立", Screens.last("lExamUsers").getString("userName"));
    }

    /** A checker picked before a new search is not added once that search no longer lists him. */
    @Test
    public void newSearchDropsEarlierPick() {
        int sn = Screens.post("sys/userLoopholeExam/addNew", "userId", "100001", "orgId", "200001", "lefSn", "1", "formName", "道路运输车辆路段排查表")
                .getIntValue("data");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CheckUserActivity.class).putExtra("orgId", "200001").putExtra("data", sn);
        CheckUserActivity picker = Robolectric.buildActivity(CheckUserActivity.class, start).setup().get();
        ListView users = picker.findViewById(R.id.listview_message);
        ((EditText) picker.findViewById(R.id.ed_secion1)).setText("孙");
        Screens.click(picker, R.id.tv_search);
        // Each search can replace the adapter, so the wait checks both that an adapter exists and
        // that it lists exactly one match.
        StandIn.waitFor("the checker found", () -> users.getAdapter() != null && users.getAdapter().getCount() == 1);
        // A click with a null view selects row 0 as a tap would. The pick is not saved yet.
        users.performItemClick(null, 0, 0);
        // This is the store size after the pick but before any confirmation.
        int before = StandIn.store("lExamUsers").size();

        ((EditText) picker.findViewById(R.id.ed_secion1)).setText("无此人");
        Screens.click(picker, R.id.tv_search);
        // The new search lists nobody, so the earlier pick no longer has a row.
        StandIn.waitFor("nobody found", () -> users.getAdapter().getCount() == 0);
        Screens.click(picker, R.id.tv_section1);
        // Any pending work runs before the checks, so a save sent by the confirm tap would show up
        // in the store count.
        StandIn.settle();
        // Confirming with no listed pick must keep the picker open and add no record.
        assertFalse(picker.isFinishing());
        assertEquals(before, StandIn.store("lExamUsers").size());
    }
}

/*
 * Tests the learning-condition screens. A company's statistics are shown, and picking a month for
 * real-time statistics makes the store count that month again from the staff records. A region
 * screen lists its companies, and opening one lists its staff, filtered by the status chosen in a
 * spinner. Views are found by searching every TextView under a root with byId, so that the waits
 * can poll until a given id appears.
 */
package com.garsalix.drivertransportjs.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.learning.condition.CompanyLearningConditionActivity;
import com.garsalix.drivertransportjs.learning.condition.UnitLearningConditionActivity;
import com.garsalix.drivertransportjs.learning.condition.UnitLearningConditionActivitySeeuserActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Learning condition of a company: the monthly statistics, counted again from the staff's records on request. */
@RunWith(RobolectricTestRunner.class)
public class LearningConditionTest {

    @Before
    public void setUp() {
        ExamSupport.login();
    }

    /**
     * Returns the first TextView under root with the given id, in collect's walk order, or null
     * while none exists yet, which is what the waits poll on.
     */
    private static TextView byId(View root, int id) {
        List<TextView> all = new ArrayList<>();
        ExamSupport.collect(root, TextView.class, all);
        for (TextView v : all) {
            if (v.getId() == id) return v;
        }
        return null;
    }

    @Test
    public void statisticsOfAMonthAreCountedFromTheRecords() {
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("channelId", "1");
        CompanyLearningConditionActivity condition = Robolectric.buildActivity(CompanyLearningConditionActivity.class, start).setup().get();
        final View root = condition.getWindow().getDecorView();
        StandIn.waitFor("the statistics", () -> byId(root, R.id.tv_company) != null);
        assertEquals("南京安运客运有限公司", byId(root, R.id.tv_company).getText().toString());
        // The company's finish rate is read from tv_condition7 before any recount.
        assertEquals("100.0%", byId(root, R.id.tv_condition7).getText().toString());
        Screens.click(byId(root, R.id.tv_realtimestatistics));
        // Tapping real-time statistics opens the month picker, and picking June 2024 makes the
        // store write an orgStatTs row for "2024-06".
        ExamSupport.pickMonth(2024, 6);
        StandIn.waitFor("June counted", () -> Screens.record("orgStatTs", "statYm", "2024-06") != null);
        JSONObject june = Screens.record("orgStatTs", "statYm", "2024-06");
        assertEquals(0, june.getIntValue("finishNo"));
        // Neither of the two staff counted for June has finished.
        assertEquals(2, june.getIntValue("unfinishNo"));
        // The recounted month must also show up as a listed "2024-06" label, not just in the
        // store.
        StandIn.waitFor("June listed", () -> {
            List<TextView> texts = new ArrayList<>();
            ExamSupport.collect(root, TextView.class, texts);
            for (TextView t : texts) {
                if (t.getText().toString().equals("2024-06")) return true;
            }
            return false;
        });
        assertTrue(condition.findViewById(R.id.lv_condition).isShown());
    }

    @Test
    public void regionListsItsCompaniesAndTheirStaffByStatus() {
        Intent start = new Intent().putExtra("adId", "320102").putExtra("channelId", "1");
        UnitLearningConditionActivity region = Robolectric.buildActivity(UnitLearningConditionActivity.class, start).setup().get();
        final View root = region.findViewById(R.id.lv_condition);
        StandIn.waitFor("the company", () -> byId(root, R.id.tv_company) != null);
        assertEquals("南京安运客运有限公司", byId(root, R.id.tv_company).getText().toString());
        View row = byId(root, R.id.tv_company);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        Screens.click(row);
        Intent next = shadowOf(region).getNextStartedActivity();
        UnitLearningConditionActivitySeeuserActivity staff = Robolectric.buildActivity(UnitLearningConditionActivitySeeuserActivity.class, next).setup().get();
        final View staffRoot = staff.findViewById(R.id.lv_condition);
        // The default status lists unfinished staff, and with none in this data the empty view
        // showing is the sign that this list has loaded.
        StandIn.waitFor("the unfinished staff", () -> staff.findViewById(R.id.empty_view).isShown());
        ((Spinner) staff.findViewById(R.id.sp_condition)).setSelection(1);
        Screens.click(staff.findViewById(R.id.tv_serach));
        StandIn.waitFor("the finished staff", () -> byId(staffRoot, R.id.tv_username) != null);
        assertEquals("王建国", byId(staffRoot, R.id.tv_username).getText().toString());
        assertEquals("60/60", byId(staffRoot, R.id.tv_condition2).getText().toString());
        assertEquals("已完成人员", byId(staffRoot, R.id.tv_condition3).getText().toString());
    }
}

package com.garsalix.drivertransportjs.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
        int sn = Screens.post("sys/userLoopholeExam/addNew", "userId", "100001", "orgId", "200001", "lefSn", "1", "formName", "道路运输车辆路段排查表")
                .getIntValue("data");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CheckUserActivity.class).putExtra("orgId", "200001").putExtra("data", sn);
        for (int attempt = 0; attempt < 2; attempt++) {
            CheckUserActivity picker = Robolectric.buildActivity(CheckUserActivity.class, start).setup().get();
            Veh.pickRow(picker, "孙立");
            if (attempt == 0) {
                StandIn.waitFor("the checker added", picker::isFinishing);
                assertEquals(1, shadowOf(picker).getResultCode());
            } else {
                StandIn.waitFor("the refusal", () -> Screens.dialogShows("该人员已添加"));
                assertTrue(!picker.isFinishing());
            }
        }
        assertEquals(2, StandIn.store("lExamUsers").size());
        assertEquals("孙立", Screens.last("lExamUsers").getString("userName"));
    }
}

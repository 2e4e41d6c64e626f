/*
 * Follows a manager from the home grid to his region's company list and into one company's
 * personnel. fromHomeGrid builds MainActivity, clicks the 业务管理 cell, skips started intents without
 * a component, and returns the first one with a component. It tears the home activity down before
 * the test goes on. The test then builds that activity, checks the region's list and district
 * spinner, and searches by name twice: first with a term that matches nothing in the region, then
 * with one that does.
 */
package com.garsalix.drivertransportjs.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.MainActivity;
import com.garsalix.drivertransportjs.business.management.BussinessManagementActivity;
import com.garsalix.drivertransportjs.business.management.PersonnelManagementActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The manager's companies, from the home grid: those of his region, searched by name; a company opens its personnel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class BusinessManagementTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000901", "123456");
    }

    /** The intent the manager's home grid starts for 业务管理 (HomeFgt, from his company's region). */
    private static Intent fromHomeGrid() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        GridView grid = home.get().findViewById(R.id.maintenance_gv);
        StandIn.waitFor("the home grid", () -> Ui.shows(grid, "业务管理"));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        int position = grid.getPositionForView(Ui.withText(grid, "业务管理"));
        // The click passes a null view and the grid position as both position and id.
        grid.performItemClick(null, position, position);
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        while (next.getComponent() == null) next = shadowOf(home.get()).getNextStartedActivity(); // the permission request
        StandIn.settle();
        // The home activity is paused, stopped and destroyed once its intent is taken, so it does
        // not stay alive while the next screen is tested.
        home.pause().stop().destroy();
        return next;
    }

    @Test
    public void companyFoundByNameOpensItsPersonnel() {
        Intent intent = fromHomeGrid();
        assertEquals(BussinessManagementActivity.class.getName(), intent.getComponent().getClassName());
        BussinessManagementActivity screen = Robolectric.buildActivity(BussinessManagementActivity.class, intent).setup().get();
        final View list = screen.findViewById(R.id.lv_bussiness);
        StandIn.waitFor("the region's companies", () -> Ui.shows(list, "常州平安运输有限公司"));
        // The spinner must show 天宁区, and a company of another city must be absent from the list.
        assertTrue(Ui.shows(screen.findViewById(R.id.sp_busness), "天宁区"));
        assertNull(Ui.withText(list, "南京安运客运有限公司"));

        ((EditText) screen.findViewById(R.id.ed_business)).setText("客运");
        Screens.click(screen.findViewById(R.id.tv_serach));
        StandIn.waitFor("no match in this region", () -> !Ui.shows(list, "常州平安运输有限公司"));

        ((EditText) screen.findViewById(R.id.ed_business)).setText("平安");
        Screens.click(screen.findViewById(R.id.tv_serach));
        StandIn.waitFor("the match", () -> Ui.shows(list, "常州平安运输有限公司"));
        // The clickable row is the parent of the name's text view; clicking it must start
        // personnel management with orgId 200901.
        Screens.click((View) Ui.withText(list, "常州平安运输有限公司").getParent());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonnelManagementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("200901", next.getStringExtra("orgId"));
    }
}

/*
 * Drives MainActivity, opened through Screens.open, and checks what it starts, shows or stores for
 * several accounts logged in through StandIn.login or the login screen. SCREENS maps each module
 * id to the fully qualified activity class it must open; everyModuleOpensItsScreen walks both
 * grids and expects exactly that many screens. Started Intents queue in the shadow, and screen
 * skips those without a component so callers see the next real screen. Screens.idleFor before taps
 * lets clock time pass, and Screens.close runs after each test.
 */
package com.garsalix.drivertransportjs.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garsalix.drivertransportjs.LoginActivity;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.MainActivity;
import com.garsalix.drivertransportjs.bean.AppModule;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.thematic.learning.AlltopicsActivity;
import com.garsalix.drivertransportjs.thematic.learning.ThematiclearningActivity;
import com.garsalix.drivertransportjs.utils.UserManger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

/**
 * The home tab of the seeded driver: every module the server sends opens its screen, the
 * sign-in gives points; a manager who also leads the company switches role; the practitioner
 * opens a driver topic from 专题学习's 全部; a guest tapping a module is stopped at the organisation check.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final Map<Integer, String> SCREENS = new HashMap<>();

    static {
        // Each entry is an eight-digit module id, one space, then the class path under the app
        // package; 28 entries, with two ids each for the government statistics and logbook list
        // screens.
        String[] pairs = {
                "20100001 safelearn.SpecifiedLearningHomeActivity", "20100002 SubActivity.SubLearnRecordActivity",
                "20100003 prejobtraining.SubPreJobTrainingActivity", "20100004 SubActivity.OnlineEducationActivity",
                "20100005 SubActivity.DataStatisticsActivity", "20100006 SubActivity.SubBusinessManagemenSafeLearnActivity",
                "20100007 SubActivity.SubCompanySafeLearnActivity", "20100008 SubActivity.EnterpriseAuditActivity",
                "20100009 SubActivity.IllegalLearningActivity", "20100012 accident.training.AccidentTrainingActivity",
                "20100013 learning.condition.UnitLearningConditionActivity", "20100014 learning.condition.CompanyLearningConditionActivity",
                "20100015 selfinspection.SelfinspectionListActivity", "20100016 selfinspection.query.SelfinspectionQueryActivity",
                "20200001 SubActivity.ThreeVehiclesActivity", "20200002 SubActivity.SectionInspectionActivity",
                "20200003 SubActivity.ListhiddendangersActivity", "20200004 SubActivity.TwoLevelMaintenanceActivity",
                "20200005 SubActivity.MaintenanceActivity", "20200006 SubActivity.GovernmentHiddenDangerStatisticsActivity",
                "20200007 SubActivity.GovernmentHiddenDangerStatisticsActivity", "20200008 log.book.LogbookListActivity",
                "20200009 hidden.trouble.investigation.NewHiddentroubleinvestigationActivity", "20200010 log.book.LogbookListActivity",
                "20200011 business.management.BussinessManagementActivity", "20200012 business.management.UnitPersonnelManagementActivity",
                "20200013 business.management.PersonnelManagementActivity", "20200014 passenger.record.PassengerRecordActivity"};
        for (String p : pairs) {
            // For example "20100005 SubActivity.DataStatisticsActivity" gives 20100005 mapped to
            // com.garsalix.drivertransportjs.SubActivity.DataStatisticsActivity; an id that is not
            // eight digits would break the split.
            SCREENS.put(Integer.parseInt(p.substring(0, 8)), "com.garsalix.drivertransportjs." + p.substring(9));
        }
    }

    @Before
    public void setUp() {
        // Only the data is reset here; each test logs in itself, so the guest test runs with no
        // user.
        StandIn.reset();
    }

    private MainActivity open() {
        return Screens.open(MainActivity.class, null);
    }

    /** The next screen started, past the permission request the main screen makes after a second. */
    private static Intent screen(MainActivity main) {
        // peek leaves the Intent queued; only componentless Intents are removed, so the real
        // screen stays for getNextStartedActivity, and null means nothing has started yet.
        Intent next = shadowOf(main).peekNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            shadowOf(main).getNextStartedActivity();
            next = shadowOf(main).peekNextStartedActivity();
        }
        return next;
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    @Test
    public void everyModuleOpensItsScreen() {
        StandIn.login("13800000001", "123456");
        MainActivity main = open();
        GridView learn = main.findViewById(R.id.learn_gv);
        GridView checks = main.findViewById(R.id.maintenance_gv);
        StandIn.waitFor("the grids", () -> learn.getAdapter() != null && checks.getAdapter() != null);
        int opened = 0;
        for (GridView grid : new GridView[]{learn, checks}) {
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                // Lets clock time pass before every tap.
                Screens.idleFor(1100);
                AppModule.RowsBean module = (AppModule.RowsBean) grid.getAdapter().getItem(i);
                // Remembers the current popup so a newly shown picker can be told apart from it.
                PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                grid.performItemClick(null, i, i);
                // The condition holds once either a real screen has started or a different popup
                // is showing.
                StandIn.waitFor("the screen of " + module.getModuleName(), () -> screen(main) != null
                        || shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
                if (screen(main) == null) {
                    // two or more vehicles of the company: the vehicle picker, then its confirm button
                    View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
                    ListView cars = picker.findViewById(R.id.lv_car1);
                    ((RadioButton) cars.getAdapter().getView(0, null, cars).findViewById(R.id.tv_car)).setChecked(true);
                    picker.findViewById(R.id.tv_two_sure).performClick();
                }
                // Consumes the Intent so the next iteration sees only newly started screens.
                Intent next = shadowOf(main).getNextStartedActivity();
                assertEquals(module.getModuleName(), SCREENS.get(module.getModuleId()), next.getComponent().getClassName());
                // Only these two module ids carry the region and channel extras.
                if (module.getModuleId() == 20200011 || module.getModuleId() == 20200012) {
                    // the company screens are scoped to the user's region and channel
                    assertEquals(module.getModuleName(), "320102", next.getStringExtra("adId"));
                    assertEquals(module.getModuleName(), "1", next.getStringExtra("channelId"));
                }
                opened++;
            }
        }
        // The total must equal the 28 mapped ids; each module's class was already matched above.
        assertEquals(SCREENS.size(), opened);
    }

    @Test
    public void signInGivesPoints() {
        StandIn.login("13800000001", "123456");
        MainActivity main = open();
        // The profile shows on the mine tab.
        Screens.click(main, R.id.radiobtn_mine);
        TextView points = main.findViewById(R.id.tv_mine4);
        StandIn.waitFor("the profile", () -> "王建国".equals(((TextView) main.findViewById(R.id.tv_mine3)).getText().toString()));
        Screens.idleFor(1100);
        Screens.click(main, R.id.le_mine1);
        StandIn.waitFor("the points", () -> "5".equals(points.getText().toString()));
        // The server-side user record holds the same 5 points shown on screen.
        assertEquals(5, StandIn.store("users").getJSONObject(0).getIntValue("userPoint"));
    }

    @Test
    public void refreshAfterLeavingTheChosenOrganisationKeepsTheFirst() {
        StandIn.login("13800000001", "123456");
        MainActivity main = open();
        GridView learn = main.findViewById(R.id.learn_gv);
        StandIn.waitFor("the grid", () -> learn.getAdapter() != null);
        // the second organisation was chosen before the driver left it; one is left
        main.getSharedPreferences("homefgt", Context.MODE_PRIVATE).edit().putInt("orgIdlist", 1).putString("orgId", "").commit();
        in.srain.cube.views.ptr.PtrFrameLayout ptr = main.findViewById(R.id.ptr_main);
        // the pull is let go: the screen's refresh handler runs (the header's animation is not played here)
        ((in.srain.cube.views.ptr.PtrHandler) org.robolectric.util.ReflectionHelpers.getField(ptr, "mPtrHandler")).onRefreshBegin(ptr);
        // 2100 ms passes the refresh delay, so the reload has run.
        Screens.idleFor(2100);
        StandIn.waitFor("the refreshed organisation", () -> !main.getSharedPreferences("homefgt", Context.MODE_PRIVATE).getString("orgId", "").isEmpty());
        // The refresh falls back to the first organisation, 200001.
        assertEquals("200001", main.getSharedPreferences("homefgt", Context.MODE_PRIVATE).getString("orgId", ""));
    }

    @Test
    public void leavingWithinTheRefreshDelayIsNoCrash() {
        StandIn.login("13800000001", "123456");
        // A controller is kept so the screen can be destroyed by the test.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        GridView learn = controller.get().findViewById(R.id.learn_gv);
        StandIn.waitFor("the grid", () -> learn.getAdapter() != null);
        in.srain.cube.views.ptr.PtrFrameLayout ptr = controller.get().findViewById(R.id.ptr_main);
        ((in.srain.cube.views.ptr.PtrHandler) org.robolectric.util.ReflectionHelpers.getField(ptr, "mPtrHandler")).onRefreshBegin(ptr);
        Screens.settle();
        // The screen is destroyed while the refresh's delayed reload is still pending.
        controller.pause().stop().destroy();
        // the delayed reload comes due after the main screen is gone: it must not run
        Screens.idleFor(2100);
    }

    @Test
    public void managerSwitchesToTheLeaderRole() {
        StandIn.login("13800000901", "123456");
        MainActivity main = open();
        TextView role = main.findViewById(R.id.tv_role);
        // This account first shows the manager role.
        StandIn.waitFor("the first role", () -> "我是企业管理人员".equals(role.getText().toString()));
        Screens.click(main, R.id.re_role);
        ListView roles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_role);
        // Two roles are offered, and row 1 is the leader role.
        assertEquals(2, roles.getAdapter().getCount());
        roles.performItemClick(null, 1, 1);
        assertEquals("我是企业负责人", role.getText().toString());
        // The chosen role is also saved in the homefgt preferences.
        assertEquals("我是企业负责人", main.getSharedPreferences("homefgt", Context.MODE_PRIVATE).getString("rolename", ""));
    }

    @Test
    public void practitionerOpensADriverTopicFromAllTopics() {
        LoginActivity login = Screens.open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_user_login)).setText("13800000003");
        ((EditText) login.findViewById(R.id.et_password_login)).setText("123456");
        // This test logs in through the login screen instead of StandIn.login.
        Screens.click(login, R.id.btn_login);
        StandIn.waitFor("the login", UserManger::isLogin);
        MainActivity main = open();
        TextView role = main.findViewById(R.id.tv_role);
        StandIn.waitFor("the practitioner's topics", () -> "我是从业人员".equals(role.getText().toString())
                && main.findViewById(R.id.re_specifiedlearn).isShown());
        Screens.idleFor(1100);
        Screens.click(main, R.id.tv_all);
        // Drops queued componentless Intents so the next one taken is AlltopicsActivity.
        screen(main);
        AlltopicsActivity all = Screens.open(AlltopicsActivity.class, shadowOf(main).getNextStartedActivity());
        ListView topics = all.findViewById(R.id.gv_alltopics);
        // Five driver topics are expected.
        StandIn.waitFor("the driver topics", () -> topics.getAdapter() != null && topics.getAdapter().getCount() == 5);
        Screens.idleFor(1100);
        topics.performItemClick(topics.getChildAt(0), 0, 0);
        Intent topic = shadowOf(all).getNextStartedActivity();
        assertEquals(ThematiclearningActivity.class.getName(), topic.getComponent().getClassName());
        // The first topic's stId is passed on to the topic screen.
        assertEquals(100001, topic.getIntExtra("stId", 0));
    }

    @Test
    public void guestIsStoppedAtTheOrganisationCheck() {
        // No login here, so the screen runs as a guest.
        MainActivity main = open();
        GridView learn = main.findViewById(R.id.learn_gv);
        StandIn.waitFor("the grid", () -> learn.getAdapter() != null);
        // The update offer appears first, and the tap waits until it is showing.
        StandIn.waitFor("the update offer", () -> Screens.dialogTexts().contains("发现新版本"));
        Screens.idleFor(1100);
        learn.performItemClick(null, 0, 0);
        StandIn.waitFor("the refusal", () -> Screens.dialogTexts().contains("是无效状态，请联系管理员"));
        // The refusal dialog replaces navigation, so no screen has started.
        assertEquals(null, screen(main));
    }
}

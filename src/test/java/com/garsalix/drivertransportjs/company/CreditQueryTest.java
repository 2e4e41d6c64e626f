/*
 * Exercises the credit query screens, each opened either directly with the idcNo and adId that
 * query puts, or through the ten-entry menu. menu builds the query menu for one company and
 * returns it once its grid adapter counts ten entries. open clicks an entry, takes the next
 * started intent and builds whatever activity it names, returning the decor view for text checks.
 * firstColumn and pickYearAndPull drive the year dialogs and the pull-down that reloads a screen.
 * The last test hands each screen's HttpListener a non-JSON error body and checks that the notice
 * closes the screen.
 */
package com.garsalix.drivertransportjs.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.android.frame.http.HttpListener;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.IllegalLearningActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionBaseinfoActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionDishListActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionDishinfoActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionHonorListActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspcetionBlackListActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionEduCycleActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionQueryActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionRatingActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionRedListActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionScoreEducListActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionSelfcheckActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/** Credit query screens, opened as the query menu opens them (idcNo and adId). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class CreditQueryTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
    }

    /**
     * Each directly opened screen gets the same idcNo and adId; the base info test ties them to
     * 王建国 and mobile 13800000001.
     */
    private static Intent query(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("idcNo", "320102199001011234").putExtra("adId", "320102");
    }

    @Test
    public void baseInfoShowsThePractitioner() {
        final SelfinspectionBaseinfoActivity screen = Robolectric.buildActivity(SelfinspectionBaseinfoActivity.class,
                query(SelfinspectionBaseinfoActivity.class)).setup().get();
        final TextView name = screen.findViewById(R.id.ac_selfInsBaseInfo_tv_pracName);
        // The wait asks only for some text, so the equality checks below run on a filled label
        // rather than an empty one.
        StandIn.waitFor("the base info", () -> name.getText().length() > 0);
        assertEquals("王建国", name.getText().toString());
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.ac_selfInsBaseInfo_tv_mobile)).getText().toString());
    }

    @Test
    public void honoursComeInThreeGroups() {
        SelfinspectionHonorListActivity screen = Robolectric.buildActivity(SelfinspectionHonorListActivity.class,
                query(SelfinspectionHonorListActivity.class)).setup().get();
        final RecyclerView groups = screen.findViewById(R.id.ac_selfInsHonorList_rv);
        // The adapter is checked for null before its count is read, since the wait may run before
        // one is set.
        StandIn.waitFor("the honour groups", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 3);
    }

    private static SelfinspectionQueryActivity menu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfinspectionQueryActivity.class)
                .putExtra("orgId", "200001").putExtra("adId", "320102").putExtra("orgName", "南京安运客运有限公司");
        SelfinspectionQueryActivity menu = Robolectric.buildActivity(SelfinspectionQueryActivity.class, intent).setup().get();
        final GridView grid = menu.findViewById(R.id.ac_selfInsQuery_gv);
        StandIn.waitFor("the ten entries", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 10);
        return menu;
    }

    /** Taps an entry of the menu and opens the screen it starts, with the intent it starts it with. */
    private static View open(SelfinspectionQueryActivity menu, int entry) throws ClassNotFoundException {
        shadowOf((GridView) menu.findViewById(R.id.ac_selfInsQuery_gv)).performItemClick(entry);
        Intent next = shadowOf(menu).getNextStartedActivity();
        // The class is resolved from the started intent's component name, so open works for any
        // entry without knowing its screen up front; asSubclass throws ClassCastException if the
        // name is not an Activity.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, next).setup().get().getWindow().getDecorView();
    }

    private static NumberPicker firstColumn(View root) {
        // Depth-first search returning the first NumberPicker found, or null when the tree has
        // none; callers use the result directly as the year column.
        if (root instanceof NumberPicker) return (NumberPicker) root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            NumberPicker found = firstColumn(((ViewGroup) root).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void menuOpensTheYearlyRecordsAndTheEducationCycle() throws Exception {
        SelfinspectionQueryActivity menu = menu();
        // Each pair is a menu position and a text its screen must show, for example entry 8 must
        // show 20分.
        String[][] entries = {{"1", "好（AAA及）"}, {"5", "连续三年无违法记录"}, {"7", "道路运输驾驶员"}, {"8", "20分"}, {"9", "春运保障"}};
        for (final String[] entry : entries) {
            final View screen = open(menu, Integer.parseInt(entry[0]));
            StandIn.waitFor(entry[1], () -> Ui.shows(screen, entry[1]));
        }

        // Entry 6 opens the black list; the record expected under 2020 must not show for the
        // default year, and appears after 2020 is picked and queried.
        final View blackList = open(menu, 6);
        StandIn.settle();
        assertFalse("none this year", Ui.shows(blackList, "一年内两次严重失信"));
        Screens.click(blackList.findViewById(R.id.ac_selfInsBlackList_tv_date));
        // Only the first picker column is set; any other column in the dialog keeps its value.
        firstColumn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(2020);
        Ui.clickInDialog("确定");
        Screens.click(blackList.findViewById(R.id.ac_selfInsBlackList_tv_query));
        StandIn.waitFor("the black list of 2020", () -> Ui.shows(blackList, "一年内两次严重失信"));
    }

    @Test
    public void menuOpensADishonestyRecordForRepair() {
        SelfinspectionQueryActivity menu = menu();
        // Entry 2 must start the dishonesty list with the user's own idcNo and listType 0.
        shadowOf((GridView) menu.findViewById(R.id.ac_selfInsQuery_gv)).performItemClick(2);
        Intent dishes = shadowOf(menu).getNextStartedActivity();
        assertEquals("the user's own id number", "320102199001011234", dishes.getStringExtra("idcNo"));
        assertEquals(0, dishes.getIntExtra("listType", -1));

        final SelfinspectionDishListActivity list = Robolectric.buildActivity(SelfinspectionDishListActivity.class, dishes).setup().get();
        final View rows = list.findViewById(R.id.ac_selfInsDishList_rv);
        StandIn.waitFor("the records", () -> Ui.shows(rows, "未按规定时间休息"));
        // The clickable row is the parent of the record's text view; the started intent opens the
        // record's detail.
        Screens.click((View) Ui.withText(rows, "未按规定时间休息").getParent());
        SelfinspectionDishinfoActivity record = Robolectric.buildActivity(SelfinspectionDishinfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The record must read 可修复 before applyRepair is clicked; the repair intent must target
        // IllegalLearningActivity with jumpType dish.
        assertEquals("可修复", ((TextView) record.findViewById(R.id.ac_selfInsDishInfo_tv_isRepairable)).getText().toString());
        Screens.click(record.findViewById(R.id.ac_selfInsDishInfo_tv_applyRepair));
        Intent repair = shadowOf(record).getNextStartedActivity();
        assertEquals(IllegalLearningActivity.class.getName(), repair.getComponent().getClassName());
        assertEquals("dish", repair.getStringExtra("jumpType"));
    }

    @Test
    public void aBadgeDoesNotStayOnARecycledMenuCell() {
        GridView grid = menu().findViewById(R.id.ac_selfInsQuery_gv);
        // the grid hands the cell of entry 2 (badge "2") back for entry 0, which has none
        View cell = grid.getAdapter().getView(0, grid.getAdapter().getView(2, null, grid), grid);
        assertEquals("基本信息", ((TextView) cell.findViewById(R.id.item_grid_tv)).getText().toString());
        assertEquals(View.GONE, cell.findViewById(R.id.item_grid_tv_msgNum).getVisibility());
    }

    /** Picks a year in the screen's year picker (the label only), then pulls the list down. */
    private static void pickYearAndPull(Activity screen, int dateLabel, int year) {
        Screens.click(screen.findViewById(dateLabel));
        firstColumn(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(year);
        Ui.clickInDialog("确定");
        // The refresh handler is read from the mPtrHandler field by reflection and onRefreshBegin
        // is called directly, so no drag gesture is needed; each screen passed here needs a
        // ptr_main view.
        PtrFrameLayout ptr = screen.findViewById(R.id.ptr_main);
        ((PtrHandler) ReflectionHelpers.getField(ptr, "mPtrHandler")).onRefreshBegin(ptr);
    }

    @Test
    public void pullingDownShowsTheYearPicked() {
        final SelfinspectionSelfcheckActivity selfCheck = Robolectric.buildActivity(SelfinspectionSelfcheckActivity.class,
                query(SelfinspectionSelfcheckActivity.class)).setup().get();
        final View report = selfCheck.getWindow().getDecorView();
        StandIn.waitFor("this year's report", () -> Ui.shows(report, "春运保障"));
        // The 2020 date must be absent before the pull, so its later appearance shows that the
        // reload used the year picked.
        assertFalse(Ui.shows(report, "2020-05-12"));
        pickYearAndPull(selfCheck, R.id.ac_selfInsSelfCheck_tv_date, 2020);
        StandIn.waitFor("the report of 2020", () -> Ui.shows(report, "2020-05-12"));
        // The creditYear label must also follow the pick and read 2020.
        assertEquals("2020", ((TextView) selfCheck.findViewById(R.id.ac_selfInsSelfCheck_tv_creditYear)).getText().toString());

        final SelfinspectionRedListActivity redList = Robolectric.buildActivity(SelfinspectionRedListActivity.class,
                query(SelfinspectionRedListActivity.class)).setup().get();
        final View entries = redList.getWindow().getDecorView();
        StandIn.waitFor("this year's red list", () -> Ui.shows(entries, "连续三年无违法记录"));
        pickYearAndPull(redList, R.id.ac_selfInsRedList_tv_date, 2020);
        StandIn.waitFor("the red list of 2020", () -> Ui.shows(entries, "录入时间：2020-06-01"));
    }

    @Test
    public void anErrorAnswerWithoutJsonShowsTheNoticeThatClosesTheScreen() {
        // Nine screens, each tried with two error bodies, make eighteen screen builds in this
        // test.
        Class<?>[] screens = {SelfinspectionBaseinfoActivity.class, SelfinspectionRatingActivity.class,
                SelfinspectionDishListActivity.class, SelfinspectionHonorListActivity.class, SelfinspectionRedListActivity.class,
                SelfinspcetionBlackListActivity.class, SelfinspectionEduCycleActivity.class,
                SelfinspectionScoreEducListActivity.class, SelfinspectionSelfcheckActivity.class};
        for (Class<?> screen : screens) {
            // as a gateway answers a failed request: an empty body, or a page that is not JSON
            for (String body : new String[]{"", "<html><body>502 Bad Gateway</body></html>"}) {
                // A fresh screen is built for each body, since the notice is expected to finish
                // the previous one.
                Activity shown = Robolectric.buildActivity(screen.asSubclass(Activity.class), query(screen)).setup().get();
                // The cast below needs each listed screen to implement HttpListener; onError gets
                // the body, two nulls and 1.
                StandIn.settle();
                ((HttpListener) shown).onError(body, null, null, 1);
                // The screen's simple name is the assertion message, so a failure names the screen
                // that showed no 提示: notice.
                assertTrue(screen.getSimpleName(), Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提示:"));
                Ui.clickInDialog("我知道");
                assertTrue(screen.getSimpleName(), shown.isFinishing());
            }
        }
    }
}

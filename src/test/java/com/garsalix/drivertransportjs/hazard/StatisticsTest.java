/*
 * Tests the statistics screens under Robolectric. It covers a region's company ranking and
 * training chart, the company-hazard module's warning and alarm-rate charts, a company's study
 * hours, and region and company hazard warnings, including item order after the screen is rebuilt.
 * The helpers region and companyHazards open the regional screen and wait for its asynchronous
 * loads, so the tests built on them start from loaded data. ReflectionHelpers reads private fields
 * such as studylist, firmlist and the module popup. Chart screens are built from the Intent the
 * statistics screen queued, and points counts their entries.
 */
package com.garsalix.drivertransportjs.hazard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.CallthepoliceActivity;
import com.garsalix.drivertransportjs.SubActivity.DataStatisticsActivity;
import com.garsalix.drivertransportjs.SubActivity.EarlywarningActivity;
import com.garsalix.drivertransportjs.SubActivity.GovernmentHiddenDangerStatisticsActivity;
import com.garsalix.drivertransportjs.SubActivity.HoleStatisticsActivity;
import com.garsalix.drivertransportjs.SubActivity.HoleStatisticsAllLookActivity;
import com.garsalix.drivertransportjs.SubActivity.SafetyTrainingBrokenLineDiagramActivity;
import com.garsalix.drivertransportjs.SubActivity.SubHoleStatisticsAllLookActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {
    @Before
    public void setUp() {
        Hz.setUp();
    }

    private static int points(Chart<?> chart) {
        // Sums entries over all data sets; a chart with no data yet counts as 0 instead of
        // throwing.
        return chart.getData() == null ? 0 : chart.getData().getEntryCount();
    }

    private static GovernmentHiddenDangerStatisticsActivity region() {
        // adId 320000 selects the region whose three companies form the ranking.
        Intent start = Hz.intent(GovernmentHiddenDangerStatisticsActivity.class).putExtra("adId", "320000");
        GovernmentHiddenDangerStatisticsActivity stats = Robolectric.buildActivity(GovernmentHiddenDangerStatisticsActivity.class, start).setup().get();
        RecyclerView ranking = stats.findViewById(R.id.lv_hidden);
        StandIn.waitFor("the company ranking", () -> Screens.rows(ranking) == 3);
        return stats;
    }

    /** The region's companies are ranked by training completion, and the monthly rate is charted. */
    @Test
    public void trainingIsRankedAndCharted() {
        GovernmentHiddenDangerStatisticsActivity stats = region();
        // The list is fetched once, so waiting on its size works only while the screen fills this
        // same list in place; if the field were reassigned, the wait would watch a stale list.
        java.util.List<?> studylist = ReflectionHelpers.getField(stats, "studylist");
        StandIn.waitFor("the twelve months", () -> studylist.size() == 12);
        Screens.click(stats, R.id.tv_holetotal134);
        Intent start = shadowOf(stats).getNextStartedActivity();
        SafetyTrainingBrokenLineDiagramActivity line = Robolectric.buildActivity(SafetyTrainingBrokenLineDiagramActivity.class, start).setup().get();
        // One point per month, 12 in all.
        assertEquals(12, points(line.findViewById(R.id.line_frist)));
    }

    /** The region's statistics in the company-hazard module, with its week of daily figures. */
    private static GovernmentHiddenDangerStatisticsActivity companyHazards() {
        GovernmentHiddenDangerStatisticsActivity stats = region();
        Screens.click(stats, R.id.re_hole4);
        // The module popup is a private field, read after re_hole4 has opened it.
        PopupWindow modules = ReflectionHelpers.getField(stats, "mchoiceModularPopWindow");
        ListView list = modules.getContentView().findViewById(R.id.lv_choicecompany);
        // Position 1 in the module list is the company-hazard module.
        list.performItemClick(null, 1, 1);
        // The totals label reading "/3" shows that the module's data has arrived.
        StandIn.waitFor("the hazard totals", () -> Hz.text(stats, R.id.tv_holetotal7).equals("/3"));
        java.util.List<?> firmlist = ReflectionHelpers.getField(stats, "firmlist");
        // Seven daily figures make up the week used by the charts below.
        StandIn.waitFor("the week of figures", () -> firmlist.size() == 7);
        return stats;
    }

    /** In the company-hazard module a week of early warnings is charted. */
    @Test
    public void companyWarningsAreCharted() {
        GovernmentHiddenDangerStatisticsActivity stats = companyHazards();
        Screens.click(stats, R.id.tv_holetotal132);
        EarlywarningActivity warnings = Robolectric.buildActivity(EarlywarningActivity.class, shadowOf(stats).getNextStartedActivity()).setup().get();
        assertEquals(7, points(warnings.findViewById(R.id.line_frist)));
        // Both the line and the bar chart carry one entry per day.
        assertEquals(7, points(warnings.findViewById(R.id.bar_frist1)));
    }

    /** The companies' daily alarm rates, from the server's counts, are charted day by day. */
    @Test
    public void companyAlarmRatesAreCharted() {
        GovernmentHiddenDangerStatisticsActivity stats = companyHazards();
        Screens.click(stats, R.id.tv_holetotal133);
        CallthepoliceActivity alarms = Robolectric.buildActivity(CallthepoliceActivity.class, shadowOf(stats).getNextStartedActivity()).setup().get();
        assertEquals("消除企业隐患报警数", Hz.text(alarms, R.id.tv_des));
        LineChart line = alarms.findViewById(R.id.line_frist1);
        float[] rates = new float[points(line)];
        // The first data set's values are copied out in index order. One alarming company out of
        // three is 1/3, about 33.3%, yet the 0.01 tolerance against 33 means each value must
        // already be a whole 33.
        for (int i = 0; i < rates.length; i++) rates[i] = line.getData().getDataSetByIndex(0).getEntryForIndex(i).getY();
        // one of the region's three companies alarmed every other day of the week
        assertArrayEquals(new float[]{33, 0, 33, 0, 33, 0, 33}, rates, 0.01f);
        // The bar chart also has seven daily entries.
        assertEquals(7, points(alarms.findViewById(R.id.bar_frist2)));
    }

    /** A company's study hours by review state and by month. */
    @Test
    public void studyHoursAreCounted() {
        Intent start = Hz.intent(DataStatisticsActivity.class).putExtra("orgId", "200001").putExtra("orgName", "南京安运客运有限公司");
        DataStatisticsActivity stats = Robolectric.buildActivity(DataStatisticsActivity.class, start).setup().get();
        // Total study hours arrive asynchronously; tv_data21 is filled in the same load.
        StandIn.waitFor("the study hours", () -> Hz.text(stats, R.id.tv_data20).equals("84学时"));
        assertEquals("24学时", Hz.text(stats, R.id.tv_data21));
        // Twelve monthly bars.
        assertEquals(12, points(stats.findViewById(R.id.bct_frist1)));
        // The course count arrives in a separate load, so it gets its own wait.
        StandIn.waitFor("the courses", () -> Hz.text(stats, R.id.tv_data26).equals("5课程"));
    }

    /** A region's hazard warnings: charts, the items alarmed and the companies behind them. */
    @Test
    public void regionWarningsAreShown() {
        // userMark 1 with an empty orgId opens the region-wide view of adId 320100.
        Intent start = Hz.intent(HoleStatisticsActivity.class).putExtra("adId", "320100").putExtra("orgId", "")
                .putExtra("orgName", "").putExtra("userMark", 1);
        HoleStatisticsActivity stats = Robolectric.buildActivity(HoleStatisticsActivity.class, start).setup().get();
        // brt_hole must hold 14 entries in all before anything else is checked.
        StandIn.waitFor("the alarm chart", () -> points(stats.findViewById(R.id.brt_hole)) == 14);
        assertEquals("/81", Hz.text(stats, R.id.tv_holetotal6));
        com.android.frame.view.linearlistview.LinearListView items = stats.findViewById(R.id.lv_hidden);
        // The alarmed-items list is a LinearListView, so its adapter count is awaited directly.
        StandIn.waitFor("the alarmed items", () -> items.getAdapter() != null && items.getAdapter().getCount() == 2);

        Screens.click(stats, R.id.tv_holetotal32);
        HoleStatisticsAllLookActivity all = Robolectric.buildActivity(HoleStatisticsAllLookActivity.class, shadowOf(stats).getNextStartedActivity()).setup().get();
        // The second attached fragment holds the companies list, so the order of getFragments
        // matters here.
        ListView companies = all.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.lv_holesecondtotal);
        StandIn.waitFor("the companies", () -> companies.getAdapter() != null && companies.getAdapter().getCount() == 2);
    }

    /** A company's own hazards by level and its daily alarms. */
    @Test
    public void companyHazardsByLevel() {
        // userMark 2 with an orgId opens a single company's view.
        Intent start = Hz.intent(HoleStatisticsActivity.class).putExtra("adId", "320102").putExtra("orgId", "200001")
                .putExtra("orgName", "南京安运客运有限公司").putExtra("userMark", 2);
        HoleStatisticsActivity stats = Robolectric.buildActivity(HoleStatisticsActivity.class, start).setup().get();
        Screens.click(stats, R.id.tv_holetotal31);
        SubHoleStatisticsAllLookActivity company = Robolectric.buildActivity(SubHoleStatisticsAllLookActivity.class, shadowOf(stats).getNextStartedActivity()).setup().get();
        // The level totals are empty until loaded, so the first non-empty text marks the load.
        StandIn.waitFor("the levels", () -> !Hz.text(company, R.id.tv_holetotal1).isEmpty());
        assertEquals("6", Hz.text(company, R.id.tv_holetotal1));
        assertEquals("12", Hz.text(company, R.id.tv_holetotal3));
        // The company's daily alarms also make 14 bar entries.
        StandIn.waitFor("the daily alarms", () -> points((BarChart) company.findViewById(R.id.brt_hole2)) == 14);
    }

    /**
     * The region's alarmed items after the screen is rebuilt (the device turned) with the
     * ascending order chosen: the rebuilt screen shows 降序排列, and a tab tapped then keeps that order.
     */
    @Test
    public void rebuiltWarningsScreenKeepsTheOrderItShows() {
        Intent start = Hz.intent(HoleStatisticsActivity.class).putExtra("adId", "320100").putExtra("orgId", "")
                .putExtra("orgName", "").putExtra("userMark", 1);
        HoleStatisticsActivity stats = Robolectric.buildActivity(HoleStatisticsActivity.class, start).setup().get();
        StandIn.waitFor("the alarm chart", () -> points(stats.findViewById(R.id.brt_hole)) == 14);
        Screens.click(stats, R.id.tv_holetotal32);
        ActivityController<HoleStatisticsAllLookActivity> all = Robolectric.buildActivity(HoleStatisticsAllLookActivity.class, shadowOf(stats).getNextStartedActivity()).setup();
        StandIn.waitFor("the items", () -> items(all).getAdapter() != null && items(all).getAdapter().getCount() == 2);
        // Tapping the order label switches it to ascending.
        Screens.click(all.get().findViewById(R.id.tv_holefirst29));
        StandIn.waitFor("the ascending items", () -> "升序排列".equals(Hz.text(all.get(), R.id.tv_holefirst29)));
        // recreate replaces the activity and its fragments, as a rotation would.
        all.recreate();
        StandIn.waitFor("the rebuilt items", () -> items(all).getAdapter() != null && items(all).getAdapter().getCount() == 2);
        // Records the rebuilt list's order before any further tap.
        List<Integer> shown = liNos(items(all));
        assertEquals("降序排列", Hz.text(all.get(), R.id.tv_holefirst29));
        // Tapping another tab must leave the order shown by the rebuilt screen as it is.
        Screens.click(all.get().findViewById(R.id.tv_holefirst27));
        StandIn.settle();
        assertEquals(shown, liNos(items(all)));
        // The first number larger than the second confirms descending order, matching the label.
        assertTrue(shown.get(0) > shown.get(1));
    }

    private static ListView items(ActivityController<HoleStatisticsAllLookActivity> all) {
        // Re-read through all.get() on every call, because after recreate any earlier ListView
        // belongs to the destroyed activity.
        return all.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_holetotal);
    }

    private static List<Integer> liNos(ListView list) {
        List<Integer> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Fresh row views from getView reflect adapter order, not what is laid out on screen;
            // each tv_warn1 must parse as an integer or NumberFormatException is thrown.
            out.add(Integer.parseInt(((android.widget.TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_warn1)).getText().toString()));
        }
        return out;
    }
}

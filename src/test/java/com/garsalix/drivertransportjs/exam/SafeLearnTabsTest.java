/*
 * Checks the two-tab learning screen in both of its hosts, SubSafeLearnActivity and the
 * SafeLearnFgt fragment, through one shared helper. showsPlansAndCourses checks the two tab
 * labels, waits until a plan row and a course row have both loaded, then looks for the company
 * row. The last test goes on to tap a market course and waits for a popup that lists a month.
 * Every test runs after ExamSupport.login().
 */
package com.garsalix.drivertransportjs.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SubSafeLearnActivity;
import com.garsalix.drivertransportjs.fragment.SafeLearnFgt;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old two-tab learning screens: the company's plans under 指定学习, its courses under 课程超市. */
@RunWith(RobolectricTestRunner.class)
public class SafeLearnTabsTest {

    @Before
    public void setUp() {
        ExamSupport.login();
    }

    /**
     * The helper searches from root rather than from one tab's page, so a row on either page
     * counts. The tab labels must already be set when it is called, but the rows may still be
     * loading.
     */
    private static void showsPlansAndCourses(View root, TabLayout tabs) {
        assertEquals(2, tabs.getTabCount());
        assertEquals("指定学习", tabs.getTabAt(0).getText().toString());
        assertEquals("课程超市", tabs.getTabAt(1).getText().toString());
        StandIn.waitFor("the plans and the courses", () -> ExamSupport.rowWith(root, R.id.tv_title, "2024年6月日常培训") != null
                && ExamSupport.rowWith(root, R.id.tv_course, "防御性驾驶技术") != null);
        assertNotNull(ExamSupport.rowWith(root, R.id.tv_company, "南京安运客运有限公司"));
    }

    @Test
    public void subSafeLearnOpensWithItsTwoTabs() {
        // currentItem 1 asks for the second tab to be selected on open; the selection is checked
        // after the rows have loaded.
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("orgName", "南京安运客运有限公司").putExtra("currentItem", 1);
        SubSafeLearnActivity screen = Robolectric.buildActivity(SubSafeLearnActivity.class, start).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tab_FindFragment_title1);
        showsPlansAndCourses(screen.getWindow().getDecorView(), tabs);
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void safeLearnTabShowsTheUsersCompany() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views can be looked up on the next
        // line. The fragment's tab bar has the id tab_FindFragment_title, without the trailing 1
        // that the activity's id has.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SafeLearnFgt()).commitNow();
        showsPlansAndCourses(host.getWindow().getDecorView(), host.findViewById(R.id.tab_FindFragment_title));
    }

    @Test
    public void tappedCourseOffersItsUnfinishedMonths() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SafeLearnFgt()).commitNow();
        View root = host.getWindow().getDecorView();
        showsPlansAndCourses(root, host.findViewById(R.id.tab_FindFragment_title));
        // The tap goes to the market row that shows the course name in lv_coursesupermarket.
        Screens.click(Screens.row(root.findViewById(R.id.lv_coursesupermarket), "防御性驾驶技术"));
        // The popup is read from the application's shadow, and the wait ends only once the popup
        // lists 2024-06.
        StandIn.waitFor("the months to study", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && Screens.texts(Screens.popup()).contains("2024-06"));
    }
}

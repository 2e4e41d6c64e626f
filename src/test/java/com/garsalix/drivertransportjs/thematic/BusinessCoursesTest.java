package com.garsalix.drivertransportjs.thematic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SpecifiedLearningCourseDetailsAgainActivity;
import com.garsalix.drivertransportjs.specifiedLearning.business.CourseLearnBusinessActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The company's business courses, each opened for review without credit. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCoursesTest {
    @Before
    public void setUp() {
        // Reset comes before login so the seeds are reloaded and no record made by an earlier test
        // shows up in this list.
        StandIn.reset();
        StandIn.login("13800000003", "123456");
    }

    @Test
    public void courseOfTheCompanyOpensForReview() {
        Intent intent = new Intent().putExtra("readInterval", 1).putExtra("Mark", 1).putExtra("orgId", "200001");
        CourseLearnBusinessActivity a = Robolectric.buildActivity(CourseLearnBusinessActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.lv_coursesuperbusinessmarket);
        // Screens.row only searches rows that are already laid out, so the tap has to wait until
        // the answer has been drawn.
        StandIn.waitFor("the courses", () -> Screens.texts(list).contains("应急处置与自救"));
        Screens.click(Screens.row(list, "防御性驾驶技术"));
        Intent review = shadowOf(a).getNextStartedActivity();
        assertEquals(SpecifiedLearningCourseDetailsAgainActivity.class.getName(), review.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing tcsn extra fails this check instead of passing
        // silently.
        assertEquals(1102, review.getIntExtra("tcsn", 0));
    }
}

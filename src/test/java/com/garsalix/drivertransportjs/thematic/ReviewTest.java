/*
 * Opens HaveExaminationthematiclearningActivity for the finished exam 9101 from intent extras
 * alone and checks its list of two questions. The first test reads the score, a numbered question
 * and the option chosen. The second opens the review with an end time a few seconds ahead and
 * shows that the right option stays hidden until that time has passed, even on a reused row.
 */
package com.garsalix.drivertransportjs.thematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.thematic.learning.examiantion.HaveExaminationthematiclearningActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A finished topic exam reviewed: its score and each question with the answer given. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {
    /**
     * Every test starts from a reset StandIn and the same login.
     */
    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000003", "123456");
    }

    @Test
    public void finishedExamShowsItsQuestions() {
        // Summary values such as havescore 100, shown below, come from these extras; the two
        // question rows load separately, hence the wait.
        Intent intent = new Intent().putExtra("havesn", 9101).putExtra("havecreation", 1714000000000L).putExtra("haveqpsn", 804)
                .putExtra("haveqptName", "专题考试").putExtra("haveqpName", "驾驶员安全专题考试").putExtra("havetotalScore", 100)
                .putExtra("havepassScore", 60).putExtra("havescore", 100).putExtra("havepassMark", 1)
                .putExtra("testEndDate", 1714001800000L).putExtra("signPicUrl", "");
        HaveExaminationthematiclearningActivity a = Robolectric.buildActivity(HaveExaminationthematiclearningActivity.class, intent).setup().get();
        ListView questions = a.findViewById(R.id.listview_havetesttest);
        StandIn.waitFor("the questions", () -> questions.getAdapter() != null && questions.getAdapter().getCount() == 2);
        assertEquals("100", ((TextView) a.findViewById(R.id.tv_havetest5)).getText().toString());
        // Each question's text is prefixed with its number and a period.
        assertTrue(Screens.texts(questions).contains("1. 驾驶人连续驾驶机动车超过多长时间应当停车休息？"));
        assertTrue(Screens.texts(questions).contains("您的选择：C"));
    }

    /** The review of the finished topic exam 9101, with the given end of the exam. */
    private static ListView questionsOfReview(long testEndDate) {
        // Same extras as finishedExamShowsItsQuestions except testEndDate, which decides whether
        // the right option is shown.
        Intent intent = new Intent().putExtra("havesn", 9101).putExtra("havecreation", 1714000000000L).putExtra("haveqpsn", 804)
                .putExtra("haveqptName", "专题考试").putExtra("haveqpName", "驾驶员安全专题考试").putExtra("havetotalScore", 100)
                .putExtra("havepassScore", 60).putExtra("havescore", 100).putExtra("havepassMark", 1)
                .putExtra("testEndDate", testEndDate).putExtra("signPicUrl", "");
        HaveExaminationthematiclearningActivity a = Robolectric.buildActivity(HaveExaminationthematiclearningActivity.class, intent).setup().get();
        ListView questions = a.findViewById(R.id.listview_havetesttest);
        StandIn.waitFor("the questions", () -> questions.getAdapter() != null && questions.getAdapter().getCount() == 2);
        return questions;
    }

    @Test
    public void rightOptionShowsOnARecycledRowOnceTheExamHasEnded() {
        questionsOfReview(1714001800000L); // opened once first, so that the timed review below opens at once
        // Three seconds ahead leaves time for the review to open and its first row to be bound
        // before the end passes.
        long end = System.currentTimeMillis() + 3000;
        ListView questions = questionsOfReview(end);
        // a row bound while the exam still runs hides the right option; its view is reused after the end
        View row = questions.getAdapter().getView(0, null, questions);
        // Bound from scratch while the end is still ahead, so the right option is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.tv_havetest7).getVisibility());
        // The extra second keeps the check clear of the exact end time.
        StandIn.waitFor("the end of the exam", () -> System.currentTimeMillis() > end + 1000);
        // Binding position 1 into the same row view must now show the right option, so its
        // visibility is set again on each bind rather than kept from position 0.
        TextView right = questions.getAdapter().getView(1, row, questions).findViewById(R.id.tv_havetest7);
        assertEquals(View.VISIBLE, right.getVisibility());
        // The expected text names option B as right.
        assertEquals("正确选项：B", right.getText().toString());
    }
}

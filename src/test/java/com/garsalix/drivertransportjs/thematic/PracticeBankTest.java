/*
 * Checks the practice-bank list of topic 100003 from two hosts: a topic screen opened with only
 * qmenuMark, and ExercisesthematiclearingFragment hosted alone with a stId argument. From four
 * questions, the type popup narrows the list to two and a word search narrows it to one. The other
 * tests bind a reused row view through the adapter directly and search from a page given no stId.
 */
package com.garsalix.drivertransportjs.thematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.thematic.learning.ExercisesthematiclearingFragment;
import com.garsalix.drivertransportjs.thematic.learning.ThematiclearningActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The topic's practice bank, narrowed by question type and by a word of the question. */
@RunWith(RobolectricTestRunner.class)
public class PracticeBankTest {
    /**
     * Every test starts from a reset StandIn and the same login.
     */
    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000003", "123456");
    }

    @Test
    public void questionsAreFilteredByTypeAndSearched() {
        // Only qmenuMark is passed, as 1; none of the other menu flags that ExamTest packs into
        // one number are set.
        Intent intent = new Intent().putExtra("orgId", "200001").putExtra("rolename", "我是从业人员").putExtra("stId", 100003)
                .putExtra("orgName", "南京安运客运有限公司").putExtra("adId", "320102").putExtra("position", 1).putExtra("qmenuMark", 1);
        ThematiclearningActivity t = Robolectric.buildActivity(ThematiclearningActivity.class, intent).setup().get();
        ListView questions = t.findViewById(R.id.lv_exercise);
        StandIn.waitFor("the bank", () -> questions.getAdapter() != null && questions.getAdapter().getCount() == 4);

        // Opens the type popup; the item at position 1 of its list is the type expected to leave
        // two of the four questions.
        Screens.click(t, R.id.re_exercise);
        ListView types = Screens.popup().findViewById(R.id.lv_role);
        // performItemClick needs the child view at that position to exist, so the popup's list
        // must already be laid out; position and id are both 1.
        types.performItemClick(types.getChildAt(1), 1, 1);
        // Runs what the item click posted to the main looper before waiting for the count.
        shadowOf(Looper.getMainLooper()).idle();
        StandIn.waitFor("the single choices", () -> questions.getAdapter().getCount() == 2);

        ((EditText) t.findViewById(R.id.ed_exercise)).setText("高速公路");
        // The search is expected to cut the two remaining questions to the one containing the
        // typed word.
        Screens.click(t, R.id.img_exercise);
        StandIn.waitFor("the search", () -> questions.getAdapter().getCount() == 1);
        assertTrue(Screens.texts(questions).contains("客车在高速公路上行驶，最高车速不得超过多少？"));
        // The second of the row texts must be the type label, so the search result keeps the type
        // chosen in the popup.
        assertEquals("单选题", Screens.texts(questions).get(1));
    }

    @Test
    public void answerOfAnAnsweredRowIsNotShownWhenTheRowIsReused() {
        Bundle args = new Bundle();
        args.putInt("stId", 100003);
        // The fragment gets only stId, without the other arguments the topic screen passes.
        ListView questions = Screens.host(new ExercisesthematiclearingFragment(), args).getView().findViewById(R.id.lv_exercise);
        StandIn.waitFor("the bank", () -> questions.getAdapter() != null && questions.getAdapter().getCount() == 4);
        View first = questions.getChildAt(0);
        // Ticking the first row's option is expected to reveal its answer view tv_execise8.
        Screens.click(first.findViewById(R.id.rd_exercise));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_execise8).getVisibility());
        // the list hands the answered row's view to the next question, not answered yet
        View reused = questions.getAdapter().getView(1, first, questions);
        // When position 1 is bound into the answered view, the adapter must set tv_execise8 to
        // GONE; keeping the visibility left from position 0 fails here.
        assertEquals(View.GONE, reused.findViewById(R.id.tv_execise8).getVisibility());
    }

    @Test
    public void pageWithoutATopicSearchesNoEarlierTopic() {
        Bundle args = new Bundle();
        args.putInt("stId", 100003);
        // The first page, for topic 100003, is fully loaded before the second is hosted, so
        // whatever it leaves behind is already in place.
        ListView earlier = Screens.host(new ExercisesthematiclearingFragment(), args).getView().findViewById(R.id.lv_exercise);
        StandIn.waitFor("the earlier topic's bank", () -> earlier.getAdapter() != null && earlier.getAdapter().getCount() == 4);
        // An empty Bundle gives this page no stId.
        ExercisesthematiclearingFragment page = Screens.host(new ExercisesthematiclearingFragment(), new Bundle());
        Screens.click(page.getView().findViewById(R.id.img_exercise));
        StandIn.settle();
        // After settling, the topic-less page's list must still have no adapter: its search must
        // not run against the earlier page's topic.
        assertNull(((ListView) page.getView().findViewById(R.id.lv_exercise)).getAdapter());
    }
}

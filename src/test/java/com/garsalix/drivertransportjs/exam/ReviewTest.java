/*
 * Opens the review screens of a finished exam under Robolectric and checks what they show: the
 * score, the options the user picked and the right options. Two tests start
 * HaveDailyTrainingExaminationActivity straight from an intent that carries the exam's fields. The
 * third reaches HaveTestActivity by tapping the finished exam on the online exam list, then goes
 * on to that exam's photo screen. Each test waits through StandIn.waitFor until the question
 * adapter is set before it reads rows, because the adapter may not be set yet when setup returns.
 * Every test runs after ExamSupport.login().
 */
package com.garsalix.drivertransportjs.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.ExaminationPhotosActivity;
import com.garsalix.drivertransportjs.SubActivity.HaveTestActivity;
import com.garsalix.drivertransportjs.SubActivity.OnlineEducationActivity;
import com.garsalix.drivertransportjs.safelearn.HaveDailyTrainingExaminationActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reviewing a finished exam: the score, each answer and, once the exam has ended, the right option. */
@RunWith(RobolectricTestRunner.class)
public class ReviewTest {

    @Before
    public void setUp() {
        ExamSupport.login();
    }

    @Test
    public void finishedExamShowsAnswersAndScore() {
        Intent start = new Intent().putExtra("havesn", 5002).putExtra("havecreation", 1714000000000L).putExtra("haveqpsn", 303)
                .putExtra("haveqpName", "道路运输安全在线考试").putExtra("havetotalScore", 100).putExtra("havepassScore", 60)
                .putExtra("havescore", 70).putExtra("havepassMark", 1).putExtra("testEndDate", 1714003600000L)
                .putExtra("signPicUrl", "http://file.driverapp.example:8000/upload/sign-5002.png");
        HaveDailyTrainingExaminationActivity review = Robolectric.buildActivity(HaveDailyTrainingExaminationActivity.class, start).setup().get();
        ListView questions = review.findViewById(R.id.listview_havetesttest);
        StandIn.waitFor("the questions", () -> questions.getAdapter() != null);
        // Three questions come back for exam 5002; row 1, checked below, is the one answered with
        // more than one option.
        assertEquals(3, questions.getAdapter().getCount());
        // tv_havetest5 holds the score, which here matches the havescore extra of 70.
        assertEquals("70", ((TextView) review.findViewById(R.id.tv_havetest5)).getText().toString());
        // A null convertView makes getView inflate a fresh row, so the text checked comes only
        // from binding row 1.
        TextView multiple = questions.getAdapter().getView(1, null, questions).findViewById(R.id.tv_havetest8);
        assertEquals("您的选择：AB", multiple.getText().toString());
        // A second fresh row is built for the right option rather than reusing the first view.
        TextView right = questions.getAdapter().getView(1, null, questions).findViewById(R.id.tv_havetest7);
        assertEquals("正确选项：ABC", right.getText().toString());
    }

    /** The review of the finished daily exam 5002, as its item screen opens it, with the given end of the exam. */
    private static HaveDailyTrainingExaminationActivity dailyReview(long testEndDate) {
        // These are the same extras as in the first test except testEndDate, which decides whether
        // rows show the right option.
        Intent start = new Intent().putExtra("havesn", 5002).putExtra("havecreation", 1714000000000L).putExtra("haveqpsn", 303)
                .putExtra("haveqpName", "道路运输安全在线考试").putExtra("havetotalScore", 100).putExtra("havepassScore", 60)
                .putExtra("havescore", 70).putExtra("havepassMark", 1).putExtra("testEndDate", testEndDate)
                .putExtra("signPicUrl", "http://file.driverapp.example:8000/upload/sign-5002.png");
        HaveDailyTrainingExaminationActivity review = Robolectric.buildActivity(HaveDailyTrainingExaminationActivity.class, start).setup().get();
        ListView questions = review.findViewById(R.id.listview_havetesttest);
        // The method returns only once the adapter is set, so callers can read rows at once.
        StandIn.waitFor("the questions", () -> questions.getAdapter() != null);
        return review;
    }

    @Test
    public void rightOptionShowsOnARecycledRowOnceTheExamHasEnded() {
        dailyReview(1714003600000L); // opened once first, so that the timed review below opens at once
        // For three seconds the exam still counts as running, and row 0 must be bound inside that
        // window; the warm-up open above keeps the timed open short enough to fit.
        long end = System.currentTimeMillis() + 3000;
        ListView questions = dailyReview(end).findViewById(R.id.listview_havetesttest);
        // a row bound while the exam still runs hides the right option; its view is reused after the end
        View row = questions.getAdapter().getView(0, null, questions);
        assertEquals(View.GONE, row.findViewById(R.id.tv_havetest7).getVisibility());
        // The wait runs a full second past the end, so the check is well clear of the boundary
        // instant.
        StandIn.waitFor("the end of the exam", () -> System.currentTimeMillis() > end + 1000);
        // Passing row as convertView makes the adapter rebind a view whose tv_havetest7 was left
        // GONE; the test fails unless binding sets it back to VISIBLE and fills its text.
        TextView right = questions.getAdapter().getView(1, row, questions).findViewById(R.id.tv_havetest7);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("正确选项：ABC", right.getText().toString());
    }

    @Test
    public void finishedOnlineExamShowsItsAnswersAndPhotos() {
        OnlineEducationActivity online = ExamSupport.onlineExams();
        LinearLayout finished = online.findViewById(R.id.listview_online1);
        // The finished exams are child views of a LinearLayout rather than adapter rows, and
        // exactly one is expected.
        StandIn.waitFor("the finished exam", () -> finished.getChildCount() == 1);
        Screens.click(finished.getChildAt(0));
        // getNextStartedActivity takes the intent that the tap recorded, so the review opens with
        // exactly the extras the list screen sends.
        HaveTestActivity review = Robolectric.buildActivity(HaveTestActivity.class, shadowOf(online).getNextStartedActivity()).setup().get();
        ListView questions = review.findViewById(R.id.listview_havetesttest);
        StandIn.waitFor("the questions", () -> questions.getAdapter() != null);
        assertEquals("70", ((TextView) review.findViewById(R.id.tv_havetest5)).getText().toString());
        View second = questions.getAdapter().getView(1, null, questions);
        assertEquals("您的选择：AB", ((TextView) second.findViewById(R.id.tv_havetest8)).getText().toString());
        assertEquals("正确选项：ABC", ((TextView) second.findViewById(R.id.tv_havetest7)).getText().toString());
        // Tapping the first tv_havetest8 found among the review's views opens the photo screen,
        // whose start is read next.
        Screens.click(review.findViewById(R.id.tv_havetest8));
        ExaminationPhotosActivity photos = Robolectric.buildActivity(ExaminationPhotosActivity.class, shadowOf(review).getNextStartedActivity()).setup().get();
        GridView grid = photos.findViewById(R.id.gv_photo);
        StandIn.waitFor("the exam photo", () -> grid.getAdapter() != null);
        // One photo is expected for this exam.
        assertEquals(1, grid.getAdapter().getCount());
    }
}

/*
 * Robolectric tests of two topic screens, each built from an Intent carrying its caller's extras
 * after logging in the third seeded account. The paper test waits for the question list's adapter,
 * then checks two rows, the paper-name header and the answer shown in the second row. The
 * certificate test checks the WebView's last loaded URL. Its query combines the logged-in user's
 * id with the orgId and stId extras.
 */
package com.garsalix.drivertransportjs.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.thematic.learning.examiantion.InitialposttrainingActivity;
import com.garsalix.drivertransportjs.thematic.learning.test.HaveTestthematiclearnActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A topic's finished exam paper and the post-training certificate page, opened with their callers' extras. */
@RunWith(RobolectricTestRunner.class)
public class TopicPapersTest {

    @Before
    public void setUp() {
        StandIn.reset();
        // This account's user id (100003) is the one the certificate URL must carry.
        StandIn.login("13800000003", "123456");
    }

    /** TestthematiclearningFragment's finished paper 9101: its questions with the answers given. */
    @Test
    public void finishedTopicPaperShowsItsAnswers() {
        // havecreation and testEndDate are epoch milliseconds; the paper is marked passed with
        // score 100 of 100.
        Intent intent = new Intent().putExtra("havesn", 9101).putExtra("havecreation", 1714000000000L).putExtra("haveqpsn", 804)
                .putExtra("haveqptName", "专题考试").putExtra("haveqpName", "驾驶员安全专题考试").putExtra("havetotalScore", 100)
                .putExtra("havepassScore", 60).putExtra("havescore", 100).putExtra("havepassMark", 1).putExtra("testEndDate", 1714001800000L);
        HaveTestthematiclearnActivity paper = Robolectric.buildActivity(HaveTestthematiclearnActivity.class, intent).setup().get();
        ListView questions = paper.findViewById(R.id.listview_havetesttest);
        // The adapter is set only once the questions load asynchronously, so counting before this
        // wait would fail.
        StandIn.waitFor("the questions", () -> questions.getAdapter() != null);
        assertEquals(2, questions.getAdapter().getCount());
        assertEquals("试卷名称：驾驶员安全专题考试", ((TextView) paper.findViewById(R.id.tv_havetest2)).getText().toString());
        // Passing null to getView builds a fresh row for the second question, whose answer line is
        // read directly.
        TextView second = questions.getAdapter().getView(1, null, questions).findViewById(R.id.tv_havetest8);
        assertEquals("您的选择：B", second.getText().toString());
    }

    /**
     * ExaminationthematiclearningFragment's certificate of topic 100101: the trainee's page. (Saving it to
     * the gallery draws the page, which Robolectric's WebView never lays out: not tested.)
     */
    @Test
    public void postTrainingCertificateIsLoaded() {
        // The Intent names no component; buildActivity supplies the activity class.
        Intent intent = new Intent().putExtra("orgId", "200001").putExtra("stId", 100101);
        InitialposttrainingActivity certificate = Robolectric.buildActivity(InitialposttrainingActivity.class, intent).setup().get();
        WebView page = certificate.findViewById(R.id.wb_post);
        // The shadow records the last requested URL without rendering the page.
        assertEquals("http://service.example:8000/app/spec/toSpecTCert?userId=100003&orgId=200001&stId=100101",
                shadowOf(page).getLastLoadedUrl());
    }
}

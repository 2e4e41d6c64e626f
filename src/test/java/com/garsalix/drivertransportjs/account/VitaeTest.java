/*
 * Walks the curriculum vitae from its company list into the learning, online exam and daily exam
 * record screens, and from a learning record into its courses. Each step clicks a view, takes the
 * intent the activity started from its shadow, and builds the next activity with that intent, so
 * the extras the sender put are the ones the receiving screen reads. The daily exam screen is
 * instead built from a hand-made intent with orgId, qpSn and learnsn. Both tests reset StandIn and
 * log in themselves, since the class has no setUp.
 */
package com.garsalix.drivertransportjs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.CurriculumVitaeActivity;
import com.garsalix.drivertransportjs.curriulum.DailyTrainingExaminationItemRecordActivity;
import com.garsalix.drivertransportjs.curriulum.OnlineEducationRecordActivity;
import com.garsalix.drivertransportjs.curriulum.SpecifiedLearnRecordActivity;
import com.garsalix.drivertransportjs.curriulum.SubSpecifiedLearnRecordActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The curriculum vitae: the user's companies, per company the learning and exam records, and a record's courses. */
@RunWith(RobolectricTestRunner.class)
public class VitaeTest {
    @Test
    public void vitaeOpensTheLearningAndExamRecordsOfItsCompany() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
        CurriculumVitaeActivity cv = Robolectric.buildActivity(CurriculumVitaeActivity.class, new Intent()).setup().get();
        ListView list = cv.findViewById(R.id.lv_curriculum);
        StandIn.waitFor("the vitae", () -> Screens.texts(list).contains("南京安运客运有限公司"));
        // The first row must carry both the company name and 注册; its tv_cuuriulum6 and
        // tv_cuuriulum7 cells start the learning and exam records.
        assertTrue(Screens.texts(list).contains("注册"));
        // The row is read after the wait, because ListView.getChildAt(0) returns null while the
        // list has no child laid out.
        View row = list.getChildAt(0);

        Screens.click(row.findViewById(R.id.tv_cuuriulum6));
        Intent learn = shadowOf(cv).getNextStartedActivity();
        assertEquals(SpecifiedLearnRecordActivity.class.getName(), learn.getComponent().getClassName());
        SpecifiedLearnRecordActivity records = Robolectric.buildActivity(SpecifiedLearnRecordActivity.class, learn).setup().get();
        View learned = records.findViewById(R.id.listview_message);
        StandIn.waitFor("the learning records", () -> Screens.texts(learned).contains("2024年6月日常培训"));
        // 33% is the progress expected on the June learning record.
        assertTrue(Screens.texts(learned).contains("33%"));

        Screens.click(row.findViewById(R.id.tv_cuuriulum7));
        // getNextStartedActivity hands back started intents in order and removes each, so this
        // call yields the exam intent and not the learning one taken above.
        Intent test = shadowOf(cv).getNextStartedActivity();
        OnlineEducationRecordActivity online = Robolectric.buildActivity(OnlineEducationRecordActivity.class, test).setup().get();
        View tests = online.findViewById(R.id.listview_online1);
        StandIn.waitFor("the online exams", () -> Screens.texts(tests).contains("试卷分数:70"));

        // qpSn and learnsn are put as int extras, not strings, alongside the orgId string.
        Intent daily = new Intent().putExtra("orgId", "200001").putExtra("qpSn", 301).putExtra("learnsn", 401);
        DailyTrainingExaminationItemRecordActivity item = Robolectric.buildActivity(DailyTrainingExaminationItemRecordActivity.class, daily).setup().get();
        View done = item.findViewById(R.id.lv_havetest);
        StandIn.waitFor("the daily exam", () -> Screens.texts(done).contains("80分"));
        // The daily exam row must show both the score 80分 and 及格.
        assertTrue(Screens.texts(done).contains("及格"));
    }

    @Test
    public void learningRecordOpensItsCourses() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
        Intent learn = new Intent().putExtra("orgId", "200001");
        SpecifiedLearnRecordActivity records = Robolectric.buildActivity(SpecifiedLearnRecordActivity.class, learn).setup().get();
        ViewGroup learned = records.findViewById(R.id.listview_message);
        StandIn.waitFor("the learning records", () -> Screens.texts(learned).contains("2024年6月日常培训"));
        View june = learned.getChildAt(0);
        // The first child must be the June record, checked by its title before its re_specified1
        // cell is clicked.
        assertEquals("2024年6月日常培训", ((TextView) june.findViewById(R.id.tv_title)).getText().toString());

        Screens.click(june.findViewById(R.id.re_specified1));
        Intent record = shadowOf(records).getNextStartedActivity();
        SubSpecifiedLearnRecordActivity sub = Robolectric.buildActivity(SubSpecifiedLearnRecordActivity.class, record).setup().get();
        ViewGroup courses = sub.findViewById(R.id.lv_course);
        StandIn.waitFor("the record's courses", () -> Screens.texts(courses).contains("危险品运输常识"));
        // Row 0 must show 道路交通安全法规 with 未学完 and row 1 危险品运输常识 with 未学习, so the course order is
        // checked as well as each status.
        assertTrue(Screens.texts(courses.getChildAt(0)).containsAll(Arrays.asList("道路交通安全法规", "未学完")));
        assertTrue(Screens.texts(courses.getChildAt(1)).containsAll(Arrays.asList("危险品运输常识", "未学习")));
    }
}

/*
 * Tests the oversight screens a manager uses. openRecord opens the month's audit list, picks June
 * 2024, finds a user's row and builds the record screen from the intent it starts. The tests then
 * mark that record passed or failed and check the stored checkMark. The unfinished-study screen is
 * tested against preferences left by an earlier company visit, and for its path from a listed user
 * to that user's records.
 */
package com.garsalix.drivertransportjs.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.EnterpriseAuditActivity;
import com.garsalix.drivertransportjs.SubActivity.SubEnterpriseAuditActivity;
import com.garsalix.drivertransportjs.SubActivity.UnfinishLearnRecordActivity;
import com.garsalix.drivertransportjs.SubActivity.UnfinishedLearningActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Learning oversight: a manager audits the study records of the month and sees who has not finished. */
@RunWith(RobolectricTestRunner.class)
public class OversightTest {

    @Before
    public void setUp() {
        ExamSupport.login();
    }

    /**
     * Builds each row through the adapter's getView, so rows not on screen are searched too;
     * returns -1 when no adapter is set yet or no name matches.
     */
    private static int rowOf(ListView list, String userName) {
        for (int row = 0; list.getAdapter() != null && row < list.getAdapter().getCount(); row++) {
            TextView name = list.getAdapter().getView(row, null, list).findViewById(R.id.tv_audit4);
            if (userName.equals(name.getText().toString())) return row;
        }
        return -1;
    }

    private SubEnterpriseAuditActivity openRecord(String userName) {
        Intent start = new Intent().putExtra("adId", "320102").putExtra("orgId", "200001").putExtra("minPer", 80);
        EnterpriseAuditActivity audit = Robolectric.buildActivity(EnterpriseAuditActivity.class, start).setup().get();
        final ListView list = audit.findViewById(R.id.lv_audit);
        // The month list counts as loaded once either an adapter or an empty view has been set.
        StandIn.waitFor("this month's list", () -> list.getEmptyView() != null || list.getAdapter() != null);
        ExamSupport.settle();
        // tv_audit2 opens the month picker, and picking June 2024 reloads the list for that month.
        Screens.click(audit.findViewById(R.id.tv_audit2));
        ExamSupport.pickMonth(2024, 6);
        StandIn.waitFor("the month's record of " + userName, () -> rowOf(list, userName) >= 0);
        int row = rowOf(list, userName);
        // The item click is made with a null view and the row number as both position and id.
        list.performItemClick(null, row, row);
        StandIn.waitFor("the record screen", () -> shadowOf(audit).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(SubEnterpriseAuditActivity.class, shadowOf(audit).getNextStartedActivity()).setup().get();
    }

    @Test
    public void passedRecordIsKeptChecked() {
        SubEnterpriseAuditActivity record = openRecord("李四");
        Screens.click(record.findViewById(R.id.tv_audit15));
        Screens.click(record.findViewById(R.id.tv_aduitsure));
        // checkMark is compared through String.valueOf, so the test passes whether the store holds
        // it as a number or as a string.
        StandIn.waitFor("the check saved", () -> "1".equals(String.valueOf(Screens.record("useTcHours", "sn", 405).get("checkMark"))));
        // The user id saved as checker must be the one that was stored in the record.
        assertEquals("100001", Screens.record("useTcHours", "sn", 405).getString("checkUserId"));
    }

    @Test
    public void failingWithoutReasonIsRefused() {
        SubEnterpriseAuditActivity record = openRecord("李四");
        Screens.click(record.findViewById(R.id.tv_audit16));
        Screens.click(record.findViewById(R.id.tv_aduitsure));
        // Choosing fail and confirming without a reason must raise the dialog asking for the
        // reason, and checkMark must stay 0.
        assertEquals("请完善输入不通过原因", ExamSupport.dialogMessage());
        assertEquals(0, Screens.record("useTcHours", "sn", 405).getIntValue("checkMark"));
    }

    @Test
    public void firstPageIsOfTheCompanyOpened() {
        // what an earlier visit to another company left
        RuntimeEnvironment.getApplication().getSharedPreferences("adIdandorgid2", Context.MODE_PRIVATE).edit()
                .putString("orgId", "200001").putString("format1", "2024-06").commit();
        Intent start = new Intent().putExtra("orgId", "200901").putExtra("minPer", 80);
        UnfinishedLearningActivity staff = Robolectric.buildActivity(UnfinishedLearningActivity.class, start).setup().get();
        // Settles pending work before the row is searched, so the absence is checked after loading
        // rather than before it.
        ExamSupport.settle();
        assertNull(ExamSupport.rowWith(staff.getWindow().getDecorView(), R.id.tv_Unfinish1, "李四"));
    }

    @Test
    public void staffWithUnfinishedStudyShowTheirRecords() {
        Intent start = new Intent().putExtra("orgId", "200001").putExtra("minPer", 80);
        UnfinishedLearningActivity staff = Robolectric.buildActivity(UnfinishedLearningActivity.class, start).setup().get();
        ExamSupport.settle();
        // tv_Unfinish opens the month picker for this screen.
        Screens.click(staff.findViewById(R.id.tv_Unfinish));
        ExamSupport.pickMonth(2024, 6);
        final View root = staff.getWindow().getDecorView();
        StandIn.waitFor("李四 listed", () -> ExamSupport.rowWith(root, R.id.tv_Unfinish1, "李四") != null);
        // The row is clicked through the parent of its name text, as that parent view receives the
        // click.
        Screens.click((View) ExamSupport.rowWith(root, R.id.tv_Unfinish1, "李四").getParent());
        StandIn.waitFor("the records screen", () -> shadowOf(staff).peekNextStartedActivity() != null);
        UnfinishLearnRecordActivity records = Robolectric.buildActivity(UnfinishLearnRecordActivity.class, shadowOf(staff).getNextStartedActivity()).setup().get();
        final View recordsRoot = records.getWindow().getDecorView();
        StandIn.waitFor("his June record", () -> ExamSupport.rowWith(recordsRoot, R.id.tv_parent, "2024年6月日常培训") != null);
    }
}

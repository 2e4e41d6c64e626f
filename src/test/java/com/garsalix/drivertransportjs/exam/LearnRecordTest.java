/*
 * Tests the signing of a finished study plan from two screens that list learning records. Both
 * tests wait for a row whose tv_parent9 reads "签名", click it, and pass the intent this starts to
 * signAndCheck. signAndCheck drives SignActivity and then reads the signature URL back from the
 * store. The second test hosts LearnRecordsFgt in a bare FragmentActivity and expands a record
 * group, so its course rows appear, before signing.
 */
package com.garsalix.drivertransportjs.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.view.View;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.SignActivity;
import com.garsalix.drivertransportjs.SubActivity.SubLearnRecordActivity;
import com.garsalix.drivertransportjs.fragment.LearnRecordsFgt;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Learning records (home module 20100002): a finished plan that needs a signature is signed from its row. */
@RunWith(RobolectricTestRunner.class)
public class LearnRecordTest {

    @Before
    public void setUp() {
        ExamSupport.login();
    }

    @Test
    public void finishedPlanIsSignedFromItsRecord() {
        // The thresholds of 80 and the sign and photo marks of 1 are the extras the record screen
        // expects from the home module.
        Intent start = new Intent().putExtra("orgName", "南京安运客运有限公司").putExtra("orgId", "200001").putExtra("minPer", 80)
                .putExtra("pjtMinPer", 80).putExtra("signMark", 1).putExtra("photoMark", 1);
        SubLearnRecordActivity records = Robolectric.buildActivity(SubLearnRecordActivity.class, start).setup().get();
        View root = records.getWindow().getDecorView();
        // The row is polled for because the list fills asynchronously after setup.
        StandIn.waitFor("the plan row", () -> ExamSupport.rowWith(root, R.id.tv_parent9, "签名") != null);
        Screens.click(ExamSupport.rowWith(root, R.id.tv_parent9, "签名"));

        signAndCheck(shadowOf(records).getNextStartedActivity());
    }

    /** Signs on the sign screen the intent opens and checks the signature is stored on its record. */
    private static void signAndCheck(Intent sign) {
        SignActivity pad = Robolectric.buildActivity(SignActivity.class, sign).setup().get();
        // A stroke is drawn on the pad before confirming, and the pad finishing itself is the
        // signal that the upload has ended.
        Screens.sign(pad.findViewById(R.id.signatureview));
        pad.findViewById(R.id.tv_sure).performClick();
        StandIn.waitFor("the signature upload", pad::isFinishing);
        // The record is found by the sn the sign intent carries; if that extra were absent the
        // lookup would use sn 0.
        String url = Screens.record("useTcHours", "sn", sign.getIntExtra("sn", 0)).getString("signPicUrl");
        // Only the upload prefix is checked, because the file name differs from run to run.
        assertTrue(url.startsWith("http://file.driverapp.example:8000/upload/"));
    }

    /** The old main-screen tab: the user's records in his first company, a record's courses shown when opened, a finished one signed. */
    @Test
    public void learnRecordsTabShowsTheRecordsAndTheirCourses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the polling
        // below starts.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new LearnRecordsFgt()).commitNow();
        View root = host.getWindow().getDecorView();
        StandIn.waitFor("the records", () -> ExamSupport.rowWith(root, R.id.tv_parent, "2024年6月日常培训") != null);
        assertEquals("南京安运客运有限公司", ((TextView) host.findViewById(R.id.tv_record)).getText().toString());
        ExpandableListView list = host.findViewById(R.id.record_expandablelistview);
        View row = ExamSupport.rowWith(root, R.id.tv_parent, "2024年6月日常培训");
        while (row.getParent() != list) row = (View) row.getParent();
        int position = list.getPositionForView(row);
        // Clicking a group row of an ExpandableListView expands it, which is how the course rows
        // come to be shown.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        StandIn.waitFor("its courses", () -> ExamSupport.rowWith(root, R.id.tv_child, "危险品运输常识") != null);

        Screens.click(ExamSupport.rowWith(root, R.id.tv_parent9, "签名"));
        signAndCheck(shadowOf(host).getNextStartedActivity());
    }
}

package com.garsalix.drivertransportjs.hazard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.HiddenTroubleInvestigationActivity;
import com.garsalix.drivertransportjs.SubActivity.HiddendangerActivity;
import com.garsalix.drivertransportjs.SubActivity.ListhiddendangersActivity;
import com.garsalix.drivertransportjs.SubActivity.TakePhotoLoopholeActivity;
import com.garsalix.drivertransportjs.fragment.HiddentroubleFragment;
import com.garsalix.drivertransportjs.hidden.trouble.investigation.DangerManagementActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HazardRecordTest {
    @Before
    public void setUp() {
        Hz.setUp();
    }

    /** The hazard photo is taken, uploaded and returned with its address and local file. */
    @Test
    public void hazardPhotoIsUploaded() {
        TakePhotoLoopholeActivity camera = Robolectric.buildActivity(TakePhotoLoopholeActivity.class, Hz.intent(TakePhotoLoopholeActivity.class)).setup().get();
        StandIn.waitFor("the upload", camera::isFinishing);
        assertEquals(1, shadowOf(camera).getResultCode());
        Intent result = shadowOf(camera).getResultIntent();
        assertTrue(result.getStringExtra("url").startsWith("http://file.driverapp.example:8000/upload/"));
        assertTrue(new java.io.File(result.getStringExtra("localurl")).isFile());
        assertEquals(1, StandIn.store("uploads").size());
    }

    /** A vehicle-check item's hazard is recorded with its level, description and photo. */
    @Test
    public void hazardIsRecorded() {
        Intent start = Hz.intent(HiddenTroubleInvestigationActivity.class).putExtra("sn", 41).putExtra("plateNo", "苏A12345")
                .putExtra("orgId", "200001").putExtra("examItemType", "车辆").putExtra("examItem", "灯光完好");
        HiddenTroubleInvestigationActivity form = Robolectric.buildActivity(HiddenTroubleInvestigationActivity.class, start).setup().get();
        StandIn.waitFor("the new hazard's level", () -> Hz.text(form, R.id.tv_user1).equals("一般事故隐患"));

        Hz.click(form, R.id.re_hidden);
        Intent pick = shadowOf(form).getNextStartedActivity();
        HiddendangerActivity levels = Robolectric.buildActivity(HiddendangerActivity.class, pick).setup().get();
        android.widget.ListView list = levels.findViewById(R.id.listview_message);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Hz.click(levels, R.id.tv_section1);
        shadowOf(form).receiveResult(pick, shadowOf(levels).getResultCode(), shadowOf(levels).getResultIntent());
        assertEquals("较大事故隐患", Hz.text(form, R.id.tv_user1));

        Hz.click(form, R.id.img_takephoto3);
        Hz.takePhoto(form, 0);
        ((EditText) form.findViewById(R.id.ed_yinghuo)).setText("左前大灯不亮");
        Hz.click(form, R.id.tv_yinghuosure1);
        StandIn.waitFor("the saved hazard", () -> StandIn.store("loopholes").size() == 1);

        JSONObject hole = Hz.last("loopholes");
        assertEquals("左前大灯不亮", hole.getString("loopholeDesc"));
        assertEquals(2, hole.getIntValue("loopholeLevel"));
        assertEquals(41, hole.getIntValue("relSn"));
        assertTrue(hole.getString("lPhotoUrl1").startsWith("http://file.driverapp.example:8000/upload/"));
        assertEquals("100001", Hz.last("loopholeReforms").getString("rUserId"));
    }

    /** The month's hazards from daily checks are listed, and a row opens its rectification. */
    @Test
    public void monthsHazardsAreListed() {
        Hz.post("sys/userLoophole/addLoophole", "loopholeLevel", "1", "orgId", "200001", "userId", "100001", "loopholeType", "3",
                "relSn", "17", "examItem", "灯光、喇叭完好", "loopholeDesc", "喇叭不响", "lPhotoUrl1", "http://file.driverapp.example:8000/upload/1-a.jpg");
        ListhiddendangersActivity tabs = Robolectric.buildActivity(ListhiddendangersActivity.class,
                Hz.intent(ListhiddendangersActivity.class).putExtra("orgId", "200001")).setup().get();
        android.widget.ListView list = null;
        for (android.support.v4.app.Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof HiddentroubleFragment) list = f.getView().findViewById(R.id.listview_hole);
        }
        android.widget.ListView daily = list;
        StandIn.waitFor("the month's hazard", () -> daily.getAdapter() != null && daily.getAdapter().getCount() == 1);

        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(2));
        daily.performItemClick(null, 0, 0);
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(DangerManagementActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(17, open.getIntExtra("sn", 0));
    }
}

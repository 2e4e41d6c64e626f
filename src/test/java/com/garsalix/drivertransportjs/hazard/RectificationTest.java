/*
 * Tests the review of a hazard's rectification under Robolectric: passing it with a signature,
 * listing its review records, handing the review to a superior, clearing the superior picker on an
 * empty search, and refusing a blank signature. setUp posts a road-inspection hazard (type 2,
 * relSn 9) and then a rectification for it with reformMark 1. The sn returned in data by
 * addLoophole links the two posts, so each test starts with one rectification waiting for review.
 * The tests then read what the screens wrote through StandIn.store and Screens.last.
 */
package com.garsalix.drivertransportjs.hazard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.RectificationSignActivity;
import com.garsalix.drivertransportjs.SubActivity.RectifyhiddenroadActivity;
import com.garsalix.drivertransportjs.SubActivity.RectifyhiddenroadRecondActivity;
import com.garsalix.drivertransportjs.SubActivity.SuperiorLeaderActivity;
import com.garsalix.drivertransportjs.bean.CheckUserBean;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RectificationTest {
    @Before
    public void setUp() {
        // The stores are reset and the user logged in first, so the two posts below are the only
        // data.
        Hz.setUp();
        // a road-inspection hazard found by driver 100001, rectified by 100701 and awaiting review
        int hole = Screens.post("sys/userLoophole/addLoophole", "loopholeLevel", "1", "orgId", "200001", "userId", "100001", "loopholeType", "2",
                "relSn", "9", "examItem", "灭火器有效", "loopholeDesc", "灭火器过期", "lPhotoUrl1", "http://file.driverapp.example:8000/upload/1-a.jpg",
                "expirationDate", "2030-01-01", "rUserId", "100701").getIntValue("data");
        // The rectification is addressed by the hazard's server sn, passed as a string, not by
        // relSn 9.
        Screens.post("sys/userLoopholeReform/modReformBySn", "sn", "" + hole, "reformCost", "80", "reformDesc", "更换灭火器",
                "rPhotoUrl1", "http://file.driverapp.example:8000/upload/2-b.jpg", "signPicUrl", "http://file.driverapp.example:8000/upload/3-c.png", "reformMark", "1");
    }

    /** The reviewer passes the rectification with a signature. */
    @Test
    public void reviewerPassesRectification() {
        // The form is opened by relSn 9; the other extras are supplied even where empty.
        Intent start = Hz.intent(RectifyhiddenroadActivity.class).putExtra("sn", 9).putExtra("data", 0).putExtra("plateNo", "")
                .putExtra("orgId", "200001").putExtra("examItemType", "").putExtra("examItem", "灭火器有效").putExtra("userName", "").putExtra("userId", "");
        RectifyhiddenroadActivity form = Robolectric.buildActivity(RectifyhiddenroadActivity.class, start).setup().get();
        // le_hole2 turns visible only after the form has loaded the pending review, so the
        // assertions wait for it.
        StandIn.waitFor("the review panel", () -> form.findViewById(R.id.le_hole2).getVisibility() == View.VISIBLE);
        // tv_user7 shows the name belonging to rUserId 100701 from setUp.
        assertEquals("赵六", Hz.text(form, R.id.tv_user7));

        // img_jige chooses the pass result before signing and confirming.
        Screens.click(form, R.id.img_jige);
        Screens.sign(form.findViewById(R.id.signatureview));
        Screens.click(form, R.id.tv_yinghuosure4);
        // Finishing marks that the review was saved.
        StandIn.waitFor("the review saved", form::isFinishing);
        assertEquals(1, Screens.last("reformChecks").getIntValue("checkMark"));
        // A pass is written twice: as checkMark on the check and as lastCMark on the
        // rectification.
        assertEquals(1, Screens.last("loopholeReforms").getIntValue("lastCMark"));
    }

    /** A reviewed rectification opens its review records: the reporter who reviewed it and the result. */
    @Test
    public void reviewRecordsAreListed() {
        // The rectification posted in setUp already produced a reformChecks row; that row is
        // passed directly on the server here, without the form.
        Screens.post("sys/userLReformCheck/checkRefrom", "sn", Screens.last("reformChecks").getString("sn"), "checkMark", "1",
                "signPicUrl", "http://file.driverapp.example:8000/upload/4-d.png");
        Intent start = Hz.intent(RectifyhiddenroadActivity.class).putExtra("sn", 9).putExtra("data", 0).putExtra("plateNo", "")
                .putExtra("orgId", "200001").putExtra("examItemType", "").putExtra("examItem", "灭火器有效").putExtra("userName", "").putExtra("userId", "");
        RectifyhiddenroadActivity form = Robolectric.buildActivity(RectifyhiddenroadActivity.class, start).setup().get();
        ViewGroup reforms = form.findViewById(R.id.lv_hidden);
        // lv_hidden is read as a plain ViewGroup, so its direct children are the rectification
        // rows; exactly one is expected.
        StandIn.waitFor("the reviewed rectification", () -> reforms.getChildCount() == 1);
        Screens.click(reforms.getChildAt(0).findViewById(R.id.tv_zhenghejilu));

        Intent open = shadowOf(form).getNextStartedActivity();
        RectifyhiddenroadRecondActivity records = Robolectric.buildActivity(RectifyhiddenroadRecondActivity.class, open).setup().get();
        ListView list = records.findViewById(R.id.lv_recond);
        // Review records also load asynchronously; one child row is expected.
        StandIn.waitFor("the review record", () -> list.getChildCount() == 1);
        assertEquals("王建国", Hz.text(list.getChildAt(0), R.id.tv_recond));
        assertEquals("合格", Hz.text(list.getChildAt(0), R.id.tv_recond1));
    }

    /** The reviewer passes the review on to a superior of the company. */
    @Test
    public void reviewGoesToSuperior() {
        SuperiorLeaderActivity leaders = superiorLeaders();
        ListView list = leaders.findViewById(R.id.listview_message);
        int qian = 0;
        while (!"钱七".equals(((CheckUserBean.RowsBean) list.getAdapter().getItem(qian)).getUserName())) qian++;
        // Passing the found index as both position and id selects that person.
        list.performItemClick(null, qian, qian);
        Screens.click(leaders, R.id.tv_section1);

        StandIn.waitFor("the review passed on", leaders::isFinishing);
        // 100702 is the id of the superior chosen above.
        assertEquals("100702", Screens.last("reformChecks").getString("checkUserId"));
        // The first stored check keeps checkMark 1 while the review is handed on.
        assertEquals(1, StandIn.store("reformChecks").getJSONObject(0).getIntValue("checkMark"));
    }

    /** A search that finds nobody leaves none of the earlier rows to tap. */
    @Test
    public void emptySearchClearsTheRows() {
        SuperiorLeaderActivity leaders = superiorLeaders();
        ListView list = leaders.findViewById(R.id.listview_message);
        ((EditText) leaders.findViewById(R.id.ed_secion1)).setText("无此人");
        Screens.click(leaders, R.id.tv_search);
        // settle runs the pending search work, because an empty result gives nothing to wait for.
        StandIn.settle();
        // Both no adapter and an empty adapter count as cleared.
        assertTrue(list.getAdapter() == null || list.getAdapter().getCount() == 0);
    }

    /** A rectification signature with nothing drawn is refused. */
    @Test
    public void emptySignatureIsRefused() {
        RectificationSignActivity sign = Robolectric.buildActivity(RectificationSignActivity.class, Hz.intent(RectificationSignActivity.class)).setup().get();
        Screens.click(sign, R.id.tv_sure);
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!sign.isFinishing());
        // A refused signature must not reach the upload store.
        assertEquals(0, StandIn.store("uploads").size());
    }

    /** Opens the superior picker for review 1 of company 200001 once it lists the company's staff. */
    private static SuperiorLeaderActivity superiorLeaders() {
        // snShenhe 1 is the review being handed on, and checkUserId the reviewer doing it.
        Intent start = Hz.intent(SuperiorLeaderActivity.class).putExtra("snShenhe", 1).putExtra("checkUserId", "100001")
                .putExtra("orgId", "200001").putExtra("signshenPicUrl", "http://file.driverapp.example:8000/upload/4-d.png");
        SuperiorLeaderActivity leaders = Robolectric.buildActivity(SuperiorLeaderActivity.class, start).setup().get();
        ListView list = leaders.findViewById(R.id.listview_message);
        // Only the adapter's presence is awaited; the rows are read later by the callers.
        StandIn.waitFor("the company's staff", () -> list.getAdapter() != null);
        return leaders;
    }
}

package com.garsalix.drivertransportjs.hazard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.RectificationSignActivity;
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
        Hz.setUp();
        // a road-inspection hazard found by driver 100001, rectified by 100701 and awaiting review
        int hole = Hz.post("sys/userLoophole/addLoophole", "loopholeLevel", "1", "orgId", "200001", "userId", "100001", "loopholeType", "2",
                "relSn", "9", "examItem", "灭火器有效", "loopholeDesc", "灭火器过期", "lPhotoUrl1", "http://file.driverapp.example:8000/upload/1-a.jpg",
                "expirationDate", "2030-01-01", "rUserId", "100701").getIntValue("data");
        Hz.post("sys/userLoopholeReform/modReformBySn", "sn", "" + hole, "reformCost", "80", "reformDesc", "更换灭火器",
                "rPhotoUrl1", "http://file.driverapp.example:8000/upload/2-b.jpg", "signPicUrl", "http://file.driverapp.example:8000/upload/3-c.png", "reformMark", "1");
    }

    /** A rectification signature with nothing drawn is refused. */
    @Test
    public void emptySignatureIsRefused() {
        RectificationSignActivity sign = Robolectric.buildActivity(RectificationSignActivity.class, Hz.intent(RectificationSignActivity.class)).setup().get();
        Hz.click(sign, R.id.tv_sure);
        assertEquals("签名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!sign.isFinishing());
        assertEquals(0, StandIn.store("uploads").size());
    }
}

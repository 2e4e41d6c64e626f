/*
 * Covers the two purchase screens for the charged topic 500001 priced at 30. NewPaymentActivity
 * shows the price and the topic's note and sends the pay tap to ImprovingDataActivity with the
 * stored ID number. After that screen's result 1 it cannot start payment and writes no order or
 * enrolment. PaymentActivity pays from a balance of 50 and enrols the user with the topic's
 * courses.
 */
package com.garsalix.drivertransportjs.thematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.thematic.learning.ImprovingDataActivity;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.thematic.learning.NewPaymentActivity;
import com.garsalix.drivertransportjs.thematic.learning.PaymentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Buying a charged topic: the price and the topic's note are shown; continuing education asks
 * for the profile first; WeChat pay can't pay here (no WeChat app), so the purchase ends unpaid.
 * The old purchase screen (nothing starts it now) pays from the balance when it covers the price.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * Every test starts from a reset StandIn and the same login.
     */
    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000003", "123456");
    }

    @Test
    public void chargedTopicEndsUnpaidWithoutWeChat() {
        Intent intent = new Intent().putExtra("orgId", "200001").putExtra("stId", 500001).putExtra("paytag", 2)
                .putExtra("price", 30f).putExtra("stName", "驾驶员继续教育");
        NewPaymentActivity a = Robolectric.buildActivity(NewPaymentActivity.class, intent).setup().get();
        TextView note = a.findViewById(R.id.tv_content);
        StandIn.waitFor("the topic's note", () -> note.getText().toString().startsWith("本课程为道路运输驾驶员继续教育"));
        // The price is shown with two decimals, so 30f reads as 30.00 before the suffix.
        assertEquals("30.00元", ((TextView) a.findViewById(R.id.tv_money)).getText().toString());
        // The pay tap comes only once the ID number is in the screen's NewPaymentActivity
        // preferences, since it is passed on as the idcNo extra checked below.
        StandIn.waitFor("the user's ID number", () -> !a.getSharedPreferences("NewPaymentActivity", Context.MODE_PRIVATE).getString("idcNo", "").isEmpty());

        Screens.click(a, R.id.tv_pay3);
        Intent profile = shadowOf(a).getNextStartedActivity();
        assertEquals(ImprovingDataActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("320102198803031236", profile.getStringExtra("idcNo"));
        // Result code 1 is what ImprovingDataActivity sets after a save (see ProfileTest), so the
        // purchase goes on to the pay step.
        shadowOf(a).receiveResult(profile, 1, new Intent());
        // Without the pay app the screen shows this dialog instead of paying, and neither a
        // specOrders entry nor an enrolment for 500001 is written.
        assertTrue(Screens.dialogTexts().contains("该微信版本不支持微信支付或者未安装微信软件"));
        assertEquals(0, StandIn.store("specOrders").size());
        assertNull(Screens.record("userStCourses", "stId", 500001));
    }

    @Test
    public void balanceCoveringThePriceBuysTheTopic() {
        Intent intent = new Intent().putExtra("orgId", "200001").putExtra("stId", 500001).putExtra("paytag", 2)
                .putExtra("price", 30f).putExtra("stName", "驾驶员继续教育");
        PaymentActivity a = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        TextView pay = a.findViewById(R.id.tv_pay3);
        // The button's label is the cue that the balance has loaded.
        StandIn.waitFor("the balance", () -> "余额购买".equals(pay.getText().toString()));
        // The balance of 50 is shown with two decimals.
        assertEquals("50.00元", ((TextView) a.findViewById(R.id.tv_money1)).getText().toString());
        StandIn.waitFor("the user's ID number", () -> !a.getSharedPreferences("PaymentActivity", Context.MODE_PRIVATE).getString("idcNo", "").isEmpty());
        Screens.click(pay);
        StandIn.waitFor("the purchase", () -> a.isFinishing());
        JSONObject enrol = Screens.record("userStCourses", "stId", 500001);
        // The enrolment is written with payMark 2.
        assertEquals(2, enrol.getIntValue("payMark"));
        // The balance drops by the price, 50 - 30 = 20, and is compared within 0.001 because it is
        // a float.
        assertEquals(20f, Screens.record("users", "userId", "100003").getFloatValue("balance"), 0.001);
        // The enrolment's sn links its course rows, and topic 500001 gets two of them.
        assertEquals(2, Screens.records("userCourses", "uschSn", enrol.get("sn")).size());
    }
}

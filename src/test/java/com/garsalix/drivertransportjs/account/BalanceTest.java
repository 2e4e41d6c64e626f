/*
 * Drives the balance, top-up and payment-history screens under Robolectric against the data
 * StandIn holds after a login, checking what each screen shows and what the store records. Screens
 * are built with the extras they read, clicks go through Screens, and answers that arrive later
 * are awaited with StandIn.waitFor.
 */
package com.garsalix.drivertransportjs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AccountbalanceActivity;
import com.garsalix.drivertransportjs.SubActivity.PayRecordActivity;
import com.garsalix.drivertransportjs.SubActivity.PaybalanceActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Balance and top-up: the balance comes from the user record; WeChat pay can't pay here (no
 * WeChat app), so a top-up ends unpaid with the code's notice. Payment history lists the bills.
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {
    @Before
    public void setUp() {
        // Each test starts from reset data with the same user logged in, so the balance and bills
        // below belong to that user.
        StandIn.reset();
        StandIn.login("13800000002", "123456");
    }

    @Test
    public void balanceIsShownAndTopUpEndsUnpaid() {
        Intent intent = new Intent().putExtra("orgId", "200001").putExtra("diffentprice", 0);
        AccountbalanceActivity a = Robolectric.buildActivity(AccountbalanceActivity.class, intent).setup().get();
        TextView balance = a.findViewById(R.id.tv_account1);
        // The balance arrives after setup, so it is awaited rather than read at once.
        StandIn.waitFor("the balance", () -> "25.50".equals(balance.getText().toString()));
        Screens.click(a, R.id.tv_balance);
        Screens.click(a, R.id.tv_paysure);
        assertTrue(Screens.dialogTexts().contains("该微信版本不支持微信支付或者未安装微信软件"));
        // The refused payment leaves no entry in the recharges store.
        assertEquals(0, StandIn.store("recharges").size());
    }

    @Test
    public void topUpWithoutWeChatEndsUnpaid() {
        PaybalanceActivity a = Robolectric.buildActivity(PaybalanceActivity.class, new Intent().putExtra("orgId", "200001")).setup().get();
        Screens.click(a, R.id.tv_balance6);
        Screens.click(a, R.id.tv_pay3);
        assertTrue(Screens.dialogTexts().contains("该微信版本不支持微信支付"));
    }

    @Test
    public void payRecordsListTheBillsOfTheUser() {
        AccountbalanceActivity balance = Robolectric.buildActivity(AccountbalanceActivity.class,
                new Intent().putExtra("orgId", "200001").putExtra("diffentprice", 0)).setup().get();
        Screens.click(balance, R.id.tv_mine11);
        // Reuses the intent the balance screen started, so the record screen gets exactly the
        // extras it was sent.
        Intent started = shadowOf(balance).getNextStartedActivity();
        PayRecordActivity a = Robolectric.buildActivity(PayRecordActivity.class, started).setup().get();
        RecyclerView list = a.findViewById(R.id.lv_pay);
        // The user's list must hold bill 90002 with its amount and both kinds of payment, while
        // 90003 stays off it.
        StandIn.waitFor("the bills", () -> Screens.texts(list).contains("90002"));
        assertTrue(Screens.texts(list).contains("0.50元"));
        assertTrue(Screens.texts(list).contains("余额付款"));
        assertTrue(Screens.texts(list).contains("账户充值"));
        assertTrue(!Screens.texts(list).contains("90003"));
    }
}

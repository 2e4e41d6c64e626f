/*
 * Drives the two registration screens end to end: each test fills a form, picks entries from the
 * popup lists through Screens, then reads stored records to check what was saved. finish holds the
 * shared tail of both forms: the two passwords, the mobile, the SMS code requested through tv_code
 * and read back with Screens.lastCode, then the submit through tv_sure. Tests that expect a
 * refusal check the dialog text and that no matching user record was written. setUp only resets
 * StandIn and logs nobody in.
 */
package com.garsalix.drivertransportjs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.DriverRegistrationActivity;
import com.garsalix.drivertransportjs.SubActivity.IndividualRegistrationActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A driver registers under a company; an individual driver registers in a region and trade. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    @Before
    public void setUp() {
        StandIn.reset();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Passwords, mobile and the SMS code sent to it, then the submit. */
    private static void finish(Activity a, int pwd, int pwd2, int mobile, int code, String number) {
        type(a, pwd, "123456");
        type(a, pwd2, "123456");
        type(a, mobile, number);
        // The code is typed only after the success toast appears; the code typed is what
        // Screens.lastCode returns for the same number.
        Screens.click(a, R.id.tv_code);
        StandIn.waitFor("the code", () -> "验证码获取成功".equals(ShadowToast.getTextOfLatestToast()));
        type(a, code, Screens.lastCode(number));
        Screens.click(a, R.id.tv_sure);
        // The test treats a finishing activity with result code 1 as a completed registration.
        StandIn.waitFor("the registration", a::isFinishing);
        assertEquals(1, shadowOf(a).getResultCode());
    }

    @Test
    public void driverRegistersUnderTheCompanyFound() {
        DriverRegistrationActivity a = Robolectric.buildActivity(DriverRegistrationActivity.class, new Intent()).setup().get();
        // tv_drivierregistration opens a popup, where 顺达 is typed into ed_drregistration and
        // tv_drregistration15 is clicked; row 0 of lv_driver is then picked, and the full company
        // name must land on the label.
        Screens.click(a, R.id.tv_drivierregistration);
        ((EditText) Screens.popup().findViewById(R.id.ed_drregistration)).setText("顺达");
        Screens.click(Screens.popup().findViewById(R.id.tv_drregistration15));
        Screens.pick(R.id.lv_driver, 0);
        assertEquals("南京顺达货运有限公司", ((TextView) a.findViewById(R.id.tv_drivierregistration)).getText().toString());
        type(a, R.id.et_drregistration, "王五");
        // re_registration4 opens lv_choicecompany; position 1 is the pick that the assertion later
        // reads back as sex F.
        Screens.click(a, R.id.re_registration4);
        Screens.pick(R.id.lv_choicecompany, 1);
        finish(a, R.id.et_drregistration2, R.id.et_drregistration3, R.id.et_drregistration4, R.id.et_drregistration5, "13900000009");
        JSONObject user = Screens.record("users", "userMobile", "13900000009");
        assertEquals("王五", user.getString("userName"));
        assertEquals("F", user.getString("sex"));
        // The company link lives in a separate userOrgs record keyed by the new userId, so the
        // test joins the two stores here and expects orgId 200002.
        assertEquals("200002", Screens.record("userOrgs", "userId", user.getString("userId")).getString("orgId"));
    }

    @Test
    public void driverWithoutCompanyIsRefused() {
        DriverRegistrationActivity a = Robolectric.buildActivity(DriverRegistrationActivity.class, new Intent()).setup().get();
        // Submitting the untouched form stops at the company check: the dialog must show the
        // company prompt, and no user named 王五 may exist afterwards.
        Screens.click(a, R.id.tv_sure);
        assertTrue(Screens.dialogTexts().contains("请选择您的企业"));
        assertNull(Screens.record("users", "userName", "王五"));
    }

    /** Opens individual registration and picks the second city and that city's second district. */
    private static IndividualRegistrationActivity individualWithCityAndDistrict() {
        IndividualRegistrationActivity a = Robolectric.buildActivity(IndividualRegistrationActivity.class, new Intent()).setup().get();
        TextView city = a.findViewById(R.id.tv_registration2);
        // Waiting on each label's prompt text orders the steps, so the city list is used before
        // the district list and each before its pick.
        StandIn.waitFor("the cities", () -> "选择市".equals(city.getText().toString()));
        Screens.click(a, R.id.re_registration1);
        Screens.pick(R.id.lv_strationcity, 1);
        TextView district = a.findViewById(R.id.tv_registration3);
        StandIn.waitFor("the districts", () -> "选择区县".equals(district.getText().toString()));
        Screens.click(a, R.id.re_registration2);
        // Districts reuse the list id lv_strationcity, so position 1 here is the second district
        // of the city picked above.
        Screens.pick(R.id.lv_strationcity, 1);
        return a;
    }

    @Test
    public void individualDriverRegistersInTheDistrictAndTradePicked() {
        IndividualRegistrationActivity a = individualWithCityAndDistrict();
        // The province label is filled without a pick of its own; the adId expected later, 320102,
        // is the code of the district picked.
        assertEquals("江苏省", ((TextView) a.findViewById(R.id.tv_registration1)).getText().toString());
        TextView trade = a.findViewById(R.id.tv_registration5);
        StandIn.waitFor("the trades", () -> "点此选择".equals(trade.getText().toString()));
        Screens.click(a, R.id.re_registration3);
        // Position 0 of lv_choicecompany opened by re_registration3 is the trade, stored later as
        // ftId 100001.
        Screens.pick(R.id.lv_choicecompany, 0);
        type(a, R.id.et_registration, "赵六");
        Screens.click(a, R.id.re_registration4);
        Screens.pick(R.id.lv_choicecompany, 0);
        type(a, R.id.et_registration1, "320102199001010016");
        finish(a, R.id.et_registration2, R.id.et_registration3, R.id.et_registration4, R.id.et_registration5, "13900000008");
        JSONObject user = Screens.record("users", "userMobile", "13900000008");
        assertNotNull(user);
        assertEquals("320102", user.getString("adId"));
        assertEquals("100001", user.getString("ftId"));
        assertEquals("320102199001010016", user.getString("idcNo"));
    }

    @Test
    public void changingTheCityDropsTheDistrictPickedInTheOldOne() {
        IndividualRegistrationActivity a = individualWithCityAndDistrict();
        TextView district = a.findViewById(R.id.tv_registration3);
        Screens.click(a, R.id.re_registration1);
        // Picking another city must clear the district: its label returns to the prompt, and the
        // submit is refused with the district message.
        Screens.pick(R.id.lv_strationcity, 2);
        StandIn.waitFor("the other city's districts", () -> "选择区县".equals(district.getText().toString()));
        Screens.click(a, R.id.tv_sure);
        assertTrue(Screens.dialogTexts().contains("请您选择到市区划"));
    }
}

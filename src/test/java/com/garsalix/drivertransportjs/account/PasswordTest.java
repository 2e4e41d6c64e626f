/*
 * Tests the forgotten-password reset and the password change: missing or mismatched input is
 * refused on the spot with a toast and the screen stays open, while a successful request closes
 * the screen and leaves the users store holding MD5.encodeByMd5AndSalt of the new password.
 */
package com.garsalix.drivertransportjs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.ForgetPasswordActivity;
import com.garsalix.drivertransportjs.SubActivity.ModifyPasswordActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.utils.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password reset by SMS code, and the change of password of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Before
    public void setUp() {
        // No login here: the reset runs for a logged-out user, and the change tests log in
        // themselves.
        StandIn.reset();
    }

    /**
     * Fills an EditText of the screen by id.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class, new Intent()).setup().get();
        type(a, R.id.ed_forgetword, "13800000001");
        Screens.click(a, R.id.sent_code);
        // The code request is answered asynchronously; the success toast marks it.
        StandIn.waitFor("the code", () -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // Screens.lastCode gives the code last sent to that number, typed as the user would.
        type(a, R.id.ed_forgetword1, Screens.lastCode("13800000001"));
        type(a, R.id.ed_forgetword2, "654321");
        type(a, R.id.ed_forgetword3, "654321");
        Screens.click(a, R.id.tv_sure);
        // Finishing the screen is the sign the reset went through.
        StandIn.waitFor("the reset", a::isFinishing);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // The store keeps the salted hash, so the expected value is built with the same MD5
        // helper.
        assertEquals(MD5.encodeByMd5AndSalt("654321"), Screens.record("users", "userId", "100001").getString("userPwd"));
    }

    @Test
    public void resetWithoutCodeIsRefused() {
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class, new Intent()).setup().get();
        type(a, R.id.ed_forgetword2, "654321");
        type(a, R.id.ed_forgetword3, "654321");
        // With the code field left empty, the screen refuses with a toast and does not finish.
        Screens.click(a, R.id.tv_sure);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void loggedInUserChangesPassword() {
        StandIn.login("13800000001", "123456");
        ModifyPasswordActivity a = Robolectric.buildActivity(ModifyPasswordActivity.class, new Intent()).setup().get();
        // Only the new password and its confirmation are typed; the login supplies the user.
        type(a, R.id.ed_modifyword2, "abcdef");
        type(a, R.id.ed_modifyword3, "abcdef");
        Screens.click(a, R.id.tv_sure);
        StandIn.waitFor("the change", a::isFinishing);
        assertEquals(MD5.encodeByMd5AndSalt("abcdef"), Screens.record("users", "userId", "100001").getString("userPwd"));
    }

    @Test
    public void differentConfirmationIsRefused() {
        StandIn.login("13800000001", "123456");
        ModifyPasswordActivity a = Robolectric.buildActivity(ModifyPasswordActivity.class, new Intent()).setup().get();
        type(a, R.id.ed_modifyword2, "abcdef");
        type(a, R.id.ed_modifyword3, "abcdeg");
        // abcdef and abcdeg differ only in the last letter, which is enough for a refusal.
        Screens.click(a, R.id.tv_sure);
        assertEquals("两次密码输入不一致，请确认", ShadowToast.getTextOfLatestToast());
        assertTrue(!a.isFinishing());
    }
}

/*
 * Drives LoginActivity by typing into its fields, clicking with Screens.click, and then reading
 * the latest toast, the started intent and UserManger's state. setUp resets StandIn before it
 * builds the activity, so each test starts from a fresh StandIn store. Steps that depend on the
 * server's answer go through StandIn.waitFor with a condition instead of asserting at once. A
 * successful login is followed through to the splash screen, and a refused one leaves UserManger
 * logged out.
 */
package com.garsalix.drivertransportjs.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.garsalix.drivertransportjs.LoginActivity;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.SplashActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.utils.UserManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Login by password and by SMS code (the stand-in checks the account and the code it sent), the
 * empty-field and wrong-number checks, a refused password, the first back press, and a user
 * already logged in passing straight on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Built anew in setUp for each test, after the reset.
     */
    private LoginActivity login;

    @Before
    public void setUp() {
        // Must run before the build, because a logged-in user makes the built LoginActivity pass
        // straight on to the splash screen, as loggedInUserPassesOn shows.
        StandIn.reset();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Sets the text directly on the view with that id; the cast throws ClassCastException if the
     * id is not an EditText.
     */
    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    /**
     * The shared ending of both successful login paths, password and SMS code.
     */
    private void assertOpensSplash() {
        // peek rather than get, so the intent stays queued for the next line to take off.
        StandIn.waitFor("the login answer", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Compares the whole flags value, so any other flag set alongside FLAG_ACTIVITY_CLEAR_TOP
        // would fail this.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(login.isFinishing());
        assertTrue(UserManger.isLogin());
        // The name comes from the login answer that UserManger stored.
        assertEquals("王建国", UserManger.getUserInfo().getData().getUserName());
    }

    @Test
    public void passwordLoginOpensTheApp() {
        type(R.id.et_user_login, "13800000001");
        type(R.id.et_password_login, "123456");
        Screens.click(login, R.id.btn_login);
        assertOpensSplash();
    }

    @Test
    public void smsCodeLoginWithTheCodeSent() {
        // img_change1 is clicked first here, as in wrongMobileGetsNoCode; img_change2 then asks
        // for a code for the typed number.
        Screens.click(login, R.id.img_change1);
        type(R.id.et_user_login, "13800000001");
        Screens.click(login, R.id.img_change2);
        StandIn.waitFor("the code sent", () -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read back from the first entry of StandIn's "vcodes" store, so the test
        // types whatever code was issued rather than a fixed one.
        type(R.id.et_message_login, StandIn.store("vcodes").getJSONObject(0).getString("vcode"));
        Screens.click(login, R.id.btn_login_message);
        assertOpensSplash();
    }

    @Test
    public void emptyAccountIsRefused() {
        type(R.id.et_password_login, "123456");
        Screens.click(login, R.id.btn_login);
        assertEquals("请输入手机号或身份证号", ShadowToast.getTextOfLatestToast());
        // Null means the refused click started no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongMobileGetsNoCode() {
        Screens.click(login, R.id.img_change1);
        // Seven digits, so the check fails before any request is made: the toast is read at once
        // without waiting, and "vcodes" stays empty.
        type(R.id.et_user_login, "1380000");
        Screens.click(login, R.id.img_change2);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandIn.store("vcodes").size());
    }

    @Test
    public void wrongPasswordIsRefusedByTheServer() {
        type(R.id.et_user_login, "13800000001");
        // The account is right but the password differs; the refusal is a toast from the server's
        // answer, so it is awaited.
        type(R.id.et_password_login, "654321");
        Screens.click(login, R.id.btn_login);
        StandIn.waitFor("the refusal", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManger.isLogin());
    }

    @Test
    public void firstBackPressOnlyWarns() {
        // Called directly rather than through a key event.
        login.onBackPressed();
        assertEquals("再按一次离开驾运宝", ShadowToast.getTextOfLatestToast());
        // Only one press is made, so leaving on a second press is not exercised.
        assertFalse(login.isFinishing());
    }

    @Test
    public void loggedInUserPassesOn() {
        // The login comes before the activity exists, so its startup already sees a logged-in
        // user.
        StandIn.login("13800000001", "123456");
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No wait is needed: the splash intent is already queued when setup() returns.
        assertEquals(SplashActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}

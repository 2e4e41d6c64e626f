package com.garsalix.drivertransportjs.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.MainActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start run (README "Start"): the stand-in server starts, the manifest's launcher activity is
 * created and taken through its first screens (splash, the home tab of a guest, the login asked
 * for on the "me" tab, the seeded driver's login, then the three tabs), and each screen's shown
 * texts and a drawing of it are written under target/start/. Also the shell's smoke test.
 * Run alone: mvn -B test -Dtest=StartAppTest
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartAppTest {
    private int step;

    @After
    public void tearDown() {
        Screens.close();
    }

    @Test
    public void start() throws Exception {
        StandIn.reset();
        // Granted as a user would: the main screen asks for these a second (real time) after it
        // opens, and the request would otherwise land among the screens this run opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("a launcher activity in the manifest", launch);

        Activity splash = open(launch);
        record(splash, "splash");
        Screens.idleFor(1500);

        Activity main = open(next(splash));
        assertTrue(main instanceof MainActivity);
        StandIn.waitFor("the guest's home", () -> Screens.texts(main).contains("欢迎游客登陆"));
        StandIn.waitFor("the modules", () -> Screens.texts(main).contains("日常培训"));
        record(main, "home-guest");

        Screens.click(main, R.id.radiobtn_mine);
        StandIn.waitFor("the login prompt", () -> Screens.dialogTexts().contains("当前用户未登录"));
        record(Screens.dialog().getWindow().getDecorView(), "me-guest-prompt");
        Screens.dialog().findViewById(R.id.positiveButton).performClick();

        Activity login = open(next(main));
        record(login, "login");
        ((EditText) login.findViewById(R.id.et_user_login)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password_login)).setText("123456");
        Screens.click(login, R.id.btn_login);
        StandIn.waitFor("the login", () -> shadowOf(login).peekNextStartedActivity() != null);

        Activity splash2 = open(next(login));
        Screens.idleFor(1500);
        Activity home = open(next(splash2));
        StandIn.waitFor("the user's home", () -> Screens.texts(home).contains("你好，王建国"));
        StandIn.waitFor("the company", () -> Screens.texts(home).contains("南京安运客运有限公司"));
        StandIn.waitFor("the update offer", () -> Screens.dialogTexts().contains("发现新版本"));
        record(Screens.dialog().getWindow().getDecorView(), "update-offer");
        Screens.dialog().findViewById(R.id.tv_cancel).performClick();
        record(home, "home");

        Screens.click(home, R.id.radiobtn_find);
        StandIn.waitFor("the news", () -> Screens.texts(home).contains("全省道路运输安全生产工作会议召开"));
        record(home, "messages");

        Screens.click(home, R.id.radiobtn_mine);
        StandIn.waitFor("the points", () -> Screens.texts(home).contains("我的") && Screens.texts(home).contains("王建国"));
        record(home, "me");
        assertEquals(8, step);
    }

    private Activity open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Screens.open(cls, intent);
    }

    private static Intent next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opens the next screen", intent);
        return intent;
    }

    private void record(Activity a, String name) {
        record(a.getWindow().getDecorView(), name);
    }

    private void record(android.view.View root, String name) {
        step++;
        Screens.record(String.format("%02d-%s", step, name), root);
    }
}

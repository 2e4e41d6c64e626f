/*
 * Each test builds the screen it checks, either directly with Robolectric or through Screens.open.
 * It then clicks entries and compares the intent each click starts, or the texts and dialogs
 * shown. setUp only resets StandIn, so tests that need a user log in themselves, and the
 * recruitment test runs as a guest.
 */
package com.garsalix.drivertransportjs.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.garsalix.drivertransportjs.LoginActivity;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AbountMeActivity;
import com.garsalix.drivertransportjs.SubActivity.ModifyPasswordActivity;
import com.garsalix.drivertransportjs.SubActivity.PersonalInformationActivity;
import com.garsalix.drivertransportjs.SubActivity.SettingActivity;
import com.garsalix.drivertransportjs.SubActivity.SexActivity;
import com.garsalix.drivertransportjs.activity.MainActivity;
import com.garsalix.drivertransportjs.recruit.RecruitActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.utils.UserManger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Me: the profile with its editors, the settings with logout, and recruitment's own posts asking
 * a guest to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    @Before
    public void setUp() {
        // No login here, unlike the other test classes.
        StandIn.reset();
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    @Test
    public void profileShowsTheUserAndOpensItsEditors() {
        StandIn.login("13800000001", "123456");
        // Built directly rather than through Screens.open, so tearDown's Screens.close does not
        // destroy it.
        PersonalInformationActivity a = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        // The profile values are awaited through one of them; once it shows, the name and the sex
        // label are checked without waiting.
        StandIn.waitFor("the profile", () -> Screens.texts(a).contains("320102199001011234"));
        assertTrue(Screens.texts(a).contains("王建国"));
        assertTrue(Screens.texts(a).contains("男"));
        Screens.click(a, R.id.re_sex);
        Intent sex = shadowOf(a).getNextStartedActivity();
        assertEquals(SexActivity.class.getName(), sex.getComponent().getClassName());
        // The extra carries the code "M", not the label the profile shows.
        assertEquals("M", sex.getStringExtra("sex"));
    }

    @Test
    public void settingsOpenTheirPagesAndLogOut() {
        StandIn.login("13800000001", "123456");
        // MainActivity is opened first so the test can check that logging out from settings also
        // finishes it.
        MainActivity main = Screens.open(MainActivity.class, null);
        // Lets MainActivity's startup requests finish before the settings screen is driven.
        Screens.settle();
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Screens.click(a, R.id.re_modify_password);
        // Each getNextStartedActivity takes one intent off the queue, so clicks and checks must
        // alternate in this order.
        assertEquals(ModifyPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Screens.click(a, R.id.re_about);
        assertEquals(AbountMeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Screens.click(a, R.id.re_privacy);
        // The privacy entry starts an intent with a data URI instead of a component.
        assertEquals("https://www.company.example/safepolicy.html", shadowOf(a).getNextStartedActivity().getDataString());
        Screens.click(a, R.id.tv_logout);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UserManger.isLogin());
        // After logout, getUserInfo still returns an object, but its data is null.
        assertNull(UserManger.getUserInfo().getData());
        assertTrue(main.isFinishing());
    }

    @Test
    public void guestIsAskedToLogInForOwnPosts() {
        // Runs with no login and an empty orgId extra.
        RecruitActivity a = Robolectric.buildActivity(RecruitActivity.class, new Intent().putExtra("orgId", "")).setup().get();
        TabLayout tabs = a.findViewById(R.id.tab_FindFragment_title2);
        // Selecting the tab at index 1 is what brings up the login prompt for a guest.
        tabs.getTabAt(1).select();
        StandIn.waitFor("the login prompt", () -> Screens.dialogTexts().contains("当前用户未登录"));
    }
}

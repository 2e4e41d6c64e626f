/*
 * Covers a company's personnel screens with user 13800000001 logged in: the practitioners tab, the
 * add forms for practitioners, users and owners, and an authority's region view. Results are
 * checked by reading StandIn.store directly. place finds the userOrgs link between a user and a
 * company, whose mark and eeMark fields the tests assert. addForm and fill share one path: build
 * the form with orgId 200001, type a name and mobile, and press tv_sure. Expected outcomes are
 * matched by toast or dialog text.
 */
package com.garsalix.drivertransportjs.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.business.management.AddNewOwnerActivity;
import com.garsalix.drivertransportjs.business.management.AddNewPractitonersActivity;
import com.garsalix.drivertransportjs.business.management.AddNewUsersActivity;
import com.garsalix.drivertransportjs.business.management.PersonnelManagementActivity;
import com.garsalix.drivertransportjs.business.management.UnitPersonnelManagementActivity;
import com.garsalix.drivertransportjs.business.management.fragment.UserManagementFragment;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.utils.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A company's personnel: the tabs, adding or importing a practitioner, adding a user, quitting one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class PersonnelTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
    }

    /**
     * Linear scan of userOrgs returning the first link whose userId and orgId both match, or null;
     * a missing link makes the callers' getIntValue throw a NullPointerException.
     */
    private static JSONObject place(String userId, String orgId) {
        JSONArray places = StandIn.store("userOrgs");
        for (int i = 0; i < places.size(); i++) {
            JSONObject p = places.getJSONObject(i);
            if (userId.equals(p.getString("userId")) && orgId.equals(p.getString("orgId"))) return p;
        }
        return null;
    }

    /**
     * The practitioner and user forms both use ed_practitioners and ed_practitioners1, so fill
     * serves both.
     */
    private static void fill(Activity form, String name, String mobile) {
        ((EditText) form.findViewById(R.id.ed_practitioners)).setText(name);
        ((EditText) form.findViewById(R.id.ed_practitioners1)).setText(mobile);
        Screens.click(form.findViewById(R.id.tv_sure));
    }

    private static void addForm(String name, String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNewPractitonersActivity.class).putExtra("orgId", "200001");
        fill(Robolectric.buildActivity(AddNewPractitonersActivity.class, intent).setup().get(), name, mobile);
    }

    @Test
    public void practitionersTabListsTheWorkingOnesAndQuitsOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonnelManagementActivity.class).putExtra("orgId", "200001");
        final PersonnelManagementActivity screen = Robolectric.buildActivity(PersonnelManagementActivity.class, intent).setup().get();
        final View tab = screen.findViewById(R.id.lv_practitioners);
        StandIn.waitFor("the practitioners", () -> Ui.shows(tab, "陈立") && Ui.shows(tab, "王建国"));
        // 杨帆 must not appear in the tab at all.
        assertNull("杨帆 has left", Ui.withText(tab, "杨帆"));

        // The row is two levels above the name's text view; 离职 is clicked inside that row, so the
        // quit targets 陈立.
        View row = (View) Ui.withText(tab, "陈立").getParent().getParent();
        Ui.click(row, "离职");
        Ui.clickInDialog("确定");
        StandIn.waitFor("the quit", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the quit, the link of user 100101 to 200001 must have mark 2, where the
        // new-practitioner test expects mark 1.
        assertEquals(2, place("100101", "200001").getIntValue("mark"));
    }

    @Test
    public void newPractitionerBecomesAUserOfTheCompany() {
        addForm("陈十", "13800000107");
        StandIn.waitFor("the add", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray users = StandIn.store("users");
        // The new user is taken as the last entry of users, so the test relies on the add
        // appending to the store.
        JSONObject user = users.getJSONObject(users.size() - 1);
        assertEquals("13800000107", user.getString("userAccount"));
        // The stored password must differ from the salted MD5 of 123456.
        assertNotEquals("no fixed password", MD5.encodeByMd5AndSalt("123456"), user.getString("userPwd"));
        JSONObject place = place(user.getString("userId"), "200001");
        assertEquals(1, place.getIntValue("eeMark"));
        assertEquals(1, place.getIntValue("mark"));
    }

    @Test
    public void takenMobileOffersToImportThatPerson() {
        addForm("郑强", "13800000106");
        StandIn.waitFor("the import question", () -> Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                "账户名或手机号已存在，是否引入？"));
        Ui.clickInDialog("是");
        StandIn.waitFor("the import", () -> "引入成功".equals(ShadowToast.getTextOfLatestToast()));
        // Importing must give the existing user 100106 a link to 200001 with eeMark 1.
        assertEquals(1, place("100106", "200001").getIntValue("eeMark"));
    }

    @Test
    public void newUserIsListedAmongTheCompanysUsers() {
        Screens.click(Ui.page(new UserManagementFragment()).findViewById(R.id.img_add));
        // The fragment's add button starts its activity through the application, so the intent is
        // taken from the application's shadow and built as AddNewUsersActivity.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        fill(Robolectric.buildActivity(AddNewUsersActivity.class, intent).setup().get(), "周七", "13800000109");
        StandIn.waitFor("the add", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // A new UserManagementFragment instance is used for the check instead of the one clicked
        // above.
        final View users = Ui.page(new UserManagementFragment());
        StandIn.waitFor("the new user", () -> Ui.shows(users, "周七") && Ui.shows(users, "13800000109"));
    }

    @Test
    public void ownerWithoutNameIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNewOwnerActivity.class).putExtra("orgId", "200001");
        AddNewOwnerActivity form = Robolectric.buildActivity(AddNewOwnerActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.ed_practitioners1)).setText("13800000108");
        Screens.click(form.findViewById(R.id.tv_sure));
        // The toast is read straight after the click with no wait, and no stored user may hold the
        // mobile afterwards.
        assertEquals("请输入用户姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(StandIn.store("users").toJSONString().indexOf("13800000108") < 0);
    }

    @Test
    public void authoritySeesPractitionersOfEveryCompanyInItsRegion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnitPersonnelManagementActivity.class)
                .putExtra("adId", "320100").putExtra("channelId", "1");
        UnitPersonnelManagementActivity screen = Robolectric.buildActivity(UnitPersonnelManagementActivity.class, intent).setup().get();
        final View tab = screen.findViewById(R.id.lv_practitioners);
        StandIn.waitFor("practitioners of both Nanjing companies", () -> Ui.shows(tab, "陈立") && Ui.shows(tab, "吴军"));
    }
}

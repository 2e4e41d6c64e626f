/*
 * Drives the trainee-details screen of a certificate flow under Robolectric. setUp resets StandIn,
 * logs in, starts the activity with orgId and stId extras, and waits until the company field is
 * filled. One test checks the prefilled name and ID fields, chooses a post, confirms the popup,
 * and expects the activity to finish with result code 1 and a userStCerts record holding the post,
 * address and stId. The other clears the name and expects a refusal toast and no record.
 */
package com.garsalix.drivertransportjs.thematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.thematic.learning.AdministratorInformationcompletionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The trainee details a manager's certificate needs: prefilled from the user and company, checked,
 * confirmed in a popup and saved; the exam tab goes on with result 1.
 */
@RunWith(RobolectricTestRunner.class)
public class TraineeDetailsTest {
    private AdministratorInformationcompletionActivity a;

    @Before
    public void setUp() {
        // Reset comes before login so each test starts from the same stored records and session
        // state.
        StandIn.reset();
        StandIn.login("13800000003", "123456");
        Intent intent = new Intent().putExtra("orgId", "200001").putExtra("stId", 100102);
        a = Robolectric.buildActivity(AdministratorInformationcompletionActivity.class, intent).setup().get();
        EditText company = a.findViewById(R.id.ed_admin);
        // Both tests read fields the screen fills after it starts, so setUp holds until the
        // company field shows the expected text before any assertion runs.
        StandIn.waitFor("the company", () -> "南京安运客运有限公司".equals(company.getText().toString()));
    }

    @Test
    public void detailsAreConfirmedAndSaved() {
        assertEquals("刘学军", ((EditText) a.findViewById(R.id.ed_admin3)).getText().toString());
        assertEquals("320102198803031236", ((EditText) a.findViewById(R.id.ed_admin1)).getText().toString());
        Screens.click(a, R.id.radioButton_admin);
        Screens.click(a, R.id.tv_imput);
        assertTrue(Screens.texts(Screens.popup()).contains("工作岗位：企业负责人"));
        // The save is triggered from inside the popup by img_photo1, not by tv_imput, so the popup
        // has to be confirmed before the activity can finish.
        Screens.click(Screens.popup().findViewById(R.id.img_photo1));
        StandIn.waitFor("the save", () -> a.isFinishing());
        assertEquals(1, shadowOf(a).getResultCode());
        JSONObject cert = Screens.record("userStCerts", "userId", "100003");
        assertEquals("企业负责人", cert.getString("userPost"));
        assertEquals("南京市玄武区中山路1号", cert.getString("address"));
        assertEquals("100102", cert.getString("stId"));
    }

    @Test
    public void emptyNameIsRefused() {
        ((EditText) a.findViewById(R.id.ed_admin3)).setText("");
        Screens.click(a, R.id.tv_imput);
        assertEquals("请您输入学员姓名，才可以保存", ShadowToast.getTextOfLatestToast());
        // The refusal must come before anything is written, so no certificate record may exist for
        // the user.
        assertNull(Screens.record("userStCerts", "userId", "100003"));
    }
}

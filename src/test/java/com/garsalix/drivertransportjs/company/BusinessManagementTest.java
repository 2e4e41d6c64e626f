package com.garsalix.drivertransportjs.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.business.management.BussinessManagementActivity;
import com.garsalix.drivertransportjs.business.management.PersonnelManagementActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Companies of a region, searched by name; a company opens its personnel. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class BusinessManagementTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
    }

    @Test
    public void companyFoundByNameOpensItsPersonnel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BussinessManagementActivity.class)
                .putExtra("adId", "320104").putExtra("channelId", "1");
        BussinessManagementActivity screen = Robolectric.buildActivity(BussinessManagementActivity.class, intent).setup().get();
        final View list = screen.findViewById(R.id.lv_bussiness);
        StandIn.waitFor("the region's companies", () -> Ui.shows(list, "南京顺达货运有限公司"));
        assertNull(Ui.withText(list, "南京安运客运有限公司"));

        ((EditText) screen.findViewById(R.id.ed_business)).setText("安运");
        Screens.click(screen.findViewById(R.id.tv_serach));
        StandIn.waitFor("no match in this region", () -> !Ui.shows(list, "南京顺达货运有限公司"));

        ((EditText) screen.findViewById(R.id.ed_business)).setText("顺达");
        Screens.click(screen.findViewById(R.id.tv_serach));
        StandIn.waitFor("the match", () -> Ui.shows(list, "南京顺达货运有限公司"));
        Screens.click((View) Ui.withText(list, "南京顺达货运有限公司").getParent());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PersonnelManagementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("200002", next.getStringExtra("orgId"));
    }
}

package com.garsalix.drivertransportjs.company;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionBaseinfoActivity;
import com.garsalix.drivertransportjs.selfinspection.query.SelfinspectionHonorListActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Credit query screens, opened as the query menu opens them (idcNo and adId). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class CreditQueryTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
    }

    private static Intent query(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("idcNo", "000000000000000000").putExtra("adId", "320102");
    }

    @Test
    public void baseInfoShowsThePractitioner() {
        final SelfinspectionBaseinfoActivity screen = Robolectric.buildActivity(SelfinspectionBaseinfoActivity.class,
                query(SelfinspectionBaseinfoActivity.class)).setup().get();
        final TextView name = screen.findViewById(R.id.ac_selfInsBaseInfo_tv_pracName);
        StandIn.waitFor("the base info", () -> name.getText().length() > 0);
        assertEquals("王建国", name.getText().toString());
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.ac_selfInsBaseInfo_tv_mobile)).getText().toString());
    }

    @Test
    public void honoursComeInThreeGroups() {
        SelfinspectionHonorListActivity screen = Robolectric.buildActivity(SelfinspectionHonorListActivity.class,
                query(SelfinspectionHonorListActivity.class)).setup().get();
        final RecyclerView groups = screen.findViewById(R.id.ac_selfInsHonorList_rv);
        StandIn.waitFor("the honour groups", () -> groups.getAdapter() != null && groups.getAdapter().getItemCount() == 3);
    }
}

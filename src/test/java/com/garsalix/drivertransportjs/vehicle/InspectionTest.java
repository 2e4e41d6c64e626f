package com.garsalix.drivertransportjs.vehicle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AddCarUserActivity;
import com.garsalix.drivertransportjs.SubActivity.PlateNoActivity;
import com.garsalix.drivertransportjs.SubActivity.SectionInspectionActivity;
import com.garsalix.drivertransportjs.SubActivity.SubSectionInspectionActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InspectionTest {
    @Before
    public void setUp() {
        Veh.setUp();
    }

    /** A new road-section inspection opens its form with the company form's items; driver and plate are picked. */
    @Test
    public void newInspectionOpensItsForm() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SectionInspectionActivity.class).putExtra("orgId", "200001");
        SectionInspectionActivity list = Robolectric.buildActivity(SectionInspectionActivity.class, start).setup().get();
        Veh.click(list, R.id.tv_section);
        StandIn.waitFor("the inspection form", () -> shadowOf(list).peekNextStartedActivity() != null);

        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(SubSectionInspectionActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("道路运输车辆路段排查表", Veh.last("loopholeExams").getString("formName"));
        SubSectionInspectionActivity inspection = Robolectric.buildActivity(SubSectionInspectionActivity.class, form).setup().get();
        ExpandableListView items = inspection.findViewById(R.id.secion_expandablelistview);
        StandIn.waitFor("the check items", () -> items.getExpandableListAdapter() != null);
        assertEquals(2, items.getExpandableListAdapter().getGroupCount());
        assertEquals("请添加驾驶员", ((TextView) inspection.findViewById(R.id.tv_user1)).getText().toString());

        pick(inspection, R.id.re_secion3, AddCarUserActivity.class, "孙立");
        assertEquals("孙立", ((TextView) inspection.findViewById(R.id.tv_user1)).getText().toString());
        pick(inspection, R.id.re_secion4, PlateNoActivity.class, "苏A88888");
        assertEquals("苏A88888", ((TextView) inspection.findViewById(R.id.tv_user3)).getText().toString());
    }

    /** Opens the picker a row of the form starts, picks the row showing the text, hands back the choice. */
    private static void pick(Activity form, int row, Class<? extends Activity> pickerClass, String text) {
        Veh.click(form, row);
        Intent start = shadowOf(form).getNextStartedActivity();
        assertEquals(pickerClass.getName(), start.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(pickerClass, start).setup().get();
        Veh.pickRow(picker, text);
        shadowOf(form).receiveResult(start, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}

/*
 * Checks the points-record screen for a logged-in account. The test opens the date dialog from
 * tv_date and sets its two number pickers to a year and a month. It then confirms and asserts on
 * the date label and on the rows of lv_integral. setUp resets StandIn and logs in before each
 * test, so each test starts from the same account.
 */
package com.garsalix.drivertransportjs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.IntegralRecordActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The user's point changes, month by month. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000002", "123456");
    }

    /**
     * Collects each NumberPicker under the view depth-first, in child order, so the first picker
     * met in the tree sits at out index 0. The test takes index 0 as the year column and index 1
     * as the month column. A view that is neither a picker nor a group adds nothing.
     */
    private static void pickers(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) out.add((NumberPicker) view);
        else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) pickers(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void pointsOfThePickedMonthAreListed() {
        IntegralRecordActivity a = Robolectric.buildActivity(IntegralRecordActivity.class, new Intent()).setup().get();
        Screens.click(a, R.id.tv_date);
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> columns = new ArrayList<>();
        pickers(dialog.getWindow().getDecorView(), columns);
        columns.get(0).setValue(2024);
        // Month 3 comes back zero-padded in the label, which is why the next assertion expects
        // 2024年03月.
        columns.get(1).setValue(3);
        Screens.tap(dialog.getWindow().getDecorView(), "确定");
        assertEquals("2024年03月", ((TextView) a.findViewById(R.id.tv_date)).getText().toString());
        RecyclerView list = a.findViewById(R.id.lv_integral);
        StandIn.waitFor("the points", () -> Screens.texts(list).contains("-20"));
        List<String> shown = Screens.texts(list);
        // A frequency of exactly 1 demands that the +5 row appear once, so a list that repeated
        // the month's rows would fail here.
        assertEquals(1, Collections.frequency(shown, "+5"));
        assertTrue(shown.contains("积分兑换"));
    }
}

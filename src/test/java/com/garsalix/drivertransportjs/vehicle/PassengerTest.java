package com.garsalix.drivertransportjs.vehicle;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.passenger.record.PassengerRecordActivity;
import com.garsalix.drivertransportjs.passenger.record.SubPassengerRecordActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PassengerTest {
    @Before
    public void setUp() {
        Veh.setUp();
    }

    /** The new-record intent PassengerRecordActivity builds. */
    private SubPassengerRecordActivity newRecord() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SubPassengerRecordActivity.class)
                .putExtra("orgId", "200001").putExtra("sn", 0).putExtra("pmobile", "").putExtra("beginDate", 0L)
                .putExtra("fromAddress", "").putExtra("endDate", 0L).putExtra("toAddress", "")
                .putExtra("pname", "").putExtra("pidcNo", "");
        return Robolectric.buildActivity(SubPassengerRecordActivity.class, start).setup().get();
    }

    /** A passenger entered with name, phone, ID, boarding time and place shows in this month's list. */
    @Test
    public void passengerAddedIsListed() {
        SubPassengerRecordActivity form = newRecord();
        ((EditText) form.findViewById(R.id.ed_passenger3)).setText("赵六");
        ((EditText) form.findViewById(R.id.ed_passenger)).setText("13912345678");
        ((EditText) form.findViewById(R.id.ed_passenger4)).setText("11010519491231002X");
        Screens.click(form, R.id.tv_passenger1);
        Screens.clickInDialog("确定");
        ((EditText) form.findViewById(R.id.ed_passenger1)).setText("南京南站");
        Screens.click(form, R.id.tv_passengersure);
        StandIn.waitFor("the passenger saved", form::isFinishing);
        JSONObject saved = Screens.last("passengers");
        assertEquals("赵六", saved.getString("pname"));
        assertEquals("100001", saved.getString("userId"));

        Intent listStart = new Intent(RuntimeEnvironment.getApplication(), PassengerRecordActivity.class).putExtra("orgId", "200001");
        PassengerRecordActivity list = Robolectric.buildActivity(PassengerRecordActivity.class, listStart).setup().get();
        RecyclerView rows = list.findViewById(R.id.listview_passenger);
        StandIn.waitFor("this month's passengers", () -> Screens.rows(rows) == 1);
    }

    /** Without the passenger's name the record is refused. */
    @Test
    public void passengerWithoutNameIsRefused() {
        SubPassengerRecordActivity form = newRecord();
        ((EditText) form.findViewById(R.id.ed_passenger)).setText("13912345678");
        Screens.click(form, R.id.tv_passengersure);
        assertEquals("请输入乘客姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StandIn.store("passengers").size());
    }
}

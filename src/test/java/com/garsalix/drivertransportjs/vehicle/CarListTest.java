/*
 * Checks that the vehicle list screen shows the vehicles handed to it in its carList extra and
 * that it closes on back. The rows come from Screens.post and are mapped into CarBean with
 * fastjson. The whole intent then makes a Parcel round trip before the activity is built, so the
 * rows must survive Android marshalling.
 */
package com.garsalix.drivertransportjs.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.CarActivity;
import com.garsalix.drivertransportjs.bean.CarBean;
import com.garsalix.drivertransportjs.testsupport.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CarListTest {
    @Before
    public void setUp() {
        Veh.setUp();
    }

    /** The driver's vehicles, as the app fetches them, handed over in the carList extra (marshalled as Android does) and listed. */
    @Test
    public void vehiclesOfTheExtraAreListed() {
        CarBean cars = JSON.parseObject(Screens.post("sys/vehicleOrg/getVehicles/100001").toJSONString(), CarBean.class);
        // An ArrayList goes in as a Serializable extra, so the parcel round trip below exercises
        // serializing every row.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarActivity.class).putExtra("carList", new ArrayList<>(cars.getRows()));
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel must be rewound to position 0 after writing, or createFromParcel would read
        // from the end of the data.
        parcel.setDataPosition(0);
        CarActivity screen = Robolectric.buildActivity(CarActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup().get();

        ListView list = screen.findViewById(R.id.lv_car);
        assertEquals(2, list.getAdapter().getCount());
        ArrayList<String> plates = new ArrayList<>();
        // getView with a null convertView builds each row on its own, so the plates can be read
        // without laying out the ListView; only membership is checked, not order.
        for (int i = 0; i < 2; i++) plates.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_car_message)).getText().toString());
        assertTrue(plates.contains("苏A12345") && plates.contains("苏B54321"));
        Screens.click(screen, R.id.img_back2);
        assertTrue(screen.isFinishing());
    }
}

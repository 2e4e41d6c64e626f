/*
 * Links two screens through the userVtcPhotos store. The violation-course camera screen uploads a
 * photo record, and the photo list screen shows it for the training. The upload is checked first,
 * so a failure there is not mistaken for an empty grid.
 */
package com.garsalix.drivertransportjs.course;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.LearnphotoActivity;
import com.garsalix.drivertransportjs.SubActivity.TakePhotoIllegallearningActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LearnphotoTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
    }

    /** A photo taken while studying violation course 501 is among the photos of its training 51. */
    @Test
    public void photoTakenDuringTheCourseIsShown() {
        // The camera screen gets user course 501, a snapTime and the user id. No click follows, so
        // the upload waited on below comes from setup alone.
        Intent camera = new Intent(RuntimeEnvironment.getApplication(), TakePhotoIllegallearningActivity.class)
                .putExtra("uvtSn", 501).putExtra("snapTime", "00:25").putExtra("userId", "100001");
        Robolectric.buildActivity(TakePhotoIllegallearningActivity.class, camera).setup();
        StandIn.waitFor("the upload", () -> StandIn.store("userVtcPhotos").size() == 1);
        JSONObject photo = StandIn.store("userVtcPhotos").getJSONObject(0);
        // The stored uvtSn is 51, the training, not the 501 passed to the camera.
        assertEquals("51", photo.getString("uvtSn"));

        // sn 51 is that training, so the list screen asks for the photo just saved.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnphotoActivity.class).putExtra("sn", 51);
        LearnphotoActivity activity = Robolectric.buildActivity(LearnphotoActivity.class, intent).setup().get();
        GridView grid = activity.findViewById(R.id.learn_gv);

        // The adapter is set only once the list arrives, so a null adapter means it is still
        // loading.
        StandIn.waitFor("the photos", () -> grid.getAdapter() != null);
        assertEquals(1, grid.getAdapter().getCount());
    }
}

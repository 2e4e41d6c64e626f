/*
 * Drives one business training item through its head-photo gate. The first tap on the item opens a
 * photo-source dialog. The picked file comes back through the chooser result and goes into
 * ClipImageActivity, and the crop's result is handed back to the host, which uploads it and keeps
 * the photo address in its preferences. A second tap on the same item then starts the item screen,
 * whose courses and progress come from the server. Robolectric never runs a started activity by
 * itself, so each step pulls the next started intent and builds or answers it by hand.
 */
package com.garsalix.drivertransportjs.thematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.ClipImageActivity;
import com.garsalix.drivertransportjs.SubActivity.SubBusinessManagemenSafeLearnActivity;
import com.garsalix.drivertransportjs.specifiedLearning.business.CourseSupermarketBusinessFragment;
import com.garsalix.drivertransportjs.specifiedLearning.business.SubCourseLearnBusinessItemActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Business training items: learning needs a head photo, so the first tap asks for one; once it is
 * cropped and uploaded the item opens with its courses and progress.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessItemTest {
    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000003", "123456");
        // The picked photo is a file the app reads from storage, so the read permission is granted
        // before the flow starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void itemOpensWithItsCoursesOnceAHeadPhotoIsUploaded() throws Exception {
        Intent start = new Intent().putExtra("readInterval", 1).putExtra("Mark", 1).putExtra("orgId", "200001")
                .putExtra("ftId", 0).putExtra("adId", "320102").putExtra("photoMark", 1);
        SubBusinessManagemenSafeLearnActivity host = Robolectric.buildActivity(SubBusinessManagemenSafeLearnActivity.class, start).setup().get();
        // The host adds the items fragment itself, and index 0 takes the first fragment it holds
        // after setup.
        CourseSupermarketBusinessFragment items = (CourseSupermarketBusinessFragment) host.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = items.getView().findViewById(R.id.lv_coursesuperbusinessmarket);
        StandIn.waitFor("the items", () -> Screens.texts(list).contains("客运安全业务学习"));
        // The same percentage must show again on the item screen at the end, so list and item
        // agree on progress.
        assertTrue(Screens.texts(list).contains("57%"));

        // First tap, while no photo is stored: it opens the photo-source dialog instead of the
        // item.
        Screens.click(list.findViewById(R.id.re_specified1));
        Screens.clickInDialog("从手机中选择照片");
        // A real 120 x 160 PNG written to the cache dir is what the chooser hands back, so the
        // crop screen has an image it can decode.
        File picked = new File(items.getContext().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent chooser = shadowOf(host).getNextStartedActivity();
        // The chooser result carries the file's URI, and the host answers it by starting the crop
        // screen, which the next line reads.
        shadowOf(host).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent clipIntent = shadowOf(host).getNextStartedActivity();
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, clipIntent).setup().get();
        // Confirming the crop sets the clip screen's result, which is then delivered to the host
        // as the system would deliver it.
        Screens.click(clip, R.id.tv_clip_sure);
        shadowOf(host).receiveResult(clipIntent, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        // The upload runs as a background request; a non-empty photoUrl in the fragment's
        // preferences marks it done, and waitFor then settles any request still under way.
        StandIn.waitFor("the head photo", () -> !host.getSharedPreferences("CourseSupermarketBusinessFragment", Context.MODE_PRIVATE).getString("photoUrl", "").isEmpty());

        // Second tap on the same row: with a photo on record it now starts the item screen, whose
        // sn extra must be 4601.
        Screens.click(list.findViewById(R.id.re_specified1));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(4601, started.getIntExtra("sn", 0));
        SubCourseLearnBusinessItemActivity item = Robolectric.buildActivity(SubCourseLearnBusinessItemActivity.class, started).setup().get();
        ListView courses = item.findViewById(R.id.lv_course);
        StandIn.waitFor("the item's courses", () -> Screens.texts(courses).contains("道路交通事故警示教育"));
        // The seeded progress must mark at least one of the item's courses as already learned.
        assertTrue(Screens.texts(courses).contains("已学习"));
        assertEquals("57%", ((TextView) item.findViewById(R.id.tv_actualChLength)).getText().toString());
    }
}

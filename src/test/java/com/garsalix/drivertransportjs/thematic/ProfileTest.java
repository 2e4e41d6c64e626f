/*
 * Walks ImprovingDataActivity through picking a head photo from a file, cropping it in
 * ClipImageActivity and uploading it, then filling the ID field and a spinner and saving the user
 * record. The picker and crop screens are never run for real. Each started intent is taken from
 * the shadow and its result is fed back by hand, in the order the screen asks for them. A second
 * test submits without a photo and expects a toast and an open screen.
 */
package com.garsalix.drivertransportjs.thematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.ClipImageActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.thematic.learning.ImprovingDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Completing the profile before continuing education: a head photo picked, cropped to a square
 * (ClipImageActivity) and uploaded, then ID, licence, education, office and sex saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Rebuilt before every test, so no photo or field text carries over between tests.
     */
    private ImprovingDataActivity a;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000003", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The idcNo extra is empty, so the tests type the ID number into the field themselves.
        a = Robolectric.buildActivity(ImprovingDataActivity.class, new Intent().putExtra("idcNo", "")).setup().get();
    }

    @Test
    public void photoIsCroppedAndUploadedAndTheProfileSaved() throws Exception {
        // A 300 by 200 picture, wider than tall, so the crop has to cut it down to a square; PNG
        // at quality 100 is lossless.
        File picked = new File(a.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Screens.click(a, R.id.fgt_circleview);
        // The dialog item with this text leads to the chooser intent taken next.
        Screens.clickInDialog("从手机中选择照片");
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The picked picture comes back as a file Uri in the result's data, with RESULT_OK.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent clipIntent = shadowOf(a).getNextStartedActivity();
        assertEquals(ClipImageActivity.class.getName(), clipIntent.getComponent().getClassName());
        // Built from the intent the profile screen started; the confirm tap sets the result read
        // below.
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, clipIntent).setup().get();
        Screens.click(clip, R.id.tv_clip_sure);
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        Uri cropped = shadowOf(clip).getResultIntent().getData();
        Bitmap square = BitmapFactory.decodeFile(cropped.getPath());
        // The 300 by 200 picture yields a 200 by 200 square, the length of its shorter side.
        assertEquals(200, square.getWidth());
        assertEquals(200, square.getHeight());
        // The crop screen's own result intent is handed back to the profile screen against the
        // clip intent, which leads on to the upload.
        shadowOf(a).receiveResult(clipIntent, Activity.RESULT_OK, shadowOf(clip).getResultIntent());
        // The upload counts as done once the user record with id 100003 holds a photoUrl.
        StandIn.waitFor("the uploaded photo", () -> Screens.record("users", "userId", "100003").getString("photoUrl") != null);

        ((EditText) a.findViewById(R.id.ed_id)).setText("320102198803031236");
        ((Spinner) a.findViewById(R.id.spinner_user1)).setSelection(1);
        // The submit tap comes only after the photo url is also in the screen's own preferences,
        // since a save without a head photo is refused (see missingHeadPhotoIsRefused).
        StandIn.waitFor("the photo read back", () -> !a.getSharedPreferences("ImprovingDataActivity", Context.MODE_PRIVATE).getString("photoUrl", "").isEmpty());
        Screens.click(a, R.id.tv_imput);
        StandIn.waitFor("the save", () -> a.isFinishing());
        // Result code 1 is the code PurchaseTest feeds back from this screen.
        assertEquals(1, shadowOf(a).getResultCode());
        JSONObject user = Screens.record("users", "userId", "100003");
        // The typed ID is saved as qcNo; education follows the spinner set to position 1.
        assertEquals("320102198803031236", user.getString("qcNo"));
        assertEquals("高中", user.getString("education"));
        assertEquals("2001_江北区", user.getString("tmoName"));
        assertEquals("M", user.getString("sex"));
        assertNotNull(user.getString("photoUrl"));
    }

    @Test
    public void missingHeadPhotoIsRefused() {
        ((EditText) a.findViewById(R.id.ed_id)).setText("320102198803031236");
        Screens.click(a, R.id.tv_imput);
        assertEquals("请您上传头像，方便课程学习时进行人脸识别", ShadowToast.getTextOfLatestToast());
        // The toast text is compared exactly, and the screen must stay open.
        assertTrue(!a.isFinishing());
    }
}

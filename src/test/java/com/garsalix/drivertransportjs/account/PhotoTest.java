/*
 * Tests the head-photo flows end to end under Robolectric: a picture file is written where the
 * gallery or camera would leave it, the result is fed back to the screen, and the test waits until
 * the users store holds a photoUrl for the logged-in user. Some tests kill the screen between
 * starting the camera and getting its result, and check that the rebuilt screen still uploads. One
 * test downloads the uploaded picture to check its scaling.
 */
package com.garsalix.drivertransportjs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.NewPhotoActivity;
import com.garsalix.drivertransportjs.SubActivity.TakePersonPictureActivity;
import com.garsalix.drivertransportjs.activity.MainActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The head photo: picked from the gallery or taken with the camera, scaled to fit 480 x 800, uploaded to the server. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000002", "123456");
        // Storage permissions are granted up front so the screens can read and write the picture
        // files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Runs after every test; its reflective failures propagate, hence the throws clause.
        Screens.forgetFileProviderRoots();
    }

    /** A small picture, as the gallery or the camera leaves it in a file. */
    private static File picture(File file) throws IOException {
        // The default size, 40 x 60, lies within 480 x 800.
        return picture(file, 40, 60);
    }

    private static File picture(File file, int width, int height) throws IOException {
        // The parent directory may not exist yet, for instance the image folder under external
        // storage.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A blank ARGB_8888 bitmap compressed as JPEG at quality 90 gives a readable picture
            // file.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static String photoUrl() {
        // Null until a photo has been uploaded for user 100002, the logged-in user.
        return Screens.record("users", "userId", "100002").getString("photoUrl");
    }

    @Test
    public void photoPickedFromTheGalleryBecomesTheHeadPhoto() throws IOException {
        NewPhotoActivity a = Robolectric.buildActivity(NewPhotoActivity.class, new Intent().putExtra("photoUrl1", "")).setup().get();
        // tv_uponline opens a popup whose tv_choicephoto starts the gallery chooser.
        Screens.click(a, R.id.tv_uponline);
        Screens.click(Screens.popup().findViewById(R.id.tv_choicephoto));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        File file = picture(new File(a.getCacheDir(), "gallery.jpg"));
        // The chooser's answer points at the file just written.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        StandIn.waitFor("the upload", () -> photoUrl() != null);
        assertTrue(photoUrl().startsWith("http://"));
    }

    @Test
    public void longNarrowPictureIsScaledToFitTheUploadSize() throws IOException {
        NewPhotoActivity a = Robolectric.buildActivity(NewPhotoActivity.class, new Intent().putExtra("photoUrl1", "")).setup().get();
        Screens.click(a, R.id.tv_uponline);
        Screens.click(Screens.popup().findViewById(R.id.tv_choicephoto));
        Intent chooser = shadowOf(a).getNextStartedActivity();
        File file = picture(new File(a.getCacheDir(), "panorama.jpg"), 1600, 500);
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        StandIn.waitFor("the upload", () -> photoUrl() != null);
        byte[] uploaded;
        // The uploaded picture is fetched from the stored URL with OkHttp to check its real size.
        try (okhttp3.Response answer = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(photoUrl()).build()).execute()) {
            uploaded = answer.body().bytes();
        }
        // One factor fits both sides: min(800 / 1600, 480 / 500) = min(0.5, 0.96) = 0.5, so 1600 x
        // 500 becomes 800 x 250 and the long side meets 800.
        Bitmap photo = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // scaled to fit 480 x 800, its proportions kept
        assertEquals(800, photo.getWidth());
        assertEquals(250, photo.getHeight());
    }

    @Test
    public void cameraPictureIsUploadedAndReturned() throws IOException {
        TakePersonPictureActivity a = Robolectric.buildActivity(TakePersonPictureActivity.class, new Intent()).setup().get();
        // This screen starts the camera during setup, with no click.
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Written where the screen expects it: the image folder of external storage, named by the
        // last segment of the EXTRA_OUTPUT uri.
        picture(new File(Environment.getExternalStorageDirectory(), "image/" + output.getLastPathSegment()));
        // The result carries no data; the screen has to find the picture through the output file.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        StandIn.waitFor("the upload", a::isFinishing);
        // The screen closes with result code 1 and the stored URL under url.
        assertEquals(1, shadowOf(a).getResultCode());
        assertEquals(photoUrl(), shadowOf(a).getResultIntent().getStringExtra("url"));
    }

    /** The camera a screen has started, past the permission requests the home screen makes too. */
    private static ShadowActivity.IntentForResult camera(Activity screen) {
        ShadowActivity.IntentForResult camera;
        do {
            camera = shadowOf(screen).getNextStartedActivityForResult();
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction()));
        return camera;
    }

    @Test
    public void photoTakenWhileThePhotoScreenWasKilledIsUploaded() throws IOException {
        // The same intent rebuilds the screen after it is killed.
        Intent intent = new Intent().putExtra("photoUrl1", "");
        ActivityController<NewPhotoActivity> first = Robolectric.buildActivity(NewPhotoActivity.class, intent).setup();
        Screens.click(first.get(), R.id.tv_uponline);
        Screens.click(Screens.popup().findViewById(R.id.tv_takephoto));
        // The camera's result reaches the screen rebuilt from intent, and the upload must still
        // follow.
        Screens.cameraResultAfterTheScreenWasKilled(first, camera(first.get()), intent);
        StandIn.waitFor("the upload", () -> photoUrl() != null);
    }

    @Test
    public void cameraPictureTakenWhileTheScreenWasKilledIsUploadedWithoutASecondCamera() throws IOException {
        ActivityController<TakePersonPictureActivity> first = Robolectric.buildActivity(TakePersonPictureActivity.class, new Intent()).setup();
        TakePersonPictureActivity a = Screens.cameraResultAfterTheScreenWasKilled(first, camera(first.get()), new Intent()).get();
        // The rebuilt screen must not open the camera a second time.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        StandIn.waitFor("the upload", a::isFinishing);
        assertEquals(photoUrl(), shadowOf(a).getResultIntent().getStringExtra("url"));
    }

    @Test
    public void cameraHeadPhotoTakenWhileTheMineTabWasKilledIsUploaded() throws IOException {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.click(first.get(), R.id.radiobtn_mine);
        // On the mine tab, fgt_circleview opens the dialog with the 拍摄照片 option.
        Screens.click(first.get(), R.id.fgt_circleview);
        Screens.clickInDialog("拍摄照片");
        ActivityController<MainActivity> again = Screens.cameraResultAfterTheScreenWasKilled(first, camera(first.get()), null);
        StandIn.waitFor("the upload", () -> photoUrl() != null);
        // Pending work is allowed to end before both home-screen controllers, the killed one and
        // the rebuilt one, are destroyed.
        StandIn.settle();
        first.destroy();
        again.pause().stop().destroy();
    }

    @Test
    public void cameraHeadPhotoTakenFromTheFirstLoginPromptWhileTheAppWasKilledIsUploaded() throws IOException {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // No click: right after a login the home screen offers the photo dialog by itself.
        StandIn.waitFor("the photo prompt", () -> Screens.dialogTexts().contains("拍摄照片"));
        Screens.clickInDialog("拍摄照片");
        ActivityController<MainActivity> again = Screens.cameraResultAfterTheScreenWasKilled(first, camera(first.get()), null);
        StandIn.waitFor("the upload", () -> photoUrl() != null);
        StandIn.settle();
        first.destroy();
        again.pause().stop().destroy();
    }
}

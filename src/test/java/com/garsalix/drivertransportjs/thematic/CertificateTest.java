package com.garsalix.drivertransportjs.thematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.thematic.learning.ExaminationthematiclearningFragment;
import com.garsalix.drivertransportjs.thematic.learning.examiantion.AdministratorcertificateActivity;
import com.garsalix.drivertransportjs.thematic.learning.examiantion.CertificateCompletionActivity;
import com.garsalix.drivertransportjs.thematic.learning.examiantion.ContinuingEducationActivity;
import com.garsalix.drivertransportjs.thematic.learning.examiantion.InitialposttrainingActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/**
 * Certificates: the completion certificate of a passed topic, opened from its exam tab (trainee,
 * company, hours and score from the server, a QR code that reads back as the certificate's
 * address), a manager's certificate page, and none before the topic's exam is passed; a
 * certificate page saved to the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {
    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000003", "123456");
    }

    @Test
    public void certificateShowsThePassedExamAndItsQrCode() throws Exception {
        Bundle args = new Bundle();
        args.putInt("stId", 100001);
        args.putString("orgId", "200001");
        args.putString("orgName", "南京安运客运有限公司");
        args.putString("rolename", "我是从业人员");
        args.putString("adId", "320102");
        args.putInt("position", 0);
        // Screens.host puts the fragment in a bare activity, and that activity is the one that
        // starts the certificate screen, so intents are read from it.
        Activity examTab = Screens.host(new ExaminationthematiclearningFragment(), args).getActivity();
        TextView button = examTab.findViewById(R.id.tv_exam_learning);
        // The button's label becomes the certificate text only once the exam state has arrived, so
        // the wait is on the text itself.
        StandIn.waitFor("the certificate button", () -> "查看结业证书".equals(button.getText().toString()));
        Screens.click(button);
        Intent intent = shadowOf(examTab).getNextStartedActivity();
        CertificateCompletionActivity a = Robolectric.buildActivity(CertificateCompletionActivity.class, intent).setup().get();
        TextView score = a.findViewById(R.id.tv_Fraction1);
        // Waiting on the score assumes the other fields are filled by the same answer, so they are
        // only asserted after it.
        StandIn.waitFor("the certificate", () -> "100 分".equals(score.getText().toString()));
        assertEquals("刘学军", ((TextView) a.findViewById(R.id.tv_name1)).getText().toString());
        assertEquals("南京安运客运有限公司", ((TextView) a.findViewById(R.id.tv_companyname1)).getText().toString());
        assertEquals("玄武区", ((TextView) a.findViewById(R.id.tv_region1)).getText().toString());
        // The trainee's name, company, region and hours are each compared as full strings,
        // including the unit suffix.
        assertEquals("2 学时", ((TextView) a.findViewById(R.id.tv_time1)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_dec)).getText().toString().contains("驾驶员安全专题"));

        // The QR image is read back from the ImageView's bitmap and its ARGB pixels are binarised
        // and decoded. The check is on the encoded content, not on how the code looks.
        Bitmap code = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.img_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        // orgId and stId in the decoded address match the arguments the exam tab was hosted with.
        assertEquals("http://certs.example:8000/app/spec/toSpecTCert?userId=100003&orgId=200001&stId=100001", text);
    }

    @Test
    public void managerCertificatePageIsLoaded() {
        Intent intent = new Intent().putExtra("orgId", "200001").putExtra("stId", 100102);
        AdministratorcertificateActivity a = Robolectric.buildActivity(AdministratorcertificateActivity.class, intent).setup().get();
        WebView page = a.findViewById(R.id.wb_post);
        // Only the requested URL is checked; the shadow web view records it without fetching
        // anything.
        assertEquals("http://certs.example:8000/app/spec/toSpecTCert?userId=100003&orgId=200001&stId=100102", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void noCertificateBeforeTheExamIsPassed() {
        Intent intent = new Intent().putExtra("orgId", "200001").putExtra("stId", 500001).putExtra("uschSn", 0);
        Robolectric.buildActivity(ContinuingEducationActivity.class, intent).setup();
        // dialogTexts stays empty until a dialog is showing, so this waits for any dialog, and the
        // next line checks that it is the not-passed message.
        StandIn.waitFor("the answer", () -> !Screens.dialogTexts().isEmpty());
        assertTrue(Screens.dialogTexts().contains("您还没有通过该专题考试"));
    }

    /**
     * Both screens use the same save button and web view ids, so each save test runs identical
     * steps over this list.
     */
    private static final List<Class<? extends Activity>> CERTIFICATE_PAGES =
            Arrays.asList(AdministratorcertificateActivity.class, InitialposttrainingActivity.class);

    /** A certificate page (manager's or post-training), its page given a size, as on a phone. */
    private static Activity certificatePage(Class<? extends Activity> screen) {
        // Same org and topic ids as the manager page test.
        Intent intent = new Intent().putExtra("orgId", "200001").putExtra("stId", 100102);
        Activity a = Robolectric.buildActivity(screen, intent).setup().get();
        WebView page = a.findViewById(R.id.wb_post);
        // A minimum of 120 by 200 gives the web view a non-zero size to picture when the page is
        // saved.
        page.setMinimumWidth(120);
        page.setMinimumHeight(200);
        return a;
    }

    @Test
    public void savedCertificateIsAPictureOfTheTypeItsNameSays() throws Exception {
        File gallery = new File(Environment.getExternalStorageDirectory(), "Pictures/Signname");
        // mkdirs returns true only if it created the folder, which also proves the folder was
        // empty before the loop.
        assertTrue(gallery.mkdirs());
        for (Class<? extends Activity> screen : CERTIFICATE_PAGES) {
            // The toast record is cleared for each screen, so the check reads this screen's toast
            // and not the one before it.
            ShadowToast.reset();
            Screens.click(certificatePage(screen), R.id.tv_save);
            assertEquals("保存相册成功", ShadowToast.getTextOfLatestToast());
            File[] saved = gallery.listFiles();
            // Exactly one file per pass; deleting it at the end keeps the next screen's count at
            // one.
            assertEquals(1, saved.length);
            byte[] head = Files.readAllBytes(saved[0].toPath());
            // The first two bytes give the real format: FF D8 starts a JPEG, and 0x89 followed by
            // 'P' starts a PNG. Any other start becomes "?", so the name check below fails.
            String type = (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8 ? ".jpg" : (head[0] & 0xff) == 0x89 && head[1] == 'P' ? ".png" : "?";
            assertTrue(screen.getSimpleName() + " saved " + saved[0].getName(), saved[0].getName().endsWith(type));
            assertTrue(saved[0].delete());
        }
    }

    @Test
    public void certificateThatCouldNotBeSavedIsNotReportedSaved() {
        // no Pictures folder on the storage: the save can't create its folder in it
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Pictures").exists());
        // Each screen is built fresh in storage that has no Pictures folder, so every save has to
        // fail to create its folder.
        for (Class<? extends Activity> screen : CERTIFICATE_PAGES) {
            ShadowToast.reset();
            Activity a = certificatePage(screen);
            Screens.click(a, R.id.tv_save);
            // Any other toast, or none at all, passes; only the success message fails.
            assertNotEquals("保存相册成功", ShadowToast.getTextOfLatestToast());
            // A failed save must also send no broadcast, so the application's broadcast list stays
            // empty.
            assertTrue(shadowOf(a.getApplication()).getBroadcastIntents().isEmpty());
        }
    }
}

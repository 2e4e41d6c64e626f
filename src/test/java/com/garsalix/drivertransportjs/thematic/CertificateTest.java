package com.garsalix.drivertransportjs.thematic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Certificates: the completion certificate of a passed topic, opened from its exam tab (trainee,
 * company, hours and score from the server, a QR code that reads back as the certificate's
 * address), a manager's certificate page, and none before the topic's exam is passed.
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
        Activity examTab = Screens.host(new ExaminationthematiclearningFragment(), args).getActivity();
        TextView button = examTab.findViewById(R.id.tv_exam_learning);
        StandIn.waitFor("the certificate button", () -> "查看结业证书".equals(button.getText().toString()));
        Screens.click(button);
        Intent intent = shadowOf(examTab).getNextStartedActivity();
        CertificateCompletionActivity a = Robolectric.buildActivity(CertificateCompletionActivity.class, intent).setup().get();
        TextView score = a.findViewById(R.id.tv_Fraction1);
        StandIn.waitFor("the certificate", () -> "100 分".equals(score.getText().toString()));
        assertEquals("刘学军", ((TextView) a.findViewById(R.id.tv_name1)).getText().toString());
        assertEquals("南京安运客运有限公司", ((TextView) a.findViewById(R.id.tv_companyname1)).getText().toString());
        assertEquals("玄武区", ((TextView) a.findViewById(R.id.tv_region1)).getText().toString());
        assertEquals("2 学时", ((TextView) a.findViewById(R.id.tv_time1)).getText().toString());
        assertTrue(((TextView) a.findViewById(R.id.tv_dec)).getText().toString().contains("驾驶员安全专题"));

        Bitmap code = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.img_code)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertEquals("http://certs.example:8000/app/spec/toSpecTCert?userId=100003&orgId=200001&stId=100001", text);
    }

    @Test
    public void managerCertificatePageIsLoaded() {
        Intent intent = new Intent().putExtra("orgId", "200001").putExtra("stId", 100102);
        AdministratorcertificateActivity a = Robolectric.buildActivity(AdministratorcertificateActivity.class, intent).setup().get();
        WebView page = a.findViewById(R.id.wb_post);
        assertEquals("http://certs.example:8000/app/spec/toSpecTCert?userId=100003&orgId=200001&stId=100102", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void noCertificateBeforeTheExamIsPassed() {
        Intent intent = new Intent().putExtra("orgId", "200001").putExtra("stId", 500001).putExtra("uschSn", 0);
        Robolectric.buildActivity(ContinuingEducationActivity.class, intent).setup();
        StandIn.waitFor("the answer", () -> !Screens.dialogTexts().isEmpty());
        assertTrue(Screens.dialogTexts().contains("您还没有通过该专题考试"));
    }
}

/*
 * Tests the rules-document and meeting screens under Robolectric. setUp resets the StandIn store,
 * logs in and grants storage read and write, so signature and photo files are written without a
 * permission prompt. Every test that signs goes through signAndSend, which waits for the pad to be
 * laid out, draws on it, taps the screen's send button and waits for the screen to finish. Results
 * are then read with Screens.record, found by a field name and value. The documents helper builds
 * a fresh list on each call, so a second call shows what the first screen saved.
 */
package com.garsalix.drivertransportjs.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.MeetSignActivity;
import com.garsalix.drivertransportjs.SubActivity.MyMeetingActivity;
import com.garsalix.drivertransportjs.SubActivity.MymeetphotoActivity;
import com.garsalix.drivertransportjs.SubActivity.ParticipateMeetingActivity;
import com.garsalix.drivertransportjs.SubActivity.SubMyMeetingActivity;
import com.garsalix.drivertransportjs.SubActivity.SubViolationSystemActivity;
import com.garsalix.drivertransportjs.SubActivity.SubViolationSystemSignurlActivity;
import com.garsalix.drivertransportjs.SubActivity.ViolationSystemActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.view.LinePathView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Rules documents read and signed by kind; a meeting's detail, participants and attendance signature. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class RulesAndMeetingsTest {

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void sign(final LinePathView pad) {
        // Before layout the pad has zero width and nothing could be drawn on it, so Screens.sign
        // runs only once the pad has a size.
        StandIn.waitFor("the signature pad laid out", () -> pad.getWidth() > 0);
        Screens.sign(pad);
    }

    /** Signs the screen's pad, sends it with the button and waits for the screen to close. */
    private static void signAndSend(Activity screen, int button) {
        sign((LinePathView) screen.findViewById(R.id.signatureview));
        Screens.click(screen.findViewById(button));
        // The screen finishes itself once the signature upload answers, so finishing stands for a
        // completed upload.
        StandIn.waitFor("the signature upload", screen::isFinishing);
    }

    /**
     * Builds a new list on each call, so documents are loaded afresh; the end of the first test
     * relies on this to see the signed state.
     */
    private static ViolationSystemActivity documents() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViolationSystemActivity.class)
                .putExtra("orgId", "200001").putExtra("orgName", "南京安运客运有限公司");
        return Robolectric.buildActivity(ViolationSystemActivity.class, intent).setup().get();
    }

    @Test
    public void documentsByKindAndASignedNotice() {
        ViolationSystemActivity list = documents();
        final View docs = list.findViewById(R.id.lv_violation);
        StandIn.waitFor("the documents and kinds", () -> Ui.shows(docs, "驾驶员安全管理制度") && Ui.shows(docs, "超速行驶处罚通知"));
        Screens.click(list.findViewById(R.id.re_violation));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Row 2 of the kind popup is penalty notices: the rules document leaves the list and the
        // speeding notice stays.
        shadowOf((ListView) popup.getContentView().findViewById(R.id.lv_choiceviolation)).performItemClick(2);
        StandIn.waitFor("the penalty notices", () -> !Ui.shows(docs, "驾驶员安全管理制度") && Ui.shows(docs, "超速行驶处罚通知"));

        Screens.click((View) Ui.withText(docs, "超速行驶处罚通知").getParent());
        // The row click starts the signing screen for that notice, which is then built from the
        // captured intent.
        Intent read = shadowOf(list).getNextStartedActivity();
        assertEquals(SubViolationSystemActivity.class.getName(), read.getComponent().getClassName());
        final SubViolationSystemActivity notice = Robolectric.buildActivity(SubViolationSystemActivity.class, read).setup().get();
        signAndSend(notice, R.id.tv_violation);
        // Only the notice signed here, ofmdSn 2, gains a signPicUrl; ofmdSn 1 stays null, so the
        // upload is tied to the opened document.
        assertNotNull(Screens.record("userFirmMgtDocuments", "ofmdSn", "2").getString("signPicUrl"));
        assertNull(Screens.record("userFirmMgtDocuments", "ofmdSn", "1").getString("signPicUrl"));

        final View again = documents().findViewById(R.id.lv_violation);
        // A fresh list marks the notice 已签名 once its signature is stored.
        StandIn.waitFor("the notice shown signed", () -> Ui.shows(again, "已签名"));
    }

    @Test
    public void myMeetingsOpenTheMeeting() {
        // The list is given every extra it reads; an empty personphotoUrl and faceRecgMark 0 are
        // the values used throughout this file.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMeetingActivity.class)
                .putExtra("orgId", "200001").putExtra("orgName", "南京安运客运有限公司").putExtra("personphotoUrl", "").putExtra("faceRecgMark", 0);
        MyMeetingActivity list = Robolectric.buildActivity(MyMeetingActivity.class, intent).setup().get();
        final View rows = list.findViewById(R.id.lv_meetting);
        StandIn.waitFor("my meetings", () -> Ui.shows(rows, "三月安全例会") && Ui.shows(rows, "会议主持：周静"));
        Screens.click((View) Ui.withText(rows, "三月安全例会").getParent());
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(SubMyMeetingActivity.class.getName(), open.getComponent().getClassName());
        // The row hands on the meeting user's omuSn 1 and an empty signPicUrl, since the meeting
        // is not yet signed.
        assertEquals(1, open.getIntExtra("omuSn", 0));
        assertEquals("", open.getStringExtra("signPicUrl"));
    }

    /**
     * photoUrl decides whether the meeting can be signed: with a photo the signature is taken,
     * with an empty one it is refused, as the tests below show.
     */
    private static SubMyMeetingActivity meeting(String photoUrl) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubMyMeetingActivity.class)
                .putExtra("signPicUrl", "").putExtra("photoUrl", photoUrl).putExtra("personphotoUrl", "")
                .putExtra("faceRecgMark", 0).putExtra("omuSn", 1).putExtra("sn", 1).putExtra("minMi", 0);
        final SubMyMeetingActivity screen = Robolectric.buildActivity(SubMyMeetingActivity.class, intent).setup().get();
        // The screen counts as ready when the title, the minutes file name and the signature
        // section le_sign all show.
        StandIn.waitFor("the meeting", () -> Ui.shows(screen.getWindow().getDecorView(), "三月安全例会")
                && Ui.shows(screen.getWindow().getDecorView(), "三月安全例会纪要.docx") && screen.findViewById(R.id.le_sign).getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void meetingShowsItsParticipantsAndTakesTheSignature() {
        SubMyMeetingActivity screen = meeting("http://file.driverapp.example:8000/upload/1-me.jpg");
        // tv_meet21 opens the participant list; its intent is captured and built into its own
        // activity.
        Screens.click(screen.findViewById(R.id.tv_meet21));
        Intent next = shadowOf(screen).getNextStartedActivity();
        final Activity people = Robolectric.buildActivity(ParticipateMeetingActivity.class, next).setup().get();
        StandIn.waitFor("the participants", () -> Ui.shows(people.getWindow().getDecorView(), "王建国") && Ui.shows(people.getWindow().getDecorView(), "周静"));

        // Signing happens on the meeting screen itself, after the participant list was checked.
        signAndSend(screen, R.id.tv_meet28);
        assertTrue(Screens.record("orgMeetingUsers", "omuSn", "1").getString("signPicUrl").startsWith("http://file.driverapp.example:8000/upload/"));
    }

    @Test
    public void signatureWithoutPhotoIsRefused() {
        SubMyMeetingActivity screen = meeting("");
        // With no photo, tapping send shows a dialog asking for a personal photo instead of
        // uploading.
        Screens.click(screen.findViewById(R.id.tv_meet28));
        assertTrue(Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请您上传个人拍照！"));
        // The record keeps a null signPicUrl, so nothing was sent.
        assertNull(Screens.record("orgMeetingUsers", "omuSn", "1").getString("signPicUrl"));
    }

    /** A rules document already signed: its page shows; signing anew is refused until the pad is signed, then sent. */
    @Test
    public void signedDocumentIsSignedAgain() {
        // A non-empty signPicUrl marks the document as already signed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubViolationSystemSignurlActivity.class).putExtra("ofmdSn", 1).putExtra("sn", 1)
                .putExtra("orgId", "200001").putExtra("signPicUrl", "http://file.driverapp.example:8000/upload/old-sign.png");
        final SubViolationSystemSignurlActivity doc = Robolectric.buildActivity(SubViolationSystemSignurlActivity.class, intent).setup().get();
        final WebView page = doc.findViewById(R.id.wv_violation);
        StandIn.waitFor("the document page", () -> shadowOf(page).getLastLoadedUrl() != null);
        // The page URL ends with a query built from the ofmdSn and orgId extras.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("info?ofmdSn=1&orgId=200001"));
        // For a signed document the send button starts disabled.
        assertFalse(doc.findViewById(R.id.tv_violation).isEnabled());

        // tv_violation1 is tapped before send responds; send with an empty pad then shows 请完善签名,
        // asking for the signature to be completed.
        Screens.click(doc.findViewById(R.id.tv_violation1));
        Screens.click(doc.findViewById(R.id.tv_violation));
        assertTrue(Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请完善签名"));
        signAndSend(doc, R.id.tv_violation);
        // This record is found by sn rather than ofmdSn, matching the sn extra passed in.
        assertTrue(Screens.record("userFirmMgtDocuments", "sn", "1").getString("signPicUrl").startsWith("http://file.driverapp.example:8000/upload/"));
    }

    /** The meeting's separate attendance-signature screen. */
    @Test
    public void meetSignatureScreenUploadsTheSignature() {
        // Built with just omuSn and an empty signPicUrl, and signed with its tv_sure button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeetSignActivity.class).putExtra("omuSn", 1).putExtra("signPicUrl", "");
        MeetSignActivity screen = Robolectric.buildActivity(MeetSignActivity.class, intent).setup().get();
        signAndSend(screen, R.id.tv_sure);
        assertTrue(Screens.record("orgMeetingUsers", "omuSn", "1").getString("signPicUrl").startsWith("http://file.driverapp.example:8000/upload/"));
    }

    /** The meeting photo: the camera's frame is returned by its path and uploaded to the meeting's record. */
    @Test
    public void meetingPhotoIsReturnedAndUploaded() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MymeetphotoActivity.class)
                .putExtra("omuSn", 1).putExtra("personphotoUrl", "").putExtra("faceRecgMark", 0);
        MymeetphotoActivity screen = Robolectric.buildActivity(MymeetphotoActivity.class, intent).setup().get();
        // The screen runs without any tap and finishes once its photo is stored, so the wait needs
        // both the finishing state and a photoUrl on the record.
        StandIn.waitFor("the photo uploaded", () -> screen.isFinishing() && Screens.record("orgMeetingUsers", "omuSn", "1").getString("photoUrl") != null);
        // Result code 1, and the url extra names a file that exists on disk.
        assertEquals(1, shadowOf(screen).getResultCode());
        assertTrue(new File(shadowOf(screen).getResultIntent().getStringExtra("url")).isFile());
        assertTrue(Screens.record("orgMeetingUsers", "omuSn", "1").getString("photoUrl").startsWith("http://file.driverapp.example:8000/upload/"));
    }
}

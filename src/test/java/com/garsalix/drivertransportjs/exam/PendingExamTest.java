/*
 * Tests the pending-exam screen in one pass. The paper name, three questions and the opening photo
 * prompt must all be shown before the photo is taken through TakePhotoScrollsActivity and handed
 * back. Then one answer is saved, an early hand-in is refused with a dialog, and confirming the
 * back dialog finishes the screen. The exam clock's stored format is preset so that the question
 * rows can be built whenever the data arrives.
 */
package com.garsalix.drivertransportjs.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.DaiKaoActivity;
import com.garsalix.drivertransportjs.SubActivity.TakePhotoScrollsActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The old pending-exam screen: the paper and its questions, the opening photo, an answer, no early hand-in, then given up. */
@RunWith(RobolectricTestRunner.class)
public class PendingExamTest {

    @Before
    public void setUp() {
        ExamSupport.login();
    }

    /**
     * Reads the latest popup on every call, so each check sees whichever popup is newest.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void pendingPaperIsPhotographedAnsweredAndNotHandedInEarly() {
        Intent start = new Intent().putExtra("daikaosn", 5001).putExtra("daikaoqpsn", 303).putExtra("orgName", "南京安运客运有限公司")
                .putExtra("qptId", "102002").putExtra("paperSource", "ad").putExtra("daikaocreation", 1714000000000L);
        // The question rows read the exam clock, which on a device ticks before any answer comes; the stand-in can answer first.
        RuntimeEnvironment.getApplication().getSharedPreferences("durationandformat", Context.MODE_PRIVATE).edit().putString("format", "00:00:00").commit();
        DaiKaoActivity exam = Robolectric.buildActivity(DaiKaoActivity.class, start).setup().get();
        ListView questions = exam.findViewById(R.id.listview_daikaotest);
        TextView name = exam.findViewById(R.id.tv_daikao4);
        // The paper name, the adapter and a showing photo prompt are awaited together, as they
        // arrive separately.
        StandIn.waitFor("the paper, its questions and the photo prompt", () -> "试卷名称：道路运输安全在线考试".equals(name.getText().toString())
                && questions.getAdapter() != null && popup() != null && popup().isShowing());
        assertEquals(3, questions.getAdapter().getCount());
        // With paperSource "ad", the paper is reported as issued by the region.
        assertEquals("试卷由区划发布", ((TextView) exam.findViewById(R.id.tv_daikao5)).getText().toString());

        Screens.click(popup().getContentView().findViewById(R.id.img_photo1));
        Screens.click(popup().getContentView().findViewById(R.id.img_photo1));
        ShadowActivity.IntentForResult camera = shadowOf(exam).getNextStartedActivityForResult();
        // The camera intent must name TakePhotoScrollsActivity as its component.
        assertEquals(TakePhotoScrollsActivity.class.getName(), camera.intent.getComponent().getClassName());
        TakePhotoScrollsActivity photo = Robolectric.buildActivity(TakePhotoScrollsActivity.class, camera.intent).setup().get();
        // Waits both for the camera screen to finish and for its upload to be stored as a photo
        // row for attempt 5001.
        StandIn.waitFor("the photo taken and uploaded", () -> photo.isFinishing() && Screens.record("userQpPhotos", "uqpSn", 5001) != null);
        // The camera's own result code and intent are forwarded, and the exam must then show a
        // picture in its preview.
        shadowOf(exam).receiveResult(camera.intent, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        assertNotNull(((ImageView) exam.findViewById(R.id.id_show_camera_iv)).getDrawable());

        // Row 0 is built through the adapter and its first radio button is clicked; the stored
        // option for question row 7001 must then read B.
        Screens.click(questions.getAdapter().getView(0, null, questions).findViewById(R.id.radioButton_daikao1));
        StandIn.waitFor("the answer saved", () -> "B".equals(Screens.record("userQpQuestions", "sn", 7001).getString("userOption")));

        Screens.click(exam.findViewById(R.id.tv_daikao6));
        // Hand-in before the time is up is refused with a dialog message.
        assertEquals("还未到交卷时间，请检查您的答案无误之后再提交。", ExamSupport.dialogMessage());
        Screens.click(exam.findViewById(R.id.img_daikaoback));
        // Confirming the dialog raised by the back button must finish the exam screen.
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        assertTrue(exam.isFinishing());
    }
}

/*
 * Tests the screen of answers to one news comment and its numbered copies, each opened with the
 * extras the news page sends for comment sn 1. The count label tv_news4 signals every change: it
 * reads 1条 once loading ends, 2条 after an answer and 0条 after a deletion. Posting and deleting are
 * also checked in the newsComments store.
 */
package com.garsalix.drivertransportjs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.CommentNewsActivity;
import com.garsalix.drivertransportjs.SubActivity.CommentNewsActivity1;
import com.garsalix.drivertransportjs.SubActivity.CommentNewsActivity2;
import com.garsalix.drivertransportjs.SubActivity.CommentNewsActivity3;
import com.garsalix.drivertransportjs.SubActivity.CommentNewsActivity4;
import com.garsalix.drivertransportjs.SubActivity.CommentNewsActivity5;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The answers to a news comment: listed, answered, deleted; an answer opens the next copy, each copy lists them too. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    /**
     * The screen open now and its count label; open replaces both, so later clicks and waits act
     * on the latest copy.
     */
    private Activity screen;
    private TextView count;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000002", "123456");
        open(CommentNewsActivity.class);
    }

    private void open(Class<? extends Activity> copy) {
        // as the news page opens the answers of its comment sn 1
        Intent intent = new Intent().putExtra("ncSn", 0).putExtra("sn", 1).putExtra("newsSn", 1)
                .putExtra("creationDate", 1709265600000L).putExtra("userName", "王建国")
                .putExtra("comments", "安全驾驶，人人有责。").putExtra("cmtNo", 1);
        screen = Robolectric.buildActivity(copy, intent).setup().get();
        count = screen.findViewById(R.id.tv_news4);
        // Every test starts once the single existing answer has been counted.
        StandIn.waitFor("the answers", () -> "1条".equals(count.getText().toString()));
    }

    @Test
    public void answerIsPostedAndListed() {
        // re_news1 opens the answer dialog; its field and publish button belong to the dialog, not
        // to the screen.
        Screens.click(screen, R.id.re_news1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ed_comment)).setText("收到，马上学习。");
        Screens.click(dialog.findViewById(R.id.btn_fabu_pl));
        StandIn.waitFor("the new answer", () -> "2条".equals(count.getText().toString()));
        assertTrue(Screens.texts(screen.findViewById(R.id.lv_comment)).contains("收到，马上学习。"));
        // The parent comment's cmtNo counts its answers and rises from 1 to 2.
        assertEquals(2, Screens.record("newsComments", "sn", 1).getIntValue("cmtNo"));
    }

    @Test
    public void emptyAnswerIsRefused() {
        Screens.click(screen, R.id.re_news1);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_fabu_pl));
        // Checked right after the click, with no wait, so the empty field is refused before any
        // request.
        assertEquals("请输入您要评论的内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownAnswerIsDeleted() {
        // tv_comment4 of the listed answer opens a menu dialog whose 删除 item deletes it.
        Screens.click(screen.findViewById(R.id.lv_comment).findViewById(R.id.tv_comment4));
        Screens.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        StandIn.waitFor("the deletion", () -> "0条".equals(count.getText().toString()));
        // The deleted answer was record sn 2 in newsComments.
        assertNull(Screens.record("newsComments", "sn", 2));
    }

    @Test
    public void answerOpensItsAnswersInTheNextCopy() {
        // Seven entries for six steps: step i expects copies[i + 1], so at i = 5 the last copy
        // opens itself again.
        Class<?>[] copies = {CommentNewsActivity.class, CommentNewsActivity1.class, CommentNewsActivity2.class,
                CommentNewsActivity3.class, CommentNewsActivity4.class, CommentNewsActivity5.class, CommentNewsActivity5.class};
        for (int i = 0; i < 6; i++) {
            // setUp already opened the first copy.
            if (i > 0) open(copies[i].asSubclass(Activity.class));
            Screens.click(screen.findViewById(R.id.lv_comment).findViewById(R.id.tv_comment3));
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(copies[i + 1].getName(), next.getComponent().getClassName());
            // Each copy passes on the answer's own sn, 2, not the parent's.
            assertEquals(2, next.getIntExtra("sn", 0));
        }
    }
}

/*
 * Opens a notice screen with the extras the notice list sends and checks its title, its attachment
 * row, and that a download raises the counter on screen and in the noticeFiles store.
 */
package com.garsalix.drivertransportjs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.NoticeItemActivity;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A notice opened from the notice list: title, date, attachments; a download is counted. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000002", "123456");
    }

    @Test
    public void noticeShowsItsAttachmentAndCountsTheDownload() {
        // Both extras are set as the notice list sets them; pic_url holds an int.
        Intent intent = new Intent().putExtra("pic_url", 1).putExtra("creatime", "2024-01-10");
        NoticeItemActivity a = Robolectric.buildActivity(NoticeItemActivity.class, intent).setup().get();
        TextView title = a.findViewById(R.id.tv_notice);
        StandIn.waitFor("the notice", () -> "关于开展春运安全教育的通知".equals(title.getText().toString()));
        // The attachment row's views exist only once the list has been filled.
        StandIn.waitFor("the attachment", () -> a.findViewById(R.id.tv_meetdoc2) != null);
        assertTrue(Screens.texts(a.findViewById(R.id.lv_notice)).contains("春运安全教育要求.txt"));
        Screens.click(a.findViewById(R.id.tv_meetdoc1));
        // Clicking tv_meetdoc1 downloads; the row then reads 已下1次 and downloadNo in the store is
        // 1.
        StandIn.waitFor("the download", () -> Screens.texts(a.findViewById(R.id.lv_notice)).contains("已下1次"));
        assertEquals(1, Screens.record("noticeFiles", "sn", 1).getIntValue("downloadNo"));
    }
}

/*
 * Opens MainActivity as a logged-in user, then reaches the messages tab or waits for a
 * notification and follows the intents that result into the article and notice screens.
 * next(screen) drains the main activity's started intents until one targets the wanted screen,
 * since MainActivity also starts others by itself. Likes and share results are read from the
 * article screen and the toast. Read marks are checked in StandIn's "noticeUsers" store, not on
 * the screen, and are awaited because they are set by a request.
 */
package com.garsalix.drivertransportjs.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.NoticeItemActivity;
import com.garsalix.drivertransportjs.activity.BannerItemAty;
import com.garsalix.drivertransportjs.activity.MainActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Messages: a news article opened from its category's list is liked and shared (the share
 * service stand-in reports the share not done); an organisation notice opened from the list, or
 * from the home screen's notification, is marked read.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private MainActivity main;

    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000001", "123456");
        main = Screens.open(MainActivity.class, null);
    }

    /**
     * Takes intents off the queue one at a time and drops those with no component or another
     * class. It returns null once the queue is empty, and the dropped intents are gone for later
     * calls.
     */
    private Intent next(Class<?> screen) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Implicit intents, which have no component, are skipped before getClassName could be
        // called on null.
        while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName()))) {
            intent = shadowOf(main).getNextStartedActivity();
        }
        return intent;
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    @Test
    public void newsIsLikedAndTheShareReportsNotDone() {
        Screens.click(main, R.id.radiobtn_find);
        StandIn.waitFor("the news", () -> Screens.texts(main).contains("全省道路运输安全生产工作会议召开"));
        // Advances the main looper's clock by 1.1 s after the list has shown and before its first
        // row is clicked.
        Screens.idleFor(1100);
        RecyclerView list = main.findViewById(R.id.listview_message);
        // findViewHolderForAdapterPosition returns null if row 0 is not laid out, which would
        // throw here.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The article screen is built from the intent the row click started, so the extras it
        // carries reach BannerItemAty.
        BannerItemAty news = Robolectric.buildActivity(BannerItemAty.class, next(BannerItemAty.class)).setup().get();
        TextView like = news.findViewById(R.id.tv_like);
        StandIn.waitFor("the article", () -> Screens.texts(news).contains("全省道路运输安全生产工作会议召开"));
        Screens.click(news, R.id.tv_like);
        // The count changes to "1" only after the server answers the like, so it is awaited.
        StandIn.waitFor("the like", () -> "1".equals(like.getText().toString()));
        Screens.click(news, R.id.tv_news3);
        // The share choices show in a popup window, found through the application's shadow;
        // img_wxin is clicked inside it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.img_wxin).performClick();
        // The end of the share is read from the latest toast, not from any started screen.
        StandIn.waitFor("the share's end", () -> "没有安装微信应用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noticeOpenedFromTheListIsMarkedRead() {
        Screens.click(main, R.id.radiobtn_find);
        StandIn.waitFor("the tabs", () -> Screens.texts(main).contains("通知"));
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.myviewpager);
        // Jumps straight to the last page of the pager without animating, because the notices sit
        // on that page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        StandIn.waitFor("the notices", () -> Screens.texts(main).contains("未读"));
        Screens.idleFor(1100);
        RecyclerView list = main.findViewById(R.id.listview_message2);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Only waits until a NoticeItemActivity intent is queued; the notice screen itself is
        // never built.
        StandIn.waitFor("the notice", () -> next(NoticeItemActivity.class) != null);
        JSONObject notice = StandIn.store("noticeUsers").getJSONObject(0);
        // A viewMark of 1 in the first stored record means that opening the notice marked it read.
        assertEquals(1, notice.getIntValue("viewMark"));
    }

    @Test
    public void notificationOfANewNoticeOpensIt() {
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, the one for the new notice.
        StandIn.waitFor("the notification", () -> shadowOf(manager).size() == 1);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("关于开展春运安全教育的通知", notification.extras.getString(Notification.EXTRA_TITLE));
        // The content intent is a broadcast; its saved intent is handed straight to
        // NotificationClickReceiver rather than being delivered by the system.
        Intent broadcast = shadowOf(notification.contentIntent).getSavedIntent();
        new com.garsalix.drivertransportjs.utils.NotificationClickReceiver().onReceive(main, broadcast);
        // The receiver starts the screen through the application's context, so the application's
        // queue is read, not main's.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoticeItemActivity.class.getName(), open.getComponent().getClassName());
        // The int extra "pic_url" must be 1; the default of 0 would show that the extra is
        // missing.
        assertEquals(1, open.getIntExtra("pic_url", 0));
        // The read mark is set through a request made after the screen opens, so it is awaited
        // rather than asserted at once.
        StandIn.waitFor("the read mark", () -> StandIn.store("noticeUsers").getJSONObject(0).getIntValue("viewMark") == 1);
    }
}

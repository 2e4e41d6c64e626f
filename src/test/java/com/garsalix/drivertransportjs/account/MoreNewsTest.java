/*
 * Checks that the news list opens a tapped article with its sn, and that an article screen lists
 * its comments for a guest too.
 */
package com.garsalix.drivertransportjs.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.MoreActivity;
import com.garsalix.drivertransportjs.activity.BannerItemAty;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.testsupport.Screens;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.utils.UserManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The news list pages the server's news; a tapped article opens with its sn. */
@RunWith(RobolectricTestRunner.class)
public class MoreNewsTest {
    @Before
    public void setUp() {
        StandIn.reset();
        StandIn.login("13800000002", "123456");
    }

    @Test
    public void tappedNewsOpensTheArticle() {
        MoreActivity a = Robolectric.buildActivity(MoreActivity.class, new Intent()).setup().get();
        RecyclerView list = a.findViewById(R.id.lv_more);
        // The list fills once the news arrives; the matching row is then found among the list's
        // children and clicked.
        StandIn.waitFor("the news", () -> Screens.texts(list).contains("客运企业开展春运安全检查"));
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screens.texts(list.getChildAt(i)).contains("客运企业开展春运安全检查")) Screens.click(list.getChildAt(i));
        }
        // The click starts the article screen with the article's sn, 2 for this title.
        Intent article = shadowOf(a).getNextStartedActivity();
        assertEquals(BannerItemAty.class.getName(), article.getComponent().getClassName());
        assertEquals(2, article.getIntExtra("sn", 0));
    }

    @Test
    public void guestOpeningAnArticleSeesItsComments() {
        // A blank user bean with the login flag off makes the reader a guest; the comments of
        // article sn 1 must still load.
        UserManger.setUserInfo(new LoginUserBean());
        UserManger.setIsLogin(false);
        // The article is opened directly with the sn extra, the way the list passes it.
        BannerItemAty news = Robolectric.buildActivity(BannerItemAty.class, new Intent().putExtra("sn", 1)).setup().get();
        StandIn.waitFor("the comments", () -> Screens.texts(news.findViewById(R.id.lv_comment)).contains("安全驾驶，人人有责。"));
    }
}

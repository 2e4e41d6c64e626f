/*
 * Checks the address each web page screen loads into its WebView, read from the shadow right after
 * setup, so each load must start while the screen is created.
 */
package com.garsalix.drivertransportjs.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.SubActivity.AbountMeActivity;
import com.garsalix.drivertransportjs.SubActivity.AdvertisementActivity;
import com.garsalix.drivertransportjs.SubActivity.TmallActivity;
import com.garsalix.drivertransportjs.testsupport.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about, shop and advert pages load the pages the code names. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    @Test
    public void aboutPageLoadsTheAboutUrl() {
        // No login or reset: the about page's address is fixed.
        AbountMeActivity a = Robolectric.buildActivity(AbountMeActivity.class, new Intent()).setup().get();
        assertEquals("https://www.vendor.example/about.html", shadowOf((WebView) a.findViewById(R.id.wb_about)).getLastLoadedUrl());
    }

    @Test
    public void shopPageLoadsTheShopOfTheUser() {
        // Only the shop page depends on the user: its address carries the logged-in user's id,
        // 100002, as UserGuid, so only this test logs in.
        StandIn.reset();
        StandIn.login("13800000002", "123456");
        TmallActivity a = Robolectric.buildActivity(TmallActivity.class, new Intent()).setup().get();
        assertEquals("http://shop.example/jybshop/jyb/webpage/index.aspx?UserGuid=100002&UrlType=APP",
                shadowOf((WebView) a.findViewById(R.id.wv)).getLastLoadedUrl());
    }

    @Test
    public void advertPageLoadsTheProductPage() {
        // The advert address is fixed too, with no user data in it.
        AdvertisementActivity a = Robolectric.buildActivity(AdvertisementActivity.class, new Intent()).setup().get();
        assertEquals("https://weidian.com/item/?itemID=2562815251&spider_token=ec9a&spider=seller.zx-shopdetail.5.2",
                shadowOf((WebView) a.findViewById(R.id.wb_advertisement_course)).getLastLoadedUrl());
    }
}

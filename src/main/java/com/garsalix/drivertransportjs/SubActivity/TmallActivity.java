/*
 * Shows a web shop page for the logged-in user inside a WebView with JavaScript and zoom turned
 * on. initData sets the status bar colour, configures the WebView, builds the page address from
 * the user id and loads it. The back key walks back through the WebView history before it leaves
 * the screen.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

/**
 * 天猫
 */
public class TmallActivity extends TwoBaseAty {
    /**
     * Assigned by TmallActivity$$ViewBinder, so it must stay non-private.
     */
    @Bind(R.id.wv)
    WebView wv;


    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        // 加载页面设置webview属性
        WebSettings set = wv.getSettings();
        // 是否可以运行JAVASCRIPT
        set.setJavaScriptEnabled(true);
        set.setSupportZoom(true);
        // Setting any WebViewClient makes links open inside this WebView instead of an outside
        // browser; the overrides only call super.
        wv.setWebViewClient(new WebViewClient() {// 指定用webview加载
            // 开始加载url后执行
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }



            // 加载结束时调用
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });

        LoginUserBean.DataBean userInfo = UserManger.getUserInfo().getData();
        // Without user data nothing loads and no WebChromeClient is set, so the page stays blank.
        if (userInfo == null) return;

        String userId = userInfo.getUserId();
        // The user id goes into the UserGuid query parameter as it is, without URL encoding.
        String url = "http://shop.example/jybshop/jyb/webpage/index.aspx?UserGuid="+userId+"&UrlType=APP";
        wv.loadUrl(url);
        wv.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
            }

        });

    }

    @Override

    public int getLayoutId() {
        return R.layout.activity_tmall;
    }

    @Override
    public void requestData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv.canGoBack()) { // 点击返回按钮的时候判断有没有上一页
            // The mode is set before goBack so the previous page is fetched again rather than read
            // from cache; it stays LOAD_NO_CACHE for the rest of this WebView's life.
            wv.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
            wv.goBack();// 后退
            return true; // 已处理
        }
        return super.onKeyDown(keyCode, event);
    }


}

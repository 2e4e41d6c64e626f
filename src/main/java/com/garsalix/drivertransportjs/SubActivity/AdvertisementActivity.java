/*
 * Shows a fixed web page in a WebView and closes when the back image is tapped. initData sets the
 * status bar color and turns on JavaScript and zoom. It then wires a WebViewClient that shows the
 * progress bar and a loading dialog when a page starts and hides them when it finishes. Next it
 * loads the address, and last it wires a WebChromeClient that feeds load progress into the bar.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.githang.statusbar.StatusBarCompat;

public class AdvertisementActivity extends TwoBaseAty {

    private WebView mWebView;
    private ProgressBar pb;

    @Bind(R.id.img_advertisingback)
    ImageView img_advertisingback;
    @Override
    @OnClick({R.id.img_advertisingback})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_advertisingback:
                finish();
                break;
        }
    }

    /**
     * Nothing is fetched from the server on this screen; all content comes from the web page.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(AdvertisementActivity.this, Color.parseColor("#1F80C4"));
        pb = (ProgressBar) findViewById(R.id.pb_course);
        mWebView = (WebView) findViewById(R.id.wb_advertisement_course);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // 如果访问的页面中要与Javascript交互，则wenView必须设置支持Javascript

        settings.setSupportZoom(true); // 支持缩放
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar and the dialog are shown together here and hidden together in
                // onPageFinished, so the two callbacks must stay paired.
                pb.setVisibility(View.VISIBLE);
                showLoadingDialog("");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //由于set的时候就设置了VISIBLE 所以需要隐藏
                pb.setVisibility(View.INVISIBLE);
                dismissLoadingDialog();
                super.onPageFinished(view, url);
            }
        });
        String url = "https://weidian.com/item/?itemID=2562815251&spider_token=ec9a&spider=seller.zx-shopdetail.5.2";
        mWebView.loadUrl(url);

        //setWebChromeClient 帮助WebView处理 出现的各种问题 比如Progressbar显示
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress is a percentage from 0 to 100 and goes straight to the bar, which
                // fills fully only when its max is 100.
                pb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_advertisement;
    }



}

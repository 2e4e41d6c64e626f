/*
 * Shows a remote about page in a WebView with a progress bar, and closes the screen when the back
 * image is tapped. getLayoutId names the layout that holds both views. initData does all the
 * setup: it looks up the bar and the WebView and turns on JavaScript and zoom. It then attaches a
 * WebViewClient that shows the bar while a page loads and a WebChromeClient that passes it the
 * load percentage. requestData stays empty because the page itself is the data.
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

public class AbountMeActivity extends TwoBaseAty {

    @Bind(R.id.img_back)
    ImageView img_back;

    private ProgressBar pb;
    private WebView mWebView;
    @OnClick({R.id.img_back})
    @Override
    public void onClick(View view) {
        // img_back is the only id handled here, so any other view that reaches onClick is ignored.
        if (view.getId() ==R.id.img_back){
            finish();
        }

    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));

        pb = (ProgressBar) findViewById(R.id.pb_about);
        mWebView = (WebView) findViewById(R.id.wb_about);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);    // 设置可以支持缩放

        // 展示网页内容
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pb.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // INVISIBLE hides the bar but keeps its space, so the page does not shift when
                // loading ends.
                pb.setVisibility(View.INVISIBLE);
                super.onPageFinished(view, url);
            }
        });
        mWebView.loadUrl("https://www.vendor.example/about.html");
        // 设置进度条
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 设置进度
                pb.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_abount_me;
    }

    @Override
    public void requestData() {

    }

}

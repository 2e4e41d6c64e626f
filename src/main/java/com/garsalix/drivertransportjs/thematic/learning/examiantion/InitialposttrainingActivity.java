/*
 * Loads a server web page for the current user into a WebView and lets the user save a picture of
 * the rendered page. The page address is built from the orgId and stId intent extras and the
 * stored user id. requestData configures the WebView and starts the load. The WebViewClient shows
 * the progress bar when a page starts and hides it when the page finishes, while the
 * WebChromeClient feeds the bar the load percentage. The save button renders the whole WebView
 * into a bitmap through captureScreenforRecord and writes it with saveImageToGallery, which also
 * asks the media scanner to index the file.
 */
package com.garsalix.drivertransportjs.thematic.learning.examiantion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *  上岗培训页面
 *
 */
public class InitialposttrainingActivity extends TwoBaseAty {
    @Bind(R.id.tv_back)
    TextView tv_back;
    @Bind(R.id.tv_save)
    TextView tv_save;
    @Bind(R.id.wb_post)
    WebView wb_post;
    @Bind(R.id.pb_certificate)
    ProgressBar pb_certificate;
    /**
     * The view binder calls this for both buttons. A toast appears only when a bitmap exists and
     * saveImageToGallery returns a path, so a failed write shows nothing beyond the logged stack
     * trace.
     */
    @Override
    @OnClick({R.id.tv_back, R.id.tv_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                InitialposttrainingActivity.this.finish();
                break;
            case R.id.tv_save:
                Bitmap bitmap = captureScreenforRecord();
                if (bitmap!=null) {
                    if (saveImageToGallery(this, bitmap) != null) {
                        showToast("保存相册成功");
                    }
                }
                break;
        }
    }
    @Override
    public void initData() {
        //改变状态栏颜色
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#FFFFFF"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_initialposttraining;
    }

    /**
     * Expects the starting intent to carry extras. getInt yields 0 when stId is absent, and a
     * missing orgId is a null String, which concatenation puts into the query as the text null.
     */
    @Override
    public void requestData() {
        Bundle bundle = getIntent().getExtras();
        String orgId = bundle.getString("orgId");
        int stId = bundle.getInt("stId");
        String userId = UserManger.getUserInfo().getData().getUserId();
        WebSettings settings = wb_post.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // setMixedContentMode exists only from API 21 on. ALWAYS_ALLOW lets a secure page load
        // resources from insecure origins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The client is installed before loadUrl, so onPageStarted already fires for this first
        // load and shows the bar.
        wb_post .setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //加载开始
                pb_certificate.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                //加载完成
                pb_certificate.setVisibility(View.INVISIBLE);
                super.onPageFinished(view, url);
            }
        });
        // Query values are appended without encoding.
        wb_post.loadUrl("http://service.example:8000/app/spec/toSpecTCert?userId="+userId+"&orgId="+orgId
                +"&stId="+stId);
        // Page loading runs asynchronously, so progress for this load reaches this client even
        // though it is set after loadUrl. Each newProgress value, from 0 to 100, goes straight to
        // the bar.
        wb_post.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb_certificate.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * Measuring with UNSPECIFIED specs makes the WebView report its full content size rather than
     * its on-screen size. The view is then laid out at that size and drawn into a new RGB_565
     * bitmap, which has no alpha and uses 2 bytes per pixel. For example, 1080 by 5000 content
     * needs about 10.8 MB. If measuring yields zero width or height, createBitmap throws instead
     * of returning null.
     */
    private Bitmap captureScreenforRecord() {
        wb_post.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        wb_post.layout(0, 0, wb_post.getMeasuredWidth(),
                wb_post.getMeasuredHeight());
        wb_post.setDrawingCacheEnabled(true);
        wb_post.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(wb_post.getMeasuredWidth(),
                wb_post.getMeasuredHeight(), Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawBitmap(bitmap,0, bitmap.getHeight(), paint);
        // draw paints the laid-out view content onto the canvas, and so into bitmap, which is then
        // returned.
        wb_post.draw(canvas);
        return bitmap;
    }
    /**
     * Writes bmp as a quality-100 JPEG under Pictures/Signname on external storage. The file is
     * named after the current time in milliseconds; for example, 123456789 ms gives 123456789.jpg.
     * Returns the absolute path, or null when opening or writing fails. context is used only to
     * send the media scanner broadcast.
     */
    public String saveImageToGallery(Context context, Bitmap bmp){
        File appDir = new File(Environment.getExternalStorageDirectory(), "Pictures/Signname/");
        // Creates the folder on first use. Later calls find it and skip this step.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName =System.currentTimeMillis()+".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closes the stream on the exception paths as well. A failure here is only logged and
            // does not change the return value.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String pp=Environment.getExternalStorageDirectory()+"/Pictures/Signname/"+fileName;
        // 最后通知图库更新
        context.sendBroadcast (new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + pp)));
        return Environment.getExternalStorageDirectory()+"/Pictures/Signname/"+fileName;
    }
}

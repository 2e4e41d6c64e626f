/*
 * Runs one offered update through a dialog, a background download and the system installer.
 * startUpdate stores the update and its listener, then either downloads at once (silent mode) or
 * shows the dialog whose "update now" button starts the download. download copies the APK into the
 * cache on a worker thread and posts progress, success and failure back to the main thread through
 * handler. On success install starts the installer, or on Android 8+ without the right to install
 * asks the listener for it, after which installAppAgain retries. On failure the failed flag
 * switches the dialog button to the browser page.
 */
package com.garsalix.drivertransportjs.updata.library.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.updata.library.entity.AppUpdate;
import com.garsalix.drivertransportjs.updata.library.listener.MainPageExtraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs an offered update: the dialog (version, what is new, "update now", and "later" unless the
 * update is forced), the APK download with its progress, then the system installer. When the APK
 * can't be fetched the dialog says so and offers the browser download page instead.
 */
public class AppUpdateUtils {
    private final Context context;
    /**
     * Bound to the main looper, so every view change and every write of apkFile made from the
     * download thread runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AppUpdate appUpdate;
    private MainPageExtraListener listener;
    /**
     * Set only after a download finishes; installAppAgain does nothing while it is null.
     */
    private File apkFile;
    /**
     * Stays null in silent mode, which is how downloadFailed and the success step tell the two
     * modes apart.
     */
    private Dialog dialog;
    private TextView tvInfo;
    private TextView tvUpdate;
    private TextView tvCancel;
    private ProgressBar progressBar;
    /**
     * Once true, the update button opens the browser page instead of downloading again.
     */
    private boolean failed;

    public AppUpdateUtils(Context context) {
        this.context = context;
    }

    public AppUpdate getAppUpdate() {
        return appUpdate;
    }

    /**
     * Must be called before any other method here, since they all read appUpdate and listener.
     */
    public void startUpdate(AppUpdate appUpdate, MainPageExtraListener listener) {
        this.appUpdate = appUpdate;
        this.listener = listener;
        if (appUpdate.isSilentMode()) {
            download();
        } else {
            showDialog();
        }
    }

    /** Installs the downloaded APK again, once the right to install was granted. */
    public void installAppAgain() {
        if (apkFile != null && apkFile.exists()) {
            install();
        }
    }

    private void showDialog() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(appUpdate.getUpdateResourceId());
        // Any non-zero forceUpdate counts as forced: the dialog cannot be dismissed with back or
        // outside taps, and "later" is hidden.
        boolean forced = appUpdate.getForceUpdate() != 0;
        dialog.setCancelable(!forced);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tv_update_title);
        tvInfo = (TextView) dialog.findViewById(R.id.tv_update_info);
        progressBar = (ProgressBar) dialog.findViewById(R.id.progress_update);
        tvUpdate = (TextView) dialog.findViewById(R.id.tv_update);
        tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        tvTitle.setText("发现新版本 V" + appUpdate.getNewVersionCode());
        tvInfo.setText(appUpdate.getUpdateInfo());
        tvCancel.setVisibility(forced ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a failed download the same button now means "download in browser".
                if (failed) {
                    openBrowser();
                    return;
                }
                // Disabling the button keeps a second tap from starting a second download thread
                // on the same file.
                tvUpdate.setEnabled(false);
                tvUpdate.setText("正在下载");
                progressBar.setVisibility(View.VISIBLE);
                download();
            }
        });
        dialog.show();
    }

    private void download() {
        final String url = appUpdate.getNewVersionUrl();
        // A fixed name in the app cache, so each download overwrites the previous APK.
        final File file = new File(context.getCacheDir(), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(10000);
                    c.setReadTimeout(20000);
                    // A non-200 answer is thrown as an exception so it ends in the same failure
                    // path as a network error.
                    if (c.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new java.io.IOException("HTTP " + c.getResponseCode());
                    }
                    // Can be -1 when the server sends no length; then no progress is posted and
                    // the bar stays where it is.
                    final int total = c.getContentLength();
                    InputStream in = null;
                    OutputStream out = null;
                    try {
                        in = c.getInputStream();
                        out = new FileOutputStream(file);
                        byte[] buf = new byte[8192];
                        int n;
                        long done = 0;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // done is a long, so done * 100 cannot overflow for large files;
                                // for example 4,096 of 8,192 bytes gives 50.
                                final int percent = (int) (done * 100 / total);
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (progressBar != null) progressBar.setProgress(percent);
                                    }
                                });
                            }
                        }
                    } finally {
                        // The nested finally blocks close the output, then the input, then
                        // disconnect, each running even if an earlier close throws.
                        try {
                            if (out != null) out.close();
                        } finally {
                            try {
                                if (in != null) in.close();
                            } finally {
                                c.disconnect();
                            }
                        }
                    }
                    // Posted only after the streams are closed, so the installer sees the complete
                    // file.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            apkFile = file;
                            if (dialog != null) dialog.dismiss();
                            install();
                        }
                    });
                } catch (final Exception e) {
                    // Any exception, including the HTTP status one above, ends here; the partial
                    // file is left in the cache.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            downloadFailed();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * In silent mode there is no dialog, so the failure is shown as a long toast and the views are
     * not touched.
     */
    private void downloadFailed() {
        failed = true;
        if (dialog == null) {
            Toast.makeText(context, "新版本下载失败，请到浏览器下载", Toast.LENGTH_LONG).show();
            return;
        }
        progressBar.setVisibility(View.GONE);
        tvInfo.setText("新版本下载失败，请到浏览器下载");
        tvUpdate.setEnabled(true);
        tvUpdate.setText("浏览器下载");
    }

    private void openBrowser() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdate.getDownBrowserUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // For a forced update the app is left through the listener; otherwise only the dialog
        // closes.
        if (appUpdate.getForceUpdate() != 0) {
            listener.forceExit();
        } else {
            dialog.dismiss();
        }
    }

    private void install() {
        // On Android 8 and later the app needs the install-packages permission; the listener
        // requests it, and installAppAgain must be called once it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            listener.applyAndroidOInstall();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(context, "com.garsalix.drivertransportjs.fileProvider", apkFile);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI; the new-task flag lets a
        // non-activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}

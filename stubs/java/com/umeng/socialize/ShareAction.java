// Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project.
// A share service this project has no stand-in for: share() never shares. The listener hears
// onStart, then onError: "没有安装应用" when the platform's app (WeChat) is not on the device,
// otherwise that the share service is not available.
package com.umeng.socialize;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                String reason;
                try {
                    activity.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    reason = "分享服务不可用";
                } catch (PackageManager.NameNotFoundException e) {
                    reason = "没有安装应用";
                }
                listener.onError(platform, new Throwable(reason));
            }
        });
    }
}

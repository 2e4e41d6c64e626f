package com.garsalix.drivertransportjs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's version code, compared with the one the update check offers.
 */
public class VersionCodeUtils {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}

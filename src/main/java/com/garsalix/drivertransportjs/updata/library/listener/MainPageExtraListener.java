package com.garsalix.drivertransportjs.updata.library.listener;

/**
 * What the screen that starts an update does for it: ask for the right to install packages
 * (Android 8 and later), and leave the app when a forced update can't be installed.
 */
public interface MainPageExtraListener {
    void forceExit();

    void applyAndroidOInstall();
}

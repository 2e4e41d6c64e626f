/*
 * Formats a playback time for display.
 */
package com.garsalix.drivertransportjs.utils;

import java.util.Locale;

/**
 * 音频播放进度的时间文字
 */
public class MusicUtils {

    /**
     * 毫秒转 "分:秒"，如 83000 -> "01:23"
     */
    public static String getTime(int millis) {
        // Whole seconds only, so 83,999 ms still shows "01:23"; minutes are not capped, so
        // 3,600,000 ms shows "60:00".
        int seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

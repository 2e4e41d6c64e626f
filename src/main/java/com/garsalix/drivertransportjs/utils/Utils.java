package com.garsalix.drivertransportjs.utils;

import android.os.SystemClock;

import java.util.Date;
import java.util.regex.Pattern;

public class Utils {
    private static final long NEVER = Long.MIN_VALUE / 2;
    private static long lastClickTime = NEVER;
    private static long lastDoubleClickTime = NEVER;

    /**
     * Forgets the last taps; called when the application starts.
     */
    public static void clearClickTime() {
        lastClickTime = NEVER;
        lastDoubleClickTime = NEVER;
    }

    /**
     * True for a tap that comes within a second of the last accepted one; the caller then ignores it.
     */
    public static boolean isFastClicker() {
        long time = SystemClock.uptimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Like isFastClicker, for a second tap within half a second.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.uptimeMillis();
        if (time - lastDoubleClickTime < 500) {
            return true;
        }
        lastDoubleClickTime = time;
        return false;
    }

    /**
     * A mainland mobile number: 11 digits, 1 then 3 to 9.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * The shape of a resident ID number, 18 or 15 characters, as the registration screens check it.
     */
    public static boolean IsIDcard(String idCard) {
        String regex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
        return idCard != null && Pattern.compile(regex).matcher(idCard).matches();
    }

    public static boolean isChinese(char c) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(c);
        return ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B;
    }

    /**
     * How long ago the date was: 刚刚, n分钟前, n小时前, n天前, n个月前 or n年前.
     */
    public static String getTimeFormatText(Date date) {
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        long month = 30 * day;
        long year = 365 * day;
        long diff = new Date().getTime() - date.getTime();
        if (diff > year) {
            return (diff / year) + "年前";
        }
        if (diff > month) {
            return (diff / month) + "个月前";
        }
        if (diff > day) {
            return (diff / day) + "天前";
        }
        if (diff > hour) {
            return (diff / hour) + "小时前";
        }
        if (diff > minute) {
            return (diff / minute) + "分钟前";
        }
        return "刚刚";
    }

    /**
     * The text of an HTML fragment without its tags.
     */
    public static String removeHtmlTag(String html) {
        if (html == null) {
            return null;
        }
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ");
    }
}

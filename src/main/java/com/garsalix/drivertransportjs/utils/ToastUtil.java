package com.garsalix.drivertransportjs.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts that replace each other: a new one cancels the one still showing, and a screen
 * that closes cancels the last one (BaseAty).
 */
public class ToastUtil {
    private static ToastUtil instance;
    private Toast toast;

    public static ToastUtil getInstance() {
        if (instance == null) {
            instance = new ToastUtil();
        }
        return instance;
    }

    public static void showShortToast(Context context, String text) {
        ToastUtil util = getInstance();
        util.cancelToast();
        util.toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        util.toast.show();
    }

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}

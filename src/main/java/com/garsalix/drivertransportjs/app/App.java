package com.garsalix.drivertransportjs.app;

import android.app.Application;

import com.garsalix.drivertransportjs.utils.Utils;
import com.lzy.okgo.OkGo;

import org.xutils.x;

import java.lang.reflect.Field;

/**
 * The application: sets up, before any screen, what the screens use without setting it up
 * themselves: xUtils (x.http(), x.image()), OkGo and the context UserManger keeps the user in.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initXutils();
        OkGo.init(this);
        // A new application is a new start: no earlier tap counts as a repeat.
        Utils.clearClickTime();
    }

    /**
     * x.Ext.init keeps the first Application it is given. When the process makes a new
     * Application (a host such as Robolectric does so for each test), the old one is dropped
     * first so that xUtils works with the current one.
     */
    private void initXutils() {
        try {
            Field app = x.Ext.class.getDeclaredField("app");
            app.setAccessible(true);
            app.set(null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        x.Ext.init(this);
    }
}

package com.garsalix.drivertransportjs.hazard;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.testsupport.StandIn;
import com.garsalix.drivertransportjs.utils.UserManger;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Date;

/** Test helpers of the hazard part: driver 100001 of company 200001 logged in, clicks, server calls. */
final class Hz {
    private Hz() {
    }

    /** Fresh server data, the driver logged in, storage granted, the app clock at now. */
    static void setUp() {
        StandIn.reset();
        UserManger.setUserInfo(JSON.parseObject("{\"data\":{\"userId\":\"100001\",\"userName\":\"张三\"}}", LoginUserBean.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Robolectric starts the app clock near 1970; the screens take today from it.
        ShadowSystemClock.advanceBy(Duration.ofMillis(new Date().getTime() - SystemClock.uptimeMillis()));
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}

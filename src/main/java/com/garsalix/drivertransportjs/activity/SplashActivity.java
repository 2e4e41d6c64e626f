package com.garsalix.drivertransportjs.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;

import com.garsalix.drivertransportjs.R;
import com.githang.statusbar.StatusBarCompat;

/**
 * The launcher: shows the app's name for a moment, then opens the main screen, for a logged-in
 * user and for a guest alike (the tabs greet a guest and offer the login where a user is needed).
 * LoginActivity comes back here after a login, so the main screen starts again with the user.
 */
public class SplashActivity extends TwoBaseAty {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        }, 1500);
    }

    @Override
    public void requestData() {

    }
}

/*
 * onClick handles all five views and switches on the view id. Back closes the screen and two rows
 * open in-app screens. The privacy row hands a URL to whatever app handles it. Logout runs a fixed
 * sequence and then opens the login screen.
 */
package com.garsalix.drivertransportjs.SubActivity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.garsalix.drivertransportjs.LoginActivity;
import com.garsalix.drivertransportjs.R;
import com.garsalix.drivertransportjs.activity.TwoBaseAty;
import com.garsalix.drivertransportjs.bean.LoginUserBean;
import com.garsalix.drivertransportjs.config.AppInterfaceConfig;
import com.garsalix.drivertransportjs.utils.MessageEvent;
import com.garsalix.drivertransportjs.utils.UserManger;
import com.githang.statusbar.StatusBarCompat;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：change the password, read about us and the privacy policy, and log out. Logging out
 * forgets the user, closes the main screen and opens the login.
 */
public class SettingActivity extends TwoBaseAty {
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.re_modify_password)
    RelativeLayout re_modify_password;
    @Bind(R.id.re_about)
    RelativeLayout re_about;
    @Bind(R.id.re_privacy)
    RelativeLayout re_privacy;
    @Bind(R.id.tv_logout)
    TextView tv_logout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.img_back, R.id.re_modify_password, R.id.re_about, R.id.re_privacy, R.id.tv_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.re_modify_password:
                startActivity(ModifyPasswordActivity.class, null);
                break;
            case R.id.re_about:
                startActivity(AbountMeActivity.class, null);
                break;
            case R.id.re_privacy:
                // ACTION_VIEW leaves the page to an outside app such as a browser, and
                // AppInterfaceConfig.SecretUrl supplies the address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppInterfaceConfig.SecretUrl)));
                break;
            case R.id.tv_logout:
                // Login state is cleared first: the flag goes false and the stored user becomes an
                // empty LoginUserBean, so anything started next reads a logged-out user.
                UserManger.setIsLogin(false);
                UserManger.setUserInfo(new LoginUserBean());
                // Broadcast on the default EventBus to whichever subscribers handle the
                // "Activityfinish" message, before the login screen is started.
                EventBus.getDefault().post(new MessageEvent("Activityfinish"));
                startActivity(LoginActivity.class, null);
                // Settings finishes itself as well, so it does not stay under the login screen.
                finish();
                break;
        }
    }
}

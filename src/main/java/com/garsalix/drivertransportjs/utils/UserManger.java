package com.garsalix.drivertransportjs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransportjs.app.App;
import com.garsalix.drivertransportjs.bean.LoginUserBean;

/**
 * The logged-in user, kept in the "UserManger" preferences of the app: the login answer as JSON
 * under "userInfo" and the login flag under "isLogin", so both survive a restart.
 */
public class UserManger {

    private static SharedPreferences getSp() {
        return App.getInstance().getSharedPreferences("UserManger", Context.MODE_PRIVATE);
    }

    /**
     * The bean last given to setUserInfo, read back from its JSON; null before the first login.
     */
    public static LoginUserBean getUserInfo() {
        String json = getSp().getString("userInfo", null);
        if (json == null) {
            return null;
        }
        return JSON.parseObject(json, LoginUserBean.class);
    }

    public static void setUserInfo(LoginUserBean userInfo) {
        getSp().edit().putString("userInfo", JSON.toJSONString(userInfo)).commit();
    }

    public static boolean isLogin() {
        return getSp().getBoolean("isLogin", false);
    }

    public static void setIsLogin(boolean isLogin) {
        getSp().edit().putBoolean("isLogin", isLogin).commit();
    }
}

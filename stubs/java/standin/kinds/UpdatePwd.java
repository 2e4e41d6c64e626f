package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import standin.Account;
import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

/**
 * Custom kind of the stand-in server (base part): sys/userAccount/updatePwd. With userId (change
 * password) it sets that user's userPwd; with mobile and vcode (forgotten password) it checks the
 * code sent to that mobile and sets the password of the user with that userMobile. userPwd comes
 * already hashed by the app, as login sends it.
 */
public class UpdatePwd implements Kind {
    @Override
    public String handle(Request req, Store store, Route route) {
        String userId = req.param("userId");
        String mobile = req.param("mobile");
        JSONObject user = null;
        for (JSONObject u : store.all(route.collection)) {
            if (Request.given(userId) ? userId.equals(u.getString("userId")) : mobile != null && mobile.equals(u.getString("userMobile"))) {
                user = u;
            }
        }
        if (user == null) return Generic.fail(Request.given(userId) ? "用户不存在" : "该手机号未注册");
        if (!Request.given(userId) && !Account.takeCode(store, mobile, req.param("vcode"))) return Generic.fail("验证码错误");
        user.put("userPwd", req.param("userPwd"));
        return Generic.ok("修改成功").toJSONString();
    }
}

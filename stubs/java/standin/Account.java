package standin;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server (see StandInServer). The account kinds:
 * {@code vcode} sends (stores) a 6-digit SMS code per mobile in collection vcodes; {@code login}
 * checks a user of its collection by userAccount (account, mobile or ID number) and the password
 * hash the app sends as userPwd, or by userMobile and a code from vcodes, and answers the user
 * (without userPwd) with cur_userOrg, the user's records of collection userOrgs.
 */
public class Account implements Kind {
    static final List<String> KINDS = Arrays.asList("login", "vcode");
    public static final String CODES = "vcodes";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public String handle(Request req, Store store, Route route) {
        return route.kind.equals("vcode") ? send(req, store) : login(req, store, route);
    }

    private String send(Request req, Store store) {
        String mobile = req.param("mobile") != null ? req.param("mobile") : req.param("userMobile");
        if (!Request.given(mobile)) return Generic.fail("请输入手机号");
        for (Iterator<JSONObject> it = store.all(CODES).iterator(); it.hasNext(); ) {
            if (mobile.equals(it.next().getString("mobile"))) it.remove();
        }
        JSONObject code = new JSONObject(true);
        code.put("mobile", mobile);
        code.put("rtype", req.param("rtype"));
        code.put("vcode", String.format("%06d", RANDOM.nextInt(1000000)));
        code.put("creationDate", new Date().getTime());
        store.insert(CODES, code);
        return "{\"result\":true,\"code\":0,\"msg\":\"发送成功\"}";
    }

    /** Whether {@code vcode} is the code last sent to {@code mobile}; a right code is used up. */
    public static boolean takeCode(Store store, String mobile, String vcode) {
        for (Iterator<JSONObject> it = store.all(CODES).iterator(); it.hasNext(); ) {
            JSONObject c = it.next();
            if (c.getString("mobile").equals(mobile) && c.getString("vcode").equals(vcode)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    private String login(Request req, Store store, Route route) {
        JSONObject user = null;
        if (req.param("vcode") != null) {
            String mobile = req.param("userMobile");
            if (!Request.given(mobile) || !takeCode(store, mobile, req.param("vcode"))) return Generic.fail("验证码错误");
            for (JSONObject u : store.all(route.collection)) {
                if (mobile.equals(u.getString("userMobile"))) user = u;
            }
            if (user == null) return Generic.fail("该手机号未注册");
        } else {
            String account = req.param("userAccount");
            for (JSONObject u : store.all(route.collection)) {
                boolean named = account != null && (account.equals(u.getString("userAccount"))
                        || account.equals(u.getString("userMobile")) || account.equals(u.getString("idcNo")));
                if (named && u.getString("userPwd") != null && u.getString("userPwd").equals(req.param("userPwd"))) user = u;
            }
            if (user == null) return Generic.fail("用户名或密码错误");
        }
        JSONObject data = new JSONObject(true);
        data.putAll(user);
        data.remove("userPwd");
        Map<String, String> mine = new HashMap<>();
        mine.put("userId", user.getString("userId"));
        data.put("cur_userOrg", store.find("userOrgs", mine));
        // new Date(): Robolectric fakes System.currentTimeMillis() in code it loads.
        user.put("lastLoginDate", new Date().getTime());
        JSONObject answer = Generic.ok("登录成功");
        answer.put("data", data);
        return answer.toJSONString();
    }
}

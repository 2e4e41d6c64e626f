package standin.kinds;

import com.alibaba.fastjson.JSONObject;
import com.garsalix.drivertransportjs.utils.MD5;

import standin.Account;
import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

import java.util.Date;

/**
 * Custom kind of the stand-in server (base part): sys/userAccount/regDriver (a company driver:
 * orgId, dlNo) and sys/userAccount/registerJS (an individual: adId, ftId). Checks the SMS code
 * sent to userMobile and that the mobile is not registered yet, then adds the user (account =
 * mobile) and, for a company driver, a userOrgs row for that company awaiting its approval
 * (mark 3) with the company's settings.
 */
public class Register implements Kind {
    @Override
    public String handle(Request req, Store store, Route route) {
        String mobile = req.param("userMobile");
        if (!Request.given(mobile)) return Generic.fail("手机号码不为空");
        long lastId = 0;
        for (JSONObject u : store.all(route.collection)) {
            if (mobile.equals(u.getString("userMobile"))) return Generic.fail("该手机号已注册");
            lastId = Math.max(lastId, Long.parseLong(u.getString("userId")));
        }
        JSONObject org = null;
        for (JSONObject o : store.all("orgs")) {
            if (o.getString("orgId").equals(req.param("orgId"))) org = o;
        }
        if (Request.given(req.param("orgId")) && org == null) return Generic.fail("企业不存在");
        if (!Account.takeCode(store, mobile, req.param("vcode"))) return Generic.fail("验证码错误");
        JSONObject user = new JSONObject(true);
        user.put("userId", String.valueOf(lastId + 1));
        user.put("userAccount", mobile);
        user.put("userMobile", mobile);
        for (String f : new String[]{"userName", "sex", "idcNo", "dlNo", "adId", "ftId"}) {
            if (Request.given(req.param(f))) user.put(f, req.param(f));
        }
        // Registration sends the password as typed; login sends MD5.encodeByMd5AndSalt of it.
        user.put("userPwd", MD5.encodeByMd5AndSalt(req.param("userPwd")));
        user.put("creationDate", new Date().getTime());
        store.insert(route.collection, user);
        if (org != null) {
            JSONObject row = new JSONObject(true);
            row.put("userId", user.getString("userId"));
            for (String f : org.keySet()) {
                if (!f.equals("sn") && !f.equals("mark")) row.put(f, org.get(f));
            }
            row.put("mark", 3);
            row.put("eeMark", 1);
            row.put("userMark", 1);
            store.insert("userOrgs", row);
        }
        return Generic.ok("注册成功").toJSONString();
    }
}

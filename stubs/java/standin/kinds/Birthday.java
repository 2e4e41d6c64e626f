package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

/**
 * Custom kind of the stand-in server (part account): sys/userAccount/updateBirthday. The app sends
 * the date as birthdayStr; the user record keeps it as birthday, the field the profile reads.
 */
public class Birthday implements Kind {
    @Override
    public String handle(Request req, Store store, Route route) {
        for (JSONObject user : store.all(route.collection)) {
            if (user.getString("userId").equals(req.param("userId"))) {
                user.put("birthday", req.param("birthdayStr"));
                return Generic.ok("修改成功").toJSONString();
            }
        }
        return Generic.fail("用户不存在");
    }
}

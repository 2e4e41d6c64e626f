// Part of the stand-in for the app's backend server (part company's signature and photo uploads).
package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;
import standin.Uploads;

/**
 * Keeps the uploaded picture (served back at http://file.driverapp.example:8000/upload/...) and
 * writes its URL into field set= of the route collection's records whose fields keys=a,b equal
 * those params (a meeting signature by omuSn, a document signature by ofmdSn and userId). Answers
 * the URL in data; no matching record answers result false.
 */
public class SignPic implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) {
        if (req.files().isEmpty()) return Generic.fail("没有文件");
        Map.Entry<String, byte[]> file = req.files().entrySet().iterator().next();
        String url = Uploads.keep(store, file.getKey(), file.getValue());
        int n = 0;
        for (JSONObject r : store.all(route.collection)) {
            boolean fits = true;
            for (String k : route.option("keys").split(",")) {
                if (req.param(k) == null || !req.param(k).equals(String.valueOf(r.get(k)))) fits = false;
            }
            if (fits) {
                r.put(route.option("set"), url);
                n++;
            }
        }
        if (n == 0) return Generic.fail("没有数据");
        JSONObject answer = Generic.ok("上传成功");
        answer.put("data", url);
        return answer.toJSONString();
    }
}

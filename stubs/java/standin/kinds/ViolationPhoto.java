// Part of the stand-in for the app's backend server (see standin.StandInServer), written for this
// project: a photo taken while studying a violation-training course (app/course/uploadVoidImg).
package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

/**
 * Keeps the file (GET serves it back) and adds a record to the route's collection: the params
 * (uvtcSn, snapTime, userId), url, and uvtSn, the training the course (userViolationTCourses)
 * belongs to. Answers the URL in data.
 */
public class ViolationPhoto implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) {
        if (req.files().isEmpty()) return Generic.fail("没有文件");
        Map.Entry<String, byte[]> file = req.files().entrySet().iterator().next();
        JSONObject record = new JSONObject(true);
        record.putAll(req.params());
        Map<String, String> where = new HashMap<>();
        where.put("sn", req.param("uvtcSn"));
        List<JSONObject> course = store.find("userViolationTCourses", where);
        if (!course.isEmpty()) record.put("uvtSn", course.get(0).get("uvtSn"));
        store.insert(route.collection, record);
        String key = "upload/vtc" + record.get("sn") + "-" + file.getKey().replaceAll("[^A-Za-z0-9._-]", "_");
        store.putFile(key, file.getValue());
        record.put("url", "http://file.driverapp.example:8000/" + key);
        JSONObject answer = Generic.ok("上传成功");
        answer.put("data", record.get("url"));
        return answer.toJSONString();
    }
}

// Part of the stand-in for the app's backend server (see standin.StandInServer), written for this
// project: saving a course study record (course/userCourse/save and its kin).
package standin.kinds;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
 * Keeps the save (its params and photo list, userTcPhotoList) in the route's collection, and for
 * the user's course it names (option key= names the param holding its sn, else utchSn and tcSn
 * find it in userCourses) adds the read time and, when the time reaches the course's length
 * (courses), marks it finished; its photos go to userTcPhotos. Once every course of the plan
 * (utchSn) is finished, the plan (useTcHours) is too. Answer, option answer=: sign (the default)
 * {finishMark, sn}, finishMark 1 when the plan is finished; check: data is the saved record's sn.
 */
public class CourseSave implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) {
        JSONObject record = new JSONObject(true);
        record.putAll(req.params());
        JSONArray photos = Request.given(req.param("userTcPhotoList")) ? JSON.parseArray(req.param("userTcPhotoList")) : new JSONArray();
        record.put("userTcPhotoList", photos);
        record.put("creationDate", System.currentTimeMillis());
        store.insert(route.collection, record);

        JSONObject course = userCourse(req, store, route);
        int finishMark = 0;
        if (course != null) {
            String tcSn = Request.given(req.param("tcSn")) ? req.param("tcSn") : course.getString("tcSn");
            List<JSONObject> found = store.find("courses", one("sn", tcSn));
            Integer length = found.isEmpty() ? null : found.get(0).getInteger("courseLength");
            String read = req.param("readLength");
            if (Request.given(read)) course.put("readLength", Integer.valueOf(read));
            if (!Request.given(read) || length == null || Integer.parseInt(read) >= length) course.put("mark", 1);
            boolean all = true;
            for (JSONObject c : store.find("userCourses", one("utchSn", course.getString("utchSn")))) {
                all &= c.getIntValue("mark") == 1;
            }
            finishMark = all ? 1 : 0;
            if (all) {
                for (JSONObject plan : store.find("useTcHours", one("sn", course.getString("utchSn")))) plan.put("finishMark", 1);
            }
        }
        for (int i = 0; i < photos.size(); i++) {
            JSONObject photo = new JSONObject(true);
            photo.put("utcSn", course != null ? course.get("sn") : record.get("sn"));
            photo.put("utchSn", course != null ? course.get("utchSn") : req.param("utchSn"));
            photo.put("url", photos.getJSONObject(i).getString("url"));
            photo.put("snapTime", photos.getJSONObject(i).getString("snapTime"));
            store.insert("userTcPhotos", photo);
        }
        JSONObject answer = Generic.ok("保存成功");
        if ("check".equals(route.option("answer"))) {
            answer.put("data", record.get("sn"));
        } else {
            JSONObject data = new JSONObject(true);
            data.put("finishMark", finishMark);
            data.put("sn", record.get("sn"));
            answer.put("data", data);
        }
        return answer.toJSONString();
    }

    private static JSONObject userCourse(Request req, Store store, Route route) {
        String key = route.option("key");
        if (key != null && Request.given(req.param(key)) && !req.param(key).equals("0")) {
            List<JSONObject> found = store.find("userCourses", one("sn", req.param(key)));
            if (!found.isEmpty()) return found.get(0);
        }
        if (Request.given(req.param("utchSn")) && Request.given(req.param("tcSn"))) {
            Map<String, String> where = one("utchSn", req.param("utchSn"));
            where.put("tcSn", req.param("tcSn"));
            List<JSONObject> found = store.find("userCourses", where);
            if (!found.isEmpty()) return found.get(0);
        }
        return null;
    }

    private static Map<String, String> one(String key, String value) {
        Map<String, String> where = new HashMap<>();
        where.put(key, value);
        return where;
    }
}

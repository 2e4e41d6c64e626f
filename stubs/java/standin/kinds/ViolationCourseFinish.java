// Part of the stand-in for the app's backend server (see standin.StandInServer), written for this
// project: finishing a violation-training course (course/userViolationTCourse/finish/{sn}).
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
 * Marks the course sn of the route's collection finished (finishMark 1) and answers
 * {uvtfinishMark, uvtSn}: uvtfinishMark 1 once every course of its training is finished, when the
 * app asks for the signature.
 */
public class ViolationCourseFinish implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) {
        Map<String, String> where = new HashMap<>();
        where.put("sn", req.param("sn"));
        List<JSONObject> found = store.find(route.collection, where);
        if (found.isEmpty()) return Generic.fail("没有该课程");
        JSONObject course = found.get(0);
        course.put("finishMark", 1);
        where.clear();
        where.put("uvtSn", course.getString("uvtSn"));
        boolean all = true;
        for (JSONObject c : store.find(route.collection, where)) {
            all &= c.getIntValue("finishMark") == 1;
        }
        JSONObject data = new JSONObject(true);
        data.put("uvtfinishMark", all ? 1 : 0);
        data.put("uvtSn", course.get("uvtSn"));
        JSONObject answer = Generic.ok("提交成功");
        answer.put("data", data);
        return answer.toJSONString();
    }
}

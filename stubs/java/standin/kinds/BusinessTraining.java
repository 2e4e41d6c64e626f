/*
 * Serves two requests from the shared Store: the plan listing pages the businessPlans records that
 * match adId and ftId, and adds to each the sn, finish mark and signature URL of the user's
 * rtype-3 useTcHours record for that plan (0, 0 and null before joining); the join path creates
 * that record once per user and plan, with one userCourses entry per course in courseList and
 * setChLength as their summed courseLength, and later joins return the existing sn.
 */
package standin.kinds;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

/**
 * Part of the stand-in for the app's backend server (see StandInServer), part "thematic": the
 * business-training plans of a region (businessPlans, with their courseList) as a user sees them
 * (utchSn of the user's hour record for the plan: useTcHours rtype 3, atpSn = the plan; finishMark
 * from its courses and signature), and joining a plan, which makes that hour record and the user's courses (userCourses).
 */
public class BusinessTraining implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) {
        if (req.path().equals("course/useTcHour/addAdminS")) return join(req, store, route);
        Map<String, String> where = new HashMap<>();
        where.put("adId", req.param("adId"));
        where.put("ftId", req.param("ftId"));
        List<JSONObject> plans = store.find("businessPlans", where);
        JSONArray rows = new JSONArray();
        for (JSONObject plan : Generic.page(plans, req)) {
            JSONObject row = new JSONObject(true);
            row.putAll(plan);
            JSONObject hours = hours(store, req.param("userId"), row.getString("sn"));
            row.put("utchSn", hours == null ? 0 : hours.get("sn"));
            row.put("finishMark", hours == null ? 0 : finishMark(store, hours));
            row.put("signPicUrl", hours == null ? null : hours.get("signPicUrl"));
            rows.add(row);
        }
        JSONObject answer = Generic.ok("查询成功");
        answer.put("total", plans.size());
        answer.put("rows", rows);
        return answer.toJSONString();
    }

    /** Joins a plan once; data is the sn of the user's hour record (utchSn). */
    private String join(Request req, Store store, Route route) {
        List<JSONObject> found = store.find("businessPlans", Collections.singletonMap("sn", req.param("atpSn")));
        if (!Request.given(req.param("atpSn")) || found.isEmpty()) return Generic.fail("学习计划不存在");
        JSONObject plan = found.get(0);
        JSONObject hours = hours(store, req.param("userId"), plan.getString("sn"));
        if (hours == null) {
            hours = new JSONObject(true);
            hours.put("userId", req.param("userId"));
            hours.put("orgId", req.param("orgId"));
            hours.put("adId", req.param("adId"));
            hours.put("rtype", 3);
            hours.put("atpSn", plan.get("sn"));
            hours.put("planName", plan.get("planName"));
            hours.put("chName", plan.get("planName"));
            hours.put("chNo", plan.get("chNo"));
            hours.put("beginDate", plan.get("beginDate"));
            hours.put("endDate", plan.get("endDate"));
            hours.put("actualChLength", 0);
            hours.put("checkMark", 0);
            hours.put("signPicUrl", null);
            hours.put("creationDate", new Date().getTime());
            store.insert("useTcHours", hours);
            int length = 0;
            for (Object o : plan.getJSONArray("courseList")) {
                JSONObject c = (JSONObject) o;
                JSONObject course = new JSONObject(true);
                course.put("utchSn", hours.get("sn"));
                course.put("userId", hours.get("userId"));
                course.put("tcSn", c.get("tcSn"));
                course.put("otcSn", c.get("tcSn"));
                course.put("ttName", c.get("ttName"));
                course.put("courseName", c.get("courseName"));
                course.put("courseLength", c.get("courseLength"));
                course.put("readLength", 0);
                course.put("mark", 0);
                course.put("creationDate", hours.get("creationDate"));
                store.insert("userCourses", course);
                length += c.getIntValue("courseLength");
            }
            hours.put("setChLength", length);
        }
        JSONObject answer = Generic.ok("参与成功");
        answer.put("data", hours.get("sn"));
        return answer.toJSONString();
    }

    /** 0 while a course of the plan is unfinished, then 1 until the record is signed, then 2. */
    private static int finishMark(Store store, JSONObject hours) {
        List<JSONObject> courses = store.find("userCourses", Collections.singletonMap("utchSn", hours.getString("sn")));
        for (JSONObject c : courses) {
            if (c.getIntValue("mark") != 1) return 0;
        }
        return courses.isEmpty() ? 0 : hours.get("signPicUrl") == null ? 1 : 2;
    }

    private static JSONObject hours(Store store, String userId, String planSn) {
        Map<String, String> where = new HashMap<>();
        where.put("userId", userId);
        where.put("rtype", "3");
        where.put("atpSn", planSn);
        for (JSONObject r : store.find("useTcHours", where)) {
            if (r.containsKey("atpSn")) return r;
        }
        return null;
    }
}

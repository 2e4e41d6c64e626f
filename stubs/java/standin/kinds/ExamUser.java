package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom kind of the stand-in server (vehicle part): the staff of an inspection or driving log.
 * op=search (sys/userAccount/findAboutExam): the users of company orgId (userOrgs) whose name
 * contains the param name, as CheckUserBean reads them (userId, userName, userMobile, deptName,
 * qcNo). op=add (sys/userLExamUser/add): adds user userId to the staff (lExamUsers) of uleSn with
 * the user's name; a user already on that staff is refused with code 3040.
 */
public class ExamUser implements Kind {
    @Override
    public String handle(Request req, Store store, Route route) {
        if ("search".equals(route.option("op"))) return search(req, store, route);
        for (JSONObject u : store.all(route.collection)) {
            if (req.param("uleSn").equals(u.getString("uleSn")) && req.param("userId").equals(u.getString("userId"))) {
                return Generic.fail(3040, "该人员已添加");
            }
        }
        JSONObject user = LoopholeExam.find(store, "users", "userId", req.param("userId"));
        JSONObject staff = new JSONObject(true);
        staff.putAll(req.params());
        if (user != null) {
            staff.put("userName", user.getString("userName"));
            staff.put("qcNo", user.getString("qcNo"));
        }
        store.insert(route.collection, staff);
        JSONObject answer = Generic.ok("添加成功");
        answer.put("data", staff.get("sn"));
        return answer.toJSONString();
    }

    private String search(Request req, Store store, Route route) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject member : store.all("userOrgs")) {
            if (!req.param("orgId").equals(member.getString("orgId"))) continue;
            JSONObject user = LoopholeExam.find(store, "users", "userId", member.getString("userId"));
            String name = req.param("name");
            if (user == null || (Request.given(name) && !user.getString("userName").contains(name))) continue;
            JSONObject row = new JSONObject(true);
            row.put("userId", user.get("userId"));
            row.put("userName", user.get("userName"));
            row.put("userMobile", user.get("userMobile"));
            row.put("deptName", member.get("deptName"));
            row.put("qcNo", user.get("qcNo"));
            rows.add(row);
        }
        JSONObject answer = Generic.ok("查询成功");
        answer.put("total", rows.size());
        answer.put("rows", rows);
        return answer.toJSONString();
    }
}

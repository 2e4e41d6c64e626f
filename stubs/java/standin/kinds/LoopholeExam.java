package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom kind of the stand-in server (vehicle part): road-section inspections (examType 1) and
 * driving logs (examType 3), collection loopholeExams. Each has its staff (lExamUsers: uleSn,
 * userId, userName, deptName, signPicUrl; the creator first) and its check items (lExamItems:
 * uleSn, examItemType, examItem, passMark), copied from the template loopholeFormItems (by the
 * form lefSn, or by examType for a log). Option op= picks the job: add, del, detail, mod, extra.
 * A daily check (examType 2) takes its passMark from its items: 2 when any failed, else 1.
 */
public class LoopholeExam implements Kind {
    @Override
    public String handle(Request req, Store store, Route route) {
        String op = route.option("op");
        if (op.equals("add")) return add(req, store, route);
        if (op.equals("del")) return del(req, store, route);
        if (op.equals("detail")) return detail(req, store, route);
        JSONObject exam = find(store, route.collection, "sn", op.equals("extra") ? req.param("uleSn") : req.param("sn"));
        if (exam == null) return Generic.fail("没有数据");
        for (Map.Entry<String, String> p : req.params().entrySet()) {
            if (!p.getKey().equals("sn") && !p.getKey().equals("uleSn") && Request.given(p.getValue())) exam.put(p.getKey(), p.getValue());
        }
        //被检查人和车辆的名称
        JSONObject user = find(store, "users", "userId", req.param("beeUserId"));
        if (user != null) exam.put("beeUserName", user.getString("userName"));
        JSONObject vehicle = find(store, "vehicles", "vid", req.param("vId"));
        if (vehicle != null) exam.put("plateNo", vehicle.getString("plateNo"));
        //日常排查的结果：有不合格项为未整改(2)，否则无隐患(1)
        if ("2".equals(exam.getString("examType"))) {
            int passMark = 1;
            for (JSONObject item : store.all("lExamItems")) {
                if (exam.getString("sn").equals(item.getString("uleSn")) && item.getIntValue("passMark") == 2) passMark = 2;
            }
            exam.put("passMark", passMark);
        }
        return Generic.ok("提交成功").toJSONString();
    }

    private String add(Request req, Store store, Route route) {
        JSONObject exam = new JSONObject(true);
        exam.putAll(req.params());
        if (!exam.containsKey("examType")) exam.put("examType", "1");
        exam.put("creationDate", new Date().getTime());
        store.insert(route.collection, exam);
        JSONObject user = find(store, "users", "userId", req.param("userId"));
        JSONObject staff = new JSONObject(true);
        staff.put("uleSn", exam.get("sn"));
        staff.put("userId", req.param("userId"));
        staff.put("userName", user == null ? null : user.getString("userName"));
        store.insert("lExamUsers", staff);
        for (JSONObject t : store.all("loopholeFormItems")) {
            boolean mine = Request.given(req.param("lefSn")) ? req.param("lefSn").equals(t.getString("lefSn"))
                    : exam.getString("examType").equals(t.getString("examType"));
            if (!mine) continue;
            JSONObject item = new JSONObject(true);
            item.put("uleSn", exam.get("sn"));
            item.put("examItemType", t.get("examItemType"));
            item.put("examItem", t.get("examItem"));
            item.put("passMark", 0);
            store.insert("lExamItems", item);
        }
        JSONObject answer = Generic.ok("添加成功");
        answer.put("data", exam.get("sn"));
        return answer.toJSONString();
    }

    private String del(Request req, Store store, Route route) {
        String sn = req.param("sn");
        for (String c : new String[]{"lExamUsers", "lExamItems", "driveRecs"}) {
            for (Iterator<JSONObject> it = store.all(c).iterator(); it.hasNext(); ) {
                if (sn.equals(it.next().getString("uleSn"))) it.remove();
            }
        }
        for (Iterator<JSONObject> it = store.all(route.collection).iterator(); it.hasNext(); ) {
            if (sn.equals(it.next().getString("sn"))) it.remove();
        }
        return Generic.ok("删除成功").toJSONString();
    }

    /** One inspection or log with userLExamUsers and userLExamItemDto [{examItemType, itemList}]. */
    private String detail(Request req, Store store, Route route) {
        JSONObject exam = find(store, route.collection, "sn", req.param("sn"));
        if (exam == null) return Generic.fail("没有数据");
        JSONObject data = new JSONObject(true);
        data.putAll(exam);
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject u : store.all("lExamUsers")) {
            if (u.getString("uleSn").equals(req.param("sn"))) users.add(u);
        }
        data.put("userLExamUsers", users);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : store.all("lExamItems")) {
            if (item.getString("uleSn").equals(req.param("sn"))) items.add(item);
        }
        data.put("userLExamItemDto", byType(items));
        JSONObject answer = Generic.ok("查询成功");
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** Check items grouped by item type, in order: [{examItemType, itemList}]. */
    static List<JSONObject> byType(List<JSONObject> items) {
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        for (JSONObject item : items) {
            List<JSONObject> list = groups.get(item.getString("examItemType"));
            if (list == null) groups.put(item.getString("examItemType"), list = new ArrayList<>());
            list.add(item);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<JSONObject>> g : groups.entrySet()) {
            JSONObject row = new JSONObject(true);
            row.put("examItemType", g.getKey());
            row.put("itemList", g.getValue());
            rows.add(row);
        }
        return rows;
    }

    static JSONObject find(Store store, String collection, String field, String value) {
        if (!Request.given(value)) return null;
        for (JSONObject r : store.all(collection)) {
            if (value.equals(r.getString(field))) return r;
        }
        return null;
    }
}

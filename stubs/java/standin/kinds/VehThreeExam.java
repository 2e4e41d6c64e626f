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
import java.util.List;
import java.util.Map;

/**
 * Custom kind of the stand-in server (vehicle part): the vehicle three-check. A check (collection
 * vehThreeExams: userId, orgId, vId, ftId, plateNo, beginDate, endDate, eTimeMark1-3) has three
 * stages (vehTeExams: uvteSn, eTimeMark 1-3, examAddress, photoUrl1-5, signPicUrl,
 * examerSignPicUrl, comments), each with the check items of its vehicle type and stage
 * (vehTeeItems, copied from the template vehThreeExamItems: ftId, eTimeMark, examItemType,
 * examItem, inputType). Option op= picks the job: add, del, stage, items, done.
 */
public class VehThreeExam implements Kind {
    @Override
    public String handle(Request req, Store store, Route route) {
        String op = route.option("op");
        if (op.equals("add")) return add(req, store, route);
        if (op.equals("del")) return del(req, store, route);
        if (op.equals("stage")) {
            JSONObject stage = stage(store, req.param("uvteSn"), req.param("eTimeMark"));
            if (stage == null) return Generic.fail("没有数据");
            JSONObject answer = Generic.ok("查询成功");
            answer.put("data", stage);
            return answer.toJSONString();
        }
        if (op.equals("items")) return items(req, store, route);
        return done(req, store, route);
    }

    /** A new check of the chosen vehicle, its three stages and their items; data: its sn. */
    private String add(Request req, Store store, Route route) {
        JSONObject check = new JSONObject(true);
        check.putAll(req.params());
        JSONObject vehicle = LoopholeExam.find(store, "vehicles", "vid", req.param("vId"));
        if (vehicle != null) check.put("plateNo", vehicle.getString("plateNo"));
        long now = new Date().getTime();
        check.put("beginDate", now);
        check.put("endDate", now);
        for (int i = 1; i <= 3; i++) check.put("eTimeMark" + i, 0);
        check.put("creationDate", now);
        store.insert(route.collection, check);
        for (int i = 1; i <= 3; i++) {
            JSONObject stage = new JSONObject(true);
            stage.put("uvteSn", check.get("sn"));
            stage.put("eTimeMark", i);
            stage.put("creationDate", now);
            store.insert("vehTeExams", stage);
            for (JSONObject t : store.all("vehThreeExamItems")) {
                if (!t.getString("ftId").equals(req.param("ftId")) || t.getIntValue("eTimeMark") != i) continue;
                JSONObject item = new JSONObject(true);
                item.put("uvtesSn", stage.get("sn"));
                item.put("examItemType", t.get("examItemType"));
                item.put("examItem", t.get("examItem"));
                item.put("inputType", t.get("inputType"));
                item.put("passMark", 0);
                store.insert("vehTeeItems", item);
            }
        }
        JSONObject answer = Generic.ok("添加成功");
        answer.put("data", check.get("sn"));
        return answer.toJSONString();
    }

    private String del(Request req, Store store, Route route) {
        String sn = req.param("sn");
        for (Iterator<JSONObject> it = store.all("vehTeExams").iterator(); it.hasNext(); ) {
            JSONObject stage = it.next();
            if (!stage.getString("uvteSn").equals(sn)) continue;
            for (Iterator<JSONObject> items = store.all("vehTeeItems").iterator(); items.hasNext(); ) {
                if (items.next().getString("uvtesSn").equals(stage.getString("sn"))) items.remove();
            }
            it.remove();
        }
        for (Iterator<JSONObject> it = store.all(route.collection).iterator(); it.hasNext(); ) {
            if (it.next().getString("sn").equals(sn)) it.remove();
        }
        return Generic.ok("删除成功").toJSONString();
    }

    /** The items of one stage grouped by item type: rows [{examItemType, itemList}]. */
    private String items(Request req, Store store, Route route) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : store.all("vehTeeItems")) {
            if (item.getString("uvtesSn").equals(req.param("uvtesSn"))) items.add(item);
        }
        List<JSONObject> rows = LoopholeExam.byType(items);
        JSONObject answer = Generic.ok("查询成功");
        answer.put("total", rows.size());
        answer.put("rows", rows);
        return answer.toJSONString();
    }

    /**
     * Saves a stage's fields; option mark= names the stage this completes on its check ("param":
     * the eTimeMark sent, a number: that stage, absent: none).
     */
    private String done(Request req, Store store, Route route) {
        JSONObject stage = stage(store, req.param("uvteSn"), req.param("eTimeMark"));
        if (stage == null) return Generic.fail("没有数据");
        for (Map.Entry<String, String> p : req.params().entrySet()) {
            if (!p.getKey().equals("uvteSn") && !p.getKey().equals("eTimeMark") && Request.given(p.getValue())) {
                stage.put(p.getKey(), p.getValue());
            }
        }
        String mark = route.option("mark");
        if (mark != null) {
            String n = mark.equals("param") ? req.param("eTimeMark") : mark;
            for (JSONObject check : store.all(route.collection)) {
                if (check.getString("sn").equals(req.param("uvteSn"))) {
                    check.put("eTimeMark" + n, 1);
                    check.put("endDate", new Date().getTime());
                }
            }
        }
        return Generic.ok("提交成功").toJSONString();
    }

    private static JSONObject stage(Store store, String uvteSn, String eTimeMark) {
        for (JSONObject stage : store.all("vehTeExams")) {
            if (stage.getString("uvteSn").equals(uvteSn) && stage.getString("eTimeMark").equals(eTimeMark)) return stage;
        }
        return null;
    }
}

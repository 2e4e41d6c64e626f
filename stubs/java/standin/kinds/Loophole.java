package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Custom kind of the stand-in server (hazard part): hazards (collection loopholes: loopholeType
 * 1 vehicle three-check, 2 road inspection, 3 daily check, 4 driving log; relSn the checked item),
 * their rectifications (loopholeReforms: ulSn the hazard, lastCMark 0 open, 1 passed, 2 failed)
 * and the reviews of a rectification (reformChecks: ulrSn the rectification, checkMark 0 open,
 * 1 passed, 2 failed). Option op= picks the job:
 * find (the hazard of a loopholeType and relSn; none: code 3017), add (a hazard and its first
 * rectification, to rUserId or else the reporter), mod (a hazard; also the open rectification's
 * rectifier and deadline), reform (fills in a rectification and opens a review by the reporter),
 * check (a review: passes it on to nextCheckUserId, or closes the rectification; a failed one
 * opens the next rectification), list (a user's hazards of loopholeType rtype submitted between
 * beginTime and endTime, newest first).
 */
public class Loophole implements Kind {
    static final String REFORMS = "loopholeReforms";
    static final String CHECKS = "reformChecks";

    @Override
    public String handle(Request req, Store store, Route route) throws Exception {
        String op = route.option("op");
        if (op.equals("list")) return list(req, store, route);
        if (op.equals("find")) {
            for (JSONObject l : store.all(route.collection)) {
                if (same(l, "loopholeType", req.param("loopholeType")) && same(l, "relSn", req.param("relSn"))) {
                    JSONObject answer = Generic.ok("查询成功");
                    answer.put("data", l);
                    return answer.toJSONString();
                }
            }
            return Generic.fail(3017, "暂无隐患记录");
        }
        if (op.equals("add")) {
            JSONObject hole = new JSONObject(true);
            for (String p : new String[]{"orgId", "userId", "plateNo", "examItemType", "examItem", "loopholeDesc", "lPhotoUrl1", "lPhotoUrl2", "lPhotoUrl3"}) {
                hole.put(p, req.param(p));
            }
            hole.put("loopholeLevel", number(req.param("loopholeLevel"), 1));
            hole.put("loopholeType", number(req.param("loopholeType"), 0));
            hole.put("relSn", number(req.param("relSn"), 0));
            hole.put("lSubmitDate", new Date().getTime());
            hole.put("lastRMark", 0);
            store.insert(route.collection, hole);
            String rUserId = Request.given(req.param("rUserId")) ? req.param("rUserId") : req.param("userId");
            openReform(store, hole.getIntValue("sn"), rUserId, deadline(req.param("expirationDate")));
            JSONObject answer = Generic.ok("保存成功");
            answer.put("data", hole.get("sn"));
            return answer.toJSONString();
        }
        if (op.equals("mod")) {
            JSONObject hole = LoopholeExam.find(store, route.collection, "sn", req.param("sn"));
            if (hole == null) return Generic.fail("没有该隐患");
            for (String p : new String[]{"loopholeDesc", "lPhotoUrl1", "lPhotoUrl2", "lPhotoUrl3"}) {
                if (req.param(p) != null) hole.put(p, req.param(p));
            }
            if (Request.given(req.param("loopholeLevel"))) hole.put("loopholeLevel", number(req.param("loopholeLevel"), 1));
            for (JSONObject r : store.all(REFORMS)) {
                if (!same(r, "ulSn", req.param("sn")) || r.getIntValue("lastCMark") != 0) continue;
                if (Request.given(req.param("rUserId"))) {
                    r.put("rUserId", req.param("rUserId"));
                    r.put("rUserName", userName(store, req.param("rUserId")));
                }
                if (Request.given(req.param("expirationDate"))) r.put("expirationDate", deadline(req.param("expirationDate")));
            }
            return Generic.ok("修改成功").toJSONString();
        }
        if (op.equals("reform")) {
            JSONObject reform = LoopholeExam.find(store, REFORMS, "sn", req.param("sn"));
            if (reform == null) return Generic.fail("没有该整改");
            if (reform.getIntValue("lastCMark") != 0) return Generic.fail("该整改已审核");
            reform.put("reformCost", Request.given(req.param("reformCost")) ? Float.parseFloat(req.param("reformCost")) : 0f);
            for (String p : new String[]{"reformDesc", "rPhotoUrl1", "rPhotoUrl2", "rPhotoUrl3", "signPicUrl"}) {
                reform.put(p, req.param(p));
            }
            reform.put("reformDate", new Date().getTime());
            JSONObject hole = LoopholeExam.find(store, route.collection, "sn", reform.getString("ulSn"));
            hole.put("lastRMark", 1);
            boolean open = false;
            for (JSONObject c : store.all(CHECKS)) {
                if (same(c, "ulrSn", reform.getString("sn")) && c.getIntValue("checkMark") == 0) open = true;
            }
            if (!open) openCheck(store, reform.getIntValue("sn"), hole.getString("userId"));
            return Generic.ok("提交成功").toJSONString();
        }
        // check
        JSONObject check = LoopholeExam.find(store, CHECKS, "sn", req.param("sn"));
        if (check == null) return Generic.fail("没有该审核");
        if (check.getIntValue("checkMark") != 0) return Generic.fail("该整改已审核");
        check.put("checkMark", number(req.param("checkMark"), 0));
        check.put("signPicUrl", req.param("signPicUrl"));
        check.put("checkDate", new Date().getTime());
        if (Request.given(req.param("nextCheckUserId"))) {
            openCheck(store, check.getIntValue("ulrSn"), req.param("nextCheckUserId"));
            return Generic.ok("已提交上级审核").toJSONString();
        }
        JSONObject reform = LoopholeExam.find(store, REFORMS, "sn", check.getString("ulrSn"));
        reform.put("lastCMark", check.get("checkMark"));
        if (check.getIntValue("checkMark") == 2) {
            LoopholeExam.find(store, route.collection, "sn", reform.getString("ulSn")).put("lastRMark", 0);
            openReform(store, reform.getIntValue("ulSn"), reform.getString("rUserId"), reform.getLongValue("expirationDate"));
        }
        return Generic.ok("审核成功").toJSONString();
    }

    private String list(Request req, Store store, Route route) throws ParseException {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long begin = Request.given(req.param("beginTime")) ? f.parse(req.param("beginTime")).getTime() : Long.MIN_VALUE;
        long end = Request.given(req.param("endTime")) ? f.parse(req.param("endTime")).getTime() : Long.MAX_VALUE;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject l : store.all(route.collection)) {
            long at = l.getLongValue("lSubmitDate");
            if ((!Request.given(req.param("userId")) || same(l, "userId", req.param("userId")))
                    && (!Request.given(req.param("orgId")) || same(l, "orgId", req.param("orgId")))
                    && same(l, "loopholeType", req.param("rtype")) && at >= begin && at <= end) {
                rows.add(l);
            }
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(b.getLongValue("lSubmitDate"), a.getLongValue("lSubmitDate"));
            }
        });
        JSONObject answer = Generic.ok("查询成功");
        answer.put("total", rows.size());
        answer.put("rows", Generic.page(rows, req));
        return answer.toJSONString();
    }

    private static void openReform(Store store, int ulSn, String rUserId, long expirationDate) {
        JSONObject reform = new JSONObject(true);
        reform.put("ulSn", ulSn);
        reform.put("rUserId", rUserId);
        reform.put("rUserName", userName(store, rUserId));
        reform.put("expirationDate", expirationDate);
        reform.put("lastCMark", 0);
        store.insert(REFORMS, reform);
    }

    private static void openCheck(Store store, int ulrSn, String checkUserId) {
        JSONObject check = new JSONObject(true);
        check.put("ulrSn", ulrSn);
        check.put("checkUserId", checkUserId);
        check.put("checkUserName", userName(store, checkUserId));
        check.put("checkMark", 0);
        store.insert(CHECKS, check);
    }

    private static String userName(Store store, String userId) {
        JSONObject user = LoopholeExam.find(store, "users", "userId", userId);
        return user == null ? null : user.getString("userName");
    }

    private static boolean same(JSONObject r, String field, String value) {
        return value != null && value.equals(r.getString(field));
    }

    private static int number(String text, int none) {
        return Request.given(text) ? Integer.parseInt(text) : none;
    }

    /** The deadline yyyy-MM-dd as epoch ms; none: 0. */
    private static long deadline(String text) throws ParseException {
        return Request.given(text) ? new SimpleDateFormat("yyyy-MM-dd").parse(text).getTime() : 0;
    }
}

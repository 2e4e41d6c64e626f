package standin.kinds;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

/**
 * Part of the stand-in for the app's backend server (see StandInServer), part "exam": the training
 * records. A user's hour records (useTcHours: rtype 1 daily, 2 accident warning; pjtMark 1
 * pre-job) answer the lists and the statistics computed from them; buying a training takes the
 * org's price (orgPrices) from the user's balance (users). Paths (by their last segment):
 * find*PriceByOrgId (the prices with the balance), findByFilterForT
 * (list; option all=param:value names a value meaning "all"), findUnCh, preState,
 * userBuyPreJobTCh, findAccidentForT, addAccident, userBuyVt, applyByDiscreditId,
 * applyByScoreEducId, wx/recharge (a WeChat order, never paid here), orgStatT/add,
 * orgStatTUser/findByCondForT, queryUnUserForT.
 */
public class Training implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) {
        if (req.path().startsWith("course/userViolationTCourse/query/")) return violationCourses(req, store, route);
        if (route.option("check") != null) return check(req, store, route);
        String op = req.path().substring(req.path().lastIndexOf('/') + 1);
        if (op.equals("courseList")) return preJobCourses(req, store, route);
        if (op.endsWith("PriceByOrgId")) return prices(req, store, route);
        if (op.equals("findByFilterForT")) return list(filtered(req, store, route), req, route);
        if (op.equals("findUnCh")) return months(req, store, route);
        if (op.equals("preState")) return preState(req, store, route);
        if (op.equals("userBuyPreJobTCh")) return buyPreJob(req, store, route);
        if (op.equals("findAccidentForT")) return accidentPlans(req, store, route);
        if (op.equals("addAccident")) return joinAccident(req, store, route);
        if (op.equals("userBuyVt") || op.startsWith("applyBy")) return violation(req, store, route, op.equals("userBuyVt"));
        if (op.equals("recharge")) return recharge(req, store, route);
        if (op.equals("add")) return stat(req, store, route);
        if (op.equals("findByCondForT")) return list(statUsers(req, store), req, route);
        return unfinishedUsers(req, store, route);
    }

    /**
     * A study check: passes (data: how many) when a record of the route's collection has the
     * fields option check= names (param or param:field) with the request's values; otherwise
     * fails with option code= and msg=.
     */
    private static String check(Request req, Store store, Route route) {
        Map<String, String> where = new HashMap<>();
        for (String pair : Generic.names(route.option("check"))) {
            String[] pf = pair.split(":");
            where.put(pf[pf.length - 1], req.param(pf[0]));
        }
        int found = strict(store, route.collection, where).size();
        JSONObject answer = new JSONObject(true);
        answer.put("result", found > 0);
        answer.put("code", found > 0 ? 0 : Integer.parseInt(route.option("code")));
        answer.put("msg", found > 0 ? "验证通过" : route.option("msg"));
        answer.put("data", found);
        return answer.toJSONString();
    }

    /**
     * Records fitting the params as the list kind reads them, where a value named by all= is
     * ignored and a record must have each field a given param is matched to by match=.
     */
    private static List<JSONObject> filtered(Request req, Store store, Route route) {
        Map<String, String> match = Generic.pairs(route.option("match"));
        Map<String, String> all = Generic.pairs(route.option("all"));
        List<String> like = Generic.names(route.option("like"));
        Map<String, String> where = new HashMap<>();
        Map<String, String> contains = new HashMap<>();
        for (Map.Entry<String, String> p : req.params().entrySet()) {
            String key = p.getKey();
            if (key.equals("firstIndex") || key.equals("pageSize") || p.getValue().equals(all.get(key))) continue;
            String field = match.containsKey(key) ? match.get(key) : key;
            (like.contains(field) ? contains : where).put(field, p.getValue());
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : store.find(route.collection, where)) {
            boolean fits = true;
            for (String field : match.values()) {
                if (Request.given(where.get(field)) && !r.containsKey(field)) fits = false;
            }
            for (Map.Entry<String, String> c : contains.entrySet()) {
                if (Request.given(c.getValue()) && !String.valueOf(r.get(c.getKey())).contains(c.getValue())) fits = false;
            }
            if (fits) found.add(r);
        }
        return found;
    }

    /** A list answer, newest first when sort=-creationDate, paged by firstIndex (from 1) and pageSize. */
    private static String list(List<JSONObject> found, Request req, Route route) {
        if ("-creationDate".equals(route.option("sort"))) {
            Collections.sort(found, (a, b) -> Long.compare(b.getLongValue("creationDate"), a.getLongValue("creationDate")));
        }
        JSONObject answer = Generic.ok("查询成功");
        answer.put("total", found.size());
        answer.put("rows", Generic.page(found, req));
        return answer.toJSONString();
    }

    private static List<JSONObject> hours(Store store, String userId, String orgId) {
        Map<String, String> where = new HashMap<>();
        where.put("userId", userId);
        where.put("orgId", orgId);
        return strict(store, "useTcHours", where);
    }

    /** The months in which the user's daily training is not finished yet, oldest first. */
    private static String months(Request req, Store store, Route route) {
        TreeSet<String> months = new TreeSet<>();
        for (JSONObject h : hours(store, req.param("userId"), req.param("orgId"))) {
            if (h.getIntValue("rtype") == 1 && h.getIntValue("pjtMark") == 0 && h.getIntValue("finishMark") == 0) months.add(h.getString("statYm"));
        }
        JSONArray rows = new JSONArray();
        for (String m : months) rows.add(new JSONObject(Collections.<String, Object>singletonMap("setYm", m)));
        JSONObject answer = Generic.ok("查询成功");
        answer.put("rows", rows);
        return answer.toJSONString();
    }

    /** data 1 when the user has pre-job training, 0 when it can still be bought. */
    private static String preState(Request req, Store store, Route route) {
        int data = 0;
        for (JSONObject h : hours(store, req.param("userId"), req.param("orgId"))) {
            if (h.getIntValue("pjtMark") == 1) data = 1;
        }
        JSONObject answer = Generic.ok("查询成功");
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** The org's prices with the user's balance (the user record's, as the account screen shows it). */
    private static String prices(Request req, Store store, Route route) {
        JSONObject prices = LoopholeExam.find(store, route.collection, "orgId", req.param("orgId"));
        JSONObject user = LoopholeExam.find(store, "users", "userId", req.param("userId"));
        if (prices == null || user == null) return Generic.fail("没有数据");
        JSONObject data = new JSONObject(true);
        data.putAll(prices);
        data.put("balance", user.getFloatValue("balance"));
        JSONObject answer = Generic.ok("查询成功");
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** Takes the org's price from the user's balance; false when the balance is short or there is no price. */
    private static boolean pay(Store store, Request req, String priceField) {
        JSONObject prices = LoopholeExam.find(store, "orgPrices", "orgId", req.param("orgId"));
        JSONObject user = LoopholeExam.find(store, "users", "userId", req.param("userId"));
        if (prices == null || user == null || user.getFloatValue("balance") < prices.getFloatValue(priceField)) return false;
        user.put("balance", user.getFloatValue("balance") - prices.getFloatValue(priceField));
        return true;
    }

    private static String buyPreJob(Request req, Store store, Route route) {
        if (!pay(store, req, "pjtPrice")) return Generic.fail("余额不足，请充值");
        JSONObject h = hour(req, 1, "岗前培训");
        h.put("pjtMark", 1);
        h.put("otpSn", 801);
        h.put("setChLength", 120);
        h.put("chNo", 4);
        store.insert("useTcHours", h);
        JSONObject answer = Generic.ok("购买成功");
        answer.put("data", h.get("sn"));
        return answer.toJSONString();
    }

    private static JSONObject hour(Request req, int rtype, String name) {
        JSONObject h = new JSONObject(true);
        h.put("userId", req.param("userId"));
        h.put("orgId", req.param("orgId"));
        h.put("rtype", rtype);
        h.put("pjtMark", 0);
        h.put("statYm", new SimpleDateFormat("yyyy-MM").format(new Date()));
        h.put("chName", name);
        h.put("planName", name);
        h.put("actualChLength", 0);
        h.put("finishMark", 0);
        h.put("checkMark", 0);
        h.put("spotCheckMark", 0);
        h.put("creationDate", new Date().getTime());
        h.put("listCourse", new JSONArray());
        h.put("photoList", new JSONArray());
        return h;
    }

    /** Each accident-warning plan of the org, with the user's record of it (sn 0 when not joined). */
    private static String accidentPlans(Request req, Store store, Route route) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject plan : strict(store, "accidentPlans", Collections.singletonMap("orgId", req.param("orgId")))) {
            JSONObject row = new JSONObject(true);
            row.putAll(plan);
            row.remove("courses");
            row.put("sn", 0);
            row.put("actualChLength", 0);
            row.put("finishMark", 0);
            row.put("checkMark", 0);
            for (JSONObject h : hours(store, req.param("userId"), req.param("orgId"))) {
                if (h.getIntValue("rtype") == 2 && plan.getString("otpSn").equals(h.getString("otpSn"))) row.putAll(h);
            }
            rows.add(row);
        }
        JSONObject answer = Generic.ok("查询成功");
        answer.put("rows", rows);
        return answer.toJSONString();
    }

    /** Joins a plan: a record for the user with a copy of the plan's courses; data is its sn. */
    private static String joinAccident(Request req, Store store, Route route) {
        List<JSONObject> plans = strict(store, "accidentPlans", Collections.singletonMap("otpSn", req.param("otpSn")));
        if (plans.isEmpty()) return Generic.fail("培训计划不存在");
        JSONObject plan = plans.get(0);
        JSONObject h = hour(req, 2, plan.getString("planName"));
        for (String f : Arrays.asList("otpSn", "chNo", "setChLength", "qpSn")) h.put(f, plan.get(f));
        store.insert("useTcHours", h);
        for (Object o : plan.getJSONArray("courses")) {
            JSONObject c = new JSONObject(true);
            c.putAll((JSONObject) o);
            c.put("utchSn", h.get("sn"));
            c.put("userId", req.param("userId"));
            c.put("readLength", 0);
            c.put("mark", 0);
            c.put("finishMark", 0);
            c.put("muMark", 1);
            c.put("creationDate", new Date().getTime());
            store.insert("userCourses", c);
            c.put("utcSn", c.get("sn"));
        }
        JSONObject answer = Generic.ok("申请成功");
        answer.put("data", h.get("sn"));
        return answer.toJSONString();
    }

    /** A violation training of a type for a plate, with the type's courses; userBuyVt pays for it. */
    private static String violation(Request req, Store store, Route route, boolean buy) {
        List<JSONObject> types = strict(store, "violationTrainingTypes", Collections.singletonMap("sn", req.param("vttSn")));
        if (types.isEmpty()) return Generic.fail("违章类型不存在");
        if (buy && !pay(store, req, "vtPirce")) return Generic.fail("余额不足，请充值");
        JSONObject type = types.get(0);
        JSONObject t = new JSONObject(true);
        for (Map.Entry<String, String> p : req.params().entrySet()) t.put(p.getKey(), p.getValue());
        t.put("violationDesc", type.getString("vttName"));
        t.put("checkMark", 0);
        t.put("finishMark", 0);
        t.put("spotCheckMark", 0);
        t.put("creationDate", new Date().getTime());
        store.insert("userViolationTrainings", t);
        for (Object o : type.getJSONArray("courseList")) {
            JSONObject c = new JSONObject(true);
            c.putAll((JSONObject) o);
            c.put("uvtSn", t.get("sn"));
            c.put("userId", req.param("userId"));
            c.put("vttName", type.getString("vttName"));
            c.put("finishMark", 0);
            store.insert("userViolationTCourses", c);
        }
        JSONObject answer = Generic.ok("申请成功");
        answer.put("data", t.get("sn"));
        return answer.toJSONString();
    }

    /** The courses of a violation training (uvtSn), grouped by violation type as ClassLearningBean reads them. */
    private static String violationCourses(Request req, Store store, Route route) {
        Map<String, JSONObject> types = new LinkedHashMap<>();
        for (JSONObject c : strict(store, route.collection, Collections.singletonMap("uvtSn", req.param("uvtSn")))) {
            JSONObject type = types.get(c.getString("vttName"));
            if (type == null) {
                type = new JSONObject(true);
                type.put("vttName", c.getString("vttName"));
                type.put("courseList", new JSONArray());
                types.put(c.getString("vttName"), type);
            }
            type.getJSONArray("courseList").add(c);
        }
        JSONObject answer = Generic.ok("查询成功");
        answer.put("rows", new ArrayList<>(types.values()));
        return answer.toJSONString();
    }

    /** The courses of the user's pre-job training of a plan (sn is the plan's otpSn). */
    private static String preJobCourses(Request req, Store store, Route route) {
        List<JSONObject> rows = new ArrayList<>();
        Map<String, String> where = new HashMap<>();
        where.put("userId", req.param("userId"));
        where.put("otpSn", req.param("sn"));
        where.put("pjtMark", "1");
        for (JSONObject h : strict(store, "useTcHours", where)) {
            rows.addAll(strict(store, route.collection, Collections.singletonMap("utchSn", h.getString("sn"))));
        }
        JSONObject answer = Generic.ok("查询成功");
        answer.put("rows", rows);
        return answer.toJSONString();
    }

    /** A WeChat prepay order for a top-up; only WeChat could pay it, so the balance stays. */
    private static String recharge(Request req, Store store, Route route) {
        JSONObject order = new JSONObject(true);
        order.putAll(req.params());
        order.put("payMark", 0);
        order.put("creationDate", new Date().getTime());
        store.insert("recharges", order);
        JSONObject data = new JSONObject(true);
        data.put("partnerid", "1900000109");
        data.put("prepayid", "wx" + order.get("sn"));
        data.put("noncestr", Long.toHexString(new Date().getTime()));
        data.put("timestamp", String.valueOf(new Date().getTime() / 1000));
        data.put("sign", "UNSIGNED");
        JSONObject answer = Generic.ok("下单成功");
        answer.put("data", data);
        return answer.toJSONString();
    }

    /** Daily-training records of an org in a month, one per user. */
    private static List<JSONObject> monthHours(Store store, String orgId, String statYm) {
        Map<String, String> where = new HashMap<>();
        where.put("orgId", orgId);
        where.put("statYm", statYm);
        where.put("rtype", "1");
        where.put("pjtMark", "0");
        return strict(store, "useTcHours", where);
    }

    /** Counts the org's finished and unfinished staff of the month again and keeps it in orgStatTs. */
    private static String stat(Request req, Store store, Route route) {
        String statYm = req.param("statYm").length() > 7 ? req.param("statYm").substring(0, 7) : req.param("statYm");
        int finish = 0, total = 0;
        for (JSONObject h : monthHours(store, req.param("orgId"), statYm)) {
            total++;
            if (h.getIntValue("finishMark") == 1) finish++;
        }
        Map<String, String> where = new HashMap<>();
        where.put("orgId", req.param("orgId"));
        where.put("statYm", statYm);
        List<JSONObject> found = strict(store, "orgStatTs", where);
        JSONObject stat = found.isEmpty() ? new JSONObject(true) : found.get(0);
        List<JSONObject> orgs = strict(store, "orgs", Collections.singletonMap("orgId", req.param("orgId")));
        if (!orgs.isEmpty()) {
            for (String f : Arrays.asList("orgId", "orgName", "adId", "channelId")) stat.put(f, orgs.get(0).get(f));
        }
        stat.put("orgId", req.param("orgId"));
        stat.put("statYm", statYm);
        stat.put("finishNo", finish);
        stat.put("unfinishNo", total - finish);
        stat.put("tper", total == 0 ? 0 : finish * 100.0 / total);
        stat.put("creationDate", new Date().getTime());
        if (found.isEmpty()) store.insert("orgStatTs", stat);
        return Generic.ok("统计成功").toJSONString();
    }

    /**
     * The staff of one statistic (sn of orgStatTs) as the screen asks for them: mark 0 all, 1
     * finished, 2 unfinished, 3 not taking part (none: the statistic counts staff with a record);
     * each row's finishMark is 1 finished or 2 unfinished.
     */
    private static List<JSONObject> statUsers(Request req, Store store) {
        List<JSONObject> stats = strict(store, "orgStatTs", Collections.singletonMap("sn", req.param("sn")));
        List<JSONObject> rows = new ArrayList<>();
        if (stats.isEmpty()) return rows;
        for (JSONObject h : monthHours(store, stats.get(0).getString("orgId"), stats.get(0).getString("statYm"))) {
            int status = h.getIntValue("finishMark") == 1 ? 1 : 2;
            if (!"0".equals(req.param("mark")) && !String.valueOf(status).equals(req.param("mark"))) continue;
            if (!has(h, "userMobile", req.param("userMobile")) || !has(h, "userName", req.param("userName")) || !has(h, "plateNo", req.param("plateNo"))) continue;
            JSONObject row = new JSONObject(true);
            row.putAll(h);
            row.put("finishMark", status);
            rows.add(row);
        }
        return rows;
    }

    private static boolean has(JSONObject r, String field, String value) {
        return !Request.given(value) || String.valueOf(r.get(field)).contains(value);
    }

    /** The org's staff whose daily training of the month (beginTime) is not finished. */
    private static String unfinishedUsers(Request req, Store store, Route route) {
        Map<String, JSONObject> users = new LinkedHashMap<>();
        for (JSONObject h : monthHours(store, req.param("orgId"), req.param("beginTime"))) {
            if (h.getIntValue("finishMark") == 1) continue;
            JSONObject u = new JSONObject(true);
            for (String f : Arrays.asList("userId", "userName", "userMobile")) u.put(f, h.get(f));
            users.put(h.getString("userId"), u);
        }
        return list(new ArrayList<>(users.values()), req, route);
    }

    /** The records having each field of where with exactly that value (records of other parts that lack a field do not fit). */
    static List<JSONObject> strict(Store store, String collection, Map<String, String> where) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : store.all(collection)) {
            boolean fits = true;
            for (Map.Entry<String, String> e : where.entrySet()) {
                if (!String.valueOf(e.getValue()).equals(String.valueOf(r.get(e.getKey())))) fits = false;
            }
            if (fits) out.add(r);
        }
        return out;
    }
}

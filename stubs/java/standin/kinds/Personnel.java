// Part of the stand-in for the app's backend server (part company: a company's people).
package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

/**
 * A company's people: identities are records of users, a person's place in a company (its state
 * mark, role marks eeMark/voMark/userMark, plate) a record of userOrgs. Option do= picks the job:
 * list (rows joining both; orgId, or adId with its sub-regions; userName, userMobile, orgName,
 * plateNo match a part; mark, channelId exact; voMark=1 owners, topMark=123 users whose userMark is
 * one of those digits; option ee=1 practitioners), add (new person and place; an account or mobile
 * already taken answers code 1014 or 1016 with that person's userId), lead (gives an existing
 * person a place or a role in the company), mark (sets the place's state), del (removes the place).
 * Option role=ee|vo|user says which role add and lead give.
 */
public class Personnel implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) {
        String job = route.option("do");
        if (job.equals("list")) return list(req, store, route);
        if (job.equals("add")) return add(req, store, route);
        JSONObject place = place(store, req.param("orgId"), req.param("userId"));
        if (job.equals("lead")) {
            JSONObject user = LoopholeExam.find(store, "users", "userId", req.param("userId"));
            if (user == null) return Generic.fail("用户不存在");
            if (place == null) place = newPlace(store, user, req.param("orgId"));
            setRole(place, req, route.option("role"));
            return Generic.ok("引入成功").toJSONString();
        }
        if (place == null) return Generic.fail("该用户不在本单位");
        if (job.equals("mark")) {
            place.put("mark", Integer.parseInt(req.param("mark")));
            return Generic.ok("操作成功").toJSONString();
        }
        store.all("userOrgs").remove(place);
        return Generic.ok("删除成功").toJSONString();
    }

    private String list(Request req, Store store, Route route) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : store.all("userOrgs")) {
            JSONObject u = LoopholeExam.find(store, "users", "userId", p.getString("userId"));
            if (u == null) continue;
            JSONObject row = new JSONObject(true);
            row.put("userId", u.get("userId"));
            row.put("userAccount", u.get("userAccount"));
            row.put("userName", u.get("userName"));
            row.put("userMobile", u.get("userMobile"));
            row.put("idcNo", u.get("idcNo"));
            row.put("plateNo", p.get("plateNo"));
            row.put("mark", p.get("mark"));
            row.put("orgId", p.get("orgId"));
            row.put("orgName", p.get("orgName"));
            if ("1".equals(route.option("ee")) && p.getIntValue("eeMark") != 1) continue;
            if ("1".equals(req.param("voMark")) && p.getIntValue("voMark") != 1) continue;
            String top = req.param("topMark");
            int userMark = p.getIntValue("userMark");
            if (Request.given(top) && (userMark == 0 || top.indexOf(Character.forDigit(userMark, 10)) < 0)) continue;
            if (!same(req.param("orgId"), p.get("orgId")) || !same(req.param("mark"), p.get("mark"))
                    || !same(req.param("channelId"), p.get("channelId")) || !inRegion(store, req.param("adId"), p.getString("adId"))) continue;
            if (!part(req.param("userName"), u.get("userName")) || !part(req.param("userMobile"), u.get("userMobile"))
                    || !part(req.param("orgName"), p.get("orgName")) || !part(req.param("plateNo"), p.get("plateNo"))) continue;
            rows.add(row);
        }
        JSONObject answer = Generic.ok("查询成功");
        answer.put("total", rows.size());
        answer.put("rows", Generic.page(rows, req));
        return answer.toJSONString();
    }

    private String add(Request req, Store store, Route route) {
        String account = Request.given(req.param("userAccount")) ? req.param("userAccount") : req.param("userMobile");
        JSONObject taken = LoopholeExam.find(store, "users", "userMobile", req.param("userMobile"));
        if (taken != null) return fail(1016, "手机号已存在", taken.getString("userId"));
        taken = LoopholeExam.find(store, "users", "userAccount", account);
        if (taken != null) return fail(1014, "账户名已存在", taken.getString("userId"));
        int max = 100000;
        for (JSONObject u : store.all("users")) {
            try {
                max = Math.max(max, Integer.parseInt(u.getString("userId")));
            } catch (NumberFormatException e) {
                // ids that are not numbers take no part in numbering
            }
        }
        JSONObject user = new JSONObject(true);
        user.put("userId", String.valueOf(max + 1));
        user.put("userAccount", account);
        for (String f : new String[]{"userPwd", "userMobile", "userName", "sex", "idcNo"}) {
            if (Request.given(req.param(f))) user.put(f, req.param(f));
        }
        store.all("users").add(user);
        setRole(newPlace(store, user, req.param("orgId")), req, route.option("role"));
        JSONObject answer = Generic.ok("添加成功");
        answer.put("data", user.getString("userId"));
        return answer.toJSONString();
    }

    /** A new place of the user in the company, carrying the company's settings as the base seed does. */
    private static JSONObject newPlace(Store store, JSONObject user, String orgId) {
        JSONObject place = new JSONObject(true);
        JSONObject org = LoopholeExam.find(store, "orgs", "orgId", orgId);
        if (org != null) place.putAll(org);
        place.put("userId", user.getString("userId"));
        place.put("orgId", orgId);
        place.put("mark", 1);
        place.put("eeMark", 0);
        place.put("userMark", 0);
        place.put("voMark", 0);
        store.all("userOrgs").add(place);
        return place;
    }

    private static void setRole(JSONObject place, Request req, String role) {
        for (String f : new String[]{"plateNo", "color", "tStartYm"}) {
            if (req.param(f) != null) place.put(f, req.param(f));
        }
        if ("ee".equals(role)) {
            place.put("eeMark", 1);
            if (Request.given(req.param("mark"))) place.put("mark", Integer.parseInt(req.param("mark")));
        } else if ("vo".equals(role)) {
            place.put("voMark", 1);
        } else {
            place.put("userMark", Integer.parseInt(req.param("userMark")));
            if (Request.given(req.param("eeMark"))) place.put("eeMark", Integer.parseInt(req.param("eeMark")));
        }
    }

    private static JSONObject place(Store store, String orgId, String userId) {
        for (JSONObject p : store.all("userOrgs")) {
            if (String.valueOf(orgId).equals(p.getString("orgId")) && String.valueOf(userId).equals(p.getString("userId"))) return p;
        }
        return null;
    }

    /** Whether the region (or one of its sub-regions, by parentAdId of divisions) holds adId; no region: true. */
    static boolean inRegion(Store store, String region, String adId) {
        if (!Request.given(region)) return true;
        for (String at = adId; at != null; ) {
            if (at.equals(region)) return true;
            JSONObject d = LoopholeExam.find(store, "divisions", "adId", at);
            at = d == null ? null : d.getString("parentAdId");
        }
        return false;
    }

    private static boolean same(String param, Object value) {
        return !Request.given(param) || param.equals(String.valueOf(value));
    }

    private static boolean part(String param, Object value) {
        return !Request.given(param) || value != null && String.valueOf(value).contains(param);
    }

    private static String fail(int code, String msg, String data) {
        JSONObject answer = new JSONObject(true);
        answer.put("result", false);
        answer.put("code", code);
        answer.put("msg", msg);
        if (data != null) answer.put("data", data);
        return answer.toJSONString();
    }
}

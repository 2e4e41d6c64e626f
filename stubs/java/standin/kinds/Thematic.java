package standin.kinds;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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
 * thematic topics (specTrains) of a role, a user's enrolment in one (userStCourses, sn = uschSn)
 * with its courses (userCourses with uschSn; part course's CourseSave keeps their saves),
 * purchases (free and balance purchases enrol at once; a WeChat order in specOrders stays unpaid),
 * practice tests and exams (attempts in userPapers with stId, topMark 1 / 0, their questions
 * copied into userQpQuestions), the exam-time check, certificates and the trainee details kept
 * for them (userStCerts).
 */
public class Thematic implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) {
        String path = req.path();
        if (path.equals("course/specTrainAd/list")) return topics(req, store, route);
        if (path.startsWith("course/specTrain/findStDesc/")) {
            JSONObject topic = one(store, "specTrains", "stId", req.param("stId"));
            if (topic == null) return Generic.fail("没有数据");
            return answer(route, "查询成功", topic.get("stDesc"));
        }
        if (path.equals("app/spec/buy")) return buy(req, store, route);
        if (path.equals("app/spec/userBuyStQp")) return order(req, store, route);
        if (path.equals("course/userStCourse/findForT")) return topicCourses(req, store, route);
        if (path.equals("course/userPaper/applyPractice")) return apply(req, store, route, req.param("stId"), 1);
        if (path.equals("course/userPaper/applyExam")) return apply(req, store, route, req.param("rtype"), 0);
        if (path.equals("course/userPaper/listTest")) return tests(req, store, route);
        if (path.equals("course/userStcHour/checkExamTime")) return examTime(req, store, route);
        if (path.equals("course/userStCert/find")) {
            JSONObject cert = one(store, "userStCerts", where(req, "userId", "orgId", "stId"));
            if (cert == null) return Generic.fail(9004, "请先填写结业证书信息");
            return answer(route, "查询成功", cert);
        }
        if (path.equals("course/userStCert/save")) return saveCert(req, store, route);
        if (path.equals("sys/userOrg/findUserByUserIdOrgId")) return trainee(req, store, route);
        return certificate(req, store, route);
    }

    /** The topics of the asked role (eeMark, headMark or saMark "1") with the user's enrolment. */
    private String topics(Request req, Store store, Route route) {
        JSONArray rows = new JSONArray();
        for (JSONObject topic : store.all("specTrains")) {
            boolean role = false;
            for (String mark : new String[]{"eeMark", "headMark", "saMark"}) {
                if ("1".equals(req.param(mark)) && topic.getIntValue(mark) == 1) role = true;
            }
            if (!role) continue;
            JSONObject row = new JSONObject(true);
            row.putAll(topic);
            row.remove("courses");
            JSONObject enrol = enrolment(store, req.param("userId"), topic.getString("stId"));
            row.put("uschSn", enrol == null ? null : enrol.get("sn"));
            row.put("sn", enrol == null ? 0 : enrol.get("sn"));
            row.put("payMark", enrol == null ? 0 : enrol.get("payMark"));
            row.put("checkMark", enrol == null ? 0 : enrol.get("checkMark"));
            row.put("signPicUrl", enrol == null ? null : enrol.get("signPicUrl"));
            row.put("finishMark", enrol == null ? 0 : finishMark(store, enrol));
            rows.add(row);
        }
        JSONObject answer = Generic.ok("查询成功");
        answer.put("total", rows.size());
        answer.put("rows", rows);
        return answer.toJSONString();
    }

    /** 0 while a course is unfinished, then 1 until the study record is signed, then 2. */
    private static int finishMark(Store store, JSONObject enrol) {
        List<JSONObject> courses = courses(store, enrol);
        for (JSONObject c : courses) {
            if (c.getIntValue("mark") != 1) return 0;
        }
        if (courses.isEmpty()) return 0;
        return enrol.get("signPicUrl") == null ? 1 : 2;
    }

    /**
     * A purchase: nothing to pay (or a paid one already, code 1881) enrols at once; the balance
     * (tway 3) pays if it covers the amount; WeChat (tway 2) only makes an order, paid in WeChat.
     */
    private String buy(Request req, Store store, Route route) {
        JSONObject topic = one(store, "specTrains", "stId", req.param("stId"));
        if (topic == null) return Generic.fail("专题不存在");
        JSONObject enrol = enrolment(store, req.param("userId"), req.param("stId"));
        if (enrol != null && enrol.getIntValue("payMark") == 2) return Generic.fail(1881, "您已购买该专题学习");
        float amount = Float.parseFloat(req.param("amount"));
        if (amount < topic.getFloatValue("price")) return Generic.fail("支付金额与专题价格不符");
        if (amount > 0 && !"3".equals(req.param("tway"))) return order(req, store, route);
        if (amount > 0) {
            JSONObject user = one(store, "users", "userId", req.param("userId"));
            if (user == null || user.getFloatValue("balance") < amount) return Generic.fail("余额不足，请先充值");
            user.put("balance", user.getFloatValue("balance") - amount);
        }
        if (enrol == null) {
            enrol = new JSONObject(true);
            enrol.put("userId", req.param("userId"));
            enrol.put("orgId", req.param("orgId"));
            enrol.put("stId", topic.get("stId"));
            enrol.put("checkMark", 0);
            enrol.put("signPicUrl", null);
            enrol.put("creationDate", new Date().getTime());
            store.insert("userStCourses", enrol);
            for (Object o : topic.getJSONArray("courses")) {
                JSONObject course = new JSONObject(true);
                course.putAll((JSONObject) o);
                course.put("utchSn", enrol.get("sn"));
                course.put("uschSn", enrol.get("sn"));
                course.put("userId", enrol.get("userId"));
                course.put("orgId", enrol.get("orgId"));
                course.put("stId", enrol.get("stId"));
                course.put("otcSn", course.get("tcSn"));
                course.put("readLength", 0);
                course.put("mark", 0);
                store.insert("userCourses", course);
            }
        }
        enrol.put("payMark", 2);
        return answer(route, "购买成功", enrol.get("sn"));
    }

    /** A WeChat pay order; it stays unpaid until WeChat reports the payment. */
    private String order(Request req, Store store, Route route) {
        JSONObject order = new JSONObject(true);
        for (String p : new String[]{"userId", "orgId", "stId", "tway", "amount", "tradeType", "deviceInfo"}) {
            order.put(p, req.param(p));
        }
        order.put("payMark", 0);
        order.put("creationDate", new Date().getTime());
        store.insert("specOrders", order);
        JSONObject data = new JSONObject(true);
        data.put("partnerid", req.param("appid"));
        data.put("prepayid", "spec" + order.get("sn"));
        data.put("noncestr", Integer.toHexString(order.hashCode()));
        data.put("timestamp", String.valueOf(order.getLongValue("creationDate") / 1000));
        // The sign is left empty here, whereas a WeChat Pay app order carries a signature computed
        // over these fields, which WeChat checks before it lets the payment go ahead.
        data.put("sign", "");
        return answer(route, "下单成功", data);
    }

    /**
     * A new practice test (topMark 1) or exam (topMark 0) of the topic's paper, unless one is
     * still open. An exam needs the study finished unless the topic is exam only.
     */
    private String apply(Request req, Store store, Route route, String stId, int topMark) {
        JSONObject topic = one(store, "specTrains", "stId", stId);
        JSONObject enrol = enrolment(store, req.param("userId"), stId);
        if (topic == null || enrol == null) return Generic.fail("您还没有参加该专题学习");
        if (topMark == 0 && topic.getIntValue("onlyExamMark") != 1 && finishMark(store, enrol) == 0) {
            return Generic.fail("请先完成专题学习，再申请考试");
        }
        Map<String, String> open = new HashMap<>();
        open.put("userId", req.param("userId"));
        open.put("stId", stId);
        open.put("topMark", String.valueOf(topMark));
        open.put("finishMark", "0");
        JSONObject attempt = attempt(store, open);
        if (attempt == null) {
            JSONObject paper = one(store, "papers", "sn", topic.getString(topMark == 1 ? "practiceQpSn" : "examQpSn"));
            if (paper == null) return Generic.fail("试卷不存在");
            attempt = new JSONObject(true);
            attempt.put("userId", req.param("userId"));
            attempt.put("orgId", req.param("orgId"));
            attempt.put("stId", topic.get("stId"));
            attempt.put("qpSn", paper.get("sn"));
            for (String f : new String[]{"qpName", "qptName", "qptId", "totalScore", "passScore", "qpLength", "paperSource"}) {
                attempt.put(f, paper.get(f));
            }
            attempt.put("topMark", topMark);
            attempt.put("muMark", 0);
            attempt.put("finishMark", 0);
            attempt.put("passMark", 0);
            attempt.put("score", 0);
            attempt.put("checkMark", 1);
            attempt.put("overdueMark", 0);
            attempt.put("creationDate", new Date().getTime());
            store.insert("userPapers", attempt);
            for (JSONObject q : store.find("paperQuestions", Collections.singletonMap("qpSn", paper.getString("sn")))) {
                JSONObject copy = new JSONObject(true);
                copy.putAll(q);
                copy.remove("sn");
                copy.put("uqpSn", attempt.get("sn"));
                copy.put("userOption", null);
                copy.put("rightMark", 0);
                Exam.selects(copy);
                store.insert("userQpQuestions", copy);
            }
        }
        return answer(route, "申请成功", attempt);
    }

    /** The user's practice tests or exams of one topic, newest first. */
    private String tests(Request req, Store store, Route route) {
        Map<String, String> where = where(req, "userId", "orgId", "topMark");
        where.put("stId", req.param("rtype"));
        List<JSONObject> found = attempts(store, where);
        Collections.sort(found, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(b.getLongValue("creationDate"), a.getLongValue("creationDate"));
            }
        });
        JSONObject answer = Generic.ok("查询成功");
        answer.put("total", found.size());
        answer.put("rows", found);
        return answer.toJSONString();
    }

    /** An exam may be applied for once the topic's course minutes are read; min is what is left. */
    private String examTime(Request req, Store store, Route route) {
        JSONObject enrol = enrolment(store, req.param("userId"), req.param("stId"));
        if (enrol == null) return Generic.fail("您还没有参加该专题学习");
        int left = 0;
        for (JSONObject c : courses(store, enrol)) {
            if (c.getIntValue("mark") != 1) left += Math.max(c.getIntValue("courseLength") - c.getIntValue("readLength"), 0);
        }
        JSONObject data = new JSONObject(true);
        data.put("allowMark", left == 0 ? 1 : 0);
        data.put("min", left);
        return answer(route, "查询成功", data);
    }

    /** The trainee details of a certificate, one record per user, org and topic. */
    private String saveCert(Request req, Store store, Route route) {
        JSONObject cert = one(store, "userStCerts", where(req, "userId", "orgId", "stId"));
        if (cert == null) {
            cert = new JSONObject(true);
            cert.put("creationDate", new Date().getTime());
            store.insert("userStCerts", cert);
        }
        for (String p : new String[]{"userId", "orgId", "stId", "orgName", "userName", "idcNo", "address", "userPost"}) {
            cert.put(p, req.param(p));
        }
        return answer(route, "保存成功", cert.get("sn"));
    }

    /** The user in the org, for filling the trainee details in. */
    private String trainee(Request req, Store store, Route route) {
        JSONObject userOrg = one(store, "userOrgs", where(req, "userId", "orgId"));
        JSONObject user = one(store, "users", "userId", req.param("userId"));
        if (userOrg == null || user == null) return Generic.fail("没有数据");
        JSONObject data = new JSONObject(true);
        data.put("orgName", userOrg.get("orgName"));
        data.put("userName", user.get("userName"));
        data.put("idcNo", user.get("idcNo"));
        data.put("address", user.get("address"));
        return answer(route, "查询成功", data);
    }

    /** The certificate of a passed topic exam: trainee, company, hours, score and study period. */
    private String certificate(Request req, Store store, Route route) {
        JSONObject enrol = enrolment(store, req.param("userId"), req.param("stId"));
        Map<String, String> passed = where(req, "userId", "stId");
        passed.put("topMark", "0");
        passed.put("passMark", "1");
        JSONObject exam = attempt(store, passed);
        if (enrol == null || exam == null) return Generic.fail("您还没有通过该专题考试");
        JSONObject user = one(store, "users", "userId", req.param("userId"));
        JSONObject org = one(store, "orgs", "orgId", req.param("orgId"));
        JSONObject topic = one(store, "specTrains", "stId", req.param("stId"));
        JSONObject data = new JSONObject(true);
        if (org != null) {
            JSONObject division = one(store, "divisions", "adId", org.getString("adId"));
            JSONObject type = one(store, "dataDict", "ddId", org.getString("ftId"));
            data.put("adName", division == null ? null : division.get("adName"));
            data.put("orgName", org.get("orgName"));
            data.put("ftName", type == null ? null : type.get("dname"));
        }
        for (String f : new String[]{"userName", "userMobile", "idcNo", "photoUrl"}) {
            data.put(f, user == null ? null : user.get(f));
        }
        data.put("signPicUrl", enrol.get("signPicUrl"));
        data.put("chNo", topic == null ? 0 : topic.get("chNo"));
        data.put("beginDate", enrol.get("creationDate"));
        data.put("endDate", exam.get("testEndDate"));
        data.put("score", exam.get("score"));
        data.put("certNo", enrol.get("certNo"));
        return answer(route, "查询成功", data);
    }

    /** The user's courses of one topic (rtype is the topic). */
    private String topicCourses(Request req, Store store, Route route) {
        JSONObject enrol = enrolment(store, req.param("userId"), req.param("rtype"));
        List<JSONObject> rows = enrol == null ? new ArrayList<JSONObject>() : courses(store, enrol);
        JSONObject answer = Generic.ok("查询成功");
        answer.put("total", rows.size());
        answer.put("rows", rows);
        return answer.toJSONString();
    }

    /** The courses of an enrolment: the user's courses (userCourses) whose uschSn is its sn. */
    private static List<JSONObject> courses(Store store, JSONObject enrol) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : store.find("userCourses", Collections.singletonMap("uschSn", enrol.getString("sn")))) {
            if (c.containsKey("uschSn")) found.add(c);
        }
        return found;
    }

    private static JSONObject enrolment(Store store, String userId, String stId) {
        Map<String, String> where = new HashMap<>();
        where.put("userId", userId);
        where.put("stId", stId);
        for (JSONObject r : store.find("userStCourses", where)) {
            if (r.containsKey("stId")) return r;
        }
        return null;
    }

    /** The topic attempts that fit: records of part exam's attempts have no stId and never do. */
    private static List<JSONObject> attempts(Store store, Map<String, String> where) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject p : store.find("userPapers", where)) {
            if (p.containsKey("stId")) found.add(p);
        }
        return found;
    }

    private static JSONObject attempt(Store store, Map<String, String> where) {
        List<JSONObject> found = attempts(store, where);
        return found.isEmpty() ? null : found.get(0);
    }

    private static Map<String, String> where(Request req, String... params) {
        Map<String, String> where = new HashMap<>();
        for (String p : params) where.put(p, req.param(p));
        return where;
    }

    private static JSONObject one(Store store, String collection, String field, String value) {
        return value == null ? null : one(store, collection, Collections.singletonMap(field, value));
    }

    private static JSONObject one(Store store, String collection, Map<String, String> where) {
        List<JSONObject> found = store.find(collection, where);
        return found.isEmpty() ? null : found.get(0);
    }

    private static String answer(Route route, String msg, Object data) {
        JSONObject answer = Generic.ok(msg);
        answer.put("data", data);
        return answer.toJSONString();
    }
}

package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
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
import standin.Uploads;

/**
 * Part of the stand-in for the app's backend server (see StandInServer), part "exam": the exams.
 * An attempt (userPapers) copies its paper (papers) and the paper's questions (paperQuestions)
 * into userQpQuestions; answers are saved per question; handing in scores the attempt from the
 * questions' right answers. Paths: course/userPaper/applyMt and appleMu (new attempt),
 * course/userQpQuestion/update (an answer), app/paper/finishForT (hand in),
 * app/paper/uploadPaperImg (an exam photo, kept in userQpPhotos), course/userPaper/stat.
 */
public class Exam implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) {
        String path = req.path();
        if (path.endsWith("applyMt")) return apply(store, route, req.param("userId"), req.param("orgId"), req.param("qpSn"), req.param("utchSn"), 0);
        if (path.endsWith("appleMu")) {
            JSONObject old = one(store, "userPapers", "sn", req.param("oldSn"));
            if (old == null) return Generic.fail("没有数据");
            return apply(store, route, old.getString("userId"), old.getString("orgId"), old.getString("qpSn"), old.getString("utchSn"), 1);
        }
        if (path.endsWith("update")) return answer(store, req, route);
        if (path.endsWith("finishForT")) return finish(store, req, route);
        if (path.endsWith("uploadPaperImg")) return photo(store, req, route);
        return stat(store, req, route);
    }

    private String apply(Store store, Route route, String userId, String orgId, String qpSn, String utchSn, int muMark) {
        JSONObject paper = one(store, "papers", "sn", qpSn);
        if (paper == null) return Generic.fail("试卷不存在");
        JSONObject attempt = new JSONObject(true);
        attempt.put("userId", userId);
        attempt.put("orgId", orgId);
        attempt.put("qpSn", paper.get("sn"));
        attempt.put("utchSn", utchSn == null ? null : Integer.valueOf(utchSn));
        for (String f : Arrays.asList("qpName", "qptName", "qptId", "totalScore", "passScore", "paperSource")) {
            attempt.put(f, paper.get(f));
        }
        attempt.put("topMark", 2);
        attempt.put("muMark", muMark);
        attempt.put("finishMark", 0);
        attempt.put("passMark", 0);
        attempt.put("score", 0);
        attempt.put("overdueMark", 0);
        attempt.put("creationDate", new Date().getTime());
        store.insert("userPapers", attempt);
        for (JSONObject q : Training.strict(store, "paperQuestions", Collections.singletonMap("qpSn", paper.getString("sn")))) {
            JSONObject copy = new JSONObject(true);
            copy.putAll(q);
            copy.remove("sn");
            copy.put("uqpSn", attempt.get("sn"));
            copy.put("userOption", null);
            selects(copy);
            store.insert("userQpQuestions", copy);
        }
        JSONObject answer = Generic.ok("申请成功");
        answer.put("data", attempt.get("sn"));
        return answer.toJSONString();
    }

    /** An answer: the letters chosen, and the option indexes the question page restores from. */
    private String answer(Store store, Request req, Route route) {
        JSONObject q = one(store, "userQpQuestions", "sn", req.param("sn"));
        if (q == null) return Generic.fail("没有数据");
        q.put("userOption", req.param("userOption"));
        selects(q);
        return Generic.ok("保存成功").toJSONString();
    }

    /** question_select: the chosen option of a single choice; question_select1..6: each letter of a multiple choice, -1 if not chosen. */
    static void selects(JSONObject q) {
        String option = q.getString("userOption") == null ? "" : q.getString("userOption");
        q.put("question_select", option.length() == 1 ? option.charAt(0) - 'A' : -1);
        for (int i = 0; i < 6; i++) {
            q.put("question_select" + (i + 1), option.indexOf('A' + i) >= 0 ? i : -1);
        }
    }

    /** Hand in: each question is right when its letters are the right answer's, in any order. */
    private String finish(Store store, Request req, Route route) {
        JSONObject attempt = one(store, "userPapers", "sn", req.param("sn"));
        if (attempt == null) return Generic.fail("没有数据");
        int score = 0;
        for (JSONObject q : Training.strict(store, "userQpQuestions", Collections.singletonMap("uqpSn", req.param("sn")))) {
            boolean right = letters(q.getString("userOption")).equals(letters(q.getString("rightOption")));
            q.put("rightMark", right ? 1 : 0);
            if (right) score += q.getIntValue("score");
        }
        attempt.put("score", score);
        attempt.put("passMark", score >= attempt.getIntValue("passScore") ? 1 : 0);
        attempt.put("finishMark", 1);
        attempt.put("testEndDate", new Date().getTime());
        if (!req.files().isEmpty()) attempt.put("signPicUrl", Uploads.keep(store, req.files().keySet().iterator().next(), req.files().values().iterator().next()));
        Map<String, String> mine = new HashMap<>();
        mine.put("userId", attempt.getString("userId"));
        mine.put("qpSn", attempt.getString("qpSn"));
        mine.put("finishMark", "1");
        JSONObject data = new JSONObject(true);
        data.put("score", score);
        data.put("passMark", attempt.get("passMark"));
        data.put("testNo", Training.strict(store, "userPapers", mine).size());
        JSONObject answer = Generic.ok("交卷成功");
        answer.put("data", data);
        return answer.toJSONString();
    }

    private String photo(Store store, Request req, Route route) {
        if (req.files().isEmpty()) return Generic.fail("没有文件");
        JSONObject rec = new JSONObject(true);
        rec.put("uqpSn", Integer.valueOf(req.param("sn")));
        rec.put("userId", req.param("userId"));
        rec.put("snapTime", req.param("snapTime"));
        rec.put("url", Uploads.keep(store, req.files().keySet().iterator().next(), req.files().values().iterator().next()));
        rec.put("creationDate", new Date().getTime());
        store.insert("userQpPhotos", rec);
        JSONObject answer = Generic.ok("上传成功");
        answer.put("data", rec.get("url"));
        return answer.toJSONString();
    }

    /** The user's online exams (topMark 0) in the org: finished, unfinished, passed, failed. */
    private String stat(Store store, Request req, Route route) {
        Map<String, String> where = new HashMap<>();
        where.put("userId", req.param("userId"));
        where.put("orgId", req.param("orgId"));
        where.put("topMark", "0");
        int finish = 0, pass = 0;
        List<JSONObject> all = Training.strict(store, "userPapers", where);
        for (JSONObject p : all) {
            if (p.getIntValue("finishMark") == 1) {
                finish++;
                if (p.getIntValue("passMark") == 1) pass++;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("finishNo", finish);
        data.put("notfinishNo", all.size() - finish);
        data.put("passNo", pass);
        data.put("notPassNo", finish - pass);
        JSONObject answer = Generic.ok("查询成功");
        answer.put("data", data);
        return answer.toJSONString();
    }

    private static String letters(String option) {
        char[] c = (option == null ? "" : option).toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    private static JSONObject one(Store store, String collection, String field, String value) {
        List<JSONObject> found = Training.strict(store, collection, Collections.singletonMap(field, value));
        return value == null || found.isEmpty() ? null : found.get(0);
    }

}

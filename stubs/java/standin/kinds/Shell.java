package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom kind of the stand-in server (part shell), by path:
 * app/version answers the offered release (record of appVersion) at the top level, as UpdataBean
 * reads it; sys/notice/getUnViewStatus/{userId} counts the user's unread notices (noticeUsers with
 * viewMark 0); sys/noticeUser/{sn} and sys/noticeOrg/modMark mark one read; sys/news/queryBySnNew
 * gives a news article with the user's like record (userNews, made on first reading), the like and
 * dislike counts and the count of its comments (newsComments answering the news itself);
 * sys/userNews/modLike sets the user's like mark; sys/userPoint/judeSignIn/{userId} answers 1 when
 * the user signed in today (a "每日签到" record of userPoints), else 0; sys/userPoint/signInForT/{userId}
 * signs in: 5 points recorded and added to the user's userPoint.
 */
public class Shell implements Kind {
    static final String SIGN_IN = "每日签到";
    static final int SIGN_IN_POINTS = 5;

    @Override
    public String handle(Request req, Store store, Route route) {
        String path = route.path;
        if (path.equals("app/version")) {
            JSONObject answer = Generic.ok("查询成功");
            List<JSONObject> versions = store.all("appVersion");
            if (!versions.isEmpty()) answer.putAll(versions.get(0));
            return answer.toJSONString();
        }
        if (path.startsWith("sys/notice/getUnViewStatus/")) {
            int unread = 0;
            for (JSONObject n : store.find("noticeUsers", where("userId", req.param("userId")))) {
                if (n.getIntValue("viewMark") == 0) unread++;
            }
            return data(route, unread);
        }
        if (path.startsWith("sys/noticeUser/") || path.equals("sys/noticeOrg/modMark")) {
            List<JSONObject> found = store.find("noticeUsers", where("sn", req.param("sn")));
            if (!Request.given(req.param("sn")) || found.isEmpty()) return Generic.fail("没有数据");
            found.get(0).put("viewMark", 1);
            return Generic.ok("修改成功").toJSONString();
        }
        if (path.equals("sys/news/queryBySnNew")) {
            List<JSONObject> found = store.find("news", where("sn", req.param("sn")));
            if (!Request.given(req.param("sn")) || found.isEmpty()) return Generic.fail("没有数据");
            JSONObject news = found.get(0);
            Map<String, String> mine = where("newsSn", req.param("sn"));
            mine.put("userId", req.param("userId"));
            List<JSONObject> records = store.find("userNews", mine);
            JSONObject record = records.isEmpty() ? null : records.get(0);
            if (record == null) {
                record = new JSONObject(true);
                record.put("newsSn", news.getIntValue("sn"));
                record.put("userId", req.param("userId"));
                record.put("likeMark", 0);
                store.insert("userNews", record);
            }
            JSONObject data = new JSONObject(true);
            data.putAll(news);
            int likes = 0;
            int dislikes = 0;
            for (JSONObject r : store.find("userNews", where("newsSn", req.param("sn")))) {
                if (r.getIntValue("likeMark") == 1) likes++;
                if (r.getIntValue("likeMark") == 2) dislikes++;
            }
            Map<String, String> top = where("newsSn", req.param("sn"));
            top.put("ncSn", "0");
            data.put("likeNo", likes);
            data.put("dislikeNo", dislikes);
            data.put("cmtNo", store.find("newsComments", top).size());
            data.put("likeMark", record.getIntValue("likeMark"));
            data.put("unrSn", record.getIntValue("sn"));
            JSONObject answer = Generic.ok("查询成功");
            answer.put("data", data);
            return answer.toJSONString();
        }
        if (path.equals("sys/userNews/modLike")) {
            List<JSONObject> found = store.find("userNews", where("sn", req.param("sn")));
            if (!Request.given(req.param("sn")) || found.isEmpty()) return Generic.fail("没有数据");
            found.get(0).put("likeMark", Integer.parseInt(req.param("likeMark")));
            return Generic.ok("修改成功").toJSONString();
        }
        if (path.startsWith("sys/userPoint/judeSignIn/")) {
            return data(route, signedToday(store, req.param("userId")) ? 1 : 0);
        }
        if (path.startsWith("sys/userPoint/signInForT/")) {
            String userId = req.param("userId");
            List<JSONObject> users = store.find("users", where("userId", userId));
            if (users.isEmpty()) return Generic.fail("用户不存在");
            if (signedToday(store, userId)) return Generic.fail("今日已签到");
            JSONObject point = new JSONObject(true);
            point.put("userId", userId);
            point.put("pointDesc", SIGN_IN);
            point.put("pointNo", SIGN_IN_POINTS);
            // new Date(): Robolectric fakes System.currentTimeMillis() in code it loads.
            point.put("creationDate", new Date().getTime());
            store.insert("userPoints", point);
            JSONObject user = users.get(0);
            user.put("userPoint", user.getIntValue("userPoint") + SIGN_IN_POINTS);
            JSONObject data = new JSONObject(true);
            data.put("pointNo", SIGN_IN_POINTS);
            data.put("curPointNo", user.getIntValue("userPoint"));
            JSONObject answer = Generic.ok("签到成功");
            answer.put("data", data);
            return answer.toJSONString();
        }
        return Generic.fail("no route " + path);
    }

    private static boolean signedToday(Store store, String userId) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        String today = day.format(new Date());
        for (JSONObject p : store.find("userPoints", where("userId", userId))) {
            if (SIGN_IN.equals(p.getString("pointDesc")) && today.equals(day.format(new Date(p.getLongValue("creationDate"))))) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> where(String field, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(field, value);
        return map;
    }

    private static String data(Route route, int value) {
        JSONObject answer = Generic.ok("查询成功");
        answer.put("data", value);
        return answer.toJSONString();
    }
}

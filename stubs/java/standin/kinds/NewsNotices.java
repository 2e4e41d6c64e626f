package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom kind of the stand-in server (part account). sys/newsComment/add: a comment on news
 * newsSn answering comment ncSn (0: the news itself), with the writer's userName, counted in the
 * answered comment's cmtNo; sys/newsComment/delBySn/{sn}: removes a comment and its count.
 * sys/noticeFile/updateNo/{sn}: counts a download of an attachment (downloadNo);
 * sys/noticeFile/file/{sn}: the attachment itself (its record's content).
 */
public class NewsNotices implements Kind {
    @Override
    public String handle(Request req, Store store, Route route) {
        if (route.path.endsWith("add")) return add(req, store, route);
        JSONObject record = LoopholeExam.find(store, route.collection, "sn", req.param("sn"));
        if (record == null) return Generic.fail("没有数据");
        if (route.path.startsWith("sys/noticeFile/file")) return record.getString("content");
        if (route.path.startsWith("sys/noticeFile")) {
            record.put("downloadNo", record.getIntValue("downloadNo") + 1);
        } else {
            store.all(route.collection).remove(record);
            count(store, route.collection, record.getIntValue("ncSn"), -1);
        }
        return Generic.ok("操作成功").toJSONString();
    }

    private static String add(Request req, Store store, Route route) {
        JSONObject comment = new JSONObject(true);
        comment.put("newsSn", Integer.parseInt(req.param("newsSn")));
        comment.put("ncSn", Integer.parseInt(req.param("ncSn")));
        comment.put("userId", req.param("userId"));
        Map<String, String> user = new HashMap<>();
        user.put("userId", req.param("userId"));
        List<JSONObject> users = store.find("users", user);
        comment.put("userName", users.isEmpty() ? null : users.get(0).getString("userName"));
        comment.put("comments", req.param("comments"));
        comment.put("cmtNo", 0);
        comment.put("creationDate", new Date().getTime());
        store.insert(route.collection, comment);
        count(store, route.collection, comment.getIntValue("ncSn"), 1);
        JSONObject answer = Generic.ok("评论成功");
        answer.put("data", comment.get("sn"));
        return answer.toJSONString();
    }

    private static void count(Store store, String collection, int sn, int by) {
        JSONObject answered = LoopholeExam.find(store, collection, "sn", String.valueOf(sn));
        if (answered != null) answered.put("cmtNo", answered.getIntValue("cmtNo") + by);
    }
}

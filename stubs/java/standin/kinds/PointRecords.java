package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Custom kind of the stand-in server (part account): sys/userPoint/findForT. A user's point
 * changes (pointNo, positive when earned, negative when exchanged) whose creationDate lies between
 * beginTime and endTime ("yyyy-MM-dd HH:mm:ss"); mark above 0 keeps the earned ones, below 0 the
 * exchanged ones, 0 or none all. Newest first, paged by firstIndex (from 1) and pageSize.
 */
public class PointRecords implements Kind {
    @Override
    public String handle(Request req, Store store, Route route) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long begin = Request.given(req.param("beginTime")) ? format.parse(req.param("beginTime")).getTime() : Long.MIN_VALUE;
        long end = Request.given(req.param("endTime")) ? format.parse(req.param("endTime")).getTime() : Long.MAX_VALUE;
        int mark = Request.given(req.param("mark")) ? Integer.parseInt(req.param("mark")) : 0;
        Map<String, String> where = new HashMap<>();
        where.put("userId", req.param("userId"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : store.find(route.collection, where)) {
            long time = r.getLongValue("creationDate");
            if (time >= begin && time <= end && mark * r.getIntValue("pointNo") >= 0) rows.add(r);
        }
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(b.getLongValue("creationDate"), a.getLongValue("creationDate"));
            }
        });
        JSONObject answer = Generic.ok("查询成功");
        answer.put("total", rows.size());
        answer.put("rows", Generic.page(rows, req));
        return answer.toJSONString();
    }
}

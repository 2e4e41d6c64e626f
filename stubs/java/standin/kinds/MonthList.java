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
 * Custom kind of the stand-in server (vehicle part): a month's page of records, as the vehicle
 * lists ask for them with beginTime and endTime ("yyyy-MM-dd HH:mm:ss"). The records whose fields
 * equal the other params and whose option date= field (epoch ms) lies in that range, newest
 * first, paged by firstIndex (from 1) and pageSize, under rows.
 */
public class MonthList implements Kind {
    @Override
    public String handle(Request req, Store store, Route route) throws Exception {
        final String date = route.option("date");
        Map<String, String> where = new HashMap<>(req.params());
        for (String p : new String[]{"beginTime", "endTime", "firstIndex", "pageSize"}) where.remove(p);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long begin = Request.given(req.param("beginTime")) ? f.parse(req.param("beginTime")).getTime() : Long.MIN_VALUE;
        long end = Request.given(req.param("endTime")) ? f.parse(req.param("endTime")).getTime() : Long.MAX_VALUE;
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : store.find(route.collection, where)) {
            Long at = r.getLong(date);
            if (at != null && at >= begin && at <= end) found.add(r);
        }
        Collections.sort(found, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return Long.compare(b.getLong(date), a.getLong(date));
            }
        });
        JSONObject answer = Generic.ok("查询成功");
        answer.put("total", found.size());
        answer.put("rows", Generic.page(found, req));
        return answer.toJSONString();
    }
}

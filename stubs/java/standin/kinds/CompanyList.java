// Part of the stand-in for the app's backend server (part company's lists the generic kind can't answer).
package standin.kinds;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

/**
 * A list of the route's collection, filtered as the generic list filters (Store.find; option
 * match=param:field reads a param as another field) and paged by firstIndex/pageSize. Further
 * options: all=param:value (that value of the param means every record, e.g. kind 0 = all kinds),
 * empty=fail (no record answers result false, as the server does for an empty attachment list),
 * group=field:v1|v2|... (rows are lists, one per value of field, in that order).
 */
public class CompanyList implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) {
        Map<String, String> match = pairs(route.option("match"));
        Map<String, String> all = pairs(route.option("all"));
        Map<String, String> where = new HashMap<>();
        for (Map.Entry<String, String> p : req.params().entrySet()) {
            String name = p.getKey();
            if (name.equals("firstIndex") || name.equals("pageSize") || p.getValue() == null || p.getValue().equals(all.get(name))) continue;
            where.put(match.containsKey(name) ? match.get(name) : name, p.getValue());
        }
        List<JSONObject> found = store.find(route.collection, where);
        if ("fail".equals(route.option("empty")) && found.isEmpty()) return Generic.fail("没有数据");
        JSONObject answer = Generic.ok(route, "查询成功");
        answer.put("total", found.size());
        String group = route.option("group");
        if (group != null) {
            String field = group.substring(0, group.indexOf(':'));
            JSONArray rows = new JSONArray();
            for (String v : group.substring(group.indexOf(':') + 1).split("\\|")) {
                JSONArray one = new JSONArray();
                for (JSONObject r : found) {
                    if (v.equals(String.valueOf(r.get(field)))) one.add(r);
                }
                rows.add(one);
            }
            answer.put("rows", rows);
            return answer.toJSONString();
        }
        int first = Request.given(req.param("firstIndex")) ? Math.max(Integer.parseInt(req.param("firstIndex")) - 1, 0) : 0;
        int size = Request.given(req.param("pageSize")) ? Integer.parseInt(req.param("pageSize")) : found.size();
        answer.put("rows", first >= found.size() ? new ArrayList<JSONObject>() : found.subList(first, Math.min(found.size(), first + size)));
        return answer.toJSONString();
    }

    private static Map<String, String> pairs(String option) {
        Map<String, String> map = new HashMap<>();
        if (option == null) return map;
        for (String pair : option.split(",")) {
            String[] ab = pair.split(":");
            if (ab.length == 2) map.put(ab[0], ab[1]);
        }
        return map;
    }
}

// Part of the stand-in for the app's backend server (part company's lists the generic kind can't answer).
package standin.kinds;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

/**
 * A list of the route's collection, filtered like the generic list (each given param that names a
 * field of a record must equal it; option match=param:field renames, like=field matches a part),
 * paged by firstIndex/pageSize and sorted by sort=[-]field. Further options: all=param:value (that
 * value of the param means every record, e.g. kind 0 = all kinds), empty=fail (no record answers
 * result false, as the server does for an empty attachment list), group=field:v1|v2|... (rows are
 * lists, one per value of field, in that order).
 */
public class CompanyList implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) {
        List<JSONObject> found = select(req, store, route);
        if ("fail".equals(route.option("empty")) && found.isEmpty()) {
            return "{\"result\":false,\"code\":1,\"msg\":\"没有数据\"}";
        }
        JSONObject answer = new JSONObject(true);
        answer.put("result", true);
        answer.put("code", 0);
        answer.put("msg", "查询成功");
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
        } else {
            answer.put("rows", page(found, req));
        }
        return answer.toJSONString();
    }

    static List<JSONObject> select(Request req, Store store, Route route) {
        Map<String, String> match = pairs(route.option("match"));
        Map<String, String> all = pairs(route.option("all"));
        List<String> like = names(route.option("like"));
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : store.all(route.collection)) {
            boolean fits = true;
            for (Map.Entry<String, String> p : req.params().entrySet()) {
                String name = p.getKey(), value = p.getValue();
                if (name.equals("firstIndex") || name.equals("pageSize") || !Request.given(value)) continue;
                if (value.equals(all.get(name))) continue;
                String field = match.containsKey(name) ? match.get(name) : name;
                if (!r.containsKey(field)) continue;
                String text = String.valueOf(r.get(field));
                if (like.contains(field) ? !text.contains(value) : !text.equals(value)) fits = false;
            }
            if (fits) found.add(r);
        }
        final String sort = route.option("sort");
        if (sort != null) {
            final String field = sort.replaceFirst("^-", "");
            Comparator<JSONObject> c = new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return String.valueOf(a.get(field)).compareTo(String.valueOf(b.get(field)));
                }
            };
            Collections.sort(found, sort.startsWith("-") ? Collections.reverseOrder(c) : c);
        }
        return found;
    }

    static List<JSONObject> page(List<JSONObject> found, Request req) {
        int first = Request.given(req.param("firstIndex")) ? Math.max(Integer.parseInt(req.param("firstIndex")) - 1, 0) : 0;
        int size = Request.given(req.param("pageSize")) ? Integer.parseInt(req.param("pageSize")) : found.size();
        if (first >= found.size()) return new ArrayList<>();
        return found.subList(first, Math.min(found.size(), first + size));
    }

    static Map<String, String> pairs(String option) {
        Map<String, String> map = new HashMap<>();
        for (String pair : names(option)) {
            String[] ab = pair.split(":");
            if (ab.length == 2) map.put(ab[0], ab[1]);
        }
        return map;
    }

    static List<String> names(String option) {
        List<String> list = new ArrayList<>();
        if (option != null) Collections.addAll(list, option.split(","));
        return list;
    }
}

package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server (see StandInServer). The generic kinds:
 * list, get, add, mod, del, count over one collection. Route options:
 * match=param:field,... (param read as another field; field "-" ignores the param),
 * all=param:value,... (that value of the param means every record), like=field,... (substring
 * instead of equal), sort=field or -field, ints=field,... (add/mod store these as numbers),
 * key=field,... (mod/del match on these, default sn).
 */
public class Generic implements Kind {
    static final List<String> KINDS = Arrays.asList("list", "get", "add", "mod", "del", "count");

    @Override
    public String handle(Request req, Store store, Route route) {
        String kind = route.kind;
        if (kind.equals("add")) return add(req, store, route);
        if (kind.equals("mod") || kind.equals("del")) return change(req, store, route);
        List<JSONObject> found = select(req, store, route);
        JSONObject answer = ok("查询成功");
        if (kind.equals("count")) {
            answer.put("data", found.size());
        } else if (kind.equals("get")) {
            if (found.isEmpty()) return fail("没有数据");
            answer.put("data", found.get(0));
        } else {
            answer.put("total", found.size());
            answer.put("rows", page(found, req));
        }
        return answer.toJSONString();
    }

    /** The records whose fields fit the request's params (see Store.find), sorted. */
    public static List<JSONObject> select(Request req, Store store, Route route) {
        Map<String, String> match = pairs(route.option("match"));
        Map<String, String> all = pairs(route.option("all"));
        List<String> like = names(route.option("like"));
        Map<String, String> where = new HashMap<>();
        for (Map.Entry<String, String> p : req.params().entrySet()) {
            if (p.getKey().equals("firstIndex") || p.getKey().equals("pageSize")) continue;
            if (p.getValue() != null && p.getValue().equals(all.get(p.getKey()))) continue;
            String field = match.containsKey(p.getKey()) ? match.get(p.getKey()) : p.getKey();
            if (!field.equals("-")) where.put(field, p.getValue());
        }
        Map<String, String> equal = new HashMap<>(where);
        equal.keySet().removeAll(like);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : store.find(route.collection, equal)) {
            boolean fits = true;
            for (String f : like) {
                String v = where.get(f);
                if (Request.given(v) && r.containsKey(f) && !String.valueOf(r.get(f)).contains(v)) fits = false;
            }
            if (fits) found.add(r);
        }
        final String sort = route.option("sort");
        if (sort != null) {
            final String field = sort.replaceFirst("^-", "");
            Comparator<JSONObject> c = new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return compareValues(a.get(field), b.get(field));
                }
            };
            Collections.sort(found, sort.startsWith("-") ? Collections.reverseOrder(c) : c);
        }
        return found;
    }

    /** firstIndex counts from 1, as the app's lists send it (1, 1+pageSize, ...). */
    public static List<JSONObject> page(List<JSONObject> found, Request req) {
        int first = Request.given(req.param("firstIndex")) ? Math.max(Integer.parseInt(req.param("firstIndex")) - 1, 0) : 0;
        int size = Request.given(req.param("pageSize")) ? Integer.parseInt(req.param("pageSize")) : found.size();
        if (first >= found.size()) return new ArrayList<>();
        return found.subList(first, Math.min(found.size(), first + size));
    }

    private String add(Request req, Store store, Route route) {
        JSONObject record = new JSONObject(true);
        for (Map.Entry<String, String> p : req.params().entrySet()) {
            record.put(p.getKey(), value(p.getKey(), p.getValue(), route));
        }
        // new Date(), not System.currentTimeMillis(): Robolectric fakes the latter in code it loads.
        record.put("creationDate", new Date().getTime());
        store.insert(route.collection, record);
        JSONObject answer = ok("添加成功");
        answer.put("data", record.get("sn"));
        return answer.toJSONString();
    }

    private String change(Request req, Store store, Route route) {
        List<String> keys = names(route.option("key") != null ? route.option("key") : "sn");
        int n = 0;
        for (Iterator<JSONObject> it = store.all(route.collection).iterator(); it.hasNext(); ) {
            JSONObject r = it.next();
            boolean fits = true;
            for (String k : keys) {
                if (!Request.given(req.param(k)) || !req.param(k).equals(String.valueOf(r.get(k)))) fits = false;
            }
            if (!fits) continue;
            n++;
            if (route.kind.equals("del")) {
                it.remove();
                continue;
            }
            for (Map.Entry<String, String> p : req.params().entrySet()) {
                if (!keys.contains(p.getKey()) && Request.given(p.getValue())) {
                    r.put(p.getKey(), value(p.getKey(), p.getValue(), route));
                }
            }
        }
        if (n == 0) return fail("没有数据");
        JSONObject answer = ok(route.kind.equals("del") ? "删除成功" : "修改成功");
        answer.put("data", n);
        return answer.toJSONString();
    }

    /** A param as stored: null for "null", a number for ints=. */
    static Object value(String field, String text, Route route) {
        if (text == null || text.equals("null")) return null;
        if (names(route.option("ints")).contains(field)) return JSON.parse(text);
        return text;
    }

    /** {"result":true,"code":0,"msg":msg}. */
    public static JSONObject ok(String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("result", true);
        answer.put("code", 0);
        answer.put("msg", msg);
        return answer;
    }

    /** {"result":false,"code":1,"msg":msg}. */
    public static String fail(String msg) {
        return fail(1, msg);
    }

    /** {"result":false,"code":code,"msg":msg}. */
    public static String fail(int code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("result", false);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer.toJSONString();
    }

    static int compareValues(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        try {
            return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
        } catch (NumberFormatException e) {
            return a.toString().compareTo(b.toString());
        }
    }

    public static List<String> names(String option) {
        return option == null ? new ArrayList<String>() : Arrays.asList(option.split(","));
    }

    public static Map<String, String> pairs(String option) {
        Map<String, String> map = new HashMap<>();
        for (String pair : names(option)) {
            String[] ab = pair.split(":");
            if (ab.length == 2) map.put(ab[0], ab[1]);
        }
        return map;
    }
}

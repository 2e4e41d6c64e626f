// Part of the stand-in for the app's backend server (part company's lists the generic kind can't answer).
package standin.kinds;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

/**
 * A list of the route's collection, filtered as the generic list filters (Generic.select; e.g.
 * option all=param:value, that value of the param means every record: kind 0 = all kinds) and
 * paged by firstIndex/pageSize. Further option: group=field:v1|v2|... (rows are lists, one per
 * value of field, in that order).
 */
public class CompanyList implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) {
        List<JSONObject> found = Generic.select(req, store, route);
        JSONObject answer = Generic.ok("查询成功");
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
        answer.put("rows", Generic.page(found, req));
        return answer.toJSONString();
    }
}

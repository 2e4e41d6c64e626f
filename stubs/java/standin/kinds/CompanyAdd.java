// Part of the stand-in for the app's backend server (part company's adds the generic kind can't answer).
package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.UUID;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

/**
 * Adds the params as a record of the route's collection, with creationDate and a new sn. Options:
 * idkey=field (the record's own id field, e.g. punishId, gets a new unique text id, as the server's
 * ids are unique across its tables (attachments name their record by it alone), and that id is the
 * answer's data; else data is the sn), lookup=collection:key:field|field,... (copies those fields from the
 * record of that collection whose key equals this record's key, e.g. the poster's userName).
 */
public class CompanyAdd implements Kind {

    @Override
    public String handle(Request req, Store store, Route route) {
        JSONObject record = new JSONObject(true);
        for (java.util.Map.Entry<String, String> p : req.params().entrySet()) {
            if (Request.given(p.getValue())) record.put(p.getKey(), p.getValue());
        }
        if (route.option("lookup") != null) {
            for (String l : route.option("lookup").split(",")) {
                String[] cks = l.split(":");
                for (JSONObject other : store.all(cks[0])) {
                    if (record.get(cks[1]) != null && String.valueOf(record.get(cks[1])).equals(String.valueOf(other.get(cks[1])))) {
                        for (String f : cks[2].split("\\|")) record.put(f, other.get(f));
                    }
                }
            }
        }
        // new Date(), not System.currentTimeMillis(): Robolectric fakes the latter in code it loads.
        record.put("creationDate", new Date().getTime());
        store.insert(route.collection, record);
        Object id = record.get("sn");
        if (route.option("idkey") != null) {
            id = UUID.randomUUID().toString().replace("-", "");
            record.put(route.option("idkey"), id);
        }
        JSONObject answer = Generic.ok("添加成功");
        answer.put("data", id);
        return answer.toJSONString();
    }
}

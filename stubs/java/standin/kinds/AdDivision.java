package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import standin.Generic;
import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom kind of the stand-in server (base part): an administrative division (records adId,
 * adName, parentAdId) with the divisions under it, as StrationCityBean reads them:
 * data {adId, adName, nextList [{nextAdId, nextAdName}]}.
 */
public class AdDivision implements Kind {
    @Override
    public String handle(Request req, Store store, Route route) {
        String adId = req.param("adId");
        JSONObject data = new JSONObject(true);
        data.put("adId", adId);
        List<JSONObject> next = new ArrayList<>();
        for (JSONObject d : store.all(route.collection)) {
            if (d.getString("adId").equals(adId)) data.put("adName", d.getString("adName"));
            if (d.getString("parentAdId") != null && d.getString("parentAdId").equals(adId)) {
                JSONObject n = new JSONObject(true);
                n.put("nextAdId", d.getString("adId"));
                n.put("nextAdName", d.getString("adName"));
                next.add(n);
            }
        }
        data.put("nextList", next);
        JSONObject answer = Generic.ok("查询成功");
        answer.put("data", data);
        return answer.toJSONString();
    }
}

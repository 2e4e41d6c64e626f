// Part of the stand-in for the app's backend server, written for this project.
package standin.kinds;

import com.alibaba.fastjson.JSONObject;

import java.util.Collections;
import java.util.List;

import standin.Kind;
import standin.Request;
import standin.Route;
import standin.Store;

/**
 * A web page the app shows in a WebView (a course's text, a shared news article): the record whose
 * `key` field equals the request's param of that name, its `title` and `field` as HTML.
 */
public class Page implements Kind {
    @Override
    public String handle(Request req, Store store, Route route) {
        String key = route.option("key");
        List<JSONObject> found = store.find(route.collection, Collections.singletonMap(key, req.param(key)));
        if (!Request.given(req.param(key)) || found.isEmpty()) {
            return "<html><body><p>没有内容</p></body></html>";
        }
        JSONObject r = found.get(0);
        String title = route.option("title") == null ? "" : "<h3>" + r.getString(route.option("title")) + "</h3>";
        return "<html><head><meta charset=\"utf-8\"></head><body>" + title + r.getString(route.option("field")) + "</body></html>";
    }
}

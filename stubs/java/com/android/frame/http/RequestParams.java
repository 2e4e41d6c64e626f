// Stand-in for the com.android.frame library (http.RequestParams), written for this project.
package com.android.frame.http;

import java.util.LinkedHashMap;
import java.util.Map;

/** The form fields of one HttpUtils call, in the order they were added. */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    Map<String, String> getParams() {
        return params;
    }
}

// Stand-in for the OkGo library (com.lzy.okgo.OkGo), written for this project.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/** Entry point: builds requests that run on one shared okhttp3 client; cancels them by tag. */
public class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient client = new OkHttpClient();

    /** Called once by the application before any request; this stand-in keeps no cookie or cache store that would need it. */
    public static void init(Application app) {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    /** Cancels every queued or running call made with this tag. */
    public void cancelTag(Object tag) {
        cancel(client.dispatcher().queuedCalls(), tag);
        cancel(client.dispatcher().runningCalls(), tag);
    }

    private static void cancel(List<Call> calls, Object tag) {
        for (Call call : calls) {
            if (tag != null && tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}

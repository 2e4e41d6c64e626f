// Stand-in for the com.android.frame library (http.HttpUtils), written for this project.
package com.android.frame.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts RequestParams as a form body with okhttp3. The answer reaches the HttpListener on the main
 * thread: a 2xx answer whose JSON "result" is true goes to onSuccess, any other answer to onError
 * with its body, and a network failure (no answer) to onFailure. A screen closed meanwhile (an
 * activity destroyed, a fragment whose views are gone and unbound) gets no answer.
 */
public class HttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void doCall1(String url, RequestParams params, HttpListener listener, int requestCode) {
        post(url, form(params), listener, requestCode);
    }

    /** Like doCall1, plus the photo list as JSON text in the form field userTcPhotoList. */
    public void doCall2(String url, RequestParams params, List<?> photos, HttpListener listener, int requestCode) {
        FormBody.Builder form = form(params);
        if (photos != null) {
            form.add("userTcPhotoList", JSON.toJSONString(photos));
        }
        post(url, form, listener, requestCode);
    }

    private static FormBody.Builder form(RequestParams params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.getParams().entrySet()) {
            if (e.getValue() != null) {
                form.add(e.getKey(), e.getValue());
            }
        }
        return form;
    }

    private static void post(String url, FormBody.Builder form, final HttpListener listener, final int requestCode) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gone(listener)) return;
                        listener.onFailure(call, requestCode);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String body = response.body() == null ? "" : response.body().string();
                final boolean ok = response.isSuccessful() && isResultTrue(body);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gone(listener)) return;
                        if (ok) {
                            listener.onSuccess(body, call, response, requestCode);
                        } else {
                            listener.onError(body, call, response, requestCode);
                        }
                    }
                });
            }
        });
    }

    private static boolean gone(HttpListener listener) {
        if (listener instanceof Activity) return ((Activity) listener).isDestroyed();
        if (listener instanceof Fragment) return ((Fragment) listener).getView() == null;
        return false;
    }

    private static boolean isResultTrue(String body) {
        try {
            Object json = JSON.parse(body);
            return json instanceof JSONObject && Boolean.TRUE.equals(((JSONObject) json).getBoolean("result"));
        } catch (RuntimeException e) {
            return false;
        }
    }
}

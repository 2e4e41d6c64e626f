// Stand-in for the OkGo library (com.lzy.okgo.callback.StringCallback), written for this project.
package com.lzy.okgo.callback;

import okhttp3.Response;

/** Delivers the answer body as text. */
public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertSuccess(Response response) throws Exception {
        return response.body() == null ? "" : response.body().string();
    }
}

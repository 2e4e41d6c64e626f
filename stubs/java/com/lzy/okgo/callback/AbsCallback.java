// Stand-in for the OkGo library (com.lzy.okgo.callback.AbsCallback), written for this project.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/** Callback of an OkGo request; all methods but convertSuccess run on the main thread. */
public abstract class AbsCallback<T> {
    /** Turns the 2xx answer into the result; runs on the network thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onBefore(BaseRequest request) {
    }

    public void onError(Call call, Response response, Exception e) {
    }
}

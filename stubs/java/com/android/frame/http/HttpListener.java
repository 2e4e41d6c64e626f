// Stand-in for the com.android.frame library (http.HttpListener), written for this project.
package com.android.frame.http;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives the outcome of an HttpUtils call on the main thread, with the caller's request code:
 * onSuccess / onError for an answer, onFailure when no answer came (network failure).
 */
public interface HttpListener {
    void onSuccess(String result, Call call, Response response, int requestCode);

    void onError(String result, Call call, Response response, int requestCode);

    void onFailure(Call call, int requestCode);
}

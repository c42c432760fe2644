// Stand-in for okhttputils (com.zhy.http.okhttp) written from this project's callers.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives a request's outcome. {@link #parseNetworkResponse} runs on the network thread for a
 * 2xx response; {@link #onError} and {@link #onResponse} run on the main thread.
 *
 * @param <T> the parsed result type
 */
public abstract class Callback<T> {

    /** Turns a successful response into the result; a thrown exception goes to onError. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** @param call the failed call, or null when the request could not be built */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}

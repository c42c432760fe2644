// Stand-in for okhttputils (com.zhy.http.okhttp) written from this project's callers.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;
import okhttp3.ResponseBody;

/** Delivers the response body as a string ("" when there is no body). */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        ResponseBody body = response.body();
        return body == null ? "" : body.string();
    }
}

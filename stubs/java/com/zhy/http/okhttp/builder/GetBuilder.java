// Stand-in for okhttputils (com.zhy.http.okhttp) written from this project's callers.
package com.zhy.http.okhttp.builder;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Builds a GET request; params are appended to the url's query string. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    protected Request.Builder request(HttpUrl url, Map<String, String> params) {
        HttpUrl.Builder urlBuilder = url.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(urlBuilder.build()).get();
    }
}

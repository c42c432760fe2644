// Stand-in for okhttputils (com.zhy.http.okhttp) written from this project's callers.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/** Builds a GET request; params are appended to the url's query string. */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        final String url = this.url;
        final Map<String, String> headers = new java.util.LinkedHashMap<>(this.headers);
        final Map<String, String> params = new java.util.LinkedHashMap<>(this.params);
        return new RequestCall(id, new RequestCall.RequestFactory() {
            @Override
            public Request create() {
                HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
                if (parsed == null) {
                    throw new IllegalArgumentException("Invalid url: " + url);
                }
                HttpUrl.Builder urlBuilder = parsed.newBuilder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), e.getValue());
                }
                Request.Builder builder = new Request.Builder().url(urlBuilder.build()).get();
                RequestCall.addHeaders(builder, headers);
                return builder.build();
            }
        });
    }
}

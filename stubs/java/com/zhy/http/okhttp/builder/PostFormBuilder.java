// Stand-in for okhttputils (com.zhy.http.okhttp) written from this project's callers.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/** Builds a POST request; params form an application/x-www-form-urlencoded body. */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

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
                FormBody.Builder body = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // FormBody rejects null; an absent value is sent as an empty one.
                    body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
                Request.Builder builder = new Request.Builder().url(parsed).post(body.build());
                RequestCall.addHeaders(builder, headers);
                return builder.build();
            }
        });
    }
}

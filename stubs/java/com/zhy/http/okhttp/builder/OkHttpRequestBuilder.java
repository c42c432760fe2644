// Stand-in for okhttputils (com.zhy.http.okhttp) written from this project's callers.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Shared part of the request builders: url, headers and params, kept in the order they were
 * added. A later value for the same name replaces the earlier one.
 *
 * @param <B> the concrete builder, returned by the chained setters
 */
public abstract class OkHttpRequestBuilder<B extends OkHttpRequestBuilder<B>> {

    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected int id;

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public B url(String url) {
        this.url = url;
        return self();
    }

    public B addHeader(String key, String value) {
        headers.put(key, value);
        return self();
    }

    public B addParams(String key, String value) {
        params.put(key, value);
        return self();
    }

    /** The call, made from a copy of url, headers and params as they are now. */
    public RequestCall build() {
        final String url = this.url;
        final Map<String, String> headers = new LinkedHashMap<>(this.headers);
        final Map<String, String> params = new LinkedHashMap<>(this.params);
        return new RequestCall(id, new RequestCall.RequestFactory() {
            @Override
            public Request create() {
                HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
                if (parsed == null) {
                    throw new IllegalArgumentException("Invalid url: " + url);
                }
                Request.Builder builder = request(parsed, params);
                RequestCall.addHeaders(builder, headers);
                return builder.build();
            }
        });
    }

    /** The request for the parsed url carrying the params, headers aside. */
    protected abstract Request.Builder request(HttpUrl url, Map<String, String> params);
}

package com.sm.calendar.http;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The one setting that points the app's servers elsewhere: the system property
 * "peldaria.server" (for example http://127.0.0.1:8080). When it is set, every request made
 * through {@link #client()} and every page given to {@link #url(String)} goes to that server,
 * keeping its path and query; unset, the addresses in the code are used as they are.
 */
public class ServerSetting {

    public static final String KEY = "peldaria.server";

    private static OkHttpClient client;

    /** The HTTP client the app's requests share. */
    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        HttpUrl target = target(request.url());
                        return chain.proceed(target == request.url() ? request
                                : request.newBuilder().url(target).build());
                    })
                    .build();
        }
        return client;
    }

    /** The address a page is loaded from. */
    public static String url(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? url : target(parsed).toString();
    }

    private static HttpUrl target(HttpUrl url) {
        HttpUrl server = HttpUrl.parse(System.getProperty(KEY, ""));
        if (server == null) return url;
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}

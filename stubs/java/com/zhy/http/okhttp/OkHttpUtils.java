// Stand-in for okhttputils (com.zhy.http.okhttp) written from this project's callers.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Entry point: {@link #get()} and {@link #post()} start request builders. All requests share one
 * OkHttpClient: the one given to {@link #initClient(OkHttpClient)} (the app passes its own at start),
 * else one made lazily by {@link #buildClient()}. Callbacks are delivered on the Android main thread.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils sInstance;

    private volatile OkHttpClient mOkHttpClient;
    private volatile Handler mMainHandler;

    private OkHttpUtils() {
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    /** Makes every later request go through the given client (the app's own, set at start). */
    public static OkHttpUtils initClient(OkHttpClient client) {
        getInstance().mOkHttpClient = client;
        return sInstance;
    }

    /** The client used when none was given to {@link #initClient(OkHttpClient)}: 10 s timeouts. */
    static OkHttpClient buildClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
    }

    /** The shared client: the one given to initClient, else built by {@link #buildClient()} on first call. */
    public OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            synchronized (this) {
                if (mOkHttpClient == null) {
                    mOkHttpClient = buildClient();
                }
            }
        }
        return mOkHttpClient;
    }

    /** Runs the task on the Android main thread (queued, even when already on it). */
    public void runOnMain(Runnable task) {
        if (mMainHandler == null) {
            synchronized (this) {
                if (mMainHandler == null) {
                    mMainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        mMainHandler.post(task);
    }

    /** A GET request; params go into the query string. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** A POST request; params go into a form-encoded body. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}

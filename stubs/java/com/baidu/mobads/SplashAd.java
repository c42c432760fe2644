// Plain stand-in for the Baidu Mobads splash ad SDK (com.baidu.mobads), written from this project's callers.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/** Has no ad to show: constructing one posts onAdFailed("no ad") on the main Looper. */
public class SplashAd {
    private static int timeoutSeconds;

    /** Records the requested timeout in seconds; it has no effect here. */
    public static void b(int seconds) {
        timeoutSeconds = seconds;
    }

    public SplashAd(Context context, ViewGroup container, final SplashAdListener listener,
                    String placeId, boolean canClick) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad");
            }
        });
    }
}

// Plain stand-in for the Baidu Mobads splash ad SDK (com.baidu.mobads), written from this project's callers.
package com.baidu.mobads;

/** Splash ad events, delivered on the main Looper. */
public interface SplashAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdClick();
}

package com.jalbedor.lib.ui.splash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches the app's activities for a hot start: when the app comes back to the front after
 * being in the background, showAd is set so the home screen may show one interstitial. A
 * start that follows a permission prompt (which also sends the app to the back) does not count;
 * NoPermission marks that no prompt is pending.
 */
public class SplashActivityLifecycleCallBack implements Application.ActivityLifecycleCallbacks {

    public static boolean showAd;
    private static boolean permissionPending = true;
    private int started;

    public static void NoPermission() {
        permissionPending = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0 && !permissionPending) {
            showAd = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

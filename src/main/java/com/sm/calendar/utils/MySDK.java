package com.sm.calendar.utils;

import android.app.Application;

import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.sm.calendar.CalendarApplication;

/**
 * Starts what the app runs once the splash has passed: the hot-start watcher.
 */
public class MySDK {

    private static boolean started;

    public static void initSdk() {
        if (started) return;
        started = true;
        ((Application) CalendarApplication.getAppContext())
                .registerActivityLifecycleCallbacks(new SplashActivityLifecycleCallBack());
    }
}

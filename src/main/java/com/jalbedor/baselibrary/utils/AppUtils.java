/*
 * Reads the app's version code for its own package name, and the device's ANDROID_ID value from
 * the system secure settings.
 */
package com.jalbedor.baselibrary.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * App and device facts.
 */
public class AppUtils {

    public static int getVersionCode(Context context) {
        return com.blankj.utilcode.util.AppUtils.getAppVersionCode(context.getPackageName());
    }

    public static String getDevicedId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

package com.jalbedor.baselibrary.utils;

import android.content.Context;
import android.provider.Settings;

import com.jalbedor.weather.data.utils.ToolUtil;

/**
 * App and device facts.
 */
public class AppUtils {

    public static int getVersionCode(Context context) {
        return ToolUtil.getVersionCode(context);
    }

    public static String getDevicedId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

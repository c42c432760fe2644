// Plain stand-in for the Umeng analytics SDK (com.umeng.analytics), written from this project's callers.
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Channel name from the manifest meta-data "UMENG_CHANNEL", else "default". */
public class AnalyticsConfig {
    public static final String DEFAULT_CHANNEL = "default";

    private AnalyticsConfig() {
    }

    public static String getChannel(Context context) {
        if (context == null) {
            return DEFAULT_CHANNEL;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info == null ? null : info.metaData;
            Object value = meta == null ? null : meta.get("UMENG_CHANNEL");
            if (value != null && value.toString().length() > 0) {
                return value.toString();
            }
        } catch (Exception ignored) {
            // fall through to the default
        }
        return DEFAULT_CHANNEL;
    }
}

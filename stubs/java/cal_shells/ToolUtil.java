// TEMPORARY shell (branch cal only; kept in stubs/java/cal_shells/ so pom excludes do not drop it): lets com.jalbedor.baselibrary.utils.AppUtils compile before
// the weather area's ToolUtil is in the build. Delete this file (revert its commit) when
// src/main/.../weather/data/utils/ToolUtil.java leaves pom.xml's excludes.
package com.jalbedor.weather.data.utils;

import android.content.Context;

public class ToolUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}

/*
 * Returns this app's version as versionName.versionCode, so name 2.1 and code 15 give "2.1.15". If
 * the package lookup fails, the defaults remain and the result is "null.1".
 */
package com.sm.calendar.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppPakacageUtil {

    public static String getPackageCode(Context context) {
        String versionName = null;
        int versionCode = 1;
        PackageManager pm = context.getPackageManager();
        //获取当前应用的版本信息
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            versionName=packageInfo.versionName;
            versionCode=packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName + "." + versionCode;
    }
}

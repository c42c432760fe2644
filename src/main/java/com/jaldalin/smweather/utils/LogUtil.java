/*
 * Sends debug messages to utilcode's LogUtils at debug level.
 */
package com.jaldalin.smweather.utils;

import com.blankj.utilcode.util.LogUtils;

/** Debug log. */
public class LogUtil {

    public static void log(String msg) {
        LogUtils.d(msg);
    }
}

package com.jalbedor.baselibrary.utils;

import com.sm.calendar.utils.TagUtils;

/**
 * Event reporting; hands the event tag on to TagUtils.
 */
public class ApiUtils {

    public static void report(String event) {
        TagUtils.tryUp(event);
    }
}

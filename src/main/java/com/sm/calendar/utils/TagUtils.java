/*
 * Holds the tryUp entry that ServiceUtils.reportTime sends its load-time tags to.
 */
package com.sm.calendar.utils;

public class TagUtils {

    private static String URL_API = "http://report.example/te/tk/AppHttpReported";

    public static void tryUp(final String msg) {
    }


}

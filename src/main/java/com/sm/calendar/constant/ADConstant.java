/*
 * Holds four ad identifiers as mutable static strings and two fixed key strings, named isopenad
 * and is_ad_order.
 */
package com.sm.calendar.constant;

public class ADConstant {


    /**
     * Not final, so other code can reassign these four values at runtime.
     */
    public static String APPID ="YOUR_AD_APP_ID";
    public static String START_SCREEN = "YOUR_START_SCREEN_AD_ID";
    public static String DEEPLINK = "YOUR_DEEPLINK_AD_ID";
    public static String SCREEN_LOCK = "YOUR_SCREEN_LOCK_AD_ID";

    public static final String ISOPENAD = "isopenad";
    public static final String ISADODDER ="is_ad_order";
}

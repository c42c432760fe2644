/*
 * Groups three endpoint URLs and four credential values (a key, an app id, a secret and an app
 * code) as public static final strings, with no methods.
 */
package com.sm.calendar.http;

public class URLConstants {
    /**
     * The URL ends with "?", so a query string can be appended directly.
     */
    public static final String API_LAOHUANGLI = "http://v.juhe.cn/laohuangli/d?";
    public static final String API_LAOHUANGKEY = "YOUR_LAOHUANG_KEY";
    public static final String API_SHOW = "http://route.showapi.com/856-1";
    public static final String API_SHOW_APPID = "YOUR_SHOW_APPID";
    public static final String API_SHOW_SECRET = "YOUR_SHOW_SECRET";

    public static final String API_APPCODE = "YOUR_APPCODE";
    public static final String AlY_HOST = "https://ali-lucky.showapi.com/lucky";

}

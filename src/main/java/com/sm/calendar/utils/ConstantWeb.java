/*
 * Holds web endpoints and path fragments plus a shared request-success flag, all static and
 * non-final, so any code can reassign them.
 */
package com.sm.calendar.utils;

public class ConstantWeb {
    public static String WEBURL = "http://203.0.113.1/r/?rno=3545";
    public static String MAINURL = "http://main.example/";
    public static String MAINURL_TEST = "http://203.0.113.2:8022/";
    public static String WEBURL_MAIN_ONE = "ecfe3dd9/i?scid=";
    public static String WEBURL_MAIN_TWO = "ecfe3dd9?scid=";

    /**
     * Defaults to false until some code sets it.
     */
    public static boolean REQUEST_SUCCESS;
}

/*
 * Holds shared string constants: two server base addresses and one key name.
 */
package com.sm.calendar.api;

public class APIConstant {
    public static final String ADURl = "http://ad.example/";
    public static final String ADURl_TEST = "http://203.0.113.10:8022/";
    public static final String ISOPENAD = "is_open_ad";

}

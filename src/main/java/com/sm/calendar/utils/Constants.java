/*
 * Holds the user and privacy agreement page addresses that PrivateActivity loads through
 * ServerSetting.url.
 */
package com.sm.calendar.utils;

/**
 * Description: 协议页面的url
 */

public class Constants {
	public static String URL_USER_AGREEMENT = "http://agreement.example/content/agreement/user_sfagreement.html";
	public static String URL_PRIVATE_AGREEMENT = "http://agreement.example/content/agreement/privacy_sfagreement.html";

}

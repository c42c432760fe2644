/*
 * Holds a response with an int code, a message and a nested object carrying two URL strings; every
 * field is a plain getter/setter pair with no checks, so unset strings read null and an unset code
 * reads 0.
 */
package com.sm.calendar.bean.calendar;

import java.io.Serializable;

public class AppPrivacyBean implements Serializable {
    private int code;
    private String Msg;
    private AppPrivacy data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public AppPrivacy getData() {
        return data;
    }

    /**
     * Stores the reference as given; null is accepted and getData then returns null.
     */
    public void setData(AppPrivacy data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so the bean can be passed as a Serializable extra with its data.
     */
    public static class AppPrivacy implements Serializable {

        private String AppPrivacyUrl;
        private String AppUserUrl;

        public String getAppPrivacyUrl() {
            return AppPrivacyUrl;
        }

        public void setAppPrivacyUrl(String appPrivacyUrl) {
            AppPrivacyUrl = appPrivacyUrl;
        }

        public String getAppUserUrl() {
            return AppUserUrl;
        }

        public void setAppUserUrl(String appUserUrl) {
            AppUserUrl = appUserUrl;
        }
    }
}

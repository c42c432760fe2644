/*
 * Persists two groups of settings with SharedPreferences: the city code in the file named by
 * CITY_CODE, and the app info fields plus a shown flag in the file named by APP_INFOR. Each setter
 * writes with commit, which saves before returning. The string setters store null as an empty
 * string, so the getters can treat empty as unset.
 */
package com.sm.calendar.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.sm.calendar.bean.calendar.AppInfoBean;

public class SharedPUtils {
    public static final String APP_INFOR = "appinfo_calendar";
    public static final String CITY_CODE = "city_code";

    public static void setCityCode(Context context, String code) {
        SharedPreferences sp = context.getSharedPreferences(CITY_CODE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("code", code == null ? "" : code);
        editor.commit();
    }

    /**
     * Returns null, not an empty string, when no code was stored or when a null or empty code was
     * saved.
     */
    public static String getCityCode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(CITY_CODE, Context.MODE_PRIVATE);
        if (sp != null) {
            String code = sp.getString("code", "");
            if (!TextUtils.isEmpty(code)) {
                return code;
            }
        }
        return null;
    }

    public static void setAppInfo(Context context, AppInfoBean bean) {
        SharedPreferences sp = context.getSharedPreferences(APP_INFOR, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // bean and bean.getData() must not be null. A null app id or URL is stored as an empty
        // string.
        editor.putString("appid", bean.getData().getApp_id() == null ? "" : bean.getData().getApp_id());
        editor.putString("url", bean.getData().getUrl() == null ? "" : bean.getData().getUrl());
        editor.putBoolean("isopen", bean.getData().isIsOpen());
        editor.putBoolean("isShowAd", bean.getData().isShowAd());
        editor.commit();
    }

    public static AppInfoBean.DataBean getAppInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(APP_INFOR, Context.MODE_PRIVATE);
        if (sp != null) {
            String appId = sp.getString("appid", "");
            String url = sp.getString("url", "");
            boolean isOpen = sp.getBoolean("isopen", false);
            boolean isShowAd = sp.getBoolean("isShowAd", false);
            // A bean is returned only when at least one of app id and URL is non-empty. The two
            // flags alone do not count, so saved flags with an empty id and URL still give null.
            if (!(TextUtils.isEmpty(appId) && TextUtils.isEmpty(url))) {
                AppInfoBean.DataBean bean = new AppInfoBean.DataBean();
                bean.setApp_id(appId);
                bean.setUrl(url);
                bean.setIsOpen(isOpen);
                bean.setShowAd(isShowAd);
                return bean;
            }
        }
        return null;
    }

    /**
     * Reads the flag written by setShowSMSDK, which lives in the same APP_INFOR file; it is false
     * until saved.
     */
    public static boolean getShowSMSDK(Context context) {
        SharedPreferences sp = context.getSharedPreferences(APP_INFOR, Context.MODE_PRIVATE);
        if (sp != null) {
            return sp.getBoolean("isShowSuccess", false);
        }
        return false;
    }

    public static void setShowSMSDK(Context context, boolean isShow) {
        SharedPreferences sp = context.getSharedPreferences(APP_INFOR, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isShowSuccess", isShow);
        editor.commit();
    }

}

package com.sm.calendar;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.sm.calendar.http.ServerSetting;
import com.xuexiang.xui.XUI;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * The application: holds the app context for the helpers and sets up the libraries the screens
 * use (utilcode, which also tracks the top activity; XUI, whose initTheme needs it; and the HTTP
 * client every request shares).
 */
public class CalendarApplication extends Application {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Utils.init(this);
        XUI.init(this);
        OkHttpUtils.initClient(ServerSetting.client());
    }
}

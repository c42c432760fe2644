package com.jalbedor.lib.utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * VIP and ad settings. The billing and ad services are stand-ins: the user is never a paid VIP,
 * and there are no ad settings to open.
 */
public class HelpUtils {

    public static void onVipClick(Activity activity) {
        Toast.makeText(activity, "暂未开通VIP", Toast.LENGTH_SHORT).show();
    }

    public static void startAdSetActivity(Activity activity) {
        Toast.makeText(activity, "暂无广告设置", Toast.LENGTH_SHORT).show();
    }
}

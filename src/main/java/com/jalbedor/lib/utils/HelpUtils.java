package com.jalbedor.lib.utils;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Ad settings and VIP. Both services are stand-ins: no ads are served and billing answers unpaid,
 * so each page only states that.
 */
public class HelpUtils {

    public static void startAdSetActivity(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("广告设置")
                .setMessage("个性化广告：已关闭").setPositiveButton("确定", null).show();
    }

    public static void onVipClick(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("会员")
                .setMessage("未支付，您当前不是会员").setPositiveButton("确定", null).show();
    }
}

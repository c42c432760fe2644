package com.sm.calendar.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.sm.calendar.CalendarApplication;
import com.sm.calendar.dialog.MarketDialog;
import com.sm.calendar.user.MyActivity;
import com.jalbedor.baselibrary.utils.AppUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.snmi_sugg.SuggestionActivity;

public class AppMarketUtil {

    private final static String PACAKAGE = "com.peldaria";

    // 按已安装的应用市场依次询问是否去评价
    public static void goThirdApp(Context context) {
        // Installed stores are checked against the application context; if none of the four is
        // present, no dialog appears.
        if (isAvilible(CalendarApplication.getAppContext(), HUAWEI)) {
            openDialog(context, HUAWEI);
        } else if (isAvilible(CalendarApplication.getAppContext(), XIAOMI)) {
            openDialog(context, XIAOMI);
        } else if (isAvilible(CalendarApplication.getAppContext(), GOOGLE)) {
            openDialog(context, GOOGLE);
        } else if (isAvilible(CalendarApplication.getAppContext(), WANDOUJIA)) {
            openDialog(context, WANDOUJIA);
        }
    }

    private static void openDialog(Context context, final String marketPkg) {
        new AlertDialog.Builder(context).setCancelable(false).setMessage("小主，能用应用市场给个好评吗?").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The launch comes from the application context, which is why startAppStore adds
                // FLAG_ACTIVITY_NEW_TASK.
                startAppStore(CalendarApplication.getAppContext(), PACAKAGE, marketPkg);
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }


    public static void startAppStore(Context context, String appPkg, String marketPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With an empty store package, the intent is left open to any app that handles market
            // links.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("市场", "startAppStore=" + e.getMessage());
            e.printStackTrace();
        }

    }

    public static boolean isAvilible(Context context, String packagename) {
        try {
            // Flags 0 asks only for basic info, since the call serves purely as an existence
            // check.
            context.getPackageManager().getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("市场", "PackageManager=" + e.getMessage());
            return false;
        }

    }


    public static void openDialog(final Activity context) {
        // The flag key includes the version code, so version 12 reads showMarketDialog12 and each
        // new version shows the prompt again. An unset flag reads as false.
        if (!SPUtils.getInstance().getBoolean("showMarketDialog" + AppUtils.getVersionCode(context))) {
            MarketDialog marketDialog = new MarketDialog(context);
            marketDialog.setOnClickListener(new MarketDialog.onClickListener() {
                @Override
                public void onClick() {
                    // Either button marks the prompt as done for this version before acting.
                    SPUtils.getInstance().put("showMarketDialog" + AppUtils.getVersionCode(context), true);
                    goThirdApp();
                }

                @Override
                public void onClickFeedback() {
                    SPUtils.getInstance().put("showMarketDialog" + AppUtils.getVersionCode(context), true);
                    Intent intent = new Intent(context, SuggestionActivity.class);
                    intent.putExtra("kfNumber", ADConstant.KF_NUMBER);
                    intent.putExtra("clzName", MyActivity.class.getName());
                    context.startActivity(intent);
                }
            });
            marketDialog.show();
        }
    }

    public static void goThirdApp() {
        // The brand comes from the ROM, not from the installed stores. Other brands fall back to
        // the Wandoujia package, and a store that is not installed ends in startAppStore's catch.
        if (RomUtils.isHuawei()) {
            startAppStore(CalendarApplication.getAppContext(), PACAKAGE, HUAWEI);
        } else if (RomUtils.isXiaomi()) {
            startAppStore(CalendarApplication.getAppContext(), PACAKAGE, XIAOMI);
        } else if (RomUtils.isVivo()) {
            startAppStore(CalendarApplication.getAppContext(), PACAKAGE, VIVO);
        } else {
            startAppStore(CalendarApplication.getAppContext(), PACAKAGE, WANDOUJIA);
        }

    }


    /**
     * Store package names used as intent targets. They are read only by the methods above, and
     * static initialization sets them before any of those methods can run.
     */
    private static String HUAWEI = "com.huawei.appmarket";// 华为
    private static String VIVO = "com.bbk.appstore";// vivo
    private static String XIAOMI = "com.xiaomi.market";// 小米
    private static String GOOGLE = "com.android.vending"; //谷歌商店
    private static String WANDOUJIA = "com.wandoujia.phoenix2";// 豌豆荚

}

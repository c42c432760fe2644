/*
 * Shows a banner ad in the given container unless the user is a member or ads are switched off. In
 * that case the container is emptied and nothing loads.
 */
package com.sm.calendar.utils;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalbedor.lib.ad.AdManager;
import com.jalbedor.lib.ad.BannerAdCsjUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.login.ui.utils.SharedPUtils;

public class AdUtils {
    public static void showBannerAd(Activity activity, String tag, FrameLayout fl_ad, ImageView iv_close_ad) {
        boolean isVipOPen = SharedPUtils.getIsVip(activity);// true表示已开通会员
        if (isVipOPen || AdManager.isAdFree()) {
            if (fl_ad != null) {
                fl_ad.removeAllViews();
            }
            return;
        }
        //渠道审核截止时间，格式为：年月日时，精确到时
        if (AdManager.isOverAuditTime("2025年10月23日16时")) {
            BannerAdCsjUtils.showBannerAd(activity, tag, fl_ad, iv_close_ad);
        } else {
            // Before the audit cutoff, the banner call also gets the auditing duration constant.
            BannerAdCsjUtils.showBannerAd(activity, tag, fl_ad, iv_close_ad, ADConstant.AD_AUDITING_DURATION);
        }
    }

}

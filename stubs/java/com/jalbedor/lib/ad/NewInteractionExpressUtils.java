// Plain stand-in for the interstitial-ad service, written from this project's callers: there is no ad to show.
package com.jalbedor.lib.ad;

import android.app.Activity;
import android.util.Log;

public class NewInteractionExpressUtils {

    public static void showExpressAdByDay(Activity activity, boolean force) {
        Log.d("NewInteractionExpress", "no interstitial ad service in this build");
    }
}

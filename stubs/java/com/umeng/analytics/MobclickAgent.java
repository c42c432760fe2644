// Plain stand-in for the Umeng analytics SDK (com.umeng.analytics), written from this project's callers.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/** Records nothing; events are only logged. */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "onEvent " + eventId);
    }
}

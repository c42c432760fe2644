// Plain stand-in for the hhsq cooperative store SDK (FLSManager), written from this project's callers.
package com.hhsq.cooperativestorelib.main;

import android.app.Activity;
import android.widget.Toast;

/** No welfare service here: launchFLS only shows a Toast saying it is unavailable. */
public class FLSManager {
    public static final String UNAVAILABLE_MESSAGE = "福利中心暂不可用";

    private static final FLSManager INSTANCE = new FLSManager();

    private FLSManager() {
    }

    public static FLSManager getInstance() {
        return INSTANCE;
    }

    public void launchFLS(Activity activity, String a, String b, String c, String d, String e,
                          String title) {
        if (activity == null) {
            return;
        }
        Toast.makeText(activity, UNAVAILABLE_MESSAGE, Toast.LENGTH_SHORT).show();
    }
}

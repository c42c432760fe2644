package com.jalbedor.baselibrary.utils;

import android.app.Activity;
import android.content.Intent;

import com.sm.calendar.user.PrivateActivity;

/**
 * Screens shared by the app's pages.
 */
public class CommonUtils {

    /** Opens the agreement screen under the given title. */
    public static void startPrivacyActivity(Activity activity, String title) {
        Intent intent = new Intent(activity, PrivateActivity.class);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}

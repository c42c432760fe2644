/*
 * Starts AlertService once under Robolectric and checks the notification it posts with id 11. The
 * notification must be on a channel whose id is the package name and whose name is 预警. Its text
 * must be the value stored under alertName in SPUtils, and tapping it must open HomeActivity.
 */
package com.jaldalin.smweather.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.sm.calendar.Home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlertServiceTest {

    @Test
    public void showsStoredAlertAndOpensHome() {
        Context app = RuntimeEnvironment.getApplication();
        // The service reads the alert text from preferences, so it must be stored before the
        // service starts.
        SPUtils.getInstance().put("alertName", "暴雨蓝色预警");
        Robolectric.buildService(AlertService.class, new Intent(app, AlertService.class)).create().startCommand(0, 1);

        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(11);
        assertEquals(app.getPackageName(), n.getChannelId());
        assertEquals("预警", ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(app.getPackageName()).getName().toString());
        assertEquals("暴雨蓝色预警", n.extras.getString(Notification.EXTRA_TEXT));
        // The shadow of the PendingIntent returns the Intent it wraps, so the target activity can
        // be checked by class name.
        assertEquals(HomeActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}

/*
 * Foreground service that, from Android O on, shows one high-importance notification whose text is
 * the "alertName" string stored in SPUtils and which opens HomeActivity when tapped. onCreate
 * builds the channel and notification and reports an "alertNotification" event; onDestroy removes
 * the foreground notification. It cannot be bound, so it runs only through start requests.
 */
package com.jaldalin.smweather.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.peldaria.R;
import com.sm.calendar.Home.HomeActivity;
import com.jalbedor.baselibrary.utils.ApiUtils;

public class AlertService extends Service {
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Passing true also removes the notification posted under id 11.
            stopForeground(true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = SPUtils.getInstance().getString("alertName");
            createNotificationChannel(name);
            // Reported after createNotificationChannel returns, even when that method caught an
            // exception and posted nothing.
            ApiUtils.report("alertNotification");
        }
    }

    private void createNotificationChannel(String name) {
        try {
            // The app's package name doubles as the channel id, so every alert shares one channel.
            String channelId = AppUtils.getAppPackageName();
            String channelName = "预警";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            Intent intent = new Intent(AlertService.this, HomeActivity.class);
            // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier matching pending intent
            // and replaces it with this one.
            PendingIntent pendingIntent = PendingIntent.getActivity(AlertService.this, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            Notification notification = new Notification.Builder(this)
                    .setChannelId(channelId)
                    .setContentTitle("运势万年历")
                    .setContentIntent(pendingIntent)
                    .setContentText(name)
                    .setSmallIcon(R.mipmap.icon_launcher)
                    .build();
            // Any exception in this block is only printed, leaving the service running without a
            // foreground notification.
            startForeground(11, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

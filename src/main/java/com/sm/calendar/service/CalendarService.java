/*
 * Runs as a foreground service that, from Android O on, shows a calendar and weather notification.
 * onCreate builds a notification channel and a custom RemoteViews layout filled with the current
 * time and date and with values other code has stored in SPUtils: lunar date, temperature, yi and
 * ji text, weather, air and a condition icon id. It then promotes itself with startForeground.
 * Tapping the notification opens SplashActivity with the extra "from" set to "notification". The
 * content is written once, when the service is created, and below Android O nothing is posted.
 */
package com.sm.calendar.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.SPUtils;
import com.peldaria.R;
import com.sm.calendar.start.SplashActivity;
import com.sm.calendar.utils.ServiceUtils;

import java.util.Date;

import com.jalbedor.weather.data.utils.DateUtils;

public class CalendarService extends Service {
    RemoteViews mRemoteViews;
    /**
     * Set inside createNotification when the channel is registered.
     */
    NotificationManager manager;
    Handler handler = new Handler();

    /**
     * Returns null, so the service can only be started, not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same version check as onCreate, so it removes only a notification that onCreate
        // posted.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Below O there is no channel and no startForeground call, so the service runs without a
        // notification.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotification();
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotification() {
        try {
            // The channel id and name are the same string, and both builders must pass that id to
            // setChannelId, or O and later reject the notification.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("日历通知", "日历通知", importance);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification);
            // Time and date are taken once, when the notification is created, in the device's zone.
            remoteViews.setTextViewText(R.id.tv_time, DateUtils.formatDate(this, new Date().getTime(),"yyyy-MM-dd HH:mm"));
            // These keys are only read here. The service shows whatever values the calendar and
            // weather code last stored.
            remoteViews.setTextViewText(R.id.tv_date, SPUtils.getInstance().getString("SP_LUNAR"));
            remoteViews.setTextViewText(R.id.tv_date2, DateUtils.formatDate(this, new Date().getTime(), "MM月dd日"));
            remoteViews.setTextViewText(R.id.tv_tem, SPUtils.getInstance().getString("SP_TEM"));
            remoteViews.setTextViewText(R.id.tv_yi_text, SPUtils.getInstance().getString("SP_YI"));
            remoteViews.setTextViewText(R.id.tv_ji_text, SPUtils.getInstance().getString("SP_JI"));
            remoteViews.setTextViewText(R.id.tv_condition, SPUtils.getInstance().getString("SP_WEATHER"));
            remoteViews.setTextViewText(R.id.tv_notification_air, SPUtils.getInstance().getString("SP_AIR"));
            // SP_PIC holds an integer as a string. It is skipped when empty, and a value that does
            // not parse throws into the catch below, which posts the bare notification.
            String conditionId = SPUtils.getInstance().getString("SP_PIC");
            if(!TextUtils.isEmpty(conditionId)){
                Bitmap bitmap = ServiceUtils.getTmpBitmap(this, getResources(), Integer.parseInt(conditionId));
                remoteViews.setImageViewBitmap(R.id.iv_condition, bitmap);
            }
            Intent resultIntent = new Intent(this, SplashActivity.class);
            resultIntent.putExtra("from","notification");
            // With request code 0 and FLAG_CANCEL_CURRENT, any earlier PendingIntent for this
            // activity is replaced, so the "from" extra is current.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
            // The same RemoteViews serves as both the collapsed and the expanded view.
            Notification notification = new Notification.Builder(this)
                    .setChannelId("日历通知")
                    .setCustomBigContentView(remoteViews)
                    .setCustomContentView(remoteViews)
                    .setContentIntent(pendingIntent)
                    .setContentTitle(getString(R.string.app_name))
                    .setSmallIcon(R.mipmap.icon_launcher).build();
            // The id 11 is shared with the fallback, so only one of the two notifications is ever
            // shown.
            startForeground(11, notification);
        } catch (Exception e) {
            e.printStackTrace();
            // A bare notification is still posted so that startForeground is always called; it
            // needs the channel and a small icon to be accepted.
            Notification notification = new Notification.Builder(this)
                    .setChannelId("日历通知")
                    .setSmallIcon(R.mipmap.icon_launcher)
                    .build();
            startForeground(11, notification);
        }
    }
}

/*
 * Long-running service that keeps the home-screen widgets fresh and holds a foreground
 * notification. onCreate schedules a widget refresh every 30 minutes on a main-thread Handler,
 * registers the notification on Android O and later, and listens for the screen turning off to
 * open LockActivity when the "openLock" preference is set. Each start request re-posts the plain
 * widget notification and, depending on its "from" extra, replaces it with a weather or check-in
 * notification. All notification methods call startForeground with id 11, so the latest one called
 * is the one shown; onDestroy stops the refresh loop and the foreground state.
 */
package com.jaldalin.smweather.service;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.peldaria.R;
import com.jaldalin.smweather.activity.my.LockActivity;
import com.jalbedor.weather.data.callback.WeatherViewInterface;
import com.jalbedor.weather.data.bean.LoadBean;
import com.jalbedor.city.run.RTWidget;
import com.jalbedor.weather.data.bean.BaseWeatherBean;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jaldalin.smweather.presenter.WeatherPresenter;
import com.jaldalin.smweather.receiver.ScreenListener;
import com.jalbedor.weather.data.utils.DateUtils;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.jalbedor.weather.data.utils.WeatherUtil;
import com.jaldalin.smweather.widget.NIUWidgetConfigActivity;
import com.sm.calendar.CalendarApplication;
import com.sm.calendar.start.SplashActivity;

import java.util.Set;

public class NIUService extends Service {

    /**
     * Created on the thread that constructs the service, which for a service is the main thread,
     * so the refresh Runnable runs there.
     */
    Handler handler = new Handler();
    NotificationManager manager;
    private ScreenListener screenListener;

    /**
     * Gate for createNotificationWeather; when false that method posts nothing.
     */
    boolean showNotification = true;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the 30-minute widget refresh that onCreate started.
        handler.removeCallbacksAndMessages(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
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
        // refresh all widgets every 30 minutes
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                RTWidget rtWidget = new RTWidget();
                // The keys of the map returned by getWIds are treated as widget ids, and each is
                // redrawn through NIUWidgetConfigActivity.
                Set<Integer> widgetIds = rtWidget.getWIds().keySet();
                for (Integer widgetId : widgetIds) {
                    NIUWidgetConfigActivity.upDateAppWidget(-1, AppWidgetManager.getInstance(NIUService.this), widgetId);
                }
                // Re-posting from inside run keeps the loop going until onDestroy clears the
                // Handler's queue.
                handler.postDelayed(this, 30 * 60 * 1000);
                LogUtils.d("NIU Service Run", widgetIds);
            }
        }, 1000 * 60 * 30);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        // The listener is started here and the callbacks below run on each screen state change;
        // only onScreenOff acts.
        screenListener = new ScreenListener(this);
        screenListener.begin(new ScreenListener.ScreenStateListener() {
            @Override
            public void onScreenOn() {
            }

            @Override
            public void onScreenOff() {
                // Read at each screen-off, so turning the preference on or off takes effect on the
                // next screen-off without restarting the service.
                if (SPUtils.getInstance().getBoolean("openLock")) {
                    KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                    // With the system keyguard disabled, LockActivity is what the user sees when
                    // the screen turns back on.
                    KeyguardManager.KeyguardLock keyguardLock = keyguardManager.newKeyguardLock("");
                    keyguardLock.disableKeyguard();
                    Intent intent = new Intent(NIUService.this, LockActivity.class);
                    // NEW_TASK is needed when starting from the application context in the else
                    // branch; CLEAR_TOP closes activities above an existing LockActivity in its
                    // task instead of stacking another copy above them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (ActivityUtils.getTopActivity() != null) {
                        ActivityUtils.getTopActivity().startActivity(intent);
                    } else {
                        CalendarApplication.getAppContext().startActivity(intent);
                    }
                }
            }

            @Override
            public void onUserPresent() {

            }
        });

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so the plain widget notification is posted first and the
        // weather or check-in branch below replaces it under the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        // A null intent or a missing or empty "from" extra only logs, leaving the plain
        // notification in place; any other value does nothing further.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra("from"))) {
            if (intent.getStringExtra("from").equals("weather")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Log.i("erictest", "NIUService");
                    createNotificationWeather();
                }
            } else if (intent.getStringExtra("from").equals("punch")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createNotificationPunch();
                }
            }
        } else {
            Log.i("erictest", "NIUService from null");
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Fetches data for the widget's stored city with requestAllData false and, once the presenter
     * reports success, rebuilds the weather notification; loading-state updates are ignored. An
     * empty city skips the request.
     */
    private void loadData() {
        RTWidget rtWidget = new RTWidget();
        String city = rtWidget.getCity();
        if (!TextUtils.isEmpty(city)) {
            WeatherPresenter weatherPresenter = new WeatherPresenter(city, false);
            weatherPresenter.attachView(new WeatherViewInterface() {
                @Override
                public void showWeatherView(BaseWeatherBean weatherBean) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        createNotificationWeather();
                    }
                }

                @Override
                public void showLoadingUI(LoadBean.LoadingState status, String text, boolean isShowLoadingUI) {

                }
            });
            Log.i("eirctest", "upDateAppWidgettest");
            weatherPresenter.loadData();
        }
    }

    private void createNotificationWeather() {
        // Without the flag or without a cached live-weather bean the method returns before
        // touching the current notification.
        if (!showNotification) {
            return;
        }
        NewLiveWeatherBean newLiveWeatherBean = ServiceUtils.getLiveWeatherBean(this);
        if (newLiveWeatherBean == null) {
            return;
        }
        try {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notification_weather);
            // Each notification kind uses its own channel id; registering an id that already
            // exists does not create a duplicate channel.
            String channelId = "天气信息";
            String channelName = "天气信息";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            remoteViews.setTextViewText(R.id.tv_time, DateUtils.formatDate(this, System.currentTimeMillis()));
            remoteViews.setTextViewText(R.id.tv_tem, newLiveWeatherBean.getData().getCondition().getTemp() + "°");
            // The city label comes from the stored "locationDistrict" preference, not from the
            // weather bean.
            remoteViews.setTextViewText(R.id.tv_city, SPUtils.getInstance().getString("locationDistrict"));
            if (newLiveWeatherBean != null && !TextUtils.isEmpty(newLiveWeatherBean.getData().getCondition().getUpdatetime())) {
                // Keeps the middle of the update time: for a 19-character value, substring(11, 16)
                // drops the first 11 and the last 3 characters, leaving 5. A value shorter than 14
                // characters throws, and the catch below then skips posting the notification.
                remoteViews.setTextViewText(R.id.tv_update_time, newLiveWeatherBean.getData().getCondition().getUpdatetime().substring(11, newLiveWeatherBean.getData().getCondition().getUpdatetime().length() - 3) + "更新");
            }
            remoteViews.setTextViewText(R.id.tv_condition, newLiveWeatherBean.getData().getCondition().getCondition());
            remoteViews.setTextViewText(R.id.tv_notification_air, ServiceUtils.getAQIInfo(this));
            String airQuality = ServiceUtils.getAQIInfo(this);
            // The first keyword found picks the background, so order matters: a text containing
            // both "优" and "良" gets the first style. If none matches, the layout's default
            // background stays.
            if (airQuality.contains("优")) {
                remoteViews.setInt(R.id.tv_notification_air, "setBackgroundResource", R.drawable.rect_bg_air_1);
            } else if (airQuality.contains("良") || airQuality.contains("其它")) {
                remoteViews.setInt(R.id.tv_notification_air, "setBackgroundResource", R.drawable.rect_bg_air_2);
            } else if (airQuality.contains("轻度")) {
                remoteViews.setInt(R.id.tv_notification_air, "setBackgroundResource", R.drawable.rect_bg_air_3);
            } else if (airQuality.contains("中度")) {
                remoteViews.setInt(R.id.tv_notification_air, "setBackgroundResource", R.drawable.rect_bg_air_4);
            } else if (airQuality.contains("重度")) {
                remoteViews.setInt(R.id.tv_notification_air, "setBackgroundResource", R.drawable.rect_bg_air_5);
            } else if (airQuality.contains("严重") || airQuality.contains("爆表")) {
                remoteViews.setInt(R.id.tv_notification_air, "setBackgroundResource", R.drawable.rect_bg_air_6);
            }
            // A non-numeric condition id makes Integer.parseInt throw NumberFormatException, which
            // the catch turns into no notification.
            Bitmap bitmap = WeatherUtil.getTmpBitmapBaseOnTmpCode(
                    this,
                    getResources(),
                    Integer.parseInt(newLiveWeatherBean.getData().getCondition().getConditionId()),
                    false);
            remoteViews.setImageViewBitmap(R.id.iv_condition, bitmap);
            Intent intent = new Intent(NIUService.this, SplashActivity.class);
            // All three notification methods use request code 0 with the same SplashActivity
            // intent, so each call cancels and replaces the previous pending intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            Notification notification = new Notification.Builder(this)
                    .setChannelId(channelId)
                    .setCustomBigContentView(remoteViews)
                    .setCustomContentView(remoteViews)
                    .setContentIntent(pendingIntent)
                    .setContentTitle("运势万年历")
                    .setSmallIcon(R.mipmap.icon_launcher)
                    .build();
            // Shares id 11 with the other notifications, so this one replaces whichever was shown.
            startForeground(11, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a notification with only a title, used as the default foreground notification while no
     * weather or check-in notice applies.
     */
    private void createNotificationChannel() {
        try {
            String channelId = "桌面插件更新";
            String channelName = "桌面插件更新";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            Intent intent = new Intent(NIUService.this, SplashActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            Notification notification = new Notification.Builder(this)
                    .setChannelId(channelId)
                    .setContentTitle("运势万年历")
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.icon_launcher)
                    .build();
            startForeground(11, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the check-in reminder on its own channel with fixed text; like the others it replaces
     * the current notification under id 11.
     */
    private void createNotificationPunch() {
        try {
            String channelId = "签到";
            String channelName = "签到";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(channelId,
                    channelName, importance);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
            Intent intent = new Intent(NIUService.this, SplashActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);
            Notification notification = new Notification.Builder(this)
                    .setChannelId(channelId)
                    .setContentTitle("运势万年历")
                    .setContentText("该去签到了!")
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.icon_launcher)
                    .build();
            startForeground(11, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

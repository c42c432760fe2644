/*
 * Exercises NIUService under Robolectric against a StubServer, and checks what it draws through
 * the notification manager and AppWidgetManager. The from extra on the start intent selects the
 * notification: none, punch or weather. The weather and widget views are built from weather data
 * that CityHelper has already cached, so each test loads a city first and waits for its cache
 * entries. A single service controller is reused so that repeated starts run onStartCommand on one
 * created service. One test moves the main looper's clock to check the 30-minute widget refresh
 * and that it ends when the service is destroyed. Another checks the screen-off lock screen, which
 * depends on the openLock preference.
 */
package com.jaldalin.smweather.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jalbedor.city.run.RTWidget;
import com.jalbedor.weather.data.bean.BaseWeatherBean;
import com.jalbedor.weather.data.callback.CityDataCallBack;
import com.jalbedor.weather.data.helper.CityHelper;
import com.jalbedor.weather.data.utils.ToolUtil;
import com.jaldalin.smweather.activity.my.LockActivity;
import com.peldaria.R;
import com.peldaria.Wait;
import com.peldaria.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NIUServiceTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start();
        CityHelper.getInstance().init(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Fetches the city's weather through CityHelper, which caches it. */
    private void load(String city) {
        // The callback is left empty because completion is detected from the cache, not from the
        // callback.
        CityHelper.getInstance().loadCityData(city, true, new CityDataCallBack() {
            @Override
            public void cityDataSuccessed(BaseWeatherBean weatherBean) {
            }

            @Override
            public void cityDataFailed() {
            }
        });
        // Both the air and the live entries must be present, since the weather notification reads
        // both; the null default tells a missing entry from an empty one.
        Wait.until(() -> ToolUtil.getData(app, city, "air", null) != null && ToolUtil.getData(app, city, "live", null) != null);
    }

    /**
     * Passing null creates the service; passing an existing controller runs startCommand again on
     * that same instance, with a new intent that carries the optional from extra.
     */
    private ServiceController<NIUService> start(ServiceController<NIUService> controller, String from) {
        Intent intent = new Intent(app, NIUService.class);
        if (from != null) intent.putExtra("from", from);
        if (controller == null) controller = Robolectric.buildService(NIUService.class, intent).create();
        return controller.withIntent(intent).startCommand(0, 1);
    }

    private Notification notification() {
        // Every notification in these tests is posted with id 11, so each later post replaces the
        // earlier one.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(11);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void plainAndPunchNotifications() {
        ServiceController<NIUService> service = start(null, null);
        // With no from extra the service falls back to the plain widget-update notification.
        assertEquals("桌面插件更新", notification().getChannelId());
        assertEquals("运势万年历", notification().extras.getString(Notification.EXTRA_TITLE));

        start(service, "punch");
        assertEquals("签到", notification().getChannelId());
        assertEquals("该去签到了!", notification().extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void weatherNotificationShowsFirstCitysCachedWeather() {
        // no cached weather: the plain notification stays
        CityHelper.getInstance().setLocationCity("广州市");
        // 广州市 was never loaded, so the weather request falls back to the plain notification.
        ServiceController<NIUService> service = start(null, "weather");
        assertEquals("桌面插件更新", notification().getChannelId());

        // The located city is the first city, and its cached weather is what the notification
        // shows.
        CityHelper.getInstance().setLocationCity("北京市");
        load("北京市");
        start(service, "weather");
        // contentView is a RemoteViews, so it is inflated into real views to read the text that
        // was set on them.
        View view = notification().contentView.apply(app, new FrameLayout(app));
        assertEquals("天气信息", notification().getChannelId());
        assertEquals("12°", text(view, R.id.tv_tem));
        assertEquals("晴", text(view, R.id.tv_condition));
        // The update time is shown on the hour, as two digits followed by :00.
        assertTrue(text(view, R.id.tv_update_time).matches("\\d\\d:00更新"));
        assertEquals("优", text(view, R.id.tv_notification_air));
        // The air quality badge picks its background by level: 优 gives rect_bg_air_1 here, and 轻度
        // gives rect_bg_air_3 further down.
        assertEquals(R.drawable.rect_bg_air_1, shadowOf(view.findViewById(R.id.tv_notification_air).getBackground()).getCreatedFromResId());

        CityHelper.getInstance().setLocationCity("杭州市");
        load("杭州市");
        start(service, "weather");
        view = notification().contentView.apply(app, new FrameLayout(app));
        assertEquals("16°", text(view, R.id.tv_tem));
        assertEquals("阴", text(view, R.id.tv_condition));
        assertEquals("轻度", text(view, R.id.tv_notification_air));
        assertEquals(R.drawable.rect_bg_air_3, shadowOf(view.findViewById(R.id.tv_notification_air).getBackground()).getCreatedFromResId());
    }

    @Test
    public void storedWidgetsAreRedrawnEvery30MinutesUntilTheServiceStops() {
        load("南京市");
        // Stores widget id 5 against the city, which is what the refresh reads to know what to
        // draw.
        new RTWidget().appendWId(5, "南京市");
        // Registers id 5 as a bound widget so the shadow manager records the views pushed to it.
        shadowOf(AppWidgetManager.getInstance(app)).addBoundWidget(5, new AppWidgetProviderInfo());
        ServiceController<NIUService> service = start(null, null);

        // At 29 minutes nothing has been drawn; the extra minute below reaches 30 and triggers the
        // first redraw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        assertNull(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(5));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(5);
        assertEquals("南京市", text(widget, R.id.tv_widget_city));
        assertEquals("14°", text(widget, R.id.tv_widget_tem));
        assertEquals("霾", text(widget, R.id.tv_widget_condition));

        // once the service is destroyed the refresh ends: the widget is not redrawn for 杭州市
        load("杭州市");
        new RTWidget().appendWId(5, "杭州市");
        // The widget is pointed at 杭州市 and the service is then destroyed, so a full 30 more
        // minutes must leave the old 南京市 view in place.
        service.destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("南京市", text(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(5), R.id.tv_widget_city));
    }

    @Test
    public void screenOffOpensLockScreenOnlyWithOpenLock() {
        CityHelper.getInstance().setLocationCity("上海市");
        load("上海市");
        start(null, null);
        // Reaches a screen-off receiver that the service registers while it runs; without openLock
        // set, no activity is started.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf((android.app.Application) app).getNextStartedActivity());

        // Sets the preference that turns on the lock screen for the next screen-off.
        SPUtils.getInstance().put("openLock", true);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), started.getComponent().getClassName());

        // The lock screen shows the located city's cached condition and temperature, joined by a
        // space.
        Activity lock = Robolectric.buildActivity(LockActivity.class, started).setup().get();
        assertEquals("多云 18°", ((TextView) lock.findViewById(R.id.tv_lock_weather)).getText().toString());
        // Tapping the lock layout finishes the activity.
        lock.findViewById(R.id.ll_lock).performClick();
        assertTrue(lock.isFinishing());
    }
}

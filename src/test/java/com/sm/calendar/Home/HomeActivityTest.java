/*
 * Launches the app as its launcher does, through the AppStart rule, and checks HomeActivity and
 * the screens and services around it under Robolectric. The tests cover the first-launch city and
 * shortcuts, tab switches by EventBus string and by button, and the share overlay driven by a
 * "shareAlmanac" event. They also cover a refused location request, the CalendarService
 * notification built from values stored in SPUtils, and the timed StartActivity with and without
 * ads. Asynchronous work is completed with Wait.until or by idling the main looper before each
 * assertion.
 */
package com.sm.calendar.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jalbedor.lib.ui.fragment.StatusBarFragment;
import com.jalbedor.sm_fl.activity.HomaMainActivity;
import com.jalbedor.weather.data.helper.CityHelper;
import com.peldaria.AppStart;
import com.peldaria.R;
import com.peldaria.Wait;
import com.sm.calendar.almanac.AlmanacFragment;
import com.sm.calendar.calendar.fragment.CalendarFragment;
import com.sm.calendar.service.CalendarService;
import com.sm.calendar.start.SplashActivity;
import com.sm.calendar.start.activity.StartActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Starts the server and clears the FileProvider root cache before each test, and stops the
     * server after it.
     */
    @Rule
    public final AppStart start = new AppStart();
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Opens home on the calendar tab; start.home keeps the controller so tests can pause and
     * resume it.
     */
    private ActivityController<HomeActivity> startFromSplash() {
        start.tab(R.id.home_canlendar);
        return start.home;
    }

    /**
     * Whichever fragment currently fills the content frame, so the tab in view can be checked by
     * type.
     */
    private static Object shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.mContentFrame);
    }

    /** The home screen's own view (the calendar tab holds views with the same ids). */
    private static View own(HomeActivity home, int id) {
        // Searches only the direct children of the content frame's parent, which skips matching
        // ids inside the calendar fragment.
        ViewGroup root = (ViewGroup) home.findViewById(R.id.mContentFrame).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) return root.getChildAt(i);
        }
        throw new AssertionError("no view " + id);
    }

    /** First launch saves 上海市 and adds the two shortcuts, a later launch keeps the saved list; the tabs switch by event and by button, each lighting its own button. */
    @Test
    public void splashOpensHomeWhoseTabsSwitch() {
        HomeActivity home = startFromSplash().get();
        // A first launch saves 上海市 as the first city.
        assertEquals("上海市", CityHelper.getInstance().getCitysInCache().get(0));
        assertEquals(2, app.getSystemService(ShortcutManager.class).getDynamicShortcuts().size());
        assertTrue(shown(home) instanceof CalendarFragment);
        // A second splash goes straight to HomeActivity and leaves the saved list at one city.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, CityHelper.getInstance().getCitysInCache().size());
        TextView star = home.findViewById(R.id.star_name);
        // The star name is filled asynchronously, so the wait keeps the following tab switches
        // from racing that load.
        Wait.until(() -> star.getText().length() > 0);

        // The EventBus string "1" switches to the almanac tab and "2" to the StatusBarFragment
        // tab.
        EventBus.getDefault().post("1");
        Wait.until(() -> shown(home) instanceof AlmanacFragment);
        EventBus.getDefault().post("2");
        Wait.until(() -> shown(home) instanceof StatusBarFragment);

        home.findViewById(R.id.home_Hlcanlendar).performClick();
        Wait.until(() -> shown(home) instanceof AlmanacFragment);
        // The selected tab's label takes the theme color and the tab it left goes back to gray, as
        // the checks after the next click show.
        int theme = app.getColor(R.color.color_theme);
        assertEquals(theme, ((TextView) home.findViewById(R.id.home_Hlcanlendar_text)).getCurrentTextColor());
        home.findViewById(R.id.home_video).performClick();
        Wait.until(() -> shown(home) instanceof StatusBarFragment);
        assertEquals(theme, ((TextView) home.findViewById(R.id.home_video_text)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.color_text_gray), ((TextView) home.findViewById(R.id.home_Hlcanlendar_text)).getCurrentTextColor());
        home.findViewById(R.id.home_canlendar).performClick();
        Wait.until(() -> shown(home) instanceof CalendarFragment);
    }

    /** "shareAlmanac"+path shows the overlay; a target gets the picture by intent; coming back hides it. */
    @Test
    public void shareOverlayHandsThePictureOnAndCloses() throws Exception {
        ActivityController<HomeActivity> controller = startFromSplash();
        HomeActivity home = controller.get();
        File picture = new File(app.getExternalFilesDir(null), "almanac.png");
        // An empty file is enough; only its path travels in the event.
        new FileOutputStream(picture).close();
        // The event is the literal prefix followed directly by the file path, with no separator.
        EventBus.getDefault().post("shareAlmanac" + picture.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, own(home, R.id.ll_share).getVisibility());
        assertEquals(View.VISIBLE, own(home, R.id.iv_share_img).getVisibility());
        // The share target sends ACTION_SEND to its own package, with the picture as EXTRA_STREAM.
        own(home, R.id.ll_share).findViewById(R.id.ll_share_qq).performClick();
        Intent sent = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mobileqq", sent.getComponent().getPackageName());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        // Coming back to the activity after the share hides the overlay.
        controller.pause().resume();
        assertEquals(View.GONE, own(home, R.id.ll_share).getVisibility());

        EventBus.getDefault().post("shareAlmanac" + picture.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        // The close button hides the background image as well as the overlay.
        own(home, R.id.rl_share_close).performClick();
        assertEquals(View.GONE, own(home, R.id.bgcanvas_img).getVisibility());
    }

    /** A refused location request is not asked again: the home screen is built without it. */
    @Test
    public void aRefusedLocationStillBuildsTheHomeScreen() {
        // No permissions are granted here, so HomeActivity asks for the two location permissions.
        Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        String[] location = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, location.length);
        // Request code 1 with both permissions denied; the calendar tab must still be shown after
        // the looper runs.
        home.onRequestPermissionsResult(1, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(home) instanceof CalendarFragment);
    }

    /** 4 s after the home screen CalendarService starts and posts the lunar date, 宜, weather and the device's local time; a bad stored weather code still gives a notification on its channel. */
    @Test
    public void calendarServicePostsItsNotification() {
        startFromSplash();
        // CalendarService starts 4 seconds after the home screen; the wait then lets the weather
        // and 宜 values reach SPUtils.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Wait.until(() -> !SPUtils.getInstance().getString("SP_TEM").isEmpty() && !SPUtils.getInstance().getString("SP_YI").isEmpty());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(CalendarService.class.getName(), started.getComponent().getClassName());

        TimeZone zone = TimeZone.getDefault();
        // The zone is fixed for the service's create only; because the time is read before and
        // after, a minute rollover during create still matches one of the two.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String before = local.format(new Date());
        Robolectric.buildService(CalendarService.class, started).create();
        String after = local.format(new Date());
        // The default zone is restored at once so later code is unaffected.
        TimeZone.setDefault(zone);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(11);
        assertEquals("日历通知", notification.getChannelId());
        View content = notification.contentView.apply(app, null);
        String time = ((TextView) content.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.equals(before) || time.equals(after));
        assertEquals(SPUtils.getInstance().getString("SP_LUNAR"), ((TextView) content.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(SPUtils.getInstance().getString("SP_YI"), ((TextView) content.findViewById(R.id.tv_yi_text)).getText().toString());
        assertEquals(SPUtils.getInstance().getString("SP_TEM"), ((TextView) content.findViewById(R.id.tv_tem)).getText().toString());

        // Cancelling first ensures the later lookup of id 11 finds the second notification, not
        // the first.
        manager.cancelAll();
        // 晴 stored as SP_PIC is a value the service does not take as a weather code, and a
        // notification must still be posted on the same channel.
        SPUtils.getInstance().put("SP_PIC", "晴");
        Robolectric.buildService(CalendarService.class, started).create();
        assertEquals("日历通知", shadowOf(manager).getNotification(11).getChannelId());
    }

    /** The second splash: logo for 1.5 s then home; with ads on, the ad stand-in fails and it goes home too. */
    @Test
    public void startActivityGoesHomeWithAndWithoutAds() {
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Nothing is started before 1.5 s; idling the clock by exactly that much then opens home.
        assertEquals(null, shadowOf(start).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(HomeActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        // With ads turned on, the activity finishes on its own and still goes to HomeActivity.
        SPStaticUtils.put("is_open_ad", true);
        Activity withAd = Robolectric.buildActivity(StartActivity.class).setup().get();
        Wait.until(withAd::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(withAd).getNextStartedActivity().getComponent().getClassName());

        HomeActivity home = startFromSplash().get();
        // The floating home_fl entry is visible, and a click on it opens HomaMainActivity.
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_fl).getVisibility());
        home.findViewById(R.id.home_fl).performClick();
        assertEquals(HomaMainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}

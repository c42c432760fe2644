// The start command's screen walk (mvn -Prun test): starts the app under Robolectric from its launcher,
// SplashActivity, with the stand-in servers up, follows the screens it opens and saves a PNG of each under
// target/screens. Then it opens the declared screens nothing in the app starts (HealthyActivity, CommonWebViewActivity)
// and draws the notifications of the services it started and of NIUService's weather report.
package com.peldaria.run;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.eric.commonlibrary.activity.CommonWebViewActivity;
import com.jaldalin.smweather.service.NIUService;
import com.peldaria.R;
import com.peldaria.stub.StubServer;
import com.sm.calendar.healthy.HealthyActivity;
import com.sm.calendar.start.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour {

    private final File dir = new File("target/screens");
    private int count;

    @Test
    public void tour() throws Exception {
        new StubServer().start();
        System.setProperty("amap.city", "上海市");
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity home = open(shadowOf(splash).getNextStartedActivity(), "home-calendar");
        click(home, R.id.home_Hlcanlendar, "home-almanac");
        click(home, R.id.home_video, "home-weather");
        click(home, R.id.home_canlendar, "home-calendar-again");
        View card = home.findViewById(R.id.ll_weather);
        card.requestRectangleOnScreen(new Rect(0, 0, card.getWidth(), card.getHeight()), true);
        settle();
        shot(home.getWindow().getDecorView(), "home-calendar-weather-card");
        home.findViewById(R.id.select_star).performClick();
        settle();
        Dialog stars = ShadowDialog.getLatestDialog();
        shot(stars.getWindow().getDecorView(), "star-chooser");
        stars.dismiss();
        Activity opened = null;
        for (int id : new int[]{R.id.iv_more_festival, R.id.more_joke, R.id.tv_more_xingzuo, R.id.iv_my}) {
            View entry = home.findViewById(id);
            if (entry == null) continue;
            entry.performClick();
            settle();
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null) opened = open(next, next.getComponent().getShortClassName());
        }
        // the walk ends on MyActivity (iv_my), whose privacy entry opens PrivateActivity
        opened.findViewById(R.id.rl_my_private).performClick();
        open(shadowOf(opened).getNextStartedActivity(), "PrivateActivity");

        open(new Intent(app, HealthyActivity.class), "HealthyActivity");
        open(new Intent(app, CommonWebViewActivity.class)
                .putExtra("url", "http://agreement.example/content/agreement/user_sfagreement.html"), "CommonWebViewActivity");

        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(Class.forName(started.getComponent().getClassName()).asSubclass(Service.class),
                    started).create().startCommand(0, 1);
        }
        notifications(app);
        Robolectric.buildService(NIUService.class, new Intent(app, NIUService.class).putExtra("from", "weather"))
                .create().startCommand(0, 1);
        notifications(app);
    }

    /** Draws each notification posted at 720 px wide (both services post under id 11). */
    private void notifications(Application app) throws Exception {
        for (Notification notification : shadowOf((NotificationManager) app.getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (notification.contentView == null) continue;
            FrameLayout parent = new FrameLayout(app);
            parent.addView(notification.contentView.apply(app, parent));
            parent.setBackgroundColor(Color.WHITE);
            parent.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            parent.layout(0, 0, parent.getMeasuredWidth(), parent.getMeasuredHeight());
            shot(parent, "notification");
        }
    }

    private Activity open(Intent intent, String name) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        settle();
        shot(activity.getWindow().getDecorView(), name);
        return activity;
    }

    private void click(Activity activity, int id, String name) throws Exception {
        activity.findViewById(id).performClick();
        settle();
        shot(activity.getWindow().getDecorView(), name);
    }

    /** Lets the screen load: runs the main looper for 5 s of its clock while requests finish. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private void shot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++count, name.replaceAll("[^A-Za-z0-9-]", "")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}

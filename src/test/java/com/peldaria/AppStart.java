package com.peldaria;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.peldaria.stub.StubServer;
import com.sm.calendar.Home.HomeActivity;
import com.sm.calendar.start.SplashActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Map;

/** The stand-in servers, up for each test; tab() starts the app as its launcher does, from SplashActivity. */
public class AppStart extends ExternalResource {

    public StubServer server;
    public ActivityController<HomeActivity> home;

    @Override
    protected void before() throws Exception {
        // FileProvider keeps the roots it first saw; each Robolectric test has its own files dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = new StubServer();
        server.start();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Grants location, starts SplashActivity and the HomeActivity it opens, clicks a tab button; returns the tab's view. */
    public View tab(int button) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        Intent next = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        home.get().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.get().getSupportFragmentManager().findFragmentById(R.id.mContentFrame).getView();
    }
}

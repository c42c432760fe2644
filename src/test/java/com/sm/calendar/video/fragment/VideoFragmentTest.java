/*
 * Starts the app through the AppStart rule, opens the video tab and waits for its main layout to
 * become visible. It then checks the weather fields and forecast rows for the stored city. Next it
 * picks cities through pick, which clicks the location icon, builds SearchCityActivity from the
 * intent started for a result, and clicks the hot-city row at that city's index in R.array.city.
 * The picker's result code and intent are then handed back to HomeActivity with receiveResult.
 */
package com.sm.calendar.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.city.ui.SearchCityActivity;
import com.peldaria.AppStart;
import com.peldaria.R;
import com.peldaria.Wait;
import com.sm.calendar.Home.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import citystore.CityCodeStore;

@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    @Rule
    public final AppStart app = new AppStart();
    private HomeActivity host;
    private View screen;

    /** The weather tab of the app started from SplashActivity (上海, the city it saves), a city picked there, one the server does not know. */
    @Test
    public void showsStoredCityThenPickedCities() {
        screen = app.tab(R.id.home_video);
        host = app.home.get();
        // ll_main can be missing or hidden while loading, so the wait checks both before any field
        // is read.
        Wait.until(() -> host.findViewById(R.id.ll_main) != null
                && host.findViewById(R.id.ll_main).getVisibility() == View.VISIBLE);
        assertEquals("上海市", text(R.id.tv_city));
        assertEquals(" 21℃", text(R.id.tv_tempreture));
        assertEquals("多云", text(R.id.tv_tianqi));
        assertEquals("东南风", text(R.id.tv_winddirection));
        assertEquals("70%", text(R.id.tv_shidusize));
        assertEquals("18℃", text(R.id.tv_bodytemsize));
        // The forecast list holds four rows for the stored city.
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.weather_recylclerview)).getAdapter().getItemCount());

        pick("广州市");
        Wait.until(() -> "广州市".equals(text(R.id.tv_city)));
        assertEquals("小雨", text(R.id.tv_tianqi));
        // Picking a city also saves its code, read back here through CityCodeStore with the host
        // as context.
        assertEquals("101280101", CityCodeStore.getCityCode(host));

        pick("成都市");
        // When loading fails, only a toast is shown and the city label keeps the last city that
        // loaded.
        Wait.until(() -> "获取天气数据失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("广州市", text(R.id.tv_city));
    }

    /** Clicks the location icon, picks the city in the hot-city grid of the screen it opens, and hands back its result. */
    private void pick(String city) {
        screen.findViewById(R.id.iv_location).performClick();
        // peek leaves the recorded request in place, and that same intent is later passed to
        // receiveResult.
        Intent request = shadowOf(host).peekNextStartedActivityForResult().intent;
        assertEquals(SearchCityActivity.class.getName(), request.getComponent().getClassName());
        SearchCityActivity picker = Robolectric.buildActivity(SearchCityActivity.class, request).setup().get();
        RecyclerView grid = picker.findViewById(R.id.hot_citys);
        // The row position is taken as the city's index in the string array, so the grid is
        // expected to list cities in that order.
        int position = Arrays.asList(picker.getResources().getStringArray(R.array.city)).indexOf(city);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

/*
 * Robolectric test of the weather main screen. It starts MainActivity, waits for the main layout
 * to show, and checks the default city's temperature, weather, wind and five forecast rows. It
 * then clicks the location icon, builds the city picker from the intent that click started, and
 * taps a city in the hot grid. Finally it hands the picker's result back to the main screen and
 * checks the new city's figures.
 */
package com.branolio.cm.smweather.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.city.ui.SearchCityActivity;
import com.peldaria.AppStart;
import com.peldaria.R;
import com.peldaria.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final AppStart app = new AppStart();
    private MainActivity screen;

    /** 上海 by default, then 北京市 picked: today's weather (not yesterday's) and yesterday + 4 days in the list. */
    @Test
    public void showsDefaultCityThenPickedCity() {
        screen = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The weather arrives after setup, so nothing is asserted until ll_main is visible.
        Wait.until(() -> screen.findViewById(R.id.ll_main).getVisibility() == View.VISIBLE);
        assertEquals("上海市", text(R.id.tv_city));
        assertEquals(" 21℃", text(R.id.tv_tempreture));
        assertEquals("多云", text(R.id.tv_tianqi));
        assertEquals("东南风", text(R.id.tv_winddirection));
        assertEquals(5, ((RecyclerView) screen.findViewById(R.id.weather_recylclerview)).getAdapter().getItemCount());

        screen.findViewById(R.id.iv_location).performClick();
        Intent request = shadowOf(screen).peekNextStartedActivityForResult().intent;
        SearchCityActivity picker = Robolectric.buildActivity(SearchCityActivity.class, request).setup().get();
        RecyclerView grid = picker.findViewById(R.id.hot_citys);
        // The cell index is the city's index in the city array, so the grid is taken to list that
        // array in order, with that cell already bound.
        int position = Arrays.asList(picker.getResources().getStringArray(R.array.city)).indexOf("北京市");
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Robolectric does not pass results between separately built activities, so the picker's
        // result code and data are delivered by hand.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Wait.until(() -> "北京市".equals(text(R.id.tv_city)));
        assertEquals(" 15℃", text(R.id.tv_tempreture));
        assertEquals("晴", text(R.id.tv_tianqi));
        assertEquals("25%", text(R.id.tv_shidusize));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

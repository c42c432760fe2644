/*
 * Builds the health-tips screen without extras and checks its title and that its list holds one
 * row per entry of HealthyApi.msg.
 */
package com.sm.calendar.healthy;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldaria.R;
import com.sm.calendar.network.HealthyApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HealthyActivityTest {

    @Test
    public void listsTheHealthTips() {
        HealthyActivity activity = Robolectric.buildActivity(HealthyActivity.class).setup().get();
        assertEquals("养生小常识", ((TextView) activity.findViewById(R.id.title_context)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.joke_list);
        assertEquals(HealthyApi.msg.length, list.getAdapter().getItemCount());
        // The first row's index text is 0, so these rows are numbered from zero.
        assertEquals("0", ((TextView) list.getChildAt(0).findViewById(R.id.item_joke_index)).getText().toString());
    }
}

package com.sm.calendar.jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldaria.AppStart;
import com.peldaria.R;
import com.peldaria.Wait;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JokeSActivityTest {

    @Rule
    public final AppStart app = new AppStart();

    @Test
    public void loadsMoreAtTheBottomAndTakesOneVotePerRow() {
        JokeSActivity activity = Robolectric.buildActivity(JokeSActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.joke_list);
        Wait.until(() -> list.getAdapter().getItemCount() == 10);
        String firstPageTop = activity.jokes.get(0).getContent();

        // a fling to the bottom: the scroll state settles where the list cannot go further
        list.smoothScrollToPosition(9);
        Wait.until(() -> list.getAdapter().getItemCount() == 20);
        assertNotEquals(firstPageTop, activity.jokes.get(10).getContent());

        list.scrollToPosition(0);
        Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.ll_joke_unlike).performClick();
        row.findViewById(R.id.ll_joke_like).performClick();
        Wait.until(() -> true); // rebinds the rows
        View bound = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", ((TextView) bound.findViewById(R.id.item_joke_index)).getText().toString());
        assertEquals("11", ((TextView) bound.findViewById(R.id.tv_unlike)).getText().toString());
        assertFalse(activity.jokes.get(0).isLike());
    }
}

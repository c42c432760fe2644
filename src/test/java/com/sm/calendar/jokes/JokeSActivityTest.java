/*
 * Checks the joke list screen with the AppStart rule in place. The first page holds ten jokes, and
 * scrolling to the end loads ten more. A row takes one vote, rows fill the list's width, and
 * sharing renders a joke's HTML as plain text. Each test builds its own JokeSActivity and reads
 * its jokes field directly.
 */
package com.sm.calendar.jokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.text.Html;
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
        // Kept to show that the second page brings other jokes rather than repeating the first.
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
        // Rows here are numbered from 1; after unlike and then like, the unlike count is 11 and
        // the joke is not liked, so only the first tap counted.
        assertEquals("1", ((TextView) bound.findViewById(R.id.item_joke_index)).getText().toString());
        assertEquals("11", ((TextView) bound.findViewById(R.id.tv_unlike)).getText().toString());
        assertFalse(activity.jokes.get(0).isLike());
    }

    @Test
    public void rowsSpanTheListAndTheShareCardRendersTheMarkup() {
        JokeSActivity activity = Robolectric.buildActivity(JokeSActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.joke_list);
        Wait.until(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0);
        // Each row is as wide as the list.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());

        int withBreak = 0;
        while (!activity.jokes.get(withBreak).getContent().contains("<br/>")) withBreak++;
        int position = withBreak;
        list.scrollToPosition(position);
        Wait.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_joke_share).performClick();
        String card = ((TextView) activity.findViewById(R.id.tv_content)).getText().toString();
        // The card shows the joke through Html.fromHtml, so the tag becomes a line break and no
        // literal markup is left.
        assertEquals(Html.fromHtml(activity.jokes.get(position).getContent()).toString(), card);
        assertFalse(card.contains("<br/>"));
    }
}

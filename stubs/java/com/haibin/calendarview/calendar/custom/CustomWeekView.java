// Stand-in for the haibin CalendarView library (com.haibin.calendarview), written from this project's callers.
package com.haibin.calendarview.calendar.custom;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/** Ready-made week view: same look as CustomMonthView, for a single row. */
public class CustomWeekView extends WeekView {

    public CustomWeekView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        return drawDefaultSelected(canvas, x, 0);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        drawDefaultScheme(canvas, calendar, x, 0);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        drawDefaultText(canvas, calendar, x, 0, hasScheme, isSelected);
    }
}

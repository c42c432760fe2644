// Stand-in for the haibin CalendarView library (com.haibin.calendarview), written from this project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.haibin.calendarview.calendar.custom.CustomMonthView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A month calendar: a weekday header over a 6 x 7 grid of days drawn by a MonthView (the class
 * named by the optional app:month_view attribute, else CustomMonthView). Tapping a day selects it;
 * selecting a day of another month switches the shown month. The shown month is always the month
 * of the selected day. Days outside the range (default 1971-01-01..2055-12-31) cannot be selected.
 */
public class CalendarView extends LinearLayout {
    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private static final String TAG = "CalendarView";

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    private final Calendar mToday;
    private Calendar mMin = new Calendar(1971, 1, 1);
    private Calendar mMax = new Calendar(2055, 12, 31);
    private Calendar mSelected;
    private Map<String, Calendar> mSchemes = Collections.emptyMap();

    private final MonthView mMonthView;
    private final WeekView mWeekView;

    private OnYearChangeListener mYearListener;
    private OnMonthChangeListener mMonthListener;
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarLongClickListener mLongClickListener;
    private boolean mInitialSelectPending = true;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        mToday = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
        mSelected = withScheme(clamp(mToday));

        String monthClass = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "month_view");
        String weekClass = attrs == null ? null : attrs.getAttributeValue(RES_AUTO, "week_view");
        MonthView month = create(context, monthClass, MonthView.class);
        // With no usable month_view class, this stub falls back to CustomMonthView, whereas the
        // library falls back to its own DefaultMonthView.
        mMonthView = month != null ? month : new CustomMonthView(context);
        mWeekView = create(context, weekClass, WeekView.class);

        // This stub shows only the weekday header and one month grid. The library's CalendarView
        // also has paged month and week views and a year selection view.
        addView(new WeekBar(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMonthView.mDelegate = this;
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (mWeekView != null) {
            // Kept in step with the selection; hidden, since this stand-in has no collapsed mode.
            mWeekView.mDelegate = this;
            mWeekView.setVisibility(GONE);
            addView(mWeekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        refresh();
    }

    private static <T extends View> T create(Context context, String className, Class<T> type) {
        if (className == null || className.isEmpty()) return null;
        try {
            Class<?> cls = Class.forName(className, true, context.getClassLoader());
            return type.cast(cls.getConstructor(Context.class).newInstance(context));
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "cannot create " + className + ", using the default view", e);
            return null;
        }
    }

    // ---- listeners ----

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        mYearListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthListener = listener;
    }

    /** Once the view is attached, the listener gets onCalendarSelect(selected, false) one time. */
    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
        notifyInitialSelect();
    }

    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener) {
        mLongClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        notifyInitialSelect();
    }

    private void notifyInitialSelect() {
        if (mInitialSelectPending && mSelectListener != null && isAttachedToWindow()) {
            mInitialSelectPending = false;
            mSelectListener.onCalendarSelect(mSelected, false);
        }
    }

    // ---- queries ----

    /** Today's year. */
    public int getCurYear() {
        return mToday.getYear();
    }

    /** Today's month, 1-based. */
    public int getCurMonth() {
        return mToday.getMonth();
    }

    /** Today's day of month. */
    public int getCurDay() {
        return mToday.getDay();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public Calendar getMinRangeCalendar() {
        return new Calendar(mMin.getYear(), mMin.getMonth(), mMin.getDay());
    }

    public Calendar getMaxRangeCalendar() {
        return new Calendar(mMax.getYear(), mMax.getMonth(), mMax.getDay());
    }

    boolean isInRange(Calendar c) {
        return c.compareTo(mMin) >= 0 && c.compareTo(mMax) <= 0;
    }

    // ---- changes ----

    /** Marks days: each value's scheme fields are shown on the day named by its key ("yyyyMMdd"). */
    public void setSchemeDate(Map<String, Calendar> schemeDate) {
        mSchemes = schemeDate == null ? Collections.<String, Calendar>emptyMap() : new HashMap<>(schemeDate);
        mSelected.copySchemeFrom(mSchemes.get(mSelected.toString()));
        refresh();
    }

    /** Sets the selectable range; a selection outside it moves to the nearest end. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMin = new Calendar(minYear, minMonth, minDay);
        mMax = new Calendar(maxYear, maxMonth, maxDay);
        if (mMax.compareTo(mMin) < 0) {
            Calendar t = mMin;
            mMin = mMax;
            mMax = t;
        }
        if (!isInRange(mSelected)) {
            select(clamp(mSelected), false);
        } else {
            refresh();
        }
    }

    public void scrollToCurrent() {
        scrollToCalendar(mToday.getYear(), mToday.getMonth(), mToday.getDay());
    }

    /** Selects that day (onCalendarSelect with isClick false); ignored when outside the range. */
    public void scrollToCalendar(int year, int month, int day) {
        Calendar c = new Calendar(year, month, day);
        java.util.Calendar check = c.toCalendar();
        if (check.get(java.util.Calendar.MONTH) + 1 != month || check.get(java.util.Calendar.DAY_OF_MONTH) != day) return;
        if (!isInRange(c)) return;
        select(c, false);
    }

    void onCellClick(Calendar c) {
        if (!isInRange(c)) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(c);
            return;
        }
        select(c, true);
    }

    /** Returns false when nobody listens, so the press is handled as a tap instead. */
    boolean onCellLongClick(Calendar c) {
        if (mLongClickListener == null) return false;
        if (isInRange(c)) {
            mLongClickListener.onCalendarLongClick(c);
        } else {
            mLongClickListener.onCalendarLongClickOutOfRange(c);
        }
        return true;
    }

    /** Moves to the same day of an adjacent month (last day if shorter), kept within the range. */
    void shiftMonth(int months) {
        java.util.Calendar c = mSelected.toCalendar();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        c.add(java.util.Calendar.MONTH, months);
        int day = Math.min(mSelected.getDay(), c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        Calendar target = clamp(new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, day));
        if (!target.equals(mSelected)) select(target, false);
    }

    void shiftDays(int days) {
        java.util.Calendar c = mSelected.toCalendar();
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        Calendar target = clamp(from(c));
        if (!target.equals(mSelected)) select(target, false);
    }

    private void select(Calendar day, boolean isClick) {
        Calendar old = mSelected;
        mSelected = withScheme(new Calendar(day.getYear(), day.getMonth(), day.getDay()));
        refresh();
        boolean yearChanged = old.getYear() != mSelected.getYear();
        if ((yearChanged || old.getMonth() != mSelected.getMonth()) && mMonthListener != null) {
            mMonthListener.onMonthChange(mSelected.getYear(), mSelected.getMonth());
        }
        if (yearChanged && mYearListener != null) mYearListener.onYearChange(mSelected.getYear());
        if (mSelectListener != null) {
            mInitialSelectPending = false;
            mSelectListener.onCalendarSelect(mSelected, isClick);
        }
    }

    private Calendar clamp(Calendar c) {
        if (c.compareTo(mMin) < 0) return new Calendar(mMin.getYear(), mMin.getMonth(), mMin.getDay());
        if (c.compareTo(mMax) > 0) return new Calendar(mMax.getYear(), mMax.getMonth(), mMax.getDay());
        return new Calendar(c.getYear(), c.getMonth(), c.getDay());
    }

    private Calendar withScheme(Calendar c) {
        c.copySchemeFrom(mSchemes.get(c.toString()));
        return c;
    }

    private Calendar from(java.util.Calendar c) {
        return withScheme(new Calendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH)));
    }

    /** Rebuilds the cells of the shown month (and the selected week) and redraws. */
    private void refresh() {
        java.util.Calendar c = mSelected.toCalendar();
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        List<Calendar> monthItems = new ArrayList<>(42);
        for (int i = 0; i < 42; i++) {
            monthItems.add(from(c));
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.setup(mSelected.getYear(), mSelected.getMonth(), monthItems);
        if (mWeekView != null) {
            c = mSelected.toCalendar();
            c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
            List<Calendar> weekItems = new ArrayList<>(7);
            for (int i = 0; i < 7; i++) {
                weekItems.add(from(c));
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            mWeekView.setup(mSelected.getYear(), mSelected.getMonth(), weekItems);
        }
    }

    /** The weekday header, Sunday first. */
    private static final class WeekBar extends View {
        /**
         * This stub always starts the week on Sunday, while the library's week bar follows its
         * configurable week start.
         */
        private static final String[] NAMES = {"日", "一", "二", "三", "四", "五", "六"};
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        WeekBar(Context context) {
            super(context);
            mPaint.setColor(0xFF666666);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int h = Math.round(32 * getResources().getDisplayMetrics().density);
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    resolveSize(h, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth() / 7f;
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
            for (int i = 0; i < 7; i++) canvas.drawText(NAMES[i], w * i + w / 2f, baseline, mPaint);
        }
    }
}

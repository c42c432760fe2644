// Stand-in for the haibin CalendarView library (com.haibin.calendarview), written from this project's callers.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Common part of MonthView and WeekView: a grid of 7 columns of day cells, the paints for the
 * default drawing, and touch handling (tap selects, long press, horizontal swipe).
 */
abstract class BaseView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    /** Baseline offset, from a cell's top, that vertically centres mCurMonthTextPaint text. */
    protected float mTextBaseLine;
    /** The month this view shows (1-based), used to tell this month's days from the others. */
    protected int mYear;
    protected int mMonth;
    protected List<Calendar> mItems = new ArrayList<>();

    /**
     * Colours and text sizes of these paints are fixed in this stub, while the library's BaseView
     * sets its paints from the colour and size attributes given to the CalendarView.
     */
    protected final Paint mCurMonthTextPaint = textPaint(0xFF333333, 16);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFBBBBBB, 16);
    protected final Paint mCurDayTextPaint = textPaint(0xFFE53935, 16);
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE, 16);
    protected final Paint mSchemeTextPaint = textPaint(0xFF333333, 16);
    protected final Paint mCurMonthLunarTextPaint = textPaint(0xFF999999, 10);
    protected final Paint mOtherMonthLunarTextPaint = textPaint(0xFFDDDDDD, 10);
    protected final Paint mSelectedLunarTextPaint = textPaint(Color.WHITE, 10);
    protected final Paint mSelectedPaint = fillPaint(0xFFE53935);
    protected final Paint mSchemePaint = fillPaint(0xFFFF9800);

    CalendarView mDelegate;
    private final int mTouchSlop;
    private float mDownX, mDownY;
    private boolean mLongFired;
    private Calendar mDownCalendar;
    private final Runnable mLongPress = new Runnable() {
        @Override
        public void run() {
            if (mDownCalendar != null && mDelegate != null && mDelegate.onCellLongClick(mDownCalendar)) {
                mLongFired = true;
            }
        }
    };

    BaseView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private Paint textPaint(int color, int sp) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getContext().getResources().getDisplayMetrics()));
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        return p;
    }

    protected int dp(float v) {
        return Math.round(v * getContext().getResources().getDisplayMetrics().density);
    }

    /** Number of rows of cells. */
    abstract int rows();

    /** Draws one cell whose top-left corner is (x, y). */
    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** A horizontal swipe; direction +1 = forward (finger moved left), -1 = backward. */
    void onSwipe(int direction) {
    }

    void setup(int year, int month, List<Calendar> items) {
        mYear = year;
        mMonth = month;
        mItems = items;
        invalidate();
    }

    protected boolean isInRange(Calendar calendar) {
        return mDelegate == null || mDelegate.isInRange(calendar);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(dp(360), widthMeasureSpec);
        int height = resolveSize(rows() * dp(56), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mItemWidth = (w - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = (h - getPaddingTop() - getPaddingBottom()) / rows();
        Paint.FontMetrics fm = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (fm.ascent + fm.descent) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItemWidth <= 0 || mItemHeight <= 0) return;
        Calendar selected = mDelegate == null ? null : mDelegate.getSelectedCalendar();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar c = mItems.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = getPaddingTop() + (i / 7) * mItemHeight;
            drawCell(canvas, c, x, y, c.hasScheme(), c.equals(selected));
        }
    }

    Calendar calendarAt(float x, float y) {
        if (mItemWidth <= 0 || mItemHeight <= 0) return null;
        int col = (int) ((x - getPaddingLeft()) / mItemWidth);
        int row = (int) ((y - getPaddingTop()) / mItemHeight);
        if (x < getPaddingLeft() || y < getPaddingTop() || col >= 7 || row >= rows()) return null;
        int index = row * 7 + col;
        return index < mItems.size() ? mItems.get(index) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mLongFired = false;
                mDownCalendar = calendarAt(mDownX, mDownY);
                postDelayed(mLongPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - mDownX) > mTouchSlop || Math.abs(event.getY() - mDownY) > mTouchSlop) {
                    removeCallbacks(mLongPress);
                }
                return true;
            case MotionEvent.ACTION_UP: {
                removeCallbacks(mLongPress);
                if (mLongFired) return true;
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop * 3 && Math.abs(dx) > Math.abs(dy)) {
                    // Here the view itself turns a horizontal swipe into a change of month. In the
                    // library, horizontal swipes are handled by the pager that holds the month
                    // views.
                    onSwipe(dx < 0 ? 1 : -1);
                } else if (Math.abs(dx) <= mTouchSlop && Math.abs(dy) <= mTouchSlop) {
                    Calendar c = calendarAt(event.getX(), event.getY());
                    if (c != null && mDelegate != null) mDelegate.onCellClick(c);
                    performClick();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPress);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    // ---- default drawing shared by the ready-made month and week views ----

    /** Filled circle behind the cell; returns true so that the scheme is still drawn. */
    protected boolean drawDefaultSelected(Canvas canvas, int x, int y) {
        float r = Math.min(mItemWidth, mItemHeight) * 0.42f;
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, r, mSelectedPaint);
        return true;
    }

    /** A small dot at the bottom centre of the cell in the first scheme's colour. */
    protected void drawDefaultScheme(Canvas canvas, Calendar calendar, int x, int y) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        int color = schemes.isEmpty() ? 0 : schemes.get(0).getShcemeColor();
        int old = mSchemePaint.getColor();
        if (color != 0) mSchemePaint.setColor(color);
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.9f, dp(2), mSchemePaint);
        mSchemePaint.setColor(old);
    }

    /** Day number a little above the centre and the lunar day text below it. */
    protected void drawDefaultText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        boolean thisMonth = calendar.getMonth() == mMonth && isInRange(calendar);
        Paint dayPaint = isSelected ? mSelectTextPaint
                : !thisMonth ? mOtherMonthTextPaint
                : calendar.isCurrentDay() ? mCurDayTextPaint
                : hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
        Paint lunarPaint = isSelected ? mSelectedLunarTextPaint
                : thisMonth ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint;
        float cx = x + mItemWidth / 2f;
        canvas.drawText(String.valueOf(calendar.getDay()), cx, y + mTextBaseLine - mItemHeight / 10f, dayPaint);
        canvas.drawText(calendar.getLunar(), cx, y + mTextBaseLine + mItemHeight / 5f, lunarPaint);
    }
}

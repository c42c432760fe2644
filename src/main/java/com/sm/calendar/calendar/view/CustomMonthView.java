/*
 * Draws each month-grid day cell with the library's plain day text, then paints every scheme of
 * that day as a coloured dot with a white label near the cell's upper right. All schemes of a day
 * are drawn at the same point, so a later one covers an earlier one.
 */
package com.sm.calendar.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.Calendar;

import java.util.List;

public class CustomMonthView extends com.haibin.calendarview.calendar.custom.CustomMonthView {
    /**
     * One paint draws both the dot and its label, so its colour is set again before each draw and
     * the order dot-then-text must be kept.
     */
    private Paint mHolitayPaint = new Paint();

    public CustomMonthView(Context context) {
        super(context);
        mHolitayPaint.setTextSize(SizeUtils.dp2px(6));
        mHolitayPaint.setAntiAlias(true);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // hasScheme is forced to false so the base class draws the day text in its plain style,
        // leaving the marker to onDrawScheme alone.
        super.onDrawText(canvas, calendar, x, y, false, isSelected);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        // 字体高度
        float diameter = mHolitayPaint.descent() - mHolitayPaint.ascent();
        // 移动坐标系
        canvas.save();
        canvas.translate(x, y);
        // From the cell origin, move to three quarters of the width and a fifth of the height, so
        // (0,0) below is the dot centre.
        canvas.translate(mItemWidth * 0.75f, mItemHeight * 0.2f);
        if (schemes != null) {
            for (Calendar.Scheme scheme : schemes) {
                String str = scheme.getScheme();
                // 字符宽度
                int length = str.length();
                float[] widths = new float[length];
                mHolitayPaint.getTextWidths(str, widths);
                float sum = 0f;
                for (int i = 0; i < length; i++) {
                    sum += widths[i];
                }
                mHolitayPaint.setColor(scheme.getShcemeColor());
                canvas.drawCircle(0, 0, diameter * 2 / 3, mHolitayPaint);
                // 设置字体颜色
                mHolitayPaint.setColor(Color.WHITE);
                // The label starts half its summed glyph width left of centre; with a 12px text
                // height the dot radius is 8px and the baseline sits 3px lower, which brings the
                // glyphs near the dot's middle.
                canvas.drawText(str, -sum/2, diameter/4, mHolitayPaint);
            }
        }
        canvas.restore();
    }
}

/*
 * Draws each day cell of the one-row week strip with the library's plain day text, then paints
 * every scheme of that day as a coloured dot with a white label near the cell's upper right. All
 * schemes of a day land on the same point, so a later one covers an earlier one.
 */
package com.sm.calendar.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.blankj.utilcode.util.SizeUtils;
import com.haibin.calendarview.Calendar;

import java.util.List;

public class CustomWeekView extends com.haibin.calendarview.calendar.custom.CustomWeekView {

    /**
     * One paint draws both dot and label; its colour is reset before each draw, so the dot must be
     * painted before the white text.
     */
    private Paint mHolitayPaint = new Paint();

    public CustomWeekView(Context context) {
        super(context);
        mHolitayPaint.setTextSize(SizeUtils.dp2px(6));
        mHolitayPaint.setAntiAlias(true);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Passing false for hasScheme keeps the base class from styling the day text as marked;
        // the marker comes only from onDrawScheme.
        super.onDrawText(canvas, calendar, x, false, isSelected);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        List<Calendar.Scheme> schemes = calendar.getSchemes();
        float diameter = mHolitayPaint.descent() - mHolitayPaint.ascent();
        canvas.save();
        // The week view has a single row, so only x locates the cell and the vertical shift comes
        // from mItemHeight alone.
        canvas.translate(x, 0);
        canvas.translate(mItemWidth * 0.75f, mItemHeight * 0.2f);
        if (schemes != null) {
            for (Calendar.Scheme scheme : schemes) {
                String str = scheme.getScheme();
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
                // Text is centred by shifting left half the summed glyph widths, for example -9px
                // for an 18px label, and lowered a quarter of the text height so it sits inside
                // the dot.
                canvas.drawText(str, -sum/2, diameter/4, mHolitayPaint);
            }
        }
        canvas.restore();
    }

}

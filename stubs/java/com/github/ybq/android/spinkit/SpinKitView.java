// Stand-in for Android-SpinKit (com.github.ybq.android.spinkit) written from this project's callers.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading indicator: a circle that grows and fades in a one-second cycle while it is visible.
 * Usable from XML; callers only show and hide it.
 */
public class SpinKitView extends View {

    private static final long CYCLE_MS = 1000L;
    private static final int DEFAULT_SIZE_DP = 32;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Style and colour attributes from XML are not read in this stub, so it is always a grey
        // pulsing circle; the library's SpinKitView takes its animation style and colour from
        // them.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xFF888888);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density + 0.5f);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float fraction = (SystemClock.uptimeMillis() % CYCLE_MS) / (float) CYCLE_MS;
        float maxRadius = Math.min(w, h) / 2f;
        mPaint.setAlpha((int) (255 * (1f - fraction)));
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f,
                maxRadius * fraction, mPaint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}

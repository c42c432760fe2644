/*
 * Extends ViewPager with a switch that turns paging off: while the flag is true, interception and
 * touch handling both return false, so the pager neither takes touches from its children nor
 * consumes the ones it receives.
 */
package com.sm.calendar.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class HorizontalViewPager extends ViewPager {
    private GestureDetector mGestureDetector;
    View.OnTouchListener mGestureListener;
    private boolean noCanScroll = false;

    public HorizontalViewPager(Context context) {
        super(context);
    }

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here leaves the gesture with the child views instead of letting the
        // pager claim a horizontal drag.
        if (noCanScroll) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noCanScroll) {
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    /**
     * Passing true disables paging.
     */
    public void setScanScroll(boolean noCanScroll) {
        this.noCanScroll = noCanScroll;
    }

    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (distanceY > 0) {
                // down
            } else if (distanceY == 0) {
                // balence
            } else {
                // up
            }

            // True when the vertical distance is at least the horizontal: distanceX 3, distanceY
            // -5 gives 5 >= 3, true; equal values also return true.
            return Math.abs(distanceY) >= Math.abs(distanceX);
        }
    }


}

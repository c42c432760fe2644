/*
 * Lets a RecyclerView row slide its first child sideways to uncover a menu, with at most one row
 * open at a time. The row clamps and snaps the content's offset. The listener tracks the row under
 * the finger and the row left open, and takes over a gesture once it moves past the touch slop and
 * more sideways than up or down.
 */
package com.jalbedor.city.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row whose first child (the content) slides left to uncover the other children (the menu,
 * placed at the row's end under the content). OnSwipeItemTouchListener drives the rows of a
 * RecyclerView: a horizontal swipe opens or closes the touched row, a touch elsewhere closes it.
 */
public class SwipeItemLayout extends FrameLayout {

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The widest menu child; 0 when the row has only its content or has not yet been laid out.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) {
            width = Math.max(width, getChildAt(i).getWidth());
        }
        return width;
    }

    private View content() {
        return getChildAt(0);
    }

    void slideTo(float x) {
        // Clamps to the range from minus the menu width up to 0; with a 120 px menu, -200 becomes
        // -120 and 30 becomes 0.
        content().setTranslationX(Math.max(-menuWidth(), Math.min(0, x)));
    }

    void settle() {
        // Snaps open past half the menu: with a 120 px menu, -70 opens to -120 and -50 closes to
        // 0.
        slideTo(content().getTranslationX() < -menuWidth() / 2f ? -menuWidth() : 0);
    }

    boolean isOpen() {
        return content().getTranslationX() != 0;
    }

    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        private SwipeItemLayout touched, open;
        private float downX, downY, startX;
        private boolean swiping;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touched = child instanceof SwipeItemLayout && ((SwipeItemLayout) child).getChildCount() > 1
                            ? (SwipeItemLayout) child : null;
                    if (open != null && open != touched) {
                        open.slideTo(0);
                        open = null;
                    }
                    downX = e.getX();
                    downY = e.getY();
                    // Starting from the current offset lets a drag on an open row continue from
                    // where its content already sits.
                    startX = touched != null ? touched.content().getTranslationX() : 0;
                    swiping = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    swiping = touched != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY);
                    break;
            }
            // Returning true makes the RecyclerView send the rest of the gesture to onTouchEvent
            // instead of scrolling.
            return swiping;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                // touched is non-null here because swiping can only be set while it is.
                touched.slideTo(startX + e.getX() - downX);
            } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                touched.settle();
                // Kept so that the next touch on another row closes this one.
                open = touched.isOpen() ? touched : null;
                swiping = false;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}

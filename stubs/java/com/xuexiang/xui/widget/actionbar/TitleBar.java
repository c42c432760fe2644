// Stand-in for XUI (com.xuexiang.xui) written from this project's callers.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A horizontal title bar: a back item on the left, a centred title and a row of actions on the
 * right. Usable from XML through the (Context, AttributeSet) constructor.
 */
public class TitleBar extends LinearLayout {

    private final TextView mLeftText;
    private final TextView mCenterText;
    private final LinearLayout mRightLayout;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);

        mLeftText = new TextView(context);
        mLeftText.setText("\u2039");
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        mLeftText.setGravity(Gravity.CENTER);
        mLeftText.setPadding(pad, 0, pad, 0);
        mLeftText.setMinWidth(dp(48));
        mLeftText.setClickable(true);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mCenterText = new TextView(context);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setSingleLine(true);
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);
        addView(mCenterText, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        mRightLayout.setMinimumWidth(dp(48));
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Sets the click listener of the left (back) item. */
    public TitleBar setLeftClickListener(View.OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
        return this;
    }

    /** The centred title view. */
    public TextView getCenterText() {
        return mCenterText;
    }

    /**
     * Appends an action on the right: a TextView showing the action's text which calls
     * {@link Action#performAction(View)} with itself when clicked.
     *
     * @return the view added for the action
     */
    public View addAction(final Action action) {
        TextView view = new TextView(getContext());
        view.setText(action.getText());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        int pad = dp(12);
        view.setPadding(pad, 0, pad, 0);
        view.setTag(action);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        mRightLayout.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    /** An item shown on the right of the bar. */
    public interface Action {
        /** The text shown for the action. */
        String getText();

        /** Called with the action's view when it is clicked. */
        void performAction(View view);
    }

    /** An action shown as plain text; subclasses supply {@link #performAction(View)}. */
    public abstract static class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}

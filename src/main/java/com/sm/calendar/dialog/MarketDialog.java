/*
 * Shows a non-cancelable dialog with a rate button and two close controls, and reports the user's
 * choice through an optional listener. The layout and views are wired in onCreate, so the listener
 * may be set before or after show.
 */
package com.sm.calendar.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.peldaria.R;

public class MarketDialog extends AppCompatDialog{

    private TextView mBtnRate;
    private ImageView iv_close;
    private TextView tv_close;

    /**
     * Receives the rate and feedback choices; while it is null, the rate button and the close text
     * do nothing.
     */
    private onClickListener mOnClickListener;

    public MarketDialog(Activity context) {
        super(context, R.style.dialog_tran);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_dialog_layout);
        init();
    }

    /**
     * Binds the three controls and locks the dialog so only they can close it.
     */
    protected void init() {
        mBtnRate = findViewById(R.id.req_lon);
        mBtnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnClickListener) {
                    // The dialog is dismissed before the callback runs, so the callback may show
                    // another dialog.
                    dismiss();
                    mOnClickListener.onClick();
                }
            }
        });
        iv_close = findViewById(R.id.dialog_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image closes the dialog whether or not a listener is set.
                dismiss();
            }
        });
        tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnClickListener) {
                    dismiss();
                    mOnClickListener.onClickFeedback();
                }
            }
        });
        // With both outside touch and back press disabled, the dialog only closes through its
        // controls.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void setOnClickListener(onClickListener listener) {
        mOnClickListener = listener;
    }

    public interface onClickListener {
        void onClick();

        void onClickFeedback();
    }
}

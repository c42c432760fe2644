/*
 * A dialog with a permission button and two close views, shown before location permissions are
 * requested. The permission button dismisses the dialog and then runs the callback given to
 * setOnClickListener. Both close views only dismiss, so the callback does not run from them. The
 * views are found and wired in onCreate, so they exist only once the dialog has been shown.
 */
package com.jalbedor.city.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.jalbedor.weather.R;

public class LocationDialog extends AppCompatDialog {

    /**
     * The confirm button; it is the only view whose tap reaches the callback.
     */
    private TextView mBtnPermission;
    private ImageView iv_close;
    private TextView tv_close;
    private onClickListener mOnClickListener;

    public LocationDialog(Activity context) {
        super(context, R.style.dialog_tran);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_dialog_layout);
        init();
    }

    protected void init() {
        mBtnPermission = findViewById(R.id.req_lon);
        mBtnPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping the button does nothing, not even closing the
                // dialog.
                if (mOnClickListener != null) {
                    dismiss();
                    mOnClickListener.onClick();
                }
            }
        });
        iv_close = findViewById(R.id.dialog_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tv_close = findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * The field is read at click time, so the listener can be set before or after show().
     */
    public void setOnClickListener(onClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public interface onClickListener {
        public void onClick();
    }
}

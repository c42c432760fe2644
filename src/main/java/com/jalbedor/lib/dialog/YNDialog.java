/*
 * Builds a two-button confirmation dialog around a message and one callback.
 */
package com.jalbedor.lib.dialog;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** A yes/no confirmation: shows the message; "确定" calls OnDefClick.onY, "取消" just closes. */
public class YNDialog extends AlertDialog {

    public YNDialog(Context context, String message, final OnDefClick onDefClick) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs after the positive button is tapped; AlertDialog buttons dismiss the dialog
                // either way.
                onDefClick.onY();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (DialogInterface.OnClickListener) null);
    }

    public interface OnDefClick {
        void onY();
    }
}

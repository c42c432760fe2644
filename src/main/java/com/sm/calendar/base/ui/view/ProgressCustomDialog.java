/*
 * Shows a centered loading dialog built from a themed layout and starts the frame animation set as
 * its image view's background. createDialog applies the theme, layout and centering; each focus
 * change looks up the image through the static field rather than through this, so it animates the
 * most recently created or started dialog, which need not be the one whose focus changed.
 */
package com.sm.calendar.base.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import com.peldaria.R;

public class ProgressCustomDialog extends Dialog {

    private Context context = null;
    /**
     * Shared by every instance; createDialog overwrites it on each call, showing a dialog sets it
     * and dismissing that dialog clears it, so a closed screen's context is not kept.
     */
    private static ProgressCustomDialog customProgressDialog = null;

    public ProgressCustomDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ProgressCustomDialog(Context context, int theme) {
        super(context, theme);
    }

    public static ProgressCustomDialog createDialog(Context context) {
        customProgressDialog = new ProgressCustomDialog(context,
                R.style.ProgressDialog);
        customProgressDialog.setContentView(R.layout.loading_item);

        WindowManager.LayoutParams wmlp = customProgressDialog.getWindow()
                .getAttributes();
        // Gravity is set on the window's layout params so the dialog sits in the middle of the
        // screen.
        wmlp.gravity = Gravity.CENTER;

        return customProgressDialog;
    }

    @Override
    protected void onStart() {
        super.onStart();
        customProgressDialog = this;
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (customProgressDialog == this) {
            customProgressDialog = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // After onStop clears the field, a focus change has no dialog to animate, so it returns
        // instead of dereferencing null.
        if (customProgressDialog == null) {
            return;
        }

        ImageView imageView = customProgressDialog
                .findViewById(R.id.loadingImageView);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView
                .getBackground();
        animationDrawable.start();
    }

    public ProgressCustomDialog setTitile(String strTitle) {

        return customProgressDialog;
    }


}

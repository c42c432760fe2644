/*
 * Shows a short toast through the application context, so a caller needs no Activity.
 */
package com.jalbedor.baselibrary.utils;

import android.widget.Toast;

import com.sm.calendar.CalendarApplication;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void allShow(String msg) {
        Toast.makeText(CalendarApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

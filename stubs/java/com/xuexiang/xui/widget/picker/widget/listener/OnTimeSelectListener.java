// Stand-in for XUI (com.xuexiang.xui) written from this project's callers.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

/** Receives the time confirmed in a TimePickerView. */
public interface OnTimeSelectListener {
    /**
     * @param date the picked time
     * @param v    the view that confirmed the pick (the dialog's positive button)
     */
    void onTimeSelected(Date date, View v);
}

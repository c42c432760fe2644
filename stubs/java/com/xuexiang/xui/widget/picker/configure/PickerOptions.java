// Stand-in for XUI (com.xuexiang.xui) written from this project's callers.
package com.xuexiang.xui.widget.picker.configure;

import android.content.Context;

import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Settings collected by TimePickerBuilder and read by TimePickerView (they live in different
 * packages, so the hand-over is this plain holder).
 */
public class PickerOptions {
    public final Context context;
    public final OnTimeSelectListener timeSelectListener;

    /** Year, month, day, hour, minute, second: which parts can be picked. */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String textContentTitle;
    public String textContentConfirm;
    public String textContentCancel;
    public boolean hasTitleColor;
    public int textColorTitle;
    public boolean isCenterLabel = true;

    public PickerOptions(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }
}

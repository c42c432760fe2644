// Stand-in for XUI (com.xuexiang.xui) written from this project's callers.
package com.xuexiang.xui.widget.picker.widget.builder;

import android.content.Context;

import com.xuexiang.xui.widget.picker.configure.PickerOptions;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Chained settings for a {@link TimePickerView}. */
public class TimePickerBuilder {

    private final PickerOptions mOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mOptions = new PickerOptions(context, listener);
    }

    /**
     * Which parts can be picked, in the order year, month, day, hour, minute, second. Missing
     * trailing flags count as false; extra ones are ignored.
     */
    public TimePickerBuilder setType(boolean... type) {
        boolean[] flags = new boolean[6];
        if (type != null) {
            System.arraycopy(type, 0, flags, 0, Math.min(type.length, flags.length));
        }
        mOptions.type = flags;
        return this;
    }

    public TimePickerBuilder setCancelText(String text) {
        mOptions.textContentCancel = text;
        return this;
    }

    public TimePickerBuilder setSubmitText(String text) {
        mOptions.textContentConfirm = text;
        return this;
    }

    public TimePickerBuilder setTitleText(String text) {
        mOptions.textContentTitle = text;
        return this;
    }

    /** The time the picker opens on; a copy is kept. */
    public TimePickerBuilder setDate(Calendar date) {
        mOptions.date = date == null ? null : (Calendar) date.clone();
        return this;
    }

    /** Earliest and latest pickable times (either may be null); copies are kept. */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mOptions.startDate = startDate == null ? null : (Calendar) startDate.clone();
        mOptions.endDate = endDate == null ? null : (Calendar) endDate.clone();
        return this;
    }

    public TimePickerBuilder setTitleColor(int color) {
        mOptions.hasTitleColor = true;
        mOptions.textColorTitle = color;
        return this;
    }

    /** Kept for the caller's sake; the platform pickers used here always label their own fields. */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        mOptions.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mOptions);
    }
}

// Stand-in for XUI (com.xuexiang.xui) written from this project's callers.
package com.xuexiang.xui.widget.picker.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.xuexiang.xui.widget.picker.configure.PickerOptions;

import java.util.Calendar;

/**
 * A date/time picker shown as an AlertDialog. A DatePicker is shown when year, month or day can be
 * picked and a 24-hour TimePicker when hour or minute can be picked. Both open on the builder's
 * date (clamped into the range) and the DatePicker is bounded by the range. The positive button
 * reports the picked time to the OnTimeSelectListener; parts that cannot be picked keep the
 * opening date's values, and milliseconds are cleared.
 */
public class TimePickerView {

    /**
     * No index for seconds, so the sixth type flag is never read and no seconds field is shown,
     * unlike XUI's TimePickerView, which shows a seconds wheel when that flag is set; the
     * confirmed time keeps the opening date's seconds.
     */
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4;

    private final PickerOptions mOptions;
    private AlertDialog mDialog;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
    }

    public void show() {
        final Context context = mOptions.context;
        final boolean[] type = mOptions.type;
        Calendar start = mOptions.startDate;
        Calendar end = mOptions.endDate;
        if (start != null && end != null && start.after(end)) {
            start = null;
            end = null;
        }
        final Calendar rangeStart = start;
        final Calendar rangeEnd = end;

        final Calendar initial = mOptions.date != null
                ? (Calendar) mOptions.date.clone() : Calendar.getInstance();
        clamp(initial, rangeStart, rangeEnd);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        final DatePicker datePicker;
        if (type[YEAR] || type[MONTH] || type[DAY]) {
            datePicker = new DatePicker(context);
            if (rangeStart != null && rangeStart.getTimeInMillis() > datePicker.getMaxDate()) {
                datePicker.setMaxDate(rangeEnd != null ? rangeEnd.getTimeInMillis() : Long.MAX_VALUE);
                datePicker.setMinDate(rangeStart.getTimeInMillis());
            } else {
                if (rangeStart != null) {
                    datePicker.setMinDate(rangeStart.getTimeInMillis());
                }
                if (rangeEnd != null) {
                    datePicker.setMaxDate(rangeEnd.getTimeInMillis());
                }
            }
            datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                    initial.get(Calendar.DAY_OF_MONTH));
            content.addView(datePicker);
        } else {
            datePicker = null;
        }

        final TimePicker timePicker;
        if (type[HOUR] || type[MINUTE]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(initial.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(initial.get(Calendar.MINUTE));
            content.addView(timePicker);
        } else {
            timePicker = null;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setView(content);
        if (mOptions.textContentTitle != null) {
            TextView title = new TextView(context);
            title.setText(mOptions.textContentTitle);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                    context.getResources().getDisplayMetrics());
            title.setPadding(pad, pad, pad, pad / 2);
            if (mOptions.hasTitleColor) {
                title.setTextColor(mOptions.textColorTitle);
            }
            builder.setCustomTitle(title);
        }
        String submit = mOptions.textContentConfirm != null ? mOptions.textContentConfirm : "确定";
        String cancel = mOptions.textContentCancel != null ? mOptions.textContentCancel : "取消";
        builder.setNegativeButton(cancel, null);
        builder.setPositiveButton(submit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Calendar result = (Calendar) initial.clone();
                if (datePicker != null) {
                    datePicker.clearFocus();
                    int year = type[YEAR] ? datePicker.getYear() : initial.get(Calendar.YEAR);
                    int month = type[MONTH] ? datePicker.getMonth() : initial.get(Calendar.MONTH);
                    int day = type[DAY] ? datePicker.getDayOfMonth() : initial.get(Calendar.DAY_OF_MONTH);
                    // Day last, after moving to the first of the month, so no overflow into the
                    // next month while fields are set one by one.
                    result.set(Calendar.DAY_OF_MONTH, 1);
                    result.set(Calendar.YEAR, year);
                    result.set(Calendar.MONTH, month);
                    result.set(Calendar.DAY_OF_MONTH,
                            Math.min(day, result.getActualMaximum(Calendar.DAY_OF_MONTH)));
                }
                if (timePicker != null) {
                    timePicker.clearFocus();
                    if (type[HOUR]) {
                        result.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                    }
                    if (type[MINUTE]) {
                        result.set(Calendar.MINUTE, timePicker.getMinute());
                    }
                }
                result.set(Calendar.MILLISECOND, 0);
                clamp(result, rangeStart, rangeEnd);
                if (mOptions.timeSelectListener != null) {
                    mOptions.timeSelectListener.onTimeSelected(result.getTime(),
                            ((AlertDialog) dialog).getButton(which));
                }
            }
        });
        mDialog = builder.create();
        mDialog.show();
    }

    private static void clamp(Calendar value, Calendar start, Calendar end) {
        if (start != null && value.before(start)) {
            value.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && value.after(end)) {
            value.setTimeInMillis(end.getTimeInMillis());
        }
    }
}

package com.sm.calendar.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtil {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /** Whole days from today to a "yyyy.MM.dd" day: 0 today, negative when past (-1 if unreadable). */
    public static long dateDiff(String date) {
        Calendar day = Calendar.getInstance();
        try {
            day.setTime(new SimpleDateFormat("yyyy.MM.dd", Locale.ROOT).parse(date));
        } catch (ParseException e) {
            return -1;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / (double) DAY_MS);
    }

    /** True while the app is within a month of its first install. */
    public static boolean isOnOneMonth(Context context) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return System.currentTimeMillis() - installed < 30 * DAY_MS;
        } catch (Exception e) {
            return false;
        }
    }
}

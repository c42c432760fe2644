package com.sm.calendar.utils;

import android.os.SystemClock;

import com.haibin.calendarview.Calendar;
import com.nlf.calendar.Holiday;
import com.nlf.calendar.util.HolidayUtil;

import java.util.List;

public class CustomUtils {

    /** Scheme colours: a day off, and a weekend day worked in exchange. */
    private static final int HOLIDAY_COLOR = 0xFFE53935;
    private static final int WORKDAY_COLOR = 0xFF1E88E5;
    private static final long MIN_CLICK_DELAY_MS = 500;

    private static long lastClickTime;

    /**
     * Replaces the contents of out with the year's official holidays (cn.6tail HolidayUtil): a
     * marked day per date, "休" for a day off and "班" for a working day, then runs onLoaded.
     */
    public static void loadHoliday(List<Calendar> out, String year, Runnable onLoaded) {
        out.clear();
        for (Holiday holiday : HolidayUtil.getHolidays(Integer.parseInt(year))) {
            String[] ymd = holiday.getDay().split("-");
            Calendar calendar = new Calendar();
            calendar.setYear(Integer.parseInt(ymd[0]));
            calendar.setMonth(Integer.parseInt(ymd[1]));
            calendar.setDay(Integer.parseInt(ymd[2]));
            if (holiday.isWork()) {
                calendar.addScheme(WORKDAY_COLOR, "班");
            } else {
                calendar.addScheme(HOLIDAY_COLOR, "休");
            }
            out.add(calendar);
        }
        onLoaded.run();
    }

    /** True when called again within 500 ms of the last call that returned false. */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long sinceLast = time - lastClickTime;
        if (lastClickTime != 0 && sinceLast >= 0 && sinceLast < MIN_CLICK_DELAY_MS) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}

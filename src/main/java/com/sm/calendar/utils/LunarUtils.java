package com.sm.calendar.utils;

import com.haibin.calendarview.Calendar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lunar dates and day arithmetic, handed on to cn.6tail lunar (com.nlf.calendar).
 */
public class LunarUtils {

    private static final String DAY_FORMAT = "yyyyMMdd";

    /** The lunar date of a solar day, e.g. "农历三月廿三"; "" when the day does not exist. */
    public static String oneDay(int year, int month, int day) {
        try {
            Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
            return "农历" + lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The day given as yyyyMMdd; "" means today. */
    public static Calendar toTime(String day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        if (!day.isEmpty()) {
            c.setTime(parse(day));
        }
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    /** Today for a title bar: [0] the solar date and weekday, [1] the lunar date. */
    public static String[] getToday() {
        Calendar today = toTime("");
        Solar solar = Solar.fromYmd(today.getYear(), today.getMonth(), today.getDay());
        String date = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(new Date());
        return new String[]{date + " 周" + solar.getWeekInChinese(),
                oneDay(solar.getYear(), solar.getMonth(), solar.getDay())};
    }

    /** The current hour of the day, "0" to "23". */
    public static String getCurrentHour() {
        return String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY));
    }

    /** The day before a yyyyMMdd day, as yyyyMMdd. */
    public static String getSpecifiedDayBefore(String day) {
        return addDays(day, -1);
    }

    /** The day after a yyyyMMdd day, as yyyyMMdd. */
    public static String getSpecifiedDayAfter(String day) {
        return addDays(day, 1);
    }

    private static String addDays(String day, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(parse(day));
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DAY_FORMAT, Locale.ROOT).format(c.getTime());
    }

    private static Date parse(String day) {
        try {
            return new SimpleDateFormat(DAY_FORMAT, Locale.ROOT).parse(day);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a yyyyMMdd day: " + day, e);
        }
    }
}

// Stand-in for the haibin CalendarView library (com.haibin.calendarview), written from this project's callers.
package com.haibin.calendarview;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** One day (year, 1-based month, day) plus the scheme marks (label and colour) the app puts on it. */
public class Calendar implements Serializable, Comparable<Calendar> {
    private static final long serialVersionUID = 1L;

    private int year;
    private int month;
    private int day;
    private String scheme;
    private int schemeColor;
    private List<Scheme> schemes;
    private transient String lunar;

    public Calendar() {
    }

    Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; lunar = null; }
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; lunar = null; }
    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; lunar = null; }

    /** Day of week, 0 = Sunday .. 6 = Saturday. */
    public int getWeek() {
        return toCalendar().get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    public String getScheme() { return scheme; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public void addScheme(int color, String text) {
        if (schemes == null) schemes = new ArrayList<>();
        schemes.add(new Scheme(color, text));
    }

    public void setSchemes(List<Scheme> schemes) { this.schemes = schemes; }

    /**
     * The marks added with addScheme; when there are none but a single scheme was set with
     * setScheme, that one as a one-element list. Empty when the day has no mark.
     */
    public List<Scheme> getSchemes() {
        if (schemes != null && !schemes.isEmpty()) return schemes;
        if (scheme != null && !scheme.isEmpty()) {
            return Collections.singletonList(new Scheme(schemeColor, scheme));
        }
        return Collections.emptyList();
    }

    public boolean hasScheme() {
        return (schemes != null && !schemes.isEmpty()) || (scheme != null && !scheme.isEmpty());
    }

    /** Copies the scheme fields of another day onto this one (null clears them). */
    void copySchemeFrom(Calendar other) {
        scheme = other == null ? null : other.scheme;
        schemeColor = other == null ? 0 : other.schemeColor;
        schemes = other == null || other.schemes == null ? null : new ArrayList<>(other.schemes);
    }

    /** Chinese lunar day text ("初五"); on the first day of a lunar month, the month ("正月"). */
    public String getLunar() {
        if (lunar == null) {
            try {
                com.nlf.calendar.Lunar l = com.nlf.calendar.Solar.fromYmd(year, month, day).getLunar();
                lunar = l.getDay() == 1 ? l.getMonthInChinese() + "月" : l.getDayInChinese();
            } catch (RuntimeException e) {
                lunar = "";
            }
        }
        return lunar;
    }

    /** This date at the current time of day, in epoch milliseconds. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** This date at local midnight as a java.util.Calendar. */
    public java.util.Calendar toCalendar() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return year == now.get(java.util.Calendar.YEAR)
                && month == now.get(java.util.Calendar.MONTH) + 1
                && day == now.get(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    public int compareTo(Calendar o) {
        return Integer.compare(key(), o.key());
    }

    private int key() {
        return year * 10000 + month * 100 + day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).key() == key();
    }

    @Override
    public int hashCode() {
        return key();
    }

    /** "yyyyMMdd", month and day zero padded. */
    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%d%02d%02d", year, month, day);
    }

    /** One mark on a day: a label and its colour. */
    public static final class Scheme implements Serializable {
        private static final long serialVersionUID = 1L;
        private int shcemeColor;
        private String scheme;

        public Scheme() {
        }

        public Scheme(int color, String scheme) {
            this.shcemeColor = color;
            this.scheme = scheme;
        }

        public String getScheme() { return scheme; }
        public void setScheme(String scheme) { this.scheme = scheme; }
        public int getShcemeColor() { return shcemeColor; }
        public void setShcemeColor(int color) { this.shcemeColor = color; }
    }
}

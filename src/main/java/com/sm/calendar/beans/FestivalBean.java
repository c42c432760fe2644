package com.sm.calendar.beans;

/**
 * A festival: its name, its day ("yyyy.MM.dd"), an optional note on the days off, and its icon.
 */
public class FestivalBean {

    private final String name;
    private final String date;
    private final String holidayInfo;
    private final int icon;

    public FestivalBean(String name, String date, String holidayInfo, int icon) {
        this.name = name;
        this.date = date;
        this.holidayInfo = holidayInfo;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getHolidayInfo() {
        return holidayInfo;
    }

    public int getIcon() {
        return icon;
    }
}

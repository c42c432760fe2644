package com.sm.calendar.bean.calendar;

/** One city of assets/city.json: its name and weather code. */
public class CityBean {
    private String city_name;
    private String city_code;

    public String getCity_name() {
        return city_name;
    }

    public String getCity_code() {
        return city_code;
    }
}

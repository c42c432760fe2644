package com.jalbedor.weather.data;

public class Const {

    /** The weather server CityHelper loads from (live, daily and hourly weather per city). */
    public static final String HOST = "https://weather.example/";

    /** Cached weather younger than this (ms) is refreshed without showing the loading UI. */
    public static final long time_update = 30 * 60 * 1000;
}

/*
 * Holds a city's hourly forecast as a list of entries that can be sorted by temperature.
 */
package com.jalbedor.weather.data.bean.multi.hourly;

import com.jalbedor.weather.data.bean.BaseWeatherBean;

import java.io.Serializable;
import java.util.ArrayList;

/** Hourly forecast of one city: data.hourly[]. */
public class NewHoulyWeatherBean extends BaseWeatherBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private ArrayList<Hourly> hourly;

        public ArrayList<Hourly> getHourly() {
            return hourly;
        }
    }

    /** Ordered by temperature. */
    public static class Hourly implements Comparable<Hourly>, Serializable {
        private String temp;

        public String getTemp() {
            return temp;
        }

        @Override
        public int compareTo(Hourly other) {
            // Compares the temperatures as integers, so 5 sorts before 12, where text order would
            // put 12 first; a temp that is not a plain integer throws NumberFormatException.
            return Integer.compare(Integer.parseInt(temp), Integer.parseInt(other.temp));
        }
    }
}

/*
 * Holds a city's daily forecast as a list of entries, each with a day and a night temperature
 * stored as strings.
 */
package com.jalbedor.weather.data.bean.multi.daily;

import com.jalbedor.weather.data.bean.BaseWeatherBean;

import java.io.Serializable;
import java.util.List;

/** Daily forecast of one city: data.forecast[]. */
public class NewDailyWeatherBean extends BaseWeatherBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ForecastBean> forecast;

        public List<ForecastBean> getForecast() {
            return forecast;
        }
    }

    public static class ForecastBean implements Serializable {
        /**
         * Stored as text, so a caller has to convert them before doing any arithmetic.
         */
        private String tempDay;
        private String tempNight;

        public String getTempDay() {
            return tempDay;
        }

        public String getTempNight() {
            return tempNight;
        }
    }
}

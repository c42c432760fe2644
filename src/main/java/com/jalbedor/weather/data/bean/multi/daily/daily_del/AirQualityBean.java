/*
 * Holds one air-quality value for a city, reached through data and then aqi.
 */
package com.jalbedor.weather.data.bean.multi.daily.daily_del;

import com.jalbedor.weather.data.bean.BaseWeatherBean;

import java.io.Serializable;

/** Air quality of one city: data.aqi.value. */
public class AirQualityBean extends BaseWeatherBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private AqiBean aqi;

        public AqiBean getAqi() {
            return aqi;
        }
    }

    public static class AqiBean implements Serializable {
        /**
         * Stored as text, not as a number.
         */
        private String value;

        public String getValue() {
            return value;
        }
    }
}

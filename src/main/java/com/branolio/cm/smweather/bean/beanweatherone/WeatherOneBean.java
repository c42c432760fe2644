/*
 * Holds a parsed weather reply: the city name and a data block with two plain strings, yesterday's
 * entry and the list of daily entries. Every field is private with a getter only; nothing in these
 * classes sets them.
 */
package com.branolio.cm.smweather.bean.beanweatherone;

import java.util.List;

/** sojson weather reply: city, data.shidu/wendu, data.yesterday and data.forecast[] (index 0 today). */
public class WeatherOneBean {
    private String city;
    private DataBean data;

    public String getCity() {
        return city;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shidu;
        private String wendu;
        private ForecastBean yesterday;
        private List<ForecastBean> forecast;

        public String getShidu() {
            return shidu;
        }

        public String getWendu() {
            return wendu;
        }

        public ForecastBean getYesterday() {
            return yesterday;
        }

        public List<ForecastBean> getForecast() {
            return forecast;
        }

        public static class ForecastBean {
            private String week;
            /**
             * High and low are text; the forecast adapter pulls the number out with
             * TemperatureParser.extractNumber before it shows or scales them.
             */
            private String high;
            private String low;
            private String type;
            /**
             * The forecast adapter shows fx and fl on two lines of one text view.
             */
            private String fx;
            private String fl;

            public String getWeek() {
                return week;
            }

            public String getHigh() {
                return high;
            }

            public String getLow() {
                return low;
            }

            public String getType() {
                return type;
            }

            public String getFx() {
                return fx;
            }

            public String getFl() {
                return fl;
            }
        }
    }
}

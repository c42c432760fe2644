/*
 * Holds one city's live weather in a data block with a city part and a condition part, all values
 * as strings. Each level has getters only, and the toString methods produce a short one-line text.
 */
package com.jalbedor.weather.data.bean.current;

import com.jalbedor.weather.data.bean.BaseWeatherBean;

import java.io.Serializable;

/** Live weather of one city: data.city and data.condition. */
public class NewLiveWeatherBean extends BaseWeatherBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Prints null when data is null; otherwise it joins the city's and the condition's
        // toString output with a space.
        return "NewLiveWeatherBean{" + (data == null ? "null" : data.city + " " + data.condition) + "}";
    }

    public static class DataBean implements Serializable {
        private CityBean city;
        private ConditionBean condition;

        public CityBean getCity() {
            return city;
        }

        public ConditionBean getCondition() {
            return condition;
        }
    }

    public static class CityBean implements Serializable {
        private String secondaryname;

        public String getSecondaryname() {
            return secondaryname;
        }

        @Override
        public String toString() {
            // Prints only secondaryname, which may itself be null.
            return secondaryname;
        }
    }

    public static class ConditionBean implements Serializable {
        private String condition;
        private String conditionId;
        private String temp;
        private String humidity;
        private String windDir;
        private String windLevel;
        private String updatetime;

        public String getCondition() {
            return condition;
        }

        public String getConditionId() {
            return conditionId;
        }

        public String getTemp() {
            return temp;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindLevel() {
            return windLevel;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        @Override
        public String toString() {
            // Joins condition, temp with a degree sign, and updatetime; a null field prints as the
            // word null.
            return condition + " " + temp + "° " + updatetime;
        }
    }
}

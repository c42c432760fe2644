/*
 * Both nested classes are Serializable. There are no setters or constructors, so each getter
 * returns null when the JSON lacks that part.
 */
package com.jalbedor.weather.data.bean.multi.life;

import com.jalbedor.weather.data.bean.BaseWeatherBean;

import java.io.Serializable;
import java.util.List;

/** Traffic limits of one city: data.limit[].prompt. */
public class CarLimitBean extends BaseWeatherBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Null or empty when a city has no limits. Callers walking data.limit[].prompt need a
         * check at each step.
         */
        private List<LimitBean> limit;

        public List<LimitBean> getLimit() {
            return limit;
        }
    }

    public static class LimitBean implements Serializable {
        private String prompt;

        public String getPrompt() {
            return prompt;
        }
    }
}

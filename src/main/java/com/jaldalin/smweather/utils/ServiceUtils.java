package com.jaldalin.smweather.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.bean.multi.daily.daily_del.AirQualityBean;
import com.jalbedor.weather.data.helper.CityHelper;
import com.jalbedor.weather.data.utils.ToolUtil;
import com.jalbedor.weather.data.utils.WeatherUtil;

import java.util.List;

/**
 * The weather the services show, read from CityHelper's cache: the first saved city's (the one
 * the weather tab opens with) JSON under "live" and "air" in the SharedPreferences file named
 * after the city.
 */
public class ServiceUtils {

    /** The first saved city's cached live weather, null when there is none. */
    public static NewLiveWeatherBean getLiveWeatherBean(Context context) {
        return getLiveWeatherBean(context, getCity());
    }

    /** The city's cached live weather, null when there is none. */
    public static NewLiveWeatherBean getLiveWeatherBean(Context context, String city) {
        String json = city == null ? null : ToolUtil.getData(context, city, "live", null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        NewLiveWeatherBean bean = new Gson().fromJson(json, NewLiveWeatherBean.class);
        if (bean == null || bean.getData() == null || bean.getData().getCondition() == null) {
            return null;
        }
        return bean;
    }

    /** The first saved city's air-quality level (优, 良, 轻度 ... 爆表), "" when none is cached. */
    public static String getAQIInfo(Context context) {
        String city = getCity();
        String json = city == null ? null : ToolUtil.getData(context, city, "air", null);
        if (TextUtils.isEmpty(json)) {
            return "";
        }
        AirQualityBean bean = new Gson().fromJson(json, AirQualityBean.class);
        if (bean == null || bean.getData() == null || bean.getData().getAqi() == null) {
            return "";
        }
        return WeatherUtil.getQuality(bean.getData().getAqi().getValue());
    }

    private static String getCity() {
        List<String> citys = CityHelper.getInstance().getCitysInCache();
        return citys.isEmpty() ? null : citys.get(0);
    }
}

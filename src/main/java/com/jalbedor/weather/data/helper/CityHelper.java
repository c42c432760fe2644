package com.jalbedor.weather.data.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.google.common.eventbus.Subscribe;
import com.jalbedor.city.event.EventBus;
import com.google.gson.Gson;
import com.jalbedor.weather.data.Const;
import com.jalbedor.weather.data.bean.BaseWeatherBean;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.bean.multi.daily.NewDailyWeatherBean;
import com.jalbedor.weather.data.bean.multi.daily.daily_del.AirQualityBean;
import com.jalbedor.weather.data.bean.multi.hourly.NewHoulyWeatherBean;
import com.jalbedor.weather.data.callback.CityDataCallBack;
import com.jalbedor.weather.data.utils.ToolUtil;
import com.sm.calendar.http.ServerSetting;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The saved cities (their order and the located one, in SharedPreferences "citys") and each
 * city's weather: fetched from Const.HOST, cached as JSON in the SharedPreferences file named
 * after the city (keys "live", "daily", "hourly", "air", and "time" of the last live update).
 */
public class CityHelper {

    private static final String FILE = "citys";
    private static final String KEY_CITYS = "city";
    private static final String KEY_LOCATION = "location";

    private static CityHelper instance;

    private Context context;
    private ArrayList<String> citys = new ArrayList<>();
    private String locationCity;

    public static synchronized CityHelper getInstance() {
        if (instance == null) {
            instance = new CityHelper();
            instance.init(Utils.getApp());
            EventBus.getDefault().register(instance);
        }
        return instance;
    }

    /** Reads the saved cities. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        citys = new ArrayList<>();
        List<String> saved = ToolUtil.getCityList(this.context, FILE, KEY_CITYS);
        if (saved != null) {
            citys.addAll(saved);
        }
        locationCity = ToolUtil.getData(this.context, FILE, KEY_LOCATION, null);
    }

    /** The saved city names in their order; the list itself, so changes to it are saved by save(). */
    public ArrayList<String> getCitysInCache() {
        return citys;
    }

    public void addCity(String city) {
        if (!citys.contains(city)) {
            citys.add(city);
        }
    }

    public void save() {
        ToolUtil.saveCityList(context, FILE, KEY_CITYS, citys);
        ToolUtil.saveData(context, FILE, KEY_LOCATION, locationCity);
    }

    /** The located city, or null when none was located. */
    public String getLocationCity() {
        return locationCity;
    }

    /** The located city leads the list. */
    public void setLocationCity(String city) {
        locationCity = city;
        citys.remove(city);
        citys.add(0, city);
        save();
    }

    /** Takes the order of the given cities' weather as the list's order, and saves it. */
    public void updateCitys(List<NewLiveWeatherBean> cityList) {
        citys.clear();
        for (NewLiveWeatherBean bean : cityList) {
            citys.add(bean.getData().getCity().getSecondaryname());
        }
        save();
    }

    /**
     * CityActivity's delete ("updatedotdeletecity" + name) is saved once the posting click is done,
     * as its list (this one) drops the city after posting.
     */
    @Subscribe
    public void onEvent(String event) {
        if (event.startsWith("updatedotdeletecity")) {
            final String city = event.substring("updatedotdeletecity".length());
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    citys.remove(city);
                    save();
                }
            });
        }
    }

    /** When the city's live weather was last fetched (ms), 0 if never. */
    public long getTime(String city) {
        return Long.parseLong(ToolUtil.getData(context, city, "time", "0"));
    }

    /**
     * Fetches the city's live weather, and with requestAll its daily and hourly forecast and its
     * air quality too. Each one fetched is cached and handed to the callback on the main thread;
     * each failure (no answer, an error answer) calls cityDataFailed.
     */
    public void loadCityData(String city, boolean requestAll, CityDataCallBack callBack) {
        load(city, "live", NewLiveWeatherBean.class, callBack);
        if (requestAll) {
            load(city, "daily", NewDailyWeatherBean.class, callBack);
            load(city, "hourly", NewHoulyWeatherBean.class, callBack);
            load(city, "air", AirQualityBean.class, callBack);
        }
    }

    /** The widget shows the live weather only. */
    public void loadDataForWidget(String city, CityDataCallBack callBack) {
        loadCityData(city, false, callBack);
    }

    private void load(final String city, final String kind, final Class<? extends BaseWeatherBean> type,
                      final CityDataCallBack callBack) {
        HttpUrl url = HttpUrl.get(Const.HOST).newBuilder()
                .addPathSegments("weather/" + kind)
                .addQueryParameter("city", city)
                .build();
        ServerSetting.client().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                post(null, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                BaseWeatherBean bean = null;
                if (response.isSuccessful()) {
                    try {
                        bean = new Gson().fromJson(json, type);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                post(bean, json);
            }

            private void post(final BaseWeatherBean bean, final String json) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (bean == null) {
                            callBack.cityDataFailed();
                            return;
                        }
                        ToolUtil.saveData(context, city, kind, json);
                        if (bean instanceof NewLiveWeatherBean) {
                            ToolUtil.saveData(context, city, "time", String.valueOf(System.currentTimeMillis()));
                        }
                        callBack.cityDataSuccessed(bean);
                    }
                });
            }
        });
    }
}

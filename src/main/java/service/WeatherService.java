package service;

import com.branolio.cm.smweather.bean.beanweatherone.WeatherOneBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** sojson weather by city code, relative to http://t.weather.sojson.com/. */
public interface WeatherService {

    @GET("api/weather/city/{city_code}")
    Call<WeatherOneBean> getWeather(@Path("city_code") String cityCode);
}

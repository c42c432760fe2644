package api;

import com.branolio.cm.smweather.bean.beanweatherone.WeatherOneBean;

import http.HttpCall;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** sojson weather by city name, relative to https://www.sojson.com/open/. */
public interface WeatherApi {

    @GET("api/weather/json.shtml")
    HttpCall<WeatherOneBean> getWeather(@Query("city") String cityName);
}

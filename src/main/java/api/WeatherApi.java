package api;

import com.branolio.cm.smweather.bean.beanweatherone.WeatherOneBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** sojson weather by city name, relative to https://www.sojson.com/open/. */
public interface WeatherApi {

    @GET("api/weather/json.shtml")
    Call<WeatherOneBean> getWeather(@Query("city") String cityName);
}

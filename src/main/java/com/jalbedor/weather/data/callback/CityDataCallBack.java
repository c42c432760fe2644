/*
 * Receives the result of loading a city's weather: either the loaded bean or a failure.
 */
package com.jalbedor.weather.data.callback;

import com.jalbedor.weather.data.bean.BaseWeatherBean;

public interface CityDataCallBack {

    void cityDataSuccessed(BaseWeatherBean bean);

    void cityDataFailed();
}

/*
 * Defines what a weather screen must provide: a loading indicator that takes a state, a message
 * and a visibility flag, and a way to display the weather bean.
 */
package com.jalbedor.weather.data.callback;

import com.jalbedor.weather.data.bean.BaseWeatherBean;
import com.jalbedor.weather.data.bean.LoadBean;

public interface WeatherViewInterface {

    void showLoadingUI(LoadBean.LoadingState state, String desc, boolean isShowLoadingUI);

    void showWeatherView(BaseWeatherBean bean);
}

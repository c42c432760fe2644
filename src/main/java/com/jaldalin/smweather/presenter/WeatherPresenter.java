/*
 * Drives a weather view for one city: loadData may show an updating state, then asks CityHelper to
 * fetch the city's data with this object as the callback. The success or failure callback then
 * pushes the result and a finished or failed state to the attached view. The isShowLoadingUI flag
 * set in loadData is reused by both callbacks, so all three loading messages agree on whether the
 * loading UI is visible.
 */
package com.jaldalin.smweather.presenter;

import android.util.Log;

import com.jalbedor.weather.data.callback.CityDataCallBack;
import com.jalbedor.weather.data.callback.WeatherViewInterface;
import com.jalbedor.weather.data.bean.LoadBean;
import com.jalbedor.weather.data.bean.BaseWeatherBean;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.Const;
import com.jalbedor.weather.data.presenter.BasePresenter;
import com.jalbedor.weather.data.helper.CityHelper;
import com.jaldalin.smweather.utils.LogUtil;
import com.jalbedor.weather.data.utils.NetWorkUtils;
import com.jalbedor.weather.data.utils.ToolUtil;
import com.sm.calendar.CalendarApplication;

import java.text.SimpleDateFormat;

/**
 * api接口调用及逻辑处理
 */
public class WeatherPresenter extends BasePresenter<WeatherViewInterface> implements CityDataCallBack {
    public String mCity;
    private boolean mRequestAllData = true;
    private boolean isShowLoadingUI;
    public WeatherPresenter(String city) {
        this.mCity = city;
    }

    public WeatherPresenter(String city, boolean requestAllData) {
        this.mCity = city;
        this.mRequestAllData = requestAllData;
    }

    @Override
    public void loadData() {
        if (NetWorkUtils.getInstance(CalendarApplication.getAppContext()).isNetWorkConnection()){
            if (getView() != null){
                long time = CityHelper.getInstance().getTime(mCity);
                Log.i("erictest","上次更新时间"+new SimpleDateFormat("yyyy/MM/dd hh:mm").format(time));
                // Shows the loading UI only when the last stored update is older than
                // Const.time_update milliseconds; without network the flag keeps its earlier
                // value, false at first.
                if (System.currentTimeMillis() - time > Const.time_update){
                    isShowLoadingUI = true;
                }else {
                    isShowLoadingUI = false;
                }
                getView().showLoadingUI(LoadBean.LoadingState.LOAD_START,"正在更新",isShowLoadingUI);
            }
        }
        // Runs even with no network or no attached view, so the callbacks may fire while getView()
        // is null; they check for that.
        CityHelper.getInstance().loadCityData(mCity,mRequestAllData, this);
    }

    @Override
    public void cityDataSuccessed(BaseWeatherBean weatherBean) {
        LogUtil.log("getView+++"+String.valueOf(getView()));
        // Saving happens before the view check, so fetched data is stored even after the view has
        // been detached.
        CityHelper.getInstance().save();
        if (getView() != null){
            getView().showWeatherView(weatherBean);
            // Only live-weather beans produce the finished message; other bean types update the
            // view but leave the loading state as it was.
            if (weatherBean instanceof NewLiveWeatherBean){
                NewLiveWeatherBean newLiveWeatherBean = ((NewLiveWeatherBean)weatherBean);
                Log.i("erictest",newLiveWeatherBean.toString());
                int updateTime = ToolUtil.getUpdateTime(newLiveWeatherBean.getData().getCondition().getUpdatetime());
                getView().showLoadingUI(LoadBean.LoadingState.LOAD_FINISHED,"更新成功!"+updateTime+"分钟前发布",isShowLoadingUI);
            }
        }
    }

    @Override
    public void cityDataFailed() {
        if (getView() != null){
            getView().showLoadingUI(LoadBean.LoadingState.LOAD_FAILED,"更新失败",isShowLoadingUI);
        }
    }

    public void loadWidgetData() {
        CityHelper.getInstance().loadDataForWidget(mCity, this);
    }
}

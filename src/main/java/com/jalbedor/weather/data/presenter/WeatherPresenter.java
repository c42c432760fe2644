/*
 * Loads weather for one city through CityHelper and drives an attached WeatherViewInterface.
 * loadData first decides whether the loading UI should be visible, then starts the load with this
 * presenter as the callback. The success or failure callback later reports the result to the view
 * using that same decision. Because the view can disappear at any time, each step checks getView
 * again.
 */
package com.jalbedor.weather.data.presenter;

import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.jalbedor.weather.data.Const;
import com.jalbedor.weather.data.bean.BaseWeatherBean;
import com.jalbedor.weather.data.bean.LoadBean;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.callback.CityDataCallBack;
import com.jalbedor.weather.data.callback.WeatherViewInterface;
import com.jalbedor.weather.data.helper.CityHelper;
import com.jalbedor.weather.data.utils.NetWorkUtils;
import com.jalbedor.weather.data.utils.ToolUtil;

import java.text.SimpleDateFormat;

public class WeatherPresenter extends BasePresenter<WeatherViewInterface> implements CityDataCallBack {

    public WeatherPresenter(String city){
        this.mCity = city;
    }

    public WeatherPresenter(String city,boolean requestAllData){
        this.mCity = city;
        this.mRequestAllData = requestAllData;
    }

    public String mCity;
    /**
     * Defaults to true when the one-argument constructor is used, and is passed to CityHelper with
     * each load.
     */
    private boolean mRequestAllData = true;


    /**
     * Set in loadData and reused by the later callbacks. When loadData skips the check because
     * there is no network, the value from the previous load is used, which is false at first.
     */
    private boolean isShowLoadingUI;

    public void loadWidgetData(){
        CityHelper.getInstance().loadDataForWidget(mCity,this);
    }

    @Override
    public void loadData() {
        if (NetWorkUtils.getInstance(Utils.getApp()).isNetWorkConnection()){
            //有网络直接调用
            if (getView() != null) {

                long lastTime = CityHelper.getInstance().getTime(mCity);
                SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd hh:mm");
                Log.i("erictest","上次更新时间"+sf.format(lastTime));
                long current = System.currentTimeMillis();

                // Both values are in milliseconds, so time_update is a gap in milliseconds; only
                // data older than that gap shows the loading UI.
                if (current - lastTime > Const.time_update){
                    isShowLoadingUI = true;
                }else {
                    isShowLoadingUI = false;
                }

                getView().showLoadingUI(LoadBean.LoadingState.LOAD_START, "正在更新", isShowLoadingUI);
            }
        }

        // Runs even when there is no network or no view, and passes this presenter as the
        // callback.
        CityHelper.getInstance().loadCityData(mCity,mRequestAllData,this);
    }

    @Override
    public void cityDataSuccessed(BaseWeatherBean weatherBean) {
        CityHelper.getInstance().save();
        if (getView() != null) {
            // A failure inside the view is only logged, so the finished state below is still sent.
            try {
                getView().showWeatherView(weatherBean);
            }catch (Exception e){
                e.printStackTrace();
            }

            // Only a live-weather bean ends the loading UI with a success message; other bean
            // types leave it in the started state.
            if (weatherBean instanceof NewLiveWeatherBean) {
                NewLiveWeatherBean liveWeatherBean = (NewLiveWeatherBean) weatherBean;
                Log.i("erictest",liveWeatherBean.toString());
                int minutesAgo = ToolUtil.getUpdateTime(liveWeatherBean.getData().getCondition().getUpdatetime());
                getView().showLoadingUI(LoadBean.LoadingState.LOAD_FINISHED, "更新成功!"+minutesAgo+"分钟前发布",isShowLoadingUI);
            }
        }

    }

    @Override
    public void cityDataFailed() {
        if (getView() != null) {
            getView().showLoadingUI(LoadBean.LoadingState.LOAD_FAILED, "更新失败",isShowLoadingUI);
        }
    }

}

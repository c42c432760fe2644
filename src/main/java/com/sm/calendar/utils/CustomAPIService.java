/*
 * Declares a Retrofit call that posts a WebRequest as its JSON body and returns the app switch
 * configuration.
 */
package com.sm.calendar.utils;

import com.eric.commonlibrary.bean.WebRequest;
import com.sm.calendar.AppSwitchConfigInfoBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomAPIService {

    /**
     * Relative path, resolved against the base URL of the Retrofit instance that builds this
     * service.
     */
    @POST("api/wifiTask/getAppSwtichConfig")
    Call<AppSwitchConfigInfoBean> getOpenADRequest(@Body WebRequest webRequest);
}

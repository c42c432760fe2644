/*
 * Shows current weather and a multi-day forecast for one city code, fetched over HTTP with
 * Retrofit. On view creation the views are bound, the background is set by time of day, the stored
 * city code is read, and a request goes out. With no stored code, initData looks up the first
 * cached city name in the bundled city.json and saves its code. Tapping the location icon opens a
 * city picker whose result, matched by request code 1, goes through the same asset lookup before
 * reloading; responses arrive on the main thread, fill weatherBean and redraw the views from it.
 */
package com.sm.calendar.video.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldaria.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.branolio.cm.smweather.bean.beanweatherone.WeatherOneBean;
import com.sm.calendar.base.ui.view.BaseFragment;
import com.sm.calendar.bean.calendar.CityBean;
import com.jalbedor.city.ui.SearchCityActivity;
import com.jalbedor.weather.data.helper.CityHelper;
import com.sm.calendar.http.ServerSetting;

import adapter.WeatherForecastAdapter;


import toast.ToastUtil;

import citystore.CityCodeStore;

import permission.PermissionUtil;


import service.WeatherService;

import util.TemperatureParser;
import util.TimeRangeUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Weather screen for one city. It restores the stored city code, loads the weather for it, and
 * reloads whenever a city is picked in SearchCityActivity.
 */
public class VideoFragment extends BaseFragment implements PermissionUtil.PermissionCallback {
    /**
     * Held weakly so a network callback that outlives the activity finds null instead of keeping
     * it alive, and onResponse checks for that. It is set in bindViews, so every other method
     * relies on bindViews having run first.
     */
    private WeakReference<FragmentActivity> activityRef;

    /**
     * Log tag shared by both permission-denied callbacks.
     */
    private static final String LOCATION_TAG = "定位";

    TextView temperatureText;
    TextView cityNameText;
    TextView weatherTypeText;
    LinearLayout backgroundLayout;
     TextView humidityText;
     TextView bodyTemperatureText;
    TextView humidityValueText;
    TextView bodyTemperatureValueText;
    LinearLayout mainLayout;
    ImageView locationIcon;
    //存储和展示天气日排行
    RecyclerView forecastRecyclerView;
    TextView dressingTitleText;
    TextView dressingText;
    TextView uvTitleText;
    TextView uvText;
    TextView carWashingTitleText;
    TextView carWashingText;
    TextView travelTitleText;
    TextView travelText;
    TextView fluTitleText;
    TextView fluText;
    TextView sportTitleText;
    TextView sportText;
    TextView windDirectionText;
    TextView windSpeedText;
    TextView feelsLikeText;
    TextView pm25Text;
    TextView humidityDetailText;
    TextView pm10Text;
    TextView visibilityText;
    TextView so2Text;
    TextView pressureText;
    TextView no2Text;

    /**
     * Bounds of the current forecast's temperatures, rewritten by computeTemperatureRange on each
     * load and passed to the forecast adapter.
     */
    private int maxTemperature;
    private int minTemperature;
    /**
     * The only result code onActivityResult accepts from the city picker; any other result, such
     * as a cancel, is ignored.
     */
    private int pickCityResultCode = Activity.RESULT_OK;
    /**
     * Replaced on each read of city.json and then holds the whole parsed asset list.
     */
    private List<CityBean> cityList = new ArrayList<>();

    /**
     * Code sent in each weather request. It comes from CityCodeStore in bindViews and is
     * overwritten only when a city name lookup matches; with no match it keeps its previous value.
     */
    private String cityCode;
    /**
     * Latest response body; updateWeatherViews reads it, so it must be assigned before that call.
     */
    private WeatherOneBean weatherBean;

    //选择的城市名
    private String pickedCityName;
    /**
     * Request code 1 here must match the check in onActivityResult.
     */
    private View.OnClickListener locationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(activityRef.get(), SearchCityActivity.class);
            startActivityForResult(intent, 1);
        }
    };
    /**
     * The arguments Bundle is empty and nothing in the fragment reads it.
     */
    public static VideoFragment newInstance() {

        Bundle args = new Bundle();

        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the activity_main layout, whose ids bindViews looks up.
        return inflater.inflate(R.layout.activity_main,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //findView
        bindViews(view);
        //初始化占位数据
        initPlaceholders();
        //加载天气背景
        updateBackgroundByTime();
        //开始联网
        isPrepared = true;
        // initData may already request weather through findCityCode. The load below still runs
        // with cityCode as initData left it, so when a city is found two requests go out.
        initData();
        loadWeather(cityCode);

    }

    private void bindViews(View view) {
        activityRef = new WeakReference<>(getActivity());
        locationIcon = view.findViewById(R.id.iv_location);
        temperatureText = view.findViewById(R.id.tv_tempreture);
        cityNameText = view.findViewById(R.id.tv_city);
        weatherTypeText = view.findViewById(R.id.tv_tianqi);
        humidityText = view.findViewById(R.id.tv_shidu);
        humidityValueText = view.findViewById(R.id.tv_shidusize);
        bodyTemperatureText = view.findViewById(R.id.tv_bodytem);
        bodyTemperatureValueText = view.findViewById(R.id.tv_bodytemsize);

        forecastRecyclerView = view.findViewById(R.id.weather_recylclerview);
        mainLayout = view.findViewById(R.id.ll_main);
        dressingTitleText = view.findViewById(R.id.tv_dressing);
        dressingText = view.findViewById(R.id.tv_dressing_text);
        uvTitleText = view.findViewById(R.id.tv_uv);
        uvText = view.findViewById(R.id.tv_uv_text);
        carWashingTitleText = view.findViewById(R.id.tv_car_washing);
        carWashingText = view.findViewById(R.id.tv_car_washing_text);
        travelTitleText = view.findViewById(R.id.tv_travel);
        travelText = view.findViewById(R.id.tv_travel_text);
        fluTitleText = view.findViewById(R.id.tv_flu);
        fluText = view.findViewById(R.id.tv_flu_text);
        sportTitleText = view.findViewById(R.id.tv_sport);
        sportText = view.findViewById(R.id.tv_sport_text);
        windDirectionText = view.findViewById(R.id.tv_winddirection);
        windSpeedText = view.findViewById(R.id.tv_windspeed);
        feelsLikeText = view.findViewById(R.id.tv_feels_like);
        pm25Text = view.findViewById(R.id.tv_pm25);
        humidityDetailText = view.findViewById(R.id.tv_humidity);
        pm10Text = view.findViewById(R.id.tv_pm10);
        visibilityText = view.findViewById(R.id.tv_visibility);
        so2Text = view.findViewById(R.id.tv_so2);
        pressureText = view.findViewById(R.id.tv_pressure);
        no2Text = view.findViewById(R.id.tv_no2);
        backgroundLayout = view.findViewById(R.id.ll_main_bg);
        // Stays hidden until onResponse receives a body that has data.
        mainLayout.setVisibility(View.INVISIBLE);
        locationIcon.setOnClickListener(locationClickListener);
        // Read only after activityRef is set, because the activity is passed to the store. A null
        // result is what makes initData fall back to a city name lookup.
        cityCode = CityCodeStore.getCityCode(activityRef.get());
    }

    private void initPlaceholders() {
    }
    /**
     * Reads the whole city.json asset into one string, parses it as a list of CityBean and takes
     * the first entry whose city_name equals cityName exactly. A match replaces cityCode and saves
     * it; with no match the request at the end reuses whatever cityCode held. Any exception,
     * including a missing asset, malformed JSON or a null cityName with a non-empty list, is only
     * logged, and then no request is made.
     */
    public void findCityCode(String cityName){
        try (InputStream is = activityRef.get().getAssets().open("city.json")) {
            InputStreamReader inputStreamReader = new InputStreamReader(is,"utf-8");
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuffer sb = new StringBuffer("");
            String line;
            while((line = reader.readLine())!=null){
                sb.append(line).append("\n");
            }
            Gson gson = new Gson();
            cityList = gson.fromJson(sb.toString(),new TypeToken<List<CityBean>>(){}.getType());
            // Gson returns null for empty input, hence the null check before the scan.
            if (cityList!=null&&cityList.size()>0){
                for (int i = 0;i<cityList.size();i++){
                    if (cityName.equals(cityList.get(i).getCity_name())){
                        cityCode = cityList.get(i).getCity_code();
                        CityCodeStore.saveCityCode(activityRef.get(), cityCode);
                        break;
                    }
                }
            }
            loadWeather(cityCode);
        }catch (Exception e){
            Log.d("readFromAssets",e.toString());
        }
    }

    /**
     * A new Retrofit client is built on each call. Its callback executor posts to the main looper,
     * so onResponse and onFailure run on the UI thread and may touch views directly. The request
     * is asynchronous: this method returns before any result, and overlapping calls can finish in
     * either order, each overwriting weatherBean.
     */
    public void loadWeather(String cityCode){
        Retrofit retrofit = new Retrofit.Builder().client(ServerSetting.client())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .baseUrl("http://t.weather.sojson.com/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        WeatherService weatherService = retrofit.create(WeatherService.class);
        Call<WeatherOneBean> weatherCall = weatherService.getWeather(cityCode);
        weatherCall.enqueue(new Callback<WeatherOneBean>() {
                        @Override
                        public void onResponse(Call<WeatherOneBean> call, Response<WeatherOneBean> response) {
                            // A null response, or one that comes after the activity is gone,
                            // changes nothing on screen. A null body or null data shows a toast,
                            // and the layout stays as it was.
                            if (response != null && activityRef.get() != null) {
                                // Retrofit's body() is null for a non-2xx status, so an HTTP error
                                // also ends in the first toast.
                                weatherBean = response.body();
                                if (weatherBean == null){
                                    ToastUtil.show(activityRef.get(),"数据没有了哦");
                                } else {
                                    if (weatherBean.getData() != null) {
                                        mainLayout.setVisibility(View.VISIBLE);
                                        updateWeatherViews();
                                    } else {
                                        ToastUtil.show(activityRef.get(),"获取天气数据失败");
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<WeatherOneBean> call, Throwable t) {
                            // A network or conversion failure is only logged; the screen keeps its
                            // last content, or stays hidden if nothing has loaded yet.
                            Log.e("获取天气失败", t.toString());
                        }
                    });
    }



    /**
     * Builds a time-only Date by formatting now as HH:mm:ss and parsing it back, so it shares a
     * base day with the parsed window bounds and TimeRangeUtil compares clock times alone. For
     * example, 17:30:00 falls in the second window and picks the dusk background. If no window
     * matches, or parsing fails, the layout's own background stays.
     */
    private void updateBackgroundByTime() {
        try {
            //获取系统当前时间
            Date d = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String timeText = sdf.format(d);
            //跟具时间更新背景

            Date currentTime = new SimpleDateFormat("HH:mm:ss").parse(timeText);

            // Windows are tried in order, day, then dusk, then night, and the first match wins.
            if (TimeRangeUtil.isInRange(currentTime, new SimpleDateFormat("HH:mm:ss").parse("00:00:01"), new SimpleDateFormat("HH:mm:ss").parse("16:00:00")))
            {
               backgroundLayout.setBackgroundResource(R.mipmap.bg_day);
            } else if (TimeRangeUtil.isInRange(currentTime, new SimpleDateFormat("HH:mm:ss").parse("16:00:01"), new SimpleDateFormat("HH:mm:ss").parse("19:00:00"))) {
                backgroundLayout.setBackgroundResource(R.mipmap.bg_dusk);
            } else if (TimeRangeUtil.isInRange(currentTime, new SimpleDateFormat("HH:mm:ss").parse("19:00:01"), new SimpleDateFormat("HH:mm:ss").parse("23:59:59"))) {
                backgroundLayout.setBackgroundResource(R.mipmap.bg_night);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // With no stored code yet, the tab opens on the first saved city (上海市 after the
        // first launch); findCityCode stores its code for later starts.
        List<String> citys = CityHelper.getInstance().getCitysInCache();
        // A stored code skips the lookup entirely, and a null or empty cache leaves cityCode null.
        if (cityCode == null && citys != null && !citys.isEmpty()) {
            findCityCode(citys.get(0));
        }
    }

    private void updateWeatherViews() {
        // Needs weatherBean set and activityRef alive, which onResponse checks before calling. The
        // forecast list must have at least one entry, because entry 0 is read as today.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityRef.get());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        forecastRecyclerView.setLayoutManager(linearLayoutManager);
        DisplayMetrics dm = new DisplayMetrics();
        activityRef.get().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Screen width divided by six goes to the adapter; a 1080-pixel-wide screen passes 180.
        final int width = dm.widthPixels;
        //判断天气是否为空
        if (weatherBean.getData() == null) {
            mainLayout.setVisibility(View.INVISIBLE);
        } else {
             // computeTemperatureRange must run before the adapter is built, since the adapter
             // receives the max and min it writes into the fields.
             mainLayout.setVisibility(View.VISIBLE);
             //动态展示天气列表
             List<WeatherOneBean.DataBean.ForecastBean> forecast = weatherBean.getData().getForecast();
             //找出最高和最低温度
             computeTemperatureRange(forecast);
             //展示预报天气
             forecastRecyclerView.setAdapter(new WeatherForecastAdapter(activityRef.get(),forecast,maxTemperature,minTemperature,width/6));
              //今天天气基本数据实例化
             cityNameText.setText(weatherBean.getCity());
             //获取气温
             WeatherOneBean.DataBean.ForecastBean todayForecast = weatherBean.getData().getForecast().get(0);
             String  highText = todayForecast.getHigh();
             // The high text must contain the character 温 followed by more text. Otherwise the
             // split has length 1 and highParts[1] throws.
             String[] highParts = highText.split("温");
             // Only the text between the first and any second 温 is shown; anything after a second
             // 温 is dropped.
             temperatureText.setText(highParts[1]);
             weatherTypeText.setText(todayForecast.getType());
             windDirectionText.setText(todayForecast.getFx());
             windSpeedText.setText(todayForecast.getFl());
             humidityValueText.setText(weatherBean.getData().getShidu());
             // A null wendu would show as the text null followed by the ℃ sign, since string
             // concatenation does not reject null.
             bodyTemperatureValueText.setText(weatherBean.getData().getWendu()+"\u2103");
        }
    }



    /**
     * Both bounds start afresh on each load, so the range covers only this forecast. Each value is
     * compared as a double and then cast, which truncates toward zero. For example, highs of 30.5 and 28 give a max of 30, and a low of -3.7
     * gives a min of -3.
     */
    private void computeTemperatureRange(List<WeatherOneBean.DataBean.ForecastBean> forecastList) {
        // Starting at the extremes lets the first entry set both bounds; an empty list leaves them
        // at Integer.MIN_VALUE and Integer.MAX_VALUE.
        maxTemperature = Integer.MIN_VALUE;
        minTemperature = Integer.MAX_VALUE;
        for (int i = 0;i< forecastList.size(); i++) {
            String high = forecastList.get(i).getHigh();
            String low = forecastList.get(i).getLow();
            // If extractNumber returns something that is not a number, parseDouble throws and
            // updateWeatherViews stops before the adapter and texts are set.
            double highValue = Double.parseDouble(TemperatureParser.extractNumber(high));
            double lowValue = Double.parseDouble(TemperatureParser.extractNumber(low));
            // The int bound is widened to double for the test, so after a 30.5 high was stored as
            // 30, a later 30.2 still passes and stores 30 again.
            if (maxTemperature < highValue) {
                maxTemperature = (int) highValue;
            }
            if (minTemperature > lowValue) {
                minTemperature = (int) lowValue;
            }
        }
    }


    //选择城市后返回的地址
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. The lookup repeats findCityCode's scan,
        // but the load at the end sits outside the try, so it runs even when reading or parsing
        // city.json fails, using the previous cityCode.
        if (requestCode == 1 && resultCode == pickCityResultCode ) {
            // Assumes the picker returned an Intent; this line is outside the try, so a null data
            // throws here. A null extra only fails inside the try, where it is logged.
            pickedCityName = data.getStringExtra("city");
            //发起网络请求
            try (InputStream is = activityRef.get().getAssets().open("city.json")) {
                InputStreamReader inputStreamReader = new InputStreamReader(is,"utf-8");
                BufferedReader reader = new BufferedReader(inputStreamReader);
                StringBuffer sb = new StringBuffer("");
                String line;
                while((line = reader.readLine())!=null){
                    sb.append(line).append("\n");
                }
                Gson gson = new Gson();
                cityList = gson.fromJson(sb.toString(),new TypeToken<List<CityBean>>(){}.getType());
                if (cityList!=null&&cityList.size()>0){
                    for (int i = 0;i<cityList.size();i++){
                        if (pickedCityName.equals(cityList.get(i).getCity_name())){
                            cityCode = cityList.get(i).getCity_code();
                            CityCodeStore.saveCityCode(activityRef.get(), cityCode);
                            break;
                        }
                    }
                }
            }catch (Exception e){
                Log.d("readFromAssets",e.toString());
            }
            loadWeather(cityCode);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denied permissions are only logged, for both the one-time and the permanent case, and
        // the screen does not change.
        Log.i(LOCATION_TAG, "获取失败的权限" + perms);
    }
    @Override
    public void onPermissionsDeniedForever(int requestCode, List<String> perms) {
        Log.i(LOCATION_TAG, "获取失败的权限" + perms);
    }
}

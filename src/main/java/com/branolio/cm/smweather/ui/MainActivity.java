/*
 * Shows a weather screen for one city. On creation it wires up the views, asks for location and
 * storage permissions, picks a day, dusk or night background from the clock, and fetches weather
 * for the saved city (default "上海") through Retrofit. A successful response is rendered by
 * showWeather, which merges yesterday into the forecast list, computes the temperature range for
 * the horizontal forecast list and fills the header texts. Tapping the location icon opens
 * SearchCityActivity, and a picked city replaces cityName and triggers a fresh load. The back key
 * needs two presses within one second to close the screen.
 */
package com.branolio.cm.smweather.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branolio.cm.smweather.bean.beanweatherone.WeatherOneBean;
import com.jalbedor.city.ui.SearchCityActivity;

import adapter.WeatherForecastAdapter;

import api.WeatherApi;

import com.sm.calendar.http.ServerSetting;
import com.sm.calendar.utils.SPUtil;
import util.TemperatureParser;
import util.TimeRangeUtil;

import toast.ToastUtil;

import permission.PermissionUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import weather.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MainActivity extends Activity implements PermissionUtil.PermissionCallback {


    /**
     * Log tag shared by both permission callbacks.
     */
    private static final String LOCATION_TAG = "定位";
    /**
     * 位置图标
     */
    ImageView locationImage;
    /**
     * 温度
     */
    TextView temperatureText;
    /**
     * 城市名
     */
    TextView cityText;
    /**
     * 天气
     */
    TextView weatherText;
    /**
     * 湿度
     */
    TextView humidityLabel;
    /**
     * 湿度size
     */
    TextView humidityText;
    /**
     * 体感温度
     */
    TextView bodyTempLabel;
    /**
     * 体感温度size
     */
    TextView bodyTempText;
    RecyclerView weatherRecyclerView;
    LinearLayout mainLayout;
    TextView dressingText;
    TextView dressingDescText;
    TextView uvText;
    TextView uvDescText;
    TextView carWashingText;
    TextView carWashingDescText;
    TextView travelText;
    TextView travelDescText;
    TextView fluText;
    TextView fluDescText;
    TextView sportText;
    TextView sportDescText;
    TextView windDirectionText;
    TextView windSpeedText;
    TextView feelsLikeText;
    TextView pm25Text;
    TextView airHumidityText;
    TextView pm10Text;
    TextView visibilityText;
    TextView so2Text;
    TextView pressureText;
    TextView no2Text;
    LinearLayout backgroundLayout;

    /**
     * Last response body, set in onResponse before showWeather reads it and replaced on each load.
     */
    private WeatherOneBean weatherBean;

    /**
     * Highest high and lowest low of the displayed forecast, filled by computeTemperatureRange and
     * handed to the adapter.
     */
    private int maxTemperature;
    private int minTemperature;
    /**
     * Result code SearchCityActivity returns. onActivityResult checks it together with request
     * code 1.
     */
    private int cityPickedResultCode = RESULT_OK;  //城市选择返回码判断
    /**
     * The same array is passed both to the permission check and to the request.
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private String cityName;   //当前选择的城市
    /**
     * Time in milliseconds of the back press that showed the exit toast. It is 0 until the first
     * press, so a first press can never close the screen.
     */
    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //初始化View
        initViews();
        //检查权限
        checkPermissions();
        //设置时间变化背景
        setBackgroundByTime();
        // Runs right after the permission request without waiting for its result. The views and
        // cityName it uses were set in initViews above.
        loadWeather();

    }

    /**
     * 初始化控件
     */
    private void initViews() {
        locationImage = findViewById(R.id.iv_location);
        temperatureText = findViewById(R.id.tv_tempreture);
        cityText = findViewById(R.id.tv_city);
        weatherText = findViewById(R.id.tv_tianqi);
        humidityLabel = findViewById(R.id.tv_shidu);
        humidityText = findViewById(R.id.tv_shidusize);
        bodyTempLabel = findViewById(R.id.tv_bodytem);
        bodyTempText = findViewById(R.id.tv_bodytemsize);
        weatherRecyclerView = findViewById(R.id.weather_recylclerview);
        mainLayout = findViewById(R.id.ll_main);
        dressingText = findViewById(R.id.tv_dressing);
        dressingDescText = findViewById(R.id.tv_dressing_text);
        uvText = findViewById(R.id.tv_uv);
        uvDescText = findViewById(R.id.tv_uv_text);
        carWashingText = findViewById(R.id.tv_car_washing);
        carWashingDescText = findViewById(R.id.tv_car_washing_text);
        travelText = findViewById(R.id.tv_travel);
        travelDescText = findViewById(R.id.tv_travel_text);
        fluText = findViewById(R.id.tv_flu);
        fluDescText = findViewById(R.id.tv_flu_text);
        sportText = findViewById(R.id.tv_sport);
        sportDescText = findViewById(R.id.tv_sport_text);
        windDirectionText = findViewById(R.id.tv_winddirection);
        windSpeedText = findViewById(R.id.tv_windspeed);
        feelsLikeText = findViewById(R.id.tv_feels_like);
        pm25Text = findViewById(R.id.tv_pm25);
        airHumidityText = findViewById(R.id.tv_humidity);
        pm10Text = findViewById(R.id.tv_pm10);
        visibilityText = findViewById(R.id.tv_visibility);
        so2Text = findViewById(R.id.tv_so2);
        pressureText = findViewById(R.id.tv_pressure);
        no2Text = findViewById(R.id.tv_no2);
        backgroundLayout = findViewById(R.id.ll_main_bg);
        // Kept hidden until a response with data arrives, so the empty layout is not shown while
        // loading or after a failure.
        mainLayout.setVisibility(View.INVISIBLE);
        locationImage.setOnClickListener(locationClickListener);
        // Falls back to "上海" when no city has been saved under "city_name".
        cityName = (String) SPUtil.get(this, "city_name", "上海");
    }

    /**
     * 检查获取权限
     */
    private void checkPermissions() {
        // Prompts only when at least one of the permissions is missing. Request code 0 comes back
        // through onRequestPermissionsResult.
        if (!PermissionUtil.hasPermissions(this, permissions)) {
            PermissionUtil.requestPermissions(
                    this,
                    "必要的权限",
                    0,
                    permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionUtil, which reports denials back through this activity's
        // PermissionCallback methods.
        PermissionUtil.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 设置背景按照时间变化
     */
    private void setBackgroundByTime() {
        try {
            // Formatting now and parsing it back keeps only the time of day, so it compares
            // against the parsed bounds, which carry no date either.
            String timeText = new SimpleDateFormat("HH:mm:ss").format(new Date());
            // The three ranges below are tried in order and the first match picks the background.
            // When none matches, the layout keeps the background it already had.
            Date currentTime = new SimpleDateFormat("HH:mm:ss").parse(timeText);
            //0点到16点
            if (TimeRangeUtil.isInTimeRange(currentTime, new SimpleDateFormat("HH:mm:ss").parse("00:00:01"), new SimpleDateFormat("HH:mm:ss").parse("16:00:00"))) {
                backgroundLayout.setBackgroundResource(R.drawable.bg_day);


            } else if (TimeRangeUtil.isInTimeRange(currentTime, new SimpleDateFormat("HH:mm:ss").parse("16:00:01"), new SimpleDateFormat("HH:mm:ss").parse("19:00:00"))) {
                //傍晚
                backgroundLayout.setBackgroundResource(R.drawable.bg_dusk);

            } else if (TimeRangeUtil.isInTimeRange(currentTime, new SimpleDateFormat("HH:mm:ss").parse("19:00:01"), new SimpleDateFormat("HH:mm:ss").parse("23:59:59"))) {
                //晚上
                backgroundLayout.setBackgroundResource(R.drawable.bg_night);

            }
        } catch (ParseException e) {
            // A parse failure only prints the trace, and the background stays unchanged.
            e.printStackTrace();
        }
    }

    private void loadWeather() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("加载中...");
        progressDialog.show();
        // A new Retrofit instance is built for each load. The executor posts every callback onto
        // the main thread, so onResponse and onFailure can touch views directly.
        Retrofit retrofit = new Retrofit.Builder().client(ServerSetting.client())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .baseUrl("https://www.sojson.com/open/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WeatherApi weatherApi = retrofit.create(WeatherApi.class);
        // cityName is sent as the city argument. A city picked in SearchCityActivity reaches here
        // through onActivityResult.
        final Call<WeatherOneBean> callWeather = weatherApi.getWeather(cityName);
        callWeather.enqueue(new Callback<WeatherOneBean>() {
            @Override
            public void onResponse(Call<WeatherOneBean> call, Response<WeatherOneBean> response) {
                // Retrofit gives a null body for a non-2xx response, which lands in the first
                // toast branch below.
                weatherBean = response.body();
                // The dialog is dismissed on every path, success or failure, before any toast.
                progressDialog.dismiss();
                if (weatherBean == null) {
                    ToastUtil.show(MainActivity.this, "数据没有了哦");
                } else {
                    if (weatherBean.getData() != null) {
                        mainLayout.setVisibility(View.VISIBLE);
                        // Only reached with non-null data, so showWeather's own null branch is not
                        // taken from here.
                        showWeather();
                    } else {
                        ToastUtil.show(MainActivity.this, "获取天气数据失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<WeatherOneBean> call, Throwable throwable) {
                progressDialog.dismiss();
                // Network and conversion errors both end here, and the layout stays as it was.
                Log.e("获取天气失败", throwable.toString());
                ToastUtil.show(MainActivity.this, "获取天气数据失败");
            }
        });
    }


    /**
     * 填充数据
     */
    private void showWeather() {
        // A fresh horizontal layout manager and adapter are set on every load, replacing the
        // previous city's list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        weatherRecyclerView.setLayoutManager(linearLayoutManager);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Passed to the adapter as screenWidth / 6, so a 1080-pixel-wide screen gives 180.
        int screenWidth = displayMetrics.widthPixels;
        if (weatherBean.getData() == null) {
            mainLayout.setVisibility(View.INVISIBLE);
        } else {
            mainLayout.setVisibility(View.VISIBLE);
            //把昨天数据放到forecast里面来
            WeatherOneBean.DataBean.ForecastBean yesterdayForecast = weatherBean.getData().getYesterday();
            List<WeatherOneBean.DataBean.ForecastBean> forecast = weatherBean.getData().getForecast();
            //在0角标插入这个昨天数据
            forecast.add(0, yesterdayForecast);
            //判断最高和最低温度
            computeTemperatureRange(forecast);
            //设置适配器
            WeatherForecastAdapter weatherForecastAdapter = new WeatherForecastAdapter(this, forecast, maxTemperature, minTemperature, screenWidth / 6);
            weatherRecyclerView.setAdapter(weatherForecastAdapter);
            //设置城市名
            cityText.setText(weatherBean.getCity());

            // Index 1 is the server's first forecast entry, shifted there by the insert above, so
            // the forecast must hold at least one entry of its own.
            WeatherOneBean.DataBean.ForecastBean todayWeather = weatherBean.getData().getForecast().get(1);
            //设置当前温度
            String[] split = todayWeather.getHigh().split("温");
            temperatureText.setText(split[1]);
            weatherText.setText(todayWeather.getType());
            windDirectionText.setText(todayWeather.getFx());
            windSpeedText.setText(todayWeather.getFl());
            humidityText.setText(weatherBean.getData().getShidu());
            // The current temperature comes from the data-level wendu value, not from the forecast
            // entry, with "℃" appended.
            bodyTempText.setText(weatherBean.getData().getWendu() + "℃");

        }
    }

    /**
     * 获取温度最高最低
     */
    private void computeTemperatureRange(List<WeatherOneBean.DataBean.ForecastBean> forecast) {
        // The range starts afresh on each load, so it covers only this forecast.
        maxTemperature = Integer.MIN_VALUE;
        minTemperature = Integer.MAX_VALUE;
        // Example: extracted highs 12 and 15 with lows 3 and 5 give max 15 and min 3. Comparisons
        // use the double values, but the int cast truncates what is stored, so 15.7 is kept as 15.
        // An empty list leaves Integer.MIN_VALUE and Integer.MAX_VALUE in place.
        for (int j = 0; j < forecast.size(); j++) {
            String highText = forecast.get(j).getHigh();
            String lowText = forecast.get(j).getLow();
            // Double.parseDouble throws NumberFormatException if the extracted text is not a
            // number, and nothing here catches it.
            double highValue = Double.parseDouble(TemperatureParser.extractNumber(highText));
            double lowValue = Double.parseDouble(TemperatureParser.extractNumber(lowText));
            if (maxTemperature < highValue) {
                maxTemperature = (int) highValue;
            }
            if (minTemperature > lowValue) {
                minTemperature = (int) lowValue;
            }
        }
    }

    /**
     * 定位跳转
     */
    private View.OnClickListener locationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(MainActivity.this, SearchCityActivity.class);
            // Request code 1 is what onActivityResult checks to recognise the city picker's reply.
            startActivityForResult(intent, 1);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //这里判断返回条件  1代表是城市选择后传来的请求码 resultcode 是选择城市固定的码 cityPickedResultCode
        if (requestCode == 1 && resultCode == cityPickedResultCode) {
            // The picked city is read from the "city" extra and replaces cityName. This method
            // does not store it with SPUtil.
            cityName = data.getStringExtra("city");
            // Reloading goes through loadWeather again, so a new dialog, request and adapter
            // follow.
            loadWeather();

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Consuming the back key stops the default finish, so exitOnBackPress decides.
            case KeyEvent.KEYCODE_BACK:
                exitOnBackPress();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public void exitOnBackPress() {
        // Example: a press at t shows the toast and stores t. A second press at t + 800 ms gives
        // 800 < 1000 and finishes. One at t + 1200 ms shows the toast again and restarts the
        // window.
        if (System.currentTimeMillis() - lastBackPressTime < 1000)
            finish();
        else {
            Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Both callbacks only log the missing permissions, and loading carries on with the saved
        // city either way.
        Log.i(LOCATION_TAG, "获取失败的权限" + perms);
    }

    @Override
    public void onPermissionsRejected(int requestCode, List<String> perms) {
        Log.i(LOCATION_TAG, "获取失败的权限" + perms);
    }
}

/*
 * Hands the launch screen off to the home screen. initData loads the cached city list and parses
 * each city's cached live weather. gotoMain then makes sure at least one city exists, seeding a
 * default city when needed, and every branch opens HomeActivity. initSDK starts the SDK and
 * registers the launcher shortcuts. gotoMain reads citys on later launches, so it depends on
 * initData having filled that field first.
 */
package com.sm.calendar.start;

import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;

import com.peldaria.R;
import com.jalbedor.city.ui.SearchCityActivity;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.helper.CityHelper;
import com.jalbedor.weather.data.utils.ToolUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sm.calendar.Home.HomeActivity;
import com.sm.calendar.utils.MySDK;
import com.jalbedor.lib.ui.splash.BaseSplashActivity;
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseSplashActivity {
    /**
     * City names read from the CityHelper cache; setDefaultCity also appends to it.
     */
    private List<String> citys;
    /**
     * Parsed live-weather beans for citys; null when there are no cached cities.
     */
    private List<NewLiveWeatherBean> citysData;

    @Override
    protected void gotoMain() {
        SplashActivityLifecycleCallBack.showAd = true;
        SplashActivityLifecycleCallBack.NoPermission();
        // Defaults to true, so a fresh install with no stored flag counts as the first launch; the
        // flag is cleared only after the default city is seeded.
        boolean firstLaunch = ToolUtil.getBoolean(this, "LaunchTag", "isFirst", true);
        if (firstLaunch) {
            setDefaultCity("上海市");//默认城市
            ToolUtil.saveBoolean(this, "LaunchTag", "isFirst", false);
            startActivity(new Intent(this, HomeActivity.class));
        } else {
            // On later launches an empty cache gets the default city again before the home screen
            // opens, so home never starts with no city.
            if (citys.size() > 0) {
                startActivity(new Intent(this, HomeActivity.class));
            } else {
                setDefaultCity("上海市");//默认城市
                startActivity(new Intent(this, HomeActivity.class));
            }

        }
    }

    /**
     * Opens city search, passing isFirst through as an extra for that screen to read.
     */
    public void goSearchAc(boolean isFirst) {

        Intent intent = new Intent(this, SearchCityActivity.class);
        intent.putExtra("isFirst", isFirst);
        startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        // CityHelper is initialized with this Activity before its cache is read.
        CityHelper cityHelper = CityHelper.getInstance();
        cityHelper.init(this);
        citys = cityHelper.getCitysInCache();
        citysData = getCityData(citys);
    }


    /**
     * Returns null, not an empty list, when cities is null or empty. Each city's cached "live"
     * JSON is parsed with Gson. Entries that fail to parse are skipped, so the result can be
     * shorter than cities.
     */
    public List<NewLiveWeatherBean> getCityData(List<String> cities) {
        Gson gson = new Gson();
        List<NewLiveWeatherBean> citysData = null;
        if (cities != null && cities.size() > 0) {
            citysData = new ArrayList<>();
            for (String city : cities) {
                String data = ToolUtil.getData(this, city, "live", "");
                try {
                    citysData.add(gson.fromJson(data, NewLiveWeatherBean.class));
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
        return citysData;
    }

    @Override
    protected void initSDK() {
        MySDK.initSdk();


        addShortCut();

    }

    private void addShortCut() {
        // App shortcuts need API 25, so older devices get none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // Both shortcuts send the same action to this package; only the from extra tells the
            // receiver which one was tapped.
            Intent shortIntent = new Intent();
            shortIntent.setPackage("com.peldaria");
            shortIntent.setAction("com.peldaria.main");
            shortIntent.putExtra("from", "shortcut_short");

            ShortcutInfo shortShortcut = new ShortcutInfo.Builder(this, "id1")
                    .setShortLabel("短时播报")
                    .setLongLabel("短时播报")
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_short))
                    .setIntent(shortIntent)
                    .build();

            Intent wordIntent = new Intent();
            wordIntent.setPackage("com.peldaria");
            wordIntent.setAction("com.peldaria.main");
            wordIntent.putExtra("from", "shortcut_word");

            ShortcutInfo wordShortcut = new ShortcutInfo.Builder(this, "id3")
                    .setShortLabel("文字播报")
                    .setLongLabel("文字播报")
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_shortcut_word))
                    .setIntent(wordIntent)
                    .build();

            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            // setDynamicShortcuts replaces the whole dynamic set, so running this on every launch
            // keeps exactly these two shortcuts instead of adding copies.
            shortcutManager.setDynamicShortcuts(Arrays.asList(shortShortcut, wordShortcut));

        }
    }


    @Override
    protected boolean isShowNoAd() {
        // The argument is a non-empty literal, so this returns true.
        return !TextUtils.isEmpty("YOUR_WX_APP_ID");
    }

    /**
     * Adds the city to CityHelper and saves it, then mirrors it into citys. It creates the list if
     * needed and skips a name already present.
     */
    private void setDefaultCity(String defaultCity) {
        CityHelper cityHelper = CityHelper.getInstance();
        cityHelper.addCity(defaultCity);
        cityHelper.save();

        if (citys == null) {
            citys = new ArrayList<>();
        }
        if (!citys.contains(defaultCity)) {
            citys.add(defaultCity);
        }
    }


}

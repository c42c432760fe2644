/*
 * Lets the user pick a city by typing into a search box that filters a bundled JSON city list, by
 * tapping a grid of hot cities, or by locating the device. Each keystroke refilters the list into
 * the shared cityBeanList and swaps the results list with the hot-city panel. The adapters call
 * back through CityInterface, and cityClick returns the chosen name as the activity result and
 * closes the screen. The location path checks both location permissions before opening
 * LocationActivity, and a later "location" event on the EventBus returns the stored current city
 * the same way.
 */
package com.jalbedor.city.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.common.eventbus.Subscribe;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalbedor.baselibrary.activity.BaseActivity;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.city.adapter.CitySearchResultAdapter;
import com.jalbedor.city.adapter.HotCitysAdapter;
import com.jalbedor.city.dialog.LocationDialog;
import com.jalbedor.city.event.EventBus;
import com.jalbedor.city.mvp.v.CityInterface;
import com.jalbedor.city.view.CityItemDecoration;
import com.jalbedor.weather.R;
import com.jalbedor.weather.data.bean.CityInfoBean;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.utils.ToolUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchCityActivity extends BaseActivity implements CityInterface {


    /**
     * Views bound in findViews; they stay null until initView has run it.
     */
    EditText search_city_edit;
    TextView search_cancel;
    LinearLayout ll_hot_list;
    RecyclerView hot_citys;
    RecyclerView search_city_list;

    CitySearchResultAdapter citySearchResultAdapter;
    HotCitysAdapter hotCitysAdapter;

    private CityItemDecoration cityItemDecoration = new CityItemDecoration();

    /**
     * Backing list handed to citySearchResultAdapter; showSearchResult refills this same instance
     * in place, so it must not be reassigned after init.
     */
    private List<CityInfoBean> cityBeanList;
    /**
     * Cities the caller already has, from the "cityList" extra; null when the extra is absent,
     * which hasAddedCity treats as none added.
     */
    private List<NewLiveWeatherBean> mAddedCityList;

    /**
     * Set from the "isFirst" extra; when true the screen starts location on its own.
     */
    boolean isFirst;

    @Override
    protected void initData() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_search_city_layout;
    }

    @Override
    public void initView() {
        // Cancelled is the default result so that leaving by back or the cancel button reports no
        // city; only cityClick replaces it with RESULT_OK.
        setResult(Activity.RESULT_CANCELED);
        // Views must be found before init attaches listeners and adapters to them.
        findViews();
        isFirst = getIntent().getBooleanExtra("isFirst", false);

        mAddedCityList = (List<NewLiveWeatherBean>) getIntent().getSerializableExtra("cityList");

        init();
        if (isFirst) {
            // Locating runs 500 ms later rather than at once, after the layout has been set up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    locateCity();
                }
            }, 500);
        }
        // Registered here and unregistered in onDestroy, so onEvent only receives while the
        // activity lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListener() {

    }

    private void findViews() {
        search_city_edit = findViewById(R.id.search_city_edit);
        search_cancel = findViewById(R.id.search_cancel);
        ll_hot_list = findViewById(R.id.ll_hot_list);
        hot_citys = findViewById(R.id.hot_citys);
        search_city_list = findViewById(R.id.search_city_list);
    }

    private void init() {
        search_city_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every change, including deletion down to empty text; with "" every city
                // name contains the search value, so the hidden result list holds the whole city
                // list.
                showSearchResult(charSequence.toString());
                // Non-empty text shows results and hides the hot panel; emptying the box swaps
                // them back.
                if (charSequence != null && charSequence.length() > 0) {
                    search_city_list.setVisibility(View.VISIBLE);
                    ll_hot_list.setVisibility(View.GONE);
                } else {
                    search_city_list.setVisibility(View.GONE);
                    ll_hot_list.setVisibility(View.VISIBLE);
                }

                ApiUtils.report("btn_city_search");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchCityActivity.this.finish();
            }
        });

        search_city_list.setLayoutManager(new LinearLayoutManager(this));
        cityBeanList = new ArrayList<>();
        citySearchResultAdapter = new CitySearchResultAdapter(this, cityBeanList);
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.decoration_bg));
        search_city_list.addItemDecoration(dividerItemDecoration);
        search_city_list.setAdapter(citySearchResultAdapter);


        // The hot-city adapter gets this activity as its CityInterface, so taps there reach
        // cityClick, hasAddedCity and locationCity.
        hotCitysAdapter = new HotCitysAdapter(this, this);
        // Hot cities lay out three per row, each spaced by CityItemDecoration.
        hot_citys.setLayoutManager(new GridLayoutManager(this, 3));
        hot_citys.addItemDecoration(cityItemDecoration);
        hot_citys.setAdapter(hotCitysAdapter);

    }

    @Override
    public void cityClick(String city) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void deleteCity(String city, int position) {
        

    }

    @Override
    public boolean hasAddedCity(String city) {
        if (mAddedCityList != null && mAddedCityList.size() > 0) {
            for (NewLiveWeatherBean item : mAddedCityList) {
                if (city.equals(item.getData().getCity().getSecondaryname())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void locationCity() {
        locateCity();
    }

    //开启定位页面
    private void locateCity() {
        // Both coarse and fine location must be granted to go straight to LocationActivity; if
        // either is missing, a LocationDialog is shown and its button starts the permission
        // request.
        int hasCoarseLocationPermission = ContextCompat.checkSelfPermission(SearchCityActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION);//coarseLocation权限
        int hasFineLocationPermission = ContextCompat.checkSelfPermission(SearchCityActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION);//fineLocation权限

        //两个权限都已经授权
        if (hasCoarseLocationPermission == PackageManager.PERMISSION_GRANTED && hasFineLocationPermission == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(this, LocationActivity.class));
        } else {
            LocationDialog locationDialog = new LocationDialog(this);
            locationDialog.setOnClickListener(new LocationDialog.onClickListener() {
                @Override
                public void onClick() {//点击去授权
                    requestPermissions();
                }
            });
            locationDialog.show();
        }
    }

    //申请权限
    private void requestPermissions() {
        //没有授权的权限集合
        List<String> dangerousPermissionsList = new ArrayList<>();

        // Asks only for the permissions still missing, so with coarse granted and fine denied the
        // request holds one entry; if none are missing it opens LocationActivity directly.
        int hasCoarseLocationPermission = ContextCompat.checkSelfPermission(SearchCityActivity.this,
                Manifest.permission.ACCESS_COARSE_LOCATION);//coarseLocation权限
        int hasFineLocationPermission = ContextCompat.checkSelfPermission(SearchCityActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION);//fineLocation权限


        if (hasCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            dangerousPermissionsList.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (hasFineLocationPermission != PackageManager.PERMISSION_GRANTED) {
            dangerousPermissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }


        //将集合转成数组
        if (!dangerousPermissionsList.isEmpty()) {
            String[] array = new String[dangerousPermissionsList.size()];
            // Request code 1; onRequestPermissionsResult does not check it.
            ActivityCompat.requestPermissions(SearchCityActivity.this,
                    dangerousPermissionsList.toArray(array),
                    1);
        } else {
            startActivity(new Intent(this, LocationActivity.class));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Re-runs the check after the system dialog closes. Once both permissions are granted,
        // this opens LocationActivity. A denial ends here: asking again at once would loop once the
        // user chose "don't ask again".
        for (int result : grantResults) if (result != PackageManager.PERMISSION_GRANTED) return;
        requestPermissions();
    }


    /**
     * Replaces the shown results with the matches for searchValue; clearing first means a null
     * result leaves the list empty.
     */
    private void showSearchResult(String searchValue) {


        List<CityInfoBean> searchList = getSearchResultBean(this, searchValue);

        cityBeanList.clear();

        if (searchList != null) {
            cityBeanList.addAll(searchList);
        }

        citySearchResultAdapter.notifyDataSetChanged();

    }

    /**
     * 获取匹配到的信息值
     */

    public static List<CityInfoBean> getSearchResultBean(Context context, String searchValue) {
        //获取本地json数据
        String json = ToolUtil.getJson(context, "city.txt");
        List<CityInfoBean> searchList = new ArrayList<>();

        Gson gson = new Gson();
        // Parses the whole JSON array into CityInfoBean objects on each call; the loop then keeps,
        // in file order, those whose city name contains searchValue as a case-sensitive substring.
        List<CityInfoBean> list = gson.fromJson(json, new TypeToken<List<CityInfoBean>>() {
        }.getType());

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getCityname().contains(searchValue)) {
                searchList.add(list.get(i));
            }
        }

        return searchList;

    }


    @Subscribe
    public void onEvent(String event) {

        // Only the "location" string is handled; the city saved under "current_city" is returned
        // as the result, or "" if none was saved.
        if ("location".equals(event)) {
            String currentCity = SPStaticUtils.getString("current_city", "");
            cityClick(currentCity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}

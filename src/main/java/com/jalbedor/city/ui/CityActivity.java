/*
 * Shows the user's cities with their live weather, passed in as the cityList intent extra and
 * handed to CityListAdapter, and lets the user add, locate, edit and close. Adding goes through
 * SearchCityActivity with request code 200 and returns in onActivityResult. Locating checks both
 * location permissions, shows LocationDialog or asks for them, then opens LocationActivity; that
 * activity's "location" event on the shared Guava bus reaches onEvent. Both paths end in addCity,
 * which loads the weather through CityHelper before changing the list. Clicks and deletes from the
 * adapter are only forwarded as string events on the same bus.
 */
package com.jalbedor.city.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.eventbus.Subscribe;
import com.jalbedor.baselibrary.activity.BaseActivity;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.city.adapter.CityListAdapter;
import com.jalbedor.city.dialog.LocationDialog;
import com.jalbedor.city.event.EventBus;
import com.jalbedor.city.helper.RecycleItemTouchHelper;
import com.jalbedor.city.mvp.v.CityInterface;
import com.jalbedor.city.view.SwipeItemLayout;
import com.jalbedor.weather.R;
import com.jalbedor.weather.data.bean.BaseWeatherBean;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.callback.CityDataCallBack;
import com.jalbedor.weather.data.helper.CityHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity implements CityInterface {
    /**
     * addCity changes this list in place and then tells the adapter, which was built with it, to
     * redraw.
     */
    private List<NewLiveWeatherBean> cityList;
    /**
     * City names cached in CityHelper; addCity checks it so a saved city is not appended twice.
     */
    private List<String> cityNameList;
    private float itemHeight, itemDecorationHeight;
    ImageView city_close;
    LinearLayout list_container;
    RecyclerView mRyvCity;
    FrameLayout add_city_container;
    TextView add_city_txt;
    TextView city_edit;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    private boolean laidOut;
    /**
     * Edit mode flag, toggled by city_edit and pushed to the adapter on each toggle.
     */
    private boolean isEditing;
    RelativeLayout lon_view, city_hear;
    View space_view;

    @Override
    public int getLayout() {
        return R.layout.city_activity;
    }

    @Override
    protected void initView() {
        list_container = findViewById(R.id.list_container);
        space_view=findViewById(R.id.space_view);
        city_close = findViewById(R.id.city_close);
        mRyvCity = findViewById(R.id.city_list);
        add_city_container = findViewById(R.id.add_city_container);
        add_city_txt = findViewById(R.id.add_city_txt);
        city_hear = findViewById(R.id.city_hear);
        city_edit = findViewById(R.id.city_edit);
        lon_view = findViewById(R.id.lon_view);
    }

    @Override
    protected void initData() {
        init();
    }

    @Override
    protected void initListener() {
        // The caller gets RESULT_CANCELED, and nothing in this class sets another result.
        // Registering here is what lets onEvent receive the "location" event; onDestroy
        // unregisters.
        setResult(Activity.RESULT_CANCELED);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // laidOut turns true on the first layout pass and is never reset.
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!laidOut) {
                    laidOut = true;
                }
            }
        };
        add_city_txt.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    private void init() {
        itemHeight = (int) getResources().getDimension(R.dimen.size_70);
        itemDecorationHeight = (int) getResources().getDimension(R.dimen.size_20);
        cityList = (List<NewLiveWeatherBean>) getIntent().getSerializableExtra("cityList");
        cityNameList = CityHelper.getInstance().getCitysInCache();
        // The locate row is offered only while CityHelper has no location city.
        if (CityHelper.getInstance().getLocationCity() == null) {
            lon_view.setVisibility(View.VISIBLE);
        } else {
            lon_view.setVisibility(View.GONE);
        }
        lon_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LocationActivity opens directly only when both coarse and fine permissions are
                // already granted. Otherwise the dialog's confirm button leads to
                // requestPermissions.
                if (ContextCompat.checkSelfPermission(CityActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(CityActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(CityActivity.this, LocationActivity.class);
                    startActivity(intent);
                } else {
                    LocationDialog dialog = new LocationDialog(CityActivity.this);
                    dialog.setOnClickListener(new LocationDialog.onClickListener() {
                        @Override
                        public void onClick() {
                            requestPermissions();
                        }
                    });
                    dialog.show();
                }

            }
        });
        // The activity is passed in as the CityInterface, so the adapter's clicks and deletes
        // arrive in cityClick and deleteCity.
        CityListAdapter cityListAdapter = new CityListAdapter(CityActivity.this, cityList, cityNameList, this);
        mRyvCity.setLayoutManager(new LinearLayoutManager(CityActivity.this));
        mRyvCity.setAdapter(cityListAdapter);
        RecycleItemTouchHelper callback = new RecycleItemTouchHelper(cityListAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        mRyvCity.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(CityActivity.this));
        itemTouchHelper.attachToRecyclerView(mRyvCity);
        city_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode hides the locate row. Leaving it shows the row again only if
                // no location city has been found meanwhile, so a city located earlier keeps the
                // row hidden.
                if (!isEditing) {
                    city_edit.setText("完成");
                    if (lon_view.getVisibility() == View.VISIBLE) {
                        lon_view.setVisibility(View.GONE);
                    }
                    isEditing = true;
                } else {
                    city_edit.setText("编辑");
                    isEditing = false;
                    if (lon_view.getVisibility() == View.GONE) {
                        if (CityHelper.getInstance().getLocationCity() == null) {
                            lon_view.setVisibility(View.VISIBLE);
                        }
                    }
                }
                cityListAdapter.setEditing(isEditing);
            }
        });
        add_city_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CityActivity.this, SearchCityActivity.class);
                intent.putExtra("cityList", (Serializable) cityList);
                // Request code 200 is the one onActivityResult matches to read the chosen city.
                startActivityForResult(intent, 200);
                ApiUtils.report("btn_city_add");
                // The count is reported only for a non-empty list, e.g. "data_city_amount:3" for
                // three cities.
                if (cityList != null && cityList.size() > 0)
                    ApiUtils.report("data_city_amount:"+cityList.size());
            }
        });
        city_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CityActivity.this.finish();
            }
        });
    }

    /**
     * Asks only for the permissions still missing, and opens LocationActivity instead when both
     * are granted. onRequestPermissionsResult calls back in here, so after a full grant the second
     * pass finds nothing missing and starts locating.
     */
    private void requestPermissions() {
        List<String> permissions = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!permissions.isEmpty()) {
            // Request code 1; onRequestPermissionsResult does not check it.
            ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), 1);
        } else {
            Intent intent = new Intent(CityActivity.this, LocationActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial ends here: asking again at once would loop once the user chose "don't ask again".
        for (int result : grantResults) if (result != PackageManager.PERMISSION_GRANTED) return;
        // When every result is granted, the re-check finds the list empty and opens
        // LocationActivity. An empty result array also reaches this call.
        requestPermissions();
    }

    @Override
    public void locationCity() {

    }


    @Override
    public void cityClick(String cityName) {
        // The name is appended with no separator, so a click on Paris posts "cityClickParis".
        EventBus.getDefault().post("cityClick" + cityName);
        ApiUtils.report("content_city"+cityName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
             // A city is added only for request code 200 with RESULT_OK; its name comes from the
             // "city" extra.
             String cityName = data.getStringExtra("city");
             addCity(cityName);
        }
    }

    /**
     * LocationActivity's fix: CityHelper already put the located city first, so its row goes first
     * too, and the locate row is no longer needed.
     */
    @Subscribe
    public void onEvent(String event) {
        if ("location".equals(event)) {
            lon_view.setVisibility(View.GONE);
            addCity(CityHelper.getInstance().getLocationCity());
        }
    }

    /**
     * Loads the city's live weather, then lists it: the located city first (replacing its old row),
     * another city not yet listed at the end, kept in CityHelper. A city without weather is not added.
     */
    private void addCity(final String cityName) {
        CityHelper.getInstance().loadCityData(cityName, false, new CityDataCallBack() {
            @Override
            public void cityDataSuccessed(BaseWeatherBean bean) {
                // For the located city, every row whose secondary name matches is removed, and the
                // new weather goes to index 0. The loop walks from the end so removals do not
                // shift rows not yet checked. Example: rows [A, L, B] with L located become [A,
                // B], then [L, A, B].
                if (cityName.equals(CityHelper.getInstance().getLocationCity())) {
                    for (int i = cityList.size() - 1; i >= 0; i--) {
                        if (cityName.equals(cityList.get(i).getData().getCity().getSecondaryname())) {
                            cityList.remove(i);
                        }
                    }
                    cityList.add(0, (NewLiveWeatherBean) bean);
                } else if (!cityNameList.contains(cityName)) {
                    CityHelper.getInstance().addCity(cityName);
                    CityHelper.getInstance().save();
                    cityList.add((NewLiveWeatherBean) bean);
                }
                // Redraws the whole list, since either removals plus an insert at 0 or an append
                // may have happened.
                mRyvCity.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void cityDataFailed() {
            }
        });
    }

    @Override
    public void deleteCity(String cityName, int position) {
        // Only posts "updatedotdeletecity" followed by the name; this method changes neither
        // cityList nor CityHelper.
        EventBus.getDefault().post("updatedotdeletecity" + cityName);
        Log.i("erictest", "test-----" + cityName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initListener.
        EventBus.getDefault().unregister(this);
        if (add_city_txt != null) {
            // Removes the listener added by the latest onResume.
            add_city_txt.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }


    @Override
    public boolean hasAddedCity(String city) {
        // Returns false for every city.
        return false;
    }
}

/*
 * Robolectric tests of the city screens: CityActivity's list, SearchCityActivity's search and hot
 * grid, and LocationActivity. setUp starts a StubServer, clears the amap.city property, saves one
 * city in CityHelper and waits until its live weather is cached, so each test opens CityActivity
 * with that one city. The first test adds, drags, locates and deletes cities, then reads the saved
 * list back through a second CityHelper init and a new screen. The second test checks the
 * refusals: keeping the last city, not adding an unknown city, and stopping after a denied
 * location permission.
 */
package com.jalbedor.city.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalbedor.weather.R;
import com.jalbedor.weather.data.bean.BaseWeatherBean;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.callback.CityDataCallBack;
import com.jalbedor.weather.data.helper.CityHelper;
import com.jalbedor.weather.data.utils.ToolUtil;
import com.peldaria.Wait;
import com.peldaria.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CityScreensTest {

    /**
     * Both location permissions, in the order the screen is expected to request them and in which
     * the results are passed back.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private Application app;
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new StubServer();
        server.start();
        // System properties outlive a test in the same JVM, so a city set by the first test is
        // cleared here.
        System.clearProperty("amap.city");
        // as SplashActivity on a first launch: the saved cities are read, 上海市 is the default
        CityHelper.getInstance().init(app);
        CityHelper.getInstance().addCity("上海市");
        CityHelper.getInstance().save();
        CityHelper.getInstance().loadCityData("上海市", false, new Collect());
        // The live data is written asynchronously. startCities parses it with Gson, which gives
        // null for an empty string, so an early screen would get a null bean.
        Wait.until(() -> !ToolUtil.getData(app, "上海市", "live", "").isEmpty());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void addsReordersDeletesAndLocatesCitiesThatSurviveARestart() throws Exception {
        CityActivity cities = startCities().get();
        RecyclerView list = cities.findViewById(R.id.city_list);

        // by search: "京" finds 北京市 and 南京市
        SearchCityActivity search = openSearch(cities);
        ((TextView) search.findViewById(R.id.search_city_edit)).setText("京");
        RecyclerView results = search.findViewById(R.id.search_city_list);
        // Search results appear after the text changes, so the test waits for both rows.
        Wait.until(() -> results.getChildCount() == 2);
        assertEquals("北京市,北京市,北京市", ((TextView) results.getChildAt(0)).getText().toString());
        results.getChildAt(0).performClick();
        returnResult(cities, search);
        // Two rows: the seeded city and the picked one.
        Wait.until(() -> rowNames(list).size() == 2);

        // by the hot grid, where the saved cities are marked
        search = openSearch(cities);
        RecyclerView hot = search.findViewById(R.id.hot_citys);
        Wait.until(() -> hot.getChildCount() > 0);
        // A city that is already saved is drawn in the white colour in the hot grid, and the test
        // uses that as the mark.
        assertEquals(app.getResources().getColor(R.color.white), hotCell(hot, "北京市").getCurrentTextColor());
        ((View) hotCell(hot, "广州市").getParent()).performClick();
        returnResult(cities, search);
        Wait.until(() -> rowNames(list).size() == 3);
        assertEquals(Arrays.asList("上海市", "北京市", "广州市"), rowNames(list));

        // drag 广州市 above 北京市
        ItemTouchHelper touchHelper = (ItemTouchHelper) list.getItemDecorationAt(0);
        // mCallback is private, so reflection reaches it and onMove is called directly in place of
        // a drag gesture.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(touchHelper)).onMove(list,
                list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        // After moving position 2 to position 1, the order is 上海市, 广州市, 北京市.
        Wait.until(() -> rowNames(list).get(1).equals("广州市"));

        // locate: the dialog, the permission request, then the AMap stand-in's fix; the city leads
        System.setProperty("amap.city", "杭州市");
        cities.findViewById(R.id.lon_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.req_lon).performClick();
        assertEquals(Arrays.asList(LOCATION), Arrays.asList(shadowOf(cities).getLastRequestedPermission().requestedPermissions));
        // The grant is recorded on the shadow application before the result is delivered by hand
        // with request code 1, since Robolectric does not answer the permission dialog itself.
        shadowOf(app).grantPermissions(LOCATION);
        cities.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent locate = shadowOf(cities).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), locate.getComponent().getClassName());
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, locate).setup().get();
        // The new row is expected only once LocationActivity has finished.
        Wait.until(location::isFinishing);
        Wait.until(() -> rowNames(list).size() == 4);
        // The located city goes first while the rest keep their order, with 广州市 still above 北京市
        // from the drag.
        assertEquals(Arrays.asList("杭州市", "上海市", "广州市", "北京市"), rowNames(list));
        // The locate button hides once a location city exists.
        assertEquals(View.GONE, cities.findViewById(R.id.lon_view).getVisibility());

        // delete 北京市 in edit mode; the first row's mark (the location) deletes nothing
        cities.findViewById(R.id.city_edit).performClick();
        Wait.until(() -> true);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del_dot).performClick();
        // After the locate, position 3 is 北京市; its removal shows once the second city_edit click
        // leaves edit mode.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.del_dot).performClick();
        cities.findViewById(R.id.city_edit).performClick();
        Wait.until(() -> rowNames(list).size() == 3);

        // restart: the saved list is read again and the screen rebuilt from it
        CityHelper.getInstance().init(app);
        // Both the order and the location city come back from what was saved.
        assertEquals(Arrays.asList("杭州市", "上海市", "广州市"), CityHelper.getInstance().getCitysInCache());
        assertEquals("杭州市", CityHelper.getInstance().getLocationCity());
        CityActivity again = startCities().get();
        RecyclerView list2 = again.findViewById(R.id.city_list);
        Wait.until(() -> rowNames(list2).size() == 3);
        assertEquals(Arrays.asList("杭州市", "上海市", "广州市"), rowNames(list2));
    }

    @Test
    public void refusalsKeepTheList() {
        CityActivity cities = startCities().get();
        RecyclerView list = cities.findViewById(R.id.city_list);
        Wait.until(() -> rowNames(list).size() == 1);

        // the last city stays
        cities.findViewById(R.id.city_edit).performClick();
        Wait.until(() -> true);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del_dot).performClick();
        // Deleting the only city is refused with this toast, and the row stays.
        assertEquals("至少保留一个", ShadowToast.getTextOfLatestToast());
        cities.findViewById(R.id.city_edit).performClick();

        // a city the weather server doesn't know is not added
        SearchCityActivity search = openSearch(cities);
        ((TextView) search.findViewById(R.id.search_city_edit)).setText("成都");
        RecyclerView results = search.findViewById(R.id.search_city_list);
        Wait.until(() -> results.getChildCount() == 1);
        results.getChildAt(0).performClick();
        returnResult(cities, search);
        Wait.until(() -> true);
        // The pick returned RESULT_OK, yet the list keeps only the seeded city.
        assertEquals(Arrays.asList("上海市"), rowNames(list));

        // a denied permission ends the request: no second request, no location screen
        cities.findViewById(R.id.lon_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.req_lon).performClick();
        // Clearing the queue of started intents lets the null check below see only what the denial
        // starts.
        shadowOf(cities).clearNextStartedActivities();
        cities.onRequestPermissionsResult(1, LOCATION, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(cities).getNextStartedActivity());
        assertEquals(Arrays.asList("上海市"), CityHelper.getInstance().getCitysInCache());
    }

    /** CityActivity as the weather tab opens it: the saved cities with their cached live weather. */
    private ActivityController<CityActivity> startCities() {
        ArrayList<NewLiveWeatherBean> beans = new ArrayList<>();
        for (String city : CityHelper.getInstance().getCitysInCache()) {
            // Beans follow the cache order, and a city with no cached live data would add a null
            // bean.
            beans.add(new Gson().fromJson(ToolUtil.getData(app, city, "live", ""), NewLiveWeatherBean.class));
        }
        Intent intent = new Intent(app, CityActivity.class).putExtra("cityList", beans);
        return Robolectric.buildActivity(CityActivity.class, intent).setup();
    }

    private SearchCityActivity openSearch(CityActivity cities) {
        cities.findViewById(R.id.add_city_txt).performClick();
        // Taking the request off the queue leaves the next openSearch call to find its own intent.
        Intent intent = shadowOf(cities).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SearchCityActivity.class, intent).setup().get();
    }

    private void returnResult(CityActivity cities, SearchCityActivity search) {
        // Each pick must have set RESULT_OK before its data is passed back.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        shadowOf(cities).receiveResult(new Intent(cities, SearchCityActivity.class), Activity.RESULT_OK, shadowOf(search).getResultIntent());
    }

    private static TextView hotCell(RecyclerView hot, String city) {
        for (int i = 0; i < hot.getChildCount(); i++) {
            TextView name = hot.getChildAt(i).findViewById(R.id.city_name);
            if (city.contentEquals(name.getText())) return name;
        }
        // Only laid-out children are searched, so a cell that is not yet bound also ends here.
        throw new AssertionError(city + " not in the hot grid");
    }

    private static List<String> rowNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // An unbound position returns an empty list, so size checks fail until every row has a
            // view holder.
            if (holder == null) return new ArrayList<>();
            names.add(((TextView) holder.itemView.findViewById(R.id.city_name)).getText().toString());
        }
        return names;
    }

    /**
     * Does nothing: setUp waits on the cached data that loadCityData writes, not on these
     * callbacks.
     */
    private static class Collect implements CityDataCallBack {
        @Override
        public void cityDataSuccessed(BaseWeatherBean bean) {
        }

        @Override
        public void cityDataFailed() {
        }
    }
}

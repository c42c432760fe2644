/*
 * Drives WeatherPresenter and CityHelper against a StubServer under Robolectric, and records every
 * callback the presenter makes on a fake WeatherViewInterface. Each test starts the server and
 * binds the CityHelper singleton to the test application first, so cache reads and the saved city
 * list go through the same instance the presenter uses. Loading finishes asynchronously, so the
 * tests call Wait.until to run the main looper until the recorded lists reach an expected size
 * before asserting. Cached payloads are read back with ToolUtil.getData, keyed by city name and a
 * kind such as live or daily.
 */
package com.jalbedor.weather.data.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalbedor.weather.data.bean.BaseWeatherBean;
import com.jalbedor.weather.data.bean.LoadBean;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.callback.WeatherViewInterface;
import com.jalbedor.weather.data.helper.CityHelper;
import com.jalbedor.weather.data.utils.ToolUtil;
import com.peldaria.Wait;
import com.peldaria.stub.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeatherPresenterTest {

    /**
     * A new server is started in setUp and stopped in tearDown, so no test sees another's server.
     */
    private StubServer server;
    private Application app;
    /**
     * Each showLoadingUI call is joined into one "state desc flag" string so whole sequences
     * compare as strings; only the first test clears it, between its two loads.
     */
    private final List<String> states = new ArrayList<>();
    /**
     * Every bean passed to showWeatherView, in arrival order; the first test finds the live bean
     * by type, not by position.
     */
    private final List<BaseWeatherBean> shown = new ArrayList<>();

    private final WeatherViewInterface view = new WeatherViewInterface() {
        @Override
        public void showLoadingUI(LoadBean.LoadingState state, String desc, boolean isShowLoadingUI) {
            // For example LOAD_START, 正在更新 and true become "LOAD_START 正在更新 true", the exact form
            // the assertions expect.
            states.add(state + " " + desc + " " + isShowLoadingUI);
        }

        @Override
        public void showWeatherView(BaseWeatherBean bean) {
            shown.add(bean);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new StubServer();
        server.start();
        app = RuntimeEnvironment.getApplication();
        // Binds the singleton to this test's application before any load or cache read.
        CityHelper.getInstance().init(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** A city's live, daily, hourly weather and air quality: shown, cached, and reported; a second load soon after stays quiet. */
    @Test
    public void loadsCachesAndReportsCityWeather() {
        WeatherPresenter presenter = new WeatherPresenter("上海市");
        presenter.attachView(view);
        presenter.loadData();
        // One bean per kind the test names (live, daily, hourly, air quality), so the wait ends at
        // four.
        Wait.until(() -> shown.size() == 4);
        assertEquals("LOAD_START 正在更新 true", states.get(0));
        // The success text carries a minute count, so it is matched against \d+ instead of being
        // compared literally.
        assertTrue(states.get(1), states.get(1).matches("LOAD_FINISHED 更新成功!\\d+分钟前发布 true"));
        NewLiveWeatherBean live = (NewLiveWeatherBean) shown.stream()
                .filter(b -> b instanceof NewLiveWeatherBean).findFirst().get();
        assertEquals("多云", live.getData().getCondition().getCondition());
        assertTrue(ToolUtil.getData(app, "上海市", "live", "").contains("东南风"));
        assertTrue(ToolUtil.getData(app, "上海市", "daily", "").contains("tempDay"));
        // The load time that CityHelper stores for the city must be within a minute of now.
        assertTrue(System.currentTimeMillis() - CityHelper.getInstance().getTime("上海市") < 60_000);

        states.clear();
        // The initializer block attaches the view during construction, and the false second
        // argument shows up as the flag in the callbacks of this second load.
        new WeatherPresenter("上海市", false) {{ attachView(view); }}.loadData();
        // Waits for a start and a finish, only two entries.
        Wait.until(() -> states.size() == 2);
        assertEquals("LOAD_START 正在更新 false", states.get(0));
    }

    /** A city the server does not know: each request reports failure, nothing is cached. */
    @Test
    public void unknownCityFails() {
        WeatherPresenter presenter = new WeatherPresenter("拉萨市");
        presenter.attachView(view);
        presenter.loadData();
        // One start plus one failure per request: four requests give five entries in all.
        Wait.until(() -> states.size() == 5);
        assertEquals(Arrays.asList("LOAD_START 正在更新 true", "LOAD_FAILED 更新失败 true",
                "LOAD_FAILED 更新失败 true", "LOAD_FAILED 更新失败 true", "LOAD_FAILED 更新失败 true"), states);
        assertEquals(0, shown.size());
        // The empty default returned here shows that nothing was cached for the city.
        assertEquals("", ToolUtil.getData(app, "拉萨市", "live", ""));
    }

    /** The saved list: its order, the located city first, a new order from the weather list, all kept across init. */
    @Test
    public void savedCitiesKeepTheirOrder() {
        CityHelper helper = CityHelper.getInstance();
        helper.addCity("上海市");
        helper.addCity("北京市");
        // The repeated add leaves a single 上海市 in the list, as the assertion after init shows.
        helper.addCity("上海市");
        helper.save();
        // After the next init the located city comes first, ahead of the saved order.
        helper.setLocationCity("杭州市");
        helper.init(app);
        assertEquals(Arrays.asList("杭州市", "上海市", "北京市"), helper.getCitysInCache());
        assertEquals("杭州市", helper.getLocationCity());

        // Taken before updateCitys; the later assertion shows that this same list object takes the
        // new order, so the reorder happens in place.
        List<String> shownNames = helper.getCitysInCache();
        List<NewLiveWeatherBean> beans = new ArrayList<>();
        for (String city : Arrays.asList("北京市", "杭州市", "上海市")) {
            // Only data.city.secondaryname is set, and that is enough for updateCitys to take its
            // order from the beans.
            beans.add(new com.google.gson.Gson().fromJson(
                    "{\"data\":{\"city\":{\"secondaryname\":\"" + city + "\"}}}", NewLiveWeatherBean.class));
        }
        helper.updateCitys(beans);
        assertEquals(Arrays.asList("北京市", "杭州市", "上海市"), shownNames);
        // A second init reads the saved list back and still sees the new order, so the order was
        // saved.
        helper.init(app);
        assertEquals(Arrays.asList("北京市", "杭州市", "上海市"), helper.getCitysInCache());
    }
}

/*
 * Drives the almanac tab of the started app and the details screen it launches, and checks the
 * shown text against values computed here with the lunar library. setUp opens the tab and waits
 * for the "yi" list. openDetails captures the launch intent, moves the shared today calendar to
 * the date it carries and builds the details activity from that intent. day, gongli and assertDay
 * derive every expected field from today plus a day offset, so each left or right step must be
 * matched by the offset passed in. A stopped server and an activity built without extras check
 * that failed or missing input changes nothing.
 */
package com.sm.calendar.almanac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarTime;
import com.nlf.calendar.Solar;
import com.peldaria.AppStart;
import com.peldaria.R;
import com.peldaria.Wait;
import com.sm.calendar.Home.HomeActivity;
import com.sm.calendar.calendar.activity.HuangliDetilsActivity;
import com.sm.calendar.http.ServerSetting;
import com.sm.calendar.utils.LunarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Calendar;

/** The almanac tab of the app started from SplashActivity, and the details screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class AlmanacFragmentTest {

    @Rule
    public final AppStart app = new AppStart();
    private View root;
    private HomeActivity host;
    /**
     * Starts at the current time; openDetails later replaces only year, month and day, so the hour
     * of day stays the test's current hour.
     */
    private final Calendar today = Calendar.getInstance();

    /**
     * EventBus subscriber that keeps the last String event posted while it is registered; a later
     * event overwrites an earlier one.
     */
    public static class Shares {
        String event;

        @Subscribe
        public void onEvent(String event) {
            this.event = event;
        }
    }

    @Before
    public void setUp() {
        root = app.tab(R.id.home_Hlcanlendar);
        host = app.home.get();
        Wait.until(() -> text(root, R.id.tv_almanac_yi).length() > 0);
    }

    @Test
    public void showsTodaySharesItAndOpensDetailsThatStepDayByDay() {
        HuangliDetilsActivity details = openDetails();
        Lunar lunar = day(0);
        assertEquals(String.join("、", lunar.getDayYi()), text(root, R.id.tv_almanac_yi));
        assertEquals(LunarUtils.oneDay(lunar.getSolar().getYear(), lunar.getSolar().getMonth(), lunar.getSolar().getDay()),
                text(root, R.id.tv_almanac_lunar));

        Shares shares = new Shares();
        EventBus.getDefault().register(shares);
        root.findViewById(R.id.tv_almanac_share).performClick();
        EventBus.getDefault().unregister(shares);
        // The event is the prefix followed by a file path, and the file it names must hold
        // content.
        assertTrue(shares.event.startsWith("shareAlmanac"));
        assertTrue(new File(shares.event.substring("shareAlmanac".length())).length() > 0);
        Wait.until(() -> ((ImageView) host.findViewById(R.id.iv_share_img)).getDrawable() != null);
        assertEquals(View.VISIBLE, host.findViewById(R.id.ll_share).getVisibility());

        assertDay(details, 0);
        // Maps the hour to one of twelve two-hour cells starting at 23:00: hour 23 gives 24/2 % 12
        // = 0 (t1), hour 0 gives 0 (t1), hour 1 gives 1 (t2), hour 13 gives 7 (t8).
        int hourCell = (today.get(Calendar.HOUR_OF_DAY) + 1) / 2 % 12;
        int[] cells = {R.id.t1_text, R.id.t2_text, R.id.t3_text, R.id.t4_text, R.id.t5_text, R.id.t6_text,
                R.id.t7_text, R.id.t8_text, R.id.t9_text, R.id.t10_text, R.id.t11_text, R.id.t12_text};
        assertEquals(details.getColor(R.color.shichen_background), color(details.findViewById(cells[hourCell]).getBackground()));

        details.findViewById(R.id.right_back).performClick();
        Wait.until(() -> text(details, R.id.gongli_text).equals(gongli(1)));
        assertDay(details, 1);
        // On the next day the same cell carries no highlight; color gives 0 both for no background
        // and for a ColorDrawable of colour 0.
        assertEquals(0, color(details.findViewById(cells[hourCell]).getBackground()));

        // Two taps back from day +1 land on day -1.
        details.findViewById(R.id.left_back).performClick();
        details.findViewById(R.id.left_back).performClick();
        Wait.until(() -> text(details, R.id.gongli_text).equals(gongli(-1)));
        assertDay(details, -1);

        details.findViewById(R.id.back_img).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void anUnreachableServerOrAMissingDayLeavesTheDetailsAsTheyWere() {
        HuangliDetilsActivity details = openDetails();
        app.server.stop();
        details.findViewById(R.id.right_back).performClick();
        // Waits for the OkHttp dispatcher to have no running calls, so the failed request has
        // finished before the screen is checked.
        Wait.until(() -> ServerSetting.client().dispatcher().runningCallsCount() == 0);
        assertDay(details, 0);

        // Built without an intent, so there is no "clickdata" day to start from.
        HuangliDetilsActivity noDay = Robolectric.buildActivity(HuangliDetilsActivity.class).setup().get();
        noDay.findViewById(R.id.left_back).performClick();
        assertEquals("", text(noDay, R.id.nongli_text));
    }

    private HuangliDetilsActivity openDetails() {
        root.findViewById(R.id.tv_almanac_detail).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // Holds year, 1-based month and day; Calendar months are 0-based, hence the minus one,
        // e.g. {2026, 2, 17} sets 17 February 2026.
        int[] day = intent.getIntArrayExtra("clickdata");
        today.set(day[0], day[1] - 1, day[2]);
        return Robolectric.buildActivity(HuangliDetilsActivity.class, intent).setup().get();
    }

    /** The fields of the day `offset` days from today. */
    private void assertDay(HuangliDetilsActivity details, int offset) {
        Lunar lunar = day(offset);
        assertEquals(gongli(offset), text(details, R.id.gongli_text));
        assertEquals(String.join("、", lunar.getDayYi()), text(details, R.id.yi_text));
        assertEquals(String.join("、", lunar.getDayJi()), text(details, R.id.ji_text));
        assertEquals(lunar.getPengZuGan(), text(details, R.id.pengzu_textline));
        assertEquals(lunar.getPengZuZhi(), text(details, R.id.pengzu_texttwo));
        assertEquals("冲" + lunar.getDayChongShengXiao() + " 煞" + lunar.getDaySha(), text(details, R.id.chongsha_text));
        // Cell t1 is checked against the 23:00 hour of the day, the hour that opens cell 0 in the
        // mapping used for hourCell.
        LunarTime ziShi = LunarTime.fromYmdHms(lunar.getYear(), lunar.getMonth(), lunar.getDay(), 23, 0, 0);
        assertEquals(ziShi.getGanZhi() + ziShi.getTianShenLuck(), text(details, R.id.t1_text));
    }

    private Lunar day(int offset) {
        // Cloned so the shared today never moves; Calendar.add rolls over months and years, so 31
        // December plus one gives 1 January.
        Calendar c = (Calendar) today.clone();
        c.add(Calendar.DAY_OF_MONTH, offset);
        // Solar.fromYmd takes a 1-based month, hence the plus one.
        return Solar.fromYmd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)).getLunar();
    }

    private String gongli(int offset) {
        Lunar lunar = day(offset);
        // Expected header: year, month and day in ganzhi, each with its unit, then the weekday in
        // Chinese after 星期.
        return lunar.getYearInGanZhi() + "年 " + lunar.getMonthInGanZhi() + "月 " + lunar.getDayInGanZhi()
                + "日 星期" + lunar.getSolar().getWeekInChinese();
    }

    private static int color(Drawable background) {
        // A null background counts as colour 0; any drawable other than ColorDrawable fails the
        // cast with ClassCastException.
        return background == null ? 0 : ((ColorDrawable) background).getColor();
    }

    private static String text(Object parent, int id) {
        // Accepts a View or an Activity; any other parent fails the cast, as does an id whose view
        // is not a TextView.
        View view = parent instanceof View ? ((View) parent).findViewById(id) : ((android.app.Activity) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}

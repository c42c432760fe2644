/*
 * Exercises the calendar tab of the started app: day selection with its lunar date and almanac,
 * holiday marks, the date-picker title, joke voting and sharing, the horoscope picker, the screens
 * opened from the tab, the weather card and the voice report. setUp opens the tab and waits until
 * the almanac, a joke and a horoscope have all arrived, so every test starts from a loaded screen.
 * select and text both work on the tab's root view. One test runs its own local HTTP server for
 * the /lucky path, and several checks read the values the tab writes to SPUtils.
 */
package com.sm.calendar.calendar.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.peldaria.AppStart;
import com.peldaria.R;
import com.peldaria.Wait;
import com.sm.calendar.Home.HomeActivity;
import com.sm.calendar.constellation.ConstellationActivity;
import com.sm.calendar.festival.FestivalListActivity;
import com.sm.calendar.http.ServerSetting;
import com.sm.calendar.jokes.JokeSActivity;
import com.sm.calendar.utils.LunarUtils;
import com.sm.calendar.utils.PhotoUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

/** The calendar tab of the app started from SplashActivity, on the stub servers. */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    @Rule
    public final AppStart app = new AppStart();
    private HomeActivity activity;
    private View root;

    @Before
    public void setUp() {
        root = app.tab(R.id.home_canlendar);
        activity = app.home.get();
        // today's almanac, joke and horoscope arrive
        Wait.until(() -> !text(R.id.suitable_text).isEmpty() && !text(R.id.joke).isEmpty() && !text(R.id.star_name).isEmpty());
    }

    @Test
    public void selectingDaysShowsEachDaysLunarDateAndAlmanac() {
        // Each day is year, 1-based month and day; the expected texts come from the same triple
        // through the lunar library.
        for (int[] day : new int[][]{{2026, 2, 17}, {2027, 5, 1}}) {
            select(day);
            Lunar lunar = Solar.fromYmd(day[0], day[1], day[2]).getLunar();
            String yi = String.join("、", lunar.getDayYi());
            // The almanac arrives asynchronously, so the wait keys on the "yi" text before the
            // other fields are read.
            Wait.until(() -> text(R.id.suitable_text).equals(yi));
            assertEquals(LunarUtils.oneDay(day[0], day[1], day[2]), text(R.id.almanac_text));
            assertEquals(String.join("、", lunar.getDayJi()), text(R.id.avoid_text));
            assertTrue(text(R.id.almanac_huangli_text).startsWith(lunar.getYearInGanZhi() + "年"));
            // The shown "yi" list is also stored under SP_YI.
            assertEquals(yi, SPUtils.getInstance().getString("SP_YI"));
        }
    }

    @Test
    public void anAlmanacErrorLeavesThePreviousAlmanacText() throws Exception {
        AtomicInteger answered = new AtomicInteger();
        // Port 0 lets the system pick a free port, read back later through getAddress().
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/lucky", exchange -> {
            answered.incrementAndGet();
            // Answers with HTTP 200 but error code -1 in the body, so the failure is in the
            // payload, not the transport.
            byte[] body = "{\"showapi_res_error\":\"服务暂不可用\",\"showapi_res_code\":-1,\"showapi_res_body\":{\"ret_code\":-1}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        String yi = text(R.id.suitable_text);
        String ganzhi = text(R.id.almanac_huangli_text);
        try {
            // Sets the peldaria.server property to the failing server before the day is selected;
            // the wait below shows the requests reaching it.
            System.setProperty("peldaria.server", "http://127.0.0.1:" + failing.getAddress().getPort());
            select(new int[]{2027, 5, 1});
            // Waits for exactly two requests to /lucky and for the client to have no running
            // calls, so both failed answers have been handled.
            Wait.until(() -> answered.get() == 2 && ServerSetting.client().dispatcher().runningCallsCount() == 0);
            // The lunar date is computed locally and still follows the new day, while the "yi"
            // list and the ganzhi line keep their earlier text.
            assertEquals(LunarUtils.oneDay(2027, 5, 1), text(R.id.almanac_text));
            assertEquals(yi, text(R.id.suitable_text));
            assertEquals(ganzhi, text(R.id.almanac_huangli_text));
        } finally {
            // Stops with no delay, also when an assertion failed.
            failing.stop(0);
        }
    }

    @Test
    public void holidaysAreMarkedForTheYearScrolledTo() {
        // cn.6tail lunar 1.6.3 holds the official holidays up to 2023
        select(new int[]{2023, 10, 1});
        // The holiday mark is read as the first scheme on the selected day.
        Calendar selected = calendarView().getSelectedCalendar();
        assertEquals("休", selected.getSchemes().get(0).getScheme());
    }

    @Test
    public void theMonthTitlePicksADayAndTodayScrollsBack() {
        root.findViewById(R.id.ll_month_day).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker datePicker = (DatePicker) ((ViewGroup) shadowOf(picker).getView()).getChildAt(0);
        // DatePicker months are 0-based, so 4 is May; it is read back as 20270501 and shown as
        // 5月1日.
        datePicker.updateDate(2027, 4, 1);
        // Advances the main looper by a second, so work the picker posted with a delay runs before
        // the positive button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("20270501", calendarView().getSelectedCalendar().toString());
        assertEquals("5月1日", text(R.id.tv_month_day));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.findViewById(R.id.iv_today).performClick();
        assertTrue(calendarView().getSelectedCalendar().isCurrentDay());
    }

    @Test
    public void nextShowsAnotherJokeAndAJokeTakesOneVote() {
        String first = text(R.id.joke);
        root.findViewById(R.id.ll_joke_unlike).performClick();
        root.findViewById(R.id.ll_joke_like).performClick();
        // After unlike and then like on the same joke, the unlike count shows 11 and the like text
        // stays gray: only the first vote counted.
        assertEquals("11", text(R.id.tv_unlike));
        assertEquals(activity.getColor(R.color.color_text_gray), ((TextView) root.findViewById(R.id.tv_like)).getCurrentTextColor());

        root.findViewById(R.id.ll_joke_next).performClick();
        assertNotEquals(first, text(R.id.joke));
        // The next joke shows its own count of 10 and no vote yet, so a like tap now turns the
        // text to the theme colour.
        assertEquals("10", text(R.id.tv_unlike));
        root.findViewById(R.id.ll_joke_like).performClick();
        assertEquals(activity.getColor(R.color.color_theme), ((TextView) root.findViewById(R.id.tv_like)).getCurrentTextColor());
    }

    @Test
    public void sharingAJokeHandsItsCardToWeChatAndComingBackDeletesIt() {
        root.findViewById(R.id.ll_joke_share).performClick();
        assertEquals(text(R.id.joke), text(R.id.tv_content));
        shadowOf(Looper.getMainLooper()).idle(); // lays the card out
        root.findViewById(R.id.ll_share_wx).performClick();

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share targets WeChat by package and passes the picture as a content URI of the app's
        // file provider.
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        Uri picture = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.peldaria.fileprovider", picture.getAuthority());
        // The card image is saved under the short-time file name with the shareImag tag and must
        // hold content.
        File saved = new File(PhotoUtils.getSharePath(PhotoUtils.savefileNameShortTime, "shareImag"));
        assertTrue(saved.length() > 0);

        app.home.pause().resume(); // back from WeChat
        // Resuming deletes the saved picture and hides the share panel.
        assertFalse(saved.exists());
        assertEquals(View.GONE, root.findViewById(R.id.ll_share).getVisibility());
    }

    @Test
    public void selectingASignLoadsItsHoroscope() {
        String today = text(R.id.star_name);
        root.findViewById(R.id.select_star).performClick();
        RecyclerView signs = ShadowDialog.getLatestDialog().findViewById(R.id.rl_list);
        // Measures with an exact width of 600 and a height spec of 0 (UNSPECIFIED), then lays the
        // list out 600 by 2000, so rows exist to tap without a window.
        signs.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), 0);
        signs.layout(0, 0, 600, 2000);
        // Taps the second row when the shown sign is 白羊座 and the first otherwise, so that the
        // tapped sign differs from the current one.
        int other = today.equals("白羊座") ? 1 : 0;
        TextView sign = signs.getChildAt(other).findViewById(R.id.tv_select_name);
        assertEquals(600, sign.getWidth()); // the row spans the list
        String name = sign.getText().toString();
        sign.performClick();
        Wait.until(() -> text(R.id.star_name).equals(name));
        assertEquals(name, text(R.id.star_name));
        // The sign's date range is shown with a tilde between its ends.
        assertTrue(text(R.id.tv_star_date).contains("~"));
    }

    @Test
    public void opensTheJokeListTheHoroscopeScreenAndTheFestivalList() {
        root.findViewById(R.id.more_joke).performClick();
        // Each click is checked through the next intent the host started; the target activity is
        // then built from that intent.
        Intent jokes = shadowOf(activity).getNextStartedActivity();
        assertEquals(JokeSActivity.class.getName(), jokes.getComponent().getClassName());
        RecyclerView list = Robolectric.buildActivity(JokeSActivity.class, jokes).setup().get().findViewById(R.id.joke_list);
        // The joke list fills asynchronously, so the wait ends once its adapter holds any row.
        Wait.until(() -> list.getAdapter().getItemCount() > 0);

        root.findViewById(R.id.tv_more_xingzuo).performClick();
        Intent horoscope = shadowOf(activity).getNextStartedActivity();
        ConstellationActivity constellation = Robolectric.buildActivity(ConstellationActivity.class, horoscope).setup().get();
        assertEquals(text(R.id.star_name), ((TextView) constellation.findViewById(R.id.star_name)).getText().toString());
        // Tapping the year tab shows the yearly details and hides today's.
        constellation.findViewById(R.id.ll_year).performClick();
        assertEquals(View.VISIBLE, constellation.findViewById(R.id.ll_detail_year).getVisibility());
        assertEquals(View.GONE, constellation.findViewById(R.id.ll_detail_today).getVisibility());
        assertTrue(((TextView) constellation.findViewById(R.id.tv_year_summary)).getText().length() > 0);

        // the card shows three coming festivals, the list all fifteen
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_festival).getVisibility());
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.rv_festival)).getAdapter().getItemCount());
        root.findViewById(R.id.iv_more_festival).performClick();
        Intent festivals = shadowOf(activity).getNextStartedActivity();
        assertEquals(FestivalListActivity.class.getName(), festivals.getComponent().getClassName());
        RecyclerView all = Robolectric.buildActivity(FestivalListActivity.class, festivals).setup().get().findViewById(R.id.rv_festival_list);
        assertEquals(15, all.getAdapter().getItemCount());
    }

    @Test
    public void theWeatherCardShowsTheFirstSavedCityForTheNotification() {
        // The weather loads asynchronously; the wait covers city, temperature range and air
        // quality together.
        Wait.until(() -> text(R.id.tv_location).equals("上海市") && !text(R.id.tv_temp_low_high).isEmpty()
                && !text(R.id.tv_air).isEmpty());
        assertEquals("良", text(R.id.tv_air));
        // The same values are also stored under the SP_AIR, SP_TEM, SP_WEATHER and SP_PIC keys.
        assertEquals("良", SPUtils.getInstance().getString("SP_AIR"));
        assertEquals("18°", text(R.id.tv_tem));
        // Low and high are joined by a tilde, with one degree sign at the end.
        assertEquals("14~21°", text(R.id.tv_temp_low_high));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_weather).getVisibility());
        assertEquals("18°", SPUtils.getInstance().getString("SP_TEM"));
        assertEquals("多云", SPUtils.getInstance().getString("SP_WEATHER"));
        assertEquals("1", SPUtils.getInstance().getString("SP_PIC"));
    }

    @Test
    public void voiceReportPlaysToTheEndAndASecondTapStopsIt() {
        View voice = root.findViewById(R.id.rl_voice);
        voice.performClick();
        // The spinner shows while the report loads; the wait ends when the voice icon is back
        // after playback ends.
        assertEquals(View.VISIBLE, root.findViewById(R.id.spin_kit).getVisibility());
        Wait.until(() -> root.findViewById(R.id.iv_voice).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, root.findViewById(R.id.spin_kit).getVisibility());

        voice.performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.spin_kit).getVisibility());
        // A tap while the spinner shows stops the report at once: the icon is back and the spinner
        // gone without any wait.
        voice.performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_voice).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.spin_kit).getVisibility());
    }

    private void select(int[] day) {
        // Advances the main looper by a second first, so work posted with up to that delay runs
        // before the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The month is passed 1-based as given, the same triple the tests feed to Solar.fromYmd.
        calendarView().scrollToCalendar(day[0], day[1], day[2]);
    }

    private CalendarView calendarView() {
        return root.findViewById(R.id.calendarView);
    }

    /**
     * Looks only inside the tab's root view; an id whose view is not a TextView fails the cast.
     */
    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the calendar home tab: a month calendar whose selected day fetches a daily almanac over
 * HTTP and fills lunar, ganzhi and suitable/avoid text, beside cards for weather, a joke, a zodiac
 * forecast and upcoming festivals. Network answers come back on callbacks. The almanac is parsed
 * into huangliBean, and a Handler message 0 copies it into the views, while a captured day string
 * drops answers for a day no longer selected. lazyLoad fills every card once the views are bound
 * and the tab is visible, and again each time the tab is shown; onResume and update refresh the
 * weather after a delay. Many shown values are also written to SPUtils preferences under fixed
 * keys, and sharing renders the joke card to an image file that onResume deletes on return.
 */
package com.sm.calendar.calendar.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.peldaria.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.hhsq.cooperativestorelib.main.FLSManager;
import com.sm.calendar.Home.HomeActivity;
import com.sm.calendar.base.ui.view.BaseFragment;
import com.sm.calendar.bean.calendar.AppInfoBean;
import com.sm.calendar.bean.calendar.JsonGenericsSerializator;
import com.sm.calendar.bean.calendar.NewHuangliBean;
import com.sm.calendar.beans.FestivalBean;
import com.sm.calendar.constellation.ConstellationActivity;
import com.sm.calendar.dialog.SelectStarDialog2;
import com.sm.calendar.festival.FestivalAdapter;
import com.sm.calendar.festival.FestivalListActivity;
import com.sm.calendar.jokes.JokeSActivity;
import com.sm.calendar.network.JokeApi;
import com.sm.calendar.network.StartApi;
import com.sm.calendar.user.MyActivity;
import com.sm.calendar.utils.AudioUtils;
import com.sm.calendar.utils.CustomUtils;
import com.sm.calendar.utils.LunarUtils;
import com.sm.calendar.utils.PhotoUtils;
import com.sm.calendar.utils.ServiceUtils;
import com.sm.calendar.utils.ShareFileUtils;
import com.sm.calendar.utils.SharedPUtils;
import com.sm.calendar.utils.TagUtils;
import com.sm.calendar.utils.ThreadUtils;
import com.jalbedor.baselibrary.utils.AppUtils;
import com.jalbedor.lib.utils.HelpUtils;
import com.jalbedor.weather.data.bean.BaseWeatherBean;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.bean.multi.daily.NewDailyWeatherBean;
import com.jalbedor.weather.data.bean.multi.daily.daily_del.AirQualityBean;
import com.jalbedor.weather.data.callback.CityDataCallBack;
import com.jalbedor.weather.data.helper.CityHelper;
import com.jalbedor.weather.data.utils.ToolUtil;
import com.jalbedor.weather.data.utils.WeatherUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.GenericsCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own listener for clicks, calendar events and the home screen's weather
 * refresh; initListener and initView register it.
 */
public class CalendarFragment extends BaseFragment implements View.OnClickListener, HomeActivity.UpdateWeather, CalendarView.OnMonthChangeListener,
        CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarLongClickListener {

    /**
     * Held weakly; activity.get() feeds the preference read, the date picker and the error toast,
     * and yields null once the activity is gone.
     */
    private WeakReference<FragmentActivity> activity;
    private CalendarLayout calendarLayout;
    private TextView mTextMonthDay;
    private CalendarView calendarView;
    /**
     * Year of the selected day, set by onCalendarSelect and by changeYearData, which loads that
     * year's holidays.
     */
    private int mYear;
    private TextView tv_fortune;
    private RecyclerView rv_weather;
    private AppInfoBean.DataBean mDataBean;
    private ImageView iv_my, iv_today;
    private LinearLayout ll_month_day;
    /**
     * Eight-digit yyyyMMdd key of the last day passed to showForture or onCalendarSelect. It is
     * the request's date parameter, the value response callbacks compare against to drop stale
     * answers, and lunarText's tag.
     */
    private String clickgonglidata;
    private ImageView fls;

    private TextView jiText, lunarText, weekDayText, yiText, yinliText, yinliText2;
    private TextView joke, tv_like, tv_unlike, star_name, star_yun, tv_more_xingzuo, tv_lucky_num, tv_lucky_color, tv_lucky_star,
            tv_star_date, more_weather;
    private LinearLayout ll_like, ll_share, ll_unlike, ll_weather, ll_joke_share, ll_festival;
    private ImageView iv_like, iv_unlike, iv_star, iv_share_festival, iv_condition, iv_share_close, bgcanvas_img, iv_voice;
    private TextView iv_more_festival;
    private RatingBar rb_star_summary, rb_star_health, rb_star_love, rb_star_money, rb_star_career;
    private RecyclerView rv_festival;
    private TextView tv_air, tv_content, tv_temp_low_high, tv_location, tv_time, tv_tem;
    private FrameLayout fl_content;
    private LinearLayout ll_share_moment, ll_share_wx, ll_share_sina, ll_share_qq;
    private LinearLayout ll_content, huangli_menu;
    private RelativeLayout bd_ssp_menu, rl_voice;
    private SpinKitView spin_kit;
    private View moreJoke;
    // 点击日历的值
    private int[] clickdata = new int[3];
    /**
     * Like and unlike exclude each other: once either flag is set both click handlers do nothing,
     * until the next-joke button clears both.
     */
    boolean isLike = false;
    boolean isUnLike = false;
    /**
     * Set by each share callback so that onResume cleans up the share image exactly once after
     * returning.
     */
    private boolean isFromShare = false;
    /**
     * Last parsed almanac answer; written by both request callbacks and read only by mHandler's
     * message 0.
     */
    private NewHuangliBean huangliBean;
    /**
     * Static, so every instance shares one list of holiday days; changeYearData holds its lock
     * while loadHoliday refills it.
     */
    private static List<com.haibin.calendarview.Calendar> customBeans = new ArrayList<>();
    private Handler mHandler;

    /**
     * True while a voice report is requested; voiceReport flips it on each tap and the completion
     * callback clears it.
     */
    private boolean isClickReport = false;
    /**
     * Result step shared by showStar and the sign picker; ThreadUtils passes it whatever the
     * background step returned.
     */
    ThreadUtils.ThreadCall starCall = o ->
    {
        // A null result from the star call is ignored, so the previous star data stays on screen;
        // so is one that lands after the tab was left (its icon load needs the activity).
        if (o == null || getActivity() == null) return null;
        StartApi.StarResult result = (StartApi.StarResult) o;
        // The sign name comes from the result itself; the lucky number, color, star and the five
        // rating strings all come from its today section.
        setStarData(result.getAstroname(), result.getToday().getNumber(), result.getToday().getColor(),
                result.getToday().getStar(), result.getToday().getSummary(),
                result.getToday().getHealth(), result.getToday().getLove(), result.getToday().getMoney(),
                result.getToday().getCareer());
        return null;
    };

    /**
     * Arguments are an empty bundle; nothing in the fragment reads them.
     */
    public static CalendarFragment newInstance() {

        Bundle args = new Bundle();
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_calendar, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The audio engine is set up here, before any tap on the voice button can reach
        // voiceReport.
        AudioUtils.getInstance().init(getActivity());
        // Order matters: super has set isVisible from isHidden, views are bound and listeners
        // attached, and only then is isPrepared set so lazyLoad's guard lets the first load
        // through.
        initView(view);
        initListener();
        isPrepared = true;
        lazyLoad();
    }

    private void initView(View v) {
        // activity is created here, so every later activity.get() depends on initView having run.
        activity = new WeakReference<>(getActivity());
        mDataBean = SharedPUtils.getAppInfo(activity.get());
        fls = v.findViewById(R.id.fls);
        // An animated GIF resource is loaded into the entry button through Glide.
        Glide.with(getActivity()).asGif().load(R.mipmap.reward).into(fls);

        fls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The device id is passed in two argument positions, with empty strings for three
                // others and a fixed title.
                FLSManager.getInstance().launchFLS(CalendarFragment.this.getActivity(), AppUtils.getDevicedId(CalendarFragment.this.getActivity()), "",
                        "", "", AppUtils.getDevicedId(CalendarFragment.this.getActivity()), "福利中心");
            }
        });
        // Shown only when the "is_open_ad" preference is true; a missing key counts as false and
        // leaves the layout's own visibility.
        if (SPStaticUtils.getBoolean("is_open_ad", false)) {
            fls.setVisibility(View.VISIBLE);
        }
        mTextMonthDay = v.findViewById(R.id.tv_month_day);
        calendarLayout = v.findViewById(R.id.calendarLayout);
        calendarView = v.findViewById(R.id.calendarView);
        iv_today = v.findViewById(R.id.iv_today);
        iv_my = v.findViewById(R.id.iv_my);

        // yinliText and yinliText2 are both bound to the almanac_huangli_text id, so they refer to
        // the same TextView.
        yinliText = v.findViewById(R.id.almanac_huangli_text);
        ll_month_day = v.findViewById(R.id.ll_month_day);
        more_weather = v.findViewById(R.id.more_weather);

        tv_fortune = v.findViewById(R.id.tv_fortune);
        huangli_menu = v.findViewById(R.id.huangli_menu);
        lunarText = v.findViewById(R.id.almanac_text);
        weekDayText = v.findViewById(R.id.almanac_day_text);
        yinliText2 = v.findViewById(R.id.almanac_huangli_text);
        // 宜
        yiText = v.findViewById(R.id.suitable_text);
        // 忌
        jiText = v.findViewById(R.id.avoid_text);
        joke = v.findViewById(R.id.joke);
        moreJoke = v.findViewById(R.id.more_joke);
        star_name = v.findViewById(R.id.star_name);
        star_yun = v.findViewById(R.id.star_yun);
        tv_more_xingzuo = v.findViewById(R.id.tv_more_xingzuo);
        tv_star_date = v.findViewById(R.id.tv_star_date);
        // These buttons and those in initListener are handled by onClick, which switches on the
        // view id.
        v.findViewById(R.id.ll_joke_next).setOnClickListener(this);
        v.findViewById(R.id.more_joke).setOnClickListener(this);
        v.findViewById(R.id.select_star).setOnClickListener(this);
        v.findViewById(R.id.home_vip).setOnClickListener(this);
        iv_star = v.findViewById(R.id.iv_star);
        tv_lucky_num = v.findViewById(R.id.tv_lucky_num);
        tv_lucky_color = v.findViewById(R.id.tv_lucky_color);
        tv_lucky_star = v.findViewById(R.id.tv_lucky_star);
        rb_star_summary = v.findViewById(R.id.rb_star_summary);

        rb_star_health = v.findViewById(R.id.rb_star_health);
        rb_star_love = v.findViewById(R.id.rb_star_love);
        rb_star_money = v.findViewById(R.id.rb_star_money);
        rb_star_career = v.findViewById(R.id.rb_star_career);
        bd_ssp_menu = v.findViewById(R.id.bd_ssp_menu);
        iv_share_close = v.findViewById(R.id.iv_share_close);
        bgcanvas_img = v.findViewById(R.id.bgcanvas_img);


        // 喜欢、不喜欢
        iv_like = v.findViewById(R.id.iv_like);
        iv_unlike = v.findViewById(R.id.iv_unlike);
        tv_like = v.findViewById(R.id.tv_like);
        tv_unlike = v.findViewById(R.id.tv_unlike);
        ll_like = v.findViewById(R.id.ll_joke_like);
        ll_unlike = v.findViewById(R.id.ll_joke_unlike);
        ll_joke_share = v.findViewById(R.id.ll_joke_share);
        //分享
        tv_content = v.findViewById(R.id.tv_content);
        // The id comes from the library's R class; this is the view optImg renders into the share
        // image.
        ll_content = v.findViewById(com.jalbedor.lib.R.id.ll_content);
        fl_content = v.findViewById(R.id.fl_content);
        ll_share = v.findViewById(R.id.ll_share);
        ll_share_moment = v.findViewById(R.id.ll_share_moment);
        ll_share_wx = v.findViewById(R.id.ll_share_wx);
        ll_share_sina = v.findViewById(R.id.ll_share_sina);
        ll_share_qq = v.findViewById(R.id.ll_share_qq);

        // Each share target goes through onClick, which renders ll_content to a file and hands the
        // path to that target.
        ll_share_moment.setOnClickListener(this);
        ll_share_wx.setOnClickListener(this);
        ll_share_qq.setOnClickListener(this);
        ll_share_sina.setOnClickListener(this);
        // Closing hides the same three overlay views that onResume hides after a share.
        iv_share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_share.setVisibility(View.GONE);
                fl_content.setVisibility(View.GONE);
                bgcanvas_img.setVisibility(View.GONE);
            }
        });
//        喜欢
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like is taken only while neither choice has been made yet for the current
                // joke.
                if (!isUnLike && !isLike) {
                    Glide.with(getActivity()).load(R.drawable.icon_joke_like_select_).into(iv_like);
                    tv_like.setTextColor(ContextCompat.getColor(tv_like.getContext(), R.color.color_theme));
                    isLike = true;
                    // updateJoke repeats the like visuals just set and resets the unlike icon and
                    // count text to normal.
                    updateJoke(true, false);
                }
            }
        });
        //        不喜欢
        ll_unlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isUnLike && !isLike) {
                    // Sets one of the two fixed count strings that updateJoke also switches
                    // between.
                    tv_unlike.setText("11");
                    Glide.with(getActivity()).load(R.drawable.icon_joke_unlike_select).into(iv_unlike);
                    isUnLike = true;
                    updateJoke(false, true);
                }
            }
        });
        //        分享
        ll_joke_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fl_content.setVisibility(View.VISIBLE);
                ll_share.setVisibility(View.VISIBLE);
                bgcanvas_img.setVisibility(View.VISIBLE);
                // Copies the current joke into tv_content inside ll_content, so the rendered share
                // image carries the joke text.
                tv_content.setText(joke.getText().toString());
            }
        });

        iv_share_festival = v.findViewById(R.id.iv_share_festival);
        rv_festival = v.findViewById(R.id.rv_festival);
        ll_festival = v.findViewById(R.id.ll_festival);
        //        更多节日
        iv_more_festival = v.findViewById(R.id.iv_more_festival);
        iv_more_festival.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(CalendarFragment.this.getActivity(), FestivalListActivity.class));
            }
        });
        ll_weather = v.findViewById(R.id.ll_weather);
        tv_tem = v.findViewById(R.id.tv_tem);
        tv_time = v.findViewById(R.id.tv_time);
        tv_location = v.findViewById(R.id.tv_location);
        tv_temp_low_high = v.findViewById(R.id.tv_temp_low_high);
        tv_air = v.findViewById(R.id.tv_air);
        iv_condition = v.findViewById(R.id.iv_condition);
        rv_weather = v.findViewById(R.id.rv_weather);
        rl_voice = v.findViewById(R.id.rl_voice);
        iv_voice = v.findViewById(R.id.iv_voice);
        spin_kit = v.findViewById(R.id.spin_kit);
        rl_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 播放天气
                voiceReport();
            }
        });
        // The VIP button follows the same preference flag as the entry button above.
        if (SPStaticUtils.getBoolean("is_open_ad", false)) {
            v.findViewById(R.id.home_vip).setVisibility(View.VISIBLE);
        }

        // Both joke buttons start with their normal icons until a choice is made.
        Glide.with(getActivity()).load(R.drawable.icon_opt_like).into(iv_like);
        Glide.with(getActivity()).load(R.drawable.icon_joke_unlike_normal).into(iv_unlike);
        // new Handler() binds to the calling thread's Looper; initView runs from onViewCreated on
        // the main thread, so handleMessage may touch views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Only message 0 is handled, and only showForture's response callback sends it.
                if (msg.what == 0) {
                    // Needs a parsed answer with a body and empty error text; otherwise the
                    // almanac views keep the previous day's values.
                    if (huangliBean != null && huangliBean.getShowapi_res_body() != null && TextUtils.isEmpty(huangliBean.getShowapi_res_error())) {
                        try {
                            // The lunar text is computed locally from clickdata, not taken from
                            // the answer.
                            String lunar = (LunarUtils.oneDay(clickdata[0], clickdata[1], clickdata[2]));
                            // lunarText and SP_LUNAR change only when both the lunar text and the
                            // day key are non-empty.
                            if (!lunar.isEmpty() && !clickgonglidata.isEmpty()) {
                                lunarText.setText(lunar);
                                lunarText.setTag(clickgonglidata);
                                SPUtils.getInstance().put("SP_LUNAR", lunar);
                            }

                            String ganzhi = huangliBean.getShowapi_res_body().getGanzhi();
                            String gongli = huangliBean.getShowapi_res_body().getGongli();

                            // Appends the last three characters of gongli after the ganzhi text; a
                            // gongli shorter than three characters throws, and the catch below
                            // leaves the later fields unchanged.
                            yinliText.setText(ganzhi + " " + gongli.substring(gongli.length() - 3, gongli.length()));
                            yinliText2.setText(ganzhi + " " + gongli.substring(gongli.length() - 3, gongli.length()));

                            // Saves the combined text under sp_today2, beside sp_today written by
                            // changeYearData.
                            SPUtils.getInstance().put("sp_today2", yinliText.getText().toString() );

                            yiText.setText(getStringJIYI(huangliBean.getShowapi_res_body().getYi()));
                            jiText.setText(getStringJIYI(huangliBean.getShowapi_res_body().getJi()));

                            // The saved suitable/avoid texts match the shown ones, with the
                            // trailing separator already trimmed by getStringJIYI.
                            SPUtils.getInstance().put("SP_YI", getStringJIYI(huangliBean.getShowapi_res_body().getYi()));
                            SPUtils.getInstance().put("SP_JI", getStringJIYI(huangliBean.getShowapi_res_body().getJi()));
                        } catch (Exception e) {
                            // Any failure while filling the card goes to crash reporting instead
                            // of crashing, leaving the card partly updated.
                            CrashReport.postCatchedException(e);
                        }
                    }
                }
            }
        };

    }

    /**
     * Sets both joke buttons from the two arguments: true shows the selected icon (and theme color
     * or selected count), false the normal one. The isLike and isUnLike fields are left untouched.
     */
    private void updateJoke(boolean islike, boolean isunlike) {
        if (islike) {
            Glide.with(getActivity()).load(R.drawable.icon_joke_like_select_).into(iv_like);
            tv_like.setTextColor(ContextCompat.getColor(tv_like.getContext(), R.color.color_theme));
        } else {
            Glide.with(getActivity()).load(R.drawable.icon_opt_like).into(iv_like);
            tv_like.setTextColor(ContextCompat.getColor(tv_like.getContext(), R.color.color_text_gray));
        }
        if (isunlike) {
            Glide.with(getActivity()).load(R.drawable.icon_joke_unlike_select).into(iv_unlike);
            tv_unlike.setText("11");
        } else {
            Glide.with(getActivity()).load(R.drawable.icon_joke_unlike_normal).into(iv_unlike);
            tv_unlike.setText("10");
        }
    }

    /**
     * Called by the home screen; the refresh is posted 100 ms later on a Handler bound to the
     * calling thread.
     */
    @Override
    public void update() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showWeather();
            }
        }, 100);
    }

    /**
     * Hidden when no city is saved; showWeather makes the card visible again on the next
     * successful load.
     */
    public void hidWeatherLayout() {
        ll_weather.setVisibility(View.GONE);
    }

    /**
     * Must run after initView, since every view used here is bound there.
     */
    public void initListener() {
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnCalendarLongClickListener(this);
        calendarView.setOnYearChangeListener(this);

        ll_month_day.setOnClickListener(this);
        iv_today.setOnClickListener(this);
        iv_my.setOnClickListener(this);
        tv_fortune.setOnClickListener(this);
        tv_more_xingzuo.setOnClickListener(this);
        more_weather.setOnClickListener(this);

    }

    /**
     * Reloads holiday marks for the selected day's year and resets the header to today's month and
     * day.
     */
    public void changeYearData() {
        // The holidays of the selected day's year (the year scrolled to, after onYearChange).
        mYear = calendarView.getSelectedCalendar().getYear();
        synchronized (customBeans) {
            // The callback turns the filled list into a map keyed by each day's toString, so a day
            // listed twice keeps its last entry.
            CustomUtils.loadHoliday(customBeans, String.valueOf(mYear), () -> {
                Map<String, com.haibin.calendarview.Calendar> schemeDate = new HashMap<>();
                for (com.haibin.calendarview.Calendar calendar : customBeans) {
                    schemeDate.put(calendar.toString(), calendar);
                }
                // setSchemeDate replaces the calendar's marks with this year's holiday days.
                calendarView.setSchemeDate(schemeDate);
            });
        }
        // Uses getCurMonth and getCurDay, the calendar's current date, not the selected day;
        // sp_today saves the same text.
        mTextMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        SPUtils.getInstance().put("sp_today", calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
    }

    /**
     * Called from onViewCreated and whenever a hidden tab is shown. It returns until views are
     * bound and the tab is visible, and otherwise refetches the almanac, moves to the next joke,
     * refetches the star forecast and rebuilds the festival and holiday data.
     */
    @Override
    public void lazyLoad() {
        if (!isPrepared || !isVisible) return;
        // 首次加载黄历
        showForture(LunarUtils.toTime(""));
        showJoke();
        showStar();
        showFestival();
        changeYearData();
    }

    @Override
    public void onResume() {
        super.onResume();
        new Handler().postDelayed(() -> {
            showWeather();
        }, 3000);

        // Runs once after returning from a share. It deletes the picture optImg saved for it and
        // hides the share overlay.
        if (isFromShare) {
            isFromShare = false;
            // The same path optImg writes when isSaveBackground is false, so this removes the
            // image just shared.
            String picturePath = PhotoUtils.getSharePath(PhotoUtils.savefileNameShortTime, "shareImag");
            if (new File(picturePath).exists()) {
                new File(picturePath).delete();
            }
            ll_share.setVisibility(View.GONE);
            fl_content.setVisibility(View.GONE);
            bgcanvas_img.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the weather card from the first saved city (the located city leads the list), sets
     * what voiceReport reads, and stores SP_TEM, SP_WEATHER, SP_PIC and SP_AIR (the air quality
     * graded as NIUService's notification grades it) for CalendarService. With no saved city the
     * card is hidden; a failed load leaves it as it was.
     */
    public void showWeather() {
        // Cities come from the weather helper's cache; the first entry is the one shown.
        List<String> citys = CityHelper.getInstance().getCitysInCache();
        if (citys.isEmpty()) {
            hidWeatherLayout();
            return;
        }
        // Safe because the empty list returned above.
        final String city = citys.get(0);
        // The callback may arrive once per data kind (live, daily, air), and each branch fills
        // only its own part of the card.
        CityHelper.getInstance().loadCityData(city, true, new CityDataCallBack() {
            @Override
            public void cityDataSuccessed(BaseWeatherBean bean) {
                // Answers that arrive after the fragment is detached are dropped, since the icon
                // decode needs the activity.
                if (getActivity() == null) {
                    return;
                }
                if (bean instanceof NewLiveWeatherBean) {
                    NewLiveWeatherBean.ConditionBean now = ((NewLiveWeatherBean) bean).getData().getCondition();
                    // condition and wind are kept in fields for voiceReport; wind joins the
                    // direction text, the level and a unit character.
                    condition = now.getCondition();
                    wind = now.getWindDir() + now.getWindLevel() + "级";
                    tv_location.setText(city);
                    tv_tem.setText(now.getTemp() + "°");
                    // ToolUtil turns the update timestamp into minutes, shown with a fixed suffix.
                    tv_time.setText(ToolUtil.getUpdateTime(now.getUpdatetime()) + "分钟前发布");
                    iv_condition.setImageBitmap(ServiceUtils.getWeatherBitmap(getActivity(), getResources(),
                            Integer.parseInt(now.getConditionId())));
                    SPUtils.getInstance().put("SP_TEM", now.getTemp() + "°");
                    SPUtils.getInstance().put("SP_WEATHER", condition);
                    // SP_PIC keeps the raw condition id, the same id used here to pick the icon
                    // bitmap.
                    SPUtils.getInstance().put("SP_PIC", now.getConditionId());
                } else if (bean instanceof NewDailyWeatherBean) {
                    // Forecast entry 0 is taken as today; its night and day temperatures become
                    // the low and high.
                    NewDailyWeatherBean.ForecastBean today = ((NewDailyWeatherBean) bean).getData().getForecast().get(0);
                    temLow = today.getTempNight();
                    temHigh = today.getTempDay();
                    // For example, night 18 and day 26 show as "18~26°".
                    tv_temp_low_high.setText(temLow + "~" + temHigh + "°");
                } else if (bean instanceof AirQualityBean) {
                    // WeatherUtil.getQuality maps the AQI value to a quality label, shown and
                    // stored under SP_AIR.
                    String air = WeatherUtil.getQuality(((AirQualityBean) bean).getData().getAqi().getValue());
                    tv_air.setText(air);
                    SPUtils.getInstance().put("SP_AIR", air);
                }
                // Any successful answer makes the card visible, even one that filled only part of
                // it.
                ll_weather.setVisibility(View.VISIBLE);
            }

            @Override
            public void cityDataFailed() {
            }
        });
    }

    /**
     * 日历选择的时候调用
     *
     * @param calendar
     * @param isClick
     */

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        // Selections in quick succession are dropped entirely, so the lunar text, weekday and
        // almanac keep the earlier day.
        if (CustomUtils.isFastDoubleClick()) {
            return;
        }

        // The lunar text is replaced only when LunarUtils returns a non-empty string.
        String lunar = (LunarUtils.oneDay(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
        if (!TextUtils.isEmpty(lunar)) {
            lunarText.setText(lunar);
        }

        // showForture sets clickgonglidata and clickdata and sends its request; the lines below
        // set the same values again and send a second request.
        showForture(calendar);

        // getWeek is matched against the array index, so week 3 picks week_title[3]; a value
        // outside the array leaves the weekday text unchanged.
        String[] week_title = getResources().getStringArray(R.array.week_title);
        for (int i = 0; i < week_title.length; i++) {
            if (calendar.getWeek() == i) {
                weekDayText.setText("周" + week_title[i]);
                break;
            }
        }


        String monthStr, dayStr;
        // Zero padding keeps the key at eight digits: month 3 and day 7 give "0307" after the
        // year.
        if (calendar.getMonth() < 10) {
            monthStr = "0" + calendar.getMonth();
        } else {
            monthStr = String.valueOf(calendar.getMonth());
        }

        if (calendar.getDay() < 10) {
            dayStr = "0" + calendar.getDay();
        } else {
            dayStr = String.valueOf(calendar.getDay());
        }

        clickgonglidata = calendar.getYear() + monthStr + dayStr;
        clickdata[0] = calendar.getYear();
        clickdata[1] = Integer.valueOf(monthStr);
        clickdata[2] = Integer.valueOf(dayStr);
        // An answer is kept only while its day is still the selected one.
        final String day = clickgonglidata;

        // GET request with the day key as the date parameter and an authorization header; the
        // answer arrives on StringCallback.
        OkHttpUtils
                .get()
                .url("https://ali-lucky.showapi.com/lucky")
                .addHeader("Authorization", "APPCODE " + "YOUR_APPCODE")
                .addParams("date", clickgonglidata)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged; the almanac views keep their current values.
                        Log.d("mrs", "--------------error-------" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Drops empty answers and answers for a day no longer selected, by
                        // comparing the captured key with the current one.
                        if (!TextUtils.isEmpty(response) && day.equals(clickgonglidata)) {
                            try {
                                // This request and the one in showForture both write huangliBean,
                                // so of their answers for the selected day the last is kept. Only
                                // the showForture response posts message 0, which refreshes the
                                // text fields.
                                huangliBean = new Gson().fromJson(response, NewHuangliBean.class);
                            } catch (Exception e) {
                                CrashReport.postCatchedException(e);
                            }
                        }
                    }
                });

        // The header shows the selected month and day as numbers, each followed by its unit
        // character.
        mTextMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        // mYear follows the selection, so changeYearData loads holidays for this day's year.
        mYear = calendar.getYear();

    }

    /**
     * Sets clickgonglidata and clickdata for the given day, then fetches its almanac; a fresh
     * answer is parsed into huangliBean and message 0 is posted so mHandler refreshes the views.
     */
    public void showForture(com.haibin.calendarview.Calendar calendar) {
        String monthStr, dayStr;
        // Same zero padding as onCalendarSelect: single-digit months and days get a leading zero.
        if (calendar.getMonth() < 10) {
            monthStr = "0" + calendar.getMonth();
        } else {
            monthStr = String.valueOf(calendar.getMonth());
        }

        if (calendar.getDay() < 10) {
            dayStr = "0" + calendar.getDay();
        } else {
            dayStr = String.valueOf(calendar.getDay());
        }

        clickgonglidata = calendar.getYear() + monthStr + dayStr;
        clickdata[0] = calendar.getYear();
        clickdata[1] = Integer.valueOf(monthStr);
        clickdata[2] = Integer.valueOf(dayStr);
        // An answer is kept only while its day is still the selected one.
        final String day = clickgonglidata;

        OkHttpUtils
                .get()
                .url("https://ali-lucky.showapi.com/lucky")
                .addHeader("Authorization", "APPCODE " + "YOUR_APPCODE")
                .addParams("date", clickgonglidata)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d("mrs", "--------------error-------" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Answers for a day replaced by a later selection are ignored, so a slow
                        // reply cannot overwrite a newer day.
                        if (!TextUtils.isEmpty(response) && day.equals(clickgonglidata)) {
                            try {
                                huangliBean = new Gson().fromJson(response, NewHuangliBean.class);
                                // Posting to mHandler moves the view update onto the handler's
                                // thread, away from this callback.
                                if (mHandler != null)
                                    mHandler.sendEmptyMessage(0);
                            } catch (Exception e) {
                                // A parse failure is only printed, and huangliBean keeps its
                                // previous value.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Lists the festivals ServiceUtils returns for its true argument; a null or empty list hides
     * the festival card.
     */
    private void showFestival() {
        List<FestivalBean> list = ServiceUtils.getFestivalList(true);
        if (list != null && list.size() > 0) {
            FestivalAdapter adapter = new FestivalAdapter(getActivity(), list, true);
            rv_festival.setAdapter(adapter);
            ll_festival.setVisibility(View.VISIBLE);
        } else {
            ll_festival.setVisibility(View.GONE);
        }
    }

    /**
     * nowStart runs on ThreadUtils' background step, and its result goes to starCall.
     */
    private void showStar() {
        new ThreadUtils(o -> new StartApi().nowStart()).toMain(starCall);
    }

    /**
     * Fills the star card. A NumberFormatException from a rating stops at the first bad value,
     * leaving it and the ratings after it as they were.
     */
    private void setStarData(String astroname, String number, String color,
                             String star, String summary, String health, String love, String money, String career) {
        try {
            star_name.setText(astroname);
            // The sign's date comes from the first-loaded sign list by exact name; with no break,
            // the last match wins, and no match keeps the old date.
            if (!StartApi.StartStateS.isEmpty()) {
                for (int i = 0; i < StartApi.StartStateS.size(); i++) {
                    if (astroname.equals(StartApi.StartStateS.get(i).getAstroname())) {
                        tv_star_date.setText(StartApi.StartStateS.get(i).getDate());
                    }
                }
            }
            // The sign name is tested against twelve name fragments in turn; a name matching none
            // keeps the previous icon.
            if (astroname.contains("白羊")) {
                Glide.with(getActivity()).load(R.drawable.icon_xinzuo_baiyang).into(iv_star);
            } else if (astroname.contains("处女")) {
                Glide.with(getActivity()).load(R.drawable.icon_xinzuo_chunu).into(iv_star);
            } else if (astroname.contains("金牛")) {
                Glide.with(getActivity()).load(R.drawable.icon_xinzuo_jinniu).into(iv_star);
            } else if (astroname.contains("摩羯")) {
                Glide.with(getActivity()).load(R.drawable.icon_xinzuo_mojie).into(iv_star);
            } else if (astroname.contains("射手")) {
                Glide.with(getActivity()).load(R.drawable.icon_xinzuo_sheshou).into(iv_star);
            } else if (astroname.contains("狮子")) {
                Glide.with(getActivity()).load(R.drawable.icon_xinzuo_shizi).into(iv_star);
            } else if (astroname.contains("双鱼")) {
                Glide.with(getActivity()).load(R.drawable.icon_xinzuo_shuangyu).into(iv_star);
            } else if (astroname.contains("双子")) {
                Glide.with(getActivity()).load(R.drawable.icon_xinzuo_shuangzi).into(iv_star);
            } else if (astroname.contains("水瓶")) {
                Glide.with(getActivity()).load(R.drawable.icon_xinzuo_shuiping).into(iv_star);
            } else if (astroname.contains("巨蟹")) {
                Glide.with(getActivity()).load(R.drawable.icon_xinzuo_juxie).into(iv_star);
            } else if (astroname.contains("天秤")) {
                Glide.with(getActivity()).load(R.drawable.icon_xinzuo_tiancheng).into(iv_star);
            } else if (astroname.contains("天蝎")) {
                Glide.with(getActivity()).load(R.drawable.icon_xinzuo_tianxie).into(iv_star);
            }
            tv_lucky_num.setText(number);
            tv_lucky_color.setText(color);
            tv_lucky_star.setText(star);
            // Each rating string is parsed with Float.valueOf, so "3.5" sets three and a half
            // stars.
            rb_star_summary.setRating(Float.valueOf(summary));
            rb_star_health.setRating(Float.valueOf(health));
            rb_star_love.setRating(Float.valueOf(love));
            rb_star_money.setRating(Float.valueOf(money));
            rb_star_career.setRating(Float.valueOf(career));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Next joke advances the queue and clears both choices, which re-enables like and
            // unlike.
            case R.id.ll_joke_next:
                showJoke();
                isLike = false;
                isUnLike = false;
                updateJoke(false, false);
                // Each button reports its own event name through TagUtils.tryUp.
                TagUtils.tryUp("btn_joke_change");
                break;
            case R.id.more_joke:
                startActivity(new Intent(getContext(), JokeSActivity.class));
                TagUtils.tryUp("btn_joke");
                break;
            case R.id.tv_more_xingzuo:
                // The constellation screen opens only once the sign list has loaded; the event is
                // reported either way.
                if (!StartApi.StartStateS.isEmpty()) {
                    startActivity(new Intent(getContext(), ConstellationActivity.class));
                }
                TagUtils.tryUp("btn_star");
                break;
            case R.id.iv_my:
                startActivity(new Intent(getActivity(), MyActivity.class));
                TagUtils.tryUp("btn_my");
                break;
            case R.id.iv_today:
                // Scrolling to today lets the calendar move its selection there.
                calendarView.scrollToCurrent();
                TagUtils.tryUp("btn_gotoday");
                break;
            case R.id.ll_month_day:
                // The picker is limited to the calendar's own min and max range, so any picked day
                // can be scrolled to.
                java.util.Calendar minDate = calendarView.getMinRangeCalendar().toCalendar();
                java.util.Calendar maxDate = calendarView.getMaxRangeCalendar().toCalendar();
                TimePickerView pvTime = new TimePickerBuilder(activity.get(), (date, v1) -> {
                    // The picked date is formatted as yyyy-MM-dd, parsed back, and split into
                    // year, month and day; a month of "03" becomes 3.
                    String time = getTime(date);
                    Date day = null;
                    try {
                        day = new SimpleDateFormat("yyyy-MM-dd").parse(time);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                    SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                    SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
                    String y = yearFormat.format(day);
                    String m = monthFormat.format(day);
                    String d = dayFormat.format(day);
                    // Scrolling the calendar to the picked day moves the selection there.
                    calendarView.scrollToCalendar(Integer.valueOf(y), Integer.valueOf(m), Integer.valueOf(d));
                    LunarUtils.oneDay(Integer.valueOf(y), Integer.valueOf(m), Integer.valueOf(d));
                })
                        .setType(true, true, true, false, false, false)/*分别对应年月日时分秒，为ture表示启用*/
                        .setCancelText(getResources().getString(R.string.btn_cancle))
                        .setSubmitText(getResources().getString(R.string.btn_yes))
                        .setTitleText(getResources().getString(R.string.click_time))
                        .setDate(java.util.Calendar.getInstance())/*必须是Calendar类型时间，否则无效*/
                        .setRangDate(minDate, maxDate)
                        .setTitleColor(Color.RED)
                        .isCenterLabel(false)
                        .build();
                pvTime.show();
                TagUtils.tryUp("btn_date");
                break;
            case R.id.tv_fortune:
                // Posts the string "1" on the default EventBus; any String subscriber receives it,
                // and more_weather posts "2" the same way.
                EventBus.getDefault().post("1");
                TagUtils.tryUp("btn_star");
                break;
            case R.id.more_weather:
                EventBus.getDefault().post("2");
                break;
            case R.id.home_vip:
                // The VIP click needs an attached activity, so it is skipped when the fragment is
                // detached.
                if (getActivity() != null) {
                    HelpUtils.onVipClick(getActivity());
                }
                break;
            case R.id.select_star:
                // The picker opens only when the sign list is loaded; the event is reported either
                // way.
                if (StartApi.StartStateS != null && StartApi.StartStateS.size() > 0) {
                    new SelectStarDialog2(getContext(), StartApi.StartStateS, result -> {
                        // The chosen sign's id is fetched on the background step and shown through
                        // the same starCall as showStar.
                        new ThreadUtils(o -> new StartApi().star(result.getAstroid())).toMain(starCall);
                    }).show();
                }
                TagUtils.tryUp("btn_star_change");
                break;
            case R.id.ll_share_moment:
                TagUtils.tryUp("btn_share_moment");
                // With isSaveBackground false the image goes to a fixed file name, which onResume
                // deletes after the share returns via isFromShare.
                optImg(imagePath ->
                {
                    ShareFileUtils.shareImageToWeChatFriend(getActivity(), imagePath);
                    isFromShare = true;
                }, false);
                break;
            case R.id.ll_share_wx:
                TagUtils.tryUp("btn_share_wx");
                optImg(imagePath ->
                {
                    ShareFileUtils.shareImageToWeChat(getActivity(), imagePath);
                    isFromShare = true;
                }, false);
                break;
            case R.id.ll_share_qq:
                TagUtils.tryUp("btn_share_qq");
                optImg(imagePath ->
                {
                    ShareFileUtils.shareImageToQQ(getActivity(), imagePath);
                    isFromShare = true;
                }, false);
                break;
            case R.id.ll_share_sina:
                TagUtils.tryUp("btn_share_sina");
                optImg(imagePath ->
                {
                    ShareFileUtils.shareImageToWeibo(getActivity(), imagePath);
                    isFromShare = true;
                }, false);
                break;
            default:
                break;
        }
    }

    /**
     * jokeTexts works as a queue: each call shows its head and removes it, and an empty queue
     * triggers a new fetch on the background step.
     */
    private void showJoke() {
        if (jokeTexts.size() == 0) {
            new ThreadUtils(new ThreadUtils.ThreadCall() {
                @Override
                public Object run(Object o) {
                    return new JokeApi.JokeFactory().text();
                }
            }).toMain(new ThreadUtils.ThreadCall() {
                @Override
                public Object run(Object o) {
                    // The fetched list replaces the queue; its first joke is shown at once and
                    // removed.
                    jokeTexts = (List<JokeApi.JokeAll>) o;
                    for (JokeApi.JokeAll first : jokeTexts) {
                        joke.setText(Html.fromHtml(first.getContent()));
                        break;
                    }
                    // An empty fetch leaves the joke text as it was and the queue empty, so the
                    // next call fetches again.
                    if (jokeTexts.size() > 0)
                        jokeTexts.remove(0);
                    return null;
                }
            });
        } else {
            for (JokeApi.JokeAll first : jokeTexts) {
                joke.setText(Html.fromHtml(first.getContent()));
                break;
            }
            // This branch runs only when the queue is non-empty, so removing index 0 is in range.
            jokeTexts.remove(0);
        }
    }

    /**
     * Unshown jokes in fetch order; showJoke consumes them from the front.
     */
    List<JokeApi.JokeAll> jokeTexts = new ArrayList<>();

    /**
     * Receives the path of the saved share image.
     */
    private interface OnShare {
        void onShare(String path);
    }

    /**
     * Scans every installed package and returns true once a name equals packageName ignoring case;
     * a null list gives false.
     */
    public static boolean isQQClientAvailable(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String name = packages.get(i).packageName;
                if (name.equalsIgnoreCase(packageName) || name.equalsIgnoreCase(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when at least one activity can handle the intent.
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        return !activities.isEmpty();
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarLongClick(com.haibin.calendarview.Calendar calendar) {
    }

    @Override
    public void onCalendarLongClickOutOfRange(Calendar calendar) {

    }

    /**
     * Shows the new year in the header, then reloads holidays through changeYearData.
     */
    @Override
    public void onYearChange(int year) {
        mTextMonthDay.setText(String.valueOf(year));
        changeYearData();
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Month changes are only logged; no data is reloaded here.
        Log.e("onMonthChange", "  -- " + year + "  --  " + month);
    }

    /**
     * POSTs the date to the almanac endpoint; a failure shows a toast with the error message, and
     * a successful parsed answer is not used.
     */
    public void getLaohuangli(String date) {

        OkHttpUtils
                .post()
                .url("http://v.juhe.cn/laohuangli/d?")
                .addHeader("Authorization", "APPCODE " + "YOUR_APPCODE")
                .addParams("date", date)
                .build()
                .execute(new GenericsCallback<NewHuangliBean>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(activity.get(), "获取失败" + e.getMessage(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onResponse(NewHuangliBean response, int id) {
                    }
                });

    }

    /**
     * Builds a marked day; the scheme color overrides the calendar's default mark color, and text
     * is the mark shown.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Formats with the default locale and time zone; the picker handler parses this output with
     * the same pattern.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 将分享内容保存为图片后交给分享回调
     *
     * @param onShare
     * @param isSaveBackground
     */
    public void optImg(OnShare onShare, boolean isSaveBackground) {
        // The path depends on isSaveBackground: a timestamp name makes a new file each call, while
        // the fixed "shareImag" name is reused and deleted after sharing.
        try {
            String imagePath = "";
            if (isSaveBackground) {
                imagePath = PhotoUtils.getSharePath(PhotoUtils.savefileName, "" + System.currentTimeMillis());
            } else {
                imagePath = PhotoUtils.getSharePath(PhotoUtils.savefileNameShortTime, "shareImag");
            }
            // Any earlier file at the path is deleted first, so the saved image is always the
            // current render.
            if (new File(imagePath).exists()) {
                new File(imagePath).delete();
            }
            // ll_content is rendered to the file, then the overlay content is hidden before the
            // share callback runs; an exception skips the callback.
            PhotoUtils.saveView(getActivity(), ll_content, imagePath, isSaveBackground);
            fl_content.setVisibility(View.GONE);
            onShare.onShare(imagePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Trims one trailing enumeration comma: "A、B、" becomes "A、B". Null or empty input is returned
     * as given.
     */
    public String getStringJIYI(String items) {
        String result = items;
        if (!TextUtils.isEmpty(items)) {
            if (items.endsWith("、")) {
                result = items.substring(0, items.length() - 1);
            } else {
                result = items;
            }
        }
        return result;
    }

    /**
     * Filled by showWeather's live and daily answers and read by voiceReport; empty until those
     * answers arrive.
     */
    String condition = "", temLow = "", temHigh = "", wind = "";

    /**
     * Toggles the weather voice report: the first tap starts speech and shows the spinner, a tap
     * during playback stops it and restores the icon.
     */
    public void voiceReport() {

        // The spoken text is built from the shown location and air label plus the fields
        // showWeather filled.
        String voiceText = ServiceUtils.getVoiceText(tv_location.getText().toString(), condition, temLow, temHigh, wind, tv_air.getText().toString());

        isClickReport = !isClickReport;

        if (isClickReport) // 选择要播放
        {
            iv_voice.setVisibility(View.GONE);
            spin_kit.setVisibility(View.VISIBLE);

            // Speech is started from a new thread; isClickReport is passed as it stands after the
            // toggle, which is true here.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    AudioUtils.getInstance().speakText(voiceText, false, isClickReport, new AudioUtils.OnVoiceCompleted() {
                        @Override
                        public void onVoiceCompleted() {
                            // On completion the icon returns and the flag clears, so the next tap
                            // starts speech again.
                            iv_voice.setVisibility(View.VISIBLE);
                            spin_kit.setVisibility(View.GONE);
                            isClickReport = false;
                        }
                    });
                }
            }).start();
        } else {
            // Stopping resets the icon and spinner at once; the flag is already false from the
            // toggle.
            AudioUtils.getInstance().stop();
            iv_voice.setVisibility(View.VISIBLE);
            spin_kit.setVisibility(View.GONE);
        }
        TagUtils.tryUp("btn_audio_forecast");
    }

    /**
     * Holder that inflates the weather list item layout with no parent view.
     */
    private class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(Context context) {
            super(View.inflate(context, R.layout.item_list_weather, null));
        }
    }

}

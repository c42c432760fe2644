/*
 * Shows one star sign's forecast: a header with name, date range, icon, lucky values and five
 * ratings, plus today, tomorrow, week, month and year panels switched by five tabs. onCreate binds
 * the views, wires the tabs and the sign picker, then fills the screen from the shared
 * StartApi.starResult. Picking another sign fetches its data on a background thread and hands the
 * result to starCall on the main thread, which refills the same views through initData. onResume
 * and onPause bracket each visible period and report its length.
 */
package com.sm.calendar.constellation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.peldaria.R;
import com.sm.calendar.base.ui.activity.BaseActivity;
import com.sm.calendar.dialog.SelectStarDialog2;
import com.sm.calendar.network.StartApi;
import com.sm.calendar.utils.LunarUtils;
import com.sm.calendar.utils.ServiceUtils;
import com.sm.calendar.utils.TagUtils;
import com.sm.calendar.utils.ThreadUtils;
import com.xuexiang.xui.XUI;

public class ConstellationActivity extends BaseActivity {
    private TextView star_name;
    private TextView tv_star_date;
    private TextView tv_lucky_num;
    private TextView tv_lucky_star;
    private TextView tv_lucky_color;
    private TextView tv_today;
    private TextView tv_tommrow;
    private TextView tv_week_health;
    private TextView tv_week_love;
    private TextView tv_week_money;
    private TextView tv_week_career;
    private TextView tv_week_job;
    private TextView tv_month_love;
    private TextView tv_month_money;
    private TextView tv_month_job;
    private TextView tv_month_career;
    private TextView tv_month_summary;
    private TextView tv_year_love;
    private TextView tv_year_money;
    private TextView tv_year_job;
    private TextView tv_year_career;
    private TextView tv_year_summary;
    private TextView select_star;
    /**
     * Tab indicators: the selected tab's indicator is VISIBLE and the rest are INVISIBLE, so the
     * hidden ones keep their space and the tab row does not shift.
     */
    private View v_today;
    private View v_tommrow;
    private View v_week;
    private View v_month;
    private View v_year;
    /**
     * Detail panels, one per tab; the unselected ones are GONE so only the chosen panel takes up
     * room.
     */
    private LinearLayout ll_detail_today;
    private LinearLayout ll_detail_tommrow;
    private LinearLayout ll_detail_week;
    private LinearLayout ll_detail_month;
    private LinearLayout ll_detail_year;
    private LinearLayout ll_today;
    private LinearLayout ll_tommrow;
    private LinearLayout ll_week;
    private LinearLayout ll_month;
    private LinearLayout ll_year;
    /**
     * Ratings filled from numeric strings in today's data by setStarData.
     */
    private RatingBar rb_star_summary;
    private RatingBar rb_star_health;
    private RatingBar rb_star_love;
    private RatingBar rb_star_money;
    private RatingBar rb_star_career;
    private ImageView iv_star;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        XUI.initTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_constellation);
        findViewById(R.id.joke_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        star_name = findViewById(R.id.star_name);
        tv_star_date = findViewById(R.id.tv_star_date);
        select_star = findViewById(R.id.select_star);
        iv_star = findViewById(R.id.iv_star);
        tv_lucky_num = findViewById(R.id.tv_lucky_num);
        tv_lucky_color = findViewById(R.id.tv_lucky_color);
        tv_lucky_star = findViewById(R.id.tv_lucky_star);
        rb_star_summary = findViewById(R.id.rb_star_summary);
        rb_star_health = findViewById(R.id.rb_star_health);
        rb_star_love = findViewById(R.id.rb_star_love);
        rb_star_money = findViewById(R.id.rb_star_money);
        rb_star_career = findViewById(R.id.rb_star_career);
        ll_today = findViewById(R.id.ll_today);
        ll_tommrow = findViewById(R.id.ll_tommrow);
        ll_week = findViewById(R.id.ll_week);
        ll_month = findViewById(R.id.ll_month);
        ll_year = findViewById(R.id.ll_year);
        // Each tab listener reads the indicator and panel fields assigned further down; that works
        // because a click can only arrive after onCreate has returned and every field is set.
        ll_today.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five listeners set the same ten views, showing one indicator and one panel
                // and hiding the others, so adding a tab means updating every listener.
                v_today.setVisibility(View.VISIBLE);
                v_tommrow.setVisibility(View.INVISIBLE);
                v_week.setVisibility(View.INVISIBLE);
                v_month.setVisibility(View.INVISIBLE);
                v_year.setVisibility(View.INVISIBLE);
                ll_detail_today.setVisibility(View.VISIBLE);
                ll_detail_tommrow.setVisibility(View.GONE);
                ll_detail_week.setVisibility(View.GONE);
                ll_detail_month.setVisibility(View.GONE);
                ll_detail_year.setVisibility(View.GONE);
            }
        });
        ll_tommrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v_today.setVisibility(View.INVISIBLE);
                v_tommrow.setVisibility(View.VISIBLE);
                v_week.setVisibility(View.INVISIBLE);
                v_month.setVisibility(View.INVISIBLE);
                v_year.setVisibility(View.INVISIBLE);
                ll_detail_today.setVisibility(View.GONE);
                ll_detail_tommrow.setVisibility(View.VISIBLE);
                ll_detail_week.setVisibility(View.GONE);
                ll_detail_month.setVisibility(View.GONE);
                ll_detail_year.setVisibility(View.GONE);
            }
        });
        ll_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v_today.setVisibility(View.INVISIBLE);
                v_tommrow.setVisibility(View.INVISIBLE);
                v_week.setVisibility(View.VISIBLE);
                v_month.setVisibility(View.INVISIBLE);
                v_year.setVisibility(View.INVISIBLE);
                ll_detail_today.setVisibility(View.GONE);
                ll_detail_tommrow.setVisibility(View.GONE);
                ll_detail_week.setVisibility(View.VISIBLE);
                ll_detail_month.setVisibility(View.GONE);
                ll_detail_year.setVisibility(View.GONE);
            }
        });
        ll_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v_today.setVisibility(View.INVISIBLE);
                v_tommrow.setVisibility(View.INVISIBLE);
                v_week.setVisibility(View.INVISIBLE);
                v_month.setVisibility(View.VISIBLE);
                v_year.setVisibility(View.INVISIBLE);
                ll_detail_today.setVisibility(View.GONE);
                ll_detail_tommrow.setVisibility(View.GONE);
                ll_detail_week.setVisibility(View.GONE);
                ll_detail_month.setVisibility(View.VISIBLE);
                ll_detail_year.setVisibility(View.GONE);
            }
        });
        ll_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v_today.setVisibility(View.INVISIBLE);
                v_tommrow.setVisibility(View.INVISIBLE);
                v_week.setVisibility(View.INVISIBLE);
                v_month.setVisibility(View.INVISIBLE);
                v_year.setVisibility(View.VISIBLE);
                ll_detail_today.setVisibility(View.GONE);
                ll_detail_tommrow.setVisibility(View.GONE);
                ll_detail_week.setVisibility(View.GONE);
                ll_detail_month.setVisibility(View.GONE);
                ll_detail_year.setVisibility(View.VISIBLE);
            }
        });
        v_today = findViewById(R.id.v_today);
        v_tommrow = findViewById(R.id.v_tommrow);
        v_week = findViewById(R.id.v_week);
        v_month = findViewById(R.id.v_month);
        v_year = findViewById(R.id.v_year);
        ll_detail_today = findViewById(R.id.ll_detail_today);
        ll_detail_tommrow = findViewById(R.id.ll_detail_tommrow);
        ll_detail_week = findViewById(R.id.ll_detail_week);
        ll_detail_month = findViewById(R.id.ll_detail_month);
        ll_detail_year = findViewById(R.id.ll_detail_year);

        tv_today = findViewById(R.id.tv_today);
        tv_tommrow = findViewById(R.id.tv_tommrow);
        tv_week_career = findViewById(R.id.tv_week_career);
        tv_week_money = findViewById(R.id.tv_week_money);
        tv_week_health = findViewById(R.id.tv_week_health);
        tv_week_love = findViewById(R.id.tv_week_love);
        tv_week_job = findViewById(R.id.tv_week_job);
        tv_month_money = findViewById(R.id.tv_month_money);
        tv_month_job = findViewById(R.id.tv_month_job);
        tv_month_love = findViewById(R.id.tv_month_love);
        tv_month_career = findViewById(R.id.tv_month_career);
        tv_month_summary = findViewById(R.id.tv_month_summary);
        tv_year_money = findViewById(R.id.tv_year_money);
        tv_year_job = findViewById(R.id.tv_year_job);
        tv_year_love = findViewById(R.id.tv_year_love);
        tv_year_career = findViewById(R.id.tv_year_career);
        tv_year_summary = findViewById(R.id.tv_year_summary);
        select_star.setOnClickListener(v -> {
            // The picker opens only when the sign list has entries; with a null or empty list the
            // tap just records the tag below.
            if (StartApi.StartStateS != null && StartApi.StartStateS.size() > 0) {
                new SelectStarDialog2(this, StartApi.StartStateS, new SelectStarDialog2.SelectStarCallBack() {
                    @Override
                    public void call(final StartApi.StartStateResult result) {
                        // 在后台线程加载所选星座，结果回到主线程
                        new ThreadUtils(object -> new StartApi().star(result.getAstroid())).toMain(starCall);
                    }
                }).show();
            }
            // The tag is recorded on every tap, whether or not the picker opened.
            TagUtils.tryUp("切换星座");
        });
        TextView tvToolsRight1 = findViewById(R.id.tv_tools_right1);
        TextView tvToolsRight2 = findViewById(R.id.tv_tools_right2);
        // Element 0 and element 1 of the LunarUtils.getToday() array fill the two right-hand
        // toolbar labels.
        tvToolsRight1.setText(LunarUtils.getToday()[0]);
        tvToolsRight2.setText(LunarUtils.getToday()[1]);
        // The screen starts from the result StartApi already holds; if it is null, initData
        // returns and the views keep their layout defaults.
        mStarResult = StartApi.starResult;
        initData(mStarResult);
    }

    /**
     * Fills the header from today's data, then the today and tomorrow summaries and the week,
     * month and year texts. It assumes the today, tomorrow, week, month and year parts are all
     * present once the result itself is non-null.
     */
    private void initData(StartApi.StarResult starResult) {
        if (starResult == null) {
            return;
        }
        // Today's lucky number, colour and sign plus the five rating strings feed the header; the
        // ratings must parse as numbers.
        setStarData(starResult.getAstroname(), starResult.getToday().getNumber(), starResult.getToday().getColor(),
                starResult.getToday().getStar(), starResult.getToday().getSummary(), starResult.getToday().getHealth(),
                starResult.getToday().getLove(), starResult.getToday().getMoney(), starResult.getToday().getCareer());
        tv_today.setText(starResult.getToday().getPresummary());
        tv_tommrow.setText(starResult.getTomorrow().getPresummary());
        tv_week_health.setText(starResult.getWeek().getHealth());
        tv_week_career.setText(starResult.getWeek().getCareer());
        tv_week_love.setText(starResult.getWeek().getLove());
        tv_week_money.setText(starResult.getWeek().getMoney());
        tv_month_career.setText(starResult.getMonth().getCareer());
        tv_month_love.setText(starResult.getMonth().getLove());
        tv_month_money.setText(starResult.getMonth().getMoney());
        tv_month_summary.setText(starResult.getMonth().getSummary());
        tv_year_career.setText(starResult.getYear().getCareer());
        tv_year_love.setText(starResult.getYear().getLove());
        tv_year_summary.setText(starResult.getYear().getSummary());
        tv_year_money.setText(starResult.getYear().getMoney());
    }

    /**
     * Sets the name, looks up the date range, picks an icon and sets the lucky values and ratings.
     * Each rating string is parsed with Float.valueOf, so a value such as "3" gives three stars
     * and a non-numeric one throws NumberFormatException.
     */
    private void setStarData(String name, String number,
                             String color, String star, String summary,
                             String health, String love, String money, String career) {
        star_name.setText(name);
        if (!StartApi.StartStateS.isEmpty()) {
            for (int i = 0; i < StartApi.StartStateS.size(); i++) {
                // The loop has no break, so if several entries share the name, the date of the
                // last match is shown.
                if (name.equals(StartApi.StartStateS.get(i).getAstroname())) {
                    tv_star_date.setText(StartApi.StartStateS.get(i).getDate());
                }
            }
        }
        // The icon is chosen by a substring of the Chinese sign name, checked in this order; a
        // name matching none of them leaves the previous image in place.
        if (name.contains("白羊")) {
            Glide.with(this).load(R.drawable.icon_xinzuo_baiyang).into(iv_star);
        } else if (name.contains("处女")) {
            Glide.with(this).load(R.drawable.icon_xinzuo_chunu).into(iv_star);
        } else if (name.contains("金牛")) {
            Glide.with(this).load(R.drawable.icon_xinzuo_jinniu).into(iv_star);
        } else if (name.contains("摩羯")) {
            Glide.with(this).load(R.drawable.icon_xinzuo_mojie).into(iv_star);
        } else if (name.contains("射手")) {
            Glide.with(this).load(R.drawable.icon_xinzuo_sheshou).into(iv_star);
        } else if (name.contains("狮子")) {
            Glide.with(this).load(R.drawable.icon_xinzuo_shizi).into(iv_star);
        } else if (name.contains("双鱼")) {
            Glide.with(this).load(R.drawable.icon_xinzuo_shuangyu).into(iv_star);
        } else if (name.contains("双子")) {
            Glide.with(this).load(R.drawable.icon_xinzuo_shuangzi).into(iv_star);
        } else if (name.contains("水瓶")) {
            Glide.with(this).load(R.drawable.icon_xinzuo_shuiping).into(iv_star);
        } else if (name.contains("巨蟹")) {
            Glide.with(this).load(R.drawable.icon_xinzuo_juxie).into(iv_star);
        } else if (name.contains("天秤")) {
            Glide.with(this).load(R.drawable.icon_xinzuo_tiancheng).into(iv_star);
        } else if (name.contains("天蝎")) {
            Glide.with(this).load(R.drawable.icon_xinzuo_tianxie).into(iv_star);
        }
        tv_lucky_num.setText(number);
        tv_lucky_color.setText(color);
        tv_lucky_star.setText(star);
        // RatingBar shows whole or partial stars from the parsed float, for example "3.5" gives
        // three and a half.
        rb_star_summary.setRating(Float.valueOf(summary));
        rb_star_health.setRating(Float.valueOf(health));
        rb_star_love.setRating(Float.valueOf(love));
        rb_star_money.setRating(Float.valueOf(money));
        rb_star_career.setRating(Float.valueOf(career));
    }

    /**
     * Runs on the main thread after a sign is picked; a null result is ignored so the current
     * forecast stays on screen, otherwise the views are refilled. The return value is always null.
     */
    ThreadUtils.ThreadCall starCall = object -> {
        if (object == null) {
            return null;
        }
        initData((StartApi.StarResult) object);
        return null;
    };
    /**
     * Static, so it is shared by all instances; onCreate copies StartApi.starResult into it and
     * starCall leaves it as it was.
     */
    public static StartApi.StarResult mStarResult;

    /**
     * Timestamps in milliseconds of the last resume and pause.
     */
    private long startTime;
    private long endTime;

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume starts a new interval, so the time spent in the background is not counted.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        endTime = System.currentTimeMillis();
        // Each pause reports one visible interval in milliseconds under the "star" label, for
        // example 12000 after twelve seconds on screen.
        ServiceUtils.reportTime(endTime - startTime, "star");
    }
}

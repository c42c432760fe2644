package com.sm.calendar.calendar.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.peldaria.R;
import com.sm.calendar.base.ui.activity.BaseActivity;
import com.sm.calendar.bean.calendar.NewHuangliBean;
import com.sm.calendar.utils.LunarUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 黄历详情
 */
public class HuangliDetilsActivity extends BaseActivity implements View.OnClickListener {
    private ImageView left_back, right_back;
    private TextView nongli_text, gongli_text, yi_text, ji_text, godofWealth_text, taishen_text, xinxiu_text, pengzu_textline, pengzu_texttwo, chongsha_text;

    private TextView wuxing_text, t1_text, t2_text, t3_text, t4_text, t5_text,
            t6_text, t7_text, t8_text, t9_text, t10_text, t11_text, t12_text;

    private NewHuangliBean huangliBean = new NewHuangliBean();
    private int[] clickdata = new int[3];
    /**
     * The day first opened, compared in clearTextBackGroud to decide whether the current-hour
     * highlight returns.
     */
    private String clickgonglidata;

    protected Handler mHandler;
    String path = "/lucky";
    String method = "GET";
    String appcode = "YOUR_APPCODE";
    private RelativeLayout back_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huanglidetils);


        clickgonglidata = getIntent().getStringExtra("clickgonglidata");
        // getIntArrayExtra returns null when the extra is missing, and initData indexes this
        // array.
        clickdata = getIntent().getIntArrayExtra("clickdata");
        // Replaces the initial empty bean. A missing extra leaves null, which initData treats as
        // nothing to show.
        huangliBean = (NewHuangliBean) getIntent().getSerializableExtra("hb");

        initView();
        initOnListener();
        initData();
    }


    @Override
    public void initView() {
        back_img = findViewById(R.id.back_img);
        left_back = findViewById(R.id.left_back);
        right_back = findViewById(R.id.right_back);
        nongli_text = findViewById(R.id.nongli_text);
        gongli_text = findViewById(R.id.gongli_text);
        yi_text = findViewById(R.id.yi_text);
        ji_text = findViewById(R.id.ji_text);
        godofWealth_text = findViewById(R.id.godofWealth_text);
        taishen_text = findViewById(R.id.taishen_text);
        xinxiu_text = findViewById(R.id.xinxiu_text);
        pengzu_textline = findViewById(R.id.pengzu_textline);
        pengzu_texttwo = findViewById(R.id.pengzu_texttwo);
        chongsha_text = findViewById(R.id.chongsha_text);
        wuxing_text = findViewById(R.id.wuxing_text);
        t1_text = findViewById(R.id.t1_text);
        t2_text = findViewById(R.id.t2_text);
        t3_text = findViewById(R.id.t3_text);
        t4_text = findViewById(R.id.t4_text);
        t5_text = findViewById(R.id.t5_text);
        t6_text = findViewById(R.id.t6_text);
        t7_text = findViewById(R.id.t7_text);
        t8_text = findViewById(R.id.t8_text);
        t9_text = findViewById(R.id.t9_text);
        t10_text = findViewById(R.id.t10_text);
        t11_text = findViewById(R.id.t11_text);
        t12_text = findViewById(R.id.t12_text);
    }

    public void initOnListener() {
        back_img.setOnClickListener(this);
        left_back.setOnClickListener(this);
        right_back.setOnClickListener(this);
    }

    @Override
    public void initData() {

        // Leaves every field blank when no bean or body was passed in. Past this check, clickdata
        // must hold year, month and day at indices 0 to 2. gongli must have at least three
        // characters, because its last three are shown. pzbj is split at its middle and the middle
        // character is dropped: a length of 17 gives [0,8) and [9,17). The cell of the device's
        // current hour is highlighted whichever day is shown first; it only sets one background
        // and never clears the others.
        if (huangliBean == null || huangliBean.getShowapi_res_body() == null) {
            return;
        }

        //农历获取
        String nongli = LunarUtils.oneDay(clickdata[0], clickdata[1], clickdata[2]);
        if (!(nongli.isEmpty()) && !(clickgonglidata.isEmpty())) {
            nongli_text.setText(nongli);
            nongli_text.setTag(clickgonglidata);
        }

        showHuangli();
        setTextBackGroud();//设置当前时辰背景
    }

    /**
     * Fills every field but the lunar date from huangliBean: the first day's answer, then each
     * previous/next day's answer.
     */
    private void showHuangli() {
        //公历+干支
        gongli_text.setText(huangliBean.getShowapi_res_body().getGanzhi() + " " +
                huangliBean.getShowapi_res_body().getGongli().substring(
                        huangliBean.getShowapi_res_body().getGongli().length() - 3, huangliBean.getShowapi_res_body().getGongli().length()));

        //宜
        yi_text.setText(huangliBean.getShowapi_res_body().getYi());

        //忌
        ji_text.setText(huangliBean.getShowapi_res_body().getJi());

        //财神
        godofWealth_text.setText(huangliBean.getShowapi_res_body().getJrhh());

        //胎神
        taishen_text.setText(huangliBean.getShowapi_res_body().getTszf());

        //星宿
        xinxiu_text.setText(huangliBean.getShowapi_res_body().getXingzuo());

        //彭祖百忌
        pengzu_textline.setText(huangliBean.getShowapi_res_body().getPzbj().substring(
                0, huangliBean.getShowapi_res_body().getPzbj().length() / 2));
        //彭祖百忌
        pengzu_texttwo.setText(huangliBean.getShowapi_res_body().getPzbj().substring(
                huangliBean.getShowapi_res_body().getPzbj().length() / 2 + 1,
                huangliBean.getShowapi_res_body().getPzbj().length()));

        //冲煞
        String[] chongsha = huangliBean.getShowapi_res_body().getChongsha().split("\\[");
        // Text with a bracket is shown as the part before "[" and the part after "]", so "A[B]C"
        // becomes "A C". Text with a bracket also needs something after "]", or chongsha2[1] is
        // out of range.
        if (chongsha != null && chongsha.length > 1) {
            String[] chongsha2 = chongsha[1].split("\\]");
            chongsha_text.setText(chongsha[0] + " " + chongsha2[1]);
        } else {
            chongsha_text.setText(huangliBean.getShowapi_res_body().getChongsha());
        }


        //五行
        wuxing_text.setText(huangliBean.getShowapi_res_body().getSheng12());

        //吉凶时
        //T1- 子时 T23
        setTnText(huangliBean.getShowapi_res_body().getT23(), t1_text);
        //T2- 丑时 T1
        setTnText(huangliBean.getShowapi_res_body().getT1(), t2_text);
        //T3- 寅时 T3
        setTnText(huangliBean.getShowapi_res_body().getT3(), t3_text);
        //T4- 卯时 T5
        setTnText(huangliBean.getShowapi_res_body().getT5(), t4_text);
        //T5- 辰时 T7
        setTnText(huangliBean.getShowapi_res_body().getT7(), t5_text);
        //T6- 巳时 T9
        setTnText(huangliBean.getShowapi_res_body().getT9(), t6_text);
        //T7- 午时 T11
        setTnText(huangliBean.getShowapi_res_body().getT11(), t7_text);
        //T8- 未时 T13
        setTnText(huangliBean.getShowapi_res_body().getT13(), t8_text);
        //T9- 申时 T15
        setTnText(huangliBean.getShowapi_res_body().getT15(), t9_text);
        //T10-酉时 T17
        setTnText(huangliBean.getShowapi_res_body().getT17(), t10_text);
        //T11-戌时 T19
        setTnText(huangliBean.getShowapi_res_body().getT19(), t11_text);
        //T12-亥时 T21
        setTnText(huangliBean.getShowapi_res_body().getT21(), t12_text);
    }

    //设置当前时辰时间背景色
    public void setTextBackGroud() {
        //获取当前时间 单位小时
        int hour = Integer.valueOf(LunarUtils.getCurrentHour());
        // hour must parse as an integer, or Integer.valueOf throws NumberFormatException. Each
        // branch covers one two-hour shichen. The hours 23 and 0 both go to t1_text, because 子时
        // spans midnight.
        if (hour >= 1 && hour < 3) {
            t2_text.setBackgroundColor(getResources().getColor(R.color.shichen_background));
        } else if (hour >= 3 && hour < 5) {
            t3_text.setBackgroundColor(getResources().getColor(R.color.shichen_background));
        } else if (hour >= 5 && hour < 7) {
            t4_text.setBackgroundColor(getResources().getColor(R.color.shichen_background));
        } else if (hour >= 7 && hour < 9) {
            t5_text.setBackgroundColor(getResources().getColor(R.color.shichen_background));
        } else if (hour >= 9 && hour < 11) {
            t6_text.setBackgroundColor(getResources().getColor(R.color.shichen_background));
        } else if (hour >= 11 && hour < 13) {
            t7_text.setBackgroundColor(getResources().getColor(R.color.shichen_background));
        } else if (hour >= 13 && hour < 15) {
            t8_text.setBackgroundColor(getResources().getColor(R.color.shichen_background));
        } else if (hour >= 15 && hour < 17) {
            t9_text.setBackgroundColor(getResources().getColor(R.color.shichen_background));
        } else if (hour >= 17 && hour < 19) {
            t10_text.setBackgroundColor(getResources().getColor(R.color.shichen_background));
        } else if (hour >= 19 && hour < 21) {
            t11_text.setBackgroundColor(getResources().getColor(R.color.shichen_background));
        } else if (hour >= 21 && hour < 23) {
            t12_text.setBackgroundColor(getResources().getColor(R.color.shichen_background));
        } else if (hour >= 23 || hour < 1) {
            t1_text.setBackgroundColor(getResources().getColor(R.color.shichen_background));
        }
    }

    //清除当前设置时间背景色
    public void clearTextBackGroud(String day) {
        // Going back to the day first opened restores the current-hour highlight. Any other day
        // clears all twelve cells. On the matching path no background is cleared.
        if (clickgonglidata.equals(day)) {
            setTextBackGroud();
        } else {
            t1_text.setBackgroundColor(getResources().getColor(com.jalbedor.lib.R.color.transparent_background));
            t2_text.setBackgroundColor(getResources().getColor(com.jalbedor.lib.R.color.transparent_background));
            t3_text.setBackgroundColor(getResources().getColor(com.jalbedor.lib.R.color.transparent_background));
            t4_text.setBackgroundColor(getResources().getColor(com.jalbedor.lib.R.color.transparent_background));
            t5_text.setBackgroundColor(getResources().getColor(com.jalbedor.lib.R.color.transparent_background));
            t6_text.setBackgroundColor(getResources().getColor(com.jalbedor.lib.R.color.transparent_background));
            t7_text.setBackgroundColor(getResources().getColor(com.jalbedor.lib.R.color.transparent_background));
            t8_text.setBackgroundColor(getResources().getColor(com.jalbedor.lib.R.color.transparent_background));
            t9_text.setBackgroundColor(getResources().getColor(com.jalbedor.lib.R.color.transparent_background));
            t10_text.setBackgroundColor(getResources().getColor(com.jalbedor.lib.R.color.transparent_background));
            t11_text.setBackgroundColor(getResources().getColor(com.jalbedor.lib.R.color.transparent_background));
            t12_text.setBackgroundColor(getResources().getColor(com.jalbedor.lib.R.color.transparent_background));
        }
    }

    @Override
    public void onClick(View v) {
        // With no day shown (the tag never set) the arrows have nothing to step from.
        if (v.getId() != R.id.back_img && nongli_text.getTag() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            // The tag holds the shown day and is passed on to getHuangliDetils. It is only set in
            // initData when both nongli and clickgonglidata are non-empty; it is never null here.
            case R.id.left_back:
                //前一天
                String dayBefore = LunarUtils.getSpecifiedDayBefore(nongli_text.getTag().toString());

                clearTextBackGroud(dayBefore);//设置当前时辰背景

                getHuangliDetils(dayBefore);
                break;

            case R.id.right_back:
                //后一天
                String dayAfter = LunarUtils.getSpecifiedDayAfter(nongli_text.getTag().toString());

                clearTextBackGroud(dayAfter);//设置当前时辰背景

                getHuangliDetils(dayAfter);
                break;
        }
    }

    /**
     * The label and tag move to selectDay before the request is sent. Further taps then step from
     * this day even if the request fails.
     */
    public void getHuangliDetils(final String selectDay) {
        //日期转换农历
        String year = selectDay.substring(0, 4);
        // selectDay needs at least six characters. An eight-digit day splits into 4, 2 and 2
        // digits for year, month and day before Integer.valueOf.
        String month = selectDay.substring(4, 6);
        String day = selectDay.substring(6);


        String nongli = LunarUtils.oneDay(Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
        nongli_text.setText(nongli);
        nongli_text.setTag(selectDay);


        OkHttpUtils.get()
                .url("https://ali-lucky.showapi.com" + path)
                .addHeader("Authorization", "APPCODE " + appcode)
                .addParams("date", selectDay)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the message is logged. The lunar label already shows the new day.
                        LogUtils.e("e.errorTips", e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //服务器返回结果
                        Log.d("mrs", "----------------------------respone==============" + response);
                        // An answer with a body and no error replaces the fields, if its day is
                        // still the one shown (a later tap's answer may come first); any other
                        // answer leaves the previous day's fields on screen.
                        try {
                            NewHuangliBean bean = new Gson().fromJson(response, NewHuangliBean.class);
                            if (bean != null && bean.getShowapi_res_body() != null && TextUtils.isEmpty(bean.getShowapi_res_error())
                                    && selectDay.equals(nongli_text.getTag())) {
                                huangliBean = bean;
                                showHuangli();
                            }
                        } catch (Exception e) {
                            LogUtils.e("e.errorTips", e.getMessage());
                        }
                    }
                });
    }

    /**
     * Returns early on an empty string and leaves the cell's text unchanged. Otherwise hourEntry must
     * contain the full-width colon "：", or indexOf gives -1 and substring throws. ganzhi is the two
     * characters from the third after that colon on, and luck the single character right after
     * it, shown after ganzhi (e.g. "…：吉 丁丑" shows "丁丑吉").
     */
    public void setTnText(String hourEntry, TextView cell) {
        if (hourEntry.isEmpty()) {
            return;
        }
        String fromColon = hourEntry.substring(hourEntry.indexOf("："));
        String ganzhi = fromColon.substring(3, 5);
        String luck = fromColon.substring(1, 2);
        cell.setText(ganzhi + luck);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler = null;
    }

}

/*
 * Splash screen that leads to HomeActivity. If the "is_open_ad" preference is set, a Baidu splash
 * ad is shown in adContainer, and home opens when the ad is dismissed or fails. Otherwise the logo
 * is shown, and hasWaited works as a handshake between a 1.5-second timer and onResume: whichever
 * of the two comes second opens home. In that mode onPause resets the flag, so home is not opened
 * while the screen is away.
 */
package com.sm.calendar.start.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.bumptech.glide.Glide;
import com.peldaria.R;
import com.sm.calendar.Home.HomeActivity;
import com.sm.calendar.base.ui.activity.BaseActivity;
import com.sm.calendar.bean.calendar.AppInfoBean;
import com.umeng.analytics.MobclickAgent;

import com.sm.calendar.utils.SPUtil;

public class StartActivity extends BaseActivity {
    public static final String TAG = "StartActivity";
    /**
     * 底部文字
     */
    private TextView bottomText;
    /**
     * 启动页广告容器
     */
    private RelativeLayout adContainer;
    /**
     * 启动页LOGO
     */
    private ImageView splashImage;
    /**
     * 开屏广告是否开启
     */
    private Boolean isAdOpen;
    /**
     * 是否已经等待过
     */
    public boolean hasWaited = false;
    //======================接口======================================
    /**
     * 获取配置信息地址
     */
    private String newsUrl = "http:203.0.113.10/api/App/GetAppNewsAccountInfo";
    //=======================接口参数=================================
    /**
     * 渠道ID
     */
    private String channelId;
    /**
     * 应用名称
     */
    private String appName;
    /**
     * 版本号
     */
    private int appCode;
    /**
     * 版本Name
     */
    private String appVersion;
    /**
     * appInfo
     */
    private AppInfoBean appInfo;
    @Override
    @SuppressLint({"NewApi", "SetTextI18n"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Defaults to false, so without a saved value the logo path is taken.
        isAdOpen = (Boolean) SPUtil.get(this, "is_open_ad", false);
        adContainer = findViewById(R.id.adsRl);
        bottomText = findViewById(R.id.text_bottom);
        splashImage = findViewById(R.id.startimg);
        //开始闪屏
        showSplash();
    }
    /**
     * 跳转到首页
     */
    private void goToHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing takes the splash off the back stack, so back from home does not return here.
        this.finish();
    }
    /**
     * 闪屏的时候
     */
    public void showSplash() {
        if (isAdOpen) {
            showBaiduAd();
        } else {
            splashImage.setVisibility(View.VISIBLE);
            // Trace: onCreate posts this, then onResume flips hasWaited to true, so after 1500 ms
            // the check sees true and opens home. If the user leaves first, onPause clears the
            // flag and this run only sets it. The next onResume then opens home.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (hasWaited) {
                        goToHome();
                    } else {
                        hasWaited = true;
                    }
                }
            }, 1500);
        }
    }
    /**
     * 开启百度广告
     */
    public void showBaiduAd() {
        SplashAd.b(30);
        SplashAdListener splashListener = new SplashAdListener() {
            @Override
            public void onAdPresent() {
                Log.i("RSplashActivity", "onAdPresent");
                MobclickAgent.onEvent(StartActivity.this, "StartBdOnPresent");
            }
            @Override
            public void onAdDismissed() {
                Log.i("RSplashActivity", "onAdDismissed");
                goToHome();
            }
            @Override
            public void onAdFailed(String msg) {
                Log.i("RSplashActivity", "onAdFailed");
                MobclickAgent.onEvent(StartActivity.this, "StartBdOnFailed");
                // On failure the logo is loaded with Glide, but goToHome follows at once and
                // finishes the activity.
                splashImage.setVisibility(View.VISIBLE);
                Glide.with(StartActivity.this).load(R.drawable.icon_rili).into(splashImage);
                goToHome();
            }
            @Override
            public void onAdClick() {
                Log.i("RSplashActivity", "onAdClick");
                MobclickAgent.onEvent(StartActivity.this, "StartBdOnClick");
            }
        };
        //在广告容器中展示开屏广告
        new SplashAd(this, adContainer, splashListener, "YOUR_AD_PLACE_ID", true);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag means a timer that fires while paused only sets it, leaving the move
        // to onResume.
        hasWaited = false;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The timer already fired while the screen was away: go on now.
        if (hasWaited) {
            goToHome();
        }
        // Set after the check so that a timer still pending opens home when it fires.
        hasWaited = true;
    }

}

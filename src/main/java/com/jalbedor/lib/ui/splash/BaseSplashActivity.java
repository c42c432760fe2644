package com.jalbedor.lib.ui.splash;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Splash template: loads the app's data, starts the SDKs, then goes to the main screen and
 * closes. No splash-ad service is part of this build, so a screen that would show ads
 * (isShowNoAd false) moves on at once as well.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initSDK();
        gotoMain();
        finish();
    }

    protected void initData() {
    }

    protected void initSDK() {
    }

    protected abstract void gotoMain();

    protected boolean isShowNoAd() {
        return true;
    }
}

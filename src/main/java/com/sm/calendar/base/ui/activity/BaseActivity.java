package com.sm.calendar.base.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens. initView and initData are hooks a screen may override and call
 * from its own onCreate; getName is the page name.
 */
public class BaseActivity extends AppCompatActivity {

    public String getName() {
        return getClass().getSimpleName();
    }

    public void initView() {
    }

    public void initData() {
    }
}

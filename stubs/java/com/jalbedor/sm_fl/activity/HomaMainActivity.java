// Plain stand-in for the welfare-centre (ad service) screen, written from this project's callers.
package com.jalbedor.sm_fl.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class HomaMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("福利中心暂不可用");
        setContentView(text);
    }
}

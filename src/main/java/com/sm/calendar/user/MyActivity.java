/*
 * Builds the personal settings screen and wires each row to a destination: back closes the screen,
 * and the other rows open ad settings, feedback, an app store page or one of the two agreement
 * pages. The class also implements the suggestion callbacks that report the result of a feedback
 * submission.
 */
package com.sm.calendar.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.peldaria.R;
import com.sm.calendar.base.ui.activity.BaseActivity;
import com.sm.calendar.utils.AppMarketUtil;
import com.jalbedor.baselibrary.utils.CommonUtils;
import com.jalbedor.baselibrary.utils.ToastUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.lib.utils.HelpUtils;
import com.jalbedor.snmi_sugg.Interface.SuggestionInterface;
import com.jalbedor.snmi_sugg.SuggestionActivity;
import com.xuexiang.xui.XUI;

public class MyActivity extends BaseActivity implements SuggestionInterface {


    @Override
    protected void onCreate(Bundle bundle) {
        // The XUI theme is applied before super.onCreate and setContentView so that the inflated
        // views pick it up.
        XUI.initTheme(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_my);


        findViewById(R.id.iv_my_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        findViewById(R.id.rl_ad_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HelpUtils.startAdSetActivity(MyActivity.this);
            }
        });


        findViewById(R.id.rl_my_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyActivity.this, SuggestionActivity.class);
                // The feedback screen gets the support number and this class's name as extras.
                intent.putExtra("kfNumber", ADConstant.KF_NUMBER);
                intent.putExtra("clzName", MyActivity.class.getName());
                startActivity(intent);
            }
        });

        findViewById(R.id.rl_my_market).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the no-argument goThirdApp, which picks a store by phone brand instead of
                // checking which stores are installed.
                AppMarketUtil.goThirdApp();
            }
        });

        findViewById(R.id.rl_my_private).setOnClickListener(v -> {
            // Both agreement rows make the same call; only the title string passed differs.
            CommonUtils.startPrivacyActivity(this, "隐私协议");
        });

        findViewById(R.id.rl_my_user).setOnClickListener(v -> {
            CommonUtils.startPrivacyActivity(this, "用户协议");
        });
    }


    /**
     * Both callbacks show the outcome and finish the Activity passed in, not MyActivity itself.
     */
    @Override
    public void doReqSuccessed(Activity activity) {
        ToastUtils.allShow("提交成功");
        activity.finish();
    }

    @Override
    public void doReqFailed(Activity activity) {
        ToastUtils.allShow("提交失败");
        activity.finish();
    }
}

/*
 * Everything on the lock screen is drawn once in onCreate from a single timestamp, so the time and
 * date shown do not advance while the screen stays open.
 */
package com.jaldalin.smweather.activity.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.utils.DateUtils;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.peldaria.R;

/**
 * The lock screen NIUService opens when the screen turns off: time, date and the cached weather
 * of the first city; a tap closes it.
 */
public class LockActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this window show above the keyguard. The flag is added before the layout is set.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_lock);
        long now = System.currentTimeMillis();
        ((TextView) findViewById(R.id.tv_lock_time)).setText(DateUtils.formatDateHourAndMin(this, now));
        ((TextView) findViewById(R.id.tv_lock_date)).setText(DateUtils.formatDate(this, now, "MM月dd日") + " " + DateUtils.getWeek(now));
        // The helper returns null unless data and condition are both present, so after this check
        // condition is never null.
        NewLiveWeatherBean bean = ServiceUtils.getLiveWeatherBean(this);
        // With nothing cached, the weather text keeps whatever the layout sets.
        if (bean != null) {
            NewLiveWeatherBean.ConditionBean condition = bean.getData().getCondition();
            ((TextView) findViewById(R.id.tv_lock_weather)).setText(condition.getCondition() + " " + condition.getTemp() + "°");
        }
        // The whole container is the tap target, so a tap anywhere closes the screen.
        findViewById(R.id.ll_lock).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

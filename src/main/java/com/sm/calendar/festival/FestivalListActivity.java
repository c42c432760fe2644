/*
 * Shows the full festival list under a header with two values from LunarUtils.getToday(). The time
 * spent on screen, from onResume to onPause, is sent to ServiceUtils.reportTime under "festival".
 */
package com.sm.calendar.festival;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldaria.R;
import com.sm.calendar.base.ui.activity.BaseActivity;
import com.sm.calendar.utils.LunarUtils;
import com.sm.calendar.utils.ServiceUtils;

public class FestivalListActivity extends BaseActivity implements View.OnClickListener {

    FestivalAdapter festivalAdapter;
    RecyclerView rv_festival_list;
    private long startTime;
    private long endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival_list);
        findViewById(R.id.rl_back).setOnClickListener(this);
        TextView tv_right1 = findViewById(R.id.tv_tools_right1);
        TextView tv_right2 = findViewById(R.id.tv_tools_right2);

        // getToday returns an array whose first two entries fill the two header texts.
        tv_right1.setText(LunarUtils.getToday()[0]);
        tv_right2.setText(LunarUtils.getToday()[1]);

        rv_festival_list = findViewById(R.id.rv_festival_list);
        // The click flag is false, so rows here do not open this activity again.
        festivalAdapter = new FestivalAdapter(this, ServiceUtils.getFestivalList(false),false);
        rv_festival_list.setAdapter(festivalAdapter);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume, so each visible span is measured separately.
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        endTime = System.currentTimeMillis();
        // Reports only the span since the last resume.
        ServiceUtils.reportTime(endTime - startTime,"festival");
    }
}

/*
 * The activity starts with a canceled result, reads the widget id and lists CityHelper's saved
 * cities. A tap draws the widget through upDateAppWidget and then returns RESULT_OK with the id.
 * upDateAppWidget is static and needs no activity. With position -1 it redraws from the city
 * RTWidget already stores for the id.
 */
package com.jaldalin.smweather.widget;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;

import com.jalbedor.city.run.RTWidget;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.helper.CityHelper;
import com.jalbedor.weather.data.utils.WeatherUtil;
import com.jaldalin.smweather.utils.ServiceUtils;
import com.peldaria.R;
import com.sm.calendar.CalendarApplication;

/**
 * Configures a new weather widget: the user picks one of the saved cities, the widget keeps it
 * (RTWidget) and shows its cached weather.
 */
public class NIUWidgetConfigActivity extends Activity {

    /**
     * Stays invalid when the intent carries no id, which makes onCreate finish.
     */
    private int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Backing out leaves no widget.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_widget_config);
        if (getIntent().getExtras() != null) {
            mAppWidgetId = getIntent().getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // Finishing here keeps the canceled result, so no widget is added.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }
        ListView listView = findViewById(R.id.lv_widget_city);
        // The adapter shows the live saved-city list, so a clicked position indexes that same list
        // in upDateAppWidget.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, CityHelper.getInstance().getCitysInCache()));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The widget is drawn before the result is set, so it already shows content once
                // the host accepts it.
                upDateAppWidget(position, AppWidgetManager.getInstance(NIUWidgetConfigActivity.this), mAppWidgetId);
                // The id must be returned with RESULT_OK for the host to keep the widget.
                setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId));
                finish();
            }
        });
    }

    /**
     * Draws the widget's city and its cached weather. position is the picked city's index in the
     * saved cities (kept for the widget), or -1 for the city the widget already keeps.
     */
    public static void upDateAppWidget(int position, AppWidgetManager appWidgetManager, int appWidgetId) {
        Context context = CalendarApplication.getAppContext();
        RTWidget rtWidget = new RTWidget();
        String city;
        // A picked position is stored against the widget id. For example, position 2 stores the
        // third saved city.
        if (position >= 0) {
            city = CityHelper.getInstance().getCitysInCache().get(position);
            rtWidget.appendWId(appWidgetId, city);
        } else {
            // Looks up the city stored for this widget id.
            city = rtWidget.getWIds().get(appWidgetId);
        }
        // No stored city means the widget is left as it is.
        if (city == null) {
            return;
        }
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widget_weather);
        views.setTextViewText(R.id.tv_widget_city, city);
        NewLiveWeatherBean bean = ServiceUtils.getLiveWeatherBean(context, city);
        // Without cached weather, only the city name is drawn.
        if (bean != null) {
            NewLiveWeatherBean.ConditionBean condition = bean.getData().getCondition();
            views.setTextViewText(R.id.tv_widget_tem, condition.getTemp() + "°");
            views.setTextViewText(R.id.tv_widget_condition, condition.getCondition());
            // conditionId is parsed with Integer.parseInt, which throws NumberFormatException on a
            // non-numeric value.
            views.setImageViewBitmap(R.id.iv_widget_condition, WeatherUtil.getTmpBitmapBaseOnTmpCode(
                    context, context.getResources(), Integer.parseInt(condition.getConditionId()), false));
        }
        // Replaces the widget's whole view with these RemoteViews.
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}

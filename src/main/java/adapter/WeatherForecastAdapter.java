/*
 * Shows a list of daily forecasts as fixed-width columns in a RecyclerView. The caller passes in
 * the temperature bounds that scale every column's bar, so bar heights can be compared across the
 * list. onCreateViewHolder fixes each column's width, and onBindViewHolder fills the texts and
 * sizes the bar for one day.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branolio.cm.smweather.bean.beanweatherone.WeatherOneBean;
import com.peldaria.R;

import java.util.List;

import util.TemperatureParser;

/**
 * One column per day (itemWidth px wide): weekday, type, high, a bar from the list's lowest
 * temperature up to the day's high, low, wind.
 */
public class WeatherForecastAdapter extends RecyclerView.Adapter<WeatherForecastAdapter.DayHolder> {

    private final Context context;
    private final List<WeatherOneBean.DataBean.ForecastBean> days;
    /**
     * Upper and lower ends of the bar scale; they are used as given and not checked against the
     * days.
     */
    private final int maxTemp;
    private final int minTemp;
    private final int itemWidth;

    public WeatherForecastAdapter(Context context, List<WeatherOneBean.DataBean.ForecastBean> days,
                                  int maxTemp, int minTemp, int itemWidth) {
        this.context = context;
        this.days = days;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        this.itemWidth = itemWidth;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_weather_forecast, parent, false);
        // Inflating against the parent without attaching gives the view layout params, which are
        // then overridden so every column has the same pixel width.
        view.getLayoutParams().width = itemWidth;
        return new DayHolder(view);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        WeatherOneBean.DataBean.ForecastBean day = days.get(position);
        holder.week.setText(day.getWeek());
        holder.type.setText(day.getType());
        holder.high.setText(TemperatureParser.extractNumber(day.getHigh()) + "°");
        holder.low.setText(TemperatureParser.extractNumber(day.getLow()) + "°");
        holder.wind.setText(day.getFx() + "\n" + day.getFl());
        double high = Double.parseDouble(TemperatureParser.extractNumber(day.getHigh()));
        // The fraction of the scale reached by the day's high; equal bounds give a full bar
        // instead of a division by zero. Example: bounds 10 and 30 with a high of 20 give 0.5.
        float share = maxTemp == minTemp ? 1f : (float) ((high - minTemp) / (maxTemp - minTemp));
        // Height runs from 8 dp at share 0 to 80 dp at share 1, and screen density converts it to
        // pixels; share 0.5 at density 2 gives 88 px.
        holder.bar.getLayoutParams().height = (int) (context.getResources().getDisplayMetrics().density * (8 + 72 * share));
        // Changing the params in place does not lay the view out again, so a layout pass is
        // requested.
        holder.bar.requestLayout();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView week;
        final TextView type;
        final TextView high;
        final View bar;
        final TextView low;
        final TextView wind;

        DayHolder(View view) {
            super(view);
            week = view.findViewById(R.id.tv_forecast_week);
            type = view.findViewById(R.id.tv_forecast_type);
            high = view.findViewById(R.id.tv_forecast_high);
            bar = view.findViewById(R.id.v_forecast_bar);
            low = view.findViewById(R.id.tv_forecast_low);
            wind = view.findViewById(R.id.tv_forecast_wind);
        }
    }
}

/*
 * Shows the saved cities as a RecyclerView list where each row has a name, the current temperature
 * and a condition icon, and supports an edit mode, deleting and drag-reordering. Weather entries
 * in cityList and display names in cityNameList are read by the same index, and a delete removes
 * from both. Row 0 is the location row: it can be neither deleted nor moved. setEditing switches
 * all rows between normal and delete mode, and changes go out through CityInterface, CityHelper
 * and EventBus string events.
 */
package com.jalbedor.city.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jalbedor.city.event.EventBus;
import com.jalbedor.city.helper.RecycleItemTouchHelper;
import com.jalbedor.city.mvp.v.CityInterface;
import com.jalbedor.weather.R;
import com.jalbedor.weather.data.bean.current.NewLiveWeatherBean;
import com.jalbedor.weather.data.helper.CityHelper;
import com.jalbedor.weather.data.utils.WeatherUtil;

import java.util.Collections;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter implements RecycleItemTouchHelper.ItemTouchHelperCallback {
    private List<NewLiveWeatherBean> cityList;
    private Context mContext;
    private static final int LON = 1000;
    private static final int NORMAL = 1001;
    private boolean editing;
    private String[] cityArray;

    /**
     * Display names read by the same index as cityList; a row whose index is past its end keeps
     * whatever name the recycled holder last showed.
     */
    private List<String> cityNameList;

    /**
     * Both lists are stored as given, so removals made here on delete also change the caller's
     * lists.
     */
    public CityListAdapter(Context context, List<NewLiveWeatherBean> cityList,List<String> cityNames, CityInterface cityInterface) {
        this.mContext = context;
        this.cityList = cityList;
        this.mCityInterface =cityInterface;
        cityArray = context.getResources().getStringArray(R.array.city);
        this.cityNameList = cityNames;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_item_layout, parent, false);
        return new CityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        configCityHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return cityList != null ? cityList.size() : 0;
    }

    static class CityViewHolder extends RecyclerView.ViewHolder {

        TextView cityName;
        TextView code_text;
        ImageView del_dot;

        ImageView iv_condition;

        public CityViewHolder(View view) {
            super(view);
            cityName = view.findViewById(R.id.city_name);
            code_text = view.findViewById(R.id.code_text);
            del_dot = view.findViewById(R.id.del_dot);
            iv_condition = view.findViewById(R.id.iv_condition);
        }
    }

    /**
     * Fills one row from cityList and then applies the edit-mode layout; the weather fields are
     * set only when the entry and its data are non-null.
     */
    private void configCityHolder(RecyclerView.ViewHolder holder, final int position) {
        CityViewHolder cityHolder = (CityViewHolder) holder;

        NewLiveWeatherBean weatherBean = cityList.get(position);
        if (weatherBean != null && weatherBean.getData() != null) {
            // Row 0 prefers the address saved under the "locationAddress" preference key; an empty
            // value falls through to cityNameList like any other row.
            String locationAddress = SPUtils.getInstance().getString("locationAddress");

            if (position == 0 && !TextUtils.isEmpty(locationAddress)){
                cityHolder.cityName.setText(locationAddress);
            }else{
                // Example: with 3 names, position 2 passes (3 <= 3) and position 3 does not.
                if(position + 1 <= cityNameList.size()){
                    cityHolder.cityName.setText(cityNameList.get(position));
                }
            }

            cityHolder.code_text.setText(weatherBean.getData().getCondition().getTemp() + "°C");
            // The condition id is parsed as an int to choose the icon, so it must be a numeric
            // string or parseInt throws NumberFormatException.
            Bitmap bmp = WeatherUtil.getTmpBitmapBaseOnTmpCode(mContext,mContext.getResources(),Integer.parseInt(weatherBean.getData().getCondition().getConditionId()));
            cityHolder.iv_condition.setImageBitmap(bmp);
        }

        // In edit mode, rows after the first swap their temperature and icon for a delete circle;
        // row 0 keeps its location icon and weather.
        if (editing){
            if (position != 0) {
                cityHolder.del_dot.setImageResource(R.drawable.del_circle);
                cityHolder.code_text.setVisibility(View.GONE);
                cityHolder.iv_condition.setVisibility(View.GONE);
            } else {
                cityHolder.del_dot.setImageResource(R.drawable.icon_search_location);
                cityHolder.code_text.setVisibility(View.VISIBLE);
                cityHolder.iv_condition.setVisibility(View.VISIBLE);
            }
            cityHolder.del_dot.setVisibility(View.VISIBLE);
        } else {
            // Outside edit mode, the dot is hidden on other rows but stays visible on row 0 as the
            // location mark.
            if (position != 0) {
                cityHolder.code_text.setVisibility(View.VISIBLE);
                cityHolder.iv_condition.setVisibility(View.VISIBLE);
                cityHolder.del_dot.setVisibility(View.INVISIBLE);
            } else {
                cityHolder.del_dot.setImageResource(R.drawable.icon_search_location);
                cityHolder.code_text.setVisibility(View.VISIBLE);
                cityHolder.iv_condition.setVisibility(View.VISIBLE);
                cityHolder.del_dot.setVisibility(View.VISIBLE);
            }
            cityHolder.code_text.setVisibility(View.VISIBLE);
            cityHolder.iv_condition.setVisibility(View.VISIBLE);
        }

        // The dot's listener is set on every bind and uses the position captured at that bind.
        cityHolder.del_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted before the check, so it is sent even when the delete is refused.
                EventBus.getDefault().post("updatedot");
                // At least one city is kept: deleting needs a row other than the first (its dot is
                // the location mark), more than one weather entry and a name at this index.
                if(position != 0 && cityList.size() > 1 && position + 1 <= cityNameList.size()){
                    // The interface is told first, using the name before it is removed from the
                    // list.
                    mCityInterface.deleteCity(cityNameList.get(position),position);
                    cityList.remove(position);
                    cityNameList.remove(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                }else{
                    Toast.makeText(mContext,"至少保留一个",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Row taps open a city only outside edit mode and only when a name exists at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!editing && mCityInterface != null && cityNameList != null && cityNameList.size() > position)
                    mCityInterface.cityClick(cityNameList.get(position));
            }
        });
    }

    /**
     * A full rebind is needed because every visible row changes its dot and visibility.
     */
    public void setEditing(boolean editing) {
        this.editing = editing;
        notifyDataSetChanged();
    }

    private CityInterface mCityInterface;

    /**
     * Moves touching row 0 are ignored, so the location row stays first; otherwise the swapped
     * order is saved through CityHelper and "updatePager" is posted so the pager can follow.
     */
    @Override
    public void onMove(int fromPosition, int toPosition) {
        if (fromPosition != 0 && toPosition != 0) {
            Collections.swap(cityList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            CityHelper.getInstance().updateCitys(cityList);
            EventBus.getDefault().post("updatePager");
        }
    }

    @Override
    public void onItemDelete(int position) {

    }
}

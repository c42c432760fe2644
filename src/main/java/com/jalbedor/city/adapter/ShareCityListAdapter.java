/*
 * Shows city names as plain text rows and reports a tapped row's position to a ShareCityOnClick
 * supplied at construction. The adapter reads the given list directly, so the position it reports
 * indexes into that same list.
 */
package com.jalbedor.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.city.mvp.v.CityInterface;
import com.jalbedor.weather.R;

import java.util.List;

public class ShareCityListAdapter extends RecyclerView.Adapter {

    private CityInterface mCityInterface;
    private List<String> cityList;
    private Context mContext;

    private ShareCityOnClick mShareCityOnClick;

    /**
     * The list is stored as given, so the caller's list decides both the rows and what each
     * reported position means.
     */
    public ShareCityListAdapter(Context context, List<String> cityList,ShareCityOnClick shareCityOnClick) {
        this.mContext = context;
        this.cityList = cityList;
        this.mShareCityOnClick = shareCityOnClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_city_item_layout, parent, false);
        return new CityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CityViewHolder cityHolder = (CityViewHolder) holder;

        cityHolder.cityName.setText(cityList.get(position));

        // The listener is set on each bind and reports the position captured at that bind.
        cityHolder.cityName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareCityOnClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cityList != null ? cityList.size() : 0;
    }

    static class CityViewHolder extends RecyclerView.ViewHolder {

        TextView cityName;

        public CityViewHolder(View view) {
            super(view);
            // The item layout's root view must be a TextView, because it is cast to one here.
            cityName = (TextView) view;
        }
    }

    public interface ShareCityOnClick{
        void onClick(int position);
    }

}

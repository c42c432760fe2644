/*
 * Shows the hot cities from the city string array as tappable buttons, with position 0 used for
 * the located city. When a location is known, that city is swapped to the front of the array and
 * shown there; otherwise row 0 shows a "定位" label whose tap asks CityInterface to locate. Cities
 * already added are highlighted, and taps on other rows go through the adapter to
 * CityInterface.cityClick. Holders keep only a weak reference to the adapter.
 */
package com.jalbedor.city.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.city.mvp.v.CityInterface;
import com.jalbedor.weather.R;
import com.jalbedor.weather.data.helper.CityHelper;

import java.lang.ref.WeakReference;

public class HotCitysAdapter extends RecyclerView.Adapter<HotCitysAdapter.CitySearchHolder> {

    private Context context;
    private CityInterface cityInterface;
    /**
     * Loaded once from resources and reordered in place when the location city is moved to the
     * front, so later binds see the new order.
     */
    private String[] citys = null;


    public HotCitysAdapter(Context context, CityInterface cityInterface) {
        this.citys = context.getApplicationContext().getResources().getStringArray(R.array.city);
        this.context = context;
        this.cityInterface = cityInterface;
    }

    @Override
    public CitySearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_search_item_layout, parent, false);
        return new CitySearchHolder(itemView,this);
    }

    @Override
    public void onBindViewHolder(CitySearchHolder holder, int position) {
        configData(holder,position);
    }

    private void configData(CitySearchHolder holder, int position) {
        // A holder that showed "定位" may come back for a city: its name tap goes to the row again.
        holder.city_name.setOnClickListener(null);
        holder.city_name.setClickable(false);
        // Row 0 is the location slot and may show a city from elsewhere in the array.
        if (position == 0) { //定位
            String city = CityHelper.getInstance().getLocationCity();
            if (!TextUtils.isEmpty(city)) {
                if (citys != null) {
                    // Swaps the located city into index 0: with [A, B, C] and city C, i = 2 swaps
                    // to give [C, B, A], so A is still listed at index 2.
                    for (int i = 0; i < citys.length; i++) {
                        if (city.equals(citys[i])) {
                            String temp = citys[0];
                            citys[0] = citys[i];
                            citys[i] = temp;
                        }
                    }
                }
                holder.city_name.setText(city);
                // An added city gets white text on the "exist" background, the same highlight used
                // for the other rows.
                if (cityInterface.hasAddedCity(city)){
                    holder.city_name.setTextColor(context.getResources().getColor(R.color.white));
                    holder.rl_root.setBackground(context.getResources().getDrawable(R.drawable.bg_search_city_btn_exist));
                }
                holder.city_location_img.setVisibility(View.GONE);
            } else { //定位失败
                holder.city_name.setText("定位");
                // Only this path sets a listener on city_name; configData clears it on every bind.
                // The row-level listener skips the "定位" label, so locating is triggered from here.
                holder.city_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cityInterface.locationCity();
                    }
                });
                holder.city_location_img.setVisibility(View.VISIBLE);
            }
        } else {
            // Rows after the first read the array directly, after any swap made while binding row
            // 0.
            holder.city_name.setText(citys[position]);
            if (cityInterface.hasAddedCity(citys[position])){
                holder.city_name.setTextColor(context.getResources().getColor(R.color.white));
                holder.rl_root.setBackground(context.getResources().getDrawable(R.drawable.bg_search_city_btn_exist));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the whole array, so row 0 stands for index 0 of the array and no extra row is
        // added.
        return citys.length;
    }

    /**
     * Does nothing once cityInterface is null, as it is after clear runs.
     */
    private void cityItemClick(String city) {
        if (cityInterface != null){
            cityInterface.cityClick(city);
        }
    }

    private void clear(){
        context = null;
        cityInterface = null;
    }

    static class CitySearchHolder extends RecyclerView.ViewHolder {

        ImageView city_location_img;
        TextView city_name;
        RelativeLayout rl_root;
        /**
         * Weak, so holders do not keep the adapter alive on their own.
         */
        WeakReference<HotCitysAdapter> mReference;

        public CitySearchHolder(View view, HotCitysAdapter adapter) {
            super(view);
            mReference = new WeakReference<>(adapter);
            findViews(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap reads the name from the shown text, so it follows whatever the
                    // latest bind set.
                    String city = city_name.getText().toString();
                    if (!city.equals("定位"))
                        mReference.get().cityItemClick(city);
                }
            });
        }

        private void findViews(View view){
            city_location_img = view.findViewById(R.id.city_location_img);
            city_name = view.findViewById(R.id.city_name);
            rl_root = view.findViewById(R.id.rl_root);
        }
    }
}

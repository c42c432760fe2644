/*
 * Lists city search results as "city, second city, province" rows; tapping a row hands its city
 * name to a CallBack. Without a callback set, a default one returns the name to the calling
 * Activity as a result and closes it. The callback is chosen when each view holder is created, so
 * holders created before setCallBack keep the default.
 */
package com.jalbedor.city.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.weather.R;
import com.jalbedor.weather.data.bean.CityInfoBean;

import java.util.List;

public class CitySearchResultAdapter extends RecyclerView.Adapter<CitySearchResultAdapter.CityHolder> {

    private List<CityInfoBean> resultList;

    public CitySearchResultAdapter(Activity act, List<CityInfoBean> cityList) {
        this.act = act;
        resultList = cityList;
    }

    private CallBack callBack;
    private Activity act;

    @Override
    public CityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.city_search_result_item_layout, parent, false);
        // Only a callback set before this holder is created is used by it.
        if (callBack != null)
            return new CityHolder(itemView, callBack);
        else
            return new CityHolder(itemView, new CallBack() {
                @Override
                public void select(String cityName) {
                    // Returns the name under the "city" extra with RESULT_OK, then goes back so
                    // the caller receives it.
                    Intent data = new Intent();
                    data.putExtra("city", cityName);
                    act.setResult(Activity.RESULT_OK, data);
                    act.onBackPressed();
                }
            });
    }

    @Override
    public void onBindViewHolder(CityHolder holder, int position) {
        CityInfoBean infoBean = resultList.get(position);
        // The name is kept on the holder at bind time, so a tap reports the city currently bound
        // rather than the one bound when the holder was created.
        holder.cityName = infoBean.getCityname();
        holder.city.setText(infoBean.getCityname()+"," + infoBean.getSecondcity()+ "," +  infoBean.getProvince());
    }

    @Override
    public int getItemCount() {
        return resultList != null ? resultList.size() : 0;
    }


    static class CityHolder extends RecyclerView.ViewHolder {
        TextView city;
        public String cityName;

        private CallBack callBack;

        public CityHolder(View view, CallBack callBack) {
            super(view);
            this.callBack = callBack;
            city = view.findViewById(R.id.city);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads cityName at tap time, after onBindViewHolder has set it.
                    callBack.select(cityName);
                }
            });
        }
    }

    /**
     * Package-private, so only code in this package can supply its own callback.
     */
    interface CallBack {
        void select(String cityName);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}

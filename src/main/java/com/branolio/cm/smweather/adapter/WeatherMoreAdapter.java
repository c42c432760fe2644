/*
 * Binds a list of MoreBean entries to rows of the weather_item_day_more layout; BaseQuickAdapter
 * calls convert once per row, and convert copies the bean's three strings into the row's three
 * text views.
 */
package com.branolio.cm.smweather.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalbedor.weather.R;

public class WeatherMoreAdapter extends BaseQuickAdapter<WeatherMoreAdapter.MoreBean,
        BaseViewHolder> {
    public WeatherMoreAdapter() {
        super(R.layout.weather_item_day_more);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MoreBean moreBean) {
        baseViewHolder.setText(R.id.more_name,moreBean.name);
        baseViewHolder.setText(R.id.more_type,moreBean.type);
        baseViewHolder.setText(R.id.more_des,moreBean.des);
    }


    public static class MoreBean {
        public String name;
        public String type;
        public String des;
    }
}

/*
 * Gives each RecyclerView item a bottom gap of the size_20 dimension, spacing rows of the hot-city
 * grid.
 */
package com.jalbedor.city.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.weather.R;

/**
 * 城市Item分割线修饰器
 */
public class CityItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // getDimension returns pixels as a float, truncated here to int.
        outRect.bottom = (int) parent.getContext().getResources().getDimension(R.dimen.size_20);
    }
}

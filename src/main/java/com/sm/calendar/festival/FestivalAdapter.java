/*
 * Binds a festival list to RecyclerView rows, passing the context, list, position and click flag
 * to BaseViewHolder for each row.
 */
package com.sm.calendar.festival;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.calendar.beans.FestivalBean;

import java.util.List;

public class FestivalAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    List<FestivalBean> mList;
    Context mContext;
    /**
     * Passed to every row; false leaves rows without a click listener.
     */
    boolean mIsClick;


    public FestivalAdapter(Context context, List<FestivalBean> list, boolean isClick) {
        mList = list;
        mIsClick = isClick;
        mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // Every row gets the same context and click flag; only the position changes.
        baseViewHolder.setData(mContext,mList,position,mIsClick);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}

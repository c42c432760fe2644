/*
 * Shows a zodiac-sign picker for a list the caller has already loaded, using a RecyclerView rather
 * than building views by hand. The inner adapter binds each position through the inner view
 * holder. A tap on a name passes that entry to the callback and dismisses the dialog.
 */
package com.sm.calendar.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldaria.R;
import com.sm.calendar.CalendarApplication;
import com.sm.calendar.network.StartApi;

import java.util.List;

/**
 * 星座选择器
 */

public class SelectStarDialog2 extends AppCompatDialog {

    /**
     * Called with the tapped entry.
     */
    SelectStarCallBack mCallBack;
    /**
     * The list given to the constructor; the adapter holds the same reference, so both see the
     * same entries.
     */
    List<StartApi.StartStateResult> mStateResults;
    Context mContext;
    int mPos;

    public SelectStarDialog2(Context context, List<StartApi.StartStateResult> data, SelectStarCallBack callBack) {
        super(context);
        // Requested in the constructor, before onCreate sets the content view.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mCallBack = callBack;
        mStateResults = data;
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_star2);

        final RecyclerView rv_list = findViewById(R.id.rl_list);

        // The adapter is given before the layout manager; both are set before the first layout
        // pass.
        rv_list.setAdapter(new SelectStarAdapter(mStateResults));
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
    }


    private class SelectStarAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        List<StartApi.StartStateResult> stateResults;

        public SelectStarAdapter(List<StartApi.StartStateResult> data) {
            stateResults = data;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder();
        }

        @Override
        public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
            // All binding, including the click listener, happens in the holder.
            baseViewHolder.setData(stateResults, position);


        }

        @Override
        public int getItemCount() {
            // The row count comes straight from the list, so it must not be null.
            return stateResults.size();
        }
    }

    private class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder() {
            // Inflated with the application context and no parent, so the row is built without
            // parent layout params.
            super(View.inflate(CalendarApplication.getAppContext(), R.layout.item_select_star, null));
        }

        public void setData(final List<StartApi.StartStateResult> list, final int pos) {

            TextView tv_select_name = itemView.findViewById(R.id.tv_select_name);
            tv_select_name.setText(list.get(pos).getAstroname());
            tv_select_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the bound position, so it reads the entry at the same index as the text
                    // shown.
                    mCallBack.call(mStateResults.get(pos));
                    dismiss();
                }
            });
        }
    }

    public interface SelectStarCallBack {
        void call(StartApi.StartStateResult data);
    }

}

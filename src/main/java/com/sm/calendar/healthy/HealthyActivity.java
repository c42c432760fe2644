/*
 * Shows a fixed list of health tips in a RecyclerView, reusing the joke screen's layouts. onCreate
 * applies the XUI theme, wires the back button and title, and attaches TipAdapter over the
 * activity's own tips list. loadData then copies HealthyApi.msg into that list and notifies the
 * adapter. Each row renders its tip as HTML next to a position number.
 */
package com.sm.calendar.healthy;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldaria.R;
import com.sm.calendar.CalendarApplication;
import com.sm.calendar.network.HealthyApi;
import com.xuexiang.xui.XUI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HealthyActivity extends Activity implements View.OnClickListener{
    RecyclerView tipsView;
    ArrayList<String> tips = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied ahead of super.onCreate and setContentView, so the views inflated
        // below are created with it.
        XUI.initTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joke);
        findViewById(R.id.joke_back).setOnClickListener(this);
        ((TextView)findViewById(R.id.title_context)).setText("养生小常识");
        tipsView = findViewById(R.id.joke_list);
        // The adapter keeps a reference to this same list, so adding to tips and then notifying
        // is enough to show new rows.
        tipsView.setAdapter(new TipAdapter(tips));
        loadData();
    }

    /**
     * Appends every entry of HealthyApi.msg on the main thread. It is called only from onCreate,
     * so each tip appears once.
     */
    private void loadData() {
        tips.addAll(Arrays.asList(HealthyApi.msg));
        tipsView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.joke_back:
                finish();break;
            default:break;
        }

    }

    /**
     * Each holder inflates its own item_joke row with the application context, and bind looks its
     * text views up again each time.
     */
    private class BaseViewHolder extends RecyclerView.ViewHolder{

        public BaseViewHolder() {
            super(View.inflate(CalendarApplication.getAppContext(), R.layout.item_joke,null));
        }

        public void setShow(String tip) {
            ((TextView)itemView.findViewById(R.id.item_joke)).setText(Html.fromHtml(tip));
        }
        public void setIndex(String  index) {
            ((TextView)itemView.findViewById(R.id.item_joke_index)).setText(index);
        }
    }



    /**
     * Reads directly from the list it was given, so its row count follows whatever the activity
     * adds to tips before notifying.
     */
    private class TipAdapter extends RecyclerView.Adapter<BaseViewHolder>{

        List<String> mTips;
        public TipAdapter(List<String> tips) {
            mTips = tips;
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder();
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
            baseViewHolder.setShow(mTips.get(position));
            // The label is the zero-based adapter position, so the first tip is numbered "0".
            baseViewHolder.setIndex(position+"");
        }

        @Override
        public int getItemCount() {
            return mTips.size();
        }
    }
}

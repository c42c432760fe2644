/*
 * Fills one festival row from a FestivalBean: icon, name, optional holiday text, date, and the day
 * count DateUtil.dateDiff gives for that date. When the adapter asks for clickable rows, tapping a
 * row opens FestivalListActivity and records a tag through TagUtils.
 */
package com.sm.calendar.festival;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldaria.R;
import com.sm.calendar.CalendarApplication;
import com.sm.calendar.beans.FestivalBean;
import com.sm.calendar.utils.DateUtil;
import com.sm.calendar.utils.TagUtils;

import java.util.List;

class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder() {
        // Inflated with the application context and no parent.
        super(View.inflate(CalendarApplication.getAppContext(), R.layout.item_list_festival, null));
    }

    /**
     * pos must be a valid index into list; context is used only to start the activity.
     */
    public void setData(final Context context, final List<FestivalBean> list, final int pos, final boolean isClick) {
        ImageView imageView = itemView.findViewById(R.id.iv_festival); //图标
        TextView tvName = itemView.findViewById(com.jalbedor.lib.R.id.tv_name); //节日名称
        TextView tvHolidayCount = itemView.findViewById(R.id.tv_holiday_count);
        TextView tvDate = itemView.findViewById(R.id.tv_date);
        TextView tvDistanceCount = itemView.findViewById(R.id.tv_distance_count);
        TextView tvDistanceInfo = itemView.findViewById(R.id.tv_distance_info);
        RelativeLayout rootLayout = itemView.findViewById(com.jalbedor.lib.R.id.rl_root);

        imageView.setImageResource(list.get(pos).getIcon());
        tvName.setText(list.get(pos).getName());
        // An empty or null holiday text hides its view rather than leaving a blank gap.
        if (!TextUtils.isEmpty(list.get(pos).getHolidayInfo())) {
            tvHolidayCount.setText(list.get(pos).getHolidayInfo());
            tvHolidayCount.setVisibility(View.VISIBLE);
        } else {
            tvHolidayCount.setVisibility(View.GONE);
        }
        tvDate.setText(list.get(pos).getDate());
        // A difference of 0 shows "今天" and hides the info text; any other value, such as 3, shows
        // "3" with the info text visible.
        if (DateUtil.dateDiff( list.get(pos).getDate())== 0) {
            tvDistanceCount.setText("今天");
            tvDistanceInfo.setVisibility(View.GONE);
        } else {
            tvDistanceCount.setText("" + DateUtil.dateDiff( list.get(pos).getDate()));
            tvDistanceInfo.setVisibility(View.VISIBLE);
        }
        // The listener is only attached when isClick is true; otherwise the row is not made
        // clickable here.
        if (isClick) {
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        context.startActivity(new Intent(context, FestivalListActivity.class));
                        TagUtils.tryUp("btn_festival");

                }
            });
        }

    }
}

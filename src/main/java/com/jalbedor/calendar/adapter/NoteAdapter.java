/*
 * List adapter that binds each NoteBean to the calendarview_item_note row, showing its date as
 * month and day plus its text.
 */
package com.jalbedor.calendar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haibin.calendarview.R;
import com.jalbedor.calendar.data.NoteBean;

import java.text.SimpleDateFormat;

public class NoteAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder> {
    /**
     * One shared formatter gives labels like "03月07日"; year and time are not shown.
     */
    SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
    public NoteAdapter() {
        super(R.layout.calendarview_item_note);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoteBean item) {
        holder.setText(R.id.item_date, format.format(item.getDate()));
        holder.setText(R.id.item_msg, item.getMsg());
    }
}

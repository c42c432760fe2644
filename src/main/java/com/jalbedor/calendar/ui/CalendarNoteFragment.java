/*
 * Shows a calendar with the notes of the selected day listed beneath it. When the view is created,
 * on each resume, and whenever the calendar reports a selection, changeDate fills the header texts
 * and loadInfo queries NoteDB for that day's notes, replacing the adapter's data. Taps on the
 * header either jump back to today or open a date picker. Both paths first recentre the calendar
 * range on the target date. Tapping add or a list item opens NoteAddActivity, passing either the
 * selected day's time or the tapped note. findView must run before initView and changeDate,
 * because both use the fields it sets.
 */
package com.jalbedor.calendar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.haibin.calendarview.R;
import com.sm.calendar.base.ui.view.BaseFragment;
import com.jalbedor.calendar.act.NoteAddActivity;
import com.jalbedor.calendar.adapter.NoteAdapter;
import com.jalbedor.calendar.data.NoteBean;
import com.jalbedor.calendar.data.NoteBean_;
import com.jalbedor.calendar.db.NoteDB;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import io.objectbox.query.Query;

import java.util.Date;
import java.util.List;

public class CalendarNoteFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {


    FrameLayout fl_current;
    ImageView ib_calendar;
    View rl_tool;
    TextView tv_month_day;
    TextView tv_year;
    TextView tv_lunar;
    TextView tv_current_day;
    CalendarLayout calendarLayout;
    CalendarView calendarView;
    RecyclerView recyclerView;
    View note_add, tv_month_day_;
    /**
     * Built and bound to recyclerView in findView; loadInfo and onItemClick check it for null
     * before use.
     */
    NoteAdapter noteAdapter;
    TextView tv_qq;

    @Override
    public void lazyLoad() {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.calendarview_fragment_calendar, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findView(view);

        initView();
        // Fills the header and list for the initial selection, without waiting for a selection
        // callback.
        changeDate(calendarView.getSelectedCalendar());
    }

    private void initView() {
        calendarView.setOnCalendarSelectListener(this);
        fl_current.setOnClickListener(this);
        tv_month_day.setOnClickListener(this);
        tv_month_day_.setOnClickListener(this);
        note_add.setOnClickListener(this);
    }

    private void findView(View view) {
        rl_tool = view.findViewById(R.id.rl_tool);
        tv_month_day = view.findViewById(R.id.tv_month_day);
        tv_month_day_ = view.findViewById(R.id.tv_month_day_);
        tv_year = view.findViewById(R.id.tv_year);
        tv_lunar = view.findViewById(R.id.tv_lunar);
        tv_qq = view.findViewById(R.id.tv_qq);
        fl_current = view.findViewById(R.id.fl_current);
        tv_current_day = view.findViewById(R.id.tv_current_day);
        calendarLayout = view.findViewById(R.id.calendarLayout);
        calendarView = view.findViewById(R.id.calendarView);
        recyclerView = view.findViewById(R.id.recyclerView);
        note_add = view.findViewById(R.id.note_add);
        noteAdapter = new NoteAdapter();
        noteAdapter.bindToRecyclerView(recyclerView);
        noteAdapter.setOnItemClickListener(this);
    }

    public static CalendarNoteFragment getInstance() {
        return new CalendarNoteFragment();
    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // A null tv_year means findView has not run yet, so a selection reported before the view
        // exists is ignored.
        if (tv_year == null) return;
        changeDate(calendar);

    }

    private void changeDate(Calendar calendar) {
        // The year and day are formatted as plain numbers; the month-day line adds the Chinese
        // month and day suffixes.
        tv_year.setText(String.format("%s", calendar.getYear()));
        tv_month_day.setText(String.format("%s月%s日", calendar.getMonth(), calendar.getDay()));
        tv_lunar.setText(String.format("%s", calendar.getLunar()));
        tv_current_day.setText(String.format("%s", calendar.getDay()));
        loadInfo(calendar);

    }

    private void loadInfo(Calendar calendar) {
        java.util.Calendar instance = java.util.Calendar.getInstance();
        // The library's months are 1-based and java.util.Calendar's are 0-based: month 3 becomes
        // index 2. Together with the next line, this pins the start bound to local midnight.
        instance.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 0, 0, 0);
        instance.set(java.util.Calendar.MILLISECOND, 0);
        long startTime = instance.getTimeInMillis();
        // The end bound is 1 ms before the start plus 24 hours (the next midnight on ordinary
        // days), since between is inclusive and a note at the next midnight belongs to that day.
        instance.add(java.util.Calendar.HOUR_OF_DAY, 24);
        long endTime = instance.getTimeInMillis() - 1;
        Query<NoteBean> query = NoteDB.get().query()
                .between(NoteBean_.date, startTime, endTime).build();

        // find has already returned the results as a list, so the query can be closed at once.
        List<NoteBean> list = query.find();
        query.close();
        if (noteAdapter != null) {
            // setNewData swaps in the whole list, so an empty result clears the notes of the
            // previously selected day.
            noteAdapter.setNewData(list);
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.fl_current) {
            java.util.Calendar instance = java.util.Calendar.getInstance();
            int year = instance.get(java.util.Calendar.YEAR);
            int month = instance.get(java.util.Calendar.MONTH) + 1;
            int day = instance.get(java.util.Calendar.DAY_OF_MONTH);
            // Resets the range to 50 years either side of today (year Y gives Y-50 to Y+50), so
            // the scroll target always lies inside the range.
            calendarView.setRange(year - 50, month, day, year + 50, month, day);
            calendarView.scrollToCurrent();
            return;
        }
        if (v.getId() == R.id.tv_month_day || v.getId() == R.id.tv_month_day_) {
            selectDate();
            return;
        }
        if (v.getId() == R.id.note_add) {
            Intent intent = new Intent(getContext(), NoteAddActivity.class);
            // The extra is the selected day's time in epoch milliseconds, taken from the library
            // calendar.
            intent.putExtra("time", calendarView.getSelectedCalendar().getTimeInMillis());
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on return so that notes added or edited in NoteAddActivity show up without a new
        // selection.
        changeDate(calendarView.getSelectedCalendar());
    }

    private void selectDate() {
        if (getContext() == null) return;

        //选中的
        java.util.Calendar selectedDate = java.util.Calendar.getInstance();
        Calendar selectedCalendar = calendarView.getSelectedCalendar();
        // The three-argument set keeps the current time of day; only the date matters to the
        // picker.
        selectedDate.set(selectedCalendar.getYear(), selectedCalendar.getMonth() - 1, selectedCalendar.getDay());


        //最小
        Calendar minRangeCalendar = calendarView.getMinRangeCalendar();
        java.util.Calendar minDate = java.util.Calendar.getInstance();
        minDate.set(minRangeCalendar.getYear(), minRangeCalendar.getMonth() - 1, minRangeCalendar.getDay());

        //最大
        Calendar maxRangeCalendar = calendarView.getMaxRangeCalendar();
        java.util.Calendar maxDate = java.util.Calendar.getInstance();
        maxDate.set(maxRangeCalendar.getYear(), maxRangeCalendar.getMonth() - 1, maxRangeCalendar.getDay());
        // The first setDate(minDate) is overridden by the later setDate(selectedDate), so the
        // picker opens on the selected day.
        new TimePickerBuilder(getContext(), new OnTimeSelectListener() {

            @Override
            public void onTimeSelected(Date date, View v) {//选中事件回调
                java.util.Calendar instance = java.util.Calendar.getInstance();
                instance.setTime(date);
                int year = instance.get(java.util.Calendar.YEAR);
                int month = instance.get(java.util.Calendar.MONTH) + 1;
                int day = instance.get(java.util.Calendar.DAY_OF_MONTH);
                // Applies the same 50-year recentring as the today button before scrolling. A date
                // near the old edge therefore still sits well inside the new range.
                calendarView.setRange(year - 50, month, day, year + 50, month, day);

                // Scrolling selects the day, which fires onCalendarSelect and so reloads the
                // header and notes.
                calendarView.scrollToCalendar(year, month, day);
            }
        }).setDate(minDate).setRangDate(minDate, maxDate)
                .setDate(selectedDate).setTitleText("选择日期")
                .build().show();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (noteAdapter == null) return;
        NoteBean noteBean = noteAdapter.getItem(position);
        Intent intent = new Intent(getContext(), NoteAddActivity.class);
        // Passes the tapped note under "bean" instead of a "time" extra, which lets
        // NoteAddActivity open an existing note rather than a new one.
        intent.putExtra("bean", noteBean);
        startActivity(intent);
    }
}

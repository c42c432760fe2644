/*
 * Screen that creates, edits or deletes one note. initData builds a new NoteBean or receives one,
 * along with the day it belongs to. upView fills the text box, the alert switch and the HH:mm
 * label from that note, and the listeners let the user pick a time or delete the note. Saving
 * rebuilds the note's date from that day plus the label's hour and minute, then adds, replaces or
 * removes the matching system calendar event as the switch says. It stores the note in NoteDB and
 * finishes with RESULT_OK, with alertId linking the note to its calendar event across edits and
 * deletion.
 */
package com.jalbedor.calendar.act;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calendarprovider.calendar.CalendarEvent;
import com.calendarprovider.calendar.CalendarProviderManager;
import com.haibin.calendarview.R;
import com.jalbedor.baselibrary.activity.BaseActivity;
import com.jalbedor.calendar.data.NoteBean;
import com.jalbedor.calendar.db.NoteDB;
import com.jalbedor.lib.dialog.YNDialog;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pub.devrel.easypermissions.EasyPermissions;

public class NoteAddActivity  extends BaseActivity {
    EditText note_input;
    TextView note_alert_value;
    Switch note_alert;
    CardView note_del;
    TextView note_alert_time;
    View note_alert_time_space;
    /**
     * Its calendar day is the day used when saving; initData replaces it with the "time" extra or
     * with the passed note's date.
     */
    long createTime = System.currentTimeMillis();
    @Override
    protected int getLayout() {
        return R.layout.calendarview_act_noteadd;
    }

    @Override
    protected void initView() {
        note_input = findViewById(R.id.note_input);
        note_alert_value = findViewById(R.id.note_alert_value);
        note_alert = findViewById(R.id.note_alert);
        note_alert_time = findViewById(R.id.note_alert_time);
        note_alert_time_space = findViewById(R.id.note_alert_time_space);
        note_del = findViewById(R.id.note_del);
        initTitle();
//        通知刷新
        setResult(1);
    }
    private void initTitle() {
        TitleBar titleBar = findViewById(R.id.titlebar);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        titleBar.addAction(new TitleBar.TextAction("保存") {
            @Override
            public void performAction(View view) {
                saveData();
            }
        });
        titleBar.getCenterText().setText("新建日程");
    }

    /**
     * Copies the text and switch into bean, then rebuilds the date only if the label splits into
     * exactly two parts; createTime on some day with label "09:30" gives that day at 09:30:00.000.
     * A label without exactly one colon leaves the date unchanged and skips all calendar event
     * work, yet the note is still stored.
     */
    private void saveData() {
        bean.setMsg(note_input.getText().toString());
        bean.setAlert(note_alert.isChecked());
        String[] hourMinute = note_alert_time.getText().toString().split(":");
        if (hourMinute.length == 2) {
            Calendar calendar = Calendar.getInstance();
            // Starting from createTime keeps the note on the day the screen was opened for rather
            // than today.
            calendar.setTimeInMillis(createTime);
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
            calendar.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Date date = calendar.getTime();
            bean.setDate(date);
            if (bean.isAlert()) {
//                设置通知，如果提醒id不为0,需要先删除
                if (bean.getAlertId() > 0) {
                    // The old event is deleted first so a re-save replaces it instead of adding a
                    // second one.
                    CalendarProviderManager.deleteCalendarEvent(this, bean.getAlertId());
                }
//                补充alert和note
//                注意：字符长度限制
                String eventTitle = "";
                String eventNote = "";
                // The title keeps only the first four characters: "Dentist at 3pm" gives title
                // "Dent" with the full text as the note, while "Gym" gives title "Gym" and an
                // empty note.
                if (bean.getMsg().length() > 4) {
                    eventNote = bean.getMsg();
                    eventTitle = bean.getMsg().substring(0, 4);
                } else {
                    eventTitle = bean.getMsg();
                }
                // The event lasts one second, from the note's time to 1000 ms later.
                CalendarEvent calendarEvent = new CalendarEvent(
                        eventTitle,//标题
                        eventNote,//内容,
                        "",//位置
                        date.getTime(),//开始时间
                        date.getTime() + 1000,//结束时间
                        0,//全部天
                        null
                );
                long eventId = CalendarProviderManager.addCalendarEvent(this, calendarEvent);
                // The returned event id is kept so later saves and the delete dialog can find this
                // event.
                bean.setAlertId(eventId);
            } else {
//                clear id
                if (bean.getAlertId() > 0) {
                    // Turning the alert off removes the event and resets alertId to 0, which every
                    // check in this class treats as having no event.
                    CalendarProviderManager.deleteCalendarEvent(this, bean.getAlertId());
                    bean.setAlertId(0);
                }
            }
        }
        // Runs after the calendar work so the stored note carries the new or cleared alertId.
        NoteDB.get().put(bean);
//        通知刷新
        setResult(RESULT_OK);
        onBackPressed();
    }

    /**
     * Note being edited; created fresh in initData and replaced when a "bean" extra is sent.
     */
    NoteBean bean;
    @Override
    protected void initData() {
        // A new note defaults to the current time, which upView shows as the starting HH:mm.
        bean = new NoteBean();
        bean.setDate(new Date());
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        createTime = intent.getLongExtra("time", System.currentTimeMillis());
        if (intent.hasExtra("bean")) {
            bean = (NoteBean) intent.getSerializableExtra("bean");
            // An edited note's own date overrides the "time" extra, so saving keeps it on its
            // original day.
            createTime = bean.getDate().getTime();
        }
    }

    @Override
    protected void initListener() {
        // A non-zero id marks a note that is already stored: it gets the details title and keeps
        // the delete card, which is hidden for new notes.
        if (bean.getId() != 0) {
            TitleBar titleBar = findViewById(R.id.titlebar);
            titleBar.getCenterText().setText("日程详情");
        } else {
            note_del.setVisibility(View.GONE);
        }
        note_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new YNDialog(view.getContext(),
                        "确认删除该日程吗",
                        new YNDialog.OnDefClick() {
                            @Override
                            public void onY() {
                                // Removes the note, then its calendar event if one was recorded,
                                // and returns RESULT_OK so the caller can refresh.
                                NoteDB.get().remove(bean);
//                                删除日历事件
                                if (bean.getAlertId() > 0) {
                                    CalendarProviderManager.deleteCalendarEvent(NoteAddActivity.this, bean.getAlertId());
                                }
                                setResult(RESULT_OK);
                                onBackPressed();
                            }
                        }).show();
            }
        });
        note_alert_time_space.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens at bean's date with the hour and minute taken from the label,
                // so it starts at the time now shown, not the stored one.
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(bean.getDate());
                String[] hourMinute = note_alert_time.getText().toString().split(":");
                if (hourMinute.length == 2) {
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
                    calendar.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));
                }
                TimePickerBuilder builder = new TimePickerBuilder(view.getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelected(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Only the hour and minute of the pick are kept, zero-padded: 7:05 becomes
                        // "07:05", the form saveData splits apart again.
                        note_alert_time.setText(String.format("%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
                    }
                });
                builder
                        .setType(false,false,false,true,true,false)
                        .setDate(calendar)
                        .build().show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // upView runs after super.onCreate and reads bean and the views, so both must be set by
        // then.
        super.onCreate(savedInstanceState);
//        初始显示默认值
        upView();
//        request permission
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) {
            // Calendar read and write access is requested when missing, because saving with an
            // alert goes through the calendar provider.
            EasyPermissions.requestPermissions(this, "需要设置日历权限", 101, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        }
    }
//    显示对应的值
    private void upView() {
//        开关，默认值初始化
        note_alert.setChecked(bean.isAlert());
        if (!TextUtils.isEmpty(bean.getMsg())) {
            // Empty or null text is skipped; otherwise the stored text is appended into the box.
            note_input.append(bean.getMsg());
        }
        // HH:mm gives a 24-hour label such as 14:05, the same form the picker writes.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        note_alert_time.setText(format.format(bean.getDate()));
    }
}

/*
 * Walks the notes screens end to end against the ObjectBox-backed NoteDB and an in-memory system
 * calendar provider. setUp mounts external storage, grants calendar permissions and registers
 * FakeCalendar under the calendar authority, and the store is closed after each test. Notes are
 * added, edited and deleted through NoteAddActivity, whose launches are taken from NoteActivity's
 * started intents and built by hand. returnTo then pauses and resumes the list so it shows the
 * change. Assertions cover the listed messages, the stored NoteBean fields and which event ids the
 * provider holds, so a reminder's event is checked to follow its note.
 */
package com.sm.calendar.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.R;
import com.jalbedor.calendar.act.NoteAddActivity;
import com.jalbedor.calendar.adapter.NoteAdapter;
import com.jalbedor.calendar.data.NoteBean;
import com.jalbedor.calendar.db.NoteDB;
import com.peldaria.Wait;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Notes (ObjectBox: its native library is served for x86-64 only). */
@RunWith(RobolectricTestRunner.class)
public class NoteActivityTest {

    /**
     * The Robolectric application, used for intents and permission grants.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private FakeCalendar calendar;

    @Before
    public void setUp() {
        // Else PathUtils.getExternalAppDataPath() is "" and the store would go to /data/calendar.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Registered under com.android.calendar, the platform calendar authority, so calendar
        // writes through that authority land in FakeCalendar.
        calendar = Robolectric.setupContentProvider(FakeCalendar.class, "com.android.calendar");
    }

    @After
    public void closeStore() {
        // Runs after every test, whatever its outcome.
        NoteDB.get().getStore().close();
    }

    @Test
    public void addFindEditDeleteNotes() {
        ActivityController<NoteActivity> screen = Robolectric.buildActivity(NoteActivity.class,
                new Intent(app, NoteActivity.class)).setup();
        NoteActivity activity = screen.get();
        // Waits for the list view to exist before any click.
        Wait.until(() -> activity.findViewById(R.id.recyclerView) != null);

        // Today, with a reminder at 09:30.
        NoteAddActivity add = openFrom(activity, R.id.note_add);
        ((EditText) add.findViewById(R.id.note_input)).setText("看牙医预约");
        ((Switch) add.findViewById(R.id.note_alert)).setChecked(true);
        // Sets the reminder time to 09:30 on today's date.
        pickTime(add, 9, 30);
        save(add);
        returnTo(screen);
        assertEquals(List.of("看牙医预约"), listed(activity));
        // The only stored note so far, read back for its date and its calendar event id.
        NoteBean dentist = NoteDB.get().getAll().get(0);
        Calendar at = Calendar.getInstance();
        at.setTime(dentist.getDate());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertTrue(calendar.events.containsKey(dentist.getAlertId()));
        // The event title is expected to be the note's first four characters.
        assertEquals("看牙医预", calendar.events.get(dentist.getAlertId()).getAsString("title"));

        // Tomorrow (chosen through the month title's date picker) at 00:00, no reminder.
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add rolls over the month end, e.g. 31 January plus one gives 1 February.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        activity.findViewById(R.id.tv_month_day).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker takes the 0-based month from Calendar as it is.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(tomorrow.get(Calendar.YEAR),
                tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> true);
        // The title shows the 1-based month, hence the plus one.
        assertEquals((tomorrow.get(Calendar.MONTH) + 1) + "月" + tomorrow.get(Calendar.DAY_OF_MONTH) + "日",
                ((TextView) activity.findViewById(R.id.tv_month_day)).getText().toString());
        // The new day has no notes yet.
        assertEquals(List.of(), listed(activity));
        add = openFrom(activity, R.id.note_add);
        ((EditText) add.findViewById(R.id.note_input)).setText("早起");
        // 00:00 puts the note at the very start of tomorrow, the edge the later today list must
        // leave out.
        pickTime(add, 0, 0);
        save(add);
        returnTo(screen);
        assertEquals(List.of("早起"), listed(activity));

        // Back to today: only today's note, not tomorrow's midnight one.
        activity.findViewById(R.id.fl_current).performClick();
        assertEquals(List.of("看牙医预约"), listed(activity));

        // Edit today's note: its event is replaced.
        add = openRow(screen, activity);
        // An opened row shows 日程详情 in its title bar.
        assertEquals("日程详情", find(add.findViewById(R.id.titlebar), TextView.class, "日程详情").getText());
        ((EditText) add.findViewById(R.id.note_input)).setText("看牙医改期");
        save(add);
        returnTo(screen);
        assertEquals(List.of("看牙医改期"), listed(activity));
        NoteBean edited = NoteDB.get().get(dentist.getId());
        assertEquals("看牙医改期", edited.getMsg());
        // FakeCalendar.update changes nothing, so a new id means the old event was deleted and a
        // new one inserted, and only that new id may remain.
        assertNotEquals(dentist.getAlertId(), edited.getAlertId());
        assertEquals(List.of(edited.getAlertId()), new ArrayList<>(calendar.events.keySet()));

        // Delete it through the dialog: note and event go.
        add = openRow(screen, activity);
        add.findViewById(R.id.note_del).performClick();
        // The confirm dialog is an AppCompat one, not the platform AlertDialog that the pickers
        // use.
        androidx.appcompat.app.AlertDialog yn = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认删除该日程吗", ((TextView) yn.findViewById(android.R.id.message)).getText().toString());
        yn.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> true);
        assertTrue(add.isFinishing());
        returnTo(screen);
        assertEquals(List.of(), listed(activity));
        assertTrue(calendar.events.isEmpty());

        // The reopened store holds only tomorrow's note.
        NoteDB.get().getStore().close();
        List<NoteBean> left = NoteDB.get().getAll();
        assertEquals(1, left.size());
        assertEquals("早起", left.get(0).getMsg());
    }

    @Test
    public void reminderOffRemovesItsEvent() {
        // Starts the add screen directly with a time extra of now, bypassing the list.
        NoteAddActivity add = Robolectric.buildActivity(NoteAddActivity.class,
                new Intent(app, NoteAddActivity.class).putExtra("time", System.currentTimeMillis())).setup().get();
        ((EditText) add.findViewById(R.id.note_input)).setText("喝水");
        ((Switch) add.findViewById(R.id.note_alert)).setChecked(true);
        save(add);
        NoteBean stored = NoteDB.get().getAll().get(0);
        assertTrue(calendar.events.containsKey(stored.getAlertId()));

        add = Robolectric.buildActivity(NoteAddActivity.class,
                new Intent(app, NoteAddActivity.class).putExtra("bean", stored)).setup().get();
        Switch alert = add.findViewById(R.id.note_alert);
        assertTrue(alert.isChecked());
        alert.setChecked(false);
        save(add);
        assertTrue(calendar.events.isEmpty());
        NoteBean after = NoteDB.get().get(stored.getId());
        assertFalse(after.isAlert());
        // Turning the reminder off also resets the event id to 0.
        assertEquals(0, after.getAlertId());
    }

    private NoteAddActivity openFrom(NoteActivity activity, int id) {
        activity.findViewById(id).performClick();
        return start(activity);
    }

    private NoteAddActivity openRow(ActivityController<NoteActivity> screen, NoteActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits until row 0 has a bound holder, then taps that row.
        Wait.until(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return start(activity);
    }

    private NoteAddActivity start(NoteActivity activity) {
        // Reads the next intent NoteActivity started, checks that it targets NoteAddActivity and
        // builds that activity from it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoteAddActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NoteAddActivity.class, intent).setup().get();
    }

    private static void pickTime(NoteAddActivity add, int hour, int minute) {
        // Tapping the time area opens a dialog whose TimePicker is searched for anywhere in its
        // window.
        add.findViewById(R.id.note_alert_time_space).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        TimePicker picker = find(dialog.getWindow().getDecorView(), TimePicker.class);
        picker.setHour(hour);
        picker.setMinute(minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Wait.until(() -> true);
        // The label pads both parts to two digits: 9 and 30 give 09:30, 0 and 0 give 00:00.
        assertEquals(String.format("%02d:%02d", hour, minute),
                ((TextView) add.findViewById(R.id.note_alert_time)).getText().toString());
    }

    private static void save(NoteAddActivity add) {
        // The save button is found by its text 保存 in the title bar; saving must finish the screen.
        find(add.findViewById(R.id.titlebar), TextView.class, "保存").performClick();
        assertTrue(add.isFinishing());
    }

    private static void returnTo(ActivityController<NoteActivity> screen) {
        // Pausing and resuming NoteActivity stands for coming back from the add screen.
        screen.pause().resume();
        Wait.until(() -> true);
    }

    private static List<String> listed(NoteActivity activity) {
        NoteAdapter adapter = (NoteAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        List<String> msgs = new ArrayList<>();
        // Messages in adapter order, so comparing lists also checks their order.
        for (NoteBean bean : adapter.getData()) msgs.add(bean.getMsg());
        return msgs;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, null);
    }

    /** The first view of that type (showing that text, if given) in the tree. */
    private static <T extends View> T find(View root, Class<T> type, String text) {
        // Preorder depth-first search that returns the first match or null; when text is given the
        // match is cast to TextView, so type must be a TextView kind.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The system calendar: calendars and events by id (reminders accepted, not kept). */
    public static class FakeCalendar extends ContentProvider {
        /**
         * Rows by id for the calendars and events tables; package-visible so the tests can read
         * events.
         */
        final Map<Long, ContentValues> calendars = new HashMap<>();
        final Map<Long, ContentValues> events = new HashMap<>();
        /**
         * One counter for both tables, starting at 1, so ids never repeat within a provider: a
         * calendar inserted first gets 1 and the next event gets 2.
         */
        private long nextId = 1;

        private Map<Long, ContentValues> table(Uri uri) {
            String name = uri.getPathSegments().get(0);
            // Picks the table by the URI's first path segment; any other name gets a new map on
            // each call, so rows written there are dropped.
            return name.equals("calendars") ? calendars : name.equals("events") ? events : new HashMap<>();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Returns only the _id column of every row and ignores projection, selection and sort.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id"});
            for (Long id : table(uri).keySet()) cursor.addRow(new Object[]{id});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            long id = nextId++;
            table(uri).put(id, values);
            // Drops any query parameters and appends the new id, the form that ContentUris.parseId
            // reads back in delete.
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The id is the URI's last segment; returns 1 when a row was removed, otherwise 0.
            return table(uri).remove(ContentUris.parseId(uri)) != null ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Never changes a row and reports none updated.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}

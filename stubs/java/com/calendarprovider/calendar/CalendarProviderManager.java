// Stand-in for CalendarProviderManager (com.calendarprovider.calendar) written from this project's callers.
package com.calendarprovider.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.TimeZone;

/**
 * Adds and deletes events with reminders in the system calendar (CalendarContract). Events go
 * into this app's own local calendar, which is created on first use. Needs READ_CALENDAR and
 * WRITE_CALENDAR; without them (or without a calendar provider) the calls report failure instead
 * of throwing.
 */
public final class CalendarProviderManager {

    private static final String ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;
    private static final String ACCOUNT_NAME = "peldaria_calendar";
    private static final String CALENDAR_NAME = "peldaria_calendar";
    private static final String CALENDAR_DISPLAY_NAME = "日程提醒";

    private CalendarProviderManager() {
    }

    /**
     * Inserts the event into the app's local calendar with one alert reminder advanceTime minutes
     * before the start.
     *
     * @return the new event's id, or -1 when no calendar could be found or made (e.g. no
     *         permission), -2 when the event insert failed, -3 when the reminder insert failed
     *         (the event is then removed again)
     */
    public static long addCalendarEvent(Context context, CalendarEvent event) {
        if (context == null || event == null) {
            return -1;
        }
        ContentResolver resolver = context.getContentResolver();
        try {
            long calendarId = obtainCalendarAccountId(resolver);
            if (calendarId < 0) {
                return -1;
            }

            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.TITLE, event.getTitle());
            values.put(CalendarContract.Events.DESCRIPTION, event.getDescription());
            values.put(CalendarContract.Events.EVENT_LOCATION, event.getEventLocation());
            values.put(CalendarContract.Events.DTSTART, event.getStart());
            if (event.getRRule() != null) {
                // The provider wants a DURATION instead of DTEND for a recurring event.
                long seconds = Math.max(0, (event.getEnd() - event.getStart()) / 1000);
                values.put(CalendarContract.Events.DURATION, "P" + seconds + "S");
                values.put(CalendarContract.Events.RRULE, event.getRRule());
            } else {
                values.put(CalendarContract.Events.DTEND, event.getEnd());
            }
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            values.put(CalendarContract.Events.HAS_ALARM, 1);

            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, values);
            if (eventUri == null) {
                return -2;
            }
            long eventId = ContentUris.parseId(eventUri);
            if (eventId < 0) {
                return -2;
            }

            ContentValues reminder = new ContentValues();
            reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
            reminder.put(CalendarContract.Reminders.MINUTES, event.getAdvanceTime());
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri reminderUri = resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            if (reminderUri == null || ContentUris.parseId(reminderUri) < 0) {
                resolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                        null, null);
                return -3;
            }
            return eventId;
        } catch (SecurityException | IllegalArgumentException | UnsupportedOperationException e) {
            return -1;
        }
    }

    /**
     * Deletes the event (the provider removes its reminders with it).
     *
     * @return rows deleted, 0 when there was no such event, -1 when the provider refused (e.g. no
     *         permission)
     */
    public static int deleteCalendarEvent(Context context, long eventId) {
        if (context == null || eventId < 0) {
            return -1;
        }
        try {
            Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            return context.getContentResolver().delete(uri, null, null);
        } catch (SecurityException | IllegalArgumentException | UnsupportedOperationException e) {
            return -1;
        }
    }

    /** The id of the app's local calendar, created when missing; -1 on failure. */
    private static long obtainCalendarAccountId(ContentResolver resolver) {
        long id = findCalendarAccountId(resolver);
        return id >= 0 ? id : createCalendarAccount(resolver);
    }

    private static long findCalendarAccountId(ContentResolver resolver) {
        Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=? AND "
                        + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                new String[]{ACCOUNT_NAME, ACCOUNT_TYPE}, null);
        if (cursor == null) {
            return -1;
        }
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        } finally {
            cursor.close();
        }
    }

    private static long createCalendarAccount(ContentResolver resolver) {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        // Only a sync adapter may create calendars.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();
        Uri result = resolver.insert(uri, values);
        return result == null ? -1 : ContentUris.parseId(result);
    }
}

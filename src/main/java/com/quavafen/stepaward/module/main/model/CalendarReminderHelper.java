/*
 * Writes reminder events into the device calendar and keeps the ids of the events it created in
 * SharedPreferences. init must run first, because requestPermission, getEventIds, removeReminder
 * and deleteEvents use the stored application context. addReminder takes its own context but still
 * needs init, because saving the new id goes through that stored context. deleteEvents removes the
 * events whose ids it is given and then empties the stored set, while removeReminder deletes by
 * title and leaves the set as it is.
 */
package com.quavafen.stepaward.module.main.model;

import android.Manifest;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

/**
 * 系统日历里的签到提醒：添加的事件 id 保存下来，用于按标题移除和一次全部删除
 */
public class CalendarReminderHelper {

    /**
     * Results are delivered synchronously on the calling thread; nothing in this class switches
     * threads.
     */
    public interface Callback {
        void onResult(boolean result);
    }

    private static final String PREFS = "calendar_reminder";
    private static final String KEY_EVENTS = "event_ids";
    /**
     * Thirty minutes in milliseconds: 30 * 60 * 1000 = 1,800,000, which is added to the start time
     * to get each event's end.
     */
    private static final long REMINDER_DURATION = 30 * 60 * 1000;

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    private static boolean hasPermission(Context context) {
        // Both read and write access are required, because addReminder queries the calendars
        // before it inserts.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /** 回调是否有日历权限 */
    public static void requestPermission(Callback callback) {
        // Only reports the current grant state; no permission prompt is shown here.
        callback.onResult(hasPermission(appContext));
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static HashSet<String> getEventIds() {
        // Returns a copy, because the set returned by getStringSet must not be modified. Callers
        // may change the copy freely and then store it with saveEventIds.
        return new HashSet<>(prefs().getStringSet(KEY_EVENTS, new HashSet<>()));
    }

    private static void saveEventIds(Set<String> ids) {
        prefs().edit().putStringSet(KEY_EVENTS, ids).apply();
    }

    /** 在第一个日历账户里加一条提醒，没有账户或权限时不加 */
    public static void addReminder(Context context, String title, long millis) {
        if (!hasPermission(context)) {
            return;
        }
        // Takes the first row the provider returns, with no filter or ordering, so which calendar
        // receives the event depends on the provider. try-with-resources closes the cursor on
        // every path, including the early return.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            ContentValues event = new ContentValues();
            // Column 0 is _ID, the only column in the projection.
            event.put(CalendarContract.Events.CALENDAR_ID, cursor.getLong(0));
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DTSTART, millis);
            event.put(CalendarContract.Events.DTEND, millis + REMINDER_DURATION);
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The device's current time zone is recorded with the event; millis itself is an
            // absolute instant.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri != null) {
                ContentValues reminder = new ContentValues();
                reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(uri));
                // MINUTES 0 makes the alert fire at the start time itself rather than before it.
                reminder.put(CalendarContract.Reminders.MINUTES, 0);
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
                // The event id is stored whenever the event insert returned a uri, whatever the
                // reminder insert just did.
                HashSet<String> ids = getEventIds();
                ids.add(String.valueOf(ContentUris.parseId(uri)));
                saveEventIds(ids);
            }
        }
    }

    /** 移除标题相同的提醒 */
    public static void removeReminder(String title) {
        if (!hasPermission(appContext)) {
            return;
        }
        // Deletes every event with exactly this title that the provider lets the app delete. The
        // stored id set is not updated, so those ids stay in it until deleteEvents clears it.
        appContext.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                CalendarContract.Events.TITLE + " = ?", new String[]{title});
    }

    /** 删除保存的全部提醒：先回调权限，有权限时再回调是否删除成功 */
    public static void deleteEvents(HashSet<String> ids, Context context, Callback permission, Callback result) {
        boolean granted = hasPermission(context);
        // The permission callback fires before any deletion. When it reports false, nothing else
        // happens and result is never called.
        permission.onResult(granted);
        if (!granted) {
            return;
        }
        int deleted = 0;
        for (String id : ids) {
            // Each delete returns the number of rows removed, 0 for an id that is already gone.
            // For ids {"12","15"} where 15 was already removed, deleted ends at 1 and result
            // reports true. A non-numeric id makes Long.parseLong throw before the set is cleared.
            deleted += context.getContentResolver().delete(
                    ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(id)), null, null);
        }
        // The stored set is emptied even when some deletes found nothing, so those ids are not
        // tried again.
        saveEventIds(new HashSet<>());
        result.onResult(deleted > 0);
    }
}

/*
 * Persists the queue of unsent events in SQLite, ordered by _id: addEvent writes a row, getEvents
 * reads the oldest rows back as TimedEvent entries carrying their row ids, and the removeEvents
 * overloads delete the rows a sender has finished with. Every method is synchronized on the
 * instance, so reads and deletes do not interleave.
 */
package com.ixlera.sdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlera.sdk.event.Event;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The queue of events waiting to be sent, kept in the TrackerEvent table of TrackerEvents.db
 * (oldest first). Params and client params are stored as JSON.
 */
public class EventStorage {

    /**
     * Gson needs this reified type to rebuild a generic HashMap<String, Object> from the stored
     * JSON.
     */
    private static final Type PARAMS_TYPE = new TypeToken<HashMap<String, Object>>() { }.getType();

    private final TrackerEventsDbHelper dbHelper;
    private final Gson gson;

    public EventStorage(TrackerEventsDbHelper dbHelper) {
        this.dbHelper = dbHelper;
        this.gson = DefaultApiConfig.getInstance().getGson();
    }

    public synchronized void addEvent(Event event) {
        ContentValues values = new ContentValues();
        values.put("Type", event.getType());
        // An event without its own time is stamped with the insertion time, in epoch milliseconds.
        values.put("Time", event.getEventTime() != null ? event.getEventTime().getTime() : System.currentTimeMillis());
        values.put("Label", event.getLabel());
        values.put("Action", event.getAction());
        // This method always stores client params as NULL, which getEvents turns back into a null
        // map.
        values.putNull("Client");
        values.put("Params", gson.toJson(event.getParams()));
        dbHelper.getWritableDatabase().insert("TrackerEvent", null, values);
    }

    public synchronized long getEventCount() {
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM TrackerEvent", null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * At most limit events, oldest first.
     */
    public synchronized List<EventEntry> getEvents(int limit) {
        List<EventEntry> entries = new ArrayList<>();
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(
                "SELECT _id, Type, Time, Label, Action, Client, Params FROM TrackerEvent ORDER BY _id LIMIT ?",
                new String[]{String.valueOf(limit)});
        try {
            while (cursor.moveToNext()) {
                // Column indices follow the SELECT list: 5 is Client and 6 is Params, and a NULL
                // column becomes a null map instead of being parsed.
                HashMap<String, Object> clientParams = cursor.isNull(5) ? null : gson.<HashMap<String, Object>>fromJson(cursor.getString(5), PARAMS_TYPE);
                HashMap<String, Object> params = cursor.isNull(6) ? null : gson.<HashMap<String, Object>>fromJson(cursor.getString(6), PARAMS_TYPE);
                // Time is rebuilt from the stored milliseconds, so the event keeps its original
                // timestamp when it is sent later.
                Event event = new TimedEvent(cursor.getString(1), cursor.getString(3), cursor.getString(4),
                        params, clientParams, new Date(cursor.getLong(2)));
                entries.add(new EventEntry(cursor.getLong(0), event));
            }
        } finally {
            cursor.close();
        }
        return entries;
    }

    public synchronized void removeEvent(EventEntry entry) {
        dbHelper.getWritableDatabase().delete("TrackerEvent", "_id = ?", new String[]{String.valueOf(entry.getId())});
    }

    public synchronized void removeEvents(List<EventEntry> entries) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // One transaction makes the batch delete all-or-nothing and avoids a separate commit per
        // row.
        db.beginTransaction();
        try {
            for (EventEntry entry : entries) {
                db.delete("TrackerEvent", "_id = ?", new String[]{String.valueOf(entry.getId())});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public synchronized void removeEvents() {
        dbHelper.getWritableDatabase().delete("TrackerEvent", null, null);
    }
}

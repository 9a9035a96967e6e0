/*
 * Stores tracked events in a SQLite table, one row per event under an autoincrement id with its
 * session, source, encrypt flag, data text and creation time. insertEvent turns a payload into an
 * EventBean row, and the query methods map rows back into beans ordered by id. removeEvent deletes
 * one row, and updateEventSource rewrites the rows of a session. clearOldEventsIfNecessary trims
 * the table against age, count and size limits; these are static and so shared by every instance.
 * After construction, all database access runs in synchronized methods.
 */
package com.meizu.statsapp.v3.lib.plugin.emitter.local.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meizu.statsapp.v3.lib.plugin.emitter.EventBean;
import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;
import com.meizu.statsapp.v3.lib.plugin.secure.SimpleCryptoAES;
import com.meizu.statsapp.v3.lib.plugin.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-side store: each event is kept here under its own id until the offline service has
 * taken it over. Bounded by age, count and file size (see setLimits).
 */
public class LocalEventStore {

    private static final String TAG = LocalEventStore.class.getSimpleName();
    private static final String DATABASE_NAME = "statslocal_v3.db";
    private static final String TABLE_EVENTS = "events";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_SESSION_ID = "sessionId";
    private static final String COLUMN_EVENT_SOURCE = "eventSource";
    private static final String COLUMN_ENCRYPT = "encrypt";
    private static final String COLUMN_EVENT_DATA = "eventData";
    private static final String COLUMN_DATE_CREATED = "dateCreated";

    /**
     * Read by clearOldEventsIfNecessary and written by setLimits, possibly on another thread,
     * hence volatile.
     */
    private static volatile long maxSize = 5L * 1024 * 1024;
    private static volatile int maxCount = 10000;
    private static volatile long maxAge = 7L * 24 * 60 * 60 * 1000;

    private final Context context;
    private final SQLiteDatabase database;
    /**
     * Only events inserted after a change get the new flag; stored rows keep the flag they were
     * written with.
     */
    private volatile boolean encrypt = true;

    public LocalEventStore(Context context) {
        this.context = context;
        SimpleCryptoAES.init(context);
        // Version 1 with an empty onUpgrade means the table is only ever created, never migrated.
        // getWritableDatabase creates the file and runs onCreate on first open.
        database = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_EVENTS + " ("
                        + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_SESSION_ID + " TEXT, "
                        + COLUMN_EVENT_SOURCE + " TEXT, "
                        + COLUMN_ENCRYPT + " INTEGER, "
                        + COLUMN_EVENT_DATA + " TEXT, "
                        + COLUMN_DATE_CREATED + " INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    /**
     * @param size  largest database file in bytes; past it the older half of the events goes
     * @param count most events kept; past it only the newest count stay
     * @param age   events older than this (ms) are dropped
     */
    public static void setLimits(long size, int count, long age) {
        // No value is checked: a count of 0, for instance, deletes every event on the next clear.
        maxSize = size;
        maxCount = count;
        maxAge = age;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    /** @return the new event's id, or -1 */
    public synchronized long insertEvent(TrackerPayload payload) {
        EventBean bean = EventBean.fromPayload(encrypt ? 1 : 0, payload);
        ContentValues values = new ContentValues();
        values.put(COLUMN_SESSION_ID, bean.getSessionId());
        values.put(COLUMN_EVENT_SOURCE, bean.getEventSource());
        values.put(COLUMN_ENCRYPT, bean.getEncrypt());
        values.put(COLUMN_EVENT_DATA, bean.getEventData());
        values.put(COLUMN_DATE_CREATED, System.currentTimeMillis());
        // SQLiteDatabase.insert returns -1 when the row could not be written.
        long id = database.insert(TABLE_EVENTS, null, values);
        Logger.d(TAG, "insertEvent id:" + id);
        return id;
    }

    public synchronized boolean removeEvent(long id) {
        // id is the primary key, so at most one row matches, and false means no event had that id.
        return database.delete(TABLE_EVENTS, COLUMN_ID + " = ?", new String[] { String.valueOf(id) }) == 1;
    }

    /** Drops expired events, then the oldest ones while over the count or size limit. */
    public synchronized void clearOldEventsIfNecessary() {
        // Age goes first, so the count and size checks below only see events within maxAge.
        database.delete(TABLE_EVENTS, COLUMN_DATE_CREATED + " < ?",
                new String[] { String.valueOf(System.currentTimeMillis() - maxAge) });
        long count = DatabaseUtils.queryNumEntries(database, TABLE_EVENTS);
        long keep = -1;
        // The count limit wins: 12000 events with maxCount 10000 keep the newest 10000. Only when
        // the count is within bounds is the file size checked, and then half go: 8000 events in an
        // oversized file keep 4000. keep stays -1 when neither limit is passed.
        if (count > maxCount) {
            keep = maxCount;
        } else if (context.getDatabasePath(DATABASE_NAME).length() > maxSize) {
            keep = count / 2;
        }
        if (keep >= 0) {
            Logger.d(TAG, "clear old events, count:" + count + ", keep:" + keep);
            // AUTOINCREMENT ids grow with each insert, so the keep highest ids are the newest
            // events and every other row is deleted.
            database.delete(TABLE_EVENTS, COLUMN_ID + " NOT IN (SELECT " + COLUMN_ID + " FROM " + TABLE_EVENTS
                    + " ORDER BY " + COLUMN_ID + " DESC LIMIT ?)", new String[] { String.valueOf(keep) });
        }
    }

    /**
     * selection is a raw WHERE clause with no arguments; limit caps the rows, lowest ids first.
     */
    public List<EventBean> getAscEventsLimit(String selection, int limit) {
        return query(selection, null, COLUMN_ID + " ASC", limit);
    }

    public List<EventBean> getDescEventsLimit(String selection, int limit) {
        return query(selection, null, COLUMN_ID + " DESC", limit);
    }

    /** @return up to limit events from startId on, ascending */
    public List<EventBean> getEvents(long startId, int limit) {
        // startId itself is included, so the next page must start after the last id returned.
        return query(COLUMN_ID + " >= ?", new String[] { String.valueOf(startId) }, COLUMN_ID + " ASC", limit);
    }

    /** Sets the source of every event of the session. */
    public synchronized boolean updateEventSource(String sessionId, String eventSource) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_EVENT_SOURCE, eventSource);
        // True when at least one of the session's rows changed.
        return database.update(TABLE_EVENTS, values, COLUMN_SESSION_ID + " = ?", new String[] { String.valueOf(sessionId) }) > 0;
    }

    private synchronized List<EventBean> query(String selection, String[] args, String order, int limit) {
        List<EventBean> list = new ArrayList<>();
        Cursor cursor = database.query(TABLE_EVENTS, null, selection, args, null, null, order, String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                EventBean bean = new EventBean();
                bean.setId(cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_ID)));
                bean.setSessionId(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_SESSION_ID)));
                bean.setEventSource(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_EVENT_SOURCE)));
                bean.setEncrypt(cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ENCRYPT)));
                bean.setEventData(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_EVENT_DATA)));
                // dateCreated is stored as INTEGER but read as text, so the bean gets the
                // milliseconds as a decimal string.
                bean.setDateCreated(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_DATE_CREATED)));
                list.add(bean);
            }
        } finally {
            // In finally so the cursor is released even when a column lookup throws.
            cursor.close();
        }
        return list;
    }
}

/*
 * Stores tracking events, per-package reset time and traffic counters, and per-package emitter
 * settings in one local SQLite database. The constructor sets up the AES helper, then opens the
 * writable database with write-ahead logging. Every later method checks that the handle is still
 * open, and if it is not, returns a default: -1, false, 0, an empty list or null. Events are keyed
 * by package name plus event id, so writes replace on conflict. getEmittableEvents reads a
 * package's lowest ids first, at most 200 at a time, and removeEvent deletes one row by that same
 * key. clearOldEventsIfNecessary trims a package back to its 1000 highest ids once it holds more
 * than 10000 rows.
 */
package com.meizu.statsapp.v3.lib.plugin.vccoffline.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;

import com.meizu.statsapp.v3.lib.plugin.emitter.EmittableEvent;
import com.meizu.statsapp.v3.lib.plugin.emitter.EmitterConfig;
import com.meizu.statsapp.v3.lib.plugin.emitter.EventBean;
import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;
import com.meizu.statsapp.v3.lib.plugin.secure.SimpleCryptoAES;
import com.meizu.statsapp.v3.lib.plugin.utils.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class EventStore {

    private static String TAG = EventStore.class.getSimpleName();

    /**
     * 事件表中事件总数限制
     */
    private final int TOTAL_LIMIT = 10000;

    /**
     * 清理时保留的最新事件个数
     */
    private final int CLEAR_LIMIT = 1000;

    /**
     * 一次性最多发送的事件个数
     */
    private final int ONCE_EMIT_LIMIT = 200;

    /**
     * Single handle set only by open(); each read and write goes through it, which is why every
     * method first asks isDatabaseOpen().
     */
    private SQLiteDatabase database;
    /**
     * Shared helper from EventStoreHelper.getInstance, so every EventStore built in the process
     * opens the same database file through the same helper.
     */
    private EventStoreHelper dbHelper;
    /**
     * Projection for queryDatabase; queryDatabase looks each column up by name, so the order here
     * does not matter.
     */
    private String[] allColumns = { EventStoreHelper.COLUMN_EVENT_ID,
                                    EventStoreHelper.COLUMN_PACKAGE_NAME,
                                    EventStoreHelper.COLUMN_ENCRYPT,
                                    EventStoreHelper.COLUMN_SESSION_ID,
                                    EventStoreHelper.COLUMN_EVENT_SOURCE,
                                    EventStoreHelper.COLUMN_EVENT_DATA,
                                    EventStoreHelper.COLUMN_DATE_CREATED };

    private Context context;

    public EventStore(Context context) {
        this.context = context;

        // The AES helper is initialised with the context before the database is opened or any
        // event is converted.
        SimpleCryptoAES.init(context);
        dbHelper = EventStoreHelper.getInstance(context);

        // Must run before the log line below, since database is still null until open() assigns
        // it.
        open();

        Logger.d(TAG, "DB Path:"+database.getPath());
    }

    /**
     * Reopens only when the handle is null or closed, so a second call is a no-op; write-ahead
     * logging is switched on each time a handle is obtained.
     */
    private synchronized void open() {
        if (!isDatabaseOpen()) {
            database = dbHelper.getWritableDatabase();
            database.enableWriteAheadLogging();
        }
    }

    private boolean isDatabaseOpen() {
        return database != null && database.isOpen();
    }

    /**
     * Closes the shared helper's database, so this handle and any other EventStore's handle then
     * report closed. open() is private and called only from the constructor, so after this every
     * method here returns its default.
     */
    public synchronized void close() {
        dbHelper.close();
    }

    /**
     * Returns the new row id, or -1 if the database is closed or locked. Because the table is
     * unique on (eventId, packageName), inserting id 7 twice for one package replaces the first
     * row, and dateCreated takes a fresh default timestamp.
     */
    public synchronized long insertEvent(String packageName, long eventId, TrackerPayload trackerPayload) {
        long inserted = -1;
        if (isDatabaseOpen()) {
            try {

                // 获取事件
                EventBean eventBean = EventBean.fromPayload(2, trackerPayload);

                // 组装数据
                ContentValues values = new ContentValues();

                values.put(EventStoreHelper.COLUMN_PACKAGE_NAME, packageName);
                values.put(EventStoreHelper.COLUMN_EVENT_ID, eventId);
                values.put(EventStoreHelper.COLUMN_SESSION_ID, eventBean.getSessionId());
                values.put(EventStoreHelper.COLUMN_EVENT_SOURCE, eventBean.getEventSource());
                values.put(EventStoreHelper.COLUMN_ENCRYPT, eventBean.getEncrypt());
                values.put(EventStoreHelper.COLUMN_EVENT_DATA, eventBean.getEventData());

                inserted = database.insertWithOnConflict(EventStoreHelper.TABLE_EVENTS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            } catch (SQLiteDatabaseLockedException e) {
                e.printStackTrace();
            }
        }

        // Logged on every call, including when inserted is still -1.
        Logger.d(TAG, "succ add event, eventId:" + eventId + ", inserted:" + String.valueOf(inserted));

        return inserted;
    }

    /**
     * 在一个事务中批量插入事件
     */
    public synchronized boolean bulkInsertEvent(String packageName, List<Long> eventIds, List<TrackerPayload> trackerPayloads) {
        // False unless the whole batch commits; a closed database or any SQLiteException leaves it
        // false.
        boolean inserted = false;

        if (isDatabaseOpen()) {
            try {
                // All rows share one transaction. An SQLiteException thrown inside the loop skips
                // setTransactionSuccessful, so endTransaction rolls back every row of the batch.
                database.beginTransaction();

                long eventId;
                EventBean eventBean;
                // 组装数据
                for (int i = 0 ; i < eventIds.size() && i < trackerPayloads.size() ; i++ ) {
                    // The loop stops at the shorter list: with 3 ids and 2 payloads, only the
                    // first two pairs are stored, while the log below still prints all 3 ids.
                    eventId = eventIds.get(i);
                    eventBean = EventBean.fromPayload(2, trackerPayloads.get(i));
                    ContentValues values = new ContentValues();

                    values.put(EventStoreHelper.COLUMN_PACKAGE_NAME, packageName);
                    values.put(EventStoreHelper.COLUMN_EVENT_ID, eventId);
                    values.put(EventStoreHelper.COLUMN_SESSION_ID, eventBean.getSessionId());
                    values.put(EventStoreHelper.COLUMN_EVENT_SOURCE, eventBean.getEventSource());
                    values.put(EventStoreHelper.COLUMN_ENCRYPT, eventBean.getEncrypt());
                    values.put(EventStoreHelper.COLUMN_EVENT_DATA, eventBean.getEventData());

                    database.insertWithOnConflict(EventStoreHelper.TABLE_EVENTS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }

                database.setTransactionSuccessful();

                inserted = true;
            } catch (SQLiteException e) {

            } finally {
                // Always runs. It commits only when setTransactionSuccessful was reached, and
                // otherwise rolls back.
                database.endTransaction();
            }
        }

        Logger.d(TAG, "Bulk added events " + eventIds + " to database, success:" + String.valueOf(inserted));
        return inserted;
    }

    /**
     * 更新某个包名的上次重置时间
     */
    public synchronized void updateLastResetTime(String packageName, long lastResetTime) {
        if (isDatabaseOpen()) {
            try {
                ContentValues values = new ContentValues();
                // Only the package name and reset time are set, so a newly created row leaves
                // traffic null, which getTraffic reads back as 0.
                values.put(EventStoreHelper.COLUMN_PACKAGE_NAME, packageName);
                values.put(EventStoreHelper.COLUMN_LAST_RESET_TIME, lastResetTime);
                // First try to add. If key already exists, update it.
                if (database.insertWithOnConflict(EventStoreHelper.TABLE_EMITTER_MISCELLANEOUS, null, values,
                        SQLiteDatabase.CONFLICT_IGNORE) == -1) {
                    // Upsert: packageName is the primary key, so the ignore-insert returns -1 when
                    // the row already exists, and this update then overwrites only lastResetTime
                    // on that row.
                    database.update(EventStoreHelper.TABLE_EMITTER_MISCELLANEOUS, values, EventStoreHelper.COLUMN_PACKAGE_NAME + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName)), null);
                }
            } catch (SQLiteDatabaseLockedException e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized void updateTraffic(String packageName, int traffic) {
        if (isDatabaseOpen()) {
            try {
                ContentValues values = new ContentValues();
                values.put(EventStoreHelper.COLUMN_PACKAGE_NAME, packageName);
                // Same upsert as updateLastResetTime. The update leaves lastResetTime untouched
                // because values names only packageName and traffic.
                values.put(EventStoreHelper.COLUMN_TRAFFIC, traffic);
                // First try to add. If key already exists, update it.
                if (database.insertWithOnConflict(EventStoreHelper.TABLE_EMITTER_MISCELLANEOUS, null, values,
                        SQLiteDatabase.CONFLICT_IGNORE) == -1) {
                    database.update(EventStoreHelper.TABLE_EMITTER_MISCELLANEOUS, values, EventStoreHelper.COLUMN_PACKAGE_NAME + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName)), null);
                }
            } catch (SQLiteDatabaseLockedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns 0 when the database is closed or the package has no row; at most one row matches
     * because packageName is the primary key.
     */
    public synchronized long getLastResetTime(String packageName) {
        long lastResetTime = 0;
        if (isDatabaseOpen()) {
            Cursor cursor = database.query(true, EventStoreHelper.TABLE_EMITTER_MISCELLANEOUS,
                    new String[] { EventStoreHelper.COLUMN_LAST_RESET_TIME },
                    EventStoreHelper.COLUMN_PACKAGE_NAME + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName)), null,
                    null, null, null, null);
            if (cursor.moveToFirst()) {
                lastResetTime = cursor.getLong(0);
            }
            cursor.close();
        }

        return lastResetTime;
    }

    /**
     * Returns 0 when the database is closed, the package has no row, or the stored traffic is
     * null.
     */
    public synchronized int getTraffic(String packageName) {
        int traffic = 0;
        if (isDatabaseOpen()) {
            Cursor cursor = database.query(true, EventStoreHelper.TABLE_EMITTER_MISCELLANEOUS,
                    new String[] { EventStoreHelper.COLUMN_TRAFFIC },
                    EventStoreHelper.COLUMN_PACKAGE_NAME + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName)), null,
                    null, null, null, null);
            if (cursor.moveToFirst()) {
                traffic = cursor.getInt(0);
            }
            cursor.close();
        }

        return traffic;
    }

    /**
     * @return true if exactly one row was deleted
     */
    public synchronized boolean removeEvent(String packageName, long eventId) {
        // Starts at -1, so a closed or locked database yields false. The unique (eventId,
        // packageName) pair means at most one row can match.
        int affected = -1;

        if (isDatabaseOpen()) {
            try {
                affected = database.delete(EventStoreHelper.TABLE_EVENTS, EventStoreHelper.COLUMN_PACKAGE_NAME + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName)) + " and "
                        + EventStoreHelper.COLUMN_EVENT_ID + "=" + eventId, null);
            } catch (SQLiteDatabaseLockedException e) {
                e.printStackTrace();
            }
        }

        // Logged whether or not a row was actually deleted.
        Logger.d(TAG, "Removed event, packageName:" + packageName + ", eventId:" + eventId);

        return (affected == 1);
    }

    /**
     * Works on one package only. With 10500 rows it deletes every row whose eventId is not among
     * that package's 1000 highest, leaving 1000. At exactly 10000 rows it does nothing, since the
     * test is strictly greater.
     */
    public synchronized void clearOldEventsIfNecessary(String packageName) {
        if (isDatabaseOpen()) {
            try {
                long numRecords = getEventsCountForPackageName(packageName);
                String sql = "";

                if (numRecords > TOTAL_LIMIT) {
                    Logger.d(TAG, "clear old events, amount of events currently in the database: " + numRecords);

                    // Escaped once and reused in both the outer delete and the inner select, so
                    // both filter on the same package.
                    String quotedPackageName = DatabaseUtils.sqlEscapeString(String.valueOf(packageName));
                    sql = "delete from " + EventStoreHelper.TABLE_EVENTS + " where ("
                            + EventStoreHelper.COLUMN_PACKAGE_NAME + " = " + quotedPackageName + ") AND ("
                            + EventStoreHelper.COLUMN_EVENT_ID + " not in (select " + EventStoreHelper.COLUMN_EVENT_ID
                            + " from " + EventStoreHelper.TABLE_EVENTS + " where ("
                            + EventStoreHelper.COLUMN_PACKAGE_NAME + " = " + quotedPackageName + ") order by " + EventStoreHelper.COLUMN_EVENT_ID
                            + " desc limit " + CLEAR_LIMIT + "))";

                    // Keeps rows by highest eventId, not by dateCreated, so a replaced old id with
                    // a fresh timestamp can still be deleted.
                    database.execSQL(sql);
                }
            } catch (SQLiteDatabaseLockedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Grabs all events from database matching selection string.
     */
    private synchronized List<EventBean> queryDatabase(String table, String selection, String orderAndLimitClause)
    {
        // orderAndLimitClause is passed as the orderBy argument and placed after ORDER BY, so its
        // trailing LIMIT caps how many rows the cursor returns.
        List<EventBean> list = new ArrayList<>();

        if (isDatabaseOpen()) {
            Cursor cursor = database.query(table, allColumns, selection, null, null, null, orderAndLimitClause);

            // An empty result skips the loop and returns an empty list; the cursor is closed
            // either way.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    EventBean eventBean = new EventBean();

                    eventBean.setId(cursor.getInt(cursor.getColumnIndex(EventStoreHelper.COLUMN_EVENT_ID)));
                    eventBean.setSessionId(cursor.getString(cursor.getColumnIndex(EventStoreHelper.COLUMN_SESSION_ID)));
                    eventBean.setEventSource(cursor.getString(cursor.getColumnIndex(EventStoreHelper.COLUMN_EVENT_SOURCE)));
                    eventBean.setEncrypt(cursor.getInt(cursor.getColumnIndex(EventStoreHelper.COLUMN_ENCRYPT)));
                    eventBean.setEventData(cursor.getString(cursor.getColumnIndex(EventStoreHelper.COLUMN_EVENT_DATA)));
                    eventBean.setDateCreated(cursor.getString(cursor.getColumnIndex(EventStoreHelper.COLUMN_DATE_CREATED)));

                    list.add(eventBean);
                    cursor.moveToNext();
                }
            }

            cursor.close();
        }

        return list;
    }

    /**
     * Distinct package names present in the events table. On an empty table isAfterLast is already
     * true after moveToFirst, so the loop body never runs.
     */
    public synchronized List<String> getPackageNames() {

        List<String> result = new ArrayList<>();

        if (isDatabaseOpen()) {
            Cursor cursor = database.query(true, EventStoreHelper.TABLE_EVENTS,
                    new String[] { EventStoreHelper.COLUMN_PACKAGE_NAME },
                    null, null,
                    null, null, null, null);

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                result.add(cursor.getString(0));
                cursor.moveToNext();
            }

            cursor.close();
        }

        return result;
    }

    /**
     * Counts every event row for the package; returns 0 when the database is closed.
     */
    public synchronized long getEventsCountForPackageName(String packageName) {
        if (!isDatabaseOpen()) {
            return 0;
        }
        return getSize(EventStoreHelper.TABLE_EVENTS, EventStoreHelper.COLUMN_PACKAGE_NAME + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName)));
    }

    private synchronized long getSize(String table, String selection)
    {
        // Runs a COUNT(*) over the table with the given WHERE text, which the callers build with
        // an escaped package name.
        return DatabaseUtils.queryNumEntries(database, table, selection);
    }

    /**
     * 根据包名获取可以用来发送的事件
     */
    public synchronized ArrayList<EmittableEvent> getEmittableEvents(String packageName) {

        // Up to ONCE_EMIT_LIMIT (200) events, lowest eventId first. A bean whose toPayload returns
        // null is dropped here but stays in the table, so the list can be shorter than the rows
        // read.
        ArrayList<EmittableEvent> emittableEvents = new ArrayList<>();

        List<EventBean> eventBeans = getAscEventsLimit(EventStoreHelper.COLUMN_PACKAGE_NAME + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(packageName)), ONCE_EMIT_LIMIT);

        for (EventBean eventBean : eventBeans) {

            long eventId = eventBean.getId();

            TrackerPayload trackerPayload = EventBean.toPayload(eventBean);

            if (trackerPayload != null) {
                emittableEvents.add(new EmittableEvent(packageName, eventId, trackerPayload));
            }
        }

        return emittableEvents;
    }

    private synchronized List<EventBean> getDescEventsLimit(String selection, int limit) {
        // Highest eventId first, capped at limit.
        return queryDatabase(EventStoreHelper.TABLE_EVENTS, selection, EventStoreHelper.COLUMN_EVENT_ID + " DESC LIMIT " + limit);
    }

    private synchronized List<EventBean> getAscEventsLimit(String selection, int limit) {
        // Lowest eventId first, capped at limit; getEmittableEvents uses this one.
        return queryDatabase(EventStoreHelper.TABLE_EVENTS, selection, EventStoreHelper.COLUMN_EVENT_ID + " ASC LIMIT " + limit);
    }

    /**
     * Rewrites eventSource on every stored event with the given session id, across all packages.
     * Returns true when at least one row changed, and false when none matched, the database is
     * closed, or it is locked.
     */
    public boolean updateEventSource(String sessionId, String eventSource) {

        if (isDatabaseOpen()) {
            try {
                ContentValues contentValues = new ContentValues();
                contentValues.put(EventStoreHelper.COLUMN_EVENT_SOURCE, eventSource);

                int rows = database.update(EventStoreHelper.TABLE_EVENTS, contentValues, EventStoreHelper.COLUMN_SESSION_ID + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(sessionId)), null);

                if (rows > 0) {
                    return true;
                }

            } catch (SQLiteDatabaseLockedException e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Booleans are stored as 1 or 0. CONFLICT_REPLACE on the packageName primary key replaces the
     * whole row, so the sampling column, which is not set here, is null afterwards. Returns the
     * row id, or -1.
     */
    public long insertEmitterConfig(String packageName, EmitterConfig emitterConfig) {

        long inserted = -1;

        if (isDatabaseOpen()) {
            try {
                // Prepare data for insertion
                ContentValues values = new ContentValues();

                values.put(EventStoreHelper.COLUMN_PACKAGE_NAME, packageName);
                values.put(EventStoreHelper.COLUMN_active, emitterConfig.isActive() ? 1 : 0);
                values.put(EventStoreHelper.COLUMN_flushOnStart, emitterConfig.isFlushOnStart() ? 1 : 0);
                values.put(EventStoreHelper.COLUMN_flushOnCharge, emitterConfig.isFlushOnCharge() ? 1 : 0);
                values.put(EventStoreHelper.COLUMN_flushOnReconnect, emitterConfig.isFlushOnReconnect() ? 1 : 0);
                values.put(EventStoreHelper.COLUMN_flushDelayInterval, emitterConfig.getFlushDelayInterval());
                values.put(EventStoreHelper.COLUMN_flushCacheLimit, emitterConfig.getFlushCacheLimit());
                values.put(EventStoreHelper.COLUMN_flushMobileTrafficLimit, emitterConfig.getFlushMobileTrafficLimit());
                values.put(EventStoreHelper.COLUMN_pkgKey, emitterConfig.getPkgKey());

                // Insert data, replace if already exists

                inserted = database.insertWithOnConflict(EventStoreHelper.TABLE_EMITTER_CONFIG, null,
                        values, SQLiteDatabase.CONFLICT_REPLACE);

            } catch (SQLiteDatabaseLockedException e) {
                e.printStackTrace();
            }
        }

        Logger.d(TAG, "inserted emitter config:" + String.valueOf(inserted));
        return inserted;
    }

    /**
     * Uses a bound argument rather than an escaped literal. Builds a config only when exactly one
     * row matches, and otherwise returns null.
     */
    public EmitterConfig getEmitterConfig(String packageName) {

        EmitterConfig emitterConfig = null;

        if (isDatabaseOpen()) {
            Cursor cursor = database.query(true, EventStoreHelper.TABLE_EMITTER_CONFIG, null,
                    EventStoreHelper.COLUMN_PACKAGE_NAME + " = ?", new String[] { packageName },
                    null, null, null, null);

            // Positions the cursor on the first row so that the pkgKey read and readFromCursor see
            // that row's values.
            cursor.moveToFirst();

            if (cursor.getCount() == 1) {
                // The pkgKey column is read first because the EmitterConfig constructor takes it;
                // readFromCursor then fills the remaining fields from the same row.
                emitterConfig = new EmitterConfig(cursor.getString(cursor.getColumnIndex(EventStoreHelper.COLUMN_pkgKey)));
                emitterConfig.readFromCursor(cursor);
            }

            cursor.close();
        }

        Logger.d(TAG, "get emitter config, packageName: " + packageName + ", config: " + emitterConfig);

        return emitterConfig;
    }
}

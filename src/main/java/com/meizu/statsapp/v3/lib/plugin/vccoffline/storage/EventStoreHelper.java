/*
 * Defines the schema of the offline event database and hands out one shared SQLiteOpenHelper for
 * it. The schema has three tables: events unique on event id plus package name, a per-package
 * table for reset time and traffic, and a per-package emitter config table. Android calls onCreate
 * for a new file and onUpgrade when the stored version is below DATABASE_VERSION. An upgrade from
 * version 1 rebuilds only the config table: it renames it, recreates it, copies the rows across,
 * then drops the renamed copy.
 */
package com.meizu.statsapp.v3.lib.plugin.vccoffline.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meizu.statsapp.v3.lib.plugin.utils.log.Logger;

class EventStoreHelper extends SQLiteOpenHelper {

    private static final String TAG = EventStoreHelper.class.getName();

    // (Modify these) For updating to new versions
    private static final String DATABASE_NAME = "statsvccoffline_v3.db";
    /**
     * Raising this makes the framework call onUpgrade with the stored version; only oldVersion 1
     * has migration steps.
     */
    private static final int DATABASE_VERSION = 2;

    public static final String TABLE_EVENTS = "events";
    public static final String TABLE_EMITTER_MISCELLANEOUS = "emitterMiscellaneous";
    public static final String TABLE_EMITTER_CONFIG = "emitterConfig";
    /**
     * Name the config table holds only while the version-1 migration runs.
     */
    public static final String TABLE_TEMP_EMITTER_CONFIG = "temp_" + TABLE_EMITTER_CONFIG;

    public static final String COLUMN_PACKAGE_NAME = "packageName";

    public static final String COLUMN_EVENT_ID = "eventId";
    public static final String COLUMN_SESSION_ID = "eventSessionId";
    public static final String COLUMN_ENCRYPT = "encrypt";
    public static final String COLUMN_EVENT_SOURCE = "eventSource";
    public static final String COLUMN_EVENT_DATA = "eventData";
    public static final String COLUMN_DATE_CREATED = "dateCreated";

    public static final String COLUMN_LAST_RESET_TIME = "lastResetTime";
    public static final String COLUMN_TRAFFIC = "traffic";

    public static final String COLUMN_sampling = "sampling";
    public static final String COLUMN_active = "active";
    public static final String COLUMN_flushOnStart = "flushOnStart";
    public static final String COLUMN_flushOnCharge = "flushOnCharge";
    public static final String COLUMN_flushOnReconnect = "flushOnReconnect";
    public static final String COLUMN_flushDelayInterval = "flushDelayInterval";
    public static final String COLUMN_flushCacheLimit = "flushCacheLimit";
    public static final String COLUMN_flushMobileTrafficLimit = "flushMobileTrafficLimit";
    public static final String COLUMN_pkgKey = "pkgKey";

    // Database creation sql statement
    private static final String queryDropTable = "DROP TABLE IF EXISTS '" + TABLE_EVENTS + "'";
    /**
     * The unique pair is what lets CONFLICT_REPLACE in EventStore overwrite an event with the same
     * id and package. dateCreated is filled by SQLite on each insert.
     */
    private static final String queryCreateTable = "CREATE TABLE IF NOT EXISTS '" + TABLE_EVENTS + "' ("
            + COLUMN_PACKAGE_NAME + " TEXT, "
            + COLUMN_EVENT_ID + " BIGINT, "
            + COLUMN_ENCRYPT + " INTEGER, "
            + COLUMN_SESSION_ID + " TEXT, "
            + COLUMN_EVENT_SOURCE + " TEXT, "
            + COLUMN_EVENT_DATA + " TEXT, "
            + COLUMN_DATE_CREATED + " TIMESTAMP DEFAULT CURRENT_TIMESTAMP, unique("+COLUMN_EVENT_ID+", "+COLUMN_PACKAGE_NAME+"))";

    private static final String queryDropEmitterMiscellaneousTable = "DROP TABLE IF EXISTS '" + TABLE_EMITTER_MISCELLANEOUS + "'";
    /**
     * packageName as primary key makes the ignore-then-update upsert in EventStore hit at most one
     * row.
     */
    private static final String queryCreateEmitterMiscellaneousTable = "CREATE TABLE IF NOT EXISTS '" + TABLE_EMITTER_MISCELLANEOUS + "' ("
            + COLUMN_PACKAGE_NAME + " TEXT PRIMARY KEY, "
            + COLUMN_LAST_RESET_TIME + " BIGINT, "
            + COLUMN_TRAFFIC + " INTEGER)";

    /**
     * Ten columns; the version-1 copy below lists them in this same order.
     */
    private static final String queryCreateEmitterConfigTable = "CREATE TABLE IF NOT EXISTS '" + TABLE_EMITTER_CONFIG + "' ("
            + COLUMN_PACKAGE_NAME + " TEXT PRIMARY KEY, "
            + COLUMN_sampling + " INTEGER, "
            + COLUMN_active + " INTEGER, "
            + COLUMN_flushOnStart + " INTEGER, "
            + COLUMN_flushOnCharge + " INTEGER, "
            + COLUMN_flushOnReconnect + " INTEGER, "
            + COLUMN_flushDelayInterval + " INTEGER, "
            + COLUMN_flushCacheLimit + " INTEGER, "
            + COLUMN_flushMobileTrafficLimit + " INTEGER, "
            + COLUMN_pkgKey + " TEXT)";

    /**
     * Has no IF EXISTS, so it only succeeds after CREATE_TEMP_EMITTER_CONFIG_TABLE has created the
     * temp table.
     */
    private static final String DROP_TEMP_EMITTER_CONFIG_TABLE = "DROP TABLE " + TABLE_TEMP_EMITTER_CONFIG;
    private static final String CREATE_TEMP_EMITTER_CONFIG_TABLE = "ALTER TABLE " + TABLE_EMITTER_CONFIG + " RENAME TO " + TABLE_TEMP_EMITTER_CONFIG;
    /**
     * SELECT * copies by position, so the renamed table must have exactly these ten columns in
     * this order, or the insert fails.
     */
    private static final String DATA_COPY_TO_EMITTER_CONFIG_TABLE_FROM_1 = "INSERT INTO " + TABLE_EMITTER_CONFIG +
            " (" + COLUMN_PACKAGE_NAME + ", " + COLUMN_sampling + ", " + COLUMN_active + ", "
            + COLUMN_flushOnStart + ", " + COLUMN_flushOnCharge + ", " + COLUMN_flushOnReconnect + ", "
            + COLUMN_flushDelayInterval+ ", " + COLUMN_flushCacheLimit + ", " + COLUMN_flushMobileTrafficLimit + ", " + COLUMN_pkgKey
            + ") SELECT * FROM " + TABLE_TEMP_EMITTER_CONFIG;

    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static EventStoreHelper sInstance;

    /**
     * Only the first caller's context is used; later calls return the same instance and ignore
     * their argument.
     */
    public static synchronized EventStoreHelper getInstance(Context context) {
        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            sInstance = new EventStoreHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to obtain a helper.
     */
    private EventStoreHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        Logger.d(TAG, "DATABASE_VERSION " + DATABASE_VERSION);
    }

    /**
     * Runs once for a new database file. It creates all three tables.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {

        // Create tables and their columns
        database.execSQL(queryCreateTable);
        database.execSQL(queryCreateEmitterMiscellaneousTable);
        database.execSQL(queryCreateEmitterConfigTable);

    }

    /**
     * Only the oldVersion 1 path does anything; the events and miscellaneous tables are left as
     * they are. The rename must come before the create, or CREATE IF NOT EXISTS would find the old
     * table and do nothing. The copy must come before the drop, or the rows would be lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        Logger.d(TAG, "Upgrading database from version " + oldVersion + " to " + newVersion);

        if (oldVersion == 1) {
            database.execSQL(CREATE_TEMP_EMITTER_CONFIG_TABLE);
            database.execSQL(queryCreateEmitterConfigTable);
            database.execSQL(DATA_COPY_TO_EMITTER_CONFIG_TABLE_FROM_1);
            database.execSQL(DROP_TEMP_EMITTER_CONFIG_TABLE);
        }
    }
}

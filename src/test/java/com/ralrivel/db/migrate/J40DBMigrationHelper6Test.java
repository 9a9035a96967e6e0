/*
 * Builds a version-5 database file by hand, holding only the AD table and one row, and then opens
 * it through DaoSessionProvider to check the upgrade to version 6. The test passes if the AD row
 * survives with its values, the HttpCache table accepts an insert, and SQLite's user_version reads
 * 6.
 */
package com.ralrivel.db.migrate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrivel.blessonstu.dao.AdDao;
import com.ralrivel.blessonstu.dao.DaoSession;
import com.ralrivel.db.DaoSessionProvider;
import com.ralrivel.db.entities.Ad;
import com.ralrivel.db.entities.HttpCache;

import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J40: opening a version-5 database runs DBMigrationHelper6; the AD rows stay, new tables appear. */
@RunWith(RobolectricTestRunner.class)
public class J40DBMigrationHelper6Test {

    @Test
    public void upgradeTo6KeepsRowsAndAddsMissingTables() {
        Application app = RuntimeEnvironment.getApplication();
        // This reuses the file name that the DAO session is expected to open, so the session finds
        // this version-5 file.
        SQLiteOpenHelper v5 = new SQLiteOpenHelper(app, "blessonstu.db", null, 5) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                AdDao.createTable(new StandardDatabase(db), false);
                // The row's known values, AD_ID ad1 and HAS_SHOW_COUNT 2, are what the checks
                // below look for after the upgrade.
                db.execSQL("INSERT INTO AD (USER_ID, AD_ID, INTERVAL, TYPE, MAX_SHOW_COUNT, HAS_SHOW_COUNT,"
                        + " LAST_SHOW_TIME, IS_FIRST_SHOW) VALUES (?, ?, 24, 3, 5, 2, 1000, 1)", new Object[]{"u1", "ad1"});
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        v5.getWritableDatabase();
        // Closing releases the file so the session can open and upgrade it.
        v5.close();

        DaoSession session = DaoSessionProvider.getDaoSession();
        Ad ad = session.getAdDao().loadAll().get(0);
        assertEquals("ad1", ad.getAdId());
        assertEquals(2, ad.getHasShowCount());
        // The HttpCache table did not exist in the version-5 file, so this insert only works if
        // the migration created it.
        session.getHttpCacheDao().insert(new HttpCache(null, "k", "{}", 1L));
        assertEquals(1, session.getHttpCacheDao().count());
        assertEquals(6, readVersion(session));
    }

    private static int readVersion(DaoSession session) {
        // user_version holds the schema version that Android's SQLiteOpenHelper records after it
        // creates or upgrades the database.
        Cursor c = session.getDatabase().rawQuery("PRAGMA user_version", null);
        try {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            c.close();
        }
    }
}

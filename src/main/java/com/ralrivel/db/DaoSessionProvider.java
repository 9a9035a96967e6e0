package com.ralrivel.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralrivel.blessonstu.dao.DaoMaster;
import com.ralrivel.blessonstu.dao.DaoSession;
import com.ralrivel.db.migrate.AbstractMigratorHelper;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Holds the app's one DaoSession. init (from the Application) sets the context; the database is
 * opened on the first getDaoSession.
 */
public class DaoSessionProvider {

    private static final String DB_NAME = "blessonstu.db";

    private static Context sContext;
    private static DaoSession sDaoSession;

    public static synchronized void init(Context context) {
        sContext = context.getApplicationContext();
        sDaoSession = null;
    }

    public static synchronized DaoSession getDaoSession() {
        if (sDaoSession == null) {
            SQLiteDatabase db = new UpgradeHelper(sContext, DB_NAME).getWritableDatabase();
            sDaoSession = new DaoMaster(db).newSession();
        }
        return sDaoSession;
    }

    /**
     * Upgrades by running com.ralrivel.db.migrate.DBMigrationHelperN for each version N after the
     * old one (a version without a helper changes nothing), then creates the tables the old schema
     * lacked. Rows of existing tables are kept.
     */
    static class UpgradeHelper extends DaoMaster.OpenHelper {

        UpgradeHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            for (int version = oldVersion + 1; version <= newVersion; version++) {
                AbstractMigratorHelper helper;
                try {
                    helper = (AbstractMigratorHelper) Class.forName(
                            AbstractMigratorHelper.class.getPackage().getName() + ".DBMigrationHelper" + version).newInstance();
                } catch (ClassNotFoundException e) {
                    continue;
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                helper.onUpgrade(db);
            }
            DaoMaster.createAllTables(new StandardDatabase(db), true);
        }
    }
}

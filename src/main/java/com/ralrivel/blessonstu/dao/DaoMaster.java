/*
 * Sets up the greenDAO schema at version 6 for ChatSingleBeanDao, AdDao, HttpCacheDao and UserDao.
 * The constructor registers each DAO class against the database, and newSession builds a
 * DaoSession from the collected configurations. OpenHelper creates all four tables when a database
 * file is first made.
 */
package com.ralrivel.blessonstu.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created one by one in this order; with ifNotExists false, any table that
        // already exists makes its CREATE statement fail.
        ChatSingleBeanDao.createTable(db, ifNotExists);
        AdDao.createTable(db, ifNotExists);
        HttpCacheDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChatSingleBeanDao.class);
        registerDaoClass(AdDao.class);
        registerDaoClass(HttpCacheDao.class);
        registerDaoClass(UserDao.class);
    }

    public DaoSession newSession() {
        // The default session uses a session-wide identity scope, so the same row loaded twice in
        // one session maps to the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)};
     * upgrades are left to the subclass.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Passes false because onCreate runs only for a newly created database file, where no
            // table exists yet.
            createAllTables(db, false);
        }
    }
}

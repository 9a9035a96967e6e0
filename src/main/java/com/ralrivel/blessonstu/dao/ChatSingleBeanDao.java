/*
 * Maps ChatSingleBean objects to the CHAT_SINGLE_BEAN SQLite table for greenDAO. Its four columns
 * keep one order across Properties, bind indexes and cursor offsets. bindValues fills insert
 * statements, and readEntity builds or refills an entity from a cursor row. The id column is the
 * primary key, assigned by SQLite on insert and copied back into the entity.
 */
package com.ralrivel.blessonstu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralrivel.blessonstu.modules.clazz.entity.ChatSingleBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_SINGLE_BEAN".
 */
public class ChatSingleBeanDao extends AbstractDao<ChatSingleBean, Long> {

    public static final String TABLENAME = "CHAT_SINGLE_BEAN";

    /**
     * Properties of entity ChatSingleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0..3 are the column positions that readEntity adds to offset. The first
         * property is the Long primary key stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NickName = new Property(1, String.class, "nickName", false, "NICK_NAME");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        public final static Property AvatarUrl = new Property(3, String.class, "avatarUrl", false, "AVATAR_URL");
    }


    public ChatSingleBeanDao(DaoConfig config) {
        super(config);
    }

    public ChatSingleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists, creating the table on a database that already has it does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_SINGLE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NICK_NAME\" TEXT," + // 1: nickName
                "\"USER_ID\" TEXT," + // 2: userId
                "\"AVATAR_URL\" TEXT);"); // 3: avatarUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_SINGLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatSingleBean entity) {
        // Cleared first because a reused statement keeps earlier values. A null field then binds
        // SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are one-based, so column 0 (_id) binds at 1. A null id leaves _id NULL,
            // so SQLite assigns the next rowid.
            stmt.bindLong(1, id);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(4, avatarUrl);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatSingleBean entity) {
        // Same binding as the DatabaseStatement version, for the platform SQLiteStatement. The two
        // must change together when columns change.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(2, nickName);
        }
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(4, avatarUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, for example after a joined
        // table's columns. The key is the first of its four.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatSingleBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order id, nickName, userId, avatarUrl, and each NULL
        // column becomes null.
        return new ChatSingleBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // nickName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // avatarUrl
        );
    }

    @Override
    public void readEntity(Cursor cursor, ChatSingleBean entity, int offset) {
        // Refills an existing entity in place, using the same offsets as the creating version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNickName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatarUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatSingleBean entity, long rowId) {
        // The new rowid is written back, so after an insert that SQLite numbers 42, getId returns
        // 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatSingleBean entity) {
        // A null entity yields a null key instead of throwing; hasKey, by contrast, dereferences
        // the entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ChatSingleBean entity) {
        // False for an entity not yet inserted, whose id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

/*
 * Maps Ad objects to rows of the AD table through greenDAO's AbstractDao, using a Long key.
 * createTable and dropTable manage the schema. bindValues writes an entity into a prepared
 * statement, and the two readEntity methods rebuild it from a cursor; all of them use one fixed
 * column order, with id first and isFirstShow last. An inserted row gets its key back through
 * updateKeyAfterInsert, and getKey and hasKey let the base class tell new entities from stored
 * ones.
 */
package com.ralrivel.blessonstu.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ralrivel.db.entities.Ad;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AD".
 */
public class AdDao extends AbstractDao<Ad, Long> {

    /**
     * Must match the literal "AD" written into the create and drop statements below.
     */
    public static final String TABLENAME = "AD";

    /**
     * Properties of entity Ad.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number in each Property is its column position. It must equal the cursor
         * offset used in readEntity, and that number plus one is the statement index in
         * bindValues. Id is the only property flagged as primary key and maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property AdId = new Property(2, String.class, "adId", false, "AD_ID");
        public final static Property Interval = new Property(3, int.class, "interval", false, "INTERVAL");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property MaxShowCount = new Property(5, int.class, "maxShowCount", false, "MAX_SHOW_COUNT");
        public final static Property HasShowCount = new Property(6, int.class, "hasShowCount", false, "HAS_SHOW_COUNT");
        public final static Property LastShowTime = new Property(7, Long.class, "lastShowTime", false, "LAST_SHOW_TIME");
        /**
         * Stored as an INTEGER holding 1 or 0; see bindValues and readEntity.
         */
        public final static Property IsFirstShow = new Property(8, boolean.class, "isFirstShow", false, "IS_FIRST_SHOW");
    }


    public AdDao(DaoConfig config) {
        super(config);
    }

    public AdDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "AD", so calling
        // it on an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: id
                "\"USER_ID\" TEXT NOT NULL ," + // 1: userId
                "\"AD_ID\" TEXT NOT NULL ," + // 2: adId
                "\"INTERVAL\" INTEGER NOT NULL ," + // 3: interval
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"MAX_SHOW_COUNT\" INTEGER NOT NULL ," + // 5: maxShowCount
                "\"HAS_SHOW_COUNT\" INTEGER NOT NULL ," + // 6: hasShowCount
                "\"LAST_SHOW_TIME\" INTEGER NOT NULL ," + // 7: lastShowTime
                "\"IS_FIRST_SHOW\" INTEGER NOT NULL );"); // 8: isFirstShow
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AD\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity into placeholders that follow the createTable column order, 1-based: _id is
     * 1 and IS_FIRST_SHOW is 9. This overload serves greenDAO's Database statement; the
     * SQLiteStatement overload below must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Ad entity) {
        // Clearing first drops any value left from an earlier use of the statement. When id is
        // null, nothing is bound to slot 1, so it stays NULL and AUTOINCREMENT assigns the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The two text columns are bound without a null check; both are declared NOT NULL in the
        // table.
        stmt.bindString(2, entity.getUserId());
        stmt.bindString(3, entity.getAdId());
        stmt.bindLong(4, entity.getInterval());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getMaxShowCount());
        stmt.bindLong(7, entity.getHasShowCount());
        stmt.bindLong(8, entity.getLastShowTime());
        // Booleans are stored as 1 or 0 and read back with getShort(...) != 0, so any non-zero
        // stored value reads as true.
        stmt.bindLong(9, entity.getIsFirstShow() ? 1L: 0L);
    }

    /**
     * Same binding for Android's native SQLiteStatement; keep it in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Ad entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getUserId());
        stmt.bindString(3, entity.getAdId());
        stmt.bindLong(4, entity.getInterval());
        stmt.bindLong(5, entity.getType());
        stmt.bindLong(6, entity.getMaxShowCount());
        stmt.bindLong(7, entity.getHasShowCount());
        stmt.bindLong(8, entity.getLastShowTime());
        stmt.bindLong(9, entity.getIsFirstShow() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Cursor columns are 0-based from offset, so the key is at offset + 0. A NULL _id yields
        // null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Ad readEntity(Cursor cursor, int offset) {
        // Builds the entity from the nine consecutive columns that start at offset, so the same
        // code works when the Ad columns begin later in a row. The argument order must match the
        // Ad constructor's parameter order.
        return new Ad( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // userId
            cursor.getString(offset + 2), // adId
            cursor.getInt(offset + 3), // interval
            cursor.getInt(offset + 4), // type
            cursor.getInt(offset + 5), // maxShowCount
            cursor.getInt(offset + 6), // hasShowCount
            cursor.getLong(offset + 7), // lastShowTime
            cursor.getShort(offset + 8) != 0 // isFirstShow
        );
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Ad entity, int offset) {
        // Refills an existing Ad in place, using the same column mapping as the constructor form.
        // A change to the column order must be made in both methods.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getString(offset + 1));
        entity.setAdId(cursor.getString(offset + 2));
        entity.setInterval(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setMaxShowCount(cursor.getInt(offset + 5));
        entity.setHasShowCount(cursor.getInt(offset + 6));
        entity.setLastShowTime(cursor.getLong(offset + 7));
        entity.setIsFirstShow(cursor.getShort(offset + 8) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Ad entity, long rowId) {
        // rowId is the key SQLite just assigned. Writing it back into the entity makes hasKey true
        // for this object.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Ad entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */    
    @Override
    public boolean hasKey(Ad entity) {
        // Reads entity.getId() without a null guard, so entity must not be null. A null id means
        // the row has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

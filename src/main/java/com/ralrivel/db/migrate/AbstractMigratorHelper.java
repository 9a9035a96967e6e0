package com.ralrivel.db.migrate;

import android.database.sqlite.SQLiteDatabase;

/**
 * One schema step: DBMigrationHelperN brings a database from version N-1 to N. Tables it does not
 * touch keep their rows; tables new in the schema are created after the steps have run.
 */
public abstract class AbstractMigratorHelper {

    public abstract void onUpgrade(SQLiteDatabase database);
}

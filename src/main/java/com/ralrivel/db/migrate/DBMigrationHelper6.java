/*
 * Migrator whose onUpgrade runs no statements against the given database.
 */
package com.ralrivel.db.migrate;

import android.database.sqlite.SQLiteDatabase;

public class DBMigrationHelper6 extends AbstractMigratorHelper {

    @Override
    public void onUpgrade(SQLiteDatabase database) {

    }
}

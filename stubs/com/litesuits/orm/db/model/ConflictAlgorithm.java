/*
 * Only Replace is offered here, unlike LiteOrm's ConflictAlgorithm, which also has None, Rollback,
 * Abort, Fail and Ignore.
 */
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

/** Stand-in for LiteOrm's ConflictAlgorithm. */
public enum ConflictAlgorithm {
    Replace(SQLiteDatabase.CONFLICT_REPLACE);

    public final int sqliteCode;

    ConflictAlgorithm(int sqliteCode) {
        this.sqliteCode = sqliteCode;
    }
}

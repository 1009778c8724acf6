/*
 * Keeps one process-wide wrapper around an SQLiteOpenHelper. initializeInstance must run before
 * getInstance, which otherwise throws IllegalStateException, and openDatabase hands out the
 * helper's writable database.
 */
package com.prisazo.samruthsarovar.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager {

    private static DatabaseManager instance;
    private final SQLiteOpenHelper databaseHelper;

    private DatabaseManager(SQLiteOpenHelper helper) {
        databaseHelper = helper;
    }

    public static synchronized void initializeInstance(SQLiteOpenHelper helper) {
        // Later calls are ignored, so the helper passed first stays in use even if another one is
        // given.
        if (instance == null) {
            instance = new DatabaseManager(helper);
        }
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("DatabaseManager is not initialized, call initializeInstance(..) first.");
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        return databaseHelper.getWritableDatabase();
    }
}

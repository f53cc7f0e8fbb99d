/*
 * A lazily created helper for digiparts.db at schema version 1, shared by the whole process
 * through getDatabase.
 */
package com.melrivik.digiparts.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local database, opened once per process.
 */
public class AppDatabase extends SQLiteOpenHelper {

    private static AppDatabase instance;

    private AppDatabase(Context context) {
        super(context, "digiparts.db", null, 1);
    }

    /**
     * Synchronized so that concurrent first calls still create a single helper. The application
     * context is stored rather than the caller's, so the helper does not keep an activity alive.
     */
    public static synchronized AppDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

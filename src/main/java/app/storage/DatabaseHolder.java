/*
 * Implements LocalSource by holding the AppDatabase returned for the given context and adds no
 * methods of its own.
 */
package app.storage;

import android.content.Context;

import com.melrivik.digiparts.data.db.AppDatabase;

import storage.LocalSource;

public class DatabaseHolder implements LocalSource {

    private final AppDatabase database;

    public DatabaseHolder(Context context) {
        database = AppDatabase.getDatabase(context);
    }

}

/*
 * Offers an SQLiteOpenHelper base with no context, no file name and empty create and upgrade
 * hooks, so it creates no tables.
 */
package app.storage2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PlaceholderDbHelper extends SQLiteOpenHelper {

    protected PlaceholderDbHelper() {
        super((Context) null, (String) null, 1, new SQLiteDatabase.OpenParams.Builder().build());
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }
}

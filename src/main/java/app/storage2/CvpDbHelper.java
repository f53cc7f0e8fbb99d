/*
 * Opens the CvpDatabase file, creating the empty cvp table on first open, and loadItems turns
 * every row of that table into a LeafletModel. Nothing in this class writes rows.
 */
package app.storage2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melrivik.digiparts.fragments.cvp.LeafletModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds table cvp in file CvpDatabase; CvpTableDbHelper keeps its table in a file of its own.
 */
public class CvpDbHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "CvpDatabase";
    private final static String TABLE_NAME = "cvp";
    private final static int DATABASE_VERSION = 1;

    private final static String KEY_ID = "_lid";
    private final static String KEY_NAME = "laggregatesIconUrl";
    private final static String KEY_IMAGE = "laggregatesIcon";
    private final static String KEY_PDF_URL = "productUrl";

    public CvpDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public List<LeafletModel> loadItems() {
        List<LeafletModel> leafletList = new ArrayList<>();
        // getWritableDatabase runs onCreate when the file does not yet exist, so the SELECT always
        // finds the table.
        SQLiteDatabase database = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        Cursor cursor = database.rawQuery(selectQuery, null);
        // Each field is taken by column position, not by name: 0 _lid parsed to an int as id, 1
        // laggregatesIconUrl as title, 2 laggregatesIcon as pdf URL, 3 productUrl as image URL.
        // Changing the column order in onCreate shifts every field.
        if (cursor.moveToFirst()) {
            do {
                LeafletModel model = new LeafletModel();
                model.setId(Integer.parseInt(cursor.getString(0)));
                model.setTitle(cursor.getString(1));
                model.setPdfUrl(cursor.getString(2));
                model.setImageUrl(cursor.getString(3));
                leafletList.add(model);
            } while (cursor.moveToNext());
        }
        // An empty table still yields an empty list once the cursor is closed.
        closeCursor(cursor);
        return leafletList;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable_Query = "CREATE TABLE " + TABLE_NAME + "(" +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                KEY_NAME + " TEXT," +
                KEY_IMAGE + " TEXT," +
                KEY_PDF_URL + " TEXT" +
                ")";
        db.execSQL(createTable_Query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Raising DATABASE_VERSION drops the table with all its rows and recreates it empty.
        String drop_Table_Query = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(drop_Table_Query);
        onCreate(db);
    }
}

/*
 * Keeps AlfrescoRecord rows (name, pdf, path) in the alfresco table of an SQLite file, with an
 * auto-numbered _pid key. saveRecord inserts one row, loadRecords reads every row back and
 * clearRecords empties the table. The database field holds whichever connection the last of these
 * three opened. onCreate builds the table on first open, and if DATABASE_VERSION is raised,
 * onUpgrade drops the table with its data and rebuilds it.
 */
package app.storage2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class AlfrescoDbHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "alfresco_data_base";
    private final static String TABLE_NAME = "alfresco";
    private final static int DATABASE_VERSION = 1;

    private final static String KEY_ID = "_pid";
    private final static String KEY_NAME = "Alfresco_name";
    private final static String KEY_PDF = "Alfresco_pdf";
    private final static String KEY_PATH = "Alfresco_path";

    /**
     * Set by saveRecord, clearRecords and loadRecords; close() acts only after one of them has
     * run.
     */
    private SQLiteDatabase database;

    public AlfrescoDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Only name, pdf and path are written; _pid comes from AUTOINCREMENT, so the record's id plays
     * no part. The connection is closed right after the insert.
     */
    public void saveRecord(AlfrescoRecord record) {
        database = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_NAME, record.getName());
        cv.put(KEY_PDF, record.getPdf());
        cv.put(KEY_PATH, record.getPath());
        database.insert(TABLE_NAME, null, cv);
        database.close();
    }

    @Override
    public synchronized void close() {
        if (database != null) {
            database.close();
            super.close();
        }
    }

    /**
     * A failing DELETE is caught and ignored, so the caller gets no sign of whether any rows were
     * removed.
     */
    public void clearRecords() {
        database = this.getReadableDatabase();
        try {
            database.execSQL("DELETE FROM " + TABLE_NAME);
        } catch (SQLiteException ignore) {
        }
    }

    public List<AlfrescoRecord> loadRecords() {
        List<AlfrescoRecord> recordList = new ArrayList<>();
        database = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        Cursor cursor = database.rawQuery(selectQuery, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    AlfrescoRecord record = new AlfrescoRecord();
                    // Columns are read by position in CREATE TABLE order: 0 _pid, 1 name, 2 pdf, 3
                    // path. The id text is parsed back to an int.
                    record.setId(Integer.parseInt(cursor.getString(0)));
                    record.setName(cursor.getString(1));
                    record.setPdf(cursor.getString(2));
                    record.setPath(cursor.getString(3));
                    recordList.add(record);
                } while (cursor.moveToNext());
            }
        } finally {
            // Runs in finally, so the cursor is closed even if parsing a row throws.
            closeCursor(cursor);
        }
        return recordList;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable_Query = "CREATE TABLE " + TABLE_NAME + "(" +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                KEY_NAME + " TEXT," +
                KEY_PDF + " TEXT," +
                KEY_PATH + " TEXT" +
                ")";

        db.execSQL(createTable_Query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String drop_Table_Query = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(drop_Table_Query);
        onCreate(db);
    }
}

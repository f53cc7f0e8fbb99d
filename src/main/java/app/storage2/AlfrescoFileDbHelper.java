/*
 * Keeps a list of pdf file strings in alfresco_table, inside its own SQLite file
 * alfresco_database, apart from AlfrescoDbHelper's alfresco_data_base. saveFiles overwrites the
 * whole list, and loadFiles returns it as AlfrescoFile objects that carry the generated _pid.
 */
package app.storage2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class AlfrescoFileDbHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "alfresco_database";
    private final static String TABLE_NAME = "alfresco_table";
    private final static int DATABASE_VERSION = 1;

    private final static String KEY_ID = "_pid";
    private final static String KEY_PDF = "Alfresco_pdf_file";

    public AlfrescoFileDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public List<AlfrescoFile> loadFiles() {
        List<AlfrescoFile> fileList = new ArrayList<>();
        SQLiteDatabase database = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        Cursor cursor = database.rawQuery(selectQuery, null);

        // An empty table makes moveToFirst return false, so the result is an empty list, never
        // null. Column 0 is _pid and column 1 is the pdf string.
        if (cursor.moveToFirst()) {
            do {
                AlfrescoFile file = new AlfrescoFile();
                file.setId(Integer.parseInt(cursor.getString(0)));
                file.setPdfFile(cursor.getString(1));
                fileList.add(file);
            } while (cursor.moveToNext());
        }

        closeCursor(cursor);
        return fileList;
    }

    /**
     * Replaces the stored files with the given ones, in their order.
     */
    public void saveFiles(List<String> pdfFiles) {
        SQLiteDatabase database = this.getWritableDatabase();
        // A null where clause deletes every row first. Because of AUTOINCREMENT, the new rows get
        // ids above the old ones instead of starting again at 1. An empty list leaves the table
        // empty.
        database.delete(TABLE_NAME, null, null);
        for (String pdfFile : pdfFiles) {
            ContentValues cv = new ContentValues();
            cv.put(KEY_PDF, pdfFile);
            database.insert(TABLE_NAME, null, cv);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable_Query = "CREATE TABLE " + TABLE_NAME + "(" +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                KEY_PDF + " TEXT" +
                ")";
        db.execSQL(createTable_Query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table discards every stored file string before onCreate rebuilds it empty.
        String drop_Table_Query = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(drop_Table_Query);
        onCreate(db);
    }
}

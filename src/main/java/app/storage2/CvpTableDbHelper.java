/*
 * Stores pairs of product name and file path in cvp_table. saveItems replaces the whole table with
 * the given list, and loadItems reads every row back as CvpProductFile objects, using the
 * generated _lid as id. A save followed by a load therefore returns the same pairs, each with a
 * new id.
 */
package app.storage2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds table cvp_table in its own file, CvpTableDatabase, apart from CvpDbHelper's CvpDatabase,
 * so that each helper's onCreate makes its table.
 */
public class CvpTableDbHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "CvpTableDatabase";
    private final static String TABLE_NAME = "cvp_table";
    private final static int DATABASE_VERSION = 1;

    private final static String KEY_ID = "_lid";
    private final static String KEY_PRODUCT_NAME = "cvp_product_name";
    private final static String KEY_PRODUCT_FILE_PATH = "cvp_product_file_path";

    public CvpTableDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public List<CvpProductFile> loadItems() {
        List<CvpProductFile> productList = new ArrayList<>();
        SQLiteDatabase database = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        Cursor cursor = database.rawQuery(selectQuery, null);

        // Reads by position: 0 _lid parsed to an int, 1 cvp_product_name, 2 cvp_product_file_path.
        // An empty table yields an empty list.
        if (cursor.moveToFirst()) {
            do {
                CvpProductFile model = new CvpProductFile();
                model.setId(Integer.parseInt(cursor.getString(0)));
                model.setProductName(cursor.getString(1));
                model.setFilePath(cursor.getString(2));
                productList.add(model);
            } while (cursor.moveToNext());
        }

        closeCursor(cursor);
        return productList;
    }

    /**
     * Replaces the stored rows with the given ones.
     */
    public void saveItems(List<CvpProductFile> items) {
        SQLiteDatabase database = this.getWritableDatabase();
        // The delete clears every row before the inserts, so any row not in items is lost. Each
        // item's id is ignored, and AUTOINCREMENT assigns a new one above any used before. A null
        // list throws NullPointerException in the loop after the table has already been cleared.
        database.delete(TABLE_NAME, null, null);
        for (CvpProductFile item : items) {
            ContentValues cv = new ContentValues();
            cv.put(KEY_PRODUCT_NAME, item.getProductName());
            cv.put(KEY_PRODUCT_FILE_PATH, item.getFilePath());
            database.insert(TABLE_NAME, null, cv);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable_Query = "CREATE TABLE " + TABLE_NAME + "(" +
                KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                KEY_PRODUCT_NAME + " TEXT," +
                KEY_PRODUCT_FILE_PATH + " TEXT" +
                ")";
        db.execSQL(createTable_Query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        // Dropping and recreating the table on a version change loses every stored pair.
        String drop_Table_Query = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(drop_Table_Query);
        onCreate(db);
    }
}

/*
 * Keeps pairs of product name and aggregate name from ProductResponseModel in product_detail,
 * inside the Product SQLite file. saveProduct adds one row and then closes the connection.
 * loadProducts returns every row with the generated _pid as id, and clearProducts empties the
 * table.
 */
package app.storage2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.melrivik.digiparts.activity.main.ProductResponseModel;

import java.util.ArrayList;
import java.util.List;

public class ProductDbHelper extends SQLiteOpenHelper {

    private final static String DATABASE_NAME = "Product";
    private final static String TABLE_NAME = "product_detail";
    private final static int DATABASE_VERSION = 1;

    private final static String KEY_PRODUCT_ID = "_pid";
    private final static String KEY_PRODUCT_NAME = "product_name";
    private final static String KEY_AGGREGATE_NAME = "aggregate_name";

    public ProductDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    private void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    public void saveProduct(ProductResponseModel product) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_PRODUCT_NAME, product.getProduct());
        cv.put(KEY_AGGREGATE_NAME, product.getAggregate());
        // No _pid is supplied, so AUTOINCREMENT always gives a new key and the REPLACE conflict
        // rule has no primary-key clash to act on. Saving the same pair twice gives two rows.
        database.insertWithOnConflict(TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        database.close();
    }

    public void clearProducts() {
        // execSQL runs the DELETE on the connection from getReadableDatabase, and any
        // SQLiteException it raises is dropped without notice.
        SQLiteDatabase database = this.getReadableDatabase();
        try {
            database.execSQL("DELETE FROM " + TABLE_NAME);
        } catch (SQLiteException ignore) {
        }
    }

    public List<ProductResponseModel> loadProducts() {
        List<ProductResponseModel> productList = new ArrayList<>();
        SQLiteDatabase database = this.getWritableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;
        Cursor cursor = database.rawQuery(selectQuery, null);
        // Columns are read by position: 0 _pid as an int id, 1 product_name, 2 aggregate_name. An
        // empty table gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                ProductResponseModel product = new ProductResponseModel();
                product.setId(Integer.parseInt(cursor.getString(0)));
                product.setProduct(cursor.getString(1));
                product.setAggregate(cursor.getString(2));
                productList.add(product);
            } while (cursor.moveToNext());
        }
        closeCursor(cursor);
        return productList;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String createTable_Query = "CREATE TABLE " + TABLE_NAME + "(" +
                KEY_PRODUCT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                KEY_PRODUCT_NAME + " TEXT," +
                KEY_AGGREGATE_NAME + " TEXT" +
                ")";

        db.execSQL(createTable_Query);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A higher DATABASE_VERSION drops product_detail and every saved product before onCreate
        // rebuilds the table.
        String drop_Table_Query = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(drop_Table_Query);
        onCreate(db);
    }
}

/*
 * Keeps five SQLite tables in KnowledgeCenter.db, each row pairing a product group with an icon
 * path and, for exploded views, booklets and bulletins, also a PDF path. Each insert method opens
 * the writable database, adds one row, reads the table back and then closes the helper, so the
 * next call reopens the file. Each clear method empties one table with a DELETE and leaves the
 * table itself in place. The tables are built only once, when the file is first created.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds five lookup tables in KnowledgeCenter.db. The clear methods swallow their errors, so
 * callers get no signal that they failed; the inserts pass theirs on.
 */
public class KnowledgeCenterDatabaseHelper extends SQLiteOpenHelper {

    private final String tag = KnowledgeCenterDatabaseHelper.class.getCanonicalName();

    public KnowledgeCenterDatabaseHelper(Context context) {
        // Version 1 and an empty onUpgrade mean the schema built in onCreate is the only one this
        // helper produces.
        super(context, "KnowledgeCenter.db", null, 1);
    }


    /**
     * Empties exploded_view; because the table is AUTOINCREMENT, new IDs keep counting from the
     * highest ever used rather than starting again at 1.
     */
    public void clearExplodedViews() {

        SQLiteDatabase db = getWritableDatabase();

        try {
            String query = "DELETE FROM exploded_view";
            db.execSQL(query);
        } catch (SQLiteException exception) {
        }
    }

    /**
     * Empties leaflet; the table stays, so later inserts still work.
     */
    public void clearLeaflets() {
        SQLiteDatabase db = getWritableDatabase();

        try {
            String query = "DELETE FROM leaflet";
            db.execSQL(query);
        } catch (SQLiteException exception) {
        }
    }

    /**
     * Empties product_group_icon, keeping the table and its ID counter.
     */
    public void clearProductGroupIcons() {
        SQLiteDatabase db = getWritableDatabase();

        try {
            String query = "DELETE FROM product_group_icon";
            db.execSQL(query);
        } catch (SQLiteException exception) {
        }
    }

    /**
     * Empties parts_bulletin, keeping the table and its ID counter.
     */
    public void clearPartsBulletins() {
        SQLiteDatabase db = getWritableDatabase();

        try {
            String query = "DELETE FROM parts_bulletin";
            db.execSQL(query);
        } catch (SQLiteException exception) {
        }

    }

    /**
     * Empties product_booklet, keeping the table and its ID counter.
     */
    public void clearProductBooklets() {
        SQLiteDatabase db = getWritableDatabase();

        try {
            String query = "DELETE FROM product_booklet";
            db.execSQL(query);
        } catch (SQLiteException exception) {
        }

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // SQLite does not enforce the VARCHAR2 lengths; these columns get text affinity and accept
        // longer values.
        String createProductGroupIconTable = "CREATE TABLE product_group_icon (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Product_Group VARCHAR2(50)," +
                "Icon_Path VARCHAR2(100)" +
                ")";

        String createExplodedViewTable = "CREATE TABLE exploded_view (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Product_Group VARCHAR2(50)," +
                "Icon_Path VARCHAR2(100), " +
                "Pdf_Path VARCHAR2(100)" +
                ")";
        String createProductBookletTable = "CREATE TABLE product_booklet (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Product_Group VARCHAR2(50)," +
                "Icon_Path VARCHAR2(100), " +
                "Pdf_Path VARCHAR2(100)" +
                ")";

        String createPartsBulletinTable = "CREATE TABLE parts_bulletin (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Product_Group VARCHAR2(50)," +
                "Icon_Path VARCHAR2(100), " +
                "Pdf_Path VARCHAR2(100)" +
                ")";

        String createLeafletTable = "CREATE TABLE leaflet (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Product_Group VARCHAR2(50)," +
                "Icon_Path VARCHAR2(100)" +
                ")";

        // SQLiteOpenHelper runs onCreate only when the database file does not yet exist, so with
        // the version fixed at 1 a table added here would not appear on devices that already have
        // the file.
        db.execSQL(createProductGroupIconTable);
        db.execSQL(createExplodedViewTable);
        db.execSQL(createProductBookletTable);
        db.execSQL(createPartsBulletinTable);
        db.execSQL(createLeafletTable);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Adds one exploded view row; only ID is a key, so CONFLICT_IGNORE never drops a row and
     * inserting the same group and paths twice stores two rows.
     */
    public void insertExplodedView(Context context, String group, String iconPath, String pdfPath) {

        // Any exception, including one from the query or close, is passed on to the caller.
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("Product_Group", group);
            contentValues.put("Icon_Path", iconPath);
            contentValues.put("Pdf_Path", pdfPath);

            // Example: with IDs 1 to 3 stored and then cleared, this row gets ID 4, since
            // AUTOINCREMENT never reuses an ID.
            db.insertWithOnConflict("exploded_view", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);

            Cursor cursor = db.rawQuery("SELECT * FROM exploded_view", new String[]{});

            try {
                while (cursor.moveToNext()) {

                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                }
            } finally {
                cursor.close();
            }
            // Closes the helper's database, so any SQLiteDatabase a caller got earlier from this
            // helper must not be used after this returns.
            this.close();

        } catch (java.lang.Exception e) {
            throw e;
        }
    }

    /**
     * Same steps as insertExplodedView against product_booklet: one row added, the table read, the
     * helper closed, errors passed to the caller.
     */
    public void insertProductBooklet(Context context, String group, String iconPath, String pdfPath) {

        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("Product_Group", group);
            contentValues.put("Icon_Path", iconPath);
            contentValues.put("Pdf_Path", pdfPath);

            // As with exploded views, no unique column besides ID, so duplicates of group and
            // paths are kept.
            db.insertWithOnConflict("product_booklet", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);

            Cursor cursor = db.rawQuery("SELECT * FROM product_booklet", new String[]{});

            try {
                while (cursor.moveToNext()) {

                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                }
            } finally {
                cursor.close();
            }
            // Closing here means the next call on this helper reopens the database file.
            this.close();

        } catch (java.lang.Exception ex) {
            throw ex;
        }
    }

    /**
     * Same steps as insertExplodedView against parts_bulletin, with all three values stored.
     */
    public void insertPartsBulletin(Context context, String group, String iconPath, String pdfPath) {


        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("Product_Group", group);
            contentValues.put("Icon_Path", iconPath);
            contentValues.put("Pdf_Path", pdfPath);

            db.insertWithOnConflict("parts_bulletin", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);

            Cursor cursor = db.rawQuery("SELECT * FROM parts_bulletin", new String[]{});

            try {
                while (cursor.moveToNext()) {

                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                }
            } finally {
                cursor.close();
            }
            // Closes the helper after each insert, so a batch of inserts opens and closes the file
            // once per row.
            this.close();

        } catch (java.lang.Exception e) {
            throw e;
        }
    }

    /**
     * Stores group and icon path only, since the leaflet table has no Pdf_Path column.
     */
    public void insertLeaflet(Context context, String group, String iconPath) {

        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("Product_Group", group);
            contentValues.put("Icon_Path", iconPath);

            // No unique column besides ID, so a repeated group and icon path adds another row.
            db.insertWithOnConflict("leaflet", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);

            Cursor cursor = db.rawQuery("SELECT * FROM leaflet", new String[]{});

            try {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                }
            } finally {
                cursor.close();
            }
            this.close();

        } catch (java.lang.Exception e) {
            throw e;
        }
    }

    /**
     * Stores group and icon path only, matching the two data columns of product_group_icon.
     */
    public void insertProductGroupIcon(Context context, String group, String iconPath) {

        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("Product_Group", group);
            contentValues.put("Icon_Path", iconPath);

            // The same group can be inserted many times; each call gets its own ID.
            db.insertWithOnConflict("product_group_icon", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);

            Cursor cursor = db.rawQuery("SELECT * FROM product_group_icon", new String[]{});

            try {
                while (cursor.moveToNext()) {

                    int id = cursor.getInt(cursor.getColumnIndex("ID"));
                }
            } finally {
                cursor.close();
            }

            // Closes the helper; exceptions from the insert, query or close all reach the caller
            // unchanged.
            this.close();

        } catch (java.lang.Exception e) {
            throw e;
        }
    }
}

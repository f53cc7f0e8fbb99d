/*
 * Stores PartInfo values in one SQLite table named contacts in the contactsManager database,
 * mapping each getter to a fixed column: part number to srid, description to number, category to
 * nxtdate, branch name to flag and total stock to dcrCreationDate. insertContact and updateContact
 * write through that mapping, and getAllContacts reads it back by column position, putting the row
 * id into the quantity field. Updates find their rows by the description held in the number
 * column.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melrivik.digiparts.models.PartInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactsDatabaseHelper extends SQLiteOpenHelper {

    public ContactsDatabaseHelper(Context context) {
        super(context, "contactsManager", null, 1);
    }

    /**
     * Closes the cursor only if it exists and is still open, so a second call is harmless.
     */
    private void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY, so SQLite fills it with a new row id whenever insertContact
        // leaves it out.
        String CREATE_TABLE = "CREATE TABLE contacts(id INTEGER PRIMARY KEY,srid TEXT,number TEXT,nxtdate TEXT,flag TEXT,dcrCreationDate TEXT)";
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table with every stored row before recreating it empty.
        db.execSQL("DROP TABLE IF EXISTS contacts");
        onCreate(db);
    }

    public void insertContact(PartInfo partInfo) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("srid", partInfo.getPartNumber());
        values.put("number", partInfo.getDescription());
        values.put("nxtdate", partInfo.getCategory());
        values.put("flag", partInfo.getBranchName());
        values.put("dcrCreationDate", partInfo.getTotalStock());
        // No id is given, so each insert gets a fresh id and the replace rule has no key to clash
        // on; saving the same part twice yields two rows.
        db.insertWithOnConflict("contacts", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Closing shuts the helper's connection; the next getWritableDatabase call opens it again.
        db.close();
    }

    public List<PartInfo> getAllContacts() {
        List<PartInfo> contactList = new ArrayList<>();
        // SELECT * returns the columns in table order, which the index reads below depend on.
        Cursor cursor = getWritableDatabase().rawQuery("SELECT  * FROM contacts", null);
        if (cursor.moveToFirst()) {
            do {
                PartInfo contact = new PartInfo();
                // Column 0 is the row id, parsed into the quantity field, so a row with id 7 comes
                // back with quantity 7.
                contact.setQuantity(Integer.parseInt(cursor.getString(0)));
                contact.setPartNumber(cursor.getString(1));
                contact.setDescription(cursor.getString(2));
                contact.setCategory(cursor.getString(3));
                contact.setBranchName(cursor.getString(4));
                contact.setTotalStock(cursor.getString(5));
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        closeCursor(cursor);
        return contactList;
    }

    public void updateContact(PartInfo contact) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("srid", contact.getPartNumber());
        values.put("number", contact.getDescription());
        values.put("nxtdate", contact.getCategory());
        values.put("flag", contact.getBranchName());
        values.put("dcrCreationDate", contact.getTotalStock());
        // Every row whose number column equals the description is overwritten, so several rows
        // sharing one description all take the same values.
        db.update("contacts", values, "number = ?", new String[]{String.valueOf(contact.getDescription())});
    }
}

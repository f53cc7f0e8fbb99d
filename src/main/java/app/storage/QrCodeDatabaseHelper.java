/*
 * Keeps scanned QR codes in the qrCodes table of QrcodeScanner.db, one row per code, together with
 * a customer code, a mobile number and a transaction id. Customer code and mobile number pass
 * through CryptLib.d before being written or used in a WHERE clause, and getQrCodeRecords runs the
 * stored values through CryptLib.b when reading them back. A code is inserted with an empty
 * transaction id, later given one by updateQrCode, and then counted, listed or deleted by
 * customer, mobile and transaction id. Every public method except getInstance catches all
 * exceptions and falls back to zero, false, an empty list or doing nothing.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.al.commonlib.aes.CryptLib;
import com.melrivik.digiparts.models.Coupon;

import java.util.ArrayList;

public class QrCodeDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Single shared helper, created on the first getInstance call and returned on every later one.
     */
    private static QrCodeDatabaseHelper instance;

    /**
     * Columns fetched by the queries that match on customer code, mobile number and transaction
     * id.
     */
    private static final String[] columns = {"qr_code", "customer_code", "transaction_id", "mobile_number"};

    private QrCodeDatabaseHelper(Context
                                         context, String databaseName, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, databaseName, cursorFactory, version);
    }

    /**
     * Keeps the first helper created, so the context passed on later calls is not used; the
     * database file is opened only when a read or write method first asks for it.
     */
    public static QrCodeDatabaseHelper getInstance(Context context) {

        if (instance == null)
            instance = new QrCodeDatabaseHelper(context, "QrcodeScanner.db", null, 1);

        return instance;
    }

    /**
     * Returns how many rows match all three values, or 0 when the customer code or mobile number
     * is null or any step throws.
     */
    public int countQrCodes(String customerCode, String mobileNumber, String transactionId) {

        int count = 0;
        try {

            CryptLib cryptLib = new CryptLib();

            String encryptedCustomerCode = cryptLib.d(customerCode,
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            String encryptedMobileNumber = cryptLib.d(mobileNumber,
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            // d runs before this check even for null arguments; if it throws, the catch leaves
            // count at 0.
            if (customerCode != null && mobileNumber != null) {

                SQLiteDatabase db = getReadableDatabase();

                // transaction_id must match exactly, so codes still holding the empty id set at
                // insert are counted only when transactionId is the empty string.
                Cursor cursor = db.query("qrCodes", columns,
                        "customer_code=? AND mobile_number = ? AND transaction_id = ? ",
                        new String[]{encryptedCustomerCode, encryptedMobileNumber, transactionId}, null, null, null, null);

                if (cursor != null) {
                    count = cursor.getCount();
                    cursor.close();
                }
            }
        } catch (Exception e) {
        }

        return count;
    }

    /**
     * Stores a new code with transaction_id set to the empty string, which is the value
     * updateQrCode later looks for.
     */
    public void insertQrCode(Coupon coupon) {
        try {

            CryptLib cryptLib = new CryptLib();

            // Customer code and mobile number are stored encrypted
            String encryptedCustomerCode = cryptLib.d(coupon.getCustomerCode(),
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            String encryptedMobileNumber = cryptLib.d(coupon.getMobileNumber(),
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            SQLiteDatabase db = getWritableDatabase();

            ContentValues contentValues = new ContentValues();
            contentValues.put("qr_code", coupon.getQrCode());
            contentValues.put("customer_code", encryptedCustomerCode);
            contentValues.put("transaction_id", "");
            contentValues.put("mobile_number", encryptedMobileNumber);
            // qr_code is the primary key, so a code already stored is not added again; insert
            // reports the clash by returning -1 rather than throwing, and the first row is kept.
            db.insert("qrCodes", null, contentValues);

        } catch (Exception e) {
        }
    }

    /**
     * Returns true when a row holds this code together with the given customer code and mobile
     * number, and false on an empty code, a null argument or any exception.
     */
    public boolean hasQrCode(String qrCode, String customerCode, String mobileNumber, String transactionId) {

        try {

            CryptLib cryptLib = new CryptLib();

            String encryptedCustomerCode = cryptLib.d(customerCode,
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            String encryptedMobileNumber = cryptLib.d(mobileNumber,
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            if (qrCode != null && !qrCode.isEmpty() && customerCode != null && mobileNumber != null) {
                SQLiteDatabase db = getReadableDatabase();
                // COLLATE NOCASE applies to qr_code only, so abc12 finds a stored ABC12, while
                // customer code and mobile number must match exactly.
                Cursor cursor = db.query("qrCodes", new String[]{"qr_code",
                                "customer_code", "mobile_number"},
                        "qr_code=? COLLATE NOCASE AND customer_code" +
                                " = ? AND mobile_number = ? ", new String[]{qrCode, encryptedCustomerCode, encryptedMobileNumber},
                        null, null, null, null);

                // The cursor is closed on both the found and the not-found path before the method
                // leaves.
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.close();
                    return true;
                }
                if (cursor != null)
                    cursor.close();

            }
        } catch (Exception e) {

        }

        return false;

    }

    /**
     * Deletes by exact qr_code, the primary key, so at most one row goes per call; unlike
     * hasQrCode, the match here is case-sensitive.
     */
    private void deleteQrCode(String qrCode) {
        SQLiteDatabase db = getWritableDatabase();
        db.delete("qrCodes", "qr_code = ?", new String[]{qrCode});
    }

    /**
     * Deletes every code matching the customer code, mobile number and transaction id by first
     * listing them and then removing each by its code.
     */
    public void deleteQrCodes(String customerCode, String mobileNumber, String transactionId) {

        try {
            String qrCode = "";

            CryptLib cryptLib = new CryptLib();

            String encryptedCustomerCode = cryptLib.d(customerCode,
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            String encryptedMobileNumber = cryptLib.d(mobileNumber,
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            if (customerCode != null && mobileNumber != null) {

                SQLiteDatabase db = getReadableDatabase();

                Cursor cursor = db.query("qrCodes", columns,
                        "customer_code=? AND mobile_number = ? AND transaction_id = ? ",
                        new String[]{encryptedCustomerCode, encryptedMobileNumber, transactionId}, null, null, null, null);

                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            do {

                                qrCode = cursor.getString(cursor.getColumnIndex("qr_code"));
                                // TextUtils.isEmpty covers null too, so a null or empty code is
                                // skipped rather than deleted.
                                if (!TextUtils.isEmpty(qrCode))
                                    deleteQrCode(qrCode);

                            } while (cursor.moveToNext());
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Gives transactionId to the coupon's code, but only while that row still has the empty
     * transaction id and the same mobile number.
     */
    public void updateQrCode(Coupon coupon, String transactionId) {

        try {

            CryptLib cryptLib = new CryptLib();

            String encryptedCustomerCode = cryptLib.d(coupon.getCustomerCode(),
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            String encryptedMobileNumber = cryptLib.d(coupon.getMobileNumber(),
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("qr_code", coupon.getQrCode());
            contentValues.put("customer_code", encryptedCustomerCode);
            contentValues.put("mobile_number", encryptedMobileNumber);
            contentValues.put("transaction_id", transactionId);

            // Example: code Q1 inserted with an empty id; updateQrCode with T7 sets T7, and a
            // second call with T8 finds no row with an empty id and changes nothing. The customer
            // code is not matched but is overwritten.
            db.update("qrCodes", contentValues,
                    "qr_code=? AND mobile_number" +
                            " = ? AND transaction_id = ?", new String[]{coupon.getQrCode(), encryptedMobileNumber, ""});

        } catch (Exception e) {

        }

    }


    /**
     * Sets the mobile number on every row with the given transaction id, whatever its code or
     * customer.
     */
    public void updateMobileNumber(String mobileNumber, String transactionId) {

        try {

            String encryptedMobileNumber = new CryptLib().d(mobileNumber,
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            SQLiteDatabase db = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            String whereClause = "transaction_id=?";
            // String.valueOf turns a null transactionId into the text null, which matches only
            // rows storing that text.
            String whereArgs[] = {String.valueOf(transactionId)};

            contentValues.put("mobile_number", encryptedMobileNumber);
            db.update("qrCodes", contentValues, whereClause, whereArgs);

        } catch (Exception e) {

        }
    }

    /**
     * Lists matching codes in cursor order; on null input the list is empty, and if something
     * throws partway the codes added so far are returned.
     */
    public ArrayList<String> getQrCodes(String customerCode, String mobileNumber, String transactionId) {

        String qrCode = "";
        ArrayList<String> qrCodes = new ArrayList<>();

        try {

            CryptLib cryptLib = new CryptLib();

            String encryptedCustomerCode = cryptLib.d(customerCode,
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            String encryptedMobileNumber = cryptLib.d(mobileNumber,
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            // The database is opened before the null check, so null input still opens it.
            SQLiteDatabase db = getReadableDatabase();

            if (customerCode != null && mobileNumber != null) {

                Cursor cursor = db.query("qrCodes", columns,
                        "customer_code=? AND mobile_number = ? AND transaction_id = ?",
                        new String[]{encryptedCustomerCode, encryptedMobileNumber, transactionId}, null, null, null, null);

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {

                            qrCode = cursor.getString(cursor.getColumnIndex("qr_code"));
                            qrCodes.add(qrCode);

                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            }

        } catch (Exception e) {

        }

        return qrCodes;

    }

    /**
     * Builds one Coupon per matching row with customer code, mobile number, code and transaction
     * id filled in.
     */
    public ArrayList<Coupon> getQrCodeRecords(String customerCode, String mobileNumber, String transactionId) {

        ArrayList<Coupon> coupons = new ArrayList<>();

        try {

            CryptLib cryptLib = new CryptLib();

            String encryptedCustomerCode = cryptLib.d(customerCode,
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            String encryptedMobileNumber = cryptLib.d(mobileNumber,
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");

            if (customerCode != null && mobileNumber != null) {
                SQLiteDatabase db = getReadableDatabase();
                Cursor cursor = db.query("qrCodes", columns,
                        "customer_code=? AND mobile_number = ? AND transaction_id = ?",
                        new String[]{encryptedCustomerCode, encryptedMobileNumber, transactionId}, null, null, null, null);

                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            do {

                                Coupon coupon = new Coupon();

                                String storedCustomerCode = cursor.getString(cursor.getColumnIndex("customer_code"));
                                // Stored customer code and mobile number go through b before being
                                // set, while qr_code and transaction_id are copied as stored.
                                coupon.setCustomerCode(cryptLib.b(storedCustomerCode, "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV"));

                                String storedMobileNumber = cursor.getString(cursor.getColumnIndex("mobile_number"));
                                coupon.setMobileNumber(cryptLib.b(storedMobileNumber, "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV"));

                                coupon.setQrCode(cursor.getString(cursor.getColumnIndex("qr_code")));
                                coupon.setTransactionId(cursor.getString(cursor.getColumnIndex("transaction_id")));

                                coupons.add(coupon);

                            } while (cursor.moveToNext());
                        }
                    } finally {
                        // The cursor is closed even if b throws partway; the catch then returns
                        // the coupons built so far.
                        cursor.close();
                    }
                }
            }

        } catch (Exception e) {

        }

        return coupons;


    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The three tables are created together the first time the file is made, each keyed on a
        // different column.
        String CREATE_OTP_TABLE = "CREATE TABLE otpCodes("
                + "mobile_number TEXT PRIMARY KEY,gen_time TEXT,"
                + "transaction_id TEXT,customer_code TEXT,"
                + "otp TEXT" + ")";

        // qr_code as primary key makes each code unique across all customers and transactions.
        String CREATE_QRCODE_TABLE = "CREATE TABLE qrCodes("
                + "qr_code TEXT PRIMARY KEY,customer_code TEXT,"
                + "transaction_id TEXT,mobile_number TEXT" + ")";

        String CREATE_TRANS_STATUS_TABLE = "CREATE TABLE qrCodesTrans("
                + "transaction_id TEXT PRIMARY KEY,sms_status TEXT,"
                + "customer_code TEXT,mobile_number TEXT " + ")";

        db.execSQL(CREATE_OTP_TABLE);
        db.execSQL(CREATE_QRCODE_TABLE);
        db.execSQL(CREATE_TRANS_STATUS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Raising the version drops all three tables with their rows and rebuilds them empty.
        db.execSQL("DROP TABLE IF EXISTS qrCodes");
        db.execSQL("DROP TABLE IF EXISTS otpCodes");
        db.execSQL("DROP TABLE IF EXISTS qrCodesTrans");
        onCreate(db);
    }

}

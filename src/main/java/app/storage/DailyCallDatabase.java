/*
 * Keeps daily call records and their order item lines in a local SQLite file through
 * SQLiteOpenHelper. It uses two tables, daily_call_record and ORDER_ENTRY_DETAILS, linked by
 * writing a record's ID into each item's ENTRY_KEY. saveRecord inserts a record and then hands its
 * part list to saveOrderItems under the new ID. updateRecord rewrites a record by ID and swaps its
 * items through replaceOrderItems, while queryRecords reads records back and attaches items
 * through getOrderItems. On the way in, the customer ID, name and mobile number pass through
 * _crypt.d; on the way out, those three plus Srpid_Final pass through _crypt.b, and updateStatus
 * fills in the Type and Message columns.
 */
package app.storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.al.commonlib.aes.CryptLib;
import com.melrivik.digiparts.models.DcrRecord;
import com.melrivik.digiparts.models.PartDetails;

import app.util2.DateHelper;

import java.util.ArrayList;

/**
 * The methods share no fields; each one fetches the database from the helper. saveRecord,
 * updateRecord and getOrderItems call close(), which ends the handle for every other method until
 * getReadableDatabase or getWritableDatabase opens a new one.
 */
public class DailyCallDatabase extends SQLiteOpenHelper{

    private final String logTag = DailyCallDatabase.class.getCanonicalName();

    /**
     * Opens DailyCalls.db at schema version 2 with the default cursor factory. SQLiteOpenHelper
     * runs onCreate for a new file and onUpgrade for a file at a lower version. If this number
     * were raised to 3, a device at version 2 would reach the throw in onUpgrade.
     */
    public DailyCallDatabase(Context context) {
        super(context, "DailyCalls.db", null, 2);
    }

    /**
     * Returns the number of rows deleted, which is 0 when no record has that ID. Only
     * daily_call_record is touched, so item rows whose ENTRY_KEY equals the id stay in
     * ORDER_ENTRY_DETAILS.
     */
    public int deleteRecord(String id) {
        int r = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        if (db != null) {
            r = db.delete("daily_call_record", "ID=?", new String[] { id });
        }
        return r;
    }


    /**
     * Appends whereClause as raw SQL after the table name, so the caller passes the whole tail,
     * such as a WHERE and ORDER BY. An empty clause reads only the newest row by ID, and a null
     * clause throws at isEmpty and yields an empty list. Each row becomes a DcrRecord, and every
     * record then gets its item list. Any exception ends the method and returns what was collected
     * so far.
     */
    public ArrayList<DcrRecord> queryRecords(String whereClause) {

        ArrayList<DcrRecord> dcrRecords = new ArrayList<>();

        try {

            CryptLib _crypt = new CryptLib();

            SQLiteDatabase db = this.getReadableDatabase();

            // With whereClause "" the statement is SELECT * FROM daily_call_record ORDER BY ID
            // DESC LIMIT 1. With "WHERE ID=7" it is SELECT * FROM daily_call_record WHERE ID=7,
            // and the caller's text is run as written.
            String sql = "SELECT * FROM daily_call_record " + (whereClause.isEmpty() ? "ORDER BY ID DESC LIMIT 1" : whereClause);

            Cursor rset = db.rawQuery(sql,new String[]{});

            while (rset.moveToNext()) {
                DcrRecord dcrRecord = new DcrRecord();
                for(int i = 0; i < rset.getColumnCount(); i++) {
                    String columnValue = rset.getString(i);
                    String columnName = rset.getColumnName(i);
                }

                // The row ID is kept as the record's count. updateRecord uses it as the ID to
                // overwrite and the item loop below uses it as the ENTRY_KEY, so it has to be set
                // before either runs.
                dcrRecord.setCount(rset.getInt(rset.getColumnIndex("ID")));
                // Each getColumnIndex here has to find its column. A missing name gives -1,
                // getString(-1) then throws, and the catch stops the whole read. The names match
                // those that onCreate creates.
                dcrRecord.setDcrAc(rset.getString(rset.getColumnIndex("Dcrac_Final")));
                // A NULL in Srpid_Final, Kunnr_Final, Name1_Final or Mobno_Final throws on
                // isEmpty(), and the catch below then ends the whole read, so rows after it are
                // not returned. Empty strings skip _crypt.b and are copied as they are.
                // Srpid_Final holds the "loginKey" preference as the login screens encrypted it.
                dcrRecord.setSrpId(!rset.getString(rset.getColumnIndex("Srpid_Final")).isEmpty() ?_crypt.b(rset.getString(rset.getColumnIndex("Srpid_Final")), "YOUR_AES_KEY_PLACEHOLDER_32CHARS", "YOUR_IV_16_CHARS"):rset.getString(rset.getColumnIndex("Srpid_Final")));
                // Kunnr_Final, Name1_Final and Mobno_Final hold what saveRecord or updateRecord
                // produced with _crypt.d. They are passed to _crypt.b with the same two string
                // arguments those writers give _crypt.d.
                dcrRecord.setCustomerId(!rset.getString(rset.getColumnIndex("Kunnr_Final")).isEmpty() ?_crypt.b(rset.getString(rset.getColumnIndex("Kunnr_Final")), "YOUR_AES_KEY", "YOUR_AES_IV"):rset.getString(rset.getColumnIndex("Kunnr_Final")));
                dcrRecord.setCustomerName(!rset.getString(rset.getColumnIndex("Name1_Final")).isEmpty() ?_crypt.b(rset.getString(rset.getColumnIndex("Name1_Final")), "YOUR_AES_KEY", "YOUR_AES_IV"):rset.getString(rset.getColumnIndex("Name1_Final")));
                dcrRecord.setMobileNumber(!rset.getString(rset.getColumnIndex("Mobno_Final")).isEmpty() ?_crypt.b(rset.getString(rset.getColumnIndex("Mobno_Final")), "YOUR_AES_KEY", "YOUR_AES_IV"):rset.getString(rset.getColumnIndex("Mobno_Final")));
                dcrRecord.setCustomerClass(rset.getString(rset.getColumnIndex("Cclas_Final")));
                dcrRecord.setCallDate(rset.getString(rset.getColumnIndex("Caldt_Final")));
                dcrRecord.setTitle(rset.getString(rset.getColumnIndex("Title_Final")));
                dcrRecord.setCustomerClass(rset.getString(rset.getColumnIndex("Cclas_Final")));
                dcrRecord.setCustomerCategory(rset.getString(rset.getColumnIndex("Cctgy_Final")));
                dcrRecord.setCustomerType(rset.getString(rset.getColumnIndex("Ctype_Final")));
                dcrRecord.setHubId(rset.getString(rset.getColumnIndex("Hubid_Final")));
                dcrRecord.setAlBusiness(rset.getString(rset.getColumnIndex("Albus_Final")));
                dcrRecord.setAlFlight(rset.getString(rset.getColumnIndex("Alflt_Final")));
                dcrRecord.setCustomerBusiness(rset.getString(rset.getColumnIndex("Cbuss_Final")));
                dcrRecord.setCallType(rset.getString(rset.getColumnIndex("Calty_Final")));
                dcrRecord.setVisitType(rset.getString(rset.getColumnIndex("Visty_Final")));
                dcrRecord.setJobPm(rset.getString(rset.getColumnIndex("Jobpm_Final")));
                dcrRecord.setSapCode(rset.getString(rset.getColumnIndex("Sapcd_Final")));
                dcrRecord.setNextActionDate(rset.getString(rset.getColumnIndex("Nxadt_Final")));

                // The issue columns are copied as the text saveRecord or updateRecord stored, with
                // no conversion.
                dcrRecord.setPriceIssue(rset.getString(rset.getColumnIndex("Price_Issue")));
                dcrRecord.setAvailabilityIssue(rset.getString(rset.getColumnIndex("Avblt_Issue")));
                dcrRecord.setEmitterIssue(rset.getString(rset.getColumnIndex("Emitr_Issue")));
                dcrRecord.setCreditLimitIssue(rset.getString(rset.getColumnIndex("Crdlt_Issue")));
                dcrRecord.setQuantityClaimIssue(rset.getString(rset.getColumnIndex("Qtclm_Issue")));
                dcrRecord.setPartcIssue(rset.getString(rset.getColumnIndex("Partc_Issue")));

                dcrRecord.setShipCustomerId(rset.getString(rset.getColumnIndex("Kunn2_Sadd")));
                dcrRecord.setShipHouseNo(rset.getString(rset.getColumnIndex("HouseNo_Sadd")));
                dcrRecord.setShipStreet(rset.getString(rset.getColumnIndex("Street_Sadd")));
                dcrRecord.setShipCity(rset.getString(rset.getColumnIndex("City_Sadd")));
                dcrRecord.setShipCity1(rset.getString(rset.getColumnIndex("City1_Sadd")));
                dcrRecord.setShipCity2(rset.getString(rset.getColumnIndex("City2_Sadd")));
                dcrRecord.setShipRegion(rset.getString(rset.getColumnIndex("Region_Sadd")));
                dcrRecord.setShipPostcode(rset.getString(rset.getColumnIndex("Postcd_Sadd")));

                dcrRecord.setBillHouseNo(rset.getString(rset.getColumnIndex("HouseNo_Badd")));
                dcrRecord.setBillStreet(rset.getString(rset.getColumnIndex("Street_Badd")));
                dcrRecord.setBillCity(rset.getString(rset.getColumnIndex("City_Badd")));
                dcrRecord.setBillCity1(rset.getString(rset.getColumnIndex("City1_Badd")));
                dcrRecord.setBillCity2(rset.getString(rset.getColumnIndex("City2_Badd")));
                dcrRecord.setBillRegion(rset.getString(rset.getColumnIndex("Region_Badd")));
                dcrRecord.setBillPostcode(rset.getString(rset.getColumnIndex("Postcd_Badd")));

                dcrRecord.setPostingDate(rset.getString(rset.getColumnIndex("Budat_Item")));
                dcrRecord.setBillingDate(rset.getString(rset.getColumnIndex("Fkdat_Item")));

                dcrRecord.setPaymentTerms(rset.getString(rset.getColumnIndex("Paymt_Final")));
                // Scncd_Final is not among the columns that onCreate or onUpgrade adds. The check
                // keeps a table without that column from throwing, and in that case the record's
                // scan code is never set here.
                if (rset.getColumnIndex("Scncd_Final") != -1)
                    dcrRecord.setScanCode(rset.getString(rset.getColumnIndex("Scncd_Final")));
                dcrRecord.setRemark(rset.getString(rset.getColumnIndex("Remrk_Issue")));
                // Type and Message hold the text "null" that saveRecord writes, until updateStatus
                // stores a status and message for the row.
                dcrRecord.setType(rset.getString(rset.getColumnIndex("Type")));
                dcrRecord.setMessage(rset.getString(rset.getColumnIndex("Message")));
                dcrRecord.setBillCustomerId(rset.getString(rset.getColumnIndex("Kunn2_Badd")));
                dcrRecord.setPriceIssue(rset.getString(rset.getColumnIndex("Price_Issue")));
                dcrRecord.setLongitude(rset.getString(rset.getColumnIndex("Longt_Final")));
                dcrRecord.setLatitude(rset.getString(rset.getColumnIndex("Latit_Final")));
                // Trans_Mob_Num and Transaction_Id come back as stored. getTransactionId reads the
                // same Transaction_Id column for a single ID.
                dcrRecord.setTransMobNum(rset.getString(rset.getColumnIndex("Trans_Mob_Num")));
                dcrRecord.setTransactionId(rset.getString(rset.getColumnIndex("Transaction_Id")));
                dcrRecords.add(dcrRecord);
            }
            rset.close();

            // Items are looked up by each record's ID once the cursor above is closed, because
            // getOrderItems() closes the database.
            for (DcrRecord record : dcrRecords) {
                record.setPartDetails(getOrderItems(record.getCount()));
            }

        } catch (Exception ex) {
        }

        // When a failure happens while rows are being read, the item loop never runs, so the
        // records read so far carry no part list. An empty list can mean no match, a null clause
        // or a failure on the first row.
        return dcrRecords;
    }


    /**
     * Returns the highest ID in daily_call_record, or null when the table is empty, because
     * MAX(ID) is then NULL and no row equals it. After deleteRecord removes the newest row, the
     * result drops to the next highest ID, even though AUTOINCREMENT will not hand out the removed
     * one again.
     */
    public Integer getLastId() {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT ID FROM daily_call_record WHERE ID= (SELECT MAX(ID) FROM daily_call_record)";
        Integer id = null;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // ID is the primary key, so the do-while sees at most one row. When no row matches, id
        // stays null.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                id = cursor.getInt(cursor.getColumnIndex("ID"));
            } while (cursor.moveToNext());
            cursor.close();
        }
        return id;
    }

    /**
     * Collects every ORDER_ENTRY_DETAILS row whose ENTRY_KEY equals id, in the order SQLite
     * returns them, and gives an empty list when there are none. The id is bound as text, for
     * example 12 becomes "12". That matches the ENTRY_KEY strings written by saveOrderItems and
     * replaceOrderItems. The helper is closed before returning.
     */
    public ArrayList<PartDetails> getOrderItems(int id) {
        ArrayList<PartDetails> exchangeStocksAllArrayList = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor res = db.rawQuery("Select * from ORDER_ENTRY_DETAILS where ENTRY_KEY=?", new String[]{"" + id});
        while (res.moveToNext()) {
            for (int i = 0; i < res.getColumnCount(); i++) {
                String columnValue = res.getString(i);
                String columnName = res.getColumnName(i);
            }
            PartDetails partDetails = new PartDetails();
            // Setter names do not follow column names: Qty_Item goes to setCost and Rate_Item goes
            // to setUnit. For most columns the item writers use the matching getter, so a change
            // to a pairing here needs the same change in saveOrderItems and replaceOrderItems.
            partDetails.setPlant(res.getString(res.getColumnIndex("Werks_Item")));
            partDetails.setModelNumber(res.getString(res.getColumnIndex("Aufart_Item")));
            partDetails.setSalesDocument(res.getString(res.getColumnIndex("Vbeln_Item")));
            partDetails.setSalesItem(res.getString(res.getColumnIndex("Vbelp_Item")));
            partDetails.setWarrantyText(res.getString(res.getColumnIndex("Priority_Item")));
            partDetails.setPriceText(res.getString(res.getColumnIndex("PartNo_Item")));
            partDetails.setCost(res.getString(res.getColumnIndex("Qty_Item")));
            partDetails.setReference(res.getString(res.getColumnIndex("Uom_Item")));
            partDetails.setUnit(res.getString(res.getColumnIndex("Rate_Item")));
            partDetails.setPartNumber(res.getString(res.getColumnIndex("Discount_Item")));
            partDetails.setCode(res.getString(res.getColumnIndex("Tvalue_Item")));
            partDetails.setStockText(res.getString(res.getColumnIndex("Kunag_Item")));
            partDetails.setAvailabilityText(res.getString(res.getColumnIndex("Kunwe_Item")));
            partDetails.setUnit(res.getString(res.getColumnIndex("Rate_Item")));

            partDetails.setOrderNumber(res.getString(res.getColumnIndex("Vhvin_Item")));
            partDetails.setDeliveryDate(res.getString(res.getColumnIndex("Zzmodel_Item")));
            partDetails.setDescription(res.getString(res.getColumnIndex("Zzpappl_Item")));
            partDetails.setDateText(res.getString(res.getColumnIndex("Zzsappl_Item")));
            partDetails.setHubName(res.getString(res.getColumnIndex("Zzsgmnt_Item")));
            // Zzhubcd_Item is always written as "" by both item writers, so the brand name read
            // here comes back empty for rows they stored.
            partDetails.setBrandName(res.getString(res.getColumnIndex("Zzhubcd_Item")));

            // The tax and code columns are paired with the getters of the same names that both
            // item writers use, for example HSN_CODE with getQuantityOrdered and CGST with
            // getTitle.
            partDetails.setQuantityOrdered(res.getString(res.getColumnIndex("HSN_CODE")));
            partDetails.setTitle(res.getString(res.getColumnIndex("CGST")));
            partDetails.setRegion(res.getString(res.getColumnIndex("SGST")));
            partDetails.setOwnerName(res.getString(res.getColumnIndex("UGST")));
            partDetails.setNote(res.getString(res.getColumnIndex("IGST")));

            partDetails.setAddress(res.getString(res.getColumnIndex("KEY_VALUE")));

            partDetails.setPhone(res.getString(res.getColumnIndex("DISCOUNT_GRP")));
            partDetails.setEmail(res.getString(res.getColumnIndex("Zzparts_recomflag_Item")));
            exchangeStocksAllArrayList.add(partDetails);

        }
        res.close();
        // Closing here ends the handle that getWritableDatabase returned above. The next call to
        // either getter opens a new one, which is how queryRecords can call this once per record.
        this.close();
        return exchangeStocksAllArrayList;
    }

    /**
     * Inserts one record built from dcrRecord, stores its part list under the new row's ID, then
     * closes the helper. Srpid_Final gets the "loginKey" value from "mypref" as stored, or "" when
     * that key is absent. CurrentDate is set to today. Any exception is swallowed, including a
     * null part list failing in saveOrderItems, and the close() at the end is then skipped.
     */
    public void saveRecord(Context context, DcrRecord dcrRecord) {
        try {

            // Stays 0 if the select below returns no rows. The items would then be stored with
            // ENTRY_KEY "0".
            int DCR_ID = 0;
            SharedPreferences pref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
            CryptLib _crypt = new CryptLib();
            String loginKey = pref.getString("loginKey", "");
            // A null or empty mobile number, customer ID or name is stored as "". queryRecords
            // sees "" in its isEmpty check and returns it without calling _crypt.b.
            String mobileNumber = (dcrRecord.getMobileNumber() != null && !dcrRecord.getMobileNumber().isEmpty()) ? _crypt.d(dcrRecord.getMobileNumber(), "YOUR_AES_KEY", "YOUR_AES_IV") : "";
            String customerId = (dcrRecord.getCustomerId() != null && !dcrRecord.getCustomerId().isEmpty()) ? _crypt.d(dcrRecord.getCustomerId(), "YOUR_AES_KEY", "YOUR_AES_IV") : "";
            String customerName = (dcrRecord.getCustomerName() != null && !dcrRecord.getCustomerName().isEmpty()) ? _crypt.d(dcrRecord.getCustomerName(), "YOUR_AES_KEY", "YOUR_AES_IV") : "";

            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("Title_Final",  dcrRecord.getTitle());
            contentValues.put("Dcrac_Final",   dcrRecord.getDcrAc());
            contentValues.put("Srpid_Final",   loginKey);
            contentValues.put("Kunnr_Final",   customerId);
            contentValues.put("Name1_Final",   customerName);
            contentValues.put("Mobno_Final",   mobileNumber);
            contentValues.put("Cclas_Final",   dcrRecord.getCustomerClass());
            contentValues.put("Cctgy_Final",   dcrRecord.getCustomerCategory());
            contentValues.put("Ctype_Final",   dcrRecord.getCustomerType());
            contentValues.put("Hubid_Final",   dcrRecord.getHubId());
            contentValues.put("Caldt_Final",   dcrRecord.getCallDate());
            contentValues.put("Albus_Final",   dcrRecord.getAlBusiness());
            contentValues.put("Alflt_Final",   dcrRecord.getAlFlight());
            contentValues.put("Cbuss_Final",   dcrRecord.getCustomerBusiness());
            contentValues.put("Calty_Final",   dcrRecord.getCallType());
            contentValues.put("Visty_Final",   dcrRecord.getVisitType());
            contentValues.put("Jobpm_Final",   dcrRecord.getJobPm());
            contentValues.put("Sapcd_Final",   dcrRecord.getSapCode());
            contentValues.put("Nxadt_Final",   dcrRecord.getNextActionDate());
            contentValues.put("Price_Issue",   dcrRecord.getPriceIssue());
            contentValues.put("Avblt_Issue",   dcrRecord.getAvailabilityIssue());
            contentValues.put("Emitr_Issue",   dcrRecord.getEmitterIssue());
            contentValues.put("Crdlt_Issue",   dcrRecord.getCreditLimitIssue());
            contentValues.put("Qtclm_Issue",   dcrRecord.getQuantityClaimIssue());
            contentValues.put("Partc_Issue",   dcrRecord.getPartcIssue());
            contentValues.put("Kunn2_Sadd",   dcrRecord.getShipCustomerId());
            contentValues.put("HouseNo_Sadd",   dcrRecord.getShipHouseNo());
            contentValues.put("Street_Sadd",   dcrRecord.getShipStreet());
            contentValues.put("City_Sadd",   dcrRecord.getShipCity());
            contentValues.put("City1_Sadd",   dcrRecord.getShipCity1());
            contentValues.put("City2_Sadd",   dcrRecord.getShipCity2());
            contentValues.put("Region_Sadd",   dcrRecord.getShipRegion());
            contentValues.put("Postcd_Sadd",   dcrRecord.getShipPostcode());
            contentValues.put("Kunn2_Badd",   dcrRecord.getBillCustomerId());
            contentValues.put("HouseNo_Badd",   dcrRecord.getBillHouseNo());
            contentValues.put("Street_Badd",   dcrRecord.getBillStreet());
            contentValues.put("City_Badd",   dcrRecord.getBillCity());
            contentValues.put("City1_Badd",   dcrRecord.getBillCity1());
            contentValues.put("City2_Badd",   dcrRecord.getBillCity2());
            contentValues.put("Postcd_Badd",   dcrRecord.getBillPostcode());
            contentValues.put("Region_Badd",   dcrRecord.getBillRegion());
            contentValues.put("Budat_Item",   dcrRecord.getPostingDate());
            contentValues.put("Fkdat_Item",   dcrRecord.getBillingDate());
            // CurrentDate is written here and in updateRecord, but queryRecords never reads it.
            contentValues.put("CurrentDate",   DateHelper.getTodayIsoDate());
            contentValues.put("Paymt_Final",   dcrRecord.getPaymentTerms());
            contentValues.put("Remrk_Issue",   dcrRecord.getRemark());
            contentValues.put("Longt_Final",   dcrRecord.getLongitude());
            contentValues.put("Latit_Final",   dcrRecord.getLatitude());
            // `null + ""` is the four-character string "null", so Type and Message start as that
            // text rather than SQL NULL.
            contentValues.put("Type",   null + "");
            contentValues.put("Message",   null + "");
            contentValues.put("Trans_Mob_Num" , dcrRecord.getTransMobNum());
            contentValues.put("Transaction_Id" , dcrRecord.getTransactionId());
            // When no DCR type is set, the text "null" is stored. updateRecord behaves
            // differently: it leaves DCR_Type alone when getDcrType is null.
            contentValues.put("DCR_Type" , dcrRecord.getDcrType() != null ? dcrRecord.getDcrType() : null + "");
            // ID is left out of the values, so AUTOINCREMENT assigns it. No other column of
            // daily_call_record has a constraint that could conflict.
            db.insertWithOnConflict("daily_call_record", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);

            // the last row read holds the id of the record just inserted
            Cursor rset = db.rawQuery("SELECT * FROM daily_call_record", new String[]{});
            while (rset.moveToNext()) {
                DCR_ID = rset.getInt(rset.getColumnIndex("ID"));

            }
            rset.close();
            ArrayList<PartDetails> partDetails = dcrRecord.getPartDetails();
            // The ID is turned into text, so 12 becomes "12", the same form that getOrderItems
            // binds when it reads items back.
            saveOrderItems(partDetails, DCR_ID + "");

            // Closing only after the items are written lets the record insert and the item inserts
            // share one handle.
            close();
        } catch (Exception ex) {
        }
    }

    /**
     * Inserts one ORDER_ENTRY_DETAILS row per part, in list order, each tagged with ENTRY_KEY id.
     * Rows already under that key are kept, so calling this twice for one record doubles its
     * items. A null list throws at size(). The helper is not closed here; saveRecord does that
     * afterwards.
     */
    public void saveOrderItems(ArrayList<PartDetails> partDetails,String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        for (int i = 0; i < partDetails.size(); i++) {
            ContentValues contentValues = new ContentValues();
            PartDetails dcrItem = partDetails.get(i);

            contentValues.put("Werks_Item",   dcrItem.getPlant());
            contentValues.put("Aufart_Item",   dcrItem.getModelNumber());
            contentValues.put("Vbeln_Item",   "");
            // Line numbers go 10, 20, 30 for list positions 0, 1, 2. The column has TEXT affinity,
            // so getOrderItems reads them back as "10", "20" and "30".
            contentValues.put("Vbelp_Item",   10 * (i + 1));
            contentValues.put("Priority_Item",   dcrItem.getWarrantyText());
            contentValues.put("PartNo_Item\t",   dcrItem.getPriceText());
            contentValues.put("Qty_Item",   dcrItem.getCost());
            contentValues.put("Uom_Item",   dcrItem.getReference());
            contentValues.put("Rate_Item",   dcrItem.getUnit());
            contentValues.put("Discount_Item",   dcrItem.getPartNumber());
            contentValues.put("Tvalue_Item",   dcrItem.getCode());
            contentValues.put("Kunag_Item",   dcrItem.getStockText());
            contentValues.put("Kunwe_Item",   dcrItem.getAvailabilityText());
            contentValues.put("Rate_Item",   dcrItem.getUnit());
            contentValues.put("Vhvin_Item",   dcrItem.getOrderNumber());
            contentValues.put("Zzmodel_Item",   dcrItem.getDeliveryDate());
            contentValues.put("Zzpappl_Item",   dcrItem.getCostText());
            contentValues.put("Zzsappl_Item",   dcrItem.getDescription());
            contentValues.put("Zzsgmnt_Item",   dcrItem.getHubName());
            contentValues.put("Zzhubcd_Item",   "");
            contentValues.put("HSN_CODE",   dcrItem.getQuantityOrdered());
            contentValues.put("CGST",   dcrItem.getTitle());
            contentValues.put("SGST",   dcrItem.getRegion());
            contentValues.put("UGST",   dcrItem.getOwnerName());
            contentValues.put("IGST",   dcrItem.getNote());
            contentValues.put("KEY_VALUE",   dcrItem.getAddress());
            contentValues.put("DISCOUNT_GRP",   dcrItem.getPhone());
            contentValues.put("Zzparts_recomflag_Item",   dcrItem.getEmail());
            // The key is the record's ID as text, written as given, so the caller's string form
            // decides what getOrderItems will match.
            contentValues.put("ENTRY_KEY",   id);

            Cursor c = db.rawQuery("SELECT *FROM ORDER_ENTRY_DETAILS", null);

            String[] columnNames = c.getColumnNames();
            c.close();
            // Each item is its own insert outside any transaction, so a failure partway through
            // leaves the items inserted before it in place.
            db.insertWithOnConflict("ORDER_ENTRY_DETAILS", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);

        }
    }

    /**
     * Returns the Transaction_Id of the record with that ID, or null when no row matches or the
     * column is NULL. The ID is placed in quotes in the SQL, and the INTEGER column's affinity
     * turns '5' into 5 for the comparison, so rows still match.
     */
    public String getTransactionId(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT Transaction_Id FROM daily_call_record WHERE ID= '" + id +"'";
        String transactionId = null;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                transactionId = cursor.getString(cursor.getColumnIndex("Transaction_Id"));
            } while (cursor.moveToNext());
            cursor.close();
        }
        return transactionId;
    }


    /**
     * Overwrites the record whose ID equals dcrRecord.getCount(), replaces all its items, then
     * closes the helper. Type and Message are left out, so a status written by updateStatus
     * survives. Unlike saveRecord, only the _crypt.d calls are inside a try; failures in the
     * database calls propagate to the caller.
     */
    public void updateRecord(Context context, DcrRecord dcrRecord) {
        SharedPreferences pref = context.getSharedPreferences("mypref", Context.MODE_PRIVATE);
        String loginKey = null;
        String mobileNumber = null;
        String customerId = null;
        String customerName = null;
        try {

            CryptLib _crypt = new CryptLib();
            // The login key is read before the _crypt.d calls, so it is set even when one of them
            // throws.
            loginKey = pref.getString("loginKey", "");

            // If this line throws, customerId and customerName stay null as well, because the try
            // ends before their assignments run.
            mobileNumber = (dcrRecord.getMobileNumber() != null && !dcrRecord.getMobileNumber().isEmpty()) ? _crypt.d(dcrRecord.getMobileNumber(), "YOUR_AES_KEY", "YOUR_AES_IV") : "";
            customerId = (dcrRecord.getCustomerId() != null && !dcrRecord.getCustomerId().isEmpty()) ? _crypt.d(dcrRecord.getCustomerId(), "YOUR_AES_KEY", "YOUR_AES_IV") : "";
            customerName = (dcrRecord.getCustomerName() != null && !dcrRecord.getCustomerName().isEmpty()) ? _crypt.d(dcrRecord.getCustomerName(), "YOUR_AES_KEY", "YOUR_AES_IV") : "";
        } catch (Exception ex) {
            // values that could not be encrypted are stored as null
        }


        ContentValues cv = new ContentValues();

        cv.put("Title_Final", dcrRecord.getTitle());
        cv.put("Dcrac_Final",   dcrRecord.getDcrAc());
        cv.put("Srpid_Final",   loginKey);
        cv.put("Kunnr_Final",   customerId);
        cv.put("Name1_Final",   customerName);
        cv.put("Mobno_Final",   mobileNumber);
        cv.put("Cclas_Final",   dcrRecord.getCustomerClass());
        cv.put("Cctgy_Final",   dcrRecord.getCustomerCategory());
        cv.put("Ctype_Final",   dcrRecord.getCustomerType());
        cv.put("Hubid_Final",   dcrRecord.getHubId());
        cv.put("Caldt_Final",   dcrRecord.getCallDate());
        cv.put("Albus_Final",   dcrRecord.getAlBusiness());
        cv.put("Alflt_Final",   dcrRecord.getAlFlight());
        cv.put("Cbuss_Final",   dcrRecord.getCustomerBusiness());
        cv.put("Calty_Final",   dcrRecord.getCallType());
        cv.put("Visty_Final",   dcrRecord.getVisitType());
        cv.put("Jobpm_Final",   dcrRecord.getJobPm());
        cv.put("Sapcd_Final",   dcrRecord.getSapCode());
        cv.put("Nxadt_Final",   dcrRecord.getNextActionDate());
        cv.put("Price_Issue",   dcrRecord.getPriceIssue());
        cv.put("Avblt_Issue",   dcrRecord.getAvailabilityIssue());
        cv.put("Emitr_Issue",   dcrRecord.getEmitterIssue());
        cv.put("Crdlt_Issue",   dcrRecord.getCreditLimitIssue());
        cv.put("Qtclm_Issue",   dcrRecord.getQuantityClaimIssue());
        cv.put("Partc_Issue",   dcrRecord.getPartcIssue());
        cv.put("Kunn2_Sadd",   dcrRecord.getShipCustomerId());
        cv.put("HouseNo_Sadd",   dcrRecord.getShipHouseNo());
        cv.put("Street_Sadd",   dcrRecord.getShipStreet());
        cv.put("City_Sadd",   dcrRecord.getShipCity());
        cv.put("City1_Sadd",   dcrRecord.getShipCity1());
        cv.put("City2_Sadd",   dcrRecord.getShipCity2());
        cv.put("Region_Sadd",   dcrRecord.getShipRegion());
        cv.put("Postcd_Sadd",   dcrRecord.getShipPostcode());
        cv.put("Kunn2_Badd",   dcrRecord.getBillCustomerId());
        cv.put("HouseNo_Badd",   dcrRecord.getBillHouseNo());
        cv.put("Street_Badd",   dcrRecord.getBillStreet());
        cv.put("City_Badd",   dcrRecord.getBillCity());
        cv.put("City1_Badd",   dcrRecord.getBillCity1());
        cv.put("City2_Badd",   dcrRecord.getBillCity2());
        cv.put("Postcd_Badd",   dcrRecord.getBillPostcode());
        cv.put("Region_Badd",   dcrRecord.getBillRegion());
        cv.put("Longt_Final",   dcrRecord.getLongitude());
        cv.put("Latit_Final",   dcrRecord.getLatitude());
        cv.put("Budat_Item",   dcrRecord.getPostingDate());
        cv.put("Fkdat_Item",   dcrRecord.getBillingDate());
        // CurrentDate is reset to today on every update, not kept from the insert.
        cv.put("CurrentDate",   DateHelper.getTodayIsoDate());
        cv.put("Paymt_Final",   dcrRecord.getPaymentTerms());
        cv.put("Remrk_Issue",   dcrRecord.getRemark());
        cv.put("Trans_Mob_Num", dcrRecord.getTransMobNum());
        cv.put("Transaction_Id", dcrRecord.getTransactionId());
        // DCR_Type is left out of the update when no type is set, so the stored value stays.
        if (dcrRecord.getDcrType() != null)
            cv.put("DCR_Type" ,dcrRecord.getDcrType());


        // This has to be the row ID that queryRecords put in count. When no row has this ID the
        // update changes nothing, yet replaceOrderItems below still writes items under it.
        int id = dcrRecord.getCount();


        String[] args = new String[]{String.valueOf(id)};

        SQLiteDatabase db = this.getWritableDatabase();
        // With no transaction open, SQLite treats CONFLICT_ROLLBACK like an abort of this one
        // statement. ID is not in the values, so the row keeps its key.
        db.updateWithOnConflict("daily_call_record", cv, ("ID=?"), args, SQLiteDatabase.CONFLICT_ROLLBACK);

        // Items are replaced only after the record update, under the same ID in text form.
        replaceOrderItems(dcrRecord.getPartDetails(), "" + id);

        close();
    }

    /**
     * Deletes every item whose ENTRY_KEY equals id, then inserts the list. An empty list clears
     * the items, and a null list throws after the delete. Rows written here carry HSN_CODE, CGST,
     * SGST, UGST, IGST, KEY_VALUE and DISCOUNT_GRP as saveOrderItems writes them.
     */
    public void replaceOrderItems(ArrayList<PartDetails> partDetails, String id)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deleting first restarts line numbering at 10 for the new list. The delete and inserts
        // are separate statements, so a failure during the inserts leaves only the rows written so
        // far.
        db.delete("ORDER_ENTRY_DETAILS", "ENTRY_KEY=?", new String[]{id});
        for (int i = 0; i < partDetails.size(); i++) {
            ContentValues contentValues = new ContentValues();
            PartDetails dcrItem = partDetails.get(i);

            contentValues.put("Werks_Item",   dcrItem.getPlant());
            contentValues.put("Aufart_Item",   dcrItem.getModelNumber());
            contentValues.put("Vbeln_Item",   "");
            // Numbering follows the new list's positions, so after a replace the first part is
            // always 10.
            contentValues.put("Vbelp_Item",   10 * (i + 1));
            contentValues.put("Priority_Item",   dcrItem.getWarrantyText());
            contentValues.put("PartNo_Item    ",   dcrItem.getPriceText());
            contentValues.put("Qty_Item",   dcrItem.getCost());
            contentValues.put("Uom_Item",   dcrItem.getReference());
            contentValues.put("Rate_Item",   dcrItem.getUnit());
            contentValues.put("Discount_Item",   dcrItem.getPartNumber());
            contentValues.put("Tvalue_Item",   dcrItem.getCode());
            contentValues.put("Kunag_Item",   dcrItem.getStockText());
            contentValues.put("Kunwe_Item",   dcrItem.getAvailabilityText());
            contentValues.put("Rate_Item",   dcrItem.getUnit());
            contentValues.put("Vhvin_Item",   dcrItem.getOrderNumber());
            contentValues.put("Zzmodel_Item",   dcrItem.getDeliveryDate());
            contentValues.put("Zzpappl_Item",   dcrItem.getCostText());
            contentValues.put("Zzsappl_Item",   dcrItem.getDescription());
            contentValues.put("Zzsgmnt_Item",   dcrItem.getHubName());
            contentValues.put("Zzhubcd_Item",   "");
            contentValues.put("HSN_CODE",   dcrItem.getQuantityOrdered());
            contentValues.put("CGST",   dcrItem.getTitle());
            contentValues.put("SGST",   dcrItem.getRegion());
            contentValues.put("UGST",   dcrItem.getOwnerName());
            contentValues.put("IGST",   dcrItem.getNote());
            contentValues.put("KEY_VALUE",   dcrItem.getAddress());
            contentValues.put("DISCOUNT_GRP",   dcrItem.getPhone());
            contentValues.put("Zzparts_recomflag_Item",   dcrItem.getEmail());
            contentValues.put("ENTRY_KEY",   id);

            Cursor c = db.rawQuery("SELECT *FROM ORDER_ENTRY_DETAILS", null);

            String[] columnNames = c.getColumnNames();
            c.close();
            // Each insert runs on its own, as in saveOrderItems, and the helper stays open for
            // updateRecord to close.
            db.insertWithOnConflict("ORDER_ENTRY_DETAILS", null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);

        }
    }

    /**
     * Runs only when DailyCalls.db does not exist yet, and builds the version-2 schema directly,
     * including Zzparts_recomflag_Item, so a new install never goes through onUpgrade.
     * VARCHAR2(50) gets TEXT affinity in SQLite and the length is not enforced, so numbers written
     * to these columns are read back as text.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE daily_call_record (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "Dcrac_Final VARCHAR2(50)," +
                "Title_Final VARCHAR2(50)," +
                "Srpid_Final VARCHAR2(50)," +
                "Kunnr_Final VARCHAR2(50)," +
                "Name1_Final VARCHAR2(50)," +
                "Mobno_Final VARCHAR2(50)," +
                "Cclas_Final VARCHAR2(50)," +
                "Cctgy_Final VARCHAR2(50)," +
                "Ctype_Final VARCHAR2(50)," +
                "Hubid_Final VARCHAR2(50)," +
                "Albus_Final VARCHAR2(50)," +
                "Alflt_Final VARCHAR2(50)," +
                "Cbuss_Final VARCHAR2(50)," +
                "Jobpm_Final VARCHAR2(50)," +
                "Sapcd_Final VARCHAR2(50)," +
                "Calty_Final VARCHAR2(50)," +
                "Visty_Final VARCHAR2(50)," +
                "Caldt_Final VARCHAR2(50)," +
                "Nxadt_Final VARCHAR2(50)," +
                "Paymt_Final VARCHAR2(50)," +
                "Kunn2_Sadd VARCHAR2(50)," +
                "Doorno_Sadd VARCHAR2(50)," +
                "Street1_Sadd VARCHAR2(50)," +
                "Street2_Sadd VARCHAR2(50)," +
                "Pin_Sadd VARCHAR2(50)," +
                "Kunn2_Badd VARCHAR2(50)," +
                "Doorno_Badd VARCHAR2(50)," +
                "Street1_Badd VARCHAR2(50)," +
                "Street2_Badd VARCHAR2(50)," +
                "Pin_Badd VARCHAR2(50)," +
                "Werks_Issue VARCHAR2(50)," +
                "Srepi_Issue VARCHAR2(50)," +
                "Repdt_Issue VARCHAR2(50)," +
                "Waers_Issue VARCHAR2(50)," +
                "Remrk_Issue VARCHAR2(50)," +
                "Price_Issue VARCHAR2(50)," +
                "Avblt_Issue VARCHAR2(50)," +
                "Crdlt_Issue VARCHAR2(50)," +
                "Partc_Issue VARCHAR2(50)," +
                "Emitr_Issue VARCHAR2(50)," +
                "Qtclm_Issue VARCHAR2(50)," +
                "Budat_Item VARCHAR2(50)," +
                "Fkdat_Item VARCHAR2(50)," +
                "Type VARCHAR2(50)," +
                "Message VARCHAR2(50)," +
                "HouseNo_Badd VARCHAR2(50)," +
                "Street_Badd VARCHAR2(50)," +
                "City_Badd VARCHAR2(50)," +
                "City1_Badd VARCHAR2(50)," +
                "City2_Badd VARCHAR2(50)," +
                "Region_Badd VARCHAR2(50)," +
                "Postcd_Badd VARCHAR2(50)," +
                "HouseNo_Sadd VARCHAR2(50)," +
                "Street_Sadd VARCHAR2(50)," +
                "City_Sadd VARCHAR2(50)," +
                "City1_Sadd VARCHAR2(50)," +
                "City2_Sadd VARCHAR2(50)," +
                "Region_Sadd VARCHAR2(50)," +
                "Postcd_Sadd VARCHAR2(50)," +
                "CurrentDate VARCHAR2(50)," +
                "Longt_Final VARCHAR2(50)," +
                "Latit_Final VARCHAR2(50)," +
                "Trans_Mob_Num VARCHAR2(50)," +
                "Transaction_Id VARCHAR2(50)," +
                "DCR_Type VARCHAR2(50)" +
                ")";
        db.execSQL(sql);
        // ENTRY_KEY is declared as text that refers to daily_call_record(ID). The item methods
        // above fill it with the record ID turned into a string and match on that same string.
        String sql1 = "CREATE TABLE ORDER_ENTRY_DETAILS (" +
                "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "Werks_Item VARCHAR2(50), " +
                "Aufart_Item VARCHAR2(50), " +
                "Vbeln_Item VARCHAR2(50), " +
                "Vbelp_Item VARCHAR2(50), " +
                "Priority_Item VARCHAR2(50), " +
                "PartNo_Item VARCHAR2(50), " +
                "Qty_Item VARCHAR2(50), " +
                "Uom_Item VARCHAR2(50), " +
                "Rate_Item VARCHAR2(50), " +
                "Discount_Item VARCHAR2(50), " +
                "Tvalue_Item VARCHAR2(50), " +
                "Kunag_Item VARCHAR2(50), " +
                "Kunwe_Item VARCHAR2(50), " +
                "Vhvin_Item VARCHAR2(50), " +
                "Zzmodel_Item VARCHAR2(50), " +
                "Zzpappl_Item VARCHAR2(50), " +
                "Zzsappl_Item VARCHAR2(50), " +
                "Zzsgmnt_Item VARCHAR2(50), " +
                "Zzhubcd_Item VARCHAR2(50), " +
                "HSN_CODE VARCHAR2(50), " +
                "CGST VARCHAR2(50), " +
                "SGST VARCHAR2(50), " +
                "IGST VARCHAR2(50), " +
                "UGST VARCHAR2(50), " +
                "KEY_VALUE VARCHAR2(50), " +
                "DISCOUNT_GRP VARCHAR2(50), " +
                "ENTRY_KEY VARCHAR2(50)," +
                "Zzparts_recomflag_Item VARCHAR2(50), " +
                "FOREIGN KEY(ENTRY_KEY) REFERENCES daily_call_record(ID))";
        db.execSQL(sql1);


    }

    /**
     * SQLiteOpenHelper calls this when the file's stored version is below 2. Any
     * IllegalStateException thrown here makes opening the database fail.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // only an upgrade from version 1 is supported
        if (oldVersion != 1) {
            throw new IllegalStateException("onUpgrade() with unknown oldVersion ");
        }
        // Version-1 files lack this column, which getOrderItems and both item writers use. ADD
        // appends it as the last column, and item rows that already exist get NULL in it.
        String sql = "ALTER TABLE ORDER_ENTRY_DETAILS ADD Zzparts_recomflag_Item VARCHAR2(50)";
        db.execSQL(sql);
    }

    /**
     * Sets Type and Message on the record whose ID is idOfConfCall, replacing the "null" text that
     * saveRecord left. A null id becomes "null" through String.valueOf and matches no row. Errors
     * are swallowed, and the helper is not closed here.
     */
    public void updateStatus(String idOfConfCall, String status, String msg) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues data = new ContentValues();
            String[] args = new String[1];
            args[0] = String.valueOf(idOfConfCall);

            data.put("Type", status);
            data.put("Message", msg);
            // The number of rows updated is not returned, so a caller cannot tell whether the ID
            // matched a record.
            db.update("daily_call_record", data, "ID=?", args);

        } catch (Exception ex) {
        }
    }


}

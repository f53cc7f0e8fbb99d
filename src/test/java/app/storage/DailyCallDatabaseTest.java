/*
 * Saves a daily call through DailyCallDatabase, then checks that the stored name column differs
 * from the clear text while queryRecords returns both fields in clear.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.database.Cursor;

import com.melrivik.digiparts.models.DcrRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A daily call kept offline: its customer fields are stored encrypted and read back in clear (no screen shows the stored form). */
@RunWith(RobolectricTestRunner.class)
public class DailyCallDatabaseTest {

    @Test
    public void customerFieldsAreStoredEncryptedAndReadBackInClear() {
        Context context = RuntimeEnvironment.getApplication();
        DailyCallDatabase database = new DailyCallDatabase(context);
        DcrRecord call = new DcrRecord();
        call.setCustomerName("Sharma Auto Parts");
        call.setMobileNumber("9840012345");
        database.saveRecord(context, call);

        // The raw query bypasses DailyCallDatabase's own reading, so it shows the column exactly
        // as stored.
        try (Cursor raw = database.getReadableDatabase().rawQuery("SELECT Name1_Final FROM daily_call_record", null)) {
            raw.moveToFirst();
            assertNotEquals("Sharma Auto Parts", raw.getString(0));
        }
        // An empty filter takes every row; index 0 is this call because Robolectric gives each
        // test fresh app data.
        DcrRecord back = database.queryRecords("").get(0);
        assertEquals("Sharma Auto Parts", back.getCustomerName());
        assertEquals("9840012345", back.getMobileNumber());
    }
}

package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.database.Cursor;

import com.melrivik.digiparts.models.DcrRecord;
import com.melrivik.digiparts.models.PartDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A daily call kept offline: customer fields stored encrypted, read back in clear with its items. */
@RunWith(RobolectricTestRunner.class)
public class DailyCallDatabaseTest {

    @Test
    public void savedCallReadsBackDecryptedWithItsItemsAndStatus() {
        Context context = RuntimeEnvironment.getApplication();
        DailyCallDatabase database = new DailyCallDatabase(context);
        DcrRecord call = new DcrRecord();
        call.setCustomerId("C100200");
        call.setCustomerName("Sharma Auto Parts");
        call.setMobileNumber("9840012345");
        call.setShipCity("Chennai");
        call.setShipStreet("Anna Salai");
        call.setCallType("Visit");
        PartDetails item = new PartDetails();
        item.setPlant("1100");
        item.setPriceText("F1234500");
        ArrayList<PartDetails> items = new ArrayList<>();
        items.add(item);
        call.setPartDetails(items);
        database.saveRecord(context, call);

        try (Cursor raw = new DailyCallDatabase(context).getReadableDatabase()
                .rawQuery("SELECT Name1_Final FROM daily_call_record", null)) {
            raw.moveToFirst();
            assertNotEquals("Sharma Auto Parts", raw.getString(0));
        }

        List<DcrRecord> read = database.queryRecords("");
        assertEquals(1, read.size());
        DcrRecord back = read.get(0);
        assertEquals("C100200", back.getCustomerId());
        assertEquals("Sharma Auto Parts", back.getCustomerName());
        assertEquals("9840012345", back.getMobileNumber());
        assertEquals("Chennai", back.getShipCity());
        assertEquals("Anna Salai", back.getShipStreet());
        assertEquals("Visit", back.getCallType());
        assertEquals(1, back.getPartDetails().size());
        assertEquals("1100", back.getPartDetails().get(0).getPlant());

        database.updateStatus(String.valueOf(back.getCount()), "S", "Synced");
        assertEquals(1, database.queryRecords("WHERE Type='S'").size());
        assertEquals(0, database.queryRecords("WHERE Type='E'").size());
    }
}

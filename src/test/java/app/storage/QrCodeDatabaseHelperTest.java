package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.melrivik.digiparts.models.Coupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * A mechanic's coupons kept offline: per customer and mobile (both stored encrypted), pending until
 * tied to a transaction.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeDatabaseHelperTest {

    private static Coupon coupon(String code) {
        Coupon coupon = new Coupon();
        coupon.setQrCode(code);
        coupon.setCustomerCode("C1001");
        coupon.setMobileNumber("9876543201");
        return coupon;
    }

    @Test
    public void pendingCouponsAreKeptPerCustomerAndMobileUntilTiedToATransaction() {
        QrCodeDatabaseHelper qrCodes = QrCodeDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        qrCodes.insertQrCode(coupon("QR-0001"));
        qrCodes.insertQrCode(coupon("QR-0002"));

        try (Cursor raw = qrCodes.getReadableDatabase().rawQuery("SELECT mobile_number FROM qrCodes", null)) {
            raw.moveToFirst();
            assertNotEquals("9876543201", raw.getString(0));
        }
        assertTrue(qrCodes.hasQrCode("QR-0001", "C1001", "9876543201", ""));
        assertFalse(qrCodes.hasQrCode("QR-0001", "C1002", "9876543201", ""));
        assertEquals(2, qrCodes.countQrCodes("C1001", "9876543201", ""));
        assertEquals(Arrays.asList("QR-0001", "QR-0002"), qrCodes.getQrCodes("C1001", "9876543201", ""));
        assertEquals("9876543201", qrCodes.getQrCodeRecords("C1001", "9876543201", "").get(0).getMobileNumber());

        qrCodes.updateQrCode(coupon("QR-0001"), "20261217101500");
        assertEquals(Arrays.asList("QR-0002"), qrCodes.getQrCodes("C1001", "9876543201", ""));
        assertEquals(1, qrCodes.countQrCodes("C1001", "9876543201", "20261217101500"));

        qrCodes.deleteQrCodes("C1001", "9876543201", "");
        assertEquals(0, qrCodes.countQrCodes("C1001", "9876543201", ""));
    }
}

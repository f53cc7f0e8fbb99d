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

/**
 * A mechanic's coupons kept offline: the mobile stored encrypted, a code a duplicate only for the same
 * customer, and the pending ones deleted (the scan screens reach neither rule nor the stored form).
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeDatabaseHelperTest {

    @Test
    public void couponsAreKeptEncryptedPerCustomerAndDeleted() {
        QrCodeDatabaseHelper qrCodes = QrCodeDatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        Coupon coupon = new Coupon();
        coupon.setQrCode("QR-0001");
        coupon.setCustomerCode("C1001");
        coupon.setMobileNumber("9876543201");
        qrCodes.insertQrCode(coupon);

        try (Cursor raw = qrCodes.getReadableDatabase().rawQuery("SELECT mobile_number FROM qrCodes", null)) {
            raw.moveToFirst();
            assertNotEquals("9876543201", raw.getString(0));
        }
        assertTrue(qrCodes.hasQrCode("QR-0001", "C1001", "9876543201", ""));
        assertFalse(qrCodes.hasQrCode("QR-0001", "C1002", "9876543201", ""));
        qrCodes.deleteQrCodes("C1001", "9876543201", "");
        assertEquals(0, qrCodes.countQrCodes("C1001", "9876543201", ""));
    }
}

package aztec;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;

public class AztecReaderTest {

    /** A clean symbol needs no correction: the layer count must not be reported as corrected errors. */
    @Test
    public void cleanSymbolReportsNoCorrectedErrors() throws Exception {
        BitMatrix matrix = new AztecWriter().encode("digiparts 12345", BarcodeFormat.AZTEC, 120, 120);
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(matrix.getWidth(), matrix.getHeight(), pixels)));

        Result result = new AztecReader().decode(image);

        assertEquals("digiparts 12345", result.getText());
        assertEquals(0, result.getResultMetadata().get(ResultMetadataType.ERRORS_CORRECTED));
        assertEquals("]z0", result.getResultMetadata().get(ResultMetadataType.SYMBOLOGY_IDENTIFIER));
    }
}

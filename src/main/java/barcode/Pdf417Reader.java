/*
 * Implements a ZXing Reader for PDF417 symbols. The detector locates symbols and returns eight
 * corner points for each; each symbol is decoded between its inner corners using codeword width
 * bounds estimated from the outer corners. Each decoded symbol becomes a Result with metadata.
 * decode returns only the first result and throws NotFoundException when nothing decodes.
 */
package barcode;

import com.google.zxing.common.DecoderResult;
import com.google.zxing.pdf417.PDF417ResultMetadata;
import com.google.zxing.pdf417.detector.PDF417DetectorResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pdf417Reader implements Reader {


    private static final Result[] EMPTY_RESULTS = new Result[0];

    private static Result[] decodeResults(BinaryBitmap image,
                                                    Map<DecodeHintType,?> hints,
                                                    boolean multiple) throws ChecksumException, FormatException, NotFoundException {
        List<Result> results = new ArrayList<>();
        PDF417DetectorResult detectorResult = com.google.zxing.pdf417.detector.Detector.detect(image, hints, multiple);
        for (ResultPoint[] points : detectorResult.getPoints()) {
            // In ZXing's detector output, points 4 to 7 are the inner corners of the start and
            // stop patterns, bounding the codeword area; points 0 to 3 are the outer corners.
            DecoderResult decoderResult = com.google.zxing.pdf417.decoder.PDF417ScanningDecoder.decode(detectorResult.getBits(),
                    points[4],
                    points[5],
                    points[6],
                    points[7],
                    minWidth(points),
                    maxWidth(points));
            Result result = new Result(decoderResult.getText(),
                    decoderResult.getRawBytes(),
                    points,
                    BarcodeFormat.PDF_417);
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, decoderResult.getECLevel());
            result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, decoderResult.getErrorsCorrected());
            result.putMetadata(ResultMetadataType.ERASURES_CORRECTED, decoderResult.getErasures());
            PDF417ResultMetadata pdf417ResultMetadata = (PDF417ResultMetadata) decoderResult.getOther();
            if (pdf417ResultMetadata != null) {
                result.putMetadata(ResultMetadataType.PDF417_EXTRA_METADATA, pdf417ResultMetadata);
            }
            result.putMetadata(ResultMetadataType.ORIENTATION, detectorResult.getRotation());
            // ]L is the AIM symbology identifier prefix for PDF417, followed by the decoder's
            // modifier digit.
            result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]L" + decoderResult.getSymbologyModifier());
            results.add(result);
        }
        return results.toArray(EMPTY_RESULTS);
    }

    /**
     * The start pattern spans 17 modules, like a codeword, and the stop pattern spans 18, so stop
     * widths are scaled by 17/18; for example, a 36-pixel stop pattern counts as 34, and
     * multiplying before dividing keeps integer precision.
     */
    private static int maxWidth(ResultPoint[] points) {
        return Math.max(Math.max(widthBetween(points[0], points[4]),
                widthBetween(points[6], points[2]) * 17 / 18),
                Math.max(widthBetween(points[1], points[5]),
                        widthBetween(points[7], points[3]) * 17 / 18));
    }

    /**
     * A missing point gives 0, so that pair cannot raise the maximum.
     */
    private static int widthBetween(ResultPoint a, ResultPoint b) {
        if (a == null || b == null) {
            return 0;
        }
        return (int) Math.abs(a.getX() - b.getX());
    }

    private static int minWidth(ResultPoint[] points) {
        return Math.min(Math.min(widthBetweenOrMax(points[0], points[4]),
                widthBetweenOrMax(points[6], points[2]) * 17 / 18),
                Math.min(widthBetweenOrMax(points[1], points[5]),
                        widthBetweenOrMax(points[7], points[3]) * 17 / 18));
    }


    /**
     * A missing point gives MAX_VALUE, so that pair cannot pull the minimum down the way a 0
     * would.
     */
    private static int widthBetweenOrMax(ResultPoint a, ResultPoint b) {
        if (a == null || b == null) {
            return Integer.MAX_VALUE;
        }
        return (int) Math.abs(a.getX() - b.getX());
    }


    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
            throws ChecksumException, FormatException, NotFoundException {
        // Passing false asks the detector for a single symbol, not every symbol in the image.
        Result[] results = decodeResults(image, hints, false);
        if (results.length == 0 || results[0] == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        return results[0];
    }


    @Override
    public Result decode(BinaryBitmap image)
            throws ChecksumException, FormatException, NotFoundException {
        return decode(image, null);
    }

    /**
     * The reader keeps no state between calls, so there is nothing to clear.
     */
    @Override
    public void reset() {

    }
}

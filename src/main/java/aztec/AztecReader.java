package aztec;

import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.common.DecoderResult;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.decoder.Decoder;

import java.util.List;
import java.util.Map;

/**
 * Holds no state between calls, so reset has nothing to clear.
 */
public final class AztecReader implements Reader {

  /**
   * Locates and decodes an Aztec code in an image.
   *
   * @return a Result holding the content encoded by the Aztec code
   * @throws NotFoundException if an Aztec code cannot be found
   * @throws FormatException if an Aztec code cannot be decoded
   */
  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException {
    NotFoundException notFoundException = null;
    FormatException formatException = null;
    // One detector serves both attempts below; it is built from the image's black matrix.
    Detector detector = new Detector(image.getBlackMatrix());
    DecoderResult decoded = null;
    ResultPoint[] points = null;
    int detectorErrors = 0;
    try {
      // First attempt passes false. A failure is kept rather than thrown, so the second attempt
      // with true still runs.
      AztecDetectorResult detectorResult = detector.detect(false);
      points = detectorResult.getPoints();
      detectorErrors = detectorResult.getErrorsCorrected();
      decoded = new Decoder().decode(detectorResult);
    } catch (NotFoundException e) {
      notFoundException = e;
    } catch (FormatException e) {
      formatException = e;
    }
    if (decoded == null) {
      try {
        AztecDetectorResult detectorResult = detector.detect(true);
        points = detectorResult.getPoints();
        detectorErrors = detectorResult.getErrorsCorrected();
        decoded = new Decoder().decode(detectorResult);
      } catch (NotFoundException | FormatException  e) {
        // When both attempts fail, the first attempt's exception is thrown in preference to the
        // second's. Not-found wins over format from that attempt.
        if (notFoundException != null) {
          throw notFoundException;
        }
        if (formatException != null) {
          throw formatException;
        }
        throw e;
      }
    }

    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // points is always set when decoded is non-null, because both are assigned in the same
        // successful try.
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    // The timestamp is the time of this call.
    Result result = new Result(decoded.getText(), decoded.getRawBytes(), decoded.getNumBits(), points,
        BarcodeFormat.AZTEC, System.currentTimeMillis());
    List<byte[]> byteSegments = decoded.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoded.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    // Put the errors corrected by the detector and by the decoder in the errors corrected metadata.
    int errorsCorrected = detectorErrors + decoded.getErrorsCorrected();
    // For example, 3 errors corrected by the detector and 2 by the decoder are stored as 5.
    result.putMetadata(ResultMetadataType.ERRORS_CORRECTED, errorsCorrected);
    // For example, a modifier of 0 gives "]z0".
    String symbologyModifier = "]z" + decoded.getSymbologyModifier();
    result.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, symbologyModifier);
    return result;
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, FormatException {
    return decode(image, null);
  }

  @Override
  public void reset() {
    // do nothing
  }

}
